package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Holds one $name value and exposes two zero-argument procedures that test it against fixed
 * strings. Each ModuleMethod's selector number must match a case in both apply0 and match0.
 */
public class Screen1$frame0 extends ModuleBody
{
  Object $name;
  final ModuleMethod lambda$Fn362 = new ModuleMethod(this, 1, null, 0);
  final ModuleMethod lambda$Fn363 = new ModuleMethod(this, 2, null, 0);

  Object compareNamePaso() throws Throwable
  {
    // If $name still holds a Package, it counts as unbound and raises an "Unbound Variable" error
    // instead of comparing.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "PASO"), Screen1.Lit1218, "=");
  }

  Object compareNameDismiss() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1160), " is not bound in the current context"), "Unbound Variable") : this.$name, "Dismiss"), Screen1.Lit1219, "=");
  }

  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable
  {
    Object localObject;
    switch (paramModuleMethod.selector)
    {
    default: 
      localObject = super.apply0(paramModuleMethod);
      break;
    case 1: 
      localObject = compareNamePaso();
      break;
    case 2: 
      localObject = compareNameDismiss();
    }
    return localObject;
  }

  /**
   * Accepts selectors 1 and 2 with no arguments. Any other selector goes to the superclass.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match0(paramModuleMethod, paramCallContext);
      break;
    case 1: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 2: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
    }
    return i;
  }
}
