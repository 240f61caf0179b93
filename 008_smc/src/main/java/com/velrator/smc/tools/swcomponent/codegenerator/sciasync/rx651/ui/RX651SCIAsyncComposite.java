/*
 * SWT settings panel for an RX651 asynchronous SCI channel that reuses the RX66T layout. It builds
 * no data-match group and skips 48-pin disposal. On 64-pin devices it disposes the base-clock
 * controls for channels 2 and 3, and the flow-control group for channels 2, 9 and 12.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIAsyncComposite extends RX66TSCIComposite{
    
    public RX651SCIAsyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void createDataMchDetectGroup() {
        
    }

    /**
     * Replaces the parent's removal rather than extending it, because super.removeUI is never
     * called.
     */
    @Override
    protected void removeUI() {
        removeTxItems();
        removeRvItems();
        if ("64".equals(pinCount)) {
            if ("2".equals(chanNo) || "3".equals(chanNo)) {
                lblBaseClk.dispose();
                cmbBaseClk.dispose();
            }
            if ("2".equals(chanNo) || "9".equals(chanNo)
                    || "12".equals(chanNo)) {
                grpHWFlowCtrlSetting.dispose();
            }
        }
    }
    
    /**
     * the 48 pins remove items for option UI
     */
    @Override
    protected void dispose48pinUI() {
        return;
    }
}
