package com.intellij.ide.session;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.Prefs;
import com.intellij.ide.coroutines.BuildInfoSource;
import com.intellij.ide.coroutines.ConnectionLostException;
import com.intellij.ide.coroutines.SessionCacheHandler;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.coroutines.entry.EntryInfo;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.beans.AssetException;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.zip.InflaterInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through ReflectionBridge, resolved by numeric ids together with a key derived from each call's key.
public class SessionHandler extends BaseSessionCache implements SessionCacheHandler {
  private static final Logger LOG;
  private static final long HOUR_TTL;
  private static final long DAY_TTL;
  
  private final AtomicReference<RequestBuilder> cachedEntry = new AtomicReference<>(null);
  private final long sessionCode;
  private final LicenseSource owner;
  private final AssetAccess sessionStore;
  private final AtomicBoolean initialized;
  @NotNull
  private final PageLoader pageLoader;
  private volatile ScheduledFuture<?> refreshFuture;
  private final AtomicBoolean refreshing;
  private volatile List<RequestBuilder> entries;
  private volatile boolean dirty;
  private volatile long lastSyncTime;
  private static final String[] strings;
  private static final String[] decodedStrings;
  
  static {
    try {
      long key = 73564930697660L;
      String[] decrypted = new String[28];
      int count = 0;
      String blob = "";
      int blobLength = ""
          .length();
      char chunkLength = '7';
      int pos = -1;
      int xorBase = 46;
      boolean lastBlob = false;
      // decrypt the string table, stored as two blobs of length-prefixed chunks
      while (true) {
        pos++;
        char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 24;
              break;
            case 1:
              mask = 15;
              break;
            case 2:
              mask = 54;
              break;
            case 3:
              mask = 26;
              break;
            case 4:
              mask = 31;
              break;
            case 5:
              mask = 90;
              break;
            default:
              mask = 15;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorBase ^ mask));
          index++;
        } while (index < chars.length);
        decrypted[count++] = new String(chars).intern();
        if ((pos += chunkLength) < blobLength) {
          chunkLength = blob.charAt(pos);
          continue;
        }
        if (lastBlob) {
          break;
        }
        blob = "";
        blobLength = ""
            .length();
        chunkLength = '\u0006';
        pos = -1;
        xorBase = 106;
        lastBlob = true;
      }
      strings = decrypted;
      decodedStrings = new String[28];
      LOG = Logger.getInstance(decodeString(730846320 + 1572, -730846320 - -7194, (int) key));
      Object[] hourArgs = ReflectionBridge.args(1L);
      Method hourMethod = ReflectionBridge.method(-1693854423544768585L, key);
      long hourValue;
      try {
        hourValue = (Long) hourMethod.invoke(TimeUnit.HOURS, hourArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HOUR_TTL = hourValue;
      Object[] dayArgs = ReflectionBridge.args(2L);
      Method dayMethod = ReflectionBridge.method(-1693854423544768585L, key);
      long dayValue;
      try {
        dayValue = (Long) dayMethod.invoke(TimeUnit.DAYS, dayArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      DAY_TTL = dayValue;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public SessionHandler(@NotNull long key1, @NotNull BuildInfoSource source1, char key2, LicenseSource owner1) {
    super(source1, (key1 << 16 | (long) key2 << 48 >>> 48) ^ 0x5c76c9c17603L);
    long packed = key1 << 16 | (long) key2 << 48 >>> 48;
    long enabledKey = packed ^ 0x4a35f0bec74fL;
    long sourceKey = packed ^ 0x2cd5fd796485L;
    long codeKey = packed ^ 0x573f2dc1414bL;
    long storeKey = packed ^ 0x70f714ffe32dL;
    long loaderKey = packed ^ 0x2865d150ac13L;
    long loaderHigh = loaderKey >>> 16;
    int loaderLow = (int) (loaderKey << 48 >>> 48);
    try {
      Object[] enabledArgs = ReflectionBridge.args(enabledKey);
      Method enabledMethod = ReflectionBridge.method(-3688018976000197337L, packed);
      boolean enabled;
      try {
        enabled = !(Boolean) enabledMethod.invoke(null, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.initialized = new AtomicBoolean(enabled);
      this.refreshing = new AtomicBoolean(false);
      Object[] emptyArgs = ReflectionBridge.noArgs();
      Method emptyMethod = ReflectionBridge.method(-3709412955647918977L, packed);
      Object empty;
      try {
        empty = emptyMethod.invoke(null, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionBridge.field(-3484200172402361213L, packed).set(this, empty);
      ReflectionBridge.field(-3486931103103411700L, packed).setBoolean(this, false);
      ReflectionBridge.field(-3485336695967993915L, packed).setLong(this, -1L);
      this.owner = owner1;
      Object[] sourceArgs = ReflectionBridge.args(sourceKey);
      Method sourceMethod = ReflectionBridge.method(-3528497591206936205L, packed);
      Object sourceValue;
      try {
        sourceValue = sourceMethod.invoke(source1, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] codeArgs = ReflectionBridge.args(sourceValue, codeKey);
      Method codeMethod = ReflectionBridge.method(-3678218615006853919L, packed);
      int code;
      try {
        code = (Integer) codeMethod.invoke(null, codeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.sessionCode = code;
      Object[] storeArgs = ReflectionBridge.args(storeKey);
      Method storeMethod = ReflectionBridge.method(-3485403852678886636L, packed);
      AssetAccess store;
      try {
        store = (AssetAccess) storeMethod.invoke(source1, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.sessionStore = store;
      this.pageLoader = new PageLoader(owner1, loaderHigh, (char) loaderLow, source1);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @NotNull
  private String resolveKey(long key) {
    try {
      long ownerKey = key ^ 0x58d9f08ed07aL;
      long ownerHigh = ownerKey >>> 16;
      int ownerLow = (int) (ownerKey << 48 >>> 48);
      long nameKey = key ^ 0x6ebf56d0a86fL;
      long nameHigh = nameKey >>> 16;
      int nameLow = (int) (nameKey << 48 >>> 48);
      Object holder = ReflectionBridge.field(-7161024390915752828L, key).get(this);
      Object[] ownerArgs = ReflectionBridge.args(ownerHigh, (char) ownerLow);
      Method ownerMethod = ReflectionBridge.method(-6972966342549048459L, key);
      Object ownerValue;
      try {
        ownerValue = ownerMethod.invoke(holder, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow);
      Method nameMethod = ReflectionBridge.method(-6987474334286804727L, key);
      String str;
      try {
        str = (String) nameMethod.invoke(ownerValue, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return str;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void invokeCallback(ModelNode message, long key) throws ReportException {
    try {
      long callbackKey = key ^ 0x2f612cdb9ee5L;
      Object target = ReflectionBridge.field(2296646336774944063L, key).get(this);
      Object[] args = ReflectionBridge.args(callbackKey, message);
      Method method = ReflectionBridge.method(2298253208200435536L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public void dispatchEvent(ClientWrapper clientSession, long key) throws ConnectionLostException {
    try {
      long fetchKey = key ^ 0x7ede6368639cL;
      long fetchHigh = fetchKey >>> 16;
      int fetchLow = (int) (fetchKey << 48 >>> 48);
      long applyKey = key ^ 0x1ccab30b972aL;
      long applyHigh = applyKey >>> 16;
      int applyLow = (int) (applyKey << 48 >>> 48);
      ModelNode message = null;
      try {
        Object[] fetchArgs = ReflectionBridge.args(fetchHigh, clientSession, (char) fetchLow);
        Method fetch = ReflectionBridge.method(4775237114997651277L, key);
        try {
          message = (ModelNode) fetch.invoke(this, fetchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] applyArgs = ReflectionBridge.args(applyHigh, message, (char) applyLow);
        Method apply = ReflectionBridge.method(4735885562194478245L, key);
        try {
          apply.invoke(this, applyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Nullable
  private ModelNode fetchAsset(@NotNull long key, @NotNull ClientWrapper clientSession, char keyLow) throws ConnectionLostException {
    try {
      long packed = key << 16 | (long) keyLow << 48 >>> 48;
      long batchKey = packed ^ 0x1b9da24eafadL;
      long kindKey = packed ^ 0x29b25f99afc5L;
      long messageKey = packed ^ 0x315f465cdd81L;
      long messageHigh = messageKey >>> 16;
      int messageLow = (int) (messageKey << 48 >>> 48);
      long nameKey = packed ^ 0x4a4c40719298L;
      long nameHigh = nameKey >>> 16;
      int nameLow = (int) (nameKey << 48 >>> 48);
      long textKey = packed ^ 0x789117a88d5eL;
      long errorKey = packed ^ 0x2998dad9abaeL;
      long errorHigh = errorKey >>> 16;
      int errorLow = (int) (errorKey << 48 >>> 48);
      long syncKey = packed ^ 0x417abd4d1574L;
      long timestampKey = packed ^ 0x3504e2ff38d5L;
      // a non-null flag array selects the alternate control paths
      String[] flags = LicenseSource.getFlags();
      Object[] initialArgs = ReflectionBridge.noArgs();
      Method initialMethod = ReflectionBridge.method(2521899947322987013L, packed);
      Object initial;
      try {
        initial = initialMethod.invoke(null, initialArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionBridge.field(2440863403242607353L, packed).set(this, initial);
      Object loader = ReflectionBridge.field(2441945215110671487L, packed).get(this);
      Object[] loadArgs = ReflectionBridge.args(clientSession, batchKey);
      Method load = ReflectionBridge.method(2439828625590059316L, packed);
      EntryBatch batch;
      try {
        batch = (EntryBatch) load.invoke(loader, loadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] itemArgs = ReflectionBridge.noArgs();
      Method itemsMethod = ReflectionBridge.method(2442063987446516392L, packed);
      List list;
      try {
        list = (List) itemsMethod.invoke(batch, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] emptyArgs = ReflectionBridge.noArgs();
      Method emptyMethod = ReflectionBridge.method(2462526653057494931L, packed);
      int count;
      try {
        count = ((Boolean) emptyMethod.invoke(list, emptyArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags == null) {
        if (count != 0) {
          int[] kindMap = (int[]) ReflectionBridge.field(2439946107353066806L, packed).get(null);
          Object[] kindArgs = ReflectionBridge.args(kindKey);
          Method kindMethod = ReflectionBridge.method(2488312106638257682L, packed);
          EntryKind kind;
          try {
            kind = (EntryKind) kindMethod.invoke(clientSession, kindArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          int kindIndex = kindMap[kind.ordinal()];
          String template;
          if (keyLow < '\0') {
            template = decodeString(kindIndex, 568843800 + (char) -14301, (int) packed);
          } else {
            switch (kindIndex) {
              case 1:
                template = decodeString(-568974870 - -(char) -4518, -568974870 - -(char) -5291, (int) packed);
                break;
              case 2:
                template = decodeString(-568974870 - -(char) -4517, -568843800 + -(char) -18510, (int) packed);
                break;
              case 3:
                template = decodeString(-568974870 - -(char) -4516, 568843800 + (char) -14301, (int) packed);
                break;
              default:
                throw new IncompatibleClassChangeError();
            }
          }
          Object[] titleArgs = ReflectionBridge.args(messageHigh, (char) messageLow,
              decodeString(-568974870 - -(char) -4515, -568843800 + -(char) -1063, (int) packed), new Object[0]);
          Method titleMethod = ReflectionBridge.method(2460973574201052439L, packed);
          String title;
          try {
            title = (String) titleMethod.invoke(null, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          char messageSalt = (char) messageLow;
          Object[] details = new Object[1];
          Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow);
          Method nameMethod = ReflectionBridge.method(2488384621904301231L, packed);
          Object named;
          try {
            named = nameMethod.invoke(clientSession, nameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] textArgs = ReflectionBridge.args(textKey);
          Method textMethod = ReflectionBridge.method(2460422141243475831L, packed);
          String name;
          try {
            name = (String) textMethod.invoke(named, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          details[0] = name;
          Object[] detailArgs = ReflectionBridge.args(messageHigh, messageSalt, template, details);
          Method detailMethod = ReflectionBridge.method(2460973574201052439L, packed);
          String detail;
          try {
            detail = (String) detailMethod.invoke(null, detailArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw new ConnectionLostException(title, errorHigh, (char) errorLow, detail);
        }
        Object[] wrapArgs = ReflectionBridge.args(list);
        Method wrapMethod = ReflectionBridge.method(2440753201801681921L, packed);
        Object wrapped;
        try {
          wrapped = wrapMethod.invoke(null, wrapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ReflectionBridge.field(2440863403242607353L, packed).set(this, wrapped);
        Object[] syncTimeArgs = ReflectionBridge.noArgs();
        Method syncTimeMethod = ReflectionBridge.method(2439991534117857013L, packed);
        long syncedAt;
        try {
          syncedAt = (Long) syncTimeMethod.invoke(batch, syncTimeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] syncArgs = ReflectionBridge.longArgs(syncedAt, syncKey);
        Method syncMethod = ReflectionBridge.method(2440066940890032026L, packed);
        try {
          syncMethod.invoke(this, syncArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] firstArgs = ReflectionBridge.noArgs();
        Method firstMethod = ReflectionBridge.method(2440117797801346961L, packed);
        long firstValue;
        try {
          firstValue = (Long) firstMethod.invoke(batch, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondArgs = ReflectionBridge.noArgs();
        Method secondMethod = ReflectionBridge.method(2440188498742295550L, packed);
        long secondValue;
        try {
          secondValue = (Long) secondMethod.invoke(batch, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] storeArgs = ReflectionBridge.args(firstValue, secondValue, timestampKey);
        Method storeMethod = ReflectionBridge.method(2440300588183776654L, packed);
        try {
          storeMethod.invoke(this, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] sizeArgs = flags;
        if (keyLow >= '\0') {
          sizeArgs = ReflectionBridge.noArgs();
        }
        Method sizeMethod = ReflectionBridge.method(2460906165217996162L, packed);
        try {
          count = (Integer) sizeMethod.invoke(list, sizeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (count != 1) {
        return null;
      }
      Object[] getArgs = ReflectionBridge.args(0);
      Method getMethod = ReflectionBridge.method(2460256633026783732L, packed);
      Object first;
      try {
        first = getMethod.invoke(list, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ModelNode) first;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  static RequestBuilder createEntry(String id, String title, long key, SessionKey user, Date timestamp, Date startTime, EncodedAsset body)
      throws ConnectionLostException, AssetException {
    try {
      long userKey = key ^ 0x4597d52e6c5cL;
      long userHigh = userKey >>> 16;
      int userLow = (int) (userKey << 48 >>> 48);
      long createKey = key ^ 0x8e1fc6d3345L;
      Object[] userArgs = ReflectionBridge.args(userHigh, (char) userLow);
      Method userMethod = ReflectionBridge.method(6572064903942884666L, key);
      Object userValue;
      try {
        userValue = userMethod.invoke(user, userArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] createArgs = ReflectionBridge.args(id, title, userValue, timestamp, startTime, body, createKey);
      Method createMethod = ReflectionBridge.method(6575662479769916848L, key);
      try {
        return (RequestBuilder) createMethod.invoke(null, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void refreshEntries(long actionId) {
    try {
      long currentKey = actionId ^ 0x3f7b205472f7L;
      long enabledKey = actionId ^ 0xd44ef6d1e4cL;
      long stateKey = actionId ^ 0x14350a4e1653L;
      long activeKey = actionId ^ 0x6e052fc3046fL;
      long ownerKey = actionId ^ 0x59d9c1817a5fL;
      long ownerHigh = ownerKey >>> 16;
      int ownerLow = (int) (ownerKey << 48 >>> 48);
      long firstDateKey = actionId ^ 0x1751c0c59d27L;
      long secondDateKey = actionId ^ 0x62f9df3d9330L;
      long loadKey = actionId ^ 0x615a2e47abf1L;
      long infoKey = actionId ^ 0x20031232c2f3L;
      long matchKey = actionId ^ 0x2db8d71fce4cL;
      long matchHigh = matchKey >>> 16;
      int matchLow = (int) (matchKey << 48 >>> 48);
      long idKey = actionId ^ 0x1a62ff7e7fdcL;
      long labelKey = actionId ^ 0x63a042feec35L;
      long labelHigh = labelKey >>> 16;
      int labelLow = (int) (labelKey << 48 >>> 48);
      long mapKey = actionId ^ 0x24d4535cd3baL;
      long queryKey = actionId ^ 0x512728089a86L;
      long searchKey = actionId ^ 0x40718ac11520L;
      long selectKey = actionId ^ 0x22b5389629e4L;
      long finishKey = actionId ^ 0x4ba2efc3e36eL;
      long finishHigh = finishKey >>> 16;
      int finishLow = (int) (finishKey << 48 >>> 48);
      String[] flags = LicenseSource.getFlags();
      Object source = ReflectionBridge.field(3907841457867332827L, actionId).get(this);
      Object[] currentArgs = ReflectionBridge.args(currentKey);
      Method currentMethod = ReflectionBridge.method(3907689059953612738L, actionId);
      ModelNode current;
      try {
        current = (ModelNode) currentMethod.invoke(source, currentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean enabled;
      if (actionId >= 0L && flags == null) {
        if (current != null && !(current instanceof RequestBuilder)) {
          return;
        }
        Object state = ReflectionBridge.field(3906908885173786856L, actionId).get(this);
        Object[] enabledArgs = ReflectionBridge.args(enabledKey);
        Method enabledMethod = ReflectionBridge.method(3829757561378796482L, actionId);
        try {
          enabled = (Boolean) enabledMethod.invoke(state, enabledArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        enabled = current instanceof RequestBuilder;
      }
      if (flags == null) {
        if (enabled) {
          Object state = ReflectionBridge.field(3906908885173786856L, actionId).get(this);
          Object[] stateArgs = ReflectionBridge.args(stateKey);
          Method stateMethod = ReflectionBridge.method(3850205553699393390L, actionId);
          Object stateValue;
          try {
            stateValue = stateMethod.invoke(state, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] activeArgs = ReflectionBridge.args(activeKey);
          Method activeMethod = ReflectionBridge.method(3850246688621627079L, actionId);
          boolean active;
          try {
            active = (Boolean) activeMethod.invoke(stateValue, activeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!active) {
            return;
          }
        }
      } else if (!enabled) {
        return;
      }
      RequestBuilder entry = (RequestBuilder) current;
      if (flags == null && entry == null) {
        Object ownerRef = ReflectionBridge.field(3944008965012149921L, actionId).get(this);
        Object[] ownerArgs = ReflectionBridge.args(ownerHigh, (char) ownerLow);
        Method ownerMethod = ReflectionBridge.method(3827511089115191632L, actionId);
        Object ownerValue;
        try {
          ownerValue = ownerMethod.invoke(ownerRef, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object firstRef = ReflectionBridge.field(3944008965012149921L, actionId).get(this);
        Object[] firstArgs = ReflectionBridge.args(firstDateKey);
        Method firstMethod = ReflectionBridge.method(3939094580258339025L, actionId);
        Object firstDate;
        try {
          firstDate = firstMethod.invoke(firstRef, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object secondRef = ReflectionBridge.field(3944008965012149921L, actionId).get(this);
        Object[] secondArgs = ReflectionBridge.args(secondDateKey);
        Method secondMethod = ReflectionBridge.method(3907763911591753883L, actionId);
        Object secondDate;
        try {
          secondDate = secondMethod.invoke(secondRef, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] loadArgs = ReflectionBridge.args(loadKey, ownerValue, firstDate, secondDate);
        Method loadMethod = ReflectionBridge.method(3906998390198012687L, actionId);
        try {
          entry = (RequestBuilder) loadMethod.invoke(null, loadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] finishArgs;
      if (actionId < 0L) {
        finishArgs = flags;
      } else {
        if (flags == null) {
          Object guard = ReflectionBridge.field(3907040533676101075L, actionId).get(this);
          Object[] guardArgs = ReflectionBridge.args(false);
          Method guardMethod = ReflectionBridge.method(3821521277113216610L, actionId);
          boolean changed;
          try {
            changed = (Boolean) guardMethod.invoke(guard, guardArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (changed) {
            Object state = ReflectionBridge.field(3906908885173786856L, actionId).get(this);
            Object[] stateArgs = ReflectionBridge.args(stateKey);
            Method stateMethod = ReflectionBridge.method(3850205553699393390L, actionId);
            Object stateValue;
            try {
              stateValue = stateMethod.invoke(state, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] infoArgs = ReflectionBridge.args(infoKey);
            Method infoMethod = ReflectionBridge.method(3884941579188122740L, actionId);
            EntryInfo info;
            try {
              info = (EntryInfo) infoMethod.invoke(stateValue, infoArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] infoIdArgs = ReflectionBridge.noArgs();
            Method infoIdMethod = ReflectionBridge.method(3885068713119422505L, actionId);
            String infoId;
            try {
              infoId = (String) infoIdMethod.invoke(info, infoIdArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            update:
            try {
              if (entry != null) {
                Object[] matchArgs = ReflectionBridge.args(matchHigh, false, (char) matchLow);
                Method matchMethod = ReflectionBridge.method(3907135446008153882L, actionId);
                boolean matched;
                try {
                  matched = (Boolean) matchMethod.invoke(entry, matchArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!matched) {
                  Object[] entryIdArgs = ReflectionBridge.args(idKey);
                  Method entryIdMethod = ReflectionBridge.method(3936791178074681348L, actionId);
                  Object entryId;
                  try {
                    entryId = entryIdMethod.invoke(entry, entryIdArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] sameArgs = ReflectionBridge.args(entryId, infoId);
                  Method sameMethod = ReflectionBridge.method(3829088385557994543L, actionId);
                  boolean same;
                  try {
                    same = (Boolean) sameMethod.invoke(null, sameArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // the entry already belongs to the current info: keep it as it is
                  if (same) {
                    break update;
                  }
                }
              }
              String label;
              if (entry instanceof LabeledEntry) {
                LabeledEntry labeled = (LabeledEntry) entry;
                Object[] labelArgs = ReflectionBridge.args(labelHigh, (char) labelLow);
                Method labelMethod = ReflectionBridge.method(3889163285503844690L, actionId);
                Object labelValue;
                try {
                  labelValue = labelMethod.invoke(labeled, labelArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] mapArgs = ReflectionBridge.args(mapKey, new LabelMapper());
                Method mapMethod = ReflectionBridge.method(3889261116844913398L, actionId);
                Object mapped;
                try {
                  mapped = mapMethod.invoke(labelValue, mapArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                label = (String) mapped;
              } else {
                label = null;
              }
              String trimmed = label != null ? label.trim() : null;
              Predicate predicate;
              if ((actionId > 0L && trimmed == null) || trimmed.isEmpty()) {
                predicate = (Predicate<RequestBuilder>) candidate -> true;
              } else {
                predicate = (Predicate<RequestBuilder>) candidate -> {
                  try {
                    long seed = 36254597736954L;
                    long getterKey = seed ^ 0x61048d22b169L;
                    long getterHigh = getterKey >>> 16;
                    int getterLow = (int) (getterKey << 48 >>> 48);
                    long mapperKey = seed ^ 0x26709c808ee6L;
                    String[] filterFlags = LicenseSource.getFlags();
                    boolean labeledCandidate = candidate instanceof LabeledEntry;
                    if (filterFlags != null) {
                      return labeledCandidate;
                    }
                    if (!labeledCandidate) {
                      return true;
                    }
                    LabeledEntry candidateEntry = (LabeledEntry) candidate;
                    Object[] getterArgs = ReflectionBridge.args(getterHigh, (char) getterLow);
                    Method getter = ReflectionBridge.method(7540459280712793102L, seed);
                    Object candidateLabel;
                    try {
                      candidateLabel = getter.invoke(candidateEntry, getterArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object[] mapperArgs = ReflectionBridge.args(mapperKey, new LabelMapper());
                    Method mapper = ReflectionBridge.method(7540552748284768170L, seed);
                    Object candidateMapped;
                    try {
                      candidateMapped = mapper.invoke(candidateLabel, mapperArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    return trimmed.equalsIgnoreCase(String.valueOf(candidateMapped)
                        .trim());
                  } catch (Throwable lambdaThrown) {
                    throw sneakyThrow(lambdaThrown);
                  }
                };
              }
              List candidates;
              if (actionId > 0L && infoId == null) {
                Object[] emptyArgs = ReflectionBridge.noArgs();
                Method emptyMethod = ReflectionBridge.method(3830240108387452381L, actionId);
                try {
                  candidates = (List) emptyMethod.invoke(null, emptyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } else {
                Object target;
                if (actionId > 0L) {
                  target = ReflectionBridge.field(3907894715953118119L, actionId).get(this);
                } else {
                  target = infoId;
                }
                Object[] queryArgs = ReflectionBridge.args(queryKey);
                Method queryMethod = ReflectionBridge.method(3890271498332721327L, actionId);
                Object query;
                try {
                  query = queryMethod.invoke(info, queryArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object defaults = ReflectionBridge.field(3839471520247020477L, actionId).get(null);
                Object[] emptyArgs = ReflectionBridge.noArgs();
                Method emptyMethod = ReflectionBridge.method(3830240108387452381L, actionId);
                Object empty;
                try {
                  empty = emptyMethod.invoke(null, emptyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] searchArgs = ReflectionBridge.args(query, infoId, defaults, empty, searchKey);
                Method searchMethod = ReflectionBridge.method(3907223516240139736L, actionId);
                Object found;
                try {
                  found = searchMethod.invoke(target, searchArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resultArgs = ReflectionBridge.noArgs();
                Method resultMethod = ReflectionBridge.method(3907961142607486320L, actionId);
                try {
                  candidates = (List) resultMethod.invoke(found, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              Predicate filter;
              if (actionId > 0L && entry == null) {
                filter = predicate;
              } else {
                Object[] recentArgs = actionId <= 0L ? flags : ReflectionBridge.args(matchHigh, true, (char) matchLow);
                Method recentMethod = ReflectionBridge.method(3907135446008153882L, actionId);
                boolean recent;
                try {
                  recent = (Boolean) recentMethod.invoke(entry, recentArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (recent) {
                  filter = predicate;
                } else {
                  filter = (Predicate<RequestBuilder>) candidate -> {
                    try {
                      long seed = 28288309761295L;
                      long candidateKey = seed ^ 0x165f540f6fe5L;
                      long candidateHigh = candidateKey >>> 16;
                      int candidateLow = (int) (candidateKey << 48 >>> 48);
                      String[] filterFlags = LicenseSource.getFlags();
                      Object[] candidateArgs = ReflectionBridge.args(candidateHigh, false, (char) candidateLow);
                      Method candidateMethod = ReflectionBridge.method(-7524999189349538125L, seed);
                      boolean candidateRecent;
                      try {
                        candidateRecent = (Boolean) candidateMethod.invoke(candidate, candidateArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      if (filterFlags != null) {
                        return candidateRecent;
                      }
                      if (candidateRecent) {
                        return false;
                      }
                      Object[] testArgs = ReflectionBridge.args(candidate);
                      Method testMethod = ReflectionBridge.method(-7716311376019652787L, seed);
                      try {
                        return (Boolean) testMethod.invoke(predicate, testArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Throwable lambdaThrown) {
                      throw sneakyThrow(lambdaThrown);
                    }
                  };
                }
              }
              Predicate selected = filter;
              Object[] checkArgs = ReflectionBridge.args(selected);
              Method checkMethod = ReflectionBridge.method(3953132417316251834L, actionId);
              try {
                checkMethod.invoke(null, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              List matches = ContainerUtil.filter(candidates, given -> selected.test(given));
              Object[] sizeArgs = actionId > 0L ? ReflectionBridge.noArgs() : flags;
              Method sizeMethod = ReflectionBridge.method(3890772151443339866L, actionId);
              int size;
              try {
                size = (Integer) sizeMethod.invoke(matches, sizeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              RequestBuilder single;
              if (size != 1) {
                single = null;
              } else {
                Object[] getArgs = ReflectionBridge.args(0);
                Method getMethod = ReflectionBridge.method(3890195187006979628L, actionId);
                try {
                  single = (RequestBuilder) getMethod.invoke(matches, getArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              if (actionId >= 0L && single != null) {
                entry = single;
                Object[] selectArgs = ReflectionBridge.args(single, selectKey);
                Method selectMethod = ReflectionBridge.method(3907263786275599394L, actionId);
                try {
                  selectMethod.invoke(this, selectArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (Throwable e) {
              ((Logger) ReflectionBridge.field(3907299544246010815L, actionId).get(null))
                  .info(e.getMessage());
            }
          }
        }
        finishArgs = ReflectionBridge.args(finishHigh, entry, (char) finishLow);
      }
      Method finishMethod = ReflectionBridge.method(3890381908945187041L, actionId);
      try {
        finishMethod.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void setStatus(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long sourceKey = key ^ 0x6a036c24be2aL;
      long sourceHigh = sourceKey >>> 16;
      int sourceLow = (int) (sourceKey << 48 >>> 48);
      long applyKey = key ^ 0x4f0196fea7e9L;
      long resetKey = key ^ 0x78784266271bL;
      long resetHigh = resetKey >>> 16;
      int resetLow = (int) (resetKey << 48 >>> 48);
      Object flag = ReflectionBridge.field(-986944243359233626L, key).get(this);
      Object[] flagArgs = ReflectionBridge.args(false);
      Method flagMethod = ReflectionBridge.method(-1032382880911622646L, key);
      try {
        flagMethod.invoke(flag, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = ReflectionBridge.field(-950579911789866284L, key).get(this);
      Object[] sourceArgs = ReflectionBridge.args(sourceHigh, (char) sourceLow);
      Method sourceMethod = ReflectionBridge.method(-1050677004230091483L, key);
      Object value;
      try {
        value = sourceMethod.invoke(source, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = ReflectionBridge.args(applyKey, value);
      Method applyMethod = ReflectionBridge.method(-975334563824535353L, key);
      try {
        applyMethod.invoke(this, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resetArgs = ReflectionBridge.args(resetHigh, null, (char) resetLow);
      Method resetMethod = ReflectionBridge.method(-1042483939887975276L, key);
      try {
        resetMethod.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public boolean isCacheable() {
    return true;
  }
  
  @Nullable
  public static RequestBuilder loadCachedEntry(long key, SessionKey user, Date timestamp, Date startTime) {
    try {
      long cacheKeyKey = key ^ 0x153ae569c9a8L;
      long nameKey = key ^ 0xee54998a9bbL;
      long nameHigh = nameKey >>> 16;
      int nameLow = (int) (nameKey << 48 >>> 48);
      long createKey = key ^ 0x4b729cb6c5e7L;
      String[] flags = LicenseSource.getFlags();
      try {
        Object[] cacheKeyArgs = ReflectionBridge.args(user, cacheKeyKey);
        Method cacheKeyMethod = ReflectionBridge.method(-7065071555402981768L, key);
        String cacheKey;
        try {
          cacheKey = (String) cacheKeyMethod.invoke(null, cacheKeyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        byte[] bytes = Prefs.getByteArray(cacheKey, null);
        if (bytes != null) {
          Properties properties = new Properties();
          Object[] loadArgs = ReflectionBridge.args(new InflaterInputStream(new ByteArrayInputStream(bytes)));
          Method loadMethod = ReflectionBridge.method(-7065132018060114353L, key);
          try {
            loadMethod.invoke(properties, loadArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] titleArgs = ReflectionBridge.args(decodeString(-806342640 - -31833,
              -806342640 - -(char) -14566, (int) key), null);
          Method titleMethod = ReflectionBridge.method(-7065279637472954061L, key);
          String title;
          try {
            title = (String) titleMethod.invoke(properties, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String asset;
          if (flags != null) {
            asset = title;
          } else {
            if (title == null) {
              Logger logger = (Logger) ReflectionBridge.field(-7077154605417371570L, key).get(null);
              Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow);
              Method nameMethod = ReflectionBridge.method(-7002005299953071907L, key);
              String name;
              try {
                name = (String) nameMethod.invoke(user, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              logger.info(decodeString(-806342640 - -31832, -806342640 - -(char) -26806, (int) key) + name
                  + decodeString(-806342640 - -31835, -806342640 - -22110, (int) key));
              return null;
            }
            Object[] assetArgs = ReflectionBridge.args(decodeString(-806342640 - -31834, -806342640 - -28903,
                (int) key), null);
            Method assetMethod = ReflectionBridge.method(-7065279637472954061L, key);
            try {
              asset = (String) assetMethod.invoke(properties, assetArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object result = asset;
          if (key < 0L) {
            return (RequestBuilder) result;
          }
          if (flags == null) {
            if (asset == null) {
              Logger logger = (Logger) ReflectionBridge.field(-7077154605417371570L, key).get(null);
              Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow);
              Method nameMethod = ReflectionBridge.method(-7002005299953071907L, key);
              String name;
              try {
                name = (String) nameMethod.invoke(user, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              logger.info(decodeString(-806342640 - -31829, -806342640 - -(char) -18188, (int) key) + name
                  + decodeString(-806342640 - -31828, -806342640 - -30302, (int) key));
              return null;
            }
            Object[] idArgs = ReflectionBridge.args(decodeString(-806342640 - -31831,
                -806342640 - -(char) -27767, (int) key), null);
            Method idMethod = ReflectionBridge.method(-7065279637472954061L, key);
            try {
              result = (String) idMethod.invoke(properties, idArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] createArgs = ReflectionBridge.args(result, title, createKey, user, timestamp, startTime,
              new EncodedAsset(asset));
          Method createMethod = ReflectionBridge.method(-7065506610473628836L, key);
          try {
            result = createMethod.invoke(null, createArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (RequestBuilder) result;
        }
        return null;
      } catch (Throwable e) {
        Logger logger = (Logger) ReflectionBridge.field(-7077154605417371570L, key).get(null);
        Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow);
        Method nameMethod = ReflectionBridge.method(-7002005299953071907L, key);
        String name;
        try {
          name = (String) nameMethod.invoke(user, nameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        String message = e.getMessage();
        logger.info(decodeString(-806342640 - -31830, 806342640 - (char) -25729, (int) key) + name
            + decodeString(-806342640 - -31825, -806342640 - -24600, (int) key) + message);
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private synchronized long getStoredLong(long key) {
    try {
      long prefixKey = key ^ 0x47b03b022860L;
      long prefixHigh = prefixKey >>> 16;
      int prefixLow = (int) (prefixKey << 48 >>> 48);
      long nameKey = key ^ 0x27f900d7034aL;
      Object source = ReflectionBridge.field(7243179255289480350L, key).get(this);
      Object[] prefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
      Method prefixMethod = ReflectionBridge.method(7431242195423136623L, key);
      Object prefix;
      try {
        prefix = prefixMethod.invoke(source, prefixArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ReflectionBridge.args(prefix, nameKey);
      Method nameMethod = ReflectionBridge.method(7223557140895717264L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Prefs.getLong(name, 0L);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private synchronized long getStoredLongOrDefault(long key) {
    try {
      long prefixKey = key ^ 0xefdf9e3e8bbL;
      long prefixHigh = prefixKey >>> 16;
      int prefixLow = (int) (prefixKey << 48 >>> 48);
      long nameKey = key ^ 0xc09e9c05390L;
      Object source = ReflectionBridge.field(-6602355781031181243L, key).get(this);
      Object[] prefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
      Method prefixMethod = ReflectionBridge.method(-6342657987672880204L, key);
      Object prefix;
      try {
        prefix = prefixMethod.invoke(source, prefixArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ReflectionBridge.args(nameKey, prefix);
      Method nameMethod = ReflectionBridge.method(-6565091814820956564L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Prefs.getLong(name, ReflectionBridge.field(-6565589232401016143L, key).getLong(null));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private synchronized long getStoredTimestamp(long key) {
    try {
      long prefixKey = key ^ 0x1aeb8bd6c934L;
      long prefixHigh = prefixKey >>> 16;
      int prefixLow = (int) (prefixKey << 48 >>> 48);
      long nameKey = key ^ 0x1b1fd6409661L;
      long nameHigh = nameKey >>> 16;
      int nameLow = (int) (nameKey << 48 >>> 48);
      Object source = ReflectionBridge.field(-8804347658688338486L, key).get(this);
      Object[] prefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
      Method prefixMethod = ReflectionBridge.method(-8758007879895356869L, key);
      Object prefix;
      try {
        prefix = prefixMethod.invoke(source, prefixArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ReflectionBridge.args(nameHigh, (char) nameLow, prefix);
      Method nameMethod = ReflectionBridge.method(-8832716380550605816L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Prefs.getLong(name, -1L);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private synchronized void storeTimestamp(long value, long timestamp, long key) {
    try {
      long prefixKey = key ^ 0x456b1cde5552L;
      long prefixHigh = prefixKey >>> 16;
      int prefixLow = (int) (prefixKey << 48 >>> 48);
      long valueKey = key ^ 0x479f0cfdee79L;
      long timeKey = key ^ 0x449f41480a07L;
      long timeHigh = timeKey >>> 16;
      int timeLow = (int) (timeKey << 48 >>> 48);
      String[] flags = LicenseSource.getFlags();
      Object prefixSource = ReflectionBridge.field(1852936522716576172L, key).get(this);
      Object[] prefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
      Method prefixMethod = ReflectionBridge.method(1878864971476727389L, key);
      Object prefix;
      try {
        prefix = prefixMethod.invoke(prefixSource, prefixArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = ReflectionBridge.args(valueKey, prefix);
      Method valueMethod = ReflectionBridge.method(1805187338745678725L, key);
      Object target;
      try {
        target = (String) valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        Prefs.remove((String) target);
        return;
      }
      long argument = value;
      if (key >= 0L) {
        Prefs.putLong((String) target, argument);
        if (timestamp > 0L) {
          Object timeSource = ReflectionBridge.field(1852936522716576172L, key).get(this);
          Object[] timePrefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
          Method timePrefixMethod = ReflectionBridge.method(1878864971476727389L, key);
          Object timePrefix;
          try {
            timePrefix = timePrefixMethod.invoke(timeSource, timePrefixArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] timeArgs = ReflectionBridge.args(timeHigh, (char) timeLow, timePrefix);
          Method timeMethod = ReflectionBridge.method(1805306556058257518L, key);
          String timeName;
          try {
            timeName = (String) timeMethod.invoke(null, timeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.putLong(timeName, timestamp);
          return;
        }
        target = ReflectionBridge.field(1852936522716576172L, key).get(this);
        argument = prefixHigh;
      }
      Object[] removeArgs = ReflectionBridge.args(argument, (char) prefixLow);
      Method removeMethod = ReflectionBridge.method(1878864971476727389L, key);
      Object removePrefix;
      try {
        removePrefix = removeMethod.invoke(target, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timeArgs = ReflectionBridge.args(timeHigh, (char) timeLow, removePrefix);
      Method timeMethod = ReflectionBridge.method(1805306556058257518L, key);
      String timeName;
      try {
        timeName = (String) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(timeName);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private synchronized void putTimestamp(long value, long key) {
    try {
      long prefixKey = key ^ 0x3115436c78f3L;
      long prefixHigh = prefixKey >>> 16;
      int prefixLow = (int) (prefixKey << 48 >>> 48);
      long nameKey = key ^ 0x515c78b953d9L;
      Object source = ReflectionBridge.field(3753617855781557261L, key).get(this);
      Object[] prefixArgs = ReflectionBridge.args(prefixHigh, (char) prefixLow);
      Method prefixMethod = ReflectionBridge.method(4013382106040851452L, key);
      Object prefix;
      try {
        prefix = prefixMethod.invoke(source, prefixArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ReflectionBridge.args(prefix, nameKey);
      Method nameMethod = ReflectionBridge.method(3795492526500939523L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.putLong(name, value);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private void clearPrefs(long key, SessionKey user) {
    try {
      long cacheKeyKey = key ^ 0x454bc10f32e9L;
      long syncKeyKey = key ^ 0x8bbf07501c5L;
      long stampKeyKey = key ^ 0x27f6eaf9a2e8L;
      long resetKey = key ^ 0x4bf1c555c3a3L;
      long resetHigh = resetKey >>> 16;
      int resetLow = (int) (resetKey << 48 >>> 48);
      Object[] cacheArgs = ReflectionBridge.args(user, cacheKeyKey);
      Method cacheMethod = ReflectionBridge.method(6168902622901921331L, key);
      String cacheName;
      try {
        cacheName = (String) cacheMethod.invoke(null, cacheArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(cacheName);
      Object[] syncArgs = ReflectionBridge.args(user, syncKeyKey);
      Method syncMethod = ReflectionBridge.method(6169596530876601877L, key);
      String syncName;
      try {
        syncName = (String) syncMethod.invoke(null, syncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(syncName);
      Object[] stampArgs = ReflectionBridge.args(stampKeyKey, user);
      Method stampMethod = ReflectionBridge.method(6168858607086225172L, key);
      String stampName;
      try {
        stampName = (String) stampMethod.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(stampName);
      Object target = ReflectionBridge.field(6171916944797695815L, key).get(this);
      Object[] resetArgs = ReflectionBridge.args(resetHigh, (char) resetLow);
      Method resetMethod = ReflectionBridge.method(6168982540454028047L, key);
      try {
        resetMethod.invoke(target, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private static String prefKey(SessionKey user, long key) {
    try {
      long idKey = key ^ 0x1bdfacf16013L;
      Object[] idArgs = ReflectionBridge.args(idKey >>> 16, (char) (int) (idKey << 48 >>> 48));
      Method idMethod = ReflectionBridge.method(6303900924390457717L, key);
      String sessionId;
      try {
        sessionId = (String) idMethod.invoke(user, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return decodeString(714724710 - 28574, -714724710 - -25586, (int) key) + sessionId;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private static String suffixedKey(SessionKey user, long key) {
    try {
      Object[] baseArgs = ReflectionBridge.args(user, key ^ 0x4df0317a332cL);
      Method baseMethod = ReflectionBridge.method(7455579512134100220L, key);
      String base;
      try {
        base = (String) baseMethod.invoke(null, baseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return base + decodeString(467919900 - (char) -29387, -467919900 - -(char) -17969, (int) key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private static String prefixedKey(long key, SessionKey user) {
    try {
      Object[] baseArgs = ReflectionBridge.args(user, key ^ 0x2f4d1a8ca32dL);
      Method baseMethod = ReflectionBridge.method(-615048466332617475L, key);
      String base;
      try {
        base = (String) baseMethod.invoke(null, baseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return base + decodeString(806735850 - 2307, 806735850 + 3112, (int) key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private static String versionedKey(long key, char keyLow, SessionKey user) {
    try {
      long packed = key << 16 | (long) keyLow << 48 >>> 48;
      Object[] baseArgs = ReflectionBridge.args(user, packed ^ 0x2c4d57394753L);
      Method baseMethod = ReflectionBridge.method(1371605218976698499L, packed);
      String base;
      try {
        base = (String) baseMethod.invoke(null, baseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return base + decodeString(2107605600 + (char) -24538, 2107605600 + (char) -9214, (int) packed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public RequestBuilder getCurrentEntry(long key) {
    try {
      Object holder = ReflectionBridge.field(-4512181476424580394L, key).get(this);
      Object[] getArgs = ReflectionBridge.noArgs();
      Method getMethod = ReflectionBridge.method(-4436397047681827674L, key);
      Object value;
      try {
        value = getMethod.invoke(holder, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (RequestBuilder) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void setEntry(long key, ModelNode record, char keyLow) {
    try {
      long packed = key << 16 | (long) keyLow << 48 >>> 48;
      long cancelKey = packed ^ 0x3d2ef75c2af9L;
      long cancelHigh = cancelKey >>> 16;
      int cancelLow = (int) (cancelKey << 48 >>> 48);
      String[] flags = LicenseSource.getFlags();
      if (flags == null) {
        Object holder = ReflectionBridge.field(-3068967872734456097L, packed).get(this);
        Object[] setArgs = ReflectionBridge.args((RequestBuilder) record);
        Method setMethod = ReflectionBridge.method(-3042168093116099775L, packed);
        try {
          setMethod.invoke(holder, setArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (record != null) {
          return;
        }
      }
      Object[] cancelArgs = ReflectionBridge.args(cancelHigh, (char) cancelLow);
      Method cancelMethod = ReflectionBridge.method(-3068997424281962950L, packed);
      try {
        cancelMethod.invoke(this, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public List getEntries(long key, char keyLow) {
    try {
      return (List) ReflectionBridge.field(4759945288628810024L, key << 16 | (long) keyLow << 48 >>> 48)
          .get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void clear(long key) {
    try {
      long clearKey = key ^ 0x7eab036a1d3eL;
      Object[] clearArgs = ReflectionBridge.args(clearKey >>> 16, (char) (int) (clearKey << 48 >>> 48));
      Method clearMethod = ReflectionBridge.method(-2112196335726525955L, key);
      try {
        clearMethod.invoke(this, clearArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private void cancelRefresh(long key, char keyLow) {
    try {
      long packed = key << 16 | (long) keyLow << 48 >>> 48;
      String[] flags = LicenseSource.getFlags();
      ScheduledFuture future = (ScheduledFuture) ReflectionBridge.field(-31444518125889554L, packed)
          .get(this);
      if (flags == null) {
        if (future == null) {
          return;
        }
        ReflectionBridge.field(-31444518125889554L, packed).set(this, null);
      }
      Object[] cancelArgs = ReflectionBridge.args(true);
      Method cancelMethod = ReflectionBridge.method(-248060478356765804L, packed);
      try {
        cancelMethod.invoke(future, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void scheduleRefresh(long key, boolean status) {
    try {
      long readKey = key ^ 0x49506d853cf3L;
      long storeKey = key ^ 0x72cc88bbd7ccL;
      long putKey = key ^ 0x159fdc7e810eL;
      String[] flags = LicenseSource.getFlags();
      if (flags == null && status) {
        Object[] readArgs = ReflectionBridge.args(readKey);
        Method readMethod = ReflectionBridge.method(-7487613577993640097L, key);
        long stored;
        try {
          stored = (Long) readMethod.invoke(this, readArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] storeArgs = ReflectionBridge.args(1L, stored, storeKey);
        Method storeMethod = ReflectionBridge.method(-7489101230625799940L, key);
        try {
          storeMethod.invoke(this, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      Object[] readArgs = ReflectionBridge.args(readKey);
      Method readMethod = ReflectionBridge.method(-7487613577993640097L, key);
      long stored;
      try {
        stored = (Long) readMethod.invoke(this, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] putArgs = ReflectionBridge.longArgs(stored, putKey);
      Method putMethod = ReflectionBridge.method(-7488030714473388465L, key);
      try {
        putMethod.invoke(this, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private void scheduleNextRefresh(long elapsed, long key) {
    try {
      long taskKey = key ^ 0x675354c556c2L;
      String[] flags = LicenseSource.getFlags();
      boolean active = ReflectionBridge.field(1810692023718988983L, key).getBoolean(this);
      long delay = 0L;
      boolean capped = true;
      if (flags != null || active) {
        int sign;
        if (flags != null) {
          sign = active ? 1 : 0;
        } else {
          sign = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
        }
        delay = sign <= 0 ? ReflectionBridge.field(1810178420338861900L, key).getLong(null) : elapsed;
        if (key < 0L) {
          return;
        }
        capped = flags != null;
      }
      if (capped) {
        Object[] minuteArgs = ReflectionBridge.args(5L);
        Method minuteMethod = ReflectionBridge.method(1908773343042086324L, key);
        long limit;
        try {
          limit = (Long) minuteMethod.invoke(TimeUnit.MINUTES, minuteArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // an optional configured value may only shorten the default limit
        try {
          Object[] propertyArgs = ReflectionBridge.args(decodeString(1747818450 + (char) -28478, 1747818450 + 29028,
              (int) key));
          Method propertyMethod = ReflectionBridge.method(1891602573736065336L, key);
          String configured;
          try {
            configured = (String) propertyMethod.invoke(null, propertyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          limit = Math.min(Long.parseLong(configured), limit);
        } catch (Throwable ignored) {
        }
        delay = limit;
      }
      Object[] taskArgs = ReflectionBridge.args(delay, elapsed, taskKey);
      Method taskMethod = ReflectionBridge.method(1810248604626272754L, key);
      try {
        taskMethod.invoke(this, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private void scheduleRefreshTask(long delay, long interval, long key) {
    try {
      long cancelKey = key ^ 0x1a34c5c3b04cL;
      long cancelHigh = cancelKey >>> 16;
      int cancelLow = (int) (cancelKey << 48 >>> 48);
      String[] flags = LicenseSource.getFlags();
      Object[] cancelArgs = ReflectionBridge.args(cancelHigh, (char) cancelLow);
      Method cancelMethod = ReflectionBridge.method(5754927424400403599L, key);
      try {
        cancelMethod.invoke(this, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ScheduledExecutorService executor = AppExecutorUtil.getAppScheduledExecutorService();
      Runnable task = () -> {
        long seed = 25547748770007L;
        long entryKey = seed ^ 0x29e31b074316L;
        long fallbackKey = seed ^ 0x3e8a24539b68L;
        String[] taskFlags = LicenseSource.getFlags();
        try {
          Object[] entryArgs = ReflectionBridge.args(entryKey);
          Method entryMethod = ReflectionBridge.method(-9127314672001784497L, seed);
          RequestBuilder found;
          try {
            found = (RequestBuilder) entryMethod.invoke(this, entryArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          RequestBuilder entry = found;
          if (entry != null) {
            Application application = ApplicationManager.getApplication();
            if (taskFlags != null || application != null) {
              Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
                try {
                  long updateSeed = 94659447484011L;
                  long updateKey = updateSeed ^ 0x783063940381L;
                  long runKey = updateSeed ^ 0x2b773a1f8d20L;
                  EntryUpdateTask update = new EntryUpdateTask(updateKey, this, entry, interval);
                  Object[] runArgs = ReflectionBridge.args(runKey);
                  Method runMethod = ReflectionBridge.method(-1383584138183202641L,
                      updateSeed);
                  try {
                    runMethod.invoke(update, runArgs);
                  } catch (InvocationTargetException updateError) {
                    throw updateError.getTargetException();
                  }
                } catch (Throwable updateThrown) {
                  throw sneakyThrow(updateThrown);
                }
              });
              Method laterMethod = ReflectionBridge.method(-9046353283903325786L, seed);
              try {
                laterMethod.invoke(application, laterArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (taskFlags == null) {
                return;
              }
            }
            Object[] fallbackArgs = ReflectionBridge.longArgs(interval, fallbackKey);
            Method fallbackMethod = ReflectionBridge.method(-9046886500797219799L, seed);
            try {
              fallbackMethod.invoke(this, fallbackArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (Throwable ignored) {
        }
      };
      long period = interval;
      if (flags == null) {
        period = period <= 0L ? ReflectionBridge.field(5754875736635044238L, key).getLong(null) : interval;
      }
      Object[] scheduleArgs = ReflectionBridge.args(task, delay, period, TimeUnit.MILLISECONDS);
      Method scheduleMethod = ReflectionBridge.method(5717154599014545981L, key);
      Object future;
      try {
        future = scheduleMethod.invoke(executor, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionBridge.field(5754566045712689058L, key).set(this, future);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public ModelNode getAsset() {
    try {
      long key = 94232703932846L;
      Object[] assetArgs = ReflectionBridge.args(key ^ 0x6b6b15a2da6fL);
      Method assetMethod = ReflectionBridge.method(1741768401840962614L, key);
      try {
        return (RequestBuilder) assetMethod.invoke(this, assetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public void setDelegate(Object delegate) throws ConnectionLostException {
    try {
      long key = 31391924300770L;
      Object[] delegateArgs = ReflectionBridge.args((ClientWrapper) delegate, key ^ 0x69b8bd006b00L);
      Method delegateMethod = ReflectionBridge.method(3057471913128757642L, key);
      try {
        delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  private static String decodeString(int k1, int k2, int k3) {
    final int t = (k1 ^ k3 ^ 0x333a) & 0xFFFF;
    String o = decodedStrings[t];
    if (o == null) {
      char[] cc = strings[t].toCharArray();
      int m;
      switch (cc[0] & 255) {
        case 0: {
          m = 161;
          break;
        }
        case 1: {
          m = 155;
          break;
        }
        case 2: {
          m = 202;
          break;
        }
        case 3: {
          m = 87;
          break;
        }
        case 4: {
          m = 123;
          break;
        }
        case 5: {
          m = 58;
          break;
        }
        case 6: {
          m = 134;
          break;
        }
        case 7: {
          m = 172;
          break;
        }
        case 8: {
          m = 174;
          break;
        }
        case 9: {
          m = 43;
          break;
        }
        case 10: {
          m = 144;
          break;
        }
        case 11: {
          m = 231;
          break;
        }
        case 12: {
          m = 213;
          break;
        }
        case 13: {
          m = 61;
          break;
        }
        case 14: {
          m = 140;
          break;
        }
        case 15: {
          m = 249;
          break;
        }
        case 16: {
          m = 237;
          break;
        }
        case 17: {
          m = 182;
          break;
        }
        case 18: {
          m = 82;
          break;
        }
        case 19: {
          m = 107;
          break;
        }
        case 20: {
          m = 229;
          break;
        }
        case 21: {
          m = 84;
          break;
        }
        case 22: {
          m = 157;
          break;
        }
        case 23: {
          m = 214;
          break;
        }
        case 24: {
          m = 125;
          break;
        }
        case 25: {
          m = 219;
          break;
        }
        case 26: {
          m = 23;
          break;
        }
        case 27: {
          m = 72;
          break;
        }
        case 28: {
          m = 227;
          break;
        }
        case 29: {
          m = 197;
          break;
        }
        case 30: {
          m = 101;
          break;
        }
        case 31: {
          m = 68;
          break;
        }
        case 32: {
          m = 104;
          break;
        }
        case 33: {
          m = 21;
          break;
        }
        case 34: {
          m = 168;
          break;
        }
        case 35: {
          m = 226;
          break;
        }
        case 36: {
          m = 224;
          break;
        }
        case 37: {
          m = 200;
          break;
        }
        case 38: {
          m = 20;
          break;
        }
        case 39: {
          m = 44;
          break;
        }
        case 40: {
          m = 137;
          break;
        }
        case 41: {
          m = 115;
          break;
        }
        case 42: {
          m = 117;
          break;
        }
        case 43: {
          m = 218;
          break;
        }
        case 44: {
          m = 245;
          break;
        }
        case 45: {
          m = 184;
          break;
        }
        case 46: {
          m = 9;
          break;
        }
        case 47: {
          m = 22;
          break;
        }
        case 48: {
          m = 199;
          break;
        }
        case 49: {
          m = 34;
          break;
        }
        case 50: {
          m = 238;
          break;
        }
        case 51: {
          m = 171;
          break;
        }
        case 52: {
          m = 195;
          break;
        }
        case 53: {
          m = 4;
          break;
        }
        case 54: {
          m = 162;
          break;
        }
        case 55: {
          m = 216;
          break;
        }
        case 56: {
          m = 118;
          break;
        }
        case 57: {
          m = 17;
          break;
        }
        case 58: {
          m = 108;
          break;
        }
        case 59: {
          m = 56;
          break;
        }
        case 60: {
          m = 73;
          break;
        }
        case 61: {
          m = 40;
          break;
        }
        case 62: {
          m = 228;
          break;
        }
        case 63: {
          m = 152;
          break;
        }
        case 64: {
          m = 239;
          break;
        }
        case 65: {
          m = 96;
          break;
        }
        case 66: {
          m = 31;
          break;
        }
        case 67: {
          m = 234;
          break;
        }
        case 68: {
          m = 146;
          break;
        }
        case 69: {
          m = 251;
          break;
        }
        case 70: {
          m = 170;
          break;
        }
        case 71: {
          m = 139;
          break;
        }
        case 72: {
          m = 2;
          break;
        }
        case 73: {
          m = 209;
          break;
        }
        case 74: {
          m = 12;
          break;
        }
        case 75: {
          m = 201;
          break;
        }
        case 76: {
          m = 212;
          break;
        }
        case 77: {
          m = 19;
          break;
        }
        case 78: {
          m = 185;
          break;
        }
        case 79: {
          m = 183;
          break;
        }
        case 80: {
          m = 246;
          break;
        }
        case 81: {
          m = 192;
          break;
        }
        case 82: {
          m = 103;
          break;
        }
        case 83: {
          m = 106;
          break;
        }
        case 84: {
          m = 63;
          break;
        }
        case 85: {
          m = 1;
          break;
        }
        case 86: {
          m = 221;
          break;
        }
        case 87: {
          m = 207;
          break;
        }
        case 88: {
          m = 89;
          break;
        }
        case 89: {
          m = 165;
          break;
        }
        case 90: {
          m = 91;
          break;
        }
        case 91: {
          m = 196;
          break;
        }
        case 92: {
          m = 78;
          break;
        }
        case 93: {
          m = 210;
          break;
        }
        case 94: {
          m = 27;
          break;
        }
        case 95: {
          m = 83;
          break;
        }
        case 96: {
          m = 60;
          break;
        }
        case 97: {
          m = 74;
          break;
        }
        case 98: {
          m = 47;
          break;
        }
        case 99: {
          m = 148;
          break;
        }
        case 100: {
          m = 138;
          break;
        }
        case 101: {
          m = 159;
          break;
        }
        case 102: {
          m = 194;
          break;
        }
        case 103: {
          m = 211;
          break;
        }
        case 104: {
          m = 62;
          break;
        }
        case 105: {
          m = 180;
          break;
        }
        case 106: {
          m = 141;
          break;
        }
        case 107: {
          m = 156;
          break;
        }
        case 108: {
          m = 26;
          break;
        }
        case 109: {
          m = 240;
          break;
        }
        case 110: {
          m = 154;
          break;
        }
        case 111: {
          m = 53;
          break;
        }
        case 112: {
          m = 143;
          break;
        }
        case 113: {
          m = 0;
          break;
        }
        case 114: {
          m = 100;
          break;
        }
        case 115: {
          m = 179;
          break;
        }
        case 116: {
          m = 69;
          break;
        }
        case 117: {
          m = 188;
          break;
        }
        case 118: {
          m = 247;
          break;
        }
        case 119: {
          m = 222;
          break;
        }
        case 120: {
          m = 131;
          break;
        }
        case 121: {
          m = 242;
          break;
        }
        case 122: {
          m = 18;
          break;
        }
        case 123: {
          m = 66;
          break;
        }
        case 124: {
          m = 193;
          break;
        }
        case 125: {
          m = 135;
          break;
        }
        case 126: {
          m = 248;
          break;
        }
        case 127: {
          m = 93;
          break;
        }
        case 128: {
          m = 236;
          break;
        }
        case 129: {
          m = 41;
          break;
        }
        case 130: {
          m = 109;
          break;
        }
        case 131: {
          m = 217;
          break;
        }
        case 132: {
          m = 130;
          break;
        }
        case 133: {
          m = 80;
          break;
        }
        case 134: {
          m = 173;
          break;
        }
        case 135: {
          m = 178;
          break;
        }
        case 136: {
          m = 85;
          break;
        }
        case 137: {
          m = 116;
          break;
        }
        case 138: {
          m = 189;
          break;
        }
        case 139: {
          m = 64;
          break;
        }
        case 140: {
          m = 254;
          break;
        }
        case 141: {
          m = 252;
          break;
        }
        case 142: {
          m = 112;
          break;
        }
        case 143: {
          m = 215;
          break;
        }
        case 144: {
          m = 160;
          break;
        }
        case 145: {
          m = 150;
          break;
        }
        case 146: {
          m = 11;
          break;
        }
        case 147: {
          m = 176;
          break;
        }
        case 148: {
          m = 15;
          break;
        }
        case 149: {
          m = 220;
          break;
        }
        case 150: {
          m = 187;
          break;
        }
        case 151: {
          m = 129;
          break;
        }
        case 152: {
          m = 50;
          break;
        }
        case 153: {
          m = 167;
          break;
        }
        case 154: {
          m = 7;
          break;
        }
        case 155: {
          m = 169;
          break;
        }
        case 156: {
          m = 38;
          break;
        }
        case 157: {
          m = 32;
          break;
        }
        case 158: {
          m = 36;
          break;
        }
        case 159: {
          m = 205;
          break;
        }
        case 160: {
          m = 198;
          break;
        }
        case 161: {
          m = 164;
          break;
        }
        case 162: {
          m = 95;
          break;
        }
        case 163: {
          m = 71;
          break;
        }
        case 164: {
          m = 145;
          break;
        }
        case 165: {
          m = 114;
          break;
        }
        case 166: {
          m = 230;
          break;
        }
        case 167: {
          m = 153;
          break;
        }
        case 168: {
          m = 127;
          break;
        }
        case 169: {
          m = 126;
          break;
        }
        case 170: {
          m = 158;
          break;
        }
        case 171: {
          m = 79;
          break;
        }
        case 172: {
          m = 5;
          break;
        }
        case 173: {
          m = 76;
          break;
        }
        case 174: {
          m = 119;
          break;
        }
        case 175: {
          m = 52;
          break;
        }
        case 176: {
          m = 175;
          break;
        }
        case 177: {
          m = 241;
          break;
        }
        case 178: {
          m = 133;
          break;
        }
        case 179: {
          m = 46;
          break;
        }
        case 180: {
          m = 151;
          break;
        }
        case 181: {
          m = 55;
          break;
        }
        case 182: {
          m = 181;
          break;
        }
        case 183: {
          m = 86;
          break;
        }
        case 184: {
          m = 49;
          break;
        }
        case 185: {
          m = 233;
          break;
        }
        case 186: {
          m = 30;
          break;
        }
        case 187: {
          m = 94;
          break;
        }
        case 188: {
          m = 191;
          break;
        }
        case 189: {
          m = 243;
          break;
        }
        case 190: {
          m = 166;
          break;
        }
        case 191: {
          m = 51;
          break;
        }
        case 192: {
          m = 25;
          break;
        }
        case 193: {
          m = 28;
          break;
        }
        case 194: {
          m = 13;
          break;
        }
        case 195: {
          m = 33;
          break;
        }
        case 196: {
          m = 75;
          break;
        }
        case 197: {
          m = 92;
          break;
        }
        case 198: {
          m = 81;
          break;
        }
        case 199: {
          m = 54;
          break;
        }
        case 200: {
          m = 39;
          break;
        }
        case 201: {
          m = 102;
          break;
        }
        case 202: {
          m = 24;
          break;
        }
        case 203: {
          m = 142;
          break;
        }
        case 204: {
          m = 3;
          break;
        }
        case 205: {
          m = 149;
          break;
        }
        case 206: {
          m = 57;
          break;
        }
        case 207: {
          m = 45;
          break;
        }
        case 208: {
          m = 122;
          break;
        }
        case 209: {
          m = 128;
          break;
        }
        case 210: {
          m = 177;
          break;
        }
        case 211: {
          m = 120;
          break;
        }
        case 212: {
          m = 48;
          break;
        }
        case 213: {
          m = 206;
          break;
        }
        case 214: {
          m = 190;
          break;
        }
        case 215: {
          m = 10;
          break;
        }
        case 216: {
          m = 37;
          break;
        }
        case 217: {
          m = 6;
          break;
        }
        case 218: {
          m = 113;
          break;
        }
        case 219: {
          m = 136;
          break;
        }
        case 220: {
          m = 29;
          break;
        }
        case 221: {
          m = 132;
          break;
        }
        case 222: {
          m = 203;
          break;
        }
        case 223: {
          m = 223;
          break;
        }
        case 224: {
          m = 147;
          break;
        }
        case 225: {
          m = 59;
          break;
        }
        case 226: {
          m = 250;
          break;
        }
        case 227: {
          m = 97;
          break;
        }
        case 228: {
          m = 67;
          break;
        }
        case 229: {
          m = 42;
          break;
        }
        case 230: {
          m = 111;
          break;
        }
        case 231: {
          m = 232;
          break;
        }
        case 232: {
          m = 8;
          break;
        }
        case 233: {
          m = 124;
          break;
        }
        case 234: {
          m = 65;
          break;
        }
        case 235: {
          m = 110;
          break;
        }
        case 236: {
          m = 70;
          break;
        }
        case 237: {
          m = 98;
          break;
        }
        case 238: {
          m = 90;
          break;
        }
        case 239: {
          m = 163;
          break;
        }
        case 240: {
          m = 235;
          break;
        }
        case 241: {
          m = 204;
          break;
        }
        case 242: {
          m = 16;
          break;
        }
        case 243: {
          m = 105;
          break;
        }
        case 244: {
          m = 77;
          break;
        }
        case 245: {
          m = 99;
          break;
        }
        case 246: {
          m = 225;
          break;
        }
        case 247: {
          m = 121;
          break;
        }
        case 248: {
          m = 253;
          break;
        }
        case 249: {
          m = 255;
          break;
        }
        case 250: {
          m = 88;
          break;
        }
        case 251: {
          m = 208;
          break;
        }
        case 252: {
          m = 35;
          break;
        }
        case 253: {
          m = 186;
          break;
        }
        case 254: {
          m = 14;
          break;
        }
        default: {
          m = 244;
          break;
        }
      }
      int g;
      int h = ((g = ((k2 ^ k3) & 0xFF) - m) < 0) ? (g + 256) : g;
      int v = ((k2 ^ k3) & 0xFFFF);
      int u = ((v >>> 8) - m);
      int i = ((u < 0) ? (u + 256) : u);
      for (int p = 0; p < cc.length; p++) {
        int j = p % 2;
        int w = cc[p];
        if(j == 0) {
          cc[(p)] = (char)(w ^ h);
          h = (((cc[p] ^ ((h >>> 3) | (h << 5))) & 0xFF));
        } else {
          cc[(p)] = (char)(w ^ i);
          i = (((cc[p] ^ ((i >>> 3) | (i << 5))) & 0xFF));
        }
      }
      decodedStrings[t] = o = new String(cc).intern();
    }
    return o;
  }
}
