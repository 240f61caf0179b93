package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.U2APortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortPISAisExistCalculator class is the TagValueCalculator 
 * to judge the PISA check status.
 */
public class PortPISAisExistCalculator extends AbstractTagValueCalculator {

	/* Calculate the Value of getTagValue. 
	 * If the PISA is exist, the value of this class is "hasPISA".
	 * @return String
	 */
	private String getTagValue(Allocatable allocator) {
        for(Allocatable child:allocator.getChildren()){
  		     if(getPISA(child)){
  		    	 return "hasPISA"; 
  		     } 
		}
		return "";
	}

	/* Calculate the result of PISA option. 
	 * If the value of option PISA is correct, the return value of this class is "true".
	 * @return boolean
	 */
	private boolean getPISA(Allocatable child) {
 		  // Every child is cast to U2APortItem; any other type throws ClassCastException.
 		  U2APortItem item = (U2APortItem) child;
 		  IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class); 
 		  // Output pins and items without inputbuffer never count. UseStatus is read before the
 		  // inputbuffer null test.
 		  if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out") ||  options.getOption("inputbuffer") == null){
 		     return false;
 		  }else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") 
 				    && options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item")){
 		     return false;
 		  }else if(options.getOption("inputbuffer").getItem("ttlItem") == null){
 		     return false;
 		  }
 		  return true;
	}
	
	/* Calculate the getValue of PortPISAisExistCalculator. 
	 * If the PISA option is exist, the value of this class is calculate by the method named "getTagValue" .
	 * Else return an empty string.
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		// Pre-check: the full scan runs only if at least one child offers ttlItem. Otherwise the
		// result is "" without evaluating getPISA.
		for(Allocatable item:allocator.getChildren()){
			IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
			if(options.getOption("inputbuffer") != null){
				if(options.getOption("inputbuffer").getItem("ttlItem") != null){
					// The scan restarts over all children, not from the child found here.
					return getTagValue(allocator);
				}
			}
		}
		return "";
	}
}
