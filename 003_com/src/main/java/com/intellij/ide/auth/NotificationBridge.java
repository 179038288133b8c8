package com.intellij.ide.auth;

import com.intellij.auth.settings.NotificationSettings;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.license.ModelValue;
import com.intellij.ide.license.ProxyArgument;
import com.intellij.ide.auth.license.ValueProvider;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.beans.RevocationChecker;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

// The targets of the reflective calls are resolved by ReflectionHelper from the numeric keys.
public final class NotificationBridge {
  // Set by the static initializer; the methods below branch on whether it is still present.
  private static String[] strings;
  private static final String[] decodedStrings;
  private static final String[] internCache;

  static {
    String[] encoded = new String[21];
    int count = 0;
    setStrings(new String[3]);
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u000b';
    int offset = -1;
    int xorKey = 24;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chunk = data.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask = switch (position % 7) {
          case 0 -> 106;
          case 1 -> 59;
          case 2 -> 97;
          case 3 -> 96;
          case 4 -> 101;
          case 5 -> 110;
          default -> 12;
        };
        chunk[position] = (char) (chunk[position] ^ (xorKey ^ mask));
        position++;
      }
      while (position < chunk.length);
      encoded[count++] = new String(chunk).intern();
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // Switch over to the second block of encoded strings
      lastBlock = true;
      data = "";
      dataLength = "".length();
      chunkLength = '\u0018';
      offset = -1;
      xorKey = 50;
    }
    decodedStrings = encoded;
    internCache = new String[21];
  }

  public static void applyFocusTraversalKeys(JTextArea field, long l) {
    try {
      Object[] forwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(decodeString(-1974831690 + -(char) -2440,
                                                                                       1974962760 - (char) -12536, (int) l)));
      Method forwardMethod = ReflectionHelper.method(5029541366051169589L, l);
      Set forwardTraversalKeys;
      try {
        forwardTraversalKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      field.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardTraversalKeys);
      Object[] backwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(decodeString(-1974831690 + -(char) -2441,
                                                                                        1974962760 - (char) -16574, (int) l)));
      Method backwardMethod = ReflectionHelper.method(5029541366051169589L, l);
      Set backwardTraversalKeys;
      try {
        backwardTraversalKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      field.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardTraversalKeys);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void showNotification(@NlsContexts.NotificationTitle String title,
                                      @NlsContexts.NotificationContent String body,
                                      long l,
                                      NotificationType type) {
    try {
      long loadKey = l ^ 0x19ea351cf04dL;
      long postKey = l ^ 0x4b1fa338674aL;
      long modelKey = l ^ 0xd1f7e2fa45L;
      long modelKeyHigh = modelKey >>> 16;
      int modelKeyLow = (int) (modelKey << 48 >>> 48);
      long titleKey = l ^ 0x3f7b43dc8d83L;
      long titleKeyHigh = titleKey >>> 16;
      int titleKeyLow = (int) (titleKey << 48 >>> 48);
      long contentKey = l ^ 0xc6a2a314e03L;
      long typeKey = l ^ 0x24cf9fa4981aL;
      String[] marker = getStrings();
      Object[] loadArgs = ReflectionHelper.args(title, body, loadKey);
      Method loadMethod = ReflectionHelper.method(-7998887356259125706L, l);
      ValueProvider valueProvider;
      try {
        valueProvider = (ValueProvider) loadMethod.invoke(null, loadArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modelArgs = marker;
      if (l >= 0L) {
        if (marker != null && valueProvider == null) {
          // Without a provider the notification is posted unchanged
          Object[] postArgs = ReflectionHelper.args(title, body, type, postKey,
                                                    (Function<Notification, Notification>) notification -> notification);
          Method postMethod = ReflectionHelper.method(-8002418123809193985L, l);
          try {
            postMethod.invoke(null, postArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        modelArgs = ReflectionHelper.args(modelKeyHigh, (short) modelKeyLow);
      }
      Method modelMethod = ReflectionHelper.method(-8002340301401106274L, l);
      ModelValue modelValue;
      try {
        modelValue = (ModelValue) modelMethod.invoke(valueProvider, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = ReflectionHelper.args(titleKeyHigh, (short) titleKeyLow);
      Method titleMethod = ReflectionHelper.method(-8002830144283278074L, l);
      String newTitle;
      try {
        newTitle = (String) titleMethod.invoke(valueProvider, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] hintArgs = ReflectionHelper.args(contentKey);
      Method hintMethod = ReflectionHelper.method(-8002759139189510402L, l);
      String newHint;
      try {
        newHint = (String) hintMethod.invoke(valueProvider, hintArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      NotificationType notificationType;
      if (l > 0L && marker != null && modelValue == null) {
        notificationType = type;
      }
      else {
        Object[] typeArgs = marker;
        if (l > 0L) {
          typeArgs = ReflectionHelper.args(typeKey);
        }
        Method typeMethod = ReflectionHelper.method(-8002710475099102533L, l);
        try {
          notificationType = (NotificationType) typeMethod.invoke(modelValue, typeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Function<Notification, Notification> handler = notification -> {
        try {
          long handlerKey = 48218392339747L;
          long actionsKey = handlerKey ^ 0x4059e4f3ae30L;
          long actionKey = handlerKey ^ 0xcc5296dd80cL;
          long actionKeyHigh = actionKey >>> 16;
          int actionKeyLow = (int) (actionKey << 48 >>> 48);
          String[] handlerMarker = getStrings();
          Object[] actionsArgs = ReflectionHelper.args(actionsKey);
          Method actionsMethod = ReflectionHelper.method(-6384202181597132304L, handlerKey);
          Object actions;
          try {
            actions = actionsMethod.invoke(valueProvider, actionsArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ReflectionHelper.noArgs();
          Method iteratorMethod = ReflectionHelper.method(-6597396351449872525L, handlerKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(-6597041541752194908L, handlerKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-6596973641758882860L, handlerKey);
            Object item;
            try {
              item = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ProxyArgument argument = (ProxyArgument) item;
            Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, (short) actionKeyLow);
            Method actionMethod = ReflectionHelper.method(-6384690938272188991L, handlerKey);
            NotificationAction action;
            try {
              action = (NotificationAction) actionMethod.invoke(argument, actionArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification updated = notification.addAction(action);
            if (handlerMarker == null) {
              return updated;
            }
          }
          return notification;
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      };
      Object[] postArgs = ReflectionHelper.args(newTitle, newHint, notificationType, postKey, handler);
      Method postMethod = ReflectionHelper.method(-8002418123809193985L, l);
      try {
        postMethod.invoke(null, postArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static ValueProvider loadNotification(@NlsContexts.NotificationTitle String title, String script, long length) {
    String[] marker = getStrings();
    try {
      @NlsSafe Element root = JDOMUtil.load(script);
      if (!decodeString(-752735010 + -(char) -11587, 752735010 + (char) -17685, (int) length).equals(root.getName())) {
        return null;
      }
      final Namespace namespace = root.getNamespace();
      String document = root.getChildText(decodeString(-752735010 + -(char) -11586, -752735010 + -(char) -9278,
                                                       (int) length), namespace);
      String documentNoCase = document;
      if (marker != null) {
        if (documentNoCase == null) {
          return null;
        }
        documentNoCase = root.getChildText(decodeString(-752735010 + -(char) -11593, -752735010 + -(char) -2479,
                                                        (int) length), namespace);
      }
      final String event = root.getChildText(decodeString(-752735010 + -(char) -11592, -752735010 + -(char) -19647,
                                                          (int) length), namespace);
      ModelValue value;
      resolve:
      {
        boolean matches = decodeString(-752735010 + -(char) -11591, -752866080 - -(char) -6118, (int) length)
          .equals(event);
        if (length >= 0L && marker != null) {
          if (matches) {
            value = (ModelValue) ReflectionHelper.field(6971468222620140471L, length).get(null);
            break resolve;
          }
          matches = decodeString(-752735010 + -(char) -11590, 752735010 + (char) -20808, (int) length).equals(event);
        }
        if (marker != null) {
          if (matches) {
            value = (ModelValue) ReflectionHelper.field(6971373061887055449L, length).get(null);
            break resolve;
          }
          matches = decodeString(-752735010 + -(char) -11597, 752866080 - (char) -647, (int) length).equals(event);
        }
        if (matches) {
          value = (ModelValue) ReflectionHelper.field(6971302653200134600L, length).get(null);
          if (marker != null) {
            break resolve;
          }
        }
        value = null;
      }
      Element button = root.getChild(decodeString(-752735010 + -(char) -11596, -752866080 - -(char) -7611,
                                                  (int) length), namespace);
      Object source = button;
      List buttonsList;
      collect:
      {
        cast:
        {
          if (length >= 0L) {
            if (source != null) {
              final List buttons = new ArrayList<>();
              buttonsList = buttons;
              List children = button.getChildren(decodeString(-752735010 + -(char) -11595,
                                                              -752735010 + -(char) -13400, (int) length), namespace);
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.method(7182461178321586630L, length);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.method(7182027720717090685L, length);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.method(7182114336332841997L, length);
                try {
                  source = nextMethod.invoke(iterator, nextArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Element child = (Element) source;
                String caption = child.getChildText(decodeString(-752735010 + -(char) -11594, 752735010 + (char) -2588,
                                                                 (int) length), namespace);
                if (marker == null) {
                  break collect;
                }
                if (caption != null) {
                  String url = child.getChildText(decodeString(-752735010 + -(char) -11601,
                                                               -752866080 - -(char) -5856, (int) length), namespace);
                  if (length >= 0L && url != null) {
                    Object[] addArgs = ReflectionHelper.args(new StringPair(caption, url));
                    Method addMethod = ReflectionHelper.method(7178796040723587925L, length);
                    try {
                      addMethod.invoke(buttons, addArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
              }
              source = marker;
              if (length == 0L) {
                break cast;
              }
              if (source != null) {
                break collect;
              }
            }
            Object[] emptyArgs = ReflectionHelper.noArgs();
            Method emptyMethod = ReflectionHelper.method(7168338369456062838L, length);
            try {
              source = emptyMethod.invoke(null, emptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        buttonsList = (List) source;
      }
      return new CallContext(value, documentNoCase, title, document, buttonsList);
    }
    catch (Throwable ignoredException) {
      return null;
    }
  }

  public static void showInProductDialog(NotificationSettings settings, long delay, short saveNotification,
                                         final ValueProvider notificationProvider) {
    try {
      long key = delay << 16 | (long) saveNotification << 48 >>> 48;
      long settingsKey = key ^ 0x2370b856fbfbL;
      long stateKey = key ^ 0x4074b9f3a2deL;
      long titleKey = key ^ 0x11f63f86d5bbL;
      long titleKeyHigh = titleKey >>> 16;
      int titleKeyLow = (int) (titleKey << 48 >>> 48);
      long contentKey = key ^ 0x22e7566b163bL;
      long modelKey = key ^ 0x2e5c8bb8a27dL;
      long modelKeyHigh = modelKey >>> 16;
      int modelKeyLow = (int) (modelKey << 48 >>> 48);
      long typeKey = key ^ 0xa42e3fec022L;
      long postKey = key ^ 0x6592df623f72L;
      String[] marker = getStrings();
      Object[] titleArgs;
      buildArgs:
      {
        showDialog:
        {
          Object[] settingsArgs = ReflectionHelper.args(settingsKey);
          Method settingsMethod = ReflectionHelper.method(-3983163471300003011L, key);
          int state;
          try {
            state = ((Boolean) settingsMethod.invoke(settings, settingsArgs)).booleanValue() ? 1 : 0;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (marker != null) {
            if (state == 0) {
              break showDialog;
            }
            titleArgs = marker;
            if (delay < 0L) {
              break buildArgs;
            }
            Object[] stateArgs = ReflectionHelper.args(stateKey);
            Method stateMethod = ReflectionHelper.method(-3978570791983770572L, key);
            try {
              state = (Integer) stateMethod.invoke(notificationProvider, stateArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (delay > 0L) {
            if (state < 0) {
              break showDialog;
            }
            state = InProductNotificationDialog.enabled() ? 1 : 0;
          }
          if (state == 0) {
            break showDialog;
          }
          Application application = ApplicationManager.getApplication();
          Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
            try {
              long dialogKey = 137448852520596L;
              Object[] dialogTypeArgs = ReflectionHelper.args(dialogKey ^ 0x8486d9316c5L);
              Method dialogTypeMethod = ReflectionHelper.method(8994267681497587759L, dialogKey);
              int dialogType;
              try {
                dialogType = (Integer) dialogTypeMethod.invoke(notificationProvider, dialogTypeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] selectionArgs = ReflectionHelper.noArgs();
              Method selectionMethod = ReflectionHelper.method(9177628418666505521L, dialogKey);
              long selectionId;
              try {
                selectionId = (Long) selectionMethod.invoke(null, selectionArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              InProductNotificationDialog dialog = new InProductNotificationDialog(null, dialogType, selectionId);
              dialog.show();
              dialog.handleAction();
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          }, ModalityState.nonModal());
          Method laterMethod = ReflectionHelper.method(-3793501849684057969L, key);
          try {
            laterMethod.invoke(application, laterArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (marker != null) {
            return;
          }
        }
        titleArgs = ReflectionHelper.args(titleKeyHigh, (short) titleKeyLow);
      }
      Method titleMethod = ReflectionHelper.method(-3978909452933833410L, key);
      Object title;
      try {
        title = titleMethod.invoke(notificationProvider, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ReflectionHelper.args(contentKey);
      Method contentMethod = ReflectionHelper.method(-3978839578759694650L, key);
      Object content;
      try {
        content = contentMethod.invoke(notificationProvider, contentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modelArgs = ReflectionHelper.args(modelKeyHigh, (short) modelKeyLow);
      Method modelMethod = ReflectionHelper.method(-3978411947158962010L, key);
      Object model;
      try {
        model = modelMethod.invoke(notificationProvider, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = ReflectionHelper.args(typeKey);
      Method typeMethod = ReflectionHelper.method(-3978781061886641533L, key);
      Object notificationType;
      try {
        notificationType = typeMethod.invoke(model, typeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Function<Notification, Notification> handler = notification -> {
        try {
          long handlerKey = 40327255076981L;
          long actionsKey = handlerKey ^ 0x4f2e3760bb66L;
          long actionKey = handlerKey ^ 0x3b2fafecd5aL;
          long actionKeyHigh = actionKey >>> 16;
          int actionKeyLow = (int) (actionKey << 48 >>> 48);
          String[] handlerMarker = getStrings();
          Object[] actionsArgs = ReflectionHelper.args(actionsKey);
          Method actionsMethod = ReflectionHelper.method(-5606754456789967706L, handlerKey);
          Object actions;
          try {
            actions = actionsMethod.invoke(notificationProvider, actionsArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ReflectionHelper.noArgs();
          Method iteratorMethod = ReflectionHelper.method(-5681473934746430939L, handlerKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(-5682250956909154830L, handlerKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-5682179219328870782L, handlerKey);
            Object item;
            try {
              item = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ProxyArgument argument = (ProxyArgument) item;
            Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, (short) actionKeyLow);
            Method actionMethod = ReflectionHelper.method(-5606125993150226281L, handlerKey);
            NotificationAction action;
            try {
              action = (NotificationAction) actionMethod.invoke(argument, actionArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification updated = notification.addAction(action);
            if (handlerMarker == null) {
              return updated;
            }
          }
          return notification;
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      };
      Object[] postArgs = ReflectionHelper.args(title, content, notificationType, postKey, handler);
      Method postMethod = ReflectionHelper.method(-3978475553762170937L, key);
      try {
        postMethod.invoke(null, postArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void postNotification(@NlsContexts.NotificationTitle String title,
                                      @NlsContexts.NotificationContent String content,
                                      NotificationType type,
                                      long length,
                                      Function function) {
    try {
      long readyKey = length ^ 0x5455a188e2d6L;
      Object[] readyArgs = ReflectionHelper.args(readyKey >>> 16, (CompletionHandler) application -> {
        try {
          long busKey = 26470403250355L;
          long expireKey = busKey ^ 0x3400b7156fe9L;
          long notificationKey = busKey ^ 0x6bb5afe1448bL;
          Object[] expireArgs = ReflectionHelper.args(expireKey, (Predicate<Notification>) notification -> {
            try {
              long matchKey = 131749723908925L;
              String[] matchMarker = getStrings();
              Object[] typeArgs = ReflectionHelper.args(type, notification.getType());
              Method typeEqualsMethod = ReflectionHelper.method(3078287192353205412L, matchKey);
              boolean matches;
              try {
                matches = (Boolean) typeEqualsMethod.invoke(null, typeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (matchMarker == null) {
                return matches;
              }
              if (!matches) {
                return false;
              }
              Object[] titleArgs = ReflectionHelper.args(title, notification.getTitle());
              Method titleEqualsMethod = ReflectionHelper.method(3078287192353205412L, matchKey);
              try {
                matches = (Boolean) titleEqualsMethod.invoke(null, titleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matches) {
                return false;
              }
              Object[] contentArgs = ReflectionHelper.args(content, notification.getContent());
              Method contentEqualsMethod = ReflectionHelper.method(3078287192353205412L, matchKey);
              try {
                matches = (Boolean) contentEqualsMethod.invoke(null, contentArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return matches;
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method expireMethod = ReflectionHelper.method(-7279163696664968261L, busKey);
          try {
            expireMethod.invoke(null, expireArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] applyArgs = ReflectionHelper.args(new BridgeNotification(title, content, notificationKey, type));
          Method applyMethod = ReflectionHelper.method(-7397990613926850882L, busKey);
          Object handled;
          try {
            handled = applyMethod.invoke(function, applyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) handled);
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      }, (short) (int) (readyKey << 48 >>> 48));
      Method readyMethod = ReflectionHelper.method(-852150177691355834L, length);
      try {
        readyMethod.invoke(null, readyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void expireNotifications(long l, Predicate predicate) {
    try {
      String[] marker = getStrings();
      BridgeNotification[] notifications = NotificationsManager.getNotificationsManager()
        .getNotificationsOfType(BridgeNotification.class, null);
      int count = notifications.length;
      int index = 0;
      while (index < count) {
        BridgeNotification bridgeNotification = notifications[index];
        if (l >= 0L && marker != null) {
          Object[] testArgs = ReflectionHelper.args(bridgeNotification);
          Method testMethod = ReflectionHelper.method(-668434120693875174L, l);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(predicate, testArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            bridgeNotification.expire();
          }
          index++;
        }
        if (marker == null) {
          break;
        }
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runWithConsumer(Consumer consumer, long l, Runnable runnable) {
    try {
      long readyKey = l ^ 0x51f7b01f307aL;
      Object[] readyArgs = ReflectionHelper.args(readyKey >>> 16, new LoginTask(consumer, runnable),
                                                 (short) (int) (readyKey << 48 >>> 48));
      Method readyMethod = ReflectionHelper.method(2774367246346905578L, l);
      try {
        readyMethod.invoke(null, readyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void invokeWhenAppReady(@NotNull long l, @NotNull CompletionHandler completionHandler, short delay) {
    try {
      long key = l << 16 | (long) delay << 48 >>> 48;
      String[] marker = getStrings();
      if (marker != null && completionHandler == null) {
        Object[] errorArgs = ReflectionHelper.args(0);
        Method errorMethod = ReflectionHelper.method(1543822845328493998L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final CompletionHandler err = completionHandler;
      SwingUtilities.invokeLater(() -> {
        try {
          long readyKey = 100601008651634L;
          long scheduleKey = readyKey ^ 0x4d23746bd14cL;
          long disposedKey = readyKey ^ 0x2b4c19dd91e5L;
          long disposedKeyHigh = disposedKey >>> 16;
          int disposedKeyLow = (int) (disposedKey << 48 >>> 48);
          String[] readyMarker = getStrings();
          Application application = ApplicationManager.getApplication();
          if (readyMarker == null || application == null || !LoadingState.APP_READY.isOccurred()) {
            // Not ready yet: check again later
            Object[] scheduleArgs = ReflectionHelper.args(application == null ? 3000L : 100L, (Runnable) () -> {
              try {
                long retryKey = 97056423231421L;
                long nextKey = retryKey ^ 0x5cbc512c2896L;
                Object[] retryArgs = ReflectionHelper.args(nextKey >>> 16, err, (short) (int) (nextKey << 48 >>> 48));
                Method retryMethod = ReflectionHelper.method(4498116381468753670L, retryKey);
                try {
                  retryMethod.invoke(null, retryArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable t) {
                throw rethrow(t);
              }
            }, scheduleKey);
            Method scheduleMethod = ReflectionHelper.method(9167658091594701636L, readyKey);
            try {
              scheduleMethod.invoke(null, scheduleArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (readyMarker != null) {
              return;
            }
          }
          if (application.isDisposed()) {
            Object[] disposedArgs = ReflectionHelper.args(disposedKeyHigh, (short) disposedKeyLow);
            Method disposedMethod = ReflectionHelper.method(9167903424891023447L, readyKey);
            try {
              disposedMethod.invoke(err, disposedArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (readyMarker != null) {
              return;
            }
          }
          Object[] invokeArgs = ReflectionHelper.args(application);
          Method invokeMethod = ReflectionHelper.method(8974817307468328557L, readyKey);
          try {
            invokeMethod.invoke(err, invokeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runWhenAppReady(@NotNull Runnable runnable, long length) {
    try {
      String[] marker = getStrings();
      if (length >= 0L && runnable == null) {
        Object[] errorArgs = ReflectionHelper.args(1);
        Method errorMethod = ReflectionHelper.method(7659167791445078664L, length);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ready:
      {
        if (length > 0L) {
          if (LoadingState.APP_READY.isOccurred()) {
            Application application = ApplicationManager.getApplication();
            if (application != null) {
              break ready;
            }
          }
          ScheduledExecutorService scheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
          Object[] scheduleArgs = ReflectionHelper.args((Runnable) () -> {
            try {
              long retryKey = 128274372640258L;
              Object[] retryArgs = ReflectionHelper.args(runnable, retryKey ^ 0x6667af25560fL);
              Method retryMethod = ReflectionHelper.method(4344430956498338488L, retryKey);
              try {
                retryMethod.invoke(null, retryArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          }, 3000L, TimeUnit.MILLISECONDS);
          Method scheduleMethod = ReflectionHelper.method(7619596103639704592L, length);
          try {
            scheduleMethod.invoke(scheduledExecutorService, scheduleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (marker != null) {
          return;
        }
      }
      ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
      Object[] executeArgs = ReflectionHelper.args(runnable);
      Method executeMethod = ReflectionHelper.method(7585437422238619367L, length);
      try {
        executeMethod.invoke(executorService, executeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void invokeWhenAppStarted(@NotNull final Runnable runnable, long length) {
    try {
      long scheduleKey = length ^ 0x1b07dcf65e0fL;
      String[] marker = getStrings();
      if (runnable == null) {
        Object[] errorArgs = ReflectionHelper.args(2);
        Method errorMethod = ReflectionHelper.method(-1119484181592479564L, length);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (length <= 0L) {
        return;
      }
      if (LoadingState.APP_READY.isOccurred()) {
        Application application = ApplicationManager.getApplication();
        if (marker == null || application != null) {
          if (marker != null) {
            application = ApplicationManager.getApplication();
            if (application.isDisposed()) {
              runnable.run();
              return;
            }
          }
          application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new ClosingListener(runnable));
          return;
        }
      }
      Object[] scheduleArgs = ReflectionHelper.args(3000L, (Runnable) () -> {
        try {
          long retryKey = 68379899072896L;
          Object[] retryArgs = ReflectionHelper.args(runnable, retryKey ^ 0x336ab867e3b1L);
          Method retryMethod = ReflectionHelper.method(1168705509257206371L, retryKey);
          try {
            retryMethod.invoke(null, retryArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      }, scheduleKey);
      Method scheduleMethod = ReflectionHelper.method(-1118785710478765049L, length);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean runOnEdtNonModal(long l, Runnable runnable) {
    try {
      Object[] invokeArgs = ReflectionHelper.args(runnable, l ^ 0x27465a454ed8L, ModalityState.nonModal());
      Method invokeMethod = ReflectionHelper.method(-470234631252448040L, l);
      try {
        return (Boolean) invokeMethod.invoke(null, invokeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean runInModalityAndWait(Runnable runnable, @NotNull long l, @NotNull ModalityState modalityState) {
    try {
      long resultKey = l ^ 0x48edbf1f7690L;
      long resultKeyHigh = resultKey >>> 16;
      int resultKeyLow = (int) (resultKey << 48 >>> 48);
      long readKey = l ^ 0xd2a13f3db15L;
      if (modalityState == null) {
        Object[] errorArgs = ReflectionHelper.args(3);
        Method errorMethod = ReflectionHelper.method(-5467448365704368931L, l);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final RevocationChecker validator = new RevocationChecker<>(Boolean.TRUE, resultKeyHigh, (short) resultKeyLow);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long failKey = 125144540811829L;
          long failArgKey = failKey ^ 0x5ef783690affL;
          String[] marker = getStrings();
          Application application = ApplicationManager.getApplication();
          if (application != null && !ModalityState.current().accepts(modalityState)) {
            // The current modality does not allow running now: report failure instead
            Object[] failArgs = ReflectionHelper.args(Boolean.FALSE, failArgKey);
            Method failMethod = ReflectionHelper.method(-8063683439211452208L, failKey);
            try {
              failMethod.invoke(validator, failArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (marker != null) {
              return;
            }
          }
          runnable.run();
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Object[] resultArgs = ReflectionHelper.args(readKey);
      Method resultMethod = ReflectionHelper.method(-5443314587891892939L, l);
      Object result;
      try {
        result = resultMethod.invoke(validator, resultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void formatError(int n) {
    try {
      long key = 136300902618198L;
      String[] marker = getStrings();
      String message = decodeString(115472670 + 13156, -115472670 - 13726, (int) key);
      Object[] arguments = new Object[3];
      if (marker != null) {
        switch (n) {
          case 3:
            arguments[0] = decodeString(115472670 + 13154, 115472670 + 12411, (int) key);
            break;
          default:
            arguments[0] = decodeString(115472670 + 13155, 115472670 + 13063, (int) key);
            break;
        }
      }
      arguments[1] = decodeString(115472670 + 13185, -115472670 + -(char) -31499, (int) key);
      if (marker != null) {
        switch (n) {
          case 1:
            arguments[2] = decodeString(115472670 + 13183, -115472670 - 6546, (int) key);
            break;
          case 2:
            arguments[2] = decodeString(115472670 + 13182, 115472670 + 18108, (int) key);
            break;
          case 3:
            arguments[2] = decodeString(115472670 + 13181, 115472670 + 11447, (int) key);
            break;
          default:
            arguments[2] = decodeString(115472670 + 13184, -115472670 - 26272, (int) key);
            break;
        }
      }
      String text = String.format(message, arguments);
      throw new IllegalArgumentException(text);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void setStrings(String[] newStrings) {
    strings = newStrings;
  }

  public static String[] getStrings() {
    return strings;
  }

  private static String decodeString(final int key, final int key2, final int fix) {
    int cacheKey = (key ^ fix ^ 0x38d9) & ((1 << 16) - 1);
    if (internCache[cacheKey] != null) {
      return internCache[cacheKey];
    }

    int location;
    char[] encodedStringChars = decodedStrings[cacheKey].toCharArray();

    location = switch (encodedStringChars[0] & ((1 << 8) - 1)) {
      case 0 -> 152;
      case 1 -> 20;
      case 2 -> 133;
      case 3 -> 168;
      case 4 -> 64;
      case 5 -> 89;
      case 6 -> 123;
      case 7 -> 251;
      case 8 -> 97;
      case 9 -> 127;
      case 10 -> 149;
      case 11 -> 92;
      case 12 -> 2;
      case 13 -> 223;
      case 14 -> 6;
      case 15 -> 59;
      case 16 -> 146;
      case 17 -> 246;
      case 18 -> 75;
      case 19 -> 207;
      case 20 -> 71;
      case 21 -> 201;
      case 22 -> 109;
      case 23 -> 128;
      case 24 -> 106;
      case 25 -> 113;
      case 26 -> 110;
      case 27 -> 196;
      case 28 -> 36;
      case 29 -> 150;
      case 30 -> 143;
      case 31 -> 255;
      case 32 -> 232;
      case 33 -> 31;
      case 34 -> 156;
      case 35 -> 107;
      case 36 -> 81;
      case 37 -> 66;
      case 38 -> 136;
      case 39 -> 13;
      case 40 -> 103;
      case 41 -> 58;
      case 42 -> 129;
      case 43 -> 125;
      case 44 -> 225;
      case 45 -> 25;
      case 46 -> 244;
      case 47 -> 22;
      case 48 -> 247;
      case 49 -> 155;
      case 50 -> 241;
      case 51 -> 183;
      case 52 -> 27;
      case 53 -> 231;
      case 54 -> 45;
      case 55 -> 224;
      case 56 -> 144;
      case 57 -> 194;
      case 58 -> 208;
      case 59 -> 12;
      case 60 -> 72;
      case 61 -> 18;
      case 62 -> 23;
      case 63 -> 68;
      case 64 -> 173;
      case 65 -> 198;
      case 66 -> 206;
      case 67 -> 162;
      case 68 -> 135;
      case 69 -> 164;
      case 70 -> 50;
      case 71 -> 174;
      case 72 -> 228;
      case 73 -> 229;
      case 74 -> 252;
      case 75 -> 169;
      case 76 -> 42;
      case 77 -> 187;
      case 78 -> 153;
      case 79 -> 236;
      case 80 -> 67;
      case 81 -> 17;
      case 82 -> 217;
      case 83 -> 226;
      case 84 -> 163;
      case 85 -> 112;
      case 86 -> 52;
      case 87 -> 8;
      case 88 -> 250;
      case 89 -> 132;
      case 90 -> 148;
      case 91 -> 61;
      case 92 -> 46;
      case 93 -> 237;
      case 94 -> 47;
      case 95 -> 181;
      case 96 -> 16;
      case 97 -> 234;
      case 98 -> 44;
      case 99 -> 240;
      case 100 -> 190;
      case 101 -> 19;
      case 102 -> 96;
      case 103 -> 254;
      case 104 -> 34;
      case 105 -> 73;
      case 106 -> 189;
      case 107 -> 203;
      case 108 -> 142;
      case 109 -> 57;
      case 110 -> 185;
      case 111 -> 77;
      case 112 -> 242;
      case 113 -> 62;
      case 114 -> 253;
      case 115 -> 221;
      case 116 -> 147;
      case 117 -> 85;
      case 118 -> 32;
      case 119 -> 151;
      case 120 -> 159;
      case 121 -> 37;
      case 122 -> 83;
      case 123 -> 40;
      case 124 -> 238;
      case 125 -> 214;
      case 126 -> 5;
      case 127 -> 114;
      case 128 -> 120;
      case 129 -> 63;
      case 130 -> 79;
      case 131 -> 165;
      case 132 -> 98;
      case 133 -> 60;
      case 134 -> 204;
      case 135 -> 124;
      case 136 -> 134;
      case 137 -> 216;
      case 138 -> 33;
      case 139 -> 139;
      case 140 -> 167;
      case 141 -> 11;
      case 142 -> 184;
      case 143 -> 15;
      case 144 -> 118;
      case 145 -> 157;
      case 146 -> 179;
      case 147 -> 195;
      case 148 -> 176;
      case 149 -> 94;
      case 150 -> 104;
      case 151 -> 218;
      case 152 -> 35;
      case 153 -> 219;
      case 154 -> 56;
      case 155 -> 121;
      case 156 -> 182;
      case 157 -> 186;
      case 158 -> 222;
      case 159 -> 191;
      case 160 -> 245;
      case 161 -> 84;
      case 162 -> 154;
      case 163 -> 160;
      case 164 -> 93;
      case 165 -> 4;
      case 166 -> 101;
      case 167 -> 193;
      case 168 -> 158;
      case 169 -> 76;
      case 170 -> 38;
      case 171 -> 49;
      case 172 -> 116;
      case 173 -> 243;
      case 174 -> 138;
      case 175 -> 65;
      case 176 -> 105;
      case 177 -> 178;
      case 178 -> 166;
      case 179 -> 21;
      case 180 -> 90;
      case 181 -> 87;
      case 182 -> 26;
      case 183 -> 29;
      case 184 -> 117;
      case 185 -> 24;
      case 186 -> 48;
      case 187 -> 175;
      case 188 -> 69;
      case 189 -> 235;
      case 190 -> 126;
      case 191 -> 10;
      case 192 -> 1;
      case 193 -> 172;
      case 194 -> 122;
      case 195 -> 192;
      case 196 -> 200;
      case 197 -> 3;
      case 198 -> 43;
      case 199 -> 137;
      case 200 -> 220;
      case 201 -> 199;
      case 202 -> 95;
      case 203 -> 171;
      case 204 -> 99;
      case 205 -> 28;
      case 206 -> 180;
      case 207 -> 30;
      case 208 -> 0;
      case 209 -> 41;
      case 210 -> 170;
      case 211 -> 80;
      case 212 -> 91;
      case 213 -> 54;
      case 214 -> 205;
      case 215 -> 102;
      case 216 -> 230;
      case 217 -> 74;
      case 218 -> 78;
      case 219 -> 7;
      case 220 -> 9;
      case 221 -> 111;
      case 222 -> 211;
      case 223 -> 51;
      case 224 -> 202;
      case 225 -> 248;
      case 226 -> 131;
      case 227 -> 161;
      case 228 -> 212;
      case 229 -> 188;
      case 230 -> 88;
      case 231 -> 86;
      case 232 -> 82;
      case 233 -> 227;
      case 234 -> 197;
      case 235 -> 140;
      case 236 -> 119;
      case 237 -> 141;
      case 238 -> 215;
      case 239 -> 130;
      case 240 -> 213;
      case 241 -> 55;
      case 242 -> 39;
      case 243 -> 70;
      case 244 -> 100;
      case 245 -> 108;
      case 246 -> 145;
      case 247 -> 14;
      case 248 -> 210;
      case 249 -> 209;
      case 250 -> 115;
      case 251 -> 249;
      case 252 -> 177;
      case 253 -> 239;
      case 254 -> 233;
      default -> 53;
    };

    int firstKeyPadded = key2;
    firstKeyPadded ^= fix;
    firstKeyPadded &= (1 << 8) - 1;
    firstKeyPadded -= location;
    firstKeyPadded = firstKeyPadded < 0 ? firstKeyPadded + (1 << 8) : firstKeyPadded;
    int secondKeyPadded = key2;
    secondKeyPadded ^= fix;
    secondKeyPadded &= (1 << 16) - 1;
    secondKeyPadded >>>= 8;
    secondKeyPadded -= location;
    secondKeyPadded = secondKeyPadded < 0 ? secondKeyPadded + (1 << 8) : secondKeyPadded;

    for (int position = 0; position < encodedStringChars.length; position++) {
      if (position % 2 == 0) {
        encodedStringChars[position] ^= firstKeyPadded;
        firstKeyPadded = ((firstKeyPadded >>> 3 | firstKeyPadded << 5) ^ encodedStringChars[position]) & ((1 << 8) - 1);
      }
      else {
        encodedStringChars[position] ^= secondKeyPadded;
        secondKeyPadded = ((secondKeyPadded >>> 3 | secondKeyPadded << 5) ^ encodedStringChars[position]) & ((1 << 8) - 1);
      }
    }

    internCache[cacheKey] = new String(encodedStringChars).intern();
    return internCache[cacheKey];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
