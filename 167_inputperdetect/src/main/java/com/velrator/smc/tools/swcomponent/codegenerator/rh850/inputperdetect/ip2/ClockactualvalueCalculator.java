/*
 * Computes the text shown as the actual value of a prescaler item from three inputs: the IPERI1
 * counting clock socket, the divisor typed into the item and, in CK3 mode, the Bauevalue item.
 * Triggers are registered on the Prescaler option, the clock socket, the Operation option and,
 * when it exists, the Bauevalue item, so a change to any of them recalculates. calculateInput only
 * moves clock socket issues onto the selected prescaler item. calculateActualInput does the
 * division and formatting, and no register value is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * An item value calculator which calculate the prescaler actualvalue.
 *
 */

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;
    private IOption clockDivision;
    /**
     * Extra divisor from the Bauevalue item. checkBuadValueEnable overwrites it on each CK3
     * recalculation and never leaves it at 0.
     */
    private double buadvalue = 1.0;

    private IOption clockCK;

    /**
     * Stays null when the peers have no Bauevalue option, which turns off the extra CK3 division.
     */
    private IDynamicItem itembaudvalue;

    /**
     * {@inheritDoc}
     */

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource peers = getItem().getOption().getPeers();

        clockDivision = peers.getOption(IP2Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        inputClock = peers.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(inputClock);

        clockCK = peers.getOption(IP2Constants.OPTION_OPERATION);
        registerCalculateTrigger(clockCK);

        IOption clockbaud = peers.getOption(IP2Constants.OPTION_BAUEVALUE);
        if (clockbaud != null) {
            itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
            registerCalculateTrigger(itembaudvalue);
        }

    }

    /**
     * @param value
     *            the input value
     * @return the string input
     */
    private String doubleToString(Double value) {
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // The result is rounded half up to six fraction digits with no grouping, so 20000.1234567
        // becomes 20000.123457 and large values carry no commas.
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateInput() {
        // Any issue found on the clock socket is attached to the currently selected prescaler
        // item, so the editor flags it there.
        clockDivision.getSelection().getAdapter(IItemIssueChecker.class)
                .setIssue(checkIssue(inputClock));
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput() {
        double devide;
        try {
            // Input that is not numeric is logged, and the method returns without setting an
            // actual input on this pass.
            devide = Double.parseDouble(getItem().getInput().trim());
        } catch (Exception e) {
            InputPeriodCountDetectionPlugin.logException(e);
            return;
        }
        double clock = (double) inputClock.getValue();
        double actualInput;
        // itembaudvalue is tested first, so checkBuadValueEnable never runs without the item. That
        // call also refreshes buadvalue as a side effect, so it must run before the division.
        if (itembaudvalue != null && clockCK.isActive(IP2Constants.ITEM_CK3) && this.checkBuadValueEnable()) {
            // For example, a clock of 80000000, divisor 4 and Bauevalue 2 give 80000000 / 4 / 2 /
            // 1000 = 10000.
            actualInput = clock / devide / buadvalue / 1000;
        } else {
            // Outside CK3, or when the Bauevalue input fails to parse, Bauevalue is ignored:
            // 80000000 / 4 / 1000 = 20000.
            actualInput = clock / devide / 1000;
        }
        setActualInput(doubleToString(actualInput));
    }

    private boolean checkBuadValueEnable() {
        String stringInput = itembaudvalue.getInput().trim();
        try {
            buadvalue = parseIntInput(stringInput);
            // A Bauevalue of 0 is treated as 1 so that the double division cannot produce
            // Infinity.
            if (buadvalue == 0) {
                buadvalue = 1;
            }
            return true;
        } catch (Exception e) {
            InputPeriodCountDetectionPlugin.logException(e);
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue() {
    }

}
