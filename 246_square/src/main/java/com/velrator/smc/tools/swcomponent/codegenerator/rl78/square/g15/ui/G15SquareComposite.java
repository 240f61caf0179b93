/*
 * Builds the square-wave settings panel from the shared layout. It then disposes the mode-setting
 * group unless the allocatable's level-1 channel is "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.ui.AbstractSquareComposite;

import org.eclipse.swt.widgets.Composite;

public class G15SquareComposite extends AbstractSquareComposite {

	public G15SquareComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeUI() {
		super.initializeUI();

		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		// The channel is compared as a string, so a value such as "01" counts as neither channel.
		if (!channel.equals("1") && !channel.equals("3")) {
			grpModeSetting.dispose();
		}		
	}
}
