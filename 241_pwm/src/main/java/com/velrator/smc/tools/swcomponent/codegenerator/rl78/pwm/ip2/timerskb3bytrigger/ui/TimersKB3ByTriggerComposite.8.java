package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page for the TimersKB3ByTrigger PWM component. It links SWT widgets to IOption entries
 * through binding objects. None of the binding objects is stored, so whatever a binding does has
 * to come from its constructor. Deleting one of these lines removes that widget link.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite {
	/**
	 * check button for TKBO0 output dithering
	 */

	protected Button btnTKBOn0OutputDithering;
	/**
	 * label for TKBO0 output dithering count
	 */
	protected Label lblTKBOn0OutputDitheringCount;
	/**
	 * combo for TKBO0 output dithering count
	 */
	protected Combo cmbTKBOn0OutputDitheringCount;
	/**
	 * check button for TKBO1 output dithering
	 */
	protected Button btnTKBOn1OutputDithering;
	/**
	 * label for TKBO1 output dithering count
	 */
	protected Label lblTKBOn1OutputDitheringCount;
	/**
	 * combo for TKBO1 output dithering count
	 */
	protected Combo cmbTKBOn1OutputDitheringCount;

	protected Button btnSmooth0;
	protected Label lblTKBSIR0;
	protected Text txtTKBSIR0;
	protected Label lblSmooth0Step;
	protected Combo cmbSmooth0Step;
	protected Button btnSmooth1;
	protected Label lblTKBSIR1;
	protected Text txtTKBSIR1;
	protected Label lblSmooth1Step;
	protected Combo cmbSmooth1Step;
	protected Label lblOutputGate0;
	protected Combo cmbOutputGate0;
	protected Label lblOutputGate1;
	protected Combo cmbOutputGate1;
	protected Button btnInterlockTrdKb;
	protected Button btnFirstCycle;
	protected Button btnADSignalSkipping;
	protected Button btnCountEndIntp;
	protected Label lblSkippingNum;
	protected Combo cmbSkippingNum;
	protected Button btnEnableTKBOn0ForcedOutputStop;
	protected Button btnTKBOn0FixedOffUsed;
	protected Label lblTKBOn0OutputStatus;
	protected Combo cmbTKBOn0OutputStatus;
	protected Label lblFun2TKBOn0OperationMode;
	protected Combo cmbFun2TKBOn0OperationMode;


	/**
	 * These options are read by the init methods below. Most of them are dereferenced with no null
	 * check, so they must be assigned before the matching init method runs. The per-trigger
	 * options are the exception: each of those is checked for null first.
	 */
	private IOption otpSmooth0;
	private IOption otpTKBSIR0;
	private IOption otpSmooth0Step;
	private IOption otpSmooth1;
	private IOption otpTKBSIR1;
	private IOption otpSmooth1Step;
	private IOption optTKBO0dithering;
	private IOption optTKBO0ditheringCount;
	private IOption optTKBO1dithering;
	private IOption optTKBO1ditheringCount;

	protected IOption optOutputGate0;
	protected IOption optOutputGate1;

	private IOption optInterlockTrdTkb;
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;
	private IOption optTKBO0ForcedOutputStop;
	private IOption optTKBO0FixedOffUsed;
	private IOption optTKBO0OutputStatus;
	private IOption optTKBO0OperationFun1;
	private IOption optTKBO0OperationFun2;
	/**
	 * A trigger option may be null. When it is, its button and Info label get no binding at all
	 * and keep whatever state they were created with.
	 */
	private IOption optTKBO0Fun1INTP0;
	private IOption optTKBO0Fun1INTP20;
	private IOption optTKBO0Fun1INTP21;
	private IOption optTKBO0Fun1Comparator0;
	/**
	 * Each trigger check button has a matching Info label. The label's enabled state follows the
	 * trigger option, and its visibility follows that option's "enable" item.
	 */
	protected Label lblTKBOn0Fun1Trigger;
	protected Button btnFun1TKBOn0TriggerINTP0;
	protected Label lblFun1TKBOn0TriggerINTP0Info;
	protected Button btnFun1TKBOn0TriggerINTP20;
	protected Label lblFun1TKBOn0TriggerINTP20Info;
	protected Button btnFun1TKBOn0TriggerINTP21;
	protected Label lblFun1TKBOn0TriggerINTP21Info;
	protected Button btnFun1TKBOn0TriggerComparator0;
	protected Label lblFun1TKBOn0TriggerComparator0Info;
	protected Button btnFun1TKBOn0TriggerComparator1;
	protected Label lblFun1TKBOn0TriggerComparator1Info;
	protected Button btnFun1TKBOn0TriggerComparator2;
	protected Label lblFun1TKBOn0TriggerComparator2Info;
	protected Button btnFun1TKBOn0TriggerComparator3;
	protected Label lblFun1TKBOn0TriggerComparator3Info;
	protected Label lblTKBOn0Fun2Trigger;
	protected Button btnFun2TKBOn0TriggerINTP0;
	protected Label lblFun2TKBOn0TriggerINTP0Info;
	protected Button btnFun2TKBOn0TriggerINTP20;
	protected Label lblFun2TKBOn0TriggerINTP20Info;
	protected Button btnFun2TKBOn0TriggerINTP21;
	protected Label lblFun2TKBOn0TriggerINTP21Info;
	protected Button btnFun2TKBOn0TriggerComparator0;
	protected Label lblFun2TKBOn0TriggerComparator0Info;
	protected Button btnFun2TKBOn0TriggerComparator1;
	protected Label lblFun2TKBOn0TriggerComparator1Info;
	protected Button btnFun2TKBOn0TriggerComparator2;
	protected Label lblFun2TKBOn0TriggerComparator2Info;
	protected Button btnFun2TKBOn0TriggerComparator3;
	protected Label lblFun2TKBOn0TriggerComparator3Info;
	protected Label lblFun1TKBOn0ClearCondition;
	protected Combo cmbFun1TKBOn0ClearCondition;
	protected Label lblFun2TKBOn0OperationModeDesc;
	protected Label lblFun1TKBOn0ClearConditiontDesc;

	/**
	 * Initial the UI about smooth setting
	 */
	protected void initSmoothSettingUI() {

		// Each channel uses three options: one for the smooth switch, one for the TKBSIR value and
		// one for the step count. Channel 1 below repeats the same pattern as channel 0.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnSmooth0, otpSmooth0.getItem("enable"));

		// The TKBSIR label takes its text from the option name and its enabled state from the
		// option. Two separate bindings are attached to the same label.
		LabelTextBindingToOptionName lblSir0Bind = new LabelTextBindingToOptionName(this.lblTKBSIR0,otpTKBSIR0);
		LabelEnableBindingToOptionEnable lblenableSir0Bind = new LabelEnableBindingToOptionEnable(this.lblTKBSIR0,otpTKBSIR0);

		// The cast requires the "TKBSIR0Text" item to be an IDynamicItem. Any other item type
		// throws a ClassCastException here.
		TextBindingItem txtBinding1 = new TextBindingItem(this.txtTKBSIR0,
				(IDynamicItem) otpTKBSIR0.getItem("TKBSIR0Text"));

		LabelBindingOption lblBinding = new LabelBindingOption(
				this.lblSmooth0Step, otpSmooth0Step);
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbSmooth0Step,otpSmooth0Step);

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnSmooth1, otpSmooth1.getItem("enable"));

		LabelTextBindingToOptionName lblSir1Bind = new LabelTextBindingToOptionName(this.lblTKBSIR1,otpTKBSIR1);
		LabelEnableBindingToOptionEnable lblenableSir1Bind = new LabelEnableBindingToOptionEnable(this.lblTKBSIR1,otpTKBSIR1);

		// The item key differs per channel ("TKBSIR1Text" here), so the key and the option must be
		// changed together.
		TextBindingItem txtBinding = new TextBindingItem(this.txtTKBSIR1,
				(IDynamicItem) otpTKBSIR1.getItem("TKBSIR1Text"));

		LabelBindingOption lblBinding1 = new LabelBindingOption(
				this.lblSmooth1Step, otpSmooth1Step);
		ComboBindingOption cmbBind2 = new ComboBindingOption(this.cmbSmooth1Step,otpSmooth1Step);

	}

	/**
	 * Initial UI about TKB0 output dithering
	 */
	protected void initOutputDitheringSettingUI() {

		// The check button edits the dithering option's "enable" item. The count label and combo
		// are bound to the separate count option, so enabling the count is decided by that option
		// and not by this button.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnTKBOn0OutputDithering, optTKBO0dithering.getItem("enable"));
		LabelTextBindingToOptionName lblSir1Bind = new LabelTextBindingToOptionName(this.lblTKBOn0OutputDitheringCount, optTKBO0ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir1Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputDitheringCount,optTKBO0ditheringCount);
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbTKBOn0OutputDitheringCount,optTKBO0ditheringCount);

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnTKBOn1OutputDithering, optTKBO1dithering.getItem("enable"));
		LabelTextBindingToOptionName lblSir2Bind = new LabelTextBindingToOptionName(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir2Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		ComboBindingOption cmbBind2 = new ComboBindingOption(this.cmbTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
	}

	/**
	 * The output gate options are not null-checked. Both must be set before this runs.
	 */
	protected void initOuputGateSettingUI() {
		LabelBindingOption lblBinding1 = new LabelBindingOption(
				this.lblOutputGate0, optOutputGate0);
		ComboBindingOption cmbBinding1 = new ComboBindingOption(
				this.cmbOutputGate0, optOutputGate0);
		LabelBindingOption lblBinding2 = new LabelBindingOption(
				this.lblOutputGate1, optOutputGate1);
		ComboBindingOption cmbBinding2 = new ComboBindingOption(
				this.cmbOutputGate1, optOutputGate1);
	}

	/**
	 * Initial the UI about TRD skipping
	 */
	protected void initTRDSkippingSettingUI() {

		// These four check buttons are independent. Each one edits the "enable" item of its own
		// option.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnInterlockTrdKb, optInterlockTrdTkb.getItem("enable"));

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnFirstCycle, optFirstCycleOutput.getItem("enable"));

		CheckButtonBindingItem chkbind3 = new CheckButtonBindingItem(
				this.btnADSignalSkipping, optADSignalSkipping.getItem("enable"));

		CheckButtonBindingItem chkbind4 = new CheckButtonBindingItem(
				this.btnCountEndIntp, optCountEndIntp.getItem("enable"));

		// The skip-count label, its enabled state and the combo all share optSkippingCountSelect.
		// The label has no tie to the check buttons above.
		LabelTextBindingToOptionName lblBinding1 = new LabelTextBindingToOptionName(
				this.lblSkippingNum, optSkippingCountSelect);

		LabelEnableBindingToOptionEnable lblEnableBinding1 = new LabelEnableBindingToOptionEnable(
				this.lblSkippingNum,optSkippingCountSelect);

		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbSkippingNum,optSkippingCountSelect);
	}


	/**
	 * Initial UI about TKB0 forced stop output
	 */
	protected void initTKBOn0ForcedOutputStopSettingUI() {
		// The option source is only used inside the null-guarded trigger blocks. If every trigger
		// option is null, this value is never dereferenced.
		IAllocatableOptionSource optionSource = (IAllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class);
		CheckButtonBindingItem chkTKBO0ForcedStopBinding = new CheckButtonBindingItem(this.btnEnableTKBOn0ForcedOutputStop, optTKBO0ForcedOutputStop.getItem("enable"));

		// Only the enabled state of the trigger group labels is bound, to the Fun1 and Fun2
		// operation options. Their text is not set by this method.
		LabelEnableBindingToOptionEnable lblFun1Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun1Trigger, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun2Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun2Trigger, optTKBO0OperationFun2);

		CheckButtonBindingItem chkTKBO0FixedOffBinding = new CheckButtonBindingItem(this.btnTKBOn0FixedOffUsed, optTKBO0FixedOffUsed.getItem("enable"));

		LabelTextBindingToOptionName lblOutputSatusBinding = new LabelTextBindingToOptionName(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		LabelEnableBindingToOptionEnable lblOutputStatusEnableBinding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		ComboBindingOption cmbOutputStatus = new ComboBindingOption(this.cmbTKBOn0OutputStatus, optTKBO0OutputStatus);

		// The clear-condition label, combo and description all use optTKBO0OperationFun1. The
		// description label shows the option's actual value, so its text follows the combo
		// selection.
		LabelBindingOption	lblFun1ClearConditionBinding = new LabelBindingOption(this.lblFun1TKBOn0ClearCondition, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun1ClearConditionEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		ComboBindingOption cmbFun1ClearConditionIndex = new ComboBindingOption(this.cmbFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun1ClearConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);
		LabelTextBindingToOptionActualValue lblFun1ClearConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);

		// Fun2 operation mode uses the same label, combo and description pattern as the Fun1 clear
		// condition, built on optTKBO0OperationFun2.
		LabelBindingOption cmbFun2OperationModeBinding = new LabelBindingOption(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		LabelEnableBindingToOptionEnable lblFun2OperationModeEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		ComboBindingOption cmbFun2OperationModeBindingIndex = new ComboBindingOption(this.cmbFun2TKBOn0OperationMode, optTKBO0OperationFun2);

		LabelEnableBindingToOptionEnable lblFun2CountStartConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);
		LabelTextBindingToOptionActualValue lblFun2CountStartConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);

		//Fun 1 trigger
		if (optTKBO0Fun1INTP0 != null) {
			// The check button edits the same "enable" item that drives the Info label's
			// visibility below. Checking or clearing the button is what shows or hides the label.
			CheckButtonBindingItem chkTKBO0Fun1INTP0 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP0, optTKBO0Fun1INTP0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP0 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP0Info, optTKBO0Fun1INTP0);
			// Visibility is looked up again by option name through the option source, not through
			// the field. The field's null check does not cover this lookup. The name must resolve
			// whenever the field is non-null, because the result of getOption is dereferenced
			// directly.
			LabelVisibleBindingToOption lblTKBO0Fun1INTP0Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun1INTP0").getItem("enable"));
		}

		// The same three bindings are used for every trigger. Only the widget fields, the option
		// field and the option name string change between blocks.
		if (optTKBO0Fun1INTP20 != null) {
			CheckButtonBindingItem chkTKBO0Fun1INTP20 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP20, optTKBO0Fun1INTP20.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP20 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP20Info, optTKBO0Fun1INTP20);
			LabelVisibleBindingToOption lblTKBO0Fun1INTP020Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun1INTP20").getItem("enable"));
		}

		if (optTKBO0Fun1INTP21 != null) {
			CheckButtonBindingItem chkTKBO0Fun1INTP21 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP21, optTKBO0Fun1INTP21.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP21 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP21Info, optTKBO0Fun1INTP21);
			LabelVisibleBindingToOption lblTKBO0Fun1INTP21Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun1INTP21").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator0 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator0 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator0, optTKBO0Fun1Comparator0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator0 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator0Info, optTKBO0Fun1Comparator0);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator0Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun1Comparator0").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator1 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator1 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator1, optTKBO0Fun1Comparator1.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator1 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator1Info, optTKBO0Fun1Comparator1);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator1Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun1Comparator1").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator2 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator2 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator2, optTKBO0Fun1Comparator2.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator2 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator2Info, optTKBO0Fun1Comparator2);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator2Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun1Comparator2").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator3 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator3 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator3, optTKBO0Fun1Comparator3.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator3 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator3Info, optTKBO0Fun1Comparator3);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator3Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun1Comparator3").getItem("enable"));
		}

		//Fun 2 trigger
		if (optTKBO0Fun2INTP0 != null) {
			// Fun2 triggers mirror the Fun1 blocks and use "TKBO0Fun2..." option names. Every name
			// string must match the option held in the guarded field.
			CheckButtonBindingItem chkTKBO0Fun2INTP0 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP0, optTKBO0Fun2INTP0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP0 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP0Info, optTKBO0Fun2INTP0);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP0Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun2INTP0").getItem("enable"));

		}

		if (optTKBO0Fun2INTP20 != null) {
			CheckButtonBindingItem chkTKBO0Fun2INTP20 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP20, optTKBO0Fun2INTP20.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP20 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP20Info, optTKBO0Fun2INTP20);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP20Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun2INTP20").getItem("enable"));

		}

		if (optTKBO0Fun2INTP21 != null) {
			CheckButtonBindingItem chkTKBO0Fun2INTP21 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP21, optTKBO0Fun2INTP21.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP21 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP21Info, optTKBO0Fun2INTP21);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP21Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun2INTP21").getItem("enable"));

		}

		if (optTKBO0Fun2Comparator0 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator0 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator0, optTKBO0Fun2Comparator0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator0 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator0Info, optTKBO0Fun2Comparator0);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator0Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun2Comparator0").getItem("enable"));

		}
		// When adding a trigger, all four parts must be kept in step: the guard field, the button,
		// the Info label and the name string. A mismatch can bind one trigger's button to another
		// trigger's visibility.
		if (optTKBO0Fun2Comparator1 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator1 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator1, optTKBO0Fun2Comparator1.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator1 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator1Info, optTKBO0Fun2Comparator1);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator1Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun2Comparator1").getItem("enable"));
		}

		if (optTKBO0Fun2Comparator2 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator2 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator2, optTKBO0Fun2Comparator2.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator2 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator2Info, optTKBO0Fun2Comparator2);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator2Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun2Comparator2").getItem("enable"));
		}

		if (optTKBO0Fun2Comparator3 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator3 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator3, optTKBO0Fun2Comparator3.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator3 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator3Info, optTKBO0Fun2Comparator3);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator3Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun2Comparator3").getItem("enable"));
		}

	}

}
