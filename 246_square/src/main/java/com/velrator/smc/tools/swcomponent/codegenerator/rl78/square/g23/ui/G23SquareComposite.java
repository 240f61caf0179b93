/*
 * Extends the shared square-wave panel so that, once the inherited controls are built, the
 * mode-setting group is removed unless the Level1 channel is 1 or 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.ui.AbstractSquareComposite;

import org.eclipse.swt.widgets.Composite;

public class G23SquareComposite extends AbstractSquareComposite {
    
    public G23SquareComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        
        // dispose item if not support
        final String channel = getAllocatable().getChannel(ChannelLevel.Level1);
        // Runs after super.initializeUI so the group already exists; channel "2" disposes it and
        // channel "3" keeps it.
        if (!channel.equals("1") && !channel.equals("3")) {
            grpModeSetting.dispose();
        } 
    }
}
