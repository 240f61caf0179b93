package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;

public class RH850U2B24Controller extends AbstractDeviceBaseController {

    /**
     * FXMLLoader injects each of these fields by matching its name to an fx:id in the layout.
     * Renaming a field without renaming the fx:id leaves it null.
     */
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;
    @FXML
    private Line                    linePLLSettingToPLLSettingSwitcher;

    @FXML
    private Line                    lineLSIntOSCToCLKLSIOSC;
    @FXML
    private Polyline                lineLSIntOSCToCLKEMGSwitcher;
    @FXML
    private Line                    lineCLKEMGSwitcherToCLKEMG;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKALPS;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKECMCNT;

    @FXML
    private Line                    lineHSIntOSCToCLKHSIOSC;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;
    @FXML
    private Line                    lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;
    @FXML
    private Line                    lineCLKIOSCSwitcherToCLKIOSC;

    @FXML
    private Polyline                lineLSIntOSCToCLKSYSSSCG1Switcher;
    @FXML
    private Polyline                lineLSIntOSCToPLLSettingSwitcher;
    @FXML
    private Polyline                lineLSIntOSCToSSCGSettingSwitcher;
    @FXML
    private Polyline                lineLSIntOSCToCLKIOSCSwitcher;
    @FXML
    private Polyline                lineHSIntOSCToCLKIOSCSwitcher;
    @FXML
    private Polyline                lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA;
    @FXML
    private Polyline                lineLSIntOSCToCLKATAUJSwitcher;
    @FXML
    private Polyline                lineLSIntOSCToCLKARTCASwitcher;
    @FXML
    private Polyline                lineLSIntOSCToEXTCLK0OSwitcher;
    @FXML
    private Polyline                lineLSIntOSCToEXTCLK1OSwitcher;

    @FXML
    private Line                    lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDividerForCLKATAUJ;
    @FXML
    private Line                    lineHSIntOSCDividerForCLKATAUJToCLKATAUJSwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKATAUJSwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKARTCASwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKAADCSwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKMSPISwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKRLIN3Switcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKRLIN3CH23Switcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKCANFDCSwitcher;
    @FXML
    private Polyline                lineCLKEMGSwitcherToCLKCANFDXINSwitcher;

    @FXML
    private Line                    lineCLKATAUJSwitcherToCLKATAUJ;

    @FXML
    private Line                    lineMainOSCToCLKMOSC;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDividerForCLKWDTB;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O;

    @FXML
    private Line                    lineHSIntOSCDividerForCLKWDTBToCLKWDTB;
    @FXML
    private Polyline                lineMainOSCToCLKATAUJSwitcher;
    @FXML
    private Polyline                lineMainOSCToMainOSCDivide16ForCLKARTCA;
    @FXML
    private Polyline                lineMainOSCToCLKAADCSwitcher;
    @FXML
    private Polyline                lineMainOSCToEXTCLK0OSwitcher;
    @FXML
    private Polyline                lineMainOSCToEXTCLK1OSwitcher;
    @FXML
    private Polyline                lineMainOSCToCLKMSPISwitcher;
    @FXML
    private Polyline                lineMainOSCToMainOSCDividerForCLKRLIN3;
    @FXML
    private Polyline                lineMainOSCToMainOSCDividerForCLKRLIN3CH23;
    @FXML
    private Polyline                lineMainOSCToMainOSCDividerForCLKCANFDXIN;
    
    @FXML
    private Polyline                lineMainOSCToPLLSetting;
    @FXML
    private Polyline                lineMainOSCToSSCGSetting;
    @FXML
    private Polyline                lineMainOSCToSSCG1Setting;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;
       
    @FXML
    private Line                    lineCLKARTCASwitcherToCLKARTCA;
    @FXML
    private Line                    lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher;

    @FXML
    private Line                    lineCLKAADCSwitcherToCLKAADC;
    @FXML
    private Line                    lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher;

    @FXML
    private Line                    lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher;
    @FXML
    private Line                    lineEXTCLK0OSwitcherToEXTCLK0OControl;
    @FXML
    private Line                    lineEXTCLK0OControlToEXTCLK0O;

    @FXML
    private Line                    lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher;
    @FXML
    private Line                    lineEXTCLK1OSwitcherToEXTCLK1OControl;
    @FXML
    private Line                    lineEXTCLK1OControlToEXTCLK1O;

    @FXML
    private Line                    lineCLKMSPISwitcherToCLKMSPI;
    @FXML
    private Line                    lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher;
    @FXML
    private Line                    lineCLKRLIN3SwitcherToCLKRLIN3;
    @FXML
    private Line                    lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher;
    @FXML
    private Line                    lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23;
    @FXML
    private Line                    lineCLKGTMSwitcherToCLKGTM;
    @FXML
    private Line                    lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher;
    @FXML
    private Line                    lineCLKCANFDCSwitcherToCLKCANFDC;
    @FXML
    private Line                    lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher;
    @FXML
    private Line                    lineCLKCANFDXINSwitcherToCLKCANFDXIN;
    
    private OptionItem              optHVIntOSCFrequency;
    private OptionItem              optLSIntOSCFrequency;

    private OptionItem              optHSIntOSCFrequency;
    private OptionItem              optHSIntOSCStandbyStatus;

    private OptionItem              optMainOSCInputClockSource;
    private OptionItem              optMainOSCFrequency;
    private OptionItem              optMainOSCStandbyStatus;

    private OptionItem              optPLLOSCStandbyStatus;

    private OptionItem              optCPUFrequency;

    private OptionItem              optSSCGOSCFrequency;
    private OptionItem              optSSCGModulation;
    private OptionItem              optSSCGModulationFrequency;
    private OptionItem              optSSCGDitherRange;

    private OptionItem              optSSCG1OSCFrequency;
    private OptionItem              optSSCG1Modulation;
    private OptionItem              optSSCG1ModulationFrequency;
    private OptionItem              optSSCG1DitherRange;

    private OptionItem              optEXTCLK0OUsed;
    private OptionItem              optEXTCLK0ODivider;

    private OptionItem              optEXTCLK1OUsed;
    private OptionItem              optEXTCLK1ODivider;

    private OptionItem              optHSIntOSCDivide20ForCLKEMG;
    private OptionItem              optHSIntOSCDivide20ForCLKATAUJ;
    private OptionItem              optMainOSCDivide16ForCLKARTCA;

    private OptionItem              optHSIntOSCDivide20ForCLKAADC;
    private OptionItem              optHSIntOSCDivide20ForEXTCLK0O;
    private OptionItem              optHSIntOSCDivide20ForEXTCLK1O;

    private OptionItem              optCLKHVIOSCOutput;
    private OptionItem              optCLKLSIOSCOutput;

    private OptionItem              optCLKHSIOSCOutput;
    private OptionItem              optCLKIOSCOutput;
    private OptionItem              optCLKEMGOutput;

    private OptionItem              optCLKMOSCOutput;
    private OptionItem              optCLKCPUOutput;
    private OptionItem              optCLKSBUSOutput;

    private OptionItem              optCLKHBUSOutput;
    private OptionItem              optCLKUHSBOutput;
    private OptionItem              optCLKHSBOutput;
    private OptionItem              optCLKLSBOutput;

    private OptionItem              optCLKDFPOutput;
    private OptionItem              optCLKDFPDIV2Output;
    private OptionItem              optCLKALPSOutput;

    private OptionItem              optCLKAWDTBAOutput;
    private OptionItem              optCLKATAUJOutput;
    private OptionItem              optCLKARTCAOutput;
    private OptionItem              optCLKAADCOutput;
    private OptionItem              optEXTCLK0OOutput;
    private OptionItem              optEXTCLK1OOutput;

    private OptionItem              optCLKMSPIOutput;
    private OptionItem              optCLKRLIN3Output;
    private OptionItem              optCLKRLIN3CH23Output;
    private OptionItem              optCLKWDTBOutput;
    private OptionItem              optCLKCANFDCOutput;
    private OptionItem              optCLKCANFDXINOutput;
    private OptionItem              optCLKGTMOutput;
    private OptionItem              optCLKECMCNTOutput;
    private OptionItem              optCLKCCPUOutput;
    private OptionItem              optCLKCSBUSOutput;
    private OptionItem              optCLKCHBUSOutput;
    private OptionItem              optCLKCUHSBOutput;
    private OptionItem              optCLKCSHSBOutput;
    private OptionItem              optCLKCHSBOutput;
    private OptionItem              optCLKCLSBOutput;
    private OptionItem              optDCKZ;

    private OptionItem              optCLKSSCG1OSwitcher;
    private OptionItem              optCLKSYSSSCG1Switcher;

    private OptionItem              optSSCGSettingSwitcher;
    private OptionItem              optPLLSettingSwitcher;

    private OptionItem              optCLKEMGSwitcher;
    private OptionItem              optCLKIOSCSwitcher;

    private OptionItem              optLSIntOSCDividerForCLKAWDTBA;
    private OptionItem              optCLKATAUJSwitcher;
    private OptionItem              optCLKARTCASwitcher;
    private OptionItem              optCLKAADCSwitcher;
    private OptionItem              optEXTCLK0OSwitcher;
    private OptionItem              optEXTCLK1OSwitcher;
    private OptionItem              optCLKMSPISwitcher;
    private OptionItem              optMainOSCDividerForCLKRLIN3;
    private OptionItem              optCLKRLIN3Switcher;
    private OptionItem              optMainOSCDividerForCLKRLIN3CH23;
    private OptionItem              optCLKRLIN3CH23Switcher;
    private OptionItem              optCLKGTMSwitcher;
    private OptionItem              optCLKCHSBDividerForCLKCANFDC;
    private OptionItem              optMainOSCDividerForCLKCANFDXIN;
    private OptionItem              optCLKCANFDCSwitcher;
    private OptionItem              optCLKCANFDXINSwitcher;
    
    private OptionItem              optHSIntOSCDividerForCLKWDTB;

    /**
     * The line manager can be null until it is assigned. Code that uses it checks for null first.
     */
    private Set<IControlBinding>    controlBindings;
    /**
     * Read by RadioSelectionListener on every radio change. When it is null, those changes have no
     * visible effect.
     */
    private ILineInfoManager        lineInfoManager;
    

    /**
     * Writes a radio-group selection into its option item. The group's exit and enter handlers are
     * run around the update so the group's hover handling is replayed against the new selection.
     */
    private class ToggleGroupSelectListener implements ChangeListener<Toggle> {

        private Group group;
        private OptionItem optionItem;

        public ToggleGroupSelectListener(Group group, OptionItem optionItem) {
            this.group = group;
            this.optionItem = optionItem;
        }

        @Override
        public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) {
            // A null new toggle means the group was cleared. The option item keeps its last
            // selection rather than being set to nothing.
            if (newValue == null) {
                return;
            }

            // Reads the group's current selection instead of using newValue directly. The cast
            // means every toggle in a watched group must be a RadioButton, or this throws
            // ClassCastException.
            RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();
            // Both handlers are called with a null MouseEvent, so any handler set on the group
            // must cope with a null event.
            EventHandler<? super MouseEvent> mouseExited = group.getOnMouseExited();
            if (mouseExited != null) {
                mouseExited.handle(null);
            }
            // Update model
            optionItem.setSelection(newButton.getId());
            EventHandler<? super MouseEvent> mouseEntered = group.getOnMouseEntered();
            if (mouseEntered != null) {
                mouseEntered.handle(null);
            }
        }
    }

    /**
     * Re-highlights the lines of one group whenever a watched boolean changes. Old and new values
     * are ignored, so a deselect triggers the same redraw as a select. Switching inside a toggle
     * group can therefore run it twice.
     */
    private class RadioSelectionListener implements ChangeListener<Boolean> {

        private String  groupId;

        public RadioSelectionListener(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            // The line manager can still be unset when a listener fires. In that case the change
            // is dropped, not deferred.
            if (lineInfoManager == null) {
                return;
            }
            // All lines are reset before the group's lines are highlighted. Without the reset,
            // highlights from a previously chosen group could stay lit alongside the new ones.
            lineInfoManager.setAllLinesDefault();
            lineInfoManager.setRelatedLinesHighLight(groupId);
        }
    }

    @Override
    protected void refreshOutPutValue() {
    }

    @Override
    protected void initializOptions() {
    }

    @Override
    public double getOutPutFrequency() {
        return 0;
    }

    @Override
    public void generateReport(SectionItem sectionItem) {
    }
    
    /**
     * Maps standby-status item ids to display labels, in the order the items are listed. Ids other
     * than "continueOperation" and "stopOperation" get no entry. A duplicate id keeps its first
     * position and the label is simply put again.
     */
    private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
        // A missing option yields an immutable empty map. Callers must not add to the result
        // without checking, because only the non-empty path returns a mutable LinkedHashMap.
        if (optStandbyStatus == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optStandbyStatus.getItems()) {
            String id = item.getId();
            // Skipping null ids is required: the string switch below would throw
            // NullPointerException on a null id.
            if (id == null) {
                continue;
            }

            // Switches on item.getId() again. It is the same value as id, already known to be
            // non-null.
            switch (item.getId()) {
                case "continueOperation":
                    resourceMap.put(id, Messages.RH850U2BController_continuesOperation);
                    break;
                case "stopOperation":
                    resourceMap.put(id, Messages.RH850U2BController_stopOperation);
                    break;
                default:
                    break;
            }
        }
        return resourceMap;
    }
    
    /**
     * Maps main-oscillator input-source item ids to display labels. Only "EXCLKMode" and "OSCMode"
     * are recognised; any other id is left out of the map.
     */
    private Map<String, String> getMainOSCClockSourceResource() {
        // Returns an immutable empty map when the option is absent, as the other resource builders
        // do.
        if (optMainOSCInputClockSource == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optMainOSCInputClockSource.getItems()) {
            String id = item.getId();
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
                case "EXCLKMode":
                    resourceMap.put(id, Messages.RH850U2BController_exclkMode);
                    break;
                case "OSCMode":
                    resourceMap.put(id, Messages.RH850U2BController_oscMode);
                    break;
                default:
                    break;
            }
        }
        return resourceMap;
    }
    
    /**
     * Maps main-oscillator frequency item ids to the number shown for them. For example,
     * "mainOSCFrequency25" becomes "25". Ids not listed here are omitted, so a new frequency item
     * needs its own case to appear.
     */
    private Map<String, String> getMainOSCFrequencyResource() {
        if (optMainOSCFrequency == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        // Iteration follows the option's item order, and the LinkedHashMap preserves it for
        // display.
        for (Options.Option.Item item : optMainOSCFrequency.getItems()) {
            String id = item.getId();
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
                case "mainOSCFrequency16":
                    resourceMap.put(id, "16");
                    break;
                case "mainOSCFrequency20":
                    resourceMap.put(id, "20");
                    break;
                case "mainOSCFrequency24":
                    resourceMap.put(id, "24");
                    break;
                case "mainOSCFrequency25":
                    resourceMap.put(id, "25");
                    break;
                case "mainOSCFrequency40":
                    resourceMap.put(id, "40");
                    break;

                default:
                    break;
            }
        }
        return resourceMap;
    }
    
    /**
     * Maps CPU frequency item ids to their displayed number. For example, "CPUFrequency320"
     * becomes "320". Only the three ids below are recognised.
     */
    private Map<String, String> getCPUFrequencyResource() {
        if (optCPUFrequency == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        // Entries keep the option's item order. An item whose id has no case here is silently
        // dropped.
        for (Options.Option.Item item : optCPUFrequency.getItems()) {
            String id = item.getId();
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
                case "CPUFrequency240":
                    resourceMap.put(id, "240");
                    break;
                case "CPUFrequency320":
                    resourceMap.put(id, "320");
                    break;
                case "CPUFrequency400":
                    resourceMap.put(id, "400");
                    break;

                default:
                    break;
            }
        }
        return resourceMap;
    }
    
}
