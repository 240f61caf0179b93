/*
 * Defines the G15 one-shot slave channel as an allocatable. It names itself from its level-2
 * channel, provides its own binding id and settings composite source, and hides the SlaveSlowMd
 * option. Initialization runs the base setup and then attaches a parent-slave condition keyed by
 * the same channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui.G15SlaveOneShotCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * G15TAUSlaveの実装クラス
 */
public class G15TAUSlaveOneShot extends AbstractSlave {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
     */
    protected AbstractCompositeSource initializeComposite() {
        // Each call builds a new composite source bound to this slave, which in turn creates the
        // G15 one-shot settings composite.
        return new G15SlaveOneShotCompositeSource(this);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getBindingId()
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.slave.oneshot";
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
     */
    public String getId() {
        // The id is "Slave" plus the level-2 channel, so channel "3" gives "Slave3"; getName
        // builds the identical string, so the id and the display name always match.
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
     */
    public String getName() {
        return "Slave" + getChannel(ChannelLevel.Level2);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave#getType()
     */
    public String getType() {
        return "SlaveOneShot";
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // 「SlaveSlowMd」オプションをマスクする
        optionSource.getAnyOption("SlaveSlowMd").setMasked(true);
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // The base initialization runs first, and only then is the condition built. The level-2
        // channel goes through Integer.parseInt, so a channel string that is not a plain integer
        // throws NumberFormatException. For example, "3" yields a condition for slave 3.
        setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
    }

}
