/*
 * RX651 SPI mode page that adds command children through RX651SPIMode and, once the shared layout
 * is built, disposes slave-select widgets that the allocatable's option source does not define.
 * Disposal runs after super.updateLayoutbyMode, so it acts on the widgets the shared layout
 * created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIMode;

import org.eclipse.swt.widgets.Composite;

public class RX651SPIModeComposite extends SPIModeComposite {

	public RX651SPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildCMD(String cmdNo) {
		// Child creation is handed to a static helper in RX651SPIMode, which receives this page's
		// allocatable and the command number.
		RX651SPIMode.addChildRX651(getAllocatable(), cmdNo);
	}

	@Override
	protected void updateLayoutbyMode() {
		super.updateLayoutbyMode();
		
		IAllocatableOptionSource option = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// A check box and its polarity combo are disposed together only when both options are
		// absent; if either one exists, the pair stays.
		if (option.getOption("ChkSSL1") == null
				&& option.getOption("SSL1Pol") == null) {
			chkSSLA1.dispose();
			cmbSSLA1Pol.dispose();
		}
		if (option.getOption("ChkSSL2") == null
				&& option.getOption("SSL2Pol") == null) {
			chkSSLA2.dispose();
			cmbSSLA2Pol.dispose();
		}
		
		if (option.getOption("ChkSSL3") == null
				&& option.getOption("SSL3Pol") == null) {
			chkSSLA3.dispose();
			cmbSSLA3Pol.dispose();
		}
		
	}

}
