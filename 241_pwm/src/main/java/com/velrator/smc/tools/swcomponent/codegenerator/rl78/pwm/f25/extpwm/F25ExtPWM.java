/*
 * Configures an external-PWM allocatable for one or both units, chosen by its level-0 channel "0",
 * "1" or "01". During initialization the channel decides which reset pins are bound, which
 * peripheral bindings are added and which unit's options are masked. The class also registers
 * three code generators with header, body and user templates, and supplies its own problem checker
 * and composite. It exposes the project's pin information entry for the pin-slow tag calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm.ui.F25ExtPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.AbstractExtPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F25ExtPWM extends AbstractExtPWMMode {
	/**
	 * Option ids of unit 0. They are masked when the channel is neither "0" nor "01".
	 */
	private static final String[] unit0OptionIds = new String[]{
			"TRDIOB0Output",
			"TRDGRB0Duty",
			"TRDGRB0OutputDelayTime",
			"TRDIOD0Output",
			"TRDCMPB0Duty",
			"TRDCMPB0OutputDelayTime",
			"TRDIOB0InitialLevel",
			"TRDIOB0ActiveLevel",
			"TRDIOD0InitialLevel",
			"TRDIOD0ActiveLevel",
			"TRDIOD0PinSlowMode",
			"TRDIOB0GateFunction",
			"TRDIOD0GateFunction",
			"TRD0GatePatternSelection",
			"TRD0GatePattern",
			"TRDIOB0DitheringFunction",
			"TRDIOD0DitheringFunction",
			"TRD0DitheringPattern",
			"TRDIOB0Cutoff",
			"TRDIOD0Cutoff",
			"interruptCompareA0",
			"interruptCompareB0",
			"interruptCompareD0",
			"interruptOverflow0",
			"INTTRD0Priority"
	};

	/**
	 * Option ids of unit 1, each being the unit 0 name with 0 replaced by 1. They are masked only
	 * when the channel is "0".
	 */
	private static final String[] unit1OptionIds = new String[]{
			"TRDIOB1Output",
			"TRDGRB1Duty",
			"TRDGRB1OutputDelayTime",
			"TRDIOD1Output",
			"TRDCMPB1Duty",
			"TRDCMPB1OutputDelayTime",
			"TRDIOB1InitialLevel",
			"TRDIOB1ActiveLevel",
			"TRDIOD1InitialLevel",
			"TRDIOD1ActiveLevel",
			"TRDIOD1PinSlowMode",
			"TRDIOB1GateFunction",
			"TRDIOD1GateFunction",
			"TRD1GatePatternSelection",
			"TRD1GatePattern",
			"TRDIOB1DitheringFunction",
			"TRDIOD1DitheringFunction",
			"TRD1DitheringPattern",
			"TRDIOB1Cutoff",
			"TRDIOD1Cutoff",
			"interruptCompareA1",
			"interruptCompareB1",
			"interruptCompareD1",
			"interruptOverflow1",
			"INTTRD1Priority"
	};

	public F25ExtPWM() {
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25ExtPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// The id and the name both append the level-0 channel, so channel "01" yields "TRD01".
		return "TRD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getName() {
		return "TRD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TRD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		{
			// The header, body and user code are added in this order, each with its own template
			// from the PWM bundle.
			ICode code = new F25TRDPWMConfigCHeadCode(this);
			code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/EXTPWM/trd.h"));
			codeSource.addCode(code);
		}
		{
			ICode code = new F25TRDPWMConfigCBodyCode(this);
			code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/EXTPWM/trd.c"));
			codeSource.addCode(code);
		}
		{
			ICode code = new ConfigurationCUserCode(this);
			code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/EXTPWM/trd_user.c"));
			codeSource.addCode(code);
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new ExtPWMAllocatableProblemChecker(this);
	}

	// Reset pins are bound only for the unit used by the channel; all other pins are always bound.
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// With channel "1", TRD1RES is bound and TRD0RES is skipped. With a channel other than
		// "0", "01" or "1", neither reset pin is bound.
		String channel = getChannel(ChannelLevel.Level0);
		{
			{
				String bindingID = binding.getId();
				if (bindingID.equals(F25ExtPWMConstants.PIN_BINDING_TRD0RES) || bindingID.equals(F25ExtPWMConstants.PIN_BINDING_TRD1RES)) {
					// Channels "0" and "01" both use unit 0's reset pin, so only TRD0RES is bound
					// for them.
					if (channel.equals("0") || channel.equals("01")) {
						if (bindingID.equals(F25ExtPWMConstants.PIN_BINDING_TRD0RES)) {
							pinSource.addBinding(binding);
						}
					} else if (channel.equals("1")) {
						if (bindingID.equals(F25ExtPWMConstants.PIN_BINDING_TRD1RES)) {
							pinSource.addBinding(binding);
						}
					}
				} else {
					pinSource.addBinding(binding);
				}
			}
		}

	}

	/**
	 * Looks up the pin information service entry for the allocator's project through a
	 * ServiceReader and returns whatever its run yields. F25PinslowCalculator uses it to resolve
	 * pin functions.
	 */
	public IPinInformationServiceEntry pinservice() {
		ISMCProject project = getAllocator().getProject();
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService;
		getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Masking is applied after the superclass has set up the option source.
		super.initializeOptionSource(optionSource);
		maskOptionsByChannel(optionSource);
	}

	// Masks the options of the unit that the selected channel does not use.
	private void maskOptionsByChannel(AllocatableOptionSource optionSource){
		String channel0 = getChannel(ChannelLevel.Level0);
		// Channel "01" uses both units, so nothing is masked.
		if(channel0.equals("01")){
			return;
		}
		String[] maskedOptionIds = null;
		// Channel "0" masks unit 1; any other value, "1" included, masks unit 0.
		if(channel0.equals("0")){
			maskedOptionIds = unit1OptionIds;
		}else{
			maskedOptionIds = unit0OptionIds;
		}
		for(String optionId:maskedOptionIds){
			Option option = optionSource.getAnyOption(optionId);
			// Ids missing from the option source are skipped instead of failing.
			if(option != null){
				option.setMasked(true);
			}
		}
	}
	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		String channel0 = getChannel(ChannelLevel.Level0);
		String id = binding.getId();
		// Channel "0" adds only the TRD0 binding and "1" adds only TRD1. "01" adds every binding
		// offered, and any other channel adds none.
		switch (channel0) {
		case "0":
			if (id.equals(F25ExtPWMConstants.BINDING_TRD0)) {
				peripheralSource.addBinding(binding);
			}
			break;
		case "1":
			if (id.equals(F25ExtPWMConstants.BINDING_TRD1)) {
				peripheralSource.addBinding(binding);
			}
			break;
		case "01":
			peripheralSource.addBinding(binding);
		default:
			break;
		}
	}

	@Override
	protected String getBindingId() {
		// The binding id is the module id constant from F25ExtPWMConstants.
		return F25ExtPWMConstants.F25EXTPWMID;
	}
}
