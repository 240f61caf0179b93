/*
 * Builds the SWT settings page for a synchronous serial channel and ties each widget to a
 * configuration option or item, so that the widgets and the model stay in step. The constructor
 * only creates and lays out the widgets, with column widths measured from message text.
 * initializeOption looks up options and items by string key and keeps them in fields. initializeUI
 * then reads those fields to create one binding object per widget. When an option or item is
 * absent, its binding is skipped; for drive strength, the unused widgets are disposed instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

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

public class SCI3SynModeComposite extends AbstractComposite
{
	
	protected Group grpDataLengthSetting;
	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;
	protected Group grpSerialDataInvert;
	protected Button btnNormal;
	protected Button btnInverted;
	protected Group grpAsynchronousReferenceClock;
	protected Button btnTimes;
	protected Button btnTimes1;
	protected Group grpBitrateSetting;
	protected Label lblClockSource;
	protected Label lblBaudrate;
	protected Combo combo;
	protected Button btnBitRateModulation;
	protected Group grpDriveStrengthSetting;
	protected Label lblDriveStrengthCaution;
	protected Label lblSCI3nSCKDriveStrength;
	protected Label lblSCI3nTXDDriveStrength;
	protected Combo cmbSCI3nSCKDriveStrength;
	protected Combo cmbSCI3nTXDDriveStrength;
	protected Group grpInterruptSetting;
	protected Label lblTransmitDataEmpty;
	protected Combo comboTxiPriority;
	protected Label lblRecevieDataFull;
	protected Combo comboRxiPriority;
	protected Label lblRecevieErroreri;
	protected Combo comboEriPriority;
	protected Label lblTransmitEndtei;
	protected Combo comboTeiPriority;
	protected Group grpCallbackFunctionSetting;
	protected Button btnTransmitEnd;
	protected Button btnReceiveEnd;
	protected Button btnError;
	protected Combo combClockSource;
	protected Label lblbps;
	protected Label lblActualValue;
	
	protected Button btneBits;
	protected Button btnsBits;
	private IOption dataLengthOption;
	private IItem ebitsLengthItem;
	private IItem sbitsLengthItem;
	
	private IOption transferDirection;
	private IItem lsb;
	private IItem msb;
	private IOption invert;
	private IItem normal;
	private IItem inverted;
	protected IOption optSCI3nSCKDriveStrengh;
	protected IOption optSCI3nTXDDriveStrengh;
	
	
	private IOption transmitEnd;
	private IOption receiveEnd;
	private IOption error;
	private IOption txiPriority;
	private IOption rxiPriority;
	private IOption eriPriority;
	private IOption teiPriority;
	private IOption bitratem;
	private IOption bitRateValue;
	private IOption clockSource;

	/**
	 * Shared width hint for first-column widgets, so that the second column lines up across
	 * groups. It is measured in the constructor from firstString plus 20 pixels.
	 */
	private int firsttext;
	private String firstString = Messages.optTxin;
	/**
	 * Width hint for the combos, measured from usualString plus 20 pixels.
	 */
	private int usualCombo;
	private String usualString = Messages.baudrateGenerator;
	private String actualString = Messages.abstractbaudratevalue;
	/**
	 * Width hint for the actual-value label, measured from actualString plus 100 pixels, which
	 * leaves room for the value text the binding writes later.
	 */
	private int actualwidth;
	private String bpsString = "(BPS)";
	/**
	 * Width hint for the bps unit label, measured from bpsString plus 20 pixels.
	 */
	private int bpswidth;
	
	public SCI3SynModeComposite(Composite parent, int style)
	{
		super(parent, 0);
		// The page has two columns, so each group below sets a horizontal span of 2 to take a full
		// row.
		setLayout(new GridLayout(2, false));
		
		// The GC only measures text in the parent's font. It is disposed right after the four
		// measurements because a GC holds a native resource. For example, if firstString measures
		// 150 pixels, firsttext becomes 170.
		GC gc = new GC(parent);
    	firsttext = gc.textExtent(firstString).x + 20;
    	actualwidth =gc.textExtent(actualString).x + 100; 
    	usualCombo = gc.textExtent(usualString).x + 20;
    	bpswidth = gc.textExtent(bpsString).x + 20;
    	gc.dispose();
    	
    	
		grpDataLengthSetting = new Group(this, SWT.NONE);
		grpDataLengthSetting.setLayout(new GridLayout(2, false));
		
		GridData gdgrpDataLengthSetting = new GridData(GridData.FILL_HORIZONTAL);
		gdgrpDataLengthSetting.horizontalSpan = 2;
		grpDataLengthSetting.setLayoutData(gdgrpDataLengthSetting);
		grpDataLengthSetting.setText(Messages.dataLength);
		
		// Radio buttons in the same parent act as one exclusive set, so each setting group gets
		// its own Group. Giving the first button the firsttext width lines up the second choice
		// with the second column of the other groups.
		btneBits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtneBits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtneBits.widthHint = firsttext;
		btneBits.setLayoutData(gdbtneBits);
		btneBits.setText("8 bits");
		
		btnsBits = new Button(grpDataLengthSetting, SWT.RADIO);
		btnsBits.setText("7 bits");
		
		grpTransferDirectionSetting = new Group(this, SWT.NONE);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
		
		GridData gdgrpTransferDirectionSetting = new GridData(GridData.FILL_HORIZONTAL);
		gdgrpTransferDirectionSetting.horizontalSpan = 2;
		grpTransferDirectionSetting.setLayoutData(gdgrpTransferDirectionSetting);
		grpTransferDirectionSetting.setText(Messages.transferDirect);
		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = firsttext;
		btnLsb.setLayoutData(gdbtnLsb);
		btnLsb.setText("LSB");
		
		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnMsb = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnMsb.setLayoutData(gdbtnMsb);
		btnMsb.setText("MSB");
		
		grpSerialDataInvert = new Group(this, SWT.NONE);
		grpSerialDataInvert.setLayout(new GridLayout(2, false));
		
		GridData gdgrpSerialDataInvert = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		grpSerialDataInvert.setLayoutData(gdgrpSerialDataInvert);
		grpSerialDataInvert.setText(Messages.serialDataInvert);
		
		btnNormal = new Button(grpSerialDataInvert, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firsttext;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText("Normal");
		
		
		btnInverted = new Button(grpSerialDataInvert, SWT.RADIO);
		GridData gdbtnInverted = new GridData(GridData.FILL_HORIZONTAL);
		btnInverted.setLayoutData(gdbtnInverted);
		btnInverted.setText("Inverted");
		
		grpBitrateSetting = new Group(this, SWT.NONE);
		// The grid has four columns and is filled row by row. Row one holds the clock source
		// label, its combo and two empty cells. Row two holds the baud rate label, the combo, the
		// bps label and the actual-value label. Row three holds the modulation check box and three
		// empty cells.
		grpBitrateSetting.setLayout(new GridLayout(4, false));
		
		GridData gdgrpBitrateSetting = new GridData(GridData.FILL_HORIZONTAL);
		gdgrpBitrateSetting.horizontalSpan = 2;
		grpBitrateSetting.setLayoutData(gdgrpBitrateSetting);
		grpBitrateSetting.setText(Messages.bitrate);
		
		lblClockSource = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firsttext;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText(Messages.clockSource);
		
		
		combClockSource = new Combo(grpBitrateSetting, SWT.READ_ONLY);
		GridData gdcombClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		combClockSource.setLayoutData(gdcombClockSource);
		
		// placeholders for the remaining cells of the row
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
		
		// Row two starts here because the two empty labels above filled the first row.
		lblBaudrate = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setText(Messages.baudrate);
		
		// Unlike the other combos, this one is editable rather than read-only, so a bit rate can
		// be typed. It is later bound with InputableComboBindingOption to the FreeValue item.
		combo = new Combo(grpBitrateSetting, SWT.NONE);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = usualCombo;
		combo.setLayoutData(gdcombo);
		
		
		
		
		lblbps = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 15-pixel indent separates the unit text from the bit rate combo.
		gdlblbps.horizontalIndent=15;
		gdlblbps.widthHint = bpswidth;
		lblbps.setLayoutData(gdlblbps);
		lblbps.setText("(bps)");
		
		lblActualValue = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(GridData.FILL_HORIZONTAL);
		gdlblActualValue.widthHint = actualwidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.abstractbaudratevalue);
		
		// The empty labels after this check box fill the other three cells of row three, which
		// keeps the four-column grid complete.
		btnBitRateModulation = new Button(grpBitrateSetting, SWT.CHECK);
		btnBitRateModulation.setText("Bit rate modulation");
		
		new Label(grpBitrateSetting, SWT.NONE);
		
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
		
		// Builds the drive strength group between the bit rate and interrupt groups. Its widgets
		// may be disposed later by initDriveStrengthSettingGUI.
		createDriveStrengthSettingGUI(this, SWT.NONE);
		
		grpInterruptSetting = new Group(this, SWT.NONE);
		// Each of the four rows pairs an interrupt label with a read-only priority combo. The
		// labels are later bound to their options as well.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		GridData gdgrpInterruptSetting = new GridData(GridData.FILL_HORIZONTAL);
		gdgrpInterruptSetting.horizontalSpan = 2;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.interruptSetting);
		
		lblTransmitDataEmpty = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTransmitDataEmpty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitDataEmpty.widthHint = firsttext;
		lblTransmitDataEmpty.setLayoutData(gdlblTransmitDataEmpty);
		
		lblTransmitDataEmpty.setText("Transmit data empty interrupt(TXI)");

		comboTxiPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcomboTxiPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboTxiPriority.widthHint = usualCombo;
		comboTxiPriority.setLayoutData(gdcomboTxiPriority);
		
		lblRecevieDataFull = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblRecevieDataFull = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblRecevieDataFull.widthHint = firsttext;
		lblRecevieDataFull.setLayoutData(gdlblRecevieDataFull);
		lblRecevieDataFull.setText("Recevie data full interrupt(RXI)");
		
		comboRxiPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcomboRxiPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboRxiPriority.widthHint = usualCombo;
		comboRxiPriority.setLayoutData(gdcomboRxiPriority);
		
		lblRecevieErroreri = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblRecevieErroreri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRecevieErroreri.widthHint = firsttext;
		lblRecevieErroreri.setLayoutData(gdlblRecevieErroreri);
		lblRecevieErroreri.setText("Recevie error(ERI)");
		comboEriPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		
		GridData gdcomboEriPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboEriPriority.widthHint = usualCombo;
		comboEriPriority.setLayoutData(gdcomboEriPriority);
		
		lblTransmitEndtei = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTransmitEndtei = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitEndtei.widthHint = firsttext;
		lblTransmitEndtei.setLayoutData(gdlblTransmitEndtei);
		lblTransmitEndtei.setText("Transmit end(TEI)");
		
		comboTeiPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		
		GridData gdcomboTeiPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboTeiPriority.widthHint = usualCombo;
		comboTeiPriority.setLayoutData(gdcomboTeiPriority);
		
		grpCallbackFunctionSetting = new Group(this, SWT.NONE);
		// Three columns put the three callback check boxes on one row.
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		
		GridData gdgrpCallbackFunctionSetting = new GridData(GridData.FILL_HORIZONTAL);
		gdgrpCallbackFunctionSetting.horizontalSpan = 2;
		grpCallbackFunctionSetting.setLayoutData(gdgrpCallbackFunctionSetting);
		grpCallbackFunctionSetting.setText(Messages.callbackFunction);
		
		btnTransmitEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitEnd.widthHint = firsttext;
		btnTransmitEnd.setLayoutData(gdbtnTransmitEnd);
		btnTransmitEnd.setText("Transmit end");
		
		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveEnd.widthHint = firsttext;
		btnReceiveEnd.setLayoutData(gdbtnReceiveEnd);
		btnReceiveEnd.setText("Receive end");
		
		btnError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		btnError.setText("Error");
	}
	
	/**
	 * Creates the drive strength group with a caution line and a label and combo per pin. The
	 * widgets are stored in fields so that initDriveStrengthSettingGUI can bind or dispose them.
	 * It is protected, so a subclass can supply a different layout.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
		this.grpDriveStrengthSetting = new Group(parent, style);
		GridData gd_grpDriveStrengthSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		grpDriveStrengthSetting.setLayoutData(gd_grpDriveStrengthSetting);
		grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
		GridLayout gl_grpDriveStrengthSetting = new GridLayout(2, false);
		grpDriveStrengthSetting.setLayout(gl_grpDriveStrengthSetting);
		
		this.lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblDriveStrengthCaution = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		// The caution text gets twice the first-column width.
		gdlblDriveStrengthCaution.widthHint = firsttext * 2;
		lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
		lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution.getDisplay()
				.getSystemColor(36));
		// NLS.bind fills the message's {0} and {1} placeholders with the two given strings.
		lblDriveStrengthCaution.setText(NLS.bind(Messages.lblDriveStrengthCaution, "1", "P2_0, P2_5, P22_0, P22_4"));
		
		this.lblSCI3nSCKDriveStrength = new Label(grpDriveStrengthSetting,
				SWT.NONE);
		GridData gdlblSCI3nSCKDriveStrength = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSCI3nSCKDriveStrength.widthHint = firsttext;
		lblSCI3nSCKDriveStrength.setLayoutData(gdlblSCI3nSCKDriveStrength);
		lblSCI3nSCKDriveStrength.setText("SCI3nSCK");
		
		this.cmbSCI3nSCKDriveStrength = new Combo(grpDriveStrengthSetting,
				SWT.READ_ONLY);
		GridData gdcmbSCI3nSCKDriveStrength = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSCI3nSCKDriveStrength.widthHint = usualCombo;
		cmbSCI3nSCKDriveStrength.setLayoutData(gdcmbSCI3nSCKDriveStrength);
		
		this.lblSCI3nTXDDriveStrength = new Label(grpDriveStrengthSetting,
				SWT.NONE);
		GridData gdlblSCI3nTXDDriveStrength = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSCI3nTXDDriveStrength.widthHint = firsttext;
		lblSCI3nTXDDriveStrength.setLayoutData(gdlblSCI3nTXDDriveStrength);
		lblSCI3nTXDDriveStrength.setText("SCI3nTXD");
		
		this.cmbSCI3nTXDDriveStrength = new Combo(grpDriveStrengthSetting,
				SWT.READ_ONLY);
		GridData  gdcmbSCI3nTXDDriveStrength = new GridData(
				(SWT.LEFT), SWT.CENTER, false, false, 1, 1);
		gdcmbSCI3nTXDDriveStrength.widthHint = usualCombo;
		cmbSCI3nTXDDriveStrength.setLayoutData(gdcmbSCI3nTXDDriveStrength);

	}
	
	/**
	 * Fetches the option source through the allocatable's adapter and looks up each option by key,
	 * keeping the results in fields for initializeUI. Keys not found leave null or unusable
	 * fields, which the null checks in initializeUI skip.
	 */
	protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        
		dataLengthOption = options.getOption("DataLength");
		// Only DataLength is checked here. If it is missing, both length items stay null and
		// neither length radio button is bound.
		if(dataLengthOption != null)
		{
			sbitsLengthItem = dataLengthOption.getItem("16Bits");
			ebitsLengthItem = dataLengthOption.getItem("8Bits");
		}
		
		transferDirection = options.getOption("TransDir");
		// TransDir and invert are dereferenced without a check, so these two options must exist
		// for this method to finish.
		lsb = transferDirection.getItem("LSB");
		msb = transferDirection.getItem("MSB");
		invert = options.getOption("invert");
		normal = invert.getItem("normal");
		inverted = invert.getItem("inverted");
		
		optSCI3nSCKDriveStrengh = options.getOption("SCI3nSCKDriveStrength");
		optSCI3nTXDDriveStrengh = options.getOption("SCI3nTXDDriveStrength");
		
		
		// The remaining options are stored as returned. initializeUI checks each for null except
		// Bitrate.
		transmitEnd = options.getOption("TransEnd");
		receiveEnd = options.getOption("RecvEnd");
		error = options.getOption("RecvError");
		txiPriority = options.getOption("TXIPriority");
		rxiPriority = options.getOption("RXIPriority");
		eriPriority = options.getOption("ERIPriority");
		teiPriority = options.getOption("TEIPriority");
		bitratem = options.getOption("Bitratem");
		bitRateValue = options.getOption("Bitrate");
		clockSource = options.getOption("ClKsource");
		
	}
	
	/**
	 * Leaves the option fields as they are; there is nothing to release.
	 */
	protected void deinitializeOption() {
		
	}

	/**
	 * Relies on the fields set by initializeOption. Each binding is created only for a non-null
	 * item or option, so a widget without a model entry stays on screen but unbound.
	 */
	protected void initializeUI() {
		
		if(sbitsLengthItem != null)
		{
			new RadioButtonBindingItem(btnsBits, sbitsLengthItem);
		}
		if(ebitsLengthItem != null)
		{
			new RadioButtonBindingItem(btneBits, ebitsLengthItem);
		}
		if(lsb != null)
		{
			new RadioButtonBindingItem(btnLsb, lsb);
		}
		if(msb != null)
		{
			new RadioButtonBindingItem(btnMsb, msb);
		}
		if(normal != null)
		{
			new RadioButtonBindingItem(btnNormal, normal);
		}
		if(inverted != null)
		{
			new RadioButtonBindingItem(btnInverted, inverted);
		}
		
		
    	// Each callback check box is bound to the Enable item of its option.
    	if(transmitEnd != null)
    	{
    		new CheckButtonBindingItem(btnTransmitEnd, transmitEnd.getItem("Enable"));
    	}
    	
    	if(receiveEnd != null)
    	{
    		new CheckButtonBindingItem(btnReceiveEnd, receiveEnd.getItem("Enable"));
    	}
    	
    	if(error != null)
    	{
    		new CheckButtonBindingItem(btnError, error.getItem("Enable"));
    	}

		
		
		// Drive strength runs first and may dispose widgets. The remaining interrupt and bit rate
		// bindings follow.
		initDriveStrengthSettingGUI();
		
		intializeBindingUIPart();
    	
    	
	}
	
	/**
	 * For each pin, binds the label and combo when its option exists, and disposes both otherwise.
	 * If neither option exists, the whole group is disposed as well, so no empty frame is left.
	 */
	protected void initDriveStrengthSettingGUI() {
		if (optSCI3nSCKDriveStrengh != null) {
			new LabelBindingOption(lblSCI3nSCKDriveStrength, optSCI3nSCKDriveStrengh);
			new ComboBindingOption(cmbSCI3nSCKDriveStrength, optSCI3nSCKDriveStrengh);
		}
		else {
			lblSCI3nSCKDriveStrength.dispose();
			cmbSCI3nSCKDriveStrength.dispose();
		}

		if (optSCI3nTXDDriveStrengh != null) {
			new LabelBindingOption(lblSCI3nTXDDriveStrength, optSCI3nTXDDriveStrengh);
			new ComboBindingOption(cmbSCI3nTXDDriveStrength, optSCI3nTXDDriveStrengh);
		}
		else {
			lblSCI3nTXDDriveStrength.dispose();
			cmbSCI3nTXDDriveStrength.dispose();
		}
		
		// Both pin rows are already disposed at this point, which leaves the group with only the
		// caution label.
		if (optSCI3nSCKDriveStrengh == null && optSCI3nTXDDriveStrengh == null) {
			grpDriveStrengthSetting.dispose();
		}
		
		
	}
	
	/**
	 * Binds the interrupt priority combos and labels, the modulation check box, the clock source
	 * and the bit rate widgets. Each binding pairs a widget with the option that drives its value.
	 */
	private void intializeBindingUIPart(){
		if(txiPriority != null){
			new ComboBindingOption(comboTxiPriority, txiPriority);
			new LabelBindingOption(lblTransmitDataEmpty, txiPriority);
		}
		
		if(rxiPriority != null){
			new ComboBindingOption(comboRxiPriority, rxiPriority);
			new LabelBindingOption(lblRecevieDataFull, rxiPriority);

		}
		
		if(eriPriority != null){
			new ComboBindingOption(comboEriPriority, eriPriority);
			new LabelBindingOption(lblRecevieErroreri, eriPriority);

		}
		
		if(teiPriority != null){
			new ComboBindingOption(comboTeiPriority, teiPriority);
			new LabelBindingOption(lblTransmitEndtei, teiPriority);

		}
		
		if(bitratem != null){
			new CheckButtonBindingItem(btnBitRateModulation, bitratem.getItem("Enable"));
		}
		
		// The Bitrate option is used without a null check. It must exist and have a FreeValue
		// item, which the cast below also requires to be an IDynamicItem. The actual-value label
		// shows that item's actual value.
		new LabelTextBindingToItemActualValue(lblActualValue,bitRateValue.getItem("FreeValue"));
		// The actual-value label and the bps label take their enabled state from the Bitrate
		// option, so they grey out together with it.
		new LabelEnableBindingToOptionEnable(lblActualValue,bitRateValue);
		new LabelEnableBindingToOptionEnable(lblbps,bitRateValue);
		// The editable combo lists the option's choices, and typed text goes to the FreeValue
		// dynamic item.
		new InputableComboBindingOption(combo, bitRateValue, (IDynamicItem)bitRateValue.getItem("FreeValue"));
		new LabelBindingOption(lblBaudrate, bitRateValue);
		
		if(clockSource != null){
			new ComboBindingOption(combClockSource, clockSource);
			new LabelBindingOption(lblClockSource, clockSource);
		}
		
	}
	/**
	 * The bindings created in initializeUI are not kept in fields, so nothing is undone here.
	 */
	protected void deinitializeUI() {
		
	}

}
