/*
 * Customizes the LVD settings panel for the G22 by building the base layout and then removing its
 * two note labels when the Level0 channel is "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite;

import org.eclipse.swt.widgets.Composite;

public class G22LVDComposite extends LVDnComposite {


    public G22LVDComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite#initializeUI()
     */
    @Override
    protected void initializeUI() {
        // The base layout is built first, so the note labels exist by the time they are disposed.
        super.initializeUI();
        
        // Channel 1 does not show the notes
        String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
        if("1".equals(channelLevel0)){
            lblNote1.dispose();
            lblNote2.dispose();
        }
    }

}
