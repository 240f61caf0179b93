package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22.F22Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.ui.StartTriggerInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.ui.TotalConversionTimeValueBinding;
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

/**
 * F22 single-scan A/D panel: a basic and an advanced group, each holding one group per setting.
 * Rows are made only for the options the allocatable offers, so the channels that
 * F22SingleScanAD masks for the pin count get none. On F22 the reference voltages are fixed and
 * there is no analog block standby setting.
 */
public class F22SingleScanADComposite extends AbstractComposite {

	/**
	 * Channels ANI0 to ANI29, laid out eight to a row. F22 has no ANI30, which the other F22 A/D
	 * panels drop as well.
	 */
	private static final int CHANNEL_COUNT = 30;
	private static final int CHANNEL_COLUMNS = 8;

	/**
	 * The F22 name of this channel replaces the option name on its check boxes.
	 */
	private static final int CHANNEL_VTSCAP = 29;

	/**
	 * Sample-time options in row order; each value item is named after its option plus "Value".
	 */
	private static final String[] SAMPLE_TIME_OPTIONS = { "sampleTimeANI0", "sampleTimeANI1",
			"sampleTimeANI2", "sampleTimeANI3", "sampleTimeANI4", "sampleTimeANI5", "sampleTimeANI6",
			"sampleTimeANI7", "sampleTimeANI8", "sampleTimeANI9", "sampleTimeANI10", "sampleTimeANI11",
			"sampleTimeANI12", "sampleTimeANI13", "sampleTimeANI14", "sampleTimeANI15",
			IP1Constants.OPT_SAMPLE_TIME_ANI16TO30, IP1Constants.OPT_SAMPLE_TIME_INTER_REF_VOLTAGE };

	private IAllocatableOptionSource optionSource;

	private Group grpBasicSetting;
	private Group grpAdvancedSetting;

	/**
	 * Create the composite. The setting groups are filled in initializeUI, once the allocatable
	 * is known.
	 * 
	 * @param parent the parent composite
	 * @param style refer to org.eclipse.swt.SWT
	 */
	public F22SingleScanADComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		grpBasicSetting = createGroup(this, Messages.SingleScanAD_BasicSetting, 1);
		grpAdvancedSetting = createGroup(this, Messages.SingleScanAD_AdvancedSetting, 1);
	}

	@Override
	protected void initializeOption() {
		optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	}

	@Override
	protected void initializeUI() {
		initBasicSettingGUI();
		initAdvancedSettingGUI();
	}

	private void initBasicSettingGUI() {
		Group grpClockSetting = createGroup(grpBasicSetting, Messages.ContinuousScanAD_ClockSetting, 3);
		Label lblClockActualValue = createComboRow(grpClockSetting, IP1Constants.OPT_CLOCK_SOURCE,
				Messages.ContinuousScanAD_ClockActualInfo);
		new LabelTextBindingToOptionActualValue(lblClockActualValue,
				optionSource.getOption(IP1Constants.OPT_CLOCK_SOURCE));

		Group grpAnalogInputChannel = createGroup(grpBasicSetting,
				Messages.SingleScanAD_AnalogInputChannelSetting, 1);
		Composite cmpChannels = createComposite(grpAnalogInputChannel, CHANNEL_COLUMNS);
		for (int i = 0; i < CHANNEL_COUNT; i++) {
			Button button = createCheckButton(cmpChannels, "ANI" + i, 1);
			if (i == CHANNEL_VTSCAP && button != null) {
				button.setText(F22Messages.ANI29_VTSCAP);
			}
		}
		createComboRow(createComposite(grpAnalogInputChannel, 3), IP1Constants.OPT_INTERVAL_REF_VOLTAGE, "");

		Group grpStartTrigger = createGroup(grpBasicSetting, Messages.SingleScanAD_ConversionStartTrigger, 3);
		Label lblStartTriggerInfo = createComboRow(grpStartTrigger, IP1Constants.OPT_START_TRIGGER_SOURCE,
				Messages.SingleScanAD_StartTriggerInfo);
		if (lblStartTriggerInfo != null) {
			new StartTriggerInfoBinding(lblStartTriggerInfo,
					optionSource.getOption(IP1Constants.OPT_START_TRIGGER_SOURCE));
		}

		Group grpInterrupt = createGroup(grpBasicSetting, Messages.SingleScanAD_InterruptSetting, 3);
		createCheckButton(grpInterrupt, IP1Constants.OPT_ENABLE_INTAD, 3);
		createComboRow(grpInterrupt, IP1Constants.OPT_PRIORITY_INTAD, "");

		Group grpSampleHold = createGroup(grpBasicSetting, Messages.SingleScanAD_SampleHoldCircuitSetting, 4);
		createCheckButton(grpSampleHold, IP1Constants.OPT_SAMPLE_HOLD_ANI1, 2);
		createCheckButton(grpSampleHold, IP1Constants.OPT_SAMPLE_HOLD_ANI2, 2);
		createSampleTimeRow(grpSampleHold, IP1Constants.OPT_SAMPLE_HOLD_TIME,
				IP1Constants.ITM_SAMPLE_HOLD_TIME_VALUE);

		Group grpSamplingTime = createGroup(grpBasicSetting, Messages.SingleScanAD_InputSamplingTime, 4);
		for (String optionId : SAMPLE_TIME_OPTIONS) {
			createSampleTimeRow(grpSamplingTime, optionId, optionId + "Value");
		}
		Label lblTotalConversionTime = new Label(grpSamplingTime, SWT.NONE);
		lblTotalConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		// The message is the template: the binding puts the total time in place of "xxx".
		lblTotalConversionTime.setText(Messages.SingleScanAD_TotalConversionTime);
		new TotalConversionTimeValueBinding(lblTotalConversionTime, optionSource);
	}

	private void initAdvancedSettingGUI() {
		Group grpAddAverage = createGroup(grpAdvancedSetting, Messages.SingleScanAD_AddAverageInputChannel,
				CHANNEL_COLUMNS);
		for (int i = 0; i < CHANNEL_COUNT; i++) {
			Button button = createCheckButton(grpAddAverage, "addAverageANI" + i, 1);
			if (i == CHANNEL_VTSCAP && button != null) {
				button.setText(F22Messages.ANI29_VTSCAP);
			}
		}

		// F22 offers no choice of reference voltage: each group shows the fixed source.
		Group grpHighRefVoltage = createGroup(grpAdvancedSetting, Messages.SingleScanAD_HighPotentialRefVoltage, 1);
		new Label(grpHighRefVoltage, SWT.NONE).setText(F22Messages.AVREFPfixed);
		Group grpLowRefVoltage = createGroup(grpAdvancedSetting, Messages.SingleScanAD_LowPotentialRefVoltage, 1);
		new Label(grpLowRefVoltage, SWT.NONE).setText(F22Messages.AVREFMfixed);

		Group grpSelfDiagnosis = createGroup(grpAdvancedSetting, Messages.SingleScanAD_SelfDiagnosis, 3);
		createComboRow(grpSelfDiagnosis, IP1Constants.OPT_SELF_DIAGNOSIS_MODE, "");
		createComboRow(grpSelfDiagnosis, IP1Constants.OPT_SELF_DIAGNOSIS_VOLTAGE, "");

		Group grpDisconnection = createGroup(grpAdvancedSetting, Messages.SingleScanAD_DisconnectionDetectAssist, 3);
		createCheckButton(grpDisconnection, IP1Constants.OPT_ENABLE_DISCONNECTION_ASSIST, 3);
		createComboRow(grpDisconnection, IP1Constants.OPT_CHARGE_SETTING, "");
		createComboRow(grpDisconnection, IP1Constants.OPT_CHARGE_PERIOD, "");

		Group grpDataRegister = createGroup(grpAdvancedSetting, Messages.SingleScanAD_DataRegisterSetting, 3);
		createComboRow(grpDataRegister, IP1Constants.OPT_DATA_REGISTER_FORMAT, "");
		createComboRow(grpDataRegister, IP1Constants.OPT_AUTOMATIC_CLEARING, "");
		createComboRow(grpDataRegister, IP1Constants.OPT_ADDITION_AVERAGE_MODE, "");
		createComboRow(grpDataRegister, IP1Constants.OPT_ADDITION_COUNT, "");
	}

	private Group createGroup(Composite parent, String title, int columns) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		return group;
	}

	private Composite createComposite(Composite parent, int columns) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(columns, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		return composite;
	}

	/**
	 * Adds a check box bound to the option's "checked" item and named after the option. An
	 * absent option adds nothing and returns null.
	 */
	private Button createCheckButton(Composite parent, String optionId, int span) {
		IOption option = optionSource.getOption(optionId);
		if (option == null) {
			return null;
		}
		Button button = new Button(parent, SWT.CHECK);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1));
		new CheckButtonBindingItem(button, option.getItem(IP1Constants.ITM_CHECKED));
		return button;
	}

	/**
	 * Adds the option's name, a selector of its items and a third label holding the given text.
	 * Returns that label, or null when the option is absent and nothing is added.
	 */
	private Label createComboRow(Composite parent, String optionId, String info) {
		IOption option = optionSource.getOption(optionId);
		if (option == null) {
			return null;
		}
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		Label lblInfo = new Label(parent, SWT.NONE);
		lblInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblInfo.setText(info);
		new LabelBindingOption(label, option);
		new ComboBindingOption(combo, option);
		return lblInfo;
	}

	/**
	 * Adds the option's name, a text field for its value item, the unit and the actual value the
	 * item's calculator gives. An absent option adds nothing.
	 */
	private void createSampleTimeRow(Composite parent, String optionId, String valueItemId) {
		IOption option = optionSource.getOption(optionId);
		if (option == null) {
			return;
		}
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		Label lblUnit = new Label(parent, SWT.NONE);
		lblUnit.setText(Messages.SingleScanAD_us);
		Label lblActualValue = new Label(parent, SWT.NONE);
		lblActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblActualValue.setText(Messages.SingleScanAD_ActualValue);

		new LabelBindingOption(label, option);
		new TextBindingItem(text, (IDynamicItem) option.getItem(valueItemId));
		new LabelEnableBindingToOptionEnable(lblUnit, option);
		new LabelTextBindingToItemActualValue(lblActualValue, option.getItem(valueItemId));
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
