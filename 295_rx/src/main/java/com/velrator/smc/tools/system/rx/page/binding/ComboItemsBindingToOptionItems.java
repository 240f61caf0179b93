/*
 * Fills a combo with the names of an option's enabled items, keeps the combo's selected index on
 * the option's selected item, and writes user picks back to the option. Two lookups translate
 * between combo index and item id and are rebuilt on every refresh. The list is rebuilt on the UI
 * thread via syncExec when the option's selection changes or any item's enabled flag changes.
 * Disconnect or disposal of the combo removes all listeners.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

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
	protected OptionDao option;
	
	/**
	 * Position i holds the id of the item shown at combo index i; itemToIndexMap is its inverse,
	 * from id to index.
	 */
	protected List<String> indexToItemMap = new ArrayList<String>();
	protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

	public ComboItemsBindingToOptionItems(Combo combo, OptionDao option) {
		if (combo == null || option == null) {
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

	protected void refreshItems() {
		indexToItemMap.clear();
		itemToIndexMap.clear();
		
		ArrayList<String> items = new ArrayList<String>();
		
		//a disabled selected item is still listed, on the top
		ItemDao activeItem = option.getSelection();
		// Example: items A (disabled, selected), B and C (enabled) give entries A, B, C with A at
		// index 0. The current choice stays visible, but once the user moves to B, the next
		// refresh leaves A out.
		if(!activeItem.getEnabled()) {
			indexToItemMap.add(activeItem.getId());
			items.add(activeItem.getName());
			itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
		}
		
		//add enabled items
		for (ItemDao item : option.getItems()) {
			if (!item.getEnabled()) {
				continue;
			}
			
			indexToItemMap.add(item.getId());
			items.add(item.getName());
			itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
		}
		
		combo.setItems(items.toArray(new String[]{}));
		// Looks up the index the selected item received above and selects that entry in the combo.
		int activeIndex = itemToIndexMap.get(activeItem.getId());
		combo.select(activeIndex);
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		
		// Every item gets an enable listener, not only the listed ones, so enabling a hidden item
		// adds it on the next refresh.
		for(ItemDao item : option.getItems()) {
			item.addEnableListener(itemEnableListener);
		}
		
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		for(ItemDao item : option.getItems()) {
			item.removeEnableListener(itemEnableListener);
		}
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshItems() {
		combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshItems();
			}
		});
	}

	// listeners
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private SelectionListener comboSelectionlistener = new SelectionListener() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The combo index is translated back to an item id through indexToItemMap before being
			// stored as the option's selection.
			int index = combo.getSelectionIndex();
			String selectedItemId = indexToItemMap.get(index);
			option.setSelection(selectedItemId);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};
	
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			synRefreshItems();
		}
	};
	
	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		@Override
		public void enableChanged(ItemEvent event) {
			synRefreshItems();
		}
	};
}
