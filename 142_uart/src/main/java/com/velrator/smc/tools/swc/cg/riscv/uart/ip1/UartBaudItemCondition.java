/*
 * Decides whether one preset item of the "baudrateSetting" option is reachable with the current
 * counting clock. Subclasses fix the SDR range in initParas. registerConditionTriggers watches the
 * clock socket and "Prescaler" and reads the item's baud. calculateEffective derives
 * clock/prescaler, turns the SDR range into a baud window and tests the item against it. Depending
 * on the effective state, an operation is offered that moves the option off this item.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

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

public abstract class UartBaudItemCondition extends AbstractComplexCondition {

    protected IInputSocket clockSocket;
    protected IOption optClock;
    protected IOption clockDivision;
    private IItem item;

    /**
     * Parsed once from the item's input at trigger registration; later changes to that input are
     * not reread here.
     */
    protected double currentBaud;
    protected String itemId;
    /**
     * Bounds set by initParas: the lowest SDR gives the highest baud and the highest SDR gives the
     * lowest.
     */
    protected int minSDR;
    protected int maxSDR;
    protected double clockValue;
    private double minBaud;
    private double maxBaud;

    /**
     * initParas runs inside the constructor, so subclasses set minSDR and maxSDR there, before any
     * trigger registration.
     */
    public UartBaudItemCondition(String itemId) {
        this.itemId = itemId;
        initParas();
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        clockSocket = optionSource.getInputSocket("CountingClock");
        registerConditionTrigger(clockSocket);

        clockDivision = optionSource.getOption("Prescaler");
        registerConditionTrigger(clockDivision);

        optClock = optionSource.getOption("baudrateSetting");
        item = optClock.getItem(itemId);
        // Throws NumberFormatException when the item's input is not a number, and needs itemId to
        // exist in the option.
        currentBaud = Double.parseDouble(item.getInput());
    }

    @Override
    protected boolean calculateEffective() {
        // Example: a clock of 32000000 with prescaler input "4" gives a clockValue of 8000000.
        double clock = (Double) clockSocket.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        clockValue = clock / divide;
        calcBaudMargin();
        if (currentBaud >= minBaud && currentBaud <= maxBaud) {
            return true;
        }
        return false;
    }

    protected abstract void initParas();

    private boolean checkParaValid() {
        if (minSDR <= maxSDR) {
            return true;
        } else {
            return false;
        }
    }

    private void calcBaudMargin() {
        // With minSDR above maxSDR the window is not recomputed, and the previous minBaud and
        // maxBaud are kept.
        if (checkParaValid()) {
            maxBaud = calcBaud(minSDR);
            // Example with clockValue 8000000, minSDR 2 and maxSDR 127: maxBaud is 8000000/6,
            // rounded down to 1333333.333, and minBaud is 8000000/256 = 31250.
            minBaud = calcBaud(maxSDR);
            if (maxBaud > getMaxBaudrate()) {
                maxBaud = getMaxBaudrate();
            }
            if (minBaud < getMinBaudrate()) {
                minBaud = getMinBaudrate();
            }

            // maxBaud is rounded down and minBaud up, so rounding never widens the window.
            maxBaud = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
            minBaud = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
        }
    }

    protected double calcBaud(int sdr) {
        // Divides by 2(sdr+1): sdr 2 gives clockValue/6 and sdr 127 gives clockValue/256.
        return clockValue / ((sdr + 1) * 2);
    }

    /**
     * Overridable caps. The defaults, Double.MAX_VALUE and Double.MIN_VALUE (the smallest positive
     * double), leave a window computed from an ordinary positive clock unchanged.
     */
    protected double getMaxBaudrate() {
        return Double.MAX_VALUE;
    }

    protected double getMinBaudrate() {
        return Double.MIN_VALUE;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        // Offered only while the item is reachable, whereas the true operation is offered only
        // while it is not.
        if (!getEffective()) {
            return null;
        }
        return new FalseOperation();
    }

    @Override
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {

        @Override
        public String getOptionName() {
            return optClock.getName();
        }

        @Override
        public String getSelectionName() {
            return item.getName();
        }

        @Override
        public void run() {
            // Select the first item other than this condition's item
            for (IItem itemTemp : optClock.getItems()) {
                if (itemTemp.getId().equals(item.getId())) {
                    continue;
                }
                // Picks the first other item in getItems order; if the option holds only this
                // item, the selection is left unchanged.
                optClock.setSelection(itemTemp.getId());
                break;
            }
        }

    }

    private class FalseOperation implements IFalseOperation {

        @Override
        public String getOptionName() {
            return optClock.getName();
        }

        @Override
        public String getSelectionName() {
            return item.getName();
        }

        @Override
        public void run() {
            // Select the first item other than this condition's item
            for (IItem itemTemp : optClock.getItems()) {
                if (itemTemp.getId().equals(item.getId())) {
                    continue;
                }
                optClock.setSelection(itemTemp.getId());
                break;
            }
        }

    }

    private String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
        // Uses English formatting without grouping so the text parses back with
        // Double.parseDouble; for example, 1333333.3333 with DOWN and 3 digits becomes
        // "1333333.333".
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        return format.format(doubleValue);
    }

}
