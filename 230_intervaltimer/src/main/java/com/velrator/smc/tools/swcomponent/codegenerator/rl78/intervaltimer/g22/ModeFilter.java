/*
 * Offers a single filter option with four mode items and narrows the context's allocators to those
 * whose id fits the selected mode. createOptions builds the option and selects the 8-bit count
 * item by default. refreshAllocators later reads which item is active through getOption and maps
 * it to a short mode key. It then keeps each context allocator for which isSupportAllocator
 * accepts that key and id. getTip gives every allocator the same tip text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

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

	/**
	 * Builds the option list for the base filter; the option and item ids set here are the exact
	 * strings refreshAllocators looks up, so renaming one means changing both places.
	 */
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		// Mode option
		FilterOption optionMode = new FilterOption();
		// FilterMode is the key refreshAllocators passes to getOption.
		optionMode.setId("FilterMode");
		optionMode.setName(MessagesIP1.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		// Mode item
		{
			// Mode 8bitCntMode
			FilterItem count8BitItem = new FilterItem();
			// The item ids are what isActive is queried with, not the display names.
			count8BitItem.setId("8bitCountMode");
			count8BitItem.setName(MessagesIP1.filter8BitCount);
			count8BitItem.setEnabled(true);
			optionMode.addValue(count8BitItem);

			// Mode 16bitCntMode
			FilterItem count16BitItem = new FilterItem();
			count16BitItem.setId("16bitCountMode");
			count16BitItem.setName(MessagesIP1.filter16BitCount);
			count16BitItem.setEnabled(true);
			optionMode.addValue(count16BitItem);

			// Mode 16bitCapMode
			FilterItem capture16BitItem = new FilterItem();
			capture16BitItem.setId("16bitCaptureMode");
			capture16BitItem.setName(MessagesIP1.filter16BitCapture);
			capture16BitItem.setEnabled(true);
			optionMode.addValue(capture16BitItem);
			
			//Mode 32bitCntMode
			FilterItem count32BitItem = new FilterItem();
			count32BitItem.setId("32bitCountMode");
			count32BitItem.setName(MessagesIP1.filter32BitCount);
			count32BitItem.setEnabled(true);
			optionMode.addValue(count32BitItem);
		}

		// Starts with the 8-bit count item selected, so before any user change refreshAllocators
		// maps the selection to the key 8bitCount.
		optionMode.setSelection("8bitCountMode");
		return options;
	}

	/**
	 * Returns a new list holding the matching context allocators in their original order.
	 */
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		FilterOption optMode = getOption("FilterMode");
		// Stays empty when no item is active; isSupportAllocator then falls to its default branch
		// and every allocator is rejected, giving an empty list.
		String curMode = "";
		// Items are tested in this fixed order and the first active one decides; the key drops the
		// Mode suffix, e.g. 16bitCountMode becomes 16bitCount.
		if (optMode.isActive("8bitCountMode")) {
			curMode = "8bitCount";
		} else if (optMode.isActive("16bitCountMode")) {
			curMode = "16bitCount";
		} else if (optMode.isActive("32bitCountMode")) {
			curMode = "32bitCount";
		} else if (optMode.isActive("16bitCaptureMode")) {
			curMode = "16bitCapture";
		}

		for (Allocator allocator : getContext().getAllocators()) {
			if (isSupportAllocator(curMode, allocator.getId())) {
				allocators.add(allocator);
			}
		}

		return allocators;
	}

	/**
	 * Compares the id case-insensitively against a fixed set for each mode key; an unknown or
	 * empty key returns false.
	 */
	protected boolean isSupportAllocator(String mode, String id) {
		switch (mode) {
		case "8bitCount":
			// In 8-bit count mode, tau01, tau03, itl000, itl001, itl012 and itl013 qualify.
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau01")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau03")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl000")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl001")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl012")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl013"))
				return true;
			else
				return false;
		// This set overlaps others: tau01 and tau03 also pass in 8-bit count mode, and itl00 also
		// passes in 16-bit capture mode.
		case "16bitCount":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau00")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau01")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau02")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau03")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau04")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau05")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau06")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau07")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl00")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl01"))
				return true;
			else
				return false;
		// Only itl0 qualifies here; itl00 or itl000 do not, because equalsIgnoreCase matches the
		// whole string.
		case "32bitCount":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl0"))
				return true;
			else
				return false;
		// itl00 is the only id accepted for capture.
		case "16bitCapture":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl00"))
				return true;
			else
				return false;
		default:
			break;
		}
		return false;
	}

	/**
	 * The allocator argument is not consulted.
	 */
	public String getTip(Allocator allocator) {
		return MessagesIP1.filterTip;
	}
}
