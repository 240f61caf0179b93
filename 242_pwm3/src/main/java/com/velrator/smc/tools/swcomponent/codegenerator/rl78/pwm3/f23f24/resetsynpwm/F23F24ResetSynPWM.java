/*
 * Sets up the reset-synchronous PWM allocatable for the F23/F24 device group on top of the shared
 * implementation. The option and code hooks run the parent's version first and then add to it. On
 * F23 parts the option source masks the ELC0 cutoff option. The problem checker is the local
 * ResetSynPWMProblemChecker. The code source gains a header, a body and a user source file, and
 * each one is bound to a template from the PWM3 bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.F23F24TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm.ui.F23F24ResetSynPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ResetSynPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24ResetSynPWM extends ResetSynPWM {
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm";
	}

	protected ICompositeSource initializeComposite() {
		return new F23F24ResetSynPWMCompositeSource(this);
	}
	
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// The group is matched by substring, so any group name that contains F23 masks the option,
		// and groups without it keep the option visible.
		String device = PWM3Utility.getPlatform(getProject()).getGroup();
		if (device.contains("F23")) {
			optionSource.getOption("ELC0Cutoff").setMasked(true);
		}
	}
	
	protected AbstractAllocatableProblemChecker initializeProblemChecker(){
		return new ResetSynPWMProblemChecker(this);
	}

	protected void initializeCode(final AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		ICode code;
		
		// These codes go after the ones the parent registered, in header, body, user order, and
		// each template path sits under resource/template/RL78F23F24/ResetSynPWM.
		code = new F23F24TRDCHeadCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ResetSynPWM/trd.h"));
		codeSource.addCode(code);
		
		code = new F23F24TRDCBodyCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ResetSynPWM/trd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F23F24/ResetSynPWM/trd_user.c"));
		codeSource.addCode(code);
	}
}
