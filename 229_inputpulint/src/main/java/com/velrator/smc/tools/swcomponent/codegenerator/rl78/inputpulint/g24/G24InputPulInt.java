/*
 * Defines the G24 timer-array-unit channel used for input pulse interval measurement, named by
 * unit and channel, with its pins, code templates and options. initializeOptionSource refines the
 * inherited options. It masks clock choices and input-source items by channel, adds the ELC check
 * on channels 0 and 1, and renames the noise filter option on unit 0 channel 3. It also attaches
 * clock value calculators to the fIMP, fIL and fSUB items. initializeCode adds header, body and
 * user C files from the G24 templates after the inherited code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ui.G24InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G24InputPulInt extends AbstractInputPulInt {
	
	/**
	 * Input-source items hidden on channel 1: the TRD timer inputs and RxD0.
	 */
	private String[] maskedTrdRxD0Items = {"TRDIOB0Input", "TRDIOC0Input", "TRDIOD0Input", 
											"TRDIOA1Input", "TRDIOB1Input", "TRDIOC1Input", 
											"TRDIOD1Input", "RxD0"};
	
	/**
	 * Input-source items hidden on channel 0: the three clock sources and RxD0.
	 */
	private String[] maskedfIMPfILfSUBRxD0Items = {"fIMP", "fIL", "fSUB", "RxD0"};
	
	/**
	 * Input-source items hidden on channel 3: ELC, the TRD inputs and the three clock sources.
	 */
	private String[] maskedElcTrdfIMPfILfSUBItems = {"ELCInput", "TRDIOB0Input", "TRDIOC0Input", 
													  "TRDIOD0Input", "TRDIOA1Input", "TRDIOB1Input", 
													  "TRDIOC1Input", "TRDIOD1Input", "fIMP", 
													  "fIL", "fSUB"};
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24";
	}

	/**
	 * Unit and channel are joined as they stand; for example, unit "0" and channel "3" give
	 * "TAU03". getName returns the same text.
	 */
	@Override
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);		
	}
	
	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new G24InputPulIntCompositeSource(this);
	}
	
	/**
	 * On channel 2 the TImn pin binding is made unconditional; every binding, changed or not, is
	 * then added.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// parseInt throws NumberFormatException if the level-1 channel is not a decimal number.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		if (2 == channel && binding.getId().equals("TImn")) {
			binding.setCondition(new TrueCondition());
		}
		pinSource.addBinding(binding);
	}
	
	/**
	 * Templates are added in order (header, body, then user code), all after the inherited code.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		ICode code = new G24TAUConfigurationCHeadCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/tau.h"));
		codeSource.addCode(code);
		
		code = new G24TAUConfigurationCBodyCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/tau_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.Level1);
		// CK2 and CK3 clocks stay selectable only on channels 1 and 3.
		if(!channel.equals("1") && !channel.equals("3")) {			
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		
		if(channel.equals("0") || channel.equals("1")) {
			// On channels 0 and 1, ELCInput gets a checker that flags it whenever the clock source
			// is not FCLK1.
			optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(new G24StaticItemIssueChecker());
		}

		maskInputSource(optionSource);
		modifyEnableNoise(optionSource);
		setItemValueCalculator(optionSource);
	}
	
	/**
	 * Each clock item that is present gets its own calculator; fSUB is keyed to the "fSXL" socket,
	 * not "fSUB".
	 */
	private void setItemValueCalculator(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getAnyOption("InputSrc");
		if(null != optInputSource){
			Item inputSourceFIMP = optInputSource.getAnyItem("fIMP");
			if (null != inputSourceFIMP) {
				inputSourceFIMP.setValueCalculator(new ClockItemValueCalculator("fIMP"));
			}
			Item inputSourceFIL = optInputSource.getAnyItem("fIL");
			if (null != inputSourceFIL) {
				inputSourceFIL.setValueCalculator(new ClockItemValueCalculator("fIL"));
			}
			
			Item inputSourceFSUB = optInputSource.getAnyItem("fSUB");
			if (null != inputSourceFSUB) {
				inputSourceFSUB.setValueCalculator(new ClockItemValueCalculator("fSXL"));
			}
		}
	}
	
	/**
	 * Channel 0 masks the clock sources and RxD0, channel 1 masks the TRD inputs and RxD0, and
	 * channel 3 masks ELC, TRD and the clock sources. Any other channel masks the whole InputSrc
	 * option.
	 */
	private void maskInputSource(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getAnyOption("InputSrc");
		String channel = getChannel(ChannelLevel.Level1);
		if ("0".equals(channel)) {
			maskfIMPfILfSUBRxD0Items(optInputSource);
		} else if ("1".equals(channel)) {
			maskTrdRxD0Items(optInputSource);
		} else if ("3".equals(channel)) {
			maskElcTrdfIMPfILfSUBItems(optInputSource);
		} else {
			optInputSource.setMasked(true);
		}
	}

	private void maskfIMPfILfSUBRxD0Items(Option optInputSource) {
		for(String maskedItemId : maskedfIMPfILfSUBRxD0Items) {
			Item item = optInputSource.getAnyItem(maskedItemId);
			item.setMasked(true);
		}
	}

	private void maskTrdRxD0Items(Option optInputSource) {
		for(String maskedItemId : maskedTrdRxD0Items) {
			Item item = optInputSource.getAnyItem(maskedItemId);
			item.setMasked(true);
		}
	}
	
	private void maskElcTrdfIMPfILfSUBItems(Option optInputSource) {
		for(String maskedItemId : maskedElcTrdfIMPfILfSUBItems) {
			Item item = optInputSource.getAnyItem(maskedItemId);
			item.setMasked(true);
		}
	}
	
	/**
	 * Only unit 0 channel 3 is changed; a missing NoiseFilter option is left alone.
	 */
	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		if (null == optEnableNoise) {
			return;
		}
		if ("0".equals(unit) && "3".equals(channel)) {
			String name = optEnableNoise.getName();
			// For unit 0 channel 3, every "TI03" in the option name becomes "TI03/RxD0".
			optEnableNoise.setName(name.replace("TI" + unit + channel, "TI" + unit + channel + "/RxD0"));
		}
	}
	
}
