// Stand-in for the app builder host's annotation of the same name; it only marks the code.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
  PropertyCategory category() default PropertyCategory.BEHAVIOR;
  String description() default "";
  boolean userVisible() default true;
}
