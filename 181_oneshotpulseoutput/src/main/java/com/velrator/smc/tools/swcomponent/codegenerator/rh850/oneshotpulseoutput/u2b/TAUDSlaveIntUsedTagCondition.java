/*
 * Decides whether the "slaveIntEnable" option's "Enable" item applies to a child allocatable,
 * through the calculateEnable hook of the attach-to-children base class. A child whose id lacks
 * "slave" in any case is always enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUDSlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition
{
    public static final String SLAVE = "slave";
    public static final String CHANNEL = "schannel";
    public static final int CHILDID = 5;
	@Override
    protected String getOption()
    {
        return "slaveIntEnable";
    }

    @Override
    protected String getItem()
    {
        return "Enable";
    }
    
    @Override
    protected boolean calculateEnable(Allocatable childAllocatable)
    {
        boolean slaveused = true;
        if (childAllocatable.getId().toLowerCase().contains(SLAVE))
        {
            IAllocatableOptionSource sourceparent =
                    childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
            IOption slaveele = sourceparent.getOption("slavechannelsel");
            // CHILDID drops the first five characters of the id, so an id such as "slave2" becomes
            // "schannel2" and is enabled only if the parent's "slavechannelsel" selection has that
            // id. This equality is case-sensitive, but the contains test above is not.
            slaveused = slaveele.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID));
        } 
        return slaveused;
    }
}
