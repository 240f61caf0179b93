/*
 * SWT settings panel for the SPI mode, built on the inherited composite. createContents builds the
 * parent's widgets, then adds data-inversion and RSPCK-delay radio groups placed under the
 * data-format group, while createGrpInt replaces the interrupt group with one that also holds the
 * SPCI check box and priority combo. initializeUI then binds these widgets to the options
 * "TransInv", "RPCKDelay", "SPCIInt" and "SPCIPri", so the widgets must exist before binding.
 * Layout updates dispose widgets that the current mode or the option source does not support.
 */
package com.velrator.smc.swc.cg.rx.spimode.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SPIModeCompositeIP2 extends SPIMode1BComposite {
	/**
	 * Created in createGrpDataInv and createGrpDelay; each holds one Disable/Enable radio pair.
	 */
	protected  Group grpDataInv;
	protected  Group grpDelay;
	protected  Button rdoTransInvEn;
	protected  Button rdoTransInvDis;
	protected  Button rdoDelayEn;
	protected  Button rdoDelayDis;
	/**
	 * Created in createGrpInt and bound to the "SPCIInt" and "SPCIPri" options in initializeUI.
	 */
	protected  Button chkSPCI;
	protected  Label lblPriSPCI;
	protected  Combo cmbSPCIPri;
	


	/**
	 * Instantiates a new SPI mode composite.
	 *
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public SPIModeCompositeIP2(Composite parent, int style) {	
		super(parent, style);
	}
	

	
	@Override
	protected void initializeUI() {		
		super.initializeUI();
		// Every option looked up below is dereferenced at once, so the option source must define
		// "TransInv", "RPCKDelay", "SPCIInt", "SPCIPri" and "Parity".
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		new RadioButtonBindingItem(rdoTransInvEn, options.getOption("TransInv").getItem("Enable"));
		new RadioButtonBindingItem(rdoTransInvDis, options.getOption("TransInv").getItem("Disable"));
		new RadioButtonBindingItem(rdoDelayEn, options.getOption("RPCKDelay").getItem("Enable"));
		new RadioButtonBindingItem(rdoDelayDis, options.getOption("RPCKDelay").getItem("Disable"));		
		new CheckButtonBindingItem(chkSPCI, options.getOption("SPCIInt").getItem("Enable"));
		// The label and the combo are bound to the same "SPCIPri" option.
		new LabelBindingOption(lblPriSPCI, options.getOption("SPCIPri"));
		new ComboBindingOption(cmbSPCIPri, options.getOption("SPCIPri"));

		// Binds the inherited parity label to the "Parity" option after the parent's own bindings.
		new LabelBindingOption(lblParity, options.getOption("Parity"));
		
	}
	
	@Override
	protected void updateLayoutbyMode1B() {
		super.updateLayoutbyMode1B();

		// SlaveRx removes the transmit-side widgets after the parent has done its own layout
		// changes.
		if (mode.equals("SlaveRx"))
			updateLayoutRxOnly();

		// A null option means the SSL line is not offered, so its check box and polarity combo are
		// removed; the isDisposed guards let this method run again without disposing twice.
		if (optChkSSLA1 == null) {
			if (!chkSSLA1.isDisposed())
				chkSSLA1.dispose();
			if (!cmbSSLA1Pol.isDisposed())
				cmbSSLA1Pol.dispose();
		}
		if (optChkSSLA2 == null) {
			if (!chkSSLA2.isDisposed())
				chkSSLA2.dispose();
			if (!cmbSSLA2Pol.isDisposed())
				cmbSSLA2Pol.dispose();
		}
		if (optChkSSLA3 == null) {
			if (!chkSSLA3.isDisposed())
				chkSSLA3.dispose();
			if (!cmbSSLA3Pol.isDisposed())
				cmbSSLA3Pol.dispose();
		}
		
	}

	/**
	 * Widgets are disposed, not hidden, so they cannot come back within this composite if the mode
	 * changes later.
	 */
	protected void updateLayoutRxOnly() {
		cmbPriTx.dispose();
    	lblPriTx.dispose();
    	chkCbTx.dispose();
	}
	
	
	@Override
	protected boolean checkSlaveMode() {
		// Same slave-mode rule as the code generator: SlaveRx is added to the parent's slave
		// modes.
		if (super.checkSlaveMode() || mode.equals("SlaveRx"))
		return true;
	else
		return false;
	}
	
	
	@Override
	protected void createContents(Composite com1) {
		super.createContents(com1);		
		createGrpDataInv(com1);		
		createGrpDelay(com1);		
		// New groups are appended to com1's children; moveBelow puts the inversion group right
		// after the data-format group and the delay group after it, which sets their place in the
		// grid.
		grpDataInv.moveBelow(grpDataFormat);
		grpDelay.moveBelow(grpDataInv);

	}
	
	@Override

	protected void createGrpInt(Composite com1) {
		// Builds the whole interrupt group without calling the parent version, so every interrupt
		// widget the other methods use is created here.
		grpInt = new Group(com1, SWT.NONE);
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing=7;
		glgrpInt.marginTop=5;
		glgrpInt.marginBottom=5;
		glgrpInt.horizontalSpacing=20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);
		
		// Preferred width of the MOSI-idle label, used as the width hint of every priority label
		// so the combos start in one column.
		int valign=lblMosiIdle.computeSize(-1, -1).x;

		// With two grid columns, each label is followed by its combo on the same row.
		lblPriTx = new Label(grpInt, SWT.NONE);
		 GridData gdlblPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);		
		gdlblPriTx.widthHint=valign;
		lblPriTx.setLayoutData(gdlblPriTx);

		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);

		lblPriRx = new Label(grpInt, SWT.NONE);
		GridData gdlblPriRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		
		gdlblPriRx.widthHint=valign;
		lblPriRx.setLayoutData(gdlblPriRx);

		cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriRx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 1,1));
		
		// Check boxes span both columns, so each sits on its own row above its priority label and
		// combo: SPCI first, then the error interrupt.
		chkSPCI=new Button(grpInt, SWT.CHECK);
		chkSPCI.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1));
		
		lblPriSPCI = new Label(grpInt, SWT.NONE);
		GridData gdlbPriSPCI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdlbPriSPCI.widthHint= valign ;
		lblPriSPCI.setLayoutData(gdlbPriSPCI);

		cmbSPCIPri = new Combo(grpInt, SWT.READ_ONLY);
		cmbSPCIPri.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 1,1));
		
		
		chkEri = new Button(grpInt, SWT.CHECK);
		chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1));

		lblPriEx = new Label(grpInt, SWT.NONE);
		GridData gdlblPriEx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdlblPriEx.widthHint=valign;
		lblPriEx.setLayoutData(gdlblPriEx);

		cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriEx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 1,1));


	}

	@Override
	protected void alignComboLen() {
		super.alignComboLen();
		
		// Width for the error-priority combo, lined up with the command-number combo: with
		// vAlign3=200, cmbCmdNum 80 wide and vAlign2=150, len2 is 130.
		int len2=vAlign3+cmbCmdNum.computeSize(-1, -1).x-vAlign2;
		GridData gdcmbPriEx = new GridData(SWT.FILL, SWT.CENTER,false, false, 1,1);
		gdcmbPriEx.widthHint=len2;
		cmbPriEx.setLayoutData(gdcmbPriEx);

	}


	private void createGrpDataInv(Composite com1) {
		grpDataInv = new Group(com1, SWT.NONE);
		GridLayout glgrpDataInv = new GridLayout(2, false);
		glgrpDataInv.verticalSpacing=7;
		glgrpDataInv.horizontalSpacing=20;
		glgrpDataInv.marginTop=5;
		glgrpDataInv.marginBottom=5;
		grpDataInv.setLayout(glgrpDataInv);
		grpDataInv.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpDataInv.setText(Messages.textDataInvert);

		rdoTransInvDis=new Button(grpDataInv, SWT.RADIO);
		GridData gdrdoTransInvDis = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		// The first radio gets width 2*vAlign+20 (140 when vAlign is 60), so the Enable radio
		// starts at the same x here and in the delay group.
		gdrdoTransInvDis.widthHint= 2 * vAlign+20;
		rdoTransInvDis.setLayoutData(gdrdoTransInvDis);

		rdoTransInvEn=new Button(grpDataInv, SWT.RADIO);
	}
	private void createGrpDelay(Composite com1) {
		grpDelay = new Group(com1, SWT.NONE);
		GridLayout glgrpDelay = new GridLayout(2, false);
		glgrpDelay.verticalSpacing=7;
		glgrpDelay.horizontalSpacing=20;
		glgrpDelay.marginTop=5;
		glgrpDelay.marginBottom=5;
		grpDelay.setLayout(glgrpDelay);
		grpDelay.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpDelay.setText(Messages.textRCPKDelay);

		rdoDelayDis=new Button(grpDelay, SWT.RADIO);
		GridData gdrdoDelayDis = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		// Uses the same width hint as the data-inversion group so the two groups' radio columns
		// line up.
		gdrdoDelayDis.widthHint= 2 * vAlign +20;
		rdoDelayDis.setLayoutData(gdrdoDelayDis);

		rdoDelayEn=new Button(grpDelay, SWT.RADIO);

	}
}
