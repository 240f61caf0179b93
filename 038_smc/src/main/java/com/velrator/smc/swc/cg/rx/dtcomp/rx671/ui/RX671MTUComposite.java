/*
 * Adapts the inherited MTU settings panel for RX671: for each channel U, V and W whose clock-edge
 * option field from MTUComposite is null, the edge combo is disposed and a blank label takes its
 * grid cell.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX671MTUComposite extends MTUComposite {

    public RX671MTUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeClkEdge() {
        if (optClkEdgU == null) {
            cmbClkEdgU.dispose();

            // A two-column blank label fills the disposed combo's slot so later cells in the group
            // keep their columns.
            Label lblU = new Label(grpCounterU, SWT.NONE);
            lblU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            // moveBelow places the new label right after the counter clock combo, since GridLayout
            // lays children out in that order.
            lblU.moveBelow(cmbCntClkU);
        }
        if (optClkEdgV == null) {
            cmbClkEdgV.dispose();

            Label lblV = new Label(grpCounterV, SWT.NONE);
            lblV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            lblV.moveBelow(cmbCntClkV);
        }
        if (optClkEdgW == null) {
            cmbClkEdgW.dispose();

            Label lblW = new Label(grpCounterW, SWT.NONE);
            lblW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
            lblW.moveBelow(cmbCntClkW);
        }
    }

}
