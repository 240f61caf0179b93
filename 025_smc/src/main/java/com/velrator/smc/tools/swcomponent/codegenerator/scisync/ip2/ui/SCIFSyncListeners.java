/*
 * Keeps the SCIF synchronous settings page's SWT widgets and its option model in step in both
 * directions. Option-selection listeners copy a newly active option item into buttons and combos,
 * and the SWT selection, modify and mouse listeners write widget changes back as option item ids.
 * All listeners are built once in the constructor and handed out by getters for the composite to
 * register. They share the composite's clock values, bitrate bounds and widgets, plus this class's
 * parsed bitrate and BitrateInfo. A clock value change recomputes the valid bitrate range, and the
 * combo text is checked against it before BitrateCalculation reports the achievable rate. The
 * ISR/DMAC/DTC handling choice decides whether the configuration combos are cleared or filled from
 * the component service's DMAC or DTC configurations.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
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

public class SCIFSyncListeners {

	/**
	 * Composite whose widget, option and numeric fields every listener and helper here reads and
	 * writes directly.
	 */
	private SCIFSyncComposite	scifUI;

	/**
	 * Model-to-widget listeners, one per option; each turns the option's active item into a button
	 * state or combo index.
	 */
	private OptTransDirectionListener optTransDirectionListener;
	private OptTransClockListener optTransClockListener;
	private OptBitrateListener optBitrateListener;
	private OptDutyCorrectionListener optDutyCorrectionListener;
	private OptTransFIFODataListener optTransFIFODataListener;
	private OptRecvFIFODataListener optRecvFIFODataListener;
	private OptLoopTestListener optLoopTestListener;
	private OptTransHandleListener optTransHandleListener;
	private OptTransConfigListener optTransConfigListener;
	private OptRecvHandleListener optRecvHandleListener;
	private OptRecvConfigListener optRecvConfigListener;
	private OptTXIPriorityListener optTXIPriorityListener;
	private OptRXIPriorityListener optRXIPriorityListener;
	private OptAL0PriorityListener optAL0PriorityListener;
	private OptTransEndListener optTransEndListener;
	private OptRecvEndListener optRecvEndListener;
	private OptRecvErrListener optRecvErrListener;

	/**
	 * Widget-to-model listeners; each turns a button state or combo index back into the option
	 * item id that the matching Opt listener reads.
	 */
	private BtnLSBFirstListener btnLSBFirstListener;
	private BtnMSBFirstListener btnMSBFirstListener;
	private CmbTransClockListener cmbTransClockListener;
	private CmbBitrateListener cmbBitrateListener;
	private BtnDutyCorrectionListener btnDutyCorrectionListener;
	private CmbTransFIFODataListener cmbTransFIFODataListener;
	private CmbRecvFIFODataListener cmbRecvFIFODataListener;
	private CmbLoopTestListener cmbLoopTestListener;
	private CmbTransHandleListener cmbTransHandleListener;
	private CmbTransConfigListener cmbTransConfigListener;
	private CmbRecvHandleListener cmbRecvHandleListener;
	private CmbRecvConfigListener cmbRecvConfigListener;
	private CmbTXIPriorityListener cmbTXIPriorityListener;
	private CmbRXIPriorityListener cmbRXIPriorityListener;
	private CmbAL0PriorityListener cmbAL0PriorityListener;
	private BtnTransEndListener btnTransEndListener;
	private BtnRecvEndListener btnRecvEndListener;
	private BtnRecvErrListener btnRecvErrListener;
	
	/**
	 * Runs when the bitrate item's free input changes, and keeps the combo text equal to it.
	 */
	private BitrateItemInputListener bitrateItemInputListener;

	/**
	 * The modify listener pushes typed combo text into the model, and the double-click listener
	 * shows the valid range.
	 */
	private CmbBitrateModifyListener cmbBitrateModifyListener;
	private CmbBitrateDoubleClickListener cmbBitrateDoubleClickListener;
	
	/**
	 * Listeners for the two clock input sockets; they keep the composite's pclkAValue and
	 * iclockValue current.
	 */
	private InputSocketClockAInputListener inputSocketClockAInputListener;
	private InputSocketClockAValueListener inputSocketClockAValueListener;
	private InputSocketIClockValueListener inputSocketIClockValueListener;
	private InputSocketIClockInputListener inputSocketIClockInputListener;
	
	/**
	 * Result holder reused on every calculateValuesForBitRate call; only its frequency is read
	 * back here.
	 */
	private BitrateInfo bitrateInfo;
	/**
	 * Last bitrate parsed from the combo; refreshBitrateValue sets it even when it is out of
	 * range, but refreshBitrateActualValue uses it only after a NOERROR result.
	 */
	private double inputBitrateValue;
	/**
	 * Template for the actual-value label; its "xx" is replaced by the achievable frequency and
	 * its "yy" by the error percentage.
	 */
	private String actualValueStr = Messages.SCI_ACTUALVALSTR;
	/**
	 * Prefix of the priority item ids, so the id "Level3" maps to combo index 3 and back.
	 */
	private static String levelStr = "Level";

	/**
	 * Outcome of refreshBitrateValue: the text parsed and is in range, the text did not parse, or
	 * it parsed but lies outside bitrateMin..bitrateMax.
	 */
	private enum TextErrorType {
		NOERROR, NOTVALID, NOTINRANGE
	}
	
	/**
	 * The composite must have created the fields these listeners touch before any event reaches
	 * them, since no listener checks them for null.
	 */
	public SCIFSyncListeners(SCIFSyncComposite scifUI) {
		this.scifUI = scifUI;
		optTransDirectionListener = new OptTransDirectionListener();
		optTransClockListener = new OptTransClockListener();
		optBitrateListener = new OptBitrateListener();
		optDutyCorrectionListener = new OptDutyCorrectionListener();
		optTransFIFODataListener = new OptTransFIFODataListener();
		optRecvFIFODataListener = new OptRecvFIFODataListener();
		optLoopTestListener = new OptLoopTestListener();
		optTransHandleListener = new OptTransHandleListener();
		optTransConfigListener = new OptTransConfigListener();
		optRecvHandleListener = new OptRecvHandleListener();
		optRecvConfigListener = new OptRecvConfigListener();
		optTXIPriorityListener = new OptTXIPriorityListener();
		optRXIPriorityListener = new OptRXIPriorityListener();
		optAL0PriorityListener = new OptAL0PriorityListener();
		optTransEndListener = new OptTransEndListener();
		optRecvEndListener = new OptRecvEndListener();
		optRecvErrListener = new OptRecvErrListener();

		btnLSBFirstListener = new BtnLSBFirstListener();
		btnMSBFirstListener = new BtnMSBFirstListener();
		cmbTransClockListener = new CmbTransClockListener();
		cmbBitrateListener = new CmbBitrateListener();
		btnDutyCorrectionListener = new BtnDutyCorrectionListener();
		cmbTransFIFODataListener = new CmbTransFIFODataListener();
		cmbRecvFIFODataListener = new CmbRecvFIFODataListener();
		cmbLoopTestListener = new CmbLoopTestListener();
		cmbTransHandleListener = new CmbTransHandleListener();
		cmbTransConfigListener = new CmbTransConfigListener();
		cmbRecvHandleListener = new CmbRecvHandleListener();
		cmbRecvConfigListener = new CmbRecvConfigListener();
		cmbTXIPriorityListener = new CmbTXIPriorityListener();
		cmbRXIPriorityListener = new CmbRXIPriorityListener();
		cmbAL0PriorityListener = new CmbAL0PriorityListener();
		btnTransEndListener = new BtnTransEndListener();
		btnRecvEndListener = new BtnRecvEndListener();
		btnRecvErrListener = new BtnRecvErrListener();
		

		bitrateItemInputListener = new BitrateItemInputListener();
		cmbBitrateModifyListener = new CmbBitrateModifyListener();
		cmbBitrateDoubleClickListener = new CmbBitrateDoubleClickListener();
		
		inputSocketClockAInputListener = new InputSocketClockAInputListener();
		inputSocketClockAValueListener = new InputSocketClockAValueListener();
		inputSocketIClockInputListener = new InputSocketIClockInputListener();
		inputSocketIClockValueListener = new InputSocketIClockValueListener();
		// A single BitrateInfo is kept for the lifetime of this object and is overwritten by each
		// calculation.
		bitrateInfo = new BitrateInfo();

	}

	/**
	 * Acts like a radio pair: exactly one of the LSB/MSB buttons ends up selected, and any active
	 * item other than LSBFirst selects MSB.
	 */
	private class OptTransDirectionListener implements
			IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (scifUI.optTransDir.isActive("LSBFirst")) {
				scifUI.btnLsbfirst.setSelection(true);
				scifUI.btnMsbfirst.setSelection(false);
			} else {
				scifUI.btnLsbfirst.setSelection(false);
				scifUI.btnMsbfirst.setSelection(true);
			}
		}
	}

	private class OptTransClockListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Internal clock is combo index 0 and enables the bitrate controls. Anything else
			// selects index 1 and disables them, because the bitrate is then not derived here.
			if (scifUI.optTransClock.isActive("Internal")) {
				scifUI.cmbClock.select(0);
				updateBitrateCtrlStatus(true);
			} else {
				scifUI.cmbClock.select(1);
				updateBitrateCtrlStatus(false);
			}
			// Revalidation runs after the enable state changes, because refreshBitrateValue hides
			// the error marker for a disabled combo, so switching to external clears any stale
			// marker.
			refreshBitrateValue(scifUI.cmbBitrate, scifUI.bitRateErr);
		}

		/**
		 * The duty-correction button is switched with the bitrate controls, which also makes
		 * calculateValuesForBitRate skip the duty path while they are disabled.
		 */
		protected void updateBitrateCtrlStatus(boolean enable) {
			scifUI.lblBitRate.setEnabled(enable);
			scifUI.cmbBitrate.setEnabled(enable);
			scifUI.lblbps.setEnabled(enable);
			scifUI.lblActualValue.setEnabled(enable);
			scifUI.btnMdlDuty.setEnabled(enable);
		}
	}

	private class OptBitrateListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = scifUI.optBitrate.getSelection();
			// indexOf returns -1 for an id that is not a combo item. SWT's Combo.select ignores an
			// out-of-range index, so the combo is left unchanged in that case.
			int index = scifUI.cmbBitrate.indexOf(val.getId());
			// For a free value, the text comes from the dynamic item's input rather than from the
			// combo's item list.
			if (val.getId().equalsIgnoreCase("FreeValue")) {
				if (val instanceof IDynamicItem) {
					String value = (((IDynamicItem) val).getInput());
					// setText raises a Modify event, which runs CmbBitrateModifyListener and
					// writes the text back into the model, so it is skipped when the text already
					// matches.
					if (!value.equals(scifUI.cmbBitrate.getText())) {
						scifUI.cmbBitrate.setText(value);
					}
				}
			} else {
				scifUI.cmbBitrate.select(index);
			}
			refreshBitrateActualValue();
		}
	}

	/**
	 * Duty correction changes the range formula, so the range is recomputed before the actual
	 * value is refreshed against it.
	 */
	private class OptDutyCorrectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = scifUI.optDuty.isActive("Enable");
			scifUI.btnMdlDuty.setSelection(enable);
			calculateBitrateRange(scifUI.pclkAValue);
			refreshBitrateActualValue();
		}
	}

	private class OptTransFIFODataListener implements
			IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = scifUI.optTransFIFOData.getSelection();
			// The ids follow the form "Num<n>", and n is the combo index itself, so "Num0" selects
			// the first entry; an id in any other form makes parseInt throw NumberFormatException.
			int index = Integer.parseInt(val.getId().replace("Num",
					""));
		   scifUI.cmbTransFIFOData.select(index);
		}
	}

	private class OptRecvFIFODataListener implements
			IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = scifUI.optRecvFIFOData.getSelection();
			int index = Integer.parseInt(val.getId().replace("Num",
					""));
			// Unlike transmit, receive ids are 1-based, so "Num1" selects index 0;
			// CmbRecvFIFODataListener adds the 1 back.
			scifUI.cmbRecvFIFOData.select(index - 1);
		}
	}

	private class OptLoopTestListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Index 1 means Enable and index 0 means anything else, mirroring CmbLoopTestListener.
			if (scifUI.optLoopTest.isActive("Enable")) {
				scifUI.cmbLoopTest.select(1);
			} else {
				scifUI.cmbLoopTest.select(0);
			}
		}
	}

	private class OptTransHandleListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The hot-track label is refreshed first so that it reflects DMAC/DTC before the combo
			// is moved.
			refreshHotTrack(scifUI.optTransHandle, scifUI.lblTransHotTrack);
			// The combo is matched by the item's name, whereas the config listeners match by id.
			int index = scifUI.cmbTransHandle.indexOf(scifUI.optTransHandle
					.getSelection().getName());
			scifUI.cmbTransHandle.select(index);
		}
	}

	private class OptTransConfigListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int index = scifUI.cmbDmacTransCfg.indexOf(scifUI.optTransConfig
					.getSelection().getId());
			// The config combo may not hold the id, for example after an ISR switch emptied it, so
			// the current combo selection is kept then.
			if (index != -1) {
				scifUI.cmbDmacTransCfg.select(index);
			}
		}
	}

	/**
	 * Fills the transmit or receive configuration combo with the DTC (dtc true) or DMAC
	 * configurations of the allocatable's project. An empty list shows the error decoration with a
	 * DTC- or DMAC-specific tip and clears the combo.
	 */
	private void refreshConfigCombo(boolean transConfig, boolean dtc) {
		IComponentService cmpSevice = SCISyncPlugin.getDefault().getService(
				IComponentService.class);
		IComponentServiceEntry serviceEntry = cmpSevice.getServiceEntry(
				scifUI.getAllocatable().getProject());
		Collection<IConfiguration> configList;
		if (dtc)
			configList = serviceEntry
					.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");
		else
			configList = serviceEntry
					.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");
		if (transConfig) {
			if (configList.isEmpty()) {
				scifUI.dmacTransCfgErr.show();
				scifUI.dmacTransCfgErr
						.setDescriptionText(dtc ? Messages.SCI_DTCCFGERRTIP : Messages.SCI_DMACCFGERRTIP);
				if (scifUI.cmbDmacTransCfg.getItemCount() != 0)
					scifUI.cmbDmacTransCfg.removeAll();
			} else {
				scifUI.dmacTransCfgErr.hide();
				// getConfigurations also registers every name as an option item, so the combo text
				// chosen later can be selected in the option.
				String[] strConfigs = getConfigurations(configList, true);
				scifUI.cmbDmacTransCfg.setItems(strConfigs);
			}
		} else {
			if (configList.isEmpty()) {
				scifUI.dmacRecvCfgErr.show();
				scifUI.dmacRecvCfgErr
						.setDescriptionText(dtc ? Messages.SCI_DTCCFGERRTIP : Messages.SCI_DMACCFGERRTIP);
				if (scifUI.cmbDmacRecvCfg.getItemCount() != 0)
					scifUI.cmbDmacRecvCfg.removeAll();
			} else {
				scifUI.dmacRecvCfgErr.hide();
				String[] strConfigs = getConfigurations(configList, false);
				scifUI.cmbDmacRecvCfg.setItems(strConfigs);
			}
		}
	}

	/**
	 * Returns configuration names in the collection's iteration order. As a side effect it adds a
	 * StaticItem whose id and name are the configuration name to the transmit or receive config
	 * option, unless an item with that name is present. Items are only added here, never removed.
	 */
	private String[] getConfigurations(Collection<IConfiguration> configList,
			boolean isTransCfg) {
		String[] strConfigs = new String[configList.size()];
		int i = 0;
		for (IConfiguration cfg : configList) {
			strConfigs[i++] = cfg.getName();
			if (isTransCfg) {
				// The containsItem check keeps repeated refreshes from adding the same
				// configuration twice.
				if (!scifUI.optTransConfig.containsItem(cfg.getName())) {
					StaticItem optItem = new StaticItem();
					optItem.setEnabled(true);
					optItem.setId(cfg.getName());
					optItem.setName(cfg.getName());
					((Option) scifUI.optTransConfig).addValue(optItem);
				}
			} else {
				if (!scifUI.optRecvConfig.containsItem(cfg.getName())) {
					StaticItem optItem = new StaticItem();
					optItem.setEnabled(true);
					optItem.setId(cfg.getName());
					optItem.setName(cfg.getName());
					((Option) scifUI.optRecvConfig).addValue(optItem);
				}
			}
		}
		return strConfigs;
	}

	private class OptRecvHandleListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Same flow as the transmit handle listener, applied to the receive widgets.
			refreshHotTrack(scifUI.optRecvHandle, scifUI.lblRecvHotTrack);
			int index = scifUI.cmbRecvHandle.indexOf(scifUI.optRecvHandle
					.getSelection().getName());
			scifUI.cmbRecvHandle.select(index);
		}
	}

	private class OptRecvConfigListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			int index = scifUI.cmbDmacRecvCfg.indexOf(scifUI.optRecvConfig
					.getSelection().getId());
			// Same -1 guard as the transmit side: an id missing from the combo leaves the combo as
			// it is.
			if (index != -1) {
				scifUI.cmbDmacRecvCfg.select(index);
			}
		}
	}

	private class OptTXIPriorityListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = scifUI.optTXIPriority.getSelection();
			// Stripping the prefix turns "Level5" into "5", which becomes combo index 5; levelStr
			// holds no regex metacharacters, so replaceAll acts as a literal replace.
			String strIndex = val.getId().replaceAll(levelStr,
					"");
			scifUI.cmbTXIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptRXIPriorityListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem val = scifUI.optRXIPriority.getSelection();
			String strIndex = val.getId().replaceAll(levelStr,
					"");
			scifUI.cmbRXIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptAL0PriorityListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The AL0 option drives the cmbERIPriority combo, and CmbAL0PriorityListener maps it
			// back.
			IItem val = scifUI.optAL0Priority.getSelection();
			String strIndex = val.getId().replaceAll(levelStr,
					"");
			scifUI.cmbERIPriority.select(Integer.valueOf(strIndex));
		}
	}

	private class OptTransEndListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Any active item other than Enable clears the check button.
			boolean enable = scifUI.optTransEnd.isActive("Enable");
			scifUI.btnTransEnd.setSelection(enable);
		}
	}

	private class OptRecvEndListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = scifUI.optRecvEnd.isActive("Enable");
			scifUI.btnRecvEnd.setSelection(enable);
		}
	}

	private class OptRecvErrListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			boolean enable = scifUI.optRecvErr.isActive("Enable");
			scifUI.btnRecvError.setSelection(enable);
		}
	}

	private class InputSocketClockAInputListener implements
	IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				scifUI.inputSocketClockA.setSelection(event.getInput().getId());
				// The cast assumes the socket's default value is a Double; a value of another type
				// would throw ClassCastException.
				Double frequency = (Double) event.getInputSocket()
						.getDefaultValue();
				scifUI.pclkAValue = frequency;
			}
		}
	}

	private class InputSocketClockAValueListener implements
			IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null or zero clock is ignored, keeping the previous pclkAValue and bitrate range.
			if (scifUI.inputSocketClockA != null) {
				Double frequency = (Double) scifUI.inputSocketClockA.getValue();
				if (frequency != null && Double.compare(frequency, 0) != 0) {
					scifUI.pclkAValue = frequency;
					// The range is recomputed before the combo text is revalidated against it. The
					// actual-value label is not touched on this path.
					calculateBitrateRange(scifUI.pclkAValue);
					refreshBitrateValue(scifUI.cmbBitrate,scifUI.bitRateErr);
				}
			}
		}
	}

	private class InputSocketIClockInputListener implements
	IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				scifUI.inputSocketIClock.setSelection(event.getInput().getId());
				Double frequency = (Double) event.getInputSocket()
				.getDefaultValue();
				scifUI.iclockValue = frequency;
			}
		}
	}

	private class InputSocketIClockValueListener implements
			IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (scifUI.inputSocketIClock != null) {
				Double frequency = (Double) scifUI.inputSocketIClock.getValue();
				// Only iclockValue is updated; no range or bitrate work follows for this clock.
				if (frequency != null && Double.compare(frequency, 0) != 0) {
					scifUI.iclockValue = frequency;
				}
			}
		}
	}

	/**
	 * Derives the valid bitrate bounds from the clock frequency, using the duty option rather than
	 * the button. With duty: min = f/131072 and max = f*255/2048. Without duty: min = f/65536 and
	 * max = f/4. At f = 32,000,000 duty off gives 488.281 to 8,000,000, and duty on gives 244.141
	 * to 3,984,375.
	 */
	private void calculateBitrateRange(double frequency) {
		if (scifUI.optDuty.isActive("Enable")) {
			scifUI.bitrateMin = frequency / (64 * 32 * 64);
			scifUI.bitrateMax = frequency * 255 / (32 * 64);
		} else {
			scifUI.bitrateMin = frequency / (64 * 1024);
			scifUI.bitrateMax = frequency / 4;
		}

		// Rounding both bounds to three decimals matches the "%.3f" shown by getBitrateRange, so a
		// value typed from the displayed range passes the inclusive check.
		scifUI.bitrateMin = Math.round(scifUI.bitrateMin * 1000) / 1000.0;
		scifUI.bitrateMax = Math.round(scifUI.bitrateMax * 1000) / 1000.0;
	}


	private class BitrateItemInputListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// The text is compared ignoring case and set only when it differs, which avoids the
			// Modify event that setText would raise.
			if (!scifUI.cmbBitrate.getText().equalsIgnoreCase(
					scifUI.itemBitrate.getInput())) {
				scifUI.cmbBitrate.setText(scifUI.itemBitrate.getInput());
			}
			refreshBitrateActualValue();
		}

	}

	private class CmbBitrateModifyListener implements ModifyListener {

		@Override
		public void modifyText(ModifyEvent e) {
			// Any text change, typed or set in code, becomes the free-value input and selects
			// FreeValue. A preset chosen from the list is then reselected by CmbBitrateListener's
			// selection handling.
			scifUI.itemBitrate.setInput(scifUI.cmbBitrate.getText());
			scifUI.optBitrate.setSelection("FreeValue");
		}
	}
	
	 /**
	  * On NOERROR it asks BitrateCalculation for the achievable rate and shows it with the
	  * relative error. Any other result shows the invalid text in red and sends the out-of-range
	  * message.
	  */
	 private void refreshBitrateActualValue() {
			if (refreshBitrateValue(scifUI.cmbBitrate, scifUI.bitRateErr) == TextErrorType.NOERROR) {
				calculateValuesForBitRate(inputBitrateValue, bitrateInfo);
				// Percent error is 100*(actual - target)/target, so a target of 9600 with an
				// actual 9615.385 gives about 0.16.
				double errPercentage = 100* (bitrateInfo.getFreqency() - inputBitrateValue)
						/ (inputBitrateValue);
				// English symbols force '.' as the decimal separator whatever the default locale
				// is, and "#.###" drops trailing zeros.
				DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(
						Locale.ENGLISH));
				// Placeholders are replaced in two steps: "xx" from the template, then "yy" in the
				// text already set on the label.
				scifUI.lblActualValue.setText(actualValueStr.replace("xx",df.format(bitrateInfo
						.getFreqency())));
				scifUI.lblActualValue.setText(scifUI.lblActualValue.getText().replace("yy",df.format(errPercentage)));
				// The label is widened to the measured text width so that longer values are not
				// clipped. The GC holds a native resource, so it is disposed right after
				// measuring.
				GC gc = new GC(scifUI);
				scifUI.lblActualValue.setSize(gc.textExtent(scifUI.lblActualValue.getText()).x, scifUI.lblActualValue.getSize().y);
				gc.dispose();
				scifUI.lblActualValue.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));
			} else {
				scifUI.lblActualValue.setText(Messages.SCI_INVALIDSTR);
				scifUI.lblActualValue.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_RED));
				// This message goes out for both NOTVALID and NOTINRANGE results, although the
				// message names the range.
				outputBitrateRangeMessage();
			}
		}
	 
	private class CmbBitrateDoubleClickListener extends MouseAdapter {

		public void mouseDoubleClick(MouseEvent e) {
			// Double-clicking the bitrate combo shows the current valid range as an error message
			// on demand.
			outputBitrateRangeMessage();
		}
	}

	private class BtnLSBFirstListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Deselecting a radio button also raises a selection event in SWT. Acting only on the
			// selected button stops the pair from writing twice.
			if (scifUI.btnLsbfirst.getSelection())
				scifUI.optTransDir.setSelection("LSBFirst");
		}
	}

	private class BtnMSBFirstListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (scifUI.btnMsbfirst.getSelection())
				scifUI.optTransDir.setSelection("MSBFirst");
		}
	}

	private class CmbTransClockListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int selIndex = scifUI.cmbClock.getSelectionIndex();
			// Index 0 maps to Internal, and any other index, including -1 for no selection, maps
			// to External.
			if (selIndex == 0) {
				scifUI.optTransClock.setSelection("Internal");
			} else {
				scifUI.optTransClock.setSelection("External");
			}
		}
	}

	private class CmbBitrateListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			String bitRate = scifUI.cmbBitrate.getText();
			// Text that matches no option item is a custom rate and selects FreeValue; otherwise
			// the text itself is the item id.
			if (scifUI.optBitrate.getItem(bitRate) == null) {
				scifUI.optBitrate.setSelection("FreeValue");
			} else {
				scifUI.optBitrate.setSelection(bitRate);
			}
		}
	}

	private class BtnDutyCorrectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The button state maps straight to Enable or Disable, and OptDutyCorrectionListener
			// then recomputes the range.
			if (scifUI.btnMdlDuty.getSelection())
				scifUI.optDuty.setSelection("Enable");
			else
				scifUI.optDuty.setSelection("Disable");
		}
	}

	private class CmbTransFIFODataListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = scifUI.cmbTransFIFOData.getSelectionIndex();
			// The combo index becomes the id directly, so index 2 gives "Num2", matching
			// OptTransFIFODataListener.
			String itemID = "Num" + index;
			scifUI.optTransFIFOData.setSelection(itemID);
		}
	}

	private class CmbRecvFIFODataListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = scifUI.cmbRecvFIFOData.getSelectionIndex();
			// Receive ids are 1-based, so index 0 gives "Num1".
			String itemID = "Num" + (index + 1);
			scifUI.optRecvFIFOData.setSelection(itemID);
		}
	}

	private class CmbLoopTestListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int selIndex = scifUI.cmbLoopTest.getSelectionIndex();
			if (selIndex == 0) {
				scifUI.optLoopTest.setSelection("Disable");
			} else {
				scifUI.optLoopTest.setSelection("Enable");
			}
		}
	}

	private class CmbTransHandleListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = scifUI.cmbTransHandle.getSelectionIndex();
			// Index 0 means ISR and 1 means DMAC; any other index means DTC.
			if (index == 0) {
				scifUI.optTransHandle.setSelection("ISR");
			} else if (1 == index) {
				scifUI.optTransHandle.setSelection("DMAC");
			} else {
				scifUI.optTransHandle.setSelection("DTC");
			}
		}
	}

	private class CmbTransConfigListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The combo text is a configuration name, and getConfigurations registered that same
			// name as an item id.
			scifUI.optTransConfig.setSelection(scifUI.cmbDmacTransCfg.getText());
		}
	}

	private class CmbRecvHandleListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = scifUI.cmbRecvHandle.getSelectionIndex();
			// Same index mapping as the transmit handle combo.
			if (index == 0) {
				scifUI.optRecvHandle.setSelection("ISR");
			} else if (1 == index) {
				scifUI.optRecvHandle.setSelection("DMAC");
			} else {
				scifUI.optRecvHandle.setSelection("DTC");
			}
		}
	}

	private class CmbRecvConfigListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Same name-as-id selection as the transmit config combo.
			scifUI.optRecvConfig.setSelection(scifUI.cmbDmacRecvCfg.getText());
		}
	}

	private class CmbTXIPriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Index 3 becomes "Level3", the reverse of OptTXIPriorityListener.
			int index = scifUI.cmbTXIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;
			scifUI.optTXIPriority.setSelection(strID);
		}
	}

	private class CmbRXIPriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			int index = scifUI.cmbRXIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;
			scifUI.optRXIPriority.setSelection(strID);
		}
	}

	private class CmbAL0PriorityListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The ERI combo writes into the AL0 option, the reverse of OptAL0PriorityListener.
			int index = scifUI.cmbERIPriority.getSelectionIndex();
			String strID = String.valueOf(index);
			strID = levelStr + strID;
			scifUI.optAL0Priority.setSelection(strID);
		}
	}

	private class BtnTransEndListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// The check state maps to Enable or Disable, which the matching Opt listener maps back
			// to the button.
			if (scifUI.btnTransEnd.getSelection())
				scifUI.optTransEnd.setSelection("Enable");
			else
				scifUI.optTransEnd.setSelection("Disable");
		}
	}

	private class BtnRecvEndListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (scifUI.btnRecvEnd.getSelection())
				scifUI.optRecvEnd.setSelection("Enable");
			else
				scifUI.optRecvEnd.setSelection("Disable");
		}
	}

	private class BtnRecvErrListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			if (scifUI.btnRecvError.getSelection())
				scifUI.optRecvErr.setSelection("Enable");
			else
				scifUI.optRecvErr.setSelection("Disable");
		}
	}
	
	/**
	 * Builds the out-of-range error from the range text. Everything up to the first ':' is dropped
	 * (the whole text is kept if there is none), and the rest is split on " ~". For "488.281 ~
	 * 8000000.000" the parameters are "488.281" and " 8000000.000", the second keeping its leading
	 * space.
	 */
	public void outputBitrateRangeMessage() {
		String msgInfo = getBitrateRange();
		int idx = msgInfo.indexOf(':');
		msgInfo = msgInfo.substring(idx + 1).trim();
		String[] parameters = msgInfo.split(" ~");
		scifUI.messageService.sendMessage(scifUI.messageService
				.getErrorMessage("textE_OutOfRange",
						parameters));
	}

	 /**
	  * Parses the combo text and checks it against the inclusive bitrateMin..bitrateMax range,
	  * updating the error decoration and text colour. inputBitrateValue is stored even when out of
	  * range.
	  */
	 public TextErrorType refreshBitrateValue(Combo cmb,MyControlDecoration errLabel) {
			TextErrorType result;
			try {
				String strValue = cmb.getText().trim();
				// Text starting with "0x" or "0X" is read as a hexadecimal integer, so "0x2580"
				// gives 9600. Other text goes to parseDouble, which also takes forms such as
				// "9.6e3".
				if ((strValue.startsWith("0x")) || (strValue.startsWith("0X")))
					inputBitrateValue = Long.decode(strValue).doubleValue();
				else
					inputBitrateValue = Double.parseDouble(strValue);
				// "NaN" parses but fails both comparisons, so it is reported as NOTINRANGE rather
				// than NOTVALID.
				if ((scifUI.bitrateMin <= inputBitrateValue)
						&& (inputBitrateValue <= scifUI.bitrateMax)) {
					errLabel.hide();
					cmb.setForeground(SWTResourceManager
							.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERROR;
				} else {
					errLabel.show();
					errLabel.setDescriptionText(getBitrateRange());
					cmb.setForeground(SWTResourceManager
							.getColor(SWT.COLOR_RED));
					result = TextErrorType.NOTINRANGE;
				}

			} catch (NumberFormatException e) {
				// A disabled combo keeps its colour and shows no marker, while an enabled one
				// turns red with the decimal/hex hint.
				if (!cmb.getEnabled()) 
					errLabel.hide();
				else {
					errLabel.show();
					errLabel.setDescriptionText(Messages.SCI_DECHEXSTR);
					cmb.setForeground(SWTResourceManager
							.getColor(SWT.COLOR_RED));
				}
				result = TextErrorType.NOTVALID;
			}
			// Whatever the result, a disabled combo never shows the marker, but the returned type
			// still reflects the text, so callers treat it the same.
			if (!cmb.getEnabled())
				errLabel.hide();
			return result;
		}

		/**
		 * The duty calculation is used only when the duty button is both selected and enabled, so
		 * an external clock, which disables the button, always uses the plain calculation.
		 */
		public void calculateValuesForBitRate(Double target,
				BitrateInfo info) {
			// initMinError(Double.MAX_VALUE) is called before every calculation, so each run
			// starts from that seed.
			BitrateCalculation.initMinError(Double.MAX_VALUE);
			if (scifUI.btnMdlDuty.getSelection()
					&& scifUI.btnMdlDuty.getEnabled()) {
				BitrateCalculation.calculateValueWithDuty(target, info,
						scifUI.pclkAValue);
			}else {
				BitrateCalculation.calculateWithoutDuty(target, info,
						scifUI.pclkAValue);
			}
		}
		
		/**
		 * Both bounds are formatted with three decimals in English notation, for example prefix +
		 * "488.281 ~ 8000000.000". outputBitrateRangeMessage depends on the " ~" separator.
		 */
		private String getBitrateRange() {
			String bitRateMin = String.format(Locale.ENGLISH, "%.3f", scifUI.bitrateMin);
			String bitRateMax = String.format(Locale.ENGLISH, "%.3f", scifUI.bitrateMax);
			return Messages.SCI_VALIDRANGE + bitRateMin + " ~ " + bitRateMax;
		}

	/**
	 * Each getter returns the single instance built in the constructor, so a listener added
	 * through a getter can be removed with the same getter.
	 */
	public IOptionSelectionListener getOptTransDirectionListener() {
		return optTransDirectionListener;
	}

	public IOptionSelectionListener getOptTransClockListener() {
		return optTransClockListener;
	}

	public IOptionSelectionListener getOptBitrateListener() {
		return optBitrateListener;
	}

	public IOptionSelectionListener getOptDutyCorrectionListener() {
		return optDutyCorrectionListener;
	}

	public IOptionSelectionListener getOptTransFIFODataListener() {
		return optTransFIFODataListener;
	}

	public IOptionSelectionListener getOptRecvFIFODataListener() {
		return optRecvFIFODataListener;
	}

	public IOptionSelectionListener getOptLoopTestListener() {
		return optLoopTestListener;
	}

	public IOptionSelectionListener getOptTransHandleListener() {
		return optTransHandleListener;
	}

	public IOptionSelectionListener getOptTransConfigListener() {
		return optTransConfigListener;
	}

	public IOptionSelectionListener getOptRecvHandleListener() {
		return optRecvHandleListener;
	}

	public IOptionSelectionListener getOptRecvConfigListener() {
		return optRecvConfigListener;
	}

	public IOptionSelectionListener getOptTXIPriorityListener() {
		return optTXIPriorityListener;
	}

	public IOptionSelectionListener getOptRXIPriorityListener() {
		return optRXIPriorityListener;
	}

	public IOptionSelectionListener getOptAL0PriorityListener() {
		return optAL0PriorityListener;
	}

	public IOptionSelectionListener getOptTransEndListener() {
		return optTransEndListener;
	}

	public IOptionSelectionListener getOptRecvEndListener() {
		return optRecvEndListener;
	}

	public IOptionSelectionListener getOptRecvErrListener() {
		return optRecvErrListener;
	}

	public SelectionAdapter getBtnLSBFirstListener() {
		return btnLSBFirstListener;
	}

	public SelectionAdapter getBtnMSBFirstListener() {
		return btnMSBFirstListener;
	}

	public SelectionAdapter getCmbTransClockListener() {
		return cmbTransClockListener;
	}

	public SelectionAdapter getCmbBitrateListener() {
		return cmbBitrateListener;
	}

	public SelectionAdapter getBtnDutyCorrectionListener() {
		return btnDutyCorrectionListener;
	}

	public SelectionAdapter getCmbTransFIFODataListener() {
		return cmbTransFIFODataListener;
	}

	public SelectionAdapter getCmbRecvFIFODataListener() {
		return cmbRecvFIFODataListener;
	}

	public SelectionAdapter getCmbLoopTestListener() {
		return cmbLoopTestListener;
	}

	public SelectionAdapter getCmbTransHandleListener() {
		return cmbTransHandleListener;
	}

	public SelectionAdapter getCmbTransConfigListener() {
		return cmbTransConfigListener;
	}

	public SelectionAdapter getCmbRecvHandleListener() {
		return cmbRecvHandleListener;
	}

	public SelectionAdapter getCmbRecvConfigListener() {
		return cmbRecvConfigListener;
	}

	public SelectionAdapter getCmbTXIPriorityListener() {
		return cmbTXIPriorityListener;
	}

	public SelectionAdapter getCmbRXIPriorityListener() {
		return cmbRXIPriorityListener;
	}

	public SelectionAdapter getCmbAL0PriorityListener() {
		return cmbAL0PriorityListener;
	}

	public SelectionAdapter getBtnTransEndListener() {
		return btnTransEndListener;
	}

	public SelectionAdapter getBtnRecvEndListener() {
		return btnRecvEndListener;
	}

	public SelectionAdapter getBtnRecvErrListener() {
		return btnRecvErrListener;
	}

	public IInputSocketInputListener getInputSocketClockAInputListener() {
		return inputSocketClockAInputListener;
	}

	public IInputSocketValueListener getInputSocketClockAValueListener() {
		return inputSocketClockAValueListener;
	}
	
	public IInputSocketInputListener getInputSocketIClockInputListener() {
		return inputSocketIClockInputListener;
	}
	
	public IInputSocketValueListener getInputSocketIClockValueListener() {
		return inputSocketIClockValueListener;
	}
	
	
	public IItemInputListener getBitrateItemInputListener() {
		return bitrateItemInputListener;
	}

	public ModifyListener getCmbBitrateModifyListener() {
		return cmbBitrateModifyListener;
	}
	
	public MouseAdapter getCmbBitrateDoubleClickListener() {
		return cmbBitrateDoubleClickListener;
	}

	/*
	 * enable or disable the DMAC/DTC configuration controls
	 */
	protected void refreshCfgUIStatus(boolean transcfg, boolean enabled) {
		// The flag picks the transmit combo and label pair when true and the receive pair when
		// false.
		if (transcfg) {
			scifUI.cmbDmacTransCfg.setEnabled(enabled);
			scifUI.lblDmacTransCfg.setEnabled(enabled);
		} else {
			scifUI.cmbDmacRecvCfg.setEnabled(enabled);
			scifUI.lblDmacRecvCfg.setEnabled(enabled);
		}
	}

	protected void refreshTransConfigCombo() {
		// ISR needs no transfer configuration, so the controls are disabled, the error hidden, the
		// option reset to its default item and the combo emptied.
		if (scifUI.optTransHandle.isActive("ISR")) {
			refreshCfgUIStatus(true, false);
			scifUI.dmacTransCfgErr.hide();
			scifUI.optTransConfig.setSelection(scifUI.optTransConfig
					.getDefaultSelection().getId());
			if (scifUI.cmbDmacTransCfg.getItemCount() != 0)
				scifUI.cmbDmacTransCfg.removeAll();
		} else if (scifUI.optTransHandle.isActive("DMAC")) {
			refreshCfgUIStatus(true, true);
			refreshConfigCombo(true, false);
		} else {
			refreshCfgUIStatus(true, true);
			refreshConfigCombo(true, true);
		}
	}

	protected void refreshRecvConfigCombo() {
		// Same branching as refreshTransConfigCombo, applied to the receive widgets and option.
		if (scifUI.optRecvHandle.isActive("ISR")) {
			refreshCfgUIStatus(false, false);
			scifUI.dmacRecvCfgErr.hide();
			scifUI.optRecvConfig.setSelection(scifUI.optRecvConfig
					.getDefaultSelection().getId());
			if (scifUI.cmbDmacRecvCfg.getItemCount() != 0)
				scifUI.cmbDmacRecvCfg.removeAll();
		} else if (scifUI.optRecvHandle.isActive("DMAC")) {
			refreshCfgUIStatus(false, true);
			scifUI.cmbDmacRecvCfg.setEnabled(true);
			refreshConfigCombo(false, false);
		} else {
			refreshCfgUIStatus(false, true);
			scifUI.cmbDmacRecvCfg.setEnabled(true);
			refreshConfigCombo(false, true);
		}
	}

	/**
	 * DMAC or DTC shows the label, with "xxx" in the template replaced by that name. Any other
	 * active item, such as ISR, hides it.
	 */
	protected void refreshHotTrack(IOption option, Label hotTrack) {
		if (option.isActive("DMAC")) {
			hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx",
					"DMAC"));
			hotTrack.setVisible(true);
		} else if (option.isActive("DTC")) {
			hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx",
					"DTC"));
			hotTrack.setVisible(true);
		} else
			hotTrack.setVisible(false);
	}

}
