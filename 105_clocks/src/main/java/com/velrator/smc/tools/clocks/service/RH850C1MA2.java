/*
 * Models one device's clock settings. It looks up named option items and keeps dependent options
 * in step through listeners. It publishes each clock output's frequency as a capability binding,
 * registers the X1 and X2 pin bindings, and writes a report table of clock values.
 * initializOptions registers the pins built in initialize, so initialize must run first. Each
 * output value comes from its option's selected DynamicItem times a per-output scale and is stored
 * in capabilityMap, which is filled on first use; dispose undoes the listener and pin
 * registrations before handing off to the base class.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.rh850c1m.a2.C1MA2ClockOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RH850C1MA2 extends AbstractDeviceBaseService {

	/**
	 * Option Item Object
	 */
	private OptionItem optModulationStatus; // OSC_MODULATION_STATUS enable
	/**
	 * Enabled only while optModulationStatus is enabled and has "modulationEnable" active;
	 * refreshModulationOptions keeps it in step.
	 */
	private OptionItem optModulationCycle; // OSC_MODULATION_CYCLE
	private OptionItem optDivider0ASwitcher;
	/**
	 * Whether "divider80_WDTASwitcher" is active decides between 250000 and 240000 for the
	 * WDTACLKI output and for the text shown in optWDTACLKIOutput.
	 */
	private OptionItem optWDTASwitcher; // 240kHz or 250kHz clock source
	/**
	 * Holds the "WDTACLKIValue" item that refreshWDTACLKIOption rewrites; no listener is attached
	 * to it.
	 */
	private OptionItem optWDTACLKIOutput;

	/**
	 * Option Item Listener
	 */
	// Modulation Status Option enable property change Listener
	private IOptionEnableListener modulationStatusEnableListener = (event) -> refreshModulationOptions();
	// Modulation Status Option Selection property change Listener
	private IOptionSelectionListener modulationStatusSelectionListener = (event) -> refreshModulationOptions();
	private IOptionSelectionListener divider0ASwitcherSelectionListener = (event) -> {

	};

	/**
	 * Updates the displayed option first and then the published capability value, so both follow
	 * every switcher change.
	 */
	private IOptionSelectionListener wdtaSwitcherSelectionListener = (event) -> {
		refreshWDTACLKIOption();
		refreshWDTAClockValue();
	};

	private static final String PIN_X1 = "X1";
	private static final String PIN_X2 = "X2";

	/**
	 * Built in initialize and registered with the pin service in initializePinBindings; dispose
	 * must pass these same instances to removeBinding.
	 */
	private PinBinding x1PinBinding;
	private PinBinding x2PinBinding;
	/**
	 * Pin allocator Source
	 */
	private PinAllocatorSource pinAllocatorSource = new PinAllocatorSource();
	/**
	 * Pin service entry
	 */
	private IPinServiceEntry pinServiceEntry;

	/**
	 * clockSource
	 */
	private static final double LS_Int_OSC_Frequency = 240000;
	private static final double Main_OSC = 20000000;

	/**
	 * Prefix for capability namespaces; getCapabilityBinding appends the output id to it.
	 */
	private static final String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

// Clock output begin
	private CommonOutputService clkLIOSCOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_LIOSC.getOutputKey(), C1MA2ClockOutput.CLK_LIOSC.getOutputKey(),
			C1MA2ClockOutput.CLK_LIOSC.getName());
	/**
	 * The constructor adds each output service to outPutMap under its id; the first two
	 * constructor arguments are the same output key.
	 */
	private CommonOutputService clkCPUOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_CPU.getOutputKey(), C1MA2ClockOutput.CLK_CPU.getOutputKey(),
			C1MA2ClockOutput.CLK_CPU.getName());
	private CommonOutputService clkHSBOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_HSB.getOutputKey(), C1MA2ClockOutput.CLK_HSB.getOutputKey(),
			C1MA2ClockOutput.CLK_HSB.getName());
	private CommonOutputService clkLSBOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_LSB.getOutputKey(), C1MA2ClockOutput.CLK_LSB.getOutputKey(),
			C1MA2ClockOutput.CLK_LSB.getName());
	private CommonOutputService clkGRAMOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_GRAM.getOutputKey(), C1MA2ClockOutput.CLK_GRAM.getOutputKey(),
			C1MA2ClockOutput.CLK_GRAM.getName());
	private CommonOutputService clkEMUHOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_EMU_H.getOutputKey(), C1MA2ClockOutput.CLK_EMU_H.getOutputKey(),
			C1MA2ClockOutput.CLK_EMU_H.getName());
	private CommonOutputService clkEMULOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLK_EMU_L.getOutputKey(), C1MA2ClockOutput.CLK_EMU_L.getOutputKey(),
			C1MA2ClockOutput.CLK_EMU_L.getName());
	private CommonOutputService clkCHSBOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLKC_HSB.getOutputKey(), C1MA2ClockOutput.CLKC_HSB.getOutputKey(),
			C1MA2ClockOutput.CLKC_HSB.getName());

	private CommonOutputService clkCLSBOutputService = new CommonOutputService(
			C1MA2ClockOutput.CLKC_LSB.getOutputKey(), C1MA2ClockOutput.CLKC_LSB.getOutputKey(),
			C1MA2ClockOutput.CLKC_LSB.getName());

	private CommonOutputService clkWDTACLKIOutputService = new CommonOutputService(
			C1MA2ClockOutput.WDTACLKI.getOutputKey(), C1MA2ClockOutput.WDTACLKI.getOutputKey(),
			C1MA2ClockOutput.WDTACLKI.getName());
// Clock output end

	protected final Collection<String> changeDeviceSkipOptions = Arrays.asList(new String[] { "CLKLIOSCOutput",
			"CLKCPUOutput", "CLKHSBOutput", "CLKLSBOutput", "CLKGRAMOutput", "CLKEMUHOutput", "CLKEMULOutput",
			"CLKCHSBOutput", "CLKCLSBOutput", "WDTACLKIOutput" });

	/**
	 * Fills the base class's outPutMap with all ten output services, keyed by id; only the LIOSC
	 * service is given a function id here.
	 */
	public RH850C1MA2() {
		super();
		outPutMap.put(clkLIOSCOutputService.getId(), clkLIOSCOutputService);
		clkLIOSCOutputService.setFunId("LIOSC_CLOCK");
		outPutMap.put(clkCPUOutputService.getId(), clkCPUOutputService);
		outPutMap.put(clkHSBOutputService.getId(), clkHSBOutputService);
		outPutMap.put(clkLSBOutputService.getId(), clkLSBOutputService);
		outPutMap.put(clkGRAMOutputService.getId(), clkGRAMOutputService);
		outPutMap.put(clkEMUHOutputService.getId(), clkEMUHOutputService);
		outPutMap.put(clkEMULOutputService.getId(), clkEMULOutputService);
		outPutMap.put(clkCHSBOutputService.getId(), clkCHSBOutputService);
		outPutMap.put(clkCLSBOutputService.getId(), clkCLSBOutputService);
		outPutMap.put(clkWDTACLKIOutputService.getId(), clkWDTACLKIOutputService);
	}

	/**
	 * Adds an intro text and a two-column table of clock source names and frequencies. It writes
	 * one row for each enum constant whose option exists and whose selected item is a DynamicItem,
	 * and skips all others.
	 */
	@Override
	public void generateReport(SectionItem sectionItem) {
		sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));
		List<Column> headercolumns = new ArrayList<Column>();
		headercolumns.add(new Column(Messages.ClockPage_ClockSource));
		headercolumns.add(new Column(Messages.ClockPage_SourceFrequency));

		// The row key only advances when a row is added, so keys stay contiguous from 0 in enum
		// declaration order even when options are skipped.
		int rowNum = 0;
		Map<Integer, List<CellData>> content = new HashMap<>();
		OptionItem optionItem = null;
		Options.Option.Item selectedItem = null;
		for (C1MA2ClockOutput clockOutput : C1MA2ClockOutput.values()) {
			optionItem = optionService.getOptionItem(clockOutput.getOptionId());
			if (optionItem != null) {
				selectedItem = optionItem.getItem(optionItem.getSelection());
				if (selectedItem != null) {
					if (selectedItem instanceof DynamicItem) {
						DynamicItem dynamicItem = (DynamicItem) selectedItem;
						List<CellData> datas = new ArrayList<>();
						content.put(rowNum, datas);
						datas.add(new CellData(clockOutput.getName()));
						datas.add(new CellData(getClockValue(clockOutput, dynamicItem)));
						rowNum++;
					}
				}
			}
		}
		// The table is given both the English and the Japanese message resources.
		TableX table = new TableX(headercolumns, content, Messages.Clock_ClockValueSettings,
				Messages.class.getResource("messages.properties"),
				Messages.class.getResource("messages_ja.properties"));
		sectionItem.addTableItem(table);
	}

	/**
	 * Returns "-" for null input. Otherwise it takes the item's value, falling back to its input
	 * text, parses it as a long with 0 on failure and multiplies by the output's scale; for
	 * example, value "80" with a scale of 1000000 gives "80000000".
	 */
	private String getClockValue(C1MA2ClockOutput clockOutput, DynamicItem dyItem) {
		if (clockOutput == null || dyItem == null) {
			return "-";
		}
		String valueStr = dyItem.getValue() != null ? dyItem.getValue() : dyItem.getInputVaule();
		long clockValue = ClockUtility.convertToLong(valueStr, 0L) * clockOutput.getScale();
		return Long.toString(clockValue);
	}

	/**
	 * Republishes every output's frequency as a capability. WDTACLKI is taken from the switcher
	 * rather than from its option selection, and an output whose option is missing or whose
	 * selection is not a DynamicItem keeps whatever binding it already had.
	 */
	@Override
	protected void refreshOutPutValue() {
		for (C1MA2ClockOutput clockOutput : C1MA2ClockOutput.values()) {
			if (clockOutput.equals(C1MA2ClockOutput.WDTACLKI)) {
				refreshWDTAClockValue();
				continue;
			}
			OptionItem optionItem = optionService.getOptionItem(clockOutput.getOptionId());
			if (optionItem != null) {
				Options.Option.Item selectItem = optionItem.getItem(optionItem.getSelection());
				if (selectItem instanceof DynamicItem) {
					DynamicItem dyItem = (DynamicItem) selectItem;
					String valueStr = dyItem.getValue() != null ? dyItem.getValue() : dyItem.getInputVaule();
					// Uses the same value-then-input fallback as getClockValue, but parses as a
					// double so fractional values survive scaling.
					refreshCapabilityValue(clockOutput.getOutputKey(), clockOutput.getFunId(), clockOutput.getName(),
							ClockUtility.convertToDouble(valueStr, 0) * clockOutput.getScale());
				}
			}
		}
	}

	/**
	 * Publishes 250000 when the switcher is missing or has "divider80_WDTASwitcher" active, and
	 * 240000 otherwise.
	 */
	private void refreshWDTAClockValue() {
		refreshCapabilityValue(C1MA2ClockOutput.WDTACLKI.getOutputKey(), C1MA2ClockOutput.WDTACLKI.getFunId(),
				C1MA2ClockOutput.WDTACLKI.getName(),
				(optWDTASwitcher == null || optWDTASwitcher.isActive("divider80_WDTASwitcher")) ? 250000 : 240000);
	}

	/**
	 * Does nothing unless both options were found, and it requires the "WDTACLKIValue" item to be
	 * a DynamicItem, since the cast throws otherwise.
	 */
	private void refreshWDTACLKIOption() {
		if (optWDTACLKIOutput == null || optWDTASwitcher == null) {
			return;
		}
		DynamicItem dynamicItem = (DynamicItem) optWDTACLKIOutput.getItem("WDTACLKIValue");
		dynamicItem.setInput(optWDTASwitcher.isActive("divider80_WDTASwitcher") ? Integer.toString(250)
				: Integer.toString(240));
		// Value and input are both set, so code that prefers the value and code that falls back to
		// the input see the same number.
		dynamicItem.setValue(optWDTASwitcher.isActive("divider80_WDTASwitcher") ? Integer.toString(250)
				: Integer.toString(240));
	}

	/**
	 * Every call marks the binding effective, including the call that first creates it.
	 */
	private void refreshCapabilityValue(String outputId, String funId, String name, double value) {
		CapabilityBinding capabilityBinding = getCapabilityBinding(outputId, funId);
		capabilityBinding.setAttribute("name", name);
		capabilityBinding.setAttribute("outputValue", value);
		capabilityBinding.setEffective(true);
	}

	/**
	 * On the first call for an id it creates the binding, gives it the namespace NameSpace plus
	 * id, caches it in capabilityMap and registers it once with the project's dependence service.
	 * Later calls reuse the cached binding and ignore funId.
	 */
	private CapabilityBinding getCapabilityBinding(String id, String funId) {
		if (!capabilityMap.containsKey(id)) {
			CapabilityBinding capabilityBinding = new CapabilityBinding();
			capabilityBinding.setNamespace(NameSpace + id);
			capabilityBinding.setId(id);
			capabilityBinding.setFunId(funId);
			capabilityMap.put(id, capabilityBinding);
			ClockPlugin.getDependenceServiceEntry(optionService.getProject()).addCapability(capabilityBinding);
		}
		return (CapabilityBinding) capabilityMap.get(id);
	}

	@Override
	public void initialize() {
		// X1 and X2 share one allocator source and use their pin name as id, name and function id;
		// they are only registered later, by initializePinBindings.
		x1PinBinding = new PinBinding();
		x1PinBinding.setId(PIN_X1);
		x1PinBinding.setName(PIN_X1);
		x1PinBinding.setFunctionId(PIN_X1);
		x1PinBinding.setSource(pinAllocatorSource);
		x1PinBinding.setEffective(true);
		x1PinBinding.setEffectiveStautus(true);

		x2PinBinding = new PinBinding();
		x2PinBinding.setId(PIN_X2);
		x2PinBinding.setName(PIN_X2);
		x2PinBinding.setFunctionId(PIN_X2);
		x2PinBinding.setSource(pinAllocatorSource);
		x2PinBinding.setEffective(true);
		x2PinBinding.setEffectiveStautus(true);
	}

	/**
	 * Reports no value errors for this device.
	 */
	@Override
	public boolean checkValueError() {
		return false;
	}

	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	// Refresh Modulation related option
	private void refreshModulationOptions() {
		// Without a status option the cycle option is left as it is; both modulation listeners
		// call this, and so does option initialization once.
		if (optModulationStatus == null) {
			return;
		}
		if (optModulationCycle != null) {
			optModulationCycle
					.setEnabled(optModulationStatus.getEnable() && optModulationStatus.isActive("modulationEnable"));
		}
	}

	/**
	 * Looks up each option by id, tolerates missing ones and attaches listeners only to those
	 * found.
	 */
	@Override
	protected void initializOptions() {
		optModulationStatus = optionService.getOptionItem("modulationStatus");
		if (optModulationStatus != null) {
			optModulationStatus.addEnableListener(modulationStatusEnableListener);
			optModulationStatus.addSelectionListener(modulationStatusSelectionListener);
		}

		// The cycle option is fetched before refreshModulationOptions runs, so its initial enabled
		// state matches the status option.
		optModulationCycle = optionService.getOptionItem("modulationCycle");
		refreshModulationOptions();

		optDivider0ASwitcher = optionService.getOptionItem("divider0ASwitcher");
		if (optDivider0ASwitcher != null) {
			optDivider0ASwitcher.addSelectionListener(divider0ASwitcherSelectionListener);
		}

		optWDTASwitcher = optionService.getOptionItem("WDTASwitcher");
		if (optWDTASwitcher != null) {
			optWDTASwitcher.addSelectionListener(wdtaSwitcherSelectionListener);
		}

		optWDTACLKIOutput = optionService.getOptionItem("WDTACLKIOutput");

		// Registers the pin bindings that initialize built.
		initializePinBindings();
	}

	/**
	 * Initialize pin bindings.
	 */
	private void initializePinBindings() {
		// The entry is kept so that dispose can remove the same bindings from it.
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());

		pinServiceEntry.addBinding(x1PinBinding);
		pinServiceEntry.addBinding(x2PinBinding);
	}

	@Override
	public void checkPinBindings() {
		ClockPlugin.executePinChecker(optionService.getProject());
	}

	@Override
	public void dispose() {
		// Reverses initializOptions: every listener added there is removed here, and the pins are
		// removed only if the pin service entry was obtained.
		if (optModulationStatus != null) {
			optModulationStatus.removeSelectionListener(modulationStatusSelectionListener);
			optModulationStatus.removeEnabledListener(modulationStatusEnableListener);
		}
		if (optDivider0ASwitcher != null) {
			optDivider0ASwitcher.removeSelectionListener(divider0ASwitcherSelectionListener);
		}
		if (optWDTASwitcher != null) {
			optWDTASwitcher.removeSelectionListener(wdtaSwitcherSelectionListener);
		}
		if (pinServiceEntry != null) {
			pinServiceEntry.removeBinding(x1PinBinding);
			pinServiceEntry.removeBinding(x2PinBinding);
		}

		super.dispose();
	}

	/**
	 * Returns true for a null id or for any of the ten clock output option ids, so those are
	 * skipped on device change; any other id returns false.
	 */
	@Override
	public boolean isSkipOption(String optionId) {
		// clock output options are skipped on device change
		if (optionId != null && !changeDeviceSkipOptions.contains(optionId)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the same number as LS_Int_OSC_Frequency, as text.
	 */
	@Override
	public String getLSIntOSCClockValue() {
		return "240000";
	}

	/**
	 * Returns the same number as Main_OSC, as text.
	 */
	@Override
	public String getMainClockValue() {
		return "20000000";
	}

}
