/*
 * Builds and drives a modal IDE confirmation dialog: a SettingsPanel in the center, a south row
 * holding a link plus a gray message label, and a single OK button whose text depends on state
 * flags. Most field reads, writes and calls go through ReflectionHelper, which is given a numeric
 * id and a per-call key formed by XOR-ing the caller's key with a constant. Whether
 * Tokens.current() returns null picks the branch in nearly every method, so the same dialog acts
 * differently depending on that state. Pressing OK runs a fixed sequence of static calls and an
 * AuthEvents dispatch, and then notifies the Context in a finally block. User-visible strings come
 * from an internal table that is decoded lazily.
 */
package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.auth.events.AuthEvents;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The dialog sits on top of DialogWrapper and also serves callers through ConfirmationView.
 * Callers pass a long key into its public methods, and the reflective lookups inside those methods
 * use that key.
 */
final class ConfirmationDialog extends DialogWrapper implements ConfirmationView {
	private final SettingsPanel optionsPanel;
	/**
	 * This is the Context handed in at construction. doOKAction reads it back reflectively and
	 * notifies it from its finally block.
	 */
	private final Context callback;
	/**
	 * The message label shown to the right of the link in the south row when Tokens.current() is
	 * non-null. setInfoText writes its text.
	 */
	private final JLabel messageLabel;
	private boolean pending;
	private boolean accepted;
	/**
	 * A table of eight interned strings filled by the static initializer. decodeString reads from
	 * it and does not change it.
	 */
	private static final String[] encodedStrings;
	/**
	 * A cache with one slot per table entry. Each slot is null until decodeString first fills it
	 * with its decoded form.
	 */
	private static final String[] decodedStrings;

	// Decodes the two packed string blobs into the string table.
	static {
		// The table holds eight entries, and count is the next free index across both passes.
		String[] values = new String[8];
		int count = 0;
		String blob = "";
		int blobLength = "".length();
		// The first chunk length is a char literal. After each chunk, the next length is read from
		// the char that follows it in the blob.
		char chunkLength = '\f';
		int position = -1;
		// The key is XOR-ed with the position-dependent mask below, so every char in a chunk is
		// XOR-ed with (key ^ mask). The second pass swaps in its own key and first chunk length.
		int key = 83;
		boolean secondBlob = false;
		while (true) {
			position++;
			char[] chars = blob.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				// The mask cycles through seven constants by the char's index within the current
				// chunk. That index restarts at zero for each chunk.
				switch (index % 7) {
					case 0:
						mask = 74;
						break;
					case 1:
						mask = 70;
						break;
					case 2:
						mask = 25;
						break;
					case 3:
						mask = 67;
						break;
					case 4:
						mask = 59;
						break;
					case 5:
						mask = 102;
						break;
					default:
						mask = 30;
						break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			values[count++] = new String(chars).intern();
			// Skip past the chunk just decoded. If chars remain, the char at the new position
			// holds the next chunk's length, and position is moved on by one again at the top of
			// the loop.
			position += chunkLength;
			if (position < blobLength) {
				chunkLength = blob.charAt(position);
				continue;
			}
			if (secondBlob) {
				break;
			}
			// After the first blob is used up, reset the cursor state and run the same loop once
			// more over the second blob. The loop breaks when that second blob ends.
			blob = "";
			blobLength = "".length();
			chunkLength = '\u0012';
			position = -1;
			key = 78;
			secondBlob = true;
		}
		encodedStrings = values;
		// It is left empty on purpose, because decodeString fills the slots on demand.
		decodedStrings = new String[8];
	}

	/**
	 * The order of steps matters. The flag fields and the panel must exist before the OK text is
	 * chosen, and init() must run before getButton can find the cancel button to hide.
	 */
	ConfirmationDialog(long key, Context callback) {
		// There is no parent project and the dialog may parent other windows. IDE modality blocks
		// input to every IDE frame while it is shown.
		super((Project) null, true, IdeModalityType.IDE);
		// Three sub-keys are derived from the caller's key, for the panel, the message lookup and
		// the text lookup. Each is passed unchanged to the call that needs it.
		long panelKey = key ^ 0x4fb5240fca6fL;
		long messageKey = key ^ 0x69c39062ea31L;
		long textKey = key ^ 0x6c225594c9bfL;
		String[] tokens = Tokens.current();
		try {
			// Two boolean fields are set first, one to true and one to false. The true one is the
			// flag read back under the same id when the OK text is chosen a few lines below.
			ReflectionHelper.field(-6317076620825450201L, key).setBoolean(this, true);
			ReflectionHelper.field(-6316882901800867643L, key).setBoolean(this, false);
			this.messageLabel = new JLabel();
			((JLabel) ReflectionHelper.field(-6316937330863261432L, key).get(this)).setForeground(JBColor.GRAY);
			this.callback = callback;
			this.optionsPanel = new SettingsPanel(panelKey, callback, this);
			((SettingsPanel) ReflectionHelper.field(-6316723374737594482L, key).get(this))
					.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
			String okText;
			// When Tokens.current() is non-null, the flag written true above makes this branch
			// pick the text from a table string through a static call. Otherwise a field value is
			// passed to a different static call.
			if (tokens != null && ReflectionHelper.field(-6317076620825450201L, key).getBoolean(this)) {
				Object[] args = ReflectionHelper.arguments(messageKey,
						decodeString(-797298810 - -(char) -22944, -797298810 - -25159, (int) key), new Object[0]);
				Method method = ReflectionHelper.method(-6148314983168231120L, key);
				try {
					okText = (String) method.invoke(null, args);
				} catch (InvocationTargetException e) {
					// Exceptions from the invoked method come out wrapped. Unwrapping them means
					// callers see the original exception, not InvocationTargetException; the same
					// pattern repeats after every invoke below.
					throw e.getTargetException();
				}
			} else {
				Object[] args = ReflectionHelper.arguments(textKey,
						ReflectionHelper.field(-6316795140064122487L, key).get(this));
				Method method = ReflectionHelper.method(-6316619904580604454L, key);
				try {
					okText = (String) method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			this.setOKButtonText(okText);
			// Cancel is disabled before init() and its button is hidden after init(), so only OK
			// can be pressed. Window-close events still reach doCancelAction.
			this.getCancelAction().setEnabled(false);
			this.init();
			this.getButton(this.getCancelAction()).setVisible(false);
			// Registering the panel under the dialog's disposable ties the panel's lifetime to the
			// dialog, so it is disposed when the dialog is.
			Disposer.register(this.getDisposable(),
					(SettingsPanel) ReflectionHelper.field(-6316723374737594482L, key).get(this));
		} catch (Throwable thrown) {
			// rethrowUnchecked passes the original exception through unchanged. Writing it behind
			// throw only satisfies the compiler.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Builds the clickable link for the south row. Its text comes from a static call given a table
	 * string, and clicking it runs openProxySettings.
	 */
	private JComponent createLinkComponent(long key) {
		try {
			Object[] args = ReflectionHelper.arguments(key ^ 0x6d82c306b980L,
					decodeString(-2095153950 - -2420, 2095153950 - 1704, (int) key), new Object[0]);
			Method method = ReflectionHelper.method(-496020102476469631L, key);
			String text;
			try {
				text = (String) method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return new ActionLink(text, this::openProxySettings);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Hands the location to a method invoked on an object held in a field, and returns the
	 * Controller it produces. Nothing about that controller is cached here.
	 */
	Controller createController(AssetLocation location, long key) {
		try {
			long argsKey = key ^ 0x488dce021cc8L;
			Object panel = ReflectionHelper.field(-7432251039108507901L, key).get(this);
			Object[] args = ReflectionHelper.arguments(argsKey, location);
			Method method = ReflectionHelper.method(-7431707082300621683L, key);
			try {
				return (Controller) method.invoke(panel, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public @Nullable JComponent getPreferredFocusedComponent() {
		try {
			long key = 4414074290655L;
			long argsKey = key ^ 0x57e64ae86cd9L;
			String[] tokens = Tokens.current();
			// The focus target is provided by a method on an object held in a field, not by this
			// dialog.
			Object panel = ReflectionHelper.field(-9044051025283658331L, key).get(this);
			Object[] args = ReflectionHelper.arguments(argsKey);
			Method method = ReflectionHelper.method(-9044532344427696751L, key);
			JComponent component;
			try {
				component = (JComponent) method.invoke(panel, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// When Tokens.current() is null, the result is returned as-is, even if it is null.
			// Only in the other case does a null result fall back to DialogWrapper's default focus
			// choice.
			if (tokens == null) {
				return component;
			}
			return component != null ? component : super.getPreferredFocusedComponent();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	protected JComponent createCenterPanel() {
		try {
			return (SettingsPanel) ReflectionHelper.field(457777551659518338L, 85500735063544L).get(this);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	protected @Nullable Border createContentPaneBorder() {
		// A null border removes the default padding around the whole content pane.
		// createSouthPanel puts padding back, but only on the button row.
		return null;
	}

	@Override
	protected JComponent createSouthPanel() {
		JComponent component = super.createSouthPanel();
		component.setBorder(this.createDefaultBorder());
		return component;
	}

	@Override
	protected void createDefaultActions() {
		super.createDefaultActions();
		// Auto-adjusting is turned off right after the default actions are built, so the dialog
		// keeps whatever size it gets and does not resize to its content.
		this.setAutoAdjustable(false);
	}

	@Override
	protected @NotNull ActionListener createCancelAction() {
		// The cancel action's listener is handleLinkAction, so a cancel never reaches
		// DialogWrapper's own close-with-cancel handling through this path.
		return this::handleLinkAction;
	}

	@Override
	public void doCancelAction(AWTEvent event) {
		try {
			long key = 108187140060937L;
			String[] tokens = Tokens.current();
			// When Tokens.current() is null, cancel requests are dropped entirely, including
			// window closes and Escape, and the dialog stays open.
			if (tokens == null) {
				return;
			}
			// 201 is a window closing event
			if (event instanceof WindowEvent && event.getID() == 201) {
				Object[] args = ReflectionHelper.noArguments();
				Method method = ReflectionHelper.method(8407556572643785977L, key);
				try {
					method.invoke(this, args);
					return;
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			// Cancel events that are not window closes go on to DialogWrapper's normal handling.
			super.doCancelAction(event);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void doCancelAction() {
		try {
			long key = 112331240374253L;
			Object[] args = ReflectionHelper.noArguments();
			Method method = ReflectionHelper.method(-267506337757367267L, key);
			try {
				method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	protected void doOKAction() {
		try {
			long key = 10103075610092L;
			// Some derived keys are split into a high part and a low 16-bit part. For example,
			// 0x123456789ABC splits into 0x12345678 and 0x9ABC, and as a short the low part
			// becomes -25924.
			long checkKey = key ^ 0x3c2b0d0717f7L;
			long checkKeyHigh = checkKey >>> 16;
			int checkKeyLow = (int) (checkKey << 48 >>> 48);
			long eventsKey = key ^ 0x2fe14299dd34L;
			long acceptKey = key ^ 0x7836f38a0784L;
			long acceptKeyHigh = acceptKey >>> 16;
			int acceptKeyLow = (int) (acceptKey << 48 >>> 48);
			long submitKey = key ^ 0xe7a57510c1bL;
			long submitKeyHigh = submitKey >>> 16;
			int submitKeyLow = (int) (submitKey << 48 >>> 48);
			long finishKey = key ^ 0x6669a20d43d1L;
			long dispatchKey = key ^ 0x33680be529a6L;
			long notifyKey = key ^ 0x51930186dcafL;
			String[] tokens = Tokens.current();
			// If this flag is false and Tokens.current() is non-null, a static check on the
			// content pane gets the final say. If the result is still false, OK does nothing and
			// the dialog stays open.
			boolean proceed = ReflectionHelper.field(-7039865674540835009L, key).getBoolean(this);
			if (tokens != null && !proceed) {
				Object[] args = ReflectionHelper.arguments(checkKeyHigh, (short) checkKeyLow, this.getContentPane());
				Method method = ReflectionHelper.method(-7039446733820968548L, key);
				try {
					proceed = (Boolean) method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			if (!proceed) {
				return;
			}
			// The finally below runs only after the proceed check has passed. The Context is then
			// notified even when one of the steps inside throws.
			try {
				Object[] eventsArgs = ReflectionHelper.arguments(eventsKey);
				Method eventsMethod = ReflectionHelper.method(-7177377405444218674L, key);
				AuthEvents events;
				try {
					events = (AuthEvents) eventsMethod.invoke(null, eventsArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// The two branches call different static methods with different argument orders.
				// The first takes the context, the high part, the low short, a static field value
				// and null; the second takes the context, the high part, the static field value
				// and then the low short. Each list must stay matched to its own method.
				if (tokens != null && ReflectionHelper.field(-7039865674540835009L, key).getBoolean(this)) {
					Object[] args = ReflectionHelper.arguments(
							ReflectionHelper.field(-7039584206387585135L, key).get(this), acceptKeyHigh,
							(short) acceptKeyLow, ReflectionHelper.field(-7177276608454920791L, key).get(null), null);
					Method method = ReflectionHelper.method(-6944202352702488422L, key);
					try {
						method.invoke(null, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} else {
					Object[] args = ReflectionHelper.arguments(
							ReflectionHelper.field(-7039584206387585135L, key).get(this), submitKeyHigh,
							ReflectionHelper.field(-7177276608454920791L, key).get(null), (short) submitKeyLow);
					Method method = ReflectionHelper.method(-6944137534276976497L, key);
					try {
						method.invoke(null, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				Object[] finishArgs = ReflectionHelper.arguments(
						ReflectionHelper.field(-7039584206387585135L, key).get(this), finishKey);
				Method finishMethod = ReflectionHelper.method(-7039396802125033113L, key);
				try {
					finishMethod.invoke(null, finishArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] dispatchArgs = ReflectionHelper.arguments(dispatchKey);
				Method dispatchMethod = ReflectionHelper.method(-7191716486738263229L, key);
				try {
					dispatchMethod.invoke(events, dispatchArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// The dialog closes with OK only after the finish call and the events dispatch
				// have both returned. An exception in either one leaves it open.
				super.doOKAction();
			} finally {
				Context context = (Context) ReflectionHelper.field(-7039584206387585135L, key).get(this);
				boolean flag = ReflectionHelper.field(-7039865674540835009L, key).getBoolean(this);
				// The flag passed to the Context is inverted when Tokens.current() is non-null, so
				// the value it receives depends on that state as well as on the field.
				if (tokens != null) {
					flag = !flag;
				}
				Object[] args = ReflectionHelper.arguments(flag, notifyKey);
				Method method = ReflectionHelper.method(-6956692096389241960L, key);
				try {
					method.invoke(context, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void showWithSplash(long key) {
		try {
			long showKey = key ^ 0x2646cd5b8a90L;
			long showKeyHigh = showKey >>> 16;
			int showKeyLow = (int) (showKey << 48 >>> 48);
			// The splash screen is hidden before anything else, so it cannot sit in front of the
			// dialog. The reflective call then runs before show().
			SplashManagerKt.hideSplashBeforeShow(this.getWindow());
			Object[] args = ReflectionHelper.arguments(ReflectionHelper.field(843136774633540204L, key).get(this),
					showKeyHigh, (short) showKeyLow);
			Method method = ReflectionHelper.method(843763012118528009L, key);
			try {
				method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Because the dialog uses IDE modality, show() blocks this thread until the dialog is
			// closed.
			this.show();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setConfirmed(long key, boolean confirmed) {
		try {
			long updateKey = key ^ 0x6baef59eba2eL;
			String[] tokens = Tokens.current();
			// The value is stored even when Tokens.current() is null. In that case nothing else
			// happens, and no refresh is triggered.
			ReflectionHelper.field(786472270963903384L, key).setBoolean(this, confirmed);
			if (tokens == null) {
				return;
			}
			if (!confirmed) {
				// A false value also sets a second field to true. A true value leaves that field
				// as it was.
				ReflectionHelper.field(786665854976789114L, key).setBoolean(this, true);
			}
			Object[] args = ReflectionHelper.arguments(updateKey);
			Method method = ReflectionHelper.method(785928994431060171L, key);
			try {
				method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Picks the OK button text. The same two-way choice is made in the constructor, and here it
	 * gains an extra choice between two table strings based on a second flag.
	 */
	private void setOkButtonText(long key) {
		try {
			long messageKey = key ^ 0x22782945f2a0L;
			long textKey = key ^ 0x2799ecb3d12eL;
			String[] tokens = Tokens.current();
			String text;
			if (tokens != null && ReflectionHelper.field(-5709306538181447242L, key).getBoolean(this)) {
				Object value = this;
				if (key >= 0L) {
					// The second flag selects between two adjacent table entries. Their index
					// arguments differ only by one, so they name neighbouring slots.
					String messageId = ReflectionHelper.field(-5709253968697446316L, key).getBoolean(this)
							? decodeString(1767741090 + 14035, -1767741090 - 8346, (int) key)
							: decodeString(1767741090 + 14034, 1767741090 + 3383, (int) key);
					Object[] args = ReflectionHelper.arguments(messageKey, messageId, new Object[0]);
					Method method = ReflectionHelper.method(-5603173228635971167L, key);
					try {
						value = method.invoke(null, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				text = (String) value;
			} else {
				Object[] args = ReflectionHelper.arguments(textKey,
						ReflectionHelper.field(-5708462121189674728L, key).get(this));
				Method method = ReflectionHelper.method(-5708435594084305589L, key);
				try {
					text = (String) method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			this.setOKButtonText(text);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setInfoText(@Nullable long key, @Nullable String text) {
		try {
			String[] tokens = Tokens.current();
			JLabel label = (JLabel) ReflectionHelper.field(2106255987733826663L, key).get(this);
			String value = text;
			// When Tokens.current() is non-null, a null text becomes an empty string. Otherwise a
			// null is passed straight to JLabel.setText.
			if (tokens != null) {
				value = value == null ? "" : text;
			}
			label.setText(value);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public JButton getOkButton() {
		// Returns the button bound to the OK action, the only button left visible.
		return this.getButton(this.getOKAction());
	}

	protected @NotNull JPanel createSouthAdditionalPanel() {
		try {
			long key = 3543378677376L;
			long linkKey = key ^ 0x6d7782cd36c5L;
			String[] tokens = Tokens.current();
			// A FlowLayout panel holds the link first. The message label is added only when
			// Tokens.current() is non-null, with a 20-pixel strut before it.
			JPanel panel = new JPanel(new FlowLayout());
			Object[] linkArgs = ReflectionHelper.arguments(linkKey);
			Method linkMethod = ReflectionHelper.method(-3664861057155702582L, key);
			JComponent link;
			try {
				link = (JComponent) linkMethod.invoke(this, linkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			panel.add(link);
			int gap = 20;
			// When Tokens.current() is null, the gap value goes to a static call instead of into
			// the layout, and the panel holds only the link.
			if (tokens == null) {
				Object[] args = ReflectionHelper.arguments(gap);
				Method method = ReflectionHelper.method(-3664900022347490755L, key);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				return panel;
			}
			panel.add(Box.createHorizontalStrut(gap));
			panel.add((JLabel) ReflectionHelper.field(-3665415793592181636L, key).get(this));
			return panel;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Serves as the cancel action's listener. It ignores the event and hands off to a no-argument
	 * method on this dialog.
	 */
	private void handleLinkAction(ActionEvent event) {
		try {
			long key = 24117704440588L;
			Object[] args = ReflectionHelper.noArguments();
			Method method = ReflectionHelper.method(-5140626280792248068L, key);
			try {
				method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	private void openProxySettings(ActionEvent event) {
		try {
			long key = 1746076539739L;
			// One derived key fetches a receiver from a static call. The other is passed, with a
			// static field value, to a method on that receiver.
			long receiverKey = key ^ 0x274786e7db83L;
			long actionKey = key ^ 0x4c31132e9345L;
			Object[] receiverArgs = ReflectionHelper.arguments(receiverKey);
			Method receiverMethod = ReflectionHelper.method(-7290239416735684999L, key);
			Object receiver;
			try {
				receiver = receiverMethod.invoke(null, receiverArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] actionArgs = ReflectionHelper.arguments(actionKey,
					ReflectionHelper.field(-7290702907590249698L, key).get(null));
			Method actionMethod = ReflectionHelper.method(-7350208919789085452L, key);
			try {
				actionMethod.invoke(receiver, actionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Finally opens the IDE's HTTP proxy settings, parented to this dialog's content
			// panel. The boolean returned by editConfigurable is ignored.
			HttpConfigurable.editConfigurable(this.getContentPanel());
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * This method always ends in an IllegalStateException. Its message is a table format filled
	 * with two arguments.
	 */
	private static void failWithMessage(int kind) {
		long key = 116184056037437L;
		String[] tokens = Tokens.current();
		String format = decodeString(895732380 + 13199, 895732380 - 10385, (int) key);
		Object[] args = new Object[2];
		args[0] = decodeString(895732380 + 13198, -895732380 - 4123, (int) key);
		// When Tokens.current() is null, the second argument stays null, and String.format prints
		// it as the text "null".
		if (tokens != null) {
			switch (kind) {
				case 1:
					args[1] = decodeString(895732380 + 13196, -895732380 - -45, (int) key);
					break;
				default:
					args[1] = decodeString(895732380 + 13197, 895732380 + 9400, (int) key);
					break;
			}
		}
		throw new IllegalStateException(String.format(format, args));
	}

	// Decodes an entry of the string table once and caches it.
	private static String decodeString(int index, int seed, int salt) {
		// The slot comes from the index XOR-ed with the salt and a constant, keeping 16 bits.
		// Callers build the index and salt so that this lands on one of the table's eight entries.
		int slot = (index ^ salt ^ 0x7e12) & 0xffff;
		if (decodedStrings[slot] == null) {
			char[] chars = encodedStrings[slot].toCharArray();
			int shift;
			// The low byte of the entry's first char selects the starting shift from the table.
			// Any byte above 254 falls to the default shift of 4.
			switch (chars[0] & 0xff) {
				case 0: shift = 62; break;
				case 1: shift = 247; break;
				case 2: shift = 103; break;
				case 3: shift = 69; break;
				case 4: shift = 53; break;
				case 5: shift = 235; break;
				case 6: shift = 209; break;
				case 7: shift = 78; break;
				case 8: shift = 114; break;
				case 9: shift = 197; break;
				case 10: shift = 248; break;
				case 11: shift = 5; break;
				case 12: shift = 44; break;
				case 13: shift = 47; break;
				case 14: shift = 97; break;
				case 15: shift = 132; break;
				case 16: shift = 231; break;
				case 17: shift = 137; break;
				case 18: shift = 139; break;
				case 19: shift = 224; break;
				case 20: shift = 38; break;
				case 21: shift = 175; break;
				case 22: shift = 167; break;
				case 23: shift = 245; break;
				case 24: shift = 115; break;
				case 25: shift = 86; break;
				case 26: shift = 173; break;
				case 27: shift = 92; break;
				case 28: shift = 252; break;
				case 29: shift = 201; break;
				case 30: shift = 232; break;
				case 31: shift = 144; break;
				case 32: shift = 112; break;
				case 33: shift = 27; break;
				case 34: shift = 190; break;
				case 35: shift = 46; break;
				case 36: shift = 31; break;
				case 37: shift = 20; break;
				case 38: shift = 8; break;
				case 39: shift = 64; break;
				case 40: shift = 51; break;
				case 41: shift = 140; break;
				case 42: shift = 12; break;
				case 43: shift = 7; break;
				case 44: shift = 129; break;
				case 45: shift = 90; break;
				case 46: shift = 52; break;
				case 47: shift = 11; break;
				case 48: shift = 89; break;
				case 49: shift = 71; break;
				case 50: shift = 17; break;
				case 51: shift = 213; break;
				case 52: shift = 244; break;
				case 53: shift = 122; break;
				case 54: shift = 23; break;
				case 55: shift = 98; break;
				case 56: shift = 255; break;
				case 57: shift = 228; break;
				case 58: shift = 41; break;
				case 59: shift = 171; break;
				case 60: shift = 2; break;
				case 61: shift = 10; break;
				case 62: shift = 113; break;
				case 63: shift = 123; break;
				case 64: shift = 99; break;
				case 65: shift = 250; break;
				case 66: shift = 229; break;
				case 67: shift = 134; break;
				case 68: shift = 225; break;
				case 69: shift = 222; break;
				case 70: shift = 18; break;
				case 71: shift = 56; break;
				case 72: shift = 16; break;
				case 73: shift = 61; break;
				case 74: shift = 251; break;
				case 75: shift = 191; break;
				case 76: shift = 55; break;
				case 77: shift = 199; break;
				case 78: shift = 195; break;
				case 79: shift = 158; break;
				case 80: shift = 1; break;
				case 81: shift = 150; break;
				case 82: shift = 168; break;
				case 83: shift = 54; break;
				case 84: shift = 43; break;
				case 85: shift = 172; break;
				case 86: shift = 45; break;
				case 87: shift = 106; break;
				case 88: shift = 254; break;
				case 89: shift = 93; break;
				case 90: shift = 74; break;
				case 91: shift = 148; break;
				case 92: shift = 236; break;
				case 93: shift = 32; break;
				case 94: shift = 223; break;
				case 95: shift = 102; break;
				case 96: shift = 128; break;
				case 97: shift = 127; break;
				case 98: shift = 121; break;
				case 99: shift = 100; break;
				case 100: shift = 202; break;
				case 101: shift = 79; break;
				case 102: shift = 146; break;
				case 103: shift = 6; break;
				case 104: shift = 196; break;
				case 105: shift = 125; break;
				case 106: shift = 147; break;
				case 107: shift = 203; break;
				case 108: shift = 126; break;
				case 109: shift = 227; break;
				case 110: shift = 180; break;
				case 111: shift = 185; break;
				case 112: shift = 153; break;
				case 113: shift = 34; break;
				case 114: shift = 218; break;
				case 115: shift = 200; break;
				case 116: shift = 82; break;
				case 117: shift = 198; break;
				case 118: shift = 131; break;
				case 119: shift = 143; break;
				case 120: shift = 76; break;
				case 121: shift = 124; break;
				case 122: shift = 63; break;
				case 123: shift = 161; break;
				case 124: shift = 170; break;
				case 125: shift = 216; break;
				case 126: shift = 39; break;
				case 127: shift = 210; break;
				case 128: shift = 26; break;
				case 129: shift = 219; break;
				case 130: shift = 194; break;
				case 131: shift = 96; break;
				case 132: shift = 212; break;
				case 133: shift = 25; break;
				case 134: shift = 178; break;
				case 135: shift = 50; break;
				case 136: shift = 240; break;
				case 137: shift = 154; break;
				case 138: shift = 159; break;
				case 139: shift = 33; break;
				case 140: shift = 133; break;
				case 141: shift = 119; break;
				case 142: shift = 22; break;
				case 143: shift = 68; break;
				case 144: shift = 188; break;
				case 145: shift = 204; break;
				case 146: shift = 211; break;
				case 147: shift = 166; break;
				case 148: shift = 182; break;
				case 149: shift = 169; break;
				case 150: shift = 187; break;
				case 151: shift = 135; break;
				case 152: shift = 189; break;
				case 153: shift = 84; break;
				case 154: shift = 221; break;
				case 155: shift = 105; break;
				case 156: shift = 107; break;
				case 157: shift = 226; break;
				case 158: shift = 157; break;
				case 159: shift = 108; break;
				case 160: shift = 3; break;
				case 161: shift = 183; break;
				case 162: shift = 77; break;
				case 163: shift = 193; break;
				case 164: shift = 15; break;
				case 165: shift = 48; break;
				case 166: shift = 87; break;
				case 167: shift = 215; break;
				case 168: shift = 70; break;
				case 169: shift = 192; break;
				case 170: shift = 116; break;
				case 171: shift = 243; break;
				case 172: shift = 104; break;
				case 173: shift = 174; break;
				case 174: shift = 186; break;
				case 175: shift = 85; break;
				case 176: shift = 239; break;
				case 177: shift = 238; break;
				case 178: shift = 206; break;
				case 179: shift = 220; break;
				case 180: shift = 110; break;
				case 181: shift = 91; break;
				case 182: shift = 75; break;
				case 183: shift = 138; break;
				case 184: shift = 36; break;
				case 185: shift = 230; break;
				case 186: shift = 214; break;
				case 187: shift = 35; break;
				case 188: shift = 67; break;
				case 189: shift = 58; break;
				case 190: shift = 155; break;
				case 191: shift = 145; break;
				case 192: shift = 19; break;
				case 193: shift = 30; break;
				case 194: shift = 162; break;
				case 195: shift = 0; break;
				case 196: shift = 29; break;
				case 197: shift = 164; break;
				case 198: shift = 111; break;
				case 199: shift = 151; break;
				case 200: shift = 179; break;
				case 201: shift = 142; break;
				case 202: shift = 13; break;
				case 203: shift = 59; break;
				case 204: shift = 184; break;
				case 205: shift = 176; break;
				case 206: shift = 9; break;
				case 207: shift = 28; break;
				case 208: shift = 81; break;
				case 209: shift = 37; break;
				case 210: shift = 237; break;
				case 211: shift = 94; break;
				case 212: shift = 246; break;
				case 213: shift = 21; break;
				case 214: shift = 24; break;
				case 215: shift = 65; break;
				case 216: shift = 57; break;
				case 217: shift = 156; break;
				case 218: shift = 40; break;
				case 219: shift = 80; break;
				case 220: shift = 60; break;
				case 221: shift = 152; break;
				case 222: shift = 234; break;
				case 223: shift = 217; break;
				case 224: shift = 241; break;
				case 225: shift = 72; break;
				case 226: shift = 160; break;
				case 227: shift = 149; break;
				case 228: shift = 95; break;
				case 229: shift = 83; break;
				case 230: shift = 253; break;
				case 231: shift = 88; break;
				case 232: shift = 42; break;
				case 233: shift = 249; break;
				case 234: shift = 14; break;
				case 235: shift = 163; break;
				case 236: shift = 205; break;
				case 237: shift = 181; break;
				case 238: shift = 136; break;
				case 239: shift = 117; break;
				case 240: shift = 130; break;
				case 241: shift = 120; break;
				case 242: shift = 73; break;
				case 243: shift = 233; break;
				case 244: shift = 207; break;
				case 245: shift = 242; break;
				case 246: shift = 177; break;
				case 247: shift = 66; break;
				case 248: shift = 141; break;
				case 249: shift = 208; break;
				case 250: shift = 101; break;
				case 251: shift = 118; break;
				case 252: shift = 165; break;
				case 253: shift = 109; break;
				case 254: shift = 49; break;
				default: shift = 4; break;
			}
			// The seed and salt are mixed into two running byte keys, one for even positions and
			// one for odd. The shift is subtracted from each and the result wraps into 0 to 255.
			// For example, mixed = 0x1234 with shift 4 gives even 0x30 and odd 0x0E, and a low
			// byte of 2 with shift 62 wraps to 196.
			int mixed = seed ^ salt;
			int even = (mixed & 0xff) - shift;
			if (even < 0) {
				even += 256;
			}
			int odd = ((mixed & 0xffff) >>> 8) - shift;
			if (odd < 0) {
				odd += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				if (i % 2 == 0) {
					chars[i] = (char) (c ^ even);
					// After each char is decoded, its key is rotated right by three bits within a
					// byte and XOR-ed with the decoded char. The key 0x30 rotates to 0x06 before
					// that XOR, so each output char depends on the ones before it at the same
					// parity.
					even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (c ^ odd);
					odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
				}
			}
			// Interned and cached, so later calls for the same slot skip decoding and return the
			// same instance.
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}

	/**
	 * An unchecked cast to a type variable is erased at runtime, so any Throwable, checked or not,
	 * is rethrown unchanged without being wrapped. The RuntimeException return type lets callers
	 * write throw in front of the call, even though the method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
