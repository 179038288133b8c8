package com.intellij.ide.z.v;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.proxy.vA;
import com.intellij.ide.remote.proxy.zQ;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationDisplayType;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsConfiguration;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.r;
import com.jetbrains.bootstrap.zu;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class E {

    private static boolean initialized;

    public static void applyFocusTraversalKeys(long keySeed, JTextArea focusReceiver) {
        try {
            Object[] forwardArgs = r.a(KeyStroke.getKeyStroke(decryptString(-1962380040 - 27259, 1962380040 + 1564, (int) keySeed)));
            final Method forwardTraversalKeys = r.d(8076308299993800147L, keySeed);
            Set<KeyStroke> forwardTraversalKeys1;
            try {
                //noinspection unchecked
                forwardTraversalKeys1 = (Set<KeyStroke>) forwardTraversalKeys.invoke(null, forwardArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            focusReceiver.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardTraversalKeys1);
            Object[] backwardArgs = r.a(KeyStroke.getKeyStroke(decryptString(-1962380040 - 27260, 1962380040 + 4782, (int) keySeed)));
            final Method backwardTraversalKeys = r.d(8076308299993800147L, keySeed);
            Set<KeyStroke> backwardTraversalKeys1;
            try {
                //noinspection unchecked
                backwardTraversalKeys1 = (Set<KeyStroke>) backwardTraversalKeys.invoke(null, backwardArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            focusReceiver.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardTraversalKeys1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void showNotification(@NlsContexts.NotificationTitle long titleSeed,
            @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
            @NlsContexts.NotificationContent String content, NotificationType type) {
        try {
            final long titleActionSeed = titleSeed ^ 0x57d9ae1709c8L;
            final long defaultActionListenerSeed = titleSeed ^ 0x620625307b6cL;
            final long getBrowseUrlSeed = titleSeed ^ 0x2565acb3d0cbL;
            final long getDownloadingKeySeed = titleSeed ^ 0x64a0de514552L;
            final long withTimeoutSeed = titleSeed ^ 0x51eb628c2c91L;
            final int timeoutMsSeed = (int) (withTimeoutSeed >>> 32);
            final long timeoutSecondsSeed = (withTimeoutSeed << 32) >>> 32;
            final long actionsSeed = titleSeed ^ 0x56034259954aL;

            final boolean notInitialized = isNotInitialized();
            Object[] parseArgs = r.a(title, content, titleActionSeed);
            final Method getDecodedNotification = r.d(-196491026856300701L, titleSeed);
            final vA notificationProxy;
            try {
                notificationProxy = (vA) getDecodedNotification.invoke(null, parseArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            Object kindSource = notificationProxy;
            if (titleSeed > 0L) {
                if (!notInitialized && kindSource == null) {
                    // nothing could be parsed: show the given text as it is
                    Object[] notifyArgs = r.a(defaultActionListenerSeed, title, content, type,
                            (Function<Notification, Notification>) n -> {return n;});
                    final Method getNotifyNotification = r.d(-196546109811752808L, titleSeed);
                    try {
                        getNotifyNotification.invoke(null, notifyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return;
                }
                Object[] kindArgs = r.a(getBrowseUrlSeed);
                final Method isDownloading = r.d(-196707092988103080L, titleSeed);
                try {
                    kindSource = isDownloading.invoke(kindSource, kindArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final com.intellij.ide.remote.proxy.E featureFlags = (com.intellij.ide.remote.proxy.E) kindSource;

            Object[] titleArgs = r.a(getDownloadingKeySeed);
            final Method getTitle = r.d(-196297556061562676L, titleSeed);
            try {
                title = (String) getTitle.invoke(notificationProxy, titleArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            Object[] contentArgs = r.a(timeoutMsSeed, timeoutSecondsSeed);
            final Method getShowBalloon = r.d(-196240872508137569L, titleSeed);
            try {
                content = (String) getShowBalloon.invoke(notificationProxy, contentArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            if (titleSeed <= 0L || notInitialized || featureFlags != null) {
                Object typeSource = featureFlags;
                if (titleSeed > 0L) {
                    Object[] typeArgs = r.a(actionsSeed);
                    final Method getFeatureFlags = r.d(-196618616145341347L, titleSeed);
                    try {
                        typeSource = getFeatureFlags.invoke(typeSource, typeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                type = (NotificationType) typeSource;
            }

            final Function<Notification, Notification> function = notification -> {
                try {
                    final long oscSeed = 114171059873420L;

                    final long oscTitleSeed = oscSeed ^ 0x22bfc55d71efL;

                    final boolean oscInitialized = getInitialized();
                    Object[] actionsArgs = r.a(oscTitleSeed);
                    final Method getActions = r.d(-6358906179870626984L, oscSeed);
                    Object dependencyCallback;
                    try {
                        dependencyCallback = getActions.invoke(notificationProxy, actionsArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }

                    Object[] iteratorArgs = r.c();
                    final Method javaMethodImpl = r.d(-6376196177008136340L, oscSeed);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) javaMethodImpl.invoke(dependencyCallback, iteratorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = r.c();
                        final Method hasNextMethod = r.d(-6376522969738670452L, oscSeed);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = r.c();
                        final Method nextMethod = r.d(-6376273381622392611L, oscSeed);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        final zQ action = (zQ) next;
                        Notification updated = notification.addAction(NotificationAction.createSimple(
                                () -> {
                                    try {
                                        final long nameSeed = 92057371499736L;
                                        Object[] nameArgs = r.a(nameSeed ^ 0x7ef23bb64d7dL);
                                        Method getName = r.d(6743865704740680761L, nameSeed);
                                        try {
                                            return (String) getName.invoke(action, nameArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    } catch (Throwable thrown) {
                                        throw rethrow(thrown);
                                    }
                                },
                                () -> {
                                    try {
                                        final long valueSeed = 124777283861651L;
                                        final long valueArgsSeed = valueSeed ^ 0x2f6585bd9d4bL;
                                        Object[] valueArgs = r.a((int) (valueArgsSeed >>> 32), valueArgsSeed << 32 >>> 32);
                                        Method getValue = r.d(4457564403070338175L, valueSeed);
                                        String url;
                                        try {
                                            url = (String) getValue.invoke(action, valueArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        BrowserUtil.browse(url);
                                    } catch (Throwable thrown) {
                                        throw rethrow(thrown);
                                    }
                                }));
                        if (!oscInitialized) {
                            return updated;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            };

            Object[] notifyArgs = r.a(defaultActionListenerSeed, title, content, type, function);
            final Method source = r.d(-196546109811752808L, titleSeed);
            try {
                source.invoke(null, notifyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static vA parseNotification(@NlsContexts.NotificationTitle String notificationTitle, String notificationPayload, long brandSeed) {
        @NlsSafe final boolean notInitialized = isNotInitialized();
        try {
            @NlsSafe final Element element = JDOMUtil.load(notificationPayload);
            if (!decryptString(770691600 + (char) -17176, -770691600 + -(char) -20919, (int) brandSeed).equals(element.getName())) return null;

            final Namespace namespace = element.getNamespace();
            final String type = element.getChildText(decryptString(770691600 + (char) -17175, 770822670 - (char) -11319, (int) brandSeed), namespace);
            String title = type;
            if (!notInitialized) {
                if (type == null) return null;
                title = element.getChildText(decryptString(770691600 + (char) -17170, 770691600 + (char) -16985, (int) brandSeed), namespace);
            }
            final String title2 = element.getChildText(decryptString(770691600 + (char) -17169, -770822670 - -(char) -9286, (int) brandSeed), namespace);

            final boolean isFirstKind = decryptString(770691600 + (char) -17172, -770822670 - -(char) -3919, (int) brandSeed).equals(title2);
            com.intellij.ide.remote.proxy.E notificationTypeEnum = null;
            if (!notInitialized && brandSeed > 0L) {
                if (isFirstKind) {
                    notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824204854726220451L, brandSeed).get(null);
                } else if (decryptString(770691600 + (char) -17171, -770691600 + -(char) -5434, (int) brandSeed).equals(title2)) {
                    notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824404023570749685L, brandSeed).get(null);
                } else if (decryptString(770691600 + (char) -17182, 770691600 + (char) -11766, (int) brandSeed).equals(title2)) {
                    notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824338990134139354L, brandSeed).get(null);
                }
            } else if (isFirstKind) {
                // the constant is read on this path, but the kind stays unset
                if (notInitialized) {
                    notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824338990134139354L, brandSeed).get(null);
                } else {
                    notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824404023570749685L, brandSeed).get(null);
                }
                notificationTypeEnum = null;
            } else if (!notInitialized
                    && decryptString(770691600 + (char) -17182, 770691600 + (char) -11766, (int) brandSeed).equals(title2)) {
                notificationTypeEnum = (com.intellij.ide.remote.proxy.E) r.c(-824338990134139354L, brandSeed).get(null);
            }

            Element actionsRoot = element.getChild(decryptString(770691600 + (char) -17181, -770691600 + -(char) -11573, (int) brandSeed), namespace);
            Object baseActionListener = actionsRoot;
            List actions;
            collect:
            {
                if (brandSeed >= 0L) {
                    if (actionsRoot != null) {
                        actions = new ArrayList<>();
                        List actionElements = actionsRoot.getChildren(decryptString(770691600 + (char) -17184, 770822670 - (char) -9508, (int) brandSeed), namespace);

                        Object[] iteratorArgs = r.c();
                        Method getChildren = r.d(-805906959537916055L, brandSeed);
                        Iterator iterator;
                        try {
                            iterator = (Iterator) getChildren.invoke(actionElements, iteratorArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        do {
                            Object[] hasNextArgs = r.c();
                            Method hasNextMethod = r.d(-806936853447123517L, brandSeed);
                            boolean hasNext;
                            try {
                                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (!hasNext) {
                                break;
                            }
                            Object[] nextArgs = r.c();
                            Method nextMethod = r.d(-806768624628331630L, brandSeed);
                            Element actionElement;
                            try {
                                actionElement = (Element) nextMethod.invoke(iterator, nextArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            final String actionName = actionElement.getChildText(decryptString(770691600 + (char) -17183, 770691600 + (char) -9285, (int) brandSeed), namespace);
                            if (notInitialized) {
                                break collect;
                            }
                            if (actionName == null) {
                                continue;
                            }
                            final String actionValue = actionElement.getChildText(decryptString(770691600 + (char) -17178, 770691600 + (char) -18023, (int) brandSeed), namespace);
                            if (actionValue != null) {
                                Object[] addArgs = r.a(new f(actionName, actionValue));
                                Method addMethod = r.d(-808456510095560036L, brandSeed);
                                try {
                                    addMethod.invoke(actions, addArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                        } while (!notInitialized);
                        if (!notInitialized) {
                            break collect;
                        }
                    }
                    Object[] emptyArgs = r.c();
                    Method emptyListMethod = r.d(-807162124136783651L, brandSeed);
                    try {
                        baseActionListener = emptyListMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                actions = (List) baseActionListener;
            }

            return new zB(notificationTypeEnum, title, notificationTitle, type, actions);
        } catch (Throwable ex) {
            return null;
        }
    }

    public static void notifyAfterRegistration(@NlsContexts.NotificationTitle long titleSeed,
            @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
            @NlsContexts.NotificationContent String content, NotificationType type, Function builderState) {
        try {
            Object[] args = r.a(titleSeed ^ 0x446f82493726L, (X) application -> {
                try {
                    final long trialNotificationSeed = 107283914385305L;
                    final String decodedText = decryptString(-73661340 + -(char) -6217, 73661340 + (char) -16346, (int) trialNotificationSeed);
                    NotificationsConfiguration.getNotificationsConfiguration().register(decryptString(-73661340 + -(char) -6218, -73661340 + -(char) -7407, (int) trialNotificationSeed), NotificationDisplayType.STICKY_BALLOON);
                    Object[] buildArgs = r.a(new T(
                            decryptString(-73661340 + -(char) -6218, -73661340 + -(char) -7407, (int) trialNotificationSeed),
                            title, content, type, decodedText));
                    Method getTrialNotification = r.d(7387730145102420698L, trialNotificationSeed);
                    Object trialNotification;
                    try {
                        trialNotification = getTrialNotification.invoke(builderState, buildArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Notifications.Bus.notify((Notification) trialNotification);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method getTitle = r.d(-8765386868702632698L, titleSeed);
            try {
                getTitle.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void invokeWithCallback(Consumer listener, Runnable runnable, long title) {
        try {
            final long callbackSeed = title ^ 0x5f18d6e5fc80L;
            Object[] args = r.a(callbackSeed, new e(listener, runnable));
            final Method afterCall = r.d(5619661525757718176L, title);
            try {
                afterCall.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void invokeWhenReady(@NotNull long timeoutSeed, @NotNull X listener) {
        try {
            final boolean notInitialized = isNotInitialized();
            if (timeoutSeed < 0L) return;

            if (!notInitialized && listener == null) {
                Object[] errorArgs = r.a(0);
                Method throwFormattedError = r.d(-5689095930125909200L, timeoutSeed);
                try {
                    throwFormattedError.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final X final_listener = listener;
            SwingUtilities.invokeLater(() -> {
                try {
                    final long timeoutSeed1 = 36961314843421L;
                    final long timeoutMs = timeoutSeed1 ^ 0x55366cff8bb2L;
                    final long timeoutSeconds = timeoutSeed1 ^ 0x1bb34d226827L;
                    final boolean notInitialized1 = isNotInitialized();
                    Application app = ApplicationManager.getApplication();
                    if (!notInitialized1 && (app == null || !LoadingState.APP_READY.isOccurred())) {
                        // not ready yet: try again later
                        Object[] retryArgs = r.a(3000L, (Runnable) () -> {
                            try {
                                final long registerInitComponentSeed = 107944438781355L;
                                Object[] args = r.a(registerInitComponentSeed ^ 0x515be17365eaL, final_listener);
                                final Method afterInitComponentRegister = r.d(-3128029074906056758L, registerInitComponentSeed);
                                try {
                                    afterInitComponentRegister.invoke(null, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        }, timeoutMs);
                        final Method scheduleMethod = r.d(-6173683233840046184L, timeoutSeed1);
                        try {
                            scheduleMethod.invoke(null, retryArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        return;
                    }
                    if (app.isDisposed()) {
                        Object[] disposedArgs = r.a(timeoutSeconds);
                        final Method useListener = r.d(-6175254965315738894L, timeoutSeed1);
                        try {
                            useListener.invoke(final_listener, disposedArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (!notInitialized1) return;
                    }
                    Object[] appArgs = r.a(app);
                    final Method listenerReference = r.d(-6173603054773614619L, timeoutSeed1);
                    try {
                        listenerReference.invoke(final_listener, appArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void executeOnPooledThread(@NotNull Runnable runnable, long timeoutSeed) {
        try {
            final boolean notInitialized = isNotInitialized();
            if (timeoutSeed >= 0L && runnable == null) {
                Object[] errorArgs = r.a(1);
                Method throwFormattedError = r.d(-6491363353716484138L, timeoutSeed);
                try {
                    throwFormattedError.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            if (timeoutSeed <= 0L || !LoadingState.APP_READY.isOccurred() || ApplicationManager.getApplication() == null) {
                if (timeoutSeed > 0L) {
                    ScheduledExecutorService scheduledExecutor = AppExecutorUtil.getAppScheduledExecutorService();
                    Object[] scheduleArgs = r.a((Runnable) () -> {
                        try {
                            final long processRunnableViaExecutorSeed = 128704716756772L;
                            Object[] args = r.a(runnable, processRunnableViaExecutorSeed ^ 0x871ac76f383L);
                            final Method javaMethod = r.d(6229639666250597387L, processRunnableViaExecutorSeed);
                            try {
                                javaMethod.invoke(null, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }, 3000L, TimeUnit.MILLISECONDS);
                    final Method executeOnTimeoutOnPooledThreads = r.d(-6491272936495344511L, timeoutSeed);
                    try {
                        executeOnTimeoutOnPooledThreads.invoke(scheduledExecutor, scheduleArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }

                if (!notInitialized) return;
            }
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] executeArgs = r.a(runnable);
            final Method afterPool = r.d(-6492247442775828884L, timeoutSeed);
            try {
                afterPool.invoke(executor, executeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runWhenAppStarted(@NotNull Runnable runnable, long timeoutSeed) {
        try {
            final long timeoutMs = timeoutSeed ^ 0x714c71a2764aL;
            final boolean notInitialized = isNotInitialized();
            if (runnable == null) {
                Object[] errorArgs = r.a(2);
                Method throwFormattedError = r.d(6316425970344551828L, timeoutSeed);
                try {
                    throwFormattedError.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            if (timeoutSeed < 0L) return;

            if (LoadingState.APP_READY.isOccurred()) {
                Application app = ApplicationManager.getApplication();
                if (notInitialized || app != null) {
                    if (!notInitialized) {
                        app = ApplicationManager.getApplication();
                        if (app.isDisposed()) {
                            runnable.run();
                            return;
                        }
                    }
                    app.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new F(runnable));
                    return;
                }
            }

            // not ready yet: try again later
            Object[] retryArgs = r.a(3000L, (Runnable) () -> {
                try {
                    final long registerInitComponentSeed = 116431224134477L;
                    Object[] args = r.a(runnable, registerInitComponentSeed ^ 0x6c0366960da8L);
                    final Method afterRun = r.d(6509728986574618258L, registerInitComponentSeed);
                    try {
                        afterRun.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, timeoutMs);
            final Method scheduleMethod = r.d(6317019434597753440L, timeoutSeed);
            try {
                scheduleMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean runOnEdtAndWait(long brandSeed, Runnable runnable) {
        try {
            final long brand1Seed = brandSeed ^ 0x5f83c2498803L;
            final long checkSeed = brandSeed ^ 0x7eb1bbd694c6L;
            final zu valueHolder = new zu<>(brand1Seed, Boolean.TRUE);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    final long EdtInvocationAndWaitSeed = 33932867550469L;
                    final long modalityConditionSeed = EdtInvocationAndWaitSeed ^ 0x8335696291L;
                    final int useBrand1Seed = (int) (modalityConditionSeed >>> 32);
                    final long useBrand2Seed = (modalityConditionSeed << 32) >>> 32;
                    final boolean initialized1 = getInitialized();
                    Application app = ApplicationManager.getApplication();
                    if (app != null && ModalityState.current().dominates(ModalityState.nonModal())) {
                        Object[] args = r.a(useBrand1Seed, useBrand2Seed, Boolean.FALSE);
                        Method executeOnProtectRunnableFromModifyingSeed = r.d(4347154524431051415L, EdtInvocationAndWaitSeed);
                        try {
                            executeOnProtectRunnableFromModifyingSeed.invoke(valueHolder, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (initialized1) return;
                    }
                    runnable.run();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Object[] checkArgs = r.a(checkSeed);
            final Method executeOnGuardRunnableOnCompletedSeed = r.d(4200038921790089962L, brandSeed);
            Object result;
            try {
                result = executeOnGuardRunnableOnCompletedSeed.invoke(valueHolder, checkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void throwFormattedError(int arraysLength) {
        final long assertionSeed = 102831591935835L;
        final boolean initialized = getInitialized();
        final String template = decryptString(1484892030 + (char) -29457, 1484892030 + (char) -29769, (int) assertionSeed);
        final Object[] values = new Object[] {
                decryptString(1484892030 + (char) -29452, 1484892030 + 27031, (int) assertionSeed),
                decryptString(1484892030 + (char) -29451, 1484892030 + (char) -14523, (int) assertionSeed),
                initialized ?
                (arraysLength == 1 ? decryptString(1484892030 + (char) -29453, -1484892030 - 23534, (int) assertionSeed) :
                 arraysLength == 2 ? decryptString(1484892030 + (char) -29448, -1484892030 + -(char) -11071, (int) assertionSeed) :
                                  decryptString(1484892030 + (char) -29454, 1484892030 + (char) -16708, (int) assertionSeed)) :
                  null
        };

        final String message = String.format(template, values);
        throw new IllegalArgumentException(message);
    }

    public static void setInitialized(boolean value1) {
        initialized = value1;
    }

    public static boolean getInitialized() {
        return initialized;
    }

    public static boolean isNotInitialized() {
        if (!getInitialized()) {
            return true;
        } else {
            return false;
        }
    }

    private static final String[] encryptedStrings;
    private static final String[] decryptedCache;
    static {
        final String[] strings = new String[21];
        int i = 0;
        setInitialized(true);

        // the table is stored in two parts, each a run of length-prefixed chunks
        String hashedKey = "";
        int keyLength = hashedKey.length();
        char keyProgress = '\u000b';
        int index = -1;
        int keyChunk = 30;
        boolean lastPart = false;
        while (true) {
            final char[] result = hashedKey.substring(++index, index + keyProgress).toCharArray();
            int i1 = 0;
            do {
                result[i1] ^= keyChunk ^ switch (i1 % 7) {
                    case 0 -> 78;
                    case 1 -> 15;
                    case 2 -> 54;
                    case 3 -> 115;
                    case 4 -> 110;
                    case 5 -> 11;
                    default -> 75;
                };
                ++i1;
            } while (i1 < result.length);

            strings[i++] = new String(result).intern();
            if ((index += keyProgress) < keyLength) {
                keyProgress = hashedKey.charAt(index);
                continue;
            }
            if (lastPart) {
                break;
            }
            hashedKey = "";
            keyLength = hashedKey.length();
            keyProgress = '\'';
            index = -1;
            keyChunk = 111;
            lastPart = true;
        }

        encryptedStrings = strings;
        decryptedCache = new String[21];
    }

    private static String decryptString(int token, int poly, int key) {
        final int index = (token ^ key ^ 0x7b39) & 0xffff;
        String result = decryptedCache[index];
        if (result == null) {
            result = encryptedStrings[index];
            final char[] chars = result.toCharArray();
            final int seed = switch ((chars[0]) & 0xff) {
                case 0 -> 127;
                case 1 -> 87;
                case 2 -> 32;
                case 3 -> 11;
                case 4 -> 156;
                case 5 -> 125;
                case 6 -> 249;
                case 7 -> 98;
                case 8 -> 235;
                case 9 -> 230;
                case 10 -> 110;
                case 11 -> 193;
                case 12 -> 90;
                case 13 -> 220;
                case 14 -> 216;
                case 15 -> 231;
                case 16 -> 37;
                case 17 -> 6;
                case 18 -> 8;
                case 19 -> 153;
                case 20 -> 22;
                case 21 -> 140;
                case 22 -> 53;
                case 23 -> 248;
                case 24 -> 255;
                case 25 -> 113;
                case 26 -> 2;
                case 27 -> 106;
                case 28 -> 19;
                case 29 -> 57;
                case 30 -> 208;
                case 31 -> 16;
                case 32 -> 219;
                case 33 -> 79;
                case 34 -> 69;
                case 35 -> 133;
                case 36 -> 136;
                case 37 -> 213;
                case 38 -> 187;
                case 39 -> 236;
                case 40 -> 148;
                case 41 -> 165;
                case 42 -> 131;
                case 43 -> 119;
                case 44 -> 166;
                case 45 -> 129;
                case 46 -> 197;
                case 47 -> 188;
                case 48 -> 61;
                case 49 -> 177;
                case 50 -> 31;
                case 51 -> 42;
                case 52 -> 65;
                case 53 -> 81;
                case 54 -> 183;
                case 55 -> 36;
                case 56 -> 92;
                case 57 -> 39;
                case 58 -> 124;
                case 59 -> 5;
                case 60 -> 10;
                case 61 -> 246;
                case 62 -> 114;
                case 63 -> 41;
                case 64 -> 232;
                case 65 -> 35;
                case 66 -> 38;
                case 67 -> 151;
                case 68 -> 173;
                case 69 -> 174;
                case 70 -> 137;
                case 71 -> 145;
                case 72 -> 207;
                case 73 -> 60;
                case 74 -> 94;
                case 75 -> 111;
                case 76 -> 155;
                case 77 -> 225;
                case 78 -> 163;
                case 79 -> 123;
                case 80 -> 154;
                case 81 -> 102;
                case 82 -> 190;
                case 83 -> 138;
                case 84 -> 233;
                case 85 -> 77;
                case 86 -> 43;
                case 87 -> 203;
                case 88 -> 70;
                case 89 -> 76;
                case 90 -> 58;
                case 91 -> 205;
                case 92 -> 254;
                case 93 -> 218;
                case 94 -> 29;
                case 95 -> 172;
                case 96 -> 49;
                case 97 -> 212;
                case 98 -> 234;
                case 99 -> 107;
                case 100 -> 250;
                case 101 -> 139;
                case 102 -> 226;
                case 103 -> 51;
                case 104 -> 143;
                case 105 -> 96;
                case 106 -> 192;
                case 107 -> 169;
                case 108 -> 33;
                case 109 -> 93;
                case 110 -> 17;
                case 111 -> 66;
                case 112 -> 86;
                case 113 -> 62;
                case 114 -> 180;
                case 115 -> 1;
                case 116 -> 198;
                case 117 -> 34;
                case 118 -> 12;
                case 119 -> 78;
                case 120 -> 253;
                case 121 -> 152;
                case 122 -> 167;
                case 123 -> 75;
                case 124 -> 100;
                case 125 -> 135;
                case 126 -> 243;
                case 127 -> 117;
                case 128 -> 104;
                case 129 -> 239;
                case 130 -> 18;
                case 131 -> 159;
                case 132 -> 142;
                case 133 -> 112;
                case 134 -> 7;
                case 135 -> 15;
                case 136 -> 222;
                case 137 -> 103;
                case 138 -> 3;
                case 139 -> 120;
                case 140 -> 241;
                case 141 -> 175;
                case 142 -> 80;
                case 143 -> 108;
                case 144 -> 162;
                case 145 -> 63;
                case 146 -> 95;
                case 147 -> 84;
                case 148 -> 50;
                case 149 -> 195;
                case 150 -> 9;
                case 151 -> 24;
                case 152 -> 128;
                case 153 -> 48;
                case 154 -> 0;
                case 155 -> 121;
                case 156 -> 56;
                case 157 -> 242;
                case 158 -> 228;
                case 159 -> 47;
                case 160 -> 141;
                case 161 -> 21;
                case 162 -> 73;
                case 163 -> 115;
                case 164 -> 55;
                case 165 -> 184;
                case 166 -> 126;
                case 167 -> 247;
                case 168 -> 52;
                case 169 -> 26;
                case 170 -> 158;
                case 171 -> 88;
                case 172 -> 191;
                case 173 -> 25;
                case 174 -> 13;
                case 175 -> 54;
                case 176 -> 14;
                case 177 -> 181;
                case 178 -> 97;
                case 179 -> 161;
                case 180 -> 46;
                case 181 -> 245;
                case 182 -> 99;
                case 183 -> 27;
                case 184 -> 20;
                case 185 -> 83;
                case 186 -> 116;
                case 187 -> 238;
                case 188 -> 105;
                case 189 -> 170;
                case 190 -> 176;
                case 191 -> 101;
                case 192 -> 40;
                case 193 -> 179;
                case 194 -> 67;
                case 195 -> 227;
                case 196 -> 134;
                case 197 -> 91;
                case 198 -> 221;
                case 199 -> 251;
                case 200 -> 64;
                case 201 -> 199;
                case 202 -> 217;
                case 203 -> 118;
                case 204 -> 211;
                case 205 -> 252;
                case 206 -> 59;
                case 207 -> 204;
                case 208 -> 68;
                case 209 -> 202;
                case 210 -> 144;
                case 211 -> 74;
                case 212 -> 215;
                case 213 -> 186;
                case 214 -> 237;
                case 215 -> 30;
                case 216 -> 4;
                case 217 -> 178;
                case 218 -> 71;
                case 219 -> 196;
                case 220 -> 201;
                case 221 -> 157;
                case 222 -> 28;
                case 223 -> 189;
                case 224 -> 210;
                case 225 -> 160;
                case 226 -> 150;
                case 227 -> 209;
                case 228 -> 168;
                case 229 -> 147;
                case 230 -> 206;
                case 231 -> 200;
                case 232 -> 23;
                case 233 -> 89;
                case 234 -> 244;
                case 235 -> 122;
                case 236 -> 194;
                case 237 -> 109;
                case 238 -> 223;
                case 239 -> 185;
                case 240 -> 132;
                case 241 -> 229;
                case 242 -> 82;
                case 243 -> 85;
                case 244 -> 224;
                case 245 -> 44;
                case 246 -> 149;
                case 247 -> 171;
                case 248 -> 146;
                case 249 -> 214;
                case 250 -> 240;
                case 251 -> 130;
                case 252 -> 182;
                case 253 -> 164;
                case 254 -> 45;
                default -> 72;
            };
            final int mixed = poly ^ key;
            int evenKey = (mixed & 255) - seed;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) oddKey += 256;
            for (int i = 0; i < chars.length; i++) {
                switch (i % 2) {
                    case 0:
                        chars[i] = (char) (evenKey ^ chars[i]);
                        evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 255;
                        break;
                    default:
                        chars[i] = (char) (oddKey ^ chars[i]);
                        oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 255;
                        break;
                }
            }
            result = new String(chars).intern();
            decryptedCache[index] = result;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
