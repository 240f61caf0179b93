/*
 * Keeps a label about the A0 to A7 address pins in step with an option and with the A0 and A1 pin
 * bindings. The constructor resolves both pins from the option's allocatable, sets the text once
 * and registers listeners. Option changes refresh the label through syncExec on its display, while
 * pin effective changes refresh it directly. Disposing the label calls disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinBindingEffectiveListener;
import com.velrator.smc.service.pin.PinBindingEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelA07PinBinding {

	/**
	 * The text control.
	 */
	protected Label lblText;

	protected IOption optA7;

	/**
	 * The pin bindings of A0 and A1.
	 */
	protected IPinBinding pinA0;

	protected IPinBinding pinA1;

	/**
	 * The option selection listener.
	 */
	private IOptionSelectionListener optionSelectionListener = event -> synRefreshSelection();

	/**
	 * The dispose listener.
	 */
	private DisposeListener disposeListener = event -> disconnect();

	private IPinBindingEffectiveListener pinEnableListener = new IPinBindingEffectiveListener() {

		@Override
		public void effectiveChanged(PinBindingEffectiveEvent event) {
			refreshText();

		}
	};

	public LabelA07PinBinding(Label label, IOption option) {
		// With a null label or option nothing is bound: the fields stay null and no listener is
		// installed.
		if (label == null || option == null) {
			return;
		}
		this.lblText = label;
		optA7 = option;
		IAllocatablePinSource pinSrc = option.getPeers().getAllocatable()
				.getAdapter(IAllocatablePinSource.class);
		pinA0 = pinSrc.getPin("A0");
		pinA1 = pinSrc.getPin("A1");
		refreshText();
		installListeners();
	}

	/**
	 * Refreshes the text.
	 */
	protected void refreshText() {
		// The label is hidden unless the option is checked; while it is hidden its text is left as
		// it was.
		boolean show = optA7.isActive("check"); // $NON-NLS-1$
		lblText.setVisible(show);
		if (show) {
			// A0 and A1 both effective selects the 8-bit text, A1 alone the 16-bit text, and every
			// other case, including A0 alone or neither pin, the 32-bit text.
			if (pinA0.getEffective() && pinA1.getEffective()) {
				lblText.setText(Messages.textA07Bus8b);
			} else if (pinA1.getEffective()) {
				lblText.setText(Messages.textA07Bus16b);
			} else {
				lblText.setText(Messages.textA07Bus32b);
			}
		}
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		lblText.addDisposeListener(disposeListener);
		optA7.addSelectionListener(optionSelectionListener);
		pinA0.addEffectiveChangedListener(pinEnableListener);
		pinA1.addEffectiveChangedListener(pinEnableListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners() {
		lblText.removeDisposeListener(disposeListener);
		optA7.removeSelectionListener(optionSelectionListener);
		pinA0.removeEffectiveChangedListener(pinEnableListener);
		pinA1.removeEffectiveChangedListener(pinEnableListener);
	}

	private void synRefreshSelection() {
		lblText.getDisplay().syncExec(this::refreshText);
	}


	/**
	 * Disconnect.
	 */
	private void disconnect() {
		// Listeners are removed before the fields are cleared, because removal uses each of those
		// references.
		unstallListeners();
		lblText = null;
		optA7 = null;
		pinA0 = null;
		pinA1 = null;
	}

}
