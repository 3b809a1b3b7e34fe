/*
 * Base for classes that pair an Android Context with a view of type U. The view is fixed in the
 * constructor and read through getUi, while context is a public field.
 */
package unnamed;

import android.content.Context;

public abstract class ContextUiHolder<U extends BaseView> {

    private U ui;
    public Context context;

    public ContextUiHolder(Context context, U ui) {
        this.context = context;
        this.ui = ui;
    }
    
    public U getUi() {
        return ui;
    }
}
