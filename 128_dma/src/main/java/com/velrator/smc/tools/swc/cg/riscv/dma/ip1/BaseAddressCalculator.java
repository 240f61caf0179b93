/*
 * Validates the DTC vector base address entered by the user. The input is parsed as hex or decimal
 * and checked against two address windows with 0x400 alignment. If the check fails, an error issue
 * is set; otherwise the value is stored as input, register value and decimal actual input. Any
 * change to the dtcBaseAddress option triggers a recalculation.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BaseAddressCalculator extends AbstractItemValueCalculator {

    protected IOption addressValue;
    protected long min;
    protected long max;
    protected long min2;
    protected long max2;
    protected String strOutMin1;
    protected String strOutMin2;
    protected String strOutMax1;
    protected String strOutMax2;

    protected void updateInputRange() {
        // The two windows are 0x20000000 to 0x20000FFF and 0x20004000 to 0x20006FFF. The string
        // fields repeat these bounds for the messages, and a subclass that overrides this method
        // must keep both sets in step.
        min = 0x20000000;
        max = 0x20000FFF;
        min2 = 0x20004000;
        max2 = 0x20006FFF;
        strOutMin1 = "0x20000000";
        strOutMin2 = "0x20004000";
        strOutMax1 = "0x20000FFF";
        strOutMax2 = "0x20006FFF";
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        addressValue = options.getOption("dtcBaseAddress");
        registerCalculateTrigger(addressValue);
    }

    protected void calculateInput() {
        this.calculateIntegerInput();

    }

    protected void calculateIntegerInput() {
        IItem item = this.getItem();
        String outputMsg;

        String strInput = item.getInput().trim();
        long input;

        try {
            // A 0x or 0X prefix means hex and anything else is decimal, so 20004000 without a
            // prefix is read as a decimal number.
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                input = Long.parseLong(strInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            this.setIssue(issue);
            return;
        }

        updateInputRange();

        outputMsg = Messages.DTCMultipleInputValueRange.replace("xxxx1", strOutMin1).replace("yyyy1", strOutMax1);
        outputMsg = outputMsg.replace("xxxx2", strOutMin2).replace("yyyy2", strOutMax2);

        // The input must lie in one of the windows and be a multiple of 0x400. For example,
        // 0x20004400 passes, while 0x20004200 fails because its remainder is 0x200.
        if (!(inInputRange(min, max, input) || inInputRange(min2, max2, input))) {

            AddressOutRangeIssue issue = new AddressOutRangeIssue();
            // The error message lists both windows; the method returns before setInput, so the
            // stored input keeps its previous value.
            issue.setRanges(Messages.DTCVectorBaseAddress, outputMsg);
            this.setIssue(issue);
            return;
        }

        this.setInput(input);
        RangeInformation issue = new RangeInformation();
        outputMsg = Messages.DTCMultipleInputAddressValueRange.replace("yyyy1", strOutMax1);
        outputMsg = outputMsg.replace("xxxx2", strOutMin2);
        outputMsg = outputMsg.replace("yyyy2", strOutMax2);
        // The first lower bound is passed as a separate argument, while the other bounds are
        // substituted into the message text.
        issue.setRange(outputMsg, "0x20000000");
        this.setIssue(issue);
    }

    protected void calculateRegisterValue() {
        this.setRegisterValue((long) getInput());
    }

    protected void calculateActualInput() {
        this.setActualInput(Long.toString(getRegisterValue()));
    }

    private boolean inInputRange(long min, long max, long input) {
        // The remainder is a long, so comparing it with 0.00001 is true only when it is exactly
        // zero.
        return min <= input && input <= max && Math.abs(input % 0x400) < 0.00001;
    }
}
