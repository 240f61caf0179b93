/*
 * Fits the shared delay-count settings panel to one timer unit and channel. After the base class
 * builds the widgets, it relabels the noise and edge controls for unit 0 channels 4 and 5, then
 * disposes the groups and buttons the channel cannot use. Unit and channel numbers are read again
 * from the allocator in each init method. The platform group, fetched through the platform
 * service, decides with the unit and channel whether the ELC button stays.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class F23F24DelayCountComposite extends DelayCountComposite {

	/**
	 * Unit (level 0) and channel (level 1) strings, refreshed at the start of both init methods
	 * after the super call.
	 */
	protected String unitNo;
	protected String channelNo;

	public F23F24DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		unitNo = getAllocatable().getAllocator().getChannelLevel0();
		channelNo = getAllocatable().getAllocator().getChannelLevel1();
		// The message templates carry [#n0] and [#n1] placeholders; for unit 0 channel 4 they
		// become "0" and "4".
		if ("0".equals(unitNo) && ("4".equals(channelNo) || "5".equals(channelNo))) {
			chkEnNoise.setText(Messages.textEnNoise.replace("[#n0]", unitNo).replace("[#n1]", channelNo));
			lblInputEdge.setText(Messages.textEventEdge.replace("[#n0]", unitNo).replace("[#n1]", channelNo));
		}
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		unitNo = getAllocatable().getAllocator().getChannelLevel0();
		channelNo = getAllocatable().getAllocator().getChannelLevel1();
		// The mode-setting group survives only for channels 1 and 3, and only then is
		// optModeSetting bound to the ModeSetting option.
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			grpOpmdSetting.dispose();
		} else {
			optModeSetting = getAllocatable().getAdapter(IAllocatableOptionSource.class)
					.getOption("ModeSetting");
		}

		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		// && binds tighter than ||, so TI03 is disposed for unit 1 and for unit 0 channels other
		// than 4 and 5.
		if ("0".equals(unitNo) && !"4".equals(channelNo) && !"5".equals(channelNo) || "1".equals(unitNo)) {
			btnTi03.dispose();
		}
		// ELC controls go for every RL78F23 project, for unit 1, and for RL78F24 unit 0 channels
		// above 3; parseInt runs only for RL78F24 unit 0, so only then must channelNo be numeric.
		if ("RL78F24".equals(platform.getGroup()) && "0".equals(unitNo) && Integer.parseInt(channelNo) > 3
				|| "RL78F23".equals(platform.getGroup()) || "1".equals(unitNo)) {
			btnElc.dispose();
			lblSet.dispose();
		}
		// Unit 1 channels 0 to 5 lose the whole input-source group; short-circuiting means
		// parseInt runs only for unit 1.
		if ("1".equals(unitNo) && Integer.parseInt(channelNo) < 6) {
			grpInSrcSet.dispose();
		}
	}

	/**
	 * Asks the platform service for the entry of the given project through ServiceReader, then
	 * returns that entry's platform.
	 */
	private IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}
}
