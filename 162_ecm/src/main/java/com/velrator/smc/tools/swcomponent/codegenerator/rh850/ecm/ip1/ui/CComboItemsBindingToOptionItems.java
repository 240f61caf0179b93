/*
 * Keeps a CCombo's entries in step with an IOption's items and writes the user's choice back to
 * the option. refreshItems rebuilds the entries and two index maps from the option. It runs at
 * construction and, on the display thread, whenever the option's selection or any item's enabled
 * flag changes. A combo selection is turned into an item id through the index list and passed to
 * option.setSelection. disconnect, also triggered by disposal, removes the listeners and nulls the
 * state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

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

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Keep Only the enabled items of Option to be selectable
 * 
 */
public class CComboItemsBindingToOptionItems {
	protected CCombo combo;
	protected IOption option;
	
	// for index mapping
	protected List<String> indexToItemMap = new ArrayList<String>();
	protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();
	
	public CComboItemsBindingToOptionItems(CCombo combo, IOption option){
		if(combo==null || option==null){
			return;
		}
		
		this.combo = combo;
		this.option = option;
		
		refreshItems();
		installListeners();
	}
	
	public void disconnect(){
		if(combo==null || option ==null){
			return;
		}
		
		unstallListeners();
		// release the reference
		combo = null;
		option = null;
		indexToItemMap = null;
		itemToIndexMap = null;
	}
	
	protected void refreshItems(){
		indexToItemMap.clear();
		itemToIndexMap.clear();
		
		// (1.)calculate indexes and items
		ArrayList<String> items = new ArrayList<String>();		
		
		// (1.1.) first item: active item if it is not enabled.
		IItem activeItem = option.getSelection();
		// A selected item that is disabled is still listed, placed first, so the combo can show
		// the current value. For example, with A disabled and selected and B and C enabled, the
		// entries become A, B, C at indexes 0, 1 and 2.
		if(!activeItem.getEnabled()){
			indexToItemMap.add( activeItem.getId() );
			items.add( activeItem.getName() );
			itemToIndexMap.put(activeItem.getId(), indexToItemMap.size()-1);
		}
		
		// (1.2.) remainder items: enable items.
		for (IItem item : option.getItems()) {
			if (item.getEnabled()) {
				indexToItemMap.add(item.getId());
				items.add(item.getName());
				itemToIndexMap.put(item.getId(), indexToItemMap.size()-1);
			}
		}
		
		// (2.)set the CCombo items
		combo.setItems(items.toArray(new String[0]));
		
		// (3.)set the CCombo select
		int activeIndex = itemToIndexMap.get(activeItem.getId()).intValue();
		combo.select(activeIndex);
	}
		
	private void installListeners(){
		// for option change
		option.addSelectionListener(optionSelectionListener);
		// The enable listener goes on every item, including disabled ones, because an item that
		// becomes enabled must gain an entry.
		for(IItem item : option.getItems()){
			item.addEnableListener(itemEnableListener);
		}
		// for combo
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		// for option
		option.removeSelectionListener(optionSelectionListener);
		for(IItem item : option.getItems()){
			item.removeEnableListener(itemEnableListener);
		}
		// for combo
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	
	private SelectionListener comboSelectionlistener = new SelectionListener() {		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The combo index is mapped back to an id through indexToItemMap, which is only valid
			// while the entries still match the last refreshItems.
			int index = combo.getSelectionIndex();
			String selectedItemId = indexToItemMap.get(index);
			option.setSelection(selectedItemId);
		}
		
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// empty
		}
	};
	
	private void synRefreshItems() {
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshItems();
			}
		});
	}
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent e) {
			synRefreshItems();
		}
	};
	
	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		
		@Override
		public void enableChanged(ItemEnableEvent e) {
			synRefreshItems();
		}
	};
}
