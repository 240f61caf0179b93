/*
 * Looks up the "titleabstract" tag value of an error source. The allocatable's id picks a list of
 * entries in the parent ECM's error info, and each entry's tags are scanned by key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMTag;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;
import java.util.Map;

/**
 *
 * Value of the "titleabstract" tag of the error source.
 *
 */

public class TitleAbstracttagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue(){
		String value="";
		String errorSourceId = this.getTag().getPeers().getAllocatalbe().getId();
		AbstractECM ecm = (AbstractECM)this.getTag().getPeers().getAllocatalbe().getParent();
		List<IECMErrorSource> infos=ecm.getErrorInfo().get(errorSourceId);
		// Every entry is scanned, since break only exits the tag loop. The last matching entry
		// wins, and no match leaves "".
		for(IECMErrorSource info:infos)
		{
			Map<String,IECMTag> tags = info.getTag();
			for(IECMTag tag:tags.values())
			{
				if("titleabstract".equals(tag.getKey()))
				{
					value = tag.getValue();
					break;
				}
			}
		}
		
		return value;
	}

}
