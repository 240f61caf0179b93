/*
 * Links the nodes of a loaded FXML view to the options of the component's SettingServiceEntry.
 * After loading, initializeUIs must be called with the root node. It stores that root, looks up
 * each unmasked option's node by "#" plus its id and attaches binding objects that match the node
 * type. It then walks the tree to tie labels to option selections. Options of type "UPEA" also
 * drive an ImageView that reloads its picture when the selection changes.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite;

import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingServiceEntry;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.CheckBoxBindingOption;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.ComboErrorBindingOption;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.ComboItemsBindingOptionItems;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.LabelActualBindingItem;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.ReadOnlyTextBindingOption;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding.TextErrorBindingOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class FxmlController {

	protected SettingServiceEntry settingServiceEntry;
	protected Parent parent;
	protected IComponentContext context;

	public FxmlController(IComponentContext context) {
		this.settingServiceEntry = SettingService.getSettingService(context);
		this.context = context;
	}

	/**
	 * The root must be stored first because initializeUI runs its lookups from it.
	 */
	protected void initializeUIs(Parent parent) {
		this.parent = parent;

		for (Option option : this.settingServiceEntry.getOptions()) {
			initializeUI(option);
		}

		initializeLabel();
	}

	/**
	 * Depth-first walk; any TabPane found on the way gets a minimum size of 10 by 10.
	 */
	private void findLabelBinding(Parent parent) {

		if (parent.getChildrenUnmodifiable().isEmpty()) {
			return;
		}

		for (Node node : parent.getChildrenUnmodifiable()) {
			if (node instanceof Label) {
				createLabelBinding((Label) node);
			} else if (node instanceof Parent) {
				if(node instanceof TabPane){
					((TabPane)node).setMinSize(10, 10);
				}

				findLabelBinding((Parent) node);
			}
		}
	}

	private void createLabelBinding(Label label) {

		if (label.getId() != null && label.getId().contains("textbinding")) {
			// In an id such as "lbl_textbinding_clock", the third "_" part is the option id; an id
			// with fewer parts throws, and ids that contain "_" themselves, such as the
			// "_controller" ones, cannot be reached this way.
			String bindingName = label.getId().split("_")[2];
			Option option = settingServiceEntry.getOption(bindingName);
			if (option != null) {
				new LabelActualBindingItem(label, option.getSelection());
			}
		}
	}

	private void initializeLabel() {
		findLabelBinding(parent);
	}

	protected void initPinPackages() {

	}

	protected void initializeUI(Option option) {
		
		analysisUPEAOption(option);
		
		String uiId = "#" + option.getId();
		Node node = parent.lookup(uiId);

		if (node != null) {
			// Two-way, so disabling the node also disables the option.
			node.disableProperty().bindBidirectional(option.getDisabledProperty());

			// Other node types get only the disabled binding.
			if (node instanceof CheckBox) {
				new CheckBoxBindingOption((CheckBox) node, option);
			} else if (node instanceof TextField) {
				new ReadOnlyTextBindingOption((TextField) node, option);
				new TextErrorBindingOption((TextField) node, option);
			} else if (node instanceof ComboBox) {
				new ComboItemsBindingOptionItems((ComboBox) node, option);
				new ComboErrorBindingOption((ComboBox) node, option);
			}
		}
	}

	/**
	 * The view path is appended straight after the component path, with no separator added, and
	 * the option needs a selection.
	 */
	private void analysisUPEAOption(Option option){
		PFGComponent pfgComponent = (PFGComponent) context.getComponent();
		String path = pfgComponent.getPath();
		
		if("UPEA".equals(option.getType())){
			String uiId = "#" + option.getId()+"_logicview";
			Node node = parent.lookup(uiId);
			if (node != null && node instanceof ImageView) {
				ImageView imageView = (ImageView) node;
				// Registered first, then the current selection's image is shown at once; an
				// IOException is logged and the image stays as it was.
				option.addSelectionListener(new OptionSelectionListener(){
					@Override
					public void selectionChanged(OptionEvent event) {
						try (FileInputStream inputStreamReader = new FileInputStream(new File(path + option.getSelection().getViewPath()))) {
							imageView.setImage(new Image(inputStreamReader));
						} catch (IOException e) {
							PFGPlugin.logException(e);
						}		
					}
				});	
				
				try (FileInputStream inputStreamReader = new FileInputStream(new File(path + option.getSelection().getViewPath()))) {
					imageView.setImage(new Image(inputStreamReader));
				} catch (IOException e) {
					PFGPlugin.logException(e);
				}
			}
		}
	}

	/**
	 * Null entries are skipped.
	 */
	protected void hideViewNodes(Node... nodes) {

		for (Node node : nodes) {
			if (node != null) {
				node.setVisible(false);
			}
		}

	}
}
