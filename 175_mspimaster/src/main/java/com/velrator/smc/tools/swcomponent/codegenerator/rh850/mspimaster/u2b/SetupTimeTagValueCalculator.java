/*
 * Emits the setup time tag from the "delay" item of the "delaytime" option. The value is written
 * as uppercase hex padded to at least four digits, so 26 becomes 001A. The English locale keeps
 * the output the same under any default locale.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class
SetupTimeTagValueCalculator extends AbstractTagValueCalculator
{

@Override
public String getValue()
{
	
IAllocatableOptionSource opts = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
IOption IntervalValue = opts.getOption( "delaytime" );
IDynamicItem Delaytime = (IDynamicItem)IntervalValue.getItem("delay");
	
return String.format(Locale.ENGLISH, "%04X", Delaytime.getValue());
}

}
