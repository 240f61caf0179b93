/*
 * Shows a label only while the item's option is enabled and reports the item as active. Unlike the
 * selection-only bindings, it listens to both the option's enable events and its selection events.
 * Either event recomputes visibility on the label's display thread through syncExec. Disposing the
 * label calls disconnect, which removes all three listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the label only while the item's option is enabled and has the item selected.
 */
public class LabelVisibleBindingToOption {

	protected Label label;
	protected IItem item;

	public LabelVisibleBindingToOption(Label label, IItem item) {
		if (label == null || item == null) {
			return;
		}
		this.label = label;
		this.item = item;
		refreshVisible();
		// The first refresh runs before registration, so the label is right even if neither event
		// ever fires.
		installListeners();
	}

	protected void refreshVisible() {
		// Example: option disabled gives false without calling isActive, so the label is hidden
		// whatever the selection. Option enabled and isActive true gives visible; enabled and
		// isActive false gives hidden.
		label.setVisible(item.getOption().getEnabled() && item.getOption().isActive(item.getId()));
	}

	public void disconnect() {
		if (label == null || item == null) {
			return;
		}
		// Removal calls item.getOption() again, so it runs while item is still set.
		unstallListeners();
		label = null;
		item = null;
	}

	private void installListeners() {
		item.getOption().addEnableListener(optionEnableListener);
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeEnableListener(optionEnableListener);
		item.getOption().removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the visibility on the UI thread.
	 */
	private void synRefreshVisible() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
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
			// An enable change alone can flip visibility, because the condition combines both
			// states.
			synRefreshVisible();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};
}
