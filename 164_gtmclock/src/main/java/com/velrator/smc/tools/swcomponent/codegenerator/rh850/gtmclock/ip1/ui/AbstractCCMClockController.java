/*
 * Binds a JavaFX clock-selection form to a tree of configuration options: eight switchers, each
 * with three radio buttons, a value label and a title label, plus four enable checkboxes. The FXML
 * loader injects the fields marked FXML. initializeOption then finds the option child named by
 * lblTitle's text and caches twelve IOption references. initializeUI wires each control to those
 * cached options through binding objects. initializeUI reads the cached options, so
 * initializeOption must run first, and initializeOption needs lblTitle to be injected already;
 * subclasses supply setParentController.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelEnableOptionSelectItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelTextOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.Pane;

/**
 * Declares no initialize method of its own, although it implements Initializable, and passes
 * itself as the IControllerHelper to every radio button binding.
 */
public abstract class AbstractCCMClockController implements Initializable,
		IControllerHelper {

	/**
	 * Radio buttons come in triples for each switcher N from 0 to 7 (clk8ToclkN, clkNToclkN and
	 * timToclkN), and each is bound in initializeUI to the matching item of clkNSwitcherOption.
	 */
	@FXML
	private RadioButton clk8Toclk0;

	@FXML
	private RadioButton clk0Toclk0;
	@FXML
	private RadioButton timToclk0;

	@FXML
	private RadioButton clk8Toclk1;

	@FXML
	private RadioButton clk1Toclk1;
	@FXML
	private RadioButton timToclk1;

	@FXML
	private RadioButton clk8Toclk2;
	@FXML
	private RadioButton clk2Toclk2;
	@FXML
	private RadioButton timToclk2;

	@FXML
	private RadioButton clk8Toclk3;
	@FXML
	private RadioButton clk3Toclk3;
	@FXML
	private RadioButton timToclk3;

	@FXML
	private RadioButton clk8Toclk4;
	@FXML
	private RadioButton clk4Toclk4;
	@FXML
	private RadioButton timToclk4;

	@FXML
	private RadioButton clk8Toclk5;
	@FXML
	private RadioButton clk5Toclk5;
	@FXML
	private RadioButton timToclk5;

	@FXML
	private RadioButton clk8Toclk6;
	@FXML
	private RadioButton clk6Toclk6;
	@FXML
	private RadioButton timToclk6;

	@FXML
	private RadioButton clk8Toclk7;
	@FXML
	private RadioButton clk7Toclk7;
	@FXML
	private RadioButton timToclk7;

	/**
	 * One value label per switcher; initializeUI gives each a text binding and an enable binding.
	 */
	@FXML
	private Label lblClk0;
	@FXML
	private Label lblClk1;
	@FXML
	private Label lblClk2;
	@FXML
	private Label lblClk3;
	@FXML
	private Label lblClk4;
	@FXML
	private Label lblClk5;
	@FXML
	private Label lblClk6;
	@FXML
	private Label lblClk7;

	/**
	 * Protected so that subclasses can reach it; no shown method of this class uses it.
	 */
	@FXML
	protected Pane titlePane;
	/**
	 * Title labels for the eight switchers; they receive the same enable bindings as the value
	 * labels with the same index.
	 */
	@FXML
	private Label lblClK0title;
	@FXML
	private Label lblClK1title;
	@FXML
	private Label lblClK2title;
	@FXML
	private Label lblClK3title;
	@FXML
	private Label lblClK4title;
	@FXML
	private Label lblClK5title;
	@FXML
	private Label lblClK6title;
	@FXML
	private Label lblClK7title;

	/**
	 * Enable checkboxes; initializeUI binds each one to the item named checked of its option.
	 */
	@FXML
	private CheckBox chkTimClock;

	@FXML
	private CheckBox chkMcsClock;

	@FXML
	private CheckBox chkCmpMon;

	@FXML
	private CheckBox chkAtomDtm;

	/**
	 * Its text is the name of the child allocatable whose options this form edits, so the FXML
	 * must set it before initializeOption runs.
	 */
	@FXML
	private Label lblTitle;

	/**
	 * Cached by initializeOption and null until then; initializeUI dereferences all eight without
	 * a null check.
	 */
	private IOption clk0SwitcherOption;
	private IOption clk1SwitcherOption;
	private IOption clk2SwitcherOption;
	private IOption clk3SwitcherOption;
	private IOption clk4SwitcherOption;
	private IOption clk5SwitcherOption;
	private IOption clk6SwitcherOption;
	private IOption clk7SwitcherOption;

	/**
	 * Options behind the four checkboxes; only enableCmpMonClockOption is allowed to stay null in
	 * initializeUI.
	 */
	private IOption enableTimClockOption;
	private IOption enableMcsClockOption;
	private IOption enableCmpMonClockOption;
	private IOption enableAtomDtmClockOption;

	/**
	 * Walks from parentOptionSource to its allocatable, takes the child named after lblTitle's
	 * text and adapts that child back to an option source. For example, a title text of GTM
	 * selects the child named GTM. The switcher keys follow the pattern ccmclkNSwitcher for N from
	 * 0 to 7.
	 */
	public void initializeOption(IAllocatableOptionSource parentOptionSource) {
		IAllocatableOptionSource optionSource = parentOptionSource
				.getAllocatable().getChild(lblTitle.getText())
				.getAdapter(IAllocatableOptionSource.class);

		clk0SwitcherOption = optionSource.getOption("ccmclk0Switcher");
		clk1SwitcherOption = optionSource.getOption("ccmclk1Switcher");
		clk2SwitcherOption = optionSource.getOption("ccmclk2Switcher");
		clk3SwitcherOption = optionSource.getOption("ccmclk3Switcher");
		clk4SwitcherOption = optionSource.getOption("ccmclk4Switcher");
		clk5SwitcherOption = optionSource.getOption("ccmclk5Switcher");
		clk6SwitcherOption = optionSource.getOption("ccmclk6Switcher");
		clk7SwitcherOption = optionSource.getOption("ccmclk7Switcher");
		enableTimClockOption = optionSource.getOption("enableTimClock");
		enableMcsClockOption = optionSource.getOption("enableMcsClock");
		// The CMP/Mon key is enableCMPandMonClock, and the Atom/Dtm key is enableAtomandDtmClock,
		// so neither key follows the field names.
		enableCmpMonClockOption = optionSource
				.getOption("enableCMPandMonClock");
		enableAtomDtmClockOption = optionSource
				.getOption("enableAtomandDtmClock");
	}

	/**
	 * Requires initializeOption to have filled the option fields, because a null switcher option
	 * throws NullPointerException at its first getItem call.
	 */
	public void initializeUI() {

		// Each switcher gets three radio bindings, for its clk8, own-channel and tim items; every
		// one passes this controller as the helper and null as the last argument.
		new RadioButtonBindingItem(clk8Toclk0, clk0SwitcherOption
				.getItem("clk8_ccmclk0Switcher"), this, null);
		new RadioButtonBindingItem(clk0Toclk0, clk0SwitcherOption
				.getItem("clk0_ccmclk0Switcher"), this, null);
		new RadioButtonBindingItem(timToclk0, clk0SwitcherOption
				.getItem("tim_ccmclk0Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk1, clk1SwitcherOption
				.getItem("clk8_ccmclk1Switcher"), this, null);
		new RadioButtonBindingItem(clk1Toclk1, clk1SwitcherOption
				.getItem("clk1_ccmclk1Switcher"), this, null);
		new RadioButtonBindingItem(timToclk1, clk1SwitcherOption
				.getItem("tim_ccmclk1Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk2, clk2SwitcherOption
				.getItem("clk8_ccmclk2Switcher"), this, null);
		new RadioButtonBindingItem(clk2Toclk2, clk2SwitcherOption
				.getItem("clk2_ccmclk2Switcher"), this, null);
		new RadioButtonBindingItem(timToclk2, clk2SwitcherOption
				.getItem("tim_ccmclk2Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk3, clk3SwitcherOption
				.getItem("clk8_ccmclk3Switcher"), this, null);
		new RadioButtonBindingItem(clk3Toclk3, clk3SwitcherOption
				.getItem("clk3_ccmclk3Switcher"), this, null);
		new RadioButtonBindingItem(timToclk3, clk3SwitcherOption
				.getItem("tim_ccmclk3Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk4, clk4SwitcherOption
				.getItem("clk8_ccmclk4Switcher"), this, null);
		new RadioButtonBindingItem(clk4Toclk4, clk4SwitcherOption
				.getItem("clk4_ccmclk4Switcher"), this, null);
		new RadioButtonBindingItem(timToclk4, clk4SwitcherOption
				.getItem("tim_ccmclk4Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk5, clk5SwitcherOption
				.getItem("clk8_ccmclk5Switcher"), this, null);
		new RadioButtonBindingItem(clk5Toclk5, clk5SwitcherOption
				.getItem("clk5_ccmclk5Switcher"), this, null);
		new RadioButtonBindingItem(timToclk5, clk5SwitcherOption
				.getItem("tim_ccmclk5Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk6, clk6SwitcherOption
				.getItem("clk8_ccmclk6Switcher"), this, null);
		// Switcher 6 names its own-channel item clk6SelSwitcher_ccmclk6Switcher instead of
		// following the clkN_ccmclkNSwitcher pattern, and both label bindings below reuse this
		// same key.
		new RadioButtonBindingItem(clk6Toclk6, clk6SwitcherOption
				.getItem("clk6SelSwitcher_ccmclk6Switcher"), this, null);
		new RadioButtonBindingItem(timToclk6, clk6SwitcherOption
				.getItem("tim_ccmclk6Switcher"), this, null);

		new RadioButtonBindingItem(clk8Toclk7, clk7SwitcherOption
				.getItem("clk8_ccmclk7Switcher"), this, null);
		new RadioButtonBindingItem(clk7Toclk7, clk7SwitcherOption
				.getItem("clk7_ccmclk7Switcher"), this, null);
		new RadioButtonBindingItem(timToclk7, clk7SwitcherOption
				.getItem("tim_ccmclk7Switcher"), this, null);

		// Value labels are fed from the whole switcher option, not from a single item.
		new LabelTextOptionActualValue(lblClk0, clk0SwitcherOption);
		new LabelTextOptionActualValue(lblClk1, clk1SwitcherOption);
		new LabelTextOptionActualValue(lblClk2, clk2SwitcherOption);
		new LabelTextOptionActualValue(lblClk3, clk3SwitcherOption);
		new LabelTextOptionActualValue(lblClk4, clk4SwitcherOption);
		new LabelTextOptionActualValue(lblClk5, clk5SwitcherOption);
		new LabelTextOptionActualValue(lblClk6, clk6SwitcherOption);
		new LabelTextOptionActualValue(lblClk7, clk7SwitcherOption);

		// Enable bindings take the switcher plus its own-channel item (the clkN item, not clk8 or
		// tim).
		new LabelEnableOptionSelectItem(lblClk0, clk0SwitcherOption,
				clk0SwitcherOption.getItem("clk0_ccmclk0Switcher"));
		new LabelEnableOptionSelectItem(lblClk1, clk1SwitcherOption,
				clk1SwitcherOption.getItem("clk1_ccmclk1Switcher"));
		new LabelEnableOptionSelectItem(lblClk2, clk2SwitcherOption,
				clk2SwitcherOption.getItem("clk2_ccmclk2Switcher"));
		new LabelEnableOptionSelectItem(lblClk3, clk3SwitcherOption,
				clk3SwitcherOption.getItem("clk3_ccmclk3Switcher"));
		new LabelEnableOptionSelectItem(lblClk4, clk4SwitcherOption,
				clk4SwitcherOption.getItem("clk4_ccmclk4Switcher"));
		new LabelEnableOptionSelectItem(lblClk5, clk5SwitcherOption,
				clk5SwitcherOption.getItem("clk5_ccmclk5Switcher"));
		new LabelEnableOptionSelectItem(lblClk6, clk6SwitcherOption,
				clk6SwitcherOption.getItem("clk6SelSwitcher_ccmclk6Switcher"));
		new LabelEnableOptionSelectItem(lblClk7, clk7SwitcherOption,
				clk7SwitcherOption.getItem("clk7_ccmclk7Switcher"));

		// Title labels get the same option and item as the value label with the same index, so
		// each pair follows the same selection.
		new LabelEnableOptionSelectItem(lblClK0title, clk0SwitcherOption,
				clk0SwitcherOption.getItem("clk0_ccmclk0Switcher"));
		new LabelEnableOptionSelectItem(lblClK1title, clk1SwitcherOption,
				clk1SwitcherOption.getItem("clk1_ccmclk1Switcher"));
		new LabelEnableOptionSelectItem(lblClK2title, clk2SwitcherOption,
				clk2SwitcherOption.getItem("clk2_ccmclk2Switcher"));
		new LabelEnableOptionSelectItem(lblClK3title, clk3SwitcherOption,
				clk3SwitcherOption.getItem("clk3_ccmclk3Switcher"));
		new LabelEnableOptionSelectItem(lblClK4title, clk4SwitcherOption,
				clk4SwitcherOption.getItem("clk4_ccmclk4Switcher"));
		new LabelEnableOptionSelectItem(lblClK5title, clk5SwitcherOption,
				clk5SwitcherOption.getItem("clk5_ccmclk5Switcher"));
		new LabelEnableOptionSelectItem(lblClK6title, clk6SwitcherOption,
				clk6SwitcherOption.getItem("clk6SelSwitcher_ccmclk6Switcher"));
		new LabelEnableOptionSelectItem(lblClK7title, clk7SwitcherOption,
				clk7SwitcherOption.getItem("clk7_ccmclk7Switcher"));

		new CheckButtonBindingItem(chkTimClock, enableTimClockOption
				.getItem("checked"));
		new CheckButtonBindingItem(chkMcsClock, enableMcsClockOption
				.getItem("checked"));
		// Only this option is null-checked: when it is missing, chkCmpMon stays unbound, while the
		// other three checkboxes still need their options.
		if (enableCmpMonClockOption != null) {
			new CheckButtonBindingItem(chkCmpMon, enableCmpMonClockOption
					.getItem("checked"));
		}

		new CheckButtonBindingItem(chkAtomDtm, enableAtomDtmClockOption
				.getItem("checked"));

	}

	/**
	 * Lets the owning controller hand in its helper; each subclass decides how to store or use it.
	 */
	public abstract void setParentController(
			IControllerHelper parentController);
}
