/*
 * Adjusts the inherited MTU settings panel for one device variant by disposing each control whose
 * backing option field from MTUComposite is null, then repairing the grid so the remaining cells
 * stay aligned. Channels U, V and W are handled the same way: a missing noise-filter pin option
 * removes its checkbox and re-lays out the TGR hint, and a missing clock-edge option swaps its
 * combo for a blank label.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TMTUComposite extends MTUComposite {

    public RX26TMTUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeClkEdge() {
        if (optNFClk == null) {
            grpNFClk.dispose();
        }

        if (optNFPinU == null) {
            chkNFPinU.dispose();

            // Fill the underside
            htkTgrU.setText("");
            // The hint text is emptied and its GridData reset to a single top-aligned,
            // non-grabbing cell, so it no longer leans on the disposed checkbox beside it.
            htkTgrU.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        }

        if (optNFPinV == null) {
            chkNFPinV.dispose();

            // Fill the underside
            htkTgrV.setText("");
            htkTgrV.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        }

        if (optNFPinW == null) {
            chkNFPinW.dispose();

            // Fill the underside
            htkTgrW.setText("");
            htkTgrW.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        }

        if (optClkEdgU == null) {
            cmbClkEdgU.dispose();

            // A blank label spanning two columns takes the disposed combo's place, so the cells
            // after it keep their columns.
            Label lblReplaceU = new Label(grpCounterU, SWT.NONE);
            lblReplaceU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            // A new child is appended last in the group; moveBelow puts it right after the counter
            // clock combo, because GridLayout places children in that order.
            lblReplaceU.moveBelow(cmbCntClkU);
        }
        if (optClkEdgV == null) {
            cmbClkEdgV.dispose();

            Label lblReplaceV = new Label(grpCounterV, SWT.NONE);
            lblReplaceV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            lblReplaceV.moveBelow(cmbCntClkV);
        }
        if (optClkEdgW == null) {
            cmbClkEdgW.dispose();

            Label lblReplaceW = new Label(grpCounterW, SWT.NONE);
            lblReplaceW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            lblReplaceW.moveBelow(cmbCntClkW);
        }

    }
}
