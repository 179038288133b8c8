// Stand-in for the host platform's class: loads an image; this stand-in reads the raster formats
// ImageIO knows and gives null for anything else (it has no SVG renderer).
package com.intellij.util;

import javax.imageio.ImageIO;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(URL url, float scale) throws IOException {
    try (InputStream in = url.openStream()) {
      return load(in, scale);
    }
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    return ImageIO.read(stream);
  }
}
