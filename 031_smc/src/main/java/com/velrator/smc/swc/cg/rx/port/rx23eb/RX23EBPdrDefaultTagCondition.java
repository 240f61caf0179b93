/*
 * Narrows the PDR default condition so that only the Unuse state of the second pin option decides
 * whether any pin counts as unused.
 */
package com.velrator.smc.swc.cg.rx.port.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.port.PdrDefaultTagCondition;

/**
 * Apply condition for tag _PDnC_DEFAULT.
 * 
 */
public class RX23EBPdrDefaultTagCondition extends PdrDefaultTagCondition
{

    /**
     * Constructor
     * 
     * @param tagID
     */
    public RX23EBPdrDefaultTagCondition(String tagID)
    {
        super(tagID);
    }

    @Override
    protected boolean anyPinUnuse()
    {
        return optPin2.isActive("Unuse");
    }

}
