/*
 * Builds an SWT settings panel for a UART: stacked groups of radio buttons, a baud-rate combo with
 * an error label, interrupt priority combos and callback check boxes. The constructor only creates
 * and lays out the widgets. initializeOption looks up each setting option by key from the
 * allocatable's option source, and initializeUI then binds each widget to its option or item, so
 * initializeUI must run after initializeOption. Where an optional setting is absent, initializeUI
 * disposes its widgets so they drop out of the layout. The two deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class Rlin3UartComposite extends AbstractComposite
{
	/**
	 * Pixel width of the rendered Messages.receivePriority text, measured in the constructor. Most
	 * groups use it as the width hint for their first column, so the second widget in each row
	 * starts at the same x position across groups. It is protected, so subclasses can read it.
	 */
	protected int firstColWidth;
	/**
	 * Pixel width of the rendered Messages.priorityLow text plus 10, used as the width hint for
	 * the baud-rate and priority combos.
	 */
	private int comboItemWidth;
	
	/**
	 * Sample text whose rendered width sets firstColWidth; it is measured, not shown.
	 */
	private String firstColWidthStr = Messages.receivePriority;

	private String comboItemWidthStr = Messages.priorityLow;	

	//GROUP:Data Length Setting
	protected Group grpDataLengthSetting;
	protected Button btn7Bits;
	protected Button btn8Bits;

	//GROUP:Transfer Direction Setting
	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;
	
	//GROUP:Parity Setting
	protected Group grpParitySetting;
	protected Button btnNone;
	protected Button btnZero;
	protected Button btnOdd;
	protected Button btnEven;
	
	//GROUP:Stop Bit Length
	protected Group grpStopBitLength;
	protected Button btn1Bit;
	protected Button btn2Bits;

	//GROUP:Receive Noise Filter
	protected Group grpReceiveNoiseFilter;
	protected Button btnDisable;
	protected Button btnEnable;

	//GROUP:Transmit Data Level
	protected Group grpTransmitDataLevel;
	protected Button btnTransmitNormal;
	protected Button btnTransmitReverse;
	
	//GROUP: ReceiveDataLevel
	protected Group grpReceiveDataLevel;
	protected Button btnReceiveNormal;
	protected Button btnReceiveReverse;

	//GROUP:Transfer Rate Setting
	protected Group grpTransferRateSetting;
	protected Label lblBaudrate;
	protected Combo cmbBaudrate;
	protected Label lblbps;
	protected Label lblCurrentError;

	//GROUP:Interrupt Setting
	protected Group grpInterruptSetting;
	protected Label lblTransmitEndInterrupt;
	protected Combo cmbTxPriority;
	protected Label lblReceptionEndInterrupt;
	protected Combo cmbRxPriority;
	protected Label lblReceptionErrorInterrupt;
	protected Combo cmbErrorPriority;

	//GROUP:Callback
	protected Group grpCallback;
	protected Button btnTransmissionEndCallback;
	protected Button btnReceptionEndCallback;
	protected Button btnReceptionErrorCallback;
	
	//OPTION
	private IOption optDataLength;
	private IOption optDirection;
	private IOption optParity;
	private IOption optStopBit;
	private IOption optTransmitDataLevel;
	private IOption optReceiveDataLevel;	
	private IOption optReceiveNoiseFilter;
	private IOption optBaudrate;
	private IOption optTxPriority;
	private IOption optRxPriority;
	private IOption optRxErrorPriority;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optRxErrorCallback;
	
	public Rlin3UartComposite(Composite parent, int style)
	{
		super(parent, style);

		// The GC measures text in the parent's font so the widths match the rendered labels. It
		// holds a native resource, which is why it is disposed as soon as both widths are known.
		// For example, a 120 px receivePriority string gives firstColWidth 120, and a 40 px
		// priorityLow string gives comboItemWidth 50.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(firstColWidthStr).x;		
		
		this.comboItemWidth = gc.textExtent(comboItemWidthStr).x + 10;

		gc.dispose();

		GridData gd;

		// One column, so each group below fills its own row and the groups stack top to bottom in
		// creation order.
		this.setLayout(new GridLayout(1, false));
	
		grpDataLengthSetting = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpDataLengthSetting.setLayoutData(gd);
		grpDataLengthSetting.setText(Messages.length);
		GridLayout glgrpTxDataLength = new GridLayout(2, false);
		grpDataLengthSetting.setLayout(glgrpTxDataLength);

		// In every two-option group, only the first radio gets the firstColWidth hint. The second
		// radio takes its natural width and lines up with the second radio of the other groups.
		btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);		
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn7Bits.widthHint = firstColWidth;
		btn7Bits.setLayoutData(gdbtn7Bits);
		btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);

		grpTransferDirectionSetting = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpTransferDirectionSetting.setLayoutData(gd);
		grpTransferDirectionSetting.setText(Messages.direction);
		GridLayout glgrpTransferDirectionSetting = new GridLayout(2, false);
		grpTransferDirectionSetting.setLayout(glgrpTransferDirectionSetting);

		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = firstColWidth;
		btnLsb.setLayoutData(gdbtnLsb);		
		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);

		grpParitySetting = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpParitySetting.setLayoutData(gd);
		grpParitySetting.setText(Messages.parity);
		// Four columns put none, zero, odd and even on one row. Each of the first three is hinted
		// to half the first column minus 2, so with firstColWidth 120 each is 58 px wide and the
		// four together span about two first-column widths.
		GridLayout glgrpParitySetting = new GridLayout(4, false);
		grpParitySetting.setLayout(glgrpParitySetting);

		btnNone = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNone.widthHint = firstColWidth / 2 - 2;		
		btnNone.setLayoutData(gdbtnNone);
		btnZero = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnZero = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdbtnZero.widthHint = firstColWidth / 2 - 2;
		btnZero.setLayoutData(gdbtnZero);
		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnOdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOdd.widthHint = firstColWidth / 2 - 2;
		btnOdd.setLayoutData(gdbtnOdd);
		btnEven = new Button(grpParitySetting, SWT.RADIO);

		grpStopBitLength = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpStopBitLength.setLayoutData(gd);
		grpStopBitLength.setText(Messages.stopBitLength);
		GridLayout glgrpStopBitLength = new GridLayout(2, false);
		grpStopBitLength.setLayout(glgrpStopBitLength);

		btn1Bit = new Button(grpStopBitLength, SWT.RADIO);
		GridData gdbtnBit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBit.widthHint = firstColWidth;
		btn1Bit.setLayoutData(gdbtnBit);
		btn2Bits = new Button(grpStopBitLength, SWT.RADIO);

		grpReceiveNoiseFilter = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpReceiveNoiseFilter.setLayoutData(gd);
		grpReceiveNoiseFilter.setText(Messages.receiveNoiseFilter);
		GridLayout glgrpReceiveNoiseFilter = new GridLayout(2, false);
		grpReceiveNoiseFilter.setLayout(glgrpReceiveNoiseFilter);

		btnDisable = new Button(grpReceiveNoiseFilter, SWT.RADIO);	
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = firstColWidth;
		btnDisable.setLayoutData(gdbtnDisable);
		btnEnable = new Button(grpReceiveNoiseFilter, SWT.RADIO);

		grpTransmitDataLevel = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpTransmitDataLevel.setLayoutData(gd);
		grpTransmitDataLevel.setText(Messages.transmitDataLevel);
		GridLayout glgrpTransmitDataLevel = new GridLayout(2, false);
		grpTransmitDataLevel.setLayout(glgrpTransmitDataLevel);

		btnTransmitNormal = new Button(grpTransmitDataLevel, SWT.RADIO);
		GridData gdbtnTransmitNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitNormal.widthHint = firstColWidth;
		btnTransmitNormal.setLayoutData(gdbtnTransmitNormal);
		btnTransmitReverse = new Button(grpTransmitDataLevel, SWT.RADIO);

		grpReceiveDataLevel = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpReceiveDataLevel.setLayoutData(gd);
		grpReceiveDataLevel.setText(Messages.receiveDataLevel);
		GridLayout glgrpReceiveDataLevel  = new GridLayout(2, false);
		grpReceiveDataLevel.setLayout(glgrpReceiveDataLevel);

		btnReceiveNormal= new Button(grpReceiveDataLevel, SWT.RADIO);
		GridData gdbtnReceiveNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveNormal.widthHint = firstColWidth;
		btnReceiveNormal.setLayoutData(gdbtnReceiveNormal);
		btnReceiveReverse = new Button(grpReceiveDataLevel, SWT.RADIO);

		grpTransferRateSetting = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpTransferRateSetting.setLayoutData(gd);
		grpTransferRateSetting.setText(Messages.baudrate);
		// Four columns hold the rate label, the combo, the "(bps)" unit and the current-error
		// label on one row. horizontalSpacing puts 30 px between each pair of cells. The rate
		// label is hinted to firstColWidth - 25, for example 120 gives 95 px, and it is
		// right-aligned so its text sits next to the combo.
		GridLayout glgrpTransferRateSetting = new GridLayout(4, false);
		glgrpTransferRateSetting.horizontalSpacing = 30;
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);

		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudrate.widthHint = firstColWidth - 25;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		// Style NONE leaves this combo editable, so a rate can be typed as well as picked, unlike
		// the read-only priority combos. initializeUI binds it to the option's "input" item.
		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		GridData gdcmbBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbBaudrate.widthHint = comboItemWidth;
		cmbBaudrate.setLayoutData(gdcmbBaudrate);
		lblbps = new Label(grpTransferRateSetting, SWT.NONE);
		// The unit text is a literal, not taken from Messages.
		lblbps.setText("(bps)");

		// Starts with the Messages.currentError text. initializeUI binds this label to the actual
		// value of the baud rate's "input" item.
		lblCurrentError = new Label(grpTransferRateSetting, SWT.NONE);
		lblCurrentError.setText(Messages.currentError);
		GridData gdlblCurrentError = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCurrentError.widthHint = firstColWidth;
		lblCurrentError.setLayoutData(gdlblCurrentError);

		grpInterruptSetting = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpInterruptSetting.setLayoutData(gd);
		grpInterruptSetting.setText(Messages.interrupt);
		// Two columns pair each interrupt label with its priority combo, giving one row per
		// interrupt: transmit end, reception end and reception error.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTransmitEndInterrupt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitEndInterrupt.widthHint = firstColWidth;
		lblTransmitEndInterrupt.setLayoutData(gdlblTransmitEndInterrupt);
		cmbTxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTxPriority.widthHint = comboItemWidth;
		cmbTxPriority.setLayoutData(gdcmbTxPriority);
		cmbTxPriority.select(0);

		lblReceptionEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionEndInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionEndInterrupt.widthHint = firstColWidth;
		lblReceptionEndInterrupt.setLayoutData(gdlblReceptionEndInterrupt);
		cmbRxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbRxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbRxPriority.widthHint = comboItemWidth;
		cmbRxPriority.setLayoutData(gdcmbRxPriority);

		lblReceptionErrorInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionErrorInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionErrorInterrupt.widthHint = firstColWidth;
		lblReceptionErrorInterrupt.setLayoutData(gdlblReceptionErrorInterrupt);
		cmbErrorPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbErrorPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		grpCallback = new Group(this, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpCallback.setLayoutData(gd);
		grpCallback.setText(Messages.callback);
		// Three columns put the transmit-end, reception-end and reception-error check boxes on one
		// row, each hinted to firstColWidth.
		GridLayout gldgrpCallback = new GridLayout(3, false);
		grpCallback.setLayout(gldgrpCallback);
		
		btnTransmissionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmissionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmissionEnd.widthHint = firstColWidth;
		btnTransmissionEndCallback.setLayoutData(gdbtnTransmissionEnd);

		btnReceptionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReceptionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceptionEnd.widthHint = firstColWidth;
		btnReceptionEndCallback.setLayoutData(gdbtnReceptionEnd);

		btnReceptionErrorCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReceptionError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceptionError.widthHint = firstColWidth;
		btnReceptionErrorCallback.setLayoutData(gdbtnReceptionError);
	}

	@Override
	protected void initializeOption()
	{
		// All options come from this one source, looked up by string keys that must match exactly,
		// including the capitalized "NoiseFilter" and "ReceiveDataLevel". If getAdapter returns
		// null, the first getOption call throws NullPointerException.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		this.optDataLength = options.getOption("dataLength");

		this.optDirection = options.getOption("directionSetting");
		this.optParity = options.getOption("paritySetting");		
		this.optStopBit = options.getOption("stopBitSetting");		
		this.optReceiveNoiseFilter = options.getOption("NoiseFilter");
		this.optTransmitDataLevel = options.getOption("dataLevelSetting");		
		this.optReceiveDataLevel = options.getOption("ReceiveDataLevel");
		this.optBaudrate = options.getOption("baudrateSetting");
				
		this.optTxPriority = options.getOption("txPriority");
		this.optRxPriority = options.getOption("rxPriority");
		this.optRxErrorPriority = options.getOption("rxErrorPriority");
		
		//callback
		this.optTxCallback = options.getOption("txCallback");
		this.optRxCallback = options.getOption("rxCallback");
		this.optRxErrorCallback = options.getOption("rxErrorCallback");
	}
	@Override
	protected void initializeUI()
	{
		
		// The binding objects are not kept in fields; only their construction matters here. Each
		// radio is tied to one named item of its option, and the item keys must exist in that
		// option.
		new RadioButtonBindingItem(btn7Bits, this.optDataLength.getItem("7bits"));
		new RadioButtonBindingItem(btn8Bits, this.optDataLength.getItem("8bits"));
		new RadioButtonBindingItem(btnLsb, this.optDirection.getItem("lsb"));
		new RadioButtonBindingItem(btnMsb, this.optDirection.getItem("msb"));
		new RadioButtonBindingItem(btnNone, this.optParity.getItem("none"));		
		new RadioButtonBindingItem(btnZero, this.optParity.getItem("zero"));
		new RadioButtonBindingItem(btnOdd, this.optParity.getItem("odd"));
		new RadioButtonBindingItem(btnEven, this.optParity.getItem("even"));
		// When this option is missing, the whole group is disposed. A disposed control leaves the
		// parent's children, so the single-column layout closes the gap and the later groups move
		// up. The same pattern covers the noise filter and both data level groups below.
		if(this.optStopBit != null){
			new RadioButtonBindingItem(btn1Bit, this.optStopBit.getItem("1bit"));
			new RadioButtonBindingItem(btn2Bits, this.optStopBit.getItem("2bits"));			
		}
		else
		{
			this.grpStopBitLength.dispose();
		}
		if(this.optReceiveNoiseFilter != null){
			new RadioButtonBindingItem(btnDisable, this.optReceiveNoiseFilter.getItem("disable"));
			new RadioButtonBindingItem(btnEnable, this.optReceiveNoiseFilter.getItem("enable"));			
		}
		else
		{
			this.grpReceiveNoiseFilter.dispose();
		}

		if(this.optTransmitDataLevel != null){
			new RadioButtonBindingItem(btnTransmitNormal, this.optTransmitDataLevel.getItem("normal"));
			new RadioButtonBindingItem(btnTransmitReverse, this.optTransmitDataLevel.getItem("reverse"));		
		}

		else
		{
			this.grpTransmitDataLevel.dispose();
		}

		if(this.optReceiveDataLevel != null){	
			new RadioButtonBindingItem(btnReceiveNormal, this.optReceiveDataLevel.getItem("normal"));
			new RadioButtonBindingItem(btnReceiveReverse, this.optReceiveDataLevel.getItem("reverse"));
	
		}
		else
		{
			this.grpReceiveDataLevel.dispose();
		}

		// The baud-rate option drives three widgets: the label shows the option name, the editable
		// combo binds to the option, and the error label shows the "input" item's actual value.
		// The cast throws ClassCastException if "input" is not an IDynamicItem.
		new LabelTextBindingToOptionName(lblBaudrate, this.optBaudrate);
		new InputableComboBindingOption(cmbBaudrate, this.optBaudrate, (IDynamicItem) this.optBaudrate.getItem("input"));
		new LabelTextBindingToItemActualValue(lblCurrentError, this.optBaudrate.getItem("input"));
		// Whether the transmit priority option exists also decides the transmit-end callback, so
		// optTxCallback is read only in this branch. When the option is absent, the label, combo
		// and check box are disposed together. The remaining interrupt rows keep their label and
		// combo pairs, and the remaining callback boxes shift left in the three-column row.
		if(this.optTxPriority != null){
			new LabelTextBindingToOptionName(lblTransmitEndInterrupt, this.optTxPriority);
			new ComboBindingOption(cmbTxPriority, this.optTxPriority);
			new CheckButtonBindingItem(btnTransmissionEndCallback, this.optTxCallback.getItem("enable"));
		}
		else
		{
			this.lblTransmitEndInterrupt.dispose();
			this.cmbTxPriority.dispose();
			this.btnTransmissionEndCallback.dispose();
		}

		// Same rule for reception end: optRxCallback is used only when optRxPriority exists,
		// otherwise its three widgets are removed.
		if(this.optRxPriority != null){
			new LabelTextBindingToOptionName(lblReceptionEndInterrupt, this.optRxPriority);
			new ComboBindingOption(cmbRxPriority, this.optRxPriority);
			new CheckButtonBindingItem(btnReceptionEndCallback,this.optRxCallback.getItem("enable"));
		}
		else
		{
			this.lblReceptionEndInterrupt.dispose();
			this.cmbRxPriority.dispose();
			this.btnReceptionEndCallback.dispose();
		}

	
		// Same rule for reception error: optRxErrorCallback is used only when optRxErrorPriority
		// exists, otherwise its three widgets are removed.
		if(this.optRxErrorPriority != null){
			new LabelTextBindingToOptionName(lblReceptionErrorInterrupt, this.optRxErrorPriority);
			new ComboBindingOption(cmbErrorPriority, this.optRxErrorPriority);
			new CheckButtonBindingItem(btnReceptionErrorCallback,this.optRxErrorCallback.getItem("enable"));
		}
		else
		{
			this.lblReceptionErrorInterrupt.dispose();
			this.cmbErrorPriority.dispose();
			this.btnReceptionErrorCallback.dispose();	
		}
	}

	@Override
	protected void deinitializeOption()
	{
		// Nothing is cleared; the option fields keep their references after this call.
		;
	}

	@Override
	protected void deinitializeUI()
	{
		// The widgets are children of this composite, so SWT disposes them when the composite
		// itself is disposed.
		;
	}
}
