/*
 * Computes the filter sampling clock as an item's actual input. It reads the counting clock socket
 * and the sample clock option, applies the selected divider, and formats the result divided by
 * 1000 with three decimals. registerCalculateTriggers finds both peers by their option keys,
 * registers them as triggers and stores them in fields that calculateActualInput reads later, so
 * registration must come first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class SamplingClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputPclk;
    protected IOption optFilterCLK;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Peers are the sibling options of this item's option, which is where the clock socket and
        // the clock selector are found.
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        inputPclk = options.getInputSocket(IP1Constants.OPTION_CLOCK);
        registerCalculateTrigger(inputPclk);

        optFilterCLK = options.getOption(IP1Constants.OPTION_FILTERCLK);
        registerCalculateTrigger(optFilterCLK);
    }

    @Override
    protected void calculateInput() {
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
        // The cast assumes the socket always holds a Double.
        Double pclkFreq = (Double) inputPclk.getValue();

        Double valueKUnit = pclkFreq;
        // PCLK keeps the full clock. Otherwise the first active divider among 8, 16, 32 and 64 is
        // applied, and if none of them is active the clock is left undivided.
        if (!optFilterCLK.isActive(IP1Constants.ITEM_PCLK)) {
            if (optFilterCLK.isActive(IP1Constants.ITEM_PCLK8)) {
                valueKUnit = pclkFreq / 8;
            } else if (optFilterCLK.isActive("PCLK16")) {
                valueKUnit = pclkFreq / 16;
            } else if (optFilterCLK.isActive(IP1Constants.ITEM_PCLK32)) {
                valueKUnit = pclkFreq / 32;
            } else if (optFilterCLK.isActive(IP1Constants.ITEM_PCLK64)) {
                valueKUnit = pclkFreq / 64;
            }
        }

        // For example, a clock of 32000000 with PCLK32 gives 1000000, which is divided by 1000 and
        // formatted as "1000.000". Locale.ENGLISH keeps the decimal separator a dot.
        String strValue = String.format(Locale.ENGLISH, "%.3f", (valueKUnit / 1000));
        setActualInput(strValue);
    }
}
