/*
 * Computes the actual value of a timer RD clock item and the issue that item carries.
 * registerCalculateTriggers stores the item ID and subscribes to the clock source option and to
 * two input sockets. Both calculations read those fields, so it must run before either of them.
 * calculateInput sets or clears an error based on the state of the two sockets.
 * calculateActualInput divides the timerRDClock socket value by 1000 and then by the divisor that
 * the item ID selects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfTRDValueCalculator extends AbstractItemValueCalculator {

    /**
     * Supplies the base clock; its value is read as a Double, and its issue state decides both
     * calculations.
     */
    private IInputSocket fTRD;
    /**
     * Checked only for divided clock items; an issue here marks the clock source as invalid.
     */
    private IInputSocket fCLKfTRD;
    /**
     * Selects the divisor in calculateActualInput and decides whether calculateInput applies the
     * fCLK check.
     */
    private String itemID;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // store item ID
        itemID = getItem().getId();

        // register clock source option change trigger
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // A change of the clock source selection triggers a recalculation of this item.
        IOption source = options.getOption(IP2PWM3Constants.OPT_CLOCKSOURCE);
        registerCalculateTrigger(source);

        // register value change trigger of timerRDclock socket
        fTRD = options.getInputSocket(IP2PWM3Constants.INSOCKET_FTRD);
        registerCalculateTrigger(fTRD);
        
        // register value change trigger of fCLK/timerRDclock socket
        fCLKfTRD = options.getInputSocket(IP2PWM3Constants.INSOCKET_FCLK_FTRD);
        registerCalculateTrigger(fCLKfTRD);
    }

    @Override
    protected void calculateInput() {
        if (checkIssue(fTRD) == null) {
            // The undivided clock item skips the fCLK/timerRDClock check, so its issue is cleared
            // whenever timerRDClock is usable.
            if (!(itemID.equals(IP2PWM3Constants.ITM_FTRD))){
                if (checkIssue(fCLKfTRD) != null){
                    // set error of inValid clock source
                    InvalidClockSource issue = new InvalidClockSource();
                    issue.setInput("fCLK",PWM3Messages.trdClock);
                    setIssue(issue);
                }else{
                    // clear issue
                    setIssue(null);
                }
            }else{
                // clear issue
                setIssue(null);
            }
        } else {
            // set input disabled error
            InputDisabledIssue issue = new InputDisabledIssue();
            issue.setInput(PWM3Messages.trdClock, PWM3Messages.clockPage);
            setIssue(issue);
        }

    }

    @Override
    protected void calculateRegisterValue() {
        // clock item doesn't have register.
    }

    @Override
    protected void calculateActualInput() {
        // Stays 0.0 when timerRDClock has an issue, so the actual value shown is zero.
        double clock = 0.0;
        if (checkIssue(fTRD) == null) {
            // calculate clock value
            clock = ((Double) fTRD.getValue());
            // Example: a socket value of 32000.0 becomes 32.0 here, and the clk4 item then shows
            // 8.0, rounded half-up to three fraction digits.
            clock = clock / 1000.0;

            switch (itemID) {
                case IP2PWM3Constants.ITM_FTRD2:
                    clock = clock / 2 ;
                    break;
                case IP2PWM3Constants.ITM_FTRD4:
                    clock = clock / 4 ;
                    break;
                case IP2PWM3Constants.ITM_FTRD8:
                    clock = clock / 8 ;
                    break;
                case IP2PWM3Constants.ITM_FTRD32:
                    clock = clock / 32 ;
                    break;
                case IP2PWM3Constants.ITM_FTRD:
                // Unrecognised IDs fall through with no division, the same as the undivided clock.
                default:
                    break;
            }
        }

        // actual value
        setActualInput(doubleToString(clock, RoundingMode.HALF_UP, 3));
    }

}
