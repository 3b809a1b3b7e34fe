package com.tmall.wireless.tkcomponent.component;

/**
 * Stand-in for the host's hot-news card component: the headline it tags on its view.
 */
public class TKTmallHotView {
    public static class Headline {
        public String action;
        public String pageParam;
    }
}
