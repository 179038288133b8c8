package com.intellij.ide.license.ui;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.auth.ActionHandler;
import com.intellij.ide.auth.ClientSession2;
import com.intellij.ide.auth.Context;
import com.intellij.ide.remote.session.ComponentSource;
import com.intellij.ide.remote.session.DialogModel;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseListPanel extends BasePanel<DialogModel> implements PanelHandler {
  @NotNull
  private final ActionHandler provider;
  @NotNull
  private final DefaultListModel<AssetLocation> listModel = new DefaultListModel<>();
  @NotNull
  private final SelectableList list;
  @NotNull
  private final JPanel detailsPanel;
  @NotNull
  private final Disposable disposable;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  LicenseListPanel(@NotNull long clientId, @NotNull DialogModel model, @NotNull short model2, @NotNull Context ctx,
                   @NotNull ActionHandler provider_) throws IllegalAccessException {
    super((ClientSession2) ReflectionHelper.field(5875407495709371768L, clientId << 16 | (long) model2 << 48 >>> 48).get(null), (clientId << 16 | (long) model2 << 48 >>> 48) ^ 0x5e02a0d70d97L, model);
    long key = clientId << 16 | (long) model2 << 48 >>> 48;
    long baseKey = key ^ 0x5e02a0d70d97L;
    long panelKey = key ^ 0x36b05e386d02L;
    long listKey = key ^ 0x69bc6c4727bdL;
    long installKey = key ^ 0x37b627c0fb09L;
    long nameKey = key ^ 0x1693dbfc1224L;
    long scrollBits = key ^ 0x3fd32395d314L;
    long scrollKey = scrollBits >>> 16;
    int scrollSalt = (int)(scrollBits << 48 >>> 48);
    long listenerBits = key ^ 0x2156ce481c79L;
    long listenerKey = listenerBits >>> 16;
    int listenerSalt = (int)(listenerBits << 48 >>> 48);
    if (model == null) {
      LicenseListPanel.throwBadArgument(0);
    }
    if (ctx == null) {
      LicenseListPanel.throwBadArgument(1);
    }
    if (provider_ == null) {
      LicenseListPanel.throwBadArgument(2);
    }
    try {
      Object[] panelArgs = ReflectionHelper.args(panelKey);
      Method createPanel = ReflectionHelper.method(5880033531638798810L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.detailsPanel = panel;
      this.disposable = Disposer.newDisposable();
      this.provider = provider_;
      this.list = new SelectableList(listKey, (DefaultListModel)ReflectionHelper.field(5848640615129408077L, key).get(this), ctx);
      Object[] installArgs = ReflectionHelper.args(installKey, ReflectionHelper.field(5848755594495874434L, key).get(this));
      Method install = ReflectionHelper.method(5880469726659519217L, key);
      try {
        install.invoke(null, installArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((SelectableList)ReflectionHelper.field(5848755594495874434L, key).get(this)).setSelectionMode(0);
      ((SelectableList)ReflectionHelper.field(5848755594495874434L, key).get(this)).setExpandableItemsEnabled(true);
      AccessibleContext accessibleContext = ((SelectableList)ReflectionHelper.field(5848755594495874434L, key).get(this)).getAccessibleContext();
      Object[] nameArgs = ReflectionHelper.args(nameKey, LicenseListPanel.decryptString(1679530980 - 1322, 1679530980 + 9770, (int)key), new Object[0]);
      Method message = ReflectionHelper.method(5960992709502386469L, key);
      String accessibleName;
      try {
        accessibleName = (String) message.invoke(null, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(accessibleName);
      Object[] scrollArgs = ReflectionHelper.args(scrollKey, (short)scrollSalt, ReflectionHelper.field(5848755594495874434L, key).get(this));
      Method createScrollPane = ReflectionHelper.method(5849503347840793540L, key);
      JScrollPane jScrollPane;
      try {
        jScrollPane = (JScrollPane) createScrollPane.invoke(null, scrollArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      jScrollPane.setHorizontalScrollBarPolicy(31);
      jScrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
      ((JPanel)ReflectionHelper.field(5849566280879006046L, key).get(this)).setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
      GroupLayout groupLayout = new GroupLayout(this);
      this.setLayout(groupLayout);
      GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
      GroupLayout.ParallelGroup parallelGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      groupLayout.setHorizontalGroup(sequentialGroup);
      groupLayout.setVerticalGroup(parallelGroup);
      sequentialGroup.addComponent(jScrollPane, -2, -2, -2).addComponent((JPanel)ReflectionHelper.field(5849566280879006046L, key).get(this));
      parallelGroup.addComponent(jScrollPane).addComponent((JPanel)ReflectionHelper.field(5849566280879006046L, key).get(this));
      ((SelectableList)ReflectionHelper.field(5848755594495874434L, key).get(this)).getSelectionModel().addListSelectionListener(listSelectionEvent -> {
        try {
          long selectionKey = 85543871471813L;
          long selectionBits = selectionKey ^ 0x5c8d758fa9b3L;
          Object[] objectArray = ReflectionHelper.args(ReflectionHelper.field(7065454512110404424L, selectionKey).get(null), (AssetLocation)((SelectableList)ReflectionHelper.field(7065774715896817318L, selectionKey).get(this)).getSelectedValue(), selectionBits >>> 16, (short)(int)(selectionBits << 48 >>> 48));
          Method select = ReflectionHelper.method(7103455628169147791L, selectionKey);
          try {
            select.invoke(model, objectArray);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable throwable) {
          throw LicenseListPanel.sneakyThrow(throwable);
        }
      });
      Object[] itemsSubscription = ReflectionHelper.args(listenerKey, ReflectionHelper.field(5848026092409455244L, key).get(null), (short)listenerSalt, (Consumer<List>)(list -> {
        try {
          long updateKey = 90137416972426L;
          long updateBits = updateKey ^ 0x79a8ae6985b0L;
          long itemsKey = updateBits >>> 16;
          int itemsSalt = (int)(updateBits << 48 >>> 48);
          boolean active = FeatureFlags.isActive();
          List items = list;
          try {
            if (active && items == null) {
              Object[] noArgs = ReflectionHelper.noArgs();
              Method fallback = ReflectionHelper.method(4127000090474588555L, updateKey);
              try {
                items = (List) fallback.invoke(null, noArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          catch (IllegalArgumentException illegalArgumentException) {
            throw LicenseListPanel.wrapException(illegalArgumentException);
          }
          Object[] updateArgs = ReflectionHelper.args(items, itemsKey, (short)itemsSalt);
          Method update = ReflectionHelper.method(4199407870727409909L, updateKey);
          try {
            update.invoke(this, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable throwable) {
          throw LicenseListPanel.sneakyThrow(throwable);
        }
      }));
      Method subscribeItems = ReflectionHelper.method(5886568972276501898L, key);
      try {
        subscribeItems.invoke(model, itemsSubscription);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectionSubscription = ReflectionHelper.args(listenerKey, ReflectionHelper.field(5848436365698773100L, key).get(null), (short)listenerSalt, (Consumer<AssetLocation>)(assetLocation -> {
        try {
          long selectKey = 32105756341257L;
          Object[] selectArgs = ReflectionHelper.args(selectKey ^ 0x36c755788036L, assetLocation);
          Method select = ReflectionHelper.method(-5276108774154187765L, selectKey);
          try {
            select.invoke(this, selectArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable throwable) {
          throw LicenseListPanel.sneakyThrow(throwable);
        }
      }));
      Method subscribeSelection = ReflectionHelper.method(5886568972276501898L, key);
      try {
        subscribeSelection.invoke(model, selectionSubscription);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] detailsSubscription = ReflectionHelper.args(listenerKey, ReflectionHelper.field(5848400787589330832L, key).get(null), (short)listenerSalt, (Consumer<ComponentSource>)(componentSource -> {
        try {
          long detailsKey = 66942492480973L;
          Object[] detailsArgs = ReflectionHelper.args(detailsKey ^ 0x2b78bfb3adbfL, componentSource);
          Method rebuild = ReflectionHelper.method(1658201258222589340L, detailsKey);
          try {
            rebuild.invoke(this, detailsArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable throwable) {
          throw LicenseListPanel.sneakyThrow(throwable);
        }
      }));
      Method subscribeDetails = ReflectionHelper.method(5886568972276501898L, key);
      try {
        subscribeDetails.invoke(model, detailsSubscription);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  @Override
  void onUpdate(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable)ReflectionHelper.field(-6241466039299049650L, 130155029834668L).get(this));
      super.removeNotify();
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long refreshBits = key ^ 0x4745696058ffL;
      long refreshKey = refreshBits >>> 16;
      int refreshSalt = (int)(refreshBits << 48 >>> 48);
      DialogModel dialogModel = (DialogModel)ReflectionHelper.field(-2805795238023409568L, key).get(this);
      Object[] refreshArgs = ReflectionHelper.args(refreshKey, (short)refreshSalt);
      Method onRefresh = ReflectionHelper.method(-2759244763017727909L, key);
      try {
        onRefresh.invoke(dialogModel, refreshArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  private void updateItems(@NotNull List list, long key, short model) {
    try {
      long combined = key << 16 | (long) model << 48 >>> 48;
      long lookupKey = combined ^ 0x1a414cf52046L;
      long refreshKey = combined ^ 0x210d2461d327L;
      boolean suppressed = FeatureFlags.isSuppressed();
      Object selected = list;
      try {
        if (!suppressed && selected == null) {
          Object[] checkArgs = ReflectionHelper.args(3);
          Method check = ReflectionHelper.method(-4614463202810553499L, combined);
          try {
            check.invoke(null, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw LicenseListPanel.wrapException(illegalArgumentException);
      }
      if (!suppressed) {
        DialogModel dialogModel = (DialogModel)ReflectionHelper.field(-4661881689830869470L, combined).get(this);
        Object[] lookupArgs = ReflectionHelper.args(lookupKey, ReflectionHelper.field(-4615366158709268809L, combined).get(null));
        Method lookup = ReflectionHelper.method(-4651054913398971139L, combined);
        try {
          selected = lookup.invoke(dialogModel, lookupArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      AssetLocation assetLocation = (AssetLocation) selected;
      try {
        ((DefaultListModel)ReflectionHelper.field(-4615707297010676586L, combined).get(this)).clear();
        ((DefaultListModel)ReflectionHelper.field(-4615707297010676586L, combined).get(this)).addAll(list);
        Object selectable = ReflectionHelper.field(-4615686916540155047L, combined).get(this);
        Object[] refreshArgs = ReflectionHelper.args(refreshKey);
        Method refreshList = ReflectionHelper.method(-4614375136395329927L, combined);
        try {
          refreshList.invoke(selectable, refreshArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean keepSelection;
        decide:
        {
          Object result = assetLocation;
          if (key > 0L) {
            if (result != null) {
              Object[] containsArgs = ReflectionHelper.args(assetLocation);
              Method containsCheck = ReflectionHelper.method(-4642659107369789136L, combined);
              try {
                keepSelection = (Boolean) containsCheck.invoke(list, containsArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (suppressed || model >= 0) {
                break decide;
              }
              if (keepSelection) {
                ((SelectableList)ReflectionHelper.field(-4615686916540155047L, combined).get(this)).setSelectedValue(assetLocation, true);
                if (!suppressed) {
                  return;
                }
              }
            }
            Object[] noArgs = ReflectionHelper.noArgs();
            Method emptyCheck = ReflectionHelper.method(-4870631092512122668L, combined);
            try {
              result = emptyCheck.invoke(list, noArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          keepSelection = (Boolean) result;
        }
        if (!keepSelection) {
          ((SelectableList)ReflectionHelper.field(-4615686916540155047L, combined).get(this)).setSelectedIndex(0);
        }
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw LicenseListPanel.wrapException(illegalArgumentException);
      }
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  private void selectItem(@Nullable long key, @Nullable AssetLocation assetLocation) {
    try {
      try {
        Object object = assetLocation;
        if (key > 0L) {
          if (object == null) {
            return;
          }
          object = ReflectionHelper.field(3960012702368019036L, key).get(this);
        }
        ((SelectableList)object).setSelectedValue(assetLocation, true);
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw LicenseListPanel.wrapException(illegalArgumentException);
      }
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  private void rebuildDetails(@Nullable long key, @Nullable ComponentSource componentSource) {
    try {
      long viewBits = key ^ 0x46bc20b1598aL;
      long viewKey = viewBits >>> 16;
      int viewSalt = (int)(viewBits << 48 >>> 48);
      ((JPanel)ReflectionHelper.field(-4990314602193581363L, key).get(this)).removeAll();
      GroupLayout groupLayout = new GroupLayout((JPanel)ReflectionHelper.field(-4990314602193581363L, key).get(this));
      boolean suppressed = FeatureFlags.isSuppressed();
      ((JPanel)ReflectionHelper.field(-4990314602193581363L, key).get(this)).setLayout(groupLayout);
      GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
      GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
      try {
        groupLayout.setHorizontalGroup(sequentialGroup);
        groupLayout.setVerticalGroup(sequentialGroup2);
        sequentialGroup.addGap(JBUI.scale(20));
        sequentialGroup2.addGap(JBUI.scale(20));
        if (suppressed) {
          return;
        }
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw LicenseListPanel.wrapException(illegalArgumentException);
      }
      Object object = componentSource;
      if (key > 0L) {
        if (object != null) {
          Object[] viewArgs = ReflectionHelper.args(componentSource, viewKey, ReflectionHelper.field(-4990050865943259188L, key).get(this), (short)viewSalt, ReflectionHelper.field(-4990065016566422384L, key).get(this));
          Method createView = ReflectionHelper.method(-4989309157501137620L, key);
          BasePanel view;
          try {
            view = (BasePanel) createView.invoke(null, viewArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          sequentialGroup.addComponent(view);
          sequentialGroup2.addComponent(view);
        }
        sequentialGroup2.addGap(JBUI.scale(8));
        ((JPanel)ReflectionHelper.field(-4990314602193581363L, key).get(this)).revalidate();
        object = ReflectionHelper.field(-4990314602193581363L, key).get(this);
      }
      ((JPanel)object).repaint();
    }
    catch (Throwable throwable) {
      throw LicenseListPanel.sneakyThrow(throwable);
    }
  }

  private static void throwBadArgument(int n) {
    long key = 6650234043393L;
    boolean active = FeatureFlags.isActive();
    String format;
    Object[] objectArray;
    try {
      format = LicenseListPanel.decryptString(-1624612650 + -(char) -22661, 1624612650 + (char) -27000, (int)key);
      objectArray = new Object[3];
      if (active) {
        // entries fall through to the next one only when the flag is off
        switch (n) {
          default:
            objectArray[0] = LicenseListPanel.decryptString(-1624612650 + -(char) -22658, 1624612650 + 31256, (int)key);
            if (active) break;
          case 1:
            objectArray[0] = LicenseListPanel.decryptString(-1624612650 + -(char) -22659, -1624612650 + -(char) -30104, (int)key);
            if (active) break;
          case 2:
            objectArray[0] = LicenseListPanel.decryptString(-1624612650 + -(char) -22664, -1624612650 + -(char) -11570, (int)key);
            if (active) break;
          case 3:
            objectArray[0] = LicenseListPanel.decryptString(-1624612650 + -(char) -22665, 1624612650 + (char) -16484, (int)key);
        }
      }
      objectArray[1] = LicenseListPanel.decryptString(-1624612650 + -(char) -22662, 1624612650 + 25790, (int)key);
      if (active) {
        switch (n) {
          default:
            objectArray[2] = LicenseListPanel.decryptString(-1624612650 + -(char) -22663, 1624612650 + (char) -15851, (int)key);
            if (active) break;
          case 3:
            objectArray[2] = LicenseListPanel.decryptString(-1624612650 + -(char) -22652, -1624612650 + -(char) -23890, (int)key);
        }
      }
    }
    catch (IllegalArgumentException illegalArgumentException) {
      throw LicenseListPanel.wrapException(illegalArgumentException);
    }
    throw new IllegalArgumentException(String.format(format, objectArray));
  }

  private static IllegalArgumentException wrapException(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  private static String decryptString(int code, int seed, int salt) {
    int slot = (code ^ salt ^ 0xffffc55b) & 0xffff;
    if (LicenseListPanel.decryptedStrings[slot] != null) return LicenseListPanel.decryptedStrings[slot];
    char[] chars = LicenseListPanel.encryptedStrings[slot].toCharArray();
    int shift;
    switch (chars[0] & 0xff) {
      case 0: {
        shift = 156;
        break;
      }
      case 1: {
        shift = 241;
        break;
      }
      case 2: {
        shift = 49;
        break;
      }
      case 3: {
        shift = 229;
        break;
      }
      case 4: {
        shift = 140;
        break;
      }
      case 5: {
        shift = 16;
        break;
      }
      case 6: {
        shift = 10;
        break;
      }
      case 7: {
        shift = 130;
        break;
      }
      case 8: {
        shift = 222;
        break;
      }
      case 9: {
        shift = 213;
        break;
      }
      case 10: {
        shift = 163;
        break;
      }
      case 11: {
        shift = 204;
        break;
      }
      case 12: {
        shift = 136;
        break;
      }
      case 13: {
        shift = 205;
        break;
      }
      case 14: {
        shift = 123;
        break;
      }
      case 15: {
        shift = 86;
        break;
      }
      case 16: {
        shift = 75;
        break;
      }
      case 17: {
        shift = 51;
        break;
      }
      case 18: {
        shift = 166;
        break;
      }
      case 19: {
        shift = 32;
        break;
      }
      case 20: {
        shift = 202;
        break;
      }
      case 21: {
        shift = 158;
        break;
      }
      case 22: {
        shift = 133;
        break;
      }
      case 23: {
        shift = 109;
        break;
      }
      case 24: {
        shift = 244;
        break;
      }
      case 25: {
        shift = 83;
        break;
      }
      case 26: {
        shift = 164;
        break;
      }
      case 27: {
        shift = 104;
        break;
      }
      case 28: {
        shift = 12;
        break;
      }
      case 29: {
        shift = 224;
        break;
      }
      case 30: {
        shift = 48;
        break;
      }
      case 31: {
        shift = 197;
        break;
      }
      case 32: {
        shift = 33;
        break;
      }
      case 33: {
        shift = 175;
        break;
      }
      case 34: {
        shift = 170;
        break;
      }
      case 35: {
        shift = 150;
        break;
      }
      case 36: {
        shift = 5;
        break;
      }
      case 37: {
        shift = 66;
        break;
      }
      case 38: {
        shift = 247;
        break;
      }
      case 39: {
        shift = 203;
        break;
      }
      case 40: {
        shift = 80;
        break;
      }
      case 41: {
        shift = 81;
        break;
      }
      case 42: {
        shift = 112;
        break;
      }
      case 43: {
        shift = 92;
        break;
      }
      case 44: {
        shift = 70;
        break;
      }
      case 45: {
        shift = 77;
        break;
      }
      case 46: {
        shift = 120;
        break;
      }
      case 47: {
        shift = 94;
        break;
      }
      case 48: {
        shift = 228;
        break;
      }
      case 49: {
        shift = 95;
        break;
      }
      case 50: {
        shift = 24;
        break;
      }
      case 51: {
        shift = 26;
        break;
      }
      case 52: {
        shift = 118;
        break;
      }
      case 53: {
        shift = 191;
        break;
      }
      case 54: {
        shift = 126;
        break;
      }
      case 55: {
        shift = 93;
        break;
      }
      case 56: {
        shift = 69;
        break;
      }
      case 57: {
        shift = 41;
        break;
      }
      case 58: {
        shift = 214;
        break;
      }
      case 59: {
        shift = 59;
        break;
      }
      case 60: {
        shift = 138;
        break;
      }
      case 61: {
        shift = 121;
        break;
      }
      case 62: {
        shift = 19;
        break;
      }
      case 63: {
        shift = 14;
        break;
      }
      case 64: {
        shift = 129;
        break;
      }
      case 65: {
        shift = 185;
        break;
      }
      case 66: {
        shift = 7;
        break;
      }
      case 67: {
        shift = 162;
        break;
      }
      case 68: {
        shift = 106;
        break;
      }
      case 69: {
        shift = 22;
        break;
      }
      case 70: {
        shift = 238;
        break;
      }
      case 71: {
        shift = 146;
        break;
      }
      case 72: {
        shift = 192;
        break;
      }
      case 73: {
        shift = 195;
        break;
      }
      case 74: {
        shift = 105;
        break;
      }
      case 75: {
        shift = 132;
        break;
      }
      case 76: {
        shift = 249;
        break;
      }
      case 77: {
        shift = 167;
        break;
      }
      case 78: {
        shift = 148;
        break;
      }
      case 79: {
        shift = 100;
        break;
      }
      case 80: {
        shift = 196;
        break;
      }
      case 81: {
        shift = 97;
        break;
      }
      case 82: {
        shift = 103;
        break;
      }
      case 83: {
        shift = 23;
        break;
      }
      case 84: {
        shift = 157;
        break;
      }
      case 85: {
        shift = 250;
        break;
      }
      case 86: {
        shift = 11;
        break;
      }
      case 87: {
        shift = 217;
        break;
      }
      case 88: {
        shift = 168;
        break;
      }
      case 89: {
        shift = 101;
        break;
      }
      case 90: {
        shift = 173;
        break;
      }
      case 91: {
        shift = 98;
        break;
      }
      case 92: {
        shift = 91;
        break;
      }
      case 93: {
        shift = 236;
        break;
      }
      case 94: {
        shift = 152;
        break;
      }
      case 95: {
        shift = 201;
        break;
      }
      case 96: {
        shift = 78;
        break;
      }
      case 97: {
        shift = 25;
        break;
      }
      case 98: {
        shift = 134;
        break;
      }
      case 99: {
        shift = 35;
        break;
      }
      case 100: {
        shift = 251;
        break;
      }
      case 101: {
        shift = 198;
        break;
      }
      case 102: {
        shift = 235;
        break;
      }
      case 103: {
        shift = 122;
        break;
      }
      case 104: {
        shift = 44;
        break;
      }
      case 105: {
        shift = 38;
        break;
      }
      case 106: {
        shift = 117;
        break;
      }
      case 107: {
        shift = 154;
        break;
      }
      case 108: {
        shift = 210;
        break;
      }
      case 109: {
        shift = 220;
        break;
      }
      case 110: {
        shift = 172;
        break;
      }
      case 111: {
        shift = 3;
        break;
      }
      case 112: {
        shift = 209;
        break;
      }
      case 113: {
        shift = 243;
        break;
      }
      case 114: {
        shift = 124;
        break;
      }
      case 115: {
        shift = 8;
        break;
      }
      case 116: {
        shift = 96;
        break;
      }
      case 117: {
        shift = 108;
        break;
      }
      case 118: {
        shift = 190;
        break;
      }
      case 119: {
        shift = 212;
        break;
      }
      case 120: {
        shift = 71;
        break;
      }
      case 121: {
        shift = 40;
        break;
      }
      case 122: {
        shift = 113;
        break;
      }
      case 123: {
        shift = 110;
        break;
      }
      case 124: {
        shift = 141;
        break;
      }
      case 125: {
        shift = 178;
        break;
      }
      case 126: {
        shift = 159;
        break;
      }
      case 127: {
        shift = 193;
        break;
      }
      case 128: {
        shift = 55;
        break;
      }
      case 129: {
        shift = 206;
        break;
      }
      case 130: {
        shift = 61;
        break;
      }
      case 131: {
        shift = 176;
        break;
      }
      case 132: {
        shift = 67;
        break;
      }
      case 133: {
        shift = 179;
        break;
      }
      case 134: {
        shift = 37;
        break;
      }
      case 135: {
        shift = 82;
        break;
      }
      case 136: {
        shift = 169;
        break;
      }
      case 137: {
        shift = 42;
        break;
      }
      case 138: {
        shift = 232;
        break;
      }
      case 139: {
        shift = 165;
        break;
      }
      case 140: {
        shift = 13;
        break;
      }
      case 141: {
        shift = 128;
        break;
      }
      case 142: {
        shift = 145;
        break;
      }
      case 143: {
        shift = 30;
        break;
      }
      case 144: {
        shift = 160;
        break;
      }
      case 145: {
        shift = 174;
        break;
      }
      case 146: {
        shift = 186;
        break;
      }
      case 147: {
        shift = 155;
        break;
      }
      case 148: {
        shift = 6;
        break;
      }
      case 149: {
        shift = 111;
        break;
      }
      case 150: {
        shift = 29;
        break;
      }
      case 151: {
        shift = 147;
        break;
      }
      case 152: {
        shift = 188;
        break;
      }
      case 153: {
        shift = 253;
        break;
      }
      case 154: {
        shift = 88;
        break;
      }
      case 155: {
        shift = 242;
        break;
      }
      case 156: {
        shift = 46;
        break;
      }
      case 157: {
        shift = 114;
        break;
      }
      case 158: {
        shift = 115;
        break;
      }
      case 159: {
        shift = 216;
        break;
      }
      case 160: {
        shift = 63;
        break;
      }
      case 161: {
        shift = 215;
        break;
      }
      case 162: {
        shift = 180;
        break;
      }
      case 163: {
        shift = 2;
        break;
      }
      case 164: {
        shift = 52;
        break;
      }
      case 165: {
        shift = 254;
        break;
      }
      case 166: {
        shift = 50;
        break;
      }
      case 167: {
        shift = 227;
        break;
      }
      case 168: {
        shift = 207;
        break;
      }
      case 169: {
        shift = 182;
        break;
      }
      case 170: {
        shift = 107;
        break;
      }
      case 171: {
        shift = 21;
        break;
      }
      case 172: {
        shift = 234;
        break;
      }
      case 173: {
        shift = 54;
        break;
      }
      case 174: {
        shift = 72;
        break;
      }
      case 175: {
        shift = 246;
        break;
      }
      case 176: {
        shift = 20;
        break;
      }
      case 177: {
        shift = 161;
        break;
      }
      case 178: {
        shift = 57;
        break;
      }
      case 179: {
        shift = 248;
        break;
      }
      case 180: {
        shift = 144;
        break;
      }
      case 181: {
        shift = 223;
        break;
      }
      case 182: {
        shift = 187;
        break;
      }
      case 183: {
        shift = 45;
        break;
      }
      case 184: {
        shift = 64;
        break;
      }
      case 185: {
        shift = 230;
        break;
      }
      case 186: {
        shift = 151;
        break;
      }
      case 187: {
        shift = 125;
        break;
      }
      case 188: {
        shift = 226;
        break;
      }
      case 189: {
        shift = 237;
        break;
      }
      case 190: {
        shift = 68;
        break;
      }
      case 191: {
        shift = 233;
        break;
      }
      case 192: {
        shift = 116;
        break;
      }
      case 193: {
        shift = 15;
        break;
      }
      case 194: {
        shift = 65;
        break;
      }
      case 195: {
        shift = 85;
        break;
      }
      case 196: {
        shift = 43;
        break;
      }
      case 197: {
        shift = 17;
        break;
      }
      case 198: {
        shift = 183;
        break;
      }
      case 199: {
        shift = 18;
        break;
      }
      case 200: {
        shift = 4;
        break;
      }
      case 201: {
        shift = 240;
        break;
      }
      case 202: {
        shift = 84;
        break;
      }
      case 203: {
        shift = 171;
        break;
      }
      case 204: {
        shift = 31;
        break;
      }
      case 205: {
        shift = 252;
        break;
      }
      case 206: {
        shift = 76;
        break;
      }
      case 207: {
        shift = 53;
        break;
      }
      case 208: {
        shift = 34;
        break;
      }
      case 209: {
        shift = 90;
        break;
      }
      case 210: {
        shift = 245;
        break;
      }
      case 211: {
        shift = 9;
        break;
      }
      case 212: {
        shift = 28;
        break;
      }
      case 213: {
        shift = 60;
        break;
      }
      case 214: {
        shift = 119;
        break;
      }
      case 215: {
        shift = 239;
        break;
      }
      case 216: {
        shift = 184;
        break;
      }
      case 217: {
        shift = 47;
        break;
      }
      case 218: {
        shift = 27;
        break;
      }
      case 219: {
        shift = 0;
        break;
      }
      case 220: {
        shift = 56;
        break;
      }
      case 221: {
        shift = 255;
        break;
      }
      case 222: {
        shift = 149;
        break;
      }
      case 223: {
        shift = 87;
        break;
      }
      case 224: {
        shift = 219;
        break;
      }
      case 225: {
        shift = 194;
        break;
      }
      case 226: {
        shift = 62;
        break;
      }
      case 227: {
        shift = 177;
        break;
      }
      case 228: {
        shift = 36;
        break;
      }
      case 229: {
        shift = 1;
        break;
      }
      case 230: {
        shift = 142;
        break;
      }
      case 231: {
        shift = 139;
        break;
      }
      case 232: {
        shift = 153;
        break;
      }
      case 233: {
        shift = 208;
        break;
      }
      case 234: {
        shift = 225;
        break;
      }
      case 235: {
        shift = 73;
        break;
      }
      case 236: {
        shift = 79;
        break;
      }
      case 237: {
        shift = 189;
        break;
      }
      case 238: {
        shift = 127;
        break;
      }
      case 239: {
        shift = 137;
        break;
      }
      case 240: {
        shift = 39;
        break;
      }
      case 241: {
        shift = 135;
        break;
      }
      case 242: {
        shift = 200;
        break;
      }
      case 243: {
        shift = 211;
        break;
      }
      case 244: {
        shift = 131;
        break;
      }
      case 245: {
        shift = 102;
        break;
      }
      case 246: {
        shift = 218;
        break;
      }
      case 247: {
        shift = 89;
        break;
      }
      case 248: {
        shift = 231;
        break;
      }
      case 249: {
        shift = 58;
        break;
      }
      case 250: {
        shift = 181;
        break;
      }
      case 251: {
        shift = 221;
        break;
      }
      case 252: {
        shift = 99;
        break;
      }
      case 253: {
        shift = 74;
        break;
      }
      case 254: {
        shift = 199;
        break;
      }
      default: {
        shift = 143;
        break;
      }
    }
    int mixed = seed ^ salt;
    int evenKey = (mixed & 0xff) - shift;
    if (evenKey < 0) {
      evenKey += 256;
    }
    int oddKey = ((mixed & 0xffff) >>> 8) - shift;
    if (oddKey < 0) {
      oddKey += 256;
    }
    for (int position = 0; position < chars.length; ++position) {
      if (position % 2 == 0) {
        chars[position] = (char)(chars[position] ^ evenKey);
        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
      } else {
        chars[position] = (char)(chars[position] ^ oddKey);
        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
      }
    }
    LicenseListPanel.decryptedStrings[slot] = new String(chars).intern();
    return LicenseListPanel.decryptedStrings[slot];
  }

  static {
    // Unpacks the masked string table read by decryptString.
    String[] decoded = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '"';
    int offset = -1;
    outer:
    while (true) {
      int xorKey = 25;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int position = 0;
        do {
          int mask;
          switch (position % 7) {
            case 0: {
              mask = 82;
              break;
            }
            case 1: {
              mask = 117;
              break;
            }
            case 2: {
              mask = 123;
              break;
            }
            case 3: {
              mask = 60;
              break;
            }
            case 4: {
              mask = 119;
              break;
            }
            case 5: {
              mask = 30;
              break;
            }
            default: {
              mask = 68;
              break;
            }
          }
          chars[position] = (char)(chars[position] ^ (xorKey ^ mask));
          position++;
        } while (position < chars.length);
        String value = new String(chars).intern();
        switch (stage) {
          case 0:
            decoded[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              break;
            }
            encryptedStrings = decoded;
            decryptedStrings = new String[9];
            break outer;
          default:
            decoded[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              continue outer;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            offset = -1;
            break;
        }
        xorKey = 45;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
