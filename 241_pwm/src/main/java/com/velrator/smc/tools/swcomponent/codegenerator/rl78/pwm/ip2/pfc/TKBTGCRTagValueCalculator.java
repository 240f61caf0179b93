/*
 * Turns the TKBTGCRText item value into a code-generation tag value. The item sits under the
 * TKBTGCR option of the tag's allocatable, and the value is returned as upper-case hex padded to
 * at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TKB Trigger Compare Register Tag Value
 */
public class TKBTGCRTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Overwritten on every getValue call, so it always holds the item found by the latest call.
     */
    private IItem textItem;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {

        // The option source is reached through the adapter of the allocatable that owns the tag's
        // peers.
        IAllocatableOptionSource tpaId = getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);

        IOption tkbtgcrOption = tpaId.getOption("TKBTGCR");
        textItem = tkbtgcrOption.getItem("TKBTGCRText");

        // The cast requires the text item to be an IDynamicItem.
        IDynamicItem testValue = (IDynamicItem) this.textItem;

        // The item value is read as a number through Long.valueOf. For example, 300 gives 012C,
        // and 70000 gives 11170, since the padding never truncates.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(testValue.getValue()));

    }

}
