/*
 * Enables the slave interrupt tag per child, using the "slaveIntEnable" option and "Enable" item
 * that the base condition is given. A child whose id contains "slave" is enabled only when the
 * parent's per-channel slave option is set to "Enable". Every other child is always enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUDSlaveIntUsedTagCondition  extends AbstractAttachToChildrenCondition
{
    public static final String SLAVE = "slave";          // hard code
    public static final String CHANNEL = "slavechannel";                            // hard code
    public static final int CHILDID = 5;            // hard code, length of SLAVE

    @Override
    protected String getOption() {
        return "slaveIntEnable";                // hard code
    }

    @Override
    protected String getItem() {
        return "Enable";                // hard code
    }

    @Override
    protected boolean calculateEnable (Allocatable childAllocatable) {
        boolean slaverused = true;
        if (childAllocatable.getId().toLowerCase().contains(SLAVE)){
            IAllocatableOptionSource sourceparent = childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
            // The option name is built from the id minus its first five characters, so child
            // "slave2" reads the parent option "slavechannel2". This only strips the right text
            // when the id begins with the slave word.
            IOption slavecheck =  sourceparent.getOption(CHANNEL+childAllocatable.getId().substring(CHILDID));      // hard code
            slaverused = slavecheck.getSelection().getId().equals("Enable");            // hard code
        }
         return slaverused;
    }
}
