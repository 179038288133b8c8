package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.auth.Providers.Provider;
import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.ide.remote.model.ValueProvider;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class ApplicationEnvironment {
  @NotNull
  public static final AssetLocation instance;
  private static final String[] decodedStrings;
  private static final String[] decodeCache;

  static {
    try {
      long token = 71598435851357L;
      long key = token ^ 0x7e7244412eb1L;
      String[] parts = new String[25];
      int partIndex = 0;
      String text = "";
      int textLength = ""
                      .length();
      char chunk = 4;
      int position = -1;
      int mode = -1;
      int seedValue = 76;
      while (true) {
        position++;
        char[] chars = text.substring(position, position + chunk).toCharArray();
        int pos = 0;
        // each piece is unmasked with the seed and a rotating seven-entry mask
        do {
          chars[pos] = (char) (chars[pos] ^ (seedValue ^ (pos % 7 == 0 ? 112 : pos % 7 == 1 ? 41 : pos % 7 == 2 ? 8 : pos % 7 == 3 ? 111 : pos % 7 == 4 ? 76 : pos % 7 == 5 ? 126 : 74)));
          pos++;
        } while (pos < chars.length);
        parts[partIndex++] = new String(chars).intern();
        if ((position += chunk) < textLength) {
          chunk = text.charAt(position);
          continue;
        }
        if (mode == 0) {
          decodedStrings = parts;
          decodeCache = new String[25];
          Object[] args = ReflectionHelper.arguments(decode(-1331015850 - 15321, 1331015850 - 7662, (int) token), key, decode(-1331015850 - 15322, -1331015850 - 18816, (int) token));
          Method method = ReflectionHelper.findMethod(-2364606605567490233L, token);
          AssetLocation instanceValue;
          try {
            instanceValue = (AssetLocation) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          instance = instanceValue;
          break;
        }
        text = "";
        textLength = ""
                      .length();
        chunk = 21;
        position = -1;
        mode = 0;
        seedValue = 89;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static void installListener(long token, Context context) {
    try {
      long key1 = token ^ 0x70939759a786L;
      long key2 = token ^ 0x29b3a512cb1cL;
      long key3 = token ^ 0x6c1ade255314L;
      Object[] args = ReflectionHelper.arguments(key1);
      Method method = ReflectionHelper.findMethod(-1813109843417539972L, token);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      try {
        String expected = decode(1677958140 + (char) -29574, 1677958140 + (char) -30262, (int) token);
        Object[] args1 = ReflectionHelper.arguments(decode(1677958140 + (char) -29573, 1677958140 + (char) -30126, (int) token));
        Method getInitial = ReflectionHelper.findMethod(-1826853760355242448L, token);
        String actual;
        try {
          actual = (String) getInitial.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object listener = expected.equalsIgnoreCase(actual)
                          ? new ExitDialogPresenter()
                          : new RemoteDialogPresenter();
        Object[] args2 = ReflectionHelper.arguments(key2, context);
        Method setTarget = ReflectionHelper.findMethod(-2003543765637232734L, token);
        try {
          setTarget.invoke(listener, args2);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } finally {
        Object[] args1 = ReflectionHelper.arguments(key1);
        Method getActiveListeners = ReflectionHelper.findMethod(-1813109843417539972L, token);
        Object handler;
        try {
          handler = getActiveListeners.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] args2 = ReflectionHelper.arguments(key3);
        Method unwatch = ReflectionHelper.findMethod(-1836416931819341327L, token);
        try {
          unwatch.invoke(handler, args2);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static boolean hasVisibleFrame(long token, short flag) {
    long key = token << 16 | (long) flag << 48 >>> 48;
    Window[] windows = Window.getWindows();
    String[] strings = NotificationBridge.getStrings();
    int length = windows.length;
    int i = 0;
    while (i < length) {
      Window window = windows[i];
      try {
        if (flag >= 0 && strings != null) {
          boolean isFrame = window instanceof Frame;
          if (strings == null) {
            return isFrame;
          }
          if (isFrame) {
            boolean visible = window.isVisible();
            if (strings == null) {
              return visible;
            }
            if (visible) {
              return true;
            }
          }
          i++;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      if (strings == null) {
        break;
      }
    }
    return false;
  }

  public static boolean isStartupComplete(long token) {
    String[] strings = NotificationBridge.getStrings();
    CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
    try {
      CompletableDeferred deferred = isInitialStart;
      if (token > 0L && strings != null) {
        if (deferred == null) {
          return false;
        }
        deferred = isInitialStart;
      }
      boolean completed = deferred.isCompleted();
      if (strings == null) {
        return completed;
      }
      if (!completed) {
        return true;
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    return false;
  }

  public static boolean isInstance(@NotNull AssetLocation session, long token) {
    try {
      String[] strings = NotificationBridge.getStrings();
      AssetLocation current = session;
      Object previous = strings;
      if (token >= 0L) {
        try {
          if (previous != null && current == null) {
            Object[] args = ReflectionHelper.arguments(0);
            Method method = ReflectionHelper.findMethod(-5581469285774335568L, token);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          previous = ReflectionHelper.findField(-5577769983365925550L, token).get(null);
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
      }
      try {
        return current == (AssetLocation) previous;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static boolean matchesProduct(@NotNull long token, @NotNull AssetLocation session, short product, @NotNull Context context) {
    try {
      long key = token << 16 | (long) product << 48 >>> 48;
      long key2 = key ^ 0x71f719e891ebL;
      long key3 = key2 >>> 16;
      int index = (int) (key2 << 48 >>> 48);
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (session == null) {
          args = ReflectionHelper.arguments(1);
          method = ReflectionHelper.findMethod(6965648424763143056L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      try {
        if (token >= 0L && context == null) {
          args = ReflectionHelper.arguments(2);
          method = ReflectionHelper.findMethod(6965648424763143056L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      try {
        String expected = decode(-43122030 - 21923, 43122030 + 17208, (int) key);
        Object[] args1 = ReflectionHelper.arguments(decode(-43122030 - 21924, -43122030 - 28480, (int) key));
        Method getProperty = ReflectionHelper.findMethod(7079359502035315371L, key);
        String actual;
        try {
          actual = (String) getProperty.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        boolean equalsIgnoreCase = expected.equalsIgnoreCase(actual);
        if (strings == null) {
          return equalsIgnoreCase;
        }
        if (equalsIgnoreCase) {
          return true;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      try {
        args = ReflectionHelper.arguments(key3, session, (short) index, context);
        method = ReflectionHelper.findMethod(7080522350288294661L, key);
        boolean value;
        try {
          value = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (strings == null) {
          return value;
        }
        if (value) {
          return true;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      return false;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static boolean isSameSession(@NotNull long token, @NotNull AssetLocation other, short value, @NotNull Context context) {
    try {
      long key = token << 16 | (long) value << 48 >>> 48;
      long key2 = key ^ 0x634572e5e131L;
      long key3 = key ^ 0x60194cb8446dL;
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (other == null) {
          args = ReflectionHelper.arguments(3);
          method = ReflectionHelper.findMethod(-1062421109780209029L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      try {
        if (value < 0 && context == null) {
          args = ReflectionHelper.arguments(4);
          method = ReflectionHelper.findMethod(-1062421109780209029L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      try {
        Object[] args1 = ReflectionHelper.arguments(key2);
        Method getSession = ReflectionHelper.findMethod(-917181977623114324L, key);
        AssetLocation currentSession;
        try {
          currentSession = (AssetLocation) getSession.invoke(context, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        boolean equal = other.equals(currentSession);
        if (token >= 0L && strings != null) {
          if (equal) {
            return false;
          }
          args = ReflectionHelper.arguments(key3, other);
          method = ReflectionHelper.findMethod(-1101732409908136178L, key);
          try {
            equal = (Boolean) method.invoke(context, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        if (strings == null) {
          return equal;
        }
        if (equal) {
          return false;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      return true;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static boolean isSessionActive(@NotNull AssetLocation session, @NotNull Context context, long token) {
    try {
      long key1 = token ^ 0x402f41a8f417L;
      long key2 = token ^ 0x463455105f00L;
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (session == null) {
          args = ReflectionHelper.arguments(5);
          method = ReflectionHelper.findMethod(-2280847927851175070L, token);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      Object[] handleArgs = strings;
      if (token >= 0L) {
        try {
          if (strings != null && context == null) {
            args = ReflectionHelper.arguments(6);
            method = ReflectionHelper.findMethod(-2280847927851175070L, token);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
        handleArgs = ReflectionHelper.arguments(session, key1);
      }
      method = ReflectionHelper.findMethod(-2141381351827195656L, token);
      SessionHandle handle;
      try {
        handle = (SessionHandle) method.invoke(context, handleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] activeArgs = strings;
      if (token > 0L) {
        try {
          if (strings != null && handle == null) {
            return false;
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
        activeArgs = ReflectionHelper.arguments(key2);
      }
      try {
        method = ReflectionHelper.findMethod(-2123069557094543374L, token);
        boolean active;
        try {
          active = (Boolean) method.invoke(handle, activeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (strings == null) {
          return active;
        }
        if (!active) {
          return false;
        }
        return true;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @NotNull
  static Provider getProvider(@NotNull long token, @NotNull Context context, short flag) {
    try {
      long key = token << 16 | (long) flag << 48 >>> 48;
      long key2 = key ^ 0x3e081856ba47L;
      long key3 = key ^ 0x5427e709be78L;
      long key4 = key ^ 0x40850dc4b5c1L;
      long key5 = key ^ 0x65e76d95cfe5L;
      long key6 = key ^ 0x356c53f8982cL;
      long key7 = key ^ 0x664b32f6154bL;
      long key8 = key7 >>> 16;
      int index = (int) (key7 << 48 >>> 48);
      long key9 = key ^ 0x20c734b2e5c9L;
      long key10 = key ^ 0xb1d18b55df6L;
      long key11 = key ^ 0x5e4074f43924L;
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (context == null && strings != null) {
          args = ReflectionHelper.arguments(7);
          method = ReflectionHelper.findMethod(-6181233454225557235L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      args = ReflectionHelper.arguments(key2);
      method = ReflectionHelper.findMethod(-6326468321473390886L, key);
      AssetLocation session;
      try {
        session = (AssetLocation) method.invoke(context, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object handleValue = session;
      if (token >= 0L) {
        try {
          if (session == null) {
            Provider provider = (Provider) ReflectionHelper.findField(-6185606419743076439L, key).get(null);
            if (provider == null) {
              args = ReflectionHelper.arguments(8);
              method = ReflectionHelper.findMethod(-6181233454225557235L, key);
              try {
                method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            return provider;
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
        args = ReflectionHelper.arguments(session, key3);
        method = ReflectionHelper.findMethod(-6329988457253768553L, key);
        try {
          handleValue = method.invoke(context, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      SessionHandle handle = (SessionHandle) handleValue;
      try {
        if (token >= 0L && strings != null && handle == null) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185606419743076439L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(9);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      Object[] handleArgs = strings;
      if (flag < 0) {
        if (strings != null) {
          args = ReflectionHelper.arguments(key4);
          method = ReflectionHelper.findMethod(-6296739625218299506L, key);
          boolean flagged;
          try {
            flagged = (Boolean) method.invoke(handle, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (flagged) {
            Provider provider = (Provider) ReflectionHelper.findField(-6185537909705241382L, key).get(null);
            if (provider == null) {
              args = ReflectionHelper.arguments(10);
              method = ReflectionHelper.findMethod(-6181233454225557235L, key);
              try {
                method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            return provider;
          }
        }
        handleArgs = ReflectionHelper.arguments(key5);
      }
      method = ReflectionHelper.findMethod(-6280056115257695402L, key);
      ValueProvider valueProvider;
      try {
        valueProvider = (ValueProvider) method.invoke(handle, handleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] checkArgs = strings;
      if (flag <= 0) {
        try {
          if (strings != null && valueProvider == null) {
            Provider provider = (Provider) ReflectionHelper.findField(-6185606419743076439L, key).get(null);
            if (provider == null) {
              args = ReflectionHelper.arguments(11);
              method = ReflectionHelper.findMethod(-6181233454225557235L, key);
              try {
                method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            return provider;
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
        checkArgs = ReflectionHelper.arguments(key6);
      }
      method = ReflectionHelper.findMethod(-6093401142933874454L, key);
      boolean check;
      try {
        check = (Boolean) method.invoke(valueProvider, checkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (flag <= 0 && strings != null) {
        if (check) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185448618464776210L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(12);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
        args = ReflectionHelper.arguments(key8, (short) index);
        method = ReflectionHelper.findMethod(-6093572018099627076L, key);
        try {
          check = (Boolean) method.invoke(valueProvider, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (flag <= 0 && strings != null) {
        if (check) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185232184677377741L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(13);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
        args = ReflectionHelper.arguments(key9);
        method = ReflectionHelper.findMethod(-6093473935047246154L, key);
        try {
          check = (Boolean) method.invoke(valueProvider, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (token > 0L && strings != null) {
        if (check) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185338768696774326L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(14);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
        args = ReflectionHelper.arguments(key10);
        method = ReflectionHelper.findMethod(-6094059284734686498L, key);
        try {
          check = (Boolean) method.invoke(valueProvider, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if ((token <= 0L || flag <= 0) && strings != null) {
        if (check) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185184493778797671L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(15);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
        args = ReflectionHelper.arguments(key11);
        method = ReflectionHelper.findMethod(-6097842436338303157L, key);
        try {
          check = (Boolean) method.invoke(valueProvider, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      try {
        if (check) {
          Provider provider = (Provider) ReflectionHelper.findField(-6185120718371634988L, key).get(null);
          if (provider == null) {
            args = ReflectionHelper.arguments(16);
            method = ReflectionHelper.findMethod(-6181233454225557235L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return provider;
        }
        Provider provider = (Provider) ReflectionHelper.findField(-6185374831360222559L, key).get(null);
        if (flag < 0 && provider == null) {
          args = ReflectionHelper.arguments(17);
          method = ReflectionHelper.findMethod(-6181233454225557235L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return provider;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nls
  @NotNull
  static String getProductTitle(@NotNull Context context, long token, short flag) {
    try {
      long key = token << 16 | (long) flag << 48 >>> 48;
      long key2 = key ^ 0x435b1d820453L;
      long key3 = key ^ 0x5dbd34055689L;
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (context == null && strings != null) {
          args = ReflectionHelper.arguments(18);
          method = ReflectionHelper.findMethod(5114324844582540739L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      Object value = context;
      if (token < 0L || strings != null) {
        Object[] checkArgs = strings;
        if (token >= 0L) {
          checkArgs = ReflectionHelper.emptyArguments();
        }
        method = ReflectionHelper.findMethod(5177992651789477538L, key);
        boolean custom;
        try {
          custom = (Boolean) method.invoke(context, checkArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (custom) {
          String label = decode(-1570349670 + -(char) -11552, 1570349670 + (char) -30244, (int) key);
          if (token < 0L) {
            return label;
          }
          int code = 0;
          if (strings != null) {
            args = ReflectionHelper.arguments(key2, label, new Object[code]);
            method = ReflectionHelper.findMethod(4958153684072224594L, key);
            try {
              label = (String) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (label != null) {
              return label;
            }
            code = 19;
          }
          args = ReflectionHelper.arguments(code);
          method = ReflectionHelper.findMethod(5114324844582540739L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return label;
        }
        args = ReflectionHelper.arguments(key3);
        method = ReflectionHelper.findMethod(4971337515459082772L, key);
        Object productInfo;
        try {
          productInfo = method.invoke(context, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        args = ReflectionHelper.arguments(productInfo);
        method = ReflectionHelper.findMethod(4907012788189754775L, key);
        Object optional;
        try {
          optional = method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        args = ReflectionHelper.arguments((Function<AssetLocation, String>) session -> {
          try {
            long token1 = 102880695991655L;
            Object[] args1 = ReflectionHelper.arguments(session);
            Method describe = ReflectionHelper.findMethod(-4669619350410251547L, token1);
            try {
              return (String) describe.invoke(context, args1);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        });
        method = ReflectionHelper.findMethod(4907198753817538914L, key);
        Object mapped;
        try {
          mapped = method.invoke(optional, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        args = ReflectionHelper.arguments((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
        method = ReflectionHelper.findMethod(5108879304762080404L, key);
        try {
          value = method.invoke(mapped, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      String title = (String) value;
      String result;
      format:
      {
        int first = StringUtil.isEmptyOrSpaces(title) ? 1 : 0;
        if (strings != null) {
          if (first != 0) {
            String fallback = decode(-1570349670 + -(char) -11553, 1570349670 + 24164, (int) key);
            if (token < 0L) {
              return fallback;
            }
            int code = 0;
            if (strings != null) {
              args = ReflectionHelper.arguments(key2, fallback, new Object[code]);
              method = ReflectionHelper.findMethod(4958153684072224594L, key);
              try {
                fallback = (String) method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (fallback != null) {
                return fallback;
              }
              code = 20;
            }
            args = ReflectionHelper.arguments(code);
            method = ReflectionHelper.findMethod(5114324844582540739L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return fallback;
          }
          result = title;
          if (token <= 0L || strings == null) {
            break format;
          }
          first = result.length();
        }
        int second = 25;
        if (flag > 0) {
          // long titles are cut to 24 characters plus a suffix
          if (first > second) {
            title = title.substring(0, 24) + decode(-1570349670 + -(char) -11550, 1570349670 + (char) -10947, (int) key);
          }
          first = -1570349670 + -(char) -11551;
          second = -1570349670 - 25793;
        }
        result = decode(first, second, (int) key);
        if (token <= 0L) {
          return result;
        }
        if (strings == null) {
          args = ReflectionHelper.arguments(1);
          method = ReflectionHelper.findMethod(5114324844582540739L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return result;
        }
        args = ReflectionHelper.arguments(key2, result, new Object[] {title});
        method = ReflectionHelper.findMethod(4958153684072224594L, key);
        try {
          result = (String) method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (result != null) {
        return result;
      }
      args = ReflectionHelper.arguments(21);
      method = ReflectionHelper.findMethod(5114324844582540739L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @NotNull
  public static @Unmodifiable List getActivePlugins(long token) {
    try {
      try {
        List list = ContainerUtil.filter(PluginManager.getPlugins(),
                                         (IdeaPluginDescriptor plugin) -> {
                                           try {
                                             long key = 135421579274258L;
                                             String[] strings = NotificationBridge.getStrings();
                                             try {
                                               if (strings != null && plugin.isEnabled()) {
                                                 return false;
                                               }
                                             } catch (IllegalArgumentException ex) {
                                               throw unwrap(ex);
                                             }
                                             try {
                                               if (plugin.getProductCode() != null) {
                                                 return true;
                                               }
                                               PluginId pluginId = (PluginId) ReflectionHelper.findField(-6181234724771677742L, key).get(null);
                                               boolean matches = pluginId.equals(plugin.getPluginId());
                                               if (strings == null) {
                                                 return matches;
                                               }
                                               if (matches) {
                                                 return true;
                                               }
                                               return false;
                                             } catch (IllegalArgumentException ex) {
                                               throw unwrap(ex);
                                             }
                                           } catch (Throwable throwable) {
                                             throw rethrow(throwable);
                                           }
                                         });
        if (token > 0L && list == null) {
          Object[] args = ReflectionHelper.arguments(22);
          Method method = ReflectionHelper.findMethod(-5297932789580765885L, token);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return list;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException ex) {
    return ex;
  }

  private static void fail(int code) {
    long token = 137194785961492L;
    String[] strings = NotificationBridge.getStrings();
    String template;
    try {
      switch (code) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
          template = decode(-645650820 - -(char) -27973, -645650820 - -(char) -19165, (int) token);
          break;
        default:
          template = decode(-645650820 - -(char) -27974, 645650820 - 29758, (int) token);
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    int argumentCount = code;
    if (strings != null) {
      switch (code) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
          argumentCount = 2;
          break;
        default:
          argumentCount = 3;
      }
    }
    Object[] args = new Object[argumentCount];
    try {
      if (strings != null) {
        switch (code) {
          case 2:
          case 4:
          case 6:
          case 7:
          case 18:
            args[0] = decode(-645650820 - -(char) -27979, -645650820 - -(char) -25325, (int) token);
            break;
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
          case 15:
          case 16:
          case 17:
          case 19:
          case 20:
          case 21:
          case 22:
            args[0] = decode(-645650820 - -(char) -27978, -645650820 - -24691, (int) token);
            break;
          default:
            args[0] = decode(-645650820 - -(char) -27980, 645650820 - (char) -11581, (int) token);
        }
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    try {
      switch (code) {
        default:
          args[1] = decode(-645650820 - -(char) -27977, -645650820 - -(char) -22254, (int) token);
          if (strings != null) {
            break;
          }
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
          args[1] = decode(-645650820 - -(char) -27984, -645650820 - -(char) -24507, (int) token);
          if (strings != null) {
            break;
          }
        case 19:
        case 20:
        case 21:
          args[1] = decode(-645650820 - -(char) -27983, 645650820 - 26519, (int) token);
          if (strings != null) {
            break;
          }
        case 22:
          args[1] = decode(-645650820 - -(char) -27982, -645650820 - -24323, (int) token);
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    try {
      switch (code) {
        default:
          args[2] = decode(-645650820 - -(char) -27981, 645650820 - (char) -24863, (int) token);
          if (strings != null) {
            break;
          }
        case 1:
        case 2:
          args[2] = decode(-645650820 - -(char) -27988, 645650820 - 32694, (int) token);
          if (strings != null) {
            break;
          }
        case 3:
        case 4:
          args[2] = decode(-645650820 - -(char) -27987, -645650820 - -(char) -30781, (int) token);
          if (strings != null) {
            break;
          }
        case 5:
        case 6:
          args[2] = decode(-645650820 - -(char) -27986, -645650820 - -(char) -20494, (int) token);
          if (strings != null) {
            break;
          }
        case 7:
          args[2] = decode(-645650820 - -(char) -27985, 645650820 - (char) -14115, (int) token);
          if (strings != null) {
            break;
          }
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
          if (strings != null) {
            break;
          }
        case 18:
          args[2] = decode(-645650820 - -(char) -27992, -645650820 - -28730, (int) token);
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    String error;
    try {
      error = String.format(template, args);
      switch (code) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
          throw new IllegalStateException(error);
      }
    } catch (IllegalArgumentException ex) {
      throw unwrap(ex);
    }
    throw new IllegalArgumentException(error);
  }

  private static String decode(int first, int second, int key) {
    int index = (first ^ key ^ 0xffffcf28) & 0xffff;
    if (decodeCache[index] == null) {
      char[] chars = decodedStrings[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0:
          seed = 230;
          break;
        case 1:
          seed = 255;
          break;
        case 2:
          seed = 249;
          break;
        case 3:
          seed = 165;
          break;
        case 4:
          seed = 128;
          break;
        case 5:
          seed = 172;
          break;
        case 6:
          seed = 124;
          break;
        case 7:
          seed = 203;
          break;
        case 8:
          seed = 246;
          break;
        case 9:
          seed = 199;
          break;
        case 10:
          seed = 49;
          break;
        case 11:
          seed = 57;
          break;
        case 12:
          seed = 74;
          break;
        case 13:
          seed = 71;
          break;
        case 14:
          seed = 178;
          break;
        case 15:
          seed = 13;
          break;
        case 16:
          seed = 196;
          break;
        case 17:
          seed = 52;
          break;
        case 18:
          seed = 103;
          break;
        case 19:
          seed = 6;
          break;
        case 20:
          seed = 152;
          break;
        case 21:
          seed = 118;
          break;
        case 22:
          seed = 0;
          break;
        case 23:
          seed = 23;
          break;
        case 24:
          seed = 141;
          break;
        case 25:
          seed = 169;
          break;
        case 26:
          seed = 195;
          break;
        case 27:
          seed = 219;
          break;
        case 28:
          seed = 95;
          break;
        case 29:
          seed = 21;
          break;
        case 30:
          seed = 218;
          break;
        case 31:
          seed = 140;
          break;
        case 32:
          seed = 208;
          break;
        case 33:
          seed = 160;
          break;
        case 34:
          seed = 29;
          break;
        case 35:
          seed = 212;
          break;
        case 36:
          seed = 161;
          break;
        case 37:
          seed = 84;
          break;
        case 38:
          seed = 144;
          break;
        case 39:
          seed = 190;
          break;
        case 40:
          seed = 88;
          break;
        case 41:
          seed = 105;
          break;
        case 42:
          seed = 31;
          break;
        case 43:
          seed = 50;
          break;
        case 44:
          seed = 228;
          break;
        case 45:
          seed = 253;
          break;
        case 46:
          seed = 119;
          break;
        case 47:
          seed = 10;
          break;
        case 48:
          seed = 168;
          break;
        case 49:
          seed = 44;
          break;
        case 50:
          seed = 166;
          break;
        case 51:
          seed = 24;
          break;
        case 52:
          seed = 238;
          break;
        case 53:
          seed = 67;
          break;
        case 54:
          seed = 87;
          break;
        case 55:
          seed = 215;
          break;
        case 56:
          seed = 133;
          break;
        case 57:
          seed = 206;
          break;
        case 58:
          seed = 22;
          break;
        case 59:
          seed = 5;
          break;
        case 60:
          seed = 222;
          break;
        case 61:
          seed = 99;
          break;
        case 62:
          seed = 19;
          break;
        case 63:
          seed = 112;
          break;
        case 64:
          seed = 25;
          break;
        case 65:
          seed = 217;
          break;
        case 66:
          seed = 60;
          break;
        case 67:
          seed = 183;
          break;
        case 68:
          seed = 82;
          break;
        case 69:
          seed = 191;
          break;
        case 70:
          seed = 114;
          break;
        case 71:
          seed = 242;
          break;
        case 72:
          seed = 162;
          break;
        case 73:
          seed = 115;
          break;
        case 74:
          seed = 41;
          break;
        case 75:
          seed = 63;
          break;
        case 76:
          seed = 94;
          break;
        case 77:
          seed = 80;
          break;
        case 78:
          seed = 109;
          break;
        case 79:
          seed = 8;
          break;
        case 80:
          seed = 138;
          break;
        case 81:
          seed = 155;
          break;
        case 82:
          seed = 240;
          break;
        case 83:
          seed = 77;
          break;
        case 84:
          seed = 227;
          break;
        case 85:
          seed = 136;
          break;
        case 86:
          seed = 81;
          break;
        case 87:
          seed = 188;
          break;
        case 88:
          seed = 56;
          break;
        case 89:
          seed = 197;
          break;
        case 90:
          seed = 62;
          break;
        case 91:
          seed = 59;
          break;
        case 92:
          seed = 53;
          break;
        case 93:
          seed = 175;
          break;
        case 94:
          seed = 113;
          break;
        case 95:
          seed = 121;
          break;
        case 96:
          seed = 58;
          break;
        case 97:
          seed = 76;
          break;
        case 98:
          seed = 85;
          break;
        case 99:
          seed = 159;
          break;
        case 100:
          seed = 75;
          break;
        case 101:
          seed = 28;
          break;
        case 102:
          seed = 2;
          break;
        case 103:
          seed = 143;
          break;
        case 104:
          seed = 179;
          break;
        case 105:
          seed = 120;
          break;
        case 106:
          seed = 51;
          break;
        case 107:
          seed = 225;
          break;
        case 108:
          seed = 245;
          break;
        case 109:
          seed = 106;
          break;
        case 110:
          seed = 146;
          break;
        case 111:
          seed = 16;
          break;
        case 112:
          seed = 237;
          break;
        case 113:
          seed = 132;
          break;
        case 114:
          seed = 244;
          break;
        case 115:
          seed = 153;
          break;
        case 116:
          seed = 130;
          break;
        case 117:
          seed = 142;
          break;
        case 118:
          seed = 11;
          break;
        case 119:
          seed = 116;
          break;
        case 120:
          seed = 131;
          break;
        case 121:
          seed = 189;
          break;
        case 122:
          seed = 224;
          break;
        case 123:
          seed = 201;
          break;
        case 124:
          seed = 68;
          break;
        case 125:
          seed = 4;
          break;
        case 126:
          seed = 254;
          break;
        case 127:
          seed = 232;
          break;
        case 128:
          seed = 15;
          break;
        case 129:
          seed = 55;
          break;
        case 130:
          seed = 66;
          break;
        case 131:
          seed = 127;
          break;
        case 132:
          seed = 177;
          break;
        case 133:
          seed = 239;
          break;
        case 134:
          seed = 145;
          break;
        case 135:
          seed = 181;
          break;
        case 136:
          seed = 149;
          break;
        case 137:
          seed = 122;
          break;
        case 138:
          seed = 32;
          break;
        case 139:
          seed = 61;
          break;
        case 140:
          seed = 137;
          break;
        case 141:
          seed = 214;
          break;
        case 142:
          seed = 198;
          break;
        case 143:
          seed = 45;
          break;
        case 144:
          seed = 167;
          break;
        case 145:
          seed = 180;
          break;
        case 146:
          seed = 205;
          break;
        case 147:
          seed = 35;
          break;
        case 148:
          seed = 83;
          break;
        case 149:
          seed = 229;
          break;
        case 150:
          seed = 47;
          break;
        case 151:
          seed = 30;
          break;
        case 152:
          seed = 42;
          break;
        case 153:
          seed = 174;
          break;
        case 154:
          seed = 46;
          break;
        case 155:
          seed = 90;
          break;
        case 156:
          seed = 18;
          break;
        case 157:
          seed = 69;
          break;
        case 158:
          seed = 117;
          break;
        case 159:
          seed = 221;
          break;
        case 160:
          seed = 54;
          break;
        case 161:
          seed = 135;
          break;
        case 162:
          seed = 207;
          break;
        case 163:
          seed = 43;
          break;
        case 164:
          seed = 170;
          break;
        case 165:
          seed = 151;
          break;
        case 166:
          seed = 220;
          break;
        case 167:
          seed = 36;
          break;
        case 168:
          seed = 173;
          break;
        case 169:
          seed = 14;
          break;
        case 170:
          seed = 216;
          break;
        case 171:
          seed = 93;
          break;
        case 172:
          seed = 164;
          break;
        case 173:
          seed = 248;
          break;
        case 174:
          seed = 157;
          break;
        case 175:
          seed = 211;
          break;
        case 176:
          seed = 110;
          break;
        case 177:
          seed = 7;
          break;
        case 178:
          seed = 210;
          break;
        case 179:
          seed = 64;
          break;
        case 180:
          seed = 40;
          break;
        case 181:
          seed = 89;
          break;
        case 182:
          seed = 251;
          break;
        case 183:
          seed = 108;
          break;
        case 184:
          seed = 26;
          break;
        case 185:
          seed = 213;
          break;
        case 186:
          seed = 91;
          break;
        case 187:
          seed = 33;
          break;
        case 188:
          seed = 96;
          break;
        case 189:
          seed = 226;
          break;
        case 190:
          seed = 241;
          break;
        case 191:
          seed = 154;
          break;
        case 192:
          seed = 101;
          break;
        case 193:
          seed = 12;
          break;
        case 194:
          seed = 231;
          break;
        case 195:
          seed = 111;
          break;
        case 196:
          seed = 65;
          break;
        case 197:
          seed = 100;
          break;
        case 198:
          seed = 147;
          break;
        case 199:
          seed = 104;
          break;
        case 200:
          seed = 98;
          break;
        case 201:
          seed = 102;
          break;
        case 202:
          seed = 176;
          break;
        case 203:
          seed = 92;
          break;
        case 204:
          seed = 156;
          break;
        case 205:
          seed = 126;
          break;
        case 206:
          seed = 194;
          break;
        case 207:
          seed = 252;
          break;
        case 208:
          seed = 204;
          break;
        case 209:
          seed = 171;
          break;
        case 210:
          seed = 187;
          break;
        case 211:
          seed = 123;
          break;
        case 212:
          seed = 236;
          break;
        case 213:
          seed = 158;
          break;
        case 214:
          seed = 70;
          break;
        case 215:
          seed = 233;
          break;
        case 216:
          seed = 73;
          break;
        case 217:
          seed = 202;
          break;
        case 218:
          seed = 38;
          break;
        case 219:
          seed = 129;
          break;
        case 220:
          seed = 223;
          break;
        case 221:
          seed = 79;
          break;
        case 222:
          seed = 250;
          break;
        case 223:
          seed = 184;
          break;
        case 224:
          seed = 20;
          break;
        case 225:
          seed = 48;
          break;
        case 226:
          seed = 34;
          break;
        case 227:
          seed = 125;
          break;
        case 228:
          seed = 3;
          break;
        case 229:
          seed = 182;
          break;
        case 230:
          seed = 139;
          break;
        case 231:
          seed = 27;
          break;
        case 232:
          seed = 247;
          break;
        case 233:
          seed = 186;
          break;
        case 234:
          seed = 72;
          break;
        case 235:
          seed = 200;
          break;
        case 236:
          seed = 243;
          break;
        case 237:
          seed = 150;
          break;
        case 238:
          seed = 86;
          break;
        case 239:
          seed = 234;
          break;
        case 240:
          seed = 163;
          break;
        case 241:
          seed = 97;
          break;
        case 242:
          seed = 78;
          break;
        case 243:
          seed = 209;
          break;
        case 244:
          seed = 192;
          break;
        case 245:
          seed = 148;
          break;
        case 246:
          seed = 235;
          break;
        case 247:
          seed = 37;
          break;
        case 248:
          seed = 193;
          break;
        case 249:
          seed = 17;
          break;
        case 250:
          seed = 1;
          break;
        case 251:
          seed = 39;
          break;
        case 252:
          seed = 134;
          break;
        case 253:
          seed = 185;
          break;
        case 254:
          seed = 9;
          break;
        default:
          seed = 107;
      }
      int v = seed;
      int x = (second ^ key) & 0xff;
      int k = (x - v + 256) % 256;
      x = (((second ^ key) & 0xffff) >>> 8);
      int p = (x - v + 256) % 256;
      // even and odd positions use two separate rolling keys
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ k);
          k = ((k >>> 3 | k << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (current ^ p);
          p = ((p >>> 3 | p << 5) ^ chars[i]) & 0xff;
        }
      }
      decodeCache[index] = new String(chars).intern();
    }
    return decodeCache[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
