package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Stand-in for the mtop gateway: requests go to the in-process server replacement
 * (stubs/server).
 */
public class Mtop {
    private static final Mtop instance = new Mtop();

    /**
     * The context is ignored and one shared instance is returned, whereas mtop's Mtop.instance
     * uses the context to set itself up.
     */
    public static Mtop instance(Context context) {
        return instance;
    }

    public MtopBuilder build(IMTOPDataObject request, String ttid) {
        return new MtopBuilder(request, ttid);
    }
}
