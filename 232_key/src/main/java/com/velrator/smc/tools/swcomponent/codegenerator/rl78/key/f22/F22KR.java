/*
 * Sets up the key return component for the F22 variant: it supplies its composite source and
 * binding id, masks options, skips some tags and pins, and registers C templates. The inherited
 * pinCount drives the option, tag and pin overrides with the same thresholds, so a masked KR
 * option never keeps its tag or pin. Below 32 pins, KR3 to KR7 are dropped, and below 48 pins, KR6
 * and KR7 are dropped. Code generation registers a header, a body and a user source, in that
 * order, each from the RL78F22 template folder of the plugin bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f22.ui.F22KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.AbstractKR;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The F22KR class implement all the necessary operations. then use them to
 * initialize other objects. and maintain these objects.
 */
public class F22KR extends AbstractKR {

	/**
	 * initialize the composite object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source builds an F22KRComposite, which disposes the same KR check boxes by
		// the same pin limits.
		return new F22KRCompositeSource(this);
	}

	/**
	 * get the binding id
	 */
	@Override
	protected String getBindingId() {
		// This id differs from the F23F24 one, so each variant binds on its own.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.f22";
	}
	/**
	 * initialize the option
	 * @param optionSource the option source of the key return
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		{
			// Both options are masked whenever they exist, and the null check lets either one be
			// missing.
			String[] maskList = {"keyreturncontrol", "detectionedge"};
			String[] maskIds = maskList;
		    for(String optionId : maskIds) {
	    	    Option keyReturnOpt = optionSource.getOption(optionId);
	    	    if(keyReturnOpt != null) {
	    	    	keyReturnOpt.setMasked(true);
	    		}
		    }
		}
		
		
		// The thresholds add up: with 30 pins both blocks run and kr3 to kr7 are masked, with 40
		// pins only kr6 and kr7 are masked, and with 48 or more nothing is masked.
		if(pinCount < 32) {
			Option optChkKR3 = optionSource.getOption("kr3");
			optChkKR3.setMasked(true);
			Option optChkKR4 = optionSource.getOption("kr4");
			optChkKR4.setMasked(true);
			Option optChkKR5 = optionSource.getOption("kr5");
			optChkKR5.setMasked(true);
		}
		
		if(pinCount < 48) {
			Option optChkKR6 = optionSource.getOption("kr6");
			optChkKR6.setMasked(true);
			Option optChkKR7 = optionSource.getOption("kr7");
			optChkKR7.setMasked(true);
		}
	}

	/**
	 * initialize the fixed tag
	 * @param tagSource the tag source of the key return
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// An early return skips super.initializeTag, so that tag is never set up. The match is a
		// substring test, so any id containing "KR3_" is skipped.
		if(pinCount < 32) {
			if(binding.getId().contains("KR3_")) {
				return;
			}
			if(binding.getId().contains("KR4_")) {
				return;
			}
			if(binding.getId().contains("KR5_")) {
				return;
			}
		}
		
		if(pinCount < 48) {
			if(binding.getId().contains("KR6_")) {
				return;
			}
			if(binding.getId().contains("KR7_")) {
				return;
			}
		}
		// Only tags that pass both pin checks reach the inherited setup.
		super.initializeTag(tagSource, binding);
	}

	/**
	 * initialize the fixed pin
	 * @param pinSource the pin source of the key return
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Pins are matched by exact id, unlike the substring match used for tags, so only the pins
		// named "KR3" to "KR7" are skipped.
		if(pinCount < 32) {
			if(binding.getId().equals("KR3")){
				return;
			}
			if(binding.getId().equals("KR4")){
				return;
			}
			if(binding.getId().equals("KR5")){
				return;
			}
		}
		if (pinCount < 48) {
			if (binding.getId().equals("KR6")) {
				return;					
			}
			if (binding.getId().equals("KR7")) {
				return;					
			}
		}
		
		// Every pin that is not filtered out is set up by the parent class.
		super.initializePin(pinSource, binding);
	}

	/**
	 * initialize the code
	 * @param codeSource the code source of the key return
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// One variable holds the header, body and user code objects in turn. Each gets its
		// template from the bundle before it is added.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F22/kr.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F22/kr.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F22/kr_user.c"));
		codeSource.addCode(code);
	}
}
