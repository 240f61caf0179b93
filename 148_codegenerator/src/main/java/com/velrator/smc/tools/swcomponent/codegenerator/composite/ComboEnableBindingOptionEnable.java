/*
 * Keeps a combo's enabled state equal to the option's enabled state. The state is copied once at
 * construction and again on each option enable event, always on the UI thread, until disconnect or
 * combo disposal removes the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

public class ComboEnableBindingOptionEnable {

	protected Combo combo;
	protected IOption option;

	public ComboEnableBindingOptionEnable(Combo combo, IOption option) {
		if (combo == null || option == null){
			return;
		}
		this.combo = combo;
		this.option = option;
		refreshEnable();
		installListeners();
	}
	
	/**
	 * Called from the constructor and, through synRefreshEnable, from enable events. It needs both
	 * fields set.
	 */
	protected void refreshEnable() {
		combo.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		if (combo == null || option == null){
			return;
		}
		
		unstallListeners();

		// Nulling both fields makes a repeated disconnect return at the guard.
		combo = null;
		option = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		combo.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the enabled state on the UI thread.
	 */
	private void synRefreshEnable() {
		// syncExec blocks the notifying thread until the combo is updated on the UI thread.
		combo.getDisplay().syncExec(new Runnable() {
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
			synRefreshEnable();
		}
	};

}
