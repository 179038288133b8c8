/*
 * Implements the ErrorReporter callbacks that show licensing dialogs and build the license status
 * texts. Every user-facing string comes from decode, which turns an index, a key and a per-method
 * seed into a slot of a 45-entry table filled by the static initializer, and caches the result.
 * Most dialogs run through EdtInvocationManager.invokeAndWaitIfNeeded and swallow failures;
 * showExceptionDialog lets them propagate, and showNoticeDialog calls Messages directly on the
 * calling thread. Purchase and license links come from the FunctionHolder given to the
 * constructor, and buildDetailLines assembles its lines through methods that MemberResolver looks
 * up by numeric id.
 */
package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.ErrorReporter;
import com.intellij.ide.plugins.startup.LicenseAction;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.S.v.S.cache.CheckedFailure;
import com.S.v.S.cache.DateKey;
import com.S.v.S.cache.LicenseEntry;
import com.S.v.S.cache.LicenseInfo;
import com.S.v.S.cache.LicenseValidator;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.cache.PropertyKey;
import com.plugin.license.core.stats.usage.UsageLogger;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Shows the license dialogs and builds the license texts.
 */
public class Context implements ErrorReporter {

    /**
     * Source of the purchase and license URLs; set once by the constructor and handed out
     * unchanged by getLicenseInfo.
     */
    protected FunctionHolder licenseInfo;

    /**
     * Raw entries filled by the static initializer; decode reads an entry here only the first time
     * its slot is asked for.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache, parallel to encodedStrings and of the same length, so each slot is
     * decoded at most once per class load unless two threads race on the same empty slot.
     */
    private static final String[] decodedStrings;

    // Builds the encoded string table
    static {
        // The table holds 45 entries, and decode can only address slots 0 to 44, so the index, key
        // and seed arguments at every call site must combine to a slot in that range.
        String[] table = new String[45];
        int index = 0;
        // Each chunk in a packed string is preceded by one char giving its length; the first
        // chunk's length is the chunkLength literal below instead.
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '<';
        int offset = -1;
        outer:
        while (true) {
            // The first packed string is XORed with seed 51 and the second with seed 29; the stage
            // flag records which pass is running.
            int seed = 51;
            offset++;
            // offset is bumped past the length char before the chunk is cut, so offset always
            // points at the first char of the chunk's text.
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int chunkSeed = seed;
                // A chunk of one char skips the end test on the first round so its single char is
                // still decoded before the loop can stop.
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        if (charCount <= position) {
                            String decoded = new String(chars).intern();
                            // Stage -1 (default) is the first packed string; stage 0 is the
                            // second, and only stage 0 publishes the table to the static fields.
                            switch (currentStage) {
                                case 0:
                                    table[index++] = decoded;
                                    // After a chunk, offset moves to the next length char; if one
                                    // exists its value becomes the next chunk's length and
                                    // decoding continues in the same pass.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Both static fields are assigned only here, after the last
                                    // chunk of the second packed string, so decode must not run
                                    // before class initialization completes.
                                    encodedStrings = table;
                                    decodedStrings = new String[45];
                                    break outer;
                                default:
                                    table[index++] = decoded;
                                    // In the first pass a further chunk restarts the outer loop,
                                    // which resets the seed to 51 before cutting the next chunk.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    // The first packed string is used up, so the loop switches to
                                    // the second one with a fixed first chunk length of 28 and
                                    // offset -1, ready for the increment below.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            // Shared by both branches that fall out of the switch: the next chunk
                            // is decoded with seed 29 and stage 0.
                            seed = 29;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = false;
                        continue;
                    }
                    int charIndex = position;
                    while (true) {
                        int mask;
                        // The mask cycles every 7 positions, so position 7 uses the same mask as
                        // position 0, and it is combined with the pass seed before the XOR.
                        switch (position % 7) {
                            case 0:
                                mask = 86;
                                break;
                            case 1:
                                mask = 17;
                                break;
                            case 2:
                                mask = 19;
                                break;
                            case 3:
                                mask = 16;
                                break;
                            case 4:
                                mask = 105;
                                break;
                            case 5:
                                mask = 78;
                                break;
                            default:
                                mask = 98;
                                break;
                        }
                        chars[charIndex] = (char) (chars[charIndex] ^ (chunkSeed ^ mask));
                        position++;
                        // With a non-zero seed each decoded char hands control back to the end
                        // test, giving one char per round.
                        if (chunkSeed != 0) {
                            checkEnd = true;
                            break;
                        }
                        charIndex = chunkSeed;
                    }
                }
            }
        }
    }

    /**
     * The holder is stored as given; no null check is made, so URL lookups later fail if it is
     * null.
     */
    public Context(FunctionHolder present) {
        this.licenseInfo = present;
    }

    /**
     * Shows a modal error message on the event dispatch thread, waiting for it if called
     * elsewhere; any failure, including one while decoding the texts, is swallowed so the caller
     * never sees it.
     */
    @Override
    public void showErrorDialog(CacheKey cacheKey) {
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                // The seed is truncated to int and mixed into both the slot and the key inside
                // decode, so the same index with a different seed selects a different entry.
                long seed = 139620720315165L;
                Messages.showMessageDialog(
                        JOptionPane.getRootFrame(),
                        MessageFormatter.format(decode(-76544880 - -23761, -76544880 - -5293, (int) seed)),
                        MessageFormatter.format(decode(-76544880 - -23766, 76544880 - 21344, (int) seed)),
                        Messages.getErrorIcon());
            });
        } catch (Throwable ignored) {
            //ignored
        }
    }

    /**
     * Shows a modal error that includes the failure's message; unlike showErrorDialog there is no
     * catch, so any exception from the dialog reaches the caller.
     */
    @Override
    public void showExceptionDialog(CacheKey cacheKey, CheckedFailure exception) {
        EdtInvocationManager
                .invokeAndWaitIfNeeded(() -> {
                    long seed = 40602976477286L;
                    Throwable cause = exception.getCause();
                    // The cause's message is preferred when a cause exists, even if that message
                    // is null; only without a cause is the failure's own message used.
                    String message = cause != null ? cause.getMessage() : exception.getMessage();
                    Messages.showMessageDialog(
                            JOptionPane.getRootFrame(), MessageFormatter.format(
                                    decode(-1644404220 - -(char) -22508, -1644404220 - -(char) -18713, (int) seed),
                                    message),
                            MessageFormatter.format(
                                    decode(-1644404220 - -(char) -22505, 1644404220 - (char) -7275, (int) seed)),
                            Messages.getErrorIcon());
                });


    }

    /**
     * Builds the status lines for a verification result in one of two ways: a plain result is
     * turned into a single text that is handed to a resolved static method, while a LicenseEntry
     * is checked through its session and produces up to three lines. Reflection failures are
     * unwrapped and every Throwable is rethrown unchanged through sneakyThrow, so callers can
     * receive checked exceptions this method does not declare.
     */
    @Override
    public List<String> buildDetailLines(CacheKey cacheKey, Value verificationResult) {
        //@formatter:off
        try {
            long seed = 29067804724396L;
            List<String> lines = new ArrayList<>();
            // Any result that is not a LicenseEntry takes this branch and returns from inside it,
            // so the code after the branch only ever sees a LicenseEntry.
            if (!(verificationResult instanceof LicenseEntry)) {
                StringBuilder licenseInfo = new StringBuilder();
                Date expiredDate = verificationResult.getExpirationDate();
                if (expiredDate != null) {
                    // For LicenseInfo results the date is left out: the active and expired cases
                    // use texts without arguments, and a result that is neither active nor expired
                    // adds nothing.
                    boolean showDate = !(verificationResult instanceof LicenseInfo);
                    // Formatted up front with formatDate's fixed English long form, whichever
                    // status branch below uses it.
                    String startLine = MessageFormatter.format(
                            decode(-533979180 - -(char) -30940, -533979180 - -(char) -15560, (int) seed),
                            formatDate(expiredDate));
                    // Active is tested before expired, so a result reporting both is treated as
                    // active.
                    if (verificationResult.isActive()) {
                        licenseInfo.append(showDate
                                ? MessageFormatter.format(decode(-533979180 - -(char) -30933, 533979180 - (char) -30980, (int) seed), startLine)
                                : MessageFormatter.format(decode(-533979180 - -(char) -30934, 533979180 - (char) -17131, (int) seed)));
                    } else if (verificationResult.isExpired()) {
                        licenseInfo.append(showDate
                                ? MessageFormatter.format(decode(-533979180 - -(char) -30935, -533979180 - -(char) -11907, (int) seed), startLine)
                                : MessageFormatter.format(decode(-533979180 - -(char) -30936, -533979180 - -27086, (int) seed)));
                    } else if (showDate) {
                        licenseInfo.append(startLine);
                    }
                } else if (verificationResult.isPerpetual()) {
                    licenseInfo.append(MessageFormatter.format(
                            decode(-533979180 - -(char) -30945, 533979180 - (char) -28431, (int) seed)));
                }
                String localResult = verificationResult.getLabel();
                if (localResult != null && !localResult.isEmpty()) {
                    // Taken before the label is appended, so the separator is added only when
                    // status text already precedes the label; a label alone produces just the
                    // label.
                    boolean hasText = !licenseInfo.isEmpty();
                    if (hasText) {
                        // separator between the license text and the label
                        licenseInfo.append(decode(-533979180 - -(char) -30946, 533979180 - (char) -16432, (int) seed));
                    }
                    licenseInfo.append(localResult);
                    if (hasText && !localResult.endsWith("")) {
                        licenseInfo.append("");
                    }
                }
                // The whole text goes to a static method that MemberResolver finds by id; its
                // return value is cast to List<String> without a check.
                Object[] arguments = MemberResolver.arguments(licenseInfo.toString());
                Method method = MemberResolver.findMethod(-3677548375921662869L, seed);
                try {
                    return (List<String>) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    // The reflective wrapper is stripped so the exception thrown by the target
                    // method reaches the outer catch as itself.
                    throw e.getTargetException();
                }
            }

            LicenseEntry entry = (LicenseEntry) verificationResult;
            LicenseValidator validator = entry.getSession();
            // Boolean.TRUE.equals treats a null or non-Boolean result as false, so the first line
            // is added only on an explicit true for this code and version.
            if (Boolean.TRUE.equals(validator.evaluate(new PropertyKey(
                    cacheKey.getCode(), entry.getVersion())))) {
                Object[] arguments = MemberResolver.arguments(MessageFormatter.format(
                        decode(-533979180 - -(char) -30937, 533979180 - (char) -14454, (int) seed)));
                Method method = MemberResolver.findMethod(-3679820227500298753L, seed);
                try {
                    ((Boolean) method.invoke(lines, arguments)).booleanValue();
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Date expirationDate = verificationResult.getExpirationDate();
            // The session's date for this code is cast to Date; a line is added only when both it
            // and the result's own expiration date are present.
            Date expDate = (Date) validator.evaluate(new DateKey(cacheKey.getCode()));
            if (expDate != null && expirationDate != null) {
                Date now = new Date();
                Object[] compareArguments = MemberResolver.arguments(expDate);
                Method compareMethod = MemberResolver.findMethod(-3679049418971508733L, seed);
                boolean compared;
                try {
                    // The resolved method is invoked on the current time with the session date as
                    // its argument; its Boolean result picks which of the two texts is used.
                    compared = (Boolean) compareMethod.invoke(now, compareArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A true result reports the result's own expiration date and a false one reports
                // the session date, both in the IDE's long date form rather than formatDate's
                // English form.
                String dateLine = compared
                        ? MessageFormatter.format(decode(-533979180 - -(char) -30938, 533979180 - (char) -14913, (int) seed),
                                NlsMessages.formatDateLong(expirationDate))
                        : MessageFormatter.format(decode(-533979180 - -(char) -30939, -533979180 - -(char) -12418, (int) seed),
                                NlsMessages.formatDateLong(expDate));
                Object[] arguments = MemberResolver.arguments(dateLine);
                Method method = MemberResolver.findMethod(-3679820227500298753L, seed);
                try {
                    method.invoke(lines, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // The label becomes its own line after any status and date lines; StringUtil.isEmpty
            // skips both null and empty labels.
            String label = verificationResult.getLabel();
            if (!StringUtil.isEmpty(label)) {
                Object[] arguments = MemberResolver.arguments(label.endsWith("") ? label : label + "");
                Method method = MemberResolver.findMethod(-3679820227500298753L, seed);
                try {
                    method.invoke(lines, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The collected list, possibly empty, is passed to another resolved static method
            // whose return value is this method's result.
            Object[] arguments = MemberResolver.arguments(lines);
            Method method = MemberResolver.findMethod(-3690078787999375771L, seed);
            try {
                return (List<String>) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(thrown);
        }
        //@formatter:on
    }

    /**
     * Shows a two-button dialog about buying a license and, when the second button (index 1) is
     * chosen, opens the purchase page in the browser. It returns EnterPaidLicense whatever the
     * user picked, including when the dialog failed to show.
     */
    @Override
    public LicenseAction showPaidLicenseDialog(CacheKey cacheKey, boolean
            haveLicenseInfoString, boolean isExpired) {
        // A one-element array lets the lambda store the exit code; -1 stays in place when the
        // dialog never ran or threw, and -1 never opens the browser.
        int[] exitCode = new int[]{-1};
        // The URL is resolved on the calling thread before the dialog, choosing the code-specific
        // purchase link when license info is present and the default link otherwise.
        String approvedLicense = haveLicenseInfoString
                ? licenseInfo.getPurchaseUrl(cacheKey.getCode()) : licenseInfo.getDefaultPurchaseUrl();
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                long seed = 19408347064353L;
                // The product name comes from the cache key when license info is present and from
                // the running application otherwise.
                String productName = resolveProductName(cacheKey, haveLicenseInfoString);
                // Four titles cover the combinations of license info present or absent and expired
                // or not; the message varies only with expiry.
                String dialogTitle =
                        MessageFormatter.format(haveLicenseInfoString
                                ? isExpired
                                ? decode(-610130850 + -(char) -24077, -610130850 - 30914, (int) seed)
                                : decode(-610130850 + -(char) -24074, -610130850 + -(char) -24812, (int) seed)
                                : isExpired
                                ? decode(-610130850 + -(char) -24075, -610130850 - 29915, (int) seed)
                                : decode(-610130850 + -(char) -24056, -610130850 - 15335, (int) seed), productName);
                String dialogMessage =
                        isExpired
                                ? MessageFormatter.format(decode(-610130850 + -(char) -24050, 610130850 + (char) -27011, (int) seed),
                                productName)
                                : MessageFormatter.format(decode(-610130850 + -(char) -24051, -610130850 - 16770, (int) seed),
                                productName);
                String[] btnLabels = new String[]
                        {MessageFormatter.format(decode(-610130850 + -(char) -24064, 610130850 + 18665, (int) seed)),
                                MessageFormatter.format(decode(-610130850 + -(char) -24052, -610130850 + -(char) -29907, (int) seed))};

                ChoiceDialog dialog = new ChoiceDialog(
                        JOptionPane.getRootFrame(),
                        dialogMessage, dialogTitle, btnLabels, 0, Messages.getErrorIcon());
                // Logged just before the dialog opens, so the event is recorded even if showing
                // the dialog then fails.
                UsageLogger.log(haveLicenseInfoString, isExpired);
                dialog.show();
                exitCode[0] = dialog.getExitCode();
            });
        } catch (Throwable ignored) {
            //ignored
        }

        //Actions by input from dialog
        if (exitCode[0] == 1) {
            BrowserUtil.browse(approvedLicense);
        }
        return LicenseAction.EnterPaidLicense;
    }

    /**
     * Shows a three-button dialog and returns true only when the first button (index 0) is chosen;
     * the second button (index 1) opens the license page before returning false, and any other
     * choice returns false.
     */
    @Override
    public boolean askConfirmation(CacheKey cacheKey, boolean
            showReminder, boolean haveLicenseInfoString) {
        Ref<Integer> exitCode = new Ref<Integer>();
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                        long seed = 35374547726087L;
                        // Here showReminder, not haveLicenseInfoString, decides whether the cache
                        // key's product name or the application's name is used.
                        String productName = resolveProductName(cacheKey, showReminder);
                        String dialogTitle =
                                MessageFormatter.format(showReminder
                                        ? haveLicenseInfoString
                                        ? decode(1197062310 - 13145, 1197062310 - 3052, (int) seed)
                                        : decode(1197062310 - 13144, 1197062310 - 13882, (int) seed)
                                        : haveLicenseInfoString
                                        ? decode(1197062310 - 13143, 1197062310 - 4097, (int) seed)
                                        : decode(1197062310 - 13110, 1197062310 + 13995, (int) seed), productName);
                        String dialogMessage = MessageFormatter.format(haveLicenseInfoString
                                ? decode(1197062310 - 13109, 1197062310 + 14896, (int) seed)
                                : decode(1197062310 - 13108, -1197062310 - 7972, (int) seed), productName);
                        exitCode.set(Messages.showDialog(JOptionPane.getRootFrame(),
                                dialogMessage, dialogTitle,
                                new String[]{
                                        MessageFormatter.format(decode(1197062310 - 13107, 1197062310 + 8001, (int) seed)),
                                        MessageFormatter.format(decode(1197062310 - 13106, 1197062310 - 6799, (int) seed)),
                                        MessageFormatter.format(decode(1197062310 - 13105, 1197062310 + 7424, (int) seed))},
                                0, Messages.getErrorIcon()));
                        int exitCodeN = exitCode.get();
                        // Only exit code 1 opens a page; the dialog has already closed, so the
                        // browser opens after the user's choice.
                        if (exitCodeN != 1) {
                            return;
                        }
                        // showReminder picks between the code-specific license URL and the default
                        // one.
                        String approvedLicense = showReminder
                                ? licenseInfo.getLicenseUrl(cacheKey.getCode())
                                : licenseInfo.getDefaultLicenseUrl();
                        BrowserUtil.browse(approvedLicense);
                    }

            );
        } catch (Throwable ignored) {
            //ignored
        }
        int exitCodeN = exitCode.get();
        // Maps 0 to 1 and every other code to 0, so the result is true only for the first button;
        // for example, exit code 2 becomes 0 and the method returns false.
        exitCodeN = (exitCodeN == 0) ? 1 : 0;
        return (exitCodeN & 1) != 0;
    }

    /**
     * Shows a two-button notice directly on the calling thread, without the EDT wrapper the other
     * dialogs use, and opens the purchase page when the first button (index 0) is chosen.
     */
    @Override
    public void showNoticeDialog(CacheKey cacheKey, boolean
            showReminder, boolean haveLicenseInfoString) {

        long seed = 48005029316917L;
        String productName = resolveProductName(cacheKey, showReminder);
        // Title and message each pick one of four texts by showReminder and haveLicenseInfoString,
        // and both are formatted with the product name.
        String dialogTitle =
                MessageFormatter.format(showReminder
                        ? haveLicenseInfoString
                        ? decode(179828040 + 11808, -179828040 + -(char) -32189, (int) seed)
                        : decode(179828040 + 11809, 179828040 + 9375, (int) seed)
                        : haveLicenseInfoString
                        ? decode(179828040 + 11814, 179828040 + 17984, (int) seed)
                        : decode(179828040 + 11815, -179828040 - 5379, (int) seed), productName);

        String dialogMessage = MessageFormatter.format(showReminder
                ? haveLicenseInfoString
                ? decode(179828040 + 11812, -179828040 - 17583, (int) seed)
                : decode(179828040 + 11813, 179828040 + 7839, (int) seed)
                : haveLicenseInfoString
                ? decode(179828040 + 11818, 179828040 + 25400, (int) seed)
                : decode(179828040 + 11819, 179828040 + 26332, (int) seed), productName);

        // Starts at 1 so a failure while showing the dialog leaves a code that skips the browser.
        int exitCode = 1;
        try {
            exitCode = Messages.showDialog(JOptionPane.getRootFrame(),
                    dialogMessage, dialogTitle,
                    new String[]{
                            MessageFormatter.format(decode(179828040 + 11816, -179828040 - 24888, (int) seed)),
                            MessageFormatter.format(decode(179828040 + 11817, 179828040 + 14557, (int) seed))},
                    0, /*defaultOptionIndex*/
                    Messages.getErrorIcon());
        } catch (Throwable t) {
            //ignored
        }
        if (exitCode != 0) {
            return;
        }
        // showReminder selects the code-specific purchase URL or the default one;
        // haveLicenseInfoString plays no part in this choice.
        String approvedLicense = showReminder
                ? licenseInfo.getPurchaseUrl(cacheKey.getCode())
                : licenseInfo.getDefaultPurchaseUrl();
        BrowserUtil.browse(approvedLicense);
    }

    /**
     * With license info the text is formatted with the application's full product name, since
     * false is passed to resolveProductName; without it a text with no arguments is used.
     */
    @Override
    public String getLicenseMessage(CacheKey cacheKey, boolean
            haveLicenseInfoString) {

        long seed = 106234056779612L;
        String message = haveLicenseInfoString
                ? MessageFormatter.format(decode(-1959234360 + -(char) -22615, -1959234360 + -(char) -27503, (int) seed),
                resolveProductName(cacheKey, false))
                : MessageFormatter.format(decode(-1959234360 + -(char) -22614, 1959234360 + (char) -20152, (int) seed));
        return message;
    }

    /**
     * Formats a date in the long English form.
     */
    private static String formatDate(Date date) {
        // A new formatter is created on each call; Locale.ENGLISH keeps the month names fixed
        // whatever the user's locale.
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
    }

    /**
     * Makes the same URL choice that showPaidLicenseDialog uses, so the link shown and the link
     * opened match.
     */
    @Override
    public String getPurchaseUrl(CacheKey cacheKey, boolean haveLicenseInfoString) {
        return haveLicenseInfoString ? licenseInfo.getPurchaseUrl(cacheKey.getCode()) : licenseInfo.getDefaultPurchaseUrl();
    }

    /**
     * The cache key and the trial flag are ignored; every call returns the same formatted text.
     */
    @Override
    public String getActionLabel(CacheKey cacheKey, boolean isTrial) {
        return MessageFormatter.format(decode(-1986234780 - -(char) -5668, -1986234780 - -(char) -23347,
                (int) 120179788679681L));
    }

    /**
     * Like getActionLabel, the arguments are ignored and the text is the same on every call.
     */
    @Override
    public String getHeaderText(CacheKey cacheKey, boolean isTrial) {
        return MessageFormatter.format(decode(-758764230 - 27962, 758764230 + 26617, (int) 2086595308096L));
    }

    /**
     * Returns the holder passed to the constructor, not a copy, so callers share the same
     * instance.
     */
    @Override
    public FunctionHolder getLicenseInfo() {
        return licenseInfo;
    }

    /**
     * currentLicense selects the cache key's product name when true and the application's full
     * product name when false.
     */
    private static String resolveProductName(CacheKey cacheKey, boolean
            currentLicense) {
        String name;
        String[] table = NotificationHelper.getStringTable();
        if (currentLicense) {
            name = cacheKey.getProductName();
        } else {
            name = ApplicationNamesInfo.getInstance().getFullProductName();
        }
        // Only when NotificationHelper has no string table is a null name replaced by the cache
        // key's product name; otherwise the name is returned as found and may be null.
        if (table == null) {
            name = name != null ? name : cacheKey.getProductName();
        }
        return name;
    }

    /**
     * The cache key is not used; the title depends only on the decoded entry.
     */
    @Override
    public String getTitle(CacheKey cacheKey) {
        return MessageFormatter.format(decode(410380170 - (char) -27919, -410380170 - -(char) -22949,
                (int) 50676729462486L));
    }

    /**
     * The cache key is not used; the label depends only on the decoded entry.
     */
    @Override
    public String getCancelLabel(CacheKey cacheKey) {
        return MessageFormatter.format(decode(385476870 - 4769, 385476870 - 6522, (int) 115955912522795L));
    }

    /**
     * The cache key is not used; the text depends only on the decoded entry.
     */
    @Override
    public String getRemindLaterText(CacheKey cacheKey) {
        return MessageFormatter.format(decode(1884393390 - 22926, 1884393390 - 30272, (int) 108037491743853L));
    }

    /**
     * The message is passed twice, so the decoded pattern can place it at two argument positions.
     */
    @Override
    public String formatText(CacheKey cacheKey, String message) {
        return MessageFormatter.format(decode(44957010 + 15975, -44957010 - 21584, (int) 120963503903221L),
                message, message);
    }

    /**
     * The given text is inserted as the only argument of a decoded pattern.
     */
    @Override
    public String decodeText(String text) {
        return MessageFormatter.format(decode(-1382919570 - 9412, -1382919570 - 9260, (int) 102008385325025L), text);
    }

    // Decodes an entry of the string table on first use
    private static String decode(int index, int key, int seed) {
        // The slot comes from XORing the index with the seed and a fixed constant, keeping the low
        // 16 bits; it must land between 0 and 44 or the array access throws.
        int slot = (index ^ seed ^ 0x6a57) & 0xffff;
        if (decodedStrings[slot] == null) {
            // The first char is read twice: its low byte picks the salt, and then it is decoded
            // like every other char.
            char[] chars = encodedStrings[slot].toCharArray();
            int salt;
            // The switch maps each low-byte value to a distinct salt from 0 to 255, so it acts as
            // a full 256-entry permutation.
            switch (chars[0] & 0xff) {
                case 0: salt = 109; break;
                case 1: salt = 225; break;
                case 2: salt = 207; break;
                case 3: salt = 123; break;
                case 4: salt = 106; break;
                case 5: salt = 249; break;
                case 6: salt = 128; break;
                case 7: salt = 239; break;
                case 8: salt = 104; break;
                case 9: salt = 137; break;
                case 10: salt = 44; break;
                case 11: salt = 237; break;
                case 12: salt = 167; break;
                case 13: salt = 163; break;
                case 14: salt = 87; break;
                case 15: salt = 190; break;
                case 16: salt = 157; break;
                case 17: salt = 100; break;
                case 18: salt = 71; break;
                case 19: salt = 126; break;
                case 20: salt = 68; break;
                case 21: salt = 23; break;
                case 22: salt = 182; break;
                case 23: salt = 61; break;
                case 24: salt = 124; break;
                case 25: salt = 101; break;
                case 26: salt = 210; break;
                case 27: salt = 119; break;
                case 28: salt = 175; break;
                case 29: salt = 141; break;
                case 30: salt = 132; break;
                case 31: salt = 161; break;
                case 32: salt = 194; break;
                case 33: salt = 150; break;
                case 34: salt = 57; break;
                case 35: salt = 102; break;
                case 36: salt = 195; break;
                case 37: salt = 116; break;
                case 38: salt = 151; break;
                case 39: salt = 65; break;
                case 40: salt = 228; break;
                case 41: salt = 38; break;
                case 42: salt = 120; break;
                case 43: salt = 130; break;
                case 44: salt = 34; break;
                case 45: salt = 192; break;
                case 46: salt = 75; break;
                case 47: salt = 231; break;
                case 48: salt = 154; break;
                case 49: salt = 73; break;
                case 50: salt = 247; break;
                case 51: salt = 139; break;
                case 52: salt = 64; break;
                case 53: salt = 136; break;
                case 54: salt = 217; break;
                case 55: salt = 78; break;
                case 56: salt = 168; break;
                case 57: salt = 186; break;
                case 58: salt = 29; break;
                case 59: salt = 84; break;
                case 60: salt = 131; break;
                case 61: salt = 82; break;
                case 62: salt = 13; break;
                case 63: salt = 164; break;
                case 64: salt = 189; break;
                case 65: salt = 242; break;
                case 66: salt = 229; break;
                case 67: salt = 179; break;
                case 68: salt = 200; break;
                case 69: salt = 160; break;
                case 70: salt = 145; break;
                case 71: salt = 114; break;
                case 72: salt = 96; break;
                case 73: salt = 25; break;
                case 74: salt = 18; break;
                case 75: salt = 83; break;
                case 76: salt = 22; break;
                case 77: salt = 105; break;
                case 78: salt = 49; break;
                case 79: salt = 112; break;
                case 80: salt = 95; break;
                case 81: salt = 159; break;
                case 82: salt = 39; break;
                case 83: salt = 85; break;
                case 84: salt = 222; break;
                case 85: salt = 226; break;
                case 86: salt = 98; break;
                case 87: salt = 37; break;
                case 88: salt = 113; break;
                case 89: salt = 148; break;
                case 90: salt = 191; break;
                case 91: salt = 152; break;
                case 92: salt = 185; break;
                case 93: salt = 250; break;
                case 94: salt = 158; break;
                case 95: salt = 129; break;
                case 96: salt = 88; break;
                case 97: salt = 103; break;
                case 98: salt = 220; break;
                case 99: salt = 162; break;
                case 100: salt = 17; break;
                case 101: salt = 60; break;
                case 102: salt = 235; break;
                case 103: salt = 245; break;
                case 104: salt = 92; break;
                case 105: salt = 1; break;
                case 106: salt = 20; break;
                case 107: salt = 35; break;
                case 108: salt = 118; break;
                case 109: salt = 253; break;
                case 110: salt = 47; break;
                case 111: salt = 202; break;
                case 112: salt = 156; break;
                case 113: salt = 31; break;
                case 114: salt = 48; break;
                case 115: salt = 203; break;
                case 116: salt = 170; break;
                case 117: salt = 63; break;
                case 118: salt = 32; break;
                case 119: salt = 188; break;
                case 120: salt = 166; break;
                case 121: salt = 125; break;
                case 122: salt = 58; break;
                case 123: salt = 251; break;
                case 124: salt = 165; break;
                case 125: salt = 146; break;
                case 126: salt = 55; break;
                case 127: salt = 246; break;
                case 128: salt = 255; break;
                case 129: salt = 72; break;
                case 130: salt = 241; break;
                case 131: salt = 134; break;
                case 132: salt = 42; break;
                case 133: salt = 2; break;
                case 134: salt = 41; break;
                case 135: salt = 94; break;
                case 136: salt = 199; break;
                case 137: salt = 144; break;
                case 138: salt = 16; break;
                case 139: salt = 201; break;
                case 140: salt = 117; break;
                case 141: salt = 133; break;
                case 142: salt = 180; break;
                case 143: salt = 74; break;
                case 144: salt = 59; break;
                case 145: salt = 187; break;
                case 146: salt = 169; break;
                case 147: salt = 127; break;
                case 148: salt = 54; break;
                case 149: salt = 218; break;
                case 150: salt = 6; break;
                case 151: salt = 110; break;
                case 152: salt = 227; break;
                case 153: salt = 206; break;
                case 154: salt = 221; break;
                case 155: salt = 46; break;
                case 156: salt = 27; break;
                case 157: salt = 174; break;
                case 158: salt = 204; break;
                case 159: salt = 197; break;
                case 160: salt = 77; break;
                case 161: salt = 244; break;
                case 162: salt = 233; break;
                case 163: salt = 224; break;
                case 164: salt = 66; break;
                case 165: salt = 86; break;
                case 166: salt = 93; break;
                case 167: salt = 12; break;
                case 168: salt = 155; break;
                case 169: salt = 15; break;
                case 170: salt = 97; break;
                case 171: salt = 149; break;
                case 172: salt = 4; break;
                case 173: salt = 178; break;
                case 174: salt = 10; break;
                case 175: salt = 36; break;
                case 176: salt = 171; break;
                case 177: salt = 223; break;
                case 178: salt = 216; break;
                case 179: salt = 70; break;
                case 180: salt = 52; break;
                case 181: salt = 181; break;
                case 182: salt = 81; break;
                case 183: salt = 90; break;
                case 184: salt = 7; break;
                case 185: salt = 196; break;
                case 186: salt = 232; break;
                case 187: salt = 184; break;
                case 188: salt = 107; break;
                case 189: salt = 213; break;
                case 190: salt = 135; break;
                case 191: salt = 211; break;
                case 192: salt = 9; break;
                case 193: salt = 56; break;
                case 194: salt = 79; break;
                case 195: salt = 236; break;
                case 196: salt = 11; break;
                case 197: salt = 67; break;
                case 198: salt = 28; break;
                case 199: salt = 193; break;
                case 200: salt = 230; break;
                case 201: salt = 80; break;
                case 202: salt = 234; break;
                case 203: salt = 99; break;
                case 204: salt = 173; break;
                case 205: salt = 24; break;
                case 206: salt = 91; break;
                case 207: salt = 177; break;
                case 208: salt = 147; break;
                case 209: salt = 108; break;
                case 210: salt = 176; break;
                case 211: salt = 69; break;
                case 212: salt = 212; break;
                case 213: salt = 89; break;
                case 214: salt = 0; break;
                case 215: salt = 51; break;
                case 216: salt = 40; break;
                case 217: salt = 3; break;
                case 218: salt = 26; break;
                case 219: salt = 8; break;
                case 220: salt = 45; break;
                case 221: salt = 240; break;
                case 222: salt = 214; break;
                case 223: salt = 208; break;
                case 224: salt = 238; break;
                case 225: salt = 172; break;
                case 226: salt = 219; break;
                case 227: salt = 30; break;
                case 228: salt = 254; break;
                case 229: salt = 111; break;
                case 230: salt = 62; break;
                case 231: salt = 252; break;
                case 232: salt = 209; break;
                case 233: salt = 243; break;
                case 234: salt = 21; break;
                case 235: salt = 53; break;
                case 236: salt = 43; break;
                case 237: salt = 140; break;
                case 238: salt = 153; break;
                case 239: salt = 76; break;
                case 240: salt = 50; break;
                case 241: salt = 138; break;
                case 242: salt = 215; break;
                case 243: salt = 248; break;
                case 244: salt = 122; break;
                case 245: salt = 19; break;
                case 246: salt = 142; break;
                case 247: salt = 205; break;
                case 248: salt = 115; break;
                case 249: salt = 33; break;
                case 250: salt = 5; break;
                case 251: salt = 143; break;
                case 252: salt = 121; break;
                case 253: salt = 198; break;
                case 254: salt = 14; break;
                default: salt = 183; break;
            }
            // The key and seed are combined once; its low byte starts the key for even positions
            // and its second byte the key for odd positions.
            int mixed = key ^ seed;
            // Each start key is byte minus salt wrapped into 0 to 255; for example a low byte of
            // 10 with salt 109 gives -99, which becomes 157.
            int evenKey = (mixed & 0xff) - salt;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - salt;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own rolling key, so an error in one char
            // affects only later chars of the same parity.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    // The key is rotated right by 3 bits within a byte and then mixed with the
                    // just-decoded char; for example 157 (10011101) rotates to 179 (10110011)
                    // before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned and stored, so later calls for the same slot return this same instance
            // without decoding again.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * rethrown as itself without being wrapped; the RuntimeException return type exists only so
     * callers can write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
