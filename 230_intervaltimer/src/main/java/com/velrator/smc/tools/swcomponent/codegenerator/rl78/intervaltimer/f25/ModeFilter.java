/*
 * Filter for the F25 interval timer that offers one FilterMode option with 8-bit and 16-bit count
 * items. The 8-bit item is selected at first. When allocators are refreshed, the active item
 * decides which of the context's allocators remain. In 8-bit mode only the four TAU ids in
 * F25Constants are kept; otherwise all are kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.MessagesIP2;

import java.util.Collection;
import java.util.LinkedList;

/**
* for F25
*/

public class ModeFilter extends AbstractFilter {
	

	public ModeFilter(AbstractComponentContext context) {
		super(context);
	}
	
    /**
     * The option and item ids built here are the same strings that F25TAUIntervaltimer and
     * refreshAllocators look up, so renaming one breaks the lookup.
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        optionMode.setId("FilterMode");
        optionMode.setName(MessagesIP2.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

		FilterItem count8BitItem = new FilterItem();
		count8BitItem.setId("8bitCountMode");
		count8BitItem.setName(MessagesIP2.filter8BitCount);
		count8BitItem.setEnabled(true);
		optionMode.addValue(count8BitItem);

		FilterItem count16BitItem = new FilterItem();
		count16BitItem.setId("16bitCountMode");
		count16BitItem.setName(MessagesIP2.filter16BitCount);
		count16BitItem.setEnabled(true);
		optionMode.addValue(count16BitItem);

		// 8-bit count mode is the initial selection, so before the user changes it the allocator
		// list is limited to the four TAU channels.
		optionMode.setSelection("8bitCountMode");

        return options;
    }
    
	/**
	 * The active item is mapped to a mode word, and each allocator from the context is kept or
	 * dropped by isSupportAllocator, in the context's order.
	 */
	@Override
	protected Collection<Allocator> refreshAllocators() {
		
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
		FilterOption optMode = getOption("FilterMode");
		
		// If neither item is active, the empty mode makes isSupportAllocator keep every allocator.
		String curMode = "";
		if (optMode.isActive("8bitCountMode")) {
			curMode = "8bitCount";
		} else if (optMode.isActive("16bitCountMode")) {
			curMode = "16bitCount";
		}

		for (Allocator allocator : getContext().getAllocators()) {
			String id = allocator.getId();
			
			if (isSupportAllocator(curMode, id)) {
				allocators.add(allocator);
			}
		}
		return allocators;
	}

	/**
	 * In 8-bit mode, only the TAU_01, TAU_03, TAU_11 and TAU_13 ids pass, compared without regard
	 * to case. Every other mode, including the empty one, returns true.
	 */
	private boolean isSupportAllocator(String mode, String id) {
		if ("8bitCount".equals(mode)) {
			if (!id.equalsIgnoreCase(F25Constants.TAU_01)
					&& !id.equalsIgnoreCase(F25Constants.TAU_03)
					&& !id.equalsIgnoreCase(F25Constants.TAU_11)
					&& !id.equalsIgnoreCase(F25Constants.TAU_13)) {
				return false;
			} else {
				return true;
			}
		} else if ("16bitCount".equals(mode)) {
			return true;
		}
		return true;		
	}
	
}
