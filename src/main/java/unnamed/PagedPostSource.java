/*
 * Paging calls and the post list shared by the three post businesses.
 */
package unnamed;

import java.util.List;

public interface PagedPostSource {

    void runNextPending();

    void loadPreviousPage();

    boolean isLoading();

    List<Post> getPosts();
}
