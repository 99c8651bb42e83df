// Stand-in for the app builder host's Form: the screen (an Activity) that holds the components
// and receives their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements ComponentContainer {
  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  /**
   * Receives an event that one of this screen's components raised. A screen overrides it to handle
   * the events it has blocks for; it returns whether it handled the event.
   */
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    return false;
  }
}
