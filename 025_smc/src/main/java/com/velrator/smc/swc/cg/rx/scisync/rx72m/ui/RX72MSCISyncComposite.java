/*
 * Extends the RX66T synchronous SCI panel with the same data invert group as the FIFO panel. The
 * group is created in the constructor below the transfer direction group, then bound or disposed
 * in adjustUI depending on whether DataInvert exists. The 64-pin masking step is overridden to do
 * nothing. The hardware flow control group is disposed on channels 2, 4 and 6 at 100 pins,
 * mirroring the option masking in RX72MSCISync.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX72MSCISyncComposite extends RX66TSCISyncComposite {

	private Group grpDataInverSetting;
	private Button btnDataNormal;
	private Button btnDataInvert;
	
	public RX72MSCISyncComposite(Composite parent, int style) {
		super(parent, style);
		addDataInvertGroup();
	}
	
	@Override
	protected void mask64pinItems(){
	}

	@Override
	protected void adjustUI() {
		super.adjustUI();
		// Runs after super.adjustUI, so the parent's adjustment is done before
		// grpHWFlowCtrlSetting is disposed. For example, 100 pins on channel 4 removes it, while
		// channel 5 keeps it.
		if ((100 == pinCount) && ("2".equals(chanNo) || "4".equals(chanNo) ||	"6".equals(chanNo))) {
			grpHWFlowCtrlSetting.dispose();
		}
		bindingDataInvertControl();
	}

	protected void addDataInvertGroup() {
		grpDataInverSetting = new Group(this, SWT.NONE);
		grpDataInverSetting.setLayout(new GridLayout(2, false));
		grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataInverSetting.setText(Messages.SCI_DATAINVERT);

		btnDataNormal = new Button(grpDataInverSetting, SWT.RADIO);
		GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDataNormal.widthHint = firstColumWidth;
		btnDataNormal.setLayoutData(gdbtnDataNormal);

		btnDataInvert = new Button(grpDataInverSetting, SWT.RADIO);
		// Needs grpTransDirSetting from the parent constructor, which runs first.
		grpDataInverSetting.moveBelow(grpTransDirSetting);
	}

	protected void bindingDataInvertControl() {
		IAllocatableOptionSource options=this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optDataInvert = options.getOption("DataInvert");
		if(optDataInvert != null){
			new RadioButtonBindingItem(btnDataNormal,optDataInvert.getItem("Normal"));
			new RadioButtonBindingItem(btnDataInvert,optDataInvert.getItem("Inverted"));
		} else {
			grpDataInverSetting.dispose();
		}
	}
}
