/*
 * Keeps an SWT label's visibility in step with whether an item is active in its option. The
 * constructor sets the initial state and registers a selection listener on the option and a
 * dispose listener on the label. Each selection change re-evaluates visibility, and disposing the
 * label calls disconnect, which removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * Binds the visibility of a label to the selection of an item. <br>
 * The label is hidden while the item is selected in its option.
 *
 */

public class LabelInVisibleBindingToItemSelection {
	protected Label label;
	protected IItem item;

	public LabelInVisibleBindingToItemSelection(Label label, IItem item) {
		super();
		// With a null label or item nothing is bound and the fields stay null, so disconnect later
		// does nothing.
		if (label != null && item != null) {
			this.label = label;
			this.item = item;
			refreshVisible();
			installListeners();
		}
	}

	protected void refreshVisible() {
		label.setVisible(!item.getOption().isActive(item.getId()));
	}

	public void disconnect() {
		if (label != null && item != null) {
			unstallListeners();
			// Clearing the fields makes repeated disconnect calls return without touching the
			// listeners.
			label = null;
			item = null;
		}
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
		// SWT widgets may only be changed on their display's thread, so the refresh runs there
		// while the notifying thread waits.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent event) {
			disconnect();
		}
	};
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};

}
