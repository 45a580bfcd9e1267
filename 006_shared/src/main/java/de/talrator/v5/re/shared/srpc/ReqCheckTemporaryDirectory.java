/*
 * Wraps one path string for a check-temporary-directory request, stored as a single scalar
 * GObject; parseGObject reads it back with getAsString.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqCheckTemporaryDirectory {

  private final String path;

  public ReqCheckTemporaryDirectory(String path) {
    this.path = path;
  }

  public static ReqCheckTemporaryDirectory parseGObject(GObject goRequest) {
    return new ReqCheckTemporaryDirectory(goRequest.getAsString());
  }

  public GObject createGObject() {
    return GObject.create(path);
  }

  public String getPath() {
    return path;
  }

  public String toString() {
    return "[" + Methods.MD_REQ_CHECKTEMPORARYDIRECTORY.methodName() + ", Path=[" + path + "]]";
  }

}
