/*
 * Defines the G15 two-channel slave as an allocatable that uses its own binding id, settings
 * composite source and type string. Its id and name both come from its level-2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui.G15SlaveTwoChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlaveTwoChan;

/**
 * G15TAUSlaveの実装クラス
 */
public class G15TAUSlaveTwoChan extends AbstractSlaveTwoChan {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
     */
    protected AbstractCompositeSource initializeComposite() {
        // The composite source it returns creates a G15SlaveTwoChanComposite for this slave.
        return new G15SlaveTwoChanCompositeSource(this);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getBindingId()
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.slave.twochan";
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
     */
    public String getId() {
        // With level-2 channel "5" the id is "Slave5"; getName returns the same value.
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
     */
    public String getName() {
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlaveTwoChan#getType()
     */
    public String getType() {
        // This type string differs from the one-shot slave's "SlaveOneShot", which keeps the two
        // slave kinds apart.
        return "SlaveTwoChannel";
    }
}
