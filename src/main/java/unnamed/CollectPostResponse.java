/*
 * Response for collecting a post; parseModel reads nothing from the JSON, so only what the
 * superclass handles is kept.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 收藏帖子回复
 */
public class CollectPostResponse extends ModelResponse
{
	public CollectPostResponse(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected void parseModel(JSONObject jsonObject)
	{
		//noop
	}
}
