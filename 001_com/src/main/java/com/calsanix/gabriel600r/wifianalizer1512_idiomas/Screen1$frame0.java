/*
 * Holds a name value and tests it against the fixed strings "PASO" and "Dismiss", offering each
 * test as a zero-argument Kawa procedure. The two procedure fields carry selectors 1 and 2. When
 * one is invoked, match0 accepts it and apply0 routes it by selector to the matching comparison.
 * $name must be assigned before either procedure runs.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame0 extends ModuleBody
{
  /**
   * Value read by both tests; if it still holds a Package object, the tests treat it as an unbound
   * variable.
   */
  Object $name;
  /**
   * Declared with selector 1 and zero arguments, so calling it ends in compareNamePaso through
   * apply0.
   */
  final ModuleMethod lambda$Fn362 = new ModuleMethod(this, 1, null, 0);
  final ModuleMethod lambda$Fn363 = new ModuleMethod(this, 2, null, 0);

  Object compareNamePaso() throws Throwable
  {
    // Compares with the YAIL equality primitive. If $name is a Package, signalRuntimeError is
    // called instead, with an "Unbound Variable" message naming Screen1.Lit1160.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "PASO"), Screen1.Lit1218, "=");
  }

  Object compareNameDismiss() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Dismiss"), Screen1.Lit1219, "=");
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    default: 
      result = super.apply0(method);
      break;
    // Selector 1 comes from lambda$Fn362 and selector 2 from lambda$Fn363.
    case 1: 
      result = compareNamePaso();
      break;
    case 2: 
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
    // Setting proc and pc and returning 0 accepts the call; unknown selectors go to ModuleBody.
    case 1: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 2: 
      callContext.proc = method;
      callContext.pc = 0;
    }
    return result;
  }
}
