package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeB;

import org.eclipse.swt.widgets.Composite;

public class RX23WLVDComposite extends LVDCompositeB {

    public RX23WLVDComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Initialized LVD other channnel.
     */
    @Override
    protected void iniLVDOtherChan(){
        super.iniLVDOtherChan();
        // The parent call runs first and builds the channel controls; the digital filter and
        // sampling clock widgets are then disposed, since this UI has none.
        chkDigFlt.dispose();
        lblSmpClk.dispose();
        cmbSmpClk.dispose();
        lblNew.dispose();
    }
    
    /**
     * Initialized LVD other channnel(digital filter UI). <br>
     * Don't need to use digital filter.
     */
	@Override
	protected void initLVDOtherChanDigitalFilterUI() {
	}
    
    
}
