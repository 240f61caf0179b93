/*
 * Enables the master interrupt tag per child, using the "IntEnable" option and "Enable" item that
 * the base condition is given. A child whose id contains "master" is enabled only when the
 * parent's "masterchannelsel" selection names its channel. Every other child is always enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUDMasterIntUsedTagCondition extends AbstractAttachToChildrenCondition
{
    public static final String MASTER = "master";               // hard code
    public static final String CHANNEL = "channel";            // hard code
    public static final int CHILDID = 6;    // hard code, length of MASTER

    @Override
    protected String getOption() {
        return "IntEnable";            // hard code
    }

    @Override
    protected String getItem() {
        return "Enable";            // hard code
    }

    @Override
    protected boolean calculateEnable (Allocatable childAllocatable) {
        boolean masterused = true;
        if (childAllocatable.getId().toLowerCase().contains(MASTER)){
            IAllocatableOptionSource sourceparent = childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
            IOption mastersele = sourceparent.getOption("masterchannelsel");         // hard code
            // The suffix is cut from the original id, so the master word must lead the id. For
            // example, id "master3" becomes "3" and is enabled only when the selection id is
            // "channel3".
            masterused = mastersele.getSelection().getId().equals(CHANNEL+childAllocatable.getId().substring(CHILDID));        // hard code
        }

         return masterused;
    }
}
