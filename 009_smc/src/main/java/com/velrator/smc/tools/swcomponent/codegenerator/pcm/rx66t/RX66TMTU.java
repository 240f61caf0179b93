/*
 * Adapts the RX71M MTU3 phase counting mode component to RX66T. It points templates at the RX66T
 * folder and supplies RX66T ids, a panel and a deserializer. It also masks options, option items
 * and pin bindings for pins the project's package lacks. Package differences are handled two ways:
 * for 64- and 80-pin packages initializeOption masks each option by pin count, while for 48-pin
 * packages masking uses flags that checkPinLost sets from the project's pin table after initialize
 * runs the superclass setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.PCMDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui.RX66TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * MTU3 phase counting mode component for RX66T.
 * 
 */

public class RX66TMTU extends RX71MMTU {
	/**
	 * Items of the TIOCApin and TIOCBpin options that drive or sense the pin; all nine are masked
	 * together when the pin is missing.
	 */
	private String[] maskPinItems = new String[] {
				"Output_00", "Output_01", "Output_0t", 
				"Output_10", "Output_11", "Output_1t", 
				"Input_rising", "Input_falling", "Input_both"};
	/**
	 * Each flag starts false and is set true only by checkPinLost; nothing here resets them.
	 */
	private boolean noMTCLKApin=false;
	private boolean noMTCLKBpin=false;
	private boolean noMTIOCnApin=false;
	private boolean noMTIOCnBpin=false;

	public RX66TMTU() {
		super();
		templateFolder = "resource/template/RX66T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TMTUCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.mtu3.rx66t";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.pcm.mtu3.rx66t";
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// For channel 1, the Externalclock option gets ExtAB as both default and selection, and
		// its four C/D item variants are masked.
		String chanNo = getChannel(ChannelLevel.Level0);
		//Externalclock
		if ("1".equals(chanNo)) {
			if(option.getId().equals("Externalclock")) {
				option.setDefaultSelection("ExtAB");
				option.setSelection("ExtAB");
				option.getItem("ExtCD").setMasked(true);
				option.getItem("ExtC#D#").setMasked(true);
				option.getItem("ExtC#D").setMasked(true);
				option.getItem("ExtCD#").setMasked(true);
			}
		}
		// Runs for every option on every channel, after the superclass has set the option up.
		maskPackageDiffereces(option);
	}

	@Override
	protected void maskOpts(Option option, String chanNo) {

	}

	protected void maskPackageDiffereces(Option option) {
		String id = option.getId();
		// 64-pin packages mask both the A and B pin settings plus NoiseClock, 80-pin packages mask
		// only the B settings, and any other count, including 48, leaves options untouched here.
		int pinCount = Constants.getPinCount(getProject());
		if (pinCount == 64) {
			maskNApin(option, "TGRAFunction", "TIOCApin", "NoiseAEnable");
			maskNApin(option, "TGRBFunction", "TIOCBpin", "NoiseBEnable");
			if(id.equals("NoiseClock")) {
				option.setMasked(true);
			}
		}
		if(pinCount == 80) {
			maskNApin(option, "TGRBFunction", "TIOCBpin", "NoiseBEnable");
		}
	}

	/**
	 * Masks the settings that need a pin which the package does not have.
	 * @param option
	 * @param tgrId
	 * @param pinId
	 * @param noiseId
	 */
	private void maskNApin(Option option, String tgrId, String pinId, String noiseId) {
		//Channel 1 is special
		if (option.getId().equals(tgrId) && !"1".equals(getChannel(ChannelLevel.Level0))) {
			// On channel 1 a tgrId option changes nothing, because its id matches neither pinId
			// nor noiseId. Example for channel 2: TGRAFunction has its Input item masked, TIOCApin
			// has all nine maskPinItems masked, and NoiseAEnable is masked whole.
			option.getItem("Input").setMasked(true);
		} else if(option.getId().equals(pinId)) {
			for(String itemId : maskPinItems) {
				option.getItem(itemId).setMasked(true);
			}
		} else if(option.getId().equals(noiseId)){
			option.setMasked(true);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String chanNo = getChannel(ChannelLevel.Level0);
		String id = binding.getId();
		// Channel 1 drops MTCLKC and MTCLKD bindings first, so they are neither updated nor added.
		if (("1".equals(chanNo) && (id.startsWith("PinMTCLKC") || id.startsWith("PinMTCLKD")))) {
			return;
		}
		// The binding goes to Constants.updateMTIOCABinding with the channel before
		// cutNoExistPinBinding reads its id.
		Constants.updateMTIOCABinding(chanNo, binding);
		if(!cutNoExistPinBinding(binding)) {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
	{
		return new PCMDeserializer(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// checkPinLost runs after the superclass initialization, so the missing-pin flags are only
		// set from that point on.
		super.initialize(parent, allocator);
		checkPinLost();
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		int pinCount = Constants.getPinCount(getProject());
		// Only 48-pin packages use the flag-based masking, and it masks nothing unless
		// checkPinLost has already set a flag.
		if (pinCount == 48) {
			maskNonexistOption(optionSource);
		}
	}
	protected void checkPinLost() {
		String chanNo = getChannel(ChannelLevel.Level0);
		// A function name missing from the project's pin table marks that pin absent. Example:
		// channel 3 looks up MTIOC3A and MTIOC3B.
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKA")== null) { 
			noMTCLKApin=true;
		}
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKB")== null) { 
			noMTCLKBpin=true;
		}
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC"+chanNo+"A")== null) { 
			noMTIOCnApin=true;
		}
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC"+chanNo+"B")== null) { 
			noMTIOCnBpin=true;
		}	
	}
	protected void maskNonexistOption(AllocatableOptionSource optionSource) {
		//MCU48
		if(noMTCLKApin||noMTCLKBpin) {
			Constants.maskItems(optionSource, "Externalclock", "ExtAB", "ExtA#B", "ExtAB#", "ExtA#B#");
			Constants.maskOptions(optionSource, "ExtNoiseA", "ExtNoiseB");
		}
		if(this.noMTIOCnApin) {
			Constants.maskItems(optionSource, "TGRAFunction", "Input");
			Constants.maskItems(optionSource, "TIOCApin", this.maskPinItems);
			Constants.maskOptions(optionSource, "NoiseAEnable");					
		}
		if(this.noMTIOCnBpin) {
			Constants.maskItems(optionSource, "TGRBFunction", "Input");
			Constants.maskItems(optionSource, "TIOCBpin", this.maskPinItems);
			Constants.maskOptions(optionSource, "NoiseBEnable");	
		}
		// NoiseClock is masked only when both the A and B pins are missing.
		if(this.noMTIOCnApin&&this.noMTIOCnBpin) {
			Constants.maskOptions(optionSource, "NoiseClock");
		}	
	}
	protected boolean cutNoExistPinBinding(PinBinding binding) {
		boolean cut = false;
		String id = binding.getId() ;
		// Clock bindings match by id prefix and the MTIOC bindings by exact id; any single match
		// is enough to drop the binding.
		if (id.startsWith("PinMTCLKA")&&this.noMTCLKApin) {
			cut = true;
		}
		if (id.startsWith("PinMTCLKB")&&this.noMTCLKBpin) {
			cut = true;
		}
		if ("PinMTIOCA".equals(binding.getId())&&this.noMTIOCnApin) {
			cut = true;
		}
		if ("PinMTIOCB".equals(binding.getId())&&this.noMTIOCnBpin) {
			cut = true;
		}
		return cut;
	}

}
