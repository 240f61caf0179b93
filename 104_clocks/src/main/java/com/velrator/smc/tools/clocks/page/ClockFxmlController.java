/*
 * Binds the options from one clock page's setting entry to the JavaFX nodes under a parent, and
 * highlights the connecting lines as the mouse passes over components. initializeUIs must run
 * first. It stores the parent, then looks up each option's node by id and wires two-way listeners
 * chosen by node type, then builds the line graph. Lines are found among the parent's direct
 * children by ids made of component ids joined with underscores, start first. lineMaps and
 * lineFromSouceToDestMaps, shared by every later mouse and toggle handler, map those ids to
 * per-component line sets, so hovering a component recolours the path to its left and,
 * recursively, every path to its right.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.tools.clocks.model.Item;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.tools.clocks.model.listener.ItemEvent;
import com.velrator.smc.tools.clocks.model.listener.ItemValueListener;
import com.velrator.smc.tools.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.tools.clocks.model.listener.OptionEvent;
import com.velrator.smc.tools.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.clocks.services.SettingService;
import com.velrator.smc.tools.clocks.services.SettingServiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

public class ClockFxmlController {
	/**
	 * Source of every Option bound here and of the switcher options read when keys are built; it
	 * is obtained once per page in the constructor.
	 */
	private SettingServiceEntry settingServiceEntry;
	/**
	 * Item id that marks a ticked box; an unticked box writes "uncheck".
	 */
	private static final String CHECKBOX_CHECK = "check";
	/**
	 * Any component id containing this text is a switcher, and its map keys have the selected item
	 * id appended; for example "clkswitcher" with item "pll" gives "clkswitcherpll".
	 */
	private static final String SWITCHER = "switcher";
	/**
	 * Root searched by initializeUI and initialLines; it is set by initializeUIs before either
	 * runs.
	 */
	private Parent parent;
	/**
	 * Told through notifyIsDirty whenever a bound text field changes.
	 */
	private ClockPage clockAllocator;
	
	/**
	 * Only looks up the setting entry for this page; nothing is bound until initializeUIs is
	 * called.
	 */
	public ClockFxmlController(ClockPage clockAllocator) {
		this.settingServiceEntry = SettingService.getSettingService(clockAllocator);
		this.clockAllocator = clockAllocator;
	}
	
	/**
	 * Order matters: the parent is stored before any lookup, the options are bound, and only then
	 * are the lines indexed and the mouse handlers attached.
	 */
	public void initializeUIs(Parent parent){
		this.parent = parent;
		for (Option option : settingServiceEntry.getOptions()) {
			initializeUI(option);
		}
		
		initialLines();
	}
	
	/**
	 * Indexes only the parent's direct children, so nested nodes are not seen. A line "a_b_c" goes
	 * into lineMaps as "c_b_a", end first, while nodeMaps keeps every child that has an id, lines
	 * included, under its own id.
	 */
	private void initialLines(){
		
		Map<String, Node> nodeMaps = new HashMap<String, Node>();
		for (Node node : parent.getChildrenUnmodifiable()) {
			//init line hashmap
			if(node.getId() != null && node instanceof Line){
				String[] temp = node.getId().split("_");
				StringBuilder id = new StringBuilder();
				for(int i = temp.length - 1; i >= 0; i--){
					id.append(temp[i]);
					if( i != 0){
						id.append("_");
					}
				}
				lineMaps.put(id.toString(), (Line) node);
			}
			//init all of components(node)
			if(node.getId() != null){
				nodeMaps.put(node.getId(), node);
			}
		}
		// The listener pass must come first, because initRightLine attaches lines to the entries
		// that pass creates.
		initLineListener(nodeMaps);
		initRightLine(nodeMaps);
	}
	
	/**
	 * Builds one LineFromSouceToDest per line end, keyed by the full end id, and attaches hover
	 * handlers to the end node. A switcher end such as "clkswitcherpll" gets its entry under that
	 * full key, but the handlers go on the "clkswitcher" node.
	 */
	private void initLineListener(Map<String, Node> nodeMaps){
		List<String> addedListnerList = new ArrayList<String>();
		List<String> rightNodeList = new ArrayList<String>();
		for (Map.Entry<String, Line> entry : lineMaps.entrySet()) {
			String key = entry.getKey();
			String[] temp = key.split("_");
			if(temp.length > 1){
				String endId = temp[0];
				String startId = temp[temp.length - 1];
				
				if(endId.contains(SWITCHER)){
					endId = endId
							.substring(0, endId.lastIndexOf(SWITCHER) + SWITCHER.length());
				}
				
				// An end that already has an entry keeps its first one, and an end with no node of
				// that id gets none.
				if(!lineFromSouceToDestMaps.containsKey(temp[0]) && nodeMaps.containsKey(endId)){
					LineFromSouceToDest lineFromSouceToDest = getPrevLines(key);
					lineFromSouceToDestMaps.put(temp[0], lineFromSouceToDest);
					addedListnerList.add(endId);
					// Only starts that exist as nodes are remembered for the pass below.
					if(nodeMaps.get(startId) != null){
						rightNodeList.add(startId);
					}
					//init mouse enter/exit
					initMouseMoveEvent(nodeMaps, endId);
				}
			}
		}
		// register start components that have no incoming lines of their own
		for (String rightid : rightNodeList) {
			if(!addedListnerList.contains(rightid)){
				initMouseMoveEvent(nodeMaps, rightid);
				// Created with null for the line list, the third argument and the selection;
				// initRightLine later adds the lines that leave this component.
				LineFromSouceToDest newlineFromSouceToDest = new LineFromSouceToDest(null, rightid, null, null, settingServiceEntry);
				lineFromSouceToDestMaps.put(rightid, newlineFromSouceToDest);
			}
		}
	}
	
	/**
	 * Replaces any earlier enter and exit handlers on the node, so a switcher reached through
	 * several item keys ends up with one pair. The key must be present in nodeMaps.
	 */
	private void initMouseMoveEvent(Map<String, Node> nodeMaps, String key){
		Node node = nodeMaps.get(key);
		
		MouseMoveEventListener enterlistener = new MouseMoveEventListener(false, key);
		node.setOnMouseEntered(enterlistener);
		
		MouseMoveEventListener exitedlistener = new MouseMoveEventListener(true, key);
		node.setOnMouseExited(exitedlistener);
	}
	
	/**
	 * Attaches each line, using its original start-first id, to the entry of the component it
	 * leaves. A line leaving a switcher is added to the entry of every item of that switcher
	 * option, so it lights up whichever item is selected.
	 */
	private void initRightLine(Map<String, Node> nodeMaps){
		for (Map.Entry<String, Node> entry : nodeMaps.entrySet()) {
			if(entry.getValue() instanceof Line){
				String key = entry.getKey();
				String fromId = key.split("_")[0];
				if(fromId.contains(SWITCHER)){
					for(Item item : settingServiceEntry.getOption(fromId).getItems()){
						String id = fromId + item.getId();
						LineFromSouceToDest linesitem = lineFromSouceToDestMaps.get(id);
						linesitem.addRightLines((Line) entry.getValue());
					}
				}else{
					LineFromSouceToDest linesitem = lineFromSouceToDestMaps.get(fromId);
					if(linesitem != null){
						linesitem.addRightLines((Line) entry.getValue());
					}
				}
			}
		}
	}
	
	/**
	 * Collects the line for key plus every shorter line whose reversed id is a suffix of it. For
	 * "c_b_a" it checks "c_b_a", then "b_a", then "a", and adds those present in lineMaps.
	 */
	private LineFromSouceToDest getPrevLines(String key){
		List<Line> lines = new ArrayList<Line>();
		String[] temp = key.split("_");
		String next = key;
		for(int i = 0; i < temp.length; i++){
			if(lineMaps.containsKey(next)){
				lines.add(lineMaps.get(next));
			}
			// Once no '_' remains, indexOf returns -1 and the substring is the whole string, so
			// any further passes recheck the same key.
			next = next.substring(next.indexOf('_') + 1);
		}
		String endId = temp[0];
		String selectionId = null;
		// Splits a switcher end into option id and item id; for example "clkswitcherpll" gives
		// selection "pll" and end "clkswitcher".
		if(endId.contains(SWITCHER)){
			selectionId = endId.substring(endId.lastIndexOf(SWITCHER) + SWITCHER.length());
			endId = endId.substring(0, endId.lastIndexOf(selectionId));
		}	
		return new LineFromSouceToDest(lines, endId, temp[temp.length - 1], selectionId, settingServiceEntry);
	}
	
	/**
	 * Forwards a mouse enter as status true and an exit as status false to mouseMoveHanlder for
	 * one component id.
	 */
	private class MouseMoveEventListener implements EventHandler<MouseEvent>{
		private boolean isExited = false;
		private String mouseId;
		
		public MouseMoveEventListener(boolean isExited, String mouseId) {
			super();
			this.isExited = isExited;
			this.mouseId = mouseId;
		}

		@Override
		public void handle(MouseEvent event) {
			mouseMoveHanlder(this.mouseId, !this.isExited);
		}
	}
	
	/**
	 * Status true highlights and false clears. Starting from the hovered entry, it walks left
	 * through getLeftComponentId, resolving each switcher to its currently selected item, and
	 * stops at a null id or an unmapped key. It then recurses over every right line. The start
	 * entry must be mapped.
	 */
	private void mouseMoveHanlder(String mouseId, boolean status){
		String key = mouseId;
		if(key.contains(SWITCHER)){
			// A switcher resolves to the entry of its selected item, so only the active path is
			// coloured.
			key = mouseId + settingServiceEntry.getOption(key).getSelection().getId();
		}
		String iniKey = key;
		LineFromSouceToDest item = lineFromSouceToDestMaps.get(iniKey);
		item.updateLeftColor(status);
		item.updateRightColor(status);;
		
		while(item.getLeftComponentId() != null){
			key = item.getLeftComponentId();
			if(key.contains(SWITCHER)){
				key = key + settingServiceEntry.getOption(key).getSelection().getId();
			}
			if(!lineFromSouceToDestMaps.containsKey(key)){
				break;
			}
			lineFromSouceToDestMaps.get(key).updateLeftColor(status);
			item = lineFromSouceToDestMaps.get(key);
		}
		
		updateRightLineColors(iniKey, status);
	}
	
	
	/**
	 * Follows each right line to the component named by the last segment of the line id and
	 * repeats from there, depth first; an unmapped id ends that branch. A switcher item id at a
	 * line end leads to that item's entry whatever is selected.
	 */
	private void updateRightLineColors(String iniKey, boolean status){
		
		LineFromSouceToDest item = lineFromSouceToDestMaps.get(iniKey);
		if(item == null){
			return ;
		}
		item.updateRightColor(status);
		for(Line line : item.getRightlines()){
			String[] temp = line.getId().split("_");
			String nextkey = temp[temp.length - 1];
			updateRightLineColors(nextkey, status);
		}
	}

	/**
	 * Lines keyed by reversed id, end component first; for example line "a_b_c" is stored under
	 * "c_b_a".
	 */
	private Map<String /*line id*/, Line> lineMaps = new HashMap<String, Line>();
	/**
	 * One entry per line end or start-only component, with the item id appended to switcher keys;
	 * every hover and toggle handler reads it after initializeUIs.
	 */
	private Map<String /* from id */, LineFromSouceToDest> lineFromSouceToDestMaps = new HashMap<String, LineFromSouceToDest>();
	
	
	/**
	 * Finds the first node in the parent's subtree whose id equals the option id; an option
	 * without a node is skipped. The disable binding is two-way, so disabling the node also
	 * disables the option. Only the first matching type branch runs, and an AnchorPane is handled
	 * only when the option id contains the switcher marker.
	 */
	public void initializeUI(Option option){
		String uiId = "#" + option.getId();
		Node node = parent.lookup(uiId);
		if (node != null) {
			node.disableProperty().bindBidirectional(option.getDisabledProperty());

			if (node instanceof CheckBox) {
				initializeCheckBoxBinding((CheckBox)node, option);
			} else if (node instanceof Group) {
				initializeGroupBinding((Group)node, option);
			} else if (node instanceof TextField) {
				initializeTextFieldBinding((TextField)node, option);
			}else if (node instanceof ComboBox) {
				initializeComboBoxBinding((ComboBox<String>) node, option);
			}else if (node instanceof ImageView) {
				initializeImageViewBinding((ImageView)node, option);
			}else if(node instanceof AnchorPane && option.getId().contains(SWITCHER)){
				initializeSwitcherPaneBinding((AnchorPane)node, option);
			}else if (node instanceof Label) {
				initializeLabelBinding((Label) node, option);
			}
		}
	}

	public void initializeLabelBinding(Label node, Option option){
		
	}
	
	/**
	 * Looks items up inside the given pane, which here shadows the parent field; an item whose
	 * node is not a RadioButton gets no binding. Each radio button is disabled while its item is
	 * disabled.
	 */
	public void initializeSwitcherPaneBinding(AnchorPane parent, Option option){
		
		ToggleGroup toggleGroup = new ToggleGroup();
		for(Item item : option.getItems()){
			String uiId = "#" + item.getId();
			Node node = parent.lookup(uiId);
			
			if(node instanceof RadioButton){
				RadioButton radio = (RadioButton)node;
				OptionItemEnableToRadiobuttonEnableListener listener2 = new OptionItemEnableToRadiobuttonEnableListener(radio);
				item.addEnableListener(listener2);
				radio.setToggleGroup(toggleGroup);
			}
		}
		
		// The initial selection is applied before the group listener is added, so it neither
		// writes back nor highlights. A toggle matches when its id equals the selected id.
		String selectedId = option.getSelection().getId();
		for(Toggle toggle : toggleGroup.getToggles()){
			if(selectedId.equals(((Node) toggle).getId())){
				toggle.setSelected(true);
			}
		}
		// From pane to option: each user toggle clears the old path highlight, stores the new
		// selection, then highlights the new path.
		ToogleGroupSelectionListener listener = new ToogleGroupSelectionListener(option);
		toggleGroup.selectedToggleProperty().addListener(listener);
		
		// From option to pane: a selection change made elsewhere selects the matching radio
		// button.
		OptionToToogleGroupListener listener1 = new OptionToToogleGroupListener(toggleGroup);
		option.addSelectionListener(listener1);
	}
	
	/**
	 * The initial state is set before the listeners are added, so setup neither writes back to the
	 * option nor echoes.
	 */
	public void initializeCheckBoxBinding(CheckBox node , Option option){
		node.setSelected(option.getSelection().getId().equals(CHECKBOX_CHECK));
		node.setText(option.getName());
		
		// The box writes "check" or "uncheck" to the option, and the option sets the box; setting
		// a property to the value it already holds fires no change, which stops the echo.
		CheckBoxToOptionSelectionListerner listener = new CheckBoxToOptionSelectionListerner(option);
		node.selectedProperty().addListener(listener);
		OptionToCheckBoxListener listener2 = new OptionToCheckBoxListener(node);
		option.addSelectionListener(listener2);
		
		//enable listener that does nothing
		option.addEnableListener(new OptionEnableListener(){

			@Override
			public void enableChanged(OptionEvent event) {
				
			}
			
		});
	}
	
	
	public void initializeGroupBinding(Group node , Option option){
		
	}
	
	/**
	 * Only a selected item of type "dynamic" is bound; for any other item the field keeps its text
	 * and only the editable flag may change.
	 */
	public void initializeTextFieldBinding(TextField node , Option option){
		Item textOption = option.getSelection();
		
		if(textOption.getType().equals("dynamic")){
			// The text is set before the listener is added, so loading the value does not mark the
			// page dirty.
			node.setText(textOption.getValue());
			
			TextFieldToOptionSelectionListerner listener = new TextFieldToOptionSelectionListerner(option);
			node.textProperty().addListener(listener);
			// for select item change
			OptionToTextFieldListener listener1 = new OptionToTextFieldListener(node);
			// The listener is registered on the item selected at this moment.
			option.getSelection().addValueListerner(listener1);	
		}
		
		// An option that is not editable makes the field read-only; this method never makes a
		// field editable.
		if(!option.getEditable()){
			node.setEditable(false);
		}
	}
	
	/**
	 * Shows the image when the option is enabled but its selected item is not. The tooltip shows
	 * the name of the item selected at bind time, and nothing here updates it.
	 */
	public void initializeImageViewBinding(ImageView node, Option option){
		//create the tooltip
		Tooltip tooltip = new Tooltip();
		Tooltip.install(node, tooltip);
		tooltip.setText(option.getSelection().getName());
		//listener for this option
		node.setVisible(!option.getDisabledProperty().getValue() && !option.getSelection().getEnabled());
		DisabledPropertyToImageViewEnableListener listener1 = new DisabledPropertyToImageViewEnableListener(node, option);
		option.getDisabledProperty().addListener(listener1);
		
		//listener for items in this option
		for(Item item : option.getItems()){
			if(item.getCondition() != null)
			{
				OptionItemEnableToImageViewEnableListener listener2 = new OptionItemEnableToImageViewEnableListener(node, tooltip);
				// Each item with a condition overwrites the visibility set above, so the last such
				// item decides the start state: the image is shown when that item's checkIsValided
				// returns false.
				listener2.setVisible(!item.getCondition().checkIsValided());
				item.addEnableListener(listener2);
			}
		}
		
	}
	
	/*
	 * when the option's disabled property changes, show the image only if
	 * the option is enabled but its selected item is not
	 */
	private class DisabledPropertyToImageViewEnableListener implements ChangeListener<Boolean>{
		
		private ImageView imageView;
		private Option option;	
		
		public DisabledPropertyToImageViewEnableListener(ImageView imageView, Option option) {
			super();
			this.imageView = imageView;
			this.option = option;
		}

		@Override
		public void changed(ObservableValue<? extends Boolean> observable,
				Boolean oldValue, Boolean newValue) {
			if(!newValue && !option.getSelection().getEnabled()){
				imageView.setVisible(true);
			}else{
				imageView.setVisible(false);
			}
		}
	}
	
	
	/**
	 * Items are loaded from the option only when the box has none, for example when the FXML did
	 * not fill it; the enable change of any item then rebuilds the whole list. Both sync listeners
	 * are added in every case.
	 */
	public void initializeComboBoxBinding(ComboBox<String> node, Option option){
		
		if(node.getItems().isEmpty()){
			for(Item item : option.getItems() ){
				item.addEnableListener(new ItemEnableListener(){

					@Override
					public void enableChanged(ItemEvent event) {
						if(event != null){
							initialComboItemFromOption(node, option);
						}
						
					}
				});
			}
			// The first build runs before the box listener below exists, so it does not write a
			// selection back to the option.
			initialComboItemFromOption(node, option);
		}
		
		ComboBoxToOptionSelectionListerner listener = new ComboBoxToOptionSelectionListerner(option);
		node.getSelectionModel().selectedItemProperty().addListener(listener);
		
		//option select
		OptionToComboBoxListener listner1 = new OptionToComboBoxListener(node);
		option.addSelectionListener(listner1);
	}
	
	/**
	 * Rebuilds the list from the enabled items and picks the value and colour to show. isError
	 * starts true; it becomes false when the current text matches an enabled item or when any item
	 * has a "selection" condition. Example: A is enabled, B is disabled, and B is selected and
	 * shown, which gives list [A], value B and red text.
	 */
	private void initialComboItemFromOption(ComboBox<String> node , Option option){
		
		boolean isError = true;
		String curInput = node.getSelectionModel().getSelectedItem();
		ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
		ArrayList<String> list = new ArrayList<String>();
		String defaultStr = null;
		Item selectItem = option.getSelection();
		for(Item item : option.getItems() ){
			// While enabled, an item whose condition action is "selection" overrides both the
			// default and the current text, and a later such item wins.
			if(item.getCondition() != null && item.getCondition().getAction().equals("selection")){
				if(item.getEnabled()){
					defaultStr = item.getName();
					curInput = item.getName();
					list.add(item.getName());
				}
				isError = false;
				continue;
			}
			
			if(item.getEnabled()){
				list.add(item.getName());
			}
			
			if(selectItem.equals(item)){
				defaultStr = item.getName();
			}
			
			// Text that matches no item leaves isError true, so unknown input shows in red.
			if(item.getName().equals(curInput)){
				isError = !item.getEnabled();
			}
			
		}
		
		toBeDisplayedList.addAll(list);
		node.setItems(toBeDisplayedList);
		
		if(defaultStr != null){
			node.setValue(defaultStr);
		}
		
		changeComboBoxText(node, isError, curInput);
		
	}
	
	/**
	 * Nothing changes when no button cell is set; red marks an error and black is used otherwise.
	 */
	private void changeComboBoxText(ComboBox<String> node, Boolean isError, String input){
		ListCell<?> buttonCell = (ListCell<?>) node.getButtonCell();
		if(buttonCell != null)
		{
			buttonCell.setText(input);
			if(isError){
				buttonCell.setTextFill(Color.RED);
			}else{
				buttonCell.setTextFill(Color.BLACK);
			}
		}
	}
	
	
	/**
	 * Selects the option's selected item by name and shows it in red when that item is disabled;
	 * the flag named isValid is passed as the error flag.
	 */
	private class OptionToComboBoxListener extends OptionSelectionListener{
		private ComboBox<String> comboBox;
		
		public OptionToComboBoxListener(ComboBox<String> comboBox) {
			super();
			this.comboBox = comboBox;
		}


		@Override
		public void selectionChanged(OptionEvent event) {
			if(event == null){
				return ;
			}
			
			String input = event.getOption().getSelection().getName();
			
			boolean isValid = false;
			comboBox.getSelectionModel().select(input);
			for(Item item : event.getOption().getItems()){
				if(item.getName().equals(input)){
					isValid =  !item.getEnabled();
				}
			}
			changeComboBoxText(comboBox, isValid, input);
		}

	}
	
	
	/**
	 * Maps the chosen name back to an item id and sets it on the option. The first item with that
	 * name wins, and a name with no item, such as null after clearing, is ignored.
	 */
	private class ComboBoxToOptionSelectionListerner implements ChangeListener<String>{
		
		private Option opt;
		
		public ComboBoxToOptionSelectionListerner(Option opt) {
			super();
			this.opt = opt;
		}

		@Override
		public void changed(ObservableValue<? extends String> observable,
				String oldValue, String newValue) {
			
			String id = getIdFromTextValue(newValue);
			if(id ==  null){
				return ;
			}
			opt.setSelection(id);
		}
		
		private String getIdFromTextValue(String newValue){
			String id = null;
			for(Item item : opt.getItems()){
				if(item.getName().equals(newValue)){
					id = item.getId();
					break;
				}
			}
			return id;
		}

	}
	
	
	private class TextFieldToOptionSelectionListerner implements ChangeListener<String>{
		
		private Option opt;
		
		public TextFieldToOptionSelectionListerner(Option opt) {
			super();
			this.opt = opt;
		}

		@Override
		public void changed(ObservableValue<? extends String> observable,
				String oldValue, String newValue) {
			// Marks the page dirty on every change, then runs the condition check with the new
			// value before the item stores it.
			clockAllocator.notifyIsDirty();
			if(opt.getSelection().getCondition() != null){
				opt.getSelection().getCondition().checkIsValidedWithNewValue(opt.getId(), newValue);
			}
			opt.getSelection().setValue(newValue);
		}
		

	}
	
	private class OptionToTextFieldListener extends ItemValueListener{
		
		private TextField textField;
		
		public OptionToTextFieldListener(TextField textField) {
			super();
			this.textField = textField;
		}
		
		@Override
		public void valueChanged(ItemEvent event) {
			if(event != null){
				textField.setText(event.getItem().getValue());
			}
		}
	}
	
	/**
	 * Writes "check" to the option when the box is ticked and "uncheck" otherwise.
	 */
	private class CheckBoxToOptionSelectionListerner implements ChangeListener<Boolean>{
		
		private Option opt;
		
		public CheckBoxToOptionSelectionListerner(Option opt) {
			super();
			this.opt = opt;
		}


		@Override
		public void changed(ObservableValue<? extends Boolean> observable,
				Boolean oldValue, Boolean newValue) {
			if(newValue){
				opt.setSelection(CHECKBOX_CHECK);
			}else
				opt.setSelection("uncheck");
		}
		

	}
	
	
	
	private class OptionToCheckBoxListener extends OptionSelectionListener{
		
		private CheckBox checkBox;
		
		public OptionToCheckBoxListener(CheckBox checkBox) {
			super();
			this.checkBox = checkBox;
		}
		
		@Override
		public void selectionChanged(OptionEvent event) {
			if(event != null){
				if(CHECKBOX_CHECK.equals(event.getOption().getSelection().getId())){
					checkBox.setSelected(true);
				}else{
					checkBox.setSelected(false);
				}
			}
		}
		
	}
	
	
	
	private class ToogleGroupSelectionListener implements ChangeListener<Toggle>{
		private Option option;
		
		public ToogleGroupSelectionListener(Option option) {
			super();
			this.option = option;
		}

		@Override
		public void changed(ObservableValue<? extends Toggle> observable,
				Toggle oldValue, Toggle newValue) {
			// The old path is cleared before setSelection, while keys still resolve to the old
			// item, and the new path is highlighted after it; in the reverse order the old path
			// would stay lit.
			RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();
			
			mouseMoveHanlder(option.getId(), false);
			option.setSelection(newButton.getId());
			mouseMoveHanlder(option.getId(), true);
		}
	}
	
	private class OptionToToogleGroupListener extends OptionSelectionListener{
		
		private ToggleGroup toggleGroup;
		
		public OptionToToogleGroupListener(ToggleGroup toggleGroup) {
			super();
			this.toggleGroup = toggleGroup;
		}

		@Override
		public void selectionChanged(OptionEvent event) {
			// A toggle whose id matches no selection is left as it is.
			if(event != null){
				String selectedId = event.getOption().getSelection().getId();
				for(Toggle toggle : toggleGroup.getToggles()){
					// This uses the same id match as the initial selection.
					if(selectedId.equals(((Node) toggle).getId())){
						toggle.setSelected(true);
					}
				}
			}
		}
		
	}

	
	
	/*
	 * shows the image view while an item with a condition is disabled
	 */
	private class OptionItemEnableToImageViewEnableListener extends ItemEnableListener{
		
		private ImageView imageView;
		
		/**
		 * Installs the shared tooltip on the image again for each item listener.
		 */
		public OptionItemEnableToImageViewEnableListener(ImageView imageView, Tooltip tooltip) {
			super();
			this.imageView = imageView;
			Tooltip.install(imageView, tooltip);
		}
		
		@Override
		public void enableChanged(ItemEvent event) {
			// Shows the image while the item is disabled and hides it once the item is enabled;
			// across items, the last event decides.
			if(event != null){
				if(event.getItem().getEnabled()){
					imageView.setVisible(false);
				}else{
					imageView.setVisible(true);
				}
			}
		}
		
		/**
		 * Sets the start state directly, without an event.
		 */
		public void setVisible(boolean value){
			imageView.setVisible(value);
		}
		
	}
	
	/**
	 * Disables the radio button while its item is disabled; null events are ignored.
	 */
	private class OptionItemEnableToRadiobuttonEnableListener extends ItemEnableListener{
		
		private RadioButton radioButton;
		
		public OptionItemEnableToRadiobuttonEnableListener(RadioButton radioButton) {
			super();
			this.radioButton = radioButton;
		}
		
		@Override
		public void enableChanged(ItemEvent event) {
			if(event != null){
				if(event.getItem().getEnabled()){
					radioButton.setDisable(false);
				}else{
					radioButton.setDisable(true);
				}
			}
		}
		
	}
}
