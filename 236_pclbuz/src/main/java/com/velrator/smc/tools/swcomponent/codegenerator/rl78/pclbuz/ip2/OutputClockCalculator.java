/*
 * Computes the output clock frequency for an OutputClock item and flags selections that are out of
 * range. registerCalculateTriggers looks up the fMAIN and fSL input sockets and the OutputClock
 * and SlowMode options and registers all four as triggers, so these fields must be set before any
 * calculate method runs. The selected item's ID gives the source clock and a divider exponent. The
 * divided frequency feeds both the issue check and the actual value shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.math.RoundingMode;

public class OutputClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputfMAIN;

    protected IInputSocket inputfSL;

    protected IOption optOutputClock;

    protected IOption optSlowMode;

    protected Item item;

    protected String itemID;

    protected int maxValue = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // itemID is this calculator's own item, not the current selection; calculateInput and
        // issueChecking branch on it.
        itemID = getItem().getId();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        inputfMAIN = options.getInputSocket(IP2Constants.OPTION_CLOCK_MAIN);
        inputfSL = options.getInputSocket(IP2Constants.OPTION_CLOCK_SL);
        registerCalculateTrigger(inputfMAIN);
        registerCalculateTrigger(inputfSL);
        optOutputClock = options.getOption(IP2Constants.OPTION_OUTPUT_CLK);
        registerCalculateTrigger(optOutputClock);
        optSlowMode = options.getOption(IP2Constants.OPTION_SLOW_MODE);
        registerCalculateTrigger(optSlowMode);
    }

    @Override
    protected void calculateInput() {
        if (itemID.contains("FMAIN")) {
            setIssue(issueChecking(inputfMAIN));
        } else {
            setIssue(issueChecking(inputfSL));
        }
    }

    /**
     * Only FMAIN items get the range check. The value is compared with maxValue times one million,
     * so 16 gives 16,000,000 and 2 gives 2,000,000. An out-of-range result is returned at once and
     * the socket's own check is skipped. The limit placed in the message is maxValue times 1000.
     */
    private IIssue issueChecking(IInputSocket socket) {
        Double value = outputClockCalculating();
        if (itemID.contains("FMAIN")) {
            maxValue = calculateMaxValue();
            if (value > maxValue * 1000000) {
                OutRangeSelectionIssue issue = new OutRangeSelectionIssue();
                issue.setSelection("fMAIN", optOutputClock.getName(), String.valueOf(maxValue * 1000));
                return issue;
            }
        }
        return checkIssue(socket);
    }
    /**
     * SlowMode Enable sets the limit to 2 and any other selection sets it to 16; the result is
     * also stored in the maxValue field.
     */
    protected int calculateMaxValue() {
        String itemSlowMode = optSlowMode.getSelection().getId();
        if (itemSlowMode.equals((IP2Constants.ITEM_ENABLE))) {
            maxValue = 2;
        } else {
            maxValue = 16;
        }
        return maxValue;
    }
    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        // With fMAIN 20,000,000 and FMAIN5 selected, the value is 9765.625. Dividing by 1000 gives
        // 9.765625, which is then formatted to three places with HALF_UP rounding.
        Double value = outputClockCalculating();
        setActualInput(doubleToString((value / 1000.0), RoundingMode.HALF_UP, 3));
    }

    /**
     * Reads the selection and both socket values on each call, so the result follows the latest
     * inputs; the casts require both sockets to hold Double values.
     */
    private Double outputClockCalculating() {

        item = (Item) optOutputClock.getSelection();
        Double fMAINFreq = (Double) inputfMAIN.getValue();
        Double fSLFreq = (Double) inputfSL.getValue();
        Double value = 0.0;
        Integer exponent_Num = 0;
        String itemOutputClock = "";
        String exponent_Str = "";
        String typeClock = "";
        itemOutputClock = item.getId();
        // For example, FMAIN5 splits into prefix FMAIN and digit 5, and FSL3 splits into FSL and
        // 3.
        exponent_Str = itemOutputClock.substring(itemOutputClock.length() - 1);
        typeClock = itemOutputClock.substring(0, itemOutputClock.length() - 1);

        // For FMAIN, digits 5, 6 and 7 map to exponents 11, 12 and 13, so FMAIN5 divides fMAIN by
        // 2048. Other digits, and every FSL digit, go through parseIntInput, and its result is
        // used as the exponent.
        if (typeClock.equals("FMAIN")) {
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
            exponent_Num = parseIntInput(exponent_Str);
            value = fSLFreq / Math.pow(2, exponent_Num);
        }

        return value;
    }
}
