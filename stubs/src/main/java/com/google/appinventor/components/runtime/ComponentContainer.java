// Stand-in for the app builder host's ComponentContainer: where a component is created.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Form $form();

  Activity $context();
}
