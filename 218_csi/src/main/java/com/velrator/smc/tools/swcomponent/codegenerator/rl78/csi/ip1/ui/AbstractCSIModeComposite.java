/*
 * Builds an SWT settings panel of eight stacked groups (prescaler, transfer mode, data length,
 * transfer direction, data timing, bitrate, interrupt and callback) and later binds each widget to
 * a named option of the current allocatable. The constructor first measures sample message strings
 * and one timing image with a GC to pick shared pixel widths, then creates every group in a fixed
 * top-to-bottom order, leaving all widgets unbound. initializeOption must run before initializeUI,
 * because every initialize*UI step reads the option fields it fills. Binding objects are
 * constructed and not kept. A missing option leaves its widgets unbound, except two callback
 * checkboxes, which are disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class AbstractCSIModeComposite extends AbstractComposite {

	/**
	 * Widget fields are protected so subclasses can reach them; each is assigned once by its
	 * group-creation method in the constructor and read again when bindings are attached.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblTransferClockMode;
	protected Combo cmbTransferClockMode;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	
	protected Group grpTransferModeSetting;
	protected Button btnSingle;
	protected Button btnContinuous;
	
	protected Group grpDataLengthSetting;
	protected Button btn8Bits;
	protected Button btn7Bits;
	
	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;
	
	protected Group grpDataTiming;
	protected Label lblphase;
	protected Button btnType1;
	protected Label lblType1Pic;
	protected Button btnType2;
	protected Label lblType2Pic;
	protected Button btnType3;
	protected Label lblType3Pic;
	protected Button btnType4;
	protected Label lblType4Pic;
	
	protected Group grpBitrateSetting;
	protected Label lblBaudrate;
	protected Combo cmbBaudrate;
	protected Label lblbps;
	protected Label lblActualValue;
	
	protected Group grpInterruptSetting;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;
	
	protected Group grpCallbackFunctionSetting;
	protected Button btnTransmitEnd;
	protected Button btnReceiveEnd;
	protected Button btnError;
	
	/**
	 * Option handles filled by initializeOption from string keys; each initialize*UI step tests
	 * its own field for null before binding, so a group whose option is absent stays visible but
	 * unbound.
	 */
	private IOption optTransferClockMode;
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optTransferModeOption;
	private IOption optDataLengthOption;
	private IOption optTransferDirection;
	private IOption optDatatiming;
	private IOption optBitRateValue;
	private IOption optIntPriority;
	private IOption optTransmitEndCallback;
	private IOption optReceiveEndCallback;
	private IOption optErrorCallback;
	
	/**
	 * These strings serve only as sample text measured in the constructor to derive pixel widths;
	 * they are not shown through these fields.
	 */
	private String LBL_WIDTH_STR = MessagesIP1.interruptPriority;
	private String LBL_ACTUAL_WIDTH = MessagesIP1.lblActualValue;
	private String LBL_UNIT = MessagesIP1.Bitrateunit;
	private String CMB_WIDTH = MessagesIP1.internal;
	
	/**
	 * Pixel widths computed once in the constructor; lblWidth is the widthHint of most
	 * first-column labels and buttons, so those columns line up across all groups.
	 */
	protected int lblWidth;
	private int lblPicHeight;
	private int lblActualWidth;
	protected int cmbWidth;
	private int lblUnitWidth;
	
	/**
	 * Left gap in pixels placed before the value and unit labels that follow a combo.
	 */
	private int cmbHorizontalIndent = 15;

	/**
	 * The style argument is not passed on: the composite is created with SWT.NONE, and each group
	 * is created with SWT.NONE as well.
	 */
	public AbstractCSIModeComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		// The GC is opened on the parent so that text is measured in the parent's font; it is
		// disposed further down once all widths are known.
		GC gc = new GC(parent);
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		// Reserves twice the measured width of the actual-value message, e.g. a 60 px string gives
		// a 120 px hint for the bitrate actual-value label.
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x*2;
		// Adds 10 px over the measured sample text, e.g. 70 px of text gives an 80 px combo hint
		// shared by all combos.
		cmbWidth = gc.textExtent(CMB_WIDTH).x+10;
		lblUnitWidth = gc.textExtent(LBL_UNIT).x;
		lblPicHeight = 50;
        // The Type1 timing diagram is loaded here only to read its pixel width, so that label
        // columns can be widened to fit the diagrams placed under the data-timing buttons.
        final Image img = ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi", "resource/icons/Type1.png");
        ImageData imgdata = img.getImageData();
        int imgWidth = imgdata.width;
		// keep the label column at least as wide as the timing diagrams
		if(lblWidth < imgWidth) {
			lblWidth = imgWidth;
		}
		gc.dispose();
		
		// One column: each group fills the full width and takes only the height its content needs,
		// because vertical grab is false in every group's GridData.
		setLayout(new GridLayout(1, false));

		// The call order sets the vertical order of the groups; each call assigns the widget
		// fields that the matching initialize*UI step binds later.
		this.createPrescalerSettingGrp(this, SWT.NONE);
		this.transferModeSettingGrp(this, SWT.NONE);
		this.dataLengthSettingGrp(this, SWT.NONE);
		this.transferDirectionSettingGrp(this, SWT.NONE);
		this.dataTimingSettingGrp(this, SWT.NONE);
		this.bitrateSettingGrp(this, SWT.NONE);
		this.interruptSettingGrp(this, SWT.NONE);
		this.callbackFunctionSettingGrp(this, SWT.NONE);
		
	}
	
	/**
	 * Lays out a three-column grid: the first two rows are a label plus a combo spanning two
	 * columns; the last row is a label, a single-column combo and an actual-value label that uses
	 * the third column and grabs spare width.
	 */
	private void createPrescalerSettingGrp(Composite parent, int style) {
		
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		grpPrescalerSetting.setLayout(new GridLayout(3, false));
		
		lblTransferClockMode = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblTransferClockMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTransferClockMode.widthHint = lblWidth;
		lblTransferClockMode.setLayoutData(gdlblTransferClockMode);
		// Initial text only; when the option exists, a name binding is attached to this label in
		// initializePrescalerSetingUI.
		lblTransferClockMode.setText("Transfer clock mode");
		
		cmbTransferClockMode = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		// Spanning two columns keeps this row aligned with the last row, where the second and
		// third columns hold the combo and the actual-value label.
		GridData gdTransferClockMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdTransferClockMode.widthHint = cmbWidth;
		cmbTransferClockMode.setLayoutData(gdTransferClockMode);
		
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		lblOperationClock.setText("Operation clock");
		
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);
		
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");
		
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		// Link-coloured label indented by cmbHorizontalIndent from the clock source combo; it
		// starts with a message text and receives an actual-value binding and an enable binding
		// when the counting-clock option exists.
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(MessagesIP1.lblClockActualValue);
	}
	
	/**
	 * Two radio buttons on one row of a two-column grid; SWT radio buttons sharing a parent are
	 * mutually exclusive, so the group itself keeps exactly one mode selected in the UI.
	 */
	private void transferModeSettingGrp(Composite parent, int style) {
		
		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferModeSetting.setText(MessagesIP1.grpModeSetting);
		grpTransferModeSetting.setLayout(new GridLayout(2, false));
		
		btnSingle = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnSingle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first button gets lblWidth, so the second button starts at the same x offset as
		// the second column in the other groups.
		gdbtnSingle.widthHint = lblWidth;
		btnSingle.setLayoutData(gdbtnSingle);
		btnSingle.setText("Single transfer mode");
		
		btnContinuous = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnContinuous = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnContinuous.setLayoutData(gdbtnContinuous);
		btnContinuous.setText("Continuous transfer mode");
		
	}
	
	/**
	 * Same two-radio layout as the transfer mode group, with both buttons fixed to lblWidth.
	 */
	private void dataLengthSettingGrp(Composite parent, int style) {
		
		grpDataLengthSetting = new Group(parent, style);
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataLengthSetting.setText(MessagesIP1.grpDataLengthSetting);
		grpDataLengthSetting.setLayout(new GridLayout(2, false));
		
		btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtn8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn8Bits.widthHint = lblWidth;
		btn8Bits.setLayoutData(gdbtn8Bits);
		btn8Bits.setText("8 bits");
		
		btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn7Bits.widthHint = lblWidth;
		btn7Bits.setLayoutData(gdbtn7Bits);
		btn7Bits.setText("7 bits");
		
	}
	
	/**
	 * Same two-radio layout; the LSB and MSB buttons are mutually exclusive because they share
	 * this group.
	 */
	private void transferDirectionSettingGrp(Composite parent, int style) {

		grpTransferDirectionSetting = new Group(parent, style);
		grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferDirectionSetting.setText(MessagesIP1.grpTransferDirectionSetting);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));

		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = lblWidth;
		btnLsb.setLayoutData(gdbtnLsb);
		btnLsb.setText("LSB");

		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnMsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnMsb.widthHint = lblWidth;
		btnMsb.setLayoutData(gdbtnMsb);
		btnMsb.setText("MSB");
	}
	
	/**
	 * Builds a two-column grid in which creation order decides placement: GridLayout fills row by
	 * row, so the phase label spans row one, Type1 and Type2 form row two, their diagrams form row
	 * three under them, and Type3, Type4 and their diagrams repeat this below. Moving one create
	 * call shifts which diagram sits under which button.
	 */
	private void dataTimingSettingGrp(Composite parent, int style) {
		
		grpDataTiming = new Group(parent, style);
		grpDataTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataTiming.setText(MessagesIP1.grpDataTimingSetting);
		grpDataTiming.setLayout(new GridLayout(2, false));
		
		// Spans both columns so the phase note sits above all four timing choices.
		lblphase = new Label(grpDataTiming, SWT.NONE);
		GridData gdLblphase = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblphase.setLayoutData(gdLblphase);
		lblphase.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblphase.setText(MessagesIP1.lblphase);
		
		// All four Type buttons are siblings in this group, so selecting one deselects the other
		// three.
		btnType1 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdbtnType1.widthHint = lblWidth;
		btnType1.setLayoutData(gdbtnType1);
		btnType1.setText("Type1");
		
		btnType2 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnType2.widthHint = lblWidth;
		btnType2.setLayoutData(gdbtnType2);
		btnType2.setText("Type2");
		
		lblType1Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		// Fixed 50 px height hint with vertical grab; no width hint is set, so the image sets the
		// width, which lblWidth was raised to cover in the constructor.
		gdlblType1Pic.heightHint = lblPicHeight;
		lblType1Pic.setLayoutData(gdlblType1Pic);
		lblType1Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi","resource/icons/Type1.png"));
		
		lblType2Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType2Pic = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gdlblType2Pic.heightHint = lblPicHeight;
		lblType2Pic.setLayoutData(gdlblType2Pic);
		lblType2Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi","resource/icons/Type2.png"));
		
		btnType3 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdbtnType3.widthHint = lblWidth;
		btnType3.setLayoutData(gdbtnType3);
		btnType3.setText("Type3");
		
		btnType4 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnType4.widthHint = lblWidth;
		btnType4.setLayoutData(gdbtnType4);
		btnType4.setText("Type4");
		
		lblType3Pic = new Label(grpDataTiming, SWT.WRAP);
		// Unlike the Type1 and Type2 diagrams, the Type3 and Type4 diagrams fill their cell
		// horizontally.
		GridData gdlblType3Pic = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdlblType3Pic.heightHint = lblPicHeight;
		lblType3Pic.setLayoutData(gdlblType3Pic);
		lblType3Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi","resource/icons/Type3.png"));
		
		lblType4Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType4Pic = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdlblType4Pic.heightHint = lblPicHeight;
		lblType4Pic.setLayoutData(gdlblType4Pic);
		lblType4Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi","resource/icons/Type4.png"));
	
	}
	
	/**
	 * Four columns on one row: label, editable combo, unit label, then an actual-value label that
	 * grabs the remaining width.
	 */
	private void bitrateSettingGrp(Composite parent, int style) {
		
		grpBitrateSetting = new Group(parent, style);
		grpBitrateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBitrateSetting.setText(MessagesIP1.grpBitrateSetting);
		grpBitrateSetting.setLayout(new GridLayout(4, false));
		
		lblBaudrate = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudrate.widthHint = lblWidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setText("Baudrate");
		
		// Created without READ_ONLY so the user can type a value; initializeBitrateSettingUI binds
		// it with an input-capable combo binding.
		cmbBaudrate = new Combo(grpBitrateSetting, SWT.NONE);
		GridData gdcmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBaudrate.widthHint = cmbWidth;
		cmbBaudrate.setLayoutData(gdcmbBaudrate);
		
		// Indented by cmbHorizontalIndent and sized to the measured unit message; when the bitrate
		// option exists, its enable state follows that option.
		lblbps = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblbps.horizontalIndent = cmbHorizontalIndent;
		gdlblbps.widthHint = lblUnitWidth;
		lblbps.setLayoutData(gdlblbps);
		lblbps.setText("(bps)");
		
		lblActualValue = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.horizontalIndent = cmbHorizontalIndent;
		// Uses the doubled width from the constructor so longer computed values fit without
		// resizing the row.
		gdlblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(MessagesIP1.lblActualValue);
		
	}
	
	/**
	 * Two columns: a priority label at lblWidth and a read-only combo that grabs the rest of the
	 * row.
	 */
	private void interruptSettingGrp(Composite parent, int style) {
		
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntPriority.widthHint = lblWidth;
		lblIntPriority.setLayoutData(gdlblIntPriority);
		// Initial text; when the priority option exists, a LabelBindingOption is attached to this
		// label.
		lblIntPriority.setText("Transfer interrupt priority (INTCSI[#n2])");
		
		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
		
	}
	
	/**
	 * Three checkboxes share one row of a three-column grid, each fixed to lblWidth; checkboxes
	 * are independent, unlike the radio groups above.
	 */
	private void callbackFunctionSettingGrp(Composite parent, int style) {
		
		grpCallbackFunctionSetting = new Group(parent, style);
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallbackFunctionSetting.setText(MessagesIP1.grpCallbackFunctionSetting);
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		
		btnTransmitEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitEnd.widthHint = lblWidth;
		btnTransmitEnd.setLayoutData(gdbtnTransmitEnd);
		btnTransmitEnd.setText("Transmission End");
		
		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveEnd.widthHint = lblWidth;
		btnReceiveEnd.setLayoutData(gdbtnReceiveEnd);
		btnReceiveEnd.setText("Reception End");
		
		btnError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnError.widthHint = lblWidth;
		btnError.setLayoutData(gdbtnError);
		btnError.setText("Overrun Error");
	}
	
	/**
	 * Looks up each option by its exact key through the IAllocatableOptionSource adapter of
	 * getAllocatable(); it must be called before initializeUI, which reads every field set here.
	 */
	protected void initializeOption(){
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.optTransferClockMode = optionSource.getOption("TransClockMode");
		this.optOperationClock = optionSource.getOption("OperationClock");
		// The "Prescaler" option drives the clock source combo and its actual-value label.
		this.optCountingClock = optionSource.getOption("Prescaler");
		this.optTransferModeOption = optionSource.getOption("TransferMode");
		this.optDataLengthOption = optionSource.getOption("DataLength");
		this.optTransferDirection = optionSource.getOption("TransDir");
		this.optDatatiming = optionSource.getOption("datatiming");
		this.optBitRateValue = optionSource.getOption("Bitrate");
		this.optIntPriority = optionSource.getOption("INTPriority");
		this.optTransmitEndCallback = optionSource.getOption("TransEnd");
		this.optReceiveEndCallback = optionSource.getOption("RecvEnd");
		this.optErrorCallback = optionSource.getOption("RecvError");
	}
	
	/**
	 * Binds the groups in the same order the constructor created them; each step binds only if its
	 * option field is non-null.
	 */
	protected void initializeUI(){

		initializePrescalerSetingUI();
		initializeTransferModeSettingUI();
		initializeDataLengthSettingUI();
		initializeTransferDirectionSettingUI();
		initializeDataTimingSettingUI();
		initializeBitrateSettingUI();
		initializeInterruptSettingUI();
		initializeCallbackFunctionSettingUI();
	}
	
	protected void deinitializeOption(){
		
	}
	
	protected void deinitializeUI(){
		
	}
	
	/**
	 * For each clock option present, the label gets its text from the option and the combo is
	 * bound to the option. The operation clock and clock source labels are also tied to the
	 * "internal" item of the transfer clock mode option, and the actual-value label is tied to its
	 * "external" item.
	 */
	private void initializePrescalerSetingUI() {
		
		if(this.optTransferClockMode != null){
			new LabelTextBindingToOptionName(this.lblTransferClockMode, this.optTransferClockMode);
			new ComboBindingOption(this.cmbTransferClockMode, this.optTransferClockMode);
		}
		if(this.optOperationClock != null){
			new LabelTextBindingToOptionName(this.lblOperationClock, this.optOperationClock);
			new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
			new LabelEnableBindingToItemSelection(this.lblOperationClock, this.optTransferClockMode.getItem("internal"));
		}
		if(this.optCountingClock != null){
			new LabelTextBindingToOptionName(this.lblClockSource, this.optCountingClock);
			new ComboBindingOption(this.cmbClockSource, this.optCountingClock);
			new LabelEnableBindingToItemSelection(this.lblClockSource, this.optTransferClockMode.getItem("internal"));
			// The actual-value label shows the counting clock option's actual value, not the combo
			// text.
			new LabelTextBindingToOptionActualValue(this.lblClockActValue, this.optCountingClock);
			new ActualLabelEnableBindingToActiveItem(this.lblClockActValue, this.optTransferClockMode.getItem("external"));
		}
		
	}
	
	/**
	 * Each radio button is bound to one item of the transfer mode option by item key; the keys
	 * must match the option definition exactly.
	 */
	private void initializeTransferModeSettingUI() {
		
		if(this.optTransferModeOption != null){
			new RadioButtonBindingItem(this.btnSingle, this.optTransferModeOption.getItem("Single"));
			new RadioButtonBindingItem(this.btnContinuous, this.optTransferModeOption.getItem("Continuous"));
		}
		
	}
	
	/**
	 * Binds the two data-length radios to the "8Bits" and "7Bits" items of the data length option.
	 */
	private void initializeDataLengthSettingUI() {
		
		if(this.optDataLengthOption != null){
			new RadioButtonBindingItem(this.btn8Bits, this.optDataLengthOption.getItem("8Bits"));
			new RadioButtonBindingItem(this.btn7Bits, this.optDataLengthOption.getItem("7Bits"));
		}
		
	}
	
	/**
	 * Binds the LSB and MSB radios to the items of the same name in the transfer direction option.
	 */
	private void initializeTransferDirectionSettingUI() {
		if(this.optTransferDirection != null){
			new RadioButtonBindingItem(this.btnLsb, this.optTransferDirection.getItem("LSB"));
			new RadioButtonBindingItem(this.btnMsb, this.optTransferDirection.getItem("MSB"));
		}
	}
	
	/**
	 * Binds each Type button to its matching "TypeNItem" of the data-timing option; the diagrams
	 * are static images with no binding.
	 */
	private void initializeDataTimingSettingUI() {
		
		if(this.optDatatiming != null){
			new RadioButtonBindingItem(this.btnType1, this.optDatatiming.getItem("Type1Item"));
			new RadioButtonBindingItem(this.btnType2, this.optDatatiming.getItem("Type2Item"));
			new RadioButtonBindingItem(this.btnType3, this.optDatatiming.getItem("Type3Item"));
			new RadioButtonBindingItem(this.btnType4, this.optDatatiming.getItem("Type4Item"));
		}
		
	}
	
	/**
	 * The "BaudrateValue" item is cast to IDynamicItem for the editable combo, so an item of
	 * another type fails with ClassCastException. The same item supplies the actual-value label,
	 * and the unit label's enable state follows the whole bitrate option.
	 */
	private void initializeBitrateSettingUI() {
		
		if(this.optBitRateValue != null){
			new LabelBindingOption(this.lblBaudrate, this.optBitRateValue);
			new InputableComboBindingOption(this.cmbBaudrate, this.optBitRateValue , (IDynamicItem)this.optBitRateValue.getItem("BaudrateValue"));

			new LabelTextBindingToItemActualValue(this.lblActualValue, this.optBitRateValue.getItem("BaudrateValue"));
			new LabelEnableBindingToOptionEnable(this.lblbps, this.optBitRateValue);
			
			// As in the prescaler group, the bitrate actual-value label is tied to the "external"
			// item of the transfer clock mode option.
			new ActualLabelEnableBindingToActiveItem(this.lblActualValue , this.optTransferClockMode.getItem("external"));
			
		}
	}
	
	/**
	 * Binds the priority label and read-only combo to the interrupt priority option.
	 */
	private void initializeInterruptSettingUI() {
		
		if(this.optIntPriority != null){
			new LabelBindingOption(this.lblIntPriority, this.optIntPriority);
			new ComboBindingOption(this.cmbIntPriority, this.optIntPriority);
		}
	}
	
	/**
	 * Each present callback option binds its checkbox to the option's "Enable" item. When the
	 * transmit or receive option is absent, its checkbox is disposed, which removes it from the
	 * group, so it is no longer laid out.
	 */
	private void initializeCallbackFunctionSettingUI() {
		if(this.optTransmitEndCallback != null){
			new CheckButtonBindingItem(this.btnTransmitEnd, this.optTransmitEndCallback.getItem("Enable"));
		} else {
			this.btnTransmitEnd.dispose();
		}
		if(this.optReceiveEndCallback != null){
			new CheckButtonBindingItem(this.btnReceiveEnd, this.optReceiveEndCallback.getItem("Enable"));
		} else {
			this.btnReceiveEnd.dispose();
		}
		if(this.optErrorCallback != null){
			new CheckButtonBindingItem(this.btnError, this.optErrorCallback.getItem("Enable"));
		}
		
	}


}
