/*
 * Builds an SWT settings form for an A/D converter scan setup: a "basic" section and an "advanced"
 * section, each an expandable Section filled with titled groups of check boxes, radio buttons,
 * combos and text fields. The constructor measures a few reference strings to get pixel widths,
 * then creates both sections and every fixed group in a set order, because each group is parented
 * to a section composite that must already exist. Per-channel rows are built by separate methods
 * that read the shared channel list and store the new widgets in sorted maps keyed by channel ID
 * plus a suffix. Callers call those methods after the constructor, once the list is set. The only
 * state saved as a preference is whether the advanced section is expanded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract base form that creates and lays out the widgets and exposes them as protected fields;
 * it adds no listeners and fills no combo items itself, so subclasses supply item lists, initial
 * values and event handling.
 */
public abstract class AbstractGSMLayout extends AbstractComposite{
	/**
	 * Channel descriptors that drive every per-channel builder; it must be non-null before any of
	 * those builders runs, or the first size() call throws NullPointerException. Entries whose
	 * channel ID is "-" are skipped everywhere except the sampling-time builder.
	 */
	protected List<GROUPADinfor> s12adchannelinfor;
	/**
	 * Sampling-time row created by createDSHsamlingTimechannel; stays null until that method runs.
	 */
	protected InputSamletimeInfo inputSamplingtimeDSH;
	/**
	 * Sampling-time rows keyed by sampling ID plus "_Sampling"; channels that share a sampling ID
	 * share one row, and the row's channel list collects all their IDs.
	 */
	protected SortedMap<String, InputSamletimeInfo> inputSamplingtimechannels = new TreeMap<String, InputSamletimeInfo>();
	protected SortedMap<String, InputSamletimeInfo> sampletimeInputs = new TreeMap<String, InputSamletimeInfo>();
	/**
	 * The label and the four radio-button maps below are filled together by createADChannel and
	 * share the same keys (the plain channel ID), so one ID looks up the whole row. A duplicate ID
	 * replaces the earlier map entry, although the earlier widgets stay on screen.
	 */
	protected SortedMap<String, Label> lblANInChan = new TreeMap<String, Label>(); // Input channel
	protected SortedMap<String, MyControlDecoration> ctlANERR = new TreeMap<String, MyControlDecoration>();
	protected SortedMap<String, Button> rdoANUnused = new TreeMap<String, Button>(); // Unused
	protected SortedMap<String, Button> rdoANGrpA = new TreeMap<String, Button>(); // Group A
	protected SortedMap<String, Button> rdoANGrpB = new TreeMap<String, Button>(); // Group B
	protected SortedMap<String, Button> rdoANGrpC = new TreeMap<String, Button>(); // Group C

	
	// Check Box AD Cnannel ADD
	protected SortedMap<String, Button> chkANChanADD = new TreeMap<String, Button>();

	// Check Box AD COMPA Channel
	protected SortedMap<String, Button> chkANCMPA = new TreeMap<String, Button>();
	/**
	 * Keyed by channel ID plus "_CMPALEVEL", matching the check box stored under channel ID plus
	 * "_CMPA" in createComparechannel.
	 */
	protected SortedMap<String, Combo> cmbANCMPALevel = new TreeMap<String, Combo>();

	/**
	 * Always formats with three decimals and a dot separator, whatever the default locale; for
	 * example 1.5 becomes "1.500" and 0.12345 becomes "0.123".
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	protected IMessageService messageService;


	/**
	 * Read once, when the instance is created; it decides word order in the comparison check-box
	 * labels.
	 */
	private boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String channel = "";
	/**
	 * Numeric defaults shared with subclasses; nothing in this class reads or changes them.
	 */
	protected double pclkb = 60.0;
	protected double iclk = 120.0;
	protected double adpclk = 0.0;
	
	/**
	 * Single toolkit used to create the form and sections and to adapt widgets to form styling; it
	 * is created in the constructor, so any builder called before that point would find it null.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	/**
	 * Body of the form; the basic and advanced sections are stacked in its one-column grid in
	 * creation order.
	 */
	protected Composite basicbody;
	protected Section basicSect;
	/**
	 * Parent of every basic-section group; it must exist before those groups are built, which is
	 * why createGrpBasicSection runs first in the constructor.
	 */
	protected Composite inbasiccomposite;

	
	protected Group grpNote;
	protected Label lblNote;
	protected Label lblNote2;
	
	protected Group grpAnalogInputMode;
	protected Button chkDBTmode;
	protected Button chkExtendmode;
	
	protected Group grpGroupselect;
	protected Button rdoTwogroup; // Group radio button two gorup
	protected Button rdoThreegroup; // Group radio button three group
	
	protected Group grpANChansetting;
	protected Label lblUnuse;
	protected Label lblGroupA;
	protected Label lblGroupB;
	protected Label lblGroupC;
	
	
	protected Group grpADTrigger;
	protected Label lblTriggerA;
	protected Label lblTriggerB;
	protected Label lblTriggerC;
	protected Combo cmbTriggerA;
	protected Combo cmbTriggerB;
	protected Combo cmbTriggerC;
	protected Label lblNoteA;
	protected Label lblNoteB;
	protected Label lblNoteC;
	

	protected Group grpINTBasicsetting;
	protected Button chkS12ADI;
	protected Button chkS12GBADI;
	protected Button chkS12GCADI;
	protected Label lblS12ADIPriority;
	protected Label lblS12GBADIPriority;
	protected Label lblS12GCADIPriority;
	protected Combo cmbS12ADIPriority;
	protected Combo cmbS12GBADIPriority;
	protected Combo cmbS12GCADIPriority;


	protected Section advanceSect;
	/**
	 * Parent of every advanced-section group; set by createAdvanceSetion, which has to run before
	 * any of them.
	 */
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

	protected Group grpGroupPriority;
	protected Label lblGRPPriority;
	protected Label lblGRPAction;
	protected Combo cmbGroupPriority;
	protected Combo cmbGRPAction;
	protected Label lblRestartChan;
	protected Combo cmbRestartChan;
	
	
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
	protected Button	rdoWDFdisable;
	protected Button rdoWDFenable;
	
	protected Group grpWindowABsetting;
	protected Button	chkWindowA;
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
	protected Label lblConvertTimeA;
	protected Label lblConvertTimeB;
	protected Label lblConvertTimeC;
	
	protected Group grpINTAdvancesetting;
	protected Button chkS12CMPAI;
	protected Button chkS12CMPBI;
	protected Label lblGroupBLPrty;
	protected Combo cmbGroupBLPrty;

	protected InputSamletimeInfo dshCircuit;
	
	/**
	 * Pixel widths measured in the constructor from the text fields below; they are used as width
	 * hints so labels and inputs in different groups line up in columns.
	 */
	protected int alignLengthIndex;
	protected int alignDSHSampLength;
	protected int alignCHKLength;
	protected int alignCMPLvlLength;
	protected int alignCombo;

	
	/**
	 * Reference strings whose rendered width sets the alignment widths; changing one changes the
	 * column width in every group that uses it.
	 */
	protected String alignLengthtxt = Messages.align_lengthtext;
	protected  String alignDSHLengthtxt = Messages.DSHSamplingtime;
	protected String alignCMPLvlLengthtxt = Messages.itemComparelevel10;
	protected String alignCHKLengthtxt = Messages.chkAlign;
	/**
	 * A fixed English string, not a localized message, so this width is the same in every
	 * language.
	 */
	protected String alignCombotxt = "Disable automatic cleaning";

	/**
	 * Sets a one-column layout, measures the alignment widths, creates the form and then builds
	 * each section and its groups. The order matters: widths must exist before groups read them,
	 * and each section composite must exist before the groups placed in it. The per-channel rows
	 * are not built here. Because the builders are protected and can be overridden, a subclass
	 * override runs before that subclass's own field initializers.
	 */
	public AbstractGSMLayout(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		// The GC takes the parent's font, so widths are measured in the font the form will use; it
		// is disposed right after, since a GC holds a native resource.
		GC gc = new GC(parent);
		alignLengthIndex = (gc.textExtent(alignLengthtxt)).x;
		alignDSHSampLength = (gc.textExtent(alignDSHLengthtxt)).x;
		// Adds 20 pixels of padding to the measured text; for example, a text 130 pixels wide
		// gives a width of 150.
		alignCMPLvlLength = (gc.textExtent(alignCMPLvlLengthtxt)).x + 20;
		alignCHKLength = (gc.textExtent(alignCHKLengthtxt)).x;
		alignCombo = (gc.textExtent(alignCombotxt)).x + 20;
		// Every measurement happens before this dispose; using the GC afterwards would fail.
		gc.dispose();
		
		
		toolkit = new FormToolkit(getDisplay());
		
		// The form fills horizontally but does not grab extra vertical space.
		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicbody = form.getBody();
		basicbody.setLayout(new GridLayout());
		
		
		// Basic-section groups follow in the order they appear on screen, since each new Group is
		// added to the end of the one-column grid in inbasiccomposite.
		createGrpBasicSection();		
		createNoteGroup();
		createGrpInputmode();
		createGroupSelect();
		createGrpANChan();

		createStartTrigger();
		createGrpIntBasic();
		// Creates the advanced section; every group built after this line is parented to
		// inadvancecomposite.
		createAdvanceSetion();
		
		createGrpANAdd();
		createGrpSDF();
		
		createGrpDisconnectDetect();
		createGrpDSHChan();
		
		
		createGroupPriority();

		createGrpDataSetting();
		createGrpWindowFunction();
		createGrpCMPOperation();
		createGrpCMPA();
		createGrpCMPB();
		createGrpSamplingTime();
		createGrpIntAdvance();
		
		// Called after every widget exists, so focus can go to a child control.
		setFocus();
	}

	/**
	 * Creates the expandable basic section, open from the start, and its inner composite; the
	 * composite must be set as the section's client so it shows and hides when the section is
	 * toggled.
	 */
	protected void createGrpBasicSection() {
		basicSect = toolkit.createSection(basicbody, ExpandableComposite.TITLE_BAR
				| ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		basicSect.setText(Messages.BasicSection);

		inbasiccomposite = new Composite(basicSect, SWT.NONE);
		toolkit.adapt(inbasiccomposite);
		
		// The composite was created with the section as its parent, so setClient only links it for
		// expand and collapse; its layout is set right after.
		basicSect.setClient(inbasiccomposite);
		inbasiccomposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Shows two fixed note lines in link color at the top of the basic section.
	 */
	protected void createNoteGroup() {
		grpNote = new Group(inbasiccomposite, SWT.NONE);
		grpNote.setLayout(new GridLayout(1, true));
		// Spans two rows vertically in the parent grid; horizontally it does not grab space, so
		// its width follows the note text.
		grpNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 2));
		grpNote.setText(Messages.Note);

		lblNote = new Label(grpNote, SWT.NONE);
		lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		lblNote.setText(Messages.labelNote04);
		lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblNote2 = new Label(grpNote, SWT.NONE);
		lblNote2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		lblNote2.setText(Messages.labelNote09DE_9093);
		lblNote2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	
	/**
	 * Creates the two-group/three-group radio pair; both buttons share one parent, so SWT makes
	 * them mutually exclusive. Neither is selected here.
	 */
	protected void createGroupSelect(){
		grpGroupselect = new Group(inbasiccomposite, SWT.NONE);
		grpGroupselect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Six columns, with the first button spanning two and the second spanning four, so
		// together they fill one row.
		GridLayout glgrpGroupselect = new GridLayout(6, false);
		glgrpGroupselect.marginTop = 3;
		glgrpGroupselect.marginBottom = 3;
		glgrpGroupselect.horizontalSpacing = 30;
		grpGroupselect.setLayout(glgrpGroupselect);
		grpGroupselect.setText(Messages.ADgroupSet);
		toolkit.adapt(grpGroupselect);
		
		rdoTwogroup = new Button(grpGroupselect, SWT.RADIO);
		rdoTwogroup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		rdoTwogroup.setText(Messages.TwoGroup);
		toolkit.adapt(rdoTwogroup, true, true);
		
		rdoThreegroup = new Button(grpGroupselect, SWT.RADIO);
		rdoThreegroup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		rdoThreegroup.setText(Messages.ThreeGroup);
		toolkit.adapt(rdoThreegroup, true, true);
	}

	/**
	 * Adds one row per real channel under the header from createGrpANChan: a name label plus a
	 * bordered composite holding Unused and Group A, B and C radio buttons. It needs
	 * s12adchannelinfor, grpANChansetting and lblGroupB to exist first. Each composite is its own
	 * radio group, so every channel has exactly one exclusive choice among its four buttons.
	 */
	protected void createADChannel(){
		for(int i = 0 ; i < s12adchannelinfor.size(); i++){
			String chanID = s12adchannelinfor.get(i).getChanID();
			// "-" marks list entries that get no widgets at all.
			if(!"-".equals(chanID)){
				// View AD channel 
				Label label = new Label(grpANChansetting, SWT.NONE);
				GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false, false,
						1, 1);
				label.setLayoutData(gdlabel);
				
				// Two special IDs use localized fixed labels; every other channel shows its name
				// from the descriptor.
				if(chanID.equals("Temperature")){
					// If this is temperature sensor 
					label.setText(Messages.TempCheckbox);
				}
				else if(chanID.equals("Internal")){
					label.setText(Messages.InternalCheckbox);
				}
				else{
					label.setText(s12adchannelinfor.get(i).getChanname());
				}
				
				
				// The label takes one column and this composite spans four, filling the
				// five-column grid of grpANChansetting, so each channel sits on its own row under
				// the header labels.
				Composite groupAN = new Composite (grpANChansetting, SWT.BORDER);
				// Five columns: four radio buttons plus a trailing blank label.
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
				
				// The buttons have no text; the header labels above them act as column titles.
				Button rdoUnused = new Button(groupAN, SWT.RADIO);
				GridData gdrdoUnuse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoUnused.setLayoutData(gdrdoUnuse);
				
				Button rdoGroupA = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupA.setLayoutData(gdrdoGroupA);
				
				Button rdoGroupB = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupB.setLayoutData(gdrdoGroupB);
				
				Button rdoGroupC = new Button(groupAN, SWT.RADIO);
				GridData gdrdoGroupC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				rdoGroupC.setLayoutData(gdrdoGroupC);
				
				// Fills the fifth column so the grid has no empty cell.
				new Label(groupAN, SWT.NONE);
				
				// Widgets are stored under the plain channel ID in all five maps, so subclasses
				// can find a whole row from one ID.
				lblANInChan.put(chanID, label);
				rdoANUnused.put(chanID, rdoUnused);
				rdoANGrpA.put(chanID, rdoGroupA);
				rdoANGrpB.put(chanID, rdoGroupB);
				rdoANGrpC.put(chanID, rdoGroupC);
				
				 
				 // Align the radio buttons with the localized column headers
				 glgroup2.horizontalSpacing = 30 +(((lblGroupB.computeSize(-1, -1)).x) - ((rdoUnused.computeSize(-1, -1)).x));
				 // The spacing is 30 pixels plus the width by which the Group B header is wider
				 // than a bare radio button. For example, a 50-pixel header and a 13-pixel button
				 // give 30 + 37 = 67 pixels, which keeps the buttons under translated headers of
				 // varying length. The layout is set again so the new value takes effect.
				 groupAN.setLayout(glgroup2);
			}
		}
	}

	/**
	 * Adds one check box per real channel to the five-column group from createGrpANAdd and stores
	 * it under channel ID plus "_Add", for example "AN000_Add". The group must already exist.
	 */
	protected void createADDChannel(){
		for(int i = 0 ; i < s12adchannelinfor.size(); i++){
			String chanID = s12adchannelinfor.get(i).getChanID();
			if(!"-".equals(chanID)){
				Button button = new Button(grpAnADDsetting, SWT.CHECK);
				// The two special channels span two columns, because their localized labels are
				// longer, so they push later boxes to the right along the row.
				if("Temperature".equals(chanID)){
					button.setText(Messages.TempCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				}
				else if("Internal".equals(chanID)){
					button.setText(Messages.InternalCheckbox);
					button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				}
				else{
					button.setText(s12adchannelinfor.get(i).getChanname());
				}
				
				chkANChanADD.put(chanID+"_Add", button);
			}
		}
	}
	
	/**
	 * Adds a check box and a read-only level combo for each real channel to the comparison A
	 * group. Check boxes are stored under ID plus "_CMPA" and combos under ID plus "_CMPALEVEL".
	 * The group's two-column grid already holds two label/text rows, so each channel gets a row of
	 * its own below them.
	 */
	protected void createComparechannel(){
		for(int i = 0 ; i < s12adchannelinfor.size(); i++){
			String chanID = s12adchannelinfor.get(i).getChanID();
			if(!"-".equals(chanID)){
				Button button = new Button(grpCMPAsetting, SWT.CHECK);
				// In Japanese the prefix text goes after the channel name; in every other language
				// it goes before it.
				if(isJa ){
					if(chanID.equals("Temperature")){
						button.setText(Messages.TempCheckbox + Messages.CMPprefixText);
					}
					else if(chanID.equals("Internal")){
						button.setText(Messages.InternalCheckbox+Messages.CMPprefixText);
					}
					else{
						button.setText(s12adchannelinfor.get(i).getChanname()+Messages.CMPprefixText);
					}
				}
				else{
					if(chanID.equals("Temperature")){
						button.setText(Messages.CMPprefixText+Messages.TempCheckbox);
					}
					else if(chanID.equals("Internal")){
						button.setText(Messages.CMPprefixText+Messages.InternalCheckbox);
					}
					else{
						button.setText(Messages.CMPprefixText+s12adchannelinfor.get(i).getChanname());
					}
				}
				
				// The combo is read-only and empty; a subclass must add its items.
				Combo combo = new Combo (grpCMPAsetting, SWT.READ_ONLY);
				toolkit.adapt(combo, true, true);
				GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false,
						1, 1);
				// Uses the padded comparison-level width so all level combos line up in one column
				// with the same width.
				gdcombo.widthHint = alignCMPLvlLength;
				combo.setLayoutData(gdcombo);
				
				chkANCMPA.put(chanID+ "_CMPA", button);
				cmbANCMPALevel.put(chanID+ "_CMPALEVEL", combo);
			}
		}
		
	}
	
	
	/**
	 * Creates the group for channel assignment and adds only its header row: a blank cell, then
	 * Unused, Group A, Group B and Group C titles. The per-channel rows come later from
	 * createADChannel, which reads lblGroupB's width.
	 */
	protected void createGrpANChan() {
		grpANChansetting = new Group(inbasiccomposite, SWT.NONE);
		grpANChansetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Five columns, to match one label plus four radio buttons in every channel row.
		GridLayout glgrpANChansetting = new GridLayout(5, false);
		glgrpANChansetting.marginTop = 3;
		glgrpANChansetting.marginBottom = 3;
		glgrpANChansetting.marginRight = 5;
		glgrpANChansetting.marginLeft = 5;
		glgrpANChansetting.verticalSpacing = 2;
		glgrpANChansetting.marginWidth = 0;	
		glgrpANChansetting.marginHeight = 0;
		
		glgrpANChansetting.horizontalSpacing = 30;
		grpANChansetting.setLayout(glgrpANChansetting);
		grpANChansetting.setText(Messages.ANinputGroup);
		toolkit.adapt(grpANChansetting);
		
		// Blank cell above the channel-name column.
		new Label(grpANChansetting, SWT.NONE);
		lblUnuse = new Label(grpANChansetting, SWT.NONE);
		lblUnuse.setText(Messages.itemUnused);
		
		lblGroupA = new Label(grpANChansetting, SWT.NONE);
		lblGroupA.setText(Messages.GroupA);
		
		
		lblGroupB = new Label(grpANChansetting, SWT.NONE);
		lblGroupB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblGroupB.setText(Messages.GroupB);
		
		lblGroupC = new Label(grpANChansetting, SWT.NONE);
		lblGroupC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblGroupC.setText(Messages.GroupC);
	}


	/**
	 * Builds the trigger-source block for groups A, B and C in a four-column grid. Each has a
	 * label, a read-only combo and a hidden note label in link color; a subclass can show the note
	 * later.
	 */
	private void createStartTrigger(){
		grpADTrigger = new Group(inbasiccomposite, SWT.NONE);
		grpADTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpADTrigger.setText(Messages.TriggerGroup);
		// Four columns; each combo spans three and its note takes the fourth.
		GridLayout glgrpStartTRGsetting = new GridLayout(4, false);
		glgrpStartTRGsetting.marginTop = 3;
		glgrpStartTRGsetting.marginBottom = 3;
		
		glgrpStartTRGsetting.horizontalSpacing = 40;
		grpADTrigger.setLayout(glgrpStartTRGsetting);
		
		lblTriggerA = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblTriggerA, true, true);
		lblTriggerA.setText(Messages.TriggersourceComboxA);
		// Two blank labels fill the row after label A. The combo's three-column span does not fit
		// the one cell left, so GridLayout moves it to the next row, where its note fills the
		// fourth column.
		new Label(grpADTrigger, SWT.NONE);
		new Label(grpADTrigger, SWT.NONE);
		cmbTriggerA = new Combo (grpADTrigger, SWT.READ_ONLY);
		cmbTriggerA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(cmbTriggerA, true, true);
		
		lblNoteA = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblNoteA, true, true);
		lblNoteA.setVisible(false);
		lblNoteA.setText(Messages.TriggerHotTraclabel);
		lblNoteA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Labels B and C span all four columns, so they take a full row themselves and need no
		// filler labels.
		lblTriggerB = new Label(grpADTrigger, SWT.NONE);
		lblTriggerB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		toolkit.adapt(lblTriggerB, true, true);
		lblTriggerB.setText(Messages.TriggersourceComboxB);
		cmbTriggerB = new Combo (grpADTrigger, SWT.READ_ONLY);
		cmbTriggerB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(cmbTriggerB, true, true);
		lblNoteB = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblNoteB, true, true);
		lblNoteB.setVisible(false);
		lblNoteB.setText(Messages.TriggerHotTraclabel);
		lblNoteB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		lblTriggerC = new Label(grpADTrigger, SWT.NONE);
		lblTriggerC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		toolkit.adapt(lblTriggerC, true, true);
		lblTriggerC.setText(Messages.TriggersourceComboxC);
		cmbTriggerC = new Combo (grpADTrigger, SWT.READ_ONLY);
		cmbTriggerC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(cmbTriggerC, true, true);
		lblNoteC = new Label(grpADTrigger, SWT.NONE);
		toolkit.adapt(lblNoteC, true, true);
		lblNoteC.setVisible(false);
		lblNoteC.setText(Messages.TriggerHotTraclabel);
		lblNoteC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	
	
	/**
	 * Creates three rows in a three-column grid, each with a check box, a right-aligned "priority"
	 * label and a read-only priority combo. All three check boxes start selected.
	 */
	protected void createGrpIntBasic() {
		
		grpINTBasicsetting = new Group(inbasiccomposite, SWT.NONE);
		grpINTBasicsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTBasicsetting.setText(Messages.InterruptGroup);
		grpINTBasicsetting.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpINTBasicsetting);

		// Three columns match check box, label and combo, so each set forms one row.
		GridLayout glgrpINTBasicsetting = new GridLayout(3,false);
		glgrpINTBasicsetting.marginBottom = 3;
		glgrpINTBasicsetting.marginTop = 3;
		glgrpINTBasicsetting.horizontalSpacing = 20;

		grpINTBasicsetting.setLayout(glgrpINTBasicsetting);
		
		chkS12ADI = new Button(grpINTBasicsetting, SWT.CHECK);
		chkS12ADI.setText(Messages.S12ADICheckbox);
		chkS12ADI.setSelection(true);
		toolkit.adapt(chkS12ADI, true, true);
		
		lblS12ADIPriority = new Label(grpINTBasicsetting, SWT.NONE);
		lblS12ADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblS12ADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12ADIPriority, true, true);
		
		cmbS12ADIPriority = new Combo (grpINTBasicsetting, SWT.READ_ONLY);
		cmbS12ADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));

		
		chkS12GBADI = new Button(grpINTBasicsetting, SWT.CHECK);
		chkS12GBADI.setText(Messages.S12GBADICheckbox);
		chkS12GBADI.setSelection(true);
		toolkit.adapt(chkS12GBADI, true, true);
		
		lblS12GBADIPriority = new Label(grpINTBasicsetting, SWT.NONE);
		lblS12GBADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblS12GBADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12GBADIPriority, true, true);
		
		cmbS12GBADIPriority = new Combo (grpINTBasicsetting, SWT.READ_ONLY);
		cmbS12GBADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));

		
		chkS12GCADI = new Button(grpINTBasicsetting, SWT.CHECK);
		chkS12GCADI.setText(Messages.S12GCADICheckbox);
		chkS12GCADI.setSelection(true);
		toolkit.adapt(chkS12GCADI, true, true);
		
		lblS12GCADIPriority = new Label(grpINTBasicsetting, SWT.NONE);
		lblS12GCADIPriority.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblS12GCADIPriority.setText(Messages.PriorityLabel);
		toolkit.adapt(lblS12GCADIPriority, true, true);
		
		cmbS12GCADIPriority = new Combo (grpINTBasicsetting, SWT.READ_ONLY);
		cmbS12GCADIPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));

		toolkit.adapt(cmbS12ADIPriority);
	}
	
	/**
	 * Creates the advanced section the same way as the basic one: expanded, with a client
	 * composite that all advanced groups use as parent. Its expanded state is what getPreference
	 * saves.
	 */
	protected void createAdvanceSetion() {
		advanceSect = toolkit.createSection(basicbody, ExpandableComposite.TITLE_BAR
				| ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSect.setText(Messages.AdvanceSection);

		inadvancecomposite = new Composite(advanceSect, SWT.NONE);
		toolkit.adapt(inadvancecomposite);
		
		// Setting the client ties the composite to the section's expand and collapse toggle.
		advanceSect.setClient(inadvancecomposite);
		inadvancecomposite.setLayout(new GridLayout(1, false));
	}
	/**
	 * Creates the empty five-column group that createADDChannel fills with one check box per
	 * channel.
	 */
	protected void createGrpANAdd() {
		grpAnADDsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAnADDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpAnADDsetting = new GridLayout(5, false);
		glgrpAnADDsetting.marginTop = 3;
		glgrpAnADDsetting.marginBottom = 3;
		glgrpAnADDsetting.horizontalSpacing = 50;
		grpAnADDsetting.setLayout(glgrpAnADDsetting);
		toolkit.adapt(grpAnADDsetting);
		grpAnADDsetting.setText(Messages.AddCountGroup);

	}



	/**
	 * Creates two rows in a two-column grid: mode label and combo, then voltage label and combo.
	 * Fixed width hints on the first row set the column widths shared with the rows below.
	 */
	protected void createGrpSDF(){
		grpSFDsetting= new Group (inadvancecomposite, SWT.NONE);
		GridLayout glgrpSFDsetting = new GridLayout(2, false);
		glgrpSFDsetting.marginTop = 3;
		glgrpSFDsetting.marginBottom = 3;
		glgrpSFDsetting.horizontalSpacing = 20;
		grpSFDsetting.setLayout(glgrpSFDsetting);
		grpSFDsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSFDsetting.setText(Messages.SDFGroup);
		toolkit.adapt(grpSFDsetting);
		
		// Setting the label's width to the measured reference width makes this first column line
		// up with the same column in the other advanced groups.
		lblSDFmode = new Label(grpSFDsetting, SWT.NONE);
		GridData gdlblSDFmode=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblSDFmode.widthHint=alignLengthIndex;
		lblSDFmode.setLayoutData(gdlblSDFmode);
		lblSDFmode.setText(Messages.SDFmodeCombox);
		toolkit.adapt(lblSDFmode, true, true);
		// Uses the padded reference width as its width hint; the FILL alignment lets it stretch to
		// the column width if the column ends up wider.
		cmbSFDmode = new Combo (grpSFDsetting, SWT.READ_ONLY);
		GridData gdcmbSFDmode=new GridData(SWT.FILL, SWT.CENTER, false, false,1, 1);
		gdcmbSFDmode.widthHint=alignCombo;
		cmbSFDmode.setLayoutData(gdcmbSFDmode);
		toolkit.adapt(cmbSFDmode);
		
		lblSFDvoltage = new Label(grpSFDsetting, SWT.NONE);
		toolkit.adapt(lblSFDvoltage, true, true);
		lblSFDvoltage.setText(Messages.SDFvoltageCombox);
		
		cmbSFDvoltage = new Combo (grpSFDsetting, SWT.READ_ONLY);
		cmbSFDvoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbSFDvoltage, true, true);
		
	}
	
	/**
	 * Same two-row label/combo pattern as the self-diagnosis group, with the first row again
	 * fixing both column widths.
	 */
	protected void createGrpDisconnectDetect() {
		grpDDSsetting= new Group (inadvancecomposite, SWT.NONE);
		grpDDSsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpDDSsettingg = new GridLayout(2, false);
		glgrpDDSsettingg.marginTop = 3;
		glgrpDDSsettingg.marginBottom = 3;
		glgrpDDSsettingg.horizontalSpacing = 20;
		grpDDSsetting.setLayout(glgrpDDSsettingg);
		grpDDSsetting.setText(Messages.DisconnectGroup);
		toolkit.adapt(grpDDSsetting);
		
		// The first label and combo get the shared width hints; the second row simply inherits the
		// column widths.
		lblDDcharge = new Label(grpDDSsetting, SWT.NONE);
		GridData gdlblDDcharge=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblDDcharge.widthHint=alignLengthIndex;
		lblDDcharge.setLayoutData(gdlblDDcharge);
		toolkit.adapt(lblDDcharge, true, true);
		lblDDcharge.setText(Messages.ChargeCombox);
		cmbDDcharge = new Combo (grpDDSsetting, SWT.READ_ONLY);
		GridData gdcmbDDcharge=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdcmbDDcharge.widthHint=alignCombo;
		cmbDDcharge.setLayoutData(gdcmbDDcharge);
		toolkit.adapt(cmbDDcharge, true, true);
		
		lblDDperiod = new Label(grpDDSsetting, SWT.NONE);
		toolkit.adapt(lblDDperiod, true, true);
		lblDDperiod.setText(Messages.PeriodCombox);
		
		cmbDDperiod = new Combo (grpDDSsetting, SWT.READ_ONLY);
		cmbDDperiod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbDDperiod, true, true);
		
	}
	/**
	 * Creates a three-column group holding three check boxes with fixed labels, one per column, on
	 * a single row.
	 */
	protected void createGrpDSHChan() {
		grpDSHChansetting = new Group(inadvancecomposite, SWT.NONE);
		grpDSHChansetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpDSHChansetting = new GridLayout(3,false);
		glgrpDSHChansetting.marginBottom = 3;
		glgrpDSHChansetting.marginTop = 3;
		glgrpDSHChansetting.horizontalSpacing = 50;

		grpDSHChansetting.setLayout(glgrpDSHChansetting);
		grpDSHChansetting.setText(Messages.DSHGroup);
		toolkit.adapt(grpDSHChansetting);
		
		// AN 00
		chkDSHAN000 = new Button(grpDSHChansetting, SWT.CHECK);
		// Adapted before its text is set; the fixed text is not taken from the message bundle.
		toolkit.adapt(chkDSHAN000, true, true);
		chkDSHAN000.setText("AN000");
		// AN 001
		chkDSHAN001 = new Button(grpDSHChansetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN001, true, true);
		chkDSHAN001.setText("AN001");
		// AN 002
		chkDSHAN002 = new Button(grpDSHChansetting, SWT.CHECK);
		toolkit.adapt(chkDSHAN002, true, true);
		chkDSHAN002.setText("AN002");
	}
	/**
	 * Creates three label/combo rows in a two-column grid. Unlike most groups this one is not
	 * adapted to the toolkit, so it keeps the default widget styling.
	 */
	private void createGroupPriority() {
		grpGroupPriority= new Group (inadvancecomposite, SWT.NONE);
		grpGroupPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridLayout glgrpGRPpriority = new GridLayout(2, false);
		glgrpGRPpriority.marginTop = 3;
		glgrpGRPpriority.marginBottom = 3;
		glgrpGRPpriority.horizontalSpacing = 20;
		grpGroupPriority.setLayout(glgrpGRPpriority);
		grpGroupPriority.setText(Messages.GRPrioritySet);
		
		// Each label gets the shared width hint so this group's first column matches the other
		// advanced groups.
		lblGRPPriority = new Label(grpGroupPriority, SWT.NONE);
		GridData gdlblGRPPriority=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblGRPPriority.widthHint=alignLengthIndex;
		lblGRPPriority.setLayoutData(gdlblGRPPriority);
		lblGRPPriority.setText(Messages.GRPPriority);
		
		// The combos have no width hint; FILL stretches them to the column width.
		cmbGroupPriority = new Combo (grpGroupPriority, SWT.READ_ONLY);
		cmbGroupPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblGRPAction = new Label(grpGroupPriority, SWT.NONE);
		GridData gdlblGRPAction = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		lblGRPAction.setLayoutData(gdlblGRPAction);
		gdlblGRPAction.widthHint=alignLengthIndex;
		lblGRPAction.setText(Messages.GRPAction);
		cmbGRPAction = new Combo (grpGroupPriority, SWT.READ_ONLY);
		cmbGRPAction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblRestartChan = new Label(grpGroupPriority, SWT.NONE);
		GridData gdlblRestartChan = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		lblRestartChan.setLayoutData(gdlblRestartChan);
		gdlblRestartChan.widthHint=alignLengthIndex;
		lblRestartChan.setText(Messages.GRPRestartSet);
		cmbRestartChan = new Combo (grpGroupPriority, SWT.READ_ONLY);
		cmbRestartChan.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Creates five label/combo rows in a two-column grid. The first row sets the column widths
	 * through the shared label and combo width hints.
	 */
	protected void createGrpDataSetting() {
		grpDatasetting = new Group(inadvancecomposite, SWT.NONE);
		grpDatasetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpDatasetting = new GridLayout(2, false);
		glgrpDatasetting.marginTop = 3;
		glgrpDatasetting.marginBottom = 3;
		glgrpDatasetting.horizontalSpacing = 20;
		grpDatasetting.setLayout(glgrpDatasetting);
		grpDatasetting.setText(Messages.DataRegGroup);
		toolkit.adapt(grpDatasetting);
		
		// The label's width hint fixes the first column for all five rows.
		lblDataplacement = new Label(grpDatasetting, SWT.NONE);
		GridData gdlblDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblDataplacement.widthHint=alignLengthIndex;
		lblDataplacement.setLayoutData(gdlblDataplacement);
		toolkit.adapt(lblDataplacement, true, true);
		lblDataplacement.setText(Messages.DataplacementCombox);
		
		cmbDataplacement = new Combo (grpDatasetting, SWT.READ_ONLY);
		GridData gdcmbDataplacement = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdcmbDataplacement.widthHint=alignCombo;
		cmbDataplacement.setLayoutData(gdcmbDataplacement);
		toolkit.adapt(cmbDataplacement, true, true);
		// From this row down, the labels and combos rely on the column widths set by the first
		// row.
		lblAutoclean = new Label(grpDatasetting, SWT.NONE);
		
		toolkit.adapt(lblAutoclean, true, true);
		lblAutoclean.setText(Messages.AutomatiCombox);
		cmbAutoclean = new Combo (grpDatasetting, SWT.READ_ONLY);
		cmbAutoclean.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbAutoclean, true, true);
		
		lblDataAccuary = new Label(grpDatasetting, SWT.NONE);
		toolkit.adapt(lblDataAccuary, true, true);
		lblDataAccuary.setText(Messages.ResolutionCombox);

		cmbDataAccuary = new Combo (grpDatasetting, SWT.READ_ONLY);
		cmbDataAccuary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbDataAccuary, true, true);
		
		lblCountmode = new Label (grpDatasetting, SWT.NONE);
		lblCountmode.setText(Messages.ValuecountmodeCombox);
		toolkit.adapt(lblCountmode, true, true);
		cmbCountmode = new Combo (grpDatasetting, SWT.READ_ONLY);
		cmbCountmode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbCountmode);
		
		lblADValueCount = new Label (grpDatasetting, SWT.NONE);
		toolkit.adapt(lblADValueCount, true, true);
		lblADValueCount.setText(Messages.ValuecountCombox);
		
		cmbValueCount = new Combo (grpDatasetting, SWT.READ_ONLY);
		cmbValueCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(cmbValueCount, true, true);

	}


	/**
	 * Creates a disable/enable radio pair in one two-column row; the shared parent makes them
	 * exclusive, and neither starts selected.
	 */
	protected void createGrpWindowFunction(){
		
		grpWDFsetting = new Group(inadvancecomposite, SWT.NONE);
		grpWDFsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpWDFsetting = new GridLayout(2, false);
		glgrpWDFsetting.marginTop = 3;
		glgrpWDFsetting.marginBottom = 3;
		glgrpWDFsetting.horizontalSpacing = 20;
		grpWDFsetting.setLayout(glgrpWDFsetting);
		grpWDFsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpWDFsetting.setText(Messages.WFGroup);
		toolkit.adapt(grpWDFsetting);
		
		// The width hint on the first radio aligns the second one with the input column of the
		// other groups.
		rdoWDFdisable = new Button(grpWDFsetting, SWT.RADIO);
		GridData gdrdoWDFdisable=new GridData(SWT.LEFT, SWT.BOTTOM, false, false,1, 1);
		gdrdoWDFdisable.widthHint=alignLengthIndex;
		rdoWDFdisable.setLayoutData(gdrdoWDFdisable);
		toolkit.adapt(rdoWDFdisable, true, true);
		rdoWDFdisable.setText(Messages.DisableRadio);
		
		rdoWDFenable = new Button(grpWDFsetting, SWT.RADIO);
		toolkit.adapt(rdoWDFenable, true, true);
		rdoWDFenable.setText(Messages.EnableRadio);
	}
	

	
	/**
	 * Creates two independent check boxes side by side, with the first sized to the shared label
	 * width.
	 */
	protected void createGrpCMPOperation(){
		
		grpWindowABsetting = new Group(inadvancecomposite, SWT.NONE);
		grpWindowABsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpWindowABsetting.setText(Messages.WFABGroup);
		grpWindowABsetting.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpWindowABsetting);

		GridLayout glgrpWindowABsetting = new GridLayout(2,false);
		glgrpWindowABsetting.marginBottom = 3;
		glgrpWindowABsetting.marginTop = 3;
		glgrpWindowABsetting.horizontalSpacing = 20;
		grpWindowABsetting.setLayout(glgrpWindowABsetting);
		
		// Width hint aligns the second check box with the input column used elsewhere.
		chkWindowA = new Button(grpWindowABsetting, SWT.CHECK);
		GridData gdchkWindowA=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdchkWindowA.widthHint=alignLengthIndex;
		chkWindowA.setLayoutData(gdchkWindowA);
		toolkit.adapt(chkWindowA, true, true);
		chkWindowA.setText(Messages.WFAcheckbox);
		
		chkWindowB = new Button(grpWindowABsetting, SWT.CHECK);
		toolkit.adapt(chkWindowB, true, true);
		chkWindowB.setText(Messages.WFBcheckbox);
		
		
	}

	/**
	 * Creates two label/text rows for comparison A reference values; the second row's label and
	 * text start disabled. createComparechannel later adds one check-box/combo row per channel to
	 * this same grid.
	 */
	protected void createGrpCMPA(){
		grpCMPAsetting= new Group(inadvancecomposite, SWT.NONE);
		grpCMPAsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCMPAsetting.setText(Messages.ComparisonAGroup);
		grpCMPAsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPAsetting);
		
		GridLayout glgrpCMPAsetting = new GridLayout(2, false);
		glgrpCMPAsetting.marginTop = 3;
		glgrpCMPAsetting.marginBottom = 3;
		glgrpCMPAsetting.horizontalSpacing = 20;
		grpCMPAsetting.setLayout(glgrpCMPAsetting);
		
		lblRefdata0A = new Label(grpCMPAsetting, SWT.NONE);
		GridData gdlblWNDdata0A=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblWNDdata0A.widthHint=alignLengthIndex;
		lblRefdata0A.setLayoutData(gdlblWNDdata0A);
		lblRefdata0A.setText(Messages.Ref0ATextbox);
		toolkit.adapt(lblRefdata0A, true, true);
		
		// Bordered text field; nothing here limits or checks its input.
		txtWNDdata0A = new Text(grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata0A=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdtxtWNDdata0A.widthHint=alignCombo;
		txtWNDdata0A.setLayoutData(gdtxtWNDdata0A);
		toolkit.adapt(txtWNDdata0A, true, true);
		
		// Starts disabled together with its text field; a subclass has to enable both.
		lblRefdata1A = new Label(grpCMPAsetting, SWT.NONE);
		lblRefdata1A.setText(Messages.Ref1ATextbox);
		lblRefdata1A.setEnabled(false);
		toolkit.adapt(lblRefdata1A, true, true);
		
		txtWNDdata1A = new Text(grpCMPAsetting, SWT.BORDER);
		GridData gdtxtWNDdata1A=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdtxtWNDdata1A.widthHint=alignCombo;
		txtWNDdata1A.setLayoutData(gdtxtWNDdata1A);
		txtWNDdata1A.setEnabled(false);
		toolkit.adapt(txtWNDdata1A, true, true);
	}
	
	/**
	 * Builds four rows in a two-column grid: two reference label/text rows, then a channel label
	 * with combo, then a blank cell with a level combo, so the level combo sits under the channel
	 * combo.
	 */
	protected void createGrpCMPB() {
		grpCMPBsetting= new Group(inadvancecomposite, SWT.NONE);
		grpCMPBsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCMPBsetting.setText(Messages.ComparisonBGroup);
		grpCMPBsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCMPBsetting);

		GridLayout glgrpCMPBsetting = new GridLayout(2, false);
		glgrpCMPBsetting.marginBottom = 3;
		glgrpCMPBsetting.marginTop = 3;
		glgrpCMPBsetting.horizontalSpacing = 20;
		
		grpCMPBsetting.setLayout(glgrpCMPBsetting);
		
		lblRefdata0B = new Label(grpCMPBsetting, SWT.NONE);
		GridData gdlblRefdata0B=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblRefdata0B.widthHint=alignLengthIndex;
		lblRefdata0B.setLayoutData(gdlblRefdata0B);
		toolkit.adapt(lblRefdata0B, true, true);
		lblRefdata0B.setText(Messages.Ref0ATextbox);
		
		txtWNDdata0B = new Text(grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata0B=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdtxtWNDdata0B.widthHint=alignCombo;
		txtWNDdata0B.setLayoutData(gdtxtWNDdata0B);
		toolkit.adapt(txtWNDdata0B, true, true);
		
		lblRefdata1B = new Label(grpCMPBsetting, SWT.NONE);
		toolkit.adapt(lblRefdata1B, true, true);
		lblRefdata1B.setText(Messages.Ref1ATextbox);
		
		txtWNDdata1B = new Text(grpCMPBsetting, SWT.BORDER);
		GridData gdtxtWNDdata1B=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdtxtWNDdata1B.widthHint=alignCombo;
		txtWNDdata1B.setLayoutData(gdtxtWNDdata1B);
		toolkit.adapt(txtWNDdata1B, true, true);
		
		// Uses the check-box reference width rather than the label width, so this column width
		// differs from the reference rows above.
		lblCMPBchan = new Label(grpCMPBsetting, SWT.NONE);
		GridData gdlblCMPB=new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdlblCMPB.widthHint=alignCHKLength;
		lblCMPBchan.setLayoutData(gdlblCMPB);
		toolkit.adapt(lblCMPBchan, true, true);
		lblCMPBchan.setText(Messages.CMPBchanCombox);
		
		cmbCMPBchannel = new Combo (grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBchannel=new GridData(SWT.LEFT, SWT.CENTER, true, false,1, 1);
		gdcmbCMPBchannel.widthHint=alignCMPLvlLength;
		cmbCMPBchannel.setLayoutData(gdcmbCMPBchannel);
		toolkit.adapt(cmbCMPBchannel);
		
		// Blank first-column cell so the level combo lands in the second column.
		new Label(grpCMPBsetting, SWT.NONE);
		
		cmbCMPBLevel = new Combo (grpCMPBsetting, SWT.READ_ONLY);
		GridData gdcmbCMPBLevel=new GridData(SWT.LEFT, SWT.CENTER, true, false,1, 1);
		gdcmbCMPBLevel.widthHint=alignCMPLvlLength;
		cmbCMPBLevel.setLayoutData(gdcmbCMPBLevel);
		toolkit.adapt(cmbCMPBLevel);
	}
	
	/**
	 * Creates the empty four-column sampling-time group. createDSHsamlingTimechannel and
	 * createInputsamlingTimechannel add rows to it later, so it must exist before either runs.
	 */
	protected void createGrpSamplingTime(){
		grpSamplingsetting = new Group(inadvancecomposite, SWT.NONE);
		grpSamplingsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpSamplingsetting = new GridLayout(4,false);
		glgrpSamplingsetting.marginTop = 3;
		glgrpSamplingsetting.marginBottom = 3;
		
		glgrpSamplingsetting.horizontalSpacing = 20;
		grpSamplingsetting.setLayout(glgrpSamplingsetting);
		grpSamplingsetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

		grpSamplingsetting.setText(Messages.SamplingtimeGroup);
		
		toolkit.adapt(grpSamplingsetting);
	}

	/**
	 * Creates two comparison interrupt check boxes, both selected, on the first row and a label
	 * with a priority combo on the second row of a two-column grid.
	 */
	protected void createGrpIntAdvance(){

		grpINTAdvancesetting = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpINTAdvancesetting = new GridLayout(2, false);
		glgrpINTAdvancesetting.marginTop = 3;
		glgrpINTAdvancesetting.marginBottom = 3;
		glgrpINTAdvancesetting.horizontalSpacing = 20;
		grpINTAdvancesetting.setLayout(glgrpINTAdvancesetting);
		grpINTAdvancesetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpINTAdvancesetting.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpINTAdvancesetting.setText(Messages.InterruptGroup);
		toolkit.adapt(grpINTAdvancesetting);
		
		// Starts selected, like the interrupt check boxes in the basic section.
		chkS12CMPAI = new Button(grpINTAdvancesetting, SWT.CHECK);
		chkS12CMPAI.setSelection(true);
		toolkit.adapt(chkS12CMPAI, true, true);
		chkS12CMPAI.setText(Messages.S12CMPIACheckbox);
		chkS12CMPBI = new Button(grpINTAdvancesetting, SWT.CHECK);
		chkS12CMPBI.setSelection(true);
		toolkit.adapt(chkS12CMPBI, true, true);
		chkS12CMPBI.setText(Messages.S12CMPIBCheckbox);
		
		// The label and combo fill the second row; the combo grabs extra horizontal space.
		lblGroupBLPrty = new Label(grpINTAdvancesetting, SWT.NONE);
		lblGroupBLPrty.setText(Messages.GroupBL1Label);
		toolkit.adapt(lblGroupBLPrty, true, true);
		
		cmbGroupBLPrty = new Combo (grpINTAdvancesetting, SWT.READ_ONLY);
		cmbGroupBLPrty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmbGroupBLPrty, true, true);
		
		}
	
	/**
	 * Creates two check boxes side by side in a two-column group; only the first is given a label
	 * here.
	 */
	protected void createGrpInputmode() {
		grpAnalogInputMode= new Group(inbasiccomposite, SWT.NONE);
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
		toolkit.adapt(chkExtendmode, true, true);
		
	}
	
	/**
	 * Adds one disabled sampling-time row, labeled with the DSH message, to the sampling group. It
	 * needs grpSamplingsetting, and it overwrites inputSamplingtimeDSH if called twice, while the
	 * earlier row's widgets stay in the group.
	 */
	protected void createDSHsamlingTimechannel(){
		// The row object creates its own widgets inside the sampling group; the calls below only
		// size, label and disable them.
		inputSamplingtimeDSH = new InputSamletimeInfo(grpSamplingsetting);
		inputSamplingtimeDSH.getChan().setText(Messages.DSHSamplingtime);
		GridData gdchanne =new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdchanne.widthHint = alignDSHSampLength;
	
		inputSamplingtimeDSH.getChan().setLayoutData(gdchanne);
		// The channel list of this row holds the one entry "DSH".
		inputSamplingtimeDSH.getChannels().add("DSH");
		
		GridData gdtxtsample=new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdtxtsample.widthHint = alignCombo;

		inputSamplingtimeDSH.getSamplingTime().setLayoutData(gdtxtsample);
		GridData gdactual = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdactual.widthHint = alignDSHSampLength;
		inputSamplingtimeDSH.getActualTime().setLayoutData(gdactual);
		
		// Every widget in the row is disabled; a subclass has to enable them to allow input.
		inputSamplingtimeDSH.getChan().setEnabled(false);
		inputSamplingtimeDSH.getSamplingTime().setEnabled(false);
		inputSamplingtimeDSH.getUnit().setEnabled(false);
		inputSamplingtimeDSH.getActualTime().setEnabled(false);
		// Replaces each "xxxx" in the current text with "xxx".
		inputSamplingtimeDSH.getActualTime().setText(inputSamplingtimeDSH.getActualTime().getText().replace("xxxx", "xxx"));

	}
	
	/**
	 * Builds the per-channel sampling rows and then three total-time labels. Channels are walked
	 * in list order, and the first channel with a given sampling ID creates a row. Each later
	 * channel with that ID is only added to the row's channel list, for example two channels
	 * sharing one ID give one row listing both IDs. "-" channels are not skipped here. It needs
	 * s12adchannelinfor and grpSamplingsetting.
	 */
	protected void createInputsamlingTimechannel(){

		// Rows are created in list order, not the sorted key order of the map.
		for(int i = 0 ; i < s12adchannelinfor.size(); i++){
			// The map key is the sampling ID plus "_Sampling".
			if(inputSamplingtimechannels.containsKey(s12adchannelinfor.get(i).getSamplingID() + "_Sampling")){
				
				// The row exists already, so only this channel's ID is appended to its channel
				// list and no widget is created.
				inputSamplingtimechannels.get(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").getChannels().add(s12adchannelinfor.get(i).getChanID());
			}
			else{
				// New row for a sampling ID seen for the first time.
				InputSamletimeInfo newsampletime = new InputSamletimeInfo(grpSamplingsetting); 
				// The special IDs get localized labels. For the self-diagnosis ID, the English
				// word inside the descriptor's text is replaced with the localized term; any other
				// ID shows the descriptor text as is.
				if(s12adchannelinfor.get(i).getSamplingID().equals("Temperature")){
					newsampletime.getChan().setText(Messages.TempCheckbox);
				}
				else if(s12adchannelinfor.get(i).getSamplingID().equals("Internal")){
					newsampletime.getChan().setText(Messages.InternalCheckbox);
				}
				else if("ANx00SDF".equals(s12adchannelinfor.get(i).getSamplingID())){
					newsampletime.getChan().setText(s12adchannelinfor.get(i).getSampling().replace("Self-diagnosis", Messages.ANx00Selfdiagnosis));
				}
				else{
					newsampletime.getChan().setText(s12adchannelinfor.get(i).getSampling());
				}
				// One GridData object serves both the channel label and the actual-time widget of
				// this row.
				GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
						1, 1);
				gdchannel.widthHint = alignDSHSampLength;
				newsampletime.getChan().setLayoutData(gdchannel);
			
				newsampletime.getChannels().add(s12adchannelinfor.get(i).getChanID());
				
				GridData gdtxtsample = new GridData(SWT.LEFT, SWT.CENTER, false, false,
						1, 1);
				gdtxtsample.widthHint = alignCombo;

				newsampletime.getSamplingTime().setLayoutData(gdtxtsample);
				newsampletime.getActualTime().setLayoutData(gdchannel);
				newsampletime.getActualTime().setText(newsampletime.getActualTime().getText().replace("xxxx", "xxx"));
				newsampletime.getChan().setEnabled(false);
				newsampletime.getSamplingTime().setEnabled(false);
				newsampletime.getUnit().setEnabled(false);
				newsampletime.getActualTime().setEnabled(false);
				
				// Registering the row under its key makes later channels with the same sampling ID
				// join it instead of creating another row.
				inputSamplingtimechannels.put(s12adchannelinfor.get(i).getSamplingID() + "_Sampling", newsampletime);
			}
		}
		
		// Each total-time row is a blank cell plus a label spanning three columns, filling the
		// four-column grid.
		new Label(grpSamplingsetting, SWT.NONE);
		lblConvertTimeA = new Label(grpSamplingsetting, SWT.NONE);
		GridData gdlblConvertTimeA=new GridData(SWT.LEFT, SWT.CENTER, false, false,3, 1);
		gdlblConvertTimeA.widthHint=alignCMPLvlLength;
		lblConvertTimeA.setLayoutData(gdlblConvertTimeA);
		// Replaces each "oooooooooooo" in the message with "xxx" before showing it.
		lblConvertTimeA.setText(Messages.TotalConvertTimeLabelA.replace("oooooooooooo", "xxx"));
		new Label(grpSamplingsetting, SWT.NONE);
		lblConvertTimeB = new Label(grpSamplingsetting, SWT.NONE);
		GridData gdlblConvertTimeB=new GridData(SWT.LEFT, SWT.CENTER, false, false,3, 1);
		gdlblConvertTimeB.widthHint=alignCMPLvlLength;
		lblConvertTimeB.setLayoutData(gdlblConvertTimeB);
		lblConvertTimeB.setText(Messages.TotalConvertTimeLabelB.replace("oooooooooooo", "xxx"));
		new Label(grpSamplingsetting, SWT.NONE);
		lblConvertTimeC = new Label(grpSamplingsetting, SWT.NONE);
		GridData gdlblConvertTimeC=new GridData(SWT.FILL, SWT.CENTER, false, false,3, 1);
		gdlblConvertTimeC.widthHint=alignCMPLvlLength;
		lblConvertTimeC.setLayoutData(gdlblConvertTimeC);
		lblConvertTimeC.setText(Messages.TotalConvertTimeLabelC.replace("oooooooooooo", "xxx"));
	
	}
	
	/**
	 * Saves only whether the advanced section is expanded, under the key "advance"; it needs
	 * createAdvanceSetion to have run.
	 */
	public CompositePreference getPreference() {
		boolean open = false;
		CompositePreference preference = new CompositePreference();
		if (advanceSect.isExpanded()) {
			open = true;
		}
		preference.putBoolean("advance", open);
		return preference;
	}

	/**
	 * Restores the advanced section to the stored "advance" state, so a preference from
	 * getPreference reopens the form as it was.
	 */
	public void setPreference(CompositePreference preference) {
		boolean open = preference.getBoolean("advance");
		if (open) {
			advanceSect.setExpanded(true);
		} else {
			advanceSect.setExpanded(false);
		}
	}
	
}
