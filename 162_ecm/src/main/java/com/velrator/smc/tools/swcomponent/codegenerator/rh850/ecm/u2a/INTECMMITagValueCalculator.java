/*
 * Returns "Enable" if any child of the tag's allocatable has its optIntg option enabled with
 * Enable selected. Otherwise, including when there are no children, it returns "Disable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTECMMITagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		String opintvalue = "Disable";
	  
	    for (Allocatable child : getTag().getPeers().getAllocatalbe().getChildren() ) 
	    {
	    	IAllocatableOptionSource source = child.getAdapter(IAllocatableOptionSource.class);
	    	// The adapter is fetched twice. The child's source serves only to reach its
	    	// allocatable, and that allocatable's own option source is the one read below.
	    	source = source.getAllocatable().getAdapter(IAllocatableOptionSource.class);
	    	// Get the interrupt option that tells whether the interrupt is enabled
			IOption opint = source.getOption("optIntg");
			// A disabled option is skipped whatever its selection is.
			if(opint.getEnabled())
		    {
		    	if(opint.getSelection().getId().equals("Enable"))
		    	{
		    		opintvalue = "Enable";	    		
		    		// One match settles the result, so the loop stops at the first qualifying
		    		// child.
		    		break;
		    	}
		    }
	    }
		
	    return opintvalue;
	}

}
