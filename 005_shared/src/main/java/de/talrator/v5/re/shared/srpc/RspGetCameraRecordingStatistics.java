/*
 * Holds a result code and an opaque statistics byte array. createGObject encodes them as a
 * two-child list, and setRspGetCameraRecordingStatistics decodes such a list into this object in
 * place, since the class has no static parse method.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

public class RspGetCameraRecordingStatistics extends RequestWrapper {
  Integer resultCode = null;
  byte[] cameraRecordingStatistics = null;

  public RspGetCameraRecordingStatistics(Integer resultCode, byte[] cameraRecordingStatistics) {
    this.resultCode = resultCode;
    // The clone here and in the getter keeps callers from sharing the internal array. A null
    // argument throws NullPointerException.
    this.cameraRecordingStatistics = cameraRecordingStatistics.clone();
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();

    goResponse.addChild(resultCode);
    goResponse.addChild(cameraRecordingStatistics);

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public byte[] getCameraRecordingStatistics() {
    return cameraRecordingStatistics.clone();
  }

  /**
   * The decoded array is assigned without a clone.
   */
  public void setRspGetCameraRecordingStatistics(GObject goResponse) {
    resultCode = goResponse.getChildAt(0).getAsInt();
    cameraRecordingStatistics = goResponse.getChildAt(1).getAsArrayOfByte();
  }
}
