// Stand-in for the app builder host's annotation of the same name; it only marks the code.
package com.google.appinventor.components.annotations;

public @interface UsesLibraries {
  String libraries();
}
