/*
 * The settings panel for this square-wave component. It reuses the shared layout and removes the
 * mode-setting group for channels that do not offer it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.ui.AbstractSquareComposite;

import org.eclipse.swt.widgets.Composite;

public class L23SquareComposite extends AbstractSquareComposite {

	public L23SquareComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		// This matches the masking in L23Square, so for channels other than "1" and "3" the group
		// is disposed after the shared UI has been built.
		if (!channel.equals("1") && !channel.equals("3")) {
			grpModeSetting.dispose();
		}
	}

}
