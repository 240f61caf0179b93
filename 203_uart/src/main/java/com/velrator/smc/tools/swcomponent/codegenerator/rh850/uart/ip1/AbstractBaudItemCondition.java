/*
 * Decides whether a fixed baud rate item may be selected. From the PCLK value and the LPRS, LBRP
 * and NSPB ranges a subclass sets in initParas, it computes the slowest and fastest reachable
 * rates, and the item is effective only when its rate lies within them. registerConditionTriggers
 * binds the "CBBaudrate" option, this item and the PCLK socket, and registers PCLK so the check
 * reruns whenever the clock changes. The false and true operations move the option's selection to
 * the first other item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

public abstract class AbstractBaudItemCondition extends AbstractComplexCondition {

    protected IInputSocket clockSocket;

    private double clockValue;
    private double minBaud, maxBaud;
    private IOption option;
    private IItem item;
    protected double currentBaud;
    protected String itemId;
    /**
     * Divisor ranges filled in by initParas; maxBaudrate caps the computed upper bound.
     */
    protected int minLBRP, maxLBRP, minLPRS, maxLPRS, minNSPB, maxNSPB;
    protected double maxBaudrate;

    public AbstractBaudItemCondition(String itemId, double baudrate) {
        this.itemId = itemId;
        this.currentBaud = baudrate;

        // Called from the constructor, before subclass field initializers have run, so subclasses
        // must assign the ranges inside initParas itself.
        initParas();
    }

    protected double getClockValue() {
        // Unboxing requires the socket value to be a non-null Double; otherwise a
        // NullPointerException or ClassCastException is thrown.
        double clovalue = (Double) clockSocket.getValue();
        return clovalue;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        this.option = optionSource.getOption("CBBaudrate");
        this.item = option.getItem(itemId);

        clockSocket = optionSource.getInputSocket("PCLK");
        this.clockValue = this.getClockValue();

        // PCLK changes trigger a fresh calculateEffective.
        registerConditionTrigger(clockSocket);
    }

    protected boolean calculateEffective() {
        // The clock is read again on each evaluation, so the bounds follow the current PCLK.
        clockValue = getClockValue();
        calcBaudMargin();
        // Both bounds are inclusive: a rate equal to minBaud or maxBaud stays effective.
        if (currentBaud < minBaud || currentBaud > maxBaud) {
            return false;
        }

        return true;
    }

    abstract protected void initParas();

    private boolean checkParaValid() {
        if (this.minLBRP > this.maxLBRP) {
            return false;
        }
        if (this.minLPRS > this.maxLPRS) {
            return false;
        }
        if (this.minNSPB > this.maxNSPB) {
            return false;
        }
        return true;
    }

    private void calcBaudMargin() {
        // With an inverted range, minBaud and maxBaud keep their previous values, which start at
        // 0.0; with both at 0.0 every positive rate is rejected.
        if (!checkParaValid()) {
            return;
        }
        // Clock[Hz] /(2^LPRS *(LBRP + 1)*(NSPB + 1))
        double tempMin, tempMax;
        // The largest divisors give the slowest rate and the smallest give the fastest; for
        // example, 40 MHz with LPRS 0, LBRP 0 and NSPB 15 gives 40000000/16 = 2500000.
        tempMin = calcBaud(this.maxLPRS, this.maxLBRP, this.maxNSPB);
        tempMax = calcBaud(this.minLPRS, this.minLBRP, this.minNSPB);
        // Bounds are rounded to four decimals, then nudged by 0.0001 so they stay inside the
        // reachable range: a min of 1.23451 formats as 1.2345, which is below the true minimum, so
        // it becomes 1.2346.
        DecimalFormat format = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.ENGLISH));
        String strValue = format.format(tempMin);
        double doubleValue = Double.parseDouble(strValue);
        if (doubleValue < tempMin) {
            minBaud = doubleValue + 0.0001;
        } else {
            minBaud = doubleValue;
        }
        strValue = format.format(tempMax);
        doubleValue = Double.parseDouble(strValue);
        if (doubleValue > tempMax) {
            maxBaud = doubleValue - 0.0001;
        } else {
            maxBaud = doubleValue;
        }

        // The reachable maximum is clipped to the device limit set by the subclass.
        if (this.maxBaud > this.maxBaudrate) {
            this.maxBaud = this.maxBaudrate;
        }
    }

    private double calcBaud(int lprsValue, int lbrpValue, int nspbValue) {
        // Rate = clock / (2^LPRS × (LBRP + 1) × (NSPB + 1)).
        double tempBaud = clockValue / (Math.pow(2, lprsValue) * ((lbrpValue + 1) * (nspbValue + 1)));

        return tempBaud;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        // An effective item needs no corrective action, so null is returned; otherwise an
        // operation that moves the selection is returned.
        if (!this.getEffective()) {
            return null;
        } else {
            return new FalseOperation();
        }
    }

    @Override
    public ITrueOperation getTrueOperation() {
        // Returns null when the item is effective and a selection-moving operation otherwise, the
        // same as getFalseOperation.
        if (this.getEffective()) {
            return null;
        } else {
            return new TrueOperation();
        }
    }

    private class FalseOperation implements IFalseOperation {

        public String getOptionName() {
            return option.getName();
        }

        public String getSelectionName() {
            return item.getName();
        }

        public void run() {
            // Selects the first item whose id differs from this one and then stops; if the option
            // has only this item, the selection is unchanged.
            Iterator it = option.getItems().iterator();
            while (it.hasNext()) {
                IItem itemTemp = (IItem) it.next();
                if (itemTemp.getId().equals(item.getId())) {
                    continue;
                } else {
                    option.setSelection(itemTemp.getId());
                    break;
                }
            }
        }
    }

    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
            return option.getName();
        }

        public String getSelectionName() {
            return item.getName();
        }

        public void run() {
            // Same walk as FalseOperation.run: the first item with a different id becomes the
            // selection.
            Iterator it = option.getItems().iterator();
            while (it.hasNext()) {
                IItem itemTemp = (IItem) it.next();
                if (itemTemp.getId().equals(item.getId())) {
                    continue;
                } else {
                    option.setSelection(itemTemp.getId());
                    break;
                }
            }
        }
    }
}
