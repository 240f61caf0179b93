/*
 * Defines a single filter option, "ModeSetting", offering transmit, receive and both modes with
 * transmit preselected. It hands back the context's allocators unchanged on refresh. G23CSIMode
 * tests the selected item's id for the substrings "Trans" and "Recv" to mask options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G23CSIFilter extends AbstractFilter {
	public G23CSIFilter(AbstractComponentContext allocatorContext){
		super(allocatorContext);
	}
	protected Collection<FilterOption> createOptions(){	
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("ModeSetting");
		optionMode.setName(MessagesIP1.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		// The ids matter to G23CSIMode. "TransMode" contains "Trans", "RecvMode" contains "Recv",
		// and "BothMode" contains neither, so both mode masks nothing on that test.
		FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(MessagesIP1.filterTransMode);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);
		FilterItem recvItem = new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(MessagesIP1.filterRecvMode);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);
		FilterItem bothItem = new FilterItem();
		bothItem.setId("BothMode");
		bothItem.setName(MessagesIP1.filterBothMode);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);
		
		// While the default stands, every mode created with this filter has its receive-end option
		// masked.
		optionMode.setSelection("TransMode");
		
		return options;
	}
	protected Collection<Allocator> refreshAllocators(){
		// No allocator is filtered out here.
		return getContext().getAllocators();
	}
}
