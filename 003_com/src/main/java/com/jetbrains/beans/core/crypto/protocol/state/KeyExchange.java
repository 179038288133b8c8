/*
 * Runs a randomized test of up to publicStep2 rounds on privateStep2 and returns a Token that
 * depends on how the test ends. Its BigInteger operations, static fields and Token factories are
 * all reached through ReflectionHelper lookups keyed by the caller's seed. generateKey validates
 * its inputs and may return early from an int and a boolean measured on privateStep2. It then
 * derives a reduced value, a bound, a shift count and an odd part, and in each round draws a base
 * with the given SecureRandom. A round either passes, or ends the call with a Token built from a
 * derived divisor or from a no-argument factory; a third factory answers when every round passes.
 * checkRange rejects null or under-sized values, and decodeString builds messages from the table
 * that the static initializer fills.
 */
package com.jetbrains.beans.core.crypto.protocol.state;

import com.intellij.ide.coroutines.AgreementSource;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * All members are static apart from the empty constructor. The static initializer must finish
 * before decodeString can work, because it fills both string tables that decodeString reads, and
 * generateKey and checkRange both reach decodeString for their exception messages.
 */
public abstract class KeyExchange {

    /**
     * ONE, TWO and THREE are assigned once, in the static initializer, from the same reflective
     * factory called with 1L, 2L and 3L. generateKey reads static fields only through
     * ReflectionHelper.findField lookups by id, never by these names.
     */
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static final BigInteger THREE;
    /**
     * Holds the four encoded entries built by the static initializer. decodeString copies an entry
     * with toCharArray before XOR-ing the copy, so this array keeps its encoded text.
     */
    private static final String[] encodedStrings;
    /**
     * A cache parallel to encodedStrings: a null slot means that entry has not been decoded yet.
     * decodeString fills each slot on first use and returns the stored interned string on every
     * later call.
     */
    private static final String[] decodedStrings;

    // Members used here are resolved reflectively by numeric id.
    public static Token generateKey(BigInteger privateStep2, SecureRandom secureRandom, long seed, int publicStep2)
            throws Throwable {
        // The two masks give the validator and the random draw their own long arguments, derived
        // from the same seed but differing from each other and from seed itself.
        long checkSeed = seed ^ 0x1f162e131fefL;
        long rangeSeed = seed ^ 0x6fcdf9c75aebL;
        // marker is read once and then tested against null at many branch points, so its value at
        // entry decides those branches for the whole call.
        String marker = Token.getKey();
        try {
            // The argument list is (long, BigInteger, String), the same shape as checkRange's
            // parameters, and the third entry is a decoded name. The id expressions fold at
            // compile time: (char) -13302 is 52234, so the first id is 1719245190 - 52234 =
            // 1719192956.
            Object[] validatorArgs = ReflectionHelper.packArgs(checkSeed, privateStep2,
                    decodeString(1719245190 - (char) -13302, -1719245190 - -(char) -3180, (int) seed));
            Method validator = ReflectionHelper.findMethod(4450799012598647215L, seed);
            try {
                // The null receiver means the validator is a static method. Throwing
                // getTargetException makes the validator's own exception, such as an
                // IllegalArgumentException for an out-of-range value, reach the caller instead of
                // the InvocationTargetException wrapper.
                validator.invoke(null, validatorArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The null check on secureRandom runs only after the validator returns, so a rejected
            // privateStep2 is reported before a missing random source.
            if (secureRandom == null) {
                throw new IllegalArgumentException(
                        decodeString(1719245190 - (char) -13303, -1719245190 - -(char) -1762, (int) seed));
            }
        } catch (IllegalArgumentException ex) {
            // unwrap returns its argument unchanged, so this rethrows the very same
            // IllegalArgumentException object, with its message and stack trace intact.
            throw unwrap(ex);
        }
        Object result;
        // Each break leaves the named labeled block and resumes just after its closing brace.
        // These nested blocks route control to one of three early Token returns, to the
        // publicStep2 error, or out to the main computation at the modulus assignment.
        evenTest: {
            int state;
            sizeTest: {
                int expected;
                parityTest: {
                    roundsValid: {
                        IllegalArgumentException invalid;
                        try {
                            state = publicStep2;
                            expected = 1;
                            // A negative seed or a null marker skips the publicStep2 lower-bound
                            // check. state still holds publicStep2 and expected is 1, so the
                            // equality test below then returns early exactly when publicStep2 is
                            // 1.
                            if (seed < 0L || marker == null) {
                                break parityTest;
                            }
                            // With a non-negative seed and a non-null marker, publicStep2 must be
                            // at least 1. For example, publicStep2 = 0 fails 0 >= 1 and falls
                            // through to the decoded IllegalArgumentException below.
                            if (state >= expected) {
                                break roundsValid;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                throw unwrap(ex);
                            } catch (IllegalArgumentException rethrown) {
                                invalid = rethrown;
                                throw unwrap(invalid);
                            }
                        }
                        // The exception is built, caught into invalid and then thrown through
                        // unwrap, so the caller receives the same object that was created here.
                        try {
                            throw new IllegalArgumentException(
                                    decodeString(1719245190 - (char) -13304, 1719245190 - (char) -10328, (int) seed));
                        } catch (IllegalArgumentException ex) {
                            invalid = ex;
                        }
                        throw unwrap(invalid);
                    }
                    try {
                        Object[] args = ReflectionHelper.noArgs();
                        Method method = ReflectionHelper.findMethod(4201102748054659634L, seed);
                        try {
                            // state is replaced by an int measured on privateStep2 through a
                            // no-argument method. If marker is null, control leaves sizeTest and
                            // that int goes straight to the zero test that guards the second early
                            // return.
                            state = (Integer) method.invoke(privateStep2, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (marker == null) {
                            break sizeTest;
                        }
                        // On this path the measured int is compared with 2, and a match returns
                        // the no-argument factory's Token at once.
                        expected = 2;
                    } catch (IllegalArgumentException ex) {
                        throw unwrap(ex);
                    }
                }
                try {
                    // Ids 4450741072557619481 and 4450881461553427005 each name a static Token
                    // factory used more than once: the first takes no arguments and is also the
                    // all-rounds-passed result, and the second takes one value and is also used
                    // for a found divisor.
                    if (state == expected) {
                        Object[] args = ReflectionHelper.noArgs();
                        Method method = ReflectionHelper.findMethod(4450741072557619481L, seed);
                        try {
                            return (Token) method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw unwrap(ex);
                }
                try {
                    // result starts as privateStep2. With a non-negative seed and a null marker,
                    // evenTest is left with result still equal to privateStep2, which skips both
                    // the boolean test and the zero test.
                    result = privateStep2;
                    InvocationTargetException invocationFailure;
                    if (seed >= 0L) {
                        if (marker == null) {
                            break evenTest;
                        }
                        // Calls a method on privateStep2 with the int 0 and expects a Boolean
                        // back; the cast on the next step maps true to 1 and false to 0 in state.
                        Object[] args = ReflectionHelper.packArgs(0);
                        Method method = ReflectionHelper.findMethod(4200746562402555222L, seed);
                        Object receiver = result;
                        try {
                            result = method.invoke(receiver, args);
                        } catch (InvocationTargetException ex) {
                            invocationFailure = ex;
                            throw invocationFailure.getTargetException();
                        }
                    }
                    try {
                        if (false) {
                            throw (InvocationTargetException) null;
                        }
                        state = ((Boolean) result).booleanValue() ? 1 : 0;
                        // Leaving sizeTest sends the 0/1 flag to the zero test, so a false result
                        // returns a Token early and a true result continues to the main
                        // computation.
                        break sizeTest;
                    } catch (InvocationTargetException ex) {
                        invocationFailure = ex;
                    }
                    throw invocationFailure.getTargetException();
                } catch (IllegalArgumentException ex) {
                    throw unwrap(ex);
                }
            }
            try {
                // A zero state returns the one-argument factory applied to the static field with
                // id 4450915678298368738. The same field later serves as the lower argument of
                // every random draw and as the first argument of each repeated modular step.
                if (state == 0) {
                    Object[] args = ReflectionHelper.packArgs(
                            ReflectionHelper.findField(4450915678298368738L, seed).get(null));
                    Method method = ReflectionHelper.findMethod(4450881461553427005L, seed);
                    try {
                        return (Token) method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw unwrap(ex);
            }
            // Both routes that reach the code after evenTest leave result equal to privateStep2,
            // so modulus below always holds privateStep2 itself.
            result = privateStep2;
        }
        Object modulus = result;
        // reduced and bound come from the same method id applied to privateStep2, first with the
        // field with id 4451054291421546911 and then with the field with id 4450915678298368738.
        // The same method also turns previous into difference near the end of a failing round.
        Object[] reduceArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(4451054291421546911L, seed).get(null));
        Method reduceMethod = ReflectionHelper.findMethod(4401413676871691839L, seed);
        BigInteger reducedResult;
        try {
            reducedResult = (BigInteger) reduceMethod.invoke(privateStep2, reduceArgs);
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        BigInteger reduced = reducedResult;
        Object[] boundArgs = ReflectionHelper.packArgs(ReflectionHelper.findField(4450915678298368738L, seed).get(null));
        Method boundMethod = ReflectionHelper.findMethod(4401413676871691839L, seed);
        BigInteger boundResult;
        try {
            boundResult = (BigInteger) boundMethod.invoke(privateStep2, boundArgs);
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        BigInteger bound = boundResult;
        Object[] shiftArgs = ReflectionHelper.noArgs();
        // shift is an int measured on reduced, and oddPart is reduced passed through a method that
        // takes shift. shift also caps the repeated steps in a round: step starts at 1, so at most
        // shift - 1 steps run, two when shift is 3.
        Method shiftMethod = ReflectionHelper.findMethod(4450980281025832979L, seed);
        int shiftResult;
        try {
            shiftResult = (Integer) shiftMethod.invoke(reduced, shiftArgs);
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        int shift = shiftResult;
        Object[] oddArgs = ReflectionHelper.packArgs(shift);
        Method oddMethod = ReflectionHelper.findMethod(4200921985778737695L, seed);
        BigInteger oddPart;
        int round;
        try {
            oddPart = (BigInteger) oddMethod.invoke(reduced, oddArgs);
            // round is set inside the try only so that it is definitely assigned before the rounds
            // loop, which counts it up from zero.
            round = 0;
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        InvocationTargetException failure;
        // Each pass of this loop ends in one of three ways: it continues with the next round,
        // returns a Token, or breaks out after a failed random draw, in which case the throw after
        // the loop rethrows that draw's own exception.
        rounds: while (true) {
            Object drawn = null;
            int finished;
            // Once round reaches publicStep2, finished is set and the inner loop returns the
            // no-argument factory's Token when seed is positive. For example, with publicStep2 =
            // 3, rounds 0, 1 and 2 each draw a base and the fourth pass finishes.
            if (round < publicStep2) {
                // The static draw method receives rangeSeed, the field with id 4450915678298368738
                // as the lower argument, bound as the upper one, and the caller's SecureRandom.
                // Its wrapped failure is kept in failure rather than thrown here.
                Object[] args = ReflectionHelper.packArgs(rangeSeed,
                        ReflectionHelper.findField(4450915678298368738L, seed).get(null), bound, secureRandom);
                Method method = ReflectionHelper.findMethod(4401347339252577389L, seed);
                try {
                    drawn = method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    failure = ex;
                    break;
                }
                finished = 0;
            } else {
                finished = 1;
            }
            while (true) {
                // The no-argument factory here is the same one the early return uses when the
                // measured int equals 2.
                if (finished != 0) {
                    Object[] args = ReflectionHelper.noArgs();
                    Method method = ReflectionHelper.findMethod(4450741072557619481L, seed);
                    try {
                        drawn = (Token) method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (seed > 0L) {
                        return (Token) drawn;
                    }
                    finished = 0;
                    continue;
                }
                BigInteger castBase;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    castBase = (BigInteger) drawn;
                } catch (InvocationTargetException ex) {
                    failure = ex;
                    break;
                }
                BigInteger base = castBase;
                // divisor comes from base and modulus through method id 4451219419785800181. The
                // same method also turns difference into the divisor that the factor check tests
                // at the end of a failing round.
                Object[] divisorArgs = ReflectionHelper.packArgs(modulus);
                Method divisorMethod = ReflectionHelper.findMethod(4451219419785800181L, seed);
                BigInteger divisor;
                try {
                    divisor = (BigInteger) divisorMethod.invoke(base, divisorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                BigInteger power;
                powered: {
                    BigInteger exponent;
                    exponentChosen: {
                        divisorSmall: {
                            IllegalArgumentException rangeFailure;
                            try {
                                power = divisor;
                                // A non-positive seed leaves power equal to divisor and skips both
                                // the comparison and the modular step.
                                if (seed <= 0L) {
                                    break powered;
                                }
                                exponent = (BigInteger) ReflectionHelper.findField(4451054291421546911L, seed).get(null);
                                // With a null marker, the modular method is applied to divisor
                                // with the field with id 4451054291421546911 as its exponent
                                // argument, instead of to base with oddPart.
                                if (marker == null) {
                                    break exponentChosen;
                                }
                                Object[] args = ReflectionHelper.packArgs(exponent);
                                // The int from comparing divisor with the field with id
                                // 4451054291421546911 decides this round: zero or below continues
                                // with base and oddPart, while above zero ends the whole call with
                                // the one-argument factory applied to divisor.
                                Method method = ReflectionHelper.findMethod(4200856076795268529L, seed);
                                BigInteger receiver = power;
                                int comparison;
                                try {
                                    comparison = (Integer) method.invoke(receiver, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (comparison <= 0) {
                                    break divisorSmall;
                                }
                            } catch (IllegalArgumentException ex) {
                                try {
                                    throw unwrap(ex);
                                } catch (IllegalArgumentException rethrown) {
                                    rangeFailure = rethrown;
                                    throw unwrap(rangeFailure);
                                }
                            }
                            try {
                                Object[] args = ReflectionHelper.packArgs(divisor);
                                Method method = ReflectionHelper.findMethod(4450881461553427005L, seed);
                                try {
                                    return (Token) method.invoke(null, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (IllegalArgumentException ex) {
                                rangeFailure = ex;
                            }
                            throw unwrap(rangeFailure);
                        }
                        // On the normal path, power becomes the method with id 4201291249676405692
                        // applied to base with oddPart and modulus. The same method id, called
                        // with the field with id 4450915678298368738 and modulus, performs each
                        // repeated step later in the round.
                        power = base;
                        exponent = oddPart;
                    }
                    Object[] args = ReflectionHelper.packArgs(exponent, modulus);
                    Method method = ReflectionHelper.findMethod(4201291249676405692L, seed);
                    BigInteger receiver = power;
                    try {
                        power = (BigInteger) method.invoke(receiver, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                BigInteger current = power;
                String roundMarker;
                nextRound: {
                    skipped: {
                        passed: {
                            IllegalArgumentException firstFailure;
                            IllegalArgumentException secondFailure;
                            failed: {
                                try {
                                    // roundMarker is copied here so that the check after nextRound
                                    // can decide whether to continue rounds. A null marker ends
                                    // the round, leaves roundMarker null and so ends the loop with
                                    // the final no-argument factory result.
                                    roundMarker = marker;
                                    if (seed <= 0L) {
                                        break nextRound;
                                    }
                                    if (roundMarker == null) {
                                        break skipped;
                                    }
                                    BigInteger receiver = current;
                                    Object[] args = ReflectionHelper.packArgs(
                                            ReflectionHelper.findField(4451054291421546911L, seed).get(null));
                                    // A true result from the equality method against the field
                                    // with id 4451054291421546911 means the round passes at once:
                                    // passed leads to round++ and the next draw.
                                    Method method = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                    boolean equal;
                                    try {
                                        equal = (Boolean) method.invoke(receiver, args);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (equal) {
                                        break passed;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrap(ex);
                                    } catch (IllegalArgumentException rethrown) {
                                        firstFailure = rethrown;
                                        break failed;
                                    }
                                }
                                int matches;
                                matchChecked: {
                                    try {
                                        try {
                                            BigInteger receiver = current;
                                            // The second pass condition is equality with reduced.
                                            // It counts only when seed is positive; otherwise
                                            // found starts from this result and the repeated steps
                                            // decide.
                                            Object[] args = ReflectionHelper.packArgs(reduced);
                                            Method method = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                            try {
                                                matches = ((Boolean) method.invoke(receiver, args)).booleanValue()
                                                        ? 1 : 0;
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            if (marker == null) {
                                                break matchChecked;
                                            }
                                        } catch (IllegalArgumentException ex) {
                                            firstFailure = ex;
                                            break failed;
                                        }
                                        if (matches != 0 && seed > 0L) {
                                            break passed;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        secondFailure = ex;
                                        throw unwrap(secondFailure);
                                    }
                                    matches = 0;
                                }
                                // found records whether any value, before or during the steps,
                                // equalled reduced. previous keeps the value from before the
                                // latest step whenever the steps stop on a match.
                                int found = matches;
                                BigInteger previous = current;
                                int step = 1;
                                while (true) {
                                    int stepDone;
                                    // Each step replaces current with the modular method applied
                                    // to current with the field with id 4450915678298368738 and
                                    // modulus. When step has reached shift, no step runs and
                                    // stepDone = 1 sends control to the final decision.
                                    if (step < shift) {
                                        BigInteger receiver = current;
                                        Object[] args = ReflectionHelper.packArgs(
                                                ReflectionHelper.findField(4450915678298368738L, seed).get(null), modulus);
                                        Method method = ReflectionHelper.findMethod(4201291249676405692L, seed);
                                        try {
                                            current = (BigInteger) method.invoke(receiver, args);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        stepDone = 0;
                                    } else {
                                        stepDone = 1;
                                    }
                                    while (true) {
                                        IllegalArgumentException stepFailure;
                                        IllegalArgumentException finalFailure;
                                        failedStep: {
                                            int flag;
                                            String stepMarker;
                                            markerRead: {
                                                exhausted: {
                                                    // While stepDone is 0, the new current is tested
                                                    // first against reduced and then against the field
                                                    // with id 4451054291421546911. Either match sets
                                                    // stepDone and stops the steps without moving
                                                    // previous forward.
                                                    if (stepDone == 0) {
                                                        advance: {
                                                            BigInteger squared;
                                                            keep: {
                                                                compared: {
                                                                    IllegalArgumentException squareFailure;
                                                                    try {
                                                                        BigInteger receiver = current;
                                                                        Object[] args = ReflectionHelper.packArgs(reduced);
                                                                        Method method = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                                                        try {
                                                                            flag = ((Boolean) method.invoke(receiver,
                                                                                    args)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException ex) {
                                                                            throw ex.getTargetException();
                                                                        }
                                                                        stepMarker = marker;
                                                                        if (seed < 0L) {
                                                                            break markerRead;
                                                                        }
                                                                        if (stepMarker == null) {
                                                                            break exhausted;
                                                                        }
                                                                        if (marker == null) {
                                                                            break compared;
                                                                        }
                                                                    } catch (IllegalArgumentException ex) {
                                                                        try {
                                                                            throw unwrap(ex);
                                                                        } catch (IllegalArgumentException rethrown) {
                                                                            squareFailure = rethrown;
                                                                            throw unwrap(squareFailure);
                                                                        }
                                                                    }
                                                                    notMatched: {
                                                                        try {
                                                                            if (flag == 0) {
                                                                                break notMatched;
                                                                            }
                                                                        } catch (IllegalArgumentException ex) {
                                                                            squareFailure = ex;
                                                                            throw unwrap(squareFailure);
                                                                        }
                                                                        // A match with reduced sets found, which later makes
                                                                        // the round pass at the point where flag takes the
                                                                        // value of found.
                                                                        found = 1;
                                                                        try {
                                                                            if (seed >= 0L) {
                                                                                if (marker != null) {
                                                                                    stepDone = 1;
                                                                                    continue;
                                                                                }
                                                                                AgreementSource.register(new AgreementSource[1]);
                                                                            }
                                                                        } catch (IllegalArgumentException ex) {
                                                                            throw unwrap(ex);
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (seed > 0L) {
                                                                            squared = current;
                                                                            if (marker != null) {
                                                                                Object[] args = ReflectionHelper.packArgs(
                                                                                        ReflectionHelper.findField(4451054291421546911L, seed)
                                                                                                .get(null));
                                                                                Method method = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                                                                BigInteger receiver = squared;
                                                                                try {
                                                                                    flag = ((Boolean) method.invoke(receiver,
                                                                                            args)).booleanValue() ? 1 : 0;
                                                                                    break compared;
                                                                                } catch (InvocationTargetException ex) {
                                                                                    throw ex.getTargetException();
                                                                                }
                                                                            }
                                                                            break keep;
                                                                        }
                                                                        break advance;
                                                                    } catch (IllegalArgumentException ex) {
                                                                        throw unwrap(ex);
                                                                    }
                                                                }
                                                                // A match with the field with id 4451054291421546911
                                                                // stops the steps with found still 0, so the round
                                                                // goes on to the factor check with previous still
                                                                // holding the value before this step.
                                                                if (flag != 0) {
                                                                    stepDone = 1;
                                                                    continue;
                                                                }
                                                                squared = current;
                                                            }
                                                            // With no match, previous catches up to current and
                                                            // step advances. The break below then returns to the
                                                            // outer step loop, which either runs another step or
                                                            // finishes when step reaches shift.
                                                            previous = squared;
                                                            step++;
                                                        }
                                                        if (marker == null) {
                                                            stepDone = 1;
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                    if (seed < 0L) {
                                                        stepDone = 0;
                                                        continue;
                                                    }
                                                    // When the steps stop, flag takes the value of
                                                    // found, so a value equal to reduced at any step
                                                    // makes the round pass at the next test.
                                                    flag = found;
                                                }
                                                try {
                                                    stepMarker = marker;
                                                } catch (IllegalArgumentException ex) {
                                                    stepFailure = ex;
                                                    break failedStep;
                                                }
                                            }
                                            IllegalArgumentException markerFailure;
                                            verified: {
                                                recheck: {
                                                    try {
                                                        if (seed <= 0L) {
                                                            break verified;
                                                        }
                                                        if (stepMarker == null) {
                                                            break recheck;
                                                        }
                                                        if (flag != 0) {
                                                            break passed;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        stepFailure = ex;
                                                        break failedStep;
                                                    }
                                                    try {
                                                        // With found still 0, flag is recomputed as whether
                                                        // the final current equals the field with id
                                                        // 4451054291421546911; this chooses which value
                                                        // feeds the factor check.
                                                        BigInteger receiver = current;
                                                        Object[] args = ReflectionHelper.packArgs(
                                                                ReflectionHelper.findField(4451054291421546911L, seed).get(null));
                                                        Method method = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                                        try {
                                                            flag = ((Boolean) method.invoke(receiver, args))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        finalFailure = ex;
                                                        throw unwrap(finalFailure);
                                                    }
                                                }
                                                try {
                                                    stepMarker = marker;
                                                } catch (IllegalArgumentException ex) {
                                                    markerFailure = ex;
                                                    throw unwrap(markerFailure);
                                                }
                                            }
                                            Object outcome;
                                            InvocationTargetException outcomeFailure;
                                            resolved: {
                                                composite: {
                                                    factorCheck: {
                                                        chosen: {
                                                            try {
                                                                // A true flag jumps to the factor check and keeps
                                                                // previous. A false one first sets previous to
                                                                // current and takes one extra step into next; if
                                                                // next does not equal the field with id
                                                                // 4451054291421546911, previous becomes next.
                                                                if (stepMarker == null) {
                                                                    break factorCheck;
                                                                }
                                                                if (flag != 0) {
                                                                    break chosen;
                                                                }
                                                            } catch (IllegalArgumentException ex) {
                                                                markerFailure = ex;
                                                                throw unwrap(markerFailure);
                                                            }
                                                            previous = current;
                                                            BigInteger receiver = current;
                                                            Object[] args = ReflectionHelper.packArgs(
                                                                    ReflectionHelper.findField(4450915678298368738L, seed).get(null),
                                                                    modulus);
                                                            Method method = ReflectionHelper.findMethod(4201291249676405692L, seed);
                                                            BigInteger next;
                                                            try {
                                                                next = (BigInteger) method.invoke(receiver, args);
                                                            } catch (InvocationTargetException ex) {
                                                                throw ex.getTargetException();
                                                            }
                                                            try {
                                                                Object[] testArgs = ReflectionHelper.packArgs(
                                                                        ReflectionHelper.findField(4451054291421546911L, seed)
                                                                                .get(null));
                                                                Method testMethod = ReflectionHelper.findMethod(4200481691781601581L, seed);
                                                                try {
                                                                    flag = ((Boolean) testMethod.invoke(next,
                                                                            testArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException ex) {
                                                                    throw ex.getTargetException();
                                                                }
                                                                if (marker == null) {
                                                                    break factorCheck;
                                                                }
                                                                if (flag == 0) {
                                                                    previous = next;
                                                                }
                                                            } catch (IllegalArgumentException ex) {
                                                                throw unwrap(ex);
                                                            }
                                                        }
                                                        // The factor check applies the earlier method with
                                                        // id 4401413676871691839 to previous and the field
                                                        // with id 4451054291421546911, then passes the
                                                        // difference and modulus to the same method that
                                                        // produced the round's first divisor.
                                                        BigInteger receiver = previous;
                                                        Object[] args = ReflectionHelper.packArgs(
                                                                ReflectionHelper.findField(4451054291421546911L, seed).get(null));
                                                        Method method = ReflectionHelper.findMethod(4401413676871691839L, seed);
                                                        Object difference;
                                                        try {
                                                            difference = method.invoke(receiver, args);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                        Object[] factorArgs = ReflectionHelper.packArgs(modulus);
                                                        Method factorMethod = ReflectionHelper.findMethod(4451219419785800181L, seed);
                                                        try {
                                                            divisor = (BigInteger) factorMethod.invoke(difference, factorArgs);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                        try {
                                                            outcome = divisor;
                                                            if (seed < 0L) {
                                                                break resolved;
                                                            }
                                                            if (marker == null) {
                                                                break composite;
                                                            }
                                                            Object[] compareArgs = ReflectionHelper.packArgs(
                                                                    ReflectionHelper.findField(4451054291421546911L, seed).get(null));
                                                            // Comparing the new divisor with the field with id
                                                            // 4451054291421546911 decides the call's result:
                                                            // zero or below returns the no-argument factory with
                                                            // id 4451170213007135242, and above zero returns the
                                                            // one-argument factory applied to the divisor.
                                                            Method compareMethod = ReflectionHelper.findMethod(4200856076795268529L, seed);
                                                            Object target = outcome;
                                                            try {
                                                                flag = (Integer) compareMethod.invoke(target, compareArgs);
                                                            } catch (InvocationTargetException ex) {
                                                                throw ex.getTargetException();
                                                            }
                                                        } catch (IllegalArgumentException ex) {
                                                            throw unwrap(ex);
                                                        }
                                                    }
                                                    if (flag <= 0) {
                                                        Object[] args = ReflectionHelper.noArgs();
                                                        Method method = ReflectionHelper.findMethod(4451170213007135242L, seed);
                                                        try {
                                                            return (Token) method.invoke(null, args);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    }
                                                    outcome = divisor;
                                                }
                                                Object[] args = ReflectionHelper.packArgs(outcome);
                                                Method method = ReflectionHelper.findMethod(4450881461553427005L, seed);
                                                try {
                                                    outcome = method.invoke(null, args);
                                                } catch (InvocationTargetException ex) {
                                                    outcomeFailure = ex;
                                                    throw outcomeFailure.getTargetException();
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                return (Token) outcome;
                                            } catch (InvocationTargetException ex) {
                                                outcomeFailure = ex;
                                            }
                                            throw outcomeFailure.getTargetException();
                                        }
                                        // stepFailure is set only by the marker-copy catches
                                        // inside the step loop, and it is rethrown through unwrap
                                        // as the same object.
                                        try {
                                            throw unwrap(stepFailure);
                                        } catch (IllegalArgumentException ex) {
                                            finalFailure = ex;
                                        }
                                        throw unwrap(finalFailure);
                                    }
                                }
                            }
                            try {
                                // firstFailure comes from the IllegalArgumentException catches
                                // around the first two equality tests and is rethrown unchanged.
                                throw unwrap(firstFailure);
                            } catch (IllegalArgumentException ex) {
                                secondFailure = ex;
                            }
                            throw unwrap(secondFailure);
                        }
                        // round advances only through this line, reached when a round passes or
                        // when marker is null.
                        round++;
                    }
                    roundMarker = marker;
                }
                if (roundMarker != null) {
                    continue rounds;
                }
                finished = 1;
            }
            break;
        }
        // Reached by the break after a failed random draw, which stored the
        // InvocationTargetException in failure; the draw method's own exception is thrown here.
        throw failure.getTargetException();
    }

    /**
     * Throws an IllegalArgumentException whose message starts with name when value is null or too
     * small by either of two int measures taken through no-argument methods. The first measure
     * must be at least 1; when seed is positive and marker is non-null, a second measure must also
     * be at least 2. Returns normally otherwise.
     */
    private static void checkRange(long seed, BigInteger value, String name) throws Throwable {
        String marker = Token.getKey();
        IllegalArgumentException failure;
        rejected: {
            IllegalArgumentException firstFailure;
            IllegalArgumentException secondFailure;
            wrapped: {
                InvocationTargetException invocationFailure;
                invoked: {
                    Object result;
                    measured: {
                        try {
                            result = value;
                            if (seed < 0L) {
                                break measured;
                            }
                            if (marker != null) {
                                // Only with a non-negative seed and a non-null marker is a null
                                // value rejected here, before any method is invoked on it.
                                if (result == null) {
                                    break rejected;
                                }
                                result = value;
                            }
                        } catch (IllegalArgumentException ex) {
                            throw unwrap(ex);
                        }
                        try {
                            Object[] args = ReflectionHelper.noArgs();
                            Method method = ReflectionHelper.findMethod(2521359034154635373L, seed);
                            Object receiver = result;
                            try {
                                result = method.invoke(receiver, args);
                            } catch (InvocationTargetException ex) {
                                // A wrapped failure from the first measure is unwrapped at invoked
                                // below. If the target exception is an IllegalArgumentException it
                                // is caught and rethrown through unwrap; any other Throwable
                                // propagates unchanged.
                                invocationFailure = ex;
                                break invoked;
                            }
                        } catch (IllegalArgumentException ex) {
                            firstFailure = ex;
                            break wrapped;
                        }
                    }
                    int measure;
                    int minimum;
                    compared: {
                        try {
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                measure = (Integer) result;
                            } catch (InvocationTargetException ex) {
                                invocationFailure = ex;
                                break invoked;
                            }
                            minimum = 1;
                            // With a non-positive seed or a null marker, only the first measure is
                            // checked against 1 at the final test below. Otherwise values under 1
                            // are rejected at once and the second measure decides.
                            if (seed <= 0L || marker == null) {
                                break compared;
                            }
                            if (measure < minimum) {
                                break rejected;
                            }
                        } catch (IllegalArgumentException ex) {
                            firstFailure = ex;
                            break wrapped;
                        }
                        try {
                            Object[] args = ReflectionHelper.noArgs();
                            // The second measure replaces measure, and minimum becomes 2, so a
                            // second measure of 1 fails 1 < 2 and is rejected while 2 passes.
                            Method method = ReflectionHelper.findMethod(2711817503446941149L, seed);
                            try {
                                measure = (Integer) method.invoke(value, args);
                                minimum = 2;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalArgumentException ex) {
                            secondFailure = ex;
                            throw unwrap(secondFailure);
                        }
                    }
                    try {
                        if (measure < minimum) {
                            break rejected;
                        }
                        return;
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw unwrap(failure);
                    }
                }
                try {
                    throw invocationFailure.getTargetException();
                } catch (IllegalArgumentException ex) {
                    firstFailure = ex;
                }
            }
            try {
                throw unwrap(firstFailure);
            } catch (IllegalArgumentException ex) {
                secondFailure = ex;
            }
            throw unwrap(secondFailure);
        }
        try {
            // The message is name followed by a decoded suffix. A null name still yields a
            // message, because string concatenation writes null as the text null.
            throw new IllegalArgumentException("" + name + decodeString(1215018900 + 6908, 1215018900 - 11371, (int) seed));
        } catch (IllegalArgumentException ex) {
            failure = ex;
        }
        throw unwrap(failure);
    }

    /**
     * Returns its argument unchanged. Every throw unwrap(x) in this class therefore throws x
     * itself, keeping its type, message and stack trace.
     */
    private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
        return exception;
    }

    // Lazily decrypts an entry of the string table and caches it.
    private static String decodeString(int id, int key, int seed) {
        // Callers pass (int) seed, so only the low 32 bits of the long seed matter. slot keeps the
        // low 16 bits of id ^ seed ^ 0xfffff454 and must land inside the four-entry tables, or the
        // array access throws.
        int slot = (id ^ seed ^ 0xfffff454) & 0xffff;
        // Decoding runs once per slot; every later call returns the cached interned string without
        // touching encodedStrings again.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int salt;
            // The low byte of the first encoded character picks salt through this 256-way switch.
            // Cases 0 to 254 are explicit and default covers 255, so every byte value yields a
            // salt in 0..255.
            switch (chars[0] & 0xff) {
                case 0:
                    salt = 215;
                    break;
                case 1:
                    salt = 183;
                    break;
                case 2:
                    salt = 97;
                    break;
                case 3:
                    salt = 62;
                    break;
                case 4:
                    salt = 122;
                    break;
                case 5:
                    salt = 156;
                    break;
                case 6:
                    salt = 170;
                    break;
                case 7:
                    salt = 86;
                    break;
                case 8:
                    salt = 23;
                    break;
                case 9:
                    salt = 127;
                    break;
                case 10:
                    salt = 26;
                    break;
                case 11:
                    salt = 155;
                    break;
                case 12:
                    salt = 92;
                    break;
                case 13:
                    salt = 54;
                    break;
                case 14:
                    salt = 214;
                    break;
                case 15:
                    salt = 96;
                    break;
                case 16:
                    salt = 132;
                    break;
                case 17:
                    salt = 182;
                    break;
                case 18:
                    salt = 231;
                    break;
                case 19:
                    salt = 219;
                    break;
                case 20:
                    salt = 195;
                    break;
                case 21:
                    salt = 199;
                    break;
                case 22:
                    salt = 29;
                    break;
                case 23:
                    salt = 238;
                    break;
                case 24:
                    salt = 3;
                    break;
                case 25:
                    salt = 51;
                    break;
                case 26:
                    salt = 205;
                    break;
                case 27:
                    salt = 194;
                    break;
                case 28:
                    salt = 207;
                    break;
                case 29:
                    salt = 64;
                    break;
                case 30:
                    salt = 228;
                    break;
                case 31:
                    salt = 99;
                    break;
                case 32:
                    salt = 120;
                    break;
                case 33:
                    salt = 56;
                    break;
                case 34:
                    salt = 69;
                    break;
                case 35:
                    salt = 57;
                    break;
                case 36:
                    salt = 255;
                    break;
                case 37:
                    salt = 106;
                    break;
                case 38:
                    salt = 223;
                    break;
                case 39:
                    salt = 240;
                    break;
                case 40:
                    salt = 91;
                    break;
                case 41:
                    salt = 47;
                    break;
                case 42:
                    salt = 121;
                    break;
                case 43:
                    salt = 133;
                    break;
                case 44:
                    salt = 9;
                    break;
                case 45:
                    salt = 185;
                    break;
                case 46:
                    salt = 40;
                    break;
                case 47:
                    salt = 235;
                    break;
                case 48:
                    salt = 217;
                    break;
                case 49:
                    salt = 72;
                    break;
                case 50:
                    salt = 203;
                    break;
                case 51:
                    salt = 79;
                    break;
                case 52:
                    salt = 48;
                    break;
                case 53:
                    salt = 210;
                    break;
                case 54:
                    salt = 229;
                    break;
                case 55:
                    salt = 117;
                    break;
                case 56:
                    salt = 101;
                    break;
                case 57:
                    salt = 39;
                    break;
                case 58:
                    salt = 242;
                    break;
                case 59:
                    salt = 7;
                    break;
                case 60:
                    salt = 27;
                    break;
                case 61:
                    salt = 63;
                    break;
                case 62:
                    salt = 184;
                    break;
                case 63:
                    salt = 252;
                    break;
                case 64:
                    salt = 208;
                    break;
                case 65:
                    salt = 178;
                    break;
                case 66:
                    salt = 65;
                    break;
                case 67:
                    salt = 71;
                    break;
                case 68:
                    salt = 59;
                    break;
                case 69:
                    salt = 53;
                    break;
                case 70:
                    salt = 177;
                    break;
                case 71:
                    salt = 144;
                    break;
                case 72:
                    salt = 135;
                    break;
                case 73:
                    salt = 237;
                    break;
                case 74:
                    salt = 67;
                    break;
                case 75:
                    salt = 149;
                    break;
                case 76:
                    salt = 221;
                    break;
                case 77:
                    salt = 100;
                    break;
                case 78:
                    salt = 87;
                    break;
                case 79:
                    salt = 81;
                    break;
                case 80:
                    salt = 58;
                    break;
                case 81:
                    salt = 105;
                    break;
                case 82:
                    salt = 8;
                    break;
                case 83:
                    salt = 204;
                    break;
                case 84:
                    salt = 218;
                    break;
                case 85:
                    salt = 236;
                    break;
                case 86:
                    salt = 21;
                    break;
                case 87:
                    salt = 145;
                    break;
                case 88:
                    salt = 113;
                    break;
                case 89:
                    salt = 30;
                    break;
                case 90:
                    salt = 175;
                    break;
                case 91:
                    salt = 138;
                    break;
                case 92:
                    salt = 61;
                    break;
                case 93:
                    salt = 163;
                    break;
                case 94:
                    salt = 16;
                    break;
                case 95:
                    salt = 10;
                    break;
                case 96:
                    salt = 103;
                    break;
                case 97:
                    salt = 104;
                    break;
                case 98:
                    salt = 245;
                    break;
                case 99:
                    salt = 129;
                    break;
                case 100:
                    salt = 154;
                    break;
                case 101:
                    salt = 190;
                    break;
                case 102:
                    salt = 111;
                    break;
                case 103:
                    salt = 167;
                    break;
                case 104:
                    salt = 191;
                    break;
                case 105:
                    salt = 153;
                    break;
                case 106:
                    salt = 42;
                    break;
                case 107:
                    salt = 32;
                    break;
                case 108:
                    salt = 124;
                    break;
                case 109:
                    salt = 220;
                    break;
                case 110:
                    salt = 239;
                    break;
                case 111:
                    salt = 151;
                    break;
                case 112:
                    salt = 14;
                    break;
                case 113:
                    salt = 181;
                    break;
                case 114:
                    salt = 73;
                    break;
                case 115:
                    salt = 173;
                    break;
                case 116:
                    salt = 15;
                    break;
                case 117:
                    salt = 45;
                    break;
                case 118:
                    salt = 68;
                    break;
                case 119:
                    salt = 136;
                    break;
                case 120:
                    salt = 143;
                    break;
                case 121:
                    salt = 137;
                    break;
                case 122:
                    salt = 253;
                    break;
                case 123:
                    salt = 247;
                    break;
                case 124:
                    salt = 89;
                    break;
                case 125:
                    salt = 25;
                    break;
                case 126:
                    salt = 123;
                    break;
                case 127:
                    salt = 232;
                    break;
                case 128:
                    salt = 5;
                    break;
                case 129:
                    salt = 83;
                    break;
                case 130:
                    salt = 37;
                    break;
                case 131:
                    salt = 186;
                    break;
                case 132:
                    salt = 85;
                    break;
                case 133:
                    salt = 94;
                    break;
                case 134:
                    salt = 146;
                    break;
                case 135:
                    salt = 52;
                    break;
                case 136:
                    salt = 251;
                    break;
                case 137:
                    salt = 95;
                    break;
                case 138:
                    salt = 20;
                    break;
                case 139:
                    salt = 60;
                    break;
                case 140:
                    salt = 165;
                    break;
                case 141:
                    salt = 107;
                    break;
                case 142:
                    salt = 108;
                    break;
                case 143:
                    salt = 46;
                    break;
                case 144:
                    salt = 55;
                    break;
                case 145:
                    salt = 193;
                    break;
                case 146:
                    salt = 49;
                    break;
                case 147:
                    salt = 241;
                    break;
                case 148:
                    salt = 216;
                    break;
                case 149:
                    salt = 197;
                    break;
                case 150:
                    salt = 147;
                    break;
                case 151:
                    salt = 38;
                    break;
                case 152:
                    salt = 66;
                    break;
                case 153:
                    salt = 84;
                    break;
                case 154:
                    salt = 174;
                    break;
                case 155:
                    salt = 18;
                    break;
                case 156:
                    salt = 234;
                    break;
                case 157:
                    salt = 248;
                    break;
                case 158:
                    salt = 180;
                    break;
                case 159:
                    salt = 164;
                    break;
                case 160:
                    salt = 192;
                    break;
                case 161:
                    salt = 201;
                    break;
                case 162:
                    salt = 179;
                    break;
                case 163:
                    salt = 172;
                    break;
                case 164:
                    salt = 209;
                    break;
                case 165:
                    salt = 80;
                    break;
                case 166:
                    salt = 33;
                    break;
                case 167:
                    salt = 36;
                    break;
                case 168:
                    salt = 196;
                    break;
                case 169:
                    salt = 2;
                    break;
                case 170:
                    salt = 34;
                    break;
                case 171:
                    salt = 76;
                    break;
                case 172:
                    salt = 126;
                    break;
                case 173:
                    salt = 28;
                    break;
                case 174:
                    salt = 13;
                    break;
                case 175:
                    salt = 1;
                    break;
                case 176:
                    salt = 78;
                    break;
                case 177:
                    salt = 148;
                    break;
                case 178:
                    salt = 169;
                    break;
                case 179:
                    salt = 115;
                    break;
                case 180:
                    salt = 225;
                    break;
                case 181:
                    salt = 50;
                    break;
                case 182:
                    salt = 35;
                    break;
                case 183:
                    salt = 22;
                    break;
                case 184:
                    salt = 150;
                    break;
                case 185:
                    salt = 230;
                    break;
                case 186:
                    salt = 249;
                    break;
                case 187:
                    salt = 176;
                    break;
                case 188:
                    salt = 162;
                    break;
                case 189:
                    salt = 244;
                    break;
                case 190:
                    salt = 224;
                    break;
                case 191:
                    salt = 118;
                    break;
                case 192:
                    salt = 109;
                    break;
                case 193:
                    salt = 134;
                    break;
                case 194:
                    salt = 130;
                    break;
                case 195:
                    salt = 116;
                    break;
                case 196:
                    salt = 75;
                    break;
                case 197:
                    salt = 93;
                    break;
                case 198:
                    salt = 114;
                    break;
                case 199:
                    salt = 222;
                    break;
                case 200:
                    salt = 139;
                    break;
                case 201:
                    salt = 202;
                    break;
                case 202:
                    salt = 246;
                    break;
                case 203:
                    salt = 212;
                    break;
                case 204:
                    salt = 0;
                    break;
                case 205:
                    salt = 112;
                    break;
                case 206:
                    salt = 128;
                    break;
                case 207:
                    salt = 243;
                    break;
                case 208:
                    salt = 19;
                    break;
                case 209:
                    salt = 70;
                    break;
                case 210:
                    salt = 187;
                    break;
                case 211:
                    salt = 102;
                    break;
                case 212:
                    salt = 158;
                    break;
                case 213:
                    salt = 213;
                    break;
                case 214:
                    salt = 141;
                    break;
                case 215:
                    salt = 119;
                    break;
                case 216:
                    salt = 171;
                    break;
                case 217:
                    salt = 160;
                    break;
                case 218:
                    salt = 189;
                    break;
                case 219:
                    salt = 4;
                    break;
                case 220:
                    salt = 82;
                    break;
                case 221:
                    salt = 44;
                    break;
                case 222:
                    salt = 227;
                    break;
                case 223:
                    salt = 131;
                    break;
                case 224:
                    salt = 254;
                    break;
                case 225:
                    salt = 250;
                    break;
                case 226:
                    salt = 90;
                    break;
                case 227:
                    salt = 233;
                    break;
                case 228:
                    salt = 110;
                    break;
                case 229:
                    salt = 226;
                    break;
                case 230:
                    salt = 17;
                    break;
                case 231:
                    salt = 11;
                    break;
                case 232:
                    salt = 98;
                    break;
                case 233:
                    salt = 152;
                    break;
                case 234:
                    salt = 157;
                    break;
                case 235:
                    salt = 140;
                    break;
                case 236:
                    salt = 166;
                    break;
                case 237:
                    salt = 6;
                    break;
                case 238:
                    salt = 24;
                    break;
                case 239:
                    salt = 198;
                    break;
                case 240:
                    salt = 125;
                    break;
                case 241:
                    salt = 200;
                    break;
                case 242:
                    salt = 206;
                    break;
                case 243:
                    salt = 74;
                    break;
                case 244:
                    salt = 188;
                    break;
                case 245:
                    salt = 41;
                    break;
                case 246:
                    salt = 159;
                    break;
                case 247:
                    salt = 142;
                    break;
                case 248:
                    salt = 77;
                    break;
                case 249:
                    salt = 211;
                    break;
                case 250:
                    salt = 12;
                    break;
                case 251:
                    salt = 43;
                    break;
                case 252:
                    salt = 88;
                    break;
                case 253:
                    salt = 168;
                    break;
                case 254:
                    salt = 31;
                    break;
                default:
                    salt = 161;
                    break;
            }
            int base = salt;
            int mixed;
            // evenKey is the low byte of key ^ seed minus salt, wrapped into 0..255. For example,
            // a low byte of 16 and a salt of 40 give -24, and adding 256 gives 232.
            int evenKey = ((mixed = key ^ seed) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey does the same with the second byte of key ^ seed, reached by masking to 16
            // bits and shifting right by 8.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions are XOR-ed with evenKey and odd positions with oddKey, starting with
            // the first character, which also chose salt. After each character, that parity's key
            // is rotated right three bits within a byte and XOR-ed with the character just
            // produced: a key of 1 becomes 32 before that XOR. Each output therefore depends on
            // every earlier output of the same parity, so entries must be decoded from the start.
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int position = index;
                char original = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (original ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[position] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // Interning makes equal decoded messages share one String instance. The result is
            // stored in its slot before the return reads it back.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    public KeyExchange() {
    }

    // Unpacks the encoded string table and resolves the numeric constants.
    static {
        // Any Throwable raised while filling the tables or building the constants leaves through
        // rethrow unwrapped, so class initialization fails with that failure.
        try {
            // This fixed seed selects the factory method that builds the three numeric constants;
            // it is independent of the seeds that callers pass in.
            long seed = 53753854611238L;
            String[] strings = new String[4];
            int count = 0;
            // packed is read as chunks. The first chunk's length comes from chunkLength, here '\t'
            // or 9, and each later chunk is preceded by a single character that gives its length.
            String packed = "";
            int packedLength = ""
                    .length();
            char chunkLength = '\t';
            int offset = -1;
            // offset starts at -1 and is incremented before each substring, so after a chunk ends
            // at offset, the length character at that offset is skipped and the next chunk begins
            // just after it.
            chunks: while (true) {
                int key = 104;
                offset++;
                String chunk = packed.substring(offset, offset + chunkLength);
                // stage -1 marks the first pass, which uses key 104 and the default branch. stage
                // 0 marks the second pass, which uses key 92 and the case 0 branch, where the last
                // chunk installs the tables and constants.
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    int stageCopy = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int mask = key;
                    int decoding;
                    // charCount only decides whether the limit is checked before or after the
                    // first character is decoded. A one-character chunk is still XOR-ed once,
                    // because decoding = 0 sends control straight to the XOR step.
                    if (charCount <= 1) {
                        decoding = 0;
                    } else {
                        decoding = 1;
                    }
                    while (true) {
                        if (decoding != 0) {
                            int currentLimit = limit;
                            char[] currentBuffer = buffer;
                            int currentMask = mask;
                            limit = currentLimit;
                            // When index reaches the chunk length, every character has been
                            // XOR-ed, and the interned result is appended to strings.
                            if (currentLimit <= index) {
                                String decoded = new String(buffer).intern();
                                int finalLimit = limit;
                                switch (currentStage) {
                                    case 0:
                                        {
                                            // strings has four slots, and count carries on from
                                            // the first pass into the second, so both passes
                                            // together must supply at most four chunks.
                                            strings[count++] = decoded;
                                            if ((offset += chunkLength) < packedLength) {
                                                chunkLength = packed.charAt(offset);
                                                break;
                                            }
                                            // Only after the last second-pass chunk are the tables
                                            // published, with decodedStrings sized to match, and
                                            // the three constants built in the order 1L, 2L, 3L;
                                            // then the whole chunk loop ends.
                                            encodedStrings = strings;
                                            decodedStrings = new String[4];
                                            Object[] oneArgs = ReflectionHelper.packArgs(1L);
                                            Method oneFactory = ReflectionHelper.findMethod(-3742323745204228177L, seed);
                                            BigInteger one;
                                            try {
                                                one = (BigInteger) oneFactory.invoke(null, oneArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            ONE = one;
                                            Object[] twoArgs = ReflectionHelper.packArgs(2L);
                                            Method twoFactory = ReflectionHelper.findMethod(-3742323745204228177L, seed);
                                            BigInteger two;
                                            try {
                                                two = (BigInteger) twoFactory.invoke(null, twoArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            TWO = two;
                                            Object[] threeArgs = ReflectionHelper.packArgs(3L);
                                            Method threeFactory = ReflectionHelper.findMethod(-3742323745204228177L, seed);
                                            BigInteger three;
                                            try {
                                                three = (BigInteger) threeFactory.invoke(null, threeArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            THREE = three;
                                            break chunks;
                                        }
                                    default:
                                        strings[count++] = decoded;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            continue chunks;
                                        }
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        chunkLength = '\u0018';
                                        offset = -1;
                                        break;
                                }
                                // Both the start of the second pass and each later chunk in it
                                // pass through here. The next chunk is cut after offset++ skips
                                // its length character, and stage 0 routes its result to case 0.
                                key = 92;
                                offset++;
                                chunk = packed.substring(offset, offset + chunkLength);
                                stage = 0;
                                break;
                            }
                            decoding = 0;
                            continue;
                        }
                        int xorKey = mask;
                        char[] target = buffer;
                        int position = index;
                        while (true) {
                            char[] current = target;
                            int currentPosition = position;
                            int currentKey = xorKey;
                            char original = target[position];
                            int salt;
                            // Each character is XOR-ed with the pass key combined with a salt that
                            // repeats every seven positions. For example, index 8 gives 8 % 7 = 1
                            // and salt 36, so with key 104 the character is XOR-ed with 104 ^ 36 =
                            // 76.
                            switch (index % 7) {
                                case 0:
                                    salt = 1;
                                    break;
                                case 1:
                                    salt = 36;
                                    break;
                                case 2:
                                    salt = 88;
                                    break;
                                case 3:
                                    salt = 52;
                                    break;
                                case 4:
                                    salt = 10;
                                    break;
                                case 5:
                                    salt = 20;
                                    break;
                                default:
                                    salt = 125;
                                    break;
                            }
                            current[currentPosition] = (char) (original ^ (currentKey ^ salt));
                            index++;
                            // mask is 104 or 92 on every pass, so this break runs after each
                            // character and returns control to the limit check; one character is
                            // handled per trip through the outer loop.
                            if (mask != 0) {
                                decoding = 1;
                                break;
                            }
                            xorKey = mask;
                            target = buffer;
                            position = mask;
                        }
                    }
                }
            }
        } catch (Throwable failure) {
            // rethrow never returns normally; writing throw rethrow(...) only satisfies the
            // compiler's requirement that the static block ends in a throw.
            throw rethrow(failure);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked ones included,
     * is thrown as itself without a wrapper. The RuntimeException return type exists only so that
     * callers can write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
