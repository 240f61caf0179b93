/*
 * Describes a one-shot slave channel placed under a TAU master. It provides the slave's id, name,
 * type and binding id, masks the slave slow-mode option by default, and attaches a parent-slave
 * condition built from its Level2 channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui.G16SlaveOneShotCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G16TAUSlaveOneShot extends AbstractSlave
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        G16SlaveOneShotCompositeSource commpositesource = new G16SlaveOneShotCompositeSource(this);

        return commpositesource;
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.slave.oneshot";
    }

    @Override
    public String getId()
    {
        // Id and name are both "Slave" plus the Level2 channel, for example "Slave5".
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    public String getName()
    {
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    @Override
    public String getType()
    {
        return "SlaveOneShot";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        //Default Mask Slave Slow Mode.
        optionSource.getAnyOption("SlaveSlowMd").setMasked(true);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The base initialization runs before the condition is set. The Level2 channel is assigned
        // before addChild in G16TAUPulseOutput and must parse as an int, or a
        // NumberFormatException is thrown here.
        super.initialize(parent, allocator);
        setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
    }

}
