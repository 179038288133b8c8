package com.S.v.S.v.survey;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheException;
import com.plugin.core.licensing.CacheItem;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.S.v.S.cache.AssetCache;
import com.S.v.S.cache.CacheEntry2;
import com.S.v.S.cache.CacheRequest;
import com.S.v.S.cache.License;
import com.plugin.core.licensing.cache.LicenseType;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.cache.PluginCategory;
import com.app.task.EventBus;
import com.app.task.LoginState;
import com.app.task.PluginEventBus;
import com.belrivio.helper.Cache;
import com.belrivio.helper.Identity;
import com.plugin.core.licensing.session.LicenseOption;
import com.S.v.S.eventlog.DialogType;
import com.S.v.S.eventlog.EventInfo;
import com.S.v.S.eventlog.InfoKeys;
import com.S.v.S.eventlog.StatisticsLogger;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrialActionHandler {
    private final List<Consumer<String>> listeners;
    private final @NotNull Cache context;
    private final @NotNull EventBus loginState;
    private static final Logger LOG;
    final @NotNull StatisticsLogger usageTracker;
    final @NotNull Runnable postTrialAction;
    @Nullable LicenseOption licenseType;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public TrialActionHandler(@NotNull Cache context, @NotNull StatisticsLogger usageTracker, @NotNull Runnable trialCall) {
        this.listeners = new ArrayList<>();
        this.context = context;
        this.loginState = new PluginEventBus(context.getIdentity(), PluginCategory.OTHER);
        this.postTrialAction = trialCall;
        this.usageTracker = usageTracker;
    }

    public @Nullable LicenseOption getLicenseType() {
        return licenseType;
    }

    public @NlsSafe @NotNull String getFullApplicationName2() {
        String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return fullApplicationName;
    }

    public @NotNull String getVersionName2() {
        String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return versionName;
    }

    public List createActions(long key) {
        try {
            AbstractAction versionMarker = new VersionMarker(this, MessageFormatter.format(decodeString(-325577880 - -(char) -10224, -325577880 - -29701, (int) key)));
            ActivityRegistry[] services = ServiceList.get();
            TrialAction trialAction = new TrialAction(this, MessageFormatter.format(decodeString(-325577880 - -(char) -10223, -325577880 - -(char) -9236, (int) key)));
            AbstractAction settingsAction = new SettingsAction(this, MessageFormatter.format(decodeString(-325577880 - -(char) -10222, 325577880 - (char) -29889, (int) key), this.getVersionName2()));
            CacheKey cacheKey = this.context.getCacheKey();
            Action[] actions;
            if (services != null && cacheKey != null && cacheKey.isEnabled()) {
                // an enabled key puts the settings action first and marks it
                settingsAction.putValue(decodeString(-325577880 - -(char) -10221, -325577880 - -(char) -12755, (int) key), true);
                actions = new Action[]{settingsAction, versionMarker, trialAction};
            } else {
                if (services != null) {
                    versionMarker.putValue(decodeString(-325577880 - -(char) -10220, 325577880 - (char) -11701, (int) key), true);
                }
                actions = new Action[2];
                actions[0] = versionMarker;
                actions[1] = trialAction;
            }

            Object[] args = MemberResolver.packObject(actions);
            Method method = MemberResolver.resolveMethod(8322863799473718409L, key);
            try {
                return (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void openPurchasePage(long key) {
        long trackingKey = key ^ 0x58ecb82790c3L;
        this.usageTracker.logTyped(trackingKey, DialogType.StartTrialDialog, InfoKeys.TrialWizard);
        BrowserUtil.browse(ActivityRegistry.current().getUrls().build(this.context.getCacheKey(), false));
    }

    public void startTrial(Runnable beforeStart, long key, Runnable onFinish) {
        long pingKey = key ^ 0x37b2a6b3bcc0L;
        long taskKey = key ^ 0x6dee68ccd50bL;
        this.usageTracker.logPing(pingKey);
        beforeStart.run();
        runInBackground(taskKey, () -> {
            long licenseKey = 0x55377f1882bL ^ 0x2720733f00fbL;
            return acquireLicense(licenseKey >>> 16, (char) ((int) (licenseKey << 48 >>> 48)));
        }, (Consumer<LicensePair>) (pair) -> {
            long eventKey = 57691572929332L;
            long notifyKey = eventKey ^ 0x349da4d8f4a5L;
            long accountKey = eventKey ^ 0x53939f446e8bL;
            ActivityRegistry[] services = ServiceList.get();
            if (services == null) {
                return;
            }

            if (pair.first == null) {
                LOG.error(decodeString(-1572184650 + -(char) -15847, 1572184650 + (char) -23797, (int) eventKey));
                this.notifyListeners(MessageFormatter.format(decodeString(-1572184650 + -(char) -15836, 1572184650 + (char) -14551, (int) eventKey)), notifyKey, EventInfo.Other);
                return;
            }

            try {
                this.context.store(this.context.getCacheKey(), pair.second);
                this.postTrialAction.run();
                this.openAccountPage(accountKey);
                this.context.setLoading(false);
            } catch (Exception e) {
                LOG.error(e);
                this.notifyListeners(e.getMessage(), notifyKey, EventInfo.Other);
            } finally {
                onFinish.run();
            }

        }, (Consumer<Exception>) (error) -> {
            long notifyKey = 0x339475ed9120L ^ 0x33718c8366b1L;
            ActivityRegistry[] services = ServiceList.get();
            LOG.error(error);
            String message = error.getMessage();
            boolean trialNotSupported;
            if (services == null) {
                trialNotSupported = error instanceof CacheException;
            } else {
                if (error instanceof CacheException && !StringUtil.isEmpty(((CacheException) error).getUserMessage())) {
                    message = ((CacheException) error).getUserMessage();
                }
                trialNotSupported = error instanceof DateMarker;
            }

            EventInfo eventInfo = trialNotSupported ? EventInfo.TrialNotSupported : EventInfo.Other;
            this.notifyListeners(message, notifyKey, eventInfo);
            onFinish.run();
        });
    }

    private void openAccountPage(long key) {
        long urlKey = key ^ 0x145389575783L;
        ActivityRegistry registry = ActivityRegistry.current();
        String buildNumber = Integer.toString(registry.getBuild().getNumber());
        ActivityRegistry[] services = ServiceList.get();
        CacheKey cacheKey = this.context.getCacheKey();
        String cacheValue;
        if (services != null && cacheKey == null) {
            cacheValue = null;
        } else {
            cacheValue = cacheKey.getValue();
        }

        String password = this.loginState.getIdentity().getPassword();
        String url = registry.getUrls().getBuilder().build(cacheValue, buildNumber, password, urlKey);
        if (services != null && url == null) {
            return;
        }

        BrowserUtil.browse(url);
    }

    public void editProxySettings(JComponent component, long key) {
        long trackingKey = key ^ 0x7c93c402aaedL;
        this.usageTracker.logKey(trackingKey, DialogType.StartTrialDialog);
        HttpConfigurable.editConfigurable(component);
    }

    public void addListener(long key, Consumer listener) {
        try {
            Object[] args = MemberResolver.packObject(listener);
            Method method = MemberResolver.resolveMethod(-5987322944159658503L, key);
            try {
                method.invoke(this.listeners, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private LicensePair acquireLicense(long keyHigh, char keyLow) throws CacheException {
        long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
        long trialKey = key ^ 0x4867b76d3d14L;
        long trialKeyHigh = trialKey >>> 16;
        int trialKeyLow = (int) (trialKey << 48 >>> 48);
        long licenseKey = key ^ 0x5eeba1cc7b4eL;
        ActivityRegistry[] services = ServiceList.get();
        if (services != null && this.loginState.getState() == LoginState.LOGGED_IN) {
            AssetCache assetCache = findTrialLicense(trialKeyHigh, this.context, (char) trialKeyLow);
            if (assetCache == null) {
                throw new DateMarker(MessageFormatter.format(decodeString(-80608050 + -(char) -2989, -80608050 + -(char) -11089, (int) key)));
            }

            Identity identity = this.loginState.getIdentity();
            LicenseType type = LicenseType.TRIAL;
            List groupIds;
            try {
                Object[] args = MemberResolver.emptyArgs();
                Method method = MemberResolver.resolveMethod(-8579422977984538461L, key);
                try {
                    groupIds = (List) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
            assetCache.load(new CacheRequest(identity, type, groupIds));
            CacheEntry2 entry = assetCache.getEntry();
            return new LicensePair(assetCache, entry);
        }

        License license = findLicense(this.context, licenseKey);
        if (services != null) {
            if (license == null) {
                throw new DateMarker(MessageFormatter.format(decodeString(-80608050 + -(char) -2986, -80608050 + -(char) -11678, (int) key)));
            }
            license.renew(license.getRequest());
        }

        Value data = license.getData();
        return new LicensePair(license, data);
    }

    private void notifyListeners(String message, long key, EventInfo eventInfo) {
        this.usageTracker.logRecord(eventInfo, key ^ 0x2b6bbff6050L);
        this.listeners.forEach((listener) -> {
            try {
                long acceptKey = 71074168088470L;
                Object[] args = MemberResolver.packObject(message);
                Method method = MemberResolver.resolveMethod(-6364629547164567025L, acceptKey);
                try {
                    method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    private static AssetCache findTrialLicense(long keyHigh, Cache cache, char keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            Collection entries = cache.getEntries(cache.getCacheKey());
            Object[] args = MemberResolver.emptyArgs();
            Method method = MemberResolver.resolveMethod(-5365474626351733857L, key);
            Object streamed;
            try {
                streamed = method.invoke(entries, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = MemberResolver.packObject((Predicate<CacheItem>) (item) -> item instanceof AssetCache);
            Method filter = MemberResolver.resolveMethod(-5365258770572383344L, key);
            Object filtered;
            try {
                filtered = filter.invoke(streamed, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = MemberResolver.packObject((Function<CacheItem, AssetCache>) (item) -> (AssetCache) item);
            Method map = MemberResolver.resolveMethod(-5365907126416254077L, key);
            Object mapped;
            try {
                mapped = map.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] findArgs = MemberResolver.emptyArgs();
            Method find = MemberResolver.resolveMethod(-5355467188723068240L, key);
            Object found;
            try {
                found = find.invoke(mapped, findArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = MemberResolver.packObject(null);
            Method fallback = MemberResolver.resolveMethod(-5355725452901823331L, key);
            Object result;
            try {
                result = fallback.invoke(found, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AssetCache) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static License findLicense(Cache cache, long key) {
        try {
            Collection entries = cache.getEntries(cache.getCacheKey());
            Object[] args = MemberResolver.emptyArgs();
            Method method = MemberResolver.resolveMethod(-878175757391649339L, key);
            Object streamed;
            try {
                streamed = method.invoke(entries, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = MemberResolver.packObject((Predicate<CacheItem>) (item) -> item instanceof License);
            Method filter = MemberResolver.resolveMethod(-877969797149970998L, key);
            Object filtered;
            try {
                filtered = filter.invoke(streamed, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = MemberResolver.packObject((Function<CacheItem, License>) (item) -> (License) item);
            Method map = MemberResolver.resolveMethod(-877531869781320231L, key);
            Object mapped;
            try {
                mapped = map.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] findArgs = MemberResolver.emptyArgs();
            Method find = MemberResolver.resolveMethod(-867056747195951894L, key);
            Object found;
            try {
                found = find.invoke(mapped, findArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = MemberResolver.packObject(null);
            Method fallback = MemberResolver.resolveMethod(-867309479972730169L, key);
            Object result;
            try {
                result = fallback.invoke(found, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (License) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // runs the task off the UI thread and hands its result or failure back on the Swing thread
    private static void runInBackground(long key, Callable task, Consumer onSuccess, Consumer onError) {
        try {
            Application application = ApplicationManager.getApplication();
            Object[] args = MemberResolver.packObject((Runnable) () -> {
                try {
                    long callKey = 55440617554998L;
                    try {
                        Object[] callArgs = MemberResolver.emptyArgs();
                        Method call = MemberResolver.resolveMethod(-4297546489213974345L, callKey);
                        Object result;
                        try {
                            result = call.invoke(task, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long acceptKey = 86123486520878L;
                                Object[] acceptArgs = MemberResolver.packObject(result);
                                Method accept = MemberResolver.resolveMethod(2743894858318248887L, acceptKey);
                                try {
                                    accept.invoke(onSuccess, acceptArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                    } catch (Exception e) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long acceptKey = 40439082371452L;
                                Object[] acceptArgs = MemberResolver.packObject(e);
                                Method accept = MemberResolver.resolveMethod(-3943412443305896731L, acceptKey);
                                try {
                                    accept.invoke(onError, acceptArgs);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method method = MemberResolver.resolveMethod(-6866133453661376250L, key);
            try {
                method.invoke(application, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // decrypts and caches an entry of the string table
    private static String decodeString(int slotKey, int cipherKey, int salt) {
        int slot = (slotKey ^ salt ^ 0xffff98ae) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 26;
                    break;
                case 1:
                    seed = 85;
                    break;
                case 2:
                    seed = 21;
                    break;
                case 3:
                    seed = 140;
                    break;
                case 4:
                    seed = 89;
                    break;
                case 5:
                    seed = 117;
                    break;
                case 6:
                    seed = 70;
                    break;
                case 7:
                    seed = 160;
                    break;
                case 8:
                    seed = 28;
                    break;
                case 9:
                    seed = 156;
                    break;
                case 10:
                    seed = 92;
                    break;
                case 11:
                    seed = 122;
                    break;
                case 12:
                    seed = 207;
                    break;
                case 13:
                    seed = 0;
                    break;
                case 14:
                    seed = 17;
                    break;
                case 15:
                    seed = 116;
                    break;
                case 16:
                    seed = 71;
                    break;
                case 17:
                    seed = 34;
                    break;
                case 18:
                    seed = 238;
                    break;
                case 19:
                    seed = 255;
                    break;
                case 20:
                    seed = 119;
                    break;
                case 21:
                    seed = 105;
                    break;
                case 22:
                    seed = 136;
                    break;
                case 23:
                    seed = 153;
                    break;
                case 24:
                    seed = 118;
                    break;
                case 25:
                    seed = 176;
                    break;
                case 26:
                    seed = 72;
                    break;
                case 27:
                    seed = 246;
                    break;
                case 28:
                    seed = 225;
                    break;
                case 29:
                    seed = 212;
                    break;
                case 30:
                    seed = 79;
                    break;
                case 31:
                    seed = 132;
                    break;
                case 32:
                    seed = 241;
                    break;
                case 33:
                    seed = 107;
                    break;
                case 34:
                    seed = 124;
                    break;
                case 35:
                    seed = 145;
                    break;
                case 36:
                    seed = 123;
                    break;
                case 37:
                    seed = 5;
                    break;
                case 38:
                    seed = 14;
                    break;
                case 39:
                    seed = 96;
                    break;
                case 40:
                    seed = 121;
                    break;
                case 41:
                    seed = 183;
                    break;
                case 42:
                    seed = 134;
                    break;
                case 43:
                    seed = 10;
                    break;
                case 44:
                    seed = 133;
                    break;
                case 45:
                    seed = 161;
                    break;
                case 46:
                    seed = 51;
                    break;
                case 47:
                    seed = 216;
                    break;
                case 48:
                    seed = 114;
                    break;
                case 49:
                    seed = 172;
                    break;
                case 50:
                    seed = 168;
                    break;
                case 51:
                    seed = 244;
                    break;
                case 52:
                    seed = 159;
                    break;
                case 53:
                    seed = 206;
                    break;
                case 54:
                    seed = 110;
                    break;
                case 55:
                    seed = 203;
                    break;
                case 56:
                    seed = 166;
                    break;
                case 57:
                    seed = 115;
                    break;
                case 58:
                    seed = 64;
                    break;
                case 59:
                    seed = 253;
                    break;
                case 60:
                    seed = 167;
                    break;
                case 61:
                    seed = 245;
                    break;
                case 62:
                    seed = 171;
                    break;
                case 63:
                    seed = 232;
                    break;
                case 64:
                    seed = 146;
                    break;
                case 65:
                    seed = 18;
                    break;
                case 66:
                    seed = 208;
                    break;
                case 67:
                    seed = 6;
                    break;
                case 68:
                    seed = 25;
                    break;
                case 69:
                    seed = 73;
                    break;
                case 70:
                    seed = 193;
                    break;
                case 71:
                    seed = 11;
                    break;
                case 72:
                    seed = 144;
                    break;
                case 73:
                    seed = 184;
                    break;
                case 74:
                    seed = 83;
                    break;
                case 75:
                    seed = 151;
                    break;
                case 76:
                    seed = 209;
                    break;
                case 77:
                    seed = 217;
                    break;
                case 78:
                    seed = 82;
                    break;
                case 79:
                    seed = 49;
                    break;
                case 80:
                    seed = 154;
                    break;
                case 81:
                    seed = 185;
                    break;
                case 82:
                    seed = 240;
                    break;
                case 83:
                    seed = 103;
                    break;
                case 84:
                    seed = 27;
                    break;
                case 85:
                    seed = 109;
                    break;
                case 86:
                    seed = 61;
                    break;
                case 87:
                    seed = 135;
                    break;
                case 88:
                    seed = 174;
                    break;
                case 89:
                    seed = 23;
                    break;
                case 90:
                    seed = 147;
                    break;
                case 91:
                    seed = 90;
                    break;
                case 92:
                    seed = 53;
                    break;
                case 93:
                    seed = 180;
                    break;
                case 94:
                    seed = 104;
                    break;
                case 95:
                    seed = 99;
                    break;
                case 96:
                    seed = 239;
                    break;
                case 97:
                    seed = 190;
                    break;
                case 98:
                    seed = 220;
                    break;
                case 99:
                    seed = 191;
                    break;
                case 100:
                    seed = 228;
                    break;
                case 101:
                    seed = 179;
                    break;
                case 102:
                    seed = 41;
                    break;
                case 103:
                    seed = 173;
                    break;
                case 104:
                    seed = 102;
                    break;
                case 105:
                    seed = 9;
                    break;
                case 106:
                    seed = 250;
                    break;
                case 107:
                    seed = 169;
                    break;
                case 108:
                    seed = 150;
                    break;
                case 109:
                    seed = 181;
                    break;
                case 110:
                    seed = 249;
                    break;
                case 111:
                    seed = 8;
                    break;
                case 112:
                    seed = 31;
                    break;
                case 113:
                    seed = 24;
                    break;
                case 114:
                    seed = 88;
                    break;
                case 115:
                    seed = 194;
                    break;
                case 116:
                    seed = 127;
                    break;
                case 117:
                    seed = 126;
                    break;
                case 118:
                    seed = 39;
                    break;
                case 119:
                    seed = 43;
                    break;
                case 120:
                    seed = 113;
                    break;
                case 121:
                    seed = 231;
                    break;
                case 122:
                    seed = 19;
                    break;
                case 123:
                    seed = 236;
                    break;
                case 124:
                    seed = 68;
                    break;
                case 125:
                    seed = 165;
                    break;
                case 126:
                    seed = 48;
                    break;
                case 127:
                    seed = 84;
                    break;
                case 128:
                    seed = 128;
                    break;
                case 129:
                    seed = 197;
                    break;
                case 130:
                    seed = 30;
                    break;
                case 131:
                    seed = 188;
                    break;
                case 132:
                    seed = 50;
                    break;
                case 133:
                    seed = 175;
                    break;
                case 134:
                    seed = 247;
                    break;
                case 135:
                    seed = 74;
                    break;
                case 136:
                    seed = 56;
                    break;
                case 137:
                    seed = 198;
                    break;
                case 138:
                    seed = 223;
                    break;
                case 139:
                    seed = 201;
                    break;
                case 140:
                    seed = 204;
                    break;
                case 141:
                    seed = 157;
                    break;
                case 142:
                    seed = 210;
                    break;
                case 143:
                    seed = 97;
                    break;
                case 144:
                    seed = 42;
                    break;
                case 145:
                    seed = 148;
                    break;
                case 146:
                    seed = 224;
                    break;
                case 147:
                    seed = 20;
                    break;
                case 148:
                    seed = 69;
                    break;
                case 149:
                    seed = 112;
                    break;
                case 150:
                    seed = 95;
                    break;
                case 151:
                    seed = 163;
                    break;
                case 152:
                    seed = 196;
                    break;
                case 153:
                    seed = 234;
                    break;
                case 154:
                    seed = 101;
                    break;
                case 155:
                    seed = 32;
                    break;
                case 156:
                    seed = 125;
                    break;
                case 157:
                    seed = 142;
                    break;
                case 158:
                    seed = 93;
                    break;
                case 159:
                    seed = 80;
                    break;
                case 160:
                    seed = 1;
                    break;
                case 161:
                    seed = 36;
                    break;
                case 162:
                    seed = 213;
                    break;
                case 163:
                    seed = 205;
                    break;
                case 164:
                    seed = 149;
                    break;
                case 165:
                    seed = 13;
                    break;
                case 166:
                    seed = 59;
                    break;
                case 167:
                    seed = 57;
                    break;
                case 168:
                    seed = 4;
                    break;
                case 169:
                    seed = 78;
                    break;
                case 170:
                    seed = 195;
                    break;
                case 171:
                    seed = 170;
                    break;
                case 172:
                    seed = 12;
                    break;
                case 173:
                    seed = 164;
                    break;
                case 174:
                    seed = 29;
                    break;
                case 175:
                    seed = 40;
                    break;
                case 176:
                    seed = 202;
                    break;
                case 177:
                    seed = 199;
                    break;
                case 178:
                    seed = 45;
                    break;
                case 179:
                    seed = 65;
                    break;
                case 180:
                    seed = 47;
                    break;
                case 181:
                    seed = 143;
                    break;
                case 182:
                    seed = 129;
                    break;
                case 183:
                    seed = 233;
                    break;
                case 184:
                    seed = 237;
                    break;
                case 185:
                    seed = 16;
                    break;
                case 186:
                    seed = 155;
                    break;
                case 187:
                    seed = 86;
                    break;
                case 188:
                    seed = 235;
                    break;
                case 189:
                    seed = 252;
                    break;
                case 190:
                    seed = 138;
                    break;
                case 191:
                    seed = 91;
                    break;
                case 192:
                    seed = 54;
                    break;
                case 193:
                    seed = 221;
                    break;
                case 194:
                    seed = 35;
                    break;
                case 195:
                    seed = 66;
                    break;
                case 196:
                    seed = 162;
                    break;
                case 197:
                    seed = 211;
                    break;
                case 198:
                    seed = 186;
                    break;
                case 199:
                    seed = 7;
                    break;
                case 200:
                    seed = 182;
                    break;
                case 201:
                    seed = 214;
                    break;
                case 202:
                    seed = 94;
                    break;
                case 203:
                    seed = 215;
                    break;
                case 204:
                    seed = 52;
                    break;
                case 205:
                    seed = 67;
                    break;
                case 206:
                    seed = 77;
                    break;
                case 207:
                    seed = 75;
                    break;
                case 208:
                    seed = 189;
                    break;
                case 209:
                    seed = 158;
                    break;
                case 210:
                    seed = 98;
                    break;
                case 211:
                    seed = 230;
                    break;
                case 212:
                    seed = 120;
                    break;
                case 213:
                    seed = 222;
                    break;
                case 214:
                    seed = 226;
                    break;
                case 215:
                    seed = 139;
                    break;
                case 216:
                    seed = 100;
                    break;
                case 217:
                    seed = 63;
                    break;
                case 218:
                    seed = 178;
                    break;
                case 219:
                    seed = 229;
                    break;
                case 220:
                    seed = 152;
                    break;
                case 221:
                    seed = 254;
                    break;
                case 222:
                    seed = 37;
                    break;
                case 223:
                    seed = 55;
                    break;
                case 224:
                    seed = 87;
                    break;
                case 225:
                    seed = 62;
                    break;
                case 226:
                    seed = 248;
                    break;
                case 227:
                    seed = 192;
                    break;
                case 228:
                    seed = 219;
                    break;
                case 229:
                    seed = 131;
                    break;
                case 230:
                    seed = 22;
                    break;
                case 231:
                    seed = 177;
                    break;
                case 232:
                    seed = 76;
                    break;
                case 233:
                    seed = 108;
                    break;
                case 234:
                    seed = 15;
                    break;
                case 235:
                    seed = 2;
                    break;
                case 236:
                    seed = 46;
                    break;
                case 237:
                    seed = 60;
                    break;
                case 238:
                    seed = 242;
                    break;
                case 239:
                    seed = 3;
                    break;
                case 240:
                    seed = 81;
                    break;
                case 241:
                    seed = 200;
                    break;
                case 242:
                    seed = 130;
                    break;
                case 243:
                    seed = 187;
                    break;
                case 244:
                    seed = 243;
                    break;
                case 245:
                    seed = 38;
                    break;
                case 246:
                    seed = 141;
                    break;
                case 247:
                    seed = 251;
                    break;
                case 248:
                    seed = 33;
                    break;
                case 249:
                    seed = 137;
                    break;
                case 250:
                    seed = 111;
                    break;
                case 251:
                    seed = 227;
                    break;
                case 252:
                    seed = 44;
                    break;
                case 253:
                    seed = 58;
                    break;
                case 254:
                    seed = 106;
                    break;
                default:
                    seed = 218;
                    break;
            }

            int mixedKey = cipherKey ^ salt;
            int evenKey = (mixedKey & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((mixedKey & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // fills the encrypted string table from two length-prefixed sources
    static {
        long key = 115669321186998L;
        String[] decoded = new String[20];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char partLength = '\u0018';
        int position = -1;
        int xorKey = 96;
        boolean lastSource = false;

        while (true) {
            position++;
            String part = source.substring(position, position + partLength);
            char[] chars = part.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 17;
                        break;
                    case 2:
                        mask = 76;
                        break;
                    case 3:
                        mask = 65;
                        break;
                    case 4:
                        mask = 117;
                        break;
                    case 5:
                        mask = 54;
                        break;
                    default:
                        mask = 66;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < sourceLength) {
                partLength = source.charAt(position);
                continue;
            }

            if (lastSource) {
                break;
            }

            source = "";
            sourceLength = "".length();
            partLength = '\u000f';
            position = -1;
            xorKey = 48;
            lastSource = true;
        }

        encodedStrings = decoded;
        decodedStrings = new String[20];
        LOG = Logger.getInstance(decodeString(-1556849460 + -(char) -2373, -1556980530 - -(char) -3902, (int) key));
    }
}
