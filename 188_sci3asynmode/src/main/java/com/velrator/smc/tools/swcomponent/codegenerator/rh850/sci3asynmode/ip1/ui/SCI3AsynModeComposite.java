/*
 * Builds the settings page for an SCI3 asynchronous serial channel as an SWT composite and links
 * its controls to option data. The constructor measures a few strings with a GC to get width
 * hints, then stacks groups for data length, start-bit edge, transfer direction, parity, stop
 * bits, inversion, bit rate, drive strength, interrupts and callbacks. initializeOption looks up
 * options and items by string key through the allocatable's IAllocatableOptionSource adapter and
 * stores them in fields. initializeUI reads those fields, so it needs initializeOption to have run
 * first. For most widgets it builds a binding object that pairs the widget with its option or
 * item, and only when that option or item is present. When a drive-strength option is absent, its
 * widgets are disposed instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.Messages;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The constructor creates the widgets and keeps them in fields so that initializeUI can attach
 * bindings later. The option and item fields are filled only by initializeOption.
 */
public class SCI3AsynModeComposite extends AbstractComposite {
	
	//Multiprocessor Communication Function
	protected Group grpMultiprocessorCommunicationFunction;
	protected Button btnDisabled;
	protected Button btnEnabled;

	//EDGE detect
	protected Group grpEdgeDetect;
	protected Button btnLowLevel;
	/**
	 * Radio button for a falling-edge start bit, paired with the FallEdge item.
	 */
	protected Button btnRadioButton;

	//D_Length
	protected Group grpDataLengthSetting;

	//transfer direction
	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;

	//Parity
	protected Group grpParitySetting;

	//stopbit length
	protected Group grpStopBitLength;
	/**
	 * Radio buttons for 1-bit and 2-bit stop length. They are bound in initilzeInterruptBinding,
	 * not in the body of initializeUI.
	 */
	protected Button btnBit;
	protected Button btnBits;

	//serial data invert
	protected Group grpSerialDataInvert;
	protected Button btnNormal;
	protected Button btnInverted;

	//Asynchronous reference clock
	protected Group grpAsynchronousReferenceClock;
	protected Button btnTimes;
	protected Button btnTimes1;

	//bitrate setting
	protected Group grpBitrateSetting;
	protected Label lblClockSource;
	protected Label lblOnchipBaudRate;
	protected Label lblBaudrate;
	/**
	 * Baud rate entry. It is created without SWT.READ_ONLY, so a value can be typed. It is bound
	 * to the Bitrate option through its FreeValue item.
	 */
	protected Combo combo;
	protected Button btnBitRateModulation;
	
	//drive strength setting
    protected Group grpDriveStrengthSetting;
    /**
     * initDriveStrengthSettingGUI disposes these widgets when their option is missing, and the
     * fields then still point at the disposed widgets. Check isDisposed before touching them after
     * initializeUI.
     */
    protected Label lblDriveStrengthCaution;
    protected Label lblSCI3nSCKDriveStrength;
    protected Label lblSCI3nTXDDriveStrength;
    protected Combo cmbSCI3nSCKDriveStrength;
    protected Combo cmbSCI3nTXDDriveStrength;

	//Interrupt Setting
	protected Group grpInterruptSetting;
	protected Label lblTransmitDataEmpty;
	protected Combo comboTxiPriority;
	protected Label lblRecevieDataFull;
	protected Combo comboRxiPriority;
	protected Label lblRecevieErroreri;
	protected Combo comboEriPriority;
	protected Label lblTransmitEndtei;
	protected Combo comboTeiPriority;

	//Callback Function
	protected Group grpCallbackFunctionSetting;
	protected Button btnTransmitEnd;
	protected Button btnReceiveEnd;
	protected Button btnError;

	/**
	 * SCK pin function row in the bit rate group. The combo is read-only and is bound, with the
	 * label, to the SCKPinFun option.
	 */
	protected Label lblPinFunc;
	protected Combo comboPinFunc;
	
	/**
	 * lblbps shows the "(bps)" unit next to the baud combo. lblActualValue is bound to the
	 * FreeValue item of Bitrate.
	 */
	protected Label lblbps;
	protected Label lblActualValue;


	protected Group grpBaudRateGenerator;

	protected Button btnNormalspeed;
	protected Button btnTwice;
	/**
	 * Data length radios: btneBits is 8 bits, btnsBits is 7 bits and btnBits1 is 16 bits. They
	 * pair with the 8Bits, 7Bits and 16Bits items.
	 */
	protected Button btneBits;
	protected Button btnsBits;
	protected Button btnBits1;

	/**
	 * Parity radios, paired with the None, Odd and Even items of the Parity option.
	 */
	protected Button btnNone;
	protected Button btnOdd;
	protected Button btnEven;

	/**
	 * The DataLength option is used without a null check before its items are read, so this option
	 * must exist.
	 */
	private IOption dataLengthOption;
    private IItem ebitsLengthItem;	//8 bits
    private IItem sbitsLengthItem;	//7 bits
    private IItem sixteenBitsLendthItem;	//16 bits
    
    /**
     * BitEdge option. When it is absent, lowLevel and fallingedge stay null and both edge buttons
     * stay unbound.
     */
    private IOption startBigEdge;
    private IItem lowLevel;	//Low level
    private IItem fallingedge;	//falling edge
    
    private IOption transferDirection; //LSB or MSB
    private IItem lsb;
    private IItem msb;
    
    private IOption parity;
    private IItem none;
    private IItem odd;
    private IItem even;
    
    private IOption stopBit;
    private IItem oneBitStop;
    private IItem twoBitStop;
    
    private IOption invert;
    private IItem normal;
    private IItem inverted;
    
	/**
	 * Drive strength options. A null value removes the matching label and combo, and when both are
	 * null the whole group is removed.
	 */
	protected IOption optSCI3nSCKDriveStrengh;
	protected IOption optSCI3nTXDDriveStrengh;
    
    /**
     * Callback options. Each one is bound to a check box through its Enable item.
     */
    private IOption transmitEnd;	//transmit
    private IOption receiveEnd;	//receive
    private IOption error;	//error

    /**
     * Interrupt priority options. Each is bound to a read-only combo and to the label of its row.
     */
    private IOption txiPriority;
    private IOption rxiPriority;
    private IOption eriPriority;
    private IOption teiPriority;
    
    private IOption sckPinOption;
    /**
     * Bitratem option. When it is present, its Enable item is bound to the bit rate modulation
     * check box.
     */
    private IOption bitratem;
	
	/**
	 * Bitrate option. Unlike most options it is used without a null check, and its FreeValue item
	 * must be an IDynamicItem.
	 */
	private IOption bitRateValue;
	// line 1
	private int firsttext;
	private String firstString = Messages.optTxin;
	// line 2
	private int usualCombo;
	private String usualString = Messages.baudrateGenerator;
	// line 3
	private String actualString = Messages.abstractbaudratevalue;
	/**
	 * Width hint for the actual-value label: the width of Messages.abstractbaudratevalue plus 100,
	 * the largest margin of the four hints.
	 */
	private int actualwidth;
	// line 4
	private String bpsString = "(BPS)";
	/**
	 * Width hint for the unit label, measured on the literal "(BPS)" plus 20.
	 */
	private int bpswidth;

	

	
	@SuppressWarnings("deprecation")
	public SCI3AsynModeComposite(Composite parent, int style) {
		// The composite is created with SWT.NONE whatever style is passed in.
		super(parent, SWT.NONE);
		// Two columns of unequal width. Every group below spans both columns, so each group sits
		// on its own row in the order it is created.
		setLayout(new GridLayout(2, false));
		//get combo String's width  
		GC gc = new GC(parent);
		 // line 1 
		 firsttext = gc.textExtent(firstString).x + 20;
		// line 3
		actualwidth = gc.textExtent(actualString).x + 100;
		 // line 2
		 usualCombo = gc.textExtent(usualString).x + 20;
		// line 4
		 bpswidth = gc.textExtent(bpsString).x + 20;
		
		 // The GC takes the parent control's font, so the widths follow the font that is
		 // displayed. It holds a native resource and is needed only for the four textExtent calls,
		 // so it is disposed before any widget is built. Example: if Messages.optTxin measures 150
		 // pixels, firsttext is 170; if Messages.abstractbaudratevalue measures 150, actualwidth
		 // is 250.
		 gc.dispose();
		//Group   Data Length  SETTING
		grpDataLengthSetting = new Group(SCI3AsynModeComposite.this, SWT.NONE);
		// Three columns, so the three data-length radios share one row.
		grpDataLengthSetting.setLayout(new GridLayout(3, false));
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		grpDataLengthSetting.setText(Messages.dataLength);
		//8 bits
		btneBits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtneBits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Radios and labels in the first column of several groups use firsttext, so the controls
		// in their second column line up across groups.
		gdbtneBits.widthHint = firsttext;
		btneBits.setLayoutData(gdbtneBits);
		btneBits.setText("8 bits");
        //7 bits
		btnsBits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtnsBits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnsBits.widthHint = firsttext;
		btnsBits.setLayoutData(gdbtnsBits);
		btnsBits.setText("7 bits");
		//16 bits
		btnBits1 = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtnBits1= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits1.widthHint = 230;
		btnBits1.setLayoutData(gdbtnBits1);
		btnBits1.setText("16 bits");
        
		//group EDGE detect
		grpEdgeDetect= new Group(SCI3AsynModeComposite.this, SWT.NONE);
		grpEdgeDetect.setText(Messages.startBitedge);
		grpEdgeDetect.setLayout(new GridLayout(2, false));
		GridData gdgrpEdgeDetect = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		// Fixed 504-pixel hint for this group; the falling-edge button below also has a fixed hint
		// of 281 pixels.
		gdgrpEdgeDetect.widthHint = 504;
		grpEdgeDetect.setLayoutData(gdgrpEdgeDetect);
		//low level
		btnLowLevel = new Button(grpEdgeDetect, SWT.RADIO);
		GridData gdbtnLowLevel= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLowLevel.widthHint = firsttext;
		btnLowLevel.setLayoutData(gdbtnLowLevel);
		btnLowLevel.setText("Low level on SCI3#nRxD pin");
		//FALLING EDGE
		btnRadioButton = new Button(grpEdgeDetect, SWT.RADIO);
		GridData gdbtnRadioButton = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdbtnRadioButton.widthHint = 281;
		btnRadioButton.setLayoutData(gdbtnRadioButton);
		btnRadioButton.setText("Falling edge on SCI3#nRxD pin");
		
		//group transfer direction
		grpTransferDirectionSetting = new Group(SCI3AsynModeComposite.this, SWT.NONE);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
		grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		grpTransferDirectionSetting.setText(Messages.transferDirect);
		
		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = firsttext;
		btnLsb.setLayoutData(gdbtnLsb);
	    btnLsb.setText("LSB");
		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		btnMsb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnMsb.setText("MSB");
		
		//parity
		grpParitySetting = new Group(SCI3AsynModeComposite.this, SWT.NONE);
		// Three columns for None, Odd and Even in one row. Even gets no layout data, so it takes
		// the default GridData sizing.
		grpParitySetting.setLayout(new GridLayout(3, false));
		grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpParitySetting.setText(Messages.parity);
        btnNone = new Button(grpParitySetting, SWT.RADIO);
        GridData gdbtnNone= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnNone.widthHint = firsttext;
        btnNone.setLayoutData(gdbtnNone);
		btnNone.setText("None");
        btnOdd = new Button(grpParitySetting, SWT.RADIO);
        GridData gdbtnOdd= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnOdd.widthHint = firsttext;
        btnOdd.setLayoutData(gdbtnOdd);
		btnOdd.setText("Odd");
        btnEven = new Button(grpParitySetting, SWT.RADIO);
        btnEven.setText("Even");
        //group stop bit setting
        grpStopBitLength = new Group(SCI3AsynModeComposite.this, SWT.NONE);
        grpStopBitLength.setLayout(new GridLayout(2, false));
        grpStopBitLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        grpStopBitLength.setText(Messages.stopBitLength);
        btnBit = new Button(grpStopBitLength, SWT.RADIO);
    	GridData gdbtnBit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    	gdbtnBit.widthHint = firsttext;
    	btnBit.setLayoutData(gdbtnBit);
		btnBit.setText("1 bit");
        btnBits = new Button(grpStopBitLength, SWT.RADIO);
        btnBits.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnBits.setText("2 bits");
		
	    grpSerialDataInvert = new Group(SCI3AsynModeComposite.this, SWT.NONE);
	    grpSerialDataInvert.setLayout(new GridLayout(2, false));
	    grpSerialDataInvert.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        grpSerialDataInvert.setText(Messages.serialDataInvert);
		btnNormal = new Button(grpSerialDataInvert, SWT.RADIO);
		GridData gdbtnNormal= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firsttext;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText("Normal");
		btnInverted = new Button(grpSerialDataInvert, SWT.RADIO);
		btnInverted.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnInverted.setText("Inverted");
		
		//group bit rate settinng
		grpBitrateSetting = new Group(this, SWT.NONE);
		// Four columns. Each row is filled to four cells with empty labels, so the next row starts
		// again at column one.
		GridLayout glgrpBitrateSetting = new GridLayout(4, false);
		grpBitrateSetting.setLayout(glgrpBitrateSetting);
		grpBitrateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        grpBitrateSetting.setText(Messages.bitrate);
		lblClockSource = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblClockSource= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1 , 1);
		gdlblClockSource.widthHint = firsttext;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText(Messages.clockSource);
		lblOnchipBaudRate = new Label(grpBitrateSetting, SWT.NONE);
		GridData gdlblOnchipBaudRate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1 , 1);
		gdlblOnchipBaudRate.widthHint = usualCombo;
		lblOnchipBaudRate.setLayoutData(gdlblOnchipBaudRate);
		lblOnchipBaudRate.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblOnchipBaudRate.setText(Messages.baudrateGenerator);
		// Two empty labels complete the first row, after the clock-source label and the on-chip
		// baud rate label.
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
        lblBaudrate = new Label(grpBitrateSetting, SWT.NONE);
		lblBaudrate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblBaudrate.setText(Messages.baudrate);
		// SWT.NONE leaves the combo editable, so a baud rate can be typed in.
		combo = new Combo(grpBitrateSetting, SWT.NONE);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = usualCombo;
		combo.setLayoutData(gdcombo);
		// The unit label is indented 15 pixels from the combo and sized by bpswidth.
		lblbps = new Label(grpBitrateSetting, SWT.NONE);
        GridData gdlblbps =	new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblbps.horizontalIndent = 15;
        gdlblbps.widthHint = bpswidth;
		lblbps.setLayoutData(gdlblbps);
		lblbps.setText("(bps)");
		// Fourth cell of the baud rate row. It starts with the static message and grabs the
		// remaining horizontal space.
		lblActualValue = new Label(grpBitrateSetting, SWT.NONE);			//actual value
		GridData gdlblActualValue =	new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.widthHint = actualwidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.abstractbaudratevalue);
		btnBitRateModulation = new Button(grpBitrateSetting, SWT.CHECK);
		btnBitRateModulation.setText("Bit rate modulation");	 
		// Three empty labels finish the row that holds the modulation check box.
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
		lblPinFunc = new Label(grpBitrateSetting, SWT.NONE);
		lblPinFunc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblPinFunc.setText("SCI3#nSCK pin function ");
		comboPinFunc = new Combo(grpBitrateSetting, SWT.READ_ONLY);
		comboPinFunc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Two empty labels finish the pin function row.
		new Label(grpBitrateSetting, SWT.NONE);
		new Label(grpBitrateSetting, SWT.NONE);
		
		// The drive strength and interrupt groups are added last, so they appear below the bit
		// rate group.
		createDriveStrengthSettingGUI(this, SWT.NONE);
		
		//Group interrupt setting
		createInterruptUI();
	}

	/**
	 * Builds the drive strength group under the given parent with the given style: a caution
	 * label, then one label and read-only combo row each for SCK and TXD. Nothing is bound here.
	 * initDriveStrengthSettingGUI later binds these widgets or disposes them, once the options are
	 * known.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
        grpDriveStrengthSetting = new Group(parent, style);
        grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
        grpDriveStrengthSetting.setLayout(new GridLayout(2, false));
        
        lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.NONE);
        GridData gdlblDriveStrengthCaution = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
        gdlblDriveStrengthCaution.widthHint = firsttext * 2;
        lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
        lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution.getDisplay().getSystemColor(
                SWT.COLOR_LINK_FOREGROUND));
        String caution = Messages.lblDriveStrengthCaution;
        // NLS.bind fills the {0} and {1} placeholders of the caution message with "1" and the
        // literal pin list.
        caution = NLS.bind(caution, "1", "P2_0, P2_5, P22_0, P22_4");
        lblDriveStrengthCaution.setText(caution);
        
        lblSCI3nSCKDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
        GridData gdlblSCI3nSCKDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSCI3nSCKDriveStrength.widthHint = firsttext;
        lblSCI3nSCKDriveStrength.setLayoutData(gdlblSCI3nSCKDriveStrength);
        lblSCI3nSCKDriveStrength.setText("SCI3nSCK");
        cmbSCI3nSCKDriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
        GridData gdcmbSCI3nSCKDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSCI3nSCKDriveStrength.widthHint = usualCombo;
        cmbSCI3nSCKDriveStrength.setLayoutData(gdcmbSCI3nSCKDriveStrength);
        
        lblSCI3nTXDDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
        GridData gdlblSCI3nTXDDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSCI3nTXDDriveStrength.widthHint = firsttext;
        lblSCI3nTXDDriveStrength.setLayoutData(gdlblSCI3nTXDDriveStrength);
        lblSCI3nTXDDriveStrength.setText("SCI3nTXD");
        cmbSCI3nTXDDriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
        GridData gdcmbSCI3nTXDDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSCI3nTXDDriveStrength.widthHint = usualCombo;
        cmbSCI3nTXDDriveStrength.setLayoutData(gdcmbSCI3nTXDDriveStrength);
    }

	/**
	 * Adds two groups. The first is a two-column interrupt group with one label and one read-only
	 * priority combo per row, for TXI, RXI, ERI and TEI. The second is a three-column callback
	 * group with three check boxes in a single row. Bindings are attached later, in
	 * initilzeInterruptBinding.
	 */
	private void createInterruptUI() {
		grpInterruptSetting = new Group(SCI3AsynModeComposite.this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		grpInterruptSetting.setText(Messages.interruptSetting);
		lblTransmitDataEmpty = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTransmitDataEmpty= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitDataEmpty.widthHint = firsttext;
		lblTransmitDataEmpty.setLayoutData(gdlblTransmitDataEmpty);
		lblTransmitDataEmpty.setText("Transmit data empty interrupt(TXI)");
		comboTxiPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcomboTxiPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboTxiPriority.widthHint = usualCombo;
		comboTxiPriority.setLayoutData(gdcomboTxiPriority);
		lblRecevieDataFull = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblRecevieDataFull= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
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
		GridData gdcomboTeiPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1 );
		gdcomboTeiPriority.widthHint = usualCombo;
		comboTeiPriority.setLayoutData(gdcomboTeiPriority);
		
		grpCallbackFunctionSetting = new Group(SCI3AsynModeComposite.this, SWT.NONE);
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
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
		// Error has no layout data, so it gets default sizing in the third column.
		btnError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		btnError.setText("Error");
	}
	
	@Override
	protected void initializeOption() {
		// The option source is taken from the allocatable's adapter and used without a null check,
		// so that adapter must be available when this runs.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// The code treats a null item as absent, and initializeUI checks each item before binding
		// it.
		dataLengthOption = options.getOption("DataLength");
		sbitsLengthItem = dataLengthOption.getItem("7Bits");
		ebitsLengthItem = dataLengthOption.getItem("8Bits");
		sixteenBitsLendthItem = dataLengthOption.getItem("16Bits");
		
		// BitEdge, Parity and StopBit are guarded. When one is absent, its item fields keep their
		// current values, which are null unless set earlier.
		startBigEdge = options.getOption("BitEdge");
		if (startBigEdge != null){
			lowLevel = startBigEdge.getItem("LowLevel");
			fallingedge = startBigEdge.getItem("FallEdge");
		}

		// TransDir and invert, like DataLength, are dereferenced directly, so a missing option
		// throws NullPointerException here.
		transferDirection = options.getOption("TransDir");
		lsb = transferDirection.getItem("LSB");
		msb = transferDirection.getItem("MSB");
		
	    parity = options.getOption("Parity");
	    if (parity != null){
	    	none = parity.getItem("None");
	    	odd = parity.getItem("Odd");
	    	even = parity.getItem("Even");
	    }
	    
		stopBit = options.getOption("StopBit");
		if (stopBit != null){
			oneBitStop = stopBit.getItem("1Bit");
			twoBitStop = stopBit.getItem("2Bits");
		}

		invert = options.getOption("invert");
		normal = invert.getItem("normal");
		inverted = invert.getItem("inverted");
		
		// These may be null. initDriveStrengthSettingGUI decides from them whether to keep or
		// dispose the drive strength widgets.
		optSCI3nSCKDriveStrengh = options.getOption("SCI3nSCKDriveStrength");
        optSCI3nTXDDriveStrengh = options.getOption("SCI3nTXDDriveStrength");
		
		// Only the callback options are stored here; their Enable items are fetched during
		// binding.
		transmitEnd = options.getOption("TransEnd");
		receiveEnd	= options.getOption("RecvEnd");
		error		= options.getOption("RecvError");

		txiPriority = options.getOption("TXIPriority");
	    rxiPriority = options.getOption("RXIPriority");
	    eriPriority = options.getOption("ERIPriority");
		teiPriority = options.getOption("TEIPriority");
		sckPinOption= options.getOption("SCKPinFun");
		bitratem = options.getOption("Bitratem");
		
        // Bitrate is stored without a check; initializeUI uses it unconditionally.
        bitRateValue = options.getOption("Bitrate");
	}
	
	@Override
	protected void initializeUI() {
		// Each binding is built only when its item or option exists. The binding objects are not
		// stored, so an unbound control keeps the state it had when created.
		if(sbitsLengthItem != null){
		new RadioButtonBindingItem(btnsBits, sbitsLengthItem);
		}
		if(ebitsLengthItem !=null){
			new RadioButtonBindingItem(btneBits, ebitsLengthItem);
		}
		if(sixteenBitsLendthItem !=null){
			new RadioButtonBindingItem(btnBits1, sixteenBitsLendthItem);
		}
		
		if(lowLevel != null)
			new RadioButtonBindingItem(btnLowLevel, lowLevel);
	    if(fallingedge != null)
			new RadioButtonBindingItem(btnRadioButton, fallingedge);
		
		if(lsb != null)
			new RadioButtonBindingItem(btnLsb, lsb);
		if(msb != null)
			new RadioButtonBindingItem(btnMsb, msb);
		
		if(none != null)
			new RadioButtonBindingItem(btnNone, none);
		if(odd != null)
			new RadioButtonBindingItem(btnOdd, odd);
		if(even != null)
		    new RadioButtonBindingItem(btnEven, even);

		// This step may dispose the drive strength widgets or the whole group.
		initDriveStrengthSettingGUI();
		
		// Besides the interrupt and callback controls, this also binds the stop bit radios, the
		// inversion radios and the SCK pin function.
		initilzeInterruptBinding();
		
		if(bitratem!=null){
			new CheckButtonBindingItem(btnBitRateModulation, bitratem.getItem("Enable"));
			
		}
		// The label and the combo both use the FreeValue item of Bitrate. A missing Bitrate option
		// throws NullPointerException, and a FreeValue item that is not an IDynamicItem makes the
		// cast throw ClassCastException.
		new LabelTextBindingToItemActualValue(lblActualValue, bitRateValue.getItem("FreeValue"));
		new InputableComboBindingOption(combo, bitRateValue, (IDynamicItem) bitRateValue.getItem("FreeValue"));

	}
	
	 /**
	  * For each drive strength option, binds the label and combo when the option is present and
	  * disposes both otherwise. When both options are absent the group is disposed too, which also
	  * removes the caution label. Disposed widgets stay referenced by their fields, so code that
	  * runs later must not use them.
	  */
	 protected void initDriveStrengthSettingGUI() {
	        
	       if (optSCI3nSCKDriveStrengh != null) {
	            new LabelBindingOption(lblSCI3nSCKDriveStrength, optSCI3nSCKDriveStrengh);
	            new ComboBindingOption(cmbSCI3nSCKDriveStrength, optSCI3nSCKDriveStrengh);
	        } else {
	            lblSCI3nSCKDriveStrength.dispose();
	            cmbSCI3nSCKDriveStrength.dispose();
	        }
	        
	        if (optSCI3nTXDDriveStrengh != null) {
	            new LabelBindingOption(lblSCI3nTXDDriveStrength, optSCI3nTXDDriveStrengh);
	            new ComboBindingOption(cmbSCI3nTXDDriveStrength, optSCI3nTXDDriveStrengh);
	        } else {
	            lblSCI3nTXDDriveStrength.dispose();
	            cmbSCI3nTXDDriveStrength.dispose();
	        }
	        
	       // Checked after both branches, so the group is disposed only when neither row was
	       // bound.
	       if (optSCI3nSCKDriveStrengh == null && optSCI3nTXDDriveStrengh == null) {
	            grpDriveStrengthSetting.dispose();
	        }
	    }

	/**
	 * Each callback check box is bound to the Enable item of its option. Each priority option
	 * binds both its combo and the label of its row to the same option.
	 */
	private void initilzeInterruptBinding() {
		
		if(transmitEnd != null)
			new CheckButtonBindingItem(btnTransmitEnd, transmitEnd.getItem("Enable"));
		if(receiveEnd != null)
			new CheckButtonBindingItem(btnReceiveEnd, receiveEnd.getItem("Enable"));
		if(error != null)
			new CheckButtonBindingItem(btnError, error.getItem("Enable"));
		
		if(txiPriority != null){
		new ComboBindingOption(comboTxiPriority, txiPriority);
		new LabelBindingOption(lblTransmitDataEmpty, txiPriority);
		}

		if(rxiPriority != null)
		{new ComboBindingOption(comboRxiPriority, rxiPriority);
		new LabelBindingOption(lblRecevieDataFull, rxiPriority);}

		if(eriPriority != null)
		{new ComboBindingOption(comboEriPriority, eriPriority);
		new LabelBindingOption(lblRecevieErroreri, eriPriority);}
		
		if(teiPriority != null)
		{new ComboBindingOption(comboTeiPriority, teiPriority);
		new LabelBindingOption(lblTransmitEndtei, teiPriority);}
		
		// oneBitStop and twoBitStop are set only when the StopBit option exists, so both checks
		// fail on a first run without it.
		if(oneBitStop != null)
		new RadioButtonBindingItem(btnBit, oneBitStop);
		if(twoBitStop != null)
		new RadioButtonBindingItem(btnBits, twoBitStop);

		if(normal != null)
		new RadioButtonBindingItem(btnNormal, normal);
		if(inverted != null)
		new RadioButtonBindingItem(btnInverted, inverted);
		// The SCK pin function combo and its label share one option, as the priority rows do.
		if(sckPinOption!=null)
		{
			new ComboBindingOption(comboPinFunc, sckPinOption);
			new LabelBindingOption(lblPinFunc, sckPinOption);
		}

	}
	/**
	 * Empty: the option and item fields keep their references, and the binding objects were never
	 * stored, so they are not touched here.
	 */
	@Override
	protected void deinitializeOption() {


	}
	/**
	 * Empty: no widget or binding is released here. The child widgets are disposed along with this
	 * composite, as with any SWT composite.
	 */
	@Override
	protected void deinitializeUI() {
		
	}
}
