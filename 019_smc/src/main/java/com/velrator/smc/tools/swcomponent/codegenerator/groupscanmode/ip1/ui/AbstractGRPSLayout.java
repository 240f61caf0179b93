/*
 * Builds an SWT Forms panel for an A/D group scan configuration. The panel is one form holding a
 * basic and an advanced collapsible section, and each section is a single column of titled groups
 * of labels, combos, checkboxes, radios and text fields. The constructor builds the basic groups
 * first because they measure hidden ruler controls whose widths later size cells in the advanced
 * section. It then registers chosen widgets in string-keyed maps that callers read through
 * getters. Protected helpers turn lists of GROUPADinfor channel records into per-channel rows and
 * index those widgets by channel ID in sorted maps, while section expansion state round-trips
 * through CompositePreference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * Abstract base whose constructor builds every fixed control; rows that depend on the channel list
 * appear only when the protected create* helpers are called with a group and a list of
 * GROUPADinfor records.
 */
public abstract class AbstractGRPSLayout extends AbstractComposite {
	/**
	 * Fixed once per instance at construction from the JVM default locale; only
	 * createComparechannel reads it, to decide whether the compare prefix text goes after or
	 * before the channel name.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	/**
	 * One entry per distinct sampling ID, filled by createInputsamlingTimechannel, and several
	 * channel IDs can share one entry; TreeMap iteration follows the key string, e.g. "Internal"
	 * before "Temperature", not the order rows were created.
	 */
	protected SortedMap<String, InputSamletimeInfo> sampletimeInputs = new TreeMap<String, InputSamletimeInfo>();
	/**
	 * The per-channel maps up to rdoANGrpC are keyed by the raw channel ID from createADChannel,
	 * so one key finds a channel's name label, its error decoration and all four of its radio
	 * buttons.
	 */
	protected SortedMap<String, Label> lblANInChan = new TreeMap<String, Label>();
	protected SortedMap<String, MyControlDecoration> ctlANERR = new TreeMap<String, MyControlDecoration>();
	protected SortedMap<String, Button> rdoANUnused = new TreeMap<String, Button>();
	protected SortedMap<String, Button> rdoANGrpA = new TreeMap<String, Button>();
	protected SortedMap<String, Button> rdoANGrpB = new TreeMap<String, Button>();
	protected SortedMap<String, Button> rdoANGrpC = new TreeMap<String, Button>();
	/**
	 * These keys carry a suffix so one channel ID yields distinct keys: chkANinAdd uses the ID
	 * plus "_Add", and the compare maps use "_CMPA", "_CMPALEVEL" and "_CMPAERR"; for AN000 the
	 * level combo sits under "AN000_CMPALEVEL".
	 */
	protected SortedMap<String, Button> chkANinAdd = new TreeMap<String, Button>();
	protected SortedMap<String, Button> chkANCMPA = new TreeMap<String, Button>();
	protected SortedMap<String, Combo> cmbANCMPALevel = new TreeMap<String, Combo>();
	protected SortedMap<String, MyControlDecoration> ctlCMPAERR = new TreeMap<String, MyControlDecoration>();
	

	/**
	 * Each values* array lines up index by index with the display array after it, e.g.
	 * selfDFmodeItems[1] shows Messages.itemRotation for the stored value "Rotation"; both arrays
	 * must keep the same length and order whenever either one changes.
	 */
	protected static final String[] valuesSDFmode = new String[] { "Unused",
			"Rotation", "Fixed" };
	protected static final String[] selfDFmodeItems = new String[] {
			Messages.itemUnused, Messages.itemRotation, Messages.itemFixed };

	protected static final String[] valuesSDFvoltage = new String[] { "0V",
			"Refvol_Half", "Refvol"  };
	protected static final String[] selfDFvoltageItems = new String[] { "0V",
			Messages.SDFVoltHalf, Messages.SDFVolt};
	
	
	/**
	 * Alternate three-entry display texts for the self-diagnosis voltage combo, the same length as
	 * valuesSDFvoltage; the combo built in this class is loaded with selfDFvoltageItems instead.
	 */
	protected static final String[] selfDFvoltageItems_ad0 = new String[] { "0V",
		"VREFH0 x 1/2", "VREFH0"};	
	
	protected static final String[] selfDFvoltageItems_ad1 = new String[] { "0V",
			"AVCC1 x 1/2", "AVCC1"};	
	
	protected static final String[] valuesDDcharge = new String[] { "Unused",
			"Precharge", "Discharge" };
	protected static final String[] DDchargeItems = new String[] {
			Messages.itemUnused, Messages.itemPrecharge, Messages.itemDischarge };

	protected static final String[] valuesDDSperiod = new String[] { "2ADCLK",
			"3ADCLK", "4ADCLK", "5ADCLK", "6ADCLK", "7ADCLK", "8ADCLK",
			"9ADCLK", "10ADCLK", "11ADCLK", "12ADCLK", "13ADCLK",
			"14ADCLK", "15ADCLK" };
	protected static final String[] DDSperiodItems = new String[] { "2 ADCLK",
			"3 ADCLK", "4 ADCLK", "5 ADCLK", "6 ADCLK", "7 ADCLK", "8 ADCLK",
			"9 ADCLK", "10 ADCLK", "11 ADCLK", "12 ADCLK", "13 ADCLK",
			"14 ADCLK", "15 ADCLK" };

	protected static final String[] valuesGRPpriority = new String[] {
			"WithoutPriority", "WithPriority" };
	protected static final String[] GRPpriorityItems = new String[] {
			Messages.ItemWithoutPriority, Messages.ItemWithPriority };

	protected static final String[] valuesGRPACtion = new String[] {
			"NoAction", "Restart", "Continue" };
	protected static final String[] GRPACtionItems = new String[] {
			Messages.ItemNoAction, Messages.ItemRestart, Messages.ItemContinue };

	protected static final String[] valuesDataplacement = new String[] {
			"Right", "Left" };
	protected static final String[] dataAlignmentItems = new String[] {
			Messages.itemRight, Messages.itemLeft };

	protected static final String[] valuesAutoclean = new String[] {
			"DisableAutoclean", "EnableAutoclean" };
	protected static final String[] autoCleanItems = new String[] {
			Messages.itemDisableAutoclean, Messages.itemEnableAutoclean};

	protected static final String[] valuesResolution = new String[] {
			"12bit", "10bit", "8bit" };
	protected static final String[] dataAccuracyItems = new String[] {
			Messages.item12bit, Messages.item10bit, Messages.item8bit };

	
	protected static final String[] valuesCountmode = new String[] {
		"Addition", "Average" };
	protected static final String[] addCountModeItems = new String[] {
		Messages.itemAddition, Messages.itemAverage};
	
	
	/**
	 * Four comparison levels; the level combos built in this class offer only the first two, while
	 * the hidden cmbCMPLevelLength holds all four so it can set their width.
	 */
	protected static final String[] valueCMPLevel = new String[] {
			"Ref0Larger", "Ref0Smaller", "OutofRef0Ref1", "BetweenRef0Ref1" };
	protected static final String[] compareItems = new String[] {
			Messages.itemComparelevel00, Messages.itemComparelevel01,
			Messages.itemComparelevel10, Messages.itemComparelevel11 };

	protected static final String[] valuesPriority = new String[] { "Level0",
																	"Level1",
																	"Level2",
																	"Level3", 
																	"Level4",
																	"Level5", 
																	"Level6",
																	"Level7",
																	"Level8",
																	"Level9",
																	"Level10",
																	"Level11",
																	"Level12",
																	"Level13",
																	"Level14",
																	"Level15" };
	protected static final String[] PriorityItems = new String[] { Messages.itemLevel0,
																   Messages.itemLevel1,
																   Messages.itemLevel2,
																   Messages.itemLevel3,
																   Messages.itemLevel4,
																   Messages.itemLevel5,
																   Messages.itemLevel6,
																   Messages.itemLevel7,
																   Messages.itemLevel8,
																   Messages.itemLevel9,
																   Messages.itemLevel10,
																   Messages.itemLevel11,
																   Messages.itemLevel12,
																   Messages.itemLevel13,
																   Messages.itemLevel14,
																   Messages.itemLevel15 };
	
	/**
	 * Sixteen tags in level order: position i holds the tag whose two-digit hex prefix equals i,
	 * so index 10 gives "_0A_AD_PRIORITY_LEVEL10" and index 15 gives "_0F_AD_PRIORITY_LEVEL15",
	 * matching valuesPriority and PriorityItems by index.
	 */
	protected static final String[] PriorityTag = new String[] { "_00_AD_PRIORITY_LEVEL0",
																 "_01_AD_PRIORITY_LEVEL1",
																 "_02_AD_PRIORITY_LEVEL2",
																 "_03_AD_PRIORITY_LEVEL3",
																 "_04_AD_PRIORITY_LEVEL4",
																 "_05_AD_PRIORITY_LEVEL5",
																 "_06_AD_PRIORITY_LEVEL6",
																 "_07_AD_PRIORITY_LEVEL7",
																 "_08_AD_PRIORITY_LEVEL8",
																 "_09_AD_PRIORITY_LEVEL9",
																 "_0A_AD_PRIORITY_LEVEL10",
																 "_0B_AD_PRIORITY_LEVEL11",
																 "_0C_AD_PRIORITY_LEVEL12",
																 "_0D_AD_PRIORITY_LEVEL13",
																 "_0E_AD_PRIORITY_LEVEL14",
																 "_0F_AD_PRIORITY_LEVEL15" };
		
	/**
	 * Replaced by a new two-item list each time a level combo is created, so after construction it
	 * holds the items of whichever level combo was built last.
	 */
	protected List<String> itemsLevel = new ArrayList<String>();
	/**
	 * Numeric bounds kept as plain fields for subclasses; within this class only minRefData and
	 * maxRefData are read, when addPublicControlList copies them into refRange.
	 */
	protected Double minSampleState = 0.083;
	protected Double maxSampleState = 4.25;
	protected Double minDSHSampleState = 0.067;
	protected Integer minRefData = 0;
	protected Integer maxRefData = 4095;
	protected Integer refData0A = 0;
	protected Integer refData1A = 0;
	protected Integer refData0B = 0;
	protected Integer refData1B = 0;

	/**
	 * Shared toolkit that adapts most controls to the form look; getToolki exposes it so callers
	 * can style controls they add the same way.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite basicbody;
	protected Section basicsection;
	protected Composite inbasiccomposite;
	
	protected Group grpNote;
	protected Label lblNote;
	protected Label lblNote2;
	
	protected Group grpAnalogInputMode;
	protected Button chkDBTmode;
	protected MyControlDecoration ctlERRDBTmode;
	protected Combo cmbCMPLevelLength;

	protected Group grpInputCHLsetting;
	protected Label lblUnuse;
	protected Label lblGroupA;
	protected Label lblGroupB;

	protected Group grpADTrigger;
	protected Label lblTriggerA;
	protected Label lblTriggerB;
	protected Combo cmbTriggerA;
	protected Combo cmbTriggerB;
	protected MyControlDecoration ctlERRTriggerA;
	protected MyControlDecoration ctlERRTriggerB;
	protected Label lblNoteA;
	protected Label lblNoteB;
	/**
	 * Hidden ruler checkbox; its preferred width with alignLengthText becomes alignLengthIndex.
	 */
	protected Button alighLenght;
	/**
	 * Three pixel widths measured from hidden controls while the basic section is built:
	 * alignLengthIndex from alighLenght, alignCheckboxIndex from chkAlign and alignComboxIndex
	 * from cmbAlign. Advanced groups use them as widthHint on first-column labels or on combos so
	 * columns in separate groups line up. Being ints, they read 0 if used before the measuring
	 * method runs.
	 */
	protected int alignLengthIndex;
	protected int alignCheckboxIndex;
	protected int alignComboxIndex;
	protected String alignLengthText = Messages.align_lengthtext;
	

	protected Group grpINTBasic;
	protected Button chkS12ADI;
	protected Button chkS12GBADI;
	protected Label lblS12ADIPriority;
	protected Label lblS12GBADIPriority;
	protected Combo cmbS12ADIPriority;
	protected Combo cmbS12GBADIPriority;

	protected Section advancesectionSummary;
	protected Composite inadvancecomposite;
	
	protected Group grpSFD;
	protected Label lblSDFmode;
	protected Label lblSFDvoltage;
	protected Combo cmbSFDvoltage;
	protected Combo cmbSFDmode;


	protected Group grpDisconDetect;
	protected Label lblDDcharge;
	protected Label lblDDperiod;
	protected Combo cmbDDcharge;
	protected Combo cmbDDperiod;

	protected Group grpDSHchan;
	protected Button chkDSHAN000;
	protected Button chkDSHAN001;
	protected Button chkDSHAN002;

	protected Group grpADDvalue;

	protected Group grpDataset;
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
	protected MyControlDecoration ctlERRValuecount;

	protected Group grpGroupPriority;
	protected Label lblGRPPriority;
	protected Label lblGRPAction;
	protected Combo cmbGroupPriority;
	protected Combo cmbGRPAction;

	protected Group grpWindowFun;
	protected Button rdoWDFdisable;
	protected Button rdoWDFenable;

	protected Group grpWindowABOpt;
	protected Button chkWindowA;
	protected Button chkWindowB;

	protected Group grpCMPA;
	protected Label lblRefdata0A;
	protected Label lblRefdata1A;
	protected Text txtWNDdata0A;
	protected Text txtWNDdata1A;
	protected MyControlDecoration ctlERRCmpAData0;
	protected MyControlDecoration ctlERRCmpAData1;

	protected Group grpCMPB;
	protected Label lblRefdata0B;
	protected Label lblRefdata1B;
	protected Label lblCMPB;
	protected Text txtWNDdata0B;
	protected Text txtWNDdata1B;
	protected MyControlDecoration ctlERRCmpBData0;
	protected MyControlDecoration ctlERRCmpBData1;
	protected Combo cmbCMPBchannel;
	protected Combo cmbCMPBLevel;
	protected MyControlDecoration ctlCMPBChanERR;
	protected MyControlDecoration ctlCMPBLevelERR;

	protected Group grpSamplingTime;
	protected Label lblTotaltimeA;
	protected Label lblTotaltimeB;
	protected Label lblNoteSAMPtime;

	protected Group grpINTAdvance;
	protected Button chkS12CMPAI;
	protected Label lblPriorityGrpBL1;
	protected Combo cmbGrpBL1priority;
	protected InputSamletimeInfo dshCircuit;
	
	
	
	protected Button chkAlign;
	protected Combo cmbAlign;

	/** store public items for subclasses */
	protected SortedMap<String, Group> groupList = new TreeMap<String, Group>();
	protected SortedMap<String, Label> labelList = new TreeMap<String, Label>();
	protected SortedMap<String, Combo> comboList = new TreeMap<String, Combo>();
	protected SortedMap<String, Button> buttonList = new TreeMap<String, Button>();
	protected SortedMap<String, Text> textList = new TreeMap<String, Text>();
	/**
	 * Holds the Integer objects present when addPublicControlList ran; assigning a new value to
	 * minRefData or maxRefData afterwards does not change these map entries.
	 */
	protected SortedMap<String, Integer> refRange = new TreeMap<String, Integer>();
	protected SortedMap<String, MyControlDecoration> decorList = new TreeMap<String, MyControlDecoration>();

	/**
	 * The order of calls matters. The basic section measures the ruler widths that the advanced
	 * section reads, and addPublicControlList runs last because it stores the current field
	 * values; run earlier, it would store nulls, which TreeMap accepts without any error.
	 */
	public AbstractGRPSLayout(Composite parent, int style) {
		super(parent, style);

		// Single-column grid whose only child is the form, which fills horizontally and keeps its
		// preferred height.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 20;
		this.setLayout(gridLayout);

		toolkit = new FormToolkit(getDisplay());
		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				false, 1, 1));
		createBasicSettingUI();
		createAdvanceSettingUI();
		setFocus();

		addPublicControlList();
	}

	/**
	 * Creates the expanded basic section in the form body and fills its client composite with
	 * groups in call order. Because the client has one column, that order is also the
	 * top-to-bottom order on screen, and it fixes when each ruler width becomes available.
	 */
	private void createBasicSettingUI() {
		basicbody = form.getBody();
		basicbody.setLayout(new GridLayout());

		basicsection = toolkit
				.createSection(basicbody, Section.TITLE_BAR | Section.TWISTIE
						| Section.EXPANDED);
		basicsection.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true, 1, 1));
		basicsection.setText(Messages.BasicSection);

		inbasiccomposite = new Composite(basicsection, SWT.NONE);
		toolkit.adapt(inbasiccomposite);
		// setClient lets the section's twistie show and hide this composite together with every
		// group later placed inside it.
		basicsection.setClient(inbasiccomposite);
		inbasiccomposite.setLayout(new GridLayout(1, false));

		addNoteGroup();
		addADInputModeGroup();
		addADInputGroup();
		addStartTriggerGroup();
		addBasicInterruptGroup();
	}

	/**
	 * Protected so subclasses can replace the note contents; the group spans two rows of the
	 * one-column client.
	 */
	protected void addNoteGroup() {
		grpNote = new Group(inbasiccomposite, SWT.NONE);
		grpNote.setLayout(new GridLayout(1, true));
		grpNote.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 2));
		grpNote.setText(Messages.Note);
		
		lblNote = new Label(grpNote, SWT.NONE);
		lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		lblNote.setText(Messages.labelNote04);
		lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		
		lblNote2 = new Label(grpNote, SWT.NONE);
		lblNote2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		lblNote2.setText(Messages.labelNote09DE);
		lblNote2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
	}
	/**
	 * Besides the double-mode checkbox and its hidden error marker, this group holds three
	 * invisible controls that exist only to be measured. An invisible control still takes its grid
	 * cell unless its GridData excludes it, so they keep the shape of the five-column row.
	 */
	private void addADInputModeGroup() {
		grpAnalogInputMode = new Group(inbasiccomposite, SWT.NONE);
		grpAnalogInputMode.setLayout(new GridLayout(5, false));
		grpAnalogInputMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		grpAnalogInputMode.setText(Messages.ANmodeGroup);
		toolkit.adapt(grpAnalogInputMode);

		chkDBTmode = new Button(grpAnalogInputMode, SWT.CHECK);
		chkDBTmode.setText(Messages.DoubleCheckbox);
		toolkit.adapt(chkDBTmode, true, true);
		ctlERRDBTmode = new MyControlDecoration(chkDBTmode,
				SWT.RIGHT|SWT.CENTER,grpAnalogInputMode);
		ctlERRDBTmode.hide();
		ctlERRDBTmode.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		ctlERRDBTmode.setDescriptionText(Messages.errNotsingleChan);
		
		// hidden combo, only used to measure the combo width for alignment
		cmbAlign = new Combo(grpAnalogInputMode, SWT.READ_ONLY);
		cmbAlign.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		cmbAlign.setItems(new String[] { "Disable automatic cleaning" });
		toolkit.adapt(cmbAlign);
		// Selecting the single item before computeSize makes the preferred width cover the
		// displayed text, so alignComboxIndex fits a combo showing that string.
		cmbAlign.select(0);
		
		alignComboxIndex = cmbAlign.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbAlign.setVisible(false);
		
		chkAlign = new Button(grpAnalogInputMode, SWT.CHECK);
		chkAlign.setText(Messages.chkAlign);
		// Measured from the checkbox text alone; this width becomes alignCheckboxIndex, the
		// first-column widthHint in most advanced groups.
		alignCheckboxIndex = chkAlign.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		chkAlign.setVisible(false);
		toolkit.adapt(chkAlign, true, true);
		
		// Editable combo loaded with all four compareItems and never shown. Its preferred width is
		// read in addCMPBGroup and createComparechannel so that two-item level combos are as wide
		// as a four-item one, so it must exist before either of them runs.
		cmbCMPLevelLength = new Combo(grpAnalogInputMode, SWT.NONE);
		cmbCMPLevelLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cmbCMPLevelLength.setItems(compareItems);
		cmbCMPLevelLength.setVisible(false);
	}

	/**
	 * Builds only the header row: an empty cell above the channel-name column, then Unused, Group
	 * A and Group B, with the last label spanning two columns to fill the five-column row.
	 * createADChannel appends one row per channel beneath it.
	 */
	private void addADInputGroup() {
		grpInputCHLsetting = new Group(inbasiccomposite, SWT.NONE);
		grpInputCHLsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		GridLayout glgrpInputCHLsetting = new GridLayout(5, false);
		glgrpInputCHLsetting.marginTop = 3;
		glgrpInputCHLsetting.marginBottom = 3;
		glgrpInputCHLsetting.marginRight = 5;
		glgrpInputCHLsetting.marginLeft = 5;
		glgrpInputCHLsetting.verticalSpacing = 2;
		glgrpInputCHLsetting.marginWidth = 0;
		glgrpInputCHLsetting.marginHeight = 0;
		glgrpInputCHLsetting.horizontalSpacing = 30;
		grpInputCHLsetting.setLayout(glgrpInputCHLsetting);
		grpInputCHLsetting.setText(Messages.ANinputGroup);
		toolkit.adapt(grpInputCHLsetting);
		new Label(grpInputCHLsetting, SWT.NONE);
		lblUnuse = new Label(grpInputCHLsetting, SWT.NONE);
		lblUnuse.setText(Messages.itemUnused);
		lblGroupA = new Label(grpInputCHLsetting, SWT.NONE);
		lblGroupA.setText(Messages.GroupA);
		lblGroupB = new Label(grpInputCHLsetting, SWT.NONE);
		lblGroupB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
		lblGroupB.setText(Messages.GroupB);
	}

	/**
	 * Four-column grid. Row one holds the A label, the hidden ruler checkbox and two empty
	 * fillers. Row two is trigger combo A across three columns plus its note. Row three is the B
	 * label across all four columns, and row four mirrors row two for B.
	 */
	private void addStartTriggerGroup() {

		grpADTrigger = new Group(inbasiccomposite, SWT.NONE);
		grpADTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		grpADTrigger.setText(Messages.TriggerGroup);
		GridLayout glgrpStartTRGsetting = new GridLayout(4, false);
		
		glgrpStartTRGsetting.marginTop = 3;
		glgrpStartTRGsetting.marginBottom = 3;
		glgrpStartTRGsetting.horizontalSpacing = 40;
		grpADTrigger.setLayout(glgrpStartTRGsetting);

		lblTriggerA = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblTriggerA, true, true);
		lblTriggerA.setText(Messages.TriggersourceComboxA);
		
		alighLenght = new Button(grpADTrigger, SWT.CHECK);
		alighLenght.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(alighLenght, true, true);
		alighLenght.setText(alignLengthText);
		alighLenght.setVisible(false);
		// Measured while hidden; the value feeds alignLengthIndex, the first-column width in the
		// window, compare and sampling-time groups.
		alignLengthIndex = alighLenght.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		new Label(grpADTrigger, SWT.NONE);
		new Label(grpADTrigger, SWT.NONE);

		cmbTriggerA = new Combo(grpADTrigger, SWT.READ_ONLY);
		cmbTriggerA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1));
		toolkit.adapt(cmbTriggerA, true, true);

		// Both trigger error markers start hidden with their error icon, and unlike ctlERRDBTmode
		// they get no description text here.
		ctlERRTriggerA = new MyControlDecoration(cmbTriggerA, SWT.RIGHT
				| SWT.CENTER, grpADTrigger);
		ctlERRTriggerA.hide();
		ctlERRTriggerA.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		// Stays hidden until refreshTriggerNote finds a known timer name in the selected trigger
		// and fills the placeholder in this text.
		lblNoteA = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblNoteA, true, true);
		lblNoteA.setVisible(false);
		lblNoteA.setText(Messages.TriggerHotTraclabel);
		lblNoteA
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblTriggerB = new Label(grpADTrigger, SWT.NONE);
		lblTriggerB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));
		toolkit.adapt(lblTriggerB, true, true);
		lblTriggerB.setText(Messages.TriggersourceComboxB);

		cmbTriggerB = new Combo(grpADTrigger, SWT.READ_ONLY);
		cmbTriggerB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1));
		toolkit.adapt(cmbTriggerB, true, true);

		ctlERRTriggerB = new MyControlDecoration(cmbTriggerB, SWT.RIGHT
				| SWT.CENTER, grpADTrigger);
		ctlERRTriggerB.hide();
		ctlERRTriggerB.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		lblNoteB = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblNoteB, true, true);
		lblNoteB.setVisible(false);
		lblNoteB.setText(Messages.TriggerHotTraclabel);
		lblNoteB
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	/**
	 * Three columns per row: enable checkbox, right-aligned priority label and priority combo.
	 * Both checkboxes start checked and both combos start with no selection, so getSelectionIndex
	 * on them returns -1 until a priority is selected.
	 */
	private void addBasicInterruptGroup() {
		grpINTBasic = new Group(inbasiccomposite, SWT.NONE);
		grpINTBasic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		grpINTBasic.setText(Messages.InterruptGroup);
		grpINTBasic.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpINTBasic);

		GridLayout glgrpINTBasic = new GridLayout(3, false);
		glgrpINTBasic.marginBottom = 3;
		glgrpINTBasic.marginTop = 3;
		glgrpINTBasic.horizontalSpacing = 20;
		grpINTBasic.setLayout(glgrpINTBasic);
		chkS12ADI = new Button(grpINTBasic, SWT.CHECK);
		chkS12ADI.setText(Messages.S12ADICheckbox);
		chkS12ADI.setSelection(true);
		toolkit.adapt(chkS12ADI, true, true);
		lblS12ADIPriority = new Label(grpINTBasic, SWT.NONE);
		lblS12ADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblS12ADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12ADIPriority, true, true);
		cmbS12ADIPriority = new Combo(grpINTBasic, SWT.READ_ONLY);
		cmbS12ADIPriority.setItems(PriorityItems);
		cmbS12ADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		toolkit.adapt(cmbS12ADIPriority);

		chkS12GBADI = new Button(grpINTBasic, SWT.CHECK);
		chkS12GBADI.setText(Messages.S12GBADICheckbox);
		chkS12GBADI.setSelection(true);
		toolkit.adapt(chkS12GBADI, true, true);
		lblS12GBADIPriority = new Label(grpINTBasic, SWT.NONE);
		lblS12GBADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblS12GBADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12GBADIPriority, true, true);
		cmbS12GBADIPriority = new Combo(grpINTBasic, SWT.READ_ONLY);
		cmbS12GBADIPriority.setItems(PriorityItems);
		cmbS12GBADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		toolkit.adapt(cmbS12GBADIPriority);

		GridLayout glgrpStarttrigger = new GridLayout(5, false);
		glgrpStarttrigger.horizontalSpacing = 20;
		glgrpStarttrigger.verticalSpacing = 20;
	}

	/**
	 * Second section, added to the same form body below the basic one; its groups appear on screen
	 * in the order they are created.
	 */
	private void createAdvanceSettingUI() {

		advancesectionSummary = toolkit.createSection(basicbody,
				Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		advancesectionSummary.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 1, 1));
		advancesectionSummary.setText(Messages.AdvanceSection);

		inadvancecomposite = new Composite(advancesectionSummary, SWT.NONE);
		toolkit.adapt(inadvancecomposite);
		advancesectionSummary.setClient(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));

		addADadditionGroup();
		addSelfDiagonsisGroup();
		addDisconnectDetectionGroup();
		addDSHGroup();
		addGroupPriorityGroup();
		addDatatsetGroup();
		addWindowFunctionGroup();
		addWindowABOperationGroup();
		addCMPAGroup();
		addCMPBGroup();
		addSamplingTimeGroup();
		addAdvanceInterruptGroup();

	}

	/**
	 * Five-column group left empty here; createADDChannel fills it with one checkbox per channel,
	 * so seven channels wrap into a row of five and a row of two.
	 */
	private void addADadditionGroup() {
		grpADDvalue = new Group(inadvancecomposite, SWT.NONE);
		grpADDvalue
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpADDvaluesetting = new GridLayout(5, false);
		glgrpADDvaluesetting.marginTop = 3;
		glgrpADDvaluesetting.marginBottom = 3;
		glgrpADDvaluesetting.horizontalSpacing = 50;
		grpADDvalue.setLayout(glgrpADDvaluesetting);
		toolkit.adapt(grpADDvalue);
		grpADDvalue.setText(Messages.AddCountGroup);		
	}

	/**
	 * Two-column rows of label and combo. Only the first label carries widthHint
	 * alignCheckboxIndex, which gives the label column at least that width, so these combos line
	 * up with those of the other advanced groups that use the same hint.
	 */
	private void addSelfDiagonsisGroup() {
		grpSFD = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpSFDsetting = new GridLayout(2, false);
		glgrpSFDsetting.marginTop = 3;
		glgrpSFDsetting.marginBottom = 3;
		glgrpSFDsetting.horizontalSpacing = 20;
		grpSFD.setLayout(glgrpSFDsetting);
		grpSFD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpSFD.setText(Messages.SDFGroup);
		toolkit.adapt(grpSFD);
		
		lblSDFmode = new Label(grpSFD, SWT.NONE);
		GridData gdlblSDFmode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSDFmode.widthHint = alignCheckboxIndex;
		lblSDFmode.setLayoutData(gdlblSDFmode);
		lblSDFmode.setText(Messages.SDFmodeCombox);
		toolkit.adapt(lblSDFmode, true, true);
		cmbSFDmode = new Combo(grpSFD, SWT.READ_ONLY);
		cmbSFDmode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		cmbSFDmode.setItems(selfDFmodeItems);
		toolkit.adapt(cmbSFDmode);
		
		lblSFDvoltage = new Label(grpSFD, SWT.NONE);
		toolkit.adapt(lblSFDvoltage, true, true);
		lblSFDvoltage.setText(Messages.SDFvoltageCombox);
		cmbSFDvoltage = new Combo(grpSFD, SWT.READ_ONLY);
		cmbSFDvoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		// Loaded with the generic voltage items; the _ad0 and _ad1 arrays also have three entries,
		// so either set keeps indexes valid against valuesSDFvoltage.
		cmbSFDvoltage.setItems(selfDFvoltageItems);
		toolkit.adapt(cmbSFDvoltage, true, true);
	}

	/**
	 * Same two-column label and combo pattern; here the combos also get widthHint
	 * alignComboxIndex, which makes them as wide as the hidden ruler combo instead of filling
	 * their cell.
	 */
	private void addDisconnectDetectionGroup() {
		grpDisconDetect = new Group(inadvancecomposite, SWT.NONE);
		grpDisconDetect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout glgrpDDSsetting = new GridLayout(2, false);
		glgrpDDSsetting.marginTop = 3;
		glgrpDDSsetting.marginBottom = 3;
		glgrpDDSsetting.horizontalSpacing = 20;
		grpDisconDetect.setLayout(glgrpDDSsetting);
		grpDisconDetect.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDisconDetect);
		
		
		lblDDcharge = new Label(grpDisconDetect, SWT.NONE);
		GridData gdlblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDDcharge.widthHint = alignCheckboxIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);
		cmbDDcharge = new Combo(grpDisconDetect, SWT.READ_ONLY);
		GridData gdcmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDDcharge.widthHint = alignComboxIndex;
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);
		cmbDDcharge.setItems(DDchargeItems);
		
		lblDDperiod = new Label(grpDisconDetect, SWT.NONE);
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);
		cmbDDperiod = new Combo(grpDisconDetect, SWT.READ_ONLY);
		GridData gdcmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDDperiod.widthHint = alignComboxIndex;
		cmbDDperiod.setLayoutData(gdcmbDDperiod);
		toolkit.adapt(cmbDDperiod, true, true);
		cmbDDperiod.setItems(DDSperiodItems);

	}

	/**
	 * Three fixed checkboxes in a single row of three columns; their texts are literal channel
	 * names and are not read from any channel list.
	 */
	private void addDSHGroup() {
		grpDSHchan = new Group(inadvancecomposite, SWT.NONE);
		grpDSHchan.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		GridLayout glgrpDSHchannelsetting = new GridLayout(3, false);
		glgrpDSHchannelsetting.marginBottom = 3;
		glgrpDSHchannelsetting.marginTop = 3;
		glgrpDSHchannelsetting.horizontalSpacing = 50;
		grpDSHchan.setLayout(glgrpDSHchannelsetting);
		grpDSHchan.setText(Messages.DSHGroup);
		toolkit.adapt(grpDSHchan);
		chkDSHAN000 = new Button(grpDSHchan, SWT.CHECK);
		toolkit.adapt(chkDSHAN000, true, true);
		chkDSHAN000.setText("AN000");
		chkDSHAN001 = new Button(grpDSHchan, SWT.CHECK);
		toolkit.adapt(chkDSHAN001, true, true);
		chkDSHAN001.setText("AN001");
		chkDSHAN002 = new Button(grpDSHchan, SWT.CHECK);
		toolkit.adapt(chkDSHAN002, true, true);
		chkDSHAN002.setText("AN002");
	}

	/**
	 * Protected, so a subclass may rebuild this group. addPublicControlList later registers
	 * grpGroupPriority and cmbGRPAction by reading the fields, so any override must still assign
	 * both.
	 */
	protected void addGroupPriorityGroup() {
		grpGroupPriority = new Group(inadvancecomposite, SWT.NONE);
		grpGroupPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridLayout glgrpGRPpriority = new GridLayout(2, false);
		glgrpGRPpriority.marginTop = 3;
		glgrpGRPpriority.marginBottom = 3;
		glgrpGRPpriority.horizontalSpacing = 20;
		grpGroupPriority.setLayout(glgrpGRPpriority);
		grpGroupPriority.setText(Messages.GRPrioritySet);
		

		lblGRPPriority = new Label(grpGroupPriority, SWT.NONE);
		GridData gdlblGRPPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblGRPPriority.widthHint = alignCheckboxIndex;
		lblGRPPriority.setLayoutData(gdlblGRPPriority);
		lblGRPPriority.setText(Messages.GRPPriority);

		cmbGroupPriority = new Combo(grpGroupPriority, SWT.READ_ONLY);
		cmbGroupPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		cmbGroupPriority.setItems(GRPpriorityItems);

		lblGRPAction = new Label(grpGroupPriority, SWT.NONE);
		GridData gdlblGRPAction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblGRPAction.widthHint = alignCheckboxIndex;
		lblGRPAction.setLayoutData(gdlblGRPAction);
		lblGRPAction.setText(Messages.GRPAction);

		cmbGRPAction = new Combo(grpGroupPriority, SWT.READ_ONLY);
		cmbGRPAction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		cmbGRPAction.setItems(GRPACtionItems);
	}

	/**
	 * Five label and combo rows, all combos sized by alignComboxIndex. The value-count combo gets
	 * an error decoration but no items here, so its items have to be set elsewhere before it can
	 * hold a selection.
	 */
	private void addDatatsetGroup() {
		grpDataset = new Group(inadvancecomposite, SWT.NONE);
		grpDataset.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		GridLayout glgrpDatasetting = new GridLayout(2, false);
		glgrpDatasetting.marginTop = 3;
		glgrpDatasetting.marginBottom = 3;
		glgrpDatasetting.horizontalSpacing = 20;
		grpDataset.setLayout(glgrpDatasetting);
		grpDataset.setText(Messages.DataRegGroup);
		toolkit.adapt(grpDataset);
		
		lblDataplacement = new Label(grpDataset, SWT.NONE);
		GridData gdlblDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDataplacement.widthHint = alignCheckboxIndex;
		lblDataplacement.setLayoutData(gdlblDataplacement);
		toolkit.adapt(lblDataplacement, true, true);
		lblDataplacement.setText(Messages.DataplacementCombox);
		cmbDataplacement = new Combo(grpDataset, SWT.READ_ONLY);
		GridData gdcmbDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDataplacement.widthHint = alignComboxIndex;
		cmbDataplacement.setLayoutData(gdcmbDataplacement);
		toolkit.adapt(cmbDataplacement, true, true);
		cmbDataplacement.setItems(dataAlignmentItems);
		
		lblAutoclean = new Label(grpDataset, SWT.NONE);
		toolkit.adapt(lblAutoclean, true, true);
		lblAutoclean.setText(Messages.AutomatiCombox);
		cmbAutoclean = new Combo(grpDataset, SWT.READ_ONLY);
		GridData gdcmbAutoclean = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAutoclean.widthHint = alignComboxIndex;
		cmbAutoclean.setLayoutData(gdcmbAutoclean);
		toolkit.adapt(cmbAutoclean, true, true);
		cmbAutoclean.setItems(autoCleanItems);

		lblDataAccuary = new Label(grpDataset, SWT.NONE);
		toolkit.adapt(lblDataAccuary, true, true);
		lblDataAccuary.setText(Messages.ResolutionCombox);
		cmbDataAccuary = new Combo(grpDataset, SWT.READ_ONLY);	
		GridData gdcmbDataAccuary = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDataAccuary.widthHint = alignComboxIndex;
		cmbDataAccuary.setLayoutData(gdcmbDataAccuary);
		toolkit.adapt(cmbDataAccuary, true, true);
		cmbDataAccuary.setItems(dataAccuracyItems);
		
		lblCountmode = new Label(grpDataset, SWT.NONE);
		lblCountmode.setText(Messages.ValuecountmodeCombox);
		toolkit.adapt(lblCountmode, true, true);
		cmbCountmode = new Combo(grpDataset, SWT.READ_ONLY);
		GridData gdcmbValueform = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbValueform.widthHint = alignComboxIndex;
		cmbCountmode.setLayoutData(gdcmbValueform);
		cmbCountmode.setItems(addCountModeItems);
		toolkit.adapt(cmbCountmode);
		
		lblADValueCount = new Label(grpDataset, SWT.NONE);
		toolkit.adapt(lblADValueCount, true, true);
		lblADValueCount.setText(Messages.ValuecountCombox);
		cmbValueCount = new Combo(grpDataset, SWT.READ_ONLY);
		GridData gdcmbValueCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbValueCount.widthHint = alignComboxIndex;
		cmbValueCount.setLayoutData(gdcmbValueCount);
		toolkit.adapt(cmbValueCount, true, true);

		ctlERRValuecount = new MyControlDecoration(cmbValueCount, SWT.RIGHT
				| SWT.CENTER, grpDataset);
		ctlERRValuecount.hide();
		ctlERRValuecount.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
	}

	/**
	 * Both radios share one parent, so SWT keeps at most one of them selected; neither is selected
	 * when created.
	 */
	private void addWindowFunctionGroup() {
		grpWindowFun = new Group(inadvancecomposite, SWT.NONE);
		grpWindowFun.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		GridLayout glgrpWDFsetting = new GridLayout(2, false);
		glgrpWDFsetting.marginTop = 3;
		glgrpWDFsetting.marginBottom = 3;
		glgrpWDFsetting.horizontalSpacing = 20;
		grpWindowFun.setLayout(glgrpWDFsetting);
		grpWindowFun.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpWindowFun.setText(Messages.WFGroup);
		toolkit.adapt(grpWindowFun);
		rdoWDFdisable = new Button(grpWindowFun, SWT.RADIO);
		GridData gdrdoWDFdisable = new GridData(SWT.LEFT, SWT.BOTTOM, false,
				false, 1, 1);
		gdrdoWDFdisable.widthHint = alignCheckboxIndex;
		rdoWDFdisable.setLayoutData(gdrdoWDFdisable);
		toolkit.adapt(rdoWDFdisable, true, true);
		rdoWDFdisable.setText(Messages.DisableRadio);
		rdoWDFenable = new Button(grpWindowFun, SWT.RADIO);
		toolkit.adapt(rdoWDFenable, true, true);
		rdoWDFenable.setText(Messages.EnableRadio);
	}

	/**
	 * The Window A checkbox takes widthHint alignLengthIndex, so the B checkbox starts at the same
	 * offset as the second column of the compare and sampling-time groups.
	 */
	private void addWindowABOperationGroup() {
		grpWindowABOpt = new Group(inadvancecomposite, SWT.NONE);
		grpWindowABOpt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpWindowABOpt.setText(Messages.WFABGroup);
		grpWindowABOpt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpWindowABOpt);
		GridLayout glgrpWindowABOperation = new GridLayout(2, false);
		glgrpWindowABOperation.marginBottom = 3;
		glgrpWindowABOperation.marginTop = 3;
		glgrpWindowABOperation.horizontalSpacing = 20;
		grpWindowABOpt.setLayout(glgrpWindowABOperation);
		chkWindowA = new Button(grpWindowABOpt, SWT.CHECK);
		GridData gdchkWindowA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkWindowA.widthHint = alignLengthIndex;
		chkWindowA.setLayoutData(gdchkWindowA);
		toolkit.adapt(chkWindowA, true, true);
		chkWindowA.setText(Messages.WFAcheckbox);
		chkWindowB = new Button(grpWindowABOpt, SWT.CHECK);
		toolkit.adapt(chkWindowB, true, true);
		chkWindowB.setText(Messages.WFBcheckbox);

	}

	/**
	 * Two columns of reference label and text field; each text starts at "0" and is disabled along
	 * with its label. createComparechannel may append checkbox and level-combo rows to this group,
	 * and only rows added to this exact group object are recorded in the CMPA maps.
	 */
	private void addCMPAGroup() {

		grpCMPA = new Group(inadvancecomposite, SWT.NONE);
		grpCMPA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpCMPA.setText(Messages.ComparisonAGroup);
		grpCMPA.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPA);
		GridLayout glgrpAdComparisonFunctionA = new GridLayout(2, false);
		glgrpAdComparisonFunctionA.marginTop = 3;
		glgrpAdComparisonFunctionA.marginBottom = 3;
		glgrpAdComparisonFunctionA.horizontalSpacing = 20;

		grpCMPA.setLayout(glgrpAdComparisonFunctionA);

		lblRefdata0A = new Label(grpCMPA, SWT.NONE);
		lblRefdata0A.setEnabled(false);  //disable CMPA
		GridData gdlblWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblWNDdata0A.widthHint = alignLengthIndex;
		lblRefdata0A.setLayoutData(gdlblWNDdata0A);
		lblRefdata0A.setText(Messages.Ref0ATextbox);
		toolkit.adapt(lblRefdata0A, true, true);
		txtWNDdata0A = new Text(grpCMPA, SWT.BORDER);
		txtWNDdata0A.setEnabled(false);  //disable
		GridData gdtxtWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata0A.widthHint = alignComboxIndex;
		txtWNDdata0A.setLayoutData(gdtxtWNDdata0A);
		txtWNDdata0A.setText("0");
		toolkit.adapt(txtWNDdata0A, true, true);

		ctlERRCmpAData0 = new MyControlDecoration(txtWNDdata0A, SWT.RIGHT
				| SWT.CENTER, grpCMPA);
		ctlERRCmpAData0.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		ctlERRCmpAData0.hide();

		lblRefdata1A = new Label(grpCMPA, SWT.NONE);
		lblRefdata1A.setText(Messages.Ref1ATextbox);
		lblRefdata1A.setEnabled(false);  //disable
		toolkit.adapt(lblRefdata1A, true, true);
		txtWNDdata1A = new Text(grpCMPA, SWT.BORDER);
		GridData gdtxtWNDdata1A = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata1A.widthHint = alignComboxIndex;
		txtWNDdata1A.setLayoutData(gdtxtWNDdata1A);
		txtWNDdata1A.setText("0");
		txtWNDdata1A.setEnabled(false);   //disable
		toolkit.adapt(txtWNDdata1A, true, true);
		ctlERRCmpAData1 = new MyControlDecoration(txtWNDdata1A, SWT.RIGHT
				| SWT.CENTER, grpCMPA);
		ctlERRCmpAData1.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		ctlERRCmpAData1.hide();

	}

	/**
	 * Rows in order: reference 0 label and text, reference 1 label and text, channel label and
	 * combo, then an empty cell so the level combo lands in the second column under the channel
	 * combo. All reference controls start disabled with text "0".
	 */
	private void addCMPBGroup() {
		grpCMPB = new Group(inadvancecomposite, SWT.NONE);
		grpCMPB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpCMPB.setText(Messages.ComparisonBGroup);
		grpCMPB.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPB);
		GridLayout glgrpAdComparisonFunctionB = new GridLayout(2, false);
		glgrpAdComparisonFunctionB.marginBottom = 3;
		glgrpAdComparisonFunctionB.marginTop = 3;
		glgrpAdComparisonFunctionB.horizontalSpacing = 20;
		grpCMPB.setLayout(glgrpAdComparisonFunctionB);

		lblRefdata0B = new Label(grpCMPB, SWT.NONE);
		lblRefdata0B.setEnabled(false);  //disable CMPB
		GridData gdlblWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblWNDdata0B.widthHint = alignLengthIndex;
		lblRefdata0B.setLayoutData(gdlblWNDdata0B);
		toolkit.adapt(lblRefdata0B, true, true);
		lblRefdata0B.setText(Messages.Ref0BTextbox);
		txtWNDdata0B = new Text(grpCMPB, SWT.BORDER);
		txtWNDdata0B.setEnabled(false);  //disable
		GridData gdtxtWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata0B.widthHint = alignComboxIndex;
		txtWNDdata0B.setLayoutData(gdtxtWNDdata0B);
		txtWNDdata0B.setText("0");
		toolkit.adapt(txtWNDdata0B, true, true);
		ctlERRCmpBData0 = new MyControlDecoration(txtWNDdata0B, SWT.RIGHT
				| SWT.CENTER, grpCMPB);
		ctlERRCmpBData0.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		ctlERRCmpBData0.hide();
		lblRefdata1B = new Label(grpCMPB, SWT.NONE);
		lblRefdata1B.setEnabled(false);  //disable CMPB
		
		toolkit.adapt(lblRefdata1B, true, true);
		lblRefdata1B.setText(Messages.Ref1BTextbox);
		txtWNDdata1B = new Text(grpCMPB, SWT.BORDER);
		txtWNDdata1B.setEnabled(false);   //disable
		GridData gdtxtWNDdata1B = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtWNDdata1B.widthHint = alignComboxIndex;
		txtWNDdata1B.setLayoutData(gdtxtWNDdata1B);
		txtWNDdata1B.setText("0");
		toolkit.adapt(txtWNDdata1B, true, true);
		ctlERRCmpBData1 = new MyControlDecoration(txtWNDdata1B, SWT.RIGHT
				| SWT.CENTER);
		ctlERRCmpBData1.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
		ctlERRCmpBData1.hide();

		lblCMPB = new Label(grpCMPB, SWT.NONE);
		lblCMPB.setEnabled(false);
		GridData gdlblCMPB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCMPB.widthHint = alignCheckboxIndex;
		lblCMPB.setLayoutData(gdlblCMPB);
		toolkit.adapt(lblCMPB, true, true);
		lblCMPB.setText(Messages.CMPBchanCombox);
		cmbCMPBchannel = new Combo(grpCMPB, SWT.READ_ONLY);
		GridData gdcmbCMPBchannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Both combos here take the preferred width of the hidden four-item cmbCMPLevelLength, so
		// addADInputModeGroup must have run before this method.
		gdcmbCMPBchannel.widthHint = cmbCMPLevelLength.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbCMPBchannel.setLayoutData(gdcmbCMPBchannel);
		toolkit.adapt(cmbCMPBchannel);
		new Label(grpCMPB, SWT.NONE);
		ctlCMPBChanERR = new MyControlDecoration(cmbCMPBchannel, SWT.RIGHT
				| SWT.CENTER, grpCMPB);
		ctlCMPBChanERR.hide();
		ctlCMPBChanERR.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));

		cmbCMPBLevel = new Combo(grpCMPB, SWT.READ_ONLY);
		toolkit.adapt(cmbCMPBLevel);
		// Only the first two comparison levels are offered, and index 0 is selected after the
		// items are set so the combo never starts empty.
		itemsLevel = new ArrayList<String>();
		itemsLevel.add(compareItems[0]);
		itemsLevel.add(compareItems[1]);

		GridData gdcmbCMPBLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbCMPBLevel.widthHint = cmbCMPLevelLength.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		new Label(grpAnalogInputMode, SWT.NONE);
		cmbCMPBLevel.setLayoutData(gdcmbCMPBLevel);
		cmbCMPBLevel.setItems(itemsLevel.toArray(new String[0]));
		
		cmbCMPBLevel.select(0);
		ctlCMPBLevelERR = new MyControlDecoration(cmbCMPBLevel, SWT.RIGHT
				| SWT.CENTER, grpCMPB);
		ctlCMPBLevelERR.hide();
		ctlCMPBLevelERR.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));

	}

	/**
	 * Four-column group left empty here; createInputsamlingTimechannel and addTotalTimeLabel
	 * append rows to it.
	 */
	private void addSamplingTimeGroup() {
		grpSamplingTime = new Group(inadvancecomposite, SWT.NONE);
		grpSamplingTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout glgrpInputSamplingTime = new GridLayout(4, false);
		glgrpInputSamplingTime.marginTop = 3;
		glgrpInputSamplingTime.marginBottom = 3;
		glgrpInputSamplingTime.horizontalSpacing = 20;
		grpSamplingTime.setLayout(glgrpInputSamplingTime);
		grpSamplingTime
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpSamplingTime.setText(Messages.SamplingtimeGroup);
		toolkit.adapt(grpSamplingTime);
	}
	
	
	/**
	 * Not called during construction. Each call appends two rows after whatever rows already
	 * exist, each an empty first cell plus a label spanning the other three columns, so calling it
	 * after the channel rows puts the totals last.
	 */
	protected void addTotalTimeLabel() {
		new Label(grpSamplingTime, SWT.NONE);
		lblTotaltimeA = new Label(grpSamplingTime, SWT.NONE);
		lblTotaltimeA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 3, 1));
		lblTotaltimeA.setText(Messages.TotalConvertTimeLabelA.replace("oooooooooooo", "xxx"));   
		lblTotaltimeA.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));

		new Label(grpSamplingTime, SWT.NONE);
		lblTotaltimeB = new Label(grpSamplingTime, SWT.NONE);
		lblTotaltimeB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 3, 1));
		lblTotaltimeB.setText(Messages.TotalConvertTimeLabelB.replace("oooooooooooo", "xxx"));
		lblTotaltimeB.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Three columns: the enable checkbox, checked by default, then a label and a priority combo
	 * with no initial selection.
	 */
	private void addAdvanceInterruptGroup() {
		grpINTAdvance = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpINTAdvancesetting = new GridLayout(3, false);
		glgrpINTAdvancesetting.horizontalSpacing = 20;
		grpINTAdvance.setLayout(glgrpINTAdvancesetting);
		grpINTAdvance.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpINTAdvance.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpINTAdvance.setText(Messages.InterruptGroup);
		toolkit.adapt(grpINTAdvance);

		chkS12CMPAI = new Button(grpINTAdvance, SWT.CHECK);
		chkS12CMPAI.setSelection(true);
		toolkit.adapt(chkS12CMPAI, true, true);
		chkS12CMPAI.setText(Messages.S12CMPIACheckbox);

		lblPriorityGrpBL1 = new Label(grpINTAdvance, SWT.NONE);
		lblPriorityGrpBL1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));
		lblPriorityGrpBL1.setText(Messages.GroupBL1Label);
		toolkit.adapt(lblPriorityGrpBL1, true, true);
		cmbGrpBL1priority = new Combo(grpINTAdvance, SWT.READ_ONLY);
		cmbGrpBL1priority.setItems(PriorityItems);
		toolkit.adapt(cmbGrpBL1priority, true, true);
		

	}

	/**
	 * Registers widgets and values under fixed string keys for outside code, and keys must be
	 * matched exactly as spelled, including "Comparision". The maps hold the widget objects
	 * themselves, so changes made through them show in this panel. Because it reads fields, every
	 * group-building method must have run first.
	 */
	private void addPublicControlList() {
		// ComboList
		comboList.put("ComparisionBchannel", cmbCMPBchannel);
		comboList.put("ComparisionBLevel", cmbCMPBLevel);
		comboList.put("GRPAction", cmbGRPAction);
		// Button
		
		buttonList.put("WindowfunctionA", chkWindowA);
		buttonList.put("WindowfunctionB", chkWindowB);
		// TextList
		textList.put("RefData0BValue", txtWNDdata0B);
		textList.put("RefData1BValue", txtWNDdata1B);
		// LabelList
		labelList.put("GroupB", lblGroupB);
		labelList.put("GBL1priority", lblPriorityGrpBL1);
		// reference data range
		refRange.put("minRef", minRefData);
		refRange.put("maxRef", maxRefData);

		// group
		groupList.put("ADTrigger",grpADTrigger);
		groupList.put("WindowfunctionGroup", grpWindowFun);
		groupList.put("AnalogInput", grpInputCHLsetting);
		groupList.put("GRPPriority",grpGroupPriority);
		groupList.put("BasicInterrupt",grpINTBasic);
		groupList.put("AdvanceInterrupt", grpINTAdvance);
		groupList.put("Sampling", grpSamplingTime);
		
		// decoration
		decorList.put("ComparisionBLevel", ctlCMPBLevelERR);
	}

	/**
	 * For each record whose channel ID is not "-", adds a name label with a hidden error marker in
	 * the first column and a bordered strip four columns wide holding the Unused, A, B and C
	 * radios plus a filler. Sharing one parent makes the four radios mutually exclusive per
	 * channel. IDs must be non-null, and a repeated ID replaces the earlier map entries while both
	 * rows stay on screen.
	 */
	protected void createADChannel(Group group, List<GROUPADinfor> adinfor) {
		for (int i = 0; i < adinfor.size(); i++) {
			String chanId = adinfor.get(i).getChanID();
			if (!"-".equals(chanId)) {
				Label label = new Label(group, SWT.NONE);
				GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				label.setLayoutData(gdlabel);
				// Two reserved IDs get localized texts; every other channel shows the record's own
				// name.
				if (chanId.equals("Temperature")) {
					label.setText(Messages.TempCheckbox);
				} else if (chanId.equals("Internal")) {
					label.setText(Messages.InternalCheckbox);
				}
				else {
					label.setText(adinfor.get(i).getChanname());
				}
				MyControlDecoration ctl = new MyControlDecoration(label,
						SWT.RIGHT | SWT.CENTER, group);
				ctl.hide();
				ctl.setImage(ResourceManager.getPluginImage(
						"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));

				// Spans columns two to five, under the Unused, Group A and Group B headers.
				Composite groupAN = new Composite(group, SWT.BORDER);

				GridLayout glgroup2 = new GridLayout(5, false);
				glgroup2.marginTop = 0;
				glgroup2.marginBottom = 0;
				glgroup2.marginLeft = 5;
				glgroup2.marginRight = 5;
				glgroup2.marginHeight = 0;
				glgroup2.verticalSpacing = 0;
				glgroup2.marginWidth = 0;
								
				groupAN.setLayout(glgroup2);
				groupAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				toolkit.adapt(groupAN);
				toolkit.paintBordersFor(groupAN);

				Button rdoUnused = new Button(groupAN, SWT.RADIO);
				GridData gdrdoUnuse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoUnused.setLayoutData(gdrdoUnuse);

				Button rdoGroupA = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupA.setLayoutData(gdrdoGroupA);

				Button rdoGroupB = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupB.setLayoutData(gdrdoGroupB);

				// No header in this class names group C; hideGroupCItems can hide these radios.
				Button rdoGroupC = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupC.setLayoutData(gdrdoGroupC);

				new Label(groupAN, SWT.NONE);
				
				// The maps take the widgets under the raw channel ID, so iterating them lists
				// channels by ID string, not by list order.
				lblANInChan.put(chanId, label);
				ctlANERR.put(chanId, ctl);
				rdoANUnused.put(chanId, rdoUnused);
				rdoANGrpA.put(chanId, rdoGroupA);
				rdoANGrpB.put(chanId, rdoGroupB);
				rdoANGrpC.put(chanId, rdoGroupC);
				//处理 fill gap
				glgroup2.horizontalSpacing = 30 + lblGroupB.computeSize(SWT.DEFAULT, SWT.DEFAULT).x
											- rdoUnused.computeSize(SWT.DEFAULT, SWT.DEFAULT).x ;
				// The spacing set above is the header spacing 30 plus the Group B label width
				// minus one radio width, so each radio moves along by one header column: with a 60
				// px label and a 16 px radio it is 74. The radio must exist before computeSize is
				// called, and the layout is set again after the change.
				groupAN.setLayout(glgroup2);
			}
		}
	}
	
	/**
	 * Adds one checkbox per channel in list order, skipping "-" IDs; in the five-column addition
	 * group they wrap every five. They get no layout data, so each takes one cell at its default
	 * size.
	 */
	protected void createADDChannel(Group group, List<GROUPADinfor> adinfor) {
		for (int i = 0; i < adinfor.size(); i++) {
			String chanId = adinfor.get(i).getChanID();
			if (!"-".equals(chanId)) {
				Button button = new Button(group, SWT.CHECK);
				if ("Temperature".equals(chanId)) {
					button.setText(Messages.TempCheckbox);
				} else if ("Internal".equals(chanId)) {
					button.setText(Messages.InternalCheckbox);
				} else {
					button.setText(adinfor.get(i).getChanname());
				}
				// The key is the ID plus "_Add", e.g. "AN003_Add".
				chkANinAdd.put(chanId + "_Add", button);
			}
		}
	}

	/**
	 * For each channel not marked "-", adds a checkbox and a two-item level combo with a hidden
	 * error marker, so each channel forms one row in a two-column group. Widgets are created for
	 * any group passed in, but map entries are made only when that group is grpCMPA itself.
	 */
	protected void createComparechannel(Group group, List<GROUPADinfor> adinfor) {
		for (int i = 0; i < adinfor.size(); i++) {
			String chanId = adinfor.get(i).getChanID();
			if (!"-".equals(chanId)) {
				
				Button button = new Button(group, SWT.CHECK);
				// Word order depends on the locale: for Japanese the prefix text follows the
				// channel name, otherwise it comes first, e.g. prefix plus "AN000".
				if (isJa) {
					if (chanId.equals("Temperature")) {
						button.setText(Messages.TempCheckbox
								+ Messages.CMPprefixText);
					} else if (chanId.equals("Internal")) {
						button.setText(Messages.InternalCheckbox
								+ Messages.CMPprefixText);
					} else {
						button.setText(adinfor.get(i).getChanname()
								+ Messages.CMPprefixText);
					}
				} else {
					if (chanId.equals("Temperature")) {
						button.setText(Messages.CMPprefixText
								+ Messages.TempCheckbox);
					} else if (chanId.equals("Internal")) {
						button.setText(Messages.CMPprefixText
								+ Messages.InternalCheckbox);
					} else {
						button.setText(Messages.CMPprefixText
								+ adinfor.get(i).getChanname());
					}
				}
				
				Combo combo = new Combo(group, SWT.READ_ONLY);
				toolkit.adapt(combo, true, true);
				
				// Replaced for every channel, so it ends up as the item list of the last combo
				// built.
				itemsLevel = new ArrayList<String>();
				itemsLevel.add(compareItems[0]);
				itemsLevel.add(compareItems[1]);

				GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcombo.widthHint = cmbCMPLevelLength.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				combo.setLayoutData(gdcombo);
				combo.setItems(itemsLevel.toArray(new String[0]));
				combo.select(0);
				MyControlDecoration ctl = new MyControlDecoration(combo,SWT.RIGHT | SWT.CENTER, 
															group);
				ctl.hide();
				ctl.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
				// Widget equality is object identity, so only the exact CMPA group object passes
				// this test.
				if(group.equals(grpCMPA)) {
					chkANCMPA.put(chanId+"_CMPA", button);
					cmbANCMPALevel.put(chanId+"_CMPALEVEL", combo);
					ctlCMPAERR.put(chanId+"_CMPAERR", ctl);

				}
			}
		}
	}

	/*if choice the channel, sample time should insert*/
	/*not fix the number, so need use add method*/
	protected void createInputsamlingTimechannel(Group group,
			List<GROUPADinfor> adinfor) {
		// Groups channels by sampling ID: the first record with an ID builds a row, and later
		// records with the same ID only append their channel ID to it. For AN000 and AN001 sharing
		// one ID, a single row is built listing both. Rows appear in the order each ID first
		// occurs, while sampletimeInputs iterates in key order.
		for (int i = 0; i < adinfor.size(); i++) {
			String chanId = adinfor.get(i).getChanID();
			if (sampletimeInputs.containsKey(adinfor.get(i).getSamplingID())) {
				sampletimeInputs.get(adinfor.get(i).getSamplingID())
						.getChannels().add(chanId);
			} else {
				InputSamletimeInfo newsampletime = new InputSamletimeInfo(group);
				// Reserved sampling IDs get localized names; otherwise the sampling text is shown
				// with "Self-diagnosis" swapped for its localized message, so getSampling must be
				// non-null for every other ID.
				if ("Temperature".equals(adinfor.get(i).getSamplingID())) {
					newsampletime.getChan().setText(Messages.TempCheckbox);
				} else if ("Internal".equals(adinfor.get(i).getSamplingID())) {
					newsampletime.getChan().setText(Messages.InternalCheckbox);
				} else if (adinfor.get(i).getSampling().contains("Self-diagnosis")) {
					newsampletime.getChan()
					.setText(
							adinfor.get(i).getSampling().replace("Self-diagnosis",
									Messages.ANx00Selfdiagnosis));
				}
				else {
					newsampletime.getChan().setText(adinfor.get(i).getSampling());
				}
				GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				// The first two columns use alignLengthIndex and alignComboxIndex, which lines
				// them up with the reference labels and fields of the compare groups.
				gdchannel.widthHint = alignLengthIndex;
				newsampletime.getChan().setLayoutData(gdchannel);
				newsampletime.getChannels().add(adinfor.get(i).getChanID());

				GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER, false,
						false, 1, 1);
				gdtxtsample.widthHint = alignComboxIndex;
				newsampletime.getSamplingTime().setLayoutData(gdtxtsample);

				newsampletime.getActualTime().setLayoutData(gdchannel);
				// All four controls of a new row start disabled and stay so until enabled
				// elsewhere.
				newsampletime.getChan().setEnabled(false);
				newsampletime.getSamplingTime().setEnabled(false);
				newsampletime.getUnit().setEnabled(false);
				newsampletime.getActualTime().setEnabled(false);
				sampletimeInputs.put(adinfor.get(i).getSamplingID(),
						newsampletime);
			}

		}
	}
	
	/**
	 * Checks the trigger text for timer names in the fixed order MTU, GPT, TMR, TPU, ELC, and the
	 * first one found fills the placeholder in the note and shows the label; a trigger containing
	 * both MTU and ELC gets MTU. With no match the label is hidden but keeps its grid cell. The
	 * trigger must be non-null.
	 */
	protected void refreshTriggerNote(String trigger, Label label){
		if(trigger.contains("MTU")) {
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "MTU"));
			label.setVisible(true);
		}else if(trigger.contains("GPT")){
			
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "GPT"));
			label.setVisible(true);
		}else if(trigger.contains("TMR")){
			
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TMR"));
			label.setVisible(true);
		}else if(trigger.contains("TPU")){
			
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TPU"));
			label.setVisible(true);
		}
		else if(trigger.contains("ELC")){
			
			label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "ELC"));
			label.setVisible(true);
		}else {
			label.setVisible(false);
		}
	}
	
	/**
	 * Hides every group C radio created so far; channels added after this call keep visible C
	 * radios, and hidden radios still hold their grid cells, so the spacing of the row stays the
	 * same.
	 */
	protected void hideGroupCItems() {
		for(Map.Entry<String, Button> groupC:rdoANGrpC.entrySet()) {
			groupC.getValue().setVisible(false);
			
		}
	}

	/**
	 * Delegates to a protected method so subclasses can add entries while callers keep using this
	 * interface method.
	 */
	@Override
	public CompositePreference getPreference() {
		return getGSPPreference();
	}

	@Override
	public void setPreference(CompositePreference preference) {
		setGSPPreference(preference);
	}
	
	/**
	 * Records only whether each section is expanded, under "basic" and "advance", the same keys
	 * setGSPPreference reads back.
	 */
	protected CompositePreference getGSPPreference() {
		final CompositePreference preference = new CompositePreference();
		// Both sections exist once the constructor has finished, so this is valid only after
		// construction.
		boolean basicOpen = basicsection.isExpanded();
		boolean advanceOpen = advancesectionSummary.isExpanded();
		
		preference.putBoolean("basic", basicOpen);
		preference.putBoolean("advance", advanceOpen);

		return preference;
	}

	
	/**
	 * Restores the expansion of both sections from the keys written by getGSPPreference; control
	 * values are not restored here.
	 */
	protected void setGSPPreference(final CompositePreference preference) {
		final boolean basicOpen = preference
				.getBoolean("basic");
		final boolean advanceOpen = preference
				.getBoolean("advance");
		setSectExpand(basicOpen, basicsection);
		setSectExpand(advanceOpen, advancesectionSummary);
	}
	
	/**
	 * Same effect as section.setExpanded(open).
	 */
	protected void setSectExpand(boolean open, Section section) {
		if (open) {
			section.setExpanded(true);
		} else {
			section.setExpanded(false);
		}
	}

	
	/**
	 * These getters return the live maps, not copies, so entries a caller adds or removes change
	 * what every other caller of the same getter sees.
	 */
	public SortedMap<String, Combo> getComboList(){
		return comboList;
	}
	
	
	public SortedMap<String, Integer> getRefrangeList(){
		return refRange;
	}
	
	public SortedMap<String, Text> getTextList(){
		return textList;
	}
	
	public SortedMap<String, Button> getButtonList(){
		return buttonList;
	}
	
	public SortedMap<String, Group> getGroupList(){
		return groupList;
	}
	
	public SortedMap<String, MyControlDecoration> getDecorList(){
		return decorList;
	}
	
	public SortedMap<String, Label> getLabelList(){
		return labelList;
	}
	
	/**
	 * Returns the toolkit that styled this panel's controls, so controls added by callers can be
	 * adapted the same way.
	 */
	public FormToolkit getToolki() {
		return toolkit;
	}
	
	/**
	 * Returns the shared static array itself; writing into it changes the items that every
	 * instance passes to setItems afterwards.
	 */
	public String[] getPriorityItems() {
		return PriorityItems;
	}
	
	/**
	 * Width measured from the hidden chkAlign checkbox; callers can use it as a widthHint to line
	 * up with the first columns of this panel.
	 */
	public int getAlignCheckboxIndex() {
		return alignCheckboxIndex;
	}
	
	/**
	 * Client composite of the basic section, laid out in one column, so controls added to it stack
	 * as further rows of that section.
	 */
	public Composite getInbasiccomposite() {
		return inbasiccomposite;
	}

}
