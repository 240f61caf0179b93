/*
 * Adapts the inherited IP6 scan-mode panel so that only PGA channel 1 is bound and initialised and
 * the reference-voltage hooks do nothing. adjustUI builds its groups in a set order and calls
 * removeIp6UIItems last.
 */
package com.velrator.smc.swc.cg.rx.csm.rx13t.ui;

import com.velrator.smc.swc.cg.rx.csm.ip6.ui.CSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TCSMComposite extends CSM6Composite{

	public RX13TCSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void bindingPGAGroup(){
		bindingPGAGrpCh1();
	}
	
	@Override
	protected void adjustUI(){
		createAmpGrp();// Create Amplifiers group
		createPGADiff();
		createDSHsamlingTimechannel();
		chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
		createADChannel();
		createADDChannel();
		createInputsamlingTimechannel();
		// Putting the constant first means a null pincount just skips the AD start group, which
		// only the 48-pin case gets.
		if("48".equals(pincount)){
			createADSTGrp();
		}
		removeIp6UIItems();
		
	}
	
	@Override
	protected void initializePGAOption(IAllocatableOptionSource options) {
		initiPGACh1Opt(options);
		optchkS12ADI.setName(optchkS12ADI.getName().replace("S12ADI0", "S12ADI"));
	}
	
	@Override
	protected void initializeRefVolOption(IAllocatableOptionSource options) {
		
	}
	
	@Override
	protected void bindingRefVolGroup(){
		
	}
}
