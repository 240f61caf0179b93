/*
 * Builds the RX130 variant of the SPI mode settings page on top of the base composite. It supplies
 * RX130 value lists for the option combos and a smaller interrupt group with one priority combo
 * and the error check box. Its layout pass disposes the widgets that the selected mode or a 48-pin
 * package does not use, then relabels the priority. The swap hooks and updateParity are overridden
 * with empty bodies, and new command children are added through RX130SPIMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.RX130SPIMode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX130SPIModeComposite extends SPIModeComposite {

	/**
	 * Data handling choices are interrupt or DTC only; getComboItems uses this list for optDataFx
	 * rather than VALS_DATAFX, which also has DataDma.
	 */
	protected final static String[] VALS_DATAFX130		= {"DataIsr", "DataDtc"};
	protected final static String[] VALS_BUFWID			= {"Byte", "Word", "LWord"};
	protected final static String[] VALS_PARITY	 		= {"ParityDis", "ParityEven", "ParityOdd"};
	protected final static String[] VALS_CKDLY			= {"1RSPCK", "2RSPCK", "3RSPCK", "4RSPCK", "5RSPCK", "6RSPCK", "7RSPCK", "8RSPCK"};
	/**
	 * SS negation delay reuses the clock delay list, 1 to 8 RSPCK.
	 */
	protected final static String[] VALS_SLNDLY			= VALS_CKDLY;
	protected final static String[] VALS_NADLY			= {
														"1RSPCK2PCLK",
														"2RSPCK2PCLK",
														"3RSPCK2PCLK",
														"4RSPCK2PCLK",
														"5RSPCK2PCLK",
														"6RSPCK2PCLK",
														"7RSPCK2PCLK",
														"8RSPCK2PCLK",
														};
	protected final static String[] VALS_IDLE			= {"IdleFix", "Idle0", "Idle1"};
	protected final static String[] VALS_OUT			= {"CMOS", "ODR"};
	protected final static String[] VALS_SSLAPOL		= {"ActiveLow", "ActiveHigh"};
	protected final static String[] VALS_LOOP			= {"LoopNM", "Loop1", "Loop2"};
	protected final static String[] VALS_DATAFX			= {"DataIsr", "DataDma", "DataDtc"};
	protected final static String[] VALS_CMDNUM			= {"1CMD1FR", "1CMD2FR", "1CMD3FR", "1CMD4FR", "2CMD2FR", "2CMD4FR", "3CMD3FR", "4CMD4FR","5CMD5FR", "6CMD6FR", "7CMD7FR", "8CMD8FR"};
	protected final static String[] VALS_PRIO			= {"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7","Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"};
	
	public RX130SPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}


	/*
	 * RX130 interrupt group: one priority combo and the error check box
	 */
	protected void createGrpInt(Composite parent) {
		// GroupInterrupt
		grpInt = new Group(parent, SWT.NONE);
		// Two columns put the priority label and its combo on one row; the error check box spans
		// both columns so it sits on its own row.
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);

		// PriSPTI
		lblPriTx = new Label(grpInt, SWT.NONE);
		lblPriTx.setText(Messages.textSpiPriMFull);
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);
	
		// Error
		chkEri = new Button(grpInt, SWT.CHECK);
		chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkEri.setText(Messages.textchkEriSpi);
	}
	
	/**
	* Add Child for RX130
	*/
	protected void addChildCMD(String cmdNo){
		// Delegates to the RX130 helper with this page's allocatable and the command number.
		RX130SPIMode.addChildRX130(getAllocatable(), cmdNo);
	}



	/**
	 * Disposes the controls that do not apply to the selected mode and
	 * pin count; byte swap is always removed.
	 */
	protected void updateLayoutbyMode() {
		// Byte swap controls are disposed before any mode check, so they are gone in every mode.
		updateSSLpinText();
		removeByteSwap();
		
		// Only slave and MasterTx modes need these extra removals; the other mode-specific
		// disposals are done in diaposeControlbyMode.
		if(isSlave){
			updateLayoutSlave();
		}
		if(optMode.isActive("MasterTx")){
			updateLayoutTxOnly();
		}

		diaposeControlbyMode();
		updateMessagebyMode();
		updateParityItems();
		
		// 48-pin package: remove the SSLA1 and SSLA3 controls
		if(("48".equals(pinCount)) && (!chkSSLA1.isDisposed())){
				chkSSLA1.dispose();
				cmbSSLA1Pol.dispose();
				chkSSLA3.dispose();
				cmbSSLA3Pol.dispose();
		}

	}

	protected void diaposeControlbyMode(){
		// Each test is independent, so one mode can match several: MasterFull loses lblSSLA0 and
		// the mode fault group, while MultiMasterTx loses the mode fault group, chkSSLA0 and
		// chkCbRx.
		if(optMode.isActive("MasterFull")){
			lblSSLA0.dispose();
		}
		if((optMode.isActive("MasterFull"))
				|| (optMode.isActive("MasterTx"))
				|| (optMode.isActive("MultiMasterFull"))
				|| (optMode.isActive("MultiMasterTx"))){
				grpModeFalt.dispose();
			}
		if((optMode.isActive("MultiMasterTx"))
			|| optMode.isActive("MultiMasterFull")){
			chkSSLA0.dispose();
		}
		if((optMode.isActive("MultiMasterTx"))
			|| (optMode.isActive("SlaveTx"))){
			chkCbRx.dispose();
		}

	}
	
	protected void updateMessagebyMode(){
		// The first matching mode sets the priority label; a mode outside this list keeps the text
		// the label already has.
		if(optMode.isActive("SlaveFull")){
			lblPriTx.setText(Messages.textSpiPriSFull);
		}else if(optMode.isActive("SlaveTx")){
			lblPriTx.setText(Messages.textSpiPriTx);
		}else if(optMode.isActive("MasterTx")){
			lblPriTx.setText(Messages.textSpiPriMTx);
		}else if(optMode.isActive("MasterFull")
				|| optMode.isActive("MultiMasterFull")){
			lblPriTx.setText(Messages.textSpiPriMFull);
		}else if(optMode.isActive("MultiMasterTx")){
			lblPriTx.setText(Messages.textSpiPriMutiTX);
		}
		
	}
	
	
	protected void updateLayoutSlave(){
		grpSpeed.dispose();
		grpOutTime.dispose();
		grpAutoStp.dispose();
		lblMosiIdle.dispose();
		cmbMosiIdle.dispose();
		chkSSLA0.dispose();
		chkSSLA1.dispose();
		cmbSSLA1Pol.dispose();
		chkSSLA2.dispose();
		cmbSSLA2Pol.dispose();
		chkSSLA3.dispose();
		cmbSSLA3Pol.dispose();
	}
	
	/**
	 * Called only for MasterTx, after updateLayoutSlave and before diaposeControlbyMode.
	 */
	protected void updateLayoutTxOnly(){
		chkEri.dispose();
		chkCbRx.dispose();
		chkCbEr.dispose();
		lblSSLA0.dispose();
		
	}
	
	/**
	 * RX130 Byte Swap disable
	 */
	protected void removeByteSwap(){
		lblSwap.dispose();
		rdoSwDis.dispose();
		rdoSwEn.dispose();
	}
	
	
	/**
	 * RX130 DMAC information disable
	 */
	protected void removeDMACInfo(){
		String lblText =lblConfigFx.getText();
		// String.replace removes every occurrence of the literal "DMAC/", not just the first; text
		// without it is set back unchanged.
		lblText = lblText.replace("DMAC/", "");
		lblConfigFx.setText(lblText);	
	}
	
		
	protected void getComboItems(){
		Constants.getOptComboItems(optBufWid, itemsBufWid, VALS_BUFWID);
		Constants.getOptComboItems(optParity, itemsParity, VALS_PARITY);
		Constants.getOptComboItems(optCKdelay, itemsCKdelay, VALS_CKDLY);
		Constants.getOptComboItems(optSLNdelay, itemsSLNdelay, VALS_SLNDLY);
		Constants.getOptComboItems(optNAdelay, itemsNAdelay, VALS_NADLY);
		Constants.getOptComboItems(optMosiIdle, itemsMosiIdle, VALS_IDLE);
		// The polarity item list is built from optSSLA0Pol alone.
		Constants.getOptComboItems(optSSLA0Pol, itemsSSLApol, VALS_SSLAPOL);
		Constants.getOptComboItems(optOutMode, itemsOutMode, VALS_OUT);
		Constants.getOptComboItems(optLoop, itemsLoop, VALS_LOOP);
		Constants.getOptComboItems(optDataFx, itemsDataHdl, VALS_DATAFX130);

		Constants.getOptComboItems(optPriTx, itemsPri, VALS_PRIO);
		Constants.getOptComboItems(optCmdNum, itemsCmdNum, VALS_CMDNUM);
	}


	//Override super class methods that have no function in RX130
	protected void loadOptSwapOption(){
	}


	protected void unLoadOptSwapOption(){		
	}


	protected void iniSwapUIListener() {
	}

	protected void deiniSwapUIListener() {
	}

	protected void updateSwap() {
	}

	/**
	 * Parity option updates are skipped here, though updateLayoutbyMode still calls
	 * updateParityItems.
	 */
	protected void updateParity() {
	}
	
	protected void updateLayoutbyChan(Composite parent){
		for (Control control : parent.getChildren()) {
			// Every direct child of parent is cast to Group, so a child of any other type throws
			// ClassCastException; only controls one level inside each group get updateControlText.
			Group grp = (Group) control;
			for (Control ctrl : grp.getChildren())
			{
				updateControlText(ctrl);
			}

		}
	}
	
	
}
