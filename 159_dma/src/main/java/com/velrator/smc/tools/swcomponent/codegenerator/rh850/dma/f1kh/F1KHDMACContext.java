/*
 * Finds the allocator that matches a saved memento. It builds a key from the memento's type and
 * channel levels and looks it up in allocatorsKeyMap, returning null when no entry matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.AbstractDMAContext;

public class F1KHDMACContext extends AbstractDMAContext {

	protected Allocator getMatchByType(Memento pm) {
		StringBuilder buf = new StringBuilder();
		String unit1U2A = CONTEXTID_U2A;
		String unit1C1M = CONTEXTID_C1M;
		String unit1U2B = CONTEXTID_U2B;
		String unit1U2C = CONTEXTID_U2C;
		// For ids starting with one of these four context ids, the key is rebuilt. The type's last
		// character becomes "0", a literal 0 fills the Level0 slot, and the saved Level0 fills the
		// Level3 slot. Example: type "X1" with levels 2,3,4,-,5,6 gives "X0_0_3_4_2_5_6". An empty
		// type makes substring throw.
		if (pm.getId().startsWith(unit1U2A) || pm.getId().startsWith(unit1C1M)
				|| pm.getId().startsWith(unit1U2B) || pm.getId().startsWith(unit1U2C)) {
			buf.append(pm.getString("type").substring(0,
					pm.getString("type").length() - 1)).append("0");
			buf.append("_");
			buf.append("0");
			buf.append("_");
			buf.append(pm.getString("channelLevel1"));
			buf.append("_");
			buf.append(pm.getString("channelLevel2"));
			buf.append("_");
			buf.append(pm.getString("channelLevel0"));
			buf.append("_");
			buf.append(pm.getString("channelLevel4"));
			buf.append("_");
			buf.append(pm.getString("channelLevel5"));
		} else {
			// Other mementos use type and Level0 to Level5 in order, joined by underscores.
			buf.append(pm.getString("type"));
			buf.append("_");
			buf.append(pm.getString("channelLevel0"));
			buf.append("_");
			buf.append(pm.getString("channelLevel1"));
			buf.append("_");
			buf.append(pm.getString("channelLevel2"));
			buf.append("_");
			buf.append(pm.getString("channelLevel3"));
			buf.append("_");
			buf.append(pm.getString("channelLevel4"));
			buf.append("_");
			buf.append(pm.getString("channelLevel5"));
		}

		if(!allocatorsKeyMap.containsKey(buf.toString())) {
			return null;
		}
		return allocatorsKeyMap.get(buf.toString());
	}
}
