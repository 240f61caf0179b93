/*
 * Keeps an editable SWT combo and one dynamic option item in step both ways. The drop-down lists
 * the inputs of the option's other enabled items, and the combo text is the bound item's input.
 * Typing writes the text into the item, while changes to that item's input or to the option's
 * selection rewrite the text. Input changes on the other items, and enable changes on any item,
 * rebuild the list. Disconnect, called directly or on combo disposal, removes every listener and
 * drops all references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Combo;

/**
 * The Class InputableComboItemsBindingToOptionItems.
 */
public class InputableComboItemsBindingToOptionItems {

	/** The combo. */
	protected Combo combo;
	
	/** The item. */
	protected IDynamicItem item;

	/** The option. */
	protected IOption option;

	/** The mask modifyed event. */
	private boolean maksModifyedEvent;

	/** The index to item map. */
	protected List<String> indexToItemMap = new ArrayList<String>();
	
	/** The item to index map. */
	protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

	/**
	 * Instantiates a new inputable combo items binding to option items.
	 *
	 * @param combo the combo
	 * @param option the option
	 * @param item the item
	 */
	public InputableComboItemsBindingToOptionItems(Combo combo, IOption option,
			IDynamicItem item) {
		// With any argument null the binding stays empty and disconnect does nothing.
		if (combo != null && option != null && item != null) {
			this.combo = combo;
			this.item = item;
			this.option = option;

			refreshItems();
			refreshText(this.item.getInput());
			// Listeners go on last, so the setText calls made while filling do not echo back into
			// the item.
			installListeners();
		}
	}

	/**
	 * Disconnect.
	 */
	public void disconnect() {
		if (combo != null && option != null && item != null) {
			// This runs before the fields are cleared because removal goes through them. The guard
			// makes a second call, such as the dispose after an explicit disconnect, a no-op.
			unstallListeners();
			combo = null;
			item = null;
			option = null;
			indexToItemMap = null;
			itemToIndexMap = null;
		}
	}

	/**
	 * Refresh items.
	 */
	protected void refreshItems() {
		// indexToItemMap holds the item id at each combo position and itemToIndexMap holds the
		// reverse, so both are rebuilt together.
		indexToItemMap.clear();
		itemToIndexMap.clear();
		ArrayList<String> items = new ArrayList<String>();
		for (IItem item : option.getItems()) {
			if (!canAddedToCombo(item)) {
				continue;
			}

			indexToItemMap.add(item.getId());
			items.add(item.getInput());
			itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
		}
		String input = combo.getText();
		try {
			// The flag stops the modify listener from writing the text left behind by setItems
			// into the item.
			maksModifyedEvent = true;
			combo.setItems(items.toArray(new String[0]));
		} finally {
			maksModifyedEvent = false;
			// The saved text is restored after the flag is cleared, so if this changes the combo
			// text, the modify listener passes it on to the item.
			combo.setText(input);
		}
	}

	/**
	 * Can added to combo.
	 *
	 * @param item the item
	 * @return true, if successful
	 */
	private boolean canAddedToCombo(IItem item) {
		if (!item.getEnabled()) {
			return false;
		}

		// The bound item is left out so it is never offered as a choice for itself.
		if (((Object) this.item).equals(item)) {
			return false;
		}

		return true;
	}

	/**
	 * Refresh text.
	 *
	 * @param input the input
	 */
	protected void refreshText(String input) {
		// Skipping an unchanged text avoids a modify event, which would call setInput again and
		// loop back through the input listener.
		if (!combo.getText().equals(input)) {
			combo.setText(input);
		}
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		item.addInputListener(dynamicInputListener);
		option.addSelectionListener(optionSelectionListener);
		// Enable changes on every item rebuild the list, including the bound item. Input changes
		// rebuild it only for the other items, because the bound item's input drives the text
		// instead.
		for (IItem item : option.getItems()) {
			item.addEnableListener(itemEnableListener);
			if (item != this.item) {
				item.addInputListener(itemInputListener);
			}
		}
		combo.addModifyListener(modifyListener);
		combo.addDisposeListener(disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners() {
		item.removeInputListener(dynamicInputListener);
		option.removeSelectionListener(optionSelectionListener);
		for (IItem item : option.getItems()) {
			item.removeEnableListener(itemEnableListener);
			if (item != this.item) {
				item.removeInputListener(itemInputListener);
			}
		}
		combo.removeModifyListener(modifyListener);
		combo.removeDisposeListener(disposeListener);
	}

	/** The dispose listener. */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}

	};

	/** The modify listener. */
	private ModifyListener modifyListener = new ModifyListener() {

		@Override
		public void modifyText(ModifyEvent e) {
			if (maksModifyedEvent) {
				return;
			}

			item.setInput(combo.getText());
		}

	};

	/**
	 * Syn refresh text.
	 *
	 * @param text the text
	 */
	private void synRefreshText(final String text) {
		// syncExec runs the refresh on the display thread and blocks the notifying thread until it
		// ends, so events raised elsewhere touch the combo only from the display thread.
		combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshText(text);
			}

		});
	}

	/**
	 * Syn refresh items.
	 */
	private void synRefreshItems() {
		combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshItems();
			}
		});
	}

	/** The option selection listener. */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Shows the selected item's input, as the list does.
			IItem selection = event.getOption().getSelection();
			synRefreshText(selection.getInput());
		}
	};

	/** The dynamic input listener. */
	private IItemInputListener dynamicInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// This also fires after the modify listener's own setInput; refreshText then finds the
			// text equal and stops.
			synRefreshText(event.getItem().getInput());
		}
	};

	/** The item input listener. */
	private IItemInputListener itemInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			synRefreshItems();
		}
	};

	/** The item enable listener. */
	private IItemEnableListener itemEnableListener = new IItemEnableListener() {

		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshItems();
		}
	};

}
