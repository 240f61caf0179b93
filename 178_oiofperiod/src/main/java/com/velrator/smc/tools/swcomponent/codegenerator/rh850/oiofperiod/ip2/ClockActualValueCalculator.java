package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class provides the function to calculate the actual input for clock
 * selection setting.
 */
public class ClockActualValueCalculator extends AbstractItemValueCalculator {
    /** The clock source. */
    private IOption clockSource;
    /**
     * Only its ck3 selection changes the result, by enabling the baud division.
     */
    private IOption operationClk;
    /** The input clock. */
    private IInputSocket inputClock;
    /**
     * Stays null when there is no baud option, which turns off the ck3 division.
     */
    private IDynamicItem itembaudvalue;

    /**
     * Starts at 1 so the division is neutral. The last successfully parsed baud value is kept
     * here.
     */
    private double buadvalue = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        // Any change to these options, the baud item or the input clock triggers a recalculation.
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // clock source
        clockSource = source.getOption(IP2Constants.OPTION_CLOCKSOURCE);
        registerCalculateTrigger(clockSource);
        operationClk = source.getOption(IP2Constants.OPTION_OPERATIONCLOCK);
        registerCalculateTrigger(operationClk);
        IOption baud = source.getOption(IP2Constants.OPTION_BAUDRATE);
        // The baud option is optional.
        if (baud != null) {
            itembaudvalue = (IDynamicItem) baud.getItem(IP2Constants.ITEM_BAUDVALUE);
            registerCalculateTrigger(itembaudvalue);
        } else {
            itembaudvalue = null;
        }

        // input clock
        inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_COUNTINGCLOCK);
        registerCalculateTrigger(inputClock);
    }

    /**
     * ENGLISH always uses '.' as the decimal separator. Rounds half up to at most six decimals,
     * with no grouping. For example, 1234.5678915 gives "1234.567892".
     */
    private String doubleToString(Double value) {
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        // set up rounding mode
        format.setRoundingMode(RoundingMode.HALF_UP);
        // set fractional digit number
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        // clockSource must be present and its selection must adapt to an issue checker.
        IItemIssueChecker issueChecker = clockSource.getSelection()
            .getAdapter(IItemIssueChecker.class);
        // set the issue checker to to item while clock source changed
        issueChecker.setIssue(checkIssue(inputClock));
    }

    /**
     * This method calculates the actual input for clock selection
     */
    @Override
    protected void calculateActualInput() {
        // get the value of clock
        double count = 0;
        String stringInput = "";
        try {
            // A null or non-numeric input is logged, and the method returns without setting a new
            // actual input.
            stringInput = getItem().getInput().trim();
            count = Double.parseDouble(stringInput);
        } catch (Exception ex) {
            OiofperiodPlugin.logException(ex);
            return;
        }

        // the frequency of the clock including the action selection
        // setting.
        Double countingFrequency = (Double) inputClock.getValue()
                / count
                / (1000);
        // with operation clock ck3 the baud rate value divides the frequency too.
        if (itembaudvalue != null && operationClk.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable()) {
            // Example with a baud value of 4: 80000000 / 8 / 4 / 1000 = 2500. The raw input is
            // used here, not the register value of input minus one.
            countingFrequency = (Double) inputClock.getValue()
                    / count
                    / buadvalue
                    / (1000);
        }
        setActualInput(doubleToString(countingFrequency));
    }

    /**
     * Returns false on a parse failure, so the undivided frequency is used. A value of 0 becomes 1
     * to avoid dividing by zero.
     */
    private boolean checkBuadValueEnable() {
        String stringInput = itembaudvalue.getInput();
        try {
            buadvalue = parseIntInput(stringInput);
            if (buadvalue == 0) {
                buadvalue = 1;
            }
            return true;
        } catch (Exception ex) {
            OiofperiodPlugin.logException(ex);
            return false;
        }
    }
    /**
     * The clock selection setting has no register value.
     */
    @Override
    protected void calculateRegisterValue() {
    	
    }
}
