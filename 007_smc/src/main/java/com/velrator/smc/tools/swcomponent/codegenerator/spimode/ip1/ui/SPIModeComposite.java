/*
 * Binds the SPI mode settings panel to its option model in both directions: widget listeners copy
 * user edits into IOption values, and option listeners push option changes back into combos, check
 * boxes, radio buttons and error markers. initializeOption reads the mode from the allocator's
 * filter, fetches the options, fills the combo items and lays out the panel.
 * loadOptionAndMutexAction then syncs each widget once and registers its option listener, and
 * initializeUI adds the widget listeners. The deinitialize methods remove the same listener
 * objects under the same mode tests. In master modes the panel also follows the PCLKA input,
 * checks the requested bit rate, computes the nearest reachable rate and writes the register value
 * to the regSPBR tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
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
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.OPChkOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.OPCmbOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.SpiModePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.UIChkSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.UITxtModifyListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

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
 * Widgets such as cmbBufWid, rdoSwEn, eSwEn and tabsCMD, and the flags isSlave and isTx, are not
 * declared here and come from AbstractSPIModeLayout; this class adds the option binding and the
 * bit rate logic on top of that layout.
 */
public class SPIModeComposite extends AbstractSPIModeLayout {
	/**
	 * Set in initializeOption only when the allocatable is an AbstractSPIMode; otherwise it stays
	 * null.
	 */
	protected String pinCount;
	/**
	 * Looked up from the OSGi service registry in initializeOption, so it is null before that
	 * call; used to post range errors to the message console.
	 */
	protected IMessageService messageService;
	/**
	 * Used until the PCLKA socket reports a nonzero frequency, which PclkInputSocketValue converts
	 * from Hz to kHz; every bit rate value in this class uses the same unit as pclk.
	 */
	protected double pclk = 6000; // PCLK frequency in kHz
	/**
	 * Inclusive bounds for a valid bit rate input, set by setBitrateRange; both stay 0.0 until
	 * that method runs.
	 */
	protected double txtMin;
	protected double txtMax;
	/**
	 * calculateBitrate overwrites this with the rounded display value, so the error percentage is
	 * computed from the same number the label shows.
	 */
	protected double actualBR; // actual bit rate
	protected double errorBR; // error of bit rate
	protected int bitrateReg = 100;
	// IP1 options
	protected IOption optBufWid, optSwap, optParity, optCKdelay, optSLNdelay,
			optNAdelay, optAutoStp, optMosiIdle;
	/**
	 * Filled by getOptions from keys in the option source; optSSLA2Pol may be null, which is why
	 * code tests it before touching the SSL2 widgets.
	 */
	protected IOption optChkSSLA0, optChkSSLA1, optChkSSLA2, optChkSSLA3,
			optSSLA0Pol, optSSLA1Pol, optSSLA2Pol, optSSLA3Pol, optOutMode,
			optLoop, optModefault, optDataFx, optConfigFx, optPriTx, optPriRx,
			optEriSpi, optPriExSpi, optCbTx, optCbRx, optCbErSpi;
	/**
	 * optTabCmd holds the selected command tab as an id of the form "RSPI_CMD" followed by the tab
	 * index.
	 */
	protected IOption optCmdNum, optTabCmd;
	/**
	 * Selection of the "Bitrate" option; it carries the text typed by the user and receives the
	 * computed register value. It stays null when the option source has no "Bitrate" option.
	 */
	protected IDynamicItem valBitrate;
	/**
	 * PCLKA clock input; its value is a Double in Hz.
	 */
	protected IInputSocket inputPclk;

	// UI listeners
	protected SelectionAdapter chkSSLA0SelectionListener, chkSSLA1SelectionListener,
			chkSSLA2SelectionListener, chkSSLA3SelectionListener;
	/**
	 * Check box listeners declared without a value are created in the ini*UIListener methods and
	 * kept so the deini methods can remove the same instances.
	 */
	protected SelectionAdapter chkAutoStpSelectionListener, chkModeFaultSelectionListener,
			chkEriSelectionListener, chkCbTxSelectionListener, chkCbRxSelectionListener,
			chkCbErSelectionListener;

	/**
	 * Writes the chosen buffer width back into optBufWid through its value table; the option
	 * listener then refreshes the swap error.
	 */
	protected SelectionAdapter cmbBufWidSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optBufWid, cmbBufWid,
					IP1UIConstants.VALS_BUFWID);
		}
	};

	/**
	 * Both swap radio buttons share this listener, and SWT raises a selection event for the radio
	 * losing the selection as well as the one gaining it. Reading rdoSwEn instead of the event
	 * source makes both events write the same value.
	 */
	protected SelectionAdapter rdoSwapSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoSwEn.getSelection()) {
				optSwap.setSelection("Enable");
			} else {
				optSwap.setSelection("Disable");
			}
		}
	};

	/**
	 * Maps the shown parity text back to an option id by position, so itemsParity must be in the
	 * same order as VALS_PARITY. Matching by text still works when updateParity has shrunk the
	 * combo list; with no match the option is left unchanged.
	 */
	protected SelectionAdapter cmbParitySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			for (int i = 0; i < IP1UIConstants.VALS_PARITY.length; i++) {
				String item = itemsParity.get(i);

				if (cmbParity.getText().equals(item)) {
					optParity.setSelection(IP1UIConstants.VALS_PARITY[i]);

					break;
				}
			}
		}
	};

	protected SelectionAdapter cmbCKdelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCKdelay, cmbCKdelay,
					IP1UIConstants.VALS_CKDLY);
		}
	};

	protected SelectionAdapter cmbSLNdelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSLNdelay, cmbSLNdelay,
					IP1UIConstants.VALS_SLNDLY);
		}
	};

	protected SelectionAdapter cmbNAdelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optNAdelay, cmbNAdelay,
					IP1UIConstants.VALS_NADLY);
		}
	};

	protected SelectionAdapter cmbMosiIdleSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optMosiIdle, cmbMosiIdle,
					IP1UIConstants.VALS_IDLE);
		}
	};

	protected SelectionAdapter cmbSSLA0PolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSSLA0Pol, cmbSSLA0Pol,
					IP1UIConstants.VALS_SSLAPOL);
		}
	};

	protected SelectionAdapter cmbSSLA1PolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSSLA1Pol, cmbSSLA1Pol,
					IP1UIConstants.VALS_SSLAPOL);
		}
	};

	protected SelectionAdapter cmbSSLA2PolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSSLA2Pol, cmbSSLA2Pol,
					IP1UIConstants.VALS_SSLAPOL);
		}
	};

	protected SelectionAdapter cmbSSLA3PolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSSLA3Pol, cmbSSLA3Pol,
					IP1UIConstants.VALS_SSLAPOL);
		}
	};

	protected SelectionAdapter cmbOutModeSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optOutMode, cmbOutMode,
					IP1UIConstants.VALS_OUT);
		}
	};

	protected SelectionAdapter cmbLoopSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optLoop, cmbLoop,
					IP1UIConstants.VALS_LOOP);
		}
	};

	protected SelectionAdapter cmbDataFxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optDataFx, cmbDataFx,
					IP1UIConstants.VALS_DATAFX);
		}
	};

	/**
	 * Config items are configuration names added at run time, not a fixed value table, so a
	 * separate Constants helper maps the text to the option.
	 */
	protected SelectionAdapter cmbConfigFxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeConfigSelection(optConfigFx, cmbConfigFx);
		}
	};

	protected SelectionAdapter cmbPriTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriTx, cmbPriTx,
					IP1UIConstants.VALS_PRIO);
		}
	};

	protected SelectionAdapter cmbPriRxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriRx, cmbPriRx,
					IP1UIConstants.VALS_PRIO);
		}
	};

	protected SelectionAdapter cmbPriExSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optPriExSpi, cmbPriEx,
					IP1UIConstants.VALS_PRIO);
		}
	};

	/**
	 * The option listener for optCmdNum then passes the matching command count on to updateCmdNum.
	 */
	protected SelectionAdapter cmbCmdNumSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCmdNum, cmbCmdNum,
					IP1UIConstants.VALS_CMDNUM);
		}
	};

	/**
	 * Turns the tab position into a command id, for example index 2 becomes "RSPI_CMD2";
	 * TabCmdOptionSelection does the reverse mapping.
	 */
	protected SelectionAdapter tabCmdSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int idx = tabFolder.getSelectionIndex();
			String cmdId = "RSPI_CMD" + Integer.toString(idx);
			optTabCmd.setSelection(cmdId);
		}
	};

	/**
	 * Created in iniMasterUIListener around valBitrate, so it exists only in master modes.
	 */
	protected ModifyListener valBitrateModify;

	/**
	 * A double click on the bit rate field posts the valid range to the message console again,
	 * whether or not the current input is in range.
	 */
	protected MouseAdapter textMouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
					Constants.getBitrateRange(txtMin, txtMax)));
		}
	};

	// Option listeners
	protected IOptionSelectionListener optBufWidSelectionChanged, optSwapSelectionChanged,
			optParitySelectionChanged, optCKdelaySelectionChanged, optSLNdelaySelectionChanged,
			optNAdelaySelectionChanged, optAutoStpSelectionChanged, optMosiIdleSelectionChanged;
	/**
	 * Kept as fields so deinitializeOption can remove exactly the instances it registered.
	 */
	protected IOptionSelectionListener optChkSSLA0SelectionChanged, optChkSSLA1SelectionChanged,
			optChkSSLA2SelectionChanged, optChkSSLA3SelectionChanged;
	/**
	 * optSSLA0PolSelectionChanged is registered for every mode in loadOptionAndMutexAction, while
	 * optSSLA00PolSelectionChanged is registered only in loadMasterOptions; both bind optSSLA0Pol
	 * to cmbSSLA0Pol.
	 */
	protected IOptionSelectionListener optSSLA00PolSelectionChanged, optSSLA0PolSelectionChanged,
			optSSLA1PolSelectionChanged, optSSLA2PolSelectionChanged, optSSLA3PolSelectionChanged;
	protected IOptionSelectionListener optOutModeSelectionChanged, optLoopSelectionChanged,
			optModefaultSelectionChanged, optDataFxSelectionChanged, optPriTxSelectionChanged,
			optPriRxSelectionChanged, optEriSpiSelectionChanged, optPriExSpiSelectionChanged,
			optCbTxSelectionChanged, optCbRxSelectionChanged, optCbErSpiSelectionChanged,
			optTabCmdSelectionChanged;
	protected IItemInputListener valBitrateInputChanged;
	/**
	 * The value listener recomputes the bit rate range when the clock changes; the input listener
	 * moves the socket selection to a newly chosen input.
	 */
	protected IInputSocketValueListener inputPclkValueChanged;
	protected IInputSocketInputListener inputPclkInputChanged;
	protected IOptionSelectionListener optCmdNumSelectionChanged;

	/**
	 * Only builds the layout; no option or widget wiring happens until initializeOption and
	 * initializeUI run.
	 */
	public SPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Syncs the combo, then rechecks the swap error, because that error depends on both the buffer
	 * width and the swap setting.
	 */
	protected class BufWidOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeCmbOptionSelection(optBufWid, cmbBufWid);

			updateSwap();
		}
	}

	/**
	 * Sets both radios so exactly one is checked, then refreshes the swap error and rebuilds the
	 * parity list, since swap limits which parity values are allowed.
	 */
	protected class SwapOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = optSwap.isActive("Enable");

			rdoSwDis.setSelection(!enable);
			rdoSwEn.setSelection(enable);

			updateSwap();
			updateParity();
		}
	}

	/**
	 * The check box follows the option, and the polarity combo is enabled only while the check box
	 * is set; reading the check box after setting it keeps both in step.
	 */
	protected class SSLA0OptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			chkSSLA0.setSelection(optChkSSLA0.isActive("Enable"));
			cmbSSLA0Pol.setEnabled(chkSSLA0.getSelection());
		}
	}

	protected class SSLA1OptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			chkSSLA1.setSelection(optChkSSLA1.isActive("Enable"));
			cmbSSLA1Pol.setEnabled(chkSSLA1.getSelection());
		}
	}

	protected class SSLA2OptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			chkSSLA2.setSelection(optChkSSLA2.isActive("Enable"));
			cmbSSLA2Pol.setEnabled(chkSSLA2.getSelection());
		}
	}

	protected class SSLA3OptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			chkSSLA3.setSelection(optChkSSLA3.isActive("Enable"));
			cmbSSLA3Pol.setEnabled(chkSSLA3.getSelection());
		}
	}

	/**
	 * Selects the shown name of the current parity, then updateParity rebuilds the list for the
	 * current swap setting and selects that name again.
	 */
	protected class ParityOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// update selection of combo box
			String item = getParityItem();
			cmbParity.select(cmbParity.indexOf(item));
			updateParity();
		}
	}

	/**
	 * Copies the stored text into the field and validates it. SWT's setText also raises a Modify
	 * event, which reaches valBitrateModify if it is registered.
	 */
	protected class BitrateOptionValueInput implements IItemInputListener {
		public void inputChanged(ItemInputEvent event) {
			txtBitrate.setText(valBitrate.getInput());
			updateBitrateText();
		}
	}

	/**
	 * After syncing the combo, finds which VALS_CMDNUM entry is active and passes the CMDNUM value
	 * at the same index to updateCmdNum; with no active entry nothing is updated.
	 */
	protected class CmdNumOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeCmbOptionSelection(optCmdNum, cmbCmdNum);

			for (int i = 0; i < IP1UIConstants.VALS_CMDNUM.length; i++) {
				if (optCmdNum.isActive(IP1UIConstants.VALS_CMDNUM[i])) {
					updateCmdNum(IP1UIConstants.CMDNUM[i]);

					break;
				}
			}
		}
	}

	/**
	 * Strips the prefix from the option id, for example "RSPI_CMD3" gives "3", and selects that
	 * tab; an id with no matching entry in tabsCMD leaves the tab folder as is.
	 */
	protected class TabCmdOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			String cmdNo = optTabCmd.getSelection().getId()
					.replace("RSPI_CMD", "");

			if (tabsCMD.get(cmdNo) != null) {
				tabFolder.setSelection(tabsCMD.get(cmdNo));
			}
		}
	}

	/**
	 * Syncs the check box, then enables or disables the items that depend on the error interrupt.
	 */
	protected class EriOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeChkOptionSelection(optEriSpi, chkEri);

			refreshErrorItems();
		}
	}

	/**
	 * In slave modes the extra priority label and combo are enabled only while EriSpi is "Enable",
	 * and lblPriEx may be absent in some layouts. In every mode the error callback check box
	 * follows the same option.
	 */
	protected void refreshErrorItems() {
		if (isSlave) {
			if (lblPriEx != null) {
				lblPriEx.setEnabled(optEriSpi.isActive("Enable"));
				cmbPriEx.setEnabled(optEriSpi.isActive("Enable"));
			}
		}

		chkCbEr.setEnabled(optEriSpi.isActive("Enable"));
	}

	/**
	 * Syncs the combo, then shows or hides the DMAC/DTC note for the new data transfer choice.
	 */
	protected class DataFxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.changeCmbOptionSelection(optDataFx, cmbDataFx);

			refreshDMACDTCNote();
		}
	}

	/**
	 * The note is shown only for DMA or DTC transfer, with "xxx" replaced by the unit name; for
	 * any other choice it is hidden and its text is left as it was.
	 */
	protected void refreshDMACDTCNote() {
		lblNoteDMACDTCConfig.setVisible(optDataFx.isActive("DataDma") ||
				optDataFx.isActive("DataDtc"));

		if (optDataFx.isActive("DataDma")) {
			lblNoteDMACDTCConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DMAC"));
		} else if (optDataFx.isActive("DataDtc")) {
			lblNoteDMACDTCConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DTC"));
		}
	}

	/**
	 * The configuration combo is enabled only for DMA or DTC transfer. The error marker shows when
	 * it is enabled but has no text, and the list is then reloaded from the matching
	 * configurations.
	 */
	protected void refreshDMACDTCConfigItems() {
		boolean enabled = optDataFx.isActive("DataDma") ||
				optDataFx.isActive("DataDtc");
		lblConfigFx.setEnabled(enabled);
		cmbConfigFx.setEnabled(enabled);

		if (enabled && cmbConfigFx.getText().isEmpty()) {
			eConfigFx.show();
		} else {
			eConfigFx.hide();
		}

		refreshConfigCombo(optDataFx.isActive("DataDtc"));
	}

	/**
	 * Selects the combo entry whose text equals the option id; if that name is not in the list
	 * (index -1), the combo selection is left unchanged.
	 */
	protected class ConfigFxOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			int index = cmbConfigFx.indexOf(optConfigFx.getSelection().getId());
			if (index != -1) {
				cmbConfigFx.select(index);
			}
		}
	}

	/**
	 * Reads the project's DTC or DMAC configurations from the component service. The error text is
	 * cut to the one unit in use by removing "DMAC/" or "/DTC" from the shared message. With no
	 * configurations the combo is emptied and the error shows only if the combo is enabled;
	 * otherwise the list is replaced with the configuration names.
	 */
	protected void refreshConfigCombo(boolean dtc) {
		IComponentService cmpSevice = SpiModePlugin.getDefault().getService(
				IComponentService.class);
		IComponentServiceEntry serviceEntry = cmpSevice
				.getServiceEntry(getAllocatable().getProject());
		Collection<IConfiguration> configList;

		if (dtc) {
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");

			eConfigFx.setDescriptionText(Messages.errAddDmaConfig
					.replace("DMAC/", ""));
		} else {
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");

			eConfigFx.setDescriptionText(Messages.errAddDmaConfig
					.replace("/DTC", ""));
		}

		if (configList.isEmpty()) {
			if (cmbConfigFx.getEnabled()) {
				eConfigFx.show();
			} else {
				eConfigFx.hide();
			}

			if (cmbConfigFx.getItemCount() != 0) {
				cmbConfigFx.removeAll();
			}
		} else {
			eConfigFx.hide();

			String[] strConfigs = getConfigurations(configList);

			cmbConfigFx.setItems(strConfigs);
		}
	}

	/**
	 * Collects the configuration names and adds missing ones as option items.
	 * @param configList the configurations
	 * @return the configuration names
	 */
	private String[] getConfigurations(Collection<IConfiguration> configList) {
		// The array is sized from the collection, so its order follows the collection's iteration
		// order.
		String[] strConfigs = new String[configList.size()];
		int i = 0;

		for (IConfiguration cfg : configList) {
			strConfigs[i++] = cfg.getName();

			// A configuration name not yet known to optConfigFx is added as an enabled item whose
			// id and name are both that name, so later selections by name resolve; a name that is
			// already present is not added again.
			if (!optConfigFx.containsItem(cfg.getName())) {
				StaticItem optItem = new StaticItem();
				optItem.setEnabled(true);
				optItem.setId(cfg.getName());
				optItem.setName(cfg.getName());

				((Option)optConfigFx).addValue(optItem);
			}
		}

		return strConfigs;
	}

	protected class PclkInputSocketValue implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			// A null or zero frequency is ignored and the last pclk stays in use; the listener is
			// also called with a null event right after it is created.
			if (inputPclk.getValue() != null) {
				Double frequency = (Double) inputPclk.getValue();

				if (0 != Double.compare(frequency, 0.0)) {
					// change unit from Hz to kHz
					pclk = frequency / 1000.0;
					// For example 48,000,000 Hz gives pclk 48000 kHz, and the range becomes 93.75
					// to 24000 before rounding.
					setBitrateRange();
				}
			}
		}
	}

	protected class PclkInputSocketInput implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			// A null event is skipped; otherwise the socket's selection follows the id of the new
			// input.
			if (event != null) {
				inputPclk.setSelection(event.getInput().getId());
			}
		}
	}

	// Get and add options to its listener
	protected void initializeOption() {
		// Get message service to display message content
		ServiceReference<IMessageService> reference = SpiModePlugin.getContext()
				.getServiceReference(IMessageService.class);
		// Fetched through the plugin's bundle context; later calls to messageService rely on this
		// lookup having succeeded.
		messageService = SpiModePlugin.getContext().getService(reference);

		// Keeps only the digits of the allocator's display name, so "A1B2" gives "12".
		chanNo = getAllocatable().getAllocator().getDisplay().replaceAll("\\D+", "");

		if (getAllocatable() instanceof AbstractSPIMode) {
			AbstractSPIMode spiMode = (AbstractSPIMode)getAllocatable();
			pinCount = spiMode.getPinCount();
		}

		// The option source must provide every key read below; most are dereferenced without a
		// null test.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optMode = options.getOption("Mode");
		// The mode comes from the allocator filter, so the panel's mode always follows that filter
		// when the panel opens.
		optMode.setSelection(getFilterMode());

		// Get Master/Slave & Tx/RxTx options
		isTx = optMode.isActive("MasterTx")
				|| optMode.isActive("SlaveTx")
				|| optMode.isActive("MultiMasterTx");
		// isTx and isSlave are fixed here and control which widget and option groups are wired and
		// unwired for the life of the panel.
		isSlave = optMode.isActive("SlaveFull")
				|| optMode.isActive("SlaveTx");

		// Get option and input items
		getOptions(options);

		// Get options items text
		getComboItems();

		// update UI by Mode option
		updateLayoutbyMode();
		// set options items
		setComboItems();
		// update UI by pin count and Channel options
		updateLayoutbyChan(this);

		// Load and add listener
		loadOptionAndMutexAction();
	}

	/**
	 * Reads each option by key into its field; a key that is read twice just assigns the same
	 * lookup result again.
	 */
	protected void getOptions(IAllocatableOptionSource options) {
		// Get input and option items
		inputPclk = options.getInputSocket("PCLKA");

		optEriSpi = options.getOption("EriSpi");

		optDataFx = options.getOption("DataFx");

		optPriTx = options.getOption("PriTx");

		optBufWid = options.getOption("BufWid");
		optSwap = options.getOption("Swap");
		optParity = options.getOption("Parity");
		optCKdelay = options.getOption("CKdelay");
		optSLNdelay = options.getOption("SLNdelay");
		optNAdelay = options.getOption("NAdelay");

		optAutoStp = options.getOption("AutoStp");
		optMosiIdle = options.getOption("MosiIdle");
		optChkSSLA0 = options.getOption("ChkSSL0");
		optChkSSLA1 = options.getOption("ChkSSL1");
		optChkSSLA2 = options.getOption("ChkSSL2");
		optChkSSLA3 = options.getOption("ChkSSL3");

		optSSLA0Pol = options.getOption("SSL0Pol");
		optSSLA1Pol = options.getOption("SSL1Pol");
		optSSLA2Pol = options.getOption("SSL2Pol");
		optSSLA3Pol = options.getOption("SSL3Pol");
		optOutMode = options.getOption("OutMode");
		optLoop = options.getOption("Loop");
		optModefault = options.getOption("ModeFault");

		optDataFx = options.getOption("DataFx");

		optPriTx = options.getOption("PriTx");
		optPriRx = options.getOption("PriRx");
		optEriSpi = options.getOption("EriSpi");
		optPriExSpi = options.getOption("PriExSpi");
		optCbTx = options.getOption("CbTx");
		optCbRx = options.getOption("CbRx");
		optCbErSpi = options.getOption("CbErSpi");

		optCmdNum = options.getOption("CmdNum");
		optTabCmd = options.getOption("TabCMD");

		// The Bitrate option's current selection is a dynamic item rather than a fixed choice;
		// without the option valBitrate stays null and the bit rate listener is not attached.
		if (options.getOption("Bitrate") != null) {
			valBitrate = (IDynamicItem)options.getOption("Bitrate").getSelection();
		}
	}

	/**
	 * Returns the selection id of the filter option with id "Mode", checked in order; when the
	 * filter has no such option the default is "SlaveFull".
	 */
	protected String getFilterMode() {
		AbstractFilter filter = (AbstractFilter) getAllocatable().getAllocator()
				.getContext().getFilter();

		for (Object filterOption : filter.getOptions()) {
			FilterOption opt = (FilterOption) filterOption;
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}

		return "SlaveFull";
	}

	// Get options items text
	protected void getComboItems() {
		// Builds the display lists from the options and their value tables; the SSL polarity list
		// comes from optSSLA0Pol only and the priority list from optPriTx only, then each is
		// reused for every combo of that kind.
		Constants.getOptComboItems(optBufWid, itemsBufWid,
				IP1UIConstants.VALS_BUFWID);
		Constants.getOptComboItems(optParity, itemsParity,
				IP1UIConstants.VALS_PARITY);
		Constants.getOptComboItems(optCKdelay, itemsCKdelay,
				IP1UIConstants.VALS_CKDLY);
		Constants.getOptComboItems(optSLNdelay, itemsSLNdelay,
				IP1UIConstants.VALS_SLNDLY);
		Constants.getOptComboItems(optNAdelay, itemsNAdelay,
				IP1UIConstants.VALS_NADLY);
		Constants.getOptComboItems(optMosiIdle, itemsMosiIdle,
				IP1UIConstants.VALS_IDLE);
		Constants.getOptComboItems(optSSLA0Pol, itemsSSLApol,
				IP1UIConstants.VALS_SSLAPOL);
		Constants.getOptComboItems(optOutMode, itemsOutMode,
				IP1UIConstants.VALS_OUT);
		Constants.getOptComboItems(optLoop, itemsLoop,
				IP1UIConstants.VALS_LOOP);
		Constants.getOptComboItems(optDataFx, itemsDataHdl,
				IP1UIConstants.VALS_DATAFX);
		Constants.getOptComboItems(optPriTx, itemsPri,
				IP1UIConstants.VALS_PRIO);
		Constants.getOptComboItems(optCmdNum, itemsCmdNum,
				IP1UIConstants.VALS_CMDNUM);
	}

	/**
	 * Must run after getComboItems, because it copies the collected lists into the combos.
	 */
	protected void setComboItems() {
		cmbBufWid.setItems(itemsBufWid.toArray(new String[0]));

		cmbParity.setItems(itemsParity.toArray(new String[0]));
		cmbOutMode.setItems(itemsOutMode.toArray(new String[0]));

		cmbDataFx.setItems(itemsDataHdl.toArray(new String[0]));
		cmbPriTx.setItems(itemsPri.toArray(new String[0]));
		cmbSSLA0Pol.setItems(itemsSSLApol.toArray(new String[0]));
		cmbLoop.setItems(itemsLoop.toArray(new String[0]));
		cmbCmdNum.setItems(itemsCmdNum.toArray(new String[0]));

		// cmbPriEx is absent or disposed in layouts without the extra priority combo.
		if (cmbPriEx != null && !cmbPriEx.isDisposed()) {
			cmbPriEx.setItems(itemsPri.toArray(new String[0])); // same as
																// cmbPriTx
		}

		// The delay, MOSI idle and extra SSL polarity combos are filled only in master modes.
		if (!isSlave) {
			cmbCKdelay.setItems(itemsCKdelay.toArray(new String[0]));
			cmbSLNdelay.setItems(itemsSLNdelay.toArray(new String[0]));
			cmbNAdelay.setItems(itemsNAdelay.toArray(new String[0]));
			cmbMosiIdle.setItems(itemsMosiIdle.toArray(new String[0]));

			// The SSL1 and SSL3 polarity combos may have been disposed by the layout; SSL2 is
			// instead gated on whether optSSLA2Pol exists.
			if (!cmbSSLA1Pol.isDisposed()) {
				cmbSSLA1Pol.setItems(itemsSSLApol.toArray(new String[0])); // same
																			// as
																			// cmbSSLA0Pol
			}

			if (optSSLA2Pol != null) {
				cmbSSLA2Pol.setItems(itemsSSLApol.toArray(new String[0])); // same
																			// as
																			// cmbSSLA0Pol
			}

			if (!cmbSSLA3Pol.isDisposed()) {
				cmbSSLA3Pol.setItems(itemsSSLApol.toArray(new String[0])); // same
																			// as
																			// cmbSSLA0Pol
			}
		}

		// The receive priority combo is filled only when it exists and the mode is not transmit
		// only.
		if (cmbPriRx != null && !isTx) {
			cmbPriRx.setItems(itemsPri.toArray(new String[0])); // same as
																// cmbPriTx
		}
	}

	// Load for options and mutex action
	protected void loadOptionAndMutexAction() {
		// BufWid Option
		optBufWidSelectionChanged = new BufWidOptionSelection();
		// Each listener is called once with a null event so its widget shows the current option
		// value, and only then is it registered for later changes; the listener classes in this
		// file do not read the event.
		optBufWidSelectionChanged.selectionChanged(null);
		optBufWid.addSelectionListener(optBufWidSelectionChanged);

		// Swap is loaded after the buffer width so its listener sees the current width when it
		// checks the swap error.
		loadOptSwapOption();

		// Parity Option
		optParitySelectionChanged = new ParityOptionSelection();
		// Parity is loaded after swap, since updateParity reads the swap state to limit the list.
		optParitySelectionChanged.selectionChanged(null);
		optParity.addSelectionListener(optParitySelectionChanged);

		// Combo Option

		optSSLA0PolSelectionChanged = new OPCmbOptionSelection(optSSLA0Pol, cmbSSLA0Pol);
		optSSLA0PolSelectionChanged.selectionChanged(null);
		optSSLA0Pol.addSelectionListener(optSSLA0PolSelectionChanged);

		optOutModeSelectionChanged = new OPCmbOptionSelection(optOutMode, cmbOutMode);
		optOutModeSelectionChanged.selectionChanged(null);
		optOutMode.addSelectionListener(optOutModeSelectionChanged);

		optLoopSelectionChanged = new OPCmbOptionSelection(optLoop, cmbLoop);
		optLoopSelectionChanged.selectionChanged(null);
		optLoop.addSelectionListener(optLoopSelectionChanged);

		optDataFxSelectionChanged = new DataFxOptionSelection();
		optDataFxSelectionChanged.selectionChanged(null);
		optDataFx.addSelectionListener(optDataFxSelectionChanged);

		optPriTxSelectionChanged = new OPCmbOptionSelection(optPriTx, cmbPriTx);
		optPriTxSelectionChanged.selectionChanged(null);
		optPriTx.addSelectionListener(optPriTxSelectionChanged);

		// The extra priority option is wired only when its combo exists; deinitializeOption uses
		// the same test to remove it.
		if (cmbPriEx != null) {
			optPriExSpiSelectionChanged = new OPCmbOptionSelection(optPriExSpi, cmbPriEx);
			optPriExSpiSelectionChanged.selectionChanged(null);
			optPriExSpi.addSelectionListener(optPriExSpiSelectionChanged);
		}

		// Check Option
		optCbTxSelectionChanged = new OPChkOptionSelection(optCbTx, chkCbTx);
		optCbTxSelectionChanged.selectionChanged(null);
		optCbTx.addSelectionListener(optCbTxSelectionChanged);

		// Combo Option
		optCmdNumSelectionChanged = new CmdNumOptionSelection();
		optCmdNumSelectionChanged.selectionChanged(null);
		optCmdNum.addSelectionListener(optCmdNumSelectionChanged);

		// Tab Option
		optTabCmdSelectionChanged = new TabCmdOptionSelection();
		optTabCmdSelectionChanged.selectionChanged(null);
		optTabCmd.addSelectionListener(optTabCmdSelectionChanged);

		// Exactly one of the slave or master groups is loaded, and the receive and error groups
		// are added by mode; deinitializeOption repeats these tests so it removes only what was
		// added.
		if (isSlave) {
			loadSlaveOptions();
		} else {
			loadMasterOptions();
		}

		if (!isTx) {
			loadRxOptions();
		}

		// The error options are loaded for every mode except MasterTx.
		if (!optMode.isActive("MasterTx")) {
			loadErrorOptions();
		}
	}

	// Deinitialize options
	protected void deinitializeOption() {
		// Mirrors loadOptionAndMutexAction, removing the same listener instances under the same
		// mode tests.
		optBufWid.removeSelectionListener(optBufWidSelectionChanged);

		unLoadOptSwapOption();

		optParity.removeSelectionListener(optParitySelectionChanged);

		// Combo Option
		optSSLA0Pol.removeSelectionListener(optSSLA0PolSelectionChanged);

		optOutMode.removeSelectionListener(optOutModeSelectionChanged);
		optLoop.removeSelectionListener(optLoopSelectionChanged);

		optDataFx.removeSelectionListener(optDataFxSelectionChanged);

		optPriTx.removeSelectionListener(optPriTxSelectionChanged);

		if (cmbPriEx != null) {
			optPriExSpi.removeSelectionListener(optPriExSpiSelectionChanged);
		}

		// Check Option
		optCbTx.removeSelectionListener(optCbTxSelectionChanged);

		// Combo Option
		optCmdNum.removeSelectionListener(optCmdNumSelectionChanged);

		// Tab Option
		optTabCmd.removeSelectionListener(optTabCmdSelectionChanged);

		if (isSlave) {
			unLoadSlaveOptions();
		} else {
			unLoadMasterOptions();
		}

		if (!isTx) {
			unLoadRxOptions();
		}

		if (!optMode.isActive("MasterTx")) {
			unLoadErrorOptions();
		}
	}

	/**
	 * Kept as its own method so the swap wiring is done in one place, separate from the other
	 * options.
	 */
	protected void loadOptSwapOption() {
		// Swap Option
		optSwapSelectionChanged = new SwapOptionSelection();
		optSwapSelectionChanged.selectionChanged(null);
		optSwap.addSelectionListener(optSwapSelectionChanged);
	}

	protected void unLoadOptSwapOption() {
		optSwap.removeSelectionListener(optSwapSelectionChanged);
	}

	// Load rx options
	protected void loadRxOptions() {
		// The receive priority combo may be missing, so its binding depends on it; the receive
		// callback check box is always bound.
		if (cmbPriRx != null) {
			optPriRxSelectionChanged = new OPCmbOptionSelection(optPriRx, cmbPriRx);
			optPriRxSelectionChanged.selectionChanged(null);
			optPriRx.addSelectionListener(optPriRxSelectionChanged);
		}

		optCbRxSelectionChanged = new OPChkOptionSelection(optCbRx, chkCbRx);
		optCbRxSelectionChanged.selectionChanged(null);
		optCbRx.addSelectionListener(optCbRxSelectionChanged);
	}

	// Unload rx options
	protected void unLoadRxOptions() {
		if (cmbPriRx != null) {
			optPriRx.removeSelectionListener(optPriRxSelectionChanged);
		}

		optCbRx.removeSelectionListener(optCbRxSelectionChanged);
	}

	// Load master options
	protected void loadMasterOptions() {
		// The clock value listener runs once with no event so the range is computed from the
		// current input before any change arrives.
		inputPclkValueChanged = new PclkInputSocketValue();
		inputPclkValueChanged.valueChanged(null);
		inputPclk.addValueListener(inputPclkValueChanged);

		// The input listener is registered without an initial call, since it only reacts to an
		// input being chosen.
		inputPclkInputChanged = new PclkInputSocketInput();
		inputPclk.addInputListener(inputPclkInputChanged);

		// Dynamic Input
		valBitrateInputChanged = new BitrateOptionValueInput();

		// Unlike the other bindings, the listener is attached first and then called to load the
		// stored text into the field and validate it.
		if (valBitrate != null) {
			valBitrate.addInputListener(valBitrateInputChanged);
			valBitrateInputChanged.inputChanged(null);
		}

		optCKdelaySelectionChanged = new OPCmbOptionSelection(optCKdelay, cmbCKdelay);
		optCKdelaySelectionChanged.selectionChanged(null);
		optCKdelay.addSelectionListener(optCKdelaySelectionChanged);

		optSLNdelaySelectionChanged = new OPCmbOptionSelection(optSLNdelay, cmbSLNdelay);
		optSLNdelaySelectionChanged.selectionChanged(null);
		optSLNdelay.addSelectionListener(optSLNdelaySelectionChanged);

		optNAdelaySelectionChanged = new OPCmbOptionSelection(optNAdelay, cmbNAdelay);
		optNAdelaySelectionChanged.selectionChanged(null);
		optNAdelay.addSelectionListener(optNAdelaySelectionChanged);

		optAutoStpSelectionChanged = new OPChkOptionSelection(optAutoStp, chkAutoStp);
		optAutoStpSelectionChanged.selectionChanged(null);
		optAutoStp.addSelectionListener(optAutoStpSelectionChanged);

		optMosiIdleSelectionChanged = new OPCmbOptionSelection(optMosiIdle, cmbMosiIdle);
		optMosiIdleSelectionChanged.selectionChanged(null);
		optMosiIdle.addSelectionListener(optMosiIdleSelectionChanged);

		// The SSL0 check box binding is made only when the mode is MasterFull or MasterTx.
		if (optMode.isActive("MasterFull") ||
				optMode.isActive("MasterTx")) {
			optChkSSLA0SelectionChanged = new SSLA0OptionSelection();
			optChkSSLA0SelectionChanged.selectionChanged(null);
			optChkSSLA0.addSelectionListener(optChkSSLA0SelectionChanged);
		}

		// SSL2 is bound only when its check option exists.
		if (optChkSSLA2 != null) {
			optChkSSLA2SelectionChanged = new SSLA2OptionSelection();
			optChkSSLA2SelectionChanged.selectionChanged(null);
			optChkSSLA2.addSelectionListener(optChkSSLA2SelectionChanged);
		}

		optSSLA00PolSelectionChanged = new OPCmbOptionSelection(optSSLA0Pol, cmbSSLA0Pol);
		optSSLA00PolSelectionChanged.selectionChanged(null);
		optSSLA0Pol.addSelectionListener(optSSLA00PolSelectionChanged);

		// SSL1 and SSL3 are bound only when their polarity combos have not been disposed by the
		// layout.
		if (!cmbSSLA1Pol.isDisposed()) {
			optChkSSLA1SelectionChanged = new SSLA1OptionSelection();
			optChkSSLA1SelectionChanged.selectionChanged(null);
			optChkSSLA1.addSelectionListener(optChkSSLA1SelectionChanged);

			optSSLA1PolSelectionChanged = new OPCmbOptionSelection(optSSLA1Pol, cmbSSLA1Pol);
			optSSLA1PolSelectionChanged.selectionChanged(null);
			optSSLA1Pol.addSelectionListener(optSSLA1PolSelectionChanged);
		}

		if (optSSLA2Pol != null) {
			optSSLA2PolSelectionChanged = new OPCmbOptionSelection(optSSLA2Pol, cmbSSLA2Pol);
			optSSLA2PolSelectionChanged.selectionChanged(null);
			optSSLA2Pol.addSelectionListener(optSSLA2PolSelectionChanged);
		}

		if (!cmbSSLA3Pol.isDisposed()) {
			optChkSSLA3SelectionChanged = new SSLA3OptionSelection();
			optChkSSLA3SelectionChanged.selectionChanged(null);
			optChkSSLA3.addSelectionListener(optChkSSLA3SelectionChanged);

			optSSLA3PolSelectionChanged = new OPCmbOptionSelection(optSSLA3Pol, cmbSSLA3Pol);
			optSSLA3PolSelectionChanged.selectionChanged(null);
			optSSLA3Pol.addSelectionListener(optSSLA3PolSelectionChanged);
		}
	}

	// Unload master options
	protected void unLoadMasterOptions() {
		// Removes the master listeners; the tests for SSL0, SSL1 and SSL3 match those used when
		// loading.
		inputPclk.removeValueListener(inputPclkValueChanged);
		inputPclk.removeInputListener(inputPclkInputChanged);

		if (valBitrate != null) {
			valBitrate.removeInputListener(valBitrateInputChanged);
		}

		optCKdelay.removeSelectionListener(optCKdelaySelectionChanged);
		optSLNdelay.removeSelectionListener(optSLNdelaySelectionChanged);
		optNAdelay.removeSelectionListener(optNAdelaySelectionChanged);
		optAutoStp.removeSelectionListener(optAutoStpSelectionChanged);
		optMosiIdle.removeSelectionListener(optMosiIdleSelectionChanged);

		if (optMode.isActive("MasterFull") ||
				optMode.isActive("MasterTx")) {
			optChkSSLA0.removeSelectionListener(optChkSSLA0SelectionChanged);
		}

		if (!cmbSSLA1Pol.isDisposed()) {
			optChkSSLA1.removeSelectionListener(optChkSSLA1SelectionChanged);

			optSSLA1Pol.removeSelectionListener(optSSLA1PolSelectionChanged);
		}

		optSSLA0Pol.removeSelectionListener(optSSLA00PolSelectionChanged);

		if (optSSLA2Pol != null) {
			optChkSSLA2.removeSelectionListener(optChkSSLA2SelectionChanged);

			optSSLA2Pol.removeSelectionListener(optSSLA2PolSelectionChanged);
		}

		if (!cmbSSLA3Pol.isDisposed()) {
			optChkSSLA3.removeSelectionListener(optChkSSLA3SelectionChanged);

			optSSLA3Pol.removeSelectionListener(optSSLA3PolSelectionChanged);
		}
	}

	// Load slave option
	protected void loadSlaveOptions() {
		// Check Option
		optModefaultSelectionChanged = new OPChkOptionSelection(optModefault, chkModeFault);
		// The mode fault check box is bound only in slave modes.
		optModefaultSelectionChanged.selectionChanged(null);
		optModefault.addSelectionListener(optModefaultSelectionChanged);
	}

	// Unload slave option
	protected void unLoadSlaveOptions() {
		optModefault.removeSelectionListener(optModefaultSelectionChanged);
	}

	// Load Error options
	protected void loadErrorOptions() {
		// Check Option
		optCbErSpiSelectionChanged = new OPChkOptionSelection(optCbErSpi, chkCbEr);
		// The callback is bound before EriSpi so that EriOptionSelection can set the enabled state
		// of a check box that already shows its option value.
		optCbErSpiSelectionChanged.selectionChanged(null);
		optCbErSpi.addSelectionListener(optCbErSpiSelectionChanged);

		optEriSpiSelectionChanged = new EriOptionSelection();
		optEriSpiSelectionChanged.selectionChanged(null);
		optEriSpi.addSelectionListener(optEriSpiSelectionChanged);
	}

	// Unload Error options
	protected void unLoadErrorOptions() {
		// Check Option
		optCbErSpi.removeSelectionListener(optCbErSpiSelectionChanged);
		optEriSpi.removeSelectionListener(optEriSpiSelectionChanged);
	}

	// Initialize GUI of UI parts
	protected void initializeUI() {
		// Adds the widget-to-option listeners; it is called separately from initializeOption, and
		// its mode tests match those in loadOptionAndMutexAction.
		cmbBufWid.addSelectionListener(cmbBufWidSelectionListener);

		iniSwapUIListener();

		cmbParity.addSelectionListener(cmbParitySelectionListener);

		cmbSSLA0Pol.addSelectionListener(cmbSSLA0PolSelectionListener);

		cmbOutMode.addSelectionListener(cmbOutModeSelectionListener);

		cmbLoop.addSelectionListener(cmbLoopSelectionListener);

		cmbDataFx.addSelectionListener(cmbDataFxSelectionListener);

		cmbPriTx.addSelectionListener(cmbPriTxSelectionListener);

		if (cmbPriEx != null) {
			cmbPriEx.addSelectionListener(cmbPriExSelectionListener);
		}

		// A new UIChkSelectionListener is created here and kept in a field so deinitializeUI
		// removes the same one.
		chkCbTxSelectionListener = new UIChkSelectionListener(optCbTx);
		chkCbTx.addSelectionListener(chkCbTxSelectionListener);

		cmbCmdNum.addSelectionListener(cmbCmdNumSelectionListener);

		// Changing the command tab writes the tab's id into optTabCmd.
		tabFolder.addSelectionListener(tabCmdSelectionListener);

		// Only one of the slave or master widget groups is wired, matching the option groups
		// loaded for the mode.
		if (isSlave) {
			iniSlaveUIListener();
		} else {
			iniMasterUIListener();
		}

		if (!isTx) {
			iniRxUIListener();
		}

		if (!optMode.isActive("MasterTx")) {
			iniErrorUIListener();
		}
	}

	// Deinitialize GUI of UI parts
	protected void deinitializeUI() {
		// Mirrors initializeUI, removing each widget listener it added under the same mode tests.
		cmbBufWid.removeSelectionListener(cmbBufWidSelectionListener);

		deiniSwapUIListener();

		cmbParity.removeSelectionListener(cmbParitySelectionListener);

		cmbSSLA0Pol.removeSelectionListener(cmbSSLA0PolSelectionListener);

		cmbOutMode.removeSelectionListener(cmbOutModeSelectionListener);

		cmbLoop.removeSelectionListener(cmbLoopSelectionListener);
		cmbDataFx.removeSelectionListener(cmbDataFxSelectionListener);
		cmbPriTx.removeSelectionListener(cmbPriTxSelectionListener);

		if (cmbPriEx != null) {
			cmbPriEx.removeSelectionListener(cmbPriExSelectionListener);
		}

		chkCbTx.removeSelectionListener(chkCbTxSelectionListener);

		cmbCmdNum.removeSelectionListener(cmbCmdNumSelectionListener);
		tabFolder.removeSelectionListener(tabCmdSelectionListener);

		if (isSlave) {
			deiniSlaveUIListener();
		} else {
			deiniMasterUIListener();
		}

		if (!isTx) {
			deiniRxUIListener();
		}

		if (!optMode.isActive("MasterTx")) {
			deiniErrorUIListener();
		}
	}

	// Add UI listener for Swap option
	protected void iniSwapUIListener() {
		// One listener serves both radios; see rdoSwapSelectionListener.
		rdoSwDis.addSelectionListener(rdoSwapSelectionListener);
		rdoSwEn.addSelectionListener(rdoSwapSelectionListener);
	}

	// Remove UI listener for Swap option
	protected void deiniSwapUIListener() {
		rdoSwDis.removeSelectionListener(rdoSwapSelectionListener);
		rdoSwEn.removeSelectionListener(rdoSwapSelectionListener);
	}

	// Add UI listener for Error options
	protected void iniErrorUIListener() {
		// Listeners are created fresh on each call and kept in fields for deiniErrorUIListener.
		chkEriSelectionListener = new UIChkSelectionListener(optEriSpi);
		chkEri.addSelectionListener(chkEriSelectionListener);

		chkCbErSelectionListener = new UIChkSelectionListener(optCbErSpi);
		chkCbEr.addSelectionListener(chkCbErSelectionListener);
	}

	// Remove UI listener for Error options
	protected void deiniErrorUIListener() {
		chkEri.removeSelectionListener(chkEriSelectionListener);

		chkCbEr.removeSelectionListener(chkCbErSelectionListener);
	}

	// Add UI listener for Rx options
	protected void iniRxUIListener() {
		if (cmbPriRx != null) {
			cmbPriRx.addSelectionListener(cmbPriRxSelectionListener);
		}
		// The receive callback listener is always added, while the receive priority combo is wired
		// only when present.
		chkCbRxSelectionListener = new UIChkSelectionListener(optCbRx);
		chkCbRx.addSelectionListener(chkCbRxSelectionListener);
	}

	// Remove UI listener for Rx options
	protected void deiniRxUIListener() {
		if (cmbPriRx != null) {
			cmbPriRx.removeSelectionListener(cmbPriRxSelectionListener);
		}
		chkCbRx.removeSelectionListener(chkCbRxSelectionListener);
	}

	// Add UI listener for Master options
	protected void iniMasterUIListener() {
		// Realtime input
		valBitrateModify = new UITxtModifyListener(valBitrate);
		// Typing in the bit rate field goes to valBitrate through valBitrateModify, and a double
		// click shows the range message; valBitrate may be null here when the Bitrate option is
		// missing.
		txtBitrate.addModifyListener(valBitrateModify);
		txtBitrate.addMouseListener(textMouseListener);

		chkAutoStpSelectionListener = new UIChkSelectionListener(optAutoStp);
		chkAutoStp.addSelectionListener(chkAutoStpSelectionListener);

		// The widget tests match loadMasterOptions, so each check box and combo gets a listener
		// only where its option binding was also made.
		if (optMode.isActive("MasterFull") ||
				optMode.isActive("MasterTx")) {
			chkSSLA0SelectionListener = new UIChkSelectionListener(optChkSSLA0);
			chkSSLA0.addSelectionListener(chkSSLA0SelectionListener);
		}

		if (!cmbSSLA1Pol.isDisposed()) {
			chkSSLA1SelectionListener = new UIChkSelectionListener(optChkSSLA1);
			chkSSLA1.addSelectionListener(chkSSLA1SelectionListener);

			cmbSSLA1Pol.addSelectionListener(cmbSSLA1PolSelectionListener);
		}

		if (optSSLA2Pol != null) {
			chkSSLA2SelectionListener = new UIChkSelectionListener(optChkSSLA2);
			chkSSLA2.addSelectionListener(chkSSLA2SelectionListener);

			cmbSSLA2Pol.addSelectionListener(cmbSSLA2PolSelectionListener);
		}

		if (!cmbSSLA3Pol.isDisposed()) {
			chkSSLA3SelectionListener = new UIChkSelectionListener(optChkSSLA3);
			chkSSLA3.addSelectionListener(chkSSLA3SelectionListener);

			cmbSSLA3Pol.addSelectionListener(cmbSSLA3PolSelectionListener);
		}

		cmbCKdelay.addSelectionListener(cmbCKdelaySelectionListener);
		cmbSLNdelay.addSelectionListener(cmbSLNdelaySelectionListener);
		cmbNAdelay.addSelectionListener(cmbNAdelaySelectionListener);
		cmbMosiIdle.addSelectionListener(cmbMosiIdleSelectionListener);
	}

	// Remove UI listener for Master options
	protected void deiniMasterUIListener() {
		// Realtime input
		txtBitrate.removeModifyListener(valBitrateModify);
		txtBitrate.removeMouseListener(textMouseListener);

		chkAutoStp.removeSelectionListener(chkAutoStpSelectionListener);

		if (optMode.isActive("MasterFull")||
				optMode.isActive("MasterTx")) {
			chkSSLA0.removeSelectionListener(chkSSLA0SelectionListener);
		}

		if (!cmbSSLA1Pol.isDisposed()) {
			chkSSLA1.removeSelectionListener(chkSSLA1SelectionListener);
			cmbSSLA1Pol.removeSelectionListener(cmbSSLA1PolSelectionListener);
		}

		if (optSSLA2Pol != null) {
			chkSSLA2.removeSelectionListener(chkSSLA2SelectionListener);

			cmbSSLA2Pol.removeSelectionListener(cmbSSLA2PolSelectionListener);
		}

		if (!cmbSSLA3Pol.isDisposed()) {
			chkSSLA3.removeSelectionListener(chkSSLA3SelectionListener);
			cmbSSLA3Pol.removeSelectionListener(cmbSSLA3PolSelectionListener);
		}

		cmbCKdelay.removeSelectionListener(cmbCKdelaySelectionListener);
		cmbSLNdelay.removeSelectionListener(cmbSLNdelaySelectionListener);
		cmbNAdelay.removeSelectionListener(cmbNAdelaySelectionListener);
		cmbMosiIdle.removeSelectionListener(cmbMosiIdleSelectionListener);
	}

	// Add UI listener for Slave options
	protected void iniSlaveUIListener() {
		chkModeFaultSelectionListener = new UIChkSelectionListener(optModefault);
		chkModeFault.addSelectionListener(chkModeFaultSelectionListener);
	}

	// Remove UI listener for Slave options
	protected void deiniSlaveUIListener() {
		chkModeFault.removeSelectionListener(chkModeFaultSelectionListener);
	}

	protected void setBitrateRange() {
		// The valid range is pclk/512 to pclk/2, which matches the register formula at regSPBR 255
		// and 0; with pclk 6000 this gives 11.71875 to 3000.
		txtMin = pclk / 512.0;
		txtMax = pclk / 2.0;

		// Both bounds are rounded through the display format so the range test uses the same
		// numbers the error message shows.
		txtMin = Double.parseDouble(Constants.getBitrateDisplay(txtMin));
		txtMax = Double.parseDouble(Constants.getBitrateDisplay(txtMax));

		updateBitrateText();
	}

	protected void updateBitrateText() {
		// This can be reached from option or clock listeners after the field is disposed, so it
		// returns early.
		if (txtBitrate.isDisposed()) {
			return;
		}

		try {
			String strInput = txtBitrate.getText().trim();
			double input;

			// A "0x" prefix is read as hexadecimal, so "0x1F" gives 31; any other text is parsed
			// as a decimal number.
			if (strInput.startsWith("0x")) { // hexadecimal
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Double.parseDouble(strInput);
			}

			// Both bounds are inclusive; an in-range value updates the actual rate label and
			// register, and the markers are reset.
			if (txtMin <= input && input <= txtMax) { // input value is valid
				calculateBitrate(input);

				lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

				eBitrate.hide();
				// Set the Bitrate color valid
				txtBitrate.setForeground(
						SWTResourceManager.getColor(SWT.COLOR_BLACK));
			} else { // out of valid range
				// An out-of-range value leaves the register and tag unchanged, marks the field red
				// and posts the range to the console each time the text is checked.
				lblActual.setText(Messages.errInputInvalid);

				lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				String eOutRange = Messages.errOutOfRange
						.replace("{0}", Constants.getBitrateDisplay(txtMin));
				eBitrate.setDescriptionText(eOutRange
						.replace("{1}", Constants.getBitrateDisplay(txtMax)));
				eBitrate.show();

				// Display message on message console view
				messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
						Constants.getBitrateRange(txtMin, txtMax)));

				// Set the color for Bitrate
				txtBitrate.setForeground(
						SWTResourceManager.getColor(SWT.COLOR_RED));
			}
		} catch (NumberFormatException e) {
			// Text that is not a number also leaves the register unchanged; the marker gets the
			// not-a-number text, but the console still receives the range message.
			lblActual.setText(Messages.errInputInvalid);

			lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			eBitrate.setDescriptionText(Messages.errInputNotDouble);
			eBitrate.show();

			// Display message on message console view
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange",
					Constants.getBitrateRange(txtMin, txtMax)));

			// Set the color for Bitrate
			txtBitrate.setForeground(
					SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}

	/**
	 * For example pclk 6000 and input 700: 6000/1400 is 4.2857, which rounds to 4, so regSPBR is
	 * 3; the actual rate is 6000/8 = 750, and the error is (750-700)*100/700, about 7.14 percent.
	 * The register is formatted as "03"; with input 100 it would be 29, shown as "1D", with an
	 * actual rate of 100 and no error.
	 */
	protected void calculateBitrate(double input) {
		/*
		 * BitRate = pclk/(2*(regSPBR+1)), regSPBR = round(pclk/(2 * BitRate)) - 1
		 */
		int regSPBR = (int)Math.round(pclk / (input * 2)) - 1;

		// calculate actual bit rate
		actualBR = pclk / ((regSPBR + 1) * 2);

		String strActual = Constants.getBitrateDisplay(actualBR);
		// The actual rate is rounded through the display string before the error is computed, so
		// the error matches the shown figure.
		actualBR = Double.parseDouble(strActual);

		// The error is relative to the requested rate; a positive value means the actual rate is
		// faster than requested.
		errorBR = (actualBR - input) * 100.0 / input;

		String strError = Constants.getErrorDisplay(errorBR);
		lblActual.setText(Messages.textlblActual.replace("xxx", strActual)
				.replace("yyy", strError));

		// update register tag
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);

		// The getAdapter call and the "regSPBR" tag must both exist, as neither is null-checked
		// before use.
		TagBinding tag = (TagBinding) tags.getTag("regSPBR");

		// Uses Locale.ENGLISH so the hex digits do not depend on the user's locale, padded to at
		// least two digits.
		String regValue = String.format(Locale.ENGLISH, "%02X", regSPBR);

		// The numeric register is stored on the dynamic item, while the tag receives the hex text.
		valBitrate.setValue(regSPBR);

		tag.setValue(regValue);
	}

	/**
	 * The swap error shows only for the combination of swap enabled and byte buffer width; any
	 * other pairing hides it.
	 */
	protected void updateSwap() {
		if (optSwap.isActive("Enable")
				&& optBufWid.isActive("Byte")) {
			// show error when set
			eSwEn.show();
		} else {
			eSwEn.hide();
		}
	}

	/**
	 * Finds the shown name of the current parity by its position in VALS_PARITY, leaving it as an
	 * empty string when no id matches.
	 */
	protected void updateParity() {
		String item = "";

		for (int i = 0; i < IP1UIConstants.VALS_PARITY.length; i++) {
			if (optParity.getSelection().getId()
					.equals(IP1UIConstants.VALS_PARITY[i])) {
				item = itemsParity.get(i);

				break;
			}
		}

		boolean error = false;

		// update combo items of Parity
		List<String> itemsParityNew;

		// With swap enabled only "disabled parity" is offered; if another parity is already set,
		// its name is kept at the front so the combo still shows it, and the error marker is
		// raised.
		if (optSwap.isActive("Enable")) {
			itemsParityNew = new ArrayList<String>();

			itemsParityNew.add(optParity.getItem("ParityDis").getName());

			if (!optParity.isActive("ParityDis")) {
				itemsParityNew.add(0, item);

				error = true;
			}
		} else {
			// With swap disabled the full list is restored as a copy, so later changes to the
			// combo list do not alter itemsParity.
			itemsParityNew = new ArrayList<String>(itemsParity);
		}

		// setItems clears the selection, so the current name is selected again right after.
		cmbParity.setItems(itemsParityNew.toArray(new String[0]));
		cmbParity.select(cmbParity.indexOf(item));

		if (error) {
			eParity.show();
		} else {
			eParity.hide();
		}
	}

	/**
	 * Maps the current parity id to its shown name by the same index lookup as updateParity, and
	 * returns an empty string when no id matches.
	 */
	protected String getParityItem() {
		String item = "";

		for (int i = 0; i < IP1UIConstants.VALS_PARITY.length; i++) {
			if (optParity.getSelection().getId()
					.equals(IP1UIConstants.VALS_PARITY[i])) {
				item = itemsParity.get(i);

				break;
			}
		}

		return item;
	}
}
