/*
 * Groups the item-list, enabled-state and issue-decoration bindings of the resource combo to one
 * option. The item list uses the resource-specific subclass, which also receives the check-box
 * item and the allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

/**
 * Combo bindings option : items and enable
 * 
 *
 */
public class ECLResourceComboBindingOption {
	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;

	/**
	 * Constructor
	 * 
	 * @param combo
	 * @param option
	 */
	public ECLResourceComboBindingOption(IItem item, Combo combo, IOption option, Allocatable allocatable) {
		// All three of item, combo and option must be present, or no binding is made and the
		// fields stay null.
		if ((item != null) && (combo != null) && (option != null)) {
			// The field holds the base type, so disconnect reaches the subclass through the
			// superclass method.
			itemsBinding = new ELCResourceComboItemsBindingToOptionItems(item, combo, option, allocatable);
			enableBinding = new ComboEnableBindingOptionEnable(combo, option);
			decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
		}
	}

	/**
	 * Remove all option listeners
	 */
	public void disconnect() {
		// Null checks let disconnect run safely after a constructor that bound nothing.
		if (itemsBinding != null)
			itemsBinding.disconnect();
		if (enableBinding != null)
			enableBinding.disconnect();
		if (decorationBinding != null)
			decorationBinding.disconnect();
	}
}
