/*
 * Validates a whole-number ID entered for a serial channel and passes it through unchanged as the
 * register value. Both decimal and 0x-prefixed hex text are accepted. The upper limit depends on
 * the DataLength option and is recomputed on each calculateInput. The option is registered as a
 * trigger, so changing it reruns validation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MPIDValueCalculator extends AbstractItemValueCalculator
{
    /**
     * min is static and shared by all instances; smin is built from it once, when the class loads.
     */
    protected static long min = 0;
    
    protected static String smin = Long.toString(MPIDValueCalculator.min);

    /**
     * Holds the 8-bit limit of 255 until calculateInput first replaces it.
     */
    protected long max = (long)Math.pow(2, 8) - 1;
    
    protected IOption optDataLen;
    
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        optDataLen = options.getOption("DataLength");
        registerCalculateTrigger(optDataLen);
    }
    
    protected void calculateRegisterValue()
    {
        setRegisterValue((long)getInput());
    }
    
    protected void calculateActualInput()
    {
        long tagValue = getRegisterValue();
        // The register value is shown back in decimal, so an input of "0x1F" is reported as "31".
        setActualInput(Long.toString(tagValue));
    }
    
    protected void calculateInput()
    {
        max = getRangeMax();
        IItem item = getItem();
        long input;
        String strInput = item.getInput().trim();
        try
        {
            if (strInput.startsWith("0x") || strInput.startsWith("0X"))
            {
                input = Long.parseLong(strInput.substring(2), 16);
            }
            else
            {
                input = Long.parseLong(strInput);
            }
        }
        catch (NumberFormatException e)
        {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
        // Example: with 7Bits selected, max is 127, so an input of 200 gets an OutRangeIssue.
        if ((input < min) || (max < input))
        {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Long.toString(max), smin);
            setIssue(issue);
            return;
        }
        setInput(input);
        RangeInformation issue = new RangeInformation();
        issue.setRange(Long.toString(max), smin);
        setIssue(issue);
    }
    
    protected long getRangeMax() {
        // 9Bits is checked first; if neither 9Bits nor 7Bits is active, the 8-bit limit of 255
        // applies.
        if (optDataLen.isActive("9Bits")) {
            return (long)Math.pow(2, 9) - 1;
        } else if (optDataLen.isActive("7Bits")) {
            return (long)Math.pow(2, 7) - 1;
        } else {
            return (long)Math.pow(2, 8) - 1;
        }
    }
}
