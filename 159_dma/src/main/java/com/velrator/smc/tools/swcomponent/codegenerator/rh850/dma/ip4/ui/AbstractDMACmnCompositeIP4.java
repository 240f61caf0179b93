/*
 * Builds the IP4 form of the DMA common settings panel with SWT, adding a redundant-operation
 * check box and a transfer request group with four group trigger-source combos. Widgets are
 * created in the init...Grp methods, options are looked up by key in the create...InitOption
 * methods, and the create...InitUi methods tie each widget to one option or option item. The
 * option methods must run before the matching UI methods, because the UI methods read the option
 * fields the option methods fill, and the widgets must already exist when they are bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.ui.AbstractDMACmnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractDMACmnCompositeIP4 extends AbstractDMACmnComposite {

	/**
	 * Parented to grpAdvancedTransModeSetting; once createBtnReduEnableInitUi disposes it, any
	 * further SWT call on it throws.
	 */
	protected Button btnReduEnable;
	/**
	 * Set by createBtnReduEnableInitOption; if it is still null when createBtnReduEnableInitUi
	 * runs, the check box is disposed instead of bound.
	 */
	private IOption optReduEnable;

	protected Label lblGrp2SourceTrigger;
	protected Combo cmbGrp2SourceTrigger;
	protected Label lblGrp3SourceTrigger;
	protected Combo cmbGrp3SourceTrigger;
	/**
	 * Options for trigger groups 2 and 3, filled from keys "triggerSourceGrp2" and
	 * "triggerSourceGrp3"; groups 0 and 1 use inherited fields.
	 */
	private IOption optGrp2TriggerSource;
	private IOption optGrp3TriggerSource;

	protected Label lblResource0;
	protected Combo cmbResource0;
	protected Label lblResource1;
	protected Combo cmbResource1;

	public AbstractDMACmnCompositeIP4(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The base class builds the advanced transfer mode group first, because the new check box is
	 * parented to grpAdvancedTransModeSetting and is added after the inherited controls in that
	 * group.
	 */
	@Override
	protected void initAdvancedTransferModeSettingGrp(Composite parent, int style) {
		super.initAdvancedTransferModeSettingGrp(parent, style);
		btnReduEnable = new Button(grpAdvancedTransModeSetting, SWT.CHECK);
		btnReduEnable.setText("Enable the redundant operation");
	}

	/**
	 * Rebuilds the whole transfer request group without calling the base method, so every widget
	 * this panel shows here must be created in this method. The grid has two columns, so widgets
	 * pair up in creation order as a label followed by its control on each row, and moving one
	 * creation call shifts every later row.
	 */
	@Override
	protected void initTransferRequestGrp(Composite parent, int style) {
		grpTransferRequestSourceSetting = new Group(parent, style);
		GridLayout gl_grpTransferRequestSourceSetting = new GridLayout(2, false);
		grpTransferRequestSourceSetting
				.setLayout(gl_grpTransferRequestSourceSetting);
		grpTransferRequestSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1,
				1));
		grpTransferRequestSourceSetting
				.setText(MessagesIP4.grpTransferRequestSourceSetting);

		lblRequestSource = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		GridData gd_lblRequestSource = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		// Width hints come from the inherited fields lblWidth1, cmbWidth1 and txtWidth1. Only the
		// controls grab extra horizontal space, so a wider group widens the second column.
		gd_lblRequestSource.widthHint = lblWidth1;
		lblRequestSource.setLayoutData(gd_lblRequestSource);
		lblRequestSource.setText("Request source");

		cmbRequestSource = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbRequestSource = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_cmbRequestSource.widthHint = cmbWidth1;
		cmbRequestSource.setLayoutData(gd_cmbRequestSource);

		lblGrp0SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		// Only the four trigger-source labels and combos are adapted to the form toolkit and given
		// painted borders; the other widgets in this group keep plain SWT styling.
		toolkit.adapt(lblGrp0SourceTrigger, true, true);
		lblGrp0SourceTrigger.setText("Group 0 trigger source");

		cmbGrp0SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbGrp0SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_cmbGrp0SourceTrigger.widthHint = cmbWidth1;
		cmbGrp0SourceTrigger.setLayoutData(gd_cmbGrp0SourceTrigger);
		toolkit.adapt(cmbGrp0SourceTrigger);
		toolkit.paintBordersFor(cmbGrp0SourceTrigger);

		lblGrp1SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		toolkit.adapt(lblGrp1SourceTrigger, true, true);
		lblGrp1SourceTrigger.setText("Group 1 trigger source");

		cmbGrp1SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbGrp1SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_cmbGrp1SourceTrigger.widthHint = cmbWidth1;
		cmbGrp1SourceTrigger.setLayoutData(gd_cmbGrp1SourceTrigger);
		toolkit.adapt(cmbGrp1SourceTrigger);
		toolkit.paintBordersFor(cmbGrp1SourceTrigger);

		lblGrp2SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		toolkit.adapt(lblGrp2SourceTrigger, true, true);
		lblGrp2SourceTrigger.setText("Group 2 trigger source");

		cmbGrp2SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbGrp2SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_cmbGrp2SourceTrigger.widthHint = cmbWidth1;
		cmbGrp2SourceTrigger.setLayoutData(gd_cmbGrp2SourceTrigger);
		toolkit.adapt(cmbGrp2SourceTrigger);
		toolkit.paintBordersFor(cmbGrp2SourceTrigger);

		lblGrp3SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		toolkit.adapt(lblGrp3SourceTrigger, true, true);
		lblGrp3SourceTrigger.setText("Group 3 trigger source");

		cmbGrp3SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbGrp3SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_cmbGrp3SourceTrigger.widthHint = cmbWidth1;
		cmbGrp3SourceTrigger.setLayoutData(gd_cmbGrp3SourceTrigger);
		toolkit.adapt(cmbGrp3SourceTrigger);
		toolkit.paintBordersFor(cmbGrp3SourceTrigger);

		// Like the trigger-source labels, this label gets no GridData and so keeps default grid
		// sizing.
		lblTransferSizeLimit = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		lblTransferSizeLimit.setText("Transfer size limit");

		cmbTransferSizeLimit = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gd_cmbTransferSizeLimit = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_cmbTransferSizeLimit.widthHint = cmbWidth1;
		cmbTransferSizeLimit.setLayoutData(gd_cmbTransferSizeLimit);

		lblTransferCount = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		GridData gd_lblTransferCount = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblTransferCount.widthHint = lblWidth1;
		lblTransferCount.setLayoutData(gd_lblTransferCount);
		lblTransferCount.setText("Transfer count");

		// Transfer count is typed as free text in a bordered field rather than picked from a
		// combo; its value comes from the dynamic item bound in createTransferRequestInitUi.
		txtTransferCount = new Text(grpTransferRequestSourceSetting,
				SWT.BORDER);
		GridData gd_cmbTransferCount = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_cmbTransferCount.widthHint = txtWidth1;
		txtTransferCount.setLayoutData(gd_cmbTransferCount);
	}

	/**
	 * Binds each widget created above, together with the inherited preload, DRQ-initialize and
	 * first-preload widgets, to the options fetched in createTransferRequestInitOption. The
	 * getItem calls throw NullPointerException if their option is null.
	 */
	@Override
	protected void createTransferRequestInitUi() {
		new LabelTextBindingToOptionName(lblRequestSource, optRequestSource);
		new ComboBindingOption(cmbRequestSource, optRequestSource);
		new LabelBindingOption(lblGrp0SourceTrigger, optGrp0TriggerSource);
		new ComboBindingOption(cmbGrp0SourceTrigger, optGrp0TriggerSource);
		new LabelBindingOption(lblGrp1SourceTrigger, optGrp1TriggerSource);
		new ComboBindingOption(cmbGrp1SourceTrigger, optGrp1TriggerSource);
		new LabelBindingOption(lblGrp2SourceTrigger, optGrp2TriggerSource);
		new ComboBindingOption(cmbGrp2SourceTrigger, optGrp2TriggerSource);
		new LabelBindingOption(lblGrp3SourceTrigger, optGrp3TriggerSource);
		new ComboBindingOption(cmbGrp3SourceTrigger, optGrp3TriggerSource);
		new LabelBindingOption(lblTransferCount, optTransCount);
		// The transfer count option's "transferCountValue" item is cast to IDynamicItem, so any
		// other item type throws ClassCastException here.
		new TextBindingItem(txtTransferCount,
				(IDynamicItem) optTransCount.getItem("transferCountValue"));
		new LabelBindingOption(lblTransferSizeLimit, optTransSizeLimit);
		new ComboBindingOption(cmbTransferSizeLimit, optTransSizeLimit);
		// Check boxes are bound to the "checked" item of their option, not to the option itself.
		new CheckButtonBindingItem(btnPreloadEnable,
				optPreLoadEnable.getItem("checked"));
		new CheckButtonBindingItem(btnDrqInitializeEnable,
				optDRQInitEnable.getItem("checked"));
		new LabelBindingOption(lblFirstPreloadTrigger, optFirstPreLoadTrigger);
		new ComboBindingOption(cmbFirstPreloadTrigger, optFirstPreLoadTrigger);
	}

	/**
	 * Looks up every transfer request option by string key. These are the fields
	 * createTransferRequestInitUi reads, so a key must match the option source's naming.
	 */
	@Override
	protected void createTransferRequestInitOption(
			IAllocatableOptionSource optionSource) {
		optRequestSource = optionSource.getOption("requestSource");
		optGrp0TriggerSource = optionSource.getOption("triggerSourceGrp0");
		optGrp1TriggerSource = optionSource.getOption("triggerSourceGrp1");
		optGrp2TriggerSource = optionSource.getOption("triggerSourceGrp2");
		optGrp3TriggerSource = optionSource.getOption("triggerSourceGrp3");
		optTransCount = optionSource.getOption("transferCount");
		optTransSizeLimit = optionSource.getOption("transferSizeLimit");
		optPreLoadEnable = optionSource.getOption("preLoadEnable");
		optDRQInitEnable = optionSource.getOption("initDRQEnable");
		optFirstPreLoadTrigger = optionSource.getOption("firstPreLoadTrigger");
	}

	/**
	 * Binds the check box when a redundant option exists; otherwise it disposes the box so no
	 * unbound control stays in the advanced transfer mode group.
	 */
	@Override
	protected void createBtnReduEnableInitUi() {
		if (optReduEnable != null) {
			new CheckButtonBindingItem(btnReduEnable,
					optReduEnable.getItem("checked"));
		} else {
			btnReduEnable.dispose();
		}

	}

	/**
	 * Stores the "redundantEnable" option for createBtnReduEnableInitUi; if this has not run
	 * first, that method finds null and disposes the check box.
	 */
	@Override
	protected void createBtnReduEnableInitOption(
			IAllocatableOptionSource optionSource) {
		optReduEnable = optionSource.getOption("redundantEnable");
	}
}
