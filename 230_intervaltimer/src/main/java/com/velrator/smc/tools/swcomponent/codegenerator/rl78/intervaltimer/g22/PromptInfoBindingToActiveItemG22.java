/*
 * Keeps an SWT label in step with an option: the label shows one of two messages when the ELCL or
 * ITLCMP01 item is active and is hidden otherwise. The constructor recolours the label, refreshes
 * it at once, then registers a selection listener on the option and a dispose listener on the
 * label. Disposing the label, or calling disconnect, removes both listeners and clears the
 * references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class PromptInfoBindingToActiveItemG22 {
	protected Label label;
	protected IOption option;
	protected String labelText;

	public PromptInfoBindingToActiveItemG22(Label label, IOption option) {
		// With a null label or option nothing is stored or registered, so disconnect later does
		// nothing.
		if (label != null && option != null) {
			this.label = label;
			this.labelText = label.getText();
			this.label.setForeground(this.label.getDisplay()
					.getSystemColor(36));
			this.option = option;
			refresh();
			installListeners();
		}
	}

	protected void refresh() {
		// ELCL is checked first, so when both items are active the ELC message wins.
		if (option.isActive("ELCL")) {
			label.setText(MessagesIP1.lblELC);
			label.setVisible(true);
		} else if(option.isActive("ITLCMP01")) {
			label.setText(MessagesIP1.lblITLUse);
			label.setVisible(true);
		}
		else
			label.setVisible(false);
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		label.removeDisposeListener(disposeListener);
		option.removeSelectionListener(optionSelectionListener);
	}

	public void disconnect() {
		// Makes repeated calls harmless once the references are cleared.
		if (label != null && option != null) {
			unstallListeners();
			label = null;
			option = null;
		}
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			refresh();
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
}
