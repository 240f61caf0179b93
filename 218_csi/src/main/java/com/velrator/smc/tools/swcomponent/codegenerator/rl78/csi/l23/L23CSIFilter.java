/*
 * Defines the filter for L23 CSI allocations. It offers one mode-setting option whose three items
 * choose transmit, receive or both, and it returns the context's allocators unchanged. L23CSIMode
 * reads the selected item's id from this option when it masks settings, so these item ids must
 * keep containing the substrings it matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class L23CSIFilter extends AbstractFilter {
	
	/**
	 * Constructor
	 * @param allocatorContext
	 */
	public L23CSIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
	 */
	@Override
	protected Collection<FilterOption> createOptions(){
		// Builds a single option with id ModeSetting. Its item ids are matched by substring
		// elsewhere, so "TransMode" counts as transmit, "RecvMode" as receive, and "BothMode" as
		// neither.
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("ModeSetting");
		optionMode.setName(MessagesIP1.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);		
		FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(MessagesIP1.filterTransMode);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);
		FilterItem recvItem =new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(MessagesIP1.filterRecvMode);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);
		FilterItem bothItem = new FilterItem();
		bothItem.setId("BothMode");
		bothItem.setName(MessagesIP1.filterBothMode);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);
		// Transmit is preselected, so a new configuration starts with the receive-side settings
		// masked by L23CSIMode.
		optionMode.setSelection("TransMode");
		return options;
		
	
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
	 */
	@Override
	protected Collection<Allocator> refreshAllocators(){
		// No filtering is applied here; every allocator the context holds is returned.
		return getContext().getAllocators();
	}

	
}
