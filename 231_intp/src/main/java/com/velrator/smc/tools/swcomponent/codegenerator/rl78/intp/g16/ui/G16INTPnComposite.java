/*
 * Labels a per-channel interrupt settings panel by replacing the "#n" placeholder in the group
 * title with its Level1 channel, so "INTP#n" on channel 3 reads "INTP3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class G16INTPnComposite extends INTPnComposite {

	public G16INTPnComposite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeUI() {
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		// The title is patched before super.initializeUI is called.
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
		super.initializeUI();
	}
}
