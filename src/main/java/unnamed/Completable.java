/*
 * Declares a single start method for objects that can be started.
 */
package unnamed;

public interface Completable {

    void start();
}
