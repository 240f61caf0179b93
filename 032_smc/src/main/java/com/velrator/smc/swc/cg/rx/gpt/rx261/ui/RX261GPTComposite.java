/*
 * Adapts the parent general PWM timer page to this device. After the parent builds everything,
 * initializeUI removes controls whose options are absent or whose channel cannot use them, and the
 * overridden group builders either prune the parent's controls or build nothing. Interrupt
 * priorities are reduced to one label and combo per group of interrupt check boxes.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261.ui;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.ui.RX26TGPTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX261GPTComposite extends RX26TGPTComposite{
	
	public RX261GPTComposite(Composite parent, int style) {
		super(parent, style);
	}
  
	@Override
	protected void initializeUI(){
		super.initializeUI();
		GPTConstants.disposeOptCtrls(options, "AutoDT", chkAutoABDT);
		GPTConstants.disposeOptCtrls(options, "GTDVUVal", lblGTDVU,txtGTDVU);
		if(options.getOption("GTADTRAUpSrt")==null)
		{
			tabFoldGTADTR.dispose();
			grpADStrGTADTR.dispose();
		}
		
		// The level-0 channel is a numeric string; a channel below 3, such as "2", loses the up
		// and down count tabs, while "3" keeps them. A non-numeric value makes parseInt throw.
		if(Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0)) < 3)
		{
			tbUp.dispose();
			tbDown.dispose();
		}

		if(options.getOption("GTCIUVSkpFun")==null)
		{
			grpIntSkp.dispose();
		}
	}
	
	@Override
	protected void createGrpInt() {
		
		super.createGrpInt();
		
		// Each check box takes all three columns so it sits on its own row. Only A keeps a
		// priority selector for the A/B pair, moved after chkGTCIB as a one-column label and a
		// two-column combo.
		chkGTCIA.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		chkGTCIB.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		lblGTCIBPrty.dispose();
		cmbGTCIB.dispose();
		cmbGTCIA.moveBelow(chkGTCIB);
		lblGTCIAPrty.moveBelow(chkGTCIB);
		lblGTCIAPrty.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,1, 1));
		cmbGTCIA.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,2, 1));
		
		chkGTCIC.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		chkGTCID.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		chkGTCIE.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		chkGTCIF.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		
		// D, E and F lose their own priority controls, and C's label and combo are placed after
		// chkGTCIF for the C to F group.
		lblGTCIDPrty.dispose();
		cmbGTCID.dispose();
		lblGTCIEPrty.dispose();
		cmbGTCIE.dispose();
		lblGTCIFPrty.dispose();
		cmbGTCIF.dispose();
		cmbGTCIC.moveBelow(chkGTCIF);
		lblGTCICPrty.moveBelow(chkGTCIF);
		lblGTCICPrty.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,1, 1));
		cmbGTCIC.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,2, 1));
		
		chkGTCIV.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		chkGTCIU.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,3, 1));
		
		// The U/V pair gets the same reshaping, keeping only the V priority controls after
		// chkGTCIU.
		lblGTCIUPrty.dispose();
		cmbGTCIU.dispose();
		cmbGTCIV.moveBelow(chkGTCIU);
		lblGTCIVPrty.moveBelow(chkGTCIU);
		lblGTCIVPrty.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,1, 1));
		cmbGTCIV.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,2, 1));
	}
	
	@Override
	protected void createGrpAutoDT() {
		
		super.createGrpAutoDT();
		
		// The parent's dead time group is pruned: the picture, both buffer check boxes, the same
		// up/down check box and the GTDVD label and text are removed.
		lblDTpic.dispose();
		chkGTDBUBuf.dispose();
		chkAutoSameUDDT.dispose();
		lblGTDVD.dispose();
		txtGTDVD.dispose();
		chkGTDBDBuf.dispose();
		
	}
	
	@Override
	protected void checkHRPWMchan(){
		// The HRPWM section is removed for every channel on this device.
		removeHRPWMSect();
	}
		
	/**
	 * Empty builders leave these parent groups uncreated on this page.
	 */
	@Override
	protected void createGrpExtIntSkp() {
		
	}

	@Override
	protected void createGrpExtBufSkp(){
		
	}

	@Override
	protected void initPeriodCount() {
		
	}
	
	@Override
	protected void createGrpADSrt() {
		
	}

	@Override
	protected void initAdCmSkipping() {
	
	}
	
	@Override
	protected void bindingGrpHRPWM() {
	}

}
