// Stand-in for the app builder host's MediaUtil: loads a media file of the app's assets.
package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.appinventor.components.runtime.Form;

import java.io.IOException;
import java.io.InputStream;

public final class MediaUtil {
  private MediaUtil() {
  }

  /**
   * Loads the image asset at mediaPath; no path gives no drawable. Throws IOException when the
   * asset can't be opened or isn't an image.
   */
  public static BitmapDrawable getBitmapDrawable(Form form, String mediaPath) throws IOException {
    if (mediaPath == null || mediaPath.isEmpty()) {
      return null;
    }
    Bitmap bitmap;
    try (InputStream in = form.getAssets().open(mediaPath)) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IOException("Not an image: " + mediaPath);
    }
    return new BitmapDrawable(form.getResources(), bitmap);
  }
}
