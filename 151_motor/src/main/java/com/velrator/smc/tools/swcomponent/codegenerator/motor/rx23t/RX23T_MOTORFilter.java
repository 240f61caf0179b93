/*
 * Gives the user one motor-type choice and narrows the context's allocators to match it.
 * createOptions builds a single MotorType option with two items and selects the BLDC item by
 * default. refreshAllocators reads that option back and keeps only the allocators whose id
 * contains the matching text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class RX23T_MOTORFilter extends MOTORFilter {

	public RX23T_MOTORFilter(AbstractComponentContext allocatorContext) {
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

		// This is the default selection. The id must match one of the ids tested in
		// refreshAllocators.
		optionMode.setSelection("FilterItemBldc3ph");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		FilterOption optionMode = this.getOption("MotorType");
		if (optionMode.isActive("FilterItemBldc3ph")) {
			for (Iterator<Allocator> it = this.getContext().getAllocators()
					.iterator(); it.hasNext();) {
				Allocator allocator = it.next();
				// The substring test is case-sensitive: an id such as "m_bldc_1" is kept, but
				// "m_BLDC_1" is not.
				if (allocator.getId().contains("bldc")) {
					allocators.add(allocator);
				}
			}
		} else if (optionMode.isActive("FilterItemStmFast")) {

			for (Iterator<Allocator> it = this.getContext().getAllocators()
					.iterator(); it.hasNext();) {
				Allocator allocator = it.next();
				if (allocator.getId().contains("stmfast")) {
					allocators.add(allocator);
				}
			}
		}

		// If neither item is active, an empty list is returned.
		return allocators;
	}

}
