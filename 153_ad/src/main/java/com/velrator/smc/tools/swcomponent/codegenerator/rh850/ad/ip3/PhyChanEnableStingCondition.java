/*
 * Setting-side condition that is effective when the data format chosen for the ADCJ unit matches
 * any id in its semicolon-separated parameter. The dataFormatSelect option comes from the
 * allocatable itself when it is ADCJ, and from its parent when it is an ADCJ_VIRTUAL_CHANNEL. The
 * option is kept for calculateEffective, which answers false while it is unset.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableStingCondition extends AbstractComplexCondition{

	private String[]  subParameters;
	private IOption optDataFormat;
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		String allocatableType = this.getAllocatalbe().getType();
		
		if(allocatableType.equals("ADCJ"))
		{
			IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");
			this.registerConditionTrigger(optDataFormat);
		}
		else if(allocatableType.equals("ADCJ_VIRTUAL_CHANNEL"))
		{
			IAllocatableOptionSource optionSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");
			this.registerConditionTrigger(optDataFormat);
		}
	}

	@Override
	protected void parseParameter(String parameter) {
		if ((parameter == null) || parameter.isEmpty()) {
			return;
		}
		
		subParameters = parameter.split(";");
	}
	
	protected boolean calculateEffective() {
		
		if (optDataFormat == null) {
			return false;
		}
		
		// The comparison uses ids, not display names. With a parameter of "x;y" and a selection id
		// of y, the loop returns true at the second entry.
		String dataFormatSelectId = optDataFormat.getSelection().getId();
		
		for (String para : subParameters) 
		{
			if(para.equals(dataFormatSelectId))
			{
			   return true;	
			}
		}
		return false;
	}

}
