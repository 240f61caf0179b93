/*
 * Produces the tag text for a TRJ count. It reads the CountValue item of the CountValue option
 * from the allocatable bound to the tag's peers and formats it as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TRJのイベントカウント値を4桁の16進数で返すタグの計算クラスです
 */
public class F25TRJTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // イベントカウント
        final IOption optIntervalValue = source.getOption("CountValue"); //$NON-NLS-1$
        final IDynamicItem itemCntval = (IDynamicItem) optIntervalValue.getItem("CountValue"); //$NON-NLS-1$
        // %04X pads to at least four digits, so a count of 100 gives "0064", and values above
        // 0xFFFF print more digits. Locale.ENGLISH keeps the output independent of the default
        // locale.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue())); //$NON-NLS-1$
    }

}
