package com.tmall.wireless.navigation.views;

/**
 * Stand-in for the host navigation layout's action bar: it hands the layout's actions (1 is the
 * pull refresh) to the page's listener.
 */
public class ActionBar {
    private ActionListener listener;
    private int mode;

    public interface ActionListener {
        void onPerform(int button);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    void perform(int button) {
        if (listener != null) {
            listener.onPerform(button);
        }
    }
}
