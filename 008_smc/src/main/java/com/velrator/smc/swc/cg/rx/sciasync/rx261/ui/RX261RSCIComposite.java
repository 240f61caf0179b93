/*
 * Settings panel for an RSCI channel that rebuilds the hardware flow control group and then
 * removes the widgets whose options are absent. createHWFlowSCIFGroup adds the none/CTS/RTS radio
 * buttons, a CRSEP checkbox with a link-coloured label, an empty placeholder label and the RTS
 * trigger-number combo. initializeOption disposes of what does not apply: FIFO and RTS widgets
 * only for channels numbered below 10, and the placeholder label whenever CRSEP is missing.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.ui.RSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
* @file RX261RSCIComposite.java
* @brief This file contains RX261 RSCIComposite info. 
*/
public class RX261RSCIComposite extends RSCIComposite {

	/**
	 * Has no text and only fills the third cell of the CRSEP row. It is disposed when the CRSEP
	 * option does not exist.
	 */
	protected Label noneText;

	/**
	 * @brief Constructor
	 * @param parent
	 *            int style
	 */
	public RX261RSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IOption optRTSTrgNum = options.getOption("OutActiveNum");
		IOption optFIFO = options.getOption("FIFOMode");
		IOption optRVDATAINT = options
				.getOption("RvDataInt");
		IOption optCRSEP = options.getOption("CRSEP");
		 // chanNo must be numeric, or parseInt throws. "8" enters this branch, while "11" keeps
		 // every FIFO and RTS widget.
		 if(Integer.parseInt(chanNo)<10){
			 if (optFIFO == null) {
				grpFifoModeSetting.dispose();
			 }
			 if (optRTSTrgNum == null) {
				lblRtsxOutputActive.dispose();
				cmbRTSTrgNum.dispose();
			 }
			 if (optRVDATAINT == null) {
				lblRvDataRdyInt.dispose();
				cmbRvDataRdyInt.dispose();
			 }

			 // Below channel 10 the FIFO data group is removed whatever the options say.
			 grpFifoDataSetting.dispose();
		 }
		 // Checked for every channel, not only those below 10.
		 if (optCRSEP == null) {
				 noneText.dispose();
		}
	}
	
	/*
	 * Create HWFlow&SCIF Group
	 */
	@Override
	protected void createHWFlowSCIFGroup() {
		grpHWFlowCtrlSetting = new Group(this, SWT.NONE);
		// Three columns give the rows none/CTS/RTS radios, then CRSEP checkbox/label/placeholder,
		// then the RTS label followed by the combo, which spans two columns.
		GridLayout glgrpHWFlowCtrlSetting = new GridLayout(3, false);
		glgrpHWFlowCtrlSetting.verticalSpacing = 7;
		glgrpHWFlowCtrlSetting.marginTop = 5;
		glgrpHWFlowCtrlSetting.marginBottom = 5;
		grpHWFlowCtrlSetting.setLayout(glgrpHWFlowCtrlSetting);
		grpHWFlowCtrlSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpHWFlowCtrlSetting.setText(Messages.HWFLOW);

		btnHWNone = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		GridData gdbtnHWNone = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnHWNone.widthHint = firstColumWidth;
		btnHWNone.setLayoutData(gdbtnHWNone);

		btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		
		chkCRSEP = new Button(grpHWFlowCtrlSetting,SWT.CHECK);
		
		lblCRSEP = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		lblCRSEP.setText(Messages.lblCRSEP);
		lblCRSEP.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblCRSEP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		
		noneText = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		
 
		lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		// READ_ONLY limits the combo to its listed trigger numbers.
		cmbRTSTrgNum = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY);
		GridData gdcmbRTSTrgNum = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbRTSTrgNum.widthHint = comboItemWidth;
		cmbRTSTrgNum.setLayoutData(gdcmbRTSTrgNum);

	}
	
}
