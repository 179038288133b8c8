package com.intellij.ide.codewithme.ui;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.codewithme.CodeWithMeException;
import com.intellij.ide.codewithme.LinkProvider;
import com.intellij.ide.codewithme.SessionComponent;
import com.intellij.ide.codewithme.SessionInfo;
import com.intellij.ide.codewithme.UrlBuilder;
import com.intellij.ide.consent.ConsentBridge;
import com.intellij.ide.consent.LoginManager;
import com.intellij.ide.codewithme.consent.LoginState;
import com.intellij.ide.remote.proxy.ProductInfo;
import com.intellij.ide.remote.proxy.Record;
import com.intellij.ide.remote.proxy.RemoteConnectionInfo;
import com.intellij.ide.remote.proxy.RemoteSession;
import com.intellij.ide.remote.proxy.RemoteSessionFactory;
import com.intellij.ide.remote.proxy.RemoteSessionHandle;
import com.intellij.ide.statsevents.DataSet;
import com.intellij.ide.statsevents.FusEventLogger;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.api.ValueProvider;
import com.intellij.util.net.HttpConfigurable;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

/**
 * Connects the dialog to a remote session. Most calls are dispatched reflectively
 * through {@link CodeWithMeReflection}, keyed by the numeric keys passed around.
 */
public class RemoteUiBridge {
  private static final Logger logger;
  @NotNull
  private final DialogState session;
  @NotNull
  private final LoginManager remoteUi;
  @NotNull
  private final FusEventLogger presenter;
  @NotNull
  private final Runnable onReady;
  private final List<Consumer<String>> listeners = new ArrayList<>();
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECRYPTED_STRINGS;

  // Unpacks the encoded string table read later by decodeString.
  static {
    long key = 96832515258859L;
    String[] decoded = new String[15];
    int count = 0;
    String data = "";
    int dataLength = ""
            .length();
    char chunkLength = '\u0016';
    int position = -1;
    outer:
    while (true) {
      int mask = 119;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int phase = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0: salt = 79; break;
            case 1: salt = 92; break;
            case 2: salt = 111; break;
            case 3: salt = 31; break;
            case 4: salt = 71; break;
            case 5: salt = 61; break;
            default: salt = 19; break;
          }
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
          index++;
        } while (index < chars.length);
        String value = new String(chars).intern();
        decoded[count++] = value;
        position += chunkLength;
        if (phase == 0) {
          if (position < dataLength) {
            chunkLength = data.charAt(position);
          } else {
            break outer;
          }
        } else {
          if (position < dataLength) {
            chunkLength = data.charAt(position);
            continue outer;
          }
          data = "";
          dataLength = ""
                  .length();
          chunkLength = '\u000f';
          position = -1;
        }
        mask = 72;
        position++;
        chunk = data.substring(position, position + chunkLength);
        phase = 0;
      }
    }
    ENCRYPTED_STRINGS = decoded;
    DECRYPTED_STRINGS = new String[15];
    logger = Logger.getInstance(decodeString(1817416620 - 14629, 1817416620 - 29283, (int) key));
  }

  public RemoteUiBridge(@NotNull DialogState session, @NotNull long key, @NotNull FusEventLogger presenter, @NotNull Runnable onReady) {
    try {
      long sessionKey = key ^ 0x3894bbb1f676L;
      this.session = session;
      Object[] sessionArgs = CodeWithMeReflection.args(sessionKey);
      Method sessionMethod = CodeWithMeReflection.method(2221511007039032126L, key);
      RemoteSession remoteSession;
      try {
        remoteSession = (RemoteSession) sessionMethod.invoke(session, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.remoteUi = new ConsentBridge(remoteSession,
              (ProductInfo) CodeWithMeReflection.field(2222450017780365671L, key).get(null));
      this.onReady = onReady;
      this.presenter = presenter;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NlsSafe
  @NotNull
  public String getFullApplicationName2(long key) {
    try {
      try {
        String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return fullApplicationName;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public String getVersionName2(long key) {
    try {
      try {
        String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return versionName;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void openInBrowser(int head, long key) {
    try {
      long fullKey = (long) head << 32 | key << 32 >>> 32;
      long eventKey = fullKey ^ 0x755e73fe1297L;
      long builderSourceKey = fullKey ^ 0x1ef1f0a454e4L;
      long builderKey = fullKey ^ 0x3e494496d327L;
      int builderKeyHigh = (int) (builderKey >>> 32);
      long builderKeyLow = builderKey << 32 >>> 32;
      long sessionKey = fullKey ^ 0x5560898b60a7L;
      long linkKey = fullKey ^ 0x57b01a3ea653L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      long linkKeyLow = linkKey << 32 >>> 32;
      Object eventLogger = CodeWithMeReflection.field(-3373725184068561522L, fullKey).get(this);
      Object[] eventArgs = CodeWithMeReflection.args(eventKey,
              CodeWithMeReflection.field(-3373297959431951024L, fullKey).get(null));
      Method eventMethod = CodeWithMeReflection.method(-3373220783128138326L, fullKey);
      try {
        eventMethod.invoke(eventLogger, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = CodeWithMeReflection.args(builderSourceKey);
      Method sourceMethod = CodeWithMeReflection.method(-3373952783638494695L, fullKey);
      Object builderSource;
      try {
        builderSource = sourceMethod.invoke(null, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] builderArgs = CodeWithMeReflection.args(builderKeyHigh, builderKeyLow);
      Method builderMethod = CodeWithMeReflection.method(-3373829038268882327L, fullKey);
      UrlBuilder builder;
      try {
        builder = (UrlBuilder) builderMethod.invoke(builderSource, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sessionOwner = CodeWithMeReflection.field(-3381641084756461232L, fullKey).get(this);
      Object[] sessionArgs = CodeWithMeReflection.args(sessionKey);
      Method sessionMethod = CodeWithMeReflection.method(-3378551453955387675L, fullKey);
      Object sessionData;
      try {
        sessionData = sessionMethod.invoke(sessionOwner, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = CodeWithMeReflection.args(linkKeyHigh, sessionData, false, linkKeyLow);
      Method linkMethod = CodeWithMeReflection.method(-3373394480715165024L, fullKey);
      String link;
      try {
        link = (String) linkMethod.invoke(builder, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(link);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void runAsync(Runnable callback, Runnable onComplete, long key) {
    try {
      long startKey = key ^ 0x27fc444913ceL;
      long asyncKey = key ^ 0x711ae250261fL;
      Object tracker = CodeWithMeReflection.field(-6600195240463392569L, key).get(this);
      Object[] trackerArgs = CodeWithMeReflection.args(startKey);
      Method trackerMethod = CodeWithMeReflection.method(-6601834623632800670L, key);
      try {
        trackerMethod.invoke(tracker, trackerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callback.run();
      Object[] taskArgs = CodeWithMeReflection.args((Callable<RemoteConnection>) () -> {
        try {
          long lambdaKey = 119510550677955L;
          long connectKey = lambdaKey ^ 0x43775e5a3070L;
          Object[] connectArgs = CodeWithMeReflection.args((int) (connectKey >>> 32), connectKey << 32 >>> 32);
          Method connectMethod = CodeWithMeReflection.method(-8600667090907800939L, lambdaKey);
          try {
            return (RemoteConnection) connectMethod.invoke(this, connectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, (Consumer<RemoteConnection>) connection -> {
        try {
          long lambdaKey = 77666030916886L;
          long messageKey = lambdaKey ^ 0x3694d422e089L;
          long notifyKey = lambdaKey ^ 0x32fa4d0bb246L;
          long projectKey = lambdaKey ^ 0x1f2b14e0a5fcL;
          long sessionKey = lambdaKey ^ 0x561306621be3L;
          int sessionKeyHigh = (int) (sessionKey >>> 32);
          long sessionKeyLow = sessionKey << 32 >>> 32;
          long helpKey = lambdaKey ^ 0x7a4b5e5bedafL;
          long stateKey = lambdaKey ^ 0x451695d6401cL;
          if (NotificationBridge.getAvailable()) {
            return;
          }
          try {
            if ((ValueProvider) CodeWithMeReflection.field(1461747917921631510L, lambdaKey).get(connection) == null) {
              ((Logger) CodeWithMeReflection.field(1461627726525084488L, lambdaKey).get(null))
                      .error(decodeString(-137361360 - -(char) -4532, -137361360 - -(char) -4438, (int) lambdaKey));
              Object[] messageArgs = CodeWithMeReflection.args(decodeString(-137361360 - -(char) -4531,
                      137361360 - (char) -5233, (int) lambdaKey), messageKey, new Object[0]);
              Method messageMethod = CodeWithMeReflection.method(1441947194808384118L, lambdaKey);
              Object errorMessage;
              try {
                errorMessage = messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] notifyArgs = CodeWithMeReflection.args(errorMessage,
                      CodeWithMeReflection.field(1462412548166831926L, lambdaKey).get(null), notifyKey);
              Method notifyMethod = CodeWithMeReflection.method(1461792463567011417L, lambdaKey);
              try {
                notifyMethod.invoke(this, notifyArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Exception e) {
            throw passThrough(e);
          }
          try {
            Object consent = CodeWithMeReflection.field(1462180118961241099L, lambdaKey).get(this);
            Object consentTarget = CodeWithMeReflection.field(1462180118961241099L, lambdaKey).get(this);
            Object[] projectArgs = CodeWithMeReflection.args(projectKey);
            Method projectMethod = CodeWithMeReflection.method(1461333493038959550L, lambdaKey);
            Object project;
            try {
              project = projectMethod.invoke(consentTarget, projectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] startArgs = CodeWithMeReflection.args(sessionKeyHigh, sessionKeyLow, project,
                    CodeWithMeReflection.field(1461968175361461838L, lambdaKey).get(connection));
            Method startMethod = CodeWithMeReflection.method(1461498849586467741L, lambdaKey);
            try {
              startMethod.invoke(consent, startArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ((Runnable) CodeWithMeReflection.field(1461658741384433595L, lambdaKey).get(this)).run();
            Object[] helpArgs = CodeWithMeReflection.args(helpKey);
            Method helpMethod = CodeWithMeReflection.method(1461898239180777283L, lambdaKey);
            try {
              helpMethod.invoke(this, helpArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object consentState = CodeWithMeReflection.field(1462180118961241099L, lambdaKey).get(this);
            Object[] stateArgs = CodeWithMeReflection.args(stateKey, false);
            Method stateMethod = CodeWithMeReflection.method(1461440941150474571L, lambdaKey);
            try {
              stateMethod.invoke(consentState, stateArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Exception failure) {
            ((Logger) CodeWithMeReflection.field(1461627726525084488L, lambdaKey).get(null)).error(failure);
            Object[] notifyArgs = CodeWithMeReflection.args(failure.getMessage(),
                    CodeWithMeReflection.field(1462412548166831926L, lambdaKey).get(null), notifyKey);
            Method notifyMethod = CodeWithMeReflection.method(1461792463567011417L, lambdaKey);
            try {
              notifyMethod.invoke(this, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } finally {
            onComplete.run();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, asyncKey, (Consumer<Exception>) error -> {
        try {
          long lambdaKey = 84139493344456L;
          long detailsKey = lambdaKey ^ 0x517762fc1eL;
          long notifyKey = lambdaKey ^ 0x38df05b86398L;
          boolean initialized = NotificationBridge.isInitialized();
          ((Logger) CodeWithMeReflection.field(-4208978300928761194L, lambdaKey).get(null)).error(error);
          String message = error.getMessage();
          boolean typeMatches = error instanceof CodeWithMeException;
          if (initialized) {
            if (typeMatches) {
              CodeWithMeException failure = (CodeWithMeException) error;
              Object[] detailsArgs = CodeWithMeReflection.args(detailsKey);
              Method detailsMethod = CodeWithMeReflection.method(-4191151800336419376L, lambdaKey);
              String details;
              try {
                details = (String) detailsMethod.invoke(failure, detailsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!StringUtil.isEmpty(details)) {
                Object[] messageArgs = CodeWithMeReflection.args(detailsKey);
                Method messageMethod = CodeWithMeReflection.method(-4191151800336419376L, lambdaKey);
                try {
                  message = (String) messageMethod.invoke(failure, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            typeMatches = error instanceof RemoteConnectException;
          }
          DataSet failureType;
          if (typeMatches) {
            failureType = (DataSet) CodeWithMeReflection.field(-4203228637702928389L, lambdaKey).get(null);
          } else {
            failureType = (DataSet) CodeWithMeReflection.field(-4209314980891386136L, lambdaKey).get(null);
          }
          Object[] notifyArgs = CodeWithMeReflection.args(message, failureType, notifyKey);
          Method notifyMethod = CodeWithMeReflection.method(-4208791262264627321L, lambdaKey);
          try {
            notifyMethod.invoke(this, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          onComplete.run();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method taskMethod = CodeWithMeReflection.method(-6601588137877441265L, key);
      try {
        taskMethod.invoke(null, taskArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void openHelpUrl(long key) {
    try {
      long providerKey = key ^ 0x2ef133947c10L;
      long counterKey = key ^ 0x6b55c86a5a7dL;
      int counterKeyHigh = (int) (counterKey >>> 32);
      long counterKeyLow = counterKey << 32 >>> 32;
      long countKey = key ^ 0xdf055cf3c27L;
      long sessionInfoKey = key ^ 0x65604abb4853L;
      long joinLinkKey = key ^ 0x784e9a3f599aL;
      long accountKey = key ^ 0x19ea444f4450L;
      long accountNameKey = key ^ 0x4a511564da39L;
      long linksKey = key ^ 0xe4987a6fbd3L;
      int linksKeyHigh = (int) (linksKey >>> 32);
      long linksKeyLow = linksKey << 32 >>> 32;
      long builderKey = key ^ 0x6efdf21095d4L;
      long urlKey = key ^ 0x448eff40b354L;
      boolean initialized = NotificationBridge.isInitialized();
      Object[] providerArgs = CodeWithMeReflection.args(providerKey);
      Method providerMethod = CodeWithMeReflection.method(-443182550656374035L, key);
      LinkProvider linkProvider;
      try {
        linkProvider = (LinkProvider) providerMethod.invoke(null, providerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] counterArgs = CodeWithMeReflection.args(counterKeyHigh, counterKeyLow);
      Method counterMethod = CodeWithMeReflection.method(-443174158017626758L, key);
      Object counter;
      try {
        counter = counterMethod.invoke(linkProvider, counterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] countArgs = CodeWithMeReflection.args(countKey);
      Method countMethod = CodeWithMeReflection.method(-465572759736517423L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(counter, countArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String countText = Integer.toString(count);
      Object consent = CodeWithMeReflection.field(-439717405794938460L, key).get(this);
      Object[] sessionInfoArgs = CodeWithMeReflection.args(sessionInfoKey);
      Method sessionInfoMethod = CodeWithMeReflection.method(-438879572722964975L, key);
      SessionInfo sessionInfo;
      try {
        sessionInfo = (SessionInfo) sessionInfoMethod.invoke(consent, sessionInfoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object joinLinkValue = sessionInfo;
      if (key > 0L && (!initialized || sessionInfo != null)) {
        Object[] joinLinkArgs = CodeWithMeReflection.args(joinLinkKey);
        Method joinLinkMethod = CodeWithMeReflection.method(-452890098415358628L, key);
        try {
          joinLinkValue = joinLinkMethod.invoke(sessionInfo, joinLinkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String joinLink = (String) joinLinkValue;
      Object account = CodeWithMeReflection.field(-440171723005274656L, key).get(this);
      Object[] accountArgs = CodeWithMeReflection.args(accountKey);
      Method accountMethod = CodeWithMeReflection.method(-439810448236491585L, key);
      Object accountData;
      try {
        accountData = accountMethod.invoke(account, accountArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] accountNameArgs = CodeWithMeReflection.args(accountNameKey);
      Method accountNameMethod = CodeWithMeReflection.method(-443554418440109313L, key);
      String accountName;
      try {
        accountName = (String) accountNameMethod.invoke(accountData, accountNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linksArgs = CodeWithMeReflection.args(linksKeyHigh, linksKeyLow);
      Method linksMethod = CodeWithMeReflection.method(-443058803107837283L, key);
      Object links;
      try {
        links = linksMethod.invoke(linkProvider, linksArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] builderArgs = CodeWithMeReflection.args(builderKey);
      Method builderMethod = CodeWithMeReflection.method(-443493393039261245L, key);
      Object helpBuilder;
      try {
        helpBuilder = builderMethod.invoke(links, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = CodeWithMeReflection.args(joinLink, countText, accountName, urlKey);
      Method urlMethod = CodeWithMeReflection.method(-443440643909949487L, key);
      String url;
      try {
        url = (String) urlMethod.invoke(helpBuilder, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (initialized && url == null) {
        return;
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void fireCompletion(long key) {
    try {
      long stateKey = key ^ 0x5bea8dc6eeabL;
      Object owner = CodeWithMeReflection.field(1455351013586702482L, key).get(this);
      Object[] stateArgs = CodeWithMeReflection.args(stateKey);
      Method stateMethod = CodeWithMeReflection.method(1456695801780430405L, key);
      try {
        stateMethod.invoke(owner, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Runnable) CodeWithMeReflection.field(1445651575453339644L, key).get(this)).run();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void editHttpSettings(long key, JComponent component) {
    try {
      long eventKey = key ^ 0x20645005908eL;
      Object eventLogger = CodeWithMeReflection.field(-2970404673949478297L, key).get(this);
      Object[] eventArgs = CodeWithMeReflection.args(eventKey,
              CodeWithMeReflection.field(-2972084209478047926L, key).get(null));
      Method eventMethod = CodeWithMeReflection.method(-2971958449301225249L, key);
      try {
        eventMethod.invoke(eventLogger, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HttpConfigurable.editConfigurable(component);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void addStateListener(long key, Consumer consumer) {
    try {
      Object owner = CodeWithMeReflection.field(9218985042308433369L, key).get(this);
      Object[] addArgs = CodeWithMeReflection.args(consumer);
      Method addMethod = CodeWithMeReflection.method(9200722603799640564L, key);
      try {
        addMethod.invoke(owner, addArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private RemoteConnection connectToSession(int head, long key) throws CodeWithMeException {
    try {
      long fullKey = (long) head << 32 | key << 32 >>> 32;
      long stateKey = fullKey ^ 0x5d6e975018c6L;
      long handlerKey = fullKey ^ 0x186b2adbf64aL;
      int handlerKeyHigh = (int) (handlerKey >>> 32);
      long handlerKeyLow = handlerKey << 32 >>> 32;
      long messageKey = fullKey ^ 0x5ff135bc4c2cL;
      long errorKey = fullKey ^ 0x5dda43765875L;
      long lookupKey = fullKey ^ 0xac4fb8a055aL;
      long infoKey = fullKey ^ 0x4ce584ee23acL;
      long connectKey = fullKey ^ 0x34ba97adfbb8L;
      long recordKey = fullKey ^ 0x62e919279b39L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      long recordKeyLow = recordKey << 32 >>> 32;
      long viewKey = fullKey ^ 0x7217ef9d8918L;
      int viewKeyHigh = (int) (viewKey >>> 32);
      long viewKeyLow = viewKey << 32 >>> 32;
      long lifetimeKey = fullKey ^ 0x419429e82317L;
      long attachKey = fullKey ^ 0xbbdc8fd1ec8L;
      boolean initialized = NotificationBridge.isInitialized();
      if (initialized) {
        Object consent = CodeWithMeReflection.field(-5121119404442250006L, fullKey).get(this);
        Object[] stateArgs = CodeWithMeReflection.args(stateKey);
        Method stateMethod = CodeWithMeReflection.method(-5122574397431039257L, fullKey);
        LoginState state;
        try {
          state = (LoginState) stateMethod.invoke(consent, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (state == (LoginState) CodeWithMeReflection.field(-5120872943269603693L, fullKey).get(null)) {
          Object[] handlerArgs = CodeWithMeReflection.args(handlerKeyHigh,
                  CodeWithMeReflection.field(-5120631843916607314L, fullKey).get(this), handlerKeyLow);
          Method handlerMethod = CodeWithMeReflection.method(-5121048031037836374L, fullKey);
          RemoteSessionHandle handler;
          try {
            handler = (RemoteSessionHandle) handlerMethod.invoke(null, handlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (handler == null) {
            Object[] messageArgs = CodeWithMeReflection.args(decodeString(374204850 + 28969,
                    -374204850 + -(char) -27901, (int) fullKey), messageKey, new Object[0]);
            Method messageMethod = CodeWithMeReflection.method(-5140935731699378477L, fullKey);
            String errorMessage;
            try {
              errorMessage = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new RemoteConnectException(errorMessage, errorKey);
          }
          Object lookupOwner = CodeWithMeReflection.field(-5121119404442250006L, fullKey).get(this);
          Object[] lookupArgs = CodeWithMeReflection.args(lookupKey);
          Method lookupMethod = CodeWithMeReflection.method(-5120758162632307275L, fullKey);
          TextLookup textLookup;
          try {
            textLookup = (TextLookup) lookupMethod.invoke(lookupOwner, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] entriesArgs = CodeWithMeReflection.emptyArgs();
          Method entriesMethod = CodeWithMeReflection.method(-5135212626507453267L, fullKey);
          List entries;
          try {
            entries = (List) entriesMethod.invoke(null, entriesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] connectArgs = CodeWithMeReflection.args(connectKey,
                  new RemoteConnectionInfo(textLookup, true, infoKey, entries));
          Method connectMethod = CodeWithMeReflection.method(-5149950743932126086L, fullKey);
          try {
            connectMethod.invoke(handler, connectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] recordArgs = CodeWithMeReflection.args(recordKeyHigh, recordKeyLow);
          Method recordMethod = CodeWithMeReflection.method(-5150087798803290972L, fullKey);
          Record record;
          try {
            record = (Record) recordMethod.invoke(handler, recordArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new RemoteConnection(handler, record);
        }
      }
      Object[] viewArgs = CodeWithMeReflection.args(viewKeyHigh, viewKeyLow,
              CodeWithMeReflection.field(-5120631843916607314L, fullKey).get(this));
      Method viewMethod = CodeWithMeReflection.method(-5120954068888791203L, fullKey);
      RemoteSessionFactory factory;
      try {
        factory = (RemoteSessionFactory) viewMethod.invoke(null, viewArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object provider = factory;
      if (head >= 0) {
        if (initialized) {
          if (factory == null) {
            Object[] messageArgs = CodeWithMeReflection.args(decodeString(374204850 + 28968,
                    -374204850 + -(char) -29322, (int) fullKey), messageKey, new Object[0]);
            Method messageMethod = CodeWithMeReflection.method(-5140935731699378477L, fullKey);
            String errorMessage;
            try {
              errorMessage = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new RemoteConnectException(errorMessage, errorKey);
          }
          Object[] lifetimeArgs = CodeWithMeReflection.args(lifetimeKey);
          Method lifetimeMethod = CodeWithMeReflection.method(-5120678493944065674L, fullKey);
          Object lifetime;
          try {
            lifetime = lifetimeMethod.invoke(factory, lifetimeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] attachArgs = CodeWithMeReflection.args(attachKey, lifetime);
          Method attachMethod = CodeWithMeReflection.method(-5122703291913648990L, fullKey);
          try {
            attachMethod.invoke(factory, attachArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] providerArgs = CodeWithMeReflection.emptyArgs();
        Method providerMethod = CodeWithMeReflection.method(-5148591011158489671L, fullKey);
        try {
          provider = providerMethod.invoke(factory, providerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ValueProvider valueProvider = (ValueProvider) provider;
      return new RemoteConnection(factory, valueProvider);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void notifyListeners(String message, DataSet type, long key) {
    try {
      long eventKey = key ^ 0x1a1b93568a20L;
      Object eventLogger = CodeWithMeReflection.field(-6470715676264914285L, key).get(this);
      Object[] eventArgs = CodeWithMeReflection.args(type, eventKey);
      Method eventMethod = CodeWithMeReflection.method(-6469758491649047684L, key);
      try {
        eventMethod.invoke(eventLogger, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((List) CodeWithMeReflection.field(-6482054318353556446L, key).get(this))
              .forEach((Consumer<Consumer>) listener -> {
        try {
          long listenerKey = 99139574193898L;
          Object[] acceptArgs = CodeWithMeReflection.args(message);
          Method acceptMethod = CodeWithMeReflection.method(6884388690648741789L, listenerKey);
          try {
            acceptMethod.invoke(listener, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static RemoteSessionHandle findSessionHandler(int head, DialogState session, long key) {
    try {
      long fullKey = (long) head << 32 | key << 32 >>> 32;
      long componentTypeKey = fullKey ^ 0x6e25dfa5ff13L;
      long componentsKey = fullKey ^ 0x29ec768d5651L;
      Object[] componentTypeArgs = CodeWithMeReflection.args(componentTypeKey);
      Method componentTypeMethod = CodeWithMeReflection.method(5667993569675350353L, fullKey);
      Object componentType;
      try {
        componentType = componentTypeMethod.invoke(session, componentTypeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentsArgs = CodeWithMeReflection.args(componentType, componentsKey);
      Method componentsMethod = CodeWithMeReflection.method(5664704859551708588L, fullKey);
      Object components;
      try {
        components = componentsMethod.invoke(session, componentsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = CodeWithMeReflection.emptyArgs();
      Method streamMethod = CodeWithMeReflection.method(5664003351241022745L, fullKey);
      Object stream;
      try {
        stream = streamMethod.invoke(components, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = CodeWithMeReflection.args(
              (Predicate<SessionComponent>) component -> component instanceof RemoteSessionHandle);
      Method filterMethod = CodeWithMeReflection.method(5664069910727289321L, fullKey);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = CodeWithMeReflection.args(
              (Function<SessionComponent, RemoteSessionHandle>) component -> (RemoteSessionHandle) component);
      Method mapMethod = CodeWithMeReflection.method(5664881305989925780L, fullKey);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.emptyArgs();
      Method firstMethod = CodeWithMeReflection.method(5664915053340051200L, fullKey);
      Object first;
      try {
        first = firstMethod.invoke(mapped, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] orElseArgs = CodeWithMeReflection.args(null);
      Method orElseMethod = CodeWithMeReflection.method(5664781880158920394L, fullKey);
      Object handler;
      try {
        handler = orElseMethod.invoke(first, orElseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (RemoteSessionHandle) handler;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static RemoteSessionFactory findSessionView(int head, long key, DialogState session) {
    try {
      long fullKey = (long) head << 32 | key << 32 >>> 32;
      long componentTypeKey = fullKey ^ 0x4591ae38041L;
      long componentsKey = fullKey ^ 0x4390b3cb2903L;
      Object[] componentTypeArgs = CodeWithMeReflection.args(componentTypeKey);
      Method componentTypeMethod = CodeWithMeReflection.method(3601375998562856451L, fullKey);
      Object componentType;
      try {
        componentType = componentTypeMethod.invoke(session, componentTypeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentsArgs = CodeWithMeReflection.args(componentType, componentsKey);
      Method componentsMethod = CodeWithMeReflection.method(3589220959816796926L, fullKey);
      Object components;
      try {
        components = componentsMethod.invoke(session, componentsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = CodeWithMeReflection.emptyArgs();
      Method streamMethod = CodeWithMeReflection.method(3587397981849100875L, fullKey);
      Object stream;
      try {
        stream = streamMethod.invoke(components, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = CodeWithMeReflection.args(
              (Predicate<SessionComponent>) component -> component instanceof RemoteSessionFactory);
      Method filterMethod = CodeWithMeReflection.method(3587323741704984251L, fullKey);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = CodeWithMeReflection.args(
              (Function<SessionComponent, RemoteSessionFactory>) component -> (RemoteSessionFactory) component);
      Method mapMethod = CodeWithMeReflection.method(3589327072029422790L, fullKey);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.emptyArgs();
      Method firstMethod = CodeWithMeReflection.method(3589290042454882386L, fullKey);
      Object first;
      try {
        first = firstMethod.invoke(mapped, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] orElseArgs = CodeWithMeReflection.args(null);
      Method orElseMethod = CodeWithMeReflection.method(3589143948024045976L, fullKey);
      Object factory;
      try {
        factory = orElseMethod.invoke(first, orElseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (RemoteSessionFactory) factory;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void runInBackground(Callable calculation, Consumer ui, long key, Consumer error) {
    try {
      Application application = ApplicationManager.getApplication();
      Object[] taskArgs = CodeWithMeReflection.args((Runnable) () -> {
        try {
          long lambdaKey = 10667307391441L;
          try {
            Object[] callArgs = CodeWithMeReflection.emptyArgs();
            Method callMethod = CodeWithMeReflection.method(6392841209735053283L, lambdaKey);
            Object value;
            try {
              value = callMethod.invoke(calculation, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            SwingUtilities.invokeLater(() -> {
              try {
                long uiKey = 18414521590492L;
                Object[] acceptArgs = CodeWithMeReflection.args(value);
                Method acceptMethod = CodeWithMeReflection.method(-6648428367948592213L, uiKey);
                try {
                  acceptMethod.invoke(ui, acceptArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
          } catch (Exception failure) {
            SwingUtilities.invokeLater(() -> {
              try {
                long errorKey = 124341716334292L;
                Object[] failureArgs = CodeWithMeReflection.args(failure);
                Method failureMethod = CodeWithMeReflection.method(4013947749922430883L, errorKey);
                try {
                  failureMethod.invoke(error, failureArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method taskMethod = CodeWithMeReflection.method(-9065944913922752765L, key);
      try {
        taskMethod.invoke(application, taskArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Exception passThrough(Exception e) {
    return e;
  }

  // Decrypts an entry of the string table on first use and caches it.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffe368) & 0xffff;
    if (DECRYPTED_STRINGS[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 50; break;
        case 1: shift = 155; break;
        case 2: shift = 92; break;
        case 3: shift = 69; break;
        case 4: shift = 249; break;
        case 5: shift = 7; break;
        case 6: shift = 178; break;
        case 7: shift = 73; break;
        case 8: shift = 48; break;
        case 9: shift = 172; break;
        case 10: shift = 10; break;
        case 11: shift = 36; break;
        case 12: shift = 231; break;
        case 13: shift = 204; break;
        case 14: shift = 52; break;
        case 15: shift = 117; break;
        case 16: shift = 90; break;
        case 17: shift = 183; break;
        case 18: shift = 244; break;
        case 19: shift = 99; break;
        case 20: shift = 190; break;
        case 21: shift = 159; break;
        case 22: shift = 208; break;
        case 23: shift = 77; break;
        case 24: shift = 201; break;
        case 25: shift = 203; break;
        case 26: shift = 82; break;
        case 27: shift = 37; break;
        case 28: shift = 193; break;
        case 29: shift = 191; break;
        case 30: shift = 102; break;
        case 31: shift = 242; break;
        case 32: shift = 165; break;
        case 33: shift = 235; break;
        case 34: shift = 39; break;
        case 35: shift = 22; break;
        case 36: shift = 18; break;
        case 37: shift = 25; break;
        case 38: shift = 67; break;
        case 39: shift = 229; break;
        case 40: shift = 47; break;
        case 41: shift = 53; break;
        case 42: shift = 214; break;
        case 43: shift = 253; break;
        case 44: shift = 254; break;
        case 45: shift = 13; break;
        case 46: shift = 49; break;
        case 47: shift = 171; break;
        case 48: shift = 210; break;
        case 49: shift = 24; break;
        case 50: shift = 147; break;
        case 51: shift = 135; break;
        case 52: shift = 12; break;
        case 53: shift = 181; break;
        case 54: shift = 59; break;
        case 55: shift = 228; break;
        case 56: shift = 26; break;
        case 57: shift = 184; break;
        case 58: shift = 27; break;
        case 59: shift = 247; break;
        case 60: shift = 17; break;
        case 61: shift = 72; break;
        case 62: shift = 179; break;
        case 63: shift = 134; break;
        case 64: shift = 237; break;
        case 65: shift = 23; break;
        case 66: shift = 202; break;
        case 67: shift = 239; break;
        case 68: shift = 236; break;
        case 69: shift = 131; break;
        case 70: shift = 105; break;
        case 71: shift = 156; break;
        case 72: shift = 11; break;
        case 73: shift = 86; break;
        case 74: shift = 216; break;
        case 75: shift = 6; break;
        case 76: shift = 211; break;
        case 77: shift = 120; break;
        case 78: shift = 107; break;
        case 79: shift = 241; break;
        case 80: shift = 162; break;
        case 81: shift = 206; break;
        case 82: shift = 45; break;
        case 83: shift = 161; break;
        case 84: shift = 118; break;
        case 85: shift = 207; break;
        case 86: shift = 199; break;
        case 87: shift = 51; break;
        case 88: shift = 143; break;
        case 89: shift = 106; break;
        case 90: shift = 164; break;
        case 91: shift = 81; break;
        case 92: shift = 141; break;
        case 93: shift = 0; break;
        case 94: shift = 240; break;
        case 95: shift = 121; break;
        case 96: shift = 142; break;
        case 97: shift = 197; break;
        case 98: shift = 16; break;
        case 99: shift = 34; break;
        case 100: shift = 127; break;
        case 101: shift = 84; break;
        case 102: shift = 119; break;
        case 103: shift = 70; break;
        case 104: shift = 33; break;
        case 105: shift = 89; break;
        case 106: shift = 41; break;
        case 107: shift = 42; break;
        case 108: shift = 174; break;
        case 109: shift = 65; break;
        case 110: shift = 123; break;
        case 111: shift = 115; break;
        case 112: shift = 230; break;
        case 113: shift = 176; break;
        case 114: shift = 248; break;
        case 115: shift = 44; break;
        case 116: shift = 40; break;
        case 117: shift = 75; break;
        case 118: shift = 100; break;
        case 119: shift = 60; break;
        case 120: shift = 80; break;
        case 121: shift = 2; break;
        case 122: shift = 250; break;
        case 123: shift = 166; break;
        case 124: shift = 43; break;
        case 125: shift = 194; break;
        case 126: shift = 62; break;
        case 127: shift = 136; break;
        case 128: shift = 153; break;
        case 129: shift = 251; break;
        case 130: shift = 245; break;
        case 131: shift = 238; break;
        case 132: shift = 54; break;
        case 133: shift = 151; break;
        case 134: shift = 97; break;
        case 135: shift = 103; break;
        case 136: shift = 132; break;
        case 137: shift = 195; break;
        case 138: shift = 8; break;
        case 139: shift = 133; break;
        case 140: shift = 114; break;
        case 141: shift = 14; break;
        case 142: shift = 109; break;
        case 143: shift = 137; break;
        case 144: shift = 252; break;
        case 145: shift = 101; break;
        case 146: shift = 19; break;
        case 147: shift = 74; break;
        case 148: shift = 5; break;
        case 149: shift = 15; break;
        case 150: shift = 213; break;
        case 151: shift = 4; break;
        case 152: shift = 255; break;
        case 153: shift = 64; break;
        case 154: shift = 180; break;
        case 155: shift = 98; break;
        case 156: shift = 188; break;
        case 157: shift = 58; break;
        case 158: shift = 110; break;
        case 159: shift = 57; break;
        case 160: shift = 148; break;
        case 161: shift = 225; break;
        case 162: shift = 95; break;
        case 163: shift = 160; break;
        case 164: shift = 217; break;
        case 165: shift = 192; break;
        case 166: shift = 220; break;
        case 167: shift = 91; break;
        case 168: shift = 227; break;
        case 169: shift = 9; break;
        case 170: shift = 200; break;
        case 171: shift = 163; break;
        case 172: shift = 246; break;
        case 173: shift = 88; break;
        case 174: shift = 28; break;
        case 175: shift = 189; break;
        case 176: shift = 186; break;
        case 177: shift = 232; break;
        case 178: shift = 226; break;
        case 179: shift = 205; break;
        case 180: shift = 185; break;
        case 181: shift = 215; break;
        case 182: shift = 177; break;
        case 183: shift = 125; break;
        case 184: shift = 96; break;
        case 185: shift = 234; break;
        case 186: shift = 198; break;
        case 187: shift = 222; break;
        case 188: shift = 112; break;
        case 189: shift = 63; break;
        case 190: shift = 129; break;
        case 191: shift = 124; break;
        case 192: shift = 219; break;
        case 193: shift = 130; break;
        case 194: shift = 38; break;
        case 195: shift = 85; break;
        case 196: shift = 187; break;
        case 197: shift = 157; break;
        case 198: shift = 56; break;
        case 199: shift = 168; break;
        case 200: shift = 61; break;
        case 201: shift = 66; break;
        case 202: shift = 144; break;
        case 203: shift = 68; break;
        case 204: shift = 79; break;
        case 205: shift = 169; break;
        case 206: shift = 196; break;
        case 207: shift = 93; break;
        case 208: shift = 173; break;
        case 209: shift = 170; break;
        case 210: shift = 55; break;
        case 211: shift = 233; break;
        case 212: shift = 209; break;
        case 213: shift = 167; break;
        case 214: shift = 223; break;
        case 215: shift = 35; break;
        case 216: shift = 87; break;
        case 217: shift = 108; break;
        case 218: shift = 182; break;
        case 219: shift = 128; break;
        case 220: shift = 111; break;
        case 221: shift = 1; break;
        case 222: shift = 158; break;
        case 223: shift = 83; break;
        case 224: shift = 218; break;
        case 225: shift = 221; break;
        case 226: shift = 113; break;
        case 227: shift = 126; break;
        case 228: shift = 3; break;
        case 229: shift = 46; break;
        case 230: shift = 21; break;
        case 231: shift = 32; break;
        case 232: shift = 138; break;
        case 233: shift = 243; break;
        case 234: shift = 78; break;
        case 235: shift = 145; break;
        case 236: shift = 116; break;
        case 237: shift = 104; break;
        case 238: shift = 150; break;
        case 239: shift = 30; break;
        case 240: shift = 29; break;
        case 241: shift = 140; break;
        case 242: shift = 154; break;
        case 243: shift = 31; break;
        case 244: shift = 224; break;
        case 245: shift = 212; break;
        case 246: shift = 94; break;
        case 247: shift = 20; break;
        case 248: shift = 149; break;
        case 249: shift = 175; break;
        case 250: shift = 146; break;
        case 251: shift = 139; break;
        case 252: shift = 122; break;
        case 253: shift = 71; break;
        case 254: shift = 152; break;
        default: shift = 76; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECRYPTED_STRINGS[slot] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
