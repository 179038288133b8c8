/*
 * Swing action whose label is looked up through MessageResolver from a key given at construction,
 * and whose handler makes two reflective method calls resolved through ReflectionRegistry. Both
 * calls use the same target, read reflectively from this instance; the first call takes its
 * arguments from a static field, the second decodes them from a packed seed. The second call runs
 * only after the first returns normally, and any failure propagates unchecked to the caller.
 */
package com.intellij.ide.client.session;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

import com.intellij.ide.client.MessageResolver;
import com.jetbrains.codeWithMe.model.ReflectionRegistry;

final class ReflectiveAction extends AbstractAction {
  final DelegateResult owner;
  private static final String actionName;
  ReflectiveAction(DelegateResult owner, long key) {
    // The XOR-ed key is split in two: the bits above the lowest 16 become the long argument and
    // the lowest 16 bits the char, so an XOR result of 0x30005 gives 3 and (char) 5.
    super(MessageResolver.message((key ^ 0x23ba883e1574L) >>> 16, (char) ((key ^ 0x23ba883e1574L) << 48 >>> 48), actionName, new Object[0]));
    this.owner = owner;
  }
  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // each char is XOR-ed with 37 and a mask that cycles every 7 positions
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 112;
          break;
        case 1:
          mask = 58;
          break;
        case 2:
          mask = 14;
          break;
        case 3:
          mask = 56;
          break;
        case 4:
          mask = 118;
          break;
        case 5:
          mask = 124;
          break;
        default:
          mask = 110;
          break;
      }
      chars[index] = (char) (chars[index] ^ (37 ^ mask));
      index++;
    } while (index < chars.length);
    actionName = new String(chars).intern();
  }
  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      long seed = 135679254573540L;
      long argumentSeed = seed ^ 0x49b95c7b1fbL;
      long packed = seed ^ 0x5fd95b0633c8L;
      // This is the same split as in the constructor, and both parts feed decodeArguments for the
      // second call.
      long packedHigh = packed >>> 16;
      int packedLow = (int) (packed << 48 >>> 48);
      // two reflective calls on the same target, each unwrapping the invoked method's own exception
      Object target = ReflectionRegistry.field(-5392664714158164342L, seed).get(this);
      Object[] arguments = ReflectionRegistry.toArguments(ReflectionRegistry.field(-5723912491670942341L,
          seed).get(null), argumentSeed);
      Method method = ReflectionRegistry.method(-5710656033417199538L, seed);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object secondTarget = ReflectionRegistry.field(-5392664714158164342L, seed).get(this);
      Object[] secondArguments = ReflectionRegistry.decodeArguments(packedHigh, false, (char) packedLow);
      Method secondMethod = ReflectionRegistry.method(-5725442053235337544L, seed);
      try {
        secondMethod.invoke(secondTarget, secondArguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any throwable, checked ones included, leaves actionPerformed as it is, even though the
      // signature declares none.
      throw sneakyThrow(thrown);
    }
  }
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is checked at runtime; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
