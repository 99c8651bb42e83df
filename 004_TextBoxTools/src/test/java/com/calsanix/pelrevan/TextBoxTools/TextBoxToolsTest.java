/*
 * Robolectric tests of TextBoxTools, each on a fresh TextBoxBase placed in a Form. Text goes in
 * through the EditText and its Editable, so the length and pattern filters act as on typing. The
 * tests check that filters cut or drop insertions, let deletions through and replace one another,
 * and that the type blocks return Android's InputType codes.
 */
package com.calsanix.pelrevan.TextBoxTools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TextBoxBase;

import java.util.regex.PatternSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBoxToolsTest {
  private TextBoxTools tools;
  private TextBoxBase textBox;
  private EditText view;

  @Before
  public void setUp() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    tools = new TextBoxTools(form);
    textBox = new TextBoxBase(form);
    view = textBox.getView();
    form.setContentView(view);
  }

  @Test
  public void maxLengthRefusesTypingBeyondIt() {
    // The limit trims an insertion to the room left: after ab, only the c of cd fits.
    tools.SetMaxLength(textBox, 3);
    view.append("ab");
    view.append("cd");
    assertEquals("abc", view.getText().toString());
  }

  @Test
  public void textBoxTypeKeepsTheTypefaceAndPutsTheCursorAtTheEnd() {
    view.setText("secret");
    view.setSelection(0);
    view.setTypeface(Typeface.SERIF);
    tools.SetTextBoxType(textBox, tools.InputTypeTextPassword());
    // The expected code, 129, is TYPE_CLASS_TEXT, 1, plus TYPE_TEXT_VARIATION_PASSWORD, 128.
    assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, view.getInputType());
    assertSame(Typeface.SERIF, view.getTypeface());
    // The cursor moves from 0 to the end of the six-character text.
    assertEquals(6, view.getSelectionStart());
  }

  @Test
  public void regExDropsInsertionsThatBreakThePatternButLetsDeletionsThrough() {
    tools.SetTextBoxRegEx(textBox, tools.InputTypeNumber(), "[1-9]\\d{0,3}");
    view.append("1");
    // x breaks the pattern, so the whole insertion is dropped.
    view.append("x");
    view.append("23");
    assertEquals("123", view.getText().toString());
    assertEquals(InputType.TYPE_CLASS_NUMBER, view.getInputType());

    // An insertion inside the text is checked against the text as it would read after it.
    view.getText().insert(1, "a");
    // Inserting 7 at 1 gives 1723, which fits; appending 5 would make five characters, beyond the
    // pattern's four, so it is dropped.
    view.getText().insert(1, "7");
    view.append("5");
    assertEquals("1723", view.getText().toString());

    // The empty text doesn't fit the pattern, yet a deletion always passes.
    view.getText().delete(0, 4);
    assertEquals("", view.getText().toString());
  }

  @Test
  public void invalidRegExThrowsAfterTheInputTypeIsSet() {
    try {
      // The phone type is set before the pattern is compiled, so it stays although compiling
      // throws.
      tools.SetTextBoxRegEx(textBox, tools.InputTypePhone(), "[0-9");
      fail("an invalid pattern was accepted");
    } catch (PatternSyntaxException expected) {
      assertEquals(InputType.TYPE_CLASS_PHONE, view.getInputType());
    }
  }

  @Test
  public void maxLengthAndRegExReplaceEachOther() {
    tools.SetTextBoxRegEx(textBox, tools.InputTypeText(), "[a-z]*");
    // The limit replaces the pattern filter: the capital and the digit get in, and only the first
    // 2 characters are kept.
    tools.SetMaxLength(textBox, 2);
    view.append("A1bcd");
    assertEquals("A1", view.getText().toString());
  }

  @Test
  public void inputTypeBlocksGiveAndroidsCodes() {
    // Android's InputType codes, e.g. 8194 is the number class, 2, plus the decimal flag, 8192.
    assertArrayEquals(new int[] {4, 20, 36, 2, 8194, 4098, 18, 1, 129, 145, 33, 17, 8193, 4097, 16385, 3},
        new int[] {tools.InputTypeDateTime(), tools.InputTypeDate(), tools.InputTypeTime(), tools.InputTypeNumber(),
            tools.InputTypeNumberDecimal(), tools.InputTypeNumberSigned(), tools.InputTypeNumberPassword(),
            tools.InputTypeText(), tools.InputTypeTextPassword(), tools.InputTypeTextVisiblePassword(),
            tools.InputTypeTextEmailAddress(), tools.InputTypeTextUri(), tools.InputTypeTextCapWords(),
            tools.InputTypeTextCapCharacters(), tools.InputTypeTextCapSentences(), tools.InputTypePhone()});
  }
}
