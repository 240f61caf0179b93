/*
 * Gives the tag text for a slave's duty register: the value of the dutyvalue item in this
 * allocatable's own dutyvalue option, as four upper-case hex digits. Example: 2500 becomes "09C4".
 * The %04X format needs an integral value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyvalueTagValueCalculator extends AbstractTagValueCalculator{
	
	public String getValue() {
        final IOption optIntervalValue = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class).getOption(IP3Constants.OPTION_DUTYVALE);

        final IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP3Constants.ITEM_DUTYVALUE);
        return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }

}
