/*
 * Shows a TapTargetView highlight over an App Inventor component, or over a screen rectangle, with
 * HTML title and description text, and reports the user's tap or cancel back to the blocks as
 * events carrying a caller-chosen id. Style values live in fields that the designer and block
 * properties read and write. Each show call copies those fields into the TapTarget builder, opens
 * the overlay, and then resets every style field to its default through ClearAll, so styling must
 * be set again before every show. The most recently shown view is kept so that DismissIntroducer
 * can close it.
 */
package com.nordenix.featurediscovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;

/**
 * A non-visible extension; the UsesLibraries entry names tpt.jar, which has to supply the
 * com.getkeepsafe.taptargetview classes imported above.
 */
@DesignerComponent(version = 1, category = ComponentCategory.EXTENSION,
        description = "<p>You can create Introduction for your components.<br>By Example Author.<br><p>" +
                " <a href = \"https://community.example/t/introduction-showcase-extension\" target = \"_blank\">More Info</a> <br>" +
                "<a href = \"https://downloads.example/introduction\" target = \"_blank\">Update</a><br>" +
                "<a href = \"https://donate.example/author\" target = \"_blank\">Donate</a> <br>",
        nonVisible = true,
        iconName = "http://images.example/showc.png")
@SimpleObject(external = true)
@UsesLibraries(libraries = "tpt.jar")
public class Introduction extends AndroidNonvisibleComponent implements Component {

    /**
     * The Activity the overlay is attached to; it is the same object as context, because both come
     * from the container's $context().
     */
    private final Activity activity;
    private Context context;
    private ComponentContainer container;
    private String LOG_TAG = "Extension Introduction";
    /**
     * These initial values are repeated in the constructor and in ClearAll, so a default changed
     * here has to be changed in all three places.
     */
    private int outerCircleColor = Color.BLUE;
    private float outerCircleAlpha = 0.96f;
    private int targetCircleColor = Color.WHITE;
    private int titleTextSize = 20;
    private int titleTextColor = Color.WHITE;
    private int descriptionTextSize = 16;
    private int descriptionTextColor = Color.BLACK;
    /**
     * By default nothing behind the introducer is visibly dimmed.
     */
    private int dimColor = Color.TRANSPARENT;
    private boolean drawShadow = true;
    /**
     * Asset name or path handed to MediaUtil at show time; null is the default and leads to no
     * icon being attached.
     */
    private String extraIcon = null;
    private int targetRadius = 60;

    /**
     * The view from the latest show call, null until the first one; each show overwrites it, so
     * only the most recent introducer can be dismissed.
     */
    private TapTargetView tapTargetView;
    /**
     * The builder from the latest show call; the icon check after showFor writes to this shared
     * field.
     */
    private TapTarget tapTarget;

    public Introduction(ComponentContainer container) {
        super(container.$form());

        this.container = container;
        this.context = container.$context();
        this.activity = container.$context();

        // Assign default values
        IntroducerOuterCircleColor(Color.BLUE);
        IntroducerOuterCircleAlpha(0.96f);
        IntroducerTargetCircleColor(Color.WHITE);
        IntroducerTitleTextSize(20);
        IntroducerTitleTextColor(Color.WHITE);
        IntroducerDescriptionTextSize(16);
        IntroducerDescriptionTextColor(Color.BLACK);
        IntroducerDimColor(Color.TRANSPARENT);
        IntroducerDrawShadow(true);
        IntroducerTargetRadius(60);
        IntroducerExtraIcon(null);
    }

    /**
     * Puts every style property back to its constructor default. Both show methods call it last,
     * so a setting applies to one introducer only; for example, setting TargetRadius to 80 and
     * calling Introducer leaves the radius at 60 for the next call.
     */
    private void ClearAll() {
        IntroducerOuterCircleColor(Color.BLUE);
        IntroducerOuterCircleAlpha(0.96f);
        IntroducerTargetCircleColor(Color.WHITE);
        IntroducerTitleTextSize(20);
        IntroducerTitleTextColor(Color.WHITE);
        IntroducerDescriptionTextSize(16);
        IntroducerDescriptionTextColor(Color.BLACK);
        IntroducerDimColor(Color.TRANSPARENT);
        IntroducerDrawShadow(true);
        IntroducerTargetRadius(60);
        IntroducerExtraIcon(null);
    }

    /**
     * Highlights the view of forComponent. Title and content go through Html.fromHtml, so markup
     * such as bold tags is rendered rather than shown as text. The id is stored on the target and
     * passed unchanged to both events, which lets one event handler tell several introducers
     * apart.
     */
    @SimpleFunction
    public void Introducer(final AndroidViewComponent forComponent, String title, String content, boolean canceleable, final int id) {
        View v = forComponent.getView();
        Drawable drawable = null;
        try {
            // A failing load is swallowed and turned into null, so a bad icon name shows the
            // introducer without an icon instead of stopping the call.
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException ioe) {
            drawable = null;
        }
        tapTarget = TapTarget.forView(v, Html.fromHtml(title), Html.fromHtml(content));
        // showFor attaches the overlay to the activity right away. Each chained call copies one
        // field, so the values in effect are the ones set before this method; tintTarget(false)
        // leaves the icon colours unchanged.
        tapTargetView = TapTargetView.showFor(activity, tapTarget.outerCircleColorInt(outerCircleColor)
                        .outerCircleAlpha(outerCircleAlpha)
                        .targetCircleColorInt(targetCircleColor)
                        .titleTextSize(titleTextSize)
                        .titleTextColorInt(titleTextColor)
                        .descriptionTextSize(descriptionTextSize)
                        .descriptionTextColorInt(descriptionTextColor)
                        .drawShadow(drawShadow)
                        .cancelable(canceleable)
                        .dimColorInt(dimColor)
                        .id(id)
                        .tintTarget(false)
                        .targetRadius(targetRadius)
                , new TapTargetView.Listener() {
                    // The listener captures the final id parameter, so every overlay reports its
                    // own id even after later calls have replaced the shared fields.
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // The view is dismissed before the event is raised, so a handler that
                        // shows the next introducer starts after this overlay has begun closing.
                        view.dismiss(true);
                        IntroducerOnTargetClick(id);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        // dismiss(false) marks the close as a cancel rather than a target tap, and
                        // the cancel event then carries the same id.
                        view.dismiss(false);
                        IntroducerOnTargetCancel(id);
                    }
                });
        // The icon is attached only when one was loaded, so with a null extraIcon, or one that
        // can't be loaded, the target has no icon.
        if (drawable != null) {
            tapTarget.icon(drawable);
        }
        // The reset runs after the values have already been read into the builder, so it does not
        // affect the introducer that was just shown.
        ClearAll();
    }

    @SimpleFunction(description = "You can create a introduction any where on screen")
    public void IntroducerAnyWhere(int paddingRight, int paddingBottom, String title, String content, boolean canceleable, final int id) {
        // The rectangle runs from the screen's top-left corner to (paddingRight, paddingBottom);
        // for example, 200 and 300 give a 200 by 300 area at the top-left.
        Rect anyWhere = new Rect(0, 0, paddingRight, paddingBottom);
        Drawable drawable = null;
        try {
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException ioe) {
            drawable = null;
        }
        tapTarget = TapTarget.forBounds(anyWhere, Html.fromHtml(title), Html.fromHtml(content));
        tapTargetView = TapTargetView.showFor(activity, tapTarget.outerCircleColorInt(outerCircleColor)
                        .outerCircleAlpha(outerCircleAlpha)
                        .targetCircleColorInt(targetCircleColor)
                        .titleTextSize(titleTextSize)
                        .titleTextColorInt(titleTextColor)
                        .descriptionTextSize(descriptionTextSize)
                        .descriptionTextColorInt(descriptionTextColor)
                        .drawShadow(drawShadow)
                        .cancelable(canceleable)
                        .transparentTarget(true)
                        .dimColorInt(dimColor)
                        .id(id)
                        .tintTarget(false)
                        .targetRadius(targetRadius)
                , new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        view.dismiss(true);
                        // Same flow as in Introducer: dismiss first, then raise the click event
                        // with the captured id.
                        IntroducerOnTargetClick(id);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        view.dismiss(false);
                        IntroducerOnTargetCancel(id);
                    }
                });
        if (drawable != null) {
            tapTarget.icon(drawable);
        }
        // Styling resets here as well, so both show methods consume the property values in the
        // same way.
        ClearAll();
    }

    @SimpleEvent
    public void IntroducerOnTargetClick(int targetId) {
        // Raises the block event with targetId as its only argument; both listeners call this
        // after dismissing their view.
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetClick", targetId);
    }

    @SimpleEvent(description = "The id here retruns the id, at which introducer canceled.")
    public void IntroducerOnTargetCancel(int targetId) {
        // Raised only from the listeners' cancel path, with the id that was given to the show
        // call.
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetCancel", targetId);
    }

    /**
     * Acts only on the view stored by the latest show call; an older overlay that is still visible
     * is not reached.
     */
    @SimpleFunction
    public void DismissIntroducer() {
        // Nothing to dismiss until an introducer has been shown
        if (tapTargetView != null) {
            tapTargetView.dismiss(true);
        }
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "")
    public int IntroducerOuterCircleColor() {
        return outerCircleColor;
    }

    @SimpleProperty(
            description = "Specify a color for the outer circle",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerOuterCircleColor(int outerCircleColor) {
        // No range check: any int is stored and passed straight to outerCircleColorInt at the next
        // show.
        this.outerCircleColor = outerCircleColor;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "")
    public float IntroducerOuterCircleAlpha() {
        return outerCircleAlpha;
    }

    @SimpleProperty(
            description = "Specify the alpha amount for the outer circle",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerOuterCircleAlpha(float outerCircleAlpha) {
        // Stored as given; the default 0.96 is restored after each show.
        this.outerCircleAlpha = outerCircleAlpha;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "")
    public int IntroducerTargetCircleColor() {
        return targetCircleColor;
    }

    @SimpleProperty(
            description = "Specify a color for the target circle",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerTargetCircleColor(int targetCircleColor) {
        this.targetCircleColor = targetCircleColor;
    }

    @SimpleProperty(
            description = "Specify the size of the title text",
            category = PropertyCategory.BEHAVIOR)
    public int IntroducerTitleTextSize() {
        return titleTextSize;
    }

    @SimpleProperty(
            description = "Specify the size of the title text",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerTitleTextSize(int titleTextSize) {
        // Stored unchanged and read by the next show call, then reset to 20 by ClearAll.
        this.titleTextSize = titleTextSize;
    }

    @SimpleProperty(
            description = "Specify the color of the title text",
            category = PropertyCategory.BEHAVIOR)
    public int IntroducerTitleTextColor() {
        return titleTextColor;
    }

    @SimpleProperty(
            description = "Specify the color of the title text",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @SimpleProperty(
            description = "Specify the size of the description text",
            category = PropertyCategory.BEHAVIOR)
    public int IntroducerDescriptionTextSize() {
        return descriptionTextSize;
    }

    @SimpleProperty(
            description = "Specify the size of the description text",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerDescriptionTextSize(int descriptionTextSize) {
        // Like the title size, this applies to one show and then returns to 16.
        this.descriptionTextSize = descriptionTextSize;
    }

    @SimpleProperty(
            description = "Specify the color of the description text",
            category = PropertyCategory.BEHAVIOR)
    public int IntroducerDescriptionTextColor() {
        return descriptionTextColor;
    }

    @SimpleProperty(
            description = "Specify the color of the description text",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerDescriptionTextColor(int descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "")
    public int IntroducerDimColor() {
        return dimColor;
    }

    @SimpleProperty(
            description = "If set, will dim behind the view with 30% opacity of the given color",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerDimColor(int dimColor) {
        // The default Color.TRANSPARENT means nothing behind the overlay is visibly dimmed unless
        // a colour is set before the call.
        this.dimColor = dimColor;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "")
    public boolean IntroducerDrawShadow() {
        return drawShadow;
    }

    @SimpleProperty(description = "If set, will dim behind the view with 30% opacity of the given color",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerDrawShadow(boolean drawShadow) {
        // Passed to the builder's drawShadow at the next show, then reset to true.
        this.drawShadow = drawShadow;
    }

    @SimpleProperty(
            description = " Specify the target radius (in dp)",
            category = PropertyCategory.BEHAVIOR)
    public int IntroducerTargetRadius() {
        return targetRadius;
    }

    @SimpleProperty(
            description = " Specify the target radius (in dp)",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerTargetRadius(int targetRadius) {
        // Passed to targetRadius at the next show; ClearAll restores 60 afterwards.
        this.targetRadius = targetRadius;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "")
    public String IntroducerExtraIcon() {
        return extraIcon;
    }

    @SimpleProperty(
            description = " Specify a custom image as the target",
            category = PropertyCategory.BEHAVIOR)
    public void IntroducerExtraIcon(String extraIcon) {
        // Read only when a show method loads the drawable; ClearAll sets it back to null, so each
        // introducer that needs an icon must set it again.
        this.extraIcon = extraIcon;
    }


}
