/*
 * Turns the InputEdgeA option of the tag's allocatable into the capture-edge macro name written
 * into generated code. Rising gives the _00 rising name, Falling the _01 falling name, and any
 * other selection the both-edges name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* InputEdgeA active setting
 *
 */
public class InputEdgeATagValue extends AbstractTagValueCalculator{

    public String getValue(){
        String tagValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optInputEdgeA = source.getOption("InputEdgeA");

        // Rising is tested first, so it wins if more than one choice reports active. The else
        // branch is a catch-all: any selection other than Rising or Falling, not just an explicit
        // both-edges one, yields the _02 value.
        if(optInputEdgeA.isActive("Rising"))
        {
            tagValue = "_00_TRD_TRDGRA_CAPTURE_EDGE_RISING";
        }
        else if(optInputEdgeA.isActive("Falling"))
        {
            tagValue = "_01_TRD_TRDGRA_CAPTURE_EDGE_FALLING";
        }
        else
        {
            tagValue = "_02_TRD_TRDGRA_CAPTURE_EDGE_BOTH";
        }
        
        return tagValue;
    }
}
