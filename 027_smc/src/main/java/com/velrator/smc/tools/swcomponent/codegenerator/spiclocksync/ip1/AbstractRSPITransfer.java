/*
 * Relocater that rebuilds RSPI command children on a target allocatable. It reads the target's
 * filter "Mode". In "SlaveFull" and "SlaveTx" only "RSPI_CMD0" is restored; in all other modes
 * every source child is passed to restoreChild. restoreChild creates a child only when the target
 * lacks one with the same id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

/**
 * Relocater for RSPI
 */
public abstract class AbstractRSPITransfer extends AbstractAllocatableRelocater {

    public AbstractRSPITransfer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable) {
        // In slave modes only the first command is restored
        String mode = getTargetMode(targetAllocatable);

        // Example: mode "SlaveTx" with child "RSPI_CMD3" is skipped, while "RSPI_CMD0" is restored
        // in every mode.
        boolean notRestore = !childSourceAllocatable.getId().equals("RSPI_CMD0")
                && (mode.equals("SlaveFull") || mode.equals("SlaveTx"));
        if (notRestore) {
            return;
        }

        restoreChild(childSourceAllocatable, targetAllocatable);
    }

    protected String getTargetMode(Allocatable targetAllocatable) {
        // Defaults to "" when the filter has no "Mode" option. That never counts as slave, so
        // every child is restored.
        String mode = "";
        // The cast requires the target's filter to be an RX651ClockSyncFilter.
        RX651ClockSyncFilter filter = (RX651ClockSyncFilter)targetAllocatable.getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            // Mode
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                break;
            }
        }
        return mode;
    }

    protected void restoreChild(Allocatable childSrcAlloc, Allocatable parentAllocatable) {
        String childKey = childSrcAlloc.getId();
        Allocatable childAllocatable = parentAllocatable.getChild(childKey);
        // An existing child is left untouched. A missing one is created from its id with the
        // prefix removed, for example "RSPI_CMD2" becomes channel "2".
        if (!childKey.isEmpty() && childAllocatable == null) {
            // create the missing command child from its channel
            addChildAllocatable(parentAllocatable, childKey.replace("RSPI_CMD", ""));
        }
    }

    /**
     * Add new child
     * @param parentAllocatable Parent allocatable
     * @param childChannel Child allocatable channel
     */
    protected abstract void addChildAllocatable(Allocatable parentAllocatable, String childChannel);
}
