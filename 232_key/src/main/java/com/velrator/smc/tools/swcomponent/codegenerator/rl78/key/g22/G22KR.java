package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g22.ui.G22KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.AbstractKR;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * KR for G22 project.
 * <p><B>NOTE:</B>
 * <p>This KR class inherits from KR component.
 * For specific functions needed by this project,
 * modify following classes which inherit from the class listed below.
 * <ul>
 * <li>{@code AbstractKR}
 * <li>{@code KRComposite}
 * <li>{@code KRCompositeSource}
 * </ul>
 */
public class G22KR extends AbstractKR {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22KRCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.g22";
	}

	/**
	 * Initialize option.<br>
	 * Override the method to mask options which are not available for G22
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		/*
		 * Remove these options referenced when porting KR to G22
		 */
		Option optChkKR6 = optionSource.getOption("kr6");
		// There is no null check, unlike F25KR, so "kr6", "kr7", "kr4" and "kr5" must exist in the
		// option source.
		optChkKR6.setMasked(true);
		Option optChkKR7 = optionSource.getOption("kr7");
		optChkKR7.setMasked(true);
		// The 48-pin threshold must match initializeTag, initializePin and G22KRComposite. For
		// example, a 44-pin part masks KR4 to KR7.
		if (pinCount < 48) {
			Option optChkKR4 = optionSource.getOption("kr4");
			optChkKR4.setMasked(true);
			Option optChkKR5 = optionSource.getOption("kr5");
			optChkKR5.setMasked(true);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Below 48 pins, tags whose id contains "KR4_" or "KR5_" anywhere are never handed to the
		// base class. They are therefore not registered.
		if (pinCount < 48
				&& (binding.getId().contains("KR4_") || binding.getId()
						.contains("KR5_"))) {
			return;
		}
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Pin ids are matched exactly, unlike the substring test for tags. Returning before super
		// keeps KR4 and KR5 unregistered.
		if (pinCount < 48
				&& (binding.getId().equals("KR4") || binding.getId().equals(
						"KR5"))) {
			return;
		}
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Configuration Head Code
		ICode code = new ConfigurationCHeadCode(this);
		// All three G22 templates are read from the RL78G22 folder.
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G22/kr.h"));
		codeSource.addCode(code);

		// Configuration Body Code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G22/kr.c"));
		codeSource.addCode(code);

		// Configuration User Code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78G22/kr_user.c"));
		codeSource.addCode(code);
	}

}
