/*
 * Declares a view contract: a start notification and a presenter setter.
 */
package unnamed;

public interface LifecycleView<T> {

    /**
     * view 展示到用户面前
     */
    void onStart();

    /**
     * 设置 presenter
     */
    void setPresenter(T presenter);

}
