/*
 * Keeps a JavaFX form of check boxes and combo boxes in two-way sync with IOption settings,
 * derives which controls are enabled or visible from other controls through property bindings, and
 * draws connector lines and arrows onto the parent pane. initializeOption fetches each option
 * handle by key and attaches option-to-control listeners that copy the current value into the
 * control at once. initializeUI then attaches control-to-option listeners and calls the six
 * abstract draw methods. initializeOption must run first, because the control-to-option helpers
 * skip null options and so would attach nothing. Check boxes map to item ids "check" and
 * "uncheck", combo boxes map to item names resolved back to ids, and disabling a control disables
 * its option. Every binding and listener is recorded in the maps so that deinitializeUI and
 * deinitializeOption can detach them; the initMTU*UI, initPOE*UI and initExtraUI rule builders are
 * not called by either entry point.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ComboDecorator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;

public abstract class AbstractPoeController {
    /**
     * Orders combo item names so that numbered "Level" entries sort by their digits rather than by
     * text. When both names contain "Level", every non-digit character is stripped and the two
     * numbers are subtracted. For "Level 2" against "Level 10" this gives 2 - 10 = -8, so "Level
     * 2" comes first, where plain string order would put "Level 10" first. Any pair in which
     * either name lacks "Level" compares as equal.
     */
    private class LevelComparator implements Comparator<String> {

        @Override
        public int compare(String o1, String o2) {
            if (o1.contains("Level") && o2.contains("Level")) {
                // All digits in a name are joined before parsing, so a name such as "Level 1 of 3"
                // compares as 13.
                return Integer.parseInt(o1.replaceAll("[\\D]", "")) - Integer.parseInt(o2.replaceAll("[\\D]", ""));
            }
            return 0;
        }
    }

    /**
     * Writes a combo box choice back to its option: the displayed text is matched against item
     * names, and the matching item's id becomes the option's selection.
     */
    private class ComboBoxUIListener implements ChangeListener<String> {

        private IOption opt;

        public ComboBoxUIListener(IOption opt) {
            this.opt = opt;
        }

        @Override
        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
            // A null new value (the selection was cleared) or text that matches no item name
            // yields null here, and the option is then left unchanged.
            String id = getIdFromTextValue(newValue);
            if (id == null) {
                return;
            }
            opt.setSelection(id);
        }

        private String getIdFromTextValue(String newValue) {
            String id = null;
            // Linear scan over the option's items; when two items share a name, the first one's id
            // wins.
            for (IItem item : opt.getItems()) {
                if (item.getName().equals(newValue)) {
                    id = item.getId();
                    break;
                }
            }
            return id;
        }
    }

    /**
     * Maps a check box's selected state onto the option items with ids "check" and "uncheck".
     * OptCheckBoxSelectionListener reads the same ids back, so both directions must agree on these
     * two strings.
     */
    protected class CheckBoxToIOptionSelectListerner implements ChangeListener<Boolean> {

        private IOption opt;

        public CheckBoxToIOptionSelectListerner(IOption opt) {
            this.opt = opt;
        }

        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            // Fires only on an actual change of the selected property, so attaching this listener
            // does not by itself write to the option.
            if (newValue) {
                opt.setSelection("check");
            } else {
                opt.setSelection("uncheck");
            }
        }

    }

    /**
     * Mirrors a control's disabled state into the option's enabled flag, inverted: disabling the
     * control disables the option, and enabling it again enables the option. addComboBoxUIListener
     * also uses it for combo boxes, because it only needs a Boolean disabled property.
     */
    protected class CheckBoxToIOptionDisableListerner implements ChangeListener<Boolean> {

        private IOption opt;

        public CheckBoxToIOptionDisableListerner(IOption opt) {
            this.opt = opt;
        }

        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            // A disabled property that is driven by one of the fx*Bind helpers reaches the option
            // through this listener, so binding rules also switch options on and off.
            if (newValue) {
                opt.setEnabled(false);
            } else {
                opt.setEnabled(true);
            }
        }

    }

    /**
     * Each node property bound by the fx*Bind helpers, kept so deinitializeUI can unbind it. A
     * property bound twice appears twice, and the second unbind has no effect because the property
     * is no longer bound.
     */
    private List<BooleanProperty> bindings = new ArrayList<BooleanProperty>();
    /**
     * Check box selected properties, each with the CheckBoxToIOptionSelectListerner attached to
     * it. Because the map is keyed by property, each property holds one recorded listener for
     * removal.
     */
    private Map<BooleanProperty, ChangeListener<Boolean>> bindingBooleanListeners = new HashMap<BooleanProperty, ChangeListener<Boolean>>();
    /**
     * Disabled properties of check boxes and combo boxes, each with its
     * CheckBoxToIOptionDisableListerner, removed again by deinitializeUI.
     */
    private Map<ReadOnlyBooleanProperty, ChangeListener<Boolean>> bindingDisableBooleanListeners = new HashMap<ReadOnlyBooleanProperty, ChangeListener<Boolean>>();
    /**
     * Combo selected-item properties, each with the ComboBoxUIListener that writes the chosen
     * item's id to the option.
     */
    private Map<ReadOnlyObjectProperty<String>, ChangeListener<String>> bindingNumberListeners = new HashMap<ReadOnlyObjectProperty<String>, ChangeListener<String>>();
    /**
     * Option-to-control listeners for each IOption, kept in registration order; deinitializeOption
     * walks this map to remove them from their options.
     */
    private Map<IOption, List<IOptionSelectionListener>> iOptionListeners = new HashMap<IOption, List<IOptionSelectionListener>>();
    /**
     * Set through setParentComposite; getDevicePinCount reads from it.
     */
    protected POEComposite poeComposite;
    /**
     * Pane that receives every Line and Polygon from the draw helpers. Positions are computed from
     * other nodes' layoutX, layoutY and local bounds.
     */
    @FXML
    protected AnchorPane parent;
    @FXML
    protected CheckBox cbPoe0;
    @FXML
    protected CheckBox cbPoe4;
    @FXML
    protected CheckBox cbPoe8;
    @FXML
    protected CheckBox cbPoe10;
    @FXML
    protected CheckBox cbPoe11;
    @FXML
    protected CheckBox cbSoftMtu0;
    @FXML
    protected CheckBox cbSoftMtu34;
    @FXML
    protected CheckBox cbSoftMtu67;
    @FXML
    protected CheckBox cbInterruptMtu34;
    @FXML
    protected CheckBox cbInterruptMtu67;
    @FXML
    protected CheckBox cbStopDetected;

    @FXML
    protected CheckBox cb1Poe0;
    @FXML
    protected CheckBox cb1Poe4;
    @FXML
    protected CheckBox cb1Poe10;
    @FXML
    protected CheckBox cb1Poe11;
    @FXML
    protected CheckBox cb2Poe4;
    @FXML
    protected CheckBox cb2Poe8;
    @FXML
    protected CheckBox cb2Poe10;
    @FXML
    protected CheckBox cb2Poe11;
    @FXML
    protected CheckBox cb3Poe0;
    @FXML
    protected CheckBox cb3Poe8;
    @FXML
    protected CheckBox cb3Poe10;
    @FXML
    protected CheckBox cb3Poe11;

    @FXML
    protected ComboBox<String> poe4mode;
    @FXML
    protected ComboBox<String> poe8mode;
    @FXML
    protected ComboBox<String> poe0mode;
    @FXML
    protected ComboBox<String> poe10mode;
    @FXML
    protected ComboBox<String> poe11mode;
    @FXML
    protected CheckBox cbOEI3;
    @FXML
    protected CheckBox cbOEI2;
    @FXML
    protected CheckBox cbOEI1;
    @FXML
    protected CheckBox cbOEI4;

    @FXML
    protected CheckBox cbEnableMTIOCOA;
    @FXML
    protected CheckBox cbEnableMTIOCOB;
    @FXML
    protected CheckBox cbEnableMTIOCOC;
    @FXML
    protected CheckBox cbEnableMTIOCOD;

    @FXML
    protected CheckBox cbEnableMTIOC3BD;

    @FXML
    protected CheckBox cbEnableMTIOC4AC;
    @FXML
    protected CheckBox cbEnableMTIOC4BD;

    @FXML
    protected CheckBox cbEnableMTIOC6BD;
    @FXML
    protected CheckBox cbEnableMTIOC7Ax;
    @FXML
    protected CheckBox cbEnableMTIOC7Bx;

    // -----------------POECombo
    @FXML
    protected ComboBox<String> oei3Priority;
    @FXML
    protected Label loei3Priority;
    @FXML
    protected ComboBox<String> oei4Priority;
    @FXML
    protected Label loei4Priority;
    @FXML
    protected ComboBox<String> oei4Condition;
    @FXML
    protected ImageView oei4ErrorImage;
    @FXML
    protected Label loei4Condition;
    @FXML
    protected ComboBox<String> oei2Priority;
    @FXML
    protected Label loei2Priority;
    @FXML
    protected ComboBox<String> oei2Condition;
    @FXML
    protected ImageView oei2ErrorImage;
    @FXML
    protected Label loei2Condition;

    @FXML
    protected ComboBox<String> oei1Priority;
    @FXML
    protected Label loei1Priority;
    @FXML
    protected ComboBox<String> oei1Condition;
    @FXML
    protected ImageView oei1ErrorImage;
    @FXML
    protected Label loei1Condition;

    @FXML
    protected Label lMTIOC0A;
    @FXML
    protected Label lMTIOC0B;
    @FXML
    protected Label lMTIOC0C;
    @FXML
    protected Label lMTIOC0D;

    @FXML
    protected Label lMTIOC3BD;

    @FXML
    protected Label lMTIOC4AC;
    @FXML
    protected Label lMTIOC4BD;

    @FXML
    protected Label lMTIOC6BD;
    @FXML
    protected Label lMTIOC7Ax;
    @FXML
    protected Label lMTIOC7Bx;

    @FXML
    protected Label lMTIOC3BxActiveLevel;
    @FXML
    protected Label lMTIOC3DxActiveLevel;

    @FXML
    protected Label lMTIOC4AxActiveLevel;
    @FXML
    protected Label lMTIOC4CxActiveLevel;

    @FXML
    protected Label lMTIOC4BxActiveLevel;
    @FXML
    protected Label lMTIOC4DxActiveLevel;

    @FXML
    protected ComboBox<String> mTIOC3BxActiveLevel;
    @FXML
    protected ComboBox<String> mTIOC3DxActiveLevel;

    @FXML
    protected ComboBox<String> mTIOC4AxActiveLevel;
    @FXML
    protected ComboBox<String> mTIOC4CxActiveLevel;

    @FXML
    protected ComboBox<String> mTIOC4BxActiveLevel;
    @FXML
    protected ComboBox<String> mTIOC4DxActiveLevel;

    @FXML
    protected Circle switchercircle0;
    @FXML
    protected Circle switchercircle1;
    @FXML
    protected Circle switchercircle2;

    @FXML
    protected Rectangle rHIRC8;
    @FXML
    protected Rectangle rOEI3;
    @FXML
    protected Rectangle rOPS0;
    @FXML
    protected Rectangle rHIRC0;
    @FXML
    protected Rectangle rOEI1;
    @FXML
    protected Rectangle rOPS34;
    @FXML
    protected Rectangle rHIRC4;
    @FXML
    protected Rectangle rOEI2;
    @FXML
    protected Rectangle rOPS67;
    @FXML
    protected Rectangle rOEI4;
    @FXML
    protected CheckBox activelevelMTU34;
    @FXML
    protected Polygon swither;

    /**
     * Option handles stay null until initializeOption fetches them, and every add*Listener helper
     * skips a null option. As a result, the controls paired with a null option stay unconnected in
     * both directions.
     */
    protected IOption optPoe0, optPoe8, optPoe10, optPoe4, optPoe11, optSoftPoe0, optSoftPoe34, optSoftPoe67;

    /**
     * Option prefixes run one below the check box rows they drive: opt0* pairs with cb1*, opt1*
     * with cb2* and opt2* with cb3*. Their keys are "cb0poe*", "cb1poe*" and "cb2poe*".
     */
    protected IOption opt0Poe0, opt0Poe4, opt0Poe10, opt0Poe11, opt1Poe4, opt1Poe8, opt1Poe10, opt1Poe11, opt2Poe0, opt2Poe8, opt2Poe10, opt2Poe11;

    protected IOption optStopDetected, optInterruptMtu67, optInterruptMtu34, optActivelevelMTU34;

    protected IOption optOEI1, optOEI2, optOEI3, optOEI4, optOEI1Priority, optOEI2Priority, optOEI3Priority, optOEI4Priority, optOEI2Condition, optOEI1Condition, optOEI4Condition;

    protected IOption optEnableMTIOC0A, optEnableMTIOC0B, optEnableMTIOC0C, optEnableMTIOC0D, optEnableMTIOC3BD, optEnableMTIOC4AC, optEnableMTIOC4BD, optEnableMTIOC7Ax,
            optEnableMTIOC7Bx, optEnableMTIOC6BD;

    protected IOption optMTIOC3BActiveLevel, optMTIOC3DActiveLevel, optMTIOC4AActiveLevel, optMTIOC4BActiveLevel, optMTIOC4CActiveLevel, optMTIOC4DActiveLevel;

    protected IOption optPoe8mode, optPoe0mode, optPoe4mode, optPoe10mode, optPoe11mode;

    protected int offset = 15;

    // /////////////////Below are mtu10 and mtu11 variables////////////////
    @FXML
    protected CheckBox cbSoftGpt01;
    @FXML
    protected CheckBox cbSoftGpt23;
    @FXML
    protected CheckBox cb4Poe0;
    @FXML
    protected CheckBox cb4Poe8;
    @FXML
    protected CheckBox cb4Poe4;
    @FXML
    protected CheckBox cb4Poe11;
    @FXML
    protected CheckBox cb5Poe0;
    @FXML
    protected CheckBox cb5Poe8;
    @FXML
    protected CheckBox cb5Poe4;
    @FXML
    protected CheckBox cb5Poe10;

    @FXML
    protected CheckBox cbEnableGTIOC0AB;
    @FXML
    protected CheckBox cbEnableGTIOC1AB;
    @FXML
    protected CheckBox cbEnableGTIOC2AB;
    @FXML
    protected CheckBox cbEnableGTIOC3AB;

    @FXML
    protected Label lGTIOC0AB;
    @FXML
    protected Label lGTIOC1AB;
    @FXML
    protected Label lGTIOC2AB;
    @FXML
    protected Label lGTIOC3AB;
    @FXML
    protected Rectangle rHIRC23;
    @FXML
    protected Rectangle rHIRC01;
    @FXML
    protected Rectangle rOPS01;
    @FXML
    protected Rectangle rOPS23;

    @FXML
    protected ComboBox<String> mtu3gpt0Select;
    @FXML
    protected ComboBox<String> mtu4gpt1Select;
    @FXML
    protected ComboBox<String> mtu4gpt2Select;

    /**
     * The same numbering shift applies here: opt3* pairs with cb4* under keys "cb3poe*", and opt4*
     * pairs with cb5* under keys "cb4poe*".
     */
    protected IOption optSoftGpt01, optSoftGpt23, opt3Poe4, opt3Poe0, opt3Poe8, opt3Poe11, opt4Poe0, opt4Poe8, opt4Poe10, opt4Poe4;

    protected IOption optEnableGTIOC0AB, optEnableGTIOC1AB, optEnableGTIOC2AB, optEnableGTIOC3AB;

    protected IOption optMtu3gpt0Select, optMtu4gpt1Select, optMtu4gpt2Select;

    // /////////////////Above are mtu10 and mtu11 variables////////////////

    @FXML
    protected CheckBox cbPoe1;
    @FXML
    protected CheckBox cbPoe2;
    @FXML
    protected CheckBox cbPoe3;

    @FXML
    protected ComboBox<String> poe1mode;
    @FXML
    protected ComboBox<String> poe2mode;
    @FXML
    protected ComboBox<String> poe3mode;
    @FXML
    protected Circle switchercircle3;

    protected IOption optPoe1mode, optPoe2mode, optPoe3mode, optPoe1, optPoe2, optPoe3;

    /**
     * Detaches each option-to-control listener recorded by addOptionListenerToOption, so later
     * option changes no longer reach the controls. The control-to-option side is undone separately
     * by deinitializeUI.
     */
    protected void deinitializeOption() {
        for (Map.Entry<IOption, List<IOptionSelectionListener>> entry : iOptionListeners.entrySet()) {
            for (IOptionSelectionListener one : entry.getValue()) {
                entry.getKey().removeSelectionListener(one);
            }
        }
    }

    /**
     * Undoes the control side: it unbinds each recorded disable or visible property and removes
     * the selected, selected-item and disabled listeners that write controls back to options.
     * After this, controls keep their current state but follow no rules.
     */
    public void deinitializeUI() {
        for (BooleanProperty binding : bindings) {
            binding.unbind();
        }
        for (Map.Entry<BooleanProperty, ChangeListener<Boolean>> one : bindingBooleanListeners.entrySet()) {
            one.getKey().removeListener(one.getValue());
        }
        for (Map.Entry<ReadOnlyObjectProperty<String>, ChangeListener<String>> one : bindingNumberListeners.entrySet()) {
            one.getKey().removeListener(one.getValue());
        }
        for (Map.Entry<ReadOnlyBooleanProperty, ChangeListener<Boolean>> one : bindingDisableBooleanListeners.entrySet()) {
            one.getKey().removeListener(one.getValue());
        }
    }

    /**
     * Enables the target only while the source check box is both selected and itself enabled;
     * otherwise the target is disabled. Because the source's own disabled state counts, rules
     * chain. For example, unticking cbPoe8 disables cbOEI3 (see initOEI3UI), and that in turn
     * disables oei3Priority even while cbOEI3 stays ticked. A null target or source does nothing.
     */
    protected void fxItemSelectedAndDisablePropertyBind(Node fxTgtItem, CheckBox fxSrcItem) {
        if (fxTgtItem == null || fxSrcItem == null) {
            return;
        }
        bindings.add(fxTgtItem.disableProperty());
        // The condition describes when the target is usable; it is negated on the next line
        // because disableProperty holds the opposite.
        BooleanBinding condition = Bindings.and(fxSrcItem.selectedProperty(), fxSrcItem.disabledProperty().not());
        fxTgtItem.disableProperty().bind(condition.not());
    }

    /**
     * Returns the same usable test that fxItemSelectedAndDisablePropertyBind applies, as a binding
     * that can be combined with or() or Bindings.and.
     */
    protected BooleanBinding cbSelectDisable(CheckBox fxTgtItem) {
        return Bindings.and(fxTgtItem.selectedProperty(), fxTgtItem.disabledProperty().not());
    }

    /**
     * True when the combo's selected item equals value, or when the combo is disabled, so a
     * disabled combo counts as matching. For example, with value "A" and selection "B" this is
     * false, and it becomes true once the combo is disabled.
     */
    protected BooleanBinding cbSelectItemBind(ComboBox<String> cb, String value) {
        return or(Bindings.equal(value, cb.getSelectionModel().selectedItemProperty()), cb.disabledProperty());
    }

    /**
     * Shows the target exactly while the source check box is selected. Unlike the disable helpers,
     * this one ignores the source's own disabled state.
     */
    protected void fxItemVisiablePropertyBind(Node fxTgtItem, CheckBox fxSrcItem) {
        if (fxTgtItem == null || fxSrcItem == null) {
            return;
        }
        bindings.add(fxTgtItem.visibleProperty());
        fxTgtItem.visibleProperty().bind(fxSrcItem.selectedProperty());
    }

    /**
     * The target is enabled while condition is true and disabled while it is false. A null target
     * is ignored, but condition must be non-null because it is negated directly.
     */
    protected void fxItemDisablePropertyBind(Node fxTgtItem, BooleanBinding condition) {
        if (fxTgtItem == null) {
            return;
        }
        bindings.add(fxTgtItem.disableProperty());
        fxTgtItem.disableProperty().bind(condition.not());
    }

    /**
     * Same effect as fxItemDisablePropertyBind, but routed through an intermediate
     * SimpleBooleanProperty that is bound to condition. Only the target's disable property is
     * recorded in bindings.
     */
    protected void fxItemDisablePropertyWithOr(Node fxTgtItem, BooleanBinding condition) {
        if (fxTgtItem == null) {
            return;
        }
        BooleanProperty tempPropety = new SimpleBooleanProperty(false);
        tempPropety.bind(condition);
        // Binding a property that is already bound in JavaFX replaces the earlier binding. When
        // several helpers bind the same node, the last call decides its rule.
        fxTgtItem.disableProperty().bind(tempPropety.not());
        bindings.add(fxTgtItem.disableProperty());
    }

    /**
     * Builds a binding that is true while at least one value is true. Every value is registered as
     * a dependency, so a change to any of them recomputes the result. With no arguments the result
     * is false; for example, or(a, b) with a false and b true gives true.
     */
    @SuppressWarnings("unchecked")
    protected BooleanBinding or(ObservableValue<Boolean>... values) {
        return Bindings.createBooleanBinding(() -> Arrays.stream(values).filter(ObservableValue::getValue).findAny().isPresent(), values);
    }

    /**
     * Connects an option to a check box in the option-to-control direction. The listener runs once
     * before registration so that the box shows the option's current selection immediately, and
     * each later selection event repeats the same read. A null option or check box does nothing.
     */
    protected void addCheckBoxIOptionListener(CheckBox cb, IOption opt) {
        if (opt == null || cb == null) {
            return;
        }
        OptCheckBoxSelectionListener listener = new OptCheckBoxSelectionListener(cb, opt);
        // OptCheckBoxSelectionListener never reads its event argument, so null is a valid trigger.
        // If a control-to-option listener is already attached to the box, this update is written
        // back to the option as the same id.
        listener.selectionChanged(null);
        opt.addSelectionListener(listener);
        // Recording here is what lets deinitializeOption remove the listener again.
        addOptionListenerToOption(opt, listener);
    }

    /**
     * Records a listener per option so that deinitializeOption can remove it; the list is created
     * when an option gets its first listener. Registering the same listener twice stores it twice,
     * and a null option is ignored. This method only records the listener; the caller must also
     * call addSelectionListener on the option.
     */
    public void addOptionListenerToOption(IOption opt, IOptionSelectionListener listener) {
        if (opt == null) {
            return;
        }
        if (!iOptionListeners.containsKey(opt)) {
            iOptionListeners.put(opt, new ArrayList<IOptionSelectionListener>());
        }
        List<IOptionSelectionListener> listeners = iOptionListeners.get(opt);
        listeners.add(listener);
    }

    /**
     * Combo counterpart of addCheckBoxIOptionListener. The immediate call fills an empty combo
     * with the option's item names and selects the current one (see handleComboBoxValueInit).
     */
    protected void addComboBoxIOptionListener(ComboBox<String> cb, IOption opt) {
        if (opt == null || cb == null) {
            return;
        }
        OptComboBoxSelectionListener listener = new OptComboBoxSelectionListener(cb, opt);
        listener.selectionChanged(null);
        opt.addSelectionListener(listener);
        addOptionListenerToOption(opt, listener);
    }

    /**
     * Connects a check box to an option in the control-to-option direction: ticking writes "check"
     * or "uncheck", and disabling the box disables the option. Nothing is pushed at attach time,
     * so the option changes only on the next property change. A null argument does nothing.
     */
    protected void addCheckBoxUIListener(CheckBox cb, IOption opt) {
        if (opt == null || cb == null) {
            return;
        }
        CheckBoxToIOptionSelectListerner listener = new CheckBoxToIOptionSelectListerner(opt);
        CheckBoxToIOptionDisableListerner listner2 = new CheckBoxToIOptionDisableListerner(opt);
        cb.selectedProperty().addListener(listener);
        cb.disabledProperty().addListener(listner2);
        bindingBooleanListeners.put(cb.selectedProperty(), listener);
        bindingDisableBooleanListeners.put(cb.disabledProperty(), listner2);
    }

    /**
     * Combo counterpart of addCheckBoxUIListener. ComboBoxUIListener translates the selected item
     * name back to an item id, and disabling the combo disables the option.
     */
    protected void addComboBoxUIListener(ComboBox<String> cb, IOption opt) {
        if (opt == null || cb == null) {
            return;
        }
        ComboBoxUIListener listener = new ComboBoxUIListener(opt);
        CheckBoxToIOptionDisableListerner listner2 = new CheckBoxToIOptionDisableListerner(opt);
        // The listener sits on the selection model's selected item, so selections made in code,
        // such as those from handleComboBoxValueInit, reach the option just as user choices do.
        cb.getSelectionModel().selectedItemProperty().addListener(listener);
        cb.disabledProperty().addListener(listner2);
        bindingNumberListeners.put(cb.getSelectionModel().selectedItemProperty(), listener);
        bindingDisableBooleanListeners.put(cb.disabledProperty(), listner2);
    }

    /**
     * Option-to-check-box listener. It reads the option's current selection and ticks the box only
     * when that selection's id is "check"; any other id, "uncheck" included, clears it.
     */
    private class OptCheckBoxSelectionListener implements IOptionSelectionListener {

        private CheckBox checkBox;
        private IOption opt;

        public OptCheckBoxSelectionListener(CheckBox checkBox, IOption opt) {
            this.checkBox = checkBox;
            this.opt = opt;
        }

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // The option must have a current selection, because its id is read without a null
            // check.
            IItem selectItem = opt.getSelection();
            if (selectItem.getId().equals("check")) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
        }

    }

    /**
     * Option-to-combo listener. Each event reruns handleComboBoxValueInit, which fills the combo
     * once and afterwards only moves its selection.
     */
    private class OptComboBoxSelectionListener implements IOptionSelectionListener {
        private ComboBox<String> comboBox;
        private IOption opt;

        public OptComboBoxSelectionListener(ComboBox<String> comboBox, IOption opt) {
            this.comboBox = comboBox;
            this.opt = opt;
        }

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            handleComboBoxValueInit(opt, comboBox);
        }

    }

    /**
     * Syncs a combo box with an option. On the first call, while the combo has no items, it copies
     * every item name, sorts the names with LevelComparator, installs the list and sets the value
     * to the selected item's name. On later calls it keeps the item list and only moves the
     * selection to the current selection's name, so items added to the option after the first fill
     * never appear in the combo.
     */
    protected void handleComboBoxValueInit(IOption opt, ComboBox<String> cb) {
        IItem selectItem = opt.getSelection();
        if (cb.getItems().isEmpty()) {
            ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
            ArrayList<String> list = new ArrayList<String>();
            String defaultStr = null;
            // Names are collected in the option's item order before sorting; for example, "Level
            // 10", "Level 2", "Level 1" become "Level 1", "Level 2", "Level 10".
            for (IItem item : opt.getItems()) {
                list.add(item.getName());
                // The match uses IItem.equals, not name comparison; if several items match, the
                // last one's name is used.
                if (selectItem.equals(item)) {
                    defaultStr = item.getName();
                }
            }
            Collections.sort(list, new LevelComparator());
            toBeDisplayedList.addAll(list);
            cb.setItems(toBeDisplayedList);
            // If no item matches, no value is set and the combo starts with nothing selected.
            if (defaultStr != null) {
                cb.setValue(defaultStr);
            }
        } else {
            // Selection is by name, so two items that share a name cannot be told apart in the
            // combo.
            cb.getSelectionModel().select(selectItem.getName());
        }
    }

    /**
     * Describes one connector that drawLines draws from a left node to rightNode. offset places
     * the vertical segment, and yPartition divided by yDivider gives the arrow's height on
     * rightNode as a fraction of that node's height. An optional nodeBounder replaces the start x
     * (when isLeftBounder is true) or the end x (when it is false).
     */
    protected class LineSetting {
        private int offset;
        private int yPartition;
        private int yDivider;
        private Node rightNode;
        private Node nodeBounder;
        private Boolean isLeftBounder;

        /**
         * Without a bounder, nodeBounder and isLeftBounder stay null. drawLines tests nodeBounder
         * first, so the null Boolean is never unboxed.
         */
        public LineSetting(int offset, int yPartition, int yDivider, Node rightNode) {
            this.offset = offset;
            this.yPartition = yPartition;
            this.yDivider = yDivider;
            this.rightNode = rightNode;
        }

        /**
         * When nodeBounder is non-null, isLeftBounder must be non-null as well, because drawLines
         * unboxes it.
         */
        public LineSetting(int offset, int yPartition, int yDivider, Node rightNode, Node nodeBounder, Boolean isLeftBounder) {
            this.offset = offset;
            this.yPartition = yPartition;
            this.yDivider = yDivider;
            this.rightNode = rightNode;
            this.nodeBounder = nodeBounder;
            this.isLeftBounder = isLeftBounder;
        }

        public Node getNodeBounder() {
            return nodeBounder;
        }

        public Boolean isLeftBounder() {
            return isLeftBounder;
        }

        public int getyDivider() {
            return yDivider;
        }

        public Node getRightNode() {
            return rightNode;
        }

        public int getOffset() {
            return offset;
        }

        public int getyPartition() {
            return yPartition;
        }
    }

    /**
     * Draws a horizontal line at startY from startX to endX, plus a triangle head. The triangle's
     * points (0,0), (0,-10) and (8,-5) make it 8 wide and 10 tall, with its tip at (8,-5). Laying
     * it out at (endX - 8, startY + 5) puts the tip exactly on (endX, startY). For example, endX
     * 200 and startY 50 give corners (192,55) and (192,45) and a tip at (200,50). The head always
     * points right.
     */
    private void drawArrow(double startX, double startY, double endX) {
        Line line = new Line(startX, startY, endX, startY);
        Polygon polygon = new Polygon(new double[] { 0.0, 0.0, 0.0, -10.0, 8.0, -5.0 });
        polygon.setLayoutX(endX - 8.0);
        polygon.setLayoutY(startY + 5.0);
        parent.getChildren().add(line);
        parent.getChildren().add(polygon);
    }

    private void drawHLine(double startX, double startY, double endX) {
        Line line = new Line(startX, startY, endX, startY);
        parent.getChildren().add(line);
    }

    private void drawVLine(double startX, double startY, double endY) {
        Line line = new Line(startX, startY, startX, endY);
        parent.getChildren().add(line);
    }

    /**
     * Draws one connector per setting from the same left node. Only the first setting draws the
     * horizontal stem out of the left node; the others draw just their vertical segment and arrow.
     * Later settings therefore look joined to the shared stem only when their mid x lies on that
     * stem.
     */
    public void drawLinesBetwendNodes(Node leftNode, LineSetting... rightNodeSettings) {

        int i = 0;
        for (LineSetting rightNodeSetting : rightNodeSettings) {
            if (i == 0) {
                drawLines(leftNode, rightNodeSetting, true);
            } else {
                drawLines(leftNode, rightNodeSetting, false);
            }
            i++;
        }
    }

    /**
     * Draws a straight arrow with no bend. It starts at the bounder's right edge, at the left
     * node's vertical centre, and ends at rightNode's left edge. The arrow stays at the left
     * node's height even when rightNode's centre is elsewhere.
     */
    protected void drawArrowFromBounderToHNode(Node leftNode, Node bounder, Node rightNode) {
        int startX = (int) (bounder.getLayoutX() + bounder.getBoundsInLocal().getWidth());
        int startY = (int) (leftNode.getLayoutY() + leftNode.getBoundsInLocal().getHeight() / 2);
        int endX = (int) (rightNode.getLayoutX());
        drawArrow(startX, startY, endX);
    }

    /**
     * Computes a right-angle connector. Start x is the left node's right edge (layoutX plus local
     * width), start y is its vertical centre, end x is rightNode's left edge, and end y is a
     * fraction of rightNode's height. When the two y values differ, it draws a horizontal stem
     * (main connector only), a vertical segment at midX and an arrow into the end; when they are
     * equal, it draws one straight arrow. Each coordinate is truncated to int.
     */
    private void drawLines(Node leftNode, LineSetting rightNodeSetting, boolean isMain) {
        int startX = (int) (leftNode.getLayoutX() + leftNode.getBoundsInLocal().getWidth());
        // A left bounder moves the start x to that bounder's right edge, while start y stays at
        // the left node's centre.
        if (rightNodeSetting.getNodeBounder() != null && rightNodeSetting.isLeftBounder()) {
            startX = (int) (rightNodeSetting.getNodeBounder().getLayoutX() + rightNodeSetting.getNodeBounder().getBoundsInLocal().getWidth());
        }

        // Example: a left node at layoutY 40 with height 21 gives 40 + 10.5 = 50.5, which
        // truncates to 50.
        int startY = (int) (leftNode.getLayoutY() + leftNode.getBoundsInLocal().getHeight() / 2);
        Node rightNode = rightNodeSetting.getRightNode();
        int endX = (int) (rightNode.getLayoutX());
        // A right bounder moves the end x to that bounder's left edge, while end y is still taken
        // from rightNode.
        if (rightNodeSetting.getNodeBounder() != null && !rightNodeSetting.isLeftBounder()) {
            endX = (int) (rightNodeSetting.getNodeBounder().getLayoutX());
        }
        // Example: rightNode at layoutY 100 with height 60, yPartition 1 and yDivider 4 gives 100
        // + 60 / 4 = 115, and yPartition 1 of yDivider 2 targets the centre at 130. yDivider must
        // be non-zero.
        int endY = (int) (rightNode.getLayoutY() + ((rightNodeSetting.getyPartition() * rightNode.getBoundsInLocal().getHeight()) / rightNodeSetting.getyDivider()));

        if (startY != endY) {
            int midX;
            // A positive offset measures midX rightward from the start; zero or a negative offset
            // measures it from the end. With startX 100 and endX 300, offset 15 gives midX 115 and
            // offset -20 gives 280. Offset 0 gives 300, which puts the vertical at the end with a
            // zero-length arrow shaft.
            if (rightNodeSetting.getOffset() > 0) {
                midX = startX + rightNodeSetting.getOffset();
            } else {
                midX = endX + rightNodeSetting.getOffset();
            }
            // Secondary connectors skip the stem and reuse the one drawn by the first setting in
            // drawLinesBetwendNodes.
            if (isMain) {
                drawHLine(startX, startY, midX);
            }
            drawVLine(midX, startY, endY);
            drawArrow(midX, endY, endX);
        } else {
            // When the heights match after truncation, a single straight arrow is drawn with no
            // stem or vertical, even when isMain is false.
            drawArrow(startX, startY, endX);
        }
    }

    /**
     * Must be called before getDevicePinCount, which dereferences the composite.
     */
    public void setParentComposite(POEComposite poeComposite) {
        this.poeComposite = poeComposite;
    }

    protected int getDevicePinCount() {
        return poeComposite.getDevicePinCount();
    }

    /**
     * Attaches control-to-option wiring for each group, then runs the subclass line drawing.
     * Because every addCheckBoxUIListener and addComboBoxUIListener call skips a null option,
     * initializeOption must have run first, or no control change reaches any option. Attaching
     * listeners here writes nothing, since the controls already show the option values pushed by
     * initializeOption.
     */
    public void initializeUI() {
        initMTU0Listener();
        initMTU34Listener();
        initMTU67Listener();

        initPOE10Listener();
        initPOE11Listener();
        initExtraListener();

        // Drawing runs only after every listener is attached, in the order MTU0, MTU34, MTU67,
        // MTU10, MTU11 and then the extra lines.
        drawMTU0lines();
        drawMTU34lines();
        drawMTU67lines();

        drawMTU10lines();
        drawMTU11lines();

        drawExtraLines();
    }

    /**
     * Fetches every option handle by key, then attaches option-to-control listeners, each of which
     * copies its option's current value into its control immediately. optStopDetected is fetched
     * here directly because no group method covers it.
     */
    public void initializeOption(IAllocatableOptionSource options) {
        initMTU0Option(options);
        initMTU34Option(options);
        initMTU67Option(options);

        initMTU10Option(options);
        initMTU11Option(options);

        optStopDetected = options.getOption("cbstopdect");

        // Each group's listener method uses only handles fetched by the calls above, so these
        // listener calls must stay after the fetches.
        initMTU0OptionListener();
        initMTU34OptionListener();
        initMTU67OptionListener();

        initPOE10OptionListener();
        initPOE11OptionListener();

        // The stop-detect check box gets its option-to-control listener here; its
        // control-to-option listener is added by initExtraListener during initializeUI.
        addCheckBoxIOptionListener(cbStopDetected, optStopDetected);
    }

    // ////////////Below are MTU related listeners//////////////////
    protected void initMTU0Listener() {

        // MTU0 group: poe8mode, the soft check box, the cb1 row (paired with opt0* options) and
        // cbPoe8, followed by the OEI3 and MTU0 output controls.
        addComboBoxUIListener(poe8mode, optPoe8mode);

        addCheckBoxUIListener(cbSoftMtu0, optSoftPoe0);

        addCheckBoxUIListener(cb1Poe0, opt0Poe0);
        addCheckBoxUIListener(cb1Poe4, opt0Poe4);
        addCheckBoxUIListener(cb1Poe10, opt0Poe10);
        addCheckBoxUIListener(cb1Poe11, opt0Poe11);

        addCheckBoxUIListener(cbPoe8, optPoe8);

        initOEI3Listener();
        initMTU0OutputListener();
    }

    protected void initMTU34Listener() {

        // MTU34 group: the active-level and interrupt boxes, poe0mode, the soft box, the cb2 row
        // (paired with opt1*) and cbPoe0, followed by the outputs and OEI1.
        addCheckBoxUIListener(activelevelMTU34, optActivelevelMTU34);

        addCheckBoxUIListener(cbInterruptMtu34, optInterruptMtu34);
        addComboBoxUIListener(poe0mode, optPoe0mode);
        addCheckBoxUIListener(cbSoftMtu34, optSoftPoe34);

        addCheckBoxUIListener(cb2Poe8, opt1Poe8);
        addCheckBoxUIListener(cb2Poe4, opt1Poe4);
        addCheckBoxUIListener(cb2Poe10, opt1Poe10);
        addCheckBoxUIListener(cb2Poe11, opt1Poe11);

        addCheckBoxUIListener(cbPoe0, optPoe0);

        initMTU34OutputListener();
        initOEI1Listener();
    }

    protected void initMTU67Listener() {

        // MTU67 group: the interrupt box, poe4mode, the soft box, the cb3 row (paired with opt2*)
        // and cbPoe4, followed by the outputs and OEI2.
        addCheckBoxUIListener(cbInterruptMtu67, optInterruptMtu67);
        addComboBoxUIListener(poe4mode, optPoe4mode);
        addCheckBoxUIListener(cbSoftMtu67, optSoftPoe67);

        addCheckBoxUIListener(cb3Poe8, opt2Poe8);
        addCheckBoxUIListener(cb3Poe0, opt2Poe0);
        addCheckBoxUIListener(cb3Poe10, opt2Poe10);
        addCheckBoxUIListener(cb3Poe11, opt2Poe11);

        addCheckBoxUIListener(cbPoe4, optPoe4);

        initMTU67OutputListener();
        initOEI2Listener();
    }
    // ////////////Below are POE10/POE11 related listeners//////////////////

    protected void initPOE10Listener() {

        // POE10 group, including its GPT soft box and the OEI4 controls; the cb4 row pairs with
        // opt3*.
        addCheckBoxUIListener(cbPoe10, optPoe10);
        addComboBoxUIListener(poe10mode, optPoe10mode);
        addCheckBoxUIListener(cb4Poe8, opt3Poe8);
        addCheckBoxUIListener(cb4Poe0, opt3Poe0);
        addCheckBoxUIListener(cb4Poe4, opt3Poe4);
        addCheckBoxUIListener(cb4Poe11, opt3Poe11);
        addCheckBoxUIListener(cbSoftGpt01, optSoftGpt01);

        initPOE10OutputListener();
        initOEI4Listener();

    }

    protected void initPOE11Listener() {

        // POE11 group; the cb5 row pairs with opt4*, and this group has no OEI controls.
        addCheckBoxUIListener(cbPoe11, optPoe11);
        addComboBoxUIListener(poe11mode, optPoe11mode);
        addCheckBoxUIListener(cb5Poe8, opt4Poe8);
        addCheckBoxUIListener(cb5Poe0, opt4Poe0);
        addCheckBoxUIListener(cb5Poe4, opt4Poe4);
        addCheckBoxUIListener(cb5Poe10, opt4Poe10);
        addCheckBoxUIListener(cbSoftGpt23, optSoftGpt23);

        initPOE11OutputListener();
    }

    // ////////////Above are POE10/POE11 related listeners//////////////
    protected void initOEI1Listener() {
        // The OEI1 check box plus its priority and condition combos; initOEI3Listener has no
        // condition combo.
        addCheckBoxUIListener(cbOEI1, optOEI1);
        addComboBoxUIListener(oei1Priority, optOEI1Priority);
        addComboBoxUIListener(oei1Condition, optOEI1Condition);
    }

    protected void initOEI2Listener() {
        addCheckBoxUIListener(cbOEI2, optOEI2);
        addComboBoxUIListener(oei2Priority, optOEI2Priority);
        addComboBoxUIListener(oei2Condition, optOEI2Condition);
    }

    protected void initOEI3Listener() {
        addCheckBoxUIListener(cbOEI3, optOEI3);
        addComboBoxUIListener(oei3Priority, optOEI3Priority);
    }

    protected void initOEI4Listener() {
        addCheckBoxUIListener(cbOEI4, optOEI4);
        addComboBoxUIListener(oei4Priority, optOEI4Priority);
        addComboBoxUIListener(oei4Condition, optOEI4Condition);
    }

    protected void initMTU34OutputListener() {
        // Active-level combos for each output pin, the enable check boxes, and the three select
        // combos, all wired as part of the MTU34 outputs.
        addComboBoxUIListener(mTIOC3BxActiveLevel, optMTIOC3BActiveLevel);
        addComboBoxUIListener(mTIOC3DxActiveLevel, optMTIOC3DActiveLevel);
        addComboBoxUIListener(mTIOC4AxActiveLevel, optMTIOC4AActiveLevel);
        addComboBoxUIListener(mTIOC4BxActiveLevel, optMTIOC4BActiveLevel);
        addComboBoxUIListener(mTIOC4CxActiveLevel, optMTIOC4CActiveLevel);
        addComboBoxUIListener(mTIOC4DxActiveLevel, optMTIOC4DActiveLevel);

        addCheckBoxUIListener(cbEnableMTIOC3BD, optEnableMTIOC3BD);

        addCheckBoxUIListener(cbEnableMTIOC4AC, optEnableMTIOC4AC);
        addCheckBoxUIListener(cbEnableMTIOC4BD, optEnableMTIOC4BD);

        addComboBoxUIListener(mtu3gpt0Select, optMtu3gpt0Select);
        addComboBoxUIListener(mtu4gpt1Select, optMtu4gpt1Select);
        addComboBoxUIListener(mtu4gpt2Select, optMtu4gpt2Select);
    }

    protected void initMTU0OutputListener() {
        addCheckBoxUIListener(cbEnableMTIOCOA, optEnableMTIOC0A);
        addCheckBoxUIListener(cbEnableMTIOCOB, optEnableMTIOC0B);
        addCheckBoxUIListener(cbEnableMTIOCOC, optEnableMTIOC0C);
        addCheckBoxUIListener(cbEnableMTIOCOD, optEnableMTIOC0D);
    }

    protected void initMTU67OutputListener() {
        addCheckBoxUIListener(cbEnableMTIOC7Ax, optEnableMTIOC7Ax);
        addCheckBoxUIListener(cbEnableMTIOC7Bx, optEnableMTIOC7Bx);
        addCheckBoxUIListener(cbEnableMTIOC6BD, optEnableMTIOC6BD);
    }

    protected void initPOE10OutputListener() {
        addCheckBoxUIListener(cbEnableGTIOC0AB, optEnableGTIOC0AB);
        addCheckBoxUIListener(cbEnableGTIOC1AB, optEnableGTIOC1AB);
    }

    protected void initPOE11OutputListener() {
        addCheckBoxUIListener(cbEnableGTIOC2AB, optEnableGTIOC2AB);
        addCheckBoxUIListener(cbEnableGTIOC3AB, optEnableGTIOC3AB);
    }

    protected void initExtraListener() {
        // Only the control-to-option hookup for cbStopDetected; its visible switch circle is bound
        // in initExtraUI.
        addCheckBoxUIListener(cbStopDetected, optStopDetected);
    }

    // ////////////Below are MTU related UI interactives//////////////////

    protected void initExtraUI() {
        // Each switch circle is shown only while its check box is ticked, whether or not that box
        // is enabled.
        fxItemVisiablePropertyBind(switchercircle0, cbPoe10);
        fxItemVisiablePropertyBind(switchercircle1, cbStopDetected);
        fxItemVisiablePropertyBind(switchercircle2, cbPoe11);
    }

    protected void initOEI1UI() {

        // cbOEI1 is usable when either cbPoe0 or cbInterruptMtu34 is both ticked and enabled. Its
        // labels and combos then follow cbOEI1 through the chained rule of
        // fxItemSelectedAndDisablePropertyBind.
        BooleanBinding orConditionOEI = or(cbSelectDisable(cbPoe0), cbSelectDisable(cbInterruptMtu34));
        fxItemDisablePropertyWithOr(cbOEI1, orConditionOEI);
        fxItemSelectedAndDisablePropertyBind(loei1Condition, cbOEI1);
        fxItemSelectedAndDisablePropertyBind(oei1Condition, cbOEI1);
        fxItemSelectedAndDisablePropertyBind(loei1Priority, cbOEI1);
        fxItemSelectedAndDisablePropertyBind(oei1Priority, cbOEI1);
        if (oei1ErrorImage != null) {
            List<CheckBox> cbs = new ArrayList<CheckBox>();
            cbs.add(cbPoe0);
            cbs.add(cbInterruptMtu34);
            // The decorator receives the condition combo, its option, the error image, the tooltip
            // constant, and the two source check boxes with their options in the same order.
            addComboDecorator(oei1Condition, optOEI1Condition, oei1ErrorImage, cbs, optPoe0, optInterruptMtu34);
        }
    }

    /**
     * Builds a ComboDecorator and hands it to addComboDecoData; a null combo or image skips both
     * steps.
     */
    private void addComboDecorator(ComboBox<String> cb, IOption cbOption, ImageView errorImage, List<CheckBox> cbs, IOption... opts) {
        if (cb == null || errorImage == null) {
            return;
        }
        ComboDecorator deco = new ComboDecorator(this, cb, cbOption, errorImage, IP1POEConstants.ERRORTOOLTIP, cbs, opts);
        addComboDecoData(deco);
        return;
    }

    /**
     * Empty here; an override in a subclass receives every decorator built by initOEI1UI,
     * initOEI2UI and initOEI4UI.
     */
    protected void addComboDecoData(ComboDecorator decoSource) {

    }

    protected void initOEI2UI() {

        BooleanBinding orConditionOEI2 = or(cbSelectDisable(cbPoe4), cbSelectDisable(cbInterruptMtu67));
        // This binding replaces the one that initMTU67UI puts on cbOEI2 just before calling this
        // method. cbOEI2's final rule is therefore "cbPoe4 or cbInterruptMtu67 ticked and
        // enabled", not cbPoe4 alone.
        fxItemDisablePropertyWithOr(cbOEI2, orConditionOEI2);
        fxItemSelectedAndDisablePropertyBind(loei2Condition, cbOEI2);
        fxItemSelectedAndDisablePropertyBind(oei2Condition, cbOEI2);
        fxItemSelectedAndDisablePropertyBind(loei2Priority, cbOEI2);
        fxItemSelectedAndDisablePropertyBind(oei2Priority, cbOEI2);

        if (oei2ErrorImage != null) {
            List<CheckBox> cbs = new ArrayList<CheckBox>();
            cbs.add(cbPoe4);
            cbs.add(cbInterruptMtu67);
            addComboDecorator(oei2Condition, optOEI2Condition, oei2ErrorImage, cbs, optPoe4, optInterruptMtu67);
        }
    }

    protected void initOEI3UI() {
        // cbOEI3 depends only on cbPoe8, and its priority controls follow cbOEI3, so unticking or
        // disabling cbPoe8 disables all three.
        fxItemSelectedAndDisablePropertyBind(cbOEI3, cbPoe8);
        fxItemSelectedAndDisablePropertyBind(loei3Priority, cbOEI3);
        fxItemSelectedAndDisablePropertyBind(oei3Priority, cbOEI3);
    }

    protected void initOEI4UI() {

        // Unlike OEI1 and OEI2, only the ticked state of cbPoe10 and cbPoe11 counts here, so a
        // ticked but disabled box still enables cbOEI4.
        BooleanBinding orCondition1011 = or(cbPoe10.selectedProperty(), cbPoe11.selectedProperty());
        fxItemDisablePropertyWithOr(cbOEI4, orCondition1011);
        fxItemSelectedAndDisablePropertyBind(loei4Condition, cbOEI4);
        fxItemSelectedAndDisablePropertyBind(oei4Condition, cbOEI4);
        fxItemSelectedAndDisablePropertyBind(loei4Priority, cbOEI4);
        fxItemSelectedAndDisablePropertyBind(oei4Priority, cbOEI4);

        if (oei4ErrorImage != null) {
            List<CheckBox> cbs = new ArrayList<CheckBox>();
            cbs.add(cbPoe10);
            cbs.add(cbPoe11);
            addComboDecorator(oei4Condition, optOEI4Condition, oei4ErrorImage, cbs, optPoe11, optPoe10);
        }
    }

    /**
     * The poe8 column cells in rows 2 to 5, and poe8mode, are usable only while cbPoe8 is ticked
     * and enabled. orCondition is passed on unchanged; a null orCondition skips only the output
     * rules, not these bindings.
     */
    protected void initMTU0UI(BooleanBinding orCondition) {
        fxItemSelectedAndDisablePropertyBind(cb4Poe8, cbPoe8);
        fxItemSelectedAndDisablePropertyBind(cb5Poe8, cbPoe8);
        fxItemSelectedAndDisablePropertyBind(cb3Poe8, cbPoe8);
        fxItemSelectedAndDisablePropertyBind(cb2Poe8, cbPoe8);
        fxItemSelectedAndDisablePropertyBind(poe8mode, cbPoe8);

        initOEI3UI();
        initMTU0OutputUI(orCondition);
    }

    protected void initMTU34UI(BooleanBinding orCondition) {
        // Same pattern for the poe0 column: rows 1, 3, 4 and 5 and poe0mode follow cbPoe0, and the
        // active-level box follows cbInterruptMtu34.
        fxItemSelectedAndDisablePropertyBind(cb4Poe0, cbPoe0);
        fxItemSelectedAndDisablePropertyBind(cb5Poe0, cbPoe0);
        fxItemSelectedAndDisablePropertyBind(cb1Poe0, cbPoe0);
        fxItemSelectedAndDisablePropertyBind(cb3Poe0, cbPoe0);
        fxItemSelectedAndDisablePropertyBind(poe0mode, cbPoe0);
        fxItemSelectedAndDisablePropertyBind(activelevelMTU34, cbInterruptMtu34);

        initOEI1UI();
        initMTU34OutputUI(orCondition);
    }

    protected void initMTU67UI(BooleanBinding orCondition) {
        // poe4 column: rows 1, 2, 4 and 5 and poe4mode follow cbPoe4. The cbOEI2 binding on the
        // last line is replaced by initOEI2UI right after.
        fxItemSelectedAndDisablePropertyBind(cb4Poe4, cbPoe4);
        fxItemSelectedAndDisablePropertyBind(cb5Poe4, cbPoe4);
        fxItemSelectedAndDisablePropertyBind(cb1Poe4, cbPoe4);
        fxItemSelectedAndDisablePropertyBind(cb2Poe4, cbPoe4);
        fxItemSelectedAndDisablePropertyBind(poe4mode, cbPoe4);
        fxItemSelectedAndDisablePropertyBind(cbOEI2, cbPoe4);

        initOEI2UI();
        initMTU67OutputUI(orCondition);
    }

    // ////////////Below are POE10/POE11 related UI interactives//////////////////
    protected void initPOE10UI(BooleanBinding orCondition) {
        // poe10 column: rows 1, 2, 3 and 5 and poe10mode follow cbPoe10, then the OEI4 rules are
        // applied.
        fxItemSelectedAndDisablePropertyBind(cb5Poe10, cbPoe10);
        fxItemSelectedAndDisablePropertyBind(cb3Poe10, cbPoe10);
        fxItemSelectedAndDisablePropertyBind(cb2Poe10, cbPoe10);
        fxItemSelectedAndDisablePropertyBind(cb1Poe10, cbPoe10);
        fxItemSelectedAndDisablePropertyBind(poe10mode, cbPoe10);

        initOEI4UI();
        initPOE10OutputUI(orCondition);
    }

    protected void initPOE11UI(BooleanBinding orCondition) {
        // poe11 column: rows 1 to 4 and poe11mode follow cbPoe11; no OEI rules are set for this
        // group.
        fxItemSelectedAndDisablePropertyBind(cb4Poe11, cbPoe11);
        fxItemSelectedAndDisablePropertyBind(cb3Poe11, cbPoe11);
        fxItemSelectedAndDisablePropertyBind(cb2Poe11, cbPoe11);
        fxItemSelectedAndDisablePropertyBind(cb1Poe11, cbPoe11);
        fxItemSelectedAndDisablePropertyBind(poe11mode, cbPoe11);

        initPOE11OutputUI(orCondition);
    }

    /**
     * orCondition gates the whole output block: the enable boxes are usable while it is true, and
     * each pin label is usable only while its box is ticked and orCondition holds. For example,
     * with orCondition true and cbEnableMTIOCOA unticked, the box stays usable but lMTIOC0A is
     * disabled; with orCondition false, both are disabled regardless of the tick.
     */
    protected void initMTU0OutputUI(BooleanBinding orCondition) {
        if (orCondition == null) {
            return;
        }
        fxItemDisablePropertyWithOr(cbEnableMTIOCOA, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOCOB, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOCOC, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOCOD, orCondition);

        // Only the ticked state is tested here, because the box is disabled exactly when
        // orCondition is false.
        BooleanBinding andCondition81 = Bindings.and(cbEnableMTIOCOA.selectedProperty(), orCondition);
        BooleanBinding andCondition82 = Bindings.and(cbEnableMTIOCOB.selectedProperty(), orCondition);
        BooleanBinding andCondition83 = Bindings.and(cbEnableMTIOCOC.selectedProperty(), orCondition);
        BooleanBinding andCondition84 = Bindings.and(cbEnableMTIOCOD.selectedProperty(), orCondition);

        fxItemDisablePropertyBind(lMTIOC0A, andCondition81);
        fxItemDisablePropertyBind(lMTIOC0B, andCondition82);
        fxItemDisablePropertyBind(lMTIOC0C, andCondition83);
        fxItemDisablePropertyBind(lMTIOC0D, andCondition84);
    }

    /**
     * Same shape as initMTU0OutputUI, applied to the three MTU67 pins.
     */
    protected void initMTU67OutputUI(BooleanBinding orCondition) {
        if (orCondition == null) {
            return;
        }
        fxItemDisablePropertyWithOr(cbEnableMTIOC6BD, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOC7Ax, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOC7Bx, orCondition);
        BooleanBinding andCondition1 = Bindings.and(cbEnableMTIOC6BD.selectedProperty(), orCondition);
        BooleanBinding andCondition2 = Bindings.and(cbEnableMTIOC7Ax.selectedProperty(), orCondition);
        BooleanBinding andCondition3 = Bindings.and(cbEnableMTIOC7Bx.selectedProperty(), orCondition);

        fxItemDisablePropertyBind(lMTIOC6BD, andCondition1);
        fxItemDisablePropertyBind(lMTIOC7Ax, andCondition2);
        fxItemDisablePropertyBind(lMTIOC7Bx, andCondition3);
    }

    /**
     * Same shape, applied to the GTIOC0AB and GTIOC1AB outputs.
     */
    protected void initPOE10OutputUI(BooleanBinding orCondition) {
        if (orCondition == null) {
            return;
        }
        fxItemDisablePropertyWithOr(cbEnableGTIOC0AB, orCondition);
        fxItemDisablePropertyWithOr(cbEnableGTIOC1AB, orCondition);

        BooleanBinding andCondition1 = Bindings.and(cbEnableGTIOC0AB.selectedProperty(), orCondition);
        BooleanBinding andCondition2 = Bindings.and(cbEnableGTIOC1AB.selectedProperty(), orCondition);

        fxItemDisablePropertyBind(lGTIOC0AB, andCondition1);
        fxItemDisablePropertyBind(lGTIOC1AB, andCondition2);
    }

    /**
     * Same shape, applied to the GTIOC2AB and GTIOC3AB outputs.
     */
    protected void initPOE11OutputUI(BooleanBinding orCondition) {
        if (orCondition == null) {
            return;
        }
        fxItemDisablePropertyWithOr(cbEnableGTIOC2AB, orCondition);
        fxItemDisablePropertyWithOr(cbEnableGTIOC3AB, orCondition);

        BooleanBinding andCondition1 = Bindings.and(cbEnableGTIOC2AB.selectedProperty(), orCondition);
        BooleanBinding andCondition2 = Bindings.and(cbEnableGTIOC3AB.selectedProperty(), orCondition);

        fxItemDisablePropertyBind(lGTIOC2AB, andCondition1);
        fxItemDisablePropertyBind(lGTIOC3AB, andCondition2);
    }

    /**
     * Besides the pin labels, each of the three select combos follows the same rule as its pin
     * label. The active-level labels and combos need their enable box ticked and activelevelMTU34
     * ticked and enabled, and orCondition does not enter those conditions directly. Each such rule
     * drives one pin pair: 3B/3D, 4A/4C or 4B/4D.
     */
    protected void initMTU34OutputUI(BooleanBinding orCondition) {
        if (orCondition == null) {
            return;
        }
        fxItemDisablePropertyWithOr(cbEnableMTIOC3BD, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOC4AC, orCondition);
        fxItemDisablePropertyWithOr(cbEnableMTIOC4BD, orCondition);

        BooleanBinding andCondition01 = Bindings.and(cbEnableMTIOC3BD.selectedProperty(), orCondition);
        BooleanBinding andCondition02 = Bindings.and(cbEnableMTIOC4AC.selectedProperty(), orCondition);
        BooleanBinding andCondition03 = Bindings.and(cbEnableMTIOC4BD.selectedProperty(), orCondition);

        fxItemDisablePropertyBind(lMTIOC3BD, andCondition01);
        fxItemDisablePropertyBind(lMTIOC4AC, andCondition02);
        fxItemDisablePropertyBind(lMTIOC4BD, andCondition03);
        fxItemDisablePropertyBind(mtu3gpt0Select, andCondition01);
        fxItemDisablePropertyBind(mtu4gpt1Select, andCondition02);
        fxItemDisablePropertyBind(mtu4gpt2Select, andCondition03);
        // initMTU34UI makes activelevelMTU34 usable only while cbInterruptMtu34 is ticked and
        // enabled, so the interrupt box indirectly gates these active-level controls.
        BooleanBinding andCondition1 = Bindings.and(cbEnableMTIOC3BD.selectedProperty(), cbSelectDisable(activelevelMTU34));
        BooleanBinding andCondition2 = Bindings.and(cbEnableMTIOC4AC.selectedProperty(), cbSelectDisable(activelevelMTU34));
        BooleanBinding andCondition3 = Bindings.and(cbEnableMTIOC4BD.selectedProperty(), cbSelectDisable(activelevelMTU34));

        fxItemDisablePropertyBind(lMTIOC3BxActiveLevel, andCondition1);
        fxItemDisablePropertyBind(lMTIOC3DxActiveLevel, andCondition1);
        fxItemDisablePropertyBind(mTIOC3BxActiveLevel, andCondition1);
        fxItemDisablePropertyBind(mTIOC3DxActiveLevel, andCondition1);

        fxItemDisablePropertyBind(lMTIOC4AxActiveLevel, andCondition2);
        fxItemDisablePropertyBind(lMTIOC4CxActiveLevel, andCondition2);
        fxItemDisablePropertyBind(mTIOC4AxActiveLevel, andCondition2);
        fxItemDisablePropertyBind(mTIOC4CxActiveLevel, andCondition2);

        fxItemDisablePropertyBind(lMTIOC4BxActiveLevel, andCondition3);
        fxItemDisablePropertyBind(lMTIOC4DxActiveLevel, andCondition3);
        fxItemDisablePropertyBind(mTIOC4BxActiveLevel, andCondition3);
        fxItemDisablePropertyBind(mTIOC4DxActiveLevel, andCondition3);
    }

    /**
     * Subclasses draw the connectors; initializeUI calls the six methods last, after every control
     * listener is attached.
     */
    protected abstract void drawMTU0lines();

    protected abstract void drawMTU67lines();

    protected abstract void drawMTU34lines();

    protected abstract void drawExtraLines();

    protected abstract void drawMTU10lines();

    protected abstract void drawMTU11lines();

    /**
     * Fetches the MTU0 output and OEI3 handles first, then the rest of the group. Keys are passed
     * unchanged to getOption, and a null result makes the matching add*Listener calls skip that
     * control.
     */
    protected void initMTU0Option(IAllocatableOptionSource options) {
        initMTU0OutputOption(options);
        initOEI3Option(options);

        // These keys are numbered from 0 but feed the cb1* check boxes.
        opt0Poe0 = options.getOption("cb0poe0");
        opt0Poe4 = options.getOption("cb0poe4");
        opt0Poe10 = options.getOption("cb0poe10");
        opt0Poe11 = options.getOption("cb0poe11");

        optPoe8 = options.getOption("cbpoe8");
        optPoe8mode = options.getOption("poe8mode");

        optSoftPoe0 = options.getOption("cbsoftmtu0");
    }

    /**
     * MTU34 handles: output pins, select combos, OEI1, interrupt and active-level boxes, the cb2
     * row (keys "cb1poe*"), cbpoe0, its mode and the soft box.
     */
    protected void initMTU34Option(IAllocatableOptionSource options) {
        initMTU34OutputOption(options);
        initOEI1Option(options);
        optInterruptMtu34 = options.getOption("cbInterruptMtu34");

        optActivelevelMTU34 = options.getOption("activelevelMTU34");

        opt1Poe4 = options.getOption("cb1poe4");
        opt1Poe8 = options.getOption("cb1poe8");
        opt1Poe10 = options.getOption("cb1poe10");
        opt1Poe11 = options.getOption("cb1poe11");
        optPoe0 = options.getOption("cbpoe0");
        optPoe0mode = options.getOption("poe0mode");

        optSoftPoe34 = options.getOption("cbsoftmtu34");
    }

    /**
     * MTU67 handles: output pins, OEI2, the interrupt box, the cb3 row (keys "cb2poe*"), cbpoe4,
     * its mode and the soft box.
     */
    protected void initMTU67Option(IAllocatableOptionSource options) {
        initMTU67OutputOption(options);
        initOEI2Option(options);
        optInterruptMtu67 = options.getOption("cbInterruptMtu67");

        opt2Poe0 = options.getOption("cb2poe0");
        opt2Poe8 = options.getOption("cb2poe8");

        opt2Poe10 = options.getOption("cb2poe10");
        opt2Poe11 = options.getOption("cb2poe11");
        optPoe4mode = options.getOption("poe4mode");
        optPoe4 = options.getOption("cbpoe4");

        optSoftPoe67 = options.getOption("cbsoftmtu67");
    }

    // ////////////////////Below are POE10/POE11 related option fetch
    protected void initMTU10Option(IAllocatableOptionSource options) {
        // POE10 handles: the check box and mode, the cb4 row (keys "cb3poe*"), the GPT soft box,
        // the GTIOC0/1 outputs and OEI4.
        optPoe10 = options.getOption("cbpoe10");
        optPoe10mode = options.getOption("poe10mode");
        opt3Poe0 = options.getOption("cb3poe0");
        opt3Poe8 = options.getOption("cb3poe8");
        opt3Poe4 = options.getOption("cb3poe4");
        opt3Poe11 = options.getOption("cb3poe11");

        optSoftGpt01 = options.getOption("cbsoftgpt01");
        initPOE10OutputOption(options);
        initOEI4Option(options);
    }

    protected void initMTU11Option(IAllocatableOptionSource options) {
        // POE11 handles: the check box and mode, the cb5 row (keys "cb4poe*"), the GPT soft box
        // and the GTIOC2/3 outputs; no OEI handle is fetched.
        optPoe11 = options.getOption("cbpoe11");
        optPoe11mode = options.getOption("poe11mode");

        opt4Poe0 = options.getOption("cb4poe0");
        opt4Poe8 = options.getOption("cb4poe8");
        opt4Poe4 = options.getOption("cb4poe4");
        opt4Poe10 = options.getOption("cb4poe10");

        optSoftGpt23 = options.getOption("cbsoftgpt23");
        initPOE11OutputOption(options);
    }

    protected void initMTU0OutputOption(IAllocatableOptionSource options) {
        optEnableMTIOC0A = options.getOption("cbEnableMTIOC0A");
        optEnableMTIOC0B = options.getOption("cbEnableMTIOC0B");
        optEnableMTIOC0C = options.getOption("cbEnableMTIOC0C");
        optEnableMTIOC0D = options.getOption("cbEnableMTIOC0D");
    }

    protected void initMTU34OutputOption(IAllocatableOptionSource options) {
        // Six active-level combos, three enable boxes and three select combos, all wired with the
        // MTU34 output controls.
        optMTIOC3BActiveLevel = options.getOption("mTIOC3BActiveLevel");
        optMTIOC3DActiveLevel = options.getOption("mTIOC3DActiveLevel");
        optMTIOC4AActiveLevel = options.getOption("mTIOC4AActiveLevel");
        optMTIOC4BActiveLevel = options.getOption("mTIOC4BActiveLevel");
        optMTIOC4CActiveLevel = options.getOption("mTIOC4CActiveLevel");
        optMTIOC4DActiveLevel = options.getOption("mTIOC4DActiveLevel");
        optEnableMTIOC3BD = options.getOption("cbEnableMTIOC3BD");
        optEnableMTIOC4AC = options.getOption("cbEnableMTIOC4AC");
        optEnableMTIOC4BD = options.getOption("cbEnableMTIOC4BD");

        optMtu3gpt0Select = options.getOption("mtu3gpt0Select");
        optMtu4gpt1Select = options.getOption("mtu4gpt1Select");
        optMtu4gpt2Select = options.getOption("mtu4gpt2Select");
    }

    protected void initMTU67OutputOption(IAllocatableOptionSource options) {
        optEnableMTIOC7Ax = options.getOption("cbEnableMTIOC7Ax");
        optEnableMTIOC7Bx = options.getOption("cbEnableMTIOC7Bx");
        optEnableMTIOC6BD = options.getOption("cbEnableMTIOC6BD");
    }

    protected void initPOE11OutputOption(IAllocatableOptionSource options) {
        optEnableGTIOC2AB = options.getOption("cbEnableGTIOC2AB");
        optEnableGTIOC3AB = options.getOption("cbEnableGTIOC3AB");
    }

    protected void initPOE10OutputOption(IAllocatableOptionSource options) {
        optEnableGTIOC0AB = options.getOption("cbEnableGTIOC0AB");
        optEnableGTIOC1AB = options.getOption("cbEnableGTIOC1AB");
    }

    protected void initOEI1Option(IAllocatableOptionSource options) {
        optOEI1 = options.getOption("cbOEI1");
        optOEI1Priority = options.getOption("oei1Priority");
        optOEI1Condition = options.getOption("oei1Condition");
    }

    protected void initOEI2Option(IAllocatableOptionSource options) {
        optOEI2 = options.getOption("cbOEI2");
        optOEI2Priority = options.getOption("oei2Priority");
        optOEI2Condition = options.getOption("oei2Condition");
    }

    protected void initOEI3Option(IAllocatableOptionSource options) {
        optOEI3 = options.getOption("cbOEI3");
        optOEI3Priority = options.getOption("oei3Priority");
    }

    protected void initOEI4Option(IAllocatableOptionSource options) {
        optOEI4Priority = options.getOption("oei4Priority");
        optOEI4 = options.getOption("cbOEI4");
        optOEI4Condition = options.getOption("oei4Condition");
    }

    // ////////////Below are option-to-UI listeners
    protected void initPOE11OptionListener() {
        // Option-to-control listeners for POE11; each call also pushes the option's current value
        // into its control at once.
        addCheckBoxIOptionListener(cbPoe11, optPoe11);
        addComboBoxIOptionListener(poe11mode, optPoe11mode);

        addCheckBoxIOptionListener(cbEnableGTIOC2AB, optEnableGTIOC2AB);
        addCheckBoxIOptionListener(cbEnableGTIOC3AB, optEnableGTIOC3AB);

        addCheckBoxIOptionListener(cb5Poe0, opt4Poe0);
        addCheckBoxIOptionListener(cb5Poe4, opt4Poe4);
        addCheckBoxIOptionListener(cb5Poe8, opt4Poe8);
        addCheckBoxIOptionListener(cb5Poe10, opt4Poe10);

        addCheckBoxIOptionListener(cbSoftGpt23, optSoftGpt23);
    }

    protected void initPOE10OptionListener() {
        // POE10 and OEI4 in the option-to-control direction, mirroring initPOE10Listener.
        addCheckBoxIOptionListener(cbPoe10, optPoe10);
        addComboBoxIOptionListener(poe10mode, optPoe10mode);
        addCheckBoxIOptionListener(cbEnableGTIOC0AB, optEnableGTIOC0AB);
        addCheckBoxIOptionListener(cbEnableGTIOC1AB, optEnableGTIOC1AB);
        addCheckBoxIOptionListener(cb4Poe0, opt3Poe0);
        addCheckBoxIOptionListener(cb4Poe4, opt3Poe4);
        addCheckBoxIOptionListener(cb4Poe8, opt3Poe8);
        addCheckBoxIOptionListener(cb4Poe11, opt3Poe11);

        addCheckBoxIOptionListener(cbSoftGpt01, optSoftGpt01);
        initOEI4OptionListener();
    }

    protected void initOEI4OptionListener() {
        // A combo that has no items yet is filled from its option by this first push.
        addComboBoxIOptionListener(oei4Condition, optOEI4Condition);
        addComboBoxIOptionListener(oei4Priority, optOEI4Priority);
        addCheckBoxIOptionListener(cbOEI4, optOEI4);
    }

    protected void initMTU0OptionListener() {
        // MTU0 outputs, OEI3, poe8mode, the cb1 row, the soft box and cbPoe8, mirroring
        // initMTU0Listener in the option-to-control direction.
        addCheckBoxIOptionListener(cbEnableMTIOCOA, optEnableMTIOC0A);
        addCheckBoxIOptionListener(cbEnableMTIOCOB, optEnableMTIOC0B);
        addCheckBoxIOptionListener(cbEnableMTIOCOC, optEnableMTIOC0C);
        addCheckBoxIOptionListener(cbEnableMTIOCOD, optEnableMTIOC0D);

        addComboBoxIOptionListener(oei3Priority, optOEI3Priority);
        addCheckBoxIOptionListener(cbOEI3, optOEI3);
        addComboBoxIOptionListener(poe8mode, optPoe8mode);

        addCheckBoxIOptionListener(cb1Poe0, opt0Poe0);
        addCheckBoxIOptionListener(cb1Poe4, opt0Poe4);
        addCheckBoxIOptionListener(cb1Poe10, opt0Poe10);
        addCheckBoxIOptionListener(cb1Poe11, opt0Poe11);

        addCheckBoxIOptionListener(cbSoftMtu0, optSoftPoe0);
        addCheckBoxIOptionListener(cbPoe8, optPoe8);

    }

    protected void initMTU34OptionListener() {
        // MTU34 in the option-to-control direction, covering the controls that initMTU34Listener,
        // initMTU34OutputListener and initOEI1Listener wire the other way.
        addComboBoxIOptionListener(mTIOC3BxActiveLevel, optMTIOC3BActiveLevel);
        addComboBoxIOptionListener(mTIOC3DxActiveLevel, optMTIOC3DActiveLevel);
        addComboBoxIOptionListener(mTIOC4AxActiveLevel, optMTIOC4AActiveLevel);
        addComboBoxIOptionListener(mTIOC4BxActiveLevel, optMTIOC4BActiveLevel);
        addComboBoxIOptionListener(mTIOC4CxActiveLevel, optMTIOC4CActiveLevel);
        addComboBoxIOptionListener(mTIOC4DxActiveLevel, optMTIOC4DActiveLevel);
        addCheckBoxIOptionListener(cbEnableMTIOC3BD, optEnableMTIOC3BD);
        addCheckBoxIOptionListener(cbEnableMTIOC4AC, optEnableMTIOC4AC);
        addCheckBoxIOptionListener(cbEnableMTIOC4BD, optEnableMTIOC4BD);

        addComboBoxIOptionListener(oei1Condition, optOEI1Condition);
        addComboBoxIOptionListener(oei1Priority, optOEI1Priority);
        addCheckBoxIOptionListener(cbOEI1, optOEI1);
        addCheckBoxIOptionListener(activelevelMTU34, optActivelevelMTU34);

        addCheckBoxIOptionListener(cbInterruptMtu34, optInterruptMtu34);
        addComboBoxIOptionListener(poe0mode, optPoe0mode);

        addCheckBoxIOptionListener(cb2Poe8, opt1Poe8);
        addCheckBoxIOptionListener(cb2Poe4, opt1Poe4);
        addCheckBoxIOptionListener(cb2Poe10, opt1Poe10);
        addCheckBoxIOptionListener(cb2Poe11, opt1Poe11);

        addCheckBoxIOptionListener(cbSoftMtu34, optSoftPoe34);
        addCheckBoxIOptionListener(cbPoe0, optPoe0);

        addComboBoxIOptionListener(mtu3gpt0Select, optMtu3gpt0Select);
        addComboBoxIOptionListener(mtu4gpt1Select, optMtu4gpt1Select);
        addComboBoxIOptionListener(mtu4gpt2Select, optMtu4gpt2Select);
    }

    protected void initMTU67OptionListener() {
        // MTU67 in the option-to-control direction, covering the controls that initMTU67Listener,
        // initMTU67OutputListener and initOEI2Listener wire the other way.
        addCheckBoxIOptionListener(cbEnableMTIOC7Ax, optEnableMTIOC7Ax);
        addCheckBoxIOptionListener(cbEnableMTIOC7Bx, optEnableMTIOC7Bx);
        addCheckBoxIOptionListener(cbEnableMTIOC6BD, optEnableMTIOC6BD);

        addComboBoxIOptionListener(oei2Condition, optOEI2Condition);
        addComboBoxIOptionListener(oei2Priority, optOEI2Priority);
        addCheckBoxIOptionListener(cbOEI2, optOEI2);
        addCheckBoxIOptionListener(cbInterruptMtu67, optInterruptMtu67);
        addComboBoxIOptionListener(poe4mode, optPoe4mode);

        addCheckBoxIOptionListener(cb3Poe8, opt2Poe8);
        addCheckBoxIOptionListener(cb3Poe0, opt2Poe0);
        addCheckBoxIOptionListener(cb3Poe10, opt2Poe10);
        addCheckBoxIOptionListener(cb3Poe11, opt2Poe11);

        addCheckBoxIOptionListener(cbSoftMtu67, optSoftPoe67);
        addCheckBoxIOptionListener(cbPoe4, optPoe4);
    }
}
