/*
 * Builds an SWT settings panel whose widgets are bound to named options of an allocatable, and
 * keeps a set of scan group tabs and a virtual channel list in step with that allocatable's
 * children. The constructor measures sample strings to size widgets from the current font, then
 * builds a basic section (a tab folder whose first tab holds the setting groups) and an advanced
 * section of stacked groups. initializeOption fetches each option by a fixed id, and initializeUI
 * binds widgets to those options, installs listeners, builds tabs and the channel list, and fills
 * the info labels. The listeners rebuild tabs and the list, and move dependent option selections
 * of virtual channels onto enabled items. Subclasses supply the detail panel for a scan group tab,
 * a virtual channel entry and the AVSEG tab through three abstract hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract only because the three detail panels come from subclasses through addScanGrpUI,
 * addVirChanUI and addAVSEGUI. The create and init methods are protected, so a subclass can
 * replace any group; those it overrides run from this class's constructor, before the subclass's
 * own field initializers and constructor body.
 */
public abstract class AbstractADCComposite extends AbstractComposite{
	/**
	 * Created in the constructor on the default display before any create or init method runs.
	 * Every widget is adapted and border-painted through it, so it must not be null when a
	 * subclass override builds widgets.
	 */
	protected FormToolkit toolkit;
	protected Form form;
	/**
	 * Editable value fields. Each one is later bound to a dynamic item of the option with the same
	 * index, such as upperLimit3Value for table 3, so a field and its option id must keep the same
	 * number.
	 */
	protected Text txtUpperLimit0Value;
	protected Text txtLowerLimit0Value;
	protected Text txtUpperLimit1Value;
	protected Text txtUpperLimit2Value;
	protected Text txtUpperLimit3Value;
	protected Text txtUpperLimit4Value;
	protected Text txtUpperLimit5Value;
	protected Text txtUpperLimit6Value;
	protected Text txtUpperLimit7Value;
	protected Text txtLowerLimit1Value;
	protected Text txtLowerLimit2Value;
	protected Text txtLowerLimit3Value;
	protected Text txtLowerLimit4Value;
	protected Text txtLowerLimit5Value;
	protected Text txtLowerLimit6Value;
	protected Text txtLowerLimit7Value;
	protected Text txtWaitTime0;
	protected Text txtWaitTime1;
	protected Text txtWaitTime2;
	protected Text txtWaitTime3;
	protected Text txtWaitTime4;
	
	protected Text txtWaitTime5;
	protected Text txtWaitTime6;
	protected Text txtWaitTime7;
	
	/**
	 * Start and end pointer fields for scan groups 0 to 4. Each one starts as "0", and after
	 * installListeners any change to its text rebuilds the virtual channel list and re-checks
	 * physical channel selections.
	 */
	protected Text txtStartPointer0;
	protected Text txtEndPointer0;
	protected Text txtStartPointer1;
	protected Text txtEndPointer1;
	protected Text txtStartPointer2;
	protected Text txtEndPointer2;
	protected Text txtStartPointer3;
	protected Text txtEndPointer3;
	protected Text txtStartPointer4;
	protected Text txtEndPointer4;
	
	/**
	 * Widget fields are filled by the create and init methods that the constructor calls. They are
	 * null until then, and the option bindings in initializeUI expect them to exist.
	 */
	protected Section basicSection;
	protected Composite inbasicComposite;
	protected TabFolder tabFolderBasic;
	protected Composite compositeSetting;
	protected TabItem tbtSetting;
	protected Group grpCommonOperationSetting;
	protected Label lblSuspend;
	protected Combo cmbSuspend;
	protected Label lblDataFormat;
	protected Combo cmbDataFormat;
	protected Label lblAdditionCount;
	protected Combo cmbAdditionCount;
	/**
	 * Declared with the common operation widgets, but created at the end of initSaftyRelatedGrpGUI
	 * inside the safety related group.
	 */
	protected Button btnTriggerOverlapCheck;
	
	protected Group grpSamplingControlSetting;
	protected Button btnBufAmpEnable;
	protected Button btnExtSampling;
	protected Label lblSamplingPeriod;
	protected Combo cmbSamplingPeriod;
	protected Group grpScanGroupSelection;
	protected Button btnUseScanGroup0;
	protected Label lblPointerSetInfo;
	protected Label lblStartPointer0;
	protected Label lblEndPointer0;
	protected Button btnUseScanGroup1;
	protected Label lblStartPointer1;
	protected Label lblEndPointer1;
	protected Button btnUseScanGroup2;
	protected Label lblStartPointer2;
	protected Label lblEndPointer2;
	protected Button btnUseScanGroup3;
	protected Label lblStartPointer3;
	protected Label lblEndPointer3;
	protected Button btnUseScanGroup4;
	protected Label lblStartPointer4;
	protected Group grpEffectiveEdgeSetting;
	protected Label lblEffectiveEdgeSG0;
	protected Combo cmbEffectiveEdgeSG0;
	protected Label lblEffectiveEdgeSG0Info;
	protected Label lblEffectiveEdgeSG1;
	protected Combo cmbEffectiveEdgeSG1;
	protected Label lblEffectiveEdgeSG1Info;
	protected Label lblEffectiveEdgeSG2;
	protected Combo cmbEffectiveEdgeSG2;
	protected Label lblEffectiveEdgeSG2Info;
	protected Label lblEffectiveEdgeSG3;
	protected Combo cmbEffectiveEdgeSG3;
	protected Label lblEffectiveEdgeSG3Info;
	protected Label lblEffectiveEdgeSG4;
	protected Combo cmbEffectiveEdgeSG4;
	protected Label lblEffectiveEdgeSG4Info;
	protected Group grpDNFSetting;
	protected Button btnNFEN0;
	protected Button btnNFEN1;
	protected Button btnNFEN2;
	protected Button btnNFEN3;
	protected Button btnNFEN4;
	protected Label lblSamplingClock;
	protected Combo cmbSamplingClock;
	protected Label lblSamplingCount;
	protected Combo cmbSamplingCount;
	/**
	 * Created by initScanGrp4SelectGUI along with its info label. A subclass override of that
	 * method decides whether it exists, which is why installListeners tests it for null.
	 */
	protected Button btnUsePWMDig;
	
	protected Label lblUsePWMDigInfo;
	protected Button btnPWMDiagHWTriggerEnable;
	
	protected Label lblEndPointer4;
	protected Group grpVirChanSetting;
	/**
	 * Holds one entry per enabled virtual channel child. Each entry is a display name that is also
	 * stored as a value in tabsVirChan, and sortVirChanListByChannel keeps the entries in channel
	 * order.
	 */
	protected List virChanList;
	/**
	 * Holds the single detail composite of the selected virtual channel. The old child is disposed
	 * before a new one is created, so this composite never holds more than one panel.
	 */
	protected Composite virChanItemComposite;
	protected Section advanceSection;
	protected Composite inadvanceComposite;
	protected Group grpErrorCheckSetting;
	protected Button btnReadAndClear;
	protected Button btnErrorInterruptEnable;
	protected Button btnPWMCheckIntEnable;
	protected Button btnOverwriteErrorInterrupt;
	protected Button btnParityIntEnable;
	protected Button btnIDErrorIntEnable;
	protected Button btnOverlapIntEnable;
	protected Label lblPriority;
	protected Combo cmbErrIntPriority;
	protected Label lblUpperLimit0;
	protected Label lblLowerLimit0;
	protected Label lblUpperLimit1;
	protected Label lblLowerLimit1;
	protected Label lblUpperLimit2;
	protected Label lblLowerLimit2;
	protected Label lblUpperLimit3;
	protected Label lblLowerLimit3;
	protected Label lblUpperLimit4;
	protected Label lblLowerLimit4;
	protected Label lblUpperLimit5;
	protected Label lblLowerLimit5;
	protected Label lblUpperLimit6;
	protected Label lblLowerLimit6;
	protected Label lblUpperLimit7;
	protected Label lblLowerLimit7;
	protected Group grpSaftyRelatednosisSetting;
	protected Button btnTHPathSlefDiagEnable;
	protected Label lblSelfDiagLevelSetting;
	protected Combo cmbSlefDiagLevelSelect;
	protected Label lblSelfDiagLevel;
	
	protected Button btnAdditionModeDetectionEnable;
	protected Label lblWiringbreakDetectionPulse;
	protected Combo cmbDetectionPulseSelect;
	protected Group grpExternalAnalogMultiplexer;
	protected Label lblMaskFormatSelect;
	protected Combo cmbMaskFormatSelect;
	protected Label lblMaskControlInfo;
	protected Button btnMPXIntEnable;
	protected Group grpVirtualChannelWait;
	protected Label lblWaitTime0;
	protected Label lblus0;
	protected Label lblWaitTime1;
	protected Label lblus1;
	protected Label lblWaitTime2;
	protected Label lblus2;
	protected Label lblWaitTime3;
	protected Label lblus3;
	protected Label lblWaitTime4;
	protected Label lblus4;
	
	protected Label lblWaitTime5;
	protected Label lblus5;
	protected Label lblWaitTime6;
	protected Label lblus6;
	protected Label lblWaitTime7;
	protected Label lblus7;
	
	protected Group grpThSetting;
	protected Label lblTH0;
	/**
	 * Each TH row gets its own bordered composite. SWT makes sibling radio buttons mutually
	 * exclusive, so this gives every row its own Unused/Group A choice instead of one choice
	 * shared by all eight radios.
	 */
	protected Composite cmpTH0;
	protected Button btnTH0Unused;
	protected Button btnTH0GrpA;
	protected Label lblTH1;
	protected Composite cmpTH1;
	protected Button btnTH1Unused;
	protected Button btnTH1GrpA;
	protected Label lblTH2;
	protected Composite cmpTH2;
	protected Button btnTH2Unused;
	protected Button btnTH2GrpA;
	protected Label lblTH3;
	protected Composite cmpTH3;
	protected Button btnTH3Unused;
	protected Button btnTH3GrpA;
	protected Button btnUsedAutomicSampling;
	protected Group grpThGroupA;
	protected Label lblScanGroupA;
	protected Combo cmbScanGroupA;
	protected Label lblGroupAHoldMode;
	protected Combo cmbGroupAHoldModeSelect;
	protected Label lblThGrpATriggerInfo;
	protected Label lblExtendedSamplingPeriod;
	protected Combo cmbExSamplingPeriod; 
	
	
	/**
	 * Filled by initializeOption from ids such as "suspendSelect". The init methods test most of
	 * them for null before binding, so an option that the source lacks leaves its widgets unbound.
	 */
	protected IOption optSuspend;
	private IOption optDataFormat;
	private IOption optAdditionCount;
	private IOption optBufAmpEnable;
	private IOption optSamplingPeriodSelect;
	private IOption optSamplingPeriod;
	private IOption optExtSamplingPeriod;
	
	private IOption optUseScanGrp0;
	private IOption optGrp0StartPointer;
	private IOption optGrp0EndPointer;
	
	private IOption optUseScanGrp1;
	private IOption optGrp1StartPointer;
	private IOption optGrp1EndPointer;
	
	private IOption optUseScanGrp2;
	private IOption optGrp2EndPointer;
	private IOption optGrp2StartPointer;
	
	private IOption optUseScanGrp3;
	private IOption optGrp3StartPointer;
	private IOption optGrp3EndPointer;
	
	private IOption optUseScanGrp4;
	private IOption optUsePWMDig;
	private IOption optPWMDiagHWTriggerEnable;
	private IOption optGrp4StartPointer;
	private IOption optGrp4EndPointer;
	
	private IOption optEffectiveEdgeScanGroup0;
	private IOption optEffectiveEdgeScanGroup1;
	private IOption optEffectiveEdgeScanGroup2;
	private IOption optEffectiveEdgeScanGroup3;
	private IOption optEffectiveEdgeScanGroup4;
	
	private IOption optNFEN0;
	private IOption optNFEN1;
	private IOption optNFEN2;
	private IOption optNFEN3;
	private IOption optNFEN4;
	protected IOption optSamplingClock;
	protected IOption optSamplingCount;
	protected IOption optReadAndClearEnable;
	protected IOption optErrIntEnable;
	protected IOption optPWMLimitIntEnable;
	protected IOption optOverWriteErrIntEnable;
	protected IOption optOverlapErrIntEnable;
	protected IOption optParityIntEnable;
	protected IOption optIDErrorIntEnable;
	protected IOption optErrIntPriority;
	
	protected IOption optUpperLimit0;
	protected IOption optLowerLimit0;
	protected IOption optUpperLimit1;
	protected IOption optLowerLimit1;
	protected IOption optUpperLimit2;
	protected IOption optLowerLimit2;
	protected IOption optUpperLimit3;
	protected IOption optLowerLimit3;
	protected IOption optUpperLimit4;
	protected IOption optUpperLimit5;
	protected IOption optLowerLimit5;
	protected IOption optLowerLimit4;
	protected IOption optUpperLimit6;
	protected IOption optLowerLimit6;
	protected IOption optLowerLimit7;
	protected IOption optUpperLimit7;
	protected IOption optTHPathSelfDiagnosisEnable;
	
	protected IOption optPinSelfDiagnosisLevel;
	protected IOption optAdditionModeDetection;
	protected IOption optWiringBreakPulseSelect;
	protected IOption optTriggerOverlapCheckFunc;
	protected IOption optMaskFormatSelect;
	protected IOption optMPXIntEnable;
	
	protected IOption optWaitTime0;
	protected IOption optWaitTime1;
	protected IOption optWaitTime2;
	protected IOption optWaitTime3;
	protected IOption optWaitTime4;
	
	protected IOption optWaitTime5;
	protected IOption optWaitTime6;
	protected IOption optWaitTime7;

	
	protected IOption optTH0;
	protected IOption optTH1;
	protected IOption optTH2;
	protected IOption optTH3;
	protected IOption optUsedAutomicSampling;
	protected IOption optGrpAScanGroup;
	protected IOption optGrpAStartTrigger;
	
	/**
	 * Fallback sizes in pixels. The constructor replaces each of these sixteen values with a
	 * measured text width before any widget is created, so these literals are never used for
	 * layout.
	 */
	protected int baseSectionWidth = 103;
	protected int baseSectionHeight = 23;
	protected int tabFolderHeight = 1500;
	protected int lblWidth = 250;
	protected int cmbWidth = 178;
	protected int txtWidth = 195;
	protected int btnWidth = 123;
	protected int btnUsedScanGrpWidth = 199;
	protected int lblInfoWidth = 400;
	protected int grpVirChanSettingHeight = 370;
	protected int virChanListWidth = 129;
	protected int virChanItemHeight = 173;
	protected int txtUpperLimitWidth = 100;
	protected int lblMaskControlInfoWidth = 328;
	protected int lblHorizontalIndent = 15;
	protected int btnUsedAutomicSamplingWidth = 168;
	
	/**
	 * These sizes have no fallback. The constructor sets them from text widths, just like the
	 * fields above.
	 */
	protected int lblWidth2;
	protected int tabFolderHeightIP3;
	protected int asfVirChanListWidth;
	protected int lblWidth3;
	/**
	 * Holds the ratio of a measured message width to a fixed divisor. It stays 0.0 until
	 * calculateZoomFactor runs, and initTHSettingGrpGUI triggers that on first use.
	 */
	protected double zoomFactor;



	
	/**
	 * Sample strings made of repeated letters. The constructor uses the pixel width of each one in
	 * the parent's font as a size, so a longer run gives a larger size and sizes follow the font.
	 * Heights are also taken from widths; for example, the width of the three-letter height string
	 * becomes baseSectionHeight.
	 */
	private static final String BASE_SECTION_WIDTH_STR				= "AAAAAAAAAAAAA";
	private static final String BASE_SECTION_HEIGHT_STR				= "AAA";
	private static final String TAB_FOLDER_HEIGHT_STR 				= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR 						= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR 						= "AAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR 						= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String BTN_WIDTH_STR 						= "AAAAAAAAAAAAAAA";
	private static final String BTN_USED_SCAN_GRP_WIDTH_STR 		= "AAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_INFO_WIDTH_STR 					= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String GRP_VIR_CHAN_SETTING_HEIGHT_STR		= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String VIR_CHAN_LIST_WIDTH_STR 			= "AAAAAAAAAAAAAAAAA";
	private static final String VIR_CHAN_ITEM_HEIGHT_STR 			= "AAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_UPPER_LIMIT_WIDTH_STR			= "AAAAAAAAAAAAA";
	private static final String LBL_MASK_CONTROL_INOF_WIDTH_STR		= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_HORIZONTAL_INDENT_STR			= "AA";
	private static final String BTN_USED_AUTOMIC_SAMPLING_WIDTH_STR	= "AAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR_2 					= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TAB_FOLDER_HEIGHT_STR_IP3 			= "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String ASF_VIR_CHAN_LIST_WIDTH_STR 		= "AAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR3 						= "AAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	
	
	/**
	 * Maps a scan group's channel string to its tab text. sortScanGrpTabsByChannel relabels tabs
	 * from the size of this map and its sorted keys, and the tab selection handler recovers a
	 * channel by matching a tab's text against the values.
	 */
	protected AbstractMap<String,String> tabsScanGrp = new HashMap<String, String>();
	/**
	 * Maps a virtual channel string to its list entry text. It prevents duplicate entries in
	 * virChanList and turns a selected entry back into a channel for building the detail panel.
	 */
	private AbstractMap<String,String> tabsVirChan = new HashMap<String, String>();
	/**
	 * The detail composite currently shown for the selected virtual channel, or null before the
	 * first one is built. It is disposed and replaced on every list refresh and on every list
	 * selection.
	 */
	protected Composite virChanItemUI;
	/**
	 * The detail composite currently attached to the selected scan group tab or AVSEG tab. It is
	 * disposed on each tab change, so only one of these panels exists at a time.
	 */
	protected Composite tabItemUI;
	
	

	
	protected void calculateZoomFactor()
	{
		// Measures MessagesIP2.lengthMessage with a GC on this composite and divides the width by
		// 60 under a Japanese default locale, or by 61 otherwise. For example, a width of 122
		// pixels in English gives zoomFactor 2.0, so a base width of 50 later becomes ceil(100.0)
		// = 100 pixels. The GC holds a native resource and is disposed right after the
		// measurement.
		GC gc = new GC(this);
		// Compares only the language code, so any Japanese country variant of the default locale
		// selects the divisor of 60.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		zoomFactor = (double)gc.textExtent(MessagesIP2.lengthMessage).x / (isJa ? 60 : 61);
		gc.dispose();

	}
	
	/**
	 * Constructor. Sizes are measured from sample text extents.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	public AbstractADCComposite(Composite parent, int style) {
		// super must come first. After it, a GC on the parent measures each sample string, and
		// those widths overwrite every size field before the layout code below reads them as width
		// and height hints.
		super(parent, style);
		
		// Each x value is the string's pixel width in the parent's current font. The two height
		// fields and grpVirChanSettingHeight also take widths, so every size scales the same way
		// as the font.
		GC gc = new GC(parent);
		baseSectionWidth = gc.textExtent(BASE_SECTION_WIDTH_STR).x;
		baseSectionHeight = gc.textExtent(BASE_SECTION_HEIGHT_STR).x;
		tabFolderHeight = gc.textExtent(TAB_FOLDER_HEIGHT_STR).x;
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
		txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		btnUsedScanGrpWidth = gc.textExtent(BTN_USED_SCAN_GRP_WIDTH_STR).x;
		lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH_STR).x;
		grpVirChanSettingHeight = gc.textExtent(GRP_VIR_CHAN_SETTING_HEIGHT_STR).x;
		virChanListWidth = gc.textExtent(VIR_CHAN_LIST_WIDTH_STR).x;
		virChanItemHeight = gc.textExtent(VIR_CHAN_ITEM_HEIGHT_STR).x;
		txtUpperLimitWidth = gc.textExtent(TXT_UPPER_LIMIT_WIDTH_STR).x;
		lblMaskControlInfoWidth = gc.textExtent(LBL_MASK_CONTROL_INOF_WIDTH_STR).x;
		lblHorizontalIndent = gc.textExtent(LBL_HORIZONTAL_INDENT_STR).x;
		btnUsedAutomicSamplingWidth = gc.textExtent(BTN_USED_AUTOMIC_SAMPLING_WIDTH_STR).x;
		lblWidth2 = gc.textExtent(LBL_WIDTH_STR_2).x;
		tabFolderHeightIP3 =  gc.textExtent(TAB_FOLDER_HEIGHT_STR_IP3).x;
		asfVirChanListWidth = gc.textExtent(ASF_VIR_CHAN_LIST_WIDTH_STR).x;
		lblWidth3 = gc.textExtent(LBL_WIDTH_STR3).x;
		
		// Releases the native GC once all sizes are read. The create methods below only read the
		// stored integers.
		gc.dispose();
		

	
		// A one-column grid lets the form take the full width of this composite. The form's body
		// also uses one column, so the two sections stack vertically.
		this.setLayout(new GridLayout(1, false));
		
		//UI creation
		toolkit = new FormToolkit(Display.getDefault());
		// The form and both sections are created through the toolkit so they share its colours and
		// border painting with the widgets adapted later.
		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(form);
		form.getBody().setLayout(new GridLayout(1, false));
		
		// The basic section starts expanded, and TWISTIE lets the user fold it. Its initial bounds
		// come from the measured base sizes, and its grid data lets it fill the form's width.
		basicSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicSection.setBounds(0, 0, baseSectionWidth, baseSectionHeight);
		toolkit.paintBordersFor(basicSection);
		basicSection.setText(MessagesIP2.basicSetting);
		
		// Builds the tab folder with only its setting tab. Scan group tabs and the AVSEG tab are
		// added later by initializeUI, after the options exist.
		initBasicSectionGUI(basicSection, SWT.NULL);
		
		advanceSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(advanceSection);
		advanceSection.setText(MessagesIP2.advancedSetting);
		
		// Built after the basic section. Both sections and all their widgets must exist before
		// initializeUI binds them to options.
		initAdvancedSectionGUI(advanceSection, SWT.NONE);
	}
	
	/**
	 * Init GUI of basic section.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initBasicSectionGUI(Section parent, int style) {
		// The inner composite becomes the section's client, so it is the part the twistie shows
		// and hides.
		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		parent.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));
		
		// The folder's height hint is the measured tabFolderHeight. The setting tab created next
		// is always at index 0, which is why scan group tabs are sorted starting at index 1 and
		// why the tab handler skips index 0.
		tabFolderBasic = new TabFolder(inbasicComposite, SWT.NONE);
		GridData gdTabFolderBasic = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdTabFolderBasic.heightHint = tabFolderHeight;
		tabFolderBasic.setLayoutData(gdTabFolderBasic);
		toolkit.adapt(tabFolderBasic);
		toolkit.paintBordersFor(tabFolderBasic);
		
		tbtSetting = new TabItem(tabFolderBasic, SWT.NONE);
		tbtSetting.setText(MessagesIP2.settingTab); 
		compositeSetting = new Composite(tabFolderBasic, SWT.NONE);
		tbtSetting.setControl(compositeSetting);
		toolkit.paintBordersFor(compositeSetting);
		compositeSetting.setLayout(new GridLayout(1, false));
		
		// The groups stack top to bottom in the order of these calls. Each one is overridable, so
		// a subclass can reshape a single group without touching the others.
		createCommonOperGrpGUI(compositeSetting,SWT.NONE);
		createSamplingContrGrpGUI(compositeSetting,SWT.NONE);
		createScanGroupSelectGUI(compositeSetting,SWT.NONE);
		createEffectiveEdgeSettingGUI(compositeSetting,SWT.NONE);
		createDNFSettingGrpGUI(compositeSetting,SWT.NONE);
		createVirChanSettingGUI(compositeSetting,SWT.NONE);
	}
	
	/**
	 * Create GUI of common operation group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createCommonOperGrpGUI(Composite parent, int style) {
		// Two-column grid where each row is a label followed by a read-only combo. The literal
		// label texts are only initial values; initCommonOperSettingUI later attaches
		// LabelTextBindingToOptionName to each label when its option exists.
		grpCommonOperationSetting = new Group(parent, style);
		grpCommonOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCommonOperationSetting.setText(MessagesIP2.grpCommonOperSetting); 
		toolkit.adapt(grpCommonOperationSetting);
		toolkit.paintBordersFor(grpCommonOperationSetting);
		grpCommonOperationSetting.setLayout(new GridLayout(2, false));
		
		lblSuspend = new Label(grpCommonOperationSetting, SWT.NONE);
		// Only the first label gets a width hint. A grid column takes its widest member, so the
		// labels below it in the same column line up without their own hints.
		GridData gdlblSuspend = new GridData(SWT.RIGHT,SWT.CENTER,false,false,1,1);
		gdlblSuspend.widthHint = lblWidth;
		lblSuspend.setLayoutData(gdlblSuspend);
		lblSuspend.setText("Suspend method");
		toolkit.adapt(lblSuspend, true, true);
		
		// READ_ONLY restricts the combo to its list items. The items come from ComboBindingOption
		// once the suspend option is bound.
		cmbSuspend = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbSuspend = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbSuspend.widthHint = cmbWidth;
		cmbSuspend.setLayoutData(gdcmbSuspend);
		toolkit.adapt(cmbSuspend);
		toolkit.paintBordersFor(cmbSuspend);
		
		lblDataFormat = new Label(grpCommonOperationSetting, SWT.NONE);
		lblDataFormat.setText("Data format");
		toolkit.adapt(lblDataFormat, true, true);
		
		cmbDataFormat = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbDataFormat = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbDataFormat.widthHint = cmbWidth;
		cmbDataFormat.setLayoutData(gdcmbDataFormat);
		toolkit.adapt(cmbDataFormat);
		toolkit.paintBordersFor(cmbDataFormat);
		
		lblAdditionCount = new Label(grpCommonOperationSetting, SWT.NONE);
		lblAdditionCount.setText("Addition count select");
		toolkit.adapt(lblAdditionCount, true, true);
		
		cmbAdditionCount = new Combo(grpCommonOperationSetting, SWT.READ_ONLY);
		GridData gdcmbAdditionCount = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbAdditionCount.widthHint = cmbWidth;
		cmbAdditionCount.setLayoutData(gdcmbAdditionCount);
		toolkit.adapt(cmbAdditionCount);
		toolkit.paintBordersFor(cmbAdditionCount);

	}
	
	/**
	 * Create GUI of sampling control setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createSamplingContrGrpGUI(Composite parent, int style) {
		// Two-column grid: the two checkboxes share the first row, then the two period rows each
		// pair a label with a combo. Both checkboxes start selected here, before any option
		// binding exists.
		grpSamplingControlSetting = new Group(parent, style);
		grpSamplingControlSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSamplingControlSetting.setText(MessagesIP2.grpSamplingControlSetting); 
		toolkit.adapt(grpSamplingControlSetting);
		toolkit.paintBordersFor(grpSamplingControlSetting);
		grpSamplingControlSetting.setLayout(new GridLayout(2, false));
		
		//buffer amplifier disable
		btnBufAmpEnable = new Button(grpSamplingControlSetting, SWT.CHECK);
		GridData gdbtnBufAmpEnable = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdbtnBufAmpEnable.widthHint = lblWidth;
		btnBufAmpEnable.setLayoutData(gdbtnBufAmpEnable);
		btnBufAmpEnable.setText("Buffer amplifier disable");
		btnBufAmpEnable.setSelection(true);
		toolkit.adapt(btnBufAmpEnable, true, true);
		
		//sampling period select
		btnExtSampling = new Button(grpSamplingControlSetting, SWT.CHECK);
		// Takes the second cell of the first row, so the two checkboxes sit side by side and the
		// label rows start on a new line.
		btnExtSampling.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnExtSampling.setText("Sampling period select");
		btnExtSampling.setSelection(true);
		toolkit.adapt(btnExtSampling, true, true);
		
		//sampling period
		lblSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblSamplingPeriod = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblSamplingPeriod.widthHint = lblWidth;
		lblSamplingPeriod.setLayoutData(gdLblSamplingPeriod);
		lblSamplingPeriod.setText("Sampling period");
		toolkit.adapt(lblSamplingPeriod, true, true);
		
		//sampling period combo
		cmbSamplingPeriod = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingPeriod = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdCmbSamplingPeriod.widthHint = cmbWidth;
		cmbSamplingPeriod.setLayoutData(gdCmbSamplingPeriod);
		toolkit.adapt(cmbSamplingPeriod);
		toolkit.paintBordersFor(cmbSamplingPeriod);
		
		//extended sampling period
		lblExtendedSamplingPeriod = new Label(grpSamplingControlSetting, SWT.NONE);
		GridData gdLblExtendedSamplingPeriod = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblExtendedSamplingPeriod.widthHint = lblWidth;
		lblExtendedSamplingPeriod.setLayoutData(gdLblExtendedSamplingPeriod);
		toolkit.adapt(lblExtendedSamplingPeriod, true, true);
		lblExtendedSamplingPeriod.setText("Extended sampling period");
		
		//extended sampling period combo
		cmbExSamplingPeriod = new Combo(grpSamplingControlSetting, SWT.READ_ONLY);
		GridData gdCmbExSamplingPeriod = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdCmbExSamplingPeriod.widthHint = cmbWidth;
		cmbExSamplingPeriod.setLayoutData(gdCmbExSamplingPeriod);
		toolkit.adapt(cmbExSamplingPeriod);
		toolkit.paintBordersFor(cmbExSamplingPeriod);
	}
	
	/**
	 * Create GUI of scan group selection group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createScanGroupSelectGUI(Composite parent, int style) {
		// Two-column grid. Checkbox rows and the info label span both columns, while each pointer
		// row pairs a label with a text field; the cell counts must keep adding up to two per row,
		// or later widgets shift across.
		grpScanGroupSelection = new Group(parent, style);
		grpScanGroupSelection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpScanGroupSelection.setText(MessagesIP2.grpScanGrpSelection); 
		toolkit.adapt(grpScanGroupSelection);
		toolkit.paintBordersFor(grpScanGroupSelection);
		GridLayout glGrpScanGroupSelection = new GridLayout(2, false);
		grpScanGroupSelection.setLayout(glGrpScanGroupSelection);
		
		//info
		lblPointerSetInfo = new Label(grpScanGroupSelection, SWT.WRAP);
		GridData gdLblPointerSetInfo = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdLblPointerSetInfo.widthHint = lblInfoWidth;
		lblPointerSetInfo.setLayoutData(gdLblPointerSetInfo);
		lblPointerSetInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPointerSetInfo.setText(MessagesIP2.lblPointerSetInfo);
		
		//use scan group 0
		btnUseScanGroup0 = new Button(grpScanGroupSelection, SWT.CHECK);
		// Scan group 0 is the only group preselected here; groups 1 to 4 start unchecked until
		// their checked items are bound.
		btnUseScanGroup0.setSelection(true);
		GridData gdbtnUseScanGroup0 = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnUseScanGroup0.widthHint = cmbWidth;
		btnUseScanGroup0.setLayoutData(gdbtnUseScanGroup0);
		btnUseScanGroup0.setText("Use scan group 0");
		toolkit.adapt(btnUseScanGroup0, true, true);
	
		//scan group 0 start pointer
		lblStartPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblStartPointer0.widthHint = lblWidth;
		lblStartPointer0.setLayoutData(gdLblStartPointer0);
		lblStartPointer0.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer0, true, true);
		
		//scan group 0 start pointer value
		txtStartPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		// The pointer fields start at "0". TextBindingItem later ties each field to its
		// grpNStartPointerValue or grpNEndPointerValue item.
		txtStartPointer0.setText("0");
		GridData gdtxtStartPointer0 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtStartPointer0.widthHint = txtWidth;
		txtStartPointer0.setLayoutData(gdtxtStartPointer0);
		toolkit.adapt(txtStartPointer0, true, true);
		
		//scan group 0 end pointer
		lblEndPointer0 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblEndPointer0.widthHint = lblWidth;
		lblEndPointer0.setLayoutData(gdLblEndPointer0);
		lblEndPointer0.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer0, true, true);
		
		//scan group 0 end pointer vlaue
		txtEndPointer0 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer0.setText("0");
		GridData gdtxtEndPointer0 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtEndPointer0.widthHint = txtWidth;
		txtEndPointer0.setLayoutData(gdtxtEndPointer0);
		toolkit.adapt(txtEndPointer0, true, true);
		
		//use scan group 1
		btnUseScanGroup1 = new Button(grpScanGroupSelection, SWT.CHECK);
		// Like every checkbox row, this one spans both columns, so its pointer rows start on a
		// fresh line.
		GridData gdbtnUseScanGroup1 = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnUseScanGroup1.widthHint = cmbWidth;
		btnUseScanGroup1.setLayoutData(gdbtnUseScanGroup1);
		btnUseScanGroup1.setText("Use scan group 1");
		toolkit.adapt(btnUseScanGroup1, true, true);
		
		//scan group 1 start pointer
		lblStartPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer1 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblStartPointer1.widthHint = cmbWidth;
		lblStartPointer1.setLayoutData(gdLblStartPointer1);
		lblStartPointer1.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer1, true, true);
		
		//scan group 1 start pointer value
		txtStartPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer1.setText("0");
		GridData gdtxtStartPointer1 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtStartPointer1.widthHint = txtWidth;
		txtStartPointer1.setLayoutData(gdtxtStartPointer1);
		toolkit.adapt(txtStartPointer1, true, true);
		
		//scan group 1 end pointer
		lblEndPointer1 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer1 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblEndPointer1.widthHint = lblWidth;
		lblEndPointer1.setLayoutData(gdLblEndPointer1);
		lblEndPointer1.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer1, true, true);
		
		//scan group 1 end pointer vlaue
		txtEndPointer1 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer1.setText("0");
		GridData gdtxtEndPointer1 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtEndPointer1.widthHint = txtWidth;
		txtEndPointer1.setLayoutData(gdtxtEndPointer1);
		toolkit.adapt(txtEndPointer1, true, true);
		
		//use scan group 2
		btnUseScanGroup2 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdbtnUseScanGroup2 = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnUseScanGroup2.widthHint = lblWidth;
		btnUseScanGroup2.setLayoutData(gdbtnUseScanGroup2);
		btnUseScanGroup2.setText("Use scan group 2");
		toolkit.adapt(btnUseScanGroup2, true, true);

		//scan group 2 start pointer
		lblStartPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer2 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblStartPointer2.widthHint = cmbWidth;
		lblStartPointer2.setLayoutData(gdLblStartPointer2);
		lblStartPointer2.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer2, true, true);
		
		//scan group 2 start pointer value
		txtStartPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer2.setText("0");
		GridData gdtxtStartPointer2 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtStartPointer2.widthHint = txtWidth;
		txtStartPointer2.setLayoutData(gdtxtStartPointer2);
		toolkit.adapt(txtStartPointer2, true, true);
		
		//scan group 2 end pointer
		lblEndPointer2 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer2 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblEndPointer2.widthHint = lblWidth;
		lblEndPointer2.setLayoutData(gdLblEndPointer2);
		lblEndPointer2.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer2, true, true);
		
		//scan group 2 end pointer vlaue
		txtEndPointer2 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer2.setText("0");
		GridData gdtxtEndPointer2 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtEndPointer2.widthHint = txtWidth;
		txtEndPointer2.setLayoutData(gdtxtEndPointer2);
		toolkit.adapt(txtEndPointer2, true, true);
		
		//use scan group 3
		btnUseScanGroup3 = new Button(grpScanGroupSelection, SWT.CHECK);
		GridData gdbtnUseScanGroup3 = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnUseScanGroup3.widthHint = lblWidth;
		btnUseScanGroup3.setLayoutData(gdbtnUseScanGroup3);
		btnUseScanGroup3.setText("Use scan group 3");
		toolkit.adapt(btnUseScanGroup3, true, true);

		//scan group 3 start pointer
		lblStartPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblStartPointer3 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblStartPointer3.widthHint = lblWidth;
		lblStartPointer3.setLayoutData(gdLblStartPointer3);
		lblStartPointer3.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer3, true, true);
		
		//scan group 3 start pointer value
		txtStartPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtStartPointer3.setText("0");
		GridData gdtxtStartPointer3 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtStartPointer3.widthHint = txtWidth;
		txtStartPointer3.setLayoutData(gdtxtStartPointer3);
		toolkit.adapt(txtStartPointer3, true, true);
		
		//scan group 3 end pointer
		lblEndPointer3 = new Label(grpScanGroupSelection, SWT.NONE);
		GridData gdLblEndPointer3 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblEndPointer3.widthHint = lblWidth;
		lblEndPointer3.setLayoutData(gdLblEndPointer3);
		lblEndPointer3.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer3, true, true);
		
		//scan group 3 end pointer vlaue
		txtEndPointer3 = new Text(grpScanGroupSelection, SWT.BORDER);
		txtEndPointer3.setText("0");
		GridData gdtxtEndPointer3 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtEndPointer3.widthHint = txtWidth;
		txtEndPointer3.setLayoutData(gdtxtEndPointer3);
		toolkit.adapt(txtEndPointer3, true, true);
		
		//use scan group 4
		initScanGrp4SelectGUI(grpScanGroupSelection);				
	}
	
	/**
	 * Init scan group 4 select GUI.
	 * @param parent the parent composite.
	 */
	protected void initScanGrp4SelectGUI(Composite parent) {
		// Adds the scan group 4 rows to the parent's two-column grid: the group checkbox, a
		// PWM-Diag checkbox with its info label beside it, a hardware trigger checkbox, and the
		// start and end pointer rows. The method is protected, so a subclass may build this part
		// differently.
		btnUseScanGroup4 = new Button(parent, SWT.CHECK);
		GridData gdbtnUseScanGroup4 = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnUseScanGroup4.widthHint = lblWidth;
		btnUseScanGroup4.setLayoutData(gdbtnUseScanGroup4);
		btnUseScanGroup4.setText("Use scan group 4");
		toolkit.adapt(btnUseScanGroup4, true, true);
		
		btnUsePWMDig = new Button(parent, SWT.CHECK);
		GridData gdbtnUsePWMDig = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdbtnUsePWMDig.widthHint = lblWidth;
		btnUsePWMDig.setLayoutData(gdbtnUsePWMDig);
		btnUsePWMDig.setText("PWM-Diag enable");
		toolkit.adapt(btnUsePWMDig, true, true);
		
		// Shares a row with the PWM-Diag checkbox. initScanGrpSelectGrpUI binds its visibility to
		// the same checked item as that checkbox.
		lblUsePWMDigInfo = new Label(parent, SWT.NONE);
		GridData gdLblUsePWMDigInfo = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblUsePWMDigInfo.widthHint = lblInfoWidth;
		lblUsePWMDigInfo.setLayoutData(gdLblUsePWMDigInfo);
		lblUsePWMDigInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblUsePWMDigInfo.setText(MessagesIP2.lblUsePWMDigInfo);
		
		// Spans both columns, so the pointer rows after it start on a new line.
		btnPWMDiagHWTriggerEnable = new Button(parent, SWT.CHECK);
		GridData gdbtnPWMDiagHWTriggerEnable = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdbtnPWMDiagHWTriggerEnable.widthHint = lblWidth;
		btnPWMDiagHWTriggerEnable.setLayoutData(gdbtnPWMDiagHWTriggerEnable);
		btnPWMDiagHWTriggerEnable.setText("PWM-Diag hardware trigger enable");
		toolkit.adapt(btnPWMDiagHWTriggerEnable, true, true);
		
		//start pointer of virtual channel for scan group 4
		lblStartPointer4 = new Label(parent, SWT.NONE);
		GridData gdLblStartPointer4 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblStartPointer4.widthHint = lblWidth;
		lblStartPointer4.setLayoutData(gdLblStartPointer4);
		lblStartPointer4.setText("Start pointer of virtual channel");
		toolkit.adapt(lblStartPointer4, true, true);
		
		//start pointer of virtual channel for scan group 4 value
		txtStartPointer4 = new Text(parent, SWT.BORDER);
		txtStartPointer4.setText("0");
		GridData gdtxtStartPointer4 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtStartPointer4.widthHint = txtWidth;
		txtStartPointer4.setLayoutData(gdtxtStartPointer4);
		toolkit.adapt(txtStartPointer4, true, true);
		//end pointer of virtual channel for scan group 4
		lblEndPointer4 = new Label(parent, SWT.NONE);
		GridData gdLblEndPointer4 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblEndPointer4.widthHint = lblWidth;
		lblEndPointer4.setLayoutData(gdLblEndPointer4);
		lblEndPointer4.setText("End pointer of virtual channel");
		toolkit.adapt(lblEndPointer4, true, true);
		
		txtEndPointer4 = new Text(parent, SWT.BORDER);
		txtEndPointer4.setText("0");
		GridData gdTxtEndPointer4 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdTxtEndPointer4.widthHint = txtWidth;
		txtEndPointer4.setLayoutData(gdTxtEndPointer4);
		toolkit.adapt(txtEndPointer4, true, true);
	}
	
	/**
	 * Create GUI of effective edge setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createEffectiveEdgeSettingGUI(Composite parent, int style) {
		
		// Counter used only to build the five label texts; it starts at 1, not 0, as the trace
		// below shows.
		int index = 0x01;
		
		// Three-column grid with one row per scan group: a label, an effective edge combo, and an
		// info label whose visibility is bound later.
		grpEffectiveEdgeSetting = new Group(parent, style);
		grpEffectiveEdgeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpEffectiveEdgeSetting.setText(MessagesIP2.grpEffectiveEdgeSetting); 
		grpEffectiveEdgeSetting.setLayout(new GridLayout(3,false));
		toolkit.adapt(grpEffectiveEdgeSetting);
		toolkit.paintBordersFor(grpEffectiveEdgeSetting);
		
		//Effective edge of scan group 0
		lblEffectiveEdgeSG0 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		// The same GridData instance is set on all five labels, and gdcmbValidEdgeScanGroup is
		// shared by all five combos. Changing either hint therefore resizes every row together.
		GridData gdlblValidEdgeScanGroup = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblValidEdgeScanGroup.widthHint = lblWidth;
		lblEffectiveEdgeSG0.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG0, true, true);
		// index-1 gives group 0. The next three labels read index++ and get 1, 2 and 3, which
		// leaves index at 4, and the last label reads index directly and gets 4.
		lblEffectiveEdgeSG0.setText("Effective edge of scan group "+ (index-1));
		
		//Effective edge combo of scan group 0 
		cmbEffectiveEdgeSG0 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		GridData gdcmbValidEdgeScanGroup = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbValidEdgeScanGroup.widthHint = cmbWidth;
		cmbEffectiveEdgeSG0.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG0);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG0);
		
		//Effectvie edge label info of scan group 0
		lblEffectiveEdgeSG0Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG0Info = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		// Each info label has its own GridData, indented by lblHorizontalIndent and twice the
		// label width wide. Its text is the shared per-group message with the group number bound
		// in.
		gdLblEffectiveSG0Info.horizontalIndent = (lblHorizontalIndent);
		gdLblEffectiveSG0Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG0Info.setLayoutData(gdLblEffectiveSG0Info);
		lblEffectiveEdgeSG0Info.setText(MessagesIP2.bind(MessagesIP2.lblEffectiveEdgeSGn, "0"));
		
		//Effective edge of scan group 1
		lblEffectiveEdgeSG1 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG1.setLayoutData(gdlblValidEdgeScanGroup);	
		toolkit.adapt(lblEffectiveEdgeSG1, true, true);
		lblEffectiveEdgeSG1.setText("Effective edge of scan group "+ (index++));
		
		//Effective edge combo of scan group 1 
		cmbEffectiveEdgeSG1 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);	
		cmbEffectiveEdgeSG1.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG1);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG1);
		
		//Effectvie edge label info of scan group 1
		lblEffectiveEdgeSG1Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG1Info = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblEffectiveSG1Info.horizontalIndent = (lblHorizontalIndent);
		gdLblEffectiveSG1Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG1Info.setLayoutData(gdLblEffectiveSG1Info);
		lblEffectiveEdgeSG1Info.setText(MessagesIP2.bind(MessagesIP2.lblEffectiveEdgeSGn, "1"));
		
		//Effective edge of scan group 2
		lblEffectiveEdgeSG2 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG2.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG2, true, true);
		lblEffectiveEdgeSG2.setText("Effective edge of scan group "+ (index++));
		
		//Effective edge combo of scan group 2
		cmbEffectiveEdgeSG2 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG2.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG2);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG2);
		
		//Effectvie edge label info of scan group 2
		lblEffectiveEdgeSG2Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG2Info = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblEffectiveSG2Info.horizontalIndent = (lblHorizontalIndent);
		gdLblEffectiveSG2Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG2Info.setLayoutData(gdLblEffectiveSG2Info);
		lblEffectiveEdgeSG2Info.setText(MessagesIP2.bind(MessagesIP2.lblEffectiveEdgeSGn, "2"));
		
		//Effective edge of scan group 3
		lblEffectiveEdgeSG3 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG3.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG3, true, true);
		lblEffectiveEdgeSG3.setText("Effective edge of scan group "+ (index++));
		
		//Effective edge combo of scan group 3
		cmbEffectiveEdgeSG3 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG3.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG3);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG3);
		
		//Effectvie edge label info of scan group 3
		lblEffectiveEdgeSG3Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG3Info = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblEffectiveSG3Info.horizontalIndent = (lblHorizontalIndent);
		gdLblEffectiveSG3Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG3Info.setLayoutData(gdLblEffectiveSG3Info);
		lblEffectiveEdgeSG3Info.setText(MessagesIP2.bind(MessagesIP2.lblEffectiveEdgeSGn, "3"));
		
		//Effective edge of scan group 4
		lblEffectiveEdgeSG4 = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG4.setLayoutData(gdlblValidEdgeScanGroup);
		toolkit.adapt(lblEffectiveEdgeSG4, true, true);
		lblEffectiveEdgeSG4.setText("Effective edge of scan group "+ (index));
		
		//Effective edge combo of scan group 4
		cmbEffectiveEdgeSG4 = new Combo(grpEffectiveEdgeSetting, SWT.READ_ONLY);
		cmbEffectiveEdgeSG4.setLayoutData(gdcmbValidEdgeScanGroup);
		toolkit.adapt(cmbEffectiveEdgeSG4);
		toolkit.paintBordersFor(cmbEffectiveEdgeSG4);
		
		//Effectvie edge label info of scan group 4
		lblEffectiveEdgeSG4Info = new Label(grpEffectiveEdgeSetting, SWT.NONE);
		lblEffectiveEdgeSG4Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblEffectiveSG4Info = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblEffectiveSG4Info.horizontalIndent = (lblHorizontalIndent);
		gdLblEffectiveSG4Info.widthHint = lblWidth * 2;
		lblEffectiveEdgeSG4Info.setLayoutData(gdLblEffectiveSG4Info);
		lblEffectiveEdgeSG4Info.setText(MessagesIP2.bind(MessagesIP2.lblEffectiveEdgeSGn, "4"));	

	}
	
	/**
	 * Create GUI of digital noise filter setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createDNFSettingGrpGUI(Composite parent, int style) {
		// Five-column grid: the five NFEN checkboxes fill the first row. Each later row is a label
		// spanning two columns and a combo spanning three, so the widths add up to five.
		grpDNFSetting = new Group(parent, style);
		grpDNFSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDNFSetting.setText(MessagesIP2.grpNoiseFilterSetting);
		grpDNFSetting.setLayout(new GridLayout(5,false));
		toolkit.adapt(grpDNFSetting);
		toolkit.paintBordersFor(grpDNFSetting);
		
		//NFEN0
		btnNFEN0 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdBtnNFEN0.widthHint = btnWidth;
		btnNFEN0.setLayoutData(gdBtnNFEN0);
		toolkit.adapt(btnNFEN0, true, true);
		btnNFEN0.setText("NFEN0");
		
		//NFEN1
		btnNFEN1 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN1 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdBtnNFEN1.widthHint = btnWidth;
		btnNFEN1.setLayoutData(gdBtnNFEN1);
		toolkit.adapt(btnNFEN1, true, true);
		btnNFEN1.setText("NFEN1");
		
		//NFEN2
		btnNFEN2 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN2 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdBtnNFEN2.widthHint = btnWidth;
		btnNFEN2.setLayoutData(gdBtnNFEN2);
		toolkit.adapt(btnNFEN2, true, true);
		btnNFEN2.setText("NFEN2");
		
		//NFEN3
		btnNFEN3 = new Button(grpDNFSetting, SWT.CHECK);
		GridData gdBtnNFEN3 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdBtnNFEN3.widthHint = btnWidth;
		btnNFEN3.setLayoutData(gdBtnNFEN3);
		toolkit.adapt(btnNFEN3, true, true);
		btnNFEN3.setText("NFEN3");
		
		//NFEN4
		btnNFEN4 = new Button(grpDNFSetting, SWT.CHECK);
		// Only NFEN4 grabs extra horizontal space, so any spare width goes to the last column
		// instead of spreading the checkboxes apart.
		GridData gdBtnNFEN4 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdBtnNFEN4.widthHint = btnWidth;
		btnNFEN4.setLayoutData(gdBtnNFEN4);
		toolkit.adapt(btnNFEN4, true, true);
		btnNFEN4.setText("NFEN4");
		
		//Sampling clock
		lblSamplingClock = new Label(grpDNFSetting, SWT.NONE);
		// Spans two columns so that this label plus its three-column combo fills exactly one
		// five-column row.
		GridData gdLblSamplingClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1);
		gdLblSamplingClock.widthHint = lblWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		toolkit.adapt(lblSamplingClock, true, true);
		lblSamplingClock.setText("Sampling clock");
		
		cmbSamplingClock = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingClock = new GridData(SWT.LEFT,SWT.CENTER,true,false,3,1);
		gdCmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdCmbSamplingClock);
		toolkit.adapt(cmbSamplingClock);
		toolkit.paintBordersFor(cmbSamplingClock);
		
		//Sampling count
		lblSamplingCount = new Label(grpDNFSetting, SWT.NONE);
		GridData gdLblSamplingCount = new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1);
		gdLblSamplingCount.widthHint = lblWidth;
		lblSamplingCount.setLayoutData(gdLblSamplingCount);
		toolkit.adapt(lblSamplingCount, true, true);
		lblSamplingCount.setText("Sampling count");
		
		cmbSamplingCount = new Combo(grpDNFSetting, SWT.READ_ONLY);
		GridData gdCmbSamplingCount = new GridData(SWT.LEFT,SWT.CENTER,true,false,3,1);
		gdCmbSamplingCount.widthHint = cmbWidth;
		cmbSamplingCount.setLayoutData(gdCmbSamplingCount);
		toolkit.adapt(cmbSamplingCount);
		toolkit.paintBordersFor(cmbSamplingCount);
	}
	
	/**
	 * Create GUI of virtual channel setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void createVirChanSettingGUI(Composite parent, int style) {
		// Two columns: the channel list on the left and a holder for the selected channel's panel
		// on the right. The group grabs vertical space and gets its height hint from
		// grpVirChanSettingHeight.
		grpVirChanSetting = new Group(parent, style);
		grpVirChanSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpVirChanSetting = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);	
		gdGrpVirChanSetting.heightHint = grpVirChanSettingHeight;
		grpVirChanSetting.setLayoutData(gdGrpVirChanSetting);
		grpVirChanSetting.setText(MessagesIP2.grpVirChanSetting); 
		toolkit.adapt(grpVirChanSetting);
		toolkit.paintBordersFor(grpVirChanSetting);
		
		// Scrolls in both directions because the entry count depends on how many virtual channel
		// children are enabled. Its width hint keeps the list narrow beside the detail holder.
		virChanList= new List(grpVirChanSetting, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		GridData gdVirChanList = new GridData(SWT.FILL,SWT.FILL,false,true,1,1);
		gdVirChanList.widthHint = virChanListWidth;
		virChanList.setLayoutData(gdVirChanList);
		toolkit.adapt(virChanList, true, true);
		
		virChanItemComposite = new Composite(grpVirChanSetting, SWT.NONE);
		virChanItemComposite.setLayout(new GridLayout(1, false));
		GridData gdVirChanItemComposite = new GridData(SWT.FILL,SWT.FILL,true,true,1,1);
		// The holder's height hint is virChanItemHeight, and its width hint reuses the list width;
		// panels placed in it are packed after creation.
		gdVirChanItemComposite.heightHint = virChanItemHeight;
		gdVirChanItemComposite.widthHint = virChanListWidth;
		virChanItemComposite.setLayoutData(gdVirChanItemComposite);
		toolkit.adapt(virChanItemComposite);
		toolkit.paintBordersFor(virChanItemComposite);
	}
	
	/**
	 * Init GUI of advanced section.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initAdvancedSectionGUI(Section parent, int style) {
		// Unlike the basic section there is no tab folder here; the groups stack vertically in
		// call order, starting with the safety related group.
		inadvanceComposite = new Composite(parent, style);
		toolkit.adapt(inadvanceComposite);
		parent.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));
		
		// The order of these calls sets the visual order. Each is protected, so a subclass can
		// replace a single group.
		initSaftyRelatedGrpGUI(inadvanceComposite, SWT.NONE);
		initErrCheckGrpGUI(inadvanceComposite, SWT.NONE);
		initExtrAnalogMulSettingGrpGUI(inadvanceComposite,SWT.NONE);
		initVirChanWaitTimeGrpGUI(inadvanceComposite,SWT.NONE);
		initTHSettingGrpGUI(inadvanceComposite,SWT.NONE);
		initTHGrpAGrpGUI(inadvanceComposite,SWT.NONE);
	}
	
	/**
	 * Init GUI of error check setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initErrCheckGrpGUI(Composite parent, int style) {
		// Four-column grid filled by two helpers that must run in this order. Part 1 ends with the
		// lower-limit 0 label, and part 2 begins with that label's text field in the next cell.
		grpErrorCheckSetting = new Group(parent, style);
		grpErrorCheckSetting.setText(MessagesIP2.grpErrCheckSetting);
		grpErrorCheckSetting.setLayout(new GridLayout(4, false));
		grpErrorCheckSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.adapt(grpErrorCheckSetting);
		toolkit.paintBordersFor(grpErrorCheckSetting);
		
		initErrCheckGrpGUIPart1(grpErrorCheckSetting);	

		initErrCheckGrpGUIPart2(grpErrorCheckSetting);

	}
	
	/**
	 * Init GUI of error check setting part 1.
	 * @param parent the parent composite.
	 */
	protected void initErrCheckGrpGUIPart1(Composite parent){
		//error check setting part 1
		btnReadAndClear = new Button(parent, SWT.CHECK);
		// Spans all four columns, so read and clear has a row to itself.
		btnReadAndClear.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btnReadAndClear.setText("Read and clear enable");
		toolkit.adapt(btnReadAndClear, true, true);
		
		//error check setting part 2
		btnErrorInterruptEnable = new Button(parent, SWT.CHECK);
		// From here checkboxes come in pairs, each spanning two columns. The right-hand one of
		// each pair is indented by lblHorizontalIndent, and this one starts checked before
		// binding.
		btnErrorInterruptEnable.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		btnErrorInterruptEnable.setText("ADC[#n] error interrupt enable(INTADCJ[#n]ERR)");
		btnErrorInterruptEnable.setSelection(true);
		toolkit.adapt(btnErrorInterruptEnable, true, true);
		
		//error check setting part 3
		btnPWMCheckIntEnable = new Button(parent, SWT.CHECK);
		// Right-hand cell of the first pair row. It grabs horizontal space so the pair fills the
		// width.
		GridData gdBtnPWMCheckIntEnable = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdBtnPWMCheckIntEnable.horizontalIndent=(lblHorizontalIndent);
		btnPWMCheckIntEnable.setLayoutData(gdBtnPWMCheckIntEnable);
		btnPWMCheckIntEnable.setText("PWM-Diag upper-limit/lower-limit check interrupt enable");
		toolkit.adapt(btnPWMCheckIntEnable, true, true);
		
		//error check setting part 4
		btnOverwriteErrorInterrupt = new Button(parent, SWT.CHECK);
		btnOverwriteErrorInterrupt.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		btnOverwriteErrorInterrupt.setText("Overwrite error interrupt enable"); 
		toolkit.adapt(btnOverwriteErrorInterrupt, true, true);
		
		//error check setting part 5 
		btnParityIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnParityIntEnable = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdBtnParityIntEnable.horizontalIndent=(lblHorizontalIndent);
		btnParityIntEnable.setLayoutData(gdBtnParityIntEnable);
		btnParityIntEnable.setText("Parity error interrupt enable");
		toolkit.adapt(btnParityIntEnable, true, true);
		
		//error check setting part 6
		btnIDErrorIntEnable = new Button(parent, SWT.CHECK);
		btnIDErrorIntEnable.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		btnIDErrorIntEnable.setText("ID error interrupt enable");
		toolkit.adapt(btnIDErrorIntEnable, true, true);
		
		//error check setting part 7
		btnOverlapIntEnable = new Button(parent, SWT.CHECK);
		GridData gdBtnOverlapIntEnable = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdBtnOverlapIntEnable.horizontalIndent=(lblHorizontalIndent);
		btnOverlapIntEnable.setLayoutData(gdBtnOverlapIntEnable);
		btnOverlapIntEnable.setText("Trigger overlap check error interrupt enable"); 
		toolkit.adapt(btnOverlapIntEnable, true, true);
		
		//error check setting part 8
		lblPriority = new Label(parent, SWT.NONE);
		lblPriority.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);
		
		cmbErrIntPriority = new Combo(parent, SWT.READ_ONLY);
		GridData gdcmbErrIntPriority = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdcmbErrIntPriority.horizontalIndent=(lblHorizontalIndent);
		gdcmbErrIntPriority.widthHint = cmbWidth;
		cmbErrIntPriority.setLayoutData(gdcmbErrIntPriority);
		toolkit.adapt(cmbErrIntPriority);
		toolkit.paintBordersFor(cmbErrIntPriority);	
		
		//error check setting part 9
		lblUpperLimit0 = new Label(parent, SWT.NONE);
		// From here each row is upper label, upper field, lower label and lower field, one cell
		// each. Only row 0's labels get lblWidth3 hints, and those hints set the column widths for
		// every later row.
		lblUpperLimit0.setText("Upper-limit threshold value table 0");
		GridData gdLblUpperLimit0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		// lblWidth3, not lblWidth, sizes the threshold label columns.
		gdLblUpperLimit0.widthHint = lblWidth3;
		lblUpperLimit0.setLayoutData(gdLblUpperLimit0);
		toolkit.adapt(lblUpperLimit0, true, true);
		
		txtUpperLimit0Value = new Text(parent, SWT.BORDER);
	    GridData gdtxtUpperLimit0Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
	    gdtxtUpperLimit0Value.widthHint = txtUpperLimitWidth;
	    txtUpperLimit0Value.setLayoutData(gdtxtUpperLimit0Value);
	    toolkit.adapt(txtUpperLimit0Value, true, true);
		
		lblLowerLimit0 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit0.horizontalIndent=(lblHorizontalIndent);
		gdLblLowerLimit0.widthHint = lblWidth3;	
		lblLowerLimit0.setLayoutData(gdLblLowerLimit0);
		lblLowerLimit0.setText("Lower-limit threshold value table 0");
		toolkit.adapt(lblLowerLimit0, true, true);
	}
	
	/**
	 * Init GUI of error check setting part 2.
	 * @param parent the parent composite.
	 */
	protected void initErrCheckGrpGUIPart2(Composite parent){
		// Continues the row that part 1 left unfinished. It must stay first so the lower-limit 0
		// field lands next to its label.
		txtLowerLimit0Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit0Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtLowerLimit0Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit0Value.setLayoutData(gdtxtLowerLimit0Value);
		toolkit.adapt(txtLowerLimit0Value, true, true);
		
		//error check setting part 10
		lblUpperLimit1 = new Label(parent, SWT.NONE);
		// Later label rows carry no GridData of their own and take the column width set by row 0.
		// Only the lower labels are indented.
		lblUpperLimit1.setText("Upper-limit threshold value table 1");
		toolkit.adapt(lblUpperLimit1, true, true);
		
		txtUpperLimit1Value = new Text(parent, SWT.BORDER);
		GridData gdtxtUpperLimit1Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtUpperLimit1Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit1Value.setLayoutData(gdtxtUpperLimit1Value);
		toolkit.adapt(txtUpperLimit1Value, true, true);
		
		lblLowerLimit1 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit1 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit1.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit1.setLayoutData(gdLblLowerLimit1);
		lblLowerLimit1.setText("Lower-limit threshold value table 1");
		toolkit.adapt(lblLowerLimit1, true, true);
		
		txtLowerLimit1Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit1Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtLowerLimit1Value.widthHint = txtUpperLimitWidth;
	    txtLowerLimit1Value.setLayoutData(gdtxtLowerLimit1Value);
	    toolkit.adapt(txtLowerLimit1Value, true, true);
		
		//error check setting part 11		
		lblUpperLimit2 = new Label(parent, SWT.NONE);
		lblUpperLimit2.setText("Upper-limit threshold value table 2");
		toolkit.adapt(lblUpperLimit2, true, true);
		
		txtUpperLimit2Value = new Text(parent, SWT.BORDER);
	    GridData gdtxtUpperLimit2Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
	    gdtxtUpperLimit2Value.widthHint = txtUpperLimitWidth;
	    txtUpperLimit2Value.setLayoutData(gdtxtUpperLimit2Value);
	    toolkit.adapt(txtUpperLimit2Value, true, true);
		
		lblLowerLimit2 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit2 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit2.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit2.setLayoutData(gdLblLowerLimit2);
		lblLowerLimit2.setText("Lower-limit threshold value table 2");
		toolkit.adapt(lblLowerLimit2, true, true);
		
		txtLowerLimit2Value = new Text(parent, SWT.BORDER);
	    GridData gdtxtLowerLimit2Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
	    gdtxtLowerLimit2Value.widthHint = txtUpperLimitWidth;
	    txtLowerLimit2Value.setLayoutData(gdtxtLowerLimit2Value);
	    toolkit.adapt(txtLowerLimit2Value, true, true);
		
		//error check setting part 12
		lblUpperLimit3 = new Label(parent, SWT.NONE);
		lblUpperLimit3.setText("Upper-limit threshold value table 3");
		toolkit.adapt(lblUpperLimit3, true, true);
		
		txtUpperLimit3Value = new Text(parent, SWT.BORDER);
	    GridData gdtxtUpperLimit3Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
	    gdtxtUpperLimit3Value.widthHint = txtUpperLimitWidth;
	    txtUpperLimit3Value.setLayoutData(gdtxtUpperLimit3Value);
	    toolkit.adapt(txtUpperLimit3Value, true, true);
		
		lblLowerLimit3 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit3 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit3.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit3.setLayoutData(gdLblLowerLimit3);
		lblLowerLimit3.setText("Lower-limit threshold value table 3");
		toolkit.adapt(lblLowerLimit3, true, true);
		
		txtLowerLimit3Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit3Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
	    gdtxtLowerLimit3Value.widthHint = txtUpperLimitWidth;
	    txtLowerLimit3Value.setLayoutData(gdtxtLowerLimit3Value);
	    toolkit.adapt(txtLowerLimit3Value, true, true);
		
		//error check setting part 13		
		lblUpperLimit4 = new Label(parent, SWT.NONE);
		lblUpperLimit4.setText("Upper-limit threshold value table 4");
		toolkit.adapt(lblUpperLimit4, true, true);
		
		txtUpperLimit4Value = new Text(parent, SWT.BORDER);
	    GridData gdtxtUpperLimit4Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
	    gdtxtUpperLimit4Value.widthHint = txtUpperLimitWidth;
	    txtUpperLimit4Value.setLayoutData(gdtxtUpperLimit4Value);
	    toolkit.adapt(txtUpperLimit4Value, true, true);
		
		lblLowerLimit4 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit4 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit4.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit4.setLayoutData(gdLblLowerLimit4);
		lblLowerLimit4.setText("Lower-limit threshold value table 4");
		toolkit.adapt(lblLowerLimit4, true, true);
		
		txtLowerLimit4Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit4Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
	    gdtxtLowerLimit4Value.widthHint = txtUpperLimitWidth;
	    txtLowerLimit4Value.setLayoutData(gdtxtLowerLimit4Value);
	    toolkit.adapt(txtLowerLimit4Value, true, true);
		
		lblUpperLimit5 = new Label(parent, SWT.NONE);
		lblUpperLimit5.setText("Upper-limit threshold value table 5");
		toolkit.adapt(lblUpperLimit5, true, true);
		
		txtUpperLimit5Value = new Text(parent, SWT.BORDER);
		GridData gdtxtUpperLimit5Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtUpperLimit5Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit5Value.setLayoutData(gdtxtUpperLimit5Value);
		toolkit.adapt(txtUpperLimit5Value, true, true);
		
		lblLowerLimit5 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit5 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit5.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit5.setLayoutData(gdLblLowerLimit5);
		lblLowerLimit5.setText("Lower-limit threshold value table 5");
		toolkit.adapt(lblLowerLimit5, true, true);
		
		txtLowerLimit5Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit5Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtLowerLimit5Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit5Value.setLayoutData(gdtxtLowerLimit5Value);
		toolkit.adapt(txtLowerLimit5Value, true, true);

		lblUpperLimit6 = new Label(parent, SWT.NONE);
		lblUpperLimit6.setText("Upper-limit threshold value table 6");
		toolkit.adapt(lblUpperLimit6, true, true);
		
		txtUpperLimit6Value = new Text(parent, SWT.BORDER);
		GridData gdtxtUpperLimit6Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtUpperLimit6Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit6Value.setLayoutData(gdtxtUpperLimit6Value);
		toolkit.adapt(txtUpperLimit6Value, true, true);
				
		lblLowerLimit6 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit6 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit6.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit6.setLayoutData(gdLblLowerLimit6);
		lblLowerLimit6.setText("Lower-limit threshold value table 6");
		toolkit.adapt(lblLowerLimit6, true, true);
		
		txtLowerLimit6Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit6Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtLowerLimit6Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit6Value.setLayoutData(gdtxtLowerLimit6Value);
		toolkit.adapt(txtLowerLimit6Value, true, true);
		
		//error check setting part 14
		lblUpperLimit7 = new Label(parent, SWT.NONE);
		lblUpperLimit7.setText("Upper-limit threshold value table 7");
		toolkit.adapt(lblUpperLimit7, true, true);
		
		txtUpperLimit7Value = new Text(parent, SWT.BORDER);
		GridData gdtxtUpperLimit7Value = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtUpperLimit7Value.widthHint = txtUpperLimitWidth;
		txtUpperLimit7Value.setLayoutData(gdtxtUpperLimit7Value);
		toolkit.adapt(txtUpperLimit7Value, true, true);
		
		lblLowerLimit7 = new Label(parent, SWT.NONE);
		GridData gdLblLowerLimit7 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblLowerLimit7.horizontalIndent=(lblHorizontalIndent);
		lblLowerLimit7.setLayoutData(gdLblLowerLimit7);
		lblLowerLimit7.setText("Lower-limit threshold value table 7");
		toolkit.adapt(lblLowerLimit7, true, true);
		
		txtLowerLimit7Value = new Text(parent, SWT.BORDER);
		GridData gdtxtLowerLimit7Value =  new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdtxtLowerLimit7Value.widthHint = txtUpperLimitWidth;
		txtLowerLimit7Value.setLayoutData(gdtxtLowerLimit7Value);
		toolkit.adapt(txtLowerLimit7Value, true, true);
	}
	
	/**
	 * Init GUI of safety related group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initSaftyRelatedGrpGUI(Composite parent, int style) {
		// Two-column grid: a full-width path diagnosis checkbox, the level label and combo, a
		// wrapping info label, then the wiring-break checkbox, the pulse width row and the overlap
		// check checkbox.
		grpSaftyRelatednosisSetting = new Group(parent, style);
		grpSaftyRelatednosisSetting.setLayout(new GridLayout(2, false));
		grpSaftyRelatednosisSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSaftyRelatednosisSetting.setText(MessagesIP2.grpSaftyRelatedSetting);
		toolkit.adapt(grpSaftyRelatednosisSetting);
		toolkit.paintBordersFor(grpSaftyRelatednosisSetting);
		
		btnTHPathSlefDiagEnable = new Button(grpSaftyRelatednosisSetting, SWT.CHECK);
		btnTHPathSlefDiagEnable.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1));
		// In SWT button text a single & marks a mnemonic, so && is needed to show one ampersand.
		btnTHPathSlefDiagEnable.setText("T&&H path self-diagnosis enable");
		toolkit.adapt(btnTHPathSlefDiagEnable, true, true);
		
		//self-diagnosis level setting
		lblSelfDiagLevelSetting = new Label(grpSaftyRelatednosisSetting, SWT.NONE);
		GridData gdlblSelfDiagLevelSetting = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblSelfDiagLevelSetting.widthHint = lblWidth;
		lblSelfDiagLevelSetting.setLayoutData(gdlblSelfDiagLevelSetting);
		lblSelfDiagLevelSetting.setText("Self-diagnosis level setting");
		toolkit.adapt(lblSelfDiagLevelSetting, true, true);
		
		//self-diagnosis level select
		cmbSlefDiagLevelSelect = new Combo(grpSaftyRelatednosisSetting, SWT.READ_ONLY);
		GridData gdcmbSlefDiagLevelSelect = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbSlefDiagLevelSelect.widthHint = cmbWidth;
		cmbSlefDiagLevelSelect.setLayoutData(gdcmbSlefDiagLevelSelect);
		toolkit.adapt(cmbSlefDiagLevelSelect);
		toolkit.paintBordersFor(cmbSlefDiagLevelSelect);
		
		//self-diagnosis level info text
		lblSelfDiagLevel = new Label(grpSaftyRelatednosisSetting, SWT.WRAP);
		lblSelfDiagLevel.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblSelfDiagLevel = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
		gdLblSelfDiagLevel.widthHint = lblWidth*4;
		lblSelfDiagLevel.setLayoutData(gdLblSelfDiagLevel);
		// The initial text is the type 0 message until initialLabelInfos and the combo listener
		// apply the combo's actual text.
		lblSelfDiagLevel.setText(MessagesIP2.lblSelfDiagLevelType0);
		
		//addition mode wiring-break detection enable
		btnAdditionModeDetectionEnable = new Button(grpSaftyRelatednosisSetting, SWT.CHECK);
		btnAdditionModeDetectionEnable.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		// The tooltip is a fixed register name shown on hover; the checkbox text itself does not
		// change with the option.
		btnAdditionModeDetectionEnable.setToolTipText("ADCJnODCR");
		btnAdditionModeDetectionEnable.setText("Addition mode wiring-break detection enable");
		toolkit.adapt(btnAdditionModeDetectionEnable, true, true);
		
		//wiring-break detection pulse width select
		lblWiringbreakDetectionPulse = new Label(grpSaftyRelatednosisSetting, SWT.NONE);
		lblWiringbreakDetectionPulse.setText("Wiring-break detection pulse width");
		toolkit.adapt(lblWiringbreakDetectionPulse, true, true);
		
		cmbDetectionPulseSelect = new Combo(grpSaftyRelatednosisSetting, SWT.READ_ONLY);
		GridData gdcmbDetectionPulseSelect = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbDetectionPulseSelect.widthHint = cmbWidth;
		cmbDetectionPulseSelect.setLayoutData(gdcmbDetectionPulseSelect);
		toolkit.adapt(cmbDetectionPulseSelect);
		toolkit.paintBordersFor(cmbDetectionPulseSelect);
		
		btnTriggerOverlapCheck = new Button(grpSaftyRelatednosisSetting, SWT.CHECK);
		btnTriggerOverlapCheck.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		toolkit.adapt(btnTriggerOverlapCheck, true, true);
		btnTriggerOverlapCheck.setText("Trigger overlap check function enable");
	}
	
	/**
	 * Init GUI of external analog multiplexer group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initExtrAnalogMulSettingGrpGUI(Composite parent, int style) {
		// Three columns: the mask label, the combo and an info label, followed by the interrupt
		// checkbox spanning all three.
		grpExternalAnalogMultiplexer = new Group(parent, style);
		grpExternalAnalogMultiplexer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExternalAnalogMultiplexer.setText(MessagesIP2.grpExternalMPXSetting);
		toolkit.adapt(grpExternalAnalogMultiplexer);
		toolkit.paintBordersFor(grpExternalAnalogMultiplexer);
		grpExternalAnalogMultiplexer.setLayout(new GridLayout(3, false));
		
		//mask format select
		lblMaskFormatSelect = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		GridData gdlblMaskFormat = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblMaskFormat.widthHint = lblWidth;
		lblMaskFormatSelect.setLayoutData(gdlblMaskFormat);
		lblMaskFormatSelect.setText("Mask format setting");
		toolkit.adapt(lblMaskFormatSelect, true, true);
		
		cmbMaskFormatSelect = new Combo(grpExternalAnalogMultiplexer, SWT.READ_ONLY);
		GridData gdcmbMaskFormatSelect = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbMaskFormatSelect.widthHint = cmbWidth;
		cmbMaskFormatSelect.setLayoutData(gdcmbMaskFormatSelect);
		toolkit.adapt(cmbMaskFormatSelect);
		toolkit.paintBordersFor(cmbMaskFormatSelect);
		
		//mask control info
		lblMaskControlInfo = new Label(grpExternalAnalogMultiplexer, SWT.NONE);
		GridData gdLblMaskControlInfo = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblMaskControlInfo.widthHint = lblMaskControlInfoWidth;
		lblMaskControlInfo.setLayoutData(gdLblMaskControlInfo);
		lblMaskControlInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// The initial text binds a mask of all zeros. initialLabelInfos and the combo listener
		// rewrite it through setLblMaskControlInfoTxt.
		lblMaskControlInfo.setText(MessagesIP2.bind(MessagesIP2.lblMaskContrlInfo, "0000 0000 0000 0000"));
		
		//MPX request interrupt enable
		btnMPXIntEnable = new Button(grpExternalAnalogMultiplexer, SWT.CHECK);
		btnMPXIntEnable.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,true,false,3,1));
		btnMPXIntEnable.setText("MPX request interrupt enable (ADMPXI#n)");
		toolkit.adapt(btnMPXIntEnable, true, true);
	}
	
	/**
	 * Init GUI of virtual channel wait time group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initVirChanWaitTimeGrpGUI(Composite parent, int style) {
		// Three-column grid with one row per wait time: a name label, a value field and a unit
		// label. Only row 0's name label has a width hint, which fixes that column for the rows
		// below.
		grpVirtualChannelWait = new Group(parent, style);
		grpVirtualChannelWait.setLayout(new GridLayout(3, false));
		grpVirtualChannelWait.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpVirtualChannelWait.setText(MessagesIP2.grpVirtualChannelWait);
		toolkit.adapt(grpVirtualChannelWait);
		toolkit.paintBordersFor(grpVirtualChannelWait);
		
		//wait time 0
		lblWaitTime0 = new Label(grpVirtualChannelWait, SWT.NONE);
		GridData gdlblWaitTime0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblWaitTime0.widthHint = lblWidth;
		lblWaitTime0.setLayoutData(gdlblWaitTime0);
		lblWaitTime0.setText("Wait time 0");
		toolkit.adapt(lblWaitTime0, true, true);
		
		txtWaitTime0 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime0 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime0.widthHint = txtWidth;
		txtWaitTime0.setLayoutData(gdtxtWaitTime0);
		toolkit.adapt(txtWaitTime0, true, true);

		lblus0 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus0 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus0.horizontalIndent=(lblHorizontalIndent);
		gdLblus0.widthHint = lblWidth;
		lblus0.setLayoutData(gdLblus0);
		lblus0.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 1
		lblWaitTime1 = new Label(grpVirtualChannelWait, SWT.NONE);
		// Like the other label rows after the first, this one has no GridData and relies on the
		// column width set by lblWaitTime0.
		lblWaitTime1.setText("Wait time 1");
		toolkit.adapt(lblWaitTime1, true, true);
		
		txtWaitTime1 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime1 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime1.widthHint = txtWidth;
		txtWaitTime1.setLayoutData(gdtxtWaitTime1);
		toolkit.adapt(txtWaitTime1, true, true);

		lblus1 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus1 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus1.horizontalIndent=(lblHorizontalIndent);
		gdLblus1.widthHint = lblWidth;
		lblus1.setLayoutData(gdLblus1);
		lblus1.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 2
		lblWaitTime2 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime2.setText("Wait time 2");
		toolkit.adapt(lblWaitTime2, true, true);
		
		txtWaitTime2 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime2 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime2.widthHint = txtWidth;
		txtWaitTime2.setLayoutData(gdtxtWaitTime2);
		toolkit.adapt(txtWaitTime2, true, true);

		lblus2 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus2 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus2.horizontalIndent=(lblHorizontalIndent);
		gdLblus2.widthHint = lblWidth;
		lblus2.setLayoutData(gdLblus2);
		lblus2.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 3 
		lblWaitTime3 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime3.setText("Wait time 3");
		toolkit.adapt(lblWaitTime3, true, true);
		
		txtWaitTime3 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime3 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime3.widthHint = txtWidth;
		txtWaitTime3.setLayoutData(gdtxtWaitTime3);
		toolkit.adapt(txtWaitTime3, true, true);

		lblus3 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus3.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus3 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus3.horizontalIndent=(lblHorizontalIndent);
		gdLblus3.widthHint = lblWidth;
		lblus3.setLayoutData(gdLblus3);
		lblus3.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 4
		lblWaitTime4 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime4.setText("Wait time 4");
		toolkit.adapt(lblWaitTime4, true, true);
		
		txtWaitTime4 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime4 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime4.widthHint = txtWidth;
		txtWaitTime4.setLayoutData(gdtxtWaitTime4);
		toolkit.adapt(txtWaitTime4, true, true);

		lblus4 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus4.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus4 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus4.horizontalIndent=(lblHorizontalIndent);
		gdLblus4.widthHint = lblWidth;
		lblus4.setLayoutData(gdLblus4);
		lblus4.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 5
		lblWaitTime5 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime5.setText("Wait time 5");
		toolkit.adapt(lblWaitTime5, true, true);
		
		txtWaitTime5 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime5 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime5.widthHint = txtWidth;
		txtWaitTime5.setLayoutData(gdtxtWaitTime5);
		toolkit.adapt(txtWaitTime5, true, true);

		lblus5 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus5.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus5 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus5.horizontalIndent=(lblHorizontalIndent);
		gdLblus5.widthHint = lblWidth;
		lblus5.setLayoutData(gdLblus5);
		lblus5.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 6
		lblWaitTime6 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime6.setText("Wait time 6");
		toolkit.adapt(lblWaitTime6, true, true);
		
		txtWaitTime6 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime6 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime6.widthHint = txtWidth;
		txtWaitTime6.setLayoutData(gdtxtWaitTime6);
		toolkit.adapt(txtWaitTime6, true, true);

		lblus6 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus6.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus6 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus6.horizontalIndent=(lblHorizontalIndent);
		gdLblus6.widthHint = lblWidth;
		lblus6.setLayoutData(gdLblus6);
		lblus6.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
		
		//wait time 7
		lblWaitTime7 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblWaitTime7.setText("Wait time 7");
		toolkit.adapt(lblWaitTime7, true, true);
		
		txtWaitTime7 = new Text(grpVirtualChannelWait, SWT.BORDER);
		GridData gdtxtWaitTime7 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtWaitTime7.widthHint = txtWidth;
		txtWaitTime7.setLayoutData(gdtxtWaitTime7);
		toolkit.adapt(txtWaitTime7, true, true);

		lblus7 = new Label(grpVirtualChannelWait, SWT.NONE);
		lblus7.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblus7 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdLblus7.horizontalIndent=(lblHorizontalIndent);
		gdLblus7.widthHint = lblWidth;
		lblus7.setLayoutData(gdLblus7);
		lblus7.setText(MessagesIP2.lblUs);//the actual value will be shown in this label
	}
	
	/**
	 * Init GUI of T&H setting group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initTHSettingGrpGUI(Composite parent, int style){
		
		// zoomFactor is 0.0 only while calculateZoomFactor has not run, so the factor is computed
		// once, here, before the scaled widths below need it.
		if(zoomFactor == 0)
		{
			calculateZoomFactor();
		}
		// group of TH
		grpThSetting = new Group(parent, style);
		// Seven columns per line of two TH entries: label (1), radio composite (2), spacer (1),
		// label (1) and radio composite (2), which sum to 7. The second entry of each line ends
		// the row, so it needs no spacer.
		grpThSetting.setLayout(new GridLayout(7, false));
		grpThSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThSetting.setText(MessagesIP2.grpThSetting);
		toolkit.adapt(grpThSetting);
		toolkit.paintBordersFor(grpThSetting);
		
		//TH0
		lblTH0 = new Label(grpThSetting, SWT.NONE);
		lblTH0.setAlignment(SWT.LEFT);
		GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Widths are ceil(zoomFactor × base). With zoomFactor 1.5, each TH label gets ceil(75.0) =
		// 75 pixels, each radio ceil(120.0) = 120 and each spacer ceil(22.5) = 23.
		gd_lblTH0.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH0.setLayoutData(gd_lblTH0);
		lblTH0.setText("TH0");
		
		// SWT.BORDER marks each radio pair visually; the two-column layout places Unused and Group
		// A side by side.
		cmpTH0 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH0.setLayout(new GridLayout(2, false));
		cmpTH0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH0Unused.setLayoutData(gd_btnTH0Unused);
		
		btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
		GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH0GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);
		
		// Unnamed spacer label that separates TH0 from TH1 on the first line. It is not kept in a
		// field.
		Label lbltmp0 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp0= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp0.widthHint = (int)Math.ceil(zoomFactor*15);
		lbltmp0.setLayoutData(gd_lbltmp0); 
		
		//TH1
		lblTH1 = new Label(grpThSetting, SWT.NONE);
		lblTH1.setAlignment(SWT.LEFT);
		GridData gd_lblTH1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH1.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH1.setLayoutData(gd_lblTH1);
		lblTH1.setText("TH1");

		cmpTH1 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH1.setLayout(new GridLayout(2, false));
		cmpTH1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		btnTH1Unused = new Button(cmpTH1, SWT.RADIO);
		GridData  gd_btnTH1Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH1Unused.setLayoutData(gd_btnTH1Unused);
		
		btnTH1GrpA = new Button(cmpTH1, SWT.RADIO);
		GridData gd_btnTH1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH1GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH1GrpA.setLayoutData(gd_btnTH1GrpA);
		
		//TH2 
		lblTH2 = new Label(grpThSetting, SWT.NONE);
		lblTH2.setAlignment(SWT.LEFT);  
		GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH2.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH2.setLayoutData(gd_lblTH2);
		lblTH2.setText("TH2");

		cmpTH2 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH2.setLayout(new GridLayout(2, false));
		cmpTH2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH2Unused.setLayoutData(gd_btnTH2Unused);
		
		btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
		GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH2GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);
		
		Label lbltmp1 = new Label(grpThSetting, SWT.NONE);
		GridData gd_lbltmp1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltmp1.widthHint = (int)Math.ceil(zoomFactor*15);
		lbltmp1.setLayoutData(gd_lbltmp1);
		
		//TH3
		lblTH3 = new Label(grpThSetting, SWT.NONE);
		lblTH3.setAlignment(SWT.LEFT);
		GridData gd_lblTH3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTH3.widthHint = (int)Math.ceil(zoomFactor*50);
		lblTH3.setLayoutData(gd_lblTH3);
		lblTH3.setText("TH3");

		cmpTH3 = new Composite(grpThSetting, SWT.BORDER);
		cmpTH3.setLayout(new GridLayout(2, false));
		cmpTH3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		btnTH3Unused = new Button(cmpTH3, SWT.RADIO);
		GridData  gd_btnTH3Unused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3Unused.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH3Unused.setLayoutData(gd_btnTH3Unused);
		
		btnTH3GrpA = new Button(cmpTH3, SWT.RADIO);
		GridData  gd_btnTH3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTH3GrpA.widthHint = (int)Math.ceil(zoomFactor*80);
		btnTH3GrpA.setLayoutData(gd_btnTH3GrpA);
		
		//used automatic sampling
		btnUsedAutomicSampling = new Button(grpThSetting, SWT.CHECK);
		// Spans all seven columns, so the automatic sampling checkbox sits alone below the TH
		// rows.
		GridData gdbtnUsedAutomicSampling = new GridData(SWT.LEFT,SWT.CENTER,false,false,7,1);
		gdbtnUsedAutomicSampling.widthHint = btnUsedAutomicSamplingWidth;
		btnUsedAutomicSampling.setLayoutData(gdbtnUsedAutomicSampling);
		btnUsedAutomicSampling.setToolTipText("ADCJnTHCR");
		btnUsedAutomicSampling.setText("Used automic sampling");
		toolkit.adapt(btnUsedAutomicSampling, true, true);
	}
	
	/**
	 * Init GUI of T&H group A group UI.
	 * @param parent the parent composite.
	 * @param style style of composite.
	 */
	protected void initTHGrpAGrpGUI(Composite parent, int style){
		// Five columns: each label spans two and each combo spans three, and the trigger info
		// label spans all five on its own row.
		grpThGroupA = new Group(parent, style);
		grpThGroupA.setLayout(new GridLayout(5,false));
		grpThGroupA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpThGroupA.setText(MessagesIP2.grpThGroupASetting); 
		toolkit.adapt(grpThGroupA);
		toolkit.paintBordersFor(grpThGroupA);
		
		//scan group
		lblScanGroupA = new Label(grpThGroupA, SWT.NONE);
		GridData gdlblScanGroupA = new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1);
		gdlblScanGroupA.widthHint = lblWidth;
		lblScanGroupA.setLayoutData(gdlblScanGroupA);
		lblScanGroupA.setText("Scan group");
		toolkit.adapt(lblScanGroupA, true, true);
		
		cmbScanGroupA = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbScanGroupA = new GridData(SWT.LEFT,SWT.CENTER,true,false,3,1);
		gdCmbScanGroupA.widthHint = cmbWidth;
		cmbScanGroupA.setLayoutData(gdCmbScanGroupA);
		toolkit.adapt(cmbScanGroupA);
		toolkit.paintBordersFor(cmbScanGroupA);
		
		// T&H group A start trigger
		lblGroupAHoldMode = new Label(grpThGroupA, SWT.NONE);
		lblGroupAHoldMode.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		lblGroupAHoldMode.setText("T&H group A start trigger");
		toolkit.adapt(lblGroupAHoldMode, true, true);
		
		cmbGroupAHoldModeSelect = new Combo(grpThGroupA, SWT.READ_ONLY);
		GridData gdCmbGroupAHoldModeSelect = new GridData(SWT.LEFT,SWT.CENTER,true,false,3,1);
		gdCmbGroupAHoldModeSelect.widthHint = cmbWidth;
		cmbGroupAHoldModeSelect.setLayoutData(gdCmbGroupAHoldModeSelect);
		toolkit.adapt(cmbGroupAHoldModeSelect);

		// Starts with no text. setLabelInfo fills it from the scan group combo, and
		// initThGrpASettingUI binds its enabled state to the start trigger option.
		lblThGrpATriggerInfo = new Label(grpThGroupA, SWT.NONE);
		lblThGrpATriggerInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblThGrpATriggerInfo = new GridData(SWT.LEFT,SWT.CENTER,false,false,5,1);
		gdLblThGrpATriggerInfo.widthHint = lblInfoWidth*2;
		lblThGrpATriggerInfo.setLayoutData(gdLblThGrpATriggerInfo);
	}


	/**
	* Initialize option.
	* 
	*/
	@Override
	protected void initializeOption() {
		// Fetches every option from the allocatable's option source by a fixed id and stores it in
		// a field. Nothing is bound here; initializeUI and its helpers read these fields, so they
		// must be filled before it runs.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optSuspend = optionSource.getOption("suspendSelect");
		optDataFormat = optionSource.getOption("dataFormatSelect");
		optAdditionCount = optionSource.getOption("additionCountSelect");
		optBufAmpEnable = optionSource.getOption("bufferAmplifier");
		optSamplingPeriodSelect = optionSource.getOption("samplingPeriodSelect");
		optSamplingPeriod = optionSource.getOption("samplingPeriod");
		optExtSamplingPeriod = optionSource.getOption("exSamplingPeriod");
		optUseScanGrp0 = optionSource.getOption("useScanGroup0");
		optGrp0StartPointer = optionSource.getOption("grp0StartPointer");
		optGrp0EndPointer = optionSource.getOption("grp0EndPointer");
		optUseScanGrp1 = optionSource.getOption("useScanGroup1");
		optGrp1StartPointer = optionSource.getOption("grp1StartPointer");
		optGrp1EndPointer = optionSource.getOption("grp1EndPointer");
		optUseScanGrp2 = optionSource.getOption("useScanGroup2");
		optGrp2StartPointer = optionSource.getOption("grp2StartPointer");
	    optGrp2EndPointer = optionSource.getOption("grp2EndPointer");
	    optUseScanGrp3 = optionSource.getOption("useScanGroup3");
	    optGrp3StartPointer = optionSource.getOption("grp3StartPointer");
		optGrp3EndPointer = optionSource.getOption("grp3EndPointer");
		optUseScanGrp4 = optionSource.getOption("useScanGroup4");
		optUsePWMDig = optionSource.getOption("usePwmDiag");
		optPWMDiagHWTriggerEnable = optionSource.getOption("PWMDiagHardwareTriggerEnable");
		optGrp4StartPointer = optionSource.getOption("grp4StartPointer");
		optGrp4EndPointer = optionSource.getOption("grp4EndPointer");
		// The effective edge fields read DetectionMode ids, and the noise filter fields read
		// enableDFEN ids. The ids, not the field names, must match the option source.
		optEffectiveEdgeScanGroup0 = optionSource.getOption("ADCJnTRG0DetectionMode");
		optEffectiveEdgeScanGroup1 = optionSource.getOption("ADCJnTRG1DetectionMode");
		optEffectiveEdgeScanGroup2 = optionSource.getOption("ADCJnTRG2DetectionMode");
		optEffectiveEdgeScanGroup3 = optionSource.getOption("ADCJnTRG3DetectionMode");
		optEffectiveEdgeScanGroup4 = optionSource.getOption("ADCJnTRG4DetectionMode");	
		optNFEN0 = optionSource.getOption("enableDFEN0");
		optNFEN1 = optionSource.getOption("enableDFEN1");
		optNFEN2 = optionSource.getOption("enableDFEN2");
		optNFEN3 = optionSource.getOption("enableDFEN3");
		optNFEN4 = optionSource.getOption("enableDFEN4");
		
		optSamplingClock = optionSource.getOption("samplingClockSetting");
		optSamplingCount = optionSource.getOption("samplingCountSetting");
		
		optReadAndClearEnable = optionSource.getOption("readAndClearEnable");
		optErrIntEnable = optionSource.getOption("errorIntEnable");
		optPWMLimitIntEnable = optionSource.getOption("pwmDiagLimitIntEnable");
		optOverWriteErrIntEnable = optionSource.getOption("overwriteErrorIntEnable");
		optOverlapErrIntEnable = optionSource.getOption("overlapErrIntEnable");
		optParityIntEnable = optionSource.getOption("parityErrIntEnable");
		optIDErrorIntEnable = optionSource.getOption("IDErrIntEnable");
		optErrIntPriority = optionSource.getOption("errIntPriority");
		
		optUpperLimit0 = optionSource.getOption("upperLimit0");
		optLowerLimit0 = optionSource.getOption("lowerLimit0");
		optUpperLimit1 = optionSource.getOption("upperLimit1");
		optLowerLimit1 = optionSource.getOption("lowerLimit1");
		optUpperLimit2 = optionSource.getOption("upperLimit2");
		optLowerLimit2 = optionSource.getOption("lowerLimit2");
		optUpperLimit3 = optionSource.getOption("upperLimit3");
		optLowerLimit3 = optionSource.getOption("lowerLimit3");
		optUpperLimit4 = optionSource.getOption("upperLimit4");
		optLowerLimit4 = optionSource.getOption("lowerLimit4");
		optUpperLimit5 = optionSource.getOption("upperLimit5");
		optLowerLimit5 = optionSource.getOption("lowerLimit5");
		optUpperLimit6 = optionSource.getOption("upperLimit6");
		optLowerLimit6 = optionSource.getOption("lowerLimit6");
		optUpperLimit7 = optionSource.getOption("upperLimit7");
		optLowerLimit7 = optionSource.getOption("lowerLimit7");
		
		optMaskFormatSelect = optionSource.getOption("maskFormatSetting");
		optMPXIntEnable = optionSource.getOption("mpxRequestIntEnable");
		
		optTHPathSelfDiagnosisEnable = optionSource.getOption("THPathSelfDiagnosis");
		optPinSelfDiagnosisLevel = optionSource.getOption("pinLevelSelfDiagnosisLevelSelect");
		optAdditionModeDetection = optionSource.getOption("additionModeWiringBreakDetection");
		optWiringBreakPulseSelect = optionSource.getOption("wiringBreakDetectionPulseSelect");
		optTriggerOverlapCheckFunc = optionSource.getOption("triggerOverlapCheckEnable");
		
		optWaitTime0 = optionSource.getOption("waitTime0");
		optWaitTime1 = optionSource.getOption("waitTime1");
		optWaitTime2 = optionSource.getOption("waitTime2");
		optWaitTime3 = optionSource.getOption("waitTime3");
		optWaitTime4 = optionSource.getOption("waitTime4");
		optWaitTime5 = optionSource.getOption("waitTime5");
		optWaitTime6 = optionSource.getOption("waitTime6");
		optWaitTime7 = optionSource.getOption("waitTime7");
		
		optTH0 = optionSource.getOption("th0");
		optTH1 = optionSource.getOption("th1");
		optTH2 = optionSource.getOption("th2");
		optTH3 = optionSource.getOption("th3");
		optUsedAutomicSampling = optionSource.getOption("usedAutomicSampling");
		optGrpAScanGroup = optionSource.getOption("grpAScanGroupSelect");
		optGrpAStartTrigger = optionSource.getOption("grpAStartTrigger");
	}

	/**
	 * Deinit option.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Initialize UI.
	 */
	@Override
	protected void initializeUI() {
		// Binds the widgets to options group by group first, then installs listeners, builds the
		// scan group tabs and the virtual channel list from the allocatable's children, and
		// finally sets the three info labels from the current combo texts.
		initCommonOperSettingUI();		
		initSampleControlSettingGrpUI();
		initScanGrpSelectGrpUI();
		initEffectiveEdgeSettingUI();
		initDNFSettingUI();
		initErrCheckSettingGrpUI();
		initSelfDiagSettingGrpUI();
		initExternalAnalogMPXSettingGrpUI();
		initWaitTimeSettingGrpUI();
		initThSettingGrpUI();
		initThGrpASettingUI();
		
		// Listeners are added only after the bindings, so any widget event raised while the
		// bindings above are set up reaches none of this class's handlers.
		installListeners();
		
		// Builds the first set of scan group tabs directly, instead of through the checkbox
		// listener, from the enabled scan group children.
		initialScanGrpTabs();
		
		initialVirChannelTabs();
		
		// Runs last so the info labels read combo texts as they stand after binding.
		initialLabelInfos();
	}

	/**
	* De-initialize UI.
	* 
	*/
	@Override
	protected void deinitializeUI() {
		
	}
	
	/**
	 * Install listeners.
	 */
	protected void installListeners(){
		// A data format change can disable items in the virtual channels' options, so its handler
		// moves those selections to enabled items.
		cmbDataFormat.addSelectionListener(new DataFormatSelectionAdapter());
		btnBufAmpEnable.addSelectionListener(new BtnBufAMPEnableSelectionAdapter());

		// Each adapter stores its group's channel string, which it uses as the tabsScanGrp key and
		// binds into the tab text.
		btnUseScanGroup0.addSelectionListener(new BtnUseScanGrpSelectionAdapter("0"));
		btnUseScanGroup1.addSelectionListener(new BtnUseScanGrpSelectionAdapter("1"));
		btnUseScanGroup2.addSelectionListener(new BtnUseScanGrpSelectionAdapter("2"));
		btnUseScanGroup3.addSelectionListener(new BtnUseScanGrpSelectionAdapter("3"));
		btnUseScanGroup4.addSelectionListener(new BtnUseScanGrpSelectionAdapter("4"));
		
		// Every pointer field gets the same behaviour: any text change rebuilds the virtual
		// channel list and re-checks physical channel selections. The listener instances hold no
		// state of their own.
		txtStartPointer0.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer1.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer2.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer3.addModifyListener(new PointerTxtModifyListener());
		txtStartPointer4.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer0.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer1.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer2.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer3.addModifyListener(new PointerTxtModifyListener());
		txtEndPointer4.addModifyListener(new PointerTxtModifyListener());
		
		// The PWM-Diag checkbox exists only if initScanGrp4SelectGUI created it, so the listener
		// is attached only when it is present.
		if(btnUsePWMDig != null)
		{
			btnUsePWMDig.addSelectionListener(new PWMDiagEnableSelectListener());
		}
		
		cmbSlefDiagLevelSelect.addSelectionListener(new SelfDiagnosisLevelSelectListener());
		// The label and combo are passed in, so this listener updates only the group A trigger
		// info label.
		cmbScanGroupA.addSelectionListener(new THScanGrpSelectListener(lblThGrpATriggerInfo,cmbScanGroupA));
		cmbMaskFormatSelect.addSelectionListener(new MaskFormatSelectListener());
		
		// Tab content other than the setting tab is built on demand when a tab is selected, not
		// when the tab is created.
		tabFolderBasic.addSelectionListener(new TabFolderBasicSelectioinAdapter());
		
		// Selecting an entry replaces the detail panel with the panel for that channel.
		virChanList.addSelectionListener(new VirChanListSelectionAdapter());
	}
	
	/**
	 * Init scan group tabs.
	 */
	private void initialScanGrpTabs(){
		// Called once, from initializeUI. Later changes to the tabs go through
		// BtnUseScanGrpSelectionAdapter.
		refreshScanGrpTabs();
	}
	
	/**
	 * Init virtual channel items.
	 */
	private void initialVirChannelTabs(){
		// Called once, from initializeUI. tabsVirChan starts empty, so every enabled virtual
		// channel child gets an entry.
		refreshVirChanItems();
	}
	
	/**
	 * Init label info.
	 */
	protected void initialLabelInfos(){
		// Aligns the self-diagnosis info label with the level combo's current text.
		setLabelInfo(cmbSlefDiagLevelSelect.getText());
		
		// Aligns the group A trigger info label with the scan group combo's current text.
		setLabelInfo(lblThGrpATriggerInfo, cmbScanGroupA.getText());
		
		// Aligns the mask info label with the mask format combo's current text.
		setLblMaskControlInfoTxt(cmbMaskFormatSelect.getText());
	}
	
	/**
	 * Init common operation setting GUI.
	 */
	protected void initCommonOperSettingUI() {
		// Each label and combo pair is bound only when its option exists. Otherwise the label
		// keeps its literal text and the combo keeps no items.
		if (optSuspend != null) {
			new LabelTextBindingToOptionName(lblSuspend, optSuspend);
			new ComboBindingOption(cmbSuspend,optSuspend);
		}
		
		if (optDataFormat != null) {
			new LabelTextBindingToOptionName(lblDataFormat, optDataFormat);
			new ComboBindingOption(cmbDataFormat,optDataFormat);
		}
		
		if (optAdditionCount != null) {
			new LabelTextBindingToOptionName(lblAdditionCount, optAdditionCount);
			new ComboBindingOption(cmbAdditionCount,optAdditionCount);
		}
	}
	
	/**
	 * Refresh scan group tabs' UI to scan group selection status.
	 */
	private void refreshScanGrpTabs(){
		// init scan group tabs
		for (Allocatable child : getAllocatable().getChildren()) {
			// Children are matched by the exact type string "Scan group"; disabled children get no
			// tab. The map is only added to here, so this is meant for the first build.
			if (child.getType().equals("Scan group") && child.getEnable()) {

				// The Level1 channel string becomes the map key and is bound into the tab text.
				String scanGrpChannel = child.getChannel(ChannelLevel.Level1);

				// New tabs are appended after the setting tab in child order.
				// sortScanGrpTabsByChannel then puts their labels in channel order.
				TabItem tabItemScanGrp = new TabItem(tabFolderBasic, SWT.NONE);
				String tabName = MessagesIP2.bind(MessagesIP2.scanGroupTab, scanGrpChannel);
				tabItemScanGrp.setText(tabName);
				
				// The stored tab text is what the tab selection handler later matches to find this
				// channel.
				tabsScanGrp.put(scanGrpChannel, tabName);
			
			}
		}
		// Starts at index 1 to skip the setting tab. This call also appends the AVSEG tab when the
		// unit channel is "0".
		sortScanGrpTabsByChannel(tabFolderBasic, 1, tabsScanGrp);
	}
	
	/**
	 * Init sampling control setting GUI.
	 */
	protected void initSampleControlSettingGrpUI(){
		// Checkboxes bind to the option's item whose id is "checked", while combos bind to the
		// whole option.
		if (optBufAmpEnable != null) {
			new CheckButtonBindingItem(btnBufAmpEnable,optBufAmpEnable.getItem("checked"));
		}
		if (optSamplingPeriodSelect != null) {
			new CheckButtonBindingItem(btnExtSampling,optSamplingPeriodSelect.getItem("checked"));
		}
		if (optSamplingPeriod != null) {
			// Period labels use LabelBindingOption, while the common operation labels use
			// LabelTextBindingToOptionName.
			new LabelBindingOption(lblSamplingPeriod, optSamplingPeriod);
			new ComboBindingOption(cmbSamplingPeriod,optSamplingPeriod);
		}
		if (optExtSamplingPeriod != null) {
			new LabelBindingOption(lblExtendedSamplingPeriod, optExtSamplingPeriod);
			new ComboBindingOption(cmbExSamplingPeriod,optExtSamplingPeriod);
		}
	}
	
	/**
	 * Init scan group selection UI.
	 */
	protected void initScanGrpSelectGrpUI(){
		// Each group binds its checkbox to "checked", and its pointer fields to item ids such as
		// "grp0StartPointerValue". The casts to IDynamicItem are there because TextBindingItem
		// takes that type.
		if (optUseScanGrp0 != null) {
			new CheckButtonBindingItem(btnUseScanGroup0,optUseScanGrp0.getItem("checked"));
		}
		if (optGrp0StartPointer != null) {
			new LabelBindingOption(lblStartPointer0, optGrp0StartPointer);
			// The label and the text field bind to different targets: the label to the whole
			// option, the field to one item.
			new TextBindingItem(txtStartPointer0,(IDynamicItem) optGrp0StartPointer.getItem("grp0StartPointerValue"));
		}
		if (optGrp0EndPointer != null) {
			new LabelBindingOption(lblEndPointer0, optGrp0EndPointer);
			new TextBindingItem(txtEndPointer0,(IDynamicItem) optGrp0EndPointer.getItem("grp0EndPointerValue"));
		}
		if (optUseScanGrp1 != null) {
			new CheckButtonBindingItem(btnUseScanGroup1,optUseScanGrp1.getItem("checked"));
		}
		if (optGrp1StartPointer != null) {
			new LabelBindingOption(lblStartPointer1, optGrp1StartPointer);
			new TextBindingItem(txtStartPointer1,(IDynamicItem) optGrp1StartPointer.getItem("grp1StartPointerValue"));
		}
		if (optGrp1EndPointer != null) {
			new LabelBindingOption(lblEndPointer1, optGrp1EndPointer);
			new TextBindingItem(txtEndPointer1,(IDynamicItem) optGrp1EndPointer.getItem("grp1EndPointerValue"));
		}
		if (optUseScanGrp2 != null) {
			new CheckButtonBindingItem(btnUseScanGroup2,optUseScanGrp2.getItem("checked"));
		}
		if (optGrp2StartPointer != null) {
			new LabelBindingOption(lblStartPointer2, optGrp2StartPointer);
			new TextBindingItem(txtStartPointer2,(IDynamicItem) optGrp2StartPointer.getItem("grp2StartPointerValue"));
		}
		if (optGrp2EndPointer != null) {
			new LabelBindingOption(lblEndPointer2, optGrp2EndPointer);
			new TextBindingItem(txtEndPointer2,(IDynamicItem) optGrp2EndPointer.getItem("grp2EndPointerValue"));
		}
		if (optUseScanGrp3 != null) {
			new CheckButtonBindingItem(btnUseScanGroup3,optUseScanGrp3.getItem("checked"));
		}
		if (optGrp3StartPointer != null) {
			new LabelBindingOption(lblStartPointer3, optGrp3StartPointer);
			new TextBindingItem(txtStartPointer3,(IDynamicItem) optGrp3StartPointer.getItem("grp3StartPointerValue"));
		}
		if (optGrp3EndPointer != null) {
			new LabelBindingOption(lblEndPointer3, optGrp3EndPointer);
			new TextBindingItem(txtEndPointer3,(IDynamicItem) optGrp3EndPointer.getItem("grp3EndPointerValue"));
		}
		if (optUseScanGrp4 != null) {
			new CheckButtonBindingItem(btnUseScanGroup4,optUseScanGrp4.getItem("checked"));
		}
		// Binds the PWM-Diag checkbox to its checked item, and binds the info label's visibility
		// to the same item.
		if(optUsePWMDig != null)
		{
			new CheckButtonBindingItem(btnUsePWMDig,optUsePWMDig.getItem("checked"));
			// Uses the same checked item as the checkbox above, so the label's visibility follows
			// the checkbox's state.
			new LabelVisibleBindingToOption(lblUsePWMDigInfo, optUsePWMDig.getItem("checked"));
		}
		if(optPWMDiagHWTriggerEnable != null)
		{
			new CheckButtonBindingItem(btnPWMDiagHWTriggerEnable, optPWMDiagHWTriggerEnable.getItem("checked"));
		}
		if (optGrp4StartPointer != null) {
			new LabelBindingOption(lblStartPointer4, optGrp4StartPointer);
			new TextBindingItem(txtStartPointer4,(IDynamicItem) optGrp4StartPointer.getItem("grp4StartPointerValue"));
		}
		if (optGrp4EndPointer != null) {
			new LabelBindingOption(lblEndPointer4, optGrp4EndPointer);
			new TextBindingItem(txtEndPointer4,(IDynamicItem) optGrp4EndPointer.getItem("grp4EndPointerValue"));
		}

	}
	
	/**
	 * Init effective edge settings UI.
	 */
	protected void initEffectiveEdgeSettingUI(){
		// Besides the label and combo, each info label's visibility is bound to the matching scan
		// group's "checked" item. That ties the effective edge rows to the scan group checkboxes.
		if (optEffectiveEdgeScanGroup0 != null) {
			new LabelBindingOption(lblEffectiveEdgeSG0, optEffectiveEdgeScanGroup0);
			new ComboBindingOption(cmbEffectiveEdgeSG0,optEffectiveEdgeScanGroup0);
			// Reads optUseScanGrp0 even though the test above only checks the effective edge
			// option.
			new LabelVisibleBindingToOption(lblEffectiveEdgeSG0Info,optUseScanGrp0.getItem("checked"));
		}
		
		if (optEffectiveEdgeScanGroup1 != null) {
			new LabelBindingOption(lblEffectiveEdgeSG1, optEffectiveEdgeScanGroup1);
			new ComboBindingOption(cmbEffectiveEdgeSG1,optEffectiveEdgeScanGroup1);		
			new LabelVisibleBindingToOption(lblEffectiveEdgeSG1Info,optUseScanGrp1.getItem("checked"));
		}
		if (optEffectiveEdgeScanGroup2 != null) {
			new LabelBindingOption(lblEffectiveEdgeSG2, optEffectiveEdgeScanGroup2);
			new ComboBindingOption(cmbEffectiveEdgeSG2,optEffectiveEdgeScanGroup2);
			new LabelVisibleBindingToOption(lblEffectiveEdgeSG2Info,optUseScanGrp2.getItem("checked"));
		}
		
		if (optEffectiveEdgeScanGroup3 != null) {
			new LabelBindingOption(lblEffectiveEdgeSG3, optEffectiveEdgeScanGroup3);
			new ComboBindingOption(cmbEffectiveEdgeSG3,optEffectiveEdgeScanGroup3);
			new LabelVisibleBindingToOption(lblEffectiveEdgeSG3Info,optUseScanGrp3.getItem("checked"));
		}
		if (optEffectiveEdgeScanGroup4 != null) {
			new LabelBindingOption(lblEffectiveEdgeSG4, optEffectiveEdgeScanGroup4);
			new ComboBindingOption(cmbEffectiveEdgeSG4,optEffectiveEdgeScanGroup4);
			new LabelVisibleBindingToOption(lblEffectiveEdgeSG4Info,optUseScanGrp4.getItem("checked"));
		}
	
	}
	
	/**
	 * Init DNF settings UI.
	 */
	protected void initDNFSettingUI(){
		// When a filter option is missing, its checkbox is disposed instead of being left unbound,
		// so the DNF row shows only filters that have options.
		if (optNFEN0 != null) {
			new CheckButtonBindingItem(btnNFEN0,optNFEN0.getItem("checked"));
		}
		else
		{
			// The null and isDisposed checks keep a repeated call from disposing the same button
			// twice.
			if(null != btnNFEN0 && !btnNFEN0.isDisposed())
			{
				btnNFEN0.dispose();
			}
		}
		if (optNFEN1 != null) {
			new CheckButtonBindingItem(btnNFEN1,optNFEN1.getItem("checked"));
		}
		else{
			if(null != btnNFEN1 && !btnNFEN1.isDisposed())
			{
				btnNFEN1.dispose();
			}
		}
		if (optNFEN2 != null) {
			new CheckButtonBindingItem(btnNFEN2,optNFEN2.getItem("checked"));
		}
		else
		{
			if(null != btnNFEN2 && !btnNFEN2.isDisposed())
			{
				btnNFEN2.dispose();
			}
		}
		
		if (optNFEN3 != null) {
			new CheckButtonBindingItem(btnNFEN3,optNFEN3.getItem("checked"));
		}
		else
		{
			if(null != btnNFEN3 && !btnNFEN3.isDisposed())
			{
				btnNFEN3.dispose();
			}
		}
		if (optNFEN4 != null) {
			new CheckButtonBindingItem(btnNFEN4,optNFEN4.getItem("checked"));
		}
		else
		{
			if(null != btnNFEN4 && !btnNFEN4.isDisposed())
			{
				btnNFEN4.dispose();
			}
		}
		
		// The sampling clock and count rows bind like the other label and combo pairs; with no
		// option, the combo stays empty.
		if (optSamplingClock != null) {
			new LabelBindingOption(lblSamplingClock, optSamplingClock);
			new ComboBindingOption(cmbSamplingClock,optSamplingClock);
		}
		if (optSamplingCount != null) {
			new LabelBindingOption(lblSamplingCount, optSamplingCount);
			new ComboBindingOption(cmbSamplingCount,optSamplingCount);
		}
	}
	
	/**
	 * Init error Check UI.
	 */
	protected void initErrCheckSettingGrpUI(){
		// Binds the seven error checkboxes and the priority pair, then hands the sixteen limit
		// fields to initUpperLowerLimitTxtUI.
		if (optReadAndClearEnable != null) {
			new CheckButtonBindingItem(btnReadAndClear,optReadAndClearEnable.getItem("checked"));
		}
		
		if (optErrIntEnable != null) {
			new CheckButtonBindingItem(btnErrorInterruptEnable,optErrIntEnable.getItem("checked"));
		}
		
		if (optPWMLimitIntEnable != null) {
			new CheckButtonBindingItem(btnPWMCheckIntEnable,optPWMLimitIntEnable.getItem("checked"));
		}
		
		if (optOverWriteErrIntEnable != null) {
			new CheckButtonBindingItem(btnOverwriteErrorInterrupt,optOverWriteErrIntEnable.getItem("checked"));
		}
		
		if (optOverlapErrIntEnable != null) {
			new CheckButtonBindingItem(btnOverlapIntEnable,optOverlapErrIntEnable.getItem("checked"));
		}
		
		if (optParityIntEnable != null) {
			new CheckButtonBindingItem(btnParityIntEnable,optParityIntEnable.getItem("checked"));
		}
		if (optIDErrorIntEnable != null) {
			new CheckButtonBindingItem(btnIDErrorIntEnable,optIDErrorIntEnable.getItem("checked"));
		}
		if (optErrIntPriority != null) {
			new LabelBindingOption(lblPriority, optErrIntPriority);
			new ComboBindingOption(cmbErrIntPriority,optErrIntPriority);		
		}
		
		// Kept separate and protected, so a subclass can bind the limit fields differently.
		initUpperLowerLimitTxtUI();
	}
	
	/**
	 * Init upper limit textbox and lower limit textbox UI.
	 */
	protected void initUpperLowerLimitTxtUI(){
		// Labels take their text from the option name. Fields bind to item ids of the form
		// upperLimitNValue and lowerLimitNValue, where N matches both the field and the option.
		if (optUpperLimit0 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit0, optUpperLimit0);
			new TextBindingItem(txtUpperLimit0Value, (IDynamicItem) optUpperLimit0.getItem("upperLimit0Value"));
		}
		if (optLowerLimit0 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit0, optLowerLimit0);
			new TextBindingItem(txtLowerLimit0Value, (IDynamicItem) optLowerLimit0.getItem("lowerLimit0Value"));
		}
		if (optUpperLimit1 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit1, optUpperLimit1);
			new TextBindingItem(txtUpperLimit1Value, (IDynamicItem) optUpperLimit1.getItem("upperLimit1Value"));
		}
		if (optLowerLimit1 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit1, optLowerLimit1);
			new TextBindingItem(txtLowerLimit1Value, (IDynamicItem) optLowerLimit1.getItem("lowerLimit1Value"));
		}
		if (optUpperLimit2 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit2, optUpperLimit2);
			new TextBindingItem(txtUpperLimit2Value, (IDynamicItem) optUpperLimit2.getItem("upperLimit2Value"));
		}
		if (optLowerLimit2 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit2, optLowerLimit2);
			new TextBindingItem(txtLowerLimit2Value, (IDynamicItem) optLowerLimit2.getItem("lowerLimit2Value"));
		}
		if (optUpperLimit3 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit3, optUpperLimit3);
			new TextBindingItem(txtUpperLimit3Value, (IDynamicItem) optUpperLimit3.getItem("upperLimit3Value"));
		}
		if (optLowerLimit3 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit3, optLowerLimit3);
			new TextBindingItem(txtLowerLimit3Value, (IDynamicItem) optLowerLimit3.getItem("lowerLimit3Value"));
		}
		if (optUpperLimit4 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit4, optUpperLimit4);
			new TextBindingItem(txtUpperLimit4Value, (IDynamicItem) optUpperLimit4.getItem("upperLimit4Value"));
		}
		if (optLowerLimit4 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit4, optLowerLimit4);
			new TextBindingItem(txtLowerLimit4Value, (IDynamicItem) optLowerLimit4.getItem("lowerLimit4Value"));
		}
		if (optUpperLimit5 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit5, optUpperLimit5);
			new TextBindingItem(txtUpperLimit5Value, (IDynamicItem) optUpperLimit5.getItem("upperLimit5Value"));
		}
		if (optLowerLimit5 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit5, optLowerLimit5);
			new TextBindingItem(txtLowerLimit5Value, (IDynamicItem) optLowerLimit5.getItem("lowerLimit5Value"));
		}
		
		if (optUpperLimit6 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit6, optUpperLimit6);
			new TextBindingItem(txtUpperLimit6Value, (IDynamicItem) optUpperLimit6.getItem("upperLimit6Value"));
		}
		if (optLowerLimit6 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit6, optLowerLimit6);
			new TextBindingItem(txtLowerLimit6Value, (IDynamicItem) optLowerLimit6.getItem("lowerLimit6Value"));
		}	
		if (optUpperLimit7 != null) {
			new LabelTextBindingToOptionName(lblUpperLimit7, optUpperLimit7);
			new TextBindingItem(txtUpperLimit7Value, (IDynamicItem) optUpperLimit7.getItem("upperLimit7Value"));
		}
		if (optLowerLimit7 != null) {
			new LabelTextBindingToOptionName(lblLowerLimit7, optLowerLimit7);
			new TextBindingItem(txtLowerLimit7Value, (IDynamicItem) optLowerLimit7.getItem("lowerLimit7Value"));
		}
	
	}
	
	/**
	 * Init safety related setting UI.
	 */
	protected void initSelfDiagSettingGrpUI(){
		// Binds the safety related group's widgets; the level combo's info text is handled
		// separately by setLabelInfo.
		if (optTHPathSelfDiagnosisEnable != null) {
			new CheckButtonBindingItem(btnTHPathSlefDiagEnable,optTHPathSelfDiagnosisEnable.getItem("checked"));
		}
		
		if (optPinSelfDiagnosisLevel != null) {
			new LabelBindingOption(lblSelfDiagLevelSetting, optPinSelfDiagnosisLevel);
			new ComboBindingOption(cmbSlefDiagLevelSelect,optPinSelfDiagnosisLevel);
		}
		
		if (optAdditionModeDetection != null) {
			new CheckButtonBindingItem(btnAdditionModeDetectionEnable,optAdditionModeDetection.getItem("checked"));
		}
		if (optWiringBreakPulseSelect != null) {
			new LabelBindingOption(lblWiringbreakDetectionPulse, optWiringBreakPulseSelect);
			new ComboBindingOption(cmbDetectionPulseSelect,optWiringBreakPulseSelect);
		}
		if (optTriggerOverlapCheckFunc != null) {
			new CheckButtonBindingItem(btnTriggerOverlapCheck,optTriggerOverlapCheckFunc.getItem("checked"));
		}
	}
	
	/**
	 * Init external analog multiplexer setting UI.
	 */
	protected void initExternalAnalogMPXSettingGrpUI(){
		// Binds the mask combo and the interrupt checkbox. The mask info label is driven by
		// setLblMaskControlInfoTxt, not by a binding.
		if (optMaskFormatSelect != null) {
			new LabelBindingOption(lblMaskFormatSelect, optMaskFormatSelect);
			new ComboBindingOption(cmbMaskFormatSelect,optMaskFormatSelect);
		}
		
		if (optMPXIntEnable != null) {
			new CheckButtonBindingItem(btnMPXIntEnable,optMPXIntEnable.getItem("checked"));
		}
		
	}
	
	/**
	 * Init wait time setting UI.
	 */
	protected void initWaitTimeSettingGrpUI(){
		// Each wait time binds three widgets to one option: the name label to the option, the
		// field to the waitTimeNValue item, and the unit label to that same item through
		// LabelTextBindingToItemActualValue.
		if (optWaitTime0!= null) {
			new LabelBindingOption(lblWaitTime0, optWaitTime0);
			new TextBindingItem(txtWaitTime0, (IDynamicItem) optWaitTime0.getItem("waitTime0Value"));
			// The unit label and the field share one item, so both show the same value through
			// their own bindings.
			new LabelTextBindingToItemActualValue(lblus0,optWaitTime0.getItem("waitTime0Value"));
		}
		
		if (optWaitTime1!= null) {
			new LabelBindingOption(lblWaitTime1, optWaitTime1);
			new TextBindingItem(txtWaitTime1, (IDynamicItem) optWaitTime1.getItem("waitTime1Value"));
			new LabelTextBindingToItemActualValue(lblus1,optWaitTime1.getItem("waitTime1Value"));
		}
		
		if (optWaitTime2!= null) {
			new LabelBindingOption(lblWaitTime2, optWaitTime2);
			new TextBindingItem(txtWaitTime2, (IDynamicItem) optWaitTime2.getItem("waitTime2Value"));
			new LabelTextBindingToItemActualValue(lblus2,optWaitTime2.getItem("waitTime2Value"));
		}
		
		if (optWaitTime3!= null) {
			new LabelBindingOption(lblWaitTime3, optWaitTime3);
			new TextBindingItem(txtWaitTime3, (IDynamicItem) optWaitTime3.getItem("waitTime3Value"));
			new LabelTextBindingToItemActualValue(lblus3,optWaitTime3.getItem("waitTime3Value"));
		}
		
		if (optWaitTime4!= null) {
			new LabelBindingOption(lblWaitTime4, optWaitTime4);
			new TextBindingItem(txtWaitTime4, (IDynamicItem) optWaitTime4.getItem("waitTime4Value"));
			new LabelTextBindingToItemActualValue(lblus4,optWaitTime4.getItem("waitTime4Value"));
		}
		
		if (optWaitTime5!= null) {
			new LabelBindingOption(lblWaitTime5, optWaitTime5);
			new TextBindingItem(txtWaitTime5, (IDynamicItem) optWaitTime5.getItem("waitTime5Value"));
			new LabelTextBindingToItemActualValue(lblus5,optWaitTime5.getItem("waitTime5Value"));
		}
		
		if (optWaitTime6!= null) {
			new LabelBindingOption(lblWaitTime6, optWaitTime6);
			new TextBindingItem(txtWaitTime6, (IDynamicItem) optWaitTime6.getItem("waitTime6Value"));
			new LabelTextBindingToItemActualValue(lblus6,optWaitTime6.getItem("waitTime6Value"));
		}
		
		if (optWaitTime7!= null) {
			new LabelBindingOption(lblWaitTime7, optWaitTime7);
			new TextBindingItem(txtWaitTime7, (IDynamicItem) optWaitTime7.getItem("waitTime7Value"));
			new LabelTextBindingToItemActualValue(lblus7,optWaitTime7.getItem("waitTime7Value"));
		}
	}
	
	/**
	 * Init T&H setting UI.
	 */
	protected void initThSettingGrpUI(){
		// Each TH option has the items "Disable" and "gprA", and each radio of a row binds to one
		// of them. The row's own composite keeps the two radios exclusive.
		if (optTH0!= null) {
			new LabelBindingOption(lblTH0, optTH0);
			// Item ids are used exactly as the option defines them; a mismatch gives getItem a
			// different id than intended.
			new RadioButtonBindingItem(btnTH0Unused,optTH0.getItem("Disable"));
			new RadioButtonBindingItem(btnTH0GrpA,optTH0.getItem("gprA"));
		}
		if (optTH1!= null) {
			new LabelBindingOption(lblTH1, optTH1);
			new RadioButtonBindingItem(btnTH1Unused,optTH1.getItem("Disable"));
			new RadioButtonBindingItem(btnTH1GrpA,optTH1.getItem("gprA"));
		}
		if (optTH2!= null) {
			new LabelBindingOption(lblTH2, optTH2);
			new RadioButtonBindingItem(btnTH2Unused,optTH2.getItem("Disable"));
			new RadioButtonBindingItem(btnTH2GrpA,optTH2.getItem("gprA"));
		}
		if (optTH3!= null) {
			new LabelBindingOption(lblTH3, optTH3);
			new RadioButtonBindingItem(btnTH3Unused,optTH3.getItem("Disable"));
			new RadioButtonBindingItem(btnTH3GrpA,optTH3.getItem("gprA"));
		}
		// The automatic sampling checkbox binds to its option's checked item.
		if (optUsedAutomicSampling != null) {
			new CheckButtonBindingItem(btnUsedAutomicSampling,optUsedAutomicSampling.getItem("checked"));
		}
	}
	
	/**
	 * Init T&H group A settings UI.
	 */
	protected void initThGrpASettingUI(){
		// Binds the scan group and start trigger rows of group A.
		if (optGrpAScanGroup != null) {
			new LabelBindingOption(lblScanGroupA, optGrpAScanGroup);
			new ComboBindingOption(cmbScanGroupA,optGrpAScanGroup);
		}
		if (optGrpAStartTrigger != null) {
			new LabelBindingOption(lblGroupAHoldMode, optGrpAStartTrigger);
			new ComboBindingOption(cmbGroupAHoldModeSelect,optGrpAStartTrigger);
			// The trigger info label's enabled state follows the start trigger option, while its
			// text follows the scan group combo.
			new LabelEnableBindingToOptionEnable(lblThGrpATriggerInfo, optGrpAStartTrigger); 
		}
	}
	
	/**
	 * Set label info.
	 * 
	 * @param selfDiagLevel Self-diagnosis level.
	 */
	protected void setLabelInfo(String selfDiagLevel){
		// Maps the self-diagnosis combo text to one of four info messages. A null argument leaves
		// the label untouched, and text that matches none of the four item names clears the label.
		if(selfDiagLevel == null){
			return;
		}
		// Compares against the localized item names in MessagesIP2, so the combo's items must use
		// the same strings.
		if(selfDiagLevel.equals(MessagesIP2.itemSelfDiagLevelType0)){
			lblSelfDiagLevel.setText(MessagesIP2.lblSelfDiagLevelType0);
		}else if (selfDiagLevel.equals(MessagesIP2.itemSelfDiagLevelType1)){
			lblSelfDiagLevel.setText(MessagesIP2.lblSelfDiagLevelType1);
		}else if (selfDiagLevel.equals(MessagesIP2.itemSelfDiagLevelType2)){
			lblSelfDiagLevel.setText(MessagesIP2.lblSelfDiagLevelType2);
		}else if (selfDiagLevel.equals(MessagesIP2.itemSelfDiagLevelType3)){
			lblSelfDiagLevel.setText(MessagesIP2.lblSelfDiagLevelType3);
		}else{
			// Any text that matches none of the four item names blanks the info label.
			lblSelfDiagLevel.setText("");
		}
	}
	
	/**
	 * Set label info.
	 * 
	 * @param lblThGrpTriggerInfo Label.
	 * @param scanGrp Scan group.
	 */
	protected void setLabelInfo(Label lblThGrpTriggerInfo, String scanGrp){
		// Only scan groups 1 to 4 have a trigger message, with the group number bound in. Any
		// other text, like a null label or text, leaves the label's previous content unchanged.
		if(lblThGrpTriggerInfo == null){
			return;
		}
		if(scanGrp == null){
			return;
		}
		// No else branch: text that matches no group keeps whatever message was set before.
		if(scanGrp.equals(MessagesIP2.itemScanGroup1)){
			lblThGrpTriggerInfo.setText(MessagesIP2.bind(MessagesIP2.lblThGrpTriggerInfo, "1"));
		}else if (scanGrp.equals(MessagesIP2.itemScanGroup2)){
			lblThGrpTriggerInfo.setText(MessagesIP2.bind(MessagesIP2.lblThGrpTriggerInfo, "2"));
		}else if (scanGrp.equals(MessagesIP2.itemScanGroup3)){
			lblThGrpTriggerInfo.setText(MessagesIP2.bind(MessagesIP2.lblThGrpTriggerInfo, "3"));
		}else if (scanGrp.equals(MessagesIP2.itemScanGroup4)){
			lblThGrpTriggerInfo.setText(MessagesIP2.bind(MessagesIP2.lblThGrpTriggerInfo, "4"));
		}
	}
	
	/**
	 * Set lable mask control info text.
	 * 
	 * @param maskSetting Mask setting.
	 */
	protected void setLblMaskControlInfoTxt(String maskSetting){
		// Expects exactly four characters. Any other length shows the message without binding a
		// value; four characters are expanded by getStrInfo, so "1001" gives "1111 0000 0000
		// 0111".
		char[] maskInfos = maskSetting.toCharArray();
		// The length test also guards getStrInfo, which reads indexes 0 to 3 without checking.
		if(maskInfos.length != 4){
			lblMaskControlInfo.setText(MessagesIP2.lblMaskContrlInfo);
			return;
		}
		// Binds the expanded bit pattern into the mask info message.
		lblMaskControlInfo.setText(MessagesIP2.bind(MessagesIP2.lblMaskContrlInfo, getStrInfo(maskInfos)));
	}
	
	/**
	 * Get info text string.
	 * 
	 * @param maskInfos Mask info.
	 */
	private String getStrInfo(char[] maskInfos){
		// Expands each of the four characters into a four-character group: '0' becomes 0000, and
		// '1' becomes 1111, except in the last position, where it becomes 0111. Groups are joined
		// by spaces. A character other than '0' or '1' adds nothing but keeps its separator, so
		// "1x10" gives "1111  1111 0000".
		StringBuilder infoBuilder = new StringBuilder();
		for(int index = 0; index< 4; index++){
			// Only the characters '0' and '1' produce output.
			if(maskInfos[index] == '0'){
				infoBuilder.append("0000");
			}else if(maskInfos[index] == '1'){
				// The fourth position alone maps '1' to 0111 instead of 1111.
				if(index != 3){
					infoBuilder.append("1111");
				}else{
					infoBuilder.append("0111");
				}
			}
			// Separators follow only the first three positions, so the result has no trailing
			// space.
			if(index < 3){
				infoBuilder.append(" ");
			}
		}
		return infoBuilder.toString();
	}
	
	/**
	 * Class DataFormatSelectionAdapter.
	 */
	protected class DataFormatSelectionAdapter extends SelectionAdapter{
		public DataFormatSelectionAdapter(){
			super();
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// A new data format can disable items in each virtual channel's conversion type and
			// physical channel options, so both selections are moved onto enabled items.
			refreshConversionTypeSelection();
			refreshPhyChanSelection();
		}		
	}
	
	/**
	 * Refresh conversion type to enabled item.
	 */
	private void refreshConversionTypeSelection(){
		// Visits only enabled children of type ADCJ_VIRTUAL_CHANNEL. When a channel's selected
		// conversion type item is disabled, the selection moves to the first enabled item in item
		// order; if none is enabled, it stays where it is.
		for (Allocatable child : getAllocatable().getChildren()) {
			if (child.getType().equals("ADCJ_VIRTUAL_CHANNEL") && child.getEnable()) {
			    // Each virtual channel's options come from its own adapter, separate from this
			    // allocatable's option source.
			    IAllocatableOptionSource optionSourceVir = child.getAdapter(IAllocatableOptionSource.class);
			    IOption optVirConversionType = optionSourceVir.getOption("conversionTypeSelect");//conversion type select
			    // An enabled selection is left alone, so a valid user choice is never changed.
			    if(!optVirConversionType.getSelection().getEnabled())
			    {
			    	IItem item = getEnabledItem(optVirConversionType);
			    	// null means no item of the option is enabled; the selection is then left on
			    	// the disabled item.
			    	if(item != null)
			    	{
			    		optVirConversionType.setSelection(item.getId());
			    	}
			    }
			}
		}
	}
	
	/**
	 * Refresh physical channel to enabled item.
	 */
	private void refreshPhyChanSelection(){
		// Same walk as the conversion type refresh, applied to physicalChanSelect. The scan group,
		// pointer, PWM-Diag and data format handlers call it.
		for (Allocatable child : getAllocatable().getChildren()) {
			if (child.getType().equals("ADCJ_VIRTUAL_CHANNEL") && child.getEnable()) {
			    IAllocatableOptionSource optionSourceVir = child.getAdapter(IAllocatableOptionSource.class);
			    IOption optVirPhyChan = optionSourceVir.getOption("physicalChanSelect");//physical channel select
			    if(!optVirPhyChan.getSelection().getEnabled())
			    {
			    	IItem item = getEnabledItem(optVirPhyChan);
			    	if(item != null)
			    	{
			    		optVirPhyChan.setSelection(item.getId());
			    	}
			    }
			}
		}
	}
	
	/**
	 * Get enabled item.
	 * @return the enabled item. 
	 */
	private IItem getEnabledItem(IOption option){
		// Returns the first enabled item in getItems order. It returns null for a null option or
		// when every item is disabled; for example, items [A disabled, B enabled, C enabled] give
		// B.
		if(option == null)
		{
			return null;
		}
		// Stops at the first match, so the order of the option's items decides which enabled item
		// wins.
		for(IItem item : option.getItems())
		{
			if(item.getEnabled())
			{
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Add scan group setting UI.
	 */
	protected abstract void addScanGrpUI(String id, Composite parent, int style);
	
	/**
	 * Add virtual channel setting UI.
	 */
	protected abstract void addVirChanUI(String id, Composite parent, int style);
	
	/**
	 * Add AVSEG setting UI.
	 */
	protected abstract void addAVSEGUI(String id, Composite parent, int style);
	
	/**
	 * Class BtnUseScanGrpSelectionAdapter.
	 *
	 */
	protected class BtnUseScanGrpSelectionAdapter extends SelectionAdapter{
		/** channel. */
		private String channel;
		/**
		 * The constructor.
		 * @param channel the channel.
		 */
		public BtnUseScanGrpSelectionAdapter(String channel){
			// The channel string is fixed at construction, "0" to "4" in installListeners.
			this.channel = channel;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Reads the checkbox's own new selection: checked adds this group's tab, unchecked
			// removes it.
			refreshScanGrpTabs(((Button)e.getSource()).getSelection());
			//virChannel may be affected by scan group tab.
			refreshVirChanItems();
			
			// Runs after the list rebuild so that physical channel choices are checked against the
			// updated state.
			refreshPhyChanSelection();
		}
		
		/**
		 * Refresh scan group tabs to new selected status.
		 */
		private void refreshScanGrpTabs(boolean selected){
			// On check, a tab is appended at the end and an entry is put into the map; on uncheck,
			// only the map entry is removed, and the sort below disposes the extra tab. Trace:
			// with tabs [setting, 0, 2, AVSEG], checking group 1 appends a fifth tab, the map
			// {0,1,2} relabels indexes 1 to 3 as groups 0, 1 and 2, the tab at index 4 is
			// disposed, and AVSEG is re-added when the unit channel is "0".
			if(selected){
				TabItem tabItemScanGrp = new TabItem(tabFolderBasic, SWT.NONE);
				String tabName = MessagesIP2.bind(MessagesIP2.scanGroupTab, channel);
				tabItemScanGrp.setText(tabName);
				// put replaces an existing key instead of adding a second one. If a group already
				// in the map is added again, the map keeps one entry and the sort disposes the
				// extra tab.
				tabsScanGrp.put(channel, tabName);
			}else{
				// After removal the map has one entry fewer than there are scan group tabs, which
				// is how the sort knows to drop one.
				if(tabsScanGrp.containsKey(channel)){
					tabsScanGrp.remove(channel);
				}
			}
			
			// Starts at index 1 so the setting tab keeps its place.
			sortScanGrpTabsByChannel(tabFolderBasic, 1, tabsScanGrp);
		}
	}
	
	/**
	 * Class BtnBufAMPEnableSelectionAdapter.
	 */
	public class BtnBufAMPEnableSelectionAdapter extends SelectionAdapter{
		@Override
		public void widgetSelected(SelectionEvent e) {
			// A buffer amplifier change re-checks only the conversion type selections; physical
			// channel selections are not touched here.
			super.widgetSelected(e);
			//maybe affect conversion type.
			refreshConversionTypeSelection();
		}		
	}
	
	/**
	 * Class PointerTxtModifyListener.
	 *
	 */
	protected class PointerTxtModifyListener implements ModifyListener{
		/**
		 * Constructor.
		 */
		public PointerTxtModifyListener(){
			super();
		}
		
		/**
		 * Modify text.
		 */
		public void modifyText(ModifyEvent e){
			// Runs on every text change, keystroke by keystroke. Each run rescans the
			// allocatable's children, updates the list, and rebuilds the detail panel for the
			// first entry.
			refreshVirChanItems();
			//maybe affect physical channel select
			refreshPhyChanSelection();
		}
	}
	
	/**
	 * Class PWMDiagEnableSelectListener.
	 */
	protected class PWMDiagEnableSelectListener extends SelectionAdapter{

		/**
		 * The constructor.
		 */
		public PWMDiagEnableSelectListener(){
			super();
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Skips super, whose SelectionAdapter default does nothing, so the effect is the same
			// as in the other handlers.
			refreshVirChanItems();
			
			refreshPhyChanSelection();
		}
	}
	
	/**
	 * Rewrites the mask info label from the combo's current text each time a mask format is
	 * selected.
	 */
	protected class MaskFormatSelectListener extends SelectionAdapter{
		public MaskFormatSelectListener(){
			super();
		}
		
		@Override
        public void widgetSelected(SelectionEvent e) {
			// Reads the combo field directly instead of the event source.
			setLblMaskControlInfoTxt(cmbMaskFormatSelect.getText());

		}
	}
	
	/**
	 * Class SelfDiagnosisLevelSelectListener.
	 *
	 */
	public class SelfDiagnosisLevelSelectListener extends SelectionAdapter{

		/**
		 * The Constructor.
		 */
		public SelfDiagnosisLevelSelectListener() {
			super();
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Reads the combo's text rather than event data, so the label shows whatever item the
			// combo now displays.
			setLabelInfo(cmbSlefDiagLevelSelect.getText());
		}

	}
	
	/**
	 * Class THScanGrpSelectListener.
	 *
	 */
    protected class THScanGrpSelectListener extends SelectionAdapter {
    	/** lblThGrpTriggerInfo. */
        private Label lblThGrpTriggerInfo;
        /** cmbTHScanGrp. */
        private Combo cmbTHScanGrp;
        
        /**
         * The Constructor.
         * @param lblThGrpTriggerInfo
         * @param cmbTHScanGrp
         */
        public THScanGrpSelectListener(Label lblThGrpTriggerInfo,Combo cmbTHScanGrp)
        {
            super();
            // Keeps the label and combo given in installListeners, so the handler updates exactly
            // that pair.
            this.lblThGrpTriggerInfo = lblThGrpTriggerInfo;
            this.cmbTHScanGrp = cmbTHScanGrp;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            // Delegates to the two-argument setLabelInfo, which changes the label only for scan
            // groups 1 to 4.
            setLabelInfo(lblThGrpTriggerInfo,cmbTHScanGrp.getText());
        }

    }
    
    /**
     * Class TabFolderBasicSelectioinAdapter.
     *
     */
    public class TabFolderBasicSelectioinAdapter extends SelectionAdapter{
    	public TabFolderBasicSelectioinAdapter(){
    		super();
    	}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// Rebuilds the content of the newly selected tab on each tab change.
			refreshTabFolderBasicUI();
		}

		/**
		 * Refresh tabFolderBasic' UI.
		 */
		private void refreshTabFolderBasicUI(){
			// The previous panel is disposed first on every tab change, even when the setting tab
			// is chosen, so at most one scan group or AVSEG panel exists at a time.
			if(tabItemUI != null){
				tabItemUI.dispose();
			}
			// Index 0 is the setting tab, whose control was set once during construction.
			if(tabFolderBasic.getSelectionIndex() == 0){
				return;
			}
			// The tab text is used to identify the tab, because relabelling during sorting can
			// change which channel a tab index shows.
			TabItem selectedTab = tabFolderBasic.getItem(tabFolderBasic.getSelectionIndex());
			String tabName = selectedTab.getText();
			// Finds the channel by matching the tab text against map values. A tab with no match,
			// such as AVSEG, gets no scan group panel from this loop.
			for(Map.Entry<String, String> tabEntry : tabsScanGrp.entrySet()){
				if(tabEntry.getValue().equals(tabName)){
					tabItemUI = createScanGrpComposite(tabEntry.getKey());//tabEntry.getKey() is the channel number
					selectedTab.setControl(tabItemUI);
					break;
				}
			}
			// The AVSEG tab is recognised by its message text, not by its position.
			if(tabName.equals(MessagesIP2.avsegTab)){
				tabItemUI = createAvsegComposite();
				selectedTab.setControl(tabItemUI);
			}
			
			// Repaints the folder so the newly attached control is shown.
			tabFolderBasic.redraw();
		}
		
		/**
		 * Create scan group composite.
		 * @param grpChannel scan group's channel 
		 */
		private Composite createScanGrpComposite(String grpChannel){
			if(grpChannel == null){
				return null;
			}
			// Replaces the [#m] placeholder with the channel, so channel "3" gives the id "Scan
			// group 3" for addScanGrpUI. A null channel produces no panel.
			String idScanGrp = "Scan group [#m]".replace("[#m]", grpChannel);
			// Parented to the tab folder because SWT requires a TabItem's control to be a child of
			// its folder.
			Composite compositeScanGrp = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeScanGrp.setLayout(gridLayout);
			toolkit.adapt(compositeScanGrp);
			toolkit.paintBordersFor(compositeScanGrp);
			// The subclass fills the composite; this method only supplies the one-column layout
			// and the toolkit styling.
			addScanGrpUI(idScanGrp, compositeScanGrp, SWT.NONE);
			return compositeScanGrp;
		}
		
		/**
		 * Create AVSEG composite.
		 */
		private Composite createAvsegComposite(){
			// Also parented to the tab folder so it can become the AVSEG tab's control.
			Composite compositeAvseg = new Composite(tabFolderBasic, SWT.NONE);
			GridLayout gridLayout = new GridLayout(1, false);
			compositeAvseg.setLayout(gridLayout);
			toolkit.adapt(compositeAvseg);
			toolkit.paintBordersFor(compositeAvseg);
			// The fixed id "ADCA_AVSEG" is passed to the subclass hook.
			addAVSEGUI("ADCA_AVSEG", compositeAvseg, SWT.NONE);
			return compositeAvseg;
		}
    }
    
    /**
     * Class VirChanListSelectionAdapter.
     *
     */
    public class VirChanListSelectionAdapter extends SelectionAdapter{
    	/**
    	 * Constructor.
    	 */
    	public VirChanListSelectionAdapter(){
    		super();
    	}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshVirChanListUI();
		}

		/**
		 * Refresh virChan list's UI to selected status.
		 */
		private void refreshVirChanListUI(){
			// A negative index means nothing is selected, and the current panel is kept.
			int selectIndex = virChanList.getSelectionIndex();
			if(selectIndex < 0){
				return;
			}
			// Only one detail panel lives in virChanItemComposite, so the old one is disposed
			// before the replacement is created.
			if(virChanItemUI!= null){
				virChanItemUI.dispose();
			}
			// The entry text is matched against tabsVirChan values to recover the channel key.
			String virChan = virChanList.getItem(selectIndex);
			for(Map.Entry<String, String> tabEntry : tabsVirChan.entrySet()){
				if(tabEntry.getValue().equals(virChan)){
					virChanItemUI = createVirChanItmComposite(tabEntry.getKey());//tabEntry.getKey() is the channel number
					// pack sizes the new panel to its contents inside the holder.
					virChanItemUI.pack();
					break;
				}
			}
		}

    }
    
    /**
     * Sort scan group tabs.
     * @param tabFolder tabs' folder
     * @param startIndex start index of tab items
     * @param tabsMap tabs
     */
    protected void sortScanGrpTabsByChannel(final TabFolder tabFolder, int startIndex, AbstractMap<String, String> tabsMap){  	    	
    	// Reorders by relabelling, not by moving tabs: map entries are sorted by numeric channel
    	// key and their texts are written onto consecutive tabs starting at startIndex, so each
    	// tab keeps any control it already holds. Keys that do not parse as integers are logged
    	// and compared as equal.
    	java.util.List<Map.Entry<String, String>> tabs = new ArrayList<Map.Entry<String, String>>(tabsMap.entrySet());
    	Collections.sort(tabs, new Comparator< Map.Entry<String, String> >(){
    		@Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2){
                // Both keys must be decimal integers; a key that fails to parse takes the catch
                // path.
                try{
                    int channel1 = Integer.parseInt(o1.getKey());
                    int channel2 = Integer.parseInt(o2.getKey());
                	// Numeric order: keys "4" and "10" give 4 - 10 = -6, so 4 comes first, whereas
                	// string order would put "10" first.
                	return (channel1 - channel2);
                }catch(NumberFormatException e){
                	// The failure is logged, and the pair counts as equal, so the sort still
                	// completes.
                	ADCAPlugin.logException(e);
                	return 0;
                }
            }
    	});
    	
    	// Each text is regenerated from the key with scanGroupTab, which matches the form stored
    	// as map values.
    	int index = startIndex;
    	for(Map.Entry<String, String> compEntry : tabs){
    		// Assumes the folder has at least startIndex + map size tabs; every path that adds a
    		// map entry also appends a tab.
    		TabItem item = tabFolder.getItem(index);
    		item.setText(MessagesIP2.bind(MessagesIP2.scanGroupTab, compEntry.getKey()));
    		index++;
    	}
    	
    	// index does not advance inside the loop: each dispose shifts later tabs down and
    	// itemCount is read again. The loop therefore removes every tab past the relabelled ones,
    	// including an earlier AVSEG tab.
    	int itemCount = tabFolder.getItemCount();
    	while(index < itemCount){
    		TabItem item = tabFolder.getItem(index);
    		item.dispose();
    		itemCount = tabFolder.getItemCount();
    	}
    	
    	// The AVSEG tab is appended again, as the last tab, only when the allocatable's Level0
    	// channel is "0".
    	if(getAllocatable().getChannel(ChannelLevel.Level0).equals("0")){
    		addAVSEGTab();
    	}
    	// syncExec runs the redraw on the UI thread and waits for it to finish; when called from
    	// the UI thread, it runs immediately.
    	getDisplay().syncExec(new Runnable()
    	{
    		@Override
            public void run()
    		{
    			tabFolder.redraw();
    		}
    	});
    }
    
    /**
     * Add AVSEG tab.
     */
    protected void addAVSEGTab(){
    	// Always appends at the end. sortScanGrpTabsByChannel disposes every tab past the scan
    	// groups first, so this leaves a single AVSEG tab.
    	TabItem item = new TabItem(tabFolderBasic, SWT.NONE);
		item.setText(MessagesIP2.avsegTab); 
    }
    
    
    /**
     * Sort VIRTUAL CHANNEL list.
     */
    private void sortVirChanListByChannel(){
    	// Disposes the current panel, re-sorts the entries, then selects the first entry and
    	// builds its panel. As a result, every refresh resets the selection to the lowest channel.
    	if(virChanItemUI != null){
    		virChanItemUI.dispose();
    	}
    	// An empty list leaves no panel shown, because the old one was just disposed.
    	if(virChanList.getItemCount() == 0){
    		return;
    	}
    	// A single entry needs no sorting but still gets selected and gets its panel below.
    	if(virChanList.getItemCount() > 1){
    		// Arrays.asList wraps the array returned by getItems, so sorting it in place is enough
    		// before the list is rewritten.
    		java.util.List<String> virChanItems = Arrays.asList(virChanList.getItems());
    		Collections.sort(virChanItems, new Comparator<String>(){
				@Override
				public int compare(String o1, String o2) {
					try{
	                    // Order comes from the last two characters of each entry, parsed as an
	                    // integer; entries ending in "07" and "12" sort as 7 before 12. Text whose
	                    // last two characters are not a number is logged and treated as equal.
	                    int channel1 = Integer.parseInt(o1.substring(o1.length() - 2));
	                    int channel2 = Integer.parseInt(o2.substring(o2.length() - 2));
	                	return (channel1 - channel2);
	                }catch(NumberFormatException e){
	                	ADCAPlugin.logException(e);
	                	return 0;
	                }
				}
    		});
    		// The list is cleared and refilled in sorted order, so positions now follow channel
    		// order.
    		virChanList.removeAll();
    		for(String virChanItem : virChanItems){
    			virChanList.add(virChanItem);
    		}
    	}
    	// SWT sends no selection event for a programmatic setSelection, so the panel for entry 0
    	// is built directly below.
    	virChanList.setSelection(0);
    	String virChan = virChanList.getItem(0);
    	// Recovers entry 0's channel from tabsVirChan, the same way the list selection handler
    	// does.
    	for(Map.Entry<String, String> tabEntry : tabsVirChan.entrySet()){
			if(tabEntry.getValue().equals(virChan)){
				virChanItemUI = createVirChanItmComposite(tabEntry.getKey());//tabEntry.getKey() is the channel number
    			virChanItemUI.pack();
				break;
			}
		}
    }
    
    /**
     * Create virtual channel composite.
     * @param virChannel virtual channel
     */
    private Composite createVirChanItmComposite(String virChannel){
    	// Channel "5" gives the id "ADCA_VIRTUAL_CHANNEL5". The panel is parented to
    	// virChanItemComposite, filled by addVirChanUI, and tracked by the caller through
    	// virChanItemUI.
    	String idVirChan = "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]", virChannel);
    	Composite compositeVCH = new Composite(virChanItemComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		compositeVCH.setLayout(gridLayout);
		toolkit.adapt(compositeVCH);
		toolkit.paintBordersFor(compositeVCH);
		// The subclass builds the channel's widgets inside the one-column composite prepared here.
		addVirChanUI(idVirChan, compositeVCH, SWT.NONE);
		return compositeVCH;
    }
    
    /**
     * Refresh virtual channel items' UI to new selection status.
     */
    private void refreshVirChanItems(){
    	// Works incrementally: an enabled channel not yet in tabsVirChan is added to the map and
    	// the list, and a disabled channel that is present is removed from both. Everything else
    	// is left alone, so repeated calls add no duplicates.
    	for (Allocatable child : getAllocatable().getChildren()) {
			// Only ADCJ_VIRTUAL_CHANNEL children take part; every other child type is skipped.
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			
			// The Level1 channel is the map key, and the list text is the virChanName message with
			// that channel bound in.
			String virChannel = child.getChannel(ChannelLevel.Level1);
			// The containsKey test keeps a channel that is already listed from being added a
			// second time.
			if(child.getEnable() && !tabsVirChan.containsKey(virChannel)){
				String tabName = MessagesIP2.bind(MessagesIP2.virChanName, virChannel);
				tabsVirChan.put(virChannel, tabName);
				virChanList.add(tabName);
			}else if(!child.getEnable() && tabsVirChan.containsKey(virChannel)){
				tabsVirChan.remove(virChannel);
				String tabName = MessagesIP2.bind(MessagesIP2.virChanName, virChannel);
				virChanList.remove(tabName);
			}
		}
    	// Sorting afterwards also disposes the current panel and builds the panel for the first
    	// entry.
    	sortVirChanListByChannel();
    }
}
