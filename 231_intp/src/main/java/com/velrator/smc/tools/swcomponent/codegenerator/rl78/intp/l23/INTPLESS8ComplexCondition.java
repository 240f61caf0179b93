/*
 * Decides whether a controller-wide condition holds. It does when at least one child passes the
 * inherited enable and effective checks and has a Level1 channel below 8. The option "enableINTP"
 * and the item "enable" are supplied to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPLESS8ComplexCondition extends AbstractAttachToChildrenCondition {
    
    @Override
	protected String getOption() {
    	return "enableINTP";
	}

	@Override
	protected String getItem() {
    	return "enable";
	}
		

	@Override
	protected boolean calculateEffective() {
        for(Allocatable click: getAllocatalbe().getChildren())        
            if(calculateEnable(click) && calculateEffective(click)){               
                // Children are scanned in order, and the first match returns at once. A channel
                // that is not an integer throws NumberFormatException.
                if (Integer.parseInt(click.getChannel(ChannelLevel.Level1))<8)
                    return true;   
            }
        return false;
    }
}
