/*
 * A receive-mode SCI composite. It drops the FIFO groups and RTS trigger controls after
 * construction and rewrites "AL0" to "BL0" in the priority label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncRecvComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX64MSCISyncRecvComposite extends SCISyncRecvComposite{
	
	/**
	 * The controls are disposed right after super builds them, so they never show.
	 */
	public RX64MSCISyncRecvComposite(Composite parent, int style) {
		super(parent, style);
		
		// Remove the FIFO settings and the RTS trigger controls
		for(Control item : grpFifoModeSetting.getChildren()){
			item.dispose();
		}
		grpFifoModeSetting.dispose();
		
		for(Control item : grpFifoDataSetting.getChildren()){
			item.dispose();
		}
		grpFifoDataSetting.dispose();			
		
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
	}
	
	/**
	 * The label is rewritten only after super.initializeUI has run.
	 */
	@Override
	public void initializeUI(){
		super.initializeUI();
		String strTmp = lblTeixErixPriority.getText();
		strTmp = strTmp.replace("AL0", "BL0");
		lblTeixErixPriority.setText(strTmp);
	}
}
