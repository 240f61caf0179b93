package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * ELC link GUI class
 */
public class ELCLinkComposite extends AbstractELCLinkComposite {

	/**
	 * Reacts to outside changes of the SrcCfg option; updateSrcConfig rebuilds the source
	 * configuration list and cascades to the source resource, events and source enabling.
	 */
	protected class SrcCfgOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateSrcConfig();
		}
	}

	protected class SrcEvtOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Only mirrors the selected event onto cmbSrcEvt; the event list itself is rebuilt by
			// updateSrcConfig.
			Constants.optComboSelectionChanged(optSrcEvt, cmbSrcEvt);
		}
	}

	/**
	 * The order matters: the resource list is derived from the chosen configuration, and the
	 * operation list from the chosen resource.
	 */
	protected class DesCfgOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateDesConfig();
			updateDesResource();
			updateDesOperation();
		}
	}

	/**
	 * A new destination resource can switch between interrupt and non-interrupt targets, so the
	 * priority, the allowed sources and the parent's ELSR interrupt enables are all recomputed.
	 */
	protected class DesResOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.optSelectionChanged(optDesRes, cmbDesRes);
			updateDesOperation();
			updatePriority();
			updateSrcConfig();
			updateIntOptions();
		}
	}

	protected class DesOpOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			Constants.optComboSelectionChanged(optDesOp, cmbDesOp);
			// On the port tab the buffer-overwrite check box is usable only while the DesOp option
			// reports "PortGrpIn-" as active.
			if (tabType.equals("PORTTAB")) {
				chkBufOvr.setEnabled(optDesOp.isActive("PortGrpIn-"));
			}
			// Locks or unlocks the source widgets, depending on whether the chosen operation is a
			// port-input one.
			disableSources();
		}
	}

	protected class PriOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The combo is matched by display name, not id; the id is then copied into the
			// parent's interrupt priority options that this link enables.
			String item = optPri.getSelection().getName();
			cmbPri.select(cmbPri.indexOf(item));
			updatePriOptions(optPri.getSelection().getId());
		}
	}

	/**
	 * Validates the port first, then rebuilds the pin widgets for its type and the operations for
	 * that port and pin. Sources are rebuilt last because a single-pin port drops "DOC" from the
	 * allowed sources.
	 */
	protected class DesPortOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateDesPort();
			updateDesPin();
			updateDesOperation();
			updateSrcConfig();
		}
	}

	protected class DesPinOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String portId = optDesPort.getSelection().getId();
			// With no port selected there are no pin widgets to update, so the event is ignored.
			if (portId.equals("NIL")) {
				return;
			}
			if (optDesPin.isActive("NIL")) {
				cmbDesPin.select(-1);
				return;
			}
			// Single-pin ports use a plain selectable list, while group ports hold a comma-joined
			// pin set. That set is shown as text and its check boxes are re-ticked from the stored
			// name.
			if (portTypes.get(portId).startsWith("PortPin")) {
				Constants.optComboSelectionChanged(optDesPin, cmbDesPin);
			} else {
				String text = optDesPin.getSelection().getName();
				cmbDesPin.setText(text);
				restorePinCheckItems();
			}
			updateDesOperation();
		}
	}

	protected class BufOvrOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkBufOvr.setSelection(optBufOvr.isActive("Enable"));
		}
	}

	/**
	 * Only passes parent and style to the base composite; all option wiring happens in
	 * initializeOption.
	 */
	public ELCLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Loads the link's lookup tables and options and fills the static combo lists. It then fires
	 * and registers the option listeners, skipping those that belong to the other tab type.
	 */
	@Override
	protected void initializeOption() {

		// The parent allocatable is the ELC module; its project locates the service entry that
		// supplies every configuration queried below.
		elcAlloc = getAllocatable().getParent();
		serviceEntry = Constants.getServiceEntry(elcAlloc.getProject());

		// Get internal ELC informations
		AbstractELC elc = (AbstractELC) getAllocatable().getParent();
		srcInfo = elc.getSrcInfo();
		desInfo = elc.getDesInfo();
		desOps = elc.getDesOps();

		// Both lists must be filled before any listener runs, since the source and destination
		// filters read them.
		getAllElcSources();
		getAllElcDests();

		// Get current module's options
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optSrcCfg = options.getOption("SrcCfg");
		optSrcRes = options.getOption("SrcRes");
		optSrcEvt = options.getOption("SrcEvt");
		optDesCfg = options.getOption("DesCfg");
		optDesRes = options.getOption("DesRes");
		optDesOp = options.getOption("DesOp");
		optPri = options.getOption("Priority");

		optDesPort = options.getOption("DesPort");
		optDesPin = options.getOption("DesPin");
		optBufOvr = options.getOption("BufOvr");

		// Get parent module options and lists
		IAllocatableOptionSource parentOptions = elcAlloc
				.getAdapter(IAllocatableOptionSource.class);
		// Only the ELC tab uses the parent's interrupt options, and only the port tab uses the
		// parent's "PORT_ENLIST" socket of enabled pins.
		if (tabType.equals("ELCTAB")) {
			getIntOptions(parentOptions);
		} else {
			portEnList = parentOptions.getInputSocket("PORT_ENLIST");
			initPortEnList();
		}

		// Initialize destination and priority lists
		if (tabType.equals("ELCTAB")) {
			Constants.getOptComboItems(optPri, itemsPri, IP1Constants.VALS_PRI);
			cmbPri.setItems(itemsPri.toArray(new String[0]));
		} else {
			// portTypes must exist before getDesPorts, which selects ports by their mapped type.
			initPortTypes();
			getDesPorts();
			cmbDesPort.setItems(itemsDesPort.toArray(new String[0]));
		}

		// Add all selection listeners
		optSrcCfgSelectionChanged = new SrcCfgOptionSelection();
		// Each listener is called once with a null event before registration so the widgets show
		// the stored state at once; none of the listeners reads its event argument.
		optSrcCfgSelectionChanged.selectionChanged(null);
		optSrcCfg.addSelectionListener(optSrcCfgSelectionChanged);

		optSrcEvtSelectionChanged = new SrcEvtOptionSelection();
		optSrcEvtSelectionChanged.selectionChanged(null);
		optSrcEvt.addSelectionListener(optSrcEvtSelectionChanged);

		if (tabType.equals("ELCTAB")) {
			optDesCfgSelectionChanged = new DesCfgOptionSelection();
			optDesCfgSelectionChanged.selectionChanged(null);
			optDesCfg.addSelectionListener(optDesCfgSelectionChanged);

			optDesResSelectionChanged = new DesResOptionSelection();
			optDesResSelectionChanged.selectionChanged(null);
			optDesRes.addSelectionListener(optDesResSelectionChanged);

			optPriSelectionChanged = new PriOptionSelection();
			optPriSelectionChanged.selectionChanged(null);
			optPri.addSelectionListener(optPriSelectionChanged);
		} else {
			optDesPortSelectionChanged = new DesPortOptionSelection();
			optDesPortSelectionChanged.selectionChanged(null);
			optDesPort.addSelectionListener(optDesPortSelectionChanged);

			optDesPinSelectionChanged = new DesPinOptionSelection();
			optDesPinSelectionChanged.selectionChanged(null);
			optDesPin.addSelectionListener(optDesPinSelectionChanged);

			optBufOvrSelectionChanged = new BufOvrOptionSelection();
			optBufOvrSelectionChanged.selectionChanged(null);
			optBufOvr.addSelectionListener(optBufOvrSelectionChanged);
		}

		// DesOp is wired last, so its sync runs after the earlier listeners have rebuilt the
		// operation list it mirrors.
		optDesOpSelectionChanged = new DesOpOptionSelection();
		optDesOpSelectionChanged.selectionChanged(null);
		optDesOp.addSelectionListener(optDesOpSelectionChanged);
	}

	/**
	 * Uses the same tabType split as initializeOption, so only the listeners that were added are
	 * removed.
	 */
	@Override
	protected void deinitializeOption() {
		optSrcCfg.removeSelectionListener(optSrcCfgSelectionChanged);
		optSrcEvt.removeSelectionListener(optSrcEvtSelectionChanged);

		if (tabType.equals("ELCTAB")) {
			optDesCfg.removeSelectionListener(optDesCfgSelectionChanged);
			optDesRes.removeSelectionListener(optDesResSelectionChanged);
			optPri.removeSelectionListener(optPriSelectionChanged);
		} else {
			optDesPort.removeSelectionListener(optDesPortSelectionChanged);
			optDesPin.removeSelectionListener(optDesPinSelectionChanged);
			optBufOvr.removeSelectionListener(optBufOvrSelectionChanged);
		}

		optDesOp.removeSelectionListener(optDesOpSelectionChanged);
	}

	protected SelectionAdapter cmbSrcCfgSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// valsSrcCfg supplies the option ids for the combo's rows, so it must stay aligned
			// with the items last shown.
			Constants.tblCmbSelected(cmbSrcCfg, optSrcCfg, valsSrcCfg);
		}
	};

	protected SelectionAdapter cmbSrcEvtSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.tblCmbSelected(cmbSrcEvt, optSrcEvt, valsSrcEvt);
		}
	};

	protected SelectionAdapter cmbDesCfgSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.tblCmbSelected(cmbDesCfg, optDesCfg, valsDesCfg);
		}
	};

	protected SelectionAdapter cmbDesResSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// cmbDesRes is a plain CCombo rather than a TableCombo, hence the different helper.
			Constants.cmbSelected(cmbDesRes, optDesRes, valsDesRes);
		}
	};

	protected SelectionAdapter cmbDesOpSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.tblCmbSelected(cmbDesOp, optDesOp, valsDesOp);
		}
	};

	protected SelectionAdapter cmbPriSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Clearing the combo text maps to the "NIL" priority.
			if (cmbPri.getText().isEmpty()) {
				optPri.setSelection("NIL");
				return;
			}
			// Looks up the id whose option item name matches the combo text; if no name matches,
			// the option is left unchanged.
			for (String valId : IP1Constants.VALS_PRI) {
				String value = optPri.getItem(valId).getName();
				if (cmbPri.getText().equals(value)) {
					optPri.setSelection(valId);
					return;
				}
			}
		}
	};

	protected SelectionAdapter cmbDesPortSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.cmbSelected(cmbDesPort, optDesPort, valsDesPort);
		}
	};

	protected SelectionAdapter cmbDesPinSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			String text = cmbDesPin.getText();
			if (text.isEmpty()) {
				optDesPin.setSelection("NIL");
				return;
			}

			// Only single-pin ports are mapped from the text here. Group ports get their selection
			// from the check boxes in comboCheckSelectionListener.
			String portId = optDesPort.getSelection().getId();
			if (portTypes.get(portId).startsWith("PortPin")) {
				for (String id : valsDesPin) {
					String value = optDesPin.getItem(id).getName();
					if (value.equals(text)) {
						optDesPin.setSelection(id);
						return;
					}
				}
			}
		}
	};

	/**
	 * Keeps itemsPin in click order. For example, ticking B and then A gives [B, A], which
	 * renameCmbPin turns into the name "B,A" and the id "B_A".
	 */
	protected SelectionAdapter comboCheckSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Button chk = (Button) e.getSource();
			String item = chk.getText();
			if (chk.getSelection()) {
				if (!itemsPin.contains(item)) {
					itemsPin.add(item);
				}
			} else {
				if (itemsPin.contains(item)) {
					itemsPin.remove(item);
				}
			}
			renameCmbPin();
			updateDesOperation();
		}
	};

	protected SelectionAdapter chkBufOvrSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (chkBufOvr.getSelection()) {
				optBufOvr.setSelection("Enable");
			} else {
				optBufOvr.setSelection("Disable");
			}
		}
	};

	/**
	 * Connects widget-to-option listeners for the widgets of the current tab type, which match
	 * those that initializeOption filled.
	 */
	protected void initializeUI() {
		cmbSrcCfg.addSelectionListener(cmbSrcCfgSelectionListener);
		cmbSrcEvt.addSelectionListener(cmbSrcEvtSelectionListener);
		if (tabType.equals("ELCTAB")) {
			cmbDesCfg.addSelectionListener(cmbDesCfgSelectionListener);
			cmbDesRes.addSelectionListener(cmbDesResSelectionListener);
			cmbPri.addSelectionListener(cmbPriSelectionListener);
		} else {
			cmbDesPort.addSelectionListener(cmbDesPortSelectionListener);
			cmbDesPin.addSelectionListener(cmbDesPinSelectionListener);
			chkBufOvr.addSelectionListener(chkBufOvrSelectionListener);
		}
		cmbDesOp.addSelectionListener(cmbDesOpSelectionListener);
	}

	@Override
	protected void deinitializeUI() {
		cmbSrcCfg.removeSelectionListener(cmbSrcCfgSelectionListener);
		cmbSrcEvt.removeSelectionListener(cmbSrcEvtSelectionListener);
		if (tabType.equals("ELCTAB")) {
			cmbDesCfg.removeSelectionListener(cmbDesCfgSelectionListener);
			cmbDesRes.removeSelectionListener(cmbDesResSelectionListener);
			cmbPri.removeSelectionListener(cmbPriSelectionListener);
		} else {
			cmbDesPort.removeSelectionListener(cmbDesPortSelectionListener);
			cmbDesPin.removeSelectionListener(cmbDesPinSelectionListener);
			chkBufOvr.removeSelectionListener(chkBufOvrSelectionListener);
		}
		cmbDesOp.removeSelectionListener(cmbDesOpSelectionListener);

		// After the widget listeners are detached, deleteOneLink is the final teardown step.
		deleteOneLink();
	}

	/**
	 * Appends every module key of srcInfo; the list is not cleared here, so this runs once per
	 * initialization.
	 */
	protected void getAllElcSources() {
		for (String module : srcInfo.keySet()) {
			allElcSources.add(module);
		}
	}

	protected void getAllElcDests() {
		for (ElcDesInfo info : desInfo.get("ELC")) {
			// A peripheral field may list several modules separated by ";". For example, "A;B"
			// adds A and B, each only once.
			String[] modules = info.getPeripheral().split(";");
			for (String module : modules) {
				if (!allElcDests.contains(module)) {
					allElcDests.add(module);
				}
			}
		}
	}

	/**
	 * Get ELSR18 & ELSR19 interrupt options and priority options
	 * 
	 * @param parentOptions options of the parent ELC module
	 */
	protected void getIntOptions(IAllocatableOptionSource parentOptions) {
		// These parent options are read and written by updateIntOption and updatePriOption.
		optInt1 = parentOptions.getOption("ELSR18");
		optPri1 = parentOptions.getOption("PriInt1");
		optInt2 = parentOptions.getOption("ELSR19");
		optPri2 = parentOptions.getOption("PriInt2");
	}

	protected void initPortEnList() {
		// Falls back to the socket's default value when it holds no value yet.
		if (portEnList.getValue() != null) {
			pinString = (String) portEnList.getValue();
		} else {
			pinString = (String) portEnList.getDefaultValue();
		}
		getEnabledPins();
	}

	protected void getEnabledPins() {
		outGrp1Pins.clear();
		outGrp2Pins.clear();
		inGrp1Pins.clear();
		inGrp2Pins.clear();
		allEnabledPins.clear();
		Collection<IConfiguration> configList = serviceEntry
				.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.port");
		// Without any port configuration all pin lists stay empty, so getDesPorts offers no ports.
		if (configList.isEmpty()) {
			return;
		}

		// Entries are ";"-separated. A "_O" suffix marks an output pin and "_I" an input pin, and
		// the suffix is stripped before the pin is stored. Entries with neither suffix are
		// skipped.
		String[] pinSubString = pinString.split(";");
		for (String s : pinSubString) {
			if (s.startsWith(portGrp1)) {
				if (s.endsWith("_O")) {
					outGrp1Pins.add(s.replace("_O", ""));
				} else if (s.endsWith("_I")) {
					inGrp1Pins.add(s.replace("_I", ""));
				}
			}
			// Not an else-if: an entry starting with both group prefixes is added to both groups.
			if (s.startsWith(portGrp2)) {
				if (s.endsWith("_O")) {
					outGrp2Pins.add(s.replace("_O", ""));
				} else if (s.endsWith("_I")) {
					inGrp2Pins.add(s.replace("_I", ""));
				}
			}
		}

		// allEnabledPins is the union that backs the single-pin port type; every list is then
		// sorted for display.
		allEnabledPins.addAll(outGrp1Pins);
		allEnabledPins.addAll(outGrp2Pins);
		allEnabledPins.addAll(inGrp1Pins);
		allEnabledPins.addAll(inGrp2Pins);
		outGrp1Pins.sort(Constants.stringComparator);
		outGrp2Pins.sort(Constants.stringComparator);
		inGrp1Pins.sort(Constants.stringComparator);
		inGrp2Pins.sort(Constants.stringComparator);
		allEnabledPins.sort(Constants.stringComparator);
	}

	protected void initPortTypes() {
		for (IItem item : optDesPort.getItems()) {
			// PORT_MODULES and PORT_TYPES are read as parallel arrays, matched by option item name
			// prefix. If several prefixes match, the later index overwrites the earlier entry.
			for (int i = 0; i < IP1Constants.PORT_TYPES.length; i++) {
				if (item.getName().startsWith(IP1Constants.PORT_MODULES[i])) {
					portTypes.put(item.getId(), IP1Constants.PORT_TYPES[i]);
				}
			}
		}
	}

	/**
	 * Every configuration whose allocatable uses any ELC source is registered on the option and
	 * recorded in valsSrcCfg. The returned display names, however, include only those allowed by
	 * the current getSourceList filter.
	 */
	protected List<String> getSrcConfigs() {
		valsSrcCfg.clear();
		List<String> items = new ArrayList<>();
		List<String> sourceList = getSourceList();

		// The clock generator has no configuration of its own, so the fixed "Clocks" option item
		// stands in for the "CGC" source.
		if (sourceList.contains("CGC")) {
			String item = optSrcCfg.getItem("Clocks").getName();
			items.add(item);
			valsSrcCfg.add("Clocks");
		}

		Collection<IConfiguration> configList = serviceEntry.getConfigurations();
		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			Allocatable allocator = config.getAllocatable();
			if (Constants.contains(allElcSources, allocator)) {
				String cfgId = config.getId();
				String cfgName = config.getName();
				valsSrcCfg.add(cfgId);
				Constants.addOptItem(optSrcCfg, cfgId, cfgName);

				if (Constants.contains(sourceList, allocator)) {
					items.add(cfgName);
				}
			}
		}

		return items;
	}

	/**
	 * Get all valid event sources depending on selected destination, or all in case of no selection
	 * 
	 * @return list of all valid source modules of the selected destination
	 */
	protected List<String> getSourceList() {
		List<String> sourceList = new ArrayList<>();

		// The platform group check changes only the single-port rule below.
		boolean isRX26T = "RX26T".equals(Constants.getPlatform(elcAlloc.getProject()).getGroup());
		// Interrupt destinations accept only the "Port", "ELC" and "DOC" sources; other
		// destinations start from every known source.
		if (isDesInterrupt()) {
			sourceList.add("Port");
			sourceList.add("ELC");
			sourceList.add("DOC");
		} else {
			sourceList.addAll(allElcSources);
			// A single-pin destination drops "DOC", except on the platform group checked above.
			if (!isRX26T && isSinglePort()) {
				sourceList.remove("DOC");
			}
		}
		return sourceList;
	}

	/**
	 * Like getSrcConfigs, but unfiltered: every configuration whose allocatable uses any ELC
	 * destination module is offered.
	 */
	protected List<String> getDesConfigs() {
		valsDesCfg.clear();
		List<String> items = new ArrayList<>();

		if (allElcDests.contains("CGC")) {
			String item = optDesCfg.getItem("Clocks").getName();
			items.add(item);
			valsDesCfg.add("Clocks");
		}

		Collection<IConfiguration> configList = serviceEntry.getConfigurations();
		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			Allocatable allocator = config.getAllocatable();

			if (Constants.contains(allElcDests, allocator)) {
				String cfgId = config.getId();
				String cfgName = config.getName();
				items.add(cfgName);
				valsDesCfg.add(cfgId);
				Constants.addOptItem(optDesCfg, cfgId, cfgName);
			}
		}

		return items;
	}

	/**
	 * The call order fixes the combo order: output groups, input groups, then single pins. A type
	 * is listed only when its pin list is non-empty.
	 */
	protected void getDesPorts() {
		valsDesPort.clear();
		itemsDesPort.clear();
		getDesPortType(outGrp1Pins, "PortGrpOut1");
		getDesPortType(outGrp2Pins, "PortGrpOut2");
		getDesPortType(inGrp1Pins, "PortGrpIn1");
		getDesPortType(inGrp2Pins, "PortGrpIn2");
		getDesPortType(allEnabledPins, "PortPin");
	}

	protected void getDesPortType(List<String> pinList, String type) {
		if (pinList.isEmpty()) {
			return;
		}

		// Adds every port item mapped to the requested type; the item ids and display names are
		// appended in step.
		for (Map.Entry<String, String> entry : portTypes.entrySet()) {
			if (entry.getValue().equals(type)) {
				String itemId = entry.getKey();
				valsDesPort.add(itemId);
				itemsDesPort.add(optDesPort.getItem(itemId).getName());
			}
		}
	}

	/**
	 * Syncs the combo to the option, rebuilds the candidates, then resolves the stored id back to
	 * a current name or resets it to "NIL".
	 */
	protected void updateSrcConfig() {
		Constants.optComboSelectionChanged(optSrcCfg, cmbSrcCfg);
		List<String> newItems = getSrcConfigs();
		restoreCfgSelection(optSrcCfg, cmbSrcCfg);

		String oldValue = optSrcCfg.getSelection().getId();
		String oldItem = optSrcCfg.getSelection().getName();
		boolean error = false;
		// A stored configuration that is no longer offered stays visible as the first row, marked
		// invalid. For example, if "Cfg1" disappeared, the rows become ["Cfg1", ...] and row 0 is
		// drawn in red.
		if (!oldValue.equals("NIL") && !newItems.contains(oldItem)) {
			optSrcCfg.getSelection().setEnabled(false);
			valsSrcCfg.add(0, oldValue);
			newItems.add(0, oldItem);
			error = true;
		}

		setConfigItems(cmbSrcCfg, newItems, error);
		// Reapplies a still-valid selection, because setConfigItems rebuilt the rows and dropped
		// the previous selection.
		if (!oldValue.equals("NIL") && newItems.contains(oldItem)) {
			cmbSrcCfg.select(cmbSrcCfg.indexOf(oldItem));
			optSrcCfg.setSelection(oldValue);
		}
		// The resource and events depend on the configuration just settled, and disableSources
		// must run after them.
		updateSrcResource();
		updateSrcEvent();
		disableSources();
	}

	/**
	 * Same reconciliation as updateSrcConfig for the destination side; the resource and operation
	 * updates are left to the caller.
	 */
	protected void updateDesConfig() {
		Constants.optComboSelectionChanged(optDesCfg, cmbDesCfg);
		List<String> newItems = getDesConfigs();
		restoreCfgSelection(optDesCfg, cmbDesCfg);

		String oldValue = optDesCfg.getSelection().getId();
		String oldItem = optDesCfg.getSelection().getName();
		boolean error = false;
		if (!oldValue.equals("NIL") && !newItems.contains(oldItem)) {
			optDesCfg.getSelection().setEnabled(false);
			valsDesCfg.add(0, oldValue);
			newItems.add(0, oldItem);
			error = true;
		}

		setConfigItems(cmbDesCfg, newItems, error);
		if (!oldValue.equals("NIL") && newItems.contains(oldItem)) {
			cmbDesCfg.select(cmbDesCfg.indexOf(oldItem));
			optDesCfg.setSelection(oldValue);
		}
	}

	/**
	 * Looks up the current option id as "Clocks" or as a configuration id and picks up its current
	 * name. An id that no longer resolves leaves the name empty, which resets both the option and
	 * the combo.
	 */
	protected void restoreCfgSelection(IOption opt, TableCombo cmb) {
		String id = opt.getSelection().getId();
		String name = "";
		if (id.equals("Clocks")) {
			name = opt.getItem("Clocks").getName();
		}
		Collection<IConfiguration> configList = serviceEntry.getConfigurations();
		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			if (config.getId().equals(id)) {
				name = config.getName();
				// The stored item name is refreshed from the configuration only when its
				// allocatable is not an ELC source.
				if (!Constants.contains(allElcSources, config.getAllocatable())) {
					opt.getSelection().setName(name);
				}
			}
		}

		if (name.isEmpty()) {
			opt.setSelection("NIL");
			cmb.select(-1);
		}
	}

	/**
	 * Resources can be compound names joined by "_". For example, "A_B" matches a list containing
	 * B, while a null or empty resource never matches.
	 */
	protected boolean contains(List<String> list, String resource) {
		if (resource == null || resource.isEmpty()) {
			return false;
		}

		for (String item : resource.split("_")) {
			if (list.contains(item)) {
				return true;
			}
		}

		return false;
	}

	protected void setConfigItems(TableCombo cmb, List<String> itemList, boolean error) {
		clearTableCombo(cmb);
		cmb.setToolTipText("");

		for (int i = 0; i < itemList.size(); i++) {
			TableItem tblItem = new TableItem(cmb.getTable(), SWT.NONE);
			tblItem.setText(itemList.get(i));
			// Only row 0 is ever decorated, and only when error is set, matching the stale entry
			// that updateSrcConfig and updateDesConfig insert at index 0.
			FieldDecoration deco = FieldDecorationRegistry.getDefault().getFieldDecoration("DEC_ERROR");

			if (error && i == 0) {
				tblItem.setImage(deco.getImage());
				tblItem.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				cmb.setToolTipText(Messages.invalidConfig);
			}
		}
	}

	/**
	 * Derives the source resource text from the chosen configuration: "Clocks" yields "CGC", and a
	 * configuration yields the ELC sources it uses.
	 */
	protected void updateSrcResource() {
		String resource = "";
		if (!optSrcCfg.isActive("NIL")) {
			if (optSrcCfg.isActive("Clocks")) {
				resource = "CGC";
			} else {
				String cfgName = optSrcCfg.getSelection().getName();
				Configuration config = (Configuration) serviceEntry.getConfiguration(cfgName);
				if (config != null) {
					resource = Constants.usedResources(config.getAllocatable(), allElcSources);
				}
			}
		}

		cmbSrcRes.setText(resource);
		if (resource.isEmpty()) {
			optSrcRes.setSelection("NIL");
		} else {
			// SrcRes has one item, "SrcRes", whose name is overwritten to carry the resource text;
			// getSrcEvents later reads that name.
			optSrcRes.getItem("SrcRes").setName(resource);
			optSrcRes.setSelection("SrcRes");
		}
	}

	protected void updateSrcEvent() {
		itemsSrcEvt.clear();
		valsSrcEvt.clear();
		// With no resource the event lists stay empty, and refreshComboSelection then disables the
		// combo and resets the event to "NIL".
		if (!optSrcRes.isActive("NIL")) {
			getSrcEvents();
		}

		refreshComboSelection(optSrcEvt, cmbSrcEvt, valsSrcEvt, itemsSrcEvt);
	}

	protected void getSrcEvents() {
		String resource = optSrcRes.getSelection().getName();
		boolean validResource = false;
		// A compound resource such as "A_B" is accepted if any part is a known source module.
		for (String item : resource.split("_")) {
			if (srcInfo.containsKey(item)) {
				validResource = true;
				break;
			}
		}

		if (validResource) {
			List<ElcSrcInfo> infos = new ArrayList<>();
			for (String item : resource.split("_")) {
				infos.addAll(srcInfo.get(item));
			}

			for (ElcSrcInfo info : infos) {
				if (isInvalidSrcEvt(info.getItemId())) {
					continue;
				}

				// Removes duplicate events by item id when several parts of a compound resource
				// list the same event.
				if (valsSrcEvt.contains(info.getItemId())) {
					continue;
				}

				valsSrcEvt.add(info.getItemId());
				String name = isJa ? info.getJpName() : info.getEnName();
				itemsSrcEvt.add(name);
			}
		}
	}

	protected boolean isInvalidSrcEvt(String evtID) {
		// Hook for subclasses; no event is invalid by default
		return false;
	}

	/**
	 * Rebuilds the destination resources from the chosen destination configuration; "Clocks" is
	 * looked up by the name "CGC", and a configuration by its allocatable.
	 */
	protected void updateDesResource() {
		itemsDesRes.clear();
		valsDesRes.clear();

		if (!optDesCfg.isActive("NIL")) {
			String resource = "";
			if (optDesCfg.isActive("Clocks")) {
				resource = "CGC";
				getDesModules(resource);
			} else {
				String cfgName = optDesCfg.getSelection().getName();
				Configuration config = (Configuration) serviceEntry.getConfiguration(cfgName);
				if (config != null) {
					getDesModules(config.getAllocatable());
				}
			}
		}

		refreshSelection(optDesRes, cmbDesRes, valsDesRes, itemsDesRes);
	}

	/**
	 * Selection rules: no values disables the combo and sets "NIL"; a single value is
	 * auto-selected; with several values, the old id is kept if still offered, else the first is
	 * chosen. For example, an old id X among [Y, X] stays X.
	 */
	protected void refreshSelection(IOption opt, CCombo cmb, List<String> optValues, List<String> cmbItems) {
		String oldValue = opt.getSelection().getId();
		cmb.setItems(cmbItems.toArray(new String[0]));
		if (optValues.isEmpty()) {
			cmb.setEnabled(false);
			opt.setSelection("NIL");
		} else if (optValues.size() == 1) {
			cmb.select(0);
			cmb.setEnabled(true);
			opt.setSelection(optValues.get(0));
		} else {
			cmb.setEnabled(true);
			String value;
			if (optValues.contains(oldValue)) {
				value = oldValue;
			} else {
				value = optValues.get(0);
			}
			String item = opt.getItem(value).getName();
			cmb.select(cmb.indexOf(item));
			opt.setSelection(value);
		}
	}

	/**
	 * Matches each ELC destination peripheral against the "_"-separated resource parts, adding
	 * every module id only once.
	 */
	protected void getDesModules(String resource) {
		if (resource.isEmpty()) {
			return;
		}

		String[] resources = resource.split("_");
		for (ElcDesInfo info : desInfo.get("ELC")) {
			String[] modules = info.getPeripheral().split(";");
			for (String module : modules) {
				if (contains(Arrays.asList(resources), module) && !valsDesRes.contains(info.getModuleId())) {
					valsDesRes.add(info.getModuleId());
					String name = isJa ? info.getJpName() : info.getEnName();
					itemsDesRes.add(name);
				}
			}
		}
	}

	/**
	 * Same as the String overload, but asks Constants.resourceUsed whether the allocatable uses
	 * each peripheral.
	 */
	protected void getDesModules(Allocatable allocator) {
		if (allocator == null) {
			return;
		}

		for (ElcDesInfo info : desInfo.get("ELC")) {
			String[] modules = info.getPeripheral().split(";");
			for (String resource : modules) {
				if (Constants.resourceUsed(allocator, resource) && !valsDesRes.contains(info.getModuleId())) {
					valsDesRes.add(info.getModuleId());
					String name = isJa ? info.getJpName() : info.getEnName();
					itemsDesRes.add(name);
				}
			}
		}
	}

	/**
	 * A port missing from the currently offered ports is reset to "NIL".
	 */
	protected void updateDesPort() {
		String id = optDesPort.getSelection().getId();
		if (!valsDesPort.contains(id)) {
			optDesPort.setSelection("NIL");
			cmbDesPort.select(-1);
		} else {
			Constants.optSelectionChanged(optDesPort, cmbDesPort);
		}
	}

	protected void updateDesPin() {
		valsDesPin.clear();
		// Each check box carries its TableEditor under "editor"; both are disposed here so rebuilt
		// rows do not stack on top of the old widgets.
		for (Button chk : pinCheckBoxes.values()) {
			Object editor = chk.getData("editor");
			if (editor instanceof TableEditor) {
				((TableEditor) editor).dispose();
			}
			chk.dispose();
		}
		pinCheckBoxes.clear();
		itemsPin.clear();
		cmbDesPin.setText("");

		if (optDesPort.isActive("NIL")) {
			cmbDesPin.select(-1);
			optDesPin.setSelection("NIL");
		} else {
			String portType = portTypes.get(optDesPort.getSelection().getId());
			// The port type decides the widget style: check boxes for the group types, plain rows
			// for "PortPin". An unmatched type leaves the table untouched.
			switch (portType) {
			case "PortGrpOut1":
				setPinCheckItems(outGrp1Pins);
				break;
			case "PortGrpOut2":
				setPinCheckItems(outGrp2Pins);
				break;
			case "PortGrpIn1":
				setPinCheckItems(inGrp1Pins);
				break;
			case "PortGrpIn2":
				setPinCheckItems(inGrp2Pins);
				break;
			case "PortPin":
				setPinTextItems(allEnabledPins);
				break;
			}
		}
	}

	/**
	 * Rebuilds the group pin check boxes and trims the stored pin set to pins that still exist.
	 */
	protected void setPinCheckItems(List<String> itemList) {
		Table table = cmbDesPin.getTable();
		while (table.getItemCount() > 0) {
			table.getItem(0).dispose();
		}

		if (itemList.isEmpty()) {
			optDesPin.setSelection("NIL");
			return;
		}

		String id = optDesPin.getSelection().getId();
		String name = optDesPin.getSelection().getName();

		if (!name.equals("NIL")) {
			// Name equal to the id: derive the comma separated name from the id
			if (name.equals(id)) {
				// When the stored name equals the id, the name is rebuilt by turning "_" into ",".
				// For example, "A_B" becomes "A,B".
				name = id.replaceAll("_", ",");
			}
			// If the selected pins are not available in the pin list, remove them
			for (String pin : name.split(",")) {
				if (!itemList.contains(pin)) {
					// The three replacements cover a pin at the start or middle, at the end, and
					// on its own. For example, dropping B turns "A,B,C" into "A,C" and the id
					// "A_C".
					name = name.replace(pin + ",", "");
					name = name.replace("," + pin, "");
					name = name.replace(pin, "");
				}
			}

			// Update new selected pins
			id = name.replaceAll(",", "_");
			if (id.isEmpty()) {
				optDesPin.setSelection("NIL");
			} else {
				Constants.addOptItem(optDesPin, id, name);
				valsDesPin.add(id);
				optDesPin.setSelection(id);
			}
		}

		// Each pin becomes a check box overlaid on its own table row through a TableEditor. The
		// editor is stored on the button so updateDesPin can dispose it later.
		for (String item : itemList) {
			TableEditor editor = new TableEditor(table);
			editor.grabHorizontal = true;
			TableItem tblItem = new TableItem(table, SWT.NONE);

			// Add checkbox items to the table
			Button chk = new Button(table, SWT.CHECK);
			chk.setText(item);
			editor.setEditor(chk, tblItem, 0);
			chk.setData("editor", editor);

			chk.addSelectionListener(comboCheckSelectionListener);
			pinCheckBoxes.put(item, chk);
		}
	}

	/**
	 * Single-pin mode: every pin id is also its display text, which is why indexOf can look up the
	 * option id directly.
	 */
	protected void setPinTextItems(List<String> itemList) {
		Table table = cmbDesPin.getTable();
		while (table.getItemCount() > 0) {
			table.getItem(0).dispose();
		}

		if (itemList.isEmpty()) {
			optDesPin.setSelection("NIL");
			return;
		}

		valsDesPin.addAll(itemList);
		for (String item : itemList) {
			TableItem tblItem = new TableItem(table, SWT.NONE);
			tblItem.setText(item);
		}

		String id = optDesPin.getSelection().getId();
		int index = cmbDesPin.indexOf(id);
		if (index < 0) {
			optDesPin.setSelection("NIL");
		} else {
			cmbDesPin.select(index);
		}
	}

	/**
	 * Splits the stored comma name back into itemsPin and ticks exactly the boxes named in it, so
	 * later clicks extend the right set.
	 */
	protected void restorePinCheckItems() {
		String text = optDesPin.getSelection().getName();
		List<String> pinList = Arrays.asList(text.split(","));
		itemsPin.clear();
		itemsPin.addAll(pinList);

		for (Map.Entry<String, Button> entry : pinCheckBoxes.entrySet()) {
			if (pinList.contains(entry.getKey())) {
				entry.getValue().setSelection(true);
			} else {
				entry.getValue().setSelection(false);
			}
		}
	}

	/**
	 * Joins itemsPin with "," to form the display name and with "_" to form the option id, for
	 * example [A, B] gives "A,B" and "A_B". An empty set clears the selection.
	 */
	protected void renameCmbPin() {
		int size = itemsPin.size();
		if (size == 0) {
			optDesPin.setSelection("NIL");
			cmbDesPin.select(-1);
			return;
		}

		StringBuilder name = new StringBuilder(size);
		for (int i = 0; i < size - 1; i++) {
			name.append(itemsPin.get(i) + ",");
		}
		name.append(itemsPin.get(size - 1));
		String text = name.toString();
		String id = text.replaceAll(",", "_");

		Constants.addOptItem(optDesPin, id, text);
		cmbDesPin.setText(text);

		optDesPin.setSelection(id);
		// After a group pick, valsDesPin holds only the composite id.
		valsDesPin.clear();
		valsDesPin.add(id);
	}

	protected void updateDesOperation() {
		itemsDesOp.clear();
		valsDesOp.clear();

		// The operation source depends on the tab: ELC tabs use the destination resource, port
		// tabs the port and pin.
		if (tabType.equals("ELCTAB")) {
			updateElcOperations();
		} else {
			updatePortOperations();
		}

		refreshComboSelection(optDesOp, cmbDesOp, valsDesOp, itemsDesOp);
	}

	protected void updateElcOperations() {
		if (!optDesRes.isActive("NIL")) {
			String moduleId = optDesRes.getSelection().getId();
			String opType = getDesOpType(moduleId);

			// The module's operation type keys into desOps to get its operation list.
			for (ElcDesOperation info : desOps.get(opType)) {
				valsDesOp.add(info.getItemId());
				String name = isJa ? info.getJpName() : info.getEnName();
				itemsDesOp.add(name);
			}
		}
	}

	protected void updatePortOperations() {
		if (!optDesPort.isActive("NIL")) {
			String moduleId = optDesPort.getSelection().getId();
			String opType = getDesOpType(moduleId);

			// Single-pin ports need the pin direction to choose operations, so they take a
			// separate path.
			if (opType.equals("PortPin")) {
				updatePinOperations();
				return;
			}

			for (ElcDesOperation info : desOps.get(opType)) {
				valsDesOp.add(info.getItemId());
				String name = isJa ? info.getJpName() : info.getEnName();
				itemsDesOp.add(name);
			}
		}
	}

	/**
	 * Update pin operation options depending on pin type
	 */
	protected void updatePinOperations() {
		String pin = optDesPin.getSelection().getId();
		String pinType;
		// A pin counts as an output only if it is in an output group list; every other pin,
		// including "NIL", is treated as an input.
		if (outGrp1Pins.contains(pin) || outGrp2Pins.contains(pin)) {
			pinType = "PortPinOut";
		} else {
			pinType = "PortPinIn";
		}

		for (ElcDesOperation info : desOps.get("PortPin")) {
			// Operations are filtered by id prefix, so "PortPinOut" keeps only output-pin
			// operations.
			if (info.getItemId().startsWith(pinType)) {
				valsDesOp.add(info.getItemId());
				String name = isJa ? info.getJpName() : info.getEnName();
				itemsDesOp.add(name);
			}
		}
	}

	/**
	 * Searches every destination group and returns the first matching module's operation type, or
	 * "" when none matches.
	 */
	protected String getDesOpType(String moduleId) {
		for (Map.Entry<String, List<ElcDesInfo>> dest : desInfo.entrySet()) {
			for (ElcDesInfo info : dest.getValue()) {
				if (info.getModuleId().equals(moduleId)) {
					return info.getOpType();
				}
			}
		}
		return "";
	}

	/**
	 * Same selection rules as refreshSelection, for a TableCombo whose rows are rebuilt by
	 * setComboItems.
	 */
	protected void refreshComboSelection(IOption opt, TableCombo cmb, List<String> optValues, List<String> cmbItems) {
		String oldValue = opt.getSelection().getId();
		setComboItems(cmb, cmbItems);
		if (optValues.isEmpty()) {
			cmb.setEnabled(false);
			opt.setSelection("NIL");
		} else if (optValues.size() == 1) {
			cmb.select(0);
			cmb.setEnabled(true);
			opt.setSelection(optValues.get(0));
		} else {
			cmb.setEnabled(true);
			String value;
			if (optValues.contains(oldValue)) {
				value = oldValue;
			} else {
				value = optValues.get(0);
			}
			String item = opt.getItem(value).getName();
			cmb.select(cmb.indexOf(item));
			opt.setSelection(value);
		}
	}

	protected void setComboItems(TableCombo cmb, List<String> itemList) {
		clearTableCombo(cmb);
		for (String item : itemList) {
			TableItem tblItem = new TableItem(cmb.getTable(), SWT.NONE);
			tblItem.setText(item);
		}
	}

	protected void clearTableCombo(TableCombo cmb) {
		// Disposing row 0 each time works because the remaining rows shift up after each dispose.
		while (cmb.getTable().getItemCount() > 0) {
			cmb.getTable().getItem(0).dispose();
		}
	}

	protected void updatePriority() {
		// Only interrupt destinations take a priority; otherwise the priority combo is disabled
		// and reset to "NIL".
		if (isDesInterrupt()) {
			String value = getDefaultPriority();
			String item = optPri.getItem(value).getName();
			cmbPri.select(cmbPri.indexOf(item));
			optPri.setSelection(value);
			cmbPri.setEnabled(true);
		} else {
			cmbPri.setEnabled(false);
			cmbPri.select(-1);
			optPri.setSelection("NIL");
		}
	}

	/**
	 * For "ELSR18" or "ELSR19" the default copies the parent's current priority for that interrupt
	 * so both stay consistent; every other destination gets "Level15".
	 */
	protected String getDefaultPriority() {
		if (optDesRes.isActive("ELSR18")) {
			return optPri1.getSelection().getId();
		} else if (optDesRes.isActive("ELSR19")) {
			return optPri2.getSelection().getId();
		} else {
			return "Level15";
		}
	}

	/**
	 * Change ELSR interrupt options depending on current module's options
	 */
	protected void updateIntOptions() {
		updateIntOption("ELSR18", optInt1);
		updateIntOption("ELSR19", optInt2);
	}

	protected void updateIntOption(String intId, IOption optInt) {
		boolean enInt = false;
		// The parent's interrupt is enabled if any child link of the ELC module enables it, not
		// only this link.
		for (Allocatable child : elcAlloc.getChildren()) {
			RX651ELCLink link = (RX651ELCLink) child;
			if (link.isEnableInt(intId)) {
				enInt = true;
				break;
			}
		}

		if (enInt) {
			optInt.setSelection("Enable");
		} else {
			optInt.setSelection("Disable");
		}
	}

	protected void updatePriOptions(String priId) {
		updatePriOption("ELSR18", optPri1, priId);
		updatePriOption("ELSR19", optPri2, priId);
	}

	protected void updatePriOption(String intId, IOption optPri, String priId) {
		RX651ELCLink thislink = (RX651ELCLink) getAllocatable();
		// Only writes the parent priority when this link enables that interrupt, leaving the other
		// interrupt's priority alone.
		if (thislink.isEnableInt(intId)) {
			optPri.setSelection(priId);
		}
	}

	protected boolean isDesInterrupt() {
		if (tabType.equals("PORTTAB")) {
			return false;
		}

		String resource = optDesRes.getSelection().getId();
		// Only the "ELC" destination group is searched; an operation type starting with
		// "Interrupt" marks the destination as an interrupt.
		for (ElcDesInfo info : desInfo.get("ELC")) {
			if (resource.equals(info.getModuleId())) {
				if (info.getOpType().startsWith("Interrupt")) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * True only on the port tab, when a port is chosen whose mapped type starts with "PortPin"; an
	 * unmapped port counts as false.
	 */
	protected boolean isSinglePort() {
		if (tabType.equals("ELCTAB")) {
			return false;
		}

		if (optDesPort.isActive("NIL")) {
			return false;
		}

		String resource = optDesPort.getSelection().getId();
		String portType = portTypes.get(resource);
		if (portType != null && portType.startsWith("PortPin")) {
			return true;
		}
		return false;
	}

	protected void disableSources() {
		// Disable event sources when selected operations belong to Port input sources
		if (tabType.equals("ELCTAB")) {
			return;
		}

		// Sources are disabled while any PORT_IN operation is active and re-enabled otherwise, so
		// selecting another operation restores them.
		boolean enabled = true;
		for (String opId : IP1Constants.PORT_IN) {
			if (optDesOp.isActive(opId)) {
				enabled = false;
				break;
			}
		}
		cmbSrcCfg.setEnabled(enabled);
		cmbSrcEvt.setEnabled(enabled);
	}
}
