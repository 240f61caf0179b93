package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This class is used to display related items information in the G23, depend on
 * the allocated channel.
 * 
 */
public class G23DelayCountComposite extends DelayCountComposite {
    /**
     * Creates the composite.
    */
    public G23DelayCountComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * The method is used to initialize the option.
     * 
     */
    protected void initializeOption() {
        super.initializeOption();
        // the input source group is only kept for unit 0, channels 0, 1 and 5.
        if("0".equals(this.getAllocatable().getAllocator().getChannelLevel0())){
            // Unit "0" keeps the input source group only for channels 0, 1 and 5.
            if(!"0".equals(this.getAllocatable().getAllocator().getChannelLevel1())
                        && !"1".equals(this.getAllocatable().getAllocator().getChannelLevel1())
                        && !"5".equals(this.getAllocatable().getAllocator().getChannelLevel1())){
                grpInSrcSet.dispose();
            }
        }
        else{
            // Any unit other than "0" drops the input source group whatever the channel.
            grpInSrcSet.dispose();
        }
        // the operation mode group is only kept for channels 1 and 3.
        if(!"1".equals(this.getAllocatable().getAllocator().getChannelLevel1())
                    && !"3".equals(this.getAllocatable().getAllocator().getChannelLevel1())){
            grpOpmdSetting.dispose();
        }else{
            // optModeSetting is only read when the group is kept, so this method leaves it
            // unassigned for other channels.
            optModeSetting = this.getAllocatable().getAdapter(
                    IAllocatableOptionSource.class).getOption("ModeSetting");
        }
    }
}
