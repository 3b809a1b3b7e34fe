/*
 * Sends a request that collects a post into an album. Callers set postId, albumId, memo and
 * asReply, directly or through setParams, before calling execute. execute goes through
 * buildResult, which adds all four as string parameters and then runs the superclass request.
 * parse turns the response bytes into a CollectPostResponse.
 */
package unnamed;

/**
 * 收藏到专辑
 */
public class CollectPostApi extends MtopApiRequest<CollectPostResponse>
{
	public long albumId;
	public boolean asReply;
	public long postId;
	public String memo;

	protected RawData parse(byte[] data)
	{
		return parseResult(data);
	}

	@Override
	public MtopResponse2 execute(){
		return buildResult();
	}

	public CollectPostApi()
	{
		super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.collectPost",true);
		addSystemParam("v", "1.0");
	}

	public CollectPostResponse buildResult()
	{
		addParam("postId", String.valueOf(postId));
		addParam("albumId", String.valueOf(albumId));
		addParam("memo", DataModel.getNoneNullString(memo));
		// asReply is sent as "true" or "false", and the ids as decimal strings, e.g. 42 becomes
		// "42".
		addParam("asReply", String.valueOf(asReply));
		return (CollectPostResponse) super.execute();
	}

	protected CollectPostResponse parseResult(byte[] data) {
		return new CollectPostResponse(data);
	}

	public void setParams(long postId, long albumId, String memo, boolean asReply) {
		this.postId = postId;
		this.albumId = albumId;
		this.memo = memo;
		this.asReply = asReply;
	}
}
