/*
 * Connects the settings model's options to the controls of an FXML clock diagram, and highlights
 * clock lines when the pointer is over a block. initializeUIs is the entry point and must run
 * after the FXML fields are injected. It binds every option to the node whose fx:id equals the
 * option id, then binds the controls that are wired by name, then registers the ClockGroup blocks
 * and hands each of them this controller. Switcher groups become radio buttons that stay in sync
 * with their option both ways. ClockGroup calls back into getAllLine and getClockSetting to find
 * and filter the lines it highlights.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.riscv.clocks.ui.CheckBoxBindingOption;
import com.velrator.smc.riscv.clocks.ui.CheckBoxErrorBindingItem;
import com.velrator.smc.riscv.clocks.ui.ComboErrorBindingOptCLKOUT;
import com.velrator.smc.riscv.clocks.ui.ComboErrorBindingOptICLK;
import com.velrator.smc.riscv.clocks.ui.ComboErrorBindingOptMode;
import com.velrator.smc.riscv.clocks.ui.ComboErrorBindingOptPCLKB;
import com.velrator.smc.riscv.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.riscv.clocks.ui.ComboItemsBindingOptionItems;
import com.velrator.smc.riscv.clocks.ui.EditableTextBindingOption;
import com.velrator.smc.riscv.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.riscv.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.riscv.clocks.ui.ReadOnlyTextBindingOption;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

/**
 * Controller for the clock page. ClockGroup reaches back into it through IControllerHelper, so
 * getAllLine and getClockSetting are its callbacks.
 */
public class ClockFxmlController implements IControllerHelper {
	@FXML
	protected Group grpiclk;
	@FXML
	protected Group grppclkb;
	@FXML
	protected Group grpcacsclk;
	@FXML
	protected Group grpcaclclk;
	@FXML
	protected Group grpcachclk;
	@FXML
	protected Group grpcacmoclk;
	@FXML
	protected Group grptml32mclk;
	@FXML
	protected Group grptml32lclk;
	@FXML
	protected Group grpiwdtclk;
	@FXML
	protected Group grpjtag;
	
	/**
	 * Source of every Option bound on this page; options are looked up by id string.
	 */
	protected SettingServiceEntry settingService;
	protected ClockPage clockAllocator;
	protected Parent parent;

	/**
	 * Caches the model's setting service and the platform's pin count and id. pinCount is read
	 * again in initializeNonSettingUIs.
	 */
	public ClockFxmlController(ClockPage clockAllocator) {
		this.settingService = clockAllocator.getModel().getSettingService();
		this.clockAllocator = clockAllocator;
		pinCount = this.clockAllocator.getModel().getPlatform().getPinCount();
		deviceId = this.clockAllocator.getModel().getPlatform().getId();
	}
	
	/**
	 * The order matters. Option bindings run first. Then the named FXML fields are bound.
	 * initialGroups runs last, which fills groupMaps, and the switcher listeners read groupMaps
	 * only when a later selection change happens.
	 */
	protected void initializeUIs(Parent parent) {
		this.parent = parent;
		
		for (Option option : settingService.getOptions()) {
			initializeUI(option);
		}
		
		initializeNonSettingUIs();
		initialGroups();
		initPinPackages();
	}

	/**
	 * Does nothing in this class. It is called last in initializeUIs.
	 */
	protected void initPinPackages() {
		
	}
	
	/**
	 * Finds the node whose id matches the option id. If no node matches, nothing happens. A node
	 * that is found always gets its disable state bound both ways to the option; then its type
	 * decides any further binding.
	 */
	protected void initializeUI(Option option) {
		String uiId = "#" + option.getId();
		Node node = parent.lookup(uiId);
		
		if (node != null) {
			node.disableProperty().bindBidirectional(option.getDisabledProperty());
			
			if (node instanceof CheckBox) {
				CheckBox check = (CheckBox)node;
				new CheckBoxBindingOption(check, option);
			}else if (node instanceof TextField && !option.getEditable()) {
				TextField text = (TextField)node;
				new ReadOnlyTextBindingOption(text, option);
			}else if (node instanceof ComboBox) {
				ComboBox<String> comboBox = (ComboBox<String>)node;
				new ComboItemsBindingOptionItems(comboBox, option);
			}else if (node instanceof Group && option.getId().contains("switcher")){
				Group g_Selector = (Group)node;
				initializeSwitcherPaneBinding(g_Selector, option);
			}
		}
	}
	
	/**
	 * Binds controls whose option id differs from their fx:id, or that need an error icon or
	 * several options, so initializeUI cannot match them by lookup.
	 */
	protected void initializeNonSettingUIs() {
		
		// pinCount is taken again from the project's platform, which replaces the value set in the
		// constructor, before it is used to choose the sub-clock bindings below.
		pinCount = Utils.getPlatform(clockAllocator.getModel().getSmcProject()).getPinCount();
		
		final Option extclkinputfrq = settingService.getOption("txtextclkinputfrequency");
		
		
		new EditableTextBindingOption(txtextclkinputfrequency, txtextclkinputfrequencyerror,extclkinputfrq);
		new LabelEnableBindingOptionEnable(lblextclkinputfrequency,extclkinputfrq);
		new LabelEnableBindingOptionEnable(extclkinputfrequencyunit,extclkinputfrq);
		new LabelEnableBindingOptionEnable(lbloscwait,extclkinputfrq);
		
		// When the pin count is 16, the sub-clock labels, the chkSubClock error binding and the
		// cacsclk line group are left unbound.
		if(pinCount != 16){
			final Option subclockoptmode = settingService.getOption("cmbSubclockOptMode");
			new LabelEnableBindingOptionEnable(optModeLabel,subclockoptmode);
			new LabelEnableBindingOptionEnable(lblsubclkfrequency,subclockoptmode);
			new LabelEnableBindingOptionEnable(subclkfrequencyunit,subclockoptmode);
			new LabelEnableBindingOptionEnable(lblMarginCheck,subclockoptmode);
			new LabelEnableBindingOptionEnable(lblsubclockmode,subclockoptmode);	
			final Option SubClockOption = settingService.getOption("chkSubClock");
			new CheckBoxErrorBindingItem(chkSubClock,tml32lclkswitchererror,SubClockOption.getItem("check"));
			
			new GroupOutputBindingOptionClock(grpcacsclk,settingService.getOption("cacsclk"));
		}
		
		final Option hocofrq = settingService.getOption("cmbhocofrequency");
		new LabelEnableBindingOptionEnable(lblhocofrequency,hocofrq);
		new LabelEnableBindingOptionEnable(lblhocofrequencyunit,hocofrq);
		new ComboErrorBindingOption(cmbhocofrequency, hococmberror,hocofrq);
		
		final Option mocofrq = settingService.getOption("txtmocolock");
		new LabelEnableBindingOptionEnable(this.lblmocofrequency,mocofrq);
		new LabelEnableBindingOptionEnable(mocofrequencyunit,mocofrq);
		
		final Option locofrq = settingService.getOption("txtlocofrequency");
		new LabelEnableBindingOptionEnable(lbllocofrequency,locofrq);
		new LabelEnableBindingOptionEnable(locofrequencyunit,locofrq);
		
		
		final Option jtagInputFrq = settingService.getOption("txtjtagfrequency");
		new EditableTextBindingOption(txtjtagfrequency, txtjtagfrequencyerror, jtagInputFrq);
		
		final Option clkoutfrq = settingService.getOption("txtclockbuzzer");
		new LabelEnableBindingOptionEnable(clkoutfrequencyunit,clkoutfrq);
		
		final Option iclkdividercmb = settingService.getOption("iclkdivider");
		new LabelEnableBindingOptionEnable(lbliclkdivider,iclkdividercmb);
		
		final Option pclkbdividercmb = settingService.getOption("pclkbdivider");
		new LabelEnableBindingOptionEnable(lblpclkbdivider,pclkbdividercmb);
		
		final Option clockbuzzerdividercmb = settingService.getOption("clockbuzzerdivider");
		new LabelEnableBindingOptionEnable(lblclockbuzzerdivider,clockbuzzerdividercmb);
		
		// The operation-mode combo's error state depends on six options: the mode itself, external
		// clock input, HOCO, MOCO and both dividers.
		new ComboErrorBindingOptMode(cmbOperationMode,cmbOptModeerror,settingService.getOption("cmbOptMode"),settingService.getOption("ChkExtClockInput"),
				settingService.getOption("chkhococlock"),settingService.getOption("chkmococlock"),settingService.getOption("iclkdivider"),settingService.getOption("pclkbdivider"));		
		new ComboErrorBindingOption(cmbVccSetting, cmbVccerror,settingService.getOption("cmbVccSetting"));
		this.initDividerError();
		//clock line binding
		new GroupOutputBindingOptionClock(grpiclk,settingService.getOption("iclk"));
		new GroupOutputBindingOptionClock(grppclkb,settingService.getOption("pclkb"));
		new GroupOutputBindingOptionClock(grpcachclk,settingService.getOption("cachclk"));
		new GroupOutputBindingOptionClock(grpcaclclk,settingService.getOption("caclclk"));
		new GroupOutputBindingOptionClock(grpcacmoclk,settingService.getOption("cacmoclk"));
		new GroupOutputBindingOptionClock(grptml32mclk,settingService.getOption("tml32mclk"));
		new GroupOutputBindingOptionClock(grptml32lclk,settingService.getOption("tml32lclk"));
		new GroupOutputBindingOptionClock(grpiwdtclk,settingService.getOption("iwdtclk"));
		
		
		new GroupOutputBindingOptionClock(grpjtag,settingService.getOption("jtag"));

	}
	
	/**
	 * Each divider combo gets an error binding that also watches the options it depends on, for
	 * example the PCLKB divider against the ICLK divider, type, mode and Vcc settings.
	 */
	protected void initDividerError(){
		new ComboErrorBindingOptICLK(iclkdivider, iclkdividererror,settingService.getOption("iclkdivider"),settingService.getOption("cmbOptMode"),settingService.getOption("cmbVccSetting"));
		new ComboErrorBindingOptPCLKB(pclkbdivider, pclkbdividererror,settingService.getOption("pclkbdivider"),settingService.getOption("iclkdivider"),settingService.getOption("cmbTypeSetting"),settingService.getOption("cmbOptMode"),settingService.getOption("cmbVccSetting"));
		new ComboErrorBindingOptCLKOUT(clockbuzzerdivider, clockbuzzerdividererror,settingService.getOption("clockbuzzerdivider"),settingService.getOption("cmbVccSetting"),settingService.getOption("clockbuzzerswitcher"));	
	}
	
	/**
	 * Builds one ToggleGroup from the radio buttons inside the group whose ids equal the option's
	 * item ids. Items with no matching RadioButton are skipped. Each button is enabled and gets
	 * the item name as its tooltip.
	 */
	protected void initializeSwitcherPaneBinding(Group parent, Option option ){
		
		
		ToggleGroup group = new ToggleGroup();
		for (Item item : option.getItems()) {
			String uiId = "#" + item.getId();
			Node node = parent.lookup(uiId);
			
			if (node instanceof RadioButton) {
				RadioButton radio = (RadioButton) node;
				
				radio.setToggleGroup(group);
				radio.setDisable(false);
				radio.setTooltip(new Tooltip(item.getName()));
			}
		}
		
		// The current selection is applied before either listener is attached. This initial select
		// therefore does not write back to the option, and it does not touch groupMaps, which is
		// still empty at this point. A toggle is chosen when its toString text contains the
		// selected item id.
		String seletedId = option.getSelection().getId();
		//select the toggle of the current option selection
		for (Toggle toggle : group.getToggles()) {
			
			if(toggle.toString().contains(seletedId))
				toggle.setSelected(true);
		}
		
		//toggle group -> option
		group.selectedToggleProperty().addListener(new ToogleGroupSelectionListener(option));
		
		//option -> toggle group
		option.addSelectionListener(new OptionToToogleGroupListener(group));
		
		
	}

	/**
	 * Keeps the radio buttons in step when the option's selection changes from the model side. It
	 * uses the same toString matching as the initial selection.
	 */
	private class OptionToToogleGroupListener extends OptionSelectionListener {
		
		private ToggleGroup group;
		public OptionToToogleGroupListener(ToggleGroup group) {
			this.group = group;
		}

		@Override
		public void selectionChanged(OptionEvent event) {
			Option option = event.getOption();
			
			String seletedId = option.getSelection().getId();
			//select the toggle of the current option selection
			for (Toggle toggle : group.getToggles()) {
				
				if(toggle.toString().contains(seletedId))
					toggle.setSelected(true);
			}
			
		}
	}

	/**
	 * Pushes a radio-button choice into the option, and redraws the hover highlight around the
	 * change.
	 */
	private class ToogleGroupSelectionListener implements ChangeListener<Toggle> {
		private Option opt;
		public ToogleGroupSelectionListener(Option option) {
			this.opt = option;
		}

		@Override
		public void changed(ObservableValue<? extends Toggle> ob, Toggle oldValue, Toggle newValue) {
			// The selected toggle is read back from the group and cast to RadioButton. Its id is
			// the item id that is passed to setSelection.
			Toggle toggle = newValue.getToggleGroup()
					.getSelectedToggle();
			RadioButton radio = (RadioButton) toggle;
			
			
			// A ClockGroup with the same id as the option must be registered in groupMaps. Its
			// exit handler resets the highlighted lines before the selection changes. Its enter
			// handler then traces the lines again, because the new selection changes which lines
			// are active. ClockGroup's handlers ignore their event argument, so null is passed.
			EventHandler<? extends Event> eventExit = groupMaps.get(opt.getId()).getOnMouseExited();
			
			if(eventExit != null)
				eventExit.handle(null);
			
			opt.setSelection(radio.getId());
			
			EventHandler<? extends Event> eventEntered = groupMaps.get(opt.getId()).getOnMouseEntered();
			
			if(eventEntered != null)
				eventEntered.handle(null);
		}
	}
	/**
	 * ClockGroup blocks keyed by fx:id. It is filled by initialGroups and read by the switcher
	 * listener.
	 */
	private Map<String, Group> groupMaps = new HashMap<String, Group>();
	
	protected void initialGroups() {
		getSubGroups(parent);
	}
	
	/**
	 * Walks the children of the page, going into AnchorPane containers only. Each ClockGroup that
	 * has an id is registered and given this controller, which it needs for its hover
	 * highlighting.
	 */
	protected void getSubGroups(Parent parent) {
		for (Node node : parent.getChildrenUnmodifiable()) {
			if (node.getId() != null && node instanceof ClockGroup) {
				ClockGroup group = (ClockGroup)node;
				groupMaps.put(node.getId(), group);
				group.setControllerHelper(this);
			}
			
			if (node instanceof AnchorPane) {
				getSubGroups((Parent)node);
			}
		}
	}
	
	/**
	 * Hides each node given. Null entries are skipped, so FXML fields that were not injected can
	 * be passed as they are.
	 */
	protected void hideViewNodes(Node ...nodes) {
		for(Node node : nodes) {
			if (node != null)
				node.setVisible(false);
		}
	}
	/**
	 * Collects only the direct children of the page root that are Line or Polyline shapes with an
	 * id. ClockGroup splits these ids as "start_end" to trace connections, and each call returns a
	 * new list.
	 */
	public List<Shape> getAllLine() {
		List<Shape> shapes = new ArrayList<>();
		for (Node node : parent.getChildrenUnmodifiable()) {
			
			if (node.getId() != null && (node instanceof Line || node instanceof Polyline)) {
				shapes.add((Shape) node);
			}
		}
		
		return shapes;
	}
	
	public SettingServiceEntry getClockSetting() {
		return this.settingService;
	}
	/**
	 * Pin count and device id of the platform.
	 */
	protected int pinCount;
	protected String deviceId;
	
	@FXML
	protected ImageView txtextclkinputfrequencyerror;
	@FXML
	protected TextField txtextclkinputfrequency;
	@FXML
	protected ComboBox<String> hsocofrequency;
	@FXML
	protected ComboBox<String> msocofrequency;
	@FXML
	protected Label lblhocofrequency;
	@FXML
	protected Label lblhocofrequencyunit;
	@FXML
	protected Label lblmocofrequency;
	@FXML
	protected Label mocofrequencyunit;
	@FXML
	protected Label lbllocofrequency;
	@FXML
	protected Label locofrequencyunit;
	@FXML
	protected Label lblextclkinputfrequency;
	@FXML
	protected Label extclkinputfrequencyunit;
	@FXML
	protected Label lbloscwait;
	@FXML
	protected Label optModeLabel;
	@FXML
	protected Label lblsubclkfrequency;
	@FXML
	protected Label subclkfrequencyunit;
	@FXML
	protected Label lblMarginCheck;
	@FXML
	protected Label lblsubclockmode;
	@FXML
	protected Label clkoutfrequencyunit;
	@FXML
	protected ComboBox<String> iclkdivider;
	@FXML
	protected ComboBox<String> pclkbdivider;
	@FXML
	protected ImageView iclkdividererror;
	@FXML
	protected ImageView pclkbdividererror;
	@FXML
	protected Label lbliclkdivider;
	@FXML
	protected Label lblpclkbdivider;
	@FXML
	protected Label lblclockbuzzerdivider;
	@FXML
	protected ComboBox<String> cmbOperationMode;
	@FXML
	protected ImageView cmbOptModeerror;
	@FXML
	protected ImageView txtjtagfrequencyerror;
	@FXML
	protected TextField txtjtagfrequency;
	@FXML
	protected CheckBox chkSubClock;
	@FXML
	protected ImageView tml32lclkswitchererror;
	@FXML
	protected ComboBox<String> clockbuzzerdivider;
	@FXML
	protected ImageView clockbuzzerdividererror;
	@FXML
	protected ComboBox<String> cmbVccSetting;
	@FXML
	protected ImageView cmbVccerror;
	@FXML
	protected ImageView hococmberror;
	@FXML
	protected ComboBox<String> cmbhocofrequency;
}
