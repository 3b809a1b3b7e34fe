package com.tmall.wireless.common.core;

/**
 * Stand-in for the host's shared constants interface (the module's own constants extend it; the
 * module reads none of the host's).
 */
public interface ITMBaseConstants {
}
