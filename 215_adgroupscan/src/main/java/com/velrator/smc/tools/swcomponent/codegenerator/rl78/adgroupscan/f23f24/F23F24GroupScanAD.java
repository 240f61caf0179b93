/*
 * Configures the group-scan A/D converter component for the RL78F23/F24 targets. It supplies its
 * binding id and UI composite, plus three C templates (header, body and user file) for code
 * generation. It then hides options that the current package or device cannot use. Option setup
 * runs the base class setup first, followed by four masking passes: three keyed on the platform
 * pin count and one on the device group. The platform is looked up lazily and cached in a field
 * shared by getPinCount and isDevice, and PinCountTagCalculator reads the pin count through this
 * object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24.ui.F23F24GroupScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.AbstractGroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24GroupScanAD extends AbstractGroupScanAD {
	/**
	 * Cached platform, filled on the first call to getPinCount or isDevice and reused after that.
	 */
	private IPlatform platform;
	
	/**
	 * Analog input ids hidden for each package size, with smaller packages hiding more: 80 pins
	 * hides the six ids ANI18 to ANI23, while 32 pins hides twenty-one ids. Pin counts not listed
	 * here, including 100, hide nothing.
	 */
	private String[] maskedAnalogInputChannelIds80pin = {"ANI18","ANI19","ANI20","ANI21","ANI22","ANI23"};
	private String[] maskedAnalogInputChannelIds64pin = {"ANI17","ANI18","ANI19","ANI20","ANI21","ANI22","ANI23"};
	private String[] maskedAnalogInputChannelIds48pin = {"ANI13","ANI14","ANI15","ANI16","ANI17","ANI18","ANI19","ANI20","ANI21","ANI22","ANI23","ANI30"};
	private String[] maskedAnalogInputChannelIds32pin = {"ANI8","ANI9","ANI10","ANI11","ANI12","ANI13","ANI14","ANI15","ANI16","ANI17","ANI18","ANI19","ANI20","ANI21","ANI22","ANI23","ANI26","ANI27","ANI28","ANI29","ANI30"};

	/**
	 * Trigger item ids hidden inside both the group A and group B start trigger options, applied
	 * only when the device group is RL78F23.
	 */
	private String[] maskedStartTriggerIdsF23 = {"ELCTRG0"};

	/**
	 * Add-average option ids per pin count; each array lists the same channels as the analog input
	 * array of the same size, with the addAverage prefix.
	 */
	private String[] maskedAddAverageChannelIds80pin = {"addAverageANI18","addAverageANI19","addAverageANI20","addAverageANI21","addAverageANI22","addAverageANI23"};
	private String[] maskedAddAverageChannelIds64pin = {"addAverageANI17","addAverageANI18","addAverageANI19","addAverageANI20","addAverageANI21","addAverageANI22","addAverageANI23"};
	private String[] maskedAddAverageChannelIds48pin = {"addAverageANI13","addAverageANI14","addAverageANI15","addAverageANI16","addAverageANI17","addAverageANI18","addAverageANI19","addAverageANI20","addAverageANI21","addAverageANI22","addAverageANI23","addAverageANI30"};
	private String[] maskedAddAverageChannelIds32pin = {"addAverageANI8","addAverageANI9","addAverageANI10","addAverageANI11","addAverageANI12","addAverageANI13","addAverageANI14","addAverageANI15","addAverageANI16","addAverageANI17","addAverageANI18","addAverageANI19","addAverageANI20","addAverageANI21","addAverageANI22","addAverageANI23","addAverageANI26","addAverageANI27","addAverageANI28","addAverageANI29","addAverageANI30"};

	/**
	 * Sample-time option ids are hidden only for 48 and 32 pins; every other pin count keeps all
	 * of them.
	 */
	private String[] maskedSampleTimeChannelIds48pin = {"sampleTimeANI13","sampleTimeANI14","sampleTimeANI15"};
	private String[] maskedSampleTimeChannelIds32pin = {"sampleTimeANI8","sampleTimeANI9","sampleTimeANI10","sampleTimeANI11","sampleTimeANI12","sampleTimeANI13","sampleTimeANI14","sampleTimeANI15"};
	
	@Override
	protected String getBindingId() {
		return F23F24GroupScanADConstants.BINDING_ID;
	}

	/**
	 * Id and name build the same string; for example, if getChannel(ChannelLevel.Level0) returns
	 * "0", both give "S12AD0".
	 */
	public String getId() {
		return "S12AD"+getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "S12AD"+getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
	    return new F23F24GroupScanADCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = null;

		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F23F24/ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F23F24/ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F23F24/ad_user.c"));
		codeSource.addCode(code);
	}

	/*
	Invisible Item 
	*/
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs first; the passes below then look up options by id and skip any that the
		// source does not contain.
		super.initializeOptionSource(optionSource);

		// Each pass only sets masked flags to true, so the order of the four passes does not
		// change the result.
		maskAnalogInputChannel(optionSource);
		maskStartTrigger(optionSource);
		maskAddAverageChannel(optionSource);
		maskSampleTimeChannel(optionSource);
	}

	/*
	Invisible Analog Input Channel
	*/
	private void maskAnalogInputChannel(AllocatableOptionSource optionSource){
		String[] maskedIds = null;

		// The pin count picks the array; 100 or any other unlisted count returns at once without
		// masking anything.
		switch(getPinCount()){
			case F23F24GroupScanADConstants.PIN_COUNT_80:
				maskedIds = maskedAnalogInputChannelIds80pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_64:
				maskedIds = maskedAnalogInputChannelIds64pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_48:
				maskedIds = maskedAnalogInputChannelIds48pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_32:
				maskedIds = maskedAnalogInputChannelIds32pin;
				break;
			default : return;
		}

		// Ids with no matching option are ignored rather than causing a failure.
		for(String maskedId:maskedIds){
			Option option = optionSource.getAnyOption(maskedId);
			if(option != null){
				option.setMasked(true);
			}
		}
	}

	/*
	Invisible Trigger Source 
	*/
	private void maskStartTrigger(AllocatableOptionSource optionSource){
		String[] maskedIds = null;

		// RL78F24 and every other group return here, leaving all trigger items unmasked.
		if(isDevice(F23F24GroupScanADConstants.RL78F23) == true){
			maskedIds = maskedStartTriggerIdsF23;
		}
		else{
			return;
		}

		// The ids are masked as items within the two trigger options, not as whole options, so the
		// options themselves remain.
		Option optStartTriggerGrpA = optionSource.getAnyOption("startTriggerSourceGrpA");
		for(String itemId:maskedIds){
			Item item = optStartTriggerGrpA.getAnyItem(itemId);
			if(item != null){
				item.setMasked(true);
			}
		}
		Option optStartTriggerGrpB = optionSource.getAnyOption("startTriggerSourceGrpB");
		for(String itemId:maskedIds){
			Item item = optStartTriggerGrpB.getAnyItem(itemId);
			if(item != null){
				item.setMasked(true);
			}
		}
	}

	/*
	Invisible Add Average Channel
	*/
	private void maskAddAverageChannel(AllocatableOptionSource optionSource){
		String[] maskedIds = null;

		// Same pin-count selection as the analog input pass, with 100 and unlisted counts masking
		// nothing.
		switch(getPinCount()){
			case F23F24GroupScanADConstants.PIN_COUNT_80:
				maskedIds = maskedAddAverageChannelIds80pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_64:
				maskedIds = maskedAddAverageChannelIds64pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_48:
				maskedIds = maskedAddAverageChannelIds48pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_32:
				maskedIds = maskedAddAverageChannelIds32pin;
				break;
			default : return;
		}

		for(String maskedId:maskedIds){
			Option option = optionSource.getAnyOption(maskedId);
			if(option != null){
				option.setMasked(true);
			}
		}
	}

	/*
	Invisible Sample Time Channel
	*/
	private void maskSampleTimeChannel(AllocatableOptionSource optionSource){
		String[] maskedIds = null;

		// Only 48 and 32 pins select an array; 80, 64 and 100 return with nothing hidden.
		switch(getPinCount()){
			case F23F24GroupScanADConstants.PIN_COUNT_48:
				maskedIds = maskedSampleTimeChannelIds48pin;
				break;
			case F23F24GroupScanADConstants.PIN_COUNT_32:
				maskedIds = maskedSampleTimeChannelIds32pin;
				break;
			default : return;
		}

		for(String maskedId:maskedIds){
			Option option = optionSource.getAnyOption(maskedId);
			if(option != null){
				option.setMasked(true);
			}
		}
	}

	/**
	 * Looks up and caches the platform on first use, then returns its pin count; the masking
	 * passes and PinCountTagCalculator both rely on it.
	 */
	public int getPinCount(){
		if (platform == null){
			platform = ADGroupScanUtility.getPlatform(this);
		}

		return platform.getPinCount();
	}

	/**
	 * True only when the current pin count equals the argument; for example, isPinCount(48) on a
	 * 48-pin platform returns true.
	 */
	public boolean isPinCount(int pinCount){
		if( getPinCount() == pinCount ){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * A null name returns false before the platform is looked up; otherwise the platform group
	 * must equal the name exactly, so isDevice(RL78F23) is true only for that exact group string.
	 */
	public boolean isDevice(String deviceName){
		if (deviceName == null){
			return false;
		}

		if (platform == null){
			platform = ADGroupScanUtility.getPlatform(this);
		}

		return platform.getGroup().equals(deviceName);
	}
}
