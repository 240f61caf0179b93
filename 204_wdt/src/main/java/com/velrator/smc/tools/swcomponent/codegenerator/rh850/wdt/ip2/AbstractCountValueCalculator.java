/*
 * Turns a count typed by the user into a checked integer: calculateInput reads decimal or
 * 0x-prefixed hex text, accepts it only inside the minValue to maxValue range set by subclasses in
 * initRangeValue, and records either a range hint or an error issue. The accepted value is then
 * reused as the register value and echoed back as a decimal actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.util.Locale;

/**
 * This class is to calculate count value.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractCountValueCalculator extends AbstractItemValueCalculator {
    /**
     * The minimum count value
     */
    protected int minValue;
    /**
     * The maximum count value
     */
    protected int maxValue;
    
    /**
     * initRangeValue runs inside this constructor, before a subclass's own field initializers, so
     * implementations must set minValue and maxValue without relying on subclass fields.
     */
    public AbstractCountValueCalculator() {
        initRangeValue();
    }
    
    /**
     * Initialize low and high value when the class is new object.
     */
    abstract protected void initRangeValue();

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        int intInput;
        
        try {
            String strInput = item.getInput().trim();
            
            // Lowercasing lets an uppercase prefix match too: "0X1F" loses its two-character
            // prefix and "1F" parses in base 16 as 31.
            if (strInput.toLowerCase(Locale.getDefault())
                        .startsWith(IP2Constants.HEX_HEADER)) {
                intInput = Integer.parseInt(
                        strInput.substring(IP2Constants.HEX_START_INDEX), 
                        IP2Constants.HEX_RADIX);
            } else {
                intInput = Integer.parseInt(strInput);
            }
        } catch (NumberFormatException ex) {
            // Empty or non-numeric text such as "12a" ends here, and setInput is skipped.
            IIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
        
        // Both bounds are inclusive; with a range of 0 to 255, "0x100" gives 256 and is rejected
        // without calling setInput.
        if ((intInput >= minValue) && (intInput <= maxValue)) {
            setInput(intInput);
            RangeInformation issue = new RangeInformation();
            issue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
            setIssue(issue);
        } else {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
            setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {
        setActualInput(Integer.toString((int) getInput()));
    }
}
