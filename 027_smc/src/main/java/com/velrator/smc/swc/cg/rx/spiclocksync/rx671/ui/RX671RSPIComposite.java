/*
 * Builds the RX671 SPI settings panel on top of the RX66T panel. createContents adds a data-invert
 * group and an RPCK delay group, placed right after the data-format group. The overridden
 * createGrpInt adds an SPCI check box and an SPCI priority row to the interrupt group.
 * initializeUI then binds these widgets to the TransInv, RPCKDelay, SPCIInt and SPCIPri options.
 * Widget fields are filled by the create methods and read later by initializeUI and the layout
 * methods, so those methods need the widgets to exist. In SlaveRx mode the transmit priority
 * controls are disposed after the parent lays out the panel.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t.ui.RX66TRSPIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * This class is SPI composite for RX671.
 * 
 */
public class RX671RSPIComposite extends RX66TRSPIComposite {
	/**
	 * Created by createGrpDataInv and createGrpDelay, then reordered in createContents.
	 */
	protected Group grpDataInv;
	protected Group grpDelay;

	/**
	 * Radio pair inside grpDataInv; initializeUI binds each button to the Enable or Disable item
	 * of the TransInv option.
	 */
	protected Button rdoTransInvEn, rdoTransInvDis;
	protected Button rdoDelayEn, rdoDelayDis;
	
	/**
	 * Check box in the interrupt group, bound to the Enable item of the SPCIInt option.
	 */
	protected Button chkSPCI;
	
	/**
	 * Label and read-only combo for the SPCI priority; both are bound to the same SPCIPri option.
	 */
	protected Label lblPriSPCI;
	protected Combo cmbSPCIPri;

	public RX671RSPIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Runs the parent's bindings first, then binds this class's widgets through the option source
	 * taken from the allocatable's adapter. Each option is looked up by name, and the widgets must
	 * already have been built by createContents and createGrpInt.
	 */
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource om = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		new RadioButtonBindingItem(rdoTransInvEn, om.getOption("TransInv")
				.getItem("Enable"));
		new RadioButtonBindingItem(rdoTransInvDis, om.getOption("TransInv")
				.getItem("Disable"));

		new RadioButtonBindingItem(rdoDelayEn, om.getOption("RPCKDelay")
				.getItem("Enable"));
		new RadioButtonBindingItem(rdoDelayDis, om.getOption("RPCKDelay")
				.getItem("Disable"));
		
		new CheckButtonBindingItem(chkSPCI, om.getOption("SPCIInt")
				.getItem("Enable"));
		new LabelBindingOption(lblPriSPCI, om.getOption("SPCIPri"));
		new ComboBindingOption(cmbSPCIPri, om.getOption("SPCIPri"));
		
		// lblParity belongs to the parent; here it is also bound to the Parity option.
		new LabelBindingOption(lblParity, om.getOption("Parity"));
	}

	/**
	 * After the parent's mode-dependent layout, SlaveRx mode also removes the transmit priority
	 * label, its combo and the chkCbTx check box.
	 */
	protected void updateLayoutbyMode() {
		super.updateLayoutbyMode();
		if (optMode.isActive("SlaveRx")) {
			this.updateLayoutRxOnly();
		}
	}

	/**
	 * SWT widgets cannot be reused after dispose, and later calls on them throw an SWTException,
	 * so nothing may touch these three fields after SlaveRx has applied.
	 */
	private void updateLayoutRxOnly() {
		cmbPriTx.dispose();
		lblPriTx.dispose();
		chkCbTx.dispose();
	}

	/**
	 * Counts SlaveRx as a slave mode as well. The method returns false only when the parent's
	 * check fails and SlaveRx is not active.
	 */
	protected boolean checkSlaveMode() {
		if (!super.checkSlaveMode() && !optMode.isActive("SlaveRx"))
			return false;
		return true;
	}

	/**
	 * The parent builds its groups first, so grpDataFormat exists when the new groups are moved.
	 * moveBelow reorders the children, so data invert follows data format and delay follows data
	 * invert instead of both sitting at the end.
	 */
	protected void createContents(Composite com1) {
		super.createContents(com1);
		
		createGrpDataInv(com1);
		createGrpDelay(com1);
		
		grpDataInv.moveBelow(grpDataFormat);
		grpDelay.moveBelow(grpDataInv);
	}
	
	/**
	 * Replaces the parent's interrupt group with a two-column grid. Each check box spans both
	 * columns on its own row, and each priority label shares the row below it with its combo.
	 */
	protected void createGrpInt(Composite com1) {
		grpInt = new Group(com1, SWT.NONE); 
		{ 
			glgrpInt = new GridLayout(2, false); 
			glgrpInt.verticalSpacing = 7;
			glgrpInt.marginTop = 5;
			glgrpInt.marginBottom = 5;
			glgrpInt.horizontalSpacing = 20;
			grpInt.setLayout(glgrpInt); 
			gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1); 
			grpInt.setLayoutData(gdgrpInt); 
			grpInt.setText(Messages.textgrpInt);  
		}
		
		// Uses the preferred width of lblMosiIdle, which must already exist, as the width hint of
		// every priority label so that all the combos line up in one column.
		int valign = lblMosiIdle.computeSize(-1, -1).x;
		{  
			lblPriTx = new Label(grpInt, SWT.NONE); 
			GridData gdlblPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			gdlblPriTx.widthHint = valign;
			lblPriTx.setLayoutData(gdlblPriTx);  
			cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);   
		}
		
		{  
			lblPriRx = new Label(grpInt, SWT.NONE); 
			GridData gdlblPriRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			gdlblPriRx.widthHint = valign;
			lblPriRx.setLayoutData(gdlblPriRx);  
			cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);   
			cmbPriRx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));  
		}
		
		{  
		    // The SPCI check box and its priority row sit between the receive priority row and the
		    // error interrupt rows.
		    chkSPCI = new Button(grpInt, SWT.CHECK);   
			GridData gdGridData51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1); 
			chkSPCI.setLayoutData(gdGridData51);
			lblPriSPCI = new Label(grpInt, SWT.NONE); 
			GridData gdlbPriSPCI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			gdlbPriSPCI.widthHint = valign;
			lblPriSPCI.setLayoutData(gdlbPriSPCI);  
			cmbSPCIPri = new Combo(grpInt, SWT.READ_ONLY);   
			cmbSPCIPri.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		}
		
		{    
  			chkEri = new Button(grpInt, SWT.CHECK);   
  			GridData gdGridData52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1); 
  			chkEri.setLayoutData(gdGridData52); 
  			lblPriEx = new Label(grpInt, SWT.NONE); 
  			GridData gdlblPriEx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
  			gdlblPriEx.widthHint = valign;
  			lblPriEx.setLayoutData(gdlblPriEx);  
  			cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);   
  			cmbPriEx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));  
  		} 
	}
	
	/**
	 * Runs after the parent's alignment, then overrides the cmbPriEx layout data that createGrpInt
	 * set, giving it a fixed width hint. For example, vAlign3 120 plus a cmbCmdNum preferred width
	 * of 80 minus vAlign2 100 gives 100 pixels.
	 */
	protected void alignComboLen() {
		super.alignComboLen();
		
		int len2 = this.vAlign3 + this.cmbCmdNum.computeSize(-1, -1).x - this.vAlign2;
		GridData gdcmbPriEx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);  
		gdcmbPriEx.widthHint = len2;
		cmbPriEx.setLayoutData(gdcmbPriEx);
	}
	
	/**
	 * Two-column group with Disable first and Enable second; it fills the cell and grabs extra
	 * horizontal space.
	 */
	private void createGrpDataInv(Composite com1) {
		grpDataInv = new Group(com1, SWT.NONE); 
		{ 
			GridLayout glgrpDataInv = new GridLayout(2, false); 
			glgrpDataInv.verticalSpacing = 7;
			glgrpDataInv.horizontalSpacing = 20;
			glgrpDataInv.marginTop = 5;
			glgrpDataInv.marginBottom = 5;
			grpDataInv.setLayout(glgrpDataInv); 
			
			grpDataInv.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1)); 
			grpDataInv.setText(Messages.textDataInvert);  
		}
		{  
			rdoTransInvDis = new Button(grpDataInv, SWT.RADIO); // RADIO
			GridData gdrdoTransInvDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			// Fixes the first column width so that Enable sits at the same x in both radio groups;
			// with vAlign 60 the hint is 140.
			gdrdoTransInvDis.widthHint = vAlign * 2 + 20;
			rdoTransInvDis.setLayoutData(gdrdoTransInvDis); 
			rdoTransInvEn = new Button(grpDataInv, SWT.RADIO); // RADIO
		}
	}
	
	/**
	 * Same layout as the data-invert group, used for the RPCK delay Disable and Enable radios.
	 */
	private void createGrpDelay(Composite com1) {
		grpDelay = new Group(com1, SWT.NONE); 
		{ 
			GridLayout glgrpDelay = new GridLayout(2, false); 
			glgrpDelay.verticalSpacing = 7;
			glgrpDelay.horizontalSpacing = 20;
			glgrpDelay.marginTop = 5;
			glgrpDelay.marginBottom = 5;
			grpDelay.setLayout(glgrpDelay); 
			
			grpDelay.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1)); 
			grpDelay.setText(Messages.textRCPKDelay);  
		}
		{  
			rdoDelayDis = new Button(grpDelay, SWT.RADIO); // RADIO
			GridData gdrdoDelayDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			gdrdoDelayDis.widthHint = vAlign * 2 + 20;
			rdoDelayDis.setLayoutData(gdrdoDelayDis); 
			rdoDelayEn = new Button(grpDelay, SWT.RADIO); // RADIO
		}
	}
}
