/*
 * Lays out the KCRC control settings group with two option rows, input data size and polynomial
 * size. Each row holds a label, an empty spacer and a read-only combo. After construction,
 * initializeOption fetches both options by the keys in IP2Constants, and initializeUI binds the
 * labels' text and the combos to them, so it depends on initializeOption running first. The
 * widgets are protected so subclasses can adjust them; the deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractKCRCComposite extends AbstractComposite {

	protected Group grpControlSetting;
	protected Label lbldw;
	protected Combo cmbdw;
	protected Label lblpsize;
	protected Combo cmbpsize;


	private IOption opcmbdw;
	private IOption opcmbpsize;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractKCRCComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));

		grpControlSetting = new Group(this, SWT.NONE);
		grpControlSetting.setText("Control setting");
		grpControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// Three columns per row: the label, a blank spacer label, then the combo.
		grpControlSetting.setLayout(new GridLayout(3, false));
		// Overwrites the literal caption set above with the localized text from Messages.
		grpControlSetting.setText(Messages.grpControlSetting);

		lbldw = new Label(grpControlSetting, SWT.NONE);
		GridData gdlbldw=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The column takes the wider of the two label hints, 280, so the 135 hint on lblpsize does
		// not narrow the column.
		gdlbldw.widthHint = 280;
		lbldw.setLayoutData(gdlbldw);
		lbldw.setText("CRC input data size select");
		
		// This spacer keeps cmbdw in the third column; removing it would shift every later widget
		// one cell to the left.
		new Label(grpControlSetting, SWT.NONE);
		
		cmbdw = new Combo(grpControlSetting, SWT.READ_ONLY);
		GridData gdcmbdw=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbdw.widthHint = 141;
		cmbdw.setLayoutData(gdcmbdw);
		
		lblpsize = new Label(grpControlSetting, SWT.NONE);
		GridData gdlblpsize=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpsize.widthHint = 135;
		lblpsize.setLayoutData(gdlblpsize);
		lblpsize.setText("CRC polynomial size");
		

		new Label(grpControlSetting, SWT.NONE);
		
		cmbpsize = new Combo(grpControlSetting, SWT.READ_ONLY);
		// There is no width hint here; with FILL the combo stretches to the column width, which
		// cmbdw's 141 hint helps set.
		cmbpsize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));


	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opcmbdw=optSource.getOption(IP2Constants.OPTION_CRCDW);
		opcmbpsize=optSource.getOption(IP2Constants.OPTION_CRCPSIZE);	
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lbldw, opcmbdw);
		new ComboBindingOption(cmbdw, opcmbdw);
		
	
		new LabelTextBindingToOptionName(lblpsize, opcmbpsize);
		new ComboBindingOption(cmbpsize, opcmbpsize);
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
}
