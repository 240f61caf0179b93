/*
 * RX231 settings panel for the CAC component; it reuses the RX130 panel unchanged, passing parent
 * and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui.RX130CACComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231CACComposite extends RX130CACComposite{
    
    public RX231CACComposite( Composite parent, int style ) {
        super( parent, style ); 
    }
}
