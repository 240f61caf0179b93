/*
 * Keeps a label's enabled state equal to its option's enabled state. The constructor copies the
 * state once and registers an enable listener on the option and a dispose listener on the label.
 * Each enable event recomputes the state on the label's display thread, and disposing the label
 * disconnects both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Keeps the label's enabled state equal to the option's enabled state.
 */
public class LabelEnableBindingToOptionEnable {

	protected Label label;
	protected IOption option;

	public LabelEnableBindingToOptionEnable(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		refreshEnable();
		// Registration follows the first refresh, so the label already matches the option before
		// any event arrives.
		installListeners();
	}

	protected void refreshEnable() {
		// The state is read from the option at refresh time, not taken from the event.
		label.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		// The listeners are removed while option and label are still set, because removal needs
		// both references.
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

	/**
	 * Refreshes the enabled state on the UI thread.
	 */
	private void synRefreshEnable() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			// syncExec blocks the thread that fired the enable event until the label has been
			// updated.
			synRefreshEnable();
		}
	};
}
