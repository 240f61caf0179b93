/*
 * Configures one RL78/G24 TRD timer allocation in external PWM mode for the code generator. It
 * overrides the base mode's initialize hooks to build the option panel, the generated code list,
 * the problem checker and the peripheral bindings. Option masking and binding selection both
 * depend on the level-0 channel, which is "0", "1" or "01" for both units. Masking runs after the
 * inherited option setup, so every option it hides must already exist. The platform used by
 * isDevice is looked up once per instance and then cached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24ClockactualvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm.ui.G24ExtPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.AbstractExtPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G24ExtPWM extends AbstractExtPWMMode {

    /**
     * RL78/G24 TRDIOB0 related options.
     */
    private static final String[] unit0OptionIds = new String[] { "TRDIOB0Output", "TRDGRB0Duty",
    	"TRDGRB0OutputDelayTime",

    	"TRDIOD0Output", "TRDCMPB0Duty", "TRDCMPB0OutputDelayTime",

    	"TRDIOB0InitialLevel", "TRDIOB0ActiveLevel",

    	"TRDIOD0InitialLevel", "TRDIOD0ActiveLevel", "TRDIOD0PinSlowMode",

    	// Gate Function / Dithering Function / Cutoff Function
    	"TRDIOB0GateFunction", "TRDIOD0GateFunction", "TRD0GatePattern",
    	"TRDIOB0DitheringFunction", "TRDIOD0DitheringFunction", "TRD0DitheringPattern",
    	"TRDIOB0Cutoff", "TRDIOD0Cutoff",

    	// Interrupt
    	"interruptCompareA0", "interruptCompareB0", "interruptCompareD0", "interruptOverflow0", "INTTRD0Priority",

    	"TRDGRB1OutputDelayTime", "TRDCMPB1OutputDelayTime", "TRDIOD1PinSlowMode" };

    /**
     * Masked when the channel is "0". Besides the unit 1 settings, it also names unit 0's output
     * delay time and TRDIOD pin slow mode options. unit0OptionIds mirrors this for channel "1", so
     * in either single-unit case the delay and slow-mode options of both units end up hidden.
     */
    private static final String[] unit1OptionIds = new String[] { "TRDIOB1Output", "TRDGRB1Duty",
    	"TRDGRB1OutputDelayTime",

    	"TRDIOD1Output", "TRDCMPB1Duty", "TRDCMPB1OutputDelayTime",

    	"TRDIOB1InitialLevel", "TRDIOB1ActiveLevel",

    	"TRDIOD1InitialLevel", "TRDIOD1ActiveLevel", "TRDIOD1PinSlowMode",

    	// Gate Function / Dithering Function / Cutoff Function
    	"TRDIOB1GateFunction", "TRDIOD1GateFunction", "TRD1GatePattern",
    	"TRDIOB1DitheringFunction", "TRDIOD1DitheringFunction", "TRD1DitheringPattern",
    	"TRDIOB1Cutoff", "TRDIOD1Cutoff",

    	"interruptCompareA1", "interruptCompareB1", "interruptCompareD1", "interruptOverflow1",
    	"INTTRD1Priority",

    	"TRDGRB0OutputDelayTime", "TRDCMPB0OutputDelayTime", "TRDIOD0PinSlowMode" };

    /**
     * RL78/G24 TRDIOB0 and TRDIOB1 related options.
     */
    private static final String[] ch01OptionIds = new String[] { "TRDGRB0OutputDelayTime", "TRDCMPB0OutputDelayTime",
    	"TRDIOD0PinSlowMode",

    	"TRDGRB1OutputDelayTime", "TRDCMPB1OutputDelayTime", "TRDIOD1PinSlowMode",

    	// Gate Function / Dithering Function / Cutoff Function
    	"TRDIOB0GateFunction", "TRDIOD0GateFunction", "TRD0GatePattern", "TRDIOB0DitheringFunction",
    	"TRDIOD0DitheringFunction", "TRD0DitheringPattern",
    	"TRDIOB1GateFunction", "TRDIOD1GateFunction", "TRD1GatePattern", "TRDIOB1DitheringFunction",
    	"TRDIOD1DitheringFunction", "TRD1DitheringPattern", };

    /**
     * Stays null until isDevice is first called with a non-null name, then is reused by every
     * later call.
     */
    private IPlatform platform;

    @Override
    protected AbstractCompositeSource initializeComposite() {
	return new G24ExtPWMCompositeSource(this);
    }

    @Override
    public String getId() {
	// Returns the same string as getName: "TRD" followed by the level-0 channel, e.g. channel "1"
	// gives "TRD1".
	return "TRD" + this.getAllocator().getChannelLevel0();
    }

    public String getName() {
	return "TRD" + this.getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
	return "TRD";
    }

    /**
     * Registers the header, body and user code generators in that order, each bound to its
     * template from the PWM bundle under resource/template/RL78G24/EXTPWM.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
	ICode code;
	code = new G24ExtPWMCHeadCode(this);
	code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/EXTPWM/trd.h"));
	codeSource.addCode(code);

	code = new G24ExtPWMConfigCBody(this);
	code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/EXTPWM/trd.c"));
	codeSource.addCode(code);

	code = new ConfigurationCUserCode(this);
	code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/EXTPWM/trd_user.c"));
	codeSource.addCode(code);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
	return new ExtPWMAllocatableProblemChecker(this);
    }

    /**
     * Initializes and masks Option
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	// Runs first so the inherited options and sockets exist before they are masked or looked up
	// below.
	super.initializeOptionSource(optionSource);

	// Mask Option and Item
	maskOptionsItems(optionSource);

	// Hide fclk socket
	optionSource.getInputSocket("fclk_timerRDClock").setMasked(true);
	// add new socket
	optionSource.addInputSocket(createSocketClockEffect());

	// clockSource of Option Panel:clk, clk2, clk4, clk8 and clk32 Item
	// Effect
	optionSource.getOption("clockSource").getItem("clk")
		.setValueCalculator(new G24ClockactualvalueCalculator());
	// Each divider item gets its own calculator instance, set the same way for clk, clk2, clk4,
	// clk8 and clk32.
	optionSource.getOption("clockSource").getItem("clk2")
		.setValueCalculator(new G24ClockactualvalueCalculator());
	optionSource.getOption("clockSource").getItem("clk4")
		.setValueCalculator(new G24ClockactualvalueCalculator());
	optionSource.getOption("clockSource").getItem("clk8")
		.setValueCalculator(new G24ClockactualvalueCalculator());
	optionSource.getOption("clockSource").getItem("clk32")
		.setValueCalculator(new G24ClockactualvalueCalculator());
    }

    /**
     * Builds the string-valued socket added in place of the masked fclk socket, keyed
     * "stringfclkClock" and defaulting to "fCLK".
     */
    protected InputSocket createSocketClockEffect() {
	InputSocket inputSocket = new InputSocket();
	inputSocket.setKey("stringfclkClock");
	inputSocket.setValueType(ValueType.String);
	inputSocket.setIssueChecker(new InputSocketIssueChecker());
	inputSocket.setDefaultValue("fCLK");
	return inputSocket;
    }

    private void maskOptionsItems(AllocatableOptionSource optionSource) {
	// The level-0 channel decides which option list is masked further down.
	String channel = this.getChannel(ChannelLevel.Level0);

	// TRDCLK of "clockSource" Option and clockEdge of PWM Mode Option when
	// package pin is 20
	if (PWMUtility.getPinCounts(this.getProject()) == 20) {
	    // On a 20-pin package the TRDCLK clock item and the clock edge option are hidden.
	    optionSource.getOption("clockSource").getItem("TRDCLK").setMasked(true);
	    optionSource.getOption("clockEdge").setMasked(true);
	}

	// Mask TRDCounterRestart of "Common" Option
	optionSource.getOption("TRDCounterRestart").setMasked(true);

	// Both gate pattern selection options are hidden whatever the channel.
	optionSource.getOption("TRD0GatePatternSelection").setMasked(true);
	optionSource.getOption("TRD1GatePatternSelection").setMasked(true);

	// Mask options that do not apply to the selected channel
	String[] optionIds = null;
	// Each single-unit channel hides the other unit's list, and "01" hides ch01OptionIds, which
	// covers the delay time, pin slow mode, gate and dithering options of both units. Trace for
	// channel "0": unit1OptionIds also names TRDGRB0OutputDelayTime, so unit 0's delay time is
	// hidden too.
	if (channel.equals("0")) {
	    optionIds = unit1OptionIds;
	} else if (channel.equals("1")) {
	    optionIds = unit0OptionIds;
	} else if (channel.equals("01")) {
	    optionIds = ch01OptionIds;
	}

	for (String id : optionIds) {
	    // getAnyOption may return null for an id the source lacks; such ids are skipped instead of
	    // being masked.
	    Option opt = optionSource.getAnyOption(id);
	    if (opt != null) {
		opt.setMasked(true);
	    }
	}
    }

    /**
     * Keeps a binding only when it suits the channel: "0" accepts id TRD0, "1" accepts TRD1, "01"
     * accepts every binding, and any other channel value adds none.
     */
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
	String channel = this.getChannel(ChannelLevel.Level0);

	String id = binding.getId();
	switch (channel) {
	case "0":
	    if (id.equals("TRD0")) {
		peripheralSource.addBinding(binding);
	    }
	    break;
	case "1":
	    if (id.equals("TRD1")) {
		peripheralSource.addBinding(binding);
	    }
	    break;
	case "01":
	    peripheralSource.addBinding(binding);
	    break;
	default:
	}
    }

    protected String getBindingId() {
	return G24ExtPWMConstants.G24EXTPWMID;
    }



    /**
     * Returns false for a null name without resolving the platform. Otherwise it compares the name
     * with the platform group, resolving the platform from the allocator's project on the first
     * call and reusing it afterwards.
     */
    public boolean isDevice(String deviceName) {
	if (deviceName == null) {
	    return false;
	}

	if (this.platform == null) {
	    this.platform = PWMUtility.getPlatform((this.getAllocator().getProject()));
	}

	return this.platform.getGroup().equals(deviceName);
    }

}
