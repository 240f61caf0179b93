/*
 * Shows the NMI settings panel: a group holding an enable check box, a right-aligned
 * detection-type label and a read-only combo in one row. The constructor only builds and sizes the
 * widgets. initializeOption then looks up the enableNMI and nmiType options from the allocatable,
 * and initializeUI binds the widgets to them, so the options must be fetched before binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class ICUComposite extends AbstractComposite {
	private IOption optNMI;
	private IOption optNMIType;
	protected Group grpNmiSetting;
	protected Button btnNmi;
	protected Label lblDetectType;
	protected Combo comboDetectType;
	private int btnWidth = 74;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 120;

	private static final String BTN_WIDTH_STR = "AAAAAAAAAA"; //$NON-NLS-1$
	private static final String LBL_WIDTH1_STR = "AAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAAAAA"; //$NON-NLS-1$

	public ICUComposite(Composite parent, int style) {
		super(parent, style);

		// Widths come from measuring runs of 10, 13 and 15 letters in the parent's font, so the
		// hints follow the font and replace the fixed defaults. The GC holds a native resource and
		// is disposed right after.
		GC gc = new GC(parent);
		this.btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		this.lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		this.cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;
		gc.dispose();

		GridLayout layout = new GridLayout(1, false);
		setLayout(layout);

		Group grpNmiSetting = new Group(this, SWT.NONE);
		grpNmiSetting.setText(MessagesIP1UI.grpNMISetting);
		// Three columns put button, label and combo in one row. The outer one-column grid stacks
		// this group above any child composites added later.
		GridLayout gridLayout = new GridLayout(3, false);
		grpNmiSetting.setLayout(gridLayout);
		grpNmiSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		btnNmi = new Button(grpNmiSetting, SWT.CHECK);
		GridData gd_btnNmi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gd_btnNmi.widthHint = btnWidth;
		btnNmi.setLayoutData(gd_btnNmi);

		btnNmi.setText(""); //$NON-NLS-1$

		lblDetectType = new Label(grpNmiSetting, SWT.RIGHT);
		GridData gdLblDetectType = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdLblDetectType.widthHint = this.lblWidth1;
		lblDetectType.setLayoutData(gdLblDetectType);
		lblDetectType.setText(""); //$NON-NLS-1$

		comboDetectType = new Combo(grpNmiSetting, SWT.READ_ONLY);
		GridData gd_comboDetectType = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_comboDetectType.widthHint = this.cmbWidth1;
		comboDetectType.setLayoutData(gd_comboDetectType);
		// Five empty entries, the same count as the detection types listed in IP1Constants. The
		// read-only style lets the user pick an entry but not type one.
		comboDetectType.setItems(new String[] { "", "", "", "", "" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	@Override
	protected void initializeOption() {
		// Options come through the allocatable's IAllocatableOptionSource adapter, keyed by the
		// IP1Constants option IDs.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optNMI = options.getOption(IP1Constants.OPTIONENABLENMI);
		optNMIType = options.getOption(IP1Constants.OPTIONNMITYPE);
	}

	@Override
	protected void initializeUI() {
		// Relies on initializeOption having run, since optNMI and optNMIType are null until then.
		// The check box follows the enable item of the NMI option. The type option drives the
		// label, the combo selection and the combo's item list.
		new CheckButtonBindingItem(btnNmi, optNMI.getItem(IP1Constants.ITEMENABLE));
		new LabelBindingOption(lblDetectType, optNMIType);
		new ComboBindingOption(comboDetectType, optNMIType);
		new ComboItemsBindingToOptionItems(comboDetectType, optNMIType);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
