/*
 * Picks the SSCG1 range message text according to which CPUFrequency selection is made. initialize
 * fetches the CPUFrequency option and registers it as a trigger. refreshMessage maps each of the
 * three known selections to its own entry in Messages.
 */
package com.velrator.smc.tools.clocks.rh850u2b.messageprovider;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2b.Messages;

public class SSCG1RangeMessageProvider extends AbstractMessageProvider {
    private OptionItem optCPUFrequency;

    public SSCG1RangeMessageProvider(OptionService optionService) {
        super(optionService);
    }

    @Override
    protected void initialize() {
        optCPUFrequency = optionService.getOptionItem("CPUFrequency");
        registerTriggers(optCPUFrequency);
    }

    @Override
    protected void refreshMessage() {
        String SSCGProp = optCPUFrequency.getSelection();
        // Any other selection matches no case, so setMessage is not called and the message set
        // earlier stays in place. The selection must not be null, since switching on a null String
        // throws NullPointerException.
        switch(SSCGProp){
        case "CPUFrequency240":
            setMessage(Messages.SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU240MHz);
            break;
        case "CPUFrequency320":
            setMessage(Messages.SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU320MHz);
            break;
        case "CPUFrequency400":
            setMessage(Messages.SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU400MHz);
            break;
        }
    }
}
