/*
 * Extends the INTPn settings panel so the settings group title shows this allocatable's Level1
 * channel in place of the "#n" placeholder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class G23INTPnComposite extends INTPnComposite {

    public G23INTPnComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
    	String irqNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
    	
    	// The title is rewritten before super.initializeUI() runs; a title without "#n" is left as
    	// it is.
    	grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
    	
        super.initializeUI();
    }
}
