/*
 * Rebuilds command children while reading saved settings: for each command index string it calls
 * AbstractSPIMode1B.addChildCMD on the parent. A parent of any other type is skipped and gets no
 * child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPIDeserializer;

public class SPICMDDeserializer1B extends AbstractRSPIDeserializer {

    public SPICMDDeserializer1B(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable, String ch) {
        if (parentAllocatable instanceof AbstractSPIMode1B) {
            ((AbstractSPIMode1B) parentAllocatable).addChildCMD(parentAllocatable, ch);
        }
    }
}
