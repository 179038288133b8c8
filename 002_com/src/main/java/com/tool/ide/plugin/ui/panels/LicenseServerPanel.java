/*
 * Builds the Swing panel where a license server URL is entered, saved, tested and refreshed, and
 * keeps its controls in step with values observed on the FinishStep passed in. The constructor
 * wraps a form in a LoadingDecorator: a URL field, a row with save and cancel, a separator, and a
 * row with refresh, test and help. It then registers two observers. The first feeds the stored URL
 * back into the field and decides whether saving is allowed; the second tracks two pending values
 * that, with a refresh request, decide whether the loading overlay is shown. The flags connecting,
 * verifying, requesting and hasUrl feed refreshLoadingState and updateButtons, which switch the
 * overlay and the controls' enabled state. applyUrl and setUrlText guard each other with the
 * applying and updatingText flags, so a value sent to the step and a value written into the field
 * do not echo back, and label texts come from a string table unpacked once in the static
 * initializer and decoded lazily by decodeString.
 */
package com.tool.ide.plugin.ui.panels;

import com.intellij.ide.plugins.startup.MessageFormatter;
import com.app.core.platform.cache.ReflectionHelper;
import com.belrivio.helper.UrlValidator;
import com.belrivio.helper.ViewContext;
import com.S.v.S.v.survey.FinishStep;
import com.tool.ide.plugin.ui.survey.LicenseServerStep;
import com.S.v.S.v.survey.LoginProperties;
import com.S.v.S.v.survey.ValueHolder;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends LicenseData parameterised on FinishStep; the dispatcher used by runRequest, applyUrl and
 * notifyServer is not declared here, so it comes from that superclass, as does the onStateChanged
 * hook overridden below.
 */
class LicenseServerPanel extends LicenseData<FinishStep> {
    /**
     * Decides hasUrl: each URL handed to the first observer is checked here, with an empty string
     * standing in when the holder or its value is null.
     */
    private final @NotNull UrlValidator urlValidator = new UrlValidator();

    private final @NotNull JButton saveButton;
    /**
     * Marked nullable, so updateButtons checks it before changing its enabled state.
     */
    private final @Nullable JButton cancelButton;
    /**
     * Test and help stay enabled whenever no load is shown, while save and refresh also need
     * hasUrl.
     */
    private final @NotNull JButton testButton;
    private final @NotNull JButton refreshButton;
    /**
     * Left package-private, unlike the buttons, so code in the same package can reach the field
     * directly.
     */
    final @NotNull JBTextField urlField;
    private final @NotNull JButton helpButton;
    /**
     * Wraps the content panel; its component is the only child added to this panel, so the overlay
     * covers the whole form.
     */
    private final @NotNull LoadingDecorator loadingDecorator;

    /**
     * applying and updatingText are reentrancy guards: each is true only inside the try block of
     * applyUrl or setUrlText and is reset in finally even if the body throws.
     */
    private boolean applying;
    private boolean updatingText;
    /**
     * connecting and verifying mirror the two holders from the second observer, and requesting is
     * true while a refresh started by runRequest awaits its callback; any of the three being true
     * means the overlay is wanted.
     */
    private boolean connecting;
    private boolean verifying;
    private boolean requesting;
    /**
     * Last overlay state applied, so refreshLoadingState acts only when the wanted state differs
     * from it.
     */
    private boolean loadingShown;
    /**
     * Whether the last URL seen by the first observer passed the validator; it gates the save and
     * refresh buttons.
     */
    private boolean hasUrl;

    /**
     * Packed entries filled once by the static initializer; decodeString reads them by the same
     * slot number it uses for the cache.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache with one slot per packed entry; a null slot means that entry has not
     * been decoded yet.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table from two chunked data strings.
    static {
        // Room for sixteen entries; count advances once per chunk across both passes, so the two
        // sources together can hold at most sixteen chunks.
        String[] decoded = new String[16];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // The first chunk length is fixed; each later length is read from the character that
        // follows the previous chunk.
        char chunkLength = '\u0018';
        // Starts one before the data because the loop increments before each read, which also
        // steps over the length character that sits between chunks.
        int position = -1;
        // The key differs per pass: the second source is read with key 19 instead of 3.
        int key = 3;
        boolean secondPass = false;
        while (true) {
            position++;
            // Each chunk is copied into its own char array and transformed there, so the source
            // string itself is not changed.
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period seven over the character's position within its chunk
                // and restarts at zero for every chunk.
                switch (index % 7) {
                    case 0:
                        mask = 17;
                        break;
                    case 1:
                        mask = 34;
                        break;
                    case 2:
                        mask = 20;
                        break;
                    case 3:
                        mask = 28;
                        break;
                    case 4:
                        mask = 78;
                        break;
                    case 5:
                        mask = 18;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                // Each character is XORed with key ^ mask; in the first pass index 0 gets 3 ^ 17 =
                // 18, and index 7 reuses the same mask because 7 % 7 is 0.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so equal entries share one String instance.
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            // More data after this chunk means a length character follows and another chunk is
            // read; otherwise the current source is finished.
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // After the second source is used up the loop ends; after the first it falls through
            // to switch to the second source.
            if (secondPass) {
                break;
            }
            // Every cursor value is reset here because the second source is read by the same loop
            // from its start, with its own key.
            secondPass = true;
            data = "";
            dataLength = "".length();
            chunkLength = '\u0018';
            position = -1;
            key = 19;
        }
        // decodedStrings gets a fresh array of the same size, so every slot starts null and is
        // decoded on first use.
        encodedStrings = decoded;
        decodedStrings = new String[16];
    }

    /**
     * Takes the step whose values drive the panel, a disposable that bounds the decorator's
     * lifetime, and a long from which every mask handed to helper calls below is derived.
     */
    LicenseServerPanel(@NotNull long context, @NotNull ViewContext viewContext, @NotNull FinishStep finishStep,
                       @NotNull Disposable disposable) {
        super(finishStep);
        // Each mask is the context XORed with a fixed constant, so each helper call gets a value
        // that still depends on the caller's context.
        long contextMask = context ^ 0x31D05E161CF5L;
        long uiMask = context ^ 0x4A210E028302L;
        long buttonMask = context ^ 0x5274B0C25039L;
        long panelMask = context ^ 0x2DA9C44A1B6L;
        long listenerMask = context ^ 0x1E8A3B6A5C59L;
        long observerMask = context ^ 0x4FBA9A925EDFL;
        // The form lives in its own panel so the LoadingDecorator can wrap it as one unit.
        JBPanel<?> contentPanel = ComponentFactory.createPanel(new GridBagLayout());
        // A 1 by 1 grid makes the decorator's component fill this panel completely.
        setLayout(new GridLayout(1, 1));
        // The third argument is the decorator's start delay in milliseconds, so a load that ends
        // within 300 ms never shows the overlay.
        loadingDecorator = new LoadingDecorator(contentPanel, disposable, 300);
        // Each label text goes through decodeString, with the context truncated to int as seed
        // salt, and then through MessageFormatter.format.
        loadingDecorator.setLoadingText(MessageFormatter.format(
                decodeString(-652073250 + -(char) -2593, -652073250 + -(char) -19134, (int) context)));
        add(loadingDecorator.getComponent());
        // GroupLayout on the content panel with one sequential group per axis; components are
        // placed into these groups once they all exist.
        GroupLayout layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(layout);
        GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
        JLabel urlLabel = new JLabel(MessageFormatter.format(decodeString(-652073250 + -(char) -2592, -652073250 + -(char) -6178, (int) context)));
        // Thirty columns set the field's preferred width.
        this.urlField = new JBTextField(30);
        ComponentFactory.makeTransparent(this.urlField);
        // Placeholder text shown only while the field is empty.
        this.urlField.getEmptyText().setText(MessageFormatter.format(decodeString(-652073250 + -(char) -2591, -652204320 - -(char) -5856, (int) context)));
        // Links the label to the field for mnemonics and accessibility.
        urlLabel.setLabelFor(this.urlField);
        String saveText = MessageFormatter.format(decodeString(-652073250 + -(char) -2590, -652073250 + -(char) -14803, (int) context));
        // Static call resolved at runtime, with the step as its argument
        Object[] opCreateOne = ReflectionHelper.packObject(finishStep);
        Method opCheckOne = ReflectionHelper.resolveMethod(2099405456929402230L, context);
        try {
            opCheckOne.invoke(null, opCreateOne);
        } catch (InvocationTargetException opException) {
            throw sneakyThrow(opException.getTargetException());
        } catch (IllegalAccessException opException) {
            throw sneakyThrow(opException);
        }
        // The 64-bit mask is passed split in two: contextMask >>> 16 keeps the upper 48 bits, and
        // the char cast of contextMask << 48 >>> 48 keeps the lower 16, so 0x123456789ABC gives
        // 0x12345678 and 0x9ABC. A click submits the step.
        this.saveButton = createButton(saveText, contextMask >>> 16, (char) (contextMask << 48 >>> 48), () -> finishStep.submit());
        // Stays disabled until the URL observer reports a value the validator accepts.
        this.saveButton.setEnabled(false);
        this.cancelButton = createButton(uiMask);
        this.testButton = createButton(MessageFormatter.format(decodeString(-652073250 + -(char) -2589, -652204320 - -(char) -1842, (int) context)));
        this.refreshButton = createButton(MessageFormatter.format(decodeString(-652073250 + -(char) -2588, -652204320 - -(char) -4189, (int) context)));
        // Refresh, like save, needs a valid URL, so it also starts disabled.
        this.refreshButton.setEnabled(false);
        // The help link is built from buttonMask by the component factory, unlike the other
        // buttons, which come from createButton.
        this.helpButton = ComponentFactory.createSecondaryLinkButton(buttonMask);
        // Save and cancel form the upper action row; both rows receive panelMask split into upper
        // 48 and lower 16 bits.
        JComponent actionRow = ComponentFactory.createComponentRow(
                panelMask >>> 16,
                (char) (panelMask << 48 >>> 48),
                this.saveButton,
                this.cancelButton);
        // The separator colour comes from the IDE theme so it matches the license dialog's other
        // separators.
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
        // The lower row holds refresh, test and help in that order.
        JComponent testRow = ComponentFactory.createComponentRow(
                panelMask >>> 16,
                (char) (panelMask << 48 >>> 48),
                this.refreshButton,
                this.testButton,
                this.helpButton);
        // Horizontally the label sits to the left of one leading-aligned column holding the field,
        // action row, separator and test row, 4 scaled pixels apart.
        horizontal.addComponent(urlLabel)
                .addGap(JBUI.scale(4))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.urlField)
                        .addComponent(actionRow)
                        .addComponent(separator)
                        .addComponent(testRow));

        // Vertically the label and field share a baseline row, followed by the action row,
        // separator and test row with 8 scaled pixels between each; the PREFERRED_SIZE maximum
        // keeps each row from growing taller than it needs.
        vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(urlLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.urlField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(JBUI.scale(8))
                .addComponent(actionRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(JBUI.scale(8))
                .addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(JBUI.scale(8))
                .addComponent(testRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
        // The two rows and the separator are forced to one width, that of the widest of the three.
        layout.linkSize(SwingConstants.HORIZONTAL, actionRow, separator, testRow);
        configureTextField(this.urlField);
        // Edits to the field's document go to a listener built with this panel; writes made by
        // setUrlText happen while updatingText is true.
        this.urlField.getDocument().addDocumentListener(new ProductMarker(this));
        // Each click runs the step's test with a fixed value built by XORing two constants.
        this.testButton.addActionListener(e -> finishStep.runTest(0x1bd4676cbf1bL ^ 0x57723c04c9bL));
        // Refresh goes through runRequest, which keeps the overlay up until the request's callback
        // runs.
        this.refreshButton.addActionListener(e -> runRequest(0x1903a88d317bL ^ 0x43b3954ceb5bL));
        // The callback gets the holder registered under STEP_KEY: a null holder or null value
        // becomes an empty string, the validator sets hasUrl, buttons are updated, and the field
        // is rewritten unless applyUrl is running.
        finishStep.observe(listenerMask, FinishStep.STEP_KEY, (Consumer<ValueHolder>) holder -> {
            String value = holder == null ? null : (String) holder.getValue();
            String url = value == null ? "" : value;
            this.hasUrl = this.urlValidator.isValidUrl(url);
            updateButtons();
            setUrlText(url);
        });
        // The second observer receives a pair of holders; a holder counts as active when it is
        // non-null and present, and either active one keeps the overlay up. Its last two arguments
        // are observerMask split into upper 48 and lower 16 bits.
        finishStep.observe(LoginProperties.credentialsProvider, FinishStep.STEP_KEY, (Consumer<Pair>) pair -> {
            ValueHolder first = (ValueHolder) pair.first;
            ValueHolder second = (ValueHolder) pair.second;
            this.connecting = first != null && first.isPresent();
            this.verifying = second != null && second.isPresent();
            refreshLoadingState();
        }, observerMask >>> 16, (char) (observerMask << 48 >>> 48));
    }

    /**
     * Marks a request as pending, shows the overlay, starts the request through the dispatcher and
     * clears the flag from a callback attached to the returned stage.
     */
    private void runRequest(long param) {
        // The request token is the parameter XORed with a constant, while the raw parameter goes
        // to the method lookup below.
        long tokenMask = param ^ 0x42F123343840L;
        this.requesting = true;
        // The flag is set before refreshLoadingState, so the overlay and disabled controls are in
        // place before the request starts.
        refreshLoadingState();
        CompletionStage completionStage = dispatcher.request(tokenMask);
        // Attaches the callback to the returned stage through a method resolved at runtime
        Object[] opCreateOne = ReflectionHelper.packObject((BiConsumer<Void, Throwable>) (result, throwable) -> {
            // The callback ignores both the result and the throwable, so a failed request clears
            // requesting just as a successful one does.
            this.requesting = false;
            refreshLoadingState();
        });
        Method opCheckOne = ReflectionHelper.resolveMethod(-2713728352444949679L, param);
        try {
            // The stage is the call's receiver and the packed callback its only argument;
            // exceptions are unwrapped as in the constructor.
            opCheckOne.invoke(completionStage, opCreateOne);
        } catch (InvocationTargetException opException) {
            throw sneakyThrow(opException.getTargetException());
        } catch (IllegalAccessException opException) {
            throw sneakyThrow(opException);
        }
    }

    /**
     * Recomputes whether the overlay is wanted and acts only on a change: with connecting true and
     * the others false, showLoading is true, so a first call sets loadingShown, disables the
     * controls and starts the overlay, and a repeat call returns at once.
     */
    private void refreshLoadingState() {
        boolean showLoading = this.connecting || this.verifying || this.requesting;
        if (this.loadingShown == showLoading) {
            return;
        }
        this.loadingShown = showLoading;
        // Buttons are updated after loadingShown changes because updateButtons reads it.
        updateButtons();
        if (showLoading) {
            // Passing false shows the overlay over the live content rather than over a painted
            // snapshot of it.
            this.loadingDecorator.startLoading(false);
        } else {
            this.loadingDecorator.stopLoading();
        }
    }

    /**
     * Sets each control's enabled state from hasUrl and loadingShown: while loading everything is
     * disabled, otherwise save and refresh also need hasUrl. With hasUrl false and loadingShown
     * false, save and refresh are off while test, cancel, field and help are on.
     */
    private void updateButtons() {
        this.saveButton.setEnabled(this.hasUrl && !this.loadingShown);
        this.testButton.setEnabled(!this.loadingShown);
        if (this.cancelButton != null) {
            this.cancelButton.setEnabled(!this.loadingShown);
        }

        this.urlField.setEnabled(!this.loadingShown);
        this.refreshButton.setEnabled(this.hasUrl && !this.loadingShown);
        this.helpButton.setEnabled(!this.loadingShown);
        // The help link stays visible in every state; only its enabled state changes.
        this.helpButton.setVisible(true);
    }

    /**
     * Parses value into a LicenseServerStep and dispatches it under STEP_KEY with a token made by
     * XORing hintMask with a constant. It returns at once if a dispatch is already running or if
     * setUrlText is writing the field, so text the panel writes itself is not sent back to the
     * step.
     */
    void applyUrl(@NotNull long hintMask, @NotNull String value) {
        long tokenMask = hintMask ^ 0xF389A467F24L;
        if (this.applying || this.updatingText) {
            return;
        }

        // applying is held during the dispatch, so if the URL observer runs during it, its
        // setUrlText call leaves the field untouched; finally clears the flag even if load or
        // dispatch throws.
        this.applying = true;
        try {
            LicenseServerStep license = LicenseServerStep.load(value);
            dispatcher.dispatch(tokenMask, FinishStep.STEP_KEY, license);
        } finally {
            this.applying = false;
        }
    }

    /**
     * Writes url into the field unless a write is already under way or applyUrl is running. The
     * updatingText flag marks the write so that applyUrl, if reached while the text changes,
     * returns without dispatching.
     */
    private void setUrlText(@NotNull String url) {
        if (this.updatingText || this.applying) {
            return;
        }

        this.updatingText = true;
        try {
            this.urlField.setText(url);
        } finally {
            this.updatingText = false;
        }
    }

    /**
     * Overrides the superclass hook with an empty body, so this panel takes no action on those
     * notices and relies on its observers instead.
     */
    @Override
    void onStateChanged(long param) {}

    void notifyServer(long tokenMask, char port) {
        // Rebuilds one long from a 48-bit part and a 16-bit part, the inverse of the splits in the
        // constructor, then XORs it with a constant and dispatches it: tokenMask 0x12345678 and
        // port 0x9ABC give 0x123456789ABC before the XOR. The shifts by 48 keep only the 16 low
        // bits of port, which a char already fits in.
        dispatcher.dispatch((tokenMask << 16 | (long) port << 48 >>> 48) ^ 0x6DBFBB162030L);
    }

    // Decodes and caches an entry of the string table.
    private static String decodeString(int idx, int param, int seedSalt) {
        // The slot mixes idx with seedSalt and a constant and keeps the low 16 bits; the result
        // has to fall in 0 to 15, the table size, or the array access throws.
        int cacheIndex = (idx ^ seedSalt ^ 0x2DBD) & 0xFFFF;
        // A filled slot is returned directly without decoding again.
        if (decodedStrings[cacheIndex] == null) {
            // toCharArray gives a new array, so decoding works on a copy and the packed entry
            // stays as it is.
            char[] data = encodedStrings[cacheIndex].toCharArray();
            int key;
            // The key comes from a 256-way table indexed by the low byte of the first packed char;
            // that first char is still decoded in the loop below like all the others.
            switch (data[0] & 0xFF) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 239;
                    break;
                case 2:
                    key = 218;
                    break;
                case 3:
                    key = 244;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 95;
                    break;
                case 6:
                    key = 184;
                    break;
                case 7:
                    key = 100;
                    break;
                case 8:
                    key = 39;
                    break;
                case 9:
                    key = 145;
                    break;
                case 10:
                    key = 194;
                    break;
                case 11:
                    key = 144;
                    break;
                case 12:
                    key = 183;
                    break;
                case 13:
                    key = 222;
                    break;
                case 14:
                    key = 3;
                    break;
                case 15:
                    key = 75;
                    break;
                case 16:
                    key = 62;
                    break;
                case 17:
                    key = 206;
                    break;
                case 18:
                    key = 105;
                    break;
                case 19:
                    key = 34;
                    break;
                case 20:
                    key = 86;
                    break;
                case 21:
                    key = 50;
                    break;
                case 22:
                    key = 160;
                    break;
                case 23:
                    key = 187;
                    break;
                case 24:
                    key = 0;
                    break;
                case 25:
                    key = 48;
                    break;
                case 26:
                    key = 178;
                    break;
                case 27:
                    key = 117;
                    break;
                case 28:
                    key = 202;
                    break;
                case 29:
                    key = 8;
                    break;
                case 30:
                    key = 102;
                    break;
                case 31:
                    key = 83;
                    break;
                case 32:
                    key = 203;
                    break;
                case 33:
                    key = 73;
                    break;
                case 34:
                    key = 44;
                    break;
                case 35:
                    key = 98;
                    break;
                case 36:
                    key = 27;
                    break;
                case 37:
                    key = 36;
                    break;
                case 38:
                    key = 7;
                    break;
                case 39:
                    key = 131;
                    break;
                case 40:
                    key = 55;
                    break;
                case 41:
                    key = 52;
                    break;
                case 42:
                    key = 21;
                    break;
                case 43:
                    key = 42;
                    break;
                case 44:
                    key = 155;
                    break;
                case 45:
                    key = 188;
                    break;
                case 46:
                    key = 53;
                    break;
                case 47:
                    key = 23;
                    break;
                case 48:
                    key = 208;
                    break;
                case 49:
                    key = 121;
                    break;
                case 50:
                    key = 157;
                    break;
                case 51:
                    key = 181;
                    break;
                case 52:
                    key = 253;
                    break;
                case 53:
                    key = 104;
                    break;
                case 54:
                    key = 225;
                    break;
                case 55:
                    key = 16;
                    break;
                case 56:
                    key = 96;
                    break;
                case 57:
                    key = 63;
                    break;
                case 58:
                    key = 149;
                    break;
                case 59:
                    key = 151;
                    break;
                case 60:
                    key = 197;
                    break;
                case 61:
                    key = 106;
                    break;
                case 62:
                    key = 210;
                    break;
                case 63:
                    key = 30;
                    break;
                case 64:
                    key = 123;
                    break;
                case 65:
                    key = 189;
                    break;
                case 66:
                    key = 68;
                    break;
                case 67:
                    key = 61;
                    break;
                case 68:
                    key = 136;
                    break;
                case 69:
                    key = 69;
                    break;
                case 70:
                    key = 190;
                    break;
                case 71:
                    key = 116;
                    break;
                case 72:
                    key = 220;
                    break;
                case 73:
                    key = 156;
                    break;
                case 74:
                    key = 252;
                    break;
                case 75:
                    key = 141;
                    break;
                case 76:
                    key = 125;
                    break;
                case 77:
                    key = 143;
                    break;
                case 78:
                    key = 107;
                    break;
                case 79:
                    key = 229;
                    break;
                case 80:
                    key = 201;
                    break;
                case 81:
                    key = 114;
                    break;
                case 82:
                    key = 41;
                    break;
                case 83:
                    key = 88;
                    break;
                case 84:
                    key = 26;
                    break;
                case 85:
                    key = 89;
                    break;
                case 86:
                    key = 138;
                    break;
                case 87:
                    key = 191;
                    break;
                case 88:
                    key = 119;
                    break;
                case 89:
                    key = 198;
                    break;
                case 90:
                    key = 150;
                    break;
                case 91:
                    key = 142;
                    break;
                case 92:
                    key = 236;
                    break;
                case 93:
                    key = 174;
                    break;
                case 94:
                    key = 91;
                    break;
                case 95:
                    key = 70;
                    break;
                case 96:
                    key = 185;
                    break;
                case 97:
                    key = 71;
                    break;
                case 98:
                    key = 177;
                    break;
                case 99:
                    key = 24;
                    break;
                case 100:
                    key = 249;
                    break;
                case 101:
                    key = 167;
                    break;
                case 102:
                    key = 209;
                    break;
                case 103:
                    key = 204;
                    break;
                case 104:
                    key = 115;
                    break;
                case 105:
                    key = 57;
                    break;
                case 106:
                    key = 33;
                    break;
                case 107:
                    key = 196;
                    break;
                case 108:
                    key = 164;
                    break;
                case 109:
                    key = 168;
                    break;
                case 110:
                    key = 10;
                    break;
                case 111:
                    key = 22;
                    break;
                case 112:
                    key = 130;
                    break;
                case 113:
                    key = 49;
                    break;
                case 114:
                    key = 127;
                    break;
                case 115:
                    key = 19;
                    break;
                case 116:
                    key = 223;
                    break;
                case 117:
                    key = 146;
                    break;
                case 118:
                    key = 35;
                    break;
                case 119:
                    key = 180;
                    break;
                case 120:
                    key = 29;
                    break;
                case 121:
                    key = 158;
                    break;
                case 122:
                    key = 247;
                    break;
                case 123:
                    key = 224;
                    break;
                case 124:
                    key = 15;
                    break;
                case 125:
                    key = 31;
                    break;
                case 126:
                    key = 113;
                    break;
                case 127:
                    key = 246;
                    break;
                case 128:
                    key = 231;
                    break;
                case 129:
                    key = 14;
                    break;
                case 130:
                    key = 6;
                    break;
                case 131:
                    key = 4;
                    break;
                case 132:
                    key = 234;
                    break;
                case 133:
                    key = 152;
                    break;
                case 134:
                    key = 111;
                    break;
                case 135:
                    key = 81;
                    break;
                case 136:
                    key = 129;
                    break;
                case 137:
                    key = 108;
                    break;
                case 138:
                    key = 240;
                    break;
                case 139:
                    key = 97;
                    break;
                case 140:
                    key = 242;
                    break;
                case 141:
                    key = 94;
                    break;
                case 142:
                    key = 148;
                    break;
                case 143:
                    key = 38;
                    break;
                case 144:
                    key = 153;
                    break;
                case 145:
                    key = 1;
                    break;
                case 146:
                    key = 166;
                    break;
                case 147:
                    key = 77;
                    break;
                case 148:
                    key = 179;
                    break;
                case 149:
                    key = 137;
                    break;
                case 150:
                    key = 139;
                    break;
                case 151:
                    key = 2;
                    break;
                case 152:
                    key = 195;
                    break;
                case 153:
                    key = 170;
                    break;
                case 154:
                    key = 17;
                    break;
                case 155:
                    key = 250;
                    break;
                case 156:
                    key = 122;
                    break;
                case 157:
                    key = 65;
                    break;
                case 158:
                    key = 135;
                    break;
                case 159:
                    key = 9;
                    break;
                case 160:
                    key = 171;
                    break;
                case 161:
                    key = 25;
                    break;
                case 162:
                    key = 85;
                    break;
                case 163:
                    key = 163;
                    break;
                case 164:
                    key = 20;
                    break;
                case 165:
                    key = 241;
                    break;
                case 166:
                    key = 251;
                    break;
                case 167:
                    key = 64;
                    break;
                case 168:
                    key = 18;
                    break;
                case 169:
                    key = 132;
                    break;
                case 170:
                    key = 205;
                    break;
                case 171:
                    key = 169;
                    break;
                case 172:
                    key = 154;
                    break;
                case 173:
                    key = 219;
                    break;
                case 174:
                    key = 182;
                    break;
                case 175:
                    key = 118;
                    break;
                case 176:
                    key = 207;
                    break;
                case 177:
                    key = 255;
                    break;
                case 178:
                    key = 11;
                    break;
                case 179:
                    key = 173;
                    break;
                case 180:
                    key = 211;
                    break;
                case 181:
                    key = 159;
                    break;
                case 182:
                    key = 56;
                    break;
                case 183:
                    key = 226;
                    break;
                case 184:
                    key = 60;
                    break;
                case 185:
                    key = 254;
                    break;
                case 186:
                    key = 200;
                    break;
                case 187:
                    key = 162;
                    break;
                case 188:
                    key = 147;
                    break;
                case 189:
                    key = 215;
                    break;
                case 190:
                    key = 128;
                    break;
                case 191:
                    key = 230;
                    break;
                case 192:
                    key = 248;
                    break;
                case 193:
                    key = 51;
                    break;
                case 194:
                    key = 112;
                    break;
                case 195:
                    key = 87;
                    break;
                case 196:
                    key = 221;
                    break;
                case 197:
                    key = 235;
                    break;
                case 198:
                    key = 46;
                    break;
                case 199:
                    key = 237;
                    break;
                case 200:
                    key = 5;
                    break;
                case 201:
                    key = 134;
                    break;
                case 202:
                    key = 120;
                    break;
                case 203:
                    key = 227;
                    break;
                case 204:
                    key = 243;
                    break;
                case 205:
                    key = 233;
                    break;
                case 206:
                    key = 199;
                    break;
                case 207:
                    key = 84;
                    break;
                case 208:
                    key = 140;
                    break;
                case 209:
                    key = 232;
                    break;
                case 210:
                    key = 172;
                    break;
                case 211:
                    key = 67;
                    break;
                case 212:
                    key = 58;
                    break;
                case 213:
                    key = 72;
                    break;
                case 214:
                    key = 13;
                    break;
                case 215:
                    key = 79;
                    break;
                case 216:
                    key = 228;
                    break;
                case 217:
                    key = 175;
                    break;
                case 218:
                    key = 99;
                    break;
                case 219:
                    key = 245;
                    break;
                case 220:
                    key = 186;
                    break;
                case 221:
                    key = 45;
                    break;
                case 222:
                    key = 59;
                    break;
                case 223:
                    key = 103;
                    break;
                case 224:
                    key = 80;
                    break;
                case 225:
                    key = 101;
                    break;
                case 226:
                    key = 214;
                    break;
                case 227:
                    key = 43;
                    break;
                case 228:
                    key = 176;
                    break;
                case 229:
                    key = 74;
                    break;
                case 230:
                    key = 217;
                    break;
                case 231:
                    key = 40;
                    break;
                case 232:
                    key = 165;
                    break;
                case 233:
                    key = 47;
                    break;
                case 234:
                    key = 28;
                    break;
                case 235:
                    key = 37;
                    break;
                case 236:
                    key = 213;
                    break;
                case 237:
                    key = 193;
                    break;
                case 238:
                    key = 110;
                    break;
                case 239:
                    key = 90;
                    break;
                case 240:
                    key = 66;
                    break;
                case 241:
                    key = 216;
                    break;
                case 242:
                    key = 126;
                    break;
                case 243:
                    key = 124;
                    break;
                case 244:
                    key = 54;
                    break;
                case 245:
                    key = 12;
                    break;
                case 246:
                    key = 78;
                    break;
                case 247:
                    key = 133;
                    break;
                case 248:
                    key = 109;
                    break;
                case 249:
                    key = 238;
                    break;
                case 250:
                    key = 76;
                    break;
                case 251:
                    key = 32;
                    break;
                case 252:
                    key = 212;
                    break;
                case 253:
                    key = 92;
                    break;
                case 254:
                    key = 161;
                    break;
                default:
                    key = 192;
                    break;
            }
            // Two starting values come from param ^ seedSalt: its low byte and its second byte,
            // each minus the key and wrapped into 0 to 255, so a low byte of 5 with key 10 gives
            // lowBand = -5 + 256 = 251.
            int combo = param ^ seedSalt;
            int lowBand = (combo & 0xFF) - key;
            if (lowBand < 0) {
                lowBand += 256;
            }
            int midBand = ((combo & 0xFFFF) >>> 8) - key;
            if (midBand < 0) {
                midBand += 256;
            }
            // Even positions use lowBand and odd ones midBand, so the two lanes run independently
            // and each output depends on every earlier character in its lane.
            for (int pos = 0; pos < data.length; ++pos) {
                char rawChar = data[pos];
                if (pos % 2 == 0) {
                    data[pos] = (char) (rawChar ^ lowBand);
                    // After each character its band is rotated right by 3 within 8 bits and XORed
                    // with the decoded char; a band of 1 rotates to 32 before that XOR.
                    lowBand = ((lowBand >>> 3 | lowBand << 5) ^ data[pos]) & 0xFF;
                } else {
                    data[pos] = (char) (rawChar ^ midBand);
                    midBand = ((midBand >>> 3 | midBand << 5) ^ data[pos]) & 0xFF;
                }
            }
            // Interned and stored in the slot, so repeated lookups return the same instance.
            decodedStrings[cacheIndex] = new String(data).intern();
        }
        return decodedStrings[cacheIndex];
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged even
        // when it is checked; the RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
