/*
 * Checks the entered CLKA_RTCA output frequency and either sets an error message or clears it.
 * initialize fetches the CLKARTCA option and its CLKARTCAValue item, and registers only the item
 * as a trigger. refreshMessage skips the check while the option is disabled. Otherwise it converts
 * the entry to Hz with the CLKA_RTCA scale and rejects zero, then rejects anything outside 32768
 * to 1500000 Hz.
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
 * CLKARTCA Error Message provider
 */
public class CLKARTCAErrorMessageProvider extends AbstractMessageProvider
{
    protected OptionItem optCLKARTCAOutput;

    protected DynamicItem       itmCLKARCTAOutput;

    /**
     * The Hz bounds used for the comparison; the two _INFO strings are these same bounds divided
     * by 1,000,000 and are used only as message text.
     */
    private static final int CLKARTCA_MIN_VALUE       = 32768;

    private static final int CLKARTCA_MAX_VALUE       = 1500000;

    private static final String      CLKARTCA_MIN_VALUE_INFO = "0.032768";

    private static final String      CLKARTCA_MAX_VALUE_INFO = "1.5";

    public CLKARTCAErrorMessageProvider(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        optCLKARTCAOutput = optionService.getOptionItem("CLKARTCA");
        itmCLKARCTAOutput = (DynamicItem) optCLKARTCAOutput.getItem("CLKARTCAValue");

        registerTriggers(itmCLKARCTAOutput);
    }

    @Override
    protected void refreshMessage()
    {
        if (!optCLKARTCAOutput.getEnable()) {
            // no need verify if option is disable
            setMessage(null);
            return;
        }

        // Unparseable input falls back to 0.0 and so ends in the zero branch. The cast truncates,
        // so a scaled result of 32767.9 becomes 32767 and fails the minimum.
        long clkartcaClockValueHz = (long) (ClockUtility.convertToDouble(itmCLKARCTAOutput.getInputVaule(), 0.0)
                * U2CClockOutputInfo.CLKA_RTCA.getScale().getScaleValue());

        if (clkartcaClockValueHz == 0) {
            setMessage(NLS.bind(OutputMessages.ClockOutputInvalid, U2CClockOutputInfo.CLKA_RTCA.getName()));
        } else if (clkartcaClockValueHz < CLKARTCA_MIN_VALUE || clkartcaClockValueHz > CLKARTCA_MAX_VALUE) {
            setMessage(NLS.bind(OutputMessages.ClockOutputRangeError, new String[]{U2CClockOutputInfo.CLKA_RTCA.getName(), CLKARTCA_MIN_VALUE_INFO, CLKARTCA_MAX_VALUE_INFO}));
        } else {
            setMessage(null);
        }
    }
}
