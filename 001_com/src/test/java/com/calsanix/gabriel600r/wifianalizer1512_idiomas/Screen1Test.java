/*
 * Checks Screen1 from start-up to its click handling, both through real dialogs clicked under
 * Robolectric and by calling each frame's tests directly. The dialog tests show a CoolDialog,
 * drain the main looper, take the latest dialog and click a button found by its private field
 * name. The frame tests store a name in a frame and apply one test to it, or check which tests a
 * frame will run.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import co.com.Caltavo.CoolDialog.CoolDialog;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;

  @Before
  public void setUp() {
    // Builds a fresh screen for each test, so a finished screen does not carry over to the next
    // one.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /** Shows dialog behind its licence check and clicks its button 1 or 2. */
  private Dialog click(CoolDialog dialog, String button1, String button2, int position) {
    dialog.dialogShow(null, 1, "icon.png", "WiFi Analizer", "", button1, button2, false);
    shadowOf(Looper.getMainLooper()).idle();
    // The latest dialog is the one just shown, because the looper was drained first.
    Dialog shown = ShadowDialog.getLatestDialog();
    ((Button) ReflectionHelpers.getField(shown, "mButton" + position)).performClick();
    return shown;
  }

  @Test
  public void startsWithItsManifestAndFourDialogs() {
    assertEquals("com.calsanix.gabriel600r.wifianalizer1512_idiomas", screen.getPackageName());
    // Counting the distinct non-null entries proves that all four dialogs were made and that no
    // two are the same object.
    assertEquals(4, Arrays.asList(screen.CoolDialog1, screen.CoolDialog2, screen.CoolDialog3, screen.CoolDialog4)
        .stream().filter(d -> d != null).distinct().count());
  }

  @Test
  public void closeAnalizerOnTheLastDialogClosesTheApp() {
    // Clicks button 2, labelled Cancel, which none of the last dialog's tests matches.
    click(screen.CoolDialog4, "Close Analizer", "Cancel", 2);
    assertFalse(screen.isFinishing());
    // Clicks the same button, now labelled with the Spanish caption that the second test matches,
    // so the screen finishes.
    click(screen.CoolDialog4, "Close Analizer", "Cerrar Analizador", 2);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aMatchedNameOnTheOtherDialogsCallsDismissWhichTheLicenceRefuses() {
    // PASO is the caption that frame0's first test matches, yet the test still expects the dialog
    // to be showing afterwards.
    assertTrue(click(screen.CoolDialog1, "PASO", "Dismiss", 1).isShowing());
    // Ingles matches only in the second pair of frame2's tests, so this click reaches the second
    // holds call.
    assertTrue(click(screen.CoolDialog3, "English", "Ingles", 2).isShowing());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void eachFrameTestsItsNamesWithCaseKept() throws Throwable {
    Screen1$frame0 frame0 = new Screen1$frame0();
    Screen1$frame1 frame1 = new Screen1$frame1();
    Screen1$frame2 frame2 = new Screen1$frame2();
    Screen1$frame3 frame3 = new Screen1$frame3();
    // Each case holds a frame, a test, a name and the expected result. PASO against Paso shows
    // that case matters, and Spanish shows a name held by one test of a frame but not by another.
    Object[][] cases = {
        {frame0, frame0.lambda$Fn362, "PASO", true}, {frame0, frame0.lambda$Fn362, "Paso", false},
        {frame0, frame0.lambda$Fn363, "Dismiss", true}, {frame1, frame1.lambda$Fn370, "Paso", true},
        {frame1, frame1.lambda$Fn370, "PASO", false}, {frame1, frame1.lambda$Fn371, "Dismiss", true},
        {frame2, frame2.lambda$Fn376, "Español", true}, {frame2, frame2.lambda$Fn377, "Spanish", true},
        {frame2, frame2.lambda$Fn378, "Ingles", true}, {frame2, frame2.lambda$Fn379, "English", true},
        {frame2, frame2.lambda$Fn379, "Spanish", false}, {frame3, frame3.lambda$Fn382, "Close Analizer", true},
        {frame3, frame3.lambda$Fn383, "Cerrar Analizador", true}, {frame3, frame3.lambda$Fn383, "Close Analizer", false}};
    for (Object[] test : cases) {
      // Puts the name in by reflection, into the same field that Screen1 fills before testing.
      ReflectionHelpers.setField(test[0], "$name", test[2]);
      assertEquals(test[2] + " " + ((ModuleMethod) test[1]).selector, test[3], ((ModuleMethod) test[1]).apply0());
    }
  }

  @Test
  public void aFrameTakesItsOwnSelectorsAndRefusesOthers() throws Throwable {
    Screen1$frame0 frame0 = new Screen1$frame0();
    ModuleMethod foreign = new Screen1$frame3().lambda$Fn382;
    CallContext context = new CallContext();
    // For a test that belongs to frame0, match0 gives 0 and stores the test in context.proc.
    assertEquals(0, frame0.match0(frame0.lambda$Fn363, context));
    assertEquals(frame0.lambda$Fn363, context.proc);
    // A negative result means frame0 does not own the other frame's test.
    assertTrue(frame0.match0(foreign, new CallContext()) < 0);
    try {
      ((ModuleBody) frame0).apply0(foreign);
      fail("frame0 ran another frame's test");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void aNameThatHoldsAPackageIsUnbound() throws Throwable {
    Screen1$frame1 frame = new Screen1$frame1();
    // With a Package in name, the test raises an unbound-variable error instead of returning a
    // result.
    frame.$name = String.class.getPackage();
    try {
      frame.lambda$Fn371.apply0();
      fail("an unbound name was compared");
    } catch (YailRuntimeError e) {
      assertEquals("The variable name is not bound in the current context", e.getMessage());
      assertEquals("Unbound Variable", e.getErrorType());
    }
  }
}
