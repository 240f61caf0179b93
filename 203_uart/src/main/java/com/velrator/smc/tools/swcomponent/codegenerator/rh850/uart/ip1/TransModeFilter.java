/*
 * Supplies the filter that offers one "Mode" choice among transmission, reception or both, and
 * passes the context's allocators through unchanged. Its item ids match the strings that
 * AbstractUART.getfiltermode compares against. Display names come from Message, and every option
 * and item is created enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.Message;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * 
 * UART Transfer Mode Filter.
 * 
 * 
 */

public class TransModeFilter extends AbstractFilter {

	/**
	 *
	 * Constructor.
	 * 
	 * @param context
	 *            UART Context.
	 */
	public TransModeFilter(AbstractComponentContext context) {
		super(context);
	}

	/**
	 * 
	 * Create the transfer mode filter option.
	 *
	 * @return list containing the mode option with its transfer mode items.
	 */
	protected Collection<FilterOption> createOptions() {
		// Holds only the Mode option; its three items are added in the order transmit, receive,
		// both.
		LinkedList<FilterOption> options = new LinkedList<>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Message.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem transItem = new FilterItem();
		transItem.setId("Transmission");
		transItem.setName(Message.filterTrans);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);

		FilterItem recItem = new FilterItem();
		recItem.setId("Reception");
		recItem.setName(Message.filterRec);
		recItem.setEnabled(true);
		optionMode.addValue(recItem);

		// Selecting this combined item leaves every UART option group unmasked.
		FilterItem transAndRecItem = new FilterItem();
		transAndRecItem.setId("Transmission/Reception");
		transAndRecItem.setName(Message.filterTransRec);
		transAndRecItem.setEnabled(true);
		optionMode.addValue(transAndRecItem);

		return options;
	}

	/**
	 * Returns the context's allocator collection directly, with no filtering applied here.
	 */
	protected Collection<Allocator> refreshAllocators() {
		return getContext().getAllocators();
	}
}
