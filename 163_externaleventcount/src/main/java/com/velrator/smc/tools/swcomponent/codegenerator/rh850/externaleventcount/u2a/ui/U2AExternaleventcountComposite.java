/*
 * Adapts the inherited external event count panel to the Level0 unit. For any unit other than "2"
 * it removes the input setting group. For unit 2 it removes the TAUD input selection group
 * instead, then reads the platform from the project's platform service. On the RH850U2A6 group, a
 * TAUD2 lookup keyed by pin count and channel pair decides between keeping the input combo and
 * showing a fixed-input label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * U2AExternaleventcountComposite class.
 */

public class U2AExternaleventcountComposite extends ExternaleventcountComposite {

	/**
	 * @param parent
	 * @param style
	 */
	public U2AExternaleventcountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		// The Level0 channel is the unit; the else branch runs only when it is exactly "2".
		String channelLevel0 = this.getAllocatable().getChannel(ChannelLevel.Level0);
		if (!"2".equals(channelLevel0)) {
			// In SWT, disposing a composite also disposes its children, so lbltaudFixed, which
			// initGrptaudinputsel2 places in this group, goes with it.
			this.grpInputSetting.dispose();
		} else {
			this.grptaudinputsel.dispose();
			// TAUD2 can select timer input
			IPlatform platform = getPlatform();
			if ("RH850U2A6".equals(platform.getGroup())) {
				String channeln = this.getAllocatable().getChannel(ChannelLevel.Level0);
				String channelm = this.getAllocatable().getChannel(ChannelLevel.Level1);
				// channeln is always "2" here, so the lookup key is "2" followed by the Level1
				// channel, e.g. "28"; the pin count becomes "156" or "144" as a string.
				initTaud2(channeln, channelm, String.valueOf(platform.getPinCount()));
			} else {
				this.lbltaudFixed.dispose();
			}
		}
	}

	@Override
	protected void initGrptaudinputsel2() {
		super.initGrptaudinputsel2();
		// The label shares grpInputSetting and spans two columns, so it sits in the group that
		// survives for unit 2.
		lbltaudFixed = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblTaudFixed = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdlblTaudFixed.widthHint = firstColWidth;
		lbltaudFixed.setLayoutData(gdlblTaudFixed);
	}
	
	private IPlatform getPlatform() {
		final ISMCProject smcProject = this.getAllocatable().getAllocator().getProject();
		// The anonymous reader runs operation against the IPlatformService it obtains and hands
		// back the project's platform from run.
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
	
	private void initTaud2(String channeln, String channelm, String pins) {
		U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
		String taud2Input = u2AOPT.taud2OptionIdList(pins, channeln, channelm);
		// "empty" is the sentinel that taud2OptionIdList returns when the pin count or channel
		// pair has no fixed TAUD2 input, e.g. channel 8 on 144 pins.
		if (taud2Input.equals("empty")) {
			this.lbltaudFixed.dispose();
		} else {
			this.cbinput.dispose();
			// Fills the message template by replacing "#m" with the unit and "#q" with the fixed
			// input, e.g. "2" and "8" for channel 8 on 156 pins.
			String inputText = Messages.textlbTaudFixed.replace("#m", channeln);
			inputText = inputText.replace("#q", taud2Input);
			this.lbltaudFixed.setText(inputText);
		}
	}
}
