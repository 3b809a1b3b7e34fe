/*
 * Sends a request that creates an album with the given name. The constructor fixes the API name
 * and the version "1.0". execute goes through getResult, which adds the "name" parameter before
 * running the superclass request. parse hands the response bytes to parseResult, which builds an
 * AddAlbumResponse.
 */
package unnamed;

/**
 * 创建专辑
 */
public class AddAlbumApi extends MtopApiRequest<AddAlbumResponse>
{
	public String albumName;

	protected RawData parse(byte[] bytes) {
		return parseResult(bytes);
	}

	@Override
	public MtopResponse2 execute() {
		// Overridden so the "name" parameter is always added before the request runs.
		return getResult();
	}

	public AddAlbumApi(String name) {
		super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.addAlbum", true);
		addSystemParam("v", "1.0");
		albumName = name;
	}

	public AddAlbumResponse getResult() {
		addParam("name", DataModel.getNoneNullString(albumName));
		return (AddAlbumResponse) super.execute();
	}

	protected AddAlbumResponse parseResult(byte[] bytes)
	{
		return new AddAlbumResponse(bytes);
	}
}
