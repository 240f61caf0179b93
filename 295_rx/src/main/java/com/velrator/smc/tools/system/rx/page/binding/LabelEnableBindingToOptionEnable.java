/*
 * Keeps a label's enabled state equal to its option's enabled flag. The state is applied once at
 * construction and re-applied on the label's display thread via syncExec whenever the option
 * reports an enable change. Disconnect tears it down, and the label's dispose listener also calls
 * it.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToOptionEnable {
	protected Label label;
	protected OptionDao option;

	public LabelEnableBindingToOptionEnable(Label label, OptionDao option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		label.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		// The null check makes a repeated call, or one on a binding built from null arguments,
		// return without removing listeners.
		if (label == null || option == null) {
			return;
		}
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec makes the notifying thread wait until the label has been updated on the UI
		// thread.
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshEnable();
			}
		});
	}

	// listeners
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private OptionEnableListener optionEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshEnable();
		}
	};
}
