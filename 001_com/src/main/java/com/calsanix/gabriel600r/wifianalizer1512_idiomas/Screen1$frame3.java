/*
 * Keeps a name and compares it with "Close Analizer" or "Cerrar Analizador" through two procedures
 * with no arguments. lambda$Fn382 uses selector 9 and lambda$Fn383 uses selector 10. match0
 * accepts those selectors and apply0 maps each one to its comparison, so $name must be assigned
 * before a call.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame3 extends ModuleBody
{
  /**
   * Read by both comparisons; a Package value is reported as unbound.
   */
  Object $name;
  final ModuleMethod lambda$Fn382 = new ModuleMethod(this, 9, null, 0);
  final ModuleMethod lambda$Fn383 = new ModuleMethod(this, 10, null, 0);

  Object compareNameCloseAnalizer() throws Throwable
  {
    // YAIL equality against "Close Analizer"; a Package in $name instead leads to
    // signalRuntimeError with an "Unbound Variable" message naming Screen1.Lit1160.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Close Analizer"), Screen1.Lit1281, "=");
  }

  Object compareNameCerrarAnalizador() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Cerrar Analizador"), Screen1.Lit1282, "=");
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    default: 
      result = super.apply0(method);
      break;
    // Selector 9 comes from lambda$Fn382 and selector 10 from lambda$Fn383.
    case 9: 
      result = compareNameCloseAnalizer();
      break;
    case 10: 
      result = compareNameCerrarAnalizador();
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
    // Accepts selectors 9 and 10 by filling in proc and pc and returning 0; every other selector
    // is passed to ModuleBody.
    case 9: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 10: 
      callContext.proc = method;
      callContext.pc = 0;
    }
    return result;
  }
}
