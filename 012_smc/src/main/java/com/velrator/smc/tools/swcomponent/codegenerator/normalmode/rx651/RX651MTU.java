/*
 * RX651 variant of RX64MMTU that swaps in the RX651 composite source, resets the per-channel clock
 * and noise tables, and attaches RX651ExtClkCondition to the external-noise clock syn binding. On
 * 64-pin packages, setNonexistPin records which of the IOA to IOD pins the channel lacks.
 * initializePin, cutIOtag and cutUnusedTags read these flags to skip pins and drop tags.
 * initializeOptions checks chanNo directly and masks the matching options and items. The flags
 * only take effect once setNonexistPin has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651.ui.RX651NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651MTU extends RX64MMTU {
	/**
	 * Item ids masked on a pin option whose pin is missing on the 64-pin package.
	 */
	protected String[] maskPinItems = new String[]{"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB"};
	/**
	 * These stay false unless setNonexistPin sees a 64-pin count, so nothing is cut for other
	 * packages.
	 */
	protected boolean noMIO1A64pin = false;
	protected boolean noMIO6B64pin = false;
	protected boolean noMIO0C64pin = false;
	protected boolean noMIO0D64pin = false;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651NMCompositeSource(this);
	}
	
	@Override
	protected void initClkItemChans() {
		// Channel lists per CntClk item. An empty array lists no channel.
		clkItemChans.put("Div4096", new String[]{});
		clkItemChans.put("ExtC", new String[]{"0", "2"});
		clkItemChans.put("ExtD", new String[]{"0"});
		clkItemChans.put("Pin1A", new String[]{"0"});
		clkItemChans.put("CasMtu2", new String[]{"1"});
		clkItemChans.put("CasTpu2", new String[]{});
		clkItemChans.put("CasTpu5", new String[]{});
	}
	
	@Override
	protected void initExtNoiseChans()
	{
		// Same table that RX651ExtClkCondition builds for itself.
		extNoiseChans.put("ExtNoiseClk", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseA", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseB", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseC", new String[]{"0", "2"});
		extNoiseChans.put("ExtNoiseD", new String[]{"0"});
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
	{
		// Only the synExtNoiseClk binding gets the RX651 condition. It is set before delegating,
		// so super receives the binding with the condition already in place.
		if (synBinding.getId().equals("synExtNoiseClk"))
		{
			synBinding.setCondition(new RX651ExtClkCondition());
		}
		super.initializeSyn(synSource, synBinding);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		// 64-pin masking depends on the channel. For example, channel "0" masks IOC and IOD items,
		// NoiseC, NoiseD and the Pin1A clock item. Channels other than 0, 1, 6 and 7 are left
		// unchanged.
		if (64 == pinCount)
		{
			if ("0".equals(chanNo))
			// For 64pin
			{
				maksPinItems(optionSource, "IOC", maskPinItems);
				optionSource.getOption("NoiseC").setMasked(true);
				
				maksPinItems(optionSource, "IOD", maskPinItems);
				optionSource.getOption("NoiseD").setMasked(true);
				
				optionSource.getOption("CntClk").getItem("Pin1A").setMasked(true);
			}
			if ("1".equals(chanNo))
			{
				maksPinItems(optionSource, "IOA", maskPinItems);
				optionSource.getOption("NoiseA").setMasked(true);
			}
			
			if ("6".equals(chanNo))
			{
				// Channel 6 keeps IOB hidden entirely, but only masks the Input item of Tgrb and
				// Tgrd.
				optionSource.getOption("Tgrb").getItem("Input").setMasked(true);
				optionSource.getOption("Tgrd").getItem("Input").setMasked(true);
				
				optionSource.getOption("IOB").setMasked(true);
				optionSource.getOption("NoiseB").setMasked(true);
			}
			
			if ("7".equals(chanNo)) 
			{
				optionSource.getOption("Tgrc").getItem("Input").setMasked(true);
				optionSource.getOption("Tgrd").getItem("Input").setMasked(true);
			}
		}
		
		
		return optionSource;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// When cut is true, super.initializePin is skipped, so the pin binding gets no setup at
		// all.
		boolean cut = false;

		
		if (64 == pinCount)
		{
		
			switch(binding.getId())
			{
			case "IOA":
				cut = noMIO1A64pin;
				break;
			case "IOB":
				cut = noMIO6B64pin;
				break;
			case "IOC":
				// The inherited noIOC and noIOD flags are OR-ed in. For example, channel "7" cuts
				// IOC through noIOC, and channel "6" cuts IOD through noIOD and IOB through
				// noMIO6B64pin.
				cut = noMIO0C64pin || noIOC;
				break;
			case "IOD":
				cut = noMIO0D64pin || noIOD;
				break;
			default:
				break;
			}
		}
		
		if (!cut) {
			super.initializePin(pinSource, binding);
		}
	}
	
	protected void setNonexistPin(IPlatform platform) {
		// On 64 pins this sets both its own flags and the inherited noIOC/noIOD flags without
		// calling super. On other pin counts, only super runs and the RX651 flags stay false.
		if (64 == pinCount) 
		{
			noMIO1A64pin = "1".equals(chanNo);
			noMIO6B64pin = "6".equals(chanNo);
			// The chained assignment makes the C and D flags always equal.
			noMIO0C64pin = noMIO0D64pin =  "0".equals(chanNo);
			noIOC = "7".equals(chanNo);
			noIOD = "6".equals(chanNo) || "7".equals(chanNo);
		}
		else
		{
			super.setNonexistPin(platform);
		}
	}
	
	@Override
	protected boolean cutIOtag(String id) {
		// Any tag id beginning with IOB follows the channel-6 flag, and super is not consulted for
		// it.
		if (id.startsWith("IOB")) {
			return noMIO6B64pin;
		}
		else 
		{
			return super.cutIOtag(id);
		}	
	}

	@Override
	protected boolean cutUnusedTags(TagBinding binding) {
		boolean cut = false;
		
		// Ids without a case leave cut false, so only super decides for them.
		switch(binding.getId()) 
		{
		case "tagEnNoiseA":
			cut = noMIO1A64pin;
			break;
		case "tagEnNoiseB":
			cut = noMIO6B64pin;
			break;
		case "tagEnNoiseC":
			cut = noMIO0C64pin;
			break;
			
		case "tagEnNoiseD":
			cut = noMIO0D64pin;
			break;
		}	
		
		// Short-circuit evaluation means super.cutUnusedTags is called only when no RX651 flag has
		// already cut the tag.
		if (cut || super.cutUnusedTags(binding)) {
			return true;
		}
		else {
			return false;
		}
	}
}
