package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortPISisExistCalculator class is the TagValueCalculator 
 * to judge the PIS check status. 
 */
public class PortPISisExistCalculator extends AbstractTagValueCalculator {

	/*  Calculate the Value of getTagValue. 
	 * If the PIS is exist, the value of this class is "hasPIS".
	 * @return String
	 */
	private String getTagValue(Allocatable allocator) {
        for(Allocatable child:allocator.getChildren()){
  		     if(getPIS(child)){
  		    	 return "hasPIS"; 
  		     } 
		}
		return "";
	}

	/* Calculate the result of PIS option. 
	 * If the value of option PIS is correct, the return value of this class is "true".
	 * @return boolean
	 */
	private boolean getPIS(Allocatable child) {
 		  IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class); 
 		  // Tested first, so the later inputbuffer reads in this method always see a non-null
 		  // option.
 		  if( options.getOption("inputbuffer") == null){
 		     return false;
 		  }else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out")){
 			 return false;
 		  }else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") 
 				    && (options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item")
 				    		|| options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("ttlItem"))){
 		     return false;
 		  }else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In") 
 				   && options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("ttlItem")){
 			 return false;
 		  }else{
 			  return true;
 		  }
	}
	
	/* Calculate the getValue of PortPISisExistCalculator. 
	 * The value of this class is calculated by the method named "getTagValue".
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		    Allocatable allocator = this.getTag().getPeers().getAllocatalbe();	
 		    // Returns "hasPIS" at the first counting child, otherwise "".
 		    return getTagValue(allocator);
	}
}
