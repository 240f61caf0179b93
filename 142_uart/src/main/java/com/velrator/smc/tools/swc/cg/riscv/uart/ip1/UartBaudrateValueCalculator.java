/*
 * Computes the SDR register value and the baud error for one baud-rate item. calculateInput
 * derives clock/prescaler and the allowed baud window for SDR 2 to 127. It then finds the SDR with
 * the smallest error for the entered baud and sets a range, error-limit or format issue.
 * calculateActualInput and calculateRegisterValue report from the errorMin and valueSDR it leaves.
 * Error bottom and roof exist only when data length is watched.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Locale;

public class UartBaudrateValueCalculator extends AbstractItemValueCalculator {

    protected double clockValue;
    protected double actualBR;

    protected String strError;

    /**
     * Null in transmit mode; this null test decides whether frame-error limits are calculated.
     */
    protected IOption optLength;

    protected IOption optParity;

    protected double pclk;

    protected IInputSocket inputPclk;

    protected IOption optClock;
    protected IOption clockDivision;

    private double minBaud;
    private double maxBaud;
    protected int minSDR;
    protected int maxSDR;
    /**
     * SDR chosen by getMinError; it stays 0 until an input has been parsed successfully.
     */
    private int valueSDR = 0;

    /**
     * Signed percentage error of the best SDR; for example, 8.51 means the achievable baud is
     * 8.51% above the input.
     */
    private double errorMin;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();
        AbstractFunction allocate = (AbstractFunction) getItem().getOption().getPeers().getAllocatable();
        // Outside transmit mode, data length and parity are watched; in transmit mode optLength
        // and optParity stay null.
        if (!"transmit".equals(allocate.getMode())) {
            optLength = options.getOption("dataLength");
            registerCalculateTrigger(optLength);
            optParity = options.getOption("paritySetting");
            registerCalculateTrigger(optParity);
        }

        inputPclk = options.getInputSocket("CountingClock");
        registerCalculateTrigger(inputPclk);
        optClock = options.getOption("Operation");
        registerCalculateTrigger(optClock);
        clockDivision = options.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);

    }

    @Override
    protected void calculateRegisterValue() {
        // Writes the SDR chosen by the last getMinError run.
        setRegisterValue(valueSDR);
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue = getIssue();

        // Errors other than a bad number format or a clock issue zero the register but still show
        // errorMin. For those two issues the error shows -100, and the limits are computed for SDR
        // 0.
        if (issue != null && issue.getType() == SeverityType.Error) {
            if (!(issue instanceof DoubleFormatIssue) && !(issue instanceof ValidClockRatioIssue)) {
                setRegisterValue((long) 0);
                setActualInput(actualInputToString(errorMin));
                setError(actualInputToString(errorMin));
            } else {
                setActualInput(actualInputToString(-100.0));
                setError(actualInputToString(-100.0));
                if (optLength != null) {
                    setErrorBottom(valueToString(getMinErrorPercent(0)));
                    setErrorRoof(valueToString(getMaxErrorPercent(0)));
                }
            }
        } else {
            setActualInput(actualInputToString(errorMin));
            setError(actualInputToString(errorMin));
        }
    }

    @Override
    public boolean hasError() {
        // Returns true in every case, so an error value is reported for all modes.
        return true;
    }

    @Override
    public boolean hasErrorBottom() {
        if (optLength != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasErrorRoof() {
        if (optLength != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void calculateInput() {

        // A problem on the clock socket ends the calculation before the socket value is cast,
        // reporting ValidClockRatioIssue.
        if (checkIssue(inputPclk) != null) {
            setIssue(new ValidClockRatioIssue());
            return;
        }

        double clock = (Double) inputPclk.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        clockValue = clock / divide;
        calcBaudMargin();

        double doubleInput;

        try {
            // Unparsable input becomes a DoubleFormatIssue before setInput, leaving errorMin and
            // valueSDR from the previous run.
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }

        setInput(doubleInput);

        getMinError();

        if (optLength != null) {
            setErrorBottom(valueToString(getMinErrorPercent(valueSDR)));
            setErrorRoof(valueToString(getMaxErrorPercent(valueSDR)));
        }

        // The window check comes first. Only an in-range input is tested against the frame-error
        // limits, and an input that passes both gets RangeInformation showing the window.
        if (getInput() < minBaud || getInput() > maxBaud) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(maxToString(maxBaud), minToString(minBaud));
            setIssue(issue);
            return;
        } else {
            if (optLength != null) {

                if (errorMin < getMinErrorPercent(valueSDR) || errorMin > getMaxErrorPercent(valueSDR)) {
                    OutErrorRangeIssue issuew = new OutErrorRangeIssue();
                    setIssue(issuew);
                    return;
                }
            }
            RangeInformation issue = new RangeInformation();
            issue.setRange(maxToString(maxBaud), minToString(minBaud));
            setIssue(issue);
            return;
        }
    }

    private void calcBaudMargin() {

        // Fixed SDR range 2 to 127; for example, clockValue 32000000 gives maxBaud 5333333.333 and
        // minBaud 125000.
        maxBaud = calcBaud(2);
        minBaud = calcBaud(127);

        if (maxBaud > getMaxBaudrate()) {
            maxBaud = getMaxBaudrate();
        }
        if (minBaud < getMinBaudrate()) {
            minBaud = getMinBaudrate();
        }

        maxBaud = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
        minBaud = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));

    }

    private void getMinError() {
        errorMin = Double.MAX_VALUE;
        double error;
        int temp;
        // Scans SDR 2 to 127 and keeps the smallest absolute error, with <= giving ties to the
        // larger SDR. Example: clockValue 32000000 and input 250000 give SDR 63, since
        // 32000000/128 = 250000 with error 0.
        for (temp = 2; temp <= 127; temp++) {

            error = (calcBaud(temp) / getInput() - 1) * 100;

            if (Math.abs(error) <= Math.abs(errorMin)) {
                errorMin = error;
                valueSDR = temp;
            }

        }
    }

    protected double calcBaud(int sdr) {

        return clockValue / ((sdr + 1) * 2);
    }

    /**
     * Counts frame bits: 7, 8 or 9 data bits, one more for any parity other than "none", plus 2.
     * So 8bits without parity gives 10, and an unknown length id counts as 0 data bits.
     */
    private int getNFRvalue() {
        int nfr = 0;
        if ("8bits".equals(optLength.getSelection().getId())) {
            nfr = 8;
        } else if ("7bits".equals(optLength.getSelection().getId())) {
            nfr = 7;
        } else if ("9bits".equals(optLength.getSelection().getId())) {
            nfr = 9;
        }
        if (!"none".equals(optParity.getSelection().getId())) {
            nfr++;
        }
        nfr += 2;
        return nfr;
    }

    /**
     * With k 2 and N 10 this is (60/59 - 1) * 100, about 1.69%.
     */
    private double getMaxErrorPercent(int kvalue) {

        int nfr = getNFRvalue();
        return (((2.0 * (kvalue + 1) * (nfr)) / (2.0 * (kvalue + 1) * (nfr) - (kvalue + 1) + 2.0)) - 1) * 100.0;
    }

    /**
     * Uses N-1 bits over a denominator reduced by 2; with k 2 and N 10 it is (54/55 - 1) * 100,
     * about -1.82%.
     */
    private double getMinErrorPercent(int kvalue) {

        int nfr = getNFRvalue();
        return (((2.0 * (kvalue + 1) * (nfr - 1)) / (2.0 * (kvalue + 1) * (nfr) - (kvalue + 1) - 2.0)) - 1) * 100.0;
    }

    protected double getMaxBaudrate() {
        return Double.MAX_VALUE;
    }

    protected double getMinBaudrate() {
        return Double.MIN_VALUE;
    }

    /**
     * Two decimals in English format, with trailing zeros stripped: 1.6949 gives "1.69" and 2.0
     * gives "2".
     */
    protected String valueToString(double actualValue) {
        String actualString = String.format(Locale.ENGLISH, "%.2f", actualValue);
        return removeTrailingZero(actualString);
    }

    protected String removeTrailingZero(String s) {
        // Strings without a dot are left alone, so integers such as "100" keep their zeros.
        return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }

    /**
     * Maxima round down and minima round up, so the range shown lies inside the computed one.
     */
    private String maxToString(Double max) {
        return doubleToString(max, RoundingMode.DOWN, 3);
    }

    private String minToString(Double min) {
        return doubleToString(min, RoundingMode.UP, 3);
    }

    private String actualInputToString(Double actualInput) {
        return doubleToString(actualInput, RoundingMode.HALF_UP, 2);
    }
}
