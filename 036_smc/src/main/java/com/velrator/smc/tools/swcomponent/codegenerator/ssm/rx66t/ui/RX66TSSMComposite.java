/*
 * Lays out the disconnection-detection group of the RX66T single-scan-mode settings page, reusing
 * the inherited SSM4Composite page and adding a hint label next to the charge combo.
 * createGrpDisconnectDetect fills a three-column grid. Row one holds the charge label, the charge
 * combo and the hint. Row two holds the period label and a period combo spanning two columns.
 * initializeUI runs the inherited setup first, then ties the hint to the charge option, or blanks
 * the hint when channel is "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX66TSSMComposite extends SSM4Composite 
{

	/**
	 * Hint shown beside the charge combo; initializeUI dereferences it, so
	 * createGrpDisconnectDetect must have built it first.
	 */
	private Label lblDisconnectHint;

	public RX66TSSMComposite(Composite parent, int style) 
	{
		super(parent, style);
	}
	
	@Override
	protected void createGrpDisconnectDetect() {
		grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,false, 1, 1));
		// Three columns so the charge label, charge combo and hint fit on one row.
		GridLayout glgrpDDSsettingg= new GridLayout(3,false);
		glgrpDDSsettingg.marginTop=3;
		glgrpDDSsettingg.marginBottom=3;	
		glgrpDDSsettingg.horizontalSpacing=20;
		grpDDSsetting.setLayout(glgrpDDSsettingg);
		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);
		
		//disconnect detection assistance charge combox
		lblDDcharge = new Label(grpDDSsetting, SWT.NONE);//DD-charge
		GridData gdlblDDcharge=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDcharge.widthHint=alignLengthIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);
		//DDcharge combo		
		cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDDcharge.widthHint=alignCombo;		
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);
		
		//hint label
		lblDisconnectHint = new Label(grpDDSsetting, SWT.NONE);
		lblDisconnectHint.setText(Messages.hintDisCon);
		lblDisconnectHint.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		toolkit.adapt(lblDisconnectHint, true, true);
		lblDisconnectHint.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));		
		
		lblDDperiod = new Label(grpDDSsetting, SWT.NONE);//DD-period
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);
				
		//DDperiod combo
		cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
		// Spanning two columns fills the third cell of the period row, so the next control starts
		// on a new row.
		GridData gdcmbDDperiod=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbDDperiod.widthHint=alignCombo;	
		cmbDDperiod.setLayoutData(gdcmbDDperiod);
		toolkit.adapt(cmbDDperiod, true, true);
	}
	
	/**
	 * SSM hint
	 */
	@Override
	protected void initializeUI() {
		// The inherited setup runs before the bindings below, which read optcmbDDcharge.
		super.initializeUI();
		// channel is compared as a string, so a null channel takes the binding branch.
		if (!"2".equals(channel)) {
			// 提示信息的可见性随充电选项的"Unused"项变化
			new LabelInvisibleBindingToItemSelection(lblDisconnectHint,optcmbDDcharge.getItem("Unused"));
			// 启用断线检测辅助功能时，提示信息可用
			new LabelEnableBindingToOptionEnable(lblDisconnectHint,optcmbDDcharge);
		} else {
			// channel 2不需要提示
			lblDisconnectHint.setText("");
		}		
	}
}
