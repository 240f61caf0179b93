/*
 * Builds an SWT settings panel of grouped labels, combos, check boxes and text fields, then
 * connects each widget to a configuration option read from the allocatable's option source. The
 * constructor measures two reference strings to get pixel widths, then creates every group in a
 * fixed order inside a one-column grid, so creation order is screen order. initializeOption looks
 * up the options by string key into fields, and initializeUI reads those fields to create binding
 * objects. It also disposes or hides widgets whose option is missing. initializeUI therefore
 * relies on initializeOption having filled the fields first.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3ModeBindingCountOption;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.LabelVisibleBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.awt.Robot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Panel whose protected fields hold every widget, group layout and option, so subclasses can reach
 * and adjust them; the option fields are filled by initializeOption and consumed by initializeUI.
 */
public class MTU32bitComposite extends AbstractComposite{


	//グループボックス：カウント条件設定
	protected String chanNo;
	/**
	 * Counting group, laid out in three columns; it holds the clock, up-count and down-count rows
	 * plus the phase-count mode label and picture.
	 */
	protected Group grpCntCond;
	protected Label lblExtClk;
	protected Label lblCntClk;
	protected Label lblPhaseCountMode;
	protected Label lblPhaseCountPic;
	protected Label lblUpCnt;
	protected Label lblDownCnt;
	protected Combo cmbCntClk;
	protected Combo cmbUpCnt;
	protected Combo cmbDownCnt;	
	
	//グループボックス：外部クロックノイズフィルタ設定
	protected Group grpExtClk;
	/**
	 * Four external-clock noise check boxes; A and B may be disposed in initializeUI when their
	 * options are absent, while C and D are always bound.
	 */
	protected Button chkExtNoiseA;
	protected Button chkExtNoiseB;
	protected Button chkExtNoiseC;
	protected Button chkExtNoiseD;
	protected Label lblExtNoiseClk;
	protected  Combo cmbExtNoiseClk; 

		
	//グループボックス：TCNTカウント条件
	protected Group grpTcntCount;
	protected Label lblClrSrc;
	protected Combo cmbClrSrc; 
	
	

	//グループボックス：TGR設定
	protected Group grpTgr;
	protected Label lblTgra;
	protected Label lblTgrb;
	protected Combo cmbTgra;
	protected Combo cmbTgrb;
	protected Text txtTgra;
	protected Text txtTgrb;	
	protected Combo cmbTgraScale;
	protected Combo cmbTgrbScale;

	//グルーボックス：TIOCA・TIOCB端子設定
	protected Group grpIO;
	protected Label lblApin;
	protected Label lblBpin;
	protected Combo cmbApin;
	protected Combo cmbBpin;
	/**
	 * Noise check boxes for the A and B pins; initializeUI hides rather than disposes them when
	 * their option is absent.
	 */
	protected Button chkNoiseA;
	protected Button chkNoiseB;

	//グルーボックス：ノイズフィルタクロック設定
	protected Group grpNoiseClk;
	protected Label lblNoiseClk;
	protected Combo cmbNoiseClk;

	//グループボックス：A/D変換開始トリガ設定
	protected Group grpADset;
	protected Button chkTRGAN;

	//グループボックス：割込み許可・優先順位設定
	protected Group grpInt;
	protected GridLayout glgrpInt;
	protected Button chkTgia;
	protected Button chkTgib;
	protected Button chkTciv;
	protected Button chkTciu;
	protected Label lblPrioA;
	protected Label lblPrioB;
	protected Label lblPrioV;
	protected Label lblPrioU;
	protected Combo cmbPrioA;
	protected Combo cmbPrioB;
	protected Combo cmbPrioV;
	protected Combo cmbPrioU;	
	
	//グループボックス：割り込みマルチプレクス機能設定
	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	protected Button chkMulTgia;
	protected Button chkMulTgib;
	protected Button chkMulTciv;
	protected Button chkMulTciu;
	
	//ラベル幅・コンボ幅の基準テキストとその表示幅
	protected int vAlign;
	/**
	 * Reference text whose pixel width, measured in the constructor, becomes vAlign; that width is
	 * the widthHint of first-column labels in several groups, so those columns line up across
	 * groups.
	 */
	protected String textAlign = Messages.Text_lblNoiseFilterClock;
	/**
	 * Pixel width of textCombo, measured in the constructor and used as the widthHint of the
	 * clear-source, TGRA, A-pin and noise-clock combos.
	 */
	protected int lenCombo;
	protected String textCombo =Messages.Item_cmbPin_Input_TGRA0;
	
	//グループボックス：A/D変換開始要求信号選択設定
	protected Group grpADSM;
	protected Button chkADSM0;
	protected Button chkADSM1;
	protected Label lblAdSrc0;
	protected Label lblAdSrc1;
	protected Combo cmbAdSrc0;
	protected Combo cmbAdSrc1;
	protected Label htkAdSrc0;
	protected Label htkAdSrc1;
	
	/**
	 * Option handles set in initializeOption; any of them can be null when the source has no such
	 * key, and initializeUI null-checks only some of them.
	 */
	protected IOption optExtClk;
	protected IOption optUpCnt;
	protected IOption optDownCnt;
	protected IOption optExtNoiseA;
	protected IOption optExtNoiseB;	
	protected IOption optExtNoiseC;
	protected IOption optExtNoiseD;
	protected IOption optExtNoiseClk;
	protected IOption optSync;
	protected IOption optClrSrc;
	protected IOption optTgra;
	protected IOption optTgrb;
	/**
	 * Dynamic items taken from the selections of the TGRAValue and TGRBValue options and bound to
	 * the two TGR text fields.
	 */
	protected IDynamicItem valTgra;
	protected IDynamicItem valTgrb;
	protected IOption optApin;
	protected IOption optBpin;
	protected IOption optNoiseA;
	protected IOption optNoiseB;
	protected IOption optNoiseClk;
	protected IOption optTRGAN;
	protected IOption optTgia;
	protected IOption optTgib;
	protected IOption optTciv;
	protected IOption optTciu;
	protected IOption optPrioA;
	protected IOption optPrioB;
	protected IOption optPrioV;
	protected IOption optPrioU;
	
	protected IOption optADSM0;
	protected IOption optADSM1;
	protected IOption optAdSrc0;
	protected IOption optAdSrc1;
	
	protected IOption optTgiaMulti;
	protected IOption optTgibMulti;
	protected IOption optTcivMulti;
	protected IOption optTciuMulti;
	
	
	
	/**
	 * for Layout
	 */
	protected List<Integer> lensTitleStStSiml = new ArrayList<Integer>(Arrays.asList(150, 85, 200));
	protected CLabel btnAddMtu;
	protected CLabel btnDelMtu;
	protected IDynamicItem mtuLink;
	protected IDynamicItem linkNum;
	protected Table tblMtu;
	protected TableItem itmAddMtu;
	protected Map<String, TableItem> tableItems = new HashMap<String, TableItem>();
	protected Map<String, CLabel> deleteButtons = new HashMap<String, CLabel>();
	protected Map<String, PCM32bitLinkComposite> linkComposites = new HashMap<String, PCM32bitLinkComposite>();
	protected Robot clicker;
	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent composite
	 * @param style
	 *            SWT Style
	 */
	public MTU32bitComposite(Composite parent, int style) {
		// The superclass must be constructed first; only then can this composite be used as the
		// parent of the groups created below.
		super(parent, style);


		
		//デバイスの解像度を判断し、表示桁数を変更する
		GC myGC =new GC(parent);

		// textExtent returns the rendered size of the string in the GC's font; only the width (x)
		// is kept.
		this.vAlign = myGC.textExtent(this.textAlign).x;
		this.lenCombo = myGC.textExtent(this.textCombo).x;
		
		// A GC holds a native graphics resource, so it is disposed as soon as the two widths are
		// known.
		myGC.dispose();
		
		// One column, so each group created below takes its own row, in call order; reordering
		// these calls reorders the panel.
		this.setLayout(new GridLayout(1, false));
		this.createCntCond();
		this.createExtClk();
		this.createTcntCount();
		this.createTgrSet();
		this.createIOSet();
		this.createNoiseClk();
		this.createADset();
		this.createIntSet();
		this.createGrpMultiInt();
		this.createADSMset();
		
		
		this.forceFocus();
		
	}
	
	/**
	 * Adds the multiplexed-interrupt group, a one-column grid of four check boxes stacked
	 * vertically, with no text set on them here; unlike most groups, its layout and layout data
	 * are kept in fields.
	 */
	protected void createGrpMultiInt(){

		this.grpMultiInt =  new Group(this, SWT.NONE);

		this.glgrpMultiInt = new GridLayout(1, false);
		
		this.glgrpMultiInt.verticalSpacing = 7;
		this.glgrpMultiInt.marginTop = 5;
		this.glgrpMultiInt.marginBottom = 5;
		this.glgrpMultiInt.horizontalSpacing = 20;
		this.grpMultiInt.setLayout(this.glgrpMultiInt);
		this.gdgrpMultiInt = new GridData(SWT.FILL, SWT.FILL, false, false,1, 1);
		this.grpMultiInt.setLayoutData(this.gdgrpMultiInt);
		this.grpMultiInt.setText(Messages.textgrpMultiInt);
	

		//グループボックス：割り込みマルチプレクス機能設定
		this.chkMulTgia = new Button(this.grpMultiInt, SWT.CHECK);
		
		this.chkMulTgib = new Button(this.grpMultiInt, SWT.CHECK);

		this.chkMulTciv = new Button(this.grpMultiInt, SWT.CHECK);

		this.chkMulTciu = new Button(this.grpMultiInt, SWT.CHECK);

		
	}
	/**
	 * カウント条件コンポーネントを生成する
	 */
	protected void createCntCond() {
		
		// The grid fills row by row across three columns. Row 1 is the clock label, its combo and
		// a spacer; row 2 is the up-count label, its combo and a spacer; row 3 is the down-count
		// label, its combo and the mode label; row 4 is a spacer and the picture spanning two
		// columns.
		this.grpCntCond = new Group(this,SWT.NONE);
		
		GridLayout glgrpCntCond = new GridLayout(3, false);
		
		glgrpCntCond.verticalSpacing = 7;		
		glgrpCntCond.horizontalSpacing = 20;		
		glgrpCntCond.marginTop = 5;
		glgrpCntCond.marginBottom = 5;
		this.grpCntCond.setLayout(glgrpCntCond);
		this.grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false,1, 1));

		this.grpCntCond.setText(Messages.Text_grpCntCond);

		this.lblExtClk = new Label(this.grpCntCond, SWT.NONE);
		this.cmbCntClk = new Combo(this.grpCntCond, SWT.READ_ONLY);
		this.cmbCntClk.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		// Empty label filling the third cell of row 1, so the up-count label starts row 2;
		// removing it shifts every later cell one column.
		new Label(this.grpCntCond, SWT.NONE);

		this.lblUpCnt = new Label(this.grpCntCond, SWT.NONE);
		GridData gdlblUpCnt = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		// In a GridLayout a column is as wide as its widest cell, so this hint on one label sets
		// the width of the whole first column.
		gdlblUpCnt.widthHint = this.vAlign;
		this.lblUpCnt.setLayoutData(gdlblUpCnt);
		this.cmbUpCnt = new Combo(this.grpCntCond, SWT.READ_ONLY);
		this.cmbUpCnt.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		new Label(this.grpCntCond, SWT.NONE);

		this.lblDownCnt = new Label(this.grpCntCond, SWT.NONE);
		this.cmbDownCnt = new Combo(this.grpCntCond, SWT.READ_ONLY);
		this.cmbDownCnt.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.lblPhaseCountMode = new Label(this.grpCntCond, SWT.NONE);
		// The mode label grabs spare horizontal space, so the third column absorbs any extra
		// width.
		this.lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// The mode label and both A/D hint labels use the same color id, 36, so they look the
		// same.
		this.lblPhaseCountMode.setForeground(SWTResourceManager.getColor(36));

		
		new Label(this.grpCntCond, SWT.NONE);
		this.lblPhaseCountPic = new Label(this.grpCntCond, SWT.NONE);
		this.lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Fixed picture file loaded from the named plugin bundle; initializeUI later passes this
		// label, with the up and down count options, to MTU3ModeBindingCountOption.
		String picName = "resource/pics/PhaseCount1_en.jpg";
		this.lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));
		
		
	}

	/**
	 * 外部クロックノイズフィルタコンポーネントを生成する
	 */
	protected void createExtClk() {
		// Two columns: check boxes A and B fill row 1, C and D fill row 2, and the filter-clock
		// label and combo fill row 3. If A or B is later disposed, the remaining cells shift left
		// to fill the gap.
		this.grpExtClk = new Group(this,SWT.NONE);
		GridLayout glgrpExtClk = new GridLayout(2, false);
		
		glgrpExtClk.verticalSpacing = 14;
		glgrpExtClk.marginTop = 5;
		glgrpExtClk.marginBottom = 5;
		glgrpExtClk.horizontalSpacing = 20;
		
		this.grpExtClk.setLayout(glgrpExtClk);
		this.grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false,1, 1));
		this.grpExtClk.setText(Messages.Text_grpExtClk);

		this.chkExtNoiseA = new Button(this.grpExtClk,SWT.CHECK);
		this.chkExtNoiseB = new Button(this.grpExtClk,SWT.CHECK);

		this.chkExtNoiseC = new Button(this.grpExtClk,SWT.CHECK);
		this.chkExtNoiseD = new Button(this.grpExtClk,SWT.CHECK);
		
		this.lblExtNoiseClk = new Label(this.grpExtClk,SWT.NONE);
		this.cmbExtNoiseClk = new Combo(this.grpExtClk,SWT.READ_ONLY);

	}
	
	
	/**
	 * TCNTカウント条件コンポーネントを生成する
	 */
	protected void createTcntCount() {
		
		// Two columns, a label and a combo; the vAlign and lenCombo hints give it the same column
		// widths as the TGR and pin groups.
		this.grpTcntCount = new Group(this,SWT.NONE);

		GridLayout glgrpTcntCount = new GridLayout(2, false);
		glgrpTcntCount.marginTop = 5;
		glgrpTcntCount.marginBottom = 5;
		glgrpTcntCount.horizontalSpacing = 20;
		this.grpTcntCount.setLayout(glgrpTcntCount);
		this.grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		this.grpTcntCount.setText(Messages.Text_grpTcntLWCount);

		this.lblClrSrc = new Label(this.grpTcntCount, SWT.NONE);
		GridData gdLblClrSrc = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblClrSrc.widthHint = this.vAlign;
		this.lblClrSrc.setLayoutData(gdLblClrSrc);
		
		this.cmbClrSrc = new Combo(this.grpTcntCount, SWT.READ_ONLY);
		GridData gdcmbClrSrc = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbClrSrc.widthHint = this.lenCombo;
		this.cmbClrSrc.setLayoutData(gdcmbClrSrc);
		
		
	}
	

	/**
	 * TGR設定コンポーネントを生成する
	 */
	protected void createTgrSet() {
		// Four columns per row: label, function combo, value text and unit combo; row 1 is TGRA
		// and row 2 is TGRB.
		this.grpTgr = new Group(this, SWT.NONE);

		GridLayout glgrpTgr = new GridLayout(4, false);
		
		glgrpTgr.verticalSpacing = 7;
		glgrpTgr.marginTop = 5;
		glgrpTgr.marginBottom = 5;
		glgrpTgr.horizontalSpacing = 20;
		this.grpTgr.setLayout(glgrpTgr);
		this.grpTgr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false,1, 1));
		this.grpTgr.setText(Messages.Text_grpTgr);


		this.lblTgra = new Label(this.grpTgr, SWT.NONE);
		GridData gdlblTgra = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblTgra.widthHint = this.vAlign;
		this.lblTgra.setLayoutData(gdlblTgra);

		this.cmbTgra = new Combo(this.grpTgr,SWT.READ_ONLY);
		GridData gdcmbTgra = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbTgra.widthHint = this.lenCombo;
		this.cmbTgra.setLayoutData(gdcmbTgra);
		
		
		this.txtTgra = new Text(this.grpTgr,SWT.BORDER);
		GridData gdtxtTgra = new GridData(SWT.FILL,SWT.FILL,false, false,1,1);
		// computeSize with -1 (SWT.DEFAULT) for both axes returns the combo's preferred size; its
		// width, taken before any items are bound, becomes the text field's width hint.
		gdtxtTgra.widthHint = this.cmbTgra.computeSize(-1, -1).x;
		this.txtTgra.setLayoutData(gdtxtTgra);

		// One-item list shared by both unit combos; with a single entry, select(0) makes each
		// combo show it from the start.
		String[] itemCmbTgr = new String[1];
		itemCmbTgr[0] = Messages.Item_cmbTgrScale_count;
		
		
		this.cmbTgraScale = new Combo(this.grpTgr,SWT.READ_ONLY);
 		this.cmbTgraScale.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
 		this.cmbTgraScale.setItems(itemCmbTgr);
		this.cmbTgraScale.select(0);
		
		
		this.lblTgrb = new Label(this.grpTgr, SWT.NONE);
		
		this.cmbTgrb = new Combo(this.grpTgr,SWT.READ_ONLY);
		this.cmbTgrb.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		
		this.txtTgrb = new Text(this.grpTgr,SWT.BORDER);
		this.txtTgrb.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,false,1,1));
		
		this.cmbTgrbScale = new Combo(this.grpTgr,SWT.READ_ONLY);
 		this.cmbTgrbScale.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		this.cmbTgrbScale.setItems(itemCmbTgr);
		this.cmbTgrbScale.select(0);
		
	}

	/**
	 * TIOCA・TIOCB端子設定コンポーネントを生成する
	 */
	protected void createIOSet() {
		// Three columns per row: label, pin combo and noise check box; row 1 is pin A and row 2 is
		// pin B.
		this.grpIO = new Group(this, SWT.NONE);

		GridLayout glgrpIO = new GridLayout(3, false);
		
		glgrpIO.verticalSpacing = 7;
		glgrpIO.marginTop = 5;
		glgrpIO.marginBottom = 5;
		glgrpIO.horizontalSpacing = 20;
		this.grpIO.setLayout(glgrpIO);
		this.grpIO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,false,1, 1));
		this.grpIO.setText(Messages.Text_grpIO);

		this.lblApin = new Label(this.grpIO,SWT.NONE);
		
		GridData gdlblApin = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblApin.widthHint = this.vAlign;
		this.lblApin.setLayoutData(gdlblApin);
		
		this.cmbApin = new Combo(this.grpIO,SWT.READ_ONLY);

		GridData gdcmbApin = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbApin.widthHint = this.lenCombo;
		this.cmbApin.setLayoutData(gdcmbApin);
		
		this.chkNoiseA = new Button(this.grpIO,SWT.CHECK);
		// The A noise check box grabs spare width, which widens the third column for both rows.
		this.chkNoiseA.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		
		this.lblBpin = new Label(this.grpIO,SWT.NONE);
		this.cmbBpin = new Combo(this.grpIO,SWT.READ_ONLY);
		this.cmbBpin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		
		this.chkNoiseB = new Button(this.grpIO,SWT.CHECK);
		
	}

	/**
	 * ノイズフィルタクロック設定コンポーネントを生成する
	 */
	protected void createNoiseClk() {
		
		// Two columns, label and combo; initializeUI disposes the whole group when the noise-clock
		// option is absent.
		this.grpNoiseClk = new Group(this, SWT.NONE);
		GridLayout glgrpNoiseClk = new GridLayout(2, false);
		
		glgrpNoiseClk.horizontalSpacing = 20;
		glgrpNoiseClk.marginTop = 5;
		glgrpNoiseClk.marginBottom = 5;
		this.grpNoiseClk.setLayout(glgrpNoiseClk);
		this.grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,false,1, 1));
		this.grpNoiseClk.setText(Messages.Text_grpNoiseClk);

		
		this.lblNoiseClk = new Label(this.grpNoiseClk,SWT.NONE);
		this.cmbNoiseClk = new Combo(this.grpNoiseClk, SWT.READ_ONLY);
		
		GridData gdCmbNoiseClk = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdCmbNoiseClk.widthHint = this.lenCombo;
		this.cmbNoiseClk.setLayoutData(gdCmbNoiseClk);
		
	}

	/**
	 * A/D変換開始要求信号選択コンポーネントを生成する
	 */
	protected void createADSMset() {
		// Four columns per row: enable check box, source label, source combo and a hint label that
		// grabs spare width. The hint's visibility is later driven by
		// LabelAdSrcVisibleBindingItem.
		this.grpADSM = new Group(this,SWT.NONE);
		GridLayout glgrpADSM = new GridLayout(4, false);
		
		glgrpADSM.verticalSpacing = 7;
		glgrpADSM.horizontalSpacing = 20;
		glgrpADSM.marginTop = 5;
		glgrpADSM.marginBottom = 5;
		this.grpADSM.setLayout(glgrpADSM);
		this.grpADSM.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false,1, 1));
		this.grpADSM.setText(Messages.Text_grpADSM);

		this.chkADSM0 = new Button(this.grpADSM,SWT.CHECK);

		this.lblAdSrc0 = new Label(this.grpADSM,SWT.NONE);
		this.lblAdSrc0.setText(Messages.Text_lblAdSrc);
		this.cmbAdSrc0 = new Combo(this.grpADSM, SWT.READ_ONLY);
		this.cmbAdSrc0.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.htkAdSrc0 = new Label(this.grpADSM, SWT.NONE);
		this.htkAdSrc0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.htkAdSrc0.setText(Messages.Text_htkAdSrc);
		this.htkAdSrc0.setForeground(SWTResourceManager.getColor(36));
		
		this.chkADSM1 = new Button(this.grpADSM,SWT.CHECK);
		
		this.lblAdSrc1 = new Label(this.grpADSM,SWT.NONE);
		this.lblAdSrc1.setText(Messages.Text_lblAdSrc);
		this.cmbAdSrc1 = new Combo(this.grpADSM, SWT.READ_ONLY);
		this.cmbAdSrc1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.htkAdSrc1 = new Label(this.grpADSM, SWT.NONE);
		this.htkAdSrc1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.htkAdSrc1.setText(Messages.Text_htkAdSrc);
		this.htkAdSrc1.setForeground(SWTResourceManager.getColor(36));
		
	}
	
	/**
	 * A/D変換開始トリガ設定コンポーネントを生成する
	 */
	protected void createADset() {
		
		// Two columns, but its single check box spans both.
		this.grpADset = new Group(this, SWT.NONE);
		GridLayout glgrpADset = new GridLayout(2, false);
		
		glgrpADset.verticalSpacing = 7;
		glgrpADset.marginTop = 5;
		glgrpADset.marginBottom = 5;
		glgrpADset.horizontalSpacing = 20;
		this.grpADset.setLayout(glgrpADset);
		this.grpADset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,false,1, 1));
		this.grpADset.setText(Messages.Text_grpADset);

		this.chkTRGAN = new Button(this.grpADset,SWT.CHECK);

		// The check box spans the two columns, so it fills its row alone.
		this.chkTRGAN.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));

	}

	/**
	 * 割込み許可・優先順位設定コンポーネントを生成する
	 */
	protected void createIntSet() {
		
		
		// Three columns per row: enable check box, priority label and priority combo, giving four
		// rows for A, B, V and U.
		this.grpInt = new Group(this, SWT.NONE);

		this.glgrpInt = new GridLayout(3, false);
		
		this.glgrpInt.verticalSpacing = 7;
		this.glgrpInt.marginTop = 5;
		this.glgrpInt.marginBottom = 5;
		this.glgrpInt.horizontalSpacing = 20;
		this.grpInt.setLayout(this.glgrpInt);
		this.grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,false,1, 1));
		this.grpInt.setText(Messages.Text_grpInt);


		this.chkTgia = new Button(this.grpInt,SWT.CHECK);
		
		this.lblPrioA = new Label(this.grpInt,SWT.NONE);
		
		this.cmbPrioA = new Combo(this.grpInt, SWT.READ_ONLY);
		this.cmbPrioA.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.chkTgib = new Button(this.grpInt,SWT.CHECK);
		
		this.lblPrioB = new Label(this.grpInt,SWT.NONE);
		
		this.cmbPrioB = new Combo(this.grpInt, SWT.READ_ONLY);
		this.cmbPrioB.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.chkTciv = new Button(this.grpInt,SWT.CHECK);
	
		this.lblPrioV = new Label(this.grpInt,SWT.NONE);
		
		this.cmbPrioV = new Combo(this.grpInt, SWT.READ_ONLY);
		this.cmbPrioV.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		this.chkTciu= new Button(this.grpInt,SWT.CHECK);
		
		this.lblPrioU = new Label(this.grpInt,SWT.NONE);
		
		this.cmbPrioU = new Combo(this.grpInt, SWT.READ_ONLY);
		this.cmbPrioU.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		
		
		
		
	}

	/**
	 * Fetches the option source from the allocatable and stores one option per string key; a
	 * mistyped key leaves a field with whatever getOption returns for an unknown key.
	 */
	protected void initializeOption() {

		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		this.optExtClk = options.getOption("Externalclock");
		this.optUpCnt = options.getOption("UpCnt");
		this.optDownCnt = options.getOption("DownCnt");
		this.optExtNoiseA = options.getOption("ExtNoiseA");
		this.optExtNoiseB = options.getOption("ExtNoiseB");
		this.optExtNoiseC = options.getOption("ExtNoiseC");
		this.optExtNoiseD = options.getOption("ExtNoiseD");
		this.optExtNoiseClk = options.getOption("ExtNoiseClk");
		this.optClrSrc = options.getOption("ClearSource");
		this.optTgra = options.getOption("TGRAFunction");
		this.optTgrb = options.getOption("TGRBFunction");
		// The result of getOption is used directly, so TGRAValue and TGRBValue must be present or
		// these lines throw NullPointerException; the selection must also be an IDynamicItem, or
		// the cast fails.
		this.valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		this.valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		this.optApin = options.getOption("TIOCApin");
		this.optBpin = options.getOption("TIOCBpin");
		this.optNoiseA = options.getOption("NoiseAEnable");
		this.optNoiseB = options.getOption("NoiseBEnable");
		this.optNoiseClk = options.getOption("NoiseClock");
		this.optTRGAN = options.getOption("TRGAN");
		this.optTgia = options.getOption("EnableTGIA");
		this.optTgib = options.getOption("EnableTGIB");
		this.optTciv = options.getOption("EnableTCIV");
		this.optTciu = options.getOption("EnableTCIU");
		this.optPrioA = options.getOption("IntAPriority");
		this.optPrioB = options.getOption("IntBPriority");
		this.optPrioV = options.getOption("IntVPriority");
		this.optPrioU = options.getOption("IntUPriority");
		
		this.optADSM0 = options.getOption("ADSM0");
		this.optADSM1 = options.getOption("ADSM1");
		this.optAdSrc0 = options.getOption("AdSrc0");
		this.optAdSrc1 = options.getOption("AdSrc1");
		
		
		// Multi-interrupt options are looked up in their own method; initializeUIMultiInt later
		// reads the fields it sets.
		initializeMultiInt();
	
	}
	

	/**
	 *MultiInt用
	 */	
	protected void initializeMultiInt(){

		// Fetches the option source again instead of receiving it, so this method can also be
		// called on its own.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
			
		this.optTgiaMulti = options.getOption("MultiIntTgiaEnable");
		this.optTgibMulti = options.getOption("MultiIntTgibEnable");
		this.optTcivMulti = options.getOption("MultiIntTcivEnable");
		this.optTciuMulti = options.getOption("MultiIntTciuEnable");
					
	}
	
	
	/**
	 * Empty: the bindings created in initializeUI are not kept in fields, so there is nothing here
	 * to release.
	 */
	protected void deinitializeOption() {
		
	}

	/**
	 * Creates one binding object per widget and option pair without keeping the references.
	 * Widgets whose option is missing are disposed, hidden or left unbound, case by case below.
	 */
	protected void initializeUI() {
		
		
		new ComboBindingOption(this.cmbCntClk, this.optExtClk);
		new LabelTextBindingToOptionName(this.lblExtClk,this.optExtClk);
		new ComboBindingOption(this.cmbUpCnt, this.optUpCnt);
		new LabelTextBindingToOptionName(this.lblUpCnt,this.optUpCnt);
		new ComboBindingOption(this.cmbDownCnt, this.optDownCnt);
		new LabelTextBindingToOptionName(this.lblDownCnt, this.optDownCnt);
		// The mode label and picture depend on both the up-count and down-count options together,
		// so both are passed to one binding.
		new MTU3ModeBindingCountOption(this.lblPhaseCountMode, this.lblPhaseCountPic, this.optUpCnt, this.optDownCnt);
		
		//外部クロックノイズフィルタ
		this.checkboxBinding(this.chkExtNoiseA, this.optExtNoiseA); 
		this.checkboxBinding(this.chkExtNoiseB, this.optExtNoiseB); 
		
		// Disposing removes the check box from the grid, so later cells move up; the helper above
		// already skipped binding when the option is null.
		if (this.optExtNoiseA == null) {
			this.chkExtNoiseA.dispose();
		}
		if (this.optExtNoiseB == null) {
			this.chkExtNoiseB.dispose();
		}
		
		// C and D have no null check, so these options must exist and must have an Enable item.
		new CheckButtonBindingItem(this.chkExtNoiseC, this.optExtNoiseC.getItem("Enable"));
		new CheckButtonBindingItem(this.chkExtNoiseD, this.optExtNoiseD.getItem("Enable"));
		
		new LabelBindingOption(this.lblExtNoiseClk, this.optExtNoiseClk);
		new ComboBindingOption(this.cmbExtNoiseClk, this.optExtNoiseClk);

		new ComboBindingOption(this.cmbClrSrc, this.optClrSrc);
		new LabelTextBindingToOptionName(this.lblClrSrc, this.optClrSrc);
		
		new ComboBindingOption(this.cmbTgra, this.optTgra);
		new LabelTextBindingToOptionName(this.lblTgra, this.optTgra);
		new ComboBindingOption(this.cmbTgrb, this.optTgrb);
		new LabelTextBindingToOptionName(this.lblTgrb, this.optTgrb);
		
		new TextBindingItem(this.txtTgra, this.valTgra);
		new TextBindingItem(this.txtTgrb, this.valTgrb);
		
		 // The option source is fetched again because the unit combos bind to the TGRAValue and
		 // TGRBValue options themselves, not to the dynamic items held in valTgra and valTgrb.
		 IAllocatableOptionSource options = this
		 										.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		 // Only the enabled state of the unit combos follows the option; their single item was set
		 // when the TGR group was created.
		 new ComboEnableBindingOptionEnable(this.cmbTgraScale, options.getOption("TGRAValue"));
		 new ComboEnableBindingOptionEnable(this.cmbTgrbScale, options.getOption("TGRBValue"));
		 
		 
		 
		new LabelTextBindingToOptionName(this.lblApin, this.optApin);
		new LabelTextBindingToOptionName(this.lblBpin, this.optBpin);
		new ComboBindingOption(this.cmbApin, this.optApin);
		new ComboBindingOption(this.cmbBpin, this.optBpin);
		
		this.checkboxBinding(this.chkNoiseA, this.optNoiseA);
		
		// Hidden, not disposed, so the grid cell keeps its space and rows A and B stay aligned.
		if (this.optNoiseA == null) {
			this.chkNoiseA.setVisible(false);
		}
		this.checkboxBinding(this.chkNoiseB, this.optNoiseB);
		if (this.optNoiseB == null) {
			this.chkNoiseB.setVisible(false);
		}
		
		// Without the noise-clock option the whole group is disposed, and the one-column parent
		// grid shows the following groups without it.
		if (this.optNoiseClk != null) {
			new LabelBindingOption(this.lblNoiseClk, this.optNoiseClk);
			new ComboBindingOption(this.cmbNoiseClk, this.optNoiseClk);
		}
		else {
			this.grpNoiseClk.dispose();
		}
		
		// The TRGAN and four interrupt-enable options are dereferenced without checks, so each
		// must be present with an Enable item.
		new CheckButtonBindingItem(this.chkTRGAN, this.optTRGAN.getItem("Enable"));

		new CheckButtonBindingItem(this.chkTgia, this.optTgia.getItem("Enable"));
		new CheckButtonBindingItem(this.chkTgib, this.optTgib.getItem("Enable"));
		new CheckButtonBindingItem(this.chkTciv, this.optTciv.getItem("Enable"));
		new CheckButtonBindingItem(this.chkTciu, this.optTciu.getItem("Enable"));
		
		new ComboBindingOption(this.cmbPrioA, this.optPrioA);
		new LabelBindingOption(this.lblPrioA, this.optPrioA);
		
		// Priorities B and U are optional; when absent, their combo and label stay in place with
		// no binding and no items.
		if (this.optPrioB != null) {
			new ComboBindingOption(this.cmbPrioB, this.optPrioB);
			new LabelBindingOption(this.lblPrioB, this.optPrioB);
		}
		
		new ComboBindingOption(this.cmbPrioV, this.optPrioV);
		new LabelBindingOption(this.lblPrioV, this.optPrioV);

		if (this.optPrioU != null) {
			new ComboBindingOption(this.cmbPrioU, this.optPrioU);
			new LabelBindingOption(this.lblPrioU, this.optPrioU);
		}
		// The helper skips a missing option, but the check box stays visible and unbound, unlike
		// the A/B noise boxes.
		this.checkboxBinding(this.chkADSM0,this.optADSM0);
		this.checkboxBinding(this.chkADSM1,this.optADSM1);
		
		if (this.optAdSrc0 != null) {
			new ComboBindingOption(this.cmbAdSrc0, this.optAdSrc0);
			new LabelEnableBindingToOptionEnable(this.lblAdSrc0, this.optAdSrc0);
			new LabelEnableBindingToOptionEnable(this.htkAdSrc0, this.optAdSrc0);
			// Shows the hint according to the state of the source option's NoSrc item; the
			// subclass below sets the rule.
			new LabelAdSrcVisibleBindingItem(this.htkAdSrc0, this.optAdSrc0.getItem("NoSrc"));		}
		if (this.optAdSrc1 != null) {
			new ComboBindingOption(this.cmbAdSrc1, this.optAdSrc1);
			new LabelEnableBindingToOptionEnable(this.lblAdSrc1, this.optAdSrc1);
			new LabelEnableBindingToOptionEnable(this.htkAdSrc1, this.optAdSrc1);
			new LabelAdSrcVisibleBindingItem(this.htkAdSrc1, this.optAdSrc1.getItem("NoSrc"));		}
		// The group is disposed only when both sources are absent; if just one exists, the other
		// row stays unbound.
		if (this.optAdSrc0 == null && this.optAdSrc1 == null) {
			this.grpADSM.dispose();
		}
		
		
		
		// Multi-interrupt bindings are made last and depend on initializeMultiInt having run
		// through initializeOption.
		initializeUIMultiInt();
		
		
		
	}
	
		

	/**
	 *MultiInt用
	 */
	protected void initializeUIMultiInt(){
		 
		// These four options bind through a Check item, not Enable, and none is null-checked, so
		// all four must exist.
		new CheckButtonBindingItem(this.chkMulTgia, this.optTgiaMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTgib, this.optTgibMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTciv, this.optTcivMulti.getItem("Check"));
		new CheckButtonBindingItem(this.chkMulTciu, this.optTciuMulti.getItem("Check"));

			
	}
	
	
	/**
	 * Visibility binding whose rule is inverted: the label is shown only while its item is not
	 * active. For example, if the NoSrc item is active the hint label is hidden, and when it
	 * becomes inactive the label is shown again.
	 */
	protected class LabelAdSrcVisibleBindingItem extends LabelVisibleBindingItem {

		public LabelAdSrcVisibleBindingItem(Label lbl, IItem item) {
			super(lbl, item);
		}
		
		@Override
		protected void refreshVisible() {
			
			
			// Asks the item's owning option whether the item's id is active and negates the
			// answer.
			boolean visible = !this.item.getOption().isActive(this.item.getId());
			this.label.setVisible(visible);
		}
	}
	
	protected void deinitializeUI() {
		
	}


	

	/**
	 * Binds a check box to the option's Enable item only when the option exists. It leaves a null
	 * option's check box untouched, so callers decide whether to dispose or hide it.
	 */
	protected void checkboxBinding(Button checkbox, IOption option) {
		if (option != null) {
			new CheckButtonBindingItem(checkbox, option.getItem("Enable"));
		}
	}

	protected void addChildLink(String childNo) {

		
	}


}
