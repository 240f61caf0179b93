/*
 * Computes a tag value for a whole port by scanning its child allocatables. The result is
 * "hasPDIDIS" if any child uses the bit's input buffer, and the empty string otherwise. getValue
 * reaches the port through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPDIDISisExistCalculator extends AbstractTagValueCalculator {
 
    /**
     * Stops at the first child that qualifies. A port with no children, or none qualifying, yields
     * "".
     */
    private String getTagValue(Allocatable portAllocatable) {
        String value = "";
        for (Allocatable allocatable : portAllocatable.getChildren()) {
            if(getPDIDIS(allocatable)){
                value = "hasPDIDIS";
                break;
            } 
         }
         return value;
    }

    private boolean getPDIDIS(Allocatable allocatable) {
        boolean pdidis = false;
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        
        // A child qualifies when its UseStatus selection is "Out" or "In", ignoring case. It also
        // qualifies when the selection is "Unuse", an Inputbuffer option exists and its selection
        // is "InputbufferUse". With no UseStatus selection the child does not qualify.
        if((optionSource.getOption("UseStatus").getSelection()!=null)
                &&(optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out"))){
            pdidis = true;
        }else if ((optionSource.getOption("UseStatus").getSelection()!=null)
                &&(optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In"))){     
            pdidis = true;

        }else if((optionSource.getOption("UseStatus").getSelection()!=null)
                &&(optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse"))
                                &&(optionSource.getOption("Inputbuffer")!=null)
                                 &&(optionSource.getOption("Inputbuffer").getSelection().getId().equalsIgnoreCase("InputbufferUse"))){
                pdidis = true;
        } 
        return pdidis;
    }

    /**
     * Scans the allocatable the tag's peers belong to.
     */
    public String getValue() {
        return getTagValue(getTag().getPeers().getAllocatalbe());
    }
}
