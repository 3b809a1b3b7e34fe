/*
 * Integer codes for the kinds of cells and rows in dynamic content; the two groups are separate
 * numbering spaces, so the value 1 means a fast channel in both.
 */
package com.tmall.wireless.fun.content.datatype.dynamictype;

public class ITMFunDynamicContants {

    public interface CELL_TYPE {

        public static final int TYPE_FAST_CHANNEL = 1;

        public static final int TYPE_SIMPLE_TEXT = 2;

        public static final int TYPE_SIMPLE_TEXT_WITH_ICON = 3;

        public static final int TYPE_IMG_WITH_TEXT = 4;

        public static final int TYPE_IMG_WITH_TAG = 5;
    }
    
    public interface ROW_TYPE{
        
        public static final int TYPE_FAST_CHANNEL = 1;
        
        
        public static final int TYPE_TOPIC_LINE = 2;
        
        public static final int TYPE_HOT_LIST =3;
    }
}
