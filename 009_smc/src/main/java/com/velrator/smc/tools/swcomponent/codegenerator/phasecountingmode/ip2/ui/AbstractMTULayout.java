/*
 * Builds the shared SWT settings page for an MTU channel in phase counting mode and checks its
 * numeric input. The constructor stacks its groups in a one-column grid in a fixed order, using
 * the create methods for the larger ones. alignPWMLayout then sizes the first-column labels and
 * two combos from measured widths. Once chanNo is set, updatePWMLayout writes the channel into
 * control texts. updateTxtValue checks a text field against 1 to 65536, drives its error
 * decoration and stores the value minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractMTULayout extends AbstractComposite {

	/** <br>Message Service */
	protected IMessageService messageService;

    /** Message of input is invalid */
    protected String msgInvalid;

    /** Channel of this MTU */
    protected String chanNo;

    /** Valid Range of items on this setting page */
    protected static final String[] IRANGE = {Integer.toString(1), Integer.toString(65536)};
    /** List of all items contain "Up count" */
    protected List<String> itemsUpCnt = new ArrayList<String>();
    /** List of all items contain "Down count" */
    protected List<String> itemsDownCnt = new ArrayList<String>();
    /** List of all items contain "MTI-CLR Source" */
    protected List<String> itemsClrSrc = new ArrayList<String>();
    /** List of all items contain "TGR" */
    protected List<String> itemsTgr = new ArrayList<String>();
    /** List of all items contain "A-Pin" */
    protected List<String> itemsApin = new ArrayList<String>();
    /** List of all items contain "B-Pin" */
    protected List<String> itemsBpin = new ArrayList<String>();
    /** List of all items contain "Clock of Noise Filter" */
    protected List<String> itemsNoiseClk = new ArrayList<String>();
    /** List of all items contain "Priority of Int." */
    protected List<String> itemsPri = new ArrayList<String>();
    /** A map which contains mode name and its display name */
	protected SortedMap<String, String[]> countModes = new TreeMap<String, String[]>();
	/** A map which contains count mode and its mode name */
	protected Map<String, String> modeNames = new HashMap<String, String>();

    protected String[] valsUpCnt;
    protected String[] valsDownCnt;

	protected Group grpCntCond;
	protected Label lblExtClk;
	protected Label lblCntClk;
	protected Label lblPhaseCountMode;
	protected Label lblPhaseCountPic;
	protected Label lblUpCnt;
	protected Label lblDownCnt;
	protected Combo cmbUpCnt;
	protected Combo cmbDownCnt;

	protected Group grpSync;
	protected Button chkSync;
	protected Label lblSync;

	protected Group grpTcntCount;
	protected Label lblClrSrc;
	protected Combo cmbClrSrc;
	protected MyControlDecoration elblClrSrc;

	protected Group grpTgr;
	protected Label lblTgra;
	protected Label lblTgrb;
	protected Combo cmbTgra;
	protected Combo cmbTgrb;
	protected Text txtTgra;
	protected Text txtTgrb;
	/**
	 * Error decorations for the TGR value fields; they start hidden and are shown or hidden by
	 * updateTxtValue.
	 */
	protected MyControlDecoration elblTgra;
	protected MyControlDecoration elblTgrb;
	protected Combo cmbTgraScale;
	protected Combo cmbTgrbScale;

	protected Group grpIO;
	protected Label lblApin;
	protected Label lblBpin;
	protected Combo cmbApin;
	protected Combo cmbBpin;
	protected MyControlDecoration elblApin;
	protected MyControlDecoration elblBpin;

	protected Group grpNoiseClk;
	protected Button chkNoiseA;
	protected Button chkNoiseB;
	protected Label lblNoiseClk;
	protected Combo cmbNoiseClk;

	protected Group grpADset;
	protected Button chkTRGAN;

	protected Group grpInt;
	protected GridLayout glgrpInt;
	protected Button chkTgia;
	protected Button chkTgib;
	protected Button chkTciv;
	protected Button chkTciu;
	protected Label lblPrioA;
	protected Label lblPrioV;
	protected Combo cmbPrioA;
	protected Combo cmbPrioV;

	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	protected Button chkMulTgia;
	protected Button chkMulTgib;
	protected Button chkMulTciv;
	protected Button chkMulTciu;

	/**
	 * Natural width of lblClrSrc, set in alignPWMLayout and used as the width hint of the
	 * first-column labels in the count, TGR, I/O and interrupt groups.
	 */
	protected int vAlign;
	/**
	 * Natural width of cmbApin while it holds its single input item, applied to cmbClrSrc and
	 * cmbApin so the two combos match.
	 */
	protected int lenCombo;
    /**
     * Error icon shared by every decoration; it is loaded in the constructor before any create
     * method passes it to setImage.
     */
    protected Image imgError;

    /**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public AbstractMTULayout(Composite parent, int style) {
		super(parent, style);

		// One column, so each group added below takes its own row in creation order; moving a call
		// moves that group on the page.
		setLayout(new GridLayout(1, false));

		//init imgError
		imgError = ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png");

		createCntCond();

		grpSync = new Group(this, SWT.NONE);
		final GridLayout glgrpSync = new GridLayout(2, false);
		glgrpSync.horizontalSpacing = 20;
		glgrpSync.marginTop = 5;
		glgrpSync.marginBottom = 5;
		grpSync.setLayout(glgrpSync);
		grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSync.setText(Messages.Text_grpSync);

		// The sync check box and its link-coloured label share one row of the two-column grid.
		chkSync = new Button(grpSync, SWT.CHECK);
		chkSync.setText(Messages.Text_chkSync);

		lblSync = new Label(grpSync, SWT.NONE);
		lblSync.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSync.setText(Messages.textHotTrackSync);
		lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		grpTcntCount = new Group(this, SWT.NONE);
		final GridLayout glgrpTcntCount = new GridLayout(2, false);
		glgrpTcntCount.marginTop = 5;
		glgrpTcntCount.marginBottom = 5;
		glgrpTcntCount.horizontalSpacing = 20;
		grpTcntCount.setLayout(glgrpTcntCount);
		grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTcntCount.setText(Messages.Text_grpTcntCount);

		lblClrSrc = new Label(grpTcntCount, SWT.NONE);
		lblClrSrc.setText(Messages.Text_lblClrSrc);

		// Has no entries at construction; its layout data and width are set later in
		// alignPWMLayout.
		cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);

		// Created hidden so the page opens without an error mark.
		elblClrSrc = new MyControlDecoration(cmbClrSrc, SWT.RIGHT | SWT.CENTER, grpTcntCount);
		elblClrSrc.hide();
		elblClrSrc.setImage(imgError);

		createTgrSet();
		createIOSet();

		grpNoiseClk = new Group(this, SWT.NONE);
		final GridLayout glgrpNoiseClk = new GridLayout(2, false);
		glgrpNoiseClk.horizontalSpacing = 20;
		glgrpNoiseClk.marginTop = 5;
		glgrpNoiseClk.marginBottom = 5;
		grpNoiseClk.setLayout(glgrpNoiseClk);
		grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpNoiseClk.setText(Messages.Text_grpNoiseClk);

		lblNoiseClk = new Label(grpNoiseClk, SWT.NONE);
		lblNoiseClk.setText(Messages.Text_lblNoiseFilterClock);

		// Read-only, so the user can only pick from entries the combo is given, never type a
		// value.
		cmbNoiseClk = new Combo(grpNoiseClk, SWT.READ_ONLY);

		grpADset = new Group(this, SWT.NONE);
		final GridLayout glgrpADset = new GridLayout(2, false);
		glgrpADset.verticalSpacing = 7;
		glgrpADset.marginTop = 5;
		glgrpADset.marginBottom = 5;
		glgrpADset.horizontalSpacing = 20;
		grpADset.setLayout(glgrpADset);
		grpADset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpADset.setText(Messages.Text_grpADset);

		chkTRGAN = new Button(grpADset, SWT.CHECK);
		// Spans both columns of the A/D group, so it sits alone on its row.
		chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkTRGAN.setText(Messages.Text_chkTRGAN);

		createIntSet();
		createGrpMultiInt();

		// Runs last because it measures controls and replaces layout data on controls made by
		// every create method; calling it earlier would dereference null fields.
		alignPWMLayout();

        // Asks for keyboard focus on the composite itself rather than on one of its child
        // controls.
        forceFocus();
	}

	protected void createCntCond() {
		grpCntCond = new Group(this, SWT.NONE);
		final GridLayout glgrpCntCond = new GridLayout(3, false);
		glgrpCntCond.verticalSpacing = 7;
		glgrpCntCond.horizontalSpacing = 20;
		glgrpCntCond.marginTop = 5;
		glgrpCntCond.marginBottom = 5;
		grpCntCond.setLayout(glgrpCntCond);
		grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCntCond.setText(Messages.Text_grpCntCond);

		// Three-column grid: row one is lblExtClk then lblCntClk spanning two cells; row two is
		// the up-count label, combo and mode label; row three is the down-count label and combo.
		lblExtClk = new Label(grpCntCond, SWT.NONE);
		lblExtClk.setText(Messages.textExtClk);

		lblCntClk = new Label(grpCntCond, SWT.NONE);
		lblCntClk.setText(Messages.textCntClk);
		lblCntClk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblUpCnt = new Label(grpCntCond, SWT.NONE);
		lblUpCnt.setText(Messages.Text_lblUpCnt);

		cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);

		lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblPhaseCountMode.setText(Messages.textPCM1);
		lblPhaseCountMode.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblDownCnt = new Label(grpCntCond, SWT.NONE);
		lblDownCnt.setText(Messages.Text_lblDownCnt);

		cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbDownCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The first empty label fills the third cell of the down-count row and the second fills
		// the first cell of the next row, so the two-column picture lands under the combos and
		// mode label.
		new Label(grpCntCond, SWT.NONE);
		new Label(grpCntCond, SWT.NONE);

		lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		String picName = "resource/pics/PhaseCount1_en.jpg";
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));
	}

	protected void createTgrSet() {

		grpTgr = new Group(this, SWT.NONE);
		// Four cells per row: register label, register combo, value text and unit combo.
		final GridLayout glgrpTgr = new GridLayout(4, false);
		glgrpTgr.verticalSpacing = 7;
		glgrpTgr.marginTop = 5;
		glgrpTgr.marginBottom = 5;
		glgrpTgr.horizontalSpacing = 20;
		grpTgr.setLayout(glgrpTgr);
		grpTgr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTgr.setText(Messages.Text_grpTgr);

		lblTgra = new Label(grpTgr, SWT.NONE);
		lblTgra.setText(Messages.Text_lblTgra);

		cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);

		txtTgra = new Text(grpTgr, SWT.BORDER);
		//the text field takes the width of cmbTgra
		final GridData gdtxtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        // Measured while cmbTgra still has no items; this becomes the preferred width of txtTgra.
        gdtxtTgra.widthHint = cmbTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		txtTgra.setLayoutData(gdtxtTgra);

		elblTgra = new MyControlDecoration(txtTgra, SWT.RIGHT | SWT.CENTER, grpTgr);
		elblTgra.hide();

		elblTgra.setImage(imgError);

		cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
		// Each unit combo gets a single count entry, selected at once, so the page opens with
		// count as the unit.
		cmbTgraScale.setItems(new String[] {Messages.Item_cmbTgrScale_count});
		cmbTgraScale.select(0);


		lblTgrb = new Label(grpTgr, SWT.NONE);
		lblTgrb.setText(Messages.Text_lblTgrb);

		cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
		// cmbTgrb and txtTgrb fill their cells, so in the shared columns they take the widths set
		// by cmbTgra and txtTgra.
		cmbTgrb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txtTgrb = new Text(grpTgr, SWT.BORDER);
		txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		elblTgrb = new MyControlDecoration(txtTgrb, SWT.RIGHT | SWT.CENTER, grpTgr);
		elblTgrb.hide();

		elblTgrb.setImage(imgError);

		cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
		cmbTgrbScale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbTgrbScale.setItems(new String[] {Messages.Item_cmbTgrScale_count});
		cmbTgrbScale.select(0);
	}

	protected void createIOSet() {
		grpIO = new Group(this, SWT.NONE);
		// Three cells per row: pin label, pin combo and noise-filter check box.
		final GridLayout glgrpIO = new GridLayout(3, false);
		glgrpIO.verticalSpacing = 7;
		glgrpIO.marginTop = 5;
		glgrpIO.marginBottom = 5;
		glgrpIO.horizontalSpacing = 20;
		grpIO.setLayout(glgrpIO);
		grpIO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpIO.setText(Messages.Text_grpIO);

		lblApin = new Label(grpIO, SWT.NONE);
		lblApin.setText(Messages.Text_lblApin);

		cmbApin = new Combo(grpIO, SWT.READ_ONLY);
		// cmbApin gets its only item here; alignPWMLayout later measures its width with this item
		// in place.
		cmbApin.setItems(new String[]{Messages.Item_cmbPin_Input_TGRA0});
		cmbApin.select(0);

		elblApin = new MyControlDecoration(cmbApin, SWT.RIGHT | SWT.CENTER, grpIO);
		elblApin.hide();
		elblApin.setImage(imgError);

		chkNoiseA = new Button(grpIO, SWT.CHECK);
		chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkNoiseA.setText(Messages.Text_chkNoise);

		lblBpin = new Label(grpIO, SWT.NONE);
		lblBpin.setText(Messages.Text_lblBpin);

		cmbBpin = new Combo(grpIO, SWT.READ_ONLY);
		cmbBpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		elblBpin = new MyControlDecoration(cmbBpin, SWT.RIGHT | SWT.CENTER, grpIO);
		elblBpin.hide();
		elblBpin.setImage(imgError);

		chkNoiseB = new Button(grpIO, SWT.CHECK);
		chkNoiseB.setText(Messages.Text_chkNoise);

	}

	protected void createIntSet() {
		grpInt = new Group(this, SWT.NONE);
		// Two columns: each check box spans both, and each priority label sits beside its combo,
		// giving two interrupt checks and a priority row, then two more checks and a second
		// priority row.
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);

		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setText(Messages.Text_chkTgia);
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setText(Messages.Text_chkTgib);
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblPrioA = new Label(grpInt, SWT.NONE);
		lblPrioA.setText(Messages.Text_lblPrio);

		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);

		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setText(Messages.Text_chkTciv);
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setText(Messages.Text_chkTciu);
		chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		lblPrioV = new Label(grpInt, SWT.NONE);
		lblPrioV.setText(Messages.Text_lblPrio);

		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);

	}

	protected void createGrpMultiInt() {
		grpMultiInt = new Group(this, SWT.NONE);
		// The layout and layout data of this group are kept in fields, and its four check boxes
		// get no text here.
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

	protected void alignPWMLayout() {

		// Each label gets a new GridData whose width hint is lblClrSrc's natural width; if that
		// measures 120 pixels, lblUpCnt, lblTgra, lblApin and lblPrioA all get 120, lining up the
		// next column across groups.
		vAlign = lblClrSrc.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		GridData gdlblUpCnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUpCnt.widthHint = vAlign;
		lblUpCnt.setLayoutData(gdlblUpCnt);
		GridData gdlblTgra = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTgra.widthHint = vAlign;
		lblTgra.setLayoutData(gdlblTgra);
		GridData gdlblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblApin.widthHint = vAlign;
		lblApin.setLayoutData(gdlblApin);
		GridData gdLblPrioA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPrioA.widthHint = vAlign;
		lblPrioA.setLayoutData(gdLblPrioA);

		//align combobox
		lenCombo = cmbApin.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		// cmbClrSrc has had no layout data until now and takes cmbApin's width; cmbApin gets the
		// same hint so its measured size stays fixed.
		GridData gdcmbClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClrSrc.widthHint = lenCombo;
		cmbClrSrc.setLayoutData(gdcmbClrSrc);
		GridData gdcmbApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbApin.widthHint = lenCombo;
		cmbApin.setLayoutData(gdcmbApin);
	}

	/**
	 * update pwm layout
	 * <br>replace "#n" with the channel number
	 * <br>remove the channel number after "A", "B", "TGI" and "TCI"
	 */
	protected void updatePWMLayout() {
		//Replace #n with the channel number in group, check box and label texts
		for (Control child: this.getChildren()) {
			// Each direct child is cast to Group, so only groups may be added to this composite;
			// chanNo must be non-null, since String.replace throws on a null replacement.
			Group grp = (Group) child;
			grp.setText(grp.getText().replace("#n", chanNo));
			for (Control ctrl: grp.getChildren()) {
				// Only buttons and labels directly inside a group are changed; combos, texts and
				// deeper controls keep their text.
				if (ctrl instanceof Button) {
					final Button chk = (Button) ctrl;
					chk.setText(chk.getText().replace("#n", chanNo));
				}
				if (ctrl instanceof Label) {
					final Label lbl = (Label) ctrl;
					lbl.setText(lbl.getText().replace("#n", chanNo));
				}
			}

		}

		//specific operations
		if ("2".equals(chanNo)) {
			// On channel "2" the MTCLKA and MTCLKB parts of the counter clock label become MTCLKC
			// and MTCLKD.
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKA, Messages.MTCLKC));
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKB, Messages.MTCLKD));
		}

		// These run after the "#n" pass, so an "A#n" that now reads "A1" on channel 1 turns back
		// into "A"; each replace covers every occurrence in the text.
		lblApin.setText(lblApin.getText().replace("A" + chanNo, "A"));
		lblBpin.setText(lblBpin.getText().replace("B" + chanNo, "B"));

		chkTgia.setText(chkTgia.getText().replace("TGI" + chanNo, "TGI"));
		chkTgib.setText(chkTgib.getText().replace("TGI" + chanNo, "TGI"));
		chkTciv.setText(chkTciv.getText().replace("TCI" + chanNo, "TCI"));
		chkTciu.setText(chkTciu.getText().replace("TCI" + chanNo, "TCI"));


	}

	/**
	 * Method for check and set the value for input text, corresponding item and error lable
	 * @param txt
	 * @param elbl
	 * @param value
	 */
	protected void updateTxtValue(Text txt, MyControlDecoration elbl, IDynamicItem value) {

		long input;
		//show error lbl if not a number or outside 1 to 65536
		if (!txt.isEnabled()) {
			// A disabled field is never checked: its decoration is hidden and the item keeps its
			// value.
			elbl.hide();
			return;
		}
		//Check nummber format first
		try {
			// The text is trimmed, and a 0x or 0X prefix means hexadecimal, so "0x10" parses to
			// 16; anything else is parsed as decimal.
			String strInput = txt.getText().trim();
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text, or a value beyond long range, ends here: the decoration
			// shows the not-an-integer message and the text turns red, but nothing goes to the
			// message service and the item is unchanged.
			elbl.setDescriptionText(getCommonMessage("textE_InputnotInt", new String[]{"", ""}));
			elbl.show();
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			return;
		}

		//Range check
		if (!(1 <= input && input <= 65536)) {
			//Show error message
			elbl.setDescriptionText(getCommonMessage("textE_OutOfRange", IRANGE));
			// Out of range, such as 0 or 65537: the decoration shows the 1 to 65536 bounds from
			// IRANGE, the same error goes to messageService, and the item keeps its old value.
			elbl.show();
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", IRANGE));

			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		} else {
			//Hide error message and update item
			value.setValue(input - 1);
			elbl.hide();
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		}
	}

	/**
	 * Get common message for all IPs
	 * @param key
	 * @param replace
	 * @return message without IP name at the front
	 */
	protected String getCommonMessage(String key, String[] replace) {
		// messageService must be set before this runs. The full error text is cut after the first
		// ": ", so "X: text" yields "text"; with no ": " present, indexOf gives -1 and only the
		// first character is dropped.
		String message = messageService.getErrorMessage(key, replace);
		return message.substring(message.indexOf(": ") + 2);
	}

}
