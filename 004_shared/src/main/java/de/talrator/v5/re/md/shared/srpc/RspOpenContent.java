/*
 * Carries the result of opening content: a result code, a content size and a content time range.
 * The fields map by position to a three-child GObject list through parseGObject and createGObject,
 * and every field has a getter.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

public class RspOpenContent {

	private final Integer resultCode;
	private final Long contentSize;
	private final Long contentTimerange;

	public RspOpenContent(Integer resultCode, Long contentSize, Long contentTimerange) {
		this.resultCode = resultCode;
		this.contentSize = contentSize;
		this.contentTimerange = contentTimerange;
	}

	public static RspOpenContent parseGObject(GObject goResponse) {
		Integer resultCode = goResponse.getChildAt(0).getAsInt();
		// Size and time range use tryGetAsLong, a different accessor from the getAsInt used for
		// the result code.
		Long contentSize = goResponse.getChildAt(1).tryGetAsLong();
		Long contentTimerange = goResponse.getChildAt(2).tryGetAsLong();
		return new RspOpenContent(resultCode, contentSize, contentTimerange);
	}

	/**
	 * Order matches parseGObject: result code, size, then time range.
	 */
	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		goResponse.addChild(contentSize);
		goResponse.addChild(contentTimerange);
		return goResponse;
	}

	public Integer getResultCode() {
		return resultCode;
	}

	public Long getContentSize() {
		return contentSize;
	}

	public Long getContentTimerange() {
		return contentTimerange;
	}

}
