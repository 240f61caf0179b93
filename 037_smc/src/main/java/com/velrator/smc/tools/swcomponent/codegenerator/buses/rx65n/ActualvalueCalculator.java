/*
 * Parses an item's text as a decimal or 0x-prefixed hexadecimal integer and checks it against a
 * range that can be changed. It then attaches a format issue, an out-of-range issue, or range
 * information to the item. The register value takes the parsed input unless the item's issue
 * checker is missing or reports an error, in which case the item's default value is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/*
 * The class of ActualvalueCalculator.
 */
public class ActualvalueCalculator extends AbstractItemValueCalculator {

    /**
     * The default range runs from 0 to 0x7fff, that is 0 to 32767, until setRange changes it. Both
     * ends are inclusive.
     */
    private int minValue = 0;
    private int maxValue = 0x7fff;

    /**
     * Set the range.
     */
    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    @Override
    protected void calculateInput() {
        IItem item = this.getItem();
        String stringInput = item.getInput().trim();

        Long value;
        try {
            // Only a leading 0x or 0X goes through Long.decode. Everything else is parsed as
            // decimal, so "010" reads as 10 rather than octal, and " 42 " works because the input
            // was trimmed.
            if (stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
                value = Long.decode(stringInput);
            } else {
                value = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            this.setIssue(issue);
            return;
        }

        // Example with the default range: "0x100" gives 256, which is stored as the input and
        // reported with range information. "40000" is out of range, so the input is not stored and
        // an OutRangeIssue is set instead.
        if ((value >= this.minValue) && (value <= this.maxValue)) {
            this.setInput(value);
            RangeInformation rangeInfo = new RangeInformation();
            rangeInfo.setRange(Integer.toString(maxValue), Integer.toString(minValue));
            setIssue(rangeInfo);
        } else {
            OutRangeIssue outRangeIssue = new OutRangeIssue();
            outRangeIssue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
            this.setIssue(outRangeIssue);
        }
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    @Override
    protected void calculateActualInput() {
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue() {

        IItemIssueChecker issueChecker = getItem().getAdapter(IItemIssueChecker.class);

        // If the issue checker is missing or reports an Error, the item's default value goes into
        // the register rather than the input.
        if (issueChecker != null && issueChecker.getIssue().getType() != SeverityType.Error) {
            this.setRegisterValue((long) this.getInput());
        } else {
            this.setRegisterValue(this.getItem().getDefaultValue());
        }
    }

}
