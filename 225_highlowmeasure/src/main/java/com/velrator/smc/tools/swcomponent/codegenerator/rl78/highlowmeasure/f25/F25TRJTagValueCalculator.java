/*
 * Formats the TRJ pulse width entered in the component's options as at least four uppercase hex
 * digits for a code tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TRJPulseWidthの値を計算するクラス。
 */
public class F25TRJTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        /* 依存情報を取得する */
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optTRJPW = source.getOption("TRJPulseWidth");
        IDynamicItem itemTRJPW = (IDynamicItem)optTRJPW.getItem("TRJPulseWidthText");
        
        // The item text is parsed as a decimal long, so "1000" gives "03E8". Text that is not
        // numeric throws NumberFormatException, and an item that is not dynamic fails the cast
        // above.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTRJPW.getValue()));
    }
}
