/*
 * Carries out TicketApi's ticket operations on top of AbstractTicketProxy, making every
 * collaborator call reflectively: each step resolves a Method or Field through
 * CodeWithMeReflection from a fixed constant and the caller's long key, invokes it, and unwraps
 * InvocationTargetException so the target's own exception surfaces. The constructor stores
 * ticketId and session, then runs a registration step. obtainTicket, requestTicket, releaseTicket
 * and checkTicket fetch a client from a field, send a request and compare its ResponseCode with a
 * static field, while refreshTicket and reacquireTicket chain further steps. Message text comes
 * from decodeEntry, and checked exceptions escape through sneakyThrow.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.BuildInfoProvider;
import com.intellij.ide.remote.FallbackStore;
import com.intellij.ide.remote.ServerInfo;
import com.intellij.ide.remote.TicketApi;
import com.intellij.ide.remote.TicketStateException;
import com.intellij.ide.session.SessionContext;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.remote.api.ValueProvider;
import com.jetbrains.bootstrap.AbortException;
import com.jetbrains.bootstrap.CertificateSigner;
import com.jetbrains.bootstrap.HelperException;
import com.jetbrains.bootstrap.client.MessageFlag;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class TicketProxy extends AbstractTicketProxy implements TicketApi {
  /**
   * Set once in the constructor from the third reflective call on the provider; the methods below
   * reach fields of this only through CodeWithMeReflection.field, never by this name.
   */
  private final Store session;
  /**
   * Holds the Integer returned by the constructor's second reflective step, which is given the
   * result of the first step on the provider.
   */
  private final int ticketId;
  /**
   * First-stage entries built by the static initializer; decodeEntry applies a second decode to
   * the slot its arguments select.
   */
  private static final String[] strings;
  /**
   * Lazy cache parallel to strings: a null slot means the entry has not been decoded yet, and
   * slots are filled once and never cleared.
   */
  private static final String[] decodedStrings;

  /**
   * Callers pass the 64-bit key split into an int high half and a long whose low 32 bits are the
   * low half; every derived key below is that rebuilt key XORed with its own constant, so one key
   * drives all lookups made during construction.
   */
  public TicketProxy(@NotNull int keyHigh, long keyLow, @NotNull BuildInfoProvider provider, AbstractCollectionProvider item) {
    // Java requires the super call before any other statement, so the key rebuild and both XORs
    // are written inline here; descriptorKey and superKey hold these same values a few lines
    // later.
    super(provider, provider.getDescriptor(((long)keyHigh << 32 | keyLow << 32 >>> 32) ^ 0x13953244714fL), item, ((long)keyHigh << 32 | keyLow << 32 >>> 32) ^ 0x38b0dc5e4a3bL);
    // keyHigh fills the top 32 bits and only the low 32 bits of keyLow survive the shift pair.
    // Example: keyHigh 2 with keyLow 0xFFFFFFFF00000007 gives 0x0000000200000007; a negative
    // keyHigh such as -1 sets the whole top half to ones.
    long key = (long)keyHigh << 32 | keyLow << 32 >>> 32;
    long descriptorKey = key ^ 0x13953244714fL;
    long superKey = key ^ 0x38b0dc5e4a3bL;
    long sourceKey = key ^ 0x371e510c3317L;
    long idKey = key ^ 0x54c2a85703efL;
    long storeKey = key ^ 0x15a9ba59266fL;
    long registerKey = key ^ 0x9c23acfb973L;
    // Splits registerKey back into the same two-part form the constructor takes, so the callee can
    // rebuild it the same way; 0x0000000200000007 becomes high 2 and low 7, with the low part kept
    // as a non-negative long.
    int registerKeyHigh = (int)(registerKey >>> 32);
    long registerKeyLow = registerKey << 32 >>> 32;
    // One try covers all four steps, so any failure, including target exceptions unwrapped below,
    // leaves through sneakyThrow unchanged and no object is constructed.
    try {
      Object[] sourceArgs = CodeWithMeReflection.args(sourceKey);
      Method sourceMethod = CodeWithMeReflection.method(-5418565524799960337L, key);
      Object source;
      try {
        // Instance call on provider; its result is kept only long enough to be handed to the next
        // step as its first argument.
        source = sourceMethod.invoke(provider, sourceArgs);
      } catch (InvocationTargetException e) {
        // Method.invoke wraps whatever the target throws in InvocationTargetException; rethrowing
        // the target keeps callers seeing the real exception type, and every reflective call in
        // this class repeats this unwrap.
        throw e.getTargetException();
      }
      Object[] idArgs = CodeWithMeReflection.args(source, idKey);
      Method idMethod = CodeWithMeReflection.method(-5407500930033343906L, key);
      int id;
      try {
        // A static call (null receiver) given the previous result; the Integer cast is unboxed, so
        // a null return fails with NullPointerException before ticketId is assigned.
        id = (Integer)idMethod.invoke(null, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ticketId = id;
      Object[] storeArgs = CodeWithMeReflection.args(storeKey);
      Method storeMethod = CodeWithMeReflection.method(-5407440666510098164L, key);
      Store store;
      try {
        // Instance call on provider whose result must be a Store, or the cast throws
        // ClassCastException before session is assigned.
        store = (Store)storeMethod.invoke(provider, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      session = store;
      // Runs after both final fields are set: passes the SessionContext singleton's value, cast to
      // String, together with the split registerKey to a static method whose result is discarded.
      Object[] registerArgs = CodeWithMeReflection.args((String)SessionContext.getInstance().getValue(), registerKeyHigh, registerKeyLow);
      Method registerMethod = CodeWithMeReflection.method(-5237333986657301905L, key);
      try {
        registerMethod.invoke(null, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the key from its halves, XORs it with a fixed constant and returns the String
   * produced by a static method resolved from the same key; a non-String result fails the cast.
   */
  @Override
  protected String lookupString(int keyHigh, long keyLow) {
    try {
      long key = (long)keyHigh << 32 | keyLow << 32 >>> 32;
      Object[] lookupArgs = CodeWithMeReflection.args(key ^ 0x68e850ed5af0L);
      Method lookupMethod = CodeWithMeReflection.method(-7761002602545475028L, key);
      try {
        return (String)lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Produces a tag by passing a value read from this object, together with formatKey, to a static
   * formatter. A fallback runs only when FeatureFlags.checksEnabled() is true and the first result
   * is null: a field of this supplies an object, that object yields a second value, and the same
   * formatter formats it.
   */
  public String getTicketTag(long key) {
    try {
      long formatKey = key ^ 0x3328674a0e0fL;
      long fallbackKey = key ^ 0x515b6f717d53L;
      boolean strict = FeatureFlags.checksEnabled();
      Object[] sourceArgs = CodeWithMeReflection.noArgs();
      Method sourceMethod = CodeWithMeReflection.method(6817521451284465355L, key);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] formatArgs = CodeWithMeReflection.args(formatKey, source);
      Method formatMethod = CodeWithMeReflection.method(6749203523975589946L, key);
      String tag;
      try {
        tag = (String)formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Short-circuits: with checks off the first result is returned even when null; with checks
      // on a non-null result is returned and a null one falls through to the fallback.
      if (!strict || tag != null) return tag;
      // The second formatter lookup reuses the constant and key of the first, so both results come
      // from the same static method and differ only in the value formatted.
      Object holder = CodeWithMeReflection.field(6750056268169266874L, key).get(this);
      Object[] fallbackArgs = CodeWithMeReflection.args(fallbackKey);
      Method fallbackMethod = CodeWithMeReflection.method(6774823843871636337L, key);
      Object fallback;
      try {
        fallback = fallbackMethod.invoke(holder, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackFormatArgs = CodeWithMeReflection.args(formatKey, fallback);
      Method fallbackFormatMethod = CodeWithMeReflection.method(6749203523975589946L, key);
      try {
        return (String)fallbackFormatMethod.invoke(null, fallbackFormatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a text value from response through one reflective instance call and normalises absence.
   * With checks enabled a null response returns null without invoking anything, a null text
   * returns null for a positive key, and an empty text becomes null, so callers see one absent
   * value; with checks disabled the raw text, null or empty, is returned.
   */
  private static String textOrNull(long key, TicketResponse response) {
    try {
      long textKey = key ^ 0x17c64ff45d04L;
      boolean strict = FeatureFlags.checksEnabled();
      String text;
      // Method.invoke on an instance method throws NullPointerException for a null receiver, so
      // under checks the call is skipped for a missing response.
      if (strict && response == null) {
        text = null;
      } else {
        Object[] textArgs = CodeWithMeReflection.args(textKey);
        Method textMethod = CodeWithMeReflection.method(5805370449126703383L, key);
        try {
          text = (String)textMethod.invoke(response, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && strict && text == null) return null;
      if (!strict) return text;
      if (text.isEmpty()) return null;
      return text;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With a non-negative key and checks enabled: reads a store field of this, asks it for the
   * current ticket and that ticket's text, and returns early if either is null or the text is
   * empty. A static check then decides renewal; when it declines, the current ticket goes to the
   * apply step. Renewal picks a target, reusing the ticket if a holder field allows it or else
   * building one from the text, applies it and returns.
   */
  @Override
  public void refreshTicket(long key) {
    try {
      long ticketKey = key ^ 0xdb7d5137ec1L;
      long textKey = key ^ 0x780292dc5099L;
      long checkKey = key ^ 0x4e9af4e305a4L;
      long holderKey = key ^ 0x3df9d1348e94L;
      // holderKey and applyKey are split into high and low halves because their callees take the
      // two-part form; ticketKey, textKey, checkKey and createKey are passed whole.
      int holderKeyHigh = (int)(holderKey >>> 32);
      long holderKeyLow = holderKey << 32 >>> 32;
      long createKey = key ^ 0x36c52879db3bL;
      long applyKey = key ^ 0x6ca0be0d9d4bL;
      int applyKeyHigh = (int)(applyKey >>> 32);
      long applyKeyLow = applyKey << 32 >>> 32;
      // checksDisabled is read once into lenient, so every branch in this call uses that one
      // value.
      boolean lenient = FeatureFlags.checksDisabled();
      Object store = CodeWithMeReflection.field(6791244091960247592L, key).get(this);
      Object[] ticketArgs = CodeWithMeReflection.args(ticketKey);
      Method ticketMethod = CodeWithMeReflection.method(6743962907630024931L, key);
      TicketResponse ticket;
      try {
        ticket = (TicketResponse)ticketMethod.invoke(store, ticketArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = ticket;
      if (key >= 0L) {
        if (!lenient && ticket == null) return;
        Object[] textArgs = CodeWithMeReflection.args(textKey);
        Method textMethod = CodeWithMeReflection.method(6705224802238942346L, key);
        try {
          value = textMethod.invoke(ticket, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String)value;
      if (key >= 0L && !lenient && text == null) return;
      // renew starts as whether the text is empty. Under checks an empty text returns at the next
      // branch, so the check method only sees non-empty text and its Boolean replaces renew; with
      // checks disabled no check is made and renewal follows emptiness alone.
      boolean renew = text.isEmpty();
      if (!lenient) {
        if (renew) return;
        Object[] checkArgs = CodeWithMeReflection.args(checkKey);
        Method checkMethod = CodeWithMeReflection.method(6739413292371460072L, key);
        try {
          renew = (Boolean)checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (renew) {
        try {
          TicketResponse target;
          Object receiver = this;
          if (key < 0L) {
            target = (TicketResponse)receiver;
          } else {
            boolean reuse = false;
            if (!lenient) {
              // Under checks, an object read from a field of this is asked, given the split
              // holderKey, whether the existing ticket may be reused; with checks disabled reuse
              // stays false and a new ticket is built.
              Object holder = CodeWithMeReflection.field(6707177951863800661L, key).get(receiver);
              Object[] holderArgs = CodeWithMeReflection.args(holderKeyHigh, holderKeyLow);
              Method holderMethod = CodeWithMeReflection.method(6744710137366613093L, key);
              try {
                reuse = (Boolean)holderMethod.invoke(holder, holderArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (reuse) {
              target = ticket;
            } else {
              // Builds a fresh ticket on this from the text, a null second argument and createKey;
              // the result must be a TicketResponse or the cast fails.
              Object[] createArgs = CodeWithMeReflection.args(text, null, createKey);
              Method createMethod = CodeWithMeReflection.method(6705329080998218621L, key);
              try {
                target = (TicketResponse)createMethod.invoke(receiver, createArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          // The return right after a successful apply keeps the apply after this block from
          // running a second time.
          Object[] applyArgs = CodeWithMeReflection.args(target, applyKeyHigh, applyKeyLow);
          Method applyMethod = CodeWithMeReflection.method(6738029986039788026L, key);
          try {
            applyMethod.invoke(this, applyArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (TicketStateException stateError) {
          // A TicketStateException thrown by the reuse check, the create step or the apply,
          // unwrapped inside the try above, falls back to applying the ticket read at the start;
          // with checks enabled the method then returns.
          Object[] applyArgs = CodeWithMeReflection.args(ticket, applyKeyHigh, applyKeyLow);
          Method applyMethod = CodeWithMeReflection.method(6738029986039788026L, key);
          try {
            applyMethod.invoke(this, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key < 0L || !lenient) return;
        }
      }
      // Reached when renewal was not chosen: the ticket read at the start is applied unchanged,
      // using the same apply method and split applyKey as the renewal path.
      Object[] applyArgs = CodeWithMeReflection.args(ticket, applyKeyHigh, applyKeyLow);
      Method applyMethod = CodeWithMeReflection.method(6738029986039788026L, key);
      try {
        applyMethod.invoke(this, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Releases whatever ticket this object currently reports and acquires again. A no-argument call
   * on this yields the ticket; its id and tag are read when it is non-null or checks are disabled.
   * Release with id and tag, then a reset, both on this, run in that order before any acquire;
   * with a non-negative key and checks enabled a clear step with a null argument follows, and the
   * call stops if id is null. Otherwise acquire runs with id and the split acquireKey.
   */
  @Override
  public void reacquireTicket(long key) {
    try {
      long idKey = key ^ 0x118f2500712L;
      long tagKey = key ^ 0x78988b7cbea1L;
      long releaseKey = key ^ 0x12dbe4344c10L;
      long resetKey = key ^ 0x48a8da7471c0L;
      int resetKeyHigh = (int)(resetKey >>> 32);
      long resetKeyLow = resetKey << 32 >>> 32;
      long clearKey = key ^ 0x15bade81cac0L;
      int clearKeyHigh = (int)(clearKey >>> 32);
      long clearKeyLow = clearKey << 32 >>> 32;
      long holderKey = key ^ 0x7f77db86c2ebL;
      long acquireKey = key ^ 0x6f9c1a5802beL;
      int acquireKeyHigh = (int)(acquireKey >>> 32);
      long acquireKeyLow = acquireKey << 32 >>> 32;
      boolean lenient = FeatureFlags.checksDisabled();
      Object[] ticketArgs = CodeWithMeReflection.noArgs();
      Method ticketMethod = CodeWithMeReflection.method(758177406153708242L, key);
      TicketResponse ticket;
      try {
        ticket = (TicketResponse)ticketMethod.invoke(this, ticketArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Initialised to null so the release step below still runs, with null arguments, when there
      // is no ticket.
      String id = null;
      String tag = null;
      if (key < 0L || lenient || ticket != null) {
        Object value = ticket;
        if (key >= 0L) {
          Object[] idArgs = CodeWithMeReflection.args(idKey);
          Method idMethod = CodeWithMeReflection.method(758512892249840385L, key);
          try {
            value = idMethod.invoke(ticket, idArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        id = (String)value;
        Object[] tagArgs = CodeWithMeReflection.args(tagKey);
        Method tagMethod = CodeWithMeReflection.method(758464030200165063L, key);
        try {
          tag = (String)tagMethod.invoke(ticket, tagArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Invoked whether or not a ticket was found; the reset follows it on every path that does
      // not throw.
      Object[] releaseArgs = CodeWithMeReflection.args(id, tag, releaseKey);
      Method releaseMethod = CodeWithMeReflection.method(698150264394483994L, key);
      try {
        releaseMethod.invoke(this, releaseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resetArgs = CodeWithMeReflection.args(resetKeyHigh, resetKeyLow);
      Method resetMethod = CodeWithMeReflection.method(764962993730202691L, key);
      try {
        resetMethod.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object receiver = this;
      if (key >= 0L) {
        if (!lenient) {
          Object[] clearArgs = CodeWithMeReflection.args(null, clearKeyHigh, clearKeyLow);
          Method clearMethod = CodeWithMeReflection.method(723165878595135089L, key);
          try {
            clearMethod.invoke(this, clearArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Under checks a missing id ends the call here, after release, reset and clear have run,
          // so nothing is acquired without an id.
          if (id == null) return;
        }
        // For a non-negative key the acquire call goes to an object obtained from a holder field
        // of this; receiver stays this only when this block is skipped.
        Object holder = CodeWithMeReflection.field(765567774769599710L, key).get(this);
        Object[] holderArgs = CodeWithMeReflection.args(holderKey);
        Method holderMethod = CodeWithMeReflection.method(752801656605040577L, key);
        try {
          receiver = holderMethod.invoke(holder, holderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] acquireArgs = CodeWithMeReflection.args(id, acquireKeyHigh, acquireKeyLow);
      Method acquireMethod = CodeWithMeReflection.method(698068377762161081L, key);
      try {
        acquireMethod.invoke(receiver, acquireArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the key from its halves, reads a field of this by reflection and passes the derived
   * listenerKey and provider to a method on that object; nothing is stored in this class directly.
   */
  @Override
  public void setListener(ValueProvider provider, int keyHigh, long keyLow) throws Callback {
    try {
      long key = (long)keyHigh << 32 | keyLow << 32 >>> 32;
      long listenerKey = key ^ 0x2a2aae030bfcL;
      Object holder = CodeWithMeReflection.field(4005768225959685248L, key).get(this);
      Object[] listenerArgs = CodeWithMeReflection.args(listenerKey, provider);
      Method listenerMethod = CodeWithMeReflection.method(3758191321641535426L, key);
      try {
        listenerMethod.invoke(holder, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Prolongs an existing ticket. The id read from the ticket is validated by a static call; under
   * checks an inactive ticket returns early. A requester from a client field sends the prolong
   * request, built by the ResponseFactory lambda, with a retry object from a static call. On a
   * matching ResponseCode the message and title are shown through a static notify, a value from
   * the response is applied to the ticket, a listener is told about it, and a success field is
   * returned.
   */
  @NotNull
  @Override
  protected TicketResult requestTicket(TicketResponse ticket, long key) {
    try {
      long idKey = key ^ 0x81569c15ecdL;
      long validateKey = key ^ 0x25b99c3f32e5L;
      long activeKey = key ^ 0x4d050cf569f1L;
      int activeKeyHigh = (int)(activeKey >>> 32);
      long activeKeyLow = activeKey << 32 >>> 32;
      long clientKey = key ^ 0x767a40179b34L;
      long prolongKey = key ^ 0x383bb7b91adfL;
      long titleKey = key ^ 0x2c8cca4539b6L;
      long notifyKey = key ^ 0x3fa75bbc9b5L;
      long updateKey = key ^ 0x4ca5abedf280L;
      long nameKey = key ^ 0x719510ede77eL;
      // Kept as an int, 1 when checks are disabled and 0 otherwise, because for a negative key it
      // is also passed as the first argument of the active check.
      int lenient = FeatureFlags.checksDisabled() ? 1 : 0;
      Object[] idArgs = CodeWithMeReflection.args(idKey);
      Method idMethod = CodeWithMeReflection.method(6006058599167181534L, key);
      String id;
      try {
        id = (String)idMethod.invoke(ticket, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] validateArgs = CodeWithMeReflection.args(validateKey, id);
        Method validateMethod = CodeWithMeReflection.method(6000337185220434715L, key);
        try {
          validateMethod.invoke(null, validateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object prolonged = ticket;
        // With a non-negative key this block runs only when checks are enabled.
        if (key < 0L || lenient == 0) {
          int activeArg = lenient;
          if (key >= 0L) activeArg = activeKeyHigh;
          Object[] activeArgs = CodeWithMeReflection.args(activeArg, activeKeyLow);
          Method activeMethod = CodeWithMeReflection.method(6029958090211041332L, key);
          boolean active;
          try {
            active = (Boolean)activeMethod.invoke(ticket, activeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!active) {
            // Early exit without sending anything; the same field lookup supplies the result when
            // the response code does not match below.
            return (TicketResult)CodeWithMeReflection.field(5794407497078139446L, key).get(null);
          }
          Object client = CodeWithMeReflection.field(5999039724448222465L, key).get(this);
          Object[] clientArgs = CodeWithMeReflection.args(clientKey);
          Method clientMethod = CodeWithMeReflection.method(6029603104760366622L, key);
          Object requester;
          try {
            requester = clientMethod.invoke(client, clientArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Called by the prolong step with a name and a value. It uses its own fixed key rather
          // than the caller's, reads ticket data from the captured ticket and an owner value from
          // this, and returns the ProlongTicketResponse a static request method builds from the
          // name, ticket data, owner and value.
          ResponseFactory factory = (name, value) -> {
            long factoryKey = 23997257222981L;
            long ticketDataKey = factoryKey ^ 0x36bcd6fbed2L;
            long ownerKey = factoryKey ^ 0x282628fd5728L;
            long requestKey = factoryKey ^ 0x6afb599edab7L;
            Object[] ticketDataArgs = CodeWithMeReflection.args(ticketDataKey);
            Method ticketDataMethod = CodeWithMeReflection.method(789784661419029172L, factoryKey);
            Object ticketData;
            try {
              ticketData = ticketDataMethod.invoke(ticket, ticketDataArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] ownerArgs = CodeWithMeReflection.args(ownerKey);
            Method ownerMethod = CodeWithMeReflection.method(788995696430357508L, factoryKey);
            Object owner;
            try {
              owner = ownerMethod.invoke(this, ownerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] requestArgs = CodeWithMeReflection.args(requestKey, name, ticketData, owner, value);
            Method requestMethod = CodeWithMeReflection.method(703654267541446226L, factoryKey);
            try {
              return (ProlongTicketResponse)requestMethod.invoke(null, requestArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          };
          Object[] retryArgs = CodeWithMeReflection.noArgs();
          Method retryMethod = CodeWithMeReflection.method(5793981618424391427L, key);
          Object retry;
          try {
            retry = retryMethod.invoke(null, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Arguments go in this order: id, the factory, the retry object, then prolongKey whole;
          // the result replaces the ticket as the value cast to ProlongTicketResponse below.
          Object[] prolongArgs = CodeWithMeReflection.args(id, factory, retry, prolongKey);
          Method prolongMethod = CodeWithMeReflection.method(5793919198797999817L, key);
          try {
            prolonged = prolongMethod.invoke(requester, prolongArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ProlongTicketResponse response = (ProlongTicketResponse)prolonged;
        Object messageValue = response;
        if (key >= 0L) {
          if (lenient == 0) {
            Object[] codeArgs = CodeWithMeReflection.noArgs();
            Method codeMethod = CodeWithMeReflection.method(6050046535044731810L, key);
            ResponseCode code;
            try {
              code = (ResponseCode)codeMethod.invoke(response, codeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Any code other than the one held by this static field, including null, returns the
            // same TicketResult as an inactive ticket.
            if (code != (ResponseCode)CodeWithMeReflection.field(6050258648549748390L, key).get(null)) {
              return (TicketResult)CodeWithMeReflection.field(5794407497078139446L, key).get(null);
            }
          }
          Object[] messageArgs = CodeWithMeReflection.noArgs();
          Method messageMethod = CodeWithMeReflection.method(6041708845919085453L, key);
          try {
            messageValue = messageMethod.invoke(response, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String message = (String)messageValue;
        // The title comes from a static method given the whole response, not from a getter on it.
        Object[] titleArgs = CodeWithMeReflection.args(response, titleKey);
        Method titleMethod = CodeWithMeReflection.method(6041642971192474560L, key);
        String title;
        try {
          title = (String)titleMethod.invoke(null, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String text = message;
        if (lenient == 0) {
          // Under checks a null message becomes an empty string, so the notify call gets non-null
          // text; with checks disabled a null message is passed on.
          text = text == null ? "" : message;
        }
        // A one-element array holding the MessageFlag read from a static field.
        MessageFlag[] flags = {(MessageFlag)CodeWithMeReflection.field(5794113276326035677L, key).get(null)};
        Object[] notifyArgs = CodeWithMeReflection.args(notifyKey, title, text, flags);
        Method notifyMethod = CodeWithMeReflection.method(6041877101941994892L, key);
        try {
          notifyMethod.invoke(null, notifyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] updateValueArgs = CodeWithMeReflection.noArgs();
        Method updateValueMethod = CodeWithMeReflection.method(5794060873974494991L, key);
        Object update;
        try {
          update = updateValueMethod.invoke(response, updateValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A value read from the response is written back into the ticket before listeners run, so
        // the listener notified below receives the updated ticket.
        Object[] updateArgs = CodeWithMeReflection.args(updateKey, update);
        Method updateMethod = CodeWithMeReflection.method(5794839633915335908L, key);
        try {
          updateMethod.invoke(ticket, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The listener is fetched from a field of this on each call and then given the ticket as
        // its only argument.
        Object listenerSource = CodeWithMeReflection.field(6049566663405611825L, key).get(this);
        Object[] listenerArgs = CodeWithMeReflection.noArgs();
        Method listenerMethod = CodeWithMeReflection.method(5999360229061653526L, key);
        Object listener;
        try {
          listener = listenerMethod.invoke(listenerSource, listenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] notifyListenerArgs = CodeWithMeReflection.args(ticket);
        Method notifyListenerMethod = CodeWithMeReflection.method(5999586255866890446L, key);
        try {
          notifyListenerMethod.invoke(listener, notifyListenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return (TicketResult)CodeWithMeReflection.field(5834925054707549430L, key).get(null);
      } catch (HelperException | FeatureFlags handled) {
        return (TicketResult)CodeWithMeReflection.field(5834856360609379963L, key).get(null);
      } catch (Throwable error) {
        // Builds an info line: a decoded header, the ticket's name, a decoded separator, the id,
        // another separator, the error class name and, when the message is non-null, a separator
        // plus the message. It is logged only for a non-negative key with checks enabled, and the
        // failure TicketResult is returned either way, so the exception is not rethrown.
        StringBuilder builder = new StringBuilder();
        StringBuilder header = builder.append(decodeEntry(1770231420 - 5229, 1770231420 + 2794, (int)key));
        Object[] nameArgs = CodeWithMeReflection.args(nameKey);
        Method nameMethod = CodeWithMeReflection.method(6005992148874079000L, key);
        String name;
        try {
          // The name lookup runs even when nothing will be logged, and an exception from it
          // escapes this handler through the outer catch.
          name = (String)nameMethod.invoke(ticket, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        header.append(name).append(decodeEntry(1770231420 - 5230, 1770231420 + 7512, (int)key)).append(id)
          .append(decodeEntry(1770231420 - 5231, -1770231420 - 173, (int)key));
        builder.append(error.getClass().getName());
        String errorMessage = error.getMessage();
        if (key >= 0L && lenient == 0) {
          if (errorMessage != null) {
            builder.append(decodeEntry(1770231420 - 5232, -1770231420 - 23055, (int)key)).append(errorMessage);
          }
          ((Logger)CodeWithMeReflection.field(6000823624596397579L, key).get(null)).info(builder.toString());
        }
        return (TicketResult)CodeWithMeReflection.field(5834509862394114220L, key).get(null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Asks the server to release a ticket and reports whether the returned ResponseCode equals a
   * static success field. Under checks a null id, a null tag with a non-negative key, or an empty
   * tag return false before any call is made. The request needs an owner value from this and a
   * String obtained from a client of a store field; any Throwable in that sequence is logged at
   * info with tag, id and message and becomes false.
   */
  @Override
  protected boolean releaseTicket(String id, String tag, long key) {
    try {
      long ownerKey = key ^ 0x410e8ada1b4bL;
      long clientKey = key ^ 0x6dac3fb28efbL;
      long requestKey = key ^ 0x3e61e10f8342L;
      long releaseKey = key ^ 0x44049b64907bL;
      boolean strict = FeatureFlags.checksEnabled();
      if (strict) {
        if (id == null) return false;
        if (key >= 0L && tag == null) return false;
        if (tag.isEmpty()) return false;
      }
      // This inner try catches every Throwable, so network, timeout and reflection failures all
      // become false; only failures before it or inside the logging reach sneakyThrow.
      try {
        Object[] ownerArgs = CodeWithMeReflection.args(ownerKey);
        Method ownerMethod = CodeWithMeReflection.method(5084698460988133479L, key);
        Object owner;
        try {
          owner = ownerMethod.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object store = CodeWithMeReflection.field(5084499168892065998L, key).get(this);
        Object[] clientArgs = CodeWithMeReflection.args(clientKey);
        Method clientMethod = CodeWithMeReflection.method(5071739025030681553L, key);
        Object client;
        try {
          client = clientMethod.invoke(store, clientArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] requestArgs = CodeWithMeReflection.args(id, requestKey);
        Method requestMethod = CodeWithMeReflection.method(5017923487629984079L, key);
        Object pending;
        try {
          pending = requestMethod.invoke(client, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The wait is given 1000 milliseconds; its result is cast to String and passed as the last
        // argument of the release request.
        Object[] waitArgs = CodeWithMeReflection.args(1000L, TimeUnit.MILLISECONDS);
        Method waitMethod = CodeWithMeReflection.method(5091018356804079160L, key);
        Object result;
        try {
          result = waitMethod.invoke(pending, waitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Argument order differs from checkTicket's request: id, releaseKey, tag, owner, then the
        // waited-for String.
        Object[] releaseArgs = CodeWithMeReflection.args(id, releaseKey, tag, owner, (String)result);
        Method releaseMethod = CodeWithMeReflection.method(5018096482413470777L, key);
        ReleaseTicketResponse response;
        try {
          response = (ReleaseTicketResponse)releaseMethod.invoke(null, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] codeArgs = CodeWithMeReflection.noArgs();
        Method codeMethod = CodeWithMeReflection.method(5060091679177541229L, key);
        ResponseCode code;
        try {
          code = (ResponseCode)codeMethod.invoke(response, codeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Compared by reference with the static field's value; any other code, null included,
        // yields false.
        return code == (ResponseCode)CodeWithMeReflection.field(5060302126021868393L, key).get(null);
      } catch (Throwable error) {
        Logger logger = (Logger)CodeWithMeReflection.field(5082363429326556100L, key).get(null);
        String message = error.getMessage();
        // Joins decoded fragments with tag, id and the error message in that order; string
        // concatenation writes a null tag, id or message as the text null.
        logger.info(decodeEntry(371583450 + (char) -21014, -371583450 + -(char) -13956, (int)key) + tag
          + decodeEntry(371583450 + (char) -21013, 371583450 + (char) -83, (int)key) + id
          + decodeEntry(371583450 + (char) -21015, -371583450 + -(char) -1172, (int)key) + message);
        return false;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows releaseTicket's sequence without a tag: validate id, get an owner from this, get a
   * client from a store field, request a value for id and wait with a 1000 millisecond bound, then
   * send a static check with id, checkKey, owner and that value and compare the response code with
   * a static field. It has no up-front null checks and turns only HelperException and IOException
   * into false; other failures propagate through sneakyThrow.
   */
  public boolean checkTicket(String id, long key) {
    try {
      long validateKey = key ^ 0x2448065e50bL;
      long ownerKey = key ^ 0x7d25e925d96aL;
      long clientKey = key ^ 0x51875c4d4cdaL;
      long requestKey = key ^ 0x24a82f04163L;
      long checkKey = key ^ 0x656fa6017f59L;
      try {
        Object[] validateArgs = CodeWithMeReflection.args(validateKey, id);
        Method validateMethod = CodeWithMeReflection.method(-8886907056691655435L, key);
        try {
          validateMethod.invoke(null, validateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] ownerArgs = CodeWithMeReflection.args(ownerKey);
        Method ownerMethod = CodeWithMeReflection.method(-8885243194131639738L, key);
        Object owner;
        try {
          owner = ownerMethod.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object store = CodeWithMeReflection.field(-8885891076281640209L, key).get(this);
        Object[] clientArgs = CodeWithMeReflection.args(clientKey);
        Method clientMethod = CodeWithMeReflection.method(-8916190552248069648L, key);
        Object client;
        try {
          client = clientMethod.invoke(store, clientArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] requestArgs = CodeWithMeReflection.args(id, requestKey);
        Method requestMethod = CodeWithMeReflection.method(-8682373867211488402L, key);
        Object pending;
        try {
          pending = requestMethod.invoke(client, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] waitArgs = CodeWithMeReflection.args(1000L, TimeUnit.MILLISECONDS);
        Method waitMethod = CodeWithMeReflection.method(-8896911556618286055L, key);
        Object result;
        try {
          result = waitMethod.invoke(pending, waitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] checkArgs = CodeWithMeReflection.args(id, checkKey, owner, (String)result);
        Method checkMethod = CodeWithMeReflection.method(-8682186436853095801L, key);
        Object response;
        try {
          response = checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] codeArgs = CodeWithMeReflection.noArgs();
        Method codeMethod = CodeWithMeReflection.method(-8928330486821534644L, key);
        ResponseCode code;
        try {
          code = (ResponseCode)codeMethod.invoke(response, codeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return code == (ResponseCode)CodeWithMeReflection.field(-8928120375031613112L, key).get(null);
      } catch (HelperException | IOException failure) {
        return false;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Requests a new ticket for id and turns the outcome into a TicketResponse or one of the
   * declared exceptions. The client request carries two lambdas: a factory that builds the obtain
   * request and a predicate that decides on retries. With checks enabled a success code builds,
   * announces and returns the ticket; a second code leads to a TicketConflictException that the
   * handler below resolves through a dialog; any other code ends in TicketException. Other failure
   * types get their own TicketFailure or TicketAccessException.
   */
  @NotNull
  @Override
  protected TicketResponse obtainTicket(String id, Consumer consumer, long key) throws TicketException, TicketConflictException, TicketFailure, TicketAccessException {
    try {
      long validateKey = key ^ 0x1d160d0bec35L;
      long clientKey = key ^ 0x4ed5d12345e4L;
      long requestKey = key ^ 0x94268dc40fL;
      long titleKey = key ^ 0x14235b71e766L;
      long notifyKey = key ^ 0x3b55e48f1765L;
      long createKey = key ^ 0x50ba6466c6d1L;
      long conflictDetailKey = key ^ 0x7a17f5f1319L;
      long conflictOwnerKey = key ^ 0x47e4253784b8L;
      long conflictSourceKey = key ^ 0x2dfe33af582bL;
      int conflictSourceKeyHigh = (int)(conflictSourceKey >>> 32);
      long conflictSourceKeyLow = conflictSourceKey << 32 >>> 32;
      long dialogKey = key ^ 0x20f8c89b231eL;
      int dialogKeyHigh = (int)(dialogKey >>> 32);
      long dialogKeyLow = dialogKey << 32 >>> 32;
      long dialogErrorKey = key ^ 0x69d91e591a1dL;
      long errorTextKey = key ^ 0x58d8415601fL;
      long dialogResultKey = key ^ 0x1e18c1a73d61L;
      long conflictFlagKey = key ^ 0x372bdce89c11L;
      int conflictFlagKeyHigh = (int)(conflictFlagKey >>> 32);
      long conflictFlagKeyLow = conflictFlagKey << 32 >>> 32;
      long serverKey = key ^ 0x6d23d69a8f53L;
      int serverKeyHigh = (int)(serverKey >>> 32);
      long serverKeyLow = serverKey << 32 >>> 32;
      long storeKey = key ^ 0x5fbc4364e682L;
      long directivesKey = key ^ 0x4da8832fa27L;
      int directivesKeyHigh = (int)(directivesKey >>> 32);
      long directivesKeyLow = directivesKey << 32 >>> 32;
      long escapeKey = key ^ 0x74d2f06752a8L;
      // All derived keys are declared before the inner try so the catch handlers can read them; a
      // variable declared inside a try block is not in scope in its catch clauses.
      boolean lenient = FeatureFlags.checksDisabled();
      try {
        Object[] validateArgs = CodeWithMeReflection.args(validateKey, id);
        Method validateMethod = CodeWithMeReflection.method(-8244610634007362101L, key);
        try {
          validateMethod.invoke(null, validateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object store = CodeWithMeReflection.field(-8245837515584089135L, key).get(this);
        Object[] clientArgs = CodeWithMeReflection.args(clientKey);
        Method clientMethod = CodeWithMeReflection.method(-8251354570679035698L, key);
        Object client;
        try {
          client = clientMethod.invoke(store, clientArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The factory reads, with its own fixed key, an owner value and an int count from this
        // plus an int field of this, sends a static obtain request with the name, owner, count,
        // that field, false, obtainKey and the value, and wraps the response in a
        // CertificateSigner whose second part records whether value was non-null.
        Object[] requestArgs = CodeWithMeReflection.args(id, (ResponseFactory<CertificateSigner>)(name, value) -> {
          long factoryKey = 112594473229805L;
          long ownerKey = factoryKey ^ 0x5b921297c180L;
          long countKey = factoryKey ^ 0x2fbfb4d3de29L;
          long obtainKey = factoryKey ^ 0x67df9b98fc23L;
          ObtainTicketResponse obtained;
          boolean hasValue;
          Object[] ownerArgs = CodeWithMeReflection.args(ownerKey);
          Method ownerMethod = CodeWithMeReflection.method(-7180038717575165268L, factoryKey);
          Object owner;
          try {
            owner = ownerMethod.invoke(this, ownerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] countArgs = CodeWithMeReflection.args(countKey);
          Method countMethod = CodeWithMeReflection.method(-6959672522345826116L, factoryKey);
          int count;
          try {
            count = (Integer)countMethod.invoke(this, countArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] obtainArgs = CodeWithMeReflection.args(name, owner, count,
            CodeWithMeReflection.field(-6959749390659501624L, factoryKey).getInt(this), false, obtainKey, value);
          Method obtainMethod = CodeWithMeReflection.method(-6959535031127334628L, factoryKey);
          try {
            obtained = (ObtainTicketResponse)obtainMethod.invoke(null, obtainArgs);
            // hasValue is set only after the request returns, so a failed request produces no
            // CertificateSigner.
            hasValue = value != null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new CertificateSigner<>(obtained, hasValue);
        }, (BiFunction<CertificateSigner, Throwable, Boolean>)(outcome, error) -> {
          // Retry predicate for the client: it gets a predicate object from a static call, reads
          // the AbstractFloatingResponse held in a field of the outcome, and returns that object's
          // Boolean verdict for the response and error; failures go through sneakyThrow since a
          // BiFunction cannot declare checked exceptions.
          try {
            long predicateKey = 84797099743589L;
            Object[] predicateArgs = CodeWithMeReflection.noArgs();
            Method predicateMethod = CodeWithMeReflection.method(2009856296897637519L, predicateKey);
            Object predicate;
            try {
              predicate = predicateMethod.invoke(null, predicateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] applyArgs = CodeWithMeReflection.args(
              (AbstractFloatingResponse)CodeWithMeReflection.field(1754178827863390917L, predicateKey).get(outcome), error);
            Method applyMethod = CodeWithMeReflection.method(1793837610216047397L, predicateKey);
            Object retry;
            try {
              retry = applyMethod.invoke(predicate, applyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return (Boolean)retry;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, requestKey);
        Method requestMethod = CodeWithMeReflection.method(-8162745188547071975L, key);
        Object requested;
        try {
          requested = requestMethod.invoke(client, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The client returns a CertificateSigner, and the response and flag are read back from its
        // fields; Boolean.TRUE.equals makes a null flag count as false.
        CertificateSigner signed = (CertificateSigner)requested;
        ObtainTicketResponse response = (ObtainTicketResponse)CodeWithMeReflection.field(-8285485574152491111L, key).get(signed);
        boolean flagged = Boolean.TRUE.equals(CodeWithMeReflection.field(-8285218647116703875L, key).get(signed));
        // break rejected jumps to the generic TicketException after this block; the success path
        // returns from inside it and the conflict path throws from inside it.
        rejected:
        {
          Object[] codeArgs = CodeWithMeReflection.noArgs();
          Method codeMethod = CodeWithMeReflection.method(-8275876775979365006L, key);
          ResponseCode code;
          try {
            code = (ResponseCode)codeMethod.invoke(response, codeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ResponseCode expected = (ResponseCode)CodeWithMeReflection.field(-8275665027508326282L, key).get(null);
          Object detailValue = response;
          if (lenient) {
            if (code != expected) break rejected;
            Object[] detailArgs = CodeWithMeReflection.noArgs();
            Method detailMethod = CodeWithMeReflection.method(-8161993887816313946L, key);
            try {
              detailValue = detailMethod.invoke(response, detailArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (code == expected) {
            // Success under checks: the message and a title derived from the whole response are
            // shown with a one-flag notify, the same way requestTicket does, before the ticket is
            // built.
            Object[] messageArgs = CodeWithMeReflection.noArgs();
            Method messageMethod = CodeWithMeReflection.method(-8284285199456174755L, key);
            String message;
            try {
              message = (String)messageMethod.invoke(response, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] titleArgs = CodeWithMeReflection.args(response, titleKey);
            Method titleMethod = CodeWithMeReflection.method(-8284368309888129776L, key);
            String title;
            try {
              title = (String)titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String text = message;
            if (!lenient) {
              text = text == null ? "" : message;
            }
            MessageFlag[] flags = {(MessageFlag)CodeWithMeReflection.field(-8162514856659050995L, key).get(null)};
            Object[] notifyArgs = CodeWithMeReflection.args(notifyKey, title, text, flags);
            Method notifyMethod = CodeWithMeReflection.method(-8284028908951213220L, key);
            try {
              notifyMethod.invoke(null, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] ticketDataArgs = CodeWithMeReflection.noArgs();
            Method ticketDataMethod = CodeWithMeReflection.method(-8161776152105702504L, key);
            Object ticketData;
            try {
              ticketData = ticketDataMethod.invoke(response, ticketDataArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] validityArgs = CodeWithMeReflection.noArgs();
            Method validityMethod = CodeWithMeReflection.method(-8162127672836383057L, key);
            // validity is unboxed from Long, so a null return fails with NullPointerException
            // before any ticket is created.
            long validity;
            try {
              validity = (Long)validityMethod.invoke(response, validityArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] propertiesArgs = CodeWithMeReflection.noArgs();
            Method propertiesMethod = CodeWithMeReflection.method(-8162603877874931233L, key);
            Object properties;
            try {
              properties = propertiesMethod.invoke(response, propertiesArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] signatureArgs = CodeWithMeReflection.noArgs();
            Method signatureMethod = CodeWithMeReflection.method(-8162186888064326910L, key);
            Object signature;
            try {
              signature = signatureMethod.invoke(response, signatureArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The ticket is built on this from createKey, id and the four response values in this
            // order; the listener taken from a field of this is told about it before it is
            // returned.
            Object[] createArgs = CodeWithMeReflection.args(createKey, id, ticketData, validity, properties, signature);
            Method createMethod = CodeWithMeReflection.method(-8244615308291675055L, key);
            TicketResponse ticket;
            try {
              ticket = (TicketResponse)createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object listenerSource = CodeWithMeReflection.field(-8276392927741938207L, key).get(this);
            Object[] listenerArgs = CodeWithMeReflection.noArgs();
            Method listenerMethod = CodeWithMeReflection.method(-8245463130031281466L, key);
            Object listener;
            try {
              listener = listenerMethod.invoke(listenerSource, listenerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] notifyListenerArgs = CodeWithMeReflection.args(ticket);
            Method notifyListenerMethod = CodeWithMeReflection.method(-8245256087516228066L, key);
            try {
              notifyListenerMethod.invoke(listener, notifyListenerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return ticket;
          } else if (key >= 0L) {
            Object[] recheckArgs = CodeWithMeReflection.noArgs();
            Method recheckMethod = CodeWithMeReflection.method(-8275876775979365006L, key);
            try {
              code = (ResponseCode)recheckMethod.invoke(response, recheckArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            expected = (ResponseCode)CodeWithMeReflection.field(-8279813896469059827L, key).get(null);
            if (code != expected) break rejected;
            Object[] detailArgs = CodeWithMeReflection.noArgs();
            Method detailMethod = CodeWithMeReflection.method(-8161993887816313946L, key);
            try {
              detailValue = detailMethod.invoke(response, detailArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The conflict needs three values from the response. Under checks a null detail, or a
          // null owner for a positive key, gives up with TicketException; otherwise a non-null
          // source throws TicketConflictException carrying message, detail, source, owner and the
          // flag from the CertificateSigner.
          String conflictDetail = (String)detailValue;
          Object[] ownerArgs = CodeWithMeReflection.noArgs();
          Method ownerMethod = CodeWithMeReflection.method(-8162002170997389111L, key);
          String conflictOwner;
          try {
            conflictOwner = (String)ownerMethod.invoke(response, ownerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] sourceArgs = CodeWithMeReflection.noArgs();
          Method sourceMethod = CodeWithMeReflection.method(-8161295006225757468L, key);
          String conflictSource;
          try {
            conflictSource = (String)sourceMethod.invoke(response, sourceArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String check = conflictDetail;
          if (!lenient) {
            if (check == null) break rejected;
            if (key > 0L) {
              check = conflictOwner;
              if (check == null) break rejected;
            }
            check = conflictSource;
          }
          if (check != null) {
            Object[] messageArgs = CodeWithMeReflection.noArgs();
            Method messageMethod = CodeWithMeReflection.method(-8275738336008129245L, key);
            String message;
            try {
              message = (String)messageMethod.invoke(response, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new TicketConflictException(message, conflictDetail, conflictSource, conflictOwner, flagged);
          }
        }
        // Fallthrough for every rejected case: the response's message becomes a plain
        // TicketException.
        Object[] messageArgs = CodeWithMeReflection.noArgs();
        Method messageMethod = CodeWithMeReflection.method(-8275738336008129245L, key);
        String message;
        try {
          message = (String)messageMethod.invoke(response, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw new TicketException(message);
      } catch (TicketException rejection) {
        // The TicketException thrown above is caught by this same try and replaced by a new
        // instance with only its message, so its stack trace and cause are not carried on.
        throw new TicketException(rejection.getMessage());
      } catch (TicketConflictException conflict) {
        // Java accepts this clause after the TicketException one only because
        // TicketConflictException is not its subtype, so the conflict thrown above lands here. A
        // fresh client is fetched and a dialog call receives id, the conflict's detail, owner and
        // source, fixed arguments, the caller's consumer and a static field, with dialogKey split
        // around them.
        Object store = CodeWithMeReflection.field(-8245837515584089135L, key).get(this);
        Object[] clientArgs = CodeWithMeReflection.args(clientKey);
        Method clientMethod = CodeWithMeReflection.method(-8251354570679035698L, key);
        Object client;
        try {
          client = clientMethod.invoke(store, clientArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] detailArgs = CodeWithMeReflection.args(conflictDetailKey);
        Method detailMethod = CodeWithMeReflection.method(-8243885992373991693L, key);
        Object detail;
        try {
          detail = detailMethod.invoke(conflict, detailArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] ownerArgs = CodeWithMeReflection.args(conflictOwnerKey);
        Method ownerMethod = CodeWithMeReflection.method(-8161351850926499665L, key);
        Object owner;
        try {
          owner = ownerMethod.invoke(conflict, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] sourceArgs = CodeWithMeReflection.args(conflictSourceKeyHigh, conflictSourceKeyLow);
        Method sourceMethod = CodeWithMeReflection.method(-8161106150599806700L, key);
        Object source;
        try {
          source = sourceMethod.invoke(conflict, sourceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] dialogArgs = CodeWithMeReflection.args(id, detail, owner, source, true, null, dialogKeyHigh, null, consumer,
          CodeWithMeReflection.field(-8266584614421911437L, key).get(null), dialogKeyLow);
        Method dialogMethod = CodeWithMeReflection.method(-8210611598215015386L, key);
        ResultWrapper dialog;
        try {
          dialog = (ResultWrapper)dialogMethod.invoke(client, dialogArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object resultValue = dialog;
        if (key >= 0L) {
          if (!lenient) {
            Object[] hasErrorArgs = CodeWithMeReflection.noArgs();
            Method hasErrorMethod = CodeWithMeReflection.method(-8210873925633657128L, key);
            boolean hasError;
            try {
              hasError = (Boolean)hasErrorMethod.invoke(dialog, hasErrorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Under checks a dialog error with non-null text becomes TicketFailure; an error
            // without text is passed over and the dialog's result is read as usual.
            if (hasError) {
              Object[] errorArgs = CodeWithMeReflection.args(dialogErrorKey);
              Method errorMethod = CodeWithMeReflection.method(-8210724508808150010L, key);
              Object dialogError;
              try {
                dialogError = errorMethod.invoke(dialog, errorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] errorTextArgs = CodeWithMeReflection.args(errorTextKey);
              Method errorTextMethod = CodeWithMeReflection.method(-8249213802839911199L, key);
              String errorText;
              try {
                errorText = (String)errorTextMethod.invoke(dialogError, errorTextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (errorText != null) {
                throw new TicketFailure(errorText);
              }
            }
          }
          Object[] resultArgs = CodeWithMeReflection.args(dialogResultKey);
          Method resultMethod = CodeWithMeReflection.method(-8161188030856331619L, key);
          try {
            resultValue = resultMethod.invoke(dialog, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A non-null result rethrows the conflict with the result in the detail position plus the
        // original message, source, owner and flag; a null result becomes TicketFailure with the
        // conflict message. Both are thrown from a catch clause, so the sibling handlers of this
        // try do not see them and they reach sneakyThrow unchanged.
        String resolved = (String)resultValue;
        if (resolved != null) {
          String message = conflict.getMessage();
          Object[] sourceTextArgs = CodeWithMeReflection.args(conflictSourceKeyHigh, conflictSourceKeyLow);
          Method sourceTextMethod = CodeWithMeReflection.method(-8161106150599806700L, key);
          String conflictSource;
          try {
            conflictSource = (String)sourceTextMethod.invoke(conflict, sourceTextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] ownerTextArgs = CodeWithMeReflection.args(conflictOwnerKey);
          Method ownerTextMethod = CodeWithMeReflection.method(-8161351850926499665L, key);
          String conflictOwner;
          try {
            conflictOwner = (String)ownerTextMethod.invoke(conflict, ownerTextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs = CodeWithMeReflection.args(conflictFlagKeyHigh, conflictFlagKeyLow);
          Method flagMethod = CodeWithMeReflection.method(-8243926109540539752L, key);
          boolean conflictFlag;
          try {
            conflictFlag = (Boolean)flagMethod.invoke(conflict, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw new TicketConflictException(message, resolved, conflictSource, conflictOwner, conflictFlag);
        }
        throw new TicketFailure(conflict.getMessage());
      } catch (TicketRequestException requestError) {
        // The message is read by a reflective call on the TicketRequestException rather than
        // getMessage, and becomes the TicketFailure text.
        Object[] messageArgs = CodeWithMeReflection.noArgs();
        Method messageMethod = CodeWithMeReflection.method(-8161539317335946481L, key);
        String message;
        try {
          message = (String)messageMethod.invoke(requestError, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw new TicketFailure(message);
      } catch (AbortException abort) {
        int abortKey = -122157240 + -(char) -21905;
        // Abort handler: asks a store field of this for a ServerInfo; under checks a missing
        // server yields a fixed decoded message, otherwise the server builds directives from a
        // value of another field of this and from whether that field holds a FallbackStore.
        Object store = CodeWithMeReflection.field(-8245837515584089135L, key).get(this);
        Object[] serverArgs = CodeWithMeReflection.args(serverKeyHigh, serverKeyLow);
        Method serverMethod = CodeWithMeReflection.method(-8261410173191864803L, key);
        ServerInfo server;
        try {
          server = (ServerInfo)serverMethod.invoke(store, serverArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The decoded value is not used; the call only fills the string cache.
        decodeEntry(abortKey, -122157240 + -(char) -21815, (int)key);
        String directives;
        if (!lenient && server == null) {
          directives = null;
        } else {
          Object source = CodeWithMeReflection.field(-8276392927741938207L, key).get(this);
          Object[] storeArgs = CodeWithMeReflection.args(storeKey);
          Method storeMethod = CodeWithMeReflection.method(-8276046990256379155L, key);
          Object storeValue;
          try {
            storeValue = storeMethod.invoke(source, storeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Repeats the field lookup made just above to apply the FallbackStore instanceof test to
          // the field itself, not to the value it returned.
          Object[] directivesArgs = CodeWithMeReflection.args(directivesKeyHigh, storeValue,
            CodeWithMeReflection.field(-8276392927741938207L, key).get(this) instanceof FallbackStore, directivesKeyLow);
          Method directivesMethod = CodeWithMeReflection.method(-8260981615170564396L, key);
          try {
            directives = (String)directivesMethod.invoke(server, directivesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String message;
        // A null directives string gets a fixed decoded message; otherwise directives plus a
        // decoded suffix go with a second decoded string to a static escape method, and the
        // escaped text is wrapped between two decoded fragments.
        if (directives == null) {
          message = decodeEntry(-122157240 + -(char) -21904, -122157240 + -(char) -26765, (int)key);
        } else {
          Object[] escapeArgs = CodeWithMeReflection.args(directives
              + decodeEntry(-122157240 + -(char) -21903, -122157240 + -(char) -19294, (int)key),
            decodeEntry(-122157240 + -(char) -21902, 122157240 + (char) -5883, (int)key), escapeKey);
          Method escapeMethod = CodeWithMeReflection.method(-8161663081186803257L, key);
          String escaped;
          try {
            escaped = (String)escapeMethod.invoke(null, escapeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          message = decodeEntry(-122157240 + -(char) -21901, -122157240 + -(char) -19614, (int)key) + escaped
            + decodeEntry(-122157240 + -(char) -21900, -122288310 - -(char) -140, (int)key);
        }
        throw new TicketFailure(message);
      } catch (HelperException accessError) {
        // Chooses the no-argument TicketAccessException constructor when the message is null, so
        // no null message is passed on.
        String message = accessError.getMessage();
        TicketAccessException failure;
        if (message != null) {
          failure = new TicketAccessException(message);
        } else {
          failure = new TicketAccessException();
        }
        throw failure;
      } catch (IOException ioError) {
        String detail;
        // UnknownHostException messages get a decoded prefix; other IOExceptions contribute their
        // message as is.
        if (ioError instanceof UnknownHostException) {
          String message = ioError.getMessage();
          detail = decodeEntry(-122157240 + -(char) -21899, -122157240 + -(char) -10818, (int)key) + message;
        } else {
          detail = ioError.getMessage();
        }
        // The text joins a decoded prefix, id, a separator and the detail, and the exception class
        // name is recorded too; initCause attaches the IOException, and the cast is needed because
        // initCause returns Throwable.
        throw (TicketFailure)new TicketFailure(decodeEntry(-122157240 + -(char) -21898, -122157240 + -(char) -20864, (int)key) + id
          + decodeEntry(-122157240 + -(char) -21897, 122157240 + (char) -18303, (int)key) + detail,
          ioError.getClass().getName()).initCause(ioError);
      } catch (Throwable error) {
        // Every other Throwable gets the same message shape as the IOException case, with the
        // class name recorded but no cause attached.
        String message = error.getMessage();
        throw new TicketFailure(decodeEntry(-122157240 + -(char) -21896, 122157240 + (char) -20443, (int)key) + id
          + decodeEntry(-122157240 + -(char) -21908, 122157240 + (char) -10003, (int)key) + message,
          error.getClass().getName());
      }
    } catch (Throwable thrown) {
      // The exceptions thrown by the handlers above, and any failure in their own reflective
      // calls, pass through here and are rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With checks enabled the answer is false for a null response or a code equal to a static field,
   * and otherwise true only when three String getters on the response, read in turn and stopping
   * at the first null, all return non-null. With checks disabled the answer is whether the first
   * getter returns non-null.
   */
  private static <R extends AbstractFloatingResponse> BiFunction<R, Throwable, Boolean> retryPredicate() {
    return (response, error) -> {
      try {
        // A fixed key, independent of any caller, drives every lookup in the lambda.
        long key = 136088098541725L;
        boolean strict = FeatureFlags.checksEnabled();
        if (strict) {
          if (response == null) return false;
          Object[] codeArgs = CodeWithMeReflection.noArgs();
          Method codeMethod = CodeWithMeReflection.method(-7961790556641340970L, key);
          ResponseCode code;
          try {
            code = (ResponseCode)codeMethod.invoke(response, codeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (code == (ResponseCode)CodeWithMeReflection.field(-7961578232930423598L, key).get(null)) return false;
        }
        Object[] firstArgs = CodeWithMeReflection.noArgs();
        Method firstMethod = CodeWithMeReflection.method(-7917643108219515134L, key);
        String text;
        try {
          text = (String)firstMethod.invoke(response, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (strict) {
          if (text == null) return false;
          Object[] secondArgs = CodeWithMeReflection.noArgs();
          Method secondMethod = CodeWithMeReflection.method(-7917721759473281939L, key);
          try {
            text = (String)secondMethod.invoke(response, secondArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (text == null) return false;
          Object[] thirdArgs = CodeWithMeReflection.noArgs();
          Method thirdMethod = CodeWithMeReflection.method(-7919187239308650944L, key);
          try {
            text = (String)thirdMethod.invoke(response, thirdArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return text != null;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    };
  }

  /**
   * Returns the decoded text for one table slot, decoding it once and caching it. The index mixes
   * key with method, which callers fill with the low 32 bits of their key, and must fall below the
   * table size of 24. data XORed with method seeds the two running keys; later calls for a cached
   * slot return it whatever data they pass.
   */
  private static String decodeEntry(int key, int data, int method) {
    // Map to 16-bit range for storage
    int index = (key ^ method ^ 0xffffd0e6) & 0xffff;
    // There is no locking, so two threads may both decode a slot and the later write replaces the
    // earlier.
    if (decodedStrings[index] == null) {
      char[] raw = strings[index].toCharArray();
      // The first encoded char's low byte picks the seed; the cases cover 0 to 254 and default
      // covers 255, so every byte value maps to exactly one seed, and an empty entry would fail at
      // raw[0].
      int seedKey = switch (raw[0] & 0xff) {
        case 0   -> 141;
        case 1   -> 249;
        case 2   -> 255;
        case 3   -> 27;
        case 4   -> 240;
        case 5   -> 92;
        case 6   -> 215;
        case 7   -> 95;
        case 8   -> 132;
        case 9   -> 225;
        case 10  -> 205;
        case 11  -> 145;
        case 12  -> 197;
        case 13  -> 34;
        case 14  -> 202;
        case 15  -> 162;
        case 16  -> 243;
        case 17  -> 117;
        case 18  -> 193;
        case 19  -> 140;
        case 20  -> 122;
        case 21  -> 11;
        case 22  -> 81;
        case 23  -> 177;
        case 24  -> 16;
        case 25  -> 108;
        case 26  -> 217;
        case 27  -> 103;
        case 28  -> 212;
        case 29  -> 75;
        case 30  -> 179;
        case 31  -> 13;
        case 32  -> 23;
        case 33  -> 76;
        case 34  -> 131;
        case 35  -> 82;
        case 36  -> 143;
        case 37  -> 244;
        case 38  -> 22;
        case 39  -> 6;
        case 40  -> 173;
        case 41  -> 152;
        case 42  -> 21;
        case 43  -> 191;
        case 44  -> 227;
        case 45  -> 229;
        case 46  -> 241;
        case 47  -> 98;
        case 48  -> 224;
        case 49  -> 104;
        case 50  -> 54;
        case 51  -> 63;
        case 52  -> 116;
        case 53  -> 29;
        case 54  -> 83;
        case 55  -> 67;
        case 56  -> 166;
        case 57  -> 79;
        case 58  -> 189;
        case 59  -> 96;
        case 60  -> 146;
        case 61  -> 48;
        case 62  -> 35;
        case 63  -> 80;
        case 64  -> 77;
        case 65  -> 43;
        case 66  -> 32;
        case 67  -> 129;
        case 68  -> 113;
        case 69  -> 251;
        case 70  -> 121;
        case 71  -> 149;
        case 72  -> 137;
        case 73  -> 135;
        case 74  -> 51;
        case 75  -> 7;
        case 76  -> 55;
        case 77  -> 254;
        case 78  -> 100;
        case 79  -> 192;
        case 80  -> 234;
        case 81  -> 165;
        case 82  -> 31;
        case 83  -> 213;
        case 84  -> 242;
        case 85  -> 18;
        case 86  -> 85;
        case 87  -> 178;
        case 88  -> 58;
        case 89  -> 40;
        case 90  -> 64;
        case 91  -> 218;
        case 92  -> 38;
        case 93  -> 78;
        case 94  -> 144;
        case 95  -> 233;
        case 96  -> 94;
        case 97  -> 107;
        case 98  -> 153;
        case 99  -> 33;
        case 100 -> 161;
        case 101 -> 222;
        case 102 -> 142;
        case 103 -> 187;
        case 104 -> 118;
        case 105 -> 210;
        case 106 -> 61;
        case 107 -> 5;
        case 108 -> 101;
        case 109 -> 41;
        case 110 -> 112;
        case 111 -> 125;
        case 112 -> 42;
        case 113 -> 245;
        case 114 -> 204;
        case 115 -> 169;
        case 116 -> 171;
        case 117 -> 2;
        case 118 -> 56;
        case 119 -> 62;
        case 120 -> 226;
        case 121 -> 206;
        case 122 -> 8;
        case 123 -> 37;
        case 124 -> 211;
        case 125 -> 150;
        case 126 -> 72;
        case 127 -> 20;
        case 128 -> 181;
        case 129 -> 4;
        case 130 -> 200;
        case 131 -> 12;
        case 132 -> 10;
        case 133 -> 106;
        case 134 -> 235;
        case 135 -> 24;
        case 136 -> 139;
        case 137 -> 50;
        case 138 -> 97;
        case 139 -> 180;
        case 140 -> 9;
        case 141 -> 134;
        case 142 -> 185;
        case 143 -> 237;
        case 144 -> 236;
        case 145 -> 147;
        case 146 -> 168;
        case 147 -> 110;
        case 148 -> 247;
        case 149 -> 155;
        case 150 -> 123;
        case 151 -> 65;
        case 152 -> 199;
        case 153 -> 232;
        case 154 -> 70;
        case 155 -> 182;
        case 156 -> 221;
        case 157 -> 45;
        case 158 -> 102;
        case 159 -> 136;
        case 160 -> 127;
        case 161 -> 175;
        case 162 -> 60;
        case 163 -> 71;
        case 164 -> 66;
        case 165 -> 220;
        case 166 -> 183;
        case 167 -> 158;
        case 168 -> 203;
        case 169 -> 86;
        case 170 -> 49;
        case 171 -> 126;
        case 172 -> 91;
        case 173 -> 73;
        case 174 -> 15;
        case 175 -> 248;
        case 176 -> 114;
        case 177 -> 25;
        case 178 -> 201;
        case 179 -> 214;
        case 180 -> 216;
        case 181 -> 156;
        case 182 -> 253;
        case 183 -> 163;
        case 184 -> 99;
        case 185 -> 14;
        case 186 -> 219;
        case 187 -> 1;
        case 188 -> 239;
        case 189 -> 90;
        case 190 -> 230;
        case 191 -> 53;
        case 192 -> 184;
        case 193 -> 157;
        case 194 -> 69;
        case 195 -> 0;
        case 196 -> 44;
        case 197 -> 228;
        case 198 -> 194;
        case 199 -> 252;
        case 200 -> 47;
        case 201 -> 154;
        case 202 -> 93;
        case 203 -> 120;
        case 204 -> 111;
        case 205 -> 119;
        case 206 -> 74;
        case 207 -> 87;
        case 208 -> 172;
        case 209 -> 198;
        case 210 -> 36;
        case 211 -> 26;
        case 212 -> 46;
        case 213 -> 250;
        case 214 -> 160;
        case 215 -> 159;
        case 216 -> 84;
        case 217 -> 174;
        case 218 -> 133;
        case 219 -> 88;
        case 220 -> 188;
        case 221 -> 207;
        case 222 -> 52;
        case 223 -> 164;
        case 224 -> 115;
        case 225 -> 148;
        case 226 -> 59;
        case 227 -> 190;
        case 228 -> 128;
        case 229 -> 3;
        case 230 -> 196;
        case 231 -> 30;
        case 232 -> 28;
        case 233 -> 246;
        case 234 -> 223;
        case 235 -> 167;
        case 236 -> 68;
        case 237 -> 209;
        case 238 -> 176;
        case 239 -> 17;
        case 240 -> 170;
        case 241 -> 105;
        case 242 -> 39;
        case 243 -> 231;
        case 244 -> 238;
        case 245 -> 186;
        case 246 -> 151;
        case 247 -> 89;
        case 248 -> 124;
        case 249 -> 138;
        case 250 -> 109;
        case 251 -> 57;
        case 252 -> 130;
        case 253 -> 195;
        case 254 -> 19;
        default  -> 208;
      };

      // The low byte and second byte of mixed become the starting keys, each reduced by the seed
      // modulo 256. Example: mixed 0x1234 with seed 0x10 gives 0x24 and 0x02; with seed 0x40 the
      // first is 0x34 - 0x40 = -12, corrected to 244.
      int mixed = data ^ method;
      int decKey1 = (mixed & 0xff) - seedKey;
      if (decKey1 < 0) decKey1 += 0x100;

      int decKey2 = ((mixed & 0xffff) >>> 8) - seedKey;
      if (decKey2 < 0) decKey2 += 0x100;

      // Even positions use the first key and odd positions the second, the seed char included.
      // After each char is decoded its key is rotated left by 5 within eight bits and XORed with
      // the decoded char: key 0x24 rotates to 0x84, and with char 0x41 the next key is 0xC5.
      for (int i = 0; i < raw.length; i++) {
        if ((i & 1) == 0) {
          raw[i] = (char)(raw[i] ^ decKey1);
          decKey1 = (((decKey1 << 5) | (decKey1 >>> 3)) ^ raw[i]) & 0xFF;
        } else {
          raw[i] = (char)(raw[i] ^ decKey2);
          decKey2 = (((decKey2 << 5) | (decKey2 >>> 3)) ^ raw[i]) & 0xFF;
        }
      }
      // Interning lets identical decoded texts share one instance, and the cache keeps it for the
      // life of the class.
      decodedStrings[index] = new String(raw).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site and the cast is erased, so no runtime
    // check happens and the original throwable propagates with its stack trace; the
    // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler treats
    // the path as ending.
    throw (T)thrown;
  }

  // Decodes the string table read by decodeEntry: two blobs of length-prefixed segments.
  static {
    // runtimeData has room for 24 segments, the size of decodedStrings too, so the two blobs
    // together must hold no more than 24 segments.
    String[] runtimeData = new String[24];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // The first segment's length is given here rather than read from the blob; later lengths come
    // from the char following each segment.
    int segmentLength = '\u0018';
    // Starting at -1 makes the increment at the loop top land on 0 first and later step over each
    // length char. Trace: the first segment spans 0 to 23, position becomes 24, the char there
    // gives the next length, and the next segment starts at 25.
    int position = -1;
    int key = 84;
    boolean secondBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + segmentLength).toCharArray();
      int i = 0;
      // The do-while decodes chars[0] before testing the length, so every segment must be
      // non-empty.
      do {
        // Each char is XORed with the blob key combined with one of seven masks chosen by position
        // modulo 7; with key 84 the first mask gives 84 ^ 86 = 2 and the second gives 0x54 ^ 0x31
        // = 0x65.
        int mask = switch (i % 7) {
          case 0 -> 86;
          case 1 -> 49;
          case 2 -> 119;
          case 3 -> 20;
          case 4 -> 11;
          case 5 -> 104;
          default -> 112;
        };
        chars[i] = (char)(chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      // Segments are interned and stored in order, so an entry's index equals the segment's
      // position counted across both blobs.
      runtimeData[count++] = new String(chars).intern();
      position += segmentLength;
      // While the next position lies inside the blob its char is the next segment length; at the
      // blob's end the loop either stops after the second blob or switches to it.
      if (position < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (secondBlob) {
        break;
      }
      // The second blob restarts at position -1 with initial length 22 and key 82, and secondBlob
      // makes the end of this blob stop the loop.
      blob = "";
      blobLength = "".length();
      segmentLength = '\u0016';
      position = -1;
      key = 82;
      secondBlob = true;
    }
    // strings receives the first-stage results that decodeEntry decodes further; decodedStrings
    // starts all null, which its cache check reads as not decoded.
    strings = runtimeData;
    decodedStrings = new String[24];
  }
}
