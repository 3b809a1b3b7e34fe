package com.tmall.wireless.common.ui;

import unnamed.Result2;

/**
 * Stand-in for the host's UI event channel: a view hands an event id and its data to the page.
 */
public interface ITMUIEventListener {
    Result2 onTrigger(int event, Object data);
}
