/*
 * Configures a dynamic layout item to show both a dashed divider and a frame.
 */
package unnamed;

public class ClickableLayoutCell extends DynamicLayoutItem{

    public ClickableLayoutCell(Section tmFunDynamicLayoutInfo) {
        super(tmFunDynamicLayoutInfo);
        showDashDivider = true;
        showFrame = true;
    }
}
