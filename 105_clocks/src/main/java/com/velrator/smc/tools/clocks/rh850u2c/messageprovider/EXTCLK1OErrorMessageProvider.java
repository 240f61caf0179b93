/*
 * Checks the entered EXTCLK1O output frequency. initialize registers the EXTCLK1OUsed option and
 * the EXTCLK1OValue item as triggers. The enable test in refreshMessage, however, reads the
 * EXTCLK1O option. While that option is enabled, the entry is scaled to Hz with the EXTCLK1O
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
 * EXTCLK1O Error Message provider
 */
public class EXTCLK1OErrorMessageProvider extends AbstractMessageProvider
{
    protected OptionItem optEXTCLK1OOutput;

    protected OptionItem optEXTCLK1OUsed;

    protected DynamicItem itmEXTCLK1OOutput;

    /**
     * The Hz bounds used for the comparison; the _INFO strings are the same values divided by
     * 1,000,000, used only as message text.
     */
    private static final int EXTCLK1O_MIN_VALUE = 32768;

    private static final int EXTCLK1O_MAX_VALUE = 24000000;

    private static final String EXTCLK1O_MIN_VALUE_INFO = "0.032768";
    
    private static final String EXTCLK1O_MAX_VALUE_INFO = "24";

    public EXTCLK1OErrorMessageProvider(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
        optEXTCLK1OOutput = optionService.getOptionItem("EXTCLK1O");
        itmEXTCLK1OOutput = (DynamicItem) optEXTCLK1OOutput.getItem("EXTCLK1OValue");

        registerTriggers(optEXTCLK1OUsed);
        registerTriggers(itmEXTCLK1OOutput);
    }

    @Override
    protected void refreshMessage()
    {
        if (!optEXTCLK1OOutput.getEnable()) {
            // no need verify if option is disable
            setMessage(null);
            return;
        }

        // Unparseable input becomes 0.0 and falls into the zero branch. The cast truncates toward
        // zero, so 24000000.9 becomes 24000000 and still passes.
        long extclk1oClockValueHz = (long) (ClockUtility.convertToDouble(itmEXTCLK1OOutput.getInputVaule(), 0.0)
                * U2CClockOutputInfo.EXTCLK1O.getScale().getScaleValue());

        if (extclk1oClockValueHz == 0) {
            setMessage(NLS.bind(OutputMessages.ClockOutputInvalid, U2CClockOutputInfo.EXTCLK1O.getName()));
        } else if (extclk1oClockValueHz < EXTCLK1O_MIN_VALUE || extclk1oClockValueHz > EXTCLK1O_MAX_VALUE) {
            setMessage(NLS.bind(OutputMessages.ClockOutputRangeError, new String[]{U2CClockOutputInfo.EXTCLK1O.getName(), EXTCLK1O_MIN_VALUE_INFO, EXTCLK1O_MAX_VALUE_INFO}));
        } else {
            setMessage(null);
        }
    }
}
