package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.remote.LinkProvider;
import com.intellij.ide.feedback.consent.ClientContext;
import com.intellij.ide.coroutines.ClientView;
import com.intellij.ide.auth.Context;
import com.intellij.ide.remote.session.SessionRule;
import com.intellij.ide.remote.session.SessionState;
import com.intellij.ide.remote.view.ViewEvent;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.shared.model.SessionDetails;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class RemoteBrowserProxy extends RemoteSessionProxy implements SessionProvider {
  private static final Logger LOG;

  private final Map<AssetLocation, ComponentSource> objectMap;

  private final Context handler;
  private final ClientContext context;
  private final Executor executor = AppExecutorUtil.getAppExecutorService();

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  RemoteBrowserProxy(
    @NotNull ClientContext context,
    @NotNull Context handler,
    @NotNull Map objectMap,
    long key
  ) throws IllegalAccessException {
    super(
      key ^ 0x776bb070e594L,
      (com.intellij.ide.auth.ClientSession2) ReflectionHelper.field(9138580495618245155L, key).get(null)
    );
    if (context == null) $throwMissingArgument(0);
    if (handler == null) $throwMissingArgument(1);
    if (objectMap == null) $throwMissingArgument(2);

    try {
      this.objectMap = objectMap;
      this.handler = handler;
      this.context = context;
      long setupKey = key ^ 0x2f80b332a0b6L;
      Object[] setupArgs = ReflectionHelper.args(setupKey >>> 16, (short) (int) (setupKey << 48 >>> 48));
      Method setupMethod = ReflectionHelper.method(9110938002519400196L, key);
      try {
        setupMethod.invoke(this, setupArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] startArgs = ReflectionHelper.args(key ^ 0x377449b3871eL);
      Method startMethod = ReflectionHelper.method(9111162347061665371L, key);
      try {
        startMethod.invoke(this, startArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void dispatch(long key, short suffix) {
    try {
      long fullKey = key << 16 | (long) suffix << 48 >>> 48;
      long argsKey = fullKey ^ 0x9103c322481L;
      Object target = ReflectionHelper.field(-4854410592701949743L, fullKey).get(this);
      Object[] dispatchArgs = ReflectionHelper.args(argsKey, null);
      Method dispatchMethod = ReflectionHelper.method(-4616311315004131485L, fullKey);
      try {
        dispatchMethod.invoke(target, dispatchArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void init(long key) {
    try {
      long initKey = key ^ 0x3240f701d97L;
      Object[] initArgs = ReflectionHelper.args(
        initKey >>> 16,
        (short) (int) (initKey << 48 >>> 48),
        ReflectionHelper.field(-2683383421930684750L, key).get(this),
        true,
        null
      );
      Method initMethod = ReflectionHelper.method(-2770016965617535509L, key);
      try {
        initMethod.invoke(null, initArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long refreshKey = key ^ 0x37162f175d91L;
      Object target = ReflectionHelper.field(-6310793075092534245L, key).get(this);
      Object[] refreshArgs = ReflectionHelper.args(refreshKey);
      Method refreshMethod = ReflectionHelper.method(-6114742679443656037L, key);
      try {
        refreshMethod.invoke(target, refreshArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void openBrowser(long key) {
    try {
      Object target = ReflectionHelper.field(-7421561477126718193L, key).get(this);
      Object[] openArgs = ReflectionHelper.args((Runnable) () -> {
        try {
          long innerKey = 42560085406214L;
          long urlKey = innerKey ^ 0x36742bbd3841L;
          long urlHigh = urlKey >>> 16;
          int urlLow = (int) (urlKey << 48 >>> 48);
          try {
            Object[] urlArgs = ReflectionHelper.args(urlHigh, (short) urlLow);
            Method urlMethod = ReflectionHelper.method(-5509829163552336662L, innerKey);
            String url;
            try {
              url = (String) urlMethod.invoke(null, urlArgs);
            } catch (InvocationTargetException wrapped) {
              throw wrapped.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception e) {
            ((Logger) ReflectionHelper.field(-5707050942108193706L, innerKey).get(null)).error(e);
          }
        } catch (Throwable thrown) {
          throw rethrowUnchecked(thrown);
        }
      });
      Method openMethod = ReflectionHelper.method(-7373215564910685476L, key);
      try {
        openMethod.invoke(target, openArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private void isEnabled(long key, short suffix) {
    try {
      long fullKey = key << 16 | (long) suffix << 48 >>> 48;
      long filterKey = fullKey ^ 0x46835586cf13L;
      Object filterSource = ReflectionHelper.field(-2394648770128202661L, fullKey).get(this);
      Object[] filterArgs = ReflectionHelper.args(filterKey);
      Method filterMethod = ReflectionHelper.method(-2492841212726123634L, fullKey);
      AssetLocation filter;
      try {
        filter = (AssetLocation) filterMethod.invoke(filterSource, filterArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      try {
        Object result = filter;
        if (suffix <= 0) {
          if (result == null) {
            return;
          }
          Object checker = ReflectionHelper.field(-2394722630177598055L, fullKey).get(this);
          Object[] checkArgs = ReflectionHelper.args(filter);
          Method checkMethod = ReflectionHelper.method(-2463733139079260007L, fullKey);
          try {
            result = checkMethod.invoke(checker, checkArgs);
          } catch (InvocationTargetException wrapped) {
            throw wrapped.getTargetException();
          }
        }
        boolean enabled = (Boolean) result;
        if (enabled) {
          return;
        }
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
      throw new IllegalStateException(decodeString(1008321510 - 8337, 1008321510 + 9540, (int) fullKey));
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Every call target is resolved by key through ReflectionHelper.
  private void update(long key) {
    try {
      long firstKey = key ^ 0x3fd8b35c48eL;
      long firstHigh = firstKey >>> 16;
      int firstLow = (int) (firstKey << 48 >>> 48);
      long setKey = key ^ 0x521d8f0532d2L;
      long setHigh = setKey >>> 16;
      int setLow = (int) (setKey << 48 >>> 48);
      long secondKey = key ^ 0x69690925eaaL;
      long mapperKey = key ^ 0x66ffb538b8b9L;
      long selectedKey = key ^ 0x5e77af07e8bbL;
      long pairListenerKey = key ^ 0x303f5c0b2f8dL;
      long viewListenerKey = key ^ 0x77549334b43cL;
      long viewListenerHigh = viewListenerKey >>> 16;
      int viewListenerLow = (int) (viewListenerKey << 48 >>> 48);
      long fallbackKey = key ^ 0x7a4032b50072L;
      long clientViewKey = key ^ 0x16c87b6877a5L;
      long clientViewHigh = clientViewKey >>> 16;
      int clientViewLow = (int) (clientViewKey << 48 >>> 48);
      long componentKey = key ^ 0x714ee4bc66d8L;
      long dispatchKey = key ^ 0x521d8f0532d2L;
      long dispatchHigh = dispatchKey >>> 16;
      int dispatchLow = (int) (dispatchKey << 48 >>> 48);
      long ruleKey = key ^ 0x77549334b43cL;
      long ruleHigh = ruleKey >>> 16;
      int ruleLow = (int) (ruleKey << 48 >>> 48);
      long registerKey = key ^ 0x1a937818289bL;

      Object firstTarget = ReflectionHelper.field(-449782820541390025L, key).get(null);
      Object session = ReflectionHelper.field(-476353797009498861L, key).get(this);
      Object[] firstArgs = ReflectionHelper.args(firstHigh, (short) firstLow);
      Method firstMethod = ReflectionHelper.method(-421300619983314084L, key);
      Object firstRaw;
      try {
        firstRaw = firstMethod.invoke(session, firstArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] firstConvertArgs = ReflectionHelper.args(firstRaw);
      Method firstConvertMethod = ReflectionHelper.method(-432896328722439939L, key);
      Object firstValue;
      try {
        firstValue = firstConvertMethod.invoke(null, firstConvertArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] firstSetArgs = ReflectionHelper.args(firstTarget, firstValue, setHigh, (short) setLow);
      Method firstSetMethod = ReflectionHelper.method(-361960724239811454L, key);
      try {
        firstSetMethod.invoke(this, firstSetArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }

      int mode = Checks.mode();
      Object secondTarget = ReflectionHelper.field(-432931180191156143L, key).get(null);
      Object secondSession = ReflectionHelper.field(-476353797009498861L, key).get(this);
      Object[] secondArgs = ReflectionHelper.args(secondKey);
      Method secondMethod = ReflectionHelper.method(-361989145676933635L, key);
      Object secondRaw;
      try {
        secondRaw = secondMethod.invoke(secondSession, secondArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] secondConvertArgs = ReflectionHelper.args(secondRaw);
      Method secondConvertMethod = ReflectionHelper.method(-432896328722439939L, key);
      Object secondValue;
      try {
        secondValue = secondConvertMethod.invoke(null, secondConvertArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] secondSetArgs = ReflectionHelper.args(secondTarget, secondValue, setHigh, (short) setLow);
      Method secondSetMethod = ReflectionHelper.method(-361960724239811454L, key);
      try {
        secondSetMethod.invoke(this, secondSetArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }

      Object[] mapperArgs = ReflectionHelper.args(
        ReflectionHelper.field(-473749298520203307L, key).get(null),
        ReflectionHelper.field(-473854459377674199L, key).get(null),
        (Function<AssetLocation, ComponentSource>) location -> {
          try {
            long innerKey = 71035557873744L;
            long prepareKey = innerKey ^ 0x37057d4d0f91L;
            int level = Checks.level();
            Object sources = ReflectionHelper.field(-8459968714764942907L, innerKey).get(this);
            Object[] lookupArgs = ReflectionHelper.args(location);
            Method lookupMethod = ReflectionHelper.method(-8505291639662537251L, innerKey);
            Object found;
            try {
              found = lookupMethod.invoke(sources, lookupArgs);
            } catch (InvocationTargetException wrapped) {
              throw wrapped.getTargetException();
            }
            ComponentSource source = (ComponentSource) found;
            if (level == 0) {
              return source;
            }
            if (source instanceof Dispatchable) {
              Dispatchable dispatchable = (Dispatchable) source;
              Object[] prepareArgs = ReflectionHelper.args(prepareKey);
              Method prepareMethod = ReflectionHelper.method(-8459551681958277374L, innerKey);
              try {
                prepareMethod.invoke(dispatchable, prepareArgs);
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
            }
            return source;
          } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
          }
        },
        mapperKey
      );
      Method mapperMethod = ReflectionHelper.method(-444081949281961763L, key);
      try {
        mapperMethod.invoke(this, mapperArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }

      Object registry = ReflectionHelper.field(-473890243927370765L, key).get(this);
      Object[] selectedArgs = ReflectionHelper.args(selectedKey);
      Method selectedMethod = ReflectionHelper.method(-373870327245028314L, key);
      AssetLocation selected;
      try {
        selected = (AssetLocation) selectedMethod.invoke(registry, selectedArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }

      Object selectedSource = selected;
      boolean markFlag;
      if (mode == 0 && selectedSource == null) {
        markFlag = true;
      } else {
        if (mode == 0) {
          Object sourceMap = ReflectionHelper.field(-473963727026261455L, key).get(this);
          Object[] sourceArgs = ReflectionHelper.args(selected);
          Method sourceMethod = ReflectionHelper.method(-431464204365863383L, key);
          try {
            selectedSource = sourceMethod.invoke(sourceMap, sourceArgs);
          } catch (InvocationTargetException wrapped) {
            throw wrapped.getTargetException();
          }
        }
        Dispatchable dispatchable = (Dispatchable) selectedSource;
        Object[] pairArgs = ReflectionHelper.args(
          pairListenerKey,
          ReflectionHelper.field(-433076978198893023L, key).get(null),
          ReflectionHelper.field(-448662031115220978L, key).get(null),
          (Consumer<Pair>) pair -> {
            try {
              long innerKey = 96019223704960L;
              long checkKey = innerKey ^ 0x40022c6d91d0L;
              long resolveKey = innerKey ^ 0x243d068738b3L;
              long updateKey = innerKey ^ 0x46147e25bcf6L;
              long updateHigh = updateKey >>> 16;
              int updateLow = (int) (updateKey << 48 >>> 48);
              SessionKey first = (SessionKey) pair.first;
              int pairMode = Checks.mode();
              SessionDetails second = (SessionDetails) pair.second;
              Checks target = (Checks) ReflectionHelper.field(8632753959745038374L, innerKey).get(null);
              Object resolved = first;
              boolean checkSecond = false;
              if (pairMode == 0) {
                Object[] checkArgs = ReflectionHelper.args(checkKey);
                Method checkMethod = ReflectionHelper.method(8636470904044563613L, innerKey);
                boolean skip;
                try {
                  skip = (Boolean) checkMethod.invoke(first, checkArgs);
                } catch (InvocationTargetException wrapped) {
                  throw wrapped.getTargetException();
                }
                if (skip) {
                  checkSecond = true;
                } else {
                  Object[] resolveArgs = ReflectionHelper.args(resolveKey);
                  Method resolveMethod = ReflectionHelper.method(8635987414234310850L, innerKey);
                  try {
                    resolved = resolveMethod.invoke(first, resolveArgs);
                  } catch (InvocationTargetException wrapped) {
                    throw wrapped.getTargetException();
                  }
                }
              }
              boolean present;
              if (!checkSecond && resolved != null) {
                present = true;
              } else {
                present = second != null;
              }
              Object[] updateArgs = ReflectionHelper.args(target, Boolean.valueOf(present), updateHigh, (short) updateLow);
              Method updateMethod = ReflectionHelper.method(8421197672423781030L, innerKey);
              try {
                updateMethod.invoke(this, updateArgs);
                return;
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          }
        );
        Method pairMethod = ReflectionHelper.method(-442284551132460336L, key);
        try {
          pairMethod.invoke(dispatchable, pairArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
        Object[] viewArgs = ReflectionHelper.args(
          viewListenerHigh,
          ReflectionHelper.field(-438282921965357365L, key).get(null),
          (short) viewListenerLow,
          (Consumer<ViewEvent>) event -> {
            try {
              long innerKey = 107484496872973L;
              long forwardKey = innerKey ^ 0x7081e6dc8f7bL;
              Object[] forwardArgs = ReflectionHelper.args(
                ReflectionHelper.field(4918997994834742114L, innerKey).get(null),
                event,
                forwardKey >>> 16,
                (short) (int) (forwardKey << 48 >>> 48)
              );
              Method forwardMethod = ReflectionHelper.method(5139500252894806315L, innerKey);
              try {
                forwardMethod.invoke(this, forwardArgs);
                return;
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          }
        );
        Method viewMethod = ReflectionHelper.method(-435691064995863089L, key);
        try {
          viewMethod.invoke(dispatchable, viewArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
        markFlag = key > 0L && mode != 0;
      }
      if (markFlag) {
        Object[] flagArgs = ReflectionHelper.args(
          ReflectionHelper.field(-438634817935661566L, key).get(null),
          Boolean.valueOf(true),
          setHigh,
          (short) setLow
        );
        Method flagMethod = ReflectionHelper.method(-361960724239811454L, key);
        try {
          flagMethod.invoke(this, flagArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
      }

      Object locationSource = ReflectionHelper.field(-473963727026261455L, key).get(this);
      Object[] listArgs = ReflectionHelper.emptyArgs();
      Method listMethod = ReflectionHelper.method(-412404104573038714L, key);
      Object rawLocations;
      try {
        rawLocations = listMethod.invoke(locationSource, listArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] copyArgs = ReflectionHelper.args(rawLocations);
      Method copyMethod = ReflectionHelper.method(-473643187095663494L, key);
      List locations;
      try {
        locations = (List) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] locationsSetArgs = ReflectionHelper.args(
        ReflectionHelper.field(-473710577089991991L, key).get(null),
        locations,
        setHigh,
        (short) setLow
      );
      Method locationsSetMethod = ReflectionHelper.method(-361960724239811454L, key);
      try {
        locationsSetMethod.invoke(this, locationsSetArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }

      Object fallbackRegistry = ReflectionHelper.field(-473890243927370765L, key).get(this);
      Object[] fallbackArgs = ReflectionHelper.args(fallbackKey);
      Method fallbackMethod = ReflectionHelper.method(-440085687626449993L, key);
      AssetLocation current;
      try {
        current = (AssetLocation) fallbackMethod.invoke(fallbackRegistry, fallbackArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      if (key > 0L && mode == 0 && current == null) {
        current = selected;
      }
      if (key > 0L) {
        if (current == null) {
          Object candidate = locations;
          boolean useCandidate = true;
          if (mode == 0) {
            Object[] emptyCheckArgs = ReflectionHelper.emptyArgs();
            Method emptyCheckMethod = ReflectionHelper.method(-362995122123645366L, key);
            boolean empty;
            try {
              empty = (Boolean) emptyCheckMethod.invoke(candidate, emptyCheckArgs);
            } catch (InvocationTargetException wrapped) {
              throw wrapped.getTargetException();
            }
            if (empty) {
              useCandidate = false;
            } else {
              Object[] firstItemArgs = ReflectionHelper.args(0);
              Method firstItemMethod = ReflectionHelper.method(-360304713490360122L, key);
              try {
                candidate = firstItemMethod.invoke(locations, firstItemArgs);
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
            }
          }
          if (useCandidate) {
            current = (AssetLocation) candidate;
          }
        }
        Object[] currentSetArgs = ReflectionHelper.args(
          ReflectionHelper.field(-473854459377674199L, key).get(null),
          current,
          setHigh,
          (short) setLow
        );
        Method currentSetMethod = ReflectionHelper.method(-361960724239811454L, key);
        try {
          currentSetMethod.invoke(this, currentSetArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
      }

      Object viewRegistry = ReflectionHelper.field(-473890243927370765L, key).get(this);
      Object[] clientViewArgs = ReflectionHelper.args(clientViewHigh, (short) clientViewLow);
      Method clientViewMethod = ReflectionHelper.method(-473446978539268656L, key);
      ClientView clientView;
      try {
        clientView = (ClientView) clientViewMethod.invoke(viewRegistry, clientViewArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] componentArgs = ReflectionHelper.args(
        componentKey,
        ReflectionHelper.field(-473749298520203307L, key).get(null)
      );
      Method componentMethod = ReflectionHelper.method(-421585922270086511L, key);
      Object rawComponent;
      try {
        rawComponent = componentMethod.invoke(this, componentArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      ComponentSource component = (ComponentSource) rawComponent;
      registerRules:
      {
        int dispatchFlag = mode;
        if (key >= 0L) {
          if (dispatchFlag != 0) {
            return;
          }
          if (key < 0L) {
            break registerRules;
          }
          dispatchFlag = component instanceof Dispatchable ? 1 : 0;
        }
        if (dispatchFlag != 0) {
          Dispatchable dispatchable = (Dispatchable) component;
          Object[] attachArgs = ReflectionHelper.args(
            ReflectionHelper.field(-445498258236197743L, key).get(null),
            clientView,
            dispatchHigh,
            (short) dispatchLow
          );
          Method attachMethod = ReflectionHelper.method(-435294648084205842L, key);
          try {
            attachMethod.invoke(dispatchable, attachArgs);
          } catch (InvocationTargetException wrapped) {
            throw wrapped.getTargetException();
          }
        }
        Object[] ruleArgs = ReflectionHelper.args(
          ruleHigh,
          ReflectionHelper.field(-438121953572355230L, key).get(null),
          (short) ruleLow,
          (Consumer<SessionRule>) rule -> {
            try {
              long innerKey = 136012179264326L;
              Object[] stateArgs = ReflectionHelper.args(
                ReflectionHelper.field(5851526750837732172L, innerKey).get(null),
                (Supplier<SessionState>) () -> {
                  try {
                    return (SessionState) ReflectionHelper.field(-1928425115117479475L, 120054451791700L).get(null);
                  } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                  }
                },
                innerKey ^ 0x1d49dc971fc3L
              );
              Method stateMethod = ReflectionHelper.method(5839474985889924017L, innerKey);
              try {
                stateMethod.invoke(rule, stateArgs);
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
              Object componentSources = ReflectionHelper.field(5876665823964453587L, innerKey).get(this);
              Object[] sourcesArgs = ReflectionHelper.emptyArgs();
              Method sourcesMethod = ReflectionHelper.method(5970799263908232553L, innerKey);
              Collection sources;
              try {
                sources = (Collection) sourcesMethod.invoke(componentSources, sourcesArgs);
              } catch (InvocationTargetException wrapped) {
                throw wrapped.getTargetException();
              }
              sources.forEach((Consumer<ComponentSource>) driver -> {
                try {
                  long driverKey = 85123610555807L;
                  long applyKey = driverKey ^ 0x5c2b2b0c7ce9L;
                  Object[] applyArgs = ReflectionHelper.args(
                    ReflectionHelper.field(-5201529677683077799L, driverKey).get(null),
                    rule,
                    applyKey >>> 16,
                    (short) (int) (applyKey << 48 >>> 48)
                  );
                  Method applyMethod = ReflectionHelper.method(-5202066706917842731L, driverKey);
                  try {
                    applyMethod.invoke(driver, applyArgs);
                    return;
                  } catch (InvocationTargetException wrapped) {
                    throw wrapped.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw rethrowUnchecked(thrown);
                }
              });
            } catch (Throwable thrown) {
              throw rethrowUnchecked(thrown);
            }
          }
        );
        Method ruleMethod = ReflectionHelper.method(-370031515645669458L, key);
        try {
          ruleMethod.invoke(this, ruleArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
      }

      Object[] registerArgs = ReflectionHelper.args(
        this,
        ReflectionHelper.field(-476353797009498861L, key).get(this),
        registerKey
      );
      Method registerMethod = ReflectionHelper.method(-476279835685572015L, key);
      try {
        registerMethod.invoke(null, registerArgs);
        return;
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void openUrl(long key, short suffix) {
    try {
      long fullKey = key << 16 | (long) suffix << 48 >>> 48;
      long providerKey = fullKey ^ 0x5b74c6b7ae4eL;
      long linkKey = fullKey ^ 0x54423fcf0d66L;
      long locationKey = fullKey ^ 0x2651640f1efbL;
      long compareKey = fullKey ^ 0x2fa9a1c53708L;
      long urlKey = fullKey ^ 0x6d29e0119239L;
      long urlHigh = urlKey >>> 16;
      int urlLow = (int) (urlKey << 48 >>> 48);
      Object[] providerArgs = ReflectionHelper.args(providerKey);
      Method providerMethod = ReflectionHelper.method(-9012020464433932339L, fullKey);
      Object provider;
      try {
        provider = providerMethod.invoke(null, providerArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      Object[] linkArgs = ReflectionHelper.args(linkKey);
      Method linkMethod = ReflectionHelper.method(-9012508144197429383L, fullKey);
      LinkProvider linkProvider;
      try {
        linkProvider = (LinkProvider) linkMethod.invoke(provider, linkArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      int level = Checks.level();
      Object[] locationArgs = ReflectionHelper.args(
        locationKey,
        ReflectionHelper.field(-9128848127208693750L, fullKey).get(null)
      );
      Method locationMethod = ReflectionHelper.method(-9077727660628884814L, fullKey);
      Object rawTarget;
      try {
        rawTarget = locationMethod.invoke(this, locationArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      AssetLocation target = (AssetLocation) rawTarget;
      boolean inverted;
      try {
        Object[] compareArgs = ReflectionHelper.args(compareKey, target);
        Method compareMethod = ReflectionHelper.method(-9129633652425702143L, fullKey);
        try {
          inverted = (Boolean) compareMethod.invoke(this, compareArgs);
        } catch (InvocationTargetException wrapped) {
          throw wrapped.getTargetException();
        }
        if (level != 0) {
          inverted = !inverted;
        }
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
      Object[] urlArgs = ReflectionHelper.args(target, urlHigh, inverted, (short) urlLow);
      Method urlMethod = ReflectionHelper.method(-9012467364957130001L, fullKey);
      String codeWithMeUrl;
      try {
        codeWithMeUrl = (String) urlMethod.invoke(linkProvider, urlArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      BrowserUtil.browse(codeWithMeUrl);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private boolean getValue(
    @NotNull long key,
    @NotNull AssetLocation sourceFilter
  ) {
    try {
      long currentKey = key ^ 0x26c18e71a790L;
      int level = Checks.level();
      AssetLocation filter = sourceFilter;
      if (level != 0) {
        if (filter == null) {
          Object[] reportArgs = ReflectionHelper.args(3);
          Method reportMethod = ReflectionHelper.method(-5312634426416215189L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException wrapped) {
            throw wrapped.getTargetException();
          }
        }
        filter = sourceFilter;
      }
      Object currentSource = ReflectionHelper.field(-5312242174076003112L, key).get(this);
      Object[] currentArgs = ReflectionHelper.args(currentKey);
      Method currentMethod = ReflectionHelper.method(-5339925154582099187L, key);
      AssetLocation current;
      try {
        current = (AssetLocation) currentMethod.invoke(currentSource, currentArgs);
      } catch (InvocationTargetException wrapped) {
        throw wrapped.getTargetException();
      }
      return filter.equals(current);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private static void $throwMissingArgument(int index) {
    long key = 33560261309969L;
    int check = Checks.level();
    String format = decodeString(-613145460 - -9405, 613145460 - 18705, (int) key);
    Object[] args = new Object[3];
    if (check != 0) {
      switch (index) {
        case 1:
          args[0] = decodeString(-613145460 - -9407, -613145460 - -18743, (int) key);
          break;
        case 2:
          args[0] = decodeString(-613145460 - -9408, 613145460 + 3749, (int) key);
          break;
        case 3:
          args[0] = decodeString(-613145460 - -9409, -613145460 - -12555, (int) key);
          break;
        default:
          args[0] = decodeString(-613145460 - -9406, 613145460 - 3875, (int) key);
          break;
      }
    }
    args[1] = decodeString(-613145460 - -9410, -613145460 - 2536, (int) key);
    if (check != 0) {
      switch (index) {
        case 3:
          args[2] = decodeString(-613145460 - -9396, 613145460 - 17326, (int) key);
          break;
        default:
          args[2] = decodeString(-613145460 - -9411, 613145460 - 20223, (int) key);
          break;
      }
    }
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  private static IllegalStateException unwrap(IllegalStateException exception) {
    return exception;
  }

  private static String decodeString(int keyA, int keyB, int keyC) {
    int index = (keyA ^ keyC ^ 0x7f59) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0:
          seed = 180;
          break;
        case 1:
          seed = 255;
          break;
        case 2:
          seed = 234;
          break;
        case 3:
          seed = 160;
          break;
        case 4:
          seed = 176;
          break;
        case 5:
          seed = 77;
          break;
        case 6:
          seed = 80;
          break;
        case 7:
          seed = 131;
          break;
        case 8:
          seed = 71;
          break;
        case 9:
          seed = 220;
          break;
        case 10:
          seed = 166;
          break;
        case 11:
          seed = 43;
          break;
        case 12:
          seed = 233;
          break;
        case 13:
          seed = 136;
          break;
        case 14:
          seed = 185;
          break;
        case 15:
          seed = 161;
          break;
        case 16:
          seed = 107;
          break;
        case 17:
          seed = 91;
          break;
        case 18:
          seed = 66;
          break;
        case 19:
          seed = 229;
          break;
        case 20:
          seed = 239;
          break;
        case 21:
          seed = 44;
          break;
        case 22:
          seed = 11;
          break;
        case 23:
          seed = 209;
          break;
        case 24:
          seed = 16;
          break;
        case 25:
          seed = 26;
          break;
        case 26:
          seed = 106;
          break;
        case 27:
          seed = 75;
          break;
        case 28:
          seed = 226;
          break;
        case 29:
          seed = 141;
          break;
        case 30:
          seed = 158;
          break;
        case 31:
          seed = 59;
          break;
        case 32:
          seed = 79;
          break;
        case 33:
          seed = 216;
          break;
        case 34:
          seed = 212;
          break;
        case 35:
          seed = 70;
          break;
        case 36:
          seed = 191;
          break;
        case 37:
          seed = 121;
          break;
        case 38:
          seed = 115;
          break;
        case 39:
          seed = 104;
          break;
        case 40:
          seed = 92;
          break;
        case 41:
          seed = 120;
          break;
        case 42:
          seed = 159;
          break;
        case 43:
          seed = 244;
          break;
        case 44:
          seed = 204;
          break;
        case 45:
          seed = 33;
          break;
        case 46:
          seed = 21;
          break;
        case 47:
          seed = 151;
          break;
        case 48:
          seed = 35;
          break;
        case 49:
          seed = 133;
          break;
        case 50:
          seed = 139;
          break;
        case 51:
          seed = 192;
          break;
        case 52:
          seed = 240;
          break;
        case 53:
          seed = 82;
          break;
        case 54:
          seed = 14;
          break;
        case 55:
          seed = 217;
          break;
        case 56:
          seed = 111;
          break;
        case 57:
          seed = 206;
          break;
        case 58:
          seed = 99;
          break;
        case 59:
          seed = 210;
          break;
        case 60:
          seed = 114;
          break;
        case 61:
          seed = 251;
          break;
        case 62:
          seed = 45;
          break;
        case 63:
          seed = 97;
          break;
        case 64:
          seed = 31;
          break;
        case 65:
          seed = 215;
          break;
        case 66:
          seed = 230;
          break;
        case 67:
          seed = 4;
          break;
        case 68:
          seed = 134;
          break;
        case 69:
          seed = 41;
          break;
        case 70:
          seed = 143;
          break;
        case 71:
          seed = 242;
          break;
        case 72:
          seed = 223;
          break;
        case 73:
          seed = 57;
          break;
        case 74:
          seed = 125;
          break;
        case 75:
          seed = 225;
          break;
        case 76:
          seed = 169;
          break;
        case 77:
          seed = 113;
          break;
        case 78:
          seed = 30;
          break;
        case 79:
          seed = 157;
          break;
        case 80:
          seed = 163;
          break;
        case 81:
          seed = 64;
          break;
        case 82:
          seed = 36;
          break;
        case 83:
          seed = 28;
          break;
        case 84:
          seed = 154;
          break;
        case 85:
          seed = 189;
          break;
        case 86:
          seed = 20;
          break;
        case 87:
          seed = 32;
          break;
        case 88:
          seed = 248;
          break;
        case 89:
          seed = 203;
          break;
        case 90:
          seed = 130;
          break;
        case 91:
          seed = 93;
          break;
        case 92:
          seed = 39;
          break;
        case 93:
          seed = 62;
          break;
        case 94:
          seed = 213;
          break;
        case 95:
          seed = 150;
          break;
        case 96:
          seed = 238;
          break;
        case 97:
          seed = 63;
          break;
        case 98:
          seed = 208;
          break;
        case 99:
          seed = 19;
          break;
        case 100:
          seed = 94;
          break;
        case 101:
          seed = 117;
          break;
        case 102:
          seed = 53;
          break;
        case 103:
          seed = 142;
          break;
        case 104:
          seed = 105;
          break;
        case 105:
          seed = 101;
          break;
        case 106:
          seed = 205;
          break;
        case 107:
          seed = 170;
          break;
        case 108:
          seed = 56;
          break;
        case 109:
          seed = 153;
          break;
        case 110:
          seed = 175;
          break;
        case 111:
          seed = 190;
          break;
        case 112:
          seed = 110;
          break;
        case 113:
          seed = 231;
          break;
        case 114:
          seed = 54;
          break;
        case 115:
          seed = 60;
          break;
        case 116:
          seed = 118;
          break;
        case 117:
          seed = 58;
          break;
        case 118:
          seed = 8;
          break;
        case 119:
          seed = 72;
          break;
        case 120:
          seed = 124;
          break;
        case 121:
          seed = 214;
          break;
        case 122:
          seed = 241;
          break;
        case 123:
          seed = 197;
          break;
        case 124:
          seed = 132;
          break;
        case 125:
          seed = 245;
          break;
        case 126:
          seed = 42;
          break;
        case 127:
          seed = 168;
          break;
        case 128:
          seed = 178;
          break;
        case 129:
          seed = 200;
          break;
        case 130:
          seed = 40;
          break;
        case 131:
          seed = 78;
          break;
        case 132:
          seed = 122;
          break;
        case 133:
          seed = 83;
          break;
        case 134:
          seed = 108;
          break;
        case 135:
          seed = 137;
          break;
        case 136:
          seed = 37;
          break;
        case 137:
          seed = 173;
          break;
        case 138:
          seed = 199;
          break;
        case 139:
          seed = 186;
          break;
        case 140:
          seed = 228;
          break;
        case 141:
          seed = 46;
          break;
        case 142:
          seed = 249;
          break;
        case 143:
          seed = 147;
          break;
        case 144:
          seed = 198;
          break;
        case 145:
          seed = 140;
          break;
        case 146:
          seed = 0;
          break;
        case 147:
          seed = 109;
          break;
        case 148:
          seed = 177;
          break;
        case 149:
          seed = 103;
          break;
        case 150:
          seed = 236;
          break;
        case 151:
          seed = 10;
          break;
        case 152:
          seed = 184;
          break;
        case 153:
          seed = 201;
          break;
        case 154:
          seed = 246;
          break;
        case 155:
          seed = 243;
          break;
        case 156:
          seed = 86;
          break;
        case 157:
          seed = 27;
          break;
        case 158:
          seed = 127;
          break;
        case 159:
          seed = 193;
          break;
        case 160:
          seed = 195;
          break;
        case 161:
          seed = 47;
          break;
        case 162:
          seed = 202;
          break;
        case 163:
          seed = 13;
          break;
        case 164:
          seed = 65;
          break;
        case 165:
          seed = 152;
          break;
        case 166:
          seed = 76;
          break;
        case 167:
          seed = 155;
          break;
        case 168:
          seed = 174;
          break;
        case 169:
          seed = 138;
          break;
        case 170:
          seed = 51;
          break;
        case 171:
          seed = 135;
          break;
        case 172:
          seed = 119;
          break;
        case 173:
          seed = 81;
          break;
        case 174:
          seed = 6;
          break;
        case 175:
          seed = 38;
          break;
        case 176:
          seed = 69;
          break;
        case 177:
          seed = 207;
          break;
        case 178:
          seed = 211;
          break;
        case 179:
          seed = 222;
          break;
        case 180:
          seed = 167;
          break;
        case 181:
          seed = 34;
          break;
        case 182:
          seed = 162;
          break;
        case 183:
          seed = 74;
          break;
        case 184:
          seed = 3;
          break;
        case 185:
          seed = 55;
          break;
        case 186:
          seed = 188;
          break;
        case 187:
          seed = 221;
          break;
        case 188:
          seed = 5;
          break;
        case 189:
          seed = 235;
          break;
        case 190:
          seed = 50;
          break;
        case 191:
          seed = 90;
          break;
        case 192:
          seed = 171;
          break;
        case 193:
          seed = 224;
          break;
        case 194:
          seed = 67;
          break;
        case 195:
          seed = 227;
          break;
        case 196:
          seed = 52;
          break;
        case 197:
          seed = 1;
          break;
        case 198:
          seed = 148;
          break;
        case 199:
          seed = 48;
          break;
        case 200:
          seed = 85;
          break;
        case 201:
          seed = 17;
          break;
        case 202:
          seed = 22;
          break;
        case 203:
          seed = 116;
          break;
        case 204:
          seed = 232;
          break;
        case 205:
          seed = 123;
          break;
        case 206:
          seed = 218;
          break;
        case 207:
          seed = 252;
          break;
        case 208:
          seed = 23;
          break;
        case 209:
          seed = 126;
          break;
        case 210:
          seed = 172;
          break;
        case 211:
          seed = 164;
          break;
        case 212:
          seed = 2;
          break;
        case 213:
          seed = 181;
          break;
        case 214:
          seed = 95;
          break;
        case 215:
          seed = 68;
          break;
        case 216:
          seed = 144;
          break;
        case 217:
          seed = 29;
          break;
        case 218:
          seed = 149;
          break;
        case 219:
          seed = 87;
          break;
        case 220:
          seed = 89;
          break;
        case 221:
          seed = 237;
          break;
        case 222:
          seed = 145;
          break;
        case 223:
          seed = 146;
          break;
        case 224:
          seed = 12;
          break;
        case 225:
          seed = 15;
          break;
        case 226:
          seed = 250;
          break;
        case 227:
          seed = 61;
          break;
        case 228:
          seed = 129;
          break;
        case 229:
          seed = 98;
          break;
        case 230:
          seed = 112;
          break;
        case 231:
          seed = 182;
          break;
        case 232:
          seed = 25;
          break;
        case 233:
          seed = 88;
          break;
        case 234:
          seed = 165;
          break;
        case 235:
          seed = 73;
          break;
        case 236:
          seed = 254;
          break;
        case 237:
          seed = 196;
          break;
        case 238:
          seed = 194;
          break;
        case 239:
          seed = 100;
          break;
        case 240:
          seed = 219;
          break;
        case 241:
          seed = 18;
          break;
        case 242:
          seed = 183;
          break;
        case 243:
          seed = 247;
          break;
        case 244:
          seed = 179;
          break;
        case 245:
          seed = 253;
          break;
        case 246:
          seed = 49;
          break;
        case 247:
          seed = 156;
          break;
        case 248:
          seed = 84;
          break;
        case 249:
          seed = 7;
          break;
        case 250:
          seed = 102;
          break;
        case 251:
          seed = 96;
          break;
        case 252:
          seed = 9;
          break;
        case 253:
          seed = 128;
          break;
        case 254:
          seed = 24;
          break;
        default:
          seed = 187;
          break;
      }

      int mixed = keyB ^ keyC;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }

      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
    throw (T) exception;
  }

  // Unpacks the encoded string table when the class is loaded.
  static {
    String[] strings = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '+';
    int offset = -1;
    outer:
    while (true) {
      int key = 10;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int chunkKey = key;
        int checkEnd;
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (charCount <= index) {
              String value = new String(chars).intern();
              switch (currentPhase) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[9];
                  LOG = Logger.getInstance(RemoteBrowserProxy.class);
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              key = 63;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              phase = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int mixKey = chunkKey;
          int position = index;
          while (true) {
            char current = chars[position];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 77;
                break;
              case 1:
                salt = 115;
                break;
              case 2:
                salt = 36;
                break;
              case 3:
                salt = 16;
                break;
              case 4:
                salt = 13;
                break;
              case 5:
                salt = 91;
                break;
              default:
                salt = 25;
                break;
            }
            chars[position] = (char) (current ^ (mixKey ^ salt));
            index++;
            if (chunkKey != 0) {
              checkEnd = 1;
              break;
            }
            mixKey = chunkKey;
            position = chunkKey;
          }
        }
      }
    }
  }

}
