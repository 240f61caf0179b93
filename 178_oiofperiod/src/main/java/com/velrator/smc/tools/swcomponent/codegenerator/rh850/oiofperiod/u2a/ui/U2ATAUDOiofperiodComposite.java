/*
 * Builds the settings panel for a TAUD timer channel on U2A devices. It first lets
 * OiofperiodComposite build the full UI, then disposes the input groups that do not fit this
 * channel. Whether the TAUD2 hint label shows depends on the level-0 channel, the platform group
 * and the pin count. The label is created in createInputTaud2Group inside grpInputSettingTAUBTAUD,
 * and initializeUI either fills it or disposes it. The platform comes from the project's platform
 * service through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class U2ATAUDOiofperiodComposite extends OiofperiodComposite {

	public U2ATAUDOiofperiodComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IPlatform platform = getPlatform();

		// This panel never uses the TAUJ input group, so it is dropped for every channel.
		grpInputSettingTAUJ.dispose();
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
		// Unit 2 uses the TAUB/TAUD input group, and every other unit keeps only the generic
		// grpInpSetting.
		if ("2".equals(channelLevel0)) {
			grpInpSetting.dispose();
			//U2A6 input hint text
			if ("RH850U2A6".equals(platform.getGroup())) {
				// The pin count goes in as a string so that it matches the "144" and "156" cases
				// in U2ATAUOptionPinTools.
				isU2A6 (channelLevel0, channelm, String.valueOf(platform.getPinCount()));
			} else {
				lbltaud2.dispose();
			}
		} else {
			grpInputSettingTAUBTAUD.dispose();
		}
	}

	@Override
	protected void createInputTaud2Group() {
		super.createInputTaud2Group();
		// The label spans two grid columns and fills the row width, with a 200-pixel width hint.
		lbltaud2 = new Label(grpInputSettingTAUBTAUD, SWT.NONE);
		gdlblTaud2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdlblTaud2.widthHint = 200;
		lbltaud2.setLayoutData(gdlblTaud2);
	}

	private IPlatform getPlatform() {
		// Resolves the platform from the project that owns this allocatable's allocator. The
		// anonymous ServiceReader does the lookup in operation, and run returns its result.
		final ISMCProject smcProject = getAllocatable().getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

    /**
     * If the channel has no TAUD2 input, only the hint label goes. Otherwise btnInputSelection
     * goes and the label shows the fixed input.
     */
    private void isU2A6 (String channelLevel0, String channelm, String pins) {
		U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
		String taud2Input = u2AOPT.taud2OptionIdList(pins, channelLevel0, channelm);
		if (taud2Input.equals("empty")) {
			lbltaud2.dispose();
		} else {
			btnInputSelection.dispose();
			// For example, channel "2", m "12" and 156 pins give taud2Input "13". "#m" becomes "2"
			// and "#q" becomes "13".
			String inputText = Messages.textlbTaud2.replace("#m", channelLevel0);
			inputText = inputText.replace("#q", taud2Input);
			lbltaud2.setText(inputText);
		}
	}
}
