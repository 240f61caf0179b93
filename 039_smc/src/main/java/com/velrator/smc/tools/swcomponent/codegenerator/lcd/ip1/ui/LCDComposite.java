/*
 * Builds the SWT settings panel for an LCD code generator and ties its widgets to the generator's
 * options. The constructor creates every widget in a fixed vertical order of groups: clock,
 * waveform, drive voltage, display mode, data area, reference voltage and 40 segment-pin check
 * boxes. initializeOption looks up the options and dynamic items into fields. initializeUI then
 * binds each widget to one of those options or items, so it needs both the constructor and
 * initializeOption to have run first. Segment buttons are matched to the LCD's segment options by
 * position.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.LCDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.AbstractLCD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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
	
	/**
	 * Pixel width hints shared by the first-column widgets of several groups so their second
	 * columns line up; the constructor measures them once from the strings below.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;
	private String firstColWidthStr=Messages.LCD_ExtResistance;
	/**
	 * The trailing spaces are part of the measured text and widen every combo that uses
	 * comboItemWidth.
	 */
	private String comboItemStr="4 (1/3 bias mode)    ";
	/**
	 * Holds the segment check boxes in creation order, so index i is the button labelled SEGi;
	 * initializeUI relies on this order to pair buttons with segment options.
	 */
	protected List<Button> btnSegPins=new ArrayList<Button>();
	protected String curClkSource="MainClk";
	protected IOptionSelectionListener clkSourceSelectionListener;
	
	protected Button btnAWaveform;
	protected Button btnBWaveform;
	
	protected Button btnExtResistance;
	protected Button btnIntVoltage;
	protected Button btnCapacitor;
	
	protected Button btnStatic;
	protected Button btnNumTimeSlices;
	protected Combo cmbNumTimeSlices;
	protected Button btnApattern;
	protected Button btnBpattern;
	protected Button btnBlink;
	protected Label lblVlcdVoltage;
	protected Combo cmbVoltage;
	
	protected Label lblFreqDivider;
	protected Combo cmbClkFrequency;
	protected Text txtClkFrequency;
	protected Label lblClkfrequency;
	
	protected Label lblClockSource;
	protected Combo cmbClkSource;
	protected Label lblFrameFrequency;
	protected Text txtFrameFrequency;
	protected Label lblhz;
	protected Label lblPRDRTC;
	
	protected IOption optWaveForm;
	protected IOption optVolGenerator;
	protected IOption optDisplayMode;
	protected IOption optSlicesNum;
	protected IOption optDataArea;
	protected IOption optVLCD;
	protected IOption optLCDClockDiv;
	protected IOption optFrameFreq;
	/**
	 * Taken from the current selection of the ClockFreq option, not from the option itself;
	 * itemFrameFreq is obtained the same way from FrameFreq.
	 */
	protected IDynamicItem itemClkFreq;
	protected IOption optLCDClockSrc;
	protected IDynamicItem itemFrameFreq;
	/**
	 * Kept in a field, unlike the other groups, and assigned by initReferenceVoltageSetting.
	 */
	protected Group grpReferenceVoltageSetting;
	

	public LCDComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font and is disposed right after to release its
		// native resource. For example, a 150 px first-column string gives firstColWidth = 175.
		GC gc=new GC(parent);
		firstColWidth=gc.textExtent(firstColWidthStr).x+25;
		comboItemWidth=gc.textExtent(comboItemStr).x+10;
		gc.dispose();
		setLayout(new GridLayout(1, false));
		
		Group grpClockSetting = new Group(this, SWT.NONE);
		// Four columns per row: label, combo or text, a second value text, and a unit label.
		grpClockSetting.setLayout(new GridLayout(4, false));		
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClockSetting.setText(Messages.LCD_ClockSetting);
		
		lblClockSource=new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClockSource=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint=firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");
		cmbClkSource=new Combo(grpClockSetting, SWT.READ_ONLY);		
		GridData gdcmbClkSource=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);		
		gdcmbClkSource.widthHint=comboItemWidth;
		cmbClkSource.setLayoutData(gdcmbClkSource);		
		// Two empty labels fill columns three and four so the divider row starts on a new line.
		new Label(grpClockSetting, SWT.NONE);
		new Label(grpClockSetting, SWT.NONE);		
		
		lblFreqDivider=new Label(grpClockSetting, SWT.NONE);
		GridData gdlblFreqDivider=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFreqDivider.widthHint=firstColWidth;
		lblFreqDivider.setLayoutData(gdlblFreqDivider);
		lblFreqDivider.setText("Frequency divider");
		cmbClkFrequency=new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdcmbClkFrequency=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClkFrequency.widthHint=comboItemWidth;
		cmbClkFrequency.setLayoutData(gdcmbClkFrequency);
		txtClkFrequency=new Text(grpClockSetting, SWT.BORDER);
		txtClkFrequency.setEditable(false);
		GridData gdtxtClkFrequency=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtClkFrequency.horizontalIndent=15;
		// Narrower than the combos by 50 px and shifted 15 px right, because it shares a row with
		// the divider combo.
		gdtxtClkFrequency.widthHint=comboItemWidth-50;
		txtClkFrequency.setLayoutData(gdtxtClkFrequency);
		// Initial content of the read-only text, shown until the bindings in initializeUI set it.
		txtClkFrequency.setText("121.1");
		lblClkfrequency=new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClkfrequency=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClkfrequency.horizontalIndent=15;		
		lblClkfrequency.setLayoutData(gdlblClkfrequency);
		lblClkfrequency.setText("(Hz)");
		
		
		// Unlike the other first-column labels this one has no width hint, so its column width
		// comes from the other rows' hints.
		lblFrameFrequency=new Label(grpClockSetting, SWT.NONE);
		lblFrameFrequency.setText("Frame frequency");
		txtFrameFrequency=new Text(grpClockSetting, SWT.BORDER);		
		GridData gdtxtFrameFrequency=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtFrameFrequency.widthHint=comboItemWidth+15;
		txtFrameFrequency.setLayoutData(gdtxtFrameFrequency);
		txtFrameFrequency.setEditable(false);
		lblhz=new Label(grpClockSetting, SWT.NONE);
		GridData gdlblhz=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblhz.horizontalIndent=15;
		lblhz.setLayoutData(gdlblhz);
		lblhz.setText("(Hz)");
		
	
		// Fills the fourth column of the frame-frequency row, which has only three widgets.
		new Label(grpClockSetting, SWT.NONE);
		
		Group grpDisplayWaveformSetting = new Group(this, SWT.NONE);
		grpDisplayWaveformSetting.setText(Messages.LCD_WaveformSetting);
		grpDisplayWaveformSetting.setLayout(new GridLayout(2, false));
		grpDisplayWaveformSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnAWaveform = new Button(grpDisplayWaveformSetting, SWT.RADIO);
		GridData gdbtnAWaveform=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAWaveform.widthHint=firstColWidth;
		btnAWaveform.setLayoutData(gdbtnAWaveform);
		btnAWaveform.setText("A waveform");		
		btnBWaveform=new Button(grpDisplayWaveformSetting, SWT.RADIO);
		btnBWaveform.setText("B waveform");
		
		// Called here so the drive-voltage group is laid out between the waveform and display-mode
		// groups. In the one-column layout, creation order is the on-screen order.
		initDriveVoltage();
		
		Group grpDisplayModeSetting = new Group(this, SWT.NONE);
		grpDisplayModeSetting.setLayout(new GridLayout(2, false));
		grpDisplayModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpDisplayModeSetting.setText(Messages.LCD_DisplayModeSetting);
		btnStatic = new Button(grpDisplayModeSetting, SWT.RADIO);
		btnStatic.setText("Static");
		// Fills the second column so the time-slice radio button starts the next row next to its
		// combo.
		new Label(grpDisplayModeSetting, SWT.NONE);
		
		btnNumTimeSlices = new Button(grpDisplayModeSetting, SWT.RADIO);
		GridData gdbtnNumberTimeSlices=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNumberTimeSlices.widthHint=firstColWidth;
		btnNumTimeSlices.setLayoutData(gdbtnNumberTimeSlices);
		btnNumTimeSlices.setText("Number of time slices");
		cmbNumTimeSlices = new Combo(grpDisplayModeSetting, SWT.READ_ONLY);
		GridData gdcmbNumberTime=new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbNumberTime.widthHint=comboItemWidth;
		cmbNumTimeSlices.setLayoutData(gdcmbNumberTime);		
		
		Group grpDisplayDataArea = new Group(this, SWT.NONE);

		grpDisplayDataArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDisplayDataArea.setText(Messages.LCD_DataAreaSetting);
		grpDisplayDataArea.setLayout(new GridLayout(2, false));
		btnApattern = new Button(grpDisplayDataArea, SWT.RADIO);
		// A span of 2 gives each pattern button a whole row. The blink button and its label then
		// share the following row.
		btnApattern.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnApattern.setText("A-pattern area data");
		btnBpattern = new Button(grpDisplayDataArea, SWT.RADIO);
		btnBpattern.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnBpattern.setText("B-pattern area data");
		btnBlink = new Button(grpDisplayDataArea, SWT.RADIO);
		btnBlink.setText("Blink display (mutual selection between A and B-pattern)");		
		lblPRDRTC=new Label(grpDisplayDataArea, SWT.NONE);
		// Drawn in the link colour; its enabled state follows the BlinkMode item once initializeUI
		// binds it.
		lblPRDRTC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblPRDRTC=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPRDRTC.horizontalIndent=20;
		lblPRDRTC.setLayoutData(gdLblPRDRTC);
		lblPRDRTC.setText(Messages.LCD_PrdRtcHottrack);
		
		
		initReferenceVoltageSetting();
		
		Group grpSegmentOuputPin = new Group(this, SWT.NONE);
		// Five columns turn the 40 check boxes into eight rows of five.
		grpSegmentOuputPin.setLayout(new GridLayout(5, false));
		grpSegmentOuputPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSegmentOuputPin.setText(Messages.LCD_SegPinSetting);
		// Always 40 buttons, whatever the number of segment options; initializeUI calls
		// btnSegPins.get(index), so more than 40 options would throw IndexOutOfBoundsException.
		for(int i=0;i<40;i++)
		{
			Button btnSeg=new Button(grpSegmentOuputPin, SWT.CHECK);
			// %02d pads the index to two digits, giving SEG00 through SEG39.
			btnSeg.setText(String.format("SEG%02d", i));
			btnSegPins.add(btnSeg);
		}
	}
	
	/**
	 * Assigns grpReferenceVoltageSetting, lblVlcdVoltage and cmbVoltage. initializeUI binds the
	 * last two, so an override must still set them or the bindings receive null widgets.
	 */
	protected void initReferenceVoltageSetting()
	{
		grpReferenceVoltageSetting=new Group(this, SWT.NONE);
		grpReferenceVoltageSetting.setLayout(new GridLayout(2, false));
		grpReferenceVoltageSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpReferenceVoltageSetting.setText(Messages.LCD_RefVolSetting);
		lblVlcdVoltage=new Label(grpReferenceVoltageSetting, SWT.NONE);
		// Right-aligned within the first-column width, so the label text sits against the combo.
		GridData gdlblVlcdVoltage=new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblVlcdVoltage.widthHint=firstColWidth;
		lblVlcdVoltage.setLayoutData(gdlblVlcdVoltage);
		lblVlcdVoltage.setText("VLCD Voltage");		
		cmbVoltage=new Combo(grpReferenceVoltageSetting, SWT.READ_ONLY);
		GridData gdcmbVoltage=new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbVoltage.widthHint=comboItemWidth;
		cmbVoltage.setLayoutData(gdcmbVoltage);		
	}
	
	/**
	 * Builds the three voltage-generator radio buttons in a two-column grid: external and internal
	 * on one row, capacitor split alone on the next.
	 */
	protected void initDriveVoltage()
	{
		Group grpDriveVoltage=new Group(this, SWT.NONE);
		grpDriveVoltage.setLayout(new GridLayout(2, false));		
		grpDriveVoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDriveVoltage.setText(Messages.LCD_VolGeneratorSetting);
		
		btnExtResistance=new Button(grpDriveVoltage, SWT.RADIO);
		GridData gdbtnExtResistance=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnExtResistance.widthHint=firstColWidth;
		btnExtResistance.setLayoutData(gdbtnExtResistance);
		btnExtResistance.setText("External resistance division");
		btnIntVoltage=new Button(grpDriveVoltage, SWT.RADIO);
		btnIntVoltage.setText("Internal voltage boosting");
		btnCapacitor=new Button(grpDriveVoltage, SWT.RADIO);
		btnCapacitor.setText("Capacitor split");
		// Fills the second column of the capacitor-split row.
		new Label(grpDriveVoltage	, SWT.NONE);
	}
	
	@Override
	protected void initializeOption() {
		// Every option is looked up by a fixed key in the allocatable's option source; the widget
		// bindings in initializeUI use these fields directly.
		IAllocatableOptionSource options=getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optWaveForm=options.getOption("WaveForm");
		optVolGenerator=options.getOption("VolGenerator");
		optDisplayMode=options.getOption("DisplayMode");
		optSlicesNum=options.getOption("SlicesBias");
		optDataArea=options.getOption("DataArea");
		optVLCD=options.getOption("VLCD");
		optLCDClockDiv=options.getOption("LcdClockDiv");
		// The cast throws ClassCastException if the ClockFreq option's current selection is not an
		// IDynamicItem.
		itemClkFreq=(IDynamicItem) options.getOption("ClockFreq").getSelection();
		optLCDClockSrc=options.getOption("LcdClockSrc");
		optFrameFreq=options.getOption("FrameFreq");
		itemFrameFreq=(IDynamicItem) options.getOption("FrameFreq").getSelection();
		
		// When no ClockSrc input socket is present, the loop below still runs but passes no value
		// to any checker.
		IInputSocket inputSocket = options.getInputSocket("ClockSrc");
		// pass the connected clock source to each LCD clock source item's issue checker
		for(IItem item:optLCDClockSrc.getItems())
		{
			// Only static items are handled; any other item type is skipped.
			if(item instanceof StaticItem)
			{
				IItemIssueChecker issueChecker=((StaticItem)item).getAdapter(IItemIssueChecker.class);
				if(issueChecker instanceof Consumer && inputSocket != null)
				{
					((Consumer)issueChecker).accept((String) inputSocket.getValue());
				}
			}
		}
	}

	@Override
	protected void initializeUI() {
		// Each binding object is created and not stored; its constructor wires the widget to the
		// option or item.
		new RadioButtonBindingItem(btnAWaveform, optWaveForm.getItem("WaveA"));
		new RadioButtonBindingItem(btnBWaveform, optWaveForm.getItem("WaveB"));
		new RadioButtonBindingItem(btnExtResistance, optVolGenerator.getItem("ExtResistance"));
		new RadioButtonBindingItem(btnIntVoltage, optVolGenerator.getItem("IntVoltage"));
		new RadioButtonBindingItem(btnCapacitor, optVolGenerator.getItem("CapacitorSplit"));
		new RadioButtonBindingItem(btnStatic, optDisplayMode.getItem("Static"));
		new RadioButtonBindingItem(btnNumTimeSlices, optDisplayMode.getItem("TimeSlicesNum"));
		new ComboBindingOption(this.cmbNumTimeSlices, optSlicesNum);
		new RadioButtonBindingItem(btnApattern, optDataArea.getItem("APattern"));
		new RadioButtonBindingItem(btnBpattern, optDataArea.getItem("BPattern"));
		new RadioButtonBindingItem(btnBlink, optDataArea.getItem("BlinkMode"));
		// The PRDRTC label is enabled together with the BlinkMode item, the same item bound to
		// btnBlink.
		new LabelEnableBindingToItem(lblPRDRTC, optDataArea.getItem("BlinkMode"));
		new ComboBindingOption(cmbVoltage, optVLCD);
		// Replaces the constructor's "VLCD Voltage" text with the option's name, and the next
		// binding follows the option's enabled state.
		new LabelTextBindingToOptionName(lblVlcdVoltage, optVLCD);
		new LabelEnableBindingToOptionEnable(lblVlcdVoltage, optVLCD);
		
		new ComboBindingOption(cmbClkFrequency, optLCDClockDiv);
		// The frequency text gets two bindings: one to the dynamic item and one to its option's
		// actual value.
		new TextBindingItem(txtClkFrequency, itemClkFreq);
		new TextTextBindingToOptionActualValue(txtClkFrequency, itemClkFreq.getOption());
		new LabelTextBindingToOptionName(lblFreqDivider, optLCDClockDiv);
		new ComboBindingOption(cmbClkSource, optLCDClockSrc);
		new LabelTextBindingToOptionName(lblClockSource, optLCDClockSrc);
		new LabelTextBindingToOptionName(lblFrameFrequency, optFrameFreq);
		new TextBindingItem(txtFrameFrequency, itemFrameFreq);
		new TextTextBindingToOptionActualValue(txtFrameFrequency, itemFrameFreq.getOption());
		
		// The cast throws ClassCastException unless the allocatable is an AbstractLCD.
		List<Option> optSegPins=((AbstractLCD)getAllocatable()).getSegOptions();
		// Shared position counter that pairs the n-th segment option with button n.
		int index=0;
		
		// on 64-pin devices the buttons of masked segment pins are removed
		if(LCDPlugin.getPinCounts(getAllocatable().getProject())==64)
		{
			for(Option opt:optSegPins)
			{
				if(!opt.getMasked())
				{
					new CheckButtonBindingItem(btnSegPins.get(index), opt.getItem("Enable"));
				}
				else
				{
					// The disposed button stays in btnSegPins, so later code must not use the
					// entries for masked pins.
					btnSegPins.get(index).dispose();
				}
				index++;
			}
		}
		else
		{
			// On every other pin count, all options are bound, masked or not. Buttons beyond the
			// option count stay unbound.
			for(Option opt:optSegPins)
			{
				new CheckButtonBindingItem(btnSegPins.get(index++), opt.getItem("Enable"));
			}
		}
	}

	/**
	 * Left empty, as is deinitializeOption, because no binding or option reference is kept that
	 * would need releasing.
	 */
	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void deinitializeOption() {

	}

}
