/*
 * Builds the RX66T LPC settings panel by letting the RX71M panel lay out its full control set,
 * then removing what does not apply. It looks up the project's platform through the platform
 * service before the parent layout runs, so the pin count is already known. Afterwards it disposes
 * the power-control, SDA2/SCL2, CRX1, RTC and USB controls. It then relabels the IRQ buttons with
 * RX66T pin names, moves the I/O port state row, and disposes further IRQ rows by package size.
 * The removed IRQ rows match the option names RX66TLPC masks for the same pin counts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx66t.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX66TLPCComposite extends RX71MLPCComposite {
	/**
	 * Platform found by initializeUI; it is assigned only there.
	 */
	protected IPlatform platform;
	
	public RX66TLPCComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Runs a ServiceReader whose operation asks the platform service for the entry belonging to
	 * smcProject, then returns that entry's platform.
	 */
	protected IPlatform getPlatform(ISMCProject smcProject) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}

		};
		IPlatformServiceEntry entry = getPlatforService
				.run();
		return entry.getPlatform();
	}

	@Override
	protected void initializeUI() {
		ISMCProject smcProject = getAllocatable().getAllocator().getContext()
				.getProject();
		platform = getPlatform(smcProject);	
	    int pinCount = platform.getPinCount();
		
		super.initializeUI();	
		
		grpPowerControl.dispose();
		lblPowerSupplyTo.dispose();
		cmbPower.dispose();
		btnStopLvdAnd.dispose();
		
		btnEnableSda2.dispose();
		btnEnableScl2.dispose();
		
		lblSda2.dispose();
		cmbSda2.dispose();
		lblScl2.dispose();
		cmbScl2.dispose();
		btnEnableCrx1.dispose();
		lblCrx1.dispose();
		cmbCrx1.dispose();
		
		btnEnableRtcP.dispose();
		btnEnableRtcA.dispose();
		btnEnableUsb.dispose();

		// Each label is derived from the shared message by swapping the pin name; for example,
		// EnableIRQ0's P30 becomes P10. String.replace leaves the text as it is when the message
		// lacks the old pin name.
		btnEnableIRQ0.setText(Messages.EnableIRQ0.replace("P30", "P10"));
		btnEnableIRQ1.setText(Messages.EnableIRQ1.replace("P31", "P11"));
		btnEnableIRQ2.setText(Messages.EnableIRQ2.replace("P32", "PE3"));
		btnEnableIRQ3.setText(Messages.EnableIRQ3.replace("P33", "PB4"));
		btnEnableIRQ4.setText(Messages.EnableIRQ4.replace("PB1", "P96"));
		btnEnableIRQ5.setText(Messages.EnableIRQ5.replace("PA4", "P70"));
		btnEnableIRQ6.setText(Messages.EnableIRQ6.replace("PA3", "P21"));
		btnEnableIRQ7.setText(Messages.EnableIRQ7.replace("PE2", "P20"));
		
		btnEnableIRQ8.setText(Messages.EnableIRQ8.replace("P40", "PK1"));
		btnEnableIRQ9.setText(Messages.EnableIRQ9.replace("P41", "PK2"));
		btnEnableIRQ10.setText(Messages.EnableIRQ10.replace("P42", "PC5"));
		btnEnableIRQ11.setText(Messages.EnableIRQ11.replace("P43", "PC6"));
		btnEnableIRQ12.setText(Messages.EnableIRQ12.replace("P44", "P32"));
		btnEnableIRQ13.setText(Messages.EnableIRQ13.replace("P45", "P33"));
		btnEnableIRQ14.setText(Messages.EnableIRQ14.replace("P46", "PA1"));
		btnEnableIRQ15.setText(Messages.EnableIRQ15.replace("P47", "PK0"));	
		
		// Makes the I/O port state label span two grid columns and reorders it and cmbIo to sit
		// right after cmbLvd2, since GridLayout places children in their stacking order.
		lblIoPortState.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));	
		lblIoPortState.moveBelow(cmbLvd2);
		cmbIo.moveBelow(lblIoPortState);
		
		// 64-pin parts lose IRQ0, IRQ2 and IRQ8 to IRQ15; 80-pin parts lose IRQ8 to IRQ15; 100-
		// and 112-pin parts lose IRQ8 to IRQ11 and IRQ15. Any other pin count keeps every IRQ row.
		if(pinCount == 64){
			btnEnableIRQ0.dispose();
			lblIRQ0.dispose();
			cmbIRQ0.dispose();
			btnEnableIRQ2.dispose();
			lblIRQ2.dispose();
			cmbIRQ2.dispose();
			btnEnableIRQ8.dispose();
			lblIRQ8.dispose();
			cmbIRQ8.dispose();
			btnEnableIRQ9.dispose();
			lblIRQ9.dispose();
			cmbIRQ9.dispose();
			btnEnableIRQ10.dispose();
			lblIRQ10.dispose();
			cmbIRQ10.dispose();
			btnEnableIRQ11.dispose();
			lblIRQ11.dispose();
			cmbIRQ11.dispose();
			btnEnableIRQ12.dispose();
			lblIRQ12.dispose();
			cmbIRQ12.dispose();
			btnEnableIRQ13.dispose();
			lblIRQ13.dispose();
			cmbIRQ13.dispose();
			btnEnableIRQ14.dispose();
			lblIRQ14.dispose();
			cmbIRQ14.dispose();
			btnEnableIRQ15.dispose();
			lblIRQ15.dispose();
			cmbIRQ15.dispose();
		}
		else if(pinCount == 80) {
			btnEnableIRQ8.dispose();
			lblIRQ8.dispose();
			cmbIRQ8.dispose();
			btnEnableIRQ9.dispose();
			lblIRQ9.dispose();
			cmbIRQ9.dispose();
			btnEnableIRQ10.dispose();
			lblIRQ10.dispose();
			cmbIRQ10.dispose();
			btnEnableIRQ11.dispose();
			lblIRQ11.dispose();
			cmbIRQ11.dispose();
			btnEnableIRQ12.dispose();
			lblIRQ12.dispose();
			cmbIRQ12.dispose();
			btnEnableIRQ13.dispose();
			lblIRQ13.dispose();
			cmbIRQ13.dispose();
			btnEnableIRQ14.dispose();
			lblIRQ14.dispose();
			cmbIRQ14.dispose();
			btnEnableIRQ15.dispose();
			lblIRQ15.dispose();
			cmbIRQ15.dispose();
		}
		else if (pinCount == 100 || pinCount == 112){
			btnEnableIRQ8.dispose();
			lblIRQ8.dispose();
			cmbIRQ8.dispose();
			btnEnableIRQ9.dispose();
			lblIRQ9.dispose();
			cmbIRQ9.dispose();
			btnEnableIRQ10.dispose();
			lblIRQ10.dispose();
			cmbIRQ10.dispose();
			btnEnableIRQ11.dispose();
			lblIRQ11.dispose();
			cmbIRQ11.dispose();
			btnEnableIRQ15.dispose();
			lblIRQ15.dispose();
			cmbIRQ15.dispose();
		}
		
	}
}
