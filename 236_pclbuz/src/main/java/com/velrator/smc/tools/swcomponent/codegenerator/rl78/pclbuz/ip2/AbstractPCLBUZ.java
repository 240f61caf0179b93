/*
 * Base allocatable for the PCLBUZ peripheral. It supplies the ip2 setting ID, builds its settings
 * panel through PCLBUZCompositeSource, and derives its ID and name from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZCompositeSource;

public abstract class AbstractPCLBUZ extends EditorGeneratedAllcatable {
    protected String tempDir;

    @Override
    protected String getSettingId() {
        return IP2Constants.IP2PCLBUZ;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PCLBUZCompositeSource(this);
    }

    /**
     * ID and name are the same: the fixed prefix joined with the level-0 channel, so channel 1
     * gives PCLBUZ1.
     */
    public String getId() {
        return "PCLBUZ" + this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "PCLBUZ" + this.getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "PCLBUZ";
    }
}
