/*
 * The settings page layout for a U2A TBCM unit reuses the base TBCM layout. It then removes
 * "Channel 1" to "Channel 3" from the inherited list under the same platform and unit condition
 * that U2ATBCM uses to skip those filter children, so the page matches the filters that were
 * created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui.TBCMLayout;

import org.eclipse.swt.widgets.Composite;

public class RH850U2AComposite extends TBCMLayout {

	public RH850U2AComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();

		// The unit comes from the allocatable's Level0 channel, which must be a decimal string.
		int unit = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
		IPlatform platform = PlatformUtility.getPlatform(getAllocatable().getProject());
		int pinCount = platform.getPinCount();
		String pingroup = platform.getGroup();
		if(pingroup.contains("U2A6") && (pinCount == 156 || pinCount == 176) && unit == 3) {
			list.remove("Channel 1");
			list.remove("Channel 2");
			list.remove("Channel 3");
		}
	}
}
