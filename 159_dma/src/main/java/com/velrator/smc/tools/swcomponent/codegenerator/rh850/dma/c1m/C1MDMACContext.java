/*
 * Looks up the allocator that matches a saved allocator memento by joining its type and
 * channel-level strings with underscores and reading that key from the inherited allocatorsKeyMap.
 * Mementos whose id starts with CONTEXTID_F1KM or CONTEXTID_F1KH use a reordered key, and all
 * other mementos use type followed by levels 0 to 5 in order. Null is returned when no key
 * matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.AbstractDMAContext;

public class C1MDMACContext extends AbstractDMAContext {

	@Override
	protected  Allocator getMatchByType(Memento allocatorMemento) {
		StringBuilder key = new StringBuilder();
		// For these ids only channelLevel0 "0" can match. The key is the type without its last
		// character plus channelLevel3, followed by levels 3, 1 and 2, an empty field, then levels
		// 4 and 5. For example, type "T1" with levels 0,1,2,3,4,5 gives "T3_3_1_2__4_5".
		if (allocatorMemento.getId().startsWith(CONTEXTID_F1KM)
				|| allocatorMemento.getId().startsWith(CONTEXTID_F1KH)) {
			if (!allocatorMemento.getString("channelLevel0").equals("0")) {
				return null;
			}
			key.append(allocatorMemento.getString("type").substring(0, allocatorMemento.getString("type").length() - 1))
					.append(allocatorMemento.getString("channelLevel3"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel3"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel1"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel2"));
			key.append("_");
			// The empty field keeps seven underscore-separated fields, the same count as the other
			// branch.
			key.append("");
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel4"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel5"));
		} else {
			key.append(allocatorMemento.getString("type"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel0"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel1"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel2"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel3"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel4"));
			key.append("_");
			key.append(allocatorMemento.getString("channelLevel5"));
		}
		if (!allocatorsKeyMap.containsKey(key.toString())) {
			return null;
		}
		return allocatorsKeyMap.get(key.toString());
	}
}
