/*
 * Robolectric tests of CoolDialog, each starting from a fresh recording screen from
 * CoolDialogExample and a new CoolDialog. Most tests show a dialog through dialogShow and idle the
 * main looper. They then read the NiftyDialogBuilder's private views and fields by reflection to
 * check texts, colours, sizes, effect, timing, dim amount and raised events. The CoolDialog block,
 * Dismiss and Validate are checked refusing without a valid licence. Files written to the sdcard
 * asset folder are deleted after every test, so the lookup order seen by the next test is not
 * disturbed.
 */
package co.com.Caltavo.CoolDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoolDialogTest {
  /**
   * Folder that picture and font lookup tries before the assets; tests write files here and
   * removeSdcardFiles deletes them.
   */
  private static final File SDCARD_ASSETS = new File("/mnt/sdcard/AppInventor/assets");

  private CoolDialogExample.Screen screen;
  private CoolDialog coolDialog;

  @Before
  public void setUp() {
    screen = Robolectric.buildActivity(CoolDialogExample.Screen.class).setup().get();
    coolDialog = new CoolDialog(screen);
  }

  @After
  public void removeSdcardFiles() {
    // File.delete returns false without throwing when a file is absent, so this runs even after
    // tests that wrote nothing.
    new File(SDCARD_ASSETS, "sdcard.png").delete();
    new File(SDCARD_ASSETS, "sdcard.ttf").delete();
  }

  /**
   * Shows a dialog with a fixed icon, title, message and buttons, idles the main looper and
   * returns the dialog Robolectric recorded as shown last.
   */
  private NiftyDialogBuilder show(int effect, boolean cancel) {
    coolDialog.dialogShow(null, effect, "icon.png", "Wi-Fi", "Connect?", "Yes", "No", cancel);
    shadowOf(Looper.getMainLooper()).idle();
    return (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
  }

  /**
   * The caller's target type decides the cast of the field read by reflection.
   */
  private static <T> T view(NiftyDialogBuilder dialog, String name) {
    return ReflectionHelpers.getField(dialog, name);
  }

  @Test
  public void blocksRefuseWithoutALicence() {
    // Without a licence the block shows nothing.
    coolDialog.CoolDialog(null, 1, "icon.png", "Wi-Fi", "Connect?", "Yes", "No", true);
    assertNull(ShadowDialog.getLatestDialog());
    // A key string that does not validate leaves the block refusing as before.
    coolDialog.a_Key("bm90IGEgbGljZW5jZSBhdCBhbGw=");
    coolDialog.CoolDialog(null, 1, "icon.png", "Wi-Fi", "Connect?", "Yes", "No", true);
    assertNull(ShadowDialog.getLatestDialog());
    assertFalse(coolDialog.Validate());

    // dialogShow itself still shows, but Dismiss leaves it showing, DialogVisible reports false
    // and no event is raised.
    NiftyDialogBuilder dialog = show(1, true);
    coolDialog.Dismiss();
    assertTrue(dialog.isShowing());
    assertFalse(coolDialog.DialogVisible());
    assertTrue(screen.events.isEmpty());
  }

  @Test
  public void dialogShowShowsTheTextsIconButtonsAndProperties() {
    coolDialog.ColorTextTitle("#FF112233");
    coolDialog.ColorTextMessage("#FF445566");
    coolDialog.ColorTextButton("#FF778899");
    coolDialog.ColorBgButton("#FF00FF00");
    coolDialog.PictureButton2("icon.png");
    coolDialog.SizeTextTitle(20);
    coolDialog.SizeTextMessage(16);
    coolDialog.SizeTextButton(12);
    NiftyDialogBuilder dialog = show(1, true);

    assertTrue(dialog.isShowing());
    TextView title = view(dialog, "mTitle");
    TextView message = view(dialog, "mMessage");
    Button button1 = view(dialog, "mButton1");
    Button button2 = view(dialog, "mButton2");
    assertEquals(Arrays.asList("Wi-Fi", "Connect?", "Yes", "No"),
        Arrays.asList(title.getText().toString(), message.getText().toString(), button1.getText().toString(),
            button2.getText().toString()));
    // The button text colour is applied to both buttons.
    assertEquals(Arrays.asList(0xFF112233, 0xFF445566, 0xFF778899, 0xFF778899),
        Arrays.asList(title.getCurrentTextColor(), message.getCurrentTextColor(), button1.getCurrentTextColor(),
            button2.getCurrentTextColor()));
    // Sizes are set in sp, so the expected pixel size is the value times scaledDensity, e.g. 20 sp
    // at a scaled density of 2 is 40 px.
    float sp = screen.getResources().getDisplayMetrics().scaledDensity;
    assertEquals(Arrays.asList(20 * sp, 16 * sp, 12 * sp),
        Arrays.asList(title.getTextSize(), message.getTextSize(), button2.getTextSize()));
    // The icon comes from icon.png, 32 px wide, so a width of 32 shows it was loaded.
    assertEquals(32, ((android.widget.ImageView) view(dialog, "mIcon")).getDrawable().getIntrinsicWidth());
    // Button 1 has no picture, so ColorBgButton's colour is its background, while button 2 shows
    // its picture.
    assertEquals(0xFF00FF00, ((ColorDrawable) button1.getBackground()).getColor());
    assertEquals(32, ((BitmapDrawable) button2.getBackground()).getBitmap().getWidth());
  }

  @Test
  public void aMissingLogoOrPictureIsLeftOutAndTheDialogShows() {
    // An asset that can't be found is left out: mIcon and button 1's background stay null and the
    // dialog still shows.
    coolDialog.PictureButton1("missing.png");
    coolDialog.dialogShow(null, 1, "missing.png", "Wi-Fi", "Connect?", "Yes", "No", true);
    NiftyDialogBuilder dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertNull(((android.widget.ImageView) view(dialog, "mIcon")).getDrawable());
    assertNull(((Button) view(dialog, "mButton1")).getBackground());
  }

  @Test
  public void effectFollowsItsNumberAndAnyOtherNumberShakes() {
    // Index i holds the effect expected for number i; 0 through 21 each map to their own effect,
    // and 22, like -1 below, gives Shake.
    Effectstype[] byNumber = {Effectstype.Shake, Effectstype.Fadein, Effectstype.Slideright, Effectstype.Slideleft,
        Effectstype.Slidetop, Effectstype.SlideBottom, Effectstype.Newspager, Effectstype.Fall, Effectstype.Sidefill,
        Effectstype.Fliph, Effectstype.Flipv, Effectstype.RotateBottom, Effectstype.RotateLeft, Effectstype.Slit,
        Effectstype.BounceIn, Effectstype.BounceInDown, Effectstype.BounceInLeft, Effectstype.BounceInRight,
        Effectstype.BounceInUp, Effectstype.RollIn, Effectstype.RubberBand, Effectstype.Wobble, Effectstype.Shake};
    for (int number = 0; number < byNumber.length; number++) {
      assertSame("effect " + number, byNumber[number], view(show(number, true), "type"));
    }
    assertSame(Effectstype.Shake, view(show(-1, true), "type"));
  }

  @Test
  public void theEffectPlaysOnTheContentForTheDuration() {
    // With a 1000 ms duration, the loop runs queued tasks one at a time until the fade has started
    // and alpha has left 1, giving up after 10 tasks.
    coolDialog.Duration(1000);
    coolDialog.dialogShow(null, 1, "icon.png", "Wi-Fi", "Connect?", "Yes", "No", true);
    View content = view((NiftyDialogBuilder) ShadowDialog.getLatestDialog(), "mContent");
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    for (int task = 0; task < 10 && content.getAlpha() == 1f; task++) {
      looper.runOneTask();
    }
    // Effect 1 is a fade-in, so the content starts fully transparent.
    assertEquals(0f, content.getAlpha(), 0f);
    // Frame by frame, as the screen draws them: half way through, the fade is half done.
    long shown = SystemClock.uptimeMillis();
    // Runs tasks until 500 ms of looper time have passed, capped at 500 tasks.
    for (int task = 0; task < 500 && SystemClock.uptimeMillis() < shown + 500; task++) {
      looper.runOneTask();
    }
    // The 0.1 margin allows for the frame timing of the looper.
    assertEquals(0.5f, content.getAlpha(), 0.1f);
    // Idling a further second lets the animation finish, leaving alpha at exactly 1.
    looper.idleFor(Duration.ofSeconds(1));
    assertEquals(1f, content.getAlpha(), 0f);
  }

  @Test
  public void partsAnEffectTimesItselfKeepTheirTimes() {
    // The test expects Fall's third child to keep its own 600 ms rather than take the effect's
    // 400, while all three BounceIn children take 400.
    BaseEffects fall = new Fall().setDuration(400);
    fall.start(new View(screen));
    long[] times = fall.getAnimatorSet().getChildAnimations().stream().mapToLong(a -> a.getDuration()).toArray();
    assertArrayEquals(new long[] {400, 400, 600}, times);
    BaseEffects bounceIn = new BounceIn().setDuration(400);
    bounceIn.start(new View(screen));
    times = bounceIn.getAnimatorSet().getChildAnimations().stream().mapToLong(a -> a.getDuration()).toArray();
    assertArrayEquals(new long[] {400, 400, 400}, times);
  }

  @Test
  public void transparenceAppliesOnlyFromZeroToOne() {
    // A value within 0 to 1 becomes the window's dimAmount.
    coolDialog.DialogTransparence(0.25f);
    assertEquals(0.25f, show(1, true).getWindow().getAttributes().dimAmount, 0f);
    // A builder never touched by DialogTransparence gives the theme's own dim, which 1.5 must
    // leave unchanged.
    float themeDim = new NiftyDialogBuilder(screen).getWindow().getAttributes().dimAmount;
    coolDialog.DialogTransparence(1.5f);
    assertEquals(themeDim, show(1, true).getWindow().getAttributes().dimAmount, 0f);
  }

  @Test
  public void cancelOnTouchOutsideOnlyWhenAsked() {
    // The cancel argument decides whether a touch outside the dialog cancels it.
    assertTrue(shadowOf(show(1, true)).isCancelableOnTouchOutside());
    assertFalse(shadowOf(show(1, false)).isCancelableOnTouchOutside());
  }

  @Test
  public void withViewShowsTheComponentInTheDialogAndHidesItOnDismiss() {
    // The component's view starts inside a laid-out arrangement, as on a real screen.
    LinearLayout arrangement = new LinearLayout(screen);
    EditText field = new EditText(screen);
    arrangement.addView(field);
    screen.setContentView(arrangement);
    AndroidViewComponent component = new AndroidViewComponent() {
      @Override
      public View getView() {
        return field;
      }
    };
    // What the CoolDialog block does behind its licence check, before dialogShow.
    coolDialog.WithView(true);
    ReflectionHelpers.setField(coolDialog, "viewComponent", component);
    // A view can have only one parent, so the field leaves the arrangement before the dialog adds
    // it.
    arrangement.removeView(field);
    coolDialog.dialogShow(field, 1, "icon.png", "", "", "Yes", "No", true);
    NiftyDialogBuilder dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
    // The field now sits inside the dialog's custom view frame.
    assertSame(view(dialog, "mFrameLayoutCustomView"), field.getParent());

    InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Opens the soft keyboard for the field so the test can check that dismissal closes it.
    keyboard.showSoftInput(field, 0);
    dialog.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Dismissal hides the component, closes its keyboard and raises OnDismiss once with no
    // arguments.
    assertEquals(View.GONE, field.getVisibility());
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    assertEquals(Collections.singletonList("OnDismiss[]"), screen.events);
  }

  @Test
  public void buttonsRaiseButtonClickWithTheirTextAndPosition() {
    NiftyDialogBuilder dialog = show(1, true);
    ((Button) view(dialog, "mButton2")).performClick();
    ((Button) view(dialog, "mButton1")).performClick();
    // Each click raises ButtonClick with the button's text and 1 or 2 for its position, in click
    // order.
    assertEquals(Arrays.asList("ButtonClick[No, 2]", "ButtonClick[Yes, 1]"), screen.events);
  }

  @Test
  public void aShownDialogIsVisibleUntilAnyDismissalRaisesOnDismiss() {
    NiftyDialogBuilder dialog = show(1, true);
    // isVisible is read by reflection because DialogVisible reported false without a licence in
    // blocksRefuseWithoutALicence.
    assertTrue(ReflectionHelpers.<Boolean>getField(coolDialog, "isVisible"));
    dialog.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    // Cancel, not only Dismiss, raises OnDismiss and clears the flag.
    assertEquals(Collections.singletonList("OnDismiss[]"), screen.events);
    assertFalse(ReflectionHelpers.<Boolean>getField(coolDialog, "isVisible"));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void gradientAndUnitHelpers() {
    // Each of the four radii fills one corner, repeated for x and y, e.g. 1 becomes 1, 1; the
    // single colour fills both gradient stops.
    GradientDrawable gradient = coolDialog.getGardient(1, 2, 3, 4, "#FF112233");
    assertArrayEquals(new float[] {1, 1, 2, 2, 3, 3, 4, 4}, gradient.getCornerRadii(), 0f);
    assertArrayEquals(new int[] {0xFF112233, 0xFF112233}, gradient.getColors());
    // xhdpi has density 2, so 10.6 dp is 21.2 px, which gives 21.
    assertEquals(21, coolDialog.dp2px(10.6f));
    // 25 sp at xhdpi's scaled density of 2 is 50 px.
    assertEquals(50f, coolDialog.sp2px(25), 0f);
  }

  @Test
  public void picturesAndFontsComeFromTheSdcardFolderFirstElseTheAssets() throws Exception {
    // With no sdcard copy, icon.png comes from the assets and is 32 px wide.
    assertEquals(32, coolDialog.getDrawable("icon.png").getIntrinsicWidth());
    SDCARD_ASSETS.mkdirs();
    try (OutputStream out = new FileOutputStream(new File(SDCARD_ASSETS, "sdcard.png"))) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The sdcard folder is tried first; the 4 px width shows the new file was the one loaded.
    assertEquals(4, coolDialog.getDrawable("sdcard.png").getIntrinsicWidth());

    // Copies a system TrueType font into the sdcard folder, so this test needs that font on the
    // machine that runs it.
    Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), new File(SDCARD_ASSETS, "sdcard.ttf").toPath());
    coolDialog.FontTextTitle("sdcard.ttf");
    Typeface font = ((TextView) view(show(1, true), "mTitle")).getTypeface();
    assertNotNull(font);
    assertNotSame(Typeface.DEFAULT, font);
    // A font found in neither place throws a RuntimeException.
    try {
      coolDialog.getTypeface("missing.ttf");
      throw new AssertionError("a missing font was loaded");
    } catch (RuntimeException expected) {
    }
  }

  @Test
  public void bitmapFromUrlReadsTheImageOrGivesNull() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    // Port 0 asks the system for a free port, read back later through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Only /logo.png has a handler; HttpServer answers any other path with 404.
    server.createContext("/logo.png", exchange -> {
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    server.start();
    try {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      assertEquals(6, coolDialog.getBitmapFromURL(base + "/logo.png").getWidth());
      // A failed request gives null rather than throwing.
      assertNull(coolDialog.getBitmapFromURL(base + "/missing.png"));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void userNameIsThePackageName() {
    // UserName reports the screen's package name.
    assertEquals(screen.getPackageName(), coolDialog.UserName());
  }
}
