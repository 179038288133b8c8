/*
 * Wraps a task factory as one schedulable, cancellable unit that reports its outcome to listener
 * collections held by the superclass. schedule creates a new task from the factory for a username
 * and submits it, after optionally running a reflectively resolved pair of calls on the previous
 * future; a RetryException during creation is turned into a failed result and sent through start.
 * start and cancel both end in startTask, which fires failure status when needed, hands the result
 * to the task listeners, raises the done flag and then reports the finish. getDescription picks
 * one of three localized message forms based on the factory title and the cancelable flag. Message
 * and error texts come from a string table built once in the static initializer and decoded on
 * first use by decodeString.
 */
package com.app.task;

import com.belrivio.helper.Identity;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.cache.ResultWrapper;
import com.S.v.S.cache.RetryException;
import com.S.v.S.cache.TaskFactory;
import com.intellij.ide.IdeBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds one factory and at most one submitted future at a time; each successful schedule call
 * replaces the stored future, and the done flag lives beside it.
 */
public class CancellableTask extends LoginStatus {
    /**
     * Factory that each schedule call uses to create a new task; getTitle and isRunning are
     * delegated to it. The constructor rejects null, so it is non-null for the object's whole
     * life.
     */
    @NotNull
    private final TaskFactory<Identity> source;
    /**
     * Read only through isCancelable, where it selects the message form in getDescription when the
     * factory supplies a title.
     */
    private final boolean cancelable;
    /**
     * Fallback title used by getDescription only when the factory's title is null; getTitle never
     * returns this field.
     */
    @Nullable
    private final String title;
    /**
     * Set to true by startTask after results are delivered and returned by isDone. Nothing in this
     * class sets it back to false, so once any result has been delivered, it stays true for the
     * life of the object, including across later schedule calls.
     */
    private boolean cancelled;
    /**
     * Last value returned by submit; null until the first schedule call whose task creation
     * succeeds. A RetryException leaves the earlier value in place.
     */
    private Future<?> future;

    /**
     * The null check stays even with the annotation, because annotations are not enforced at run
     * time. throwError always throws, here an IllegalArgumentException since the code is not 3, so
     * an object is never built without a factory.
     */
    public CancellableTask(PluginEventBus eventBus, @NotNull TaskFactory<Identity> source, boolean cancelable, @Nullable String title) {
        super(eventBus);
        if (source == null) {
            throwError(0);
        }

        this.source = source;
        this.cancelable = cancelable;
        this.title = title;
    }

    /**
     * Returns the factory's current title, not the one given to the constructor; a null here makes
     * getDescription build the fallback form.
     */
    @Nullable
    public String getTitle() {
        return source.getTitle();
    }

    /**
     * Entry point for a completed result. It passes false as the finish flag, which separates a
     * normal end from the cancel path. schedule also calls it to report a failed task creation.
     */
    @Override
    protected void start(@NotNull ResultWrapper<Identity> taskResultWrapper) {
        if (taskResultWrapper == null) {
            throwError(1);
        }

        startTask(taskResultWrapper, false);
    }

    /**
     * Delivers a result in a fixed order: failure status, then the result, then the done flag,
     * then the finish notice. The task argument is forwarded unchanged to onFinished and is true
     * only when called from cancel.
     */
    private void startTask(@NotNull ResultWrapper<Identity> taskResultWrapper, boolean task) {
        if (taskResultWrapper == null) {
            throwError(2);
        }

        // Status listeners hear about the failure before any result listener sees the wrapper. A
        // successful result skips this step entirely.
        if (!taskResultWrapper.isSuccess()) {
            deadlines.forEach(listener -> listener.onStatus(TaskStatus.failed()));
        }
        clMapper.forEach(taskListener -> taskListener.onResult(taskResultWrapper, 0x75b29243f6e5L ^ 0x3dc3455dd79fL));

        // The flag is raised before onFinished runs, so a listener that calls isDone from inside
        // onFinished already sees true.
        cancelled = true;
        clMapper.forEach(taskListener -> taskListener.onFinished(task, 0x3b21ddb5609eL ^ 0x7f5cd23aa344L));
    }

    /**
     * Builds a localized description with three cases: no factory title, so a fallback title plus
     * two extra decoded arguments; a title and a cancelable task; or a title and a non-cancelable
     * task. Both parameters only feed the seed used to look up message keys in the string table.
     */
    @NotNull
    @Nls
    public String getDescription(long key, char keySuffix) {
        // The shift pair keeps just the low 16 bits of the char, which a char already fits, so
        // this is key shifted left 16 with the char in the low bits. For example, key 1 and char 2
        // give 65538. The int cast then keeps the low 32 bits as the lookup seed.
        long combinedKey = key << 16 | (long) keySuffix << 48 >>> 48;
        String title = getTitle();
        String description;
        if (title == null) {
            // The constructor title wins when present; otherwise a bundle message with no
            // arguments supplies the text.
            String _title = this.title != null
                    ? this.title
                    : IdeBundle.message(decodeString(1862635770 + (char) -10375, 1862635770 + (char) -22040, (int) combinedKey),
                            new Object[0]);
            description = IdeBundle.message(decodeString(1862635770 + (char) -10376, -1862635770 + -(char) -22484, (int) combinedKey),
                    new Object[]{_title, decodeString(1862635770 + (char) -10377, 1862635770 + 31137, (int) combinedKey),
                            decodeString(1862635770 + (char) -10378, 1862635770 + 29232, (int) combinedKey)});
        } else if (isCancelable()) {
            description = IdeBundle.message(decodeString(1862635770 + (char) -10371, -1862635770 + -(char) -7081, (int) combinedKey),
                    new Object[]{title});
        } else {
            description = IdeBundle.message(decodeString(1862635770 + (char) -10372, -1862635770 - 30571, (int) combinedKey),
                    new Object[]{title});
        }
        // A null message is treated as a broken state rather than a bad argument: code 3 makes
        // throwError raise IllegalStateException.
        if (description == null) {
            throwError(3);
        }
        return description;
    }

    /**
     * Delegates to the factory, so it does not look at the done flag or the stored future.
     */
    public boolean isRunning() {
        return source.isRunning();
    }

    /**
     * Starts a fresh run of the factory's task for the given user. A non-null previous future
     * first goes through the reflective check and call, then the new task is created and
     * submitted, and its future replaces the old one.
     */
    public void schedule(@NotNull String username, long key) {
        // The submit identifier is the caller's key XORed with a fixed constant, so different keys
        // produce different identifiers.
        long taskId = key ^ 0x1680f8d80318L;
        if (username == null) {
            throwError(4);
        }

        // Both methods are resolved from a numeric id plus the caller's key. The first is called
        // with no arguments and must return a non-null Boolean, or the cast and unboxing fail.
        // Only when it returns false is the second called with the single argument true.
        if (future != null) {
            Object[] noArgs = MemberResolver.noArgs();
            Method stateMethod = MemberResolver.resolveMethod(-1984154974960884544L, key);
            if (!(Boolean) invokeResolved(stateMethod, future, noArgs)) {
                Object[] cancelArgs = MemberResolver.args(true);
                Method cancelMethod = MemberResolver.resolveMethod(-1985773034764941767L, key);
                invokeResolved(cancelMethod, future, cancelArgs);
            }
        }
        // Creation happens before submit, so a RetryException means nothing new is submitted. The
        // failure then reaches listeners through start, which also sets the done flag.
        try {
            future = submit(taskId, source.create(username));
        } catch (RetryException ex) {
            start(ResultWrapper.failure(ex));
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Both parameters are ignored; the answer depends only on whether a result has been delivered
     * through startTask.
     */
    @Override
    public boolean isDone(long key, char keySuffix) {
        return cancelled;
    }

    /**
     * Uses the same reflective check-then-call sequence as schedule, but with different method
     * ids. It then always delivers a cancelled result with the finish flag set to true, even when
     * nothing was ever scheduled.
     */
    @Override
    public void cancel(long key) {
        if (future != null) {
            Object[] noArgs = MemberResolver.noArgs();
            Method stateMethod = MemberResolver.resolveMethod(4700791275908776330L, key);
            if (!(Boolean) invokeResolved(stateMethod, future, noArgs)) {
                Object[] cancelArgs = MemberResolver.args(true);
                Method cancelMethod = MemberResolver.resolveMethod(4700439285485331315L, key);
                invokeResolved(cancelMethod, future, cancelArgs);
            }
        }
        startTask(ResultWrapper.cancelled(), true);
    }

    /**
     * Sends this task to every listener's onUpdate; the key parameter is not used.
     */
    @Override
    void notifyListeners(long key) {
        clMapper.forEach(taskListener -> taskListener.onUpdate(0xcc3a51ebea1L ^ 0x671a5b40e22fL, this));
    }

    // Calls a reflectively resolved method and passes on whatever it throws unchanged.
    private static Object invokeResolved(Method method, Object target, Object[] args) {
        try {
            // Unwrapping InvocationTargetException means callers see the exception the resolved
            // method threw, not the reflection wrapper.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // sneakyThrow never returns; the surrounding throw only satisfies the compiler's need
            // for a thrown value on this path.
            throw sneakyThrow(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    private static final String[] encodedTable;
    private static final String[] decodedString;

    // Unpacks the two packed string blocks into the encrypted string table.
    static {
        // Eighteen slots, the same size as the decoded-string cache, so every index that
        // decodeString computes for this table must fall between 0 and 17.
        String[] strings = new String[18];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The first chunk's length is hard-coded. After each chunk, the char at the next position
        // gives the length of the chunk that follows, so the layout is chunk, length char, chunk,
        // length char, and so on.
        char chunkLength = '$';
        // Starting at -1 makes the increment at the top of the loop begin the first chunk at 0,
        // and also skip past each length char on later rounds.
        int position = -1;
        int blockKey = 34;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int tableValue;
                // The XOR key for each char is the block key XORed with one of seven fixed values
                // picked by index mod 7, so the pattern repeats every seven chars. Applying the
                // same XOR again would restore the input.
                switch (index % 7) {
                    case 0:
                        tableValue = 123;
                        break;
                    case 1:
                        tableValue = 45;
                        break;
                    case 2:
                        tableValue = 68;
                        break;
                    case 3:
                        tableValue = 121;
                        break;
                    case 4:
                        tableValue = 62;
                        break;
                    case 5:
                        tableValue = 8;
                        break;
                    default:
                        tableValue = 72;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (blockKey ^ tableValue));
                index++;
            } while (index < chars.length);
            // Interning makes equal table entries share one instance.
            strings[count++] = new String(chars).intern();
            // The position moves to the char just after the chunk. If that char still lies within
            // the block, it becomes the next chunk length and the loop continues.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // Two blocks are read in sequence; finishing the second block ends the loop, and
            // finishing the first switches to the second.
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            packed = "";
            packedLength = ""
                    .length();
            // The second block has its own hard-coded first chunk length and its own block key, so
            // its chars are XORed differently from the first block's.
            chunkLength = '\u0011';
            position = -1;
            blockKey = 127;
        }
        encodedTable = strings;
        // The cache starts all null and is filled one slot at a time by decodeString.
        decodedString = new String[18];
    }

    // Reports a null argument or a null return value.
    private static void throwError(int code) {
        // Every lookup in this method uses the same fixed seed, so the error texts do not depend
        // on any caller key.
        long key = 115732179965832L;
        String exMessageMask;
        // Code 3, the null-description case, uses a different format string from every other code.
        switch (code) {
            case 3:
                exMessageMask = decodeString(-8781690 - 2432, -8781690 - 25570, (int) key);
                break;
            default:
                exMessageMask = decodeString(-8781690 - 2431, -8781690 - 9204, (int) key);
                break;
        }
        // Code 3 formats with two arguments, every other code with three; the third slot is left
        // unfilled only for code 3.
        Object[] paramsList = new Object[code != 3 ? 3 : 2];

        // The first argument is shared by codes 1 and 2. Codes 3 and 4 each have their own, and
        // code 0 falls to the default.
        switch (code) {
            case 1:
            case 2:
                paramsList[0] = decodeString(-8781690 - 2430, -8781690 - 17851, (int) key);
                break;
            case 3:
                paramsList[0] = decodeString(-8781690 - 2427, -8781690 - 31776, (int) key);
                break;
            case 4:
                paramsList[0] = decodeString(-8781690 - 2428, 8781690 + 12680, (int) key);
                break;
            default:
                paramsList[0] = decodeString(-8781690 - 2429, -8781690 - 25821, (int) key);
                break;
        }

        switch (code) {
            case 3:
                paramsList[1] = decodeString(-8781690 - 2426, 8781690 + 197, (int) key);
                break;
            default:
                paramsList[1] = decodeString(-8781690 - 2425, 8781690 + 3875, (int) key);
                break;
        }

        // Codes 1, 2 and 4 each pick their own third argument, and code 0 takes the default.
        switch (code) {
            case 1:
                paramsList[2] = decodeString(-8781690 - 2424, 8781690 + 25467, (int) key);
                break;
            case 2:
                paramsList[2] = decodeString(-8781690 - 2421, -8781690 - 20419, (int) key);
                break;
            case 3:
                break;
            case 4:
                paramsList[2] = decodeString(-8781690 - 2422, 8781690 + 2888, (int) key);
                break;
            default:
                paramsList[2] = decodeString(-8781690 - 2423, -8781690 - 18642, (int) key);
                break;
        }

        String exMessage = String.format(exMessageMask, paramsList);
        // This method always ends in a throw. Callers never continue after it, which is why the
        // null checks elsewhere need no return statement.
        throw code != 3 ? new IllegalArgumentException(exMessage) : new IllegalStateException(exMessage);
    }

    // Decrypts an entry of the string table once and caches it.
    private static String decodeString(int key, int keyOffset, int seedModifier) {
        // The low 16 bits of key XOR seed XOR 0x2089 select the table slot. For example, key XOR
        // seed equal to 0x2089 XOR 5 selects slot 5. A result outside 0 to 17 would index past
        // both arrays.
        int tableIndex = (key ^ seedModifier ^ 0x2089) & 0xFFFF;
        // Only the first request for a slot does the decoding work; later calls return the cached
        // string.
        if (decodedString[tableIndex] == null) {
            char[] encoded = encodedTable[tableIndex].toCharArray();
            int mask;
            // The low byte of the first encoded char picks a mask through this fixed mapping.
            // Cases cover 0 to 254, and 255 falls to the default. The first char is read here
            // before the loop below decodes it.
            switch (encoded[0] & 255) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 232;
                    break;
                case 2:
                    mask = 242;
                    break;
                case 3:
                    mask = 190;
                    break;
                case 4:
                    mask = 111;
                    break;
                case 5:
                    mask = 15;
                    break;
                case 6:
                    mask = 238;
                    break;
                case 7:
                    mask = 209;
                    break;
                case 8:
                    mask = 72;
                    break;
                case 9:
                    mask = 62;
                    break;
                case 10:
                    mask = 224;
                    break;
                case 11:
                    mask = 133;
                    break;
                case 12:
                    mask = 139;
                    break;
                case 13:
                    mask = 30;
                    break;
                case 14:
                    mask = 97;
                    break;
                case 15:
                    mask = 29;
                    break;
                case 16:
                    mask = 220;
                    break;
                case 17:
                    mask = 154;
                    break;
                case 18:
                    mask = 50;
                    break;
                case 19:
                    mask = 130;
                    break;
                case 20:
                    mask = 27;
                    break;
                case 21:
                    mask = 144;
                    break;
                case 22:
                    mask = 119;
                    break;
                case 23:
                    mask = 122;
                    break;
                case 24:
                    mask = 203;
                    break;
                case 25:
                    mask = 95;
                    break;
                case 26:
                    mask = 40;
                    break;
                case 27:
                    mask = 165;
                    break;
                case 28:
                    mask = 22;
                    break;
                case 29:
                    mask = 140;
                    break;
                case 30:
                    mask = 93;
                    break;
                case 31:
                    mask = 7;
                    break;
                case 32:
                    mask = 192;
                    break;
                case 33:
                    mask = 113;
                    break;
                case 34:
                    mask = 138;
                    break;
                case 35:
                    mask = 137;
                    break;
                case 36:
                    mask = 94;
                    break;
                case 37:
                    mask = 20;
                    break;
                case 38:
                    mask = 110;
                    break;
                case 39:
                    mask = 246;
                    break;
                case 40:
                    mask = 0;
                    break;
                case 41:
                    mask = 105;
                    break;
                case 42:
                    mask = 103;
                    break;
                case 43:
                    mask = 226;
                    break;
                case 44:
                    mask = 5;
                    break;
                case 45:
                    mask = 41;
                    break;
                case 46:
                    mask = 251;
                    break;
                case 47:
                    mask = 26;
                    break;
                case 48:
                    mask = 55;
                    break;
                case 49:
                    mask = 193;
                    break;
                case 50:
                    mask = 123;
                    break;
                case 51:
                    mask = 214;
                    break;
                case 52:
                    mask = 195;
                    break;
                case 53:
                    mask = 9;
                    break;
                case 54:
                    mask = 186;
                    break;
                case 55:
                    mask = 155;
                    break;
                case 56:
                    mask = 28;
                    break;
                case 57:
                    mask = 87;
                    break;
                case 58:
                    mask = 156;
                    break;
                case 59:
                    mask = 85;
                    break;
                case 60:
                    mask = 222;
                    break;
                case 61:
                    mask = 237;
                    break;
                case 62:
                    mask = 197;
                    break;
                case 63:
                    mask = 213;
                    break;
                case 64:
                    mask = 102;
                    break;
                case 65:
                    mask = 205;
                    break;
                case 66:
                    mask = 46;
                    break;
                case 67:
                    mask = 34;
                    break;
                case 68:
                    mask = 2;
                    break;
                case 69:
                    mask = 172;
                    break;
                case 70:
                    mask = 21;
                    break;
                case 71:
                    mask = 91;
                    break;
                case 72:
                    mask = 4;
                    break;
                case 73:
                    mask = 48;
                    break;
                case 74:
                    mask = 89;
                    break;
                case 75:
                    mask = 228;
                    break;
                case 76:
                    mask = 202;
                    break;
                case 77:
                    mask = 183;
                    break;
                case 78:
                    mask = 76;
                    break;
                case 79:
                    mask = 78;
                    break;
                case 80:
                    mask = 81;
                    break;
                case 81:
                    mask = 158;
                    break;
                case 82:
                    mask = 178;
                    break;
                case 83:
                    mask = 38;
                    break;
                case 84:
                    mask = 182;
                    break;
                case 85:
                    mask = 234;
                    break;
                case 86:
                    mask = 117;
                    break;
                case 87:
                    mask = 146;
                    break;
                case 88:
                    mask = 240;
                    break;
                case 89:
                    mask = 14;
                    break;
                case 90:
                    mask = 49;
                    break;
                case 91:
                    mask = 108;
                    break;
                case 92:
                    mask = 142;
                    break;
                case 93:
                    mask = 219;
                    break;
                case 94:
                    mask = 188;
                    break;
                case 95:
                    mask = 83;
                    break;
                case 96:
                    mask = 208;
                    break;
                case 97:
                    mask = 212;
                    break;
                case 98:
                    mask = 241;
                    break;
                case 99:
                    mask = 210;
                    break;
                case 100:
                    mask = 13;
                    break;
                case 101:
                    mask = 47;
                    break;
                case 102:
                    mask = 77;
                    break;
                case 103:
                    mask = 235;
                    break;
                case 104:
                    mask = 24;
                    break;
                case 105:
                    mask = 230;
                    break;
                case 106:
                    mask = 204;
                    break;
                case 107:
                    mask = 225;
                    break;
                case 108:
                    mask = 92;
                    break;
                case 109:
                    mask = 99;
                    break;
                case 110:
                    mask = 90;
                    break;
                case 111:
                    mask = 243;
                    break;
                case 112:
                    mask = 12;
                    break;
                case 113:
                    mask = 112;
                    break;
                case 114:
                    mask = 179;
                    break;
                case 115:
                    mask = 164;
                    break;
                case 116:
                    mask = 174;
                    break;
                case 117:
                    mask = 143;
                    break;
                case 118:
                    mask = 82;
                    break;
                case 119:
                    mask = 231;
                    break;
                case 120:
                    mask = 56;
                    break;
                case 121:
                    mask = 124;
                    break;
                case 122:
                    mask = 120;
                    break;
                case 123:
                    mask = 170;
                    break;
                case 124:
                    mask = 6;
                    break;
                case 125:
                    mask = 79;
                    break;
                case 126:
                    mask = 163;
                    break;
                case 127:
                    mask = 125;
                    break;
                case 128:
                    mask = 69;
                    break;
                case 129:
                    mask = 66;
                    break;
                case 130:
                    mask = 187;
                    break;
                case 131:
                    mask = 35;
                    break;
                case 132:
                    mask = 65;
                    break;
                case 133:
                    mask = 16;
                    break;
                case 134:
                    mask = 194;
                    break;
                case 135:
                    mask = 217;
                    break;
                case 136:
                    mask = 200;
                    break;
                case 137:
                    mask = 253;
                    break;
                case 138:
                    mask = 248;
                    break;
                case 139:
                    mask = 18;
                    break;
                case 140:
                    mask = 167;
                    break;
                case 141:
                    mask = 59;
                    break;
                case 142:
                    mask = 221;
                    break;
                case 143:
                    mask = 249;
                    break;
                case 144:
                    mask = 201;
                    break;
                case 145:
                    mask = 100;
                    break;
                case 146:
                    mask = 148;
                    break;
                case 147:
                    mask = 44;
                    break;
                case 148:
                    mask = 191;
                    break;
                case 149:
                    mask = 211;
                    break;
                case 150:
                    mask = 131;
                    break;
                case 151:
                    mask = 115;
                    break;
                case 152:
                    mask = 11;
                    break;
                case 153:
                    mask = 254;
                    break;
                case 154:
                    mask = 73;
                    break;
                case 155:
                    mask = 8;
                    break;
                case 156:
                    mask = 189;
                    break;
                case 157:
                    mask = 74;
                    break;
                case 158:
                    mask = 68;
                    break;
                case 159:
                    mask = 168;
                    break;
                case 160:
                    mask = 247;
                    break;
                case 161:
                    mask = 98;
                    break;
                case 162:
                    mask = 42;
                    break;
                case 163:
                    mask = 80;
                    break;
                case 164:
                    mask = 132;
                    break;
                case 165:
                    mask = 223;
                    break;
                case 166:
                    mask = 43;
                    break;
                case 167:
                    mask = 153;
                    break;
                case 168:
                    mask = 23;
                    break;
                case 169:
                    mask = 109;
                    break;
                case 170:
                    mask = 19;
                    break;
                case 171:
                    mask = 57;
                    break;
                case 172:
                    mask = 166;
                    break;
                case 173:
                    mask = 180;
                    break;
                case 174:
                    mask = 207;
                    break;
                case 175:
                    mask = 176;
                    break;
                case 176:
                    mask = 114;
                    break;
                case 177:
                    mask = 198;
                    break;
                case 178:
                    mask = 173;
                    break;
                case 179:
                    mask = 181;
                    break;
                case 180:
                    mask = 136;
                    break;
                case 181:
                    mask = 175;
                    break;
                case 182:
                    mask = 177;
                    break;
                case 183:
                    mask = 36;
                    break;
                case 184:
                    mask = 58;
                    break;
                case 185:
                    mask = 227;
                    break;
                case 186:
                    mask = 3;
                    break;
                case 187:
                    mask = 116;
                    break;
                case 188:
                    mask = 107;
                    break;
                case 189:
                    mask = 75;
                    break;
                case 190:
                    mask = 25;
                    break;
                case 191:
                    mask = 37;
                    break;
                case 192:
                    mask = 45;
                    break;
                case 193:
                    mask = 196;
                    break;
                case 194:
                    mask = 184;
                    break;
                case 195:
                    mask = 32;
                    break;
                case 196:
                    mask = 185;
                    break;
                case 197:
                    mask = 157;
                    break;
                case 198:
                    mask = 151;
                    break;
                case 199:
                    mask = 52;
                    break;
                case 200:
                    mask = 134;
                    break;
                case 201:
                    mask = 64;
                    break;
                case 202:
                    mask = 169;
                    break;
                case 203:
                    mask = 250;
                    break;
                case 204:
                    mask = 88;
                    break;
                case 205:
                    mask = 67;
                    break;
                case 206:
                    mask = 126;
                    break;
                case 207:
                    mask = 145;
                    break;
                case 208:
                    mask = 121;
                    break;
                case 209:
                    mask = 1;
                    break;
                case 210:
                    mask = 39;
                    break;
                case 211:
                    mask = 147;
                    break;
                case 212:
                    mask = 51;
                    break;
                case 213:
                    mask = 160;
                    break;
                case 214:
                    mask = 159;
                    break;
                case 215:
                    mask = 104;
                    break;
                case 216:
                    mask = 244;
                    break;
                case 217:
                    mask = 84;
                    break;
                case 218:
                    mask = 128;
                    break;
                case 219:
                    mask = 71;
                    break;
                case 220:
                    mask = 101;
                    break;
                case 221:
                    mask = 10;
                    break;
                case 222:
                    mask = 149;
                    break;
                case 223:
                    mask = 86;
                    break;
                case 224:
                    mask = 31;
                    break;
                case 225:
                    mask = 229;
                    break;
                case 226:
                    mask = 171;
                    break;
                case 227:
                    mask = 215;
                    break;
                case 228:
                    mask = 161;
                    break;
                case 229:
                    mask = 61;
                    break;
                case 230:
                    mask = 236;
                    break;
                case 231:
                    mask = 129;
                    break;
                case 232:
                    mask = 233;
                    break;
                case 233:
                    mask = 53;
                    break;
                case 234:
                    mask = 199;
                    break;
                case 235:
                    mask = 206;
                    break;
                case 236:
                    mask = 239;
                    break;
                case 237:
                    mask = 118;
                    break;
                case 238:
                    mask = 150;
                    break;
                case 239:
                    mask = 162;
                    break;
                case 240:
                    mask = 255;
                    break;
                case 241:
                    mask = 60;
                    break;
                case 242:
                    mask = 245;
                    break;
                case 243:
                    mask = 135;
                    break;
                case 244:
                    mask = 127;
                    break;
                case 245:
                    mask = 106;
                    break;
                case 246:
                    mask = 96;
                    break;
                case 247:
                    mask = 141;
                    break;
                case 248:
                    mask = 54;
                    break;
                case 249:
                    mask = 70;
                    break;
                case 250:
                    mask = 17;
                    break;
                case 251:
                    mask = 218;
                    break;
                case 252:
                    mask = 216;
                    break;
                case 253:
                    mask = 152;
                    break;
                case 254:
                    mask = 252;
                    break;
                default:
                    mask = 33;
                    break;
            }

            // The starting key for even positions comes from the low byte of keyOffset XOR seed,
            // and the key for odd positions from the second byte. Each byte is reduced by the mask
            // and wrapped into 0 to 255. For example, a low byte of 10 with mask 30 gives -20,
            // which becomes 236.
            int combined = keyOffset ^ seedModifier;
            int evenKey = (combined & 255) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xFFFF) >>> 8) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Each decoded char feeds back into its parity's key. The key is rotated right by 3
            // within 8 bits, then XORed with that char. For example, key 1 rotates to 32. So every
            // char depends on all earlier chars at the same parity, and one wrong input char
            // changes the rest of that parity.
            for (int i = 0; i < encoded.length; i++) {
                if (i % 2 == 0) {
                    encoded[i] = (char) (encoded[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ encoded[i]) & 255;
                } else {
                    encoded[i] = (char) (encoded[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ encoded[i]) & 255;
                }
            }
            // Interned before caching, so repeated decodes of equal text share one instance.
            decodedString[tableIndex] = new String(encoded).intern();
        }
        return decodedString[tableIndex];
    }

    /**
     * The type parameter is inferred as an unchecked exception at each call site, so a checked
     * Throwable passes through without a throws clause. The RuntimeException return type lets
     * callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
