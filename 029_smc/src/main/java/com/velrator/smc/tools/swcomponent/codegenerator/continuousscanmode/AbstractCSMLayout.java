/*
 * Builds an abstract SWT and Eclipse Forms settings panel with two collapsible sections, basic and
 * advanced. Each section holds a one-column stack of titled groups of checkboxes, radio buttons,
 * read-only combos and text fields, with captions taken from Messages. The constructor first
 * measures several caption strings to get shared pixel widths, then creates every fixed group in a
 * set order, so the order on screen follows the call order. Groups whose content depends on the
 * channel list start empty; the channel builders fill them later and record the new widgets in
 * sorted maps keyed by channel or sampling ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;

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

/**
 * Every widget is reachable by subclasses through protected fields. The constructor calls the
 * create methods, so an override of any of them runs inside super(...), before the subclass's own
 * field initializers and constructor body have run.
 */
public abstract class AbstractCSMLayout extends AbstractComposite {

	// utility object
	protected List<ADinformation> s12adchannelinfor;
	/**
	 * The single sampling-time row built by createDSHsamlingTimechannel. It is kept outside
	 * inputSamplingtimechannels, so code that walks that map never meets the DSH row.
	 */
	protected InputsamplingtimeInfo inputSamplingtimeDSH;
	/**
	 * Sampling-time rows keyed by sampling ID plus "_Sampling". Channels that share a sampling ID
	 * share one row, whose channel list collects their IDs. The map is sorted by key, so its
	 * iteration order can differ from the order in which the rows were created and appear on
	 * screen.
	 */
	protected SortedMap<String, InputsamplingtimeInfo> inputSamplingtimechannels = new TreeMap<String, InputsamplingtimeInfo>();
	// Check boxes and comparison level combos keyed by AN channel ID
	protected SortedMap<String, Button> chkANChan = new TreeMap<String, Button>();
	/**
	 * Add-count checkboxes, keyed by channel ID with "_Add" appended; for example, channel "AN002"
	 * is stored as "AN002_Add". Look-ups must use the suffixed key.
	 */
	protected SortedMap<String, Button> chkANChanADD = new TreeMap<String, Button>();
	/**
	 * Comparison A checkboxes keyed by channel ID plus "_CMPA". They are only filled when the
	 * target group is grpCMPAsetting.
	 */
	protected SortedMap<String, Button> chkANCMPA = new TreeMap<String, Button>();
	/**
	 * The level combo created beside each comparison A checkbox, keyed by the same channel ID plus
	 * "_CMPALEVEL". A checkbox and its combo are therefore found by swapping the suffix, e.g.
	 * "AN001_CMPA" and "AN001_CMPALEVEL".
	 */
	protected SortedMap<String, Combo> cmbANCMPALevel = new TreeMap<String, Combo>();
	/**
	 * English symbols are fixed rather than taken from the default locale, so output always has
	 * three decimals and a period separator. For example, 0.5 formats as "0.500" even where the
	 * system locale would use a comma.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));
	protected IMessageService messageService;
	/**
	 * Read once, when the instance is created, from the default locale's language; changing the
	 * default locale later does not affect an existing panel. It only decides whether
	 * Messages.CMPprefixText is placed after the channel caption (Japanese) or before it.
	 */
	private boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String channel = "";
	protected double pclkb = 60;
	protected double iclk = 120;
	protected double adpclk = 0;

	protected FormToolkit toolkit;

	protected Form form;
	protected Composite basicbody;

	protected Section basicSect;
	protected Composite inbasiccomposite;
	protected Group grpAnalogInputMode;
	protected Button chkExtendmode;
	protected Group grpANChansetting;
	protected Group grpTriggersetting;
	protected Label lblTrigger;
	protected Combo cmbTrigger;
	protected Label lblNote;
	protected Group grpINTBasicsetting;
	protected Button chkS12ADI;
	protected Label lblS12ADIPriority;
	protected Combo cmbS12ADIPriority;

	protected Section advanceSect;
	protected Composite inadvancecomposite;
	protected Group grpSFDsetting;
	protected Label lblSDFmode;
	protected Combo cmbSFDmode;
	protected Label lblSFDvoltage;
	protected Combo cmbSFDvoltage;
	protected Group grpDDSsetting;
	protected Label lblDDcharge;
	protected Label lblDDperiod;
	protected Combo cmbDDcharge;
	protected Combo cmbDDperiod;

	protected Group grpDSHChansetting;
	protected Button chkDSHAN000;
	protected Button chkDSHAN001;
	protected Button chkDSHAN002;
	protected Group grpAnADDsetting;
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
	protected Group grpWDFsetting;
	protected Button rdoWDFdisable;
	protected Button rdoWDFenable;

	protected Group grpWindowABsetting;
	protected Button chkWindowA;
	protected Button chkWindowB;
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

	protected Group grpSamplingsetting;
	protected Label lblConvertTime;

	protected Group grpINTAdvancesetting;
	protected Button chkS12CMPAI;
	protected Button chkS12CMPBI;
	protected Label lblGroupBLPrty;
	protected Combo cmbGroupBLPrty;

	protected Group grpNote;
	protected Label lblNotePort;
	protected Label lblNotePort2;

	protected InputsamplingtimeInfo dshCircuit;

	/**
	 * Pixel widths measured once in the constructor and used as GridData widthHint values, so that
	 * first columns and combos line up across groups. alignLengthIndex sizes leading labels,
	 * alignCombo sizes combos and text fields, alignDSHSampLength sizes sampling-time captions,
	 * and alignCHKLength and alignCMPLvlLength size the comparison rows.
	 */
	protected int alignLengthIndex;
	protected int alignDSHSampLength;
	protected int alignCHKLength;
	protected int alignCMPLvlLength;
	protected int alignCombo;

	/**
	 * These strings are measured only for their rendered width and are not displayed through these
	 * fields. Changing one resizes every control whose widthHint is derived from it.
	 */
	protected String alignLengthtxt = com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.align_lengthtext;
	protected String alignDSHLengthtxt = com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DSHSamplingtime;
	protected String alignCMPLvlLengthtxt = com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.itemComparelevel10;
	protected String alignCHKLengthtxt = com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.chkAlign;
	/**
	 * A fixed English literal instead of a Messages entry, so the combo width it yields does not
	 * follow the UI language.
	 */
	protected String alignCombotxt = "Disable automatic cleaning";

	/**
	 * Constructor.
	 */
	public AbstractCSMLayout(Composite parent, int style) {
		super(parent, style);

		// One column, so the form below is the only child and spans the full width.
		this.setLayout(new GridLayout(1, false));
		// The GC is created on the parent, so all widths are measured with the parent's font. It
		// is disposed as soon as the last measurement is taken, because a GC holds a native
		// resource.
		GC gc = new GC(parent);
		this.alignLengthIndex = gc.textExtent(this.alignLengthtxt).x;
		this.alignDSHSampLength = gc.textExtent(this.alignDSHLengthtxt).x;
		// alignCMPLvlLength and alignCombo add 20 pixels to the measured text. For example, a
		// caption that measures 130 pixels yields a width hint of 150.
		this.alignCMPLvlLength = gc.textExtent(this.alignCMPLvlLengthtxt).x + 20;
		this.alignCHKLength = gc.textExtent(this.alignCHKLengthtxt).x;
		this.alignCombo = gc.textExtent(this.alignCombotxt).x + 20;
		gc.dispose();

		// A single toolkit is created per panel. Every adapt call and both createSection calls
		// below use it, so it must exist before any create method runs.
		this.toolkit = new FormToolkit(this.getDisplay());

		this.form = this.toolkit.createForm(this);
		// Grabs extra width but not extra height, so the form keeps the height of its content.
		this.form.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));

		// The form body is the common parent of both sections; it gets its own GridLayout because
		// the form does not lay out its body by itself.
		this.basicbody = this.form.getBody();
		this.basicbody.setLayout(new GridLayout());

		// The order is required. createGrpBasicSection must run before the basic groups, which are
		// parented to inbasiccomposite. Because that composite has one column, the groups stack in
		// call order: note, input mode, channels, trigger, interrupts.
		this.createGrpBasicSection();
		this.createGrpNote();
		this.createGrpInputmode();
		this.createGrpANChan();
		this.createStartTrigger();
		this.createGrpIntBasic();

		// Likewise, createAdvanceSetion must come before the advanced groups, which are parented
		// to inadvancecomposite. The add-count, comparison A and sampling-time groups are built
		// empty here and filled by the channel builders later.
		this.createAdvanceSetion();
		this.createGrpANAdd();
		this.createGrpSDF();
		this.createGrpDisconnectDetect();
		this.createGrpDSHChan();
		this.createGrpDataSetting();
		this.createGrpWindowFunction();
		this.createGrpCMPOperation();
		this.createGrpCMPA();
		this.createGrpCMPB();
		this.createGrpSamplingTime();
		this.createGrpIntAdvance();

		this.setFocus();
	}

	protected void createGrpBasicSection() {
		// Basic Section
		this.basicSect = this.toolkit.createSection(this.basicbody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		this.basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		this.basicSect
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.BasicSection);

		// The Section starts expanded with a twistie so the user can collapse it. inbasiccomposite
		// becomes its client and is the parent of every basic group; without setClient the groups
		// would not be shown inside the section.
		this.inbasiccomposite = new Composite(this.basicSect, 0);
		this.toolkit.adapt(this.inbasiccomposite);
		this.basicSect.setClient(this.inbasiccomposite);
		this.inbasiccomposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Shows two fixed note captions in a coloured foreground. Its GridData asks for a vertical
	 * span of two rows in the one-column basic composite.
	 */
	protected void createGrpNote() {
		this.grpNote = new Group(this.inbasiccomposite, SWT.NONE);
		this.grpNote.setLayout(new GridLayout(1, true));
		this.grpNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 2));
		this.grpNote
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.Note);

		this.lblNotePort = new Label(this.grpNote, SWT.NONE);
		this.lblNotePort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.lblNotePort
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.labelNote04);
		// The same colour is applied to the trigger note, so the notes in both places look alike.
		this.lblNotePort.setForeground(SWTResourceManager.getColor(36));

		this.lblNotePort2 = new Label(this.grpNote, SWT.NONE);
		this.lblNotePort2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.lblNotePort2
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.labelNote09DE);
		this.lblNotePort2.setForeground(SWTResourceManager.getColor(36));
	}

	/**
	 * Creates only the framed five-column grid. Channel checkboxes are added later by
	 * createADChannel: each ordinary channel takes one cell, and a Temperature or Internal entry
	 * takes two. For example, seven ordinary channels fill one row of five and a second row of
	 * two.
	 */
	protected void createGrpANChan() {
		this.grpANChansetting = new Group(this.inbasiccomposite, SWT.NONE);
		this.grpANChansetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		GridLayout glgrpANChansetting = new GridLayout(5, false);
		glgrpANChansetting.marginTop = 3;
		glgrpANChansetting.marginBottom = 3;
		glgrpANChansetting.horizontalSpacing = 50;
		this.grpANChansetting.setLayout(glgrpANChansetting);
		this.grpANChansetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ANinputGroup);
		this.toolkit.adapt(this.grpANChansetting);

	}

	/**
	 * Three columns in one row: the caption, a read-only trigger combo with no items yet, and a
	 * note label.
	 */
	protected void createStartTrigger() {
		this.grpTriggersetting = new Group(this.inbasiccomposite, SWT.NONE);
		this.grpTriggersetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		this.grpTriggersetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TriggerGroup);
		GridLayout glgrpTriggersetting = new GridLayout(3, false);
		glgrpTriggersetting.marginTop = 3;
		glgrpTriggersetting.marginBottom = 3;
		glgrpTriggersetting.horizontalSpacing = 40;
		this.grpTriggersetting.setLayout(glgrpTriggersetting);

		this.lblTrigger = new Label(this.grpTriggersetting, SWT.NONE);
		this.toolkit.adapt(this.lblTrigger, true, true);
		this.lblTrigger
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TriggersourceCombox);

		this.cmbTrigger = new Combo(this.grpTriggersetting, SWT.READ_ONLY);
		this.toolkit.adapt(this.cmbTrigger, true, true);

		// The note starts hidden. Because it has no GridData with exclude set, GridLayout still
		// reserves its cell in the row. The "xxx" placeholder in the message is replaced with
		// fixed text before the label is ever shown.
		this.lblNote = new Label(this.grpTriggersetting, SWT.NONE);
		this.toolkit.adapt(this.lblNote, true, true);
		this.lblNote.setVisible(false);
		this.lblNote
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TriggerHotTraclabel
						.replace("xxx", "ooooooo"));

		this.lblNote.setForeground(SWTResourceManager.getColor(36));

	}

	/**
	 * The interrupt checkbox starts selected, so a newly built panel reports it as enabled until
	 * other code clears it. The priority label is right-aligned against its combo, and the combo
	 * takes the spare width of the three-column grid.
	 */
	protected void createGrpIntBasic() {
		this.grpINTBasicsetting = new Group(this.inbasiccomposite, SWT.NONE);
		this.grpINTBasicsetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		this.grpINTBasicsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InterruptGroup);
		this.grpINTBasicsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.toolkit.adapt(this.grpINTBasicsetting);
		GridLayout glgrpINTBasicsetting = new GridLayout(3, false);
		glgrpINTBasicsetting.marginBottom = 3;
		glgrpINTBasicsetting.marginTop = 3;
		glgrpINTBasicsetting.horizontalSpacing = 20;
		this.grpINTBasicsetting.setLayout(glgrpINTBasicsetting);

		this.chkS12ADI = new Button(this.grpINTBasicsetting, SWT.CHECK);
		this.chkS12ADI
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.S12ADICheckbox);
		this.chkS12ADI.setSelection(true);
		this.toolkit.adapt(this.chkS12ADI, true, true);
		this.lblS12ADIPriority = new Label(this.grpINTBasicsetting, SWT.NONE);
		this.lblS12ADIPriority
				.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
						false, 1, 1));
		this.lblS12ADIPriority
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.PriorityLabel);
		this.toolkit.adapt(this.lblS12ADIPriority, true, true);
		this.cmbS12ADIPriority = new Combo(this.grpINTBasicsetting,
				SWT.READ_ONLY);
		this.cmbS12ADIPriority.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1));
		this.toolkit.adapt(this.cmbS12ADIPriority);
	}

	/**
	 * Built the same way as the basic section, with inadvancecomposite as the parent of every
	 * advanced group. Its expanded state is the only value that getPreference saves and
	 * setPreference restores.
	 */
	protected void createAdvanceSetion() {
		// Advance Section
		this.advanceSect = this.toolkit.createSection(this.basicbody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		this.advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		this.advanceSect
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.AdvanceSection);

		this.inadvancecomposite = new Composite(this.advanceSect, 0);
		this.toolkit.adapt(this.inadvancecomposite);
		this.advanceSect.setClient(this.inadvancecomposite);
		this.inadvancecomposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * A five-column grid like grpANChansetting, left empty here. createADDChannel, or
	 * createADChannel called with this group, adds one checkbox per channel.
	 */
	protected void createGrpANAdd() {
		this.grpAnADDsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpAnADDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpAnADDsetting = new GridLayout(5, false);
		glgrpAnADDsetting.marginTop = 3;
		glgrpAnADDsetting.marginBottom = 3;
		glgrpAnADDsetting.horizontalSpacing = 50;
		this.grpAnADDsetting.setLayout(glgrpAnADDsetting);
		this.toolkit.adapt(this.grpAnADDsetting);
		this.grpAnADDsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.AddCountGroup);

	}

	/**
	 * Label and combo rows in two columns. Only the first label and the first combo carry width
	 * hints; since a GridLayout column is as wide as its widest cell, those hints set the column
	 * widths for the voltage row below. The same hints give matching columns in the disconnect and
	 * data groups.
	 */
	protected void createGrpSDF() {
		this.grpSFDsetting = new Group(this.inadvancecomposite, SWT.NONE);
		GridLayout glgrpSFDsetting = new GridLayout(2, false);
		glgrpSFDsetting.marginTop = 3;
		glgrpSFDsetting.marginBottom = 3;
		glgrpSFDsetting.horizontalSpacing = 20;
		this.grpSFDsetting.setLayout(glgrpSFDsetting);
		this.grpSFDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		this.grpSFDsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.SDFGroup);
		this.toolkit.adapt(this.grpSFDsetting);

		this.lblSDFmode = new Label(this.grpSFDsetting, SWT.NONE);
		GridData gdlblSDFmode = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// alignLengthIndex is also the first-column hint in the disconnect, data, window,
		// comparison A and comparison B groups, so their label columns line up vertically.
		gdlblSDFmode.widthHint = this.alignLengthIndex;
		this.lblSDFmode.setLayoutData(gdlblSDFmode);
		this.lblSDFmode
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.SDFmodeCombox);
		this.toolkit.adapt(this.lblSDFmode, true, true);
		this.cmbSFDmode = new Combo(this.grpSFDsetting, SWT.READ_ONLY);
		GridData gdcmbSFDmode = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbSFDmode.widthHint = this.alignCombo;
		this.cmbSFDmode.setLayoutData(gdcmbSFDmode);
		this.toolkit.adapt(this.cmbSFDmode);
		this.lblSFDvoltage = new Label(this.grpSFDsetting, SWT.NONE);
		this.toolkit.adapt(this.lblSFDvoltage, true, true);
		this.lblSFDvoltage
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.SDFvoltageCombox);
		this.cmbSFDvoltage = new Combo(this.grpSFDsetting, SWT.READ_ONLY);
		this.cmbSFDvoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbSFDvoltage, true, true);

	}

	/**
	 * Uses the same two-column scheme as the SDF group: the hinted first row fixes the widths, and
	 * the period row inherits them.
	 */
	protected void createGrpDisconnectDetect() {
		this.grpDDSsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpDDSsettingg = new GridLayout(2, false);
		glgrpDDSsettingg.marginTop = 3;
		glgrpDDSsettingg.marginBottom = 3;
		glgrpDDSsettingg.horizontalSpacing = 20;
		this.grpDDSsetting.setLayout(glgrpDDSsettingg);
		this.grpDDSsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DisconnectGroup);
		this.toolkit.adapt(this.grpDDSsetting);

		this.lblDDcharge = new Label(this.grpDDSsetting, SWT.NONE);
		GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblDDcharge.widthHint = this.alignLengthIndex;
		this.lblDDcharge.setLayoutData(gdlblDDcharge);
		this.toolkit.adapt(this.lblDDcharge, true, true);
		this.lblDDcharge
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ChargeCombox);
		this.cmbDDcharge = new Combo(this.grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbDDcharge.widthHint = this.alignCombo;
		this.cmbDDcharge.setLayoutData(gdcmbDDcharge);
		this.toolkit.adapt(this.cmbDDcharge, true, true);
		this.lblDDperiod = new Label(this.grpDDSsetting, SWT.NONE);
		this.toolkit.adapt(this.lblDDperiod, true, true);
		this.lblDDperiod
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.PeriodCombox);
		this.cmbDDperiod = new Combo(this.grpDDSsetting, SWT.READ_ONLY);
		this.cmbDDperiod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbDDperiod, true, true);

	}

	/**
	 * Three fixed checkboxes with literal captions, one per column of the three-column grid. They
	 * are held in their own fields and are never put into chkANChan.
	 */
	protected void createGrpDSHChan() {
		this.grpDSHChansetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpDSHChansetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpDSHChansetting = new GridLayout(3, false);
		glgrpDSHChansetting.marginBottom = 3;
		glgrpDSHChansetting.marginTop = 3;
		glgrpDSHChansetting.horizontalSpacing = 50;
		this.grpDSHChansetting.setLayout(glgrpDSHChansetting);
		this.grpDSHChansetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DSHGroup);
		this.toolkit.adapt(this.grpDSHChansetting);

		this.chkDSHAN000 = new Button(this.grpDSHChansetting, SWT.CHECK);
		this.toolkit.adapt(this.chkDSHAN000, true, true);
		this.chkDSHAN000.setText("AN000");
		this.chkDSHAN001 = new Button(this.grpDSHChansetting, SWT.CHECK);
		this.toolkit.adapt(this.chkDSHAN001, true, true);
		this.chkDSHAN001.setText("AN001");
		this.chkDSHAN002 = new Button(this.grpDSHChansetting, SWT.CHECK);
		this.toolkit.adapt(this.chkDSHAN002, true, true);
		this.chkDSHAN002.setText("AN002");
	}

	/**
	 * Five label and combo rows in two columns. Only the placement row carries width hints, and
	 * those hints size both columns for the four rows below it.
	 */
	protected void createGrpDataSetting() {
		this.grpDatasetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpDatasetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpDatasetting = new GridLayout(2, false);
		glgrpDatasetting.marginTop = 3;
		glgrpDatasetting.marginBottom = 3;
		glgrpDatasetting.horizontalSpacing = 20;
		this.grpDatasetting.setLayout(glgrpDatasetting);
		this.grpDatasetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DataRegGroup);
		this.toolkit.adapt(this.grpDatasetting);

		this.lblDataplacement = new Label(this.grpDatasetting, SWT.NONE);
		GridData gdlblDataplacement = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblDataplacement.widthHint = this.alignLengthIndex;
		this.lblDataplacement.setLayoutData(gdlblDataplacement);
		this.toolkit.adapt(this.lblDataplacement, true, true);
		this.lblDataplacement
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DataplacementCombox);
		this.cmbDataplacement = new Combo(this.grpDatasetting, SWT.READ_ONLY);
		GridData gdcmbDataplacement = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbDataplacement.widthHint = this.alignCombo;
		this.cmbDataplacement.setLayoutData(gdcmbDataplacement);
		this.toolkit.adapt(this.cmbDataplacement, true, true);

		this.lblAutoclean = new Label(this.grpDatasetting, SWT.NONE);
		this.toolkit.adapt(this.lblAutoclean, true, true);
		this.lblAutoclean
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.AutomatiCombox);
		this.cmbAutoclean = new Combo(this.grpDatasetting, SWT.READ_ONLY);
		this.cmbAutoclean.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbAutoclean, true, true);

		this.lblDataAccuary = new Label(this.grpDatasetting, SWT.NONE);
		this.toolkit.adapt(this.lblDataAccuary, true, true);
		this.lblDataAccuary
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ResolutionCombox);
		this.cmbDataAccuary = new Combo(this.grpDatasetting, SWT.READ_ONLY);
		this.cmbDataAccuary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbDataAccuary, true, true);
		this.lblCountmode = new Label(this.grpDatasetting, SWT.NONE);
		this.lblCountmode
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ValuecountmodeCombox);
		this.toolkit.adapt(this.lblCountmode, true, true);
		this.cmbCountmode = new Combo(this.grpDatasetting, SWT.READ_ONLY);
		this.cmbCountmode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbCountmode);
		this.lblADValueCount = new Label(this.grpDatasetting, SWT.NONE);
		this.toolkit.adapt(this.lblADValueCount, true, true);
		this.lblADValueCount
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ValuecountCombox);
		this.cmbValueCount = new Combo(this.grpDatasetting, SWT.READ_ONLY);
		this.cmbValueCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.toolkit.adapt(this.cmbValueCount, true, true);

	}

	/**
	 * Both radios share one parent, so SWT lets at most one of them be selected at a time. Neither
	 * is selected here, so the initial choice is left to later code.
	 */
	protected void createGrpWindowFunction() {
		this.grpWDFsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpWDFsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpWDFsetting = new GridLayout(2, false);
		glgrpWDFsetting.marginTop = 3;
		glgrpWDFsetting.marginBottom = 3;
		glgrpWDFsetting.horizontalSpacing = 20;
		this.grpWDFsetting.setLayout(glgrpWDFsetting);
		this.grpWDFsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.grpWDFsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.WFGroup);
		this.toolkit.adapt(this.grpWDFsetting);

		this.rdoWDFdisable = new Button(this.grpWDFsetting, SWT.RADIO);
		GridData gdrdoWDFdisable = new GridData(SWT.LEFT, SWT.BOTTOM, false,
				false, 1, 1);
		// Gives the disable radio the shared first-column width, so the enable radio starts where
		// the combos of the other groups start.
		gdrdoWDFdisable.widthHint = this.alignLengthIndex;
		this.rdoWDFdisable.setLayoutData(gdrdoWDFdisable);
		this.toolkit.adapt(this.rdoWDFdisable, true, true);
		this.rdoWDFdisable
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DisableRadio);
		this.rdoWDFenable = new Button(this.grpWDFsetting, SWT.RADIO);
		this.toolkit.adapt(this.rdoWDFenable, true, true);
		this.rdoWDFenable
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.EnableRadio);
	}

	/**
	 * Two independent checkboxes in a two-column row; unlike the radios above, both can be checked
	 * at once.
	 */
	protected void createGrpCMPOperation() {
		this.grpWindowABsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpWindowABsetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		this.grpWindowABsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.WFABGroup);
		this.grpWindowABsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.toolkit.adapt(this.grpWindowABsetting);
		GridLayout glgrpWindowABsetting = new GridLayout(2, false);
		glgrpWindowABsetting.marginBottom = 3;
		glgrpWindowABsetting.marginTop = 3;
		glgrpWindowABsetting.horizontalSpacing = 20;
		this.grpWindowABsetting.setLayout(glgrpWindowABsetting);

		this.chkWindowA = new Button(this.grpWindowABsetting, SWT.CHECK);
		GridData gdchkWindowA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdchkWindowA.widthHint = this.alignLengthIndex;
		this.chkWindowA.setLayoutData(gdchkWindowA);
		this.toolkit.adapt(this.chkWindowA, true, true);
		this.chkWindowA
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.WFAcheckbox);
		this.chkWindowB = new Button(this.grpWindowABsetting, SWT.CHECK);
		this.toolkit.adapt(this.chkWindowB, true, true);
		this.chkWindowB
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.WFBcheckbox);
	}

	/**
	 * Two reference rows for comparison A. The second label and text field start disabled. The
	 * checkbox and level-combo pairs added later by createComparechannel fall into the same
	 * two-column grid, one pair per row, below these rows.
	 */
	protected void createGrpCMPA() {
		this.grpCMPAsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpCMPAsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.grpCMPAsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ComparisonAGroup);
		this.grpCMPAsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.toolkit.adapt(this.grpCMPAsetting);
		GridLayout glgrpCMPAsetting = new GridLayout(2, false);
		glgrpCMPAsetting.marginTop = 3;
		glgrpCMPAsetting.marginBottom = 3;
		glgrpCMPAsetting.horizontalSpacing = 20;
		this.grpCMPAsetting.setLayout(glgrpCMPAsetting);

		this.lblRefdata0A = new Label(this.grpCMPAsetting, SWT.NONE);
		GridData gdlblWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblWNDdata0A.widthHint = this.alignLengthIndex;
		this.lblRefdata0A.setLayoutData(gdlblWNDdata0A);
		this.lblRefdata0A
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.Ref0ATextbox);
		this.toolkit.adapt(this.lblRefdata0A, true, true);
		this.txtWNDdata0A = new Text(this.grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata0A.widthHint = this.alignCombo;
		this.txtWNDdata0A.setLayoutData(gdtxtWNDdata0A);
		this.toolkit.adapt(this.txtWNDdata0A, true, true);
		this.lblRefdata1A = new Label(this.grpCMPAsetting, SWT.NONE);
		this.lblRefdata1A
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.Ref1ATextbox);
		this.lblRefdata1A.setEnabled(false);
		this.toolkit.adapt(this.lblRefdata1A, true, true);
		this.txtWNDdata1A = new Text(this.grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata1A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata1A.widthHint = this.alignCombo;
		this.txtWNDdata1A.setLayoutData(gdtxtWNDdata1A);
		this.txtWNDdata1A.setEnabled(false);
		this.toolkit.adapt(this.txtWNDdata1A, true, true);

	}

	/**
	 * Built like the comparison A group, and reuses the A reference captions. Unlike in A, both
	 * reference fields start enabled. Two further rows follow: a channel caption with its combo,
	 * then the level combo.
	 */
	protected void createGrpCMPB() {
		this.grpCMPBsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpCMPBsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.grpCMPBsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ComparisonBGroup);
		this.grpCMPBsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.toolkit.adapt(this.grpCMPBsetting);

		GridLayout glgrpCMPBsetting = new GridLayout(2, false);
		glgrpCMPBsetting.marginBottom = 3;
		glgrpCMPBsetting.marginTop = 3;
		glgrpCMPBsetting.horizontalSpacing = 20;
		this.grpCMPBsetting.setLayout(glgrpCMPBsetting);

		this.lblRefdata0B = new Label(this.grpCMPBsetting, SWT.NONE);
		GridData gdlblRefdata0B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblRefdata0B.widthHint = this.alignLengthIndex;
		this.lblRefdata0B.setLayoutData(gdlblRefdata0B);
		this.toolkit.adapt(this.lblRefdata0B, true, true);
		this.lblRefdata0B
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.Ref0ATextbox);
		this.txtWNDdata0B = new Text(this.grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata0B.widthHint = this.alignCombo;
		this.txtWNDdata0B.setLayoutData(gdtxtWNDdata0B);
		this.toolkit.adapt(this.txtWNDdata0B, true, true);

		this.lblRefdata1B = new Label(this.grpCMPBsetting, SWT.NONE);
		this.toolkit.adapt(this.lblRefdata1B, true, true);
		this.lblRefdata1B
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.Ref1ATextbox);
		this.txtWNDdata1B = new Text(this.grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata1B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata1B.widthHint = this.alignCombo;
		this.txtWNDdata1B.setLayoutData(gdtxtWNDdata1B);
		this.toolkit.adapt(this.txtWNDdata1B, true, true);

		this.lblCMPBchan = new Label(this.grpCMPBsetting, SWT.NONE);
		GridData gdlblCMPB = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		// The channel caption uses alignCHKLength rather than alignLengthIndex, so the first
		// column of this group is as wide as the wider of the two hints.
		gdlblCMPB.widthHint = this.alignCHKLength;
		this.lblCMPBchan.setLayoutData(gdlblCMPB);
		this.toolkit.adapt(this.lblCMPBchan, true, true);
		this.lblCMPBchan
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPBchanCombox);
		this.cmbCMPBchannel = new Combo(this.grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBchannel = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbCMPBchannel.widthHint = this.alignCMPLvlLength;
		this.cmbCMPBchannel.setLayoutData(gdcmbCMPBchannel);
		this.toolkit.adapt(this.cmbCMPBchannel);
		// An empty placeholder that fills the first column, so the level combo sits directly under
		// the channel combo in the two-column grid.
		new Label(this.grpCMPBsetting, SWT.NONE);
		this.cmbCMPBLevel = new Combo(this.grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBLevel = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbCMPBLevel.widthHint = this.alignCMPLvlLength;
		this.cmbCMPBLevel.setLayoutData(gdcmbCMPBLevel);
		this.toolkit.adapt(this.cmbCMPBLevel);
	}

	/**
	 * Four columns. Each sampling-time row uses four parts of an InputsamplingtimeInfo built on
	 * this group (chan, sampling time, unit, actual time). The closing row of
	 * createInputsamlingTimechannel is one empty cell plus a label spanning three columns, so 1 +
	 * 3 = 4 cells.
	 */
	protected void createGrpSamplingTime() {
		this.grpSamplingsetting = new Group(this.inadvancecomposite, SWT.NONE);
		this.grpSamplingsetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpSamplingsetting = new GridLayout(4, false);
		glgrpSamplingsetting.marginTop = 3;
		glgrpSamplingsetting.marginBottom = 3;
		glgrpSamplingsetting.horizontalSpacing = 20;
		this.grpSamplingsetting.setLayout(glgrpSamplingsetting);
		this.grpSamplingsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.grpSamplingsetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.SamplingtimeGroup);
		this.toolkit.adapt(this.grpSamplingsetting);

	}

	/**
	 * Both comparison interrupt checkboxes start selected, matching the basic interrupt checkbox.
	 * The priority combo grabs the spare width of its column.
	 */
	protected void createGrpIntAdvance() {
		this.grpINTAdvancesetting = new Group(this.inadvancecomposite, SWT.NONE);
		GridLayout glgrpINTAdvancesetting = new GridLayout(2, false);
		glgrpINTAdvancesetting.marginTop = 3;
		glgrpINTAdvancesetting.marginBottom = 3;
		glgrpINTAdvancesetting.horizontalSpacing = 20;
		this.grpINTAdvancesetting.setLayout(glgrpINTAdvancesetting);
		this.grpINTAdvancesetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		this.grpINTAdvancesetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.grpINTAdvancesetting
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InterruptGroup);
		this.toolkit.adapt(this.grpINTAdvancesetting);

		this.chkS12CMPAI = new Button(this.grpINTAdvancesetting, SWT.CHECK);
		this.chkS12CMPAI.setSelection(true);
		this.toolkit.adapt(this.chkS12CMPAI, true, true);
		this.chkS12CMPAI
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.S12CMPIACheckbox);
		this.chkS12CMPBI = new Button(this.grpINTAdvancesetting, SWT.CHECK);
		this.chkS12CMPBI.setSelection(true);
		this.toolkit.adapt(this.chkS12CMPBI, true, true);
		this.chkS12CMPBI
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.S12CMPIBCheckbox);
		this.lblGroupBLPrty = new Label(this.grpINTAdvancesetting, SWT.NONE);
		this.lblGroupBLPrty
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.GroupBL1Label);
		this.toolkit.adapt(this.lblGroupBLPrty, true, true);
		this.cmbGroupBLPrty = new Combo(this.grpINTAdvancesetting,
				SWT.READ_ONLY);
		this.cmbGroupBLPrty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		this.toolkit.adapt(this.cmbGroupBLPrty, true, true);

	}

	/**
	 * A single checkbox in a one-column group. Its GridData does not grab width, so the group is
	 * only as wide as its content.
	 */
	protected void createGrpInputmode() {
		this.grpAnalogInputMode = new Group(this.inbasiccomposite, 0);
		GridLayout glgrpAnalogInputMode = new GridLayout(1, false);
		glgrpAnalogInputMode.horizontalSpacing = 40;
		this.grpAnalogInputMode.setLayout(glgrpAnalogInputMode);
		this.grpAnalogInputMode.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		this.grpAnalogInputMode
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ANmodeGroup);
		this.toolkit.adapt(this.grpAnalogInputMode);

		this.chkExtendmode = new Button(this.grpAnalogInputMode, SWT.CHECK);
		this.chkExtendmode
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ExtendCheckbox);
		this.toolkit.adapt(this.chkExtendmode, true, true);

	}

	/**
	 * Adds one checkbox per channel to the given group. It records each checkbox only when the
	 * group is grpANChansetting (key: channel ID) or grpAnADDsetting (key: channel ID plus
	 * "_Add"). The list is read in order, so the checkboxes appear in list order.
	 */
	protected void createADChannel(Group group,
			ArrayList<ADinformation> adinfor) {

		for (int i = 0; i < adinfor.size(); i++) {
			String chanID = adinfor.get(i).getChanID();
			// Entries whose ID is "-" get no widget and take no cell. The ID must not be null,
			// because the equals calls below are made on it and would throw.
			if ("-".equals(chanID)) {
				continue;
			}
			Button button = new Button(group, SWT.CHECK);
			// Temperature and Internal use captions from Messages instead of the channel name, and
			// span two columns. In the five-column channel grid, such an entry takes two of the
			// five cells.
			if (chanID.equals("Temperature") || chanID.equals("Internal")) {
				button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 2, 1));
				if (chanID.equals("Temperature")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				} else {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				}
			} else {
				button.setText(adinfor.get(i).getChanname());
			}

			// For any group other than these two, the checkbox is still created and shown, but no
			// map refers to it. If an ID repeats, the later checkbox replaces the earlier one in
			// the map, while both stay on screen.
			if (group.equals(this.grpANChansetting)) {
				this.chkANChan.put(chanID, button);
			} else if (group.equals(this.grpAnADDsetting)) {
				this.chkANChanADD.put(chanID + "_Add", button);
			}
		}

	}

	/**
	 * Adds a checkbox and a level combo for each channel, side by side, so that in the two-column
	 * comparison grid every channel takes one row. The pair is only recorded when the group is
	 * grpCMPAsetting.
	 */
	protected void createComparechannel(final Group group,
			ArrayList<ADinformation> adinfor) {

		for (int i = 0; i < adinfor.size(); i++) {
			String chanID = adinfor.get(i).getChanID();
			if ("-".equals(chanID)) {
				continue;
			}
			Button button = new Button(group, SWT.CHECK);
			// The caption order depends on isJa. For a channel named "AN001", Japanese gives the
			// channel caption followed by CMPprefixText, and every other language gives
			// CMPprefixText followed by the caption.
			if (this.isJa) {
				if (chanID.equals("Temperature")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				} else if (chanID.equals("Internal")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				} else {
					button.setText(adinfor.get(i).getChanname()
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				}

			} else {
				if (chanID.equals("Temperature")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				} else if (chanID.equals("Internal")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				} else {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ adinfor.get(i).getChanname());
				}

			}

			// COMBO
			Combo combo = new Combo(group, SWT.READ_ONLY);
			// Each combo is created empty and adapted to the form look. All combos share the
			// alignCMPLvlLength width, so they line up down the column.
			this.toolkit.adapt(combo, true, true);
			GridData gdcombo = new GridData(SWT.LEFT, 16777216, false, false, 1,
					1);
			gdcombo.widthHint = this.alignCMPLvlLength;
			combo.setLayoutData(gdcombo);

			// The checkbox and combo are stored under the same channel ID, with the suffixes
			// "_CMPA" and "_CMPALEVEL".
			if (group.equals(this.grpCMPAsetting)) {
				this.chkANCMPA.put(chanID + "_" + "CMPA", button);
				this.cmbANCMPALevel.put(chanID + "_" + "CMPALEVEL", combo);
			}
		}

	}

	/**
	 * Reads the s12adchannelinfor field instead of a parameter, so that field must be set first; a
	 * null list throws on size(). The checkbox is always placed in grpANChansetting and always
	 * stored in chkANChan under the plain channel ID.
	 */
	protected void createADChannel() {
		for (int i = 0; i < this.s12adchannelinfor.size(); i++) {
			String chanID = this.s12adchannelinfor.get(i).getChanID();
			if ("-".equals(chanID)) {
				continue;
			}
			// "-" entries are skipped as in the other builders; Temperature and Internal again get
			// Messages captions and a two-column span.
			Button button = new Button(this.grpANChansetting, SWT.CHECK);
			if (this.s12adchannelinfor.get(i).getChanID()
					.equals("Temperature")) {
				button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				button.setLayoutData(new GridData(16384, 16777216, false,
						false, 2, 1));
			} else if (this.s12adchannelinfor.get(i).getChanID()
					.equals("Internal")) {
				button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				button.setLayoutData(new GridData(16384, 16777216, false,
						false, 2, 1));
			} else {
				button.setText(this.s12adchannelinfor.get(i).getChanname());
			}
			this.chkANChan.put(this.s12adchannelinfor.get(i).getChanID(),
					button);
		}

	}

	/**
	 * Fills grpAnADDsetting from s12adchannelinfor, and always stores the result under the channel
	 * ID plus "_Add". The field must be set before the call.
	 */
	protected void createADDChannel() {
		for (int i = 0; i < this.s12adchannelinfor.size(); i++) {
			String chanID = this.s12adchannelinfor.get(i).getChanID();
			if ("-".equals(chanID)) {
				continue;
			}
			Button button = new Button(this.grpAnADDsetting, SWT.CHECK);
			if (this.s12adchannelinfor.get(i).getChanID()
					.equals("Temperature")) {
				button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				button.setLayoutData(new GridData(16384, 16777216, false,
						false, 2, 1));
			} else if (this.s12adchannelinfor.get(i).getChanID()
					.equals("Internal")) {
				button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				button.setLayoutData(new GridData(16384, 16777216, false,
						false, 2, 1));
			} else {
				button.setText(this.s12adchannelinfor.get(i).getChanname());
			}
			this.chkANChanADD.put(this.s12adchannelinfor.get(i).getChanID()
					+ "_Add", button);
		}

	}

	/**
	 * Fills grpCMPAsetting from s12adchannelinfor with the same caption order rule as the Group
	 * variant. Every non-"-" channel is recorded in both chkANCMPA and cmbANCMPALevel. The field
	 * must be set before the call.
	 */
	protected void createComparechannel() {
		for (int i = 0; i < this.s12adchannelinfor.size(); i++) {
			String chanID = this.s12adchannelinfor.get(i).getChanID();
			if ("-".equals(chanID)) {
				continue;
			}
			Button button = new Button(this.grpCMPAsetting, SWT.CHECK);
			if (this.isJa) {
				if (this.s12adchannelinfor.get(i).getChanID()
						.equals("Temperature")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				} else if (this.s12adchannelinfor.get(i).getChanID()
						.equals("Internal")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				} else {
					button.setText(this.s12adchannelinfor.get(i).getChanname()
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText);
				}

			} else {
				if (this.s12adchannelinfor.get(i).getChanID()
						.equals("Temperature")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				} else if (this.s12adchannelinfor.get(i).getChanID()
						.equals("Internal")) {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				} else {
					button.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.CMPprefixText
							+ this.s12adchannelinfor.get(i).getChanname());
				}

			}

			// COMBO
			Combo combo = new Combo(this.grpCMPAsetting, SWT.READ_ONLY);
			this.toolkit.adapt(combo, true, true);
			GridData gdcombo = new GridData(16384, 16777216, false, false, 1, 1);
			gdcombo.widthHint = this.alignCMPLvlLength;
			combo.setLayoutData(gdcombo);

			this.chkANCMPA.put(this.s12adchannelinfor.get(i).getChanID()
					+ "_" + "CMPA", button);
			this.cmbANCMPALevel.put(this.s12adchannelinfor.get(i).getChanID()
					+ "_" + "CMPALEVEL", combo);
		}

	}

	/**
	 * Builds the single DSH sampling-time row in grpSamplingsetting, using the same widths as the
	 * regular rows. Calling it again replaces inputSamplingtimeDSH, while the earlier row's
	 * widgets remain in the group.
	 */
	protected void createDSHsamlingTimechannel() {
		this.inputSamplingtimeDSH = new InputsamplingtimeInfo(
				this.grpSamplingsetting);
		this.inputSamplingtimeDSH
				.getChan()
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.DSHSamplingtime);
		GridData gdchanne = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdchanne.widthHint = this.alignDSHSampLength;
		this.inputSamplingtimeDSH.getChan().setLayoutData(gdchanne);
		// The row's channel list holds the pseudo ID "DSH", not an ID from s12adchannelinfor.
		this.inputSamplingtimeDSH.getChannels().add("DSH");

		GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtsample.widthHint = this.alignCombo;
		this.inputSamplingtimeDSH.getSamplingTime().setLayoutData(gdtxtsample);
		GridData gdactual = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdactual.widthHint = this.alignDSHSampLength;
		this.inputSamplingtimeDSH.getActualTime().setLayoutData(gdactual);
		// All four parts start disabled, so the row is inert until other code enables it.
		this.inputSamplingtimeDSH.getChan().setEnabled(false);
		this.inputSamplingtimeDSH.getSamplingTime().setEnabled(false);
		this.inputSamplingtimeDSH.getUnit().setEnabled(false);
		this.inputSamplingtimeDSH.getActualTime().setEnabled(false);
	}

	/**
	 * Builds one sampling-time row per distinct sampling ID in s12adchannelinfor, then adds a
	 * closing total-time label. Unlike the other builders, this one does not skip "-" channel IDs.
	 */
	protected void createInputsamlingTimechannel() {
		for (int i = 0; i < this.s12adchannelinfor.size(); i++) {
			// A repeated sampling ID only adds the channel ID to the existing row. For example,
			// channels AN000 and AN001 that share sampling ID "X" give one row keyed "X_Sampling"
			// with the channel list [AN000, AN001].
			if (this.inputSamplingtimechannels.containsKey(this.s12adchannelinfor.get(i).getSamplingID() + "_Sampling")) {
				this.inputSamplingtimechannels
						.get(this.s12adchannelinfor.get(i).getSamplingID() + "_Sampling")
						.getChannels()
						.add(this.s12adchannelinfor.get(i).getChanID());

			} else {
				InputsamplingtimeInfo newsampletime = new InputsamplingtimeInfo(
						this.grpSamplingsetting);
				// channel
				if (this.s12adchannelinfor.get(i).getSamplingID()
						.equals("Temperature")) {
					newsampletime
							.getChan()
							.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TempCheckbox);
				} else if (this.s12adchannelinfor.get(i).getSamplingID()
						.equals("Internal")) {
					newsampletime
							.getChan()
							.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.InternalCheckbox);
				}
				else if ("ANx00".equals(this.s12adchannelinfor.get(i)
						.getSamplingID())) 
					{
						newsampletime
								.getChan()
								.setText(this.s12adchannelinfor.get(i).getSampling().replace("Self-diagnosis", com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.ANx00Selfdiagnosis));
					}
				else {
					newsampletime.getChan().setText(
							this.s12adchannelinfor.get(i).getSampling());
				}
				GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				// The row's caption and actual-time widths both use alignDSHSampLength, so the
				// regular rows line up with the DSH row.
				gdchannel.widthHint = this.alignDSHSampLength;
				newsampletime.getChan().setLayoutData(gdchannel);
				newsampletime.getChannels().add(
						this.s12adchannelinfor.get(i).getChanID());

				// sampling time

				GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER,
						false, false, 1, 1);
				gdtxtsample.widthHint = this.alignCombo;
				newsampletime.getSamplingTime().setLayoutData(gdtxtsample);

				// actualtimes
				GridData gdactual = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				gdactual.widthHint = this.alignDSHSampLength;
				newsampletime.getActualTime().setLayoutData(gdactual);

				// New rows start fully disabled, the same as the DSH row.
				newsampletime.getChan().setEnabled(false);
				newsampletime.getSamplingTime().setEnabled(false);
				newsampletime.getUnit().setEnabled(false);
				newsampletime.getActualTime().setEnabled(false);
				// The row is stored only when it is first created, so the map holds exactly one
				// entry per distinct sampling ID.
				this.inputSamplingtimechannels.put(this.s12adchannelinfor.get(i).getSamplingID() + "_Sampling",
						newsampletime);
			}

		}
		// The empty label fills the first of the four columns, so the total-time label, which
		// spans the other three, starts under the sampling time fields.
		new Label(this.grpSamplingsetting, SWT.NONE);
		this.lblConvertTime = new Label(this.grpSamplingsetting, SWT.NONE);
		GridData gdlblConvertTime = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		gdlblConvertTime.widthHint = this.alignCMPLvlLength;
		this.lblConvertTime.setLayoutData(gdlblConvertTime);
		this.lblConvertTime
				.setText(com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages.TotalConvertTimeLabel);

	}

	/**
	 * Only records whether the advanced section is expanded, under the key "advance"; nothing else
	 * about the panel is saved.
	 */
	public CompositePreference getPreference() {
		boolean open = false;
		CompositePreference preference = new CompositePreference();
		if (this.advanceSect.isExpanded()) {
			open = true;
		}
		preference.putBoolean("advance", open);
		return preference;
	}

	/**
	 * Expands or collapses the advanced section from the "advance" value. The basic section keeps
	 * its current state.
	 */
	public void setPreference(final CompositePreference preference) {
		boolean open = preference.getBoolean("advance");
		if (open) {
			this.advanceSect.setExpanded(true);
		} else {
			this.advanceSect.setExpanded(false);
		}
	}
}
