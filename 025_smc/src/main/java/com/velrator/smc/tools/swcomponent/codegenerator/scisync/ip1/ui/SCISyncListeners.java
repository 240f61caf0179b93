package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class acts as facade for all SCISyncListeners classes. This
 * is the interface class of UI and listeners. It includes all of the
 * user operation logic and refresh.
 * 
 */
public class SCISyncListeners {
	/**
	 * This class map the main component,which contains all of the UI elements.
	 */
	private SCISyncComposite sciUI;
	/**
	 * One listener per option; each copies the option's active item onto its widget, the reverse
	 * of the widget listeners declared below.
	 */
	private OptTransDirectionListener optTransDirectionListener;
	private OptTransClockListener optTransClockListener;
	private OptBitrateListener optBitrateListener;
	private OptDutyCorrectionListener optDutyCorrectionListener;
	private OptClockDelayListener optClockDelayListener;
	private OptPolarityListener optPolarityListener;
	private OptHWFlowCtrlListener optHWFlowCtrlListener;
	private OptTransHandleListener optTransHandleListener;
	private OptTransConfigListener optTransConfigListener;
	private OptRecvHandleListener optRecvHandleListener;
	private OptRecvConfigListener optRecvConfigListener;
	private OptTXIPriorityListener optTXIPriorityListener;
	private OptRXIPriorityListener optRXIPriorityListener;
	private OptAL0PriorityListener optAL0PriorityListener;
	private OptERIEnableListener optERIEnableListener;
	private OptTransEndListener optTransEndListener;
	private OptRecvEndListener optRecvEndListener;
	private OptRecvErrListener optRecvErrListener;

	/**
	 * Widget-side listeners; each writes its widget's state back into the matching option by id,
	 * such as "Enable"/"Disable", "Level" plus an index, or a configuration name.
	 */
	private BtnLSBFirstListener btnLSBFirstListener;
	private BtnMSBFirstListener btnMSBFirstListener;
	private CmbTransClockListener cmbTransClockListener;
	private CmbBitrateListener cmbBitrateListener;
	private BtnDutyCorrectionListener btnDutyCorrectionListener;
	private CmbClockDelayListener cmbClockDelayListener;
	private BtnPolarityListener btnPolarityListener;
	private BtnNoneHWFlowCtrlListener btnNoneHWFlowCtrlListener;
	private BtnCtsHWFlowCtrlListener btnCtsHWFlowCtrlListener;
	private BtnRtsHWFlowCtrlListener btnRtsFlowCtrllistener;
	private CmbTransHandleListener cmbTransHandleListener;
	private CmbTransConfigListener cmbTransConfigListener;
	private CmbRecvHandleListener cmbRecvHandleListener;
	private CmbRecvConfigListener cmbRecvConfigListener;
	private CmbTXIPriorityListener cmbTXIPriorityListener;
	private CmbRXIPriorityListener cmbRXIPriorityListener;
	private CmbAL0PriorityListener cmbAL0PriorityListener;
	private BtnERIEnableListener btnERIEnableListener;
	private BtnTransEndListener btnTransEndListener;
	private BtnRecvEndListener btnRecvEndListener;
	private BtnRecvErrListener btnRecvErrListener;

	/**
	 * Item input listener
	 */
	private BitrateItemInputListener bitrateItemInputListener;

	/**
	 * inputsocket listener
	 */
	private CmbBitrateModifyListener cmbBitrateModifyListener;
	private CmbBitrateDoubleClickListener cmbBitrateDoubleClickListener;
	/**
	 * Listeners on the PCLK clock input socket; only the value listener recomputes the bitrate
	 * range, the input listener just records the selected socket and its default frequency.
	 */
	private InputSocketClockBInputListener inputSocketClockBInputListener;
	private InputSocketClockBValueListener inputSocketClockBValueListener;

	/**
	 * Prefix of priority option ids: id "Level" followed by n corresponds to combo index n, so
	 * "Level3" pairs with index 3. It is shared by the three priority option listeners and the
	 * three priority combo listeners.
	 */
	private static String levelStr = "Level";
	/**
	 * Bit rate information.
	 */
	private BitrateInfo bitrateInfo;
	/**
	 * Bit rate value from input.
	 */
	private double inputBitrateValue;

	/**
	 * Template for the actual-value label; refreshBitrateActualValue replaces "xx" with the
	 * achieved frequency and "yy" with the error percentage.
	 */
	private String actualValueStr = Messages.SCI_ACTUALVALSTR;

	/**
	 * Constructor
	 * 
	 * @param sciUI
	 *            instance
	 */
	public SCISyncListeners(SCISyncComposite sciUI) {
		// Every listener is created exactly once here, and the getters return these same
		// instances. bitrateInfo is also built once and reused by every actual-value refresh
		// rather than rebuilt.
		this.sciUI = sciUI;
		optTransDirectionListener = new OptTransDirectionListener();
		optTransClockListener = new OptTransClockListener();
		optBitrateListener = new OptBitrateListener();
		optDutyCorrectionListener = new OptDutyCorrectionListener();
		optClockDelayListener = new OptClockDelayListener();
		optPolarityListener = new OptPolarityListener();
		optHWFlowCtrlListener = new OptHWFlowCtrlListener();
		optTransHandleListener = new OptTransHandleListener();
		optTransConfigListener = new OptTransConfigListener();
		optRecvHandleListener = new OptRecvHandleListener();
		optRecvConfigListener = new OptRecvConfigListener();
		optTXIPriorityListener = new OptTXIPriorityListener();
		optRXIPriorityListener = new OptRXIPriorityListener();
		optAL0PriorityListener = new OptAL0PriorityListener();
		optERIEnableListener = new OptERIEnableListener();
		optTransEndListener = new OptTransEndListener();
		optRecvEndListener = new OptRecvEndListener();
		optRecvErrListener = new OptRecvErrListener();

		btnLSBFirstListener = new BtnLSBFirstListener();
		btnMSBFirstListener = new BtnMSBFirstListener();
		cmbTransClockListener = new CmbTransClockListener();
		cmbBitrateListener = new CmbBitrateListener();
		btnDutyCorrectionListener = new BtnDutyCorrectionListener();
		cmbClockDelayListener = new CmbClockDelayListener();
		btnPolarityListener = new BtnPolarityListener();
		btnNoneHWFlowCtrlListener = new BtnNoneHWFlowCtrlListener();
		btnCtsHWFlowCtrlListener = new BtnCtsHWFlowCtrlListener();
		btnRtsFlowCtrllistener = new BtnRtsHWFlowCtrlListener();
		cmbTransHandleListener = new CmbTransHandleListener();
		cmbTransConfigListener = new CmbTransConfigListener();
		cmbRecvHandleListener = new CmbRecvHandleListener();
		cmbRecvConfigListener = new CmbRecvConfigListener();
		cmbTXIPriorityListener = new CmbTXIPriorityListener();
		cmbRXIPriorityListener = new CmbRXIPriorityListener();
		cmbAL0PriorityListener = new CmbAL0PriorityListener();
		btnERIEnableListener = new BtnERIEnableListener();
		btnTransEndListener = new BtnTransEndListener();
		btnRecvEndListener = new BtnRecvEndListener();
		btnRecvErrListener = new BtnRecvErrListener();
		bitrateItemInputListener = new BitrateItemInputListener();

		cmbBitrateModifyListener = new CmbBitrateModifyListener();
		cmbBitrateDoubleClickListener = new CmbBitrateDoubleClickListener();
		inputSocketClockBInputListener = new InputSocketClockBInputListener();
		inputSocketClockBValueListener = new InputSocketClockBValueListener();

		bitrateInfo = new BitrateInfo();
	}

	/**
	 * Mirrors the transfer-direction option onto the two radio buttons: LSBFirst selects
	 * btnLsbfirst, and any other active item selects btnMsbfirst. Both buttons are set explicitly
	 * so exactly one stays selected.
	 */
	private class OptTransDirectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (sciUI.optTransDir.isActive("LSBFirst")) {
				sciUI.btnLsbfirst.setSelection(true);
				sciUI.btnMsbfirst.setSelection(false);
			} else {
				sciUI.btnLsbfirst.setSelection(false);
				sciUI.btnMsbfirst.setSelection(true);
			}
		}
	}

	/**
	 * Operate when select "Transfer Clock" option.
	 */
	private class OptTransClockListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Internal clock maps to combo index 0 and external to index 1, the same mapping
			// CmbTransClockListener applies in reverse.
			if (sciUI.optTransClock.isActive("Internal")) {
				sciUI.cmbClock.select(0);

				// The flow-control group may already be disposed, so its buttons are touched only
				// while it exists. With an internal clock CTS is allowed and RTS is not, so an RTS
				// selection is moved to CTS before the RTS button is disabled.
				if (!sciUI.grpHWFlowCtrlSetting.isDisposed()) {
					sciUI.btnHWCts.setEnabled(true);
					if (sciUI.optHWFlow != null && sciUI.optHWFlow.isActive("RTS")) {
						sciUI.optHWFlow.setSelection("CTS");
					}
					sciUI.btnHWRtsx.setEnabled(false);
				}

				// Bitrate entry applies only to the internal clock, so its controls are enabled
				// here and disabled in the external branch.
				updateBitrateCtrlStatus(true);

			} else {
				sciUI.cmbClock.select(1);

				// External clock is the mirror case: RTS is enabled, CTS is disabled, and a CTS
				// selection is moved to RTS.
				if (!sciUI.grpHWFlowCtrlSetting.isDisposed()) {
					sciUI.btnHWCts.setEnabled(false);
					sciUI.btnHWRtsx.setEnabled(true);
					if (sciUI.optHWFlow != null && sciUI.optHWFlow.isActive("CTS")) {
						sciUI.optHWFlow.setSelection("RTS");
					}
				}

				updateBitrateCtrlStatus(false);
			}
		}

		/**
		 * Enables or disables the bitrate label, combo, unit label and actual-value label
		 * together. The duty-correction checkbox is skipped when disposed, matching the disposal
		 * check in calculateValuesForBitRate.
		 */
		protected void updateBitrateCtrlStatus(boolean enable) {
			// Transfer Bit rate part
			sciUI.lblBitRate.setEnabled(enable);
			sciUI.cmbBitrate.setEnabled(enable);
			sciUI.lblbps.setEnabled(enable);
			sciUI.lblActualValue.setEnabled(enable);

			if (!sciUI.btnMdlDuty.isDisposed()) {
				sciUI.btnMdlDuty.setEnabled(enable);
			}
		}
	}

	/**
	 * Operate when select "Bitrate" option.
	 */
	private class OptBitrateListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// The combo's items are option ids for fixed rates. FreeValue stands for typed text
			// held in a dynamic item's input.
			IItem val = sciUI.optBitrate.getSelection();

			int index = sciUI.cmbBitrate.indexOf(val.getId());
			if (val.getId().equalsIgnoreCase("FreeValue")) {
				// Only a dynamic item carries typed input. setText raises a modify event, and
				// CmbBitrateModifyListener would write the text back into itemBitrate and reselect
				// FreeValue, so equal text is skipped to avoid that round trip.
				if (val instanceof IDynamicItem) {
					String value = ((IDynamicItem) val).getInput();
					// If the current value is different, assign the new value
					// to it.
					if (!value.equals(sciUI.cmbBitrate.getText())) {
						sciUI.cmbBitrate.setText(value);
					}
				}
			} else {
				sciUI.cmbBitrate.select(index);
			}

			// Runs for both branches so the actual-value label and the error decoration follow the
			// new combo text.
			refreshBitrateActualValue();
		}

	}

	/**
	 * Operate when select "Duty Correction" option.
	 */
	private class OptDutyCorrectionListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// Duty correction changes the attainable range, so the range is recomputed from the
			// cached pclkBValue before the actual value is checked against it.
			boolean enable = sciUI.optDuty.isActive("Enable");

			sciUI.btnMdlDuty.setSelection(enable);

			calculateBitrateRange(sciUI.pclkBValue);

			refreshBitrateActualValue();
		}
	}

	/**
	 * Operate when select "Clock Delay" option.
	 */
	private class OptClockDelayListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// NotDelay is combo index 0 and every other item is index 1, matching
			// CmbClockDelayListener.
			if (sciUI.optClockDelay.isActive("NotDelay")) {
				sciUI.cmbClockDelay.select(0);
			} else {
				sciUI.cmbClockDelay.select(1);
			}
		}
	}

	/**
	 * Operate when select "Polarity" option.
	 */
	private class OptPolarityListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = sciUI.optPolarity.isActive("Enable");

			sciUI.btnClockPolarity.setSelection(enable);
		}
	}

	/**
	 * Operate when select "HW flow control" option.
	 */
	private class OptHWFlowCtrlListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {

			// Exactly one of the three radio buttons ends up selected; any active item other than
			// None or CTS is shown as RTS.
			if (sciUI.optHWFlow.isActive("None")) {
				sciUI.btnHWNone.setSelection(true);
				sciUI.btnHWCts.setSelection(false);
				sciUI.btnHWRtsx.setSelection(false);
			} else if (sciUI.optHWFlow.isActive("CTS")) {
				sciUI.btnHWNone.setSelection(false);
				sciUI.btnHWCts.setSelection(true);
				sciUI.btnHWRtsx.setSelection(false);
			} else {
				sciUI.btnHWNone.setSelection(false);
				sciUI.btnHWCts.setSelection(false);
				sciUI.btnHWRtsx.setSelection(true);
			}
		}
	}

	/**
	 * Operate when select "Transmit Communication Finish" option.
	 */
	private class OptTransHandleListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// The hot-track label is updated first. The combo is then matched by item name rather
			// than id, because it holds the display names that CmbTransHandleListener compares
			// against the localized messages.
			refreshHotTrack(sciUI.optTransHandle, sciUI.lblTransHotTrack);
			int index = sciUI.cmbTransHandle.indexOf(sciUI.optTransHandle.getSelection().getName());
			sciUI.cmbTransHandle.select(index);
		}
	}

	/**
	 * Operate when select "Transmit Communication Config" option.
	 */
	private class OptTransConfigListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// The combo is matched by id. When the id is not among its items (index -1), the combo
			// keeps its previous selection.
			int index = sciUI.cmbDmacTransCfg.indexOf(sciUI.optTransConfig.getSelection().getId());
			if (index != -1) {
				sciUI.cmbDmacTransCfg.select(index);
			}
		}
	}

	/**
	 * Refresh the list of the configuration combo
	 * 
	 */
	private void refreshConfigCombo(boolean transConfig, boolean dtc) {
		// Configurations are looked up for the project of the composite's allocatable, keyed by
		// the DTC or DMAC code generator id depending on dtc.
		IComponentService cmpSevice = SCISyncPlugin.getDefault().getService(IComponentService.class);
		IComponentServiceEntry serviceEntry = cmpSevice.getServiceEntry(sciUI.getAllocatable().getProject());
		Collection<IConfiguration> configList;
		if (dtc) {
			// get the list of dtc configuration
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");
		} else {
			// get the list of dmac configurations
			configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");
		}
		// transConfig picks the transmit or receive set of widgets. An empty list shows that
		// side's error decoration with a DTC or DMAC hint and clears the combo. Otherwise the
		// decoration is hidden and the combo is refilled.
		if (transConfig) {
			if (configList.isEmpty()) {
				sciUI.dmacTransCfgErr.show();
				if (dtc) {
					sciUI.dmacTransCfgErr.setDescriptionText(Messages.SCI_DTCCFGERRTIP);
				} else {
					sciUI.dmacTransCfgErr.setDescriptionText(Messages.SCI_DMACCFGERRTIP);
				}
				if (sciUI.cmbDmacTransCfg.getItemCount() != 0) {
					sciUI.cmbDmacTransCfg.removeAll();
				}
			} else {
				sciUI.dmacTransCfgErr.hide();
				String[] strConfigs = getConfigurations(configList, true);
				sciUI.cmbDmacTransCfg.setItems(strConfigs);
			}
		} else {
			if (configList.isEmpty()) {
				sciUI.dmacRecvCfgErr.show();
				if (dtc) {
					sciUI.dmacRecvCfgErr.setDescriptionText(Messages.SCI_DTCCFGERRTIP);
				} else {
					sciUI.dmacRecvCfgErr.setDescriptionText(Messages.SCI_DMACCFGERRTIP);
				}

				if (sciUI.cmbDmacRecvCfg.getItemCount() != 0) {
					sciUI.cmbDmacRecvCfg.removeAll();
				}
			} else {
				sciUI.dmacRecvCfgErr.hide();
				String[] strConfigs = getConfigurations(configList, false);
				sciUI.cmbDmacRecvCfg.setItems(strConfigs);
			}
		}
	}

	/**
	 * Returns configuration names in the collection's iteration order, one array slot per entry.
	 * Each name not yet in the transmit or receive option is registered as an enabled StaticItem
	 * whose id and name are both the configuration name. This keeps every combo entry selectable
	 * through the option, since the config combo listeners select by combo text. Items are only
	 * added here, never removed, and the option must be an Option instance for the cast to
	 * succeed.
	 */
	private String[] getConfigurations(Collection<IConfiguration> configList, boolean isTransCfg) {
		String[] strConfigs = new String[configList.size()];
		int i = 0;
		for (IConfiguration cfg : configList) {
			strConfigs[i++] = cfg.getName();

			if (isTransCfg) {
				if (!sciUI.optTransConfig.containsItem(cfg.getName())) {
					StaticItem optItem = new StaticItem();
					optItem.setEnabled(true);
					optItem.setId(cfg.getName());
					optItem.setName(cfg.getName());
					((Option) sciUI.optTransConfig).addValue(optItem);
				}
			} else {
				if (!sciUI.optRecvConfig.containsItem(cfg.getName())) {
					StaticItem optItem = new StaticItem();
					optItem.setEnabled(true);
					optItem.setId(cfg.getName());
					optItem.setName(cfg.getName());
					((Option) sciUI.optRecvConfig).addValue(optItem);
				}
			}
		}
		return strConfigs;
	}

	/**
	 * Operate when select "Receive Communication Finish" option.
	 */
	private class OptRecvHandleListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			refreshHotTrack(sciUI.optRecvHandle, sciUI.lblRecvHotTrack);
			// Receive-side counterpart of OptTransHandleListener, using the receive hot-track
			// label and handle combo.
			int index = sciUI.cmbRecvHandle.indexOf(sciUI.optRecvHandle.getSelection().getName());
			sciUI.cmbRecvHandle.select(index);
		}
	}

	/**
	 * Operate when select "Receive Communication Config" option.
	 */
	private class OptRecvConfigListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Matched by id; an id missing from the combo leaves its current selection unchanged.
			int index = sciUI.cmbDmacRecvCfg.indexOf(sciUI.optRecvConfig.getSelection().getId());
			if (index != -1) {
				sciUI.cmbDmacRecvCfg.select(index);
			}
		}
	}

	private class OptTXIPriorityListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Option ids must be "Level" followed by an integer: "Level5" becomes "5" and selects
			// combo index 5. An id without a numeric remainder makes Integer.valueOf throw
			// NumberFormatException.
			IItem val = sciUI.optTXIPriority.getSelection();

			String strIndex = val.getId().replaceAll(levelStr, "");
			sciUI.cmbTXIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptRXIPriorityListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = sciUI.optRXIPriority.getSelection();

			// Same id-to-index mapping as the TXI listener, applied to the RXI combo.
			String strIndex = val.getId().replaceAll(levelStr, "");
			sciUI.cmbRXIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptAL0PriorityListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// The AL0 option drives the ERI priority combo, using the same "Level" id mapping.
			IItem val = sciUI.optAL0Priority.getSelection();

			String strIndex = val.getId().replaceAll(levelStr, "");
			sciUI.cmbERIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptERIEnableListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// The receive-error checkbox is editable only while the ERI interrupt is enabled, so
			// both follow the same flag.
			boolean enable = sciUI.optERIEnable.isActive("Enable");

			sciUI.btnERIInterrupt.setSelection(enable);
			sciUI.btnRecvError.setEnabled(enable);
		}
	}

	private class OptTransEndListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = sciUI.optTransEnd.isActive("Enable");

			sciUI.btnTransEnd.setSelection(enable);
		}
	}

	private class OptRecvEndListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = sciUI.optRecvEnd.isActive("Enable");

			sciUI.btnRecvEnd.setSelection(enable);
		}
	}

	private class OptRecvErrListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = sciUI.optRecvErr.isActive("Enable");

			sciUI.btnRecvError.setSelection(enable);
		}
	}

	/**
	 * Operate when select PCLK socket.
	 */
	private class InputSocketClockBInputListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			// A null event is ignored. The selected socket id is recorded, and the socket's
			// default value, which must be a Double for the cast, becomes pclkBValue. No range or
			// bitrate is recomputed here.
			if (event != null) {
				sciUI.inputSocketClockB.setSelection(event.getInput().getId());

				Double frequency = (Double) event.getInputSocket().getDefaultValue();
				sciUI.pclkBValue = frequency;
			}
		}
	}

	/**
	 * Operate the listener connected to pclkB.
	 */
	private class InputSocketClockBValueListener implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {

			// A missing socket, a null value, or a value of exactly zero leaves pclkBValue and the
			// current range untouched, so the range is never rebuilt from a zero frequency.
			if (sciUI.inputSocketClockB != null) {
				Double frequency = (Double) sciUI.inputSocketClockB.getValue();
				if (frequency == null || Double.compare(frequency.doubleValue(), 0) == 0) {
					return;
				}
				sciUI.pclkBValue = frequency;
				// Order matters: the range is rebuilt first because refreshBitrateValue checks the
				// combo text against bitrateMin and bitrateMax, and refreshBitrateActualValue
				// revalidates against the same bounds.
				calculateBitrateRange(sciUI.pclkBValue);
				refreshBitrateValue(sciUI.cmbBitrate, sciUI.bitRateErr);
				refreshBitrateActualValue();
			}

		}

	}

	/**
	 * Derives bitrateMin and bitrateMax on the composite from a PCLK frequency. With duty
	 * correction off, or with no duty option, the range is frequency/65536 to frequency/4. With it
	 * on, the range is frequency/131072 to frequency*255/2048. At 32000000 the plain range is
	 * 488.28125 to 8000000, and the duty range is 244.140625 to 3984375. Both bounds are then
	 * rounded to three decimals, so 488.28125 becomes 488.281 and 244.140625 becomes 244.141.
	 */
	private void calculateBitrateRange(double frequency) {

		if (sciUI.optDuty == null) {
			sciUI.bitrateMin = frequency / 65536.0d;
			sciUI.bitrateMax = frequency / 4.0d;
		} else if (sciUI.optDuty.isActive("Enable")) {
			sciUI.bitrateMin = frequency / 131072.0d;
			sciUI.bitrateMax = frequency * 255.0d / 2048.0d;
		} else {
			sciUI.bitrateMin = frequency / 65536.0d;
			sciUI.bitrateMax = frequency / 4.0d;
		}

		// Make the values accurate to three decimal digits
		sciUI.bitrateMin = ((double) Math.round(sciUI.bitrateMin * 1000)) / 1000;
		sciUI.bitrateMax = ((double) Math.round(sciUI.bitrateMax * 1000)) / 1000;
	}

	/**
	 * When the dynamic bitrate item's input changes, the text is pushed into the combo only if it
	 * differs ignoring case, which avoids a modify event that would write it straight back. The
	 * actual value is then recomputed.
	 */
	private class BitrateItemInputListener implements IItemInputListener {
		public void inputChanged(ItemInputEvent event) {
			// Transfer the item value to the bitrate combo when it differs.
			if (!sciUI.cmbBitrate.getText().equalsIgnoreCase(sciUI.itemBitrate.getInput())) {
				sciUI.cmbBitrate.setText(sciUI.itemBitrate.getInput());
			}

			refreshBitrateActualValue();
		}
	}

	private class CmbBitrateModifyListener implements ModifyListener {

		/**
		 * Every text change, including setText calls made by the other bitrate listeners, is
		 * copied into itemBitrate and switches the option to FreeValue.
		 */
		public void modifyText(ModifyEvent e) {
			sciUI.itemBitrate.setInput(sciUI.cmbBitrate.getText());
			sciUI.optBitrate.setSelection("FreeValue");
		}

	}

	/**
	 * Status indicate the input Bitrate validation.
	 * 
	 */
	private enum TextErrorType {
		/**
		 * NOERROR means the text parsed and lies within the inclusive bounds. NOTVALID means it
		 * did not parse. NOTINRANGE means it parsed but fell outside bitrateMin to bitrateMax.
		 */
		NOERROR, NOTVALID, NOTINRANGE
	}

	/**
	 * Validation must run first because it stores the parsed text in inputBitrateValue, which the
	 * calculation and the error percentage read. The error is the achieved frequency's deviation
	 * in percent: target 9600 with 9615.385 achieved gives (15.385*100)/9600 ≈ 0.160, which
	 * "#.###" formats as "0.16". English symbols keep a dot as the decimal separator whatever the
	 * default locale.
	 */
	private void refreshBitrateActualValue() {
		if (refreshBitrateValue(sciUI.cmbBitrate, sciUI.bitRateErr) == TextErrorType.NOERROR) {
			calculateValuesForBitRate(inputBitrateValue, bitrateInfo);
			double errPercentage = ((bitrateInfo.getFreqency() - inputBitrateValue) * 100) / inputBitrateValue;
			DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));

			// "xx" is replaced in the template first, and "yy" is then replaced in the resulting
			// label text.
			sciUI.lblActualValue.setText(actualValueStr.replace("xx", df.format(bitrateInfo.getFreqency())));
			sciUI.lblActualValue.setText(sciUI.lblActualValue.getText().replace("yy", df.format(errPercentage)));

			// The label is widened to the measured width of its new text while keeping its height;
			// the GC is created on the composite and disposed right after measuring.
			GC gc = new GC(sciUI);
			sciUI.lblActualValue.setSize(gc.textExtent(sciUI.lblActualValue.getText()).x,
					sciUI.lblActualValue.getSize().y);
			gc.dispose();
			sciUI.lblActualValue.setForeground(SWTResourceManager.getColor(36));
		} else {
			// On NOTVALID or NOTINRANGE the label shows the invalid text in red, and the valid
			// range is also sent through the message service.
			sciUI.lblActualValue.setText(Messages.SCI_INVALIDSTR);
			sciUI.lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			outputBitrateRangeMessage();
		}
	}

	/**
	 * Operate when double click combo box of bitrate.
	 */
	private class CmbBitrateDoubleClickListener extends MouseAdapter {

		/**
		 * A double-click only reports the valid range; it changes neither the text nor the option.
		 */
		public void mouseDoubleClick(MouseEvent e) {// when can not input
													// correct
			outputBitrateRangeMessage();
		}
	}

	/**
	 * Operate when select LSB First button.
	 */
	private class BtnLSBFirstListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Radio buttons also fire when they become deselected, so only the button that is now
			// selected writes the option.
			if (sciUI.btnLsbfirst.getSelection()) {
				sciUI.optTransDir.setSelection("LSBFirst");
			}
		}
	}

	/**
	 * Operate when select MSB First button.
	 */
	private class BtnMSBFirstListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnMsbfirst.getSelection()) {
				sciUI.optTransDir.setSelection("MSBFirst");
			}
		}
	}

	/**
	 * Operate when the selected index of "Transfer Internal Clock" changed
	 */
	private class CmbTransClockListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Index 0 is Internal and any other index External. The bitrate text is then
			// revalidated, which also hides its error decoration while the combo is disabled.
			int selIndex = sciUI.cmbClock.getSelectionIndex();
			if (selIndex == 0) {
				sciUI.optTransClock.setSelection("Internal");
			} else {
				sciUI.optTransClock.setSelection("External");
			}

			refreshBitrateValue(sciUI.cmbBitrate, sciUI.bitRateErr);
		}
	}

	/**
	 * Operate when the selected index of "Transfer Bitrate" changed
	 */
	private class CmbBitrateListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Text for which optBitrate.getItem returns an item becomes that selection; any other
			// text is treated as a typed FreeValue.
			String bitRate = sciUI.cmbBitrate.getText();

			// If it is selected the option item
			if (sciUI.optBitrate.getItem(bitRate) == null) {
				// If not found the item, we think it is a free value.
				sciUI.optBitrate.setSelection("FreeValue");
			} else {
				sciUI.optBitrate.setSelection(bitRate);
			}
		}
	}

	/**
	 * Operate when select "Duty Correction" check.
	 */
	private class BtnDutyCorrectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnMdlDuty.getSelection()) {
				sciUI.optDuty.setSelection("Enable");
			} else {
				sciUI.optDuty.setSelection("Disable");
			}
		}
	}

	/**
	 * Operate when the selection index of "Clock Delay" changed.
	 */
	private class CmbClockDelayListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Index 0 is NotDelay and every other index is Delay, the reverse of
			// OptClockDelayListener.
			int index = sciUI.cmbClockDelay.getSelectionIndex();
			if (index == 0) {
				sciUI.optClockDelay.setSelection("NotDelay");
			} else {
				sciUI.optClockDelay.setSelection("Delay");
			}
		}
	}

	/**
	 * Operate when select "Polarity" check.
	 */
	private class BtnPolarityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnClockPolarity.getSelection()) {
				sciUI.optPolarity.setSelection("Enable");
			} else {
				sciUI.optPolarity.setSelection("Disable");
			}
		}
	}

	/**
	 * Operate when select "None" button of "Hardware Flow Control".
	 */
	private class BtnNoneHWFlowCtrlListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Acts only when this radio button is the selected one, as with the CTS and RTS
			// buttons below.
			if (sciUI.btnHWNone.getSelection()) {
				sciUI.optHWFlow.setSelection("None");
			}
		}
	}

	/**
	 * Operate when select "CTS" button of "Hardware Flow Control".
	 */
	private class BtnCtsHWFlowCtrlListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnHWCts.getSelection()) {
				sciUI.optHWFlow.setSelection("CTS");
			}
		}
	}

	/**
	 * Operate when select "RTS" button of "Hardware Flow Control".
	 */
	private class BtnRtsHWFlowCtrlListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnHWRtsx.getSelection()) {
				sciUI.optHWFlow.setSelection("RTS");
			}
		}
	}

	/**
	 * Operate when select index of "Transfer Communication Finish"
	 */
	private class CmbTransHandleListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The combo shows localized names, so the choice is recognized by comparing them with
			// the messages. Any text that is neither the ISR nor the DMAC message maps to DTC.
			int index = sciUI.cmbTransHandle.getSelectionIndex();
			String curItem = sciUI.cmbTransHandle.getItem(index);

			if (curItem.equals(Messages.SCI_ISR)) {
				sciUI.optTransHandle.setSelection("ISR");
			} else if (curItem.equals(Messages.SCI_DMAC)) {
				sciUI.optTransHandle.setSelection("DMAC");
			} else {
				sciUI.optTransHandle.setSelection("DTC");
			}
		}
	}

	/**
	 * Operate when select index of "Transfer Communication Config"
	 */
	private class CmbTransConfigListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The combo text is used as the option id. This matches because getConfigurations
			// registers each configuration with its id equal to its name.
			sciUI.optTransConfig.setSelection(sciUI.cmbDmacTransCfg.getText());
		}
	}

	/**
	 * Operate when select index of "Receive Communication Finish"
	 */
	private class CmbRecvHandleListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = sciUI.cmbRecvHandle.getSelectionIndex();
			// Same localized-name mapping as the transmit handler combo, written into the receive
			// handler option.
			String curItem = sciUI.cmbRecvHandle.getItem(index);

			if (curItem.equals(Messages.SCI_ISR)) {
				sciUI.optRecvHandle.setSelection("ISR");
			} else if (curItem.equals(Messages.SCI_DMAC)) {
				sciUI.optRecvHandle.setSelection("DMAC");
			} else {
				sciUI.optRecvHandle.setSelection("DTC");
			}
		}
	}

	/**
	 * Operate when select index of "Receive Communication Config"
	 */
	private class CmbRecvConfigListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			sciUI.optRecvConfig.setSelection(sciUI.cmbDmacRecvCfg.getText());
		}
	}

	private class CmbTXIPriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Reverse of OptTXIPriorityListener: combo index 2 becomes option id "Level2".
			int index = sciUI.cmbTXIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;

			sciUI.optTXIPriority.setSelection(strID);
		}
	}

	private class CmbRXIPriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = sciUI.cmbRXIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;

			sciUI.optRXIPriority.setSelection(strID);
		}
	}

	private class CmbAL0PriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Writes the ERI priority combo into the AL0 option, the reverse of
			// OptAL0PriorityListener.
			int index = sciUI.cmbERIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;

			sciUI.optAL0Priority.setSelection(strID);
		}
	}

	private class BtnERIEnableListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnERIInterrupt.getSelection()) {
				sciUI.optERIEnable.setSelection("Enable");
			} else {
				sciUI.optERIEnable.setSelection("Disable");
			}
		}
	}

	private class BtnTransEndListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnTransEnd.getSelection()) {
				sciUI.optTransEnd.setSelection("Enable");
			} else {
				sciUI.optTransEnd.setSelection("Disable");
			}
		}
	}

	private class BtnRecvEndListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnRecvEnd.getSelection()) {
				sciUI.optRecvEnd.setSelection("Enable");
			} else {
				sciUI.optRecvEnd.setSelection("Disable");
			}
		}
	}

	private class BtnRecvErrListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (sciUI.btnRecvError.getSelection()) {
				sciUI.optRecvErr.setSelection("Enable");
			} else {
				sciUI.optRecvErr.setSelection("Disable");
			}
		}
	}

	/**
	 * Output a dialog warning the bit rate range.
	 */
	public void outputBitrateRangeMessage() {
		// Takes the decoration text from getBitrateRange and drops everything up to its first
		// colon; with no colon, indexOf returns -1 and substring(0) keeps the whole string.
		// Splitting "488.281 ~ 8000000.000" on " ~" yields "488.281" and " 8000000.000" (leading
		// space kept). These become the two parameters of the textE_OutOfRange error message.
		String msgInfo = getBitrateRange();
		int idx = msgInfo.indexOf(':');
		msgInfo = msgInfo.substring(idx + 1).trim();

		String[] parameters = msgInfo.split(" ~");
		sciUI.messageService.sendMessage(sciUI.messageService.getErrorMessage("textE_OutOfRange", parameters));
	}

	/**
	 * Refresh the validation of bit rate input.
	 * 
	 * @param cmb
	 * @param errLabel
	 * @return specify if the input is valid
	 */
	public TextErrorType refreshBitrateValue(Combo cmb, MyControlDecoration errLabel) {
		// Side effect: the parsed number is stored in inputBitrateValue for
		// refreshBitrateActualValue. When parsing fails, that field keeps its previous value.
		TextErrorType result;
		try {
			String strValue = (cmb.getText()).trim();
			// Hex text goes through Long.decode, so "0x2580" reads as 9600. Decimal text may carry
			// a fraction, such as "9600.5". Empty or other text throws NumberFormatException and
			// lands in the catch.
			if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
				inputBitrateValue = Long.decode(strValue).doubleValue();
			} else {
				inputBitrateValue = Double.parseDouble(strValue);
			}

			// Both bounds are inclusive and come from the latest calculateBitrateRange call.
			if (sciUI.bitrateMin <= inputBitrateValue && inputBitrateValue <= sciUI.bitrateMax) {
				errLabel.hide();
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				result = TextErrorType.NOERROR;
			} else {
				errLabel.show();
				errLabel.setDescriptionText(getBitrateRange()); // Output the
																// bit rate
																// range.
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				result = TextErrorType.NOTINRANGE;
			}

		} catch (NumberFormatException e) {
			// For a disabled combo the parse error is not shown, but NOTVALID is still returned.
			if (!cmb.getEnabled()) {
				errLabel.hide();
			} else {
				errLabel.show();
				errLabel.setDescriptionText(Messages.SCI_DECHEXSTR);
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			result = TextErrorType.NOTVALID;
		}

		// A disabled combo never shows its decoration, whatever the result. The returned type and
		// the text colour set above are left as they are.
		if (!cmb.getEnabled()) {
			errLabel.hide();
		}

		return result;
	}

	/**
	 * Calculate all of the value of the bit rate option.
	 * 
	 * @param target
	 *            the bit rate.
	 * @param info
	 *            the bit rate information
	 */
	public void calculateValuesForBitRate(Double target, BitrateInfo info) {
		// initMinError is called with Double.MAX_VALUE before either calculation. The duty variant
		// is used only when the checkbox still exists, is checked and is enabled, so a checkbox
		// disabled by an external clock falls back to the plain calculation. Results are written
		// into info, using the cached pclkBValue.
		BitrateCalculation.initMinError(Double.MAX_VALUE);
		if (!sciUI.btnMdlDuty.isDisposed()) {
			if (sciUI.btnMdlDuty.getSelection() && sciUI.btnMdlDuty.getEnabled()) {
				BitrateCalculation.calculateValueWithDuty(target, info, sciUI.pclkBValue);
			} else {
				BitrateCalculation.calculateWithoutDuty(target, info, sciUI.pclkBValue);
			}
		} else {
			BitrateCalculation.calculateWithoutDuty(target, info, sciUI.pclkBValue);
		}
	}

	/**
	 * @return the bit rate range.
	 */
	private String getBitrateRange() {
		// Both bounds use three decimals and the English locale, for example "488.281 ~
		// 8000000.000", after the localized prefix. outputBitrateRangeMessage splits this string
		// on " ~", so that separator has to stay.
		String bitRateMin = String.format(Locale.ENGLISH, "%.3f", sciUI.bitrateMin);
		String bitRateMax = String.format(Locale.ENGLISH, "%.3f", sciUI.bitrateMax);
		return Messages.SCI_VALIDRANGE + bitRateMin + " ~ " + bitRateMax;
	}

	/**
	 * Getter for optTransDirectionListener.
	 * 
	 * @return optTransDirectionListener
	 */
	public IOptionSelectionListener getOptTransDirectionListener() {
		// The getters return the single instances built in the constructor.
		return optTransDirectionListener;
	}

	/**
	 * Getter for optTransClockListener.
	 * 
	 * @return optTransClockListener
	 */
	public IOptionSelectionListener getOptTransClockListener() {
		return optTransClockListener;
	}

	/**
	 * Getter for optBitrateListener.
	 * 
	 * @return optBitrateListener
	 */
	public IOptionSelectionListener getOptBitrateListener() {
		return optBitrateListener;
	}

	/**
	 * Getter for optDutyCorrectionListener.
	 * 
	 * @return optDutyCorrectionListener
	 */
	public IOptionSelectionListener getOptDutyCorrectionListener() {
		return optDutyCorrectionListener;
	}

	/**
	 * Getter for optClockDelayListener.
	 * 
	 * @return optClockDelayListener
	 */
	public IOptionSelectionListener getOptClockDelayListener() {
		return optClockDelayListener;
	}

	/**
	 * Getter for optPolarityListener.
	 * 
	 * @return optPolarityListener
	 */
	public IOptionSelectionListener getOptPolarityListener() {
		return optPolarityListener;
	}

	/**
	 * Getter for optHWFlowCtrlListener.
	 * 
	 * @return optHWFlowCtrlListener
	 */
	public IOptionSelectionListener getOptHWFlowCtrlListener() {
		return optHWFlowCtrlListener;
	}

	/**
	 * Getter for optTransHandleListener.
	 * 
	 * @return optTransHandleListener
	 */
	public IOptionSelectionListener getOptTransHandleListener() {
		return optTransHandleListener;
	}

	/**
	 * Getter for optTransConfigListener.
	 * 
	 * @return optTransConfigListener
	 */
	public IOptionSelectionListener getOptTransConfigListener() {
		return optTransConfigListener;
	}

	/**
	 * Getter for optRecvHandleListener.
	 * 
	 * @return optRecvHandleListener
	 */
	public IOptionSelectionListener getOptRecvHandleListener() {
		return optRecvHandleListener;
	}

	/**
	 * Getter for optRecvConfigListener.
	 * 
	 * @return optRecvConfigListener
	 */
	public IOptionSelectionListener getOptRecvConfigListener() {
		return optRecvConfigListener;
	}

	/**
	 * Getter for optTXIPriorityListener.
	 * 
	 * @return optTXIPriorityListener
	 */
	public IOptionSelectionListener getOptTXIPriorityListener() {
		return optTXIPriorityListener;
	}

	/**
	 * Getter for optRXIPriorityListener.
	 * 
	 * @return optRXIPriorityListener
	 */
	public IOptionSelectionListener getOptRXIPriorityListener() {
		return optRXIPriorityListener;
	}

	/**
	 * Getter for optAL0PriorityListener.
	 * 
	 * @return optAL0PriorityListener
	 */
	public IOptionSelectionListener getOptAL0PriorityListener() {
		return optAL0PriorityListener;
	}

	/**
	 * Getter for optERIEnableListener.
	 * 
	 * @return optERIEnableListener
	 */
	public IOptionSelectionListener getOptERIEnableListener() {
		return optERIEnableListener;
	}

	/**
	 * Getter for optTransEndListener.
	 * 
	 * @return optTransEndListener
	 */
	public IOptionSelectionListener getOptTransEndListener() {
		return optTransEndListener;
	}

	/**
	 * Getter for optRecvEndListener.
	 * 
	 * @return optRecvEndListener
	 */
	public IOptionSelectionListener getOptRecvEndListener() {
		return optRecvEndListener;
	}

	/**
	 * Getter for optRecvErrListener.
	 * 
	 * @return optRecvErrListener
	 */
	public IOptionSelectionListener getOptRecvErrListener() {
		return optRecvErrListener;
	}

	/**
	 * Getter for btnLSBFirstListener.
	 * 
	 * @return btnLSBFirstListener
	 */
	public SelectionAdapter getBtnLSBFirstListener() {
		return btnLSBFirstListener;
	}

	/**
	 * Getter for btnMSBFirstListener.
	 * 
	 * @return btnMSBFirstListener
	 */
	public SelectionAdapter getBtnMSBFirstListener() {
		return btnMSBFirstListener;
	}

	/**
	 * Getter for cmbTransClockListener.
	 * 
	 * @return cmbTransClockListener
	 */
	public SelectionAdapter getCmbTransClockListener() {
		return cmbTransClockListener;
	}

	/**
	 * Getter for cmbBitrateListener.
	 * 
	 * @return cmbBitrateListener
	 */
	public SelectionAdapter getCmbBitrateListener() {
		return cmbBitrateListener;
	}

	/**
	 * Getter for btnDutyCorrectionListener.
	 * 
	 * @return btnDutyCorrectionListener
	 */
	public SelectionAdapter getBtnDutyCorrectionListener() {
		return btnDutyCorrectionListener;
	}

	/**
	 * Getter for cmbClockDelayListener.
	 * 
	 * @return cmbClockDelayListener
	 */
	public SelectionAdapter getCmbClockDelayListener() {
		return cmbClockDelayListener;
	}

	/**
	 * Getter for btnPolarityListener.
	 * 
	 * @return btnPolarityListener
	 */
	public SelectionAdapter getBtnPolarityListener() {
		return btnPolarityListener;
	}

	/**
	 * Getter for btnNoneHWFlowCtrlListener.
	 * 
	 * @return btnNoneHWFlowCtrlListener
	 */
	public SelectionAdapter getBtnNoneHWFlowCtrlListener() {
		return btnNoneHWFlowCtrlListener;
	}

	/**
	 * Getter for btnCtsHWFlowCtrlListener.
	 * 
	 * @return btnCtsHWFlowCtrlListener
	 */
	public SelectionAdapter getBtnCtsHWFlowCtrlListener() {
		return btnCtsHWFlowCtrlListener;
	}

	/**
	 * Getter for btnRtsFlowCtrllistener
	 * 
	 * @return btnRtsFlowCtrllistener
	 */
	public SelectionAdapter getBtnRtsHWFlowCtrlListener() {
		return btnRtsFlowCtrllistener;
	}

	/**
	 * Getter for cmbTransHandleListener.
	 * 
	 * @return cmbTransHandleListener
	 */
	public SelectionAdapter getCmbTransHandleListener() {
		return cmbTransHandleListener;
	}

	/**
	 * Getter for cmbTransConfigListener.
	 * 
	 * @return cmbTransConfigListener
	 */
	public SelectionAdapter getCmbTransConfigListener() {
		return cmbTransConfigListener;
	}

	/**
	 * Getter for cmbRecvHandleListener.
	 * 
	 * @return cmbRecvHandleListener
	 */
	public SelectionAdapter getCmbRecvHandleListener() {
		return cmbRecvHandleListener;
	}

	/**
	 * Getter for cmbRecvConfigListener.
	 * 
	 * @return cmbRecvConfigListener
	 */
	public SelectionAdapter getCmbRecvConfigListener() {
		return cmbRecvConfigListener;
	}

	/**
	 * Getter for cmbTXIPriorityListener.
	 * 
	 * @return cmbTXIPriorityListener
	 */
	public SelectionAdapter getCmbTXIPriorityListener() {
		return cmbTXIPriorityListener;
	}

	/**
	 * Getter for cmbRXIPriorityListener.
	 * 
	 * @return cmbRXIPriorityListener
	 */
	public SelectionAdapter getCmbRXIPriorityListener() {
		return cmbRXIPriorityListener;
	}

	/**
	 * Getter for cmbAL0PriorityListener.
	 * 
	 * @return cmbAL0PriorityListener
	 */
	public SelectionAdapter getCmbAL0PriorityListener() {
		return cmbAL0PriorityListener;
	}

	/**
	 * Getter for btnERIEnableListener.
	 * 
	 * @return btnERIEnableListener
	 */
	public SelectionAdapter getBtnERIEnableListener() {
		return btnERIEnableListener;
	}

	/**
	 * Getter for btnTransEndListener.
	 * 
	 * @return btnTransEndListener
	 */
	public SelectionAdapter getBtnTransEndListener() {
		return btnTransEndListener;
	}

	/**
	 * Getter for btnRecvEndListener.
	 * 
	 * @return btnRecvEndListener
	 */
	public SelectionAdapter getBtnRecvEndListener() {
		return btnRecvEndListener;
	}

	/**
	 * Getter for btnRecvErrListener.
	 * 
	 * @return btnRecvErrListener
	 */
	public SelectionAdapter getBtnRecvErrListener() {
		return btnRecvErrListener;
	}

	/**
	 * Getter for inputSocketClockBInputListener
	 * 
	 * @return inputSocketClockBInputListener
	 */
	public IInputSocketInputListener getInputSocketClockBInputListener() {
		return inputSocketClockBInputListener;
	}

	/**
	 * Getter for inputSocketClockBValueListener
	 * 
	 * @return inputSocketClockBValueListener
	 */
	public IInputSocketValueListener getInputSocketClockBValueListener() {
		return inputSocketClockBValueListener;
	}

	/**
	 * Getter for bitrateItemInputListener
	 * 
	 * @return bitrateItemInputListener
	 */
	public IItemInputListener getBitrateItemInputListener() {
		return bitrateItemInputListener;
	}

	public ModifyListener getCmbBitrateModifyListener() {
		return cmbBitrateModifyListener;
	}

	public MouseAdapter getCmbBitrateDoubleClickListener() {
		return cmbBitrateDoubleClickListener;
	}

	/**
	 * Enables or disables the configuration label and combo of one side together; transcfg true
	 * selects the transmit side.
	 */
	protected void refreshCfgUIStatus(boolean transcfg, boolean enabled) {
		if (transcfg) {
			sciUI.cmbDmacTransCfg.setEnabled(enabled);
			sciUI.lblDmacTransCfg.setEnabled(enabled);
		} else {
			sciUI.cmbDmacRecvCfg.setEnabled(enabled);
			sciUI.lblDmacRecvCfg.setEnabled(enabled);
		}
	}

	/**
	 * ISR needs no configuration: the combo is disabled, the error decoration hidden, the option
	 * reset to its default item's id, and the list cleared. DMAC and DTC enable the combo and fill
	 * it from the matching configuration list, which may show the empty-list error.
	 */
	protected void refreshTransCfgCombo() {
		// disable the configuration combo when the finish handler is ISR
		if (sciUI.optTransHandle.isActive("ISR")) {
			refreshCfgUIStatus(true, false);
			sciUI.dmacTransCfgErr.hide();
			sciUI.optTransConfig.setSelection(sciUI.optTransConfig.getDefaultSelection().getId());

			if (sciUI.cmbDmacTransCfg.getItemCount() != 0) {
				sciUI.cmbDmacTransCfg.removeAll();
			}
		} else if (sciUI.optTransHandle.isActive("DMAC")) {
			refreshCfgUIStatus(true, true);
			refreshConfigCombo(true, false);
		} else {
			refreshCfgUIStatus(true, true);
			refreshConfigCombo(true, true);
		}
	}

	/**
	 * Shows the hot-track label, with "xxx" in the message replaced by DMAC or DTC for those
	 * handlers. For any other active item, such as ISR, the label is hidden.
	 */
	protected void refreshHotTrack(IOption option, Label hotTrack) {
		if (option.isActive("DMAC")) {
			hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
			hotTrack.setVisible(true);
		} else if (option.isActive("DTC")) {
			hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DTC"));
			hotTrack.setVisible(true);
		} else {
			hotTrack.setVisible(false);
		}
	}

	/**
	 * Receive-side counterpart of refreshTransCfgCombo, using the receive option, combo, label and
	 * error decoration.
	 */
	protected void refreshRecvCfgCombo() {
		// disable the configuration combo when the finish handler is ISR
		if (sciUI.optRecvHandle.isActive("ISR")) {
			refreshCfgUIStatus(false, false);
			sciUI.dmacRecvCfgErr.hide();
			sciUI.optRecvConfig.setSelection(sciUI.optRecvConfig.getDefaultSelection().getId());

			if (sciUI.cmbDmacRecvCfg.getItemCount() != 0) {
				sciUI.cmbDmacRecvCfg.removeAll();
			}
		} else if (sciUI.optRecvHandle.isActive("DMAC")) {
			refreshCfgUIStatus(false, true);
			refreshConfigCombo(false, false);
		} else {
			refreshCfgUIStatus(false, true);
			refreshConfigCombo(false, true);
		}
	}
}
