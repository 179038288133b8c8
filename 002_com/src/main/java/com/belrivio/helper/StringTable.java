package com.belrivio.helper;

import com.belrivio.config.state.Value;
import com.intellij.ide.plugins.startup.AsyncRunner;
import com.S.v.S.cache.NotificationAction;
import com.S.v.S.cache.NotificationSeverity;
import com.S.v.S.cache.NotificationSpec;
import com.app.core.platform.cache.ReflectionHelper;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class StringTable {
    private static String[] stringTable;
    private static final String[] decodedCache;
    private static final String[] encodedStrings;

    // Unpacks the chunked, xor-masked entries that decodeString works on.
    static {
        String[] decoded = new String[21];
        int count = 0;
        String data = "";
        int length = "".length();
        char chunkLength = '\u000b';
        setStringTable((String[]) null);
        int position = -1;
        outer:
        while (true) {
            int key = 7;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int i = 0;
                do {
                    int mask;
                    switch (i % 7) {
                        case 0:
                            mask = 32;
                            break;
                        case 1:
                            mask = 55;
                            break;
                        case 2:
                            mask = 62;
                            break;
                        case 3:
                            mask = 56;
                            break;
                        case 4:
                            mask = 122;
                            break;
                        case 5:
                            mask = 18;
                            break;
                        default:
                            mask = 30;
                            break;
                    }
                    chars[i] = (char) (chars[i] ^ (key ^ mask));
                    i++;
                } while (i < chars.length);
                String entry = new String(chars).intern();
                switch (mode) {
                    case 0:
                        decoded[count++] = entry;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            break;
                        }
                        break outer;
                    default:
                        decoded[count++] = entry;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            continue outer;
                        }
                        data = "";
                        length = "".length();
                        chunkLength = '\u0018';
                        position = -1;
                        break;
                }
                key = 110;
                position++;
                chunk = data.substring(position, position + chunkLength);
                mode = 0;
            }
        }
        encodedStrings = decoded;
        decodedCache = new String[21];
    }

    public static void applyFocusTraversalKeys(final long seed, final char timeout, final JTextArea area) {
        try {
            long k = seed << 16 | (long) timeout << 48 >>> 48;
            Object[] forwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(
                    decodeString(-1802343570 - -32255, -1802343570 - -16500, (int) k)));
            Method forwardMethod = ReflectionHelper.resolveMethod(4536332221683099887L, k);
            Set forwardKeys;
            try {
                forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            area.setFocusTraversalKeys(0, forwardKeys);
            Object[] backwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(
                    decodeString(-1802343570 - -32254, -1802343570 - -14535, (int) k)));
            Method backwardMethod = ReflectionHelper.resolveMethod(4536332221683099887L, k);
            Set backwardKeys;
            try {
                backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            area.setFocusTraversalKeys(1, backwardKeys);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showNotification(@NlsContexts.NotificationTitle final long groupSeed,
                                        @NlsContexts.NotificationTitle @NlsContexts.NotificationContent final String title,
                                        final @NlsContexts.NotificationContent String content,
                                        final NotificationType type, final char timeout) {
        long k = (groupSeed << 16 | (long) timeout << 48 >>> 48) ^ 0x7d8d9ad92b5eL;
        String[] table = getStringTable();
        NotificationSpec spec = parseNotificationSpec(title, k, content);
        if (table == null && spec == null) {
            notifyWithActions(title, content, type, notification -> notification);
            return;
        }
        NotificationSeverity severity = spec.getSeverity();
        String specTitle = spec.getTitle();
        String specContent = spec.getContent();
        NotificationType specType = table != null || severity != null ? severity.toNotificationType() : type;
        notifyWithActions(specTitle, specContent, specType, notification -> {
            try {
                long actionKey = 87742169640965L;
                String[] actionTable = getStringTable();
                Collection actions = spec.getActions();
                Object[] iteratorArgs = ReflectionHelper.noArgs();
                Method iteratorMethod = ReflectionHelper.resolveMethod(8085688048623991332L, actionKey);
                Iterator iterator;
                try {
                    iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                while (true) {
                    Object[] hasNextArgs = ReflectionHelper.noArgs();
                    Method hasNextMethod = ReflectionHelper.resolveMethod(8086200510796604558L, actionKey);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!hasNext) {
                        break;
                    }
                    Object[] nextArgs = ReflectionHelper.noArgs();
                    Method nextMethod = ReflectionHelper.resolveMethod(8086125535239853216L, actionKey);
                    Object next;
                    try {
                        next = nextMethod.invoke(iterator, nextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    NotificationAction action = (NotificationAction) next;
                    Notification updated = notification.addAction(action.toAction());
                    if (actionTable != null) {
                        return updated;
                    }
                }
                return notification;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    private static NotificationSpec parseNotificationSpec(@NlsContexts.NotificationTitle String nid, final long seed, String msg) {
        String @NlsSafe [] table = getStringTable();
        try {
            @NlsSafe Element elem = JDOMUtil.load(msg);

            if (decodeString(-61471830 - 3471, 61471830 + 30441, (int) seed).equals(elem.getName())) {

                Namespace ns = elem.getNamespace();
                String primaryText = elem.getChildText(decodeString(-61471830 - 3472, -61471830 - 4146, (int) seed), ns);
                String secondaryText = primaryText;
                if (table == null) {
                    if (primaryText == null) {
                        return null;
                    }
                    secondaryText = elem.getChildText(decodeString(-61471830 - 3469, -61471830 - 13108, (int) seed), ns);
                }

                String severityText = elem.getChildText(decodeString(-61471830 - 3470, 61471830 + 16906, (int) seed), ns);
                boolean isError = decodeString(-61471830 - 3467, 61471830 + 26084, (int) seed).equals(severityText);
                NotificationSeverity seProp;

                if (table == null && isError) {
                    seProp = NotificationSeverity.ERR;
                } else if (table == null && decodeString(-61471830 - 3468, -61471830 - 12603, (int) seed).equals(severityText)) {
                    seProp = NotificationSeverity.WARN;
                } else if (table == null && decodeString(-61471830 - 3481, -61471830 - 22625, (int) seed).equals(severityText)) {
                    seProp = NotificationSeverity.INFO;
                } else {
                    seProp = null;
                }

                Element actionsElem = elem.getChild(decodeString(-61471830 - 3482, 61471830 + 2372, (int) seed), ns);

                List actions;

                collect:
                {
                    if (actionsElem != null) {
                        actions = new ArrayList<>();
                        List children = actionsElem.getChildren(decodeString(-61471830 - 3479, -61471830 - 25316, (int) seed), ns);
                        Object[] iteratorArgs = ReflectionHelper.noArgs();
                        Method iteratorMethod = ReflectionHelper.resolveMethod(2441957473036359399L, seed);
                        Iterator iterator;
                        try {
                            iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        do {
                            Object[] hasNextArgs = ReflectionHelper.noArgs();
                            Method hasNextMethod = ReflectionHelper.resolveMethod(2442809411994744159L, seed);
                            boolean hasNext;
                            try {
                                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!hasNext) {
                                break;
                            }

                            Object[] nextArgs = ReflectionHelper.noArgs();
                            Method nextMethod = ReflectionHelper.resolveMethod(2442884932056352113L, seed);
                            Object next;
                            try {
                                next = nextMethod.invoke(iterator, nextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Element node = (Element) next;
                            String name = node.getChildText(decodeString(-61471830 - 3480, 61471830 + 3233, (int) seed), ns);
                            if (table != null) {
                                break collect;
                            }
                            if (name == null) {
                                continue;
                            }
                            String commandId = node.getChildText(decodeString(-61471830 - 3477, 61471830 + 25758, (int) seed), ns);
                            if (commandId != null) {
                                Object[] addArgs = ReflectionHelper.args(new TextPair(name, commandId));
                                Method addMethod = ReflectionHelper.resolveMethod(2420295499665555591L, seed);
                                try {
                                    addMethod.invoke(actions, addArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } while (table == null);
                        if (table == null) {
                            break collect;
                        }
                    }
                    Object[] emptyArgs = ReflectionHelper.noArgs();
                    Method emptyMethod = ReflectionHelper.resolveMethod(2444266359996871079L, seed);
                    try {
                        actions = (List) emptyMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                return new NotificationData(seProp, secondaryText, nid, primaryText, actions);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    public static void showInProductDialog(final long seed, Value value, final NotificationSpec spec) {
        try {
            String[] table = getStringTable();
            int index = value.isDialogEnabled() ? 1 : 0;
            if (table != null || index != 0) {
                if (table == null) {
                    index = spec.getDialogIndex();
                }
                if (index >= 0 && InProductNotificationDialog.enabled()) {
                    Application application = ApplicationManager.getApplication();
                    Object[] args = ReflectionHelper.args((Runnable) () -> {
                        InProductNotificationDialog dialog = new InProductNotificationDialog(null, spec.getDialogIndex(), System.currentTimeMillis());
                        dialog.show();
                        dialog.handleAction();
                    }, ModalityState.nonModal());
                    Method method = ReflectionHelper.resolveMethod(-4218717383600792314L, seed);
                    try {
                        method.invoke(application, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (table == null) {
                        return;
                    }
                }
            }

            notifyWithActions(spec.getTitle(), spec.getContent(), spec.getSeverity().toNotificationType(), notification -> {
                try {
                    long actionKey = 26602487311042L;
                    String[] actionTable = getStringTable();
                    Collection actions = spec.getActions();
                    Object[] iteratorArgs = ReflectionHelper.noArgs();
                    Method iteratorMethod = ReflectionHelper.resolveMethod(7706069683472867555L, actionKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ReflectionHelper.noArgs();
                        Method hasNextMethod = ReflectionHelper.resolveMethod(7705838704321445449L, actionKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ReflectionHelper.noArgs();
                        Method nextMethod = ReflectionHelper.resolveMethod(7705913678792216167L, actionKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationAction action = (NotificationAction) next;
                        Notification updated = notification.addAction(action.toAction());
                        if (actionTable != null) {
                            return updated;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void notifyWithActions(@NlsContexts.NotificationTitle final String nid,
                                         @NlsContexts.NotificationContent final String message,
                                         final NotificationType type,
                                         final Function<? super Notification, ? extends Notification> n) {
        runWhenAppReady(application -> {
            try {
                long k = 116871845769960L;
                long k1 = k ^ 0x237da007a5f5L;
                long k2 = k ^ 0x5eaae34b04cdL;
                expireMatching(k1, (Predicate<Notification>) notification -> {
                    try {
                        long k3 = 7784647239387L;
                        String[] table = getStringTable();
                        Object[] typeArgs = ReflectionHelper.args(type, notification.getType());
                        Method typeCheck = ReflectionHelper.resolveMethod(2783114067445366842L, k3);
                        boolean matches;
                        try {
                            matches = (Boolean) typeCheck.invoke(null, typeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (table != null) {
                            return matches;
                        }
                        if (!matches) {
                            return false;
                        }
                        Object[] titleArgs = ReflectionHelper.args(nid, notification.getTitle());
                        Method titleCheck = ReflectionHelper.resolveMethod(2783114067445366842L, k3);
                        try {
                            matches = (Boolean) titleCheck.invoke(null, titleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!matches) {
                            return false;
                        }
                        Object[] contentArgs = ReflectionHelper.args(message, notification.getContent());
                        Method contentCheck = ReflectionHelper.resolveMethod(2783114067445366842L, k3);
                        try {
                            matches = (Boolean) contentCheck.invoke(null, contentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return matches;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });

                Object[] args = ReflectionHelper.args(new ManagedNotification(k2, nid, message, type));
                Method method = ReflectionHelper.resolveMethod(-960479129287792841L, k);
                Object notification;
                try {
                    notification = method.invoke(n, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Notifications.Bus.notify((Notification) notification);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    public static void expireMatching(final long seed, final Predicate predicate) {
        try {
            String[] table = getStringTable();
            ManagedNotification[] existing = NotificationsManager.getNotificationsManager()
                    .getNotificationsOfType(ManagedNotification.class, null);
            int length = existing.length;
            int i = 0;
            while (i < length) {
                ManagedNotification existingNotification = existing[i];
                if (table == null) {
                    Object[] args = ReflectionHelper.args(existingNotification);
                    Method method = ReflectionHelper.resolveMethod(6295832472345894911L, seed);
                    boolean matches;
                    try {
                        matches = (Boolean) method.invoke(predicate, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (matches) {
                        existingNotification.expire();
                    }
                    i++;
                }
                if (table != null) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void scheduleNotification(Consumer<? super Identity> action, Runnable job) {
        runWhenAppReady(new ResultCallback(action, job));
    }

    public static void runWhenAppReady(@NotNull ApplicationListener action) {
        String[] table = getStringTable();
        if (table == null && action == null) {
            throwIllegalArgument(0);
        }
        SwingUtilities.invokeLater(() -> {
            long k = 0x20aa7079720bL ^ 0x3d246c6c2cbeL;
            String[] currentTable = getStringTable();
            Application application = ApplicationManager.getApplication();
            if (currentTable != null || application == null || !LoadingState.APP_READY.isOccurred()) {
                AsyncRunner.schedule(application == null ? 3000L : 100L, () -> runWhenAppReady(action), k);
                if (currentTable == null) {
                    return;
                }
            }
            if (application.isDisposed()) {
                action.onFailure();
                if (currentTable == null) {
                    return;
                }
            }
            action.onApplicationReady(application);
        });
    }

    public static void executeOnAppPool(@NotNull Runnable task, final long seed) {
        try {
            if (task == null) {
                throwIllegalArgument(1);
            }

            if (!LoadingState.APP_READY.isOccurred() || ApplicationManager.getApplication() == null) {
                ScheduledExecutorService scheduledService = AppExecutorUtil.getAppScheduledExecutorService();
                Object[] args = ReflectionHelper.args((Runnable) () -> executeOnAppPool(task, 0x14f88eeca5e4L ^ 0x1bd45b4c06e0L), 3000L,
                        TimeUnit.MILLISECONDS);
                Method method = ReflectionHelper.resolveMethod(-6683401463173831159L, seed);
                try {
                    method.invoke(scheduledService, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                ExecutorService service = AppExecutorUtil.getAppExecutorService();
                Object[] args = ReflectionHelper.args(task);
                Method method = ReflectionHelper.resolveMethod(-6679077063053034407L, seed);
                try {
                    method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runAfterAppReady(@NotNull final long l, @NotNull final Runnable action) {
        final long k = l ^ 0x28b663eb6f1eL;
        if (action == null) {
            throwIllegalArgument(2);
        }
        if (!LoadingState.APP_READY.isOccurred() || ApplicationManager.getApplication() == null) {
            AsyncRunner.schedule(3000L, () -> runAfterAppReady(0x498a4dcdcbe8L ^ 0x7cb23233fa43L, action), k);
        } else {
            Application app = ApplicationManager.getApplication();
            if (app.isDisposed()) {
                action.run();
            } else {
                app.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new CloseActionListener(action));
            }
        }
    }

    public static boolean runOnEdt(final long l, final Runnable job) {
        return runInModality(l ^ 0x7ffefaa845d6L, job, ModalityState.nonModal());
    }

    public static boolean runInModality(final long l, @NotNull final Runnable action, @NotNull final ModalityState modalityState) {
        try {
            if (modalityState == null) {
                throwIllegalArgument(3);
            }

            final com.jetbrains.v.v.vp result = new com.jetbrains.v.v.vp<>(Boolean.TRUE);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long k = 86326655040618L;
                    String[] table = getStringTable();
                    Application app = ApplicationManager.getApplication();
                    if (app != null && !ModalityState.current().accepts(modalityState)) {
                        Object[] flagArgs = ReflectionHelper.args(Boolean.FALSE);
                        Method setter = ReflectionHelper.resolveMethod(-4882316628133698470L, k);
                        try {
                            setter.invoke(result, flagArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (table == null) {
                            return;
                        }
                    }
                    action.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Object[] args = ReflectionHelper.noArgs();
            Method getter = ReflectionHelper.resolveMethod(-4033601865897635516L, l);
            Object value;
            try {
                value = getter.invoke(result, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwIllegalArgument(final int i) {
        long k = 130213397832087L;
        String fmt = decodeString(1420667730 - 13563, -1420667730 - -14352, (int) k);
        Object[] obj = new Object[3];

        switch (i) {
            case 3:
                obj[0] = decodeString(1420667730 - 13565, -1420667730 - -19415, (int) k);
                break;
            default:
                obj[0] = decodeString(1420667730 - 13566, 1420667730 - 23348, (int) k);
                break;
        }

        obj[1] = decodeString(1420667730 - 13576, 1420667730 - (char) -31653, (int) k);

        switch (i) {
            case 1:
                obj[2] = decodeString(1420667730 - 13578, -1420667730 - -28629, (int) k);
                break;
            case 2:
                obj[2] = decodeString(1420667730 - 13577, 1420667730 - 15504, (int) k);
                break;
            case 3:
                obj[2] = decodeString(1420667730 - 13572, -1420667730 - -(char) -25284, (int) k);
                break;
            default:
                obj[2] = decodeString(1420667730 - 13575, 1420667730 - 32679, (int) k);
                break;
        }

        String msg = String.format(fmt, obj);
        throw new IllegalArgumentException(msg);
    }

    public static void setStringTable(String[] table) {
        stringTable = table;
    }

    public static String[] getStringTable() {
        return stringTable;
    }

    // Decodes an entry of the packed table once and caches the result.
    private static String decodeString(int lo, int hi, int salt) {
        int cIdx = (lo ^ salt ^ 0xffffd7cd) & 0xffff;
        if (decodedCache[cIdx] == null) {
            char[] encoded = encodedStrings[cIdx].toCharArray();

            int base;
            switch (encoded[0] & 0xff) {
                case 0:
                    base = 50;
                    break;
                case 1:
                    base = 39;
                    break;
                case 2:
                    base = 57;
                    break;
                case 3:
                    base = 6;
                    break;
                case 4:
                    base = 47;
                    break;
                case 5:
                    base = 46;
                    break;
                case 6:
                    base = 55;
                    break;
                case 7:
                    base = 18;
                    break;
                case 8:
                    base = 177;
                    break;
                case 9:
                    base = 92;
                    break;
                case 10:
                    base = 64;
                    break;
                case 11:
                    base = 195;
                    break;
                case 12:
                    base = 0;
                    break;
                case 13:
                    base = 244;
                    break;
                case 14:
                    base = 44;
                    break;
                case 15:
                    base = 250;
                    break;
                case 16:
                    base = 224;
                    break;
                case 17:
                    base = 117;
                    break;
                case 18:
                    base = 127;
                    break;
                case 19:
                    base = 126;
                    break;
                case 20:
                    base = 215;
                    break;
                case 21:
                    base = 174;
                    break;
                case 22:
                    base = 165;
                    break;
                case 23:
                    base = 12;
                    break;
                case 24:
                    base = 211;
                    break;
                case 25:
                    base = 160;
                    break;
                case 26:
                    base = 209;
                    break;
                case 27:
                    base = 100;
                    break;
                case 28:
                    base = 234;
                    break;
                case 29:
                    base = 249;
                    break;
                case 30:
                    base = 137;
                    break;
                case 31:
                    base = 51;
                    break;
                case 32:
                    base = 143;
                    break;
                case 33:
                    base = 191;
                    break;
                case 34:
                    base = 32;
                    break;
                case 35:
                    base = 146;
                    break;
                case 36:
                    base = 221;
                    break;
                case 37:
                    base = 156;
                    break;
                case 38:
                    base = 184;
                    break;
                case 39:
                    base = 106;
                    break;
                case 40:
                    base = 200;
                    break;
                case 41:
                    base = 253;
                    break;
                case 42:
                    base = 130;
                    break;
                case 43:
                    base = 42;
                    break;
                case 44:
                    base = 227;
                    break;
                case 45:
                    base = 233;
                    break;
                case 46:
                    base = 1;
                    break;
                case 47:
                    base = 219;
                    break;
                case 48:
                    base = 170;
                    break;
                case 49:
                    base = 131;
                    break;
                case 50:
                    base = 178;
                    break;
                case 51:
                    base = 163;
                    break;
                case 52:
                    base = 79;
                    break;
                case 53:
                    base = 69;
                    break;
                case 54:
                    base = 164;
                    break;
                case 55:
                    base = 99;
                    break;
                case 56:
                    base = 16;
                    break;
                case 57:
                    base = 139;
                    break;
                case 58:
                    base = 240;
                    break;
                case 59:
                    base = 5;
                    break;
                case 60:
                    base = 181;
                    break;
                case 61:
                    base = 125;
                    break;
                case 62:
                    base = 34;
                    break;
                case 63:
                    base = 4;
                    break;
                case 64:
                    base = 241;
                    break;
                case 65:
                    base = 182;
                    break;
                case 66:
                    base = 207;
                    break;
                case 67:
                    base = 192;
                    break;
                case 68:
                    base = 74;
                    break;
                case 69:
                    base = 222;
                    break;
                case 70:
                    base = 13;
                    break;
                case 71:
                    base = 120;
                    break;
                case 72:
                    base = 153;
                    break;
                case 73:
                    base = 142;
                    break;
                case 74:
                    base = 212;
                    break;
                case 75:
                    base = 128;
                    break;
                case 76:
                    base = 161;
                    break;
                case 77:
                    base = 2;
                    break;
                case 78:
                    base = 68;
                    break;
                case 79:
                    base = 86;
                    break;
                case 80:
                    base = 172;
                    break;
                case 81:
                    base = 198;
                    break;
                case 82:
                    base = 56;
                    break;
                case 83:
                    base = 10;
                    break;
                case 84:
                    base = 141;
                    break;
                case 85:
                    base = 150;
                    break;
                case 86:
                    base = 254;
                    break;
                case 87:
                    base = 208;
                    break;
                case 88:
                    base = 121;
                    break;
                case 89:
                    base = 136;
                    break;
                case 90:
                    base = 52;
                    break;
                case 91:
                    base = 168;
                    break;
                case 92:
                    base = 110;
                    break;
                case 93:
                    base = 26;
                    break;
                case 94:
                    base = 70;
                    break;
                case 95:
                    base = 101;
                    break;
                case 96:
                    base = 103;
                    break;
                case 97:
                    base = 76;
                    break;
                case 98:
                    base = 140;
                    break;
                case 99:
                    base = 201;
                    break;
                case 100:
                    base = 25;
                    break;
                case 101:
                    base = 188;
                    break;
                case 102:
                    base = 133;
                    break;
                case 103:
                    base = 138;
                    break;
                case 104:
                    base = 14;
                    break;
                case 105:
                    base = 245;
                    break;
                case 106:
                    base = 81;
                    break;
                case 107:
                    base = 115;
                    break;
                case 108:
                    base = 96;
                    break;
                case 109:
                    base = 175;
                    break;
                case 110:
                    base = 226;
                    break;
                case 111:
                    base = 218;
                    break;
                case 112:
                    base = 112;
                    break;
                case 113:
                    base = 41;
                    break;
                case 114:
                    base = 205;
                    break;
                case 115:
                    base = 230;
                    break;
                case 116:
                    base = 36;
                    break;
                case 117:
                    base = 162;
                    break;
                case 118:
                    base = 22;
                    break;
                case 119:
                    base = 114;
                    break;
                case 120:
                    base = 147;
                    break;
                case 121:
                    base = 30;
                    break;
                case 122:
                    base = 11;
                    break;
                case 123:
                    base = 82;
                    break;
                case 124:
                    base = 197;
                    break;
                case 125:
                    base = 129;
                    break;
                case 126:
                    base = 243;
                    break;
                case 127:
                    base = 255;
                    break;
                case 128:
                    base = 91;
                    break;
                case 129:
                    base = 53;
                    break;
                case 130:
                    base = 107;
                    break;
                case 131:
                    base = 235;
                    break;
                case 132:
                    base = 88;
                    break;
                case 133:
                    base = 113;
                    break;
                case 134:
                    base = 206;
                    break;
                case 135:
                    base = 75;
                    break;
                case 136:
                    base = 246;
                    break;
                case 137:
                    base = 187;
                    break;
                case 138:
                    base = 149;
                    break;
                case 139:
                    base = 251;
                    break;
                case 140:
                    base = 83;
                    break;
                case 141:
                    base = 97;
                    break;
                case 142:
                    base = 78;
                    break;
                case 143:
                    base = 134;
                    break;
                case 144:
                    base = 183;
                    break;
                case 145:
                    base = 60;
                    break;
                case 146:
                    base = 176;
                    break;
                case 147:
                    base = 232;
                    break;
                case 148:
                    base = 90;
                    break;
                case 149:
                    base = 105;
                    break;
                case 150:
                    base = 119;
                    break;
                case 151:
                    base = 248;
                    break;
                case 152:
                    base = 80;
                    break;
                case 153:
                    base = 15;
                    break;
                case 154:
                    base = 48;
                    break;
                case 155:
                    base = 193;
                    break;
                case 156:
                    base = 132;
                    break;
                case 157:
                    base = 186;
                    break;
                case 158:
                    base = 35;
                    break;
                case 159:
                    base = 204;
                    break;
                case 160:
                    base = 210;
                    break;
                case 161:
                    base = 45;
                    break;
                case 162:
                    base = 7;
                    break;
                case 163:
                    base = 252;
                    break;
                case 164:
                    base = 71;
                    break;
                case 165:
                    base = 231;
                    break;
                case 166:
                    base = 93;
                    break;
                case 167:
                    base = 49;
                    break;
                case 168:
                    base = 157;
                    break;
                case 169:
                    base = 65;
                    break;
                case 170:
                    base = 216;
                    break;
                case 171:
                    base = 214;
                    break;
                case 172:
                    base = 213;
                    break;
                case 173:
                    base = 236;
                    break;
                case 174:
                    base = 9;
                    break;
                case 175:
                    base = 203;
                    break;
                case 176:
                    base = 87;
                    break;
                case 177:
                    base = 169;
                    break;
                case 178:
                    base = 180;
                    break;
                case 179:
                    base = 108;
                    break;
                case 180:
                    base = 28;
                    break;
                case 181:
                    base = 122;
                    break;
                case 182:
                    base = 145;
                    break;
                case 183:
                    base = 202;
                    break;
                case 184:
                    base = 67;
                    break;
                case 185:
                    base = 58;
                    break;
                case 186:
                    base = 104;
                    break;
                case 187:
                    base = 148;
                    break;
                case 188:
                    base = 63;
                    break;
                case 189:
                    base = 77;
                    break;
                case 190:
                    base = 196;
                    break;
                case 191:
                    base = 111;
                    break;
                case 192:
                    base = 166;
                    break;
                case 193:
                    base = 179;
                    break;
                case 194:
                    base = 109;
                    break;
                case 195:
                    base = 89;
                    break;
                case 196:
                    base = 102;
                    break;
                case 197:
                    base = 19;
                    break;
                case 198:
                    base = 171;
                    break;
                case 199:
                    base = 173;
                    break;
                case 200:
                    base = 33;
                    break;
                case 201:
                    base = 237;
                    break;
                case 202:
                    base = 72;
                    break;
                case 203:
                    base = 31;
                    break;
                case 204:
                    base = 135;
                    break;
                case 205:
                    base = 123;
                    break;
                case 206:
                    base = 159;
                    break;
                case 207:
                    base = 73;
                    break;
                case 208:
                    base = 158;
                    break;
                case 209:
                    base = 124;
                    break;
                case 210:
                    base = 27;
                    break;
                case 211:
                    base = 189;
                    break;
                case 212:
                    base = 66;
                    break;
                case 213:
                    base = 29;
                    break;
                case 214:
                    base = 40;
                    break;
                case 215:
                    base = 17;
                    break;
                case 216:
                    base = 61;
                    break;
                case 217:
                    base = 247;
                    break;
                case 218:
                    base = 199;
                    break;
                case 219:
                    base = 194;
                    break;
                case 220:
                    base = 20;
                    break;
                case 221:
                    base = 223;
                    break;
                case 222:
                    base = 62;
                    break;
                case 223:
                    base = 94;
                    break;
                case 224:
                    base = 43;
                    break;
                case 225:
                    base = 217;
                    break;
                case 226:
                    base = 242;
                    break;
                case 227:
                    base = 54;
                    break;
                case 228:
                    base = 225;
                    break;
                case 229:
                    base = 190;
                    break;
                case 230:
                    base = 167;
                    break;
                case 231:
                    base = 116;
                    break;
                case 232:
                    base = 59;
                    break;
                case 233:
                    base = 24;
                    break;
                case 234:
                    base = 95;
                    break;
                case 235:
                    base = 3;
                    break;
                case 236:
                    base = 220;
                    break;
                case 237:
                    base = 118;
                    break;
                case 238:
                    base = 152;
                    break;
                case 239:
                    base = 144;
                    break;
                case 240:
                    base = 38;
                    break;
                case 241:
                    base = 155;
                    break;
                case 242:
                    base = 151;
                    break;
                case 243:
                    base = 21;
                    break;
                case 244:
                    base = 8;
                    break;
                case 245:
                    base = 238;
                    break;
                case 246:
                    base = 23;
                    break;
                case 247:
                    base = 98;
                    break;
                case 248:
                    base = 85;
                    break;
                case 249:
                    base = 154;
                    break;
                case 250:
                    base = 37;
                    break;
                case 251:
                    base = 239;
                    break;
                case 252:
                    base = 185;
                    break;
                case 253:
                    base = 84;
                    break;
                case 254:
                    base = 228;
                    break;
                default:
                    base = 229;
                    break;
            }

            int mixed = hi ^ salt;
            int bLo = (mixed & 0xff) - base;
            if (bLo < 0) {
                bLo += 256;
            }
            int bHi = ((mixed & 0xffff) >>> 8) - base;
            if (bHi < 0) {
                bHi += 256;
            }
            for (int i = 0; i < encoded.length; i++) {
                if (0 == (i % 2)) {
                    encoded[i] ^= bLo;
                    bLo = 0xff & (((bLo >>> 3) | (bLo << 5)) ^ encoded[i]);
                } else {
                    encoded[i] ^= bHi;
                    bHi = 0xff & (((bHi >>> 3) | (bHi << 5)) ^ encoded[i]);
                }
            }

            decodedCache[cIdx] = new String(encoded).intern();
        }
        return decodedCache[cIdx];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
