package com.jetbrains.beans.reflect;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.Nullable;

public class SessionImpl {

   private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertyCache = new ConcurrentHashMap<Class,
         List<PropertyInfo>>();

   private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap<Class, MethodHandle>();

   private static Set<String> ignoredProperties;

   private static final String[] encodedStrings;

   private static final String[] decodedStrings;

   static {
      try {
         long key = 73678151756932L;
         String[] strings = new String[10];
         int count = 0;
         String blob = "";
         int blobLength = "".length();
         char chunkLength = '\u0016';
         int pos = -1;

         decoding:
         while (true) {
            int seed = 65;
            ++pos;
            String chunk = blob.substring(pos, pos + chunkLength);
            int stage = -1;

            while (true) {
               int mode = stage;
               char[] buffer = chunk.toCharArray();
               int index = 0;
               int limit = buffer.length;
               int xorSeed = seed;
               int ready;
               if (buffer.length <= 1) {
                  ready = 0;
               } else {
                  ready = 1;
               }

               while (true) {
                  if (ready != 0) {
                     if (limit <= index) {
                        String decoded = new String(buffer).intern();
                        switch (mode) {
                           case 0:
                              strings[count++] = decoded;
                              if ((pos += chunkLength) < blobLength) {
                                 chunkLength = blob.charAt(pos);
                                 break;
                              }
                              break decoding;
                           default:
                              strings[count++] = decoded;
                              if ((pos += chunkLength) < blobLength) {
                                 chunkLength = blob.charAt(pos);
                                 continue decoding;
                              }
                              blob = "";
                              blobLength = "".length();
                              chunkLength = '\u0007';
                              pos = -1;
                              break;
                        }
                        seed = 39;
                        ++pos;
                        chunk = blob.substring(pos, pos + chunkLength);
                        stage = 0;
                        break;
                     }
                     ready = 0;
                     continue;
                  }

                  int keyValue = xorSeed;
                  char[] target = buffer;
                  int position = index;
                  while (true) {
                     char original = target[position];
                     int mask;
                     switch (index % 7) {
                        case 0:
                           mask = 55;
                           break;
                        case 1:
                           mask = 91;
                           break;
                        case 2:
                           mask = 15;
                           break;
                        case 3:
                           mask = 81;
                           break;
                        case 4:
                           mask = 11;
                           break;
                        case 5:
                           mask = 53;
                           break;
                        default:
                           mask = 3;
                           break;
                     }
                     target[position] = (char)(original ^ (keyValue ^ mask));
                     ++index;
                     if (xorSeed != 0) {
                        ready = 1;
                        break;
                     }
                     keyValue = xorSeed;
                     target = buffer;
                     position = xorSeed;
                  }
               }
            }
         }

         encodedStrings = strings;
         decodedStrings = new String[10];
         HashSet set = new HashSet<>(Arrays.asList(new String[]{decode(2012186640 + 3544, 2012186640 + 6853, (int)key),
               decode(2012186640 + 3545, 2012186640 + 15922, (int)key),
               decode(2012186640 + 3546, 2012186640 + 27642, (int)key),
               decode(2012186640 + 3547, -2012186640 - 5450, (int)key),
               decode(2012186640 + 3540, 2012186640 + 1340, (int)key),
               decode(2012186640 + 3541, -2012186640 - 20945, (int)key)}));
         ReflectionBridge.field(3394438232194665656L, key).set(null, set);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static boolean isIgnored(String name, long key) {
      try {
         return ((Set)ReflectionBridge.field(-1956438801409898630L, key).get(null)).contains(name);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static List getProperties(long key, Class clazz, char offset) {
      try {
         long combined = key << 16 | (long)offset << 48 >>> 48;
         long collectKey = combined ^ 0x50dd3959662aL;
         boolean bypassed = CipherException.isBypassed();
         List list = (List)((ConcurrentHashMap)ReflectionBridge.field(-6634566826615066920L, combined).get(null)).get(clazz);
         if (bypassed || list != null) {
            return list;
         }

         Object[] args = ReflectionBridge.args(collectKey, clazz);
         Method method = ReflectionBridge.method(-6634449751841638781L, combined);

         try {
            list = (List)method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         ((ConcurrentHashMap)ReflectionBridge.field(-6634566826615066920L, combined).get(null)).put(clazz, list);
         return list;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static List collectProperties(long key, Class clazz) {
      try {
         long nameKey = key ^ 0xa1aaacb211eL;
         long infoKey = key ^ 0x3b8e521074deL;
         boolean bypassed = CipherException.isBypassed();

         try {
            List list = new ArrayList();
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
            int i = 0;

            while (i < descriptors.length) {
               PropertyDescriptor prop = descriptors[i];
               String name = prop.getName();
               Object[] args = ReflectionBridge.args(name, nameKey);
               Method method = ReflectionBridge.method(-4195205607045790474L, key);

               boolean ignored;
               try {
                  ignored = (Boolean)method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (bypassed) {
                  break;
               }

               if (!ignored) {
                  list.add(new PropertyInfo(name, infoKey, prop.getPropertyType(), prop.getReadMethod(), prop.getWriteMethod()));
               } else if (key <= 0L) {
                  // the same descriptor is looked at again
                  continue;
               }

               ++i;
            }

            return list;
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Nullable
   private static MethodHandle lookupHandle(long key, Class clazz) throws NoSuchMethodException, IllegalAccessException {
      try {
         boolean enabled = CipherException.isEnabled();
         Object cache = (ConcurrentHashMap)ReflectionBridge.field(7389298004880418458L, key).get(null);
         if (key < 0L) {
            return (MethodHandle)cache;
         }

         if (enabled && !((ConcurrentHashMap)cache).containsKey(clazz)) {
            Object[] args = ReflectionBridge.emptyArgs();
            Method method = ReflectionBridge.method(7394751315731165606L, key);

            MethodHandles.Lookup lookup;
            try {
               lookup = (MethodHandles.Lookup)method.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            try {
               String name = decode(1572708930 + 14903, 1572708930 + 15814, (int)key);
               Object[] args2 = ReflectionBridge.args(String.class, String.class, new Class[]{});
               Method method2 = ReflectionBridge.method(7389530166377491905L, key);

               Object type;
               try {
                  type = method2.invoke(null, args2);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] args3 = ReflectionBridge.args(clazz, name, type);
               Method method3 = ReflectionBridge.method(7389466627293166694L, key);

               MethodHandle handle;
               try {
                  handle = (MethodHandle)method3.invoke(lookup, args3);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               ((ConcurrentHashMap)ReflectionBridge.field(7389298004880418458L, key).get(null)).put(clazz, handle);
               return handle;
            } catch (ReflectiveOperationException e) {
               return null;
            }
         }

         if (enabled) {
            cache = (ConcurrentHashMap)ReflectionBridge.field(7389298004880418458L, key).get(null);
         }

         return (MethodHandle)((ConcurrentHashMap)cache).get(clazz);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static String describe(long key, Object object) {
      try {
         long listKey = key ^ 0x196d950e0832L;
         long propertiesKey = listKey >>> 16;
         int offset = (int)(listKey << 48 >>> 48);
         long nameKey = key ^ 0x2d0b3fcc4132L;
         long getterKey = key ^ 0x446255c6ac13L;
         long handleKey = key ^ 0x53d5c415cd51L;
         StringBuilder sb = new StringBuilder();
         Class clazz = object.getClass();
         sb.append(clazz.getSimpleName());
         sb.append("");
         boolean bypassed = CipherException.isBypassed();
         boolean first = true;
         Object[] args = ReflectionBridge.args(propertiesKey, clazz, (char)offset);
         Method method = ReflectionBridge.method(-6159405181609717666L, key);

         List properties;
         try {
            properties = (List)method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Iterator iterator = properties.iterator();
         while (iterator.hasNext()) {
            PropertyInfo info = (PropertyInfo)iterator.next();

            try {
               Object[] nameArgs = ReflectionBridge.args(nameKey);
               Method nameMethod = ReflectionBridge.method(-6159344682013818503L, key);

               String name;
               try {
                  name = (String)nameMethod.invoke(info, nameArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] getterArgs = ReflectionBridge.args(getterKey);
               Method getterMethod = ReflectionBridge.method(-6159284220217330908L, key);

               Method getter;
               try {
                  getter = (Method)getterMethod.invoke(info, getterArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] valueArgs = ReflectionBridge.args(object, new Object[0]);
               Method valueMethod = ReflectionBridge.method(-6161771064553503305L, key);

               Object value;
               try {
                  value = valueMethod.invoke(getter, valueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (bypassed) {
                  break;
               }

               Object[] annotationArgs = ReflectionBridge.args(Exclude.class);
               Method annotationMethod = ReflectionBridge.method(-6062369880008243009L, key);

               Annotation exclude;
               try {
                  exclude = (Annotation)annotationMethod.invoke(getter, annotationArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // the sign of the key picks the path taken below
               String propValue;
               boolean fallback = false;
               if (key >= 0L && exclude == null) {
                  Object[] handleArgs = ReflectionBridge.args(handleKey, clazz);
                  Method handleMethod = ReflectionBridge.method(-6062293269183221161L, key);

                  MethodHandle handle;
                  try {
                     handle = (MethodHandle)handleMethod.invoke(null, handleArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  if (handle != null) {
                     Object[] bindArgs = ReflectionBridge.args(object);
                     Method bindMethod = ReflectionBridge.method(-6062225785240020308L, key);

                     Object bound;
                     try {
                        bound = bindMethod.invoke(handle, bindArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     Object[] invokeArgs = ReflectionBridge.args(Arrays.asList(name, value));
                     Method invokeMethod = ReflectionBridge.method(-6062175632843808596L, key);

                     Object invokeResult;
                     try {
                        invokeResult = invokeMethod.invoke(bound, invokeArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     propValue = (String)invokeResult;
                  } else {
                     propValue = value == null ? "" : value.toString();
                     fallback = true;
                  }
               } else {
                  Object checked = key < 0L ? exclude : value;
                  if (key != 0L && checked == null) {
                     propValue = "";
                  } else {
                     propValue = value.toString();
                     if (!propValue.isEmpty()) {
                        propValue = decode(-1717017000 - 21807, 1717017000 + 23939, (int)key);
                     }
                  }
               }

               if (key <= 0L) {
                  if (!fallback) {
                     sb.append(decode(-1717017000 - 21806, -1717017000 - 20512, (int)key));
                     continue;
                  }
               } else if (first) {
                  first = false;
               } else {
                  sb.append(decode(-1717017000 - 21806, -1717017000 - 20512, (int)key));
               }

               sb.append(name).append(decode(-1717017000 - 21805, -1717017000 - 17290, (int)key)).append(propValue).append("");
            } catch (ReflectiveOperationException e) {
               e.printStackTrace();
            } catch (Throwable e) {
               throw new RuntimeException(e);
            }

            if (bypassed) {
               break;
            }
         }

         sb.append("");
         return sb.toString();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Exception asException(Exception cause) {
      return cause;
   }

   private static String decode(int parent, int pair, int id) {
      int slot = (parent ^ id ^ 0xffffb968) & 0xffff;
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
            case 0: shift = 142; break;
            case 1: shift = 163; break;
            case 2: shift = 153; break;
            case 3: shift = 195; break;
            case 4: shift = 30; break;
            case 5: shift = 246; break;
            case 6: shift = 52; break;
            case 7: shift = 245; break;
            case 8: shift = 107; break;
            case 9: shift = 22; break;
            case 10: shift = 165; break;
            case 11: shift = 89; break;
            case 12: shift = 14; break;
            case 13: shift = 175; break;
            case 14: shift = 177; break;
            case 15: shift = 58; break;
            case 16: shift = 29; break;
            case 17: shift = 103; break;
            case 18: shift = 193; break;
            case 19: shift = 212; break;
            case 20: shift = 124; break;
            case 21: shift = 184; break;
            case 22: shift = 65; break;
            case 23: shift = 255; break;
            case 24: shift = 156; break;
            case 25: shift = 131; break;
            case 26: shift = 247; break;
            case 27: shift = 219; break;
            case 28: shift = 72; break;
            case 29: shift = 24; break;
            case 30: shift = 41; break;
            case 31: shift = 110; break;
            case 32: shift = 67; break;
            case 33: shift = 101; break;
            case 34: shift = 35; break;
            case 35: shift = 209; break;
            case 36: shift = 7; break;
            case 37: shift = 176; break;
            case 38: shift = 102; break;
            case 39: shift = 16; break;
            case 40: shift = 217; break;
            case 41: shift = 228; break;
            case 42: shift = 90; break;
            case 43: shift = 79; break;
            case 44: shift = 85; break;
            case 45: shift = 197; break;
            case 46: shift = 182; break;
            case 47: shift = 235; break;
            case 48: shift = 231; break;
            case 49: shift = 18; break;
            case 50: shift = 2; break;
            case 51: shift = 86; break;
            case 52: shift = 62; break;
            case 53: shift = 23; break;
            case 54: shift = 215; break;
            case 55: shift = 125; break;
            case 56: shift = 252; break;
            case 57: shift = 111; break;
            case 58: shift = 185; break;
            case 59: shift = 216; break;
            case 60: shift = 12; break;
            case 61: shift = 73; break;
            case 62: shift = 45; break;
            case 63: shift = 158; break;
            case 64: shift = 203; break;
            case 65: shift = 230; break;
            case 66: shift = 3; break;
            case 67: shift = 155; break;
            case 68: shift = 127; break;
            case 69: shift = 168; break;
            case 70: shift = 32; break;
            case 71: shift = 200; break;
            case 72: shift = 180; break;
            case 73: shift = 77; break;
            case 74: shift = 40; break;
            case 75: shift = 253; break;
            case 76: shift = 31; break;
            case 77: shift = 148; break;
            case 78: shift = 97; break;
            case 79: shift = 60; break;
            case 80: shift = 37; break;
            case 81: shift = 128; break;
            case 82: shift = 222; break;
            case 83: shift = 205; break;
            case 84: shift = 144; break;
            case 85: shift = 33; break;
            case 86: shift = 105; break;
            case 87: shift = 134; break;
            case 88: shift = 207; break;
            case 89: shift = 13; break;
            case 90: shift = 223; break;
            case 91: shift = 227; break;
            case 92: shift = 36; break;
            case 93: shift = 244; break;
            case 94: shift = 238; break;
            case 95: shift = 75; break;
            case 96: shift = 218; break;
            case 97: shift = 160; break;
            case 98: shift = 220; break;
            case 99: shift = 179; break;
            case 100: shift = 53; break;
            case 101: shift = 194; break;
            case 102: shift = 17; break;
            case 103: shift = 178; break;
            case 104: shift = 106; break;
            case 105: shift = 50; break;
            case 106: shift = 122; break;
            case 107: shift = 48; break;
            case 108: shift = 159; break;
            case 109: shift = 226; break;
            case 110: shift = 95; break;
            case 111: shift = 147; break;
            case 112: shift = 121; break;
            case 113: shift = 248; break;
            case 114: shift = 4; break;
            case 115: shift = 249; break;
            case 116: shift = 188; break;
            case 117: shift = 92; break;
            case 118: shift = 146; break;
            case 119: shift = 117; break;
            case 120: shift = 204; break;
            case 121: shift = 54; break;
            case 122: shift = 150; break;
            case 123: shift = 69; break;
            case 124: shift = 1; break;
            case 125: shift = 5; break;
            case 126: shift = 8; break;
            case 127: shift = 170; break;
            case 128: shift = 120; break;
            case 129: shift = 239; break;
            case 130: shift = 64; break;
            case 131: shift = 145; break;
            case 132: shift = 169; break;
            case 133: shift = 229; break;
            case 134: shift = 154; break;
            case 135: shift = 100; break;
            case 136: shift = 191; break;
            case 137: shift = 236; break;
            case 138: shift = 28; break;
            case 139: shift = 251; break;
            case 140: shift = 126; break;
            case 141: shift = 221; break;
            case 142: shift = 181; break;
            case 143: shift = 27; break;
            case 144: shift = 243; break;
            case 145: shift = 151; break;
            case 146: shift = 241; break;
            case 147: shift = 138; break;
            case 148: shift = 139; break;
            case 149: shift = 137; break;
            case 150: shift = 234; break;
            case 151: shift = 135; break;
            case 152: shift = 233; break;
            case 153: shift = 141; break;
            case 154: shift = 70; break;
            case 155: shift = 173; break;
            case 156: shift = 143; break;
            case 157: shift = 211; break;
            case 158: shift = 129; break;
            case 159: shift = 116; break;
            case 160: shift = 115; break;
            case 161: shift = 46; break;
            case 162: shift = 74; break;
            case 163: shift = 198; break;
            case 164: shift = 210; break;
            case 165: shift = 196; break;
            case 166: shift = 112; break;
            case 167: shift = 44; break;
            case 168: shift = 152; break;
            case 169: shift = 99; break;
            case 170: shift = 81; break;
            case 171: shift = 88; break;
            case 172: shift = 136; break;
            case 173: shift = 242; break;
            case 174: shift = 94; break;
            case 175: shift = 149; break;
            case 176: shift = 9; break;
            case 177: shift = 201; break;
            case 178: shift = 93; break;
            case 179: shift = 42; break;
            case 180: shift = 21; break;
            case 181: shift = 91; break;
            case 182: shift = 51; break;
            case 183: shift = 55; break;
            case 184: shift = 43; break;
            case 185: shift = 6; break;
            case 186: shift = 96; break;
            case 187: shift = 225; break;
            case 188: shift = 189; break;
            case 189: shift = 208; break;
            case 190: shift = 82; break;
            case 191: shift = 232; break;
            case 192: shift = 34; break;
            case 193: shift = 118; break;
            case 194: shift = 78; break;
            case 195: shift = 172; break;
            case 196: shift = 57; break;
            case 197: shift = 80; break;
            case 198: shift = 166; break;
            case 199: shift = 214; break;
            case 200: shift = 19; break;
            case 201: shift = 190; break;
            case 202: shift = 38; break;
            case 203: shift = 171; break;
            case 204: shift = 10; break;
            case 205: shift = 68; break;
            case 206: shift = 240; break;
            case 207: shift = 71; break;
            case 208: shift = 61; break;
            case 209: shift = 174; break;
            case 210: shift = 59; break;
            case 211: shift = 39; break;
            case 212: shift = 109; break;
            case 213: shift = 47; break;
            case 214: shift = 192; break;
            case 215: shift = 114; break;
            case 216: shift = 237; break;
            case 217: shift = 98; break;
            case 218: shift = 83; break;
            case 219: shift = 25; break;
            case 220: shift = 113; break;
            case 221: shift = 224; break;
            case 222: shift = 140; break;
            case 223: shift = 162; break;
            case 224: shift = 49; break;
            case 225: shift = 26; break;
            case 226: shift = 254; break;
            case 227: shift = 66; break;
            case 228: shift = 11; break;
            case 229: shift = 157; break;
            case 230: shift = 104; break;
            case 231: shift = 164; break;
            case 232: shift = 84; break;
            case 233: shift = 133; break;
            case 234: shift = 87; break;
            case 235: shift = 0; break;
            case 236: shift = 167; break;
            case 237: shift = 56; break;
            case 238: shift = 213; break;
            case 239: shift = 108; break;
            case 240: shift = 63; break;
            case 241: shift = 15; break;
            case 242: shift = 20; break;
            case 243: shift = 202; break;
            case 244: shift = 250; break;
            case 245: shift = 123; break;
            case 246: shift = 186; break;
            case 247: shift = 187; break;
            case 248: shift = 199; break;
            case 249: shift = 161; break;
            case 250: shift = 132; break;
            case 251: shift = 183; break;
            case 252: shift = 130; break;
            case 253: shift = 206; break;
            case 254: shift = 76; break;
            default: shift = 119; break;
         }

         int mixed = pair ^ id;
         int evenKey = (mixed & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (i % 2 == 0) {
               chars[i] = (char)(c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         decodedStrings[slot] = new String(chars).intern();
      }

      return decodedStrings[slot];
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
