/*
 * Adapts the inherited compare-match PWM settings panel to RX130. updateExtClk reflows the
 * interrupt group into two columns and disposes widgets for settings this family lacks, such as
 * the external clock group, double buffer, TGRD skipping and priority B. It also moves each
 * remaining priority label and combo under its interrupt checkbox. The enable hooks then drive one
 * shared priority combo from TGIA or TGIB and another from TGIA4 or TGIB4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX130CmppwmComposite extends CmppwmComposite {
	
	public RX130CmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void updateExtClk(){
		
		
		glgrpIntset.numColumns=2;
		glgrpIntset.horizontalSpacing = 40;
		grpIntset.setLayout(glgrpIntset);	
		//region TGRA
		chkCmpIntA3.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
		//region TGRB
		chkCmpIntB3.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
		//region TGRA4
		chkCmpIntA4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
		//region TGRB4
		chkCmpIntB4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
		//region TGRV
		chkCmpIntV4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
		
		//Delete unused value.
		grpExtClk.dispose();
		chkDbBf.dispose();
		//TGRD(3)
		lblIntSkpM.dispose();
		cmbIntSkpM.dispose();
		lblCmpIntSkp.dispose();
		cmbCmpIntSkp.dispose();
		lblCmpPri3.dispose();		
		// With cmbPrioB gone, priority B has no combo of its own, which is why enablePrioB below
		// updates cmbPrioA.
		cmbPrioB.dispose();;
		lblCmpIntB4.dispose();
		cmbCmpIntB4.dispose();

		cmbCmpIntSkp3.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		//Region TOGR(3)
		cmbPrioA.moveBelow(chkCmpIntB3);
		lblCmpPriA3.moveBelow(chkCmpIntB3);
		lblCmpPriA3.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		cmbPrioA.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));

		// Same ordering trick as above: checkbox B4, then lblCmpPri4, then cmbCmpPri4.
		cmbCmpPri4.moveBelow(chkCmpIntB4);
		lblCmpPri4.moveBelow(chkCmpIntB4);
		lblCmpPri4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		cmbCmpPri4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		
		//region TOGR(4)
		lblCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		cmbCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		//TGR3V
		lblCmpIntV4.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
	}
	
	@Override
	protected void enablePrioA(){
		boolean enabled = optTgia.isActive("Enable") || optTgib.isActive("Enable");
		lblCmpPriA3.setEnabled(enabled);
		cmbPrioA.setEnabled(enabled);
		
		// Interrupt skipping follows only TGIA, unlike the shared priority that follows TGIA or
		// TGIB.
		lblCmpIntSkp3.setEnabled(optTgia.isActive("Enable"));
		cmbCmpIntSkp3.setEnabled(optTgia.isActive("Enable"));
	}
	
	
	@Override
	protected void enablePrioB(){
		// Recomputes the same shared A/B priority state, so toggling either interrupt gives the
		// same result.
		boolean enabled = optTgia.isActive("Enable") || optTgib.isActive("Enable");
		lblCmpPriA3.setEnabled(enabled);
		cmbPrioA.setEnabled(enabled);
	}
	
	protected void enablePrioA4(){
		boolean enabled = optTgia4.isActive("Enable") || optTgib4.isActive("Enable");
		lblCmpPri4.setEnabled(enabled);
		cmbCmpPri4.setEnabled(enabled);
	}

	@Override
	protected void enablePrioB4(){
		// Delegating makes A4 and B4 changes both recompute the one shared priority combo.
		enablePrioA4();
	}
	
}
