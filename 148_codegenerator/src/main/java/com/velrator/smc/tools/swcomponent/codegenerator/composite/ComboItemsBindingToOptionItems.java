/*
 * Mirrors an option's items in a combo in both directions. The combo lists the enabled items by
 * name, plus the current selection even if it is disabled. A pick in the combo is written back to
 * the option as an item id. An option selection change or an item enable change rebuilds the list
 * on the UI thread. The two lookup structures translate between combo positions and item ids and
 * are rebuilt together on each refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class ComboItemsBindingToOptionItems {

	protected Combo combo;
	protected IOption option;

	/**
	 * Position in the combo to item id. It is the inverse of itemToIndexMap, and both are filled
	 * in the same order.
	 */
	protected List<String> indexToItemMap = new ArrayList<String>();
	protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

	

	public ComboItemsBindingToOptionItems(Combo combo, IOption option) {
		if(combo == null || option == null){
			return;
		}
		this.combo = combo;
		this.option = option;
		refreshItems();
		installListeners();
	}
	

	public void disconnect() {
		if (combo == null || option == null) {
			return;
		}

		unstallListeners();

		combo = null;
		option = null;
		indexToItemMap = null;
		itemToIndexMap = null;
	}

	

	/**
	 * Example: items A enabled, B disabled and selected, C enabled. B is listed first at index 0,
	 * the loop then skips B and adds A at 1 and C at 2, and index 0 is selected. If B were
	 * enabled, the list would be A, B, C with B at 1.
	 */
	protected void refreshItems() {
		indexToItemMap.clear();
		itemToIndexMap.clear();

		
		ArrayList<String> items = new ArrayList<String>();

		IItem activeItem = option.getSelection();

		// A disabled selection is still listed so that it stays visible
		if(!activeItem.getEnabled()) {
			indexToItemMap.add(activeItem.getId());
			items.add(activeItem.getName());
			itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
		}
		
		for (IItem item : option.getItems()) {
			if (!item.getEnabled()) {
				continue;
			}
			
			indexToItemMap.add(item.getId());
			items.add(item.getName());
			itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
		}

		// setItems replaces every entry, so positions match indexToItemMap exactly.
		combo.setItems(items.toArray(new String[] {}));

		// The selected id is found because a disabled selection was added before the loop and an
		// enabled one is added by the loop, provided it is among the option's items.
		int activeIndex = itemToIndexMap.get(activeItem.getId());
		combo.select(activeIndex);

	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);

		// Each item's enable listener is needed because enabling or disabling any item changes
		// which entries are listed.
		for (IItem item : option.getItems()) {
			item.addEnableListener(itemEnableListener);
		}

		combo.addSelectionListener(comboSelectionlistener);

		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);

		for (IItem item : option.getItems()) {
			item.removeEnableListener(itemEnableListener);
		}

		combo.removeSelectionListener(comboSelectionlistener);

		combo.removeDisposeListener(disposeListener);
	}



	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private SelectionListener comboSelectionlistener = new SelectionListener() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = combo.getSelectionIndex();
			// Translates the combo position to an id. setSelection on the option then fires
			// optionSelectionListener, which rebuilds the list.
			String selectedItemId = indexToItemMap.get(index);
			option.setSelection(selectedItemId);
		}
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};

	/**
	 * Refreshes the combo items on the UI thread.
	 */
	private void synRefreshItems() {
		combo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshItems();
			}
		});
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshItems();
		}
	};

	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshItems();
		}
	};

}
