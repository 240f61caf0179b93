/*
 * Counterpart of INTPLESS8ComplexCondition for the upper pins. It holds when some child of the
 * parent allocatable is enabled, is effective, and has a Level1 channel above 7; on a G16INTP with
 * ten pins that means INTP8 or INTP9. It uses the same "enableINTP" option and "enable" item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

import java.util.Iterator;

/**
 * The complex condition for INTPMORE7ComplexCondition.
 * 
 */
public class INTPMORE7ComplexCondition extends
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
        // Returns true at the first matching child, and false when none matches or there are no
        // children. On a G16INTP built for fewer than 24 pins the children stop at INTP7, so this
        // stays false.
        for (Iterator iterator = getAllocatalbe().getChildren().iterator(); iterator.hasNext();) {
            Allocatable childAllocatable = (Allocatable) iterator.next();

            if (calculateEnable(childAllocatable)
                    && calculateEffective(childAllocatable)) {
                // Channels are parsed as decimal integers; any other text makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(childAllocatable
                        .getChannel(ChannelLevel.Level1)) > 7) {
                    return true;
                }
            }
        }
        return false;
    }

}
