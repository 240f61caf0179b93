/*
 * Computes the value and error state of one ClockSource item for the TRJ timer. Triggers on the
 * fCLK, fIL and fSL input sockets and on the ClockSource option are registered first, and the same
 * step fills the fields that calculateInput and calculateActualInput read, so those methods need
 * registerCalculateTriggers to have run. calculateInput sets or clears an issue for the selected
 * source. calculateActualInput scales the selected clock by its divider and divides it by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/** 
 * <b>G24ClockSourceCalculator</b> is responsible for calculating value of specific
 * ClockSource item based on clock frequency settings.<br>
 */
public class G24ClockSourceCalculator extends AbstractItemValueCalculator
{
	/**
	 * Passed as the source text of both G24InvalidClockSource issues below.
	 */
	public static String fSXPClock = "fSXP";
	private IInputSocket fCLK;
	private IInputSocket fIL;
	private IInputSocket fSL;
	
    private IOption optClockSource;

    @Override
    protected void registerCalculateTriggers() 
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        
        fCLK = source.getInputSocket("FCLK");
        registerCalculateTrigger(fCLK);
        
        fIL = source.getInputSocket(G24TRJConstants.ITM_FIL);
        registerCalculateTrigger(fIL);
        
        fSL = source.getInputSocket(G24TRJConstants.ITM_FSL);
        registerCalculateTrigger(fSL);

        optClockSource = source.getOption("ClockSource");
        registerCalculateTrigger(optClockSource);
    }
    
    @Override
	protected void calculateInput()
	{
		String clkSelect = optClockSource.getSelection().getId();
        // Any id containing FCLK, such as FCLK1, FCLK2 and FCLK8, checks the same fCLK socket; the
        // branches are tested in order and the first match wins.
        if (clkSelect.contains("FCLK") && checkIssue(fCLK) != null) 
        {
            InputDisabledIssue InvalidFCLKIssue = new InputDisabledIssue();
            InvalidFCLKIssue.setInput("fCLK", MessagesIP2.ClockPage);
            setIssue(InvalidFCLKIssue);
        } 
        else if (clkSelect.equals(G24TRJConstants.ITM_FIL) && checkIssue(fIL)!= null) 
        {
            G24InvalidClockSource InvalidFILIssue = new G24InvalidClockSource();
            InvalidFILIssue.setInput("fIL",fSXPClock);
            setIssue(InvalidFILIssue);
        } 
        else if (clkSelect.equals(G24TRJConstants.ITM_FSL) && checkIssue(fSL)!= null) 
        {
            // For the FSL selection the issue names the input fSX, matching the label G24TRJ gives
            // that item.
            G24InvalidClockSource InvalidFSXIssue = new G24InvalidClockSource();
            InvalidFSXIssue.setInput("fSX",fSXPClock);
            setIssue(InvalidFSXIssue);
        } 

        else 
        {
            // Clearing the issue when no branch matches drops an issue set by an earlier
            // calculation.
            setIssue(null);
        }		
	}
    
    @Override
	protected void calculateRegisterValue()
	{
		
	}
    
    @Override
    protected void calculateActualInput()
    {
        // For example, FCLK8 with fCLK at 32000 gives 4000, which becomes 4.0 after the division,
        // formatted HALF_UP to three decimals.
        setActualInput(doubleToString(getClockValue() / 1000.0, RoundingMode.HALF_UP, 3));
    }
    
    private double getClockValue()
    {
        String clkSelect = optClockSource.getSelection().getId();
        switch(clkSelect)
        {
        case G24TRJConstants.ITM_FCLK1:
        	return (Double)fCLK.getValue();
        case G24TRJConstants.ITM_FCLK2:
        	return (Double)fCLK.getValue() / 2;
        case G24TRJConstants.ITM_FCLK8:
        	return (Double)fCLK.getValue() / 8;
        case G24TRJConstants.ITM_FIL:
            return (Double)fIL.getValue();
        case G24TRJConstants.ITM_FSL:
            return (Double)fSL.getValue();
        }
        // Any other selection id gives 0.
        return 0;
    }

}
