/*
 * Fills in the INTP channel number in a composite's group title and then runs the inherited
 * initialization. The channel is read from the allocatable at first-level depth and substituted
 * for the "#n" placeholder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class G22INTPnComposite extends INTPnComposite {
    public G22INTPnComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Level1 holds this allocatable's INTP channel as a string, for example "4".
        String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);

        // The "#n" placeholder in the group's current text is replaced before super.initializeUI
        // runs, so a title such as "INTP#n" becomes "INTP4" for channel 4.
        grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
        
        super.initializeUI();
    }
}
