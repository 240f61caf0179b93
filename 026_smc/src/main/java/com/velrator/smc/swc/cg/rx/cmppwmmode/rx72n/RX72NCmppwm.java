/*
 * Extends the RX72M generator for RX72N. On the 100-pin package it adds a PIN100 tag. On channel 6
 * of that package it drops the 4CN and W4D tags, sets noIOC and noIOD, and masks the matching
 * options. Code comes from the RX72N templates instead of the RX72M ones.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.RX72MCmppwm;
import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.ui.RX72NCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72NCmppwm extends RX72MCmppwm {
	
	/**
	 * Compared with pinCnt to detect the 100-pin package.
	 */
	public static final int PINPACKAGE_100 = 100;

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72NCmppwmCompositeSource(this);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		
		// A cut tag returns before the parent sees it, so it is never registered.
		if(cutUnusedTags(binding)){
			return;
		}
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource){
		super.initializeTagSource(tagSource);
		
		// Added after the parent's tags, with id and key PIN100, value 1 and a TrueCondition.
		if(PINPACKAGE_100==(pinCnt)){
			TagBinding tag = new TagBinding();
			tag.setId("PIN100");
			tag.setKey("PIN100");
			tag.setValue("1");
			tag.setCondition(new TrueCondition());
			tagSource.addBinding(tag);
		}
		
	}
	
	protected boolean cutUnusedTags(TagBinding binding) {		
		String id = binding.getId();
		return cutIOtag(id);
	}

	protected boolean cutIOtag(String id) {
		// With pinCnt 100 and chanNo 6, any id containing tag4CN or tagW4D is cut; every other
		// case keeps the tag.
		if(PINPACKAGE_100 == pinCnt&&"6".equals(chanNo)){
			boolean noIOCtag = id.contains("tag4CN");// MTIOC7C
			boolean noIODtag = id.contains("tagW4D"); // MTIOC7D
			if(noIOCtag||noIODtag){
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The noIOC and noIOD flags are set before the parent handles the binding, so they are
		// current for this call.
		cutNoExistPinBindingIn100pin();
		super.initializePin(pinSource, binding);
	}
	
	protected void cutNoExistPinBindingIn100pin(){
		// Both flags are true only for pinCnt 100 on channel 6 and are reset to false in every
		// other case.
		noIOC = noIOD = PINPACKAGE_100==pinCnt&&"6".equals(chanNo)? true:false;
		
	}

	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {
		// Replaces the RX72M templates; the head, body and user code are added in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72N/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72N/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72N/mtu_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		maskNonexistOption(option);
	}
	
	protected void maskNonexistOption(Option option){

	 	// The flags are recomputed here so masking does not depend on initializePin having run
	 	// first; En4CN and 4CN follow noIOC, and EnW4D and W4D follow noIOD.
	 	noIOC = noIOD = PINPACKAGE_100==pinCnt&&"6".equals(chanNo)? true:false;
		if(noIOC && option.getId().equals("En4CN")){
			option.setMasked(true);
		}
		if(noIOC && option.getId().equals("4CN")){
			option.setMasked(true);
		}
		if(noIOD && option.getId().equals("EnW4D")){
			option.setMasked(true);
		}
		if(noIOD && option.getId().equals("W4D")){
			option.setMasked(true);
		}
	}
	
	
}
