/*
 * Customizes the inherited square composite for each allocatable by keeping the mode setting group
 * only on Level1 channels 1 and 3, once the base setup has run.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.square.ip1.ui.AbstractSquareComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import org.eclipse.swt.widgets.Composite;

public class SAP5SquareComposite extends AbstractSquareComposite {

    public SAP5SquareComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Runs before the channel check, so the group is removed from the UI as the base setup
        // left it.
        super.initializeUI();

        // The mode setting group is only shown for channels 1 and 3
        String channel = getAllocatable().getChannel(ChannelLevel.Level1);
        // Exact string comparison, so "2" or "4" disposes the group while "1" or "3" keep it.
        if (!channel.equals("1") && !channel.equals("3")) {
            grpModeSetting.dispose();
        }
        
    }
    
}
