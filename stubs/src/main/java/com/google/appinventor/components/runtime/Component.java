// Stand-in for the app builder host's Component: what every component is.
package com.google.appinventor.components.runtime;

public interface Component {
}
