// Stand-in for the host platform's class: file helpers.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class FileUtil {
  /** Deletes a file or a directory tree; true when nothing is left. */
  public static boolean delete(File file) {
    Path path = file.toPath();
    if (!Files.exists(path)) {
      return true;
    }
    try (Stream<Path> walk = Files.walk(path)) {
      walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }
    catch (IOException e) {
      return false;
    }
    return !Files.exists(path);
  }
}
