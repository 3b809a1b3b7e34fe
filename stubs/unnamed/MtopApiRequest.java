package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * Stand-in for the maker's network wrapper's request: an API name, system parameters ("api"
 * overrides the name, "v" is the version) and parameters, sent through the mtop stand-in; the
 * subclass's parse step (parse or parseResponse) turns the answer into its response.
 */
public abstract class MtopApiRequest<T extends MtopResponse2> {
    private final String apiName;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> systemParams = new LinkedHashMap<>();

    public MtopApiRequest(String apiName, boolean needEncode) {
        this.apiName = apiName;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addSystemParam(String key, String value) {
        systemParams.put(key, value);
    }

    protected void onPrepare() {
    }

    public MtopResponse2 execute() {
        onPrepare();
        String api = systemParams.containsKey("api") ? systemParams.get("api") : apiName;
        String version = systemParams.containsKey("v") ? systemParams.get("v") : "1.0";
        MtopResponse response = MtopBuilder.send(api, version, params);
        return (MtopResponse2) parse(response.bytedata);
    }

    protected RawData parse(byte[] data) {
        return parseResponse(data);
    }

    protected RawData parseResponse(byte[] data) {
        return null;
    }
}
