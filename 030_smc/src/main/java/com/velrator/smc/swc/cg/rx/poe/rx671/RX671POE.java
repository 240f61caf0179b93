/*
 * Reads the package pin count from the project platform and trims options in nested tiers. A
 * package of 48 pins passes all three checks, so it receives every rename and mask. The class also
 * provides its own UI composite and keeps the M6BSEL and M6DSEL tags out of the tag source.
 */
package com.velrator.smc.swc.cg.rx.poe.rx671;

import com.velrator.smc.swc.cg.rx.poe.rx671.ui.RX671POECompositeSource;
import com.velrator.smc.swc.cg.rx.poe.rx72m.RX72MPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX671POE extends RX72MPOE{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671POECompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		int pinNum = getPlatform(getProject()).getPinCount();
		
		if( pinNum <=100){
			Option option = optionSource.getOption("cbEnableMTIOC7Ax");
			option.setName(option.getName().replace("MTIOC7A and MTIOC7C", "MTIOC7A"));
			option.setName(option.getName().replace("MTIOC7A,MTIOC7C", "MTIOC7A"));
			
			option = optionSource.getOption("cbEnableMTIOC7Bx");
			option.setName(option.getName().replace("MTIOC7B,MTIOC7D", "MTIOC7B"));
			option.setName(option.getName().replace("MTIOC7B and MTIOC7D", "MTIOC7B"));
		}
		
		// At 64 pins or fewer, MTIOC0C, MTIOC0D and MTIOC6BD are masked, and the software MTU
		// option is renamed to refer to MTU7 only.
		if(pinNum <=64){
			optionSource.getOption("cbEnableMTIOC0C").setMasked(true);
			optionSource.getOption("cbEnableMTIOC0D").setMasked(true);
			optionSource.getOption("cbEnableMTIOC6BD").setMasked(true);
			Option option = optionSource.getOption("cbsoftmtu67");
			option.setName(option.getName().replace("MTU6 / MTU7", "MTU7"));
			option.setName(option.getName().replace("MTU6, MTU7", "MTU7"));
		}
		
		// Only at exactly 48 pins are the MTIOC4A/4C enable option and both of its active-level
		// options masked.
		if(pinNum == 48){
			optionSource.getOption("cbEnableMTIOC4AC").setMasked(true);
			optionSource.getOption("mTIOC4AActiveLevel").setMasked(true);
			optionSource.getOption("mTIOC4CActiveLevel").setMasked(true);
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Every binding except these two select tags is added unchanged.
		if("M6BSEL".equals(binding.getId()) || "M6DSEL".equals(binding.getId()))
			return;
		else
			tagSource.addBinding(binding);
	}
}
