package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.Nullable;

class ReflectiveAccessor implements QueryFilter {

    final JsonContext[] properties;
    final JsonContext productCode;
    private final Object[] values;

    // The fields below are only read and written through keyed reflection lookups.
    private boolean initialized;
    private int counter;
    private int depth;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the string table that декодировать reads from.
    static {
        String[] table = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int position = -1;
        outer:
        while (true) {
            position++;
            char[] chunk = packed.substring(position, position + chunkLength).toCharArray();
            int chunkSize = chunk.length;
            int cursor = 0;
            int mask = 8;
            int phase;
            if (chunkSize <= 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    int xorBase = mask;
                    int at = cursor;
                    while (true) {
                        char original = chunk[at];
                        int salt;
                        switch (cursor % 7) {
                            case 0:
                                salt = 110;
                                break;
                            case 1:
                                salt = 31;
                                break;
                            case 2:
                                salt = 81;
                                break;
                            case 3:
                                salt = 88;
                                break;
                            case 4:
                                salt = 19;
                                break;
                            case 5:
                                salt = 58;
                                break;
                            default:
                                salt = 91;
                                break;
                        }
                        chunk[at] = (char) (original ^ (xorBase ^ salt));
                        cursor++;
                        if (mask != 0) {
                            break;
                        }
                        xorBase = mask;
                        at = mask;
                    }
                    phase = 1;
                    continue;
                }
                if (chunkSize <= cursor) {
                    table[count++] = new String(chunk).intern();
                    if ((position += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(position);
                        break;
                    }
                    encodedStrings = table;
                    decodedStrings = new String[3];
                    break outer;
                }
                phase = 0;
            }
        }
    }

    ReflectiveAccessor(final JsonContext[] properties, final JsonContext productCode, final int depth, final long length) {
        final long stamp = (long) depth << 32 | length << 32 >>> 32;
        this.properties = properties;
        this.productCode = productCode;
        try {
            values = new Object[(((JsonContext[]) CodeWithMeReflection.field(-8425270842471984413L, stamp).get(this)).length)];
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Returns null when unset, the single stored value, or the whole value array.
    Object getArray(final long key) {
        try {
            final int active = FlowGuard.enabled() ? 1 : 0;
            int flag = CodeWithMeReflection.field(4696202538440694802L, key).getBoolean(this) ? 1 : 0;
            int expected = active;
            if (key >= 0L) {
                if (expected != 0) {
                    if (flag == 0) {
                        return null;
                    }
                    final Object owner = this;
                    if (key <= 0L) {
                        return (Object[]) owner;
                    }
                    if (active == 0) {
                        return (Object[]) CodeWithMeReflection.field(4696309204503768005L, key).get(owner);
                    }
                    flag = ((Object[]) CodeWithMeReflection.field(4696309204503768005L, key).get(owner)).length;
                }
                expected = 1;
            }
            if (flag == expected) {
                return ((Object[]) CodeWithMeReflection.field(4696309204503768005L, key).get(this))[0];
            }
            return (Object[]) CodeWithMeReflection.field(4696309204503768005L, key).get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean acceptKeyValue(final long stamp, final String id, final String value) {
        try {
            final int bypassed = FlowGuard.bypassed() ? 1 : 0;
            int state = CodeWithMeReflection.field(-8321352355023211265L, stamp).getInt(this);
            int expected = bypassed;
            if (stamp >= 0L) {
                if (expected != 0) {
                    return (state & 1) != 0;
                }
                expected = 1;
            }
            if (state != expected || id == null) {
                return true;
            }
            state = CodeWithMeReflection.field(-8321684275790655082L, stamp).getInt(this);
            if (bypassed != 0) {
                return (state & 1) != 0;
            }
            if (state != 2) {
                return true;
            }
            int index = 0;
            int matched = id.equals(декодировать(906611190 + 5370, 906611190 - 13302, (int) stamp)) ? 1 : 0;
            if (bypassed != 0) {
                index = matched;
            } else if (matched != 0) {
                final Object product = CodeWithMeReflection.field(-8321786324285411155L, stamp).get(this);
                final Object[] args = CodeWithMeReflection.toArgs(value);
                final Method method = CodeWithMeReflection.method(-8342466986459320025L, stamp);
                try {
                    matched = ((Boolean) method.invoke(product, args)).booleanValue() ? 1 : 0;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (bypassed != 0) {
                    index = matched;
                } else if (matched != 0) {
                    CodeWithMeReflection.field(-8321515699453734470L, stamp).setBoolean(this, true);
                }
            }
            // Stores the value in every slot whose property matches the id.
            int result;
            do {
                if (index >= ((JsonContext[]) CodeWithMeReflection.field(-8321399960129940108L, stamp).get(this)).length) {
                    break;
                }
                Object current = (JsonContext[]) CodeWithMeReflection.field(-8321399960129940108L, stamp).get(this);
                Object[] target = null;
                if (stamp >= 0L && bypassed != 0) {
                    target = (Object[]) current;
                } else {
                    if (stamp >= 0L) {
                        final JsonContext property = ((JsonContext[]) current)[index];
                        final Object[] args = CodeWithMeReflection.toArgs(id);
                        final Method method = CodeWithMeReflection.method(-8342466986459320025L, stamp);
                        try {
                            current = method.invoke(property, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    result = ((Boolean) current).booleanValue() ? 1 : 0;
                    if (bypassed != 0) {
                        return (result & 1) != 0;
                    }
                    if (stamp <= 0L) {
                        continue;
                    }
                    if (result != 0) {
                        target = (Object[]) CodeWithMeReflection.field(-8321263932217301395L, stamp).get(this);
                    }
                }
                if (target != null) {
                    target[index] = value;
                }
                index++;
                result = bypassed;
            } while (result == 0);
            return true;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean acceptIndexed(final int depth, final String name, final long length) {
        try {
            final long stamp = (long) depth << 32 | length << 32 >>> 32;
            final boolean bypassed = FlowGuard.bypassed();
            final boolean matches = декодировать(-407889840 + -(char) -350, 407889840 + (char) -17120, (int) stamp).equals(name);
            if (bypassed) {
                return matches;
            }
            if (!matches) {
                return false;
            }
            final int next = CodeWithMeReflection.field(5466212233998365600L, stamp).getInt(this) + 1;
            CodeWithMeReflection.field(5466212233998365600L, stamp).setInt(this, next);
            return true;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean acceptName(final long stamp, final String id) {
        try {
            final boolean bypassed = FlowGuard.bypassed();
            final boolean matches = декодировать(-140507040 - -6352, 140507040 - 2889, (int) stamp).equals(id);
            if (bypassed) {
                return matches;
            }
            if (!matches) {
                return true;
            }
            final int next = CodeWithMeReflection.field(8306537930324888381L, stamp).getInt(this) - 1;
            CodeWithMeReflection.field(8306537930324888381L, stamp).setInt(this, next);
            return true;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean acceptFlag(final long stamp, final String id) {
        try {
            final boolean bypassed = FlowGuard.bypassed();
            if (stamp >= 0L && !bypassed) {
                final int next = CodeWithMeReflection.field(6533353821732571070L, stamp).getInt(this) + 1;
                CodeWithMeReflection.field(6533353821732571070L, stamp).setInt(this, next);
                if (id != null) {
                    return false;
                }
            }
            int level = CodeWithMeReflection.field(6533822066901115607L, stamp).getInt(this);
            int limit = 1;
            if (!bypassed) {
                if (level > limit) {
                    return false;
                }
                level = CodeWithMeReflection.field(6533353821732571070L, stamp).getInt(this);
                if (bypassed) {
                    return level != 0;
                }
                limit = 2;
            }
            return level <= limit;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean acceptCount(@Nullable int dispatchReceiverId, final long offset, @Nullable final String value) {
        try {
            final long stamp = (long) dispatchReceiverId << 32 | offset << 32 >>> 32;
            final int active = FlowGuard.enabled() ? 1 : 0;
            int state;
            try {
                resolve:
                {
                    if (value != null) {
                        state = 1;
                        break resolve;
                    }
                    state = CodeWithMeReflection.field(5995675155403303759L, stamp).getInt(this);
                    if (active == 0) {
                        break resolve;
                    }
                    if (state != 1) {
                        state = 1;
                        break resolve;
                    }
                    state = CodeWithMeReflection.field(5995140937414774310L, stamp).getInt(this);
                    if (active == 0) {
                        break resolve;
                    }
                    if (state != 2) {
                        state = 1;
                        break resolve;
                    }
                    int start = CodeWithMeReflection.field(5995554825355431434L, stamp).getBoolean(this) ? 1 : 0;
                    if (active != 0) {
                        if (start != 0) {
                            state = 0;
                            break resolve;
                        }
                        start = 0;
                    }
                    // Clears the stored values.
                    int index = start;
                    while (index < ((Object[]) CodeWithMeReflection.field(5995586724609341917L, stamp).get(this)).length) {
                        ((Object[]) CodeWithMeReflection.field(5995586724609341917L, stamp).get(this))[index] = null;
                        index++;
                        if (offset <= 0L) {
                            return (active & 1) != 0;
                        }
                        if (active == 0) {
                            return (index & 1) != 0;
                        }
                    }
                    state = 1;
                }
            } catch (Throwable e) {
                final int released = CodeWithMeReflection.field(5995140937414774310L, stamp).getInt(this) - 1;
                CodeWithMeReflection.field(5995140937414774310L, stamp).setInt(this, released);
                throw e;
            }
            final int released = CodeWithMeReflection.field(5995140937414774310L, stamp).getInt(this) - 1;
            CodeWithMeReflection.field(5995140937414774310L, stamp).setInt(this, released);
            return (state & 1) != 0;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static String декодировать(final int selector, final int seed, final int salt) {
        final int slot = (selector ^ salt ^ 0x508f) & 0xffff;
        if (decodedStrings[slot] == null) {
            final char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 236;
                    break;
                case 1:
                    shift = 197;
                    break;
                case 2:
                    shift = 76;
                    break;
                case 3:
                    shift = 61;
                    break;
                case 4:
                    shift = 91;
                    break;
                case 5:
                    shift = 235;
                    break;
                case 6:
                    shift = 100;
                    break;
                case 7:
                    shift = 21;
                    break;
                case 8:
                    shift = 232;
                    break;
                case 9:
                    shift = 250;
                    break;
                case 10:
                    shift = 242;
                    break;
                case 11:
                    shift = 108;
                    break;
                case 12:
                    shift = 138;
                    break;
                case 13:
                    shift = 209;
                    break;
                case 14:
                    shift = 194;
                    break;
                case 15:
                    shift = 131;
                    break;
                case 16:
                    shift = 177;
                    break;
                case 17:
                    shift = 219;
                    break;
                case 18:
                    shift = 196;
                    break;
                case 19:
                    shift = 253;
                    break;
                case 20:
                    shift = 141;
                    break;
                case 21:
                    shift = 127;
                    break;
                case 22:
                    shift = 79;
                    break;
                case 23:
                    shift = 230;
                    break;
                case 24:
                    shift = 187;
                    break;
                case 25:
                    shift = 66;
                    break;
                case 26:
                    shift = 87;
                    break;
                case 27:
                    shift = 229;
                    break;
                case 28:
                    shift = 28;
                    break;
                case 29:
                    shift = 188;
                    break;
                case 30:
                    shift = 19;
                    break;
                case 31:
                    shift = 36;
                    break;
                case 32:
                    shift = 255;
                    break;
                case 33:
                    shift = 35;
                    break;
                case 34:
                    shift = 198;
                    break;
                case 35:
                    shift = 164;
                    break;
                case 36:
                    shift = 153;
                    break;
                case 37:
                    shift = 51;
                    break;
                case 38:
                    shift = 70;
                    break;
                case 39:
                    shift = 179;
                    break;
                case 40:
                    shift = 195;
                    break;
                case 41:
                    shift = 223;
                    break;
                case 42:
                    shift = 241;
                    break;
                case 43:
                    shift = 72;
                    break;
                case 44:
                    shift = 16;
                    break;
                case 45:
                    shift = 49;
                    break;
                case 46:
                    shift = 94;
                    break;
                case 47:
                    shift = 217;
                    break;
                case 48:
                    shift = 123;
                    break;
                case 49:
                    shift = 150;
                    break;
                case 50:
                    shift = 142;
                    break;
                case 51:
                    shift = 156;
                    break;
                case 52:
                    shift = 45;
                    break;
                case 53:
                    shift = 144;
                    break;
                case 54:
                    shift = 43;
                    break;
                case 55:
                    shift = 192;
                    break;
                case 56:
                    shift = 245;
                    break;
                case 57:
                    shift = 86;
                    break;
                case 58:
                    shift = 160;
                    break;
                case 59:
                    shift = 89;
                    break;
                case 60:
                    shift = 67;
                    break;
                case 61:
                    shift = 149;
                    break;
                case 62:
                    shift = 161;
                    break;
                case 63:
                    shift = 109;
                    break;
                case 64:
                    shift = 214;
                    break;
                case 65:
                    shift = 210;
                    break;
                case 66:
                    shift = 215;
                    break;
                case 67:
                    shift = 44;
                    break;
                case 68:
                    shift = 182;
                    break;
                case 69:
                    shift = 12;
                    break;
                case 70:
                    shift = 246;
                    break;
                case 71:
                    shift = 233;
                    break;
                case 72:
                    shift = 64;
                    break;
                case 73:
                    shift = 145;
                    break;
                case 74:
                    shift = 140;
                    break;
                case 75:
                    shift = 136;
                    break;
                case 76:
                    shift = 190;
                    break;
                case 77:
                    shift = 40;
                    break;
                case 78:
                    shift = 173;
                    break;
                case 79:
                    shift = 121;
                    break;
                case 80:
                    shift = 207;
                    break;
                case 81:
                    shift = 120;
                    break;
                case 82:
                    shift = 107;
                    break;
                case 83:
                    shift = 147;
                    break;
                case 84:
                    shift = 168;
                    break;
                case 85:
                    shift = 22;
                    break;
                case 86:
                    shift = 252;
                    break;
                case 87:
                    shift = 220;
                    break;
                case 88:
                    shift = 157;
                    break;
                case 89:
                    shift = 119;
                    break;
                case 90:
                    shift = 58;
                    break;
                case 91:
                    shift = 80;
                    break;
                case 92:
                    shift = 31;
                    break;
                case 93:
                    shift = 159;
                    break;
                case 94:
                    shift = 122;
                    break;
                case 95:
                    shift = 132;
                    break;
                case 96:
                    shift = 167;
                    break;
                case 97:
                    shift = 202;
                    break;
                case 98:
                    shift = 170;
                    break;
                case 99:
                    shift = 105;
                    break;
                case 100:
                    shift = 103;
                    break;
                case 101:
                    shift = 98;
                    break;
                case 102:
                    shift = 50;
                    break;
                case 103:
                    shift = 193;
                    break;
                case 104:
                    shift = 81;
                    break;
                case 105:
                    shift = 101;
                    break;
                case 106:
                    shift = 11;
                    break;
                case 107:
                    shift = 218;
                    break;
                case 108:
                    shift = 96;
                    break;
                case 109:
                    shift = 148;
                    break;
                case 110:
                    shift = 166;
                    break;
                case 111:
                    shift = 152;
                    break;
                case 112:
                    shift = 238;
                    break;
                case 113:
                    shift = 1;
                    break;
                case 114:
                    shift = 199;
                    break;
                case 115:
                    shift = 239;
                    break;
                case 116:
                    shift = 62;
                    break;
                case 117:
                    shift = 55;
                    break;
                case 118:
                    shift = 20;
                    break;
                case 119:
                    shift = 126;
                    break;
                case 120:
                    shift = 212;
                    break;
                case 121:
                    shift = 184;
                    break;
                case 122:
                    shift = 185;
                    break;
                case 123:
                    shift = 191;
                    break;
                case 124:
                    shift = 65;
                    break;
                case 125:
                    shift = 114;
                    break;
                case 126:
                    shift = 130;
                    break;
                case 127:
                    shift = 247;
                    break;
                case 128:
                    shift = 251;
                    break;
                case 129:
                    shift = 113;
                    break;
                case 130:
                    shift = 38;
                    break;
                case 131:
                    shift = 133;
                    break;
                case 132:
                    shift = 99;
                    break;
                case 133:
                    shift = 228;
                    break;
                case 134:
                    shift = 6;
                    break;
                case 135:
                    shift = 93;
                    break;
                case 136:
                    shift = 154;
                    break;
                case 137:
                    shift = 213;
                    break;
                case 138:
                    shift = 169;
                    break;
                case 139:
                    shift = 0;
                    break;
                case 140:
                    shift = 163;
                    break;
                case 141:
                    shift = 216;
                    break;
                case 142:
                    shift = 174;
                    break;
                case 143:
                    shift = 125;
                    break;
                case 144:
                    shift = 69;
                    break;
                case 145:
                    shift = 63;
                    break;
                case 146:
                    shift = 137;
                    break;
                case 147:
                    shift = 5;
                    break;
                case 148:
                    shift = 165;
                    break;
                case 149:
                    shift = 15;
                    break;
                case 150:
                    shift = 183;
                    break;
                case 151:
                    shift = 83;
                    break;
                case 152:
                    shift = 237;
                    break;
                case 153:
                    shift = 116;
                    break;
                case 154:
                    shift = 74;
                    break;
                case 155:
                    shift = 32;
                    break;
                case 156:
                    shift = 102;
                    break;
                case 157:
                    shift = 47;
                    break;
                case 158:
                    shift = 24;
                    break;
                case 159:
                    shift = 39;
                    break;
                case 160:
                    shift = 29;
                    break;
                case 161:
                    shift = 57;
                    break;
                case 162:
                    shift = 181;
                    break;
                case 163:
                    shift = 46;
                    break;
                case 164:
                    shift = 227;
                    break;
                case 165:
                    shift = 104;
                    break;
                case 166:
                    shift = 41;
                    break;
                case 167:
                    shift = 234;
                    break;
                case 168:
                    shift = 85;
                    break;
                case 169:
                    shift = 106;
                    break;
                case 170:
                    shift = 208;
                    break;
                case 171:
                    shift = 110;
                    break;
                case 172:
                    shift = 84;
                    break;
                case 173:
                    shift = 68;
                    break;
                case 174:
                    shift = 53;
                    break;
                case 175:
                    shift = 2;
                    break;
                case 176:
                    shift = 124;
                    break;
                case 177:
                    shift = 90;
                    break;
                case 178:
                    shift = 158;
                    break;
                case 179:
                    shift = 146;
                    break;
                case 180:
                    shift = 226;
                    break;
                case 181:
                    shift = 30;
                    break;
                case 182:
                    shift = 60;
                    break;
                case 183:
                    shift = 135;
                    break;
                case 184:
                    shift = 248;
                    break;
                case 185:
                    shift = 42;
                    break;
                case 186:
                    shift = 139;
                    break;
                case 187:
                    shift = 37;
                    break;
                case 188:
                    shift = 14;
                    break;
                case 189:
                    shift = 23;
                    break;
                case 190:
                    shift = 221;
                    break;
                case 191:
                    shift = 54;
                    break;
                case 192:
                    shift = 211;
                    break;
                case 193:
                    shift = 243;
                    break;
                case 194:
                    shift = 134;
                    break;
                case 195:
                    shift = 172;
                    break;
                case 196:
                    shift = 117;
                    break;
                case 197:
                    shift = 189;
                    break;
                case 198:
                    shift = 18;
                    break;
                case 199:
                    shift = 7;
                    break;
                case 200:
                    shift = 112;
                    break;
                case 201:
                    shift = 205;
                    break;
                case 202:
                    shift = 240;
                    break;
                case 203:
                    shift = 97;
                    break;
                case 204:
                    shift = 13;
                    break;
                case 205:
                    shift = 10;
                    break;
                case 206:
                    shift = 73;
                    break;
                case 207:
                    shift = 206;
                    break;
                case 208:
                    shift = 33;
                    break;
                case 209:
                    shift = 225;
                    break;
                case 210:
                    shift = 155;
                    break;
                case 211:
                    shift = 56;
                    break;
                case 212:
                    shift = 249;
                    break;
                case 213:
                    shift = 59;
                    break;
                case 214:
                    shift = 171;
                    break;
                case 215:
                    shift = 204;
                    break;
                case 216:
                    shift = 175;
                    break;
                case 217:
                    shift = 129;
                    break;
                case 218:
                    shift = 52;
                    break;
                case 219:
                    shift = 244;
                    break;
                case 220:
                    shift = 3;
                    break;
                case 221:
                    shift = 25;
                    break;
                case 222:
                    shift = 186;
                    break;
                case 223:
                    shift = 82;
                    break;
                case 224:
                    shift = 9;
                    break;
                case 225:
                    shift = 92;
                    break;
                case 226:
                    shift = 254;
                    break;
                case 227:
                    shift = 17;
                    break;
                case 228:
                    shift = 115;
                    break;
                case 229:
                    shift = 71;
                    break;
                case 230:
                    shift = 180;
                    break;
                case 231:
                    shift = 143;
                    break;
                case 232:
                    shift = 178;
                    break;
                case 233:
                    shift = 4;
                    break;
                case 234:
                    shift = 128;
                    break;
                case 235:
                    shift = 162;
                    break;
                case 236:
                    shift = 8;
                    break;
                case 237:
                    shift = 151;
                    break;
                case 238:
                    shift = 203;
                    break;
                case 239:
                    shift = 77;
                    break;
                case 240:
                    shift = 111;
                    break;
                case 241:
                    shift = 95;
                    break;
                case 242:
                    shift = 88;
                    break;
                case 243:
                    shift = 27;
                    break;
                case 244:
                    shift = 201;
                    break;
                case 245:
                    shift = 75;
                    break;
                case 246:
                    shift = 78;
                    break;
                case 247:
                    shift = 176;
                    break;
                case 248:
                    shift = 224;
                    break;
                case 249:
                    shift = 118;
                    break;
                case 250:
                    shift = 231;
                    break;
                case 251:
                    shift = 34;
                    break;
                case 252:
                    shift = 48;
                    break;
                case 253:
                    shift = 222;
                    break;
                case 254:
                    shift = 26;
                    break;
                default:
                    shift = 200;
                    break;
            }
            final int base = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                final int parity = index % 2;
                final char c = chars[index];
                if (parity == 0) {
                    chars[index] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
