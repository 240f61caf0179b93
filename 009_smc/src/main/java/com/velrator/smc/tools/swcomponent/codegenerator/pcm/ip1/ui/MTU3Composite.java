/*
 * Builds an SWT form for one timer channel's counting settings, stacks its groups top to bottom in
 * a single column, and then ties each widget to a named option of the channel's allocatable. The
 * constructor creates every widget and measures two reference strings so that labels and combos in
 * different groups line up. initializeOption reads the channel number, patches label texts through
 * adjustUI and looks up the options by id. initializeUI then wraps widget/option pairs in binding
 * objects. adjustUI reads widgets that the constructor creates, and initializeUI reads option
 * fields that initializeOption fills, so the three must run in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.LabelVisibleBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.MTIOC1AComboxInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class MTU3Composite extends AbstractComposite {
	/**
	 * Channel number read from the allocatable at level 0. It is compared with "1" and "2" to
	 * choose option ids, pin bindings and label text, and adjustUI writes it into label texts, so
	 * it must be non-null before adjustUI runs.
	 */
	protected String chanNo;
	protected Group grpCntCond;
	protected Label lblExtClk;
	protected Label lblCntClk;
	protected Label lblPhaseCountMode;   // phase counting mode text
	protected Label lblPhaseCountPic;    // phase counting mode picture
	protected Label lblUpCnt;
	protected Label lblDownCnt;
	protected Combo cmbCntClk;
	protected Combo cmbUpCnt;
	protected Combo cmbDownCnt;
	protected Group grpExtClk;
	protected Button chkExtNoiseA;
	protected Button chkExtNoiseB;
	protected Button chkExtNoiseC;
	protected Button chkExtNoiseD;
	protected Label lblExtNoiseClk;
	protected Combo cmbExtNoiseClk;
	protected Group grpSync;
	protected Button chkSync;
	protected Label lblSync;
	protected Group grpTcntCount;
	protected Label lblClrSrc;
	protected Combo cmbClrSrc;
	protected Group grpTgr;
	protected Label lblTgra;
	protected Label lblTgrb;
	protected Combo cmbTgra;
	protected Combo cmbTgrb;
	protected Text txtTgra;
	protected Text txtTgrb;
	protected Combo cmbTgraScale;
	protected Combo cmbTgrbScale;
	protected Group grpIO;
	protected Label lblApin;
	protected Label lblBpin;
	protected Combo cmbApin;
	protected Combo cmbBpin;
	protected Group grpNoiseClk;
	protected Button chkNoiseA;
	protected Button chkNoiseB;
	protected Label lblNoiseClk;
	protected Combo cmbNoiseClk;
	protected Group grpADset;     // (for MTU1) A/D Converter Start Request Setting
	protected Button chkTRGAN;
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
	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	protected Button chkMulTgia;
	protected Button chkMulTgib;
	protected Button chkMulTciv;
	protected Button chkMulTciu;

	// text for measuring size
	protected int vAlign;
	protected String textAlign = Messages.Text_lblNoiseFilterClock;
	/**
	 * Pixel width of textCombo. It is used as the widthHint for several combos so that they share
	 * one width.
	 */
	protected int lenCombo;
	protected String textCombo = Messages.Item_cmbPin_Input_TGRA0;

	/**
	 * options and items
	 */
	protected IOption optExtClk;
	protected IOption optUpCnt;
	protected IOption optDownCnt;
	/**
	 * Holds the ExtNoiseA option on channel "1" and the ExtNoiseC option otherwise (see
	 * maskChanDif). If the lookup gives null, initializeUI disposes chkExtNoiseA instead of
	 * binding it.
	 */
	protected IOption optExtNoiseA;
	/**
	 * Holds ExtNoiseB on channel "1" and ExtNoiseD otherwise; if it is null, chkExtNoiseB is
	 * disposed.
	 */
	protected IOption optExtNoiseB;
	protected IOption optExtNoiseC;
	protected IOption optExtNoiseD;
	protected IOption optExtNoiseClk;
	protected IOption optSync;
	protected IOption optClrSrc;
	protected IOption optTgra;
	protected IOption optTgrb;
	/**
	 * Selections of the TGRAValue and TGRBValue options, cast to IDynamicItem in initializeOption
	 * and bound to the value text fields; a selection of another type throws ClassCastException at
	 * the cast.
	 */
	protected IDynamicItem valTgra;
	protected IDynamicItem valTgrb;
	protected IOption optApin;
	protected IOption optBpin;
	protected IOption optNoiseA;
	protected IOption optNoiseB;
	protected IOption optNoiseClk;
	protected IOption optTRGAN;    // (for MTU1) A/D Converter Start Request Setting
	protected IOption optTgia;
	protected IOption optTgib;
	protected IOption optTciv;
	protected IOption optTciu;
	protected IOption optPrioA;
	protected IOption optPrioB;
	protected IOption optPrioV;
	protected IOption optPrioU;
	protected IOption optTgiaMulti;
	protected IOption optTgibMulti;
	protected IOption optTcivMulti;
	protected IOption optTciuMulti;

	public MTU3Composite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's current font and holds a native resource, so it is
		// disposed right after the two measurements.
		GC gc = new GC(parent);
		vAlign = gc.textExtent(textAlign).x;
		lenCombo = gc.textExtent(textCombo).x;
		gc.dispose();

		// With one column, each group takes its own row, so the order of the create calls below is
		// the vertical order on screen.
		setLayout(new GridLayout(1, false));

		// create control of grpCntCond
		createCntCond();

		// create control of grpExtClk
		createExtClk();

		// create control of grpSync
		grpSync = new Group(this, SWT.NONE);
		// Two cells: the sync checkbox and a hint label beside it. initializeUI ties the label's
		// visibility to the sync Enable item.
		GridLayout glgrpSync = new GridLayout(2, false);
		glgrpSync.horizontalSpacing = 20;
		glgrpSync.marginTop = 5;
		glgrpSync.marginBottom = 5;
		grpSync.setLayout(glgrpSync);
		grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSync.setText(Messages.Text_grpSync);

		chkSync = new Button(grpSync, SWT.CHECK);
		chkSync.setText(Messages.Text_chkSync);

		lblSync = new Label(grpSync, SWT.NONE);
		lblSync.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSync.setText(Messages.textHotTrackSync);
		lblSync.setForeground(SWTResourceManager.getColor(36));

		// create control of grpTcntCount
		grpTcntCount = new Group(this, SWT.NONE);
		GridLayout glgrpTcntCount = new GridLayout(2, false);
		glgrpTcntCount.marginTop = 5;
		glgrpTcntCount.marginBottom = 5;
		glgrpTcntCount.horizontalSpacing = 20;
		grpTcntCount.setLayout(glgrpTcntCount);
		grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTcntCount.setText(Messages.Text_grpTcntCount);

		lblClrSrc = new Label(grpTcntCount, SWT.NONE);
		lblClrSrc.setText(Messages.Text_lblClrSrc);
		GridData gdLblClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixing the label width to vAlign puts cmbClrSrc at the same x as the combos in the other
		// aligned groups.
		gdLblClrSrc.widthHint = vAlign;
		lblClrSrc.setLayoutData(gdLblClrSrc);

		cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
		GridData gdcmbClrSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClrSrc.widthHint = lenCombo;
		cmbClrSrc.setLayoutData(gdcmbClrSrc);

		// create control of grpTgr
		createTgrSet();

		// create control of grpIO
		createIOSet();

		// create control of grpNoiseClk
		grpNoiseClk = new Group(this, SWT.NONE);
		GridLayout glgrpNoiseClk = new GridLayout(2, false);
		glgrpNoiseClk.horizontalSpacing = 20;
		glgrpNoiseClk.marginTop = 5;
		glgrpNoiseClk.marginBottom = 5;
		grpNoiseClk.setLayout(glgrpNoiseClk);
		grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpNoiseClk.setText(Messages.Text_grpNoiseClk);

		lblNoiseClk = new Label(grpNoiseClk, SWT.NONE);
		lblNoiseClk.setText(Messages.Text_lblNoiseFilterClock);

		cmbNoiseClk = new Combo(grpNoiseClk, SWT.READ_ONLY);
		GridData gdCmbNoiseClk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbNoiseClk.widthHint = lenCombo;
		cmbNoiseClk.setLayoutData(gdCmbNoiseClk);

		// create control of grpADset
		createADset();

		// create control of grpInt
		createIntSet();

		// create control of grpMultiInt
		createGrpMultiInt();

		// Moves keyboard focus onto the composite itself once all children exist.
		forceFocus();
	}

	/**
	 * Creates four checkboxes in a one-column grid without text. Their state comes from the
	 * "Check" items bound in initializeUIMultiInt. The layout and layout data are kept in fields,
	 * so subclasses can reach them after creation.
	 */
	protected void createGrpMultiInt() {
		grpMultiInt = new Group(this, SWT.NONE);

		glgrpMultiInt = new GridLayout(1, false);
		glgrpMultiInt.verticalSpacing = 7;
		glgrpMultiInt.marginTop = 5;
		glgrpMultiInt.marginBottom = 5;
		glgrpMultiInt.horizontalSpacing = 20;
		grpMultiInt.setLayout(glgrpMultiInt);
		gdgrpMultiInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpMultiInt.setLayoutData(gdgrpMultiInt);
		grpMultiInt.setText(Messages.textgrpMultiInt);

		chkMulTgia = new Button(grpMultiInt, SWT.CHECK);
		chkMulTgib = new Button(grpMultiInt, SWT.CHECK);
		chkMulTciv = new Button(grpMultiInt, SWT.CHECK);
		chkMulTciu = new Button(grpMultiInt, SWT.CHECK);
	}

	/**
	 * Three-column grid filled row by row: the external clock label plus the cells from
	 * extClkItem; then up count label, combo and an empty label; then down count label, combo and
	 * the mode text; then an empty label and the picture spanning two columns.
	 */
	protected void createCntCond() {
		grpCntCond = new Group(this, SWT.NONE);
		GridLayout glgrpCntCond = new GridLayout(3, false);
		glgrpCntCond.verticalSpacing = 7;
		glgrpCntCond.horizontalSpacing = 20;
		glgrpCntCond.marginTop = 5;
		glgrpCntCond.marginBottom = 5;
		grpCntCond.setLayout(glgrpCntCond);
		grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCntCond.setText(Messages.Text_grpCntCond);

		// label of FuncExtClk
		lblExtClk = new Label(grpCntCond, SWT.NONE);
		lblExtClk.setText(Messages.textExtClk);
		// extClkItem must add cells spanning exactly two columns to finish the first row. Any
		// other span shifts every later cell of this three-column grid.
		extClkItem();

		// combo of upcnt
		lblUpCnt = new Label(grpCntCond, SWT.NONE);
		lblUpCnt.setText(Messages.Text_lblUpCnt);
		GridData gdlblUpCnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUpCnt.widthHint = vAlign;
		lblUpCnt.setLayoutData(gdlblUpCnt);
		cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbUpCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Empty label fills the third column of the up-count row, so the down-count label starts
		// in column one.
		new Label(grpCntCond, SWT.NONE);

		// combo of downcnt
		lblDownCnt = new Label(grpCntCond, SWT.NONE);
		lblDownCnt.setText(Messages.Text_lblDownCnt);
		cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbDownCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// label of phasecountingmode
		lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
		// The mode text takes the third cell of the down-count row and grabs spare width.
		// initializeUI hands it, together with the picture, to MTU3ModeBindingCountOption.
		lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblPhaseCountMode.setText(Messages.textPCM1);
		lblPhaseCountMode.setForeground(SWTResourceManager.getColor(36));

		// new Label with no use for placeholder
		new Label(grpCntCond, SWT.NONE);

		// label of phasecountingmode picture
		lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
		// The picture starts after the empty label and spans the last two columns. The image is
		// loaded from the named plugin bundle by a path relative to it.
		lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		String picName = "resource/pics/PhaseCount1_en.jpg";
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));
	}

	/**
	 * Overridable hook for the cells that follow lblExtClk; here it adds one label spanning two
	 * columns. lblCntClk is only assigned here, which is why adjustUI checks it for null.
	 */
	protected void extClkItem() {
		// label of CntClk
		lblCntClk = new Label(grpCntCond, SWT.NONE);
		lblCntClk.setText(Messages.textCntClk);
		lblCntClk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	}

	/**
	 * Two-column grid: the two checkboxes share the first row, and the noise clock label and combo
	 * form the second. Only the A and B boxes are created; on channels other than "1", maskChanDif
	 * points their options at the C and D ids.
	 */
	protected void createExtClk() {
		grpExtClk = new Group(this, SWT.NONE);
		GridLayout glgrpExtClk = new GridLayout(2, false);
		glgrpExtClk.verticalSpacing = 7;
		glgrpExtClk.marginTop = 5;
		glgrpExtClk.marginBottom = 5;
		glgrpExtClk.horizontalSpacing = 20;
		grpExtClk.setLayout(glgrpExtClk);
		grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpExtClk.setText(Messages.Text_grpExtClk);

		chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseA.setText(Messages.Text_chkExtNoiseA);

		chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseB.setText(Messages.Text_chkExtNoiseB);

		lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
		lblExtNoiseClk.setText(Messages.Text_lblExtNoiseClk);

		cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
	}

	/**
	 * Four cells per row: label, function combo, value text and unit combo, one row for TGRA and
	 * one for TGRB.
	 */
	protected void createTgrSet() {
		grpTgr = new Group(this, SWT.NONE);
		GridLayout glgrpTgr = new GridLayout(4, false);
		glgrpTgr.verticalSpacing = 7;
		glgrpTgr.marginTop = 5;
		glgrpTgr.marginBottom = 5;
		glgrpTgr.horizontalSpacing = 20;
		grpTgr.setLayout(glgrpTgr);
		grpTgr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTgr.setText(Messages.Text_grpTgr);

		lblTgra = new Label(grpTgr, SWT.NONE);
		lblTgra.setText(Messages.Text_lblTgra);
		GridData gdlblTgra = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTgra.widthHint = vAlign;
		lblTgra.setLayoutData(gdlblTgra);

		cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgra.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtTgra = new Text(grpTgr, SWT.BORDER);
		GridData gdtxtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The text width copies the TGRA combo's preferred width at this moment, before
		// initializeUI binds any items, so it matches the empty combo.
		gdtxtTgra.widthHint = cmbTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		txtTgra.setLayoutData(gdtxtTgra);

		cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgraScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The unit combo holds one fixed item selected at index 0. initializeUI binds only its
		// enabled state, to the TGRAValue option.
		cmbTgraScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
		cmbTgraScale.select(0);

		lblTgrb = new Label(grpTgr, SWT.NONE);
		lblTgrb.setText(Messages.Text_lblTgrb);
		cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtTgrb = new Text(grpTgr, SWT.BORDER);
		txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrbScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbTgrbScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
		cmbTgrbScale.select(0);
	}

	/**
	 * Three cells per row: pin label, pin combo and noise filter checkbox. initializeUI also binds
	 * both labels through LabelTextBindingToOptionName, on top of the texts set here.
	 */
	protected void createIOSet() {
		grpIO = new Group(this, SWT.NONE);
		GridLayout glgrpIO = new GridLayout(3, false);
		glgrpIO.verticalSpacing = 7;
		glgrpIO.marginTop = 5;
		glgrpIO.marginBottom = 5;
		glgrpIO.horizontalSpacing = 20;
		grpIO.setLayout(glgrpIO);
		grpIO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpIO.setText(Messages.Text_grpIO);

		lblApin = new Label(grpIO, SWT.NONE);
		lblApin.setText("MTIOC1A pin");
		GridData gdlblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblApin.widthHint = vAlign;
		lblApin.setLayoutData(gdlblApin);
		cmbApin = new Combo(grpIO, SWT.READ_ONLY);
		GridData gdcmbApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbApin.widthHint = lenCombo;
		cmbApin.setLayoutData(gdcmbApin);
		chkNoiseA = new Button(grpIO, SWT.CHECK);
		// Only the A-row checkbox grabs horizontal space, which widens the whole third column.
		chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		chkNoiseA.setText(Messages.Text_chkNoise);

		lblBpin = new Label(grpIO, SWT.NONE);
		lblBpin.setText("MTIOC1B pin");
		cmbBpin = new Combo(grpIO, SWT.READ_ONLY);
		cmbBpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkNoiseB = new Button(grpIO, SWT.CHECK);
		chkNoiseB.setText(Messages.Text_chkNoise);
	}

	protected void createADset() {
		grpADset = new Group(this, SWT.NONE);
		GridLayout glgrpADset = new GridLayout(2, false);
		glgrpADset.verticalSpacing = 7;
		glgrpADset.marginTop = 5;
		glgrpADset.marginBottom = 5;
		glgrpADset.horizontalSpacing = 20;
		grpADset.setLayout(glgrpADset);
		grpADset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpADset.setText(Messages.Text_grpADset);

		chkTRGAN = new Button(grpADset, SWT.CHECK);
		// Spanning both columns lets the single checkbox fill the row.
		chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRGAN.setText("Enable start request on TGRA input capture/compare match (MTU1 TRGAN signal)");
	}

	/**
	 * Four rows of three cells each: enable checkbox, priority label and priority combo for TGIA,
	 * TGIB, TCIV and TCIU. The layout is kept in glgrpInt, so subclasses can change it after
	 * creation.
	 */
	protected void createIntSet() {
		grpInt = new Group(this, SWT.NONE);
		glgrpInt = new GridLayout(3, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);

		// TGIA
		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText("Enable TGRA input capture/compare match interrupt (TGIA1)");
		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.Text_lblPrio);
		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// TGIB
		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText("Enable TGRB input capture/compare match interrupt (TGIB1)");
		lblPrioB = new Label(grpInt, SWT.NONE);
		lblPrioB.setText(Messages.Text_lblPrio);
		cmbPrioB = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// TCIV
		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText("Enable overflow interrupt (TCIV1)");
		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setText(Messages.Text_lblPrio);
		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// TCIU
		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setText("Enable underflow interrupt (TCIU1)");
		lblPrioU = new Label(grpInt, SWT.NONE);
		lblPrioU.setText(Messages.Text_lblPrio);
		cmbPrioU = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * chanNo is assigned first because both adjustUI and maskChanDif read it. Every option is
	 * looked up by a fixed id. Only some of the results are null-checked later in initializeUI.
	 */
	protected void initializeOption() {
		// adjust
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		adjustUI();

		// get option
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// getAdapter is used without a null check, so the allocatable must supply an
		// IAllocatableOptionSource.
		optUpCnt = options.getOption("UpCnt");
		optDownCnt = options.getOption("DownCnt");
		// Must follow the chanNo assignment, because the ids it chooses depend on the channel.
		maskChanDif(options);
		optExtNoiseClk = options.getOption("ExtNoiseClk");
		optSync = options.getOption("EnableSync");
		optClrSrc = options.getOption("ClearSource");
		optTgra = options.getOption("TGRAFunction");
		optTgrb = options.getOption("TGRBFunction");
		// getOption is called directly on the result here, so TGRAValue and TGRBValue must exist.
		valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		optApin = options.getOption("TIOCApin");
		optBpin = options.getOption("TIOCBpin");
		optNoiseA = options.getOption("NoiseAEnable");
		optNoiseB = options.getOption("NoiseBEnable");
		optNoiseClk = options.getOption("NoiseClock");
		optTRGAN = options.getOption("TRGAN"); // (for MTU1) A/D Converter Start Request Setting
		optTgia = options.getOption("EnableTGIA");
		optTgib = options.getOption("EnableTGIB");
		optTciv = options.getOption("EnableTCIV");
		optTciu = options.getOption("EnableTCIU");
		optPrioA = options.getOption("IntAPriority");
		optPrioB = options.getOption("IntBPriority");
		optPrioV = options.getOption("IntVPriority");
		optPrioU = options.getOption("IntUPriority");
		// get optMulti
		initializeMultiInt();
	}

	/**
	 * Example: chanNo "1" selects ExtNoiseA and ExtNoiseB. "2", any other value, or null (because
	 * "1".equals(null) is false) selects ExtNoiseC and ExtNoiseD. Either pair is stored in the A/B
	 * fields, so later code does not branch on the channel.
	 */
	protected void maskChanDif(IAllocatableOptionSource options) {
		if ("1".equals(chanNo)) {
			optExtNoiseA = options.getOption("ExtNoiseA");
			optExtNoiseB = options.getOption("ExtNoiseB");
		} else {
			optExtNoiseA = options.getOption("ExtNoiseC");
			optExtNoiseB = options.getOption("ExtNoiseD");
		}
	}

	/**
	 * initializeOption calls this last. It does a second adapter lookup for the four
	 * multi-interrupt options, so an override can change just these lookups.
	 */
	protected void initializeMultiInt() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optTgiaMulti = options.getOption("MultiIntTgiaEnable");
		optTgibMulti = options.getOption("MultiIntTgibEnable");
		optTcivMulti = options.getOption("MultiIntTcivEnable");
		optTciuMulti = options.getOption("MultiIntTciuEnable");
	}

	/**
	 * Nothing is released: the option references are plain fields, and the bindings are not kept
	 * anywhere in this class.
	 */
	protected void deinitializeOption() {
	}

	protected void initializeUI() {
		// binding option to ui
		new ComboBindingOption(cmbUpCnt, optUpCnt);
		new ComboBindingOption(cmbDownCnt, optDownCnt);
		// One binding watches both count options and drives the mode text and the picture
		// together.
		new MTU3ModeBindingCountOption(lblPhaseCountMode, lblPhaseCountPic, optUpCnt, optDownCnt);

		// If the option is absent, the checkbox is disposed rather than left unbound. Later cells
		// of the two-column external clock grid then move up one slot on the next layout.
		if (optExtNoiseA != null) {
			new CheckButtonBindingItem(chkExtNoiseA, optExtNoiseA.getItem("Enable"));
		} else {
			chkExtNoiseA.dispose();
		}

		if (optExtNoiseB != null) {
			new CheckButtonBindingItem(chkExtNoiseB, optExtNoiseB.getItem("Enable"));
		} else {
			chkExtNoiseB.dispose();
		}

		new LabelEnableBindingToOptionEnable(lblExtNoiseClk, optExtNoiseClk);
		new ComboBindingOption(cmbExtNoiseClk, optExtNoiseClk);
		// optSync, optClrSrc, optTgra, optTgrb, optApin, optBpin, optTRGAN and the
		// TGIA/TGIB/TCIV/TCIU options are dereferenced or bound without null checks, so they must
		// exist for every channel.
		new CheckButtonBindingItem(chkSync, optSync.getItem("Enable"));

		new LabelVisibleBindingItem(lblSync, optSync.getItem("Enable"));
		new ComboBindingOption(cmbClrSrc, optClrSrc);
		new ComboBindingOption(cmbTgra, optTgra);
		new ComboBindingOption(cmbTgrb, optTgrb);
		new TextBindingItem(txtTgra, valTgra);
		new TextBindingItem(txtTgrb, valTgrb);
		// binding option to enable
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// The TGRAValue option is looked up again here because valTgra holds only its selection,
		// while the enable binding needs the option itself.
		new ComboEnableBindingOptionEnable(cmbTgraScale, options.getOption("TGRAValue"));
		new ComboEnableBindingOptionEnable(cmbTgrbScale, options.getOption("TGRBValue"));

		new LabelTextBindingToOptionName(lblApin, optApin);
		new LabelTextBindingToOptionName(lblBpin, optBpin);
		new ComboBindingOption(cmbApin, optApin);
		new ComboBindingOption(cmbBpin, optBpin);
		// When the option is absent, chkNoiseA stays on screen but unbound, unlike the external
		// noise boxes, which are disposed.
		if (optNoiseA != null) {
			new ButtonEnableBindingToOptionEnable(chkNoiseA, optNoiseA);
			// Two bindings share one button: one follows the option's enabled state, the other the
			// selection of its Enable item.
			new CheckButtonSelectionBindingToOptionSelection(chkNoiseA, optNoiseA.getItem("Enable"));
		}

		if (optNoiseB != null) {
			new ButtonEnableBindingToOptionEnable(chkNoiseB, optNoiseB);
			new CheckButtonSelectionBindingToOptionSelection(chkNoiseB, optNoiseB.getItem("Enable"));
		}

		// Without a NoiseClock option, the noise clock label and combo created in the constructor
		// keep their default state.
		if (optNoiseClk != null) {
			new LabelEnableBindingToOptionEnable(lblNoiseClk, optNoiseClk);
			new ComboBindingOption(cmbNoiseClk, optNoiseClk);
		}

		new CheckButtonBindingItem(chkTRGAN, optTRGAN.getItem("Enable")); // (for MTU1) A/D Converter Start Request Setting
		new CheckButtonBindingItem(chkTgia, optTgia.getItem("Enable"));
		new CheckButtonBindingItem(chkTgib, optTgib.getItem("Enable"));

		new CheckButtonBindingItem(chkTciv, optTciv.getItem("Enable"));
		new CheckButtonBindingItem(chkTciu, optTciu.getItem("Enable"));

		// The A and V priorities are bound unconditionally. The B and U priorities are bound only
		// when their options exist; otherwise their labels and combos stay unbound.
		new ComboBindingOption(cmbPrioA, optPrioA);
		new LabelEnableBindingToOptionEnable(lblPrioA, optPrioA);
		if (optPrioB != null) {
			new ComboBindingOption(cmbPrioB, optPrioB);
			new LabelEnableBindingToOptionEnable(lblPrioB, optPrioB);
		}

		new ComboBindingOption(cmbPrioV, optPrioV);
		new LabelEnableBindingToOptionEnable(lblPrioV, optPrioV);
		if (optPrioU != null) {
			new ComboBindingOption(cmbPrioU, optPrioU);
			new LabelEnableBindingToOptionEnable(lblPrioU, optPrioU);
		}

		// The A pin combo gets an extra binding only on channel "1".
		if ("1".equals(chanNo)) {
			new MTIOC1AComboxInfoBinding(cmbApin, optApin);
		}

		// for initialize multiInt
		initializeUIMultiInt();
	}

	/**
	 * These options use the item id "Check" rather than "Enable". All four are dereferenced
	 * directly, so initializeMultiInt must have found each of them.
	 */
	protected void initializeUIMultiInt() {
		new CheckButtonBindingItem(chkMulTgia, optTgiaMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTgib, optTgibMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTciv, optTcivMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTciu, optTciuMulti.getItem("Check"));
	}

	/**
	 * Nothing to release; the bindings made in initializeUI are not kept in this class.
	 */
	protected void deinitializeUI() {
	}

	/**
	 * Example: with chanNo "2", each "#n" in the group and TGR label texts becomes "2", and
	 * MTCLKA/MTCLKB in lblCntClk become MTCLKC/MTCLKD. Each call edits the current texts, so a
	 * repeated call finds nothing left to replace. A null chanNo makes String.replace throw
	 * NullPointerException.
	 */
	protected void adjustUI() {
		grpTcntCount.setText(grpTcntCount.getText().replace("#n", chanNo));

		if ("2".equals(chanNo) && (lblCntClk != null)) {
			// The two replacements are independent: neither result contains the other's target, so
			// their order does not matter.
			lblCntClk.setText(lblCntClk.getText().replace("MTCLKA", "MTCLKC"));
			lblCntClk.setText(lblCntClk.getText().replace("MTCLKB", "MTCLKD"));
		}

		lblTgra.setText(lblTgra.getText().replace("#n", chanNo));
		lblTgrb.setText(lblTgrb.getText().replace("#n", chanNo));
	}

	/**
	 * Label visibility binding that shows the label only while the bound item is not active in its
	 * option.
	 */
	protected class LabelAdSrcVisibleBindingItem extends LabelVisibleBindingItem {
		public LabelAdSrcVisibleBindingItem(Label lbl, IItem item) {
			super(lbl, item);
		}

		@Override
		protected void refreshVisible() {
			// Uses the item and label fields of the base class. Example: isActive returns true for
			// the item's id, so the label is hidden; false shows it.
			boolean visible = (!item.getOption().isActive(item.getId()));
			label.setVisible(visible);
		}
	}

}
