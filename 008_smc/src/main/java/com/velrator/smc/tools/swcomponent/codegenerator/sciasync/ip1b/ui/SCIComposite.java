/*
 * Builds the asynchronous serial settings page for one channel. It reads the channel's mode from
 * the allocatable, reshapes the inherited widgets for that mode, and then binds the remaining
 * widgets to named options. initializeOption must run before initializeUI, because it sets the
 * mode flags and calls adjustUI. adjustUI creates the multi-processor ID, parity and instant
 * transfer groups, or disposes transmit-only or receive-only widgets. initializeUI then binds only
 * widgets that exist and are not disposed. The clock B listener keeps the frequency text in step
 * with its input socket until deinitializeOption removes it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.AbstractAsyncLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.AbstractSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SCIComposite extends AbstractAsyncLayout {

	/* Data handling items that show the DMAC/DTC note label */
	protected static final String[] DMAitems = {"DTC","DMAC"};
	/**
	 * Adapted from the allocatable in initializeOption. Every option, item and the clock B input
	 * socket are looked up from it by name.
	 */
	protected IAllocatableOptionSource options;

	/* Clock B value changed listener, falls back to the default value when the clock is unset or zero */
	protected IInputSocketValueListener clockBValueListener = new IInputSocketValueListener() {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// The event argument is never read, so addClockBListener can call this with null. The
			// value always comes from the socket itself.
			Double frequency = (Double) inputSocketClockB.getValue();
			// A null or exactly zero frequency counts as unset. For example, 0.0 makes
			// Double.compare return 0, so the socket's default value is used.
			if (frequency != null && Double.compare(frequency.doubleValue(), 0.0) != 0) {
				pclkBValue = frequency;
			} else {
				pclkBValue = (Double) inputSocketClockB.getDefaultValue();
			}
			// The listener stays on the socket until deinitializeOption, so the text is written
			// only while it has not been disposed.
			if (!txtClkFreq.isDisposed()) {
				txtClkFreq.setText(clkdf.format(pclkBValue));
			}
		}
	};

	/* Instant transfer group */
	protected IOption optInstantTransNoWait;
	protected Group grpInsTransNoWaitSetting;
	protected Button btnInstantNoWaitEnable;

	public SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/* UI adjust according mode */
	protected void adjustUI() {
		// Runs after initializeOption has set the mode flags. Creation comes before disposal. In
		// every mode where createMultiIDGroup runs, the edge detection group it moves above is one
		// that removeTxItems keeps.
		adjustlblTMRNote();
		addNewUI();
		removeUI();
		lblActualValue.setText(Messages.LBL_ACTUAL);
	}

	/* Adjust TMR Clock note label according channel */
	protected void adjustlblTMRNote() {
		// Fills the xxx and yyy placeholders in the note text by channel number. Channel 5 or 12
		// gets TMO0 and TMO1, and channel 6 gets TMO2 and TMO3. Any other channel keeps the
		// placeholders as they are.
		if ("5".equals(chanNo) || "12".equals(chanNo)) {
			lblTMRNote.setText(((lblTMRNote.getText()).replace("xxx", "TMO0")));
			lblTMRNote.setText(((lblTMRNote.getText()).replace("yyy", "TMO1")));
		} else if ("6".equals(chanNo)) {
			lblTMRNote.setText(((lblTMRNote.getText()).replace("xxx", "TMO2")));
			lblTMRNote.setText(((lblTMRNote.getText()).replace("yyy", "TMO3")));
		}
	}

	/* Add new UI */
	protected void addNewUI() {
		// Add multi-processor Group
		if (isMultiProcessor && !isTx) {
			// Only multi-processor modes that are not transmit-only get the ID group.
			// MultiRecvMode and MultiBothMode do; MultiTransMode does not. Otherwise txtMultiID
			// stays null, which initializeUI checks before binding.
			createMultiIDGroup();
		}
		// Add parity group
		if (!isMultiProcessor) {
			// Parity is offered only outside multi-processor modes. initializeUI binds the three
			// radio buttons under the same condition.
			createParityGroup();
		}
		// Add instant transfer non-wait group
		if(!isRv){
			// Every mode except RecvMode and MultiRecvMode gets the instant transfer check box.
			createInstantTransNoWaitGroup();
		}
	}

	/* Create multi processor ID group */
	protected void createMultiIDGroup() {
		// Create multi processor ID group
		grpMultiIDSetting = new Group(this, SWT.NONE);
		grpMultiIDSetting.setLayout(new GridLayout(2, false));
		grpMultiIDSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultiIDSetting.setText(Messages.MULTIIDSETTING);

		// Create multi ID label
		lblMultiID = new Label(grpMultiIDSetting, SWT.NONE);
		lblMultiID.setText(Messages.MULTIID);
		GridData gdlblMultiID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMultiID.widthHint = firstColumWidth;
		lblMultiID.setLayoutData(gdlblMultiID);

		// Create multi ID textbox
		txtMultiID = new Text(grpMultiIDSetting, SWT.BORDER);
		GridData gdtxtMultiID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtMultiID.widthHint = comboItemWidth;
		txtMultiID.setLayoutData(gdtxtMultiID);
		// Starting text shown in the ID field before initializeUI binds it to the MultiID item.
		txtMultiID.setText("0x01"); //$NON-NLS-1$

		// Move multi ID group UI above edge detection group
		this.grpMultiIDSetting.moveAbove(this.grpEdgDetectSetting);
	}

	/* Create parity group */
	protected void createParityGroup() {

		// create parity group grpParitySetting
		grpParitySetting = new Group(this, SWT.NONE);
		grpParitySetting.setText(Messages.PARITYSETTING);
		// Three equal-width columns hold the None, Even and Odd radio buttons on one row.
		grpParitySetting.setLayout(new GridLayout(3, true));
		grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Create controls in grpParitySetting
		btnNone = new Button(grpParitySetting, SWT.RADIO);
		btnNone.setText(Messages.NONE);
		GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNone.widthHint = firstColumWidth;
		btnNone.setLayoutData(gdbtnNone);
		btnEven = new Button(grpParitySetting, SWT.RADIO);
		btnEven.setText(Messages.EVEN);
		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		btnOdd.setText(Messages.ODD);

		// Move parity group below data length group
		this.grpParitySetting.moveBelow(this.grpDataLengthSetting);
	}

	/* Create non-wait instant transfer group */
	protected void createInstantTransNoWaitGroup() {
		// Create instant transfer non-wait group grpInsTransNoWaitSetting
		grpInsTransNoWaitSetting = new Group(this, SWT.NONE);
		grpInsTransNoWaitSetting.setLayout(new GridLayout(1, false));
		grpInsTransNoWaitSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInsTransNoWaitSetting.setText(Messages.SCI_INSTANTTRANS);

		// Create controls in grpInsTransNoWaitSetting
		btnInstantNoWaitEnable = new Button(grpInsTransNoWaitSetting, SWT.CHECK);

		// Places the new group just above the transfer rate group in the composite's child order.
		this.grpInsTransNoWaitSetting.moveAbove(this.grpTransRateSetting);
	}

	/* Remove unused UI */
	protected void removeUI() {
		// For Tx mode
		removeTxItems();
		// For Rv mode
		removeRvItems();
	}

	/**
	 * Receive-only modes drop the transmit-side controls: stop bits, CTS flow control, transmit
	 * data handling and its note, TXI priority, transmit end, and the TXI and TEI multi-interrupt
	 * boxes.
	 */
	protected void removeRvItems() {
		if (isRv) {

			this.grpStopBitSetting.dispose();
			this.btnHWCts.dispose();
			this.lblTransDataHandling.dispose();
			this.cmbTransHandle.dispose();
			this.lblNoteTxConfig.dispose();
			this.lblTXIPriority.dispose();
			this.cmbTXIPriority.dispose();
			this.btnTransEnd.dispose();
			this.btnMultiIntTXI.dispose();
			this.btnMultiIntTEI.dispose();
		}
	}

	/* Remove Tx items */
	protected void removeTxItems() {
		// Transmit-only modes drop the receive-side controls. initializeUI binds these only under
		// !isTx or after an isDisposed check.
		if (isTx) {
			this.grpEdgDetectSetting.dispose();
			this.grpNoiseFiltSetting.dispose();
			this.btnHWRtsx.dispose();

			this.lblRecvDataHandling.dispose();
			this.cmbRecvHandle.dispose();
			this.lblNoteRvConfig.dispose();
			this.lblRXIPriority.dispose();
			this.cmbRXIPriority.dispose();

			this.btnERIInterrupt.dispose();
			this.btnRecvEnd.dispose();
			this.btnRecvError.dispose();

			this.btnMultiIntRXI.dispose();
			this.btnMultiIntERI.dispose();
		}
	}

	/* Initialize options according mode */
	@Override
	protected void initializeOption() {
		// The channel number is read before adjustUI, because adjustlblTMRNote uses it.
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);

		messageService = Activator.getInstance().getService(IMessageService.class);
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Initialize mode and judge if previous mode before changing is Tx or Rv mode
		Allocatable asyncAllocatable = getAllocatable();
		// The allocatable is cast to AbstractSCI to read its mode string and pin count.
		mode = ((AbstractSCI) asyncAllocatable).getMode();
		pinCount = ((AbstractSCI) asyncAllocatable).getPinCounts().toString();

		// The mode string maps to three flags. MultiTransMode sets isMultiProcessor and isTx, and
		// RecvMode sets only isRv. MultiBothMode sets isMultiProcessor but neither isTx nor isRv,
		// so it keeps both the transmit and receive controls.
		isMultiProcessor = mode.equals("MultiTransMode") || mode.equals("MultiRecvMode")
				|| mode.equals("MultiBothMode");
		isTx = mode.equals("TransMode") || mode.equals("MultiTransMode");
		isRv = mode.equals("RecvMode") || mode.equals("MultiRecvMode");

		// remove unused or add new UI
		adjustUI();

		// The socket must be looked up before addClockBListener, which registers on it at the end
		// of this method.
		inputSocketClockB = options.getInputSocket("CountingClockB");

		// Initialize multi-ID select item
		if (options.getOption("MultiID") != null) {
			// The MultiID option is looked up only when it exists. Its currently selected item is
			// the dynamic item that the ID text binds to.
			itemMultiID = (IDynamicItem) options.getOption("MultiID").getSelection();
		}
		// Initialize all other options
		optEdgDetect = options.getOption("BitEdge");
		optParity = options.getOption("Parity");
		optDataLnth = options.getOption("DataLength");
		optStopBit = options.getOption("StopBit");
		optTransDir = options.getOption("TransDir");
		optTransClk = options.getOption("TransClock");
		optBaseClk = options.getOption("BaseClk");
		optBitrate = options.getOption("Bitrate");
		// The FreeValue item of the bitrate option backs the editable bitrate combo and the actual
		// bitrate label.
		itemBitrate = (IDynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		optDuty = options.getOption("DutyCorrection");
		optSCKPinFun = options.getOption("SCKPinFun");
		optNoiseFltEnable = options.getOption("NoiseFilt");
		optNoiseFltClk = options.getOption("FiltClk");
		optHWFlow = options.getOption("FlowControl");
		optTransHdl = options.getOption("TransDataHandle");
		optRvHdl = options.getOption("RecvDataHandle");
		optTXIPriority = options.getOption("TXIPriority");
		optRXIPriority = options.getOption("RXIPriority");
		optERIEnable = options.getOption("ERIEnable");
		optERIPriority = options.getOption("ERIPriority");
		optTransEnd = options.getOption("TransEnd");
		optRvEnd = options.getOption("RecvEnd");
		optRvErr = options.getOption("RecvError");
		optMultiIntTXI = options.getOption("MultiIntTXIEnable");
		optMultiIntRXI = options.getOption("MultiIntRXIEnable");
		optMultiIntTEI = options.getOption("MultiIntTEIEnable");
		optMultiIntERI = options.getOption("MultiIntERIEnable");
		optInstantTransNoWait = options.getOption("TransInstant");

		// clock B valued changed listener
		this.addClockBListener();
	}

	/* add clock B changed listener */
	protected void addClockBListener() {

		// Registers for later changes, then calls the listener once directly so the frequency text
		// shows the current or default clock right away.
		this.inputSocketClockB.addValueListener(clockBValueListener);

		this.clockBValueListener.valueChanged(null);
	}

	@Override
	protected void deinitializeOption() {
		// Undoes the registration made in addClockBListener.
		this.inputSocketClockB.removeValueListener(this.clockBValueListener);
	}

	@Override
	protected void initializeUI() {
		// Multi-processor group
		if (txtMultiID != null) {
			// txtMultiID is non-null only when createMultiIDGroup ran.
			new TextBindingItem(this.txtMultiID, itemMultiID);
		}

		// Parity group
		if (!isMultiProcessor) {
			new RadioButtonBindingItem(this.btnNone, optParity.getItem("None"));
			new RadioButtonBindingItem(this.btnEven, optParity.getItem("Even"));
			new RadioButtonBindingItem(this.btnOdd, optParity.getItem("Odd"));
		}

		// Data length group
		if (!this.btn9Bits.isDisposed()) {
			// The 9-bit button is bound only while it is not disposed. The 8-bit and 7-bit buttons
			// are bound in every mode.
			new RadioButtonBindingItem(this.btn9Bits, optDataLnth.getItem("9Bits"));
		}
		new RadioButtonBindingItem(this.btn8Bits, optDataLnth.getItem("8Bits"));
		new RadioButtonBindingItem(this.btn7Bits, optDataLnth.getItem("7Bits"));

		// Trans direction group
		new RadioButtonBindingItem(this.btnLsbfirst, optTransDir.getItem("LSB"));
		new RadioButtonBindingItem(this.btnMsbfirst, optTransDir.getItem("MSB"));

		// Instant transfer non-wait group
		if (optInstantTransNoWait != null) {
			// The check box is created only outside receive-only modes, and binding also requires
			// the TransInstant option to exist.
			new CheckButtonBindingItem(this.btnInstantNoWaitEnable, optInstantTransNoWait.getItem("Enable"));
		}

		// Bitrate group
		// bind the combo to the transfer clock option
		new ComboBindingOption(this.cmbClock, this.optTransClk);
		// The TMR note label is shown only while the transfer clock's selected item has the id
		// TMRClk.
		new LabelVisibleBindingToOption(this.lblTMRNote, this.optTransClk, "TMRClk");

		// When the base clock option is absent, its label and combo get no binding.
		if (this.optBaseClk != null) {
			new LabelEnableBindingToOptionEnable(this.lblBaseClk, this.optBaseClk);
			new ComboBindingOption(this.cmbBaseClk, this.optBaseClk);
		}

		new LabelEnableBindingToOptionEnable(this.lblBitRate, this.optBitrate);
		new InputableComboBindingOption(this.cmbBitrate, this.optBitrate, this.itemBitrate);
		new LabelEnableBindingToOptionEnable(this.lblbps, this.optBitrate);
		// adjustUI set this label's text to Messages.LBL_ACTUAL. This binding fills its
		// placeholders from the FreeValue item's calculated input.
		new LabelTextBindingToActualBitrate(this.lblActualValue, this.itemBitrate);
		new LabelEnableBindingToOptionEnable(this.lblActualValue, this.optBitrate);
		if (!this.btnMdlDuty.isDisposed()) {
			new CheckButtonBindingItem(this.btnMdlDuty, this.optDuty.getItem("Enable"));
		}

		// The SCK pin function label and combo are bound only if the label has not been disposed.
		if(!this.lblSCKPinFun.isDisposed()){
			new LabelBindingOption(this.lblSCKPinFun, this.optSCKPinFun);
			new ComboBindingOption(this.cmbSCKPinFun, this.optSCKPinFun);
		}

		// Hardware flow control group
		if (!this.btnHWNone.isDisposed() && this.optHWFlow != null) {
			// The None flow control button is bound in every mode where it exists. CTS and RTS are
			// bound below, only in the modes that keep those buttons.
			new RadioButtonBindingItem(this.btnHWNone, this.optHWFlow.getItem("None"));
		}

		// Stop bit group(for non-Rv mode)
		if (!isRv) {
			// These bindings mirror removeRvItems. Each control used here survives in every mode
			// that is not receive-only.
			new RadioButtonBindingItem(this.btn1Bit, this.optStopBit.getItem("1Bit"));
			new RadioButtonBindingItem(this.btn2Bits, this.optStopBit.getItem("2Bits"));
			// hardware flow configuration group (for non-Rv mode)
			if (!this.btnHWCts.isDisposed() && this.optHWFlow != null) {
				new RadioButtonBindingItem(this.btnHWCts, this.optHWFlow.getItem("CTS"));
			}

			// Transfer data handling group (for non-Rv mode)
			new ComboBindingOption(this.cmbTransHandle, this.optTransHdl);
			// The transmit note is shown only while transfer data handling selects the DTC or DMAC
			// item. Its text names whichever of the two the item's name contains.
			new LabelVisibleBindingToOption(this.lblNoteTxConfig, this.optTransHdl, DMAitems);
			if (!this.lblTXIPriority.isDisposed()) {
				new LabelTextBindingToOptionName(this.lblTXIPriority, this.optTXIPriority);
				new ComboBindingOption(this.cmbTXIPriority, this.optTXIPriority);
			}
			// Transfer End
			new CheckButtonBindingItem(this.btnTransEnd, this.optTransEnd.getItem("Enable"));

			// Multi-interrupt source select group (for non-Rv mode)
			new CheckButtonBindingItem(this.btnMultiIntTXI, this.optMultiIntTXI.getItem("Check"));
			new CheckButtonBindingItem(this.btnMultiIntTEI, this.optMultiIntTEI.getItem("Check"));
		}

		// Edge detection group(for non-Tx mode)
		if (!isTx) {
			// The receive-side bindings mirror removeTxItems and run in every mode that is not
			// transmit-only, MultiBothMode included.
			new RadioButtonBindingItem(this.btnLowLvl, this.optEdgDetect.getItem("LowLevel"));
			new RadioButtonBindingItem(this.btnFallEdg, this.optEdgDetect.getItem("FallEdge"));
			new CheckButtonBindingItem(this.btnNoiseFltEnable, this.optNoiseFltEnable.getItem("Enable"));
			new LabelBindingOption(this.lblNoiseFiltClk, this.optNoiseFltClk);
			new ComboBindingOption(this.cmbNoiseFilt, this.optNoiseFltClk);
			new TextEnableBindingToOptionEnable(this.txtClkFreq, this.optNoiseFltClk);
			new LabelEnableBindingToOptionEnable(this.lblHz, this.optNoiseFltClk);

			// Hardware flow control group (for non-Tx mode)
			if (!this.btnHWRtsx.isDisposed() && this.optHWFlow != null) {
				new RadioButtonBindingItem(this.btnHWRtsx, this.optHWFlow.getItem("RTS"));
			}

			// Receive data handling group (for non-Tx mode)
			new ComboBindingOption(this.cmbRecvHandle, this.optRvHdl);
			// Same DTC/DMAC note behaviour as the transmit side, driven by the receive data
			// handling option.
			new LabelVisibleBindingToOption(this.lblNoteRvConfig, this.optRvHdl, DMAitems);
			if (!this.lblRXIPriority.isDisposed()) {
				new LabelTextBindingToOptionName(this.lblRXIPriority, this.optRXIPriority);
				new ComboBindingOption(this.cmbRXIPriority, this.optRXIPriority);
			}
			// Interrupt group (for non-Tx mode)
			new CheckButtonBindingItem(this.btnERIInterrupt, this.optERIEnable.getItem("Enable"));
			// Receive End
			new CheckButtonBindingItem(this.btnRecvEnd, this.optRvEnd.getItem("Enable"));
			// Receive Error
			new CheckButtonBindingItem(this.btnRecvError, this.optRvErr.getItem("Enable"));

			// Multi-interrupt source select group (for non-Tx mode)
			new CheckButtonBindingItem(this.btnMultiIntRXI, this.optMultiIntRXI.getItem("Check"));
			new CheckButtonBindingItem(this.btnMultiIntERI, this.optMultiIntERI.getItem("Check"));
		}

		// Interrupt group
		new LabelBindingOption(this.lblTeixErixPriority, this.optERIPriority);
		new ComboBindingOption(this.cmbERIPriority, this.optERIPriority);

	}

	@Override
	protected void deinitializeUI() {
	}
}
