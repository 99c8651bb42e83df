/*
 * Sends each button click from the four dialogs to tests of the clicked button's name, and acts
 * when one matches. For each ButtonClick, dispatchEvent makes a new frame and stores the name in
 * it. It then passes that frame's tests to holds, which asks the runtime whether any of them is
 * true. A match dismisses dialogs one to three, or finishes the screen for the fourth. The dialogs
 * exist only after onCreate, and dispatchEvent tells them apart by identity.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import android.os.Bundle;

import co.com.Caltavo.CoolDialog.CoolDialog;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;

/**
 * The app's screen: its four dialogs, and the ButtonClick handler of each, which tests the clicked
 * button's name through that handler's frame.
 */
public class Screen1 extends Form {
  /** The variable name, as the unbound-variable error shows it. */
  static final Object Lit1160 = "name";
  /** The argument types of each = block. */
  static final LList Lit1218 = LList.list2("any", "any"), Lit1219 = LList.list2("any", "any"),
      Lit1252 = LList.list2("any", "any"), Lit1253 = LList.list2("any", "any"),
      Lit1263 = LList.list2("any", "any"), Lit1264 = LList.list2("any", "any"),
      Lit1271 = LList.list2("any", "any"), Lit1272 = LList.list2("any", "any"),
      Lit1281 = LList.list2("any", "any"), Lit1282 = LList.list2("any", "any");

  /**
   * The tests read these fields directly; each stays null until onCreate assigns it.
   */
  public CoolDialog CoolDialog1;
  public CoolDialog CoolDialog2;
  public CoolDialog CoolDialog3;
  public CoolDialog CoolDialog4;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CoolDialog1 = new CoolDialog(this);
    CoolDialog2 = new CoolDialog(this);
    CoolDialog3 = new CoolDialog(this);
    CoolDialog4 = new CoolDialog(this);
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Returning false tells the caller the event went unhandled, as does an unknown component
    // below. A handled click returns true even when no test matches.
    if (!"ButtonClick".equals(eventName)) {
      return false;
    }
    if (component == CoolDialog1) {
      Screen1$frame0 frame = new Screen1$frame0();
      frame.$name = args[0];
      if (holds(frame.lambda$Fn362, frame.lambda$Fn363)) {
        CoolDialog1.Dismiss();
      }
    } else if (component == CoolDialog2) {
      Screen1$frame1 frame = new Screen1$frame1();
      frame.$name = args[0];
      if (holds(frame.lambda$Fn370, frame.lambda$Fn371)) {
        CoolDialog2.Dismiss();
      }
    } else if (component == CoolDialog3) {
      Screen1$frame2 frame = new Screen1$frame2();
      frame.$name = args[0];
      // The two holds calls are joined by ||, so the second pair is tested only when the first
      // pair fails. A name matched in either pair dismisses the dialog.
      if (holds(frame.lambda$Fn376, frame.lambda$Fn377)
          || holds(frame.lambda$Fn378, frame.lambda$Fn379)) {
        CoolDialog3.Dismiss();
      }
    } else if (component == CoolDialog4) {
      Screen1$frame3 frame = new Screen1$frame3();
      frame.$name = args[0];
      if (holds(frame.lambda$Fn382, frame.lambda$Fn383)) {
        // The last dialog ends the whole screen instead of dismissing itself.
        finish();
      }
    } else {
      return false;
    }
    return true;
  }

  /** The or block over the frame's tests: whether one of them holds. */
  private static boolean holds(ModuleMethod... tests) {
    try {
      // Only Boolean.FALSE counts as no match, so any other result, boolean or not, makes the or
      // hold.
      return !Boolean.FALSE.equals(runtime.orDelayed(tests));
    } catch (RuntimeException e) {
      // Unchecked exceptions pass through unchanged; other Throwables are wrapped so that
      // dispatchEvent need not declare them.
      throw e;
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }
}
