package com.velrator.smc.swc.cg.rx.normalmode.rx72n;

import com.velrator.smc.swc.cg.rx.normalmode.rx72m.RX72MMTU;
import com.velrator.smc.swc.cg.rx.normalmode.rx72n.ui.RX72NNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * MTU for RX72N. On the 100-pin package, channel 7 has no IOC or IOD terminal. Its options are
 * masked, its tags dropped and its pins never bound.
 */
public class RX72NMTU extends RX72MMTU {
	public static final int PINPACKAGE_100 = 100;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72NNMCompositeSource(this);
	}
	
/* mask TGRD/TGRC items in RX72N */	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource source) {
		// The base call comes first so the options exist before any of them are masked.
		super.initializeOptionSource(source);
		maskTGRItem(source);
		maskMTIOCpin(source);
	}


	protected void maskTGRItem(AllocatableOptionSource source) {
		Option opTGRD7 = source.getOption("Tgrd");
		Option opTGRC7 = source.getOption("Tgrc");
		
		// Only channel "7" on a 100-pin package is affected. Every other channel and package keeps
		// TGRD and TGRC as they are.
		if (opTGRD7 != null
				&& (PINPACKAGE_100 == pinCount)
				&& "7".equals(chanNo)) {
			maskTGRInitem(opTGRD7);
		}
		if (opTGRC7 != null
				&& (PINPACKAGE_100 == pinCount)
				&& "7".equals(chanNo)) {
			maskTGRInitem(opTGRC7);
		}
			
	} 
	
	
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// A cut tag never reaches the base method, so it is never bound to allocation results.
		if(cutUnusedTags(binding)) return;
		super.initializeTag(tagSource, binding);
	}
	
	/**
	 * 根据Allocatable项的改变而灵活remove掉不需要的标签
	 * @param binding
	 * @return true: tag is removed, which can't be binding to allocate results
	 *         false: tag is returned, which can be binding to allocate results
	 */
	protected boolean cutUnusedTags(TagBinding binding) {
		String id = binding.getId();
		
		// cut tags if it needs
		if (cutIOtag(id)) return true;
		
		return false;
	}

	/**
	 * 根据Allocatable项的改变而灵活remove掉RX72N100pins不使用的IOC和IOD标签
	 * return true :The IOC and IOD are removed and can't be
	 * bundle to allocate results in RX72N100pins
	 */
	protected boolean cutIOtag(String id) {
		if (PINPACKAGE_100 == pinCount) {
			// This is a prefix match, so any tag id beginning with "IOC" or "IOD" is cut, not only
			// the exact ids.
			boolean noIOCtag = "7".equals(chanNo) && id.startsWith("IOC");
			boolean noIODtag = "7".equals(chanNo) && id.startsWith("IOD");
			if (noIOCtag || noIODtag) {
				return true;
			}
		}
		return false;
	}
	
	/***
	 * mask MTIOCpin of RX72N100 Package.
	 */
	protected void maskMTIOCpin(AllocatableOptionSource source) {
		// noIOC and noIOD are the same condition today. They are kept apart so each terminal can
		// get its own rule.
		boolean noIOC = PINPACKAGE_100 == pinCount && "7".equals(chanNo);
		boolean noIOD = PINPACKAGE_100 == pinCount && "7".equals(chanNo);// 代表chcnelNo=7,ch7,
		
		Option opIOC = source.getOption("IOC");
		Option opIOD = source.getOption("IOD");
		if(opIOC != null && noIOC)
			opIOC.setMasked(true);
		if(opIOD != null && noIOD)
			opIOD.setMasked(true);
		
		// The C and D noise filters belong to the missing terminals, so they are masked under the
		// same condition.
		Option opNoiseC = source.getOption("NoiseC");
		Option opNoiseD = source.getOption("NoiseD");
		if(opNoiseC != null && noIOC)
			opNoiseC.setMasked(true);
		if(opNoiseD != null && noIOD)
			opNoiseD.setMasked(true);		
	}
	
	/***
	 * avaliable IO pins are reduced in rx72n100pins
	 * IOC and IOD no need to be displayed in rx72n100pins
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// This is an exact id match, unlike the prefix match used for tags.
		boolean noIOC =  "IOC".equals(binding.getId()) && PINPACKAGE_100 == pinCount && "7".equals(chanNo); //没有IOC端子
		boolean noIOD =  "IOD".equals(binding.getId()) && PINPACKAGE_100 == pinCount && "7".equals(chanNo); //没有IOD端子
		if (noIOC || noIOD) {
			return;
		}
		
		// Only pins that were not skipped get the channel-specific update and are added to the
		// source.
		Constants.updateMTIOCABinding(chanNo, binding);
		pinSource.addBinding(binding);
	}

}
