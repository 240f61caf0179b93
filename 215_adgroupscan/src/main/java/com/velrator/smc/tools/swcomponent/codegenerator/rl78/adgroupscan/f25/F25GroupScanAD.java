/*
 * Models the F25 group-scan A/D allocatable. It is identified as "S12AD" plus its level-0 channel,
 * registers header, body and user C templates, and supplies the F25 panel and an issue checker.
 * After the base class builds the option source, it masks the analog-input, add-average and
 * sample-time options that the current package lacks, choosing them by pin count. The pin count
 * and device group come from a platform looked up on first use and cached in one field, which
 * getPinCount, isPinCount and isDevice share.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.ui.F25GroupScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.AbstractGroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a.IssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F25GroupScanAD extends AbstractGroupScanAD {
	
	/**
	 * Null until one of the pin-count or device methods first runs, then reused and never reset,
	 * so this instance keeps the platform found first.
	 */
	private IPlatform platform;

	/**
	 * Analog-input option ids masked on an 80-pin part: ANI16 to ANI21.
	 */
	private String[] maskedAnalogInputChannelIds80pin = {
			"ANI16",
			"ANI17",
			"ANI18",
			"ANI19",
			"ANI20",
			"ANI21"
	};
	
	/**
	 * On 64 pins ANI15 to ANI21 are masked.
	 */
	private String[] maskedAnalogInputChannelIds64pin = {
			"ANI15",
			"ANI16",
			"ANI17",
			"ANI18",
			"ANI19",
			"ANI20",
			"ANI21"
	};
	
	/**
	 * On 48 pins ANI11 to ANI21 and ANI28 are masked.
	 */
	private String[] maskedAnalogInputChannelIds48pin = {
			"ANI11",
			"ANI12",
			"ANI13",
			"ANI14",
			"ANI15",
			"ANI16",
			"ANI17",
			"ANI18",
			"ANI19",
			"ANI20",
			"ANI21",
			"ANI28"
	};
		
	/**
	 * Add-average option ids for the same channels per pin count, named with an addAverage prefix.
	 */
	private String[] maskedAddAverageChannelIds80pin = {
			"addAverageANI16",
			"addAverageANI17",
			"addAverageANI18",
			"addAverageANI19",
			"addAverageANI20",
			"addAverageANI21"
	};
		
	private String[] maskedAddAverageChannelIds64pin = {
			"addAverageANI15",
			"addAverageANI16",
			"addAverageANI17",
			"addAverageANI18",
			"addAverageANI19",
			"addAverageANI20",
			"addAverageANI21"
	};
		
	private String[] maskedAddAverageChannelIds48pin = {
			"addAverageANI11",
			"addAverageANI12",
			"addAverageANI13",
			"addAverageANI14",
			"addAverageANI15",
			"addAverageANI16",
			"addAverageANI17",
			"addAverageANI18",
			"addAverageANI19",
			"addAverageANI20",
			"addAverageANI21",
			"addAverageANI28"
	};
	
	/**
	 * Sample-time lists exist only for 64 and 48 pins, so an 80-pin part masks no sample-time
	 * option.
	 */
	private String[] maskedSampleTimeChannelIds64pin = {
			"sampleTimeANI15"
	};
	
	private String[] maskedSampleTimeChannelIds48pin = {
			"sampleTimeANI11",
			"sampleTimeANI12",
			"sampleTimeANI13",
			"sampleTimeANI14",
			"sampleTimeANI15"
	};

	@Override
	protected String getSettingId() {
		return F25GroupScanADConstants.SETTING_ID;
	}

	@Override
	protected String getBindingId() {
		return F25GroupScanADConstants.BINDING_ID;
	}

	@Override
	public String getId() {
		// For example, a level-0 channel of 0 gives "S12AD0". getName returns the same string.
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25GroupScanADCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three templates are added in order: header, body, then user code. Each is read from the
		// plugin bundle by its path.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F25/ad.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F25/ad.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F25/ad_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// super runs first so the options exist before any of them is masked.
		super.initializeOptionSource(optionSource);
		
		maskAnalogInputChannel(optionSource);
		maskAddAverageChannel(optionSource);
		maskSampleTimeChannel(optionSource);
	}
	
	private void maskAnalogInputChannel(AllocatableOptionSource optionSource) {
		int pinCount = getPinCount();
		String[] maskedIds = null;
		// PIN_COUNT_100 and any unlisted count return at once, leaving every option unmasked.
		switch (pinCount) {
		case F25GroupScanADConstants.PIN_COUNT_80:
			maskedIds = maskedAnalogInputChannelIds80pin;
			break;
		case F25GroupScanADConstants.PIN_COUNT_64:
			maskedIds = maskedAnalogInputChannelIds64pin;
			break;
		case F25GroupScanADConstants.PIN_COUNT_48:
			maskedIds = maskedAnalogInputChannelIds48pin;
			break;
		default:
			return;
		}
		
		for (String maskedId : maskedIds) {
			// An id with no matching option is skipped silently, so a list may name options that
			// some configurations lack.
			Option option = optionSource.getAnyOption(maskedId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
	
	private void maskAddAverageChannel(AllocatableOptionSource optionSource){
		int pinCount = getPinCount();
		String[] maskedIds = null;
		switch(pinCount){
		case F25GroupScanADConstants.PIN_COUNT_80:
			maskedIds = maskedAddAverageChannelIds80pin;
			break;
		case F25GroupScanADConstants.PIN_COUNT_64:
			maskedIds = maskedAddAverageChannelIds64pin;
			break;
		case F25GroupScanADConstants.PIN_COUNT_48:
			maskedIds = maskedAddAverageChannelIds48pin;
			break;
		default:
			return;
		}
		
		// Same masking rule as the analog-input channels, applied to the add-average options.
		for(String maskedId : maskedIds){
			Option option = optionSource.getAnyOption(maskedId);
			if(option != null){
				option.setMasked(true);
			}
		}
	}
	
	private void maskSampleTimeChannel(AllocatableOptionSource optionSource){
		int pinCount = getPinCount();
		String[] maskedIds = null;
		// The 80-pin case falls to default and returns without masking.
		switch(pinCount){
		case F25GroupScanADConstants.PIN_COUNT_64:
			maskedIds = maskedSampleTimeChannelIds64pin;
			break;
		case F25GroupScanADConstants.PIN_COUNT_48:
			maskedIds = maskedSampleTimeChannelIds48pin;
			break;
		default:
			return;
		}
		
		for(String maskedId : maskedIds){
			Option option = optionSource.getAnyOption(maskedId);
			if(option != null){
				option.setMasked(true);
			}
		}
	}
	
	/**
	 * The platform is resolved on first call. Every later call asks the cached platform again, not
	 * a stored number.
	 */
	public int getPinCount() {
		if (platform == null) {
			platform = ADGroupScanUtility.getPlatform(this);
		}
		return platform.getPinCount();
	}
	
	public boolean isPinCount(int pinCount) {
		if (platform == null) {
			platform = ADGroupScanUtility.getPlatform(this);
		}
		// True only on an exact match with the platform's pin count.
		if (platform.getPinCount() == pinCount) {
			return true;
		}
		return false;
	}
	
	public boolean isDevice(String deviceName) {
		// A null name returns false before any platform lookup. Otherwise the platform group must
		// equal the name exactly, case included.
		if (deviceName == null) {
			return false;
		}
		if (platform == null) {
			platform = ADGroupScanUtility.getPlatform(this);
		}
		return platform.getGroup().equals(deviceName);
	}
	
	@Override
	protected AbstractAllocatableIssueChecker initializeAllocatableIssueChecker() {
		
		return new IssueChecker(this);
	}

}
