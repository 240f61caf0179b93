/*
 * Settings panel variant that writes this allocatable's Level1 channel into the group title in
 * place of "#n" before the inherited UI setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G24INTPnComposite
 */
public class G24INTPnComposite extends INTPnComposite {
	public G24INTPnComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		
		// Every "#n" is replaced, and a null channel makes replace throw a NullPointerException.
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n",irqNo));
		
		super.initializeUI();
	}
}
