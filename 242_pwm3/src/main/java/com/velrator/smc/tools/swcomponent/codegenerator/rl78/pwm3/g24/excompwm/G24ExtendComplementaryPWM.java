/*
 * Sets up the RL78/G24 form of the extended complementary PWM component on top of ExtCmpPWM. It
 * supplies the binding id, the UI composite source, the problem checker, the option setup and the
 * generated-code templates. Each setup override calls the superclass first and then changes what
 * it built. The option setup hides fclk_timerRDClock, adds a string socket stringfclkClock and
 * attaches G24ClockactualvalueCalculator to five clock divisor items. On 20-pin devices it also
 * masks the external clock input and clockEdge. The code setup registers header, body and
 * user-code templates from the RL78G24/ExtendedComplementaryPWM folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm.ui.G24ExComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.ExtCmpPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24ExtendComplementaryPWM extends ExtCmpPWM {
	/**
	 * @see ExtCmpPWM#getBindingId()
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.extendedcomplementarypwm";
	}

	/**
	 * @see ExtCmpPWM#initializeComposite()
	 */
	protected ICompositeSource initializeComposite() {
		return new G24ExComPWMCompositeSource(this);
	}

	/**
	 * @see ExtCmpPWM#initializeProblemChecker()
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The returned checker routes TRDasynINTP0 and TRDasynELC bindings to the cutoff-source
		// test and checks all others by selection id and input.
		return new ExtComPWMProblemChecker(this);
	}

	/**
	 * @see ExtCmpPWM#initializeOptionSource(AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// Must run first: the lookups below of fclk_timerRDClock, clockSource and clockEdge rely
		// on the options and sockets the superclass registers.
		super.initializeOptionSource(optionSource);		
		
		// Masks fclk_timerRDClock and adds a String socket "stringfclkClock" beside it that
		// defaults to "fCLK", as in G24ResetSynPWM.
		optionSource.getInputSocket("fclk_timerRDClock").setMasked(true);		
		InputSocket inputSocket;
		inputSocket = new InputSocket();
		inputSocket.setKey("stringfclkClock");
		inputSocket.setValueType(ValueType.String);
		inputSocket.setIssueChecker(new InputSocketIssueChecker());
		inputSocket.setDefaultValue("fCLK");
		optionSource.addInputSocket(inputSocket);

		// G24ClockactualvalueCalculator is used to calculate the actual values
		// in the adjusted frequency radio buttons
		optionSource.getOption("clockSource").getItem("clk")
				.setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk2")
				.setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk4")
				.setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk8")
				.setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk32")
				.setValueCalculator(new G24ClockactualvalueCalculator());
		// For RL78/G24 20 pins, clock source does not have TIRD00 input pin.
		if (PWM3Utility.getPlatform(getProject()).getPinCount() == 20) {
			optionSource.getOption("clockSource").getItem("input").setMasked(true);
			// G24ExComPWMComposite disposes its edge label and combo when its clock-edge option is
			// null.
			optionSource.getOption("clockEdge").setMasked(true);
		}
	}

	/**
	 * @see ExtCmpPWM#initializeCode(AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass's code entries come first, and the three G24 templates below are added
		// after them.
		super.initializeCode(codeSource);

		// Header
		ICode code = new G24TRDCHeadCode(this);
		// Templates are loaded from the PWM3Utility bundle by relative path. The header, body and
		// user-code files share the RL78G24/ExtendedComplementaryPWM folder.
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ExtendedComplementaryPWM/trd.h"));
		codeSource.addCode(code);

		// Body code
		code = new G24TRDCBodyCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ExtendedComplementaryPWM/trd.c"));
		codeSource.addCode(code);

		// user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWM3Utility.getBundle().getEntry(
				"resource/template/RL78G24/ExtendedComplementaryPWM/trd_user.c"));
		codeSource.addCode(code);
	}
}
