/*
 * Builds an SWT settings form for the square operation circuit and later ties its widgets to
 * configuration options. The constructor measures a few message strings to get pixel column
 * widths, then stacks five groups top to bottom: clock, mode, square width, output level and
 * interrupt. initializeOption looks up each option by a fixed key and stores it in a field.
 * initializeUI reads those fields and binds each widget to its option or item. If initializeUI
 * runs before initializeOption, every field is still null and no widget is bound.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.square.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * スクエア演算回路の設定画面 for UI
 */
public class AbstractSquareComposite extends AbstractComposite {

	/** カウントクロック設定グループ */
	protected Group grpPrescalerSetting;
	/** 動作クロックラベル */
	protected Label lblOperationClock;
	/** 動作クロックコンボ */
	protected Combo cmbOperationClock;
	/** クロックソースラベル */
	protected Label lblClockSource;
	/** クロックソースコンボ */
	protected Combo cmbClockSource;
	/** 実際値 */
	protected Label lblClockActValue;

	/** モード設定グループ */
	protected Group grpModeSetting;
	/** 16ビットラジオボタン */
	protected Button btn16bits;
	/** 下位8bitラジオボタン */
	protected Button btnLow8bits;

	/** スクエア演算回路設定グループ */
	protected Group grpSquareWidthSetting;
	/** スクエア幅ラベル */
	protected Label lblSquareWidth;
	/** スクエア演算回路テキスト */
	protected Text txtSquareWidth;
	/** 単位コンボ */
	protected Combo cmbUnit;
	/** 実際値 */
	protected Label lblActValue;
	/** スタート割込み許可ボタン */
	protected Button btnStartINT;

	/** 制御出力レベル設定グループ */
	protected Group grpOutputSetting;
	/** 制御出力レベルラベル */
	protected Label lblOutputLevel;
	/** 制御出力レベルコンボ */
	protected Combo cmbOutputLevel;

	/** 制御出力割込み設定グループ */
	protected Group grpInterruptSetting;
	/** 制御出力割込み許可ボタン */
	protected Button btnInt;
	/** 優先順位ラベル */
	protected Label lblPriority;
	/** 優先順位コンボ */
	protected Combo cmbPriority;
	/** 制御出力無効コンボ */
	protected Combo cmbOutputDisable;

	/**
	 * Option handles filled by initializeOption. Each initialize*UI step checks its field for null
	 * and skips that section's bindings when the option is absent, so the widgets stay on screen
	 * but unbound.
	 */
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optModeSetting;
	private IOption optSquareWidth;
	private IOption optUnit;
	private IOption opStartInt;
	private IOption optOutputLevel;
	private IOption optIntEnable;
	private IOption optIntPriority;

	/**
	 * The rendered width of each string, measured in the constructor, is the base for the matching
	 * column width below.
	 */
	private String firstColWidthStr = MessagesIP1.chkOutputDis;
	private String secondColWidthStr = MessagesIP1.priority;
	private String cmbColWidthStr1 = MessagesIP1.lblClockActualValue;
	private String thirdColWidthStr = MessagesIP1.unit;

	/**
	 * Pixel widths computed once in the constructor and used as widthHint by the group builders,
	 * so labels and combos line up in the same columns across groups.
	 */
	protected int firstColWidth;
	protected int secondColWidth;
	protected int cmbColWidth1;
	protected int cmbColWidth2;
	protected int thirdColWidth;
	protected int txtWidth;
	/**
	 * Pixel indent placed before the unit combo and the actual-value labels. It is also added to
	 * txtWidth, which makes the text box wider than the second-column combos by the same amount.
	 */
	private int cmbHorizontalIndent;

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	public AbstractSquareComposite(Composite parent, int style) {
		// The superclass constructor runs first, so this composite exists as a parent before any
		// child group is created.
		super(parent, style);

		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// as soon as the measurements are done.
		GC gc = new GC(parent);
		cmbHorizontalIndent = 15;
		// Example: if the string measures 100 px, firstColWidth is 150. If the priority string
		// measures 60 px, secondColWidth is 210 and txtWidth is 210 + 15 = 225.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 150;
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 10;
		txtWidth = secondColWidth + cmbHorizontalIndent;
		gc.dispose();

		// A single-column grid stacks the groups vertically, so the order of the create calls
		// below is their on-screen order.
		setLayout(new GridLayout(1, false));

		// 動作クロック設定グループ作成
		createPrescalerSettingGrp(this, SWT.NONE);
		// モード設定グループ作成
		createModeSettingGrp(this, SWT.NONE);
		// スクエア幅設定グループ作成
		createSquareWaveSettingGrp(this, SWT.NONE);
		// 制御出力レベル設定グループ作成
		createOutputSettingGrp(this, SWT.NONE);
		// 制御出力割込み設定グループ作成
		createInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * 分周比設定グループを作成する
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	private void createPrescalerSettingGrp(Composite parent, int style) {
		// The group fills and grabs horizontal space and uses three columns: label, combo and
		// actual value.
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		grpPrescalerSetting.setLayout(new GridLayout(3, false));

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = firstColWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);

		// The operation clock combo spans two columns, so the first row has no actual-value cell.
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = secondColWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdLblClockSource);

		// The clock source combo takes one column and leaves the third cell free for the
		// actual-value label.
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = secondColWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		// The label fills the remaining width and starts with a fixed message text.
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));
		lblClockActValue.setText(MessagesIP1.lblClockActualValue);
	}

	/**
	 * モード設定グループを作成する
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	private void createModeSettingGrp(Composite parent, int style) {
		// Two columns hold the radio buttons side by side. Their width hints match the label and
		// combo columns of the other groups.
		grpModeSetting = new Group(parent, style);
		grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpModeSetting.setText(MessagesIP1.grpModeSetting);
		grpModeSetting.setLayout(new GridLayout(2, false));

		btn16bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtn16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtn16bits.widthHint = firstColWidth;
		btn16bits.setLayoutData(gdBtn16bits);

		btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnLow8bits = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnLow8bits.widthHint = secondColWidth;
		btnLow8bits.setLayoutData(gdBtnLow8bits);

	}

	/**
	 * スクエア演算回路設定グループ
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	private void createSquareWaveSettingGrp(Composite parent, int style) {
		// Four columns: label, text, unit combo and actual value. The start-interrupt checkbox
		// takes the next row.
		grpSquareWidthSetting = new Group(parent, style);
		grpSquareWidthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSquareWidthSetting.setText(MessagesIP1.grpSquareWidthSetting);
		grpSquareWidthSetting.setLayout(new GridLayout(4, false));

		lblSquareWidth = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSquareWidth.widthHint = firstColWidth;
		lblSquareWidth.setLayoutData(gdLblSquareWidth);

		txtSquareWidth = new Text(grpSquareWidthSetting, SWT.BORDER);
		GridData gdTxtSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSquareWidth.widthHint = txtWidth;
		txtSquareWidth.setLayoutData(gdTxtSquareWidth);
		// "100" is only the initial text, set before any binding is made.
		txtSquareWidth.setText("100");

		cmbUnit = new Combo(grpSquareWidthSetting, SWT.READ_ONLY);
		GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnit.widthHint = thirdColWidth;
		cmbUnit.setLayoutData(gdCmbUnit);

		lblActValue = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdLblActValue.horizontalIndent = cmbHorizontalIndent;
		lblActValue.setLayoutData(gdLblActValue);
		lblActValue.setForeground(SWTResourceManager.getColor(36));
		lblActValue.setText(MessagesIP1.lblActualValue);

		// Spanning all four columns puts the checkbox on a row of its own.
		btnStartINT = new Button(grpSquareWidthSetting, SWT.CHECK);
		btnStartINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
	}

	/**
	 * 制御出力レベル設定グループを作成する
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	private void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		// Unlike the other groups, this one does not grab extra horizontal space.
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
		grpOutputSetting.setLayout(new GridLayout(2, false));

		lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
		lblOutputLevel.setText(MessagesIP1.lblOutputLevel);
		GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputLevel.widthHint = firstColWidth;
		lblOutputLevel.setLayoutData(gdLblOutputLevel);

		cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOutputLevel.widthHint = secondColWidth;
		cmbOutputLevel.setLayoutData(gdCmbOutputLevel);

	}

	/**
	 * 出力割り込みグループ
	 *
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		GridData gd_grpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// A fixed preferred width of 324 pixels is set for the interrupt group, rather than one
		// taken from the measured column widths.
		gd_grpInterruptSetting.widthHint = 324;
		grpInterruptSetting.setLayoutData(gd_grpInterruptSetting);
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		// The checkbox spans both columns, so it sits alone on the first row above the priority
		// row.
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnInt.setText(MessagesIP1.lblOutputDis);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority.setText(MessagesIP1.priority);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = secondColWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
		// The priority combo starts with empty text.
		cmbPriority.setText("");
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
		// Options are fetched by fixed key strings. The field names do not always match the keys:
		// optCountingClock reads "ClockSource".
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock  = optionSource.getOption("OperationClock");
		optCountingClock   = optionSource.getOption("ClockSource");
		optModeSetting     = optionSource.getOption("ModeSetting");
		optSquareWidth     = optionSource.getOption("SquareWidth");
		optUnit            = optionSource.getOption("Unit");
		opStartInt         = optionSource.getOption("StartInt");
		optOutputLevel     = optionSource.getOption("OutputLevel");

		// The interrupt enable and priority options are fetched like the others. Both are used
		// only by initializeInterruptSettingUI.
		optIntEnable 	   = optionSource.getOption("InterruptEnable");
		optIntPriority     = optionSource.getOption("Priority");
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {

	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// Each step binds one group and uses only its own option fields, so one absent option does
		// not stop the other groups from being bound.
		initializePrescalerSetingUI();
		initializeModeSetingUI();
		initializeSquareWidthSettingUI();
		initializeOutputLevelSettingUI();
		initializeInterruptSettingUI();
	}

	/**
	 * When present, the option gives the label its name and backs the combo's choices.
	 */
	private void initializePrescalerSetingUI(){
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}

		// One clock source option backs three widgets: the name label, the combo and the
		// actual-value label.
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}


	}

	private void initializeModeSetingUI(){
		// Each radio button is bound to a separate item of the one mode option, picked by the keys
		// "16bits" and "low8bits".
		if (optModeSetting != null) {
			new RadioButtonBindingItem(btn16bits,optModeSetting.getItem("16bits"));
			new RadioButtonBindingItem(btnLow8bits,optModeSetting.getItem("low8bits"));
		}

	}

	private void initializeSquareWidthSettingUI(){
		if(optSquareWidth != null){
			new LabelTextBindingToOptionName(lblSquareWidth, optSquareWidth);
			// The text box and the actual-value label share the item "squareWidthText". The cast
			// throws ClassCastException if that item is not an IDynamicItem.
			new TextBindingItem(txtSquareWidth,
					(IDynamicItem) optSquareWidth.getItem("squareWidthText"));
			new LabelTextBindingToItemActualValue(lblActValue,
					(IDynamicItem) optSquareWidth.getItem("squareWidthText"));
		}


		// The unit combo is bound even when the square width option is absent, because the two
		// checks are independent.
		if (optUnit != null) {
			new ComboBindingOption(cmbUnit, optUnit);
		}

		// The checkbox is bound to the option's "enable" item, not to the option itself.
		if (opStartInt != null) {
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}
	}


	private void initializeOutputLevelSettingUI(){
		// This uses LabelBindingOption instead of the name binding used elsewhere. The label
		// already has fixed text from createOutputSettingGrp.
		if (optOutputLevel != null) {
			new LabelBindingOption(lblOutputLevel, optOutputLevel);
			new ComboBindingOption(cmbOutputLevel, optOutputLevel);
		}
	}


	private void initializeInterruptSettingUI(){
		// The checkbox follows the "enable" item of the interrupt option.
		if (optIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}

		// The priority label and combo are bound only when the priority option is present,
		// regardless of the enable checkbox.
		if (optIntPriority != null) {
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}

	}


}
