/*
 * Adds a group of five check buttons, bound to the allocatable's "MultiInt…Enable" options, to the
 * inherited SCIF synchronous settings panel. initializeUI calls three steps in a fixed order. It
 * builds the new group and buttons, then lets the superclass build its own controls, then binds
 * the buttons to options. The new group is placed directly below grpInterruptSetting. That field
 * is read before super.initializeUI runs, so it must already be set by then.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui.SCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX64MSCIFSyncComposite extends SCIFSyncComposite {
	
	/**
	 * Holds the five check buttons; it is created as a direct child of this composite, so it takes
	 * part in the parent's layout.
	 */
	protected Group grpMulInterrupt;
	protected Button btnMulTXI;
	protected Button btnMulTEI;
	protected Button btnMulRXI;
	protected Button btnMulERI;
	protected Button btnMulBRI;

	/**
	 * Option handles looked up in bindingMulInt; they stay null until initializeUI has run.
	 */
	protected IOption optMulTXI;
	protected IOption optMulTEI;
	protected IOption optMulRXI;
	protected IOption optMulERI;
	protected IOption optMulBRI;
	
	public RX64MSCIFSyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * addMulInterupt must come before bindingMulInt, because the binding needs the buttons to
	 * exist.
	 */
	@Override
	protected void initializeUI(){
		this.addMulInterupt();
		super.initializeUI();		
		bindingMulInt();
	}
	
	/**
	 * Builds a one-column group that fills the width and does not stretch vertically. The buttons
	 * stack in creation order: TXI, TEI, RXI, ERI, BRI. Their labels are not set here.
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
		btnMulBRI = new Button(grpMulInterrupt,SWT.CHECK);
		// The group was appended as the last child, so without this move it would appear at the
		// end of the parent's layout instead of after the interrupt settings group.
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	
	/**
	 * Every id must resolve to an option, since each result is dereferenced without a check.
	 */
	protected void bindingMulInt(){
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optMulTXI = options.getOption("MultiIntTXIEnable");
		optMulTEI = options.getOption("MultiIntTEIEnable");
		optMulRXI = options.getOption("MultiIntRXIEnable");
		optMulERI = options.getOption("MultiIntERIEnable");
		optMulBRI = options.getOption("MultiIntBRIEnable");
		
		// Each binding object is created only for its effect of linking a button to the option's
		// "Check" item; no reference is kept.
		new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
		new CheckButtonBindingItem(btnMulBRI, optMulBRI.getItem("Check"));
	}
	
}
