package com.tmall.wireless.common.annotations;

/**
 * Stand-in for the host's keep-from-obfuscation mark.
 */
public @interface Keep {
}
