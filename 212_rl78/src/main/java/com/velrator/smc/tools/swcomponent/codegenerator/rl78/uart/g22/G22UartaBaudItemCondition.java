/*
 * Checks that the baud rate typed into an item of the "baudrateSetting" option can be reached by
 * the UARTA. It derives the operating clock from the selected clock source and the "Operation"
 * divisor. From that clock and the BRGCA range 2 to 255 it computes the reachable band, capped at
 * 153600. Every clock socket and both options are registered as triggers, so any change re-runs
 * calculateEffective. The TrueOperation and FalseOperation inner classes both act on the
 * clockSource option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class G22UartaBaudItemCondition extends AbstractComplexCondition {

    // Range of the BRGCA divisor value set to control the baud rate.
    protected int minBRGCA = 0x0002;
    protected int maxBRGCA = 0x00FF;

    /**
     * Written by calculateEffective before calcBaudMargin runs, because calcBaud divides this
     * value.
     */
    protected double clockValue;

    /**
     * Recomputed on each evaluation. If checkParaValid fails, the values from the previous
     * evaluation are kept, or 0 before any evaluation.
     */
    private double minBaud;
    private double maxBaud;

    /**
     * Resolved in registerConditionTriggers from itemId, so parseParameter must run first.
     */
    protected IItem item;
    protected String itemId;

    protected IOption optOperation;
    protected IOption optClockSource;
    protected IInputSocket inputfmxpClock;
    protected IInputSocket inputfihpClock;
    protected IInputSocket inputfimpClock;
    protected IInputSocket inputfsxlClock;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition
     * #parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(final String parameter) {
        this.itemId = parameter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition
     * #registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource source = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // Uses itemId, so an unset or unknown ID leaves item without a matching entry, and
        // calculateEffective later dereferences it.
        this.item = source.getOption("baudrateSetting").getItem(this.itemId);

        this.inputfmxpClock = source.getInputSocket("fmxp");
        registerConditionTrigger(this.inputfmxpClock);
        this.inputfihpClock = source.getInputSocket("fihp");
        registerConditionTrigger(this.inputfihpClock);
        this.inputfimpClock = source.getInputSocket("fimp");
        registerConditionTrigger(this.inputfimpClock);
        this.inputfsxlClock = source.getInputSocket("fsxl");
        registerConditionTrigger(this.inputfsxlClock);
        this.optOperation = source.getOption("Operation");
        registerConditionTrigger(this.optOperation);
        this.optClockSource = source.getOption("clockSource");
        registerConditionTrigger(this.optClockSource);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition
     * #calculateEffective()
     * 
     * @Description The value of BRGCA can be set within the following
     * ranges:2 to 255<br>
     * The baudrate is calculated by (the clock selected by BCDA register(fCLK/1,fCLK/2...)) / (2 x
     * BRGCA)<br>
     */
    @Override
    protected boolean calculateEffective() {
        // The item input must parse as a number, otherwise Double.parseDouble throws
        // NumberFormatException.
        double currentBaud = Double.parseDouble(item.getInput());

        // The clock has to be refreshed before calcBaudMargin, which derives both bounds from it.
        clockValue = getClockActualValue();

        calcBaudMargin();

        // Both bounds are inclusive, so an input exactly equal to the rounded limit passes.
        if (currentBaud >= this.minBaud && currentBaud <= this.maxBaud) {
            return true;
        }

        return false;
    }

    /**
     * The BRGCA range fields are protected and can be changed, so calcBaudMargin only recomputes
     * bounds when the range is not inverted.
     */
    private boolean checkParaValid() {
        if (this.minBRGCA <= this.maxBRGCA) {
            return true;
        }

        return false;
    }

    /**
     * An Operation input of "fsxl" returns that socket's clock undivided. Any other input must be
     * a numeric divisor applied to the clock chosen by the clockSource ID, where anything but fmxp
     * or fihp falls back to fimp. For example, fihp at 32,000,000 with selection "4" gives
     * 8,000,000.
     */
    protected double getClockActualValue() {
        String selection = this.optOperation.getSelection().getInput();

        String source = this.optClockSource.getSelection().getId();

        if ("fsxl".equals(selection)) {
            double clock = (Double) this.inputfsxlClock.getValue();
            return clock;
        }

        double clock;
        if ("fmxp".equals(source)) {
            clock = (Double) this.inputfmxpClock.getValue();
        } else if ("fihp".equals(source)) {
            clock = (Double) this.inputfihpClock.getValue();
        } else {
            clock = (Double) this.inputfimpClock.getValue();
        }

        return (clock / Integer.parseInt(selection));
    }

    /**
     * The smallest divisor gives the highest rate and the largest gives the lowest. For a clock of
     * 8,000,000, maxBaud is 2,000,000 capped to 153600, and minBaud is 8,000,000 / 510 =
     * 15686.2745…
     */
    private void calcBaudMargin() {
        if (!this.checkParaValid()) {
            return;
        }

        this.maxBaud = calcBaud(this.minBRGCA);
        this.minBaud = calcBaud(this.maxBRGCA);

        if (this.maxBaud > getMaxBaudrate()) {
            this.maxBaud = getMaxBaudrate();
        }
        if (this.minBaud < getMinBaudrate()) {
            this.minBaud = getMinBaudrate();
        }

        // Rounding max down and min up to 3 decimals keeps both bounds inside the exact range, so
        // 15686.2745… becomes 15686.275.
        this.maxBaud = Double.parseDouble(doubleToString(this.maxBaud, RoundingMode.DOWN, 3));
        this.minBaud = Double.parseDouble(doubleToString(this.minBaud, RoundingMode.UP, 3));
    }

    /**
     * Calculate the baudrate.
     * @return current regValue baudrate
     */
    protected double calcBaud(final int regValue) {
        // For example, regValue 2 gives clock / 4.
        return this.clockValue / (regValue * 2);
    }

    protected double getMaxBaudrate() {
        // maximum baudrate as UM description.
        return 153600.0;
    }

    protected double getMinBaudrate() {
        // no lower limit
        return Double.MIN_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition
     * #getFalseOperation()
     */
    @Override
    public IFalseOperation getFalseOperation() {
        if (!this.getEffective()) {
            return null;
        }

        return new FalseOperation();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition
     * #getTrueOperation()
     */
    @Override
    public ITrueOperation getTrueOperation() {
        if (this.getEffective()) {
            return null;
        }

        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation
         * #getOptionName()
         */
        @Override
        public String getOptionName() {
            return G22UartaBaudItemCondition.this.optClockSource.getName();
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation
         * #getSelectionName()
         */
        @Override
        public String getSelectionName() {
            return G22UartaBaudItemCondition.this.item.getName();
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#run()
         */
        @Override
        public void run() {
            // Selects the first clockSource item whose ID differs from the baud item's ID. If
            // every item matches, the selection stays as it was.
            for (IItem itemTemp : G22UartaBaudItemCondition.this.optClockSource.getItems()) {
                if (itemTemp.getId().equals(G22UartaBaudItemCondition.this.item.getId())) {
                    continue;
                }
                G22UartaBaudItemCondition.this.optClockSource.setSelection(itemTemp.getId());
                break;
            }
        }

    }

    private class FalseOperation implements IFalseOperation {
        /*
         * (non-Javadoc)
         * 
         * @see
         * com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation
         * #getOptionName()
         */
        @Override
        public String getOptionName() {
            return G22UartaBaudItemCondition.this.optClockSource.getName();
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation
         * #getSelectionName()
         */
        @Override
        public String getSelectionName() {
            return G22UartaBaudItemCondition.this.item.getName();
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation#run()
         */
        @Override
        public void run() {
            for (IItem itemTemp : G22UartaBaudItemCondition.this.optClockSource.getItems()) {
                if (itemTemp.getId().equals(G22UartaBaudItemCondition.this.item.getId())) {
                    continue;
                }
                G22UartaBaudItemCondition.this.optClockSource.setSelection(itemTemp.getId());
                break;
            }
        }

    }

    /**
     * The English locale with grouping off yields text such as "15686.275", which
     * Double.parseDouble in calcBaudMargin can read back.
     */
    private String doubleToString(final double doubleValue, final RoundingMode roundingMode,
            final int fractionDigits) {
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        return format.format(doubleValue);
    }
}
