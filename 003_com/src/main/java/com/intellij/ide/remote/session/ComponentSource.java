package com.intellij.ide.remote.session;

import com.intellij.ide.auth.ClientSession2;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** A store of session values by key that tells subscribers of each change. */
public interface ComponentSource {
  ClientSession2 obtainSession(long remoteId, short checkId);

  RemoteHandle subscribe(long remoteId, Checks id, short checkId, Consumer listener);

  RemoteHandle subscribePair(long id, Checks id1, Checks id2, Consumer listener);

  void setValue(Checks id, Object value, long remoteId, short checkId);

  Object getValue(long remoteId, Checks id);

  RemoteHandle subscribeMapped(Checks targetId, Checks sourceId, Function mapper, long remoteId);

  RemoteHandle subscribeCombined(Checks targetId, Checks sourceId1, Checks sourceId2, long targetRemoteId, BiFunction joiner, short jcTargetId);
}
