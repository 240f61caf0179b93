package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f25.ui.F25KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.AbstractKR;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * KR for F2CAN, F23/F24, F25 project.
 * <p>
 * <B>NOTE:</B>
 * <p>
 * This KR class inherits from KR component. For specific functions needed by
 * this project, modify following classes which inherit from the class listed
 * below.
 * <ul>
 * <li>{@code AbstractKR}
 * <li>{@code KRComposite}
 * <li>{@code KRCompositeSource}
 * </ul>
 */
public class F25KR extends AbstractKR {
	/**
	 * Passes this component as the Allocatable that the F25 composite source works on.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25KRCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.f25";
	}

	/**
	 * Initialize option.<br>
	 * Override the method to mask options which are not available for F2CAN, F23/F24, F25
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		/*
		 * Remove these options referenced when porting KR to F2CAN, F23/F24, F25
		 *   - Key Return Control
		 *   - Detection Edge        
		 */
		final String[] optionIds = { "keyreturncontrol", "detectionedge" };
		for (String id : optionIds) {
			Option option = optionSource.getOption(id);
			// Ids missing from the option source are skipped rather than failing. Found options
			// are masked, not removed.
			if(option != null){
				option.setMasked(true);
			}
		}
	}

	/**
	 * Registers the head, body and user code in that order. Each one takes its template from the
	 * bundle returned by KRUtility.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Configuration Head Code
		ICode code = new ConfigurationCHeadCode(this);
		// This class always uses the RL78F25 templates, whichever of its listed project types it
		// serves.
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F25/kr.h"));
		codeSource.addCode(code);

		// Configuration Body Code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F25/kr.c"));
		codeSource.addCode(code);

		// Configuration User Code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(KRUtility.getBundle().getEntry(
				"resource/template/RL78F25/kr_user.c"));
		codeSource.addCode(code);
	}

}
