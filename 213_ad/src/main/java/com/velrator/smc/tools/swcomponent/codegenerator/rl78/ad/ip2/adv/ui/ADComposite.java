/*
 * Builds an SWT settings panel for an A/D converter and ties each control to a named option from
 * the allocatable's option source. The constructor first measures sample strings to fix shared
 * column widths. It then calls one init method per Group, and each Group is stacked top to bottom
 * in a single-column grid in call order. Each init method creates its widgets into protected
 * fields and sets only layout, fixed text and initial selections. initializeUI later reads those
 * fields and attaches binding objects, mostly through three wrappers that skip any option the
 * source does not return, so it relies on every init method having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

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

/**
 * The Class ADComposite.
 */
public class ADComposite extends AbstractComposite {
    
    /** The first col width. */
    private int firstColWidth;
    
    /** The second col width. */
    private int secondColWidth;
    
    /** The combox width. */
    private int comboxWidth;
    
    /** The lbl info width. */
    private int lblInfoWidth;

	// comparator operation setting Group
	/** The grp comparator operation. */
	protected Group grpComparatorOperation;
	
	/** The btn stop. */
	protected Button btnStop;
	
	/** The btn operation. */
	protected Button btnOperation;

	// resolution setting Group
	/** The grp relolution setting. */
	protected Group grpRelolutionSetting;
	
	/** The btn10 bits. */
	protected Button btn10Bits;
	
	/** The btn8 bits. */
	protected Button btn8Bits;
	
	/** The btn12 bits. */
	protected Button btn12Bits;

	// VREF positive Group
	/** The grp vref positive setting. */
	protected Group grpVREFPositiveSetting;
	
	/** The btn vdd. */
	protected Button btnVDD;
	
	/** The btn avrefp. */
	protected Button btnAVREFP;
	
	/** The btn internal voltage. */
	protected Button btnInternalVoltage;

	// VREF Negative Group
	/** The grp vref negative setting. */
	protected Group grpVREFNegativeSetting;
	
	/** The btn vss. */
	protected Button btnVSS;
	
	/** The btn avrefm. */
	protected Button btnAVREFM;
	
	/** The grp operation mode. */
	protected Group grpOperationMode;

	// Conversion Time Group
	/** The grp conversion time setting. */
	protected Group grpConversionTimeSetting;

	// Conversion Result Group
	/** The grp conversion result setting. */
	protected Group grpConversionResultSetting;
	
	/** The lbl upper bound value. */
	protected Label lblUpperBoundValue;

	// Interrupt Operation Group
	/** The grp interrupt setting. */
	protected Group grpInterruptSetting;
	
	/** The lbl priority. */
	protected Label lblPriority;

    /** The cmb priority. */
    protected Combo cmbPriority;
	
	/** The cmb trigger source. */
	protected Combo cmbTriggerSource;
	
	/** The cmb conversion time mode. */
	protected Combo cmbConversionTimeMode;
	
	/** The cmb conversion time. */
	protected Combo cmbConversionTime;
	
	/** The lbl conversion time mode. */
	protected Label lblConversionTimeMode;
	
	/** The lbl conversion time. */
	protected Label lblConversionTime;

	/** Group of radio buttons which range generate INTAD. */
	protected Button btnGenerateINTBetween;
	
	/** The btn generate int beyond. */
	protected Button btnGenerateINTBeyond;
	
	/** The txt upper bound value. */
	protected Text txtUpperBoundValue;
	
	/** The lbl lower bound value. */
	protected Label lblLowerBoundValue;
	
	/** The txt lower bound value. */
	protected Text txtLowerBoundValue;
	
	/** The btn use ad interrupt. */
	protected Button btnUseAdInterrupt;

	// Conversion time information
	/** The lbl actual conversion time. */
	protected Label lblActualConversionTime;
	
	/** The lbl freq max info. */
	protected Label lblFreqMaxInfo;
	
	// About mode select
	/** The lbl one shot select fixed. */
	protected Label lblOneShotSelectFixed;

	// About S&H sampling setting
	/** The grp sh sampling setting. */
	protected Group grpSHSamplingSetting;
	
	/** The lbl sh sampling mode. */
	protected Label lblSHSamplingMode;
	
	/** The cmb sh sampling mode. */
	protected Combo cmbSHSamplingMode;
	
	/** The lbl sh sampling info. */
	protected Label lblSHSamplingInfo;
	
	/** The lbl sh sampling trigger. */
	protected Label lblSHSamplingTrigger;
	
	/** The cmb sh sampling trigger. */
	protected Combo cmbSHSamplingTrigger;
	
	/** The lbl sh sampling trigger info. */
	protected Label lblSHSamplingTriggerInfo;
	
	/** The lbl sh1 input source. */
	protected Label lblSH1InputSource;
	
	/** The cmb  sh1 input source. */
	protected Combo cmbSH1InputSource;
	
	/** The lbl sh2 input source. */
	protected Label lblSH2InputSource;
	
	/** The txt  sh2 input source. */
	protected Text txtSH2InputSource;
	
	/** The lbl sh3 input source. */
	protected Label lblSH3InputSource;
	
	/** The txt  sh3 input source. */
	protected Text txtSH3InputSource;
	
	/** The lbl sh sampling priority. */
	protected Label lblSHSamplingPriority;
	
	/** The txt sh sampling priority. */
	protected Text txtSHSamplingPriority;

	/** The grp ad0 setting. */
	protected Group grpAD0Setting;

	/** The btn use ad0. */
	protected Button btnUseAd0;

	/** The lbl a d0 trigger source. */
	protected Label lblAD0TriggerSource;

	/** The cmb ad0 trigger source. */
	protected Combo cmbAD0TriggerSource;

	/** The lbl a d0 trigger hint info. */
	protected Label lblAD0TriggerHintInfo;

	/** The lbl a d0 input source. */
	protected Label lblAD0InputSource;

	/** The cmb ad0 input source. */
	protected Combo cmbAD0InputSource;

	/** The lbl a d0 priority. */
	protected Label lblAD0Priority;

	/** The cmb ad0 priority. */
	protected Combo cmbAD0Priority;

	/** The grp ad1 setting. */
	protected Group grpAD1Setting;

	/** The btn use ad1. */
	protected Button btnUseAd1;

	/** The lbl ad1 trigger source. */
	protected Label lblAD1TriggerSource;

	/** The cmb ad1 trigger source. */
	protected Combo cmbAD1TriggerSource;

	/** The lbl ad1 trigger hint info. */
	protected Label lblAD1TriggerHintInfo;

	/** The lbl ad1 input source. */
	protected Label lblAD1InputSource;

	/** The cmb ad1 input source. */
	protected Combo cmbAD1InputSource;

	/** The lbl ad1 priority. */
	protected Label lblAD1Priority;

	/** The cmb ad1 priority. */
	protected Combo cmbAD1Priority;

	/** The grp ad2 setting. */
	protected Group grpAD2Setting;

	/** The btn use ad2. */
	protected Button btnUseAd2;

	/** The lbl ad2 trigger source. */
	protected Label lblAD2TriggerSource;

	/** The cmb ad2 trigger source. */
	protected Combo cmbAD2TriggerSource;

	/** The lbl ad2 trigger hint info. */
	protected Label lblAD2TriggerHintInfo;

	/** The lbl ad2 input source. */
	protected Label lblAD2InputSource;

	/** The cmb ad2 input source. */
	protected Combo cmbAD2InputSource;

	/** The lbl ad2 priority. */
	protected Label lblAD2Priority;

	/** The cmb ad2 priority. */
	protected Combo cmbAD2Priority;

	/** The grp ad3 setting. */
	protected Group grpAD3Setting;

	/** The btn use ad3. */
	protected Button btnUseAd3;

	/** The lbl ad3 trigger source. */
	protected Label lblAD3TriggerSource;

	/** The cmb ad3 trigger source. */
	protected Combo cmbAD3TriggerSource;

	/** The lbl ad3 trigger hint info. */
	protected Label lblAD3TriggerHintInfo;

	/** The lbl ad3 input source. */
	protected Label lblAD3InputSource;

	/** The cmb ad3 input source. */
	protected Combo cmbAD3InputSource;

	/** The lbl ad3 priority. */
	protected Label lblAD3Priority;

	/** The cmb ad3 priority. */
	protected Combo cmbAD3Priority;

	/** The btn use ad0 interrupt. */
	protected Button btnUseAd0Interrupt;

	/** The lbl a d0 int priority. */
	protected Label lblAD0IntPriority;

	/** The cmb ad0 int priority. */
	protected Combo cmbAD0IntPriority;

	/** The btn store AD0 int info. */
	protected Button btnStoreAD0IntInfo;

	/** The btn use ad1 interrupt. */
	protected Button btnUseAd1Interrupt;

	/** The lbl ad1 int priority. */
	protected Label lblAD1IntPriority;

	/** The cmb ad1 int priority. */
	protected Combo cmbAD1IntPriority;

	/** The btn store AD1 int info. */
	protected Button btnStoreAD1IntInfo;

	/** The btn use ad2 interrupt. */
	protected Button btnUseAd2Interrupt;

	/** The lbl ad2 int priority. */
	protected Label lblAD2IntPriority;

	/** The cmb ad2 int priority. */
	protected Combo cmbAD2IntPriority;

	/** The btn store AD2 int info. */
	protected Button btnStoreAD2IntInfo;

	/** The btn use ad3 interrupt. */
	protected Button btnUseAd3Interrupt;

	/** The lbl ad3 int priority. */
	protected Label lblAD3IntPriority;

	/** The cmb ad3 int priority. */
	protected Combo cmbAD3IntPriority;

	/** The btn store AD3 int info. */
	protected Button btnStoreAD3IntInfo;

	/** The lbl sampling clock. */
	protected Label lblSamplingClock;

	/** The cmb sampling clock. */
	protected Combo cmbSamplingClock;

	/**
	 * Instantiates a new AD composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public ADComposite(Composite parent, int style) {
		// The width fields below are still zero while the superclass constructor runs, because
		// Java assigns them only after super returns; nothing reached from super can use them yet.
		super(parent, style);
        
        // calculate width
        GC gc = new GC(parent);
        // Each width is the pixel width of a representative string, measured in the parent's
        // current font, plus fixed padding. For example, if this string measures 230 px,
        // firstColWidth becomes 270. Every left-hand label, radio and check box that sets a width
        // hint uses this value, so the first columns of all groups line up.
        this.firstColWidth = gc.textExtent("Use A/D channel 0 interrupt (INTAD0)").x + 40; //$NON-NLS-1$
        // comboxWidth is the widest expected combo entry plus 10 px; a 210 px measurement gives
        // 220. It sizes every combo and, with small offsets, the read-only text fields and
        // bound-value text fields.
        this.comboxWidth = gc.textExtent("Timer RD20 (A/D conversion trigger 0)").x + 10; //$NON-NLS-1$
        // lblInfoWidth sizes the hint labels placed to the right of the trigger-source combos, so
        // the longest expected hint text fits without being clipped by the width hint.
        this.lblInfoWidth = gc.textExtent("(Please set Timer RD20 (A/D conversion trigger 0))").x + 10; //$NON-NLS-1$
        // secondColWidth is used only in the interrupt group, for the short priority label. For
        // example, 45 px of text gives 85, and the priority combos beside it are then given
        // comboxWidth minus 85 minus 10.
        this.secondColWidth = gc.textExtent("Priority").x + 40;
        // The GC holds a native graphics resource that SWT requires to be disposed explicitly. Any
        // new measurement must be placed before this line, because the GC cannot be used after
        // dispose.
        gc.dispose();
        
        // set composite layout
        this.setLayout(new GridLayout(1, false));

		// The composite's grid has one column and places children in creation order, so the order
		// of these calls is the top-to-bottom order of the groups on screen. Reordering them moves
		// groups, and dropping one leaves its fields null for initializeUI.
		initComparatorModeGrp(this, SWT.NONE);		
		initResolutionSettingGrp(this, SWT.NONE);
		initVREFPositiveGrp(this, SWT.NONE);
		initVREFNegativeGrp(this, SWT.NONE);
		initSHSamplingGrp(this, SWT.NONE);
		initOperationModeGrp(this, SWT.NONE);
		initADChan0Grp(this, SWT.NONE);
		initADChan1Grp(this, SWT.NONE);
		initADChan2Grp(this, SWT.NONE);
		initADChan3Grp(this, SWT.NONE);
		initConversionTimeGrp(this, SWT.NONE);
		initConversionResultGrp(this, SWT.NONE);
		initInterruptGrp(this, SWT.NONE);
	}
	
	// comparator operation setting Group
	/**
	 * Inits the comparator mode grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initComparatorModeGrp(Composite parent, int style) {
		// The group gets a two-column grid so that the Stop and Operation radios sit side by side
		// on one row. SWT makes radio buttons that share a parent mutually exclusive, so the two
		// radios here form a single choice.
		this.grpComparatorOperation = new Group(parent, style);
		this.grpComparatorOperation.setText(Messages.grpOperationSetting);
		this.grpComparatorOperation.setLayout(new GridLayout(2, false));

		// The group fills its cell horizontally but does not grab extra space. The resolution
		// group below does grab, which is what widens the single column of the composite.
		GridData gdGrpCOSetting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		this.grpComparatorOperation.setLayoutData(gdGrpCOSetting);

		// Giving the first radio the shared first-column width puts the second radio at the same x
		// position as the second column of the other groups.
		this.btnStop = new Button(this.grpComparatorOperation, SWT.RADIO);
		GridData gdbtnStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnStop.widthHint = this.firstColWidth;
		this.btnStop.setLayoutData(gdbtnStop);

		// The second radio has no layout data, so it takes the default size of its own text in the
		// second column.
		this.btnOperation = new Button(this.grpComparatorOperation, SWT.RADIO);
	}

	/**
	 * Inits the resolution setting grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initResolutionSettingGrp(Composite parent, int style) {
		// The group uses three columns so that the three resolution radios share one row and form
		// one exclusive choice.
		this.grpRelolutionSetting = new Group(parent, style);
		this.grpRelolutionSetting.setText(Messages.grpRelolutionSetting);
		this.grpRelolutionSetting.setLayout(new GridLayout(3, false));

		// Unlike the comparator group, this group grabs horizontal space, and that widens the
		// composite's only column for every group that fills it.
		GridData gdGrpResolutionSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		this.grpRelolutionSetting.setLayoutData(gdGrpResolutionSetting);

		this.btn10Bits = new Button(this.grpRelolutionSetting, SWT.RADIO);
		GridData gdbtn10Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn10Bits.widthHint = this.firstColWidth;
		this.btn10Bits.setLayoutData(gdbtn10Bits);
		// 10 bits is the selection shown before initializeUI attaches any binding. Exclusivity
		// within the group means only one of the three radios can be shown as selected at a time.
		this.btn10Bits.setSelection(true);

		this.btn8Bits = new Button(this.grpRelolutionSetting, SWT.RADIO);
		// The 8-bit radio repeats the first-column width so that its text starts at a fixed offset
		// regardless of how long the 10-bit label is.
		GridData gdbtnBits8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits8.widthHint = this.firstColWidth ;
		this.btn8Bits.setLayoutData(gdbtnBits8);

		// The last radio has no width hint and sizes to its own text in the third column.
		this.btn12Bits = new Button(this.grpRelolutionSetting, SWT.RADIO);
	}

	/**
	 * Inits the VREF positive grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initVREFPositiveGrp(Composite parent, int style) {
		// The positive reference group follows the resolution layout: three columns, one row of
		// mutually exclusive radios, and horizontal grab.
		this.grpVREFPositiveSetting = new Group(parent, style);
		this.grpVREFPositiveSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpVREFPSettings = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		this.grpVREFPositiveSetting.setLayoutData(gdGrpVREFPSettings);
		this.grpVREFPositiveSetting.setText(Messages.grpVREFPositiveSetting);

		this.btnVDD = new Button(this.grpVREFPositiveSetting, SWT.RADIO);
		GridData gdbtnVDD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnVDD.widthHint = this.firstColWidth;
		this.btnVDD.setLayoutData(gdbtnVDD);

		// The AVREFP radio also takes the first-column width, so the third radio starts two column
		// widths in from the left.
		this.btnAVREFP = new Button(this.grpVREFPositiveSetting, SWT.RADIO);
		GridData gdbtnAVREFP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAVREFP.widthHint = this.firstColWidth;
		this.btnAVREFP.setLayoutData(gdbtnAVREFP);

		// The internal-voltage radio is the last column and sizes to its text.
		this.btnInternalVoltage = new Button(this.grpVREFPositiveSetting, SWT.RADIO);
	}

	/**
	 * Inits the vref negative grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initVREFNegativeGrp(Composite parent, int style) {
		this.grpVREFNegativeSetting = new Group(parent, style);
		// The second argument true makes both columns equal width. The width hint on VSS therefore
		// also widens the AVREFM column, unlike the other groups, which pass false.
		this.grpVREFNegativeSetting.setLayout(new GridLayout(2, true));
		// FILL in both directions lets the group take the full height of its cell as well as the
		// full width.
		GridData gdGrpVREFNSettings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpVREFNegativeSetting.setLayoutData(gdGrpVREFNSettings);
		this.grpVREFNegativeSetting.setText(Messages.grpVREFNegativeSetting);

		// VSS and AVREFM share this group as parent, so they form their own exclusive pair,
		// independent of the positive-reference radios.
		this.btnVSS = new Button(this.grpVREFNegativeSetting, SWT.RADIO);
		GridData gdbtnVSS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnVSS.widthHint = this.firstColWidth;
		this.btnVSS.setLayoutData(gdbtnVSS);

		this.btnAVREFM = new Button(this.grpVREFNegativeSetting, SWT.RADIO);
	}

	/**
	 * Inits the s h sampling grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initSHSamplingGrp(Composite parent, int style) {
		// The sample-and-hold group uses three columns: a label, a combo or text, and an optional
		// hint. Rows that have no hint give their combo or text a span of 2, so each row still
		// fills all three columns.
		this.grpSHSamplingSetting = new Group(parent, style);
		this.grpSHSamplingSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpSHSamplingSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpSHSamplingSetting.setLayoutData(gdGrpSHSamplingSetting);
		this.grpSHSamplingSetting.setText(Messages.grpSHSamplingSetting);

		// The mode label gets its text from LabelBindingOption in initializeUI, so no text is set
		// here.
		this.lblSHSamplingMode = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSHSamplingMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSHSamplingMode.widthHint = this.firstColWidth;
		this.lblSHSamplingMode.setLayoutData(gdlblSHSamplingMode);

		// READ_ONLY limits the user to the items in the combo list, so no free text can reach the
		// bound option through this widget.
		this.cmbSHSamplingMode = new Combo(this.grpSHSamplingSetting, SWT.READ_ONLY);
		GridData gdcmbSHSamplingMode = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbSHSamplingMode.widthHint = this.comboxWidth;
		this.cmbSHSamplingMode.setLayoutData(gdcmbSHSamplingMode);
		
		// The info label spans all three columns and so takes a row of its own beneath the mode
		// combo. Its text is supplied later by SimultaneousTextBindingOption.
		this.lblSHSamplingInfo = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSHSamplingInfo = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		this.lblSHSamplingInfo.setLayoutData(gdlblSHSamplingInfo);
		// The foreground is taken from the display's system color table at index 36. The same
		// index is applied to every hint and info label in this class, so they all share one
		// colour.
		this.lblSHSamplingInfo.setForeground(this.getDisplay().getSystemColor(36));

		this.lblSHSamplingTrigger = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSHSamplingTrigger = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSHSamplingTrigger.widthHint = this.firstColWidth;
		this.lblSHSamplingTrigger.setLayoutData(gdlblSHSamplingTrigger);

		// The trigger combo spans only one column, which leaves the third column on this row for
		// the hint label.
		this.cmbSHSamplingTrigger = new Combo(this.grpSHSamplingSetting, SWT.READ_ONLY);
		GridData gdcmbSHSamplingTrigger = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdcmbSHSamplingTrigger.widthHint = this.comboxWidth;
		this.cmbSHSamplingTrigger.setLayoutData(gdcmbSHSamplingTrigger);
		
		this.lblSHSamplingTriggerInfo = new Label(this.grpSHSamplingSetting, SWT.NONE);
		// The hint grabs any extra horizontal space and is indented 15 px from the combo. Its
		// initial text is Messages.lblTriggerInfo until the item-name binding changes it.
		GridData gdlblSHSamplingTriggerInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblSHSamplingTriggerInfo.widthHint = this.lblInfoWidth;
		gdlblSHSamplingTriggerInfo.horizontalIndent = 15;
		this.lblSHSamplingTriggerInfo.setLayoutData(gdlblSHSamplingTriggerInfo);
		this.lblSHSamplingTriggerInfo.setForeground(this.getDisplay().getSystemColor(36));
		this.lblSHSamplingTriggerInfo.setText(Messages.lblTriggerInfo);
		
		// The first input label carries fixed text, and initializeUI binds only its enabled state.
		this.lblSH1InputSource = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSH1InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSH1InputSource.widthHint = this.firstColWidth;
		this.lblSH1InputSource.setLayoutData(gdlblSH1InputSource);
		this.lblSH1InputSource.setText(Messages.lblFirstSHInput);
				
		// The first input is a READ_ONLY combo; the second and third inputs further down are fixed
		// text fields.
		this.cmbSH1InputSource = new Combo(this.grpSHSamplingSetting, SWT.READ_ONLY);
		GridData gdcmbSH1InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbSH1InputSource.widthHint = this.comboxWidth;
		this.cmbSH1InputSource.setLayoutData(gdcmbSH1InputSource);
		
		this.lblSH2InputSource = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSH2InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSH2InputSource.widthHint = this.firstColWidth;
		this.lblSH2InputSource.setLayoutData(gdlblSH2InputSource);
		this.lblSH2InputSource.setText(Messages.lblSecondSHInput);
		
		// The field is 14 px wider than a combo, so a 220 px combo width gives 234. Its content is
		// the literal ANI2 and it is not editable; initializeUI binds only its enabled state, so
		// the text never changes through the binding.
		this.txtSH2InputSource = new Text(this.grpSHSamplingSetting, SWT.BORDER);
		GridData gdtxtSH2InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdtxtSH2InputSource.widthHint = this.comboxWidth + 14;
		this.txtSH2InputSource.setLayoutData(gdtxtSH2InputSource);
		this.txtSH2InputSource.setText("ANI2"); //$NON-NLS-1$
		this.txtSH2InputSource.setEditable(false);
		
		this.lblSH3InputSource = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSH3InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSH3InputSource.widthHint = this.firstColWidth;
		this.lblSH3InputSource.setLayoutData(gdlblSH3InputSource);
		this.lblSH3InputSource.setText(Messages.lblThirdSHInput);
		
		// The third input mirrors the second, with the literal ANI3 and the same width and
		// editability.
		this.txtSH3InputSource = new Text(this.grpSHSamplingSetting, SWT.BORDER);
		GridData gdtxtSH3InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdtxtSH3InputSource.widthHint = this.comboxWidth + 14;
		this.txtSH3InputSource.setLayoutData(gdtxtSH3InputSource);
		this.txtSH3InputSource.setText("ANI3"); //$NON-NLS-1$
		this.txtSH3InputSource.setEditable(false);

		this.lblSHSamplingPriority = new Label(this.grpSHSamplingSetting, SWT.NONE);
		GridData gdlblSHSamplingPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSHSamplingPriority.widthHint = this.firstColWidth;
		this.lblSHSamplingPriority.setLayoutData(gdlblSHSamplingPriority);
		this.lblSHSamplingPriority.setText(Messages.lblSHSamplingPriority);
		
		// The priority field shows the literal Low and is not editable. Its only binding is to the
		// enabled state of the simultaneous priority option.
		this.txtSHSamplingPriority = new Text(this.grpSHSamplingSetting, SWT.BORDER);
		GridData gdtxtSHSamplingPriority = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdtxtSHSamplingPriority.widthHint = this.comboxWidth + 14;
		this.txtSHSamplingPriority.setLayoutData(gdtxtSHSamplingPriority);
		this.txtSHSamplingPriority.setText("Low"); //$NON-NLS-1$
		this.txtSHSamplingPriority.setEditable(false);
	}

	/**
	 * Inits the "ad0" group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initADChan0Grp(Composite parent, int style) {
		// Each channel group has three columns: an enable check box on its own row, then a trigger
		// row (label, combo, hint) and two rows whose combo spans two columns.
		this.grpAD0Setting = new Group(parent, style);
		this.grpAD0Setting.setLayout(new GridLayout(3, false));
		GridData gdGrpAD0Settings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpAD0Setting.setLayoutData(gdGrpAD0Settings);
		this.grpAD0Setting.setText(Messages.grpAD0Setting);

		// The check box spans all three columns and starts checked until the checked-item binding
		// from initializeUI is attached.
		this.btnUseAd0 = new Button(this.grpAD0Setting, SWT.CHECK);
		GridData gdbtnUseAd0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnUseAd0.setLayoutData(gdbtnUseAd0);
		this.btnUseAd0.setSelection(true);

		this.lblAD0TriggerSource = new Label(this.grpAD0Setting, SWT.NONE);
		GridData gdlblAD0TriggerSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD0TriggerSource.widthHint = this.firstColWidth;
		this.lblAD0TriggerSource.setLayoutData(gdlblAD0TriggerSource);

		this.cmbAD0TriggerSource = new Combo(this.grpAD0Setting, SWT.READ_ONLY);
		// The trigger combo is the only combo in this group that uses FILL and a one-column span,
		// so it shares its row with the hint label in column three.
		GridData gdcmbAD0TriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbAD0TriggerSource.widthHint = this.comboxWidth;
		this.cmbAD0TriggerSource.setLayoutData(gdcmbAD0TriggerSource);

		// The hint label matches the sample-and-hold hint: it uses the info width, a 15 px indent
		// and the shared system colour, and it starts with Messages.lblTriggerInfo.
		this.lblAD0TriggerHintInfo = new Label(this.grpAD0Setting, SWT.NONE);
		GridData gdlblAD0TriggerHintInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblAD0TriggerHintInfo.widthHint = this.lblInfoWidth;
		gdlblAD0TriggerHintInfo.horizontalIndent = 15;
		this.lblAD0TriggerHintInfo.setLayoutData(gdlblAD0TriggerHintInfo);
		this.lblAD0TriggerHintInfo.setForeground(this.getDisplay().getSystemColor(36));
		this.lblAD0TriggerHintInfo.setText(Messages.lblTriggerInfo);

		this.lblAD0InputSource = new Label(this.grpAD0Setting, SWT.NONE);
		GridData gdlblAD0InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD0InputSource.widthHint = this.firstColWidth;
		this.lblAD0InputSource.setLayoutData(gdlblAD0InputSource);

		// The input and priority combos are left-aligned and span two columns, so they start in
		// the same column as the trigger combo.
		this.cmbAD0InputSource = new Combo(this.grpAD0Setting, SWT.READ_ONLY);
		GridData gdcmbAD0InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD0InputSource.widthHint = this.comboxWidth;
		this.cmbAD0InputSource.setLayoutData(gdcmbAD0InputSource);

		this.lblAD0Priority = new Label(this.grpAD0Setting, SWT.NONE);
		GridData gdlblAD0Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD0Priority.widthHint = this.firstColWidth;
		this.lblAD0Priority.setLayoutData(gdlblAD0Priority);
		// The priority label and combo fill one row together, with the combo taking the last two
		// columns.
		this.cmbAD0Priority = new Combo(this.grpAD0Setting, SWT.READ_ONLY);
		GridData gdcmbAD0Priority = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD0Priority.widthHint = this.comboxWidth;
		this.cmbAD0Priority.setLayoutData(gdcmbAD0Priority);
	}

	/**
	 * Inits the "ad1" group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initADChan1Grp(Composite parent, int style) {
		// Channel 1 is laid out exactly like channel 0, using its own fields. The four channel
		// methods must be kept in step, because the same binding pattern is applied to each in
		// initializeUI.
		this.grpAD1Setting = new Group(parent, style);
		this.grpAD1Setting.setLayout(new GridLayout(3, false));
		GridData gdGrpAD1Settings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpAD1Setting.setLayoutData(gdGrpAD1Settings);
		this.grpAD1Setting.setText(Messages.grpAD1Setting);

		this.btnUseAd1 = new Button(this.grpAD1Setting, SWT.CHECK);
		GridData gdbtnUseAd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnUseAd1.setLayoutData(gdbtnUseAd1);
		this.btnUseAd1.setSelection(true);

		this.lblAD1TriggerSource = new Label(this.grpAD1Setting, SWT.NONE);
		GridData gdlblAD1TriggerSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD1TriggerSource.widthHint = this.firstColWidth;
		this.lblAD1TriggerSource.setLayoutData(gdlblAD1TriggerSource);

		// As in channel 0, the one-column FILL trigger combo leaves the third column free for the
		// hint label on the same row.
		this.cmbAD1TriggerSource = new Combo(this.grpAD1Setting, SWT.READ_ONLY);
		GridData gdcmbAD1TriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbAD1TriggerSource.widthHint = this.comboxWidth;
		this.cmbAD1TriggerSource.setLayoutData(gdcmbAD1TriggerSource);

		this.lblAD1TriggerHintInfo = new Label(this.grpAD1Setting, SWT.NONE);
		GridData gdlblAD1TriggerHintInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblAD1TriggerHintInfo.widthHint = this.lblInfoWidth;
		gdlblAD1TriggerHintInfo.horizontalIndent = 15;
		this.lblAD1TriggerHintInfo.setLayoutData(gdlblAD1TriggerHintInfo);
		this.lblAD1TriggerHintInfo.setForeground(this.getDisplay().getSystemColor(36));
		this.lblAD1TriggerHintInfo.setText(Messages.lblTriggerInfo);

		this.lblAD1InputSource = new Label(this.grpAD1Setting, SWT.NONE);
		GridData gdlblAD1InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD1InputSource.widthHint = this.firstColWidth;
		this.lblAD1InputSource.setLayoutData(gdlblAD1InputSource);

		this.cmbAD1InputSource = new Combo(this.grpAD1Setting, SWT.READ_ONLY);
		GridData gdcmbAD1InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD1InputSource.widthHint = this.comboxWidth;
		this.cmbAD1InputSource.setLayoutData(gdcmbAD1InputSource);

		this.lblAD1Priority = new Label(this.grpAD1Setting, SWT.NONE);
		GridData gdlblAD1Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD1Priority.widthHint = this.firstColWidth;
		this.lblAD1Priority.setLayoutData(gdlblAD1Priority);
		this.cmbAD1Priority = new Combo(this.grpAD1Setting, SWT.READ_ONLY);
		GridData gdcmbAD1Priority = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD1Priority.widthHint = this.comboxWidth;
		this.cmbAD1Priority.setLayoutData(gdcmbAD1Priority);
	}

	/**
	 * Inits the "ad2" group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initADChan2Grp(Composite parent, int style) {
		// Channel 2 repeats the channel 0 layout with its own fields.
		this.grpAD2Setting = new Group(parent, style);
		this.grpAD2Setting.setLayout(new GridLayout(3, false));
		GridData gdGrpAD2Settings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpAD2Setting.setLayoutData(gdGrpAD2Settings);
		this.grpAD2Setting.setText(Messages.grpAD2Setting);

		this.btnUseAd2 = new Button(this.grpAD2Setting, SWT.CHECK);
		GridData gdbtnUseAd2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnUseAd2.setLayoutData(gdbtnUseAd2);
		this.btnUseAd2.setSelection(true);

		this.lblAD2TriggerSource = new Label(this.grpAD2Setting, SWT.NONE);
		GridData gdlblAD2TriggerSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD2TriggerSource.widthHint = this.firstColWidth;
		this.lblAD2TriggerSource.setLayoutData(gdlblAD2TriggerSource);

		// The trigger combo again spans one column so that the hint can sit beside it.
		this.cmbAD2TriggerSource = new Combo(this.grpAD2Setting, SWT.READ_ONLY);
		GridData gdcmbAD2TriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbAD2TriggerSource.widthHint = this.comboxWidth;
		this.cmbAD2TriggerSource.setLayoutData(gdcmbAD2TriggerSource);

		this.lblAD2TriggerHintInfo = new Label(this.grpAD2Setting, SWT.NONE);
		GridData gdlblAD2TriggerHintInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblAD2TriggerHintInfo.widthHint = this.lblInfoWidth;
		gdlblAD2TriggerHintInfo.horizontalIndent = 15;
		this.lblAD2TriggerHintInfo.setLayoutData(gdlblAD2TriggerHintInfo);
		this.lblAD2TriggerHintInfo.setForeground(this.getDisplay().getSystemColor(36));
		this.lblAD2TriggerHintInfo.setText(Messages.lblTriggerInfo);

		this.lblAD2InputSource = new Label(this.grpAD2Setting, SWT.NONE);
		GridData gdlblAD2InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD2InputSource.widthHint = this.firstColWidth;
		this.lblAD2InputSource.setLayoutData(gdlblAD2InputSource);

		this.cmbAD2InputSource = new Combo(this.grpAD2Setting, SWT.READ_ONLY);
		GridData gdcmbAD2InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD2InputSource.widthHint = this.comboxWidth;
		this.cmbAD2InputSource.setLayoutData(gdcmbAD2InputSource);

		this.lblAD2Priority = new Label(this.grpAD2Setting, SWT.NONE);
		GridData gdlblAD2Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD2Priority.widthHint = this.firstColWidth;
		this.lblAD2Priority.setLayoutData(gdlblAD2Priority);
		this.cmbAD2Priority = new Combo(this.grpAD2Setting, SWT.READ_ONLY);
		GridData gdcmbAD2Priority = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD2Priority.widthHint = this.comboxWidth;
		this.cmbAD2Priority.setLayoutData(gdcmbAD2Priority);
	}

	/**
	 * Inits the "ad3" group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initADChan3Grp(Composite parent, int style) {
		// Channel 3 repeats the channel 0 layout with its own fields.
		this.grpAD3Setting = new Group(parent, style);
		this.grpAD3Setting.setLayout(new GridLayout(3, false));
		GridData gdGrpAD3Settings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpAD3Setting.setLayoutData(gdGrpAD3Settings);
		this.grpAD3Setting.setText(Messages.grpAD3Setting);

		this.btnUseAd3 = new Button(this.grpAD3Setting, SWT.CHECK);
		GridData gdbtnUseAd3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnUseAd3.setLayoutData(gdbtnUseAd3);
		this.btnUseAd3.setSelection(true);

		this.lblAD3TriggerSource = new Label(this.grpAD3Setting, SWT.NONE);
		GridData gdlblAD3TriggerSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD3TriggerSource.widthHint = this.firstColWidth;
		this.lblAD3TriggerSource.setLayoutData(gdlblAD3TriggerSource);

		// The trigger combo again spans one column so that the hint can sit beside it.
		this.cmbAD3TriggerSource = new Combo(this.grpAD3Setting, SWT.READ_ONLY);
		GridData gdcmbAD3TriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbAD3TriggerSource.widthHint = this.comboxWidth;
		this.cmbAD3TriggerSource.setLayoutData(gdcmbAD3TriggerSource);

		this.lblAD3TriggerHintInfo = new Label(this.grpAD3Setting, SWT.NONE);
		GridData gdlblAD3TriggerHintInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblAD3TriggerHintInfo.widthHint = this.lblInfoWidth;
		gdlblAD3TriggerHintInfo.horizontalIndent = 15;
		this.lblAD3TriggerHintInfo.setLayoutData(gdlblAD3TriggerHintInfo);
		this.lblAD3TriggerHintInfo.setForeground(this.getDisplay().getSystemColor(36));
		this.lblAD3TriggerHintInfo.setText(Messages.lblTriggerInfo);

		this.lblAD3InputSource = new Label(this.grpAD3Setting, SWT.NONE);
		GridData gdlblAD3InputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD3InputSource.widthHint = this.firstColWidth;
		this.lblAD3InputSource.setLayoutData(gdlblAD3InputSource);

		this.cmbAD3InputSource = new Combo(this.grpAD3Setting, SWT.READ_ONLY);
		GridData gdcmbAD3InputSource = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD3InputSource.widthHint = this.comboxWidth;
		this.cmbAD3InputSource.setLayoutData(gdcmbAD3InputSource);

		this.lblAD3Priority = new Label(this.grpAD3Setting, SWT.NONE);
		GridData gdlblAD3Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD3Priority.widthHint = this.firstColWidth;
		this.lblAD3Priority.setLayoutData(gdlblAD3Priority);
		this.cmbAD3Priority = new Combo(this.grpAD3Setting, SWT.READ_ONLY);
		GridData gdcmbAD3Priority = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbAD3Priority.widthHint = this.comboxWidth;
		this.cmbAD3Priority.setLayoutData(gdcmbAD3Priority);
	}

	/**
	 * Inits the operation mode grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initOperationModeGrp(Composite parent, int style) {
		// The operation-mode group holds a single fixed-text label spanning both columns, and
		// initializeUI binds nothing to it.
		this.grpOperationMode = new Group(parent, style);
		this.grpOperationMode.setLayout(new GridLayout(2, false));
		GridData gdGrpOperationMode = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpOperationMode.setLayoutData(gdGrpOperationMode);
		this.grpOperationMode.setText(Messages.grpOperationMode);

		this.lblOneShotSelectFixed = new Label(this.grpOperationMode, SWT.NONE);
		GridData gdlblOneShotSelectFixed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		this.lblOneShotSelectFixed.setLayoutData(gdlblOneShotSelectFixed);
		this.lblOneShotSelectFixed.setText(Messages.lblOneShotSelectFixed);
	}

	/**
	 * Inits the conversion time grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initConversionTimeGrp(Composite parent, int style) {
		// The conversion-time group uses three columns. The frequency note has its own row,
		// followed by the mode row and the sampling-clock row (label plus a combo spanning two
		// columns) and the conversion-time row (label, combo, actual-value label).
		this.grpConversionTimeSetting = new Group(parent, style);
		GridLayout glgrpConversionTimeSetting = new GridLayout(3, false);
		this.grpConversionTimeSetting.setLayout(glgrpConversionTimeSetting);
		GridData gdgrpConversionTimeSettings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpConversionTimeSetting.setLayoutData(gdgrpConversionTimeSettings);
		this.grpConversionTimeSetting.setText(Messages.grpConversionTimeSetting);

		// The frequency note spans all three columns and uses the shared hint colour.
		this.lblFreqMaxInfo = new Label(this.grpConversionTimeSetting, SWT.NONE);
		GridData gdlblFreqMaxInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        this.lblFreqMaxInfo.setLayoutData(gdlblFreqMaxInfo);
		this.lblFreqMaxInfo.setText(Messages.lblFreqMaxInfo);
		this.lblFreqMaxInfo.setForeground(this.getDisplay().getSystemColor(36));
		
		// Only this label in the first column gets the first-column width hint. GridLayout sizes a
		// column to its widest cell, so the hint also sets the width of the unhinted labels below
		// it.
		this.lblConversionTimeMode = new Label(this.grpConversionTimeSetting, SWT.NONE);
		GridData gdlblConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblConversionTimeMode.widthHint = this.firstColWidth;
		this.lblConversionTimeMode.setLayoutData(gdlblConversionTimeMode);
		
		this.cmbConversionTimeMode = new Combo(this.grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gdcmbConversionTimeMode = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbConversionTimeMode.widthHint = this.comboxWidth;
		this.cmbConversionTimeMode.setLayoutData(gdcmbConversionTimeMode);
		
		// This label gets literal text and no layout data. It takes its width from the column, and
		// initializeUI later attaches LabelBindingOption to it through
		// labelAndComboBindingWrapper.
		this.lblSamplingClock = new Label(this.grpConversionTimeSetting, SWT.NONE);
		this.lblSamplingClock.setText("Sampling clock cycles"); //$NON-NLS-1$
		
		this.cmbSamplingClock = new Combo(this.grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gdcmbSamplingClock = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gdcmbSamplingClock.widthHint = this.comboxWidth;
		this.cmbSamplingClock.setLayoutData(gdcmbSamplingClock);

		this.lblConversionTime = new Label(this.grpConversionTimeSetting, SWT.NONE);
		this.lblConversionTime.setText(Messages.lblConversionTime);
		// The conversion-time combo spans one column, which leaves column three for the label
		// showing the actual value.
		this.cmbConversionTime = new Combo(this.grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gdcmbConversionTime = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdcmbConversionTime.widthHint = this.comboxWidth;
		this.cmbConversionTime.setLayoutData(gdcmbConversionTime);

		// The actual-value label reuses the first-column width as its hint, is indented 15 px, and
		// starts with Messages.lblActualConversionTime until LabelTextBindingToOptionActualValue
		// updates it.
		this.lblActualConversionTime = new Label(this.grpConversionTimeSetting, SWT.NONE);
		GridData gdlblActualConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblActualConversionTime.widthHint = this.firstColWidth;
		gdlblActualConversionTime.horizontalIndent = 15;
		this.lblActualConversionTime.setLayoutData(gdlblActualConversionTime);
		this.lblActualConversionTime.setText(Messages.lblActualConversionTime);
		this.lblActualConversionTime.setForeground(this.getDisplay().getSystemColor(36));
	}

	/**
	 * Inits the conversion result grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initConversionResultGrp(Composite parent, int style) {
		// The conversion-result group uses two columns: each radio spans both and takes its own
		// row, and each bound value is a label-and-text row.
		this.grpConversionResultSetting = new Group(parent, style);
		GridLayout glgrpConversionResultSetting = new GridLayout(2, false);
		this.grpConversionResultSetting.setLayout(glgrpConversionResultSetting);
		GridData gdgrpConversionResultSettings = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.grpConversionResultSetting.setLayoutData(gdgrpConversionResultSettings);
		this.grpConversionResultSetting.setText(Messages.grpConversionResultSetting);

		// The two radios share this group as parent, so selecting one clears the other, giving one
		// exclusive choice of interrupt condition.
		this.btnGenerateINTBetween = new Button(this.grpConversionResultSetting, SWT.RADIO);
		this.btnGenerateINTBetween.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		this.btnGenerateINTBeyond = new Button(this.grpConversionResultSetting, SWT.RADIO);
		this.btnGenerateINTBeyond.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		this.lblUpperBoundValue = new Label(this.grpConversionResultSetting, SWT.NONE);
		GridData gdlblUpperBoundValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUpperBoundValue.widthHint = this.firstColWidth;
		this.lblUpperBoundValue.setLayoutData(gdlblUpperBoundValue);
		// The upper-bound field is 10 px wider than a combo, for example 230 px when comboxWidth
		// is 220. Its content comes from TextBindingItem.
		this.txtUpperBoundValue = new Text(this.grpConversionResultSetting, SWT.BORDER);
		GridData gdtxtUpperBoundValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtUpperBoundValue.widthHint = this.comboxWidth + 10;
		this.txtUpperBoundValue.setLayoutData(gdtxtUpperBoundValue);

		// The lower-bound label has no layout data; its column width comes from the upper-bound
		// label's first-column hint.
		this.lblLowerBoundValue = new Label(this.grpConversionResultSetting, SWT.NONE);
		this.txtLowerBoundValue = new Text(this.grpConversionResultSetting, SWT.BORDER);
		GridData gdtxtLowerBoundValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtLowerBoundValue.widthHint = this.comboxWidth + 10;
		this.txtLowerBoundValue.setLayoutData(gdtxtLowerBoundValue);
	}
	
	/**
	 * Inits the interrupt grp.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void initInterruptGrp(Composite parent, int style) {
		// The interrupt group has three columns. For each of the four channels there is a row with
		// the enable check box, the priority label and the priority combo, followed by a
		// store-info check box that spans all three columns on its own row.
		this.grpInterruptSetting = new Group(parent, style);
		this.grpInterruptSetting.setLayout(new GridLayout(3, false));

		// This group grabs horizontal space like the resolution group, so the composite column
		// widens to fit the widest of them.
		GridData gdGrpintSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		this.grpInterruptSetting.setLayoutData(gdGrpintSetting);
		this.grpInterruptSetting.setText(Messages.grpInterruptSetting);

		this.btnUseAd0Interrupt = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnUseAd0Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUseAd0Interrupt.widthHint = this.firstColWidth;
		this.btnUseAd0Interrupt.setLayoutData(gdbtnUseAd0Interrupt);

		this.lblAD0IntPriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gdlblIntAD0Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntAD0Priority.widthHint = this.secondColWidth;
		this.lblAD0IntPriority.setLayoutData(gdlblIntAD0Priority);
		this.cmbAD0IntPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbAD0IntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The combo is narrowed so that the label and combo together take about one combo width.
		// With comboxWidth 220 and secondColWidth 85, the combo gets 220 - 85 - 10 = 125 px.
		gdcmbAD0IntPriority.widthHint = this.comboxWidth - this.secondColWidth - 10;
		this.cmbAD0IntPriority.setLayoutData(gdcmbAD0IntPriority);

		// The store-info check box spans all three columns, so the next channel's enable check box
		// starts a new row.
		this.btnStoreAD0IntInfo = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnStoreAD0IntInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnStoreAD0IntInfo.setLayoutData(gdbtnStoreAD0IntInfo);
		
		// Channel 1 repeats the channel 0 row pair, using the same width arithmetic.
		this.btnUseAd1Interrupt = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnUseAd1Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUseAd1Interrupt.widthHint = this.firstColWidth;
		this.btnUseAd1Interrupt.setLayoutData(gdbtnUseAd1Interrupt);
		
		this.lblAD1IntPriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gdlblIntAD1Priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntAD1Priority.widthHint = this.secondColWidth;
		this.lblAD1IntPriority.setLayoutData(gdlblIntAD1Priority);
		this.cmbAD1IntPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbAD1IntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAD1IntPriority.widthHint = this.comboxWidth - this.secondColWidth - 10;
		this.cmbAD1IntPriority.setLayoutData(gdcmbAD1IntPriority);
		
		this.btnStoreAD1IntInfo = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnStoreAD1IntInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnStoreAD1IntInfo.setLayoutData(gdbtnStoreAD1IntInfo);
		
		// Channel 2 repeats the channel 0 row pair.
		this.btnUseAd2Interrupt = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnUseAd2Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUseAd2Interrupt.widthHint = this.firstColWidth;
		this.btnUseAd2Interrupt.setLayoutData(gdbtnUseAd2Interrupt);
		
		this.lblAD2IntPriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gdlblAD2IntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD2IntPriority.widthHint = this.secondColWidth;
		this.lblAD2IntPriority.setLayoutData(gdlblAD2IntPriority);
		this.cmbAD2IntPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbAD2IntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAD2IntPriority.widthHint = this.comboxWidth - this.secondColWidth - 10;
		this.cmbAD2IntPriority.setLayoutData(gdcmbAD2IntPriority);
		
		this.btnStoreAD2IntInfo = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnStoreAD2IntInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnStoreAD2IntInfo.setLayoutData(gdbtnStoreAD2IntInfo);
		
		// Channel 3 repeats the channel 0 row pair and is the last child of the group.
		this.btnUseAd3Interrupt = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnUseAd3Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnUseAd3Interrupt.widthHint = this.firstColWidth;
		this.btnUseAd3Interrupt.setLayoutData(gdbtnUseAd3Interrupt);
		
		this.lblAD3IntPriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gdlblAD3IntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblAD3IntPriority.widthHint = this.secondColWidth;
		this.lblAD3IntPriority.setLayoutData(gdlblAD3IntPriority);
		this.cmbAD3IntPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbAD3IntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbAD3IntPriority.widthHint = this.comboxWidth - this.secondColWidth - 10;
		this.cmbAD3IntPriority.setLayoutData(gdcmbAD3IntPriority);
		
		this.btnStoreAD3IntInfo = new Button(this.grpInterruptSetting, SWT.CHECK);
		GridData gdbtnStoreAD3IntInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		this.btnStoreAD3IntInfo.setLayoutData(gdbtnStoreAD3IntInfo);
	}

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption() {
    }
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	protected void initializeUI() {
		// The option source is taken from the allocatable through its adapter and is dereferenced
		// by every call below without a check. Each option is looked up by string ID, so an ID
		// that does not match leaves the affected widgets unbound where a wrapper or null check is
		// used.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// comparator operation
		IOption optOperation = options.getOption("comparatorOperation"); //$NON-NLS-1$
		// Both radios are bound to items of one option, told apart only by item ID. Each radio
		// therefore reflects whether its own item is the option's current choice.
		this.radioButtonBindingWrapper(btnStop, optOperation, "stop"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btnOperation, optOperation,
				"operation"); //$NON-NLS-1$

		// The resolution selector of AD.
		IOption optResolution = options.getOption("resolution"); //$NON-NLS-1$
		// The three resolution radios bind to the items 10bits, 8bits and 12bits of one option,
		// matching the three radios of the exclusive group.
		this.radioButtonBindingWrapper(btn10Bits, optResolution, "10bits"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btn8Bits, optResolution, "8bits"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btn12Bits, optResolution, "12bits"); //$NON-NLS-1$

		// VREF positive
		IOption optVrefPositive = options.getOption("vrefPositive"); //$NON-NLS-1$
		// The positive-reference radios bind to three items of one option. The item ID
		// internalReferenceVoltage must match the option's item exactly, since it is passed
		// straight to getItem.
		this.radioButtonBindingWrapper(btnVDD, optVrefPositive, "vdd"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btnAVREFP, optVrefPositive, "avrefp"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btnInternalVoltage, optVrefPositive,
				"internalReferenceVoltage"); //$NON-NLS-1$

		// VREF Negative
		IOption optVrefNegative = options.getOption("vrefNegative"); //$NON-NLS-1$
		// The negative-reference pair binds to two items of a separate option, just as the two
		// radios sit in a separate group.
		this.radioButtonBindingWrapper(btnVSS, optVrefNegative, "vss"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btnAVREFM, optVrefNegative, "avrefm"); //$NON-NLS-1$
		
		// Sampling and hold setting.
		this.labelAndComboBindingWrapper(lblSHSamplingMode, cmbSHSamplingMode, options.getOption("SimultaneousMode")); //$NON-NLS-1$
		// This binding is constructed directly rather than through a wrapper, and it receives the
		// same SimultaneousMode option as the mode combo above; getOption is called again rather
		// than reusing a variable.
		new SimultaneousTextBindingOption(lblSHSamplingInfo, options.getOption("SimultaneousMode")); //$NON-NLS-1$
		
		this.labelAndComboBindingWrapper(lblSHSamplingTrigger, cmbSHSamplingTrigger, options.getOption("SHTriggerSource")); //$NON-NLS-1$
		// The hint label is bound to the item name of the trigger-source option, while the label
		// and combo on the same row are bound to the option itself.
		new LabelTextBindingToItemName(lblSHSamplingTriggerInfo, options.getOption("SHTriggerSource")); //$NON-NLS-1$
		
		// For the first input, the label follows only the option's enabled state, and the combo is
		// bound directly rather than through labelAndComboBindingWrapper.
		new LabelEnableBindingToOptionEnable(lblSH1InputSource, options.getOption("FirstSHInput")); //$NON-NLS-1$
		new ComboBindingOption(this.cmbSH1InputSource, options.getOption("FirstSHInput")); //$NON-NLS-1$
		
		new LabelEnableBindingToOptionEnable(lblSH2InputSource, options.getOption("SecondSHInput")); //$NON-NLS-1$
		// The second and third inputs bind only the enabled state of the label and the text field;
		// the fixed ANI texts set in initSHSamplingGrp stay as they are.
		new TextEnableBindingToOptionEnable(txtSH2InputSource, options.getOption("SecondSHInput")); //$NON-NLS-1$
		
		new LabelEnableBindingToOptionEnable(lblSH3InputSource, options.getOption("ThirdSHInput")); //$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtSH3InputSource, options.getOption("ThirdSHInput")); //$NON-NLS-1$
		
		// The priority label and text field follow the enabled state of the simultaneous priority
		// option only.
		new LabelEnableBindingToOptionEnable(lblSHSamplingPriority, options.getOption("SimultaneousPriority")); //$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtSHSamplingPriority, options.getOption("SimultaneousPriority")); //$NON-NLS-1$
		
		// AD0 Setting.
		this.checkButtonBindingWrapper(btnUseAd0, options.getOption("ADS0Enable")); //$NON-NLS-1$
		// Channel 0 binds its enable check box to ADS0Enable. Its trigger-source option drives
		// both the combo and the hint label, and its input and priority options each drive a
		// label-and-combo pair.
		this.labelAndComboBindingWrapper(lblAD0TriggerSource, this.cmbAD0TriggerSource, options.getOption("ADS0TriggerSource")); //$NON-NLS-1$
		new LabelTextBindingToItemName(lblAD0TriggerHintInfo, options.getOption("ADS0TriggerSource")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD0InputSource, cmbAD0InputSource, options.getOption("ADS0Input")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD0Priority, cmbAD0Priority, options.getOption("ADS0Priority")); //$NON-NLS-1$

		// AD1 Setting.
		this.checkButtonBindingWrapper(btnUseAd1, options.getOption("ADS1Enable")); //$NON-NLS-1$
		// Channel 1 uses the same pattern with the ADS1 option IDs.
		this.labelAndComboBindingWrapper(lblAD1TriggerSource, this.cmbAD1TriggerSource, options.getOption("ADS1TriggerSource")); //$NON-NLS-1$
		new LabelTextBindingToItemName(lblAD1TriggerHintInfo, options.getOption("ADS1TriggerSource")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD1InputSource, cmbAD1InputSource, options.getOption("ADS1Input")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD1Priority, cmbAD1Priority, options.getOption("ADS1Priority")); //$NON-NLS-1$

		// AD2 Setting.
		this.checkButtonBindingWrapper(btnUseAd2, options.getOption("ADS2Enable")); //$NON-NLS-1$
		// Channel 2 uses the same pattern with the ADS2 option IDs.
		this.labelAndComboBindingWrapper(lblAD2TriggerSource, this.cmbAD2TriggerSource, options.getOption("ADS2TriggerSource")); //$NON-NLS-1$
		new LabelTextBindingToItemName(lblAD2TriggerHintInfo, options.getOption("ADS2TriggerSource")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD2InputSource, cmbAD2InputSource, options.getOption("ADS2Input")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD2Priority, cmbAD2Priority, options.getOption("ADS2Priority")); //$NON-NLS-1$

		// AD3 Setting.
		this.checkButtonBindingWrapper(btnUseAd3, options.getOption("ADS3Enable")); //$NON-NLS-1$
		// Channel 3 uses the same pattern with the ADS3 option IDs.
		this.labelAndComboBindingWrapper(lblAD3TriggerSource, this.cmbAD3TriggerSource, options.getOption("ADS3TriggerSource")); //$NON-NLS-1$
		new LabelTextBindingToItemName(lblAD3TriggerHintInfo, options.getOption("ADS3TriggerSource")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD3InputSource, cmbAD3InputSource, options.getOption("ADS3Input")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD3Priority, cmbAD3Priority, options.getOption("ADS3Priority")); //$NON-NLS-1$

		// Conversion time
		this.labelAndComboBindingWrapper(lblConversionTimeMode, cmbConversionTimeMode, options.getOption("conversionTimeMode")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblSamplingClock, cmbSamplingClock, options.getOption("samplingClock")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblConversionTime, cmbConversionTime, options.getOption("conversionTime")); //$NON-NLS-1$
		// The same conversionTime option drives both the combo and this label, which shows the
		// option's actual value instead of its selected item.
		new LabelTextBindingToOptionActualValue(lblActualConversionTime, options.getOption("conversionTime")); //$NON-NLS-1$

		// Conversion result
		IOption optIntadGenCond = options.getOption("intadGenerateCondition"); //$NON-NLS-1$
		// The between and beyond radios bind to two items of one option, matching their single
		// exclusive group.
		this.radioButtonBindingWrapper(btnGenerateINTBetween, optIntadGenCond, "betweenUpAndLow"); //$NON-NLS-1$
		this.radioButtonBindingWrapper(btnGenerateINTBeyond, optIntadGenCond, "beyondUpAndLow"); //$NON-NLS-1$
		IOption optADUL = options.getOption("upperBoundValue"); //$NON-NLS-1$
		// Both bound-value options are checked for null here, because they are bound by direct
		// construction rather than through a wrapper. The item returned by getItem is cast to
		// IDynamicItem, so an item of another type would throw ClassCastException.
		if (optADUL != null) {
			new LabelTextBindingToOptionName(lblUpperBoundValue, optADUL);
			new TextBindingItem(this.txtUpperBoundValue, (IDynamicItem) optADUL.getItem("upperValue")); //$NON-NLS-1$
		}
		// The lower bound mirrors the upper bound, using the option lowerBoundValue and the item
		// lowerValue.
		IOption optADLL = options.getOption("lowerBoundValue"); //$NON-NLS-1$
		if (optADLL != null) {
			new LabelTextBindingToOptionName(lblLowerBoundValue, optADLL);
			new TextBindingItem(this.txtLowerBoundValue, (IDynamicItem) optADLL.getItem("lowerValue")); //$NON-NLS-1$
		}

		// INTAD Setting
		this.checkButtonBindingWrapper(this.btnUseAd0Interrupt, options.getOption("intadUsed")); //$NON-NLS-1$
		// Channel 0 uses the option IDs intadUsed and intadPriority with no digit, while channels
		// 1 to 3 put their number in the ID. The store-info options use ADS0 to ADS3 throughout.
		this.labelAndComboBindingWrapper(lblAD0IntPriority, cmbAD0IntPriority, options.getOption("intadPriority")); //$NON-NLS-1$
		this.checkButtonBindingWrapper(this.btnStoreAD0IntInfo, options.getOption("storeInfoADS0")); //$NON-NLS-1$
		// Channel 1 binds its enable check box, priority pair and store-info check box to
		// intad1Used, intad1Priority and storeInfoADS1.
		this.checkButtonBindingWrapper(this.btnUseAd1Interrupt, options.getOption("intad1Used")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD1IntPriority, cmbAD1IntPriority, options.getOption("intad1Priority")); //$NON-NLS-1$
		this.checkButtonBindingWrapper(this.btnStoreAD1IntInfo, options.getOption("storeInfoADS1")); //$NON-NLS-1$
		// Channel 2 follows the same pattern with its numbered option IDs.
		this.checkButtonBindingWrapper(this.btnUseAd2Interrupt, options.getOption("intad2Used")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD2IntPriority, cmbAD2IntPriority, options.getOption("intad2Priority")); //$NON-NLS-1$
		this.checkButtonBindingWrapper(this.btnStoreAD2IntInfo, options.getOption("storeInfoADS2")); //$NON-NLS-1$
		// Channel 3 follows the same pattern with its numbered option IDs.
		this.checkButtonBindingWrapper(this.btnUseAd3Interrupt, options.getOption("intad3Used")); //$NON-NLS-1$
		this.labelAndComboBindingWrapper(lblAD3IntPriority, cmbAD3IntPriority, options.getOption("intad3Priority")); //$NON-NLS-1$
		this.checkButtonBindingWrapper(this.btnStoreAD3IntInfo, options.getOption("storeInfoADS3")); //$NON-NLS-1$
	}

	/**
	 * Radio button binding wrapper.
	 * 
	 * @param btn
	 *            the btn
	 * @param opt
	 *            the opt
	 * @param itemID
	 *            the item id
	 */
	protected void radioButtonBindingWrapper(Button btn, IOption opt,
			String itemID) {
		// When the option is null, no binding is made and the button keeps the state set in its
		// init method. When the option exists, the result of getItem is passed on without a check.
		if (opt != null) {
			new RadioButtonBindingItem(btn,
					opt.getItem(itemID));
		}
	}
	
	/**
	 * Check button binding wrapper.
	 * 
	 * @param btn
	 *            the btn
	 * @param opt
	 *            the opt
	 */
	protected void checkButtonBindingWrapper(Button btn, IOption opt) {
		// Every check box is bound to the item with ID checked on its option, so each option used
		// here must have an item under that exact ID.
		if (opt != null) {
			new CheckButtonBindingItem(btn,
					opt.getItem("checked")); //$NON-NLS-1$
		}
	}	
	
	/**
	 * Wrapper for binding label and combo option.
	 * 
	 * @param lbl
	 *            the label object.
	 * @param cmb
	 *            the combo object.
	 * @param opt
	 *            the bound option.
	 */
	protected void labelAndComboBindingWrapper(Label lbl, Combo cmb,
			IOption opt) {
		// The label and the combo are bound to the same option, and either both are bound or
		// neither is, so a label never describes an option whose combo is left unbound.
		if (opt != null) {
			new LabelBindingOption(lbl, opt);
			new ComboBindingOption(cmb, opt);
		}
	}

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI() {
    }
}
