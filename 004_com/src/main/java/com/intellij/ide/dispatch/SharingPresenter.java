package com.intellij.ide.dispatch;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.coroutines.ErrorUi;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.consent.dialogs.Connection;
import com.intellij.ide.session.events.SessionEvent;
import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.Key2;
import com.intellij.ide.session.view.PanelState;
import com.intellij.ide.session.view.ViewContext;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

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

// Members are reached through ReflectionBridge by numeric ids and keys.
public class SharingPresenter extends SessionProperties implements DialogModel {

  private static final Logger LOG;
  private final Map<SessionKey, Descriptor> itemsBySession;
  private final ActionContext listener;
  private final Connection context;
  private final Executor executor = AppExecutorUtil.getAppExecutorService();
  private static final String[] strings;
  private static final String[] decodedCache;

  // Unpacks the encoded string table read by decodeString.
  static {
    String[] decoded = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '+';
    int position = -1;
    int salt = 1;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 74;
            break;
          case 1:
            mask = 17;
            break;
          case 2:
            mask = 120;
            break;
          case 3:
            mask = 15;
            break;
          case 4:
            mask = 44;
            break;
          case 5:
            mask = 87;
            break;
          default:
            mask = 56;
            break;
        }
        chars[j] = (char) (chars[j] ^ (salt ^ mask));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      salt = 87;
      lastBlock = true;
    }
    strings = decoded;
    decodedCache = new String[9];
    LOG = Logger.getInstance(SharingPresenter.class);
  }

  SharingPresenter(@NotNull long key, @NotNull Connection connection, @NotNull ActionContext listener,
                   @NotNull Map itemsBySession) throws IllegalAccessException {
    super(key ^ 0x551a9688a505L,
            (PanelState) ReflectionBridge.field(3991697477722539311L, key).get(null));
    long initKey = key ^ 0x38f7a62e04a7L;
    long startKey = key ^ 0x67219194a734L;
    try {
      this.itemsBySession = itemsBySession;
      this.listener = listener;
      this.context = connection;
      Object[] args = ReflectionBridge.args(initKey);
      Method method = ReflectionBridge.method(3892874195738608283L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startArgs = ReflectionBridge.args(startKey);
      Method startMethod = ReflectionBridge.method(3892848574766684214L, key);
      try {
        startMethod.invoke(this, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long argKey = key ^ 0x4211101b94c9L;
      Object target = ReflectionBridge.field(1429408751685020974L, key).get(this);
      Object[] args = ReflectionBridge.args(argKey, null);
      Method method = ReflectionBridge.method(1245299368195393820L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void reset(long key) {
    try {
      Object[] args = ReflectionBridge.args(ReflectionBridge.field(8723871459518400489L, key).get(this),
              true, key ^ 0x1729c885d1daL, null);
      Method method = ReflectionBridge.method(8901719255777665246L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void update(long key) {
    try {
      long readyKey = key ^ 0x5d2123d616e4L;
      long syncKey = key ^ 0x594856e7df36L;
      long syncHigh = syncKey >>> 16;
      int syncLow = (int) (syncKey << 48 >>> 48);
      long applyKey = key ^ 0x6c9dff5e4c1dL;
      int[] flags = Callback.flowFlags();
      ActionContext actionContext =
              (ActionContext) ReflectionBridge.field(-1692111117446271741L, key).get(this);
      if (flags == null) {
        Object[] args = ReflectionBridge.args(readyKey);
        Method method = ReflectionBridge.method(-1691215969279278611L, key);
        boolean ready;
        try {
          ready = (Boolean) method.invoke(actionContext, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!ready) {
          return;
        }
        Object target = ReflectionBridge.field(-1692204520699079044L, key).get(this);
        args = ReflectionBridge.args(syncHigh, (char) syncLow);
        method = ReflectionBridge.method(-1578273538518315199L, key);
        try {
          method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        actionContext = (ActionContext) ReflectionBridge.field(-1692111117446271741L, key).get(this);
      }
      Object[] applyArgs = ReflectionBridge.args(applyKey);
      Method applyMethod = ReflectionBridge.method(-1691110765151351618L, key);
      try {
        applyMethod.invoke(actionContext, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void openDocumentation(long key) {
    try {
      Object target = ReflectionBridge.field(-2685978835806612511L, key).get(this);
      Object[] args = ReflectionBridge.args((Runnable) () -> {
        try {
          long lambdaKey = 136494829405867L;
          long urlKey = lambdaKey ^ 0x676efd976d51L;
          long urlHigh = urlKey >>> 16;
          int urlLow = (int) (urlKey << 48 >>> 48);
          try {
            Object[] urlArgs = ReflectionBridge.args(urlHigh, (char) urlLow);
            Method urlMethod = ReflectionBridge.method(514763765490125624L, lambdaKey);
            String url;
            try {
              url = (String) urlMethod.invoke(null, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception e) {
            ((Logger) ReflectionBridge.field(413742280326204838L, lambdaKey).get(null)).error(e);
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method method = ReflectionBridge.method(-2606482336963349355L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void requireState(long key) {
    try {
      long stateKey = key ^ 0x7749e25b6d4cL;
      Object owner = ReflectionBridge.field(3648519728598152997L, key).get(this);
      Object[] args = ReflectionBridge.args(stateKey);
      Method method = ReflectionBridge.method(3520178147812632732L, key);
      SessionKey session;
      try {
        session = (SessionKey) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = session;
      if (key > 0L) {
        if (result == null) {
          return;
        }
        Object items = ReflectionBridge.field(3648748437106593032L, key).get(this);
        args = ReflectionBridge.args(session);
        method = ReflectionBridge.method(3491235707877275527L, key);
        try {
          result = method.invoke(items, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if ((Boolean) result) {
        return;
      }
      throw new IllegalStateException(
              decodeString(-69729240 + -(char) -5677,
                      -69729240 + -(char) -8129,
                      (int) key));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void reloadModel(long key) {
    try {
      long firstKey = key ^ 0x66140adae1d9L;
      long firstHigh = firstKey >>> 16;
      int firstLow = (int) (firstKey << 48 >>> 48);
      long propertyKey = key ^ 0x2e8eb49039ddL;
      long secondKey = key ^ 0x5563204a1862L;
      long secondHigh = secondKey >>> 16;
      int secondLow = (int) (secondKey << 48 >>> 48);
      long mapKey = key ^ 0x517e76520bb3L;
      long sessionArgKey = key ^ 0x289fd5e1cedfL;
      long refreshKey = key ^ 0x5fea1abff796L;
      long filterKey = key ^ 0x4e6e398eb2e9L;
      long selectedKey = key ^ 0x6c3aeddd69b0L;
      long targetKey = key ^ 0x6cb7712a90caL;
      long descriptorKey = key ^ 0x263dd87e3bc1L;
      long updateKey = key ^ 0x2e8eb49039ddL;
      long listenerKey = key ^ 0x4e6e398eb2e9L;
      long registerKey = key ^ 0x128558e39bf7L;
      int[] flags = Callback.flowFlags();

      Object property = ReflectionBridge.field(-8046573050401130508L, key).get(null);
      Object source = ReflectionBridge.field(-7984592307000594487L, key).get(this);
      Object[] args = ReflectionBridge.args(firstHigh, (char) firstLow);
      Method method = ReflectionBridge.method(-7807326691136989055L, key);
      Object raw;
      try {
        raw = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(raw);
      method = ReflectionBridge.method(-8052344391833894569L, key);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(property, value, propertyKey);
      method = ReflectionBridge.method(-7820400252276252320L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      property = ReflectionBridge.field(-8051954377899890248L, key).get(null);
      source = ReflectionBridge.field(-7984592307000594487L, key).get(this);
      args = ReflectionBridge.args(secondHigh, (char) secondLow);
      method = ReflectionBridge.method(-7820062521620518918L, key);
      try {
        raw = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(raw);
      method = ReflectionBridge.method(-8052344391833894569L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(property, value, propertyKey);
      method = ReflectionBridge.method(-7820400252276252320L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.args(ReflectionBridge.field(-7984367602211602477L, key).get(null),
              ReflectionBridge.field(-7984845341611424293L, key).get(null), mapKey,
              (Function<SessionKey, Descriptor>) itemKey -> {
        try {
          long lambdaKey = 45530535664411L;
          long refreshArgKey = lambdaKey ^ 0x7ed2b187eda1L;
          int[] lambdaFlags = Callback.flowFlags();
          Object owner = ReflectionBridge.field(-7489605214393030747L, lambdaKey).get(this);
          Object[] callArgs = ReflectionBridge.args(itemKey);
          Method call = ReflectionBridge.method(-7296741288003830067L, lambdaKey);
          Object found;
          try {
            found = call.invoke(owner, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Descriptor descriptor = (Descriptor) found;
          if (lambdaFlags != null) {
            return descriptor;
          }
          if (descriptor instanceof Refreshable) {
            Refreshable refreshable = (Refreshable) descriptor;
            callArgs = ReflectionBridge.args(refreshArgKey);
            call = ReflectionBridge.method(-7490261517800791660L, lambdaKey);
            try {
              call.invoke(refreshable, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return descriptor;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionBridge.method(-8045531177873362959L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object selectionSource = ReflectionBridge.field(-7984465926988606282L, key).get(this);
      args = ReflectionBridge.args(sessionArgKey);
      method = ReflectionBridge.method(-7833606339467392241L, key);
      SessionKey session;
      try {
        session = (SessionKey) method.invoke(selectionSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object items = null;
      boolean applyFallback = true;
      boolean loadItems = true;
      Object sessionValue = session;
      if (flags != null || sessionValue != null) {
        if (flags == null) {
          Object descriptors = ReflectionBridge.field(-7984413158641324389L, key).get(this);
          args = ReflectionBridge.args(session);
          method = ReflectionBridge.method(-7817407545440405517L, key);
          try {
            sessionValue = method.invoke(descriptors, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Refreshable sessionDescriptor = (Refreshable) sessionValue;
        args = ReflectionBridge.args(refreshKey,
                ReflectionBridge.field(-8052136467304216498L, key).get(null),
                ReflectionBridge.field(-8049322134039616519L, key).get(null),
                (Consumer<Pair>) pair -> {
          try {
            long pairKey = 39351894045131L;
            long matchKey = pairKey ^ 0x1b767f05dffeL;
            long matchHigh = matchKey >>> 16;
            int matchLow = (int) (matchKey << 48 >>> 48);
            long lookupKey = pairKey ^ 0x1748fc4a0a4fL;
            long stateArgKey = pairKey ^ 0x1d182b57da33L;
            int[] pairFlags = Callback.flowFlags();
            SessionItem first = (SessionItem) pair.first;
            ModelNode second = (ModelNode) pair.second;
            Callback callback = (Callback) ReflectionBridge.field(8327772282013253766L, pairKey).get(null);
            Object checked = first;
            boolean matched = false;
            if (pairFlags == null) {
              Object[] matchArgs = ReflectionBridge.args(matchHigh, (char) matchLow);
              Method matchCall = ReflectionBridge.method(8335858895242716799L, pairKey);
              try {
                matched = (Boolean) matchCall.invoke(checked, matchArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matched) {
                Object[] lookupArgs = ReflectionBridge.args(lookupKey);
                Method lookupCall = ReflectionBridge.method(8335983730067283703L, pairKey);
                try {
                  checked = lookupCall.invoke(first, lookupArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            boolean available = !matched && checked != null || second != null;
            Object[] stateArgs = ReflectionBridge.args(callback, Boolean.valueOf(available), stateArgKey);
            Method stateCall = ReflectionBridge.method(8112787164098790030L, pairKey);
            try {
              stateCall.invoke(this, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        method = ReflectionBridge.method(-8025000155001636593L, key);
        try {
          method.invoke(sessionDescriptor, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionBridge.args(ReflectionBridge.field(-8035296256012389176L, key).get(null),
                (Consumer<SessionEvent>) event -> {
          try {
            long eventKey = 124505272075221L;
            Object[] eventArgs = ReflectionBridge.args(
                    ReflectionBridge.field(-4500074865089010376L, eventKey).get(null),
                    event, eventKey ^ 0x4feedc7e682dL);
            Method eventCall = ReflectionBridge.method(-4429226428401405808L, eventKey);
            try {
              eventCall.invoke(this, eventArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, filterKey);
        method = ReflectionBridge.method(-8034774787250675779L, key);
        try {
          method.invoke(sessionDescriptor, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        items = flags;
        if (key < 0L) {
          applyFallback = false;
          loadItems = false;
        } else if (items == null) {
          applyFallback = false;
        }
      }
      if (applyFallback) {
        args = ReflectionBridge.args(ReflectionBridge.field(-8035543984405650584L, key).get(null),
                Boolean.valueOf(true), propertyKey);
        method = ReflectionBridge.method(-7820400252276252320L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (loadItems) {
        Object descriptors = ReflectionBridge.field(-7984413158641324389L, key).get(this);
        args = ReflectionBridge.noArgs();
        method = ReflectionBridge.method(-7799750785600468666L, key);
        try {
          items = method.invoke(descriptors, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = ReflectionBridge.args(items);
      method = ReflectionBridge.method(-7984783004118438426L, key);
      List itemList;
      try {
        itemList = (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(ReflectionBridge.field(-7984675050818662669L, key).get(null),
              itemList, propertyKey);
      method = ReflectionBridge.method(-7820400252276252320L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      selectionSource = ReflectionBridge.field(-7984465926988606282L, key).get(this);
      args = ReflectionBridge.args(selectedKey);
      method = ReflectionBridge.method(-8041129266003443353L, key);
      SessionKey selected;
      try {
        selected = (SessionKey) method.invoke(selectionSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && flags == null && selected == null) {
        selected = session;
      }
      if (key > 0L) {
        if (selected == null) {
          Object candidate = itemList;
          boolean empty = false;
          if (flags == null) {
            args = ReflectionBridge.noArgs();
            method = ReflectionBridge.method(-7820574116488487224L, key);
            try {
              empty = (Boolean) method.invoke(candidate, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              args = ReflectionBridge.args(0);
              method = ReflectionBridge.method(-7818374398479001425L, key);
              try {
                candidate = method.invoke(itemList, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          if (!empty) {
            selected = (SessionKey) candidate;
          }
        }
        args = ReflectionBridge.args(ReflectionBridge.field(-7984845341611424293L, key).get(null),
                selected, propertyKey);
        method = ReflectionBridge.method(-7820400252276252320L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      selectionSource = ReflectionBridge.field(-7984465926988606282L, key).get(this);
      args = ReflectionBridge.args(targetKey);
      method = ReflectionBridge.method(-7984605725088970589L, key);
      Key2 keyInfo;
      try {
        keyInfo = (Key2) method.invoke(selectionSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(ReflectionBridge.field(-7984367602211602477L, key).get(null),
              descriptorKey);
      method = ReflectionBridge.method(-7807019162166497597L, key);
      Object selectedValue;
      try {
        selectedValue = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Descriptor selectedDescriptor = (Descriptor) selectedValue;
      if (flags != null) {
        return;
      }
      if (key >= 0L) {
        if (selectedDescriptor instanceof Refreshable) {
          Refreshable refreshableDescriptor = (Refreshable) selectedDescriptor;
          args = ReflectionBridge.args(ReflectionBridge.field(-8023827241268398092L, key).get(null),
                  keyInfo, updateKey);
          method = ReflectionBridge.method(-8036616168375498962L, key);
          try {
            method.invoke(refreshableDescriptor, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = ReflectionBridge.args(ReflectionBridge.field(-8034615668615566270L, key).get(null),
                (Consumer<ViewContext>) viewContext -> {
          try {
            long contextKey = 113285923064214L;
            long stateKey = contextKey ^ 0x5ddb6c89a173L;
            Object[] contextArgs = ReflectionBridge.args(
                    ReflectionBridge.field(-3753661780575051571L, contextKey).get(null),
                    stateKey >>> 16, (char) (int) (stateKey << 48 >>> 48),
                    (Supplier<PanelState>) () -> {
              try {
                return (PanelState) ReflectionBridge.field(-649594829540408138L, 248685589640L).get(null);
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            Method contextCall = ReflectionBridge.method(-3761483358318794356L, contextKey);
            try {
              contextCall.invoke(viewContext, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object registry = ReflectionBridge.field(-3854274386858805976L, contextKey).get(this);
            Object[] listArgs = ReflectionBridge.noArgs();
            Method listCall = ReflectionBridge.method(-4031541968747587811L, contextKey);
            Collection collection;
            try {
              collection = (Collection) listCall.invoke(registry, listArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            collection.forEach((Consumer<Descriptor>) item -> {
              try {
                long eachKey = 11779605654094L;
                Object[] eachArgs = ReflectionBridge.args(
                        ReflectionBridge.field(-1723658799761730519L, eachKey).get(null),
                        viewContext, eachKey ^ 0x3464dfc841b6L);
                Method eachCall = ReflectionBridge.method(-1723982800714383547L, eachKey);
                try {
                  eachCall.invoke(item, eachArgs);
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
        }, listenerKey);
        method = ReflectionBridge.method(-7828208386202796072L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = ReflectionBridge.args(this,
              ReflectionBridge.field(-7984592307000594487L, key).get(this), registerKey);
      method = ReflectionBridge.method(-7982954101678934782L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void openLink(long key) {
    try {
      long providerKey = key ^ 0x585776f9cdfaL;
      long builderKey = key ^ 0x53f196a33854L;
      long sessionArgKey = key ^ 0x19314f76e148L;
      long matchKey = key ^ 0x69fd8c274ecbL;
      long urlKey = key ^ 0x5bb99f9860fL;
      int[] flags = Callback.flowFlags();
      Object[] args = ReflectionBridge.args(providerKey);
      Method method = ReflectionBridge.method(5316069233425003076L, key);
      Object provider;
      try {
        provider = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(builderKey);
      method = ReflectionBridge.method(5316118849835295850L, key);
      ErrorUi builder;
      try {
        builder = (ErrorUi) method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(ReflectionBridge.field(5456425938069315410L, key).get(null),
              sessionArgKey);
      method = ReflectionBridge.method(5273392336249631818L, key);
      Object value;
      try {
        value = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionKey session = (SessionKey) value;
      boolean matches;
      args = ReflectionBridge.args(matchKey, session);
      method = ReflectionBridge.method(5456781949480918577L, key);
      try {
        matches = (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags == null) {
        matches = !matches;
      }
      args = ReflectionBridge.args(urlKey, session, matches);
      method = ReflectionBridge.method(5316216211048797448L, key);
      String url;
      try {
        url = (String) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private boolean isSameTarget(@NotNull long key,
      @NotNull SessionKey target) {
    try {
      long argKey = key ^ 0x7e6ecece5a9dL;
      Object owner = ReflectionBridge.field(392706503188791540L, key).get(this);
      Object[] args = ReflectionBridge.args(argKey);
      Method method = ReflectionBridge.method(507541683116957517L, key);
      SessionKey current;
      try {
        current = (SessionKey) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return target.equals(current);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static String decodeString(int selector, int keyBits, int idx) {
    //Retrieve or generate the string for the given index.
    int cacheIndex = ((selector ^ idx) ^ 11235) & 0xffff;

    if (decodedCache[cacheIndex] == null) {

      char[] encodedBytes = strings[cacheIndex].toCharArray();

      char[] decodedChars = encodedBytes;

      // Determine a seed based on the first character.
      int seed = 0;
      switch (encodedBytes[0] & 0xFF) {
        case 0: seed = 0x24;
        break;
        case 1: seed = 0x7c;
        break;
        case 2: seed = 0x70;
        break;
        case 3: seed = 0x7e;
        break;
        case 4: seed = 0xb3;
        break;
        case 5: seed = 0x12;
        break;
        case 6: seed = 0x68;
        break;
        case 7: seed = 0x5a;
        break;
        case 8: seed = 0x77;
        break;
        case 9: seed = 0xc4;
        break;
        case 10: seed = 0x74;
        break;
        case 11: seed = 0x18;
        break;
        case 12: seed = 0xf4;
        break;
        case 13: seed = 0xa2;
        break;
        case 14: seed = 0x8f;
        break;
        case 15: seed = 0x6a;
        break;
        case 16: seed = 0xe4;
        break;
        case 17: seed = 0xa7;
        break;
        case 18: seed = 0x98;
        break;
        case 19: seed = 0xde;
        break;
        case 20: seed = 0xb0;
        break;
        case 21: seed = 0x1c;
        break;
        case 22: seed = 0x7a;
        break;
        case 23: seed = 0x3d;
        break;
        case 24: seed = 0x20;
        break;
        case 25: seed = 0xe7;
        break;
        case 26: seed = 0x3a;
        break;
        case 27: seed = 0xb5;
        break;
        case 28: seed = 0x6b;
        break;
        case 29: seed = 0xb1;
        break;
        case 30: seed = 0x3c;
        break;
        case 31: seed = 0xfe;
        break;
        case 32: seed = 0xf5;
        break;
        case 33: seed = 0x6f;
        break;
        case 34: seed = 0xf9;
        break;
        case 35: seed = 0x53;
        break;
        case 36: seed = 0xe6;
        break;
        case 37: seed = 0xc9;
        break;
        case 38: seed = 0x58;
        break;
        case 39: seed = 0x7d;
        break;
        case 40: seed = 0x81;
        break;
        case 41: seed = 0x65;
        break;
        case 42: seed = 0x46;
        break;
        case 43: seed = 0x2b;
        break;
        case 44: seed = 0x16;
        break;
        case 45: seed = 0xe9;
        break;
        case 46: seed = 0x93;
        break;
        case 47: seed = 0x2a;
        break;
        case 48: seed = 0x1e;
        break;
        case 49: seed = 0x4c;
        break;
        case 50: seed = 0x52;
        break;
        case 51: seed = 0x5e;
        break;
        case 52: seed = 0x09;
        break;
        case 53: seed = 0x94;
        break;
        case 54: seed = 0x62;
        break;
        case 55: seed = 0xe5;
        break;
        case 56: seed = 0xab;
        break;
        case 57: seed = 0xdf;
        break;
        case 58: seed = 0x43;
        break;
        case 59: seed = 0x61;
        break;
        case 60: seed = 0x27;
        break;
        case 61: seed = 0x14;
        break;
        case 62: seed = 0xd7;
        break;
        case 63: seed = 0xbc;
        break;
        case 64: seed = 0x97;
        break;
        case 65: seed = 0xb8;
        break;
        case 66: seed = 0xd8;
        break;
        case 67: seed = 0xd0;
        break;
        case 68: seed = 0x31;
        break;
        case 69: seed = 0x92;
        break;
        case 70: seed = 0x01;
        break;
        case 71: seed = 0x76;
        break;
        case 72: seed = 0x00;
        break;
        case 73: seed = 0xa4;
        break;
        case 74: seed = 0xc7;
        break;
        case 75: seed = 0x2d;
        break;
        case 76: seed = 0xf6;
        break;
        case 77: seed = 0xb9;
        break;
        case 78: seed = 0xca;
        break;
        case 79: seed = 0x82;
        break;
        case 80: seed = 0x1d;
        break;
        case 81: seed = 0x55;
        break;
        case 82: seed = 0x8a;
        break;
        case 83: seed = 0x08;
        break;
        case 84: seed = 0x9f;
        break;
        case 85: seed = 0xd5;
        break;
        case 86: seed = 0x54;
        break;
        case 87: seed = 0x03;
        break;
        case 88: seed = 0x42;
        break;
        case 89: seed = 0xd3;
        break;
        case 90: seed = 0x80;
        break;
        case 91: seed = 0xe8;
        break;
        case 92: seed = 0x3b;
        break;
        case 93: seed = 0x2c;
        break;
        case 94: seed = 0x67;
        break;
        case 95: seed = 0x32;
        break;
        case 96: seed = 0x37;
        break;
        case 97: seed = 0xae;
        break;
        case 98: seed = 0x06;
        break;
        case 99: seed = 0x73;
        break;
        case 100: seed = 0x9b;
        break;
        case 101: seed = 0x6c;
        break;
        case 102: seed = 0x17;
        break;
        case 103: seed = 0x28;
        break;
        case 104: seed = 0xbd;
        break;
        case 105: seed = 0xa9;
        break;
        case 106: seed = 0x25;
        break;
        case 107: seed = 0x30;
        break;
        case 108: seed = 0x59;
        break;
        case 109: seed = 0xc3;
        break;
        case 110: seed = 0xd2;
        break;
        case 111: seed = 0xbb;
        break;
        case 112: seed = 0x21;
        break;
        case 113: seed = 0xf8;
        break;
        case 114: seed = 0x8e;
        break;
        case 115: seed = 0x7f;
        break;
        case 116: seed = 0xe0;
        break;
        case 117: seed = 0xec;
        break;
        case 118: seed = 0xb2;
        break;
        case 119: seed = 0x69;
        break;
        case 120: seed = 0x0e;
        break;

        case 121: seed = 0xdd;
        break;
        case 122: seed = 0x5b;
        break;
        case 123: seed = 0x8c;
        break;
        case 124: seed = 0x66;
        break;
        case 125: seed = 0xaa;
        break;
        case 126: seed = 0x64;
        break;
        case 127: seed = 0xa1;
        break;
        case 128: seed = 0x5f;
        break;
        case 129: seed = 0x87;
        break;
        case 130: seed = 0x26;
        break;
        case 131: seed = 0x72;
        break;
        case 132: seed = 0x95;
        break;
        case 133: seed = 0xb6;
        break;
        case 134: seed = 0x89;
        break;
        case 135: seed = 0xe3;
        break;
        case 136: seed = 0x91;
        break;
        case 137: seed = 0xf1;
        break;
        case 138: seed = 0x29;
        break;
        case 139: seed = 0x33;
        break;
        case 140: seed = 0x2f;
        break;
        case 141: seed = 0x1f;
        break;
        case 142: seed = 0xfc;
        break;
        case 143: seed = 0x71;
        break;
        case 144: seed = 0x22;
        break;
        case 145: seed = 0xc0;
        break;
        case 146: seed = 0x4a;
        break;
        case 147: seed = 0x84;
        break;
        case 148: seed = 0xfa;
        break;
        case 149: seed = 0x85;
        break;
        case 150: seed = 0xcf;
        break;
        case 151: seed = 0xeb;
        break;
        case 152: seed = 0xed;
        break;
        case 153: seed = 0x79;
        break;
        case 154: seed = 0x4d;
        break;
        case 155: seed = 0xb4;
        break;
        case 156: seed = 0x49;
        break;
        case 157: seed = 0x38;
        break;
        case 158: seed = 0x0a;
        break;
        case 159: seed = 0x36;
        break;
        case 160: seed = 0x90;
        break;
        case 161: seed = 0x9d;
        break;
        case 162: seed = 0xfd;
        break;
        case 163: seed = 0xac;
        break;
        case 164: seed = 0x83;
        break;
        case 165: seed = 0x0f;
        break;
        case 166: seed = 0x9e;
        break;
        case 167: seed = 0xf0;
        break;
        case 168: seed = 0xb7;
        break;
        case 169: seed = 0xcb;
        break;
        case 170: seed = 0x04;
        break;
        case 171: seed = 0x48;
        break;
        case 172: seed = 0xcc;
        break;
        case 173: seed = 0xd4;
        break;
        case 174: seed = 0x02;
        break;
        case 175: seed = 0x88;
        break;
        case 176: seed = 0xef;
        break;
        case 177: seed = 0x5d;
        break;
        case 178: seed = 0x2e;
        break;
        case 179: seed = 0x10;
        break;
        case 180: seed = 0xdc;
        break;
        case 181: seed = 0xbe;
        break;
        case 182: seed = 0xe2;
        break;
        case 183: seed = 0xd9;
        break;
        case 184: seed = 0xa0;
        break;
        case 185: seed = 0x40;
        break;
        case 186: seed = 0x15;
        break;
        case 187: seed = 0x34;
        break;
        case 188: seed = 0x44;
        break;
        case 189: seed = 0xad;
        break;
        case 190: seed = 0x63;
        break;
        case 191: seed = 0xf3;
        break;
        case 192: seed = 0xa3;
        break;
        case 193: seed = 0x3f;
        break;
        case 194: seed = 0xa6;
        break;
        case 195: seed = 0x05;
        break;
        case 196: seed = 0xc6;
        break;
        case 197: seed = 0xea;
        break;
        case 198: seed = 0x23;
        break;
        case 199: seed = 0xfb;
        break;
        case 200: seed = 0x7b;
        break;
        case 201: seed = 0xba;
        break;
        case 202: seed = 0x60;
        break;
        case 203: seed = 0x4e;
        break;
        case 204: seed = 0x13;
        break;
        case 205: seed = 0xc1;
        break;
        case 206: seed = 0xce;
        break;
        case 207: seed = 0x35;
        break;
        case 208: seed = 0x07;
        break;
        case 209: seed = 0xa8;
        break;
        case 210: seed = 0x51;
        break;
        case 211: seed = 0xe1;
        break;
        case 212: seed = 0xd1;
        break;
        case 213: seed = 0x6e;
        break;
        case 214: seed = 0x0c;
        break;
        case 215: seed = 0xf2;
        break;
        case 216: seed = 0xdb;
        break;
        case 217: seed = 0xf7;
        break;
        case 218: seed = 0x1a;
        break;
        case 219: seed = 0xc8;
        break;
        case 220: seed = 0x56;
        break;
        case 221: seed = 0x39;
        break;
        case 222: seed = 0xda;
        break;
        case 223: seed = 0x5c;
        break;
        case 224: seed = 0x0d;
        break;
        case 225: seed = 0xbf;
        break;
        case 226: seed = 0x41;
        break;
        case 227: seed = 0x45;
        break;
        case 228: seed = 0x86;
        break;
        case 229: seed = 0xaf;
        break;
        case 230: seed = 0xc5;
        break;
        case 231: seed = 0x47;
        break;
        case 232: seed = 0x1b;
        break;
        case 233: seed = 0x99;
        break;
        case 234: seed = 0x75;
        break;
        case 235: seed = 0x50;
        break;
        case 236: seed = 0x19;
        break;
        case 237: seed = 0x4f;
        break;
        case 238: seed = 0x96;
        break;
        case 239: seed = 0xa5;
        break;
        case 240: seed = 0x11;
        break;
        case 241: seed = 0x8d;
        break;
        case 242: seed = 0x9a;
        break;
        case 243: seed = 0x8b;
        break;
        case 244: seed = 0x0b;
        break;
        case 245: seed = 0xcd;
        break;
        case 246: seed = 0x6d;
        break;
        case 247: seed = 0xd6;
        break;
        case 248: seed = 0x9c;
        break;
        case 249: seed = 0x57;
        break;
        case 250: seed = 0x3e;
        break;
        case 251: seed = 0x78;
        break;
        case 252: seed = 0xee;
        break;
        case 253: seed = 0xc2;
        break;
        case 254: seed = 0xff;
        break;
        default:
          seed = 0x4B;
          break;
      }

      // Initial primary and secondary rotating keys.
      int mixed = keyBits ^ idx;
      int primaryKey = (mixed & 0xFF) - seed;
      if (primaryKey < 0) {
        primaryKey += 256;
      }
      int secondaryKey = ((mixed & 0xFFFF) >>> 8) - seed;
      if (secondaryKey < 0) {
        secondaryKey += 256;
      }

      //Decryption loop for the character array.
      for (int i = 0; i < encodedBytes.length; i++) {
        if (i % 2 == 0) {
          decodedChars[i] = (char) (decodedChars[i] ^ primaryKey);
          primaryKey = ((primaryKey >>> 3 | primaryKey << 5) ^ decodedChars[i]) & 0xFF;
        } else {
          decodedChars[i] = (char) (decodedChars[i] ^ secondaryKey);
          secondaryKey = ((secondaryKey >>> 3 | secondaryKey << 5) ^ decodedChars[i]) & 0xFF;
        }
      }

      decodedCache[cacheIndex] = new String(decodedChars).intern();
    }

    return decodedCache[cacheIndex];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
