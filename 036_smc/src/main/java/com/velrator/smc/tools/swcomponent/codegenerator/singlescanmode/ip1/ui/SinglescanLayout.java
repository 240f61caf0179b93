/*
 * Builds the SWT form for a single-scan analog-to-digital converter setting page and keeps its
 * many controls consistent with each other. The constructor lays out a Basic and an Advance
 * section. Subclasses then fill the channel, adding and sampling-time groups through the create
 * methods, and must set the trigger lists, clock values, device name, message service and
 * total-time label. After each user change, refreshS12adpage and the smaller refresh methods
 * recompute which widgets are enabled, rebuild combo item lists, validate text fields against
 * clock-derived ranges, show or hide error decorations and recompute the displayed total
 * conversion time. The shared maps from channel ID to widget are what link these steps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract base for the page. It holds every widget and the enable/validation rules, and leaves
 * device-specific filling and event wiring to subclasses.
 */
public abstract class SinglescanLayout extends AbstractComposite{
	
	/**
	 * Sampling-time row used for the DSH channels; enableDSHsampling and checkDSHsampling
	 * dereference it, so it must be assigned before either runs.
	 */
	protected InputsamplingtimeInfo inputSamplingtimeDCH;
	
	/**
	 * Result of parsing a text field: NoError when the value parsed and is in range, NotInt when
	 * it did not parse, NotInRange when it parsed but fell outside min..max.
	 */
	protected enum TextErrorType{
		NoError,
		NotInt,
		NotInRange
	}
	
	/**
	 * One sampling-time row per inputsamplingID; several channel IDs can share a row through its
	 * channels list (see createInputsamlingTimechannel).
	 */
	protected SortedMap<String,InputsamplingtimeInfo> inputSamplingtimechannels = new TreeMap<String,InputsamplingtimeInfo>();
	
	/**
	 * Input channel checkboxes keyed by channel ID, for example "ANx00", "Temperature" or
	 * "Internal"; most refresh methods iterate this map in sorted key order.
	 */
	protected SortedMap<String,Button> chkANInputchan = new TreeMap<String,Button>();
	/**
	 * Checkboxes of the adding-count group, keyed by channel ID plus "_Add", so refreshADItems can
	 * find them by substring match on the channel ID.
	 */
	protected SortedMap<String,Button> chkANInputchan_add = new TreeMap<String,Button>();
	/**
	 * Comparison-A checkboxes keyed by channel ID plus "_CMPA"; the matching level combo and error
	 * decoration use the same ID with "_CMPALEVEL" and "_CMPAERR".
	 */
	protected SortedMap<String,Button> chkANCMPAchan = new TreeMap<String,Button>();
	protected SortedMap<String,Combo> cmbANCMPAchan_level = new TreeMap<String,Combo>();
	protected SortedMap<String,MyControlDecoration> ctlCMPAERR = new TreeMap<String,MyControlDecoration>();
	
	/**
	 * Scratch list rebuilt for every comparison combo in createComparechannel.
	 */
	protected List<String> itemsLevel = new ArrayList<String>();
	/**
	 * Three-decimal formatter with English symbols, so the decimal separator is always a dot and
	 * Double.valueOf can parse the formatted text back under any default locale.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));

	protected IMessageService messageService;
	
	/**
	 * True under a Japanese default locale; createComparechannel uses it to put the comparison
	 * text after the channel name instead of before it.
	 */
	private boolean isJa = Locale.getDefault().getLanguage().equals("ja");
	
	protected String[] valuetriggerSource;
	protected String[] triggerSourceItems;	
	protected String[] triggerSourceItems_Sync;
	protected String errIDPCLK = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodePCLK";
	protected String devicename="";
	protected String channel = "";
	/**
	 * Clock values used as divisors in every time formula. pclk starts at 0, which makes each time
	 * helper return 0 until refreshInputsamplingtimeRange copies pclkc or pclkd into it.
	 */
	protected double pclkb = 60;
	protected double iclk = 120;
	protected double pclk = 0;
	protected double pclkc = 60;
	protected double pclkd = 60;
	protected double countClock;
	/**
	 * Default sampling-time limits; refreshInputsamplingtimeRange replaces them with values
	 * derived from pclk.
	 */
	protected Double minSamplingState = 0.083;
	protected Double maxSamplingState = 4.25;
	protected Double minDSHSamplingState = 0.067;
	/**
	 * Range for the window reference values; refreshRefDatarange rewrites maxRefData from the
	 * resolution and count mode.
	 */
	public Integer minRefData = 0;
	public Integer maxRefData = 4095;
	/**
	 * Last parsed reference values; refreshInputRefvalue writes them as soon as a field parses,
	 * before any range check.
	 */
	public Integer RefData0A = 0;
	public Integer RefData1A = 0;
	public Integer RefData0B = 0;
	public Integer RefData1B = 0;
	 
	protected FormToolkit toolkit;
	protected Form form;
	protected Composite basicbody;
	protected Section basicsection;
	protected Composite inbasiccomposite;
	protected Group grpAnalogInputMode;
	protected Button chkDBTmode;
	protected Button chkExtendmode;
	protected MyControlDecoration ctlERRDBTmode;
	protected MyControlDecoration ctlERRDBTEXTMode;
	protected Combo cmbCMPLevel_length;
	
	protected Group grpInputCHLsetting;
	protected Group grpStartTRGsetting;
	protected Label lblTrigger;
	protected Combo cmbTrigger;
	protected MyControlDecoration ctlERRTrigger;
	protected Label lblNote;
	/**
	 * Hidden checkbox kept only to measure text width; align_length_index holds that width and is
	 * reused as a widthHint for labels in other groups.
	 */
	protected Button aligh_lenght;
	/**
	 * The three align_*_index widths are measured in the constructor before the Advance groups are
	 * built, because those groups use them as widthHint to line up their columns.
	 */
	protected int align_length_index;
	protected int align_checkbox_index;
	protected int align_combox_index;
	protected String align_lengthtext = Messages.align_lengthtext;
	protected Group grpINTBasic;
	protected Button chkS12ADI;	
	protected Label lblS12ADIPriority;
	protected Combo cmbS12ADIPriority;
	
	protected Section advancesectionSummary;
	protected Composite inadvancecomposite;
	protected Group grpSFDsetting;
	protected Label lblSDFmode;
	protected Label lblSFDvoltage;
	protected Combo cmbSFDvoltage;
	protected Combo cmbSFDmode;
	protected Group grpDDSsetting;
	protected Label lblDDcharge;
	protected Label lblDDperiod;
	protected Combo cmbDDcharge;
	protected Combo cmbDDperiod;
	protected Group grpDSHchannelsetting;
	protected Button chkDSHAN000;
	protected Button chkDSHAN001;
	protected Button chkDSHAN002;
	protected Group grpADDvaluesetting;
	protected Group grpDatasetting;
	protected Label lblDataplacement ;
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
	
	protected Group grpWDFsetting;
	protected Button rdoWDFdisable;
	protected Button rdoWDFenable ;
	protected Group grpWindowABOperation;
	protected Button chkWindowA;
	protected Button chkWindowB;
	protected Label lblABComplex;
	protected Combo cmbABComplex;
	protected Group grpAdComparisonFunction_A;
	protected Label lblRefdata0A;
	protected Label lblRefdata1A;
	protected Text txtWNDdata0A;
	protected Text txtWNDdata1A;
	protected MyControlDecoration ctlERRCmpAData0;
	protected MyControlDecoration ctlERRCmpAData1;
	protected Group grpAdComparisonFunction_B;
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
	protected Group grpInputSamplingTime;
	protected Label lblTotaltime;
	protected Group grpINTAdvancesetting;
	protected Button chkS12CMPAI;
	protected Button chkS12CMPBI;	
	protected Label lblPriorityS12CMPAI;
	protected Label lblPriorityS12CMPBI;
	protected Combo cmbS12CMPIpriority;
	protected Combo cmbS12CMPBIpriority;
	InputsamplingtimeInfo dshCircuit; 
	
	
	protected Button chkAlign;
	protected Combo cmb_Align;
	protected Group grpNote;
	protected Label lblNotePort;
	protected Label lblNotePort2;
		
	/**
	 * Builds every fixed widget top to bottom: the Note, analog mode, channel, trigger and
	 * interrupt groups in the Basic section, then the adding, SFD, DD, DSH, data register, window,
	 * comparison, sampling-time and interrupt groups in the Advance section. The channel, adding
	 * and sampling groups are left empty for the create methods to fill later.
	 */
	public SinglescanLayout(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		// The toolkit gives each adapted widget the form's colors and borders; widgets made
		// without toolkit.adapt keep the default look.
		toolkit = new FormToolkit(getDisplay());		
				
		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));		
				
		basicbody =  form.getBody();
		basicbody.setLayout(new GridLayout());
				
		// Expanded by default; getPreference and setPreference save and restore this expanded
		// state.
		basicsection = toolkit.createSection(basicbody, Section.EXPANDED|Section.TWISTIE|Section.TITLE_BAR);
		basicsection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		basicsection.setText(Messages.BasicSection);				

		//[Basic]---------------------------------------------------------------------------------------------------------------------------------------------------------------
		inbasiccomposite = new Composite(basicsection, SWT.NONE);
		toolkit.adapt(inbasiccomposite);
		basicsection.setClient(inbasiccomposite);
		inbasiccomposite.setLayout(new GridLayout(1, false));	
		
		//Note
		grpNote = new Group(inbasiccomposite,SWT.NONE);				
		grpNote.setLayout(new GridLayout(1, true));
		grpNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2));					
		grpNote.setText(Messages.Note);
						
		lblNotePort = new Label(grpNote,SWT.NONE);
		lblNotePort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNotePort.setText(Messages.labelNote04);
		lblNotePort.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblNotePort2 = new Label(grpNote,SWT.NONE);
		lblNotePort2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNotePort2.setText(Messages.labelNote09DE);
		lblNotePort2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		//Analog input	
		grpAnalogInputMode = new Group(inbasiccomposite, SWT.NONE);				
		// Four columns: double checkbox, extended checkbox, the hidden level-length combo and a
		// filler label.
		GridLayout gl_grpAnalogInputMode = new GridLayout(4, false);
		gl_grpAnalogInputMode.horizontalSpacing = 40;
		grpAnalogInputMode.setLayout(gl_grpAnalogInputMode);
		grpAnalogInputMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));					
		grpAnalogInputMode.setText(Messages.ANmodeGroup);
		toolkit.adapt(grpAnalogInputMode);
		
		chkDBTmode = new Button(grpAnalogInputMode, SWT.CHECK);
		chkDBTmode.setText(Messages.DoubleCheckbox);
		toolkit.adapt(chkDBTmode, true, true);
		
		//Error error exists two and more selected input channel
		ctlERRDBTmode = new MyControlDecoration(chkDBTmode, SWT.RIGHT | SWT.CENTER, grpAnalogInputMode);
		// Error decorations start hidden; CheckMuliplechannel and checkDoubleExtendedMode show
		// them later.
		ctlERRDBTmode.hide();
		ctlERRDBTmode.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
		ctlERRDBTmode.setDescriptionText(IP1SinglescanConstants.errNotSinglechannel);
		
		chkExtendmode = new Button(grpAnalogInputMode, SWT.CHECK);
		chkExtendmode.setText(Messages.ExtendCheckbox);
		toolkit.adapt(chkExtendmode,true,true);	
		
		ctlERRDBTEXTMode = new MyControlDecoration(chkExtendmode, SWT.RIGHT | SWT.CENTER, grpAnalogInputMode);
		ctlERRDBTEXTMode.hide();
		ctlERRDBTEXTMode.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));	
		// The description is built by putting the double-mode checkbox text into the "xxx"
		// placeholder of the shared invalid-setting message.
		ctlERRDBTEXTMode.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.DoubleCheckbox));
	
		// Never shown; it only supplies a preferred width (computeSize) for every comparison level
		// combo, so all of them line up with the widest compare item.
		cmbCMPLevel_length =  new Combo(grpAnalogInputMode, SWT.NONE);
		cmbCMPLevel_length.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cmbCMPLevel_length.setItems(IP1SinglescanConstants.compareItems);
		cmbCMPLevel_length.setVisible(false);
		new Label(grpAnalogInputMode, SWT.NONE);
		
		//Analog input channel
		grpInputCHLsetting = new Group(inbasiccomposite, SWT.NONE);				
		grpInputCHLsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));					
		GridLayout gl_grpInputCHLsetting = new GridLayout(5, false);
		gl_grpInputCHLsetting.marginTop = 3;
		gl_grpInputCHLsetting.marginBottom = 3;
		gl_grpInputCHLsetting.horizontalSpacing = 50;
		grpInputCHLsetting.setLayout(gl_grpInputCHLsetting);
		grpInputCHLsetting.setText(Messages.ANinputGroup);
		toolkit.adapt(grpInputCHLsetting);
		
		//Trigger source
		grpStartTRGsetting = new Group(inbasiccomposite, SWT.NONE);	
		grpStartTRGsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpStartTRGsetting.setText(Messages.TriggerGroup);
		GridLayout gl_grpStartTRGsetting = new GridLayout(5, false);
		gl_grpStartTRGsetting.marginTop = 3;
		gl_grpStartTRGsetting.marginBottom = 3;
		gl_grpStartTRGsetting.horizontalSpacing = 40;
		grpStartTRGsetting.setLayout(gl_grpStartTRGsetting);
				
		lblTrigger = new Label(grpStartTRGsetting, SWT.NONE);
		toolkit.adapt(lblTrigger,true,true);
		lblTrigger.setText(Messages.TriggersourceCombox);
		
		aligh_lenght = new Button(grpStartTRGsetting, SWT.CHECK);
    	aligh_lenght.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    	toolkit.adapt(aligh_lenght, true, true);
    	aligh_lenght.setText(align_lengthtext);
    	// computeSize(-1, -1) is SWT.DEFAULT in both directions, so this is the natural width of
    	// the text.
    	align_length_index =  aligh_lenght.computeSize(-1, -1).x;
    	aligh_lenght.setVisible(false);	
       
    	// Filler that ends the first row of the five-column trigger grid, so the next widget
    	// starts the second row.
    	new Label(grpStartTRGsetting, SWT.NONE);  //1 line
		
		chkAlign = new Button(grpStartTRGsetting, SWT.CHECK);	//2nd line	
		chkAlign.setText(Messages.chkAlign);
		// Width of the longest checkbox text, used later as widthHint for the first column of the
		// SFD, DD, data and window groups.
		align_checkbox_index =  chkAlign.computeSize(-1, -1).x;
		chkAlign.setVisible(false);	
		toolkit.adapt(chkAlign, true, true);
		
		cmb_Align =  new Combo(grpStartTRGsetting, SWT.READ_ONLY);    
		// Single placeholder item chosen only to measure a combo width for align_combox_index; the
		// combo itself stays invisible.
		cmb_Align.setItems(new String[] { "Disable automatic cleaning"});
		cmb_Align.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmb_Align);
	    cmb_Align.select(0);
	    align_combox_index =  cmb_Align.computeSize(-1, -1).x;
		cmb_Align.setVisible(false);
		
		cmbTrigger = new Combo(grpStartTRGsetting,SWT.READ_ONLY);		
		// Spans three of the five columns so long trigger names are not clipped; items come later
		// from refreshTrigger.
		cmbTrigger.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));	
		toolkit.adapt(cmbTrigger, true, true);		
		
		ctlERRTrigger = new MyControlDecoration(cmbTrigger,  SWT.RIGHT | SWT.CENTER,grpStartTRGsetting);
		ctlERRTrigger.hide();
		ctlERRTrigger.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));	
		
		lblNote = new Label(grpStartTRGsetting,SWT.NONE);	
		toolkit.adapt(lblNote, true, true);
		lblNote.setVisible(false);
		// Holds the raw template for now; refreshTriggerNote replaces the "ooooo" placeholder and
		// decides whether the note is visible.
		lblNote.setText(IP1SinglescanConstants.triggerSourceStr);
		lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		new Label(grpStartTRGsetting, SWT.NONE); 		
		
		//Interrupt
		grpINTBasic = new Group(inbasiccomposite,SWT.NONE);
		grpINTBasic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTBasic.setText(Messages.InterruptGroup);
		grpINTBasic.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpINTBasic);	
		
		GridLayout gl_grpINTBasic = new GridLayout(3, false);
		gl_grpINTBasic.marginBottom = 3;
		gl_grpINTBasic.marginTop = 3;
		gl_grpINTBasic.horizontalSpacing = 20;
		grpINTBasic.setLayout(gl_grpINTBasic);
		

		chkS12ADI = new Button(grpINTBasic, SWT.CHECK);
		chkS12ADI.setText(Messages.S12ADICheckbox); 
		// Selected by default; the same holds for the two comparison interrupt checkboxes in the
		// Advance section.
		chkS12ADI.setSelection(true);
		toolkit.adapt(chkS12ADI,true,true);
		
		lblS12ADIPriority = new Label(grpINTBasic, SWT.NONE);
		lblS12ADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblS12ADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12ADIPriority,true,true);
		
		cmbS12ADIPriority = new Combo(grpINTBasic,SWT.READ_ONLY);		
		cmbS12ADIPriority.setItems(IP1SinglescanConstants.PriorityItems);
		cmbS12ADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbS12ADIPriority);
			
		GridLayout gl_grpStarttrigger = new GridLayout(5, false);
		gl_grpStarttrigger.horizontalSpacing = 20;
		gl_grpStarttrigger.verticalSpacing = 20;
		
		//[Advance]----------------------------------------------------------------------------------------------------------------------------------------------------------------------
		advancesectionSummary = toolkit.createSection(basicbody, Section.EXPANDED|Section.TWISTIE|Section.TITLE_BAR);
		advancesectionSummary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advancesectionSummary.setText(Messages.AdvanceSection);

		inadvancecomposite = new Composite(advancesectionSummary, SWT.NONE);
		toolkit.adapt(inadvancecomposite);
		advancesectionSummary.setClient(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));	
		
		//Add count
		grpADDvaluesetting = new Group(inadvancecomposite, SWT.NONE);				
		grpADDvaluesetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));					
		GridLayout gl_grpADDvaluesetting = new GridLayout(5, false);
		gl_grpADDvaluesetting.marginTop = 3;
		gl_grpADDvaluesetting.marginBottom = 3;
		gl_grpADDvaluesetting.horizontalSpacing = 50;
		grpADDvaluesetting.setLayout(gl_grpADDvaluesetting);
		toolkit.adapt(grpADDvaluesetting);
		grpADDvaluesetting.setText(Messages.AddCountGroup);
		
		//SFD
		grpSFDsetting = new Group(inadvancecomposite, SWT.NONE);
		GridLayout gl_grpSFDsetting = new GridLayout(2, false);
		gl_grpSFDsetting.marginTop = 3;
		gl_grpSFDsetting.marginBottom = 3;
		gl_grpSFDsetting.horizontalSpacing = 20;
		grpSFDsetting.setLayout(gl_grpSFDsetting);
		grpSFDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSFDsetting.setText(Messages.SDFGroup);
		toolkit.adapt(grpSFDsetting);
		
		lblSDFmode = new Label(grpSFDsetting,SWT.NONE);
		GridData gd_lblSDFmode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSDFmode.widthHint = align_checkbox_index;
		lblSDFmode.setLayoutData(gd_lblSDFmode);
		lblSDFmode.setText(Messages.SDFmodeCombox);
		toolkit.adapt(lblSDFmode,true,true);
		
		cmbSFDmode = new Combo(grpSFDsetting,SWT.READ_ONLY);	
		GridData gd_cmbSDFmode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbSDFmode.widthHint = align_combox_index;
		cmbSFDmode.setLayoutData(gd_cmbSDFmode);
		cmbSFDmode.setItems(IP1SinglescanConstants.selfDFmodeItems);	
		toolkit.adapt(cmbSFDmode);
		
			
		lblSFDvoltage = new Label(grpSFDsetting, SWT.NONE);
		toolkit.adapt(lblSFDvoltage,true,true);
		lblSFDvoltage.setText(Messages.SDFvoltageCombox);
		
		cmbSFDvoltage = new Combo(grpSFDsetting,SWT.READ_ONLY);	
		GridData gd_cmbSFDvoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbSFDvoltage.widthHint = align_combox_index;
		cmbSFDvoltage.setLayoutData(gd_cmbSFDvoltage);
		toolkit.adapt(cmbSFDvoltage,true,true);		
				
		//DD
		grpDDSsetting = new Group(inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));			
		GridLayout gl_grpDDSsetting = new GridLayout(2, false);				
		gl_grpDDSsetting.marginTop = 3;
		gl_grpDDSsetting.marginBottom = 3;
		gl_grpDDSsetting.horizontalSpacing = 20;
		grpDDSsetting.setLayout(gl_grpDDSsetting);

		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);
		
		lblDDcharge = new Label(grpDDSsetting,SWT.NONE);
		GridData gd_lblDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDDcharge.widthHint = align_checkbox_index;
		lblDDcharge.setLayoutData(gd_lblDDcharge);
		toolkit.adapt(lblDDcharge,true,true);
		lblDDcharge.setText(Messages.ChargeCombox);
		
		cmbDDcharge = new Combo(grpDDSsetting,SWT.READ_ONLY);
		GridData gd_cmbDDcharge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbDDcharge.widthHint = align_combox_index;
		cmbDDcharge.setLayoutData(gd_cmbDDcharge);		
		toolkit.adapt(cmbDDcharge,true,true);
		cmbDDcharge.setItems(IP1SinglescanConstants.DDchargeItems);
				
		lblDDperiod = new Label(grpDDSsetting,SWT.NONE);
		toolkit.adapt(lblDDperiod,true,true);
		lblDDperiod.setText(Messages.PeriodCombox);	
		
		cmbDDperiod = new Combo(grpDDSsetting,SWT.READ_ONLY);
		GridData gd_cmbDDperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbDDperiod.widthHint = align_combox_index;
		cmbDDperiod.setLayoutData(gd_cmbDDperiod);
		toolkit.adapt(cmbDDperiod,true,true);
		cmbDDperiod.setItems(IP1SinglescanConstants.DDSperiodItems);
		
		//DSH
		grpDSHchannelsetting = new Group(inadvancecomposite, SWT.NONE);		
		grpDSHchannelsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_grpDSHchannelsetting = new GridLayout(3, false);			
		gl_grpDSHchannelsetting.marginBottom = 3;
		gl_grpDSHchannelsetting.marginTop = 3;
		gl_grpDSHchannelsetting.horizontalSpacing = 50;
		grpDSHchannelsetting.setLayout(gl_grpDSHchannelsetting);
	
		grpDSHchannelsetting.setText(Messages.DSHGroup);
		toolkit.adapt(grpDSHchannelsetting);
		
		// The three DSH checkboxes have fixed labels; refreshDSHchannel enables each one only
		// while the matching ANx00, ANx01 or ANx02 input is enabled and selected.
		chkDSHAN000 = new Button(grpDSHchannelsetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN000,true,true);
		chkDSHAN000.setText("AN000");
		
		chkDSHAN001 = new Button(grpDSHchannelsetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN001,true,true);
		chkDSHAN001.setText("AN001");
		
		chkDSHAN002 = new Button(grpDSHchannelsetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN002,true,true);
		chkDSHAN002.setText("AN002");	

		//DATAREG
		grpDatasetting = new Group(inadvancecomposite, SWT.NONE);
		grpDatasetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_grpDatasetting = new GridLayout(2, false);
		gl_grpDatasetting.marginTop = 3;
		gl_grpDatasetting.marginBottom = 3;
		gl_grpDatasetting.horizontalSpacing = 20;
		grpDatasetting.setLayout(gl_grpDatasetting);
		grpDatasetting.setText(Messages.DataRegGroup);
		toolkit.adapt(grpDatasetting);

		lblDataplacement = new Label(grpDatasetting,SWT.NONE);
		GridData gd_lblDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDataplacement.widthHint = align_checkbox_index;
		lblDataplacement.setLayoutData(gd_lblDataplacement);		
		toolkit.adapt(lblDataplacement,true,true);
		lblDataplacement.setText(Messages.DataplacementCombox);
			
		cmbDataplacement = new Combo(grpDatasetting,SWT.READ_ONLY);	
		GridData gd_cmbDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbDataplacement.widthHint = align_combox_index;
		cmbDataplacement.setLayoutData(gd_cmbDataplacement);
		toolkit.adapt(cmbDataplacement,true,true);
		cmbDataplacement.setItems(IP1SinglescanConstants.dataAlignmentItems);
			
		lblAutoclean = new Label(grpDatasetting,SWT.NONE);
		toolkit.adapt(lblAutoclean,true,true);
		lblAutoclean.setText(Messages.AutomatiCombox);
		
		cmbAutoclean = new Combo(grpDatasetting,SWT.READ_ONLY);		
		GridData gd_cmbAutoclean = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbAutoclean.widthHint = align_combox_index;
		cmbAutoclean.setLayoutData(gd_cmbAutoclean);
		toolkit.adapt(cmbAutoclean,true,true);
		cmbAutoclean.setItems(IP1SinglescanConstants.autoCleanItems);

		lblDataAccuary = new Label(grpDatasetting,SWT.NONE);
		toolkit.adapt(lblDataAccuary,true,true);
		lblDataAccuary.setText(Messages.ResolutionCombox);
		
		cmbDataAccuary = new Combo(grpDatasetting,SWT.READ_ONLY);		
		GridData gd_cmbDataAccuary = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbDataAccuary.widthHint = align_combox_index;
		cmbDataAccuary.setLayoutData(gd_cmbDataAccuary);
		toolkit.adapt(cmbDataAccuary,true,true);
		cmbDataAccuary.setItems(IP1SinglescanConstants.dataAccuracyItems);

		lblCountmode = new Label(grpDatasetting, SWT.NONE);
		lblCountmode.setText(Messages.ValuecountmodeCombox);
		toolkit.adapt(lblCountmode,true,true);
		cmbCountmode = new Combo(grpDatasetting, SWT.READ_ONLY);
		GridData gd_cmbValueform = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbValueform.widthHint = align_combox_index;
		cmbCountmode.setLayoutData(gd_cmbValueform);
		cmbCountmode.setItems(IP1SinglescanConstants.addCountModeItems);
		toolkit.adapt(cmbCountmode);
		
		lblADValueCount = new Label(grpDatasetting,SWT.NONE);
		toolkit.adapt(lblADValueCount,true,true);
		lblADValueCount.setText(Messages.ValuecountCombox);
			
		cmbValueCount = new Combo(grpDatasetting,SWT.READ_ONLY);		
		GridData gd_cmbValueCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbValueCount.widthHint = align_combox_index;
		cmbValueCount.setLayoutData(gd_cmbValueCount);
		toolkit.adapt(cmbValueCount,true,true);
		cmbValueCount.setItems(IP1SinglescanConstants.addCountItems);
						
		// Decoration for an invalid value-count choice; subclasses decide when to show it.
		ctlERRValuecount = new MyControlDecoration(cmbValueCount,SWT.RIGHT | SWT.CENTER ,grpDatasetting);
		ctlERRValuecount.hide();
		ctlERRValuecount.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode", "resource/icons/icon_error.png"));
			
		////WINDOW FUNCTION
		//WFR
		grpWDFsetting = new Group(inadvancecomposite, SWT.NONE);
		grpWDFsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_grpWDFsetting = new GridLayout(2, false);
		gl_grpWDFsetting.marginTop = 3;
		gl_grpWDFsetting.marginBottom = 3;
		gl_grpWDFsetting.horizontalSpacing = 20;
		grpWDFsetting.setLayout(gl_grpWDFsetting);
		grpWDFsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpWDFsetting.setText(Messages.WFGroup);
		toolkit.adapt(grpWDFsetting);
	

		// The disable/enable radio pair chooses which compare items refreshCMPALevel offers and
		// whether the second reference fields of windows A and B are enabled.
		rdoWDFdisable = new Button(grpWDFsetting, SWT.RADIO);
		GridData gd_rdoWDFdisable = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);		
		gd_rdoWDFdisable.widthHint = align_checkbox_index;
		rdoWDFdisable.setLayoutData(gd_rdoWDFdisable);
		toolkit.adapt(rdoWDFdisable,true,true);
		rdoWDFdisable.setText(Messages.DisableRadio);	
		
		rdoWDFenable = new Button(grpWDFsetting,SWT.RADIO);
		toolkit.adapt(rdoWDFenable,true,true);
		rdoWDFenable.setText(Messages.EnableRadio);
					
		//WAB
		grpWindowABOperation = new Group(inadvancecomposite, SWT.NONE);
		grpWindowABOperation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));				
		grpWindowABOperation.setText(Messages.WFABGroup);
		grpWindowABOperation.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpWindowABOperation);
		GridLayout gl_grpWindowABOperation = new GridLayout(2, false);
		gl_grpWindowABOperation.marginBottom = 3;
		gl_grpWindowABOperation.marginTop = 3;
		gl_grpWindowABOperation.horizontalSpacing = 20;
		grpWindowABOperation.setLayout(gl_grpWindowABOperation);	
			
		chkWindowA = new Button(grpWindowABOperation, SWT.CHECK);
		GridData gd_chkWindowA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkWindowA.widthHint = align_checkbox_index;
		chkWindowA.setLayoutData(gd_chkWindowA);
		toolkit.adapt(chkWindowA,true,true);
		chkWindowA.setText(Messages.WFAcheckbox);
		
		chkWindowB = new Button(grpWindowABOperation, SWT.CHECK);
		toolkit.adapt(chkWindowB,true,true);
		chkWindowB.setText(Messages.WFBcheckbox);
		
		lblABComplex = new Label(grpWindowABOperation, SWT.NONE);
		toolkit.adapt(lblABComplex,true,true);
		lblABComplex.setText(Messages.WFABComplexcombox);
			
		cmbABComplex = new Combo(grpWindowABOperation, SWT.READ_ONLY);
		GridData gd_cmbABComplex = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		cmbABComplex.setLayoutData(gd_cmbABComplex);
		cmbABComplex.setItems(IP1SinglescanConstants.cmbABComplexItems);
		toolkit.adapt(cmbABComplex);
			
		//CMPA function
		grpAdComparisonFunction_A = new Group(inadvancecomposite, SWT.NONE);		
		grpAdComparisonFunction_A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));		
		grpAdComparisonFunction_A.setText(Messages.ComparisonAGroup);
		grpAdComparisonFunction_A.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpAdComparisonFunction_A);
		GridLayout gl_grpAdComparisonFunction_A = new GridLayout(2, false);
		gl_grpAdComparisonFunction_A.marginTop = 3;
		gl_grpAdComparisonFunction_A.marginBottom = 3;
		gl_grpAdComparisonFunction_A.horizontalSpacing = 20;
		grpAdComparisonFunction_A.setLayout(gl_grpAdComparisonFunction_A);	
		
		lblRefdata0A = new Label(grpAdComparisonFunction_A, SWT.NONE);
		GridData gd_lblWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblWNDdata0A.widthHint = align_length_index;
		lblRefdata0A.setLayoutData(gd_lblWNDdata0A);		
		lblRefdata0A.setText(Messages.Ref0ATextbox);
		toolkit.adapt(lblRefdata0A,true,true);
		
		txtWNDdata0A = new Text(grpAdComparisonFunction_A, SWT.BORDER);
		GridData gd_txtWNDdata0A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtWNDdata0A.widthHint = align_combox_index;
		txtWNDdata0A.setLayoutData(gd_txtWNDdata0A);
		// Reference fields start at "0"; refreshInputRefvalue parses them as decimal or 0x hex
		// integers.
		txtWNDdata0A.setText("0");
		toolkit.adapt(txtWNDdata0A,true,true);	
		
		ctlERRCmpAData0 = new MyControlDecoration(txtWNDdata0A, SWT.RIGHT | SWT.CENTER, grpAdComparisonFunction_A);								
		ctlERRCmpAData0.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
		ctlERRCmpAData0.hide();
			
		lblRefdata1A = new Label(grpAdComparisonFunction_A, SWT.NONE);
		lblRefdata1A.setText(Messages.Ref1ATextbox);	
		// The second reference of window A starts disabled; enableWDFitems turns it on only while
		// the window-enable radio is selected.
		lblRefdata1A.setEnabled(false);
		toolkit.adapt(lblRefdata1A,true,true);
	
		txtWNDdata1A = new Text(grpAdComparisonFunction_A, SWT.BORDER);
		GridData gd_txtWNDdata1A = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtWNDdata1A.widthHint = align_combox_index;
		txtWNDdata1A.setLayoutData(gd_txtWNDdata1A);
		txtWNDdata1A.setText("0");
		txtWNDdata1A.setEnabled(false);
		toolkit.adapt(txtWNDdata1A,true,true);
		
		ctlERRCmpAData1 = new MyControlDecoration(txtWNDdata1A, SWT.RIGHT | SWT.CENTER, grpAdComparisonFunction_A);								
		ctlERRCmpAData1.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));	
		ctlERRCmpAData1.hide();
		
		//CMPB
		grpAdComparisonFunction_B = new Group(inadvancecomposite, SWT.NONE);
		grpAdComparisonFunction_B.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));			
		grpAdComparisonFunction_B.setText(Messages.ComparisonBGroup);
		grpAdComparisonFunction_B.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpAdComparisonFunction_B);	
		GridLayout gl_grpAdComparisonFunction_B = new GridLayout(2, false);
		gl_grpAdComparisonFunction_B.marginBottom = 3;
		gl_grpAdComparisonFunction_B.marginTop = 3;
		gl_grpAdComparisonFunction_B.horizontalSpacing = 20;
		grpAdComparisonFunction_B.setLayout(gl_grpAdComparisonFunction_B);
		
		lblRefdata0B = new Label(grpAdComparisonFunction_B, SWT.NONE);
		GridData gd_lblWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblWNDdata0B.widthHint = align_length_index;
		lblRefdata0B.setLayoutData(gd_lblWNDdata0B);			
		toolkit.adapt(lblRefdata0B,true,true);
		lblRefdata0B.setText(Messages.Ref0BTextbox);
			
		txtWNDdata0B = new Text(grpAdComparisonFunction_B, SWT.BORDER);
		GridData gd_txtWNDdata0B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtWNDdata0B.widthHint = align_combox_index;
		txtWNDdata0B.setLayoutData(gd_txtWNDdata0B);
		txtWNDdata0B.setText("0");
		toolkit.adapt(txtWNDdata0B,true,true);		
	
		ctlERRCmpBData0 = new MyControlDecoration(txtWNDdata0B, SWT.RIGHT | SWT.CENTER, grpAdComparisonFunction_B);								
		ctlERRCmpBData0.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
		ctlERRCmpBData0.hide();
		
		lblRefdata1B = new Label(grpAdComparisonFunction_B, SWT.NONE);
		toolkit.adapt(lblRefdata1B,true,true);		
		lblRefdata1B.setText(Messages.Ref1BTextbox);
	
		txtWNDdata1B = new Text(grpAdComparisonFunction_B, SWT.BORDER);
		GridData gd_txtWNDdata1B = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtWNDdata1B.widthHint = align_combox_index;
		txtWNDdata1B.setLayoutData(gd_txtWNDdata1B);
		txtWNDdata1B.setText("0");
		toolkit.adapt(txtWNDdata1B,true,true);		
	
		ctlERRCmpBData1 = new MyControlDecoration(txtWNDdata1B, SWT.RIGHT | SWT.CENTER);								
		ctlERRCmpBData1.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));	
		ctlERRCmpBData1.hide();
				
		lblCMPB = new Label(grpAdComparisonFunction_B, SWT.NONE);
		GridData gd_lblCMPB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCMPB.widthHint = align_checkbox_index;
		lblCMPB.setLayoutData(gd_lblCMPB);		
		toolkit.adapt(lblCMPB,true,true);		
		lblCMPB.setText(Messages.CMPBchanCombox);
			
		cmbCMPBchannel = new Combo(grpAdComparisonFunction_B, SWT.READ_ONLY);
		GridData gd_cmbCMPBchannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Same width as the hidden level-length combo, so the channel and level combos in group B
		// match the per-channel CMPA level combos.
		gd_cmbCMPBchannel.widthHint = cmbCMPLevel_length.computeSize(-1, -1).x;
		cmbCMPBchannel.setLayoutData(gd_cmbCMPBchannel);
		toolkit.adapt(cmbCMPBchannel);
		
		//pleace holder for space
		new Label(grpAdComparisonFunction_B, SWT.NONE);
		
		ctlCMPBChanERR = new MyControlDecoration(cmbCMPBchannel, SWT.RIGHT | SWT.CENTER,grpAdComparisonFunction_B);
		ctlCMPBChanERR.hide();
		ctlCMPBChanERR.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
		
		cmbCMPBLevel = new Combo(grpAdComparisonFunction_B,SWT.READ_ONLY);	
		GridData gd_cmbCMPBLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbCMPBLevel.widthHint = cmbCMPLevel_length.computeSize(-1, -1).x;
		cmbCMPBLevel.setLayoutData(gd_cmbCMPBLevel);
		toolkit.adapt(cmbCMPBLevel);	
		ctlCMPBLevelERR = new MyControlDecoration(cmbCMPBLevel, SWT.RIGHT | SWT.CENTER,grpAdComparisonFunction_B);
		ctlCMPBLevelERR.hide();
		ctlCMPBLevelERR.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
		
		//Input sampling time
		grpInputSamplingTime = new Group(inadvancecomposite,SWT.NONE);
		grpInputSamplingTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_grpInputSamplingTime = new GridLayout(4, false);	
		gl_grpInputSamplingTime.marginTop= 3;
		gl_grpInputSamplingTime.marginBottom= 3;
		gl_grpInputSamplingTime.horizontalSpacing = 20;
		grpInputSamplingTime.setLayout(gl_grpInputSamplingTime);
		grpInputSamplingTime.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpInputSamplingTime.setText(Messages.SamplingtimeGroup);
		toolkit.adapt(grpInputSamplingTime);

		//Interrupt
		grpINTAdvancesetting = new Group(inadvancecomposite,SWT.NONE);
		GridLayout gl_grpINTAdvancesetting = new GridLayout(4, false);
		gl_grpINTAdvancesetting.marginTop = 3;
		gl_grpINTAdvancesetting.marginBottom = 3;
		gl_grpINTAdvancesetting.horizontalSpacing = 20;
		grpINTAdvancesetting.setLayout(gl_grpINTAdvancesetting);
		grpINTAdvancesetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTAdvancesetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpINTAdvancesetting.setText(Messages.InterruptGroup);
		toolkit.adapt(grpINTAdvancesetting);	
	
		chkS12CMPAI = new Button(grpINTAdvancesetting, SWT.CHECK);
		chkS12CMPAI.setSelection(true);	
		toolkit.adapt(chkS12CMPAI,true,true);
		chkS12CMPAI.setText(Messages.S12CMPIACheckbox);
		
		lblPriorityS12CMPAI = new Label(grpINTAdvancesetting, SWT.NONE);	
		lblPriorityS12CMPAI.setText(Messages.GroupBL1Label);
		toolkit.adapt(lblPriorityS12CMPAI,true,true);
		
		cmbS12CMPIpriority = new Combo(grpINTAdvancesetting,SWT.READ_ONLY);
		cmbS12CMPIpriority.setItems(IP1SinglescanConstants.PriorityItems);	
		cmbS12CMPIpriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbS12CMPIpriority,true,true);
			
		chkS12CMPBI = new Button(grpINTAdvancesetting, SWT.CHECK);
		chkS12CMPBI.setSelection(true);
		toolkit.adapt(chkS12CMPBI,true,true);
		chkS12CMPBI.setText(Messages.S12CMPIBCheckbox);
		
		lblPriorityS12CMPBI = new Label(grpINTAdvancesetting, SWT.NONE);	
		lblPriorityS12CMPBI.setText(Messages.GroupBL1Label);
		toolkit.adapt(lblPriorityS12CMPBI,true,true);
		
		cmbS12CMPBIpriority = new Combo(grpINTAdvancesetting,SWT.READ_ONLY);
		cmbS12CMPBIpriority.setItems(IP1SinglescanConstants.PriorityItems);
		cmbS12CMPBIpriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbS12CMPBIpriority,true,true);
	
		
		// Gives focus to this composite once the whole layout is built.
		setFocus();
	}	
	
	/**
	 * Adds one checkbox per entry whose channelID is not "-". Temperature and internal-reference
	 * entries get localized text and span two columns. Buttons are stored only for the input and
	 * adding groups: under chanId and chanId + "_Add". For any other group they are created but
	 * not registered.
	 */
	protected void createADChannel(Group group,ArrayList<ADinformation>adinfor ){
		String chanId;
		for(int i = 0; i < adinfor.size();i++){	
			chanId = adinfor.get(i).channelID;	
			
			if(!"-".equals(chanId) ){	
				Button button = new Button(group, SWT.CHECK);
				
				// The comparison uses the English channel names from ADinformation, and the
				// localized Messages text is shown in their place.
				if(adinfor.get(i).channelname.equals("Temperature sensor output") 
						||adinfor.get(i).channelname.equals("Internal reference voltage")){
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					if(adinfor.get(i).channelname.equals("Temperature sensor output")) 
						button.setText(Messages.TempCheckbox);
					else
						button.setText(Messages.InternalCheckbox);
				}
				else{
					button.setText(adinfor.get(i).channelname);											
				}				
				if(group.equals(grpInputCHLsetting))
					chkANInputchan.put(chanId, button);
				else if(group.equals(grpADDvaluesetting))
					chkANInputchan_add.put(chanId + "_Add", button);
			}					
		}
	}
	
	
	/**
	 * For each channel other than "-" adds a comparison checkbox and a level combo preset to the
	 * first of the first two compare items, plus a hidden error decoration. The label puts the
	 * comparison text after the name in Japanese and before it, with a space, otherwise. Only the
	 * comparison A group registers the widgets in the three CMPA maps.
	 */
	protected void createComparechannel(Group group,ArrayList<ADinformation>adinfor ){
		String chanId;
		for(int i = 0; i < adinfor.size();i++){	
			chanId = adinfor.get(i).channelID;	
					
			if(!"-".equals(chanId) ){	
				Button button = new Button(group, SWT.CHECK);
				//Japanese Version
				if(isJa){
					if(adinfor.get(i).channelname.equals("Temperature sensor output"))
						button.setText(Messages.TempCheckbox + Messages.CMPprefixText);	
					else if(adinfor.get(i).channelname.equals("Internal reference voltage"))
						button.setText(Messages.InternalCheckbox + Messages.CMPprefixText);	
					else				
						button.setText(adinfor.get(i).channelname + Messages.CMPprefixText);									
				}
				else{
					if(adinfor.get(i).channelname.equals("Temperature sensor output"))
						button.setText(Messages.CMPprefixText +  " " + Messages.TempCheckbox);	
					else if(adinfor.get(i).channelname.equals("Internal reference voltage"))
						button.setText(Messages.CMPprefixText +  " " + Messages.InternalCheckbox);	
					else	
						button.setText(Messages.CMPprefixText +  " " + adinfor.get(i).channelname);	
				}
			
				Combo combo = new Combo(group,SWT.READ_ONLY);
				toolkit.adapt(combo,true,true);
				// A new list per channel, so each combo gets its own two-item copy rather than
				// sharing items changed later by refreshCMPALevel.
				itemsLevel = new ArrayList<String>();
				itemsLevel.add(IP1SinglescanConstants.compareItems[0]);
				itemsLevel.add(IP1SinglescanConstants.compareItems[1]);
		
				GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    		gd_combo.widthHint = cmbCMPLevel_length.computeSize(-1, -1).x;
				combo.setLayoutData(gd_combo);
				combo.setItems(itemsLevel.toArray(new String[0]));
				combo.select(0);
			
				MyControlDecoration ctl = new MyControlDecoration(combo, SWT.RIGHT | SWT.CENTER, group);						
				ctl.hide();
				ctl.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",	"resource/icons/icon_error.png"));
				if(group.equals(grpAdComparisonFunction_A))
				{
					chkANCMPAchan.put(chanId + "_CMPA", button);
					cmbANCMPAchan_level.put(chanId + "_CMPALEVEL", combo);
					ctlCMPAERR.put(chanId + "_CMPAERR", ctl);
				}						
			}
		}
	}
	
	/**
	 * Groups channels by inputsamplingID. The first channel with a new ID creates a disabled row
	 * in the group, and later channels with the same ID are only appended to that row's channels
	 * list. For example, three channels sharing one ID give a single row whose channels list holds
	 * all three IDs.
	 */
	protected void createInputsamlingTimechannel(Group group, ArrayList<ADinformation> adinfor) {
		String chanId;
		for(int i = 0; i < adinfor.size();i++){	
			chanId = adinfor.get(i).channelID;
					
			if(inputSamplingtimechannels.containsKey(adinfor.get(i).inputsamplingID)){			
				inputSamplingtimechannels.get(adinfor.get(i).inputsamplingID).channels.add(chanId);			
			}
			else{
				InputsamplingtimeInfo newsampletime = new InputsamplingtimeInfo(group);			
				
				if(adinfor.get(i).inputsampling.equals("Temperature sensor output"))
					newsampletime.channel.setText(Messages.TempCheckbox);
				else if(adinfor.get(i).inputsampling.equals("Internal reference voltage"))
					newsampletime.channel.setText(Messages.InternalCheckbox);
				else if(adinfor.get(i).inputsampling.contains("Self-diagnosis")){
					// Only the "Self-diagnosis" part of the name is localized; the rest of the
					// text stays as given.
					newsampletime.channel.setText(adinfor.get(i).inputsampling.replace("Self-diagnosis", Messages.ANx00Selfdiagnosis));	
				}	
				else
					newsampletime.channel.setText(adinfor.get(i).inputsampling);
		
				GridData gd_channel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_channel.widthHint = align_length_index;
				newsampletime.channel.setLayoutData(gd_channel);
				newsampletime.channels.add(chanId);	
				
				GridData gd_txtsample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txtsample.widthHint = align_combox_index;
				newsampletime.samplingtime.setLayoutData(gd_txtsample);
				GridData gd_actualtime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_actualtime.widthHint = align_length_index;
				newsampletime.actualtime.setLayoutData(gd_actualtime);
				// Rows start disabled; refreshADItems, setSamplingEnable, enableDSHsampling and
				// refreshANx00SDFsamplingtime enable them from the channel selections.
				newsampletime.channel.setEnabled(false);
				newsampletime.samplingtime.setEnabled(false);
				newsampletime.unit.setEnabled(false);
				newsampletime.actualtime.setEnabled(false);											
				inputSamplingtimechannels.put(adinfor.get(i).inputsamplingID, newsampletime);
			}						
		}		
	}
	
	/**
	 * Sets the enabled state of the group and its direct children only, since getChildren is not
	 * recursive. When disabling a comparison group it also hides that group's error decorations,
	 * so no error marks stay on inputs the user cannot edit.
	 */
	protected void setgroupitemsenabel(Group group,boolean enable ){
		group.setEnabled(enable);	
		for(Control temp : group.getChildren())		{
			temp.setEnabled(enable);								
		}

		if(enable == false){
			if(group.equals(grpAdComparisonFunction_A)){	
				ctlERRCmpAData0.hide();
				ctlERRCmpAData1.hide();
				for(Entry<String, MyControlDecoration> ctl : ctlCMPAERR.entrySet())
					ctl.getValue().hide();
			}	
			
			if(group.equals(grpAdComparisonFunction_B)){
				ctlERRCmpBData0.hide();
				ctlERRCmpBData1.hide();
				ctlCMPBChanERR.hide();	
				ctlCMPBLevelERR.hide();
			}					
		}
	}
	
	/**
	 * Main refresh after any change. It picks one of four mode branches: double and extended,
	 * double only, extended only, or neither. Each branch sets which input channels and which
	 * advanced groups are usable. It then refreshes every channel's dependent widgets, rebuilds
	 * the trigger list for the mode and recomputes the total time. triggerSourceItems must hold at
	 * least two entries and triggerSourceItems_Sync must be set before this runs.
	 */
	protected void refreshS12adpage(String ADTrigger){	
		
		// Extended mode counts only while its checkbox is visible, so a device that hides it
		// behaves as if extended mode were off.
		if(chkDBTmode.getSelection() && chkExtendmode.getSelection() && chkExtendmode.getVisible()){
			if(chkANInputchan!= null){
				for(Entry<String, Button> adchan : chkANInputchan.entrySet())	{
					// In this branch only channels ANx00 to ANx07 stay selectable; every other
					// key, including Temperature and Internal, is disabled.
					if(adchan.getKey().equals("ANx00")||adchan.getKey().equals("ANx01")||adchan.getKey().equals("ANx02")||adchan.getKey().equals("ANx03")
							||adchan.getKey().equals("ANx04")||adchan.getKey().equals("ANx05")||adchan.getKey().equals("ANx06")||adchan.getKey().equals("ANx07"))							
							chkANInputchan.get(adchan.getKey()).setEnabled(true);
						else
							chkANInputchan.get(adchan.getKey()).setEnabled(false);	
				}
			}
			
			this.setgroupitemsenabel(grpSFDsetting, false);

			this.setgroupitemsenabel(grpWDFsetting, false);

			// Subclasses may dispose the window A/B group and the comparison B group, so those
			// groups are touched only while not disposed.
			if(!grpWindowABOperation.isDisposed())						
				this.setgroupitemsenabel(grpWindowABOperation, false);
			this.setgroupitemsenabel(grpAdComparisonFunction_A, false);

			if(!grpAdComparisonFunction_B.isDisposed())						
				this.setgroupitemsenabel(grpAdComparisonFunction_B, false);
			this.setgroupitemsenabel(grpINTAdvancesetting, false);				
	
		}		
		else if(chkDBTmode.getSelection() == true){		
			setgroupitemsenabel(grpSFDsetting, false);	
			
			if(chkANInputchan!= null){
				for(Entry<String, Button> adchan : chkANInputchan.entrySet())	{
					// Double mode disables only the Temperature and Internal channels; all other
					// channels stay selectable.
					if(adchan.getKey().equals("Temperature") == true||adchan.getKey().equals("Internal") == true)					
						chkANInputchan.get(adchan.getKey()).setEnabled(false);
					else
						chkANInputchan.get(adchan.getKey()).setEnabled(true);
				}
			}	
						
			lblDDcharge.setEnabled(true);
			cmbDDcharge.setEnabled(true);	
			this.setgroupitemsenabel(grpWDFsetting, false);
		
			if(!grpWindowABOperation.isDisposed())						
				this.setgroupitemsenabel(grpWindowABOperation, false);
			this.setgroupitemsenabel(grpAdComparisonFunction_A, false);
			
			if(!grpAdComparisonFunction_B.isDisposed())						
				this.setgroupitemsenabel(grpAdComparisonFunction_B, false);
			this.setgroupitemsenabel(grpINTAdvancesetting, false);
		}				
		else if(chkExtendmode.getSelection() == true && chkExtendmode.getVisible()){
			if(chkANInputchan!= null){
				for(Entry<String, Button> adchan : chkANInputchan.entrySet())	{
					
					if(adchan.getKey().equals("ANx00")||adchan.getKey().equals("ANx01")||adchan.getKey().equals("ANx02")||adchan.getKey().equals("ANx03")
							||adchan.getKey().equals("ANx04")||adchan.getKey().equals("ANx05")||adchan.getKey().equals("ANx06")||adchan.getKey().equals("ANx07"))
							chkANInputchan.get(adchan.getKey()).setEnabled(true);
						else
							chkANInputchan.get(adchan.getKey()).setEnabled(false);	
				}
			}
						
			this.setgroupitemsenabel(grpSFDsetting, false);
			
			// Without a window A/B group the comparison A group is re-enabled directly together
			// with the window function items; otherwise enableWindowoperation decides which of A
			// and B is usable.
			if(grpWindowABOperation.isDisposed())
			{
				grpAdComparisonFunction_A.setEnabled(true);
				enableWDFitems();	
			}
			else{
				grpWindowABOperation.setEnabled(true);
				chkWindowA.setEnabled(true);
				chkWindowB.setEnabled(true);
				enableWindowoperation();
			}
						
			if(!grpAdComparisonFunction_B.isDisposed())			
				this.setgroupitemsenabel(grpAdComparisonFunction_B, true);
			
			enableAdvanceinterrupt();
		}		
		else{		
			if(chkANInputchan!= null){
				for(Entry<String, Button> adchan : chkANInputchan.entrySet())	{
					chkANInputchan.get(adchan.getKey()).setEnabled(true);
				}
			}
			
			
			// Neither mode: SFD and DD are re-enabled first, and refreshSDFitems and
			// refreshDDSitems then narrow them again from the current combo choices.
			grpSFDsetting.setEnabled(true);
			lblSDFmode.setEnabled(true);
			cmbSFDmode.setEnabled(true);
			refreshSDFitems();
			
			lblDDcharge.setEnabled(true);
			cmbDDcharge.setEnabled(true);	
			refreshDDSitems();
			enableWDFitems();
			
			if(!grpWindowABOperation.isDisposed())			
			{
				grpWindowABOperation.setEnabled(true);
				chkWindowA.setEnabled(true);
				chkWindowB.setEnabled(true);
				enableWindowoperation();
			}
				
			if(!grpAdComparisonFunction_B.isDisposed())		
				this.setgroupitemsenabel(grpAdComparisonFunction_B,true);
								
			enableAdvanceinterrupt();
		
		}					
		
		// Runs after the branch so each channel's adding, comparison and sampling widgets follow
		// the enabled states just set.
		for(Entry<String, Button> adchan : chkANInputchan.entrySet())	
			refreshADItems(adchan.getValue(),adchan.getKey());
		refreshDDSitems();

		if(chkDBTmode.getSelection() == true){			
			ArrayList<String> itemsTrigger = new ArrayList<String>();										
			for(int i = 0; i < triggerSourceItems_Sync.length;i++)
				itemsTrigger.add(triggerSourceItems_Sync[i]);		
			
			// In double mode a trigger equal to the first or second plain trigger item is not
			// allowed. It is kept at the top of the synchronous list so the combo still shows it,
			// and the error decoration explains the dependency.
			if(ADTrigger.equals(triggerSourceItems[0]) || ADTrigger.equals(triggerSourceItems[1])){
				if(ADTrigger.equals(triggerSourceItems[0]))
					itemsTrigger.add(0, triggerSourceItems[0]);
				else
					itemsTrigger.add(0, triggerSourceItems[1]);
					
				refreshTrigger(ADTrigger, itemsTrigger.toArray(new String[0]));		
				ctlERRTrigger.show();		
				ctlERRTrigger.setDescriptionText(IP1SinglescanConstants.errDependent.replace("xxxx", chkDBTmode.getText()));
			}
			else{
				refreshTrigger(ADTrigger, triggerSourceItems_Sync);	
				ctlERRTrigger.hide();
			}	
		}
		else {
			refreshTrigger(ADTrigger, triggerSourceItems);	
			ctlERRTrigger.hide();
		}	
		displayTotalconvertiotime();
	}
	
	/**
	 * Matches keys by substring, so any key containing "ANx00", "ANx01" or "ANx02" drives the
	 * matching DSH checkbox; then it updates the DSH sampling row.
	 */
	protected void refreshDSHchannel(){
		if(chkANInputchan!= null){
			for(Entry<String, Button> adchan : chkANInputchan.entrySet())	{
				if(adchan.getKey().contains("ANx00")){
					chkDSHAN000.setEnabled(adchan.getValue().getEnabled() && adchan.getValue().getSelection());
				}	
				else if(adchan.getKey().contains("ANx01"))
					chkDSHAN001.setEnabled(adchan.getValue().getEnabled() && adchan.getValue().getSelection());
				else if(adchan.getKey().contains("ANx02"))
					chkDSHAN002.setEnabled(adchan.getValue().getEnabled() && adchan.getValue().getSelection());
			}					
		}
		
		enableDSHsampling();
	}
	
	protected void enableDSHsampling(){
		boolean temp = false;
		
		// The DSH sampling row is usable when at least one DSH checkbox is both enabled and
		// selected.
		temp = (chkDSHAN000.getEnabled() && chkDSHAN000.getSelection())||(chkDSHAN001.getEnabled() && chkDSHAN001.getSelection())||
					(chkDSHAN002.getEnabled() && chkDSHAN002.getSelection());	
		inputSamplingtimeDCH.channel.setEnabled(temp);
		inputSamplingtimeDCH.samplingtime.setEnabled(temp);
		inputSamplingtimeDCH.unit.setEnabled(temp);
		inputSamplingtimeDCH.actualtime.setEnabled(temp);
		
	}
	
	/**
	 * Validates the DSH sampling text against minDSHSamplingState..maxSamplingState. When valid it
	 * snaps the value to the nearest register setting and shows it in link color; otherwise it
	 * shows the invalid-value text in red.
	 */
	protected void checkDSHsampling(){
		String input = inputSamplingtimeDCH.samplingtime.getText().trim();
		double inputvalue = 0;
		
		if(TextErrorType.NoError == refreshInputValue(inputSamplingtimeDCH.samplingtime,inputSamplingtimeDCH.errorIn, minDSHSamplingState, maxSamplingState))
		{				
			// Accepts 0x hex input as well; for example "0x1" decodes to 1.0 before snapping.
			if(input.startsWith("0x") || input.startsWith("0X"))
				inputvalue = Long.decode(input);				
			else
				inputvalue = Double.parseDouble(input);		
			
			refreshActualValue(inputvalue,inputSamplingtimeDCH);
			inputSamplingtimeDCH.actualtime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));	
		}			
		else{		
			inputSamplingtimeDCH.actualtime.setText(IP1SinglescanConstants.invalidValueStr);
			inputSamplingtimeDCH.actualtime.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}		
	}
	
	/**
	 * Brings every widget that depends on one input channel checkbox into line with it. These are
	 * the first adding checkbox whose key contains name, the comparison-A checkbox and level, the
	 * multiple-channel error, and the first sampling row whose channels list holds name. That row
	 * is then re-validated. Matching uses substring tests, and the first match in sorted key order
	 * wins.
	 */
	protected void refreshADItems(Button ancheck, String name){	
	
		for(Entry<String, Button> ad_add : chkANInputchan_add.entrySet()){
			if(ad_add.getKey().contains(name)){				
				chkANInputchan_add.get(ad_add.getKey()).setEnabled( ancheck.getSelection() && ancheck.getEnabled());
				break;
			}			
		}
						
		CheckMuliplechannel();		
		// While comparison A is enabled, the CMPA checkbox follows the input checkbox. Otherwise
		// every matching CMPA checkbox is disabled, which also disables its level combo through
		// refreshCMPAitems.
		if(grpAdComparisonFunction_A.getEnabled()){
			for(Entry<String, Button> ad_CMPA : chkANCMPAchan.entrySet()){
				if(ad_CMPA.getKey().contains(name)){				
					chkANCMPAchan.get(ad_CMPA.getKey()).setEnabled(ancheck.getSelection() && ancheck.getEnabled());
					for(Entry<String, Combo> ad_CMPAlevel : cmbANCMPAchan_level.entrySet()){
						if(ad_CMPAlevel.getKey().contains(name)){	
							refreshCMPAitems (chkANCMPAchan.get(ad_CMPA.getKey()),name);		

							break;
						}
					}
					
					break;
				}			
			}	
			
		}
		else{
			for(Entry<String, Button> ad_CMPA : chkANCMPAchan.entrySet()){
				if(ad_CMPA.getKey().contains(name)){				
					chkANCMPAchan.get(ad_CMPA.getKey()).setEnabled(false);
					for(Entry<String, Combo> ad_CMPAlevel : cmbANCMPAchan_level.entrySet()){
						if(ad_CMPAlevel.getKey().contains(name)){	
							this.refreshCMPAitems (chkANCMPAchan.get(ad_CMPA.getKey()),name);						
							break;
						}
					}
					
				}			
			}	
		}		
			
		for(Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()){
			if(inputSamplingtimechannels.get(sampling.getKey()).channels.contains(name)){
				// ANx00's row can also be held on by self-diagnosis, and DSH rows depend on the
				// DSH checkboxes, so both skip the plain per-channel rule.
				if(name.equals("ANx00")){
					refreshANx00SDFsamplingtime();
					
				}	
				else if(name.contains("DSH")){
					enableDSHsampling();
				}	
				else{
					this.setSamplingEnable(ancheck, sampling);
				}		
					
				String input = inputSamplingtimechannels.get(sampling.getKey()).samplingtime.getText().trim();
				double inputvalue = 0;
				
				// DSH rows are checked against the DSH minimum; all others use minSamplingState.
				// Both share maxSamplingState.
				if(TextErrorType.NoError == refreshInputValue(inputSamplingtimechannels.get(sampling.getKey()).samplingtime,inputSamplingtimechannels.get(sampling.getKey()).errorIn, name.contains("DSH") ? minDSHSamplingState : minSamplingState, maxSamplingState))
				{				
					if(input.startsWith("0x") || input.startsWith("0X"))
						inputvalue = Long.decode(input);				
					else
						inputvalue = Double.parseDouble(input);		
					refreshActualValue(inputvalue,inputSamplingtimechannels.get(sampling.getKey()));
					inputSamplingtimechannels.get(sampling.getKey()).actualtime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
					
				}			
				else{		
					inputSamplingtimechannels.get(sampling.getKey()).actualtime.setText(IP1SinglescanConstants.invalidValueStr);
					inputSamplingtimechannels.get(sampling.getKey()).actualtime.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				}
				
				// Stops at the first row containing the channel; each channel ID belongs to one
				// row.
				break;
			}					
		}	
	}
	
	
	/**
	 * Rows whose key contains "ANLarger" are shared by several channels and are enabled when any
	 * member channel is selected and enabled. Every channel ID in such a row must be a key of
	 * chkANInputchan. Other rows simply follow the given checkbox.
	 */
	protected void  setSamplingEnable(Button ancheck, Entry<String, InputsamplingtimeInfo> sampling){
		int i;
		String chanNo;
		boolean enable = false;	
		
		if(sampling.getKey().contains("ANLarger")){
			for(i = 0; i < inputSamplingtimechannels.get(sampling.getKey()).channels.size();i++){
				chanNo = inputSamplingtimechannels.get(sampling.getKey()).channels.get(i);
				if(chkANInputchan.get(chanNo).getSelection() && chkANInputchan.get(chanNo).getEnabled())
					enable = true;
			}
			
			inputSamplingtimechannels.get(sampling.getKey()).channel.setEnabled(enable);
			inputSamplingtimechannels.get(sampling.getKey()).samplingtime.setEnabled(enable);			
			inputSamplingtimechannels.get(sampling.getKey()).actualtime.setEnabled(enable);
			inputSamplingtimechannels.get(sampling.getKey()).unit.setEnabled(enable);
			
		}
		else{
			inputSamplingtimechannels.get(sampling.getKey()).channel.setEnabled(ancheck.getSelection() && ancheck.getEnabled());
			inputSamplingtimechannels.get(sampling.getKey()).samplingtime.setEnabled(ancheck.getSelection() && ancheck.getEnabled());
			inputSamplingtimechannels.get(sampling.getKey()).actualtime.setEnabled(ancheck.getSelection() && ancheck.getEnabled());
			inputSamplingtimechannels.get(sampling.getKey()).unit.setEnabled(ancheck.getSelection() && ancheck.getEnabled());		
		}		
	}
	
	/**
	 * Replaces the trigger items and selects the one equal to item. If none matches, nothing is
	 * selected and the note is hidden, unless the combo text still contains a timer name.
	 */
	protected void refreshTrigger(String item,String[] triggeritems){		
		cmbTrigger.setItems(triggeritems);
		for(int i = 0; i < triggeritems.length;i++){
			if(triggeritems[i].equals(item) == true ){
				cmbTrigger.select(i);
				break;
			}
		}	
		
		refreshTriggerNote();
	}
	
	/**
	 * Checks MTU, GPT, TMR, TPU and ELC in that order and shows the note for the first substring
	 * found in the selected trigger; for example "MTU0 compare" shows the note with "MTU" in the
	 * "ooooo" placeholder.
	 */
	protected void refreshTriggerNote(){
		String trigger = cmbTrigger.getText();
		
		if(trigger.contains("MTU")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "MTU"));
			lblNote.setVisible(true);
		}
		else if(trigger.contains("GPT")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "GPT"));
			lblNote.setVisible(true);
		}
		else if(trigger.contains("TMR")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "TMR"));
			lblNote.setVisible(true);
		}
		else if(trigger.contains("TPU")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "TPU"));
			lblNote.setVisible(true);
		}
		else if(trigger.contains("ELC")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "ELC"));
			lblNote.setVisible(true);
		}
		else
			lblNote.setVisible(false);
	}
		
	/**
	 * Same rebuild-and-select step as refreshTrigger, for the value-count combo.
	 */
	protected void refreshValucount(String item,String[] valuecountitems){		
		cmbValueCount.setItems(valuecountitems);
		for(int i = 0; i < valuecountitems.length;i++){
			if(valuecountitems[i].equals(item) == true ){
				cmbValueCount.select(i);
				break;
			}
		}				
	}
	
	/**
	 * Enables the first level combo whose key contains name only when button is selected and
	 * enabled. It then rebuilds that combo's items through refreshCMPALevel for every error
	 * decoration whose key contains the channel ID.
	 */
	protected void refreshCMPAitems(Button button,String name){
		for(Entry<String, Combo> ad_CMPAlevel : cmbANCMPAchan_level.entrySet()){
			if(ad_CMPAlevel.getKey().contains(name)){			
				cmbANCMPAchan_level.get(ad_CMPAlevel.getKey()).setEnabled(button.getSelection() && button.getEnabled());
				for(Entry<String, MyControlDecoration> cmperror : ctlCMPAERR.entrySet()){				
					if(cmperror.getKey().contains(name.replace("_CMPA", ""))){
						refreshCMPALevel(cmbANCMPAchan_level.get(ad_CMPAlevel.getKey()),ad_CMPAlevel.getValue().getText(),ctlCMPAERR.get(cmperror.getKey()));
					}
				}				
				break;
			}
		}		
	}
	
	/**
	 * Rebuilds a compare-level combo for the current window function mode. With the window
	 * disabled, compareItems 0 and 1 are allowed; with it enabled, items 2 and 3. A current choice
	 * from the other pair is kept as the first entry and selected, and the dependency error is
	 * shown while the combo is enabled. For example, with the window disabled and item equal to
	 * compareItems[2], the list becomes [2, 0, 1]. If item is not in the allowed pair, indexOf
	 * returns -1 and nothing is selected.
	 */
	protected void refreshCMPALevel(Combo combo,String item,MyControlDecoration cmperror){
		ArrayList<String> compareItems = new ArrayList<String>();
			
		if(rdoWDFdisable.getSelection()){
			if(item.equals(IP1SinglescanConstants.compareItems[2]) || item.equals(IP1SinglescanConstants.compareItems[3])){
				compareItems.add(item);
				compareItems.add(IP1SinglescanConstants.compareItems[0]);
				compareItems.add(IP1SinglescanConstants.compareItems[1]);
				combo.setItems(compareItems.toArray(new String[0]));
				combo.select(0);
				if(combo.getEnabled()){
					cmperror.setDescriptionText(IP1SinglescanConstants.errDependent.replace("xxxx", grpWDFsetting.getText()));
					cmperror.show();
				}
				else
					cmperror.hide();
			}				
			else{
				compareItems.add(IP1SinglescanConstants.compareItems[0]);
				compareItems.add(IP1SinglescanConstants.compareItems[1]);
				combo.setItems(compareItems.toArray(new String[0]));
				combo.select(combo.indexOf(item));
				cmperror.hide();
			}		
		}
		else{
			if(item.equals(IP1SinglescanConstants.compareItems[0]) || item.equals(IP1SinglescanConstants.compareItems[1])){
				compareItems.add(item);
				compareItems.add(IP1SinglescanConstants.compareItems[2]);
				compareItems.add(IP1SinglescanConstants.compareItems[3]);
				combo.setItems(compareItems.toArray(new String[0]));
				combo.select(0);
				if(combo.getEnabled()){
					cmperror.setDescriptionText(IP1SinglescanConstants.errDependent.replace("xxxx",grpWDFsetting.getText()));
					cmperror.show();
				}
				else
					cmperror.hide();
			}		
			else{
				compareItems.add(IP1SinglescanConstants.compareItems[2]);
				compareItems.add(IP1SinglescanConstants.compareItems[3]);
				combo.setItems(compareItems.toArray(new String[0]));	
				combo.select(combo.indexOf(item));
				cmperror.hide();
			}
		}		
	}
	
	/**
	 * Index 0 of the SFD mode combo counts as not in use. Any other enabled choice disables the
	 * window, comparison and advanced interrupt groups. Clearing it re-enables them only outside
	 * double mode. The voltage combo is usable only at index 2, and the ANx00 sampling row is
	 * refreshed in every case.
	 */
	protected void refreshSDFitems()
	{
		int index;
		index = cmbSFDmode.getSelectionIndex();	
			
		if( cmbSFDmode.getEnabled() && index != 0)
		{
			if(cmbSFDmode.getEnabled() && index == 2){
				lblSFDvoltage.setEnabled(true);
				cmbSFDvoltage.setEnabled(true);
			}
			else{
				lblSFDvoltage.setEnabled(false);
				cmbSFDvoltage.setEnabled(false);
			}
			this.setgroupitemsenabel(grpWDFsetting, false);
			if(!grpWindowABOperation.isDisposed())						
				this.setgroupitemsenabel(grpWindowABOperation, false);
			if(!grpAdComparisonFunction_A.isDisposed())						
			this.setgroupitemsenabel(grpAdComparisonFunction_A, false);
			if(!grpAdComparisonFunction_B.isDisposed())						
					this.setgroupitemsenabel(grpAdComparisonFunction_B, false);
			this.setgroupitemsenabel(grpINTAdvancesetting, false);		
		}
		else
		{
			lblSFDvoltage.setEnabled(false);
			cmbSFDvoltage.setEnabled(false);
			if(chkDBTmode.getSelection() == false){
				enableWDFitems();		
				if(!grpWindowABOperation.isDisposed())			
				{
					enableWindowoperation();
				}
				
				// Re-enables each CMPA checkbox from its input checkbox, then refreshes its level
				// combo, instead of enabling the whole group blindly.
				grpAdComparisonFunction_A.setEnabled(true);			
				for(Entry<String, Button> adchan : chkANInputchan.entrySet()){							
					for(Entry<String, Button> ad_CMPA : chkANCMPAchan.entrySet()){
						if(ad_CMPA.getKey().contains(adchan.getKey())){				
							chkANCMPAchan.get(ad_CMPA.getKey()).setEnabled(adchan.getValue().getSelection() && adchan.getValue().getEnabled());
							this.refreshCMPAitems (chkANCMPAchan.get(ad_CMPA.getKey()),adchan.getKey());												
						}			
					}			
				}
				
				if(!grpAdComparisonFunction_B.isDisposed())						
					this.setgroupitemsenabel(grpAdComparisonFunction_B, true);
				enableAdvanceinterrupt();
			}			
		}			
		
		refreshANx00SDFsamplingtime();

	}
	
	/**
	 * Disables the whole DD group when extended mode is on, when the Temperature or Internal
	 * channel is selected and enabled, or when an SFD mode other than the unused item is chosen
	 * and enabled. Otherwise the period combo is usable only while the charge combo is not at
	 * index 0.
	 */
	protected void refreshDDSitems(){
				
		if(chkExtendmode.getVisible() && chkExtendmode.getSelection()){					
			this.setgroupitemsenabel(grpDDSsetting, false);						
		}
		else if(chkANInputchan != null && chkANInputchan.get("Temperature") != null && chkANInputchan.get("Temperature").getEnabled() && chkANInputchan.get("Temperature").getSelection())
		{
			this.setgroupitemsenabel(grpDDSsetting, false);
		}
		else if(chkANInputchan != null && chkANInputchan.get("Internal") != null && chkANInputchan.get("Internal").getEnabled() && chkANInputchan.get("Internal").getSelection())
		{
			this.setgroupitemsenabel(grpDDSsetting, false);
		}		
		else if(!cmbSFDmode.getText().equals(Messages.itemUnused) && cmbSFDmode.getEnabled()){
			this.setgroupitemsenabel(grpDDSsetting, false);
		}			
		else
		{
			grpDDSsetting.setEnabled(true);
			lblDDcharge.setEnabled(true);
			cmbDDcharge.setEnabled(true);
			
			if(cmbDDcharge.getSelectionIndex() != 0 ){
				lblDDperiod.setEnabled(true);
				cmbDDperiod.setEnabled(true);
			}
			else{
				lblDDperiod.setEnabled(false);
				cmbDDperiod.setEnabled(false);
			}
		}	
	
	}
	
	/**
	 * Enables the window radios and the first reference field of window A. The second reference
	 * fields are enabled only with the window-enable radio, and each enabled field is re-validated
	 * against minRefData..maxRefData. Window B is handled only while its labels are not disposed.
	 */
	protected void enableWDFitems()
	{
		grpWDFsetting.setEnabled(true);
		rdoWDFdisable.setEnabled(true);
		rdoWDFenable.setEnabled(true);
		lblRefdata0A.setEnabled(true);
		txtWNDdata0A.setEnabled(true);	
		
		lblRefdata1A.setEnabled(rdoWDFenable.getSelection());
		txtWNDdata1A.setEnabled(rdoWDFenable.getSelection());	
		if(txtWNDdata0A.getEnabled()){
			 refreshInputRefvalue(txtWNDdata0A,ctlERRCmpAData0,minRefData,maxRefData);
		}
		else
			ctlERRCmpAData0.hide();
		
		if(txtWNDdata1A.getEnabled()){
			refreshInputRefvalue(txtWNDdata1A,ctlERRCmpAData1,minRefData,maxRefData);
		}
		else
			ctlERRCmpAData1.hide();
		
	
		if(!lblRefdata1B.isDisposed()){
			lblRefdata0B.setEnabled(true);
			txtWNDdata0B.setEnabled(true);
			
			lblRefdata1B.setEnabled(rdoWDFenable.getSelection());
			txtWNDdata1B.setEnabled(rdoWDFenable.getSelection());	
			if(txtWNDdata0B.getEnabled()){
				 refreshInputRefvalue(txtWNDdata0B,ctlERRCmpBData0,minRefData,maxRefData);
			}
			else
				ctlERRCmpBData0.hide();
			
			if(txtWNDdata1B.getEnabled()){
				refreshInputRefvalue(txtWNDdata1B,ctlERRCmpBData1,minRefData,maxRefData);
			}
			else
				ctlERRCmpBData1.hide();
		}
	}
	
	/**
	 * Both windows enable the A/B complex combo. Only A disables the whole comparison B group, and
	 * only B disables comparison A after refreshing the B level combo. With neither selected
	 * nothing changes here.
	 */
	protected void enableWindowoperation(){
		
		if(chkWindowA.getSelection() && chkWindowB.getSelection()){		
			lblABComplex.setEnabled(true);
			cmbABComplex.setEnabled(true);
			lblRefdata0A.setEnabled(true);	
			lblRefdata0B.setEnabled(true);	
		}
		else if(chkWindowA.getSelection()){
			lblABComplex.setEnabled(false);
			cmbABComplex.setEnabled(false);
			lblRefdata0A.setEnabled(true);
			lblRefdata1A.setEnabled(rdoWDFenable.getSelection());
			this.setgroupitemsenabel(grpAdComparisonFunction_B, false);			
		}
		else if(chkWindowB.getSelection()){
			lblABComplex.setEnabled(false);
			cmbABComplex.setEnabled(false);	
			lblRefdata0B.setEnabled(true);	
			lblRefdata1B.setEnabled(rdoWDFenable.getSelection());
			lblCMPB.setEnabled(true);
			cmbCMPBchannel.setEnabled(true);
			refreshCMPALevel(cmbCMPBLevel, cmbCMPBLevel.getText(), ctlCMPBLevelERR);			
			this.setgroupitemsenabel(grpAdComparisonFunction_A, false);		
		}
	}
	
	/**
	 * The comparison B interrupt is re-enabled only for one specific devicename value; its
	 * priority label and combo follow the checkbox as the A ones do.
	 */
	protected void enableAdvanceinterrupt(){
		grpINTAdvancesetting.setEnabled(true);
		chkS12CMPAI.setEnabled(true);
		lblPriorityS12CMPAI.setEnabled(chkS12CMPAI.getSelection() && chkS12CMPAI.getEnabled());
		cmbS12CMPIpriority.setEnabled(chkS12CMPAI.getSelection() && chkS12CMPAI.getEnabled());
		if(devicename.equals("RX651"))
		{
			chkS12CMPBI.setEnabled(true);
			lblPriorityS12CMPBI.setEnabled(chkS12CMPBI.getSelection() && chkS12CMPBI.getEnabled());
			cmbS12CMPBIpriority.setEnabled(chkS12CMPBI.getSelection() && chkS12CMPBI.getEnabled());
		}
	}
	
	/**
	 * The ANx00 row is usable when ANx00 is selected and enabled, or when SFD mode index 1 or 2 is
	 * chosen and enabled. The sampling map must contain an "ANx00" key, or this throws a
	 * NullPointerException.
	 */
	protected void refreshANx00SDFsamplingtime(){
		boolean anx00Exist;
		boolean checANx00enable = false;
		boolean SDFused;
		anx00Exist = (chkANInputchan.get("ANx00") != null)?true:false;
		if(anx00Exist)
			checANx00enable = (chkANInputchan.get("ANx00").getSelection() && chkANInputchan.get("ANx00").getEnabled());
		
		SDFused = ((cmbSFDmode.getSelectionIndex() == 1||cmbSFDmode.getSelectionIndex() == 2) && cmbSFDmode.getEnabled());
		
		
		inputSamplingtimechannels.get("ANx00").channel.setEnabled(checANx00enable||SDFused);
		inputSamplingtimechannels.get("ANx00").samplingtime.setEnabled(checANx00enable||SDFused);
		inputSamplingtimechannels.get("ANx00").unit.setEnabled(checANx00enable||SDFused);
		inputSamplingtimechannels.get("ANx00").actualtime.setEnabled(checANx00enable||SDFused);
	}
		
	/**
	 * Counts enabled, selected input channels while double or extended mode is on. The error
	 * appears only in double mode when more than one channel is chosen; extended mode alone never
	 * shows it.
	 */
	protected void CheckMuliplechannel(){
		int count = 0;
		if(chkDBTmode.getSelection() == true || (chkExtendmode.getSelection() && chkExtendmode.getVisible())){
			for(Entry<String, Button> adchan : chkANInputchan.entrySet()){
				if(adchan.getValue().getEnabled() && adchan.getValue().getSelection())
					count ++;
			}
			
			if(count > 1)
			{
				if(chkDBTmode.getSelection() ){
					ctlERRDBTmode.show();
				}
				else{
					ctlERRDBTmode.hide();
				}
			}				
			else{					
				ctlERRDBTmode.hide();
			}
		}				
		else{
			ctlERRDBTmode.hide();
		}
				
	}
	
	/**
	 * Double and extended mode together are an invalid combination, so the error appears only when
	 * both are on and the extended checkbox is visible.
	 */
	protected void checkDoubleExtendedMode(){	
		if(chkExtendmode.getSelection() && chkExtendmode.getVisible() && chkDBTmode.getSelection())
			ctlERRDBTEXTMode.show();
		else
			ctlERRDBTEXTMode.hide();
	}
		
	/**
	 * Snaps a requested time to the nearest reachable i/pclk for register values 0..255, keeping
	 * the lowest i on ties. The rounded time is shown, and i is stored in adsstr for the time
	 * formulas. For example, pclk 60 and target 0.5 give i = 30 and 0.5. With pclk 0 every error
	 * is infinite or NaN, so i stays 0 and 0.0 is shown.
	 */
	protected void refreshActualValue(double target, InputsamplingtimeInfo sampling){		
		double actualvalue = 0.0; 
		double currentvalue = 0.0; 
		double currenterror = 0.0;
		// Starting the error at maxSamplingState means a target farther than that from every step
		// leaves index 0.
		double minerror = maxSamplingState;
		int indexwithminerror = 0;
		double valuewithminerror = 0;
		int i;
		
		for(i = 0; i <= 255; i++){
			 currentvalue = (double)i/pclk;
			 currenterror = Math.abs(currentvalue - target);
			 if(currenterror < minerror){				
				 valuewithminerror = currentvalue;
				 indexwithminerror = i;
				 minerror = currenterror;
			 }				 
		 }
		
		// Formatting and parsing back rounds to three decimals with a dot separator.
		actualvalue = Double.valueOf(df.format(valuewithminerror));	
		sampling.actualtime.setText(IP1SinglescanConstants.actualValueStr.replace("xxxx", Double.toString(actualvalue)));	
		sampling.adsstr = indexwithminerror;
	}
	
	/**
	 * Sets the highest allowed reference value from the resolution index. It is four times larger
	 * when count mode index 0 is used together with at least one adding channel, for example 4095
	 * becomes 16383 for resolution index 0. Any other resolution index leaves maxRefData
	 * unchanged.
	 */
	protected void refreshRefDatarange(){		
		int indexmode = cmbCountmode.getSelectionIndex();
		int indexAccuary = cmbDataAccuary.getSelectionIndex();

		
		if(indexmode == 0 && adAddChanUse()){
			if(indexAccuary == 0)
				maxRefData = 16383;
			else if(indexAccuary == 1)
				maxRefData = 4095;
			else if(indexAccuary == 2)
				maxRefData = 1023;	
		}
		else{
			if(indexAccuary == 0)
				maxRefData = 4095;
			else if(indexAccuary == 1)
				maxRefData = 1023;
			else if(indexAccuary == 2)
				maxRefData = 255;	
		}		
	}
	
	/**
	 * True when any adding-channel checkbox is both enabled and selected.
	 */
	protected boolean adAddChanUse(){
		boolean addUse = false;
		for(Entry<String, Button> addChan : chkANInputchan_add.entrySet()){
			if(addChan.getValue().getEnabled() && addChan.getValue().getSelection()){
				addUse = true;
				break;
			}
		}
		return addUse;
	}
	
	/**
	 * Selects pclk from channel "0" or "1"; any other value keeps the current pclk. Limits are
	 * 5/pclk to 255/pclk, rounded to three decimals, and the DSH minimum is 4/pclk raised to at
	 * least 0.4. For example, pclk 60 gives 0.083, 4.25 and 0.4. With pclk 0 the formatted
	 * infinity cannot be parsed, and the catch keeps the previous limits.
	 */
	protected void refreshInputsamplingtimeRange(){
		
		if(channel.equals("0"))
			pclk = pclkc;		
		else if(channel.equals("1"))
			pclk = pclkd;
				
		try {
			minSamplingState = Double.valueOf(df.format((double)5 / pclk));
			maxSamplingState = Double.valueOf(df.format((double) 255/ pclk));
			if(Double.valueOf(df.format((double)4 / pclk)) < 0.4)
				minDSHSamplingState = 0.4;
			else
				minDSHSamplingState = Double.valueOf(df.format((double)4 / pclk));
		} catch (NumberFormatException e) {			
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses decimal or 0x hex text and checks min..max. Disabled fields never show the
	 * decoration, but still return the error type. When min exceeds max, the text reports an
	 * unusable clock instead of a range. For example, with min 0.083 and max 4.25, "5" returns
	 * NotInRange with a range text of "0.083" and "4.250". messageService must be set before an
	 * enabled field fails.
	 */
	protected TextErrorType refreshInputValue(Text txt, MyControlDecoration elabel, 
			double min, double max){		
		TextErrorType result ; 
		double input;
		// Raw Double.toString bounds for the message service, while the decoration text uses the
		// three-decimal formatter.
		String[] rangMsg = new String[] {Double.toString(min), Double.toString(max)};

		try {
			String strValue = txt.getText().trim();	
			if(strValue.startsWith("0x") || strValue.startsWith("0X"))
				input = Long.decode(strValue); 
			else
				input = Double.valueOf(strValue);				
		} catch (NumberFormatException e) {
			if(txt.getEnabled() == false)
			{
				elabel.hide();				
			}
			else{
				elabel.show();
				elabel.setDescriptionText(IP1SinglescanConstants.errNotDoubleStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				messageService.sendMessage(messageService
						.getErrorMessage("textE_OutOfRange", rangMsg));
			}		
				
			return TextErrorType.NotInt;				
		}
		
		if(min <= input && input <= max){
			result = TextErrorType.NoError;
			elabel.hide();	
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));	//Set color is black
			
		}				
		else{
			
			if(txt.getEnabled() == false){
				elabel.hide();
			}
			else{
				elabel.show();
				String errDescipt;
				if(min > max)
				{
					String[] inValidrangMsg = new String[]{"PCLKD","<=51"};
					errDescipt = Messages.errNotvalidClock.replaceAll("xxx", "PCLKD");
					errDescipt = errDescipt.replaceAll("yyy", "<=51");	
					
					messageService.sendMessage(messageService
							.getErrorMessage("textE_ValidClockSource", inValidrangMsg));
				}
				else{
					errDescipt = Messages.rangeInfor.replaceAll("xxxx", df.format(min));
					errDescipt = errDescipt.replaceAll("yyyy", df.format(max));				
					
					messageService.sendMessage(messageService
							.getErrorMessage("textE_OutOfRange", rangMsg));
				}			
			
				elabel.setDescriptionText(errDescipt);							
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));	
			}
			
			result = TextErrorType.NotInRange;
		}		
		
		return result;
	}
	
	/**
	 * Integer version for window reference fields. A parsed value is stored in the matching
	 * RefData field even when it is out of range. The range text comes from minRefData and
	 * maxRefData rather than the min and max arguments. For example, "0x1000" parses to 4096 and
	 * returns NotInRange when maxRefData is 4095.
	 */
	protected TextErrorType refreshInputRefvalue(Text txt, MyControlDecoration elabel, 
			int min, int max){	
		int value = 0;
		TextErrorType result;

		String[] refrangMsg = new String[] {Integer.toString(min), Integer.toString(max)};
		
		try {
			String strValue = txt.getText().trim();	
			if(strValue.startsWith("0x") || strValue.startsWith("0X")){
				value = Integer.decode(strValue); 
				if(txt.equals(txtWNDdata0A))
					RefData0A = value;
				else if(txt.equals(txtWNDdata1A))
					RefData1A = value;
				else if(txt.equals(txtWNDdata0B))
					RefData0B = value;
				else if(txt.equals(txtWNDdata1B))
					RefData1B = value;
			}	
			else{
				value = Integer.valueOf(strValue);	
				if(txt.equals(txtWNDdata0A))
					RefData0A = value;
				else if(txt.equals(txtWNDdata1A))
					RefData1A = value;
				else if(txt.equals(txtWNDdata0B))
					RefData0B = value;
				else if(txt.equals(txtWNDdata1B))
					RefData1B = value;
			}	
		} catch (NumberFormatException e) {
			if(txt.getEnabled() == false){
				elabel.hide();
			}
			else
			{
				elabel.show();
				elabel.setDescriptionText(IP1SinglescanConstants.errNotnumberStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				messageService.sendMessage(messageService
						.getErrorMessage("textE_OutOfRange", refrangMsg));
			}			
			return TextErrorType.NotInt;	
		}	
		
		if(min <= value && value <= max){
			result = TextErrorType.NoError;
			elabel.hide();	
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));	//Set color is black
		}			
		else{
			elabel.show();					
			elabel.setDescriptionText(getValueRange(txt,"","Integer"));							
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));	
			result = TextErrorType.NotInRange;
			messageService.sendMessage(messageService
					.getErrorMessage("textE_OutOfRange", refrangMsg));
		}			
		
		// The error is still reported through the message service, but the decoration is hidden
		// when the field is disabled.
		if(txt.getEnabled() == false) elabel.hide();	
		
		return result;
	}
	
	/**
	 * Fills the "xxxx" and "yyyy" placeholders of the range template. "Double" uses the sampling
	 * limits (the DSH minimum when txtID contains "DSH"), and "Integer" uses the reference data
	 * limits. Any other datatype returns the template unchanged.
	 */
	private String getValueRange(Text txt, String txtID, String datatype) {
		String strRange = IP1SinglescanConstants.strInputtimeRange;
		if (datatype.equals("Double")) {
			if(txtID.contains("DSH")){
				strRange = strRange.replace("xxxx",Double.toString(Double.valueOf(df.format(minDSHSamplingState))));
				strRange = strRange.replace("yyyy",Double.toString(Double.valueOf(df.format(maxSamplingState))));
			}
			else{				
				strRange = strRange.replace("xxxx",Double.toString(Double.valueOf(df.format(minSamplingState))));
				strRange = strRange.replace("yyyy",Double.toString(Double.valueOf(df.format(maxSamplingState))));
			}				
		} 
		else if (datatype.equals("Integer")) {
			strRange = strRange.replace("xxxx", Integer.toString(minRefData));
			strRange = strRange.replace("yyyy", Integer.toString(maxRefData));
		} 
		return strRange;
	}
	
	/**
	 * Sums the seven phase times (trigger delay, DSH sample-and-hold, disconnection, diagnosis,
	 * conversion, DSH end and end processing). It rounds the total to three decimals and writes it
	 * into the "oooooooooooo" placeholder. lblTotaltime must be assigned before this runs.
	 */
	protected void displayTotalconvertiotime(){
		double timeD = GettDValue();
		double timeSPLSH = GettSPLSHValue();
		double timeDIS = GettDISValue();
		double timeDIAG = GettDIAGValue();
		double timeCONV = GettCONV();
		double timeSHED = GettSHED();
		double timeED = GettED();	
	
		double timeSCAN = timeD + timeSPLSH + timeDIS + timeDIAG + timeCONV + timeSHED + timeED;
		
		timeSCAN = Double.valueOf(df.format(timeSCAN));
		
		lblTotaltime.setText(IP1SinglescanConstants.totalConverttimeStr.replace("oooooooooooo", Double.toString(timeSCAN)));			
	}

	//The time after the trigger occurs until conversion by sampling or scanning begins
	private double GettDValue(){	
		double tD = 0.0 ;		

		// Delay depends on the trigger family found in the combo text and on whether the SFD
		// voltage combo is enabled, which adds 2/pclk. For example, an MTU trigger with pclkb 60,
		// pclk 60 and voltage off gives 3/60 + 4/60, about 0.117.
		if(pclkb != 0 && pclk != 0){
			if(cmbSFDvoltage.getEnabled()) {
				if(cmbTrigger.getText().contains("MTU") ||cmbTrigger.getText().contains("GPT"))
					tD = 3.0 / pclkb + 6.0 / pclk;
				else if(cmbTrigger.getText().contains("TMR") || cmbTrigger.getText().contains("TPU") || cmbTrigger.getText().contains("ELC"))
					tD = 2.0 / pclkb + 6.0 / pclk;
				else if(cmbTrigger.getText().contains(Messages.itemSoftware))
					tD = 6.0 / pclk;
				else 
					tD = 4.0 / pclkb + 6.0 / pclk;
			}
			else{
				if(cmbTrigger.getText().contains("MTU") ||cmbTrigger.getText().contains("GPT"))
					tD = 3.0/ pclkb + 4.0 / pclk;
				else if(cmbTrigger.getText().contains("TMR") || cmbTrigger.getText().contains("TPU") || cmbTrigger.getText().contains("ELC")  )
					tD = 2.0 / pclkb + 4.0 / pclk;
				else if(cmbTrigger.getText().contains(Messages.itemSoftware))
						tD = 4.0 / pclk;
				else 
					tD = 4.0 / pclkb + 4.0 / pclk;
			}	
		}

		return tD;	  
	  }
	
	//Sampling and holding period of the DSH function (enabled only when the DSH function is in use)
	private double GettSPLSHValue(){
		double tSPLH = 0.0 ;		
		double tSH = 0.0;
		double tW = 0.0;

		if(pclk != 0){
			if(inputSamplingtimechannels.get("DSH_Sampling") != null && inputSamplingtimechannels.get("DSH_Sampling").actualtime.getEnabled())
				tSH = (double)inputSamplingtimechannels.get("DSH_Sampling").adsstr / pclk;
		
			tW = 12.0 / pclk;
		}
		
		tSPLH = tSH + tW;
		return tSPLH;	  
	  }
	
	//Available options: 2/PCLK to 15/PCLK
	private double GettDISValue(){
		int index;
		double tDIS = 0.0;	
		
		if(pclk != 0 && cmbDDperiod.getEnabled()){
			index = cmbDDperiod.getSelectionIndex();
			
			if(index == 0)
				tDIS = (double)2 / pclk;
			else if( index == 1)
				tDIS = 3.0 / pclk;
			else if(index == 2)
				tDIS = 4.0 / pclk;
			else if(index == 3)
				tDIS = 5.0 / pclk;
			else if(index == 4)
				tDIS = 6.0 / pclk;
			else if(index == 5)
				tDIS = 7.0 / pclk;
			else if(index == 6)
				tDIS = 8.0 / pclk;
			else if(index == 7)
				tDIS = 9.0 / pclk;
			else if(index == 8)
				tDIS = 10.0 / pclk;
			else if(index == 9)
				tDIS = 11.0 / pclk;
			else if(index == 10)
				tDIS = 12.0 / pclk;
			else if(index == 11)
				tDIS = 13.0 / pclk;
			else if(index == 12)
				tDIS = 14.0 / pclk;
			else if(index == 13)
				tDIS = 15.0 / pclk;
		}
		
		return tDIS;	  
	  }
	
	//Time taken for sampling and conversion during the disconnection detection assist processing (enabled only when SFD is used)
	private double GettDIAGValue(){
		double tDIAG = 0.0;
		double tSPL = 0.0;
		double tSAM = 0.0;
		
		if(pclkb != 0 && pclk != 0){
			if(inputSamplingtimechannels.get("ANx00_Sampling") != null && cmbSFDvoltage.getEnabled()){
				tSPL = (double)inputSamplingtimechannels.get("ANx00_Sampling").adsstr / pclk;
				
				int index = cmbDataAccuary.getSelectionIndex();
				if(index == 0)
					tSAM = (double)15 / pclk;
				else if(index == 1 )
					tSAM = (double)13 / pclk;
				else
					tSAM = (double)11 / pclk;			
			}		
		}				
		
		tDIAG = tSPL + tSAM;
		
		return tDIAG;
	}
	
	/**
	 * A resolution-based 13, 11 or 9 clocks plus adsstr/pclk of every enabled sampling row except
	 * DSH. For example, pclk 60, resolution index 0 and one row with adsstr 30 give 13/60 + 0.5,
	 * about 0.717.
	 */
	private double GettCONV(){
		double tCONV = 0.0;
		double tSPL = 0.0;
		double tSAM = 0.0;		
			
		if(pclk != 0){
			int index = cmbDataAccuary.getSelectionIndex();
			if(index == 0)
				tSAM = (double)13 / pclk;
			else if(index == 1 )
				tSAM = (double)11 / pclk;
			else
				tSAM = (double)9 / pclk;	
			
			for(Entry<String, InputsamplingtimeInfo> inputsampling : inputSamplingtimechannels.entrySet()){
				if(inputsampling.getValue().actualtime.getEnabled() == true && inputsampling.getKey().equals("DSH_Sampling") == false){
					int regvalue = inputsampling.getValue().adsstr;
					tSPL = tSPL + (double)regvalue/pclk;
				}			
			}					
		}
					
		tCONV = tSAM + tSPL;
		
		return tCONV;
	}
	
	/**
	 * 2/pclk, added only while the DSH sampling row is enabled.
	 */
	private double GettSHED(){
		double tSHED = 0.0;
		
		if(inputSamplingtimechannels.get("DSH_Sampling") != null && inputSamplingtimechannels.get("DSH_Sampling").actualtime.getEnabled())
		{
			if(pclk != 0) tSHED = (double)2/pclk;
		}
				
		return tSHED;
	}
	
	private double GettED(){
		double tED = 0.0;
		
		// Fixed end time of 1/pclkb + 3/pclk whenever both clocks are nonzero.
		if(pclk != 0 && pclkb != 0)	
			tED = (double)1/pclkb + (double)3/pclk;
		
		return tED;
	}
	
	/**
	 * Variant that takes the text directly; it tests MTU, TPU, GPT, TMR and ELC in that order, so
	 * text containing several names can pick a different one than refreshTriggerNote().
	 */
	protected void refreshTriggerNote(String item){
		if(item.contains("MTU")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "MTU"));
			lblNote.setVisible(true);
		}
		else if(item.contains("TPU")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "TPU"));
			lblNote.setVisible(true);
		}
		else if(item.contains("GPT")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "GPT"));
			lblNote.setVisible(true);
		}
		else if(item.contains("TMR")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "TMR"));
			lblNote.setVisible(true);
		}
		else if(item.contains("ELC")){
			lblNote.setText(IP1SinglescanConstants.triggerSourceStr.replace("ooooo", "ELC"));
			lblNote.setVisible(true);
		}
		else
			lblNote.setVisible(false);
		
	}
	
	/**
	 * Saves whether the Basic and Advance sections are expanded under the keys "basic" and
	 * "advance"; setPreference reads the same keys back.
	 */
	public CompositePreference getPreference(){
		CompositePreference preference = new CompositePreference();
		boolean basicOpen;
		boolean advanceOpen;
		
		basicOpen = basicsection.isExpanded();
		advanceOpen = advancesectionSummary.isExpanded();
		preference.putBoolean("basic", basicOpen);
		preference.putBoolean("advance", advanceOpen);
		
		return preference;		
	}
	
	public void setPreference(CompositePreference preference){

		boolean basicOpen = preference.getBoolean("basic");
		boolean advanceOpen = preference.getBoolean("advance");		
		this.setSectExpand(basicOpen, basicsection);
		this.setSectExpand(advanceOpen, advancesectionSummary);
	}
	
	/**
	 * Expands or collapses one section from the stored flag.
	 */
	private void setSectExpand(boolean open, Section section){
		if(open)
			section.setExpanded(true);
		else
			section.setExpanded(false);
	}
	
}
