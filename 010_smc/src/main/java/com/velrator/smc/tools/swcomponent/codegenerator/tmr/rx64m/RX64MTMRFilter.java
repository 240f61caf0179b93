/*
 * Builds a CountMode filter and uses it to choose which of the context's allocators are listed.
 * createOptions defines one option with 8-bit and 16-bit items, and selects 8-bit at the start.
 * refreshAllocators reads that option back by id, so the option and item ids in both methods must
 * match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MTMRFilter extends AbstractFilter{

	public RX64MTMRFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("CountMode");
		optionMode.setName(Messages.tmr_countMode);
		optionMode.setEnabled(true);
		options.add(optionMode);
		/* item */
		FilterItem item8Bit = new FilterItem();
		item8Bit.setId("8bitMode");
		item8Bit.setName(Messages.tmr_8bitName);
		item8Bit.setEnabled(true);
		optionMode.addValue(item8Bit);
		FilterItem item16Bit = new FilterItem();
		item16Bit.setId("16bitMode");
		item16Bit.setName(Messages.tmr_16bitName);
		item16Bit.setEnabled(true);
		optionMode.addValue(item16Bit);
		/* selection*/
		optionMode.setSelection("8bitMode");

		return options;
	}

	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optionMode = this.getOption("CountMode");
		// Allocator ids without an underscore count as 8-bit and ids with one as 16-bit; e.g. an
		// id "A_B" is listed only in 16-bit mode. If neither item is active the returned list is
		// empty.
		if(optionMode.isActive("8bitMode")){
			for (Allocator allocator : this.getContext().getAllocators()) {
				if(!(allocator.getId().contains("_"))){
					allocators.add(allocator);
				}
			}
		}
		if(optionMode.isActive("16bitMode")){
			for (Allocator allocator : this.getContext().getAllocators()) {
				if(allocator.getId().contains("_"))
					allocators.add(allocator);
			}
			return allocators;
		}
		return allocators;
	}

}
