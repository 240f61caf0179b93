package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ExtEvtCountComposite extends AbstractExtEvtCountComposite {

	/**
	 * This is the default constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style
	 */

	public G24ExtEvtCountComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeUI() {
		super.initializeUI();
		// The input source group stays only for level-0 channel "0" with level-1 channel "0" or
		// "1". For example, "0"/"2" or "1"/"0" dispose it.
		if ("0".equals(getAllocatable().getAllocator().getChannelLevel0())) {
			if ("0".equals(getAllocatable().getAllocator().getChannelLevel1())
					|| "1".equals(getAllocatable().getAllocator().getChannelLevel1())) {
				// Input source group stays visible
			} else {
				grpInSrcSet.dispose();
			}
		} else {
			grpInSrcSet.dispose();
		}
		
		//For channel 0 and 2, no need to show Mode setting Composite (cascade)
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		// Any level-1 channel other than "1" or "3" disposes the mode group.
		if (!channel.equals("1") && !channel.equals("3")) {
			grpModeSetting.dispose();
		}
	}
}
