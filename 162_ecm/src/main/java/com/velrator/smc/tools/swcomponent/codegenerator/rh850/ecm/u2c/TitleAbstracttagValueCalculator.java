package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMTag;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;
import java.util.Map;

public class TitleAbstracttagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		String value = "";

		// get current allocatable id.
		String id = getTag().getPeers().getAllocatalbe().getId();

		// get ECM 
		AbstractECM ecm = (AbstractECM) getTag().getPeers().getAllocatalbe().getParent();

		// get error information by id
		List<IECMErrorSource> errorSourceList = ecm.getErrorInfo().get(id);

		for (IECMErrorSource errorSource : errorSourceList) {

			// get xml tag information
			Map<String, IECMTag> tagList = errorSource.getTag();
			for (IECMTag tag : tagList.values()) {

				// take the first titleabstract tag of this error source
				if ("titleabstract".equals(tag.getKey())) {
					value = tag.getValue();
					// This break only leaves the inner loop, so a later error source with its own
					// titleabstract tag overwrites value and the last matching source wins. If no
					// source has the tag, the result is an empty string.
					break;
				}
			}
		}

		return value;
	}
}
