/*
 * Sets up the TRD timer's external PWM mode for the RL78 F23/F24 groups, driven by the channel
 * level 0 string "0", "1" or "01". That channel decides which reset pins and TRD peripherals are
 * bound, and which unit's options are masked; "01" keeps both units. initializePin fetches the pin
 * information entry into a field. initializeCode later reads that field to fill the slow-mode tags
 * with port names, then registers header, body and user code templates. The platform is looked up
 * lazily and cached, so the RL78F23 group can hide ELC0Cutoff. On 32-pin parts, channel 1 also
 * loses the external-edge counter restart choices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm.ui.F23F24ExtPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.AbstractExtPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F23F24ExtPWM extends AbstractExtPWMMode {

	/**
	 * Cached platform, filled on the first isDevice call and reused after that.
	 */
	private IPlatform platform;

	/**
	 * Unit 0 option ids, masked when channel level 0 is anything other than "0" or "01", for
	 * example "1".
	 */
	private static final String[] unit0OptionIds = { "TRDIOB0Output", "TRDGRB0Duty", "TRDGRB0OutputDelayTime",
			"TRDIOD0Output", "TRDCMPB0Duty", "TRDCMPB0OutputDelayTime", "TRDIOB0InitialLevel", "TRDIOB0ActiveLevel",
			"TRDIOD0InitialLevel", "TRDIOD0ActiveLevel", "TRDIOD0PinSlowMode", "TRDIOB0GateFunction",
			"TRDIOD0GateFunction","TRD0GatePatternSelection","TRD0GatePattern",	
			"TRDIOB0DitheringFunction","TRDIOD0DitheringFunction","TRD0DitheringPattern",
			"TRDIOB0Cutoff", "TRDIOD0Cutoff","interruptCompareA0",
			"interruptCompareB0","interruptCompareD0","interruptOverflow0","INTTRD0Priority"};

	/**
	 * Unit 1 option ids, masked only when channel level 0 is "0".
	 */
	private static final String[] unit1OptionIds = { "TRDIOB1Output", "TRDGRB1Duty", "TRDGRB1OutputDelayTime",
			"TRDIOD1Output", "TRDCMPB1Duty", "TRDCMPB1OutputDelayTime", "TRDIOB1InitialLevel", "TRDIOB1ActiveLevel",
			"TRDIOD1InitialLevel", "TRDIOD1ActiveLevel", "TRDIOD1PinSlowMode", "TRDIOB1GateFunction",
			"TRDIOD1GateFunction","TRD1GatePatternSelection","TRD1GatePattern",	
			"TRDIOB1DitheringFunction","TRDIOD1DitheringFunction","TRD1DitheringPattern",
			"TRDIOB1Cutoff", "TRDIOD1Cutoff","interruptCompareA1",
			"interruptCompareB1","interruptCompareD1","interruptOverflow1","INTTRD1Priority"};

	/**
	 * Options that the RL78F23 group lacks, masked only when the platform group equals "RL78F23".
	 */
	private static final String[] F23MaskOptionIds = { "ELC0Cutoff" };


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24ExtPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// Id and name both come from the channel, so channel "01" gives "TRD01".
		return "TRD" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getName() {
		return "TRD" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TRD";
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// These calls read pinInformationServiceEntry, which initializePin sets. If initializePin
		// has not run first, getFun is called on null. Each TRDIOD pin feeds both its disable and
		// enable tags the same port name.
		modifySlowModeTagValue("disableTRDIOD0PinSlowMode", "TRDIOD0");
		modifySlowModeTagValue("enableTRDIOD0PinSlowMode", "TRDIOD0");
		modifySlowModeTagValue("disableTRDIOD1PinSlowMode", "TRDIOD1");
		modifySlowModeTagValue("enableTRDIOD1PinSlowMode", "TRDIOD1");

		// Three templates are added: the header, the body and the user source, each bound to this
		// mode.
		ICode code = new F23F24TRDPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/EXTPWM/trd.h"));
		codeSource.addCode(code);
		
		code = new F23F24TRDPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/EXTPWM/trd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/EXTPWM/trd_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new ExtPWMAllocatableProblemChecker(this);
	}

	/**
	 * Written by initializePin and read by modifySlowModeTagValue, so the pin step must come
	 * before code setup.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry;

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		ISMCProject project = getAllocator().getProject();

		// The anonymous writer stores the project's entry in the field, since operation cannot
		// return it directly. The field is fetched again on every initializePin call.
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();

		String channel = getChannel(ChannelLevel.Level0);
		String bindingID = binding.getId();
		// Reset pins follow the channel. "0" or "01" keep only TRD0RES, "1" keeps only TRD1RES,
		// and any other channel binds neither. Every non-reset pin binding is always kept.
		if (bindingID.equals(F23F24ExtPWMConstants.PIN_BINDING_TRD0RES)
				|| bindingID.equals(F23F24ExtPWMConstants.PIN_BINDING_TRD1RES)) {
			if (channel.equals("0") || (channel.equals("01"))) {
				if (bindingID.equals(F23F24ExtPWMConstants.PIN_BINDING_TRD0RES))
					pinSource.addBinding(binding);
			} else if (channel.equals("1")) {
				if (bindingID.equals(F23F24ExtPWMConstants.PIN_BINDING_TRD1RES))
					pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}

	}

	private void modifySlowModeTagValue(String tagKey, String pinname) {

		// A non-port function with an allocation is resolved to the port function of the pin it is
		// allocated to. Otherwise the function itself is used. With no function for the pin, the
		// tag is left unchanged.
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if (pinFunc != null) {
			if (false == (pinFunc.isPort()) && pinFunc.getAllocate() != null)
				portFunc = pinFunc.getAllocate().getPortFunction();
			else
				portFunc = pinFunc;
		}

		if (portFunc != null) {
			IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
			// The tag is cast to TagBinding because setValue is called on that type.
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setValue(portFunc.getName());
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base class fills the options first, so the masking steps below can find the options
		// they hide.
		super.initializeOptionSource(optionSource);
		maskOptionsByChannel(optionSource);
		maskOptionsByDevice(optionSource);
		maskCounterRestart(optionSource);
	}

	private void maskOptionsByChannel(AllocatableOptionSource optionSource) {
		String channel0 = getChannel(ChannelLevel.Level0);

		// Channel "01" drives both units, so no unit-specific option is masked.
		if (channel0.equals("01"))
			return;

		String[] maskedOptionIds = null;

		if (channel0.equals("0"))
			maskedOptionIds = unit1OptionIds;
		else
			maskedOptionIds = unit0OptionIds;

		for (String optionId : maskedOptionIds) {
			// Missing ids are skipped, so the list may name options that this option set lacks.
			Option option = optionSource.getAnyOption(optionId);
			if (option != null)
				option.setMasked(true);
		}

	}

	private void maskOptionsByDevice(AllocatableOptionSource optionSource) {
		if (isDevice("RL78F23")) {
			for (String optionId : F23MaskOptionIds) {
				Option option = optionSource.getAnyOption(optionId);
				if (option != null) {
					option.setMasked(true);
				}
			}
		}
	}

	private void maskCounterRestart(AllocatableOptionSource optionSource) {
		String channel = getChannel(ChannelLevel.Level0);
		// Only on a 32-pin part with channel "1" are the rising, falling and both-edge restart
		// items hidden. The option's other items stay selectable.
		Option optInputSource = optionSource.getOption("TRDCounterRestart");
		// if channel is 1 and pin quantity is 32 , then mask external input falling edge and rising edge and both edges
		Integer pinCount = PWMUtility.getPinCounts(this.getProject());
		if (pinCount == 32 && channel.equals("1")) {
			optInputSource.getItem("atRisingEdge").setMasked(true);
			optInputSource.getItem("atFallingEdge").setMasked(true);
			optInputSource.getItem("atBothEdges").setMasked(true);
		}
	}

	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		String channel0 = getChannel(ChannelLevel.Level0);
		String id = binding.getId();
		String channelValue = channel0;

		// Peripheral bindings follow the channel. "01" keeps every binding, "0" only TRD0, "1"
		// only TRD1, and any other value none.
		switch (channelValue) {
		case "01":
			peripheralSource.addBinding(binding);
			break;
		case "0":
			if (id.equals(F23F24ExtPWMConstants.BINDING_TRD0)) {
				peripheralSource.addBinding(binding);
			}
			break;
		case "1":
			if (id.equals(F23F24ExtPWMConstants.BINDING_TRD1)) {
				peripheralSource.addBinding(binding);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected String getBindingId() {
		return F23F24ExtPWMConstants.F23F24EXTPWMID;
	}

	/**
	 * A null name returns false before the platform is ever looked up. The match is an exact
	 * comparison with the platform's group string.
	 */
	public boolean isDevice(String deviceName) {
		if (deviceName == null)
			return false;
		if (platform == null) {
			platform = PWMUtility.getPlatform(this.getAllocator().getProject());
		}
		return (platform.getGroup().equals(deviceName));
	}

}
