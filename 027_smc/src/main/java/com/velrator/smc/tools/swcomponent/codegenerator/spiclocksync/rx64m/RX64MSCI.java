/*
 * Uses the RX651 SCI model for RX64M and swaps in the RX64M settings panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui.RX64MSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651SCI;

public class RX64MSCI extends RX651SCI
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Passes this component to the source as its allocatable.
        return new RX64MSCICompositeSource( this );
    }
}
