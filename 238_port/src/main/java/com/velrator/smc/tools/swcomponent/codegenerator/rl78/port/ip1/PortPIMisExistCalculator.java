/*
 * Computes a tag value for a whole port by scanning its child allocatables. The result is "hasPIM"
 * if any child needs the TTL buffer setting, and the empty string otherwise. getValue reaches the
 * port through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPIMisExistCalculator extends AbstractTagValueCalculator {
 
    /**
     * Stops at the first qualifying child. An empty port or one with no match yields "".
     */
    private String getTagValue(Allocatable portAllocatable) {
        String value = "";
        for (Allocatable allocatable : portAllocatable.getChildren()) {
            if(getPIM(allocatable)){
                 value = "hasPIM";
                 break;
            } 
         }
         return value;
    }

    private boolean getPIM(Allocatable allocatable) {
        boolean pim = false;
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        
         
        // A child qualifies when its UseStatus selection is "In", ignoring case. It also qualifies
        // when the selection is "Unuse", a TTLbuffer option exists and its selection is
        // "TTLbufferUse". Unlike the PDIDIS check, an "Out" selection does not qualify.
        if((optionSource.getOption("UseStatus").getSelection()!=null)
                &&(optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In"))){
            pim = true;
        }else if((optionSource.getOption("UseStatus").getSelection()!=null)
                &&(optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse"))
                                &&(optionSource.getOption("TTLbuffer")!=null)
                                 &&(optionSource.getOption("TTLbuffer").getSelection().getId().equalsIgnoreCase("TTLbufferUse"))){
                pim = true;
        }
        return pim;
    }

    public String getValue() {
        return getTagValue(getTag().getPeers().getAllocatalbe());
    }
}
