package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Decides, for each child allocatable, whether the "IntEnable" option's "Enable" item applies to
 * it.
 */
public class TAUDMasterIntUsedTagCondition extends AbstractAttachToChildrenCondition{
    /**
     * parent item id
     */
    public static final String MASTER = "master";

    /**
     * parent item id
     */
    public static final String CHANNEL = "channel";

    /**
     * child channel name start position
     */
    public static final int CHILDID = 6;

    /**
     * @return parent item id
     */
    @Override
    protected String getOption() {
        return "IntEnable";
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
        boolean masterused = true;
        // Children whose id lacks "master" in any letter case are always enabled.
        if (cas.getId().toLowerCase().contains(MASTER) ) {
            IAllocatableOptionSource sourceparent = cas.getParent().getAdapter(IAllocatableOptionSource.class);
            IOption mastersele = sourceparent.getOption("masterchannelsel");
            // Drops the first six characters of the child id and prefixes "channel". For example,
            // "MASTER3" must match a "masterchannelsel" selection id of "channel3". The comparison
            // is case-sensitive.
            masterused = (mastersele.getSelection().getId()).equals(CHANNEL + (cas.getId()).substring(CHILDID));
        }
        return masterused;
    }

}
