/*
 * Condition over the bound allocatable's children, checked through the "enableINTP" option and its
 * "enable" item. It is effective when an enabled, effective child has a Level1 channel of 8 or
 * more, such as 20, and false when there are no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPMORE7ComplexCondition extends AbstractAttachToChildrenCondition {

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
        // true if any enabled and effective child uses a channel above 7
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
        	// Because && short-circuits, parseInt runs only for enabled, effective children;
        	// channel "7" fails this test and channel "8" passes it.
        	if (calculateEnable(child) && calculateEffective(child)
        			&& Integer.parseInt(child.getChannel(ChannelLevel.Level1)) > 7) {
        		return true;
        	}
        }
    	
    	return false;
    }
}
