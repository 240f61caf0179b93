/*
 * Builds an SWT settings panel for one SPI channel and ties its widgets to options of the
 * allocatable being edited. The constructor measures reference strings with a GC to size labels
 * and combos, then stacks the setting groups top to bottom in a one-column grid. initializeOption
 * looks up each option by a string key from the allocatable's IAllocatableOptionSource and stores
 * it in a field. initializeUI reads those fields, so it must run after initializeOption, and
 * creates binding objects between widgets and options or items. When an option or item is missing,
 * its bindings are skipped or its widgets are disposed.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields are protected so subclasses can reach them after construction. Option fields are
 * private and are written only by initializeOption. The binding objects created in the
 * initializers are not kept in any field.
 */
public class AbstractSPIModeComposite extends AbstractComposite {
	// Widgets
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
	protected Group grpSSIPinUseSettingGrp;
	protected Button btnUnused;
	protected Button btnUsed;
	
	/**
	 * Each of the four timing radios has its own picture label, and the grid in
	 * dataTimingSettingGrp puts each picture directly below its radio.
	 */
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
	 * The constructor creates both variants of this row. initializeSerialClockInputGrp keeps
	 * either the two radios with lblTI01Pin, or lblSCKPinFix alone, and disposes the other
	 * widgets.
	 */
	protected Group grpSerialClockInput;
	protected Button btnSCKPin;
	protected Button btnTI01Pin;
	protected Label lblTI01Pin;
	protected Label lblSCKPinFix;

	// Option variable
	private IOption optTransferClockMode;
	/**
	 * Each field stays null when the allocatable has no option under the key read in
	 * initializeOption. The initializers test a field before binding it, except for the unguarded
	 * uses of optTransferClockMode in initializeSerialClockInputGrp and
	 * initializeBitrateSettingUI.
	 */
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

	// description string to calculate width for label and combo
	private String lblWidthStr = MessagesIP1.interruptPriority;
	/**
	 * These reference texts are measured only once, in the constructor, to produce the pixel
	 * widths below. Changing the message text therefore changes the column widths of every group.
	 */
	private String lblActualWidthStr = MessagesIP1.lblActualValue;
	private String lblUnitStr = MessagesIP1.Bitrateunit;
	private String cmbItemStr = MessagesIP1.internal;

	/**
	 * Pixel widths derived in the constructor and used as GridData widthHint values. Sharing
	 * lblWidth across groups lines up the first column of the panel.
	 */
	private int lblWidth;
	private int lblPicHeight;
	private int lblActualWidth;
	private int cmbWidth;
	private int lblUnitWidth;
	/**
	 * Gap in pixels placed before the actual-value and unit labels so they do not touch the combo
	 * to their left.
	 */
	private int cmbHorizontalIndent = 15;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractSPIModeComposite(Composite parent, int style) {
		// The style argument is ignored: the composite is always created with SWT.NONE, and every
		// group helper below is passed style 0.
		super(parent, SWT.NONE);

		// Get width of label and combo
		GC gc = new GC(parent);
		// The GC is created on the parent so its font metrics are used. The label width is the
		// pixel width of the interrupt-priority caption, which sets the first-column width.
		lblWidth = gc.textExtent(lblWidthStr).x;
		// The actual-value label is given twice the width of its caption so it has room when a
		// binding replaces the caption with a longer computed value.
		lblActualWidth = gc.textExtent(lblActualWidthStr).x * 2;
		// The combo gets 20 percent more room than its sample item, and the cast truncates. For
		// example, an 83-pixel extent gives 99.6, which becomes 99.
		cmbWidth = (int) (gc.textExtent(cmbItemStr).x * 1.2);
		lblUnitWidth = gc.textExtent(lblUnitStr).x;

		// fix size
		lblPicHeight = 50;

		// Dispose gc
		gc.dispose();

		// The GC is released before any widget is built. Because the layout has one column, the
		// groups appear in the order of the helper calls below, so reordering those calls reorders
		// the panel.
		setLayout(new GridLayout(1, false));

		// Prescaler setting
		createPrescalerSettingGrp(this, 0);

		// Transfer mode setting
		transferModeSettingGrp(this, 0);

		// Data length setting
		dataLengthSettingGrp(this, 0);

		// Transfer direction setting
		transferDirectionSettingGrp(this, 0);
		
		// Serial clock input
		serialClockInputGrp(this, 0);

		// Data timing setting
		dataTimingSettingGrp(this, 0);

		// Bitrate setting
		bitrateSettingGrp(this, 0);

		// Interrupt setting
		interruptSettingGrp(this, 0);

		// Callback function setting
		callbackFunctionSettingGrp(this, 0);

	}

	// Prescaler Setting
	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		// Three columns give these rows: the transfer-clock label and a combo spanning two
		// columns; the operation-clock label and a combo spanning two columns; then the
		// clock-source label, its combo and the actual clock value.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));

		lblTransferClockMode = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblTransferClockMode = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gdlblTransferClockMode.widthHint = lblWidth;
		lblTransferClockMode.setLayoutData(gdlblTransferClockMode);

		cmbTransferClockMode = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdTransferClockMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdTransferClockMode.widthHint = cmbWidth;
		cmbTransferClockMode.setLayoutData(gdTransferClockMode);

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		// Unlike the two combos above, this one spans one column, which leaves the third column of
		// the row for lblClockActValue.
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);

		// The link foreground colour marks this label as a derived value rather than an editable
		// field. Its initial text is only a caption until a binding updates it.
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(MessagesIP1.lblClockActualValue);
	}

	// Transfer mode
	private void transferModeSettingGrp(Composite parent, int style) {
		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferModeSetting.setText(MessagesIP1.grpModeSetting);
		// The two radios share one row. Giving the first radio lblWidth makes the second radio
		// start at the same x position as the second column of the other groups.
		grpTransferModeSetting.setLayout(new GridLayout(2, false));

		btnSingle = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnSingle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnSingle.widthHint = lblWidth;
		btnSingle.setLayoutData(gdbtnSingle);

		btnContinuous = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnContinuous = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnContinuous.setLayoutData(gdbtnContinuous);
	}

	// Data Length
	private void dataLengthSettingGrp(Composite parent, int style) {
		grpDataLengthSetting = new Group(parent, style);
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataLengthSetting.setText(MessagesIP1.grpDataLengthSetting);
		grpDataLengthSetting.setLayout(new GridLayout(2, false));

		btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtn8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn8Bits.widthHint = lblWidth;
		btn8Bits.setLayoutData(gdbtn8Bits);

		btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn7Bits.widthHint = lblWidth;
		btn7Bits.setLayoutData(gdbtn7Bits);
	}

	// Transfer Direction
	private void transferDirectionSettingGrp(Composite parent, int style) {
		grpTransferDirectionSetting = new Group(parent, style);
		grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferDirectionSetting.setText(MessagesIP1.grpTransferDirectionSetting);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));

		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = lblWidth;
		btnLsb.setLayoutData(gdbtnLsb);

		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnMsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnMsb.widthHint = lblWidth;
		btnMsb.setLayoutData(gdbtnMsb);
	}
	
	// Serial Clock Input
	private void serialClockInputGrp(Composite parent, int style) {
		grpSerialClockInput = new Group(parent, style);
		grpSerialClockInput.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Three columns: the SCK radio, the TI01 radio and its note label on the first row, then
		// lblSCKPinFix alone on the second row.
		grpSerialClockInput.setLayout(new GridLayout(3, false));
		grpSerialClockInput.setText(MessagesIP1.grpSerialClock);		

		btnSCKPin = new Button(grpSerialClockInput, SWT.RADIO);
		GridData gdUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdUnused.widthHint = lblWidth;
		btnSCKPin.setLayoutData(gdUnused);

		btnTI01Pin= new Button(grpSerialClockInput, SWT.RADIO);
		GridData gdbtnUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTI01Pin.setLayoutData(gdbtnUsed);
		
		lblTI01Pin = new Label(grpSerialClockInput, SWT.NONE);
		GridData gdlblTI01Pin = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Fixed 20-pixel indent, separate from cmbHorizontalIndent, that sets the note label apart
		// from the radio before it.
		gdlblTI01Pin.horizontalIndent = 20;
		lblTI01Pin.setLayoutData(gdlblTI01Pin);
		lblTI01Pin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTI01Pin.setText(MessagesIP1.lblSetTO01);
		
		lblSCKPinFix = new Label(grpSerialClockInput, SWT.NONE);
		// Spanning all three columns forces this label onto its own row, so disposing the radios
		// above it leaves no empty cells beside it.
		lblSCKPinFix.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		lblSCKPinFix.setText(MessagesIP1.lblSCKFixed);
	}

	// Data Timing Setting
	private void dataTimingSettingGrp(Composite parent, int style) {
		grpDataTiming = new Group(parent, style);
		grpDataTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataTiming.setText(MessagesIP1.grpDataTimingSetting);
		// Three columns give these rows: the phase caption across the whole row; Type1, a spacer
		// and Type2; the Type1 picture across two columns and the Type2 picture; then the same
		// pattern for Type3 and Type4.
		grpDataTiming.setLayout(new GridLayout(3, false));

		lblphase = new Label(grpDataTiming, SWT.NONE);
		lblphase.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblphase.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblphase.setText(MessagesIP1.lblphase);

		// The unnamed Label created after this radio is a spacer that fills the middle column, so
		// Type2 lands in the third column above its picture. Removing the spacer would shift every
		// later cell by one.
		btnType1 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		btnType1.setLayoutData(gdbtnType1);

		// Spacer
		new Label(grpDataTiming, SWT.NONE);

		btnType2 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnType2.widthHint = lblWidth;
		btnType2.setLayoutData(gdbtnType2);

		lblType1Pic = new Label(grpDataTiming, SWT.WRAP);
		// The picture spans the first two columns (the radio column and the spacer column), so it
		// sits under btnType1 and leaves the third column for the Type2 picture.
		GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.FILL, false, true, 2, 1);
		gdlblType1Pic.widthHint = lblWidth;
		gdlblType1Pic.heightHint = lblPicHeight;
		lblType1Pic.setLayoutData(gdlblType1Pic);
		// The image is loaded from the named plug-in bundle by a relative path. The bundle id and
		// the file names must match the resources packaged with that plug-in.
		lblType1Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi", "resource/icons/Type1.png"));
		
		lblType2Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType2Pic = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gdlblType2Pic.heightHint = lblPicHeight;
		lblType2Pic.setLayoutData(gdlblType2Pic);
		lblType2Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi","resource/icons/Type2.png"));
		
		btnType3 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		btnType3.setLayoutData(gdbtnType3);

		// Spacer
		new Label(grpDataTiming, SWT.NONE);
		btnType4 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnType4.widthHint = lblWidth;
		btnType4.setLayoutData(gdbtnType4);

		lblType3Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType3Pic = new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1);
		gdlblType3Pic.widthHint = lblWidth;
		gdlblType3Pic.heightHint = lblPicHeight;
		lblType3Pic.setLayoutData(gdlblType3Pic);
		lblType3Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi","resource/icons/Type3.png"));
		
		lblType4Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType4Pic = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdlblType4Pic.heightHint = lblPicHeight;
		lblType4Pic.setLayoutData(gdlblType4Pic);
		lblType4Pic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi","resource/icons/Type4.png"));
	}

	// Bitrate Setting
	private void bitrateSettingGrp(Composite parent, int style) {
		grpBitrateSetting = new Group(parent, style);
		grpBitrateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBitrateSetting.setText(MessagesIP1.grpBitrateSetting);
		// Four columns in one row: the caption, the bit-rate combo, the unit label and the
		// actual-value label. The last label grabs any extra horizontal space.
		grpBitrateSetting.setLayout(new GridLayout(4, false));

		lblBaudrate = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudrate.widthHint = lblWidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);

		// This combo uses SWT.NONE rather than SWT.READ_ONLY, so the user can type a value as well
		// as pick one. That is why it is bound with InputableComboBindingOption.
		cmbBaudrate = new Combo(grpBitrateSetting, SWT.NONE);
		GridData gdcmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBaudrate.widthHint = cmbWidth;
		cmbBaudrate.setLayoutData(gdcmbBaudrate);

		lblbps = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblbps.horizontalIndent = cmbHorizontalIndent;
		gdlblbps.widthHint = lblUnitWidth;
		lblbps.setText(MessagesIP1.Bitrateunit);
		lblbps.setLayoutData(gdlblbps);

		lblActualValue = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.horizontalIndent = cmbHorizontalIndent;
		// Uses the doubled width computed in the constructor, so a computed bit-rate string has
		// room to the right of the unit label.
		gdlblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdlblActualValue);

		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(MessagesIP1.lblActualValue);
	}

	// Interrupt Setting
	private void interruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntPriority.widthHint = lblWidth;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// The combo grabs the spare width of this two-column row, so the label column keeps
		// lblWidth.
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
	}

	// Callback function Setting
	private void callbackFunctionSettingGrp(Composite parent, int style) {
		grpCallbackFunctionSetting = new Group(parent, style);
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallbackFunctionSetting.setText(MessagesIP1.grpCallbackFunctionSetting);
		// The three callback checkboxes sit in one row of three equal-hint cells. Any checkbox
		// disposed by checkButtonBinding drops out, and the remaining ones shift left.
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));

		btnTransmitEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitEnd.widthHint = lblWidth;
		btnTransmitEnd.setLayoutData(gdbtnTransmitEnd);

		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveEnd.widthHint = lblWidth;
		btnReceiveEnd.setLayoutData(gdbtnReceiveEnd);

		btnError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnError.widthHint = lblWidth;
		btnError.setLayoutData(gdbtnError);
	}

	// Get option from allocatable
	@Override
	protected void initializeOption() {
		// The allocatable must provide an IAllocatableOptionSource adapter. The result is used
		// without a null check, so a missing adapter throws here.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// These keys must match the option names defined for the allocatable. A key that is not
		// found leaves its field null, and the matching widgets are then left unbound.
		optTransferClockMode = optionSource.getOption("TransClockMode");
		optOperationClock = optionSource.getOption("OperationClock");
		optCountingClock = optionSource.getOption("Prescaler");

		optTransferModeOption = optionSource.getOption("TransferMode");
		optDataLengthOption = optionSource.getOption("DataLength");
		optTransferDirection = optionSource.getOption("TransDir");
		optDatatiming = optionSource.getOption("datatiming");

		optBitRateValue = optionSource.getOption("Bitrate");
		optIntPriority = optionSource.getOption("ENDIPriority");

		optTransmitEndCallback = optionSource.getOption("TransEnd");
		optReceiveEndCallback = optionSource.getOption("RecvEnd");
		optErrorCallback = optionSource.getOption("RecvError");
	}

	// Connect option and UI
	@Override
	protected void initializeUI() {

		// Every called method reads option fields filled by initializeOption. If that method has
		// not run, the guarded bindings are skipped, and only the serial-clock and bit-rate setup
		// can still dereference optTransferClockMode.
		initializePrescalerSetingUI();

		initializeTransferModeSettingUI();

		initializeTransferDirectionSettingUI();

		initializeDataLengthSettingUI();
		
		initializeSerialClockInputGrp();

		initializeTransferDirectionSettingUI();

		initializeDataTimingSettingUI();

		initializeBitrateSettingUI();

		initializeInterruptSettingUI();

		initializeCallbackFunctionSettingUI();

	}

	// Prescaler Setting
	private void initializePrescalerSetingUI() {

		if (optTransferClockMode != null) {
			new LabelTextBindingToOptionName(lblTransferClockMode, optTransferClockMode);
			new ComboBindingOption(cmbTransferClockMode, optTransferClockMode);
		}

		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);

			if (optTransferClockMode != null) {
				// The operation-clock and clock-source labels follow the "internal" item of the
				// transfer-clock option, so they react only when that item is selected.
				new LabelEnableBindingToItemSelection(lblOperationClock, optTransferClockMode.getItem("internal"));
			}
		}

		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);

			if (optTransferClockMode != null) {
				new LabelEnableBindingToItemSelection(lblClockSource, optTransferClockMode.getItem("internal"));
				// The actual clock value label is shown or hidden with the "internal" selection,
				// while the clock-source label is only enabled or disabled.
				new LabelVisibleBindingToItemSelection(lblClockActValue, optTransferClockMode.getItem("internal"));
			}
		}
	}

	// Transfer mode UI
	private void initializeTransferModeSettingUI() {
		if (optTransferModeOption != null) {
			new RadioButtonBindingItem(btnSingle, optTransferModeOption.getItem("Single"));
			new RadioButtonBindingItem(btnContinuous, optTransferModeOption.getItem("Continuous"));
		}
	}

	// Data Length Setting
	private void initializeDataLengthSettingUI() {
		if (optDataLengthOption != null) {
			new RadioButtonBindingItem(btn8Bits, optDataLengthOption.getItem("8Bits"));
			new RadioButtonBindingItem(btn7Bits, optDataLengthOption.getItem("7Bits"));
		}
	}

	// Transfer Direction
	private void initializeTransferDirectionSettingUI() {
		if (optTransferDirection != null) {
			new RadioButtonBindingItem(btnLsb, optTransferDirection.getItem("LSB"));
			new RadioButtonBindingItem(btnMsb, optTransferDirection.getItem("MSB"));
		}
	}

	// Data Timing Setting
	private void initializeDataTimingSettingUI() {

		if (optDatatiming != null) {
			new RadioButtonBindingItem(btnType1, optDatatiming.getItem("Type1Item"));
			new RadioButtonBindingItem(btnType2, optDatatiming.getItem("Type2Item"));
			new RadioButtonBindingItem(btnType3, optDatatiming.getItem("Type3Item"));
			new RadioButtonBindingItem(btnType4, optDatatiming.getItem("Type4Item"));
		}
	}
	
	// Serial Clock Input
	private void initializeSerialClockInputGrp() {
		// This option is read locally rather than in initializeOption, so no field holds it, and
		// it is fetched each time this method runs.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		IOption optSerialClock = optionSource.getOption("SerialClockInput");
		if (optSerialClock != null) {
			// The presence of the "TO01Pin" item selects which widget variant stays. Its absence
			// means the SCK pin is the only clock input for this channel.
			IItem itmTI01Pin = optSerialClock.getItem("TO01Pin");
			if (itmTI01Pin != null) {
				// 表示
				new RadioButtonBindingItem(btnSCKPin, optSerialClock.getItem("SCKPin"));
				new RadioButtonBindingItem(btnTI01Pin, itmTI01Pin);
				new LabelVisibleBindingToOption(lblTI01Pin, itmTI01Pin);
				
				// Once disposed, the fixed-SCK label must not be touched again; the lblSCKPinFix
				// field still refers to the disposed widget.
				lblSCKPinFix.dispose();
			} else {
				// 非表示
				btnSCKPin.dispose();
				btnTI01Pin.dispose();
				lblTI01Pin.dispose();
				
				// Each "#n" in the message is replaced by the level-2 channel string of the
				// allocatable. For example, if the channel string is "1", "#n" becomes "1".
				lblSCKPinFix.setText(MessagesIP1.lblSCKFixed.replace("#n", getAllocatable().getChannel(ChannelLevel.Level2)));
				// optTransferClockMode is dereferenced without a check here. This branch therefore
				// requires the "TransClockMode" option to exist whenever "SerialClockInput" exists
				// without "TO01Pin".
				new LabelEnableBindingToItemSelection(lblSCKPinFix, optTransferClockMode.getItem("external"));
			}
		} else {
			// Without the option, the whole group and all its children are disposed, and the
			// one-column layout closes the gap.
			grpSerialClockInput.dispose();
		}
	}

	// Bitrate Setting
	private void initializeBitrateSettingUI() {
		if (optBitRateValue != null) {
			new LabelBindingOption(lblBaudrate, optBitRateValue);
			// The "BaudrateValue" item must implement IDynamicItem, otherwise this cast throws
			// ClassCastException. The same item feeds both the editable combo and the actual-value
			// label.
			new InputableComboBindingOption(cmbBaudrate, optBitRateValue, (IDynamicItem) optBitRateValue.getItem("BaudrateValue"));
			new LabelTextBindingToItemActualValue(lblActualValue, optBitRateValue.getItem("BaudrateValue"));
			new LabelEnableBindingToOptionEnable(lblbps, optBitRateValue);
			// Like the serial-clock branch, this line uses optTransferClockMode without a null
			// check. It therefore assumes the "TransClockMode" option exists whenever "Bitrate"
			// does.
			new ActualLabelEnableBindingToActiveItem(lblActualValue, optTransferClockMode.getItem("external"));
		}
	}

	// 	Interrupt Setting
	private void initializeInterruptSettingUI() {
		if (optIntPriority != null) {
			new LabelBindingOption(lblIntPriority, optIntPriority);
			new ComboBindingOption(cmbIntPriority, optIntPriority);
		}
	}

	// Callback function Setting
	private void initializeCallbackFunctionSettingUI() {
		// Each callback option is handled independently, so a channel can show any subset of the
		// three checkboxes.
		checkButtonBinding(optTransmitEndCallback, btnTransmitEnd);
		checkButtonBinding(optReceiveEndCallback, btnReceiveEnd);
		checkButtonBinding(optErrorCallback, btnError);

	}

	/**
	 * There is nothing to release here: option lookups and bindings made in the initializers are
	 * not stored beyond the option fields.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Binds the checkbox to the option's "Enable" item. When the option is null, the checkbox is
	 * disposed instead, so it is removed from its group rather than left unbound. Being protected,
	 * subclasses can reuse this helper for extra checkboxes.
	 */
	protected void checkButtonBinding(IOption option, Button button) {
		if (option != null) {
			new CheckButtonBindingItem(button, option.getItem("Enable"));
		} else {
			button.dispose();
		}
	}
}
