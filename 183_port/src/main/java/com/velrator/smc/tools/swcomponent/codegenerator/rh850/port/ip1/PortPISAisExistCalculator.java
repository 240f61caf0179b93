/*
 * Computes the hasPISA tag for a port channel in two passes. getValue first checks whether any
 * pin's inputbuffer option offers ttlItem. Only then does getTagValue scan the pins again and
 * return hasPISA for the first pin that getPISA accepts. Either pass gives the empty string when
 * nothing qualifies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPISAisExistCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
	
		 Allocatable item;
		 for(Iterator<Allocatable> it=allocator.getChildren().iterator();it.hasNext();){
			 item=it.next();
			 
			// Every child must be an AbstractPortItem because of the cast. The inputbuffer null
			// test guards the getItem call that follows.
			AbstractPortItem portitem=(AbstractPortItem)item;
			IAllocatableOptionSource options=portitem.getAdapter(IAllocatableOptionSource.class);
			if(options.getOption("inputbuffer")!=null&&options.getOption("inputbuffer").getItem("ttlItem")!=null)
			return this.getTagValue(allocator);
		}
		return "";

	}
	/*
	 * if PISA exists,return hasPISA; else return ""
	 * @param allocatable: portitem
	 * @return string(hasPISA)
	 */
	private String getTagValue(Allocatable allocator){
		Allocatable child;
		for(Iterator<Allocatable> it=allocator.getChildren().iterator();it.hasNext();){
			child=it.next();
			// Returns at the first accepted pin, so later pins are not examined.
			if(this.getPISA(child))
				return "hasPISA";
		}
		return "";
	}
	/*
	 * if PISA exists,return true; else return false
	 * @param allocatable: portitem
	 * @return boolean
	 */
	private boolean getPISA(Allocatable child){
		IAllocatableOptionSource options=child.getAdapter(IAllocatableOptionSource.class);

		// An output pin, or a pin with no input buffer, is rejected. UseStatus is read before the
		// null test, so every child must supply it.
		if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out")||options.getOption("inputbuffer")==null)
			return false;
		// An unused pin left at shmt4Item is rejected. For example, Unuse with shmt4Item gives
		// false, while In with a buffer that offers ttlItem goes on and returns true.
		if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")&&options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt4Item"))
			return false;		
		if(options.getOption("inputbuffer").getItem("ttlItem")==null)
			return false;
		return true;
	}
	


}
