/*
 * Narrows the allocators on offer to those that fit a chosen count mode. createOptions builds one
 * "FilterMode" option with an 8-bit and a 16-bit count item and selects 8-bit first.
 * refreshAllocators reads which item is active, turns it into a mode string, and keeps only those
 * context allocators that isSupportAllocator accepts for that mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class ModeFilter extends AbstractFilter {

	public ModeFilter(AbstractComponentContext context) {
		super(context);

	}

	@Override
	protected Collection<FilterOption> createOptions() {
		
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		
		FilterOption optionMode = new FilterOption();
		optionMode.setId("FilterMode");
		optionMode.setName(MessagesIP1.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		FilterItem count8BitItem = new FilterItem();
		count8BitItem.setId("8bitCountMode");
		count8BitItem.setName(MessagesIP1.filter8BitCount);
		count8BitItem.setEnabled(true);
		optionMode.addValue(count8BitItem);
		
		FilterItem count16BitItem = new FilterItem();
		count16BitItem.setId("16bitCountMode");
		count16BitItem.setName(MessagesIP1.filter16BitCount);
		count16BitItem.setEnabled(true);
		optionMode.addValue(count16BitItem);
		
		// These item IDs must match the strings tested in refreshAllocators, or no mode would ever
		// be seen as active.
		optionMode.setSelection("8bitCountMode");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		FilterOption optMode = getOption("FilterMode");
		
		// Stays empty when neither item is active; isSupportAllocator then falls to its default,
		// so no allocator is returned.
		String curMode = "";
		
		// 8-bit is tested first, so it wins if both items report active.
		if (optMode.isActive("8bitCountMode")) {
				curMode = "8bitCount";
			} else if (optMode.isActive("16bitCountMode")){
				curMode = "16bitCount";			
			}
			
		for (Allocator allocator : this.getContext().getAllocators())
		{
			// Kept allocators stay in the order the context returns them.
			if (isSupportAllocator(curMode, allocator.getId()))
				allocators.add(allocator);
		}
			
		return allocators;
	}
	
	private boolean isSupportAllocator(String mode, String id)
	{
		switch (mode) {
			case "8bitCount":
				// The whole ID is compared, ignoring case, so only the tau01 and tau03 allocators
				// pass in 8-bit mode, and any other ID, such as tau02, gives false.
				if ((id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01")) 
						|| (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03")))
					return true;
				else 
					return false;
			case "16bitCount":
					// In 16-bit mode every allocator is accepted.
					return true;
			default: break;
		}
		
		return false;
	}

	@Override
	public String getTip(Allocator allocator) {
		// The same tip text is returned whatever allocator is passed.
		return MessagesIP1.filterTip;
	}
}
