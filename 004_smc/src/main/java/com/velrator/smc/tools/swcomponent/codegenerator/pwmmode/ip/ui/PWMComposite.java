/*
 * Binds a PWM timer channel's configuration options to the widgets of its settings panel and keeps
 * them consistent with each other. initializeOption reads the channel from the allocator's display
 * name, fetches the option and value items, fills and lays out the combos, hooks the PCLK input
 * socket and then runs loadOptionAndMutexAction. That method and the load methods it calls fire
 * most listeners once with a null event, so the widgets match the current option state, and then
 * register them. A listener is skipped when its widget has been disposed for this channel, and
 * each unload method repeats the same disposal and null checks. Selection changes cascade: the
 * sync choice rebuilds the clear-source list, the clear source gates the period and TGR fields,
 * and the count clock gates the edge, unit and noise-filter controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.ServiceReference;

public class PWMComposite extends AbstractPWMComposite {
	/**
	 * Pin count of the device on the project's platform, read once in initializeOption through
	 * getDevicePinCount.
	 */
	protected int pinCount;

	/**
	 * Kept from initializeOption so deinitializeOption can release the message service exactly
	 * once; it is set back to null after release.
	 */
	private ServiceReference<IMessageService> messageServiceReference;

	// ====================
	// option listeners
	// ====================
	protected class SyncOptionSelection implements IOptionSelectionListener {
		/**
		 * Mirrors the Sync option onto its checkbox and shows the sync label only while "Enable"
		 * is active. The clear-source list is rebuilt here because the clear-source choices
		 * offered depend on whether sync is enabled.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			UIConstants.changeChkOptionSelection(optSync, chkSync);
			lblSync.setVisible(optSync.isActive("Enable"));
			// update ClrSrc comboItems
			updateClearSource();
		}
	}

	/**
	 * Reacts to a clear-source change by rebuilding the TGRC and TGRD combos and by disabling
	 * whichever controls the chosen source makes fixed.
	 */
	protected class ClrSrcOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// The three list rebuilds run before the enable flags are set, so each combo already
			// shows the lists that match the new source.
			updateClearSource();
			updateTGRCbyClrSrc();
			updateTGRDbyClrSrc();
			// update period object enabled by clearSrc
			boolean enabled = (!optClrSrc.isActive("Disabled") && !optClrSrc
					.isActive("sync"));
			// Period controls are usable only when the counter is cleared by its own register: a
			// source of "Disabled" or "sync" disables all four.
			lblPeriod.setEnabled(enabled);
			txtPeriod.setEnabled(enabled);
			cmbUnit.setEnabled(enabled);
			lblPeriodVal.setEnabled(enabled);
			// update tgra object enabled by clearSrc
			enabled = (!optClrSrc.isActive("TGRA"));
			// A register chosen as the clear source cannot be typed directly. For example, with
			// source "TGRB" only the TGRB label and text are disabled, and TGRA stays editable.
			lblTgraReg.setEnabled(enabled);
			txtTgra.setEnabled(enabled);
			// update tgrb object enabled by clearSrc
			enabled = (!optClrSrc.isActive("TGRB"));
			lblTgrbReg.setEnabled(enabled);
			txtTgrb.setEnabled(enabled);
			// TGRC and TGRD widgets exist only on 4-pin channels, so their enable state is touched
			// only when is4Pin is set.
			if (is4Pin) {
				// update tgrc object enabled by clearSrc
				enabled = (!optClrSrc.isActive("TGRC"));
				lblTgrcReg.setEnabled(enabled);
				txtTgrc.setEnabled(enabled);
				// update tgrd object enabled by clearSrc
				enabled = (!optClrSrc.isActive("TGRD"));
				lblTgrdReg.setEnabled(enabled);
				txtTgrd.setEnabled(enabled);
			}
			// update period range
			updatePeriod();
		}
	}

	protected class CntClkOptionSelection implements IOptionSelectionListener {
		/**
		 * Syncs the count-clock combo and then derives the cascade label, noise-filter checkboxes,
		 * clock-edge combo and unit list from the selected item id.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			UIConstants.changeCmbOptionSelection(optCntClk, cmbCntClk);
			String itemId = optCntClk.getSelection().getId();
			// update layout
			updateClkCascade(itemId);
			updateExtClk(itemId);
			// The clock edge cannot be chosen for "Div1" or for any id containing "Cas", so the
			// edge combo is disabled for those.
			cmbClkEdg.setEnabled(!itemId.equals("Div1")
					&& !itemId.contains("Cas"));

			// update Unit comboItems
			if (itemId.contains("Ext") || itemId.contains("Pin")
					|| itemId.contains("Cas")) {
				// External, pin and cascade clocks count raw events, so the unit list shrinks to
				// the single "cnt" item, and both the combo and the option are forced onto it. For
				// example, "ExtA" contains "Ext" and lands here.
				cmbUnit.setItems(new String[] { optUnit.getItem("cnt")
						.getName() });
				cmbUnit.select(0);
				optUnit.setSelection("cnt");
			} else {
				// Internal clocks get the full unit list back, and the option's own selection is
				// re-applied to the combo instead of being reset.
				cmbUnit.setItems(itemsUnit.toArray(new String[0]));
				UIConstants.changeCmbOptionSelection(optUnit, cmbUnit);
			}
			// The counter range depends on the clock choice, so it is recomputed after every clock
			// change.
			setCntRange();
		}
	}

	protected class ClkEdgOptionSelection implements IOptionSelectionListener {
		/**
		 * Only the edge changes here, but the counter range is still recomputed after it.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			UIConstants.changeCmbOptionSelection(optClkEdg, cmbClkEdg);
			setCntRange();
		}
	}

	/**
	 * Only the first four listeners are created at construction; the rest are assigned in the load
	 * methods and stay null when their widgets were disposed for this channel.
	 */
	@SuppressWarnings("unused")
	protected IOptionSelectionListener optSyncSelectionChanged = new SyncOptionSelection(),

			optClrSrcSelectionChanged = new ClrSrcOptionSelection(),
			optCntClkSelectionChanged = new CntClkOptionSelection(),
			optClkEdgSelectionChanged = new ClkEdgOptionSelection(),

			optExtNoiseASelectionChanged, optExtNoiseBSelectionChanged,
			optExtNoiseCSelectionChanged, optExtNoiseDSelectionChanged,
			optExtNoiseClkSelectionChanged,
			optSyn0ASelectionChanged, optSyn0BSelectionChanged,
            optSyn0CSelectionChanged, optSyn0DSelectionChanged,
            optSyn1ASelectionChanged, optSyn1BSelectionChanged,
            optSyn2ASelectionChanged, optSyn2BSelectionChanged,

			optTgrcSelectionChanged, optTgrdSelectionChanged,
			optTgrfSelectionChanged, optBufASelectionChanged,
			optBufBSelectionChanged, optBufESelectionChanged,

			optUnitSelectionChanged, optTRGANSelectionChanged,
			optTRG0NSelectionChanged, optTRG4ABNSelectionChanged,
			optTRG4ANSelectionChanged, optTRG4BNSelectionChanged,
			optADtfSelectionChanged, optTgiaSelectionChanged,
            optTgibSelectionChanged, optTgicSelectionChanged,
            optTgidSelectionChanged, optTgieSelectionChanged,
            optTgifSelectionChanged, optTcivSelectionChanged,

			optPrioASelectionChanged, optPrioBSelectionChanged,
			optPrioCSelectionChanged, optPrioDSelectionChanged,
			optPrioESelectionChanged, optPrioFSelectionChanged,
			optPrioVSelectionChanged;
	
	// ====================
	// value input listeners
	// ====================

	@SuppressWarnings("unused")
	protected IItemInputListener valPeriodInputChanged, valTgraInputChanged,
			valTgrbInputChanged, valTgrcInputChanged, valTgrdInputChanged,
			valTgreInputChanged, valTgrfInputChanged, valCycAInputChanged,
			valCycAbInputChanged, valCycBInputChanged, valCycBbInputChanged;

	// ====================
	// constructor
	// ====================
	public PWMComposite(Composite parent, int style) {
		// No option wiring happens here; that waits until initializeOption is called.
		super(parent, style);
	}

	// ====================
	// option listener
	// ====================
	protected void initializeOption() {
		// get allocatable info.
		resource = getAllocatable().getAllocator().getDisplay(); // MTU0
		// Channel number and IP name come from the display name by removing characters. For
		// "MTU0", removing non-digits gives "0" and removing digits gives "MTU"; for "TPU5" they
		// give "5" and "TPU".
		chanNo = resource.replaceAll("\\D+", ""); // 0
		ip = resource.replaceAll("[0-9]", ""); // MTU
		is2Pin = UIConstants.is2PinChan(resource);
		is4Pin = UIConstants.is4PinChan(resource);

		pinCount = getDevicePinCount();
		
		// Find pin not exist on the device
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		// The platform service is held only long enough to read the platform for the project and
		// is released at once; the platform object itself is passed to setNonexistPin.
		ServiceReference<IPlatformService> refService = PWMPlugin.getContext().getServiceReference(
				IPlatformService.class);
		IPlatformService platformService = PWMPlugin.getContext().getService(
				refService);
		IPlatform platform = platformService.getServiceEntry(smcProject)
				.getPlatform();
		PWMPlugin.getContext().ungetService(refService);
		
		setNonexistPin(platform);

		// get IMessageService instance
		ServiceReference<IMessageService> reference = PWMPlugin.getContext()
				.getServiceReference(IMessageService.class);
		messageService = PWMPlugin.getContext().getService(
				reference);
		messageServiceReference = reference;

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// fill mode selection
		optMode = options.getOption("Mode");
		// The mode option takes its selection from the code generator filter before anything else,
		// and isPwm1 is read after that so it reflects the filter's choice.
		optMode.setSelection(getFilterMode());
		isPwm1 = optMode.isActive("Pwm1");

		// get options and values
		getOptions(options);
		getAllocatable().getAdapter(IAllocatableTagSource.class);

		// fill comboItem
		getComboItems();
		updateLayoutbyMode();
		setComboItems();
		updateLayoutbyChan(this);

		// set PCLK dependent range Hz
		inputPclk = "MTU".equals(ip) ? options.getInputSocket("MTU_PCLK")
				: options.getInputSocket("TPU_PCLK");
		this.inputPclkValueChanged = new PclkInputSocketValue();
		// Called once by hand with a null event so pclk and the counter range are set from the
		// socket's current value before the listener is registered.
		this.inputPclkValueChanged.valueChanged(null);
		this.inputPclk.addValueListener(this.inputPclkValueChanged);
		// add listeners
		this.inputPclkInputChanged = new PclkInputSocketInput();
		this.inputPclk.addInputListener(this.inputPclkInputChanged);

		// Runs last because the listeners it fires read the option fields, combo lists and pclk
		// set up above.
		loadOptionAndMutexAction();
	}

	protected String getFilterMode() {
		// Reads the "Mode" selection from the filter's options and returns its id. If no filter
		// option has that id, "Pwm1" is returned as the default.
		RX64MPWMFilter filter = (RX64MPWMFilter) (Object) getAllocatable().getAllocator()
				.getContext().getFilter();
		Collection<FilterOption> filterOpts = filter.getOptions();
		for (FilterOption opt : filterOpts) {
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "Pwm1";
	}

	protected void deinitializeOption() {
		// Undoes initializeOption: removes the PCLK and main option listeners, unloads each group
		// and releases the message service.
		this.inputPclk.removeValueListener(this.inputPclkValueChanged);
		this.inputPclk.removeInputListener(this.inputPclkInputChanged);

		optSync.removeSelectionListener(optSyncSelectionChanged);
		optClrSrc.removeSelectionListener(optClrSrcSelectionChanged);
		optCntClk.removeSelectionListener(optCntClkSelectionChanged);
		optClkEdg.removeSelectionListener(optClkEdgSelectionChanged);
		unloadOptSynClr();
		unloadOptExtClk();
		unloadOptTgr();
		unloadOptADset();
		unloadOptInt();
		// The null check and the reset below make a second call skip the release instead of
		// ungetting the service twice.
		if (messageServiceReference != null) {
			PWMPlugin.getContext().ungetService(messageServiceReference);
			messageServiceReference = null;
		}
	}

	protected void getOptions(IAllocatableOptionSource options) {
		// Looks up every option by its fixed id and stores it in a field. Entries that a channel
		// does not have are guarded by null checks in the code that uses them.
		optSync = options.getOption("Sync");
		optClrSrc = options.getOption("ClrSrc");
		optCntClk = options.getOption("CntClk");
		optClkEdg = options.getOption("ClkEdg");
		getExtClkOptions(options);
		optTgrc = options.getOption("Tgrc");
		optTgrd = options.getOption("Tgrd");
		optTgrf = options.getOption("Tgrf");
		optBufA = options.getOption("BufA");
		optBufB = options.getOption("BufB");
		optBufE = options.getOption("BufE");
		optTRGAN = options.getOption("TRGAN");
		optTRG0N = options.getOption("TRG0N");
		optTRG4ABN = options.getOption("TRG4ABN");
		optTRG4AN = options.getOption("TRG4AN");
		optTRG4BN = options.getOption("TRG4BN");
		optADtf = options.getOption("ADtf");
		optTgia = options.getOption("Tgia");
		optTgib = options.getOption("Tgib");
		optTgic = options.getOption("Tgic");
		optTgid = options.getOption("Tgid");
		optTgie = options.getOption("Tgie");
		optTgif = options.getOption("Tgif");
		optTciv = options.getOption("Tciv");
		optPrioA = options.getOption("PrioA");
		optPrioB = options.getOption("PrioB");
		optPrioC = options.getOption("PrioC");
		optPrioD = options.getOption("PrioD");
		optPrioE = options.getOption("PrioE");
		optPrioF = options.getOption("PrioF");
		optPrioV = options.getOption("PrioV");
		getMultiIntOptions(options);
		optUnit = options.getOption("Unit");
		// Period, TGRA and TGRB values are read on every channel; each value item is the selection
		// of its option, cast to IDynamicItem.
		valPeriod = (IDynamicItem) options.getOption("PeriodValue")
				.getSelection();
		valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		// TGRC/TGRD values are read only when "TGRCValue" exists, and TGRE/TGRF only when
		// "TGREValue" exists; otherwise those fields are not assigned here.
		if (options.getOption("TGRCValue") != null) {
			valTgrc = (IDynamicItem) options.getOption("TGRCValue")
					.getSelection();
			valTgrd = (IDynamicItem) options.getOption("TGRDValue")
					.getSelection();
		}
		if (options.getOption("TGREValue") != null) {
			valTgre = (IDynamicItem) options.getOption("TGREValue")
					.getSelection();
			valTgrf = (IDynamicItem) options.getOption("TGRFValue")
					.getSelection();
		}
		// Cycle values are read only when the TRG4ABN option exists; when it is null the four
		// cycle fields are not assigned here.
		if (optTRG4ABN != null) {
			valCycA = (IDynamicItem) options.getOption("CycAValue")
					.getSelection();
			valCycAb = (IDynamicItem) options.getOption("CycAbValue")
					.getSelection();
			valCycB = (IDynamicItem) options.getOption("CycBValue")
					.getSelection();
			valCycBb = (IDynamicItem) options.getOption("CycBbValue")
					.getSelection();
		}
	}

	protected void getExtClkOptions(IAllocatableOptionSource options) {
		// Collects the external-clock noise filter options A to D plus the filter clock, and the
		// synchronous clear options.
		optExtNoiseA = options.getOption("ExtNoiseA");
		optExtNoiseB = options.getOption("ExtNoiseB");
		optExtNoiseC = options.getOption("ExtNoiseC");
		optExtNoiseD = options.getOption("ExtNoiseD");
		optExtNoiseClk = options.getOption("ExtNoiseClk");

		optSyn0A = options.getOption("SynClr0A");
		optSyn0B = options.getOption("SynClr0B");
		optSyn0C = options.getOption("SynClr0C");
		optSyn0D = options.getOption("SynClr0D");
		optSyn1A = options.getOption("SynClr1A");
		optSyn1B = options.getOption("SynClr1B");
		optSyn2A = options.getOption("SynClr2A");
		optSyn2B = options.getOption("SynClr2B");
	}
	
	protected void getMultiIntOptions(IAllocatableOptionSource options) {
		// Collects the enable options for each interrupt source's multi-interrupt setting.
		optMultiIntTgiaEnable = options.getOption("MultiIntTgiaEnable");
		optMultiIntTgibEnable = options.getOption("MultiIntTgibEnable");
		optMultiIntTgicEnable = options.getOption("MultiIntTgicEnable");
		optMultiIntTgidEnable = options.getOption("MultiIntTgidEnable");
		optMultiIntTgieEnable = options.getOption("MultiIntTgieEnable");
		optMultiIntTgifEnable = options.getOption("MultiIntTgifEnable");
		optMultiIntTcivEnable = options.getOption("MultiIntTcivEnable");
	}

	protected void loadOptionAndMutexAction() {
		// Each listener is fired once with a null event before it is registered, so widgets match
		// the stored option state and no change is missed between the two steps. Sync goes before
		// clear source because the clear-source list depends on it, and count clock before clock
		// edge.
		optSyncSelectionChanged.selectionChanged(null);
		optSync.addSelectionListener(optSyncSelectionChanged);
		optClrSrcSelectionChanged.selectionChanged(null);
		optClrSrc.addSelectionListener(optClrSrcSelectionChanged);
		optCntClkSelectionChanged.selectionChanged(null);
		optCntClk.addSelectionListener(optCntClkSelectionChanged);
		optClkEdgSelectionChanged.selectionChanged(null);
		optClkEdg.addSelectionListener(optClkEdgSelectionChanged);
		loadOptSynClr();
		loadOptExtClk();
		loadOptTgr();
		loadOptADset();
		loadOptInt();
	}

	// ====================
	// option handler
	// ====================
	protected void loadOptInt() {
		// Interrupt checkboxes use OPIntOptionSelection, which takes the whole composite, while
		// priority combos use OPCmbOptionSelection, bound to one option and one combo.
		optTgiaSelectionChanged = new OPIntOptionSelection(this);
		optTgibSelectionChanged = new OPIntOptionSelection(this);
		optTcivSelectionChanged = new OPIntOptionSelection(this);
		optTgiaSelectionChanged.selectionChanged(null);
		optTgia.addSelectionListener(optTgiaSelectionChanged);
		optTgibSelectionChanged.selectionChanged(null);
		optTgib.addSelectionListener(optTgibSelectionChanged);
		optTcivSelectionChanged.selectionChanged(null);
		optTciv.addSelectionListener(optTcivSelectionChanged);
		optPrioASelectionChanged = new OPCmbOptionSelection(optPrioA, cmbPrioA);
		optPrioASelectionChanged.selectionChanged(null);
		optPrioA.addSelectionListener(optPrioASelectionChanged);
		optPrioVSelectionChanged = new OPCmbOptionSelection(optPrioV, cmbPrioV);
		optPrioVSelectionChanged.selectionChanged(null);
		optPrioV.addSelectionListener(optPrioVSelectionChanged);
		// A disposed widget means the channel lacks that source, so its listener is neither
		// created nor registered. unloadOptInt repeats the same checks.
		if (!cmbPrioB.isDisposed()) {
			optPrioBSelectionChanged = new OPCmbOptionSelection(optPrioB,
					cmbPrioB);
			optPrioBSelectionChanged.selectionChanged(null);
			optPrioB.addSelectionListener(optPrioBSelectionChanged);
		}
		// TGIC and TGID are tied together: both listeners depend on the TGIC checkbox alone.
		if (!chkTgic.isDisposed()){
			optTgicSelectionChanged = new OPIntOptionSelection(this);			
			optTgidSelectionChanged = new OPIntOptionSelection(this);
			optTgicSelectionChanged.selectionChanged(null);
			optTgic.addSelectionListener(optTgicSelectionChanged);
			optTgidSelectionChanged.selectionChanged(null);
			optTgid.addSelectionListener(optTgidSelectionChanged);
		}
		// Priorities C and D are both gated by the C combo, and E and F below by the E combo.
		if (!cmbPrioC.isDisposed()){
			optPrioCSelectionChanged = new OPCmbOptionSelection(optPrioC, cmbPrioC);
			optPrioCSelectionChanged.selectionChanged(null);
			optPrioC.addSelectionListener(optPrioCSelectionChanged);
			optPrioDSelectionChanged = new OPCmbOptionSelection(optPrioD, cmbPrioD);
			optPrioDSelectionChanged.selectionChanged(null);
			optPrioD.addSelectionListener(optPrioDSelectionChanged);
		}
		if (!chkTgie.isDisposed()){
			optTgieSelectionChanged = new OPIntOptionSelection(this);
			optTgifSelectionChanged = new OPIntOptionSelection(this);
			optTgieSelectionChanged.selectionChanged(null);
			optTgie.addSelectionListener(optTgieSelectionChanged);
			optTgifSelectionChanged.selectionChanged(null);
			optTgif.addSelectionListener(optTgifSelectionChanged);
		}
		if (!cmbPrioE.isDisposed()){
			optPrioESelectionChanged = new OPCmbOptionSelection(optPrioE, cmbPrioE);
			optPrioESelectionChanged.selectionChanged(null);
			optPrioE.addSelectionListener(optPrioESelectionChanged);
			optPrioFSelectionChanged = new OPCmbOptionSelection(optPrioF, cmbPrioF);
			optPrioFSelectionChanged.selectionChanged(null);
			optPrioF.addSelectionListener(optPrioFSelectionChanged);
		}
	}

	protected void loadOptTgr() {
		// Unit changes and the period and TGR text inputs share one handler class each, which
		// takes the whole composite.
		optUnitSelectionChanged = new OPTgrOptionSelection(this);
		optUnitSelectionChanged.selectionChanged(null);
		optUnit.addSelectionListener(optUnitSelectionChanged);
		valPeriodInputChanged = new OPTxtTgrValueInput(this);
		valTgraInputChanged = new OPTxtTgrValueInput(this);
		valTgrbInputChanged = new OPTxtTgrValueInput(this);
		valPeriodInputChanged.inputChanged(null);
		valPeriod.addInputListener(valPeriodInputChanged);
		valTgraInputChanged.inputChanged(null);
		valTgra.addInputListener(valTgraInputChanged);
		valTgrbInputChanged.inputChanged(null);
		valTgrb.addInputListener(valTgrbInputChanged);

		// TGRC and TGRD selection and value listeners all depend on the TGRC combo still existing.
		// getOptions reads their value items only when "TGRCValue" exists.
		if (!cmbTgrc.isDisposed()) {
			optTgrcSelectionChanged = new OPTgrOptionSelection(this);
			optTgrcSelectionChanged.selectionChanged(null);
			optTgrc.addSelectionListener(optTgrcSelectionChanged);
			optTgrdSelectionChanged = new OPTgrOptionSelection(this);
			optTgrdSelectionChanged.selectionChanged(null);
			optTgrd.addSelectionListener(optTgrdSelectionChanged);
			valTgrcInputChanged = new OPTxtTgrValueInput(this);
			valTgrdInputChanged = new OPTxtTgrValueInput(this);
			valTgrcInputChanged.inputChanged(null);
			valTgrc.addInputListener(valTgrcInputChanged);
			valTgrdInputChanged.inputChanged(null);
			valTgrd.addInputListener(valTgrdInputChanged);
		}
		// Buffer listeners need both the combo present and the option defined, because getOptions
		// does not guard these lookups.
		if (!cmbBufA.isDisposed() && optBufA != null) {
			optBufASelectionChanged = new OPCmbOptionSelection(optBufA, cmbBufA);
			optBufASelectionChanged.selectionChanged(null);
			optBufA.addSelectionListener(optBufASelectionChanged);
		}
		if (!cmbBufB.isDisposed() && optBufB != null) {
			optBufBSelectionChanged = new OPCmbOptionSelection(optBufB, cmbBufB);
			optBufBSelectionChanged.selectionChanged(null);
			optBufB.addSelectionListener(optBufBSelectionChanged);
		}

		// TGRE and TGRF value listeners are gated by the TGRF combo.
		if (!cmbTgrf.isDisposed()) {
			optTgrfSelectionChanged = new OPTgrOptionSelection(this);
			optTgrfSelectionChanged.selectionChanged(null);
			optTgrf.addSelectionListener(optTgrfSelectionChanged);
			valTgreInputChanged = new OPTxtTgrValueInput(this);
			valTgrfInputChanged = new OPTxtTgrValueInput(this);
			valTgreInputChanged.inputChanged(null);
			valTgre.addInputListener(valTgreInputChanged);
			valTgrfInputChanged.inputChanged(null);
			valTgrf.addInputListener(valTgrfInputChanged);
		}
		if (!cmbBufE.isDisposed() && optBufE != null) {
			optBufESelectionChanged = new OPCmbOptionSelection(optBufE, cmbBufE);
			optBufESelectionChanged.selectionChanged(null);
			optBufE.addSelectionListener(optBufESelectionChanged);
		}
	}

	protected void loadOptADset() {
		// Trigger settings come in three independent blocks, each tied to a widget that may have
		// been disposed for this channel.
		if (!grpADset.isDisposed()) {
			optTRGANSelectionChanged = new OPChkOptionSelection(optTRGAN, chkTRGAN);
			optTRGANSelectionChanged.selectionChanged(null);
			optTRGAN.addSelectionListener(optTRGANSelectionChanged);
		}
		// Everything keyed to the TRG4ABN checkbox, including the ADtf option and the four cycle
		// values, is loaded together and unloaded together in unloadOptADset.
		if (!chkTRG4ABN.isDisposed()) {
			optTRG4ABNSelectionChanged = new OPADsetOptionSelection(this);
			optTRG4ANSelectionChanged = new OPADsetOptionSelection(this);
			optTRG4BNSelectionChanged = new OPADsetOptionSelection(this);
			optTRG4ABNSelectionChanged.selectionChanged(null);
			optTRG4ABN.addSelectionListener(optTRG4ABNSelectionChanged);
			optTRG4ANSelectionChanged.selectionChanged(null);
			optTRG4AN.addSelectionListener(optTRG4ANSelectionChanged);
			optTRG4BNSelectionChanged.selectionChanged(null);
			optTRG4BN.addSelectionListener(optTRG4BNSelectionChanged);

			optADtfSelectionChanged = new OPChkOptionSelection(optADtf, chkADtf);
			optADtfSelectionChanged.selectionChanged(null);
			optADtf.addSelectionListener(optADtfSelectionChanged);

			valCycAInputChanged = new OPTxtADValueInput(this);
			valCycAbInputChanged = new OPTxtADValueInput(this);
			valCycBInputChanged = new OPTxtADValueInput(this);
			valCycBbInputChanged = new OPTxtADValueInput(this);
			valCycAInputChanged.inputChanged(null);
			valCycA.addInputListener(valCycAInputChanged);
			valCycAbInputChanged.inputChanged(null);
			valCycAb.addInputListener(valCycAbInputChanged);
			valCycBInputChanged.inputChanged(null);
			valCycB.addInputListener(valCycBInputChanged);
			valCycBbInputChanged.inputChanged(null);
			valCycBb.addInputListener(valCycBbInputChanged);
		}
		if (!chkTRG0N.isDisposed()) {
			optTRG0NSelectionChanged = new OPChkOptionSelection(optTRG0N,chkTRG0N);
			optTRG0NSelectionChanged.selectionChanged(null);
			optTRG0N.addSelectionListener(optTRG0NSelectionChanged);
		}
	}
	
	protected void loadOptExtClk() {
		// Noise filters A and B and the filter clock exist only with the external-clock group. C
		// and D have their own checkboxes and are checked one by one.
		if (!grpExtClk.isDisposed()) {
			optExtNoiseASelectionChanged = new OPExtClkOptionSelection(this);
			optExtNoiseBSelectionChanged = new OPExtClkOptionSelection(this);
			optExtNoiseASelectionChanged.selectionChanged(null);
			optExtNoiseBSelectionChanged.selectionChanged(null);
			optExtNoiseA.addSelectionListener(optExtNoiseASelectionChanged);
			optExtNoiseB.addSelectionListener(optExtNoiseBSelectionChanged);
			optExtNoiseClkSelectionChanged = new OPCmbOptionSelection(optExtNoiseClk, cmbExtNoiseClk);
			optExtNoiseClkSelectionChanged.selectionChanged(null);
			optExtNoiseClk.addSelectionListener(optExtNoiseClkSelectionChanged);
		}
		if (!chkExtNoiseC.isDisposed()) {
			optExtNoiseCSelectionChanged = new OPExtClkOptionSelection(this);
			optExtNoiseCSelectionChanged.selectionChanged(null);
			optExtNoiseC.addSelectionListener(optExtNoiseCSelectionChanged);	
		}
		if (!chkExtNoiseD.isDisposed()) {
			optExtNoiseDSelectionChanged = new OPExtClkOptionSelection(this);
			optExtNoiseDSelectionChanged.selectionChanged(null);
			optExtNoiseD.addSelectionListener(optExtNoiseDSelectionChanged);		
		}
	}
	
	protected void loadOptSynClr() {
		// The eight synchronous-clear checkboxes exist or vanish together with their group, so one
		// check covers all of them.
		if (!grpSynClr.isDisposed()) {
			optSyn0ASelectionChanged = new OPChkOptionSelection(optSyn0A, chkSyn0A);
			optSyn0BSelectionChanged = new OPChkOptionSelection(optSyn0B, chkSyn0B);
			optSyn0CSelectionChanged = new OPChkOptionSelection(optSyn0C, chkSyn0C);
			optSyn0DSelectionChanged = new OPChkOptionSelection(optSyn0D, chkSyn0D);
			optSyn1ASelectionChanged = new OPChkOptionSelection(optSyn1A, chkSyn1A);
			optSyn1BSelectionChanged = new OPChkOptionSelection(optSyn1B, chkSyn1B);
			optSyn2ASelectionChanged = new OPChkOptionSelection(optSyn2A, chkSyn2A);
			optSyn2BSelectionChanged = new OPChkOptionSelection(optSyn2B, chkSyn2B);
			optSyn0ASelectionChanged.selectionChanged(null);
			optSyn0A.addSelectionListener(optSyn0ASelectionChanged);
			optSyn0BSelectionChanged.selectionChanged(null);
			optSyn0B.addSelectionListener(optSyn0BSelectionChanged);
			optSyn0CSelectionChanged.selectionChanged(null);
			optSyn0C.addSelectionListener(optSyn0CSelectionChanged);
			optSyn0DSelectionChanged.selectionChanged(null);
			optSyn0D.addSelectionListener(optSyn0DSelectionChanged);
			optSyn1ASelectionChanged.selectionChanged(null);
			optSyn1A.addSelectionListener(optSyn1ASelectionChanged);
			optSyn1BSelectionChanged.selectionChanged(null);
			optSyn1B.addSelectionListener(optSyn1BSelectionChanged);
			optSyn2ASelectionChanged.selectionChanged(null);
			optSyn2A.addSelectionListener(optSyn2ASelectionChanged);
			optSyn2BSelectionChanged.selectionChanged(null);
			optSyn2B.addSelectionListener(optSyn2BSelectionChanged);
		}
	}

	protected void unloadOptInt() {
		// Removes what loadOptInt added, using the same disposal checks, so listeners that were
		// never created are not touched.
		optTgia.removeSelectionListener(optTgiaSelectionChanged);
		optTgib.removeSelectionListener(optTgibSelectionChanged);
		optTciv.removeSelectionListener(optTcivSelectionChanged);
		optPrioA.removeSelectionListener(optPrioASelectionChanged);
		optPrioV.removeSelectionListener(optPrioVSelectionChanged);
		if (!cmbPrioB.isDisposed()) {
			optPrioB.removeSelectionListener(optPrioBSelectionChanged);
		}
		if (!chkTgic.isDisposed()){
			optTgic.removeSelectionListener(optTgicSelectionChanged);
			optTgid.removeSelectionListener(optTgidSelectionChanged);
		}
		if (!cmbPrioC.isDisposed()){
			optPrioC.removeSelectionListener(optPrioCSelectionChanged);
			optPrioD.removeSelectionListener(optPrioDSelectionChanged);
		}
		if (!chkTgie.isDisposed()){
			optTgie.removeSelectionListener(optTgieSelectionChanged);
			optTgif.removeSelectionListener(optTgifSelectionChanged);
		}
		if (!cmbPrioE.isDisposed()){
			optPrioE.removeSelectionListener(optPrioESelectionChanged);
			optPrioF.removeSelectionListener(optPrioFSelectionChanged);
		}
	}

	protected void unloadOptTgr() {
		// Mirrors loadOptTgr, using the same disposal and null conditions for each block.
		optUnit.removeSelectionListener(optUnitSelectionChanged);
		valPeriod.removeInputListener(valPeriodInputChanged);
		valTgra.removeInputListener(valTgraInputChanged);
		valTgrb.removeInputListener(valTgrbInputChanged);

		if (!cmbTgrc.isDisposed()) {
			optTgrc.removeSelectionListener(optTgrcSelectionChanged);
			optTgrd.removeSelectionListener(optTgrdSelectionChanged);
			valTgrc.removeInputListener(valTgrcInputChanged);
			valTgrd.removeInputListener(valTgrdInputChanged);
		}
		if (!cmbBufA.isDisposed() && optBufA != null) {
			optBufA.removeSelectionListener(optBufASelectionChanged);
		}
		if (!cmbBufB.isDisposed() && optBufB != null) {
			optBufB.removeSelectionListener(optBufBSelectionChanged);
		}

		if (!cmbTgrf.isDisposed()) {
			optTgrf.removeSelectionListener(optTgrfSelectionChanged);
			valTgre.removeInputListener(valTgreInputChanged);
			valTgrf.removeInputListener(valTgrfInputChanged);
		}

		if (!cmbBufE.isDisposed() && optBufE != null) {
			optBufE.removeSelectionListener(optBufESelectionChanged);
		}
	}

	protected void unloadOptADset() {
		// Mirrors loadOptADset block by block.
		if (!grpADset.isDisposed()){
			optTRGAN.removeSelectionListener(optTRGANSelectionChanged);
		}
		if (!chkTRG4ABN.isDisposed()){
			optTRG4ABN.removeSelectionListener(optTRG4ABNSelectionChanged);
			optTRG4AN.removeSelectionListener(optTRG4ANSelectionChanged);
			optTRG4BN.removeSelectionListener(optTRG4BNSelectionChanged);
			optADtf.removeSelectionListener(optADtfSelectionChanged);
			valCycA.removeInputListener(valCycAInputChanged);
			valCycAb.removeInputListener(valCycAbInputChanged);
			valCycB.removeInputListener(valCycBInputChanged);
			valCycBb.removeInputListener(valCycBbInputChanged);
		}
		if (!chkTRG0N.isDisposed()){
			optTRG0N.removeSelectionListener(optTRG0NSelectionChanged);
		}
	}
	
	protected void unloadOptExtClk() {
		// Mirrors loadOptExtClk: A, B and the filter clock go with the group, and C and D with
		// their own checkboxes.
		if (!grpExtClk.isDisposed()) {
			optExtNoiseA.removeSelectionListener(optExtNoiseASelectionChanged);
			optExtNoiseB.removeSelectionListener(optExtNoiseBSelectionChanged);
			optExtNoiseClk.removeSelectionListener(optExtNoiseClkSelectionChanged);
		}
		if (!chkExtNoiseC.isDisposed()) {
			optExtNoiseC.removeSelectionListener(optExtNoiseCSelectionChanged);
		}
		if (!chkExtNoiseD.isDisposed()) {
			optExtNoiseD.removeSelectionListener(optExtNoiseDSelectionChanged);
		}
	}

	protected void unloadOptSynClr() {
		// Mirrors loadOptSynClr under the same group check.
		if (!grpSynClr.isDisposed()) {
			optSyn0A.removeSelectionListener(optSyn0ASelectionChanged);
			optSyn0B.removeSelectionListener(optSyn0BSelectionChanged);
			optSyn0C.removeSelectionListener(optSyn0CSelectionChanged);
			optSyn0D.removeSelectionListener(optSyn0DSelectionChanged);
			optSyn1A.removeSelectionListener(optSyn1ASelectionChanged);
			optSyn1B.removeSelectionListener(optSyn1BSelectionChanged);
			optSyn2A.removeSelectionListener(optSyn2ASelectionChanged);
			optSyn2B.removeSelectionListener(optSyn2BSelectionChanged);
		}
	}

	// =====================
	// cmb selection handler
	// =====================

	protected void updateClkCascade(String itemId) {
		// The cascade label text is built from the message template by replacing "MTU2" with the
		// TPU channel name. For "CasTpu5" the label reads the template with "TPU5". Other ids
		// starting with "Cas" keep the previous text but still show the label.
		if (itemId.equals("CasTpu2"))
			lblCascade.setText(Messages.textHotTrackCascade.replace("MTU2",
					"TPU2"));
		if (itemId.equals("CasTpu5"))
			lblCascade.setText(Messages.textHotTrackCascade.replace("MTU2",
					"TPU5"));
		lblCascade.setVisible(itemId.startsWith("Cas"));
	}

	protected void updateClearSource() {
		// The current name is saved first, because rebuilding the item list below replaces the
		// combo items.
		String item = optClrSrc.getSelection().getName();
		boolean error = false;
		// With sync enabled the list comes from the sync set; a current selection of "Disabled" is
		// put at index 0 so it can still be shown, and the error label is raised. Without sync the
		// same applies to a current "sync" selection.
		if (optSync.isActive("Enable")) {
			UIConstants.getOptComboItems(optClrSrc, itemsClrSrc,
					UIConstants.VALS_CLRSYN);
			if (optClrSrc.isActive("Disabled")) {
				itemsClrSrc.add(0, item);
				error = true;
			}
		} else {
			UIConstants.getOptComboItems(optClrSrc, itemsClrSrc,
					UIConstants.VALS_CLRDIS);
			if (optClrSrc.isActive("sync")) {
				itemsClrSrc.add(0, item);
				error = true;
			}
		}
		
		cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
		// The saved name is selected again by text, so the displayed choice survives the list
		// rebuild.
		int index = cmbClrSrc.indexOf(item);
		cmbClrSrc.select(index);

		if (error) {
			elblClrSrc.show();
		}
		else {
			elblClrSrc.hide();
		}
	}

	protected void updateTGRCbyClrSrc() {
		// Skipped when the TGRC combo was disposed for this channel.
		if (cmbTgrc.isDisposed()) {
			return;
		}
		String item = optTgrc.getSelection().getName();
		boolean error = false;
		// When TGRC is the clear source, the output-only list is used, and a current "Buf" choice
		// is kept at the top and flagged as an error. Otherwise the full TGR list is used.
		if (optClrSrc.isActive("TGRC")) {
			UIConstants.getOptComboItems(optTgrc, itemsTgrc,
					UIConstants.VALS_TGROUT);
			if (optTgrc.isActive("Buf")) {
				itemsTgrc.add(0, item);
				error = true;
			}
		} else {
			UIConstants.getOptComboItems(optTgrc, itemsTgrc,
					UIConstants.VALS_TGR);
		}
		cmbTgrc.setItems(itemsTgrc.toArray(new String[0]));
		UIConstants.changeCmbOptionSelection(optTgrc, cmbTgrc);
		if (error) {
			elblcmbTgrc.show();
		}
		else {
			elblcmbTgrc.hide();
		}
	}

	protected void updateTGRDbyClrSrc() {
		// Same rules as updateTGRCbyClrSrc, applied to TGRD and its error label.
		if (cmbTgrd.isDisposed()) {
			return;
		}
		String item = optTgrd.getSelection().getName();
		boolean error = false;
		if (optClrSrc.isActive("TGRD")) {
			UIConstants.getOptComboItems(optTgrd, itemsTgrd,
					UIConstants.VALS_TGROUT);
			if (optTgrd.isActive("Buf")) {
				itemsTgrd.add(0, item);
				error = true;
			}
		} else {
			UIConstants.getOptComboItems(optTgrd, itemsTgrd,
					UIConstants.VALS_TGR);
		}
		cmbTgrd.setItems(itemsTgrd.toArray(new String[0]));
		UIConstants.changeCmbOptionSelection(optTgrd, cmbTgrd);
		if (error) {
			elblcmbTgrd.show();
		}
		else {
			elblcmbTgrd.hide();
		}
	}

	protected void updateExtClk(String itemId) {
		// Only the noise-filter checkbox that matches the selected external clock is enabled. For
		// "ExtB" only B is enabled, and any non-external clock disables them all.
		if (grpExtClk.isDisposed()) {
			return;
		}
		
		chkExtNoiseA.setEnabled(itemId.equals("ExtA"));
		chkExtNoiseB.setEnabled(itemId.equals("ExtB"));
		if (!chkExtNoiseC.isDisposed())
			chkExtNoiseC.setEnabled(itemId.equals("ExtC"));
		if (!chkExtNoiseD.isDisposed())
			chkExtNoiseD.setEnabled(itemId.equals("ExtD"));
		enableExtNoiseClk();
	}

	protected void enableExtNoiseClk() {
		// The filter-clock controls are enabled only when at least one noise checkbox is both
		// enabled and checked. For example, with "ExtA" selected and A checked, enA is true, so
		// the clock combo is enabled even if B to D are off.
		boolean enA = (chkExtNoiseA.getEnabled() && chkExtNoiseA.getSelection());
		boolean enB = (chkExtNoiseB.getEnabled() && chkExtNoiseB.getSelection());
		boolean enC = false;
		boolean enD = false;
		if (!chkExtNoiseC.isDisposed()) {
			enC = (chkExtNoiseC.getEnabled() && chkExtNoiseC.getSelection());
			// Each noise option's enabled state follows its checkbox's enabled state, not whether
			// it is checked.
			optExtNoiseC.setEnabled(chkExtNoiseC.getEnabled());
		}
		if (!chkExtNoiseD.isDisposed()) {
			enD = (chkExtNoiseD.getEnabled() && chkExtNoiseD.getSelection());
			optExtNoiseD.setEnabled(chkExtNoiseD.getEnabled());
		}
		boolean enable = enA || enB || enC || enD;
		lblExtNoiseClk.setEnabled(enable);
		cmbExtNoiseClk.setEnabled(enable);
		optExtNoiseClk.setEnabled(enable);
		optExtNoiseA.setEnabled(chkExtNoiseA.getEnabled());
		optExtNoiseB.setEnabled(chkExtNoiseB.getEnabled());
	}
	
	protected int getDevicePinCount() {
		// Reads the project's platform entry through ServiceReader and returns the platform's pin
		// count. The project is captured by the anonymous subclass, whose operation runs inside
		// run.
		ISMCProject smcProject = getAllocatable().getAllocator()
				.getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(
					IPlatformService platformService) {
				return platformService.getServiceEntry(smcProject);
			}
		};
		IPlatformServiceEntry entry = getPlatforService.run();
		return entry.getPlatform().getPinCount();
	}
	
	// ====================
	// input listener
	// ====================
	
	protected IInputSocketValueListener inputPclkValueChanged;

	protected IInputSocketInputListener inputPclkInputChanged;

	protected class PclkInputSocketValue implements IInputSocketValueListener {
		/**
		 * A null or zero frequency leaves the previous pclk unchanged. Otherwise pclk is the
		 * socket value divided by 1000, for example 60000.0 becomes 60.0. The counter range is
		 * recomputed in every case.
		 */
		public void valueChanged(InputSockectValueEvent event) {
			if (PWMComposite.this.inputPclk.getValue() != null) {
				Double frequency = (Double) PWMComposite.this.inputPclk
						.getValue();
				if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
					PWMComposite.this.pclk = frequency.doubleValue() / 1000;
				}
			}
			setCntRange();
		}
	}
	
	protected class PclkInputSocketInput implements IInputSocketInputListener {
		/**
		 * A null event is ignored; otherwise the socket's selection follows the id of the input
		 * that was chosen.
		 */
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null)
				PWMComposite.this.inputPclk.setSelection(event.getInput()
						.getId());
		}
	}
}
