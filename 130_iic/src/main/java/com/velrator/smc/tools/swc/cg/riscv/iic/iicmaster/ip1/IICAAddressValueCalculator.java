/*
 * Checks a slave address typed by the user and turns it into a register value. calculateInput
 * parses the input, then checks the range and then evenness, and records one issue.
 * calculateRegisterValue then reads that issue to decide between the stored input and zero.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class IICAAddressValueCalculator extends AbstractItemValueCalculator {

    /* The minimum value of slave address, 10 hexadecimal. */
    private long minValue = 0x010;
    /* The maximum value of slave address, EE hexadecimal. */
    private long maxValue = 0x0EE;

    @Override
    protected void calculateInput() {
        long calculator;
        
        try {
            calculator = parseLongInput(getItem().getInput());
        } catch (Exception e) {
            // A parse failure returns at once, so no input is stored and only the format issue is
            // kept.
            setIssue(new IntegerFormatIssue());
            return;
        }

        // Both ends are inclusive: 0x10 and 0xEE pass, while 0x0F and 0xEF are out of range.
        if (calculator < minValue || calculator > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            // setRange receives the maximum first and the minimum second, and the same order is
            // used at the information issue below.
            issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
            setIssue(issue);
        } else {
            // The low bit must be clear: 0x11 is rejected, while 0x12 is stored.
            if ((calculator % 2) != 0) {
                AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
                setIssue(addressAlignmentIssue);
            } else {
                setInput(calculator);
                // A valid address still sets an issue, an informational one showing the range,
                // which replaces any earlier error.
                RangeInformation issue = new RangeInformation();
                issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
                setIssue(issue);
            }
        }
    }

    @Override
    protected void calculateRegisterValue() {
        
        IIssue issue = getIssue();
        // When the current issue is an error the register gets 0 and the last stored input is
        // ignored. A missing issue or a non-error issue uses the input.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setRegisterValue(0L);
        } else {
            setRegisterValue((long) getInput());
        }
    }
    
    @Override
    protected void calculateActualInput() {
    }
}
