/*
 * Maps type codes to view items: section JSON to one of three section item classes, and blocks to
 * the child item classes that DynamicLayoutItem places on its grid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewItemFactory {
	
	public static List<ViewItem> parseItems(JSONArray array){
		List<ViewItem> list = new ArrayList<ViewItem>();
		int size = array.length();
		for(int i=0;i<size;i++){
			ViewItem item = parseItem(array.optJSONObject(i));
			// Null JSON entries and unknown section types are dropped.
			if(item!=null){
				list.add(item);
			}
		}
		return list;
	}

	public static ViewItem parseItem(JSONObject itemJson){
		ViewItem item = null;
		if(itemJson!=null){
			Section info = new Section(itemJson);
			switch(info.type){
			case 1:
				item=new DynamicLayoutSimpleItem(info);
				break;
			case 2:
				item=new ClickableLayoutCell(info);
				break;
			case 3:
				item=new StaticLayoutCell(info);
				break;

			default:
				break;
			}
		}
		return item;
	}

	public static List<ViewItem> createItems(List<Block> infos){
		List<ViewItem> list = new ArrayList<ViewItem>();
		int size = infos.size();

		for(int i=0;i<size;i++){
			Block info = infos.get(i);
			ViewItem item = null;
			switch(info.type){
				case 1:
					// The cast follows the type code, so a block whose class does not match its
					// type throws ClassCastException.
					item = new FastChannelItem((TextBlock)info);
					break;
				case 2:
				case 3:
					item = new TopicCellView((PlaceholderBlock)info);
					break;
				case 4:
				case 5:	
					item = new CornerImageItem((ImageBlock)info);
					break;
				default:
					break;
			}
			// An unknown block type adds null, which keeps the list index-aligned with infos.
			list.add(item);
		}
		return list;
	}
}
