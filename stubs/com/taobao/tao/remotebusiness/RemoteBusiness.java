package com.taobao.tao.remotebusiness;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * Stand-in for mtop's remote business: a request sent now (syncRequest) or in the background
 * (startRequest), whose listener hears on the main thread; a typed response (BaseOutDo subclass) gets its fields from the response JSON.
 */
public class RemoteBusiness extends MtopBuilder {
    private IRemoteBaseListener listener;

    protected RemoteBusiness(IMTOPDataObject request, String ttid) {
        super(request, ttid);
    }

    public static RemoteBusiness build(IMTOPDataObject request) {
        return new RemoteBusiness(request, null);
    }

    public static RemoteBusiness build(IMTOPDataObject request, String ttid) {
        return new RemoteBusiness(request, ttid);
    }

    public RemoteBusiness registeListener(IRemoteBaseListener listener) {
        this.listener = listener;
        return this;
    }

    public RemoteBusiness addListener(IRemoteBaseListener listener) {
        return registeListener(listener);
    }

    public void asyncRequest() {
        startRequest(null);
    }

    /** Sends now; a registered listener hears of the answer on the main thread. */
    @Override
    public MtopResponse syncRequest() {
        final MtopResponse response = super.syncRequest();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    dispatch(response, null);
                }
            });
        }
        return response;
    }

    public void startRequest(final Class<?> outClass) {
        new AsyncTask<Void, Void, MtopResponse>() {
            @Override
            protected MtopResponse doInBackground(Void... params) {
                return RemoteBusiness.super.syncRequest();
            }

            @Override
            protected void onPostExecute(MtopResponse response) {
                dispatch(response, outClass);
            }
        }.execute();
    }

    private void dispatch(MtopResponse response, Class<?> outClass) {
        if (listener == null) {
            return;
        }
        if (response.isApiSuccess()) {
            BaseOutDo outDo = null;
            if (outClass != null) {
                outDo = (BaseOutDo) bind(new String(response.bytedata, StandardCharsets.UTF_8), outClass);
            }
            // Every callback here gets request type 0 and a null context, because this stub takes
            // neither. Mtop's RemoteBusiness passes back the type given to startRequest and the
            // object set with reqContext.
            listener.onSuccess(0, response, outDo, null);
        } else if (response.isSystemError()) {
            listener.onSystemError(0, response, null);
        } else {
            listener.onError(0, response, null);
        }
    }

    /** Reads JSON text into a new instance of type, field by field, as mtop's JSON binder does. */
    public static Object bind(String json, Type type) {
        try {
            return value(new JSONObject(json), type);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(Object json, Type type) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == String.class) return String.valueOf(json);
        if (raw == int.class || raw == Integer.class) return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString());
        if (raw == long.class || raw == Long.class) return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString());
        if (raw == double.class || raw == Double.class) return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString());
        if (raw == float.class || raw == Float.class) return json instanceof Number ? ((Number) json).floatValue() : Float.parseFloat(json.toString());
        if (raw == boolean.class || raw == Boolean.class) return json instanceof Boolean ? json : Boolean.parseBoolean(json.toString());
        if (raw == Object.class || raw == JSONObject.class || raw == JSONArray.class) return json;
        if (raw.isArray() && json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            Object out = Array.newInstance(raw.getComponentType(), a.length());
            for (int i = 0; i < a.length(); i++) Array.set(out, i, value(a.opt(i), raw.getComponentType()));
            return out;
        }
        if (List.class.isAssignableFrom(raw) && json instanceof JSONArray) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            JSONArray a = (JSONArray) json;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) out.add(value(a.opt(i), item));
            return out;
        }
        if (Map.class.isAssignableFrom(raw) && json instanceof JSONObject) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> out = new HashMap<>();
            JSONObject o = (JSONObject) json;
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                out.put(k, value(o.opt(k), item));
            }
            return out;
        }
        if (!(json instanceof JSONObject)) {
            return null;
        }
        Object out = raw.getDeclaredConstructor().newInstance();
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !((JSONObject) json).has(f.getName())) continue;
                f.setAccessible(true);
                f.set(out, value(((JSONObject) json).opt(f.getName()), f.getGenericType()));
            }
        }
        return out;
    }
}
