/*
 * Reads the "psedu" tag value of an error source from its parent ECM's error info. That info maps
 * an error-source id to a list of entries, each carrying a map of tags.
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
 * Value of the "psedu" tag of the error source.
 *
 */

public class PsedutagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue(){
		String value="";
		String errorSourceId = this.getTag().getPeers().getAllocatalbe().getId();
		AbstractECM ecm = (AbstractECM)this.getTag().getPeers().getAllocatalbe().getParent();
		List<IECMErrorSource> infos=ecm.getErrorInfo().get(errorSourceId);
		// The break only leaves the inner loop, so a later entry with a "psedu" tag overrides an
		// earlier one. With no match, the result stays the empty string.
		for(IECMErrorSource info:infos)
		{
			Map<String,IECMTag> tags = info.getTag();
			for(IECMTag tag:tags.values())
			{
				if("psedu".equals(tag.getKey()))
				{
					value = tag.getValue();
					break;
				}
			}
		}
		
		return value;
	}

}
