/*
 * Offers one "Mode" filter option with the items "2pins" and "4pins", with "2pins" selected by
 * default, and narrows the context's allocators according to that choice. createOptions registers
 * the option under the id that refreshAllocators later looks up with getOption, so the two ids
 * must stay in step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MNMFilter extends AbstractFilter {
	public RX64MNMFilter(final AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		final LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		final FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		final FilterItem item1 = new FilterItem();
		item1.setId("2pins");
		item1.setName(Messages.filterItem1Name);
		item1.setEnabled(true);
		optionMode.addValue(item1);

		final FilterItem item2 = new FilterItem();
		item2.setId("4pins");
		item2.setName(Messages.filterItem2Name);
		item2.setEnabled(true);
		optionMode.addValue(item2);

		optionMode.setSelection("2pins");

		return options;
	}

	protected Collection<Allocator> refreshAllocators() {
		final LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		final FilterOption optionMode = getOption("Mode");
		// In "4pins" mode, each allocator whose id contains "u1", "u2", "tpu4" or "tpu5" anywhere
		// is dropped. These are plain substring tests, so "tpu40" matches "tpu4" and "tpu1"
		// matches "u1".
		if (optionMode.isActive("4pins")) {
			for (Allocator allocator : getContext().getAllocators()) {
				if ((allocator.getId().contains("u1"))
						|| (allocator.getId().contains("u2"))
						|| (allocator.getId().contains("tpu4"))
						|| (allocator.getId().contains("tpu5"))) {
					continue;
				} else {
					allocators.add(allocator);
				}
			}
			return allocators;
		}

		// Any other active item, "2pins" included, keeps every allocator from the context in its
		// original order.
		for (Allocator allocator : getContext().getAllocators()) {
			allocators.add(allocator);
		}

		return allocators;
	}

}
