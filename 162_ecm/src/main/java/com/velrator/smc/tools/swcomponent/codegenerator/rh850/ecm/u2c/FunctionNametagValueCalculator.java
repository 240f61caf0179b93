/*
 * Returns the "funname" tag value recorded for this error source in the parent ECM's error info.
 * The error info is looked up by the allocatable's id. When no tag matches, the result is an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMTag;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;
import java.util.Map;

public class FunctionNametagValueCalculator  extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		String value = "";
		String errorSourceId = this.getTag().getPeers().getAllocatalbe().getId();
		AbstractECM ecm = (AbstractECM) this.getTag().getPeers().getAllocatalbe().getParent();
		List<IECMErrorSource> infos = ecm.getErrorInfo().get(errorSourceId);
	
		// Each later error source in the list overwrites value, so the result comes from the last
		// source that has a "funname" tag. For example, if two sources hold "a" and "b", "b" is
		// returned.
		for (IECMErrorSource info : infos) 
		{
			Map<String, IECMTag> tags = info.getTag();
			// first matching tag of each error source wins
			for (IECMTag tag : tags.values()) 
			{
				if("funname".equals(tag.getKey()))
				{
					value =tag.getValue();
					break;
				}
			}
		}
		return value;

	}

}
