/*
 * Pairs an attribute id with its integer value; it has no JSON form, since toJSONData returns
 * null.
 */
package unnamed;

import org.json.JSONObject;

public class AttrValue extends DataModel {

    public Integer    key;         // 属性id
    public Integer   attrValue;   // 属性值

    public AttrValue(int key, int attrValue){
        this.key = key;
        this.attrValue = attrValue;
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }
}
