/*
 * Adapts the shared A/D settings panel for this device family. After the parent builds its
 * widgets, it disposes the 12-bit and software-wait buttons. On devices with fewer than 30 pins it
 * also disposes the scan-mode buttons. Finally it strips the "[#n0]" placeholder from the labels
 * of two interrupt buttons.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.ADComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G22ADComposite extends ADComposite {
    public G22ADComposite(Composite parent, int style) {
	super(parent, style);
    }

    @Override
    protected void initializeUI() {
	// The parent must create the widgets first, because every dispose and setText call below acts
	// on them.
	super.initializeUI();

	ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
	int pinCount = ADUtility.getPlatform(smcProject).getPinCount();
	
	btn12Bits.dispose();
	btnSoftwareWait.dispose();
	
	if (pinCount < 30) {
	    btnContinousScan.dispose();
	    btnOneshotScanMode.dispose();
	    // The one-shot select button now spans two grid columns, where the two disposed scan-mode
	    // buttons used to sit.
	    GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
	    btnOneshotSelectMode.setLayoutData(data);
	}
	
	// Replacing "[#n0]" with an empty string removes the placeholder from the label text.
	btnGenerateINTBetween.setText(Messages.ADComposite_btnGenerateINTBetween_text.replace("[#n0]", ""));
	btnGenerateINTBeyond.setText(Messages.ADComposite_btnGenerateINTBeyond_text.replace("[#n0]", ""));
    }
}
