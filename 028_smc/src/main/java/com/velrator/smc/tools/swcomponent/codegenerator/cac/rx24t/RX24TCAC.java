/*
 * RX24T CAC component: it behaves as RX113CAC except that the sub-clock item is masked in both the
 * reference-clock and target-clock selection options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.RX113CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX24TCAC  extends RX113CAC{

    @Override
    protected void maskSubClk( AllocatableOptionSource options, IPlatform platform ) {
        // Masking happens whatever the platform, so SubClk is masked in both RefClkSel and
        // TargetClkSel.
        options.getOption( "RefClkSel" ).getItem( "SubClk" ).setMasked( true );
        options.getOption( "TargetClkSel" ).getItem( "SubClk" ).setMasked( true );    
    }  
}
