/*
 * Configures an SCI channel by reusing the RX113 behaviour unchanged, except that the settings UI
 * is built by the RX111 composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx111.ui.RX111SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113.RX113SCISync;

public class RX111SCISync extends RX113SCISync
{
    @Override
    protected AbstractCompositeSource initializeComposite(){
        // The RX111 source adds nothing over the RX113 one, so the same trans, recv or combined
        // panels are chosen by work mode.
        return new RX111SCISyncCompositeSource(this);
    }
}
