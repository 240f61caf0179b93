/*
 * Builds the SWT editor page for an IP1 interval timer and binds its controls to the timer's
 * options. The constructor measures label text with a GC to size the columns. It then creates a
 * timer group, with a value label, value text, unit combo and actual-value label, and an interrupt
 * group, with an enable check box, priority label and priority combo. initializeUI looks up the
 * interval value, unit, interrupt enable and priority options and attaches a binding object to
 * each control whose option exists. The other lifecycle hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.IP1ITConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.IP1ITMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class ITComposite extends AbstractComposite {

	/** 幅計算用の文字列 */
	protected String firstColWidthStr = IP1ITMessages.grpTimerSetting;
	/**
	 * Measured in the constructor to set the unit combo's width hint.
	 */
	protected String cmbUnitStr = IP1ITMessages.unit;
	/** 表示の項目のコンボリストコントロールを作成の整数 */ 
	protected int firstColWidth = 100;
	protected int cmbHorizontalIndent = 15;
	/**
	 * These defaults are replaced in the constructor by measured pixel widths before either group
	 * is built.
	 */
	protected int cmbWidth = 220;
	protected int cmbUnitWidth = 10;
	/* コンポネント */
	// グループ
	protected Group grpTimerValueSetting;
	protected Group grpInterrupt;
	// ラベル
	protected Label lblTimerValue;
	protected Label lblTimerActValue;
	protected Label lblIntPriority;
	// コンボ
	protected Combo cmbClockSrc;
	protected Combo cmbUnit;
	protected Combo cmbIntPriority;
	// Text
	protected Text txtTimerValue;
	// ボタン
	protected Button chkEnInterrupt;
	
	public ITComposite(Composite parent, int style) {
		super(parent, style);
		// 動的に項目の幅を変える表示の整数値を取得
		GC gc = new GC(parent);
		// Text extents give pixel widths in the parent's font. The create methods read these
		// fields, so the measuring must come before those calls.
		firstColWidth = gc.textExtent(firstColWidthStr).x;
		cmbUnitWidth = gc.textExtent(cmbUnitStr).x;
		// The combo width is the group-title width plus 40 pixels.
		cmbWidth = gc.textExtent(firstColWidthStr).x + 40;
		// A GC holds a native graphics resource, so it is released as soon as measuring is
		// finished.
		gc.dispose();
		
		setLayout(new GridLayout(1, false));
		createIntervalTimerGrp(this, SWT.NONE);
		createInterruptGrp(this, SWT.NONE);
	}

	// グループ、タイマ設定
	protected void createIntervalTimerGrp(Composite parent, int style) { 
		
		// グループ
		grpTimerValueSetting = new Group(parent, style);
		// Four columns place the label, value text, unit combo and actual-value label on one row.
		GridLayout glgrpTimerRDCountMode = new GridLayout(4, false);
		GridData gdgrpTimerRDCountMode = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
		grpTimerValueSetting.setLayout(glgrpTimerRDCountMode);
		grpTimerValueSetting.setLayoutData(gdgrpTimerRDCountMode);
		grpTimerValueSetting.setText(IP1ITMessages.grpTimerSetting); // text

		// ラベル
		lblTimerValue = new Label(grpTimerValueSetting, SWT.NONE);
		GridData gdllblTimerValue = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		// Both groups' first-column labels use this same width, so their controls line up.
		gdllblTimerValue.widthHint = firstColWidth; // ラベル幅初期化
		lblTimerValue.setLayoutData(gdllblTimerValue);

		// テキスト
		txtTimerValue = new Text(grpTimerValueSetting, SWT.BORDER);
		GridData gdtxtTimerValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width is cmbWidth minus the unit width minus 40. With a 120-pixel title and 30-pixel
		// unit text that is 160 - 30 - 40 = 90.
		gdtxtTimerValue.widthHint = cmbWidth - cmbUnitWidth - 40;
		txtTimerValue.setLayoutData(gdtxtTimerValue);
		txtTimerValue.setText("100");

		// コンボ
		cmbUnit = new Combo(grpTimerValueSetting, SWT.READ_ONLY);
		GridData gdcmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbUnit.horizontalIndent = 20;
		gdcmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gdcmbUnit);

		// ラベル
		lblTimerActValue = new Label(grpTimerValueSetting , SWT.NONE);
		GridData gdlblTimerActValue = new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblTimerActValue.horizontalIndent = 25;
		// The 400-pixel hint plus horizontal grab leaves room for the actual-value text beside the
		// unit combo.
		gdlblTimerActValue.widthHint = 400;
		lblTimerActValue.setLayoutData(gdlblTimerActValue);
		lblTimerActValue.setText(IP1ITMessages.lblActualValue); // text
		lblTimerActValue.setForeground(SWTResourceManager.getColor(9));

	}
	
	// グループ、割り込み設定
	protected void createInterruptGrp(Composite parent, int style) {
		
		// グループ
		grpInterrupt = new Group(parent, style);
		// Three columns: the check box spans all three on the first row. The second row holds the
		// label, the combo and a blank filler label that completes the row.
		GridLayout glgrpInterrupt = new GridLayout(3, false);
		GridData gdgrpInterrupt = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
		grpInterrupt.setLayout(glgrpInterrupt);
		grpInterrupt.setLayoutData(gdgrpInterrupt);
		grpInterrupt.setText(IP1ITMessages.grpInterruptSetting); // text

		// ボタン
		chkEnInterrupt = new Button(grpInterrupt, SWT.CHECK);
		GridData gdchkEnInterrupt = new GridData(GridData.FILL, SWT.CENTER, false, false, 3, 1);
		chkEnInterrupt.setLayoutData(gdchkEnInterrupt);

		// ラベル
		lblIntPriority = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblpriority = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth; // ラベル幅初期化
		lblIntPriority.setLayoutData(gdlblpriority);
	
		// コンボ
		cmbIntPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);

		// ラベル
		new Label(grpInterrupt, SWT.NONE);

	}

	@Override
	protected void initializeUI() {
		// Options come from the allocatable through its adapter. A lookup can return null, and a
		// null option leaves its controls unbound.
		IAllocatableOptionSource options
			= getAllocatable().getAdapter(IAllocatableOptionSource.class);

		IOption optTimerValue = options.getOption(IP1ITConstants.OPTION_INTERVAL_VALUE);
		IOption optUnit = options.getOption(IP1ITConstants.OPTION_INTERVAL_UNIT);
		IOption optEnInterrupt = options.getOption(IP1ITConstants.OPTION_INT_ENABLE);
		IOption optPriority = options.getOption(IP1ITConstants.OPTION_INT_PRIORITY);

		// タイマ値コントロールバインドデータ作成
		if (optTimerValue != null) {
			new LabelBindingOption(lblTimerValue, optTimerValue);
			// The item is cast to IDynamicItem, so an item of any other type throws
			// ClassCastException here.
			new TextBindingItem(txtTimerValue, (IDynamicItem) optTimerValue.getItem(IP1ITConstants.ITEM_INTERVAL_VALUE));

			// The actual-value label is bound to the same item as the text, so it shows the actual
			// value computed for that item.
			new LabelTextBindingToItemActualValue(lblTimerActValue, optTimerValue.getItem(IP1ITConstants.ITEM_INTERVAL_VALUE));
		}

		// 単位コントロールバインドデータ作成
		if (optUnit != null) {
			// comboコントロールバインドデータ作成
			new ComboBindingOption(cmbUnit, optUnit);						
		}

		// 割り込み有効コントロールバインドデータ作成
		if (optEnInterrupt != null) {
			// The check box is bound only to the enable item of the interrupt option.
			new CheckButtonBindingItem(chkEnInterrupt, optEnInterrupt.getItem(IP1ITConstants.ITEM_ENABLE));
		}

		// 優先順位コントロールバインドデータ作成
		if (optPriority != null) {
			// ラベルバインドデータ作成
			new LabelBindingOption(lblIntPriority, optPriority);
			// comboコントロールバインドデータ作成
			new ComboBindingOption(cmbIntPriority, optPriority);
		}
	}
	/**
	 * Empty: this page keeps no option state of its own beyond the bindings made in initializeUI.
	 */
	@Override
	protected void initializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void deinitializeOption() {
	}

}
