/*
 * Computes an item's actual value from the IPERI1 counting clock. The clock is divided by the
 * item's own input, then by the Bauevalue input when Operation CK3 is active, and then by 1000.
 * The result is formatted to at most six decimals. registerCalculateTriggers fills the fields that
 * the other methods read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;
    private IOption clockDivision;
    /**
     * Holds the last parsed Bauevalue input and starts at 1; checkBuadValueEnable writes it just
     * before the CK3 formula reads it.
     */
    private double buadvalue = 1;
    private IDynamicItem itembaudvalue;
    private IOption clockCK;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource	source	= getItem().getOption().getPeers();
        
        clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        
        inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(inputClock);
        
        clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
        registerCalculateTrigger(clockCK);
        
        IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
        // Without a Bauevalue option the baud item stays null, and calculateActualInput then
        // always uses the formula without it.
        if (clockbaud != null) {
        	itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
            registerCalculateTrigger(itembaudvalue);
        }
        
    }

    private String doubleToString(final Double value) {
        final NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Six fraction digits with half-up rounding and no grouping turn 0.0123456789 into
        // 0.012346 and keep 1234.5 as 1234.5, not 1,234.5.
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    protected void calculateInput() {
        final IItemIssueChecker issueChecker =
                clockDivision.getSelection().getAdapter(IItemIssueChecker.class);
        issueChecker.setIssue(checkIssue(inputClock));
    }

    protected void calculateRegisterValue() {
    }

    protected void calculateActualInput() {
        double devide;
        try {
            final String strInput = getItem().getInput().trim();
            devide = Double.parseDouble(strInput);
        } catch (final Exception e) {
            InputPulseJudgmentPlugin.logException(e);
            return;
        }
        final double clock = (Double) inputClock.getValue();
        double actualInput;
        // The && stops at the first false test, so the baud input is parsed only when the item
        // exists and CK3 is active; e.g. clock 80, input 4, baud 5 gives 80/4/5/1000 = 0.004,
        // otherwise 80/4/1000 = 0.02.
        if (	itembaudvalue != null &&
        		(clockCK.isActive(IP2Constants.ITEM_CK3) == true) &&
        		(checkBuadValueEnable() == true)) {
        	actualInput =   (clock / devide) / buadvalue / (double)IP2Constants.MSNUM;
        } else {
        	actualInput =   (clock / devide ) / (double)IP2Constants.MSNUM;
        }
        setActualInput(doubleToString(actualInput));
    }

    private boolean checkBuadValueEnable() {
        final String strInput = itembaudvalue.getInput();
        try {
        	buadvalue = parseIntInput(strInput);
            // A baud input of 0 is treated as 1 so the CK3 formula never divides by zero.
            if (buadvalue == 0){
            	buadvalue = 1;
            }
        } catch (final Exception e) {
            InputPulseJudgmentPlugin.logException(e);
            return false;
        }
        return true;
    }
}
