/*
 * Presents error, choice and link dialogs, assembles message lines and resolves URLs, reaching
 * nearly every text, collaborator call and field through CodeWithMeReflection by a numeric
 * identifier plus a key. Each method derives sub-keys from its key, either by XOR with constants
 * or by joining an int high half to a long low half. It then obtains Method objects, invokes them,
 * and unwraps InvocationTargetException so the underlying cause propagates. Dialog strings come
 * from decryptString, which reads a lazily filled cache backed by the table the static initializer
 * builds. The constructor writes the handler through a reflective field handle, and the choice and
 * link methods later read a field back to get the receiver of the calls that produce URLs for
 * BrowserUtil.browse.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.codewithme.ErrorHandler;
import com.intellij.ide.codewithme.Product;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.NamedValue;
import com.intellij.ide.codewithme.proxy.SessionHandle;
import com.intellij.ide.codewithme.proxy.SessionState;
import com.intellij.ide.remote.proxy.TimedEntry;
import com.intellij.remote.api.ValueProvider;
import com.intellij.remote.auth.guest.ReflectionException;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * The NotificationBridge flags read at the start of several methods decide which texts are chosen,
 * which buttons lead to a browser and whether the returned choice is inverted. Behavior therefore
 * differs between the bridge's states even for identical arguments.
 */
public class ErrorDialogs implements ErrorHandler {

    /**
     * Declared with the handler's type but never assigned by name in this class. The constructor
     * writes through a field handle from CodeWithMeReflection.field, and readers use the same
     * mechanism, so the identifiers passed to that lookup decide which field those handles reach.
     */
    protected LinkProvider handler;

    /**
     * Stores handler on this instance through a field handle resolved from a constant identifier
     * and the rebuilt 64-bit key. Any throwable from the lookup or the write, checked or not, is
     * rethrown as is through sneakyThrow, so a constructed object always had the write succeed.
     */
    public ErrorDialogs(int keyHigh, LinkProvider handler, long keyLow) {
        // The key puts keyHigh in the top word and the low 32 bits of keyLow below it. Shifting
        // keyLow left and then unsigned-right by 32 clears its upper word. Example: keyHigh 2 and
        // keyLow 0xFFFFFFFF00000007 give 0x0000000200000007. The cast to long comes before the
        // shift, so keyHigh's bits are not lost in int arithmetic.
        try {
            // the reflection key is split into a high and a low half
            long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            CodeWithMeReflection.field(-7994078527432061151L, key).set(this, handler);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows a modal error message whose text and title are both produced by one reflectively
     * resolved static method, fed with different decoded strings. The work is wrapped in
     * invokeAndWaitIfNeeded. It therefore runs directly when already on the event dispatch thread,
     * and otherwise blocks the caller until the dialog has been dismissed.
     */
    @Override
    public void showErrorDialog(long key, Product product) {
        EdtInvocationManager.invokeAndWaitIfNeeded((Runnable) () -> {
            try {
                // The lambda's lookups use this literal, and messageKey is derived from it by XOR
                // with a second literal. messageKey travels as the middle element of each argument
                // bundle, while the int cast of dialogKey is the cypher that selects decoded
                // strings.
                long dialogKey = 109144211133071L;
                long messageKey = dialogKey ^ 0x1373c1e2e710L;
                // JOptionPane's shared root frame serves as the dialog parent.
                final Frame frame = JOptionPane.getRootFrame();
                // Builds the argument bundle for the text lookup: a decoded string, messageKey and
                // an empty parameter array. In decryptString, the first argument combined with the
                // cast key and a fixed mask picks the table slot. The second argument contributes
                // only to the character keys used the first time that slot is decoded.
                Object[] textArgs = CodeWithMeReflection.args(decryptString(502260240 - 25437, 502260240 - 32211,
                        (int) dialogKey), messageKey, new Object[0]);
                // The same identifier and key are used again for the title below. Both strings
                // therefore come from one static method and differ only in the decoded string
                // passed as its first argument.
                Method textMethod = CodeWithMeReflection.method(1412994154332208623L, dialogKey);
                final String text;
                try {
                    // The target is static, hence the null receiver. Unwrapping
                    // InvocationTargetException rethrows what the target threw instead of the
                    // reflection wrapper, so the outer catch and callers see the real cause.
                    text = (String) textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Its keyId differs by one from the text lookup's, so after the XOR it selects a
                // different slot and yields a different string.
                Object[] titleArgs = CodeWithMeReflection.args(decryptString(502260240 - 25438,
                        502260240 - (char) -24995, (int) dialogKey), messageKey, new Object[0]);
                Method titleMethod = CodeWithMeReflection.method(1412994154332208623L, dialogKey);
                final String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Blocks until the user closes the message. The icon and parent are fixed, so only
                // the resolved text and title vary between calls.
                Messages.showMessageDialog(frame, text, title, Messages.getErrorIcon());
            } catch (Throwable t) {
                // Runnable.run cannot declare checked exceptions, so sneakyThrow lets any
                // throwable from the lookups or the unwrapped target leave the lambda unchanged.
                throw sneakyThrow(t);
            }
        });
    }

    /**
     * Callback form: it first reads the bridge flag and the callback's cause and message. It then
     * resolves the dialog message and title through a second static method identifier and shows
     * the same kind of blocking error message, with the root frame as parent.
     */
    @Override
    public void showErrorDialog(long key, Product product, Callback callback) {
        EdtInvocationManager.invokeAndWaitIfNeeded((Runnable) () -> {
            try {
                long dialogKey = 96880738269475L;
                long messageKey = dialogKey ^ 0x282b11f08cbcL;

                // Read once at the start of the event-thread work, so one value governs the text
                // selection that follows.
                boolean initialized = NotificationBridge.getInitialized();
                Throwable cause = callback.getCause();
                String text;
                try {
                    // Takes the callback's own message only when the bridge is initialized and the
                    // callback reports no cause. In every other combination, the cause's message
                    // is read.
                    text = initialized && cause == null ? callback.getMessage() : cause.getMessage();
                } catch (ReflectionException ex) {
                    throw wrapError(ex);
                }

                final Frame frame = JOptionPane.getRootFrame();
                Object[] messageArgs = CodeWithMeReflection.args(decryptString(-839110140 - -(char) -7399,
                        -838979070 + -(char) -13503, (int) dialogKey), messageKey, new Object[]{});
                // This identifier differs from the one in the first overload, so message and title
                // here come from another static method; the title lookup below reuses it.
                Method messageMethod = CodeWithMeReflection.method(8662618816376657475L, dialogKey);
                final String message;
                try {
                    message = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Its keyId is adjacent to the message lookup's, so after the XOR it selects a
                // different slot.
                Object[] titleArgs = CodeWithMeReflection.args(decryptString(-839110140 - -(char) -7400,
                        -839110140 - -(char) -6282, (int) dialogKey), messageKey, new Object[0]);
                Method titleMethod = CodeWithMeReflection.method(8662618816376657475L, dialogKey);
                final String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Messages.showMessageDialog(frame, message, title, Messages.getErrorIcon());
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        });
    }

    /**
     * Produces message lines for product and provider by one of two routes. When the bridge is
     * initialized and provider is not a SessionHandle, it builds a single string from the
     * provider's date, flags and detail, and passes it to a static method whose result is returned
     * as the list. Otherwise it treats provider as a SessionHandle and queries that session's
     * state for a flag and a date. It adds up to three lines, a notice, a status and a detail, to
     * a local list and passes that list to another static method.
     */
    @Override
    public List buildMessageLines(Product product, long key, ValueProvider provider) {
        try {
            // Each sub-key is key XOR a fixed constant of at most 48 bits, so the top 16 bits of
            // key, and therefore its sign, carry over unchanged into every sub-key. Each sub-key
            // is passed as an argument to one of the reflective calls below.
            final long stateKey = key ^ 0x1a2ae1d6f1c3L;
            final long productKey = key ^ 0x675a091d854eL;
            final long sessionDateKey = key ^ 0x5a4ba1f7e5a4L;
            final long entryKey = key ^ 0x68ecf9315a0dL;
            final long queryKey = key ^ 0x7771fe29c385L;
            final long messageKey = key ^ 0x53cb195bd1f2L;
            final long dateKey = key ^ 0x6ef68a446819L;
            // dateKey is split into its top 32 bits as an int and its low 32 bits zero-extended
            // into a long, and the two halves travel as separate arguments. Example: dateKey
            // 0x0000123489ABCDEF gives high 0x1234 and low 0x89ABCDEF. A plain int cast of that
            // low half would instead have been negative.
            final int dateKeyHigh = (int) (dateKey >>> 32);
            final long dateKeyLow = dateKey << 32 >>> 32;
            final long valueKey = key ^ 0x396f971fd15fL;
            final long detailKey = key ^ 0x3d44498e5f83L;
            // The two flag keys are split the same way as dateKey; thirdFlagKey is passed whole.
            final long firstFlagKey = key ^ 0x44761577e4d4L;
            final int firstFlagKeyHigh = (int) (firstFlagKey >>> 32);
            final long firstFlagKeyLow = firstFlagKey << 32 >>> 32;
            final long secondFlagKey = key ^ 0x7559891ed426L;
            final int secondFlagKeyHigh = (int) (secondFlagKey >>> 32);
            final long secondFlagKeyLow = secondFlagKey << 32 >>> 32;
            final long thirdFlagKey = key ^ 0x9561da349fbL;

            // Read once and reused by both routes and by every later test in this method, so one
            // bridge state governs the whole call.
            final boolean initialized = NotificationBridge.getInitialized();

            // Filled only by the SessionHandle route; the first route returns before touching it.
            final ArrayList lines = new ArrayList<>();

            // Both conditions must hold: the bridge is initialized and provider is not a
            // SessionHandle. Any other combination falls through to the session route below.
            if (initialized && !(provider instanceof SessionHandle)) {
                StringBuilder stringBuilder = new StringBuilder();
                // The date is read from provider itself, with the two dateKey halves as arguments.
                Object[] dateArgs = CodeWithMeReflection.args(dateKeyHigh, dateKeyLow);
                Method dateMethod = CodeWithMeReflection.method(2682197328921801336L, key);
                Date dateAdded;
                try {
                    dateAdded = (Date) dateMethod.invoke(provider, dateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                String detail;
                // A negative key bypasses every flag, notice and detail lookup of this route and
                // takes detail from provider by cast instead.
                if (key < 0L) {
                    detail = (String) (Object) provider;
                } else {
                    // A positive key with a known date takes the dated path; zero, or a null date,
                    // goes to the third flag below. Example: key 5 with a null date reaches the
                    // third-flag branch, and so does key 0 even when a date exists.
                    if (key > 0L && dateAdded != null) {
                        // This template is filled with the formatted date as its single parameter.
                        // The result is the fallback text appended when neither flag below is set.
                        String template = decryptString(-984204630 - -3526, -984204630 - -422, (int) key);
                        Object[] params = new Object[1];
                        Object[] formatArgs = CodeWithMeReflection.args(dateAdded);
                        // Formatting is done by a static method resolved reflectively, which
                        // receives the Date as its only argument and returns the string placed in
                        // params.
                        Method formatMethod = CodeWithMeReflection.method(2682792164424823504L, key);
                        String formattedDate;
                        try {
                            formattedDate = (String) formatMethod.invoke(null, formatArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        params[0] = formattedDate;
                        Object[] datedArgs = CodeWithMeReflection.args(template, messageKey, params);
                        // The same identifier resolves every template and notice in this method,
                        // each time with messageKey as the middle argument, so all text built here
                        // passes through one static method.
                        Method datedMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                        String datedText;
                        try {
                            datedText = (String) datedMethod.invoke(null, datedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        // The first flag is checked before the second. When the first flag is set,
                        // the second flag is never queried.
                        Object[] firstArgs = CodeWithMeReflection.args(firstFlagKeyHigh, firstFlagKeyLow);
                        Method firstMethod = CodeWithMeReflection.method(2682362347018748512L, key);
                        boolean flag;
                        try {
                            flag = (Boolean) firstMethod.invoke(provider, firstArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Exactly one of three texts is appended on this path. It is the first
                        // notice if the first flag is set, else the second notice if the second
                        // flag is set, else the dated text computed above. Example: first false
                        // and second true appends the second notice, and datedText is not used.
                        if (flag) {
                            Object[] noticeArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3533,
                                    -984204630 - 6173, (int) key), messageKey, new Object[]{});
                            Method noticeMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                            String notice;
                            try {
                                notice = (String) noticeMethod.invoke(null, noticeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            stringBuilder.append(notice);
                        } else {
                            Object[] secondArgs = CodeWithMeReflection.args(secondFlagKeyHigh, secondFlagKeyLow);
                            Method secondMethod = CodeWithMeReflection.method(2681901854137839290L, key);
                            try {
                                flag = (Boolean) secondMethod.invoke(provider, secondArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (flag) {
                                Object[] noticeArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3532,
                                        -984204630 - 8800, (int) key), messageKey, new Object[]{});
                                Method noticeMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                                String notice;
                                try {
                                    notice = (String) noticeMethod.invoke(null, noticeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                stringBuilder.append(notice);
                            } else {
                                stringBuilder.append(datedText);
                            }
                        }
                    } else {
                        // Reached for key 0 or a null date. If the third flag is false, nothing is
                        // appended and the builder stays empty before detail is considered.
                        Object[] thirdArgs = CodeWithMeReflection.args(thirdFlagKey);
                        Method thirdMethod = CodeWithMeReflection.method(2682451086477536687L, key);
                        boolean flag;
                        try {
                            flag = (Boolean) thirdMethod.invoke(provider, thirdArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag) {
                            Object[] noticeArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3531,
                                    984204630 - 9718, (int) key), messageKey, new Object[0]);
                            Method noticeMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                            String notice;
                            try {
                                notice = (String) noticeMethod.invoke(null, noticeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            stringBuilder.append(notice);
                        }
                    }
                    // Detail is fetched for every non-negative key after the notice step, so the
                    // separator decision below can see whether a notice or dated text was already
                    // appended.
                    Object[] detailArgs = CodeWithMeReflection.args(detailKey);
                    Method detailMethod = CodeWithMeReflection.method(2682165642426076549L, key);
                    try {
                        detail = (String) detailMethod.invoke(provider, detailArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                // hasContent is captured before anything is appended here, so the separator goes
                // only between existing text and detail, never at the start. Detail itself is
                // appended only for positive keys. For zero or negative keys, the builder keeps
                // whatever it already held.
                if (detail != null && !detail.isEmpty()) {
                    boolean hasContent = !stringBuilder.isEmpty();
                    if (key > 0L) {
                        if (hasContent) {
                            stringBuilder.append(decryptString(-984204630 - -3530, 984204630 - 10452, (int) key));
                        }
                        stringBuilder.append(detail);
                    }
                    if (hasContent && !detail.endsWith("")) {
                        stringBuilder.append("");
                    }
                }

                // The finished string, possibly empty, is the sole argument of a static method
                // whose result is cast to List and returned.
                Object[] resultArgs = CodeWithMeReflection.args(stringBuilder.toString());
                Method resultMethod = CodeWithMeReflection.method(2681991363934993837L, key);
                Object result;
                try {
                    result = resultMethod.invoke(null, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return (List) result;
            }

            // Reached when the bridge is not initialized or provider is a SessionHandle. In the
            // first case, a provider of another type makes this cast throw ClassCastException
            // before any lookup.
            SessionHandle handle = (SessionHandle) provider;
            Object[] stateArgs = CodeWithMeReflection.args(stateKey);
            Method stateMethod = CodeWithMeReflection.method(2687415563168220284L, key);
            SessionState state;
            try {
                // The session state read here is the receiver of both queries below: the
                // TimedEntry check and the NamedValue date.
                state = (SessionState) stateMethod.invoke(handle, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Comparing with Boolean.TRUE through equals treats a null or non-Boolean answer like
            // false, so only a genuine TRUE adds the notice.
            Boolean expected = Boolean.TRUE;
            Object[] nameArgs = CodeWithMeReflection.args(productKey);
            Method nameMethod = CodeWithMeReflection.method(2694029774619931016L, key);
            String productName;
            try {
                // The product's name is resolved twice in this route with the same identifier and
                // productKey: once for the TimedEntry and once for the NamedValue.
                productName = (String) nameMethod.invoke(product, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sessionDateArgs = CodeWithMeReflection.args(sessionDateKey);
            Method sessionDateMethod = CodeWithMeReflection.method(2682290154979381495L, key);
            Date sessionDate;
            try {
                sessionDate = (Date) sessionDateMethod.invoke(handle, sessionDateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The query wraps the product name, the session date and entryKey in a TimedEntry and
            // passes queryKey as the second argument. The same identifier later performs the
            // NamedValue query.
            Object[] entryArgs = CodeWithMeReflection.args(new TimedEntry(productName, sessionDate, entryKey), queryKey);
            Method entryMethod = CodeWithMeReflection.method(2687475802428619885L, key);
            Object answer;
            try {
                answer = entryMethod.invoke(state, entryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The notice is added first, so when present it always precedes the status and detail
            // lines in the returned list.
            if (initialized && expected.equals(answer)) {
                Object[] noticeArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3529, -984204630 - -15940,
                        (int) key), messageKey, new Object[0]);
                Method noticeMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                Object notice;
                try {
                    notice = noticeMethod.invoke(null, noticeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] addArgs = CodeWithMeReflection.args(notice);
                // Lines are added through a reflectively resolved method invoked on the ArrayList
                // itself, with the same identifier used for each later addition. The Boolean
                // result of this call is unboxed and discarded.
                Method addMethod = CodeWithMeReflection.method(2695870765529572146L, key);
                try {
                    ((Boolean) addMethod.invoke(lines, addArgs)).booleanValue();
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // This route reads the provider's date itself, using the same split key halves as the
            // other route.
            Object[] dateArgs = CodeWithMeReflection.args(dateKeyHigh, dateKeyLow);
            Method dateMethod = CodeWithMeReflection.method(2682197328921801336L, key);
            Date dateAdded;
            try {
                dateAdded = (Date) dateMethod.invoke(provider, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueNameArgs = CodeWithMeReflection.args(productKey);
            Method valueNameMethod = CodeWithMeReflection.method(2694029774619931016L, key);
            String valueName;
            try {
                valueName = (String) valueNameMethod.invoke(product, valueNameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(new NamedValue(valueKey, valueName), queryKey);
            Method valueMethod = CodeWithMeReflection.method(2687475802428619885L, key);
            Object value;
            try {
                value = valueMethod.invoke(state, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The NamedValue query's result must be a Date or null; any other type fails this cast
            // with ClassCastException.
            Date dateResolved = (Date) value;

            // checked starts as the resolved date. It is swapped for the provider's date only when
            // key is non-negative, the bridge is initialized and a resolved date exists. So
            // checked is non-null only when dateResolved is non-null, and the comparison below
            // never receives a null argument. Example: initialized, key 3, a resolved date and a
            // null provider date give checked null and no status line.
            Object checked = dateResolved;
            if (key >= 0L && initialized && dateResolved != null) {
                checked = dateAdded;
            }
            String detail;
            if (key < 0L) {
                detail = (String) checked;
            } else {
                if (checked != null) {
                    // now is taken at the moment of the check and is the receiver of the
                    // comparison, with dateResolved as argument. Its Boolean result picks one of
                    // two status templates, and exactly one status line is added.
                    Date now = new Date();
                    Object[] compareArgs = CodeWithMeReflection.args(dateResolved);
                    Method compareMethod = CodeWithMeReflection.method(2682073562086325715L, key);
                    boolean passed;
                    try {
                        passed = (Boolean) compareMethod.invoke(now, compareArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] statusArgs;
                    if (passed) {
                        statusArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3528, 984204630 - 5315,
                                (int) key), messageKey, new Object[]{});
                    } else {
                        statusArgs = CodeWithMeReflection.args(decryptString(-984204630 - -3527, 984204630 - 6113,
                                (int) key), messageKey, new Object[]{});
                    }
                    Method statusMethod = CodeWithMeReflection.method(2700389608706116365L, key);
                    String status;
                    try {
                        status = (String) statusMethod.invoke(null, statusArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = CodeWithMeReflection.args(status);
                    Method addMethod = CodeWithMeReflection.method(2695870765529572146L, key);
                    try {
                        addMethod.invoke(lines, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Detail is read from provider for every non-negative key, whether or not a status
                // line was added.
                Object[] detailArgs = CodeWithMeReflection.args(detailKey);
                Method detailMethod = CodeWithMeReflection.method(2682165642426076549L, key);
                try {
                    detail = (String) detailMethod.invoke(provider, detailArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            if (key <= 0L) {
                return (List) (Object) detail;
            }
            // StringUtil.isEmpty treats null and the empty string alike, so a missing detail adds
            // no line.
            if (!StringUtil.isEmpty(detail)) {
                String line = initialized && detail.endsWith("") ? detail : detail + "";
                Object[] addArgs = CodeWithMeReflection.args(line);
                Method addMethod = CodeWithMeReflection.method(2695870765529572146L, key);
                try {
                    addMethod.invoke(lines, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The collected lines, possibly none, go to a static method different from the one in
            // the first route, and its result is returned as the list.
            Object[] resultArgs = CodeWithMeReflection.args(lines);
            Method resultMethod = CodeWithMeReflection.method(2688080961794616776L, key);
            Object result;
            try {
                result = resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (List) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Asks the user to choose between two buttons and returns a boolean derived from the clicked
     * index. Title, text and button labels are resolved on the event thread, and the chosen index
     * travels back in a Ref. When the bridge is initialized and the second button was chosen, a
     * URL is built through the object held in a reflectively read field and opened before the
     * result is computed.
     */
    @Override
    public boolean showChoiceDialog(long key, Product product, boolean newFile, boolean glob) {
        try {
            final long productKey = key ^ 0x453406992bfL;
            final long linkKey = key ^ 0x5d46ce86b0b8L;
            final long defaultLinkKey = key ^ 0xa8011786856L;

            final boolean initialized = NotificationBridge.getInitialized();

            // Carries the index out of the lambda. invokeAndWaitIfNeeded returns only after the
            // lambda has run, so the read below sees the value set on the event thread.
            final Ref<Integer> result = new Ref<>();

            EdtInvocationManager.invokeAndWaitIfNeeded((Runnable) () -> {
                try {
                    long dialogKey = 20215122280190L;
                    long nameKey = dialogKey ^ 0x35aed4a30952L;
                    long messageKey = dialogKey ^ 0x62556f234b61L;
                    // This is a separate bridge query from getInitialized above; its own value
                    // steers title selection.
                    boolean inverted = NotificationBridge.isNotInitialized();

                    Object[] nameArgs = CodeWithMeReflection.args(nameKey, product, newFile);
                    Method nameMethod = CodeWithMeReflection.method(-4636135565915299417L, dialogKey);
                    String productName;
                    try {
                        productName = (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    String titleKey;
                    // Title rule: with inverted false and newFile true, glob picks between two
                    // titles. Otherwise the test is newFile when inverted and glob when not,
                    // choosing a third title if true and a fourth if false. Example: inverted
                    // true, newFile true and glob false pick the third title; inverted false,
                    // newFile false and glob false pick the fourth.
                    if (!inverted && newFile) {
                        titleKey = glob
                                ? decryptString(-1288811310 - -(char) -31198, -1288811310 - -(char) -32740, (int) dialogKey)
                                : decryptString(-1288811310 - -(char) -31197, 1288811310 - 19172, (int) dialogKey);
                    } else if (inverted ? newFile : glob) {
                        titleKey = decryptString(-1288811310 - -(char) -31196, -1288811310 - -(char) -30566, (int) dialogKey);
                    } else {
                        titleKey = decryptString(-1288811310 - -(char) -31195, -1288811310 - -(char) -24212, (int) dialogKey);
                    }
                    Object[] titleArgs = CodeWithMeReflection.args(titleKey, messageKey, new Object[]{});
                    Method titleMethod = CodeWithMeReflection.method(-4617729394961739362L, dialogKey);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // Body text depends only on glob, unlike the title.
                    String textKey = glob
                            ? decryptString(-1288811310 - -(char) -31189, -1288811310 - -(char) -26970, (int) dialogKey)
                            : decryptString(-1288811310 - -(char) -31188, 1288811310 - (char) -30018, (int) dialogKey);
                    Object[] textArgs = CodeWithMeReflection.args(textKey, messageKey, new Object[]{});
                    Method textMethod = CodeWithMeReflection.method(-4617729394961739362L, dialogKey);
                    String text;
                    try {
                        text = (String) textMethod.invoke(null, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // Two labels, resolved through the same static method as title and text;
                    // showDialog receives index 0 as the default button.
                    String[] buttons = new String[2];
                    Object[] firstArgs = CodeWithMeReflection.args(decryptString(-1288811310 - -(char) -31187,
                            -1288811310 - -(char) -29109, (int) dialogKey), messageKey, new Object[0]);
                    Method firstMethod = CodeWithMeReflection.method(-4617729394961739362L, dialogKey);
                    try {
                        buttons[0] = (String) firstMethod.invoke(null, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondArgs = CodeWithMeReflection.args(decryptString(-1288811310 - -(char) -31191,
                            1288811310 - 32670, (int) dialogKey), messageKey, new Object[0]);
                    Method secondMethod = CodeWithMeReflection.method(-4617729394961739362L, dialogKey);
                    try {
                        buttons[1] = (String) secondMethod.invoke(null, secondArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // Messages.showDialog returns the index of the chosen button, which is stored
                    // for the code after invokeAndWaitIfNeeded.
                    result.set(Messages.showDialog(JOptionPane.getRootFrame(), text, title, buttons, 0, Messages.getErrorIcon()));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });

            int choice = result.get();
            try {
                // Only the second button, with the bridge initialized, opens a browser here; an
                // uninitialized bridge never browses in this method.
                if (initialized && choice == 1) {
                    // this names the ErrorDialogs instance. The field's value is the receiver of
                    // whichever link method is called next.
                    Object linkOwner = CodeWithMeReflection.field(3659752334591012068L, key).get(this);
                    String url;
                    // newFile chooses the link. For a new file, a value fetched from product with
                    // productKey is passed with linkKey to one link method. Otherwise a different
                    // link method is called with defaultLinkKey alone.
                    if (newFile) {
                        Object[] productArgs = CodeWithMeReflection.args(productKey);
                        Method productMethod = CodeWithMeReflection.method(3644114442666370681L, key);
                        Object productValue;
                        try {
                            productValue = productMethod.invoke(product, productArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = CodeWithMeReflection.args(linkKey, productValue);
                        Method linkMethod = CodeWithMeReflection.method(3660005220444810696L, key);
                        try {
                            url = (String) linkMethod.invoke(linkOwner, linkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else {
                        Object[] linkArgs = CodeWithMeReflection.args(defaultLinkKey);
                        Method linkMethod = CodeWithMeReflection.method(3659937314454803012L, key);
                        try {
                            url = (String) linkMethod.invoke(linkOwner, linkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    BrowserUtil.browse(url);
                    // Re-reads the same Ref, which still holds 1, so the inversion below turns
                    // this path into false.
                    choice = result.get();
                }
            } catch (ReflectionException ex) {
                throw wrapError(ex);
            }

            // With the bridge initialized, the index is inverted to 1 for the first button and 0
            // for anything else; the low bit then gives the result. Example: initialized, index 0
            // gives true and index 1 gives false after browsing; uninitialized, index 0 gives
            // false and 1 gives true. A negative index such as -1 becomes 0 when initialized, but
            // has its low bit set otherwise and yields true.
            if (initialized) {
                choice = choice == 0 ? 1 : 0;
            }
            return (choice & 1) != 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Three-button form in which the link handling runs inside the event-thread work. The returned
     * boolean comes from the stored index by the same rule as in showChoiceDialog. Whether a
     * browser opens depends on inverted and the raw index.
     */
    @Override
    public boolean showExtendedChoiceDialog(int id, Product product, long key, boolean newFile, boolean glob) {
        long fullKey = (long) id << 32 | key << 32 >>> 32;
        // Read before dispatching to the event thread and used only for the final inversion.
        final boolean initialized = NotificationBridge.getInitialized();
        final Ref<Integer> result = new Ref<>();
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded((Runnable) () -> {
                try {
                    long dialogKey = 138764474006231L;
                    long nameKey = dialogKey ^ 0x59f8f8a38d7bL;
                    long messageKey = dialogKey ^ 0xe034323cf48L;
                    long productKey = dialogKey ^ 0x3a9253659bf4L;
                    long linkKey = dialogKey ^ 0x64387a4cdf6dL;
                    long defaultLinkKey = dialogKey ^ 0xc7825be4083L;
                    // As in showChoiceDialog, inverted comes from its own bridge query and steers
                    // both the title rule and the browse rule below.
                    boolean inverted = NotificationBridge.isNotInitialized();

                    Object[] nameArgs = CodeWithMeReflection.args(nameKey, product, newFile);
                    Method nameMethod = CodeWithMeReflection.method(4287513784841463182L, dialogKey);
                    String productName;
                    try {
                        productName = (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    String titleKey;
                    // Same title rule as showChoiceDialog, with its own set of table slots.
                    if (!inverted && newFile) {
                        titleKey = glob
                                ? decryptString(-1624350510 - 2549, -1624350510 - 6155, (int) dialogKey)
                                : decryptString(-1624350510 - 2550, 1624350510 + 19765, (int) dialogKey);
                    } else if (inverted ? newFile : glob) {
                        titleKey = decryptString(-1624350510 - 2547, -1624350510 - 3981, (int) dialogKey);
                    } else {
                        titleKey = decryptString(-1624350510 - 2548, -1624350510 - -2373, (int) dialogKey);
                    }
                    Object[] titleArgs = CodeWithMeReflection.args(titleKey, messageKey, new Object[]{});
                    Method titleMethod = CodeWithMeReflection.method(4306544891119113655L, dialogKey);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    String textKey = glob
                            ? decryptString(-1624350510 - 2561, -1624350510 - 11485, (int) dialogKey)
                            : decryptString(-1624350510 - 2562, 1624350510 + 10204, (int) dialogKey);
                    Object[] textArgs = CodeWithMeReflection.args(textKey, messageKey, new Object[]{});
                    Method textMethod = CodeWithMeReflection.method(4306544891119113655L, dialogKey);
                    String text;
                    try {
                        text = (String) textMethod.invoke(null, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Frame frame = JOptionPane.getRootFrame();
                    // Three labels; showDialog uses index 0 as the default.
                    String[] buttons = new String[3];
                    Object[] firstArgs = CodeWithMeReflection.args(decryptString(-1624350510 - 2559,
                            1624350510 + 10823, (int) dialogKey), messageKey, new Object[0]);
                    Method firstMethod = CodeWithMeReflection.method(4306544891119113655L, dialogKey);
                    try {
                        buttons[0] = (String) firstMethod.invoke(null, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondArgs = CodeWithMeReflection.args(decryptString(-1624350510 - 2560,
                            1624350510 + 6283, (int) dialogKey), messageKey, new Object[0]);
                    Method secondMethod = CodeWithMeReflection.method(4306544891119113655L, dialogKey);
                    try {
                        buttons[1] = (String) secondMethod.invoke(null, secondArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] thirdArgs = CodeWithMeReflection.args(decryptString(-1624350510 - 2557,
                            -1624350510 - 3903, (int) dialogKey), messageKey, new Object[0]);
                    Method thirdMethod = CodeWithMeReflection.method(4306544891119113655L, dialogKey);
                    try {
                        buttons[2] = (String) thirdMethod.invoke(null, thirdArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    result.set(Messages.showDialog(frame, text, title, buttons, 0, Messages.getErrorIcon()));

                    int choice = result.get();
                    // When not inverted, only index 1 continues, and newFile then picks the link
                    // kind: 1 for the product link, 0 for the default. When inverted, the raw
                    // index decides: 0 opens the default link and any other index opens the
                    // product link. Example: not inverted, index 2 returns from the lambda without
                    // browsing; inverted, index 2 browses the product link.
                    if (!inverted) {
                        if (choice != 1) {
                            // Returns from the lambda only. The Ref already holds the index, so
                            // the outer result is still computed.
                            return;
                        }
                        choice = newFile ? 1 : 0;
                    }

                    // Inside a lambda, this is the enclosing ErrorDialogs, so the field is read
                    // from the dialog object and not from the Runnable.
                    Object linkOwner = CodeWithMeReflection.field(4287765059942753711L, dialogKey).get(this);
                    String url;
                    if (choice != 0) {
                        Object[] productArgs = CodeWithMeReflection.args(productKey);
                        Method productMethod = CodeWithMeReflection.method(4312548513385017138L, dialogKey);
                        Object productValue;
                        try {
                            productValue = productMethod.invoke(product, productArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = CodeWithMeReflection.args(linkKey, productValue);
                        Method linkMethod = CodeWithMeReflection.method(4287467066871981894L, dialogKey);
                        try {
                            url = (String) linkMethod.invoke(linkOwner, linkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else {
                        Object[] linkArgs = CodeWithMeReflection.args(defaultLinkKey);
                        Method linkMethod = CodeWithMeReflection.method(4287641832680578743L, dialogKey);
                        try {
                            url = (String) linkMethod.invoke(linkOwner, linkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    BrowserUtil.browse(url);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });

            // Same inversion and low-bit rule as showChoiceDialog. With three buttons, index 2
            // gives false either way: it is inverted to 0 when initialized, and 2 & 1 is 0 when
            // not.
            int choice = result.get();
            if (initialized) {
                choice = choice == 0 ? 1 : 0;
            }
            return (choice & 1) != 0;
        } catch (ReflectionException ex) {
            throw wrapError(ex);
        }
    }

    /**
     * Shows a two-button dialog and may open a link; it returns nothing. Unlike the choice
     * methods, it calls Messages.showDialog directly without invokeAndWaitIfNeeded, so it runs on
     * whichever thread the caller uses. Title and text are chosen by rules that mix key, id,
     * inverted, newFile and glob, and the browse rule depends on id and inverted.
     */
    @Override
    public void showLinkDialog(int id, Product product, boolean newFile, boolean glob, long key) {
        try {
            // fullKey joins id as the top word with key's low 32 bits, as in the constructor, and
            // every sub-key and lookup below uses it.
            long fullKey = (long) id << 32 | key << 32 >>> 32;
            long nameKey = fullKey ^ 0x2ab8424f7507L;
            long messageKey = fullKey ^ 0x7d43f9cf3734L;
            long productKey = fullKey ^ 0x49d2e9896388L;
            long linkKey = fullKey ^ 0x10c76766418fL;
            long defaultLinkKey = fullKey ^ 0x4701b8989961L;
            boolean inverted = NotificationBridge.isNotInitialized();

            Object[] nameArgs = CodeWithMeReflection.args(nameKey, product, newFile);
            Method nameMethod = CodeWithMeReflection.method(-4324515216982532622L, fullKey);
            String productName;
            try {
                productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            String titleKey;
            // Title selection: with key positive, inverted false and newFile true, glob sets
            // selector to 1 or 0. A positive id with selector 1 picks one slot, and a positive id
            // with selector 0 substitutes a fixed keyId. A non-positive id passes selector itself,
            // 0 or 1, as the keyId. The else branch works the same way, with the flag taken from
            // newFile when key is non-positive or inverted and from glob otherwise, and with id
            // tested as non-negative. Example: key 1, id 4, inverted false, newFile true and glob
            // false substitute the fixed keyId.
            if (key > 0L && !inverted && newFile) {
                int selector = glob ? 1 : 0;
                if (id > 0 && selector != 0) {
                    titleKey = decryptString(633461310 + (char) -11137, -633592380 - -(char) -356, (int) fullKey);
                } else {
                    if (id > 0) {
                        selector = 633461310 + (char) -11138;
                    }
                    titleKey = decryptString(selector, -633461310 + -(char) -18255, (int) fullKey);
                }
            } else {
                int selector = key <= 0L || inverted ? (newFile ? 1 : 0) : (glob ? 1 : 0);
                if (id >= 0 && selector != 0) {
                    titleKey = decryptString(633461310 + (char) -11135, 633461310 + (char) -12996, (int) fullKey);
                } else {
                    if (id >= 0) {
                        selector = 633461310 + (char) -11136;
                    }
                    titleKey = decryptString(selector, 633592380 - (char) -1541, (int) fullKey);
                }
            }
            Object[] titleArgs = CodeWithMeReflection.args(titleKey, messageKey, new Object[]{});
            Method titleMethod = CodeWithMeReflection.method(-4341583830197375541L, fullKey);
            String title;
            try {
                title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            String textKey;
            // Text selection mirrors the title rule but tests id rather than key, both in its
            // first condition and in the else branch's flag choice. Title and text can therefore
            // follow different branches in one call. Example: key -1, id 3, inverted false and
            // newFile true send the title to its else branch while the text takes its first
            // branch.
            if (id > 0 && !inverted && newFile) {
                int selector = glob ? 1 : 0;
                if (id > 0 && selector != 0) {
                    textKey = decryptString(633461310 + (char) -11141, 633461310 + (char) -5102, (int) fullKey);
                } else {
                    if (id > 0) {
                        selector = 633461310 + (char) -11142;
                    }
                    textKey = decryptString(selector, -633592380 - -(char) -2490, (int) fullKey);
                }
            } else {
                int selector = id <= 0 || inverted ? (newFile ? 1 : 0) : (glob ? 1 : 0);
                if (id >= 0 && selector != 0) {
                    textKey = decryptString(633461310 + (char) -11139, 633461310 + (char) -1616, (int) fullKey);
                } else {
                    if (id >= 0) {
                        selector = 633461310 + (char) -11140;
                    }
                    textKey = decryptString(selector, 633461310 + (char) -10886, (int) fullKey);
                }
            }
            Object[] textArgs = CodeWithMeReflection.args(textKey, messageKey, new Object[]{});
            Method textMethod = CodeWithMeReflection.method(-4341583830197375541L, fullKey);
            String text;
            try {
                text = (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Frame frame = JOptionPane.getRootFrame();
            // Two labels, with index 0 as the default button.
            String[] buttons = new String[2];
            Object[] firstArgs = CodeWithMeReflection.args(decryptString(633461310 + (char) -11161,
                    633592380 - (char) -686, (int) fullKey), messageKey, new Object[0]);
            Method firstMethod = CodeWithMeReflection.method(-4341583830197375541L, fullKey);
            try {
                buttons[0] = (String) firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = CodeWithMeReflection.args(decryptString(633461310 + (char) -11162,
                    633461310 + (char) -5486, (int) fullKey), messageKey, new Object[0]);
            Method secondMethod = CodeWithMeReflection.method(-4341583830197375541L, fullKey);
            try {
                buttons[1] = (String) secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Runs on the calling thread and blocks until the user answers.
            int choice = Messages.showDialog(frame, text, title, buttons, 0, Messages.getErrorIcon());
            // With id non-negative and inverted false, only the first button continues, and
            // newFile then picks the product link (1) or the default link (0). Otherwise the raw
            // index decides: 0 opens the default link and any other value opens the product link.
            // Example: id 2, not inverted and index 1 returns without browsing; id -1 and index 1
            // open the product link.
            if (id >= 0 && !inverted) {
                if (choice != 0) {
                    return;
                }
                choice = newFile ? 1 : 0;
            }

            // Reads the link owner from this instance with fullKey. The two link paths below match
            // those of the choice methods but use their own identifiers.
            Object linkOwner = CodeWithMeReflection.field(-4324228762077700653L, fullKey).get(this);
            String url;
            if (choice != 0) {
                Object[] productArgs = CodeWithMeReflection.args(productKey);
                Method productMethod = CodeWithMeReflection.method(-4349013486964107442L, fullKey);
                Object productValue;
                try {
                    productValue = productMethod.invoke(product, productArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] linkArgs = CodeWithMeReflection.args(linkKey, productValue);
                Method linkMethod = CodeWithMeReflection.method(-4324090219779269377L, fullKey);
                try {
                    url = (String) linkMethod.invoke(linkOwner, linkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] linkArgs = CodeWithMeReflection.args(defaultLinkKey);
                Method linkMethod = CodeWithMeReflection.method(-4324027280920255629L, fullKey);
                try {
                    url = (String) linkMethod.invoke(linkOwner, linkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            BrowserUtil.browse(url);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a text for product. With isOpenLogStrategy, it is a decoded template filled with one
     * parameter: the product name produced by a static method from nameKey, product and false.
     * Otherwise it is a fixed decoded message with no parameters. Both go through the same static
     * method with messageKey.
     */
    @Override
    public String getMessageText(Product product, boolean isOpenLogStrategy, long key) {
        try {
            long nameKey = key ^ 0x42842f2c9680L;
            long messageKey = key ^ 0x157f94acd4b3L;

            if (isOpenLogStrategy) {
                String template = decryptString(1218557790 - 27198, 1218557790 - 15363, (int) key);
                Object[] params = new Object[1];
                // false stands in the position where the dialog methods pass newFile to their name
                // lookups.
                Object[] nameArgs = CodeWithMeReflection.args(nameKey, product, false);
                Method nameMethod = CodeWithMeReflection.method(2340557266607930997L, key);
                try {
                    params[0] = (String) nameMethod.invoke(null, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] messageArgs = CodeWithMeReflection.args(template, messageKey, params);
                Method messageMethod = CodeWithMeReflection.method(2321870307748646476L, key);
                try {
                    return (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] messageArgs = CodeWithMeReflection.args(decryptString(1218557790 - 27197,
                    1218557790 - (char) -20444, (int) key), messageKey, new Object[0]);
            Method messageMethod = CodeWithMeReflection.method(2321870307748646476L, key);
            try {
                return (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Formats given with DateFormat.LONG, the style value 1, in the English locale, so the month
     * is spelled out regardless of the default locale. A new formatter is created per call;
     * DateFormat instances keep mutable state, and none is shared here.
     */
    private static String formatDate(Date given) {
        return DateFormat.getDateInstance(1, Locale.ENGLISH).format(given);
    }

    /**
     * Computes the link URL without any dialog. With isOpenLogStrategy, it returns the product
     * link, built from a value read from product and from linkKey; otherwise it returns the
     * default link from defaultLinkKey.
     */
    @Override
    public String getLinkUrl(int id, Product product, boolean isOpenLogStrategy, long key) {
        try {
            long fullKey = (long) id << 32 | key << 32 >>> 32;
            long productKey = fullKey ^ 0x1ffe4331d73dL;
            long linkKey = fullKey ^ 0x46ebcddef53aL;
            long defaultLinkKey = fullKey ^ 0x112d12202dd4L;

            // The receiver of both link calls is the object held in a reflectively read field of
            // this instance, resolved with fullKey built like the constructor's key.
            Object linkOwner = CodeWithMeReflection.field(8595145137580697958L, fullKey).get(this);
            if (isOpenLogStrategy) {
                Object[] productArgs = CodeWithMeReflection.args(productKey);
                Method productMethod = CodeWithMeReflection.method(8579468797032244219L, fullKey);
                Object productValue;
                try {
                    productValue = productMethod.invoke(product, productArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] linkArgs = CodeWithMeReflection.args(linkKey, productValue);
                Method linkMethod = CodeWithMeReflection.method(8595376033235494986L, fullKey);
                try {
                    return (String) linkMethod.invoke(linkOwner, linkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] linkArgs = CodeWithMeReflection.args(defaultLinkKey);
            Method linkMethod = CodeWithMeReflection.method(8595311434364016582L, fullKey);
            try {
                return (String) linkMethod.invoke(linkOwner, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads a field of this instance through a handle resolved from key and casts it to
     * LinkProvider. A value of another type fails the cast, and the exception is rethrown through
     * sneakyThrow.
     */
    @Override
    public LinkProvider getLinkProvider(long key) {
        try {
            return (LinkProvider) CodeWithMeReflection.field(7798862069980361237L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks up a product name: with isOpenLogStrategy through a method invoked on product with
     * nameKey, otherwise from ApplicationNamesInfo's full product name. A non-null name, or any
     * name when the bridge is not initialized, is returned as is. Only an initialized bridge with
     * a null name retries the product lookup. Example: isOpenLogStrategy false, initialized true
     * and a null IDE name return the product lookup's result.
     */
    private static String getProductName(long key, Product product, boolean isOpenLogStrategy) {
        try {
            long nameKey = key ^ 0x57c790c35be5L;
            boolean initialized = NotificationBridge.getInitialized();

            String productName;
            try {
                if (isOpenLogStrategy) {
                    Object[] nameArgs = CodeWithMeReflection.args(nameKey);
                    Method nameMethod = CodeWithMeReflection.method(-5287060184834446999L, key);
                    try {
                        productName = (String) nameMethod.invoke(product, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    productName = ApplicationNamesInfo.getInstance().getFullProductName();
                }
            } catch (ReflectionException ex) {
                throw wrapError(ex);
            }

            if (!initialized || productName != null) {
                return productName;
            }
            Object[] nameArgs = CodeWithMeReflection.args(nameKey);
            Method nameMethod = CodeWithMeReflection.method(-5287060184834446999L, key);
            try {
                return (String) nameMethod.invoke(product, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns its argument unchanged, so every throw wrapError(ex) rethrows the same
     * ReflectionException instance with its stack trace intact.
     */
    private static ReflectionException wrapError(ReflectionException e) {
        return e;
    }


    /**
     * Encoded segments produced by the static initializer, one per slot; decryptString decodes a
     * slot on demand.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache of decoded strings, the same length as the encoded table; a null entry means that slot
     * has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // Decodes an entry of the string table on first use and caches it.
    private static String decryptString(int keyId, int position, int cypher) {

        // The slot index is the XOR of cypher, keyId and a fixed mask, cut to 16 bits. Callers
        // must combine their arguments so the result falls within the 36 slots, or the array
        // access throws ArrayIndexOutOfBoundsException. The cache is keyed by this index alone, so
        // the character keys, which come from position and cypher, only matter on the first call
        // for a slot.
        int key = cypher ^ keyId ^ 0x6c1e;
        key &= 0xFFFF;
        // No lock guards the check and the store. Threads racing on one slot with identical
        // arguments each decode it and store equal strings.
        if (decodedStrings[key] == null) {
            char[] characters = encryptedStrings[key].toCharArray();
            int initial;
            // The low byte of the first encoded character picks a seed through this switch. The
            // listed cases cover 0 through 254, so the default applies only to 255.
            switch ( characters[0] & 0xFF) {
                case 0: {
                    initial = 255;
                    break;
                }
                case 1: {
                    initial = 244;
                    break;
                }
                case 2: {
                    initial = 76;
                    break;
                }
                case 3: {
                    initial = 204;
                    break;
                }
                case 4: {
                    initial = 165;
                    break;
                }
                case 5: {
                    initial = 34;
                    break;
                }
                case 6: {
                    initial = 192;
                    break;
                }
                case 7: {
                    initial = 62;
                    break;
                }
                case 8: {
                    initial = 162;
                    break;
                }
                case 9: {
                    initial = 30;
                    break;
                }
                case 10: {
                    initial = 107;
                    break;
                }
                case 11: {
                    initial = 145;
                    break;
                }
                case 12: {
                    initial = 33;
                    break;
                }
                case 13: {
                    initial = 221;
                    break;
                }
                case 14: {
                    initial = 170;
                    break;
                }
                case 15: {
                    initial = 166;
                    break;
                }
                case 16: {
                    initial = 88;
                    break;
                }
                case 17: {
                    initial = 13;
                    break;
                }
                case 18: {
                    initial = 56;
                    break;
                }
                case 19: {
                    initial = 138;
                    break;
                }
                case 20: {
                    initial = 19;
                    break;
                }
                case 21: {
                    initial = 3;
                    break;
                }
                case 22: {
                    initial = 77;
                    break;
                }
                case 23: {
                    initial = 173;
                    break;
                }
                case 24: {
                    initial = 82;
                    break;
                }
                case 25: {
                    initial = 127;
                    break;
                }
                case 26: {
                    initial = 26;
                    break;
                }
                case 27: {
                    initial = 92;
                    break;
                }
                case 28: {
                    initial = 236;
                    break;
                }
                case 29: {
                    initial = 239;
                    break;
                }
                case 30: {
                    initial = 27;
                    break;
                }
                case 31: {
                    initial = 241;
                    break;
                }
                case 32: {
                    initial = 91;
                    break;
                }
                case 33: {
                    initial = 71;
                    break;
                }
                case 34: {
                    initial = 44;
                    break;
                }
                case 35: {
                    initial = 115;
                    break;
                }
                case 36: {
                    initial = 80;
                    break;
                }
                case 37: {
                    initial = 181;
                    break;
                }
                case 38: {
                    initial = 203;
                    break;
                }
                case 39: {
                    initial = 74;
                    break;
                }
                case 40: {
                    initial = 18;
                    break;
                }
                case 41: {
                    initial = 95;
                    break;
                }
                case 42: {
                    initial = 65;
                    break;
                }
                case 43: {
                    initial = 48;
                    break;
                }
                case 44: {
                    initial = 46;
                    break;
                }
                case 45: {
                    initial = 6;
                    break;
                }
                case 46: {
                    initial = 101;
                    break;
                }
                case 47: {
                    initial = 233;
                    break;
                }
                case 48: {
                    initial = 105;
                    break;
                }
                case 49: {
                    initial = 218;
                    break;
                }
                case 50: {
                    initial = 176;
                    break;
                }
                case 51: {
                    initial = 230;
                    break;
                }
                case 52: {
                    initial = 144;
                    break;
                }
                case 53: {
                    initial = 146;
                    break;
                }
                case 54: {
                    initial = 43;
                    break;
                }
                case 55: {
                    initial = 45;
                    break;
                }
                case 56: {
                    initial = 235;
                    break;
                }
                case 57: {
                    initial = 195;
                    break;
                }
                case 58: {
                    initial = 41;
                    break;
                }
                case 59: {
                    initial = 206;
                    break;
                }
                case 60: {
                    initial = 177;
                    break;
                }
                case 61: {
                    initial = 234;
                    break;
                }
                case 62: {
                    initial = 213;
                    break;
                }
                case 63: {
                    initial = 159;
                    break;
                }
                case 64: {
                    initial = 194;
                    break;
                }
                case 65: {
                    initial = 201;
                    break;
                }
                case 66: {
                    initial = 63;
                    break;
                }
                case 67: {
                    initial = 129;
                    break;
                }
                case 68: {
                    initial = 119;
                    break;
                }
                case 69: {
                    initial = 122;
                    break;
                }
                case 70: {
                    initial = 111;
                    break;
                }
                case 71: {
                    initial = 147;
                    break;
                }
                case 72: {
                    initial = 128;
                    break;
                }
                case 73: {
                    initial = 157;
                    break;
                }
                case 74: {
                    initial = 231;
                    break;
                }
                case 75: {
                    initial = 246;
                    break;
                }
                case 76: {
                    initial = 130;
                    break;
                }
                case 77: {
                    initial = 219;
                    break;
                }
                case 78: {
                    initial = 79;
                    break;
                }
                case 79: {
                    initial = 89;
                    break;
                }
                case 80: {
                    initial = 24;
                    break;
                }
                case 81: {
                    initial = 215;
                    break;
                }
                case 82: {
                    initial = 208;
                    break;
                }
                case 83: {
                    initial = 11;
                    break;
                }
                case 84: {
                    initial = 117;
                    break;
                }
                case 85: {
                    initial = 78;
                    break;
                }
                case 86: {
                    initial = 152;
                    break;
                }
                case 87: {
                    initial = 245;
                    break;
                }
                case 88: {
                    initial = 131;
                    break;
                }
                case 89: {
                    initial = 190;
                    break;
                }
                case 90: {
                    initial = 81;
                    break;
                }
                case 91: {
                    initial = 225;
                    break;
                }
                case 92: {
                    initial = 243;
                    break;
                }
                case 93: {
                    initial = 104;
                    break;
                }
                case 94: {
                    initial = 69;
                    break;
                }
                case 95: {
                    initial = 149;
                    break;
                }
                case 96: {
                    initial = 237;
                    break;
                }
                case 97: {
                    initial = 52;
                    break;
                }
                case 98: {
                    initial = 227;
                    break;
                }
                case 99: {
                    initial = 83;
                    break;
                }
                case 100: {
                    initial = 202;
                    break;
                }
                case 101: {
                    initial = 153;
                    break;
                }
                case 102: {
                    initial = 35;
                    break;
                }
                case 103: {
                    initial = 49;
                    break;
                }
                case 104: {
                    initial = 14;
                    break;
                }
                case 105: {
                    initial = 123;
                    break;
                }
                case 106: {
                    initial = 154;
                    break;
                }
                case 107: {
                    initial = 60;
                    break;
                }
                case 108: {
                    initial = 156;
                    break;
                }
                case 109: {
                    initial = 199;
                    break;
                }
                case 110: {
                    initial = 188;
                    break;
                }
                case 111: {
                    initial = 182;
                    break;
                }
                case 112: {
                    initial = 1;
                    break;
                }
                case 113: {
                    initial = 132;
                    break;
                }
                case 114: {
                    initial = 242;
                    break;
                }
                case 115: {
                    initial = 143;
                    break;
                }
                case 116: {
                    initial = 134;
                    break;
                }
                case 117: {
                    initial = 124;
                    break;
                }
                case 118: {
                    initial = 249;
                    break;
                }
                case 119: {
                    initial = 212;
                    break;
                }
                case 120: {
                    initial = 214;
                    break;
                }
                case 121: {
                    initial = 222;
                    break;
                }
                case 122: {
                    initial = 185;
                    break;
                }
                case 123: {
                    initial = 53;
                    break;
                }
                case 124: {
                    initial = 200;
                    break;
                }
                case 125: {
                    initial = 93;
                    break;
                }
                case 126: {
                    initial = 180;
                    break;
                }
                case 127: {
                    initial = 189;
                    break;
                }
                case 128: {
                    initial = 51;
                    break;
                }
                case 129: {
                    initial = 100;
                    break;
                }
                case 130: {
                    initial = 196;
                    break;
                }
                case 131: {
                    initial = 167;
                    break;
                }
                case 132: {
                    initial = 75;
                    break;
                }
                case 133: {
                    initial = 226;
                    break;
                }
                case 134: {
                    initial = 36;
                    break;
                }
                case 135: {
                    initial = 68;
                    break;
                }
                case 136: {
                    initial = 87;
                    break;
                }
                case 137: {
                    initial = 15;
                    break;
                }
                case 138: {
                    initial = 103;
                    break;
                }
                case 139: {
                    initial = 174;
                    break;
                }
                case 140: {
                    initial = 163;
                    break;
                }
                case 141: {
                    initial = 37;
                    break;
                }
                case 142: {
                    initial = 64;
                    break;
                }
                case 143: {
                    initial = 10;
                    break;
                }
                case 144: {
                    initial = 2;
                    break;
                }
                case 145: {
                    initial = 238;
                    break;
                }
                case 146: {
                    initial = 139;
                    break;
                }
                case 147: {
                    initial = 38;
                    break;
                }
                case 148: {
                    initial = 136;
                    break;
                }
                case 149: {
                    initial = 66;
                    break;
                }
                case 150: {
                    initial = 116;
                    break;
                }
                case 151: {
                    initial = 94;
                    break;
                }
                case 152: {
                    initial = 25;
                    break;
                }
                case 153: {
                    initial = 17;
                    break;
                }
                case 154: {
                    initial = 141;
                    break;
                }
                case 155: {
                    initial = 96;
                    break;
                }
                case 156: {
                    initial = 161;
                    break;
                }
                case 157: {
                    initial = 90;
                    break;
                }
                case 158: {
                    initial = 108;
                    break;
                }
                case 159: {
                    initial = 169;
                    break;
                }
                case 160: {
                    initial = 126;
                    break;
                }
                case 161: {
                    initial = 216;
                    break;
                }
                case 162: {
                    initial = 98;
                    break;
                }
                case 163: {
                    initial = 232;
                    break;
                }
                case 164: {
                    initial = 29;
                    break;
                }
                case 165: {
                    initial = 58;
                    break;
                }
                case 166: {
                    initial = 224;
                    break;
                }
                case 167: {
                    initial = 109;
                    break;
                }
                case 168: {
                    initial = 211;
                    break;
                }
                case 169: {
                    initial = 61;
                    break;
                }
                case 170: {
                    initial = 121;
                    break;
                }
                case 171: {
                    initial = 120;
                    break;
                }
                case 172: {
                    initial = 252;
                    break;
                }
                case 173: {
                    initial = 186;
                    break;
                }
                case 174: {
                    initial = 39;
                    break;
                }
                case 175: {
                    initial = 197;
                    break;
                }
                case 176: {
                    initial = 133;
                    break;
                }
                case 177: {
                    initial = 28;
                    break;
                }
                case 178: {
                    initial = 22;
                    break;
                }
                case 179: {
                    initial = 164;
                    break;
                }
                case 180: {
                    initial = 54;
                    break;
                }
                case 181: {
                    initial = 73;
                    break;
                }
                case 182: {
                    initial = 102;
                    break;
                }
                case 183: {
                    initial = 114;
                    break;
                }
                case 184: {
                    initial = 223;
                    break;
                }
                case 185: {
                    initial = 112;
                    break;
                }
                case 186: {
                    initial = 84;
                    break;
                }
                case 187: {
                    initial = 7;
                    break;
                }
                case 188: {
                    initial = 47;
                    break;
                }
                case 189: {
                    initial = 217;
                    break;
                }
                case 190: {
                    initial = 70;
                    break;
                }
                case 191: {
                    initial = 118;
                    break;
                }
                case 192: {
                    initial = 168;
                    break;
                }
                case 193: {
                    initial = 183;
                    break;
                }
                case 194: {
                    initial = 205;
                    break;
                }
                case 195: {
                    initial = 187;
                    break;
                }
                case 196: {
                    initial = 155;
                    break;
                }
                case 197: {
                    initial = 207;
                    break;
                }
                case 198: {
                    initial = 210;
                    break;
                }
                case 199: {
                    initial = 251;
                    break;
                }
                case 200: {
                    initial = 125;
                    break;
                }
                case 201: {
                    initial = 32;
                    break;
                }
                case 202: {
                    initial = 151;
                    break;
                }
                case 203: {
                    initial = 12;
                    break;
                }
                case 204: {
                    initial = 184;
                    break;
                }
                case 205: {
                    initial = 113;
                    break;
                }
                case 206: {
                    initial = 220;
                    break;
                }
                case 207: {
                    initial = 209;
                    break;
                }
                case 208: {
                    initial = 42;
                    break;
                }
                case 209: {
                    initial = 158;
                    break;
                }
                case 210: {
                    initial = 179;
                    break;
                }
                case 211: {
                    initial = 99;
                    break;
                }
                case 212: {
                    initial = 229;
                    break;
                }
                case 213: {
                    initial = 110;
                    break;
                }
                case 214: {
                    initial = 254;
                    break;
                }
                case 215: {
                    initial = 21;
                    break;
                }
                case 216: {
                    initial = 8;
                    break;
                }
                case 217: {
                    initial = 57;
                    break;
                }
                case 218: {
                    initial = 140;
                    break;
                }
                case 219: {
                    initial = 59;
                    break;
                }
                case 220: {
                    initial = 240;
                    break;
                }
                case 221: {
                    initial = 253;
                    break;
                }
                case 222: {
                    initial = 4;
                    break;
                }
                case 223: {
                    initial = 16;
                    break;
                }
                case 224: {
                    initial = 137;
                    break;
                }
                case 225: {
                    initial = 67;
                    break;
                }
                case 226: {
                    initial = 40;
                    break;
                }
                case 227: {
                    initial = 148;
                    break;
                }
                case 228: {
                    initial = 20;
                    break;
                }
                case 229: {
                    initial = 5;
                    break;
                }
                case 230: {
                    initial = 172;
                    break;
                }
                case 231: {
                    initial = 86;
                    break;
                }
                case 232: {
                    initial = 178;
                    break;
                }
                case 233: {
                    initial = 247;
                    break;
                }
                case 234: {
                    initial = 50;
                    break;
                }
                case 235: {
                    initial = 191;
                    break;
                }
                case 236: {
                    initial = 193;
                    break;
                }
                case 237: {
                    initial = 55;
                    break;
                }
                case 238: {
                    initial = 0;
                    break;
                }
                case 239: {
                    initial = 150;
                    break;
                }
                case 240: {
                    initial = 160;
                    break;
                }
                case 241: {
                    initial = 198;
                    break;
                }
                case 242: {
                    initial = 175;
                    break;
                }
                case 243: {
                    initial = 72;
                    break;
                }
                case 244: {
                    initial = 85;
                    break;
                }
                case 245: {
                    initial = 135;
                    break;
                }
                case 246: {
                    initial = 228;
                    break;
                }
                case 247: {
                    initial = 171;
                    break;
                }
                case 248: {
                    initial = 97;
                    break;
                }
                case 249: {
                    initial = 142;
                    break;
                }
                case 250: {
                    initial = 106;
                    break;
                }
                case 251: {
                    initial = 23;
                    break;
                }
                case 252: {
                    initial = 248;
                    break;
                }
                case 253: {
                    initial = 9;
                    break;
                }
                case 254: {
                    initial = 31;
                    break;
                }
                default: {
                    initial = 250;
                    break;
                }
            }
            int key0 = initial;
            // key1 is the low byte of position XOR cypher, minus the seed, reduced by the 255
            // mask; subtraction binds tighter than the ampersand. Example: with position XOR
            // cypher 0x1234 and seed 0x50, 0x1234 minus 0x50 is 0x11E4, which masks to 0xE4.
            int key1 = 255 & (position ^ cypher) - key0;
            if (key1 < 0)
                key1 += 256;
            // key2 uses the second byte instead. For the same values, 0x1234 >>> 8 is 0x12, and
            // 0x12 minus 0x50 is -62, which the correction below lifts to 194.
            int key2 = (((0xFFFF & (position ^ cypher)) >>> 8) - key0);
            if (key2 < 0)
                key2 += 256;
            // Even positions are decoded with key1 and odd positions with key2. After each
            // character, its key is rotated right by three within one byte and XORed with the
            // decoded character. Each key thus depends on every earlier character of its parity,
            // and decoding must run front to back. Example: key1 0xE4 rotates to 0x9C, and with a
            // decoded 0x41 it becomes 0xDD.
            for (int i = 0; i < characters.length; i++) {
                if (i % 2 == 0) {
                    characters[i] = (char) (characters[i] ^ key1);
                    key1 = ((key1 >>> 3 | (key1 << 5)) ^ characters[i]) & 255;
                } else {
                    characters[i] = (char) (characters[i] ^ key2);
                    key2 = ((key2 >>> 3 | (key2 << 5)) ^ characters[i]) & 255;
                }
            }
            // Interning lets repeated decodes of equal text share one String instance before it is
            // cached.
            decodedStrings[key] = new String(characters).intern();
        }
        return decodedStrings[key];
    }

    /**
     * Declared to throw T, which call sites infer as an unchecked type, so checked exceptions pass
     * without being declared or wrapped. It never returns normally. The RuntimeException return
     * type only lets callers write throw sneakyThrow(t), so the compiler treats that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // Builds the string table from two blocks of length-prefixed, XOR-encoded segments.
    static {
        // Fills the 36-slot table from two blocks in turn. Each block is a run of segments, each
        // preceded by a one-character length except the first, whose length is preset: 60 for the
        // first block and 28 for the second. Each character is XORed with the block's key combined
        // with one of seven values cycling by position within the segment. The total number of
        // segments across both blocks must not exceed 36.
        String[] strings = new String[36];
        int currentStringIndex = 0;

        String data = "";
        int length = data.length();
        char c = 60;
        // index starts at -1 because each pass increments it first, stepping past the length
        // character; the first segment therefore begins at 0.
        int index = -1;
        int key1 = 68;
        boolean secondPart = false;

        while (true) {
            index++;
            // Takes c characters starting at index. The do-while always touches characters[0], so
            // a zero length would throw ArrayIndexOutOfBoundsException.
            char[] characters = data.substring(index, index + c).toCharArray();
            int i = 0;
            do {
                int i4;
                // The pad value cycles with period seven on i and restarts for each segment, while
                // the block key stays fixed for the whole block.
                switch (i % 7) {
                    case 0:
                        i4 = 116;
                        break;
                    case 1:
                        i4 = 18;
                        break;
                    case 2:
                        i4 = 101;
                        break;
                    case 3:
                        i4 = 47;
                        break;
                    case 4:
                        i4 = 63;
                        break;
                    case 5:
                        i4 = 113;
                        break;
                    default:
                        i4 = 34;
                        break;
                }
                characters[i] = (char) (characters[i] ^ (key1 ^ i4));
                i++;
            } while (i < characters.length);
            strings[currentStringIndex++] = new String(characters).intern();
            // After the segment, index points at the next length character, which the next pass
            // skips by incrementing. Example: with c 60, the segment covers 0 to 59, position 60
            // holds the next length L, and the next segment spans 61 to 60 + L.
            index += c;
            if (index < length) {
                c = data.charAt(index);
                continue;
            }
            // Ending the second block ends the loop; ending the first only switches to the second
            // block with a new index, length and key.
            if (secondPart) {
                break;
            }
            data = "";
            length = data.length();
            c = 28;
            index = -1;
            key1 = 80;
            secondPart = true;
        }
        // Publishes the encoded table and creates an empty cache of the same size, which
        // decryptString then fills slot by slot.
        encryptedStrings = strings;
        decodedStrings = new String[36];
    }
}
