/*
 * Adapts the RX66T SPI mode component for the RX72M group. It reuses the parent initialization but
 * switches the template directory, supplies its own settings UI source, and creates RX72M command
 * children.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx72m;

import com.velrator.smc.swc.cg.rx.spimode.rx72m.ui.RX72MSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPIMode;

public class RX72MSPIMode extends RX66TSPIMode {
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Assigned after super.initialize so the RX72M template directory replaces whatever the
        // parent set.
        tempDir = "resource/template/RX72M";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX72MSPIModeCompositeSource(this);
    }

    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
        RX72MSPICMD cmd = new RX72MSPICMD();
        // Each child command is bound to the given channel at Level1 before it is attached to the
        // parent allocatable.
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // No update for SPIMode_RX72Mgroup
    }
}
