/*
 * Builds the RL78/G16 IICA slave settings panel from the shared layout. Once super.initializeUI
 * has created the widgets, it disposes the clock mode group, the input mode group and the
 * fast-plus button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui.IICAslaveLayout;

import org.eclipse.swt.widgets.Composite;

public class G16IICAComposite extends IICAslaveLayout{
	public G16IICAComposite(Composite parent, int style) {
		super(parent,style);
	}
	protected void initializeUI(){
		super.initializeUI();
		// Clock Mode
		this.grpClockMode.dispose();
		// Input Mode
		this.grpInputMode.dispose();
		// Fast Mode Plus
		this.btnFastPlus.dispose();
	}
	
}
