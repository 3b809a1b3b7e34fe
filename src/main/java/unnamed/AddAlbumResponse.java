/*
 * Holds the result of creating an album: the raw bytes go to the superclass, and parseModel builds
 * a TMAlbumBody from the JSON object it receives.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMAlbumBody;

import org.json.JSONObject;

/**
 * 创建专辑返回的数据
 */
public class AddAlbumResponse extends ModelResponse
{
	public TMAlbumBody album;

	public AddAlbumResponse(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected void parseModel(JSONObject jsonObject)
	{
		album = new TMAlbumBody(jsonObject);
	}
}
