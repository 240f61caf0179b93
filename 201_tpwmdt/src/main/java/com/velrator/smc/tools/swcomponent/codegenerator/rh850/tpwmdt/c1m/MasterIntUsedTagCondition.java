/*
 * Supplies the option "IntEnable" and item "Enable" to AbstractAttachToChildrenCondition and
 * decides for each child whether it is enabled. Non-master children always pass, and a master
 * child passes only when the parent's "masterchannelsel" selection names that master's channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterIntUsedTagCondition extends AbstractAttachToChildrenCondition{
    public static final String MASTER="master";//$NON-NLS-1$
    
    public static final String CHANNEL="channel";//$NON-NLS-1$
    
    /**
     * Length of the "MASTER" prefix in master IDs, so substring(6) yields the channel.
     */
    public static final int CHILDID=6;

    protected String getOption() {
        return "IntEnable";//$NON-NLS-1$
    }

    protected String getItem() {
        return "Enable";//$NON-NLS-1$
    }

    protected boolean calculateEnable(Allocatable childAllocatable) {
       
        boolean masterused=true;
        if (childAllocatable.getId().toLowerCase().contains(MASTER)) {
            IAllocatableOptionSource sourceparent=childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
            IOption mastersele=sourceparent.getOption("masterchannelsel");//$NON-NLS-1$
            // Example: child ID "MASTER4" gives "4", so that child is enabled only if the parent
            // selects "channel4".
            masterused=mastersele.getSelection().getId().equals(CHANNEL+childAllocatable.getId().substring(CHILDID));
        }
        
        return masterused;
    }

}
