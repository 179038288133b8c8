/*
 * Wraps a client session and keeps two tables keyed by Checks: lists of listener callbacks and the
 * Cell holding each id's last value. Each operation resolves its fields and methods through
 * ReflectionCache from a numeric constant plus a long selector, then calls them reflectively. Most
 * callers' selector packs a remote id with a 16-bit check id. Every reflective call unwraps
 * InvocationTargetException so the callee's own exception escapes, and sneakyThrow rethrows it
 * unchecked. The subscribe methods return RemoteHandle lambdas that undo their registration, and
 * the combining variants build on registrations made through reflective calls back into this
 * object.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.auth.ClientSession2;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import static com.jetbrains.codeWithMe.model.ReflectionCache.argsOf;
import static com.jetbrains.codeWithMe.model.ReflectionCache.field;
import static com.jetbrains.codeWithMe.model.ReflectionCache.method;
import static com.jetbrains.codeWithMe.model.ReflectionCache.noArgs;

/**
 * Its behaviour comes from reflective lookups keyed by long selectors, so renaming or reordering
 * members here can change what a lookup finds.
 */
public class RemoteSessionProxy implements ComponentSource {
    @NotNull
    private final ClientSession2 session;
    /**
     * Per-id lists of subscribers, typed as consumers of that id's values; subscribe asks for the
     * list through a reflective call that is given a factory producing a fresh
     * CopyOnWriteArrayList.
     */
    private final Map<Checks<?>, List<Consumer<?>>> listeners = new HashMap<>();
    /**
     * Per-id Cell wrappers holding the most recent value passed to setValue.
     */
    private final Map<Checks<?>, Cell<?>> values = new HashMap<>();

    /**
     * The key argument is accepted but not read; only the session is kept.
     */
    public RemoteSessionProxy(@NotNull long key, @NotNull ClientSession2 session) {
        // Rejects a null session at runtime, because the NotNull annotation alone does not stop a
        // null reaching the constructor.
        if (session == null) {
            fail(0);
        }
        this.session = session;
    }

  /**
   * Reads a session-typed field chosen by the packed selector; when that read gives null, it runs
   * a static method with the single argument 1 before returning.
   */
  @Override
  @NotNull
  public ClientSession2 obtainSession(long remoteId, short checkId) {
    try {
      // Keeps only the low 16 bits of checkId: the shifts undo the sign extension of the short, so
      // checkId = -2 becomes 0xFFFE = 65534.
      long key = ((long)checkId << 48) >>> 48;
      long v1 = remoteId << 16;
      // Packs remoteId into the upper 48 bits and checkId into the lower 16. With remoteId = 5 and
      // checkId = -2 this gives (5 << 16) | 65534 = 327680 + 65534 = 393214. The top 16 bits of
      // remoteId are shifted out.
      long v2 = v1 | key;
      ClientSession2 result = (ClientSession2) field(-6215128602627523348L, v2).get(this);
      if (result == null) {
        Object[] args = argsOf(1);
        Method m = method(-6215217895222802241L, v2);
        try {
          m.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Rethrows what the invoked method threw rather than the reflective wrapper, so callers
          // see the original exception type.
          throw e.getTargetException();
        }
      }

      return result;
    } catch (Throwable t) {
      // Any Throwable, checked ones included, leaves this method unwrapped.
      throw sneakyThrow(t);
    }
  }

  /**
   * Registers listener for id and returns a handle that unregisters it. It obtains the id's list
   * from the listeners field, adds the listener, then looks up the id's stored Cell. When remoteId
   * is positive and a Cell exists, it replays that Cell's value to the listener at once.
   */
  @Override
  public RemoteHandle subscribe(long remoteId, Checks id, short checkId, Consumer listener) {
    try {
      long key = ((long)checkId << 48) >>> 48;
      long v1 = remoteId << 16;
      long v2 = v1 | key;
      Object listeners = field(5550190965024119147L, v2).get(this);
      // The factory ignores its key and returns a new CopyOnWriteArrayList, so an id seen for the
      // first time gets its own list.
      Object[] args = argsOf(id, (Function)(k -> {
        return new CopyOnWriteArrayList();
      }));
      Method m = method(5550213156503703765L, v2);

      List consumerList=null;
      try {
        // The call's result is taken as the id's listener list, and the add below and the removal
        // in the returned handle both act on that same list object.
        consumerList = (List)m.invoke(listeners, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args1 = argsOf(listener);
      Method m1 = method(5675101393850093111L, v2);
      try {
        m1.invoke(consumerList, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The stored-value lookup happens after the listener is added, so the replay below reaches a
      // listener that is already registered.
      Object cell = field(5550315432950257629L, v2).get(this);
      Object[] args2 = argsOf(id);
      Method m2 = method(5638320654115492373L, v2);

      Object o=null;
      try {
        o = m2.invoke(cell, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Cell value = (Cell)o;
      // A remoteId of zero or less skips the replay, and so does an id with no stored Cell; then
      // the listener hears only later updates.
      if (remoteId > 0L && value != null) {
        Object v = field(5550390923989916817L, v2).get(value);
        Object[] args4 = argsOf(v);
        Method m3 = method(5685339558899735377L, v2);
        try {
          m3.invoke(listener, args4);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

      }

      final List finalConsumerList = consumerList;
      // The handle captures the list and listener from this call. Its selector is a fixed
      // constant, so its lookup does not depend on this call's remoteId or checkId.
      return () -> {
        try {
          long key1 = 81765115728370L;
          Object[] args5 = argsOf(listener);
          Method m4 = method(-7823376468415933853L, key1);
          try {
            m4.invoke(finalConsumerList, args5);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Subscribes one listener to two ids and hands it a Pair for each update. The first element
   * comes from id1's side and the second from id2's side, whichever id changed. The returned
   * handle releases both underlying registrations.
   */
  @Override
  public RemoteHandle subscribePair(long id, Checks id1, Checks id2, Consumer listener) {
    try {
      // Reverses the usual packing after XOR with a constant: bits 16 and up become id3 and the
      // low 16 bits become tag. For v1 = 0x50003 that gives id3 = 5 and tag = 3, and a low half of
      // 0xFFFE gives tag = -2.
      long v1 = id ^ 0x476bcf3f9bb1L;
      long id3 = v1 >>> 16;
      short tag = (short)((int)((v1 << 48) >>> 48));
      // Fires for id1 updates: it fetches a value for id2 through a reflective call on this, then
      // passes Pair(update, fetched) to the listener.
      Consumer consumer1 = (Consumer<Object>) (e1) -> {
        try {
          long v2 = 1639759426575L;
          Object[] args1 = argsOf(v2 ^ 0x336eeb63a973L, id2);
          Method m = method(3858876753612567866L, v2);
          Object o = null;
          try {
            o = m.invoke(this, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object v = o;
          Object[] args2 = argsOf(new Pair(e1, v));
          Method m2 = method(3850955090904654022L, v2);
          try {
            m2.invoke(listener, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

          // Mirror of the first consumer for id2 updates: the fetched id1 value goes first and the
          // update second, which keeps the Pair order fixed.
          Consumer consumer2 = (Consumer<Object>)(e2) -> {
        try {
          long v = 93592566350630L;
          Object[] args1 = argsOf(v ^ 0x670c158f5e5aL, id1);
          Method m = method(-4421356618550476269L, v);
          Object o = null;
          try {
            o = m.invoke(this, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object v2 = o;
          Object[] args2 = argsOf(new Pair(v2, e2));
          Method m2 = method(-4442797585661011985L, v);
          try {
            m2.invoke(listener, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // Both registrations go through the same method key on this, with the same id3 and tag; only
      // the id and consumer differ.
      Object[] args3 = argsOf(id3, id1, tag, consumer1);
      Method m3 = method(-3075867890172911581L, id);
      Object o2 = null;
      try {
        o2 = m3.invoke(this, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteHandle v2 = (RemoteHandle) o2;
      Object[] args4 = argsOf(id3, id2, tag, consumer2);
      Method m4 = method(-3075867890172911581L, id);
      try {
        o2 = m4.invoke(this, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteHandle v3 = (RemoteHandle) o2;
      // Releases the first registration, then the second. If the first release throws, the second
      // is not attempted.
      return () -> {
        try {
          long key = 117372865436576L;
          Object[] args5 = noArgs();
          Method m5 = method(6413355090653780393L, key);
          try {
            m5.invoke(v2, args5);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] args6 = noArgs();
          Method m6 = method(6413355090653780393L, key);
          try {
            m6.invoke(v3, args6);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Wraps value in a new Cell, stores it for id, and notifies the id's listeners with the raw
   * value. It may return early without notifying when a reflective test on the previous and new
   * value returns true.
   */
  @Override
  public void setValue(Checks id, Object value, long remoteId, short checkId) {
    try {
      long key = ((long)checkId << 48) >>> 48;
      long v1 = remoteId << 16;
      long v2 = v1 | key;
      // The flag from Checks picks between two paths. When it is nonzero, the previous-value test
      // and a fresh listener-list lookup take place before notification.
      int flag = Checks.flag();
      Object values = field(-3753597235562032845L, v2).get(this);
      // The new Cell is built before the store call, and the store call's result is taken as the
      // previous Cell for id, which may be null.
      Object[] args = argsOf(id, new Cell(value));
      Method m = method(-3969777153997130149L, v2);

      Object o=null;
      try {
        o = m.invoke(values, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Cell cell = (Cell)o;
      Object listeners = cell;
      // The previous-value test below needs a previous Cell; with no Cell stored yet, it is
      // skipped and notification goes ahead.
      if (flag != 0) {
        if (cell != null) {
          Object o2 = field(-3753514537571509633L, v2).get(cell);

          Object[] args3 = argsOf(o2, value);
          Method m3 = method(-3966787851462701329L, v2);

          boolean th;
          try {
            th = (Boolean)m3.invoke(null, args3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // A true result from the static test on (old field value, new value) ends the call. The
          // new Cell has already been stored, but no listener is told.
          if (th) {
            return;
          }
        }

        // Gets a listener list for id from another object held in a field, passing it a value
        // produced by a static no-argument call. The list that comes back is the one iterated
        // below.
        Object o1 = field(-3753723833120858235L, v2).get(this);
        Object[] args1 = noArgs();
        Method m1 = method(-3965667008455382278L, v2);

        Object cells=null;
        try {
          cells = (Object)m1.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] args2 = argsOf(id, cells);
        Method m2 = method(-3753426303055446644L, v2);

        try {
          listeners = m2.invoke(o1, args2);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ((List) listeners).forEach((item) -> {
        // Each listener is invoked reflectively with the raw value, not the Cell. An exception
        // from one listener escapes and stops the remaining ones.
        try {
          long key0 = 83850957707211L;
          Object[] objects = argsOf(value);
          Method m4 = method(6247929189275648770L, key0);
          try {
            m4.invoke(item, objects);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Uses remoteId itself as the selector, not a packed remote/check pair. It chains four
   * reflective calls: a lookup by id, a static call on the resulting Cell, a transform that reads
   * Cell.value(), and a final call with a null argument whose result is returned.
   */
  @Override
  public Object getValue(long remoteId, Checks id) {
    try {
      // Starts from an object held in a field of this proxy and looks id up in it.
      Object o = field(-6925788143252241095L, remoteId).get(this);
      Object[] objects = argsOf(id);
      Method m = method(-7144027489046265615L, remoteId);
      try {
        o = m.invoke(o, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      objects = argsOf((Cell)o);
      m = method(-7137285506376159875L, remoteId);
      try {
        o = m.invoke(null, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Maps the Cell produced by the previous step to the value it holds.
      objects = argsOf((Function)(c) -> {
        return ((Cell)c).value();
      });
      m = method(-7137169943833450104L, remoteId);
      try {
        o = m.invoke(o, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The last call gets a single null argument, and its result is what getValue returns.
      objects = argsOf(null);
      m = method(-6925555829590275751L, remoteId);
      try {
        return m.invoke(o, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Listens on sourceId and forwards each update, after passing it through mapper, into targetId.
   * The forwarding goes through a reflective call on this that takes the target id, the mapped
   * value and a remote/check pair. Releasing the returned handle stops the forwarding.
   */
  @Override
  public RemoteHandle subscribeMapped(Checks targetId, Checks sourceId, Function mapper, long remoteId) {
    try {
      // Derives the registration's remote id and check id by XOR-ing with a constant and splitting
      // at bit 16, the same split used in subscribePair.
      long v1 = remoteId ^ 0x11ab260c0c85L;
      Consumer consumer2 = (Consumer<Object>)(e2) -> {
        try {
          long v = 71972154225833L;
          long v2 = v ^ 0x50351b327ddfL;
          // The ids used when forwarding come from a fixed constant, not from this call's
          // remoteId.
          long v3 = v2 >>> 16;
          short rc = (short)((int)((v2 << 48) >>> 48));
          Object[] objects = argsOf(e2);
          Method m = method(-5381986419472112988L, v);
          Object o = null;
          try {
            o = m.invoke(mapper, objects);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object v5 = o;
          // The mapped value goes out with targetId and the derived pair, so each source update
          // causes one write to the target.
          Object[] objects1 = argsOf(targetId, v5, v3, rc);
          Method m1 = method(-5334781442234928241L, v);
          try {
            m1.invoke(this, objects1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // High bits of v1 become the remote id and its low 16 bits the check id; the handle from
      // this registration is returned as is.
      Object[] objects = argsOf((long)(v1 >>> 16),
                           sourceId,
                           (short)((int)((v1 << 48) >>> 48)),
                           consumer2);
      Method m = method(4783953874224756503L, remoteId);
      try {
        return (RemoteHandle)m.invoke(this, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Keeps targetId equal to joiner applied to the latest values of both sources. An update to
   * either source fetches the other source's current value, joins them and writes the result to
   * the target. The joiner always gets sourceId1's value first and sourceId2's second.
   */
  @Override
  public RemoteHandle subscribeCombined(Checks targetId, Checks sourceId1, Checks sourceId2, long targetRemoteId, BiFunction joiner, short jcTargetId) {
    try {
      // Packs targetRemoteId and jcTargetId into multiId the same way obtainSession does. The two
      // registrations look up their method with this packed value.
      long key0 = ((long)jcTargetId << 48) >>> 48;
      long remoteId0 = targetRemoteId << 16;
      long multiId = remoteId0 | key0;
      // XOR-ing the packed value with a constant and splitting it again gives the remote/check
      // pair both registrations are made with.
      long targetId0 = multiId ^ 0x7600c31b5fb9L;
      long targetRemoteId0 = targetId0 >>> 16;
      short jcTargetId0 = (short)((int)((targetId0 << 48) >>> 48));
      // Fires on sourceId1 updates: it reads sourceId2's current value and calls joiner(update,
      // current).
      Consumer consumer1 = (Consumer<Object>) (e1) -> {
        try {
          long key2 = 87020983922085L;
          long source2 = key2 ^ 0x7d3604f130d9L;
          long targetId2 = key2 ^ 0x5e656f4864d3L;
          long targetRemoteId2 = targetId2 >>> 16;
          short jcTargetId2 = (short)((int)((targetId2 << 48) >>> 48));
          // The remote id passed to the read comes from a fixed constant, not from the caller's
          // arguments.
          Object[] args3 = argsOf(source2, sourceId2);
          Method m3 = method(-6041801350490854256L, key2);
          Object o4 = null;
          try {
            o4 = m3.invoke(this, args3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object jiter2 = o4;
          // The update is the first joiner argument because it comes from sourceId1.
          Object[] args4 = argsOf(e1, jiter2);
          Method m4 = method(-5820155540089578979L, key2);

          Object o = null;
          try {
            o = m4.invoke(joiner, args4);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object value2 = o;
          Object[] args5 = argsOf(targetId,
                               value2,
                               targetRemoteId2,
                               jcTargetId2);
          Method m5 = method(-5982184538375738749L, key2);
          try {
            m5.invoke(this, args5);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // Fires on sourceId2 updates: it reads sourceId1's current value and calls joiner(current,
      // update), so the argument order matches the first consumer.
      Consumer consumer2 = (Consumer<Object>) (e2) -> {
        try {
          long targetId2 = 71908934051176L;
          long source2 = targetId2 ^ 0x7375b85cf814L;
          long targetId3 = targetId2 ^ 0x5026d3e5ac1eL;
          long targetRemoteId2 = targetId3 >>> 16;
          short jcTargetId2 = (short)((int)((targetId3 << 48) >>> 48));
          Object[] objects = argsOf(source2, sourceId1);
          Method m = method(7271690437439104093L, targetId2);
          Object o = null;
          try {
            o = m.invoke(this, objects);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object jiter1 = o;
          Object[] objects1 = argsOf(jiter1, e2);
          Method m1 = method(7491642446432801488L, targetId2);
          try {
            o = m1.invoke(joiner, objects1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object value2 = o;
          Object[] objects2 = argsOf(targetId,
                                 value2,
                                 targetRemoteId2,
                                 jcTargetId2);
          Method m2 = method(7220972902830203470L, targetId2);
          try {
            m2.invoke(this, objects2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // Registers the first consumer for sourceId1 events.
      Object[] objects = argsOf(targetRemoteId0, sourceId1, jcTargetId0, consumer1);
      Method m = method(1249857852836832299L, multiId);

      Object o1=null;
      try {
        o1 = (Object)m.invoke(this, objects);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      RemoteHandle iter1 = (RemoteHandle) o1;
      // Registers the second consumer for sourceId2 events with the same derived pair and the same
      // method key.
      Object[] objects1 = argsOf(targetRemoteId0, sourceId2, jcTargetId0, consumer2);
      Method m1 = method(1249857852836832299L, multiId);

      Object o2 = null;
      try {
        o2 = (Object)m1.invoke(this, objects1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteHandle iter2 = (RemoteHandle) o2;
      // Releases the sourceId1 registration before the sourceId2 one. An exception on the first
      // skips the second.
      return () -> {
        try {
          long key1 = 83403441542387L;
          Object[] objects0 = noArgs();
          Method m0 = method(-7614477439645886726L, key1);
          try {
            m0.invoke(iter1, objects0);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] objects2 = noArgs();
          Method m2 = method(-7614477439645886726L, key1);
          try {
            m2.invoke(iter2, objects2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

    /**
     * Builds a formatted message from entries of the string table and throws it. The exception
     * type is chosen by i: IllegalStateException for 1, IllegalArgumentException otherwise. The
     * constructor calls it with 0.
     */
    private static void fail(int i) {
        long key = 4266097431345L;
        // The flag decides how many format arguments the message gets.
        int flag = Checks.flag();
        String src;

        switch (i) {
            case 1:
                src = decodeString(1194965190 - (char)-5740, 1194965190 - (char)-12096, (int) key);
                break;
            default:
                src = decodeString(1194965190 - (char)-5741, -1194834120 + -(char)-1430, (int) key);
                break;
        }

        // With the flag zero, the argument count equals i. With it nonzero, the count is 2 for i =
        // 1 and 3 otherwise, so with a nonzero flag, i = 0 has room for three arguments.
        Object[] args = new Object[flag == 0 ? i : (i == 1 ? 2 : 3)];
        if (flag != 0) {
            if (i == 1) {
                args[0] = decodeString(1194965190 - (char)-5738, 1194965190 - (char)-3984, (int) key);
            } else {
                args[0] = decodeString(1194965190 - (char)-5739, 1194834120 + (char)-8922, (int) key);
            }
        }
        if (i != 1 && flag != 0) {
            args[1] = decodeString(1194965190 - (char)-5745, 1194965190 - (char)-3178, (int) key);
        } else {
            args[1] = decodeString(1194965190 - (char)-5744, 1194965190 - (char)-3474, (int) key);
        }
        if (i != 1) {
            args[2] = decodeString(1194965190 - (char)-5743, 1194834120 + (char)-4641, (int) key);
        }

        // Fills the chosen template with the arguments collected above before the exception is
        // built.
        String message = String.format(src, args);
        throw i == 1 ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    /**
     * The type parameter is inferred as RuntimeException at each call site, so a checked Throwable
     * can be rethrown without a throws clause. The declared return type lets callers write throw
     * sneakyThrow(t), which satisfies the compiler on paths that need a result. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

 // Decodes the packed string table: two blobs, each a run of length-prefixed chunks.
 static {
        // Seven slots, matching the seven-entry cache assigned at the end of the block.
        String[] strArr = new String[7];
        int strArrIndex = 0;
        String joinedEncodedStrFields = "";
        int no = 56;
        int firstLenToDecode = "".length();
        // Length of the first chunk to read. Later chunk lengths are read from the character just
        // after each chunk.
        int decryptSequence = '>';
        int decryptSequenceIndex = -1;
        boolean secondBlob = false;
        while (true) {
            String encodedStr = joinedEncodedStrFields.substring(++decryptSequenceIndex, decryptSequenceIndex + decryptSequence);

            char[] encodedStrChars = encodedStr.toCharArray();
            int encodedStrCharNo = encodedStrChars.length;
            int decodedCharIndex = 0;

            // a chunk of at most one char is decoded once before the length is checked
            boolean checkLength = encodedStrCharNo > 1;
            while (!checkLength || decodedCharIndex < encodedStrCharNo) {
                // Each character is XORed with the blob's key, itself XORed with one of seven
                // values picked by the character's index modulo 7.
                encodedStrChars[decodedCharIndex] = (char) (encodedStrChars[decodedCharIndex] ^ (no ^ ((decodedCharIndex % 7) == 0 ? 58 :
                        ((decodedCharIndex % 7) == 1 ? 49 :
                                ((decodedCharIndex % 7) == 2 ? 33 :
                                        ((decodedCharIndex % 7) == 3 ? 83 :
                                                ((decodedCharIndex % 7) == 4 ? 60 :
                                                        ((decodedCharIndex % 7) == 5 ? 57 :
                                                                89)))))))
                );
                decodedCharIndex++;
                checkLength = true;
            }

            // Interned, so equal decoded strings share one instance.
            strArr[strArrIndex++] = new String(encodedStrChars).intern();
            decryptSequenceIndex += decryptSequence;
            // More data left in the current blob means the next chunk's length is the character at
            // the new position.
            if (decryptSequenceIndex < firstLenToDecode) {
                decryptSequence = joinedEncodedStrFields.charAt(decryptSequenceIndex);
                continue;
            }
            // The loop stops after the second blob; the first blob's end instead resets the state
            // for the second.
            if (secondBlob) {
                break;
            }
            joinedEncodedStrFields = "";
            firstLenToDecode = "".length();
            // The second blob starts with its own first-chunk length and its own XOR key, so both
            // must change together.
            decryptSequence = 9;
            decryptSequenceIndex = -1;
            no = 26;
            secondBlob = true;
        }
        // encodedStrings holds the first-stage results, and decodedStrings starts empty and fills
        // in lazily as decodeString runs.
        encodedStrings = strArr;
        decodedStrings = new String[7];
    }

    /**
     * Returns the string at a table index computed from its arguments, decoding it on first use
     * and caching it. Its inputs are constants at each call site, so a given call always hits the
     * same slot.
     */
    private static String decodeString(int lengthDiff, int first, int noOfChars) {
        // XOR of the first and third arguments with a constant, kept to 16 bits, is the table
        // index. It must land inside the seven-slot tables or the lookup below fails.
        int decodeIndex = (lengthDiff ^ noOfChars ^ 0x1c02) & 0xffff;
        String decodedStr = decodedStrings[decodeIndex];
        // Cached strings return without decoding again, so the cost is paid once per slot.
        if (decodedStr != null) return decodedStr;

        // The decoding works on a copy taken from the table, so the stored entry is not changed.
        char[] encodedStrChars = encodedStrings[decodeIndex].toCharArray();
        int encodeId = encodedStrChars[0];
        int l1;
        // The low byte of the entry's first character selects a seed from this table; the default
        // case covers the one remaining byte value, 255.
        switch (encodeId & 0xFF) {

            case 0:
                l1 = 113;
                break;
            case 1:
                l1 = 213;
                break;
            case 2:
                l1 = 233;
                break;
            case 3:
                l1 = 130;
                break;
            case 4:
                l1 = 62;
                break;
            case 5:
                l1 = 95;
                break;
            case 6:
                l1 = 40;
                break;
            case 7:
                l1 = 173;
                break;
            case 8:
                l1 = 84;
                break;
            case 9:
                l1 = 81;
                break;
            case 10:
                l1 = 49;
                break;
            case 11:
                l1 = 114;
                break;
            case 12:
                l1 = 110;
                break;
            case 13:
                l1 = 196;
                break;
            case 14:
                l1 = 28;
                break;
            case 15:
                l1 = 74;
                break;
            case 16:
                l1 = 6;
                break;
            case 17:
                l1 = 154;
                break;
            case 18:
                l1 = 157;
                break;
            case 19:
                l1 = 153;
                break;
            case 20:
                l1 = 159;
                break;
            case 21:
                l1 = 43;
                break;
            case 22:
                l1 = 197;
                break;
            case 23:
                l1 = 202;
                break;
            case 24:
                l1 = 162;
                break;
            case 25:
                l1 = 75;
                break;
            case 26:
                l1 = 183;
                break;
            case 27:
                l1 = 60;
                break;
            case 28:
                l1 = 165;
                break;
            case 29:
                l1 = 89;
                break;
            case 30:
                l1 = 143;
                break;
            case 31:
                l1 = 68;
                break;
            case 32:
                l1 = 244;
                break;
            case 33:
                l1 = 51;
                break;
            case 34:
                l1 = 245;
                break;
            case 35:
                l1 = 103;
                break;
            case 36:
                l1 = 172;
                break;
            case 37:
                l1 = 224;
                break;
            case 38:
                l1 = 87;
                break;
            case 39:
                l1 = 56;
                break;
            case 40:
                l1 = 141;
                break;
            case 41:
                l1 = 12;
                break;
            case 42:
                l1 = 128;
                break;
            case 43:
                l1 = 222;
                break;
            case 44:
                l1 = 186;
                break;
            case 45:
                l1 = 148;
                break;
            case 46:
                l1 = 14;
                break;
            case 47:
                l1 = 54;
                break;
            case 48:
                l1 = 18;
                break;
            case 49:
                l1 = 185;
                break;
            case 50:
                l1 = 134;
                break;
            case 51:
                l1 = 37;
                break;
            case 52:
                l1 = 7;
                break;
            case 53:
                l1 = 243;
                break;
            case 54:
                l1 = 178;
                break;
            case 55:
                l1 = 121;
                break;
            case 56:
                l1 = 240;
                break;
            case 57:
                l1 = 195;
                break;
            case 58:
                l1 = 93;
                break;
            case 59:
                l1 = 229;
                break;
            case 60:
                l1 = 246;
                break;
            case 61:
                l1 = 192;
                break;
            case 62:
                l1 = 253;
                break;
            case 63:
                l1 = 98;
                break;
            case 64:
                l1 = 61;
                break;
            case 65:
                l1 = 13;
                break;
            case 66:
                l1 = 163;
                break;
            case 67:
                l1 = 132;
                break;
            case 68:
                l1 = 189;
                break;
            case 69:
                l1 = 83;
                break;
            case 70:
                l1 = 100;
                break;
            case 71:
                l1 = 231;
                break;
            case 72:
                l1 = 46;
                break;
            case 73:
                l1 = 108;
                break;
            case 74:
                l1 = 176;
                break;
            case 75:
                l1 = 32;
                break;
            case 76:
                l1 = 78;
                break;
            case 77:
                l1 = 120;
                break;
            case 78:
                l1 = 4;
                break;
            case 79:
                l1 = 144;
                break;
            case 80:
                l1 = 203;
                break;
            case 81:
                l1 = 239;
                break;
            case 82:
                l1 = 26;
                break;
            case 83:
                l1 = 2;
                break;
            case 84:
                l1 = 73;
                break;
            case 85:
                l1 = 25;
                break;
            case 86:
                l1 = 209;
                break;
            case 87:
                l1 = 215;
                break;
            case 88:
                l1 = 188;
                break;
            case 89:
                l1 = 145;
                break;
            case 90:
                l1 = 140;
                break;
            case 91:
                l1 = 33;
                break;
            case 92:
                l1 = 200;
                break;
            case 93:
                l1 = 86;
                break;
            case 94:
                l1 = 107;
                break;
            case 95:
                l1 = 34;
                break;
            case 96:
                l1 = 109;
                break;
            case 97:
                l1 = 175;
                break;
            case 98:
                l1 = 174;
                break;
            case 99:
                l1 = 182;
                break;
            case 100:
                l1 = 180;
                break;
            case 101:
                l1 = 123;
                break;
            case 102:
                l1 = 235;
                break;
            case 103:
                l1 = 66;
                break;
            case 104:
                l1 = 17;
                break;
            case 105:
                l1 = 137;
                break;
            case 106:
                l1 = 97;
                break;
            case 107:
                l1 = 156;
                break;
            case 108:
                l1 = 131;
                break;
            case 109:
                l1 = 206;
                break;
            case 110:
                l1 = 69;
                break;
            case 111:
                l1 = 39;
                break;
            case 112:
                l1 = 184;
                break;
            case 113:
                l1 = 194;
                break;
            case 114:
                l1 = 88;
                break;
            case 115:
                l1 = 85;
                break;
            case 116:
                l1 = 67;
                break;
            case 117:
                l1 = 251;
                break;
            case 118:
                l1 = 16;
                break;
            case 119:
                l1 = 232;
                break;
            case 120:
                l1 = 223;
                break;
            case 121:
                l1 = 122;
                break;
            case 122:
                l1 = 127;
                break;
            case 123:
                l1 = 101;
                break;
            case 124:
                l1 = 170;
                break;
            case 125:
                l1 = 207;
                break;
            case 126:
                l1 = 179;
                break;
            case 127:
                l1 = 45;
                break;
            case 128:
                l1 = 64;
                break;
            case 129:
                l1 = 217;
                break;
            case 130:
                l1 = 30;
                break;
            case 131:
                l1 = 147;
                break;
            case 132:
                l1 = 15;
                break;
            case 133:
                l1 = 3;
                break;
            case 134:
                l1 = 23;
                break;
            case 135:
                l1 = 38;
                break;
            case 136:
                l1 = 52;
                break;
            case 137:
                l1 = 116;
                break;
            case 138:
                l1 = 92;
                break;
            case 139:
                l1 = 220;
                break;
            case 140:
                l1 = 42;
                break;
            case 141:
                l1 = 160;
                break;
            case 142:
                l1 = 234;
                break;
            case 143:
                l1 = 171;
                break;
            case 144:
                l1 = 94;
                break;
            case 145:
                l1 = 167;
                break;
            case 146:
                l1 = 77;
                break;
            case 147:
                l1 = 112;
                break;
            case 148:
                l1 = 72;
                break;
            case 149:
                l1 = 11;
                break;
            case 150:
                l1 = 152;
                break;
            case 151:
                l1 = 115;
                break;
            case 152:
                l1 = 166;
                break;
            case 153:
                l1 = 117;
                break;
            case 154:
                l1 = 221;
                break;
            case 155:
                l1 = 57;
                break;
            case 156:
                l1 = 70;
                break;
            case 157:
                l1 = 50;
                break;
            case 158:
                l1 = 111;
                break;
            case 159:
                l1 = 79;
                break;
            case 160:
                l1 = 125;
                break;
            case 161:
                l1 = 254;
                break;
            case 162:
                l1 = 187;
                break;
            case 163:
                l1 = 158;
                break;
            case 164:
                l1 = 53;
                break;
            case 165:
                l1 = 216;
                break;
            case 166:
                l1 = 0;
                break;
            case 167:
                l1 = 228;
                break;
            case 168:
                l1 = 55;
                break;
            case 169:
                l1 = 164;
                break;
            case 170:
                l1 = 248;
                break;
            case 171:
                l1 = 138;
                break;
            case 172:
                l1 = 219;
                break;
            case 173:
                l1 = 104;
                break;
            case 174:
                l1 = 44;
                break;
            case 175:
                l1 = 91;
                break;
            case 176:
                l1 = 230;
                break;
            case 177:
                l1 = 211;
                break;
            case 178:
                l1 = 193;
                break;
            case 179:
                l1 = 149;
                break;
            case 180:
                l1 = 48;
                break;
            case 181:
                l1 = 212;
                break;
            case 182:
                l1 = 80;
                break;
            case 183:
                l1 = 35;
                break;
            case 184:
                l1 = 135;
                break;
            case 185:
                l1 = 21;
                break;
            case 186:
                l1 = 5;
                break;
            case 187:
                l1 = 210;
                break;
            case 188:
                l1 = 139;
                break;
            case 189:
                l1 = 226;
                break;
            case 190:
                l1 = 27;
                break;
            case 191:
                l1 = 129;
                break;
            case 192:
                l1 = 133;
                break;
            case 193:
                l1 = 238;
                break;
            case 194:
                l1 = 65;
                break;
            case 195:
                l1 = 168;
                break;
            case 196:
                l1 = 22;
                break;
            case 197:
                l1 = 36;
                break;
            case 198:
                l1 = 227;
                break;
            case 199:
                l1 = 118;
                break;
            case 200:
                l1 = 19;
                break;
            case 201:
                l1 = 208;
                break;
            case 202:
                l1 = 31;
                break;
            case 203:
                l1 = 199;
                break;
            case 204:
                l1 = 47;
                break;
            case 205:
                l1 = 1;
                break;
            case 206:
                l1 = 82;
                break;
            case 207:
                l1 = 181;
                break;
            case 208:
                l1 = 236;
                break;
            case 209:
                l1 = 9;
                break;
            case 210:
                l1 = 198;
                break;
            case 211:
                l1 = 191;
                break;
            case 212:
                l1 = 151;
                break;
            case 213:
                l1 = 126;
                break;
            case 214:
                l1 = 155;
                break;
            case 215:
                l1 = 76;
                break;
            case 216:
                l1 = 10;
                break;
            case 217:
                l1 = 63;
                break;
            case 218:
                l1 = 24;
                break;
            case 219:
                l1 = 242;
                break;
            case 220:
                l1 = 190;
                break;
            case 221:
                l1 = 237;
                break;
            case 222:
                l1 = 249;
                break;
            case 223:
                l1 = 106;
                break;
            case 224:
                l1 = 241;
                break;
            case 225:
                l1 = 8;
                break;
            case 226:
                l1 = 250;
                break;
            case 227:
                l1 = 29;
                break;
            case 228:
                l1 = 41;
                break;
            case 229:
                l1 = 201;
                break;
            case 230:
                l1 = 252;
                break;
            case 231:
                l1 = 161;
                break;
            case 232:
                l1 = 204;
                break;
            case 233:
                l1 = 142;
                break;
            case 234:
                l1 = 225;
                break;
            case 235:
                l1 = 150;
                break;
            case 236:
                l1 = 136;
                break;
            case 237:
                l1 = 90;
                break;
            case 238:
                l1 = 96;
                break;
            case 239:
                l1 = 20;
                break;
            case 240:
                l1 = 71;
                break;
            case 241:
                l1 = 99;
                break;
            case 242:
                l1 = 218;
                break;
            case 243:
                l1 = 247;
                break;
            case 244:
                l1 = 205;
                break;
            case 245:
                l1 = 119;
                break;
            case 246:
                l1 = 102;
                break;
            case 247:
                l1 = 169;
                break;
            case 248:
                l1 = 105;
                break;
            case 249:
                l1 = 59;
                break;
            case 250:
                l1 = 255;
                break;
            case 251:
                l1 = 146;
                break;
            case 252:
                l1 = 177;
                break;
            case 253:
                l1 = 58;
                break;
            case 254:
                l1 = 214;
                break;
            default:
                l1 = 124;
                break;
        }

        int magic1 = l1;

        // Both running keys come from first XOR noOfChars: the low byte feeds the key for even
        // positions and the next byte the key for odd ones.
        int mixed = first ^ noOfChars;
        // Subtracts the seed and wraps into 0–255; for example a low byte of 10 with a seed of 30
        // gives -20, which becomes 236.
        l1 = (mixed & 255) - magic1;
        if (l1 < 0) {
            l1 += 256;
        }
        // Same wrap for bits 8–15; anything above bit 15 is dropped by the mask.
        int l2 = ((mixed & 0xffff) >>> 8) - magic1;
        if (l2 < 0) {
            l2 += 256;
        }

        // Characters alternate between the two keys, starting with the first one at index 0.
        for (int i = 0, l = encodedStrChars.length; i < l; i++) {
            int ii = i % 2;
            char encodedStrChar = encodedStrChars[i];
            if (ii == 0) {
                encodedStrChars[i] = (char) (encodedStrChar ^ l1);
                // After each character, its key is rotated right by 3 within 8 bits and XORed with
                // the decoded character, so each result depends on all earlier characters of that
                // parity. For a key of 8 and a decoded 0, the result is (1 | 256) & 255 = 1.
                l1 = ((l1 >>> 3 | l1 << 5) ^ encodedStrChars[i]) & 255;
            } else {
                encodedStrChars[i] = (char) (encodedStrChar ^ l2);
                l2 = ((l2 >>> 3 | l2 << 5) ^ encodedStrChars[i]) & 255;
            }
        }

        // The decoded string is stored in the cache slot so later calls return it directly.
        decodedStrings[decodeIndex] = new String(encodedStrChars).intern();
        return decodedStrings[decodeIndex];
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

}
