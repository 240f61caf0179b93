/*
 * Validates the divider value typed for the EXTCLK0ODivider option and sets or clears an error
 * message. initialize fetches the option and its EXTCLK0ODividerValue item, casts the item to
 * DynamicItem, and registers both as triggers. refreshMessage checks first the option's enable
 * state, then whether the input parses, then its range.
 */
package com.velrator.smc.tools.clocks.rh850u2b.messageprovider;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2b.Messages;

public class EXTCLK0ODividerErrorMessageProvider extends AbstractMessageProvider {

    protected OptionItem optEXTCLK0ODivider;
    protected DynamicItem itmEXTCLK0ODivider;

    public EXTCLK0ODividerErrorMessageProvider(OptionService optionService){
        super(optionService);
    }

    @Override
    protected void initialize() {
        optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
        itmEXTCLK0ODivider = (DynamicItem)optEXTCLK0ODivider.getItem("EXTCLK0ODividerValue");

        registerTriggers(optEXTCLK0ODivider);
        registerTriggers(itmEXTCLK0ODivider);
    }

    @Override
    protected void refreshMessage() {
        // A disabled option never shows an error, whatever its input holds.
        if(!optEXTCLK0ODivider.getEnable()){
            setMessage(null);
            return;
        }
        // Integer.MAX_VALUE is the fallback handed to convertToInt, and the next check reads it as
        // input that is not a valid integer.
        int inputValue = ClockUtility.convertToInt(itmEXTCLK0ODivider.getInputVaule(), Integer.MAX_VALUE);

        if(inputValue == Integer.MAX_VALUE){
            setMessage(Messages.InputInvalidIntegerError);
        }else if(inputValue < 1 || inputValue > 1023){
            setMessage(Messages.bind(Messages.InputOutRangeError, 1, 1023));
        }else{
            setMessage(null);
        }
    }

}
