// Stand-in for the app builder host's property categories, as the components name them.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  BEHAVIOR,
  APPEARANCE
}
