/*
 * Matches a saved allocator memento to a known allocator by rebuilding its lookup key from the
 * memento's type and channel levels. The key is looked up in the inherited allocatorsKeyMap, and
 * null is returned when no allocator has that key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.AbstractDMAContext;

public class U2ADMACContext extends AbstractDMAContext
{
    @Override
    protected Allocator getMatchByType(Memento allocatorMemento)
    {
        StringBuilder key = new StringBuilder();
        
        // Mementos whose id starts with either inherited F1KM or F1KH prefix are remapped, and
        // only those with channelLevel0 "0" can match. Their key drops the type's last character
        // and appends channelLevel3, then lists level3, level1, level2, an empty slot, level4 and
        // level5. For example, type "ABC1" with levels 1 to 5 of "2", "3", "1", "4" and "5" gives
        // "ABC1_1_2_3__4_5".
        if ((allocatorMemento.getId().startsWith(CONTEXTID_F1KM))||(allocatorMemento.getId().startsWith(CONTEXTID_F1KH)))
        {
            if (!allocatorMemento.getString("channelLevel0").equals("0"))
                return null;

            // A type string of length zero makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            key.append(allocatorMemento.getString("type").substring(0,allocatorMemento.getString("type").length()-1)).append(allocatorMemento.getString("channelLevel3"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel3"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel1"));
            key.append("_");
            key.append(allocatorMemento.getString("channelLevel2"));
            key.append("_");
            key.append("");
            key.append("_"); 
            key.append(allocatorMemento.getString("channelLevel4"));
            key.append("_"); 
            key.append(allocatorMemento.getString("channelLevel5"));
        }
        else
        {
            // All other mementos use the type followed by levels 0 to 5, joined by underscores. A
            // null level string is appended as "null" by StringBuilder.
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

        // Returns null when no allocator is registered under the built key, otherwise the
        // allocator stored for it.
        if (!allocatorsKeyMap.containsKey(key.toString()))
            return null;
        
        return allocatorsKeyMap.get(key.toString());
    }
}
