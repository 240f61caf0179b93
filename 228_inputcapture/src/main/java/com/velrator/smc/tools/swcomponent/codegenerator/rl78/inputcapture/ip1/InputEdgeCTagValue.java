/*
 * Turns the InputEdgeC option of the tag's allocatable into the capture-edge macro name for the C
 * register. Rising gives the _00 name, Falling the _01 name, and any other selection the
 * both-edges _02 name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* InputEdgeC active setting
 *
 */
public class InputEdgeCTagValue extends AbstractTagValueCalculator{

    public String getValue(){
        String tagValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optInputEdgeC = source.getOption("InputEdgeC");

        // Rising is tested first, then Falling. Any other selection falls through to the
        // both-edges value, so this method never returns the empty initial string.
        if(optInputEdgeC.isActive("Rising"))
        {
            tagValue = "_00_TRD_TRDGRC_CAPTURE_EDGE_RISING";
        }
        else if(optInputEdgeC.isActive("Falling"))
        {
            tagValue = "_01_TRD_TRDGRC_CAPTURE_EDGE_FALLING";
        }
        else
        {
            tagValue = "_02_TRD_TRDGRC_CAPTURE_EDGE_BOTH";
        }
        
        return tagValue;
    }
}
