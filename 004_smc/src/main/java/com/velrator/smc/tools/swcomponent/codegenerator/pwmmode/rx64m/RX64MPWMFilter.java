/*
 * Narrows the allocators offered for PWM by mode. createOptions defines a single Mode option with
 * items Pwm1 and Pwm2, and refreshAllocators reads that option back to build the allocator list
 * from the context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MPWMFilter extends AbstractFilter {

	/**
	 * Instantiates a new RX64M PWM filter.
	 *
	 * @param allocatorContext the context
	 */
	public RX64MPWMFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		
		//create pwm mode option
		final FilterOption optionMode = new FilterOption();
    	// This id must match the getOption lookup in refreshAllocators.
    	optionMode.setId("Mode");
    	optionMode.setName(Messages.filterName);
    	optionMode.setEnabled(true);
    	options.add(optionMode);
    	
    	final FilterItem item1 = new FilterItem();
    	item1.setId("Pwm1");
    	item1.setName(Messages.filterItem1Name);
    	item1.setEnabled(true);
    	optionMode.addValue(item1);
    	
    	final FilterItem item2 = new FilterItem();
    	item2.setId("Pwm2");
    	item2.setName(Messages.filterItem2Name);
    	item2.setEnabled(true);
    	optionMode.addValue(item2);
    	
    	// set default value as "Pwm1"
    	optionMode.setSelection("Pwm1");
		
    	return options;
	}

	/**
	 * Pwm1 adds every context allocator; Pwm2 adds only those whose ids end in mtu0, mtu1, mtu2 or
	 * mtu9, or contain tpu. The two passes run independently, so with both items active a matching
	 * allocator is added twice, and with neither active the list is empty.
	 */
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optionMode = getOption("Mode");
		if(optionMode.isActive("Pwm1")){
			for(Allocator allocator : getContext().getAllocators()){
				allocators.add(allocator);
			}
		}
		if(optionMode.isActive("Pwm2")){
			for(Allocator allocator : getContext().getAllocators()){
				if(allocator.getId().endsWith("mtu0") || 
						allocator.getId().endsWith("mtu1") || 
						allocator.getId().endsWith("mtu2")||
						allocator.getId().endsWith("mtu9") ||
						allocator.getId().contains("tpu")){
					allocators.add(allocator);
				}
			}
		}
		return allocators;
	}
}
