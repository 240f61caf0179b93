/*
 * Decides whether the group of INTP pins numbered 0 to 7 is in effect. It holds when at least one
 * child of the parent allocatable is enabled, is effective, and has a Level1 channel below 8. The
 * option "enableINTP" and item "enable" are supplied for the inherited condition logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

import java.util.Iterator;

/**
 * The complex condition for INTPLESS8.
 * 
 */
public class INTPLESS8ComplexCondition extends
        AbstractAttachToChildrenCondition {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.binding.
     * AbstractAttachToChildrenCondition#getOption()
     */
    @Override
    protected String getOption() {
        return "enableINTP";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.binding.
     * AbstractAttachToChildrenCondition#getItem()
     */
    @Override
    protected String getItem() {
        return "enable";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.binding.
     * AbstractAttachToChildrenCondition#calculateEffective()
     */
    @SuppressWarnings("rawtypes")
    @Override
    protected boolean calculateEffective() {
        // Scanning stops at the first match. With no children, or with none matching, the result
        // is false. For example, if only INTP9 is enabled among INTP0 to INTP9, this returns false
        // while INTPMORE7ComplexCondition returns true.
        for (Iterator iterator = getAllocatalbe().getChildren().iterator(); iterator.hasNext();) {
            Allocatable childAllocatable = (Allocatable) iterator.next();

            if (calculateEnable(childAllocatable)
                    && calculateEffective(childAllocatable)) {
                // A channel that is not a decimal integer makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(childAllocatable
                        .getChannel(ChannelLevel.Level1)) < 8) {
                    return true;
                }
            }
        }
        return false;
    }

}
