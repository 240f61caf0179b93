/*
 * Checks the EXTCLK0O divider entry. Both the EXTCLK0ODivider option and its value item are
 * registered as triggers. refreshMessage clears the message while the option is disabled.
 * Otherwise it parses the value as an integer and reports either an invalid-integer error or a
 * range error for values outside 1 to 1023.
 */
package com.velrator.smc.tools.clocks.rh850u2c.messageprovider;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractMessageProvider;
import com.velrator.smc.tools.clocks.output.OutputMessages;

import org.eclipse.osgi.util.NLS;

/**
 * EXTCLK0ODivider Error Message provider
 */
public class EXTCLK0ODividerErrorMessageProvider extends AbstractMessageProvider
{
    protected OptionItem optEXTCLK0ODivider;

    protected DynamicItem        itmEXTCLK0ODivider;

    public EXTCLK0ODividerErrorMessageProvider(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
        itmEXTCLK0ODivider = (DynamicItem) optEXTCLK0ODivider.getItem("EXTCLK0ODividerValue");

        registerTriggers(optEXTCLK0ODivider);
        registerTriggers(itmEXTCLK0ODivider);
    }

    @Override
    protected void refreshMessage()
    {
        if (!optEXTCLK0ODivider.getEnable()) {
            // no need verify if option is disable
            setMessage(null);
            return;
        }

        // Integer.MAX_VALUE marks unparseable input, so an entry of exactly 2147483647 is also
        // reported as an invalid integer rather than as out of range.
        int extclk0oDividerValue = ClockUtility.convertToInt(itmEXTCLK0ODivider.getInputVaule(), Integer.MAX_VALUE);

        if (extclk0oDividerValue == Integer.MAX_VALUE) {
            setMessage(OutputMessages.InputInvalidIntegerError);
        } else if (extclk0oDividerValue < 1 || extclk0oDividerValue > 1023) {
            setMessage(NLS.bind(OutputMessages.InputOutRangeError, 1, 1023));
        } else {
            setMessage(null);
        }
    }
}
