/*
 * Sets up the RL78/G24 form of the reset synchronous PWM component on top of ResetSynPWM. It
 * supplies the binding id, the UI source, the problem checker, the options and the code templates.
 * Option setup runs the superclass first and masks the external clock input and clockEdge on
 * 20-pin devices. It then replaces fclk_timerRDClock with a string socket that defaults to fCLK
 * and attaches G24ClockactualvalueCalculator to five clock divisor items. Last, it masks the
 * normal, counter and psm options of the PWM channels. Code setup then adds header, body and
 * user-code templates from RL78G24/ResetSynPWM.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.G24ClockactualvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.G24TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.G24TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm.ui.G24ResetSynPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ResetSynPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24ResetSynPWM extends ResetSynPWM
{

	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm";
	}

	protected ICompositeSource initializeComposite()
	{
		return new G24ResetSynPWMCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Must run first, since every option and socket looked up below is expected to be
		// registered by the superclass.
		super.initializeOptionSource(optionSource);
		// For RL78/G24 20 pins, clock source does not have TIRD00 input pin.
		if (PWM3Utility.getPlatform(getProject()).getPinCount() == 20)
		{
			optionSource.getOption("clockSource").getItem("input").setMasked(true);
			optionSource.getOption("clockEdge").setMasked(true);
		}
		// Masks fclk_timerRDClock and adds a String socket "stringfclkClock" that defaults to
		// "fCLK".
		optionSource.getInputSocket("fclk_timerRDClock").setMasked(true);
		InputSocket inputSocket = new InputSocket();
		inputSocket.setKey("stringfclkClock");
		inputSocket.setValueType(ValueType.String);
		inputSocket.setIssueChecker(new InputSocketIssueChecker());
		inputSocket.setDefaultValue("fCLK");
		optionSource.addInputSocket(inputSocket);

		// G24ClockactualvalueCalculator is used for calculating the actual values for adjusted frequency radio buttons.
		optionSource.getOption("clockSource").getItem("clk").setValueCalculator(new G24ClockactualvalueCalculator());
		// Each divisor item gets its own calculator instance; clockSource items other than clk,
		// clk2, clk4, clk8 and clk32 keep whatever the superclass set.
		optionSource.getOption("clockSource").getItem("clk2").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk4").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk8").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk32").setValueCalculator(new G24ClockactualvalueCalculator());

		// These nine options are masked for every pin count: pwm1 to pwm3 Normal, pwm1 to pwm3
		// Counter, and the TRDIOC0, TRDIOD0 and TRDIOD1 psm options.
		optionSource.getOption("pwm1Normal").setMasked(true);
		optionSource.getOption("pwm2Normal").setMasked(true);
		optionSource.getOption("pwm3Normal").setMasked(true);
		optionSource.getOption("pwm1Counter").setMasked(true);
		optionSource.getOption("pwm2Counter").setMasked(true);
		optionSource.getOption("pwm3Counter").setMasked(true);
		optionSource.getOption("TRDIOC0psm").setMasked(true);
		optionSource.getOption("TRDIOD0psm").setMasked(true);
		optionSource.getOption("TRDIOD1psm").setMasked(true);

	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The returned checker sends TRDasynINTP0 and TRDasynELC bindings to the cutoff-source
		// test and checks others by selection id and input.
		return new ResetSynPWMProblemChecker(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The superclass's code entries come first, and the G24 header, body and user templates
		// are added after them.
		super.initializeCode(codeSource);

		// Header
		ICode code = new G24TRDCHeadCode(this);
		// Templates are read from the PWM3Utility bundle by path relative to it, all under
		// RL78G24/ResetSynPWM.
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ResetSynPWM/trd.h"));
		codeSource.addCode(code);

		// Body code
		code = new G24TRDCBodyCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ResetSynPWM/trd.c"));
		codeSource.addCode(code);

		// user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ResetSynPWM/trd_user.c"));
		codeSource.addCode(code);
	}
}
