/*
 * Builds the SWT form for an A/D converter's single-scan settings: a basic and an advanced form
 * section, each a column of titled groups holding check boxes, read-only combos and text fields.
 * The constructor measures a few reference strings for shared column widths, creates the toolkit
 * and form, then calls the protected create methods in a fixed order, so each group attaches to
 * the section composite built just before it and appears in that order. The per-channel widgets
 * are built later by the channel and sampling-time builders, which read the channel list, fill the
 * still empty groups and register each widget in sorted maps under suffixed channel keys.
 * getPreference and setPreference save and restore only whether the advanced section is expanded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.InputsamplingtimeInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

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
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/*
 * Parent layout Provides layout of all widgets used to config for S12ADA
 */
public abstract class AbstractSSMLayout extends AbstractComposite {

	/* Basic section define */
	protected List<ADinformation> s12adchannelinfor;
	/**
	 * Row for the DSH sampling time; it stays null until createDSHsamlingTimechannel runs.
	 */
	protected InputsamplingtimeInfo inputSamplingtimeDSH;

	/**
	 * Sampling-time rows keyed by sampling ID plus "_Sampling"; channels sharing a sampling ID
	 * share one row. Being a TreeMap, it iterates in string order of the keys, not in the order of
	 * the channel list.
	 */
	protected SortedMap<String, InputsamplingtimeInfo> inputSamplingtimechannels = new TreeMap<String, InputsamplingtimeInfo>();
	/**
	 * Channel check boxes of the A/D channel group, keyed by the bare channel ID. A repeated ID
	 * replaces the map entry, but the earlier button stays in the group.
	 */
	protected SortedMap<String, Button> chkANChan = new TreeMap<String, Button>();
	/**
	 * Check boxes of the addition group, keyed by channel ID plus "_Add", for example "AN001_Add".
	 */
	protected SortedMap<String, Button> chkANChanADD = new TreeMap<String, Button>();
	/**
	 * Compare-A check boxes keyed by channel ID plus "_CMPA"; each has a level combo in
	 * cmbANCMPALevel under the same ID plus "_CMPALEVEL".
	 */
	protected SortedMap<String, Button> chkANCMPA = new TreeMap<String, Button>();
	protected SortedMap<String, Combo> cmbANCMPALevel = new TreeMap<String, Combo>();

	/**
	 * Always formats with exactly three decimals and a '.' separator, whatever the default locale;
	 * for example 1.5 becomes "1.500" and 0.12345 becomes "0.123".
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));
	protected IMessageService messageService;
	/**
	 * Read once per instance from the default locale; in Japanese the compare prefix text goes
	 * after the channel name, otherwise before it.
	 */
	private boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	protected String channel = "";
	protected double pclkb = 60.0;
	protected double iclk = 120.0;
	protected double adpclk = 0;

	/**
	 * Created in the constructor and used to adapt nearly every widget, so the widgets take the
	 * form's look.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	/**
	 * Body of the form; both sections stack in its single-column grid in creation order.
	 */
	protected Composite basicbody;

	/**
	 * Built by createGrpBasicSection; inbasiccomposite must exist before any basic-section group
	 * is created, since they all use it as parent.
	 */
	protected Section basicSect;
	protected Composite inbasiccomposite;

	// INPUT MODE Group
	protected Group grpAnalogInputMode;
	protected Button chkDBTmode;
	protected Button chkExtendmode;

	/**
	 * Empty after construction; its five-column grid is filled by one of the createADChannel
	 * methods.
	 */
	protected Group grpANChansetting;

	/* Start trigger */
	protected Group grpTriggersetting;
	protected Label lblTrigger;
	protected Combo cmbTrigger;
	/**
	 * Starts hidden, so it keeps its grid cell but shows nothing until made visible.
	 */
	protected Label lblNote;

	/* Interrupt-Basic section define */
	protected Group grpINTBasicsetting;
	protected Button chkS12ADI;
	protected Label lblS12ADIPriority;
	protected Combo cmbS12ADIPriority;

	/* Advance Section */
	protected Section advanceSect;
	/**
	 * Parent of every advanced-section group; must be built by createAdvanceSetion before them.
	 */
	protected Composite inadvancecomposite;

	// Single Scan and Diagnosis generation (SDF)
	protected Group grpSFDsetting;
	protected Label lblSDFmode;
	protected Combo cmbSFDmode;
	protected Label lblSFDvoltage;
	protected Combo cmbSFDvoltage;
	// Disconnect Detect Setting
	protected Group grpDDSsetting;
	protected Label lblDDcharge;
	protected Label lblDDperiod;
	protected Combo cmbDDcharge;
	protected Combo cmbDDperiod;

	// DSH Disconnect Detect Setting
	protected Group grpDSHChansetting;
	/**
	 * Three fixed channel check boxes, independent of the channel list.
	 */
	protected Button chkDSHAN000;
	protected Button chkDSHAN001;
	protected Button chkDSHAN002;

	// AD-channel Addtition Setting
	protected Group grpAnADDsetting;

	// Data Setting
	protected Group grpDatasetting;
	protected Label lblDataplacement;
	protected Label lblAutoclean;
	protected Label lblDataAccuary;
	protected Label lblCountmode;
	protected Label lblADValueCount;
	protected Combo cmbDataplacement;
	protected Combo cmbAutoclean;
	protected Combo cmbDataAccuary;
	protected Combo cmbCountmode;
	protected Combo cmbValueCount;

	// Window Setting
	protected Group grpWDFsetting;
	/**
	 * Both radios share one parent, so SWT keeps at most one of them selected.
	 */
	protected Button rdoWDFdisable;
	protected Button rdoWDFenable;

	protected Group grpWindowABsetting;
	protected Button chkWindowA;
	protected Button chkWindowB;
	protected Label lblABComplex;
	protected Combo cmbABComplex;

	protected Group grpCMPAsetting;
	protected Label lblRefdata0A;
	protected Label lblRefdata1A;
	protected Text txtWNDdata0A;
	protected Text txtWNDdata1A;

	protected Group grpCMPBsetting;
	protected Label lblRefdata0B;
	protected Label lblRefdata1B;
	protected Label lblCMPBchan;
	protected Text txtWNDdata0B;
	protected Text txtWNDdata1B;
	protected Combo cmbCMPBchannel;
	protected Combo cmbCMPBLevel;

	// Sampling Setting
	protected Group grpSamplingsetting;
	/**
	 * Created only by createInputsamlingTimechannel; null before that.
	 */
	protected Label lblConvertTime;

	// INT
	protected Group grpINTAdvancesetting;
	protected Button chkS12CMPAI;
	protected Button chkS12CMPBI;
	protected Label lblGroupBLPrty;
	protected Combo cmbGroupBLPrty;

	// Note Section
	protected Group grpNote;
	protected Label lblNotePort;
	protected Label lblNotePort2;

	protected InputsamplingtimeInfo dshCircuit;
	/**
	 * Pixel widths measured in the constructor and used as width hints, so that columns in
	 * separate groups, each with its own grid, line up.
	 */
	protected int alignLengthIndex;
	protected int alignDSHSampLength;
	protected int alignCHKLength;
	protected int alignCMPLvlLength;
	protected int alignCombo;

	/**
	 * Reference texts for the width measurements; changing any of them changes the width of every
	 * column aligned to it.
	 */
	protected String alignLengthtxt = Messages.align_lengthtext;
	protected String alignDSHLengthtxt = Messages.DSHSamplingtime;
	protected String alignCMPLvlLengthtxt = Messages.itemComparelevel10;
	protected String alignCHKLengthtxt = Messages.chkAlign;
	protected String alignCombotxt = "Disable automatic cleaning";

	/**
	 * Lays out the static part of the form; the channel-dependent widgets are left to the builder
	 * methods, which need s12adchannelinfor to be set first.
	 */
	public AbstractSSMLayout(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		// A GC on the parent measures text in its font; textExtent(...).x is the pixel width of
		// each reference string.
		GC gc = new GC(parent);
		alignLengthIndex = gc.textExtent(alignLengthtxt).x;
		alignDSHSampLength = gc.textExtent(alignDSHLengthtxt).x;
		// Adds 20 pixels past the measured text width for the compare-level combos; alignCombo
		// below gets the same padding.
		alignCMPLvlLength = gc.textExtent(alignCMPLvlLengthtxt).x + 20;
		alignCHKLength = gc.textExtent(alignCHKLengthtxt).x;
		alignCombo = gc.textExtent(alignCombotxt).x + 20;
		// Disposing releases the native graphics context, which SWT does not free on its own.
		gc.dispose();

		// The toolkit needs the display, which the composite has once super has run.
		toolkit = new FormToolkit(getDisplay());
		form = toolkit.createForm(this);
		// Grabs horizontal space but not vertical, so the form fills the width at its natural
		// height.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		basicbody = form.getBody();
		basicbody.setLayout(new GridLayout());

		// Order matters: each section method must run before the groups that parent to its
		// composite, and within a section the groups appear top to bottom in call order. A
		// subclass that overrides these methods has them run before its own field initializers.
		createGrpBasicSection();
		createGrpNote();
		createGrpInputmode();
		createGrpANChan();
		createStartTrigger();
		createGrpIntBasic();
		createAdvanceSetion();
		createGrpANAdd();
		createGrpSDF();
		createGrpDisconnectDetect();
		createGrpDSHChan();
		createGrpDataSetting();
		createGrpWindowFunction();
		createGrpCMPOperation();
		createGrpCMPA();
		createGrpCMPB();
		createGrpSamplingTime();
		createGrpIntAdvance();
		// Called last so focus goes to the finished form.
		setFocus();

	}

	// Basic information Section
	protected void createGrpBasicSection() {
		// Grabs space in both directions; the inner composite becomes the section client, so
		// expanding or collapsing the section shows or hides all its groups.
		basicSect = toolkit.createSection(basicbody, 322);
		basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		basicSect.setText(Messages.BasicSection);
		inbasiccomposite = new Composite(basicSect, SWT.NONE);
		toolkit.adapt(inbasiccomposite);
		basicSect.setClient(inbasiccomposite);
		// One column, so every group added later sits on its own row.
		inbasiccomposite.setLayout(new GridLayout(1, false));
	}

	// Note group
	protected void createGrpNote() {
		grpNote = new Group(inbasiccomposite, SWT.NONE);
		grpNote.setLayout(new GridLayout(1, true));
		// Spans two rows of the single-column grid.
		grpNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2));
		grpNote.setText(Messages.Note);
		lblNotePort = new Label(grpNote, SWT.NONE);
		lblNotePort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNotePort.setText(Messages.labelNote04);
		lblNotePort.setForeground(SWTResourceManager.getColor(36));

		lblNotePort2 = new Label(grpNote, SWT.NONE);
		lblNotePort2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNotePort2.setText(Messages.labelNote09DE_9093);
		lblNotePort2.setForeground(SWTResourceManager.getColor(36));
	}

	// AD channel group
	protected void createGrpANChan() {
		grpANChansetting = new Group(inbasiccomposite, SWT.NONE);
		grpANChansetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Five columns with wide spacing; the channel builders fill them row by row, with
		// Temperature and Internal taking two cells each.
		GridLayout glgrpANChansetting = new GridLayout(5, false);
		glgrpANChansetting.marginTop = 3;
		glgrpANChansetting.marginBottom = 3;
		glgrpANChansetting.horizontalSpacing = 50;
		grpANChansetting.setLayout(glgrpANChansetting);
		grpANChansetting.setText(Messages.ANinputGroup);
		toolkit.adapt(grpANChansetting);
	}

	protected void createStartTrigger() {
		grpTriggersetting = new Group(inbasiccomposite, SWT.NONE);
		grpTriggersetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTriggersetting.setText(Messages.TriggerGroup);
		// Three columns put the trigger label, combo and note in one row.
		GridLayout glgrpTriggersetting = new GridLayout(3, false);
		glgrpTriggersetting.marginTop = 3;
		glgrpTriggersetting.marginBottom = 3;
		glgrpTriggersetting.horizontalSpacing = 40;
		grpTriggersetting.setLayout(glgrpTriggersetting);

		lblTrigger = new Label(grpTriggersetting, SWT.NONE);
		toolkit.adapt(lblTrigger, true, true);
		lblTrigger.setText(Messages.TriggersourceCombox);

		cmbTrigger = new Combo(grpTriggersetting, SWT.READ_ONLY);
		toolkit.adapt(cmbTrigger, true, true);

		lblNote = new Label(grpTriggersetting, SWT.NONE);
		toolkit.adapt(lblNote, true, true);
		lblNote.setVisible(false);
		// The note text is taken from the message with each "xxx" replaced before showing.
		lblNote.setText(Messages.TriggerHotTraclabel.replace("xxx", "ooooooo"));
		lblNote.setForeground(SWTResourceManager.getColor(36));
	}

	// Interrupt basic setting group
	protected void createGrpIntBasic() {
		grpINTBasicsetting = new Group(inbasiccomposite, SWT.NONE);
		grpINTBasicsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTBasicsetting.setText(Messages.InterruptGroup);
		grpINTBasicsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpINTBasicsetting);

		// Three columns: the check box, the priority label and its combo share one row.
		GridLayout glgrpINTBasicsetting = new GridLayout(3, false);
		glgrpINTBasicsetting.marginBottom = 3;
		glgrpINTBasicsetting.marginTop = 3;
		glgrpINTBasicsetting.horizontalSpacing = 20;
		grpINTBasicsetting.setLayout(glgrpINTBasicsetting);

		chkS12ADI = new Button(grpINTBasicsetting, SWT.CHECK);
		chkS12ADI.setText(Messages.S12ADICheckbox);
		// The interrupt check box starts selected.
		chkS12ADI.setSelection(true);
		toolkit.adapt(chkS12ADI, true, true);

		lblS12ADIPriority = new Label(grpINTBasicsetting, SWT.NONE);
		// Right-aligned so the label sits next to its combo.
		lblS12ADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblS12ADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12ADIPriority, true, true);

		cmbS12ADIPriority = new Combo(grpINTBasicsetting, SWT.READ_ONLY);
		// Only the combo grabs extra width, so the spare space lands after it.
		cmbS12ADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbS12ADIPriority);

	}

	// Advance section
	protected void createAdvanceSetion() {
		// Same shape as the basic section; its expanded state is what the preference methods save
		// and restore.
		advanceSect = toolkit.createSection(basicbody, 322);
		advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSect.setText(Messages.AdvanceSection);
		inadvancecomposite = new Composite(advanceSect, SWT.NONE);
		toolkit.adapt(inadvancecomposite);
		advanceSect.setClient(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));
	}

	// AD-channel Addition Group
	protected void createGrpANAdd() {
		grpAnADDsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAnADDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Same five columns and spacing as the A/D channel group, so the addition check boxes line
		// up with the channel check boxes.
		GridLayout glgrpAnADDsetting = new GridLayout(5, false);
		glgrpAnADDsetting.marginTop = 3;
		glgrpAnADDsetting.marginBottom = 3;
		glgrpAnADDsetting.horizontalSpacing = 50;
		grpAnADDsetting.setLayout(glgrpAnADDsetting);
		toolkit.adapt(grpAnADDsetting);
		grpAnADDsetting.setText(Messages.AddCountGroup);
	}

	// single_scan and Diagnosis_generation(SDF) group
	protected void createGrpSDF() {
		grpSFDsetting = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpSFDsetting = new GridLayout(2, false);
		glgrpSFDsetting.marginTop = 3;
		glgrpSFDsetting.marginBottom = 3;
		glgrpSFDsetting.horizontalSpacing = 20;
		grpSFDsetting.setLayout(glgrpSFDsetting);
		grpSFDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSFDsetting.setText(Messages.SDFGroup);
		toolkit.adapt(grpSFDsetting);

		lblSDFmode = new Label(grpSFDsetting, SWT.NONE);
		GridData gdlblSDFmode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With the shared width hint, this label column matches the first column of the other
		// advanced groups.
		gdlblSDFmode.widthHint = alignLengthIndex;
		lblSDFmode.setLayoutData(gdlblSDFmode);
		lblSDFmode.setText(Messages.SDFmodeCombox);
		toolkit.adapt(lblSDFmode, true, true);

		cmbSFDmode = new Combo(grpSFDsetting, SWT.READ_ONLY);
		GridData gdcmbSFDmode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The combo column gets the shared combo width, so it lines up across groups.
		gdcmbSFDmode.widthHint = alignCombo;
		cmbSFDmode.setLayoutData(gdcmbSFDmode);
		toolkit.adapt(cmbSFDmode);

		lblSFDvoltage = new Label(grpSFDsetting, SWT.NONE);
		toolkit.adapt(lblSFDvoltage, true, true);
		lblSFDvoltage.setText(Messages.SDFvoltageCombox);

		cmbSFDvoltage = new Combo(grpSFDsetting, SWT.READ_ONLY);
		cmbSFDvoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbSFDvoltage, true, true);
	}

	// Disconnect Detect Setting group
	protected void createGrpDisconnectDetect() {
		grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns: each label is followed by its combo in the same row.
		GridLayout glgrpDDSsettingg = new GridLayout(2, false);
		glgrpDDSsettingg.marginTop = 3;
		glgrpDDSsettingg.marginBottom = 3;
		glgrpDDSsettingg.horizontalSpacing = 20;
		grpDDSsetting.setLayout(glgrpDDSsettingg);
		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);

		lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
		GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDcharge.widthHint = alignLengthIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);

		cmbDDcharge = new Combo(grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge = new GridData(16384, 16777216, false, false, 1, 1);
		// Same combo width as the other advanced groups.
		gdcmbDDcharge.widthHint = alignCombo;
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);

		lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);

		cmbDDperiod = new Combo(grpDDSsetting, SWT.READ_ONLY);
		cmbDDperiod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbDDperiod, true, true);
	}

	// DSH Disconnect Detect Setting group
	protected void createGrpDSHChan() {
		grpDSHChansetting = new Group(inadvancecomposite, SWT.NONE);
		grpDSHChansetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns hold the three fixed check boxes in one row.
		GridLayout glgrpDSHChansetting = new GridLayout(3, false);
		glgrpDSHChansetting.marginBottom = 3;
		glgrpDSHChansetting.marginTop = 3;
		glgrpDSHChansetting.horizontalSpacing = 50;
		grpDSHChansetting.setLayout(glgrpDSHChansetting);
		grpDSHChansetting.setText(Messages.DSHGroup);
		toolkit.adapt(grpDSHChansetting);

		chkDSHAN000 = new Button(grpDSHChansetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN000, true, true);
		chkDSHAN000.setText("AN000");

		chkDSHAN001 = new Button(grpDSHChansetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN001, true, true);
		chkDSHAN001.setText("AN001");

		chkDSHAN002 = new Button(grpDSHChansetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN002, true, true);
		chkDSHAN002.setText("AN002");
	}

	// Data setting
	protected void createGrpDataSetting() {
		grpDatasetting = new Group(inadvancecomposite, SWT.NONE);
		grpDatasetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns give label and combo pairs, one pair per row.
		GridLayout glgrpDatasetting = new GridLayout(2, false);
		glgrpDatasetting.marginTop = 3;
		glgrpDatasetting.marginBottom = 3;
		glgrpDatasetting.horizontalSpacing = 20;
		grpDatasetting.setLayout(glgrpDatasetting);
		grpDatasetting.setText(Messages.DataRegGroup);
		toolkit.adapt(grpDatasetting);
		lblDataplacement = new Label(grpDatasetting, SWT.NONE);
		GridData gdlblDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A grid column is as wide as its widest cell, so width hints on the first row set the
		// width of the whole column for the rows below.
		gdlblDataplacement.widthHint = alignLengthIndex;
		lblDataplacement.setLayoutData(gdlblDataplacement);
		toolkit.adapt(lblDataplacement, true, true);
		lblDataplacement.setText(Messages.DataplacementCombox);

		cmbDataplacement = new Combo(grpDatasetting, SWT.READ_ONLY);
		GridData gdcmbDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDataplacement.widthHint = alignCombo;
		cmbDataplacement.setLayoutData(gdcmbDataplacement);
		toolkit.adapt(cmbDataplacement, true, true);

		lblAutoclean = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblAutoclean, true, true);
		lblAutoclean.setText(Messages.AutomatiCombox);
		cmbAutoclean = new Combo(grpDatasetting, SWT.READ_ONLY);
		cmbAutoclean.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbAutoclean, true, true);

		lblDataAccuary = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblDataAccuary, true, true);
		lblDataAccuary.setText(Messages.ResolutionCombox);

		cmbDataAccuary = new Combo(grpDatasetting, SWT.READ_ONLY);
		cmbDataAccuary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbDataAccuary, true, true);

		lblCountmode = new Label(grpDatasetting, SWT.NONE);
		lblCountmode.setText(Messages.ValuecountmodeCombox);
		toolkit.adapt(lblCountmode, true, true);

		cmbCountmode = new Combo(grpDatasetting, SWT.READ_ONLY);
		cmbCountmode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbCountmode);

		lblADValueCount = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblADValueCount, true, true);
		lblADValueCount.setText(Messages.ValuecountCombox);

		cmbValueCount = new Combo(grpDatasetting, SWT.READ_ONLY);
		cmbValueCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbValueCount, true, true);
	}

	// Window Function group
	protected void createGrpWindowFunction() {
		grpWDFsetting = new Group(inadvancecomposite, SWT.NONE);
		grpWDFsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns put the disable and enable radios side by side.
		GridLayout glgrpWDFsetting = new GridLayout(2, false);
		glgrpWDFsetting.marginTop = 3;
		glgrpWDFsetting.marginBottom = 3;
		glgrpWDFsetting.horizontalSpacing = 20;
		grpWDFsetting.setLayout(glgrpWDFsetting);
		grpWDFsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpWDFsetting.setText(Messages.WFGroup);
		toolkit.adapt(grpWDFsetting);

		rdoWDFdisable = new Button(grpWDFsetting, SWT.RADIO);
		GridData gdrdoWDFdisable = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		// The hint on the first radio aligns it with the label column of the other groups.
		gdrdoWDFdisable.widthHint = alignLengthIndex;
		rdoWDFdisable.setLayoutData(gdrdoWDFdisable);
		toolkit.adapt(rdoWDFdisable, true, true);
		rdoWDFdisable.setText(Messages.DisableRadio);

		rdoWDFenable = new Button(grpWDFsetting, SWT.RADIO);
		toolkit.adapt(rdoWDFenable, true, true);
		rdoWDFenable.setText(Messages.EnableRadio);

	}

	// Window A/B Comparison operation setting group
	protected void createGrpCMPOperation() {
		grpWindowABsetting = new Group(inadvancecomposite, SWT.NONE);
		grpWindowABsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpWindowABsetting.setText(Messages.WFABGroup);
		grpWindowABsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpWindowABsetting);

		// Two columns: window A and B check boxes in one row, the complex label and combo in the
		// next.
		GridLayout glgrpWindowABsetting = new GridLayout(2, false);
		glgrpWindowABsetting.marginBottom = 3;
		glgrpWindowABsetting.marginTop = 3;
		glgrpWindowABsetting.horizontalSpacing = 20;
		grpWindowABsetting.setLayout(glgrpWindowABsetting);

		chkWindowA = new Button(grpWindowABsetting, SWT.CHECK);
		GridData gdchkWindowA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkWindowA.widthHint = alignLengthIndex;
		chkWindowA.setLayoutData(gdchkWindowA);
		toolkit.adapt(chkWindowA, true, true);
		chkWindowA.setText(Messages.WFAcheckbox);

		chkWindowB = new Button(grpWindowABsetting, SWT.CHECK);
		toolkit.adapt(chkWindowB, true, true);
		chkWindowB.setText(Messages.WFBcheckbox);

		lblABComplex = new Label(grpWindowABsetting, SWT.NONE);
		toolkit.adapt(lblABComplex, true, true);
		lblABComplex.setText(Messages.WFABComplexcombox);

		cmbABComplex = new Combo(grpWindowABsetting, SWT.READ_ONLY);
		GridData gdcmbABComplex = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		cmbABComplex.setLayoutData(gdcmbABComplex);
		// Unlike the other combos, this one gets its items here from the constants class.
		cmbABComplex.setItems(IP1SinglescanConstants.cmbABComplexItems);
		toolkit.adapt(cmbABComplex);

	}

	// Comparison A setting group
	protected void createGrpCMPA() {
		grpCMPAsetting = new Group(inadvancecomposite, SWT.NONE);
		grpCMPAsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCMPAsetting.setText(Messages.ComparisonAGroup);
		grpCMPAsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPAsetting);

		// Two columns: label and text field per row; the compare channel builders later add check
		// box and combo pairs to the same grid.
		GridLayout glgrpCMPAsetting = new GridLayout(2, false);
		glgrpCMPAsetting.marginTop = 3;
		glgrpCMPAsetting.marginBottom = 3;
		glgrpCMPAsetting.horizontalSpacing = 20;
		grpCMPAsetting.setLayout(glgrpCMPAsetting);

		lblRefdata0A = new Label(grpCMPAsetting, SWT.NONE);
		GridData gdlblWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblWNDdata0A.widthHint = alignLengthIndex;
		lblRefdata0A.setLayoutData(gdlblWNDdata0A);
		lblRefdata0A.setText(Messages.Ref0ATextbox);
		toolkit.adapt(lblRefdata0A, true, true);

		txtWNDdata0A = new Text(grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtWNDdata0A.widthHint = alignCombo;
		txtWNDdata0A.setLayoutData(gdtxtWNDdata0A);
		toolkit.adapt(txtWNDdata0A, true, true);

		lblRefdata1A = new Label(grpCMPAsetting, SWT.NONE);
		lblRefdata1A.setText(Messages.Ref1ATextbox);
		// The second reference label and field start disabled in group A.
		lblRefdata1A.setEnabled(false);
		toolkit.adapt(lblRefdata1A, true, true);

		txtWNDdata1A = new Text(grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata1A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtWNDdata1A.widthHint = alignCombo;
		txtWNDdata1A.setLayoutData(gdtxtWNDdata1A);
		txtWNDdata1A.setEnabled(false);
		toolkit.adapt(txtWNDdata1A, true, true);

	}

	// Comparison B setting group
	protected void createGrpCMPB() {
		grpCMPBsetting = new Group(inadvancecomposite, SWT.NONE);
		grpCMPBsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCMPBsetting.setText(Messages.ComparisonBGroup);
		grpCMPBsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPBsetting);

		// Two columns lead to four rows: the two reference rows, the channel row and the level
		// row.
		GridLayout glgrpCMPBsetting = new GridLayout(2, false);
		glgrpCMPBsetting.marginBottom = 3;
		glgrpCMPBsetting.marginTop = 3;
		glgrpCMPBsetting.horizontalSpacing = 20;
		grpCMPBsetting.setLayout(glgrpCMPBsetting);

		lblRefdata0B = new Label(grpCMPBsetting, SWT.NONE);
		GridData gdlblRefdata0B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRefdata0B.widthHint = alignLengthIndex;
		lblRefdata0B.setLayoutData(gdlblRefdata0B);
		toolkit.adapt(lblRefdata0B, true, true);
		lblRefdata0B.setText(Messages.Ref0ATextbox);

		txtWNDdata0B = new Text(grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtWNDdata0B.widthHint = alignCombo;
		txtWNDdata0B.setLayoutData(gdtxtWNDdata0B);
		toolkit.adapt(txtWNDdata0B, true, true);

		lblRefdata1B = new Label(grpCMPBsetting, SWT.NONE);
		toolkit.adapt(lblRefdata1B, true, true);
		lblRefdata1B.setText(Messages.Ref1ATextbox);
		txtWNDdata1B = new Text(grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata1B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtWNDdata1B.widthHint = alignCombo;
		txtWNDdata1B.setLayoutData(gdtxtWNDdata1B);
		toolkit.adapt(txtWNDdata1B, true, true);

		lblCMPBchan = new Label(grpCMPBsetting, SWT.NONE);
		GridData gdlblCMPB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This label uses alignCHKLength while the labels above use alignLengthIndex; the column
		// takes the larger of the two widths.
		gdlblCMPB.widthHint = alignCHKLength;
		lblCMPBchan.setLayoutData(gdlblCMPB);
		toolkit.adapt(lblCMPBchan, true, true);
		lblCMPBchan.setText(Messages.CMPBchanCombox);

		cmbCMPBchannel = new Combo(grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBchannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Channel and level combos share the compare-level width.
		gdcmbCMPBchannel.widthHint = alignCMPLvlLength;
		cmbCMPBchannel.setLayoutData(gdcmbCMPBchannel);
		toolkit.adapt(cmbCMPBchannel);

		// empty cell so the level combo sits under the channel combo
		new Label(grpCMPBsetting, SWT.NONE);

		cmbCMPBLevel = new Combo(grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbCMPBLevel.widthHint = alignCMPLvlLength;
		cmbCMPBLevel.setLayoutData(gdcmbCMPBLevel);
		toolkit.adapt(cmbCMPBLevel);

	}

	// Sampling time setting group
	protected void createGrpSamplingTime() {
		grpSamplingsetting = new Group(inadvancecomposite, SWT.NONE);
		grpSamplingsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Four columns; each sampling-time row fills one of them per widget, and the closing label
		// row uses one empty cell plus a three-column label.
		GridLayout glgrpSamplingsetting = new GridLayout(4, false);
		glgrpSamplingsetting.marginTop = 3;
		glgrpSamplingsetting.marginBottom = 3;
		glgrpSamplingsetting.horizontalSpacing = 20;
		grpSamplingsetting.setLayout(glgrpSamplingsetting);
		grpSamplingsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpSamplingsetting.setText(Messages.SamplingtimeGroup);
		toolkit.adapt(grpSamplingsetting);

	}

	// Interrupt -Advance group
	protected void createGrpIntAdvance() {
		grpINTAdvancesetting = new Group(inadvancecomposite, SWT.NONE);

		// Two columns: both compare interrupt check boxes in one row, the priority label and combo
		// in the next.
		GridLayout glgrpINTAdvancesetting = new GridLayout(2, false);
		glgrpINTAdvancesetting.marginTop = 3;
		glgrpINTAdvancesetting.marginBottom = 3;
		glgrpINTAdvancesetting.horizontalSpacing = 20;
		grpINTAdvancesetting.setLayout(glgrpINTAdvancesetting);

		grpINTAdvancesetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTAdvancesetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpINTAdvancesetting.setText(Messages.InterruptGroup);
		toolkit.adapt(grpINTAdvancesetting);
		chkS12CMPAI = new Button(grpINTAdvancesetting, SWT.CHECK);
		// Both compare interrupt check boxes start selected.
		chkS12CMPAI.setSelection(true);
		toolkit.adapt(chkS12CMPAI, true, true);
		chkS12CMPAI.setText(Messages.S12CMPIACheckbox);

		chkS12CMPBI = new Button(grpINTAdvancesetting, SWT.CHECK);
		chkS12CMPBI.setSelection(true);
		toolkit.adapt(chkS12CMPBI, true, true);
		chkS12CMPBI.setText(Messages.S12CMPIBCheckbox);

		lblGroupBLPrty = new Label(grpINTAdvancesetting, SWT.NONE);
		lblGroupBLPrty.setText(Messages.GroupBL1Label);
		toolkit.adapt(lblGroupBLPrty, true, true);

		cmbGroupBLPrty = new Combo(grpINTAdvancesetting, SWT.READ_ONLY);
		cmbGroupBLPrty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbGroupBLPrty, true, true);

	}

	/*
	 * INPUT MODE Group
	 */
	protected void createGrpInputmode() {
		grpAnalogInputMode = new Group(inbasiccomposite, SWT.NONE);
		// No margins are set here, so this group keeps the default grid margins.
		GridLayout glgrpAnalogInputMode = new GridLayout(2, false);
		glgrpAnalogInputMode.horizontalSpacing = 40;
		grpAnalogInputMode.setLayout(glgrpAnalogInputMode);
		grpAnalogInputMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpAnalogInputMode.setText(Messages.ANmodeGroup);
		toolkit.adapt(grpAnalogInputMode);

		chkDBTmode = new Button(grpAnalogInputMode, SWT.CHECK);
		chkDBTmode.setText(Messages.DoubleCheckbox);
		toolkit.adapt(chkDBTmode, true, true);

		chkExtendmode = new Button(grpAnalogInputMode, SWT.CHECK);
		chkExtendmode.setText(Messages.ExtendCheckbox);
		toolkit.adapt(chkExtendmode, true, true);
	}

	/** Create AD-channel (use for another ip ) */
	protected void createADChannel(Group group, ArrayList<ADinformation> adinfor) {

		// Works like the no-argument createADChannel but takes the group and list from the caller;
		// a null list throws NullPointerException.
		for (int i = 0; i < adinfor.size(); i++) {

			String chanID = adinfor.get(i).getChanID();
			// A channel ID of "-" is skipped, so it gets no button and takes no grid cell.
			if (!"-".equals(chanID)) {
				Button button = new Button(group, SWT.CHECK);
				if (chanID.equals("Temperature") || chanID.equals("Internal")) {
					// Temperature and Internal span two columns and show localized text; others
					// show the channel name.
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					if (chanID.equals("Temperature")) {
						button.setText(Messages.TempCheckbox);
					} else {
						button.setText(Messages.InternalCheckbox);
					}
				} else {
					button.setText(adinfor.get(i).getChanname());
				}
				// The button is registered only when the group is the channel group or the
				// addition group; in any other group it is created but not put in a map.
				if (group.equals(grpANChansetting)) {
					chkANChan.put(chanID, button);
				}
				else if (group.equals(grpAnADDsetting)) {
					// The "_Add" suffix keeps addition keys apart from plain channel keys.
					chkANChanADD.put(chanID + "_Add", button);
				}
			}
		}
	}

	/** Create compare A/B channel (use for another ip ) */
	protected void createComparechannel(Group group, ArrayList<ADinformation> adinfor) {

		// Adds a check box and level combo pair for each channel not marked "-"; in a two-column
		// grid each pair fills one row.
		for (int i = 0; i < adinfor.size(); i++) {
			String chanID = adinfor.get(i).getChanID();
			if (!"-".equals(chanID)) {
				Button button = new Button(group, SWT.CHECK);
				// Japanese puts the compare text after the name; other locales put it first, as in
				// the CMPprefixText plus channel name form.
				if (isJa) {
					if (chanID.equals("Temperature")) {
						button.setText(Messages.TempCheckbox + Messages.CMPprefixText);
					} else if (chanID.equals("Internal")) {
						button.setText(Messages.InternalCheckbox + Messages.CMPprefixText);
					} else {
						button.setText(adinfor.get(i).getChanname() + Messages.CMPprefixText);
					}
				} else {
					if (chanID.equals("Temperature")) {
						button.setText(Messages.CMPprefixText + Messages.TempCheckbox);
					} else if (chanID.equals("Internal")) {
						button.setText(Messages.CMPprefixText+Messages.InternalCheckbox);
					} else {
						button.setText(Messages.CMPprefixText+adinfor.get(i).getChanname());
					}
				}

				// Level combos are read-only and empty here; the check box stays unadapted while
				// the combo is adapted.
				Combo combo = new Combo(group, SWT.READ_ONLY);
				toolkit.adapt(combo, true, true);

				GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcombo.widthHint = alignCMPLvlLength;
				combo.setLayoutData(gdcombo);

				// Only the compare-A group registers the pair; in other groups the widgets exist
				// but are not in the maps.
				if (group.equals(grpCMPAsetting)) {
					chkANCMPA.put(chanID + "_CMPA", button);
					cmbANCMPALevel.put(chanID + "_CMPALEVEL", combo);
				}
			}
		}
	}

	/** Create AD-channel */
	protected void createADChannel() {

		// Needs s12adchannelinfor set and grpANChansetting built; a null list throws
		// NullPointerException. Calling twice adds a second set of buttons, and the map then keeps
		// only the newer ones.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {

			String chanID = s12adchannelinfor.get(i).getChanID();
			if (!"-".equals(chanID)) {
				Button button = new Button(grpANChansetting, SWT.CHECK);

				if (chanID.equals("Temperature")) {
					button.setText(Messages.TempCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				} else if (chanID.equals("Internal")) {
					button.setText(Messages.InternalCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				} else {
					button.setText(s12adchannelinfor.get(i).getChanname());
				}
				// Keyed by the bare ID, so two entries with the same ID keep only the later button
				// in the map.
				chkANChan.put(chanID, button);
			}
		}
	}

	/** Create AD-channel */
	protected void createADDChannel() {
		// Same pattern as createADChannel but fills the addition group and suffixes keys with
		// "_Add".
		for (int i = 0; i < s12adchannelinfor.size(); i++) {

			String chanID = s12adchannelinfor.get(i).getChanID();
			if (!"-".equals(chanID)) {
				Button button = new Button(grpAnADDsetting, SWT.CHECK);

				if (chanID.equals("Temperature")) {
					button.setText(Messages.TempCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				} else if (chanID.equals("Internal")) {
					button.setText(Messages.InternalCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				} else {
					button.setText(s12adchannelinfor.get(i).getChanname());
				}

				chkANChanADD.put(chanID + "_Add", button);
			}
		}
	}

	/** Create comparation(WindowA/Window B) channel */
	protected void createComparechannel() {

		// Fills the compare-A group with one check box and level combo pair per channel, using the
		// same locale rule for the prefix as the list-taking overload.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String chanID = s12adchannelinfor.get(i).getChanID();
			if (!"-".equals(chanID)) {
				Button button = new Button(grpCMPAsetting, SWT.CHECK);

				if (this.isJa) {
					if (chanID.equals("Temperature")) {
						button.setText(Messages.TempCheckbox + Messages.CMPprefixText);
					} else if (chanID.equals("Internal")) {
						button.setText(Messages.InternalCheckbox + Messages.CMPprefixText);
					} else {
						button.setText(s12adchannelinfor.get(i).getChanname() + Messages.CMPprefixText);
					}
				} else {
					if (chanID.equals("Temperature")) {
						button.setText(Messages.CMPprefixText+Messages.TempCheckbox);
					} else if (chanID.equals("Internal")) {
						button.setText(Messages.CMPprefixText+Messages.InternalCheckbox);
					} else {
						button.setText(Messages.CMPprefixText+s12adchannelinfor.get(i).getChanname());
					}
				}

				Combo combo = new Combo(grpCMPAsetting, SWT.READ_ONLY);
				toolkit.adapt(combo, true, true);

				GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcombo.widthHint = alignCMPLvlLength;
				combo.setLayoutData(gdcombo);

				// Both widgets share the channel ID, so a check box and its combo can be found by
				// swapping the suffix.
				chkANCMPA.put(chanID + "_CMPA", button);
				cmbANCMPALevel.put(chanID + "_CMPALEVEL", combo);

			}
		}

	}

	// DSH Group - inputSamplingtimeDSH
	protected void createDSHsamlingTimechannel() {
		// Adds a single sampling-time row for DSH to the sampling group; the grid places it after
		// whatever rows already exist.
		inputSamplingtimeDSH = new InputsamplingtimeInfo(grpSamplingsetting);
		inputSamplingtimeDSH.channel.setText(Messages.DSHSamplingtime);
		GridData gdchanne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchanne.widthHint = alignDSHSampLength;
		inputSamplingtimeDSH.channel.setLayoutData(gdchanne);
		// The row's channel list holds only "DSH".
		inputSamplingtimeDSH.channels.add("DSH");

		GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtsample.widthHint = alignCombo;
		inputSamplingtimeDSH.samplingtime.setLayoutData(gdtxtsample);

		GridData gdactualtime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdactualtime.widthHint = alignDSHSampLength;
		inputSamplingtimeDSH.actualtime.setLayoutData(gdactualtime);
		// Any "xxxx" in the actual-time text becomes "xxx"; text without it is unchanged.
		inputSamplingtimeDSH.actualtime.setText(inputSamplingtimeDSH.actualtime.getText().replace("xxxx", "xxx"));

		// All four parts of the row start disabled.
		inputSamplingtimeDSH.channel.setEnabled(false);
		inputSamplingtimeDSH.samplingtime.setEnabled(false);
		inputSamplingtimeDSH.unit.setEnabled(false);
		inputSamplingtimeDSH.actualtime.setEnabled(false);
	}

	// Create Sampling time channels
	protected void createInputsamlingTimechannel() {
		// Groups channels by sampling ID: the first entry with an ID creates a row, later entries
		// only add their channel ID. For example, AN000 and AN001 both with sampling ID "X" give
		// one "X_Sampling" row holding [AN000, AN001], labelled from the first entry.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {

			// A second call finds the existing keys and appends every channel ID again, but it
			// still adds another empty label and conversion-time label below.
			if (inputSamplingtimechannels.containsKey(s12adchannelinfor.get(i).getSamplingID() + "_Sampling")) {
				// add channel
				inputSamplingtimechannels.get(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").channels
						.add(s12adchannelinfor.get(i).getChanID());
			} else {
				// create new _Sampling instance
				InputsamplingtimeInfo newsampletime = new InputsamplingtimeInfo(grpSamplingsetting);

				// Temperature and Internal use localized labels; other IDs use the entry's
				// sampling text.
				if (s12adchannelinfor.get(i).getSamplingID().equals("Temperature")) {
					newsampletime.channel.setText(Messages.TempCheckbox);
				} else if (s12adchannelinfor.get(i).getSamplingID().equals("Internal")) {
					newsampletime.channel.setText(Messages.InternalCheckbox);
				}else if("ANx00".equals(s12adchannelinfor.get(i).getSamplingID())){
					// For "ANx00" only the "Self-diagnosis" part of the sampling text is replaced
					// by the localized message.
					newsampletime.channel.setText(s12adchannelinfor.get(i).getSampling().replace("Self-diagnosis", Messages.ANx00Selfdiagnosis));
				} else {
					newsampletime.channel.setText(s12adchannelinfor.get(i).getSampling());
				}

				GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdchannel.widthHint = alignDSHSampLength;

				newsampletime.channel.setLayoutData(gdchannel);
				newsampletime.channels.add(s12adchannelinfor.get(i).getChanID());

				GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdtxtsample.widthHint = alignCombo;
				newsampletime.samplingtime.setLayoutData(gdtxtsample);

				GridData gdactualtime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdactualtime.widthHint = alignDSHSampLength;
				newsampletime.actualtime.setLayoutData(gdactualtime);
				newsampletime.actualtime.setText(newsampletime.actualtime.getText().replace("xxxx", "xxx"));

				newsampletime.channel.setEnabled(false);
				newsampletime.samplingtime.setEnabled(false);
				newsampletime.unit.setEnabled(false);
				newsampletime.actualtime.setEnabled(false);

				// Stored only after the row is complete, so the key check above matches from the
				// next entry on.
				inputSamplingtimechannels.put(s12adchannelinfor.get(i).getSamplingID() + "_Sampling", newsampletime);
			}
		}

		// empty cell before the total conversion time label
		new Label(grpSamplingsetting, SWT.NONE);
		// Together with the empty label, this three-column label fills one full row of the
		// four-column grid.
		lblConvertTime = new Label(grpSamplingsetting, SWT.NONE);
		GridData gdlblConvertTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdlblConvertTime.widthHint = alignCMPLvlLength;
		lblConvertTime.setLayoutData(gdlblConvertTime);
		// The placeholder in the message is swapped before the text is shown.
		lblConvertTime.setText(Messages.TotalConvertTimeLabel.replace("oooooooooooo", "xxx"));
	}

	/** Stores whether the advance section is expanded */

	public CompositePreference getPreference() {
		// Records only the expanded state of the advanced section under the key "advance".
		CompositePreference preference = new CompositePreference();
		boolean open = false;
		if (advanceSect.isExpanded()) {
			open = true;
		}
		// true when the section is expanded, false when it is collapsed.
		preference.putBoolean("advance", open);
		return preference;

	}

	/** Restores the expanded state of the advance section */
	public void setPreference(CompositePreference preference) {
		// Reads the same "advance" key that getPreference writes and expands or collapses the
		// advanced section to match.
		boolean open = preference.getBoolean("advance");
		if (open) {
			advanceSect.setExpanded(true);
		} else {
			advanceSect.setExpanded(false);
		}

	}

}
