/*
 * Hides a label while a given item is the active selection of its option, and shows it otherwise.
 * A selection listener on the option re-evaluates visibility on the label's display thread through
 * syncExec, which blocks the notifying thread until the refresh runs. A dispose listener on the
 * label calls disconnect. disconnect removes both listeners and clears the fields, and its null
 * check makes any later call a no-op.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelInVisibleBindingToItemSelection {

	/**
	 * With a null label or item nothing is stored or registered, so the binding stays inert and
	 * disconnect does nothing.
	 */
	public LabelInVisibleBindingToItemSelection(Label label, IItem item) {
		if (label == null || item == null) {
			return;
		}
		this.label = label;
		this.item = item;
		refreshVisible();
		installListeners();
	}

	protected void refreshVisible() {
		label.setVisible(!item.getOption().isActive(item.getId()));
	}

	protected Label label;
	protected IItem item;

	public void disconnect() {
		if (label == null || item == null) {
			return;
		}
		unstallListeners();
		label = null;
		item = null;
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshVisible() {
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}

	};
}
