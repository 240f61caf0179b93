/*
 * Shows a label only while its item's option reports that item as active. Visibility is set once
 * at binding and recomputed after each selection change of the option, on the label's display
 * thread through syncExec. Enable changes are not watched. Disposing the label disconnects the
 * binding, removing both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the label only while the item is the selection of its option.
 */
public class LabelVisibleBindingToItemSelection {

	protected Label label;
	protected IItem item;

	public LabelVisibleBindingToItemSelection(Label label, IItem item) {
		if (label == null || item == null) {
			return;
		}
		this.label = label;
		this.item = item;
		refreshVisible();
		// Registration comes after the first refresh, so the label's starting visibility does not
		// wait for an event.
		installListeners();
	}

	protected void refreshVisible() {
		// The label is visible exactly when isActive returns true for this item's id, the reverse
		// of LabelInvisibleBindingToItemSelection.
		label.setVisible(item.getOption().isActive(item.getId()));
	}

	public void disconnect() {
		if (label == null || item == null) {
			return;
		}
		// Removal needs item.getOption() and label, so the fields are cleared only after it.
		unstallListeners();
		label = null;
		item = null;
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the label on the UI thread.
	 */
	private void synRefresh() {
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

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The event object is ignored; the refresh asks the option again.
			synRefresh();
		}
	};
}
