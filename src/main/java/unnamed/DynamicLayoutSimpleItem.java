/*
 * Binds exactly like DynamicLayoutItem with its default view group layout; bindView only delegates
 * to the superclass.
 */
package unnamed;

import android.view.ViewGroup;

public class DynamicLayoutSimpleItem extends DynamicLayoutItem {

    public DynamicLayoutSimpleItem(Section tmFunDynamicLayoutInfo) {
        super(tmFunDynamicLayoutInfo);
    }

    @Override
    public boolean bindView(ViewBuilder builder, ViewGroup parent, Section data) {
        return super.bindView(builder, parent, data);
    }

}
