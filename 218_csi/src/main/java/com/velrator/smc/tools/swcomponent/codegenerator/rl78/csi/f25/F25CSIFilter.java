/*
 * Defines one filter option, "ModeSetting", with three enabled items (transmit, receive and both)
 * and selects transmit by default. The allocator list is passed through unchanged.
 * F25CSIMode.initializeOptionSource reads the selected item and tests whether its id contains
 * "Trans" or "Recv" to decide which options to mask.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.MessagesIP2;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Filter offering the transmit, receive and transmit/receive mode selection.
 */
public class F25CSIFilter extends AbstractFilter {

	/**
	 * Constructor
	 * 
	 * @param allocatorContext
	 *            F25CSI AbstractComponentContext
	 */
	public F25CSIFilter(final AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.control.
	 * AbstractFilter#createOptions()
	 */
	@Override
	protected Collection<FilterOption> createOptions() {
		final LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		final FilterOption optionMode = new FilterOption();
		// F25CSIMode looks up this id by exact string, so renaming it turns off all of the
		// mode-based masking there.
		optionMode.setId("ModeSetting");
		optionMode.setName(MessagesIP2.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		final FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(MessagesIP2.filterTransMode);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);

		final FilterItem recvItem = new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(MessagesIP2.filterRecvMode);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);

		final FilterItem bothItem = new FilterItem();
		// "BothMode" contains neither "Trans" nor "Recv", so F25CSIMode masks neither end option
		// when it is selected.
		bothItem.setId("BothMode");
		bothItem.setName(MessagesIP2.filterBothMode);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);

		// The default selection must be one of the item ids added above.
		optionMode.setSelection("TransMode");

		return options;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.control.
	 * AbstractFilter#refreshAllocators()
	 */
	@Override
	protected Collection<Allocator> refreshAllocators() {
		// No filtering is done here: every allocator of the context is returned whatever mode is
		// selected.
		return this.getContext().getAllocators();
	}

}
