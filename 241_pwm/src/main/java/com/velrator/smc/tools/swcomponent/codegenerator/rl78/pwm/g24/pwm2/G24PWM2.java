/*
 * Defines the G24 TRG square-wave PWM mode by plugging a G24-specific UI source, code templates
 * and binding id into the shared PWM2 mode base. Code generation registers a header, a body and a
 * user C file, each filled from a template in the PWMUtility bundle. The id and the name both come
 * from the allocator's level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2.ui.G24PWM2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.AbstractPWM2Mode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Square wave output forms for G24
 *
 *
 */
public class G24PWM2 extends AbstractPWM2Mode
{

	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.AbstractPWM2Mode#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// The composite source keeps this mode as its allocatable, and its createCompositeInternal
		// returns a G24PWM2Composite.
		return new G24PWM2CompositeSource(this);
	}

	@Override
	public String getId() {
		// Id and name are built the same way, so channel 0 gives "TRG0" for both; a change here
		// should be mirrored in getName.
		return "TRG" +getAllocator().getChannelLevel0();
	}

	public String getName()
	{
		return "TRG" +getAllocator().getChannelLevel0();
	}



	@Override
	public String getType() {
		return "TRG";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code = new ConfigurationCHeadCode(this);
		// Each code object gets its template before it is added to the source; the three use the
		// RL78G24/PWM2 trg.h, trg.c and trg_user.c templates.
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM2/trg.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM2/trg.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM2/trg_user.c"));
		codeSource.addCode(code);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.AbstractPWM2Mode#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Adds nothing beyond the base PWM2 options; the override only delegates.
		super.initializeOptionSource(optionSource);
	}

	protected String getBindingId() {
		return G24PWM2Constants.G24PWMID;
	}

}
