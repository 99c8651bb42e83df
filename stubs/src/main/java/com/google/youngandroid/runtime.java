// Stand-in for the app builder host's block runtime: the procedures that a screen's compiled
// blocks call.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;

public class runtime extends ModuleBody {
  private static final runtime $instance = new runtime();

  /** The = block: numbers compare by value, any other values by equality. */
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 2);

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    if (method.selector == yail$Mnequal$Qu.selector) {
      Object a = args[0], b = args[1];
      if (a instanceof Number && b instanceof Number) {
        return ((Number) a).doubleValue() == ((Number) b).doubleValue();
      }
      return a == null ? b == null : a.equals(b);
    }
    return super.applyN(method, args);
  }

  /**
   * Applies a primitive block's procedure to its arguments, once they fit its argument types. The
   * screen's blocks take arguments of type any alone, which fits every value; another type is
   * refused.
   */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object blockName)
      throws Throwable {
    LList argList = (LList) args;
    LList typeList = (LList) types;
    if (argList.size() != typeList.size()) {
      signalRuntimeError("The operation " + blockName + " takes " + typeList.size() + " arguments, not "
          + argList.size(), "Wrong number of arguments");
    }
    for (Object type : typeList) {
      if (!"any".equals(type)) {
        signalRuntimeError("The operation " + blockName + " cannot accept arguments of type " + type,
            "Bad arguments to " + blockName);
      }
    }
    return ((ModuleMethod) procedure).applyN(argList.toArray());
  }

  /** The or block: runs the closures in turn, up to the first result that is not false. */
  public static Object orDelayed(ModuleMethod... closures) throws Throwable {
    for (ModuleMethod closure : closures) {
      Object result = closure.apply0();
      if (!Boolean.FALSE.equals(result)) {
        return result;
      }
    }
    return Boolean.FALSE;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }
}
