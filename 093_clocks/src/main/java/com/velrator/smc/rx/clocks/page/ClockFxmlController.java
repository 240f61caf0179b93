/*
 * Binds the controls of a clock-settings page loaded from FXML to the options held by the setting
 * service, and draws hover highlighting along the connector lines between clock blocks.
 * initializeUIs runs the steps in order. It first binds generic controls by looking up each
 * option's id in the scene. It then wires the error icons, labels and output groups that need
 * extra nodes. Last, it indexes every child Line by its underscore-separated id, building
 * source-to-destination entries that the mouse handlers walk left and right to recolour a clock
 * path. Switcher panes are radio groups kept in sync with their option both ways, and a selection
 * change re-highlights the path through the newly chosen input.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.ui.CheckBoxBindingOption;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.ComboItemsBindingOptionItems;
import com.velrator.smc.rx.clocks.ui.EditableTextBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelActualBindingItem;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.MainFrequencyBindingOption;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rx.clocks.ui.ReadOnlyTextBindingOption;
import com.velrator.smc.rx.clocks.ui.TextWarningBindingItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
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
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Line;

public class ClockFxmlController {

	@FXML
	protected AnchorPane clockParent;

	@FXML
	protected Label lblvccvalue;

	@FXML
	protected Label lblmainsourcebox;
	@FXML
	protected Label lblmainfrequency;
	@FXML
	protected Label lblmainfrequencyunit;
	@FXML
	protected Label lblmainwait;
	@FXML
	protected Label lblmainwaitunit;
	@FXML
	protected Label lblmainwaitinfo;

	@FXML
	protected Label lblsubfrequency;
	@FXML
	protected Label lblsubfrequencyunit;
	@FXML
	protected Label lblsubcap;

	@FXML
	protected Label lblsubwait;
	@FXML
	protected Label lblsubwaitunit;
	@FXML
	protected Label lblsubwaitinfo;
	@FXML
	protected Label lblhocofrequency;
	@FXML
	protected Label lblhocofrequencyunit;

	@FXML
	protected Label lbllocofrequency;
	@FXML
	protected Label lbllocofrequencyunit;

	@FXML
	protected Label lbliwdtfrequency;
	@FXML
	protected Label lbliwdtfrequencyunit;
	@FXML
	protected Label lbliclkdivider;
	@FXML
	protected Label lblfclkdivider;
	@FXML
	protected Label lblpclkadivider;
	@FXML
	protected Label lblpclkbdivider;
	@FXML
	protected Label lblpclkcdivider;
	@FXML
	protected Label lblpclkddivider;
	@FXML
	protected Label lblbckdivider;

	@FXML
	protected Group grpfclk;
	@FXML
	protected Group grpiclk;
	@FXML
	protected Group grppclka;
	@FXML
	protected Group grppclkb;
	@FXML
	protected Group grppclkc;
	@FXML
	protected Group grppclkd;
	@FXML
	protected Group grpbck;
	@FXML
	protected Group grpbckpin;
	@FXML
	protected Group grpsdclk;
	@FXML
	protected Group grpuclk;
	@FXML
	protected Group grprtcsclk;

	@FXML
	protected CheckBox uckenable;

	@FXML
	protected TextField uclk;
	@FXML
	protected ImageView uckwarning;
	@FXML
	protected Group grpcaclclk;

	@FXML
	protected Group grpcachclk;

	@FXML
	protected Group grpcacsclk;
	@FXML
	protected Group grpcacmclk;
	@FXML
	protected Group grpcacilclk;

	@FXML
	protected TextField vccinput;

	@FXML
	protected TextField mainfrequency;

	@FXML
	protected TextField mainwaittime;

	@FXML
	protected TextField subwaittime;

	@FXML
	protected ImageView vccinputerror;

	@FXML
	protected ImageView mainfrequencyerror;

	@FXML
	protected ImageView mainwaittimeerror;

	@FXML
	protected ImageView subwaittimeerror;

	@FXML
	protected Label lblpll;
	@FXML
	protected Label lblplldiv;
	@FXML
	protected Label lblpllmul;
	@FXML
	protected ComboBox<String> plldivider;
	
	@FXML
	protected ComboBox<String> pllmul;
	
	@FXML
	protected ImageView plldiverror;
	
	@FXML
	protected ImageView pllmulerror;
	
	
	@FXML
	protected ComboBox<String> fclkdivider;
	@FXML
	protected ComboBox<String> iclkdivider;
	@FXML
	protected ImageView fclkdividererror;
	@FXML
	protected ImageView iclkdividererror;
	
	@FXML
	protected ComboBox<String> pclkadivider;
	@FXML
	protected ComboBox<String> pclkbdivider;
	@FXML
	protected ComboBox<String> pclkcdivider;
	@FXML
	protected ComboBox<String> pclkddivider;
	
	
	@FXML
	protected ImageView pclkadividererror;
	@FXML
	protected ImageView pclkbdividererror;
	@FXML
	protected ImageView pclkcdividererror;
	@FXML
	protected ImageView pclkddividererror;
	
	@FXML
	protected ComboBox<String> bckdivider;
	@FXML
	protected ComboBox<String> bckselector;
	@FXML
	protected ComboBox<String> uckdivider;
	
	
	@FXML
	protected ImageView bckdividererror;
	@FXML
	protected ImageView bckselectorerror;
	@FXML
	protected ImageView uckdividererror;
	
	@FXML
	protected RadioButton pll;

	@FXML
	protected RadioButton main;

	@FXML
	protected RadioButton sub;

	@FXML
	protected RadioButton hoco;

	@FXML
	protected RadioButton loco;
	
	@FXML
	protected ImageView eckselpll;

	@FXML
	protected ImageView eckselmain;

	@FXML
	protected ImageView eckselsub;

	@FXML
	protected ImageView eckselhoco;

	@FXML
	protected ImageView eckselloco;
	
	@FXML
	protected Label lbluclk;
	
	@FXML
	protected Label lbluclkunit;
	
	@FXML
	protected CheckBox hocooscenable;
	
	@FXML
	protected CheckBox hococlockenable;
	
	@FXML
	protected ImageView hocooscinfo;
	
	@FXML
	protected CheckBox subclockenable;
	
	/**
	 * Taken from the page in the constructor; every binding and every switcher lookup goes through
	 * it.
	 */
	protected SettingServiceEntry settingService;
	protected ClockPage clockAllocator;
	/**
	 * Root of the loaded view, set by initializeUIs; initializeUI and initialLines search only
	 * this node.
	 */
	protected Parent parent;
	/**
	 * Keyed by the Line's id with its underscore segments reversed, so the destination segment
	 * comes first: a line with id "a_b_c" is stored under "c_b_a".
	 */
	private Map<String, Line> lineMaps = new HashMap<String, Line>();
	/**
	 * One entry per path end, keyed by a destination id, by a switcher id with an item id
	 * appended, or by a right-hand node id. The mouse handlers walk these entries to recolour
	 * paths.
	 */
	private Map<String, LineFromSouceToDest> lineFromSouceToDestMaps = new HashMap<String, LineFromSouceToDest>();

	/**
	 * Platform facts are read once here, so a later platform change is not seen by this
	 * controller.
	 */
	protected int pinCount;
	protected String deviceId;
	protected int romSize;

	public ClockFxmlController(ClockPage clockAllocator) {
		this.settingService = clockAllocator.getSettingService();
		this.clockAllocator = clockAllocator;
		this.pinCount = this.clockAllocator.getPlatform().getPinCount();
		this.deviceId = this.clockAllocator.getPlatform().getId();
		this.romSize = this.clockAllocator.getPlatform().getRomSize();
	}

	/**
	 * The order matters. The option bindings and switcher panes must exist before initialLines,
	 * because hover handling reads switcher selections from the setting service. parent must be
	 * set first, because every lookup uses it.
	 */
	protected void initializeUIs(Parent panel) {
		this.parent = panel;

		for (Option option : this.settingService.getOptions()) {
			this.initializeUI(option);
		}

		this.initializeNonSettingUIs();

		this.initialLines();

		initPinPackages();
	}

	/**
	 * Empty hook, run last in initializeUIs, for subclasses to override.
	 */
	protected void initPinPackages() {

	}

	/**
	 * An option whose "#id" matches no node in the view is skipped entirely.
	 */
	protected void initializeUI(Option option) {
		String uiId = "#" + option.getId();
		Node node = this.parent.lookup(uiId);
		if (node == null) {
			return;
		}
		// The disable state is bound both ways, so disabling the option greys out the control and
		// the reverse also holds.
		node.disableProperty().bindBidirectional(option.getDisabledProperty());
		// The first match wins, in this order: check box, read-only text field, combo box, then a
		// pane whose option id contains "switcher". An editable TextField gets only the disable
		// binding here and is wired in initializeNonSettingUIs.
		if (node instanceof CheckBox) {
			new CheckBoxBindingOption((CheckBox) node, option);
		} else if (node instanceof TextField && option.getEditable() == false) {
			new ReadOnlyTextBindingOption((TextField) node, option);
		} else if (node instanceof ComboBox) {
			new ComboItemsBindingOptionItems((ComboBox) node, option);
		} else if (node instanceof AnchorPane && option.getId().contains("switcher")) {
			initializeSwitcherPaneBinding((AnchorPane) node, option);
		}
	}

	/**
	 * Wires controls that need more than one node, such as a field plus its error icon, or a label
	 * that follows an option's enable state. "uclk", "subwaittime" and "subfrequency" are
	 * null-checked, so a platform without them skips those blocks. The other options are used
	 * without a check.
	 */
	protected void initializeNonSettingUIs() {

		Option optVCCInput = this.settingService.getOption("vccinput");
		new EditableTextBindingOption(this.vccinput, this.vccinputerror, optVCCInput);
		new LabelActualBindingItem(this.lblvccvalue, optVCCInput.getSelection());

		new ComboErrorBindingOption(this.plldivider, this.plldiverror,
				this.settingService.getOption("plldivider"));
		new ComboErrorBindingOption(this.pllmul, this.pllmulerror,
				this.settingService.getOption("pllmul"));
		
		new LabelEnableBindingOptionEnable(this.lblpll, this.settingService.getOption("plldivider"));
		new LabelEnableBindingOptionEnable(this.lblplldiv, this.settingService.getOption("plldivider"));
		new LabelEnableBindingOptionEnable(this.lblpllmul, this.settingService.getOption("pllmul"));
		
		// Kept in its own method so subclasses can replace the divider error wiring.
		initDividerError();


		Option optUclk = this.settingService.getOption("uclk");
		if (optUclk != null) {
			new ComboErrorBindingOption(this.uckdivider, this.uckdividererror,
					this.settingService.getOption("uckdivider"));
			new TextWarningBindingItem(this.uclk, this.uckwarning,
					this.settingService.getOption("uclk").getSelection());
		}

		// Each radio button of the system clock switcher gets an error icon bound to the matching
		// item of the "sckswitcher" option.
		new RadioErrorBindingItem(this.pll, this.eckselpll,
				this.settingService.getOption("sckswitcher").getItem("pll"));
		new RadioErrorBindingItem(this.main, this.eckselmain,
				this.settingService.getOption("sckswitcher").getItem("main"));
		new RadioErrorBindingItem(this.sub, this.eckselsub,
				this.settingService.getOption("sckswitcher").getItem("sub"));
		new RadioErrorBindingItem(this.hoco, this.eckselhoco,
				this.settingService.getOption("sckswitcher").getItem("hoco"));
		new RadioErrorBindingItem(this.loco, this.eckselloco,
				this.settingService.getOption("sckswitcher").getItem("loco"));

		// Main oscillator part
		Option optMainFreq = this.settingService.getOption("mainfrequency");
		new LabelEnableBindingOptionEnable(this.lblmainsourcebox, optMainFreq);
		new LabelEnableBindingOptionEnable(this.lblmainfrequency, optMainFreq);
		new MainFrequencyBindingOption(this.mainfrequency, this.mainfrequencyerror, optMainFreq);
		new LabelEnableBindingOptionEnable(this.lblmainfrequencyunit, optMainFreq);

		Option optMainWait = this.settingService.getOption("mainwaittime");
		new LabelEnableBindingOptionEnable(this.lblmainwait, optMainWait);
		new EditableTextBindingOption(this.mainwaittime, this.mainwaittimeerror, optMainWait);
		new LabelEnableBindingOptionEnable(this.lblmainwaitunit, optMainWait);
		new LabelActualBindingItem(this.lblmainwaitinfo, optMainWait.getSelection());

		// Sub oscillator part
		Option optSubWait = this.settingService.getOption("subwaittime");
		if (optSubWait != null) {
			new LabelEnableBindingOptionEnable(this.lblsubwait, optSubWait);
			new EditableTextBindingOption(this.subwaittime, this.subwaittimeerror, optSubWait);
			new LabelEnableBindingOptionEnable(this.lblsubwaitunit, optSubWait);
			new LabelActualBindingItem(this.lblsubwaitinfo, optSubWait.getSelection());
		}
		Option optSubFreq = this.settingService.getOption("subfrequency");
		if (optSubFreq != null) {
			new LabelEnableBindingOptionEnable(this.lblsubfrequency, optSubFreq);
			new LabelEnableBindingOptionEnable(this.lblsubfrequencyunit, optSubFreq);
			new LabelEnableBindingOptionEnable(this.lblsubcap, optSubFreq);
		}

		Option optHocoFreq = this.settingService.getOption("hocofrequency");
		new LabelEnableBindingOptionEnable(this.lblhocofrequency, optHocoFreq);
		new LabelEnableBindingOptionEnable(this.lblhocofrequencyunit, optHocoFreq);

		Option optLocoFreq = this.settingService.getOption("locofrequency");
		new LabelEnableBindingOptionEnable(this.lbllocofrequency, optLocoFreq);
		new LabelEnableBindingOptionEnable(this.lbllocofrequencyunit, optLocoFreq);

		Option optIwdtFreq = this.settingService.getOption("iwdtfrequency");
		new LabelEnableBindingOptionEnable(this.lbliwdtfrequency, optIwdtFreq);
		new LabelEnableBindingOptionEnable(this.lbliwdtfrequencyunit, optIwdtFreq);

		// Output frequency part
		new LabelEnableBindingOptionEnable(this.lblfclkdivider,
				this.settingService.getOption("fclkdivider"));
		new LabelEnableBindingOptionEnable(this.lbliclkdivider,
				this.settingService.getOption("iclkdivider"));
		new LabelEnableBindingOptionEnable(this.lblpclkadivider,
				this.settingService.getOption("pclkadivider"));
		new LabelEnableBindingOptionEnable(this.lblpclkbdivider,
				this.settingService.getOption("pclkbdivider"));
		new LabelEnableBindingOptionEnable(this.lblpclkcdivider,
				this.settingService.getOption("pclkcdivider"));
		new LabelEnableBindingOptionEnable(this.lblpclkddivider,
				this.settingService.getOption("pclkddivider"));
		new LabelEnableBindingOptionEnable(this.lblbckdivider,
				this.settingService.getOption("bckdivider"));

		new GroupOutputBindingOptionClock(this.grpfclk, this.settingService.getOption("fclk"));
		new GroupOutputBindingOptionClock(this.grpiclk, this.settingService.getOption("iclk"));
		new GroupOutputBindingOptionClock(this.grppclka, this.settingService.getOption("pclka"));
		new GroupOutputBindingOptionClock(this.grppclkb, this.settingService.getOption("pclkb"));
		new GroupOutputBindingOptionClock(this.grppclkc, this.settingService.getOption("pclkc"));
		new GroupOutputBindingOptionClock(this.grppclkd, this.settingService.getOption("pclkd"));
		new GroupOutputBindingOptionClock(this.grpbck, this.settingService.getOption("bck"));
		new GroupOutputBindingOptionClock(this.grpbckpin, this.settingService.getOption("bckpin"));
		new GroupOutputBindingOptionClock(this.grpsdclk, this.settingService.getOption("sdclk"));

		new GroupOutputBindingOptionClock(this.grpuclk, this.settingService.getOption("uclk"));
		new GroupOutputBindingOptionClock(this.grpcacmclk, this.settingService.getOption("cacmclk"));
		new GroupOutputBindingOptionClock(this.grpcacsclk, this.settingService.getOption("cacsclk"));
		new GroupOutputBindingOptionClock(this.grprtcsclk, this.settingService.getOption("rtcsclk"));
		new GroupOutputBindingOptionClock(this.grpcachclk, this.settingService.getOption("cachclk"));
		new GroupOutputBindingOptionClock(this.grpcaclclk, this.settingService.getOption("caclclk"));
		new GroupOutputBindingOptionClock(this.grpcacilclk, this.settingService.getOption("cacilclk"));

		new LabelEnableBindingOptionEnable(this.lbluclk, this.settingService.getOption("uclk"));
		new LabelEnableBindingOptionEnable(this.lbluclkunit, this.settingService.getOption("uclk"));
		
		// The info icon is optional in the FXML, and this whole block runs only when the loader
		// injected it.
		if(this.hocooscinfo != null) {
			Item itmHocoDefault = this.settingService.getOption("hocofrequency").getDefaultSelection();
			Option optHocoOsc = this.settingService.getOption("hocooscenable");
			new OptionSelectionBinding(optHocoOsc.getItem("check"), itmHocoDefault);
			// The icon is placed at the check box's right edge and raised by half its height. With
			// layoutX 100, width 120, layoutY 50 and height 20, the icon lands at (220, 40). The
			// int casts drop any fraction.
			int startX = (int) (this.hocooscenable.getLayoutX() + this.hocooscenable.getBoundsInLocal().getWidth());
			this.hocooscinfo.setLayoutX(startX);
			int startY = (int) (this.hocooscenable.getLayoutY() - this.hocooscenable.getBoundsInLocal().getHeight() / 2);
			this.hocooscinfo.setLayoutY(startY);
			
			Tooltip tooltip = new Tooltip();
			Tooltip.install(this.hocooscinfo, tooltip);
			// The option's own tooltip wins. Otherwise "[xx]" in the message is replaced with the
			// name of the HOCO frequency's default item.
			String tip = optHocoOsc.getTooltip() != null ? optHocoOsc.getTooltip() :
				Messages.infoHOCOEN.replace("[xx]", itmHocoDefault.getName());
			tooltip.setText(tip);
			
			// The icon shows only while both check boxes are selected. It is set once from the
			// current state, and then each listener combines its new value with the other box's
			// current state.
			this.hocooscinfo.setVisible(this.hococlockenable.isSelected() && this.hocooscenable.isSelected());
			this.hocooscenable.selectedProperty()
					.addListener((observable, oldValue, isSelected) -> this.hocooscinfo
							.setVisible(isSelected && this.hococlockenable.isSelected()));
			
			this.hococlockenable.selectedProperty()
					.addListener((observable, oldValue, isSelected) -> this.hocooscinfo
							.setVisible(isSelected && this.hocooscenable.isSelected()));
			
		}
	}

	/**
	 * Each divider combo is paired with its error icon and the option of the same id.
	 */
	protected void initDividerError() {
		new ComboErrorBindingOption(this.fclkdivider, this.fclkdividererror,
				this.settingService.getOption("fclkdivider"));
		new ComboErrorBindingOption(this.iclkdivider, this.iclkdividererror,
				this.settingService.getOption("iclkdivider"));
		
		new ComboErrorBindingOption(this.pclkadivider, this.pclkadividererror,
				this.settingService.getOption("pclkadivider"));
		new ComboErrorBindingOption(this.pclkbdivider, this.pclkbdividererror,
				this.settingService.getOption("pclkbdivider"));
		new ComboErrorBindingOption(this.pclkcdivider, this.pclkcdividererror,
				this.settingService.getOption("pclkcdivider"));
		new ComboErrorBindingOption(this.pclkddivider, this.pclkddividererror,
				this.settingService.getOption("pclkddivider"));
		
		new ComboErrorBindingOption(this.bckdivider, this.bckdividererror,
				this.settingService.getOption("bckdivider"));
		
		new ComboErrorBindingOption(this.bckselector, this.bckselectorerror,
				this.settingService.getOption("bckselector"));
	}

	/**
	 * Only RadioButtons inside the pane whose id equals an item id are joined to the group. Items
	 * with no such button are ignored.
	 */
	protected void initializeSwitcherPaneBinding(AnchorPane parent, Option option) {
		ToggleGroup toggleGroup = new ToggleGroup();
		for (Item item : option.getItems()) {
			String uiId = "#" + item.getId();
			Node node = parent.lookup(uiId);
			if (node instanceof RadioButton) {
				RadioButton radio = (RadioButton) node;
				// Keeps the radio's disabled state following later enable changes of the item. The
				// setDisable call below sets the starting state.
				item.addEnableListener(new OptionItemEnableToRadiobuttonEnableListener(radio));
				radio.setToggleGroup(toggleGroup);
				radio.setDisable(!item.getEnabled());
				radio.setTooltip(new Tooltip(item.getName()));
			}
		}

		// Toggles are matched by searching their toString text for the selected item id, since a
		// JavaFX control's toString includes its id.
		String selectedId = option.getSelection().getId();
		for (Toggle toggle : toggleGroup.getToggles()) {
			if (toggle.toString().contains(selectedId)) {
				toggle.setSelected(true);
			}
		}

		// The initial toggle is chosen before these listeners are added, so that step does not
		// write back to the option. After this, UI changes reach the option and option changes
		// reach the UI.
		toggleGroup.selectedToggleProperty().addListener(new ToogleGroupSelectionListener(option));
		option.addSelectionListener(new OptionToToogleGroupListener(toggleGroup));
	}

	/**
	 * Only direct children of parent are scanned, so lines nested inside groups or panes take no
	 * part in highlighting. nodeMaps holds every child that has an id, lines included, keyed by
	 * the unreversed id.
	 */
	protected void initialLines() {
		Map<String, Node> nodeMaps = new HashMap<String, Node>();

		for (Node node : this.parent.getChildrenUnmodifiable()) {
			if (node.getId() != null && node instanceof Line) {
				String[] temp = node.getId().split("_");
				StringBuilder id = new StringBuilder();
				for (int i = temp.length - 1; i >= 0; i--) {
					id.append(temp[i]);
					if (i != 0) {
						id.append("_");
					}
				}
				this.lineMaps.put(id.toString(), (Line) node);
			}
			if (node.getId() != null) {
				nodeMaps.put(node.getId(), node);
			}
		}

		// The entries must exist before initRightLine attaches right-hand lines to them.
		this.initLineListener(nodeMaps);
		this.initRightLine(nodeMaps);
	}

	/**
	 * Iterates the unreversed ids, so the first segment is the line's source. Each line is
	 * attached as an outgoing line to its source's entry.
	 */
	private void initRightLine(Map<String, Node> nodeMaps) {

		for (Map.Entry<String, Node> entry : nodeMaps.entrySet()) {
			if (entry.getValue() instanceof Line) {
				String key = entry.getKey();
				String fromId = key.split("_")[0];
				// A switcher source has one entry per item, for example "sckswitcher" plus "pll".
				// A line leaving the switcher is attached to every item's entry, so it lights up
				// whichever input is selected.
				if (fromId.contains("switcher")) {
					if (this.settingService.getOption(fromId) != null) {
						for (Item item : this.settingService.getOption(fromId).getItems()) {
							String id = fromId + item.getId();
							LineFromSouceToDest linesitem = this.lineFromSouceToDestMaps.get(id);
							linesitem.addRightLines((Line) entry.getValue());
						}
					}
				} else {
					LineFromSouceToDest linesitem = this.lineFromSouceToDestMaps.get(fromId);
					if (linesitem != null) {
						linesitem.addRightLines((Line) entry.getValue());
					}
				}
			}
		}
	}

	/**
	 * Builds one entry per distinct destination segment, taken as temp[0] of the reversed key.
	 * Keys with a single segment, meaning lines with no underscore, are skipped.
	 */
	private void initLineListener(Map<String, Node> nodeMaps) {
		List<String> addedListnerList = new ArrayList<String>();
		List<String> rightNodeList = new ArrayList<String>();
		for (Map.Entry<String, Line> entry : this.lineMaps.entrySet()) {
			String key = entry.getKey();
			String[] temp = key.split("_");

			if (temp.length <= 1) {
				continue;
			}

			String endId = temp[0];
			String startId = temp[temp.length - 1];
			// A switcher destination such as "sckswitcherpll" is cut back to "sckswitcher", the id
			// of the pane node that receives the mouse handlers.
			if (endId.contains("switcher")) {
				endId = endId.substring(0, endId.lastIndexOf("switcher") + "switcher".length());
			}

			// The first reversed key met for a given destination builds its entry. HashMap order
			// decides which key that is. The entry is created only when the destination node
			// exists in the view.
			if (!this.lineFromSouceToDestMaps.containsKey(temp[0]) && nodeMaps.containsKey(endId)) {
				LineFromSouceToDest lineFromSouceToDest = this.getPrevLines(key);
				this.lineFromSouceToDestMaps.put(temp[0], lineFromSouceToDest);

				addedListnerList.add(endId);
				if (nodeMaps.get(startId) != null) {
					rightNodeList.add(startId);
				}
				this.initMouseMoveEvent(nodeMaps, endId);
			}
		}

		// Sources that are not themselves a destination of any line still get hover handlers and
		// an empty entry. The empty entry has no lines and no left component, which ends the
		// leftward walk in mouseMoveHanlder.
		for (String rightid : rightNodeList) {
			if (!addedListnerList.contains(rightid)) {
				this.initMouseMoveEvent(nodeMaps, rightid);
				LineFromSouceToDest newlineFromSouceToDest = new LineFromSouceToDest(null, rightid, null, null,
						this.settingService);
				this.lineFromSouceToDestMaps.put(rightid, newlineFromSouceToDest);
			}
		}
	}

	/**
	 * Callers pass only keys present in nodeMaps. Each call replaces any enter and exit handlers
	 * already on the node, so repeated calls for one switcher pane leave one pair.
	 */
	private void initMouseMoveEvent(Map<String, Node> nodeMaps, String key) {
		Node node = nodeMaps.get(key);
		MouseMoveEventListener enterlistener = new MouseMoveEventListener(false, key);
		node.setOnMouseEntered(enterlistener);
		MouseMoveEventListener exitedlistener = new MouseMoveEventListener(true, key);
		node.setOnMouseExited(exitedlistener);
	}

	/**
	 * Collects the lines of the path by dropping one leading segment at a time. For "c_b_a" it
	 * looks up "c_b_a", "b_a" and "a", and keeps those that are real line keys. On the last pass
	 * indexOf returns -1, so substring(0) leaves "a" unchanged.
	 */
	private LineFromSouceToDest getPrevLines(String key) {
		List<Line> lines = new ArrayList<Line>();
		String[] temp = key.split("_");
		String next = key;
		for (int i = 0; i < temp.length; i++) {
			if (this.lineMaps.containsKey(next)) {
				lines.add(this.lineMaps.get(next));
			}
			next = next.substring(next.indexOf('_') + 1);
		}

		String endId = temp[0];
		String selectionId = null;
		// Splits a switcher destination into pane id and item id: "sckswitcherpll" gives
		// selectionId "pll" and endId "sckswitcher". An id ending in "switcher" gives an empty
		// selectionId and an unchanged endId.
		if (endId.contains("switcher")) {
			selectionId = endId.substring(endId.lastIndexOf("switcher") + "switcher".length());
			endId = endId.substring(0, endId.lastIndexOf(selectionId));
		}

		return new LineFromSouceToDest(lines, endId, temp[temp.length - 1], selectionId, this.settingService);
	}

	/**
	 * status is true on mouse enter and false on exit. A switcher id is resolved to the entry of
	 * its currently selected item. The walk then follows left component ids back toward the
	 * source, resolving each switcher the same way, and stops at the first id with no entry. Last,
	 * it spreads to the right.
	 */
	protected void mouseMoveHanlder(String mouseId, boolean status) {
		String key = mouseId;
		if (key.contains("switcher")) {
			key = mouseId + this.settingService.getOption(key).getSelection().getId();
		}
		String iniKey = key;
		LineFromSouceToDest item = this.lineFromSouceToDestMaps.get(iniKey);
		item.updateLeftColor(status);
		item.updateRightColor(status);
		while (item.getLeftComponentId() != null) {
			key = item.getLeftComponentId();
			if (key.contains("switcher")) {
				key = key + this.settingService.getOption(key).getSelection().getId();
			}
			if (!this.lineFromSouceToDestMaps.containsKey(key)) {
				break;
			}
			this.lineFromSouceToDestMaps.get(key).updateLeftColor(status);
			item = this.lineFromSouceToDestMaps.get(key);
		}

		updateRightLineColors(iniKey, status);
	}

	/**
	 * Recurses along outgoing lines, using the last segment of each line's id as the next
	 * destination key. It stops at a missing entry, or where updateRightColor returns false.
	 */
	private void updateRightLineColors(String key, boolean status) {
		LineFromSouceToDest item = this.lineFromSouceToDestMaps.get(key);
		if (item == null) {
			return;
		}

		boolean colorUpdated = item.updateRightColor(status);
		if (!colorUpdated) {
			return;
		}

		for (Line line : item.getRightlines()) {
			String[] temp = line.getId().split("_");
			String nextkey = temp[temp.length - 1];
			this.updateRightLineColors(nextkey, status);
		}
	}

	/**
	 * Null nodes are skipped, so FXML fields a layout does not define can be passed.
	 */
	protected void hideViewNodes(Node... nodes) {
		for (Node node : nodes) {
			if (node != null) {
				node.setVisible(false);
			}
		}
	}

	/**
	 * Hides direct children of clockParent whose lower-cased id contains key. key itself is not
	 * lower-cased, so it matches only when given in lower case. Exceptions are compared against
	 * the exact, original-case id.
	 */
	protected void hideViewNodes(String key, String... exceptNodeIds) {
		for (Node node : this.clockParent.getChildrenUnmodifiable()) {
			String id = node.getId();
			if (id == null) {
				continue;
			}
			if (id.toLowerCase(Locale.ENGLISH).contains(key) && !Arrays.asList(exceptNodeIds).contains(id)) {
				node.setVisible(false);
			}
		}
	}

	/**
	 * Turns a radio selection into an option change, and moves the highlight from the old path to
	 * the new one.
	 */
	private class ToogleGroupSelectionListener implements ChangeListener<Toggle> {
		private Option option;

		public ToogleGroupSelectionListener(Option option) {
			this.option = option;
		}

		@Override
		public void changed(ObservableValue<? extends Toggle> ob, Toggle oldValue, Toggle newValue) {
			// The selected toggle is read from the group rather than from newValue.
			RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();

			// This un-highlight runs while the option still holds the old selection, so
			// mouseMoveHanlder resolves the switcher to the old path. The highlight call after
			// setSelection then resolves to the new one.
			ClockFxmlController.this.mouseMoveHanlder(this.option.getId(), false);
			this.option.setSelection(newButton.getId());
			ClockFxmlController.this.mouseMoveHanlder(this.option.getId(), true);
		}

	}

	/**
	 * Pushes option selection changes back into the radio group. When the change came from the
	 * group itself, selecting the already-selected toggle changes nothing, so the round trip
	 * stops.
	 */
	private class OptionToToogleGroupListener extends OptionSelectionListener {
		private ToggleGroup toggleGroup;

		public OptionToToogleGroupListener(ToggleGroup toggleGroup) {
			this.toggleGroup = toggleGroup;
		}

		@Override
		public void selectionChanged(OptionEvent event) {
			String selectedId = event.getOption().getSelection().getId();
			for (Toggle toggle : this.toggleGroup.getToggles()) {
				if (toggle.toString().contains(selectedId)) {
					toggle.setSelected(true);
				}
			}
		}
	}

	/**
	 * Mirrors the item's enabled flag onto the radio button's disabled state, inverted.
	 */
	private class OptionItemEnableToRadiobuttonEnableListener extends ItemEnableListener {
		private RadioButton radioButton;

		public OptionItemEnableToRadiobuttonEnableListener(RadioButton radioButton) {
			this.radioButton = radioButton;
		}

		@Override
		public void enableChanged(ItemEvent event) {
			if (event.getItem().getEnabled()) {
				this.radioButton.setDisable(false);
			} else {
				this.radioButton.setDisable(true);
			}
		}
	}

	/**
	 * One instance handles mouse entry (isExited false, highlight on) and another handles mouse
	 * exit (isExited true, highlight off) for the same node id.
	 */
	private class MouseMoveEventListener implements EventHandler<MouseEvent> {
		private boolean isExited = false;
		private String mouseId;

		public MouseMoveEventListener(boolean isExited, String mouseId) {
			this.isExited = isExited;
			this.mouseId = mouseId;
		}

		@Override
		public void handle(MouseEvent event) {
			ClockFxmlController.this.mouseMoveHanlder(this.mouseId, !this.isExited);
		}
	}
}
