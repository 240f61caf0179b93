/*
 * Mirrors the combined enabled state of an item and its option onto a label. The constructor sets
 * the state once and then registers for enable events on both the item and the option. Either
 * event runs refreshEnable on the label's display thread through syncExec. Disposing the label
 * calls disconnect, which removes all three listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Enables the label only while both the item and its option are enabled, as
 * ButtonEnableBindingToItemEnable does for the item's button.
 */
public class LabelEnableBindingToItem {

	protected Label label;
	protected IItem item;

	/**
	 * With a null label or item the constructor returns early, the fields stay null, and
	 * disconnect later returns at once.
	 */
	public LabelEnableBindingToItem(Label label, IItem item) {
		if (label == null || item == null) {
			return;
		}
		this.label = label;
		this.item = item;
		// The first refresh runs before any listener is registered, so the label starts correct
		// even if no enable event ever fires.
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		// Example: item enabled and option disabled gives true && false, so the label is disabled.
		// The option is asked only when the item is enabled, because && stops at the first false.
		label.setEnabled(item.getEnabled() && item.getOption().getEnabled());
	}

	public void disconnect() {
		if (label == null || item == null) {
			return;
		}
		// Removal calls item.getOption() again, so it runs before the fields are cleared; clearing
		// them first would make it fail.
		unstallListeners();
		label = null;
		item = null;
	}

	private void installListeners() {
		item.addEnableListener(itemEnableListener);
		item.getOption().addEnableListener(optionEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.removeEnableListener(itemEnableListener);
		item.getOption().removeEnableListener(optionEnableListener);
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
			// The event is not read; refreshEnable asks the item and option for their current
			// state.
			synRefreshEnable();
		}
	};

	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshEnable();
		}
	};
}
