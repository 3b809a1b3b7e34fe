/*
 * Configures a dynamic layout item to show its frame.
 */
package unnamed;

public class StaticLayoutCell extends DynamicLayoutItem {

	public StaticLayoutCell(Section tmFunDynamicLayoutInfo) {
		super(tmFunDynamicLayoutInfo);
		showFrame = true;
	}
}
