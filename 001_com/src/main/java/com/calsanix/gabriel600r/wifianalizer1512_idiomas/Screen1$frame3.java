package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Holds one $name value and exposes two zero-argument procedures that test it against fixed
 * strings. Selectors 9 and 10 must match the cases in both apply0 and match0.
 */
public class Screen1$frame3 extends ModuleBody
{
  Object $name;
  final ModuleMethod lambda$Fn382 = new ModuleMethod(this, 9, null, 0);
  final ModuleMethod lambda$Fn383 = new ModuleMethod(this, 10, null, 0);

  Object compareNameCloseAnalizador() throws Throwable
  {
    // If $name still holds a Package, it counts as unbound and raises an "Unbound Variable" error
    // instead of comparing.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Close Analizer"), Screen1.Lit1281, "=");
  }

  Object compareNameCerrarAnalizador() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Cerrar Analizador"), Screen1.Lit1282, "=");
  }

  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable
  {
    Object localObject;
    switch (paramModuleMethod.selector)
    {
    default: 
      localObject = super.apply0(paramModuleMethod);
      break;
    case 9: 
      localObject = compareNameCloseAnalizador();
      break;
    case 10: 
      localObject = compareNameCerrarAnalizador();
    }
    return localObject;
  }

  /**
   * Accepts selectors 9 and 10 with no arguments. Any other selector goes to the superclass.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match0(paramModuleMethod, paramCallContext);
      break;
    case 9: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 10: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
    }
    return i;
  }
}
