// Stand-in for the app builder host's Slider, whose view is a SeekBar.
package com.google.appinventor.components.runtime;

import android.widget.SeekBar;

public class Slider extends AndroidViewComponent {
  private final SeekBar view;

  public Slider(ComponentContainer container) {
    view = new SeekBar(container.$context());
  }

  @Override
  public SeekBar getView() {
    return view;
  }
}
