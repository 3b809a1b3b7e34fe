/*
 * Request object for the MTOP API that fetches all stickers in an album, carrying only its API
 * name, version, and encode and session flags.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunFetchAllWatermarksRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorStickerMtopApi.fetchAllStickersInAlbum";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = true;

    public boolean           NEED_SESSION          = true;
}
