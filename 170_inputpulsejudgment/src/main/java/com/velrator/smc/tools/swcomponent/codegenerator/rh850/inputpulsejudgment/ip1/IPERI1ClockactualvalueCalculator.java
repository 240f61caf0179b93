/*
 * Computes the IPERI1 clock actual value and, when CK3 is the operation clock, the register value
 * for the baud divider. calculateInput flags the prescaler selection against the input clock and
 * reloads the baud value. The register and actual value steps then read buadvalue and
 * itembaudvalue as that reload left them. The actual value is the input clock divided by the
 * prescaler and, under CK3, by the baud value, then by MSNUM. It is formatted with at most six
 * decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {

    /** inputclock. */
    private IInputSocket inputClock;
    /** prescale option. */
    private IOption clockDivision;

    /**
     * Divider read from the Bauevalue item; getck resets it on every calculation and keeps it at
     * least 1 whenever CK3 is active.
     */
    private double buadvalue = 1;
    /**
     * Stays set once CK3 has been active, even after another clock is chosen, which is why each
     * use also checks that CK3 is active.
     */
    private IDynamicItem itembaudvalue;

    private IOption clockCK;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(inputClock);

        clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
        registerCalculateTrigger(clockCK);
    }

    /**
     * NumberFormat.getInstance uses the default locale, so the decimal separator can differ
     * between locales; grouping is off, and values round half up to six decimals.
     */
    private String doubleToString(Double s) {
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(s);
    }

    @Override
    protected void calculateInput() {

        // The issue found on the input clock is attached to the currently selected prescaler item
        // before the baud value is reloaded.
        clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
        getck();
    }

    /**
     * Reads the baud value when CK3 is the operation clock; a zero or invalid input counts as 1.
     */
    private void getck() {
        // Reset first so a stale value never carries over; if CK3 is inactive or the option is
        // missing, buadvalue stays 0 and the CK3 checks keep it out of every result.
        buadvalue = 0;

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        if (clockCK.isActive(IP1Constants.ITEM_CK3)) {
            if (source.getOption(IP1Constants.OPTION_BAUEVALUE) == null) {
                return;
            }
            itembaudvalue = (IDynamicItem) source.getOption(IP1Constants.OPTION_BAUEVALUE).getItem(IP1Constants.ITEM_BAUEVALUE);
            // The baud item becomes a trigger only once CK3 is active, so later edits to it start
            // a recalculation like the prescaler and clock do.
            registerCalculateTrigger(itembaudvalue);
            String stringInput = itembaudvalue.getInput().trim();
            try {
                buadvalue = parseIntInput(stringInput);
                // A divider of 0 is replaced by 1, which keeps the division in
                // calculateActualInput finite.
                if (buadvalue == 0) {
                    buadvalue = 1;
                }
            } catch (Exception e) {
                // Unparseable input also falls back to 1 instead of failing the calculation.
                buadvalue = 1;
            }

        }
    }

    @Override
    protected void calculateRegisterValue() {
        if ((itembaudvalue != null)&&(clockCK.isActive(IP1Constants.ITEM_CK3))) {
            // The register holds the baud value minus one: a baud value of 5 gives 4, and a zero
            // or invalid input gives 0.
            int doubleInput = (int) buadvalue - 1;
            setRegisterValue(doubleInput);
        }
    }

    @Override
    protected void calculateActualInput() {
        // The socket value is cast to Double, so the input clock must supply a Double value.
        double clock = (Double) inputClock.getValue();
        // The prescaler divisor comes from the selected item's input parsed as a double;
        // non-numeric input makes parseDouble throw.
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double actualInput;
        if ((itembaudvalue != null)&&(clockCK.isActive(IP1Constants.ITEM_CK3))) {
            // With a clock of 80000000, a prescaler of 4 and a baud value of 5, the result is
            // 80000000 / 4 / 5 / 1000 = 4000; without CK3 it is 80000000 / 4 / 1000 = 20000.
            actualInput = clock / devide / buadvalue / IP1Constants.MSNUM;
        } else {
            actualInput = clock / devide / IP1Constants.MSNUM;
        }
        setActualInput(doubleToString(actualInput));

    }

}
