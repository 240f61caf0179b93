/*
 * Produces "hasP" when any direct child of the tag's allocatable has an Output1 option and
 * UseStatus set to Out. Otherwise it produces "".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPisExistCalculator extends AbstractTagValueCalculator {

	/**
	 * Whether the pin has an output value option and is used as output
	 */
	private boolean getP (Allocatable child){
		IAllocatableOptionSource optionsource = child.getAdapter(IAllocatableOptionSource.class);
		// A pin without the Output1 option never counts, whatever its UseStatus is.
		if(optionsource.getOption("Output1")==null){
			 return false;
		}else{
			return optionsource.getOption("UseStatus").isActive("Out");
		}
	}
	
	@Override
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		Iterator<Allocatable> it = allocator.getChildren().iterator();
		
		// The scan stops at the first qualifying child; no children gives "".
		while (it.hasNext()) {
			
				Allocatable child = it.next();
				if (getP(child)) {
					return "hasP";
				}
		}
		return "";
	}

}
