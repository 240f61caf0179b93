/*
 * Validates a DTC transfer count or block size input and derives related values from it. After
 * parsing hex or decimal text, it checks a range that depends on the transfer mode. It then either
 * sets an error issue or stores the value, updates the total byte size, and writes hex register
 * values into the hidden transferCount1 and transferBlockSize1 items. Changes to the count, block
 * size, mode, data size or total size options rerun the calculation.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class CountCalculator extends AbstractItemValueCalculator {

    protected IOption        countValue;
    protected IOption        blockValue;
    protected IOption        optTransferModeSetting;
    protected IOption        optTransferDataSizeSetting;
    protected IOption        optTotalSize;
    protected int            min;
    protected long           max;
    protected String         sMin, sMax;
	private DynamicItem optBlockSizeActualValue;
	private DynamicItem optCountActualValue;

    protected void updateInputRange() {
        String selectItem = optTransferModeSetting.getSelection().getId();
        // Repeat mode allows 1 to 256 (0x100), and every other mode allows 1 to 65536 (0x10000).
        if (selectItem.equals("transferModeRepeat")) {
            max = 0x100;
        } else {
            max = 0x10000;
        }

        min = 1;

        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        countValue = options.getOption("transferCount");
        registerCalculateTrigger(countValue);

        optTransferModeSetting = options.getOption("transferModeSetting");
        registerCalculateTrigger(optTransferModeSetting);

        optTransferDataSizeSetting = options.getOption("transferDataSizeSetting");
        registerCalculateTrigger(optTransferDataSizeSetting);

        optTotalSize = options.getOption("transferTotalSize");
        registerCalculateTrigger(optTotalSize);

        blockValue = options.getOption("transferBlockSize");
        registerCalculateTrigger(blockValue);
        
        // The two hidden items are fetched once here, so later writes go to the selections that
        // were current at registration time.
        this.optBlockSizeActualValue = (DynamicItem) options.getOption("transferBlockSize1").getSelection();
        this.optCountActualValue = (DynamicItem) options.getOption("transferCount1").getSelection();
    }

    protected void calculateInput() {
        this.calculateIntegerInput();
    }

    protected void calculateIntegerInput() {
        IItem item = this.getItem();
        long input = 0;
        String strInput = item.getInput().trim();
        try {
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

        // Out-of-range input sets an issue and returns before the total size and hidden items are
        // updated, so those keep their previous values.
        if (min > input || input > max) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(sMax, sMin);
            this.setIssue(issue);
            return;
        }
        updateValueForNoError(input);

    }

    protected void updateValueForNoError(long input) {
        this.setInput(input);
        RangeInformation issue = new RangeInformation();
        issue.setRange(sMax, sMin);

        this.setIssue(issue);
        String selectItem = optTransferModeSetting.getSelection().getId();
        // Total size is written only outside repeat mode. It is the count, multiplied by the block
        // size in block mode, then by 2 or 4 bytes for 16- or 32-bit data; e.g. block mode with
        // count 10, block 4 and 32 bits gives 160. Count and block size are read from their
        // options' current text, not from the value just validated.
        if (!selectItem.equals("transferModeRepeat")) {
            long output = 0;
            output = IP1DTCConstants.parseIntVal(output, countValue.getSelection().getInput().trim());
            if (selectItem.equals("transferModeBlock")) {
                long blkVal = 0;
                output = output * IP1DTCConstants.parseIntVal(blkVal, blockValue.getSelection().getInput().trim());
            }

            if (optTransferDataSizeSetting.getSelection().getId().equals("16bits")) {
                output = output * 2;
            } else if (optTransferDataSizeSetting.getSelection().getId().equals("32bits")) {
                output = output * 4;
            }
            optTotalSize.getSelection().setInput(String.valueOf(output));
        }

        countBlockValueChangeHandler();

    }

    private void countBlockValueChangeHandler() {
        String selectItem = optTransferModeSetting.getSelection().getId();
        long count = 0;
        String hex = null, crah = null;
        count = IP1DTCConstants.parseIntVal(count, countValue.getSelection().getInput().trim());
        if (selectItem.equals("transferModeNormal")) {
            // Normal mode writes the count as four hex digits into the block size item; 65536 does
            // not fit and becomes 0000, and 300 gives 012C.
            if (count >= 0x10000)
                count = 0;
            hex = String.format(Locale.ENGLISH,"%04X", count);
            optBlockSizeActualValue.setInput(hex);
        } else if (selectItem.equals("transferModeRepeat")) {
            if (count >= 0x100)
                count = 0;
            // Repeat mode writes the count twice as two hex digits, e.g. 16 gives 1010, while 256
            // wraps to 0000.
            crah = String.format(Locale.ENGLISH,"%02X", count);
            optBlockSizeActualValue.setInput(crah + crah);   
        } else {
            // Any other mode, block mode included, writes the count as four hex digits to
            // transferCount1 and the block size twice as two hex digits to transferBlockSize1. For
            // example, count 2 with block 256 gives 0002 and 0000.
            if (count >= 0x10000)
                count = 0;
            crah = String.format(Locale.ENGLISH,"%04X", count);
            optCountActualValue.setInput(crah);
            long block = 0;
            block = IP1DTCConstants.parseIntVal(block, blockValue.getSelection().getInput().trim());
            if (block >= 0x100)
                block = 0;
            crah = String.format(Locale.ENGLISH,"%02X", block);
            optBlockSizeActualValue.setInput(crah + crah);
        }
    }

    protected void calculateRegisterValue() {
        this.setRegisterValue((long) getInput());
    }

    protected void calculateActualInput() {
        // The actual input is the register value as decimal text, not the hex form used for the
        // hidden items.
        this.setActualInput(Long.toString(getRegisterValue()));
    }
}
