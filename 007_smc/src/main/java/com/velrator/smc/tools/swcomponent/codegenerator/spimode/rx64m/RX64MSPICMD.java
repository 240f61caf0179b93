/*
 * One SPI command child for RX64M that keeps all RX651 command behaviour, including tag filtering
 * and option masking, but shows its settings through the RX64M command UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui.RX64MSPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPICMD;

public class RX64MSPICMD extends RX651SPICMD{
    
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX64MSPICMDCompositeSource(this);
    }
}
