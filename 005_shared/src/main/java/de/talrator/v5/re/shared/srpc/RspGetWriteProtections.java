/*
 * Holds the reply to the write-protection query: a result code and a list of time ranges, each a
 * Long[] of {start, end}. createGObject writes the code and then a list holding one two-child list
 * per range. parseGObject walks the same nesting back into pairs.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RspGetWriteProtections {
  static final String MethodName = "GetWriteProtections";

  Integer resultCode = null;
  LinkedList<Long[]> writeProtections = null;

  public RspGetWriteProtections(Integer resultCode, LinkedList<Long[]> writeProtections) {
    this.resultCode = resultCode;
    // Null becomes an empty list, and no setter exists, so getWriteProtections never returns null.
    this.writeProtections = (writeProtections != null ? writeProtections : new LinkedList<Long[]>());
  }

  public static RspGetWriteProtections parseGObject(GObject goResponse) {
    LinkedList<Long[]> writeProtections = new LinkedList<Long[]>();
    
    List<GObject> lChildren = goResponse.getChildren();

    Integer resultCode = goResponse.getChildAt(0).getAsInt();

    // A reply with only the result code is accepted and gives an empty list. createGObject, by
    // contrast, always writes the second child, even when it is empty.
    if (lChildren.size() > 1) {
      Iterator<GObject> itrTimeranges = lChildren.get(1).getChildren().iterator();

      while (itrTimeranges.hasNext()) {
        List<GObject> lTimerange = itrTimeranges.next().getChildren();
        // Only the first two children of each range are read, and any further children are
        // ignored.
        Long start = lTimerange.get(0).getAsLong();
        Long end = lTimerange.get(1).getAsLong();
        writeProtections.add(new Long[] { start, end });
      }
    }
    return new RspGetWriteProtections(resultCode, writeProtections);
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();

    goResponse.addChild(resultCode);

    GObject goTimeranges = GObject.createList();
    if (writeProtections != null) {
      Iterator<Long[]> itrTimeranges = writeProtections.iterator();
      while (itrTimeranges.hasNext()) {
        GObject goTimerange = GObject.createList();
        Long[] timerange = itrTimeranges.next();
        goTimerange.addChild(timerange[0]);
        goTimerange.addChild(timerange[1]);
        goTimeranges.addChild(goTimerange);
      }
    }
    goResponse.addChild(goTimeranges);

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public LinkedList<Long[]> getWriteProtections() {
    return writeProtections;
  }

  @Override
  public String toString() {
    return "[" + MethodName //
        + ", ResultCode=[" + resultCode + "]" //
        + ", WriteProtections=[" + writeProtections + "]" //
        + "]";
  }

}
