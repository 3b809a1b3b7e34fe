/*
 * Implemented by a page so that its presenter can ask it for a login, a toast or a title.
 */
package unnamed;

/**
 * The page side of a presenter: what every presenter may ask of its page.
 */
public interface BaseView {
    void requestLogin();

    void showToast(String message);

    void setActionTitle(String title);
}
