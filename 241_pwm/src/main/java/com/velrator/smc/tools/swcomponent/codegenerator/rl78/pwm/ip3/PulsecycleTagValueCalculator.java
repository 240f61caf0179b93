/*
 * Produces the tag text for the pulse cycle register. It reads the dynamic item IntervalValue from
 * the option of the same name on the tag's allocatable and formats its value as uppercase hex,
 * e.g. 31999 becomes 7CFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PulsecycleTagValueCalculator extends AbstractTagValueCalculator{
    @Override
    public String getValue() {

       IAllocatableOptionSource source 
        = ( getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class));

        IOption optIntervalValue = source.getOption("IntervalValue");
        String value = "";

        // Expects the item to be an IDynamicItem. %04X pads to at least four digits and does not
        // cut off larger values.
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("IntervalValue");
        value = String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());

        return value;
    }
}
