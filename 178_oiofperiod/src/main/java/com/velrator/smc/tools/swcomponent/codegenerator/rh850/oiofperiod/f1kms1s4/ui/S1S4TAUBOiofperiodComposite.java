/*
 * Adjusts the shared oiofperiod settings panel for a TAUB channel. After the base UI is built, it
 * disposes the baud-rate label and text and the TAUJ input group. It also disposes the TAUB/TAUD
 * input group when the project's pin information lacks the input function for channel 8 or 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4TAUBOiofperiodComposite extends OiofperiodComposite {


	public S1S4TAUBOiofperiodComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		lblBaudrate.dispose();
		txtBaudrate.dispose();
		grpInputSettingTAUJ.dispose();

		String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
		// Drop the input setting group when the device lacks the matching TAUB input pin function.
		ISMCProject smcProject = getAllocatable().getProject();
		// The pin information entry is looked up per project, so the result depends on the
		// project's device.
		IPinInformationService iPinInformationService = OiofperiodPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// For example, m "8" on a device without TAUB0I9 loses the group. Channel 10 checks
		// TAUB0I11 instead, and every other m keeps the group.
		if(("8".equals(channelm) && !pinInfoServiceEntry.containsFun("TAUB0I9"))
				|| ("10".equals(channelm) && !pinInfoServiceEntry.containsFun("TAUB0I11")))
		{
			grpInputSettingTAUBTAUD.dispose();
		}
	}
}
