/*
 * Keeps an SWT radio button and one item of an option in step in both directions. The constructor
 * copies the model state into the button, then registers a listener on the parent option plus a
 * selection listener and a dispose listener on the button; disconnect removes all three. Picking
 * the button makes its item the option's selection, and any option selection change re-reads the
 * state on the display thread. The item's parent must be an OptionDao, since every path casts it.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class RadioButtonSelectionBindingToOptionSelection {

	protected Button button;
	protected ItemDao item;

	/**
	 * Constructor of this class
	 * @param button The instance of Button
	 * @param item The instance of ItemDao
	 */
	public RadioButtonSelectionBindingToOptionSelection(Button button,
			ItemDao item) {

		// With a null argument the fields stay null, so no listener is registered and disconnect
		// does nothing.
		if (button == null || item == null) {
			return;
		}

		this.button = button;
		this.item = item;

		refreshSelection();

		installListeners();
	}

	/**
	 * Deregisters the binding.
	 */
	public void disconnect() {

		if (this.button == null || this.item == null) {
			return;
		}
		
		// Listeners are removed before the fields are cleared, because removal reads the item's
		// parent.
		unstallListeners();
		
		// Clearing the fields makes a second call, such as one from the dispose listener after an
		// explicit disconnect, a no-op.
		this.button = null;
		this.item = null;
	}

	/**
	 * Sets the button selection from the option's active item.
	 */
	protected void refreshSelection() {
		// The button is selected exactly when the option reports this item's id as active.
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

	private SelectionListener buttonSelectionlistener = new SelectionListener() {

		public void widgetSelected(SelectionEvent e) {

			// Only the button that becomes selected writes to the model; the deselect events of
			// sibling radio buttons are ignored, so the option is set once per click.
			if (button.getSelection() == true){

				OptionDao option = (OptionDao)item.getParent();
				option.setSelection(item.getId());
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private void synRefreshSelection() {
        // syncExec runs the refresh on the display thread and blocks the notifying thread until it
        // finishes, so model events from other threads can still touch the widget.
        button.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        refreshSelection();
                    }
                }
            );
	}

	/**
	 * OptionListener
	 */
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event) {
			synRefreshSelection();
		}
	};
}
