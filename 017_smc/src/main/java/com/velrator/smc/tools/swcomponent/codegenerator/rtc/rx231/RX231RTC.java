package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui.RX231RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Base for RX113; subclasses change masking through disableDeviceOpt and updateTagValueAddition.
 */
public class RX231RTC extends RX71MRTC {

	/**
	 * Channel 2 time-capture options, masked on devices that are not 100-pin.
	 */
	protected String[] disOpts100pin = {
			"enablecapturepin2", 
			"edgeselection2",
			"enablenoisefilter2", 
			"noisefitlersource2" 
	};

	protected AbstractCompositeSource initializeComposite() {
		return new RX231RTCCompositeSource(this);
	}

	/**
	 * Registers the header, body and user code templates.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX231/rtc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX231/rtc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX231/rtc_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Super runs first so its setup of the option is finished before masking.
	 */
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// The main clock is not offered as clock source.
		if (option.getId().equals("clockSource")) {
			option.getItem("mainclock").setMasked(true);
		}
		/* Masking options not supported by the device */
		disableDeviceOpt(option);
	}

	/**
	 * Disable the options which are not supported by the selected device.
	 * Selected device is identified based on the number of pins present in the
	 * device
	 */
	protected void disableDeviceOpt(Option option) {
		/* Time capture pin 2 options are masked for non-100-pin devices */
		if (getDevicePinCount() != 100) {
			disableOption(option, disOpts100pin);
		}
	}

	/**
	 * Disable the options specified
	 * 
	 * @param opt
	 *            option to be disabled
	 * @param disOptsList
	 *            list of options to disable
	 */
	protected void disableOption(Option opt, String[] disOptsList) {
		// Only masks when the ID is listed; never unmasks, and an empty list changes nothing.
		for (String optId : disOptsList) {
			if (opt.getId().equals(optId)) {
				opt.setMasked(true);
			}
		}

	}

	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Disabling happens after super so its enable state is overridden.
		super.initializeTag(tagSource, binding);
		// RTCIC2 is only enabled for 100-pin devices
		if (binding.getId().equals("RTCIC2") && getDevicePinCount() != 100) {
			binding.setEnable(false);
		}

	}


	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		TagBinding tag = tagSource.getTag("hasEnableTimeCaputre2");
		// Reads the inherited pinCount field rather than querying the platform service.
		if(100 == pinCount){
			tag.setValue("true");
		}
		else {
			tag.setValue("false");
		}
		
		// Hook called last so subclasses can adjust tags after the ones set here.
		updateTagValueAddition(tagSource);
	}

	protected void updateTagValueAddition(AllocatableTagSource tagSource) {
		// Blanks these three tags for the generated code; RX113 overrides this to leave them
		// untouched.
		tagSource.getTag("REGB").setValue("");
		tagSource.getTag("ACCESS_BYTE").setValue("");
		tagSource.getTag("ACCESS_WORD").setValue("");
	}


	/**
	 * @return pin count of the device
	 */
	protected int getDevicePinCount() {
		// Queried on every call, once per option or tag that checks it.
		final ISMCProject smcProject = getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		IPlatformServiceEntry platformServiceEntry = getPlatforService.run();
		return platformServiceEntry.getPlatform().getPinCount();
	}

}
