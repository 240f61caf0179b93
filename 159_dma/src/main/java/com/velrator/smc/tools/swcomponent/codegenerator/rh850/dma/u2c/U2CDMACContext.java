/*
 * Finds the allocator matching a saved memento by rebuilding its key in allocatorsKeyMap from the
 * memento's type and channel levels. Mementos whose id starts with CONTEXTID_F1KM or
 * CONTEXTID_F1KH use a rearranged key layout. All others join type and levels 0 to 5 with
 * underscores. If no key matches, the result is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.AbstractDMAContext;

public class U2CDMACContext extends AbstractDMAContext {
    @Override
    protected Allocator getMatchByType(Memento allocatorMemento) {
        StringBuilder key = new StringBuilder();
        if (allocatorMemento.getId().startsWith(CONTEXTID_F1KM) || allocatorMemento.getId().startsWith(CONTEXTID_F1KH)) {
            // For F1KM and F1KH mementos only unit (channelLevel0) "0" can match; any other unit
            // returns null.
            if (!allocatorMemento.getString("channelLevel0").equals("0")) {
                return null;
            }

            // The type loses its last character and gets channelLevel3 appended: type "DMA0" with
            // levels 3="1", 1="5", 2="a", 4="b", 5="c" yields "DMA1_1_5_a__b_c".
            key.append(
                    allocatorMemento.getString("type")
                            .substring(0, allocatorMemento.getString("type").length() - 1))
                    .append(allocatorMemento.getString("channelLevel3"));

            key.append("_");
            key.append(allocatorMemento.getString("channelLevel3"));

            key.append("_");
            key.append(allocatorMemento.getString("channelLevel1"));

            key.append("_");
            key.append(allocatorMemento.getString("channelLevel2"));

            key.append("_");
            // channelLevel3 has moved into the first slots, so the slot that holds level 3 in the
            // default layout stays empty.
            key.append("");

            key.append("_");
            key.append(allocatorMemento.getString("channelLevel4"));

            key.append("_");
            key.append(allocatorMemento.getString("channelLevel5"));
        }
        else {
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
