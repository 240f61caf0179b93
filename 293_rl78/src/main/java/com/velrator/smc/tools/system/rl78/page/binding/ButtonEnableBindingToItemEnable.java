/*
 * Keeps a Button's enabled state equal to the item being enabled and its parent option being
 * enabled. The state is re-evaluated whenever either one fires an enable event. The binding
 * detaches itself when the button is disposed. Null arguments leave an inert binding that
 * registers nothing, and calling disconnect on it returns at once.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToItemEnable {
	protected Button button;
	protected ItemDao item;

	public ButtonEnableBindingToItemEnable(Button button, ItemDao item) {
		super();
		if (button == null || item == null)
			return;

		this.button = button;
		this.item = item;

		// The button is brought in line with the model once before any listener exists, so it is
		// correct even if no event ever fires.
		refreshEnable();

		installListeners();
	}

	protected void refreshEnable() {
		// The item's parent must be an OptionDao. For example, an enabled item under a disabled
		// option leaves the button disabled.
		button.setEnabled(item.getEnabled() && ((OptionDao) item.getParent()).getEnabled());
	}

	public void disconnect() {
		if (button == null || item == null)
			return;

		// Listeners are removed before the fields are nulled, and the nulls make a second call
		// return early. Button disposal also triggers this call.
		unstallListeners();

		button = null;
		item = null;
	}

	private void installListeners() {
		item.addEnableListener(itemEnableListener);
		((OptionDao) item.getParent()).addEnableListener(optionEnableListener);

		button.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.removeEnableListener(itemEnableListener);
		((OptionDao) item.getParent()).removeEnableListener(optionEnableListener);

		button.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec runs the refresh on the UI thread and blocks the calling thread until it
		// finishes, so model events raised off the UI thread can still update the widget.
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

	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		public void enableChanged(ItemEvent event) {
			synRefreshEnable();
		}
	};
}
