package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.statistics.Change;
import com.intellij.ide.auth.ClientSession2;
import com.intellij.ide.auth.Context;
import com.intellij.ide.remote.model.ValueProvider;
import com.jetbrains.codeWithMe.model.MemberRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RemoteHandlerBase extends RemoteSessionProxy {

    protected final Context delegate;
    private boolean initialized;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] unpacked = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char segmentLength = '>';
        int position = -1;
        int passKey = 54;
        boolean lastPass = false;
        // each pass splits the packed text into length-prefixed segments and unmasks every character
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 106;
                        break;
                    case 1:
                        mask = 5;
                        break;
                    case 2:
                        mask = 70;
                        break;
                    case 3:
                        mask = 116;
                        break;
                    case 4:
                        mask = 77;
                        break;
                    case 5:
                        mask = 32;
                        break;
                    default:
                        mask = 1;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (passKey ^ mask));
                index++;
            } while (index < chars.length);
            unpacked[count++] = new String(chars).intern();
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (lastPass) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            segmentLength = '\u0007';
            position = -1;
            passKey = 121;
            lastPass = true;
        }
        encodedStrings = unpacked;
        decodedStrings = new String[13];
    }

    protected RemoteHandlerBase(@NotNull AssetLocation context, @NotNull Context delegate, @NotNull long model, @NotNull ClientSession2 session) {
        super(checkArguments(context, delegate, session, model) ^ 0x940113312dbL, session);
        long registerKey = model ^ 0x659ef97796a2L;
        long assignKey = model ^ 0x1b4267f54283L;
        long assignKeyHigh = assignKey >>> 16;
        int assignKeyLow = (int) (assignKey << 48 >>> 48);
        long combineKey = model ^ 0x480bb8df9bd4L;
        long combineKeyHigh = combineKey >>> 16;
        int combineKeyLow = (int) (combineKey << 48 >>> 48);
        long listenKey = model ^ 0x3e0b7bc4c46dL;
        long listenKeyHigh = listenKey >>> 16;
        int listenKeyLow = (int) (listenKey << 48 >>> 48);
        long mapKey = model ^ 0x2fa05dc8c8e8L;
        try {
            this.delegate = delegate;
            // the remaining members are resolved at run time by keys derived from model
            Object[] firstRegisterArgs = MemberRegistry.packArguments(registerKey,
                    MemberRegistry.lookupField(-8526980683148718857L, model).get(null), null);
            Method firstRegister = MemberRegistry.lookupMethod(-8532583589702886860L, model);
            try {
                firstRegister.invoke(this, firstRegisterArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] secondRegisterArgs = MemberRegistry.packArguments(registerKey,
                    MemberRegistry.lookupField(-8529987976677478606L, model).get(null), null);
            Method secondRegister = MemberRegistry.lookupMethod(-8532583589702886860L, model);
            try {
                secondRegister.invoke(this, secondRegisterArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] firstAssignArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8526185709172052541L,
                    model).get(null), null, assignKeyHigh, (short) assignKeyLow);
            Method firstAssign = MemberRegistry.lookupMethod(-8454584725888398125L, model);
            try {
                firstAssign.invoke(this, firstAssignArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] combineArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8531811632121087184L,
                    model).get(null), MemberRegistry.lookupField(-8529987976677478606L, model).get(null),
                    MemberRegistry.lookupField(-8526980683148718857L, model).get(null), combineKeyHigh,
                    (BiFunction<Selection, Selection, Selection>) (current, candidate) -> {
                try {
                    long selectionKey = 24727286814185L;
                    int skip = SessionState.skipFlag();
                    try {
                        if (skip != 0) {
                            return candidate;
                        }
                        // a present candidate replaces the current value
                        if (candidate == null) {
                            MemberRegistry.lookupField(-7636132798371617788L, selectionKey).setBoolean(this, false);
                            return current;
                        }
                        MemberRegistry.lookupField(-7636132798371617788L, selectionKey).setBoolean(this, true);
                        return candidate;
                    } catch (IllegalArgumentException failure) {
                        throw propagate(failure);
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }, (short) combineKeyLow);
            Method combine = MemberRegistry.lookupMethod(-8538348456206611812L, model);
            try {
                combine.invoke(this, combineArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] selectionListenerArgs = MemberRegistry.packArguments(listenKeyHigh,
                    MemberRegistry.lookupField(-8531811632121087184L, model).get(null), (short) listenKeyLow,
                    (Consumer<Selection>) selection -> {
                try {
                    long stateKey = 74729248248094L;
                    long stateArgsKey = stateKey ^ 0x2c6b9554cc49L;
                    if (selection != null) {
                        return;
                    }
                    SessionState state;
                    if (!MemberRegistry.lookupField(-3247002802702524173L, stateKey).getBoolean(this)) {
                        state = (SessionState) MemberRegistry.lookupField(-3209891343553104423L, stateKey).get(null);
                    } else {
                        state = (SessionState) MemberRegistry.lookupField(-3224192734135921124L, stateKey).get(null);
                    }
                    Object[] stateArgs = MemberRegistry.packArguments(stateArgsKey, state, null);
                    Method applyState = MemberRegistry.lookupMethod(-3207295640349589281L, stateKey);
                    try {
                        applyState.invoke(this, stateArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            Method addSelectionListener = MemberRegistry.lookupMethod(-8463342235326480385L, model);
            try {
                addSelectionListener.invoke(this, selectionListenerArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] callbackMappingArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8526387666734915984L,
                    model).get(null), MemberRegistry.lookupField(-8532284369252419316L, model).get(null),
                    (Function<AssetLocation, Callback>) this::wrapSession, mapKey);
            Method mapToCallback = MemberRegistry.lookupMethod(-8536849560707610484L, model);
            try {
                mapToCallback.invoke(this, callbackMappingArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] secondAssignArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8532279374410647457L,
                    model).get(null), null, assignKeyHigh, (short) assignKeyLow);
            Method secondAssign = MemberRegistry.lookupMethod(-8454584725888398125L, model);
            try {
                secondAssign.invoke(this, secondAssignArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] callbackListenerArgs = MemberRegistry.packArguments(listenKeyHigh,
                    MemberRegistry.lookupField(-8526387666734915984L, model).get(null), (short) listenKeyLow,
                    (Consumer<Callback>) callback -> {
                try {
                    long callbackKey = 40043775652505L;
                    long doneKey = callbackKey ^ 0x333d70d016c9L;
                    long valueKey = callbackKey ^ 0x57025a3abfaaL;
                    long callbackAssignKey = callbackKey ^ 0x352b22983befL;
                    long callbackAssignKeyHigh = callbackAssignKey >>> 16;
                    int callbackAssignKeyLow = (int) (callbackAssignKey << 48 >>> 48);
                    int skip = SessionState.skipFlag();
                    Object value = callback;
                    if (skip == 0) {
                        Object[] doneArgs = MemberRegistry.packArguments(doneKey);
                        Method isDone = MemberRegistry.lookupMethod(-1097862669032019068L, callbackKey);
                        boolean done;
                        try {
                            done = (Boolean) isDone.invoke(value, doneArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        if (done) {
                            return;
                        }
                        Object[] valueArgs = MemberRegistry.packArguments(valueKey);
                        Method getValue = MemberRegistry.lookupMethod(-1098803596468441125L, callbackKey);
                        try {
                            value = getValue.invoke(callback, valueArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    }
                    try {
                        if (value != null) {
                            Object[] assignArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-1082148740662230733L,
                                    callbackKey).get(null), null, callbackAssignKeyHigh, (short) callbackAssignKeyLow);
                            Method assign = MemberRegistry.lookupMethod(-880619112574224961L, callbackKey);
                            try {
                                assign.invoke(this, assignArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        }
                    } catch (IllegalArgumentException failure) {
                        throw propagate(failure);
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            Method addCallbackListener = MemberRegistry.lookupMethod(-8463342235326480385L, model);
            try {
                addCallbackListener.invoke(this, callbackListenerArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] runnableMappingArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8621080803127532597L,
                    model).get(null), MemberRegistry.lookupField(-8532279374410647457L, model).get(null),
                    (Function<ValueProvider, Runnable>) provider -> {
                long runnableKey = 20691390817709L;
                try {
                    return provider != null ? (() -> {
                        try {
                            long handlerKey = 118581433765071L;
                            long setupKey = handlerKey ^ 0x105f0fe7a612L;
                            Object[] handlerArgs = MemberRegistry.packArguments(setupKey >>> 16,
                                    (short) (int) (setupKey << 48 >>> 48));
                            Method handlerSetup = MemberRegistry.lookupMethod(-8132997556769063039L, handlerKey);
                            try {
                                handlerSetup.invoke(this, handlerArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        } catch (Throwable undeclared) {
                            throw sneakyThrow(undeclared);
                        }
                    }) : null;
                } catch (IllegalArgumentException failure) {
                    throw propagate(failure);
                }
            }, mapKey);
            Method mapToRunnable = MemberRegistry.lookupMethod(-8536849560707610484L, model);
            try {
                mapToRunnable.invoke(this, runnableMappingArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] locationAssignArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8532284369252419316L,
                    model).get(null), context, assignKeyHigh, (short) assignKeyLow);
            Method assignLocation = MemberRegistry.lookupMethod(-8454584725888398125L, model);
            try {
                assignLocation.invoke(this, locationAssignArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] descriptionMappingArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-8535003832028205136L,
                    model).get(null), MemberRegistry.lookupField(-8532284369252419316L, model).get(null),
                    (Function<AssetLocation, String>) location -> {
                try {
                    long describeKey = 117163113422027L;
                    Object[] describeArgs = MemberRegistry.packArguments(location, describeKey ^ 0x6ff062879492L, delegate);
                    Method describe = MemberRegistry.lookupMethod(-6979163861419785583L, describeKey);
                    try {
                        return (String) describe.invoke(null, describeArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }, mapKey);
            Method mapToDescription = MemberRegistry.lookupMethod(-8536849560707610484L, model);
            try {
                mapToDescription.invoke(this, descriptionMappingArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final Callback<ValueProvider> wrapSession(@NotNull AssetLocation context) {
        try {
            long key = 7121236838720L;
            long wrapKey = key ^ 0x132c8a9d5581L;
            long wrapKeyHigh = wrapKey >>> 16;
            int wrapKeyLow = (int) (wrapKey << 48 >>> 48);
            int check = SessionState.checkFlag();
            try {
                if (check != 0 && context == null) {
                    Object[] reportArgs = MemberRegistry.packArguments(3);
                    Method reportNull = MemberRegistry.lookupMethod(-3842135317612675739L, key);
                    try {
                        reportNull.invoke(null, reportArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
            } catch (IllegalArgumentException failure) {
                throw propagate(failure);
            }
            Object[] wrapArgs = MemberRegistry.packArguments(context,
                    MemberRegistry.lookupField(-3811691867748637721L, key).get(this), wrapKeyHigh, (short) wrapKeyLow);
            Method wrap = MemberRegistry.lookupMethod(-3757604110178889531L, key);
            Object wrapped;
            try {
                wrapped = wrap.invoke(null, wrapArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] callbackArgs = MemberRegistry.packArguments(wrapped);
            Method toCallback = MemberRegistry.lookupMethod(-3811648154038726119L, key);
            try {
                return (Callback) toCallback.invoke(null, callbackArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Nullable
    public static ValueProvider openProxy(@NotNull AssetLocation session, @NotNull Context delegate, long model, short connectionId) {
        try {
            long key = model << 16 | (long) connectionId << 48 >>> 48;
            long lookupKey = key ^ 0x625316978be1L;
            int check = SessionState.checkFlag();
            try {
                if (session == null) {
                    Object[] reportArgs = MemberRegistry.packArguments(4);
                    Method reportNull = MemberRegistry.lookupMethod(-6976940707002193692L, key);
                    try {
                        reportNull.invoke(null, reportArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
            } catch (IllegalArgumentException failure) {
                throw propagate(failure);
            }
            Object result = delegate;
            if (check != 0) {
                try {
                    if (result == null) {
                        Object[] reportArgs = MemberRegistry.packArguments(5);
                        Method reportNull = MemberRegistry.lookupMethod(-6976940707002193692L, key);
                        try {
                            reportNull.invoke(null, reportArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException failure) {
                    throw propagate(failure);
                }
                Object[] lookupArgs = MemberRegistry.packArguments(session, lookupKey);
                Method lookup = MemberRegistry.lookupMethod(-7080103375864412402L, key);
                Object found;
                try {
                    found = lookup.invoke(delegate, lookupArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object[] convertArgs = MemberRegistry.packArguments(found);
                Method convert = MemberRegistry.lookupMethod(-7111636946881565504L, key);
                Object converted;
                try {
                    converted = convert.invoke(null, convertArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object[] mapArgs = MemberRegistry.packArguments((Function<SessionHandle, ValueProvider>) handle -> {
                    try {
                        long handleKey = 33313177570925L;
                        Object[] providerArgs = MemberRegistry.packArguments(handleKey ^ 0x58894841e8d0L);
                        Method getProvider = MemberRegistry.lookupMethod(-8075517826378529693L, handleKey);
                        try {
                            return (ValueProvider) getProvider.invoke(handle, providerArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                });
                Method map = MemberRegistry.lookupMethod(-7111594454543931339L, key);
                Object mapped;
                try {
                    mapped = map.invoke(converted, mapArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object[] fallbackArgs = MemberRegistry.packArguments(null);
                Method fallback = MemberRegistry.lookupMethod(-7035083385612416796L, key);
                try {
                    result = fallback.invoke(mapped, fallbackArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            return (ValueProvider) result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected static String describe(AssetLocation context, @NotNull long model, @NotNull Context delegate) {
        try {
            int check = SessionState.checkFlag();
            Object result = delegate;
            if (model >= 0L) {
                try {
                    if (check != 0 && result == null) {
                        Object[] reportArgs = MemberRegistry.packArguments(6);
                        Method reportNull = MemberRegistry.lookupMethod(843577540587715708L, model);
                        try {
                            reportNull.invoke(null, reportArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException failure) {
                    throw propagate(failure);
                }
                Object[] describeArgs = MemberRegistry.packArguments(context);
                Method describeMethod = MemberRegistry.lookupMethod(724082418429003739L, model);
                try {
                    result = describeMethod.invoke(delegate, describeArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            return (String) result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void registerHandlers(long model, short connectionId) {
        try {
            long key = model << 16 | (long) connectionId << 48 >>> 48;
            long readKey = key ^ 0x499549ffb7a1L;
            long assignKey = key ^ 0x6ac62246e3abL;
            long assignKeyHigh = assignKey >>> 16;
            int assignKeyLow = (int) (assignKey << 48 >>> 48);
            Object target = MemberRegistry.lookupField(2919561897484091224L, key).get(null);
            Object[] readArgs = MemberRegistry.packArguments(readKey,
                    MemberRegistry.lookupField(2936118916536064375L, key).get(null));
            Method read = MemberRegistry.lookupMethod(3125217825817029608L, key);
            Object provider;
            try {
                provider = read.invoke(this, readArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] convertArgs = MemberRegistry.packArguments((ValueProvider) provider);
            Method convert = MemberRegistry.lookupMethod(2920359845522469252L, key);
            Object converted;
            try {
                converted = convert.invoke(null, convertArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] assignArgs = MemberRegistry.packArguments(target, converted, assignKeyHigh, (short) assignKeyLow);
            Method assign = MemberRegistry.lookupMethod(3135409655481183739L, key);
            try {
                assign.invoke(this, assignArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] clearArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(2936118916536064375L,
                    key).get(null), null, assignKeyHigh, (short) assignKeyLow);
            Method clear = MemberRegistry.lookupMethod(3135409655481183739L, key);
            try {
                clear.invoke(this, clearArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    boolean matchesSession(long model) {
        try {
            long currentKey = model ^ 0x6695554f9fb9L;
            long sessionKey = model ^ 0x49ac1ef411daL;
            Object[] currentArgs = MemberRegistry.packArguments(currentKey,
                    MemberRegistry.lookupField(47114168294502460L, model).get(null));
            Method current = MemberRegistry.lookupMethod(236208142809744368L, model);
            Object found;
            try {
                found = current.invoke(this, currentArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            AssetLocation location = (AssetLocation) found;
            Object holder = MemberRegistry.lookupField(44882672253216866L, model).get(this);
            Object[] sessionArgs = MemberRegistry.packArguments(sessionKey);
            Method sessionLocation = MemberRegistry.lookupMethod(265335454393679175L, model);
            AssetLocation expected;
            try {
                expected = (AssetLocation) sessionLocation.invoke(holder, sessionArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            return location.equals(expected);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    void handleEvent(@NotNull long model, @NotNull Change event) {
        try {
            long matchKey = model ^ 0x422fe796f13fL;
            long dispatchKey = model ^ 0x7e9d9603a8cL;
            long dispatchKeyHigh = dispatchKey >>> 16;
            int dispatchKeyLow = (int) (dispatchKey << 48 >>> 48);
            int skip = SessionState.skipFlag();
            try {
                if (event == null) {
                    Object[] reportArgs = MemberRegistry.packArguments(7);
                    Method reportNull = MemberRegistry.lookupMethod(-1146185228968949793L, model);
                    try {
                        reportNull.invoke(null, reportArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
            } catch (IllegalArgumentException failure) {
                throw propagate(failure);
            }
            if (model < 0L) {
                return;
            }
            if (skip == 0) {
                Object[] matchArgs = MemberRegistry.packArguments(matchKey);
                Method matches = MemberRegistry.lookupMethod(-1037585339677755579L, model);
                boolean matched;
                try {
                    matched = (Boolean) matches.invoke(this, matchArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                if (!matched) {
                    return;
                }
            }
            Object[] dispatchArgs = MemberRegistry.packArguments(MemberRegistry.lookupField(-1029989552728080747L,
                    model).get(null), event, dispatchKeyHigh, (short) dispatchKeyLow);
            Method dispatch = MemberRegistry.lookupMethod(-962543987649940260L, model);
            try {
                dispatch.invoke(this, dispatchArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // The constructor's argument checks, run before the superclass constructor.
    private static long checkArguments(Object context, Object delegate, Object session, long model) {
        if (context == null) {
            throwNullArgument(0);
        }
        if (delegate == null) {
            throwNullArgument(1);
        }
        if (session == null) {
            throwNullArgument(2);
        }
        return model;
    }

    private static void throwNullArgument(int index) {
        long key = 138176733639542L;
        int skip = SessionState.skipFlag();
        String format;
        Object[] values;
        try {
            format = decodeString(-954189600 - 16474, 954189600 + 19374, (int) key);
            values = new Object[3];
            if (skip == 0) {
                switch (index) {
                    case 1:
                        values[0] = decodeString(-954189600 - 16476, 954189600 + 25942, (int) key);
                        break;
                    case 2:
                        values[0] = decodeString(-954189600 - 16475, -954189600 - 26265, (int) key);
                        break;
                    case 3:
                    case 4:
                        values[0] = decodeString(-954189600 - 16478, -954189600 - 25455, (int) key);
                        break;
                    case 5:
                    case 6:
                        values[0] = decodeString(-954189600 - 16477, 954189600 + 27192, (int) key);
                        break;
                    case 7:
                        values[0] = decodeString(-954189600 - 16480, -954189600 + -(char) -30835, (int) key);
                        break;
                    default:
                        values[0] = decodeString(-954189600 - 16473, -954189600 + -(char) -31216, (int) key);
                        break;
                }
            }
            values[1] = decodeString(-954189600 - 16479, -954189600 + -(char) -26875, (int) key);
            if (skip == 0) {
                switch (index) {
                    case 3:
                        values[2] = decodeString(-954189600 - 16465, 954189600 + (char) -27111, (int) key);
                        break;
                    case 4:
                    case 5:
                        values[2] = decodeString(-954189600 - 16468, -954189600 - 26751, (int) key);
                        break;
                    case 6:
                        values[2] = decodeString(-954189600 - 16467, 954189600 + (char) -30017, (int) key);
                        break;
                    case 7:
                        values[2] = decodeString(-954189600 - 16470, -954189600 - 22966, (int) key);
                        break;
                    default:
                        values[2] = decodeString(-954189600 - 16466, 954189600 + 22412, (int) key);
                        break;
                }
            }
        } catch (IllegalArgumentException failure) {
            throw propagate(failure);
        }
        String message = String.format(format, values);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException propagate(IllegalArgumentException failure) {
        return failure;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String decodeString(int id, int salt, int key) {
        int slot = (id ^ key ^ 0xbf0) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 255) {
                case 0:
                    seed = 54;
                    break;
                case 1:
                    seed = 135;
                    break;
                case 2:
                    seed = 217;
                    break;
                case 3:
                    seed = 240;
                    break;
                case 4:
                    seed = 124;
                    break;
                case 5:
                    seed = 241;
                    break;
                case 6:
                    seed = 14;
                    break;
                case 7:
                    seed = 220;
                    break;
                case 8:
                    seed = 235;
                    break;
                case 9:
                    seed = 228;
                    break;
                case 10:
                    seed = 197;
                    break;
                case 11:
                    seed = 155;
                    break;
                case 12:
                    seed = 194;
                    break;
                case 13:
                    seed = 158;
                    break;
                case 14:
                    seed = 114;
                    break;
                case 15:
                    seed = 73;
                    break;
                case 16:
                    seed = 182;
                    break;
                case 17:
                    seed = 111;
                    break;
                case 18:
                    seed = 74;
                    break;
                case 19:
                    seed = 48;
                    break;
                case 20:
                    seed = 200;
                    break;
                case 21:
                    seed = 160;
                    break;
                case 22:
                    seed = 88;
                    break;
                case 23:
                    seed = 71;
                    break;
                case 24:
                    seed = 2;
                    break;
                case 25:
                    seed = 106;
                    break;
                case 26:
                    seed = 199;
                    break;
                case 27:
                    seed = 134;
                    break;
                case 28:
                    seed = 21;
                    break;
                case 29:
                    seed = 156;
                    break;
                case 30:
                    seed = 69;
                    break;
                case 31:
                    seed = 63;
                    break;
                case 32:
                    seed = 162;
                    break;
                case 33:
                    seed = 191;
                    break;
                case 34:
                    seed = 31;
                    break;
                case 35:
                    seed = 180;
                    break;
                case 36:
                    seed = 28;
                    break;
                case 37:
                    seed = 203;
                    break;
                case 38:
                    seed = 183;
                    break;
                case 39:
                    seed = 46;
                    break;
                case 40:
                    seed = 167;
                    break;
                case 41:
                    seed = 61;
                    break;
                case 42:
                    seed = 49;
                    break;
                case 43:
                    seed = 147;
                    break;
                case 44:
                    seed = 99;
                    break;
                case 45:
                    seed = 56;
                    break;
                case 46:
                    seed = 168;
                    break;
                case 47:
                    seed = 33;
                    break;
                case 48:
                    seed = 16;
                    break;
                case 49:
                    seed = 184;
                    break;
                case 50:
                    seed = 83;
                    break;
                case 51:
                    seed = 112;
                    break;
                case 52:
                    seed = 132;
                    break;
                case 53:
                    seed = 192;
                    break;
                case 54:
                    seed = 232;
                    break;
                case 55:
                    seed = 224;
                    break;
                case 56:
                    seed = 142;
                    break;
                case 57:
                    seed = 117;
                    break;
                case 58:
                    seed = 40;
                    break;
                case 59:
                    seed = 90;
                    break;
                case 60:
                    seed = 169;
                    break;
                case 61:
                    seed = 97;
                    break;
                case 62:
                    seed = 253;
                    break;
                case 63:
                    seed = 201;
                    break;
                case 64:
                    seed = 116;
                    break;
                case 65:
                    seed = 110;
                    break;
                case 66:
                    seed = 170;
                    break;
                case 67:
                    seed = 98;
                    break;
                case 68:
                    seed = 205;
                    break;
                case 69:
                    seed = 233;
                    break;
                case 70:
                    seed = 22;
                    break;
                case 71:
                    seed = 207;
                    break;
                case 72:
                    seed = 57;
                    break;
                case 73:
                    seed = 0;
                    break;
                case 74:
                    seed = 94;
                    break;
                case 75:
                    seed = 177;
                    break;
                case 76:
                    seed = 230;
                    break;
                case 77:
                    seed = 41;
                    break;
                case 78:
                    seed = 178;
                    break;
                case 79:
                    seed = 138;
                    break;
                case 80:
                    seed = 153;
                    break;
                case 81:
                    seed = 248;
                    break;
                case 82:
                    seed = 164;
                    break;
                case 83:
                    seed = 60;
                    break;
                case 84:
                    seed = 165;
                    break;
                case 85:
                    seed = 58;
                    break;
                case 86:
                    seed = 129;
                    break;
                case 87:
                    seed = 45;
                    break;
                case 88:
                    seed = 244;
                    break;
                case 89:
                    seed = 237;
                    break;
                case 90:
                    seed = 157;
                    break;
                case 91:
                    seed = 176;
                    break;
                case 92:
                    seed = 62;
                    break;
                case 93:
                    seed = 186;
                    break;
                case 94:
                    seed = 242;
                    break;
                case 95:
                    seed = 65;
                    break;
                case 96:
                    seed = 72;
                    break;
                case 97:
                    seed = 53;
                    break;
                case 98:
                    seed = 55;
                    break;
                case 99:
                    seed = 27;
                    break;
                case 100:
                    seed = 13;
                    break;
                case 101:
                    seed = 38;
                    break;
                case 102:
                    seed = 128;
                    break;
                case 103:
                    seed = 187;
                    break;
                case 104:
                    seed = 252;
                    break;
                case 105:
                    seed = 125;
                    break;
                case 106:
                    seed = 34;
                    break;
                case 107:
                    seed = 91;
                    break;
                case 108:
                    seed = 25;
                    break;
                case 109:
                    seed = 29;
                    break;
                case 110:
                    seed = 161;
                    break;
                case 111:
                    seed = 70;
                    break;
                case 112:
                    seed = 181;
                    break;
                case 113:
                    seed = 198;
                    break;
                case 114:
                    seed = 121;
                    break;
                case 115:
                    seed = 104;
                    break;
                case 116:
                    seed = 5;
                    break;
                case 117:
                    seed = 42;
                    break;
                case 118:
                    seed = 231;
                    break;
                case 119:
                    seed = 143;
                    break;
                case 120:
                    seed = 81;
                    break;
                case 121:
                    seed = 188;
                    break;
                case 122:
                    seed = 115;
                    break;
                case 123:
                    seed = 52;
                    break;
                case 124:
                    seed = 123;
                    break;
                case 125:
                    seed = 149;
                    break;
                case 126:
                    seed = 166;
                    break;
                case 127:
                    seed = 195;
                    break;
                case 128:
                    seed = 236;
                    break;
                case 129:
                    seed = 119;
                    break;
                case 130:
                    seed = 59;
                    break;
                case 131:
                    seed = 185;
                    break;
                case 132:
                    seed = 79;
                    break;
                case 133:
                    seed = 209;
                    break;
                case 134:
                    seed = 163;
                    break;
                case 135:
                    seed = 216;
                    break;
                case 136:
                    seed = 196;
                    break;
                case 137:
                    seed = 255;
                    break;
                case 138:
                    seed = 137;
                    break;
                case 139:
                    seed = 1;
                    break;
                case 140:
                    seed = 77;
                    break;
                case 141:
                    seed = 139;
                    break;
                case 142:
                    seed = 87;
                    break;
                case 143:
                    seed = 211;
                    break;
                case 144:
                    seed = 238;
                    break;
                case 145:
                    seed = 82;
                    break;
                case 146:
                    seed = 206;
                    break;
                case 147:
                    seed = 179;
                    break;
                case 148:
                    seed = 8;
                    break;
                case 149:
                    seed = 234;
                    break;
                case 150:
                    seed = 39;
                    break;
                case 151:
                    seed = 215;
                    break;
                case 152:
                    seed = 140;
                    break;
                case 153:
                    seed = 118;
                    break;
                case 154:
                    seed = 174;
                    break;
                case 155:
                    seed = 84;
                    break;
                case 156:
                    seed = 225;
                    break;
                case 157:
                    seed = 130;
                    break;
                case 158:
                    seed = 229;
                    break;
                case 159:
                    seed = 227;
                    break;
                case 160:
                    seed = 251;
                    break;
                case 161:
                    seed = 43;
                    break;
                case 162:
                    seed = 78;
                    break;
                case 163:
                    seed = 254;
                    break;
                case 164:
                    seed = 208;
                    break;
                case 165:
                    seed = 173;
                    break;
                case 166:
                    seed = 93;
                    break;
                case 167:
                    seed = 141;
                    break;
                case 168:
                    seed = 20;
                    break;
                case 169:
                    seed = 210;
                    break;
                case 170:
                    seed = 190;
                    break;
                case 171:
                    seed = 44;
                    break;
                case 172:
                    seed = 9;
                    break;
                case 173:
                    seed = 245;
                    break;
                case 174:
                    seed = 159;
                    break;
                case 175:
                    seed = 189;
                    break;
                case 176:
                    seed = 171;
                    break;
                case 177:
                    seed = 218;
                    break;
                case 178:
                    seed = 96;
                    break;
                case 179:
                    seed = 213;
                    break;
                case 180:
                    seed = 222;
                    break;
                case 181:
                    seed = 247;
                    break;
                case 182:
                    seed = 24;
                    break;
                case 183:
                    seed = 120;
                    break;
                case 184:
                    seed = 202;
                    break;
                case 185:
                    seed = 126;
                    break;
                case 186:
                    seed = 86;
                    break;
                case 187:
                    seed = 26;
                    break;
                case 188:
                    seed = 148;
                    break;
                case 189:
                    seed = 92;
                    break;
                case 190:
                    seed = 47;
                    break;
                case 191:
                    seed = 243;
                    break;
                case 192:
                    seed = 50;
                    break;
                case 193:
                    seed = 109;
                    break;
                case 194:
                    seed = 133;
                    break;
                case 195:
                    seed = 212;
                    break;
                case 196:
                    seed = 145;
                    break;
                case 197:
                    seed = 51;
                    break;
                case 198:
                    seed = 17;
                    break;
                case 199:
                    seed = 18;
                    break;
                case 200:
                    seed = 146;
                    break;
                case 201:
                    seed = 172;
                    break;
                case 202:
                    seed = 105;
                    break;
                case 203:
                    seed = 193;
                    break;
                case 204:
                    seed = 226;
                    break;
                case 205:
                    seed = 154;
                    break;
                case 206:
                    seed = 113;
                    break;
                case 207:
                    seed = 221;
                    break;
                case 208:
                    seed = 246;
                    break;
                case 209:
                    seed = 144;
                    break;
                case 210:
                    seed = 107;
                    break;
                case 211:
                    seed = 239;
                    break;
                case 212:
                    seed = 89;
                    break;
                case 213:
                    seed = 249;
                    break;
                case 214:
                    seed = 101;
                    break;
                case 215:
                    seed = 102;
                    break;
                case 216:
                    seed = 15;
                    break;
                case 217:
                    seed = 10;
                    break;
                case 218:
                    seed = 219;
                    break;
                case 219:
                    seed = 95;
                    break;
                case 220:
                    seed = 67;
                    break;
                case 221:
                    seed = 136;
                    break;
                case 222:
                    seed = 66;
                    break;
                case 223:
                    seed = 68;
                    break;
                case 224:
                    seed = 223;
                    break;
                case 225:
                    seed = 122;
                    break;
                case 226:
                    seed = 204;
                    break;
                case 227:
                    seed = 37;
                    break;
                case 228:
                    seed = 12;
                    break;
                case 229:
                    seed = 11;
                    break;
                case 230:
                    seed = 152;
                    break;
                case 231:
                    seed = 151;
                    break;
                case 232:
                    seed = 85;
                    break;
                case 233:
                    seed = 150;
                    break;
                case 234:
                    seed = 36;
                    break;
                case 235:
                    seed = 214;
                    break;
                case 236:
                    seed = 76;
                    break;
                case 237:
                    seed = 3;
                    break;
                case 238:
                    seed = 127;
                    break;
                case 239:
                    seed = 4;
                    break;
                case 240:
                    seed = 7;
                    break;
                case 241:
                    seed = 75;
                    break;
                case 242:
                    seed = 100;
                    break;
                case 243:
                    seed = 108;
                    break;
                case 244:
                    seed = 32;
                    break;
                case 245:
                    seed = 19;
                    break;
                case 246:
                    seed = 250;
                    break;
                case 247:
                    seed = 131;
                    break;
                case 248:
                    seed = 175;
                    break;
                case 249:
                    seed = 64;
                    break;
                case 250:
                    seed = 103;
                    break;
                case 251:
                    seed = 80;
                    break;
                case 252:
                    seed = 6;
                    break;
                case 253:
                    seed = 23;
                    break;
                case 254:
                    seed = 30;
                    break;
                default:
                    seed = 35;
                    break;
            }
            int base = seed;
            int lowByte = (salt ^ key) & 255;
            int evenKey = lowByte - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = (((salt ^ key) & '\uffff') >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions each run their own rolling key
            for (int index = 0; index < chars.length; ++index) {
                if (index % 2 == 0) {
                    chars[index] = (char) (chars[index] ^ evenKey);
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[index]) & 255;
                } else {
                    chars[index] = (char) (chars[index] ^ oddKey);
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[index]) & 255;
                }
            }
            decodedStrings[slot] = (new String(chars)).intern();
        }
        return decodedStrings[slot];
    }
}
