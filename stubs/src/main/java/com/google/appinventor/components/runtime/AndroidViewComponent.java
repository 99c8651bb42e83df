// Stand-in for the app builder host's base of components that show a view.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {
  public abstract View getView();
}
