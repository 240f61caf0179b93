/*
 * Checks the typed block size against limits that depend on the transfer mode and the data size,
 * and stores it when it fits. The transfer mode option, the min and max fields and their text
 * forms are inherited from CountCalculator. This class adds the data size option as a further
 * recalculation trigger, and in 16-bit mode the size must also be even.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BlockCalculator extends CountCalculator   {
    
    protected IOption optransz;;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options =getItem().getOption().getPeers();
        optransz = options.getOption("transferDataSizeSetting");
        registerCalculateTrigger(optransz);        
    }
    
    /**
     * Normal mode allows 1..256 for 8-bit data and 2..512 otherwise; any other mode allows 1..255
     * and 2..254. Any data size other than "8bits" takes the 16-bit limits.
     */
    protected void updateInputRange() {
        String selectItem1 = optTransferModeSetting.getSelection().getId();
        String selectItem2 = optransz.getSelection().getId();
        if (selectItem1.equals("normal")) {
            if (selectItem2.equals("8bits")) {
                min = 1;
                max = 256;
            }else {
                min = 2;
                max = 512;
            }
        }else {
            if (selectItem2.equals("8bits")) {
                min = 1;
                max = 255;
            }else {
                min = 2;
                max = 254;
            }
        }
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
    
    @Override
    protected void calculateIntegerInput() {
        long input = 0;
        IItem item = getItem();        
        try {
            input = parseLongInput(item.getInput());
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
            return;
        }  
        // The limits are refreshed after a successful parse, so they follow the current option
        // selections.
        updateInputRange();
        if(optransz.getSelection().getId().equals("8bits")) {
            if (min > input || input > max) {
                OutRangeIssue issue = new OutRangeIssue();
                issue.setRange(sMax, sMin);   
                setIssue(issue);
                return;
            }    
        }else {
            // In normal mode, for example, 7 fails as odd and 514 fails as too large. Both are
            // reported with a text like "2 ~ 512" plus the even-number note.
            if (min > input || input > max || !(Math.abs(input % 2) < 1e-5)) {
                AddressRangeIssue issue = new AddressRangeIssue();
                issue.setRanges(Messages.txtBlkSZ,sMin+" ~ "+sMax+Messages.txtEven);
                setIssue(issue);
                return;
            }
        }
        setInput(input);
        RangeInformation issue = new RangeInformation();
        issue.setRange(sMax, sMin);   
        setIssue(issue);
    }

}
