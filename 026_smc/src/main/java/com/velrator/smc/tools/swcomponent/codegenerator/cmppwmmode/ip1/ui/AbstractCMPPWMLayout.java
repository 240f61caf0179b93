/*
 * Builds an abstract SWT panel made of two collapsible Eclipse Forms sections, basic and advanced,
 * each filled with titled groups of check boxes, read-only combos, text fields and hidden error
 * decorations. The constructor creates the toolkit, the form and the first section, then calls a
 * chain of protected layout methods in a fixed order, then creates the second section and calls
 * the rest. Several of those methods read fields that earlier ones set, such as grpSynM,
 * grpOutset, grpADset and the shared eMessage, so overriding or reordering them must keep each
 * producer ahead of its readers. After construction, subclasses fill the protected item lists and
 * call setComboItems to replace the default combo entries. getPreference and setPreference save
 * and restore which sections are expanded, and getFilterMode reads the "Mode" choice from the
 * allocator's filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds every widget as a protected field so subclasses can attach listeners, enable or disable
 * controls and read values once the constructor has built them. Field initializers of this class,
 * such as the item lists and df, run right after super(parent, style) and before the rest of the
 * constructor, so the layout methods can rely on them. Subclass fields are not yet initialized
 * while those layout methods run, even inside overrides, because the subclass constructor body has
 * not started.
 */
public abstract class AbstractCMPPWMLayout extends AbstractComposite {

	/**
	 * Three result kinds for a text-field check, with NOERR standing for the case where nothing
	 * was found wrong; being protected, subclasses can use it as a return type.
	 */
	protected enum TextErrorType {
		NOERR,
		NOTINT,
		NOTINRANGE
	}

	/**
	 * Replacement entries for the combos. Each list starts empty and setComboItems copies it into
	 * its matching combo, so a list still empty when that method runs leaves its combo with no
	 * items at all.
	 */
	protected List<String> itemsClrSrc = new ArrayList<String>();
	protected List<String> itemsCntClk = new ArrayList<String>();
	protected List<String> itemsClkEdg = new ArrayList<String>();
	protected List<String> itemsDCoutctl = new ArrayList<String>();
	protected List<String> itemsDCoutctlP = new ArrayList<String>();
	protected List<String> itemsDCoutctlN = new ArrayList<String>();
	protected List<String> itemsDtrfTm = new ArrayList<String>();
	protected List<String> itemsBufTr = new ArrayList<String>();
	protected List<String> itemsU3B = new ArrayList<String>();
	protected List<String> itemsU3D = new ArrayList<String>();
	protected List<String> itemsV4AP = new ArrayList<String>();
	protected List<String> itemsV4CN = new ArrayList<String>();
	protected List<String> itemsW4B = new ArrayList<String>();
	protected List<String> itemsW4D = new ArrayList<String>();
	protected List<String> itemsIntSkpM = new ArrayList<String>();
	protected List<String> itemsIntSkp = new ArrayList<String>();
	protected List<String> itemsIntSkp3 = new ArrayList<String>();
	protected List<String> itemsIntSkp4 = new ArrayList<String>();
	protected List<String> itemsExtNoiseClk = new ArrayList<String>();
	protected List<String> itemsTgrc = new ArrayList<String>();
	protected List<String> itemsTgrd = new ArrayList<String>();
	protected List<String> itemsTgrf = new ArrayList<String>();
	protected List<String> itemsBufA = new ArrayList<String>();
	protected List<String> itemsBufB = new ArrayList<String>();
	protected List<String> itemsBufE = new ArrayList<String>();
	protected List<String> itemsIOA = new ArrayList<String>();
	protected List<String> itemsIOB = new ArrayList<String>();
	protected List<String> itemsIOC = new ArrayList<String>();
	protected List<String> itemsIOD = new ArrayList<String>();
	/**
	 * Separate unit lists for the period combo (cmbUnit) and the dead-time combo (cmbScale1), so
	 * the two can be given different choices even though both start with the same four default
	 * entries.
	 */
	protected List<String> itemsUnit = new ArrayList<String>();
	protected List<String> itemsUnit1 = new ArrayList<String>();
	/**
	 * One priority list feeds cmbPrioA, cmbPrioB, cmbCmpPri4, cmbCmpIntB4 and cmbPrioV in
	 * setComboItems, so every one of them that is still alive ends up with identical entries.
	 */
	protected List<String> itemsPri = new ArrayList<String>();
	protected List<String> itemsADtriA = new ArrayList<String>();
	protected List<String> itemsADtriB = new ArrayList<String>();
	protected List<String> itemsCmpTrDat = new ArrayList<String>();

	protected String resource;
	protected String chanNo;
	protected String ip;
	protected IOption optMode;
	protected boolean noIO3D;
	protected boolean noIO3B;
	protected boolean noIOC;
	protected boolean noIOD;

	/**
	 * Decorations stored by string key; a TreeMap walks its entries in ascending key order rather
	 * than insertion order. The constructor puts nothing here.
	 */
	protected SortedMap<String, MyControlDecoration> ctlCMPAERR = new TreeMap<String, MyControlDecoration>();
	protected List<String> itemsLevel = new ArrayList<String>();

	/**
	 * Formats with exactly three decimals and English symbols, so the decimal separator is a
	 * period whatever the default locale: 1.5 gives "1.500" and 12.34567 gives "12.346".
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(java.util.Locale.ENGLISH));
	protected IMessageService messageService;

	/**
	 * Evaluated once per instance from the JVM default locale; a later change to the default
	 * locale does not update it.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/**
	 * No initializer, so both arrays stay null until other code assigns them.
	 */
	protected String[] valuetriggerSource;
    protected String[] triggerSourceItems;

	/**
	 * Start as empty strings rather than null, so equals or concatenation on them does not throw
	 * before a subclass sets them.
	 */
	protected String devicename = "";
	protected String channel = "";
	/**
	 * Holds 60.0 until a subclass assigns another value; a double, so fractional values fit.
	 */
	protected double pclka = 60.0;
	protected double countClock;
	/**
	 * Created in the constructor before any layout method runs; every toolkit.adapt and
	 * paintBordersFor call in this class depends on it being set.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite basicbody;
	protected Section basicsection;
	protected Composite inbasiccomposite;

	protected Group grpSynM;
	protected Group grpCter;

	protected GridData gdlblClrSrc;
	protected Label lblCascade;
	protected Label lblClrSrc;
	protected Label lblCntClk;
	/**
	 * Scratch field for the error text handed to decorations. Each assignment overwrites it, and
	 * several decorations take whatever value it holds at that moment, so the order of the layout
	 * calls decides which group title ends up in their description.
	 */
	protected String eMessage;
	protected int vAlign;
	/**
	 * Preferred widths measured during layout: colLen from cmbCntClk with its eleven default
	 * entries, textLen from txtPeriod while it holds "100".
	 */
	protected int colLen;
	protected int textLen;
	protected Combo cmbClrSrc;
	protected Combo cmbCntClk;
	protected Button chkSync;
	protected Label lblSync;
	protected MyControlDecoration elblClrSrc;

	protected Group grpExtClk;
	protected Button chkExtNoiseA;
	protected Button chkExtNoiseB;
	protected Button chkDdTm;
	protected Label lblExtNoiseClk;
	protected Combo cmbExtNoiseClk;

	protected MyControlDecoration ctlERRDBTmode;
	protected MyControlDecoration ctlERRExtendmode;

	protected MyControlDecoration ctlERRTrigger;
	
	protected String alignlengthtext = Messages.align_lengthtext;
	protected Group grpPwmOut;
	protected Label lblPeriod;
	protected Text txtPeriod;
	protected Combo cmbUnit;
	protected Label lblPeriodVal;
	protected GridData gdtxtPeriod;
	protected GridData gdtxtTgra;
	protected GridData gdtxtTgrb;
	protected GridData gdtxtCmpRegU4A;
	protected GridData gdtxtCmpRegU4B;
	protected GridData gdtxtTgre;
	protected GridData gdtxtTgrf;

	protected GridData gdlblTgrc;
	protected GridData gdcmbTgrc;
	protected GridData gdlblPeriod;
	protected GridLayout glgrpTgr;
	protected GridLayout glgrpPwmOut;

	protected Section advancesectionSummary;
	protected Composite inadvancecomposite;

	protected Group grpDCMset;
	protected Button chkCmpDC;
	protected Label lblCmpCtrlO;
	protected GridData gdlblCmpCtrlO;

	protected Group grpBufSynset;
	protected Label lblDtrfTm;
	protected Combo cmbDtrfTm;

	/**
	 * These decoration fields are not created by the constructor; they remain null until other
	 * code assigns them.
	 */
	protected MyControlDecoration ctlERRValuecount;
	protected MyControlDecoration ctlERRCmpAData0;
	protected MyControlDecoration ctlERRCmpAData1;

	protected MyControlDecoration ctlERRCmpBData0;
	protected MyControlDecoration ctlERRCmpBData1;

	protected MyControlDecoration ctlCMPBChanERR;
	protected MyControlDecoration ctlCMPBLevelERR;

	protected Label lblTotaltime;
	/**
	 * One decoration per checked field: elblPeriod on txtPeriod, elblTgrb on txtTgrb, elblDTPeriod
	 * on txtDeadTime, elblTgra4 and elblTgrb4 on txtCmpRegU4A and txtCmpRegU4B, and the four
	 * elblCyc fields on the four A/D register text fields. All are created hidden.
	 */
	protected MyControlDecoration elblPeriod;
	protected MyControlDecoration elblTgrb;
	protected MyControlDecoration elblDTPeriod;
	protected MyControlDecoration elblTgra4;
	protected MyControlDecoration elblTgrb4;
	protected MyControlDecoration elblCycA;
	protected MyControlDecoration elblCycAb;
	protected MyControlDecoration elblCycB;
	protected MyControlDecoration elblCycBb;
	protected Group grpOutset;
	protected Group grpIntset;
	protected Group grpADset;
	protected Group grpSynClr;

    protected GridLayout glgrpIntset;
	protected Button chkCmp3Atog;
	protected Label lblCmpBufTr;
	protected Combo cmbCmpBufTr;

	protected Combo cmbClkEdg;
	protected Text txtDeadTime;
	protected Combo cmbScale1;
	protected Label lblDeadTimeValue;
	protected Label lblTgraReg;
	protected Label lblTgrbReg;
	protected Label lblTGRAValue4;
	protected Label lblTGRBValue4;
	protected Text txtTgra;
	protected Text txtTgrb;
	protected Text txtCmpRegU4A;
	protected Text txtCmpRegU4B;
	protected Combo cmbCmpDCoutctl;

	protected Label lblCmpPOt;
	protected Combo cmbCmpDCoutctlP;
	protected Label lblCmpNOt;
	protected Combo cmbCmpDCoutctlN;

	protected Button chkSyCler;
	protected Button chkWfOt;
	protected Button chkDbBf;

	protected Button chkCmpU3B;
	protected Combo cmbCmp3BP;
	protected Button chkCmpU3D;
	protected Combo cmbCmp3DN;

	protected Button chkCmp4AP;
	protected Combo cmbCmp4AP;
	protected Button chkCmp4CN;
	protected Combo cmbCmp4CN;

	protected Button chkCmp4BP;
	protected Combo cmbCmp4BP;
	protected Button chkCmp4DN;
	protected Combo cmbCmp4DN;


	protected Label lblIntSkpM;
	protected Combo cmbIntSkpM;
	protected Label lblCmpIntSkp;
	protected Combo cmbCmpIntSkp;
	protected Label lblCmpPriA3;
	protected Button chkCmpIntA3;
	protected Combo cmbPrioA;
	protected Label lblCmpIntSkp3;
	protected Combo cmbCmpIntSkp3;
	protected Button chkCmpIntB3;
	protected Label lblCmpPri3;
	protected Combo cmbPrioB;
	protected Button chkCmpIntA4;
	protected Label lblCmpPri4;
	protected Combo cmbCmpPri4;
	protected Button chkCmpIntB4;
	protected Label lblCmpIntB4;
	protected Combo cmbCmpIntB4;
	protected Button chkCmpIntV4;
	protected Label lblCmpIntV4;
	protected Combo cmbPrioV;
	protected Label lblCmpIntSkp4;
	protected Combo cmbCmpIntSkp4;

	protected Button chkCmpADAN;
	protected Button chkCmpAD4N;
	protected Button chkCmpADBN;
	protected Button chkCmpADAVa;
	protected Label lblCmpADtriA;
	protected Combo cmbCmpADtriA;
	protected Label lblCmpADregA;
	protected Text txtCmpADregA;
	protected Label lblCmpADregAv;
	protected Text txtCmpADregAv;
	protected Button chkCmpAD3ski;
	protected Button chkCmpAD4ski;
	protected Button chkCmpADBVa;
	protected Label lblCmpADtriB;
	protected Combo cmbCmpADtriB;
	protected Label lblCmpADregB;
	protected Text txtCmpADregB;
	protected Label lblCmpADregBv;
	protected Text txtCmpADregBv;
	protected Button chkCmp3ski;
	protected Button chkCmp4ski;
	protected Button chkCmpTrDat;
	protected Combo cmbCmpTrDat;

	protected Button chkSyn0A;
	protected Button chkSyn0B;
	protected Button chkSyn0C;
	protected Button chkSyn0D;
	protected Button chkSyn1A;
	protected Button chkSyn1B;
	protected Button chkSyn2A;
	protected Button chkSyn2B;

	protected Label lblDdTm;

	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	protected Button chkMultiIntTgia;
	protected Button chkMultiIntTgib;
	protected Button chkMultiIntTgia4;
	protected Button chkMultiIntTgib4;
	protected Button chkMultiIntTciv4;

	/**
	 * Builds the whole panel in one pass: outer two-column grid, form body, basic section and its
	 * groups, then the advanced section and its groups. Each section's client composite must exist
	 * before the layout methods that use it as parent, which is why the basic groups follow
	 * inbasiccomposite and the advanced ones follow inadvancecomposite.
	 */
	public AbstractCMPPWMLayout(Composite parent, int style) {
		super(parent, style);
		// Two columns on the panel itself. The form takes only the first cell, so any further
		// direct child of this composite lands in the second column.
		this.setLayout(new GridLayout(2, false));

		// The toolkit must exist before createForm and before any layout method, since all of them
		// call toolkit.adapt.
		toolkit = new FormToolkit(this.getDisplay());
		form = toolkit.createForm(this);
		// The form fills and grabs horizontal space but does not grab extra vertical space.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		basicbody = form.getBody();
		basicbody.setLayout(new GridLayout());

		// TWISTIE makes the section collapsible and EXPANDED opens it at start; setPreference can
		// collapse it later.
		basicsection = toolkit.createSection(basicbody, Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		basicsection
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		basicsection.setText(Messages.BasicSection);

		inbasiccomposite = new Composite(basicsection, SWT.NONE);
		toolkit.adapt(inbasiccomposite);
		// A section shows only the composite given to setClient, so every basic group below must
		// use inbasiccomposite as its parent to appear inside it.
		basicsection.setClient(inbasiccomposite);
		inbasiccomposite.setLayout(new GridLayout(1, false));
		// grpSynMLayout must run before grpCterLayout, because grpCterLayout reads
		// grpSynM.getText() to build its error message and would throw a NullPointerException
		// while grpSynM is still null.
		grpSynMLayout();
		grpCterLayout();

		// The external-clock group is built inline. Its two check boxes, its label and its combo
		// all start disabled, so they stay inactive until other code enables them.
		grpExtClk = new Group(inbasiccomposite, SWT.NONE);
		GridLayout glgrpExtClk = new GridLayout(2, false);
		glgrpExtClk.verticalSpacing = 7;
		glgrpExtClk.marginTop = 5;
		glgrpExtClk.marginBottom = 5;
		glgrpExtClk.horizontalSpacing = 20;
		grpExtClk.setLayout(glgrpExtClk);
		grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpExtClk.setText(Messages.textgrpExtClk);

		chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseA.setEnabled(false);
		chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkExtNoiseA.setText(Messages.textchkExtNoiseA);

		chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseB.setEnabled(false);
		chkExtNoiseB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkExtNoiseB.setText(Messages.textchkExtNoiseB);


		lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
		lblExtNoiseClk.setEnabled(false);
		lblExtNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtNoiseClk.setText(Messages.textlblExtNoiseClk);

		cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
		cmbExtNoiseClk.setEnabled(false);
		// Fixed default entries with the first selected; setComboItems replaces them with
		// itemsExtNoiseClk when grpExtClk is not disposed.
		cmbExtNoiseClk.setItems(new String[] { "PCLK", "PCLK/2", "PCLK/8", "PCLK/32" });
		cmbExtNoiseClk.select(0);


		// The output group comes last in the basic section, and it leaves eMessage holding the
		// invalid-setting text with grpPwmOut's title; the A/D decorations built later take that
		// same value.
		grpPwmOutLayout();
		GridLayout glgrpStarttrigger = new GridLayout(5, false);
		glgrpStarttrigger.horizontalSpacing = 20;
		glgrpStarttrigger.verticalSpacing = 20;

		// Second section, also parented to the form body, so it stacks below the basic section in
		// the body's one-column grid.
		advancesectionSummary = toolkit.createSection(basicbody, Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		advancesectionSummary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		advancesectionSummary.setText(Messages.AdvanceSection);
		inadvancecomposite = new Composite(advancesectionSummary, SWT.NONE);
		toolkit.adapt(inadvancecomposite);
		advancesectionSummary.setClient(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));

		// Only chkCmpDC in this group starts enabled; the label and the three combos below it
		// start disabled.
		grpDCMset = new Group(inadvancecomposite, SWT.NONE);
		grpDCMset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout glgrpDCMset = new GridLayout(2, false);
		glgrpDCMset.marginBottom = 3;
		glgrpDCMset.marginTop = 3;
		glgrpDCMset.verticalSpacing = 8;
		glgrpDCMset.horizontalSpacing = 50;
		grpDCMset.setLayout(glgrpDCMset);
		grpDCMset.setText(Messages.textgrpDCMset);
		toolkit.adapt(grpDCMset);

		chkCmpDC = new Button(grpDCMset, SWT.CHECK);
		// Spans both columns, so the check box takes a whole row and each following label and
		// combo pair fills one row of its own.
		chkCmpDC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(chkCmpDC, true, true);
		chkCmpDC.setText(Messages.CmppwmLayout_chkDSHAN000_text);

		lblCmpCtrlO = new Label(grpDCMset, SWT.NONE);
		lblCmpCtrlO.setEnabled(false);
		GridData gdlblCtrlO = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCtrlO.widthHint = 158;
		lblCmpCtrlO.setLayoutData(gdlblCtrlO);
		lblCmpCtrlO.setText(Messages.textlblCmpCtrlO);

		gdlblCmpCtrlO = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cmbCmpDCoutctl = new Combo(grpDCMset, SWT.READ_ONLY);
		cmbCmpDCoutctl.setEnabled(false);
		// setItems installs two entries and select(0) shows the first; a read-only combo displays
		// no text until an item is selected.
		cmbCmpDCoutctl.setItems(new String[] { Messages.itemExIn,Messages.itemSft });
		cmbCmpDCoutctl.select(0);
		cmbCmpDCoutctl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbCmpDCoutctl);
		toolkit.paintBordersFor(cmbCmpDCoutctl);


		lblCmpPOt = new Label(grpDCMset, SWT.NONE);
		lblCmpPOt.setEnabled(false);
		lblCmpPOt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpPOt.setText(Messages.CmppwmLayout_lblPositivephaseOutputControl_text);
		toolkit.adapt(lblCmpPOt, true, true);

		cmbCmpDCoutctlP = new Combo(grpDCMset, SWT.READ_ONLY);
		cmbCmpDCoutctlP.setEnabled(false);
		cmbCmpDCoutctlP.setItems(new String[] { Messages.itemLevOt,Messages.itemPwmOt });
		cmbCmpDCoutctlP.select(0);
		cmbCmpDCoutctlP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbCmpDCoutctlP);
		toolkit.paintBordersFor(cmbCmpDCoutctlP);

		lblCmpNOt = new Label(grpDCMset, SWT.NONE);
		lblCmpNOt.setEnabled(false);
		lblCmpNOt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpNOt.setText(Messages.CmppwmLayout_lblNegativephaseOutputControl_text);
		toolkit.adapt(lblCmpNOt, true, true);

		cmbCmpDCoutctlN = new Combo(grpDCMset, SWT.READ_ONLY);
		cmbCmpDCoutctlN.setEnabled(false);
		cmbCmpDCoutctlN.setItems(new String[] { Messages.itemLevOt,Messages.itemPwmOt });
		cmbCmpDCoutctlN.select(0);
		cmbCmpDCoutctlN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbCmpDCoutctlN);
		toolkit.paintBordersFor(cmbCmpDCoutctlN);

		// The call order here fixes the top-to-bottom order of the advanced groups in the
		// one-column inadvancecomposite: grpDCMset above, then grpOutset, grpIntset, grpMultiInt,
		// grpBufSynset, grpADset and grpSynClr.
		grpOutsetLayout();
		grpIntsetLayout();
		grpMultiIntLayout();

		grpBufSynsetLayout();

		grpADsetLayout();

		grpSynClrLayout();
		// Called last, when every child already exists; how focus is assigned depends on the
		// inherited setFocus.
		setFocus();
	}

	/**
	 * Two-column row holding one check box and one label.
	 */
	protected void grpSynMLayout() {
		grpSynM = new Group(inbasiccomposite, SWT.NONE);
		GridLayout glgrpSynM = new GridLayout(2, false);
		glgrpSynM.horizontalSpacing = 40;
		grpSynM.setLayout(glgrpSynM);
		grpSynM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		grpSynM.setText(Messages.textgrpSynM);
		toolkit.adapt(grpSynM);

		chkSync = new Button(grpSynM, SWT.CHECK);
		chkSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSync.setText(Messages.textchkCmpSynM);
		toolkit.adapt(chkSync, true, true);

		// Second cell of the row, coloured with the system link foreground obtained through
		// SWTResourceManager.
		lblSync = new Label(grpSynM, SWT.NONE);
		lblSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSync.setText(Messages.textHotTrackSync);
		lblSync.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Three-column grid: the clear-source label plus a combo spanning two cells on the first row,
	 * then the counter-clock label, its combo and the clock-edge combo on the second row.
	 */
	protected void grpCterLayout() {
		grpCter = new Group(inbasiccomposite, SWT.NONE);
		grpCter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout glgrpCter = new GridLayout(3, false);
		glgrpCter.marginTop = 3;
		glgrpCter.verticalSpacing = 7;
		glgrpCter.marginBottom = 3;
		glgrpCter.horizontalSpacing = 50;
		grpCter.setLayout(glgrpCter);
		grpCter.setText(Messages.textgrpCter);
		toolkit.adapt(grpCter);

		lblClrSrc = new Label(grpCter, SWT.NONE);
		lblClrSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		gdlblClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblClrSrc.setText(Messages.textlblClrSrc);

		cmbClrSrc = new Combo(grpCter, SWT.READ_ONLY);
		cmbClrSrc.setItems(new String[] { Messages.itemClrSrcDisabled,Messages.itemClrSrcsync});
		GridData gdCmbClrSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// The width hint is fixed to the combo's preferred width with its two default entries, so
		// entries from setComboItems that are longer than those will not widen it.
		gdCmbClrSrc.widthHint = cmbClrSrc.computeSize(SWT.DEFAULT,SWT.DEFAULT).x;
		cmbClrSrc.setLayoutData(gdCmbClrSrc);
		cmbClrSrc.select(0);
		// Starts hidden at the right centre of cmbClrSrc inside grpCter; only code that detects an
		// invalid setting makes it visible.
		elblClrSrc = new MyControlDecoration(cmbClrSrc,SWT.RIGHT | SWT.CENTER, grpCter);		
		elblClrSrc.hide();
		elblClrSrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		// The "xxx" placeholder in the message is replaced with grpSynM's title; if the message
		// holds no "xxx", replace returns it unchanged.
		eMessage = Messages.errInvalidSetting;
		eMessage = eMessage.replace("xxx", grpSynM.getText());
		elblClrSrc.setDescriptionText(eMessage);

		lblCntClk = new Label(grpCter, SWT.NONE);
		lblCntClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCntClk.setText(Messages.textlblCntClk);

		cmbCntClk = new Combo(grpCter, SWT.READ_ONLY);
		cmbCntClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbCntClk.setItems(new String[] { "PCLK", "PCLK/2", "PCLK/4", "PCLK/8",
				"PCLK/16", "PCLK/32", "PCLK/64","PCLK/256","PCLK/1024",Messages.cntClkExtA,Messages.cntClkExtB});
		cmbCntClk.select(0);
		// Measured after the items are set, so the width reflects the longest of the eleven
		// default entries.
		colLen = cmbCntClk.computeSize(SWT.DEFAULT,SWT.DEFAULT).x;

		// Starts disabled with the first of three edge entries selected; it takes the third column
		// beside cmbCntClk.
		cmbClkEdg = new Combo(grpCter, SWT.READ_ONLY);
		cmbClkEdg.setEnabled(false);
		cmbClkEdg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,  1, 1));
		cmbClkEdg.setItems(new String[] { Messages.itemClkEdgRise, Messages.itemClkEdgFall, Messages.itemClkEdgBoth });
		toolkit.adapt(cmbClkEdg);
		toolkit.paintBordersFor(cmbClkEdg);
		cmbClkEdg.select(0);
	}

	/**
	 * Two-column group: three full-width check boxes, then one label with its combo on the last
	 * row.
	 */
	protected void grpBufSynsetLayout() {
		grpBufSynset = new Group(inadvancecomposite, SWT.NONE);
		grpBufSynset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		GridLayout glgrpBufSynset = new GridLayout(2, false);
		glgrpBufSynset.marginTop = 3;
		glgrpBufSynset.verticalSpacing = 11;
		glgrpBufSynset.marginBottom = 5;
		glgrpBufSynset.horizontalSpacing = 20;
		grpBufSynset.setLayout(glgrpBufSynset);
		grpBufSynset.setText(Messages.textgrpBufSynset);
		toolkit.adapt(grpBufSynset);

		// Each of the three check boxes spans both columns, so each fills a row on its own.
		chkSyCler = new Button(grpBufSynset, SWT.CHECK);
		chkSyCler.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		
		chkSyCler.setText(Messages.CmppwmLayout_btnEnableSynchronousCounter_text);
		toolkit.adapt(chkSyCler, true, true);

		chkWfOt = new Button(grpBufSynset, SWT.CHECK);
		chkWfOt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkWfOt.setText(Messages.CmppwmLayout_chkWfOt_text);
		toolkit.adapt(chkWfOt, true, true);

		chkDbBf = new Button(grpBufSynset, SWT.CHECK);
		chkDbBf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		chkDbBf.setText(Messages.CmppwmLayout_btnEnableDoubleBuffer_text);
		toolkit.adapt(chkDbBf, true, true);

		lblDtrfTm = new Label(grpBufSynset, SWT.NONE);
		lblDtrfTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblDtrfTm, true, true);

		lblDtrfTm.setText(Messages.txtlblDtrfTm);
		cmbDtrfTm = new Combo(grpBufSynset, SWT.READ_ONLY);
		cmbDtrfTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbDtrfTm, true, true);
		// Two default entries with the first selected; setComboItems replaces them with
		// itemsDtrfTm.
		cmbDtrfTm.setItems(new String[] { Messages.itemNoLnK, Messages.itemLnK });
		cmbDtrfTm.select(0);
	}

	/**
	 * Builds the output group and then hands off to phaseCmbLayout, which adds further rows to the
	 * same grpOutset, so grpOutset must be set before that call.
	 */
	protected void grpOutsetLayout() {
		grpOutset = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpOutset = new GridLayout(2, false);
		glgrpOutset.marginTop = 3;
		glgrpOutset.verticalSpacing = 8;
		glgrpOutset.marginBottom = 5;
		glgrpOutset.horizontalSpacing = 20;
		grpOutset.setLayout(glgrpOutset);
		grpOutset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpOutset.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpOutset.setText(Messages.outset);
		toolkit.adapt(grpOutset);

		// Spanning two columns makes the check box a full row; the label and combo that follow
		// share the next row.
		chkCmp3Atog = new Button(grpOutset, SWT.CHECK);
		chkCmp3Atog.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(chkCmp3Atog, true, true);
		chkCmp3Atog.setText(Messages.textchkCmp3Atog);

		lblCmpBufTr = new Label(grpOutset, SWT.NONE);
		lblCmpBufTr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpBufTr.setText(Messages.txtlblCmpBufTr);
		toolkit.adapt(lblCmpBufTr, true, true);

		cmbCmpBufTr = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmpBufTr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbCmpBufTr.setItems(new String[] { Messages.itemCmpDisTr, Messages.itemCmptop, Messages.itemCmplow, Messages.itemCmpbth });
		cmbCmpBufTr.select(0);
		toolkit.adapt(cmbCmpBufTr, true, true);

		// No text is set on this check box here. It and the combo beneath it each take a full row,
		// and the six-pixel vertical indent separates the check-box rows.
		chkCmpU3B = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmpU3B = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmpU3B.verticalIndent = 6;
		chkCmpU3B.setLayoutData(gdchkCmpU3B);
		toolkit.adapt(chkCmpU3B, true, true);

		// cmbCmp3BP, cmbCmp4AP and cmbCmp4BP start with the itemCmp4APactL and itemCmp4BPactH
		// pair; setComboItems later gives each its own list (itemsU3B here).
		cmbCmp3BP = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmp3BP.setItems(new String[] { Messages.itemCmp4APactL,Messages.itemCmp4BPactH});
		cmbCmp3BP.select(0);
		cmbCmp3BP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp3BP);
		toolkit.paintBordersFor(cmbCmp3BP);
		// Must run after grpOutset exists, since every control it creates uses grpOutset as
		// parent.
		phaseCmbLayout();
	}

	/**
	 * Adds five more check box and combo pairs to grpOutset, in the order chkCmpU3D, chkCmp4AP,
	 * chkCmp4CN, chkCmp4BP and chkCmp4DN. Each pair takes two full-width rows, and none of the
	 * check boxes gets text here.
	 */
	protected void phaseCmbLayout() {

		chkCmpU3D = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmpU3D = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmpU3D.verticalIndent = 6;
		chkCmpU3D.setLayoutData(gdchkCmpU3D);
		toolkit.adapt(chkCmpU3D, true, true);

		cmbCmp3DN = new Combo(grpOutset, SWT.READ_ONLY);
		// cmbCmp3DN, cmbCmp4CN and cmbCmp4DN share the itemCmp3DNactL and itemCmp3DNactH pair as
		// their defaults.
		cmbCmp3DN.setItems(new String[] {Messages.itemCmp3DNactL,Messages.itemCmp3DNactH});
		cmbCmp3DN.select(0);
		cmbCmp3DN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp3DN);
		toolkit.paintBordersFor(cmbCmp3DN);

		chkCmp4AP = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmp4AP = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmp4AP.verticalIndent = 6;
		chkCmp4AP.setLayoutData(gdchkCmp4AP);
		toolkit.adapt(chkCmp4AP, true, true);

		cmbCmp4AP = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmp4AP.setItems(new String[] { Messages.itemCmp4APactL,Messages.itemCmp4BPactH});
		cmbCmp4AP.select(0);
		cmbCmp4AP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp4AP);
		toolkit.paintBordersFor(cmbCmp4AP);

		chkCmp4CN = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmp4CN = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmp4CN.verticalIndent = 6;
		chkCmp4CN.setLayoutData(gdchkCmp4CN);
		toolkit.adapt(chkCmp4CN, true, true);

		cmbCmp4CN = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmp4CN.setItems(new String[] {Messages.itemCmp3DNactL,Messages.itemCmp3DNactH});
		cmbCmp4CN.select(0);
		cmbCmp4CN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp4CN);
		toolkit.paintBordersFor(cmbCmp4CN);

		chkCmp4BP = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmp4BP = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmp4BP.verticalIndent = 6;
		chkCmp4BP.setLayoutData(gdchkCmp4BP);
		toolkit.adapt(chkCmp4BP, true, true);

		cmbCmp4BP = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmp4BP.setItems(new String[] { Messages.itemCmp4APactL,Messages.itemCmp4BPactH});
		cmbCmp4BP.select(0);
		cmbCmp4BP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp4BP);
		toolkit.paintBordersFor(cmbCmp4BP);

		chkCmp4DN = new Button(grpOutset, SWT.CHECK);
		GridData gdchkCmp4DN = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkCmp4DN.verticalIndent = 6;
		chkCmp4DN.setLayoutData(gdchkCmp4DN);
		toolkit.adapt(chkCmp4DN, true, true);

		cmbCmp4DN = new Combo(grpOutset, SWT.READ_ONLY);
		cmbCmp4DN.setItems(new String[] { Messages.itemCmp3DNactL, Messages.itemCmp3DNactH});
		cmbCmp4DN.select(0);
		cmbCmp4DN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmp4DN);
		toolkit.paintBordersFor(cmbCmp4DN);

	}

	/**
	 * Five-column grid. Every row is padded to exactly five cells with empty labels, so adding or
	 * removing a control without changing the padding shifts every later control into the wrong
	 * column.
	 */
	protected void grpPwmOutLayout() {
		grpPwmOut = new Group(inbasiccomposite, SWT.NONE);
		grpPwmOut.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		glgrpPwmOut = new GridLayout(5, false);
		glgrpPwmOut.verticalSpacing = 8;
		glgrpPwmOut.horizontalSpacing = 20;
		glgrpPwmOut.marginTop = 5;
		glgrpPwmOut.marginBottom = 5;
		grpPwmOut.setLayout(glgrpPwmOut);
		grpPwmOut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpPwmOut.setText(Messages.textgrpPwmOut);

		lblPeriod = new Label(grpPwmOut, SWT.NONE);
		lblPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		gdlblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPeriod.setText(Messages.textlblPeriod);

		// Empty placeholder for column two; the period field goes in column three.
		new Label(grpPwmOut, SWT.NONE);

		// Its default text "100" is set here, and of the fields in this group only this one is
		// pinned by a 58-pixel width hint.
		txtPeriod = new Text(grpPwmOut, SWT.BORDER);
		gdtxtPeriod = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		txtPeriod.setText("100");
		// textLen records the field's own preferred width with "100" in it; the 58-pixel hint
		// affects only how the grid sizes the cell.
		textLen = txtPeriod.computeSize(SWT.DEFAULT,SWT.DEFAULT).x;
		gdtxtPeriod.widthHint = 58;
		txtPeriod.setLayoutData(gdtxtPeriod);
		// Hidden until validation shows it, and built with grpPwmOut as its composite, like every
		// other decoration in this group.
		elblPeriod = new MyControlDecoration(txtPeriod,SWT.RIGHT | SWT.CENTER, grpPwmOut);		
		elblPeriod.hide();
		elblPeriod.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		// The "xxx" placeholder is replaced by grpPwmOut's title; elblDTPeriod rebuilds the
		// identical string below.
		eMessage = Messages.errInvalidSetting;
		eMessage = eMessage.replace("xxx", grpPwmOut.getText());
		elblPeriod.setDescriptionText(eMessage);

		cmbUnit = new Combo(grpPwmOut, SWT.READ_ONLY);
		cmbUnit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbUnit.setItems(new String[] {Messages.itemUnitms, Messages.itemUnitus , Messages.itemUnitns, Messages.itemUnitcnt});
		// Index 1 makes the second of the four unit entries the default; cmbScale1 below uses the
		// same index.
		cmbUnit.select(1);

		lblPeriodVal = new Label(grpPwmOut, SWT.NONE);
		lblPeriodVal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,	false, 1, 1));

		lblPeriodVal.setText(Messages.textActualValue);
		lblPeriodVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Second row: the check box, label, dead-time field, unit combo and actual-value label
		// fill the five columns. The check box starts selected.
		chkDdTm = new Button(grpPwmOut, SWT.CHECK);
		chkDdTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkDdTm.setSelection(true);	
		chkDdTm.setText(Messages.textchkDdTm);

		lblDdTm = new Label(grpPwmOut, SWT.NONE);
		lblDdTm.setText(Messages.AbstractCMPPWMLayout_label_text);
		lblDdTm.setEnabled(true);
		lblDdTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblDdTm, true, true);

		txtDeadTime = new Text(grpPwmOut, SWT.BORDER);
		txtDeadTime.setText(Messages.CmppwmLayout_txtDeadTime_text);
		txtDeadTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(txtDeadTime, true, true);
		elblDTPeriod = new MyControlDecoration(txtDeadTime,SWT.RIGHT | SWT.CENTER, grpPwmOut);		
		elblDTPeriod.hide();
		elblDTPeriod.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		eMessage = Messages.errInvalidSetting;
		eMessage = eMessage.replace("xxx", grpPwmOut.getText());
		elblDTPeriod.setDescriptionText(eMessage);

		cmbScale1 = new Combo(grpPwmOut, SWT.READ_ONLY);
		cmbScale1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbScale1.setItems(new String[] {Messages.itemUnitms, Messages.itemUnitus , Messages.itemUnitns, Messages.itemUnitcnt});
		cmbScale1.select(1);
		toolkit.adapt(cmbScale1);
		toolkit.paintBordersFor(cmbScale1);

		lblDeadTimeValue = new Label(grpPwmOut, SWT.NONE);
		lblDeadTimeValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblDeadTimeValue.setText(Messages.textActualValue);
		lblDeadTimeValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Third row: label, empty cell, field and two empty cells. The label starts disabled, and
		// the field below is both read-only and disabled, so it only displays a value.
		lblTgraReg = new Label(grpPwmOut, SWT.NONE);
		lblTgraReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTgraReg.setEnabled(false);
		lblTgraReg.setText(Messages.CmppwmLayout_lblTgraReg_text);

		new Label(grpPwmOut, SWT.NONE);

		txtTgra = new Text(grpPwmOut, SWT.BORDER);
		txtTgra.setEditable(false);
		txtTgra.setText(Messages.CmppwmLayout_txtTgra_text);
		txtTgra.setEnabled(false);
		gdtxtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		txtTgra.setLayoutData(gdtxtTgra);

		// Two empty labels complete the third row in columns four and five.
		new Label(grpPwmOut, SWT.NONE);
		new Label(grpPwmOut, SWT.NONE);
		lblTgrbReg = new Label(grpPwmOut, SWT.NONE);
		lblTgrbReg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTgrbReg.setText(Messages.CmppwmLayout_lblTgrbReg_text);
		new Label(grpPwmOut, SWT.NONE);
		txtTgrb = new Text(grpPwmOut, SWT.BORDER);
		txtTgrb.setText(Messages.CmppwmLayout_txtTgrb_text);

		gdtxtTgrb = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		txtTgrb.setLayoutData(gdtxtTgrb);
		elblTgrb = new MyControlDecoration(txtTgrb,SWT.RIGHT | SWT.CENTER, grpPwmOut);		
		elblTgrb.hide();
		elblTgrb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		// Reuses eMessage exactly as set for elblDTPeriod; elblTgra4 and elblTgrb4 below receive
		// the same text.
		elblTgrb.setDescriptionText(eMessage);

		new Label(grpPwmOut, SWT.NONE);
		new Label(grpPwmOut, SWT.NONE);
		lblTGRAValue4 = new Label(grpPwmOut, SWT.NONE);
		lblTGRAValue4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTGRAValue4.setText(Messages.CmppwmLayout_lblTGRAValue4_text);

		new Label(grpPwmOut, SWT.NONE);
		// txtCmpRegU4A and txtCmpRegU4B start with the same initial text as txtTgrb.
		txtCmpRegU4A = new Text(grpPwmOut, SWT.BORDER);
		txtCmpRegU4A.setText(Messages.CmppwmLayout_txtTgrb_text);

		gdtxtCmpRegU4A = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		txtCmpRegU4A.setLayoutData(gdtxtCmpRegU4A);
		elblTgra4 = new MyControlDecoration(txtCmpRegU4A,SWT.RIGHT | SWT.CENTER, grpPwmOut);		
		elblTgra4.hide();
		elblTgra4.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		elblTgra4.setDescriptionText(eMessage);

		new Label(grpPwmOut, SWT.NONE);
		new Label(grpPwmOut, SWT.NONE);

		lblTGRBValue4 = new Label(grpPwmOut, SWT.NONE);
		lblTGRBValue4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTGRBValue4.setText(Messages.CmppwmLayout_lblTGRBValue4_text);

		new Label(grpPwmOut, SWT.NONE);
		txtCmpRegU4B = new Text(grpPwmOut, SWT.BORDER);
		txtCmpRegU4B.setText(Messages.CmppwmLayout_txtTgrb_text);
		gdtxtCmpRegU4B = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		txtCmpRegU4B.setLayoutData(gdtxtCmpRegU4B);
		elblTgrb4 = new MyControlDecoration(txtCmpRegU4B,SWT.RIGHT | SWT.CENTER, grpPwmOut);		
		elblTgrb4.hide();
		elblTgrb4.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		elblTgrb4.setDescriptionText(eMessage);

		// Pads the last row to five cells, so the grid ends with no partial row.
		new Label(grpPwmOut, SWT.NONE);
		new Label(grpPwmOut, SWT.NONE);
	}

	/**
	 * Three-column group. A row is either a label plus a combo spanning two cells, or a check box,
	 * a right-aligned priority label and a priority combo. The skip and priority controls, apart
	 * from cmbIntSkpM and its label, start disabled, so at first only the check boxes and
	 * cmbIntSkpM respond.
	 */
	protected void grpIntsetLayout() {
		grpIntset = new Group(inadvancecomposite, SWT.NONE);
		glgrpIntset = new GridLayout(3, false);
		glgrpIntset.marginTop = 3;
		glgrpIntset.verticalSpacing = 8;
		glgrpIntset.marginBottom = 5;
		glgrpIntset.horizontalSpacing = 20;
		grpIntset.setLayout(glgrpIntset);
		grpIntset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpIntset.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpIntset.setText(Messages.textgrpInt);
		toolkit.adapt(grpIntset);

		lblIntSkpM = new Label(grpIntset, SWT.NONE);
		lblIntSkpM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblIntSkpM.setText(Messages.CmppwmLayout_lblIntSkpM_text);
		toolkit.adapt(lblIntSkpM, true, true);

		// Two entries with the first selected; spanning two cells completes the row started by its
		// label.
		cmbIntSkpM = new Combo(grpIntset, SWT.READ_ONLY);
		cmbIntSkpM.setItems(new String[] { Messages.itemIntFun1,Messages.itemIntFun2 });
		cmbIntSkpM.select(0);
		cmbIntSkpM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbIntSkpM);
		toolkit.paintBordersFor(cmbIntSkpM);

		lblCmpIntSkp = new Label(grpIntset, SWT.NONE);
		lblCmpIntSkp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpIntSkp.setEnabled(false);
		lblCmpIntSkp.setText(Messages.CmppwmLayout_lblCmpIntSkp_text);
		toolkit.adapt(lblCmpIntSkp, true, true);

		// Eight entries: itemDisskp followed by itemSkp1 to itemSkp7. cmbCmpIntSkp3 and
		// cmbCmpIntSkp4 are built with the same list.
		cmbCmpIntSkp = new Combo(grpIntset, SWT.READ_ONLY);
		cmbCmpIntSkp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,false, false, 2, 1));
		cmbCmpIntSkp.setEnabled(false);
		cmbCmpIntSkp.setItems(new String[] { Messages.itemDisskp,Messages.itemSkp1, Messages.itemSkp2,Messages.itemSkp3,
				Messages.itemSkp4,Messages.itemSkp5, Messages.itemSkp6,Messages.itemSkp7 });
		cmbCmpIntSkp.select(0);
		toolkit.adapt(cmbCmpIntSkp);
		toolkit.paintBordersFor(cmbCmpIntSkp);

		// The check box, the right-aligned priority label and the priority combo fill the three
		// columns of this row.
		chkCmpIntA3 = new Button(grpIntset, SWT.CHECK);
		chkCmpIntA3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpIntA3.setText(Messages.CmppwmLayout_chkCmpIntA3_text);
		toolkit.adapt(chkCmpIntA3, true, true);

		lblCmpPriA3 = new Label(grpIntset, SWT.NONE);
		lblCmpPriA3.setEnabled(false);
		lblCmpPriA3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,false, 1, 1));
		lblCmpPriA3.setText(Messages.PriorityLabel);
		toolkit.adapt(lblCmpPriA3, true, true);

		// No layout data is set, so the grid applies default cell data to this combo.
		cmbPrioA = new Combo(grpIntset, SWT.READ_ONLY);
		cmbPrioA.setEnabled(false);
		// Entries come from IP1UIConstants.PRIITMS. cmbPrioA, cmbPrioB and cmbPrioV default to
		// index 0, while cmbCmpPri4 and cmbCmpIntB4 default to index 15.
		cmbPrioA.setItems(IP1UIConstants.PRIITMS);
		cmbPrioA.select(0);
		toolkit.adapt(cmbPrioA);
		toolkit.paintBordersFor(cmbPrioA);

		lblCmpIntSkp3 = new Label(grpIntset, SWT.NONE);
		lblCmpIntSkp3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblCmpIntSkp3.setText(Messages.CmppwmLayout_lblCmpIntSkp_text);
		lblCmpIntSkp3.setEnabled(false);
		toolkit.adapt(lblCmpIntSkp3, true, true);

		cmbCmpIntSkp3 = new Combo(grpIntset, SWT.READ_ONLY);
		cmbCmpIntSkp3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		cmbCmpIntSkp3.setItems(new String[] { Messages.itemDisskp,Messages.itemSkp1, Messages.itemSkp2,Messages.itemSkp3,
				Messages.itemSkp4,Messages.itemSkp5, Messages.itemSkp6,Messages.itemSkp7 });
		cmbCmpIntSkp3.select(0);
		cmbCmpIntSkp3.setEnabled(false);
		toolkit.adapt(cmbCmpIntSkp3);
		toolkit.paintBordersFor(cmbCmpIntSkp3);

		chkCmpIntB3 = new Button(grpIntset, SWT.CHECK);
		chkCmpIntB3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpIntB3.setText(Messages.CmppwmLayout_chkCmpIntB3_text);
		toolkit.adapt(chkCmpIntB3, true, true);

		lblCmpPri3 = new Label(grpIntset, SWT.NONE);
		lblCmpPri3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,false, 1, 1));
		lblCmpPri3.setEnabled(false);
		lblCmpPri3.setText(Messages.PriorityLabel);
		toolkit.adapt(lblCmpPri3, true, true);

		cmbPrioB = new Combo(grpIntset, SWT.READ_ONLY);
		cmbPrioB.setEnabled(false);
		cmbPrioB.setItems(IP1UIConstants.PRIITMS);
		cmbPrioB.select(0);
		toolkit.adapt(cmbPrioB);
		toolkit.paintBordersFor(cmbPrioB);

		chkCmpIntA4 = new Button(grpIntset, SWT.CHECK);
		chkCmpIntA4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpIntA4.setText(Messages.CmppwmLayout_btnEnableMtuxtgrbCompare_text);
		toolkit.adapt(chkCmpIntA4, true, true);

		new Label(this, SWT.NONE);
		lblCmpPri4 = new Label(grpIntset, SWT.NONE);
		lblCmpPri4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,	false, 1, 1));
		lblCmpPri4.setText(Messages.PriorityLabel);
		lblCmpPri4.setEnabled(false);
		toolkit.adapt(lblCmpPri4, true, true);

		cmbCmpPri4 = new Combo(grpIntset, SWT.READ_ONLY);
		cmbCmpPri4.setItems(IP1UIConstants.PRIITMS);
		// Index 15 needs PRIITMS to hold at least sixteen entries; SWT ignores an out-of-range
		// index, which would leave this read-only combo with nothing selected.
		cmbCmpPri4.select(15);
		cmbCmpPri4.setEnabled(false);
		toolkit.adapt(cmbCmpPri4);
		toolkit.paintBordersFor(cmbCmpPri4);

		chkCmpIntB4 = new Button(grpIntset, SWT.CHECK);
		chkCmpIntB4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpIntB4.setText(Messages.CmppwmLayout_btnEnableMtuxtgrbCompare_1_text);
		toolkit.adapt(chkCmpIntB4, true, true);

		lblCmpIntB4 = new Label(grpIntset, SWT.NONE);
		lblCmpIntB4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCmpIntB4.setText(Messages.PriorityLabel);
		lblCmpIntB4.setEnabled(false);
		toolkit.adapt(lblCmpIntB4, true, true);

		cmbCmpIntB4 = new Combo(grpIntset, SWT.READ_ONLY);
		cmbCmpIntB4.setItems(IP1UIConstants.PRIITMS);
		cmbCmpIntB4.select(15);
		cmbCmpIntB4.setEnabled(false);
		toolkit.adapt(cmbCmpIntB4);
		toolkit.paintBordersFor(cmbCmpIntB4);

		chkCmpIntV4 = new Button(grpIntset, SWT.CHECK);
		chkCmpIntV4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpIntV4.setText(Messages.CmppwmLayout_btnEnableMtuxUnderflow_text);
		toolkit.adapt(chkCmpIntV4, true, true);

		lblCmpIntV4 = new Label(grpIntset, SWT.NONE);
		lblCmpIntV4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCmpIntV4.setText(Messages.PriorityLabel);
		lblCmpIntV4.setEnabled(false);
		toolkit.adapt(lblCmpIntV4, true, true);

		cmbPrioV = new Combo(grpIntset, SWT.READ_ONLY);
		cmbPrioV.setItems(IP1UIConstants.PRIITMS);
		cmbPrioV.select(0);
		cmbPrioV.setEnabled(false);
		toolkit.adapt(cmbPrioV);
		toolkit.paintBordersFor(cmbPrioV);

		lblCmpIntSkp4 = new Label(grpIntset, SWT.NONE);
		lblCmpIntSkp4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1));
		lblCmpIntSkp4.setText(Messages.CmppwmLayout_lblCmpIntSkp_text);
		lblCmpIntSkp4.setEnabled(false);
		toolkit.adapt(lblCmpIntSkp4, true, true);

		cmbCmpIntSkp4 = new Combo(grpIntset, SWT.READ_ONLY);
		cmbCmpIntSkp4.setItems(new String[] { Messages.itemDisskp,Messages.itemSkp1, Messages.itemSkp2,Messages.itemSkp3,
				Messages.itemSkp4,Messages.itemSkp5, Messages.itemSkp6,Messages.itemSkp7 });
		cmbCmpIntSkp4.select(0);
		cmbCmpIntSkp4.setEnabled(false);
		cmbCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(cmbCmpIntSkp4);
		toolkit.paintBordersFor(cmbCmpIntSkp4);
	}

	/**
	 * One-column group of five check boxes stacked vertically; none of them gets text or layout
	 * data here. Unlike the other advanced groups, it does not grab extra vertical space.
	 */
	protected void grpMultiIntLayout() {
		grpMultiInt = new Group(inadvancecomposite, SWT.NONE);
		glgrpMultiInt = new GridLayout(1, false);
		glgrpMultiInt.verticalSpacing = 10;
		glgrpMultiInt.marginTop = 5;
		glgrpMultiInt.marginBottom = 5;
		grpMultiInt.setLayout(glgrpMultiInt);
		grpMultiInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMultiInt.setText(Messages.textgrpMultiInt);

		// Creation order is display order: with one column, each check box appears on its own row
		// in this sequence.
		chkMultiIntTgia = new Button(grpMultiInt, SWT.CHECK);
		chkMultiIntTgib = new Button(grpMultiInt, SWT.CHECK);
		chkMultiIntTgia4 = new Button(grpMultiInt, SWT.CHECK);
		chkMultiIntTgib4 = new Button(grpMultiInt, SWT.CHECK);
		chkMultiIntTciv4 = new Button(grpMultiInt, SWT.CHECK);
	}

	/**
	 * Two-column group. The first three check boxes start enabled; every other control here and in
	 * regBsetLayout starts disabled.
	 */
	protected void grpADsetLayout() {
		grpADset = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpADset = new GridLayout(2, false);
		glgrpADset.marginTop = 3;
		glgrpADset.verticalSpacing = 11;
		glgrpADset.marginBottom = 5;
		glgrpADset.horizontalSpacing = 20;
		grpADset.setLayout(glgrpADset);
		grpADset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpADset.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpADset.setText(Messages.textgrpADset);
		toolkit.adapt(grpADset);

		chkCmpADAN = new Button(grpADset, SWT.CHECK);
		chkCmpADAN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkCmpADAN.setText(Messages.CmppwmLayout_btnEnableAdConversion_text);
		toolkit.adapt(chkCmpADAN, true, true);

		chkCmpAD4N = new Button(grpADset, SWT.CHECK);
		chkCmpAD4N.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkCmpAD4N.setText(Messages.CmppwmLayout_chkCmpAD4N_text);
		toolkit.adapt(chkCmpAD4N, true, true);

		chkCmpADBN = new Button(grpADset, SWT.CHECK);
		chkCmpADBN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkCmpADBN.setText(Messages.CmppwmLayout_btnEnableAdConversion_text_1);
		toolkit.adapt(chkCmpADBN, true, true);

		chkCmpADAVa = new Button(grpADset, SWT.CHECK);
		chkCmpADAVa.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkCmpADAVa.setEnabled(false);
		chkCmpADAVa.setText(Messages.CmppwmLayout_chkCmpADAVa_text);
		toolkit.adapt(chkCmpADAVa, true, true);

		lblCmpADtriA = new Label(grpADset, SWT.NONE);
		lblCmpADtriA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADtriA.setText(Messages.CmppwmLayout_lblAdTriggerRequest_text);
		lblCmpADtriA.setEnabled(false);
		toolkit.adapt(lblCmpADtriA, true, true);

		cmbCmpADtriA = new Combo(grpADset, SWT.READ_ONLY);
		cmbCmpADtriA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbCmpADtriA.setItems(new String[] { Messages.itemCTu, Messages.itemCTd, Messages.itemCTb });
		cmbCmpADtriA.select(0);
		cmbCmpADtriA.setEnabled(false);
		toolkit.adapt(cmbCmpADtriA);
		toolkit.paintBordersFor(cmbCmpADtriA);

		lblCmpADregA = new Label(grpADset, SWT.NONE);
		lblCmpADregA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADregA.setText(Messages.CmppwmLayout_lblCmpADregA_text);
		lblCmpADregA.setEnabled(false);
		toolkit.adapt(lblCmpADregA, true, true);

		// Left-aligned with a 58-pixel width hint, matching the other three register fields in
		// this group.
		txtCmpADregA = new Text(grpADset, SWT.BORDER);
		txtCmpADregA.setEnabled(false);
		GridData gdtxtCmpADregA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCmpADregA.widthHint = 58;
		txtCmpADregA.setLayoutData(gdtxtCmpADregA);
		txtCmpADregA.setText(Messages.CmppwmLayout_txtCmpADregA_text);
		toolkit.adapt(txtCmpADregA, true, true);
		// Takes whatever eMessage holds at this point; with the constructor's call order, that is
		// the text built in grpPwmOutLayout, which embeds grpPwmOut's title. elblCycAb, elblCycB
		// and elblCycBb receive the same text.
		elblCycA = new MyControlDecoration(txtCmpADregA,SWT.RIGHT | SWT.CENTER, grpADset);		
		elblCycA.hide();
		elblCycA.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		elblCycA.setDescriptionText(eMessage);

		lblCmpADregAv = new Label(grpADset, SWT.NONE);
		lblCmpADregAv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADregAv.setText(Messages.CmppwmLayout_lblCmpADregAv_text);
		lblCmpADregAv.setEnabled(false);
		toolkit.adapt(lblCmpADregAv, true, true);

		txtCmpADregAv = new Text(grpADset, SWT.BORDER);
		txtCmpADregAv.setEnabled(false);
		GridData gdtxtCmpADregAv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCmpADregAv.widthHint = 58;
		txtCmpADregAv.setLayoutData(gdtxtCmpADregAv);
		txtCmpADregAv.setText(Messages.CmppwmLayout_txtCmpADregA_text);
		toolkit.adapt(txtCmpADregAv, true, true);
		elblCycAb = new MyControlDecoration(txtCmpADregAv,SWT.RIGHT | SWT.CENTER, grpADset);		
		elblCycAb.hide();
		elblCycAb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		elblCycAb.setDescriptionText(eMessage);

		chkCmpAD3ski = new Button(grpADset, SWT.CHECK);
		chkCmpAD3ski.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpAD3ski.setText(Messages.CmppwmLayout_chkCmp3ski_text);
		chkCmpAD3ski.setEnabled(false);
		toolkit.adapt(chkCmpAD3ski, true, true);

		// The empty label fills the second column, so the next check box starts a new row.
		new Label(grpADset, SWT.NONE);

		chkCmpAD4ski = new Button(grpADset, SWT.CHECK);
		chkCmpAD4ski.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpAD4ski.setText(Messages.CmppwmLayout_lblCmpIntB4_text);
		chkCmpAD4ski.setEnabled(false);
		toolkit.adapt(chkCmpAD4ski, true, true);

		new Label(grpADset, SWT.NONE);

		// Continues adding rows to grpADset, so it must run after grpADset is created and after
		// eMessage has a value.
		regBsetLayout();
	}

	/**
	 * Adds the second block of rows to grpADset, mirroring the rows built above with B-named
	 * fields, and ends with chkCmpTrDat and its combo on one row.
	 */
	protected void regBsetLayout() {

		// Disabled and spanning both columns, like chkCmpADAVa in the first block.
		chkCmpADBVa = new Button(grpADset, SWT.CHECK);
		chkCmpADBVa.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkCmpADBVa.setText(Messages.CmppwmLayout_chkCmpADBVa_text);
		chkCmpADBVa.setEnabled(false);
		toolkit.adapt(chkCmpADBVa, true, true);

		lblCmpADtriB = new Label(grpADset, SWT.NONE);
		lblCmpADtriB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADtriB.setText(Messages.CmppwmLayout_lblAdTriggerRequest_text);
		lblCmpADtriB.setEnabled(false);
		toolkit.adapt(lblCmpADtriB, true, true);

		cmbCmpADtriB = new Combo(grpADset, SWT.READ_ONLY);
		cmbCmpADtriB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbCmpADtriB.setItems(new String[] { Messages.itemCTu, Messages.itemCTd, Messages.itemCTb });
		cmbCmpADtriB.select(0);
		cmbCmpADtriB.setEnabled(false);
		toolkit.adapt(cmbCmpADtriB);
		toolkit.paintBordersFor(cmbCmpADtriB);

		lblCmpADregB = new Label(grpADset, SWT.NONE);
		lblCmpADregB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADregB.setText(Messages.CmppwmLayout_lblCmpADregB_text);
		lblCmpADregB.setEnabled(false);
		toolkit.adapt(lblCmpADregB, true, true);

		txtCmpADregB = new Text(grpADset, SWT.BORDER);
		txtCmpADregB.setEnabled(false);
		GridData gdtxtCmpADregB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCmpADregB.widthHint = 58;
		txtCmpADregB.setLayoutData(gdtxtCmpADregB);
		txtCmpADregB.setText(Messages.CmppwmLayout_txtCmpADregA_text);
		toolkit.adapt(txtCmpADregB, true, true);
		elblCycB = new MyControlDecoration(txtCmpADregB,SWT.RIGHT | SWT.CENTER, grpADset);		
		elblCycB.hide();
		elblCycB.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		// Receives the same eMessage as elblCycA, which is still unchanged since grpPwmOutLayout.
		elblCycB.setDescriptionText(eMessage);

		lblCmpADregBv = new Label(grpADset, SWT.NONE);
		lblCmpADregBv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCmpADregBv.setText(Messages.CmppwmLayout_lblCmpADregBv_text);
		lblCmpADregBv.setEnabled(false);
		toolkit.adapt(lblCmpADregBv, true, true);

		txtCmpADregBv = new Text(grpADset, SWT.BORDER);
		txtCmpADregBv.setEnabled(false);
		GridData gdtxtCmpADregBv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCmpADregBv.widthHint = 58;
		txtCmpADregBv.setLayoutData(gdtxtCmpADregBv);
		txtCmpADregBv.setText(Messages.CmppwmLayout_txtCmpADregA_text);
		toolkit.adapt(txtCmpADregBv, true, true);
		elblCycBb = new MyControlDecoration(txtCmpADregBv,SWT.RIGHT | SWT.CENTER, grpADset);		
		elblCycBb.hide();
		elblCycBb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode", "resource/icons/icon_error.png"));
		elblCycBb.setDescriptionText(eMessage);

		chkCmp3ski = new Button(grpADset, SWT.CHECK);
		chkCmp3ski.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmp3ski.setText(Messages.CmppwmLayout_chkCmp3ski_text);
		chkCmp3ski.setEnabled(false);
		toolkit.adapt(chkCmp3ski, true, true);

		new Label(grpADset, SWT.NONE);

		chkCmp4ski = new Button(grpADset, SWT.CHECK);
		chkCmp4ski.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1));
		chkCmp4ski.setText(Messages.CmppwmLayout_lblCmpIntB4_text);
		chkCmp4ski.setEnabled(false);
		toolkit.adapt(chkCmp4ski, true, true);

		new Label(grpADset, SWT.NONE);

		// Last row: the check box sits in column one and cmbCmpTrDat in column two, and both start
		// disabled.
		chkCmpTrDat = new Button(grpADset, SWT.CHECK);
		chkCmpTrDat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkCmpTrDat.setText(Messages.CmppwmLayout_chkCmpTrDat_text);
		chkCmpTrDat.setEnabled(false);
		toolkit.adapt(chkCmpTrDat, true, true);

		cmbCmpTrDat = new Combo(grpADset, SWT.READ_ONLY);
		cmbCmpTrDat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Three entries: itemCmptop, itemCmplow and itemCmpbth, the same as cmbCmpBufTr without
		// its leading itemCmpDisTr entry.
		cmbCmpTrDat.setItems(new String[] {Messages.itemCmptop, Messages.itemCmplow, Messages.itemCmpbth });
		cmbCmpTrDat.select(0);
		cmbCmpTrDat.setEnabled(false);
		toolkit.adapt(cmbCmpTrDat);
		toolkit.paintBordersFor(cmbCmpTrDat);
	}

	/**
	 * One-column group of eight check boxes, one per row, all enabled and unchecked at start.
	 */
	protected void grpSynClrLayout() {

		grpSynClr = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpSynClr = new GridLayout(1, false);
		glgrpSynClr.marginTop = 3;
		glgrpSynClr.verticalSpacing = 11;
		glgrpSynClr.marginBottom = 5;
		glgrpSynClr.horizontalSpacing = 20;
		grpSynClr.setLayout(glgrpSynClr);
		grpSynClr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		grpSynClr.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpSynClr.setText(Messages.textgrpSynClr);
		toolkit.adapt(grpSynClr);

		// Each check box gets FILL/CENTER layout data in the single column, and its text comes
		// from Messages.
		chkSyn0A = new Button(grpSynClr, SWT.CHECK);
		chkSyn0A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn0A.setText(Messages.CmppwmLayout_btnEnableCounterSynchronous_text);
		toolkit.adapt(chkSyn0A, true, true);

		chkSyn0B = new Button(grpSynClr, SWT.CHECK);
		chkSyn0B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn0B.setText(Messages.CmppwmLayout_chkSyn0B_text);
		toolkit.adapt(chkSyn0B, true, true);

		chkSyn0C = new Button(grpSynClr, SWT.CHECK);
		chkSyn0C.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn0C.setText(Messages.CmppwmLayout_chkSyn0C_text);
		toolkit.adapt(chkSyn0C, true, true);

		chkSyn0D = new Button(grpSynClr, SWT.CHECK);
		chkSyn0D.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn0D.setText(Messages.CmppwmLayout_chkSyn0D_text);
		toolkit.adapt(chkSyn0D, true, true);

		chkSyn1A = new Button(grpSynClr, SWT.CHECK);
		chkSyn1A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn1A.setText(Messages.CmppwmLayout_chkSyn1A_text);
		toolkit.adapt(chkSyn1A, true, true);

		chkSyn1B = new Button(grpSynClr, SWT.CHECK);
		chkSyn1B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn1B.setText(Messages.CmppwmLayout_chkSyn1B_text);
		toolkit.adapt(chkSyn1B, true, true);

		chkSyn2A = new Button(grpSynClr, SWT.CHECK);
		chkSyn2A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn2A.setText(Messages.CmppwmLayout_chkSyn2A_text);
		toolkit.adapt(chkSyn2A, true, true);

		chkSyn2B = new Button(grpSynClr, SWT.CHECK);
		chkSyn2B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkSyn2B.setText(Messages.CmppwmLayout_chkSyn2B_text);
		toolkit.adapt(chkSyn2B, true, true);
	}

	/**
	 * Enables only grpOutset and chkCmp3Atog. The other controls inside grpOutset keep their own
	 * enabled flags, since enabling a group does not change its children's flags.
	 */
	protected void enableAdvanceinterrupt() {
		grpOutset.setEnabled(true);
		chkCmp3Atog.setEnabled(true);
	}

	/**
	 * Copies each item list into its combo with toArray(new String[0]). setItems replaces every
	 * entry, so the previous selection is not kept and the caller has to select again. Some combos
	 * are checked for disposal first; the others must still be alive when this runs, since SWT
	 * throws an SWTException for a disposed widget.
	 */
	protected void setComboItems() {
		cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
		cmbCntClk.setItems(itemsCntClk.toArray(new String[0]));
		cmbClkEdg.setItems(itemsClkEdg.toArray(new String[0]));

		cmbUnit.setItems(itemsUnit.toArray(new String[0]));
		cmbScale1.setItems(itemsUnit1.toArray(new String[0]));
		cmbDtrfTm.setItems(itemsDtrfTm.toArray(new String[0]));
		cmbCmpBufTr.setItems(itemsBufTr.toArray(new String[0]));

		cmbCmp3BP.setItems(itemsU3B.toArray(new String[0]));
		cmbCmp3DN.setItems(itemsU3D.toArray(new String[0]));
		cmbCmp4AP.setItems(itemsV4AP.toArray(new String[0]));
		cmbCmp4CN.setItems(itemsV4CN.toArray(new String[0]));
		cmbCmp4BP.setItems(itemsW4B.toArray(new String[0]));
		cmbCmp4DN.setItems(itemsW4D.toArray(new String[0]));

		// A guarded update skips a combo a subclass has disposed, leaving the other combos to be
		// updated.
		if (!cmbIntSkpM.isDisposed()) {
			cmbIntSkpM.setItems(itemsIntSkpM.toArray(new String[0]));
		}

		if (!cmbCmpIntSkp.isDisposed()) {
			cmbCmpIntSkp.setItems(itemsIntSkp.toArray(new String[0]));
		}

		cmbCmpIntSkp3.setItems(itemsIntSkp3.toArray(new String[0]));
		cmbCmpIntSkp4.setItems(itemsIntSkp4.toArray(new String[0]));

		// Disposal is checked on the parent group, because disposing grpExtClk also disposes
		// cmbExtNoiseClk.
		if (!grpExtClk.isDisposed()) {
			cmbExtNoiseClk.setItems(itemsExtNoiseClk.toArray(new String[0]));
		}

		// Likewise, the three grpDCMset combos are skipped together when that group has been
		// disposed.
		if (!grpDCMset.isDisposed()) {
			cmbCmpDCoutctl.setItems(itemsDCoutctl.toArray(new String[0]));
			cmbCmpDCoutctlP.setItems(itemsDCoutctlP.toArray(new String[0]));
			cmbCmpDCoutctlN.setItems(itemsDCoutctlN.toArray(new String[0]));
		}

		// cmbPrioA, cmbCmpPri4 and cmbPrioV are updated unconditionally; cmbPrioB and cmbCmpIntB4
		// only while not disposed. All five receive the same itemsPri entries.
		cmbPrioA.setItems(itemsPri.toArray(new String[0]));

		if (!cmbPrioB.isDisposed()){
			cmbPrioB.setItems(itemsPri.toArray(new String[0]));
		}

		cmbCmpPri4.setItems(itemsPri.toArray(new String[0]));

		if (!cmbCmpIntB4.isDisposed()) {
			cmbCmpIntB4.setItems(itemsPri.toArray(new String[0]));
		}

		cmbPrioV.setItems(itemsPri.toArray(new String[0]));

		cmbCmpADtriA.setItems(itemsADtriA.toArray(new String[0]));

		cmbCmpTrDat.setItems(itemsCmpTrDat.toArray(new String[0]));		
	}

	/**
	 * Records whether each section is currently expanded, under the keys "basic" and "advance",
	 * for setPreference to restore later.
	 */
	public CompositePreference getPreference() {
		boolean basicOpen;
		boolean advanceOpen;

		CompositePreference preference = new CompositePreference();

		// isExpanded gives the section's expansion state at the moment of the call.
		basicOpen = basicsection.isExpanded();
		advanceOpen = advancesectionSummary.isExpanded();

		preference.putBoolean("basic", basicOpen);
		preference.putBoolean("advance", advanceOpen);
		return preference;
	}

	/**
	 * Reads the same two keys that getPreference writes and expands or collapses each section to
	 * match.
	 */
	public void setPreference(CompositePreference preference) {
		boolean basicOpen,advanceOpen;

		basicOpen = preference.getBoolean("basic");
		advanceOpen = preference.getBoolean("advance");

		setSectExpand(basicOpen,basicsection);
		setSectExpand(advanceOpen,advancesectionSummary);
	}

	/**
	 * Walks the options of the allocator's filter and returns the selected choice's id from the
	 * first option whose id is "Mode".
	 */
	protected String getFilterMode() {
		// The filter must be an RX64MCmppwmFilter, or the cast throws ClassCastException. Each
		// step of getAllocatable().getAllocator().getContext() must return an object, so this can
		// only be called once the panel is attached to an allocator.
		RX64MCmppwmFilter filter = (RX64MCmppwmFilter) this.getAllocatable().getAllocator().getContext().getFilter();
		// Options are read through a wildcard iterator and cast to FilterOption one by one, so an
		// element of another type would throw ClassCastException.
		Iterator<?> iterator = filter.getOptions().iterator();
		while (iterator.hasNext()) {
			FilterOption opt = (FilterOption) iterator.next();
			// Only the first option with this id counts, since the method returns at once and
			// later options with the same id are never reached.
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		// Fallback when no option has the id "Mode", including when the option list is empty.
		return "Cmppwm1";
	}

	/**
	 * Has the same effect as section.setExpanded(open), written as two branches.
	 */
	private void setSectExpand(boolean open, Section section) {
		if (open == true) {
				section.setExpanded(true);
		} else {
				section.setExpanded(false);
		}

	}
}
