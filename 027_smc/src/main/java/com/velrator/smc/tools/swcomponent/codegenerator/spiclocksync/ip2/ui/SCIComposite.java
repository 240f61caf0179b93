/*
 * Builds the settings page for a clock-synchronous serial channel, keeping the SWT widgets from
 * AbstractSCILayout and the component's option model in step in both directions and deriving
 * register values from a requested bit rate. initializeOption reads the mode, looks up the
 * options, fills the combos and binds the clock input socket, then registers option-to-widget
 * listeners, each first run once with null so the widgets show the current values. initializeUI
 * registers the widget-to-option listeners, and the two deinitialize methods remove the same sets
 * under the same mode flags. The bit-rate path runs from the clock socket or the text box through
 * setBitrateRange and updateBitrateText into calculateBitrate. Its search writes regBRR, regCKS
 * and regMDDR, which are then pushed into their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.OPChkOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.OPCmbOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.UIChkSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.UITxtModifyListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * The initialize and deinitialize pairs assume hasPriEx, hasPriRx, isTx and isSlave stay unchanged
 * between them, because registration and removal are guarded by the same flags.
 */
public class SCIComposite extends AbstractSCILayout {

	/**
	 * Obtained from the plugin's bundle context in initializeOption and used to post the
	 * out-of-range error for the bit-rate text.
	 */
	protected IMessageService messageService;

	/**
	 * Clock value used in every bit-rate formula: the socket frequency divided by 1000, keeping
	 * its previous value (6000.0 at start) when the socket value is null or zero.
	 */
	protected double pclk = 6000.0;
	/**
	 * Allowed bit-rate bounds set by setBitrateRange, already rounded through the display
	 * formatter, so the range check compares against the same numbers the error text shows.
	 */
	protected double txtMin;
	protected double txtMax;
	/**
	 * Last achieved rate and its signed percentage deviation from the requested one, both computed
	 * by calculateBitrate.
	 */
	protected double actualBR;
	protected double errorBR;

	/**
	 * Search results: divider, modulation value (128..255 when set by the search) and clock-select
	 * index 0..3. They change only when a candidate beats the best deviation so far, so they can
	 * carry over from an earlier calculation; regMDDR starts at 0x80, which is 128.
	 */
	protected int regBRR = 0;
	protected int regMDDR = 0x80;
	protected int regCKS = 0;

	protected IOption optDirection;
	protected IOption optInvert;
	protected IOption optModulate;
	protected IOption optClkDelay;
	protected IOption optClkPol;
	protected IOption optEri;
	protected IOption optCbTx;
	protected IOption optCbRx;
	protected IOption optCbEr;

	protected IOption optClock;
	protected IOption optDataTx;
	protected IOption optConfigTx;
	protected IOption optDataRx;
	protected IOption optConfigRx;
	protected IOption optPriTx;
	protected IOption optPriRx;
	protected IOption optPriEx;

	/**
	 * Written by setValueCKS with the divider name matching regCKS.
	 */
	protected IOption optCKS;

	/**
	 * Dynamic items behind the Bitrate, regBRR and regMDDR options; assigned only outside slave
	 * modes, so they stay null otherwise.
	 */
	protected IDynamicItem valBitrate;
	protected IDynamicItem valBRR;
	protected IDynamicItem valMDDR;

	/**
	 * Clock input socket, PCLKA for channels 10 and 11 and PCLKB for all others, chosen in
	 * initializeOption.
	 */
	protected IInputSocket inputPclk;

	/**
	 * Checkbox listeners are created in initializeUI, not here, because their constructors take
	 * option fields that are null until getOptions has run.
	 */
	protected SelectionAdapter chkModulateSelectionListener;
	protected SelectionAdapter chkClkDelaySelectionListener;
	protected SelectionAdapter chkClkPolSelectionListener;
	protected SelectionAdapter chkEriSelectionListener;
	protected SelectionAdapter chkCbTxSelectionListener;
	protected SelectionAdapter chkCbRxSelectionListener;
	protected SelectionAdapter chkCbErSelectionListener;

	/**
	 * Registered on both radio buttons, so it fires for the one losing and the one gaining
	 * selection; reading rdoMSB gives the same result either way, MSB when it is checked and LSB
	 * otherwise.
	 */
	protected SelectionAdapter rdoDirectionSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (rdoMSB.getSelection()) {
				optDirection.setSelection("MSB");
			} else {
				optDirection.setSelection("LSB");
			}
		}
	};

	/**
	 * Same pattern for the normal/invert pair: a checked rdoInvert gives Invert, anything else
	 * gives InvNM.
	 */
	protected SelectionAdapter rdoInvertSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (rdoInvert.getSelection()) {
				optInvert.setSelection("Invert");
			} else {
				optInvert.setSelection("InvNM");
			}
		}
	};

	/**
	 * Combo listeners hand the option, the combo and its value table to Constants; the Tx
	 * data-handling table is reused for Rx and the Tx priority table for Rx and Ex.
	 */
	protected SelectionAdapter cmbClockSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optClock, cmbClock, IP2Constants.VALS_CLK);
		}
	};

	protected SelectionAdapter cmbDataTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optDataTx, cmbDataTx, IP2Constants.VALS_DATAHDL);
		}
	};

	/**
	 * Configuration combos carry configuration names rather than a fixed value table, so they go
	 * through changeConfigSelection instead.
	 */
	protected SelectionAdapter cmbConfigTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeConfigSelection(optConfigTx, cmbConfigTx);
		}
	};

	protected SelectionAdapter cmbDataRxSelectionListener = new SelectionAdapter() {
	    @Override
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optDataRx, cmbDataRx, IP2Constants.VALS_DATAHDL);
		}
	};

	protected SelectionAdapter cmbConfigRxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeConfigSelection(optConfigRx, cmbConfigRx);
		}
	};

	protected SelectionAdapter cmbPriTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriTx, cmbPriTx, IP2Constants.VALS_PRIO);
		}
	};

	protected SelectionAdapter cmbPriRxSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriRx, cmbPriRx, IP2Constants.VALS_PRIO);
		}
	};

	protected SelectionAdapter cmbPriExSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriEx, cmbPriEx, IP2Constants.VALS_PRIO);
		}
	};

	/**
	 * Created in initializeUI from valBitrate, which exists only outside slave modes.
	 */
	protected ModifyListener valBitrateModify;

	/**
	 * Double-clicking the bit-rate text posts the allowed range as an error message regardless of
	 * what the text holds.
	 */
	protected MouseAdapter textMouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
		    messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
			        Constants.getBitrateRange(txtMin, txtMax)));
		}
	};

	/**
	 * Kept in fields so deinitializeOption can remove the exact instances it registered; those for
	 * Modulate, Eri, CbRx, CbEr, DataRx and the optional priorities stay null when the mode or
	 * layout skips them.
	 */
	protected IOptionSelectionListener optDirectionSelectionChanged;
	protected IOptionSelectionListener optInvertSelectionChanged;
	protected IOptionSelectionListener optModulateSelectionChanged;
	protected IOptionSelectionListener optClkDelaySelectionChanged;
	protected IOptionSelectionListener optClkPolSelectionChanged;
	protected IOptionSelectionListener optEriSelectionChanged;
	protected IOptionSelectionListener optCbTxSelectionChanged;
	protected IOptionSelectionListener optCbRxSelectionChanged;
	protected IOptionSelectionListener optCbErSelectionChanged;

	protected IOptionSelectionListener optClockSelectionChanged;
	protected IOptionSelectionListener optDataTxSelectionChanged;
	protected IOptionSelectionListener optConfigTxSelectionChanged;
	protected IOptionSelectionListener optDataRxSelectionChanged;
	protected IOptionSelectionListener optConfigRxSelectionChanged;
	protected IOptionSelectionListener optPriTxSelectionChanged;
	protected IOptionSelectionListener optPriRxSelectionChanged;
	protected IOptionSelectionListener optPriExSelectionChanged;

	protected IItemInputListener valBitrateInputChanged;

	protected IInputSocketValueListener inputPclkValueChanged;
	protected IInputSocketInputListener inputPclkInputChanged;

	/**
	 * Option-to-radio direction; it ignores the event, which lets loadOptionAndMutexAction call it
	 * with null to sync the radios once before registering it.
	 */
	protected class DirectionOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean msb = optDirection.isActive("MSB");
			rdoLSB.setSelection(!msb);
			rdoMSB.setSelection(msb);
		}
	}

	protected class InvertOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean inv = optInvert.isActive("Invert");
			rdoNormal.setSelection(!inv);
			rdoInvert.setSelection(inv);
		}
	}

	/**
	 * Copies the item's stored input into the text box, then re-validates it and recomputes the
	 * registers through updateBitrateText.
	 */
	protected class BitrateOptionValueInput implements IItemInputListener {
		public void inputChanged(ItemInputEvent event) {
			txtBitrate.setText(valBitrate.getInput());
			updateBitrateText();
		}
	}

	/**
	 * Modulation changes the reachable bit-rate bounds, so the range is recomputed, which in turn
	 * re-validates the current text.
	 */
	protected class ModulateOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeChkOptionSelection(optModulate, chkModulate);
			setBitrateRange();
		}
	}

	/**
	 * After syncing the combo, shows the configuration link for DMA or DTC data handling with the
	 * xxx placeholder replaced by DMAC or DTC, and hides it for any other choice.
	 */
	protected class DataTxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {

			Constants.changeCmbOptionSelection(optDataTx, cmbDataTx);

			refreshHotrackTx();
		}

		protected void refreshHotrackTx() {
			if (optDataTx.isActive("DataDma")) {
				htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
				htkConfigTx.setVisible(true);
			}
			else if (optDataTx.isActive("DataDtc")) {
				htkConfigTx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
				htkConfigTx.setVisible(true);
			}
			else {
				htkConfigTx.setVisible(false);
			}
		}

		/**
		 * Enables the configuration label and combo unless data handling is DataIsr, refreshes the
		 * combo entries through updateConfigTx, then updates the combo's error marker.
		 */
		protected void refreshConfigTx() {
			boolean enabled = !optDataTx.isActive("DataIsr");
			lblConfigTx.setEnabled(enabled);
			cmbConfigTx.setEnabled(enabled);
			updateConfigTx();
			Constants.updateErrDmaConfig(cmbConfigTx, eConfigTx, optDataTx);
		}
	}

	/**
	 * Config0 means no configuration and maps to index -1; otherwise the entry with the option's
	 * display name is chosen, and indexOf yields -1 when that name is not listed.
	 */
	protected class ConfigTxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (optConfigTx.isActive("Config0")) {
				cmbConfigTx.select(-1);
			}
			else {
				String item = optConfigTx.getSelection().getName();
				cmbConfigTx.select(cmbConfigTx.indexOf(item));
			}
			Constants.updateErrDmaConfig(cmbConfigTx, eConfigTx, optDataTx);
		}
	}

	/**
	 * Receive-side copy of DataTxOptionSelection, driving htkConfigRx from optDataRx.
	 */
	protected class DataRxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {

			Constants.changeCmbOptionSelection(optDataRx, cmbDataRx);

			refreshHotrackRx();
		}

		protected void refreshHotrackRx() {
			if (optDataRx.isActive("DataDma")) {
				htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
				htkConfigRx.setVisible(true);
			}
			else if (optDataRx.isActive("DataDtc")) {
				htkConfigRx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
				htkConfigRx.setVisible(true);
			}
			else {
				htkConfigRx.setVisible(false);
			}
		}

		/**
		 * Receive-side copy of refreshConfigTx.
		 */
		protected void refreshConfigRx() {
			boolean enabled = !optDataRx.isActive("DataIsr");
			lblConfigRx.setEnabled(enabled);
			cmbConfigRx.setEnabled(enabled);
			updateConfigRx();
			Constants.updateErrDmaConfig(cmbConfigRx, eConfigRx, optDataRx);
		}
	}

	protected class ConfigRxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (optConfigRx.isActive("Config0")) {
				cmbConfigRx.select(-1);
			}
			else {
				String item = optConfigRx.getSelection().getName();
				cmbConfigRx.select(cmbConfigRx.indexOf(item));
			}
			Constants.updateErrDmaConfig(cmbConfigRx, eConfigRx, optDataRx);
		}
	}

	/**
	 * Syncs the Eri checkbox and enables the CbEr checkbox only while Eri is Enable.
	 */
	protected class EriOptionSelection implements IOptionSelectionListener {
        public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeChkOptionSelection(optEri, chkEri);
			chkCbEr.setEnabled(optEri.isActive("Enable"));
        }
	}

	/**
	 * Divides the socket value by 1000, so 32000.0 becomes 32.0; a null or 0.0 value keeps the old
	 * pclk, so the bounds never come from a zero clock. The range is recomputed in every case and
	 * the event is not read, so a null event is fine.
	 */
	protected class PclkInputSocketValue implements IInputSocketValueListener {

		public void valueChanged(InputSockectValueEvent event) {
			if (inputPclk.getValue() != null) {
				Double frequency = (Double) inputPclk.getValue();
				if (Double.compare(frequency, 0.0) != 0)
					pclk = frequency / 1000.0;
			}
			setBitrateRange();
		}
	}

	/**
	 * Points the socket at the id of the newly provided input; a null event is ignored.
	 */
	protected class PclkInputSocketInput implements IInputSocketInputListener {

		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputPclk.setSelection(event.getInput().getId());
            }
		}
	}

	public SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Order matters: the priority and mode flags must be known before combos are filled and
	 * listeners attached, getOptions must run before anything reads the option fields, and the
	 * pclk listener runs once before the option listeners so the range exists when the bit-rate
	 * text is first checked.
	 */
	protected void initializeOption() {
		// Optional priority combos are detected by whether the layout created them.
		hasPriEx = (cmbPriEx != null);
		hasPriRx = (cmbPriRx != null);

		ServiceReference<IMessageService> reference = SpiClockSyncPlugin
				.getContext().getServiceReference(IMessageService.class);
		messageService = SpiClockSyncPlugin.getContext().getService(reference);

		// Keeps only the digits of the allocator's display name, so a display of A10 gives 10,
		// which later picks the clock socket.
		chanNo = getAllocatable().getAllocator().getDisplay()
				.replaceAll("\\D+", "");

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The filter's mode overrides the stored option; isTx drops the receive-side setup and
		// isSlave the bit-rate setup in the methods below.
		optMode = options.getOption("Mode");
		optMode.setSelection(getFilterMode());
		isTx = optMode.isActive("MasterTx") || optMode.isActive("SlaveTx");
		isSlave = optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx");

		getOptions(options);

		// Items are read from the options first, then the layout is adjusted by mode, and only
		// then does setComboItems copy them into the combos.
		getComboItems();

		updateLayoutbyMode();

		setComboItems();

		updateLayoutbyChan(this);

		if ("10".equals(chanNo) || "11".equals(chanNo)) {
			inputPclk = options.getInputSocket("PCLKA"); //$NON-NLS-1$
		} else {
			inputPclk = options.getInputSocket("PCLKB"); //$NON-NLS-1$
		}
		// Run once with null to compute pclk and the range from the socket's current value, then
		// registered for later changes.
		inputPclkValueChanged = new PclkInputSocketValue();
		inputPclkValueChanged.valueChanged(null);
		inputPclk.addValueListener(inputPclkValueChanged);
		inputPclkInputChanged = new PclkInputSocketInput();
		inputPclk.addInputListener(inputPclkInputChanged);

		loadOptionAndMutexAction();
	}

	/**
	 * Returns the selected id of the filter option named Mode, or SlaveFull when the filter has no
	 * such option; the cast fails unless the context's filter is of that specific filter class.
	 */
	protected String getFilterMode() {
		RX651ClockSyncFilter filter = (RX651ClockSyncFilter) getAllocatable()
				.getAllocator().getContext().getFilter();
		for (Object item : filter.getOptions()) {
			FilterOption opt = (FilterOption) item;
			if (opt.getId().equals("Mode"))
				return opt.getSelection().getId();
		}
		return "SlaveFull";
	}

	/**
	 * Options are looked up by fixed ids; the bit-rate items are fetched only outside slave modes,
	 * and the stored input is copied into the text box straight away.
	 */
	protected void getOptions(IAllocatableOptionSource options) {
		optDirection = options.getOption("Direction");
		optInvert = options.getOption("Invert");
		optModulate = options.getOption("Modulate");
		optClkDelay = options.getOption("ClkPha");
		optClkPol = options.getOption("ClkPol");
		optEri = options.getOption("EriSci");
		optCbTx = options.getOption("CbTx");
		optCbRx = options.getOption("CbRx");
		optCbEr = options.getOption("CbErSci");

		optClock = options.getOption("Clock");
		optDataTx = options.getOption("DataTx");
		optDataRx = options.getOption("DataRx");
		optConfigTx = options.getOption("ConfigTx");
		optConfigRx = options.getOption("ConfigRx");
		optPriTx = options.getOption("PriTx");
		optPriRx = options.getOption("PriRx");
		optPriEx = options.getOption("PriExSci");

		optCKS = options.getOption("regCKS");

		if (!isSlave) {
			valBitrate = (IDynamicItem) (options.getOption("Bitrate").getSelection());
			txtBitrate.setText(valBitrate.getInput());
			valBRR = (IDynamicItem) (options.getOption("regBRR").getSelection());
			valMDDR = (IDynamicItem) (options.getOption("regMDDR").getSelection());
		}
	}

	/**
	 * The data-handling list comes from optDataTx only and the priority list from optPriTx only,
	 * so the Rx and Ex combos assume the same values.
	 */
	protected void getComboItems() {
		Constants.getOptComboItems(optClock, itemsClock, IP2Constants.VALS_CLK);
		Constants.getOptComboItems(optDataTx, itemsDataHdl, IP2Constants.VALS_DATAHDL);
		Constants.getOptComboItems(optPriTx, itemsPri, IP2Constants.VALS_PRIO);
		Constants.getOptConfigItems(optConfigTx, itemsConfigTx);
		Constants.getOptConfigItems(optConfigRx, itemsConfigRx);
	}

	/**
	 * Receive-side combos are filled only when the mode is not transmit-only, and the optional
	 * priority combos only if the layout created them.
	 */
	protected void setComboItems() {
		cmbClock.setItems(itemsClock.toArray(new String[0]));
		cmbDataTx.setItems(itemsDataHdl.toArray(new String[0]));
		cmbPriTx.setItems(itemsPri.toArray(new String[0]));
		if (hasPriEx)
			cmbPriEx.setItems(itemsPri.toArray(new String[0]));
		if (!isTx) {
			cmbDataRx.setItems(itemsDataHdl.toArray(new String[0]));
	    	if (hasPriRx)
			cmbPriRx.setItems(itemsPri.toArray(new String[0]));
		}
	}

	/**
	 * Each option listener runs once with null before registration so its widget shows the
	 * option's current state; without that call the widget would update only on the next change.
	 */
	protected void loadOptionAndMutexAction() {

		optDirectionSelectionChanged = new DirectionOptionSelection();
		optDirectionSelectionChanged.selectionChanged(null);
		optDirection.addSelectionListener(optDirectionSelectionChanged);

		optInvertSelectionChanged = new InvertOptionSelection();
		optInvertSelectionChanged.selectionChanged(null);
		optInvert.addSelectionListener(optInvertSelectionChanged);

		optClkDelaySelectionChanged = new OPChkOptionSelection(optClkDelay, chkClkDelay);
		optClkDelaySelectionChanged.selectionChanged(null);
		optClkDelay.addSelectionListener(optClkDelaySelectionChanged);

		optClkPolSelectionChanged = new OPChkOptionSelection(optClkPol, chkClkPol);
		optClkPolSelectionChanged.selectionChanged(null);
		optClkPol.addSelectionListener(optClkPolSelectionChanged);

		optCbTxSelectionChanged = new OPChkOptionSelection(optCbTx, chkCbTx);
		optCbTxSelectionChanged.selectionChanged(null);
		optCbTx.addSelectionListener(optCbTxSelectionChanged);

		optDataTxSelectionChanged = new DataTxOptionSelection();
		optDataTxSelectionChanged.selectionChanged(null);
		optDataTx.addSelectionListener(optDataTxSelectionChanged);

		optClockSelectionChanged = new OPCmbOptionSelection(optClock, cmbClock);
		optClockSelectionChanged.selectionChanged(null);
		optClock.addSelectionListener(optClockSelectionChanged);

		optPriTxSelectionChanged = new OPCmbOptionSelection(optPriTx, cmbPriTx);
		optPriTxSelectionChanged.selectionChanged(null);
		optPriTx.addSelectionListener(optPriTxSelectionChanged);

		if (hasPriEx) {
			optPriExSelectionChanged = new OPCmbOptionSelection(optPriEx, cmbPriEx);
			optPriExSelectionChanged.selectionChanged(null);
			optPriEx.addSelectionListener(optPriExSelectionChanged);
		}

		// The Bitrate listener runs before the Modulate one, and the Modulate listener recomputes
		// the range, so the text is validated again against the bounds for the current modulation
		// setting.
		if (!isSlave) {

			valBitrateInputChanged = new BitrateOptionValueInput();
			valBitrateInputChanged.inputChanged(null);
			valBitrate.addInputListener(valBitrateInputChanged);

			optModulateSelectionChanged = new ModulateOptionSelection();
			optModulateSelectionChanged.selectionChanged(null);
			optModulate.addSelectionListener(optModulateSelectionChanged);
		}

		if (!isTx) {

			optEriSelectionChanged = new EriOptionSelection();
			optEriSelectionChanged.selectionChanged(null);
			optEri.addSelectionListener(optEriSelectionChanged);

			optCbRxSelectionChanged = new OPChkOptionSelection(optCbRx, chkCbRx);
			optCbRxSelectionChanged.selectionChanged(null);
			optCbRx.addSelectionListener(optCbRxSelectionChanged);

			optCbErSelectionChanged = new OPChkOptionSelection(optCbEr, chkCbEr);
			optCbErSelectionChanged.selectionChanged(null);
			optCbEr.addSelectionListener(optCbErSelectionChanged);

			optDataRxSelectionChanged = new DataRxOptionSelection();
			optDataRxSelectionChanged.selectionChanged(null);
			optDataRx.addSelectionListener(optDataRxSelectionChanged);
	    	if (hasPriRx) {
			optPriRxSelectionChanged = new OPCmbOptionSelection(optPriRx, cmbPriRx);
			optPriRxSelectionChanged.selectionChanged(null);
			optPriRx.addSelectionListener(optPriRxSelectionChanged);
		}
		}
	}

	/**
	 * Removes the listeners added by initializeOption and loadOptionAndMutexAction under the same
	 * flag checks; if the flags changed in between, removals would not match registrations.
	 */
	protected void deinitializeOption() {
		inputPclk.removeValueListener(inputPclkValueChanged);
		inputPclk.removeInputListener(inputPclkInputChanged);
		optDirection.removeSelectionListener(optDirectionSelectionChanged);
		optInvert.removeSelectionListener(optInvertSelectionChanged);
		optClkDelay.removeSelectionListener(optClkDelaySelectionChanged);
		optClkPol.removeSelectionListener(optClkPolSelectionChanged);
		optCbTx.removeSelectionListener(optCbTxSelectionChanged);

		optClock.removeSelectionListener(optClockSelectionChanged);
		optDataTx.removeSelectionListener(optDataTxSelectionChanged);
		optPriTx.removeSelectionListener(optPriTxSelectionChanged);
		if (hasPriEx)
			optPriEx.removeSelectionListener(optPriExSelectionChanged);
		if (!isSlave) {
			valBitrate.removeInputListener(valBitrateInputChanged);
			optModulate.removeSelectionListener(optModulateSelectionChanged);
		}
		if (!isTx) {
			optCbRx.removeSelectionListener(optCbRxSelectionChanged);
			optCbEr.removeSelectionListener(optCbErSelectionChanged);
			optEri.removeSelectionListener(optEriSelectionChanged);
			optDataRx.removeSelectionListener(optDataRxSelectionChanged);
			if (hasPriRx)
			optPriRx.removeSelectionListener(optPriRxSelectionChanged);
		}
	}

	/**
	 * Widget-to-option listeners; the Modulate and bit-rate text listeners are added only outside
	 * slave modes and the receive-side ones only when the mode is not transmit-only.
	 */
	protected void initializeUI() {
		rdoLSB.addSelectionListener(rdoDirectionSelectionListener);
		rdoMSB.addSelectionListener(rdoDirectionSelectionListener);
		rdoNormal.addSelectionListener(rdoInvertSelectionListener);
		rdoInvert.addSelectionListener(rdoInvertSelectionListener);
		chkClkDelaySelectionListener = new UIChkSelectionListener(optClkDelay);
		chkClkPolSelectionListener = new UIChkSelectionListener(optClkPol);
		chkCbTxSelectionListener = new UIChkSelectionListener(optCbTx);
		chkClkDelay.addSelectionListener(chkClkDelaySelectionListener);
		chkClkPol.addSelectionListener(chkClkPolSelectionListener);
		chkCbTx.addSelectionListener(chkCbTxSelectionListener);

		cmbClock.addSelectionListener(cmbClockSelectionListener);
		cmbDataTx.addSelectionListener(cmbDataTxSelectionListener);
		cmbPriTx.addSelectionListener(cmbPriTxSelectionListener);
		if (hasPriEx)
			cmbPriEx.addSelectionListener(cmbPriExSelectionListener);

		if (!isSlave) {
			chkModulateSelectionListener = new UIChkSelectionListener(optModulate);
			chkModulate.addSelectionListener(chkModulateSelectionListener);
			valBitrateModify = new UITxtModifyListener(valBitrate);
			txtBitrate.addModifyListener(valBitrateModify);
			txtBitrate.addMouseListener(textMouseListener);
		}

		if (!isTx) {
			chkEriSelectionListener = new UIChkSelectionListener(optEri);
			chkEri.addSelectionListener(chkEriSelectionListener);
			chkCbRxSelectionListener = new UIChkSelectionListener(optCbRx);
			chkCbErSelectionListener = new UIChkSelectionListener(optCbEr);
			chkCbRx.addSelectionListener(chkCbRxSelectionListener);
			chkCbEr.addSelectionListener(chkCbErSelectionListener);

			cmbDataRx.addSelectionListener(cmbDataRxSelectionListener);
			if (hasPriRx)
			cmbPriRx.addSelectionListener(cmbPriRxSelectionListener);
		}
	}

	/**
	 * Mirrors initializeUI under the same flags.
	 */
	protected void deinitializeUI() {
		rdoLSB.removeSelectionListener(rdoDirectionSelectionListener);
		rdoMSB.removeSelectionListener(rdoDirectionSelectionListener);
		rdoNormal.removeSelectionListener(rdoInvertSelectionListener);
		rdoInvert.removeSelectionListener(rdoInvertSelectionListener);
		chkClkDelay.removeSelectionListener(chkClkDelaySelectionListener);
		chkClkPol.removeSelectionListener(chkClkPolSelectionListener);
		chkCbTx.removeSelectionListener(chkCbTxSelectionListener);

		cmbClock.removeSelectionListener(cmbClockSelectionListener);
		cmbDataTx.removeSelectionListener(cmbDataTxSelectionListener);
		cmbPriTx.removeSelectionListener(cmbPriTxSelectionListener);
		if (hasPriEx)
			cmbPriEx.removeSelectionListener(cmbPriExSelectionListener);
		if (!isSlave) {
			chkModulate.removeSelectionListener(chkModulateSelectionListener);
			txtBitrate.removeModifyListener(valBitrateModify);
			txtBitrate.removeMouseListener(textMouseListener);
		}
		if (!isTx) {
			chkEri.removeSelectionListener(chkEriSelectionListener);
			chkCbRx.removeSelectionListener(chkCbRxSelectionListener);
			chkCbEr.removeSelectionListener(chkCbErSelectionListener);
			cmbDataRx.removeSelectionListener(cmbDataRxSelectionListener);
			if (hasPriRx)
			cmbPriRx.removeSelectionListener(cmbPriRxSelectionListener);
		}
	}

	/**
	 * The bounds equal the extreme rates the search can reach: with modulation pclk/131072 to
	 * pclk*255/2048, otherwise pclk/65536 to pclk/4. For pclk 6000 that is about 0.0458 to 747.07,
	 * or about 0.0916 to 1500.
	 */
	protected void setBitrateRange() {
		if (optModulate != null && optModulate.isActive("Enable")) {
			txtMin = pclk / 131072.0;
			txtMax = pclk * 255.0 / 2048.0;
		} else {
			txtMin = pclk / Math.pow(2.0, 16.0);
			txtMax = pclk / 4.0;
		}
		// Rounding through the display string makes the bounds equal the numbers shown in the
		// error text.
		txtMin = Double.parseDouble(Constants.getBitrateDisplay(txtMin));
		txtMax = Double.parseDouble(Constants.getBitrateDisplay(txtMax));
		updateBitrateText();
	}

	protected void updateBitrateText() {
		if (txtBitrate.isDisposed())
			return;
		try {
			double input;
			String strInput = txtBitrate.getText().trim();
			// A 0x or 0X prefix is read as hexadecimal, so 0x2580 gives 9600.0, and anything else
			// as a decimal double; an empty string or a bare 0x throws NumberFormatException,
			// handled below.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			}
			else {
				input = Double.parseDouble(strInput);
			}
			// Inclusive range check; only in-range values update the register options, so an
			// invalid entry leaves the last valid register values in place.
			if (txtMin <= input && input <= txtMax) {
				calculateBitrate(input);
				valBRR.setValue(regBRR);
				valMDDR.setValue(regMDDR);
				setValueCKS();
				lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				eBitrate.hide();
				txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			}
			else {
				// Out of range: the {0} and {1} placeholders get the rounded bounds, and the same
				// range is also posted through the message service.
				String strRange;
				lblActual.setText(Messages.errInputInvalid);
				lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				strRange = Messages.errOutOfRange;
				strRange = strRange.replace("{0}", Constants.getBitrateDisplay(txtMin));
				strRange = strRange.replace("{1}", Constants.getBitrateDisplay(txtMax));
				eBitrate.setDescriptionText(strRange);
				eBitrate.show();
				messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
				        Constants.getBitrateRange(txtMin, txtMax)));
				txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		} catch (NumberFormatException e) {
			// Non-numeric text gets the not-a-number description on the marker but still posts the
			// range message.
			lblActual.setText(Messages.errInputInvalid);
			lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			eBitrate.setDescriptionText(Messages.errInputNotDouble);
			eBitrate.show();
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
			        Constants.getBitrateRange(txtMin, txtMax)));
			txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}

	/**
	 * Maps index 0..3 to Div1, Div4, Div16 and Div64; any other value leaves the option as it is.
	 */
	protected void setValueCKS() {
		if (regCKS == 0) {
			optCKS.setSelection("Div1");
		}
		else if (regCKS == 1) {
			optCKS.setSelection("Div4");
		}
		else if (regCKS == 2) {
			optCKS.setSelection("Div16");
		}
		else if (regCKS == 3) {
			optCKS.setSelection("Div64");
		}
	}

	/**
	 * Tries each clock-select n from 0 to 3, passing the best deviation on so each pass must beat
	 * all earlier ones, starting from txtMax. Ties keep the smaller n: for pclk 6000 and input
	 * 9.6, N=155 at n=0 gives 1500/156 ≈ 9.6154 and N=38 at n=1 gives 375/39, the same value, so
	 * n=0 wins.
	 */
	protected void calculateBitrate(double input) {
		double modRatio;
		double minVariant = txtMax;

		for (int n = 0; n <= 3; n++) {
			if (optModulate != null && optModulate.isActive("Enable")) {
				minVariant = calculateBitrateModulate(input, n, minVariant);
			} else {
				minVariant = calculateBitrateNormal(input, n, minVariant);
			}
		}

		// The modulation factor is 1 when Modulate is Disable and 256/regMDDR otherwise; for
		// regMDDR 128 that is 2, halving the rate.
		modRatio = ((optModulate != null && optModulate.isActive("Disable")) ? 1.0 : (256.0 / (double) regMDDR));
		// Recomputes the achieved rate from the chosen registers, rounds it like the display and
		// derives the percentage error; in the 9.6 example the actual rate is about 9.6154 and the
		// error about +0.16 percent.
		actualBR = pclk / (regBRR + 1) / Math.pow(2.0, 2.0 * regCKS + 2.0) / modRatio;
		String strActual = Constants.getBitrateDisplay(actualBR);
		actualBR = Double.parseDouble(strActual);
		errorBR = (actualBR - input) * 100 / input;
		String strError = Constants.getErrorDisplay(errorBR);
		// The xxx and yyy placeholders receive the rounded rate and the formatted error.
		lblActual.setText(Messages.textlblActual.replace("xxx", strActual).replace("yyy", strError));

	}

	/**
	 * Scans N from 0 to 255 with divider (N+1)*2^(2n+2), which is 4, 16, 64 or 256 times N+1 for n
	 * from 0 to 3, keeping the first N whose deviation is strictly below the running best; the
	 * rate falls as N grows, so the loop stops once it reaches 0.001 or less.
	 */
	protected double calculateBitrateNormal(double input, int n, double minVariant) {
		double bitrate;
		double variant;

		double subVariant = minVariant;

		int exp = 2 * n + 2;
		for (int N = 0; N <= 255; N++) {
			bitrate = pclk / (N + 1) / Math.pow(2, exp);
			variant = Math.abs(bitrate - input);
			if (variant < subVariant) {
				subVariant = variant;
				regBRR = N;
				regCKS = n;
			}
			if (bitrate <= 0.001) {
				break;
			}
		}
		return subVariant;
	}

	/**
	 * Same search with a factor M/256 for M from 128 to 255 and N starting at 1; for pclk 6000,
	 * n=0, N=1 and M=255 the rate is 6000/2/4*255/256 ≈ 747.07, the upper bound. The 0.001 break
	 * leaves only the M loop, so the N loop keeps going.
	 */
	protected double calculateBitrateModulate(double input, int n, double minVariant) {
		double bitrate;
		double variant;

		double subVariant = minVariant;

		int exp = 2 * n + 2;

		for (int N = 1; N <= 255; N++) {
			for (int M = 128; M <= 255; M++) {
				bitrate = pclk / (N + 1) / Math.pow(2, exp);
				bitrate = bitrate * M / 256.0;
				variant = Math.abs(bitrate - input);
				if (variant < subVariant) {
					subVariant = variant;
					regBRR = N;
					regCKS = n;
					regMDDR = M;
				}
				if (bitrate <= 0.001) {
					break;
				}
			}
		}
		return subVariant;
	}

	/**
	 * DataIsr or an empty configuration list clears the combo and resets the option to Config0;
	 * otherwise the previous choice is reselected by id and, if it is no longer listed, the option
	 * falls back to Config0.
	 */
	protected void updateConfigTx() {
		if (optDataTx.isActive("DataIsr")) {
			cmbConfigTx.removeAll();
			optConfigTx.setSelection("Config0");
		}
		else {
			List<String> itemsConfig = getConfigurations(optDataTx, optConfigTx);
			if (itemsConfig.isEmpty()) {
				cmbConfigTx.removeAll();
				optConfigTx.setSelection("Config0");
			}
			else {
				cmbConfigTx.setItems(itemsConfig.toArray(new String[0]));
				String oldItem = optConfigTx.getSelection().getId();
				int index = cmbConfigTx.indexOf(oldItem);
				cmbConfigTx.select(index);
				if (index < 0) {
					optConfigTx.setSelection("Config0");
				}
			}
		}
	}

	/**
	 * Receive-side copy of updateConfigTx.
	 */
	protected void updateConfigRx() {
		if (optDataRx.isActive("DataIsr")) {
			cmbConfigRx.removeAll();
			optConfigRx.setSelection("Config0");
		}
		else {
			List<String> itemsConfig = getConfigurations(optDataRx, optConfigRx);
			if (itemsConfig.isEmpty()) {
				cmbConfigRx.removeAll();
				optConfigRx.setSelection("Config0");
			}
			else {
				cmbConfigRx.setItems(itemsConfig.toArray(new String[0]));
				String oldItem = optConfigRx.getSelection().getId();
				int index = cmbConfigRx.indexOf(oldItem);
				cmbConfigRx.select(index);
				if (index < 0) {
					optConfigRx.setSelection("Config0");
				}
			}
		}
	}

	/**
	 * Reads DTC configurations for DataDtc and DMAC configurations for any other choice from the
	 * project's component service, returning their names in collection order. Each name the option
	 * lacks is added as an enabled static item whose id and name are both that name, which lets
	 * updateConfigTx find the old choice by id; items are only added here, and the cast requires
	 * optConfig to be an Option.
	 */
	protected List<String> getConfigurations(IOption optData, IOption optConfig) {
		IComponentService cmpSevice = SpiClockSyncPlugin.getDefault().getService(IComponentService.class);
		IComponentServiceEntry serviceEntry = cmpSevice.getServiceEntry(getAllocatable().getProject());
		Collection<IConfiguration> configList;
		if (optData.isActive("DataDtc")) {
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");
		} else {
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");
		}
		List<String> itemsConfig = new ArrayList<String>();
		for (IConfiguration cfg : configList) {
			String cfgName = cfg.getName();
			itemsConfig.add(cfgName);
			if (!optConfig.containsItem(cfgName)) {
				StaticItem optItem = new StaticItem();
				optItem.setEnabled(true);
				optItem.setId(cfgName);
				optItem.setName(cfgName);
				((Option) optConfig).addValue(optItem);
			}
		}
		return itemsConfig;
	}
}
