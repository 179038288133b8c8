package com.intellij.ide.S.v.S;

import com.intellij.icons.AllIcons;
import com.intellij.ide.S.v.v2;
import com.intellij.ide.S.v.vy;
import com.intellij.v.v.v;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Instances share the static tables f and g with e; the instance fields the code names are the
 * executor r and the v2 field a, and everything else g and t touch is reached through y.c
 * accessors.
 */
public final class p extends B implements Y {
  /**
   * Set once in the constructor from its executor argument and final, so it cannot be replaced
   * later.
   */
  @NotNull
  private final Executor r;

  /**
   * Not final; the one v2 the constructor builds is written through the accessor returned by y.c,
   * not by a plain assignment to this field.
   */
  @NotNull
  private v2 a;

  /**
   * Twelve-slot table filled by the static initializer; e reads an entry by slot and never writes
   * it.
   */
  private static final String[] f;

  /**
   * Cache parallel to f, also twelve slots, each null until e decodes that slot.
   */
  private static final String[] g;

  // Decodes the packed string table; entries are decoded again lazily by e(int, int, int).
  static {
    // Twelve slots, the same size as g, so every slot index e computes must stay below 12; count
    // is the next free slot and rises by one per stored record.
    String[] raw = new String[12];
    int count = 0;
    String s = "";
    int s_len = "".length();
    // c is the length of the current record; once a record is stored, the char just past it is
    // read as the length of the next one, so the packed data is a run of length-prefixed records.
    char c = '\u0019';
    int c_index = -1;
    lastslot:
    while (true) {
      // Records in the first segment are keyed with seed 33; the second segment switches to 44 at
      // the assignment further down.
      int seed = 33;
      c_index++;
      String f_argument = s.substring(c_index, c_index + c);
      // A keyHasCode of -1 sends stored records through the default branch below, which chains to
      // the next record of the same segment or starts the second one; 0 selects case 0, which ends
      // the whole loop when its segment runs out.
      int keyHasCode = -1;
      while (true) {
        int currentCode = keyHasCode;
        char[] f_ch = f_argument.toCharArray();
        int palitra_end = f_ch.length;
        int argCounter = 0;
        int keySeed = seed;
        // For records longer than one char, the first pass only clears this flag, so the XOR step
        // runs before any completion test; each XOR pass sets it again, giving exactly one XOR per
        // char.
        boolean boolean_bool = palitra_end > 1;
        while (true) {
          if (boolean_bool) {
            if (palitra_end <= argCounter) {
              // Interning makes equal decoded records share one String instance.
              String value = new String(f_ch).intern();
              switch (currentCode) {
                case 0:
                  raw[count++] = value;
                  if ((c_index += c) < s_len) {
                    c = s.charAt(c_index);
                    break;
                  }
                  // The loop's only normal exit: the second segment has no more records.
                  break lastslot;
                default:
                  raw[count++] = value;
                  if ((c_index += c) < s_len) {
                    c = s.charAt(c_index);
                    continue lastslot;
                  }
                  // When the first segment is exhausted, the cursor is reset for the second
                  // segment with a first record length of 24; the fall-through below then applies
                  // seed 44 and code 0.
                  s = "";
                  s_len = "".length();
                  c = '\u0018';
                  c_index = -1;
                  break;
              }
              // Reached both when case 0 has another record and right after the segment switch; it
              // loads the next record and leaves the per-char loop, so the outer loop restarts
              // with currentCode 0.
              seed = 44;
              c_index++;
              f_argument = s.substring(c_index, c_index + c);
              keyHasCode = 0;
              break;
            }
            boolean_bool = false;
            continue;
          }
          int xorSeed = keySeed;
          int charIndex = argCounter;
          while (true) {
            char original = f_ch[charIndex];
            int mask;
            // The mask repeats every seven positions and each char is XORed with seed ^ mask; at
            // position 0 with seed 33 that is 33 ^ 116 = 85, and position 7 uses the same 85
            // again.
            switch (argCounter % 7) {
              case 0: {
                mask = 116;
                break;
              }
              case 1: {
                mask = 96;
                break;
              }
              case 2: {
                mask = 6;
                break;
              }
              case 3: {
                mask = 102;
                break;
              }
              case 4: {
                mask = 79;
                break;
              }
              case 5: {
                mask = 91;
                break;
              }
              default: {
                mask = 122;
                break;
              }
            }
            f_ch[charIndex] = (char) (original ^ (xorSeed ^ mask));
            argCounter++;
            // The seeds used are 33 and 44, both nonzero, so this break is always taken and
            // control returns to the completion test after every char.
            if (keySeed != 0) {
              boolean_bool = true;
              break;
            }
            xorSeed = keySeed;
            charIndex = keySeed;
          }
        }
      }
    }
    // g starts with all twelve entries null, which e treats as not yet decoded.
    f = raw;
    g = new String[12];
  }

  /**
   * selfName is never used as is: it is XORed with a different constant for the superclass, the v2
   * client and the initializer arguments, and it also serves as the seed for each y.c and y.d
   * lookup.
   */
  public p(
    @NotNull com.intellij.ide.S.t session,
    @NotNull long selfName,
    @NotNull vy context,
    @NotNull com.intellij.ide.S.S.i connection,
    @NotNull Executor executor,
    @NotNull com.intellij.ide.S.v.A renderer
  ) {
    super(session, selfName ^ 0x4fa760cdfec4L, context, connection, renderer);
    long clientKey = selfName ^ 0xb562364c255L;
    long initKey = selfName ^ 0x515580d18be4L;
    try {
      // r is assigned inside the try so that a later failure still leaves through rethrow; as a
      // final field it gets exactly this one assignment.
      this.r = executor;
      // The client shares the connection, context and session given to the superclass, but gets
      // clientKey rather than the superclass key.
      v2 client = new v2(connection, context, session, clientKey);
      // The client is stored through the accessor from y.c before the initializer is invoked, so
      // it is already in place when the initializer runs.
      y.c(5115681136637050909L, selfName).set(this, client);
      Object[] initArgs = y.a(initKey);
      // The initializer method is looked up with the same selfName seed as the accessor above.
      Method init = y.d(5080609757548307170L, selfName);
      try {
        // The initializer runs on this instance with arguments built from initKey; the constructor
        // returns only if it completes normally.
        init.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException e) {
        // Throwing the target exception instead of the wrapper means a caller sees what the
        // initializer threw, not a reflection exception; every invoke in the class follows this
        // pattern.
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      // rethrow throws its argument unchanged, so checked exceptions from reflection or from the
      // invoked code pass through although the constructor declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Takes the same selfName as the constructor and derives five keys from it by XOR with fixed
   * constants. Every entry change uses one setter method key, called with a static value from y.c,
   * a value and setKey. The order is: reset an entry to false, add two j entries, set another
   * entry to false and a third to null, then, depending on the gate, set the second entry to true,
   * and finally put a last j into the slot that was set to null.
   */
  private void g(long selfName) {
    try {
      long setKey = selfName ^ 0x2c2837ea655dL;
      long listKey = selfName ^ 0x6de22f707404L;
      // Each key is split into its upper bits and its low 16 bits; for a key of 0x123456789ABC,
      // high is 0x12345678 and the low part, cast to char, is 0x9ABC, and the list, message and
      // link calls take both halves.
      long listKeyHigh = listKey >>> 16;
      int listKeyLow = (int) (listKey << 48 >>> 48);
      long messageKey = selfName ^ 0x284ed75c305aL;
      long messageKeyHigh = messageKey >>> 16;
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long linkKey = selfName ^ 0x23caa531bcaaL;
      long linkKeyHigh = linkKey >>> 16;
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long checkKey = selfName ^ 0x26a577fca2dfL;
      // Read once; below, a non-null value together with a positive selfName lets g skip both the
      // checker call and the step that sets the entry back to true.
      int[] flags = k.v();
      Object[] resetArgs = y.a(y.c(-3667225845333626076L, selfName).get(null), Boolean.valueOf(false), setKey);
      Method reset = y.d(-3460917627587084832L, selfName);
      try {
        reset.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The list is read from an instance accessor and passed through three reflective calls: a
      // static call on the list, a call taking a Function that maps each k through k::v, and a
      // call with an empty-string argument whose result is cast to String.
      Object source = y.c(-3692897478113299298L, selfName).get(this);
      Object[] listArgs = y.a(listKeyHigh, (char) listKeyLow);
      Method list = y.d(-3667192496064634043L, selfName);
      Object items;
      try {
        items = list.invoke(source, listArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = y.a(items);
      Method stream = y.d(-3518759288340628651L, selfName);
      Object itemStream;
      try {
        itemStream = stream.invoke(null, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = y.a((Function<com.intellij.ide.S.v.k, String>) com.intellij.ide.S.v.k::v);
      Method map = y.d(-3515867629826966468L, selfName);
      Object mapped;
      try {
        mapped = map.invoke(itemStream, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinArgs = y.a("");
      Method join = y.d(-3722993251986254808L, selfName);
      Object joined;
      try {
        joined = join.invoke(mapped, joinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // names becomes the last argument of both the first and the second j, so both carry the same
      // joined text.
      String names = (String) joined;
      // Labelled block: breaking out of it jumps to adding the last entry, returning from inside
      // skips that step, and an IllegalArgumentException leaves g through c and rethrow.
      links:
      {
        IllegalArgumentException failure;
        try {
          Object firstLink = y.c(-3667057667391929641L, selfName).get(null);
          // The message call takes both halves of messageKey, a key string decoded by e and an
          // empty varargs array; only the arguments to e differ between the three texts.
          Object[] firstTextArgs = y.a(messageKeyHigh, (char) messageKeyLow,
            e(-1326952680 - 9371, 1326952680 + 7420, (int) selfName), new Object[0]);
          Method firstMessage = y.d(-3459825006293262132L, selfName);
          String firstText;
          try {
            firstText = (String) firstMessage.invoke(null, firstTextArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] firstLinkArgs = y.a(firstLink,
            new j(linkKeyHigh, firstText, (char) linkKeyLow, AllIcons.Ide.External_link_arrow, names), setKey);
          Method addFirst = y.d(-3460917627587084832L, selfName);
          try {
            addFirst.invoke(this, firstLinkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The second entry uses its own static value and text but the same names payload and
          // icon as the first.
          Object secondLink = y.c(-3667615946972126449L, selfName).get(null);
          Object[] secondTextArgs = y.a(messageKeyHigh, (char) messageKeyLow,
            e(-1326952680 - 9372, -1326952680 - 3038, (int) selfName), new Object[0]);
          Method secondMessage = y.d(-3459825006293262132L, selfName);
          String secondText;
          try {
            secondText = (String) secondMessage.invoke(null, secondTextArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondLinkArgs = y.a(secondLink,
            new j(linkKeyHigh, secondText, (char) linkKeyLow, AllIcons.Ide.External_link_arrow, names), setKey);
          Method addSecond = y.d(-3460917627587084832L, selfName);
          try {
            addSecond.invoke(this, secondLinkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // This entry is set to false here and set back to true below with the same static value,
          // so it stays false on every path that skips that step.
          Object[] hideArgs = y.a(y.c(-3667479468382453182L, selfName).get(null), Boolean.valueOf(false), setKey);
          Method hide = y.d(-3460917627587084832L, selfName);
          try {
            hide.invoke(this, hideArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Setting this entry to null first means it stays empty on the paths that return early;
          // on the other paths the final j replaces it.
          Object[] clearArgs = y.a(y.c(-3667445303995739062L, selfName).get(null), null, setKey);
          Method clear = y.d(-3460917627587084832L, selfName);
          try {
            clear.invoke(this, clearArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Gate: with a positive selfName and non-null flags, g jumps straight to the last entry
          // without the checker or the true-setting step; with a positive selfName and null flags,
          // the checker's result decides.
          Object check = flags;
          if (selfName > 0L) {
            if (check != null) {
              break links;
            }
            Object[] checkArgs = y.a(checkKey);
            // The checker is a static call taking checkKey; its result replaces check and is then
            // unboxed as a Boolean.
            Method checker = y.d(-3467933152135676565L, selfName);
            try {
              check = checker.invoke(null, checkArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          // A false result returns from g, so neither the true-setting step nor the last entry
          // happens; true falls through to that step.
          boolean enabled = (Boolean) check;
          if (!enabled) {
            return;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw c(ex);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            throw c(failure);
          }
        }
        try {
          // Sets the entry hidden above back to true, then leaves the labelled block to add the
          // last entry.
          Object[] showArgs = y.a(y.c(-3667479468382453182L, selfName).get(null), Boolean.valueOf(true), setKey);
          Method show = y.d(-3460917627587084832L, selfName);
          try {
            show.invoke(this, showArgs);
            break links;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw c(failure);
      }
      // The last entry goes into the slot set to null above, and its text key comes from a third e
      // call.
      Object lastLink = y.c(-3667445303995739062L, selfName).get(null);
      Object[] lastTextArgs = y.a(messageKeyHigh, (char) messageKeyLow,
        e(-1326952680 - 9369, 1326952680 + 11828, (int) selfName), new Object[0]);
      Method lastMessage = y.d(-3459825006293262132L, selfName);
      String lastText;
      try {
        lastText = (String) lastMessage.invoke(null, lastTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      char linkKeyChar = (char) linkKeyLow;
      Icon icon = AllIcons.Ide.External_link_arrow;
      // The list is read again through the same accessor rather than reusing items, so the payload
      // reflects the list as it is now. It is mapped with k::K instead of k::v.
      Object lastSource = y.c(-3692897478113299298L, selfName).get(this);
      Object[] lastListArgs = y.a(listKeyHigh, (char) listKeyLow);
      Method lastList = y.d(-3667192496064634043L, selfName);
      Object lastItems;
      try {
        lastItems = lastList.invoke(lastSource, lastListArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastStreamArgs = y.a(lastItems);
      Method lastStream = y.d(-3518759288340628651L, selfName);
      Object lastItemStream;
      try {
        lastItemStream = lastStream.invoke(null, lastStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastMapArgs = y.a((Function<com.intellij.ide.S.v.k, String>) com.intellij.ide.S.v.k::K);
      Method lastMap = y.d(-3515867629826966468L, selfName);
      Object lastMapped;
      try {
        lastMapped = lastMap.invoke(lastItemStream, lastMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastJoinArgs = y.a("");
      Method lastJoin = y.d(-3722993251986254808L, selfName);
      Object lastJoined;
      try {
        lastJoined = lastJoin.invoke(lastMapped, lastJoinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The final setter call uses the same method key as the earlier entries; g returns normally
      // after it.
      Object[] lastLinkArgs = y.a(lastLink, new j(linkKeyHigh, lastText, linkKeyChar, icon, (String) lastJoined), setKey);
      Method addLast = y.d(-3460917627587084832L, selfName);
      try {
        addLast.invoke(this, lastLinkArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Unlike g, t takes no parameter: its key is the fixed 72858198831420, and every derived key and
   * lookup seed comes from it. The steps run in order: choose the entries, pass a second Boolean
   * with stateKey to a static call, store a newly created value through the update method, then
   * start the load under the vy monitor.
   */
  @Override
  public void t() {
    try {
      long key = 72858198831420L;
      long flagKey = key ^ 0x74228b1cd8d8L;
      long stateKey = key ^ 0x6f3b472078e1L;
      long stateKeyHigh = stateKey >>> 16;
      int stateKeyLow = (int) (stateKey << 48 >>> 48);
      long updateKey = key ^ 0x7c91e7f2dac4L;
      long loadKey = key ^ 0x606767b0fe31L;
      List entries;
      select:
      {
        try {
          // The query method takes a static value from y.c and flagKey and returns a Boolean; the
          // same method key is used again below with a different static value to read the state.
          Object[] queryArgs = y.a(y.c(8251216015516060861L, key).get(null), flagKey);
          Method query = y.d(8124132470141947354L, key);
          Object enabled;
          try {
            enabled = query.invoke(this, queryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if ((Boolean) enabled) {
            // Casting -2345 to char gives 63191, so the first argument is 1626316560 + 63191 =
            // 1626379751; likewise (char) -7788 is 57748, so the second is 1626447630 - 57748 =
            // 1626389882.
            Object[] selectedArgs = y.a(e(1626316560 + (char) -2345, 1626447630 - (char) -7788, (int) key));
            Method selectedLoader = y.d(8091502871355015783L, key);
            try {
              // Breaking out of the select block skips the default loader, so exactly one loader
              // call assigns entries on each normal path.
              entries = (List) selectedLoader.invoke(null, selectedArgs);
              break select;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw c(e);
        }
        // The no-argument y.d() supplies the argument array for this call and for the create call
        // below.
        Object[] defaultArgs = y.d();
        Method defaultLoader = y.d(8123894544243294279L, key);
        try {
          // Taken when the query returns false; the default loader is static and receives the
          // empty argument array.
          entries = (List) defaultLoader.invoke(null, defaultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] stateArgs = y.a(y.c(8251489945447710171L, key).get(null), flagKey);
      Method stateQuery = y.d(8124132470141947354L, key);
      Object state;
      try {
        state = stateQuery.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // stateKey is split into its high bits and a 16-bit char, as in g, and is followed by the
      // state Boolean.
      Object[] applyArgs = y.a(stateKeyHigh, (char) stateKeyLow, (Boolean) state);
      Method apply = y.d(8117994925807402420L, key);
      try {
        apply.invoke(null, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // target is a static value read through y.c; create is a static call with the empty argument
      // array whose result is the new value.
      Object target = y.c(8311466319295802199L, key).get(null);
      Object[] emptyArgs = y.d();
      Method create = y.d(8309173409639909059L, key);
      Object created;
      try {
        created = create.invoke(null, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The update method is invoked on this instance with the static target, the value just
      // created and updateKey.
      Object[] updateArgs = y.a(target, created, updateKey);
      Method update = y.d(8097764020063306361L, key);
      try {
        update.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Holding the vy context's monitor across both the load call and the callback registration
      // keeps any other block that locks the same object from running between them.
      synchronized ((vy) y.c(8311782300388313863L, key).get(this)) {
        Object loaderOwner = y.c(8251594040347341920L, key).get(this);
        Object[] loadArgs = y.a(entries, loadKey);
        Method load = y.d(8285584542215088663L, key);
        Object future;
        try {
          // The load is invoked on an object read from this instance, with the chosen entries and
          // loadKey; its result is the receiver of the completion call below.
          future = load.invoke(loaderOwner, loadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The callback runs on the executor held in r once loading has finished.
        Object[] callbackArgs = y.a((BiConsumer<v, Throwable>) (value, error) -> {
          try {
            // The callback derives its own keys from the fixed 43769089603489 rather than t's key.
            // With null flags and no error it marks, stores the wrapped value in the result slot,
            // resets the error slot with null and returns. With an error it stores a wrapped null
            // in the result slot and then writes a description of the error to the error slot.
            // With non-null flags it goes straight to the error description.
            long callbackKey = 43769089603489L;
            long markKey = callbackKey ^ 0x230694fcc041L;
            long markKeyHigh = markKey >>> 16;
            int markKeyLow = (int) (markKey << 48 >>> 48);
            long storeKey = callbackKey ^ 0x191cb1f41c59L;
            long resetKey = callbackKey ^ 0xb984eaebcd1L;
            long errorKey = callbackKey ^ 0x54d4e4c6e8ccL;
            long errorKeyHigh = errorKey >>> 16;
            int errorKeyLow = (int) (errorKey << 48 >>> 48);
            // Read each time the callback runs, so the value at completion time decides the path,
            // not the value when t started.
            int[] callbackFlags = k.v();
            done:
            {
              IllegalArgumentException failure;
              onError:
              {
                IllegalArgumentException pending;
                rethrowPending:
                {
                  try {
                    if (callbackFlags != null) {
                      break done;
                    }
                    // error is the BiConsumer's second argument; a non-null one skips the success
                    // steps entirely.
                    if (error != null) {
                      break onError;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw c(ex);
                    } catch (IllegalArgumentException inner) {
                      pending = inner;
                      break rethrowPending;
                    }
                  }
                  try {
                    try {
                      // mark takes markKey's high part, then a static value, then the low 16 bits
                      // as a char, unlike the high, char, value order used by the other split-key
                      // calls.
                      Object[] markArgs = y.a(markKeyHigh, y.c(-5345424211025301748L, callbackKey).get(null),
                        (char) markKeyLow);
                      Method mark = y.d(-5345954605077943843L, callbackKey);
                      try {
                        mark.invoke(this, markArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // The value is wrapped by a static call before it is stored, and the error
                      // path wraps null with the same method, so whenever the result slot is
                      // written it receives a wrapped value.
                      Object resultField = y.c(-5348825991920144950L, callbackKey).get(null);
                      Object[] wrapArgs = y.a(value);
                      Method wrap = y.d(-5349039534128110381L, callbackKey);
                      Object wrapped;
                      try {
                        wrapped = wrap.invoke(null, wrapArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] storeArgs = y.a(resultField, wrapped, storeKey);
                      Method store = y.d(-5261210462387256092L, callbackKey);
                      try {
                        store.invoke(this, storeArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // The reset uses the same static value as the error report below, passing
                      // resetKey and then null, so a success passes null for the slot that
                      // failures fill with a description.
                      Object[] resetArgs = y.a(y.c(-5346962707470132721L, callbackKey).get(null), resetKey, null);
                      Method reset = y.d(-5345798609070558818L, callbackKey);
                      try {
                        reset.invoke(this, resetArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // callbackFlags was found null at the top of this block, so this path ends
                      // with return.
                      if (callbackFlags != null) {
                        break onError;
                      }
                      return;
                    } catch (IllegalArgumentException ex) {
                      pending = ex;
                    }
                  } catch (IllegalArgumentException ex) {
                    failure = ex;
                    throw c(failure);
                  }
                }
                try {
                  // pending holds an exception from the checks or the success steps; c returns it
                  // unchanged, so that same exception leaves through rethrow.
                  throw c(pending);
                } catch (IllegalArgumentException ex) {
                  failure = ex;
                  throw c(failure);
                }
              }
              try {
                // On an error, the result slot receives a wrapped null through the same store
                // method; control then continues to the error description after the done block.
                Object clearedField = y.c(-5348825991920144950L, callbackKey).get(null);
                Object[] nullArgs = y.a(null);
                Method wrapNull = y.d(-5349039534128110381L, callbackKey);
                Object wrappedNull;
                try {
                  wrappedNull = wrapNull.invoke(null, nullArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] clearArgs = y.a(clearedField, wrappedNull, storeKey);
                Method clearResult = y.d(-5261210462387256092L, callbackKey);
                try {
                  clearResult.invoke(this, clearArgs);
                  break done;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
              throw c(failure);
            }
            // Reached after the error branch, or directly when callbackFlags is non-null; the
            // describe call takes errorKey's two halves and error, and its result is stored in the
            // error slot.
            Object errorField = y.c(-5346962707470132721L, callbackKey).get(null);
            Object[] describeArgs = y.a(errorKeyHigh, (char) errorKeyLow, error);
            Method describe = y.d(-5345871243262581015L, callbackKey);
            Object description;
            try {
              description = describe.invoke(null, describeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] reportArgs = y.a(errorField, description, storeKey);
            Method reportError = y.d(-5261210462387256092L, callbackKey);
            try {
              reportError.invoke(this, reportArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }, y.c(8285552292780468211L, key).get(this));
        Method whenComplete = y.d(8309339493446243461L, key);
        try {
          // The completion method is invoked on the load result; once it returns, t releases the
          // monitor, and the callback may run later.
          whenComplete.invoke(future, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Returns the given exception unchanged.
  private static IllegalArgumentException c(IllegalArgumentException e) {
    // Every throw c(x) in the class therefore throws x itself, keeping its original stack trace.
    return e;
  }

  // Decodes the string table entry selected by key1 and caches the result.
  private static String e(int key1, int key2, int selfNameXorKey) {
    // The slot is the low 16 bits of key1 ^ selfNameXorKey ^ 0xffffe4d8 and must fall in 0..11 to
    // index f and g; for example, when key1 ^ selfNameXorKey equals 0xffffe4d8, the slot is 0.
    int slot = (key1 ^ selfNameXorKey ^ 0xffffe4d8) & 0xffff;
    // A non-null cache entry is returned as is, so key2 only matters on the first call for a slot.
    if (g[slot] == null) {
      char[] pool = f[slot].toCharArray();
      int index;
      // The low byte of the entry's first char selects a step from this fixed table; byte value
      // 255 falls to the default case.
      switch (pool[0] & 0xff) {
        case 0: {
          index = 10;
          break;
        }
        case 1: {
          index = 84;
          break;
        }
        case 2: {
          index = 132;
          break;
        }
        case 3: {
          index = 155;
          break;
        }
        case 4: {
          index = 209;
          break;
        }
        case 5: {
          index = 14;
          break;
        }
        case 6: {
          index = 42;
          break;
        }
        case 7: {
          index = 156;
          break;
        }
        case 8: {
          index = 202;
          break;
        }
        case 9: {
          index = 149;
          break;
        }
        case 10: {
          index = 50;
          break;
        }
        case 11: {
          index = 175;
          break;
        }
        case 12: {
          index = 212;
          break;
        }
        case 13: {
          index = 89;
          break;
        }
        case 14: {
          index = 95;
          break;
        }
        case 15: {
          index = 44;
          break;
        }
        case 16: {
          index = 222;
          break;
        }
        case 17: {
          index = 18;
          break;
        }
        case 18: {
          index = 247;
          break;
        }
        case 19: {
          index = 3;
          break;
        }
        case 20: {
          index = 15;
          break;
        }
        case 21: {
          index = 187;
          break;
        }
        case 22: {
          index = 25;
          break;
        }
        case 23: {
          index = 70;
          break;
        }
        case 24: {
          index = 104;
          break;
        }
        case 25: {
          index = 87;
          break;
        }
        case 26: {
          index = 22;
          break;
        }
        case 27: {
          index = 181;
          break;
        }
        case 28: {
          index = 12;
          break;
        }
        case 29: {
          index = 228;
          break;
        }
        case 30: {
          index = 86;
          break;
        }
        case 31: {
          index = 189;
          break;
        }
        case 32: {
          index = 107;
          break;
        }
        case 33: {
          index = 119;
          break;
        }
        case 34: {
          index = 188;
          break;
        }
        case 35: {
          index = 186;
          break;
        }
        case 36: {
          index = 72;
          break;
        }
        case 37: {
          index = 103;
          break;
        }
        case 38: {
          index = 254;
          break;
        }
        case 39: {
          index = 101;
          break;
        }
        case 40: {
          index = 35;
          break;
        }
        case 41: {
          index = 64;
          break;
        }
        case 42: {
          index = 197;
          break;
        }
        case 43: {
          index = 160;
          break;
        }
        case 44: {
          index = 159;
          break;
        }
        case 45: {
          index = 120;
          break;
        }
        case 46: {
          index = 102;
          break;
        }
        case 47: {
          index = 199;
          break;
        }
        case 48: {
          index = 94;
          break;
        }
        case 49: {
          index = 51;
          break;
        }
        case 50: {
          index = 126;
          break;
        }
        case 51: {
          index = 178;
          break;
        }
        case 52: {
          index = 165;
          break;
        }
        case 53: {
          index = 85;
          break;
        }
        case 54: {
          index = 213;
          break;
        }
        case 55: {
          index = 71;
          break;
        }
        case 56: {
          index = 74;
          break;
        }
        case 57: {
          index = 215;
          break;
        }
        case 58: {
          index = 111;
          break;
        }
        case 59: {
          index = 96;
          break;
        }
        case 60: {
          index = 231;
          break;
        }
        case 61: {
          index = 58;
          break;
        }
        case 62: {
          index = 251;
          break;
        }
        case 63: {
          index = 220;
          break;
        }
        case 64: {
          index = 68;
          break;
        }
        case 65: {
          index = 110;
          break;
        }
        case 66: {
          index = 80;
          break;
        }
        case 67: {
          index = 20;
          break;
        }
        case 68: {
          index = 234;
          break;
        }
        case 69: {
          index = 56;
          break;
        }
        case 70: {
          index = 27;
          break;
        }
        case 71: {
          index = 173;
          break;
        }
        case 72: {
          index = 21;
          break;
        }
        case 73: {
          index = 83;
          break;
        }
        case 74: {
          index = 242;
          break;
        }
        case 75: {
          index = 40;
          break;
        }
        case 76: {
          index = 49;
          break;
        }
        case 77: {
          index = 248;
          break;
        }
        case 78: {
          index = 97;
          break;
        }
        case 79: {
          index = 194;
          break;
        }
        case 80: {
          index = 98;
          break;
        }
        case 81: {
          index = 184;
          break;
        }
        case 82: {
          index = 100;
          break;
        }
        case 83: {
          index = 2;
          break;
        }
        case 84: {
          index = 48;
          break;
        }
        case 85: {
          index = 239;
          break;
        }
        case 86: {
          index = 99;
          break;
        }
        case 87: {
          index = 176;
          break;
        }
        case 88: {
          index = 174;
          break;
        }
        case 89: {
          index = 204;
          break;
        }
        case 90: {
          index = 8;
          break;
        }
        case 91: {
          index = 158;
          break;
        }
        case 92: {
          index = 115;
          break;
        }
        case 93: {
          index = 249;
          break;
        }
        case 94: {
          index = 147;
          break;
        }
        case 95: {
          index = 33;
          break;
        }
        case 96: {
          index = 250;
          break;
        }
        case 97: {
          index = 59;
          break;
        }
        case 98: {
          index = 6;
          break;
        }
        case 99: {
          index = 137;
          break;
        }
        case 100: {
          index = 117;
          break;
        }
        case 101: {
          index = 52;
          break;
        }
        case 102: {
          index = 65;
          break;
        }
        case 103: {
          index = 69;
          break;
        }
        case 104: {
          index = 105;
          break;
        }
        case 105: {
          index = 151;
          break;
        }
        case 106: {
          index = 114;
          break;
        }
        case 107: {
          index = 196;
          break;
        }
        case 108: {
          index = 233;
          break;
        }
        case 109: {
          index = 67;
          break;
        }
        case 110: {
          index = 217;
          break;
        }
        case 111: {
          index = 17;
          break;
        }
        case 112: {
          index = 54;
          break;
        }
        case 113: {
          index = 88;
          break;
        }
        case 114: {
          index = 223;
          break;
        }
        case 115: {
          index = 139;
          break;
        }
        case 116: {
          index = 154;
          break;
        }
        case 117: {
          index = 146;
          break;
        }
        case 118: {
          index = 224;
          break;
        }
        case 119: {
          index = 109;
          break;
        }
        case 120: {
          index = 77;
          break;
        }
        case 121: {
          index = 16;
          break;
        }
        case 122: {
          index = 28;
          break;
        }
        case 123: {
          index = 207;
          break;
        }
        case 124: {
          index = 45;
          break;
        }
        case 125: {
          index = 122;
          break;
        }
        case 126: {
          index = 55;
          break;
        }
        case 127: {
          index = 152;
          break;
        }
        case 128: {
          index = 32;
          break;
        }
        case 129: {
          index = 61;
          break;
        }
        case 130: {
          index = 53;
          break;
        }
        case 131: {
          index = 66;
          break;
        }
        case 132: {
          index = 73;
          break;
        }
        case 133: {
          index = 203;
          break;
        }
        case 134: {
          index = 75;
          break;
        }
        case 135: {
          index = 171;
          break;
        }
        case 136: {
          index = 255;
          break;
        }
        case 137: {
          index = 195;
          break;
        }
        case 138: {
          index = 121;
          break;
        }
        case 139: {
          index = 153;
          break;
        }
        case 140: {
          index = 5;
          break;
        }
        case 141: {
          index = 60;
          break;
        }
        case 142: {
          index = 118;
          break;
        }
        case 143: {
          index = 191;
          break;
        }
        case 144: {
          index = 182;
          break;
        }
        case 145: {
          index = 172;
          break;
        }
        case 146: {
          index = 193;
          break;
        }
        case 147: {
          index = 135;
          break;
        }
        case 148: {
          index = 24;
          break;
        }
        case 149: {
          index = 206;
          break;
        }
        case 150: {
          index = 170;
          break;
        }
        case 151: {
          index = 7;
          break;
        }
        case 152: {
          index = 31;
          break;
        }
        case 153: {
          index = 19;
          break;
        }
        case 154: {
          index = 108;
          break;
        }
        case 155: {
          index = 190;
          break;
        }
        case 156: {
          index = 143;
          break;
        }
        case 157: {
          index = 168;
          break;
        }
        case 158: {
          index = 211;
          break;
        }
        case 159: {
          index = 36;
          break;
        }
        case 160: {
          index = 62;
          break;
        }
        case 161: {
          index = 127;
          break;
        }
        case 162: {
          index = 246;
          break;
        }
        case 163: {
          index = 13;
          break;
        }
        case 164: {
          index = 39;
          break;
        }
        case 165: {
          index = 243;
          break;
        }
        case 166: {
          index = 76;
          break;
        }
        case 167: {
          index = 169;
          break;
        }
        case 168: {
          index = 138;
          break;
        }
        case 169: {
          index = 237;
          break;
        }
        case 170: {
          index = 26;
          break;
        }
        case 171: {
          index = 216;
          break;
        }
        case 172: {
          index = 93;
          break;
        }
        case 173: {
          index = 113;
          break;
        }
        case 174: {
          index = 9;
          break;
        }
        case 175: {
          index = 166;
          break;
        }
        case 176: {
          index = 23;
          break;
        }
        case 177: {
          index = 201;
          break;
        }
        case 178: {
          index = 145;
          break;
        }
        case 179: {
          index = 183;
          break;
        }
        case 180: {
          index = 141;
          break;
        }
        case 181: {
          index = 106;
          break;
        }
        case 182: {
          index = 245;
          break;
        }
        case 183: {
          index = 162;
          break;
        }
        case 184: {
          index = 240;
          break;
        }
        case 185: {
          index = 226;
          break;
        }
        case 186: {
          index = 34;
          break;
        }
        case 187: {
          index = 46;
          break;
        }
        case 188: {
          index = 214;
          break;
        }
        case 189: {
          index = 134;
          break;
        }
        case 190: {
          index = 218;
          break;
        }
        case 191: {
          index = 57;
          break;
        }
        case 192: {
          index = 29;
          break;
        }
        case 193: {
          index = 164;
          break;
        }
        case 194: {
          index = 210;
          break;
        }
        case 195: {
          index = 90;
          break;
        }
        case 196: {
          index = 163;
          break;
        }
        case 197: {
          index = 161;
          break;
        }
        case 198: {
          index = 198;
          break;
        }
        case 199: {
          index = 128;
          break;
        }
        case 200: {
          index = 205;
          break;
        }
        case 201: {
          index = 30;
          break;
        }
        case 202: {
          index = 180;
          break;
        }
        case 203: {
          index = 116;
          break;
        }
        case 204: {
          index = 41;
          break;
        }
        case 205: {
          index = 92;
          break;
        }
        case 206: {
          index = 229;
          break;
        }
        case 207: {
          index = 37;
          break;
        }
        case 208: {
          index = 124;
          break;
        }
        case 209: {
          index = 130;
          break;
        }
        case 210: {
          index = 252;
          break;
        }
        case 211: {
          index = 91;
          break;
        }
        case 212: {
          index = 236;
          break;
        }
        case 213: {
          index = 219;
          break;
        }
        case 214: {
          index = 1;
          break;
        }
        case 215: {
          index = 144;
          break;
        }
        case 216: {
          index = 241;
          break;
        }
        case 217: {
          index = 208;
          break;
        }
        case 218: {
          index = 136;
          break;
        }
        case 219: {
          index = 157;
          break;
        }
        case 220: {
          index = 4;
          break;
        }
        case 221: {
          index = 225;
          break;
        }
        case 222: {
          index = 123;
          break;
        }
        case 223: {
          index = 244;
          break;
        }
        case 224: {
          index = 125;
          break;
        }
        case 225: {
          index = 185;
          break;
        }
        case 226: {
          index = 133;
          break;
        }
        case 227: {
          index = 43;
          break;
        }
        case 228: {
          index = 63;
          break;
        }
        case 229: {
          index = 142;
          break;
        }
        case 230: {
          index = 78;
          break;
        }
        case 231: {
          index = 221;
          break;
        }
        case 232: {
          index = 38;
          break;
        }
        case 233: {
          index = 230;
          break;
        }
        case 234: {
          index = 11;
          break;
        }
        case 235: {
          index = 200;
          break;
        }
        case 236: {
          index = 238;
          break;
        }
        case 237: {
          index = 192;
          break;
        }
        case 238: {
          index = 81;
          break;
        }
        case 239: {
          index = 0;
          break;
        }
        case 240: {
          index = 179;
          break;
        }
        case 241: {
          index = 112;
          break;
        }
        case 242: {
          index = 82;
          break;
        }
        case 243: {
          index = 227;
          break;
        }
        case 244: {
          index = 148;
          break;
        }
        case 245: {
          index = 253;
          break;
        }
        case 246: {
          index = 129;
          break;
        }
        case 247: {
          index = 167;
          break;
        }
        case 248: {
          index = 232;
          break;
        }
        case 249: {
          index = 47;
          break;
        }
        case 250: {
          index = 79;
          break;
        }
        case 251: {
          index = 177;
          break;
        }
        case 252: {
          index = 131;
          break;
        }
        case 253: {
          index = 235;
          break;
        }
        case 254: {
          index = 140;
          break;
        }
        default: {
          index = 150;
          break;
        }
      }
      int step = index;
      int mixedKey = key2 ^ selfNameXorKey;
      // Each byte of key2 ^ selfNameXorKey is reduced by the step and wrapped into 0..255; a low
      // byte of 5 with a step of 10 gives -5, which is corrected to 251.
      int lowKey = (mixedKey & 0xff) - step;
      if (lowKey < 0) {
        lowKey += 256;
      }
      int highKey = ((mixedKey & 0xffff) >>> 8) - step;
      if (highKey < 0) {
        highKey += 256;
      }
      // Even positions use lowKey and odd ones highKey. After each char, its key is rotated right
      // by three within eight bits and XORed with the char just produced, so each char depends on
      // those before it and the loop must run in order from index 0; for example, a key of 1
      // rotates to 32 before the XOR.
      for (int i = 0; i < pool.length; i++) {
        char current = pool[i];
        if (i % 2 == 0) {
          pool[i] = (char) (current ^ lowKey);
          lowKey = ((lowKey >>> 3 | lowKey << 5) ^ pool[i]) & 0xff;
        } else {
          pool[i] = (char) (current ^ highKey);
          highKey = ((highKey >>> 3 | highKey << 5) ^ pool[i]) & 0xff;
        }
      }
      // Stored interned, so later calls for this slot return the same instance.
      g[slot] = new String(pool).intern();
    }
    return g[slot];
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so nothing is checked at run time and the original
    // throwable propagates; the RuntimeException return type only lets callers write throw
    // rethrow(x) so the compiler treats the path as ended.
    throw (T) throwable;
  }
}
