/*
 * Validates a typed address, decimal or "0x"/"0X" hex, against ranges that depend on the parent
 * allocatable's addressMode selection. registerCalculateTriggers registers the address option and
 * the parent's addressMode as triggers. It reads the address option through the
 * initAddressValueOption hook, which subclasses override to pick a different option.
 * calculateIntegerInput parses the text and checks it against the range from updateInputRange. It
 * then either sets a format or out-of-range issue, or stores the value and attaches an information
 * issue that lists the allowed ranges. The register value equals the accepted input, and the
 * actual input is its decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SourceAddressCalculator extends AbstractItemValueCalculator {

    /**
     * min1 and max1 bound the upper window and are set only when the mode is not
     * "addressModeFull". In full mode they keep whatever an earlier call left, but the full-mode
     * check does not read them.
     */
    protected long min1; 
    protected long min;
    protected long max1;
    protected long max;
    /**
     * Label passed to the range issues, overwritten by subclasses after the super call.
     */
    protected String textitem;
    protected IOption addressValue;
    protected IOption optAddressMode;
    protected String tagId;
    protected IAllocatableOptionSource options;

    public SourceAddressCalculator() {
    }
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Runs the overridable hook, so a subclass decides which address option is read and
        // registered.
        options = initAddressValueOption();
        // addressMode belongs to the parent allocatable, not to this item's own peers.
        IAllocatableOptionSource parentOptions = options.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        optAddressMode = parentOptions.getOption("addressMode");
        registerCalculateTrigger(optAddressMode);
        this.textitem = Messages.DTCSourceAddress;
    }
    
    protected IAllocatableOptionSource initAddressValueOption() {
        IAllocatableOptionSource option = getItem().getOption().getPeers();
        addressValue = option.getOption("sourceAddress");
        registerCalculateTrigger(addressValue);
        return option;
    }
    
    /**
     * In full mode one window covers 0 to 0xFFFFFFFF. Otherwise there are two windows, 0 to
     * 0x007FFFFF (8388607) and 0xFF800000 (4286578688) to 0xFFFFFFFF (4294967295).
     */
    protected void updateInputRange() {
        if (optAddressMode.getSelection().getId().equals("addressModeFull")) {
            min = 0L;
            max = 4294967295L;
        } else {
            min = 0L;
            max = 8388607L;
            min1 = 4286578688L;
            max1 = 4294967295L;
        }
    }
    
    @Override
    protected void calculateInput() {
        calculateIntegerInput();
    }
    
    protected void calculateIntegerInput() {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        long output;
        try {
            // Only a leading "0x" or "0X" selects hex. Any other text is parsed as decimal, so
            // "FF" fails as a format error.
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                output = Long.parseLong(strInput.substring(2), 16);
            } else {
                output = Long.parseLong(strInput);
            }
        } catch (final NumberFormatException e) {
            final IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
        
        updateInputRange();

        String ranges;
        if (optAddressMode.getSelection().getId().equals("addressModeFull")) {
            ranges = "0x00000000~0xFFFFFFFF";
            if (min > output || output > max) {
                AddressOutRangeIssue issue = new AddressOutRangeIssue();
                issue.setRanges(textitem, ranges);
                setIssue(issue);
                return;
            }
        } else {
            ranges = "0x00000000~0x007FFFFF,0xFF800000~0xFFFFFFFF";
            // Example: 0x00800000 (8388608) is above max and below min1, so it is rejected.
            // 0xFF800000 is accepted, and any negative value fails the min check.
            if (min > output || (output > max && output < min1) || output > max1) {
                AddressOutRangeIssue issue = new AddressOutRangeIssue();
                issue.setRanges(textitem, ranges);
                setIssue(issue);
                return;
            }

        }
        // Only reached when the value is in range. The information issue that lists the ranges
        // replaces any earlier error issue.
        setInput(output);
        AddressRangesInformation addressRangesIssue = new AddressRangesInformation();
        addressRangesIssue.setRanges(textitem, ranges);
        setIssue(addressRangesIssue);
    }
    
    @Override
    protected void calculateRegisterValue() {
        this.setRegisterValue((long)this.getInput());
    }
    
    @Override
    protected void calculateActualInput() {
        // Written in decimal, so an input of 0xFF800000 reads back as "4286578688".
        this.setActualInput(Long.toString(this.getRegisterValue()));
    }
}
