/*
 * Builds the A/D conversion settings group and binds its widgets to the allocatable's options. The
 * constructor creates a check button and pin combo for every current and voltage channel, then
 * disposes the pairs the motor type filter does not use: STM filters keep Ia, Ib, Vdc, Va and Vb,
 * while the BLDC three-phase filter keeps Iu, Iv, Iw, Vdc, Vu, Vv and Vw. initializeOption fetches
 * the option source, and initializeUI, which needs it, binds only the widgets that survived, using
 * branch tests that mirror the disposal, then runs the pin issue check for each bound pin option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ADPinIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MOTORAdSheetComposite extends AbstractComposite {

	/**
	 * Set in initializeOption and null before it, so initializeUI depends on that call having run
	 * first.
	 */
	protected IAllocatableOptionSource options;

	// A/D Task
	protected Group grpAdConversionSetting;

	protected Label lblDetectedInputPin;
	protected Label lblAnalogInputChannel;

	/**
	 * Each check button is paired with the pin combo declared after it, and the pair fills one row
	 * of the two-column grid.
	 */
	protected Button chkAdEnaIu;
	protected Combo cmbAdPinIu;
	protected Button chkAdEnaIv;
	protected Combo cmbAdPinIv;
	protected Button chkAdEnaIw;
	protected Combo cmbAdPinIw;
	protected Button chkAdEnaVu;
	protected Combo cmbAdPinVu;
	protected Button chkAdEnaVdc;
	protected Combo cmbAdPinVdc;

	protected Label lblAdInterruptPriority;
	protected Combo cmbPrioAd;

	protected IDynamicItem valPeriod;
	protected IDynamicItem valDTPeriod;
	protected IDynamicItem valTgra;
	protected IDynamicItem valTgrb;
	protected IDynamicItem valClockDivRate;

	protected FormToolkit toolkit;

	protected Button chkAdEnaIa;
	protected Combo cmbAdPinIa;
	protected Button chkAdEnaIb;
	protected Combo cmbAdPinIb;

	protected Button chkAdEnaVa;
	protected Combo cmbAdPinVa;
	protected Button chkAdEnaVb;
	protected Combo cmbAdPinVb;
	protected Button chkAdEnaVw;
	protected Button chkAdEnaVv;
	protected Combo cmbAdPinVw;
	protected Combo cmbAdPinVv;

	/**
	 * Empty until initializeOption stores the allocatable's Level0 channel.
	 */
	protected String channel = "";

	protected Button btnEnaAdFunc;
	protected Text txtAdFunc;
	protected Label lblFunctionName;
	/**
	 * Selected id of the MotorType filter option; it must be non-null because both
	 * updateMotorSettingLayout and initializeUI call contentEquals on it.
	 */
	private String filteredOpt;

	public MOTORAdSheetComposite(Composite parent, int style, String filteredOpt) {
		super(parent, style);
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		this.filteredOpt = filteredOpt;
		// The toolkit has to exist before createGrpADConv, which adapts the function name label
		// and text field to it.
		toolkit = new FormToolkit(getDisplay());
		// Creation comes before disposal, so every widget field is non-null when
		// updateMotorSettingLayout runs.
		createGrpADConv();
		updateMotorSettingLayout();

	}

	private void updateMotorSettingLayout() {
		// For the STM filters the Iu, Iv, Iw, Vu, Vv and Vw pairs are removed, while Vdc and the
		// Ia, Ib, Va and Vb pairs stay.
		if (filteredOpt.contentEquals("FilterItemStmSlow")
				|| filteredOpt.contentEquals("FilterItemStmFast")) {
			// dispose unused Ad Channel for filter
			chkAdEnaIu.dispose();
			// Button and combo of a channel are disposed together, so the remaining pairs still
			// land in the left and right columns.
			cmbAdPinIu.dispose();
			chkAdEnaIv.dispose();
			cmbAdPinIv.dispose();
			chkAdEnaIw.dispose();
			cmbAdPinIw.dispose();
			chkAdEnaVu.dispose();
			cmbAdPinVu.dispose();
			chkAdEnaVv.dispose();
			cmbAdPinVv.dispose();
			chkAdEnaVw.dispose();
			cmbAdPinVw.dispose();

			if (filteredOpt.contentEquals("FilterItemStmFast")) {
			} else {
			}
		} else if (filteredOpt.contentEquals("FilterItemBldc3ph")) {
			// dispose unused Ad Channel for filter
			chkAdEnaIa.dispose();
			cmbAdPinIa.dispose();
			chkAdEnaIb.dispose();
			cmbAdPinIb.dispose();
			chkAdEnaVa.dispose();
			cmbAdPinVa.dispose();
			chkAdEnaVb.dispose();
			cmbAdPinVb.dispose();
		}

	}

	private void createGrpADConv() {

		// The outer one-column layout holds only the group, and a zero margin width lines it up
		// with the composite's edges.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);

		grpAdConversionSetting = new Group(this, SWT.NONE);

		grpAdConversionSetting.setText(Messages.grpAdConversionSetting);
		// Two columns: the left holds labels and check buttons, the right holds combos, so widgets
		// must be created in row order to pair up.
		GridLayout gl_grpAdConversionSetting = new GridLayout(2, false);
		gl_grpAdConversionSetting.horizontalSpacing = 20;
		grpAdConversionSetting.setLayout(gl_grpAdConversionSetting);

		// These two labels form the header row above the two columns.
		lblDetectedInputPin = new Label(grpAdConversionSetting, SWT.NONE);
		lblDetectedInputPin.setText(Messages.lblDetectedInputPin);

		lblAnalogInputChannel = new Label(grpAdConversionSetting, SWT.NONE);
		lblAnalogInputChannel.setText(Messages.lblAnalogInputChannel);

		// IU
		chkAdEnaIu = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaIu
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaIu_text);

		cmbAdPinIu = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinIu.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// IV
		chkAdEnaIv = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaIv
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaIv_text);

		cmbAdPinIv = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinIv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// IW
		chkAdEnaIw = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaIw
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaIw_text);

		cmbAdPinIw = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinIw.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// btnIa
		chkAdEnaIa = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaIa.setText(Messages.MOTORSettingsStmSlowComposite_btnIa_text);

		cmbAdPinIa = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinIa.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// btnIb
		chkAdEnaIb = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaIb.setText(Messages.MOTORSettingsStmSlowComposite_btnIb_text);

		cmbAdPinIb = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinIb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// VDC
		chkAdEnaVdc = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVdc
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaVdc_text);

		cmbAdPinVdc = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// VU
		chkAdEnaVu = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVu
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaVu_text);

		cmbAdPinVu = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVu.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// VV
		chkAdEnaVv = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVv
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaVv_text);

		cmbAdPinVv = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// VW
		chkAdEnaVw = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVw
				.setText(Messages.MOTORSettingsStmSlowComposite_chkAdEnaVw_text);

		cmbAdPinVw = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVw.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// btnVa
		chkAdEnaVa = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVa.setText(Messages.MOTORSettingsStmSlowComposite_btnVa_text);

		cmbAdPinVa = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVa.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// btnVb
		chkAdEnaVb = new Button(grpAdConversionSetting, SWT.CHECK);
		chkAdEnaVb.setText(Messages.MOTORSettingsStmSlowComposite_btnVb_text);

		cmbAdPinVb = new Combo(grpAdConversionSetting, SWT.READ_ONLY);
		cmbAdPinVb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// Two empty labels fill one blank row between the channel pairs and the priority row.
		new Label(grpAdConversionSetting, SWT.NONE);
		new Label(grpAdConversionSetting, SWT.NONE);

		lblAdInterruptPriority = new Label(grpAdConversionSetting, SWT.NONE);

		lblAdInterruptPriority.setText(Messages.lblAdInterruptPriority);

		cmbPrioAd = new Combo(grpAdConversionSetting, SWT.READ_ONLY);

		cmbPrioAd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));

		btnEnaAdFunc = new Button(grpAdConversionSetting, SWT.CHECK);
		// The function-call check button spans both columns, giving it a row of its own.
		GridData gd_btnEnaAdFunc = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_btnEnaAdFunc.widthHint = 517;
		btnEnaAdFunc.setLayoutData(gd_btnEnaAdFunc);
		btnEnaAdFunc.setText(Messages.btnFunctionCallFrom);

		lblFunctionName = new Label(grpAdConversionSetting, SWT.NONE);
		lblFunctionName
				.setText(Messages.MOTORMotorSheetBaseComposite_lblFunctionName_text);
		lblFunctionName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		// Adapting to the form toolkit applies its styling, and the two true arguments ask it to
		// track focus and keyboard events for the control.
		toolkit.adapt(lblFunctionName, true, true);

		txtAdFunc = new Text(grpAdConversionSetting, SWT.BORDER);
		txtAdFunc
				.setText(Messages.MOTORMotorSheetBaseComposite_txtAdFunc_text);
		txtAdFunc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		toolkit.adapt(txtAdFunc, true, true);

	}

	@Override
	protected void initializeOption() {
		// Every later option lookup by id goes through this adapter.
		options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		IOption opt = options.getOption("AdPinIu");
		if (opt != null) {
			StaticItem value = new StaticItem();
			value.setEnabled(true);
		}
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
	}

	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Must run after initializeOption because it reads options; the function-call and priority
	 * bindings below apply whatever the filter is.
	 */
	protected void initializeUI() {
		Constants.checkButtonBindingItem(btnEnaAdFunc,
				options.getOption("optEnaIntFuncAd"), "Use");

		new ComboBindingOption(cmbPrioAd, options.getOption("PrioAd"));

		// The cast requires optFuncNameAd's selected item to be an IDynamicItem, and the text
		// field is bound to that item rather than to the option.
		IDynamicItem val = (IDynamicItem) options.getOption("optFuncNameAd")
				.getSelection();

		new TextBindingItem(txtAdFunc, val);

		// txtAdFunc ends up with three bindings: the selected item above, the enable option
		// together with the name option here, and the name option on its own next.
		new BindingTextFuncToOptionValueSensor(txtAdFunc, options.getOption(
				"optEnaIntFuncAd"), options.getOption("optFuncNameAd"));
		new BindingTextFuncToOptionFuncName(txtAdFunc, options
				.getOption("optFuncNameAd"));
		// These branch tests match updateMotorSettingLayout exactly, so only widgets that were not
		// disposed get bound; changing one list means changing the other.
		if (filteredOpt.contentEquals("FilterItemStmSlow")
				|| filteredOpt.contentEquals("FilterItemStmFast")) {
			Constants.checkButtonBindingItem(chkAdEnaIa, options
					.getOption("AdEnaIa"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaIb, options
					.getOption("AdEnaIb"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVdc, options
					.getOption("AdEnaVdc"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVa, options
					.getOption("AdEnaVa"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVb, options
					.getOption("AdEnaVb"), "Use");

			new ComboBindingOption(cmbAdPinIa, options.getOption("AdPinIa"));
			new ComboBindingOption(cmbAdPinIb, options.getOption("AdPinIb"));

			new ComboBindingOption(cmbAdPinVdc, options.getOption("AdPinVdc"));

			new ComboBindingOption(cmbAdPinVa, options.getOption("AdPinVa"));

			new ComboBindingOption(cmbAdPinVb, options.getOption("AdPinVb"));

			// Pin issue checks run once here against each option's current selection.
			checkAdPinIssue(options.getOption("AdPinIa"));
			checkAdPinIssue(options.getOption("AdPinIb"));
			checkAdPinIssue(options.getOption("AdPinVdc"));
			checkAdPinIssue(options.getOption("AdPinVa"));
			checkAdPinIssue(options.getOption("AdPinVb"));

		} else if (filteredOpt.contentEquals("FilterItemBldc3ph")) {
			Constants.checkButtonBindingItem(chkAdEnaIu, options
					.getOption("AdEnaIu"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaIv, options
					.getOption("AdEnaIv"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaIw, options
					.getOption("AdEnaIw"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVdc, options
					.getOption("AdEnaVdc"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVu, options
					.getOption("AdEnaVu"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVv, options
					.getOption("AdEnaVv"), "Use");

			Constants.checkButtonBindingItem(chkAdEnaVw, options
					.getOption("AdEnaVw"), "Use");

			new ComboBindingOption(cmbAdPinIu, options.getOption("AdPinIu"));
			new ComboBindingOption(cmbAdPinIv, options.getOption("AdPinIv"));
			new ComboBindingOption(cmbAdPinIw, options.getOption("AdPinIw"));

			new ComboBindingOption(cmbAdPinVdc, options.getOption("AdPinVdc"));

			new ComboBindingOption(cmbAdPinVu, options.getOption("AdPinVu"));
			new ComboBindingOption(cmbAdPinVv, options.getOption("AdPinVv"));
			new ComboBindingOption(cmbAdPinVw, options.getOption("AdPinVw"));

			checkAdPinIssue(options.getOption("AdPinIu"));
			checkAdPinIssue(options.getOption("AdPinIv"));
			checkAdPinIssue(options.getOption("AdPinIw"));
			checkAdPinIssue(options.getOption("AdPinVdc"));
			checkAdPinIssue(options.getOption("AdPinVu"));
			checkAdPinIssue(options.getOption("AdPinVv"));
			checkAdPinIssue(options.getOption("AdPinVw"));

		}

	}

	private void checkAdPinIssue(IOption option) {
		// The checker comes from the option's selected item and must be an ADPinIssueChecker when
		// present; an item without a checker is skipped.
		ADPinIssueChecker checker = (ADPinIssueChecker) option.getSelection()
				.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.checkAdPinIssue(option);
		}
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Gives callers the interrupt priority combo, which initializeUI binds to the PrioAd option.
	 */
	public Combo GetIntPrioCombo() {
		return cmbPrioAd;
	}

}
