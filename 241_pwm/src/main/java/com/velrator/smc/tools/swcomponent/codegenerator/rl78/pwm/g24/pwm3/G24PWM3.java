/*
 * Configures the G24 TRD complementary PWM mode on top of the shared PWM3 base. Channels are named
 * "TRD" plus the allocator's level-0 channel, and the UI comes from G24PWM3CompositeSource. Code
 * generation uses G24-specific header and body code objects with the trd templates, plus a generic
 * user file. Option setup hides the delay-time options and the timer RD clock socket, adds a
 * string clock socket that defaults to "fCLK", and gives each listed clock-source item a G24
 * actual-value calculator. Problem checking uses G24PWM3ProblemChecker, which reports conflicting
 * effective asynchronous bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24ClockactualvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3.ui.G24PWM3CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Complementary PWM mode for G24
 *
 *
 */
public class G24PWM3 extends AbstractPWM3Mode
{

	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new G24PWM3CompositeSource(this);
	}

	@Override
	public String getId() {
		// Channel 0 gives "TRD0"; getName returns the same string, so both must change together.
		return "TRD" + getAllocator().getChannelLevel0();
	}

	public String getName()
	{
		return "TRD" + getAllocator().getChannelLevel0();
	}


	@Override
	public String getType() {
		return "TRD";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The header and body use G24-specific code classes rather than the generic configuration
		// ones; only the user file uses ConfigurationCUserCode.
		ICode code = new G24TRDPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM3/trd.h"));
		codeSource.addCode(code);
		
		code = new G24TRDPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM3/trd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM3/trd_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId() {
		return G24PWM3Constants.G24PWM3ID;
	}


	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.AbstractPWM3Mode#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs first because the lookups below call methods directly on the returned
		// options and socket, so each key must already be in the source.
		super.initializeOptionSource(optionSource);
		
		optionSource.getOption("pinADelayTime").setMasked(true);
		optionSource.getOption("pinBDelayTime").setMasked(true);
		optionSource.getInputSocket("fclk_timerRDClock").setMasked(true);
		// The new socket is added alongside the masked fclk_timerRDClock socket and is keyed by
		// SOCKET_G24_FLCK_CLOCK.
		optionSource.addInputSocket(createSocketClockEffect());
		
		// A separate calculator instance is attached to each of the five items, clk through clk32;
		// any clockSource item not listed here is left as the base set it.
		optionSource.getOption("clockSource").getItem("clk").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk2").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk4").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk8").setValueCalculator(new G24ClockactualvalueCalculator());
		optionSource.getOption("clockSource").getItem("clk32").setValueCalculator(new G24ClockactualvalueCalculator());
	}
	
	protected InputSocket createSocketClockEffect() {
		InputSocket inputSocket = new InputSocket();
		// The socket is string-valued, checked by an InputSocketIssueChecker, and starts with the
		// value "fCLK".
		inputSocket.setKey(G24PWM3Constants.SOCKET_G24_FLCK_CLOCK);
		inputSocket.setValueType(ValueType.String);
		inputSocket.setIssueChecker(new InputSocketIssueChecker());
		inputSocket.setDefaultValue("fCLK");
		return inputSocket;
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new G24PWM3ProblemChecker(this);
	}
}
