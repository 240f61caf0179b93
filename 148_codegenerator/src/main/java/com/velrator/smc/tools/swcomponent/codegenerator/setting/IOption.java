package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Implements of this interface is used to implements GUI parts,like tabs in
 * Property View.<br/>
 * An option instance is composed by 1 to 3 items,only one of items is used
 * currently.<br/>
 * An option instance only verified once if attached to a Configuration
 * instance,and different Configuration instances have its own copy instances
 * of the verifed option,but all of them have the same ID.<br/>
 * An option instance always attche to a Configuration instance,and it can
 * access all components in the configuration tree which has the same ID.
 *  
 */
public interface IOption extends IAdaptable {
	/**
	 * @return Option ID
	 */
	public String getId();

	public String getFunctionId();

	/**
	 * Canbe used in GUI.
	 */
	public String getName();

	public void setName(String name);
	
	/**
	 * Items, the selection and isActive are all addressed by item id.
	 */
	public boolean containsItem(String itemId);

	public IItem getItem(String itemId);
	
	public Collection<IItem> getItems();
	
	/**
	 * @return selected item
	 */
	public IItem getSelection();
	
	/**
	 * Takes an item id, while getSelection returns the item itself.
	 */
	public void setSelection(String itemId);
	
	/**
	 * @return default selection
	 */
	public IItem getDefaultSelection();

	public boolean isActive(String itemId);

	public boolean getEnabled();
	
	/**
	 * Only one option can be selected in the same parent allocatable.
	 */
	public void setEnabled(boolean enabled);

	public void setMasked(boolean masked);

	public void attachTo(IConfiguration configuration);
	
	/**
	 * Must be invoked to clear remains.<br/>
	 */
	public void dettachFrom(IConfiguration configuration);

	/**
	 * getSource covers the whole configuration tree. getPeers is the option source of a single
	 * allocatable.
	 */
	public IConfigurationOptionSource getSource();
	
	public IAllocatableOptionSource getPeers();

	/**
	 * Enable and selection listeners each have a matching add and remove.
	 */
	public void addEnableListener(IOptionEnableListener listener);
	
	public void removeEnableListener(IOptionEnableListener listener);
	
	public void addSelectionListener(IOptionSelectionListener listener);
	
	public void removeSelectionListener(IOptionSelectionListener listener);
}
