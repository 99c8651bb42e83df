/*
 * Stores a name and tests it against four fixed strings, "Español", "Spanish", "Ingles" and
 * "English", each test exposed as a zero-argument Kawa procedure. The procedure fields hold
 * selectors 5 through 8 in that order. When one is called, match0 accepts the selector and apply0
 * dispatches it to the corresponding comparison. All four comparisons read the same $name, so it
 * must be set before any of them is called.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame2 extends ModuleBody
{
  /**
   * Single input for all four tests; holding a Package object makes each test report it as
   * unbound.
   */
  Object $name;
  /**
   * Selectors 5 to 8 map in declaration order to compareNameEspanol, compareNameSpanish,
   * compareNameIngles and compareNameEnglish.
   */
  final ModuleMethod lambda$Fn376 = new ModuleMethod(this, 5, null, 0);
  final ModuleMethod lambda$Fn377 = new ModuleMethod(this, 6, null, 0);
  final ModuleMethod lambda$Fn378 = new ModuleMethod(this, 7, null, 0);
  final ModuleMethod lambda$Fn379 = new ModuleMethod(this, 8, null, 0);

  Object compareNameEspanol() throws Throwable
  {
    // Each comparison passes $name and its literal to the YAIL equality primitive. When $name is a
    // Package, signalRuntimeError is called with an "Unbound Variable" message that names
    // Screen1.Lit1160.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Español"), Screen1.Lit1263, "=");
  }

  Object compareNameSpanish() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Spanish"), Screen1.Lit1264, "=");
  }

  Object compareNameIngles() throws Throwable
  {
    // Same pattern as above, with "Ingles" as the literal and Screen1.Lit1271 passed to the
    // primitive call.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Ingles"), Screen1.Lit1271, "=");
  }

  Object compareNameEnglish() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "English"), Screen1.Lit1272, "=");
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    default: 
      result = super.apply0(method);
      break;
    // For example, invoking lambda$Fn377 carries selector 6 and returns the "Spanish" result.
    case 5: 
      result = compareNameEspanol();
      break;
    case 6: 
      result = compareNameSpanish();
      break;
    case 7: 
      result = compareNameIngles();
      break;
    case 8: 
      result = compareNameEnglish();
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
    // The four accepted selectors all set proc to the method and pc to 0, then return 0; other
    // selectors fall back to ModuleBody.match0.
    case 5: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 6: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 7: 
      callContext.proc = method;
      callContext.pc = 0;
      break;
    case 8: 
      callContext.proc = method;
      callContext.pc = 0;
    }
    return result;
  }
}
