package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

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
 * UI and option wiring for the timer KB3 trigger composite: option lookup, and binding of labels,
 * combos, text fields and check buttons for the restart, TKB output, smoothing,
 * dithering, gate, skipping, forced-stop and interrupt settings.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite {
	/* インタラプト */
	protected Label	lblExternalInterruptSignal;	 /*!< 外部割り込み信号選択 */
	protected Combo	cmbExternalInterruptSignal;

	protected Label	lblOperationClock;				/*!< カウント動作クロックラベル */
	protected Combo	cmbOperationClock;				/*!< カウント動作クロック */
	protected Label	lblClockSource;					/*!< カウントソースラベル */
	protected Combo	cmbClockSource;					/*!< カウントソース */
	protected Label	lblClockActualValue;			/*!< 実測値ラベル */
	/* PWM出力 */
	protected Label	lblTKBCRn0;						/*!< TKBCR0 */
	protected Label	lblTKBCRn1;						/*!< TKBCR1 */
	protected Label	lblTKBCRn2;						/*!< TKBCR2 */
	protected Label	lblTKBCRn3;						/*!< TKBCR3 */
	protected Text txtTKBCRn0;						/*!< TKBCR0 */
	protected Text txtTKBCRn1;						/*!< TKBCR1 */
	protected Text txtTKBCRn2;						/*!< TKBCR2 */
	protected Text txtTKBCRn3;						/*!< TKBCR3 */
	/* トリガ出力 */
	protected Label	lblTKBGCRn;						/*!< TKBTGCR */
	protected Text txtTKBGCRn;						/*!< TKBTGCR */
	/* 最大周波数 */
	protected Button btnMaximunFrequency;			/*!< 最大周波数チェック */
	protected Text txtMaximunFrequency;				/*!< 周波数 */
	/* 一括上書き */
	protected Button btnBatchOverwrite;				/*!< カウント動作クロック／レジスタ設定の一括上書きROM化有効設定 */

	/**
	 * These fields stay null until initializeOption assigns them; every UI init method assumes
	 * they are already set.
	 */
	private IOption optOperationClock;			/*!< カウント動作クロック */
	private IOption optClockSource;				/*!< カウントソース */
	private IOption optTKBCR0;					/*!< TKBCR0 */
	private IOption optTKBCR1;					/*!< TKBCR1 */
	private IOption optTKBCR2;					/*!< TKBCR2 */
	private IOption optTKBCR3;					/*!< TKBCR3 */
	private IOption optTKBTGCR;					/*!< TKBTGCR */
	private IOption optMaximunFrequency;		/*!< 最大周波数 */
	private IOption optMaximunFrequencyValue;	/*!< 最大周波数 */
	/**
	 * Protected, unlike most option fields, so subclasses can reach it;
	 * initBatchOverwriteSettingUI binds its "enable" item to btnBatchOverwrite.
	 */
	protected IOption optBatchOverwrite;		/*!< カウント動作クロック／レジスタ設定の一括上書きROM化有効設定 */
	private IOption optIntSignal;		/*!< 外部割り込み信号選択 */
	private IOption optComparatorSignal;		/*!< コンパレータ信号選択 */
	private IOption optSignalTimerRD;			/*!< タイマRD信号選択 */
	private IOption optActiveTKBOn0Used;		/*!< TKBn0アクティブ選択 */
	private IOption optActiveTKBOn1Used;		/*!< TKBn1アクティブ選択 */
	private IOption optOutputTKBO0;				/*!< TKBOn0出力許可 */
	private IOption optTKBO0defaultLevel;		/*!< TKBOn0デフォルトレベル */
	private IOption optTKBO0activeLevel;		/*!< TKBOn0アクティブレベル */
	private IOption optOutputTKBO1;				/*!< TKBOn1出力許可 */
	private IOption optTKBO1defaultLevel;		/*!< TKBOn1デフォルトレベル */
	private IOption optTKBO1activeLevel;		/*!< TKBOn1アクティブレベル */

	/**
	 * The smoothing fields use the prefix otp; their lookup keys are "TKBO0smooth", "TKBSIR0" and
	 * "TKBO0smoothstep", and the TKBO1 set follows the same pattern.
	 */
	private IOption otpSmooth0;				/*!< スムーズ構築機能(TKBO0) */
	private IOption otpTKBSIR0;				/*!< スムーズ指定周期 */
	private IOption otpSmooth0Step;			/*!< スムーズ変化ステップ */

	private IOption otpSmooth1;				/*!< スムーズ構築機能(TKBO1) */
	private IOption otpTKBSIR1;				/*!< スムーズ指定周期 */
	private IOption otpSmooth1Step;			/*!< スムーズ変化ステップ */

	private IOption optTKBO0dithering;		/*!< [TKBOn0]出力ディザリング */
	private IOption optTKBO0ditheringCount;	/*!< [TKBOn0]出力ディザリング周期 */

	private IOption optTKBO1dithering;		/*!< [TKBOn1]出力ディザリング */
	private IOption optTKBO1ditheringCount;	/*!< [TKBOn1]出力ディザリング周期 */

	/**
	 * Protected for subclass access; both gate options are looked up under the keys "TKBO0gate"
	 * and "TKBO1gate".
	 */
	protected IOption optOutputGate0;			/*!< [TKBOn0]出力ゲート */
	protected IOption optOutputGate1;			/*!< [TKBOn1]出力ゲート */

	private IOption optInterlockTrdTkb;		/*!< TRDとTKB同じ割り込み禁止/許可 */
	private IOption optFirstCycleOutput;	/*!< 初回周期の出力抑止 */
	private IOption optADSignalSkipping;	/*!< AD変換開始信号によるスキッピング */
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;	/*!< グローバルスキップカウント */

	private IOption optTKBO0ForcedOutputStop;	/*!< [TKBOn0]強制出力停止 */
	private IOption optTKBO0FixedOffUsed;		/*!< 外部割り込み信号による強制遮断機能使用 */
	private IOption optTKBO0OutputStatus;		/*!< 外部割り込み信号による任意遮断値が出力される */
	private IOption optTKBO0OperationFun1;		/*!< システムDBG信号(Func1)選択 */
	private IOption optTKBO0OperationFun2;		/*!< システムDBG信号(Func2)選択 */
	private IOption optTKBO0Fun1INTP0;			/*!< 外部割り込み信号(INTP0) */
	private IOption optTKBO0Fun1INTP20;			/*!< 外部割り込み信号(INTP20) */
	private IOption optTKBO0Fun1INTP21;			/*!< 外部割り込み信号(INTP21) */
	private IOption optTKBO0Fun1Comparator0;	/*!< コンペレータ信号(COMP0) */
	private IOption optTKBO0Fun1Comparator1;	/*!< コンペレータ信号(COMP1) */
	private IOption optTKBO0Fun1Comparator2;	/*!< コンペレータ信号(COMP2) */
	private IOption optTKBO0Fun1Comparator3;	/*!< コンペレータ信号(COMP3) */
	private IOption optTKBO0Fun2INTP0;			/*!< 外部割り込み信号(INTP0) */
	private IOption optTKBO0Fun2INTP20;			/*!< 外部割り込み信号(INTP20) */
	private IOption optTKBO0Fun2INTP21;			/*!< 外部割り込み信号(INTP21) */
	private IOption optTKBO0Fun2Comparator0;	/*!< コンペレータ信号(COMP0) */
	private IOption optTKBO0Fun2Comparator1;	/*!< コンペレータ信号(COMP1) */
	private IOption optTKBO0Fun2Comparator2;	/*!< コンペレータ信号(COMP2) */
	private IOption optTKBO0Fun2Comparator3;	/*!< コンペレータ信号(COMP3) */

	private IOption optTKBO1ForcedOutputStop;	/*!< [TKBOn1]強制出力停止 */
	private IOption optTKBO1FixedOffUsed;		/*!< 外部割り込み信号による強制遮断機能使用 */
	private IOption optTKBO1OutputStatus;		/*!< 外部割り込み信号による任意遮断値が出力される */
	private IOption optTKBO1OperationFun1;		/*!< システムDBG信号(Func1)選択 */
	private IOption optTKBO1OperationFun2;		/*!< システムDBG信号(Func2)選択 */
	private IOption optTKBO1Fun1INTP0;			/*!< 外部割り込み信号(INTP0) */
	private IOption optTKBO1Fun1INTP20;			/*!< 外部割り込み信号(INTP20) */
	private IOption optTKBO1Fun1INTP21;			/*!< 外部割り込み信号(INTP21) */
	private IOption optTKBO1Fun1Comparator0;	/*!< コンペレータ信号(COMP0) */
	private IOption optTKBO1Fun1Comparator1;	/*!< コンペレータ信号(COMP1) */
	private IOption optTKBO1Fun1Comparator2;	/*!< コンペレータ信号(COMP2) */
	private IOption optTKBO1Fun1Comparator3;	/*!< コンペレータ信号(COMP3) */
	private IOption optTKBO1Fun2INTP0;			/*!< 外部割り込み信号(INTP0) */
	private IOption optTKBO1Fun2INTP20;			/*!< 外部割り込み信号(INTP20) */
	private IOption optTKBO1Fun2INTP21;			/*!< 外部割り込み信号(INTP21) */
	private IOption optTKBO1Fun2Comparator0;	/*!< コンペレータ信号(COMP0) */
	private IOption optTKBO1Fun2Comparator1;	/*!< コンペレータ信号(COMP1) */
	private IOption optTKBO1Fun2Comparator2;	/*!< コンペレータ信号(COMP2) */
	private IOption optTKBO1Fun2Comparator3;	/*!< コンペレータ信号(COMP3) */

	private IOption optOperationReg0;	/*!< 有効レベル設定(端子と動作要因の関係1) */
	private IOption optOperationReg1;	/*!< 有効レベル設定(端子と動作要因の関係2) */
	private IOption optFunctionReg0;	/*!< 有効レベル設定(端子と動作機能の関係3) */
	private IOption optFunctionReg1;	/*!< 有効レベル設定(端子と動作機能の関係4) */

	private IOption optTerminatedIntTkb0;			/*!< カウント完了割り込み(TKB0)使用有無 */
	private IOption optActivatedIntTkb0;			/*!< アンダーフロー割り込み(TKB0)使用有無 */
	private IOption optTerminatedTkb0Priority;		/*!< カウント完了優先順位 */
	private IOption optActivatedTkb0Priority;		/*!< アンダーフロー完了優先順位 */

	private IOption optTerminatedIntTkb1;			/*!< カウント完了割り込み(TKB1)使用有無 */
	private IOption optActivatedIntTkb1;			/*!< アンダーフロー割り込み(TKB1)使用有無 */
	private IOption optTerminatedTkb1Priority;		/*!< カウント完了優先順位 */
	private IOption optActivatedTkb1Priority;		/*!< アンダーフロー完了優先順位 */

	private IOption optEndCountInt;					/*!< カウント完了割り込み使用有無 */
	private IOption optEndCountIntPriority;			/*!< カウント完了割り込み優先順位 */

	/**
	 * オプションを初期化します
	 */
	protected void initializeOption() {
		// Every option field below is filled from this one adapter, and each UI init method later
		// dereferences those fields, so this lookup has to run before any of the binding methods.
		// The result of getAdapter is cast and used without a null check.
		IAllocatableOptionSource optionSource = (IAllocatableOptionSource)this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optOperationClock 				= optionSource.getOption("operationClock");
		optClockSource 					= optionSource.getOption("clockSource");
		optTKBCR0						= optionSource.getOption("TKBCR0");
		optTKBCR1						= optionSource.getOption("TKBCR1");
		optTKBCR2						= optionSource.getOption("TKBCR2");
		optTKBCR3						= optionSource.getOption("TKBCR3");
		optTKBTGCR						= optionSource.getOption("TKBTGCR");
		// The key keeps the spelling "maximunFrequency"; it is a lookup string, so renaming it
		// here alone would break the match with the option source. The enable flag and the
		// frequency value live in two separate options, bound to the check button and the text
		// field respectively.
		optMaximunFrequency				= optionSource.getOption("maximunFrequency");
		optMaximunFrequencyValue		= optionSource.getOption("maximunFrequencyValue");
		optBatchOverwrite				= optionSource.getOption("batchOverwrite");
		// This option feeds the restart group: its label, its combo and the info label all bind to
		// it.
		optIntSignal		= optionSource.getOption("intSignal");
		optComparatorSignal				= optionSource.getOption("comparatorSignal");
		optSignalTimerRD				= optionSource.getOption("signalTimerRD");
		optActiveTKBOn0Used				= optionSource.getOption("activeTKBOn0Used");
		optActiveTKBOn1Used				= optionSource.getOption("activeTKBOn1Used");
		optOutputTKBO0					= optionSource.getOption("outputTKBO0");
		optTKBO0defaultLevel			= optionSource.getOption("TKBO0defaultLevel");
		optTKBO0activeLevel				= optionSource.getOption("TKBO0activeLevel");
		optOutputTKBO1					= optionSource.getOption("outputTKBO1");
		optTKBO1defaultLevel			= optionSource.getOption("TKBO1defaultLevel");
		optTKBO1activeLevel				= optionSource.getOption("TKBO1activeLevel");

		otpSmooth0							= optionSource.getOption("TKBO0smooth");
		otpTKBSIR0							= optionSource.getOption("TKBSIR0");
		otpSmooth0Step						= optionSource.getOption("TKBO0smoothstep");

		otpSmooth1							= optionSource.getOption("TKBO1smooth");
		otpTKBSIR1							= optionSource.getOption("TKBSIR1");
		otpSmooth1Step						= optionSource.getOption("TKBO1smoothstep");

		optTKBO0dithering					= optionSource.getOption("TKBO0dithering");
		optTKBO0ditheringCount				= optionSource.getOption("TKBO0ditheringCount");
		optTKBO1dithering					= optionSource.getOption("TKBO1dithering");
		optTKBO1ditheringCount				= optionSource.getOption("TKBO1ditheringCount");

		optOutputGate0				= optionSource.getOption("TKBO0gate");
		optOutputGate1				= optionSource.getOption("TKBO1gate");

		optInterlockTrdTkb					= optionSource.getOption("interlockTrdTkb");
		optFirstCycleOutput					= optionSource.getOption("firstCycleOutput");
		optADSignalSkipping					= optionSource.getOption("ADSignalSkipping");
		optCountEndIntp						= optionSource.getOption("countEndIntp");
		optSkippingCountSelect				= optionSource.getOption("skippingCountSelect");

		optTKBO0ForcedOutputStop		= optionSource.getOption("TKBO0ForcedOutputStop");
		optTKBO0FixedOffUsed			= optionSource.getOption("TKBO0FixedOffUsed");
		optTKBO0OutputStatus			= optionSource.getOption("TKBO0OutputStatus");
		optTKBO0OperationFun1			= optionSource.getOption("TKBO0OperationFun1");
		optTKBO0OperationFun2			= optionSource.getOption("TKBO0OperationFun2");
		optTKBO0Fun1INTP0				= optionSource.getOption("TKBO0Fun1INTP0");
		optTKBO0Fun1INTP20				= optionSource.getOption("TKBO0Fun1INTP20");
		optTKBO0Fun1INTP21				= optionSource.getOption("TKBO0Fun1INTP21");
		optTKBO0Fun1Comparator0			= optionSource.getOption("TKBO0Fun1Comparator0");
		optTKBO0Fun1Comparator1			= optionSource.getOption("TKBO0Fun1Comparator1");
		optTKBO0Fun1Comparator2			= optionSource.getOption("TKBO0Fun1Comparator2");
		optTKBO0Fun1Comparator3			= optionSource.getOption("TKBO0Fun1Comparator3");
		optTKBO0Fun2INTP0				= optionSource.getOption("TKBO0Fun2INTP0");
		optTKBO0Fun2INTP20				= optionSource.getOption("TKBO0Fun2INTP20");
		optTKBO0Fun2INTP21				= optionSource.getOption("TKBO0Fun2INTP21");
		optTKBO0Fun2Comparator0			= optionSource.getOption("TKBO0Fun2Comparator0");
		optTKBO0Fun2Comparator1			= optionSource.getOption("TKBO0Fun2Comparator1");
		optTKBO0Fun2Comparator2			= optionSource.getOption("TKBO0Fun2Comparator2");
		optTKBO0Fun2Comparator3			= optionSource.getOption("TKBO0Fun2Comparator3");

		optTKBO1ForcedOutputStop		= optionSource.getOption("TKBO1ForcedOutputStop");
		optTKBO1FixedOffUsed			= optionSource.getOption("TKBO1FixedOffUsed");
		optTKBO1OutputStatus			= optionSource.getOption("TKBO1OutputStatus");
		optTKBO1OperationFun1			= optionSource.getOption("TKBO1OperationFun1");
		optTKBO1OperationFun2			= optionSource.getOption("TKBO1OperationFun2");
		optTKBO1Fun1INTP0				= optionSource.getOption("TKBO1Fun1INTP0");
		optTKBO1Fun1INTP20				= optionSource.getOption("TKBO1Fun1INTP20");
		optTKBO1Fun1INTP21				= optionSource.getOption("TKBO1Fun1INTP21");
		optTKBO1Fun1Comparator0			= optionSource.getOption("TKBO1Fun1Comparator0");
		optTKBO1Fun1Comparator1			= optionSource.getOption("TKBO1Fun1Comparator1");
		optTKBO1Fun1Comparator2			= optionSource.getOption("TKBO1Fun1Comparator2");
		optTKBO1Fun1Comparator3			= optionSource.getOption("TKBO1Fun1Comparator3");
		optTKBO1Fun2INTP0				= optionSource.getOption("TKBO1Fun2INTP0");
		optTKBO1Fun2INTP20				= optionSource.getOption("TKBO1Fun2INTP20");
		optTKBO1Fun2INTP21				= optionSource.getOption("TKBO1Fun2INTP21");
		optTKBO1Fun2Comparator0			= optionSource.getOption("TKBO1Fun2Comparator0");
		optTKBO1Fun2Comparator1			= optionSource.getOption("TKBO1Fun2Comparator1");
		optTKBO1Fun2Comparator2			= optionSource.getOption("TKBO1Fun2Comparator2");
		optTKBO1Fun2Comparator3			= optionSource.getOption("TKBO1Fun2Comparator3");

		optOperationReg0	= optionSource.getOption("operationReg0");
		optOperationReg1	= optionSource.getOption("operationReg1");
		optFunctionReg0		= optionSource.getOption("functionReg0");
		optFunctionReg1		= optionSource.getOption("functionReg1");

		optTerminatedIntTkb0			= optionSource.getOption("terminatedIntTkb0");
		optActivatedIntTkb0				= optionSource.getOption("activatedIntTkb0");
		optTerminatedTkb0Priority		= optionSource.getOption("terminatedTkb0Priority");
		optActivatedTkb0Priority		= optionSource.getOption("activatedTkb0Priority");

		optTerminatedIntTkb1			= optionSource.getOption("terminatedIntTkb1");
		optActivatedIntTkb1				= optionSource.getOption("activatedIntTkb1");
		optTerminatedTkb1Priority		= optionSource.getOption("terminatedTkb1Priority");
		optActivatedTkb1Priority		= optionSource.getOption("activatedTkb1Priority");

		optEndCountInt					= optionSource.getOption("endCountInt");
		optEndCountIntPriority			= optionSource.getOption("endCountIntPriority");
	}

	/**
	 * UIを初期化します
	 */
	protected void initializeUI() {
		// カウント動作クロック
		this.initCountSourceSettingUI();

		// PWM出力設定
		this.initPwmOutputSettingUI();

		// トリガ出力設定
		this.initTriggerOutputSettingUI();

		// 最大周波数
		this.initMaximunFrequencySettingUI();

		// 一括上書き
		this.initBatchOverwriteSettingUI();

		// 再始動機能
		this.initRestartFunctionSettingUI();

		// TKBO出力設定
		this.initTKBOOutputSettingUI();

		// スムーズ構築機能
		this.initSmoothSettingUI();

		// 出力ディザリング設定
		this.initOutputDitheringSettingUI();

		// 出力ゲート設定
		this.initOuputGateSettingUI();

		// TRDスキッピング設定
		this.initTRDSkippingSettingUI();

		// TKBOn0強制出力停止設定
		this.initTKBOn0ForcedOutputStopSettingUI();

		// TKBOn1強制出力停止設定
		this.initTKBOn1ForcedOutputStopSettingUI();

		// パルス特性測定設定
		this.initPulseCharMeasurementSettingUI();

		// インタラプト
		this.initInterruptSettingUI();
	}

	/**
	 * カウント動作クロック Group の初期化
	 */
	protected void initCountSourceSettingUI() {
		// カウント動作クロック
		new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
		// The caption comes from the option's name, so the label text follows the option
		// definition rather than a fixed string in this class.
		new LabelTextBindingToOptionName(this.lblOperationClock, this.optOperationClock);

		// カウントソース
		new ComboBindingOption(this.cmbClockSource, this.optClockSource);
		// The frequency label after this pair is bound to optClockSource, not optOperationClock,
		// so the actual value shown follows the selected count source.
		new LabelTextBindingToOptionName(this.lblClockSource, this.optClockSource);

		// 周波数（実測値）
		new LabelTextBindingToOptionActualValue(this.lblClockActualValue, this.optClockSource);
	}

	/**
	 * PWM出力設定 Group の初期化
	 */
	protected void initPwmOutputSettingUI() {
		new LabelTextBindingToOptionName(this.lblTKBCRn0, this.optTKBCR0);
		// The item key must match the option's item id exactly, and the item has to be an
		// IDynamicItem or the cast throws ClassCastException when the group is built. The same
		// pattern holds for TKBCR1 to TKBCR3 and for TKBTGCR.
		new TextBindingItem(this.txtTKBCRn0, (IDynamicItem)this.optTKBCR0.getItem("TKBCR0Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn1, this.optTKBCR1);
		new TextBindingItem(this.txtTKBCRn1, (IDynamicItem)this.optTKBCR1.getItem("TKBCR1Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn2, this.optTKBCR2);
		new TextBindingItem(this.txtTKBCRn2, (IDynamicItem)this.optTKBCR2.getItem("TKBCR2Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn3, this.optTKBCR3);
		new TextBindingItem(this.txtTKBCRn3, (IDynamicItem)this.optTKBCR3.getItem("TKBCR3Text"));
	}

	/**
	 * トリガ出力設定 Group の初期化
	 */
	protected void initTriggerOutputSettingUI() {
		new LabelTextBindingToOptionName(this.lblTKBGCRn, this.optTKBTGCR);
		// The lblTKBGCRn and txtTKBGCRn widgets are bound to optTKBTGCR and its "TKBTGCRText"
		// item.
		new TextBindingItem(this.txtTKBGCRn, (IDynamicItem)this.optTKBTGCR.getItem("TKBTGCRText"));
	}

	/**
	 * 最大周波数
	 */
	protected void initMaximunFrequencySettingUI() {
		// Enable設定
		new CheckButtonBindingItem(this.btnMaximunFrequency, this.optMaximunFrequency.getItem("enable"));
		//最大周波数の設定を行う
		new TextBindingItem(this.txtMaximunFrequency, (IDynamicItem)this.optMaximunFrequencyValue.getItem("maximunFrequencyText"));

	}

	/**
	 * 一括上書き Group の初期化
	 */
	protected void initBatchOverwriteSettingUI() {
		// カウント動作クロック／レジスタ設定の一括上書きROM化有効設定 : btnBatchOverwrite
		new CheckButtonBindingItem(this.btnBatchOverwrite, this.optBatchOverwrite.getItem("enable"));
	}

	/**
	 * 再始動機能 Group の初期化
	 */
	protected void initRestartFunctionSettingUI() {
		// 外部割り込み信号選択コンボボックス : cmbExternalInterruptSignal
		// 外部割り込み信号選択情報ラベル     : lblExternalInterruptSignalInfo
		new LabelBindingOption(this.lblExternalInterruptSignal, this.optIntSignal);
		// The combo is bound to the same option as the label above, so selection and caption stay
		// in step.
		new ComboBindingOption(this.cmbExternalInterruptSignal, this.optIntSignal);
		// The same info label gets two bindings from one option: this one drives its enabled
		// state, the next one its text with the actual value. Both follow optIntSignal, so the
		// info label and the combo above always reflect the same option.
		new LabelEnableBindingToOptionEnable(this.lblExternalInterruptSignalInfo, this.optIntSignal);
		new LabelTextBindingToOptionActualValue(this.lblExternalInterruptSignalInfo, this.optIntSignal);

		// コンパレータ信号選択コンボボックス : cmbComparatorSignal
		// コンパレータ信号選択情報ラベル     : lblComparatorSignalInfo
		new LabelBindingOption(this.lblComparatorSignal, this.optComparatorSignal);
		new ComboBindingOption(this.cmbComparatorSignal, this.optComparatorSignal);
		new LabelEnableBindingToOptionEnable(this.lblComparatorSignalInfo, this.optComparatorSignal);
		new LabelTextBindingToOptionActualValue(this.lblComparatorSignalInfo, this.optComparatorSignal);

		// タイマRD信号選択コンボボックス : cmbTimerRDSignal
		// タイマRD信号選択情報ラベル     : lblTimerRDSignalInfo
		new LabelBindingOption(this.lblTimerRDSignal, this.optSignalTimerRD);
		new ComboBindingOption(this.cmbTimerRDSignal, this.optSignalTimerRD);
		// Unlike the external interrupt and comparator rows, the timer RD info label gets only an
		// enable binding, so its text is not driven by the actual value of optSignalTimerRD.
		new LabelEnableBindingToOptionEnable(this.lblTimerRDSignalInfo, this.optSignalTimerRD);

		// TKBn0アクティブチェックボタン : btnSourceMaskingTKBOn0
		new CheckButtonBindingItem(this.btnSourceMaskingTKBOn0, this.optActiveTKBOn0Used.getItem("enable"));

		// TKBn1アクティブチェックボタン : btnSourceMaskingTKBOn1
		new CheckButtonBindingItem(this.btnSourceMaskingTKBOn1, this.optActiveTKBOn1Used.getItem("enable"));
	}

	/**
	 * TKBO出力設定 Group の初期化
	 */
	protected void initTKBOOutputSettingUI() {
		// TKBOn0出力許可チェックボタン          : btnEnableOutputTKBOn0
		// TKBOn0デフォルトレベルラベル         : lblTKBOn0DefaultLevel
		// TKBOn0デフォルトレベルコンボボックス  : cmbTKBOn0DefaultLevel
		// TKBOn0アクティブレベルラベル         : lblTKBOn0ActiveLevel
		// TKBOn0アクティブレベルコンボボックス  : cmbTKBOn0ActiveLevel
		new CheckButtonBindingItem(this.btnEnableOutputTKBOn0, this.optOutputTKBO0.getItem("enable"));
		// Default and active level each use their own option with a label and a combo; the
		// output-enable check button above binds only the "enable" item of optOutputTKBO0.
		new LabelBindingOption(this.lblTKBOn0DefaultLevel, this.optTKBO0defaultLevel);
		new ComboBindingOption(this.cmbTKBOn0DefaultLevel, this.optTKBO0defaultLevel);
		new LabelBindingOption(this.lblTKBOn0ActiveLevel, this.optTKBO0activeLevel);
		new ComboBindingOption(this.cmbTKBOn0ActiveLevel, this.optTKBO0activeLevel);


		// TKBOn1出力許可チェックボタン          : btnEnableOutputTKBOn1
		// TKBOn1デフォルトレベルラベル         : lblTKBOn1DefaultLevel
		// TKBOn1デフォルトレベルコンボボックス  : cmbTKBOn1DefaultLevel
		// TKBOn1アクティブレベルラベル         : lblTKBOn1ActiveLevel
		// TKBOn1アクティブレベルコンボボックス  : cmbTKBOn1ActiveLevel
		new CheckButtonBindingItem(this.btnEnableOutputTKBOn1, this.optOutputTKBO1.getItem("enable"));
		// Same wiring as TKBOn0, using the TKBO1 options.
		new LabelBindingOption(this.lblTKBOn1DefaultLevel, this.optTKBO1defaultLevel);
		new ComboBindingOption(this.cmbTKBOn1DefaultLevel, this.optTKBO1defaultLevel);
		new LabelBindingOption(this.lblTKBOn1ActiveLevel, this.optTKBO1activeLevel);
		new ComboBindingOption(this.cmbTKBOn1ActiveLevel, this.optTKBO1activeLevel);

	}

}
