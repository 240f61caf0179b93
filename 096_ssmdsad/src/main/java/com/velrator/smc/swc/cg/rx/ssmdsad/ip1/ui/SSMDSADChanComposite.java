/*
 * Builds the settings panel for one SSMDSAD channel and ties its widgets to the channel's options.
 * The constructor measures sample strings to get pixel width hints, then stacks four groups: input
 * pins, amplifier, A/D conversion and disconnection detection. Widgets are created without text or
 * items; their content comes from the bindings that initializeUI installs. initializeUI reads the
 * options field that initializeOption sets, so initializeOption has to run first, or every
 * getOption call fails on a null field. initializeOption also links the positive and negative
 * input-signal options to their output sockets.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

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

/**
 * The SSMDSADChanComposite represents a Allocatable with options.
 */
public class SSMDSADChanComposite extends AbstractComposite
{
	/** pin gourp. */
	protected Group grpANin;
	/** lbl Positive input signal. */
	protected Label lblPosInSig;
	/** cmb Positive input signal. */
	protected Combo cmbPosInSig;

	/** lbl Negative input signal. */
	protected Label lblNegInSig;
	/** cmb lblNegInSig. */
	protected Combo cmbNegInSig;

	/** lbl RefIn. */
	protected Label lblRefIn;
	/** cmb RefIn. */
	protected Combo cmbRefIn;

	/** chkPosRefBuf. */
	protected Button chkPosRefBuf;

	/** chkNegRefBuf. */
	protected Button chkNegRefBuf;

	/** Amp group. */
	private Group grpAmp;
	/** lbl Amp selection. */
	private Label lblAmpSel;
	/** cmb lbl Amp selection. */
	protected Combo cmbAmpSel;

	/** lbl Buff amp. */
	private Label lblBufAmp;
	/** cmb Buff amp. */
	private Combo cmbBufAmp;

	/** lbl PGAGain. */
	private Label lblPGAGain;
	/** cmb PGAGain. */
	private Combo cmbPGAGain;

	/** A/D mode. */
	protected Label lblADMode;
	/** lbl Data format. */
	protected Label lblDaFmt;
	/** lbl Conversion number selection. */
	protected Label lblADCovNum;

	/** lbl Oversampling ratio. */
	protected Label lblOvSmpRt;
	/** cmb lbl Offset cal. */
	protected Label lblOffCal;
	/** cmb lbl Gain cal. */
	protected Label lblGainCal;

	/** txt Gain cal Actual value. */
	protected Text txtGainCal;

	/** cmb Offset cal. */
	protected Combo cmbOffCal;
	/** cmb A/D mode. */
	protected Combo cmbADMode;
	/** cmb Data format. */
	protected Combo cmbDaFmt;
	/** cmb Conversion number selection. */
	protected Combo cmbADCovNum;

	/** cmb AD convert rate Y. */
	protected Combo cmbADConvY;
	/** cmb AD convert rate X. */
	protected Combo cmbADConvX;
	/** cmb Oversampling ratio. */
	protected Combo cmbOvSmpRt;
	/** txt Offset cal Actual value. */
	protected Text txtOffCal;

	/** ADConv group. */
	protected Group grpADConv;
	/** chkAvDa. */
	protected Button chkAvDa;
	/** lbl Average data number. */
	protected Label lblAvgDaNum;
	/** lbl A/D integration time. */
	protected Label lblIntTm;
	/** cmb Average data number. */
	protected Combo cmbAvgDaNum;
	/** cmb A/D integration time. */
	protected Combo cmbIntTm;

	/** DDA group. */
	protected Group grpDDA;
	/** chkPosDDS. */
	private Button chkPosDDS;
	/** chkNegDDS. */
	private Button chkNegDDS;
	/** lbl DDS current. */
	protected Label lblDDSCurent;
	/** cmb DDS current. */
	protected Combo cmbDDSCurent;


	/** dsadpic. */
	protected Label lblDSADPic;

	/** 1st row alignment width. */
	protected int column1st;
	/** combox length. */
	protected int comboboxlength;
	/** lblNewLabel. */
	protected Label lblNewLabel;
	/** combox length RX23EB. */
	protected int comblengthRX23EB;

	/** txtADConvN. */
	protected Text txtADConvN;

	/** txtSampRtoReg. */
	protected Text txtSampRtoReg;

	/** lblSampRtoReg. */
	protected Label lblSampRtoReg;
	/** txtOvSmpRt. */
	protected Text txtOvSmpRt;
	/** checkButton. */
	protected Button chkOffCal;
	/** checkButton. */
	protected Button chkGainCal;
	/** options */
	protected IAllocatableOptionSource options;

	/**
	 * @param parent the parent composite
	 * @param style the SWT style
	 */
	public SSMDSADChanComposite(Composite parent, int style)
	{
		// The parent and style go unchanged to AbstractComposite; all widget building happens
		// after this call, once the composite exists.
		super(parent, style);
		// Fills the parent's width and stays at the top without growing in height. This GridData
		// only takes effect when the parent uses a GridLayout.
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// get 1st row width.
		GC oneGC = new GC(parent);
		// The three width hints are pixel widths of sample strings, measured with a GC on the
		// parent. column1st, the width of one long label text minus 15 pixels, is the first-column
		// width in every group, so labels line up from group to group.
		column1st = oneGC.textExtent("Enable negative input signal disconnection detection").x - 15;
		// comboboxlength sets the width of the second column wherever it is used as a hint;
		// txtADConvN and txtOvSmpRt take it minus 80 pixels.
		comboboxlength = oneGC.textExtent("A/D conversion end interrupt timing").x;
		// comblengthRX23EB is measured here but no widget in this class uses it.
		comblengthRX23EB = oneGC.textExtent("Positive input is precharged and negative input is discharged").x;
		// A GC holds a native graphics resource and must be disposed once the measuring is done.
		oneGC.dispose();

		// The main layout has one column, so the groups stack top to bottom in the order these
		// four calls create them.
		createGrpANin();
		createGrpAmp();
		createGrpADConv();
		createGrpDDA();
	}

	/**
	 * Create and set the pin group
	 */
	protected void createGrpANin()
	{
		// Main composite
		GridLayout gridLayout = new GridLayout(1, false);
		// With no side margin, the groups reach the composite's left and right edges.
		gridLayout.marginWidth = 0;
		// The composite's own layout is set inside createGrpANin. A subclass that overrides this
		// method must set it too, or the groups get no layout.
		setLayout(gridLayout);


		grpANin = new Group(this, SWT.NONE);
		grpANin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Three columns: label, combo, and a third column that holds the picture over the first
		// rows.
		GridLayout glgrpANin = new GridLayout(3, false);
		glgrpANin.marginBottom = 3;
		glgrpANin.horizontalSpacing = 20;
		glgrpANin.marginHeight = 0;
		grpANin.setLayout(glgrpANin);
		grpANin.setText(Messages.grpANin);

		// This empty label spans two columns, so the first row holds only the picture's top cell.
		lblNewLabel = new Label(grpANin, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblDSADPic = new Label(grpANin, SWT.NONE);
		// The picture spans one column and four rows. It fills column three from this row through
		// the RefIn row, so each of those rows has only two free cells.
		lblDSADPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
		// The image is read from the named plug-in bundle at the given path.
		lblDSADPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad","resource/icons/DSAD_PGA.png"));

		// pin configuration. ----------------------------------------------------------------------
		lblPosInSig = new Label(grpANin, SWT.NONE);
		GridData gdlblPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first row gets width hints. The labels and combos below share its columns, so
		// they take the same widths, and their FILL alignment stretches them to fit.
		gdlblPosInSig.widthHint = column1st;
		lblPosInSig.setLayoutData(gdlblPosInSig);

		cmbPosInSig = new Combo(grpANin, SWT.READ_ONLY);
		GridData gdcmbPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This hint fixes the width of column two; cmbNegInSig and cmbRefIn fill it.
		gdcmbPosInSig.widthHint = comboboxlength;
		cmbPosInSig.setLayoutData(gdcmbPosInSig);

		// Negative input signal
		lblNegInSig = new Label(grpANin, SWT.NONE);

		cmbNegInSig = new Combo(grpANin, SWT.READ_ONLY);
		cmbNegInSig.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// RefIn
		lblRefIn = new Label(grpANin, SWT.NONE);

		cmbRefIn = new Combo(grpANin, SWT.READ_ONLY);
		cmbRefIn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));


		// chkPosRefBuf.
		chkPosRefBuf = new Button(grpANin, SWT.CHECK);
		// Spanning all three columns puts each reference-buffer check box on a row of its own,
		// below the picture's four rows.
		chkPosRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));


		// chkNegRefBuf
		chkNegRefBuf = new Button(grpANin, SWT.CHECK);
		chkNegRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

	}

	/** createGrpAmp. */
	protected void createGrpAmp()
	{
		// Amp group
		grpAmp = new Group(this, SWT.NONE);
		grpAmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Two columns of label and combo; the width hints on the first row set both columns for
		// the whole group.
		GridLayout glgrpAmp = new GridLayout(2, false);
		glgrpAmp.marginBottom = 3;
		glgrpAmp.horizontalSpacing = 20;
		grpAmp.setLayout(glgrpAmp);
		grpAmp.setText(Messages.grpAmp);

		// AmpSel-----combo
		lblAmpSel = new Label(grpAmp, SWT.NONE);
		GridData gdlblAmpSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAmpSel.widthHint = column1st;
		lblAmpSel.setLayoutData(gdlblAmpSel);

		cmbAmpSel = new Combo(grpAmp, SWT.READ_ONLY);
		GridData gdcmbAmpSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAmpSel.widthHint = comboboxlength;
		cmbAmpSel.setLayoutData(gdcmbAmpSel);


		// BufAmp-----combo
		lblBufAmp = new Label(grpAmp, SWT.NONE);

		cmbBufAmp = new Combo(grpAmp, SWT.READ_ONLY);
		cmbBufAmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// PGAGain-----combo
		lblPGAGain = new Label(grpAmp, SWT.NONE);

		cmbPGAGain = new Combo(grpAmp, SWT.READ_ONLY);
		cmbPGAGain.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

	}

	/** create AD Conv. */
	protected void createGrpADConv()
	{
		// ADConv group
		grpADConv = new Group(this, SWT.NONE);
		grpADConv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Four columns. Each row must add up to four cells, so the plain new Label calls below are
		// empty spacers that end a short row. Row three, for example, has the label (1), the combo
		// (2) and txtADConvN (1).
		GridLayout glgrpADConv = new GridLayout(4, false);
		glgrpADConv.marginBottom = 3;
		glgrpADConv.horizontalSpacing = 20;
		grpADConv.setLayout(glgrpADConv);
		grpADConv.setText(Messages.grpADConv);

		lblADMode = new Label(grpADConv, SWT.NONE);
		GridData gdlblADMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblADMode.widthHint = column1st;
		lblADMode.setLayoutData(gdlblADMode);

		cmbADMode = new Combo(grpADConv, SWT.READ_ONLY);
		// Combos in this group span columns two and three, leaving column four for a value text or
		// a spacer.
		cmbADMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Spacer: label 1, combo 2, spacer 1 fills the four-column row.
		new Label(grpADConv, SWT.NONE);

		//Data format
		lblDaFmt = new Label(grpADConv, SWT.NONE);

		cmbDaFmt = new Combo(grpADConv, SWT.READ_ONLY);
		cmbDaFmt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpADConv, SWT.NONE);
		
		// Conversion number selection
		lblADCovNum = new Label(grpADConv, SWT.NONE);

		cmbADCovNum = new Combo(grpADConv, SWT.READ_ONLY);
		cmbADCovNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		// Conversion number

		txtADConvN = new Text(grpADConv, SWT.BORDER | SWT.READ_ONLY);
		// txtADConvN takes the fourth cell of the conversion-number row and shows the actual value
		// of the "AdConvNum" option.
		GridData gdtxtADConvN = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtADConvN.widthHint = comboboxlength - 80;
		txtADConvN.setLayoutData(gdtxtADConvN);

		// This row has no label: a spacer in column one, the X combo in column two, the Y combo in
		// column three and a spacer in column four.
		new Label(grpADConv, SWT.NONE);

		cmbADConvX = new Combo(grpADConv, SWT.READ_ONLY);
		GridData gdcmbADConvX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbADConvX.widthHint = comboboxlength;
		cmbADConvX.setLayoutData(gdcmbADConvX);

		cmbADConvY = new Combo(grpADConv, SWT.READ_ONLY);
		cmbADConvY.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grpADConv, SWT.NONE);

		// OvSmpRt----combo
		lblOvSmpRt = new Label(grpADConv, SWT.NONE);

		cmbOvSmpRt = new Combo(grpADConv, SWT.READ_ONLY);
		cmbOvSmpRt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Like txtADConvN, it shows an actual value, here of the "OSRmRatio" option; it is made
		// read-only with setEditable instead of the READ_ONLY style.
		txtOvSmpRt = new Text(grpADConv, SWT.BORDER);
		txtOvSmpRt.setEditable(false);
		GridData gdtxtOvSmpRt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtOvSmpRt.widthHint = comboboxlength - 80;
		txtOvSmpRt.setLayoutData(gdtxtOvSmpRt);

		// Sample rate offset register value
		lblSampRtoReg = new Label(grpADConv, SWT.NONE);

		// Unlike the neighbouring texts, this text stays editable and spans columns two and three.
		txtSampRtoReg = new Text(grpADConv, SWT.BORDER);
		txtSampRtoReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));


		new Label(grpADConv, SWT.NONE);

		// chkOffCal
		chkOffCal = new Button(grpADConv, SWT.CHECK);
		// Check boxes spanning four columns take a whole row; the calibration rows they head
		// follow directly.
		chkOffCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

		// Offset cal
		lblOffCal = new Label(grpADConv, SWT.NONE);

		// The offset row puts a sign combo in column two and the value text in column three. Their
		// options are "OffSetCal_sign" and "OffSetCal".
		cmbOffCal = new Combo(grpADConv, SWT.READ_ONLY);
		GridData gdcmbOffCal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOffCal.widthHint = comboboxlength;

		cmbOffCal.setLayoutData(gdcmbOffCal);

		txtOffCal = new Text(grpADConv, SWT.BORDER);
		txtOffCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grpADConv, SWT.NONE);

		// chkGainCal
		chkGainCal = new Button(grpADConv, SWT.CHECK);
		chkGainCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

		// Gain cal-----text
		lblGainCal = new Label(grpADConv, SWT.NONE);

		txtGainCal = new Text(grpADConv, SWT.BORDER);
		txtGainCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpADConv, SWT.NONE);

		// checkbutton---EnAvData
		chkAvDa = new Button(grpADConv, SWT.CHECK);
		// This check box spans three columns, so one spacer completes the row.
		chkAvDa.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		new Label(grpADConv, SWT.NONE);

		// A/D integration time
		lblIntTm = new Label(grpADConv, SWT.NONE);

		cmbIntTm = new Combo(grpADConv, SWT.READ_ONLY);
		cmbIntTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpADConv, SWT.NONE);

		// AvDataNum
		lblAvgDaNum = new Label(grpADConv, SWT.NONE);
		cmbAvgDaNum = new Combo(grpADConv, SWT.READ_ONLY);
		cmbAvgDaNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Closes the average-data-number row: label 1 + combo 2 + spacer 1 = 4 cells.
		new Label(grpADConv, SWT.NONE);

	}

	/**
	 * createGrpDDA.
	 */
	protected void createGrpDDA()
	{
		// DDA group
		grpDDA = new Group(this, SWT.NONE);
		grpDDA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Two columns: the check boxes span both, and the current label and combo share one row.
		GridLayout glgrpDDA = new GridLayout(2, false);
		glgrpDDA.horizontalSpacing = 20;
		grpDDA.setLayout(glgrpDDA);
		grpDDA.setText(Messages.grpDDA);

		// PosDDS checkbutton
		chkPosDDS = new Button(grpDDA, SWT.CHECK);
		chkPosDDS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		// NegDDS checkbutton
		chkNegDDS = new Button(grpDDA, SWT.CHECK);
		chkNegDDS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));


		// DDSCurent-----combo
		lblDDSCurent = new Label(grpDDA, SWT.NONE);

		// The same column1st hint as the other groups keeps this label's column as wide as theirs.
		GridData gdlblDDSCurent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDSCurent.widthHint = column1st;
		lblDDSCurent.setLayoutData(gdlblDDSCurent);

		cmbDDSCurent = new Combo(grpDDA, SWT.READ_ONLY);

		// The combo has a width hint and FILL alignment. Where the column comes out wider than
		// comboboxlength, it stretches to fill.
		GridData gdcmbDDSCurent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbDDSCurent.widthHint = comboboxlength;
		cmbDDSCurent.setLayoutData(gdcmbDDSCurent);

	}

	protected void initializeOption()
	{
		// The option source comes from the allocatable as an adapter. It is kept in a field
		// because initializeUI looks up every option through it.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// group output sockets initialization
		new OutputSocketValueBindingOption(options.getOutputSocket("PosInSig"),
				options.getOption("PosInSig"));
		// The OutputSocketValueBindingOption constructor returns early when the socket or the
		// option is null, so a missing "NegInSig" socket leaves no binding. Otherwise it writes
		// the selected id into the socket at once and again on each selection change. The binding
		// objects are not stored, so nothing in this class calls their disconnect.
		new OutputSocketValueBindingOption(options.getOutputSocket("NegInSig"),
				options.getOption("NegInSig"));
	}

	/**
	 * Override method {@link AbstractComposite#deinitializeOption()}.
	 */
	@Override
	protected void deinitializeOption()
	{
	}

	/**
	 * Each widget is tied to an option by its string key, and a key must match an option id of
	 * this allocatable. Labels get a LabelBindingOption and combos a ComboBindingOption. Check
	 * boxes and texts go through Constants helpers, with "Use" passed as the third argument to the
	 * check-box helpers.
	 */
	@Override
	protected void initializeUI()
	{
		new LabelBindingOption(lblPosInSig, options.getOption("PosInSig"));

		// The picture label gets a LabelEnableBindingToOptionEnable on "PosInSig", the option that
		// also drives the positive-input label and combo.
		new LabelEnableBindingToOptionEnable(lblDSADPic, options.getOption("PosInSig"));
		
		new ComboBindingOption(cmbPosInSig, options.getOption("PosInSig"));

		new LabelBindingOption(lblNegInSig, options.getOption("NegInSig"));
		new ComboBindingOption(cmbNegInSig, options.getOption("NegInSig"));
		// The RefIn widgets use the key "RefInSig", not the widget name.
		new LabelBindingOption(lblRefIn, options.getOption("RefInSig"));
		new ComboBindingOption(cmbRefIn, options.getOption("RefInSig"));

		//checkPosRefBuf
		Constants.refBufCheckButtonBindingItem(chkPosRefBuf, options.getOption("PosRefBuf"), "Use");//$NON-NLS-1$

		//checkNegRefBuf
		Constants.refBufCheckButtonBindingItem(chkNegRefBuf, options.getOption("NegRefBuf"), "Use");//$NON-NLS-1$

		// "AmpSel", "BufAmp" and "PgaGain" each bind both a label and a combo, so every row's
		// caption and items come from one option.
		new LabelBindingOption(lblAmpSel, options.getOption("AmpSel"));
		new ComboBindingOption(cmbAmpSel, options.getOption("AmpSel"));
		new LabelBindingOption(lblBufAmp, options.getOption("BufAmp"));
		new ComboBindingOption(cmbBufAmp, options.getOption("BufAmp"));

		new LabelBindingOption(lblPGAGain, options.getOption("PgaGain"));
		new ComboBindingOption(cmbPGAGain, options.getOption("PgaGain"));

		//*********A/D Conversion
		// cmbADMode
		new LabelBindingOption(lblADMode, options.getOption("ADConvMode"));
		new ComboBindingOption(cmbADMode, options.getOption("ADConvMode"));

		//cmbDaFmt
		new LabelBindingOption(lblDaFmt, options.getOption("DataFmt"));
		new ComboBindingOption(cmbDaFmt, options.getOption("DataFmt"));

		// Conversion number selection.
		new LabelBindingOption(lblADCovNum, options.getOption("AdConvNum"));
		new ComboBindingOption(cmbADCovNum, options.getOption("AdConvNum"));

		// The X and Y combos get only combo bindings, which fits the label-less row built for
		// them.
		new ComboBindingOption(cmbADConvY, options.getOption("ADConvY"));
		new ComboBindingOption(cmbADConvX, options.getOption("ADConvX"));

		// Sample rate offset register value
		new LabelBindingOption(lblSampRtoReg, options.getOption("OSRmRatio"));
		
		// "OSRmRatio" drives three widgets: the sample-rate label, txtOvSmpRt next to the
		// oversampling combo, and txtSampRtoReg.
		new TextTextBindingToOptionActualValue(txtOvSmpRt, options.getOption("OSRmRatio"));

		// The text helper is called only when the option source returns an "OSRmRatio" option; if
		// it does not, txtSampRtoReg is left unbound.
		if (options.getOption("OSRmRatio") != null)
			Constants.textBindingItem(txtSampRtoReg, options.getOption("OSRmRatio"),
				"OSRmRatio");
		//cmbOvSmpRt.
		new LabelBindingOption(lblOvSmpRt, options.getOption("OvSmpRatio"));
		// The oversampling label and combo are bound to "OvSmpRatio", a different option from the
		// "OSRmRatio" that fills the text in the same row.
		new ComboBindingOption(cmbOvSmpRt, options.getOption("OvSmpRatio"));

		//cmbOffsetCal
		new LabelBindingOption(lblOffCal, options.getOption("OffSetCal"));
		// The offset row's label comes from "OffSetCal", but its combo is bound to
		// "OffSetCal_sign", a separate option for the sign.
		new ComboBindingOption(cmbOffCal, options.getOption("OffSetCal_sign"));

		//txtOffCal.
		Constants.textBindingItem(txtOffCal, options.getOption("OffSetCal"),
				"OffSetCal");
		//txtGainCal.
		new LabelBindingOption(lblGainCal, options.getOption("GainCal"));
		// The gain text and its label both use "GainCal". Unlike the offset row, this row has no
		// sign combo.
		Constants.textBindingItem(txtGainCal, options.getOption("GainCal"),
				"GainCal");

	
		//checkAvData
		Constants.checkButtonBindingItem(chkAvDa, options.getOption("EnAvData"), "Use");//$NON-NLS-1$
		
		// lblAvgDaNum.
		new LabelBindingOption(lblAvgDaNum, options.getOption("AvDataNum"));

		// cmbAvgDaNum
		new ComboBindingOption(cmbAvgDaNum, options.getOption("AvDataNum"));

		// A/D integration time
		new LabelBindingOption(lblIntTm, options.getOption("ADIntTm"));
		// Integration time and average data number each bind one label and one combo to a single
		// key.
		new ComboBindingOption(cmbIntTm, options.getOption("ADIntTm"));

		//checkPosDDS
		Constants.checkButtonBindingItem(chkPosDDS, options.getOption("PosInDDS"), "Use");//$NON-NLS-1$
		//chkNegDDS
		Constants.checkButtonBindingItem(chkNegDDS, options.getOption("NegInDDS"), "Use");//$NON-NLS-1$

		
		//cmbDDSCurent
		new LabelBindingOption(lblDDSCurent, options.getOption("DDSCurent"));
		// The DDS current combo fills the column-two width set in createGrpDDA.
		new ComboBindingOption(cmbDDSCurent, options.getOption("DDSCurent"));

		//txtADConvN.
		new TextTextBindingToOptionActualValue(txtADConvN, options.getOption("AdConvNum"));

		//checkOffCal
		Constants.checkButtonBindingItem(chkOffCal, options.getOption("EnOffCal"), "Use");//$NON-NLS-1$
		
		//checkGainCal
		Constants.checkButtonBindingItem(chkGainCal, options.getOption("EnGainCal"), "Use");//$NON-NLS-1$
	}

	/**
	 * deinitializeUI and deinitializeOption are both empty, so the bindings made at initialisation
	 * are not removed here.
	 */
	@Override
	protected void deinitializeUI()
	{
	}

}
