/*
 * Keeps a button's enabled state equal to the item's enabled flag AND the enabled flag of the
 * item's parent option. The constructor computes the state once, then registers listeners on the
 * item, on the parent option and on the button. Enable events from either model object re-run the
 * computation on the button's display thread through a blocking syncExec. Disposing the button
 * calls disconnect, which removes the same three listeners and drops both references.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

//the button enable, if item enable and option enable
public class ButtonEnableBindingToItemEnable {
	protected Button button;
	protected ItemDao item;

	public ButtonEnableBindingToItemEnable(Button button, ItemDao item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		// The item's parent is cast to OptionDao, so the item's parent must be an option. A
		// disabled option disables the button even when the item itself is enabled.
		button.setEnabled(item.getEnabled()
				&& ((OptionDao) item.getParent()).getEnabled());
	}

	public void disconnect() {
		if (button == null || item == null) {
			return;
		}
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
		((OptionDao) item.getParent())
				.removeEnableListener(optionEnableListener);
		button.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec makes the notifying thread wait until setEnabled has run on the UI thread,
		// where widget state may be changed.
		button.getDisplay().syncExec(new Runnable() {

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

	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		@Override
		public void enableChanged(ItemEvent event) {
			synRefreshEnable();
		}
	};
}
