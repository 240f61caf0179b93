/*
 * Adjusts the shared high/low measurement settings panel after the base UI is built. It reads the
 * Level1 channel and removes either the input-setting group or the fixed TImn label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class G15HighLowComposite extends AbstractHighLowComposite {

    public G15HighLowComposite(Composite parent, int style) {
        super(parent, style);

    }

    protected void initializeUI() {
        super.initializeUI();
        adjustInputSrcUI();
    } // initializeUI

    /**
     * 调整输入源UI
     */
    private void adjustInputSrcUI() {
        // 如果channel不是1，则不显示InputSetting的配置布局，否则去掉固定TImn标签
        int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
        // Channel 1 keeps the input-setting group and drops the fixed label. Any other channel,
        // for example 3, disposes the group instead. The channel must be a numeric string, or
        // parseInt throws.
        if ( 1 != channel) 
        {
            grpInputSetting.dispose();
        }
        else{
            lblTimnFixed.dispose();
        }

        

    } // adjustInputSrcUI

}
