package com.velrator.smc.swc.cg.rx.scisync.rx261.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCISyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class used to create SyncComposite UI for RX261
 */
public class RX261SCISyncComposite extends RX671SCISyncComposite
{
    /**
     * Constructor.
     * 
     * @param parent
     *            the parent according to SWT
     * @param style
     *            the style according to SWT
     */
    public RX261SCISyncComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void adjustUIBaseResource()
    {
        // This is a string comparison, so only the exact text "12" skips the invert setting.
        if(!chanNo.equals("12"))
        {
            addInvertSetting();
        }
        // Without a hardware flow option the flow control group is removed.
        if (optHWFlow == null)
        {
            grpHWFlowCtrlSetting.dispose();
        }
        // The TXI and RXI priority controls are removed on every channel.
        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        lblRXIPriority.dispose();
        cmbRXIPriority.dispose();
    }
}
