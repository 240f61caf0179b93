/*
 * Builds the settings panel for the device's LCD component and ties its widgets to component
 * options. initDriveVoltage and initReferenceVoltageSetting create the drive-voltage and
 * reference-voltage groups, including three read-only VL3/VL2/VL1 text fields. initializeUI then
 * binds those widgets and inherited ones to options looked up by name. The bindings read the
 * widget fields directly, so the groups must be built before initializeUI runs. Segment checkboxes
 * are bound to each SEGnn option's Enable item, or disposed when that option is absent.
 */
package com.velrator.smc.swc.cg.rx.lcd.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ui.LCDComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RX23EBLCDComposite extends LCDComposite {

	
	/**
	 * Label and read-only text pairs for the three reference voltages, created in
	 * initReferenceVoltageSetting and bound in initializeUI.
	 */
	protected Label lblVL3Voltage;
	protected Text txtVL3Voltage;
	protected Label lblVL2Voltage;
	protected Text txtVL2Voltage;
	protected Label lblVL1Voltage;
	protected Text txtVL1Voltage;
	
	/**
	 * Assigned only in initializeUI, where each item is taken from that option's current
	 * selection.
	 */
	protected IOption optVL3;
	protected IOption optVL2;
	protected IOption optVL1;
	
	protected IDynamicItem itemVL3;
	protected IDynamicItem itemVL2;
	protected IDynamicItem itemVL1;
	
	
	public RX23EBLCDComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	
	@Override
	protected void initializeUI() {
		// Option source obtained through the allocatable's adapter; the VL and SEGnn options below
		// come from it, while the other options used here are inherited fields.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each radio button is bound to one named item of an inherited option, so the item names
		// must match that option's items.
		new RadioButtonBindingItem(btnAWaveform, optWaveForm.getItem("WaveA"));
		new RadioButtonBindingItem(btnBWaveform, optWaveForm.getItem("WaveB"));
		
		new RadioButtonBindingItem(btnExtResistance, optVolGenerator.getItem("ExtResistance"));
		new RadioButtonBindingItem(btnIntVoltage, optVolGenerator.getItem("IntVoltage"));
		new RadioButtonBindingItem(btnCapacitor, optVolGenerator.getItem("CapacitorSplit"));
		
		new RadioButtonBindingItem(btnStatic, optDisplayMode.getItem("Static"));
		new RadioButtonBindingItem(btnNumTimeSlices, optDisplayMode.getItem("TimeSlicesNum"));
		new ComboBindingOption(cmbNumTimeSlices, optSlicesNum);
		
		new RadioButtonBindingItem(btnApattern, optDataArea.getItem("APattern"));
		new RadioButtonBindingItem(btnBpattern, optDataArea.getItem("BPattern"));
		new RadioButtonBindingItem(btnBlink, optDataArea.getItem("BlinkMode"));
		
		// The PRDRTC label's enabled state follows the BlinkMode item.
		new LabelEnableBindingToItem(lblPRDRTC, optDataArea.getItem("BlinkMode"));
		
		new ComboBindingOption(cmbVoltage, optVLCD);
		new LabelTextBindingToOptionName(lblVlcdVoltage, optVLCD);
		new LabelEnableBindingToOptionEnable(lblVlcdVoltage, this.optVLCD);
		
		// getSelection must return an IDynamicItem here; if the selection is another item type,
		// the cast throws ClassCastException.
		this.optVL3 = options.getOption("VL3Voltage"); 
		this.itemVL3 = (IDynamicItem)options.getOption("VL3Voltage").getSelection();
		
		new LabelTextBindingToOptionName(lblVL3Voltage, this.optVL3);
		new LabelEnableBindingToOptionEnable(lblVL3Voltage,this.optVL3);
		
		// The text field gets two bindings: one to the item and one to the actual value of the
		// item's option.
		new TextBindingItem(txtVL3Voltage, itemVL3);
		new TextTextBindingToOptionActualValue(txtVL3Voltage, this.itemVL3.getOption());
		
		this.optVL2 = options.getOption("VL2Voltage"); 
		this.itemVL2 = (IDynamicItem)options.getOption("VL2Voltage").getSelection();
		
		new LabelTextBindingToOptionName(lblVL2Voltage, this.optVL2);
		new LabelEnableBindingToOptionEnable(lblVL2Voltage,this.optVL2);
		
		new TextBindingItem(txtVL2Voltage, this.itemVL2);
		new TextTextBindingToOptionActualValue(txtVL2Voltage, this.itemVL2.getOption());
		
		this.optVL1 = options.getOption("VL1Voltage"); 
		this.itemVL1 = (IDynamicItem)options.getOption("VL1Voltage").getSelection();
		
		new LabelTextBindingToOptionName(lblVL1Voltage, this.optVL1);
		new LabelEnableBindingToOptionEnable(lblVL1Voltage,this.optVL1);
		
		new TextBindingItem(txtVL1Voltage, this.itemVL1);
		new TextTextBindingToOptionActualValue(txtVL1Voltage, this.itemVL1.getOption());
		
		// The clock divider, clock source and frame frequency widgets and their items are
		// inherited fields, bound the same way as the VL pairs.
		new ComboBindingOption(this.cmbClkFrequency, this.optLCDClockDiv);
		new TextBindingItem(this.txtClkFrequency, this.itemClkFreq);
		new TextTextBindingToOptionActualValue(this.txtClkFrequency, this.itemClkFreq.getOption());
		
		new LabelTextBindingToOptionName(this.lblFreqDivider, this.optLCDClockDiv);
		
		new ComboBindingOption(this.cmbClkSource, this.optLCDClockSrc);
		new LabelTextBindingToOptionName(this.lblClockSource, this.optLCDClockSrc);
		
		new LabelTextBindingToOptionName(this.lblFrameFrequency, this.optFrameFreq);
		new TextBindingItem(this.txtFrameFrequency, this.itemFrameFreq);
		new TextTextBindingToOptionActualValue(this.txtFrameFrequency, this.itemFrameFreq.getOption());
		
		// For i = 3 the name is "SEG03"; if that option exists, its checkbox follows the Enable
		// item, otherwise the checkbox is disposed and leaves the panel. btnSegPins must hold at
		// least SEGSNUM buttons, and disposed buttons stay in that list.
		for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
			String input = "SEG" + String.format("%02d", i);
			if (options.getOption(input) != null) {
				new CheckButtonBindingItem(btnSegPins.get(i), options.getOption(input).getItem("Enable"));
			} else {
				btnSegPins.get(i).dispose();
			}
		}
	}
	
	
	@Override
	protected void initDriveVoltage() {
		// Drive-voltage group in a two-column grid: external resistance and internal boosting fill
		// the first row, capacitor split starts the second, and the empty label fills the second
		// row's other cell.
		Group grpDriveVoltage = new Group(this, SWT.NONE);
		grpDriveVoltage.setLayout(new GridLayout(2, false));
		grpDriveVoltage.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpDriveVoltage.setText(Messages.LCD_VolGeneratorNewSetting);

		btnExtResistance = new Button(grpDriveVoltage, SWT.RADIO);
		// Only the first radio gets a width hint, fixing the first column at firstColWidth.
		GridData gdbtnExtResistance = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnExtResistance.widthHint = this.firstColWidth;
		btnExtResistance.setLayoutData(gdbtnExtResistance);
		btnExtResistance.setText("External resistance division");

		btnIntVoltage = new Button(grpDriveVoltage, SWT.RADIO);
		btnIntVoltage.setText("Internal voltage boosting");

		btnCapacitor = new Button(grpDriveVoltage, SWT.RADIO);
		btnCapacitor.setText("Capacitor split");

		new Label(grpDriveVoltage, SWT.NONE);
	}
	
	@Override
	protected void initReferenceVoltageSetting() {
		// Reference-voltage group in a two-column grid, one label and one field per row: the VLCD
		// combo, then the VL3, VL2 and VL1 texts.
		this.grpReferenceVoltageSetting = new Group(this, SWT.NONE);
		this.grpReferenceVoltageSetting.setLayout(new GridLayout(2, false));
		this.grpReferenceVoltageSetting.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		this.grpReferenceVoltageSetting.setText(Messages.LCD_RefVolSetting);

		this.lblVlcdVoltage = new Label(this.grpReferenceVoltageSetting, SWT.NONE);
		GridData gdlblVlcdVoltage = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblVlcdVoltage.widthHint = this.firstColWidth;
		lblVlcdVoltage.setLayoutData(gdlblVlcdVoltage);
		lblVlcdVoltage.setText("VLCD Voltage");

		// The combo is read-only, so its value can only come from its listed items.
		cmbVoltage = new Combo(this.grpReferenceVoltageSetting, SWT.READ_ONLY);
		GridData gdcmbVoltage = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbVoltage.widthHint = this.comboItemWidth;
		cmbVoltage.setLayoutData(gdcmbVoltage);
		
		this.lblVL3Voltage = new Label(this.grpReferenceVoltageSetting, SWT.NONE);
		GridData gdlblVoltage3 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblVoltage3.widthHint = this.firstColWidth;
		lblVL3Voltage.setLayoutData(gdlblVoltage3);
		lblVL3Voltage.setText("VLCD voltage (VL3 Voltage)");
		
		txtVL3Voltage = new Text(this.grpReferenceVoltageSetting, SWT.BORDER);
		GridData gdtxtVoltage3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The voltage texts are 15 pixels wider than the combo and not editable; "3.00", "2.00"
		// and "1.00" are only the text shown until a binding from initializeUI changes it.
		gdtxtVoltage3.widthHint = this.comboItemWidth + 15;
		txtVL3Voltage.setLayoutData(gdtxtVoltage3);
		txtVL3Voltage.setText("3.00");
		txtVL3Voltage.setEditable(false);
		
		this.lblVL2Voltage = new Label(this.grpReferenceVoltageSetting, SWT.NONE);
		GridData gdlblVoltage2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblVoltage2.widthHint = this.firstColWidth;
		lblVL2Voltage.setLayoutData(gdlblVoltage2);
		lblVL2Voltage.setText("VLCD voltage (VL2 Voltage)");
		
		this.txtVL2Voltage = new Text(this.grpReferenceVoltageSetting, SWT.BORDER);
		GridData gdtxtVoltage2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtVoltage2.widthHint = this.comboItemWidth + 15;
		txtVL2Voltage.setLayoutData(gdtxtVoltage2);
		txtVL2Voltage.setText("2.00");
		txtVL2Voltage.setEditable(false);
		
		this.lblVL1Voltage = new Label(this.grpReferenceVoltageSetting, SWT.NONE);
		GridData gdlblVoltage1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblVoltage1.widthHint = this.firstColWidth;
		lblVL1Voltage.setLayoutData(gdlblVoltage1);
		lblVL1Voltage.setText("VLCD voltage (VL1 Voltage)");
		
		txtVL1Voltage = new Text(this.grpReferenceVoltageSetting, SWT.BORDER);
		GridData gdtxtVoltage1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtVoltage1.widthHint = this.comboItemWidth + 15;
		txtVL1Voltage.setLayoutData(gdtxtVoltage1);
		txtVL1Voltage.setText("1.00");
		txtVL1Voltage.setEditable(false);
	}
	
}
