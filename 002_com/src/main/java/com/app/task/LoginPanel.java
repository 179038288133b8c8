package com.app.task;

import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.app.plugin.core.reflect.ReflectionCalls;
import com.S.v.S.eventlog.DialogType;
import com.S.v.S.eventlog.EventLogger;
import com.S.v.S.eventlog.InfoKeys;
import com.belrivio.helper.LoginHintPanel;
import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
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
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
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
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginPanel extends JPanel implements Disposable {
  static final Logger LOG;

  final EventBus controller;
  CancellableTask authenticator;
  LoginSession session;
  private final String username;
  final Runnable onLoggedIn;
  @Nullable
  private final ConsentHandler consentHandler;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Builds the encoded string table used by decode(int, int, int).
  static {
    String[] strings = new String[39];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    int key = 118;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 6;
            break;
          case 1:
            mask = 44;
            break;
          case 2:
            mask = 42;
            break;
          case 3:
            mask = 88;
            break;
          case 4:
            mask = 105;
            break;
          case 5:
            mask = 45;
            break;
          default:
            mask = 61;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      key = 25;
      lastPart = true;
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[39];
    LOG = Logger.getInstance(LoginPanel.class);
  }

  public LoginPanel(@NotNull long key,
                    @NotNull EventBus controller,
                    @NotNull Runnable onLoggedIn,
                    @NotNull @NlsSafe LoginContext context,
                    @NotNull @NlsSafe String userInitialText) {
    long consentKey = key ^ 0x413ac5149d1eL;
    long consentKeyHigh = consentKey >>> 16;
    int consentKeyLow = (int) (consentKey << 48 >>> 48);
    long handlerKey = key ^ 0x22518bf26b6aL;
    long listenerKey = key ^ 0x404643b3de1dL;
    long layoutKey = key ^ 0x543dd45d12c0L;
    LoginState.registries();

    this.username = userInitialText;
    this.controller = controller;
    this.onLoggedIn = onLoggedIn;

    Consent consent = context == LoginContext.SimpleLoginContext ? null : EapConsentDialogs.findConsent(consentKeyHigh, (char) consentKeyLow);
    this.consentHandler = consent != null ? new ConsentHandler(consent, handlerKey) : null;

    this.controller.addListener(listenerKey, new ProviderListener(this));

    this.initLayout(context, layoutKey);

    this.setBackground(JBColor.background());

    controller.addListener(listenerKey, new ProviderStateListener(this));
    if (ActivityRegistry.current() == null) {
      LoginState.setRegistries(new ActivityRegistry[5]);
    }

  }

  public void dispose() {
    long key = 102623514604622L;
    long statusKey = key ^ 0x4fcd504ee527L;
    long sessionCancelKey = key ^ 0x40dc8df37549L;
    long authenticatorCancelKey = key ^ 0x40dc8df37549L;
    ActivityRegistry[] registries = LoginState.registries();
    boolean active = checkStatus(this.session, statusKey);
    if (registries == null) {
      if (active) {
        this.session.cancel(sessionCancelKey);
      }

      active = checkStatus(this.authenticator, statusKey);
    }

    if (active) {
      this.authenticator.cancel(authenticatorCancelKey);
    }

  }

  private void initLayout(LoginContext context, long key) {
    long linkBarKey = key ^ 0x5de753363289L;
    long titleKey = key ^ 0x1631067b726aL;
    long stateKey = key ^ 0x6e313332064fL;
    long stateKeyHigh = stateKey >>> 16;
    int stateKeyLow = (int) (stateKey << 48 >>> 48);
    long footerKey = key ^ 0x7826d8c18ed4L;
    long loggedInKey = key ^ 0x5f1cee2a0b54L;
    long formKey = key ^ 0x2ed43c8a47d0L;
    long cardKey = key ^ 0x696f97e0b039L;
    long listenerKey = key ^ 0x147b97eeccddL;
    this.setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = 0;
    ActivityRegistry[] registries = LoginState.registries();
    c.anchor = 10;
    c.weightx = 1.0;
    c.insets = JBInsets.emptyInsets();
    c.fill = 2;
    this.add(this.createLinkBar(linkBarKey), c);
    c.fill = 0;
    Icon appIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    Icon successIcon = AllIcons.General.SuccessLogin;
    JLabel iconLabel = new JLabel();
    if (registries == null) {
      if (appIcon != null) {
        ++c.gridy;
        c.insets = JBUI.insetsBottom(24);
        iconLabel.setIcon(appIcon);
        this.add(iconLabel, c);
      }

      ++c.gridy;
      c.insets = JBInsets.emptyInsets();
    }

    String title = context.getTitle(this.username, titleKey);
    JLabel header = new JLabel(title);
    header.setFont(JBFont.h1());
    this.add(header, c);
    this.controller.addStateListener(stateKeyHigh, (char) stateKeyLow, s -> {
      long lambdaKey = 31784565722748L;
      Icon icon = s == LoginState.LOGGED_IN ? successIcon : appIcon;
      iconLabel.setIcon(icon);
      String headerText = s == LoginState.LOGGED_IN ? IdeBundle.message(decode(1807717440 + 14291, -1807717440 - 1048, (int) lambdaKey), new Object[]{this.username}) : title;
      header.setText(headerText);
    });
    JComponent loggedOut = this.createFooter(footerKey);
    JComponent loggedIn = this.createLoginButtonPanel(loggedInKey);
    JComponent formCard = this.createLoginForm(formKey);
    CardLayout cardLayout = new CardLayout();
    JPanel cards = new JPanel(cardLayout);
    cards.setOpaque(false);
    cards.add(LoginState.LOGGED_OUT.name(), loggedOut);
    cards.add(LoginState.LOGGED_IN.name(), loggedIn);
    cards.add(decode(-1034535510 - 16469, -1034535510 - 17900, (int) key), formCard);
    cardLayout.show(cards, context.getInitialCard(cardKey, this.controller));
    if (registries == null && context == LoginContext.ManualLoginContext) {
      this.controller.addListener(listenerKey, new ContextSwitchListener(this));
    } else {
      LoginFormState handler = new LoginFormState(this, cardLayout, cards);
      this.controller.addListener(listenerKey, handler);
      this.controller.addStateListener(stateKeyHigh, (char) stateKeyLow, handler);
    }

    ++c.gridy;
    c.fill = 1;
    c.weighty = 1.0;
    this.add(cards, c);
  }

  private JComponent createLinkBar(long key) {
    long listenerKey = key ^ 0x499cc4d8fe54L;
    Box linkBar = JBBox.createHorizontalBox();
    linkBar.setMinimumSize(new Dimension(0, 75));
    linkBar.setPreferredSize(new Dimension(0, 75));
    linkBar.setOpaque(false);
    ActionLink abortLink = new ActionLink(IdeBundle.message(decode(-1855689060 + -(char) -24897, 1855689060 + (char) -27684, (int) key), new Object[0]), event -> {
      long lambdaKey = 132830141480617L;
      long statusKey = lambdaKey ^ 0x6a565b092fc0L;
      long cancelKey = lambdaKey ^ 0x654786b4bfaeL;
      ActivityRegistry[] registries = LoginState.registries();
      if (registries == null && !checkStatus(this.authenticator, statusKey)) {
        return;
      }

      this.authenticator.cancel(cancelKey);
    });
    abortLink.setVisible(false);
    abortLink.setBorder(JBUI.Borders.empty(12));
    abortLink.setAlignmentX(0.0F);
    abortLink.setAlignmentY(0.0F);
    this.controller.addListener(listenerKey, new LinkListener(this, abortLink));
    linkBar.add(abortLink);
    return linkBar;
  }

  private JComponent createLoginButtonPanel(long key) {
    long buttonKey = key ^ 0x1a4cd0b46157L;
    long hintKey = key ^ 0x5d19894949ecL;
    JPanel loginPanel = new JPanel(new GridBagLayout());
    loginPanel.setOpaque(false);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    ActivityRegistry[] registries = LoginState.registries();
    c.gridy = 0;
    c.fill = 0;
    c.anchor = 10;
    c.weightx = 1.0;
    c.insets = JBUI.insetsTop(22);
    if (registries != null) {
      this.add(Box.createVerticalStrut(40), c);
    } else if (this.consentHandler != null) {
      loginPanel.add(this.consentHandler, c);
    } else {
      loginPanel.add(Box.createVerticalStrut(40), c);
    }

    ++c.gridy;
    c.insets = JBUI.insetsTop(26);
    JButton loginButton = LoginAction.createButton(IdeBundle.message(decode(746574720 + 8835, 746574720 - 1383, (int) key), new Object[0]), buttonKey, (ax) -> {
      this.notifyLoggedIn(0x47540763c144L ^ 0x308001312b18L);
    });
    loginButton.setPreferredSize(new JBDimension(121, 38));
    loginButton.setMinimumSize(new JBDimension(121, 38));
    loginPanel.add(loginButton, c);
    ++c.gridy;
    c.weighty = 1.0;
    c.insets = JBInsets.emptyInsets();
    loginPanel.add(Box.createGlue(), c);
    ++c.gridy;
    c.weighty = 0.0;
    c.anchor = 17;
    c.insets = JBUI.insets(0, 20, 20, 0);
    LoginHintPanel hintPanel = new LoginHintPanel(this.controller, hintKey);
    hintPanel.setOpaque(false);
    loginPanel.add(hintPanel, c);
    return loginPanel;
  }

  void notifyLoggedIn(long key) {
    long consentKey = key ^ 0x955f7cee4c5L;
    long consentKeyHigh = consentKey >>> 16;
    int consentKeyLow = (int) (consentKey << 48 >>> 48);
    ActivityRegistry[] registries = LoginState.registries();
    if (registries == null && this.consentHandler != null) {
      this.consentHandler.applyConsent(consentKeyHigh, (char) consentKeyLow);
    }

    this.onLoggedIn.run();
  }

  private JComponent createLoginForm(long key) {
    long buttonKey = key ^ 0x6b8402142dd3L;
    long listenerKey = key ^ 0x3aafab648b0dL;
    JPanel loginForm = new JPanel(new GridBagLayout());
    loginForm.setOpaque(false);
    GridBag gb = (new GridBag()).setDefaultAnchor(10).setDefaultFill(1).setDefaultWeightX(1.0).setDefaultInsets(JBInsets.emptyInsets());
    JEditorPane providerHint = new JEditorPane();
    providerHint.setEditable(false);
    providerHint.setContentType(decode(-18874080 - 18074, -18874080 - 15398, (int) key));
    providerHint.setOpaque(false);
    providerHint.addHyperlinkListener(new HyperlinkHandler(this, providerHint));
    providerHint.setAlignmentX(0.5F);
    JBTextField inputField = new JBTextField();
    FieldHelper.install(inputField);
    inputField.setAlignmentX(0.5F);
    inputField.getEmptyText().setText(IdeBundle.message(decode(-18874080 - 18079, 18874080 + 2460, (int) key), new Object[0]));
    inputField.setOpaque(false);
    inputField.addKeyListener(new KeyHandler(this, inputField));
    inputField.getDocument().addDocumentListener(new DocumentChangeListener(this, inputField));
    JButton loginButton = LoginAction.createButton(IdeBundle.message(decode(-18874080 - 18080, -18874080 - 27831, (int) key), new Object[0]), buttonKey, (ax) -> {
      this.submitCredentials(0x31531805230aL ^ 0xf64cd53cbbbL, inputField);
    });
    loginButton.setPreferredSize(new JBDimension(121, 38));
    loginButton.setMinimumSize(new JBDimension(121, 38));
    this.controller.addListener(listenerKey, new FormBinder(this, providerHint, inputField, loginButton));
    this.controller.addListener(listenerKey, new FormValidator(this, inputField));
    loginForm.add(providerHint, gb.nextLine().next().insets(20, 120, 0, 120));
    loginForm.add(inputField, gb.nextLine().next().insets(22, 150, 0, 150));
    loginForm.add(loginButton, gb.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    loginForm.add(Box.createVerticalGlue(), gb.nextLine().next().weighty(1.0));
    return loginForm;
  }

  void submitCredentials(long key, JTextComponent inputField) {
    long statusKey = key ^ 0x2caf633a39d8L;
    long messageKey = key ^ 0x3e58269d0647L;
    long submitKey = key ^ 0x6eecdf6a0cfcL;
    ActivityRegistry[] registries = LoginState.registries();
    if (registries == null && !checkStatus(this.authenticator, statusKey)) {
      setValidationMessage(inputField, IdeBundle.message(decode(-715773270 - -(char) -16362, 715773270 - (char) -26115, (int) key), new Object[0]), messageKey);
    } else {
      this.authenticator.schedule(inputField.getText().trim(), submitKey);
      EventLogger.getInstance().logUserIdSubmitted();
    }
  }

  private static void setValidationMessage(JComponent component, @Nls @Nullable String message, long key) {
    ActivityRegistry[] registries = LoginState.registries();
    String propertyKey = decode(-204731340 - 8110, -204731340 - 30046, (int) key);
    String propertyValue = message;
    if (registries == null) {
      propertyValue = message != null ? decode(-204731340 - 8107, 204731340 + 10850, (int) key) : null;
    }

    component.putClientProperty(propertyKey, propertyValue);
    component.putClientProperty(decode(-204731340 - 8108, -204731340 - 32206, (int) key), message);
  }

  private JComponent createFooter(long key) {
    long providerKey = key ^ 0x5b9ecd12267L;
    long listenerKey = key ^ 0x6c5d4f2f4209L;
    JPanel footer = new JPanel(new GridBagLayout());
    footer.setOpaque(false);
    GridBag gridBag = (new GridBag()).setDefaultAnchor(10).setDefaultFill(0).setDefaultWeightX(0, 1.0).setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
    JComponent providerPanel = this.createProviderPanel(providerKey);
    JLabel hintLabel = new JLabel(IdeBundle.message(decode(445900140 + (char) -29153, 445900140 + 7634, (int) key), new Object[0]));
    hintLabel.setForeground(LoginAction.hintForeground);
    ActionLink hintLink = new ActionLink(IdeBundle.message(decode(445900140 + (char) -29154, 445900140 + (char) -26292, (int) key), new Object[0]), event -> {
      try {
        long lambdaKey = 65210450937247L;
        ExecutorService executor = AppExecutorUtil.getAppExecutorService();
        Object[] submitArgs = ReflectionCalls.args((Runnable) () -> {
          try {
            long taskKey = 23600340452040L;
            long urlKey = taskKey ^ 0x3fd693836c9L;
            try {
              Object[] urlArgs = ReflectionCalls.args(urlKey);
              Method urlMethod = ReflectionCalls.resolve(-4425900767552952926L, taskKey);
              String url;
              try {
                url = (String) urlMethod.invoke(null, urlArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BrowserUtil.browse(url);
            } catch (IOException e) {
              LOG.error(decode(-504881640 - -(char) -23920, -504881640 - -26777, (int) taskKey), e);
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
        Method submitMethod = ReflectionCalls.resolve(-8803390831774885182L, lambdaKey);
        try {
          submitMethod.invoke(executor, submitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    });
    ActionLink footerLink = new ActionLink(IdeBundle.message(decode(445900140 + (char) -29151, -445900140 + -(char) -28112, (int) key), new Object[0]), (ax) -> {
      BrowserUtil.browse(decode(520872180 + (char) -23578, 520872180 + (char) -10788, (int) 21337918441147L));
    });
    JLabel loaderLabel = new JLabel(IdeBundle.message(decode(445900140 + (char) -29152, 445900140 + 30728, (int) key), new Object[0]), AnimatedIcon.Default.INSTANCE, 10);
    ActionLink cancelLink = new ActionLink(IdeBundle.message(decode(445900140 + (char) -29149, -445900140 - 26317, (int) key), new Object[0]), (ax) -> {
      long lambdaKey = 6400071642460L;
      long statusKey = lambdaKey ^ 0x174a9793fc35L;
      long cancelKey = lambdaKey ^ 0x185b4a2e6c5bL;
      long resetKey = lambdaKey ^ 0x5f305f1745dfL;
      ActivityRegistry[] registries = LoginState.registries();
      if (registries == null) {
        if (checkStatus(this.session, statusKey)) {
          this.session.cancel(cancelKey);
        }

        EventLogger.getInstance().logLoginCancelled();
      }

      this.controller.reset(resetKey, true, null);
    });
    JBBox spinner = JBBox.createHorizontalBox();
    spinner.add(loaderLabel);
    spinner.add(Box.createHorizontalStrut(5));
    spinner.add(cancelLink);
    spinner.setVisible(false);
    this.controller.addListener(listenerKey, new FooterListener(this, spinner));
    Box hintBox = JBBox.createHorizontalBox();
    hintBox.add(hintLabel);
    hintBox.add(Box.createHorizontalStrut(5));
    hintBox.add(hintLink);
    hintBox.setBorder(JBUI.Borders.empty());
    footer.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
    footer.add(providerPanel, gridBag.next().insets(JBUI.insetsTop(32)));
    footer.add(Box.createHorizontalGlue(), gridBag.next());
    footer.add(hintBox, gridBag.nextLine().next().coverLine(3).insetTop(22));
    footer.add(spinner, gridBag.nextLine().next().coverLine(3).insetTop(25));
    footer.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
    footer.add(footerLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
    return footer;
  }

  private static boolean checkStatus(LoginStatus status, long key) {
    long statusKey = key ^ 0x3c04e938a724L;
    long statusKeyHigh = statusKey >>> 16;
    int statusKeyLow = (int) (statusKey << 48 >>> 48);
    ActivityRegistry[] registries = LoginState.registries();
    if (registries != null) {
      return status.isDone(statusKeyHigh, (char) statusKeyLow);
    }

    return status != null && !status.isDone(statusKeyHigh, (char) statusKeyLow);
  }

  @NotNull
  private JComponent createProviderPanel(long key) {
    long primaryKey = key ^ 0x38cf0a8ec6b0L;
    long loadKey = key ^ 0x72fbe666e489L;
    long loadKeyHigh = loadKey >>> 16;
    int loadKeyLow = (int) (loadKey << 48 >>> 48);
    JPanel providerPanel = new JPanel(new GridBagLayout());
    providerPanel.setOpaque(false);
    providerPanel.setBorder(JBUI.Borders.empty());
    GridBag gridBag = (new GridBag()).setDefaultWeightX(1.0).setDefaultFill(2).setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
    JButton primaryButton = LoginAction.createButton(IdeBundle.message(decode(-163182150 + -(char) -18479, 163182150 + (char) -27995, (int) key), new Object[0]), primaryKey, (ax) -> {
      this.onProviderClick(null, 0x15aea915c401L ^ 0x18d0c76d36abL, ax);
    });
    primaryButton.setPreferredSize(new JBDimension(230, 38));
    primaryButton.setMinimumSize(new JBDimension(230, 38));
    providerPanel.add(primaryButton, gridBag.nextLine().next());
    this.loadProvidersAsync(loadKeyHigh, (char) loadKeyLow, (Consumer<List>) list -> {
      try {
        long lambdaKey = 62051864311519L;
        long separatorKey = lambdaKey ^ 0x484d53c77a9cL;
        Object[] emptyArgs = ReflectionCalls.noArgs();
        Method emptyCheck = ReflectionCalls.resolve(8547385171464140259L, lambdaKey);
        boolean empty;
        try {
          empty = (Boolean) emptyCheck.invoke(list, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!empty) {
          providerPanel.add(createSeparator(separatorKey), gridBag.nextLine().next().insets(5, 0, 5, 0));
          JBBox lineBox = createProviderBox();
          list.forEach((Consumer<Pair>) pair -> {
            long buttonKey = 0x4f34773dd3e4L ^ 0x36af986a7f0fL;
            ActivityRegistry[] registries = LoginState.registries();
            if (registries != null) {
              return;
            }

            if (lineBox.getComponentCount() > 0) {
              lineBox.add(Box.createHorizontalGlue());
            }

            lineBox.add(this.createProviderButton((com.jetbrains.v.v.s) pair.first, buttonKey, (Image) pair.second));
          });
          providerPanel.add(lineBox, gridBag.nextLine().next());
          this.revalidate();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    });
    return providerPanel;
  }

  @NotNull
  private static JBBox createProviderBox() {
    JBBox lineBox = new ProviderBox(0);
    return lineBox;
  }

  private JComponent createProviderButton(com.jetbrains.v.v.s provider, long key, Image image) {
    try {
      JButton button = new ProviderButton(this);
      AccessibleContext accessibleContext = button.getAccessibleContext();
      Object[] nameArgs = ReflectionCalls.noArgs();
      Method nameMethod = ReflectionCalls.resolve(-6013305992622182263L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(provider, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      Icon providerIcon;
      if (image != null) {
        providerIcon = new ImageIcon(image);
      } else {
        providerIcon = AllIcons.General.NotificationWarning;
      }

      button.setIcon(providerIcon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(12));
      button.setContentAreaFilled(false);
      button.addActionListener((ax) -> {
        this.onProviderClick(provider, 0xbdb02b5c824L ^ 0x6a56ccd3a8eL, ax);
      });
      Dimension preferredSize = button.getPreferredSize();
      preferredSize.width = 30;
      button.setPreferredSize(preferredSize);
      return button;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void loadProvidersAsync(long keyHigh, char keyLow, Consumer consumer) {
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      CompletableFuture dataLoader = this.controller.loadProviders();
      Object[] timeoutArgs = ReflectionCalls.args(5000L, TimeUnit.MILLISECONDS);
      Method timeoutMethod = ReflectionCalls.resolve(-5224316398784421045L, key);
      Object withTimeout;
      try {
        withTimeout = timeoutMethod.invoke(dataLoader, timeoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionCalls.args((Function<Throwable, List>) error -> {
        try {
          long lambdaKey = 13692512480647L;
          Object[] emptyArgs = ReflectionCalls.noArgs();
          Method emptyListMethod = ReflectionCalls.resolve(-5928731319458497036L, lambdaKey);
          try {
            return (List) emptyListMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method fallbackMethod = ReflectionCalls.resolve(-5224281770864856737L, key);
      Object withFallback;
      try {
        withFallback = fallbackMethod.invoke(withTimeout, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionCalls.args((Function<List, List>) providers -> ContainerUtil.map(providers, (entry) -> {
        com.jetbrains.v.v.s provider = (com.jetbrains.v.v.s) entry;
        Image icon = loadProviderIcon(0x306ff3cbdbb9L ^ 0x312b7bee9382L, provider);
        return new Pair(provider, icon);
      }), AppExecutorUtil.getAppExecutorService());
      Method mapMethod = ReflectionCalls.resolve(-5224209867248881856L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(withFallback, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = ReflectionCalls.args(consumer, EdtExecutorService.getInstance());
      Method acceptMethod = ReflectionCalls.resolve(-5240394561231206940L, key);
      try {
        acceptMethod.invoke(mapped, acceptArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Image loadProviderIcon(long key, com.jetbrains.v.v.s provider) {
    try {
      ActivityRegistry[] registries = LoginState.registries();
      boolean underDarcula = UIUtil.isUnderDarcula();
      String url;
      Object[] iconArgs = ReflectionCalls.noArgs();
      Method iconMethod = underDarcula
                          ? ReflectionCalls.resolve(5211517433728319992L, key)
                          : ReflectionCalls.resolve(5211590611058588457L, key);
      try {
        url = (String) iconMethod.invoke(provider, iconArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        String svg = url;
        if (registries == null) {
          if (!url.equals(decode(-2010875940 - -(char) -11648, -2010875940 - -(char) -30568, (int) key))) {
            return SVGLoader.load(new URL(url), 1.0F);
          }

          svg = decode(-2010875940 - -(char) -11647, -2010875940 - -(char) -24928, (int) key);
        }

        return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
      } catch (IOException e) {
        LOG.warn(decode(-2010875940 - -(char) -11646, 2010744870 + (char) -806, (int) key) + url, e);
      } catch (Exception e) {
        LOG.error(decode(-2010875940 - -(char) -11645, 2010875940 - (char) -4776, (int) key), e);
      }

      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onProviderClick(com.jetbrains.v.v.s provider, long key, ActionEvent event) {
    try {
      long selectKey = key ^ 0x4e655638939eL;
      long logKey = key ^ 0x688e84390f94L;
      long logKeyHigh = logKey >>> 16;
      int logKeyLow = (int) (logKey << 48 >>> 48);
      ActivityRegistry[] registries = LoginState.registries();
      this.controller.selectProvider(provider, selectKey);
      String providerId;
      if (registries == null && provider == null) {
        providerId = decode(1853460870 - (char) -24387, -1853460870 - -(char) -9886, (int) key);
      } else {
        Object[] idArgs = ReflectionCalls.noArgs();
        Method idMethod = ReflectionCalls.resolve(-952469375412598073L, key);
        try {
          providerId = (String) idMethod.invoke(provider, idArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      EventLogger.getInstance().logProviderSelected(DialogType.LoginDialog, InfoKeys.LoginDialog, logKeyHigh, providerId, (char) logKeyLow, FusInputEvent.from(event));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    ActivityRegistry[] registries = LoginState.registries();
    SeparatorWithText separatorWithText = new SeparatorWithText();
    separatorWithText.setCaption(IdeBundle.message(decode(-1064157330 - -(char) -12621, -1064157330 - -(char) -14131, (int) key), new Object[0]));
    if (registries == null) {
      separatorWithText.setCaptionCentered(true);
      separatorWithText.setFont(JBFont.regular());
    }

    return separatorWithText;
  }

  private void showTooltip(@NotNull @Nls String tooltip, @NotNull JComponent parent) {
    JPanel message = new JPanel();
    message.add(new JLabel(tooltip));
    message.setBackground(JBColor.background());
    message.setBorder(JBUI.Borders.customLine(JBColor.gray));
    Popup popup = createPopup(parent, message);
    popup.show();
    (new Alarm(this)).addRequest(popup::hide, 3000);
  }

  private static Popup createPopup(JComponent parent, JComponent message) {
    Dimension preferredSize = message.getPreferredSize();
    int x = parent.getSize().width / 2 - preferredSize.width / 2;
    int y = -preferredSize.height - 5;
    Point point = new Point(x, y);
    SwingUtilities.convertPointToScreen(point, parent);
    return PopupFactory.getSharedInstance().getPopup(parent, message, point.x, point.y);
  }

  private static String decode(int first, int second, int third) {
    int index = (first ^ third ^ 0x277) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 153; break;
        case 1: seed = 175; break;
        case 2: seed = 10; break;
        case 3: seed = 183; break;
        case 4: seed = 50; break;
        case 5: seed = 154; break;
        case 6: seed = 189; break;
        case 7: seed = 155; break;
        case 8: seed = 222; break;
        case 9: seed = 89; break;
        case 10: seed = 226; break;
        case 11: seed = 99; break;
        case 12: seed = 136; break;
        case 13: seed = 221; break;
        case 14: seed = 32; break;
        case 15: seed = 17; break;
        case 16: seed = 128; break;
        case 17: seed = 25; break;
        case 18: seed = 232; break;
        case 19: seed = 126; break;
        case 20: seed = 170; break;
        case 21: seed = 77; break;
        case 22: seed = 107; break;
        case 23: seed = 247; break;
        case 24: seed = 35; break;
        case 25: seed = 149; break;
        case 26: seed = 187; break;
        case 27: seed = 92; break;
        case 28: seed = 252; break;
        case 29: seed = 96; break;
        case 30: seed = 84; break;
        case 31: seed = 167; break;
        case 32: seed = 133; break;
        case 33: seed = 205; break;
        case 34: seed = 237; break;
        case 35: seed = 68; break;
        case 36: seed = 131; break;
        case 37: seed = 57; break;
        case 38: seed = 4; break;
        case 39: seed = 180; break;
        case 40: seed = 172; break;
        case 41: seed = 12; break;
        case 42: seed = 22; break;
        case 43: seed = 101; break;
        case 44: seed = 16; break;
        case 45: seed = 243; break;
        case 46: seed = 36; break;
        case 47: seed = 55; break;
        case 48: seed = 199; break;
        case 49: seed = 142; break;
        case 50: seed = 162; break;
        case 51: seed = 130; break;
        case 52: seed = 227; break;
        case 53: seed = 140; break;
        case 54: seed = 251; break;
        case 55: seed = 241; break;
        case 56: seed = 27; break;
        case 57: seed = 242; break;
        case 58: seed = 105; break;
        case 59: seed = 122; break;
        case 60: seed = 48; break;
        case 61: seed = 39; break;
        case 62: seed = 163; break;
        case 63: seed = 116; break;
        case 64: seed = 94; break;
        case 65: seed = 234; break;
        case 66: seed = 91; break;
        case 67: seed = 61; break;
        case 68: seed = 119; break;
        case 69: seed = 194; break;
        case 70: seed = 47; break;
        case 71: seed = 29; break;
        case 72: seed = 125; break;
        case 73: seed = 46; break;
        case 74: seed = 58; break;
        case 75: seed = 191; break;
        case 76: seed = 56; break;
        case 77: seed = 211; break;
        case 78: seed = 34; break;
        case 79: seed = 120; break;
        case 80: seed = 115; break;
        case 81: seed = 143; break;
        case 82: seed = 83; break;
        case 83: seed = 28; break;
        case 84: seed = 33; break;
        case 85: seed = 110; break;
        case 86: seed = 8; break;
        case 87: seed = 213; break;
        case 88: seed = 238; break;
        case 89: seed = 97; break;
        case 90: seed = 250; break;
        case 91: seed = 197; break;
        case 92: seed = 217; break;
        case 93: seed = 233; break;
        case 94: seed = 121; break;
        case 95: seed = 159; break;
        case 96: seed = 207; break;
        case 97: seed = 85; break;
        case 98: seed = 124; break;
        case 99: seed = 6; break;
        case 100: seed = 3; break;
        case 101: seed = 114; break;
        case 102: seed = 168; break;
        case 103: seed = 157; break;
        case 104: seed = 181; break;
        case 105: seed = 134; break;
        case 106: seed = 118; break;
        case 107: seed = 169; break;
        case 108: seed = 209; break;
        case 109: seed = 1; break;
        case 110: seed = 236; break;
        case 111: seed = 60; break;
        case 112: seed = 204; break;
        case 113: seed = 52; break;
        case 114: seed = 38; break;
        case 115: seed = 164; break;
        case 116: seed = 135; break;
        case 117: seed = 73; break;
        case 118: seed = 74; break;
        case 119: seed = 20; break;
        case 120: seed = 179; break;
        case 121: seed = 201; break;
        case 122: seed = 15; break;
        case 123: seed = 150; break;
        case 124: seed = 21; break;
        case 125: seed = 165; break;
        case 126: seed = 127; break;
        case 127: seed = 186; break;
        case 128: seed = 137; break;
        case 129: seed = 64; break;
        case 130: seed = 112; break;
        case 131: seed = 66; break;
        case 132: seed = 158; break;
        case 133: seed = 42; break;
        case 134: seed = 138; break;
        case 135: seed = 200; break;
        case 136: seed = 178; break;
        case 137: seed = 220; break;
        case 138: seed = 246; break;
        case 139: seed = 190; break;
        case 140: seed = 88; break;
        case 141: seed = 206; break;
        case 142: seed = 87; break;
        case 143: seed = 171; break;
        case 144: seed = 139; break;
        case 145: seed = 147; break;
        case 146: seed = 151; break;
        case 147: seed = 26; break;
        case 148: seed = 161; break;
        case 149: seed = 53; break;
        case 150: seed = 152; break;
        case 151: seed = 174; break;
        case 152: seed = 156; break;
        case 153: seed = 79; break;
        case 154: seed = 90; break;
        case 155: seed = 185; break;
        case 156: seed = 31; break;
        case 157: seed = 63; break;
        case 158: seed = 253; break;
        case 159: seed = 176; break;
        case 160: seed = 108; break;
        case 161: seed = 86; break;
        case 162: seed = 148; break;
        case 163: seed = 100; break;
        case 164: seed = 78; break;
        case 165: seed = 9; break;
        case 166: seed = 195; break;
        case 167: seed = 70; break;
        case 168: seed = 212; break;
        case 169: seed = 81; break;
        case 170: seed = 214; break;
        case 171: seed = 231; break;
        case 172: seed = 244; break;
        case 173: seed = 45; break;
        case 174: seed = 254; break;
        case 175: seed = 145; break;
        case 176: seed = 19; break;
        case 177: seed = 30; break;
        case 178: seed = 102; break;
        case 179: seed = 98; break;
        case 180: seed = 109; break;
        case 181: seed = 44; break;
        case 182: seed = 80; break;
        case 183: seed = 228; break;
        case 184: seed = 40; break;
        case 185: seed = 193; break;
        case 186: seed = 67; break;
        case 187: seed = 230; break;
        case 188: seed = 23; break;
        case 189: seed = 255; break;
        case 190: seed = 188; break;
        case 191: seed = 239; break;
        case 192: seed = 2; break;
        case 193: seed = 62; break;
        case 194: seed = 177; break;
        case 195: seed = 13; break;
        case 196: seed = 184; break;
        case 197: seed = 43; break;
        case 198: seed = 146; break;
        case 199: seed = 240; break;
        case 200: seed = 219; break;
        case 201: seed = 182; break;
        case 202: seed = 69; break;
        case 203: seed = 129; break;
        case 204: seed = 75; break;
        case 205: seed = 37; break;
        case 206: seed = 0; break;
        case 207: seed = 166; break;
        case 208: seed = 103; break;
        case 209: seed = 24; break;
        case 210: seed = 229; break;
        case 211: seed = 95; break;
        case 212: seed = 49; break;
        case 213: seed = 76; break;
        case 214: seed = 160; break;
        case 215: seed = 113; break;
        case 216: seed = 196; break;
        case 217: seed = 117; break;
        case 218: seed = 111; break;
        case 219: seed = 141; break;
        case 220: seed = 208; break;
        case 221: seed = 71; break;
        case 222: seed = 215; break;
        case 223: seed = 72; break;
        case 224: seed = 192; break;
        case 225: seed = 132; break;
        case 226: seed = 218; break;
        case 227: seed = 18; break;
        case 228: seed = 249; break;
        case 229: seed = 202; break;
        case 230: seed = 82; break;
        case 231: seed = 7; break;
        case 232: seed = 93; break;
        case 233: seed = 203; break;
        case 234: seed = 225; break;
        case 235: seed = 65; break;
        case 236: seed = 123; break;
        case 237: seed = 223; break;
        case 238: seed = 198; break;
        case 239: seed = 248; break;
        case 240: seed = 216; break;
        case 241: seed = 54; break;
        case 242: seed = 51; break;
        case 243: seed = 173; break;
        case 244: seed = 41; break;
        case 245: seed = 5; break;
        case 246: seed = 11; break;
        case 247: seed = 59; break;
        case 248: seed = 210; break;
        case 249: seed = 106; break;
        case 250: seed = 104; break;
        case 251: seed = 245; break;
        case 252: seed = 14; break;
        case 253: seed = 235; break;
        case 254: seed = 224; break;
        default: seed = 144; break;
      }
      int mixed = second ^ third;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
