/*
 * Base relocater that copies RSPI command children from a source allocatable onto a target, taking
 * the target's filter Mode into account. recoverTargetChild decides whether a child is restored.
 * restoreChild adds it the same way the deserializer does: it skips existing or empty ids and
 * strips the RSPI_CMD prefix before calling the subclass's addChildAllocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeFilter;

public abstract class AbstractRSPITransfer extends AbstractAllocatableRelocater {

    public AbstractRSPITransfer(Allocatable allocatable) {
        super(allocatable);
    }
    @Override
    protected void recoverTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable) {
        String mode = getTargetMode(targetAllocatable);
        // In SlaveFull and SlaveTx only RSPI_CMD0 is restored. For example, RSPI_CMD1 is skipped
        // in SlaveTx but restored in MasterTx.
        boolean notRestore = !childSourceAllocatable.getId().equals("RSPI_CMD0")
                && (mode.equals("SlaveFull")||mode.equals("SlaveTx"));
        if( ! notRestore){
            restoreChild(childSourceAllocatable,targetAllocatable);
        }
    }
    /**
     * Returns the selected id of the filter option whose id is Mode, or the empty string if there
     * is none. The cast requires the target context's filter to be an RX651SPIModeFilter.
     */
    protected String getTargetMode(Allocatable targetAllocatable) {
        String mode = "";
        RX651SPIModeFilter filter = (RX651SPIModeFilter) targetAllocatable.getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                break;
            }
        }
        return mode;
    }
 
    protected void restoreChild(Allocatable childSrcAlloc,Allocatable parentAllocatable) {
        String childKey = childSrcAlloc.getId();
        Allocatable childAllocatable = parentAllocatable.getChild(childKey);
        // The lookup uses the full id such as RSPI_CMD1, while the subclass receives only the
        // stripped key 1.
        if(!childKey.isEmpty()&&childAllocatable==null) {
            childKey = childKey.replace("RSPI_CMD", "");
            addChildAllocatable(parentAllocatable,childKey);
        }
    }

    protected abstract void addChildAllocatable(Allocatable parentAllocatable,String childKey);
    
}
