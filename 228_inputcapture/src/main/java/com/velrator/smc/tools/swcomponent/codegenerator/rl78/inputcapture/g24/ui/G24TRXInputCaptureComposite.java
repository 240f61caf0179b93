/*
 * Uses the ip3 input capture panel for G24 TRX without change; its initializeOption override only
 * delegates to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.ui.InputCaptureComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TRXInputCaptureComposite extends InputCaptureComposite
{
	public G24TRXInputCaptureComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	@Override
	protected void initializeOption()
	{
		super.initializeOption();
	}
}
