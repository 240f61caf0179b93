/*
 * Adjusts the inherited external event counter UI for G16 by removing groups once the base setup
 * has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

public class G16ExtEvtCountComposite extends AbstractExtEvtCountComposite
{

    public G16ExtEvtCountComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void initializeUI()
    {
        super.initializeUI();
        
        // The input source group is removed for every channel, matching the InputSrc option that
        // is always masked. Channels other than 1 and 3 also lose the mode setting group.
        grpInSrcSet.dispose();
        
        String channelMn = getAllocatable().getChannel(ChannelLevel.Level1);
        
        if(!(channelMn.equals("1") || channelMn.equals("3")))
        {
            grpModeSetting.dispose();
        }
    }
}
