package com.intellij.ide.license;

import com.intellij.ide.coroutines.AssetHost;
import com.intellij.ide.coroutines.ClientListener;
import com.intellij.ide.coroutines.ClientView;
import com.intellij.ide.coroutines.SessionHandle;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Base of the licence holders (a licensing session is one): it runs the licence check of its
 * place and keeps the holder's state. A check activates the holder and completes with the licence
 * facade its supplier gives (null when there is no licence); deactivating ends it.
 *
 * <p>The class also keeps the flow marker that the obfuscated checks of this package read: null in
 * a normal run, so every check takes its normal branch.
 */
public abstract class ConfigHolder {
  private static volatile String[] marker;

  private final SupplierWrapper facadeSupplier;
  private final ProjectContext2 context;
  private volatile HolderState state = HolderState.INITIAL;

  protected ConfigHolder(long key, SupplierWrapper facadeSupplier, ProjectContext2 context) {
    this.facadeSupplier = facadeSupplier;
    this.context = context;
  }

  public static String[] flags() {
    return marker;
  }

  public static String[] flowFlags() {
    return marker;
  }

  public static String[] getEntries() {
    return marker;
  }

  public static String[] getOptions() {
    return marker;
  }

  public static String[] getStrings() {
    return marker;
  }

  protected abstract boolean isFlagSet(long key, short salt);

  public abstract ClientView getLoader(long key);

  public abstract SessionHandle getSession(long key);

  public abstract String getName(long key);

  public abstract AssetHost getHelper(long key);

  protected abstract boolean isSupported(long key);

  public abstract void attach(long key, ClientListener listener, short salt);

  protected abstract void setFlag(long key, short salt);

  protected abstract void activate(long key);

  /** Activates the holder and checks its licence: the result is the licence facade, or null. */
  public Deferred startLicenseCheck(long key) {
    state = HolderState.ACTIVE;
    activate(key);
    CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred((Job)null);
    result.complete(facadeSupplier.get());
    return result;
  }

  /** Ends the holder: it takes no more plug-in changes. */
  protected void deactivate(long key) {
    state = HolderState.DISPOSED;
  }
}
