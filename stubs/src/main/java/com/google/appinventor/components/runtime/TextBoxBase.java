// Stand-in for the app builder host's TextBoxBase: a text box, whose view is an EditText.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBoxBase extends AndroidViewComponent {
  private final EditText view;

  public TextBoxBase(ComponentContainer container) {
    view = new EditText(container.$context());
  }

  @Override
  public EditText getView() {
    return view;
  }
}
