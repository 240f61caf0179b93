/*
 * Builds the SWT settings panel for the LCD: eight titled groups stacked in a one-column grid,
 * each laid out in its own small grid. The constructor measures sample strings in the parent's
 * font to get shared width hints, so the first and second columns line up across groups.
 * initializeOption fetches the peer options by id from the allocatable's option source.
 * initializeUI then binds every widget to those options or their items, so it dereferences fields
 * that initializeOption must already have set. Segment-pin check buttons are created for every
 * index, and those whose SEG option is absent are disposed during binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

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

public class LCDComposite extends AbstractComposite {
	
  /*< header section >*/ 
	protected int firstColWidth ;
	/**
	 * Width hint shared by the combos; it is the pixel width of comboItemStr in the parent's font.
	 */
	protected int comboItemWidth; 
	/**
	 * Twice the pixel width of lblHottrackStr; used for the two link-coloured note labels so their
	 * text has room.
	 */
	protected int lblHottrackWidth;
	protected int btnSegWidth;
	
	/**
	 * Only measured in the constructor to derive the width hints above.
	 */
	private String firstColWidthStr = Messages.lcdDriveVoltage; 
	private String comboItemStr = Messages.itemAlternateAB;
	private String lblHottrackStr = "(Please set INTRTC interrupt in RTC)";
	private String btnSegStr= "Clock source";
  /*< end header section >*/
  
  /*< declaration section >*/
	/*< --------- Display waveform setting --------- >*/
	protected Group grpWaveSetting;
  protected Button btnAWaveform;
  protected Button btnBWaveform;
  
  /*< --------- Drive voltage setting --------- >*/
  protected Group grpDriveSetting;
  protected Label lblDriveVoltage;
  protected Combo cmbDriveVoltage;
  
  /*< --------- Display mode setting --------- >*/
  protected Group grpModeSetting;
  protected Button btnStatic;
  protected Label lblModeNone;
  protected Button btnNumTimeSlices;
  protected Combo cmbNumTimeSlices;
  
  /*< --------- Display data setting --------- >*/
  protected Group grpDisplaySetting;
  protected Label lblDisplayData;
  protected Combo cmbDisplayData;
  protected Label lblDisplayNone;
  protected Label lblAlternateTime;
  protected Combo cmbAlternateTime;
  protected Label lblNoteAlternate;
  
   /*< --------- Initial voltage boost setting --------- >*/
  protected Group grpInitVolSetting;
  protected Button btnHigh27;
  protected Button btnLow42;
  
  /*< --------- Reference voltage generator setting --------- >*/
  protected Group grpRefVolSetting;
  protected Label lblVL1Voltage;
  protected Combo cmbVL1;
  protected Label lblVL2Voltage;
  protected Combo cmbVL2;
  protected Label lblVL4Voltage;
  protected Text txtVL4Voltage;
  
  /*< --------- Segment pin output setting --------- >*/
  protected Group grpSegOutSetting;
  /**
   * Holds one check button per segment index from 0 to SEGSNUM-1, in index order; initializeUI
   * looks buttons up by that index.
   */
  protected List<Button> btnSegPins = new ArrayList<Button>();
  
  /*< --------- Clock setting --------- >*/  
  protected Group grpClockSetting;
  protected Label lblClockSource;
  protected Combo cmbClkSource;
  protected Label lblClockNone;
  protected Label lblFrequencyDiv;
  protected Combo cmbFrequencyDiv;
  protected Label lblFrequencyHottrack;
  protected Label lblFrameFrequency;
  protected Text txtFrameFrequency;
  protected Label lblHz;
  
  /*< --------- Peer options --------- >*/
  protected IOption optWaveForm;
  protected IOption optDriveVol;
  protected IOption optDisplayMode;
  protected IOption optNumberSlice;
  protected IOption optDisplayData;
  protected IOption optAlternateTime;
  protected IOption optInitialValueVol;
  
  protected IOption optVL1;
  protected IOption optVL2;
  protected IOption optVL4;
  /**
   * Current selection of the VL4Voltage option, cast to IDynamicItem; the actual value of its
   * option is shown in txtVL4Voltage.
   */
  protected IDynamicItem itemVL4;
  
  protected IOption optClockSource;
  protected IOption optFrequencyDiv;
  protected IOption optFrameFrequency;
  /**
   * Current selection of the FrameFreq option, cast to IDynamicItem; bound to txtFrameFrequency
   * both as an item and through its option's actual value.
   */
  protected IDynamicItem itemFrameFreq;  
  /*< end declaration section >*/
  
  public LCDComposite(Composite parent, int style) {
    
    super(parent, style);
    
    //Set width hint
    GC gc = new GC(parent);
    // Widths are measured with a GC on the parent so they follow its font; integer math truncates,
    // so a 200-pixel string gives 200*11/10 = 220.
    firstColWidth = gc.textExtent(firstColWidthStr).x * 11/10;
    comboItemWidth = gc.textExtent(comboItemStr).x ;
    lblHottrackWidth = gc.textExtent(lblHottrackStr).x * 2;
    // Also integer math: a 70-pixel string gives 70*6/7 = 60.
    btnSegWidth = gc.textExtent(btnSegStr).x * 6/7;
    // A GC holds a native graphics resource and must be disposed once measuring is done.
    gc.dispose();
    
    // Table layout in main composite contains 1 column
    setLayout(new GridLayout (1, false) );
        
    // In the one-column layout each group takes its own row in creation order, so this call order
    // is the on-screen order from top to bottom.
    createDisplayWave         (this, 0);    
    createDriveVol            (this, 0);
    createDisplayMode         (this, 0);
    createDisplayData         (this, 0);
    createInitVolBoost        (this, 0);   
    createReferVol            (this, 0);    
    createSegmentPin          (this, 0);
    createClock               (this, 0);
  }
  
  /*< protected function >*/
  protected void createDisplayWave (LCDComposite parent, int style)
  {
    // Two-column group; the first radio gets the first-column width hint so the second radio
    // starts at the same offset as the combos in the other groups.
    grpWaveSetting = new Group(parent, style);
    grpWaveSetting.setLayout(new GridLayout(2, false));
    grpWaveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    grpWaveSetting.setText(Messages.lcdWaveSetting);
    
    // No text is set on these radios here; they are tied to the WaveForm items in initializeUI.
    btnAWaveform = new Button(grpWaveSetting, SWT.RADIO);
    GridData gdbtnAWaveform = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnAWaveform.widthHint = firstColWidth;
    btnAWaveform.setLayoutData(gdbtnAWaveform);
    
    btnBWaveform = new Button(grpWaveSetting, SWT.RADIO);
  }
  
  protected void createDriveVol (LCDComposite parent, int style)
  {
    // Label in the first column at the shared width, read-only combo in the second.
    grpDriveSetting = new Group(parent, style);
    grpDriveSetting.setLayout(new GridLayout(2, false));
    grpDriveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false , false, 1, 1));
    grpDriveSetting.setText(Messages.lcdDriveSetting);
    
    lblDriveVoltage = new Label(grpDriveSetting, SWT.NONE);
    GridData gdlblDriveVoltage = new GridData(SWT.LEFT,SWT.CENTER,false,false,1, 1);
    gdlblDriveVoltage.widthHint = firstColWidth;
    lblDriveVoltage.setLayoutData(gdlblDriveVoltage);
        
    cmbDriveVoltage = new Combo(grpDriveSetting, SWT.READ_ONLY);
    GridData gdcmbDriveVol = new GridData(SWT.LEFT,SWT.CENTER,false,false,1, 1);
    gdcmbDriveVol.widthHint = comboItemWidth;
    cmbDriveVoltage.setLayoutData(gdcmbDriveVol);
  }
  
  protected void createDisplayMode(LCDComposite parent, int style)
  {
    // Two columns: the Static radio and an empty label fill the first row, so the time-slices
    // radio and its combo form the second row.
    grpModeSetting = new Group (parent, style);
    grpModeSetting.setLayout(new GridLayout(2, false));
    grpModeSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false , false, 1, 1));
    grpModeSetting.setText(Messages.lcdModeSetting);
    
    btnStatic = new Button(grpModeSetting, SWT.RADIO);
    // This empty label only fills the second cell; without it btnNumTimeSlices would sit beside
    // btnStatic.
    lblModeNone = new Label(grpModeSetting, SWT.NONE);      
    
    btnNumTimeSlices = new Button(grpModeSetting, SWT.RADIO);
    GridData gdbtnNumTimeSlices = new GridData(SWT.LEFT,SWT.CENTER,false,false,1, 1);
    gdbtnNumTimeSlices.widthHint = firstColWidth;
    btnNumTimeSlices.setLayoutData(gdbtnNumTimeSlices);
        
    cmbNumTimeSlices = new Combo(grpModeSetting, SWT.READ_ONLY);
    GridData gdcmbNumTimeSlices = new GridData(SWT.LEFT ,SWT.CENTER, true , false, 1, 1);
    gdcmbNumTimeSlices.widthHint = comboItemWidth;
    cmbNumTimeSlices.setLayoutData(gdcmbNumTimeSlices);
  }
  
  protected void createDisplayData (LCDComposite parent, int style)
  {
    grpDisplaySetting = new Group(parent, style);
    // Three columns: the data label, its combo and an empty cell form the first row; the
    // alternate-time label, its combo and the note label form the second.
    grpDisplaySetting.setLayout(new GridLayout(3, false));
    grpDisplaySetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false , false, 1, 1));
    grpDisplaySetting.setText(Messages.lcdDisplaySetting);
    
    lblDisplayData = new Label(grpDisplaySetting, SWT.NONE);
    GridData gdlblDisplayData = new GridData(SWT.LEFT, SWT.CENTER, false , false, 1, 1);
    gdlblDisplayData.widthHint = firstColWidth;
    lblDisplayData.setLayoutData(gdlblDisplayData);
        
    cmbDisplayData = new Combo(grpDisplaySetting, SWT.READ_ONLY);
    GridData gdcmbDisplayData = new GridData(SWT.LEFT ,SWT.CENTER, false , false, 1, 1);
    gdcmbDisplayData.widthHint = comboItemWidth;
    cmbDisplayData.setLayoutData(gdcmbDisplayData);
    
    // Empty cell
    lblDisplayNone = new Label(grpDisplaySetting, SWT.NONE);
		
    // Starts the second row; it has no width hint, and the column already takes the first-column
    // width from lblDisplayData.
    lblAlternateTime = new Label(grpDisplaySetting, SWT.NONE);
    
    cmbAlternateTime = new Combo(grpDisplaySetting, SWT.READ_ONLY);
    GridData gdcmbDriveVol = new GridData(SWT.LEFT,SWT.CENTER,false,false,1, 1);
    gdcmbDriveVol.widthHint = comboItemWidth;
    cmbAlternateTime.setLayoutData(gdcmbDriveVol);
    
    lblNoteAlternate = new Label(grpDisplaySetting, SWT.NONE);
    // The note label is drawn in the link foreground colour and offset 20 pixels from the combo;
    // its text comes from Messages.
    lblNoteAlternate.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));   
    GridData gdlblNoteAlternate =  new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
    gdlblNoteAlternate.horizontalIndent = 20;
    gdlblNoteAlternate.widthHint = lblHottrackWidth;
    lblNoteAlternate.setLayoutData(gdlblNoteAlternate);
    lblNoteAlternate.setText(Messages.lcdNoteAlternateHottrack); 
  }
  
  protected void createInitVolBoost (LCDComposite parent, int style)
  {
    // Same two-column layout as the waveform group, with the first radio carrying the first-column
    // width.
    grpInitVolSetting = new Group(parent, style);
    grpInitVolSetting.setLayout(new GridLayout(2, false));
    grpInitVolSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    grpInitVolSetting.setText(Messages.lcdInitVolSetting);
    
    btnHigh27 = new Button(grpInitVolSetting, SWT.RADIO);
    GridData gdbtnHigh27 = new GridData(SWT.LEFT, SWT.CENTER,false,false,1, 1);
    gdbtnHigh27.widthHint = firstColWidth;
    btnHigh27.setLayoutData(gdbtnHigh27);
    
    btnLow42 = new Button(grpInitVolSetting, SWT.RADIO);
  }
  
  protected void createReferVol (LCDComposite parent, int style)
  {
    grpRefVolSetting = new Group(parent, style);
    // Two columns, three rows: VL1 label and combo, VL2 label and combo, VL4 label and a bordered
    // text field.
    grpRefVolSetting.setLayout(new GridLayout(2, false));
    grpRefVolSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    grpRefVolSetting.setText(Messages.lcdRefVolSetting);
    
    lblVL1Voltage = new Label(grpRefVolSetting, SWT.NONE);
    GridData gdlblVL1Voltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblVL1Voltage.widthHint = firstColWidth;
    lblVL1Voltage.setLayoutData(gdlblVL1Voltage);
    
    cmbVL1 = new Combo(grpRefVolSetting, SWT.READ_ONLY);
    GridData gdcmbVL1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbVL1.widthHint = comboItemWidth;
    cmbVL1.setLayoutData(gdcmbVL1);
    
    lblVL2Voltage = new Label(grpRefVolSetting, SWT.NONE);
    
    cmbVL2 = new Combo(grpRefVolSetting, SWT.READ_ONLY);
    GridData gdcmbVL2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbVL2.widthHint = comboItemWidth;
    cmbVL2.setLayoutData(gdcmbVL2);
    
    lblVL4Voltage = new Label(grpRefVolSetting, SWT.NONE);
    
    txtVL4Voltage = new Text(grpRefVolSetting,  SWT.BORDER);
    GridData gdtxtVL4Voltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // The text field is 15 pixels wider than the combos; the frame-frequency field uses the same
    // width.
    gdtxtVL4Voltage.widthHint = comboItemWidth + 15;
    txtVL4Voltage.setLayoutData(gdtxtVL4Voltage);
  }  
    
  protected void createSegmentPin (LCDComposite parent, int style)
  {
    grpSegOutSetting = new Group(parent, style);
    // Five columns, so the check buttons fill rows of five from left to right in index order;
    // index 7 lands on row 2, column 3.
    grpSegOutSetting.setLayout(new GridLayout(5, false));
    grpSegOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpSegOutSetting.setText(Messages.lcdSegOutSetting);
    
    // Every index up to SEGSNUM gets a button here; initializeUI disposes the ones whose SEG
    // option is absent.
    for (int i=0; i<IP1Constants.SEGSNUM; i++)
    {
      Button btnSeg = new Button(grpSegOutSetting, SWT.CHECK);
      btnSegPins.add(btnSeg);
    }
  }
  
  protected void createClock (LCDComposite parent, int style)
  {
    grpClockSetting = new Group(parent, style);
    // Three columns in three rows: clock source label, combo and an empty cell; divider label,
    // combo and the note; frame-frequency label, text field and the Hz label.
    grpClockSetting.setLayout(new GridLayout(3, false));
    grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    grpClockSetting.setText(Messages.lcdClockSetting);
    
    lblClockSource = new Label(grpClockSetting, SWT.NONE);
    GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER , false , false, 1, 1);
    gdlblClockSource.widthHint = firstColWidth;
    lblClockSource.setLayoutData(gdlblClockSource);
    
    cmbClkSource = new Combo(grpClockSetting, SWT.READ_ONLY);
    GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false , false, 1, 1);
    gdcmbClockSource.widthHint = comboItemWidth;
    cmbClkSource.setLayoutData(gdcmbClockSource);
    
    // Fills the third cell of the first row so the divider label starts the second row.
    lblClockNone = new Label(grpClockSetting, SWT.NONE); 
    
    lblFrequencyDiv = new Label(grpClockSetting, SWT.NONE);
    
    cmbFrequencyDiv = new Combo(grpClockSetting, SWT.READ_ONLY);
    GridData gdcmbFrequencyDiv = new GridData(SWT.LEFT, SWT.CENTER, false , false, 1, 1);
    gdcmbFrequencyDiv.widthHint = comboItemWidth;
    cmbFrequencyDiv.setLayoutData(gdcmbFrequencyDiv);
    
    // The note label uses the link colour and a 20-pixel indent; it starts with Messages text and
    // is bound to the divider option in initializeUI.
    lblFrequencyHottrack = new Label (grpClockSetting, SWT.NONE);
    lblFrequencyHottrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));   
    GridData gdlblFrequencyHottrack =  new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
    gdlblFrequencyHottrack.horizontalIndent = 20;
    gdlblFrequencyHottrack.widthHint = lblHottrackWidth;
    lblFrequencyHottrack.setLayoutData(gdlblFrequencyHottrack);
    lblFrequencyHottrack.setText(Messages.lcdClockFreqHottrack);    
    
    lblFrameFrequency = new Label(grpClockSetting, SWT.NONE);
    
    txtFrameFrequency = new Text(grpClockSetting,  SWT.BORDER);
    GridData gdtxtFrameFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdtxtFrameFrequency.widthHint = comboItemWidth + 15;
    txtFrameFrequency.setLayoutData(gdtxtFrameFrequency);

    // Unit label for the frame frequency; indented 20 pixels like the note labels in the same
    // column.
    lblHz = new Label(grpClockSetting, SWT.NONE);
    GridData gdlblHz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblHz.horizontalIndent = 20;
    lblHz.setLayoutData(gdlblHz);    
    lblHz.setText("Hz");
  }
  
  /*< end protected function >*/
  
	protected void initializeOption() {
		// Every option is fetched by id from the allocatable's option source; the same source is
		// fetched again in initializeUI for the segment pins.
		IAllocatableOptionSource  options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optWaveForm         = options.getOption("WaveForm");
		optDriveVol         = options.getOption("VolGenerator");
		optDisplayMode      = options.getOption("DisplayMode");
		optNumberSlice      = options.getOption("SlicesBias");
		optDisplayData      = options.getOption("DataArea");
		optAlternateTime    = options.getOption("AltTimeSel");
		optInitialValueVol  = options.getOption("InitialValBoost");
 
                // VoltageCalculator reads its peers under the same ids VL1Voltage and VL2Voltage,
                // plus SlicesBias, which optNumberSlice holds here.
                optVL1              = options.getOption("VL1Voltage");
                optVL2              = options.getOption("VL2Voltage");
                optVL4              = options.getOption("VL4Voltage");
                // Fetches the option a second time to take its current selection; the cast throws
                // ClassCastException if that selection is not an IDynamicItem.
                itemVL4             = (IDynamicItem)options.getOption("VL4Voltage").getSelection();
                
                optClockSource      = options.getOption("LcdClockSrc");
                optFrequencyDiv     = options.getOption("LcdClockDiv");           
		optFrameFrequency   = options.getOption("FrameFreq");
		// Same pattern as VL4: the FrameFreq option's current selection is kept as a dynamic item
		// for the text bindings.
		itemFrameFreq       = (IDynamicItem)options.getOption("FrameFreq").getSelection();
                		
	}
	
  /**
   * Binding objects are created only for their effect on the widgets; none is stored, so each one
   * stays linked to its widget without a field here.
   */
  protected void initializeUI() {		
    //Connect Option/Item Data Model With Main UI Part
    /*< --------- Display Wave --------- >*/
    new RadioButtonBindingItem(btnAWaveform, optWaveForm.getItem("WaveA"));
    // Each radio stands for one item of its option, picked by item id, so the pair covers both
    // waveform choices.
    new RadioButtonBindingItem(btnBWaveform, optWaveForm.getItem("WaveB"));
    
    /*< --------- Drive Voltage --------- >*/
    new LabelTextBindingToOptionName(lblDriveVoltage, optDriveVol);
    new ComboBindingOption(cmbDriveVoltage, optDriveVol);
    
     /*< --------- Display Mode --------- >*/
    new RadioButtonBindingItem(btnStatic, optDisplayMode.getItem("Static"));
    new RadioButtonBindingItem(btnNumTimeSlices, optDisplayMode.getItem("TimeSlicesNum"));
    // The combo is bound to the whole SlicesBias option, while the radios above pick items of
    // DisplayMode.
    new ComboBindingOption(cmbNumTimeSlices, optNumberSlice);
        
    /*< --------- Display Data --------- >*/
    new LabelTextBindingToOptionName(lblDisplayData, this.optDisplayData);
    // Label text follows the option name and the label's enabled state follows the option, so the
    // label greys out with the option.
    new LabelEnableBindingToOptionEnable(lblDisplayData, this.optDisplayData);
    new ComboBindingOption(cmbDisplayData, optDisplayData);
    new LabelTextBindingToOptionName(lblAlternateTime, this.optAlternateTime);
    new LabelEnableBindingToOptionEnable(lblAlternateTime, this.optAlternateTime);
    new ComboBindingOption(cmbAlternateTime, optAlternateTime);
    // Also binds the link-coloured note label to optAlternateTime, in addition to the Messages
    // text it got in createDisplayData.
    new LabelTextBindingToItemName(lblNoteAlternate, this.optAlternateTime);    
    
    /*< --------- Initial Voltage Boost --------- >*/
    new RadioButtonBindingItem(btnHigh27, optInitialValueVol.getItem("Higher27"));
    // Same item-per-radio pattern as the waveform, using the Higher27 and Lower42 items of
    // InitialValBoost.
    new RadioButtonBindingItem(btnLow42, optInitialValueVol.getItem("Lower42"));
      
    //*< --------- Reference voltage generator setting --------- >*/
    new LabelTextBindingToOptionName(lblVL1Voltage, optVL1);
    new LabelEnableBindingToOptionEnable(lblVL1Voltage, optVL1);
    new ComboBindingOption(cmbVL1, optVL1);
    new LabelTextBindingToOptionName(lblVL2Voltage, optVL2);
    new LabelEnableBindingToOptionEnable(lblVL2Voltage, optVL2);
    new ComboBindingOption(cmbVL2, optVL2);
        
    new LabelEnableBindingToOptionEnable(lblVL4Voltage, optVL4);
    new LabelTextBindingToOptionName(lblVL4Voltage, optVL4);
    // connect VL4 option to item     
    new TextBindingItem (txtVL4Voltage, (IDynamicItem)optVL4.getItem("VL4VoltageValue"));
    // connect VL4 item to option   
    new TextTextBindingToOptionActualValue (txtVL4Voltage, itemVL4.getOption());
    
    
    /*< --------- Clock setting --------- >*/
    new  LabelTextBindingToOptionName(lblClockSource, optClockSource); 
    new ComboBindingOption (cmbClkSource, optClockSource);
    
    new LabelTextBindingToOptionName(lblFrequencyDiv, optFrequencyDiv);
    new ComboBindingOption(cmbFrequencyDiv, optFrequencyDiv);
    // The link-coloured note beside the divider combo shows the divider option's actual value.
    new LabelTextBindingToOptionActualValue(lblFrequencyHottrack, optFrequencyDiv);
    
    new LabelTextBindingToOptionName(lblFrameFrequency, optFrameFrequency);    
    // The frame-frequency field is bound both to the selected dynamic item and to its option's
    // actual value, the same pair of bindings as the VL4 field.
    new TextBindingItem (txtFrameFrequency, itemFrameFreq);   
    new TextTextBindingToOptionActualValue(txtFrameFrequency, itemFrameFreq.getOption());
    
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    // Option ids are SEG followed by the index, so index 5 gives SEG5 and index 12 gives SEG12.
    for (int i=0; i<IP1Constants.SEGSNUM; i++)
    {
      String input = "SEG";
      if (i<10)
        input += String.format("%01d", i);
      else
        input += String.format("%02d", i);
      
      // Pins without an option are not available on this device
      if (options.getOption(input) != null) 
      {
        // Binds the check button to the item with id Check of that pin's option.
        new CheckButtonBindingItem(btnSegPins.get(i), options.getOption(input).getItem("Check"));
      }
      else
      {
        // Disposing removes the button from the group, but its list entry stays, so btnSegPins
        // indices keep matching segment numbers.
        btnSegPins.get(i).dispose();
      }        
    }
	}	
	
	protected void deinitializeOption()
	{

	}
	
	protected void deinitializeUI()  
	{
	}
}
