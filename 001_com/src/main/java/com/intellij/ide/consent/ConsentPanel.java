package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.remote.proxy.AccessToken;
import com.intellij.ide.remote.ui.ConsentFooter;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;
import com.jetbrains.bootstrap.ElementRecord;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  private final ExecutorService executor = AppExecutorUtil.getAppExecutorService();
  private final LoginManager session;
  private RemoteSessionPeer state;
  private ViewState model;
  private final String title;
  private final Runnable onDone;
  private final @Nullable ConsentInfo consent;

  // Builds the encrypted string table used by decodeString.
  static {
    String[] strings = new String[38];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int pos = -1;
    int salt = 81;
    boolean secondPart = false;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int key;
        switch (index % 7) {
          case 0 -> key = 125;
          case 1 -> key = 116;
          case 2 -> key = 123;
          case 3 -> key = 97;
          case 4 -> key = 94;
          case 5 -> key = 87;
          default -> key = 18;
        }
        chars[index] = (char)(chars[index] ^ (salt ^ key));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      secondPart = true;
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      pos = -1;
      salt = 108;
    }
    encodedStrings = strings;
    decodedStrings = new String[38];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull LoginManager session, @NotNull int f,
                      @NotNull Runnable onDone, @NlsSafe @NotNull DialogHost host, long f1, @NlsSafe @NotNull String title) {
    try {
      long t = (long)f << 32 | f1 << 32 >>> 32;
      long t1 = t ^ 0x2ba36741c024L;
      int f2 = (int)(t1 >>> 32);
      long u1 = t1 << 32 >>> 32;
      long t2 = t ^ 0x2ce699c184abL;
      int f3 = (int)(t2 >>> 32);
      long u3 = t2 << 32 >>> 32;
      long t3 = t ^ 0x733e4aa724e2L;
      long t4 = t ^ 0x78bc6981cd39L;
      boolean v = FeatureFlags.isPrimary();
      if (session == null) throwFormattedError(2);
      if (onDone == null) throwFormattedError(3);
      if (title == null) throwFormattedError(4);
      this.title = title;
      this.session = session;
      this.onDone = onDone;
      Object hostOrConsent = host;
      Consent c;
      if (f >= 0 && hostOrConsent == (DialogHost)CodeWithMeReflection.field(-7684874390106865517L, t).get(null)) {
        c = null;
      }
      else {
        if (f >= 0) {
          try {
            hostOrConsent = CodeWithMeReflection.method(-7573982579707154685L, t).invoke(null, CodeWithMeReflection.args(f2, u1));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        c = (Consent)hostOrConsent;
      }
      this.consent = c != null ? new ConsentInfo(f3, u3, c) : null;
      try {
        CodeWithMeReflection.method(-7594120812521781715L, t).invoke(CodeWithMeReflection.field(-7592317504520328119L, t).get(this),
                                                                     CodeWithMeReflection.args(t3, new ResponseListener(this)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        CodeWithMeReflection.method(-7684949728016863640L, t).invoke(this, CodeWithMeReflection.args(host, t4));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      setBackground(JBColor.background());
      try {
        CodeWithMeReflection.method(-7594120812521781715L, t).invoke(session, CodeWithMeReflection.args(t3, new ConsentLinkHandler(this)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (CodeWithMeGuestBundle.instanceOrNull() != null) {
        FeatureFlags.setPrimary(!v);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void dispose() {
    try {
      long t = 106712299681707L;
      long t1 = t ^ 0x5e0027567b41L;
      int f = (int)(t1 >>> 32);
      long u1 = t1 << 32 >>> 32;
      long t2 = t ^ 0x2b6c7580c875L;
      long t3 = t ^ 0x2b6c7580c875L;
      boolean v = FeatureFlags.isPrimary();
      try {
        CodeWithMeReflection.method(3867853271009741675L, t).invoke(CodeWithMeReflection.field(3914835333068377011L, t).get(this),
                                                                    CodeWithMeReflection.noArgs());
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean active;
      try {
        active = (Boolean)CodeWithMeReflection.method(3914929932115055824L, t)
          .invoke(null, CodeWithMeReflection.args(f, u1, CodeWithMeReflection.field(3866998551551990423L, t).get(this)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (v) {
        if (active) {
          try {
            CodeWithMeReflection.method(3866917302121147006L, t).invoke(CodeWithMeReflection.field(3866998551551990423L, t).get(this),
                                                                        CodeWithMeReflection.args(t2));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        RemoteSessionPeer s = (RemoteSessionPeer)CodeWithMeReflection.field(3867285003107053769L, t).get(this);
        try {
          active = (Boolean)CodeWithMeReflection.method(3914929932115055824L, t).invoke(null, CodeWithMeReflection.args(f, u1, s));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!active) {
        return;
      }
      RemoteSessionPeer s = (RemoteSessionPeer)CodeWithMeReflection.field(3867285003107053769L, t).get(this);
      try {
        CodeWithMeReflection.method(3867791573015058476L, t).invoke(s, CodeWithMeReflection.args(t3));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildLayout(DialogHost host, long t) {
    try {
      long t1 = t ^ 0x282794619b8dL;
      long t2 = t ^ 0x7488c4f6b8fcL;
      long t3 = t ^ 0x7c8320c6ecbaL;
      long t4 = t ^ 0x20b18902ce0eL;
      long t5 = t ^ 0x6551675e584eL;
      int f = (int)(t5 >>> 32);
      long u1 = t5 << 32 >>> 32;
      long t6 = t ^ 0x270ade2e24b9L;
      int f1 = (int)(t6 >>> 32);
      long u3 = t6 << 32 >>> 32;
      long t7 = t ^ 0x5ce73f082f8L;
      long t8 = t ^ 0xb822326e9dbL;
      this.setLayout(new GridBagLayout());

      //header
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      boolean z = FeatureFlags.isSecondary();
      gbc.fill = 0;
      gbc.anchor = 10;
      gbc.weightx = 1;
      gbc.insets = JBInsets.emptyInsets();
      gbc.fill = 2;
      JComponent linksRow;
      try {
        linksRow = (JComponent)CodeWithMeReflection.method(6370151278223704320L, t).invoke(this, CodeWithMeReflection.args(t1));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      add(linksRow, gbc);
      gbc.fill = 0;
      Icon image = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon icon = AllIcons.General.SuccessLogin;
      JLabel imageLabel = new JLabel();
      if (!z) {
        if (image != null) {
          gbc.gridy++;
          gbc.insets = JBUI.insetsBottom(24);
          imageLabel.setIcon(image);
          add(imageLabel, gbc);
        }
        gbc.gridy++;
        gbc.insets = JBInsets.emptyInsets();
      }
      String text;
      try {
        text = (String)CodeWithMeReflection.method(6370083131966904073L, t)
          .invoke(host, CodeWithMeReflection.args(CodeWithMeReflection.field(6370246465515944023L, t).get(this), t2));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel textLabel = new JLabel(text);
      textLabel.setFont(JBFont.h1());
      add(textLabel, gbc);
      try {
        CodeWithMeReflection.method(6610174681437281430L, t).invoke(CodeWithMeReflection.field(6601102538824753520L, t).get(this), CodeWithMeReflection.args(t3, (StateListener)newState -> {
          try {
            long k = 91535974192127L;
            imageLabel.setIcon(newState == (RemoteSessionState)CodeWithMeReflection.field(-3268630683835564833L, k).get(null) ? icon : image);
            textLabel.setText(newState == (RemoteSessionState)CodeWithMeReflection.field(-3268630683835564833L, k).get(null)
                              ? IdeBundle.message(decodeString(1631166150 + 8098, 1631166150 - 4170, (int)k),
                                                  new Object[]{(String)CodeWithMeReflection.field(-3315218917747428915L, k).get(this)})
                              : text);
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      //center
      JComponent intro;
      try {
        intro = (JComponent)CodeWithMeReflection.method(6370324664535381743L, t).invoke(this, CodeWithMeReflection.args(t4));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JComponent input;
      try {
        input = (JComponent)CodeWithMeReflection.method(6369839159964796945L, t).invoke(this, CodeWithMeReflection.args(f, u1));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JComponent linksPanel;
      try {
        linksPanel = (JComponent)CodeWithMeReflection.method(6369884989672308721L, t).invoke(this, CodeWithMeReflection.args(f1, u3));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CardLayout centerLayout = new CardLayout();
      JPanel centerPanel = new JPanel(centerLayout);
      centerPanel.setOpaque(false);
      centerPanel.add(((RemoteSessionState)CodeWithMeReflection.field(6594587899301228190L, t).get(null)).name(), intro);
      centerPanel.add(((RemoteSessionState)CodeWithMeReflection.field(6573334795169330501L, t).get(null)).name(), input);
      centerPanel.add(decodeString(720885000 + 25314, 720885000 + (char)-27857, (int)t), linksPanel);
      String page;
      try {
        page = (String)CodeWithMeReflection.method(6369922912918003272L, t)
          .invoke(host, CodeWithMeReflection.args(t7, CodeWithMeReflection.field(6601102538824753520L, t).get(this)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      centerLayout.show(centerPanel, page);
      boolean showPages = z;
      if (t > 0L && !z) {
        if (host != (DialogHost)CodeWithMeReflection.field(6618659132264514318L, t).get(null)) {
          showPages = true;
        }
        else {
          try {
            CodeWithMeReflection.method(6603750293370620692L, t).invoke(CodeWithMeReflection.field(6601102538824753520L, t).get(this),
                                                                        CodeWithMeReflection.args(t8, new DefaultPageHandler(this)));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (showPages) {
        ShowPageHandler handler = new ShowPageHandler(this, centerLayout, centerPanel);
        try {
          CodeWithMeReflection.method(6603750293370620692L, t).invoke(CodeWithMeReflection.field(6601102538824753520L, t).get(this),
                                                                      CodeWithMeReflection.args(t8, handler));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        try {
          CodeWithMeReflection.method(6610174681437281430L, t).invoke(CodeWithMeReflection.field(6601102538824753520L, t).get(this),
                                                                      CodeWithMeReflection.args(t3, handler));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      gbc.gridy++;
      gbc.fill = 1;
      gbc.weighty = 1;
      add(centerPanel, gbc);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createLinkRow(long t) {
    try {
      long t1 = t ^ 0x23a5b7477256L;
      Box linkHolder = Box.createHorizontalBox();
      linkHolder.setMinimumSize(new Dimension(0, 75));
      linkHolder.setPreferredSize(new Dimension(0, 75));
      linkHolder.setOpaque(false);
      ActionLink link = new ActionLink(IdeBundle.message(decodeString(-1097186970 + -(char)-27392, -1097186970 - 18417, (int)t), new Object[0]), event -> {
        try {
          long t2 = 14299859968866L;
          long t3 = t2 ^ 0x320cb1f3af88L;
          int f = (int)(t3 >>> 32);
          long u1 = t3 << 32 >>> 32;
          long t4 = t2 ^ 0x4760e3251cbcL;
          boolean z = FeatureFlags.isSecondary();
          RemoteSessionPeer s = (RemoteSessionPeer)CodeWithMeReflection.field(-2206140167192714240L, t2).get(this);
          if (!z) {
            boolean active;
            try {
              active = (Boolean)CodeWithMeReflection.method(-2117311900518268903L, t2).invoke(null, CodeWithMeReflection.args(f, u1, s));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!active) {
              return;
            }
            s = (RemoteSessionPeer)CodeWithMeReflection.field(-2206140167192714240L, t2).get(this);
          }
          try {
            CodeWithMeReflection.method(-2205554363740844827L, t2).invoke(s, CodeWithMeReflection.args(t4));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      link.setVisible(false);
      link.setBorder(JBUI.Borders.empty(12));
      link.setAlignmentX(0);
      link.setAlignmentY(0);

      try {
        CodeWithMeReflection.method(-4600405300751806311L, t).invoke(CodeWithMeReflection.field(-4605216563330172163L, t).get(this),
                                                                     CodeWithMeReflection.args(t1, new ItemProvider(this, link)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      linkHolder.add(link);
      return linkHolder;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createButtonPanel(int f, long t) {
    try {
      long t1 = (long)f << 32 | t << 32 >>> 32;
      long t2 = t1 ^ 0x29bea83d94a4L;
      long t3 = t1 ^ 0x20f370e9124cL;
      JPanel buttonPanel = new JPanel(new GridBagLayout());
      buttonPanel.setOpaque(false);
      GridBagConstraints gbc = new GridBagConstraints();
      int v = FeatureFlags.isPrimary() ? 1 : 0;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.fill = 0;
      gbc.anchor = 10;
      gbc.weightx = 1;
      gbc.insets = JBUI.insetsTop(22);
      int labelKey = v;
      boolean nextRow = true;
      if (v == 0) {
        add(Box.createVerticalStrut(40), gbc);
      }
      else if ((ConsentInfo)CodeWithMeReflection.field(13318136889829485L, t1).get(this) == null) {
        buttonPanel.add(Box.createVerticalStrut(40), gbc);
      }
      else {
        buttonPanel.add((ConsentInfo)CodeWithMeReflection.field(13318136889829485L, t1).get(this), gbc);
        nextRow = t > 0L;
      }
      if (nextRow) {
        gbc.gridy++;
        labelKey = 1302704730 + (char)-17076;
        gbc.insets = JBUI.insetsTop(26);
      }
      JButton actionButton;
      try {
        actionButton = (JButton)CodeWithMeReflection.method(11456935860745489L, t1).invoke(null, CodeWithMeReflection.args(
          IdeBundle.message(decodeString(labelKey, -1302704730 + -(char)-24784, (int)t1), new Object[0]), (ActionListener)event -> {
            try {
              long t4 = 122787591619464L;
              try {
                CodeWithMeReflection.method(108362880782549012L, t4).invoke(this, CodeWithMeReflection.args(t4 ^ 0x6296677fd408L));
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, t2));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      actionButton.setPreferredSize(new JBDimension(121, 38));
      actionButton.setMinimumSize(new JBDimension(121, 38));
      buttonPanel.add(actionButton, gbc);
      gbc.gridy++;

      gbc.weighty = 1;
      gbc.insets = JBInsets.emptyInsets();
      buttonPanel.add(Box.createGlue(), gbc);
      gbc.gridy++;
      gbc.weighty = 0;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = JBUI.insets(0, 20, 20, 0);
      ConsentFooter footer = new ConsentFooter((LoginManager)CodeWithMeReflection.field(276327722946033982L, t1).get(this), t3);
      footer.setOpaque(false);
      buttonPanel.add(footer, gbc);

      return buttonPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void runCompletion(long t) {
    try {
      long t1 = t ^ 0x36a5a02957bbL;
      int f = (int)(t1 >>> 32);
      long u1 = t1 << 32 >>> 32;
      boolean z = FeatureFlags.isSecondary();
      if (!z && (ConsentInfo)CodeWithMeReflection.field(-3061256490213786170L, t).get(this) != null) {
        try {
          CodeWithMeReflection.method(-3061038565366435375L, t).invoke(CodeWithMeReflection.field(-3061256490213786170L, t).get(this),
                                                                       CodeWithMeReflection.args(f, u1));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ((Runnable)CodeWithMeReflection.field(-3060911754190923555L, t).get(this)).run();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createInputPanel(int f, long t) {
    try {
      long t1 = (long)f << 32 | t << 32 >>> 32;
      long t2 = t1 ^ 0x6be5114de853L;
      long t3 = t1 ^ 0x2c88fd08cd62L;
      JPanel inputPanel = new JPanel(new GridBagLayout());
      inputPanel.setOpaque(false);
      GridBag gridBag = new GridBag()
        .setDefaultAnchor(10)
        .setDefaultFill(1)
        .setDefaultWeightX(1)
        .setDefaultInsets(JBInsets.emptyInsets());

      JEditorPane descriptionPane = new JEditorPane();
      descriptionPane.setEditable(false);
      descriptionPane.setContentType(decodeString(-187299030 - -2086, -187299030 - -10146, (int)t1));
      descriptionPane.setOpaque(false);
      descriptionPane.addHyperlinkListener(new HyperlinkHandler(this, descriptionPane));
      descriptionPane.setAlignmentX(Component.CENTER_ALIGNMENT);

      JBTextField inputField = new JBTextField();
      try {
        CodeWithMeReflection.method(8996054439348047311L, t1).invoke(null, CodeWithMeReflection.args(inputField));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      inputField.setAlignmentX(Component.CENTER_ALIGNMENT);
      inputField.getEmptyText().setText(IdeBundle.message(decodeString(-187299030 - -2093, 187299030 - 6022, (int)t1), new Object[0]));
      inputField.setOpaque(false);
      inputField.addKeyListener(new KeyHandler(this, inputField));
      inputField.getDocument().addDocumentListener(new DocumentHandler(this, inputField));

      JButton submitButton;
      try {
        submitButton = (JButton)CodeWithMeReflection.method(8998181466131253734L, t1).invoke(null, CodeWithMeReflection.args(
          IdeBundle.message(decodeString(-187299030 - -2092, -187299030 - -3154, (int)t1), new Object[0]), (ActionListener)event -> {
            try {
              long t4 = 130864063741524L;
              try {
                CodeWithMeReflection.method(8961097914216988629L, t4).invoke(this, CodeWithMeReflection.args(t4 ^ 0x10f5c7b1c934L, inputField));
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, t2));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      submitButton.setPreferredSize(new JBDimension(121, 38));
      submitButton.setMinimumSize(new JBDimension(121, 38));
      try {
        CodeWithMeReflection.method(9159227548739235757L, t1).invoke(CodeWithMeReflection.field(9161153706869786057L, t1).get(this),
                                                                     CodeWithMeReflection.args(t3, new SubmitHandler(this, descriptionPane, inputField, submitButton)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        CodeWithMeReflection.method(9159227548739235757L, t1).invoke(CodeWithMeReflection.field(9161153706869786057L, t1).get(this),
                                                                     CodeWithMeReflection.args(t3, new FieldListener(this, inputField)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      inputPanel.add(descriptionPane, gridBag.nextLine().next().insets(20, 120, 0, 120));
      inputPanel.add(inputField, gridBag.nextLine().next().insets(22, 150, 0, 150));
      inputPanel.add(submitButton, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0));
      inputPanel.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1));
      return inputPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void submitText(long t, JTextComponent field) {
    try {
      long t1 = t ^ 0x58fd2e58fb8aL;
      int f = (int)(t1 >>> 32);
      long u1 = t1 << 32 >>> 32;
      long t2 = t ^ 0x3894297d7ffcL;
      long t3 = t ^ 0x47a868028f33L;
      int f1 = (int)(t3 >>> 32);
      long u3 = t3 << 32 >>> 32;
      long t4 = t ^ 0x487de0935f9bL;
      long t5 = t ^ 0x2f1e77c24487L;
      int f2 = (int)(t5 >>> 32);
      long u5 = t5 << 32 >>> 32;
      boolean v = FeatureFlags.isPrimary();
      RemoteSessionPeer p = (RemoteSessionPeer)CodeWithMeReflection.field(-5377194852269510654L, t).get(this);
      if (v) {
        boolean active;
        try {
          active = (Boolean)CodeWithMeReflection.method(-5287323840587918309L, t).invoke(null, CodeWithMeReflection.args(f, u1, p));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!active) {
          try {
            CodeWithMeReflection.method(-5377243931131084994L, t).invoke(null, CodeWithMeReflection.args(
              field, t2, IdeBundle.message(decodeString(-306572730 - 14173, -306572730 - 6715, (int)t), new Object[0])));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        p = (RemoteSessionPeer)CodeWithMeReflection.field(-5377194852269510654L, t).get(this);
      }
      try {
        CodeWithMeReflection.method(-5377032296981823191L, t).invoke(p, CodeWithMeReflection.args(field.getText().trim(), f1, u3));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object target;
      try {
        target = CodeWithMeReflection.method(-5262170746532811798L, t).invoke(null, CodeWithMeReflection.args(t4));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        CodeWithMeReflection.method(-5377139035642020156L, t).invoke(target, CodeWithMeReflection.args(f2, u5));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void setHelpProperties(JComponent component, @Nls @Nullable long t, @Nls @Nullable String text) {
    try {
      boolean z = FeatureFlags.isSecondary();
      String clientProperty;
      String value;
      try {
        clientProperty = decodeString(-993772740 - -27096, 993772740 - 31705, (int)t);
        value = text;
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
      if (!z) {
        value = value != null ? decodeString(-993772740 - -27103, 993772740 - 22348, (int)t) : null;
      }
      component.putClientProperty(clientProperty, value);
      component.putClientProperty(decodeString(-993772740 - -27102, -993772740 - -25283, (int)t), text);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createLinksPanel(long t) {
    try {
      long t1 = t ^ 0x53173c652f29L;
      long t2 = t ^ 0x2b33aa2427d5L;
      JPanel linksPanel = new JPanel(new GridBagLayout());
      linksPanel.setOpaque(false);
      GridBag gridBag = new GridBag()
        .setDefaultAnchor(10)
        .setDefaultFill(0)
        .setDefaultWeightX(0, 1)
        .setDefaultWeightX(1, 0)
        .setDefaultWeightX(2, 1)
        .setDefaultWeightY(0);

      JComponent linkRow;
      try {
        linkRow = (JComponent)CodeWithMeReflection.method(-7608037567319157510L, t).invoke(this, CodeWithMeReflection.args(t1));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel text = new JLabel(IdeBundle.message(decodeString(-1543873530 - -(char)-25112, -1543873530 - -9925, (int)t), new Object[0]));
      text.setForeground((Color)CodeWithMeReflection.field(-7608074495762832865L, t).get(null));
      ActionLink button = new ActionLink(IdeBundle.message(decodeString(-1543873530 - -(char)-25111, -1543873530 - -17117, (int)t), new Object[0]), event -> {
        try {
          long t3 = 49062684919785L;
          try {
            CodeWithMeReflection.method(479834268719789346L, t3).invoke(CodeWithMeReflection.field(438542879022873585L, t3).get(this), CodeWithMeReflection.args((Runnable)() -> {
              try {
                long t4 = 12830667307428L;
                long t5 = t4 ^ 0x17d33196f7c0L;
                try {
                  String url;
                  try {
                    url = (String)CodeWithMeReflection.method(-552187502789717679L, t4).invoke(null, CodeWithMeReflection.args(t5));
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  BrowserUtil.browse(url);
                }
                catch (IOException e) {
                  ((Logger)CodeWithMeReflection.field(-314290248048943488L, t4).get(null))
                    .error(decodeString(1599971490 - 3174, 1599971490 + 17644, (int)t4), e);
                }
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      ActionLink footerLink = new ActionLink(IdeBundle.message(decodeString(-1543873530 - -(char)-25118, -1543873530 - -23705, (int)t), new Object[0]),
                                             event -> BrowserUtil.browse(decodeString(208663440 - (char)-21290, -208663440 - -(char)-22248, (int)20156490132259L)));
      JLabel progressLabel = new JLabel(IdeBundle.message(decodeString(-1543873530 - -(char)-25117, -1543873530 - -26101, (int)t), new Object[0]),
                                        AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      ActionLink progressLink = new ActionLink(IdeBundle.message(decodeString(-1543873530 - -(char)-25116, -1543873530 - -27410, (int)t), new Object[0]), event -> {
        try {
          long t3 = 138934640332534L;
          long t4 = t3 ^ 0x4151fe03021cL;
          int f = (int)(t4 >>> 32);
          long u1 = t4 << 32 >>> 32;
          long t5 = t3 ^ 0x343dacd5b128L;
          long t6 = t3 ^ 0x51d130c8a60dL;
          long t7 = t3 ^ 0x4c0a5120c87dL;
          long t8 = t3 ^ 0x2f116a10f145L;
          int f1 = (int)(t8 >>> 32);
          long u2 = t8 << 32 >>> 32;
          boolean z = FeatureFlags.isSecondary();
          if (!z) {
            boolean active;
            try {
              active = (Boolean)CodeWithMeReflection.method(5695293580631240077L, t3)
                .invoke(null, CodeWithMeReflection.args(f, u1, CodeWithMeReflection.field(5545982693044495306L, t3).get(this)));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active) {
              try {
                CodeWithMeReflection.method(5545923034145837859L, t3).invoke(CodeWithMeReflection.field(5545982693044495306L, t3).get(this),
                                                                             CodeWithMeReflection.args(t5));
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object tracker;
            try {
              tracker = CodeWithMeReflection.method(5723822491062653564L, t3).invoke(null, CodeWithMeReflection.args(t6));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            try {
              CodeWithMeReflection.method(5699787863187247777L, t3).invoke(tracker, CodeWithMeReflection.args(t7));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            CodeWithMeReflection.method(5713107713189375560L, t3).invoke(CodeWithMeReflection.field(5694993361250694627L, t3).get(this),
                                                                         CodeWithMeReflection.args(f1, true, u2, null));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Box progressRow = Box.createHorizontalBox();
      progressRow.add(progressLabel);
      progressRow.add(Box.createHorizontalStrut(5));
      progressRow.add(progressLink);
      progressRow.setVisible(false);
      try {
        CodeWithMeReflection.method(-7662000281156188902L, t).invoke(CodeWithMeReflection.field(-7667955087471874178L, t).get(this),
                                                                     CodeWithMeReflection.args(t2, new BoxUpdater(this, progressRow)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Box textRow = Box.createHorizontalBox();
      textRow.add(text);
      textRow.add(Box.createHorizontalStrut(5));
      textRow.add(button);
      textRow.setBorder(JBUI.Borders.empty());
      linksPanel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
      linksPanel.add(linkRow, gridBag.next().insets(JBUI.insetsTop(32)));
      linksPanel.add(Box.createHorizontalGlue(), gridBag.next());
      linksPanel.add(textRow, gridBag.nextLine().next().coverLine(3).insetTop(22));
      linksPanel.add(progressRow, gridBag.nextLine().next().coverLine(3).insetTop(25));
      linksPanel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1));
      linksPanel.add(footerLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
      return linksPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean checkFlag(int f, long t, RemoteSessionBase s) {
    try {
      long t1 = (long)f << 32 | t << 32 >>> 32;
      long t2 = t1 ^ 0x5920d0e04a33L;
      boolean v = FeatureFlags.isPrimary();
      if (v && s == null) {
        return false;
      }
      boolean result;
      try {
        result = (Boolean)CodeWithMeReflection.method(5552974823720355084L, t1).invoke(s, CodeWithMeReflection.args(t2));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!v) {
        return result;
      }
      return !result;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private @NotNull JComponent createListPanel(long t) {
    try {
      long t1 = t ^ 0x3f497a042dcdL;
      long t2 = t ^ 0x675d8a0b7c35L;
      int f = (int)(t2 >>> 32);
      long u1 = t2 << 32 >>> 32;
      JPanel listPanel = new JPanel(new GridBagLayout());
      listPanel.setOpaque(false);
      listPanel.setBorder(JBUI.Borders.empty());
      GridBag gridBag = new GridBag()
        .setDefaultWeightX(1)
        .setDefaultFill(2)
        .setDefaultPaddingX(0)
        .setDefaultInsets(JBUI.emptyInsets());

      JButton listButton;
      try {
        listButton = (JButton)CodeWithMeReflection.method(-5097614142638388104L, t).invoke(null, CodeWithMeReflection.args(
          IdeBundle.message(decodeString(-1616879520 + -(char)-30306, -1616879520 - 24794, (int)t), new Object[0]), (ActionListener)event -> {
            try {
              long t3 = 57937026247356L;
              try {
                CodeWithMeReflection.method(7546847184649051308L, t3).invoke(this, CodeWithMeReflection.args(null, event, t3 ^ 0x7c4aa00add23L));
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, t1));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      listButton.setPreferredSize(new JBDimension(230, 38));
      listButton.setMinimumSize(new JBDimension(230, 38));
      listPanel.add(listButton, gridBag.nextLine().next());

      try {
        CodeWithMeReflection.method(-5096122509925878694L, t).invoke(this, CodeWithMeReflection.args(f, u1, (Consumer<List<Pair<ElementRecord, Image>>>)elements -> {
          try {
            long t3 = 130752160339102L;
            long t4 = t3 ^ 0x311043aea01bL;
            boolean empty;
            try {
              empty = (Boolean)CodeWithMeReflection.method(1549478866262225978L, t3).invoke(elements, CodeWithMeReflection.noArgs());
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              JComponent separator;
              try {
                separator = (JComponent)CodeWithMeReflection.method(1540445804991646904L, t3).invoke(null, CodeWithMeReflection.args(t4));
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              listPanel.add(separator, gridBag.nextLine().next().insets(5, 0, 5, 0));

              Box connectionsPanel = Box.createHorizontalBox();

              elements.forEach(p -> {
                try {
                  long t5 = 113014130538051L;
                  long t6 = t5 ^ 0x184df37e2de0L;
                  boolean z = FeatureFlags.isSecondary();
                  if (z) {
                    return;
                  }
                  if (connectionsPanel.getComponentCount() > 0) connectionsPanel.add(Box.createHorizontalGlue());
                  JComponent entryPanel;
                  try {
                    entryPanel = (JComponent)CodeWithMeReflection.method(-843468915336936223L, t5).invoke(this, CodeWithMeReflection.args(p.first, p.second, t6));
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  connectionsPanel.add(entryPanel);
                }
                catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
                }
              });

              listPanel.add(connectionsPanel, gridBag.nextLine().next());
              revalidate();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (t >= 0L && listPanel == null) {
        try {
          CodeWithMeReflection.method(-5096201009801355688L, t).invoke(null, CodeWithMeReflection.args(5));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return listPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createIconButton(ElementRecord remote, Image image, long t) {
    JButton button = new JButton();
    Icon icon = image != null ? new ImageIcon(image) : AllIcons.General.NotificationWarning;
    button.setIcon(icon);

    button.setOpaque(false);
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    button.setContentAreaFilled(false);
    button.setBorderPainted(false);
    button.addActionListener(event -> {
      try {
        long t1 = 16118589569733L;
        try {
          CodeWithMeReflection.method(4090099275465854165L, t1).invoke(this, CodeWithMeReflection.args(remote, event, t1 ^ 0x4653c51a8d5aL));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    });
    Dimension size = button.getPreferredSize();
    size.width = 30;
    button.setPreferredSize(size);
    return button;
  }

  @SuppressWarnings("unchecked")
  private void loadItems(int f, long t, Consumer<List<Pair<ElementRecord, Image>>> consumer) {
    try {
      long t1 = (long)f << 32 | t << 32 >>> 32;
      long t2 = t1 ^ 0x55782fc38251L;
      AccessToken users;
      try {
        users = (AccessToken)CodeWithMeReflection.method(-4140937524464765056L, t1).invoke(CodeWithMeReflection.field(-4140559357044016030L, t1).get(this),
                                                                                           CodeWithMeReflection.args(t2));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        CodeWithMeReflection.method(-4163985770083322436L, t1).invoke(CodeWithMeReflection.field(-4140989670813877393L, t1).get(this), CodeWithMeReflection.args((Runnable)() -> {
          try {
            long t3 = 118337043728192L;
            Object loaded;
            try {
              loaded = CodeWithMeReflection.method(-8736709072245420450L, t3).invoke(users, CodeWithMeReflection.args(5000L, TimeUnit.MILLISECONDS));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            List<Pair<ElementRecord, Image>> result = ContainerUtil.map((List<ElementRecord>)loaded, remote -> toIconPair(remote));
            SwingUtilities.invokeLater(() -> {
              try {
                long t4 = 57188826090273L;
                try {
                  CodeWithMeReflection.method(738921446329672278L, t4).invoke(consumer, CodeWithMeReflection.args(result));
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Image loadIcon(ElementRecord remote, long t) {
    try {
      long t1 = t ^ 0x54bb01b095b8L;
      int f = (int)(t1 >>> 32);
      long u1 = t1 << 32 >>> 32;
      long t2 = t ^ 0x17875633a306L;
      int secondary = FeatureFlags.isSecondary() ? 1 : 0;
      boolean darcula = UIUtil.isUnderDarcula();
      try {
        String url;
        if (darcula) {
          try {
            url = (String)CodeWithMeReflection.method(4054874530142442290L, t).invoke(remote, CodeWithMeReflection.args(f, u1));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          try {
            url = (String)CodeWithMeReflection.method(4054387840977325266L, t).invoke(remote, CodeWithMeReflection.args(t2));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String svg = url;
        int keyPart = secondary;
        boolean inline = false;
        if (t > 0L) {
          if (keyPart != 0) {
            inline = true;
          }
          else {
            keyPart = -742642620 + -(char)-11160;
          }
        }
        if (!inline && svg.equals(decodeString(keyPart, 742642620 + (char)-12920, (int)t))) {
          svg = decodeString(-742642620 + -(char)-11161, -742642620 + -(char)-12408, (int)t);
          inline = true;
        }
        if (!inline) {
          return SVGLoader.load(new URL(url), 1.0F);
        }
        return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      catch (MalformedURLException e) {
        ((Logger)CodeWithMeReflection.field(4054451213910580583L, t).get(null))
          .error(decodeString(-742642620 + -(char)-11162, 742642620 + (char)-429, (int)t), e);
      }
      catch (Exception e) {
        ((Logger)CodeWithMeReflection.field(4054451213910580583L, t).get(null))
          .error(decodeString(-742642620 + -(char)-11163, 742773690 - (char)-7373, (int)t), e);
      }
      return null;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void handleAction(ElementRecord selectedItem, ActionEvent event, long t) {
    try {
      long t1 = t ^ 0x41698736eb58L;
      long t2 = t ^ 0x68ab8463db7bL;
      long t3 = t ^ 0x67762efe5f64L;
      long t4 = t ^ 0x69651ffce60bL;
      int f = (int)(t4 >>> 32);
      long u1 = t4 << 32 >>> 32;
      boolean z = FeatureFlags.isSecondary();
      try {
        CodeWithMeReflection.method(-5300645801991559620L, t).invoke(CodeWithMeReflection.field(-5304790733906457462L, t).get(this),
                                                                     CodeWithMeReflection.args(t1, selectedItem));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String projectHint;
      if (t <= 0L) {
        projectHint = (String)(Object)selectedItem;
      }
      else if (!z && selectedItem == null) {
        projectHint = decodeString(601087020 + (char)-552, -601087020 + -(char)-5509, (int)t);
      }
      else {
        try {
          projectHint = (String)CodeWithMeReflection.method(-5267222259990055888L, t).invoke(selectedItem, CodeWithMeReflection.args(t2));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object analyticsTracker;
      try {
        analyticsTracker = CodeWithMeReflection.method(-5330524052381979883L, t).invoke(null, CodeWithMeReflection.args(t3));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        CodeWithMeReflection.method(-5300670630509886986L, t).invoke(analyticsTracker, CodeWithMeReflection.args(
          CodeWithMeReflection.field(-5304977409932595076L, t).get(null), f, projectHint, FusInputEvent.from(event), u1));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JComponent createSeparator(long t) {
    try {
      boolean v = FeatureFlags.isPrimary();
      SeparatorWithText separator = new SeparatorWithText();
      separator.setCaption(IdeBundle.message(decodeString(1606262850 - (char)-14557, 1606262850 - (char)-17623, (int)t), new Object[0]));
      if (t <= 0L) {
        return separator;
      }
      int code = 1;
      if (v) {
        separator.setCaptionCentered(true);
        separator.setFont(JBFont.regular());
        if (separator != null) {
          return separator;
        }
        code = 6;
      }
      try {
        CodeWithMeReflection.method(-5295776115209629281L, t).invoke(null, CodeWithMeReflection.args(code));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return separator;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void showTooltip(@NotNull @Nls long t, @NotNull @Nls String text, @NotNull JComponent anchor) {
    try {
      if (t >= 0L && text == null) {
        try {
          CodeWithMeReflection.method(4384172896303651785L, t).invoke(null, CodeWithMeReflection.args(7));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (t > 0L && anchor == null) {
        try {
          CodeWithMeReflection.method(4384172896303651785L, t).invoke(null, CodeWithMeReflection.args(8));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      JPanel p = new JPanel();
      p.add(new JLabel(text));
      p.setBackground(JBColor.background());
      p.setBorder(JBUI.Borders.customLine(JBColor.gray));

      Popup tooltip;
      try {
        tooltip = (Popup)CodeWithMeReflection.method(4383646308223150142L, t).invoke(null, CodeWithMeReflection.args(anchor, p));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tooltip.show();

      new Alarm(this).addRequest(() -> tooltip.hide(), 3000);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Popup createPopup(JComponent anchorComponent, JComponent content) {
    Dimension size = content.getPreferredSize();
    int popupX = anchorComponent.getSize().width / 2 - size.width / 2;
    int popupY = -size.height - 5;
    Point point = new Point(popupX, popupY);
    SwingUtilities.convertPointToScreen(point, anchorComponent);

    return PopupFactory.getSharedInstance().getPopup(anchorComponent, content, point.x, point.y);
  }

  private static Pair<ElementRecord, Image> toIconPair(ElementRecord remote) {
    try {
      long t = 131151142521388L;
      Image image;
      try {
        image = (Image)CodeWithMeReflection.method(588778143649153298L, t).invoke(null, CodeWithMeReflection.args(remote, t ^ 0x5ba9d2f8306fL));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Pair<>(remote, image);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void throwFormattedError(int code) {
    long t = 64191978209580L;
    boolean v = FeatureFlags.isPrimary();
    String message = switch (code) {
      case 5, 6 -> decodeString(-602922000 + -(char)-18633, 603053070 - (char)-2973, (int)t);
      default -> decodeString(-602922000 + -(char)-18634, -602922000 + -(char)-11120, (int)t);
    };
    Object[] args = new Object[v ? (code == 5 || code == 6 ? 2 : 3) : code];
    if (v) {
      switch (code) {
        case 1, 3 -> args[0] = decodeString(-602922000 + -(char)-18639, 602922000 + (char)-19971, (int)t);
        case 4 -> args[0] = decodeString(-602922000 + -(char)-18638, -602922000 + -(char)-7335, (int)t);
        case 5, 6 -> args[0] = decodeString(-602922000 + -(char)-18637, -602922000 + -(char)-2929, (int)t);
        case 7 -> args[0] = decodeString(-602922000 + -(char)-18636, 602922000 + (char)-19743, (int)t);
        case 8 -> args[0] = decodeString(-602922000 + -(char)-18579, -602922000 + -(char)-22406, (int)t);
        default -> args[0] = decodeString(-602922000 + -(char)-18632, -602922000 + -(char)-15766, (int)t);
      }
    }
    switch (code) {
      case 5 -> {
        args[1] = decodeString(-602922000 + -(char)-18577, 602922000 + (char)-13868, (int)t);
        if (!v) {
          args[1] = decodeString(-602922000 + -(char)-18576, -602922000 + -(char)-570, (int)t);
        }
      }
      case 6 -> args[1] = decodeString(-602922000 + -(char)-18576, -602922000 + -(char)-570, (int)t);
      default -> {
        args[1] = decodeString(-602922000 + -(char)-18578, 603053070 - (char)-3026, (int)t);
        if (!v) {
          args[1] = decodeString(-602922000 + -(char)-18577, 602922000 + (char)-13868, (int)t);
          args[1] = decodeString(-602922000 + -(char)-18576, -602922000 + -(char)-570, (int)t);
        }
      }
    }
    switch (code) {
      case 5, 6 -> {
        if (!v) {
          args[2] = decodeString(-602922000 + -(char)-18582, -602922000 + -(char)-17341, (int)t);
        }
      }
      case 7, 8 -> args[2] = decodeString(-602922000 + -(char)-18582, -602922000 + -(char)-17341, (int)t);
      default -> {
        args[2] = decodeString(-602922000 + -(char)-18583, -602922000 + -(char)-17948, (int)t);
        if (!v) {
          args[2] = decodeString(-602922000 + -(char)-18582, -602922000 + -(char)-17341, (int)t);
        }
      }
    }
    String message1 = String.format(message, args);
    throw switch (code) {
      case 5, 6 -> new IllegalStateException(message1);
      default -> new IllegalArgumentException(message1);
    };
  }

  private static Exception wrapException(Exception e) {
    return e;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int i1, int i2, int i3) {
    int index = (i1 ^ i3 ^ 0x6d8f) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      char key;
      switch (chars[0] & 0xff) {
        case 0 -> key = 'Z';
        case 1 -> key = '\u008d';
        case 2 -> key = 'U';
        case 3 -> key = '\u00f1';
        case 4 -> key = 'X';
        case 5 -> key = 'B';
        case 6 -> key = '\u00f7';
        case 7 -> key = 'N';
        case 8 -> key = '\u0015';
        case 9 -> key = '\u0088';
        case 10 -> key = 'u';
        case 11 -> key = '\u00de';
        case 12 -> key = '\u00d9';
        case 13 -> key = '\u00ce';
        case 14 -> key = '\u0094';
        case 15 -> key = '\u00db';
        case 16 -> key = '\u00c3';
        case 17 -> key = '\u00b8';
        case 18 -> key = '\u001f';
        case 19 -> key = '\u00ba';
        case 20 -> key = '\u00d5';
        case 21 -> key = 'O';
        case 22 -> key = '9';
        case 23 -> key = 's';
        case 24 -> key = '\u00c9';
        case 25 -> key = 'd';
        case 26 -> key = 'r';
        case 27 -> key = '\u0000';
        case 28 -> key = '\u0091';
        case 29 -> key = '6';
        case 30 -> key = '\u00c8';
        case 31 -> key = '\u00a3';
        case 32 -> key = 'T';
        case 33 -> key = '\u00f0';
        case 34 -> key = 'K';
        case 35 -> key = '\"';
        case 36 -> key = '\t';
        case 37 -> key = '\u008f';
        case 38 -> key = '>';
        case 39 -> key = '\u0017';
        case 40 -> key = '\u00ee';
        case 41 -> key = '\u00c0';
        case 42 -> key = '\u008c';
        case 43 -> key = 'A';
        case 44 -> key = 'x';
        case 45 -> key = 'I';
        case 46 -> key = '|';
        case 47 -> key = 'C';
        case 48 -> key = '\u00a2';
        case 49 -> key = '\u00d8';
        case 50 -> key = '\u001d';
        case 51 -> key = '2';
        case 52 -> key = '\u00d2';
        case 53 -> key = '\u0095';
        case 54 -> key = 'h';
        case 55 -> key = '\u0003';
        case 56 -> key = '\u00e7';
        case 57 -> key = '\u00e5';
        case 58 -> key = '\u00f4';
        case 59 -> key = '\u00ef';
        case 60 -> key = '(';
        case 61 -> key = '\u008e';
        case 62 -> key = 'M';
        case 63 -> key = '*';
        case 64 -> key = '\u00cf';
        case 65 -> key = 'E';
        case 66 -> key = '\u00ff';
        case 67 -> key = '\u0010';
        case 68 -> key = '\u00dc';
        case 69 -> key = '\u0092';
        case 70 -> key = '$';
        case 71 -> key = '\u0006';
        case 72 -> key = '\u0097';
        case 73 -> key = 'G';
        case 74 -> key = '\u009f';
        case 75 -> key = '\u00a0';
        case 76 -> key = ',';
        case 77 -> key = 'c';
        case 78 -> key = 't';
        case 79 -> key = '\u0090';
        case 80 -> key = '\u0086';
        case 81 -> key = '_';
        case 82 -> key = '\u001e';
        case 83 -> key = 'J';
        case 84 -> key = '\u0096';
        case 85 -> key = '\u0018';
        case 86 -> key = '\u00ea';
        case 87 -> key = 'p';
        case 88 -> key = 'F';
        case 89 -> key = 'L';
        case 90 -> key = '\u00aa';
        case 91 -> key = '\u00a1';
        case 92 -> key = '\u000b';
        case 93 -> key = '\u00a7';
        case 94 -> key = '^';
        case 95 -> key = '\u00ac';
        case 96 -> key = '\u0014';
        case 97 -> key = '\u00b4';
        case 98 -> key = '7';
        case 99 -> key = 'n';
        case 100 -> key = '%';
        case 101 -> key = '\u009c';
        case 102 -> key = '\u00a8';
        case 103 -> key = '\u00f9';
        case 104 -> key = '\u00ae';
        case 105 -> key = '\u00ca';
        case 106 -> key = '\u00b6';
        case 107 -> key = '\u00d1';
        case 108 -> key = 'H';
        case 109 -> key = '\\';
        case 110 -> key = '\u008b';
        case 111 -> key = '\u00fa';
        case 112 -> key = '~';
        case 113 -> key = '\u00e6';
        case 114 -> key = '\u00bb';
        case 115 -> key = 'D';
        case 116 -> key = '\u0007';
        case 117 -> key = '\u00ed';
        case 118 -> key = '\u00a4';
        case 119 -> key = '\u0016';
        case 120 -> key = '#';
        case 121 -> key = '\u009b';
        case 122 -> key = '\u00c2';
        case 123 -> key = 'S';
        case 124 -> key = 'e';
        case 125 -> key = '/';
        case 126 -> key = '\u00ab';
        case 127 -> key = 'y';
        case 128 -> key = 'm';
        case 129 -> key = '\u0011';
        case 130 -> key = '@';
        case 131 -> key = '\u0085';
        case 132 -> key = '\u00a6';
        case 133 -> key = '\u00e4';
        case 134 -> key = '\n';
        case 135 -> key = '\u0080';
        case 136 -> key = '<';
        case 137 -> key = 'Q';
        case 138 -> key = '.';
        case 139 -> key = '\u00b9';
        case 140 -> key = '\u00a9';
        case 141 -> key = '\u00c5';
        case 142 -> key = '\u00e9';
        case 143 -> key = '\u00b1';
        case 144 -> key = '\r';
        case 145 -> key = ')';
        case 146 -> key = 'W';
        case 147 -> key = ' ';
        case 148 -> key = '\u00bd';
        case 149 -> key = '\u00e1';
        case 150 -> key = '\u00b0';
        case 151 -> key = '\u009a';
        case 152 -> key = '\u00da';
        case 153 -> key = '\f';
        case 154 -> key = 'Y';
        case 155 -> key = '\u00fe';
        case 156 -> key = '\u008a';
        case 157 -> key = '\u0093';
        case 158 -> key = '}';
        case 159 -> key = '\u00bc';
        case 160 -> key = '\u009d';
        case 161 -> key = '=';
        case 162 -> key = '\u00f6';
        case 163 -> key = '\u0081';
        case 164 -> key = '\u00c4';
        case 165 -> key = '\u001a';
        case 166 -> key = '-';
        case 167 -> key = '\u0012';
        case 168 -> key = '\u0082';
        case 169 -> key = '\u007f';
        case 170 -> key = '\u0089';
        case 171 -> key = '\u00e8';
        case 172 -> key = 'j';
        case 173 -> key = '\u009e';
        case 174 -> key = '\u00f2';
        case 175 -> key = '5';
        case 176 -> key = '[';
        case 177 -> key = '\u00c1';
        case 178 -> key = '!';
        case 179 -> key = '\u000e';
        case 180 -> key = '\u00d6';
        case 181 -> key = 'i';
        case 182 -> key = '\u0083';
        case 183 -> key = 'v';
        case 184 -> key = '\u00b3';
        case 185 -> key = '\u00a5';
        case 186 -> key = '&';
        case 187 -> key = '\u0013';
        case 188 -> key = '\u00ec';
        case 189 -> key = '\u0001';
        case 190 -> key = '\u00af';
        case 191 -> key = '\u00b2';
        case 192 -> key = '\u0019';
        case 193 -> key = '\u001b';
        case 194 -> key = '\'';
        case 195 -> key = '\u00b5';
        case 196 -> key = '\u00f5';
        case 197 -> key = '\u00c7';
        case 198 -> key = '\u00d4';
        case 199 -> key = '\u00c6';
        case 200 -> key = '\u00f3';
        case 201 -> key = '\u0084';
        case 202 -> key = '\u00ad';
        case 203 -> key = '?';
        case 204 -> key = '8';
        case 205 -> key = 'b';
        case 206 -> key = ';';
        case 207 -> key = '\u00fc';
        case 208 -> key = '\u00d0';
        case 209 -> key = '0';
        case 210 -> key = 'f';
        case 211 -> key = '1';
        case 212 -> key = '\u000f';
        case 213 -> key = '\b';
        case 214 -> key = 'P';
        case 215 -> key = '3';
        case 216 -> key = '\u00bf';
        case 217 -> key = '\u00fd';
        case 218 -> key = 'w';
        case 219 -> key = '\u00b7';
        case 220 -> key = 'V';
        case 221 -> key = 'g';
        case 222 -> key = ']';
        case 223 -> key = 'z';
        case 224 -> key = 'k';
        case 225 -> key = '\u001c';
        case 226 -> key = '+';
        case 227 -> key = '\u00be';
        case 228 -> key = '\u0098';
        case 229 -> key = '\u00fb';
        case 230 -> key = '\u00d3';
        case 231 -> key = '\u00d7';
        case 232 -> key = '\u0087';
        case 233 -> key = 'o';
        case 234 -> key = '\u00dd';
        case 235 -> key = 'q';
        case 236 -> key = '\u00f8';
        case 237 -> key = '\u0002';
        case 238 -> key = '\u00e0';
        case 239 -> key = '\u0099';
        case 240 -> key = '\u0004';
        case 241 -> key = '\u00df';
        case 242 -> key = '\u00cb';
        case 243 -> key = ':';
        case 244 -> key = 'a';
        case 245 -> key = 'l';
        case 246 -> key = '4';
        case 247 -> key = '\u00eb';
        case 248 -> key = '{';
        case 249 -> key = 'R';
        case 250 -> key = '\u00cd';
        case 251 -> key = '\u00e3';
        case 252 -> key = '\u00e2';
        case 253 -> key = '`';
        case 254 -> key = '\u0005';
        default -> key = '\u00cc';
      }
      int seed = i2 ^ i3;
      int i = (seed & 0xff) - key;
      if (i < 0) {
        i += 256;
      }
      int i7 = ((seed & 0xffff) >>> 8) - key;
      if (i7 < 0) {
        i7 += 256;
      }
      for (int i11 = 0; i11 < chars.length; ++i11) {
        boolean even = (i11 % 2 == 0);
        chars[i11] ^= (even ? i : i7);
        if (even) {
          i = ((chars[i11] ^ (i >>> 3 | i << 5)) & 0xFF);
        }
        else {
          i7 = (chars[i11] ^ (i7 >>> 3 | i7 << 5)) & 0xFF;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
