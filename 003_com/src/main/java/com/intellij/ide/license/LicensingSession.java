package com.intellij.ide.license;

import com.intellij.ide.coroutines.AssetHost;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.coroutines.ClientListener;
import com.intellij.ide.coroutines.ClientView;
import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.auth.CompletionHandler;
import com.intellij.ide.auth.FeedbackReporter;
import com.intellij.ide.plugininfo.ConnectionHandle;
import com.intellij.ide.plugininfo.PluginInfo;
import com.intellij.ide.plugininfo.RemoteProjectDescriptor;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class LicensingSession extends ConfigHolder {
  private final AssetHost helper;
  private final BiConsumer<? super Project, Boolean> projectListener;
  private final Future<? extends Project> projectFuture;
  private final Collection<PluginInfo> entries;
  private final AssetLocation session;
  private final SessionHandle projectHolder;
  private final ClientView store;
  private final String label;
  private final File file;
  private final String token;
  private final BiConsumer<? super Project, ? super LicensingFacade> licenseListener;
  private volatile boolean ready;
  private static final String[] strings;
  private static final String[] decodedCache;

  // Decodes the string table read by decode()
  static {
    String[] decoded = new String[13];
    int count = 0;
    String encoded = "";
    int encodedLength = ""
        .length();
    char chunkLength = '\u0015';
    int position = -1;
    outer: while (true) {
      int salt = 19;
      position++;
      String chunk = encoded.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        int state = mode;
        int stateCopy = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int remaining = charCount;
        char[] buffer = chars;
        int chunkSalt = salt;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limit = remaining;
            char[] current = buffer;
            int saltCopy = chunkSalt;
            remaining = limit;
            if (limit <= charIndex) {
              String value = new String(buffer).intern();
              int remainingCopy = remaining;
              switch (state) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(position);
                    break;
                  }
                  strings = decoded;
                  decodedCache = new String[13];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(position);
                    continue outer;
                  }
                  encoded = "";
                  encodedLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              salt = 110;
              position++;
              chunk = encoded.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorSalt = chunkSalt;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] targetChars = target;
            int slot = targetIndex;
            int saltValue = xorSalt;
            char original = target[targetIndex];
            int mask;
            switch (charIndex % 7) {
              case 0:
                mask = 59;
                break;
              case 1:
                mask = 25;
                break;
              case 2:
                mask = 104;
                break;
              case 3:
                mask = 86;
                break;
              case 4:
                mask = 47;
                break;
              case 5:
                mask = 125;
                break;
              default:
                mask = 123;
                break;
            }
            targetChars[slot] = (char) (original ^ (saltValue ^ mask));
            charIndex++;
            if (chunkSalt != 0) {
              pending = 1;
              break;
            }
            xorSalt = chunkSalt;
            target = buffer;
            targetIndex = chunkSalt;
          }
        }
      }
    }
  }

  public LicensingSession(AssetLocation session, int mode, String label, Collection entries, ProjectContext2 context, long id, String token, Future projectFuture, BiConsumer projectListener, @NotNull BiConsumer licenseListener, @NotNull File file) {
    super(id ^ 0x6793d1c1636dL, new SupplierWrapper(() -> null), context);
    long superSeed = id ^ 0x6793d1c1636dL;
    long helperSeed = id ^ 0x6f5bb6e8efb7L;
    long handleKey = id ^ 0x56f5da5c226eL;
    long handleSeed = handleKey >>> 16;
    int handleSalt = (int) (handleKey << 48 >>> 48);
    long nameSeed = id ^ 0x2f8ac5e0bdb0L;
    long connectionSeed = id ^ 0x3b9c0e171196L;
    long reporterSeed = id ^ 0x2862dd36ea16L;
    if (file == null) {
      fail(0);
    }
    try {
      ReflectionHelper.field(-6962092695574507607L, id).setBoolean(this, true);
      this.session = session;
      this.token = token;
      Object[] copyArgs = ReflectionHelper.args(entries);
      Method copyMethod = ReflectionHelper.method(-7203904815280948627L, id);
      Collection copied;
      try {
        copied = (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.entries = copied;
      this.projectFuture = projectFuture;
      this.label = label;
      this.file = file;
      this.helper = new ClientWrapper(session, helperSeed, label, mode);
      this.projectHolder = new SessionHandle(handleSeed, session, (short) handleSalt);
      Object[] nameArgs = ReflectionHelper.args(nameSeed);
      Method nameMethod = ReflectionHelper.method(-7160733852340623722L, id);
      String name;
      try {
        name = (String) nameMethod.invoke(session, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.store = new FeedbackReporter(new ConnectionHandle(connectionSeed, name), reporterSeed);
      this.projectListener = projectListener;
      this.licenseListener = licenseListener;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected boolean isFlagSet(long key, short salt) {
    try {
      return ReflectionHelper.field(-8175562654912438718L, key << 16 | (long) salt << 48 >>> 48)
          .getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public ClientView getLoader(long key) {
    try {
      return (ClientView) ReflectionHelper.field(-8329437125863078531L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public SessionHandle getSession(long key) {
    try {
      try {
        SessionHandle handle = (SessionHandle) ReflectionHelper.field(3851885931172108061L, key).get(this);
        if (key >= 0L && handle == null) {
          Object[] failArgs = ReflectionHelper.args(1);
          Method failMethod = ReflectionHelper.method(3852422994517690722L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return handle;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getName(long key) {
    try {
      Object[] formatArgs = ReflectionHelper.args(key ^ 0x682446515de0L,
          decode(105511350 - (char) -6274, -105511350 - -(char) -13952, (int) key),
          new Object[]{});
      Method formatMethod = ReflectionHelper.method(2125081093269360353L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public AssetHost getHelper(long key) {
    try {
      try {
        AssetHost host = (AssetHost) ReflectionHelper.field(-1003444744707044179L, key).get(this);
        if (key > 0L && host == null) {
          Object[] failArgs = ReflectionHelper.args(2);
          Method failMethod = ReflectionHelper.method(-1004081882228404732L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return host;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final boolean isSupported(long key) {
    return false;
  }

  @Override
  public void attach(@NotNull long key, @NotNull ClientListener listener, short salt) {
    try {
      long fullKey = key << 16 | (long) salt << 48 >>> 48;
      long entriesSeed = fullKey ^ 0x1c74ce812b35L;
      long collectSeed = fullKey ^ 0x449e8e7e53dbL;
      long emptySeed = fullKey ^ 0xea8308aa332L;
      long intervalKey = fullKey ^ 0x7d5df74c694eL;
      long intervalSeed = intervalKey >>> 16;
      int intervalSalt = (int) (intervalKey << 48 >>> 48);
      long scheduleSeed = fullKey ^ 0x27d35e102f2fL;
      long locationKey = fullKey ^ 0x7bb873f5434cL;
      long locationSeed = locationKey >>> 16;
      int locationSalt = (int) (locationKey << 48 >>> 48);
      long runSeed = fullKey ^ 0x7c1aa65ea470L;
      String[] guard = ConfigHolder.getStrings();
      ClientListener target = listener;
      if (guard == null) {
        if (target == null) {
          Object[] failArgs = ReflectionHelper.args(3);
          Method failMethod = ReflectionHelper.method(-114678021995511172L, fullKey);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      try {
        Object[] notifyArgs = ReflectionHelper.noArgs();
        Method notifyMethod = ReflectionHelper.method(-199075664462261862L, fullKey);
        try {
          notifyMethod.invoke(target, notifyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        // The remaining steps run even when the listener call fails
        Object[] entryArgs = ReflectionHelper.args((Iterable<Object>) () -> {
          try {
            long iterSeed = 40023569421014L;
            Object source = ReflectionHelper.field(5788067094081717460L, iterSeed).get(this);
            Object[] streamArgs = ReflectionHelper.noArgs();
            Method streamMethod = ReflectionHelper.method(6018033155026038918L, iterSeed);
            Object stream;
            try {
              stream = streamMethod.invoke(source, streamArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            Object[] mapArgs = ReflectionHelper.args(stream,
                (Function<PluginInfo, PluginEntry>) info -> {
                  try {
                    long entrySeed = 18857395572022L;
                    return new PluginEntry(this, entrySeed ^ 0x5511d2355f3bL, info,
                        new RemoteProjectDescriptor(entrySeed ^ 0x7b4182a6b46fL, info,
                            (String) ReflectionHelper.field(5742562890150669813L, entrySeed).get(this),
                            (File) ReflectionHelper.field(5742632448208103832L, entrySeed).get(this)));
                  } catch (Throwable inner) {
                    throw rethrow(inner);
                  }
                });
            Method mapMethod = ReflectionHelper.method(5984450537094627578L, iterSeed);
            try {
              return (Iterator) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, entriesSeed);
        Method entryMethod = ReflectionHelper.method(-208462462863208738L, fullKey);
        try {
          entryMethod.invoke(this, entryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = ReflectionHelper.args(collectSeed, true, null);
        Method collectMethod = ReflectionHelper.method(-198862226299483593L, fullKey);
        Collection collection;
        try {
          collection = (Collection) collectMethod.invoke(this, collectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        scheduled: {
          ReflectionHelper.field(-199070495630138407L, fullKey).setBoolean(this, true);
          Object selected = collection;
          if (salt < 0) {
            if (guard == null) {
              Object[] emptyArgs = ReflectionHelper.noArgs();
              Method emptyMethod = ReflectionHelper.method(-204111945036564960L, fullKey);
              boolean empty;
              try {
                empty = (Boolean) emptyMethod.invoke(collection, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (empty) {
                Object[] reportArgs = ReflectionHelper.args(ReflectionHelper.field(-206690333563157609L,
                    fullKey).get(null), emptySeed);
                Method reportMethod = ReflectionHelper.method(-208533868937446859L, fullKey);
                try {
                  reportMethod.invoke(this, reportArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (guard == null) {
                  break scheduled;
                }
              }
              Object scheduler = ReflectionHelper.field(-198943154533566453L, fullKey).get(this);
              Object[] intervalArgs = ReflectionHelper.args(intervalSeed, (short) intervalSalt);
              Method intervalMethod = ReflectionHelper.method(-198783035866077202L, fullKey);
              long interval;
              try {
                interval = (Long) intervalMethod.invoke(null, intervalArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] scheduleArgs = ReflectionHelper.args(Math.min(Math.max(5000L, interval),
                  900000L), this, scheduleSeed);
              Method scheduleMethod = ReflectionHelper.method(-193509577862111155L, fullKey);
              try {
                scheduleMethod.invoke(scheduler, scheduleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.method(-162650687670772036L, fullKey);
              Object iterator;
              try {
                iterator = iteratorMethod.invoke(collection, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = ReflectionHelper.noArgs();
              Method nextMethod = ReflectionHelper.method(-162789729804314085L, fullKey);
              try {
                selected = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            PluginEntry entry = (PluginEntry) selected;
            Object[] locationArgs = ReflectionHelper.args(locationSeed, (short) locationSalt);
            Method locationMethod = ReflectionHelper.method(-206488244848516721L, fullKey);
            try {
              selected = locationMethod.invoke(entry, locationArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          AssetLocation location = (AssetLocation) selected;
          Object[] runArgs = ReflectionHelper.args(ReflectionHelper.field(-114455292062555735L,
              fullKey).get(this), runSeed, (CompletionHandler) application -> {
            try {
              long handlerSeed = 5761354932272L;
              Object[] handlerArgs = ReflectionHelper.args(application, location, handlerSeed ^ 0x41eb04ba947aL, null);
              Method handlerMethod = ReflectionHelper.method(-6787417144970026126L, handlerSeed);
              try {
                handlerMethod.invoke(this, handlerArgs);
                return;
              } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
          Method runMethod = ReflectionHelper.method(-72561752753742848L, fullKey);
          try {
            runMethod.invoke(null, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void setFlag(long key, short salt) {
    try {
      long fullKey = key << 16 | (long) salt << 48 >>> 48;
      Object[] updateArgs = ReflectionHelper.args(fullKey ^ 0x763aa7d535b9L, false);
      Method updateMethod = ReflectionHelper.method(-8201249831951350467L, fullKey);
      try {
        updateMethod.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void activate(long key) {
    try {
      Object[] updateArgs = ReflectionHelper.args(key ^ 0x6bec50487775L, true);
      Method updateMethod = ReflectionHelper.method(-3683008346202077199L, key);
      try {
        updateMethod.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void scheduleProjectUpdate(long key, boolean flag) {
    String[] guard = ConfigHolder.getStrings();
    try {
      Object future = ReflectionHelper.field(-4930228611656522668L, key).get(this);
      Object[] getArgs = ReflectionHelper.args(10L, TimeUnit.MILLISECONDS);
      Method getMethod = ReflectionHelper.method(-5145502410778504083L, key);
      Object result;
      try {
        result = getMethod.invoke(future, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Project project = (Project) result;
      if (guard == null && project == null) {
        return;
      }
      if (!project.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        Object[] laterArgs = guard;
        if (key > 0L) {
          if (guard == null && application == null) {
            return;
          }
          laterArgs = ReflectionHelper.args((Runnable) () -> {
            try {
              long listenerSeed = 109392588514205L;
              try {
                if (!project.isDisposed()) {
                  Object consumer = ReflectionHelper.field(2385517727478932362L, listenerSeed).get(this);
                  Object[] acceptArgs = ReflectionHelper.args(project, Boolean.valueOf(flag));
                  Method acceptMethod = ReflectionHelper.method(2457887339751818062L, listenerSeed);
                  try {
                    acceptMethod.invoke(consumer, acceptArgs);
                  } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                  }
                }
                return;
              } catch (IllegalArgumentException iae) {
                throw unwrap(iae);
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, ModalityState.nonModal());
        }
        Method laterMethod = ReflectionHelper.method(-5132774753417620719L, key);
        try {
          laterMethod.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  @NotNull
  public Deferred startLicenseCheck(long key) {
    try {
      long superKey = key ^ 0L;
      long chainKey = key ^ 0x4f4166703e2eL;
      long chainSeed = chainKey >>> 16;
      int chainSalt = (int) (chainKey << 48 >>> 48);
      String[] guard = ConfigHolder.getStrings();
      Deferred deferred = super.startLicenseCheck(superKey);
      checked: {
        Object holder = ReflectionHelper.field(-8651644985613625297L, key).get(this);
        Object[] firstArgs = ReflectionHelper.noArgs();
        Method firstMethod = ReflectionHelper.method(-8880327315487943386L, key);
        boolean result;
        try {
          result = (Boolean) firstMethod.invoke(holder, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (guard == null) {
          if (!result) {
            break checked;
          }
          Object secondHolder = ReflectionHelper.field(-8651644985613625297L, key).get(this);
          Object[] secondArgs = ReflectionHelper.noArgs();
          Method secondMethod = ReflectionHelper.method(-8683271937721734098L, key);
          try {
            result = (Boolean) secondMethod.invoke(secondHolder, secondArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (result) {
          break checked;
        }
        Object[] chainArgs = ReflectionHelper.args(chainSeed, GlobalScope.INSTANCE, deferred, (short) chainSalt,
            (Function<Object, Object>) value -> {
              try {
                long facadeSeed = 91327582213197L;
                String[] innerGuard = ConfigHolder.getStrings();
                if (innerGuard != null) {
                  return value;
                }
                if (value instanceof LicensingFacade) {
                  try {
                    Object futureRef = ReflectionHelper.field(-7581713595919382264L, facadeSeed)
                        .get(this);
                    Object[] getArgs = ReflectionHelper.noArgs();
                    Method getMethod = ReflectionHelper.method(-7611586464680526391L, facadeSeed);
                    Object projectRef;
                    try {
                      projectRef = getMethod.invoke(futureRef, getArgs);
                    } catch (InvocationTargetException ite) {
                      throw ite.getTargetException();
                    }
                    Project project = (Project) projectRef;
                    Application application = ApplicationManager.getApplication();
                    Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
                      try {
                        long notifySeed = 42789280905590L;
                        Object consumer = ReflectionHelper.field(8930666616755029650L, notifySeed)
                            .get(this);
                        Object[] acceptArgs = ReflectionHelper.args(project,
                            (LicensingFacade) value);
                        Method acceptMethod = ReflectionHelper.method(8716556636016351653L,
                            notifySeed);
                        try {
                          acceptMethod.invoke(consumer, acceptArgs);
                          return;
                        } catch (InvocationTargetException inner) {
                          throw inner.getTargetException();
                        }
                      } catch (Throwable innerThrown) {
                        throw rethrow(innerThrown);
                      }
                    }, ModalityState.any());
                    Method laterMethod = ReflectionHelper.method(-7667202323936690611L, facadeSeed);
                    try {
                      laterMethod.invoke(application, laterArgs);
                    } catch (InvocationTargetException ite) {
                      throw ite.getTargetException();
                    }
                  } catch (Throwable ignored) {
                  }
                }
                return value;
              } catch (Throwable thrown) {
                throw rethrow(thrown);
              }
            });
        Method chainMethod = ReflectionHelper.method(-8683190953298638646L, key);
        Deferred chained;
        try {
          chained = (Deferred) chainMethod.invoke(null, chainArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && chained == null) {
          Object[] failArgs = ReflectionHelper.args(5);
          Method failMethod = ReflectionHelper.method(-8651725154039186438L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return chained;
      }
      if (deferred == null) {
        Object[] failArgs = ReflectionHelper.args(4);
        Method failMethod = ReflectionHelper.method(-8651725154039186438L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return deferred;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void deactivate(long key) {
    try {
      long releaseSeed = key ^ 0x3002dcc13889L;
      long superKey = key ^ 0L;
      try {
        ReflectionHelper.field(-4075484155307108424L, key).setBoolean(this, false);
        Object[] releaseArgs = ReflectionHelper.args(releaseSeed,
            ReflectionHelper.field(-4312999172792073993L, key).get(this));
        Method releaseMethod = ReflectionHelper.method(-4321538676584077722L, key);
        try {
          releaseMethod.invoke(null, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        super.deactivate(superKey);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds the message for the given index and throws it
  private static void fail(int index) {
    try {
      long seed = 80521684582869L;
      String[] guard = ConfigHolder.getStrings();
      String format;
      switch (index) {
        case 1:
        case 2:
        case 4:
        case 5:
          format = decode(-362277480 - 1485, 362277480 - 7255, (int) seed);
          break;
        default:
          format = decode(-362277480 - 1486, 362277480 - 8459, (int) seed);
          break;
      }
      int size = index;
      if (guard == null) {
        switch (index) {
          case 1:
          case 2:
          case 4:
          case 5:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }
      Object[] args = new Object[size];
      if (guard == null) {
        switch (index) {
          case 1:
          case 2:
          case 4:
          case 5:
            args[0] = decode(-362277480 - 1483, 362277480 - 15575, (int) seed);
            break;
          case 3:
            args[0] = decode(-362277480 - 1482, 362277480 - 15865, (int) seed);
            break;
          default:
            args[0] = decode(-362277480 - 1484, 362277480 + 4632, (int) seed);
            break;
        }
      }
      switch (index) {
        default:
          args[1] = decode(-362277480 - 1481, -362277480 - -6973, (int) seed);
          if (guard == null) {
            break;
          }
        case 1:
          args[1] = decode(-362277480 - 1496, 362277480 - 20885, (int) seed);
          if (guard == null) {
            break;
          }
        case 2:
          args[1] = decode(-362277480 - 1495, 362277480 - 26988, (int) seed);
          if (guard == null) {
            break;
          }
        case 4:
        case 5:
          args[1] = decode(-362277480 - 1494, -362277480 - 5428, (int) seed);
      }
      switch (index) {
        default:
          args[2] = decode(-362277480 - 1493, 362277480 - 20508, (int) seed);
          if (guard == null) {
            break;
          }
        case 1:
        case 2:
        case 4:
        case 5:
          if (guard == null) {
            break;
          }
        case 3:
          args[2] = decode(-362277480 - 1492, -362277480 - -3441, (int) seed);
      }
      String message = String.format(format, args);
      RuntimeException error;
      switch (index) {
        case 1:
        case 2:
        case 4:
        case 5:
          error = new IllegalStateException(message);
          break;
        default:
          error = new IllegalArgumentException(message);
          break;
      }
      throw error;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Throwable unwrap(Throwable error) {
    return error;
  }

  private static String decode(int slot, int mask, int seed) {
    int index = (slot ^ seed ^ 0xe1d) & 0xffff;
    if (decodedCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 121;
          break;
        case 1:
          offset = 84;
          break;
        case 2:
          offset = 153;
          break;
        case 3:
          offset = 108;
          break;
        case 4:
          offset = 77;
          break;
        case 5:
          offset = 53;
          break;
        case 6:
          offset = 147;
          break;
        case 7:
          offset = 105;
          break;
        case 8:
          offset = 99;
          break;
        case 9:
          offset = 200;
          break;
        case 10:
          offset = 137;
          break;
        case 11:
          offset = 254;
          break;
        case 12:
          offset = 44;
          break;
        case 13:
          offset = 226;
          break;
        case 14:
          offset = 23;
          break;
        case 15:
          offset = 214;
          break;
        case 16:
          offset = 79;
          break;
        case 17:
          offset = 229;
          break;
        case 18:
          offset = 34;
          break;
        case 19:
          offset = 160;
          break;
        case 20:
          offset = 69;
          break;
        case 21:
          offset = 47;
          break;
        case 22:
          offset = 39;
          break;
        case 23:
          offset = 116;
          break;
        case 24:
          offset = 210;
          break;
        case 25:
          offset = 206;
          break;
        case 26:
          offset = 73;
          break;
        case 27:
          offset = 224;
          break;
        case 28:
          offset = 181;
          break;
        case 29:
          offset = 13;
          break;
        case 30:
          offset = 41;
          break;
        case 31:
          offset = 82;
          break;
        case 32:
          offset = 25;
          break;
        case 33:
          offset = 167;
          break;
        case 34:
          offset = 251;
          break;
        case 35:
          offset = 177;
          break;
        case 36:
          offset = 218;
          break;
        case 37:
          offset = 33;
          break;
        case 38:
          offset = 110;
          break;
        case 39:
          offset = 152;
          break;
        case 40:
          offset = 120;
          break;
        case 41:
          offset = 114;
          break;
        case 42:
          offset = 163;
          break;
        case 43:
          offset = 159;
          break;
        case 44:
          offset = 145;
          break;
        case 45:
          offset = 172;
          break;
        case 46:
          offset = 213;
          break;
        case 47:
          offset = 57;
          break;
        case 48:
          offset = 183;
          break;
        case 49:
          offset = 208;
          break;
        case 50:
          offset = 60;
          break;
        case 51:
          offset = 176;
          break;
        case 52:
          offset = 186;
          break;
        case 53:
          offset = 188;
          break;
        case 54:
          offset = 215;
          break;
        case 55:
          offset = 201;
          break;
        case 56:
          offset = 93;
          break;
        case 57:
          offset = 7;
          break;
        case 58:
          offset = 49;
          break;
        case 59:
          offset = 59;
          break;
        case 60:
          offset = 26;
          break;
        case 61:
          offset = 246;
          break;
        case 62:
          offset = 28;
          break;
        case 63:
          offset = 75;
          break;
        case 64:
          offset = 242;
          break;
        case 65:
          offset = 178;
          break;
        case 66:
          offset = 122;
          break;
        case 67:
          offset = 221;
          break;
        case 68:
          offset = 227;
          break;
        case 69:
          offset = 16;
          break;
        case 70:
          offset = 182;
          break;
        case 71:
          offset = 45;
          break;
        case 72:
          offset = 233;
          break;
        case 73:
          offset = 12;
          break;
        case 74:
          offset = 80;
          break;
        case 75:
          offset = 212;
          break;
        case 76:
          offset = 149;
          break;
        case 77:
          offset = 247;
          break;
        case 78:
          offset = 245;
          break;
        case 79:
          offset = 142;
          break;
        case 80:
          offset = 29;
          break;
        case 81:
          offset = 37;
          break;
        case 82:
          offset = 151;
          break;
        case 83:
          offset = 104;
          break;
        case 84:
          offset = 237;
          break;
        case 85:
          offset = 71;
          break;
        case 86:
          offset = 4;
          break;
        case 87:
          offset = 194;
          break;
        case 88:
          offset = 70;
          break;
        case 89:
          offset = 134;
          break;
        case 90:
          offset = 140;
          break;
        case 91:
          offset = 173;
          break;
        case 92:
          offset = 195;
          break;
        case 93:
          offset = 165;
          break;
        case 94:
          offset = 138;
          break;
        case 95:
          offset = 169;
          break;
        case 96:
          offset = 3;
          break;
        case 97:
          offset = 222;
          break;
        case 98:
          offset = 203;
          break;
        case 99:
          offset = 78;
          break;
        case 100:
          offset = 124;
          break;
        case 101:
          offset = 55;
          break;
        case 102:
          offset = 22;
          break;
        case 103:
          offset = 193;
          break;
        case 104:
          offset = 196;
          break;
        case 105:
          offset = 197;
          break;
        case 106:
          offset = 166;
          break;
        case 107:
          offset = 76;
          break;
        case 108:
          offset = 174;
          break;
        case 109:
          offset = 117;
          break;
        case 110:
          offset = 96;
          break;
        case 111:
          offset = 154;
          break;
        case 112:
          offset = 30;
          break;
        case 113:
          offset = 50;
          break;
        case 114:
          offset = 130;
          break;
        case 115:
          offset = 184;
          break;
        case 116:
          offset = 185;
          break;
        case 117:
          offset = 125;
          break;
        case 118:
          offset = 155;
          break;
        case 119:
          offset = 131;
          break;
        case 120:
          offset = 1;
          break;
        case 121:
          offset = 43;
          break;
        case 122:
          offset = 243;
          break;
        case 123:
          offset = 8;
          break;
        case 124:
          offset = 199;
          break;
        case 125:
          offset = 238;
          break;
        case 126:
          offset = 158;
          break;
        case 127:
          offset = 234;
          break;
        case 128:
          offset = 129;
          break;
        case 129:
          offset = 225;
          break;
        case 130:
          offset = 118;
          break;
        case 131:
          offset = 241;
          break;
        case 132:
          offset = 230;
          break;
        case 133:
          offset = 190;
          break;
        case 134:
          offset = 90;
          break;
        case 135:
          offset = 67;
          break;
        case 136:
          offset = 216;
          break;
        case 137:
          offset = 15;
          break;
        case 138:
          offset = 139;
          break;
        case 139:
          offset = 180;
          break;
        case 140:
          offset = 46;
          break;
        case 141:
          offset = 52;
          break;
        case 142:
          offset = 192;
          break;
        case 143:
          offset = 207;
          break;
        case 144:
          offset = 223;
          break;
        case 145:
          offset = 63;
          break;
        case 146:
          offset = 32;
          break;
        case 147:
          offset = 128;
          break;
        case 148:
          offset = 141;
          break;
        case 149:
          offset = 0;
          break;
        case 150:
          offset = 2;
          break;
        case 151:
          offset = 248;
          break;
        case 152:
          offset = 72;
          break;
        case 153:
          offset = 64;
          break;
        case 154:
          offset = 146;
          break;
        case 155:
          offset = 209;
          break;
        case 156:
          offset = 86;
          break;
        case 157:
          offset = 235;
          break;
        case 158:
          offset = 126;
          break;
        case 159:
          offset = 111;
          break;
        case 160:
          offset = 31;
          break;
        case 161:
          offset = 219;
          break;
        case 162:
          offset = 40;
          break;
        case 163:
          offset = 157;
          break;
        case 164:
          offset = 255;
          break;
        case 165:
          offset = 103;
          break;
        case 166:
          offset = 48;
          break;
        case 167:
          offset = 162;
          break;
        case 168:
          offset = 5;
          break;
        case 169:
          offset = 244;
          break;
        case 170:
          offset = 89;
          break;
        case 171:
          offset = 92;
          break;
        case 172:
          offset = 143;
          break;
        case 173:
          offset = 98;
          break;
        case 174:
          offset = 42;
          break;
        case 175:
          offset = 250;
          break;
        case 176:
          offset = 62;
          break;
        case 177:
          offset = 17;
          break;
        case 178:
          offset = 239;
          break;
        case 179:
          offset = 171;
          break;
        case 180:
          offset = 61;
          break;
        case 181:
          offset = 189;
          break;
        case 182:
          offset = 19;
          break;
        case 183:
          offset = 132;
          break;
        case 184:
          offset = 74;
          break;
        case 185:
          offset = 87;
          break;
        case 186:
          offset = 187;
          break;
        case 187:
          offset = 112;
          break;
        case 188:
          offset = 127;
          break;
        case 189:
          offset = 217;
          break;
        case 190:
          offset = 107;
          break;
        case 191:
          offset = 253;
          break;
        case 192:
          offset = 144;
          break;
        case 193:
          offset = 24;
          break;
        case 194:
          offset = 9;
          break;
        case 195:
          offset = 191;
          break;
        case 196:
          offset = 94;
          break;
        case 197:
          offset = 136;
          break;
        case 198:
          offset = 27;
          break;
        case 199:
          offset = 81;
          break;
        case 200:
          offset = 14;
          break;
        case 201:
          offset = 119;
          break;
        case 202:
          offset = 35;
          break;
        case 203:
          offset = 88;
          break;
        case 204:
          offset = 56;
          break;
        case 205:
          offset = 95;
          break;
        case 206:
          offset = 175;
          break;
        case 207:
          offset = 211;
          break;
        case 208:
          offset = 109;
          break;
        case 209:
          offset = 161;
          break;
        case 210:
          offset = 228;
          break;
        case 211:
          offset = 10;
          break;
        case 212:
          offset = 236;
          break;
        case 213:
          offset = 240;
          break;
        case 214:
          offset = 11;
          break;
        case 215:
          offset = 123;
          break;
        case 216:
          offset = 97;
          break;
        case 217:
          offset = 85;
          break;
        case 218:
          offset = 113;
          break;
        case 219:
          offset = 231;
          break;
        case 220:
          offset = 170;
          break;
        case 221:
          offset = 36;
          break;
        case 222:
          offset = 6;
          break;
        case 223:
          offset = 249;
          break;
        case 224:
          offset = 51;
          break;
        case 225:
          offset = 68;
          break;
        case 226:
          offset = 202;
          break;
        case 227:
          offset = 135;
          break;
        case 228:
          offset = 115;
          break;
        case 229:
          offset = 91;
          break;
        case 230:
          offset = 198;
          break;
        case 231:
          offset = 100;
          break;
        case 232:
          offset = 164;
          break;
        case 233:
          offset = 220;
          break;
        case 234:
          offset = 20;
          break;
        case 235:
          offset = 102;
          break;
        case 236:
          offset = 168;
          break;
        case 237:
          offset = 106;
          break;
        case 238:
          offset = 65;
          break;
        case 239:
          offset = 150;
          break;
        case 240:
          offset = 148;
          break;
        case 241:
          offset = 18;
          break;
        case 242:
          offset = 179;
          break;
        case 243:
          offset = 252;
          break;
        case 244:
          offset = 38;
          break;
        case 245:
          offset = 205;
          break;
        case 246:
          offset = 58;
          break;
        case 247:
          offset = 133;
          break;
        case 248:
          offset = 66;
          break;
        case 249:
          offset = 204;
          break;
        case 250:
          offset = 101;
          break;
        case 251:
          offset = 83;
          break;
        case 252:
          offset = 54;
          break;
        case 253:
          offset = 21;
          break;
        case 254:
          offset = 232;
          break;
        default:
          offset = 156;
          break;
      }
      int mixed = mask ^ seed;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char original = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (original ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
