/*
 * Implements ErrorHandler by resolving at run time, through CodeWithMeReflection and the caller's
 * key, both a handler and the operation to run on it. Eight of the nine public methods work in two
 * steps. They invoke a resolved lookup on this instance with a key XOR-masked from the caller's
 * key, then invoke a second resolved method on whatever the lookup returned. findHandler walks
 * providers reached through two resolved fields and returns the handler of the first whose entry
 * target equals the requested one, or a stored default. Exceptions from invoked methods are
 * unwrapped and rethrown unchecked.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.CacheResult;
import com.intellij.ide.remote.ErrorHandler;
import com.intellij.ide.remote.Target;
import com.intellij.ide.codewithme.ui.ErrorDialogs;
import com.intellij.ide.codewithme.ui.Handler;
import com.intellij.remote.api.ValueProvider;
import com.intellij.remote.core.errors.ReflectionException;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

// Every call first resolves a handler reflectively and then forwards the call to it.
class ReflectiveProxyHandler implements ErrorHandler {
    /**
     * Set once by the constructor. Field reads elsewhere in this class go through resolveField
     * rather than naming a field directly.
     */
    final ErrorDialogs defaultMessages;

    final RemoteSessionService service;

    /**
     * Stores both collaborators exactly as given, with no null checks.
     */
    ReflectiveProxyHandler(RemoteSessionService service, ErrorDialogs defaultMessages) {
        this.service = service;
        this.defaultMessages = defaultMessages;
    }

    /**
     * First, the resolved lookup is invoked on this with (lookupKey, target, primary), the same
     * parameter shape as findHandler. Then the second resolved method is invoked on the returned
     * handler with the unmasked key and all three remaining arguments. The Boolean it returns is
     * unboxed, so a null return fails with NullPointerException.
     */
    @Override
    public boolean checkAccess(long key, Target target, boolean primary, boolean secondary) {
        try {
            // XOR with a fixed mask gives the lookup a different key from the one the call
            // receives, though both come from one input.
            long lookupKey = key ^ 0x79c7eb107857L;
            // XOR with zero leaves the value unchanged, so callKey equals key.
            long callKey = key ^ 0L;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(lookupKey, target, primary);
            // Method resolution takes the caller's original key; the masked lookupKey only travels
            // as an invoke argument.
            Method lookup = CodeWithMeReflection.resolveMethod(3617758600840051862L, key);
            Object handler;
            try {
                // Because the receiver is this, the resolved method must be declared on this class
                // or a supertype; otherwise Method.invoke throws IllegalArgumentException.
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so the exception thrown inside the resolved
                // method is what reaches the outer catch and then the caller.
                throw e.getTargetException();
            }
            Object[] callArgs = CodeWithMeReflection.packArgs(callKey, target, primary, secondary);
            Method call = CodeWithMeReflection.resolveMethod(3606970875748873361L, key);
            try {
                return (Boolean) call.invoke(handler, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method as the same object. The throw
            // keyword only tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same two-step dispatch as checkAccess, except that the 64-bit key arrives split:
     * keyHigh carries the upper half and the low 32 bits of keyLow carry the lower half. For the
     * call it is split the same way again.
     */
    @Override
    public boolean checkPermission(int keyHigh, Target target, long keyLow, boolean primary, boolean secondary) {
        try {
            // Rebuilds the key. With keyHigh = 1 and keyLow = 0xFFFFFFFF00000005, the shifts left
            // and then unsigned right by 32 reduce keyLow to 5, and (long) 1 << 32 is 0x100000000,
            // giving 0x0000000100000005. Without the cast to long, an int shift by 32 would be a
            // shift by 0.
            long packedKey = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            long lookupKey = packedKey ^ 0x61d1a4560e4fL;
            long callKey = packedKey ^ 0L;
            // Splits the key back into halves: 0x0000000100000005 gives callKeyHigh 1 and
            // callKeyLow 5, with the lower half zero-extended into the long.
            int callKeyHigh = (int) (callKey >>> 32);
            long callKeyLow = callKey << 32 >>> 32;
            // The lookup gets the packed, masked key as one long, not as two halves.
            Object[] lookupArgs = CodeWithMeReflection.packArgs(lookupKey, target, primary);
            Method lookup = CodeWithMeReflection.resolveMethod(4912517149239085710L, packedKey);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Method.invoke matches these five values by position against the resolved method's
            // parameters, in the same order as this method's own parameters.
            Object[] callArgs = CodeWithMeReflection.packArgs(callKeyHigh, target, callKeyLow, primary, secondary);
            Method call = CodeWithMeReflection.resolveMethod(4903003887783640322L, packedKey);
            try {
                return (Boolean) call.invoke(handler, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows checkPermission, with the key halves in the first and last positions. The call's
     * result is discarded, and the method returns as soon as the invoke completes.
     */
    @Override
    public void notifyListener(int keyHigh, Target target, boolean primary, boolean secondary, long keyLow) {
        try {
            // Packs the key in the same way as checkPermission: the upper 32 bits come from
            // keyHigh and the lower 32 bits from keyLow.
            long packedKey = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            long lookupKey = packedKey ^ 0x344642f08960L;
            long callKey = packedKey ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            long callKeyLow = callKey << 32 >>> 32;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(lookupKey, target, primary);
            Method lookup = CodeWithMeReflection.resolveMethod(-4394508530857570911L, packedKey);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The re-split halves go back into the same first and last slots the caller used,
            // while primary and secondary keep their places.
            Object[] callArgs = CodeWithMeReflection.packArgs(callKeyHigh, target, primary, secondary, callKeyLow);
            Method call = CodeWithMeReflection.resolveMethod(-4384849083388199477L, packedKey);
            try {
                call.invoke(handler, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Here the lookup receives the key split and the call receives it whole, the reverse of
     * checkPermission. The lookup's (Target, int, long) argument shape matches createProxy's
     * parameters.
     */
    @Override
    public void sendMessage(long key, Target target) {
        try {
            long lookupKey = key ^ 0x1e3015da23e3L;
            // The split is taken after masking: the upper 32 bits of lookupKey become the int, and
            // its lower 32 bits become the long, zero-extended.
            int lookupKeyHigh = (int) (lookupKey >>> 32);
            long lookupKeyLow = lookupKey << 32 >>> 32;
            long callKey = key ^ 0L;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(target, lookupKeyHigh, lookupKeyLow);
            Method lookup = CodeWithMeReflection.resolveMethod(-5758462187181584462L, key);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The call takes the unmasked key first and the target second.
            Object[] callArgs = CodeWithMeReflection.packArgs(callKey, target);
            Method call = CodeWithMeReflection.resolveMethod(-5751231615419138337L, key);
            try {
                call.invoke(handler, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows sendMessage, with the callback passed unchanged as a third call argument.
     */
    @Override
    public void postCallback(long key, Target target, Callback callback) {
        try {
            long lookupKey = key ^ 0x1f7c89f7d388L;
            int lookupKeyHigh = (int) (lookupKey >>> 32);
            long lookupKeyLow = lookupKey << 32 >>> 32;
            long callKey = key ^ 0L;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(target, lookupKeyHigh, lookupKeyLow);
            Method lookup = CodeWithMeReflection.resolveMethod(4647385417705340889L, key);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = CodeWithMeReflection.packArgs(callKey, target, callback);
            Method call = CodeWithMeReflection.resolveMethod(4644704269406458987L, key);
            try {
                call.invoke(handler, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same lookup as sendMessage. The call takes the target, then the unmasked key, then
     * the provider.
     */
    @Override
    public List listEntries(Target target, long key, ValueProvider provider) {
        try {
            long lookupKey = key ^ 0x29c8f22db633L;
            int lookupKeyHigh = (int) (lookupKey >>> 32);
            long lookupKeyLow = lookupKey << 32 >>> 32;
            long callKey = key ^ 0L;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(target, lookupKeyHigh, lookupKeyLow);
            Method lookup = CodeWithMeReflection.resolveMethod(2721830994661497442L, key);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = CodeWithMeReflection.packArgs(target, callKey, provider);
            Method call = CodeWithMeReflection.resolveMethod(2736891257833637426L, key);
            try {
                // The cast to the raw List is checked only against List, so a result of another
                // type fails here with ClassCastException, while null passes through.
                return (List) call.invoke(handler, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows listEntries, but places flag between the target and the key and casts the result to
     * String; a null result is returned as null.
     */
    @Override
    public String resolveName(Target target, boolean flag, long key) {
        try {
            long lookupKey = key ^ 0x6f7c7fdab372L;
            int lookupKeyHigh = (int) (lookupKey >>> 32);
            long lookupKeyLow = lookupKey << 32 >>> 32;
            long callKey = key ^ 0L;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(target, lookupKeyHigh, lookupKeyLow);
            Method lookup = CodeWithMeReflection.resolveMethod(2343178485247598371L, key);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = CodeWithMeReflection.packArgs(target, flag, callKey);
            Method call = CodeWithMeReflection.resolveMethod(2359676338910196918L, key);
            try {
                return (String) call.invoke(handler, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows checkPermission: the packed key is masked for a (long, Target, boolean) lookup, and
     * the call then gets the re-split halves around target and flag. The String result is returned
     * as is.
     */
    @Override
    public String formatMessage(int keyHigh, Target target, boolean flag, long keyLow) {
        try {
            long packedKey = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            long lookupKey = packedKey ^ 0x626ae8483dd5L;
            long callKey = packedKey ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            long callKeyLow = callKey << 32 >>> 32;
            Object[] lookupArgs = CodeWithMeReflection.packArgs(lookupKey, target, flag);
            Method lookup = CodeWithMeReflection.resolveMethod(8626301946752874772L, packedKey);
            Object handler;
            try {
                handler = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = CodeWithMeReflection.packArgs(callKeyHigh, target, flag, callKeyLow);
            Method call = CodeWithMeReflection.resolveMethod(8609787545138181363L, packedKey);
            try {
                return (String) call.invoke(handler, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in a single step rather than two. A resolved field of this is read, a resolved method
     * is invoked on its value with the unmasked key, and the result is cast to Handler.
     */
    @Override
    public Handler getDelegate(long key) {
        try {
            long callKey = key ^ 0L;
            // If the resolved field is not declared on this class or a supertype, Field.get throws
            // IllegalArgumentException, which leaves through sneakyThrow unchanged.
            Object messages = CodeWithMeReflection.resolveField(7839228109667358956L, key).get(this);
            Object[] callArgs = CodeWithMeReflection.packArgs(callKey);
            Method call = CodeWithMeReflection.resolveMethod(7837511107649358255L, key);
            try {
                return (Handler) call.invoke(messages, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Looks up a handler without scanning first and repeats the lookup with scanning when the default came back.
    private ErrorHandler createProxy(Target target, int keyHigh, long keyLow) {
        try {
            // Packs the key from its halves in the same way as the public methods do.
            long packedKey = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            long lookupKey = packedKey ^ 0x33065049d995L;
            // The flag is read once before the lookup. When it is set, the first result is
            // returned with no default check and no second lookup.
            boolean enabled = FeatureFlags2.isEnabled();
            // The third argument sits in the boolean slot that matches findHandler's scanEntries;
            // the retry below passes true instead.
            Object[] lookupArgs = CodeWithMeReflection.packArgs(lookupKey, target, false);
            Method lookup = CodeWithMeReflection.resolveMethod(-7784869402964992684L, packedKey);
            ErrorHandler handler;
            boolean returnDirectly;
            try {
                // The cast to ErrorHandler throws ClassCastException if the lookup returns
                // anything else.
                handler = (ErrorHandler) lookup.invoke(this, lookupArgs);
                returnDirectly = enabled;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ErrorHandler result;
            // This block can end in three ways: the first handler is returned, break retry starts
            // the second lookup, or a ReflectionException is rethrown.
            retry: {
                ReflectionException failure;
                try {
                    result = handler;
                    if (returnDirectly) {
                        return result;
                    }
                    // The test uses reference identity, not equals. The second lookup runs only
                    // when the first result is the very object held in the resolved field, or when
                    // both are null.
                    if (result == (ErrorDialogs) CodeWithMeReflection.resolveField(-7783961442828081185L, packedKey)
                            .get(this)) {
                        break retry;
                    }
                } catch (ReflectionException e) {
                    try {
                        // A ReflectionException is handed through forward and rethrown as the same
                        // object; the nested try only gives it another name.
                        throw forward(e);
                    } catch (ReflectionException inner) {
                        failure = inner;
                        throw forward(failure);
                    }
                }
                try {
                    // A handler other than the stored default is returned exactly as found.
                    return handler;
                } catch (ReflectionException e) {
                    failure = e;
                }
                throw forward(failure);
            }
            // Uses the same lookup key and target as before, now with true as the third argument.
            // Whatever this returns is final, even if it is the default again.
            Object[] retryArgs = CodeWithMeReflection.packArgs(lookupKey, target, true);
            // Resolved again with the same method id and key as the first lookup.
            Method retryLookup = CodeWithMeReflection.resolveMethod(-7784869402964992684L, packedKey);
            try {
                result = (ErrorHandler) retryLookup.invoke(this, retryArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Walks the registered providers for one whose target matches, otherwise yields the stored default.
    private ErrorHandler findHandler(long key, Target target, boolean scanEntries) {
        try {
            // Four working keys come from the caller's key through four different XOR masks.
            // entriesKey and targetKey go to entry methods, handlerKey is split into halves for
            // the handler call, and primaryKey is passed when the single primary entry is read.
            long entriesKey = key ^ 0x68578b67f134L;
            long targetKey = key ^ 0x528d3b0c5463L;
            long handlerKey = key ^ 0xb93b6e048a1L;
            int handlerKeyHigh = (int) (handlerKey >>> 32);
            long handlerKeyLow = handlerKey << 32 >>> 32;
            long primaryKey = key ^ 0x1617ae2c120eL;
            // Read once and copied into checking. When it is false, the test at the compare block
            // skips every target comparison.
            boolean active = FeatureFlags2.isActive();
            // Reads two levels of resolved fields: one field of this gives owner, and one field of
            // owner gives the object whose values are iterated.
            Object owner = CodeWithMeReflection.resolveField(5360156293105791193L, key).get(this);
            Object source = CodeWithMeReflection.resolveField(5362810876858702836L, key).get(owner);
            Object[] valuesArgs = CodeWithMeReflection.emptyArgs();
            Method valuesMethod = CodeWithMeReflection.resolveMethod(5360238510034310461L, key);
            Object values;
            try {
                // Invoked with no arguments. Its result is the receiver of the method resolved
                // next, whose return value is cast to Iterator.
                values = valuesMethod.invoke(source, valuesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = CodeWithMeReflection.emptyArgs();
            Method iteratorMethod = CodeWithMeReflection.resolveMethod(5387551695200584235L, key);
            Iterator iterator;
            boolean checking;
            try {
                iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
                checking = active;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Each pass of the outer loop handles one provider, and continue outer moves to the
            // next one. For example, take a positive key, checking set and scanEntries true, with
            // providers P1 and P2 where only P2 has an entry whose target equals the requested
            // one. P1's entries run out, matched becomes true through checking, and P2's handler
            // is returned. With no match anywhere, the stored default is returned.
            outer: while (true) {
                Object[] hasNextArgs = CodeWithMeReflection.emptyArgs();
                Method hasNextMethod = CodeWithMeReflection.resolveMethod(5387805714118763467L, key);
                boolean matched;
                try {
                    // The result is cast to Boolean and unboxed, so a null here fails with
                    // NullPointerException.
                    matched = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // When the loop is entered again through continue next, the iterator is not asked
                // again: matched, as it was left, decides whether another provider is pulled.
                next: while (true) {
                    Object current = null;
                    int exhausted;
                    // When matched is true, the next provider goes into current; otherwise
                    // exhausted sends the scan loop to the default.
                    if (matched) {
                        Object[] nextArgs = CodeWithMeReflection.emptyArgs();
                        Method nextMethod = CodeWithMeReflection.resolveMethod(5387910168914408858L, key);
                        try {
                            current = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exhausted = 0;
                    } else {
                        exhausted = 1;
                    }
                    ReflectionException failure;
                    scan: while (true) {
                        if (exhausted != 0) {
                            // Once the providers are used up, the default is read from a resolved
                            // field and cast to ErrorDialogs, and it is returned at once when the
                            // key is positive.
                            current = (ErrorDialogs) CodeWithMeReflection.resolveField(5362911160149278282L, key)
                                    .get(this);
                            if (key > 0L) {
                                return (ErrorHandler) current;
                            }
                            // For a key of zero or below, the default is not returned here.
                            // exhausted is cleared, and the loop carries on with that object as
                            // current.
                            exhausted = 0;
                            continue;
                        }
                        // Each element is cast to AbstractCollectionProvider, and any other type
                        // throws ClassCastException, which leaves through sneakyThrow.
                        AbstractCollectionProvider provider = (AbstractCollectionProvider) current;
                        try {
                            // From here until a target comparison, matched holds scanEntries,
                            // which chooses between the full entry scan and the single primary
                            // entry.
                            matched = scanEntries;
                        } catch (ReflectionException e) {
                            failure = e;
                            break;
                        }
                        check: while (true) {
                            // Nested labels route the outcome. break compare goes to the handler
                            // test, break scanAll to the primary-entry comparison, break
                            // reloadFlag to resetting matched from checking, and break decide
                            // straight to the choice between the next provider and the fallback.
                            decide: {
                                reloadFlag: {
                                    compare: {
                                        ReflectionException compareFailure;
                                        scanAll: {
                                            try {
                                                // With a key of zero or below, or with checking off,
                                                // no comparison runs, and the handler test sees
                                                // matched still equal to scanEntries.
                                                if (key <= 0L || !checking) {
                                                    break compare;
                                                }
                                                // When scanEntries is false, the entry list is
                                                // skipped and only the primary entry is compared.
                                                if (!matched) {
                                                    break scanAll;
                                                }
                                            } catch (ReflectionException e) {
                                                failure = e;
                                                break;
                                            }
                                            Object[] entriesArgs = CodeWithMeReflection.packArgs(entriesKey);
                                            Method entriesMethod = CodeWithMeReflection.resolveMethod(5351089234933367796L, key);
                                            Iterable entries;
                                            try {
                                                // The entry list is fetched with entriesKey and must
                                                // be Iterable. Its iterator is created directly, but
                                                // stepping through it goes through the same resolved
                                                // methods used for the providers.
                                                entries = (Iterable) entriesMethod.invoke(provider, entriesArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Iterator entryIterator = entries.iterator();
                                            while (true) {
                                                Object[] entryHasNextArgs = CodeWithMeReflection.emptyArgs();
                                                Method entryHasNextMethod = CodeWithMeReflection.resolveMethod(5387805714118763467L,
                                                        key);
                                                boolean hasMore;
                                                try {
                                                    hasMore = (Boolean) entryHasNextMethod.invoke(entryIterator, entryHasNextArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (hasMore) {
                                                    Object[] entryNextArgs = CodeWithMeReflection.emptyArgs();
                                                    Method entryNextMethod = CodeWithMeReflection.resolveMethod(5387910168914408858L,
                                                            key);
                                                    Object element;
                                                    try {
                                                        element = entryNextMethod.invoke(entryIterator, entryNextArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    // Each element is cast to CacheResult before its
                                                    // target is read with targetKey.
                                                    CacheResult entry = (CacheResult) element;
                                                    Object[] targetArgs = CodeWithMeReflection.packArgs(targetKey);
                                                    Method targetMethod = CodeWithMeReflection.resolveMethod(5350879578681232084L,
                                                            key);
                                                    Target entryTarget;
                                                    try {
                                                        entryTarget = (Target) targetMethod.invoke(entry, targetArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    // The requested target is the receiver of equals, so
                                                    // a null entry target does not match, while a null
                                                    // requested target throws NullPointerException.
                                                    matched = target.equals(entryTarget);
                                                    if (!checking) {
                                                        continue next;
                                                    }
                                                    try {
                                                        if (key < 0L) {
                                                            continue check;
                                                        }
                                                        // The first matching entry wins. The provider's
                                                        // handler is resolved and invoked with the two
                                                        // halves of handlerKey, and its result ends the
                                                        // search.
                                                        if (matched) {
                                                            Object[] handlerArgs = CodeWithMeReflection.packArgs(handlerKeyHigh, handlerKeyLow);
                                                            Method handlerMethod = CodeWithMeReflection.resolveMethod(5380664142197914095L,
                                                                    key);
                                                            try {
                                                                return (ErrorHandler) handlerMethod.invoke(provider, handlerArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        }
                                                    } catch (ReflectionException e) {
                                                        throw forward(e);
                                                    }
                                                    // Without a match, the scan moves on to the
                                                    // provider's next entry.
                                                    if (checking) {
                                                        continue;
                                                    }
                                                }
                                                try {
                                                    // This point is reached when the entry list runs out
                                                    // without a match. With a positive key and checking
                                                    // set, matched is true here, so break reloadFlag
                                                    // leads on to the next provider.
                                                    matched = checking;
                                                    if (key > 0L) {
                                                        if (key >= 0L) {
                                                            if (!matched) {
                                                                break;
                                                            }
                                                            break reloadFlag;
                                                        }
                                                        break decide;
                                                    }
                                                    // For a key of zero or below, control returns to
                                                    // next, with matched equal to checking.
                                                    continue next;
                                                } catch (ReflectionException e) {
                                                    compareFailure = e;
                                                    throw forward(compareFailure);
                                                }
                                            }
                                        }
                                        try {
                                            // On the single-entry path, the provider's primary
                                            // entry is read with primaryKey, and its target, read
                                            // with targetKey, is compared with the requested one.
                                            Object[] primaryArgs = CodeWithMeReflection.packArgs(primaryKey);
                                            Method primaryMethod = CodeWithMeReflection.resolveMethod(5403470282137174961L, key);
                                            Object primaryEntry;
                                            try {
                                                primaryEntry = primaryMethod.invoke(provider, primaryArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] targetArgs = CodeWithMeReflection.packArgs(targetKey);
                                            Method targetMethod = CodeWithMeReflection.resolveMethod(5350879578681232084L, key);
                                            Target entryTarget;
                                            try {
                                                entryTarget = (Target) targetMethod.invoke(primaryEntry, targetArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            matched = target.equals(entryTarget);
                                            // Control goes to the handler test, with matched now
                                            // holding the result of the comparison.
                                            break compare;
                                        } catch (ReflectionException e) {
                                            compareFailure = e;
                                        }
                                        throw forward(compareFailure);
                                    }
                                    try {
                                        // For a negative key, the handler is never invoked here;
                                        // control goes straight to the choice between the next
                                        // provider and the fallback.
                                        if (key < 0L) {
                                            break decide;
                                        }
                                        // A match returns the provider's handler, built in the
                                        // same way as in the entry scan.
                                        if (matched) {
                                            Object[] handlerArgs = CodeWithMeReflection.packArgs(handlerKeyHigh, handlerKeyLow);
                                            Method handlerMethod = CodeWithMeReflection.resolveMethod(5380664142197914095L, key);
                                            try {
                                                return (ErrorHandler) handlerMethod.invoke(provider, handlerArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                    } catch (ReflectionException e) {
                                        throw forward(e);
                                    }
                                }
                                // When there is no match, matched is reset to checking, so with
                                // checking set the search continues with the next provider.
                                matched = checking;
                            }
                            // When matched is false, the scan returns to the fallback branch,
                            // which returns the default for a positive key; when it is true, the
                            // search moves to the next provider.
                            if (!matched) {
                                exhausted = 1;
                                continue scan;
                            }
                            continue outer;
                        }
                        break;
                    }
                    // Only a ReflectionException caught in the scan reaches this line, since
                    // failure must be assigned first, and it is rethrown unchanged.
                    throw forward(failure);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so callers can write throw forward(e) and the compiler sees
     * that the branch ends.
     */
    private static ReflectionException forward(ReflectionException exception) {
        return exception;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // object is thrown. At call sites T is inferred as RuntimeException, so no throws clause
        // is needed.
        throw (T) thrown;
    }
}
