// Stand-in for Kawa's kawa.lib.strings: the string procedures that compiled blocks call.
package kawa.lib;

public final class strings {
  private strings() {
  }

  /** Joins the display forms of the values. */
  public static String stringAppend(Object... values) {
    StringBuilder joined = new StringBuilder();
    for (Object value : values) {
      joined.append(value);
    }
    return joined.toString();
  }
}
