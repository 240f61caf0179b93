package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page for the PWM trigger start/stop function. Label, combo, text and button fields are
 * bound to options fetched by string key from the allocatable's option source.
 */
public class FunctionComposite extends AbstractComposite {
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;
	protected Label lblTKBCRn0;
	protected Label lblTKBCRn1;
	protected Label lblTKBCRn2;
	protected Label lblTKBCRn3;
	protected Text txtTKBCRn0;
	protected Text txtTKBCRn1;
	protected Text txtTKBCRn2;
	protected Text txtTKBCRn3;
	protected Label lblTKBGCRn;
	protected Text txtTKBGCRn;
	protected Button btnMaximunFrequency;
	protected Text txtMaximunFrequency;
	protected Button btnBatchOverwrite;
	protected Label lblExternalInterruptSignal;
	protected Combo cmbExternalInterruptSignal;

	private IOption optOperationClock;
	private IOption optClockSource;
	private IOption optTKBCR0;
	private IOption optTKBCR1;
	private IOption optTKBCR2;
	private IOption optTKBCR3;
	private IOption optTKBTGCR;
	private IOption optMaximunFrequency;
	private IOption optMaximunFrequencyValue;
	private IOption optBatchOverwrite;
	private IOption optIntSignal;
	private IOption optComparatorSignal;
	private IOption optSignalTimerRD;
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;
	private IOption optOutputTKBO0;
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;
	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;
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
	
	/**
	 * These two gate options are protected, while the other options are private.
	 */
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
	private IOption optTKBO0Fun1INTP0;
	private IOption optTKBO0Fun1INTP20;
	private IOption optTKBO0Fun1INTP21;
	private IOption optTKBO0Fun1Comparator0;
	private IOption optTKBO0Fun1Comparator1;
	private IOption optTKBO0Fun1Comparator2;
	private IOption optTKBO0Fun1Comparator3;
	private IOption optTKBO0Fun2INTP0;
	private IOption optTKBO0Fun2INTP20;
	private IOption optTKBO0Fun2INTP21;
	private IOption optTKBO0Fun2Comparator0;
	private IOption optTKBO0Fun2Comparator1;
	private IOption optTKBO0Fun2Comparator2;
	private IOption optTKBO0Fun2Comparator3;
	
	private IOption optTKBO1ForcedOutputStop;
	private IOption optTKBO1FixedOffUsed;
	private IOption optTKBO1OutputStatus;
	private IOption optTKBO1OperationFun1;
	private IOption optTKBO1OperationFun2;
	private IOption optTKBO1Fun1INTP0;
	private IOption optTKBO1Fun1INTP20;
	private IOption optTKBO1Fun1INTP21;
	private IOption optTKBO1Fun1Comparator0;
	private IOption optTKBO1Fun1Comparator1;
	private IOption optTKBO1Fun1Comparator2;
	private IOption optTKBO1Fun1Comparator3;
	private IOption optTKBO1Fun2INTP0;
	private IOption optTKBO1Fun2INTP20;
	private IOption optTKBO1Fun2INTP21;
	private IOption optTKBO1Fun2Comparator0;
	private IOption optTKBO1Fun2Comparator1;
	private IOption optTKBO1Fun2Comparator2;
	private IOption optTKBO1Fun2Comparator3;

	private IOption optOperationReg0;
	private IOption optOperationReg1;
	private IOption optFunctionReg0;
	private IOption optFunctionReg1;
	private IOption optTerminatedIntTkb0;
	private IOption optActivatedIntTkb0;
	private IOption optTerminatedTkb0Priority;
	private IOption optActivatedTkb0Priority;
	private IOption optTerminatedIntTkb1;
	private IOption optActivatedIntTkb1;
	private IOption optTerminatedTkb1Priority;
	private IOption optActivatedTkb1Priority;
	private IOption optEndCountInt;
	private IOption optEndCountIntPriority;

	@Override
	protected void initializeOption() {
		// The adapter lookup is cast without a check, so a non-matching adapter throws
		// ClassCastException and a null adapter makes the first getOption call below throw
		// NullPointerException.
		IAllocatableOptionSource optionSource = (IAllocatableOptionSource) getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Option keys are matched exactly as written, including "maximunFrequency" and the
		// "TKBO0smooth"/"TKBO0smoothstep" keys held in the otp-prefixed fields. A key changed here
		// must change in the option source too.
		optOperationClock = optionSource.getOption("operationClock");
		optClockSource = optionSource.getOption("clockSource");
		optTKBCR0 = optionSource.getOption("TKBCR0");
		optTKBCR1 = optionSource.getOption("TKBCR1");
		optTKBCR2 = optionSource.getOption("TKBCR2");
		optTKBCR3 = optionSource.getOption("TKBCR3");
		optTKBTGCR = optionSource.getOption("TKBTGCR");
		optMaximunFrequency = optionSource.getOption("maximunFrequency");
		optMaximunFrequencyValue = optionSource
				.getOption("maximunFrequencyValue");
		optBatchOverwrite = optionSource.getOption("batchOverwrite");
		optIntSignal = optionSource.getOption("intSignal");
		optComparatorSignal = optionSource.getOption("comparatorSignal");
		optSignalTimerRD = optionSource.getOption("signalTimerRD");
		optActiveTKBOn0Used = optionSource.getOption("activeTKBOn0Used");
		optActiveTKBOn1Used = optionSource.getOption("activeTKBOn1Used");
		optOutputTKBO0 = optionSource.getOption("outputTKBO0");
		optTKBO0defaultLevel = optionSource.getOption("TKBO0defaultLevel");
		optTKBO0activeLevel = optionSource.getOption("TKBO0activeLevel");
		optOutputTKBO1 = optionSource.getOption("outputTKBO1");
		optTKBO1defaultLevel = optionSource.getOption("TKBO1defaultLevel");
		optTKBO1activeLevel = optionSource.getOption("TKBO1activeLevel");
		otpSmooth0 = optionSource.getOption("TKBO0smooth");
		otpTKBSIR0 = optionSource.getOption("TKBSIR0");
		otpSmooth0Step = optionSource.getOption("TKBO0smoothstep");
		otpSmooth1 = optionSource.getOption("TKBO1smooth");
		otpTKBSIR1 = optionSource.getOption("TKBSIR1");
		otpSmooth1Step = optionSource.getOption("TKBO1smoothstep");
		optTKBO0dithering = optionSource.getOption("TKBO0dithering");
		optTKBO0ditheringCount = optionSource.getOption("TKBO0ditheringCount");
		optTKBO1dithering = optionSource.getOption("TKBO1dithering");
		optTKBO1ditheringCount = optionSource.getOption("TKBO1ditheringCount");
		optOutputGate0 = optionSource.getOption("TKBO0gate");
		optOutputGate1 = optionSource.getOption("TKBO1gate");
		optInterlockTrdTkb = optionSource.getOption("interlockTrdTkb");
		optFirstCycleOutput = optionSource.getOption("firstCycleOutput");
		optADSignalSkipping = optionSource.getOption("ADSignalSkipping");
		optCountEndIntp = optionSource.getOption("countEndIntp");
		optSkippingCountSelect = optionSource.getOption("skippingCountSelect");
		optTKBO0ForcedOutputStop = optionSource
				.getOption("TKBO0ForcedOutputStop");
		optTKBO0FixedOffUsed = optionSource.getOption("TKBO0FixedOffUsed");
		optTKBO0OutputStatus = optionSource.getOption("TKBO0OutputStatus");
		optTKBO0OperationFun1 = optionSource.getOption("TKBO0OperationFun1");
		optTKBO0OperationFun2 = optionSource.getOption("TKBO0OperationFun2");
		optTKBO0Fun1INTP0 = optionSource.getOption("TKBO0Fun1INTP0");
		optTKBO0Fun1INTP20 = optionSource.getOption("TKBO0Fun1INTP20");
		optTKBO0Fun1INTP21 = optionSource.getOption("TKBO0Fun1INTP21");
		optTKBO0Fun1Comparator0 = optionSource.getOption("TKBO0Fun1Comparator0");
		optTKBO0Fun1Comparator1 = optionSource.getOption("TKBO0Fun1Comparator1");
		optTKBO0Fun1Comparator2 = optionSource.getOption("TKBO0Fun1Comparator2");
		optTKBO0Fun1Comparator3 = optionSource.getOption("TKBO0Fun1Comparator3");
		optTKBO0Fun2INTP0 = optionSource.getOption("TKBO0Fun2INTP0");
		optTKBO0Fun2INTP20 = optionSource.getOption("TKBO0Fun2INTP20");
		optTKBO0Fun2INTP21 = optionSource.getOption("TKBO0Fun2INTP21");
		optTKBO0Fun2Comparator0 = optionSource.getOption("TKBO0Fun2Comparator0");
		optTKBO0Fun2Comparator1 = optionSource.getOption("TKBO0Fun2Comparator1");
		optTKBO0Fun2Comparator2 = optionSource.getOption("TKBO0Fun2Comparator2");
		optTKBO0Fun2Comparator3 = optionSource.getOption("TKBO0Fun2Comparator3");
		
		optTKBO1ForcedOutputStop = optionSource
				.getOption("TKBO1ForcedOutputStop");
		optTKBO1FixedOffUsed = optionSource.getOption("TKBO1FixedOffUsed");
		optTKBO1OutputStatus = optionSource.getOption("TKBO1OutputStatus");
		optTKBO1OperationFun1 = optionSource.getOption("TKBO1OperationFun1");
		optTKBO1OperationFun2 = optionSource.getOption("TKBO1OperationFun2");
		optTKBO1Fun1INTP0 = optionSource.getOption("TKBO1Fun1INTP0");
		optTKBO1Fun1INTP20 = optionSource.getOption("TKBO1Fun1INTP20");
		optTKBO1Fun1INTP21 = optionSource.getOption("TKBO1Fun1INTP21");
		optTKBO1Fun1Comparator0 = optionSource.getOption("TKBO1Fun1Comparator0");
		optTKBO1Fun1Comparator1 = optionSource.getOption("TKBO1Fun1Comparator1");
		optTKBO1Fun1Comparator2 = optionSource.getOption("TKBO1Fun1Comparator2");
		optTKBO1Fun1Comparator3 = optionSource.getOption("TKBO1Fun1Comparator3");
		optTKBO1Fun2INTP0 = optionSource.getOption("TKBO1Fun2INTP0");
		optTKBO1Fun2INTP20 = optionSource.getOption("TKBO1Fun2INTP20");
		optTKBO1Fun2INTP21 = optionSource.getOption("TKBO1Fun2INTP21");
		optTKBO1Fun2Comparator0 = optionSource.getOption("TKBO1Fun2Comparator0");
		optTKBO1Fun2Comparator1 = optionSource.getOption("TKBO1Fun2Comparator1");
		optTKBO1Fun2Comparator2 = optionSource.getOption("TKBO1Fun2Comparator2");
		optTKBO1Fun2Comparator3 = optionSource.getOption("TKBO1Fun2Comparator3");
		
		optOperationReg0 = optionSource.getOption("operationReg0");
		optOperationReg1 = optionSource.getOption("operationReg1");
		optFunctionReg0 = optionSource.getOption("functionReg0");
		optFunctionReg1 = optionSource.getOption("functionReg1");
		optTerminatedIntTkb0 = optionSource.getOption("terminatedIntTkb0");
		optActivatedIntTkb0 = optionSource.getOption("activatedIntTkb0");
		optTerminatedTkb0Priority = optionSource
				.getOption("terminatedTkb0Priority");
		optActivatedTkb0Priority = optionSource
				.getOption("activatedTkb0Priority");
		optTerminatedIntTkb1 = optionSource.getOption("terminatedIntTkb1");
		optActivatedIntTkb1 = optionSource.getOption("activatedIntTkb1");
		optTerminatedTkb1Priority = optionSource
				.getOption("terminatedTkb1Priority");
		optActivatedTkb1Priority = optionSource
				.getOption("activatedTkb1Priority");
		optEndCountInt = optionSource.getOption("endCountInt");
		optEndCountIntPriority = optionSource.getOption("endCountIntPriority");
	}

	/**
	 * Each section method only binds existing widgets to options and never creates widgets. Every
	 * widget field it touches must be non-null by the time this runs.
	 */
	@Override
	protected void initializeUI() {
		initCountSourceSettingUI();
		initPwmOutputSettingUI();
		initTriggerOutputSettingUI();
		initMaximunFrequencySettingUI();
		initBatchOverwriteSettingUI();
		initRestartFunctionSettingUI();
		initTKBOOutputSettingUI();
		initSmoothSettingUI();
		initOutputDitheringSettingUI();
		initOuputGateSettingUI();
		initTRDSkippingSettingUI();
		initTKBOn0ForcedOutputStopSettingUI();
		initTKBOn1ForcedOutputStopSettingUI();
		initPulseCharMeasurementSettingUI();
		initInterruptSettingUI();
	}

	/**
	 * Binding objects are created and not stored, so this composite keeps no reference to them.
	 */
	protected void initCountSourceSettingUI() {
		new ComboBindingOption(cmbOperationClock, optOperationClock);
		new LabelTextBindingToOptionName(lblOperationClock,
				optOperationClock);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionName(lblClockSource, optClockSource);
		// The name label and the actual-value label both follow optClockSource. The operation
		// clock has only a name label.
		new LabelTextBindingToOptionActualValue(lblClockActualValue,
				optClockSource);
	}

	protected void initPwmOutputSettingUI() {
		new LabelTextBindingToOptionName(lblTKBCRn0, optTKBCR0);
		// getItem is cast to IDynamicItem without a check, so each TKBCRn option must expose a
		// dynamic item under its own indexed key. For example, option TKBCR2 must have
		// "TKBCR2Text". A mismatched index or a non-dynamic item throws ClassCastException here.
		new TextBindingItem(txtTKBCRn0, (IDynamicItem) optTKBCR0
				.getItem("TKBCR0Text"));
		new LabelTextBindingToOptionName(lblTKBCRn1, optTKBCR1);
		new TextBindingItem(txtTKBCRn1, (IDynamicItem) optTKBCR1
				.getItem("TKBCR1Text"));
		new LabelTextBindingToOptionName(lblTKBCRn2, optTKBCR2);
		new TextBindingItem(txtTKBCRn2, (IDynamicItem) optTKBCR2
				.getItem("TKBCR2Text"));
		new LabelTextBindingToOptionName(lblTKBCRn3, optTKBCR3);
		new TextBindingItem(txtTKBCRn3, (IDynamicItem) optTKBCR3
				.getItem("TKBCR3Text"));
	}

	protected void initTriggerOutputSettingUI() {
		// The field names say TKBGCRn but the bound option is TKBTGCR, so the label and text show
		// TKBTGCR and edit its "TKBTGCRText" item.
		new LabelTextBindingToOptionName(lblTKBGCRn, optTKBTGCR);
		new TextBindingItem(txtTKBGCRn, (IDynamicItem) optTKBTGCR
				.getItem("TKBTGCRText"));
	}

	protected void initMaximunFrequencySettingUI() {
		new CheckButtonBindingItem(btnMaximunFrequency,
				optMaximunFrequency.getItem("enable"));
		// The check box and the text box are bound to two different options. The box takes the
		// "enable" item of optMaximunFrequency, while the value comes from
		// optMaximunFrequencyValue.
		new TextBindingItem(txtMaximunFrequency,
				(IDynamicItem) optMaximunFrequencyValue
						.getItem("maximunFrequencyText"));
	}

	protected void initBatchOverwriteSettingUI() {
		// Batch overwrite has only a check box, bound to the option's "enable" item, with no label
		// or value field.
		new CheckButtonBindingItem(btnBatchOverwrite,
				optBatchOverwrite.getItem("enable"));

	}

	protected void initRestartFunctionSettingUI() {
		new LabelBindingOption(lblExternalInterruptSignal, optIntSignal);
		new ComboBindingOption(cmbExternalInterruptSignal, optIntSignal);
		// The info label gets two bindings on the same option. One follows the option's enable
		// state and the other shows its actual value.
		new LabelEnableBindingToOptionEnable(
				lblExternalInterruptSignalInfo, optIntSignal);
		new LabelTextBindingToOptionActualValue(
				lblExternalInterruptSignalInfo, optIntSignal);

		new LabelBindingOption(lblComparatorSignal, optComparatorSignal);
		new ComboBindingOption(cmbComparatorSignal, optComparatorSignal);
		new LabelEnableBindingToOptionEnable(lblComparatorSignalInfo,
				optComparatorSignal);
		new LabelTextBindingToOptionActualValue(lblComparatorSignalInfo,
				optComparatorSignal);

		new LabelBindingOption(lblTimerRDSignal, optSignalTimerRD);
		new ComboBindingOption(cmbTimerRDSignal, optSignalTimerRD);
		// The Timer RD info label gets only the enable binding. Unlike the interrupt and
		// comparator info labels, it shows no actual-value text.
		new LabelEnableBindingToOptionEnable(lblTimerRDSignalInfo,
				optSignalTimerRD);

		// Each source-masking check box binds to the "enable" item of its channel's option: n0 to
		// activeTKBOn0Used and n1 to activeTKBOn1Used.
		new CheckButtonBindingItem(btnSourceMaskingTKBOn0,
				optActiveTKBOn0Used.getItem("enable"));
		new CheckButtonBindingItem(btnSourceMaskingTKBOn1,
				optActiveTKBOn1Used.getItem("enable"));
	}

	protected void initTKBOOutputSettingUI() {
		// Channel 0 and channel 1 follow the same layout. An output-enable check box comes first,
		// then a label and combo pair for the default level and a pair for the active level.
		new CheckButtonBindingItem(btnEnableOutputTKBOn0,
				optOutputTKBO0.getItem("enable"));
		new LabelBindingOption(lblTKBOn0DefaultLevel, optTKBO0defaultLevel);
		new ComboBindingOption(cmbTKBOn0DefaultLevel, optTKBO0defaultLevel);
		new LabelBindingOption(lblTKBOn0ActiveLevel, optTKBO0activeLevel);
		new ComboBindingOption(cmbTKBOn0ActiveLevel, optTKBO0activeLevel);
		new CheckButtonBindingItem(btnEnableOutputTKBOn1,
				optOutputTKBO1.getItem("enable"));
		new LabelBindingOption(lblTKBOn1DefaultLevel, optTKBO1defaultLevel);
		new ComboBindingOption(cmbTKBOn1DefaultLevel, optTKBO1defaultLevel);
		new LabelBindingOption(lblTKBOn1ActiveLevel, optTKBO1activeLevel);
		new ComboBindingOption(cmbTKBOn1ActiveLevel, optTKBO1activeLevel);

	}

}
