/*
 * Lays out the operation setting group of a scan group editor and decides which inherited widgets
 * are kept. initOperSettingGrpGUI fills a three-column grid with scan mode, scan times, trigger
 * mode, trigger input signal, two check buttons and the conversion monitor pointer. initializeUI
 * then disposes widgets that have no backing option or do not apply to the scan group channel.
 * refreshTriggerSignalInfo rewrites the info label from the chosen trigger input signal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCScanGroupComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.MessagesIP5;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractADCScanGroupCompositeIP5 extends AbstractADCScanGroupComposite {

	public AbstractADCScanGroupCompositeIP5(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initOperSettingGrpGUI(Composite parent, int style) {
		grpOperationSetting = new Group(parent, style);
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationSetting.setText(MessagesIP5.grpOperationSetting);
		// In each labelled row the label takes one cell and its input spans two, so every row
		// fills the grid exactly. GridLayout places children in creation order, so reordering the
		// blocks below reorders the rows.
		GridLayout gl_grpOperationSetting = new GridLayout(3, false);
		grpOperationSetting.setLayout(gl_grpOperationSetting);
		
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);
		/* scan mode */
		lblScanMode = new Label(grpOperationSetting, SWT.NONE);
		// Each label gets the same lblWidth hint and does not grab space, while each input sets
		// grabExcessHorizontalSpace, so spare width goes to the input columns.
		GridData gdlblScanModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblScanModeSetting.widthHint = lblWidth;
		lblScanMode.setLayoutData(gdlblScanModeSetting);
		toolkit.adapt(lblScanMode, true, true);

		cmbScanMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbScanMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbScanMode.widthHint = cmbWidth;
		cmbScanMode.setLayoutData(gdcmbScanMode);

		toolkit.adapt(cmbScanMode);
		toolkit.paintBordersFor(cmbScanMode);

		/* Scan times */
		lblScanTimes = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblScanTimesSetting.widthHint = lblWidth;
		lblScanTimes.setLayoutData(gdLblScanTimesSetting);
		toolkit.adapt(lblScanTimes, true, true);

		/* textbox- column scan times */
		txtScanTimes = new Text(grpOperationSetting, SWT.BORDER);
		txtScanTimes.setText("1");
		GridData gdtxtScanTimes = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtScanTimes.widthHint = txtWidth;
		txtScanTimes.setLayoutData(gdtxtScanTimes);
		toolkit.adapt(txtScanTimes, true, true);

		/* trigger mode */
		lblTriggerMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerModeSetting.widthHint = lblWidth;
		lblTriggerMode.setLayoutData(gdLblTriggerModeSetting);
		toolkit.adapt(lblTriggerMode ,true, true);

		cmbTriggerMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbTriggerMode.widthHint = cmbWidth;
		cmbTriggerMode.setLayoutData(gdcmbTriggerMode);
		toolkit.adapt(cmbTriggerMode);
		toolkit.paintBordersFor(cmbTriggerMode);
		
		/* Trigger Input Signal */
		lblTriggerInputSignal = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerInputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerInputSignal.widthHint = lblWidth;
		lblTriggerInputSignal.setLayoutData(gdLblTriggerInputSignal);
		toolkit.adapt(lblTriggerInputSignal, true, true);
		cmbTriggerInputSignal = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Unlike the other inputs, this combo spans one column, which leaves the third cell of the
		// same row for the trigger signal info label.
		GridData gdCmbTriggerInputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerInputSignal.widthHint = cmbWidth;
		cmbTriggerInputSignal.setLayoutData(gdCmbTriggerInputSignal);
		toolkit.adapt(cmbTriggerInputSignal);
		toolkit.paintBordersFor(cmbTriggerInputSignal);		
		
		/* Trigger Signal info*/
		lblTriggerSignalInfo = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// The info label is twice the lblInfoWidth2 hint and starts with the unbound
		// lblTriggerSignalInfo text until refreshTriggerSignalInfo replaces it.
		gdLblTriggerSignalInfo.widthHint = lblInfoWidth2 * 2;
		lblTriggerSignalInfo.setLayoutData(gdLblTriggerSignalInfo);		
		lblTriggerSignalInfo.setForeground(SWTResourceManager.getColor(36));
		lblTriggerSignalInfo.setText(MessagesIP5.lblTriggerSignalInfo);
		
		/* Synchronous Start */
		btnScanGroupSynStart = new Button(grpOperationSetting, SWT.CHECK);
		// The check buttons span all three columns, so each takes a full row of its own.
		GridData gdBtnScanGroupSynStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdBtnScanGroupSynStart.widthHint = lblWidth;
		btnScanGroupSynStart.setLayoutData(gdBtnScanGroupSynStart);
		toolkit.adapt(btnScanGroupSynStart, true, true);
		
		/* GTM scan group enable */
		btnGTMScanGroupEnable = new Button(grpOperationSetting, SWT.CHECK);
		btnGTMScanGroupEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		toolkit.adapt(btnGTMScanGroupEnable, true, true);

		/*Conversion Monitor Pointer*/
		lblConversionMonitorPointer = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblConversionMonitorPointer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblConversionMonitorPointer.widthHint = lblWidth;
		lblConversionMonitorPointer.setLayoutData(gdLblConversionMonitorPointer);
		toolkit.adapt(lblConversionMonitorPointer, true, true);
		txtConversionMonitorPointer = new Text(grpOperationSetting, SWT.BORDER);
		GridData gdtxtConversionMonitorPointer = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtConversionMonitorPointer.widthHint = txtWidth;
		txtConversionMonitorPointer.setLayoutData(gdtxtConversionMonitorPointer);
		toolkit.adapt(txtConversionMonitorPointer, true, true);
	}
	
	/*
	 * Dispose widgets whose options are not available
	 */
	 @Override
	 protected void initializeUI() {
	        // The option checks below run after the inherited initialization, so they see the
	        // option fields and widgets as that step leaves them.
	        super.initializeUI();

	        if (optScanGroupSynStartEnable == null) {
	            btnScanGroupSynStart.dispose();
	        }
	        
	        if (optTimerSynStartEnable == null) {
	            btnTimerSynStart.dispose();
	        }
	        
	        // The AD timer setting group stays only for a scan group Level1 channel of "3" or "4";
	        // channel "1", for example, disposes it, and a disposed SWT widget throws on any
	        // further use.
	        String scanGrpChan = getAllocatable().getChannel(ChannelLevel.Level1);
	        if (!((scanGrpChan.equals("3")) || (scanGrpChan.equals("4")))) {
	        	grpAdTimerSetting.dispose();
	        }
	    }
	 
	@Override
	protected void refreshTriggerSignalInfo() {
		String triggerInputSignal = cmbTriggerInputSignal.getText();
		getAllocatable().getChannel(ChannelLevel.Level1);
		// The substring tests run in order. A name containing ENCA, GTM or TAUD0 to TAUD2 anywhere
		// gets the bound message even if it also contains SEQADTRG, and a name such as TAUD10 also
		// matches TAUD1.
		if ((triggerInputSignal.contains("ENCA")) || (triggerInputSignal.contains("GTM"))
			|| (triggerInputSignal.contains("TAUD0")) || (triggerInputSignal.contains("TAUD1"))
			|| (triggerInputSignal.contains("TAUD2"))) {
			lblTriggerSignalInfo.setText(MessagesIP5.bind(MessagesIP5.lblTriggerSignalInfo, triggerInputSignal));
		} else {
			if (triggerInputSignal.contains("SEQADTRG")) {
				lblTriggerSignalInfo.setText(MessagesIP5.lblTriggerSignalInfoSEQADTRG);
			} else {
				// Any other signal, including an empty combo, clears the info label.
				lblTriggerSignalInfo.setText("");
			}
		}		
	}
	 
}
