/*
 * Adapts the complementary PWM mode to the G24 device by overriding the base class's hooks for the
 * binding id, the settings panel, the option source, the generated code and the problem checker.
 * The option and code overrides call super first and then adjust what it set up, so the options,
 * items and socket they name must already exist there. Option setup masks settings this device
 * does not offer and replaces the timer clock socket with a string socket. It also attaches a G24
 * clock calculator to each divided clock item. Code setup then appends G24 header, body and user
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm.ui.G24ComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * The class represents the complementary PWM mode of timer RD for G24.
 * 
 */
public class G24ComplementaryPWM extends ComplementaryPWM
{
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.complementarypwm";
    }

    protected ICompositeSource initializeComposite()
    {
        return new G24ComPWMCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        
        // The "input" clock item and the clock edge option are masked only when the platform
        // reports 20 pins; other pin counts keep both visible.
        if (PWM3Utility.getPlatform(this.getProject()).getPinCount() == 20)
        {
            optionSource.getOption("clockSource").getItem("input").setMasked(true);
            optionSource.getOption("clockEdge").setMasked(true);
        }

        // The timer RD clock socket is hidden and replaced by a string socket keyed
        // "stringfclkClock" that defaults to "fCLK" and is checked by an InputSocketIssueChecker.
        optionSource.getInputSocket("fclk_timerRDClock").setMasked(true);
        InputSocket inputSocket = new InputSocket();
        inputSocket.setKey("stringfclkClock");
        inputSocket.setValueType(ValueType.String);
        inputSocket.setIssueChecker(new InputSocketIssueChecker());
        inputSocket.setDefaultValue("fCLK");
        optionSource.addInputSocket(inputSocket);

        // Each of the five clock source items gets its own calculator instance, so none of them
        // shares calculator state.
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
        
        // These three options are masked on every G24 platform, whatever the pin count.
        optionSource.getOption("TRDIOC0psm").setMasked(true);
        optionSource.getOption("TRDIOD0psm").setMasked(true);
        optionSource.getOption("TRDIOD1psm").setMasked(true);

    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The base codes are added first, then the three G24 templates in the order header, body,
        // user file, each read from the PWM3 bundle by path.
        super.initializeCode(codeSource);

        ICode code = new G24TRDCHeadCode(this);
        code.setTempleate(PWM3Utility.getBundle().getEntry(
                "resource/template/RL78G24/ComplementaryPWM/trd.h"));
        codeSource.addCode(code);

        code = new G24TRDCBodyCode(this);
        code
                .setTempleate(PWM3Utility.getBundle().getEntry(
                        "resource/template/RL78G24/ComplementaryPWM/trd.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWM3Utility.getBundle().getEntry(
                "resource/template/RL78G24/ComplementaryPWM/trd_user.c"));
        codeSource.addCode(code);

    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
        // Swaps in the checker that applies the cutoff and shared-selection conflict rules to
        // asynchronous bindings.
        return new ComPWMProblemChecker(this);
    }
}
