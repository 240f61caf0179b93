/*
 * Attaches an enable condition to the children, keyed on option "slaveIntEnable" with item
 * "Enable". calculateEnable always enables children whose id does not contain "slave". A slave
 * child is enabled only when either of the parent's two slave channel selections matches
 * "schannel" followed by that child's channel digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition {
    public static final String SLAVE = "slave";
    public static final String CHANNEL = "schannel";
    /**
     * Index where the channel digits start in a slave child id, because "SLAVE" is five characters
     * long.
     */
    public static final int    CHILDID = 5;

    @Override
    protected String getOption() {
        return "slaveIntEnable";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }

    /*
     * A slave child is enabled only when one of the parent's slave channel
     * selections names its channel.
     */
    @Override
    protected boolean calculateEnable(Allocatable childAllocatable) {
        boolean slaveused = true;
        if (childAllocatable.getId().toLowerCase().contains(SLAVE)) {
            IAllocatableOptionSource sourceparent = childAllocatable
                    .getParent().getAdapter(IAllocatableOptionSource.class);
            IOption slaveele = sourceparent
                    .getOption("slavechannelsel");
            IOption slaveele3 = sourceparent
            		.getOption("slave3channelsel");
            // The two selections are alternatives. Example: id "SLAVE5" becomes "schannel5", and
            // the child is enabled if either "slavechannelsel" or "slave3channelsel" has that
            // selection id.
            slaveused = slaveele.getSelection().getId()
                    .equals(CHANNEL + childAllocatable.getId().substring(CHILDID))
                    ||slaveele3.getSelection().getId()
                    	.equals(CHANNEL + childAllocatable.getId().substring(CHILDID));
        }
        return slaveused;
    }

}
