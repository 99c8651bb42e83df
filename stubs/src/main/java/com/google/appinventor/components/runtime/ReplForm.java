// Stand-in for the app builder host's ReplForm: the Form of the companion app, used for live
// testing of a project.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
