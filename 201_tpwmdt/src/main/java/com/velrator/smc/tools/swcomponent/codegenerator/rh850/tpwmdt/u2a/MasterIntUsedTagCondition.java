/*
 * Attaches an enable condition to the children, keyed on option "IntEnable" with item "Enable".
 * calculateEnable always enables children whose id has no "master" in it. A master child is
 * enabled only when the parent's "masterchannelsel" selection matches its channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterIntUsedTagCondition extends AbstractAttachToChildrenCondition {

    public static final String MASTER = "master";
    public static final String CHANNEL = "channel";
    /**
     * Index where the channel digits start in a master child id, because "MASTER" is six
     * characters long.
     */
    public static final int    CHILDID = 6;

    @Override
    protected String getOption() {
        return "IntEnable";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }

    /*
     * A master child is enabled only when the parent's master channel
     * selection names its channel.
     */
    @Override
    protected boolean calculateEnable(Allocatable childAllocatable) {
        boolean masterused = true;
        if (childAllocatable.getId().toLowerCase().contains(MASTER)) {
            IAllocatableOptionSource sourceparent = childAllocatable
                    .getParent().getAdapter(IAllocatableOptionSource.class);
            IOption mastersele = sourceparent
                    .getOption("masterchannelsel");
            // The id is lowercased only for the contains test; substring works on the original id.
            // Example: id "MASTER3" gives substring "3", so the child is enabled only when the
            // selection id is "channel3".
            masterused = mastersele.getSelection().getId()
                    .equals(CHANNEL + childAllocatable.getId().substring(CHILDID));
        }
        return masterused;
    }

}
