/*
 * Builds the 1B mode panel and then disposes the widgets RX231 does not use: the receive and
 * extended priority rows and the swap controls. For pin count "48", it also disposes the SSL1 and
 * SSL3 controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231SPIModeComposite extends SPIMode1BComposite
{
    public RX231SPIModeComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void initializeOption()
    {
        super.initializeOption();
        
        // Pri
        if (!this.lblPriRx.isDisposed())
        {
            this.lblPriRx.dispose();
            this.cmbPriRx.dispose();
        }
        // PriEx
        if (!this.lblPriEx.isDisposed())
        {
            this.lblPriEx.dispose();
            this.cmbPriEx.dispose();
        }
        
        // Swap
        this.lblSwap.dispose();
        this.rdoSwEn.dispose();
        this.rdoSwDis.dispose();
        
        // 48pin
        if ("48".equals(this.pinCount) && !this.chkSSLA1.isDisposed())
        {
            this.chkSSLA1.dispose();
            this.cmbSSLA1Pol.dispose();
            this.chkSSLA3.dispose();
            this.cmbSSLA3Pol.dispose();
        }
    }
}
