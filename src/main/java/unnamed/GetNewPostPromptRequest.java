/*
 * Asks for new-post prompt text for a module, optionally scoped to a label. module and labelId are
 * read in sendRequest, which execute also calls, so module can be set after construction; the
 * MODULE_ constants give its values.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewPostPromptRequest extends MtopApiRequest<GetNewPostPromptResponse> {
    public String module;
    public static String MODULE_MAIN_PAGE = "MAIN_PAGE";
    public static String MODULE_BRAND = "BRAND";
    public static String MODULE_OTHER_LABEL = "OTHER_LABEL";
    /**
     * 0 means no label: the no-argument constructor leaves it 0, and sendRequest then sends no
     * context.
     */
    private long labelId = 0L;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    public GetNewPostPromptRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostPrompt", false);
    }

    public GetNewPostPromptRequest(long labelID) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostPrompt", false);
        this.labelId = labelID;
    }

    public GetNewPostPromptResponse sendRequest() {
        this.addParam("module", this.module);
        if(this.labelId != 0L) {
            // Example: labelId 42 sends context as {"labelId":42}; a failed put would send "{}".
            JSONObject data = new JSONObject();

            try {
                data.put("labelId", this.labelId);
            } catch (JSONException e) {
            }

            this.addParam("context", data.toString());
        }

        this.addSystemParam("v", "1.0");
        return (GetNewPostPromptResponse)super.execute();
    }

    protected GetNewPostPromptResponse newResponse(byte[] data) {
        return new GetNewPostPromptResponse(data);
    }
}
