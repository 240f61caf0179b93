/*
 * Builds an SWT settings panel for a standby mode and its wakeup sources, and looks up option
 * handles for them by string key. The constructor measures one message text to derive colWidth,
 * then creates three groups stacked top to bottom: two radio buttons for the standby mode, then
 * two five-column grids of check boxes for wakeup factor 1 and factor 2. Each grid has section
 * header labels that span all five columns, and each header is followed by buttons. Empty labels
 * pad each row so the next header starts on a fresh row. initializeOption overrides a hook of
 * AbstractComposite: it fetches the option source from the allocatable and stores each IOption in
 * a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Widgets are built in the constructor, while option lookup happens in initializeOption; the four
 * hook overrides at the end come from AbstractComposite.
 */
public class STBCComposite extends AbstractComposite{

	/**
	 * Handle for the standby mode option, looked up under the key "STBCMode" in initializeOption;
	 * like every option field it stays null until that hook runs.
	 */
	protected IOption optSTBCMode;
	/**
	 * Wakeup source option handles, each filled from its own key; the f1 and f2 prefixes keep the
	 * timer and RTC entries of factor 1 apart from the same-named entries of factor 2, and the
	 * lookup keys carry the same prefixes.
	 */
	protected IOption optTNMI,
		optIntp0,optIntp1,optIntp2,optIntp3,optIntp4,optIntp5,
		optIntp6,optIntp7,optIntp8,optIntp9,optIntp10,optIntp11,
		optIntp12,optIntp13,optIntp14,optIntp15,optIntp16,optIntp17,
		optIntp18,optIntp19,optIntp20,optIntp21,optIntp22,optIntp23,
		optWdta0Nmi,optIntWdta0,
		optf1IntTauj0i0,optf1IntTauj0i1,optf1IntTauj0i2,optf1IntTauj0i3,
		optf1IntTauj2i0,optf1IntTauj2i1,optf1IntTauj2i2,optf1IntTauj2i3,
		optf1IntRtca01s,optf1IntRtca0al,optf1IntRtca0r,
		optIntRcanGrecc0, optIntRcan0Rec, optIntRcan1Rec, optIntRcan2Rec,
		optIntRcan3Rec, optIntRcan4Rec, optIntRcan5Rec, optIntRcan6Rec,
		optIntRcan7Rec,
		optIntLvil,optWutrg0,optWutrg1,optIntDcutdi,optIntKr0,
		optIntAdca0i0,optIntAdca0i1,optIntAdca0i2,
		optf2IntTauj0i0,optf2IntTauj0i1,optf2IntTauj0i2,optf2IntTauj0i3,
		optf2IntTauj2i0,optf2IntTauj2i1,optf2IntTauj2i2,optf2IntTauj2i3,
		optf2IntRtca01s,optf2IntRtca0al,optf2IntRtca0r;

	/**
	 * Filled by the three group builders: btnStopMode and btnDeepMode are radio buttons, all
	 * others are check boxes, and each stays null until the constructor has called its builder.
	 */
	protected Button btnStopMode, 
		btnDeepMode, btnTNMI, btnIntp0, btnIntp1, btnIntp2, btnIntp3,
		btnIntp4, btnIntp5, btnIntp6, btnIntp7, btnIntp8,btnIntp9,
		btnIntp10, btnIntp11, btnIntp12, btnIntp13, btnIntp14, btnIntp15,
		btnIntp16, btnIntp17, btnIntp18, btnIntp19, btnIntp20,btnIntp21,
		btnIntp22, btnIntp23, btnWdtanmi, btnIntwdta, btnf1Inttauj0i0, btnf1Inttauj0i1,
		btnf1Inttauj0i2,btnf1Inttauj0i3,btnf1Inttauj2i0,btnf1Inttauj2i1,btnf1Inttauj2i2,btnf1Inttauj2i3,
		btnf1Intrtca01s, btnf1Intrtca0al, btnf1Intrtca0r, 
		btnIntrcangrecc0, btnIntrcan0rec, btnIntrcan1rec, btnIntrcan2rec,
		btnIntrcan3rec, btnIntrcan4rec, btnIntrcan5rec, btnIntrcan6rec,
		btnIntrcan7rec, btnIntlvil, btnWutrg0, btnWutrg1,
		btnIntdcutdi, btnIntkr0,btnIntadca0i0,btnIntadca0i1,btnIntadca0i2,
		btnf2Inttauj0i0,btnf2Inttauj0i1,btnf2Inttauj0i2,btnf2Inttauj0i3,
		btnf2Inttauj2i0,btnf2Inttauj2i1,btnf2Inttauj2i2,btnf2Inttauj2i3,
		btnf2Intrtca01s,btnf2Intrtca0al,btnf2Intrtca0r;
	
	/**
	 * The factor-2 group is the only group kept in a field; the standby and factor-1 groups live
	 * in locals of their builders.
	 */
	protected Group grpWakeupFactor2;
	/**
	 * Factor-2 header labels are protected fields, whereas the factor-1 headers are locals and
	 * cannot be reached once their builder returns.
	 */
	protected Label  lblAdConvertor, lblf2Tauj0, lblf2Tauj2,lblf2Rtc;
	
	/**
	 * Base pixel width for the width hints in all three groups; it is set in the constructor
	 * before any builder runs, and a builder called before that would read 0.
	 */
	protected int colWidth;
	
	/**
	 * @Description   :コンストラクト
	 * @param parent  :親コンポジット
	 * @param style   :swtスタイル（未使用）
	 */
	public STBCComposite(Composite parent, int style) {
		// The style argument is ignored; SWT.NONE is always passed to the base class.
		super(parent, SWT.NONE);

		// One column makes the three groups stack top to bottom in the order their builders are
		// called below.
		setLayout(new GridLayout(1, false));
		 // GC時に使用するコントロールなどを設定
        GC gc = new GC(getParent());
        
        // ボタンの幅を設定
        colWidth = gc.textExtent(Messages.STBC_f1CANGRECC0).x + 40;	// 以降、Widget幅割合指定の基準となる値
        // The GC was created on the parent control, so the text is measured in the parent's font,
        // and it is released right after that single measurement because a GC holds a native
        // resource; colWidth is the measured width plus 40, so a 130-pixel text gives 170.
        gc.dispose();
        
        //ウィジェット生成
		// 待機モード設定
		standbyModeGroupcreating();
		// 解除ファクター1設定
		wakeupFactor1GroupCreating();
		// 解除ファクター2設定
		wakeupFactor2GroupCreating();
	}

	// 解除ファクター2設定
	protected void wakeupFactor2GroupCreating() {

		// Created after the factor-1 group, so it sits at the bottom of the one-column layout.
		grpWakeupFactor2 = new Group(this, SWT.NONE);
		// Five equal-width columns: GridLayout gives every column the width of the widest one, so
		// a colWidth hint on any single button widens all five; 10 pixels separate the columns.
		GridLayout gl_grpWakeupFactor2 = new GridLayout(5, true);
		gl_grpWakeupFactor2.horizontalSpacing = 10;
		grpWakeupFactor2.setLayout(gl_grpWakeupFactor2);
		// The group fills and grabs spare width but not spare height; the -1 hints below equal
		// SWT.DEFAULT, meaning no hint.
		GridData gdGrpWakeupFactor2 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdGrpWakeupFactor2.widthHint = -1;
		gdGrpWakeupFactor2.heightHint = -1;
		grpWakeupFactor2.setLayoutData(gdGrpWakeupFactor2);
		grpWakeupFactor2.setText(Messages.STBC_factor2Setting);

		lblAdConvertor = new Label(grpWakeupFactor2, SWT.NONE);
		// Spanning all 5 columns makes the header take a whole row, so the ADC buttons begin at
		// column 1 of the next row.
		GridData gdLblAdConvertor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblAdConvertor.widthHint = -1;
		lblAdConvertor.setLayoutData(gdLblAdConvertor);
		lblAdConvertor.setText(Messages.STBC_f2ADC);

		btnIntadca0i0 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnIntadca0i0.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		// The colWidth hints on the three ADC buttons cover columns 1 to 3; with equal columns
		// they set the minimum width of every column.
		GridData gdBtnIntadca0i0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnIntadca0i0.widthHint = colWidth;
		btnIntadca0i0.setLayoutData(gdBtnIntadca0i0);
		btnIntadca0i0.setText(Messages.STBC_f2ADCA0I0);

		btnIntadca0i1 = new Button(grpWakeupFactor2, SWT.CHECK);
		GridData gd_btnIntadca0i1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntadca0i1.widthHint = colWidth;
		btnIntadca0i1.setLayoutData(gd_btnIntadca0i1);
		btnIntadca0i1.setText(Messages.STBC_f2ADCA0I1);

		btnIntadca0i2 = new Button(grpWakeupFactor2, SWT.CHECK);
		GridData gd_btnIntadca0i2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntadca0i2.widthHint = colWidth;
		btnIntadca0i2.setLayoutData(gd_btnIntadca0i2);
		btnIntadca0i2.setText(Messages.STBC_f2ADCA0I2);

		// Two empty labels fill columns 4 and 5 after the three ADC buttons and close the row, so
		// the next header starts at column 1.
		Label label = new Label(grpWakeupFactor2, SWT.NONE);

		Label label_3 = new Label(grpWakeupFactor2, SWT.NONE);
		
		lblf2Tauj0 = new Label(grpWakeupFactor2, SWT.NONE);
		GridData gdLblf2Tauj0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		// A 5-pixel vertical indent separates this header from the row above; the other section
		// headers use the same indent.
		gdLblf2Tauj0.verticalIndent = 5;
		lblf2Tauj0.setLayoutData(gdLblf2Tauj0);
		lblf2Tauj0.setText(Messages.STBC_f1TAUJ0);
		
		// Factor-2 timer buttons take their texts from the same STBC_f1 message keys as the
		// factor-1 timer buttons, so changing one of those messages changes both groups.
		btnf2Inttauj0i0 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj0i0.setText(Messages.STBC_f1TAUJ0I0);

		btnf2Inttauj0i1 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj0i1.setText(Messages.STBC_f1TAUJ0I1);

		btnf2Inttauj0i2 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj0i2.setText(Messages.STBC_f1TAUJ0I2);

		// Only the fourth timer button carries a width hint, and it covers column 4, the column
		// that no hinted button in the ADC row reached.
		btnf2Inttauj0i3 = new Button(grpWakeupFactor2, SWT.CHECK);
		GridData gd_btnf2Inttauj0i3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnf2Inttauj0i3.widthHint = colWidth;
		btnf2Inttauj0i3.setLayoutData(gd_btnf2Inttauj0i3);
		btnf2Inttauj0i3.setText(Messages.STBC_f1TAUJ0I3);

		// Four buttons plus this empty label make five cells and close the row.
		Label label_8 = new Label(grpWakeupFactor2, SWT.NONE);
		
		lblf2Tauj2 = new Label(grpWakeupFactor2, SWT.NONE);
		GridData gdLblf2Tauj2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf2Tauj2.verticalIndent = 5;
		lblf2Tauj2.setLayoutData(gdLblf2Tauj2);
		lblf2Tauj2.setText(Messages.STBC_f1TAUJ2);
		
		btnf2Inttauj2i0 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj2i0.setText(Messages.STBC_f1TAUJ2I0);

		btnf2Inttauj2i1 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj2i1.setText(Messages.STBC_f1TAUJ2I1);

		btnf2Inttauj2i2 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj2i2.setText(Messages.STBC_f1TAUJ2I2);

		btnf2Inttauj2i3 = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Inttauj2i3.setText(Messages.STBC_f1TAUJ2I3);

		// Same padding as after the first timer row: four buttons plus one empty label.
		Label lblNewLabel_4 = new Label(grpWakeupFactor2, SWT.NONE);
		
		lblf2Rtc = new Label(grpWakeupFactor2, SWT.NONE);
		GridData gdLblf2Rtc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf2Rtc.verticalIndent = 5;
		lblf2Rtc.setLayoutData(gdLblf2Rtc);
		lblf2Rtc.setText(Messages.STBC_f1RTC);
		
		// The RTC buttons also reuse the STBC_f1 message keys and take columns 1 to 3.
		btnf2Intrtca01s = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Intrtca01s.setText(Messages.STBC_f1RTCA01S);

		btnf2Intrtca0al = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Intrtca0al.setText(Messages.STBC_f1RTCA0AL);

		btnf2Intrtca0r = new Button(grpWakeupFactor2, SWT.CHECK);
		btnf2Intrtca0r.setText(Messages.STBC_f1RTCA0R);

		// Two empty labels pad the three RTC buttons to five cells; they are the last cells of the
		// group.
		Label label_11 = new Label(grpWakeupFactor2, SWT.NONE);

		Label label_12 = new Label(grpWakeupFactor2, SWT.NONE);	
	}

	//解除ファクター1設定
	protected void wakeupFactor1GroupCreating() {

		// Held only in a local, so the group cannot be reached after this method returns; it is
		// created between the standby group and the factor-2 group.
		Group grpWakeupFactor1 = new Group(this, SWT.NONE);

		
		// Same five equal-width columns and 10-pixel spacing as the factor-2 group, so here too
		// the widest hint sets every column's width.
		GridLayout gl_grpWakeupFactor1 = new GridLayout(5, true);
		gl_grpWakeupFactor1.horizontalSpacing = 10;
		grpWakeupFactor1.setLayout(gl_grpWakeupFactor1);
		GridData gdGrpWakeupFactor1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdGrpWakeupFactor1.heightHint = -1;
		grpWakeupFactor1.setLayoutData(gdGrpWakeupFactor1);
		grpWakeupFactor1.setText(Messages.STBC_factor1Setting);

		// Unlike the other headers, the port header takes only column 1, with a 44-pixel hint.
		Label lblPort = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblPort = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPort.widthHint = 44;
		lblPort.setLayoutData(gdLblPort);
		lblPort.setText(Messages.STBC_f1Port);

		// Four empty labels fill columns 2 to 5 of the port header row, so the port buttons start
		// on a fresh row.
		Label label = new Label(grpWakeupFactor1, SWT.NONE);
		Label label_3 = new Label(grpWakeupFactor1, SWT.NONE);
		Label label_4 = new Label(grpWakeupFactor1, SWT.NONE);
		Label label_5 = new Label(grpWakeupFactor1, SWT.NONE);

		btnTNMI = new Button(grpWakeupFactor1, SWT.CHECK);
		
		// TNMI is the first of 25 port buttons (TNMI plus INTP0 to INTP23), which fill exactly
		// five rows of five, so no padding follows INTP23; its FILL alignment and 110-pixel hint
		// widen column 1.
		GridData gdBtnTNMI = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnTNMI.widthHint = 110;
		btnTNMI.setLayoutData(gdBtnTNMI);
		btnTNMI.setText(Messages.STBC_f1TNMI);

		btnIntp0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp0.setText(Messages.STBC_f1INTP0);

		btnIntp1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp1.setText(Messages.STBC_f1INTP1);

		btnIntp2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp2.setText(Messages.STBC_f1INTP2);

		btnIntp3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp3.setText(Messages.STBC_f1INTP3);

		btnIntp4 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp4.setText(Messages.STBC_f1INTP4);

		btnIntp5 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp5.setText(Messages.STBC_f1INTP5);

		btnIntp6 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp6.setText(Messages.STBC_f1INTP6);

		btnIntp7 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp7.setText(Messages.STBC_f1INTP7);

		btnIntp8 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp8.setText(Messages.STBC_f1INTP8);

		btnIntp9 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp9.setText(Messages.STBC_f1INTP9);

		btnIntp10 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp10.setText(Messages.STBC_f1INTP10);

		btnIntp11 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp11.setText(Messages.STBC_f1INTP11);

		btnIntp12 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp12.setText(Messages.STBC_f1INTP12);

		btnIntp13 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp13.setText(Messages.STBC_f1INTP13);

		btnIntp14 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp14.setText(Messages.STBC_f1INTP14);

		btnIntp15 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp15.setText(Messages.STBC_f1INTP15);

		btnIntp16 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp16.setText(Messages.STBC_f1INTP16);

		btnIntp17 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp17.setText(Messages.STBC_f1INTP17);

		btnIntp18 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp18.setText(Messages.STBC_f1INTP18);

		btnIntp19 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp19.setText(Messages.STBC_f1INTP19);

		btnIntp20 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp20.setText(Messages.STBC_f1INTP20);
		
		btnIntp21 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp21.setText(Messages.STBC_f1INTP21);
		
		btnIntp22 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp22.setText(Messages.STBC_f1INTP22);
		
		btnIntp23 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntp23.setText(Messages.STBC_f1INTP23);


		Label lblWindoeWatchdogTimer = new Label(grpWakeupFactor1, SWT.NONE);
		// Spanning all 5 columns pushes the watchdog buttons onto the next row.
		GridData gdLblWindoeWatchdogTimer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblWindoeWatchdogTimer.verticalIndent = 5;
		lblWindoeWatchdogTimer.setLayoutData(gdLblWindoeWatchdogTimer);
		lblWindoeWatchdogTimer.setText(Messages.STBC_f1WDT);

		btnWdtanmi = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWdtanmi.setText(Messages.STBC_f1WDTNMI);
	
		// The watchdog row has the NMI button in column 1, an empty column 2 and INTWDTA0 in
		// column 3, and the next two empty labels fill columns 4 and 5.
		Label label_1 = new Label(grpWakeupFactor1, SWT.NONE);
		btnIntwdta = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntwdta.setText(Messages.STBC_f1WDTA0);
		Label label_6 = new Label(grpWakeupFactor1, SWT.NONE);
		Label label_7 = new Label(grpWakeupFactor1, SWT.NONE);
	
		
		Label lblf1TAUJ0 = new Label(grpWakeupFactor1, SWT.NONE);
		// The timer header spans the full row and is followed by four buttons and one padding
		// label, giving five cells.
		GridData gdLblf1TAUJ0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1TAUJ0.verticalIndent = 5;
		lblf1TAUJ0.setLayoutData(gdLblf1TAUJ0);
		lblf1TAUJ0.setText(Messages.STBC_f1TAUJ0);
		
		btnf1Inttauj0i0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i0.setText(Messages.STBC_f1TAUJ0I0);
		
		btnf1Inttauj0i1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i1.setText(Messages.STBC_f1TAUJ0I1);
		
		btnf1Inttauj0i2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i2.setText(Messages.STBC_f1TAUJ0I2);
		
		btnf1Inttauj0i3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj0i3.setText(Messages.STBC_f1TAUJ0I3);
		
		// Fifth cell of the first timer row, after the four TAUJ0 buttons.
		Label label_9 = new Label(grpWakeupFactor1, SWT.NONE);
		
		Label lblf1TAUJ2 = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblf1TAUJ2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1TAUJ2.verticalIndent = 5;
		lblf1TAUJ2.setLayoutData(gdLblf1TAUJ2);
		lblf1TAUJ2.setText(Messages.STBC_f1TAUJ2);
		
		btnf1Inttauj2i0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i0.setText(Messages.STBC_f1TAUJ2I0);
		
		btnf1Inttauj2i1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i1.setText(Messages.STBC_f1TAUJ2I1);
		
		btnf1Inttauj2i2 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i2.setText(Messages.STBC_f1TAUJ2I2);
		
		btnf1Inttauj2i3 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Inttauj2i3.setText(Messages.STBC_f1TAUJ2I3);
		
		// Fifth cell of the second timer row, after the four TAUJ2 buttons.
		Label label_10 = new Label(grpWakeupFactor1, SWT.NONE);
		
		Label lblf1Rtca = new Label(grpWakeupFactor1, SWT.NONE);
		GridData gdLblf1Rtca = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblf1Rtca.verticalIndent = 5;
		lblf1Rtca.setLayoutData(gdLblf1Rtca);
		lblf1Rtca.setText(Messages.STBC_f1RTC);

		// Three RTC buttons take columns 1 to 3, and the two empty labels that follow them fill
		// columns 4 and 5.
		btnf1Intrtca01s = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca01s.setText(Messages.STBC_f1RTCA01S);

		btnf1Intrtca0al = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca0al.setText(Messages.STBC_f1RTCA0AL);

		btnf1Intrtca0r = new Button(grpWakeupFactor1, SWT.CHECK);
		btnf1Intrtca0r.setText(Messages.STBC_f1RTCA0R);

		Label label_2 = new Label(grpWakeupFactor1, SWT.NONE);

		Label label_16 = new Label(grpWakeupFactor1, SWT.NONE);
		
		
		Label lblCanInterface = new Label(grpWakeupFactor1, SWT.NONE);
		// The CAN header spans all five columns.
		GridData gdLblCanInterface = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblCanInterface.verticalIndent = 5;
		lblCanInterface.setLayoutData(gdLblCanInterface);
		lblCanInterface.setText(Messages.STBC_f1CAN);
		
		// Nine CAN buttons (GRECC0 and CAN0 to CAN7) fill one row and four cells of the next; the
		// first five carry colWidth hints, one per column, and because colWidth was measured from
		// this button's own text, its hint equals that text width plus 40.
		btnIntrcangrecc0 = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcangrecc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcangrecc0.widthHint = colWidth;
		btnIntrcangrecc0.setLayoutData(gd_btnIntrcangrecc0);
		btnIntrcangrecc0.setText(Messages.STBC_f1CANGRECC0);

		btnIntrcan0rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan0rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan0rec.widthHint = colWidth;
		btnIntrcan0rec.setLayoutData(gd_btnIntrcan0rec);
		btnIntrcan0rec.setText(Messages.STBC_f1CAN0REC);

		btnIntrcan1rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan1rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan1rec.widthHint = colWidth;
		btnIntrcan1rec.setLayoutData(gd_btnIntrcan1rec);
		btnIntrcan1rec.setText(Messages.STBC_f1CAN1REC);

		btnIntrcan2rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan2rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan2rec.widthHint = colWidth;
		btnIntrcan2rec.setLayoutData(gd_btnIntrcan2rec);
		btnIntrcan2rec.setText(Messages.STBC_f1CAN2REC);

		btnIntrcan3rec = new Button(grpWakeupFactor1, SWT.CHECK);
		GridData gd_btnIntrcan3rec = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnIntrcan3rec.widthHint = colWidth;
		btnIntrcan3rec.setLayoutData(gd_btnIntrcan3rec);
		btnIntrcan3rec.setText(Messages.STBC_f1CAN3REC);

		btnIntrcan4rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan4rec.setText(Messages.STBC_f1CAN4REC);

		btnIntrcan5rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan5rec.setText(Messages.STBC_f1CAN5REC);

		btnIntrcan6rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan6rec.setText(Messages.STBC_f1CAN6REC);

		btnIntrcan7rec = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntrcan7rec.setText(Messages.STBC_f1CAN7REC);  

		// Fifth cell of the second CAN row, after CAN4REC to CAN7REC.
		Label label_13 = new Label(grpWakeupFactor1, SWT.NONE);

		Label lblOtherFactor = new Label(grpWakeupFactor1, SWT.NONE);
		// The header for other sources spans five columns and carries a 107-pixel width hint in
		// addition to the usual 5-pixel indent.
		GridData gdLblOtherFactor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdLblOtherFactor.widthHint = 107;
		gdLblOtherFactor.verticalIndent = 5;
		lblOtherFactor.setLayoutData(gdLblOtherFactor);
		lblOtherFactor.setText(Messages.STBC_f1Other);

		// These five buttons fill exactly one row, so no padding label follows them.
		btnIntlvil = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntlvil.setText(Messages.STBC_f1OtherLVIL);

		btnWutrg0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWutrg0.setText(Messages.STBC_f1OtherWUTRG0);

		btnWutrg1 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnWutrg1.setText(Messages.STBC_f1OtherWUTRG1);

		btnIntdcutdi = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntdcutdi.setText(Messages.STBC_f1OtherDCUTDI);
		
		btnIntkr0 = new Button(grpWakeupFactor1, SWT.CHECK);
		btnIntkr0.setText(Messages.STBC_f1OtherKR0);
	}

	//待機モード設定
	protected void standbyModeGroupcreating() {
		
		// Created first by the constructor, so it appears at the top.
		Group grpStandbyModeSetting = new Group(this, SWT.NONE);
		grpStandbyModeSetting.setText(Messages.STBC_modeSetting);
		// Two equal-width columns take the widest hint, colWidth * 2 on the stop button, so both
		// cells become at least twice colWidth wide; colWidth 170 gives 340 each.
		GridLayout gl_grpStandbyModeSetting = new GridLayout(2, true);
		gl_grpStandbyModeSetting.horizontalSpacing = 10;
		grpStandbyModeSetting.setLayout(gl_grpStandbyModeSetting);
		GridData gdGrpStandbyModeSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdGrpStandbyModeSetting.heightHint = -1;
		grpStandbyModeSetting.setLayoutData(gdGrpStandbyModeSetting);

		// SWT makes radio buttons that share a parent mutually exclusive, so selecting stop or
		// deep stop clears the other.
		btnStopMode = new Button(grpStandbyModeSetting, SWT.RADIO);
		GridData gdBtnStopMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnStopMode.widthHint = colWidth * 2;
		gdBtnStopMode.heightHint = -1;
		btnStopMode.setLayoutData(gdBtnStopMode);
		btnStopMode.setText(Messages.STBC_stopMode);

		btnDeepMode = new Button(grpStandbyModeSetting, SWT.RADIO);
		// Deep stop aligns LEFT with only a colWidth hint, but the equal-width layout still gives
		// its cell the stop button's width.
		GridData gdBtnDeepMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDeepMode.widthHint = colWidth;
		btnDeepMode.setLayoutData(gdBtnDeepMode);
		btnDeepMode.setText(Messages.STBC_deepStopMode);
	}

	@Override
	protected void initializeOption() {
		// The option source is obtained as an adapter of the allocatable and used directly, so the
		// allocatable must supply an IAllocatableOptionSource before this hook runs.
		IAllocatableOptionSource options =getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each call maps one key, written exactly as here, to one field; a field's handle comes
		// only from this lookup.
		optSTBCMode = options.getOption("STBCMode");
		optTNMI = options.getOption("TNMI");
		optIntp0 = options.getOption("INTP0");
		optIntp1 = options.getOption("INTP1");
		optIntp2 = options.getOption("INTP2");
		optIntp3 = options.getOption("INTP3");
		optIntp4 = options.getOption("INTP4");
		optIntp5 = options.getOption("INTP5");
		optIntp6 = options.getOption("INTP6");
		optIntp7 = options.getOption("INTP7");
		optIntp8 = options.getOption("INTP8");
		optIntp9 = options.getOption("INTP9");
		optIntp10 = options.getOption("INTP10");
		optIntp11 = options.getOption("INTP11");
		optIntp12 = options.getOption("INTP12");
		optIntp13 = options.getOption("INTP13");
		optIntp14 = options.getOption("INTP14");
		optIntp15 = options.getOption("INTP15");
		optIntp16 = options.getOption("INTP16");
		optIntp17 = options.getOption("INTP17");
		optIntp18 = options.getOption("INTP18");
		optIntp19 = options.getOption("INTP19");
		optIntp20 = options.getOption("INTP20");
		optIntp21 = options.getOption("INTP21");
		optIntp22 = options.getOption("INTP22");
		optIntp23 = options.getOption("INTP23");
		optIntWdta0 = options.getOption("INTWDTA0");
		optWdta0Nmi = options.getOption("WDTA0NMI");
		// Keys with the f1 prefix fill the factor-1 timer and RTC fields.
		optf1IntTauj0i0 = options.getOption("f1INTTAUJ0I0");
		optf1IntTauj0i1 = options.getOption("f1INTTAUJ0I1");
		optf1IntTauj0i2 = options.getOption("f1INTTAUJ0I2");
		optf1IntTauj0i3 = options.getOption("f1INTTAUJ0I3");
		optf1IntTauj2i0 = options.getOption("f1INTTAUJ2I0");
		optf1IntTauj2i1 = options.getOption("f1INTTAUJ2I1");
		optf1IntTauj2i2 = options.getOption("f1INTTAUJ2I2");
		optf1IntTauj2i3 = options.getOption("f1INTTAUJ2I3");
		optf1IntRtca01s = options.getOption("f1INTRTCA01S");
		optf1IntRtca0al = options.getOption("f1INTRTCA0AL");
		optf1IntRtca0r = options.getOption("f1INTRTCA0R");
		
		// The CAN and other factor-1 sources use keys without a prefix.
		optIntRcanGrecc0 = options.getOption("INTRCANGRECC0");
		optIntRcan0Rec = options.getOption("INTRCAN0REC");
		optIntRcan1Rec = options.getOption("INTRCAN1REC");
		optIntRcan2Rec = options.getOption("INTRCAN2REC");
		optIntRcan3Rec = options.getOption("INTRCAN3REC");
		optIntRcan4Rec = options.getOption("INTRCAN4REC");
		optIntRcan5Rec = options.getOption("INTRCAN5REC");
		optIntRcan6Rec = options.getOption("INTRCAN6REC");
		optIntRcan7Rec = options.getOption("INTRCAN7REC");
		optIntLvil = options.getOption("INTLVIL");
		optIntDcutdi = options.getOption("INTDCUTDI");
		optWutrg0 = options.getOption("WUTRG0");
		optWutrg1 = options.getOption("WUTRG1");
		optIntKr0 = options.getOption("INTKR0");

		// The ADC keys carry no prefix, and the f2 keys that follow fill the factor-2 timer and
		// RTC fields.
		optIntAdca0i0 = options.getOption("INTADCA0I0");
		optIntAdca0i1 = options.getOption("INTADCA0I1");
		optIntAdca0i2 = options.getOption("INTADCA0I2");
		optf2IntTauj0i0 = options.getOption("f2INTTAUJ0I0");
		optf2IntTauj0i1 = options.getOption("f2INTTAUJ0I1");
		optf2IntTauj0i2 = options.getOption("f2INTTAUJ0I2");
		optf2IntTauj0i3 = options.getOption("f2INTTAUJ0I3");
		optf2IntTauj2i0 = options.getOption("f2INTTAUJ2I0");
		optf2IntTauj2i1 = options.getOption("f2INTTAUJ2I1");
		optf2IntTauj2i2 = options.getOption("f2INTTAUJ2I2");
		optf2IntTauj2i3 = options.getOption("f2INTTAUJ2I3");
		optf2IntRtca01s = options.getOption("f2INTRTCA01S");
		optf2IntRtca0al = options.getOption("f2INTRTCA0AL");
		optf2IntRtca0r = options.getOption("f2INTRTCA0R");
	}

	/**
	 * Empty override: the widgets keep the state they were created with, and no option value is
	 * copied into a button here.
	 */
	@Override
	protected void initializeUI() {
	}

	/**
	 * Empty override: the option fields keep their references after this call.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Empty override: no widget is reset or disposed here.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
