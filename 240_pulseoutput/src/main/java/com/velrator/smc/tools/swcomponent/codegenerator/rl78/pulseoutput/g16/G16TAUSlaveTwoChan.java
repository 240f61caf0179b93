/*
 * Describes a two-channel slave under a TAU master. It supplies its own panel source, binding id
 * and type, and builds its id and name from the Level2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui.G16SlaveTwoChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlaveTwoChan;

public class G16TAUSlaveTwoChan extends AbstractSlaveTwoChan
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        G16SlaveTwoChanCompositeSource commpositesource = new G16SlaveTwoChanCompositeSource(this);

        return commpositesource;
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.slave.twochan";
    }

    @Override
    public String getId()
    {
        // With the only valid two-channel slave, channel 3, this yields "Slave3".
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    public String getName()
    {
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    @Override
    public String getType()
    {
        return "SlaveTwoChannel";
    }

}
