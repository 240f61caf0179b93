/*
 * Narrows the context's allocators through one option with id "Mode" and two items, 16bit and
 * 32bit. createOptions builds that option and selects 16bit. refreshAllocators reads it back by
 * id. In 16bit mode it keeps every allocator whose display is not MTU1_MTU2. In 32bit mode it
 * keeps only the first allocator displayed as MTU1_MTU2.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class PCMFilter extends AbstractFilter {
	public PCMFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		final FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		final FilterItem item1 = new FilterItem();
		item1.setId("16bit");
		item1.setName(Messages.filterItem16);
		item1.setEnabled(true);
		optionMode.addValue(item1);

		final FilterItem item2 = new FilterItem();
		item2.setId("32bit");
		item2.setName(Messages.filterItem32);
		item2.setEnabled(true);
		optionMode.addValue(item2);

		// Because 16bit is the starting selection, the MTU1_MTU2 allocator is hidden until the
		// user switches Mode to 32bit.
		optionMode.setSelection("16bit");
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		// The "Mode" id looked up here must match the id given in createOptions.
		FilterOption optionMode = getOption("Mode");
		if (optionMode.isActive("16bit")) {
			for (Allocator allocator : getContext().getAllocators()) {
				// The display text is compared exactly: displays MTU1, MTU2 and MTU1_MTU2 leave
				// MTU1 and MTU2 in 16bit mode.
				if (!allocator.getDisplay().equals("MTU1_MTU2")) {
					allocators.add(allocator);
				}

			}
		} else if (optionMode.isActive("32bit")) {
			// only the first 32-bit allocator is offered
			for (Allocator allocator : getContext().getAllocators()) {
				if (allocator.getDisplay().equals("MTU1_MTU2")) {
					allocators.add(allocator);
					break;
				}

			}
		}
		// If neither item is active, the returned list is empty.
		return allocators;
	}
}
