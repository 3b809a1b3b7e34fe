package mtopsdk.mtop.common;

/**
 * Stand-in for mtop's cache event (the stand-in keeps no cache).
 */
public class MtopCacheEvent {
}
