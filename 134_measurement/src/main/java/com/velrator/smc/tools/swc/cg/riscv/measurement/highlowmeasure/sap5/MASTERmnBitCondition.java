/*
 * Condition that holds only for level-1 channels 0, 2, 4, 5, 6 and 7. For the channels 0 to 7 it
 * is the exact complement of SPLITmnBitCondition.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * <p>
 * Description: 与えられたチャネル番号に応じて、Condition成立を有効にするためのクラスです。<br>
 * MASTERmnBitがtrueになる時、この条件が成立します。
 * </p>
 */
public class MASTERmnBitCondition extends AbstractComplexCondition
{
    @Override
    protected boolean calculateEffective ()
    {
        boolean result = false;
        String number = this.getAllocatalbe().getChannel(ChannelLevel.Level1);

        // These are exact string matches, so "1", "3", a padded value such as "02", or any other
        // text all leave the result false.
        if (number.equals("0") || number.equals("2") || number.equals("4") 
            || number.equals("5") || number.equals("6") || number.equals("7"))
        {
            result = true;
        }
        return result;
    }
}
