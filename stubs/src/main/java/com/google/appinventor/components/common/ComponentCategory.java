// Stand-in for the app builder host's component categories, as the components name them.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
