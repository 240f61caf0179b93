/*
 * Configures reset-synchronous PWM for this device family by reusing the inherited behaviour and
 * replacing three parts: the binding id, the settings panel source and the problem checker. It
 * also extends code generation with a header, a body and a user source file, each built from its
 * own template in the bundle. The allocatable passes itself to each part, so they all read the
 * same settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm.ui.F25ResetSynPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ResetSynPWM;

public class F25ResetSynPWM extends ResetSynPWM {
	
	@Override
	protected String getBindingId() {
		// The binding id sets this variant apart from the reset-synchronous PWM binding ids that
		// other device families use.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25ResetSynPWMCompositeSource(this);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The checker used here is the one in this package, which compares cutoff-source bindings
		// separately from the other bindings.
		return new ResetSynPWMProblemChecker(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The parent's code entries are added first, so the three entries below come after
		// whatever the base registers.
		super.initializeCode(codeSource);
		
		// One variable is reused for all three entries, and each one gets its template before it
		// is added; the order is header, body, then user file.
		ICode code = new F25TRDCHeadCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ResetSynPWM/trd.h"));
		codeSource.addCode(code);
		code = new F25TRDCBodyCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ResetSynPWM/trd.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ResetSynPWM/trd_user.c"));
		codeSource.addCode(code);
	}
}
