/*
 * Returns the third character of the Level0 channel string; for example, "012" gives "2".
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * The type itl ch last num tag calculator.
 * </p>
 * 
 */
public class ITLChLastNumTagCalculator extends AbstractTagValueCalculator
{
    /**
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // The channel must be at least three characters long; a shorter one throws
        // StringIndexOutOfBoundsException.
        String retv = Chvalue.substring(2, 3);
        return retv;
    }

}
