/*
 * Keeps the RX64M DTC item unchanged apart from its UI: initializeComposite returns an
 * RX651DTCItemCompositeSource bound to this item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui.RX651DTCItemCompositeSource;

public class RX651DTCItem extends RX64MDTCItem
{
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX651DTCItemCompositeSource(this);
    }
    
}
