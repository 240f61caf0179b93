package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeB;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Component UI for LVD of RX231
 * <br>
 */
public class RX231LVDComposite extends LVDCompositeB {

	/**label for setting Monitor Voltage*/
	private Label lblMonitorVoltSet;

	/**Combo for setting Monitor Voltage*/
	private Combo cmbMonitorVoltSet;

	/**
	 * label to make layout align
	 */
	private Label lblMoniNew;

	/**
	 * Constructor
	 * <br>
	 * 
	 * @param parent
	 *            the composite
	 * @param style
	 *            to create composite
	 */
	public RX231LVDComposite(Composite parent, int style) {

		super(parent, style);
	}

	/**
	 * Initialize the LVD2 UI
	 * <br>
	 */
	@Override
	protected void iniLVDOtherChan() {
		super.iniLVDOtherChan();
		// Runs after the superclass has built the group, so grpVoltdetect, lblVoltLvl and
		// lblIntCond already exist when the channel-2 row is inserted.
		addRX231UIItem();
		//Don't need to create Digital Filtering Function
		chkDigFlt.dispose();
		// The superclass creates the digital-filter widgets and they are disposed here; the
		// matching initLVDOtherChanDigitalFilterUI override is empty.
		lblSmpClk.dispose();
		cmbSmpClk.dispose();
		lblNew.dispose();
	}

	/**
	 * Initialize UI Items of LVD2
	 * <br>
	 */
	@Override
	protected void iniLVDOtherChanUI() {
		super.iniLVDOtherChanUI();
		// cmbMonitorVoltSet is created only for channel 2 and stays null otherwise, so this guard
		// must match the one in addRX231UIItem.
		if ("2".equals(chan)) {

			//Around MonitVoltSet
			AllocatableOptionSource options = (AllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class);
			// The option is enabled and given a TrueCondition before binding, and
			// cmbMonitorVoltSet must already exist at this point.
			Option optMonitVoltSet = options.getOption("MonitVoltSet");
			optMonitVoltSet.setEnabled(true);
			optMonitVoltSet.setCondition(new TrueCondition());

			new ComboBindingOption(cmbMonitorVoltSet, optMonitVoltSet);
		}
	}

	/**
	 * Initialize the digital filter's UI items
	 * <br>
	 */
	@Override
	protected void initLVDOtherChanDigitalFilterUI() {
		//Don't need to implement digital filtering related functions
	}

	/**
	 * Add Guide Text Label&Combo item
	 * <br>
	 */
	protected void addRX231UIItem() {
		if ("2".equals(chan)) {
			//Monitor Voltage Setting
			lblMonitorVoltSet = new Label(grpVoltdetect, SWT.NONE);
			lblMonitorVoltSet.setText(Messages.MonitVoltSet);
			// Children are reordered so the label, combo and padding label sit together just above
			// the voltage-level label.
			lblMonitorVoltSet.moveAbove(lblVoltLvl);

			cmbMonitorVoltSet = new Combo(grpVoltdetect, SWT.READ_ONLY);
			cmbMonitorVoltSet.moveBelow(lblMonitorVoltSet);

			lblMoniNew = new Label(grpVoltdetect, SWT.NONE);
			lblMoniNew.moveBelow(cmbMonitorVoltSet);

			//Modify Int Cond of LVD2
			lblIntCond.setText(Messages.IntConditionLVD2);

			// widthHint pins the label to colSize after its text is replaced.
			GridData gdlblIntCond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblIntCond.widthHint = colSize;
			lblIntCond.setLayoutData(gdlblIntCond);
		}
	}
}
