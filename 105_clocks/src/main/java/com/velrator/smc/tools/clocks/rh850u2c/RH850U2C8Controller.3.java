package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelActualValueBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.SubOSCStableTimeErrorMessageProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RH850U2C8Controller extends AbstractDeviceController {
	@FXML
	private TextField txtLSIntOSC;
	@FXML
	private TextField txtHSIntOSC;
	@FXML
	private ComboBox<String> cmbHSIntOSCStopRequest;
	@FXML
	private CheckBox chkHSIntOSCTrimFunction;
	@FXML
	private Label lblTrimPeriod;
	@FXML
	private ComboBox<String> cmbHSIntOSCTrimPeriod;
	@FXML
	private ComboBox<String> cmbMainOSCInputClock;
	@FXML
	private ComboBox<String> cmbMainOSC;
	@FXML
	private ComboBox<String> cmbMainOSCStopRequest;
	@FXML
	private CheckBox chkSubOSC;
	@FXML
	private Label lblSubOSCFrequency;
	@FXML
	private Label lblSubOSCFrequencyUnit;
	@FXML
	private TextField txtSubOSC;
	@FXML
	private Label lblSubOSCStableTime;
	@FXML
	private TextField txtSubOSCStableTime;
	@FXML
	private Label lblSubOSCStableTimeUnit;
	@FXML
	private Label lblSubOSCActualStableTime;
	@FXML
	private ImageView imgSubOSCStableTimeError;
	@FXML
	private Group grpPLLSetting;
	@FXML
	private ComboBox<String> cmbPLLSettingStopRequest;
	@FXML
	private ComboBox<String> cmbCPUSettingFrequency;
	@FXML
	private ImageView imgCPUFrequencyError;
	@FXML
	private Group grpSSCGSetting;
	@FXML
	private CheckBox chkSSCGSettingEnableModulation;
	@FXML
	private TextField txtSSCGSetting;
	@FXML
	private Label lblSSCGSettingModulationFrequency;
	@FXML
	private Label lblSSCGSettingModulationDitheredRange;
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationFrequency;
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationDitheredRange;
	@FXML
	private ImageView imgSSCGModulationFreError;
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCStandbyStatus;
	private OptionItem optHSIntOSCTrimFunction;
	private OptionItem optHSIntOSCTrimPeriod;
	private OptionItem optMainOSCInputClockSource;
	private OptionItem optMainOSCFrequency;
	private OptionItem optMainOSCStandbyStatus;
	private OptionItem optSubOSCUsed;
	private OptionItem optSubOSCFrequency;
	private OptionItem optSubOSCStableTime;
	private OptionItem optPLLOSCStandbyStatus;
	private OptionItem optCPUFrequency;
	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGModulationFrequency;
	private OptionItem optSSCGDitherRange;

	/**
	 * Maps each divider item id to its label, for example "division1_640" to "x1/640". A null
	 * option gives an empty map. Items with a null or unknown id are left out, so they get no
	 * label. The LinkedHashMap keeps the items in the order getItems() returns them.
	 */
	private Map<String, String> getDividerResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Object element : optionItem.getItems()) {
			// Every element must be an Options.Option.Item, or the cast throws ClassCastException.
			Options.Option.Item item = (Options.Option.Item) element;
			String id = item.getId();
			if (id == null) {
				continue;
			}
			// The null check above is needed because a switch on a null String throws
			// NullPointerException.
			switch (item.getId()) { 
			case "noDivision":
				resourceMap.put(id, "x1");
				break;
			case "division1_2":
				resourceMap.put(id, "x1/2");
				break;
			case "division1_4":
				resourceMap.put(id, "x1/4");
				break;
			case "division1_8":
				resourceMap.put(id, "x1/8");
				break;
			case "division1_128":
				resourceMap.put(id, "x1/128");
				break;
			case "division1_640":
				resourceMap.put(id, "x1/640");
				break;
			case "division1_10":
				resourceMap.put(id, "x1/10");
				break;
			case "division1_20":
				resourceMap.put(id, "x1/20");
				break;
			case "division1_800":
				resourceMap.put(id, "x1/800");
				break;
			case "division1_3060":
				resourceMap.put(id, "x1/3060");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	@Override
	protected void initializeClockSourceGUI() {

		// Each option is looked up by the control's FXML id, so renaming an fx:id in the layout
		// silently unbinds that control. The lookup needs the @FXML fields already injected, or
		// getId() throws NullPointerException.
		optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
		// A missing option leaves the control unbound without any error. The same applies to every
		// lookup below.
		if (optLSIntOSCFrequency != null) {
			// The default selection must be a DynamicItem, or the cast throws ClassCastException.
			// The read-only field shows that item.
			DynamicItem frequencyItem = (DynamicItem)optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC, optLSIntOSCFrequency, frequencyItem));
		}

		optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
		if (optHSIntOSCFrequency != null) {
			DynamicItem frequencyItem = (DynamicItem)optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC, optHSIntOSCFrequency, frequencyItem));
		}
		
		optHSIntOSCStandbyStatus = optionService.getOptionItem(cmbHSIntOSCStopRequest.getId());
		if (optHSIntOSCStandbyStatus != null) {
			// Stop-request labels are built from this option's own items, unlike the resources for
			// trim period and Main OSC.
			controlBindings.add(new ComboBindingToOption(
					cmbHSIntOSCStopRequest, 
					optHSIntOSCStandbyStatus,
					getStopRequestResource(optHSIntOSCStandbyStatus)));
		}

		// This option and SubOSCUsed are looked up by fixed names rather than by control ids, so
		// they must exist under exactly these names.
		optHSIntOSCTrimFunction = optionService.getOptionItem("HSIntOSCTrimFunction");
		if (optHSIntOSCTrimFunction != null) {
			// The check box is bound to the option's "enable" item.
			controlBindings.add(new CheckBoxBindingToOption(chkHSIntOSCTrimFunction, optHSIntOSCTrimFunction, (StaticItem)optHSIntOSCTrimFunction.getItem("enable")));
		}
		optHSIntOSCTrimPeriod = optionService.getOptionItem(cmbHSIntOSCTrimPeriod.getId());
		if (optHSIntOSCTrimPeriod != null) {
			// The label's enabled state follows the option's enabled state, so it greys out
			// together with the combo box.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblTrimPeriod, optHSIntOSCTrimPeriod));
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCTrimPeriod, optHSIntOSCTrimPeriod, getTrimPeriodResource()));
		}

		optMainOSCInputClockSource = optionService.getOptionItem(cmbMainOSCInputClock.getId());
		if (optMainOSCInputClockSource != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCInputClock, optMainOSCInputClockSource, getMainOSCClockSourceResource()));
		}
		optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
		if (optMainOSCFrequency != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency, getMainOSCFrequencyResource()));
		}
		optMainOSCStandbyStatus = optionService.getOptionItem(cmbMainOSCStopRequest.getId());
		if (optMainOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCStopRequest, optMainOSCStandbyStatus, getStopRequestResource(optMainOSCStandbyStatus)));
		}

		optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
		if (optSubOSCUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkSubOSC, optSubOSCUsed, (StaticItem)optSubOSCUsed.getItem("enable")));
		}

		optSubOSCFrequency = optionService.getOptionItem(txtSubOSC.getId());
		if (optSubOSCFrequency != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCFrequency, optSubOSCFrequency));
			DynamicItem frequencyItem = (DynamicItem)optSubOSCFrequency.getItem(optSubOSCFrequency.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtSubOSC, optSubOSCFrequency, frequencyItem));
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCFrequencyUnit, optSubOSCFrequency));
		}

		optSubOSCStableTime = optionService.getOptionItem(txtSubOSCStableTime.getId());
		if (optSubOSCStableTime != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCStableTime, optSubOSCStableTime));
			DynamicItem stableTimeItem = (DynamicItem)optSubOSCStableTime.getItem(optSubOSCStableTime.defaultSelection());
			// Invalid stable-time input shows the error image, with text from the message
			// provider.
			controlBindings.add(new TextBindingToOption(txtSubOSCStableTime, optSubOSCStableTime, stableTimeItem, imgSubOSCStableTimeError, new SubOSCStableTimeErrorMessageProvider(optionService)));
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCStableTimeUnit, optSubOSCStableTime));
			// Shows the actual stable time held by the option next to the entered value.
			controlBindings.add(new LabelActualValueBindingToOption(lblSubOSCActualStableTime, optSubOSCStableTime));
		}

		// The group binding is added even if no option lookup succeeds. It takes the option
		// service directly, so its state does not depend on the lookups below.
		controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
		optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
		if (optPLLOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest, optPLLOSCStandbyStatus, getStopRequestResource(optPLLOSCStandbyStatus)));
		}

		optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
		if (optCPUFrequency != null) {
			// An invalid CPU frequency selection shows the error image with the CPU frequency
			// message.
			controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency, optCPUFrequency, getCPUFrequencyResource(), imgCPUFrequencyError, Messages.RH850U2CController_CPUFreSettingInvalid));
		}

		// Like the PLL group, this binding is added unconditionally.
		controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));
		optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
		if (optSSCGOSCFrequency != null) {
			DynamicItem frequencyItem = (DynamicItem)optSSCGOSCFrequency.getItem(optSSCGOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting, optSSCGOSCFrequency, frequencyItem));
		}
		optSSCGModulation = optionService.getOptionItem(chkSSCGSettingEnableModulation.getId());
		if (optSSCGModulation != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, optSSCGModulation, (StaticItem)optSSCGModulation.getItem("enable")));
		}
		optSSCGModulationFrequency = optionService.getOptionItem(cmbSSCGSettingModulationFrequency.getId());
		if (optSSCGModulationFrequency != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
			// The modulation-frequency labels come from this option's items. An invalid choice
			// shows the error image with the SSCG message.
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency, getModulationFrequencyResource(optSSCGModulationFrequency), imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
		}
		optSSCGDitherRange = optionService.getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
		if (optSSCGDitherRange != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange, getDitherRangeResource()));
		}
	}
}
