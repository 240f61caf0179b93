/*
 * Drives a JavaFX clock-tree diagram screen whose controls, groups and connector shapes are
 * injected from FXML. initialUi looks up an OptionItem for each configurable control or output
 * group, using the node's id as the key into optionService. It ties control and option together
 * through a binding object kept in a field. It then sets label and check box texts from Messages,
 * registers the connector shapes with a line manager, and installs mouse and selection listeners
 * that ask that manager to highlight or reset the lines of a group id. The line manager is shared
 * state that exists only after collectLineInfos has run, so every handler checks it for null;
 * dispose disconnects whichever bindings initialUi actually created.
 */
package com.velrator.smc.tools.clocks.rh850c1m.a2;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.line.LineInfoManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;

/**
 * optionService, used for every option lookup here and handed to the line manager, is inherited
 * from AbstractDeviceBaseController.
 */
public class RH850C1MA2Controller extends AbstractDeviceBaseController {

	@Override
	protected void initializOptions() {

	}

	/**
	 * Injected by the FXML loader through the matching fx:id; its text is replaced in initGUIText.
	 */
	@FXML
	private Label lblLSIntOSC;

	@FXML
	private Label lblLSFrequency;

	@FXML
	private Label lblMainOSC;

	@FXML
	private Label lblMainFrequency;

	@FXML
	private Label lblCLKLIOSC;

	@FXML
	private Label lblPLL0;

	@FXML
	private Label lblPLL1;

	@FXML
	private Label lblDivider80;

	@FXML
	private Label lblCLKCPU;

	@FXML
	private Label lblCLKHSB;

	@FXML
	private Label lblCLKLSB;

	@FXML
	private Label lblCLKGRAM;

	@FXML
	private Label lblCLKEMUH;

	@FXML
	private Label lblCLKEMUL;

	@FXML
	private Label lblWDTACLKI;

	@FXML
	private Label lblCLKCHSB;

	@FXML
	private Label lblCLKCLSB;

	/**
	 * Visible only while the LS INTOSC radio of the WDTA switcher is selected, set once in
	 * initialUi and then kept in step by RadioWDTASwitcherLSINTOSCListener.
	 */
	@FXML
	private Label lblOptionByteInfo;

	@FXML
	private Label lblDivider0A;

	@FXML
	private Label lblDivider1A;

	@FXML
	private AnchorPane anchorPane;

	/**
	 * Group ids do double duty: getId() names the option item in optionService and the line group
	 * in the line manager, so changing an fx:id changes which option and which lines a group
	 * reaches.
	 */
	@FXML
	private Group grpLSIntOSC;

	@FXML
	private Group grpMainOSC;

	@FXML
	private Group grpCLKLIOSC;

	/**
	 * Read-only output field, filled through the ReadOnlyTextBindingToOption set up in initialUi.
	 */
	@FXML
	private TextField txtCLKLIOSC;

	@FXML
	private Group grpPLL0;

	/**
	 * Its fx:id is the option key in initialUi, and its text comes from Messages rather than
	 * staying as loaded.
	 */
	@FXML
	private CheckBox chkModulation;

	@FXML
	private Label lblModulationCycle;

	@FXML
	private ComboBox<String> cmbModulationCycle;

	@FXML
	private Group grpDivider0ASwitcher;

	/**
	 * Its selectedToggle property gets a ToggleGroupSelectListener that replays the switcher
	 * group's mouse-exit and mouse-enter handlers on each change.
	 */
	@FXML
	private ToggleGroup toggleGroupDivider0ASwitcher;

	@FXML
	private RadioButton rdoDivider0ASwitcherPLL0;

	@FXML
	private RadioButton rdoDivider0ASwitcherPLL1;

	/**
	 * Shown only while the PLL1 radio of the Divider0A switcher is selected; see
	 * RadioDivider0ASwitcherPLL1 and the initial setVisible in initialUi.
	 */
	@FXML
	private Label lblPLL1Info;

	@FXML
	private Group grpPLL1;

	@FXML
	private Group grpDivider80;

	@FXML
	private Group grpWDTASwitcher;

	@FXML
	private ToggleGroup toggleGroupWDTASwitcher;

	@FXML
	private RadioButton rdoWDTASwitcherDivider80;

	@FXML
	private RadioButton rdoWDTASwitcherLSINTOSC;

	@FXML
	private Group grpCLKCPU;

	@FXML
	private TextField txtCLKCPU;

	@FXML
	private Group grpCLKHSB;

	@FXML
	private TextField txtCLKHSB;

	@FXML
	private Group grpCLKLSB;

	@FXML
	private TextField txtCLKLSB;

	@FXML
	private Group grpCLKGRAM;

	@FXML
	private TextField txtCLKGRAM;

	@FXML
	private Group grpCLKEMUH;

	@FXML
	private TextField txtCLKEMUH;

	@FXML
	private Group grpCLKEMUL;

	@FXML
	private TextField txtCLKEMUL;

	@FXML
	private Group grpWDTACLKI;

	@FXML
	private TextField txtWDTACLKI;

	@FXML
	private Group grpCLKCHSB;

	@FXML
	private TextField txtCLKCHSB;

	@FXML
	private Group grpCLKCLSB;

	@FXML
	private TextField txtCLKCLSB;

	@FXML
	private Group grpDivider0A;

	@FXML
	private Group grpDivider1A;

	/**
	 * Connector shapes of the diagram, Line and Polyline alike; each one is passed to the line
	 * manager in collectLineInfos.
	 */
	@FXML
	private Line lineLSToLIOSCOutput;

	@FXML
	private Line lineMainOSCToPLL0Setting;

	@FXML
	private Polyline lineDivider0ASwitcherToCLKEMULOutput;

	@FXML
	private Polyline lineDivider0ASwitcherToCLKEMUHOutput;

	@FXML
	private Polyline lineDivider0ASwitcherToCLKGRAMOutput;

	@FXML
	private Polyline lineDivider0ASwitcherToCLKCPUOutput;

	@FXML
	private Line lineDivider0ASwitcherToCLKLSBOutput;

	@FXML
	private Polyline lineDivider0ASwitcherToCLKHSBOutput;

	@FXML
	private Line linePLL0SettingToDivider0ASwitcher;

	@FXML
	private Polyline linePLL1SettingToDivider0ASwitcher;

	@FXML
	private Polyline lineMainOSCToPLL1Setting;

	@FXML
	private Polyline lineMainOSCToDivider80;

	@FXML
	private Line lineDivider80ToWDTASwitcher;

	@FXML
	private Polyline lineLsINTOSCToWDTASwitcher;

	@FXML
	private Line lineWDTASwitcherToWDTACLKIOutput;

	@FXML
	private Polyline linePLL1SettingToCLKCHSBOutput;

	@FXML
	private Polyline linePLL1SettingToCLKCLSBOutput;

	/**
	 * Option items looked up in initialUi by control or group id; any of them stays null when
	 * optionService returns nothing for that id, and the matching binding is then never created.
	 */
	private OptionItem optModulationStatus;

	private OptionItem optModulationCycle;

	private OptionItem optDivider0ASwitcher;

	private OptionItem optWDTASwitcher;

	private OptionItem optCLKLIOSCOutput;

	private OptionItem optCLKCPUOutput;

	private OptionItem optCLKHSBOutput;

	private OptionItem optCLKLSBOutput;

	private OptionItem optCLKGRAMOutput;

	private OptionItem optCLKEMUHOutput;

	private OptionItem optCLKEMULOutput;

	private OptionItem optCLKCHSBOutput;

	private OptionItem optCLKCLSBOutput;

	private OptionItem optWDTACLKIOutput;

	/**
	 * Created in collectLineInfos and null before that, which is why every listener and handler
	 * checks it first.
	 */
	private ILineInfoManager lineInfoManager;

	/**
	 * Bindings between a control and its option; each exists only when its option was found and is
	 * released in dispose.
	 */
	private CheckBoxBindingToOption chkModulationBinding;

	private LabelEnableBindingToOptionEnable lblModulationCycleBinding;

	private ComboBindingToOption cmbModulationCycleBinding;

	private RadioBindingToOptionItem rdoDivider0ASwitcherPLL0Binding;

	private RadioBindingToOptionItem rdoDivider0ASwitcherPLL1Binding;
	
	private RadioBindingToOptionItem rdoWDTASwitcherDivider80Binding;

	private RadioBindingToOptionItem rdoWDTASwitcherLSINTOSC0Binding;

	private ReadOnlyTextBindingToOption txtCLKLIOSCBinding;

	private ReadOnlyTextBindingToOption txtCLKCPUBinding;

	private ReadOnlyTextBindingToOption txtCLKHSBBinding;

	private ReadOnlyTextBindingToOption txtCLKLSBBinding;

	private ReadOnlyTextBindingToOption txtCLKGRAMBinding;

	private ReadOnlyTextBindingToOption txtCLKEMUHBinding;

	private ReadOnlyTextBindingToOption txtCLKEMULBinding;

	private ReadOnlyTextBindingToOption txtCLKCHSBBinding;

	private ReadOnlyTextBindingToOption txtCLKCLSBBinding;

	private ReadOnlyTextBindingToOption txtWDTACLKIBinding;

	// Toggle Group change Listener
	private class ToggleGroupSelectListener implements ChangeListener<Toggle> {

		/**
		 * The switcher group whose own mouse handlers are replayed when its toggle selection
		 * changes.
		 */
		private Group group;

		public ToggleGroupSelectListener(Group group) {
			this.group = group;
		}
		
		@Override
		public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) {
			// Runs the exit handler first and then the enter handler, both with a null event. With
			// the handlers from addUIListeners this resets the group's related lines and then
			// highlights them again, so the highlight follows the new selection. Passing null
			// works only because those handlers never read the event. Before addUIListeners has
			// run both handlers are null and nothing happens.
			EventHandler<? super MouseEvent> mouseExited = group.getOnMouseExited();
			if (mouseExited != null) {
				mouseExited.handle(null);
			}
			EventHandler<? super MouseEvent> mouseEntered = group.getOnMouseEntered();
			if (mouseEntered != null) {
				mouseEntered.handle(null);
			}
		}

	}

	/**
	 * Ties lblOptionByteInfo to this radio's selected state; it fires on both selection and
	 * deselection, so the note hides again when the other radio is chosen.
	 */
	private class RadioWDTASwitcherLSINTOSCListener implements ChangeListener<Boolean> {

		@Override
		public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
			lblOptionByteInfo.setVisible(newValue.booleanValue());
		}

	}

	/**
	 * Re-highlights the lines of one switcher group when either of its radios changes. It ignores
	 * newValue, so it runs for the radio being deselected as well as the one being selected:
	 * switching from PLL0 to PLL1 calls it twice, with the same outcome both times.
	 */
	private class RadioSelectionListener implements ChangeListener<Boolean> {
		private String groupId;

		public RadioSelectionListener(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
			if (lineInfoManager == null) {
				return;
			}

			// setAllLinesDefault runs before the highlight call so that this group's highlight is
			// the last thing applied.
			lineInfoManager.setAllLinesDefault();

			lineInfoManager.setRelatedLinesHighLight(groupId);
		}

	}

	/**
	 * Keeps lblPLL1Info in step with the PLL1 radio; newValue is unboxed straight into setVisible.
	 */
	private class RadioDivider0ASwitcherPLL1 implements ChangeListener<Boolean> {

		@Override
		public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
			lblPLL1Info.setVisible(newValue);
		}

	}

	/**
	 * Builds the id-to-display-text map for the modulation cycle combo. It walks the option's
	 * items in order, keeps only ids that have a Messages entry, and drops all others;
	 * LinkedHashMap preserves the option's item order. Example: items with ids
	 * modulation_cycle_2500, null and an unlisted id give a one-entry map keyed
	 * modulation_cycle_2500. With no option it returns an immutable empty map.
	 */
	private Map<String, String> getModulationCycleResource() {
		if (optModulationCycle == null) {
			return Collections.emptyMap();
		}
		final Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for (final Object element : optModulationCycle.getItems()) {
			// The cast throws ClassCastException if getItems holds anything other than
			// Options.Option.Item.
			final Options.Option.Item item = (Options.Option.Item) element;
			// A switch on a null String throws NullPointerException, so items without an id are
			// skipped first.
			if (item.getId() == null) {
				continue;
			}
			// There is no default branch: an id without a case here and a Messages constant never
			// reaches the combo's map.
			switch (item.getId()) {
			case "modulation_cycle_2000":
				resourceMap.put(item.getId(), Messages.ModulationCycle_2000);
				break;
			case "modulation_cycle_2500":
				resourceMap.put(item.getId(), Messages.ModulationCycle_2500);
				break;
			case "modulation_cycle_3012":
				resourceMap.put(item.getId(), Messages.ModulationCycle_3012);
				break;
			case "modulation_cycle_3333":
				resourceMap.put(item.getId(), Messages.ModulationCycle_3333);
				break;
			case "modulation_cycle_3731":
				resourceMap.put(item.getId(), Messages.ModulationCycle_3731);
				break;
			case "modulation_cycle_3968":
				resourceMap.put(item.getId(), Messages.ModulationCycle_3968);
				break;
			case "modulation_cycle_4167":
				resourceMap.put(item.getId(), Messages.ModulationCycle_4167);
				break;
			case "modulation_cycle_5000":
				resourceMap.put(item.getId(), Messages.ModulationCycle_5000);
				break;
			case "modulation_cycle_5814":
				resourceMap.put(item.getId(), Messages.ModulationCycle_5814);
				break;
			case "modulation_cycle_5952":
				resourceMap.put(item.getId(), Messages.ModulationCycle_5952);
				break;
			case "modulation_cycle_6250":
				resourceMap.put(item.getId(), Messages.ModulationCycle_6250);
				break;
			case "modulation_cycle_6579":
				resourceMap.put(item.getId(), Messages.ModulationCycle_6579);
				break;
			case "modulation_cycle_6944":
				resourceMap.put(item.getId(), Messages.ModulationCycle_6944);
				break;
			case "modulation_cycle_7576":
				resourceMap.put(item.getId(), Messages.ModulationCycle_7576);
				break;
			case "modulation_cycle_8065":
				resourceMap.put(item.getId(), Messages.ModulationCycle_8065);
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Order matters: bindings first, then the initial info-label visibility read from the
	 * selection the bindings leave, then toggle listeners, texts, line registration and finally
	 * hover and radio listeners.
	 */
	@Override
	protected void initialUi() {
		// The check box's own fx:id is the option key; its checked state is bound to the item
		// named modulationEnable, cast to StaticItem.
		optModulationStatus = optionService.getOptionItem(chkModulation.getId());
		if (optModulationStatus != null) {
			chkModulationBinding = new CheckBoxBindingToOption(chkModulation, optModulationStatus,
					(StaticItem) optModulationStatus.getItem("modulationEnable"));
		}

		// Label and combo share one option: the label goes through
		// LabelEnableBindingToOptionEnable, and the combo gets the resource map so each item id is
		// shown with its Messages text.
		optModulationCycle = optionService.getOptionItem(cmbModulationCycle.getId());
		if(optModulationCycle != null) {
			lblModulationCycleBinding = new LabelEnableBindingToOptionEnable(lblModulationCycle, optModulationCycle);
			cmbModulationCycleBinding = new ComboBindingToOption(cmbModulationCycle, optModulationCycle, getModulationCycleResource());
		}
		
		// One option backs both radios of the switcher; each radio is tied to its own StaticItem,
		// pll0Setting_divider0ASwitcher and pll1Setting_divider0ASwitcher.
		optDivider0ASwitcher = optionService.getOptionItem(grpDivider0ASwitcher.getId());
		if(optDivider0ASwitcher != null) {
			rdoDivider0ASwitcherPLL0Binding = new RadioBindingToOptionItem(rdoDivider0ASwitcherPLL0, optDivider0ASwitcher,
					(StaticItem) optDivider0ASwitcher.getItem("pll0Setting_divider0ASwitcher"));
			rdoDivider0ASwitcherPLL1Binding = new RadioBindingToOptionItem(rdoDivider0ASwitcherPLL1, optDivider0ASwitcher,
					(StaticItem) optDivider0ASwitcher.getItem("pll1Setting_divider0ASwitcher"));
		}

		// Same pattern as the Divider0A switcher, with items divider80_WDTASwitcher and
		// lsINTOSC_WDTASwitcher.
		optWDTASwitcher = optionService.getOptionItem(grpWDTASwitcher.getId());
		if(optWDTASwitcher != null) {
			rdoWDTASwitcherDivider80Binding = new RadioBindingToOptionItem(rdoWDTASwitcherDivider80, optWDTASwitcher,
					(StaticItem) optWDTASwitcher.getItem("divider80_WDTASwitcher"));
			rdoWDTASwitcherLSINTOSC0Binding = new RadioBindingToOptionItem(rdoWDTASwitcherLSINTOSC, optWDTASwitcher,
					(StaticItem) optWDTASwitcher.getItem("lsINTOSC_WDTASwitcher"));
		}

		// Each output field is bound to the item returned for the option's defaultSelection, cast
		// to DynamicItem; the blocks below repeat this for every output group.
		optCLKLIOSCOutput = optionService.getOptionItem(grpCLKLIOSC.getId());
		if(optCLKLIOSCOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKLIOSCOutput.getItem(optCLKLIOSCOutput.defaultSelection());
			txtCLKLIOSCBinding = new ReadOnlyTextBindingToOption(txtCLKLIOSC, optCLKLIOSCOutput, dynamicItem);
		}
		
		optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
		if(optCLKCPUOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKCPUOutput.getItem(optCLKCPUOutput.defaultSelection());
			txtCLKCPUBinding = new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, dynamicItem);
		}
		
		optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
		if(optCLKHSBOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKHSBOutput.getItem(optCLKHSBOutput.defaultSelection());
			txtCLKHSBBinding = new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, dynamicItem);
		}
		
		optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
		if(optCLKLSBOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKLSBOutput.getItem(optCLKLSBOutput.defaultSelection());
			txtCLKLSBBinding = new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, dynamicItem);
		}
		
		optCLKGRAMOutput = optionService.getOptionItem(grpCLKGRAM.getId());
		if(optCLKGRAMOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKGRAMOutput.getItem(optCLKGRAMOutput.defaultSelection());
			txtCLKGRAMBinding = new ReadOnlyTextBindingToOption(txtCLKGRAM, optCLKGRAMOutput, dynamicItem);
		}
		
		optCLKEMUHOutput = optionService.getOptionItem(grpCLKEMUH.getId());
		if(optCLKEMUHOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKEMUHOutput.getItem(optCLKEMUHOutput.defaultSelection());
			txtCLKEMUHBinding = new ReadOnlyTextBindingToOption(txtCLKEMUH, optCLKEMUHOutput, dynamicItem);
		}
		
		optCLKEMULOutput = optionService.getOptionItem(grpCLKEMUL.getId());
		if(optCLKEMULOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKEMULOutput.getItem(optCLKEMULOutput.defaultSelection());
			txtCLKEMULBinding = new ReadOnlyTextBindingToOption(txtCLKEMUL, optCLKEMULOutput, dynamicItem);
		}
		
		optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
		if(optCLKCHSBOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKCHSBOutput.getItem(optCLKCHSBOutput.defaultSelection());
			txtCLKCHSBBinding = new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, dynamicItem);
			
		}
		
		optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
		if(optCLKCLSBOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optCLKCLSBOutput.getItem(optCLKCLSBOutput.defaultSelection());
			txtCLKCLSBBinding = new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, dynamicItem);
		}
		
		optWDTACLKIOutput = optionService.getOptionItem(grpWDTACLKI.getId());
		if(optWDTACLKIOutput != null) {
			DynamicItem dynamicItem = (DynamicItem) optWDTACLKIOutput.getItem(optWDTACLKIOutput.defaultSelection());
			txtWDTACLKIBinding = new ReadOnlyTextBindingToOption(txtWDTACLKI, optWDTACLKIOutput, dynamicItem);
		}

		// The radio listeners added later react only to changes, so the starting visibility of
		// both info labels is set here from the current selection.
		lblPLL1Info.setVisible(rdoDivider0ASwitcherPLL1.isSelected());

		lblOptionByteInfo.setVisible(rdoWDTASwitcherLSINTOSC.isSelected());

		// Added before addUIListeners; a toggle change in between finds no mouse handlers on the
		// group and does nothing.
		toggleGroupDivider0ASwitcher.selectedToggleProperty()
				.addListener(new ToggleGroupSelectListener(grpDivider0ASwitcher));

		toggleGroupWDTASwitcher.selectedToggleProperty()
				.addListener(new ToggleGroupSelectListener(grpWDTASwitcher));

		// collectLineInfos has to run before any hover or selection listener can act, since they
		// all return early while lineInfoManager is null.
		initGUIText();

		collectLineInfos();

		addUIListeners();
	}

	/**
	 * Sets display text only; no option state is read or changed here.
	 */
	private void initGUIText() {
		lblLSIntOSC.setText(Messages.LBL_LSIntOSC);
		lblLSFrequency.setText(Messages.LBL_LSFrequency);
		lblMainOSC.setText(Messages.LBL_MainOSC);
		lblMainFrequency.setText(Messages.LBL_MainFrequency);
		lblCLKLIOSC.setText(Messages.LBL_CLKLIOSC);
		lblPLL0.setText(Messages.LBL_PLL0);
		chkModulation.setText(Messages.CHK_ModulationEnabled);
		lblModulationCycle.setText(Messages.LBL_ModulationCycle);
		lblPLL1.setText(Messages.LBL_PLL1);
		lblDivider80.setText(Messages.LBL_Divider80);
		lblCLKCPU.setText(Messages.LBL_CLKCPU);
		lblCLKHSB.setText(Messages.LBL_CLKHSB);
		lblCLKLSB.setText(Messages.LBL_CLKLSB);
		lblCLKGRAM.setText(Messages.LBL_CLKGRAM);
		lblCLKEMUH.setText(Messages.LBL_CLKEMUH);
		lblCLKEMUL.setText(Messages.LBL_CLKEMUL);
		lblWDTACLKI.setText(Messages.LBL_WDTACLKI);
		lblCLKCHSB.setText(Messages.LBL_CLKCHSB);
		lblCLKCLSB.setText(Messages.LBL_CLKCLSB);
		lblOptionByteInfo.setText(Messages.LBL_OptionByteInfo);
		lblDivider0A.setText(Messages.LBL_Divider0A);
		lblDivider1A.setText(Messages.LBL_Divider1A);
		lblPLL1Info.setText(Messages.LBL_PLL1Info);
	}

	private void collectLineInfos() {
		// Each call replaces the previous manager, so calling this twice would drop every earlier
		// registration.
		lineInfoManager = new LineInfoManager(this.optionService);
		// LSToLIOSCOutput
		lineInfoManager.addLine(lineLSToLIOSCOutput);
		// MainOSCToPLL0Setting
		lineInfoManager.addLine(lineMainOSCToPLL0Setting);

		// Divider0ASwitcherToCLKEMUL
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKEMULOutput);

		// Divider0ASwitcherToCLKEMUH
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKEMUHOutput);

		// Divider0ASwitcherToCLKGRAM
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKGRAMOutput);

		// Divider0ASwitcherToCLKCPU
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKCPUOutput);

		// Divider0ASwitcherToCLKLSB
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKLSBOutput);

		// Divider0ASwitcherToCLKHSB
		lineInfoManager.addLine(lineDivider0ASwitcherToCLKHSBOutput);

		// PLL0SettingToDivider0ASwitcher
		lineInfoManager.addLine(linePLL0SettingToDivider0ASwitcher);

		// PLL1SettingToDivider0ASwitcher
		lineInfoManager.addLine(linePLL1SettingToDivider0ASwitcher);

		// MainOSCToPLL1Setting
		lineInfoManager.addLine(lineMainOSCToPLL1Setting);

		// MainOSCToDivider80
		lineInfoManager.addLine(lineMainOSCToDivider80);

		// Divider80ToWDTASwitcher
		lineInfoManager.addLine(lineDivider80ToWDTASwitcher);

		// LsINTOSCToWDTASwitcher
		lineInfoManager.addLine(lineLsINTOSCToWDTASwitcher);

		// WDTASwitcherToWDTACLKI
		lineInfoManager.addLine(lineWDTASwitcherToWDTACLKIOutput);

		// PLL1SettingToCLKCHSB
		lineInfoManager.addLine(linePLL1SettingToCLKCHSBOutput);

		// PLL1SettingToCLKCLSB
		lineInfoManager.addLine(linePLL1SettingToCLKCLSBOutput);
	}

	/**
	 * Every group gets an enter handler that highlights and an exit handler that resets the lines
	 * for its own id; the radios additionally re-highlight their switcher's lines on selection
	 * changes.
	 */
	private void addUIListeners() {
		// LSIntOSC group highlight related lines.
		grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
		// The exit handler uses the same id as the enter handler, so leaving a group resets
		// exactly the lines it highlighted.
		grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));

		// MainOSC group highlight related lines.
		grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
		grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));

		// PLL0 group highlight related lines.
		grpPLL0.setOnMouseEntered(new MouseEnteredEventHandler(grpPLL0.getId()));
		grpPLL0.setOnMouseExited(new MouseExitedEventHandler(grpPLL0.getId()));

		// PLL1 group highlight related lines.
		grpPLL1.setOnMouseEntered(new MouseEnteredEventHandler(grpPLL1.getId()));
		grpPLL1.setOnMouseExited(new MouseExitedEventHandler(grpPLL1.getId()));

		// Divider80 group highlight related lines.
		grpDivider80.setOnMouseEntered(new MouseEnteredEventHandler(grpDivider80.getId()));
		grpDivider80.setOnMouseExited(new MouseExitedEventHandler(grpDivider80.getId()));

		// Divider0ASwitcher group highlight related lines.
		grpDivider0ASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpDivider0ASwitcher.getId()));
		grpDivider0ASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpDivider0ASwitcher.getId()));

		// WDTASwitcher group highlight related lines.
		grpWDTASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpWDTASwitcher.getId()));
		grpWDTASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpWDTASwitcher.getId()));

		// Divider0A group highlight related lines.
		grpDivider0A.setOnMouseEntered(new MouseEnteredEventHandler(grpDivider0A.getId()));
		grpDivider0A.setOnMouseExited(new MouseExitedEventHandler(grpDivider0A.getId()));

		// Divider1A group highlight related lines.
		grpDivider1A.setOnMouseEntered(new MouseEnteredEventHandler(grpDivider1A.getId()));
		grpDivider1A.setOnMouseExited(new MouseExitedEventHandler(grpDivider1A.getId()));

		// CLKLIOSC group highlight related lines.
		grpCLKLIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLIOSC.getId()));
		grpCLKLIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLIOSC.getId()));

		// CPU group highlight related lines.
		grpCLKCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCPU.getId()));
		grpCLKCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCPU.getId()));

		// HSB group highlight related lines.
		grpCLKHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSB.getId()));
		grpCLKHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSB.getId()));

		// LSB group highlight related lines.
		grpCLKLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSB.getId()));
		grpCLKLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSB.getId()));

		// GRAM group highlight related lines.
		grpCLKGRAM.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGRAM.getId()));
		grpCLKGRAM.setOnMouseExited(new MouseExitedEventHandler(grpCLKGRAM.getId()));

		// EMUH group highlight related lines.
		grpCLKEMUH.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMUH.getId()));
		grpCLKEMUH.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMUH.getId()));

		// EMUL group highlight related lines.
		grpCLKEMUL.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMUL.getId()));
		grpCLKEMUL.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMUL.getId()));

		// CHSB group highlight related lines.
		grpCLKCHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSB.getId()));
		grpCLKCHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSB.getId()));

		// CLSB group highlight related lines.
		grpCLKCLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCLSB.getId()));
		grpCLKCLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCLSB.getId()));

		// WDTACLKI group highlight related lines.
		grpWDTACLKI.setOnMouseEntered(new MouseEnteredEventHandler(grpWDTACLKI.getId()));
		grpWDTACLKI.setOnMouseExited(new MouseExitedEventHandler(grpWDTACLKI.getId()));

		// Divider0A Switcher change, line set default, then highlight related
		// lines.
		rdoDivider0ASwitcherPLL0.selectedProperty().addListener(new RadioSelectionListener(grpDivider0ASwitcher.getId()));

		// Second radio of the same group with the same group id; one switch fires this listener
		// for both radios.
		rdoDivider0ASwitcherPLL1.selectedProperty().addListener(new RadioSelectionListener(grpDivider0ASwitcher.getId()));

		// Add event handle listener to supply information for PLL1.
		rdoDivider0ASwitcherPLL1.selectedProperty().addListener(new RadioDivider0ASwitcherPLL1());

		// WDTASwitcher Switcher change, line set default, then highlight related
		// lines.
		rdoWDTASwitcherDivider80.selectedProperty().addListener(new RadioSelectionListener(grpWDTASwitcher.getId()));

		// This radio carries two listeners, added in this order: one re-highlights the WDTA
		// switcher lines, the next toggles lblOptionByteInfo.
		rdoWDTASwitcherLSINTOSC.selectedProperty().addListener(new RadioSelectionListener(grpWDTASwitcher.getId()));

		// Add additional listener to supply information for option byte.
		rdoWDTASwitcherLSINTOSC.selectedProperty().addListener(new RadioWDTASwitcherLSINTOSCListener());
	}

	/**
	 * Releases each binding created in initialUi; the null checks cover options that optionService
	 * did not return.
	 */
	@Override
	public void dispose() {
		if (chkModulationBinding != null) {
			chkModulationBinding.disconnect();
		}

		if (lblModulationCycleBinding != null) {
			lblModulationCycleBinding.disconnect();
		}
		
		if (cmbModulationCycleBinding != null) {
			cmbModulationCycleBinding.disconnect();
		}
		
		if (rdoDivider0ASwitcherPLL0Binding != null) {
			rdoDivider0ASwitcherPLL0Binding.disconnect();
		}
		
		if (rdoDivider0ASwitcherPLL1Binding != null) {
			rdoDivider0ASwitcherPLL1Binding.disconnect();
		}
		
		if (rdoWDTASwitcherDivider80Binding != null) {
			rdoWDTASwitcherDivider80Binding.disconnect();
		}

		if (rdoWDTASwitcherLSINTOSC0Binding != null) {
			rdoWDTASwitcherLSINTOSC0Binding.disconnect();
		}

		if (txtCLKLIOSCBinding != null) {
			txtCLKLIOSCBinding.disconnect();
		}
		
		if (txtCLKCPUBinding != null) {
			txtCLKCPUBinding.disconnect();
		}
		
		if (txtCLKHSBBinding != null) {
			txtCLKHSBBinding.disconnect();
		}
		
		if (txtCLKLSBBinding != null) {
			txtCLKLSBBinding.disconnect();
		}
		
		if (txtCLKGRAMBinding != null) {
			txtCLKGRAMBinding.disconnect();
		}
		
		if (txtCLKEMUHBinding != null) {
			txtCLKEMUHBinding.disconnect();
		}
		
		if (txtCLKEMULBinding != null) {
			txtCLKEMULBinding.disconnect();
		}
		
		if (txtCLKCHSBBinding != null) {
			txtCLKCHSBBinding.disconnect();
		}
		
		if (txtCLKCLSBBinding != null) {
			txtCLKCLSBBinding.disconnect();
		}
		
		if (txtWDTACLKIBinding != null) {
			txtWDTACLKIBinding.disconnect();
		}
	}

	/**
	 * Typed on Event, which setOnMouseEntered accepts as a supertype of MouseEvent; the event is
	 * never read, so the null passed by ToggleGroupSelectListener causes no error.
	 */
	private class MouseEnteredEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseEnteredEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// Hovering before collectLineInfos has run does nothing.
			if (lineInfoManager == null) {
				return;
			}

			lineInfoManager.setRelatedLinesHighLight(groupId);
		}
	}

	/**
	 * Counterpart to MouseEnteredEventHandler that resets the related lines of one group id
	 * through setRelatedLinesDefault.
	 */
	private class MouseExitedEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseExitedEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			if (lineInfoManager == null) {
				return;
			}

			lineInfoManager.setRelatedLinesDefault(groupId);
		}
	}

	@Override
	protected void refreshOutPutValue() {

	}

	@Override
	public double getOutPutFrequency() {
		return 0.000;
	}

	@Override
	public void generateReport(SectionItem sectionItem) {
	}
}
