/*
 * Holds the reply to the alarm-scenario occurrence query: a result code and a list of opaque byte
 * arrays, one per occurrence. parseGObject reads child 0 as the integer code and child 1 as a
 * nested list, taking each of its children as a byte array. createGObject rebuilds the same
 * two-level shape, so the two methods round-trip.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.LinkedList;
import java.util.List;

public class RspGetAlarmScenarioOccurrencies {
  static final String MethodName = "GetAlarmScenarioOccurrencies";

  Integer resultCode = null;
  List<byte[]> alarmScenarioOccurrencies = null;

  public RspGetAlarmScenarioOccurrencies(Integer resultCode, List<byte[]> alarmScenarioOccurrencies) {
    this.resultCode = resultCode;
    // Unlike RspGetAlarmInstances, a null list is stored as given, so createGObject and toString
    // need a non-null list.
    this.alarmScenarioOccurrencies = alarmScenarioOccurrencies;
  }

  public static RspGetAlarmScenarioOccurrencies parseGObject(GObject goResponse) {
    Integer resultCode = goResponse.getChildAt(0).getAsInt();

    GObject goAlarmScenarioOccurrencies = goResponse.getChildAt(1);
    List<GObject> lAlarmScenarioOccurrencies = goAlarmScenarioOccurrencies.getChildren();

    List<byte[]> alarmScenarioOccurrencies = new LinkedList<byte[]>();

    // The order of the nested children is kept, so occurrence i on the wire becomes element i of
    // the list.
    for (int i = 0; i < lAlarmScenarioOccurrencies.size(); i++) {
      alarmScenarioOccurrencies.add(lAlarmScenarioOccurrencies.get(i).getAsArrayOfByte());
    }

    return new RspGetAlarmScenarioOccurrencies(resultCode, alarmScenarioOccurrencies);
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();

    goResponse.addChild(resultCode);

    GObject goOccurrencies = GObject.createList();
    for (int i = 0; i < alarmScenarioOccurrencies.size(); i++) {
      GObject goOccurrency = GObject.create(alarmScenarioOccurrencies.get(i));
      goOccurrencies.addChild(goOccurrency);
    }
    goResponse.addChild(goOccurrencies);

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public List<byte[]> getAlarmScenarioOccurencies() {
    return alarmScenarioOccurrencies;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("[");

    sb.append(MethodName);

    sb.append(", ResultCode=[").append(resultCode).append("]");

    // Only the number of occurrences is printed, never their bytes.
    sb.append(", #AlarmScenarioOccurencies=[");
    sb.append(alarmScenarioOccurrencies.size()).append("]");

    sb.append("]");

    return sb.toString();
  }

}
