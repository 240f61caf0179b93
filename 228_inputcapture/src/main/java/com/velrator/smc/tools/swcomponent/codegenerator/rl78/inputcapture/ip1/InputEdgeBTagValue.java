/*
 * Turns the InputEdgeB option of the tag's allocatable into the capture-edge macro name for the B
 * register. Rising gives the _00 name, Falling the _10 name, and any other selection the
 * both-edges _20 name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* InputEdgeB active setting
 *
 */
public class InputEdgeBTagValue extends AbstractTagValueCalculator{

    public String getValue(){
        String tagValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optInputEdgeB = source.getOption("InputEdgeB");

        // Rising is tested before Falling, and the else branch catches every remaining selection.
        // A setting other than these two therefore always produces the both-edges string.
        if(optInputEdgeB.isActive("Rising"))
        {
            tagValue = "_00_TRD_TRDGRB_CAPTURE_EDGE_RISING";
        }
        else if(optInputEdgeB.isActive("Falling"))
        {
            tagValue = "_10_TRD_TRDGRB_CAPTURE_EDGE_FALLING";
        }
        else
        {
            tagValue = "_20_TRD_TRDGRB_CAPTURE_EDGE_BOTH";
        }
        
        return tagValue;
    }
}
