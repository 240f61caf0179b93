/*
 * Builds an SWT settings panel for one timer channel and ties each widget to a named option of the
 * channel's allocatable. The constructor lays out stacked groups of labels, combos, text fields
 * and checkboxes: counting condition, sync, counter clear, TGR, I/O pins, noise clock, interrupts
 * and multi-interrupts. initializeOption reads the channel number and device pin count, runs
 * adjustUI to rewrite channel-specific text and add the A/D group, then stores the options it
 * looks up by name in fields. initializeUI builds binding objects from those fields, so it must
 * run after initializeOption, and adjustUI needs the widgets the constructor made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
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
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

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

/**
 * Widgets, layouts and option references are protected fields, so the create, adjust and binding
 * hooks below can be overridden while still reaching the same objects.
 */
public class TPUComposite extends AbstractComposite {
	// for enhanced settings which is too different to implement with generic binding class
	// often used parameters are prepared

	protected String chanNo;
	/**
	 * Pin count of the project's device, read once in initializeOption through getDevicePinCount.
	 */
	protected int pinCount;

	/**
	 * The counting-condition widgets are filled in by createCntCond, and their text is partly
	 * rewritten by adjustUI for channels "2" and "4".
	 */
	protected Group grpCntCond;
	protected Label lblExtClk, lblCntClk;
	protected Label lblPhaseCountMode, lblPhaseCountPic;
	protected Label lblUpCnt, lblDownCnt;
	protected Combo cmbUpCnt, cmbDownCnt;

	protected Group grpSync;
	protected Button chkSync;
	protected Label lblSync;

	protected Group grpTcntCount;
	protected Label lblClrSrc;
	protected Combo cmbClrSrc;

	protected Group grpTgr;
	protected Label lblTgra, lblTgrb;
	protected Combo cmbTgra, cmbTgrb;
	protected Text txtTgra, txtTgrb;
	protected Combo cmbTgraScale, cmbTgrbScale;

	protected Group grpIO;
	protected Label lblApin, lblBpin;
	protected Combo cmbApin, cmbBpin;

	protected Group grpNoiseClk;
	protected Button chkNoiseA, chkNoiseB;
	protected Label lblNoiseClk;
	protected Combo cmbNoiseClk;

	// TPU5 does not have
	protected Group grpADset;
	/**
	 * Created only by createADset, which addNewUI calls when the channel is not "5"; otherwise it
	 * stays null.
	 */
	protected Button chkTRGAN;

	// this interrupt has "lblPrio" for each
	protected Group grpInt;
	/**
	 * Unlike most group layouts, which are local variables, this one is kept in a field, so it
	 * stays reachable after createIntSet returns.
	 */
	protected GridLayout glgrpInt;
	protected Button chkTgia, chkTgib, chkTciv, chkTciu;
	protected Label lblPrioA, lblPrioB, lblPrioV, lblPrioU;
	protected Combo cmbPrioA, cmbPrioB, cmbPrioV, cmbPrioU;

	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	/**
	 * Layout data of the multi-interrupt group, kept in a field alongside its layout after
	 * createGrpMultiInt returns.
	 */
	protected GridData gdgrpMultiInt;
	protected Button chkMulTgia, chkMulTgib, chkMulTciv, chkMulTciu;

	/**
	 * Pixel width of the noise-filter-clock label text, used as widthHint on first-column labels,
	 * so the combos in the different groups start at the same x position.
	 */
	protected int vAlign;
	protected String textAlign = Messages.Text_lblNoiseFilterClock;
	/**
	 * Pixel width of a sample pin item text, used as widthHint for several combos so they share
	 * one width.
	 */
	protected int lenCombo;
	protected String textCombo = Messages.Item_cmbPin_Input_TGRA0;

	/**
	 * The option fields are all null until initializeOption runs, and initializeUI dereferences
	 * most of them.
	 */
	protected IOption optUpCnt, optDownCnt, optSync, optClrSrc;
	protected IOption optTgra, optTgrb;
	/**
	 * These hold the current selection of the TGRAValue and TGRBValue options, cast to
	 * IDynamicItem, and are bound to the TGR text fields.
	 */
	protected IDynamicItem valTgra, valTgrb;
	protected IOption optApin, optBpin;
	protected IOption optNoiseA, optNoiseB, optNoiseClk;
	/**
	 * Looked up only when the channel is not "5", matching the case where chkTRGAN exists.
	 */
	protected IOption optTRGAN;
	protected IOption optTgia, optTgib, optTciv, optTciu;
	protected IOption optPrioA, optPrioB, optPrioV, optPrioU;
	/**
	 * Multi-interrupt options, bound through their "Check" item rather than "Enable".
	 */
	protected IOption optTgiaMulti,optTgibMulti,optTcivMulti,optTciuMulti;
	
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public TPUComposite(Composite parent, int style) {
		// The base class must be constructed before this composite can be the parent of the groups
		// created below.
		super(parent, style);

		// for aligning vertical position of components
		GC gc = new GC(parent);
		// The GC measures text in the parent's font, and it is disposed right after because it
		// holds a native resource.
		this.vAlign = gc.textExtent(textAlign).x;
		this.lenCombo = gc.textExtent(textCombo).x;
		gc.dispose();

		// setup contents
		this.setLayout(new GridLayout(1, false));

		// Groups are added to a one-column grid, so the call order here sets their top-to-bottom
		// order on screen.
		createCntCond();

		// Synchronous operation
		grpSync = new Group(this, SWT.NONE);
		// Two columns: the checkbox, then the hot-track label whose visibility is later bound to
		// the same option item.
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
		// The link colour makes the label look like a hyperlink.
		lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// TCNT count
		grpTcntCount = new Group(this, SWT.NONE);
		GridLayout glgrpTcntCount = new GridLayout(2, false);
		glgrpTcntCount.marginTop = 5;
		glgrpTcntCount.marginBottom = 5;
		glgrpTcntCount.horizontalSpacing = 20;
		grpTcntCount.setLayout(glgrpTcntCount);
		// Unlike the sync group, this group does not grab extra horizontal space.
		grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTcntCount.setText(Messages.Text_grpTcntCount);

		lblClrSrc = new Label(grpTcntCount, SWT.NONE);
		lblClrSrc.setText(Messages.Text_lblClrSrc);
		GridData gdLblClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Giving the first-column label the vAlign width lines its combo up with the combos in the
		// other groups.
		gdLblClrSrc.widthHint = this.vAlign;
		lblClrSrc.setLayoutData(gdLblClrSrc);

		cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
		GridData gdcmbClrSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClrSrc.widthHint = this.lenCombo;
		cmbClrSrc.setLayoutData(gdcmbClrSrc);

		// The TGR and I/O groups are created by overridable methods, so subclasses can replace
		// these sections.
		createTgrSet();

		createIOSet();

		// Noise filter clock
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
		gdCmbNoiseClk.widthHint = this.lenCombo;
		cmbNoiseClk.setLayoutData(gdCmbNoiseClk);

		// Interrupts
		createIntSet();

		// Multi interrupts
		createGrpMultiInt();

		// Takes keyboard focus once all child widgets exist.
		this.forceFocus();
	}

	/**
	 * Create Multi interrupts
	 */
	protected void createGrpMultiInt() {
		// A one-column layout puts each of the four checkboxes on its own row.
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
	 * Create Counting condition
	 */
	protected void createCntCond() {
		grpCntCond = new Group(this, SWT.NONE);
		// Three columns give this placement: row 1 is lblExtClk and lblCntClk spanning two cells;
		// row 2 is lblUpCnt, cmbUpCnt and a dummy; row 3 is lblDownCnt, cmbDownCnt and
		// lblPhaseCountMode; row 4 is a dummy and the picture spanning two cells.
		GridLayout glgrpCntCond = new GridLayout(3, false);
		glgrpCntCond.verticalSpacing = 7;
		glgrpCntCond.horizontalSpacing = 20;
		glgrpCntCond.marginTop = 5;
		glgrpCntCond.marginBottom = 5;
		grpCntCond.setLayout(glgrpCntCond);
		grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCntCond.setText(Messages.Text_grpCntCond);

		lblExtClk = new Label(grpCntCond, SWT.NONE);
		lblExtClk.setText(Messages.textExtClk);

		lblCntClk = new Label(grpCntCond, SWT.NONE);
		lblCntClk.setText(Messages.tpuCntClk);
		lblCntClk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblUpCnt = new Label(grpCntCond, SWT.NONE);
		lblUpCnt.setText(Messages.Text_lblUpCnt);
		GridData gdlblUpCnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUpCnt.widthHint = this.vAlign;
		lblUpCnt.setLayoutData(gdlblUpCnt);

		cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbUpCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The empty label fills the third cell of row 2, so the down-count label starts a new row.
		new Label(grpCntCond, SWT.NONE);	// dummy

		lblDownCnt = new Label(grpCntCond, SWT.NONE);
		lblDownCnt.setText(Messages.Text_lblDownCnt);
		cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbDownCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblPhaseCountMode.setText(Messages.textPCM1);
		lblPhaseCountMode.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// The empty label fills the first cell of row 4, so the picture sits under the combo and
		// mode columns.
		new Label(grpCntCond, SWT.NONE);	// dummy

		lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// The picture is loaded from the named plugin's resources, and this label and
		// lblPhaseCountMode are later passed to TPUModeBindingCountOption together with both count
		// options.
		String picName = "resource/pics/PhaseCount1_en.jpg";
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));
	}

	/**
	 * Create Tgr
	 */
	protected void createTgrSet() {
		grpTgr = new Group(this, SWT.NONE);
		// Four columns per row: label, function combo, value text and scale combo.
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
		gdlblTgra.widthHint = this.vAlign;
		lblTgra.setLayoutData(gdlblTgra);

		cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgra.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtTgra = new Text(grpTgr, SWT.BORDER);
		GridData gdtxtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The text gets the combo's preferred width as it is measured here, right after creation
		// and before any items are bound to it.
		gdtxtTgra.widthHint = this.cmbTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		txtTgra.setLayoutData(gdtxtTgra);

		cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgraScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Each scale combo has a single fixed item that is selected now; only its enabled state is
		// bound later, to the TGRAValue or TGRBValue option.
		cmbTgraScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
		cmbTgraScale.select(0);

		lblTgrb = new Label(grpTgr, SWT.NONE);
		lblTgrb.setText(Messages.Text_lblTgrb);

		cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtTgrb = new Text(grpTgr, SWT.BORDER);
		// No widthHint here; GridLayout sizes a column to its widest child, so this field follows
		// txtTgra's width.
		txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrbScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbTgrbScale.setItems(new String[] { Messages.Item_cmbTgrScale_count });
		cmbTgrbScale.select(0);
	}

	/**
	 * Create I/O pins
	 */
	protected void createIOSet() {
		grpIO = new Group(this, SWT.NONE);
		// Three columns per row: pin label, pin combo and noise-filter checkbox.
		GridLayout glgrpIO = new GridLayout(3, false);
		glgrpIO.verticalSpacing = 7;
		glgrpIO.marginTop = 5;
		glgrpIO.marginBottom = 5;
		glgrpIO.horizontalSpacing = 20;
		grpIO.setLayout(glgrpIO);
		grpIO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpIO.setText(Messages.Text_grpIO);

		// will be replaced for each data
		lblApin = new Label(grpIO, SWT.NONE);
		// Placeholder text; initializeUI binds this label's text to the option name of optApin,
		// and lblBpin likewise to optBpin.
		lblApin.setText("TIOCA1 pin");
		GridData gdlblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblApin.widthHint = this.vAlign;
		lblApin.setLayoutData(gdlblApin);

		cmbApin = new Combo(grpIO, SWT.READ_ONLY);
		GridData gdcmbApin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbApin.widthHint = this.lenCombo;
		cmbApin.setLayoutData(gdcmbApin);

		chkNoiseA = new Button(grpIO, SWT.CHECK);
		chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		chkNoiseA.setText(Messages.Text_chkNoise);

		lblBpin = new Label(grpIO, SWT.NONE);
		lblBpin.setText("TIOCB1 pin");

		cmbBpin = new Combo(grpIO, SWT.READ_ONLY);
		cmbBpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		chkNoiseB = new Button(grpIO, SWT.CHECK);
		chkNoiseB.setText(Messages.Text_chkNoise);
	}

	/**
	 * Create A/D converter start request setting (TPU5 does not have it)
	 */
	protected void createADset() {
		// Called only from addNewUI, which runs during initializeOption, so this group is added to
		// the composite after all the constructor's groups.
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
		chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRGAN.setText("Enable start request on TGRA input capture/compare match (TPU1 TRGAN signal)");
	}

	/**
	 * Create Interrupts
	 */
	protected void createIntSet() {
		grpInt = new Group(this, SWT.NONE);
		// Three columns make four rows, each with an enable checkbox, a priority label and a
		// priority combo.
		glgrpInt = new GridLayout(3, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);

		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText("Enable TGRA input capture/compare match interrupt (TGI1A)");
		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.Text_lblPrio);
		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText("Enable TGRB input capture/compare match interrupt (TGI1B)");
		lblPrioB = new Label(grpInt, SWT.NONE);
		lblPrioB.setText(Messages.Text_lblPrio);
		cmbPrioB = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText("Enable overflow interrupt (TCI1V)");
		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setText(Messages.Text_lblPrio);
		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setText("Enable underflow interrupt (TCI1U)");
		lblPrioU = new Label(grpInt, SWT.NONE);
		lblPrioU.setText(Messages.Text_lblPrio);
		cmbPrioU = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Initialize Options.
	 */
	@Override
	protected void initializeOption() {
		// The channel number is kept as a string and compared with "2", "4" and "5" elsewhere in
		// this class.
		this.chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		this.pinCount = getDevicePinCount();
		// adjustUI runs before the options are fetched, but after chanNo is set, because its text
		// replacements and the decision to add the A/D group read it.
		this.adjustUI();
		
		// Options are looked up by string key, so each name here must match a key the allocatable
		// defines.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		this.optUpCnt = options.getOption("UpCnt");
		this.optDownCnt = options.getOption("DownCnt");
		this.optSync = options.getOption("EnableSync");
		this.optClrSrc = options.getOption("ClearSource");

		this.optTgra = options.getOption("TGRAFunction");
		this.optTgrb = options.getOption("TGRBFunction");
		// Only the selection is kept; the option itself is fetched again in initializeUI to bind
		// the scale combos' enabled state.
		this.valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		this.valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();

		this.optApin = options.getOption("TIOCApin");
		this.optBpin = options.getOption("TIOCBpin");
		this.optNoiseA = options.getOption("NoiseAEnable");
		this.optNoiseB = options.getOption("NoiseBEnable");
		this.optNoiseClk = options.getOption("NoiseClock");

		// The same channel test as in addNewUI, so optTRGAN is non-null exactly when chkTRGAN was
		// created.
		if (!"5".equals(this.chanNo)) {
			this.optTRGAN = options.getOption("TRGAN");
		}

		this.optTgia = options.getOption("EnableTGIA");
		this.optTgib = options.getOption("EnableTGIB");
		this.optTciv = options.getOption("EnableTCIV");
		this.optTciu = options.getOption("EnableTCIU");

		// Priority and multi-interrupt lookups are separate overridable methods, so subclasses can
		// change them without repeating the rest.
		this.getPriOptions(options);
		
		this.initializeMultiInt();
	}

	/**
	 * Initialize options related to multi interrupt
	 */
	protected void initializeMultiInt() {
		// Fetches the option source again instead of receiving it as a parameter, unlike
		// getPriOptions.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		this.optTgiaMulti = options.getOption("MultiIntTgiaEnable");
		this.optTgibMulti = options.getOption("MultiIntTgibEnable");
		this.optTcivMulti = options.getOption("MultiIntTcivEnable");
		this.optTciuMulti = options.getOption("MultiIntTciuEnable");
	}

	/**
	 * Get interrupt priority options
	 * 
	 * @param options
	 */
	protected void getPriOptions(IAllocatableOptionSource options) {
		// Each priority option is later bound to its combo and also controls its label's enabled
		// state in createPriBindings.
		this.optPrioA = options.getOption("IntAPriority");
		this.optPrioB = options.getOption("IntBPriority");
		this.optPrioV = options.getOption("IntVPriority");
		this.optPrioU = options.getOption("IntUPriority");
	}

	/** {@inheritDoc} */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Initialize UI.
	 */
	@Override
	protected void initializeUI() {
		// Binding objects are created without being stored in fields.
		new ComboBindingOption(cmbUpCnt, this.optUpCnt);
		new ComboBindingOption(cmbDownCnt, this.optDownCnt);
		// This binding receives both count options along with the mode label and its picture.
		new TPUModeBindingCountOption(lblPhaseCountMode, lblPhaseCountPic, this.optUpCnt, this.optDownCnt);

		// The same "Enable" item drives both the checkbox and the visibility of the hot-track
		// label.
		new CheckButtonBindingItem(chkSync, this.optSync.getItem("Enable"));
		new LabelVisibleBindingItem(lblSync, this.optSync.getItem("Enable"));
		new ComboBindingOption(cmbClrSrc, this.optClrSrc);

		new ComboBindingOption(cmbTgra, this.optTgra);
		new ComboBindingOption(cmbTgrb, this.optTgrb);
		new TextBindingItem(txtTgra, this.valTgra);
		new TextBindingItem(txtTgrb, this.valTgrb);

		// The TGRAValue and TGRBValue options are fetched again here because the fields hold only
		// their selections, and the scale combos' enabled state follows the options.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		new ComboEnableBindingOptionEnable(cmbTgraScale, options.getOption("TGRAValue"));
		new ComboEnableBindingOptionEnable(cmbTgrbScale, options.getOption("TGRBValue"));

		// Replaces the placeholder pin text set in createIOSet with the option's name.
		new LabelTextBindingToOptionName(lblApin, this.optApin);
		new LabelTextBindingToOptionName(lblBpin, this.optBpin);
		new ComboBindingOption(cmbApin, this.optApin);
		new ComboBindingOption(cmbBpin, this.optBpin);
		// The noise options are null-checked, unlike the others; when one is null, its widget
		// stays unbound.
		if (this.optNoiseA != null) {
			new ButtonEnableBindingToOptionEnable(chkNoiseA, this.optNoiseA);
			new CheckButtonSelectionBindingToOptionSelection(chkNoiseA, this.optNoiseA.getItem("Enable"));
		}
		if (this.optNoiseB != null) {
			new ButtonEnableBindingToOptionEnable(chkNoiseB, this.optNoiseB);
			new CheckButtonSelectionBindingToOptionSelection(chkNoiseB, this.optNoiseB.getItem("Enable"));
		}
		if (this.optNoiseClk != null) {
			new LabelEnableBindingToOptionEnable(lblNoiseClk, this.optNoiseClk);
			new ComboBindingOption(cmbNoiseClk, this.optNoiseClk);
		}

		// Must match the condition in addNewUI and initializeOption, because both chkTRGAN and
		// optTRGAN exist only for channels other than "5".
		if (!"5".equals(this.chanNo)) {
			new CheckButtonBindingItem(chkTRGAN, this.optTRGAN.getItem("Enable"));
		}

		new CheckButtonBindingItem(chkTgia, this.optTgia.getItem("Enable"));
		new CheckButtonBindingItem(chkTgib, this.optTgib.getItem("Enable"));
		new CheckButtonBindingItem(chkTciv, this.optTciv.getItem("Enable"));
		new CheckButtonBindingItem(chkTciu, this.optTciu.getItem("Enable"));

		this.createPriBindings();
		
		this.initializeUIMultiInt();
	}

	/**
	 * Initialize UI related to Multi Interrupt
	 */
	protected void initializeUIMultiInt() {
		// The multi-interrupt checkboxes bind to each option's "Check" item.
		new CheckButtonBindingItem(chkMulTgia, optTgiaMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTgib, optTgibMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTciv, optTcivMulti.getItem("Check"));
		new CheckButtonBindingItem(chkMulTciu, optTciuMulti.getItem("Check"));
	}

	/**
	 * For each of the four interrupts, binds the priority combo to its option and makes the
	 * label's enabled state follow the same option.
	 */
	protected void createPriBindings() {
		new ComboBindingOption(cmbPrioA, this.optPrioA);
		new LabelEnableBindingToOptionEnable(lblPrioA, this.optPrioA);
		new ComboBindingOption(cmbPrioB, this.optPrioB);
		new LabelEnableBindingToOptionEnable(lblPrioB, this.optPrioB);
		new ComboBindingOption(cmbPrioV, this.optPrioV);
		new LabelEnableBindingToOptionEnable(lblPrioV, this.optPrioV);
		new ComboBindingOption(cmbPrioU, this.optPrioU);
		new LabelEnableBindingToOptionEnable(lblPrioU, this.optPrioU);
	}

	/**
	 * Deinitialize UI.
	 */

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Modify UI elements according to detail settings of IP In this class, indicates UI elements which are added based on each channel No.
	 * Individual class should override this method and add modification more than what this class has modified.
	 */
	protected void adjustUI() {
		// Substitutes the channel number for the "#n" marker in the group title; for channel "3",
		// each "#n" in the text becomes "3".
		this.grpTcntCount.setText(grpTcntCount.getText().replace("#n", this.chanNo));

		// For channels "2" and "4", the clock text is rewritten so that "TCLKA" becomes "TCLKC"
		// and "TCLKB" becomes "TCLKD"; other channels keep the text unchanged.
		if ("2".equals(this.chanNo) || "4".equals(this.chanNo)) {
			this.lblCntClk.setText(this.lblCntClk.getText().replace("TCLKA", "TCLKC"));
			this.lblCntClk.setText(this.lblCntClk.getText().replace("TCLKB", "TCLKD"));
		}

		this.lblTgra.setText(this.lblTgra.getText().replace("#n", this.chanNo));
		this.lblTgrb.setText(this.lblTgrb.getText().replace("#n", this.chanNo));

		// Runs last, after the text changes, as the hook for adding channel-specific widgets.
		this.addNewUI();
	}

	/**
	 * add UI, etc
	 */
	protected void addNewUI() {
		// TPU5 does not have TRGAN
		if (!"5".equals(this.chanNo)) {
			// The new group is appended after the multi-interrupt group, so moveAbove shifts it
			// just ahead of the interrupt group, between the noise clock and interrupt sections.
			createADset();
			grpADset.moveAbove(grpInt);
		}
	}

	/**
	 * Get pin count of the device
	 * @return pin count
	 */
	protected int getDevicePinCount() {

		// Goes from the allocatable, through its allocator and context, to the project whose
		// platform supplies the pin count.
		final ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();

		// The anonymous reader's operation asks the platform service for the entry belonging to
		// this project.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};

		// The pin count comes from the platform of the entry that run returns.
		IPlatformServiceEntry platformServiceEntry = getPlatforService.run();
		int pinCount = platformServiceEntry.getPlatform().getPinCount();

		return pinCount;
	}

}
