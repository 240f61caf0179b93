package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.LabelVisibleBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.ui.PWMModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * G24 variant of the PWM mode page: it drops controls this device never uses, then binds the rest
 * to options. Any control whose option is absent from the allocatable is disposed instead of being
 * left unbound.
 */
public class G24PWMComposite extends PWMModeComposite {

	public G24PWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Initial the UI for PWM
	 */
	@Override
	protected void initializeUI() {
		lblClockSourceactualValue.setText(Messages.ClockFrequency);
		// Layout changes and the fixed disposals run before binding. The binding step then
		// disposes further controls whose options do not exist.
		adjustControlBaseResource();
		g24DisposeControls();
		bindingControlAndOption();
	}

	/**
	 * Adjust the base control
	 */
	private void adjustControlBaseResource() {
		// The six actual-value labels of both channels use the same layout settings: three columns
		// wide, firstColWidth wide, indented by 25.
		GridData gdActualValue = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1);
		gdActualValue.widthHint = firstColWidth;
		gdActualValue.horizontalIndent = 25;
		lblTrdgrb0actualValue.setLayoutData(gdActualValue);
		lblTrdgrc0actualValue.setLayoutData(GridDataFactory.copyData(gdActualValue));
		lblTrdgrd0actualValue.setLayoutData(GridDataFactory.copyData(gdActualValue));

		lblTrdgrb1actualValue.setLayoutData(GridDataFactory.copyData(gdActualValue));
		lblTrdgrc1actualValue.setLayoutData(GridDataFactory.copyData(gdActualValue));
		lblTrdgrd1actualValue.setLayoutData(GridDataFactory.copyData(gdActualValue));

		// Only channels "1" and "01" change the layout here. For any other value the base layout
		// stays as it is.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if (channel.equals("1")) {
			GridData gdChkint = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					3, 1);
			gdChkint.widthHint = intpheightHint;
			chkinta1.setLayoutData(gdChkint);
			chkintb1.setLayoutData(GridDataFactory.copyData(gdChkint));
			chkintc1.setLayoutData(GridDataFactory.copyData(gdChkint));
			chkintd1.setLayoutData(GridDataFactory.copyData(gdChkint));
		} else if (channel.equals("01")) {
			// Channel "01" only swaps the interrupt label text; its check boxes keep their layout.
			lblintp.setText(PWMMessages.PWMModeComposite_lblNewLabel_text01);
		}
	}

	/**
	 * binding the conponent with corresponding option
	 */
	protected void bindingControlAndOption() {
		// Every getOption call below may return null when the option does not exist for this
		// allocatable. The helper methods handle that by disposing the matching controls.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// bind between lblClockSource and optClockSource
		IOption optClockSource = options.getOption("clockSource");
		labelAndComboBinding(lblClockSource, cmbClockSource, optClockSource);

		// The helper above covers null for its own controls, but the actual-value label is bound
		// directly, so it needs its own check.
		if (optClockSource != null) {
			new LabelTextBindingToOptionActualValue(lblClockSourceactualValue,
					optClockSource);
			// The clock actual-value label is shown or hidden according to the clock source's
			// "input" item.
			new LabelVisibleBindingToItem(lblClockSourceactualValue,
					optClockSource.getItem("input"));
		}

		IOption optClockEdge = options.getOption("clockEdge");
		labelAndComboBinding(lbleceselect, cmbeceselect, optClockEdge);

		// bind between lblcountero and opco
		IOption opco = options.getOption("count0Operation");
		labelAndComboBinding(lblcountero, cmbcountero, opco);

		// bind between lblTrdgrc0 and cmbTrdgrc0
		IOption optTrdgrc0 = options.getOption("TRDGRC0Select");
		labelAndComboBinding(lblTrdgrc0, cmbTrdgrc0, optTrdgrc0);

		// bind between lblTrdgrd0 and cmbTrdgrd0
		IOption optTrdgrd0 = options.getOption("TRDGRD0Select");
		labelAndComboBinding(lblTrdgrd0, cmbTrdgrd0, optTrdgrd0);

		// bind between chkTrdgrb0 and optTrdgrbo
		IOption optTrdgrbo = options.getOption("TRDIOB0Output");
		// Check buttons bind to the option's "enable" item, not to the option itself.
		checkButtonBinding(chkTrdgrb0, optTrdgrbo);

		// bind between chkTrdgrc0 and optTrdgrc0output
		IOption optTrdgrc0output = options.getOption("TRDIOC0Output");
		checkButtonBinding(chkTrdgrc0, optTrdgrc0output);

		// bind between chkTrdgrd0 and optTrdgrd0output
		IOption optTrdgrd0output = options.getOption("TRDIOD0Output");
		checkButtonBinding(chkTrdgrd0, optTrdgrd0output);

		// bind between textTrdgrb0 and optTrdgr0ob
		IOption optTrdgr0ob = options.getOption("TRDIOB0Duty");
		// Duty text boxes bind to the item whose id equals the option id, and the actual-value
		// label shows that item's actual value.
		textAndLabelActualBinding(textTrdgrb0, lblTrdgrb0actualValue,
				optTrdgr0ob);

		// bind between textTrdgrc0 and optTrdgr0co
		IOption optTrdgr0co = options.getOption("TRDIOC0Duty");
		textAndLabelActualBinding(textTrdgrc0, lblTrdgrc0actualValue,
				optTrdgr0co);

		// bind between textTrdgrd0 and optTrdgr0od
		IOption optTrdgr0od = options.getOption("TRDIOD0Duty");
		textAndLabelActualBinding(textTrdgrd0, lblTrdgrd0actualValue,
				optTrdgr0od);

		// bind between cmbiob0 and optiob0
		IOption optiob0 = options.getOption("TRDIOB0InitialLevel");
		labelAndComboBinding(lblIntialOutputb0, cmbiob0, optiob0);

		// bind between cmbioc0 and optioc0
		IOption optioc0 = options.getOption("TRDIOC0InitialLevel");
		labelAndComboBinding(lblIntialOutputc0, cmbioc0, optioc0);

		// bind between cmbiod0 and optiod0
		IOption optiod0 = options.getOption("TRDIOD0InitialLevel");
		labelAndComboBinding(lblIntialOutputd0, cmbiod0, optiod0);

		// bind between cmbolb0 and optolb0
		IOption optolb0 = options.getOption("TRDIOB0ActiveLevel");
		labelAndComboBinding(lblOutputLevelb0, cmbolb0, optolb0);

		// bind between cmbolc0 and optolc0
		IOption optolc0 = options.getOption("TRDIOC0ActiveLevel");
		labelAndComboBinding(lblOutputLevelc0, cmbolc0, optolc0);

		// bind between cmbold0 and optold0
		IOption optold0 = options.getOption("TRDIOD0ActiveLevel");
		labelAndComboBinding(lblOutputLeveld0, cmbold0, optold0);

		// bind between cmbTrdiob0Pino and optTrdiob0Pino
		IOption optTrdiob0Pino = options.getOption("TRDIOB0Cutoff");
		labelAndComboBinding(lblTrdiob0Pino, cmbTrdiob0Pino, optTrdiob0Pino);

		// bind between cmbTrdioc0Pino and optTrdioc0Pino
		IOption optTrdioc0Pino = options.getOption("TRDIOC0Cutoff");
		labelAndComboBinding(lblTrdioc0Pino, cmbTrdioc0Pino, optTrdioc0Pino);

		// bind between cmbTrdiod0Pino and optTrdiod0Pino
		IOption optTrdiod0Pino = options.getOption("TRDIOD0Cutoff");
		labelAndComboBinding(lblTrdiod0Pino, cmbTrdiod0Pino, optTrdiod0Pino);

		// bind between chkinta0 and optinta0
		IOption optinta0 = options.getOption("interruptCompareA0");
		checkButtonBinding(chkinta0, optinta0);

		// bind between chkintb0 and optintb0
		IOption optintb0 = options.getOption("interruptCompareB0");
		checkButtonBinding(chkintb0, optintb0);

		// bind between chkintc0 and optintc0
		IOption optintc0 = options.getOption("interruptCompareC0");
		checkButtonBinding(chkintc0, optintc0);

		// bind between chkintd0 and optintd0
		IOption optintd0 = options.getOption("interruptCompareD0");
		checkButtonBinding(chkintd0, optintd0);

		// bind between chkTrd0Overflow and optTrd0Overflow
		IOption optTrd0Overflow = options.getOption("interruptOverflow0");
		checkButtonBinding(chkTrd0Overflow, optTrd0Overflow);

		// bind between cmbtrd0priority and opttrd0priority
		IOption opttrd0priority = options.getOption("INTTRD0Priority");
		labelAndComboBinding(lbltrd0priority, cmbtrd0priority, opttrd0priority);

		// bind the trdiob0 enable with corresponding option
		labelEnableBindingOption(lblTrdiob0Pin, optolb0);

		// bind the trdioc0 enable with optolc0
		labelEnableBindingOption(lblTrdioc0Pin, optolc0);

		// bind trdiod0 with corresponding option
		labelEnableBindingOption(lblTrdiod0Pin, optold0);

		// bind between lblTrdgrc1 and cmbTrdgrc1
		IOption optTrdgrc1 = options.getOption("TRDGRC1Select");
		labelAndComboBinding(lblTrdgrc1, cmbTrdgrc1, optTrdgrc1);

		// bind between lblTrdgrd1 and cmbTrdgrd1
		IOption optTrdgrd1 = options.getOption("TRDGRD1Select");
		labelAndComboBinding(lblTrdgrd1, cmbTrdgrd1, optTrdgrd1);

		// bind between chkTrdgrb1 and opiotgb1
		IOption opiotgb1 = options.getOption("TRDIOB1Output");
		checkButtonBinding(chkTrdgrb1, opiotgb1);

		// bind between chkTrdgrc1 and optTrdgrc1output
		IOption optTrdgrc1output = options.getOption("TRDIOC1Output");
		checkButtonBinding(chkTrdgrc1, optTrdgrc1output);

		// bind between chkTrdgrd1 and optgd1
		IOption optgd1 = options.getOption("TRDIOD1Output");
		checkButtonBinding(chkTrdgrd1, optgd1);

		// bind between textTrdgrb1 and optTrdgrb1
		IOption optTrdgrb1 = options.getOption("TRDIOB1Duty");
		textAndLabelActualBinding(textTrdgrb1, lblTrdgrb1actualValue,
				optTrdgrb1);

		// bind between textTrdgrc1 and optTrdgrc1duty
		IOption optTrdgrc1duty = options.getOption("TRDIOC1Duty");
		textAndLabelActualBinding(textTrdgrc1, lblTrdgrc1actualValue,
				optTrdgrc1duty);

		// bind between textTrdgrd1 and optTrdgrd1duty
		IOption optTrdgrd1duty = options.getOption("TRDIOD1Duty");
		textAndLabelActualBinding(textTrdgrd1, lblTrdgrd1actualValue,
				optTrdgrd1duty);

		// bind between cmbiob1 and optiob1
		IOption optiob1 = options.getOption("TRDIOB1InitialLevel");
		labelAndComboBinding(lblIntialOutputb1, cmbiob1, optiob1);

		// bind between cmbioc1 and optioc1
		IOption optioc1 = options.getOption("TRDIOC1InitialLevel");
		labelAndComboBinding(lblIntialOutputc1, cmbioc1, optioc1);

		// bind between cmbiod1 and optiod1
		IOption optiod1 = options.getOption("TRDIOD1InitialLevel");
		labelAndComboBinding(lblIntialOutputd1, cmbiod1, optiod1);

		// bind between cmbolb1 and optolb1
		IOption optolb1 = options.getOption("TRDIOB1ActiveLevel");
		labelAndComboBinding(lblOutputLevelb1, cmbolb1, optolb1);

		// bind between cmbolc1 and optolc1
		IOption optolc1 = options.getOption("TRDIOC1ActiveLevel");
		labelAndComboBinding(lblOutputLevelc1, cmbolc1, optolc1);

		// bind between cmbold1 and optold1
		IOption optold1 = options.getOption("TRDIOD1ActiveLevel");
		labelAndComboBinding(lblOutputLeveld1, cmbold1, optold1);

		// bind between cmbTrdiob1Pino and optTrdiob1Pino
		IOption optTrdiob1Pino = options.getOption("TRDIOB1Cutoff");
		labelAndComboBinding(lblTrdiob1Pino, cmbTrdiob1Pino, optTrdiob1Pino);

		// bind between cmbTrdioc1Pino and optTrdioc1Pino
		IOption optTrdioc1Pino = options.getOption("TRDIOC1Cutoff");
		labelAndComboBinding(lblTrdioc1Pino, cmbTrdioc1Pino, optTrdioc1Pino);

		// bind between cmbTrdiod1Pino and optTrdiod1Pino
		IOption optTrdiod1Pino = options.getOption("TRDIOD1Cutoff");
		labelAndComboBinding(lblTrdiod1Pino, cmbTrdiod1Pino, optTrdiod1Pino);

		// bind between chkinta1 and optinta1
		IOption optinta1 = options.getOption("interruptCompareA1");
		checkButtonBinding(chkinta1, optinta1);

		// bind between chkintb1 and optintb1
		IOption optintb1 = options.getOption("interruptCompareB1");
		checkButtonBinding(chkintb1, optintb1);

		// bind between chkintc1 and optintc1
		IOption optintc1 = options.getOption("interruptCompareC1");
		checkButtonBinding(chkintc1, optintc1);

		// bind between chkintd1 and optintd1
		IOption optintd1 = options.getOption("interruptCompareD1");
		checkButtonBinding(chkintd1, optintd1);

		// bind between chkTrd1Overflow and optTrd1Overflow
		IOption optTrd1Overflow = options.getOption("interruptOverflow1");
		checkButtonBinding(chkTrd1Overflow, optTrd1Overflow);

		// bind between cmbtrd1priority and opttrd1priority
		IOption opttrd1priority = options.getOption("INTTRD1Priority");
		labelAndComboBinding(lbltrd1priority, cmbtrd1priority, opttrd1priority);

		// bind trdiob1 with corresponding option
		labelEnableBindingOption(lblTrdiob1Pin, optolb1);

		// bind the trdioc1 enable with optolc1
		labelEnableBindingOption(lblTrdioc1Pin, optolc1);

		// bind trdiod1 with corresponding option
		labelEnableBindingOption(lblTrdiod1Pin, optold1);

		// bind between lblperiod and optPeriod
		IOption optPeriod = options.getOption("PWMperiod");
		// The period option feeds three controls: its label, the text with its actual value, and
		// nothing else. The unit is a separate option bound to cmbperiod.
		new LabelBindingOption(lblperiod, optPeriod);

		// bind between textperiod and optPeriod
		textAndLabelActualBinding(textperiod, lblperiodactualValue, optPeriod);

		// bind between cmbperiod and opioptperiod
		IOption opioptperiod = options.getOption("PWMperiodUnit");
		new ComboBindingOption(cmbperiod, opioptperiod);

		// bind between lblEFCintp and cutoffintp
		IOption cutoffintp = options.getOption("INTP0Cutoff");
		// Cutoff-source options bind the check box and the label's visibility to the same "enable"
		// item.
		labelVisibleAndButtonBinding(lblEFCintp, chkEFCintp, cutoffintp);

		// bind between lblEFCelc and cutoffelc
		IOption cutoffelc = options.getOption("ELC0Cutoff");
		labelVisibleAndButtonBinding(lblEFCelc, chkEFCelc, cutoffelc);
		// Without ELC0Cutoff, lblelc is disposed too, so no caption is left without its controls.
		if (cutoffelc == null) {
			lblelc.dispose();
		}
	}

	/**
	 * Binding the CheckButton with corresponding item
	 * 
	 * @param button
	 * @param option
	 */
	private void checkButtonBinding(Button button, IOption option) {
		// A missing option removes the button from the page rather than leaving a control with no
		// binding.
		if (option != null) {
			new CheckButtonBindingItem(button, option.getItem("enable"));
		} else {
			button.dispose();
		}
	}

	/**
	 * Bind the label with the combo with corresponding option
	 * 
	 * @param label
	 *            combo option
	 */
	private void labelAndComboBinding(Label label, Combo combo, IOption option) {
		// The label and the combo are bound together or disposed together, so neither one is left
		// alone on the page.
		if (option != null) {
			new LabelBindingOption(label, option);
			new ComboBindingOption(combo, option);
		} else {
			label.dispose();
			combo.dispose();
		}

	}

	/**
	 * Bind the label with the Text with corresponding option
	 * 
	 * @param text
	 * @param option
	 */
	private void textAndLabelActualBinding(Text text, Label label,
			IOption option) {
		if (option != null) {
			// The item with the option's own id is cast to IDynamicItem, so that item must be
			// dynamic for the text binding to work.
			new TextBindingItem(text, (IDynamicItem) option.getItem(option
					.getId()));
			new LabelTextBindingToItemActualValue(label, option.getItem(option
					.getId()));
		} else {
			// Both controls are removed when the option is absent.
			label.dispose();
			text.dispose();
		}
	}

	/**
	 * Bind label enable with corresponding option
	 * 
	 * @param label
	 * @param option
	 */
	private void labelEnableBindingOption(Label label, IOption option) {
		if (option != null) {
			// The pin label's enabled state follows the enabled state of the option, here the
			// matching active-level option.
			new LabelEnableBindingToOptionEnable(label, option);
		} else {
			label.dispose();
		}
	}

	/**
	 * Label visible bind to the item and CheckBox bind to the item
	 * 
	 * @param label
	 * @param checkbox
	 * @param option
	 */
	private void labelVisibleAndButtonBinding(Label label, Button checkbox,
			IOption option) {
		if (option != null) {
			// The check box edits the "enable" item, and the label is visible only while that item
			// is selected.
			new CheckButtonBindingItem(checkbox, option.getItem("enable"));
			new LabelVisibleBindingToItemSelection(label,
					option.getItem("enable"));
		} else {
			label.dispose();
			checkbox.dispose();
		}
	}

	/**
	 * dispose the unused control based on current initial setting
	 */
	private void g24DisposeControls() {
		// These odt and slow-pin controls are disposed on G24 for every channel, before any
		// binding.
		lblTrdgrb0odt.dispose();
		lblTrdgrc0odt.dispose();
		lblTrdgrd0odt.dispose();

		lblTrdgrb1odt.dispose();
		lblTrdgrc1odt.dispose();
		lblTrdgrd1odt.dispose();

		cmbTrdgrb0odt.dispose();
		cmbTrdgrc0odt.dispose();
		cmbTrdgrd0odt.dispose();

		cmbTrdgrb1odt.dispose();
		cmbTrdgrc1odt.dispose();
		cmbTrdgrd1odt.dispose();

		btnTrdiod0PinSlow.dispose();
		btnTrdiocPinSlow.dispose();
		btnTrdiod1PinSlow.dispose();
		lblTrdiocPinSlow.dispose();
		lblTrdiod1PinSlow.dispose();

		// Channel "0" drops the channel-1 duty labels and channel "1" drops the channel-0 ones.
		// Any other value, such as "01", keeps both sets.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if (channel.equals("0")) {
			g24Ch0DisposeControls();
		} else if (channel.equals("1")) {
			g24Ch1DisposeControls();
		}
	}

	/**
	 * disposecontrol based on channel 1 setting
	 */
	private void g24Ch1DisposeControls() {
		// Removes only the channel-0 duty and comment labels; the channel-0 inputs are left for
		// the option bindings to handle.
		lblTrdgrb0Duty.dispose();
		lblTrdgrb0com.dispose();

		lblTrdgrc0Duty.dispose();
		lblTrdgrc0com.dispose();

		lblTrdgrd0Duty.dispose();
		lblTrdgrd0com.dispose();

	}

	/**
	 * dispose the control based on channel 0 setting
	 */
	private void g24Ch0DisposeControls() {
		// Removes only the channel-1 duty and comment labels; the channel-1 inputs are left for
		// the option bindings to handle.
		lblTrdgrb1Duty.dispose();
		lblTrdgrb1com.dispose();

		lblTrdgrc1Duty.dispose();
		lblTrdgrc1com.dispose();

		lblTrdgrd1Duty.dispose();
		lblTrdgrd1com.dispose();
	}

}
