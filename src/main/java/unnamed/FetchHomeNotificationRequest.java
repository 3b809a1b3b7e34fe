/*
 * Sends lastTimeStamp to the home notification API; both the timestamp and the v system parameter
 * are added in sendRequest rather than in the constructor.
 */
package unnamed;

public class FetchHomeNotificationRequest extends MtopApiRequest<FetchHomeNotificationResponse> {
    public long lastTimeStamp;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    public FetchHomeNotificationRequest() {
        super("mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeNotification", false);
    }

    public FetchHomeNotificationResponse sendRequest() {
        // An unset lastTimeStamp goes out as "0".
        this.addParam("lastTimeStamp", String.valueOf(this.lastTimeStamp));
        this.addSystemParam("v", "1.0");
        // super.execute is the base implementation, so this does not re-enter sendRequest.
        return (FetchHomeNotificationResponse)super.execute();
    }

    protected FetchHomeNotificationResponse newResponse(byte[] data) {
        return new FetchHomeNotificationResponse(data);
    }
}
