/*
 * Builds the settings panel for one smart-card serial channel and binds its widgets to the
 * allocatable's named options. initializeOption reads the mode from the allocator's filter and
 * sets the flags isTrans, isRecep and isTransandRecep. It then fetches the options each mode needs
 * and disposes the widgets of the unused direction. initializeUI binds the remaining widgets, and
 * deinitializeOption removes listeners, both gated by those flags, so initializeOption must run
 * first. Listeners on the Tx and Rx data-transfer options keep the hot-track links current, and
 * two clock-socket listeners update pclk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeIP1B extends AbstractSCILayout {

	/**
	 * Source clock used for bitrate work; stays 6000 until a clock socket listener replaces it.
	 */
	protected double pclk = 6000;
	protected double min;
	protected double max;
	protected double actualBR;
	protected double errorBR;
	protected int regBRR = 0;
	protected int regMDDR = 128;
	protected int regCKS = 0;
	protected int resS = 0;
	protected double rescalcFrequency;
	/**
	 * Always three decimals with a dot separator whatever the default locale, e.g. 1234.5 gives
	 * "1234.500".
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	public SCICompositeIP1B(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Registered on optDataTx in initializeOption and removed in deinitializeOption; any selection
	 * change re-runs the hot-track check.
	 */
	public class DataTxOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshHotrackTx();
		}

		protected void refreshHotrackTx() {
			// DMA is checked before DTC; the placeholder "xxx" in the message gets the controller
			// name, and with neither active the link is hidden.
			if (optDataTx.isActive("DataDma")) {
				htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
				htkConfigTx.setVisible(true);
			} else if (optDataTx.isActive("DataDtc")) {
				htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
				htkConfigTx.setVisible(true);
			} else {
				htkConfigTx.setVisible(false);
			}
		}
	}

	/**
	 * Rx counterpart of DataTxOptionSelection, attached to optDataRx only when the mode includes
	 * reception.
	 */
	public class DataRxOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshHotrackRx();
		}

		protected void refreshHotrackRx() {
			if (optDataRx.isActive("DataDma")) {
				htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
				htkConfigRx.setVisible(true);
			} else if (optDataRx.isActive("DataDtc")) {
				htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
				htkConfigRx.setVisible(true);
			} else {
				htkConfigRx.setVisible(false);
			}
		}
	}

	/**
	 * Reads the clock socket's current value on each change; a null socket, a null value or a zero
	 * frequency leaves pclk unchanged, so a value of 0.0 keeps the previous pclk (initially 6000).
	 */
	public class InputSocketClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			IInputSocket inputSocket = inputSocketClock;
			// QACJS:OFF
			if (inputSocket != null) {
				// QACJS:ON
				Double frequency = (Double) inputSocket.getValue();
				if (frequency != null) {
					/**
					* Take over the frequency only when it is not 0
					*/
					// LDRA_INSPECTED 26 S
					if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
						pclk = frequency;
					}
				}
			}
		}
	}

	/**
	 * On a change of the socket's input, selects the new input by id and takes the socket's
	 * default value as pclk; a null event is ignored.
	 */
	public class InputSocketInputClockValueListener implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClock.setSelection(event.getInput().getId());
				Double frequency = (Double) event.getInputSocket().getDefaultValue();
				pclk = frequency;
			}
		}
	}

	/**
	 * Transmission-only mode drops the Rx, error-priority and Rx/error callback widgets;
	 * reception-only drops the Tx ones; combined mode keeps all. initializeUI binds only the
	 * widgets kept here, via the same flags.
	 */
	protected void disposeControls() {
		if (isTrans == true) {
			lblDataRx.dispose();
			cmbDataRx.dispose();
			htkConfigRx.dispose();
			lblPriRx.dispose();
			cmbPriRx.dispose();
			chkEri.dispose();
			lblPriEx.dispose();
			cmbPriEx.dispose();
			chkCbRx.dispose(); // single
			chkCbEr.dispose(); // single
		}

		if (isRecep == true) {
			lblDataTx.dispose();
			cmbDataTx.dispose();
			htkConfigTx.dispose();
			lblPriTx.dispose();
			cmbPriTx.dispose();
			chkCbTx.dispose(); // single
		}
	}

	/**
	 * Multi-interrupt options are fetched per direction: TXI for transmission, ERI and RXI for
	 * reception, all three in combined mode. Checkboxes without an option are disposed so they are
	 * never bound.
	 */
	protected void initializeMulInt() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		if (isTrans == true || isTransandRecep == true) {
			optCbMulTXI = options.getOption("MultiIntTXIEnable");
		}
		if (isRecep == true || isTransandRecep == true) {
			optCbMulERI = options.getOption("MultiIntERIEnable");
			optCbMulRXI = options.getOption("MultiIntRXIEnable");
		}

		if (isTrans == true) {
			chkERI.dispose();
			chkRXI.dispose();
		}

		if (isRecep == true) {
			chkTXI.dispose();
		}
	}

	/**
	 * Returns the selected item id of the filter option whose id is "Mode"; with no such option it
	 * falls back to "Transmission".
	 */
	protected String getFilterMode() {
		FilterOption opt;
		AbstractFilter filter = (AbstractFilter) getAllocatable().getAllocator().getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		// QACJS:OFF
		while (iterator.hasNext()) {
			// QACJS:ON
			opt = (FilterOption) iterator.next();
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "Transmission";
	}

	@Override
	protected void initializeOption() {
		// Runs first and depends only on the channel number, not on any option.
		changePinName();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

		optMode = options.getOption("Mode");
		// Forces Mode to the filter's choice before the flags are derived, so the flags follow the
		// filter.
		optMode.setSelection(getFilterMode());
		isTrans = optMode.isActive("Transmission");
		isRecep = optMode.isActive("Reception");
		isTransandRecep = optMode.isActive("TransandRecep");

		lblActual.setText(Messages.textlblActual);

		optParity = options.getOption("Parity");
		optDirection = options.getOption("Direction");
		optInvert = options.getOption("Invert");
		optBlock = options.getOption("Block");
		optGSM = options.getOption("GSM"); // single
		optClock = options.getOption("Clock");
		optBitrateValue = options.getOption("Bitrate");
		valBitrate = (IDynamicItem) options.getOption("Bitrate").getItem("Bitrate");
		optModulate = options.getOption("Modulate"); // single
		optSCK = options.getOption("PinFunction"); // single

		// Tx options are fetched only when the mode includes transmission; in reception-only mode
		// these fields are not set here, which is why every use below repeats the flag check.
		if (isTrans == true || isTransandRecep == true) {
			dataTxOptionSelection = new DataTxOptionSelection();
			optDataTx = options.getOption("DataTx");
			optDataTx.addSelectionListener(dataTxOptionSelection);
			optPriTx = options.getOption("PriTx");
			optCbTx = options.getOption("CbTx"); // single
		}

		if (isRecep == true || isTransandRecep == true) {
			dataRxOptionSelection = new DataRxOptionSelection();
			optDataRx = options.getOption("DataRx");
			optDataRx.addSelectionListener(dataRxOptionSelection);
			optPriRx = options.getOption("PriRx");
			optPriEx = options.getOption("PriExSci");
			optChkPriEx = options.getOption("EriSci");
			optCbEr = options.getOption("CbErSci"); // single
			optCbRx = options.getOption("CbRx"); // single
		}

		// Disposal needs the flags set above and must precede initializeUI so that removed widgets
		// are never bound.
		disposeControls();
		initializeMulInt();
	}

	@Override
	protected void initializeUI() {

		new RadioButtonBindingItem(rdoEven, optParity.getItem("Even"));
		new RadioButtonBindingItem(rdoOdd, optParity.getItem("Odd"));

		new RadioButtonBindingItem(rdoMSB, optDirection.getItem("MSB"));
		new RadioButtonBindingItem(rdoLSB, optDirection.getItem("LSB"));

		new RadioButtonBindingItem(rdoNormal, optInvert.getItem("InvNM"));
		new RadioButtonBindingItem(rdoInvert, optInvert.getItem("Inverted"));

		new RadioButtonBindingItem(rdoNormalMode, optBlock.getItem("NormalMode"));
		new RadioButtonBindingItem(rdoBlock, optBlock.getItem("BlockMode"));

		// bind the GSM radio buttons only when both GSM items exist
		if (optGSM.getItem("GSMNomalMode") != null && optGSM.getItem("GSMMode") != null) { // single
			new RadioButtonBindingItem(rdoGSMNormalMode, optGSM.getItem("GSMNomalMode"));
			new RadioButtonBindingItem(rdoGSM, optGSM.getItem("GSMMode"));
		}

		new ComboBindingOption(cmbClock, optClock);
		new TextBindingItem(txtBitrate, (IDynamicItem) optBitrateValue.getItem(optBitrateValue.getId()));
		new LabelEnableBindingToOptionEnable(lblBitrate, optBitrateValue);

		new LabelTextBindingToActualBitrate(lblActual, valBitrate);
		new LabelEnableBindingToOptionEnable(lblActual, optBitrateValue);

		// Modulate may be absent; then the checkbox stays unbound.
		if (optModulate != null) {
			new CheckButtonBindingItem(chkModulate, optModulate.getItem("Enable"));
		}
		new LabelBindingOption(lblPinFunction, optSCK);
		new ComboBindingOption(cmbPinFunction, optSCK);

		if (isTrans == true || isTransandRecep == true) {
			new LabelBindingOption(lblDataTx, optDataTx);
			new ComboBindingOption(cmbDataTx, optDataTx);
			// Sets the link's initial state, since the selection listener reacts only to later
			// changes.
			refreHotrackTx();
			new LabelBindingOption(lblPriTx, optPriTx);
			new ComboBindingOption(cmbPriTx, optPriTx);
			new CheckButtonBindingItem(chkCbTx, optCbTx.getItem("Enable")); // single
		}

		if (isRecep == true || isTransandRecep == true) {
			new LabelBindingOption(lblDataRx, optDataRx);
			new ComboBindingOption(cmbDataRx, optDataRx);
			refreHotrackRx();
			new LabelBindingOption(lblPriRx, optPriRx);
			new ComboBindingOption(cmbPriRx, optPriRx);
			new LabelBindingOption(lblPriEx, optPriEx);
			new ComboBindingOption(cmbPriEx, optPriEx);
			new CheckButtonBindingItem(chkEri, optChkPriEx.getItem("Enable"));
			new CheckButtonBindingItem(chkCbEr, optCbEr.getItem("Enable")); // single
			new CheckButtonBindingItem(chkCbRx, optCbRx.getItem("Enable")); // single
		}

		// Binds the multi-interrupt checkboxes that initializeMulInt kept and whose options it
		// fetched.
		initializeUIMulInt();
	}

	protected void initializeUIMulInt() {
		if (isTrans == true || isTransandRecep == true) {
			new CheckButtonBindingItem(chkTXI, optCbMulTXI.getItem("Check"));
		}
		if (isRecep == true || isTransandRecep == true) {
			new CheckButtonBindingItem(chkERI, optCbMulERI.getItem("Check"));
			new CheckButtonBindingItem(chkRXI, optCbMulRXI.getItem("Check"));
		}
	}

	/**
	 * Removes the listeners added in initializeOption under the same flag conditions, so each add
	 * has one matching remove.
	 */
	@Override
	protected void deinitializeOption() {
		if (isTrans == true || isTransandRecep == true) {
			optDataTx.removeSelectionListener(dataTxOptionSelection);
		}
		if (isRecep == true || isTransandRecep == true) {
			optDataRx.removeSelectionListener(dataRxOptionSelection);
		}

	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Fills the "xxx" placeholder in the label by channel number: "8" or "9" gives BL1, "10" or
	 * "11" gives AL0, any other value, including null, gives BL0.
	 */
	protected void changePinName() {
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// QACJS:OFF
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			lblPriEx.setText(lblPriEx.getText().replace("xxx", "BL1"));
		} else if ("10".equals(chanNo) || "11".equals(chanNo)) {
			lblPriEx.setText(lblPriEx.getText().replace("xxx", "AL0"));
		} else {
			lblPriEx.setText(lblPriEx.getText().replace("xxx", "BL0"));
		}
		// QACJS:ON
	}

	/**
	 * Same rule as DataTxOptionSelection.refreshHotrackTx, called directly by initializeUI to set
	 * the starting state.
	 */
	protected void refreHotrackTx() {
		if (optDataTx.isActive("DataDma")) {
			htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
			htkConfigTx.setVisible(true);
		} else if (optDataTx.isActive("DataDtc")) {
			htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
			htkConfigTx.setVisible(true);
		} else {
			htkConfigTx.setVisible(false);
		}
	}

	/**
	 * Rx twin of refreHotrackTx, used the same way for the initial Rx link state.
	 */
	protected void refreHotrackRx() {
		if (optDataRx.isActive("DataDma")) {
			htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
			htkConfigRx.setVisible(true);
		} else if (optDataRx.isActive("DataDtc")) {
			htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
			htkConfigRx.setVisible(true);
		} else {
			htkConfigRx.setVisible(false);
		}
	}
}
