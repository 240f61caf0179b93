/*
 * Adapts the inherited SCI synchronous settings panel. The constructor disposes the FIFO mode and
 * FIFO data groups and the RTS trigger label and combo as soon as the superclass has built them.
 * initializeUI adds a group of four "MultiInt…Enable" check buttons (no BRI, unlike the SCIF
 * variant) placed below grpInterruptSetting. It rewrites the priority label text and then binds
 * the buttons to options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class RX64MSCISyncComposite extends SCISyncComposite {
	
	protected Group grpMulInterrupt;
	protected Button btnMulTXI;
	protected Button btnMulTEI;
	protected Button btnMulRXI;
	protected Button btnMulERI;

	protected IOption optMulTXI;
	protected IOption optMulTEI;
	protected IOption optMulRXI;
	protected IOption optMulERI;
	
	/**
	 * Disposal has to follow super, because the controls are created there. After this, the
	 * disposed fields must not be used again.
	 */
	public RX64MSCISyncComposite(Composite parent, int style) {
		super(parent, style);
		
		// Remove the FIFO settings and the RTS trigger controls
		for(Control item : grpFifoModeSetting.getChildren()){
			item.dispose();
		}
		// Disposing the group after its children removes it from the parent's layout entirely.
		grpFifoModeSetting.dispose();
		
		for(Control item : grpFifoDataSetting.getChildren()){
			item.dispose();
		}
		grpFifoDataSetting.dispose();			
		
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
		
	}

	/**
	 * The label is read only after super.initializeUI, so the replacement acts on the text that
	 * call leaves behind.
	 */
	@Override
	public void initializeUI(){
		this.addMulInterupt();
		
		super.initializeUI();
		
		String strTmp = lblTeixErixPriority.getText();
		// Replaces every "AL0" in the label with "BL0". For example, "x AL0 y" becomes "x BL0 y".
		// Text without "AL0" is left unchanged.
		strTmp = strTmp.replace("AL0", "BL0");
		lblTeixErixPriority.setText(strTmp);
		
		bindingMulInt();
	}
	
	/**
	 * Same layout as in the SCIF variant, but with four buttons in the order TXI, TEI, RXI, ERI.
	 */
	protected void addMulInterupt(){
		grpMulInterrupt = new Group(this,SWT.NONE);
		grpMulInterrupt.setLayout(new GridLayout(1, false));
		grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);
		
		btnMulTXI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulRXI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulERI = new Button(grpMulInterrupt,SWT.CHECK);
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	
	/**
	 * Each of the four ids must resolve to an option, because getItem is called on the result
	 * directly.
	 */
	protected void bindingMulInt(){
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optMulTXI = options.getOption("MultiIntTXIEnable");
		optMulTEI = options.getOption("MultiIntTEIEnable");
		optMulRXI = options.getOption("MultiIntRXIEnable");
		optMulERI = options.getOption("MultiIntERIEnable");
		
		new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
	}
}
