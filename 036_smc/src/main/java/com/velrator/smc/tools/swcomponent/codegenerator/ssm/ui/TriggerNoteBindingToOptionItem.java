package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binds a note label to the trigger source option item.
 * <li> The label is hidden while "Software" or "ADTRG" is active in the option,
 *      and shown otherwise.
 * The label text names the hardware trigger (MTU/GPT/TPU/TMR/ELC) of the current selection
 * and is refreshed whenever the option's selection changes.
 */
public class TriggerNoteBindingToOptionItem {
	private Label label;
	private IOption option;

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

	/**
	 * Constructs a TriggerNoteBindingToOptionItem instance.
	 * 
	 * @param label
	 *            the note label
	 * @param option
	 *            the trigger source option.
	 */
	public TriggerNoteBindingToOptionItem(Label label, IOption option) {
		this.label = label;
		this.option = option;

		// Sets the label state before the listeners are attached, so the label matches the current
		// selection from the start.
		refreshVisible();
		installListeners();
	}

	private void refreshVisible() {
		String itemName = option.getSelection().getName();
		// Visibility depends only on the active state, not on which trigger name matches below.
		if (option.isActive("Software") || option.isActive("ADTRG")) {
			label.setVisible(false);
		} else {
			label.setVisible(true);
		}
		// Checks run in this order and the first match wins; if the name holds none of these, the
		// earlier text stays.
		if (itemName.contains("MTU")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "MTU"));
		} else if (itemName.contains("GPT")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "GPT"));
		} else if (itemName.contains("TPU")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TPU"));
		} else if (itemName.contains("TMR")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TMR"));
		} else if (itemName.contains("ELC")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "ELC"));
		}
	}

	/**
	 * Disconnects this TriggerNoteBindingToOptionItem instance from the label
	 * and the option: uninstalls its listeners and drops the references.
	 */
	public void disconnect() {
		// Listeners are removed first, while label and option are still non-null.
		unstallListeners();

		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		// Disposing the label calls disconnect, so the option drops its listener together with the
		// widget.
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the note label synchronously on the label's display thread.
	 */
	private void synRefreshEnable() {
		// syncExec blocks the notifying thread until refreshVisible has run on the UI thread,
		// since SWT widgets may only be touched there.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}

	// /////////////////////////////////////
	// EVENT LISTENERS
	// /////////////////////////////////////

	/**
	 * Listener for the trigger source option's selection status
	 */
	private class OptionSelectionListener implements IOptionSelectionListener {
		/* (non-Jsdoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener#selectionChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent)
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	}

	/**
	 * Listener for the note label's dispose status
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
}
