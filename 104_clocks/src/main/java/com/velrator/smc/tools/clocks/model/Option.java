/*
 * Models a clock option read from XML: items keyed by id, a current and a default selection, and
 * an enabled state held inverted in a JavaFX BooleanProperty. Item lookups go through itemMaps,
 * which addItemToOption fills. initialize first initializes each item. It then seeds the enabled
 * state from defaultEnabled when a condition exists, and registers a selection listener that marks
 * the clock page dirty. Selection and enable changes notify their own listener sets, with guards
 * against re-entrant setter calls during notification.
 */
package com.velrator.smc.tools.clocks.model;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.model.listener.ConditionEvent;
import com.velrator.smc.tools.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.tools.clocks.model.listener.OptionEvent;
import com.velrator.smc.tools.clocks.model.listener.OptionSelectionListener;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "option")
public class Option extends Parent<Object>
{
    @XmlAttribute
    private String id;
    
    @XmlAttribute
    private String name;
    
    @XmlAttribute
    private String defaultSelection;
    
    @XmlAttribute
    private boolean defaultEnabled;
    
    /**
     * Holds disabled rather than enabled, so getEnabled and setEnabled invert it;
     * getDisabledProperty exposes it for binding.
     */
    private BooleanProperty disabledProperty = new SimpleBooleanProperty();
    
    @XmlAttribute
    private Boolean editable;
    
    @XmlElement
    private Condition condition;
    
    @XmlElement(name="item")
    private List<Item> items;
    
    private String selection;
    
    private boolean inNotifyEnableChanged = false;
    private boolean inNotifySelectionChanged = false;
    private Set<OptionEnableListener> enableListeners;
    private Set<OptionSelectionListener> selectionListeners;
    
    /**
     * LinkedHashMap keeps items in insertion order, which getItems and the initialize loop follow.
     */
    private Map<String, Item> itemMaps = new LinkedHashMap<String, Item>();
        
    public boolean getEditable()
    {
    	// A missing editable attribute means editable.
    	if(this.editable == null)
    	{
    		return true;
    	}
    	return this.editable;
    }
        
    public void initialize()
    {
    	inNotifyEnableChanged = false;
    	inNotifySelectionChanged = false;
    	
    	// Every call adds a new anonymous listener; only a non-null event marks the page dirty,
    	// which needs clockAllocator set.
    	this.addSelectionListener(new OptionSelectionListener()
        {
            @Override
            public void selectionChanged(OptionEvent event)
            {
                if(event != null)
                {
                    notifyIsDirty();
                }                
            }
        });
    	
        for(Map.Entry<String, Item> item : itemMaps.entrySet())
        {
            item.getValue().initialize();
        }
        
        if(condition != null)
        {
            condition.initialize();
            // Overrides the condition's evaluated result with defaultEnabled before the listener
            // below is attached, so this forced value does not call setEnabled.
            condition.setIsValid(defaultEnabled);
            condition.addIsValidListener(new ConditionIsValidListener()
            {
                @Override
                public void isValidChanged(ConditionEvent event)
                {
                    boolean isValid = true;                   
                    
                    if(event != null)
                    {
                        isValid = event.getCondition().getIsValid();
                    }
                    
                    // Only the disable action affects the option; a null event counts as valid.
                    if(condition.getAction().equals("disable"))
                    {
                        setEnabled(isValid);
                    }
                }
            });
            // Set directly rather than through setEnabled, so initialization raises no enable
            // notifications. Example: defaultEnabled false gives disabled true and getEnabled
            // false.
            disabledProperty.set(!defaultEnabled);
        }
        else
        {
            // Without a condition the option always starts enabled, whatever defaultEnabled says.
            disabledProperty.set(false);
        }
    }
    
    /**
     * Clears the option's listener sets, including the dirty-marking listener from initialize,
     * then deinitializes the items and the condition.
     */
    public void deInitialize()
    {
        this.enableListeners = null;
        this.selectionListeners = null;
        for(Map.Entry<String, Item> item : itemMaps.entrySet())
        {
            item.getValue().deInitialize();
        }
        if(condition != null)
        {
            condition.deInitialize();
        }       
    }
    
    public void addItemToOption(Item item)
    {
        // The first item added for an id wins; later items with the same id are ignored.
        if(!itemMaps.containsKey(item.getId()))
        {
            itemMaps.put(item.getId(), item);
        }
    }
    
    public String getId() 
    {
        return id;
    }

    public void setId(String id) 
    {
        this.id = id;
    }
    
    public String getName()
    {
    	return name;
    }
    
    public void setName(String name)
    {
    	this.name = name;
    }
    
    public boolean containsItem(String id)
    {
    	return this.itemMaps.containsKey(id);
    }
    
    public Item getItem(String id)
    {
        return this.itemMaps.get(id);
    }
    
    public Collection<Item> getItems()
    {
    	// Read-only view over the live map values, so later addItemToOption calls show through it.
    	return Collections.unmodifiableCollection(this.itemMaps.values());
    }
    
    public Item getSelection()
    {
    	// Looks up the selected id in itemMaps; an id with no item gives null.
    	return this.getItem(this.selection);
    }
    
    public void setSelection(String selection)
    {
    	// Calls made by selection listeners while they are being notified are dropped.
    	if(this.inNotifySelectionChanged)
    	{
    		return;
    	}
    	
    	// A null selection is ignored, so once a selection is set it cannot be cleared.
    	if(selection == null)
    	{
    		return;
    	}
    	
    	if(selection.equals(this.selection))
    	{
    		return;
    	}
    	
    	this.selection = selection;
    	this.notifySelectionChanged();
    }
    
    public Item getDefaultSelection()
    {
        return this.getItem(this.defaultSelection);
    }
    
    public void setDefaultSelection(String defaultSelection)
    {
    	this.defaultSelection = defaultSelection;
    }
    
    private void notifySelectionChanged() 
    {
        if (this.selectionListeners == null) 
        {
            return;
        }
        
        try
        {
            this.inNotifySelectionChanged = true;
            
            OptionEvent event = new OptionEvent(this);
            for (OptionSelectionListener listener : this.selectionListeners) 
            {
                // Each listener has its own try: a failing listener is logged and the others still
                // run.
                try 
                {
                	listener.selectionChanged(event);
                } 
                catch (Exception ex) 
                {
                	ClockPlugin.logException(ex);
                }
            }
        }
        finally
        {
        	this.inNotifySelectionChanged = false;
        }
    }
     
    public boolean isActive(String itemId)
    {
        // Calls equals on the stored selection, so a selection must have been set first; comparing
        // against a null itemId gives false.
        return this.selection.equals(itemId);
    }
        
    public boolean getEnabled()
    {
    	return !this.disabledProperty.get();
    }
    
    public BooleanProperty getDisabledProperty()
    {
    	return this.disabledProperty;
    }
    
    public void setEnabled(boolean enabled)
    {
    	if(this.inNotifyEnableChanged)
    	{
    		return;
    	}
    	
    	// No-op when already in the requested state: for enabled true, disabled must already be
    	// false.
    	if(this.disabledProperty.get() == !enabled)
    	{
    		return;
    	}
    	
        this.disabledProperty.set(!enabled);
        
        this.notifyEnableChanged();
    }
    
    private void notifyEnableChanged() 
    {
        if (this.enableListeners == null) 
        {
            return;
        }
        
        try
        {
            this.inNotifyEnableChanged = true;
            
            OptionEvent event = new OptionEvent(this);
            for (OptionEnableListener listener : this.enableListeners) 
            {
                try 
                {
                	listener.enableChanged(event);
                } 
                catch (Exception ex) 
                {
                	ClockPlugin.logException(ex);
                }
            }
        }
        finally
        {
            this.inNotifyEnableChanged = false;
        }
    }
    
    /**
     * The new condition is only wired up by a later initialize.
     */
    public void setCondition(Condition condition)
    {
    	this.condition = condition;
    }
    
    public void addEnableListener(OptionEnableListener enableListener) 
    {
        if (this.enableListeners == null) 
        {
            this.enableListeners = new HashSet<OptionEnableListener>();
        }
        
        this.enableListeners.add(enableListener);
    }

    public void removeEnableListener(OptionEnableListener enableListener) 
    {
        if (this.enableListeners == null) 
        {
            return;
        }
        
        this.enableListeners.remove(enableListener);
    }
    
    /**
     * Created lazily; the same listener instance is stored once.
     */
    public void addSelectionListener(OptionSelectionListener selectionListener) 
    {
        if (this.selectionListeners == null) 
        {
        	this.selectionListeners = new HashSet<OptionSelectionListener>();
        }
        
        this.selectionListeners.add(selectionListener);
    }

    public void removeSelectionListener(OptionSelectionListener selectionListener) 
    {
        if (this.selectionListeners == null) 
        {
            return;
        }
        
        this.selectionListeners.remove(selectionListener);
    }
    
    /**
     * Also removes the dirty-marking listener that initialize registered.
     */
    public void clearSelectionListener()
    {
    	if (this.selectionListeners == null) 
        {
            return;
        }
        
        this.selectionListeners.clear();
    }
    
    public boolean onlyContainOneDynamicItem()
	{
    	
		// True only for exactly one item whose type is dynamic; an item with a null type throws
		// here.
		if(this.itemMaps.size() == 1)
		{
			for(Map.Entry<String, Item> entry : this.itemMaps.entrySet())
			{
				if(entry.getValue().getType().equals("dynamic"))
				{
					return true;
				}
			}
		}
			
		return false;
	} 
}
