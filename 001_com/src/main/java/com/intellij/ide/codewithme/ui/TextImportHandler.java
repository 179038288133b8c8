/*
 * Transfer handler that fills a text area from a drop or paste and copies its selection on COPY.
 * The text area is reached through two reflective field reads, first from this handler, then from
 * the object that read returns. Import prefers a single file read as UTF-8, then falls back to
 * text transfer data, and reports false when NotificationBridge reports not initialized, when
 * content exceeds about 15,000 units, or when any Exception occurs.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.dnd.FileCopyPasteUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;

class TextImportHandler extends TransferHandler {
  final ToolbarOwner owner;

  TextImportHandler(ToolbarOwner toolbarOwner) {
    owner = toolbarOwner;
  }

  @Override
  public boolean canImport(TransferSupport support) {
    // Every transfer is accepted here; importData decides whether the content is usable.
    return true;
  }

  @Override
  public void exportToClipboard(JComponent comp, Clipboard clip, int action) throws IllegalStateException {
    try {
      long key = 97772471758567L;
      // Only COPY puts anything on the clipboard; other actions do nothing.
      if (action == COPY) {
        Object toolWindow = CodeWithMeReflection.field(-5828104555607955581L, key).get(this);
        String s = ((JTextArea) CodeWithMeReflection.field(-5824781805597183650L, key).get(toolWindow)).getSelectedText();
        clip.setContents(new StringSelection(s), null);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean importData(TransferSupport support) {
    try {
      long key = 105015554826043L;
      // Sampled before the transfer is read; when set, import stops right after the file list is
      // fetched.
      boolean notInitialized = NotificationBridge.isNotInitialized();
      Transferable transferable = support.getTransferable();
      try {
        // A null list means no file data, so the text flavors below are tried.
        List<File> files = FileCopyPasteUtil.getFileList(support.getTransferable());
        if (notInitialized) {
          return false;
        }
        if (files != null) {
          Object[] countArgs = CodeWithMeReflection.noArgs();
          Method countMethod = CodeWithMeReflection.method(6802749525805601835L, key);
          int count;
          try {
            count = (Integer) countMethod.invoke(files, countArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A file is read only when the reflective call on the list returns 1; otherwise the text
          // flavors are tried.
          if (count == 1) {
            Object[] intermediateArgs = CodeWithMeReflection.noArgs();
            Method intermediateMethod = CodeWithMeReflection.method(6784895653376794001L, key);
            Object intermediate;
            try {
              intermediate = intermediateMethod.invoke(files, intermediateArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fileArgs = CodeWithMeReflection.noArgs();
            Method fileMethod = CodeWithMeReflection.method(6788566690918474090L, key);
            Object fileObject;
            try {
              fileObject = fileMethod.invoke(intermediate, fileArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            File firstFile = (File) fileObject;
            try (FileInputStream stream = new FileInputStream(firstFile)) {
              byte[] buffer = new byte[16 * 1024];
              ByteArrayOutputStream os = new ByteArrayOutputStream();
              // Reads 16 KiB chunks and checks after each write, so a file over 15,000 bytes is
              // rejected, usually on its first read; a 15,500-byte file fails as soon as it is
              // buffered.
              for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                os.write(buffer, 0, n);
                if (os.size() > 15 * 1000) {
                  // Returning here skips the text fallback entirely.
                  return false;
                }
              }
              // Bytes are decoded as UTF-8 only after the whole file fits under the limit.
              Object toolWindow = CodeWithMeReflection.field(6828141651580622431L, key).get(this);
              Object textArea = CodeWithMeReflection.field(6842710154914119810L, key).get(toolWindow);
              ((JTextArea) textArea).setText(new String(os.toByteArray(), StandardCharsets.UTF_8));
              return true;
            }
            catch (IOException ignore) {
              // fall back to the text flavors
            }
          }
        }
        // Reached when no single file was read or reading it raised IOException.
        Object o = transferable.getTransferData(DataFlavor.selectBestTextFlavor(transferable.getTransferDataFlavors()));
        // This limit counts chars while the file limit counts bytes, so multibyte text meets them
        // differently.
        if (o instanceof String && ((String) o).length() <= 15000) {
          Object toolWindow = CodeWithMeReflection.field(6828141651580622431L, key).get(this);
          ((JTextArea) CodeWithMeReflection.field(6842710154914119810L, key).get(toolWindow)).setText((String) o);
          return true;
        }
        // Tried when the best flavor yields a non-String or too long a text.
        Object message = transferable.getTransferData(DataFlavor.stringFlavor);
        if (message instanceof String && ((String) message).length() <= 15000) {
          Object toolWindow = CodeWithMeReflection.field(6828141651580622431L, key).get(this);
          ((JTextArea) CodeWithMeReflection.field(6842710154914119810L, key).get(toolWindow)).setText((String) message);
          return true;
        }
        return false;
      }
      catch (Exception e) {
        // Any Exception, such as an unsupported flavor, makes import report false instead of
        // propagating.
        return false;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the reflective calls unchanged.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
