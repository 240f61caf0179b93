package com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Keeps the note label of a group's start trigger in step with the trigger option, like
 * GRPSComposite.refreshTriggerNote does for its combo: the note names the timer of the selected
 * trigger (MTU, GPT, TMR, TPU or ELC, the first that the item name contains) and is hidden for
 * any other trigger.
 */
public class TriggerNoteBindingToOptionItem {
	private static final String[] TIMERS = { "MTU", "GPT", "TMR", "TPU", "ELC" };

	private Label label;
	private IOption option;

	public TriggerNoteBindingToOptionItem(Label label, IOption option) {
		this.label = label;
		this.option = option;

		refreshNote();
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void refreshNote() {
		String itemName = option.getSelection().getName();
		for (String timer : TIMERS) {
			if (itemName.contains(timer)) {
				label.setText(Messages.TriggerHotTraclabel.replace("ooooo", timer));
				label.setVisible(true);
				return;
			}
		}
		label.setVisible(false);
	}

	/**
	 * Removes the listeners; runs when the label is disposed.
	 */
	public void disconnect() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * Selection events may come off the UI thread, so the refresh runs on the label's display.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			label.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					refreshNote();
				}
			});
		}
	};
}
