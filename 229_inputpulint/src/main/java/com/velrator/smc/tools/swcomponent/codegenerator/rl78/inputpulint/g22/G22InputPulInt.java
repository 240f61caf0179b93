/*
 * Models one timer channel for input pulse interval measurement, identified as "TAU" plus its unit
 * and channel numbers. It supplies the settings panel and adds header, body and user-code
 * generators with templates from InputPulIntUtility's bundle. initializeOptionSource tunes the
 * inherited options by channel and pin count. It then attaches clock issue calculators to the
 * fIMP, fIL and fSUB items, and lastly resets the noise-filter condition and name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22.ui.G22InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class G22InputPulInt extends AbstractInputPulInt {

	@Override
	protected ICompositeSource initializeComposite() {
		return new G22InputPulIntCompositeSource(this);
	}

	@Override
	public String getId() {
		// Id and name are equal; unit "0" and channel "3" give "TAU03".
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base codes come first, then header, body and user code, in the order they are added to
		// codeSource.
		super.initializeCode(codeSource);
		
		ICode configurationHeadCode = new G22TAUConfigurationCHeadCode(this);
		configurationHeadCode.setTempleate(InputPulIntUtility
				.getBundle().getEntry("resource/template/RL78G22/tau.h"));
		codeSource.addCode(configurationHeadCode);
		
		 configurationHeadCode = new G22TAUConfigurationCBodyCode(this);
		configurationHeadCode.setTempleate(InputPulIntUtility
				.getBundle().getEntry("resource/template/RL78G22/tau.c"));
		codeSource.addCode(configurationHeadCode);
		
		configurationHeadCode = new ConfigurationCUserCode(this);
		configurationHeadCode.setTempleate(InputPulIntUtility
				.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
		codeSource.addCode(configurationHeadCode);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		int pinCount = InputPulIntUtility.getPlatform(this).getPinCount();
		
		String channel = getChannel(ChannelLevel.Level1);
		
		// Only channels 1 and 3 keep the CK2 and CK3 operation clocks; channel "2", for example,
		// masks both.
		if (!channel.equals("1") && !channel.equals("3")) {
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		
		// Elc is masked on every channel; channels 0 and 1 offer ELCInput instead.
		optionSource.getOption("InputSrc").getItem("Elc").setMasked(true);
		
		if (channel.equals("5")) {
			// Channel 5 keeps fIMP, fIL and fSUB. With fewer than 30 pins, for example 20, fIMP is
			// forced and Tin and the noise filter are masked.
			if (pinCount < 30) {
				optionSource.getOption("InputSrc").setSelection("fIMP");
				optionSource.getOption("InputSrc").getItem("Tin").setMasked(true);
				optionSource.getOption("NoiseFilter").setMasked(true);
			}
		} else if (channel.equals("0") || channel.equals("1")){
			// Channels 0 and 1 drop the clock sources and unmask ELCInput, which gets a static
			// issue checker with the ELC error text. At exactly 16 pins ELCInput is forced and Tin
			// and the noise filter are masked.
			optionSource.getOption("InputSrc").getItem("fIMP").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fIL").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fSUB").setMasked(true);
			optionSource.getOption("InputSrc").getAnyItem("ELCInput").setMasked(false);
			
			optionSource.getOption("InputSrc").getItem("ELCInput").setIssueChecker(
					                                                   new StaticItemIssueChecker(MessagesIP1.textELCError));			
			if (pinCount == 16) {
				optionSource.getOption("InputSrc").setSelection("ELCInput");
				optionSource.getOption("InputSrc").getItem("Tin").setMasked(true);
				optionSource.getOption("NoiseFilter").setMasked(true);
			}
		} else if (channel.equals("7") ){
			// Channel 7 drops the clock sources and shows the RxD0 item under the name RxD2.
			optionSource.getOption("InputSrc").getItem("fIMP").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fIL").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fSUB").setMasked(true);
			optionSource.getOption("InputSrc").getAnyItem("RxD0").setMasked(false);
			optionSource.getOption("InputSrc").getAnyItem("RxD0").setName("RxD2");
		}

		else {
			// Other channels, such as 2, 3, 4 or 6, only drop the fIMP, fIL and fSUB items.
			optionSource.getOption("InputSrc").getItem("fIMP").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fIL").setMasked(true);
			optionSource.getOption("InputSrc").getItem("fSUB").setMasked(true);
		}
		setItemValueCalculator(optionSource);
		
		modifyEnableNoise(optionSource);
		
	}
	
	/**
	 * Gives each clock source item a calculator for its own socket; the fSUB item follows "fSXL".
	 * A missing option or item is skipped.
	 */
	private void setItemValueCalculator(AllocatableOptionSource optionSource){
		Option optInputSource = optionSource.getAnyOption("InputSrc"); 
		if(optInputSource != null){
			Item inputSourceFIMP = optInputSource.getAnyItem("fIMP");
			if(inputSourceFIMP != null){
				inputSourceFIMP.setValueCalculator(new ClockItemValueCalculator("fIMP"));
			}
			
			Item inputSourceFIL = optInputSource.getAnyItem("fIL");
			if(inputSourceFIL != null){
				inputSourceFIL.setValueCalculator(new ClockItemValueCalculator("fIL"));
			}
			
			Item inputSourceFSUB = optInputSource.getAnyItem("fSUB");
			if(inputSourceFSUB != null){
				inputSourceFSUB.setValueCalculator(new ClockItemValueCalculator("fSXL"));
			}
		}
	}
	
	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		if (null == optEnableNoise) return;

		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		
		// Any existing condition is cleared and replaced by an OR condition, so the noise filter
		// option depends on InputSrc being Tin or RxD0.
		optEnableNoise.setCondition(null);
		
		OrCondition orCondition = null;
		orCondition = new OrCondition("InputSrc", "Tin", "InputSrc", "RxD0");
		optEnableNoise.setCondition(orCondition);
		
		// For channel 7 the name gains the RxD2 alternative: with unit "0", "TI07" becomes
		// "TI07/RxD2". A name without "TI07" stays unchanged.
		if ("7".equals(channel)) {
			String itemName = optEnableNoise.getName();
			optEnableNoise.setName(itemName.replace("TI"+unit+channel, "TI"+unit+channel+"/RxD2"));
		}
	}
}
