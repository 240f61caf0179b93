/*
 * Adapts the shared port item panel for G24 by overriding how its controls are disposed. The
 * output current radio, combo and label are kept when the Level1 channel of the allocatable
 * reached through optUseStatus is "1" or "6", and disposed for any other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class G24PortItemComposite extends PortItemComposite {

	public G24PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void DisposeControls() {
		if ((optUseStatus.getPeers().getAllocatable().getChannel(
		ChannelLevel.Level1).equals("1"))
		|| (optUseStatus.getPeers().getAllocatable()
		.getChannel(ChannelLevel.Level1).equals("6"))) {
			
			
		} else {
			rdoOutputCurrent.dispose();
			cmbOutputCurrentSet.dispose();
			lbOutputCurrent.dispose();
			
		}
		// The max-current label and combo may not exist, so they are null-checked, and they are
		// disposed whatever the channel.
		if (lbOutputMaxCurrent != null)
			lbOutputMaxCurrent.dispose();
		if (cmbOutputMaxCurrent != null)
			cmbOutputMaxCurrent.dispose();
		
	}
}
