/*
 * Delay-count settings composite that reuses the base class layout and then removes the groups
 * this channel does not use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G16DelayCountComposite extends DelayCountComposite {
    
    public G16DelayCountComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void initializeOption() {
        super.initializeOption();
        // The input source group is disposed for every channel, after super.initializeOption() has
        // built it.
        grpInSrcSet.dispose();
        // Only level-1 channels "1" and "3" keep the mode setting group and bind optModeSetting to
        // the ModeSetting option; any other channel disposes the group.
        if (!(("1".equals(getAllocatable().getAllocator().getChannelLevel1()))||("3"
            .equals(getAllocatable().getAllocator().getChannelLevel1())))) {
            grpOpmdSetting.dispose();
        } else {
            optModeSetting = getAllocatable().getAdapter(IAllocatableOptionSource.class).getOption("ModeSetting");
            
        }
    }
    

}
