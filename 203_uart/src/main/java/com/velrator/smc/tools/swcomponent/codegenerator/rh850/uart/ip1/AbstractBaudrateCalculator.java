/*
 * Turns a typed baud rate into divisor settings for a given PCLK. calculateInput checks the clock
 * and the parsed input, then checks the input against the range from calcBaudMargin, stores it and
 * calls calcBaudErr. calcBaudErr searches every LPRS, LBRP and NSPB combination for the smallest
 * error and publishes LBRP as the register value. calculateActualInput formats the percentage
 * error and the real rate from the chosen divisors. On any failure the divisors reset to NSPB 15,
 * LPRS 0 and LBRP 0, and baudInputException forces the reported error to 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class AbstractBaudrateCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputPclk;
    protected double clockValue;
    /**
     * The range fields are set by initParas; lbrp, lprs and nspb hold the combination chosen by
     * calcBaudErr or the fallback values.
     */
    protected int minLBRP, maxLBRP, minLPRS, maxLPRS, minNSPB, maxNSPB;
    protected int lbrp, lprs, nspb;
    protected double maxBaudrate, minBaud, maxBaud;
    /**
     * Copies of the last implied clock and error from calculateActualInput, for subclasses.
     */
    protected double pubActualClockValue;
    protected double pubTmpErr;
    /**
     * Set by calculateInput; when true, calculateActualInput reports a zero error.
     */
    private boolean baudInputException;

    public AbstractBaudrateCalculator() {
        // Runs during construction, before subclass field initializers, so the ranges must be
        // assigned inside initParas.
        initParas();
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputPclk = source.getInputSocket("PCLK");
        this.clockValue = this.getClockValue();
        // A PCLK change triggers recalculation.
        registerCalculateTrigger(inputPclk);
    }

    protected double getClockValue() {
        double clovalue = (Double) inputPclk.getValue();
        return clovalue;
    }

	protected void calculateInput() {		
		double selectedBaudrate;
		this.clockValue = getClockValue();
		IIssue inputissue = null;
		// A clock issue is reported before the input is parsed, and no range is computed.
		inputissue = checkIssue(inputPclk);
		if (inputissue != null) {
			setIssue(inputissue);
			baudInputException = true;
            // Fallback divisors used on every failure path.
            nspb = 15;
            lprs = 0;
            lbrp = 0;
			return;
		}
		try {
			// Any exception from parsing becomes a DoubleFormatIssue.
			selectedBaudrate = parseDoubleInput(this.getItem().getInput());
			baudInputException = false;
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			baudInputException = true;
            nspb = 15;
            lprs = 0;
            lbrp = 0;
			return;
		}
		// The range is computed from the clock value just read.
		calcBaudMargin();
		if (selectedBaudrate < minBaud || selectedBaudrate > maxBaud) {
			OutRangeIssue issue = new OutRangeIssue();
			// The range is given as max then min, with max rounded down and min rounded up to
			// three places.
			issue.setRange(maxToString(maxBaud), minToString(minBaud));
			setIssue(issue);
			baudInputException = true;
            nspb = 15;
            lprs = 0;
            lbrp = 0;
			return;
		}
		// Stored first because calcBaudErr reads getInput.
		setInput(selectedBaudrate);
		calcBaudErr();
		// On success the accepted range is still reported as information.
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxToString(maxBaud), minToString(minBaud));
		setIssue(issue);
	}

    abstract protected void initParas();

    protected void calculateRegisterValue() {
    }

    protected void calculateActualInput() {
        double tmpErr = 0.0;
        double actualClockValue;
        // Clock that the chosen divisors would need to give exactly the requested rate.
        actualClockValue = Math.pow(2, lprs) * (lbrp + 1) * (nspb + 1) * this.getInput();

        if (baudInputException) {
            tmpErr = Double.valueOf(0.0000);
        } else {
            // Example: 40000000 Hz clock, 9600 requested, LPRS 4, LBRP 15, NSPB 15 gives an
            // implied clock of 16×16×16×9600 = 39321600, so the error is (40000000 −
            // 39321600)×100/39321600 ≈ 1.7253.
            tmpErr = (clockValue - actualClockValue) * 100 / actualClockValue;
        }
        DecimalFormat format = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.ENGLISH));
        setError(format.format(tmpErr));
        // Real rate from the same divisors: 40000000/4096 = 9765.6250 in the example above.
        setActualInput(format.format((clockValue / (Math.pow(2, lprs) * (lbrp + 1) * (nspb + 1)))));

        pubActualClockValue = actualClockValue;
        pubTmpErr = tmpErr;
    }

    private double calcBaud(int lprsValue, int lbrpValue, int nspbValue) {
        double tempBaud = clockValue / (Math.pow(2, lprsValue) * ((lbrpValue + 1) * (nspbValue + 1)));

        return tempBaud;
    }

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

    protected void calcBaudMargin() {
        if (!checkParaValid()) {
            return;
        }
        // Clock[Hz] /(2^LPRS *(LBRP + 1)*(NSPB + 1))
        double tempMin, tempMax;
        tempMin = calcBaud(this.maxLPRS, this.maxLBRP, this.maxNSPB);
        tempMax = calcBaud(this.minLPRS, this.minLBRP, this.minNSPB);
        // The minimum is rounded up and the maximum down at three places, so both bounds remain
        // reachable.
        String strMinInput = doubleToString(tempMin, RoundingMode.UP, 3);
        String strMaxInput = doubleToString(tempMax, RoundingMode.DOWN, 3);
        minBaud = Double.parseDouble(strMinInput);
        maxBaud = Double.parseDouble(strMaxInput);

        if (this.maxBaud > this.maxBaudrate) {
            this.maxBaud = this.maxBaudrate;
        }
    }

    protected void calcBaudErr() {
        double tmpErr;
        double errValue = 100;
        double actualClockValue;
        // Out-of-range input leaves the divisors and register value as they were.
        if (this.getInput() < minBaud || this.getInput() > maxBaud) {
            return;
        }
        // Loops run from the largest values down, and only a strictly smaller absolute error
        // replaces the best so far. Among ties, the largest LPRS, then LBRP, then NSPB wins.
        // errValue starts at 100, so a combination is taken only if its error is under 100%.
        for (int i = maxLPRS; i >= minLPRS; i--) {
            for (int k = maxLBRP; k >= minLBRP; k--) {
                for (int n = maxNSPB; n >= minNSPB; n--) {
                    actualClockValue = Math.pow(2, i) * (k + 1) * (n + 1) * this.getInput();
                    tmpErr = (clockValue - actualClockValue) * 100 / actualClockValue;
                    if (Math.abs(tmpErr) < Math.abs(errValue)) {
                        errValue = tmpErr;
                        this.lprs = i;
                        this.lbrp = k;
                        this.nspb = n;
                    }
                }
            }
        }
        // LBRP is published as the register value, while NSPB and LPRS are read through their
        // getters.
        setRegisterValue(lbrp);
    }

    @Override
    public boolean hasError() {
        // Always true, so an error value is always expected for this item.
        return true;
    }

    public int getNSPB() {
        return this.nspb;
    }

    public int getLPRS() {
        return this.lprs;
    }

    protected String maxToString(Double max) {
        // Upper bounds are rounded down and lower bounds up, so the displayed range never goes
        // beyond the computed one.
        return doubleToString(max, RoundingMode.DOWN, 3);
    }

    protected String minToString(Double min) {
        return doubleToString(min, RoundingMode.UP, 3);
    }

}
