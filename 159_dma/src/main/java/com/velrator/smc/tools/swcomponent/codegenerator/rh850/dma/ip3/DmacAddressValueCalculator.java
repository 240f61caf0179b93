/*
 * Validates an address typed into a DMA setting item. The input is parsed, it must lie between 0
 * and 0xFFFFFFFF, and it must be a multiple of the transfer width chosen in the peer "dataSize"
 * option. Because that option is registered as a trigger, changing the data size re-runs the
 * check. A value that passes is stored, used as is for the register value, and shown back through
 * DMAUtility.toHexStr with length 8. When the current issue has Error severity, the item's default
 * input is shown instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Each check that fails sets its issue and returns early, so the stored input is only updated once
 * every check has passed.
 */
public class DmacAddressValueCalculator extends AbstractItemValueCalculator {

    private long                   minValue       = 0;

    private long                   maxValue       = 0xFFFFFFFFL;

    private IOption                dataSizeOpt;

    private static final int       EFFECTIVE_LENGTH  = 8;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // The option is looked up once here. getAddAlignmentBitNum reads its current selection on
        // every calculation and treats a missing option as needing no alignment.
        this.dataSizeOpt = optionSource.getOption("dataSize");
        registerCalculateTrigger(this.dataSizeOpt);
    }

    protected void calculateInput() {

        long longInput;
        try {
            longInput = parseLongInput(getItem().getInput());
        }
        catch (Exception e) {
            this.setIssue(new IntegerFormatIssue());
            return;
        }

        String minValueStr = DMAUtility.toHexStr(minValue, EFFECTIVE_LENGTH);
        String maxValueStr = DMAUtility.toHexStr(maxValue, EFFECTIVE_LENGTH);
        if ((longInput < minValue) || (longInput > maxValue)) {
            @SuppressWarnings("restriction")
            OutRangeIssue issue = new OutRangeIssue();
            // Like RangeInformation below, setRange takes the maximum first and the minimum
            // second.
            issue.setRange(maxValueStr, minValueStr);
            setIssue(issue);
            return;
        }
        int addressAlignBitNum = getAddAlignmentBitNum();
        // With n alignment bits, the low n bits must be zero. For "32bit", n is 2, so 0x1002 % 4 =
        // 2 is rejected while 0x1004 passes. The modulo is done in double arithmetic, which is
        // exact for every value up to 0xFFFFFFFF.
        if (longInput % Math.pow(2, addressAlignBitNum) != 0) {
            AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
            addressAlignmentIssue.setBitNumber(Integer.toString(addressAlignBitNum));
            setIssue(addressAlignmentIssue);
            return;
        }
        // On success, a RangeInformation replaces any earlier error issue, so calculateActualInput
        // shows the newly stored value.
        setInput(longInput);
        @SuppressWarnings("restriction")
        RangeInformation information = new RangeInformation();
        information.setRange(maxValueStr, minValueStr);
        this.setIssue(information);
    }

    protected void calculateRegisterValue() {
        this.setRegisterValue((long) this.getInput());
    }

    protected void calculateActualInput() {
        IIssue issue = getIssue();
        // After an Error, getInput may still hold an older value, so the item's default input is
        // shown instead.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
            return;
        }
        setActualInput(DMAUtility.toHexStr((long) getInput(), EFFECTIVE_LENGTH));
    }

    /**
     * Maps the data size to log2 of its width in bytes: 8bit gives 0, 16bit 1, 32bit 2, 64bit 3
     * and 128bit 4 (16 bytes). An unknown id or a missing option gives 0, which accepts any
     * address.
     */
    private int getAddAlignmentBitNum() {
        if (this.dataSizeOpt == null) {
            return 0;
        }
        switch (this.dataSizeOpt.getSelection().getId()) {
            case "8bit":
                return 0;
            case "16bit":
                return 1;
            case "32bit":
                return 2;
            case "64bit":
                return 3;
            case "128bit":
                return 4;
            default:
                return 0;
      }
    }
}
