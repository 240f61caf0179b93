/*
 * Offers one filter option, Mode, with the items I2C and SMBS, and uses it to choose which
 * allocators the user may pick. createOptions builds the option with I2C preselected.
 * refreshAllocators reads that option back by the id "Mode", so both methods must agree on the
 * ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MI2CMasterModeFilter extends AbstractFilter {

	public RX64MI2CMasterModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	/**
	 * Returns a fresh list holding the single Mode option. Both items are enabled, and the
	 * selection starts at I2C.
	 */
	protected Collection<FilterOption> createOptions() {

		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.I2C_WORKMODE);
		optionMode.setEnabled(true);

		options.add(optionMode);

		FilterItem i2cItem = new FilterItem();
		i2cItem.setId("I2C");
		i2cItem.setName(Messages.I2C_I2CMODE);
		i2cItem.setEnabled(true);
		optionMode.addValue(i2cItem);
		
		FilterItem smbusItem = new FilterItem();
		smbusItem.setId("SMBS");
		smbusItem.setName(Messages.I2C_SMBMODE);
		smbusItem.setEnabled(true);
		optionMode.addValue(smbusItem);

		optionMode.setSelection("I2C");

		return options;
	}

	/**
	 * Returns a new list on each call, with allocators in the context's order.
	 */
	protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();

        FilterOption optionMode = this.getOption("Mode");
		// In I2C mode every allocator is offered unfiltered, and the method returns early.
		if (optionMode.isActive("I2C"))
        {
	        for (Allocator allocator : this.getContext().getAllocators())
			{
	           allocators.add(allocator);		//	Add all of the allocator
			}
			return allocators;
		}

        	//	Add riic only
        for (Allocator allocator : this.getContext().getAllocators())
  		{
             // Any other mode, here SMBS, keeps only allocators whose id contains "riic", matched
             // case-sensitively. For example, an id containing "riic" is kept, and any other id is
             // dropped.
             if(allocator.getId().contains("riic"))	//	Only riic is supported
 			 {
        		 allocators.add(allocator);
 			 }
   		}
        return allocators;
	}
}
