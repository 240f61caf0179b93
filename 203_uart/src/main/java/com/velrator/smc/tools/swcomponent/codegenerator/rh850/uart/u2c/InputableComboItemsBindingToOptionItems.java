package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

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
 * Keeps an editable combo's list equal to the option's enabled items, leaving out the dynamic
 * item. Keeps the combo text equal to the dynamic item's input. Typed text is written back to that
 * input.
 */
public class InputableComboItemsBindingToOptionItems {

	/**
	 * Binding combo, modify the combo content will change the item input, if
	 * the item input value / option item changed, combo content will
	 * change too.
	 */
	protected Combo combo;

	protected IDynamicItem item;

	protected IOption option;

	/**
	 * store the ids of the items shown in combo and their indexes, for ignore
	 * not enabled items.
	 */
	protected List<String> indexToItemMap = new ArrayList<String>();

	/**
	 * Inverse of indexToItemMap, mapping an item id to its position in the combo list. Both maps
	 * are rebuilt together.
	 */
	protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

	/**
	 * True only while setItems runs, so the modify events it fires are not written back to the
	 * item input.
	 */
	private boolean maksModifyedEvent;

	/**
	 * initialize the data model and the binding.
	 *
	 * @param combo
	 *            Binding combo
	 * @param option
	 *            the option combo bind to
	 * @param item
	 *            the dynamic item combo bind to
	 */
	public InputableComboItemsBindingToOptionItems(Combo combo, IOption option,
			IDynamicItem item) {

		if (combo != null && option != null && item != null) {
			this.combo = combo;
			this.item = item;
			this.option = option;
			// Listeners are installed last, so the setText calls during setup do not trigger
			// item.setInput.
			refreshItems();
			refreshText(this.item.getInput());
			installListeners();
		}
	}

	public void disconnect() {
		if (combo != null && option != null && item != null) {
			// After this every field is null, so a second call, or one from the dispose listener,
			// is a no-op.
			unstallListeners();
			combo = null;
			item = null;
			option = null;
			indexToItemMap = null;
			itemToIndexMap = null;
		}
	}

	/**
	 * Keep the data in combo is same as enabled items.
	 */
	protected void refreshItems() {

		// disable settings can't show in combo.
		indexToItemMap.clear();
		itemToIndexMap.clear();

		ArrayList<String> items = new ArrayList<String>();
		for (IItem item : option.getItems()) {
			// disable item can't show in combo
			if (!canAddedToCombo(item)) {
				continue;
			}
			indexToItemMap.add(item.getId());
			items.add(item.getInput());
			itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
		}

		// The typed text is restored after the list is replaced. The restore runs after the flag
		// is cleared, so its modify event writes the text back to the item input.
		String input = combo.getText();
		try {
			maksModifyedEvent = true;
			combo.setItems(items.toArray(new String[] {}));
		} finally {
			maksModifyedEvent = false;
			combo.setText(input);
		}
	}

	private boolean canAddedToCombo(IItem item) {
		if (!item.getEnabled()) {
			return false;
		}
		// the item that combo binding can't added.
		if (this.item.equals(item)) {
			return false;
		}
		return true;
	}

	protected void refreshText(String input) {
		// This check ends the feedback loop. Without it, setText fires a modify event,
		// item.setInput fires an input event, and that calls back here again.
		if (!combo.getText().equals(input)) {
			combo.setText(input);
		}
	}

	private void installListeners() {
		this.item.addInputListener(dynamicInputListener);
		option.addSelectionListener(optionSelectionListener);

		for (IItem item : option.getItems()) {
			item.addEnableListener(itemEnableListener);
			// The dynamic item's input changes the text, not the list, so it gets
			// dynamicInputListener instead.
			if (item != this.item) {
				item.addInputListener(itemInputListener);
			}
		}

		combo.addModifyListener(modifyListener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		this.item.removeInputListener(dynamicInputListener);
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

	/**
	 *
	 * whenever combo disposed, the Listeners need be disposed.
	 *
	 */
	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			// Removes the model listeners so that later model events never reach the disposed
			// combo.
			disconnect();
		}
	};

	private ModifyListener modifyListener = new ModifyListener() {

		/**
		 * when the combo's content change(user input), it will change the item
		 * or option events, but when issue/item ref change, it will change
		 * combo content. Should ignore the second.
		 */
		public void modifyText(ModifyEvent e) {
			if (maksModifyedEvent) {
				return;
			}
			item.setInput(combo.getText());
		}

	};

	private void synRefreshText(final String text) {

		// syncExec blocks the caller until the UI thread has run the refresh, so model events from
		// any thread can update the widget.
		combo.getDisplay().syncExec(new Runnable() {

			public void run() {
				refreshText(text);
			}
		});
	}

	private void synRefreshItems() {

		combo.getDisplay().syncExec(new Runnable() {

			public void run() {
				refreshItems();
			}
		});
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			IItem selection = event.getOption().getSelection();
			// Shows the selected item's input, as the list does.
			synRefreshText(selection.getInput());
		}
	};

	private IItemInputListener dynamicInputListener = new IItemInputListener() {
		public void inputChanged(ItemInputEvent event) {
			synRefreshText(event.getItem().getInput());
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener() {
		public void inputChanged(ItemInputEvent event) {
			synRefreshItems();
		}
	};

	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		public void enableChanged(ItemEnableEvent event) {
			synRefreshItems();
		}
	};
}
