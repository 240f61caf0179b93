/*
 * Shows one interrupt pin's settings: a group with an enable check box, then detection-type and
 * priority label/combo pairs in one five-column row. The constructor builds and sizes the widgets.
 * initializeOption puts the pin's level-1 channel into the group title and fetches the enable,
 * type and priority options. initializeUI binds the widgets to those options, so it must follow
 * initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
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

public class IRQComposite extends AbstractComposite {
	private IOption optINTP;
	private IOption optINTPType;
	private IOption optPriority;
	protected Button btnIntpn;
	protected Label lblDetectType;
	protected Combo comboDetectType;
	protected Label lblPriority;
	protected Combo comboPriority;
	protected Group grpIntpnSetting;

	private int btnWidth = 74;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 120;

	private int lblWidth2 = 54;
	private int cmbWidth2 = 90;

	private static final String BTN_WIDTH_STR = "AAAAAAAAAA"; //$NON-NLS-1$
	private static final String LBL_WIDTH1_STR = "AAAAAAAAAAAAA"; //$NON-NLS-1$
	private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAAAAA"; //$NON-NLS-1$

	private static final String LBL_WIDTH2_STR = "AAAAAAA"; //$NON-NLS-1$
	private static final String CMB_WIDTH2_STR = "AAAAAAAAAAAA"; //$NON-NLS-1$

	public IRQComposite(Composite parent, int style) {
		super(parent, style);

		// Each hint is the text width of a run of capital letters in the parent's font (10, 13,
		// 15, 7 and 12 letters), overriding the fixed defaults. The GC is disposed because it
		// holds a native resource.
		GC gc = new GC(parent);
		this.btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		this.lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		this.cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;

		this.lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x;
		this.cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x;
		gc.dispose();

		GridLayout gridlayout = new GridLayout(1, false);
		// Zero margins let the group sit flush with this composite. The fill layout data stretches
		// the panel across the parent's width when the parent uses a grid layout.
		gridlayout.marginWidth = 0;
		gridlayout.marginHeight = 0;
		setLayout(gridlayout);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpIntpnSetting = new Group(this, SWT.NONE);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntpnSetting.setText(MessagesIP1UI.grpINTPSetting);
		// Five columns: check box, type label, type combo, priority label, priority combo.
		GridLayout gl_grpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(gl_grpIntpnSetting);

		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gd_btnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnIntpn.widthHint = btnWidth;
		btnIntpn.setLayoutData(gd_btnIntpn);
		btnIntpn.setText("INTP#n"); //$NON-NLS-1$

		lblDetectType = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gd_lblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gd_lblDetectType);
		lblDetectType.setText("Detection type"); //$NON-NLS-1$

		comboDetectType = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gd_comboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gd_comboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gd_comboDetectType);

		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority"); //$NON-NLS-1$

		// Read-only combos let the user choose only among listed items, never free text.
		comboPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gd_comboPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gd_comboPriority.widthHint = cmbWidth2;
		comboPriority.setLayoutData(gd_comboPriority);
	}

	@Override
	protected void initializeOption() {
		// String.replace swaps every #n in the current title, so channel "3" turns a title
		// containing INTP#n into INTP3. Once replaced, no #n is left for later calls to change.
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo)); //$NON-NLS-1$

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.optINTP = options.getOption(IP1Constants.OPTIONENABLEINTP);
		this.optINTPType = options.getOption(IP1Constants.OPTIONINTPTYPE);
		this.optPriority = options.getOption(IP1Constants.OPTIONPRIORITY);

	}

	@Override
	protected void initializeUI() {
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo)); //$NON-NLS-1$

		// Needs the options fetched in initializeOption, which are null before it runs. The check
		// box follows the enable item of the INTP option. Type and priority each drive a label and
		// a combo selection.
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem(IP1Constants.ITEMENABLE));

		new LabelBindingOption(lblDetectType, optINTPType);
		new ComboBindingOption(comboDetectType, optINTPType);

		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);

	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
