/*
 * Trims the shared PWMComposite settings panel to this device. The disposal hooks remove the
 * external clock group, TRG0N, the A/D delay controls (except on MTU4), some interrupt checkboxes
 * and the PrioB to PrioF selectors. The B to D and E to F enable hooks delegate to PrioA and
 * PrioV, and they check disposal first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX130PWMComposite extends PWMComposite {
		
	public RX130PWMComposite(Composite parent, int style) {
		super(parent, style);
	}
		
	protected void disposeExtClk(){
		grpExtClk.dispose();
	}
	
	protected void disposeADset(){
		chkTRG0N.dispose();
		if (!"MTU4".equals(resource)) {
			disposeADdelay();
		}
		
	}

	protected void disposeInt(){
		// The layout must be rebuilt before any checkbox is disposed, because it sets layout data
		// on all six TGI checkboxes and anchors PrioA below chkTgid.
		updateIntLayout();
		// Only MTU0 keeps TGIE and TGIF; when is2Pin is set, TGIC and TGID are disposed as well.
		if (!"MTU0".equals(resource)) {
			chkTgif.dispose();
			chkTgie.dispose();		
			
		}
		if (is2Pin) {
			chkTgid.dispose();chkTgic.dispose();		
		}
	}
	
	/**
	 * Lays out the interrupt group in two columns and keeps only the
	 * PrioA and PrioV priority selectors.
	 */
	private void updateIntLayout() {
		// In two columns, each checkbox spans both, so every interrupt sits on its own row.
		glgrpInt.numColumns = 2;
		glgrpInt.horizontalSpacing = 70;
		grpInt.setLayout(glgrpInt);

		//two padding
		
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgid.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgie.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTgif.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));	
		
		lblPrioB.dispose();cmbPrioB.dispose();
		lblPrioC.dispose();cmbPrioC.dispose();
		lblPrioD.dispose();cmbPrioD.dispose();
		lblPrioE.dispose();cmbPrioE.dispose();
		
		lblPrioF.dispose();cmbPrioF.dispose();
		
		// Both controls are moved below chkTgid, the combo first, so the final order is chkTgid,
		// lblPrioA, cmbPrioA.
		cmbPrioA.moveBelow(chkTgid);
		lblPrioA.moveBelow(chkTgid);
		GridData gd2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbPrioA.setLayoutData(gd2);
		
	}
	
	/**
	 * Enabled when TGIA or TGIB is enabled, or when TGIC or TGID is both enabled and selected.
	 * Disposed checkboxes are skipped because SWT throws on access to them.
	 */
	protected void enablePrioA() {
		boolean enabled;
		
		enabled = optTgia.isActive("Enable") || optTgib.isActive("Enable");
		
		if (!chkTgic.isDisposed()){
			enabled = enabled || ((chkTgic.getEnabled())&&(chkTgic.getSelection()));
		}
				
		if (!chkTgid.isDisposed()) {
			enabled = enabled || ((chkTgid.getEnabled())&&(chkTgid.getSelection()));
		}
				
		lblPrioA.setEnabled(enabled);
		cmbPrioA.setEnabled(enabled);
	}
	
	/**
	 * PrioB to PrioD no longer exist, so these hooks recompute PrioA instead.
	 */
	protected void enablePrioB() {
		enablePrioA();
	}
	
	protected void enablePrioC() {
		enablePrioA();
	}
	
	protected void enablePrioD() {
		enablePrioA();
	}
	
	/**
	 * PrioV follows TCIV, plus TGIE and TGIF while they exist, which per disposeInt is only on
	 * MTU0.
	 */
	protected void enablePrioV() {
		boolean enabled;
		
		enabled =  (optTciv.isActive("Enable"));
		if (!chkTgie.isDisposed()){
			enabled = enabled || (optTgie.isActive("Enable"));
		}
		if (!chkTgif.isDisposed()){
			enabled = enabled ||((chkTgif.getEnabled())&&(chkTgif.getSelection()));
		}

		lblPrioV.setEnabled(enabled);
		cmbPrioV.setEnabled(enabled);
	}
	
	protected void enablePrioE() {
		enablePrioV();
	}
	
	protected void enablePrioF() {
		enablePrioV();
	}
	

}
