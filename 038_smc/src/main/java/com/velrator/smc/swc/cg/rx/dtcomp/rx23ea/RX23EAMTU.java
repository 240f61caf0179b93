/*
 * Supplies the RX23EA variant of the RX231 MTU component, with its own settings panel and a
 * reduced option set on 40-pin devices. When pinCount is 40, initializeOptionSource masks the
 * listed input-capture items of each trigger option, plus the noise-filter pin and clock options.
 * At any other pin count nothing is masked. Options or items that the source does not contain are
 * skipped.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx23ea;

import com.velrator.smc.swc.cg.rx.dtcomp.rx23ea.ui.RX23EAMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * <p>
 * Specific class for RX23EAMTU.
 * </p>
 * 
 */
public class RX23EAMTU extends RX231MTU {

    /**
     * Item ids masked in each of TgrU, TgrV and TgrW; the array is static, so every instance
     * shares it.
     */
    protected static String[] maskTGRItem = { "InRise", "InFall", "InBoth", "In0Trough", "In0Crest", "In0Both","In1Trough", "In1Crest", "In1Both" };
    protected static String[] tgrOption = {"TgrU", "TgrV", "TgrW"};
    protected static String[] noisefiterOption = {"NFPinU", "NFPinV", "NFPinW"};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23EAMTUCompositeSource(this);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        if (40 == pinCount) {
            for (String optId : tgrOption) {
                Option optTGR = optionSource.getOption(optId);
                if (optTGR != null) {
                    maskItems(optTGR, maskTGRItem);
                }
            }
            for (String optnoiseId : noisefiterOption) {
                Option optNF = optionSource.getOption(optnoiseId);
                if (optNF != null) {
                    optNF.setMasked(true);
                }
            }
            Option opNoiseClk = optionSource.getOption("NFClk");
            if (opNoiseClk != null) {
                opNoiseClk.setMasked(true);
            }
        }
    }

    /**
     * Masks each listed item the option holds; ids it lacks are ignored, so the same list works
     * for options with fewer items.
     */
    protected void maskItems(Option option, String[] maskList) {
        for (String itemId : maskList) {
            Item item = option.getItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
    }
    
}
