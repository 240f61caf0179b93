/*
 * Builds the single "Mode" filter option that RX64MSCISync reads through getWorkMode to decide
 * which pins, interrupts and options apply. It offers transmit, receive and combined choices, with
 * transmit selected at start, and the allocators are returned unchanged from the context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MSCISyncFilter extends AbstractFilter {

	public RX64MSCISyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.SCI_WORKMODE);
		optionMode.setEnabled(true);
		options.add(optionMode);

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
		// The ids set here must match the "TransMode"/"RecvMode" literals that RX64MSCISync
		// compares against; any other id, including "BothMode", is treated as
		// transmit-and-receive.
		optionMode.setSelection("TransMode");
		
		return options;
	}

	/**
	 * The allocators are not filtered here; the context's collection is returned as is.
	 */
	protected Collection<Allocator> refreshAllocators() {
		return this.getContext().getAllocators();
	}
}
