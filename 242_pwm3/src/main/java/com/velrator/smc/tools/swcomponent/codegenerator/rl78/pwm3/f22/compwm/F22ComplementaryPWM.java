/*
 * Adapts the shared complementary PWM allocatable to the F22 device by overriding the parent's
 * initialization methods. It swaps in the F22 binding id, settings composite and problem checker.
 * It also adds three template-driven code files and masks one option. The two overrides that
 * extend the parent's setup rather than replace it call super first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm.ui.F22ComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22ComplementaryPWM extends ComplementaryPWM {

	@Override
	protected String getBindingId() {
		return F22Constants.COMPLEMENTARY_PWM_BINDING_ID;
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new F22ComPWMCompositeSource(this);
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		// The header, body and user code each take their template from this plug-in's bundle,
		// where getEntry returns null for a path that is not found.
		ICode code = new F22TRDCHeadCode(this);
		{
			code.setTempleate(PWM3Utility.getBundle().getEntry(
					"resource/template/RL78F22/ComplementaryPWM/trd.h"));
		}
		codeSource.addCode(code);

		code = new F22TRDCBodyCode(this);
		{
			code.setTempleate(PWM3Utility.getBundle().getEntry(
					"resource/template/RL78F22/ComplementaryPWM/trd.c"));
		}
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		{
			code.setTempleate(PWM3Utility.getBundle().getEntry(
					"resource/template/RL78F22/ComplementaryPWM/trd_user.c"));
		}
		codeSource.addCode(code);
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new ComPWMProblemChecker(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// This runs after super, so ELC0Cutoff has already been defined when it is masked for F22.
		optionSource.getOption("ELC0Cutoff").setMasked(true);
	}
	
}
