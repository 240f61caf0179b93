/*
 * Turns a requested bit rate into the three register values CKS, ICBRH and ICBRL, and reports the
 * accepted range and the rate error for display. registerCalculateTriggers looks up the
 * noise-filter options and the clock socket and seeds the map with defaults. calculateInput parses
 * and range-checks the input, stores it, and runs an exhaustive search that writes the best match
 * into regvalue and actualfreq; calculateActualInput later reads actualfreq. regvalue is the
 * shared result that setRegisterValue hands out, and each failure path in calculateInput resets it
 * to CKS 1 with ICBRH and ICBRL 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @brief   : The class calculates the bit rate register values (CKS, ICBRH, ICBRL)
 * 
 */
public class BaudrateValueCalculator extends AbstractItemValueCalculator
{

    /**
     * These three strings are keys into regvalue, not register values; readers such as the ICBRH
     * tag look entries up by these same strings.
     */
    protected String cksval = "cksval";

    protected String icbrhval = "icbrhval";
    
    protected String icbrlval = "icbrlval";

    /**
     * Bit-rate limits used twice: to clamp the accepted input range and to reject search
     * candidates, so a candidate of 400.5 is skipped even when it is nearest the target.
     */
    private double minDiffrate = 1.0;
    
    private double maxDiffrate = 400.0;

    /**
     * Added to the clock-derived period before the reciprocal is taken; the search uses this value
     * when the target is at most 100 and mintftr otherwise.
     */
    private double maxtftr = 1.3e-06; //SCL=100, 1.3us

    private double mintftr = 6e-07; //SCL=400, 0.6us


    private IInputSocket inputClock;

    private Option optStage = null;

    private Option optNoiseEnable = null;
    
    /**
     * Frequency of the best candidate from the last search; only getCalculate writes it, so it
     * keeps its earlier value when the search is skipped.
     */
    private double actualfreq;

    /**
     * An anonymous HashMap subclass, hence the serialVersionUID; it holds the latest result under
     * the three key strings.
     */
    protected Map<String, Integer> regvalue = new HashMap<String, Integer>()
    {
        private static final long serialVersionUID = 1L;

    };

    @Override
    protected void registerCalculateTriggers()
    {
        // The parent registration runs first; optStage, optNoiseEnable and inputClock stay null
        // until this method runs, so getNFvalue and every calculation depend on it having been
        // called.
        super.registerCalculateTriggers();

        IAllocatableOptionSource source =
            getItem().getOption().getPeers();

        optStage =
            (Option) source
                .getOption(IP1Constants.OPTION_NOISESTAGE);
        optNoiseEnable =
            (Option) source
                .getOption(IP1Constants.OPTION_NOISEENABLE);

        //+Input Socket
        inputClock =
            source
                .getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
        // Registering the clock and both noise-filter options makes a change to any of them re-run
        // the calculation, since each one feeds the divisor.
        registerCalculateTrigger(inputClock);

        registerCalculateTrigger(optNoiseEnable);
        registerCalculateTrigger(optStage);

        // Defaults: CKS is stored as 2^0 = 1, and ICBRH and ICBRL as 0, the same values every
        // failure path writes.
        regvalue.put(cksval, (int) Math.pow(2, 0));
        regvalue.put(icbrhval, 0);
        regvalue.put(icbrlval, 0);
    }

    @Override
    protected void calculateInput()
    {

        double doubleInput;

        //+Check format input by text box
        try
        {
            // Text that cannot be parsed lands in the catch, which flags a format issue, resets
            // the registers and returns before the range check and the search.
            doubleInput = parseDoubleInput(getItem().getInput());
        }
        catch (Exception e)
        {
            setIssue(new DoubleFormatIssue());
            regvalue.put(cksval, (int) Math.pow(2, 0));
            regvalue.put(icbrhval, 0);
            regvalue.put(icbrlval, 0);

            return;
        }

        double clock = (double) inputClock.getValue();
        // Upper bound from the clock: with a clock value of 40000000, 4/clock = 1e-7, plus 6e-7
        // gives 7e-7, times 1000 gives 7e-4, so max is about 1428.6, which the next check clamps
        // to 400.
        double max = 1 / ((4 / clock + mintftr) * 1000);
        if (max > maxDiffrate)
        {
            max = maxDiffrate;
        }

        // Lower bound from the same clock value: 9728/40000000 = 2.432e-4, plus 1.3e-6 gives about
        // 2.445e-4, times 1000 and inverted gives a min of about 4.09, which stays because it is
        // above 1.
        double min = 1 / ((9728 / clock + maxtftr) * 1000);
        if (min < minDiffrate)
        {
            min = minDiffrate;
        }

        // The bounds are inclusive; an input outside them gets an out-of-range issue carrying the
        // rounded bounds, the default registers are written, and no search runs.
        if ((doubleInput < min) || (doubleInput > max))
        {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(maxToString(max), minToString(min));
            setIssue(issue);
            regvalue.put(cksval, (int) Math.pow(2, 0));
            regvalue.put(icbrhval, 0);
            regvalue.put(icbrlval, 0);
        }
        else
        {
              // The input must be stored before the search, because getCalculate reads the target
              // back through getInput.
              setInput(doubleInput);       
  
              getCalculate();       
         
              //+ Update Range Issue display range of Baudrate
              RangeInformation issue = new RangeInformation();
              issue.setRange(maxToString(max), minToString(min));
              setIssue(issue);

            // This check comes after the search so that a problem on the clock socket still resets
            // the registers to defaults even though a match was found.
            IIssue inputissue = this.checkIssue(inputClock);
            if (inputissue != null)
            {
                setIssue(inputissue);
                regvalue.put(cksval, (int) Math.pow(2, 0));
                regvalue.put(icbrhval, 0);
                regvalue.put(icbrlval, 0);
            }
        }
    }

    @Override
    public boolean hasError()
    {
        return true;
    }

    /**
     * Exhaustive search over CKS exponents 0 to 7 and ICBRH and ICBRL values 0 to 31, giving 8 ×
     * 32 × 32 = 8192 candidates. It keeps the candidate within 1 to 400 that is closest to the
     * target. Because the comparison is a strict <, the first of equally close candidates wins, in
     * order of lowest exponent, then ICBRH, then ICBRL. If no candidate is within the limits,
     * regvalue and actualfreq are left as they were.
     */
    private void getCalculate()
    {
        double minError = Double.MAX_VALUE;

        int nf = getNFvalue();

        double icbrl = 0.0;

        double icbrh = 0.0;

        double fSCL = 0.0;

        double temp = 0.0;
        
        double target = getInput();
        
        double dPCLKVal = (double) inputClock.getValue();

        for (int i = 0; i <= 7; i++)
        {
            for (icbrh = 0; icbrh < 32; icbrh++)
            {
                for (icbrl = 0; icbrl < 32; icbrl++)
                {

                    // Exponent 0 adds 3 per half and the other exponents add 2: with nf 0 and both
                    // fields 0, temp is 6 at exponent 0 but (2+2)×2 = 8 at exponent 1.
                    if (i == 0)
                    {
                        //Temp = ( ICBRH + 3 + NF + ICBRL + 3 + NF ) x 2(CKS -1)
                        temp = (icbrh + 3 + nf + (icbrl + 3 + nf)) *
                            (Math.pow(2, i));
                        
                        if (target <= 100)
                            fSCL = (1 / ((temp/dPCLKVal + maxtftr) * 1000));
                        else
                            fSCL = (1 / ((temp/dPCLKVal + mintftr) * 1000));
                    }
                    else
                    {
                        //Temp = (ICBRH + 2 + NF + ICBRL + 2 + NF) x 2(CKS -1)
                        temp = (icbrh + 2 + nf + (icbrl + 2 + nf)) *
                            (Math.pow(2, i));
                        
                        if (target <= 100)
                            fSCL = (1 / ((temp/dPCLKVal + maxtftr) * 1000));
                        else
                            fSCL = (1 / ((temp/dPCLKVal + mintftr) * 1000));                        
                    }

                    double error = Math.abs(fSCL - target);

                    if (fSCL >= minDiffrate && fSCL <= maxDiffrate &&
                        error < minError)
                    {
                        // CKS is stored as the divisor 2^i, which ranges from 1 to 128, not as the
                        // exponent.
                        regvalue.put(cksval, (int) Math.pow(2, i));
                        regvalue.put(icbrhval, (int) icbrh);
                        regvalue.put(icbrlval, (int) icbrl);
                        actualfreq = fSCL;
                        minError = error;
                    }

                }
            }

        }

    }

    /**
     * Counts filter stages: 0 unless the enable selection matches Enable, ignoring case; when
     * enabled, 1, 2 or 3 for the first three stage items and 4 for any other stage selection.
     */
    private int getNFvalue()
    {
        int value = 0;

        if (IP1Constants.ITEM_ENABLE.equalsIgnoreCase(optNoiseEnable.getSelection()
            .getId()))
        {
            if (IP1Constants.ITEM_STAGE1.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 1;
            }
            else if (IP1Constants.ITEM_STAGE2.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 2;
            }
            else if (IP1Constants.ITEM_STAGE3.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 3;
            }
            else
            {
                value = 4;
            }
        }

        return value;

    }

    @Override
    protected void calculateRegisterValue()
    {
        // Passes a constant 1 to the parent's long overload; the bit-rate registers themselves are
        // read from regvalue.
        this.setRegisterValue(1l);
    }

    /**
     * Returns the regvalue field itself rather than a copy, so callers see later recalculations
     * and share the same map.
     */
    public Map<String, Integer> setRegisterValue()
    {

        return regvalue;
    }

    @Override
    protected void calculateActualInput()
    {

        IIssue issue = getIssue();
        // An error-severity issue shows a fixed fallback frequency and a 0 error: with nf 0 and a
        // clock value of 40000000, tmp = 12/40000000 = 3e-7, plus 6e-7 gives 9e-7, and 1/(9e-7 ×
        // 1000) is about 1111.1.
        if (issue != null && issue.getType() == SeverityType.Error)
        {
            double clock = (double) inputClock.getValue();
            double tmp = 2 * (6 + getNFvalue()) / clock;
            setActualInput("" + (1 / ((tmp + mintftr) * 1000)) );
            setError("0");
        }
        else
        {
            //+ Update input display to result of calculate
            setActualInput(actualInputToString(actualfreq));

            //+ Update Error display error of Bit Rate
            setError(doubleToString((actualfreq - getInput()) / getInput() *
                100, RoundingMode.HALF_UP));
        }

    }

    private String maxToString(Double max)
    {
        // Rounding the maximum down and the minimum up keeps the displayed range inside the
        // computed one.
        return doubleToString(max, RoundingMode.DOWN);
    }

    private String minToString(Double min)
    {
        return doubleToString(min, RoundingMode.UP);
    }

    private String actualInputToString(Double actualInput)
    {
        return doubleToString(actualInput, RoundingMode.HALF_UP);
    }

    private String doubleToString(Double value, RoundingMode roundingMode)
    {
        // The English locale gives a '.' separator; with grouping off and at most 5 fraction
        // digits, 1428.571428 prints as 1428.57143 under HALF_UP.
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(5);
        format.setGroupingUsed(false);

        return format.format(value);
    }

}
