/*
 * Settings panel for a G22 channel that builds the inherited UI, then disposes the mode-setting
 * group for channels other than 1 and 3, matching the options G22Square masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.ui.AbstractSquareComposite;

import org.eclipse.swt.widgets.Composite;

public class G22SquareComposite extends AbstractSquareComposite {

    public G22SquareComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        final String channel = getAllocatable().getChannel(ChannelLevel.Level1);

        if (!(channel.equals("1") || channel.equals("3"))) {
            grpModeSetting.dispose();
        }
    }
}
