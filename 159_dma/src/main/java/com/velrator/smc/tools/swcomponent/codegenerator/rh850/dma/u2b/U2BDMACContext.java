/*
 * Finds the stored allocator that a serialized memento refers to. It builds a key from the
 * memento's type and six channel levels, joined by underscores, and looks it up in the inherited
 * allocatorsKeyMap, returning null when nothing matches. Mementos whose id starts with the F1KM or
 * F1KH context prefix are first remapped into this key layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.AbstractDMAContext;

public class U2BDMACContext extends AbstractDMAContext {

    @Override
    protected Allocator getMatchByType(Memento allocatorMemento) {
        StringBuilder key = new StringBuilder();
        if (allocatorMemento.getId().startsWith(CONTEXTID_F1KM) || allocatorMemento.getId().startsWith(CONTEXTID_F1KH)) {
            // F1KM/F1KH mementos: only unit 0 maps, key is rebuilt from the other channel levels
            if (!allocatorMemento.getString("channelLevel0").equals("0")) {
                return null;
            }

            // The type loses its last character and level 3 takes its place, then level 3 also
            // fills the level-0 slot; e.g. type "DMAC0" with levels 0, 2, 5, 1, 0, 0 gives
            // "DMAC1_1_2_5__0_0".
            key.append(allocatorMemento.getString("type")
                    .substring(0, allocatorMemento.getString("type").length() - 1))
                    .append(allocatorMemento.getString("channelLevel3"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel3"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel1"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel2"));
            key.append("_");
            // The level-3 slot is left empty in remapped keys.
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
