/*
 * Checks a user-entered time against the range a clock-driven counter with a power-of-two divider
 * can reach, then picks the count and divider that come closest to it. calculateInput parses the
 * input and needs a unit selection, consistent ranges and a clock socket; it then either reports
 * the bounds or raises an out-of-range issue. calculateActualInput then searches every divider
 * exponent and keeps the pick with the smallest relative error; the public getters expose that
 * pick. Enabling a registered socket makes it the clock and reruns calculate.
 */
package com.velrator.smc.tools.swcomponent.sms.calculator;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.InputSocketEvent;
import com.velrator.smc.tools.swcomponent.sms.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.sms.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.sms.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.sms.issue.RangeInformation;

/**
 * ClockValueCalculator for the values are depend on the clock sources.
 */
public class ClockValueCalculator extends AbstractItemValueCalculator {

    /**
     * Set only by the enable listener; it stays null until a registered socket reports enabled,
     * and checkParameters rejects the null case.
     */
    private IInputSocket countClock;
    private String[] socketKeys;

    /**
     * Both -1 until setRegCountRange accepts a range, which keeps checkParameters failing until
     * then.
     */
    private long countMin = -1;
    private long countMax = -1;
    private long countActual = 0;

    /**
     * Divider exponent range; the divider is 2 raised to this value. The -1 defaults fail
     * checkParameters until setRegDivisionRange succeeds.
     */
    private long regDevisonMin = -1;
    private long regDevisonMax = -1;
    private long regDivisonActual = 0;

    /**
     * The 1.0 reset value means a candidate is kept only when its absolute relative error is below
     * 1.
     */
    private double errRate = 1.0;

    private IOption optValueUnit;
    private String optValueUnitId;

    /**
     * Reacts only to sockets becoming enabled. The latest enabled socket replaces the clock, and
     * disabling a socket leaves countClock unchanged.
     */
    private IInputSocketEnableListener socketEnableListener = new IInputSocketEnableListener() {
        @Override
        public void enableChanged(InputSocketEvent evt) {
            IInputSocket inputSocket = evt.getInputSocket();
            if (inputSocket.getEnabled()) {
                countClock = inputSocket;
                calculate();
            }
        }
    };

    /**
     * Set UnitOption ID value
     *
     * @param optValueUnitId
     */
    public void setOptValueUnitId(String optValueUnitId) {
        this.optValueUnitId = optValueUnitId;
    }

    /**
     * Set socket key value
     *
     * @param socketKeys
     */
    public void setSocketKey(String[] socketKeys) {
        this.socketKeys = socketKeys;
    }

    /**
     * Set the count min and max range to the arguments
     *
     * @param regCountMin
     * @param regCountMax
     */
    public void setRegCountRange(long regCountMin, long regCountMax) {
        // A negative minimum or an inverted range is ignored, and the previous bounds stay in
        // place.
        if (regCountMin < 0 || regCountMin > regCountMax) {
            return;
        }

        // Stored one above the arguments, so register limits (0, 255) give counts 1 to 256.
        countMin = regCountMin + 1;
        countMax = regCountMax + 1;
    }

    /**
     * Set the divison min and max range to the arguments
     *
     * @param divisionMin
     * @param divisionMax
     */
    public void setRegDivisionRange(long divisionMin, long divisionMax) {
        if (divisionMin < 0 || divisionMin > divisionMax) {
            return;
        }

        regDevisonMin = divisionMin;
        regDevisonMax = divisionMax;
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IElementGroupSource src = getItem().getOption().getElementGroupSource();
        // The unit option is looked up and watched only when an id was set; otherwise getUnit
        // returns -1 and input checks report an invalid selection.
        if (optValueUnitId != null) {
            optValueUnit = src.getOption(optValueUnitId);
            registerCalculateTrigger(optValueUnit);
        }


        // Keys with no matching socket are skipped. Each found socket also gets the enable
        // listener through the override below.
        for (String key : socketKeys) {
            IInputSocket socket = src.getInputSocket(key);
            if (socket != null) {
                registerCalculateTrigger(socket);
            }
        }
    }

    @Override
    protected void registerCalculateTrigger(IInputSocket inputSocket) {
        super.registerCalculateTrigger(inputSocket);
        inputSocket.addEnableListener(socketEnableListener);
    }

    @Override
    protected void calculateInput() {

        // Double.MAX_VALUE is the parse-failure sentinel, so that exact number is also treated as
        // a format error. This path does not reset the actual info.
        double input = SMSUtility.convertToDouble(this.getItem().getInput(), Double.MAX_VALUE);
        if (input == Double.MAX_VALUE) {
            this.setIssue(new DoubleFormatIssue());
            return;
        }

        double unit = getUnit();
        if (unit == -1 || !checkParameters()) {
            this.setIssue(new InvalidSelectionIssue());
            setDefaultActualInfo();
            return;
        }

        double clockValue = (double) countClock.getValue();
        // Example: a unit of 1000 (ms), a clock of 1000000, counts 1 to 256 and exponents 0 to 3
        // give 1*1000/1e6*1 = 0.001 and 256*1000/1e6*8 = 2.048, before SMSUtility adjusts them.
        double minValue = countMin * unit / clockValue * Math.pow(2, regDevisonMin);
        minValue = SMSUtility.getMinRangeDouble(minValue, unit);
        double maxValue = countMax * unit / clockValue * Math.pow(2, regDevisonMax);
        maxValue = SMSUtility.getMaxRangeDouble(maxValue, unit);

        // The bounds are inclusive. Both issue kinds take the max before the min.
        if (input < minValue || input > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(SMSUtility.maxToString(maxValue, unit), SMSUtility.minToString(minValue, unit));
            this.setIssue(issue);
            setDefaultActualInfo();
            return;
        }
        else {
            RangeInformation info = new RangeInformation();
            info.setRange(SMSUtility.maxToString(maxValue, unit), SMSUtility.minToString(minValue, unit));
            this.setIssue(info);
            this.setValue(input);
        }
    }

    private boolean checkParameters() {
        if (countClock == null || countMin < 0 || countMin > countMax || regDevisonMin < 0 || regDevisonMin > regDevisonMax) {
            return false;
        }
        return true;
    }

    private void setDefaultActualInfo() {

        countActual = 0;
        regDivisonActual = 0;
        errRate = 1.0;
    }

    /**
     * Get the result count
     *
     * @return long
     */
    public long getRegCountActual() {
        // Reports 0 when the chosen count equals countMax; for counts 1 to 256, a pick of 256 is
        // returned as 0.
        return countActual == countMax ? 0 : countActual;
    }

    /**
     * Get real target clock source
     *
     * @return long
     */
    public long getClockSourceRegActual() {
        return (countClock != null && countClock.getDependenceKey().equals("fIL")) ? 128 : 0;
    }

    /**
     * Get the result divison number
     *
     * @return long
     */
    public long getRegDivisonActual() {
        return regDivisonActual;
    }

    /**
     * Get the result error rate
     *
     * @return double
     */
    public double getErrRate() {
        return errRate;
    }

    @Override
    protected void calculateActualInput() {

        IIssue issue = getIssue();
        // Only Error-severity issues fall back to the default input; other issues, such as the
        // range information, still go on to the search.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(this.getItem().getDefaultInput());
            setDefaultActualInfo();
            return;
        }

        calculateErrRate();
    }

    private void calculateErrRate() {

        double clockValue = (double) countClock.getValue();
        double unit = getUnit();
        // Resets before the search so that a stale pick cannot survive. If no divider fits, the
        // count stays 0 and the actual input becomes "0.00".
        setDefaultActualInfo();

        // Example: for a value of 1.0 ms, a clock of 1e6 and counts up to 256, exponent 0 gives a
        // resolution of 0.001 and a count of 1000, which is skipped. Exponent 2 gives 0.004 and
        // 250, an error of 0, so it is chosen.
        for (long divNum = regDevisonMin; divNum <= regDevisonMax; divNum++) {
            double resolution = Math.pow(2, divNum) / clockValue * unit;
            double count = getValue() / resolution;
            if (count < countMin || count > countMax) {
                continue;
            }
            else {
                double errRateTemp = (Math.round(count) - count) * resolution / getValue();
                // The strict comparison keeps the earlier, smaller exponent on ties.
                if (Math.abs(errRate) > Math.abs(errRateTemp)) {
                    errRate = errRateTemp;
                    countActual = Math.round(count);
                    regDivisonActual = divNum;
                }
            }
        }

        double actualValue = countActual * unit / clockValue * Math.pow(2, regDivisonActual);
        // Formatted with two decimals in the default locale.
        this.setActualInput(String.format("%.2f", actualValue));
    }

    private double getUnit() {

        // Returns a multiplier from seconds to the selected unit, or -1 when no unit is selected.
        // An unknown unit id falls back to the millisecond factor.
        if (optValueUnit == null || optValueUnit.getSelection() == null) {
            return -1;
        }

        String id = optValueUnit.getSelection().getId();
        switch (id) {
        case "ms":
            return 1000;
        case "us":
            return 1000000;
        case "ns":
            return 1000000000;
        default:
            return 1000;
        }

    }

}
