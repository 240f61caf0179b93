/*
 * RX651 variant of RX64MTPU that swaps in the RX651 composite source. On 64-pin packages it hides
 * settings for pins the channel lacks. setNonexistPin sets five flags from chanNo.
 * initializeOptions masks options and items from those flags, and cutUnusedTags drops noise-enable
 * tags. On other pin counts the flags stay false, and this override does not call super.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651.ui.RX651NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651TPU extends RX64MTPU {
	protected boolean noTIO034A64pin = false;
	protected boolean noTIO3B64pin = false;
	protected boolean noTIO03C64pin = false;
	protected boolean noTIO03D64pin = false;
	protected boolean noTCLKAB64pin = false;
	
	protected String[] maskPinItems = new String[]{"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB"};
	/**
	 * Partial lists of input items: InA items are masked on IOB when pin A is missing, and InC
	 * items on IOD when pin C is missing.
	 */
	protected String[] maskPinInAItems = new String[]{"InAR", "InAF", "InAB"};
	protected String[] maskPinInCItems = new String[]{"InCR", "InCF", "InCB"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651NMCompositeSource(this);
	}
	
	@Override
	protected void setNonexistPin(IPlatform platform) {
		if (64 == pinCount) 
		{
			noTIO034A64pin = "0".equals(chanNo) || "3".equals(chanNo) || "4".equals(chanNo);
			noTIO3B64pin = "3".equals(chanNo);
			noTIO03C64pin =  "0".equals(chanNo) || "3".equals(chanNo);
			noTIO03D64pin = "0".equals(chanNo) || "3".equals(chanNo);
			// On 64 pins, every channel masks the ExtA and ExtB clock items.
			noTCLKAB64pin = true;
		}
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		if (noTCLKAB64pin)
		{
			Option optClkSource = optionSource.getOption("CntClk");
			
			// Each item is checked for null first, so a CntClk option without ExtA or ExtB is
			// skipped rather than dereferenced.
			if (optClkSource.getItem("ExtA") != null) {
				optClkSource.getItem("ExtA").setMasked(true);
			}
			if (optClkSource.getItem("ExtB") != null) {
				optClkSource.getItem("ExtB").setMasked(true);
			}
		}
		
		// Example for channel "0": the A, C and D flags are true and B is false. That masks IOA,
		// NoiseA, the InA items of IOB, IOC, NoiseC, all IOD items and NoiseD. Channel "3"
		// additionally masks IOB, NoiseB and NoiseClock, while channel "4" masks only the
		// A-related settings.
		if (noTIO034A64pin)
		{
			maksPinItems(optionSource, "IOA", maskPinItems);
			optionSource.getOption("NoiseA").setMasked(true);
			
			maksPinItems(optionSource, "IOB",  maskPinInAItems);
		}
		
		if (noTIO3B64pin)
		{
			maksPinItems(optionSource, "IOB", maskPinItems);
			optionSource.getOption("NoiseB").setMasked(true);
			optionSource.getOption("NoiseClock").setMasked(true);
		}
		
		if (noTIO03C64pin)
		{
			maksPinItems(optionSource, "IOC", maskPinItems);
			optionSource.getOption("NoiseC").setMasked(true);
			
			maksPinItems(optionSource, "IOD", maskPinInCItems);
		}
		
		if (noTIO03D64pin)
		{
			maksPinItems(optionSource, "IOD", maskPinItems);
			optionSource.getOption("NoiseD").setMasked(true);
		}
		
		return optionSource;
	}
	
	@Override
	protected boolean cutUnusedTags(TagBinding binding) {
		boolean cut = false;
		
		// Ids without a case leave cut false, leaving the decision to super.
		switch(binding.getId()) 
		{
		case "tagEnNoisA":
			cut = noTIO034A64pin;
			break;
		case "tagEnNoisB":
			cut = noTIO3B64pin;
			break;
		case "tagEnNoisC":
			cut = noTIO03C64pin;
			break;
			
		case "tagEnNoisD":
			cut = noTIO03D64pin;
			break;
		}	
		
		// super.cutUnusedTags is reached only when no flag matched, because of short-circuit
		// evaluation.
		if (cut || super.cutUnusedTags(binding)) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
