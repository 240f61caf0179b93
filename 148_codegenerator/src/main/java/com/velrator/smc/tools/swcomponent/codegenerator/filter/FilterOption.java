/*
 * Named option holding an ordered set of FilterItems, a selected item id and an enabled flag, and
 * notifying listeners when the selection changes. Items keep insertion order, and addValue links
 * each item back to this option. The selection is stored only as an id, so getSelection returns
 * null when that id names no item. serialize and deserialize round-trip the selection, the flag
 * and each item's state, matching items by id on restore.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FilterOption {
	private String optionId;
	private String name;
	private String selection;
	private boolean enabled;
	/**
	 * Re-entrancy guard that is true only while listeners are being notified.
	 */
	private boolean inNotifySelectionChanged;

	private Map<String, FilterItem> values = new LinkedHashMap<String, FilterItem>();
	private Set<IFilterOptionSelectionListener> selectionListeners;

	public String getId(){
		return this.optionId;
	}

	public void setId(String optionId) {
		this.optionId = optionId;
	}
	
	public String getName(){
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

	public boolean containsItem(String itemId){
		return this.values.containsKey(itemId);
	}

	public FilterItem getItem(String key){
		return this.values.get(key);
	}
	
	public Collection<FilterItem> getItems(){
		return Collections.unmodifiableCollection(this.values.values());
	}
	

	public FilterItem getSelection(){
		return this.getItem(selection);
	}

	public void setSelection(String itemId){
		
		// A listener that calls setSelection during its callback is ignored, so a notification
		// cannot trigger another one or change the value being reported.
		if(this.inNotifySelectionChanged){
			return;
		}
		
		if(itemId == null){
			return;
		}
		// A repeated id fires nothing; with selection "a", setSelection("a") returns before
		// notifying.
		if(itemId.equals(selection)){
			return;
		}

		selection = itemId;
		notifySelectionChanged();
	}
	
	private void notifySelectionChanged(){
		
		if(this.selectionListeners != null){
			try {
				// The flag is set before any listener runs so that setSelection calls made by
				// listeners are dropped.
				inNotifySelectionChanged = true;
				FilterOptionSelectionEvent event = new FilterOptionSelectionEvent(this);
				for(IFilterOptionSelectionListener selectionListener : selectionListeners){
					selectionListener.selectionChanged(event);
				}
			}
			finally{
				// Reset in finally so that a listener that throws does not leave every later
				// setSelection call ignored.
				inNotifySelectionChanged = false;
			}
		}
			
	}

	public boolean isActive(String itemId){
		// This calls equals on the stored selection, so a selection must have been set or restored
		// before it is used.
		if(this.selection.equals(itemId)){
			return true;
		}
		return false;
	}
	

	public boolean getEnabled(){
		return enabled;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	public void addValue(FilterItem item){
		// An item whose id is already present replaces the earlier one while keeping the original
		// insertion position.
		values.put(item.getId(), item);
		item.addTo(this);
	}

	public Memento serialize(){
		Memento memento = new Memento("option", this.optionId);
		memento.putString("selection", selection);
		memento.putBoolean("enabled", enabled);

		for(Map.Entry<String, FilterItem> item : values.entrySet()){
			memento.putChild(item.getValue().serialize());
		}
		
		return memento;
	}

	public void deserialize(Memento memento){
		if(memento == null){
			return;
		}
		
		// The selection is assigned directly instead of through setSelection, so restoring fires
		// no selection listeners.
		selection = memento.getString("selection");
		enabled = memento.getBoolean("enabled");

		for(Memento itemMemento : memento.getChildren("item")){
			// Saved items whose id is not among this option's items are skipped, and items with no
			// saved child keep their state.
			FilterItem item = values.get(itemMemento.getId());
			if(item != null){
				item.deserialize(itemMemento);
			}

		}
	}
	
	public void addSelectionListener(IFilterOptionSelectionListener selectionListener){
		if(selectionListeners == null){
			// The set is created lazily on first registration; being a HashSet, it adds the same
			// listener only once and notifies in no fixed order.
			selectionListeners = new HashSet<IFilterOptionSelectionListener>();
		}
		selectionListeners.add(selectionListener);
	}
	
	public void removeSelectionListener(IFilterOptionSelectionListener selectionListener){
		if(selectionListeners == null){
			return;
		}
		selectionListeners.remove(selectionListener);
	}
}
