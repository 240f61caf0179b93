/*
 * Single-pin panel that adds one check box bound to the pin's outputELCL option. initializeOption
 * reads the option from the allocatable. initializeUI creates and places the box and binds it to
 * the option's outputELCLUse item, and deinitializeUI detaches the listener added there.
 * setOptOutputELCL lets the channel panel push a selection into the option from outside.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class G23PortItemComposite extends PortItemComposite {

	protected Button chkOutputELCL;
	
	/**
	 * Null when the allocatable has no outputELCL option; initializeUI then hides the box and
	 * setOptOutputELCL does nothing.
	 */
	private IOption optOutputELCL;


	public G23PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		GridLayout glgrpPnn = new GridLayout(14, false);
		glgrpPnn.horizontalSpacing = 20;
		grpPnn.setLayout(glgrpPnn);

	
		//create chkOutputELCL.
		chkOutputELCL = new Button(grpPnn, SWT.CHECK);
		chkOutputELCL.setEnabled(false);
		chkOutputELCL.setText(Messages.Port_OutputELCL);
		GridData gridchkOutputELCL = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		chkOutputELCL.setLayoutData(gridchkOutputELCL);
				
		// moveBelow places the box right after chkOut1 in the child order, which GridLayout uses
		// to assign cells.
		chkOutputELCL.moveBelow(chkOut1);
		
		// 调用父类的方法
		super.initializeUI();
		
		// 设定选择框。
		if (optOutputELCL != null) {
			new CheckButtonBindingItem(chkOutputELCL, optOutputELCL.getItem("outputELCLUse"));
		} else{
			// 没有该选项时隐藏选择框
			chkOutputELCL.setVisible(false);
		}
		
		// The item listener is added even when the box is hidden, and deinitializeUI removes it
		// again.
		chkOutputELCL.addSelectionListener(itemChangeListener);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		
		IAllocatableOptionSource options = 
			getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
		optOutputELCL = options.getOption("outputELCL");
	}

	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		
		//unregister listener
		chkOutputELCL.removeSelectionListener(itemChangeListener);
	}

	public void setOptOutputELCL(String itemId) {
		if (this.optOutputELCL != null) {
			this.optOutputELCL.setSelection(itemId);
		}
	}
	
}
