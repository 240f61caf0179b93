/*
 * Checks whether the bitrate held by one item of the "Bitrate" option lies within the range the
 * serial clock can produce. registerConditionTriggers subscribes to the fCLK socket, the
 * "Prescaler" option and, when present, "SlowMode_SCK", and parses the item's input once into
 * currentBaud. calculateEffective divides the clock by the prescaler and derives a bitrate range
 * from the SDR range 0 to 127. That range is clamped to device limits and rounded inward to three
 * decimals, and the item is accepted when it falls inside. Both returned operations move the
 * "Bitrate" selection to the first item other than the checked one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;

public class F23F24CSIBaudItemCondition extends AbstractComplexCondition {
    protected double clockValue;

    private double minBaud;

    private double maxBaud;

    protected IInputSocket clockSocket;

    protected IOption optClock;

    protected IOption clockDivision;

    private IOption slowModeSCK;

    private IItem item;

    protected double currentBaud;

    protected String itemId;

    protected int minSDR;

    protected int maxSDR;

    public F23F24CSIBaudItemCondition(String itemId) {
        this.itemId = itemId;
        // initParas is overridable and runs in the constructor, so a subclass can set its own SDR
        // range before any calculation.
        initParas();
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        clockSocket = optionSource.getInputSocket("fCLK");
        this.registerConditionTrigger(clockSocket);
        clockDivision = optionSource.getOption("Prescaler");
        this.registerConditionTrigger(clockDivision);
        slowModeSCK = optionSource.getOption("SlowMode_SCK");
        if(null != slowModeSCK)
        this.registerConditionTrigger(slowModeSCK);
        optClock = optionSource.getOption("Bitrate");
        item = optClock.getItem(itemId);
        // currentBaud is read only here, so calculateEffective compares against this value; an
        // input that is not a decimal number makes parseDouble throw.
        currentBaud = Double.parseDouble(item.getInput());
    }

    @Override
    protected boolean calculateEffective() {
        double clock = (Double) this.clockSocket.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        // For example, a 32 MHz clock with a prescaler input of 2 gives clockValue = 16,000,000.
        clockValue = clock / divide;
        
        calcBaudMargin();
        // Both bounds are inclusive.
        if (currentBaud >= minBaud && currentBaud <= maxBaud) {
            return true;
        } else {
            return false;
        }

    }

    protected void initParas() {
        minSDR = 0;
        maxSDR = 127;
    }

    /**
     * When minSDR exceeds maxSDR, calcBaudMargin leaves minBaud and maxBaud at their previous
     * values, which are 0.0 before any calculation.
     */
    private boolean checkParaValid() {
        if (minSDR <= maxSDR) {
            return true;
        } else {
            return false;
        }
    }

    private void calcBaudMargin() {
        if (checkParaValid()) {
            // the smallest SDR gives the highest bitrate, the largest SDR the lowest
            maxBaud = calcBaud(minSDR);
            // With clockValue 16,000,000, SDR 0 gives 8,000,000 and SDR 127 gives 16,000,000 / 256
            // = 62,500; the default device cap then lowers the maximum to 16,000,000 / 4 =
            // 4,000,000.
            minBaud = calcBaud(maxSDR);
            if (maxBaud > this.getMaxBaudrate())
                maxBaud = this.getMaxBaudrate();
            if (minBaud < this.getMinBaudrate())
                minBaud = this.getMinBaudrate();
            // The maximum is rounded down and the minimum up, so rounding can only narrow the
            // accepted range.
            maxBaud = Double.parseDouble(this.doubleToString(maxBaud, RoundingMode.DOWN, 3));
            minBaud = Double.parseDouble(this.doubleToString(minBaud, RoundingMode.UP, 3));
        }

    }

    protected double calcBaud(int sdr) {
        // Each SDR step adds two clock periods: SDR 0 divides the clock by 2 and SDR 127 divides
        // it by 256.
        return clockValue / ((sdr + 1) * 2);
    }

    protected double getMaxBaudrate() {
        double result;
        // Slow SCK mode caps the rate at 1e9 / 500 = 2,000,000, grade "3" parts at 1e9 / 100 =
        // 10,000,000 and other parts at about 6,666,666.67; the final check limits all three to a
        // quarter of clockValue.
        if (slowModeSCK != null && slowModeSCK.getEnabled()  
            &&  slowModeSCK.getSelection().getId().equals("Enable")) {
            result = Math.pow(10, 9) / 500;
        } else if ("3".equals(getDeviceGrade())) {
            result = Math.pow(10, 9) / 100;
        } else {
        result = Math.pow(10, 9) / 150;
        }
        if (result > this.clockValue / 4) {
            result = this.clockValue / 4;
        }
        return result;
    }

    protected double getMinBaudrate() {
        // Double.MIN_VALUE is the smallest positive double, so this lower clamp only excludes zero
        // and negative rates.
        return Double.MIN_VALUE;
    }
    
    @Override
    public IFalseOperation getFalseOperation() {
        // A false operation is offered only while the condition holds, and a true operation only
        // while it fails.
        if (!getEffective())
            return null;
        else {
            return new FalseOperation();
        }

    }

    @Override
    public ITrueOperation getTrueOperation() {
        if (getEffective())
            return null;
        else {
            return new TrueOperation();
        }
    }

    private String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
        // The English locale keeps '.' as the decimal separator and grouping is disabled, so the
        // text can be parsed back with Double.parseDouble.
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        return format.format(doubleValue);

    }

    private class TrueOperation implements ITrueOperation {

        public String getOptionName() {
            return optClock.getName();
        }

        public String getSelectionName() {
            return item.getName();
        }

        public void run() {
            // If the option holds no other item, the loop ends without changing the selection.
            Iterator iterator = optClock.getItems().iterator();
            IItem itemTemp;
            // select the first item other than this one
            while (iterator.hasNext()) {
                itemTemp = (IItem) iterator.next();
                if (!itemTemp.getId().equals(item.getId())) {
                    optClock.setSelection(itemTemp.getId());
                    break;
                }
            }

        }
    }

    private class FalseOperation implements IFalseOperation {

        public String getOptionName() {
            return optClock.getName();
        }

        public String getSelectionName() {
            return item.getName();
        }

        public void run() {
            Iterator iterator = optClock.getItems().iterator();
            IItem itemTemp;
            // select the first item other than this one
            while (iterator.hasNext()) {
                itemTemp = (IItem) iterator.next();
                if (!itemTemp.getId().equals(item.getId())) {
                    optClock.setSelection(itemTemp.getId());
                    break;
                }
            }

        }
    }

    private String getDeviceGrade() {
        String partNo = IP2Constants.getPartNumber(this.getAllocatalbe().getProject());
        // The grade is the tenth character of the part number, so a non-empty part number needs at
        // least ten characters; an empty one yields "", which selects the default cap.
        return partNo.isEmpty() ? "" : partNo.substring(9, 10);
    }
}
