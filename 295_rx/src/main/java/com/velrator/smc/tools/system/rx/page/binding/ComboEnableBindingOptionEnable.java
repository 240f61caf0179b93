/*
 * Mirrors an option's enabled flag onto a combo. The state is applied once in the constructor. An
 * option enable listener then re-applies it on the combo's display thread through syncExec. A
 * dispose listener on the combo calls disconnect, which unregisters both listeners and nulls the
 * fields.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

public class ComboEnableBindingOptionEnable {
	protected Combo combo;
	protected OptionDao option;

	public ComboEnableBindingOptionEnable(Combo combo, OptionDao option) {
		if (combo == null || option == null) {
			return;
		}
		this.combo = combo;
		this.option = option;
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		combo.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		// The null check makes a repeated call, or a call on a binding built from null arguments,
		// return without touching any listener.
		if (combo == null || option == null) {
			return;
		}
		unstallListeners();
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

	private void synRefreshEnable() {
		combo.getDisplay().syncExec(new Runnable() {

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
