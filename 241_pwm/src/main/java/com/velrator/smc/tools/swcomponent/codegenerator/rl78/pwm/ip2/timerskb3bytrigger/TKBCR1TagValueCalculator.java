/*
 * Reads the "TKBCR1Text" item of the "TKBCR1" option from the tag's allocatable and returns its
 * value as hex text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

//タグに TKBCR1 の値を設定するクラス
public class TKBCR1TagValueCalculator extends AbstractTagValueCalculator {
    private IItem textItem;
    
    public String getValue() {
        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        textItem = source.getOption("TKBCR1").getItem("TKBCR1Text");
        IDynamicItem testValue=(IDynamicItem)textItem;
        // The cast requires the item to implement IDynamicItem, or a ClassCastException results.
        // %04X pads to four uppercase digits, so 4660 becomes "1234" and 10 becomes "000A".
        return String.format(Locale.ENGLISH, "%04X", testValue.getValue());
    }

}
