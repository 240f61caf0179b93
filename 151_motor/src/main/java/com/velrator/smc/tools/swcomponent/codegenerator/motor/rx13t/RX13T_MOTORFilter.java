/*
 * Builds a single "MotorType" filter option with two motor-type items, then keeps the context's
 * allocators whose ids match the active item. createOptions creates the option, and
 * refreshAllocators reads it back by the same id, so the two ids must stay in step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;

import java.util.Collection;
import java.util.LinkedList;

public class RX13T_MOTORFilter extends MOTORFilter {

	
	public RX13T_MOTORFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		
		FilterOption optionMode = new FilterOption();
		optionMode.setId("MotorType");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		FilterItem item1 = new FilterItem();
		item1.setId("FilterItemBldc3ph");
		item1.setName(Messages.filterItemBldc3ph);
		item1.setEnabled(true);
		optionMode.addValue(item1);
		
		FilterItem item2 = new FilterItem();
		item2.setId("FilterItemStmFast");
		item2.setName(Messages.filterItemStmFast);
		item2.setEnabled(true);
		optionMode.addValue(item2);
		
		// BLDC is the starting selection, so at first only allocators whose ids contain "bldc"
		// survive the filter.
		optionMode.setSelection("FilterItemBldc3ph");
		
		return options;
	}
	/**
	 * Returns a new list on each call, built from the context's allocators.
	 */
	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optionMode = getOption("MotorType");
		
		// FilterItemBldc3ph
		if (optionMode.isActive("FilterItemBldc3ph")) {
			for (Allocator allocator : getContext().getAllocators()) {
				// The match is a case-sensitive substring test. An id such as "x_bldc_1" is kept,
				// but one written with "BLDC" is not.
				if (allocator.getId().contains("bldc"))
					allocators.add(allocator);
			}
			return allocators;
		}
		// FilterItemStmFast
		if (optionMode.isActive("FilterItemStmFast")) {
			for (Allocator allocator : getContext().getAllocators()) {
				if (allocator.getId().contains("stmfast"))
					allocators.add(allocator);
			}
			return allocators;
		}
		// When neither item is active, the result is an empty list.
		return allocators;
	}
}
