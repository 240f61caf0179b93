/*
 * Keeps a Button's enabled state equal to an option's enabled flag and refreshes it on each option
 * enable event through the display's syncExec. The binding detaches on button disposal or on
 * disconnect. Null arguments leave an inert binding with no listeners.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToOptionEnable {
	protected Button button;
	protected OptionDao option;

	public ButtonEnableBindingToOptionEnable(Button button, OptionDao option) {
		super();
		if (button == null || option == null)
			return;

		this.button = button;
		this.option = option;

		// The initial refresh runs before listeners are installed, so the button matches the
		// option immediately.
		refreshEnable();

		installListeners();
	}

	protected void refreshEnable() {
		button.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		if (button == null || option == null)
			return;

		// After unhooking, the nulled fields make further disconnect calls no-ops.
		unstallListeners();

		button = null;
		option = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);

		button.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);

		button.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		button.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private OptionEnableListener optionEnableListener = new OptionEnableListener() {
		public void enableChanged(OptionEvent event) {
			synRefreshEnable();
		}
	};
}
