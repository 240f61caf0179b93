/*
 * Condition that holds only when the level-1 channel is exactly "1" or "3", which are the channels
 * MASTERmnBitCondition excludes.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * <p>
 * Description: 与えられたチャネル番号に応じて、Condition成立を有効にするためのクラスです。<br>
 * SPLITmnBitがtrueになる時、この条件が成立します。
 * </p>
 */
public class SPLITmnBitCondition extends AbstractComplexCondition
{
    @Override
    protected boolean calculateEffective ()
    {
        boolean result = false;
        String number = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        // These are exact string matches, so any other text, including padded forms such as "01",
        // gives false.
        if (number.equals("1") || number.equals("3"))
        {
            result = true;
        }
        return result;
    }
}
