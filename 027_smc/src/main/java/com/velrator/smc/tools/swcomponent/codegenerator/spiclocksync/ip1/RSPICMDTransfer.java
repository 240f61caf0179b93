package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

/**
 * Relocater for the RSPI allocatables whose command children are created by the RSPI itself.
 */
public class RSPICMDTransfer extends AbstractRSPITransfer {

    public RSPICMDTransfer(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * The RSPI adds its own command type, so restored channels get the same children as new ones.
     * Any other parent type gets no child.
     */
    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel) {
        if (parentAllocatable instanceof AbstractRSPI) {
            ((AbstractRSPI) parentAllocatable).addChildCMD(parentAllocatable, childChannel);
        }
    }
}
