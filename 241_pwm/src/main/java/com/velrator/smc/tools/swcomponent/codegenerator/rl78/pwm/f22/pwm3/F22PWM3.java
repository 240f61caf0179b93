/*
 * Describes the F22 TRD PWM3 mode allocatable to the code generator. It supplies the UI composite
 * source, the problem checker, the option setup and three templates that produce the driver
 * sources. Both the identifier and the name join "TRD" with the allocator's level-0 channel. The
 * ELC0Cutoff option is masked when the option source is set up. Generated code comes from a
 * header, a body and a user file, added in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3.ui.F22PWM3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22PWM3 extends AbstractPWM3Mode {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22PWM3CompositeSource(this);
	}

	@Override
	public String getType() {
		return F22PWM3Constants.TYPE_TRD;
	}

	@Override
	public String getId() {
		// Example: with level-0 channel "0", both getId and getName return "TRD0", so the two
		// always match.
		return F22PWM3Constants.TYPE_TRD + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return F22PWM3Constants.TYPE_TRD + getAllocator().getChannelLevel0();
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The cutoff option is looked up with getAnyOption and masked for this mode, not removed.
		optionSource.getAnyOption("ELC0Cutoff").setMasked(true);
		
	}

	protected String getBindingId() {
		return F22PWM3Constants.F22PWM3ID;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new F22PWM3ProblemChecker(this); 
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		ICode code =new F22TRDPWMConfigCHeadCode(this);		
		// Each code object gets its template from the PWM plugin bundle before it is added to the
		// code source.
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM3/trd.h"));
		codeSource.addCode(code);

		code =new F22TRDPWMConfigCBodyCode(this);		
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM3/trd.c"));
		codeSource.addCode(code);
		
		code =new ConfigurationCUserCode(this);		
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM3/trd_user.c"));
		codeSource.addCode(code);
	}

}
