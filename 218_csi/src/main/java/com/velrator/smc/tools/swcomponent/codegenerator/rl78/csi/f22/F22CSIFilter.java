/*
 * Narrows the CSI allocators offered by a transfer-mode filter. createOptions defines a
 * ModeSetting option with transfer, receive and both items, with transfer selected by default.
 * refreshAllocators reads the project's pin count. On 24-pin devices it keeps only the allocators
 * whose id is supported for the active mode. On other devices it returns the context's allocators
 * unfiltered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.MessagesIP2;

import java.util.Collection;
import java.util.LinkedList;

public class F22CSIFilter extends AbstractFilter {
	public F22CSIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options =new LinkedList<FilterOption>();
		/*The mode selection only restricts the allocators on 24 pins devices, see refreshAllocators.*/
			FilterOption optionMode = new FilterOption();
			optionMode.setId("ModeSetting");
			optionMode.setName(MessagesIP2.filterName);
			optionMode.setEnabled(true);
			options.add(optionMode);

			FilterItem transItem = new FilterItem();
			transItem.setId("TransMode");
			transItem.setName(MessagesIP2.filterTransMode);
			transItem.setEnabled(true);
			optionMode.addValue(transItem);

			FilterItem recvItem = new FilterItem();
			recvItem.setId("RecvMode");
			recvItem.setName(MessagesIP2.filterRecvMode);
			recvItem.setEnabled(true);
			optionMode.addValue(recvItem);

			FilterItem bothItem = new FilterItem();
			bothItem.setId("BothMode");
			bothItem.setName(MessagesIP2.filterBothMode);
			bothItem.setEnabled(true);
			optionMode.addValue(bothItem);
			
			//set default Transfer mode is selected
			optionMode.setSelection("TransMode");
	
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
		FilterOption optMode = getOption("ModeSetting");
		// Stays empty when no mode item is active. isSupportAllocator then rejects every
		// allocator, and the returned list is empty.
		String curMode = "";
		
		// The first active item, checked in the order transfer, receive, both, decides the mode.
		if(24 == CSIUtility.getPinCounts(getContext().getProject())){
			if(optMode.isActive("TransMode")){
				curMode = "tx";
			}else if(optMode.isActive("RecvMode")){
				curMode = "rv";
			}else if(optMode.isActive("BothMode")){
				curMode = "both";
			}
			for (Allocator allocator : getContext().getAllocators()) {
				// Kept allocators stay in context order; allocators with unsupported ids are
				// skipped.
				if(!isSupportAllocator(curMode, allocator.getId())){
					continue;
				}
				allocators.add(allocator);
			}			
		}else{
			// On other pin counts the mode selection is ignored, and the context's allocator
			// collection is returned as obtained.
			return getContext().getAllocators();
		}
		return allocators;
	}
	/**
	 * Maps a mode code to the allocator ids it permits, compared case-insensitively. tx permits
	 * csi00, csi01 and csi10; both and rv permit csi00 and csi01; any other code permits none.
	 */
	protected boolean isSupportAllocator(String mode,String id) {
		boolean isSupport=false;
		switch(mode){
			case "tx":
				isSupport= (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi00")||id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi01")||id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi10"));
				break;
			case "both":
				isSupport=(id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi00")||id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi01"));
				break;
			case "rv":
				isSupport=(id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi00")||id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi01"));
				break;
			default:
				isSupport=false;
				break;
		}
		return isSupport;
	}
}
