// Stand-in for Kawa's ModuleBody: compiled code whose procedures are ModuleMethods that it runs by
// their selectors. A module overrides these for its own selectors; here they refuse the others.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw new IllegalArgumentException("No procedure of selector " + method.selector + " takes no arguments");
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw new IllegalArgumentException("No procedure of selector " + method.selector + " takes " + args.length + " arguments");
  }

  /** Readies ctx to call method with no arguments and gives 0, or gives a negative number. */
  public int match0(ModuleMethod method, CallContext ctx) {
    return -1;
  }
}
