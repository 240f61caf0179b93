/*
 * Settings panel built on the RX231 asynchronous serial panel. It removes the 9-bit data length
 * button and the modulation duty button from that panel. It also fills in the placeholders in the
 * timer note with MTU pin names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui.RX231SCIAsyncComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX113SCIAsyncComposite extends RX231SCIAsyncComposite {

	public RX113SCIAsyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void removeUIDevice() {
		btn9Bits.dispose();
		
		// Once the 9-bit button is gone, the 8-bit button gets its own one-cell grid data with the
		// first column's width, so it still lines up with that column.
		GridData gdbtn8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn8Bits.widthHint = firstColumWidth;
		btn8Bits.setLayoutData(gdbtn8Bits);
		
		btnMdlDuty.dispose();
	}
	
	@Override
	protected void adjustlblTMRNote(){
		// Each placeholder is replaced in a separate read and write of the label text, so the
		// second replace works on text that already contains the first pin name.
		lblTMRNote.setText(lblTMRNote.getText().replace("xxx", "MTIOC1A"));
		lblTMRNote.setText(lblTMRNote.getText().replace("yyy", "MTIOC2A"));
	}
	
}
