/*
 * Builds an SWT settings panel for an I2C-style serial master and ties each widget to a
 * configuration option. The constructor measures a reference message to get a zoom factor and
 * derives pixel widths from it. It then stacks eight groups in a one-column grid: transfer rate,
 * noise filter, SDA output delay, timeout, other functions, drive strength, interrupts and
 * callbacks. initializeOption looks up every option by key from the allocatable's
 * IAllocatableOptionSource and stores it in fields. initializeUI reads those fields to create
 * binding objects between widgets and options, and disposes widgets whose optional option is
 * absent, so it needs both the constructor's widgets and initializeOption's fields in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Subclasses can replace the timeout, other-function and drive-strength groups by overriding the
 * protected create methods the constructor calls, and can change the drive-strength bindings by
 * overriding initDriveStrengthSettingGUI.
 */
public class RiicMasterLayout extends AbstractComposite
{
	/**
	 * Pixel sizes set in the constructor as ceil(zoomFactor times a base size) and then used as
	 * GridData width hints and indents.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;
	protected int textWidth;
	protected int horizWidth;
	protected int lblWidth;
	
	/**
	 * horizWidth1 indents the kbps unit label, and half of it indents the actual-value label;
	 * horizWidth2 indents the SDA counter text field and its MHz label.
	 */
	protected int horizWidth1;
	protected int horizWidth2;
	
	protected String filtermode;
	protected String resource;
	
    /**
     * Baud-rate row: the option, its name label, an editable combo, a unit label and a label fed
     * by the option's FreeValue item.
     */
    protected IOption optBaudrate;
    protected Label lblBaudrate;
    protected Combo cmbBaudrate;
    protected Label lblkbps;
    protected Label lblactualValuexxError;
    
	/**
	 * Widgets created by the constructor and the create methods; initializeUI binds them to the
	 * option fields below, and may dispose some of them when their option is missing.
	 */
	protected Text txtSDAOutput;
	protected Button btnEnableNoiseFilter;
	protected Label lblNoiseFilterStage;
	protected Combo cmbNoiseFilterStage;
	protected Button btnEnableSdaOutput;
	protected Label lblSdaOutputDelay;
	protected Combo cmbSDAOutputClock;
	protected Label lblmhz;
	protected Label lblSdaOutputDelay1;
	protected Combo cmbSDAOutputValue;
	protected Button btnEnableTimeoutFunction;
	protected Label lblDetectionCondition;
	protected Label lblDetectionTime;
	protected Combo cmbDetectionCondition;
	protected Combo cmbDetectionTime;
	protected Button btnEnableSlaveArbitrationlost;
	protected Button btnEnableTransferOperation;
	protected Button btnEnableNackTransmission;
	protected Label lblTransmitDataEmpty;
	protected Combo cmbTransmitDataEmpty;
	protected Label lblTransmitEndInterrupt;
	protected Combo cmbTransmitEndInterrupt;
	protected Label lblReceiveDataFull;
	protected Combo cmbReceiveDataFull;
	protected Button btnEnableTimeoutInterrupt;
	protected Button btnEnableArbitrationlostInterrupt;
	protected Button btnEnableNackReception;
	protected Button btnTransferEnd;
	protected Button btnReceiveEnd;
	protected Button btnReceiveError;
	/**
	 * Kept as a field so initDriveStrengthSettingGUI can dispose the whole group when neither
	 * drive-strength option exists.
	 */
	protected Group grpDriveStrengthSetting;
	protected Label lblDriveStrengthCaution;
	protected Label lblRIICnSCLDriveStrength;
	protected Label lblRIICnSDADriveStrength;
	protected Combo cmbRIICnSCLDriveStrength;
	protected Combo cmbRIICnSDADriveStrength;
	protected Label lblPriority;
	protected Combo cmbpriority;
	
	
	/**
	 * Filled by initializeOption and null until it runs; initializeUI reads them directly, so it
	 * must run afterwards.
	 */
	protected IOption optNoiseEnable;
	protected IOption optNoiseStage;
	protected IOption optSDAEnable;
	protected IOption optSDAClock;
	protected IOption optSDAValue;
	protected IOption optTimeOutEnable;
	protected IOption optDeteCondition;
	protected IOption optDeteTime;
	protected IOption optEnableArbitration;
	protected IOption optEnableNACKTransmission;
	protected IOption optEnableTransfer;
	protected IOption optRIICnSCLDriveStrength;
	protected IOption optRIICnSDADriveStrength;
	protected IOption optTI;
	protected IOption optTEI;
	protected IOption optRI;
	protected IOption optTMOI;
	protected IOption optALI;
	protected IOption optNAKI;
	protected IOption optPriority;
	protected IOption optTransferEnd;
	protected IOption optReceiveEnd;
	protected IOption optReceiveError;
	
	/**
	 * Scale factor derived from the pixel width of a reference message
	 */
	protected double zoomFactor;
	
	protected void calculateZoomFactor() 
	{
	    // Measures Messages.lengthMessage in this composite's font with a temporary GC and divides
	    // the pixel width by 60 when the default language is Japanese and by 61 otherwise. For
	    // example, a 122-pixel message in an English locale gives 122 / 61 = 2.0.
	    GC gc = new GC(this);
	    
	    // Comparing against new Locale("ja").getLanguage() uses the same normalised form that
	    // Locale returns for the default language.
	    final String lang = Locale.getDefault().getLanguage();
        boolean isJapanese = lang.equals(new Locale("ja").getLanguage());
        
        if (isJapanese) 
        {
            // The cast to double keeps the fraction; plain int division would turn, say, 100 / 60
            // into 1 instead of about 1.67.
            zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x / (60);    
        } 
        else 
        {
            zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x / (61);
        }
	    
	    // A GC holds a native resource, so it is disposed here after the single measurement and is
	    // never kept in a field.
	    gc.dispose();
	}

	/**
	 * Constructor 
	 * @param parent
	 * @param style
	 */
	public RiicMasterLayout(Composite parent, int style) 
	{
		
		// The parent constructor runs first, so this composite exists and has a font by the time
		// it is measured.
		super(parent, style);
		
		//Calculate zoom factor
        if (zoomFactor == 0) 
        {
            // Measured only while zoomFactor is still zero. Each width below is ceil(zoomFactor ×
            // base). With zoomFactor 2.0 this gives firstColWidth 670, comboItemWidth 420,
            // textWidth 100, lblWidth 800, horizWidth1 60 and horizWidth2 10; with 1.1,
            // firstColWidth is ceil(368.5) = 369.
            calculateZoomFactor();
        } 
		
		
		 // left column width (label, group)
		firstColWidth = (int)Math.ceil(zoomFactor * 335);

        // combo
		comboItemWidth = (int)Math.ceil(zoomFactor * 210);

        // text (SDA counter)
		textWidth = (int)Math.ceil(zoomFactor * 50);         

        // label
		lblWidth = (int)Math.ceil(zoomFactor * 400);

        // horizontal indentation
		horizWidth1 = (int)Math.ceil(zoomFactor * 30);              
		horizWidth2 = (int)Math.ceil(zoomFactor * 5);
		
		// One column, so each group sits below the previous one in creation order; moving a create
		// call moves its group on screen.
		setLayout(new GridLayout(1, false));
		
		Group grpTransferRateSetting = new Group(this, SWT.NONE);
		// Four columns keep the whole baud-rate row on one line: name label, combo, kbps unit and
		// actual-value label.
		GridLayout glgrpTransferRateSetting = new GridLayout(4, false);
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTransferRateSetting.setText(Messages.abstractBaudrateLayout);
		
		lblBaudrate = new Label(grpTransferRateSetting, SWT.None);
		GridData gdlblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// At zoom 2.0 this is 670 / 2 - 10 = 325 pixels, and the combo below gets 420 / 2 = 210.
		gdlblBaudrate.widthHint = firstColWidth/2 - 10;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setText("Baudrate");
		// Style SWT.None instead of READ_ONLY leaves the combo editable, so a value can be typed
		// as well as picked.
		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.None);
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth/2;
		cmbBaudrate.setLayoutData(gdcombo);
		
		lblkbps = new Label(grpTransferRateSetting, SWT.None);
		lblkbps.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblkbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblkbps.horizontalIndent = horizWidth1;
		lblkbps.setLayoutData(gdlblkbps);	
		lblkbps.setText("(kbps)");
		
		lblactualValuexxError = new Label(grpTransferRateSetting, SWT.None);
		lblactualValuexxError.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblactualValuexxError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half of horizWidth1, 30 pixels at zoom 2.0, with the label as wide as lblWidth (800 at
		// that zoom).
		gdlblactualValuexxError.horizontalIndent = horizWidth1/2;
		gdlblactualValuexxError.widthHint = lblWidth;
		lblactualValuexxError.setLayoutData(gdlblactualValuexxError);	
		lblactualValuexxError.setText(Messages.abstractbaudratevalue);
		
		Group grpNoiseFilterSetting = new Group(this, SWT.NONE);
		// Two columns: the checkbox and a spacer form the first row, and the stage label and combo
		// form the second.
		grpNoiseFilterSetting.setLayout(new GridLayout(2, false));
		grpNoiseFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNoiseFilterSetting.setText(Messages.abstractNoiseFilterLayout);
		
		btnEnableNoiseFilter = new Button(grpNoiseFilterSetting, SWT.CHECK);
		btnEnableNoiseFilter.setText("Enable noise filter");
		// Empty label fills the second cell so the stage label starts a new row.
		new Label(grpNoiseFilterSetting, SWT.None);
		
		lblNoiseFilterStage = new Label(grpNoiseFilterSetting, SWT.None);
		GridData gdlblNoiseFilterStage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNoiseFilterStage.widthHint = firstColWidth;
		lblNoiseFilterStage.setLayoutData(gdlblNoiseFilterStage);	
		lblNoiseFilterStage.setText("Noise filter stage");
		cmbNoiseFilterStage = new Combo(grpNoiseFilterSetting, SWT.READ_ONLY);
		GridData gdcombo4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo4.widthHint = comboItemWidth;
		cmbNoiseFilterStage.setLayoutData(gdcombo4);
		
		Group grpSdaOutputDelay = new Group(this, SWT.NONE);
		grpSdaOutputDelay.setLayout(new GridLayout(4, false));
		grpSdaOutputDelay.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSdaOutputDelay.setText(Messages.abstractSDADelayLayout);
		
		btnEnableSdaOutput = new Button(grpSdaOutputDelay, SWT.CHECK);
		btnEnableSdaOutput.setText("Enable SDA output delay");
		// Three empty labels complete the four-column first row after the checkbox.
		new Label(grpSdaOutputDelay, SWT.None);
		new Label(grpSdaOutputDelay, SWT.None);
		new Label(grpSdaOutputDelay, SWT.None);
		
		lblSdaOutputDelay = new Label(grpSdaOutputDelay, SWT.None);
		GridData gdlblSdaOutputDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSdaOutputDelay.widthHint = firstColWidth;
		lblSdaOutputDelay.setLayoutData(gdlblSdaOutputDelay);	
		lblSdaOutputDelay.setText("SDA output delay counter clock");
		cmbSDAOutputClock = new Combo(grpSdaOutputDelay, SWT.READ_ONLY);
		GridData gdcombo5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo5.widthHint = comboItemWidth;
		cmbSDAOutputClock.setLayoutData(gdcombo5);
		
		// READ_ONLY with a border: the value is shown in an input-styled box but cannot be typed
		// into.
		txtSDAOutput = new Text(grpSdaOutputDelay, SWT.BORDER | SWT.READ_ONLY);
		GridData gdtext3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtext3.horizontalIndent = horizWidth2;
		gdtext3.widthHint = textWidth;
		txtSDAOutput.setLayoutData(gdtext3);
		
		lblmhz = new Label(grpSdaOutputDelay, SWT.None);
		GridData gdlblmhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblmhz.horizontalIndent = horizWidth2;
		lblmhz.setLayoutData(gdlblmhz);
		lblmhz.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblmhz.setText("(MHz)");
		
		lblSdaOutputDelay1 = new Label(grpSdaOutputDelay, SWT.None);
		lblSdaOutputDelay1.setText("SDA output delay counter value");
		cmbSDAOutputValue = new Combo(grpSdaOutputDelay, SWT.READ_ONLY);
		GridData gdcombo6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo6.widthHint = comboItemWidth;
		cmbSDAOutputValue.setLayoutData(gdcombo6);
		// Two empty labels fill the last two cells of the counter-value row, whose label and combo
		// take only the first two.
		new Label(grpSdaOutputDelay, SWT.None);
		new Label(grpSdaOutputDelay, SWT.None);
		
		// These three calls add the timeout, other-function and drive-strength groups, in that
		// order, between the SDA and interrupt groups.
		createTimeoutSettingGUI();   // Create timeout setting
		
		createOtherSettingGUI();     // Create other setting
		
		// Unlike the other two create methods, this one takes its parent and style as arguments
		// instead of using this directly.
		createDriveStrengthSettingGUI(this, SWT.NONE);    // Create drive strength setting
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		// Two columns give rows of label plus combo for TI, TEI and RI, then the TMOI checkbox
		// with a spacer, then the ALI and NAKI checkboxes, then priority.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdGrpInterruptSetting);
		grpInterruptSetting.setText(Messages.abstractInterruptLayout);
		
		lblTransmitDataEmpty = new Label(grpInterruptSetting, SWT.None);
		GridData gd_lblTransmitDataEmpty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTransmitDataEmpty.widthHint = firstColWidth;
		lblTransmitDataEmpty.setLayoutData(gd_lblTransmitDataEmpty);
		lblTransmitDataEmpty.setText("Transmit data empty interrupt (TI)");
		cmbTransmitDataEmpty = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo9.widthHint = comboItemWidth;
		cmbTransmitDataEmpty.setLayoutData(gd_combo9);
		
		lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.None);
		lblTransmitEndInterrupt.setText("Transmit end interrupt (TEI)");
		cmbTransmitEndInterrupt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo10 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo10.widthHint = comboItemWidth;
		cmbTransmitEndInterrupt.setLayoutData(gd_combo10);
		
		
		lblReceiveDataFull = new Label(grpInterruptSetting, SWT.None);
		lblReceiveDataFull.setText("Receive data full interrupt (RI)");
		cmbReceiveDataFull = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo11 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo11.widthHint = comboItemWidth;
		cmbReceiveDataFull.setLayoutData(gd_combo11);
		btnEnableTimeoutInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableTimeoutInterrupt.setText("Enable timeout interrupt (TMOI)");
		// Spacer after the TMOI checkbox, so the ALI checkbox starts on a new row.
		new Label(grpInterruptSetting, SWT.None);
		
		btnEnableArbitrationlostInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns, so the checkbox takes a full row without a spacer label.
		btnEnableArbitrationlostInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnableArbitrationlostInterrupt.setText("Enable arbitration-lost interrupt (ALI)");
		
		btnEnableNackReception = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableNackReception.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnableNackReception.setText("Enable NACK reception interrupt (NAKI)");
		
		lblPriority = new Label(grpInterruptSetting, SWT.None);
		lblPriority.setText("Priority");
		cmbpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbpriority.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		Group grpCallbackFunctionSetting = new Group(this, SWT.NONE);
		// Three columns put the three callback checkboxes side by side in one row.
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpCallbackFunctionSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpCallbackFunctionSetting.setLayoutData(gdGrpCallbackFunctionSetting);
		grpCallbackFunctionSetting.setText(Messages.abstractCallBackLayout);
		
		btnTransferEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gd_btnTransferEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// In int arithmetic the multiply comes first: 670 * 2 / 3 = 1340 / 3 = 446, while for 335
		// the order matters, 670 / 3 = 223 against 335 / 3 * 2 = 222.
		gd_btnTransferEnd.widthHint = firstColWidth * 2/3;
		btnTransferEnd.setLayoutData(gd_btnTransferEnd);
		btnTransferEnd.setText("Transfer end");
		
		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gd_btnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnReceiveEnd.widthHint = firstColWidth * 2/3;
		btnReceiveEnd.setLayoutData(gd_btnReceiveEnd);
		btnReceiveEnd.setText("Receive end");
		
		btnReceiveError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		// The last checkbox grabs the remaining horizontal space in the row.
		btnReceiveError.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		btnReceiveError.setText("Receive error");
		
	}

	/**
	 * Create drive strength setting GUI
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style){
		// Two columns: the caution label on top, then one label and combo row each for the SCL and
		// SDA drive strengths.
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));
		lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.None);
		GridData gdlblDriveStrengthCaution = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		// The caution text is hinted at three first-column widths, e.g. 2010 pixels at zoom 2.0.
		gdlblDriveStrengthCaution.widthHint = firstColWidth * 3;
		lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
		lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		// NLS.bind puts "1" in place of {0} and the pin list in place of {1} in the caution
		// message.
		lblDriveStrengthCaution.setText(NLS.bind(Messages.lblDriveStrengthCaution, "1", "P2_0, P2_5, P22_0, P22_4"));

		lblRIICnSCLDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblRIICnSCLDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRIICnSCLDriveStrength.widthHint = firstColWidth;
		lblRIICnSCLDriveStrength.setLayoutData(gdlblRIICnSCLDriveStrength);	
		lblRIICnSCLDriveStrength.setText("RIICnSCL");
		cmbRIICnSCLDriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbRIICnSCLDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRIICnSCLDriveStrength.widthHint = comboItemWidth;
		cmbRIICnSCLDriveStrength.setLayoutData(gdcmbRIICnSCLDriveStrength);
		
		lblRIICnSDADriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblRIICnSDADriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRIICnSDADriveStrength.widthHint = firstColWidth;
		lblRIICnSDADriveStrength.setLayoutData(gdlblRIICnSDADriveStrength);	
		lblRIICnSDADriveStrength.setText("RIICnSDA");
		cmbRIICnSDADriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbRIICnSDADriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRIICnSDADriveStrength.widthHint = comboItemWidth; 
		cmbRIICnSDADriveStrength.setLayoutData(gdcmbRIICnSDADriveStrength);
	}
	
	/**
	 * Create timeout setting GUI
	 */
	protected void createTimeoutSettingGUI(){
		// Two columns: the enable checkbox with a spacer, then label and combo rows for the
		// detection condition and the detection time.
		Group grpTimeroutSetting = new Group(this, SWT.NONE);
		GridLayout glgrpTimeroutSetting = new GridLayout(2, false);
		grpTimeroutSetting.setLayout(glgrpTimeroutSetting);
		grpTimeroutSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTimeroutSetting.setText(Messages.abstractTimeoutLayout);
		
		btnEnableTimeoutFunction = new Button(grpTimeroutSetting, SWT.CHECK);
		GridData gdbtnEnableTimeoutFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Pinning the checkbox to firstColWidth keeps this group's combos in line with the other
		// groups' combos.
		gdbtnEnableTimeoutFunction.widthHint = firstColWidth;
		btnEnableTimeoutFunction.setLayoutData(gdbtnEnableTimeoutFunction);
		btnEnableTimeoutFunction.setText("Enable timeout function");
		
		// Spacer so the detection-condition label starts the second row.
		new Label(grpTimeroutSetting, SWT.None);
		lblDetectionCondition = new Label(grpTimeroutSetting, SWT.None);
		lblDetectionCondition.setText("Detection condition");
		cmbDetectionCondition = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gdcombo7 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdcombo7.widthHint = comboItemWidth;
		cmbDetectionCondition.setLayoutData(gdcombo7);
		
		lblDetectionTime = new Label(grpTimeroutSetting, SWT.None);
		lblDetectionTime.setText("Detection time");
		cmbDetectionTime = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gdcombo8 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcombo8.widthHint = comboItemWidth;
		cmbDetectionTime.setLayoutData(gdcombo8);
	}
	
	/**
	 * Create other setting GUI
	 */
	protected void createOtherSettingGUI(){
		// One column, so each checkbox gets its own row.
		Group grpOtherFunctionSetting = new Group(this, SWT.NONE);
		grpOtherFunctionSetting.setLayout(new GridLayout(1, false));
		GridData gdGrpOtherFunctionSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOtherFunctionSetting.setLayoutData(gdGrpOtherFunctionSetting);
		grpOtherFunctionSetting.setText(Messages.abstractOtherLayout);
		
		btnEnableSlaveArbitrationlost = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableSlaveArbitrationlost.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnEnableSlaveArbitrationlost.setText("Enable master arbitration-lost detection");
		
		btnEnableNackTransmission = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableNackTransmission.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnEnableNackTransmission.setText("Enable NACK transmission arbitration-lost detection");
		
		// initializeUI disposes this checkbox when the NACKReceptionFun option is absent.
		btnEnableTransferOperation = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableTransferOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		btnEnableTransferOperation.setText("Enable transfer operation during NACK reception");
		
	}

	/**
	 * Get options from allocatable
	 */
	@Override
	protected void initializeOption() 
	{
		
		// The allocatable is adapted to an option source, and each option is read by its string
		// key. initializeUI accepts a null result only for NACKReceptionFun and the two
		// drive-strength keys; every other option is dereferenced there without a check.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		//transfer rate setting 
		optBaudrate = options.getOption("Bitrate");
		
		//noise filter setting 
		optNoiseEnable = options.getOption("NoiseFilterEnable");
		// Noise-filter stage option; its label and combo are bound to it in initializeUI.
		optNoiseStage = options.getOption("NoiseFilterStage");
		
		//SDA output delay setting 
		optSDAEnable = options.getOption("SDAOutputEnable");
		// Clock and value options for the SDA output delay counter, each bound to a label and a
		// combo.
		optSDAClock = options.getOption("SDACounterClock");
		optSDAValue = options.getOption("SDACounterValue");              
		  
		//Timeout function setting 
		optTimeOutEnable = options.getOption("TimeOutEnable");
		// Detection condition and detection time, each shown as a label and read-only combo in the
		// timeout group.
		optDeteCondition = options.getOption("DeteCondition");
		optDeteTime = options.getOption("DeteTime");
		
		//Other function setting 
		optEnableArbitration = options.getOption("SlaveLostDeteFun");
		// Only the NACKReceptionFun option, stored in optEnableTransfer, may be missing; the other
		// two are bound unconditionally.
		optEnableNACKTransmission = options.getOption("NACKLostDeteFun");
		optEnableTransfer = options.getOption("NACKReceptionFun");
		
		//Drive Strength
		optRIICnSCLDriveStrength = options.getOption("RIICnSCLDriveStrength");
		// Either drive-strength option may be missing; initDriveStrengthSettingGUI checks each
		// one.
		optRIICnSDADriveStrength = options.getOption("RIICnSDADriveStrength");
		
		//interrupts setting 
		optTI = options.getOption("TXIInter");
		// TI, TEI and RI each back a combo; TMOI, ALI and NAKI back checkboxes through their
		// Enable item.
		optTEI = options.getOption("TEIInter");                      
		optRI = options.getOption("RXIInter");
		optTMOI = options.getOption("TMOIEnable");
		optALI = options.getOption("ALIEnable");
		optNAKI = options.getOption("NAKIEnable");
		// Priority option for the interrupt group, bound to lblPriority and cmbpriority.
		optPriority = options.getOption("GrpBL1Priority");
		
		//callback setting 
		optTransferEnd = options.getOption("TransferEnd");
		// Each callback option is bound through its Enable item to one of the three callback
		// checkboxes.
		optReceiveEnd = options.getOption("ReceiveEnd");
		optReceiveError = options.getOption("ReceiveError");
	}

	/**
	 * Initialize UI 
	 */
	@Override
	protected void initializeUI() {
		
		//transfer rate setting
		new LabelTextBindingToOptionName(lblBaudrate, optBaudrate);
		// The cast requires the FreeValue item to be an IDynamicItem, otherwise a
		// ClassCastException is thrown; the same item feeds the actual-value label on the next
		// line.
		new InputableComboBindingOption(cmbBaudrate, optBaudrate, (IDynamicItem)optBaudrate.getItem("FreeValue"));
		new LabelTextBindingToItemActualValue(lblactualValuexxError, optBaudrate.getItem("FreeValue"));
		
		//noise filter setting 
		new CheckButtonBindingItem(btnEnableNoiseFilter, optNoiseEnable.getItem("Enable"));
		new LabelBindingOption(lblNoiseFilterStage, optNoiseStage);
		new ComboBindingOption(cmbNoiseFilterStage, optNoiseStage);
		
		//SDA output delay setting
		new CheckButtonBindingItem(btnEnableSdaOutput, optSDAEnable.getItem("Enable"));
		// Label and combo pairs bind to the whole option, here the SDA counter clock and then the
		// counter value.
		new LabelBindingOption(lblSdaOutputDelay, optSDAClock);
		new TextEnableBindingToOptionEnable(txtSDAOutput, optSDAClock);
		new LabelEnableBindingToOptionEnable(lblmhz, optSDAClock);
		new ComboBindingOption(cmbSDAOutputClock, optSDAClock);	
		new LabelBindingOption(lblSdaOutputDelay1, optSDAValue);
		new ComboBindingOption(cmbSDAOutputValue, optSDAValue);	
		
		
		//Timeout function setting
		new CheckButtonBindingItem(btnEnableTimeoutFunction, optTimeOutEnable.getItem("Enable"));
		// The two timeout detection rows each get a label binding and a combo binding to their own
		// option.
		new LabelBindingOption(lblDetectionCondition, optDeteCondition);
		new ComboBindingOption(cmbDetectionCondition, optDeteCondition);
		new LabelBindingOption(lblDetectionTime, optDeteTime);
		new ComboBindingOption(cmbDetectionTime, optDeteTime);	

		
		//Other function setting
		new CheckButtonBindingItem(btnEnableSlaveArbitrationlost, optEnableArbitration.getItem("Enable"));
		
		// The NACK-reception option is optional: when it is absent the checkbox is disposed
		// instead of bound, so only a bound checkbox stays in the group.
		if(optEnableTransfer != null)	{
			new CheckButtonBindingItem(btnEnableTransferOperation, optEnableTransfer.getItem("Enable"));
		}	else {
			btnEnableTransferOperation.dispose();
		}
		
		new CheckButtonBindingItem(btnEnableNackTransmission, optEnableNACKTransmission.getItem("Enable"));
		
		//S interrupts setting
		//Transmit data empty interrupt (TI)
		new LabelTextBindingToOptionName(lblTransmitDataEmpty, optTI);
		// After this TI binding, the drive-strength group is bound or pruned by
		// initDriveStrengthSettingGUI, which may dispose single rows or the whole group.
		new ComboBindingOption(cmbTransmitDataEmpty, optTI);
		
		//DriveStrength
		initDriveStrengthSettingGUI();
		
		//Transmit end interrupt (TEI)
		new LabelTextBindingToOptionName(lblTransmitEndInterrupt, optTEI);
		new ComboBindingOption(cmbTransmitEndInterrupt, optTEI);	
		
		//Receive data full interrupt (RI)
		new LabelTextBindingToOptionName(lblReceiveDataFull, optRI);
		new ComboBindingOption(cmbReceiveDataFull, optRI);	
		
		//Enable timeout interrupt (TMOI)
		new CheckButtonBindingItem(btnEnableTimeoutInterrupt, optTMOI.getItem("Enable"));
		
		//Enable arbitration-lost interrupt (ALI)
		new CheckButtonBindingItem(btnEnableArbitrationlostInterrupt, optALI.getItem("Enable"));
		
		//Enable NACK reception interrupt (NAKI)
		new CheckButtonBindingItem(btnEnableNackReception, optNAKI.getItem("Enable"));
		
		// The priority row uses LabelBindingOption like the other option rows, unlike the TI, TEI
		// and RI labels, which use LabelTextBindingToOptionName.
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbpriority, optPriority);	
		
		
		//E interrupts setting
		
		//S callback setting
		new CheckButtonBindingItem(btnTransferEnd, optTransferEnd.getItem("Enable"));
		
		new CheckButtonBindingItem(btnReceiveEnd, optReceiveEnd.getItem("Enable"));
		
		new CheckButtonBindingItem(btnReceiveError, optReceiveError.getItem("Enable"));
		
		// The option source is fetched again in the same way as in initializeOption, to be passed
		// on below.
		IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Created after every other binding, with the baud-rate combo, SDA enable checkbox, clock
		// combo and counter text field plus the SDA enable, SDA clock and baud-rate options, all
		// of which are set up above.
		new LabelTextBdingToSDA(source, 
							  cmbBaudrate, 
							  btnEnableSdaOutput, 
							  cmbSDAOutputClock, 
							  txtSDAOutput, 
							  optSDAEnable,
							  optSDAClock,
							  optBaudrate);
		
		
		//E callback setting
	}
	
	/**
	 * Initialize DriveStrength setting GUI
	 */
	protected void initDriveStrengthSettingGUI(){
		// Each drive-strength row is bound when its option exists and disposed otherwise. For
		// example, with only RIICnSCLDriveStrength present, the SDA label and combo are removed
		// and the group keeps the caution label and the SCL row.
		if(optRIICnSCLDriveStrength != null)	{
			new LabelBindingOption(lblRIICnSCLDriveStrength, optRIICnSCLDriveStrength);
			new ComboBindingOption(cmbRIICnSCLDriveStrength, optRIICnSCLDriveStrength);
		}	else {
			lblRIICnSCLDriveStrength.dispose();
			cmbRIICnSCLDriveStrength.dispose();
		}
		
		if(optRIICnSDADriveStrength != null)	{
			new LabelBindingOption(lblRIICnSDADriveStrength, optRIICnSDADriveStrength);
			new ComboBindingOption(cmbRIICnSDADriveStrength, optRIICnSDADriveStrength);
		}	else {
			lblRIICnSDADriveStrength.dispose();
			cmbRIICnSDADriveStrength.dispose();
		}
		
		// With neither option present the whole group is disposed, and in SWT that also disposes
		// the caution label it contains.
		if(optRIICnSCLDriveStrength == null && optRIICnSDADriveStrength == null){
			grpDriveStrengthSetting.dispose();
		}
	}
	
	/**
	 * De-initialize option 
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * De-initialize UI 
	 */
	@Override
	protected void deinitializeUI() {
		
	}

}
