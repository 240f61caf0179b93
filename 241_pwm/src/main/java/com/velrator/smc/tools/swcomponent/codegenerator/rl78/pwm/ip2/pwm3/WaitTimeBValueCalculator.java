package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Wait time of TRDIOB0. Its register may not exceed the PWM period register minus the TRDIOB0
 * period register. It recalculates when either input or either unit changes.
 */
public class WaitTimeBValueCalculator extends AbstractInputValueCalculator {

    protected DynamicItem itmPWMInput;
    protected IOption pwmUnit;
    protected DynamicItem itmActiveBInput;
    protected IOption activeBUnit;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // set Adjust value to 1
        this.adjustValue = 1;

        IAllocatableOptionSource options = getItem().getOption().getPeers();

        // get interval unit option & add listener
        intervalUnit = options
                .getOption(IP2PWM3Constants.OPT_PINBWAIT_UNIT);
        registerCalculateTrigger(intervalUnit);

        // get PWM input & add listener
        itmPWMInput = (DynamicItem) options.getOption(
                IP2PWM3Constants.OPT_PWMPERIOD).getSelection();
        // The issue listener below also fires on issue changes of the PWM input, which
        // calculateInput reads.
        registerCalculateTrigger(itmPWMInput);

        // check issue of PWM input
        IItemIssueChecker checker = itmPWMInput
                .getAdapter(IItemIssueChecker.class);
        if (checker != null) {
            checker.addIssueListener(itemIssueListener);
        }

        // get PWM unit & add listener
        pwmUnit = options.getOption(IP2PWM3Constants.OPT_PWMPERIOD_UNIT);
        registerCalculateTrigger(pwmUnit);

        // get TRDIOB0 input & add listener
        itmActiveBInput = (DynamicItem) options.getOption(
                IP2PWM3Constants.OPT_PINBPERIOD).getSelection();
        registerCalculateTrigger(itmActiveBInput);

        // check issue of TRDIOB0 input
        checker = itmActiveBInput.getAdapter(IItemIssueChecker.class);
        if (checker != null) {
            checker.addIssueListener(itemIssueListener);
        }

        // get TRDIOB0 unit & add listener
        activeBUnit = options.getOption(IP2PWM3Constants.OPT_PINBPERIOD_UNIT);
        registerCalculateTrigger(activeBUnit);

    }

    /**
     * The PWM register is computed first because it is the upper limit of the TRDIOB0 register.
     * Example: PWM 1000 and TRDIOB0 400 give a range of 0 to 600.
     */
    @Override
    protected void calculateRegisterRange() {
        // get PWM register value
        long regPWM = calculateOtherRegisterValue(itmPWMInput, pwmUnit, 1, 0,
                65535);

        // get ActiveB register value
        long regActiveB = calculateOtherRegisterValue(itmActiveBInput,
                activeBUnit, 0, 0, regPWM);

        // calculate min value of this item
        this.regMin = 0;

        // calculate max value of this item
        this.regMax = regPWM - regActiveB;
    }

    @Override
    protected void calculateInput() {
        // check issue of PWM input
        IItemIssueChecker checkerPWM = itmPWMInput
                .getAdapter(IItemIssueChecker.class);
        // Relies on both inputs providing an IItemIssueChecker.
        IIssue issue = checkerPWM.getIssue();
        // No issue, a non-error issue or a ValidClockRatioIssue counts as a valid PWM input. Only
        // other errors block this item.
        if (issue == null || issue.getType() != SeverityType.Error
                || issue instanceof ValidClockRatioIssue) {
        } else {
            // error of PWM input out of range
            DependInputRangeIssue pwmIssue = new DependInputRangeIssue();

            // set parameter
            pwmIssue.setParam(PWM3Messages.ePWMRangeIssue);

            setIssue(pwmIssue);
            // A PWM error takes precedence, so the TRDIOB0 input is not checked.
            return;
        }

        // check issue of TRDIOB0 input
        IItemIssueChecker checkerActiveB = itmActiveBInput
                .getAdapter(IItemIssueChecker.class);
        issue = checkerActiveB.getIssue();
        if (issue == null || issue.getType() != SeverityType.Error
                || issue instanceof ValidClockRatioIssue) {
            // valid input
            super.calculateInput();
        } else {
            // error of TRDIOB0 input out of range
            DependInputRangeIssue activeBIssue = new DependInputRangeIssue();

            // set parameter
            activeBIssue.setParam(PWM3Messages.eActiveBRangeIssue);

            setIssue(activeBIssue);
        }
    }

    @Override
    protected void calculateActualInput() {
        // check issue of PWM input
        IItemIssueChecker checkerPWM = itmPWMInput
                .getAdapter(IItemIssueChecker.class);
        IIssue issuePWM = checkerPWM.getIssue();
        // check issue of TRDIOB0 input
        IItemIssueChecker checkerActiveB = itmActiveBInput
                .getAdapter(IItemIssueChecker.class);
        IIssue issueActiveB = checkerActiveB.getIssue();
        // Unlike calculateInput, any error here forces zero, including a ValidClockRatioIssue of
        // Error severity.
        if ((issuePWM != null && issuePWM.getType() == SeverityType.Error)
                || (issueActiveB != null && issueActiveB.getType() == SeverityType.Error)
                ) {
            // show zero
            setActualInput(doubleToString(0, RoundingMode.HALF_UP,
                    getFractionDigits()));
        } else {
            // Both inputs are free of errors, so the normal conversion applies.
            super.calculateActualInput();
        }

    }

}
