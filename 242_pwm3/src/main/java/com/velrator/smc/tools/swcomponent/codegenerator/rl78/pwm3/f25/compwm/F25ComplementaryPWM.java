/*
 * Specialises the base complementary PWM allocatable for the RL78F25 variant. It gives the
 * allocatable its own binding id and an F25 settings composite. It uses the complementary PWM
 * conflict checker from this package. It also adds three F25 code generators, each loaded from a
 * template in the PWM3 bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm.ui.F25ComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ComplementaryPWM;

public class F25ComplementaryPWM extends ComplementaryPWM 
{
	protected String getBindingId()
	{
		// A fully qualified id that separates this F25 variant from the base complementary PWM
		// binding.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.complementarypwm";
	}
	
	protected ICompositeSource initializeComposite()
	{
		return new F25ComPWMCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The base class registers its code first; the three F25 generators are then appended to
		// the same code source.
		super.initializeCode(codeSource);
		
		ICode code = new F25TRDCHeadCode(this);
		// The header generator gets the F25 trd.h template, found by its bundle-relative path.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ComplementaryPWM/trd.h"));
		codeSource.addCode(code);
		
		code = new F25TRDCBodyCode(this);
		// The body generator uses the matching trd.c template from the same folder.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ComplementaryPWM/trd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		// The user-code generator uses trd_user.c, so that user-editable code goes in its own
		// file.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ComplementaryPWM/trd_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		// Replaces the base checker, so the TRD cutoff-source conflict rules apply to this
		// variant.
		return new ComPWMProblemChecker(this);
	}			
}
