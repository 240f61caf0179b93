/*
 * Validates an item's integer input, given in decimal or with a 0x/0X hexadecimal prefix, and
 * accepts it only in the range 0 to 65535. It attaches a format issue, an out-of-range issue or
 * range information to the item. An accepted number is stored as a double input and later cast to
 * the long register value. The actual-input step does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ADCycValueCalculator extends AbstractItemValueCalculator
{
    /** Min integer value */
    private static final int IMIN = 0;

    /** Max integer value */
    private static final int IMAX = 65535;

    /** Min integer string */
    private static final String SMIN = Integer.toString(IMIN);

    /** Max integer string */
    private static final String SMAX = Integer.toString(IMAX);

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput()
    {
        // Do not calculate.
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateInput()
    {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        double input;
        try
        {
            if (strInput.startsWith("0x") || strInput.startsWith("0X"))
            {
                // Parsing as long means large inputs still parse and reach the range check. For
                // example, "0x10000" gives 65536 and "-5" gives -5, and both become out-of-range
                // issues rather than format errors. A bare "0x" leaves an empty string and fails
                // as a format error.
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
            // Returning here skips setInput, so a badly formatted entry never becomes the item's
            // input.
            return;
        }

        long min = IMIN;
        long max = IMAX;
        if ((input < min) || (max < input))
        {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(SMAX, SMIN);
            setIssue(issue);
        }
        else
        {
            // A valid value also carries a RangeInformation issue, so every accepted entry reports
            // the same 0 to 65535 range as a rejected one.
            setInput(input);
            RangeInformation issue = new RangeInformation();
            issue.setRange(SMAX, SMIN);
            setIssue(issue);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue()
    {
        // The cast loses nothing for accepted values, which are whole numbers from 0 to 65535.
        long regValue = (long) getInput();
        setRegisterValue(regValue);
    }
}
