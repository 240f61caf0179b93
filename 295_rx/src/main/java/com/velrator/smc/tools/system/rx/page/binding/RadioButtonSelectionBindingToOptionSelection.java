/*
 * Keeps a radio button and one item of an option in sync both ways. The button shows whether the
 * option has the item active; selecting the button makes the item the option's selection, and each
 * selection change of the option sets the button again on its display thread. The item's parent
 * must be an OptionDao. disconnect removes the listeners on the option and on the button, and the
 * button's disposal calls it; a null button or item leaves the binding without listeners.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class RadioButtonSelectionBindingToOptionSelection {
	protected Button button;
	protected ItemDao item;

	public RadioButtonSelectionBindingToOptionSelection(Button button, ItemDao item) {
		if ((button == null) || (item == null))
			return;
		this.button = button;
		this.item = item;
		// The first state is set before any listener exists, so nothing reacts to it.
		refreshSelection();
		installListeners();
	}

	/**
	 * The nulled fields make any later call return early.
	 */
	public void disconnect() {
		if ((this.button == null) || (this.item == null))
			return;
		unstallListeners();
		this.button = null;
		this.item = null;
	}

	protected void refreshSelection() {
		this.button.setSelection(((OptionDao) this.item.getParent()).isActive(this.item.getId()));
	}

	private void installListeners() {
		((OptionDao) this.item.getParent()).addSelectionListener(this.optionSelectionListener);
		this.button.addSelectionListener(this.buttonSelectionlistener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		((OptionDao) this.item.getParent()).removeSelectionListener(this.optionSelectionListener);
		this.button.removeSelectionListener(this.buttonSelectionlistener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	private SelectionListener buttonSelectionlistener = new SelectionListener()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// SWT also sends this event to the radio button that loses the selection; only the
			// newly selected button writes to the option.
			if (RadioButtonSelectionBindingToOptionSelection.this.button.getSelection()) {
				OptionDao option = (OptionDao) RadioButtonSelectionBindingToOptionSelection.this.item.getParent();
				option.setSelection(RadioButtonSelectionBindingToOptionSelection.this.item.getId());
			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			RadioButtonSelectionBindingToOptionSelection.this.disconnect();
		}
	};

	private void synRefreshSelection() {
		// Blocks the notifying thread until the button is set on its display thread.
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				RadioButtonSelectionBindingToOptionSelection.this.refreshSelection();
			}
		});
	}

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			RadioButtonSelectionBindingToOptionSelection.this.synRefreshSelection();
		}
	};
}
