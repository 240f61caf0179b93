/*
 * Builds the work-mode filter with three plain and three multiprocessor modes, defaulting to
 * TransMode. When a multiprocessor mode is active, it narrows the context's allocators by removing
 * every entry whose ID contains "scif".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MSCIAsyncFilter extends AbstractFilter {

	public RX64MSCIAsyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {

		Collection<FilterOption> options = new LinkedList<>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.WORKMODE);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(Messages.TRANSMODE);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);

		FilterItem recvItem = new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(Messages.RECVMODE);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);

		FilterItem bothItem = new FilterItem();
		bothItem.setId("BothMode");
		bothItem.setName(Messages.TRANSRECVMODE);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);

		// Add the work mode option for multiprocessor mode
		FilterItem transItemMulti = new FilterItem();
		transItemMulti.setId("MultiTransMode");
		transItemMulti.setName(Messages.TRANSMODE_MULTI);
		transItemMulti.setEnabled(true);
		optionMode.addValue(transItemMulti);

		FilterItem recvItemMulti = new FilterItem();
		recvItemMulti.setId("MultiRecvMode");
		recvItemMulti.setName(Messages.RECVMODE_MULTI);
		recvItemMulti.setEnabled(true);
		optionMode.addValue(recvItemMulti);

		FilterItem bothItemMulti = new FilterItem();
		bothItemMulti.setId("MultiBothMode");
		bothItemMulti.setName(Messages.TRANSRECVMODE_MULTI);
		bothItemMulti.setEnabled(true);
		optionMode.addValue(bothItemMulti);

		// The initial selection is TransMode, so a new filter starts in the plain,
		// non-multiprocessor case and all allocators pass.
		optionMode.setSelection("TransMode");

		return options;
	}

	protected Collection<Allocator> refreshAllocators() {
		FilterOption modeOption = getOption("Mode");

		/*
		 * Remove the SCIF allocators when Multiprocessor is selected for the
		 * work mode
		 */
		if (modeOption.isActive("MultiTransMode")
				|| modeOption.isActive("MultiRecvMode")
				|| modeOption.isActive("MultiBothMode")) {
			// A new list is built so that the context's own collection is not modified; the
			// original order is kept.
			LinkedList<Allocator> allocatorItems = new LinkedList<Allocator>();

			// Filter out the SCIF allocators
			for (Allocator item : getContext().getAllocators()) {
				// The match is case-sensitive and applies anywhere in the ID, so "SCIF1" would
				// still pass but "scif1" would be removed.
				if (!item.getId().contains("scif")) {
					allocatorItems.add(item);
				}
			}
			return allocatorItems;
		} else {
			// Returns the context's collection itself rather than a copy.
			return getContext().getAllocators();
		}

	}
}
