package com.intellij.ide.license;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.jetbrains.annotations.NotNull;

/**
 * Collects the ids of dynamically loaded and unloaded plugins and hands them on in batches.
 *
 * <p>Fields and methods are reached through {@link ReflectionHelper} by numeric ids.
 */
public class DynamicPluginWatcher implements DynamicPluginListener {

    private final AtomicBoolean loaded;

    private final AtomicBoolean unloaded;

    private final Set<PluginId> pluginIds;
    final ConfigHolder configHolder;

    private static final String[] strings;

    private static final String[] cache;

    // Decrypts the embedded string table; it is stored in two parts with different keys.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = '>';
        int key = 4;
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 10;
                        break;
                    case 1:
                        mask = 93;
                        break;
                    case 2:
                        mask = 61;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    case 4:
                        mask = 116;
                        break;
                    case 5:
                        mask = 62;
                        break;
                    default:
                        mask = 125;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
            } else if (key == 4) {
                data = "";
                dataLength = "".length();
                chunkLength = '\f';
                position = -1;
                key = 28;
            } else {
                break;
            }
        }
        strings = decoded;
        cache = new String[5];
    }

    protected DynamicPluginWatcher(ConfigHolder configHolder, long flowKey) {
        try {
            this.configHolder = configHolder;
            this.loaded = new AtomicBoolean(false);
            this.unloaded = new AtomicBoolean(false);
            Object[] args = ReflectionHelper.args(new HashSet<>());
            Method method = ReflectionHelper.method(5763047811182037557L, flowKey);
            Set<PluginId> ids;
            try {
                ids = (Set<PluginId>) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.pluginIds = ids;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
        try {
            long flowKey = 91440372219994L;
            long scheduleKey = flowKey ^ 0x679ac778dad6L;
            try {
                if (pluginDescriptor == null) {
                    Object[] args = ReflectionHelper.args(0);
                    Method method = ReflectionHelper.method(-9040990078034632415L, flowKey);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            Object[] args = ReflectionHelper.args(pluginDescriptor.getPluginId());
            Method method = ReflectionHelper.method(-9047279279155305848L, flowKey);
            Object ids;
            try {
                ids = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scheduleArgs = ReflectionHelper.args(ids, scheduleKey);
            Method scheduleMethod = ReflectionHelper.method(-9045940159874943227L, flowKey);
            try {
                scheduleMethod.invoke(this, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
        try {
            long flowKey = 24886343945041L;
            long scheduleKey = flowKey ^ 0x2212942f91ddL;
            try {
                if (pluginDescriptor == null) {
                    Object[] args = ReflectionHelper.args(1);
                    Method method = ReflectionHelper.method(-3923560082566190550L, flowKey);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            Object[] args = ReflectionHelper.args(pluginDescriptor.getPluginId());
            Method method = ReflectionHelper.method(-3928582644205000317L, flowKey);
            Object ids;
            try {
                ids = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scheduleArgs = ReflectionHelper.args(ids, scheduleKey);
            Method scheduleMethod = ReflectionHelper.method(-3927956008493515762L, flowKey);
            try {
                scheduleMethod.invoke(this, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    void scheduleCheck(Set<PluginId> pluginIds, long flowKey) {
        try {
            long delayKey = flowKey ^ 0x29305bc66f6aL;
            long scheduleKey = flowKey ^ 0x22ed5296f6b2L;
            String[] flags = ConfigHolder.flowFlags();
            Object pending = ReflectionHelper.field(6365827326332482629L, flowKey).get(this);
            Object[] addArgs = ReflectionHelper.args(pluginIds);
            Method addMethod = ReflectionHelper.method(6363646314767148599L, flowKey);
            boolean changed;
            try {
                changed = (Boolean) addMethod.invoke(pending, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object target;
            Object[] delayArgs;
            prepare: {
                if (flags == null) {
                    if (!changed) {
                        return;
                    }
                    if (flowKey <= 0L) {
                        target = this;
                        delayArgs = flags;
                        break prepare;
                    }
                    Object scheduled = ReflectionHelper.field(6363682956866415787L, flowKey).get(this);
                    Object[] markArgs = ReflectionHelper.args(true);
                    Method markMethod = ReflectionHelper.method(6574821159918831757L, flowKey);
                    try {
                        changed = (Boolean) markMethod.invoke(scheduled, markArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // a pass is already pending
                if (changed) {
                    return;
                }
                target = ReflectionHelper.field(6365613207635653695L, flowKey).get(this);
                delayArgs = ReflectionHelper.args(pluginIds, delayKey);
            }
            Method delayMethod = ReflectionHelper.method(6363780344968119215L, flowKey);
            long delay;
            try {
                delay = (Long) delayMethod.invoke(target, delayArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scheduleArgs = ReflectionHelper.args(delay, (Runnable) this::flushPending, scheduleKey);
            Method scheduleMethod = ReflectionHelper.method(6396377800722480314L, flowKey);
            try {
                scheduleMethod.invoke(null, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void performUnload(long flowKey, Set<PluginId> pluginIds) {
        try {
            long checkKey = flowKey ^ 0x45f2cd955586L;
            long applyKey = flowKey ^ 0x7cc685b0a309L;
            long retryKey = flowKey ^ 0x1283a12e200cL;
            String[] flags = ConfigHolder.flowFlags();
            Object[] emptyArgs = ReflectionHelper.noArgs();
            Method isEmptyMethod = ReflectionHelper.method(8881587933114520883L, flowKey);
            boolean empty;
            try {
                empty = (Boolean) isEmptyMethod.invoke(pluginIds, emptyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                if (empty) {
                    return;
                }
                empty = false;
            }
            boolean retry = empty;
            try {
                Object running = ReflectionHelper.field(8672596017957859462L, flowKey).get(this);
                Object[] startArgs = ReflectionHelper.args(true);
                Method startMethod = ReflectionHelper.method(8877271620113213569L, flowKey);
                boolean busy;
                try {
                    busy = (Boolean) startMethod.invoke(running, startArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flags != null || busy) {
                    // another pass is running: the ids are handed back for a later one
                    retry = busy;
                } else {
                    boolean keepRunning = false;
                    try {
                        Object[] checkArgs = ReflectionHelper.args(checkKey);
                        Method checkMethod = ReflectionHelper.method(8672495872511074190L, flowKey);
                        boolean ready;
                        try {
                            ready = (Boolean) checkMethod.invoke(null, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        boolean applied = false;
                        if (ready) {
                            ConfigHolder holder = (ConfigHolder) ReflectionHelper.field(8672562889812759603L, flowKey).get(this);
                            Object[] applyArgs = flags;
                            boolean apply = true;
                            if (flowKey > 0L) {
                                Object stateOwner = ReflectionHelper.field(8896939424181064657L, flowKey).get(holder);
                                Object[] stateArgs = ReflectionHelper.noArgs();
                                Method stateMethod = ReflectionHelper.method(8874404289820534503L, flowKey);
                                Object state;
                                try {
                                    state = stateMethod.invoke(stateOwner, stateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (state != (HolderState) ReflectionHelper.field(8896866965000795825L, flowKey).get(null)) {
                                    apply = false;
                                } else {
                                    holder = (ConfigHolder) ReflectionHelper.field(8672562889812759603L, flowKey).get(this);
                                    applyArgs = ReflectionHelper.args(applyKey, pluginIds);
                                }
                            }
                            if (apply) {
                                Method applyMethod = ReflectionHelper.method(8672687814711956625L, flowKey);
                                try {
                                    applyMethod.invoke(holder, applyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                applied = true;
                                keepRunning = flowKey <= 0L;
                            }
                        }
                        if (!applied) {
                            retry = true;
                        }
                    } catch (Throwable t) {
                        Object runningFlag = ReflectionHelper.field(8672596017957859462L, flowKey).get(this);
                        Object[] releaseArgs = ReflectionHelper.args(false);
                        Method releaseMethod = ReflectionHelper.method(8934780969486693623L, flowKey);
                        try {
                            releaseMethod.invoke(runningFlag, releaseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        throw t;
                    }
                    if (!keepRunning) {
                        Object runningFlag = ReflectionHelper.field(8672596017957859462L, flowKey).get(this);
                        Object[] releaseArgs = ReflectionHelper.args(false);
                        Method releaseMethod = ReflectionHelper.method(8934780969486693623L, flowKey);
                        try {
                            releaseMethod.invoke(runningFlag, releaseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            } catch (Throwable t) {
                if (flowKey > 0L && retry) {
                    Object[] retryArgs = ReflectionHelper.args(pluginIds, retryKey);
                    Method retryMethod = ReflectionHelper.method(8695369250809859551L, flowKey);
                    try {
                        retryMethod.invoke(this, retryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                throw t;
            }
            if (flowKey >= 0L && retry) {
                Object[] retryArgs = ReflectionHelper.args(pluginIds, retryKey);
                Method retryMethod = ReflectionHelper.method(8695369250809859551L, flowKey);
                try {
                    retryMethod.invoke(this, retryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void flushPending() {
        try {
            long flowKey = 82644662203120L;
            long unloadKey = flowKey ^ 0x6d194d0ac870L;
            Object scheduled = ReflectionHelper.field(-5752178144452934441L, flowKey).get(this);
            Object[] resetArgs = ReflectionHelper.args(false);
            Method resetMethod = ReflectionHelper.method(-5508224581625283449L, flowKey);
            try {
                resetMethod.invoke(scheduled, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            HashSet<PluginId> snapshot;
            synchronized ((Set<PluginId>) ReflectionHelper.field(-5752352765131006919L, flowKey).get(this)) {
                snapshot = new HashSet<>((Set<PluginId>) ReflectionHelper.field(-5752352765131006919L, flowKey).get(this));
                Object pending = ReflectionHelper.field(-5752352765131006919L, flowKey).get(this);
                Object[] clearArgs = ReflectionHelper.noArgs();
                Method clearMethod = ReflectionHelper.method(-5752066781519131943L, flowKey);
                try {
                    clearMethod.invoke(pending, clearArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] unloadArgs = ReflectionHelper.args(unloadKey, snapshot);
            Method unloadMethod = ReflectionHelper.method(-5751815205034558084L, flowKey);
            try {
                unloadMethod.invoke(this, unloadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void reportInvalidState(int parameterIndex) {
        long seed = 49687727603871L;
        String[] flags = ConfigHolder.flowFlags();
        String format = decode(749065050 - (char) -31563, -749065050 - -(char) -22046, (int) seed);
        Object[] formatArgs = new Object[3];
        formatArgs[0] = decode(749065050 - (char) -31562, 749065050 - 27252, (int) seed);
        formatArgs[1] = decode(749065050 - (char) -31565, 749065050 - (char) -26957, (int) seed);
        if (flags == null) {
            if (parameterIndex == 1) {
                formatArgs[2] = decode(749065050 - (char) -31559, -749065050 - -23969, (int) seed);
            } else {
                formatArgs[2] = decode(749065050 - (char) -31564, 749065050 - 29476, (int) seed);
            }
        }
        String msg = String.format(format, formatArgs);
        throw new IllegalArgumentException(msg);
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException iae) {
        return iae;
    }

    // Decrypts the table entry selected by id and seed once and keeps the result.
    private static String decode(int id, int salt, int seed) {
        int index = (id ^ seed ^ 0xffffce3a) & 0xffff;
        if (cache[index] == null) {
            char[] chars = strings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 65; break;
                case 1: offset = 0; break;
                case 2: offset = 232; break;
                case 3: offset = 135; break;
                case 4: offset = 154; break;
                case 5: offset = 213; break;
                case 6: offset = 184; break;
                case 7: offset = 126; break;
                case 8: offset = 242; break;
                case 9: offset = 139; break;
                case 10: offset = 220; break;
                case 11: offset = 219; break;
                case 12: offset = 137; break;
                case 13: offset = 157; break;
                case 14: offset = 1; break;
                case 15: offset = 132; break;
                case 16: offset = 102; break;
                case 17: offset = 233; break;
                case 18: offset = 120; break;
                case 19: offset = 228; break;
                case 20: offset = 168; break;
                case 21: offset = 178; break;
                case 22: offset = 131; break;
                case 23: offset = 115; break;
                case 24: offset = 218; break;
                case 25: offset = 73; break;
                case 26: offset = 207; break;
                case 27: offset = 15; break;
                case 28: offset = 23; break;
                case 29: offset = 16; break;
                case 30: offset = 37; break;
                case 31: offset = 194; break;
                case 32: offset = 12; break;
                case 33: offset = 208; break;
                case 34: offset = 226; break;
                case 35: offset = 84; break;
                case 36: offset = 64; break;
                case 37: offset = 79; break;
                case 38: offset = 60; break;
                case 39: offset = 206; break;
                case 40: offset = 150; break;
                case 41: offset = 216; break;
                case 42: offset = 176; break;
                case 43: offset = 164; break;
                case 44: offset = 136; break;
                case 45: offset = 248; break;
                case 46: offset = 196; break;
                case 47: offset = 229; break;
                case 48: offset = 107; break;
                case 49: offset = 13; break;
                case 50: offset = 235; break;
                case 51: offset = 152; break;
                case 52: offset = 210; break;
                case 53: offset = 123; break;
                case 54: offset = 217; break;
                case 55: offset = 222; break;
                case 56: offset = 77; break;
                case 57: offset = 183; break;
                case 58: offset = 29; break;
                case 59: offset = 8; break;
                case 60: offset = 48; break;
                case 61: offset = 119; break;
                case 62: offset = 110; break;
                case 63: offset = 56; break;
                case 64: offset = 52; break;
                case 65: offset = 113; break;
                case 66: offset = 72; break;
                case 67: offset = 44; break;
                case 68: offset = 49; break;
                case 69: offset = 187; break;
                case 70: offset = 172; break;
                case 71: offset = 53; break;
                case 72: offset = 186; break;
                case 73: offset = 85; break;
                case 74: offset = 92; break;
                case 75: offset = 215; break;
                case 76: offset = 197; break;
                case 77: offset = 230; break;
                case 78: offset = 200; break;
                case 79: offset = 54; break;
                case 80: offset = 14; break;
                case 81: offset = 190; break;
                case 82: offset = 234; break;
                case 83: offset = 127; break;
                case 84: offset = 38; break;
                case 85: offset = 30; break;
                case 86: offset = 90; break;
                case 87: offset = 130; break;
                case 88: offset = 22; break;
                case 89: offset = 238; break;
                case 90: offset = 19; break;
                case 91: offset = 145; break;
                case 92: offset = 240; break;
                case 93: offset = 101; break;
                case 94: offset = 109; break;
                case 95: offset = 162; break;
                case 96: offset = 20; break;
                case 97: offset = 87; break;
                case 98: offset = 174; break;
                case 99: offset = 45; break;
                case 100: offset = 89; break;
                case 101: offset = 18; break;
                case 102: offset = 169; break;
                case 103: offset = 88; break;
                case 104: offset = 43; break;
                case 105: offset = 244; break;
                case 106: offset = 10; break;
                case 107: offset = 86; break;
                case 108: offset = 81; break;
                case 109: offset = 31; break;
                case 110: offset = 243; break;
                case 111: offset = 255; break;
                case 112: offset = 114; break;
                case 113: offset = 98; break;
                case 114: offset = 134; break;
                case 115: offset = 69; break;
                case 116: offset = 76; break;
                case 117: offset = 140; break;
                case 118: offset = 250; break;
                case 119: offset = 185; break;
                case 120: offset = 239; break;
                case 121: offset = 173; break;
                case 122: offset = 212; break;
                case 123: offset = 175; break;
                case 124: offset = 70; break;
                case 125: offset = 253; break;
                case 126: offset = 36; break;
                case 127: offset = 181; break;
                case 128: offset = 111; break;
                case 129: offset = 204; break;
                case 130: offset = 209; break;
                case 131: offset = 254; break;
                case 132: offset = 246; break;
                case 133: offset = 82; break;
                case 134: offset = 40; break;
                case 135: offset = 191; break;
                case 136: offset = 141; break;
                case 137: offset = 94; break;
                case 138: offset = 153; break;
                case 139: offset = 27; break;
                case 140: offset = 108; break;
                case 141: offset = 237; break;
                case 142: offset = 78; break;
                case 143: offset = 83; break;
                case 144: offset = 179; break;
                case 145: offset = 155; break;
                case 146: offset = 241; break;
                case 147: offset = 177; break;
                case 148: offset = 129; break;
                case 149: offset = 249; break;
                case 150: offset = 147; break;
                case 151: offset = 125; break;
                case 152: offset = 160; break;
                case 153: offset = 42; break;
                case 154: offset = 151; break;
                case 155: offset = 106; break;
                case 156: offset = 21; break;
                case 157: offset = 67; break;
                case 158: offset = 170; break;
                case 159: offset = 2; break;
                case 160: offset = 9; break;
                case 161: offset = 143; break;
                case 162: offset = 93; break;
                case 163: offset = 100; break;
                case 164: offset = 4; break;
                case 165: offset = 3; break;
                case 166: offset = 41; break;
                case 167: offset = 124; break;
                case 168: offset = 46; break;
                case 169: offset = 192; break;
                case 170: offset = 112; break;
                case 171: offset = 225; break;
                case 172: offset = 75; break;
                case 173: offset = 55; break;
                case 174: offset = 224; break;
                case 175: offset = 32; break;
                case 176: offset = 5; break;
                case 177: offset = 17; break;
                case 178: offset = 11; break;
                case 179: offset = 47; break;
                case 180: offset = 202; break;
                case 181: offset = 74; break;
                case 182: offset = 59; break;
                case 183: offset = 117; break;
                case 184: offset = 138; break;
                case 185: offset = 97; break;
                case 186: offset = 104; break;
                case 187: offset = 33; break;
                case 188: offset = 146; break;
                case 189: offset = 34; break;
                case 190: offset = 221; break;
                case 191: offset = 91; break;
                case 192: offset = 251; break;
                case 193: offset = 39; break;
                case 194: offset = 26; break;
                case 195: offset = 159; break;
                case 196: offset = 118; break;
                case 197: offset = 231; break;
                case 198: offset = 227; break;
                case 199: offset = 149; break;
                case 200: offset = 189; break;
                case 201: offset = 142; break;
                case 202: offset = 188; break;
                case 203: offset = 96; break;
                case 204: offset = 51; break;
                case 205: offset = 121; break;
                case 206: offset = 7; break;
                case 207: offset = 80; break;
                case 208: offset = 99; break;
                case 209: offset = 182; break;
                case 210: offset = 148; break;
                case 211: offset = 166; break;
                case 212: offset = 105; break;
                case 213: offset = 62; break;
                case 214: offset = 25; break;
                case 215: offset = 163; break;
                case 216: offset = 95; break;
                case 217: offset = 66; break;
                case 218: offset = 57; break;
                case 219: offset = 144; break;
                case 220: offset = 63; break;
                case 221: offset = 252; break;
                case 222: offset = 223; break;
                case 223: offset = 158; break;
                case 224: offset = 58; break;
                case 225: offset = 201; break;
                case 226: offset = 156; break;
                case 227: offset = 61; break;
                case 228: offset = 133; break;
                case 229: offset = 167; break;
                case 230: offset = 128; break;
                case 231: offset = 211; break;
                case 232: offset = 50; break;
                case 233: offset = 71; break;
                case 234: offset = 236; break;
                case 235: offset = 180; break;
                case 236: offset = 205; break;
                case 237: offset = 165; break;
                case 238: offset = 68; break;
                case 239: offset = 193; break;
                case 240: offset = 161; break;
                case 241: offset = 195; break;
                case 242: offset = 247; break;
                case 243: offset = 245; break;
                case 244: offset = 24; break;
                case 245: offset = 6; break;
                case 246: offset = 203; break;
                case 247: offset = 28; break;
                case 248: offset = 214; break;
                case 249: offset = 35; break;
                case 250: offset = 199; break;
                case 251: offset = 116; break;
                case 252: offset = 122; break;
                case 253: offset = 103; break;
                case 254: offset = 198; break;
                default: offset = 171; break;
            }
            int mixed = salt ^ seed;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            cache[index] = new String(chars).intern();
        }
        return cache[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
