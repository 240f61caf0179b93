/*
 * Checks a user-entered bitrate against bounds derived from the IIC clock and turns an accepted
 * entry into a count stored in a shared map. calculateInput parses the text, checks the range,
 * stores the input and then computes the count, and every rejection resets the "icbrlval" entry to
 * 0. Tag classes read the map through setRegisterValue, so they print whatever the last
 * calculation left.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaudrateValueCalculator extends AbstractItemValueCalculator
{

    protected String cksval = "cksval";
    protected String icbrhval = "icbrhval";
    protected String icbrlval = "icbrlval";
    /**
     * These are hard limits: the clock-based minimum is raised to at least 1 and the maximum is
     * lowered to at most 400.
     */
    private double minDiffrate = 1.0;
    private double maxDiffrate = 400.0;
    private double maxtftr = 1.3e-6; // Tftr=1.3us
    private double mintftr = 0.6e-6;  // Tftr=0.6us
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        // Set all source trigger of this component
        IAllocatableOptionSource peer = this.getItem().getOption().getPeers();
        Option optStage = (Option)peer.getOption(IP1Constants.OPTION_NOISESTAGE);
        Option optNoiseEnable = (Option)peer.getOption(IP1Constants.OPTION_NOISEENABLE);
        
        // The socket is kept in a field because calculateInput and getCalculate read the clock
        // from it. The socket and both noise-filter options are registered as calculation
        // triggers.
        inputClock = peer.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
        registerCalculateTrigger(inputClock);
        registerCalculateTrigger(optNoiseEnable);
        registerCalculateTrigger(optStage);

        // The keys are seeded with 0 so that readers get 0, not null, before any entry is
        // accepted.
        regvalue.put(cksval, 0);
        regvalue.put(icbrhval, 0);
        regvalue.put(icbrlval, 0);
    }

    @Override
    protected void calculateInput()
    {
        final IItem iitem = this.getItem();
        String stringInput = iitem.getInput().trim();
        double doubleInput;
        try 
        {
            doubleInput = this.parseDoubleInput(stringInput);
        }
        catch (Exception inputException)
        {
            this.setIssue(new DoubleFormatIssue());
            
            regvalue.put(icbrlval, 0);
            return;
        }

        double clock = (Double)inputClock.getValue();
        // With a clock of 40,000,000, max = 1 / ((1e-7 + 0.6e-6) * 1000) ≈ 1428.57, which is
        // capped to 400. min = 1 / ((2.432e-4 + 1.3e-6) * 1000) ≈ 4.09, which stays above the
        // floor of 1.
        double max = 1.0 / (((4.0 / clock) + mintftr) * 1000);
        if(max > maxDiffrate)
            max = maxDiffrate;
        
        double min = 1.0 / (((9728.0 / clock) + maxtftr) * 1000);
        if(min < minDiffrate)
            min = minDiffrate;
        
        // An entry equal to either limit is accepted; a rejected entry reports the rounded limits
        // and clears the count.
        if(( ((doubleInput < min) || (doubleInput > max)) ))
        {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(this.maxToString(max), this.minToString(min));
            this.setIssue(issue);

            regvalue.put(icbrlval, 0);
            return;
        }
        else
            this.setInput(doubleInput);

        // getCalculate reads getInput, so setInput must come first.
        this.getCalculate();
        RangeInformation issue = new RangeInformation();
        issue.setRange(this.maxToString(max), this.minToString(min));
        this.setIssue(issue);
        
        // This check comes last so that a clock-side issue is the final issue set, and the count
        // is cleared even for an in-range entry.
        IIssue inputissue = this.checkIssue(inputClock);
        if(inputissue!= null)
        {
            this.setIssue(inputissue);
            regvalue.put(icbrlval, 0);
        }
    }

    @Override 
    protected void calculateActualInput()
    {
    }

    /**
     * Computes the IICn.BRL value from the IIC clock, using a longer
     * count for bit rates up to 100 and a shorter one above.
     */
    private void getCalculate()
    {
        int value = 0;
        double target = this.getInput();
        double dPCLKVal = (Double)this.inputClock.getValue();
        // Only the side of 100 matters. With a clock of 40,000,000 the count is (int)10 + 1 = 11
        // up to 100 and (int)4 + 1 = 5 above it.
        if(target <= 100)
            value = (int) (250*dPCLKVal/1E9) + 1;
        else
            value = (int) (100*dPCLKVal/1E9) + 1;

        this.regvalue.put(icbrlval, value);
    }

    @Override
    protected void calculateRegisterValue()
    {
        this.setRegisterValue(1L);
    }

    public Map<String, Integer> setRegisterValue()
    {
        return regvalue;
    }
    
    protected Map<String, Integer> regvalue = new HashMap<String, Integer>()
    {
		private static final long serialVersionUID = 1L;
    };
    
    /**
     * Rounding the maximum down and the minimum up keeps the shown limits inside the accepted
     * range; a minimum of 4.0899795 shows as 4.08998.
     */
    private String maxToString(Double max)
    {
    	return this.doubleToString(max, RoundingMode.DOWN);
    }
    
    private String minToString(Double min)
    {
    	return this.doubleToString(min, RoundingMode.UP);
    }
    
    private String doubleToString(Double value, RoundingMode roundingMode)
    {
        
    	NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
    	format.setRoundingMode(roundingMode);
    	format.setMaximumFractionDigits(5);
    	format.setGroupingUsed(false);
    	
    	return format.format(value);
    }
}
