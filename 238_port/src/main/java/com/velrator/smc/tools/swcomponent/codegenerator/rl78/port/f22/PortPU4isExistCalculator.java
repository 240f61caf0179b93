/*
 * Produces "hasPU4" when any direct child of the tag's allocatable is set as an input, or is P40
 * set as unused with the pull-up not used. Otherwise it produces "". getValue passes the peers'
 * allocatable to getTagValue, which stops at the first child that getPU4 accepts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPU4isExistCalculator extends AbstractTagValueCalculator {

    /**
     * Return whether has the PU4 check
     * 
     * @param allocator
     *            current allocator
     * @return tag value
     */
    private String getTagValue(Allocatable allocator) {
        // Children are scanned in their stored order, and the first match ends the scan.
        Iterator<Allocatable> it = allocator.getChildren().iterator();
        while (it.hasNext()) {
            Allocatable child = it.next();
            if (getPU4(child)) {
                return "hasPU4";
            }
        }
        return "";
    }

    private boolean getPU4(Allocatable child) {
        boolean flg = false;
        IAllocatableOptionSource optionsource = child
                .getAdapter(IAllocatableOptionSource.class);

        // A child whose UseStatus has no selection counts as false.
        if (optionsource.getOption("UseStatus").getSelection() != null) {
            if (optionsource.getOption("UseStatus").getSelection().getId()
                    .equalsIgnoreCase("In")) {
                return true;
            } else if (child.getId().equals("P40") && optionsource.getOption("UseStatus").getSelection() != null) {
                if (optionsource.getOption("UseStatus").getSelection().getId()
                        .equalsIgnoreCase("Unuse")) {

                    // The Pullup selection is only read when the Pullup option exists; without
                    // that option P40 does not count.
                    if (optionsource.getOption("Pullup") != null && optionsource.getOption("Pullup").getSelection().getId()
                            .equalsIgnoreCase("PullupUnuse")) {
                        return true;

                    }
                }
            } 
                       
        } 
        
        // flg is never changed, so every path that does not return true returns false.
        return flg;
    }
    
   
    
    @Override
    public String getValue() {
        Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
        return getTagValue(allocator);
    }
}
