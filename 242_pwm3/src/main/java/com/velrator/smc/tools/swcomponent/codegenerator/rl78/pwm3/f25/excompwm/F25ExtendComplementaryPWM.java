/*
 * Specialises the base extended complementary PWM allocatable for the RL78F25 variant. It gives
 * the allocatable its own binding id and an F25 settings composite source. It uses the extended
 * checker from this package for its conflict rules. After the base code generators, it appends
 * header, body and user-code generators, each loaded from the F25 extended templates in the PWM3
 * bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.F25TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm.ui.F25ExComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ExtCmpPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25ExtendComplementaryPWM extends ExtCmpPWM
{
	protected String getBindingId()
	{
		// A fully qualified id that marks this binding as the F25 extended complementary PWM.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.extendedcomplementarypwm";
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		// Uses this package's checker, so the TRD cutoff-source rules apply to this mode.
		return new ExtComPWMProblemChecker(this);
	}
	
	protected ICompositeSource initializeComposite()
	{
		// Supplies the F25 extended composite source in place of the base one.
		return new F25ExComPWMCompositeSource(this);
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Adds nothing of its own, so the option source is filled by the base class alone.
		super.initializeOptionSource(optionSource);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The base class adds its code first; the F25 generators are then appended after it.
		super.initializeCode(codeSource);
		
		ICode code = new F25TRDCHeadCode(this);
		// The header generator reads trd.h from the F25 extended template folder.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ExtendedComplementaryPWM/trd.h"));
		codeSource.addCode(code);
		
		code = new F25TRDCBodyCode(this);
		// The body generator takes trd.c from that same folder.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ExtendedComplementaryPWM/trd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		// User-editable code is produced separately, from trd_user.c.
		code.setTempleate(PWM3Utility.getBundle().getEntry("resource/template/RL78F25/ExtendedComplementaryPWM/trd_user.c"));
		codeSource.addCode(code);
	}	
}
