/*
 * Keeps an SWT label visible exactly while a setting option is disabled. It sets the initial
 * state, updates on each enable change and disconnects itself when the label is disposed.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOptionEnable {

	/**
	 * label
	 */
	protected Label label;
	/**
	 * option
	 */
	protected IOption option;
	
	/**
	 * Constructor method
	 * 
	 * @param label
	 * @param option
	 */
	public LabelVisibleBindingToOptionEnable(final Label label,
			final IOption option) {
		// With a null argument the object stays inert: no fields are set, no listeners are added,
		// and disconnect does nothing.
		if (label == null || option == null)// $codepro.audit.disable
		{
			return;
		}

		this.label = label;
		this.option = option;

		refreshVisible();
		installListeners();
	}
	
	/**
	 * Refresh visible
	 */
	protected void refreshVisible() {
		label.setVisible(!option.getEnabled());
	}
	
	/**
	 * disconnect
	 */
	public void disconnect() {
		if (label == null || option == null) {
			return;
		}

		// The null check above makes repeated calls harmless; clearing both fields releases the
		// label and the option.
		unstallListeners();

		label = null;
		option = null;

	}
	
	/**
	 * Add listener.
	 */
	private void installListeners() {
		option.addEnableListener(optionVisibleListener);
		label.addDisposeListener(disposeListener);
	}
	
	/**
	 * Remove listener.
	 */
	private void unstallListeners() {

		option.removeEnableListener(optionVisibleListener);
		label.removeDisposeListener(disposeListener);
	}
	
	/**
	 * Refresh display
	 */
	private void synRefreshVisible() {
		// syncExec runs the update on the label's display thread and blocks the notifying thread
		// until it finishes.
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshVisible();
			}
		});
	}
	
	/**
	 * Listener fields are initialized before the constructor body runs, so installListeners never
	 * sees them null.
	 */
	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(final DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionEnableListener optionVisibleListener = new IOptionEnableListener() {

		@Override
		public void enableChanged(final OptionEnableEvent event) {

			synRefreshVisible();
		}
	};
}
