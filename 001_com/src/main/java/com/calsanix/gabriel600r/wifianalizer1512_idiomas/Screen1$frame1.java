/*
 * Keeps a name value and compares it with "Paso" or "Dismiss" through two procedures that take no
 * arguments. The fields lambda$Fn370 and lambda$Fn371 use selectors 3 and 4. match0 accepts those
 * selectors and apply0 runs the comparison each one stands for, so $name has to be set first.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame1 extends ModuleBody
{
  /**
   * Shared by both comparisons; a Package object here counts as unbound.
   */
  Object $name;
  final ModuleMethod lambda$Fn370 = new ModuleMethod(this, 3, null, 0);
  final ModuleMethod lambda$Fn371 = new ModuleMethod(this, 4, null, 0);

  Object compareNamePaso() throws Throwable
  {
    // YAIL equality against "Paso"; a Package in $name leads to signalRuntimeError with an
    // "Unbound Variable" text built from Screen1.Lit1160.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Paso"), Screen1.Lit1252, "=");
  }

  Object compareNameDismiss() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Dismiss"), Screen1.Lit1253, "=");
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    default: 
      result = super.apply0(method);
      break;
    // Selector 3 belongs to lambda$Fn370 and runs the "Paso" test; selector 4 belongs to
    // lambda$Fn371.
    case 3: 
      result = compareNamePaso();
      break;
    case 4: 
      result = compareNameDismiss();
    }
    return result;
  }

  public int match0(ModuleMethod method, CallContext callContext)
  {
    int result = 0;
    switch (method.selector)
    {
    default: 
      result = super.match0(method, callContext);
      break;
    // Recognized selectors set proc and pc to 0 and return 0 to accept the call; any other
    // selector is handled by ModuleBody.
    case 3: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 4: 
      callContext.proc = method;
      callContext.pc = 0;
    }
    return result;
  }
}
