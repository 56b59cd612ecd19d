// Replacement for the Nokia UI API's DirectGraphics, which no registry serves: draws an image,
// mirrored when asked, through MIDP 2.0 Graphics.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {
  int FLIP_HORIZONTAL = 1;

  void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
