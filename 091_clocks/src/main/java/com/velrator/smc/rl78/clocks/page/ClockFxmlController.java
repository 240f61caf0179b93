/*
 * Wires a clock page built from FXML to its setting options. The constructor reads the settings
 * service and the platform pin count and id from the page's model. After the @FXML fields are
 * injected, initializeUIs must run on the loaded root. It binds each option that has a node with a
 * matching id, then binds fixed controls and labels to options fetched by name. It then registers
 * each ClockGroup found under its id and gives it this controller, which the groups call back
 * through getAllLine and getClockSetting.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.ui.CheckBoxBindingOption;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.ComboItemsBindingOptionItems;
import com.velrator.smc.rl78.clocks.ui.EditableTextBindingOption;
import com.velrator.smc.rl78.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rl78.clocks.ui.LabelActualBindingItem;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rl78.clocks.ui.ReadOnlyTextBindingOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class ClockFxmlController implements IControllerHelper {

    @FXML
    protected Group grpfihp;
    @FXML
    protected Group grpfmain;
    @FXML
    protected Group grpfclk;
    @FXML
    protected Group grpfimp;
    @FXML
    protected Group grpfmxp;
    @FXML
    protected Group grpfil;
    @FXML
    protected Group grpfsxr;
    @FXML
    protected Group grpfsxl;

    /**
     * Source of every Option looked up here; ClockGroups also receive it through getClockSetting.
     */
    protected SettingServiceEntry settingService;

    protected ClockPage clockAllocator;

    /**
     * Root passed to initializeUIs; it is null until then, so lookups and getAllLine need that
     * call first.
     */
    protected Parent parent;

    /**
     * Pushes a radio choice into the option. The group's mouse-exited handler runs before the
     * change and mouse-entered runs after it, so a ClockGroup drops the highlight for the old
     * route and draws the new one. ClockGroup's handlers ignore their event, so passing null is
     * enough.
     */
    private class ToogleGroupSelectionListener implements ChangeListener<Toggle> {

        private Option option;

        public ToogleGroupSelectionListener(Option option) {
            this.option = option;
        }

        @Override
        public void changed(ObservableValue<? extends Toggle> ob, Toggle oldValue, Toggle newValue) {
            // The radio's fx id is the item id it was looked up by, so that id is what the option
            // receives.
            RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();
            // The group is found by the option id, so this relies on initialGroups having put a
            // ClockGroup with that id into groupMaps.
            EventHandler<? super MouseEvent> mouseExited = groupMaps.get(option.getId()).getOnMouseExited();
            if (mouseExited != null) {
                mouseExited.handle(null);
            }
            option.setSelection(newButton.getId());
            EventHandler<? super MouseEvent> mouseEntered = groupMaps.get(option.getId()).getOnMouseEntered();
            if (mouseEntered != null) {
                mouseEntered.handle(null);
            }
        }
    }

    /**
     * ClockGroups keyed by fx id; getSubGroups fills it and the toggle listener reads it at change
     * time.
     */
    private Map<String, Group> groupMaps = new HashMap<String, Group>();

    /**
     * pinCount and deviceId are read once in the constructor, so later platform changes are not
     * seen here.
     */
    protected int pinCount;

    protected String deviceId;

    @FXML
    protected ImageView hssfrequencyerror;

    @FXML
    protected TextField hssfrequency;
    

    @FXML
    protected ImageView hococmberror;

    @FXML
    protected ImageView mococmberror;

    @FXML
    protected ImageView dividererror;

    @FXML
    protected ImageView evddError;

    @FXML
    protected ComboBox<String> hsocofrequency;

    @FXML
    protected ComboBox<String> msocofrequency;

    @FXML
    protected ComboBox<String> fmxdivider;

    @FXML
    protected RadioButton hocotofmain;

    @FXML
    protected RadioButton mocotofmain;

    @FXML
    protected RadioButton hsstofmain;

    @FXML
    protected RadioButton fmaintofclk;

    @FXML
    protected RadioButton fsubtofclk;

    @FXML
    protected RadioButton subfsub;

    @FXML
    protected RadioButton locosub;

    @FXML
    protected RadioButton locofsxl;

    @FXML
    protected RadioButton subfsxl;

    @FXML
    protected Label lblhsocofrequency;

    @FXML
    protected Label lblhsocofrequencyunit;

    @FXML
    protected Label lblmsocofrequency;

    @FXML
    protected Label lblmsocofrequencyunit;

    @FXML
    protected Label lblfxdivider;

    @FXML
    protected Label lblhssoperation;

    @FXML
    protected Label lblhssrequency;

    @FXML
    protected Label lblhssfrequencyunit;

    @FXML
    protected Label lblhsstabletime;

    @FXML
    protected Label lblhsstabletimeunit;

    @FXML
    protected Label lblsubfrequency;

    @FXML
    protected Label lblsubtitle;

    @FXML
    protected Label lblsuboperation;

    @FXML
    protected Label subfrequencyunit;

    @FXML
    protected Label lblsubmodesetting;

    @FXML
    protected Label lblsubclockmode;

    @FXML
    protected TextField subfrequency;
    @FXML
    protected ComboBox<String> evddValueRange;

    /**
     * Needs a page whose model, settings service and platform are already set, because all of them
     * are read right away.
     */
    public ClockFxmlController(ClockPage clockAllocator) {
        this.settingService = clockAllocator.getModel().getSettingService();
        this.clockAllocator = clockAllocator;
        this.pinCount = this.clockAllocator.getModel().getPlatform().getPinCount();
        this.deviceId = this.clockAllocator.getModel().getPlatform().getId();
    }

    /**
     * Order matters: option bindings come first, then the fixed bindings, then ClockGroup
     * registration. The pin-package hook runs last so an override sees everything wired.
     */
    protected void initializeUIs(Parent parent) {
        this.parent = parent;
        for (Option option : this.settingService.getOptions()) {
            initializeUI(option);
        }

        initializeNonSettingUIs();
        initialGroups();

        initPinPackages();
    }

    /**
     * Empty hook that initializeUIs calls last; it does nothing unless overridden.
     */
    protected void initPinPackages() {
    }

    /**
     * Binds one option to the node whose fx id equals the option id; an option with no such node
     * on this page is skipped.
     */
    protected void initializeUI(Option option) {
        String uiId = "#" + option.getId();
        // lookup takes a CSS selector, hence the leading '#', and returns the first match in the
        // root's subtree.
        Node node = parent.lookup(uiId);
        if (node != null) {
            // The disabled binding is made for any node found, even one of a type that none of the
            // branches below handles.
            node.disableProperty().bindBidirectional(option.getDisabledProperty());
            if (node instanceof CheckBox) {
                new CheckBoxBindingOption((CheckBox) node, option);
            } else if (node instanceof TextField && !option.getEditable()) {
                new ReadOnlyTextBindingOption((TextField) node, option);
            } else if (node instanceof ComboBox<?>) {
                new ComboItemsBindingOptionItems((ComboBox) node, option);
            } else if (node instanceof Group && option.getId().contains("switcher")) {
                initializeSwitcherPaneBinding((Group) node, option);
            }
        }
    }

    @SuppressWarnings("unused")
    protected void initializeNonSettingUIs() {
        Option hssfrq = settingService.getOption("hssfrequency");
        new EditableTextBindingOption(hssfrequency, hssfrequencyerror, hssfrq);// hss

        Option hocofrq = settingService.getOption("hsocofrequency");
        Option mocofrq = settingService.getOption("msocofrequency");
        Option hssstabletime = settingService.getOption("cmbhsstabletime");
        Option fmxdivOption = settingService.getOption("fmxdivider");
        Option evddSettingOption = settingService.getOption("evddValueRange");

        new ComboErrorBindingOption(hsocofrequency, hococmberror, hocofrq);
        new ComboErrorBindingOption(msocofrequency, mococmberror, mocofrq);
        new ComboErrorBindingOption(fmxdivider, dividererror, fmxdivOption);
        new ComboErrorBindingOption(evddValueRange, evddError, evddSettingOption);

        // Each label and its unit label are bound to the same option.
        new LabelEnableBindingOptionEnable(lblhsocofrequency, hocofrq);
        new LabelEnableBindingOptionEnable(lblhsocofrequencyunit, hocofrq);

        new LabelEnableBindingOptionEnable(lblmsocofrequency, mocofrq);
        new LabelEnableBindingOptionEnable(lblmsocofrequencyunit, mocofrq);

        new LabelEnableBindingOptionEnable(lblhssoperation, hssfrq);
        new LabelEnableBindingOptionEnable(lblhssrequency, hssfrq);
        new LabelEnableBindingOptionEnable(lblhssfrequencyunit, hssfrq);

        new LabelEnableBindingOptionEnable(lblhsstabletime, hssstabletime);
        new LabelEnableBindingOptionEnable(lblhsstabletimeunit, hssstabletime);

        new LabelEnableBindingOptionEnable(lblfxdivider, hssfrq);

        // Passes the item selected at this moment, not the option itself.
        new LabelActualBindingItem(lblhsstabletimeunit, hssstabletime.getSelection());

        // The sub-clock labels use the cmbsuboperation option, except lblsubmodesetting, which
        // uses lblsubmode.
        Option subclockmode = settingService.getOption("cmbsuboperation");
        Option subXtmode = settingService.getOption("lblsubmode");
        new LabelEnableBindingOptionEnable(lblsubfrequency, subclockmode);
        new LabelEnableBindingOptionEnable(lblsubtitle, subclockmode);
        new LabelEnableBindingOptionEnable(lblsuboperation, subclockmode);

        new LabelEnableBindingOptionEnable(lblsubmodesetting, subXtmode);
        new LabelEnableBindingOptionEnable(lblsubclockmode, subclockmode);
        new LabelEnableBindingOptionEnable(subfrequencyunit, subclockmode);

        // Each output group is bound to the option whose id is the group's field name without the
        // grp prefix.
        new GroupOutputBindingOptionClock(grpfmain, settingService.getOption("fmain"));
        new GroupOutputBindingOptionClock(grpfihp, settingService.getOption("fihp"));
        new GroupOutputBindingOptionClock(grpfclk, settingService.getOption("fclk"));
        new GroupOutputBindingOptionClock(grpfmxp, settingService.getOption("fmxp"));
        new GroupOutputBindingOptionClock(grpfimp, settingService.getOption("fimp"));
        new GroupOutputBindingOptionClock(grpfil, settingService.getOption("fil"));
        new GroupOutputBindingOptionClock(grpfsxr, settingService.getOption("fsxr"));
        new GroupOutputBindingOptionClock(grpfsxl, settingService.getOption("fsxl"));
    }

    /**
     * Puts the radios of one switcher into a new ToggleGroup, selects the radio matching the
     * option, then links the two in both directions. Radios are found by item id inside the
     * switcher group, and an item with no RadioButton there is left out.
     */
    protected void initializeSwitcherPaneBinding(Group parent, final Option option) {
        final ToggleGroup toggleGroup = new ToggleGroup();
        for (Item item : option.getItems()) {
            String uiId = "#" + item.getId();
            Node node = parent.lookup(uiId);
            if (node instanceof RadioButton) {
                RadioButton radio = (RadioButton) node;
                radio.setToggleGroup(toggleGroup);
                // Each radio that joins the group is enabled and shows its item name as a tooltip.
                radio.setDisable(false);
                radio.setTooltip(new Tooltip(item.getName()));
            }
        }

        // The initial selection is made before the listener is added below, so it does not call
        // setSelection back on the option.
        String selectedId = option.getSelection().getId();
        for (Toggle toggle : toggleGroup.getToggles()) {
            // A toggle matches when its string form contains the item id. Selecting a toggle
            // clears the previous one in the same ToggleGroup, so if several match, the last one
            // stays selected.
            if (toggle.toString().contains(selectedId)) {
                toggle.setSelected(true);
            }
        }

        toggleGroup.selectedToggleProperty().addListener(new ToogleGroupSelectionListener(option));
        option.addSelectionListener(new OptionToToogleGroupListener(toggleGroup));
    }

    /**
     * Moves an option's selection into the toggle group, the reverse direction of
     * ToogleGroupSelectionListener.
     */
    private class OptionToToogleGroupListener extends OptionSelectionListener {

        private ToggleGroup toggleGroup;

        public OptionToToogleGroupListener(ToggleGroup toggleGroup) {
            this.toggleGroup = toggleGroup;
        }

        @Override
        public void selectionChanged(OptionEvent event) {
            String selectedId = event.getOption().getSelection().getId();
            for (Toggle toggle : toggleGroup.getToggles()) {
                if (toggle.toString().contains(selectedId)) {
                    toggle.setSelected(true);
                }
            }
        }
    }

    protected void initialGroups() {
        getSubGroups(parent);
    }

    /**
     * Registers each ClockGroup child that has a non-null id and gives it this controller. Only
     * AnchorPane children are searched deeper, so a ClockGroup inside another container type is
     * not found.
     */
    protected void getSubGroups(Parent parent) {
        for (Node node : parent.getChildrenUnmodifiable()) {
            if (node.getId() != null) {
                if (node instanceof ClockGroup) {
                    groupMaps.put(node.getId(), (ClockGroup) node);
                    ((ClockGroup) node).setControllerHelper(this);
                }
            }
            if (node instanceof AnchorPane) {
                getSubGroups((Parent) node);
            }
        }
    }

    /**
     * Hides any number of nodes and skips nulls. setVisible(false) leaves the nodes managed, so
     * they still take layout space.
     */
    protected void hideViewNodes(Node... nodes) {
        for (Node node : nodes) {
            if (node != null) {
                node.setVisible(false);
            }
        }
    }

    /**
     * Returns a new list of the root's direct Line and Polyline children that have an id; shapes
     * inside nested panes are not included.
     */
    @Override
    public List<Shape> getAllLine() {
        List<Shape> shapes = new ArrayList<Shape>();
        for (Node node : parent.getChildrenUnmodifiable()) {
            if (node.getId() != null) {
                if (node instanceof Line || node instanceof Polyline) {
                    shapes.add((Shape) node);
                }
            }
        }
        return shapes;
    }

    @Override
    public SettingServiceEntry getClockSetting() {
        return settingService;
    }

}
