/*
 * Checks the entered EXTCLK0O output frequency. initialize registers the EXTCLK0OUsed option and
 * the EXTCLK0OValue item as triggers. The enable test in refreshMessage, however, reads the
 * EXTCLK0O option. While that option is enabled, the entry is scaled to Hz with the EXTCLK0O
 * scale; zero is reported as invalid, and values outside 32768 to 24000000 Hz are reported as out
 * of range.
 */
package com.velrator.smc.tools.clocks.rh850u2c.messageprovider;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractMessageProvider;
import com.velrator.smc.tools.clocks.output.OutputMessages;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import org.eclipse.osgi.util.NLS;

/**
 * EXTCLK0O Error Message provider
 */
public class EXTCLK0OErrorMessageProvider extends AbstractMessageProvider
{
    protected OptionItem optEXTCLK0OOutput;

    protected OptionItem optEXTCLK0OUsed;

    protected DynamicItem itmEXTCLK0OOutput;

    /**
     * The Hz bounds used for the comparison; the _INFO strings are the same values divided by
     * 1,000,000, used only as message text.
     */
    private static final int EXTCLK0O_MIN_VALUE = 32768;

    private static final int EXTCLK0O_MAX_VALUE = 24000000;

    private static final String EXTCLK0O_MIN_VALUE_INFO = "0.032768";
    
    private static final String EXTCLK0O_MAX_VALUE_INFO = "24";

    public EXTCLK0OErrorMessageProvider(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
        optEXTCLK0OOutput = optionService.getOptionItem("EXTCLK0O");
        itmEXTCLK0OOutput = (DynamicItem) optEXTCLK0OOutput.getItem("EXTCLK0OValue");

        registerTriggers(optEXTCLK0OUsed);
        registerTriggers(itmEXTCLK0OOutput);
    }

    @Override
    protected void refreshMessage()
    {
        if (!optEXTCLK0OOutput.getEnable()) {
            // no need verify if option is disable
            setMessage(null);
            return;
        }

        // Unparseable input becomes 0.0 and falls into the zero branch. The cast truncates toward
        // zero, so 24000000.9 becomes 24000000 and still passes.
        long extclk0oClockValueHz = (long) (ClockUtility.convertToDouble(itmEXTCLK0OOutput.getInputVaule(), 0.0)
                * U2CClockOutputInfo.EXTCLK0O.getScale().getScaleValue());

        if (extclk0oClockValueHz == 0) {
            setMessage(NLS.bind(OutputMessages.ClockOutputInvalid, U2CClockOutputInfo.EXTCLK0O.getName()));
        } else if (extclk0oClockValueHz < EXTCLK0O_MIN_VALUE || extclk0oClockValueHz > EXTCLK0O_MAX_VALUE) {
            setMessage(NLS.bind(OutputMessages.ClockOutputRangeError, new String[]{U2CClockOutputInfo.EXTCLK0O.getName(), EXTCLK0O_MIN_VALUE_INFO, EXTCLK0O_MAX_VALUE_INFO}));
        } else {
            setMessage(null);
        }
    }
}
