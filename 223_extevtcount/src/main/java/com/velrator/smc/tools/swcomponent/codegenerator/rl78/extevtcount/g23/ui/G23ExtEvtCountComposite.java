/*
 * Trims the external event count settings panel after the inherited layout is built. The
 * input-source group is disposed unless the allocator's level-0 value is "0" and its level-1 value
 * is "0", "1" or "5". The mode-setting group is disposed unless the level-1 channel is "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

public class G23ExtEvtCountComposite extends AbstractExtEvtCountComposite {

	public G23ExtEvtCountComposite(Composite parent, int style) {

		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Runs first so both groups exist before they are disposed.
		super.initializeUI();
		if ("0".equals(this.getAllocatable().getAllocator().getChannelLevel0()))
		{
			if (!"0".equals(this.getAllocatable().getAllocator().getChannelLevel1())
					&& !"1".equals(this.getAllocatable().getAllocator().getChannelLevel1())
					&& !"5".equals(this.getAllocatable().getAllocator().getChannelLevel1()))
			{
				this.grpInSrcSet.dispose();
			}
		}
		else {
			this.grpInSrcSet.dispose();
		}
		
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
		if (!channel.equals("1") && !channel.equals("3"))
		{
			this.grpModeSetting.dispose();
		}
	}
}
