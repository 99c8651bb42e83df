/*
 * Drives TextBoxTools on a TextBoxBase inside a plain Form under Robolectric, appending text the
 * way typing would and printing what the box keeps. It shows a 5-character limit, a number pattern
 * of at most three digits, and the password type's code with the cursor's position.
 */
package com.calsanix.pelrevan.TextBoxTools;

import android.widget.EditText;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TextBoxBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the host's part for TextBoxTools: a screen with one text box, typed into. */
@RunWith(RobolectricTestRunner.class)
public class TextBoxToolsExample {
  @Test
  public void run() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    TextBoxTools tools = new TextBoxTools(form);
    TextBoxBase textBox = new TextBoxBase(form);
    EditText view = textBox.getView();
    form.setContentView(view);

    tools.SetMaxLength(textBox, 5);
    view.append("Hello, world");
    System.out.println("SetMaxLength(5), typed \"Hello, world\": \"" + view.getText() + "\"");

    view.setText("");
    // Keys are appended one by one so each is checked alone: 1, 2 and 3 fit, x fails, and 4 would
    // make four digits.
    tools.SetTextBoxRegEx(textBox, tools.InputTypeNumber(), "\\d{0,3}");
    for (String key : new String[] {"1", "2", "x", "3", "4"}) {
      view.append(key);
    }
    System.out.println("SetTextBoxRegEx(number, \\d{0,3}), typed 1 2 x 3 4: \"" + view.getText() + "\"");

    tools.SetTextBoxType(textBox, tools.InputTypeTextPassword());
    System.out.println("SetTextBoxType(" + tools.InputTypeTextPassword() + "): input type "
        + view.getInputType() + ", cursor at " + view.getSelectionStart() + " of " + view.length());
    System.out.println("InputTypeDate: " + tools.InputTypeDate() + ", InputTypePhone: " + tools.InputTypePhone());
  }
}
