/*
 * Supplies the register value for a link selector's tag by finding the parent ELC's destination
 * entry whose module id equals the selector's name; returns an empty string if there is none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ELSELRValueTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {        
        Allocatable allocatable;
        allocatable = this.getTag().getPeers().getAllocatalbe();        
        List<ElcDesInfo> desInfo = ((AbstractELC) allocatable.getParent()).getDesInfo();
        String regValue = ""; //$NON-NLS-1$
        for ( ElcDesInfo info : desInfo ) {
            // Names come from the module id in addELCLink, so each G24 link finds its own entry;
            // if there are duplicates, the last match wins.
            if (allocatable.getName().equals(info.getModuleId())){
                regValue = info.getRegValue();
            }
        }
        return regValue;
    }

}
