/*
 * Offers a single FilterMode choice of 8-, 12- or 16-bit count mode and narrows the context's
 * allocators to the ones that fit the chosen mode. createOptions defines the choice, with 8-bit
 * mode selected at first. refreshAllocators reads the active item, maps it to a mode key and keeps
 * each allocator whose id isSupportAllocator accepts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G15ModeFilter extends AbstractFilter {

	public G15ModeFilter(AbstractComponentContext context) {
		super(context);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// A single option is returned; its id "FilterMode" is the one refreshAllocators and
		// G15TAUIntervaltimer look up.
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
		
		FilterItem count12BitItem = new FilterItem();
		count12BitItem.setId("12bitCountMode");
		count12BitItem.setName(MessagesIP1.filter12BitCount);
		count12BitItem.setEnabled(true);
		optionMode.addValue(count12BitItem);
		
		FilterItem count16BitItem = new FilterItem();
		count16BitItem.setId("16bitCountMode");
		count16BitItem.setName(MessagesIP1.filter16BitCount);
		count16BitItem.setEnabled(true);
		optionMode.addValue(count16BitItem);

		// Sets the starting mode, so 8-bit allocators are the ones offered until the user changes
		// it.
		optionMode.setSelection("8bitCountMode");
		
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
		FilterOption optMode = getOption("FilterMode");
		
		// Stays empty if no item is active, which hits the default case below and leaves the list
		// empty.
		String curMode = "";
		if (optMode.isActive("8bitCountMode")) {
			curMode = "8bitCount";
		} else if(optMode.isActive("12bitCountMode")) {
			curMode = "12bitCount";
		} else if(optMode.isActive("16bitCountMode")) {
			curMode = "16bitCount";
		}
		
		// Allocators are kept in the context's order.
		for (Allocator allocator : getContext().getAllocators()) {
			if (isSupportAllocator(curMode,allocator.getId())) {
				allocators.add(allocator);
			}
		}
		
		return allocators;
	}
	
	/**
	 * Ids are compared case-insensitively. For example, in "8bitCount" mode only the TAU_01 and
	 * TAU_03 ids pass, and in "12bitCount" mode only the IT id passes.
	 */
	protected boolean isSupportAllocator(String mode,String id) {
		switch (mode) {
		case "8bitCount":
			if (id.equalsIgnoreCase(G15Constants.TAU_01)
					||id.equalsIgnoreCase(G15Constants.TAU_03)	) {
				return true;
			} else {
				return false;
			}
		case "12bitCount":
			if (id.equalsIgnoreCase(G15Constants.IT)) {
				return true;
			} else {
				return false;
			}
		case "16bitCount":
			// 16-bit mode accepts every id except IT, so TAU_01 and TAU_03 are offered here as
			// well.
			if ( ! id.equalsIgnoreCase(G15Constants.IT)) {
				return true;
			} else {
				return false;
			}
		// Any other mode key, including the empty string, rejects every allocator.
		default:
			return false;
		}
	}
}
