/*
 * Defines the work-mode filter for the RX130 SCISync component. createOptions builds a single
 * "Mode" option that holds three enabled items, TransMode, RecvMode and BothMode, each labelled
 * from Messages, and selects TransMode by default. refreshAllocators applies no filtering and
 * returns the context's allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX130SCISyncFilter extends AbstractFilter {




	public RX130SCISyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> tempOptions = new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.SCI_WORKMODE);
		optionMode.setEnabled(true);
		tempOptions.add(optionMode);

		FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(Messages.SCI_TRANSMODE);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);

		FilterItem recvItem = new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(Messages.SCI_RECVMODE);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);

		FilterItem bothItem = new FilterItem();
		bothItem.setId("BothMode");
		bothItem.setName(Messages.SCI_TRANSRECVMODE);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);

		// The selection is given by item id, so it must match one of the ids set above;
		// RX130SCISyncCompositeSource switches on these same strings.
		optionMode.setSelection("TransMode");

		return tempOptions;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// Nothing is removed here based on the selected mode.
		return getContext().getAllocators();
	}



}
