/*
 * Extends the ip2 input capture panel for the G24 TRG variant. After the parent has built its
 * options, it disposes of the digital filter group when the project's platform reports exactly 20
 * pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.ui.InputCaptureComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TRGInputCaptureComposite extends InputCaptureComposite
{
	public G24TRGInputCaptureComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	@Override
	protected void initializeOption()
	{
		// The parent runs first so that grpDigitalFilter has been built before it can be disposed.
		super.initializeOption();
		ISMCProject project = getAllocatable().getAllocator().getContext().getProject();
		IPlatform featureValue = InputCaptureUtility.getPlatform(project);
		if(featureValue.getPinCount() == 20)
		{
			grpDigitalFilter.dispose();
		}
		
	}
}
