/*
 * Carries the reply to the alarm-instance query and converts it to and from a GObject list of two
 * children: an integer result code and one packed byte array. createGObject packs the instances as
 * an 8-byte base timestamp, which is the earliest start, followed by one 17-byte record per
 * instance of 8 + 5 + 4 bytes. parseGObject reads that layout back, so the widths and offsets in
 * both methods must stay in step.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class RspGetAlarmInstances {
  static final String MethodName = "GetAlarmInstances";

  Integer resultCode = null;
  /**
   * Each element is {instance ID, absolute start, absolute end}. The constructor turns null into
   * an empty list, so size() is called without a check.
   */
  List<Long[]> alarmInstances = null;

  public RspGetAlarmInstances(Integer resultCode, List<Long[]> alarmInstances) {
    this.resultCode = resultCode;
    this.alarmInstances = (alarmInstances != null ? alarmInstances : new LinkedList<Long[]>());
  }

  public static RspGetAlarmInstances parseGObject(GObject goResponse) {
    List<Long[]> alarmInstances = new LinkedList<Long[]>();

    Integer resultCode = goResponse.getChildAt(0).getAsInt();

    byte[] byteArray = goResponse.getChildAt(1).getAsArrayOfByte();
    int pos = 0;
    long tsAbsolute = Basic.byteArrayToInt8(byteArray, pos, 8);
    pos += 8;
    // Records are read until the array is used up, so an array holding only the 8-byte base gives
    // an empty list.
    while (pos < byteArray.length) {
      long instanceID = Basic.byteArrayToInt8(byteArray, pos, 8);
      pos += 8;
      // Start is stored relative to the base, and end relative to start, so they must be rebuilt
      // in this order.
      long alarmStart = tsAbsolute + Basic.byteArrayToInt8(byteArray, pos, 5);
      pos += 5;
      long alarmEnd = alarmStart + Basic.byteArrayToInt8(byteArray, pos, 4);
      pos += 4;

      alarmInstances.add(new Long[] { Long.valueOf(instanceID), Long.valueOf(alarmStart),
          Long.valueOf(alarmEnd) });
    }

    return new RspGetAlarmInstances(resultCode, alarmInstances);
  }

  public GObject createGObject() throws IOException {
    GObject goResponse = GObject.createList();

    goResponse.addChild(resultCode);

    ByteArrayOutputStream result = new ByteArrayOutputStream(alarmInstances.size() * 9);

    // start value for the search of the earliest alarm start
    long tsAbsolute = 1L << 60;
    for (int i = 0; i < alarmInstances.size(); i++) {
      Long[] alarmInstance = alarmInstances.get(i);
      long alarmStart = alarmInstance[1].longValue();
      if (alarmStart < tsAbsolute) {
        tsAbsolute = alarmStart;
      }
    }
    // With no instances the search loop never runs, and the start value itself is written as the
    // base.
    result.write(Basic.int8ToByteArray(tsAbsolute, 8));

    for (int i = 0; i < alarmInstances.size(); i++) {
      Long[] alarmInstance = alarmInstances.get(i);
      Long alarmInstanceID = alarmInstance[0];
      // Example: starts 1000 and 1500 with ends 1200 and 1600 give base 1000, relative starts 0
      // and 500, and durations 200 and 100, written in 5 and 4 bytes.
      Long alarmStartRelative = (alarmInstance[1] - tsAbsolute);
      Long alarmDuration = (alarmInstance[2] - alarmInstance[1]);

      result.write(Basic.int8ToByteArray(alarmInstanceID.longValue(), 8));
      result.write(Basic.int8ToByteArray(alarmStartRelative.longValue(), 5));
      result.write(Basic.int8ToByteArray(alarmDuration.longValue(), 4));
    }

    goResponse.addChild(result.toByteArray());

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public List<Long[]> getAlarmInstances() {
    return alarmInstances;
  }

  @Override
  public String toString() {
    return "[" + MethodName //
        + ", ResultCode=[" + resultCode + "]" //
        + ", #AlarmInstances=[" + Basic.longToFormattedString(alarmInstances.size()) + "]" //
        + "]";
  }
}
