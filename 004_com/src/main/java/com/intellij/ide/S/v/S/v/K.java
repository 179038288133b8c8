/*
 * Wraps a delegate of type M and implements w by forwarding each call, through reflection, to a
 * target object read from this instance. Every forwarding method follows the same path:
 * y.c(constant, key) yields an accessor whose get reads the target, y.a packs the arguments, and
 * y.d(constant, key) yields the Method to invoke. An InvocationTargetException is unwrapped so the
 * target's own exception leaves the method, rethrown unchanged through rethrow$. The shared static
 * token, made non-null by the static initializer, gates most branches, and the lazily decoded
 * string table behind b supplies the text of the error that S throws.
 */
package com.intellij.ide.S.v.S.v;

import com.intellij.ide.S.v.A;
import com.intellij.ide.S.v.S.G;
import com.intellij.ide.S.v.S.N;
import com.intellij.ide.S.v.S.R;
import com.intellij.ide.S.v.S.d;
import com.intellij.ide.S.v.S.k;
import com.intellij.ide.S.v.S.r;
import com.intellij.ide.S.v.S.vK;
import com.intellij.ide.S.v.S.vN;
import com.intellij.ide.S.v.S.w;
import com.jetbrains.codeWithMe.model.y;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply the delegate through the protected constructor. Every other field is static
 * and shared by all instances of all subclasses.
 */
public abstract class K<M extends w> implements w {
  /**
   * Delegate given at construction; final, so it is set once and fixed for the life of the
   * wrapper.
   */
  protected final M S;
  /**
   * Shared token read through v() and written through v(String). The methods here only test it for
   * null versus non-null, so any non-null value enables the gated branches; it is neither volatile
   * nor synchronized.
   */
  private static String v;
  /**
   * Holds the four unmasked entries built by the static initializer; b reads an entry here as
   * input and never writes to it.
   */
  private static final String[] a;
  /**
   * Cache parallel to a, also four slots; each slot stays null until b decodes the matching entry,
   * then holds the interned result.
   */
  private static final String[] d;

  protected K(M delegate) {
    S = delegate;
  }

  /**
   * Reads a w from this instance through the reflective accessor chosen by the constant and key;
   * any failure, including a failed cast, leaves through rethrow$ unchanged.
   */
  public w v_5(long key) {
    try {
      return (w) y.c(6696584947221012738L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Returns the event currently being dispatched when it is an action event.
  @Nullable
  protected ActionEvent v_6(long key) {
    // EventQueue.getCurrentEvent yields null when called off the event dispatch thread, and null
    // fails instanceof, so such callers get null.
    String token = v();
    AWTEvent event = EventQueue.getCurrentEvent();
    // With the token set, as it is after static initialization, only the instanceof test decides;
    // the token-null side applies the cast without that test.
    if (token == null || event instanceof ActionEvent)
      return (ActionEvent)event;
    return null;
  }

  @Override
  @NotNull
  public A v(long key) {
    try {
      // XOR with zero leaves the key unchanged, so the mask passed on is the key itself; the same
      // holds in every method here that computes key ^ 0L.
      long mask = key ^ 0L;
      try {
        // The target is read from this instance on every call, not cached, so whatever the
        // accessor returns at that moment receives the call.
        Object target = y.c(2887719660010362366L, key).get(this);
        Object[] args = y.a(mask);
        Method method = y.d(3438260509982357568L, key);
        A result;
        try {
          result = (A) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          // Unwrapping makes the target's own exception propagate instead of the reflection
          // wrapper; the outer catch then rethrows it unchanged through rethrow$.
          throw e.getTargetException();
        }
        // Negative keys skip this check, so for them a null result is returned as is.
        if (key >= 0L && result == null) {
          Object[] reportArgs = y.a(0);
          Method reportMethod = y.d(2939713102761521010L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Maps the A obtained from this instance to one of two static constants, with the same
   * null-reporting rule as v(long) but report argument 1.
   */
  @NotNull
  protected com.intellij.ide.S.U.K v_7(long key) {
    try {
      // Derived mask passed as the only argument to the reflective call that yields the A.
      long mask = key ^ 0x577926c2fabL;
      com.intellij.ide.S.U.K result;
      try {
        // The int array translates each constant's ordinal into a case label, so the switch does
        // not depend on the declaration order of A's constants; an ordinal with no entry yields 0
        // and reaches default.
        int[] switchMap = (int[]) y.c(531574252623521230L, key).get(null);
        Object[] args = y.a(mask);
        Method method = y.d(513247488131964968L, key);
        A kind;
        try {
          kind = (A) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Example: if kind's ordinal maps to 2, the second static constant is returned. Any label
        // other than 1 or 2 throws IncompatibleClassChangeError, an ordinal beyond the array's
        // length throws ArrayIndexOutOfBoundsException, and a null kind throws
        // NullPointerException.
        switch (switchMap[kind.ordinal()]) {
          case 1:
            result = (com.intellij.ide.S.U.K) y.c(46533529273255418L, key).get(null);
            break;
          case 2:
            result = (com.intellij.ide.S.U.K) y.c(168586038393233934L, key).get(null);
            break;
          default:
            throw new IncompatibleClassChangeError();
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      // Runs after the switch and outside the inner catch, so an IllegalStateException raised by
      // the report call is not routed through a.
      if (key >= 0L && result == null) {
        Object[] reportArgs = y.a(1);
        Method reportMethod = y.d(531688683074830553L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Passes a key-derived value and a value read from this instance to a static method and returns
   * its result, which may be null.
   */
  @Nullable
  public com.intellij.ide.S.U.i v_8(long key) {
    try {
      Object[] args = y.a(key ^ 0x1267c5b8a3eaL, y.c(5888745733301742676L, key).get(this));
      Method method = y.d(5887536178640281552L, key);
      try {
        return (com.intellij.ide.S.U.i) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Classifies target by type: the first four types map to static constants, and the next three to
   * a value the target itself resolves and a static method then converts.
   */
  @Nullable
  protected static com.intellij.ide.S.U.i v(@Nullable long key, @Nullable w target) {
    try {
      // mask goes to the target's resolving call; plainKey, equal to key, goes to the conversion
      // call.
      long mask = key ^ 0x5b4ffa205fd0L;
      long plainKey = key ^ 0L;
      String token = v();
      // With the token set and a positive key every block runs: each first returns if the previous
      // test matched, then tests the next type, so the first match in the order r, Y, vN, N, G, d,
      // vK wins, and a target of none of them yields null.
      boolean matched = target instanceof r;
      if (token != null) {
        if (matched)
          return (com.intellij.ide.S.U.i) y.c(-621533545969847611L, key).get(null);
        matched = target instanceof com.intellij.ide.S.v.S.Y;
      }
      if (key >= 0L && token != null) {
        if (matched)
          return (com.intellij.ide.S.U.i) y.c(-623623952883369478L, key).get(null);
        matched = target instanceof vN;
      }
      // Only this block requires a strictly positive key. At key 0 it is skipped, so the vN test
      // result carries into the next block and a vN target receives the constant that N receives
      // for positive keys.
      if (key > 0L && token != null) {
        if (matched)
          return (com.intellij.ide.S.U.i) y.c(-621634723652220186L, key).get(null);
        matched = target instanceof N;
      }
      if (key >= 0L && token != null) {
        if (matched)
          return (com.intellij.ide.S.U.i) y.c(-770790053486478597L, key).get(null);
        matched = target instanceof G;
      }
      // For G the target is invoked with a static value and mask, and the resolved w goes with
      // plainKey to a static conversion whose result is returned; the d and vK branches repeat
      // this with their own static values and the same two methods.
      if (key >= 0L && token != null) {
        if (matched) {
          Object[] args = y.a(y.c(-842406595015682705L, key).get(null), mask);
          Method method = y.d(-833986361003328814L, key);
          Object resolved;
          try {
            resolved = method.invoke(target, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] convertArgs = y.a(plainKey, (w) resolved);
          Method convertMethod = y.d(-982162324646921158L, key);
          try {
            return (com.intellij.ide.S.U.i) convertMethod.invoke(null, convertArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matched = target instanceof d;
      }
      if (token != null) {
        if (matched) {
          Object[] args = y.a(y.c(-783434426891347006L, key).get(null), mask);
          Method method = y.d(-833986361003328814L, key);
          Object resolved;
          try {
            resolved = method.invoke(target, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] convertArgs = y.a(plainKey, (w) resolved);
          Method convertMethod = y.d(-982162324646921158L, key);
          try {
            return (com.intellij.ide.S.U.i) convertMethod.invoke(null, convertArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A key of zero or below that reaches here without a d match returns target itself, cast,
        // without testing vK.
        if (key <= 0L)
          return (com.intellij.ide.S.U.i) (Object) target;
        matched = target instanceof vK;
      }
      // With the token null every block above is skipped and matched still holds the r test, so a
      // target that is not r yields null and one that is r takes this final resolution path.
      if (!matched)
        return null;
      Object[] args = y.a(y.c(-843371729018013406L, key).get(null), mask);
      Method method = y.d(-833986361003328814L, key);
      Object resolved;
      try {
        resolved = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object converted = (w) resolved;
      Object[] convertArgs = y.a(plainKey, converted);
      Method convertMethod = y.d(-982162324646921158L, key);
      try {
        return (com.intellij.ide.S.U.i) convertMethod.invoke(null, convertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Every override from here on repeats one pattern with its own pair of constants: read the
   * target from this instance, pack the parameters in their declared order with the key in the
   * mask's place, invoke, and unwrap. This one forwards property and value and returns nothing.
   */
  @Override
  public void v(k property, Object value, long key) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(-5791833010588691854L, key).get(this);
      Object[] args = y.a(property, value, mask);
      Method method = y.d(-6222538027000824077L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  /**
   * Forwards property and returns the target's result unchanged, possibly null.
   */
  @Override
  public Object v(k property, long key) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(-5943821169465175954L, key).get(this);
      Object[] args = y.a(property, mask);
      Method method = y.d(-6071610285355932414L, key);
      try {
        return method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  /**
   * Forwards two k values and the mapper; the target's result is cast to R without a check.
   */
  @Override
  public R v(k first, k second, long key, Function mapper) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(-7065803251731865572L, key).get(this);
      Object[] args = y.a(first, second, mask, mapper);
      Method method = y.d(-7109465997081747631L, key);
      try {
        return (R) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  /**
   * Forwards three k values and the BiFunction; the key comes first, matching this method's
   * parameter order.
   */
  @Override
  public R v(long key, k first, k second, k third, BiFunction combiner) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(-3865084666456328271L, key).get(this);
      Object[] args = y.a(mask, first, second, third, combiner);
      Method method = y.d(-3820275946311504497L, key);
      try {
        return (R) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  /**
   * Forwards property and the Consumer, with the key last as in the signature.
   */
  @Override
  public R v(k property, Consumer action, long key) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(2642247871954704710L, key).get(this);
      Object[] args = y.a(property, action, mask);
      Method method = y.d(2492725388131052884L, key);
      try {
        return (R) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  /**
   * Forwards two k values and the Consumer, with the key first as in the signature.
   */
  @Override
  public R v(long key, k first, k second, Consumer action) {
    try {
      long mask = key ^ 0L;
      Object target = y.c(7049320840459263033L, key).get(this);
      Object[] args = y.a(mask, first, second, action);
      Method method = y.d(7437456235878928025L, key);
      try {
        return (R) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    } 
  }

  // Builds the error message for the given case and throws it.
  private static void S(int kind) {
    // The long is truncated to its low 32 bits when passed to b as the int mask.
    long mask = 70593747005087L;
    String token = v();
    // The first argument to b picks the table slot: -1664589000 - -(char) -14318 is -1664589000 +
    // 51218 = -1664537782, whose low 16 bits 0x2B4A cancel with mask's 0xAE9F and the 0x85D5 of
    // 0xFFFF85D5 to give slot 0; the other three calls land on slots 1, 3 and 2.
    String format = b(-1664589000 - -(char) -14318, 1664457930 + (char) -2709, (int) mask);
    Object[] args = new Object[2];
    args[0] = b(-1664589000 - -(char) -14317, -1664589000 - -(char) -24890, (int) mask);
    // args[1] is filled only when the token is non-null: kind 1 takes slot 3, any other kind slot
    // 2. With a null token it stays null when formatted.
    if (token != null) {
      switch (kind) {
        case 1:
          args[1] = b(-1664589000 - -(char) -14319, 1664457930 + (char) -4306, (int) mask);
          break;
        default:
          args[1] = b(-1664589000 - -(char) -14320, -1664589000 - -(char) -22751, (int) mask);
          break;
      }
    }
    String str = String.format(format, args);
    // Reached on every call, so the method never returns normally.
    throw new IllegalStateException(str);
  }

  /**
   * Replaces the token for every instance and subclass at once; a null here changes the outcome of
   * v_6, the static classifier and S.
   */
  public static void v(String token) {
    K.v = token;
  }

  /**
   * Returns the shared token, null unless set.
   */
  public static String v() {
    return v;
  }

  /**
   * Identity: returns its argument, so callers throw the original exception object.
   */
  private static IllegalStateException a(IllegalStateException error) {
    return error;
  }

  // Decodes an entry of the string table once and caches it.
  private static String b(int left, int right, int mask) {
    // Only the low 16 bits survive, and the result must fall within 0 to 3 to index the four-slot
    // tables.
    int key = (left ^ mask ^ 0xFFFF85D5) & 0xFFFF;
    // Only the first call for a slot decodes; later calls return the cached string directly.
    if (d[key] == null) {
      char[] buffer = a[key].toCharArray();
      int bias;
      // The low byte of the entry's first char, 0 to 255, selects bias; 255 is the one value
      // handled by default.
      switch (buffer[0] & 0xFF) {
        case 0:
          bias = 209;
          break;
        case 1:
          bias = 132;
          break;
        case 2:
          bias = 157;
          break;
        case 3:
          bias = 35;
          break;
        case 4:
          bias = 48;
          break;
        case 5:
          bias = 60;
          break;
        case 6:
          bias = 120;
          break;
        case 7:
          bias = 108;
          break;
        case 8:
          bias = 28;
          break;
        case 9:
          bias = 58;
          break;
        case 10:
          bias = 221;
          break;
        case 11:
          bias = 134;
          break;
        case 12:
          bias = 204;
          break;
        case 13:
          bias = 127;
          break;
        case 14:
          bias = 218;
          break;
        case 15:
          bias = 109;
          break;
        case 16:
          bias = 130;
          break;
        case 17:
          bias = 66;
          break;
        case 18:
          bias = 82;
          break;
        case 19:
          bias = 118;
          break;
        case 20:
          bias = 19;
          break;
        case 21:
          bias = 251;
          break;
        case 22:
          bias = 178;
          break;
        case 23:
          bias = 194;
          break;
        case 24:
          bias = 102;
          break;
        case 25:
          bias = 71;
          break;
        case 26:
          bias = 144;
          break;
        case 27:
          bias = 40;
          break;
        case 28:
          bias = 4;
          break;
        case 29:
          bias = 151;
          break;
        case 30:
          bias = 242;
          break;
        case 31:
          bias = 192;
          break;
        case 32:
          bias = 45;
          break;
        case 33:
          bias = 131;
          break;
        case 34:
          bias = 191;
          break;
        case 35:
          bias = 158;
          break;
        case 36:
          bias = 11;
          break;
        case 37:
          bias = 177;
          break;
        case 38:
          bias = 185;
          break;
        case 39:
          bias = 135;
          break;
        case 40:
          bias = 124;
          break;
        case 41:
          bias = 89;
          break;
        case 42:
          bias = 47;
          break;
        case 43:
          bias = 119;
          break;
        case 44:
          bias = 14;
          break;
        case 45:
          bias = 232;
          break;
        case 46:
          bias = 190;
          break;
        case 47:
          bias = 22;
          break;
        case 48:
          bias = 153;
          break;
        case 49:
          bias = 70;
          break;
        case 50:
          bias = 150;
          break;
        case 51:
          bias = 2;
          break;
        case 52:
          bias = 203;
          break;
        case 53:
          bias = 88;
          break;
        case 54:
          bias = 148;
          break;
        case 55:
          bias = 212;
          break;
        case 56:
          bias = 226;
          break;
        case 57:
          bias = 44;
          break;
        case 58:
          bias = 24;
          break;
        case 59:
          bias = 230;
          break;
        case 60:
          bias = 217;
          break;
        case 61:
          bias = 179;
          break;
        case 62:
          bias = 169;
          break;
        case 63:
          bias = 180;
          break;
        case 64:
          bias = 123;
          break;
        case 65:
          bias = 183;
          break;
        case 66:
          bias = 55;
          break;
        case 67:
          bias = 95;
          break;
        case 68:
          bias = 116;
          break;
        case 69:
          bias = 3;
          break;
        case 70:
          bias = 228;
          break;
        case 71:
          bias = 33;
          break;
        case 72:
          bias = 72;
          break;
        case 73:
          bias = 54;
          break;
        case 74:
          bias = 21;
          break;
        case 75:
          bias = 9;
          break;
        case 76:
          bias = 96;
          break;
        case 77:
          bias = 211;
          break;
        case 78:
          bias = 7;
          break;
        case 79:
          bias = 200;
          break;
        case 80:
          bias = 170;
          break;
        case 81:
          bias = 39;
          break;
        case 82:
          bias = 163;
          break;
        case 83:
          bias = 38;
          break;
        case 84:
          bias = 195;
          break;
        case 85:
          bias = 121;
          break;
        case 86:
          bias = 104;
          break;
        case 87:
          bias = 103;
          break;
        case 88:
          bias = 111;
          break;
        case 89:
          bias = 36;
          break;
        case 90:
          bias = 246;
          break;
        case 91:
          bias = 224;
          break;
        case 92:
          bias = 248;
          break;
        case 93:
          bias = 175;
          break;
        case 94:
          bias = 162;
          break;
        case 95:
          bias = 141;
          break;
        case 96:
          bias = 93;
          break;
        case 97:
          bias = 250;
          break;
        case 98:
          bias = 193;
          break;
        case 99:
          bias = 145;
          break;
        case 100:
          bias = 202;
          break;
        case 101:
          bias = 125;
          break;
        case 102:
          bias = 31;
          break;
        case 103:
          bias = 5;
          break;
        case 104:
          bias = 205;
          break;
        case 105:
          bias = 129;
          break;
        case 106:
          bias = 117;
          break;
        case 107:
          bias = 234;
          break;
        case 108:
          bias = 81;
          break;
        case 109:
          bias = 43;
          break;
        case 110:
          bias = 94;
          break;
        case 111:
          bias = 56;
          break;
        case 112:
          bias = 161;
          break;
        case 113:
          bias = 172;
          break;
        case 114:
          bias = 77;
          break;
        case 115:
          bias = 207;
          break;
        case 116:
          bias = 140;
          break;
        case 117:
          bias = 146;
          break;
        case 118:
          bias = 83;
          break;
        case 119:
          bias = 64;
          break;
        case 120:
          bias = 106;
          break;
        case 121:
          bias = 98;
          break;
        case 122:
          bias = 52;
          break;
        case 123:
          bias = 240;
          break;
        case 124:
          bias = 155;
          break;
        case 125:
          bias = 139;
          break;
        case 126:
          bias = 188;
          break;
        case 127:
          bias = 214;
          break;
        case 128:
          bias = 196;
          break;
        case 129:
          bias = 227;
          break;
        case 130:
          bias = 6;
          break;
        case 131:
          bias = 32;
          break;
        case 132:
          bias = 12;
          break;
        case 133:
          bias = 90;
          break;
        case 134:
          bias = 149;
          break;
        case 135:
          bias = 50;
          break;
        case 136:
          bias = 91;
          break;
        case 137:
          bias = 20;
          break;
        case 138:
          bias = 27;
          break;
        case 139:
          bias = 138;
          break;
        case 140:
          bias = 244;
          break;
        case 141:
          bias = 126;
          break;
        case 142:
          bias = 115;
          break;
        case 143:
          bias = 243;
          break;
        case 144:
          bias = 174;
          break;
        case 145:
          bias = 110;
          break;
        case 146:
          bias = 49;
          break;
        case 147:
          bias = 181;
          break;
        case 148:
          bias = 231;
          break;
        case 149:
          bias = 128;
          break;
        case 150:
          bias = 173;
          break;
        case 151:
          bias = 237;
          break;
        case 152:
          bias = 159;
          break;
        case 153:
          bias = 249;
          break;
        case 154:
          bias = 67;
          break;
        case 155:
          bias = 29;
          break;
        case 156:
          bias = 68;
          break;
        case 157:
          bias = 100;
          break;
        case 158:
          bias = 73;
          break;
        case 159:
          bias = 165;
          break;
        case 160:
          bias = 74;
          break;
        case 161:
          bias = 186;
          break;
        case 162:
          bias = 136;
          break;
        case 163:
          bias = 182;
          break;
        case 164:
          bias = 201;
          break;
        case 165:
          bias = 154;
          break;
        case 166:
          bias = 166;
          break;
        case 167:
          bias = 76;
          break;
        case 168:
          bias = 25;
          break;
        case 169:
          bias = 254;
          break;
        case 170:
          bias = 252;
          break;
        case 171:
          bias = 239;
          break;
        case 172:
          bias = 57;
          break;
        case 173:
          bias = 34;
          break;
        case 174:
          bias = 213;
          break;
        case 175:
          bias = 225;
          break;
        case 176:
          bias = 235;
          break;
        case 177:
          bias = 65;
          break;
        case 178:
          bias = 62;
          break;
        case 179:
          bias = 142;
          break;
        case 180:
          bias = 26;
          break;
        case 181:
          bias = 156;
          break;
        case 182:
          bias = 17;
          break;
        case 183:
          bias = 187;
          break;
        case 184:
          bias = 30;
          break;
        case 185:
          bias = 112;
          break;
        case 186:
          bias = 241;
          break;
        case 187:
          bias = 215;
          break;
        case 188:
          bias = 107;
          break;
        case 189:
          bias = 114;
          break;
        case 190:
          bias = 210;
          break;
        case 191:
          bias = 160;
          break;
        case 192:
          bias = 216;
          break;
        case 193:
          bias = 23;
          break;
        case 194:
          bias = 101;
          break;
        case 195:
          bias = 236;
          break;
        case 196:
          bias = 63;
          break;
        case 197:
          bias = 0;
          break;
        case 198:
          bias = 164;
          break;
        case 199:
          bias = 152;
          break;
        case 200:
          bias = 51;
          break;
        case 201:
          bias = 233;
          break;
        case 202:
          bias = 99;
          break;
        case 203:
          bias = 87;
          break;
        case 204:
          bias = 80;
          break;
        case 205:
          bias = 189;
          break;
        case 206:
          bias = 41;
          break;
        case 207:
          bias = 113;
          break;
        case 208:
          bias = 229;
          break;
        case 209:
          bias = 85;
          break;
        case 210:
          bias = 168;
          break;
        case 211:
          bias = 13;
          break;
        case 212:
          bias = 53;
          break;
        case 213:
          bias = 220;
          break;
        case 214:
          bias = 238;
          break;
        case 215:
          bias = 247;
          break;
        case 216:
          bias = 8;
          break;
        case 217:
          bias = 167;
          break;
        case 218:
          bias = 147;
          break;
        case 219:
          bias = 171;
          break;
        case 220:
          bias = 208;
          break;
        case 221:
          bias = 222;
          break;
        case 222:
          bias = 37;
          break;
        case 223:
          bias = 184;
          break;
        case 224:
          bias = 1;
          break;
        case 225:
          bias = 219;
          break;
        case 226:
          bias = 75;
          break;
        case 227:
          bias = 10;
          break;
        case 228:
          bias = 255;
          break;
        case 229:
          bias = 86;
          break;
        case 230:
          bias = 16;
          break;
        case 231:
          bias = 253;
          break;
        case 232:
          bias = 198;
          break;
        case 233:
          bias = 78;
          break;
        case 234:
          bias = 84;
          break;
        case 235:
          bias = 97;
          break;
        case 236:
          bias = 137;
          break;
        case 237:
          bias = 199;
          break;
        case 238:
          bias = 133;
          break;
        case 239:
          bias = 79;
          break;
        case 240:
          bias = 59;
          break;
        case 241:
          bias = 46;
          break;
        case 242:
          bias = 92;
          break;
        case 243:
          bias = 18;
          break;
        case 244:
          bias = 206;
          break;
        case 245:
          bias = 223;
          break;
        case 246:
          bias = 122;
          break;
        case 247:
          bias = 197;
          break;
        case 248:
          bias = 245;
          break;
        case 249:
          bias = 69;
          break;
        case 250:
          bias = 61;
          break;
        case 251:
          bias = 15;
          break;
        case 252:
          bias = 176;
          break;
        case 253:
          bias = 105;
          break;
        case 254:
          bias = 42;
          break;
        default:
          bias = 143;
          break;
      } 
      // right, XORed with the same mask, supplies two start keys: its low byte for even positions
      // and its second byte for odd positions, each reduced by bias and wrapped into 0 to 255. For
      // example, a low byte of 10 with bias 28 gives -18, then 238.
      int seed = right ^ mask;
      int evenKey = (seed & 0xFF) - bias;
      if (evenKey < 0)
        evenKey += 256; 
      int oddKey = ((seed & 0xFFFF) >>> 8) - bias;
      if (oddKey < 0)
        oddKey += 256; 
      // Each char is XORed with its parity's key, then that key is rotated right by 3 within 8
      // bits and mixed with the char just decoded, so each key depends on every earlier char of
      // the same parity. The first char is decoded too, although its raw value chose bias.
      for (int i = 0; i < buffer.length; i++) {
        if (i % 2 == 0) {
          buffer[i] = (char)(buffer[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buffer[i]) & 0xFF;
        } else {
          buffer[i] = (char)(buffer[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buffer[i]) & 0xFF;
        } 
      } 
      // No synchronization: concurrent first calls may each decode, but they work from the same
      // inputs and store equal strings.
      d[key] = (new String(buffer)).intern();
    } 
    return d[key];
  }

  /**
   * Throws error unchanged: the unchecked cast to T lets a checked Throwable escape without a
   * throws clause, and the RuntimeException return type lets callers write throw rethrow$(...) so
   * the statement ends their path. It never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable error) throws T {
    throw (T)error;
  }

  // Splits the two encoded blobs into length-prefixed chunks and unmasks each into the table.
  static {
    // Each source blob is a run of chunks, each preceded by a char giving its length, so '*' means
    // 42 characters and '\t' means 9.
    String[] encodedTable = new String[4];
    int tableIndex = 0;
    // Sets a non-null token before anything else, so every gated branch is enabled for all later
    // calls.
    v("");
    String source = "";
    int sourceLength = "".length();
    char nextLen = '*';
    // j starts one before the chunk because the loop increments first: the first chunk covers
    // positions 0 to 41, j then becomes 42, the char there gives the next length, and the next
    // pass starts at 43.
    int j = -1;
    int chunkKey = 13;
    boolean lastBlob = false;
    while (true) {
      j++;
      char[] chars1 = source.substring(j, j + nextLen).toCharArray();
      int k = 0;
      do {
        char xorKey;
        // Each char is XORed with chunkKey combined with a seven-entry cycle indexed by its
        // position within the chunk; chunkKey is 13 for the first blob and 76 for the second.
        switch (k % 7) {
          case 0:
            xorKey = '\f';
            break;
          case 1:
            xorKey = '\002';
            break;
          case 2:
            xorKey = ':';
            break;
          case 3:
            xorKey = 'u';
            break;
          case 4:
            xorKey = 'L';
            break;
          case 5:
            xorKey = 'e';
            break;
          default:
            xorKey = ';';
            break;
        } 
        chars1[k] = (char)(chars1[k] ^ (chunkKey ^ xorKey));
        k++;
      } while (k < chars1.length);
      // Chunks fill encodedTable in the order read, across both blobs, into its four slots.
      encodedTable[tableIndex++] = (new String(chars1)).intern();
      j += nextLen;
      if (j < sourceLength) {
        nextLen = source.charAt(j);
        continue;
      }
      // When the first blob runs out, the second is loaded with its own first length and chunkKey;
      // lastBlob ends the loop once the second is also used up.
      if (lastBlob)
        break;
      source = "";
      sourceLength = "".length();
      nextLen = '\t';
      j = -1;
      chunkKey = 76;
      lastBlob = true;
    } 
    // a and d are assigned only after both blobs are read; d starts with every slot null, which is
    // what b's lazy decoding expects.
    a = encodedTable;
    d = new String[4];
  }
}
