/*
 * Keeps a button's enabled state in step with an item and its parent option. The constructor
 * applies the current state once, then registers listeners on the item, the option and the button.
 * An enable change on either the item or the option re-runs refreshEnable on the button's display
 * thread through syncExec. Disposing the button calls disconnect, which removes all three
 * listeners and clears the references. getParent() is cast to OptionDao throughout, so the item's
 * parent must be an option.
 */
package com.velrator.smc.tools.system.riscv.page.binding;

import com.velrator.smc.tools.system.riscv.model.service.ItemDao;
import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.riscv.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.riscv.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToItemEnable {
	protected Button button;
	protected ItemDao item;

	/**
	 * With a null button or item nothing is stored and no listener is added, so a later disconnect
	 * returns at once.
	 */
	public ButtonEnableBindingToItemEnable(Button button, ItemDao item) {
		if ((button == null) || (item == null))
			return;
		this.button = button;
		this.item = item;
		// The refresh runs before the listeners are added, so the button shows the state at
		// binding time even if no event ever fires.
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		// The button is enabled only when both the item and its parent option are enabled
		this.button.setEnabled(this.item.getEnabled() && ((OptionDao) this.item.getParent()).getEnabled());
	}

	public void disconnect() {
		// This guard makes a second call harmless, for example the dispose listener calling
		// disconnect after an explicit disconnect.
		if ((this.button == null) || (this.item == null))
			return;
		unstallListeners();
		this.button = null;
		this.item = null;
	}

	private void installListeners() {
		this.item.addEnableListener(this.itemEnableListener);
		((OptionDao) this.item.getParent()).addEnableListener(this.optionEnableListener);
		this.button.addDisposeListener(this.disposeListener);
	}

	/**
	 * The same listener instances added in installListeners are removed; keeping them in fields
	 * lets the removal match.
	 */
	private void unstallListeners() {
		this.item.removeEnableListener(this.itemEnableListener);
		((OptionDao) this.item.getParent()).removeEnableListener(this.optionEnableListener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec blocks the calling thread until the refresh has run on the button's UI thread,
		// so model events from any thread update the widget there.
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				ButtonEnableBindingToItemEnable.this.refreshEnable();
			}

		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			ButtonEnableBindingToItemEnable.this.disconnect();
		}
	};

	private OptionEnableListener optionEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			ButtonEnableBindingToItemEnable.this.synRefreshEnable();
		}
	};

	private ItemEnableListener itemEnableListener = new ItemEnableListener()
	{
		@Override
		public void enableChanged(ItemEvent event)
		{
			ButtonEnableBindingToItemEnable.this.synRefreshEnable();
		}
	};
}
