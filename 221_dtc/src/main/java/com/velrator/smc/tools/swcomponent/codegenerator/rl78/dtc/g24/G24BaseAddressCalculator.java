/*
 * Validates the DTC vector table base address entered for G24. calculateIntegerInput parses the
 * input, then picks one of two allowed layouts depending on whether the inputSocketTrace value is
 * "enable". It either stores the value and attaches a RangeInformation note, or raises an
 * AddressOutRangeIssue that carries the allowed range text. Each branch calls its update*Range
 * method first, because that call loads the min, max and range strings the checks and messages
 * read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AddressOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.BaseAddressCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class G24BaseAddressCalculator extends BaseAddressCalculator {

    @Override
    protected void updateSingleInputRange() {
        min = 0xFCF00;
        max = 0xFFD00;
        strOut = "0xFCF00";
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }

    @Override
    protected void updateMultiInputRange() {
        min = 0xFCF00;
        max = 0xFD200;
        min2 = 0xFD700;
        max2 = 0xFFD00;
        strOut = "0xFD200";
        strOutMin = "0xFCF00";
        strOutMin2 = "0xFD700";
        strOutMax2 = "0xFFD00";
    }

    @Override
    protected void calculateIntegerInput() {
        long input;
        IItem item = getItem();
        try {
            // Any parse failure, whatever its type, ends the calculation with an
            // IntegerFormatIssue and leaves the stored input untouched.
            input = parseLongInput(item.getInput());
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
            return;
        }
        ckTrace = (String) inputSocketTrace.getValue();
        // With "enable" the allowed space is split into two windows, 0xFCF00–0xFD200 and
        // 0xFD700–0xFFD00; for example 0xFD400 falls in the gap and is rejected here but accepted
        // in the single-window branch.
        if (("enable").equals(ckTrace)) {
            updateMultiInputRange();
            String outputMsg = Messages.multipleInputValueRange.replace("xxxx1", strOutMin).replace(
                    "yyyy1", strOut);
            outputMsg = outputMsg.replace("xxxx2", strOutMin2).replace("yyyy2", strOutMax2);
            if (!inInputRange(min, max, input) && !inInputRange(min2, max2, input)) {

                AddressOutRangeIssue issue = new AddressOutRangeIssue();
                issue.setRanges(Messages.vectorBaseAddress, outputMsg);
                setIssue(issue);
            } else {
                setInput(input);
                RangeInformation issue = new RangeInformation();
                String outputMsg1 = Messages.multipleInputAddressValueRange.replace("yyyy1",
                        strOut).replace("xxxx2", strOutMin2).replace("yyyy2", strOutMax2);
                issue.setRange(outputMsg1, strOutMin);
                setIssue(issue);
            }

        } else {
            updateSingleInputRange();
            String outputMsg = Messages.singleInputRange.replace("xxxx", strOut);
            outputMsg = outputMsg.replace("yyyy", "0xFFD00");
            if (!inInputRange(min, max, input)) {

                AddressOutRangeIssue issue = new AddressOutRangeIssue();
                issue.setRanges(Messages.vectorBaseAddress, outputMsg);
                setIssue(issue);
            } else {
                setInput(input);
                RangeInformation issue = new RangeInformation();
                String outputMsg1 = Messages.singleInputRange.replace("xxxx ~ yyyy", "0xFFD00");
                issue.setRange(outputMsg1, strOut);
                setIssue(issue);
            }

        }
    }

    /**
     * Both bounds are inclusive and the address must also be a multiple of 0x100, so 0xFD100
     * passes while 0xFD180 fails because its remainder is 0x80.
     */
    private boolean inInputRange(long min, long max, long input) {
        boolean inrange = false;
        if (min <= input && input <= max) {
            inrange = true;
            inrange = (Math.abs(input % 0x100) < 1e-5) ? true : false;
        }
        return inrange;
    }
}
