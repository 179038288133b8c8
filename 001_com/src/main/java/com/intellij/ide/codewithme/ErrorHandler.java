package com.intellij.ide.codewithme;

import com.intellij.ide.remote.proxy.Callback;
import com.intellij.remote.api.ValueProvider;

import java.util.List;

/**
 * Shows the licence errors and choices of a product to the user.
 */
public interface ErrorHandler {
  void showErrorDialog(long key, Product product);

  void showErrorDialog(long key, Product product, Callback callback);

  List buildMessageLines(Product product, long key, ValueProvider provider);

  boolean showChoiceDialog(long key, Product product, boolean newFile, boolean glob);

  boolean showExtendedChoiceDialog(int id, Product product, long key, boolean newFile, boolean glob);

  void showLinkDialog(int id, Product product, boolean newFile, boolean glob, long key);

  String getMessageText(Product product, boolean isOpenLogStrategy, long key);

  String getLinkUrl(int id, Product product, boolean isOpenLogStrategy, long key);

  LinkProvider getLinkProvider(long key);
}
