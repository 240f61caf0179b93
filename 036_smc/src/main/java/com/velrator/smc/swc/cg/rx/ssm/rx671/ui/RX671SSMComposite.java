/*
 * Adapts the shared single-scan-mode settings panel to RX671 by removing or relabelling inherited
 * widgets according to the channel and pin count. Channel 0 loses the extend-mode checkbox and DSH
 * group, and channel 1 loses the checkbox on 48-pin parts.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx671.ui;

import com.velrator.smc.swc.cg.rx.ssm.ip6.ui.SSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import org.eclipse.swt.widgets.Composite;

public class RX671SSMComposite extends SSM6Composite{

	public RX671SSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Replaces the inherited channel 0 setup without calling super, so this method only disposes
	 * the two controls.
	 */
	protected void initializeCh0UI(){
		chkExtendmode.dispose();
		grpDSHChansetting.dispose();
	}
	
	protected void initializeCh1UI(){
		super.initializeCh1UI();
		if("48".equals(pinCount)){
			chkExtendmode.dispose();
		}
	}
	
	
	protected void intializeDSHUI(IAllocatableOptionSource options){
		// DSH channel settings are not initialized for this device
	}
	
	protected void updatePortNote(){
		// Only channels "0" and "1" get an RX671 note. Any other channel value leaves both labels
		// untouched.
		if("0".equals(channel)){
			lblNotePort2.setText(Messages.labelNoteRX671ch0);
		}else if("1".equals(channel)){
			lblNotePort.dispose();
			lblNotePort2.setText(Messages.labelNoteRX671ch1);
		}
	}
	
}
