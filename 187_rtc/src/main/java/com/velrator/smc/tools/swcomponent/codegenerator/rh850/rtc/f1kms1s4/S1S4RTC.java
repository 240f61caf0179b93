/*
 * Configures the RTC component for the F1KM S1/S4 devices. It provides their settings page and
 * binding id, and adds header, body and user C templates from the plug-in bundle. When options are
 * built, it reads the device platform from the project's platform service. Error-correction
 * options are masked on smaller packages, and clock validation is attached to the RTCATCKI input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kms1s4.ui.S1S4RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The class is used to process logic of Realtime Clock, including generating code and option setting. 
 * It inherits abstract component implementation class
 */
public class S1S4RTC extends AbstractRTC {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4RTCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4RTCConstants.BINID_RTC;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Files are added in the order header, body, user code, all taken from the RH850F1KMS1S4
		// template folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850F1KMS1S4/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850F1KMS1S4/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850F1KMS1S4/rtc_user.c"));
		codeSource.addCode(code);
	}

	@Override
	public String getId() {
		// The id and the display name are both "RTC" plus the level-0 channel, for example RTC1
		// for channel 1.
		return "RTC" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "RTC" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "RTC";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		//for 100pin,80,64,48 package
		IPlatform platform = getPlatform();
		// Only 100, 80, 64 and 48 pin packages get the four error-correction options masked; other
		// pin counts keep them.
		if (platform.getPinCount() == 100 || platform.getPinCount() == 80 || platform.getPinCount() == 64 || platform.getPinCount() == 48){
			optionSource.getOption("ErrorCorrectionSelection").setMasked(true);
			optionSource.getOption("ErrorDirect").setMasked(true);
			optionSource.getOption("ErrorFrequency").setMasked(true);
			optionSource.getOption("ErrorCorrectValue").setMasked(true);
		}
		// Clock values entered on this socket are from now on checked for the 32.768 kHz to 4 MHz
		// range.
		optionSource.getInputSocket("RTCATCKI").setValueCalculator(
				new F1KMOperationClockCalculator());
	}
	
	private IPlatform getPlatform() {
		// The project is captured in a final local for the anonymous reader, whose operation
		// returns that project's platform entry; run yields the result.
		final ISMCProject project = this.getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
