/*
 * Edge storage modes, each tied to its configuration text; valueOfMode maps that text back
 * case-sensitively and returns null for unknown or null input.
 */
package de.talrator.v5.re.shared;

public enum EdgeStorageMode {

  DISABLED("Disabled"),
  GAP_FILLING("GapFilling"),
  IMPORT("SyncSelectedRange");

  private final String mode;

  private EdgeStorageMode(String mode) {
    this.mode = mode;
  }

  public static EdgeStorageMode valueOfMode(String mode) {
    for (EdgeStorageMode e : values()) {
      if (e.mode.equals(mode)) {
        return e;
      }
    }
    // not found
    return null;
  }

  /**
   * The toString method.
   *
   * @return the output string
   */
  @Override
  public final String toString() {

    // Prints the constant name, not the mode text, so its output does not feed valueOfMode.
    return "EdgeStorageMode: [" + name() + "]";
  }

}
