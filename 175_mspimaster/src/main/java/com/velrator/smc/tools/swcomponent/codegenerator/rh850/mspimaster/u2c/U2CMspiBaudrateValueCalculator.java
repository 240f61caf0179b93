/*
 * Checks a baud rate entered in kbps against the range the MSPI clock allows. It then searches
 * each prescaler exponent prcs (division by 4^prcs) and each divider cdiv from 1 to 31 for the
 * rate clock/1000/4^prcs/cdiv/2 closest to the input. calculateInput sets the issues and the
 * shared fields prcs, cdiv and baudInputException, which calculateActualInput and
 * calculateRegisterValue then read, so it has to run before them. The register value is cdiv, and
 * prcs is exposed as a division macro name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class U2CMspiBaudrateValueCalculator extends AbstractItemValueCalculator {
    /**
     * prcs ranges from 0 to 3 and cdiv from 1 to 31; both are reset to their minimums whenever the
     * input is rejected.
     */
    private static final int PRCS_MIN = 0;
    private static final int PRCS_MAX = 3;
    private static final int CDIV_MIN = 1;
    private static final int CSIV_MAX = 31;

    private IInputSocket inputClock;

    private double errorMin;// the minimum error
    private static final double MAXBAUD = 20000.0;// kbps
    private int cdiv;
    private int prcs;
    protected String strError;
    private double doubleInput;
    private boolean baudInputException;

    /**
     * Returns true unconditionally, whatever issue is set.
     */
    public boolean hasError() {
        return true;
    }

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource allocator = getItem().getOption().getPeers();
        inputClock = allocator.getInputSocket("MSPIclock");
        registerCalculateTrigger(inputClock);
    }

    protected void calculateInput() {
        IItem item = getItem();
        // Baudrate input
        String stringInput = item.getInput().trim();

        // On a parse failure the method stops early with a format issue, and baudInputException
        // makes calculateActualInput report a zero error.
        try {
            doubleInput = parseDoubleInput(stringInput);
            baudInputException=false;
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            prcs = PRCS_MIN;
            cdiv = CDIV_MIN;
            baudInputException = true;
            return;
        }

        // Get max/min absolutely baudrate(kbps)
        double clock = (Double)inputClock.getValue()/1000;
        // For example, with a clock of 80000 after division by 1000, half is 40000, which the cap
        // reduces to 20000.
        double max = clock / 2;
        if(max > MAXBAUD){
            max = MAXBAUD;
        }

        // This is the slowest reachable rate, using prcs 3 and cdiv 31. For example, 80000 / 64 /
        // 31 / 2 = 20.16129, which rounding up to three decimals turns into 20.162.
        double min = clock / Math.pow(4,3) / getMaxDevide() / 2;
        // The round trip through text makes the comparison use the same rounded value that the
        // range message shows.
        min= Double.valueOf(parseDoubleInput(doubleToString(min, RoundingMode.UP)));

        if (doubleInput < min || doubleInput > max) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(maxToString(max), minToString(min));
            setIssue(issue);
            prcs = PRCS_MIN;
            cdiv = CDIV_MIN;
            baudInputException = true;
            return;
        }
        baudInputException=false;
        setInput(doubleInput);
        // Clearing the issue first lets the range information replace any earlier error.
        setIssue(null);
        RangeInformation issue = new RangeInformation();
        issue.setRange(maxToString(max), minToString(min));
        setIssue(issue);

        // Pick prcs and cdiv with the minimum error rate
        getMinError();

        // A clock issue found after the search overrides the range information and resets the
        // divider fields.
        IIssue inputissue = checkIssue(inputClock);
        if (inputissue != null) {
            setIssue(inputissue);
            prcs = PRCS_MIN;
            cdiv = CDIV_MIN;
            baudInputException=true;
            return;
        }
        baudInputException=false;
    }

    protected void calculateRegisterValue() {
        setRegisterValue(cdiv);
    }

    /**
     * errorMin is reset so that each call searches afresh. Because ties use <=, a later prescaler
     * and a larger divider win on equal error.
     */
    private void getMinError() {
        errorMin = Double.MAX_VALUE;
        for(int prcsIndex=PRCS_MIN;prcsIndex<=PRCS_MAX;prcsIndex++){
            if(getError(prcsIndex)){
                prcs=prcsIndex;
            }
        }
    }

    private boolean getError(int prcsIndex){
        boolean result=false;
        for (int cd = getMinDevide(); cd <= getMaxDevide(); cd++) {
            // For example, with clock 80000 and input 1000, prcs 1 with cd 10 gives 1000 exactly,
            // so the final result is prcs 1 and cdiv 10.
            double realbaud = (Double)inputClock.getValue()/1000/(Math.pow(4,prcsIndex))/ cd / 2;
            if(realbaud>MAXBAUD){
                continue;
            }
            double error = Math.abs((realbaud - getInput()) / getInput());

            if (error <= errorMin) {
                result = true;
                errorMin = error;
                cdiv = cd;
            }
        }
        return result;
    }

    /**
     * Maps prcs 0 to 3 onto the suffixes 1, 4, 16 and 64.
     */
    public String setRegisterValue(){
        return "_MSPI_CLOCK_FREQUENCY_DIVISION_"+(int)Math.pow(4,prcs);
    }

    protected void calculateActualInput() {
        // After a rejected input prcs and cdiv are at their minimums, so this equals clock/1000/2.
        double actualInput = (Double)inputClock.getValue()/1000/(Math.pow(4,prcs))/ cdiv/ 2;
        Double errorNumber;
        if (baudInputException) {
            errorNumber = Double.valueOf(0);
        } else {
            // The error is a percentage; for example, an input of 1000 with an actual 1250 gives
            // 25.
            errorNumber = Double.valueOf(Math.abs(doubleInput - actualInput) * 100 / doubleInput);
        }
        setActualInput(actualInputToString(actualInput));
        setError(minToString(errorNumber));
    }

    private String maxToString(Double max) {
        return doubleToString(max, RoundingMode.DOWN);
    }

    private String minToString(Double min) {
        return doubleToString(min, RoundingMode.UP);
    }

    /**
     * Uses English digits, at most three fraction digits and no grouping separators, so the text
     * can be parsed back.
     */
    private String doubleToString(Double value, RoundingMode roundingMode) {
        final NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(3);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    private int getMinDevide(){
        return CDIV_MIN;
    }

    private int getMaxDevide(){
        return CSIV_MAX;
    }

    private String actualInputToString(Double actualInput) {
        return doubleToString(actualInput, RoundingMode.HALF_UP);
    }
}
