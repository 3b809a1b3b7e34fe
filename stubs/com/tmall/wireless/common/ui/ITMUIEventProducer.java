package com.tmall.wireless.common.ui;

/**
 * Stand-in for the host's UI event source.
 */
public interface ITMUIEventProducer {
    void setEventListener(ITMUIEventListener listener);
}
