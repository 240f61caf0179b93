package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.math.RoundingMode;

/**
 * The calculator implementation class.
 * 
 */
public class G16OutputClockCalculator extends AbstractItemValueCalculator {
    /**
     * The first input socket.
     */
    protected IInputSocket inputfMAIN;

    /**
     * The second input socket.
     */
    protected IInputSocket inputfSUB;

    /**
     * The third input socket.
     */
    protected IInputSocket inputVDD;

    /**
     * The output clock option.
     */
    protected IOption optOutputClock;

    /**
     * The current item.
     */
    protected Item item;

    /**
     * The id of the current item.
     */
    protected String itemID;

    /**
     * The range of VDD.
     */
    protected String rangeVDDString = "";
    /**
     * The max value when checking condition failure.
     */
    protected int maxValue = 0;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        // itemID is cached here. calculateInput uses it to choose between the fMAIN and fSUB
        // checks, so this must run first.
        itemID = getItem().getId();
        // create source
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // Input sockets map
        inputfMAIN = options.getInputSocket(G16Constants.OPTION_CLOCK_MAIN);
        inputfSUB = options.getInputSocket(G16Constants.OPTION_CLOCK_SUB);
        inputVDD = options.getInputSocket(G16Constants.VDD);

        // register trigger
        registerCalculateTrigger(inputfMAIN);
        // fMAIN, fSUB and VDD are all triggers, so a change to any of them recalculates this item.
        registerCalculateTrigger(inputfSUB);
        registerCalculateTrigger(inputVDD);

        // create source
        optOutputClock = options.getOption(G16Constants.OPTION_OUTPUT_CLK);
        // register trigger
        registerCalculateTrigger(optOutputClock);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICalculator#calculateInput()
     */
    protected void calculateInput() {
        // Any item whose id contains "FMAIN" gets the VDD-dependent limit check. Every other item
        // only checks the fSUB socket.
        if (itemID.contains("FMAIN")) {
            setIssue(issueChecking(inputfMAIN, inputVDD));
        } else {
            setIssue(checkIssue(inputfSUB));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICalculator#calculateActualInput()
     */
    protected void calculateActualInput() {
        Double value = outputClockCalculating();
        // The result of the computed frequency divided by 1000 is rounded half-up to 3 decimals.
        // For example, 20000000 / 2^11 = 9765.625 gives "9.766".
        setActualInput(doubleToString(value / 1000, RoundingMode.HALF_UP, 3));
    }

    /**
     * Check whether this issue checking.
     * 
     * @param socket
     *            the input socket
     * @param rangeEVDD
     *            the VDD range socket checked with socket
     * @return the issue null or not
     */
    private IIssue issueChecking(final IInputSocket socket, final IInputSocket rangeEVDD) {
        // get selection option
        item = (Item) optOutputClock.getSelection();
        String itemOutputClock = item.getId();
        // This drops the last character, so "FMAIN5" becomes "FMAIN". Ids are assumed to end in a
        // single digit.
        String typeClock = itemOutputClock.substring(0, itemOutputClock.length() - 1);

        Double value = outputClockCalculating();

        // check the socket is valid or not
        // ISSUE
        checkIssue(socket);
        checkIssue(rangeEVDD);
        // Issues are reported in a fixed order: the clock socket first, then VDD, then the output
        // limit.
        if (typeClock.equals("FMAIN")) {
            if (checkIssue(socket) != null) {
                return checkIssue(socket);
            } else if (checkIssue(rangeEVDD) != null) {
                return checkIssue(rangeEVDD);
            } else {
                // This also sets rangeVDDString, which the issue text below needs, so it must run
                // before the issue is built.
                maxValue = calculateMaxValue(rangeEVDD);

                // maxValue is scaled by 1000000 to match the frequency. For example, with maxValue
                // 4 the limit is 4000000, so fMAIN 20000000 / 2^2 = 5000000 is out of range. The
                // largest product is 10000000, which fits in an int.
                if (value > maxValue * 1000000) {
                    OutRangeSelectionIssue issue2 = new OutRangeSelectionIssue();
                    // The limit is reported as maxValue * 1000; for example, 4 gives "4000".
                    issue2.setSelection(rangeVDDString, optOutputClock.getName(), String.valueOf(maxValue * 1000));
                    return issue2;
                }

            }
        }

        return null;
    }

    /**
     * Calculating value for the current item.
     * 
     * @return the value of the current item.
     */
    private Double outputClockCalculating() {
        // get selection option
        item = (Item) optOutputClock.getSelection();
        // current item
        Double fMAINFreq = (Double) inputfMAIN.getValue();
        Double fSUBFreq = (Double) inputfSUB.getValue();
        Integer exponent_Num = 0;
        String itemOutputClock = "";
        String exponent_Str = "";
        String typeClock = "";
        itemOutputClock = item.getId();
        // The last character is the divider digit, and the rest of the id is the clock type.
        exponent_Str = itemOutputClock.substring(itemOutputClock.length() - 1);
        typeClock = itemOutputClock.substring(0, itemOutputClock.length() - 1);
        // The socket values are unboxed only in the branch that uses them, so a null value throws
        // NullPointerException there.
        double value;
        if (typeClock.equals("FMAIN")) {
            // For FMAIN, digits 5 to 7 map to exponents 11 to 13. Digits 0 to 4 are used directly
            // as exponents, so FMAIN6 divides by 4096 and FMAIN3 by 8.
            if (exponent_Str.equals("5")) {
                exponent_Num = 11;
                value = fMAINFreq / Math.pow(2, exponent_Num);
            } else if (exponent_Str.equals("6")) {
                exponent_Num = 12;
                value = fMAINFreq / Math.pow(2, exponent_Num);
            } else if (exponent_Str.equals("7")) {
                exponent_Num = 13;
                value = fMAINFreq / Math.pow(2, exponent_Num);
            } else {
                exponent_Num = parseIntInput(exponent_Str);
                value = fMAINFreq / Math.pow(2, exponent_Num);
            }

        } else {
            // For FSUB the digit is always the exponent itself; for example, FSUB3 divides fSUB by
            // 8.
            exponent_Num = parseIntInput(exponent_Str);
            value = fSUBFreq / Math.pow(2, exponent_Num);
        }

        return value;
    }

    /**
     * Calculate the max value according to VDD.
     * 
     * @param inputEVDD
     *            The VDD input socket.
     * @return The max value.
     */
    private int calculateMaxValue(final IInputSocket inputEVDD) {
        // The VDD value is matched by substring. "2.4" is tested before "2.7", and any other text,
        // including empty, falls to the limit of 10. A null value throws NullPointerException.
        String valueEVDD = (String) inputEVDD.getValue();

        if (valueEVDD.contains("2.4")) {
            maxValue = 4;
            rangeVDDString = "2.4 V \u2264 VDD0 < 5.5 V";
        } else if (valueEVDD.contains("2.7")) {
            maxValue = 5;
            rangeVDDString = "2.7 V \u2264 VDD0 < 5.5 V";
        } else {
            maxValue = 10;
            rangeVDDString = "4.0 V \u2264 VDD0 \u2264 5.5 V";
        }
        return maxValue;
    }

}
