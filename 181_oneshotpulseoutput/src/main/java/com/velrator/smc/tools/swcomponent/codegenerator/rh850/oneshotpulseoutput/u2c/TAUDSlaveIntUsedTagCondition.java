package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Decides, for each child allocatable, whether the "slaveIntEnable" option's "Enable" item applies
 * to it.
 */
public class TAUDSlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition{
    /**
     * parent item id
     */
    public static final String SLAVE = "slave";

    /**
     * parent item id
     */
    public static final String CHANNEL = "schannel";

    /**
     * child channel name start position
     */
    public static final int CHILDID = 5;

    /**
     * @return parent item id
     */
    @Override
    protected String getOption() {
        return "slaveIntEnable";
    }

    /**
     * @return parent id
     */
    @Override
    protected String getItem() {
        return "Enable";
    }

    /**
     * @param cas
     *           child allocatable of current allocatble
     * @return
     *           check result of this tag
     */
    @Override
    protected boolean calculateEnable(Allocatable cas) {
        boolean slaveused = true;
        // Children whose id lacks "slave" in any letter case are always enabled.
        if (cas.getId().toLowerCase().contains(SLAVE)) {
            IAllocatableOptionSource sourceparent = cas.getParent().getAdapter(IAllocatableOptionSource.class);
            IOption slaveele = sourceparent.getOption("slavechannelsel");
            // Drops the first five characters of the child id and prefixes "schannel". An id like
            // "SLAVE2" must match a "slavechannelsel" selection id of "schannel2". The comparison
            // is case-sensitive.
            slaveused = (slaveele.getSelection().getId()).equals(CHANNEL + (cas.getId()).substring(CHILDID));
        }
        return slaveused;
    }

}
