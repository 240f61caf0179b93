/*
 * Narrows the shared delay-count settings panel to the widgets a channel supports, judged by the
 * allocator's first-level channel string. The base options are built first, and then the groups
 * that channel lacks are disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24DelayCountComposite extends DelayCountComposite {

	public G24DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();	
		
		// input source setting is only available on channels 0 and 1
		if(!"0".equals(getAllocatable().getAllocator().getChannelLevel1()) && !"1".equals(getAllocatable().getAllocator().getChannelLevel1())){
			grpInSrcSet.dispose();
		}
		
		// operation mode setting is only available on channels 1 and 3
		if(!"1".equals(getAllocatable().getAllocator().getChannelLevel1()) && !"3".equals(getAllocatable().getAllocator().getChannelLevel1())){
			grpOpmdSetting.dispose();
		} else {
			// The mode group survives only on channels "1" and "3", so only there is
			// optModeSetting bound to this allocatable's ModeSetting option.
			optModeSetting = getAllocatable().getAdapter(IAllocatableOptionSource.class).getOption(IP1Constants.OPTION_MODE_SETTING);
		}
	}
}
