/*
 * Holds the reply to a frame read: a result code, then optionally a first and last timestamp and
 * one content frame. The encoded list grows with what is present. parseGObject reads each later
 * child only if the list is long enough, and createGObject writes the timestamps only when
 * firstTimestamp is set, adding the frame only after them. The constructor and parseGObject are
 * protected, so only this package and subclasses can build instances through them.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.Date;
import java.util.List;

public class RspReadFrame {

  Integer resultCode = null;
  Long firstTimestamp = null;
  Long lastTimestamp = null;
  ContentFrame contentFrame = null;

  protected RspReadFrame(Integer resultCode, Long firstTimestamp, Long lastTimestamp,
      ContentFrame contentFrame) {
    this.resultCode = resultCode;
    this.firstTimestamp = firstTimestamp;
    this.lastTimestamp = lastTimestamp;
    this.contentFrame = contentFrame;
  }

  protected static RspReadFrame parseGObject(GObject goResponse) {
    Long firstTimestamp = null;
    Long lastTimestamp = null;
    ContentFrame contentFrame = null;
    Integer mediatype;
    Integer attributes;
    Long startTimestamp;
    Long endTimestamp;
    byte[] data;

    List<GObject> lParameter = goResponse.getChildren();
    Integer resultCode = lParameter.get(0).getAsInt();

    // Children 1 and 2 are checked separately, so a list of length 2 gives a first timestamp with
    // a null last timestamp.
    if (lParameter.size() > 1) {
      firstTimestamp = lParameter.get(1).getAsLong();
    }

    if (lParameter.size() > 2) {
      lastTimestamp = lParameter.get(2).getAsLong();
    }

    if (lParameter.size() > 3) {
      // The frame is a five-child list in the order mediatype, attributes, start, end, data, the
      // same order createGObject writes.
      List<GObject> lContentFrame = lParameter.get(3).getChildren();

      mediatype = lContentFrame.get(0).getAsInt();
      attributes = lContentFrame.get(1).getAsInt();
      startTimestamp = lContentFrame.get(2).getAsLong();
      endTimestamp = lContentFrame.get(3).getAsLong();
      data = lContentFrame.get(4).getAsArrayOfByte();
      contentFrame = new ContentFrame(mediatype.intValue(), attributes.intValue(),
          startTimestamp.longValue(), endTimestamp.longValue(), data);
    }

    return new RspReadFrame(resultCode, firstTimestamp, lastTimestamp, contentFrame);
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();

    goResponse.addChild(resultCode);

    // Without firstTimestamp, the last timestamp and the frame are dropped as well, so a frame set
    // without timestamps is not encoded.
    if (getFirstTimestamp() != null) {
      goResponse.addChild(getFirstTimestamp());
      goResponse.addChild(getLastTimestamp());

      if (contentFrame != null) {
        GObject goContentFrame = GObject.createList();
        goContentFrame.addChild(Integer.valueOf(contentFrame.getMediatype()));
        goContentFrame.addChild(Integer.valueOf(contentFrame.getAttributes()));
        goContentFrame.addChild(Long.valueOf(contentFrame.getStartTimestamp()));
        goContentFrame.addChild(Long.valueOf(contentFrame.getEndTimestamp()));
        goContentFrame.addChild(contentFrame.getData());
        goResponse.addChild(goContentFrame);
      }
    }

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public Long getFirstTimestamp() {
    return firstTimestamp;
  }

  public Long getLastTimestamp() {
    return lastTimestamp;
  }

  public ContentFrame getContentFrame() {
    return contentFrame;
  }

  @Override
  public String toString() {
    // The timestamps are shown through java.util.Date, which reads them as milliseconds since the
    // epoch. A null frame prints as "null" through string concatenation.
    if ((firstTimestamp == null) || (lastTimestamp == null)) {
      return "[, ResultCode=[" + resultCode + "]]";
    }
    return "[" + ", ResultCode=[" + resultCode + "]" //
        + ", FirstTimestamp=[" + new Date(firstTimestamp) + "]" //
        + ", LastTimestamp=[" + new Date(lastTimestamp) + "]" //
        + ", " + contentFrame //
        + "]";
  }

}
