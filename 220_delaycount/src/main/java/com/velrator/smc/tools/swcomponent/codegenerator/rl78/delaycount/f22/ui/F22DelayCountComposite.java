/*
 * Customizes the inherited delay-count settings panel for one timer channel by disposing the
 * widgets that do not apply to it. The choice depends on the allocator's two channel levels, which
 * are read after the parent has built the full UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountComposite;

import org.eclipse.swt.widgets.Composite;

public class F22DelayCountComposite extends DelayCountComposite {


	protected String unitNo;
	protected String channelNo;
	
	public F22DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// These values are read after super.initializeUI(), so every widget disposed below already
		// exists.
		unitNo = this.getAllocatable().getAllocator().getChannelLevel0();
		channelNo = this.getAllocatable().getAllocator().getChannelLevel1();

		// Operation mode setting is only available on channels 1 and 3
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			grpOpmdSetting.dispose();
		}
		
		if (("0".equals(unitNo) &&!"4".equals(channelNo) &&!"5".equals(channelNo))||
			"1".equals(unitNo)) {
			btnTi03.dispose();
		}
		
		btnElc.dispose();
		lblSet.dispose();
		
		if ("1".equals(unitNo)) {
			grpInSrcSet.dispose();
		}

	}


}
