/*
 * Turns the InputEdgeD option of the tag's allocatable into the capture-edge macro name for the D
 * register. Rising gives the _00 name, Falling the _10 name, and any other selection the
 * both-edges _20 name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* InputEdgeD active setting
 *
 */
public class InputEdgeDTagValue extends AbstractTagValueCalculator{

    public String getValue(){
        String tagValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optInputEdgeD = source.getOption("InputEdgeD");

        // Rising is tested before Falling, and everything else maps to both edges. The initial
        // empty string is therefore always overwritten before return.
        if(optInputEdgeD.isActive("Rising"))
        {
            tagValue = "_00_TRD_TRDGRD_CAPTURE_EDGE_RISING";
        }
        else if(optInputEdgeD.isActive("Falling"))
        {
            tagValue = "_10_TRD_TRDGRD_CAPTURE_EDGE_FALLING";
        }
        else
        {
            tagValue = "_20_TRD_TRDGRD_CAPTURE_EDGE_BOTH";
        }
        
        return tagValue;
    }
}
