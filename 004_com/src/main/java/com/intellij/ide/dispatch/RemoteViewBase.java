/*
 * Builds a session-bound view whose setup and queries all run through reflected members. Each step
 * computes a long key, asks ReflectionBridge for a Method or Field by a numeric id and that key,
 * and invokes it. It then unwraps InvocationTargetException so the underlying exception surfaces.
 * The constructor wires the view through a sequence of reflected calls, passing lambdas that
 * combine values, react to notifications and map session keys to presenters, runnables and names.
 * The static helpers create and lookupName query an ActionContext, while matches, isEnabled and
 * dispatch read state through the same bridge, with keys often split into a long high part and a
 * char low part and rebuilt on the receiving side.
 */
package com.intellij.ide.dispatch;

import com.intellij.ide.session.SessionEntry;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.ListRenderer;
import com.intellij.ide.stats.events.DialogResult;
import com.intellij.model.tree.ModelNode;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base view whose members are reached through {@link ReflectionBridge} by numeric ids.
 */
public abstract class RemoteViewBase extends SessionProperties {
    /**
     * Assigned as the first statement of the constructor's try block. The name-mapping lambda
     * registered later captures the constructor parameter rather than this field, but both hold
     * the same reference.
     */
    protected final ActionContext context;

    /**
     * Set when the last combined value was non-null.
     */
    private boolean ready;

    /**
     * Every member the constructor touches is resolved from the single key argument. The
     * superclass receives key XOR one constant, and five further constants derive the keys passed
     * with the reflected calls. Any exception, including one thrown inside an invoked member,
     * leaves construction through sneakyThrow, so none of the later steps run.
     */
    protected RemoteViewBase(@NotNull SessionKey sessionKey, @NotNull long key, @NotNull ActionContext context,
                             @NotNull ListRenderer renderer) {
        super(key ^ 0x41b6baeb5e08L, renderer);
        long propertyKey = key ^ 0x4f87f63dc56cL;
        long flagKey = key ^ 0x5d03096765e4L;
        long combineKey = key ^ 0x6e6a69120027L;
        long listenKey = key ^ 0x3de38479eed0L;
        long mapKey = key ^ 0x22f3cba5578aL;
        try {
            this.context = context;
            // The same reflected member is invoked twice in a row, first with one static field
            // value and then with another, each time with propertyKey and a null middle argument.
            Object[] args = ReflectionBridge.args(ReflectionBridge.field(-3713638316354559054L, key).get(null),
                    propertyKey, null);
            Method method = ReflectionBridge.method(-3714717202616612829L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(ReflectionBridge.field(-3717268946509352866L, key).get(null),
                    propertyKey, null);
            method = ReflectionBridge.method(-3714717202616612829L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // This member id is used three times in the constructor with flagKey last: with a null
            // value here and in the second call, and with the sessionKey in the final call.
            args = ReflectionBridge.args(ReflectionBridge.field(-3713023075620842403L, key).get(null), null,
                    flagKey);
            method = ReflectionBridge.method(-3512481248410485415L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Prefers the new value when present and remembers whether it was.
            args = ReflectionBridge.args(combineKey,
                    ReflectionBridge.field(-3718548997459622398L, key).get(null),
                    ReflectionBridge.field(-3717268946509352866L, key).get(null),
                    ReflectionBridge.field(-3713638316354559054L, key).get(null),
                    (BiFunction<Notification2, Notification2, Notification2>) (previous, current) -> {
                try {
                    // The lambda resolves its field with its own fixed key, not the constructor's
                    // key. When Callback.flags() is non-null the current value is returned and the
                    // boolean field is left untouched. Example: previous A, current null and flags
                    // null set the field to false and return A.
                    long lambdaKey = 111751013094534L;
                    int[] flags = Callback.flags();
                    if (flags != null) {
                        return current;
                    }
                    if (current != null) {
                        ReflectionBridge.field(6303335823744471480L, lambdaKey).setBoolean(this, true);
                        return current;
                    }
                    ReflectionBridge.field(6303335823744471480L, lambdaKey).setBoolean(this, false);
                    return previous;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // The combining call takes combineKey first, then three static field values, two of
            // which were already used in the calls above, and finally the lambda.
            method = ReflectionBridge.method(-3702979599456248137L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The consumer acts only on a null notification; a non-null one returns at once. On
            // null it picks one of two static Callback values and passes it, with applyKey and
            // null, to a member of this.
            args = ReflectionBridge.args(ReflectionBridge.field(-3718548997459622398L, key).get(null),
                    (Consumer<Notification2>) notification -> {
                try {
                    long lambdaKey = 62061283835328L;
                    long applyKey = lambdaKey ^ 0x14274361f6b0L;
                    if (notification != null) {
                        return;
                    }
                    Callback state;
                    // The boolean is read from this instance on every notification, so the choice
                    // follows whatever value that field holds at that moment: true selects the
                    // first Callback field, false the second.
                    if (ReflectionBridge.field(-126189455777318658L, lambdaKey).getBoolean(this)) {
                        state = (Callback) ReflectionBridge.field(-23967153586433938L, lambdaKey).get(null);
                    } else {
                        state = (Callback) ReflectionBridge.field(-20899284121287806L, lambdaKey).get(null);
                    }
                    Object[] applyArgs = ReflectionBridge.args(state, applyKey, null);
                    Method applyMethod = ReflectionBridge.method(-22808535287120897L, lambdaKey);
                    try {
                        applyMethod.invoke(this, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, listenKey);
            method = ReflectionBridge.method(-3502130904014085151L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Mapping registration with (static field value, static field value, mapKey,
            // function). The same member id is used three times, and here the function is
            // createPresenter, so each SessionKey handed to it becomes a presenter built by that
            // method.
            args = ReflectionBridge.args(ReflectionBridge.field(-3713109014361779081L, key).get(null),
                    ReflectionBridge.field(-3715032661773645376L, key).get(null), mapKey,
                    (Function<SessionKey, ConditionListener>) this::createPresenter);
            method = ReflectionBridge.method(-3719415251730402360L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same flag member as before, again with a null value, now applied to a different
            // static field.
            args = ReflectionBridge.args(ReflectionBridge.field(-3714797172909768768L, key).get(null), null,
                    flagKey);
            method = ReflectionBridge.method(-3512481248410485415L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Second consumer registration through the same member id as the first, again with
            // listenKey last.
            args = ReflectionBridge.args(ReflectionBridge.field(-3713109014361779081L, key).get(null),
                    (Consumer<ConditionListener>) listener -> {
                try {
                    long lambdaKey = 98578246823380L;
                    long checkKey = lambdaKey ^ 0x611425cdc3e1L;
                    // checkKey >>> 16 drops the low 16 bits, and checkKey << 48 >>> 48 keeps only
                    // those bits. For a checkKey of 0x12345 the high part is 0x1 and the low part
                    // 0x2345, and high << 16 | low rebuilds 0x12345 on the receiving side.
                    long checkHigh = checkKey >>> 16;
                    int checkLow = (int) (checkKey << 48 >>> 48);
                    long valueKey = lambdaKey ^ 0x6d2aa6821650L;
                    long assignKey = lambdaKey ^ 0x677a719fc62cL;
                    int[] flags = Callback.flags();
                    Object value = listener;
                    // When Callback.flags() is non-null, the check and the value lookup are both
                    // skipped and value stays the listener itself. In that case the assignment
                    // below runs for any non-null listener.
                    if (flags == null) {
                        Object[] checkArgs = ReflectionBridge.args(checkHigh, (char) checkLow);
                        Method checkMethod = ReflectionBridge.method(8048373565620288096L, lambdaKey);
                        boolean done;
                        try {
                            done = (Boolean) checkMethod.invoke(listener, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // A true result ends processing for this listener without any assignment.
                        if (done) {
                            return;
                        }
                        Object[] valueArgs = ReflectionBridge.args(valueKey);
                        Method valueMethod = ReflectionBridge.method(8047975874740388584L, lambdaKey);
                        try {
                            value = valueMethod.invoke(listener, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Only a non-null value leads to the call on this with a static field value,
                    // null and assignKey.
                    if (value != null) {
                        Object[] assignArgs = ReflectionBridge.args(
                                ReflectionBridge.field(8050846095119408136L, lambdaKey).get(null), null, assignKey);
                        Method assignMethod = ReflectionBridge.method(7820802652165185169L, lambdaKey);
                        try {
                            assignMethod.invoke(this, assignArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, listenKey);
            method = ReflectionBridge.method(-3502130904014085151L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(ReflectionBridge.field(-3612040930825486743L, key).get(null),
                    ReflectionBridge.field(-3714797172909768768L, key).get(null), mapKey,
                    (Function<ModelNode, Runnable>) node -> node != null ? (() -> {
                try {
                    long runKey = 13711231607678L;
                    Object[] runArgs = ReflectionBridge.args(runKey ^ 0xb2c4ae0c90aL);
                    Method runMethod = ReflectionBridge.method(-1765908539178895639L, runKey);
                    try {
                        runMethod.invoke(this, runArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }) : null);
            method = ReflectionBridge.method(-3719415251730402360L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The last flag call passes the constructor's sessionKey instead of the null used by
            // the two earlier calls.
            args = ReflectionBridge.args(ReflectionBridge.field(-3715032661773645376L, key).get(null), sessionKey,
                    flagKey);
            method = ReflectionBridge.method(-3512481248410485415L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(ReflectionBridge.field(-3704118899094517255L, key).get(null),
                    ReflectionBridge.field(-3715032661773645376L, key).get(null), mapKey,
                    (Function<SessionKey, String>) target -> {
                try {
                    long lambdaKey = 96268549257531L;
                    long nameKey = lambdaKey ^ 0x75cab22c1bd5L;
                    // The arguments (target, context, long, char) have the same shape as
                    // lookupName's parameters, and the static member is invoked with a null
                    // receiver. nameKey is split into its high part and its low 16 bits before the
                    // call.
                    Object[] nameArgs = ReflectionBridge.args(target, context, nameKey >>> 16,
                            (char) (int) (nameKey << 48 >>> 48));
                    Method nameMethod = ReflectionBridge.method(8846356253762290801L, lambdaKey);
                    try {
                        return (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            method = ReflectionBridge.method(-3719415251730402360L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a presenter for one session key through two static calls. The first takes the key, an
     * instance field of this and bindKey. Its result is passed to a second static member whose
     * return value is cast to ConditionListener. The constructor registers this method as a
     * mapping function, so it runs whenever that mapping is applied.
     */
    protected final ConditionListener<ModelNode> createPresenter(@NotNull SessionKey sessionKey) {
        try {
            long key = 23913913711154L;
            long bindKey = key ^ 0x7d2c2aebbbc1L;
            Object[] args = ReflectionBridge.args(sessionKey,
                    ReflectionBridge.field(-551913010296406007L, key).get(this), bindKey);
            Method method = ReflectionBridge.method(-458808658160323951L, key);
            Object bound;
            try {
                bound = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = ReflectionBridge.args(bound);
            Method wrapMethod = ReflectionBridge.method(-551877237895812800L, key);
            try {
                return (ConditionListener) wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When Callback.flags() returns null, this asks the context for data using a split lookupKey
     * and the session key. It passes that result through a static member, maps each SessionEntry
     * to a ModelNode, and calls a member with a single null argument to obtain the value returned.
     * When flags is non-null the whole chain is skipped and result keeps its initial value.
     */
    @Nullable
    public static ModelNode create(@NotNull SessionKey sessionKey, @NotNull ActionContext context, long key) {
        try {
            long lookupKey = key ^ 0x5217362df91bL;
            long lookupHigh = lookupKey >>> 16;
            int lookupLow = (int) (lookupKey << 48 >>> 48);
            int[] flags = Callback.flags();
            Object result = context;
            if (flags == null) {
                Object[] args = ReflectionBridge.args(lookupHigh, (char) lookupLow, sessionKey);
                Method method = ReflectionBridge.method(4651257879054379299L, key);
                Object found;
                try {
                    found = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] streamArgs = ReflectionBridge.args(found);
                Method streamMethod = ReflectionBridge.method(4646766467506844675L, key);
                Object stream;
                try {
                    stream = streamMethod.invoke(null, streamArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Each entry's node comes from a member of the entry itself, called with nodeKey
                // split into high and low parts; the lambda uses its own constant key, independent
                // of the method's key.
                Object[] mapArgs = ReflectionBridge.args((Function<SessionEntry, ModelNode>) entry -> {
                    try {
                        long entryKey = 132431896608576L;
                        long nodeKey = entryKey ^ 0x3e57053dee0aL;
                        Object[] nodeArgs = ReflectionBridge.args(nodeKey >>> 16,
                                (char) (int) (nodeKey << 48 >>> 48));
                        Method nodeMethod = ReflectionBridge.method(9133589319692012547L, entryKey);
                        try {
                            return (ModelNode) nodeMethod.invoke(entry, nodeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method mapMethod = ReflectionBridge.method(4639652565896065898L, key);
                Object mapped;
                try {
                    mapped = mapMethod.invoke(stream, mapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] resultArgs = ReflectionBridge.args(null);
                Method resultMethod = ReflectionBridge.method(4828772723738434430L, key);
                try {
                    result = resultMethod.invoke(mapped, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (ModelNode) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the full key from keyHigh and keyLow, then invokes a member of context with the
     * session key and returns the result as a String. Example: keyHigh 5 and keyLow 3 give 5 << 16
     * | 3 = 327683.
     */
    protected static String lookupName(SessionKey sessionKey, @NotNull ActionContext context, long keyHigh,
                                       char keyLow) {
        try {
            // (long) keyLow << 48 >>> 48 keeps only the low 16 bits, which for a char is its whole
            // value, so the OR places keyLow directly under the shifted keyHigh.
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            Object[] args = ReflectionBridge.args(sessionKey);
            Method method = ReflectionBridge.method(7173780060399070004L, key);
            try {
                return (String) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a node through a member of this, using one static field value and readKey, and
     * converts it with a static member. It writes the converted value against a second static
     * field value with assignKey, then writes null against the first field value with the same
     * assignKey. The read comes before the null write, so it sees the value held before clearing.
     */
    private void refresh(long key) {
        try {
            long readKey = key ^ 0x31353be58390L;
            long assignKey = key ^ 0x3986570b818cL;
            Object target = ReflectionBridge.field(2886815622057340959L, key).get(null);
            Object[] args = ReflectionBridge.args(ReflectionBridge.field(2889629955375405992L, key).get(null),
                    readKey);
            Method method = ReflectionBridge.method(3167985914647303826L, key);
            Object node;
            try {
                node = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast requires the reflected read to return a ModelNode or null; any other type
            // raises ClassCastException, which leaves through sneakyThrow.
            Object[] convertArgs = ReflectionBridge.args((ModelNode) node);
            Method convertMethod = ReflectionBridge.method(2887164121264584966L, key);
            Object converted;
            try {
                converted = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] assignArgs = ReflectionBridge.args(target, converted, assignKey);
            Method assignMethod = ReflectionBridge.method(3110101058411125041L, key);
            try {
                assignMethod.invoke(this, assignArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearArgs = ReflectionBridge.args(ReflectionBridge.field(2889629955375405992L, key).get(null),
                    null, assignKey);
            Method clearMethod = ReflectionBridge.method(3110101058411125041L, key);
            try {
                clearMethod.invoke(this, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares two session keys. The expected key is read through a member of this with a static
     * field value and readKey. The actual key is read from the object held in an instance field,
     * using currentKey. Equality uses SessionKey.equals with expected as the receiver, so a null
     * expected value raises NullPointerException instead of returning false.
     */
    boolean matches(long keyHigh, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long readKey = key ^ 0x648c36b1b775L;
            long currentKey = key ^ 0x6a2e3b2e426bL;
            Object[] args = ReflectionBridge.args(ReflectionBridge.field(2088751338060699981L, key).get(null),
                    readKey);
            Method method = ReflectionBridge.method(2239318014252704375L, key);
            Object value;
            try {
                value = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SessionKey expected = (SessionKey) value;
            Object holder = ReflectionBridge.field(2086417151570945194L, key).get(this);
            Object[] currentArgs = ReflectionBridge.args(currentKey);
            Method currentMethod = ReflectionBridge.method(2305053801306113979L, key);
            SessionKey actual;
            try {
                actual = (SessionKey) currentMethod.invoke(holder, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return expected.equals(actual);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first check always runs. The second stage runs only for a positive keyHigh with null
     * flags. Example: keyHigh 0 returns the first result as is. Keyhigh 7 with null flags returns
     * false if the first check fails; otherwise it returns the answer of a state object obtained
     * from a static member.
     */
    public boolean isEnabled(long keyHigh, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long checkKey = key ^ 0x61901b711bdcL;
            long checkHigh = checkKey >>> 16;
            int checkLow = (int) (checkKey << 48 >>> 48);
            long stateKey = key ^ 0x447a144f801bL;
            int[] flags = Callback.flags();
            Object[] args = ReflectionBridge.args(checkHigh, (char) checkLow);
            Method method = ReflectionBridge.method(515817856228970957L, key);
            boolean enabled;
            try {
                enabled = (Boolean) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyHigh > 0L && flags == null) {
                if (!enabled) {
                    return false;
                }
                Object[] stateArgs = ReflectionBridge.args(stateKey);
                Method stateMethod = ReflectionBridge.method(299318814302568357L, key);
                Object state;
                try {
                    state = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] queryArgs = ReflectionBridge.noArgs();
                Method queryMethod = ReflectionBridge.method(512184058959022322L, key);
                try {
                    enabled = (Boolean) queryMethod.invoke(state, queryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return enabled;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With null flags, the active check runs first and an inactive result returns before anything
     * is sent. Inside the keyLow branch, mode is replaced by a static field value; outside it,
     * mode keeps the flags array. The triple (mode, result, sendKey) then goes to a member of
     * this.
     */
    void dispatch(@NotNull long keyHigh, @NotNull DialogResult result, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long checkKey = key ^ 0x56257f576971L;
            long checkHigh = checkKey >>> 16;
            int checkLow = (int) (checkKey << 48 >>> 48);
            long sendKey = key ^ 0x3a1a2508dc18L;
            int[] flags = Callback.flags();
            Object mode = flags;
            if (keyLow >= '\0') {
                if (flags == null) {
                    Object[] checkArgs = ReflectionBridge.args(checkHigh, (char) checkLow);
                    Method checkMethod = ReflectionBridge.method(8468379381565399904L, key);
                    boolean active;
                    try {
                        active = (Boolean) checkMethod.invoke(this, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!active) {
                        return;
                    }
                }
                mode = ReflectionBridge.field(8483075480646455565L, key).get(null);
            }
            Object[] args = ReflectionBridge.args(mode, result, sendKey);
            Method method = ReflectionBridge.method(8556082772977517733L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without a throws clause,
     * because T is inferred as RuntimeException at each call site. The RuntimeException return
     * type lets callers write throw sneakyThrow(...), so the compiler treats that path as ending;
     * the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
