package unnamed;

/**
 * Stand-in for the host's experiment query API: buckets come from the "abTests" settings in
 * stubs/host.json, keyed "component/module".
 */
public class AntApiProvider {
    private static final QueryApi queryApi = new QueryApi();

    public static QueryApi getQueryApi() {
        return queryApi;
    }

    public static class QueryApi {
        public String getBucket(String component, String module) {
            return HostSettings.section("abTests").optString(component + "/" + module);
        }
    }
}
