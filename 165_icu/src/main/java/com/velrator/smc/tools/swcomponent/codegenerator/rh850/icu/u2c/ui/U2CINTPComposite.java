/*
 * INTP settings panel that, once the base UI is built, retitles its group with the allocatable's
 * level-2 channel inserted into the grpIRQ2Setting message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.INTPComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.MessagesIP2UI;

import org.eclipse.swt.widgets.Composite;

public class U2CINTPComposite extends INTPComposite {

	public U2CINTPComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI() {
		// The title is set after the base initialization, so it replaces any text the base gave
		// the group.
		super.initializeUI();
		String irqChan = this.getAllocatable().getChannel(ChannelLevel.Level2);
		grpIntpnSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpIRQ2Setting, irqChan));	
	}

}
