/*
 * Extends the RX66T FIFO settings panel with a data invert group of two radio buttons. The
 * constructor builds the group and places it below the transfer direction group. Later, adjustUI
 * runs the parent's adjustment and then binds the buttons to the Normal and Inverted items of the
 * DataInvert option. When that option is absent the whole group is disposed, so it appears only
 * when the allocatable's options define DataInvert.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX72MSCIFSyncComposite extends RX66TSCIFSyncComposite{

	private Group grpDataInverSetting;
	private Button btnDataNormal;
	private Button btnDataInvert;

	public RX72MSCIFSyncComposite(Composite parent, int style) {
		super(parent, style);
		addDataInvertGroup();
	}

	@Override
	protected void adjustUI() {
		super.adjustUI();
		bindingDataInvertControl();
	}

	protected void addDataInvertGroup() {
		grpDataInverSetting = new Group(this, SWT.NONE);
		grpDataInverSetting.setLayout(new GridLayout(2, false));
		grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataInverSetting.setText(Messages.SCI_DATAINVERT);

		btnDataNormal = new Button(grpDataInverSetting, SWT.RADIO);
		GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first radio button gets a width hint, taken from firstColumWidth; the second
		// button keeps default layout data.
		gdbtnDataNormal.widthHint = firstColumWidth;
		btnDataNormal.setLayoutData(gdbtnDataNormal);

		btnDataInvert = new Button(grpDataInverSetting, SWT.RADIO);
		// This line depends on grpTransDirSetting already existing, so the parent constructor must
		// have built it before this method is called.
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
