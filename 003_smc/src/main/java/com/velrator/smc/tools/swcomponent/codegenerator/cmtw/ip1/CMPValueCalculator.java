/*
 * Validates the output compare register inputs for CMTW and copies a valid input unchanged into
 * the register value. Building on the interval calculator, it also reacts to the counter clear
 * option and to a compare value option. It recomputes the upper bound on every input, parses
 * decimal or 0x-prefixed hex, and sets a format, out-of-range or range-information issue. The
 * bound is the counter width maximum, lowered to the interval register value when CMWCOR clears
 * the counter, or to the other compare register's value when that register's match clears it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

/*
 * for calculating and checking the output compare register values.
 *
 */
public class CMPValueCalculator extends CMTWIntervalValueCalculator {

  /** register value. */
  protected long regVal;

  /** option of counter clear. */
  private IOption optCounterClear;
  /** option of output compare register 0. */
  private IOption optCmpValue0;
  /** option of output compare register 1. */
  private IOption optCmpValue1;
  /** maximum value of input item. */
  private long compareMax;
  /** minimum value of input item. */
  private long compareMin;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.CMTWIntervalValueCalculator
     * #registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        // Parent triggers are registered first. If this item's id matches the first compare
        // option's selection, that selection is registered; any other item registers the second
        // compare option's selection.
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        optCounterClear = optionSource.getOption("CounterClear");
        this.registerCalculateTrigger(optCounterClear);
        optCmpValue0 = optionSource.getOption("OutCMPValue1st");
        optCmpValue1 = optionSource.getOption("OutCMPValue2nd");
        if (getItem().getId().equals(optCmpValue0.getSelection().getId())) {
            this.registerCalculateTrigger(optCmpValue0.getSelection());
        } else {
            this.registerCalculateTrigger(optCmpValue1.getSelection());
        }
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        long longInput;
        String stringInput;
        // The range is refreshed before parsing, so the bounds follow the current counter size and
        // clear source.
        updateCompareValueRange();
        stringInput = item.getInput().trim();
        // The 0x test is case-insensitive after trimming, so " 0X1F " parses as 31; other text
        // throws NumberFormatException.
        try {
            // parse the input
            if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
                // hex input
                longInput = Long.parseLong(stringInput.substring(2), 16);
            } else {
                // decimal input
                longInput = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            // not integer input
            IntegerFormatIssue issue = new IntegerFormatIssue();
            this.setIssue(issue);
            // On a format error the input is not stored, so the value set earlier stays in place.
            return;
        }
        // check if the range is right
        if (longInput < compareMin || longInput > compareMax) {
            // out of range
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first and the minimum second, both here and in the
            // information issue below.
            issue.setRange(Long.toString(compareMax), Long.toString(compareMin));
            this.setIssue(issue);
        } else {
            // inside the range
            this.setInput(longInput);
            RangeInformation issue = new RangeInformation();
            issue.setRange(Long.toString(compareMax), Long.toString(compareMin));
            this.setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        // The register value equals the input with no scaling; input 0x100 gives 256.
        long longInput = (long) this.getInput();

        this.setRegisterValue(longInput);
    }

    /**
     * update the range of the compare value.
     *
     */
    private void updateCompareValueRange() {
        updateIntervalRange(optIntValueUnit);
        // "32Bits" gives 4294967295 (2^32 − 1); any other counter size gives 65535.
        if (optCounterSize.getSelection().getId().equals("32Bits")) {
            compareMax = 4294967295L;
        } else {
            compareMax = 65535L;
        }
        // These rules run after the width maximum has been set. A clear source or item pair that
        // none of them matches keeps that width maximum.
        if (optCounterClear.getSelection().getId().equals("CMWCOR")) {
            this.intvRegVal();
            compareMax = regVal;
        } else if (optCounterClear.getSelection().getId().equals("CMWOCR0")
                && getItem().getId().equals("OutCMPValue2nd")) {
            // Cleared by compare register 0, the second compare value cannot exceed the first;
            // getItemValue supplies the first register's current value.
            compareMax = getItemValue(optCmpValue0.getSelection());
        } else if (optCounterClear.getSelection().getId().equals("CMWOCR1")
                && getItem().getId().equals("OutCMPValue1st")) {
            compareMax = getItemValue(optCmpValue1.getSelection());
        }
    }

    /**
     * calculate the value of setting in regiester.
     *
     */
    private void intvRegVal() {
        String stringInput;
        stringInput = itemIntervalValue.getInput().trim();
        // countClock's value must be a Double; it is divided by 1000 before use in the time
        // formula.
        double pclkValue = (Double) countClock.getValue();
        pclkValue /= 1000;
        // In Count units the input goes through Long.decode, so decimal, 0x, # and leading-zero
        // octal forms are accepted. A valid count N gives N − 1, so 1000 gives 999. Out-of-range
        // or unparsable input uses the interval item's default value.
        if (optIntValueUnit.getSelection().getId().equals("Count")) {
            try {
                double num = Long.decode(stringInput).doubleValue();
                if (num < intervalMin || num > intervalMax) {
                    regVal = itemIntervalValue.getDefaultValue();
                } else {
                    regVal = (long) num - 1;
                }
            } catch (NumberFormatException e) {
                regVal = itemIntervalValue.getDefaultValue();
            }
        } else {
            try {
                double num;
                if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
                    num = Long.decode(stringInput).doubleValue();
                } else {
                    num = Double.parseDouble(stringInput);
                }
                // Out-of-range or unparsable time input also falls back to the interval item's
                // default value.
                if (num < intervalMin || num > intervalMax) {
                    // out of range
                    regVal = itemIntervalValue.getDefaultValue();
                } else {
                    // input right format
                    regVal = Math.round(num * (pclkValue / dividerValue) / (unitScale / 1000.0));
                    // A result below 1 becomes 0 instead of going negative.
                    regVal = (regVal < 1) ?  0 : regVal - 1;
                }

            } catch (NumberFormatException e) {
                regVal = itemIntervalValue.getDefaultValue();
            }
        }

    }

    /**
     * Has an empty body, so this calculator computes no actual value of its own.
     */
    @Override
    protected void calculateActualInput() {
    }

    /**
     * get item values.
     *
     * @param item
     *            - item.
     * @return value.
     */
    private long getItemValue(IItem item) {
        // Parses the other compare register's input the same way as calculateInput. If the input
        // does not parse, it returns the item's stored value, so a bad entry in one register still
        // gives a numeric bound for the other.
        long longInput;
        String stringInput;
        stringInput = item.getInput().trim();
        try {
            // parse the input
            if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
                // hex input
                longInput = Long.parseLong(stringInput.substring(2), 16);
            } else {
                // decimal input
                longInput = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            longInput = item.getValue();
        }
        return longInput;
    }
}
