/*
 * Shows a TapTargetView spotlight over a component's view, or over a rectangle anchored at the
 * screen's top-left corner, with an HTML title and description. The user's tap or cancel is
 * reported back to blocks as events that carry the id passed to the show call. The property
 * setters write style values into fields. Each show call reads those fields once, and ClearAll
 * then resets them, so properties must be set again before every show. Only the most recently
 * shown view is kept, and DismissIntroducer closes that one.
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
 * Registers the class as a nonvisible extension; the UsesLibraries entry bundles tpt.jar, which
 * supplies the TapTarget classes used below.
 */
@DesignerComponent(
        version = 1,
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        description = "<p>You can create Introduction for your components.<br>By Example Author.<br>" +
                "<p> <a href = \"https://forum.example/t/introduction-showcase-extension\" target = \"_blank\">More Info</a> <br>" +
                "<a href = \"https://downloads.example/introduction\" target = \"_blank\">Update</a><br>" +
                "<a href = \"https://donate.example/author\" target = \"_blank\">Donate</a> <br>",
        iconName = "http://images.example/showc.png"        )

@SimpleObject(external = true)
@UsesLibraries(
        libraries = "tpt.jar"
)
public class Introduction extends AndroidNonvisibleComponent implements Component {

    /**
     * Used only to reach the form when loading the icon image.
     */
    private ComponentContainer container;
    private Context context;
    private final Activity activity;
    /**
     * Target built by the latest show call; the icon is applied to it after showFor returns.
     */
    private TapTarget tapTarget;
    /**
     * Holds only the latest view and stays null until the first show call.
     */
    private TapTargetView tapTargetView;
    private String LOG_TAG = "Extension Introduction";
    /**
     * These initial values match the constructor and ClearAll. A changed default has to be changed
     * in all three places to stay consistent.
     */
    private int outerCircleColor = Color.BLUE;
    private float outerCircleAlpha = 0.96f;
    private int targetCircleColor = Color.WHITE;
    private int titleTextSize = 20;
    private int titleTextColor = Color.WHITE;
    private int descriptionTextSize = 16;
    private int descriptionTextColor = Color.BLACK;
    private int dimColor = Color.TRANSPARENT;
    private boolean drawShadow = true;
    /**
     * Asset path for the optional icon; null means no icon is requested.
     */
    private String extraIcon = null;
    /**
     * Passed to TapTarget.targetRadius; the property text gives dp as its unit.
     */
    private int targetRadius = 60;


    /**
     * Runs every setter with the default values, so a new instance starts in the same state that
     * ClearAll produces.
     */
    public Introduction(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        activity = container.$context();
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
        IntroducerExtraIcon(null) ;

    }

    /**
     * Resets every style field after a show, so a property set in blocks affects only the next
     * Introducer or IntroducerAnyWhere call. For example, if IntroducerTitleTextSize is set to 30
     * and then two introducers are shown, the first uses 30 and the second uses 20.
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
        IntroducerExtraIcon(null) ;

    }

    /**
     * Spotlights the view of forComponent. title and content go through Html.fromHtml, so HTML
     * tags in them are rendered. id is final so both listener methods can capture it and hand it
     * back in the events.
     */
    @SimpleFunction
    public void Introducer(AndroidViewComponent forComponent, String title, String content, boolean canceleable, final int id) {

        View v = forComponent.getView();
        Drawable drawable = null;
        // A failed image load is caught and ignored, which leaves drawable null, so no icon is
        // set.
        try {
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException e) {
        }

        tapTarget = TapTarget.forView(v,
                Html.fromHtml(title),
                Html.fromHtml(content));
        // The builder chain copies the current style fields onto the target before it is shown;
        // tintTarget(false) leaves the icon's own colors untouched.
        tapTargetView = TapTargetView.showFor(activity, tapTarget.outerCircleColorInt(outerCircleColor).
                outerCircleAlpha(outerCircleAlpha).
                targetCircleColorInt(targetCircleColor).
                titleTextSize(titleTextSize).
                titleTextColorInt(titleTextColor).
                descriptionTextSize(descriptionTextSize).
                descriptionTextColorInt(descriptionTextColor).
                drawShadow(drawShadow).
                cancelable(canceleable).
                dimColorInt(dimColor).
                id(id).
                tintTarget(false).
                targetRadius(targetRadius)
                , new TapTargetView.Listener() {
                    // Closes the view with dismiss(true), then raises IntroducerOnTargetClick with
                    // this call's id.
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        view.dismiss(true);
                        IntroducerOnTargetClick(id);
                    }

                    // Closes the view with dismiss(false), then raises IntroducerOnTargetCancel
                    // with the same id.
                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        view.dismiss(false);

                        IntroducerOnTargetCancel(id);
                    }


                });
        // The icon is applied only when an image was loaded.
        if (drawable != null) {
            tapTarget.icon(drawable);
        }
        // Runs last because the builder and the icon step above still depend on the current fields
        // and drawable.
        ClearAll();
    }

    /**
     * Works like Introducer, but the target is a Rect from (0,0) to (paddingRight, paddingBottom).
     * For example, 200 and 300 give bounds 200 wide and 300 tall at the top-left corner, whatever
     * components are on screen.
     */
    @SimpleFunction(description = "You can create a introduction any where on screen")
    public void IntroducerAnyWhere(int paddingRight, int paddingBottom, String title, String content, boolean canceleable, final int id) {
        Rect anyWhere = new Rect(0, 0, paddingRight, paddingBottom);
        Drawable drawable = null;
        try {
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException e) {
        }

        tapTarget = TapTarget.forBounds(anyWhere, Html.fromHtml(title), Html.fromHtml(content));
        // Uses the same chain as Introducer, plus transparentTarget(true), which is the only
        // builder setting that differs between the two show methods.
        tapTargetView = TapTargetView.showFor(activity,
                tapTarget.outerCircleColorInt(outerCircleColor).
                        outerCircleAlpha(outerCircleAlpha).
                        targetCircleColorInt(targetCircleColor).
                        titleTextSize(titleTextSize).
                        titleTextColorInt(titleTextColor).
                        descriptionTextSize(descriptionTextSize).
                        descriptionTextColorInt(descriptionTextColor).
                        drawShadow(drawShadow).
                        cancelable(canceleable).
                        transparentTarget(true).
                        dimColorInt(dimColor).
                        id(id).
                        tintTarget(false)
                        .targetRadius(targetRadius)
                , new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        view.dismiss(true);
                        IntroducerOnTargetClick(id);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        view.dismiss(false);

                        IntroducerOnTargetCancel(id);
                    }


                });
        // The icon is added after showing, in the same order as Introducer.
        if (drawable != null) {
            tapTarget.icon(drawable);
        }
        // Called here as well, so style settings never carry over from one show to the next.
        ClearAll();
    }

    /**
     * Raised by the click listener with the id from the show call, so one handler can tell several
     * introducers apart.
     */
    @SimpleEvent
    public void IntroducerOnTargetClick(int targetId) {
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetClick", targetId);

    }

    @SimpleEvent(
            description = "The id here retruns the id, at which introducer canceled.")
    public void IntroducerOnTargetCancel(int targetId) {
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetCancel", targetId);

    }

    @SimpleFunction
    public void DismissIntroducer() {
        // Affects only the latest view. Before any show call, the null check makes this a no-op.
        if (tapTargetView != null) {
            tapTargetView.dismiss(true);
        }
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public int IntroducerOuterCircleColor() {
        return outerCircleColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify a color for the outer circle"
    )
    public void IntroducerOuterCircleColor(int outerCircleColor) {
        this.outerCircleColor = outerCircleColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public float IntroducerOuterCircleAlpha() {
        return outerCircleAlpha;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the alpha amount for the outer circle"
    )
    public void IntroducerOuterCircleAlpha(float outerCircleAlpha) {
        this.outerCircleAlpha = outerCircleAlpha;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public int IntroducerTargetCircleColor() {
        return targetCircleColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify a color for the target circle"
    )
    public void IntroducerTargetCircleColor(int targetCircleColor) {
        this.targetCircleColor = targetCircleColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the size of the title text"
    )
    public int IntroducerTitleTextSize() {
        return titleTextSize;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the size of the title text"
    )
    public void IntroducerTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the color of the title text"
    )
    public int IntroducerTitleTextColor() {
        return titleTextColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the color of the title text"
    )
    public void IntroducerTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the size of the description text"
    )
    public int IntroducerDescriptionTextSize() {
        return descriptionTextSize;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the size of the description text"
    )
    public void IntroducerDescriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the color of the description text"
    )
    public int IntroducerDescriptionTextColor() {
        return descriptionTextColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Specify the color of the description text"
    )
    public void IntroducerDescriptionTextColor(int descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public int IntroducerDimColor() {
        return dimColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "If set, will dim behind the view with 30% opacity of the given color"
    )
    public void IntroducerDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public boolean IntroducerDrawShadow() {
        return drawShadow;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "If set, will dim behind the view with 30% opacity of the given color"
    )
    public void IntroducerDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = " Specify the target radius (in dp)"
    )
    public int IntroducerTargetRadius() {
        return targetRadius;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = " Specify the target radius (in dp)"
    )
    public void IntroducerTargetRadius(int targetRadius) {
        this.targetRadius = targetRadius;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = ""
    )
    public String IntroducerExtraIcon() {
        return extraIcon;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = " Specify a custom image as the target"
    )
    public void IntroducerExtraIcon(String extraIcon) {
        this.extraIcon = extraIcon;
    }



}
