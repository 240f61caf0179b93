/*
 * Builds the SWT settings page for one CSI channel. The page is a single column of groups: clock
 * prescaler, slow mode, transfer mode, data length, transfer direction, SSI pin use, data timing,
 * bitrate, interrupt priority and callbacks. The constructor measures sample strings once, and
 * createGUI then lays out every widget using those pixel widths. initializeOption looks up each
 * setting by key from the allocatable's option source. initializeUI reads those option fields, so
 * it needs initializeOption to have run first. It attaches binding objects that tie each widget to
 * its option or item, and it disposes widgets whose option was not found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.MessagesIP2;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class IP2CSIModeComposite extends AbstractComposite {
	protected Group grpPrescalerSetting;
	protected Label lblTransferClockMode;
	protected Combo cmbTransferClockMode;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	protected Group grpSlowMode;
	protected Button btnSCKpin;
	protected Label lblSCKMessage;
	protected Button btnSOpin;
	protected Label lblSOMessage;
	protected Group grpTransferModeSetting;
	protected Button btnSingle;
	protected Button btnContinuous;
	protected Group grpDataLengthSetting;
	protected Label lblDataLength;
	protected Combo cmbDataLength;
	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;
	protected Group grpSSIPinUseSettingGrp;
	protected Button btnUnused;
	protected Button btnUsed;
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

	// Option
	private IOption optTransferClockMode;
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optSCKPin;
	private IOption optSOPin;
	private IOption optTransferModeOption;
	private IOption optDataLengthOption;
	private IOption optTransferDirection;
	private IOption optSSIPin;
	private IOption optDatatiming;
	private IOption optBitRateValue;
	private IOption optIntPriority;
	private IOption optTransmitEndCallback;
	private IOption optReceiveEndCallback;
	private IOption optErrorCallback;
	/**
	 * These strings are never displayed by this composite. They are only measured in the
	 * constructor so that labels and combos share common column widths.
	 */
	private String lblWidthStr = MessagesIP2.interruptPriority;
	private String lblActualWidthStr = MessagesIP2.lblActualValue;
	private String lblUnitStr = MessagesIP2.bitrateunit;
	private String cmbItemStr = MessagesIP2.internal;
	/**
	 * Pixel width of the interrupt priority text. It is the widthHint for most labels and buttons,
	 * so the first column lines up across groups.
	 */
	protected int lblWidth;
	/**
	 * Fixed height, in pixels, given to each data timing picture label.
	 */
	private int lblPicHeight;
	private int lblActualWidth;
	/**
	 * Set in the constructor to the width of the "internal" combo item text plus 10 pixels,
	 * leaving room for the text beside the combo's drop-down arrow.
	 */
	private int cmbWidth;
	private int lblUnitWidth;
	/**
	 * Gap in pixels placed before a label that follows a combo in the same row: the clock actual
	 * value, the bitrate unit and the bitrate actual value.
	 */
	private int cmbHorizontalIndent = 15;

	/**
	 * The style argument is not passed on; the composite is always created with SWT.NONE. All
	 * width fields must be set before createGUI runs, because every group builder reads them.
	 */
	public IP2CSIModeComposite(final Composite parent, final int style) {
		super(parent, SWT.NONE);
		// The GC measures text in the parent's font. It holds a native resource, which is why it
		// is disposed as soon as the measurements are taken.
		GC gc = new GC(parent);
		this.lblWidth = gc.textExtent(lblWidthStr).x;
		// The actual-value label gets twice its sample text width, so the longer text written into
		// it later still fits.
		this.lblActualWidth = gc.textExtent(lblActualWidthStr).x * 2;
		this.cmbWidth = gc.textExtent(cmbItemStr).x + 10;
		this.lblUnitWidth = gc.textExtent(lblUnitStr).x;
		this.lblPicHeight = 50;

		gc.dispose();

		// One column, so each group created by createGUI takes a full row and the groups stack
		// vertically in call order.
		setLayout(new GridLayout(1, false));

		createGUI();
	}

	/**
	 * The call order here fixes the top-to-bottom order of the groups on the page. Every group is
	 * built, even those that initializeUI may dispose later.
	 */
	protected void createGUI() {
		createPrescalerSettingGrp(this, SWT.NONE);
		slowModeSettingGrp(this, SWT.NONE);
		transferModeSettingGrp(this, SWT.NONE);
		dataLengthSettingGrp(this, SWT.NONE);
		transferDirectionSettingGrp(this, SWT.NONE);
		ssiPinUseSettingGrp(this, SWT.NONE);
		dataTimingSettingGrp(this, SWT.NONE);
		bitrateSettingGrp(this, SWT.NONE);
		interruptSettingGrp(this, SWT.NONE);
		callbackFunctionSettingGrp(this, SWT.NONE);

	}

	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP2.grpPrescalerSetting);
		// Three columns. In the first two rows a label fills column 1 and its combo spans columns
		// 2 and 3. The clock source row instead uses all three cells for label, combo and
		// actual-value label.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));
		// Transfer Clock Mode
		lblTransferClockMode = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblTransferClockMode = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTransferClockMode.widthHint = lblWidth;
		lblTransferClockMode.setLayoutData(gdlblTransferClockMode);
		// Read-only, so only listed items can be chosen. The items come from ComboBindingOption in
		// initializeUI.
		cmbTransferClockMode = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdTransferClockMode = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdTransferClockMode.widthHint = cmbWidth;
		cmbTransferClockMode.setLayoutData(gdTransferClockMode);
		// Operation Clock
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		// Clock Source
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		// This third-column label shows the counting clock's actual value, drawn in the link
		// colour and indented from the combo. initializePrescalerSetingUI binds its text and
		// visibility.
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(MessagesIP2.lblClockActualValue);
	}

	/**
	 * Two columns, so each row holds a check button followed by its message label. The message
	 * text set here is replaced later with the port names for the channel.
	 */
	private void slowModeSettingGrp(Composite parent, int style) {
		grpSlowMode = new Group(parent, style);
		grpSlowMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpSlowMode.setText(MessagesIP2.grpSlowMode);
		grpSlowMode.setLayout(new GridLayout(2, false));
		// Slow Mode(SCK)
		btnSCKpin = new Button(grpSlowMode, SWT.CHECK);
		GridData gdbtnSCKpin = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnSCKpin.widthHint = lblWidth;
		btnSCKpin.setLayoutData(gdbtnSCKpin);
		// Fills and grabs the remaining width so the message text is not clipped beside the
		// fixed-width check button.
		lblSCKMessage = new Label(grpSlowMode, SWT.NONE);
		GridData gdlblSCKMessage = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		lblSCKMessage.setLayoutData(gdlblSCKMessage);
		lblSCKMessage.setText(MessagesIP2.slowModeMessage);
		lblSCKMessage.setForeground(lblSCKMessage.getDisplay().getSystemColor(
				SWT.COLOR_LINK_FOREGROUND));
		// Slow Mode(SO)
		btnSOpin = new Button(grpSlowMode, SWT.CHECK);
		GridData gdbtnSOpin = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnSOpin.widthHint = lblWidth;
		btnSOpin.setLayoutData(gdbtnSOpin);
		lblSOMessage = new Label(grpSlowMode, SWT.NONE);
		GridData gdlblSOMessage = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		lblSOMessage.setLayoutData(gdlblSOMessage);
		lblSOMessage.setText(MessagesIP2.slowModeMessage);
		lblSOMessage.setForeground(lblSOMessage.getDisplay().getSystemColor(
				SWT.COLOR_LINK_FOREGROUND));
	}

	private void transferModeSettingGrp(Composite parent, int style) {
		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpTransferModeSetting.setText(MessagesIP2.grpModeSetting);
		// Both radio buttons sit on one row. Since they share a parent group, SWT lets only one of
		// them be selected at a time.
		grpTransferModeSetting.setLayout(new GridLayout(2, false));

		// btnSingle
		btnSingle = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnSingle = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnSingle.widthHint = lblWidth;
		btnSingle.setLayoutData(gdbtnSingle);
		// btnContinuous
		btnContinuous = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdbtnContinuous = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		btnContinuous.setLayoutData(gdbtnContinuous);
	}

	private void dataLengthSettingGrp(Composite parent, int style) {
		grpDataLengthSetting = new Group(parent, style);
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpDataLengthSetting.setText(MessagesIP2.grpDataLengthSetting);
		grpDataLengthSetting.setLayout(new GridLayout(2, false));

		// DATA Length:
		lblDataLength = new Label(grpDataLengthSetting, SWT.NONE);
		GridData gdlblDataLength = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gdlblDataLength.widthHint = lblWidth;
		lblDataLength.setLayoutData(gdlblDataLength);
		cmbDataLength = new Combo(grpDataLengthSetting, SWT.READ_ONLY);
		GridData gdDataLength = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdDataLength.widthHint = cmbWidth;
		cmbDataLength.setLayoutData(gdDataLength);
	}

	private void transferDirectionSettingGrp(Composite parent, int style) {
		grpTransferDirectionSetting = new Group(parent, style);
		grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpTransferDirectionSetting
				.setText(MessagesIP2.grpTransferDirectionSetting);
		// LSB and MSB radios share this group, so selecting one clears the other.
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));

		// LSB First
		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdbtnLsb.widthHint = lblWidth;
		btnLsb.setLayoutData(gdbtnLsb);
		// btnMsb
		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnMsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdbtnMsb.widthHint = lblWidth;
		btnMsb.setLayoutData(gdbtnMsb);

	}

	/**
	 * Create the SSI pin use setting group
	 * 
	 * @param parent
	 * @param style
	 */
	private void ssiPinUseSettingGrp(final Composite parent, int style) {
		// No title is set here. initializeSSIPinSettingUI sets it once the channel is known, or
		// disposes the whole group.
		grpSSIPinUseSettingGrp = new Group(parent, style);
		grpSSIPinUseSettingGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		grpSSIPinUseSettingGrp.setLayout(new GridLayout(2, false));

		btnUnused = new Button(grpSSIPinUseSettingGrp, SWT.RADIO);
		GridData gdUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdUnused.widthHint = lblWidth;
		btnUnused.setLayoutData(gdUnused);

		btnUsed = new Button(grpSSIPinUseSettingGrp, SWT.RADIO);
		GridData gdbtnUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdbtnUsed.widthHint = lblWidth;
		btnUsed.setLayoutData(gdbtnUsed);

	}

	private void dataTimingSettingGrp(Composite parent, int style) {
		grpDataTiming = new Group(parent, style);
		grpDataTiming
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataTiming.setText(MessagesIP2.grpDataTimingSetting);
		// The three-column grid places each picture under its radio button. Row 1 is the phase
		// note spanning 3 columns. Row 2 is Type1, a spacer, then Type2. Row 3 is the Type1
		// picture over columns 1–2, then the Type2 picture. Rows 4 and 5 repeat this for Type3 and
		// Type4.
		grpDataTiming.setLayout(new GridLayout(3, false));
		lblphase = new Label(grpDataTiming, SWT.NONE);
		lblphase.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				3, 1));
		lblphase.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblphase.setText(MessagesIP2.lblphase);

		btnType1 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType1 = new GridData(SWT.LEFT, SWT.FILL, false, false,
				1, 1);
		btnType1.setLayoutData(gdbtnType1);
		// Empty spacer label filling column 2, so btnType2 lands in column 3 above its picture.
		new Label(grpDataTiming, SWT.NONE);

		btnType2 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnType2.widthHint = lblWidth;
		btnType2.setLayoutData(gdbtnType2);

		// Spans two columns so it sits under btnType1 and the spacer, leaving column 3 for the
		// Type2 picture.
		lblType1Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.FILL, false,
				true, 2, 1);
		gdlblType1Pic.widthHint = lblWidth;
		gdlblType1Pic.heightHint = lblPicHeight;
		lblType1Pic.setLayoutData(gdlblType1Pic);
		// The image is loaded from this plug-in's bundle by bundle id and relative path through
		// ResourceManager, which caches plug-in images.
		lblType1Pic
				.setImage(ResourceManager
						.getPluginImage(
								"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi",
								"resource/icons/Type1.png"));
		lblType2Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType2Pic = new GridData(SWT.LEFT, SWT.FILL, false,
				true, 1, 1);
		gdlblType2Pic.heightHint = lblPicHeight;
		lblType2Pic.setLayoutData(gdlblType2Pic);
		lblType2Pic
				.setImage(ResourceManager
						.getPluginImage(
								"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi",
								"resource/icons/Type2.png"));

		btnType3 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType3 = new GridData(SWT.LEFT, SWT.FILL, false, false,
				1, 1);
		btnType3.setLayoutData(gdbtnType3);
		// Spacer with the same role as the one above: it pushes btnType4 into column 3.
		new Label(grpDataTiming, SWT.NONE);

		btnType4 = new Button(grpDataTiming, SWT.RADIO);
		GridData gdbtnType4 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnType4.widthHint = lblWidth;
		btnType4.setLayoutData(gdbtnType4);

		lblType3Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType3Pic = new GridData(SWT.FILL, SWT.FILL, false, true,
				2, 1);
		gdlblType3Pic.widthHint = lblWidth;
		gdlblType3Pic.heightHint = lblPicHeight;
		lblType3Pic.setLayoutData(gdlblType3Pic);
		lblType3Pic
				.setImage(ResourceManager
						.getPluginImage(
								"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi",
								"resource/icons/Type3.png"));

		lblType4Pic = new Label(grpDataTiming, SWT.WRAP);
		GridData gdlblType4Pic = new GridData(SWT.FILL, SWT.FILL, false, true,
				1, 1);
		gdlblType4Pic.heightHint = lblPicHeight;
		lblType4Pic.setLayoutData(gdlblType4Pic);
		lblType4Pic
				.setImage(ResourceManager
						.getPluginImage(
								"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi",
								"resource/icons/Type4.png"));

	}

	private void bitrateSettingGrp(Composite parent, int style) {
		grpBitrateSetting = new Group(parent, style);
		grpBitrateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpBitrateSetting.setText(MessagesIP2.grpBitrateSetting);
		// Four columns: label, editable combo, unit label, then the actual-value label. The unit
		// and actual-value labels are each indented from the item before them.
		grpBitrateSetting.setLayout(new GridLayout(4, false));

		// Transfer rate

		lblBaudrate = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblBaudrate.widthHint = lblWidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);

		// Not READ_ONLY, unlike the other combos, so the user can type a bitrate as well as pick
		// one. InputableComboBindingOption handles the typed value.
		cmbBaudrate = new Combo(grpBitrateSetting, SWT.NONE);
		GridData gdcmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbBaudrate.widthHint = cmbWidth;
		cmbBaudrate.setLayoutData(gdcmbBaudrate);

		lblbps = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblbps.horizontalIndent = cmbHorizontalIndent;
		gdlblbps.widthHint = lblUnitWidth;
		lblbps.setText(MessagesIP2.bitrateunit);
		lblbps.setLayoutData(gdlblbps);
		// Only this label grabs extra horizontal space, so any slack in the row goes to the
		// actual-value text.
		lblActualValue = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdlblActualValue.horizontalIndent = cmbHorizontalIndent;
		gdlblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(MessagesIP2.lblActualValue);

	}

	private void interruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblIntPriority.widthHint = lblWidth;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
	}

	private void callbackFunctionSettingGrp(Composite parent, int style) {
		grpCallbackFunctionSetting = new Group(parent, style);
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpCallbackFunctionSetting
				.setText(MessagesIP2.grpCallbackFunctionSetting);
		// Three columns, so the three callback check buttons sit side by side on one row. If all
		// three options are absent, checkButtonBinding disposes every button and the group is left
		// empty but still shown.
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));

		// Transmit end:
		btnTransmitEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnTransmitEnd.widthHint = lblWidth;
		btnTransmitEnd.setLayoutData(gdbtnTransmitEnd);
		// Receive end
		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnReceiveEnd.widthHint = lblWidth;
		btnReceiveEnd.setLayoutData(gdbtnReceiveEnd);

		btnError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnError = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnError.widthHint = lblWidth;
		btnError.setLayoutData(gdbtnError);
	}

	@Override
	protected void initializeOption() {
		// Each key below may map to no option for this channel. A null result is kept as is, and
		// every initialize...UI method checks for null before binding.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		this.optTransferClockMode = optionSource.getOption("TransClockMode");
		this.optOperationClock = optionSource.getOption("OperationClock");
		this.optCountingClock = optionSource.getOption("Prescaler");
		this.optSCKPin = optionSource.getOption("SlowMode_SCK");
		this.optSOPin = optionSource.getOption("SlowMode_SO");
		this.optTransferModeOption = optionSource.getOption("TransferMode");
		this.optDataLengthOption = optionSource.getOption("DataLength");
		this.optTransferDirection = optionSource.getOption("TransDir");
		this.optSSIPin = optionSource.getOption("SSIPin");
		this.optDatatiming = optionSource.getOption("datatiming");
		this.optBitRateValue = optionSource.getOption("Bitrate");
		this.optIntPriority = optionSource.getOption("INTPriority");
		this.optTransmitEndCallback = optionSource.getOption("TransEnd");
		this.optReceiveEndCallback = optionSource.getOption("RecvEnd");
		this.optErrorCallback = optionSource.getOption("RecvError");
	}

	/**
	 * Runs the group initialisers in the same order the groups were built. Each one reads option
	 * fields, so the options must already be loaded.
	 */
	@Override
	protected void initializeUI() {
		initializePrescalerSetingUI();
		initializeSlowModeSetingUI();
		initializeTransferModeSettingUI();
		initializeDataLengthSettingUI();
		initializeTransferDirectionSettingUI();
		initializeSSIPinSettingUI();
		initializeDataTimingSettingUI();
		initializeBitrateSettingUI();
		initializeInterruptSettingUI();
		initializeCallbackFunctionSettingUI();
	}

	private void initializePrescalerSetingUI() {

		// The option name becomes the label text and the option's items fill the combo. Without
		// the option, both widgets stay blank and unbound.
		if (optTransferClockMode != null) {
			new LabelTextBindingToOptionName(lblTransferClockMode,
					optTransferClockMode);
			new ComboBindingOption(cmbTransferClockMode, optTransferClockMode);
		}

		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock,
					optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
			// The operation clock label's enabled state follows the selection of the transfer
			// clock mode's "internal" item. Only the label is tied this way here; the combo is
			// managed by its own binding.
			if (optTransferClockMode != null) {
				new LabelEnableBindingToItemSelection(lblOperationClock,
						optTransferClockMode.getItem("internal"));
			}
		}

		// The "Prescaler" option drives the clock source row. The actual-value label shows that
		// option's actual value and is hidden or shown with the same "internal" item.
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue,
					optCountingClock);
			if (optTransferClockMode != null) {
				new LabelEnableBindingToItemSelection(lblClockSource,
						optTransferClockMode.getItem("internal"));
				new LabelVisibleBindingToItemSelection(lblClockActValue,
						optTransferClockMode.getItem("internal"));
			}
		}
	}

	private void initializeSlowModeSetingUI() {
		// The level-2 channel text is appended to the pin prefix. For example, channel "01" gives
		// "SCK01", and getPortSupportSlowMode maps that to "P14", so "xxx" in the message becomes
		// "P14".
		String chanLevel2 = getAllocatable().getChannel(ChannelLevel.Level2);
		// If neither slow mode option exists, the whole group is removed. If only one is missing,
		// just that row's button and label are removed, and the other row stays bound.
		if ((optSCKPin == null) && (optSOPin == null)) {
			grpSlowMode.dispose();
		} else {
			if (optSCKPin != null) {
				checkButtonBinding(optSCKPin, btnSCKpin);
				new LabelEnableBindingToOptionEnable(lblSCKMessage, optSCKPin);
				// The text set in slowModeSettingGrp is replaced here. A pin with no mapping turns
				// "xxx" into an empty string.
				lblSCKMessage.setText(MessagesIP2.slowModeMessage.replace(
						"xxx", getPortSupportSlowMode("SCK" + chanLevel2)));
			} else {
				btnSCKpin.dispose();
				lblSCKMessage.dispose();
			}

			if (optSOPin != null) {
				checkButtonBinding(optSOPin, btnSOpin);
				new LabelEnableBindingToOptionEnable(lblSOMessage, optSOPin);
				lblSOMessage.setText(MessagesIP2.slowModeMessage.replace("xxx",
						getPortSupportSlowMode("SO" + chanLevel2)));
			} else {
				btnSOpin.dispose();
				lblSOMessage.dispose();
			}
		}

	}

	private void initializeTransferModeSettingUI() {
		// Each radio is bound to one item of the transfer mode option, found by item key. If the
		// option is absent, both radios stay unbound but remain visible.
		if (optTransferModeOption != null) {
			new RadioButtonBindingItem(btnSingle,
					optTransferModeOption.getItem("Single"));

			new RadioButtonBindingItem(btnContinuous,
					optTransferModeOption.getItem("Continuous"));
		}
	}

	/**
	 * Label text comes from the option name and the combo's items from the option. Nothing happens
	 * when the option is missing.
	 */
	private void initializeDataLengthSettingUI() {
		if (optDataLengthOption != null) {
			new LabelTextBindingToOptionName(lblDataLength, optDataLengthOption);
			new ComboBindingOption(cmbDataLength, optDataLengthOption);
		}

	}

	private void initializeTransferDirectionSettingUI() {
		if (optTransferDirection != null) {
			new RadioButtonBindingItem(btnLsb,
					optTransferDirection.getItem("LSB"));

			new RadioButtonBindingItem(btnMsb,
					optTransferDirection.getItem("MSB"));
		}
	}

	/**
	 * "[#n2]" in the group title is replaced with the level-2 channel; for channel "10" the title
	 * shows "10" in that place. Without the option, the untitled group is disposed.
	 */
	private void initializeSSIPinSettingUI() {
		if (optSSIPin != null) {
			grpSSIPinUseSettingGrp.setText(MessagesIP2.grpSSIPinUseSetting
					.replace("[#n2]",
							getAllocatable().getChannel(ChannelLevel.Level2)));
			new RadioButtonBindingItem(btnUnused, optSSIPin.getItem("Unused"));
			new RadioButtonBindingItem(btnUsed, optSSIPin.getItem("Used"));
		} else {
			grpSSIPinUseSettingGrp.dispose();
		}
	}

	/**
	 * Each radio is tied to the item "Type1Item" through "Type4Item". If the option is absent, the
	 * radios and pictures remain but are unbound.
	 */
	private void initializeDataTimingSettingUI() {
		if (optDatatiming != null) {
			new RadioButtonBindingItem(btnType1, optDatatiming
					.getItem("Type1Item"));
			new RadioButtonBindingItem(btnType2, optDatatiming
					.getItem("Type2Item"));
			new RadioButtonBindingItem(btnType3, optDatatiming
					.getItem("Type3Item"));
			new RadioButtonBindingItem(btnType4, optDatatiming
					.getItem("Type4Item"));
		}
	}

	private void initializeBitrateSettingUI() {
		if (optBitRateValue != null) {
			// Transfer rate
			new LabelBindingOption(lblBaudrate, optBitRateValue);
			// The "BaudrateValue" item is cast to IDynamicItem. If the option returns an item of
			// another type, the cast throws ClassCastException during initialisation.
			new InputableComboBindingOption(cmbBaudrate, optBitRateValue,
					(IDynamicItem) optBitRateValue.getItem("BaudrateValue"));
			new LabelTextBindingToItemActualValue(lblActualValue,
					optBitRateValue.getItem("BaudrateValue"));
			// The unit label follows the option's enabled state, so it greys out together with the
			// bitrate setting.
			new LabelEnableBindingToOptionEnable(lblbps, optBitRateValue);
			if (optTransferClockMode != null) {
				// Ties the actual bitrate label to the transfer clock mode's "internal" item, as
				// the clock source row does.
				new ActualLabelEnableBindingToActiveItem(lblActualValue,
						optTransferClockMode.getItem("internal"));
			}

		}
	}

	private void initializeInterruptSettingUI() {

		// Label and combo are bound to the interrupt priority option only when it exists.
		if (optIntPriority != null) {
			new LabelBindingOption(lblIntPriority, optIntPriority);
			new ComboBindingOption(cmbIntPriority, optIntPriority);
		}
	}

	private void initializeCallbackFunctionSettingUI() {

		// Each callback option exposes an "Enable" item bound to its check button. A missing
		// option removes just that button.
		checkButtonBinding(optTransmitEndCallback, btnTransmitEnd);
		checkButtonBinding(optReceiveEndCallback, btnReceiveEnd);
		checkButtonBinding(optErrorCallback, btnError);
	}

	/**
	 * Nothing to release: the bindings created in initializeUI are not stored in any field of this
	 * class.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Protected so subclasses can bind more check buttons the same way. A null option disposes the
	 * button, so its grid cell collapses instead of showing an unbound control.
	 */
	protected void checkButtonBinding(IOption option, Button button) {
		if (option != null) {
			new CheckButtonBindingItem(button, option.getItem("Enable"));
		} else {
			button.dispose();
		}
	}

	// Port name that supports slow mode for the given pin, or empty if none
	private String getPortSupportSlowMode(String targetPin) {
		// targetPin is always a prefix concatenated with the channel text, so it is never null. A
		// null channel would produce "SCKnull", which matches no case. Only these four pin names
		// map to ports.
		switch (targetPin) {
		case "SCK01":
			return "P14";
		case "SCK10":
			return "P10/P120";
		case "SO01":
			return "P120";
		case "SO10":
			return "P12";
		}
		// The empty result is substituted for "xxx" in the slow mode message, leaving no port name
		// in that text.
		return "";
	}

}
