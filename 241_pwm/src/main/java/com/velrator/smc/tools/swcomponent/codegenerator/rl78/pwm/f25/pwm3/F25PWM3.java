/*
 * Describes the TRD PWM3 mode to the code generator framework. It names the mode after its level-0
 * channel and supplies its UI source, problem checker and binding id. It also registers the code
 * items generated from templates, and each hook returns a new object built around this mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3.ui.F25PWM3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode;

public class F25PWM3 extends AbstractPWM3Mode {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25PWM3CompositeSource(this);
	}

	@Override
	public String getId() {
		// Id and name are the same string, TRD followed by the level-0 channel, so channel "0"
		// gives "TRD0".
		return F25PWM3Constants.TYPE_TRD + getAllocator().getChannelLevel0();
	}

	@Override
	public String getName() {
		return F25PWM3Constants.TYPE_TRD + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return F25PWM3Constants.TYPE_TRD;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Header, body and user-code items are added in this order, each paired with a template
		// from the plugin bundle under resource/template/RL78F25/PWM3; one local variable is
		// reused for all three.
		ICode code = new F25TRDPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM3/trd.h"));
		codeSource.addCode(code);
		code = new F25TRDPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM3/trd.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM3/trd_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return F25PWM3Constants.F25PWM3ID;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {

		return new F25PWM3ProblemChecker(this);
	}

}
