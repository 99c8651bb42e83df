/*
 * Lets App Inventor blocks reconfigure an existing text box: cap its length, switch its Android
 * input type, or allow only typing that keeps the text fully matching a regular expression. The
 * InputType functions return input type codes for blocks to pass into SetTextBoxType or
 * SetTextBoxRegEx. SetMaxLength and SetTextBoxRegEx each replace the view's whole InputFilter
 * array, so only the filter from the one that ran last stays in effect. RegexInputFilter does the
 * check on each edit.
 */
package com.calsanix.pelrevan.TextBoxTools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.TextBoxBase;

import java.util.regex.Pattern;

/**
 * Registers the class as a non-visible extension component, so it has no view of its own and acts
 * only on text boxes passed to its functions.
 */
@DesignerComponent(
        version = 1,
        description = "This Extension was created with the CalsaNix Code Editor.<br>" +
                "Create your own here:<br><a href='https://editor.calsanix.com' target='_blank'>" +
                "https://editor.calsanix.com</a>",
        iconName = "http://calsaNix.com/extensions/icons/extension.png",
        category = ComponentCategory.EXTENSION,
        nonVisible = true)
@SimpleObject(external = true)
public final class TextBoxTools extends AndroidNonvisibleComponent {

  private static final String LOG_TAG = "TextBoxTools";
  private ComponentContainer container;
  private Context context;
  private String lastsplit;
  private int sl = 0;
  private int dots = 0;

  /**
   * Creates a new component.
   *
   * @param container container, component will be placed in
   */
  public TextBoxTools(ComponentContainer container) {
    // The form goes to the superclass, and the container and its context are kept in fields.
    super(container.$form());
    this.container = container;
    this.context = container.$context();
  }

  @SimpleFunction(description = "SetMaxLength")
  public void SetMaxLength(TextBoxBase textBox, int maxLength) {
    // Assumes the text box's view is a TextView; a maxLength of 0 blocks all typing.
    TextView tv = (TextView) textBox.getView();
    // Replaces every filter already on the view, including a regex filter set earlier by
    // SetTextBoxRegEx.
    tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  @SimpleFunction(description = "SetTextBoxInputType")
  public void SetTextBoxType(TextBoxBase textBox, int inputType) {
    TextView tv = (TextView) textBox.getView();
    // setInputType can replace the typeface, for example with a monospace face for password types,
    // so the current one is saved and put back afterwards.
    Typeface tf = tv.getTypeface();
    tv.setInputType(inputType);
    tv.setTypeface(tf);
    // The same view is cast to EditText to reach the selection; setting the input type can move
    // the cursor, so it is placed after the last character.
    EditText et = (EditText) textBox.getView();
    et.setSelection(et.getText().length());

  }

  @SimpleFunction(description = "SetTextBoxRegEx")
  public void SetTextBoxRegEx(TextBoxBase textBox, int inputType, String regEx) {
    TextView tv = (TextView) textBox.getView();
    Typeface tf = tv.getTypeface();
    tv.setInputType(inputType);
    tv.setTypeface(tf);
    // Replaces any length filter from SetMaxLength; each later edit is checked against regEx, but
    // text already in the box is left as it is.
    tv.setFilters(new InputFilter[]{new RegexInputFilter(regEx)});
  }

  @SimpleFunction(description = "InputTypeDateTime")
  public int InputTypeDateTime() {
    return InputType.TYPE_CLASS_DATETIME;
  }

  @SimpleFunction(description = "InputTypeDate")
  public int InputTypeDate() {
    // The constants occupy separate bits, so adding them acts as a bitwise OR: TYPE_CLASS_DATETIME
    // (4) plus TYPE_DATETIME_VARIATION_DATE (16) gives 20.
    return InputType.TYPE_CLASS_DATETIME + InputType.TYPE_DATETIME_VARIATION_DATE;
  }

  @SimpleFunction(description = "InputTypeTime")
  public int InputTypeTime() {
    return InputType.TYPE_CLASS_DATETIME + InputType.TYPE_DATETIME_VARIATION_TIME;
  }

  @SimpleFunction(description = "InputTypeNumber")
  public int InputTypeNumber() {
    return InputType.TYPE_CLASS_NUMBER;
  }

  @SimpleFunction(description = "InputTypeNumberDecimal")
  public int InputTypeNumberDecimal() {
    return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL;
  }

  @SimpleFunction(description = "InputTypeNumberSigned")
  public int InputTypeNumberSigned() {
    return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED;
  }

  @SimpleFunction(description = "InputTypeNumberPassword")
  public int InputTypeNumberPassword() {
    return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_VARIATION_PASSWORD;
  }

  @SimpleFunction(description = "InputTypeText")
  public int InputTypeText() {
    return InputType.TYPE_CLASS_TEXT;
  }

  @SimpleFunction(description = "InputTypeTextPassword")
  public int InputTypeTextPassword() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD;
  }

  @SimpleFunction(description = "InputTypeTextVisiblePassword")
  public int InputTypeTextVisiblePassword() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
  }

  @SimpleFunction(description = "InputTypeTextEmailAddress")
  public int InputTypeTextEmailAddress() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
  }

  @SimpleFunction(description = "InputTypeTextUri")
  public int InputTypeTextUri() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_URI;
  }

  @SimpleFunction(description = "InputTypeTextCapWords")
  public int InputTypeTextCapWords() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_WORDS;
  }

  @SimpleFunction(description = "InputTypeTextCapCharacters")
  public int InputTypeTextCapCharacters() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
  }

  @SimpleFunction(description = "InputTypeTextCapSentences")
  public int InputTypeTextCapSentences() {
    return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
  }

  @SimpleFunction(description = "InputTypePhone")
  public int InputTypePhone() {
    return InputType.TYPE_CLASS_PHONE;
  }

  /**
   * Holds one compiled Pattern and checks each edit to the view it is attached to.
   */
  public static class RegexInputFilter implements InputFilter {
    private static final String CLASS_NAME = RegexInputFilter.class.getSimpleName();
    private Pattern mPattern;

    public RegexInputFilter(String pattern) { // regex pattern to match
      // An invalid expression makes Pattern.compile throw PatternSyntaxException here, before the
      // filter is created.
      this(Pattern.compile(pattern));
    }

    public RegexInputFilter(Pattern pattern) { // regex pattern to match
      if (pattern == null)
        throw new IllegalArgumentException(CLASS_NAME + " requires a regex.");
      mPattern = pattern;
    }


    /**
     * Rejects an insertion when the text it would produce does not match the pattern.
     * Returns "" to drop the inserted text, or null to accept it unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // Deletions have end equal to start and skip the check, so backspacing can leave text that
      // no longer matches.
      if (end > start) {
        mPattern.matcher(source);
        String destTxt = dest.toString();
        // Builds the text as it would be after the edit by placing the inserted range between
        // dest's prefix and suffix; for example, dest "12" with dstart and dend at 2 and source
        // "3" gives "123".
        String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
        // String.matches requires the whole text to match: with pattern "[0-9]{0,3}", "123"
        // passes, but a fourth digit gives "1234", which fails, so that insertion is dropped.
        if (!resultingTxt.matches(mPattern.toString())) {
          return "";
        }
      }
      return null;
    }

  }


}
