/*
 * Defines the RX64M RIIC component filter. It offers one enabled Mode option with I2C and SMBus
 * items, defaulting to I2C, and passes every allocator of the context through unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MRIICFilter extends AbstractFilter{
	public RX64MRIICFilter(AbstractComponentContext allocatorContext){
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions(){
		LinkedList<FilterOption> options=new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.riic_FilterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem itemI2C=new FilterItem();
		itemI2C.setId("I2CMode");
		itemI2C.setName(Messages.riic_ModeI2C);
		itemI2C.setEnabled(true);
		optionMode.addValue(itemI2C);

		FilterItem itemSMBus=new FilterItem();
		itemSMBus.setId("SMBusMode");
		itemSMBus.setName(Messages.riic_ModeSMBus);
		itemSMBus.setEnabled(true);
		optionMode.addValue(itemSMBus);

		// I2CMode is the initial selection.
		optionMode.setSelection("I2CMode");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators(){
		LinkedList<Allocator> allocators=new LinkedList<Allocator>();
		for(Allocator allocator:getContext().getAllocators()){
			allocators.add(allocator);
		}
		return allocators;
	}
}
