// Stand-in for Kawa's CallContext: the procedure about to be called and where it starts.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public ModuleMethod proc;
  public int pc;
}
