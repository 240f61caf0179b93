/*
 * Models one configurable option built from a parsed option entry: its items keyed by id, its
 * current and default selections, an enabled flag and an optional condition. The constructor takes
 * defaults from the parsed entry, setSystemModel builds the condition and item objects, and
 * initialize wires listeners and works out the enabled state, so these run in that order.
 * Selection and enable changes go out to listener sets, and each has a guard flag that drops
 * nested changes made from inside a notification. Masked items are hidden from lookups and
 * listings.
 */
package com.velrator.smc.tools.system.rx.model.service;

import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class OptionDao extends Parent<Object> {
	
	private ConditionDao condition;
	private Map<String, ItemDao> itemMaps = new LinkedHashMap<String, ItemDao>();
	/**
	 * Created lazily by addEnableListener and set back to null by deInitialize; null means no
	 * enable notifications are sent.
	 */
	private Set<OptionEnableListener> enableListeners;
	/**
	 * Same lifecycle as enableListeners; while null, selection changes are stored without
	 * notifying anyone.
	 */
	private Set<OptionSelectionListener> selectionListeners;
	
	private SectionsPaser.Section.Option option;
	private String selection;
	private String defaultSelection;
	private boolean masked =false;
	
    protected boolean getMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	/**
	 * Starts from the parsed default, but initialize overwrites it from the condition, or with
	 * false when there is no condition.
	 */
	private boolean disabledProperty; //false means enable
	
	/**
	 * True only while notifySelectionChanged is looping over listeners; setSelection ignores calls
	 * made during that time.
	 */
	private boolean inNotifySelectionChanged;
	private boolean inNotifyEnableChanged;
	
	private Boolean editable = false;
	
	public OptionDao(SectionsPaser.Section.Option option) {
		this.option = option;
		// Boolean.parseBoolean gives true only for "true" in any case, so a missing or other value
		// leaves the option disabled until initialize runs.
		this.disabledProperty = !Boolean.parseBoolean(option.getDefaultEnabled());
		this.defaultSelection = option.getDefaultSelection();
		// No listeners exist yet, so this only stores the default and sends no event; a null
		// default leaves selection null.
		setSelection(defaultSelection);
	}
	
	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);	
		
		// The condition is built here, not in the constructor, because it needs its parent and the
		// system model.
		if(option.getCondition() != null){
			this.condition = new ConditionDao(option.getCondition());
			this.condition.setParent(this);
			this.condition.setSystemModel(systemModel);
		}
		
		if(option.getItem() != null)
			for(SectionsPaser.Section.Option.Item item : option.getItem()){
				ItemDao itemDao = new ItemDao(item);
				// addItemToOption keeps the first item for an id, so a later parsed item with a
				// duplicate id is still set up but is not reachable from this option.
				addItemToOption(itemDao);
				itemDao.setValue(item.getDefaultValue());
				itemDao.setParent(this);
				itemDao.setSystemModel(systemModel);
			}
	}
	
	public void setEditable(boolean editable){
		this.editable = editable;
	}
	
	public boolean getEditable(){
		if(this.editable == null) return false;
		return this.editable;
	}
	
	public void initialize(){
		this.inNotifyEnableChanged = false;
		this.inNotifySelectionChanged = false;
		
        // Every real selection change marks the model dirty via Parent.notifyIsDirty, so the
        // system model must already be set.
        this.addSelectionListener(new OptionSelectionListener() {	
			public void selectionChanged(OptionEvent event) {
				if(event != null)
					OptionDao.this.notifyIsDirty();
			}
		});
        
        for(Map.Entry<String, ItemDao> item : this.itemMaps.entrySet())
        	item.getValue().initialize();
        
        if (this.condition != null) {
             this.condition.initialize();
             this.condition.addIsValidListener(new ConditionIsValidListener() {
                
                public void isValidChanged(ConditionEvent event) {
                	boolean isValid = true;
                 	if(event != null){
                         isValid = event.getCondition().getIsValid();
                 	}
                    
                    // Only a condition whose action is "disable" drives the enabled state; any
                    // other action leaves it unchanged. A null event counts as valid and enables
                    // the option.
                    if(OptionDao.this.condition.getAction().equals("disable")){                	
                    	OptionDao.this.setEnabled(isValid);
                    }
                }
              });
             // The field is set directly rather than through setEnabled, so the starting state
             // sends no enable event. For example, an invalid condition leaves the option disabled
             // even if its parsed default was enabled.
             this.disabledProperty = !condition.getIsValid();
        } else {
             this.disabledProperty = false;
        }
    }
	
	public void deInitialize(){
		// Dropping both sets removes every listener, including the ones initialize added; calling
		// initialize again adds them back.
		this.enableListeners = null;
		this.selectionListeners = null;
		
		for(Map.Entry<String, ItemDao> item : this.itemMaps.entrySet())
			item.getValue().deInitialize();
		
		if(this.condition != null)
			this.condition.deInitialize();
	}
	
	/** add item to option */
	public void addItemToOption(ItemDao item) {
		// The first item added under an id wins; later duplicates are ignored.
		if (!itemMaps.containsKey(item.getId()))
			itemMaps.put(item.getId(), item);
	}
	
	public String getId(){
		return option.getId();
	}
	
	public String getName(){
        return SystemUtility.convertString(option.getName(), this.systemModel);
	}
	
	public boolean containsItem(String itemId) {
		return itemMaps.containsKey(itemId);
	}

	/**
	 * Returns null both for an unknown id and for a masked item, so callers cannot tell the two
	 * cases apart.
	 */
	public ItemDao getItem(String item_id) {

		ItemDao item = this.itemMaps.get(item_id);
		if(item == null)
			return null;
		if(item.getMasked())
			return null;
		
		return item;
	}
	
	/**
	 * Builds a new list on each call, in insertion order, leaving out masked items.
	 */
	public Collection<ItemDao> getItems() {
		Collection<ItemDao> result = new LinkedList<ItemDao>();
		for(ItemDao item : itemMaps.values()){
			if(!item.getMasked()){
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Looks up the stored id through getItem, so this gives null if the selected item is masked or
	 * no selection was ever set.
	 */
	public ItemDao getSelection(){
		return this.getItem(selection);
	}
	
	public void setSelection(String itemValue){
		
		// just notify when not InNotify
		if(this.inNotifySelectionChanged)
			return;
		
		// A null value is ignored, so the selection cannot be cleared through this method.
		if(itemValue == null) return;
		
		if(itemValue.equals(this.selection))
			return;
		
		selection = itemValue;
		// The field is already updated before listeners run, so each listener reads the new
		// selection.
		notifySelectionChanged();
	}
	
	public ItemDao getDefaultSelection(){
		// Returns null when the default id is unknown or its item is masked.
		return this.getItem(this.defaultSelection);
	}
	
	public void setDefaultSelection(String defaultSelection){
		this.defaultSelection = defaultSelection;
	}
	
	public ConditionDao getCondition(){
		return this.condition;
	}
	
    public String getTooltip() {
    	if(option.getTooltip() != null)	
    		return SystemUtility.convertString(option.getTooltip(), this.systemModel);
    	return null;
    }
	
	/**
	 * Each listener's exception is logged and the loop goes on, so one failing listener does not
	 * block the rest. The finally block always resets the guard. The listeners sit in a HashSet,
	 * so their call order is not fixed.
	 */
	private void notifySelectionChanged(){
		if (this.selectionListeners != null) {
			try{
				this.inNotifySelectionChanged = true;
				OptionEvent event = new OptionEvent(this);
				for (OptionSelectionListener listener : selectionListeners) {
					 try{
				          listener.selectionChanged(event);
					 }catch(Exception e){
						 SystemUtility.logException(e);
					 }
				}
            }finally{
            	this.inNotifySelectionChanged = false;
            }
		}
	}
	
	 public boolean isActive(String itemId) {
		return selection.equals(itemId);
	 }
	 
	 public boolean getEnabled(){
		 return !disabledProperty;
	 }
	 
	 public boolean getDisabledProperty(){
		 return disabledProperty;
	 }
	 
	 /**
	  * A change made while enable listeners are running is dropped, and setting the current value
	  * again sends no event.
	  */
	 public void setEnabled(boolean enabled){
		 
		 // just notify when not InNotify
		 if(this.inNotifyEnableChanged)
			 return;
		
		 if(this.disabledProperty == (!enabled))
			 return;
		 
		 this.disabledProperty = !enabled;	
		 notifyEnableChanged();
	 }
	  
	 private void notifyEnableChanged(){
		
		if(this.enableListeners != null){
			try{
				this.inNotifyEnableChanged = true;
				OptionEvent event = new OptionEvent(this);
				for (OptionEnableListener listener : enableListeners) {
					 try{
						listener.enableChanged(event);
					 }catch(Exception e){
						 SystemUtility.logException(e);
					 }
				}
			}finally{
				this.inNotifyEnableChanged = false;
			}
		}
	}

    public void addEnableListener(OptionEnableListener listener){
    	
    	if(this.enableListeners == null)
    		this.enableListeners = new HashSet<OptionEnableListener>();
    	
    	this.enableListeners.add(listener);
    }
    
    public void removeEnableListener(OptionEnableListener listener){
    	
    	if(this.enableListeners == null)
    		return;
       	this.enableListeners.remove(listener);
    }
    
    public void addSelectionListener(OptionSelectionListener listener){
    	if(this.selectionListeners == null)
    		this.selectionListeners = new HashSet<OptionSelectionListener>();
    	
    	this.selectionListeners.add(listener);
    }
    
    public void removeSelectionListener(OptionSelectionListener listener){
    	if(this.selectionListeners == null)
    		return;
       	this.selectionListeners.remove(listener);
    }
    
    public void clearSelectionListener(){
    	if(this.selectionListeners == null)
    		return;
       	this.selectionListeners.clear();
    }
    
    // judge whether there is only one dynamic item in the option.
    public boolean onlyContainOneDynamicItem(){
    	// The size test counts masked items too, since it reads the map directly, so a masked
    	// dynamic item plus a visible one gives false.
    	if(this.itemMaps.size() == 1){
    		Set<Map.Entry<String, ItemDao>> set = this.itemMaps.entrySet();
    		for(Iterator<Map.Entry<String, ItemDao>> it = set.iterator(); it.hasNext(); ){
    			Map.Entry<String, ItemDao> entry = it.next(); 
    			if(entry.getValue().getType().equals("dynamic")){
    				return true;
    			}
    		}
    	}
    	return false;
    }
}
