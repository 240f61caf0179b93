package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Option binding information.
 * 
 */
public class OptionBinding {
	/**
	 * Option identifier.
	 */
	private String id;
	/**
	 * Has modify option's name flag. Default is false.
	 */
	private boolean hasName;
	/**
	 * Option name to be modified.
	 */
	private String name;
	/**
	 * Has modify option's enable flag. Default is false.
	 */
	private boolean hasEnabled;
	/**
	 * Option enable to be modified.
	 */
	private boolean enabled;
	/**
	 * Has modify option's masked flag. Default is false.
	 */
	private boolean hasMasked;
	/**
	 * Option masked to be modified.
	 */
	private boolean masked;	
	/**
	 * Has modify option's selection flag. Default is false.
	 */
	private boolean hasSelection;
	/**
	 * Option selection to be modified.
	 */
	private String selection;
	/**
	 * Has add selection listener for option flag. Default is false.
	 */
	private boolean hasListener;
	/**
	 * The listener to be added to option.
	 */
	private IOptionSelectionListener listener;
	/**
	 * Binded items information.
	 */
	private List<ItemBinding> items = new LinkedList<ItemBinding>();
	
	/**
	 * Gets option identifier.
	 * @return option identifier.
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * Sets option identifier.
	 * @param id option identifier.
	 */
	public void setId(String id) {
		this.id = id;
	}	
	
	/**
	 * Returns whether has modify option's name flag.
	 * @return the hasName
	 */
	public boolean isHasName() {
		// Each has-flag says whether its value is applied. The values alone cannot tell this,
		// because false and null are also their defaults.
		return hasName;
	}
	
	/**
	 * Sets has name flag.
	 * @param hasName has name flag.
	 */
	public void setHasName(boolean hasName) {
		// setName does not set this flag; both must be set for the name to be applied.
		this.hasName = hasName;
	}	

	/**
	 * Returns option name.
	 * @see #hasName
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets option name.
	 * @see #setHasName(boolean).
	 * @param name option name.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns whether has modify option's enable flag.
	 * @return the hasEnabled
	 */
	public boolean isHasEnabled() {
		return hasEnabled;
	}
	
	/**
	 * Sets hasEnabled.
	 * @param hasEnabled hasEnabled
	 */
	public void setHasEnabled(boolean hasEnabled) {
		// Needed because false is both the default and a valid enabled value.
		this.hasEnabled = hasEnabled;
	}	

	/**
	 * Returns option enable to be modified.
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets option enable to be modified.
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}	
	
	/**
	 * Returns whether modify option's masked.
	 * @return the hasMasked
	 */
	public boolean isHasMasked() {
		return hasMasked;
	}
	
	/**
	 * Sets whether modify option's masked.
	 * @param hasMasked whether modify option's masked.
	 */
	public void setHasMasked(boolean hasMasked) {
		// Needed because false is both the default and a valid masked value.
		this.hasMasked = hasMasked;
	}
	
	/**
	 * Returns masked of option is being bound.
	 * @return masked of option is being bound.
	 */
	public boolean isMasked() {
		return masked;
	}
	
	/**
	 * Sets masked of option is being bound.
	 * @param masked masked of option is being bound.
	 */
	public void setMasked(boolean masked) {
		this.masked = masked;
	}	

	/**
	 * Return whether modify option's selection.
	 * @return the hasSelection
	 */
	public boolean isHasSelection() {
		return hasSelection;
	}
	
	/**
	 * Sets whether modify option's selection.
	 * @param hasSelection whether modify option's selection.
	 */
	public void setHasSelection(boolean hasSelection) {
		// setSelection does not set this flag; both must be set.
		this.hasSelection = hasSelection;
	}

	/**
	 * Return the option's selection to be modified.
	 * @return the selection
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * Returns whether has listener to option flag.
	 * @return the hasListener
	 */
	public boolean isHasListener() {
		return hasListener;
	}
	
	/**
	 * Sets whether has listener to option flag.
	 * @param hasListener whether has listener to option flag.
	 */
	public void setHasListener(boolean hasListener) {
		// setListener does not set this flag; both must be set.
		this.hasListener = hasListener;
	}	

	/**
	 * @param selection the selection to set
	 */
	public void setSelection(String selection) {
		this.selection = selection;
	}
	
	/**
	 * @return the listener
	 */
	public IOptionSelectionListener getListener() {
		return listener;
	}

	/**
	 * @param listener the listener to set
	 */
	public void setListener(IOptionSelectionListener listener) {
		this.listener = listener;
	}	

	/**
	 * Return all items binding information.
	 * @return all items binding information.
	 */
	public Collection<ItemBinding> getItems() {
		// Returns the live list in insertion order; changes to it affect this binding.
		return items;
	}
	
	/**
	 * Adds item binding information.
	 * @param item item binding information.
	 */
	public void addItem(ItemBinding item) {
		// Duplicates are not checked.
		items.add(item);
	}	
}
