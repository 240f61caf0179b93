package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;

/**
 * Settings page that binds the SWT widgets for TKBOn1 forced output stop, pulse measurement and
 * interrupts to their IOption values. Each binding object is created for its side effect and not
 * kept.
 */
public class FunctionComposite extends AbstractComposite {

	/**TKBOn1ForcedOutputStop Setting Group*/
	protected Button btnEnableTKBOn1ForcedOutputStop;//Enable TKBOn1 Forced Output Stop Setting
	protected Button btnTKBOn1FixedOffUsed;//Pin Used as Fixed OFF Output Pin
	protected Label lblTKBOn1OutputStatus;//Forced Output Stop Status
	protected Combo cmbTKBOn1OutputStatus;
	protected Label lblFun2TKBOn1OperationMode;//Forced Output Stop Release Condition
	protected Combo cmbFun2TKBOn1OperationMode;
	protected Label lblFun2TKBOn1OperationModeDesc;
	protected Label lblFun1TKBOn1ClearCondition;//Forced Output Stop Clear Condition
	protected Combo cmbFun1TKBOn1ClearCondition;
	protected Label lblFun1TKBOn1ClearConditionDesc;
	protected Label lblTKBOn1Fun1Trigger;//Forced Output Stop Clear Event
	protected Button btnFun2TKBOn1TriggerINTP0;
	protected Label lblFun2TKBOn1TriggerINTP0Info;
	protected Button btnFun2TKBOn1TriggerINTP20;
	protected Label lblFun2TKBOn1TriggerINTP20Info;
	protected Button btnFun2TKBOn1TriggerINTP21;
	protected Label lblFun2TKBOn1TriggerINTP21Info;
	protected Button btnFun2TKBOn1TriggerComparator0;
	protected Label lblFun2TKBOn1TriggerComparator0Info;
	protected Button btnFun2TKBOn1TriggerComparator1;
	protected Label lblFun2TKBOn1TriggerComparator1Info;
	protected Button btnFun2TKBOn1TriggerComparator2;
	protected Label lblFun2TKBOn1TriggerComparator2Info;
	protected Button btnFun2TKBOn1TriggerComparator3;
	protected Label lblFun2TKBOn1TriggerComparator3Info;
	protected Label lblTKBOn1Fun2Trigger;//Forced Output Stop Release Event
	protected Button btnFun1TKBOn1TriggerINTP0;
	protected Label lblFun1TKBOn1TriggerINTP0Info;
	protected Button btnFun1TKBOn1TriggerINTP20;
	protected Label lblFun1TKBOn1TriggerINTP20Info;
	protected Button btnFun1TKBOn1TriggerINTP21;
	protected Label lblFun1TKBOn1TriggerINTP21Info;
	protected Button btnFun1TKBOn1TriggerComparator0;
	protected Label lblFun1TKBOn1TriggerComparator0Info;
	protected Button btnFun1TKBOn1TriggerComparator1;
	protected Label lblFun1TKBOn1TriggerComparator1Info;
	protected Button btnFun1TKBOn1TriggerComparator2;
	protected Label lblFun1TKBOn1TriggerComparator2Info;
	protected Button btnFun1TKBOn1TriggerComparator3;
	protected Label lblFun1TKBOn1TriggerComparator3Info;

	/**Pulse Characteristics Measurement Setting Group*/
	protected Label lbln0Operation;
	protected Combo cmbn0Operation;
	protected Label lbln0function;
	protected Combo cmbn0function;
	protected Label lbln1Operation;
	protected Combo cmbn1Operation;
	protected Label lbln1function;
	protected Combo cmbn1function;

	/**Interrupt Setting Group*/
	protected Button btnTKBOn0TerminatedInt;
	protected Label lblTKBOn0TerminatedPriority;
	protected Combo cmbTKBOn0TerminatedPriority;
	protected Button btnTKBOn0ActivatedInt;
	protected Label lblTKBOn0ActivatedPriority;
	protected Combo cmbTKBOn0ActivatedPriority;
	protected Button btnTKBOn1TerminatedInt;
	protected Label lblTKBOn1TerminatedPriority;
	protected Combo cmbTKBOn1TerminatedPriority;
	protected Button btnTKBOn1ActivatedInt;
	protected Label lblTKBOn1ActivatedPriority;
	protected Combo cmbTKBOn1ActivatedPriority;
	protected Button btnEnableINTTMKB;
	protected Label lblINTTMKBpriority;
	protected Combo cmbINTTMKBpriority;

	/*********************************
	 *TKBOn1ForcedOutputStop Setting Group
	 *********************************/
	//Forced Output Stop Enabling
	private IOption optTKBO1ForcedOutputStop;
	//Pin Used as Each Fixed Output Pin
	private IOption optTKBO1FixedOffUsed;
	//Forced Output Stop Status
	private IOption optTKBO1OutputStatus;
	//Forced Output Stop Clear Condition
	private IOption optTKBO1OperationFun1;
	//Forced Output Stop Release Condition
	private IOption optTKBO1OperationFun2;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP0
	private IOption optTKBO1Fun1INTP0;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP20
	private IOption optTKBO1Fun1INTP20;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP21
	private IOption optTKBO1Fun1INTP21;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator0
	private IOption optTKBO1Fun1Comparator0;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator1
	private IOption optTKBO1Fun1Comparator1;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator2
	private IOption optTKBO1Fun1Comparator2;
	//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator3
	private IOption optTKBO1Fun1Comparator3;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP0
	private IOption optTKBO1Fun2INTP0;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP20
	private IOption optTKBO1Fun2INTP20;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP21
	private IOption optTKBO1Fun2INTP21;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator0
	private IOption optTKBO1Fun2Comparator0;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator1
	private IOption optTKBO1Fun2Comparator1;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator2
	private IOption optTKBO1Fun2Comparator2;
	//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator3
	private IOption optTKBO1Fun2Comparator3;

	/*********************************
	 *Pulse Characteristics Measurement Setting Group
	 *********************************/
	private IOption optOperationReg0;
	private IOption optOperationReg1;
	private IOption optFunctionReg0;
	private IOption optFunctionReg1;

	/*********************************
	 *Interrupt Setting Group
	 *********************************/
	private IOption optTerminatedIntTkb0;

	/**
	 * Binds the forced output stop group. The enable, fixed-off, status and both condition options
	 * are dereferenced without a null check, so they must be set before this runs. Each trigger
	 * option is guarded and may be null.
	 */
	protected void initTKBOn1ForcedOutputStopSettingUI() {
		// This source is used only to look up the "enable" items that drive trigger info label
		// visibility.
		IAllocatableOptionSource allocatableOptionSource = (IAllocatableOptionSource) getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		//Enable TKBOn1 Forced Output Stop Setting
		new CheckButtonBindingItem(btnEnableTKBOn1ForcedOutputStop, optTKBO1ForcedOutputStop.getItem("enable"));
		// The two trigger group headings follow the clear and release condition options, not any
		// single trigger option. So they dim together with their condition combo.
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun1Trigger, optTKBO1OperationFun1);
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun2Trigger, optTKBO1OperationFun2);

		// Pin PXX (TOXX) Used as Fixed OFF Output Pin
		new CheckButtonBindingItem(btnTKBOn1FixedOffUsed, optTKBO1FixedOffUsed.getItem("enable"));

		//Forced Output Stop Status
		new LabelTextBindingToOptionName(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
		// The label is bound twice. Its text comes from the option name and its enabled state
		// comes from the same option.
		new LabelEnableBindingToOptionEnable(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
		new ComboBindingOption(cmbTKBOn1OutputStatus, optTKBO1OutputStatus);

		//Forced Output Stop Clear Condition
		new LabelTextBindingToOptionName(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);
		// Label and combo share one option, so they enable and disable together.
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);
		new ComboBindingOption(cmbFun1TKBOn1ClearCondition, optTKBO1OperationFun1);

		// The description label shows the option's current actual value, so it changes with each
		// combo selection.
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);
		// Bound after the enable binding; the two bindings cover different properties of the same
		// label.
		new LabelTextBindingToOptionActualValue(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);

		//Forced Output Stop Release Condition
		new LabelTextBindingToOptionName(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);
		// The release condition follows the clear condition's pattern: name, enabled state and
		// selection all come from one option.
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);
		new ComboBindingOption(cmbFun2TKBOn1OperationMode, optTKBO1OperationFun2);

		// This description is driven by the release option, not the clear option.
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);
		new LabelTextBindingToOptionActualValue(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP0 External interrup request from PORT(INTP0)
		if (this.optTKBO1Fun1INTP0 != null) {
			// A null option means this trigger is not offered. The button and info label are then
			// left with no binding at all.
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP0, optTKBO1Fun1INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP0Info, optTKBO1Fun1INTP0);
			// Visibility follows the "enable" item of the option looked up by key, which is
			// separate from the enable binding above. Only the field is null-checked, so the key
			// must resolve whenever the field is set.
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP0Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP0").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP20 External interrup request from PORT(INTP20)
		if (this.optTKBO1Fun1INTP20 != null) {
			// Same pattern as INTP0, with the key "TKBO1Fun1INTP20".
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP20, optTKBO1Fun1INTP20.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP20Info, optTKBO1Fun1INTP20);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP20Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP20").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP21 External interrup request from PORT(INTP21)
		if (this.optTKBO1Fun1INTP21 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP21, optTKBO1Fun1INTP21.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP21Info, optTKBO1Fun1INTP21);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP21Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP21").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator0 Comparator 0 interrup request
		if (this.optTKBO1Fun1Comparator0 != null) {
			// The comparator triggers repeat the same three bindings. Only the field name, widget
			// names and lookup key change.
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator0, optTKBO1Fun1Comparator0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator0Info, optTKBO1Fun1Comparator0);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator0Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator0").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator1 Comparator 1 interrup request
		if (this.optTKBO1Fun1Comparator1 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator1, optTKBO1Fun1Comparator1.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator1Info, optTKBO1Fun1Comparator1);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator1Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator1").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator2 Comparator 2 interrup request
		if (this.optTKBO1Fun1Comparator2 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator2, optTKBO1Fun1Comparator2.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator2Info, optTKBO1Fun1Comparator2);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator2Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator2").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator3 Comparator 3 interrup request
		if (this.optTKBO1Fun1Comparator3 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator3, optTKBO1Fun1Comparator3.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator3Info, optTKBO1Fun1Comparator3);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator3Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator3").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP0 External interrup request from PORT(INTP0)
		if (this.optTKBO1Fun2INTP0 != null) {
			// The Fun2 release triggers mirror the Fun1 clear triggers. Here the buttons and
			// labels named Fun2 bind to the Fun2 options and the keys starting "TKBO1Fun2".
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP0, optTKBO1Fun2INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP0Info, optTKBO1Fun2INTP0);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP0Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP0").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP20 External interrup request from PORT(INTP20)
		if (this.optTKBO1Fun2INTP20 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP20, optTKBO1Fun2INTP20.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP20Info, optTKBO1Fun2INTP20);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP20Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP20").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP21 External interrup request from PORT(INTP21)
		if (this.optTKBO1Fun2INTP21 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP21, optTKBO1Fun2INTP21.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP21Info, optTKBO1Fun2INTP21);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP21Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP21").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator0 Comparator 0 interrup request
		if (this.optTKBO1Fun2Comparator0 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator0, optTKBO1Fun2Comparator0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator0Info, optTKBO1Fun2Comparator0);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator0Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator0").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator1 Comparator 1 interrup request
		if (this.optTKBO1Fun2Comparator1 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator1, optTKBO1Fun2Comparator1.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator1Info, optTKBO1Fun2Comparator1);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator1Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator1").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator2 Comparator 2 interrup request
		if (this.optTKBO1Fun2Comparator2 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator2, optTKBO1Fun2Comparator2.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator2Info, optTKBO1Fun2Comparator2);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator2Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator2").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator3 Comparator 3 interrup request
		if (this.optTKBO1Fun2Comparator3 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator3, optTKBO1Fun2Comparator3.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator3Info, optTKBO1Fun2Comparator3);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator3Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator3").getItem("enable"));
		}
	}

	/**
	 * Binds the pulse characteristics measurement group for channels n0 and n1. None of the four
	 * options is null-checked.
	 */
	protected void initPulseCharMeasurementSettingUI() {
		// Each row binds the label text to the option name and the label enabled state to the
		// option. It also binds the combo's selection to the same option.
		new LabelTextBindingToOptionName(lbln0Operation, optOperationReg0);
		new LabelEnableBindingToOptionEnable(lbln0Operation, optOperationReg0);
		new ComboBindingOption(cmbn0Operation, optOperationReg0);

		new LabelTextBindingToOptionName(lbln0function, optFunctionReg0);
		new LabelEnableBindingToOptionEnable(lbln0function, optFunctionReg0);
		new ComboBindingOption(cmbn0function, optFunctionReg0);

		// The n1 rows use the Reg1 options; the n0 rows above use Reg0.
		new LabelTextBindingToOptionName(lbln1Operation, optOperationReg1);
		new LabelEnableBindingToOptionEnable(lbln1Operation, optOperationReg1);
		new ComboBindingOption(cmbn1Operation, optOperationReg1);

		new LabelTextBindingToOptionName(lbln1function, optFunctionReg1);
		new LabelEnableBindingToOptionEnable(lbln1function, optFunctionReg1);
		new ComboBindingOption(cmbn1function, optFunctionReg1);
	}

	/**
	 * Binds the interrupt group. Each interrupt has a check button on its option's "enable" item,
	 * plus a priority label and combo bound to a separate priority option.
	 */
	protected void initInterruptSettingUI() {
		// The check button and the priority controls use different options. The priority option's
		// own enabled state governs whether the label is dimmed.
		new CheckButtonBindingItem(btnTKBOn0TerminatedInt, optTerminatedIntTkb0.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0TerminatedPriority, optTerminatedTkb0Priority);

		new CheckButtonBindingItem(btnTKBOn0ActivatedInt, optActivatedIntTkb0.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0ActivatedPriority, optActivatedTkb0Priority);

		// The TKBOn1 interrupts repeat the TKBOn0 layout, using the Tkb1 options.
		new CheckButtonBindingItem(btnTKBOn1TerminatedInt, optTerminatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1TerminatedPriority, optTerminatedTkb1Priority);

		new CheckButtonBindingItem(btnTKBOn1ActivatedInt, optActivatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1ActivatedPriority, optActivatedTkb1Priority);

		// The INTTMKB widgets bind to the end count interrupt option and its priority option.
		new CheckButtonBindingItem(btnEnableINTTMKB, optEndCountInt.getItem("enable"));
		new LabelTextBindingToOptionName(lblINTTMKBpriority, optEndCountIntPriority);
		new LabelEnableBindingToOptionEnable(lblINTTMKBpriority, optEndCountIntPriority);
		new ComboBindingOption(cmbINTTMKBpriority, optEndCountIntPriority);
	}

	protected void deinitializeUI() {

	}

	protected void deinitializeOption() {

	}
}
