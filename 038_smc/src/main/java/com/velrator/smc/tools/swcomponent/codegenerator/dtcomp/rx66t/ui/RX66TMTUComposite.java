/*
 * Removes the panel's noise-filter controls according to package size, in step with the options
 * that RX66TMTU masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX66TMTUComposite extends MTUComposite {

    public RX66TMTUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeClkEdge() {
    	if (pinCount == 64 || pinCount == 80) {
            // On 64 pins the inherited clock-edge disposal also runs. On 80 pins the clock-edge
            // controls stay, but the U and V filter checkboxes are still removed.
            if(pinCount == 64){
                super.disposeClkEdge();
            }
    		
			// Once a checkbox is disposed, the help text next to it is cleared and given a
			// one-column top-aligned layout.
			chkNFPinU.dispose();
			htkTgrU.setText("");
	        htkTgrU.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	        chkNFPinV.dispose();
	        htkTgrV.setText("");
	        htkTgrV.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
    	}
        // On 48 pins each control is removed only when its option field is null. For example, a
        // null optNFPinW disposes chkNFPinW and blanks htkTgrW.
        if (pinCount == 48) {
			if(optNFClk == null) {
				grpNFClk.dispose();
			}
            if(optNFPinU == null) {
            	chkNFPinU.dispose();
    			htkTgrU.setText("");
    	        htkTgrU.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
            }
            if(optNFPinV == null) {
            	chkNFPinV.dispose();
    			htkTgrV.setText("");
    	        htkTgrV.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
            }
			if(optNFPinW == null) {
				chkNFPinW.dispose();
				htkTgrW.setText("");
				htkTgrW.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
        }
    }
}
