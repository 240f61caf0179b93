/*
 * Builds the settings panel from the inherited one and trims widgets to match what the component
 * allows. The inversion setting is added only for channels 1 and 5, and the flow-control group is
 * removed on the same channel and pin-count combinations the component masks. The separate TXI/RXI
 * priority label and combo are always removed.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx140.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCISyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140SCISyncComposite extends RX671SCISyncComposite {

    public RX140SCISyncComposite(Composite rootComposite, int modelFlag) {
        super(rootComposite, modelFlag);
    }
    
    @Override
    protected void adjustUIBaseResource() {
        if ( chanNo.equals("1") || chanNo.equals("5") ) {
            addInvertSetting();
        }
        
        boolean noCTS5RTS5 = ( "5".equals(chanNo) && 32 == pinCount );
        boolean noCTS6RTS6 = ( "6".equals(chanNo) && (64 == pinCount || 48 == pinCount ) );
        boolean noCTS9RTS9 = ( "9".equals(chanNo) && 64 == pinCount );
        if (  noCTS5RTS5 || noCTS6RTS6 || noCTS9RTS9 ) {
            grpHWFlowCtrlSetting.dispose();
        }
        
        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        lblRXIPriority.dispose();
        cmbRXIPriority.dispose();
    }

}
