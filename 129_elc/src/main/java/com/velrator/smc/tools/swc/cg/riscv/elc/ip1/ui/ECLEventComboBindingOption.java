/*
 * Groups the three bindings of the event-source combo: an item list filtered by the resource
 * combo's selection and the allocatable's source info, plus enabled state and issue decoration,
 * both tied to the "SrcEvt" option. The constructor wires all three at once, and disconnect
 * detaches whichever were made.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

/**
 * Combo bindings option : items and enable
 * 
 *
 */
public class ECLEventComboBindingOption {
	private ELCEventComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;

	/**
	 * Constructor
	 * 
	 * @param cmbResource
	 * @param cmbEventSourc
	 * @param options
	 * @param allocatable
	 */
	public ECLEventComboBindingOption(Combo cmbResource, Combo cmbEventSourc, IAllocatableOptionSource options,
			Allocatable allocatable) {
		// With no event combo or no option source, nothing is bound and disconnect does nothing.
		// The items binding also checks the resource combo and the allocatable type itself.
		if ((cmbEventSourc != null) && (options != null)) {
			IOption option = options.getOption("SrcEvt");
			itemsBinding = new ELCEventComboItemsBindingToOptionItems(cmbResource, cmbEventSourc, options, allocatable);
			enableBinding = new ComboEnableBindingOptionEnable(cmbEventSourc, option);
			decorationBinding = new ComboDecorationBindingToItemIssue(cmbEventSourc, option);
		}
	}

	/**
	 * Remove all option listeners
	 */
	public void disconnect() {
		// Each field is checked separately because any of them stays null when the constructor
		// skipped creating it.
		if (itemsBinding != null)
			itemsBinding.disconnect();
		if (enableBinding != null)
			enableBinding.disconnect();
		if (decorationBinding != null)
			decorationBinding.disconnect();
	}
}
