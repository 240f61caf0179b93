package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f23f24.ui.F23F24KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.AbstractKR;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The F23F24KR class implement all the necessary operations. then use them to
 * initialize other objects. and maintain these objects.
 */
public class F23F24KR extends AbstractKR {

	/**
	 * initialize the composite object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this object so the F23F24 UI works on the same settings.
		return new F23F24KRCompositeSource(this);
	}

	/**
	 * get the binding id
	 */
	@Override
	protected String getBindingId() {
		// Must differ from the F22 id so each device group resolves its own bindings.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.f23f24";
	}
	/**
	 * initialize the option
	 * @param optionSource the option source of the key return
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		{
			// These two options are always masked for F23F24, and absent ones are skipped.
			String[] maskList = {"keyreturncontrol", "detectionedge"};
			String[] maskIds = maskList;
		    for(String optionId : maskIds) {
	    	    Option keyReturnOpt = optionSource.getOption(optionId);
	    	    if(keyReturnOpt != null) {
	    	    	keyReturnOpt.setMasked(true);
	    		}
		    }
		}

		// Only exactly 32 pins masks KR6 and KR7; any other count, such as 30 or 48, keeps them.
		if(pinCount == 32) {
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

		// Same exact-32 rule as the options; tags are matched by substring.
		if(pinCount == 32) {
			if(binding.getId().contains("KR6_")) {
				return;
			}
			if(binding.getId().contains("KR7_")) {
				return;
			}
		}
		super.initializeTag(tagSource, binding);
	}

	/**
	 * initialize the fixed pin
	 * @param pinSource the pin source of the key return
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Pins are matched by exact id and must follow the same rule as the tags.
		if(pinCount == 32) {
			if(binding.getId().equals("KR6")){
				return;
			}
			if(binding.getId().equals("KR7")){
				return;
			}
		}
		super.initializePin(pinSource, binding);
	}

	/**
	 * initialize the code
	 * @param codeSource the code source of the key return
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Templates are paths inside this bundle; getEntry returns null for a path it does not
		// contain.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/kr.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/kr.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/kr_user.c"));
		codeSource.addCode(code);
	}
}
