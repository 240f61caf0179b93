/*
 * Builds the filter shown for RX651 SPI mode: one "Mode" option with six selectable items, slave,
 * master and multi-master, each full-duplex or transmit-only, with SlaveFull selected at first. It
 * does not narrow the allocator list; refreshAllocators returns every allocator from the context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX651SPIModeFilter extends AbstractFilter
{

	public RX651SPIModeFilter(AbstractComponentContext allocatorContext)
	{
		super(allocatorContext);
	}

	/**
	 * The item ids are the same strings the mode classes test, such as "MasterTx", so renaming one
	 * here breaks those checks.
	 */
	protected Collection<FilterOption> createOptions()
	{
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		// SPI Mode Specific Options
		FilterOption optionMode = new FilterOption();
		FilterItem temp;
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		temp = new FilterItem();
		temp.setId("SlaveFull");
		temp.setName(Messages.filterSlaveBothName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		temp = new FilterItem();
		temp.setId("SlaveTx");
		temp.setName(Messages.filterSlaveTransmitName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		temp = new FilterItem();
		temp.setId("MasterFull");
		temp.setName(Messages.filterMasterBothName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		temp = new FilterItem();
		temp.setId("MasterTx");
		temp.setName(Messages.filterMasterTransmitName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		temp = new FilterItem();
		temp.setId("MultiMasterFull");
		temp.setName(Messages.filterMultiMasterBothName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		temp = new FilterItem();
		temp.setId("MultiMasterTx");
		temp.setName(Messages.filterMultiMasterTransmitName);
		temp.setEnabled(true);
		optionMode.addValue(temp);

		// SlaveFull is the initial selection; it must match one of the item ids added above.
		optionMode.setSelection("SlaveFull");

		return options;
	}

	protected Collection<Allocator> refreshAllocators()
	{
		// Copies the context's allocators into a new list, so callers can change the result
		// without changing the context's collection.
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		for (Allocator allocator : getContext().getAllocators())
		{
			allocators.add(allocator);
		}

		return allocators;
	}
}
