/*
 * Keeps an SWT label's visibility in step with whether one or two option items are active.
 * Construction sets the visibility once, then registers one selection listener on each item's
 * option and a dispose listener on the label. Each selection change re-evaluates visibility on the
 * display thread. Disposing the label, or calling disconnect, removes the listeners and clears the
 * fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToItemSelection {

	protected Label label;

	protected IItem item1;

	/**
	 * Null for the single-item binding, which makes refreshVisible depend on item1 alone.
	 */
	protected IItem item2;

	/**
	 * Binds the visibility of the label to the selection of either item.
	 * Nothing is bound if any argument is null.
	 */
	public LabelVisibleBindingToItemSelection(Label label, IItem item1, IItem item2) {
		if (label != null && item1 != null && item2 != null) {
			this.label = label;
			this.item1 = item1;
			this.item2 = item2;
			refreshVisible();
			installListeners();
		}
	}

	/**
	 * Single-item form: item2 stays null, so refreshVisible, installListeners and unstallListeners
	 * take their one-item paths. With a null argument nothing is stored or registered.
	 */
	public LabelVisibleBindingToItemSelection(Label label, IItem item1) {
		if (label != null && item1 != null) {
			this.label = label;
			this.item1 = item1;
			refreshVisible();
			installListeners();
		}
	}

	protected void refreshVisible() {
		if (item2 == null) {
			label.setVisible(item1.getOption().isActive(item1.getId()));
		} else {
			label.setVisible(
					item1.getOption().isActive(item1.getId()) || item2.getOption().isActive(item2.getId()));
		}
	}

	/**
	 * Returns early once the fields are null, so a second call, or the dispose event after an
	 * explicit call, does nothing. Listeners are removed before the fields are cleared because
	 * unstallListeners dereferences them.
	 */
	public void disconnect() {
		if (this.label == null || this.item1 == null) {
			return;
		}
		unstallListeners();
		label = null;
		item1 = null;
		item2 = null;

	}

	private void installListeners() {
		item1.getOption().addSelectionListener(optionSelectionListener);
		if (item2 != null) {
			item2.getOption().addSelectionListener(optionSelectionListener);
		}
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item1.getOption().removeSelectionListener(optionSelectionListener);
		if (item2 != null) {
			item2.getOption().removeSelectionListener(optionSelectionListener);
		}
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * syncExec runs refreshVisible on the label's display thread and blocks the caller until it
	 * finishes, so events fired from another thread still touch the widget on the UI thread.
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

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};
}
