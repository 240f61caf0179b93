/*
 * Keeps a combo's entries in two-way sync with an OptionService's items. refreshItems rebuilds the
 * combo from the option's item list and records each entry's position against its item id. When
 * the user picks an entry, that position is looked up and the id is passed to the option's
 * setSelect. Option selection changes rebuild the combo on the display thread, and disposing the
 * combo calls disconnect, which removes the listeners and drops all three fields.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class ComboItemsBindingToOptionItems implements IBindingService {
	
	protected Combo combo;
	protected OptionService option;
	/**
	 * Maps each combo position to the id of the item shown there, so a selection index can be
	 * turned back into an id.
	 */
	protected Map<Integer, String> itemIndexMap;
	
	public ComboItemsBindingToOptionItems(Combo combo, OptionService option){
		if (combo != null && option != null){
			this.combo = combo;
			this.option = option;
			itemIndexMap = new HashMap<Integer, String>();
			refreshItems();
			installListeners();
		}
	}
	
	@Override
	public void disconnect() {
		if (combo != null && option != null){
			unstallListeners();
			this.combo = null;
			this.option = null;
			this.itemIndexMap = null;
		}
	}
	
	protected void refreshItems(){
		
		ArrayList<String> items = new ArrayList<String>();
		combo.removeAll();
		
		// Example: items with ids a, b and c and active id b give the entries 0 to a, 1 to b and 2
		// to c, and index 1 is selected. Because equals is called on each item's id, a null active
		// id matches nothing, index stays 0 and the first entry is shown.
		String activeItem = option.getSelect();
		int i=0;
		int index = 0;
		for(ItemService item : option.getItemServices()){
			itemIndexMap.put(i, item.getId());
			
			items.add(item.getDisplay());
			
			if (item.getId().equals(activeItem)){
				index = i;
			}
			i++;
		}
		
		// The display texts are set all at once, in the same order as the positions recorded in
		// the map.
		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
		
	}
	
	private void installListeners(){
		option.addOptionServiceUISelectionListener(optionSelectionListener);
		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeOptionServiceUISelectionListener(optionSelectionListener);
		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private SelectionListener comboSelectionlistener = new SelectionListener(){

		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		public void widgetSelected(SelectionEvent e) {
			// getSelectionIndex returns -1 when no entry is selected; the map has no key -1, so
			// the option then receives a null id.
			int index = combo.getSelectionIndex();
			String selectedItemId = itemIndexMap.get(index);
			option.setSelect(selectedItemId);
		}
		
	};
	
	/**
	 * Runs refreshItems through syncExec on the combo's display thread, blocking the notifying
	 * thread until the combo is rebuilt.
	 */
	private void synRefreshItems(){
		combo.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshItems();
			}
		});
	}
	
	/**
	 * Every option selection change rebuilds the whole item list, not just the selected index.
	 */
	private OptionServiceSelectionListener optionSelectionListener = new OptionServiceSelectionListener(){
		@Override
		public void selectionChanged(Event event) {
			synRefreshItems();
		}
	};
}
