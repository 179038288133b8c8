package com.intellij.ide.client.session;

import com.intellij.account.model.ModelNode;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.session.NotificationActionEntry;
import com.intellij.ide.session.NotificationData;
import com.intellij.ide.session.NotificationHandler;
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
import com.jetbrains.beans.CrlSource;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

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

public final class NotificationHelper {
  private static String marker;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table used by decryptString.
  static {
    String[] table = new String[21];
    int count = 0;
    setMarker("");
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u000b';
    int offset = -1;
    int xorBase = 65;
    boolean lastPass = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 91;
            break;
          case 1:
            mask = 57;
            break;
          case 2:
            mask = 15;
            break;
          case 3:
            mask = 6;
            break;
          case 4:
            mask = 20;
            break;
          case 5:
            mask = 42;
            break;
          default:
            mask = 38;
            break;
        }
        chars[position] = (char) (chars[position] ^ (xorBase ^ mask));
        position++;
      } while (position < chars.length);
      table[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPass) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0018';
      offset = -1;
      xorBase = 9;
      lastPass = true;
    }
    encodedStrings = table;
    decodedStrings = new String[21];
  }

  public static void applyTraversalKeys(long c, JTextArea textArea) {
    try {
      Object[] forwardArgs = ReflectionBridge.args(KeyStroke.getKeyStroke(decryptString(1025229540 - (char) -28304,
          1025229540 - (char) -21968, (int) c)));
      Method forwardMethod = ReflectionBridge.method(-3891614031371102151L, c);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
      Object[] backwardArgs = ReflectionBridge.args(KeyStroke.getKeyStroke(decryptString(1025229540 - (char) -28305,
          -1025229540 - -19343, (int) c)));
      Method backwardMethod = ReflectionBridge.method(-3891614031371102151L, c);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void showNotification(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content, long c, NotificationType type) {
    try {
      long parseKey = c ^ 0x44ea784279ecL;
      long notifyKey = c ^ 0x6ab46d615cd1L;
      long handlerKey = c ^ 0x55c5989291f1L;
      long handlerKeyHigh = handlerKey >>> 16;
      int handlerKeyLow = (int) (handlerKey << 48 >>> 48);
      long titleKey = c ^ 0x4775937cf60dL;
      long contentKey = c ^ 0x5ddcc7030b20L;
      long typeKey = c ^ 0x229beb80d5e8L;
      String currentMarker = getMarker();
      Object[] parseArgs = ReflectionBridge.args(title, content, parseKey);
      Method parseMethod = ReflectionBridge.method(2705868727705821126L, c);
      NotificationData notificationData;
      try {
        notificationData = (NotificationData) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object handlerSource = notificationData;
      if (c >= 0L) {
        if (currentMarker != null && notificationData == null) {
          // the content is no notification document: show it as it is
          Object[] plainArgs = ReflectionBridge.args(title, content, type, notifyKey,
              (Function<Notification, Notification>) notification -> notification);
          Method notifyMethod = ReflectionBridge.method(2704680091449965663L, c);
          try {
            notifyMethod.invoke(null, plainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        Object[] handlerArgs = ReflectionBridge.args(handlerKeyHigh, (char) handlerKeyLow);
        Method handlerMethod = ReflectionBridge.method(2705279747223300839L, c);
        try {
          handlerSource = handlerMethod.invoke(handlerSource, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      NotificationHandler handler = (NotificationHandler) handlerSource;
      Object[] titleArgs = ReflectionBridge.args(titleKey);
      Method titleMethod = ReflectionBridge.method(2705390424511985820L, c);
      String notificationTitle;
      try {
        notificationTitle = (String) titleMethod.invoke(notificationData, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ReflectionBridge.args(contentKey);
      Method contentMethod = ReflectionBridge.method(2705438840995617202L, c);
      String notificationContent;
      try {
        notificationContent = (String) contentMethod.invoke(notificationData, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      NotificationType notificationType;
      if (c >= 0L && currentMarker != null && handler == null) {
        notificationType = type;
      } else {
        Object typeSource = handler;
        if (c >= 0L) {
          Object[] typeArgs = ReflectionBridge.args(typeKey);
          Method typeMethod = ReflectionBridge.method(2705469289296265676L, c);
          try {
            typeSource = typeMethod.invoke(typeSource, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        notificationType = (NotificationType) typeSource;
      }
      Object[] notifyArgs = ReflectionBridge.args(notificationTitle, notificationContent, notificationType, notifyKey,
          (Function<Notification, Notification>) notification -> {
            try {
              long seed = 97325132630462L;
              long listKey = seed ^ 0x41f02e75702bL;
              long actionKey = seed ^ 0x6a7fb1203f02L;
              String actionMarker = getMarker();
              Object[] listArgs = ReflectionBridge.args(listKey);
              Method listMethod = ReflectionBridge.method(5471478695035593403L, seed);
              Object actions;
              try {
                actions = listMethod.invoke(notificationData, listArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionBridge.noArgs();
              Method iteratorMethod = ReflectionBridge.method(5254726901253100985L, seed);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = ReflectionBridge.noArgs();
                Method hasNextMethod = ReflectionBridge.method(5254683719931631360L, seed);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionBridge.noArgs();
                Method nextMethod = ReflectionBridge.method(5254644219825778372L, seed);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                NotificationActionEntry entry = (NotificationActionEntry) next;
                Object[] actionArgs = ReflectionBridge.args(actionKey);
                Method actionMethod = ReflectionBridge.method(5471685170940144291L, seed);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(entry, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification added = notification.addAction(action);
                if (actionMarker == null) {
                  return added;
                }
              }
              return notification;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method notifyMethod = ReflectionBridge.method(2704680091449965663L, c);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static NotificationData parseNotificationXml(@NlsContexts.NotificationTitle String title, String xmlContent, long c) {
    @NlsSafe String currentMarker = getMarker();
    try {
      @NlsSafe Element element = JDOMUtil.load(xmlContent);
      if (!decryptString(-1820562300 + -(char) -14346, -1820562300 + -(char) -17796, (int) c).equals(element.getName())) {
        return null;
      }
      Namespace namespace = element.getNamespace();
      String titleString = element.getChildText(decryptString(-1820562300 + -(char) -14347, -1820562300 + -(char) -9629, (int) c), namespace);
      String content = titleString;
      if (currentMarker != null) {
        if (titleString == null) {
          return null;
        }
        content = element.getChildText(decryptString(-1820562300 + -(char) -14340, 1820562300 + 31755, (int) c), namespace);
      }
      String kind = element.getChildText(decryptString(-1820562300 + -(char) -14341, -1820562300 + -(char) -8080, (int) c), namespace);
      NotificationHandler handler;
      resolve: {
        boolean matches = decryptString(-1820562300 + -(char) -14342, 1820562300 + (char) -7246, (int) c).equals(kind);
        if (c > 0L && currentMarker != null) {
          if (matches) {
            handler = (NotificationHandler) ReflectionBridge.field(6657999996223532352L, c).get(null);
            break resolve;
          }
          matches = decryptString(-1820562300 + -(char) -14343, -1820562300 + -(char) -8944, (int) c).equals(kind);
        }
        if (currentMarker != null) {
          if (matches) {
            handler = (NotificationHandler) ReflectionBridge.field(6657776565451425503L, c).get(null);
            if (c >= 0L) {
              break resolve;
            }
            matches = currentMarker.equals(kind);
          } else {
            matches = decryptString(-1820562300 + -(char) -14336, -1820562300 + -(char) -17746, (int) c).equals(kind);
          }
        }
        if (matches) {
          handler = (NotificationHandler) ReflectionBridge.field(6657803592525073382L, c).get(null);
          if (currentMarker != null) {
            break resolve;
          }
        }
        handler = null;
      }
      Element actionsList = element.getChild(decryptString(-1820562300 + -(char) -14337, 1820562300 + (char) -16016, (int) c), namespace);
      List parameters;
      collect: {
        if (c > 0L) {
          if (actionsList != null) {
            parameters = new ArrayList<>();
            List children = actionsList.getChildren(decryptString(-1820562300 + -(char) -14338, -1820562300 + -(char) -27893, (int) c), namespace);
            Object[] iteratorArgs = ReflectionBridge.noArgs();
            Method iteratorMethod = ReflectionBridge.method(6873328927956654732L, c);
            Iterator iterate;
            try {
              iterate = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            while (true) {
              Object[] hasNextArgs = ReflectionBridge.noArgs();
              Method hasNextMethod = ReflectionBridge.method(6874594969520996491L, c);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextMethod.invoke(iterate, hasNextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!hasNext) {
                if (currentMarker != null) {
                  break collect;
                }
                break;
              }
              Object[] nextArgs = ReflectionBridge.noArgs();
              Method nextMethod = ReflectionBridge.method(6874511326538332495L, c);
              Object next;
              try {
                next = nextMethod.invoke(iterate, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Element action = (Element) next;
              String actionName = action.getChildText(decryptString(-1820562300 + -(char) -14339, -1820562300 + -(char) -31653, (int) c), namespace);
              if (currentMarker == null) {
                break collect;
              }
              if (actionName != null) {
                String actionText = action.getChildText(decryptString(-1820562300 + -(char) -14332, 1820562300 + (char) -27969, (int) c), namespace);
                if (actionText != null) {
                  Object[] addArgs = ReflectionBridge.args(new NamedValue(actionName, actionText));
                  Method addMethod = ReflectionBridge.method(6868379140488673771L, c);
                  try {
                    addMethod.invoke(parameters, addArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
            }
          }
          Object[] emptyArgs = ReflectionBridge.noArgs();
          Method emptyMethod = ReflectionBridge.method(6896367273973395278L, c);
          try {
            parameters = (List) emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          parameters = (List) (Object) actionsList;
        }
      }
      return new ParsedNotification(handler, content, title, titleString, parameters);
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static void showInProductNotification(ModelNode model, long c, NotificationData notificationData, char key) {
    try {
      long combined = c << 16 | (long) key << 48 >>> 48;
      long checkKey = combined ^ 0x562660b9e5f9L;
      long levelKey = combined ^ 0x6fcfb992a87aL;
      long titleKey = combined ^ 0x401555950f68L;
      long contentKey = combined ^ 0x5abc01eaf245L;
      long handlerKey = combined ^ 0x52a55e7b6894L;
      long handlerKeyHigh = handlerKey >>> 16;
      int handlerKeyLow = (int) (handlerKey << 48 >>> 48);
      long typeKey = combined ^ 0x25fb2d692c8dL;
      long notifyKey = combined ^ 0x6dd4ab88a5b4L;
      String currentMarker = getMarker();
      Object[] checkArgs = ReflectionBridge.args(checkKey);
      Method checkMethod = ReflectionBridge.method(-2522365971765926679L, combined);
      int state;
      try {
        state = ((Boolean) checkMethod.invoke(model, checkArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object titleSource = notificationData;
      boolean readTitle = true;
      showDialog: {
        if (currentMarker != null) {
          if (state == 0) {
            break showDialog;
          }
          if (c < 0L) {
            readTitle = false;
            break showDialog;
          }
          Object[] levelArgs = ReflectionBridge.args(levelKey);
          Method levelMethod = ReflectionBridge.method(-2527199654290291008L, combined);
          try {
            state = (Integer) levelMethod.invoke(notificationData, levelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (key > '\0') {
          if (state < 0) {
            break showDialog;
          }
          state = InProductNotificationDialog.enabled() ? 1 : 0;
        }
        if (state == 0) {
          break showDialog;
        }
        Application application = ApplicationManager.getApplication();
        Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
          try {
            long seed = 39700322668473L;
            Object[] activityArgs = ReflectionBridge.args(seed ^ 0x4469181c397fL);
            Method activityMethod = ReflectionBridge.method(5613946854057646021L, seed);
            int activityId;
            try {
              activityId = (Integer) activityMethod.invoke(notificationData, activityArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] systemArgs = ReflectionBridge.noArgs();
            Method systemMethod = ReflectionBridge.method(5652261726380600085L, seed);
            long systemId;
            try {
              systemId = (Long) systemMethod.invoke(null, systemArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            InProductNotificationDialog dialog = new InProductNotificationDialog(null, activityId, systemId);
            dialog.show();
            dialog.handleAction();
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, ModalityState.nonModal());
        Method laterMethod = ReflectionBridge.method(-2347721988698845091L, combined);
        try {
          laterMethod.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (currentMarker != null) {
          return;
        }
      }
      if (readTitle) {
        Object[] titleArgs = ReflectionBridge.args(titleKey);
        Method titleMethod = ReflectionBridge.method(-2526944759798414855L, combined);
        try {
          titleSource = titleMethod.invoke(titleSource, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] contentArgs = ReflectionBridge.args(contentKey);
      Method contentMethod = ReflectionBridge.method(-2526905137235009321L, combined);
      Object contentValue;
      try {
        contentValue = contentMethod.invoke(notificationData, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handlerArgs = ReflectionBridge.args(handlerKeyHigh, (char) handlerKeyLow);
      Method handlerMethod = ReflectionBridge.method(-2527061484385315966L, combined);
      Object handler;
      try {
        handler = handlerMethod.invoke(notificationData, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = ReflectionBridge.args(typeKey);
      Method typeMethod = ReflectionBridge.method(-2526863964272166743L, combined);
      Object notificationType;
      try {
        notificationType = typeMethod.invoke(handler, typeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] notifyArgs = ReflectionBridge.args(titleSource, contentValue, notificationType, notifyKey,
          (Function<Notification, Notification>) notification -> {
            try {
              long seed = 31897966294899L;
              long listKey = seed ^ 0x476b9730ee6L;
              long actionKey = seed ^ 0x2ff9262641cfL;
              String actionMarker = getMarker();
              Object[] listArgs = ReflectionBridge.args(listKey);
              Method listMethod = ReflectionBridge.method(3829147533430529142L, seed);
              Object actions;
              try {
                actions = listMethod.invoke(notificationData, listArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionBridge.noArgs();
              Method iteratorMethod = ReflectionBridge.method(3900627176691018612L, seed);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = ReflectionBridge.noArgs();
                Method hasNextMethod = ReflectionBridge.method(3900441109826628045L, seed);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionBridge.noArgs();
                Method nextMethod = ReflectionBridge.method(3900533533868822537L, seed);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                NotificationActionEntry entry = (NotificationActionEntry) next;
                Object[] actionArgs = ReflectionBridge.args(actionKey);
                Method actionMethod = ReflectionBridge.method(3828641508252095598L, seed);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(entry, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification added = notification.addAction(action);
                if (actionMarker == null) {
                  return added;
                }
              }
              return notification;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method notifyMethod = ReflectionBridge.method(-2527096263730805446L, combined);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void notifyWithActions(@NlsContexts.NotificationTitle String title,
                                       @NlsContexts.NotificationContent String content,
                                       NotificationType type,
                                       long c,
                                       Function actions) {
    try {
      Object[] scheduleArgs = ReflectionBridge.args(c ^ 0xc04334248f1L, (ApplicationTask) application -> {
        try {
          long seed = 57264774577099L;
          long expireKey = seed ^ 0x64bb4afff49dL;
          long notificationKey = seed ^ 0x12c693d7514cL;
          long notificationKeyHigh = notificationKey >>> 16;
          int notificationKeyLow = (int) (notificationKey << 48 >>> 48);
          // expire earlier notifications with the same type, title and content
          Object[] expireArgs = ReflectionBridge.args((Predicate<Notification>) notification -> {
            try {
              long equalsSeed = 1116271794859L;
              String currentMarker = getMarker();
              Object[] typeArgs = ReflectionBridge.args(type, notification.getType());
              Method typeEquals = ReflectionBridge.method(-2653037138403200478L, equalsSeed);
              boolean matches;
              try {
                matches = (Boolean) typeEquals.invoke(null, typeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (currentMarker == null) {
                return matches;
              }
              if (!matches) {
                return false;
              }
              Object[] titleArgs = ReflectionBridge.args(title, notification.getTitle());
              Method titleEquals = ReflectionBridge.method(-2653037138403200478L, equalsSeed);
              try {
                matches = (Boolean) titleEquals.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matches) {
                return false;
              }
              Object[] contentArgs = ReflectionBridge.args(content, notification.getContent());
              Method contentEquals = ReflectionBridge.method(-2653037138403200478L, equalsSeed);
              try {
                matches = (Boolean) contentEquals.invoke(null, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return matches;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, expireKey);
          Method expireMethod = ReflectionBridge.method(-461584861843242916L, seed);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] applyArgs = ReflectionBridge.args(new ExpirableNotification(title, content, notificationKeyHigh,
              (char) notificationKeyLow, type));
          Method applyMethod = ReflectionBridge.method(-423212095669474478L, seed);
          Object result;
          try {
            result = applyMethod.invoke(actions, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) result);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method scheduleMethod = ReflectionBridge.method(8853298921054500835L, c);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void expireNotifications(Predicate predicate, long c) {
    try {
      ExpirableNotification[] arr = NotificationsManager.getNotificationsManager().getNotificationsOfType(ExpirableNotification.class, null);
      String currentMarker = getMarker();
      int length = arr.length;
      int index = 0;
      while (index < length) {
        ExpirableNotification notification = arr[index];
        if (c > 0L && currentMarker != null) {
          Object[] testArgs = ReflectionBridge.args(notification);
          Method testMethod = ReflectionBridge.method(1059312084230694164L, c);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(predicate, testArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            notification.expire();
          }
          index++;
        }
        if (currentMarker == null) {
          break;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void withApplication(Consumer consumer, Runnable runnable, long c) {
    try {
      Object[] scheduleArgs = ReflectionBridge.args(c ^ 0x1549cf0cf2b2L, new ApplicationConsumerTask(consumer, runnable));
      Method scheduleMethod = ReflectionBridge.method(-4567172033493611104L, c);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void scheduleApplicationTask(long c, @NotNull ApplicationTask task) {
    try {
      if (c <= 0L) {
        return;
      }
      SwingUtilities.invokeLater(() -> {
        try {
          long seed = 10097241144037L;
          long retryKey = seed ^ 0x2d79afa13a56L;
          long disposedKey = seed ^ 0x4a8e1cf48012L;
          String currentMarker = getMarker();
          Application application = ApplicationManager.getApplication();
          if (currentMarker == null || application == null || !LoadingState.APP_READY.isOccurred()) {
            // retry later, sooner once an application exists
            Object[] retryArgs = ReflectionBridge.args(application == null ? 3000L : 100L, retryKey, (Runnable) () -> {
              try {
                long retrySeed = 31755398969032L;
                Object[] rescheduleArgs = ReflectionBridge.args(retrySeed ^ 0x728ceba34531L, task);
                Method rescheduleMethod = ReflectionBridge.method(8583090127405611555L, retrySeed);
                try {
                  rescheduleMethod.invoke(null, rescheduleArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            Method retryMethod = ReflectionBridge.method(-5136726850399933174L, seed);
            try {
              retryMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (currentMarker != null) {
              return;
            }
          }
          if (application.isDisposed()) {
            Object[] disposedArgs = ReflectionBridge.args(disposedKey);
            Method disposedMethod = ReflectionBridge.method(-5136663097590901565L, seed);
            try {
              disposedMethod.invoke(task, disposedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (currentMarker != null) {
              return;
            }
          }
          Object[] runArgs = ReflectionBridge.args(application);
          Method runMethod = ReflectionBridge.method(-5124192425297534474L, seed);
          try {
            runMethod.invoke(task, runArgs);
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

  public static void executeWhenReady(long c, @NotNull Runnable runnable) {
    try {
      if (c < 0L) {
        return;
      }
      if (LoadingState.APP_READY.isOccurred()) {
        Application application = ApplicationManager.getApplication();
        if (c <= 0L) {
          return;
        }
        if (application != null) {
          ExecutorService executor = AppExecutorUtil.getAppExecutorService();
          Object[] submitArgs = ReflectionBridge.args(runnable);
          Method submitMethod = ReflectionBridge.method(7275692692939992214L, c);
          try {
            submitMethod.invoke(executor, submitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }
      ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
      Object[] scheduleArgs = ReflectionBridge.args((Runnable) () -> {
        try {
          long seed = 54238167764060L;
          Object[] retryArgs = ReflectionBridge.args(seed ^ 0x3b19e35469eeL, runnable);
          Method retryMethod = ReflectionBridge.method(1013129754052727205L, seed);
          try {
            retryMethod.invoke(null, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, 3000L, TimeUnit.MILLISECONDS);
      Method scheduleMethod = ReflectionBridge.method(7206433862236118302L, c);
      try {
        scheduleMethod.invoke(scheduler, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void runOnAppStarted(long c, @NotNull Runnable runnable) {
    try {
      long retryKey = c ^ 0x18d2e8ad90a0L;
      if (c < 0L) {
        return;
      }
      if (LoadingState.APP_READY.isOccurred()) {
        Application application = ApplicationManager.getApplication();
        if (c <= 0L || application != null) {
          if (c > 0L) {
            application = ApplicationManager.getApplication();
            if (application.isDisposed()) {
              runnable.run();
              return;
            }
          }
          application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new RunOnAppStartedListener(runnable));
          return;
        }
      }
      Object[] retryArgs = ReflectionBridge.args(3000L, retryKey, (Runnable) () -> {
        try {
          long seed = 68523141175573L;
          Object[] rescheduleArgs = ReflectionBridge.args(seed ^ 0x2d7fc090906L, runnable);
          Method rescheduleMethod = ReflectionBridge.method(1778324442775290729L, seed);
          try {
            rescheduleMethod.invoke(null, rescheduleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method retryMethod = ReflectionBridge.method(1315222127036581884L, c);
      try {
        retryMethod.invoke(null, retryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean invokeLaterNonModal(Runnable runnable, long c, char key) {
    try {
      long combined = c << 16 | (long) key << 48 >>> 48;
      long forwardKey = combined ^ 0x2e110d89685fL;
      Object[] invokeArgs = ReflectionBridge.args(forwardKey >>> 16, runnable, ModalityState.nonModal(),
          (char) (int) (forwardKey << 48 >>> 48));
      Method invokeMethod = ReflectionBridge.method(3422766708714799383L, combined);
      try {
        return (Boolean) invokeMethod.invoke(null, invokeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean invokeWhenModalityAccepts(long c, @NotNull Runnable runnable, @NotNull ModalityState state, char key) {
    try {
      long combined = c << 16 | (long) key << 48 >>> 48;
      long holderKey = combined ^ 0x37d6db5fdb57L;
      long holderKeyHigh = holderKey >>> 16;
      int holderKeyLow = (int) (holderKey << 48 >>> 48);
      long resultKey = combined ^ 0x520f804580e2L;
      CrlSource<Boolean> exec = new CrlSource<>(holderKeyHigh, (char) holderKeyLow, Boolean.TRUE);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long seed = 40960413084799L;
          long rejectKey = seed ^ 0x168d4e9ebe7bL;
          long rejectKeyHigh = rejectKey >>> 16;
          int rejectKeyLow = (int) (rejectKey << 48 >>> 48);
          String currentMarker = getMarker();
          Application app = ApplicationManager.getApplication();
          if (app != null && !ModalityState.current().accepts(state)) {
            // the current modality does not allow running now: report false
            Object[] rejectArgs = ReflectionBridge.args(rejectKeyHigh, (char) rejectKeyLow, Boolean.FALSE);
            Method rejectMethod = ReflectionBridge.method(3335710330078832571L, seed);
            try {
              rejectMethod.invoke(exec, rejectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (currentMarker != null) {
              return;
            }
          }
          runnable.run();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Object[] resultArgs = ReflectionBridge.args(resultKey);
      Method resultMethod = ReflectionBridge.method(5181914843938739270L, combined);
      Object result;
      try {
        result = resultMethod.invoke(exec, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void setMarker(String string) {
    marker = string;
  }

  public static String getMarker() {
    return marker;
  }

  private static String decryptString(int slotKey, int cipherKey, int seed) {
    int slot = (slotKey ^ seed ^ 0xFFFFFAB9) & 65535;
    String string = decodedStrings[slot];
    if (string == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 255) {
        case 0:
          shift = 243;
          break;
        case 1:
          shift = 61;
          break;
        case 2:
          shift = 198;
          break;
        case 3:
          shift = 116;
          break;
        case 4:
          shift = 255;
          break;
        case 5:
          shift = 65;
          break;
        case 6:
          shift = 131;
          break;
        case 7:
          shift = 33;
          break;
        case 8:
          shift = 208;
          break;
        case 9:
          shift = 185;
          break;
        case 10:
          shift = 159;
          break;
        case 11:
          shift = 149;
          break;
        case 12:
          shift = 35;
          break;
        case 13:
          shift = 139;
          break;
        case 14:
          shift = 29;
          break;
        case 15:
          shift = 196;
          break;
        case 16:
          shift = 34;
          break;
        case 17:
          shift = 60;
          break;
        case 18:
          shift = 238;
          break;
        case 19:
          shift = 137;
          break;
        case 20:
          shift = 178;
          break;
        case 21:
          shift = 4;
          break;
        case 22:
          shift = 67;
          break;
        case 23:
          shift = 59;
          break;
        case 24:
          shift = 217;
          break;
        case 25:
          shift = 75;
          break;
        case 26:
          shift = 64;
          break;
        case 27:
          shift = 161;
          break;
        case 28:
          shift = 129;
          break;
        case 29:
          shift = 158;
          break;
        case 30:
          shift = 84;
          break;
        case 31:
          shift = 120;
          break;
        case 32:
          shift = 204;
          break;
        case 33:
          shift = 213;
          break;
        case 34:
          shift = 211;
          break;
        case 35:
          shift = 117;
          break;
        case 36:
          shift = 52;
          break;
        case 37:
          shift = 235;
          break;
        case 38:
          shift = 41;
          break;
        case 39:
          shift = 175;
          break;
        case 40:
          shift = 43;
          break;
        case 41:
          shift = 6;
          break;
        case 42:
          shift = 186;
          break;
        case 43:
          shift = 69;
          break;
        case 44:
          shift = 230;
          break;
        case 45:
          shift = 140;
          break;
        case 46:
          shift = 62;
          break;
        case 47:
          shift = 202;
          break;
        case 48:
          shift = 224;
          break;
        case 49:
          shift = 9;
          break;
        case 50:
          shift = 169;
          break;
        case 51:
          shift = 221;
          break;
        case 52:
          shift = 11;
          break;
        case 53:
          shift = 172;
          break;
        case 54:
          shift = 144;
          break;
        case 55:
          shift = 195;
          break;
        case 56:
          shift = 19;
          break;
        case 57:
          shift = 25;
          break;
        case 58:
          shift = 187;
          break;
        case 59:
          shift = 162;
          break;
        case 60:
          shift = 77;
          break;
        case 61:
          shift = 3;
          break;
        case 62:
          shift = 10;
          break;
        case 63:
          shift = 111;
          break;
        case 64:
          shift = 124;
          break;
        case 65:
          shift = 209;
          break;
        case 66:
          shift = 36;
          break;
        case 67:
          shift = 135;
          break;
        case 68:
          shift = 252;
          break;
        case 69:
          shift = 83;
          break;
        case 70:
          shift = 72;
          break;
        case 71:
          shift = 50;
          break;
        case 72:
          shift = 218;
          break;
        case 73:
          shift = 182;
          break;
        case 74:
          shift = 134;
          break;
        case 75:
          shift = 173;
          break;
        case 76:
          shift = 174;
          break;
        case 77:
          shift = 199;
          break;
        case 78:
          shift = 57;
          break;
        case 79:
          shift = 150;
          break;
        case 80:
          shift = 27;
          break;
        case 81:
          shift = 122;
          break;
        case 82:
          shift = 219;
          break;
        case 83:
          shift = 28;
          break;
        case 84:
          shift = 168;
          break;
        case 85:
          shift = 171;
          break;
        case 86:
          shift = 97;
          break;
        case 87:
          shift = 192;
          break;
        case 88:
          shift = 14;
          break;
        case 89:
          shift = 245;
          break;
        case 90:
          shift = 48;
          break;
        case 91:
          shift = 80;
          break;
        case 92:
          shift = 46;
          break;
        case 93:
          shift = 228;
          break;
        case 94:
          shift = 70;
          break;
        case 95:
          shift = 55;
          break;
        case 96:
          shift = 145;
          break;
        case 97:
          shift = 51;
          break;
        case 98:
          shift = 234;
          break;
        case 99:
          shift = 76;
          break;
        case 100:
          shift = 121;
          break;
        case 101:
          shift = 109;
          break;
        case 102:
          shift = 89;
          break;
        case 103:
          shift = 233;
          break;
        case 104:
          shift = 142;
          break;
        case 105:
          shift = 232;
          break;
        case 106:
          shift = 133;
          break;
        case 107:
          shift = 246;
          break;
        case 108:
          shift = 16;
          break;
        case 109:
          shift = 26;
          break;
        case 110:
          shift = 183;
          break;
        case 111:
          shift = 147;
          break;
        case 112:
          shift = 32;
          break;
        case 113:
          shift = 58;
          break;
        case 114:
          shift = 24;
          break;
        case 115:
          shift = 98;
          break;
        case 116:
          shift = 113;
          break;
        case 117:
          shift = 30;
          break;
        case 118:
          shift = 127;
          break;
        case 119:
          shift = 105;
          break;
        case 120:
          shift = 241;
          break;
        case 121:
          shift = 223;
          break;
        case 122:
          shift = 151;
          break;
        case 123:
          shift = 118;
          break;
        case 124:
          shift = 156;
          break;
        case 125:
          shift = 85;
          break;
        case 126:
          shift = 0;
          break;
        case 127:
          shift = 153;
          break;
        case 128:
          shift = 205;
          break;
        case 129:
          shift = 81;
          break;
        case 130:
          shift = 236;
          break;
        case 131:
          shift = 251;
          break;
        case 132:
          shift = 54;
          break;
        case 133:
          shift = 216;
          break;
        case 134:
          shift = 103;
          break;
        case 135:
          shift = 1;
          break;
        case 136:
          shift = 220;
          break;
        case 137:
          shift = 207;
          break;
        case 138:
          shift = 2;
          break;
        case 139:
          shift = 210;
          break;
        case 140:
          shift = 130;
          break;
        case 141:
          shift = 40;
          break;
        case 142:
          shift = 154;
          break;
        case 143:
          shift = 107;
          break;
        case 144:
          shift = 93;
          break;
        case 145:
          shift = 91;
          break;
        case 146:
          shift = 114;
          break;
        case 147:
          shift = 88;
          break;
        case 148:
          shift = 214;
          break;
        case 149:
          shift = 164;
          break;
        case 150:
          shift = 86;
          break;
        case 151:
          shift = 5;
          break;
        case 152:
          shift = 21;
          break;
        case 153:
          shift = 39;
          break;
        case 154:
          shift = 244;
          break;
        case 155:
          shift = 104;
          break;
        case 156:
          shift = 94;
          break;
        case 157:
          shift = 132;
          break;
        case 158:
          shift = 247;
          break;
        case 159:
          shift = 163;
          break;
        case 160:
          shift = 23;
          break;
        case 161:
          shift = 249;
          break;
        case 162:
          shift = 179;
          break;
        case 163:
          shift = 56;
          break;
        case 164:
          shift = 38;
          break;
        case 165:
          shift = 18;
          break;
        case 166:
          shift = 138;
          break;
        case 167:
          shift = 146;
          break;
        case 168:
          shift = 110;
          break;
        case 169:
          shift = 100;
          break;
        case 170:
          shift = 12;
          break;
        case 171:
          shift = 42;
          break;
        case 172:
          shift = 188;
          break;
        case 173:
          shift = 68;
          break;
        case 174:
          shift = 123;
          break;
        case 175:
          shift = 170;
          break;
        case 176:
          shift = 200;
          break;
        case 177:
          shift = 225;
          break;
        case 178:
          shift = 253;
          break;
        case 179:
          shift = 71;
          break;
        case 180:
          shift = 66;
          break;
        case 181:
          shift = 125;
          break;
        case 182:
          shift = 190;
          break;
        case 183:
          shift = 167;
          break;
        case 184:
          shift = 177;
          break;
        case 185:
          shift = 152;
          break;
        case 186:
          shift = 15;
          break;
        case 187:
          shift = 160;
          break;
        case 188:
          shift = 13;
          break;
        case 189:
          shift = 53;
          break;
        case 190:
          shift = 106;
          break;
        case 191:
          shift = 141;
          break;
        case 192:
          shift = 87;
          break;
        case 193:
          shift = 79;
          break;
        case 194:
          shift = 92;
          break;
        case 195:
          shift = 101;
          break;
        case 196:
          shift = 49;
          break;
        case 197:
          shift = 17;
          break;
        case 198:
          shift = 96;
          break;
        case 199:
          shift = 184;
          break;
        case 200:
          shift = 8;
          break;
        case 201:
          shift = 226;
          break;
        case 202:
          shift = 254;
          break;
        case 203:
          shift = 191;
          break;
        case 204:
          shift = 74;
          break;
        case 205:
          shift = 193;
          break;
        case 206:
          shift = 102;
          break;
        case 207:
          shift = 95;
          break;
        case 208:
          shift = 128;
          break;
        case 209:
          shift = 45;
          break;
        case 210:
          shift = 212;
          break;
        case 211:
          shift = 99;
          break;
        case 212:
          shift = 47;
          break;
        case 213:
          shift = 37;
          break;
        case 214:
          shift = 119;
          break;
        case 215:
          shift = 203;
          break;
        case 216:
          shift = 82;
          break;
        case 217:
          shift = 239;
          break;
        case 218:
          shift = 189;
          break;
        case 219:
          shift = 181;
          break;
        case 220:
          shift = 242;
          break;
        case 221:
          shift = 115;
          break;
        case 222:
          shift = 166;
          break;
        case 223:
          shift = 126;
          break;
        case 224:
          shift = 73;
          break;
        case 225:
          shift = 206;
          break;
        case 226:
          shift = 222;
          break;
        case 227:
          shift = 250;
          break;
        case 228:
          shift = 20;
          break;
        case 229:
          shift = 227;
          break;
        case 230:
          shift = 63;
          break;
        case 231:
          shift = 157;
          break;
        case 232:
          shift = 78;
          break;
        case 233:
          shift = 31;
          break;
        case 234:
          shift = 22;
          break;
        case 235:
          shift = 194;
          break;
        case 236:
          shift = 201;
          break;
        case 237:
          shift = 7;
          break;
        case 238:
          shift = 112;
          break;
        case 239:
          shift = 231;
          break;
        case 240:
          shift = 229;
          break;
        case 241:
          shift = 180;
          break;
        case 242:
          shift = 136;
          break;
        case 243:
          shift = 90;
          break;
        case 244:
          shift = 143;
          break;
        case 245:
          shift = 108;
          break;
        case 246:
          shift = 155;
          break;
        case 247:
          shift = 197;
          break;
        case 248:
          shift = 237;
          break;
        case 249:
          shift = 44;
          break;
        case 250:
          shift = 165;
          break;
        case 251:
          shift = 176;
          break;
        case 252:
          shift = 148;
          break;
        case 253:
          shift = 248;
          break;
        case 254:
          shift = 240;
          break;
        default:
          shift = 215;
          break;
      }
      int evenKey = ((cipherKey ^ seed) & 255) - shift;
      if (evenKey < 0) {
        evenKey += (char) 256;
      }
      int oddKey = (((cipherKey ^ seed) & 65535) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += (char) 256;
      }
      int position = 0;
      while (position < chars.length) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
        }
        ++position;
      }
      string = new String(chars);
      decodedStrings[slot] = string.intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
    throw (T) exception;
  }
}
