/*
 * Drives one clock-tree diagram page. Each node injected from FXML is paired with an option item
 * that the option service returns for the node's own fx:id (or its group's), and each pairing is
 * wrapped in a binding object held in one set. initialUi builds those bindings first, then sets
 * the label texts, registers the diagram lines with a line manager and installs hover handlers, so
 * the manager exists before the handlers that read it are attached. Radio switchers push the
 * selected button's id into their option item and re-highlight their group's lines. dispose later
 * disconnects every stored binding.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;

import java.util.Collection;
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
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2b.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.binding.SSCG1SettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK1ODividerErrorMessageProvider;
import java.util.HashSet;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.event.Event;
import com.velrator.smc.tools.clocks.line.LineInfoManager;
import javafx.scene.control.ToggleGroup;

/**
 * initialUi and dispose override hooks of AbstractDeviceBaseController, and the base class decides
 * when they run. optionService, used throughout but not declared here, is inherited from that base
 * class. Each option lookup here uses a node's fx:id as the key, so renaming an fx:id in the FXML
 * without renaming the option id leaves that option null and silently skips its binding.
 */
public class RH850U2B24Controller extends AbstractDeviceBaseController {

    /**
     * Diagram wires, injected by FXMLLoader when a field name matches an fx:id. Straight segments
     * are declared as Line and bent ones as Polyline, but collectLineInfos hands both kinds to the
     * same addLine call. A name reads source to destination, and a middle "To" part names an
     * intermediate tap, such as CLKCLSB on the way to the CLKAADC switcher.
     */
    @FXML
    private Polyline                linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;
    @FXML
    private Line                    linePLLSettingToPLLSettingSwitcher;

    /**
     * Wires leaving LSIntOSC and the CLKEMG switcher. They are registered in collectLineInfos and
     * are then highlighted or reset only through the line manager, never touched directly by this
     * class.
     */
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

    /**
     * Wires leaving HSIntOSC, including the path through its divide-by-20 block into the CLKEMG
     * switcher and the CLKIOSC switcher output. Like the other wire fields, they are only passed
     * to the line manager.
     */
    @FXML
    private Line                    lineHSIntOSCToCLKHSIOSC;
    @FXML
    private Polyline                lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;
    @FXML
    private Line                    lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;
    @FXML
    private Line                    lineCLKIOSCSwitcherToCLKIOSC;

    /**
     * Wires from LSIntOSC to the switchers and dividers it can feed. The CLKAWDTBA, CLKATAUJ and
     * CLKARTCA taps are registered in a separate block near the end of collectLineInfos.
     */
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

    /**
     * Wires of the CLKA outputs and of the CLKEMG switcher fan-out to the peripheral clock
     * switchers. Each is registered once with the line manager in collectLineInfos.
     */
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

    /**
     * Wires leaving MainOSC, directly or through its fixed dividers and selectable dividers,
     * toward CLKMOSC, the switchers and the PLL and SSCG settings blocks.
     */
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
    /**
     * Taps of the CLKCHSB output of the PLL setting switcher toward the switchers and the CANFDC
     * divider that can select it.
     */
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
       
    /**
     * Final segments from the CLKARTCA and CLKAADC switchers and their fixed dividers to the
     * output clocks.
     */
    @FXML
    private Line                    lineCLKARTCASwitcherToCLKARTCA;
    @FXML
    private Line                    lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher;

    @FXML
    private Line                    lineCLKAADCSwitcherToCLKAADC;
    @FXML
    private Line                    lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher;

    /**
     * EXTCLK0O and EXTCLK1O each form a chain of fixed divider, then switcher, then control block,
     * then output, and all three segments of each chain are registered with the manager.
     */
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

    /**
     * Final segments of the peripheral clock paths (MSPI, RLIN3, RLIN3CH23, GTM, CANFDC, CANFDXIN)
     * from their dividers and switchers to the outputs.
     */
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
    
    /**
     * Option items cached by initialUi. Each is fetched with the fx:id of its control or group and
     * stays null when the option service has no such id, in which case the guarded block that
     * would bind it is skipped. Apart from initialUi, the resource helpers and the switcher
     * listeners read these fields.
     */
    private OptionItem              optHVIntOSCFrequency;
    private OptionItem              optLSIntOSCFrequency;

    /**
     * Frequency and standby options of HSIntOSC. The standby option supplies both the combo's
     * items and the map passed to getStopRequestResource.
     */
    private OptionItem              optHSIntOSCFrequency;
    private OptionItem              optHSIntOSCStandbyStatus;

    /**
     * getMainOSCClockSourceResource and getMainOSCFrequencyResource read these two fields directly
     * rather than taking a parameter, so they return an empty map until initialUi has assigned
     * them.
     */
    private OptionItem              optMainOSCInputClockSource;
    private OptionItem              optMainOSCFrequency;
    private OptionItem              optMainOSCStandbyStatus;

    private OptionItem              optPLLOSCStandbyStatus;

    /**
     * Read by getCPUFrequencyResource. It is bound to the CPU frequency combo together with an
     * error image and a Messages text.
     */
    private OptionItem              optCPUFrequency;

    /**
     * SSCG settings options: a read-only frequency, a modulation checkbox, a modulation frequency
     * combo and a dither range combo. The four SSCG1 fields below follow the same layout for the
     * second block.
     */
    private OptionItem              optSSCGOSCFrequency;
    private OptionItem              optSSCGModulation;
    private OptionItem              optSSCGModulationFrequency;
    private OptionItem              optSSCGDitherRange;

    private OptionItem              optSSCG1OSCFrequency;
    private OptionItem              optSSCG1Modulation;
    private OptionItem              optSSCG1ModulationFrequency;
    private OptionItem              optSSCG1DitherRange;

    /**
     * The EXTCLK0O and EXTCLK1O "used" checkboxes and editable divider text fields. Each divider
     * option also gets an error message provider built from the option service.
     */
    private OptionItem              optEXTCLK0OUsed;
    private OptionItem              optEXTCLK0ODivider;

    private OptionItem              optEXTCLK1OUsed;
    private OptionItem              optEXTCLK1ODivider;

    /**
     * Read-only outputs of the fixed divider blocks. Each is keyed by its group's fx:id, not by
     * the text field inside it.
     */
    private OptionItem              optHSIntOSCDivide20ForCLKEMG;
    private OptionItem              optHSIntOSCDivide20ForCLKATAUJ;
    private OptionItem              optMainOSCDivide16ForCLKARTCA;

    private OptionItem              optHSIntOSCDivide20ForCLKAADC;
    private OptionItem              optHSIntOSCDivide20ForEXTCLK0O;
    private OptionItem              optHSIntOSCDivide20ForEXTCLK1O;

    /**
     * Output clock options, each keyed by its diagram group's fx:id. Each one drives both an
     * enable binding for the label and a read-only text binding.
     */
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
    /**
     * Looked up with grpDCKZ's fx:id and bound like the output clocks: a label enable binding plus
     * a read-only text.
     */
    private OptionItem              optDCKZ;

    /**
     * Radio-switcher options. ToggleGroupSelectListener writes into them each time the toggle
     * group's selection changes to a non-null toggle.
     */
    private OptionItem              optCLKSSCG1OSwitcher;
    private OptionItem              optCLKSYSSSCG1Switcher;

    private OptionItem              optSSCGSettingSwitcher;
    private OptionItem              optPLLSettingSwitcher;

    private OptionItem              optCLKEMGSwitcher;
    private OptionItem              optCLKIOSCSwitcher;

    /**
     * The divider options here are bound to combos built from getDividerResource. They get no
     * toggle listener, because only radio groups need one.
     */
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
     * Every binding created by initialUi. dispose walks this set to disconnect them. Because it is
     * a HashSet, the disconnect order is not the order of creation.
     */
    private Set<IControlBinding>    controlBindings;
    /**
     * Null until collectLineInfos runs near the end of initialUi. Every listener and handler that
     * uses it checks for null first, because toggle listeners are attached earlier in initialUi
     * than the manager is created.
     */
    private ILineInfoManager        lineInfoManager;

    // Further nodes of the diagram, injected by FXMLLoader by fx:id.
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKEMG;
    /**
     * Text fields inside the fixed divider groups. Their options are fetched with the enclosing
     * group's fx:id.
     */
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKATAUJ;
    /**
     * This group's fx:id keys the option for the divide-by-16 text, and the group also receives
     * hover handlers in addUIListener.
     */
    @FXML
    private Group grpMainOSCDivide16ForCLKARTCA;
    @FXML
    private TextField txtMainOSCDivide16ForCLKARTCA;
    @FXML
    private Group grpHSIntOSCDivide20ForCLKAADC;
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKAADC;
    @FXML
    private Group grpHSIntOSCDivide20ForEXTCLK0O;
    @FXML
    private TextField txtHSIntOSCDivide20ForEXTCLK0O;
    @FXML
    private Group grpHSIntOSCDivide20ForEXTCLK1O;
    @FXML
    private TextField txtHSIntOSCDivide20ForEXTCLK1O;
    /**
     * Label and text pairs of the output clocks. Each label gets an enable binding and each text
     * gets a read-only binding against the option of the enclosing group.
     */
    @FXML
    private Label lblCLKAWDTBA;
    @FXML
    private TextField txtCLKAWDTBA;
    @FXML
    private Label lblCLKATAUJ;
    @FXML
    private TextField txtCLKATAUJ;
    @FXML
    private Label lblCLKARTCA;
    @FXML
    private TextField txtCLKARTCA;
    @FXML
    private Label lblCLKAADC;
    @FXML
    private TextField txtCLKAADC;
    @FXML
    private Label lblEXTCLK0O;
    @FXML
    private TextField txtEXTCLK0O;
    /**
     * Unit label for EXTCLK0O. It is bound twice: once for enablement against the output option
     * and once for its text via LabelClockUnitTextBindingToClockScale.
     */
    @FXML
    private Label lblEXTCLK0OUnit;
    @FXML
    private Label lblEXTCLK1O;
    @FXML
    private TextField txtEXTCLK1O;
    @FXML
    private Label lblEXTCLK1OUnit;
    @FXML
    private Label lblCLKMSPI;
    @FXML
    private TextField txtCLKMSPI;
    @FXML
    private Label lblCLKRLIN3;
    @FXML
    private TextField txtCLKRLIN3;
    @FXML
    private Label lblCLKRLIN3CH23;
    @FXML
    private TextField txtCLKRLIN3CH23;
    @FXML
    private Label lblCLKWDTB;
    @FXML
    private TextField txtCLKWDTB;
    @FXML
    private Label lblCLKCANFDC;
    @FXML
    private TextField txtCLKCANFDC;
    @FXML
    private Label lblCLKCANFDXIN;
    @FXML
    private TextField txtCLKCANFDXIN;
    @FXML
    private Label lblCLKGTM;
    @FXML
    private TextField txtCLKGTM;
    @FXML
    private Label lblCLKECMCNT;
    @FXML
    private TextField txtCLKECMCNT;
    @FXML
    private Label lblCLKCCPU;
    @FXML
    private TextField txtCLKCCPU;
    @FXML
    private Label lblCLKCSBUS;
    @FXML
    private TextField txtCLKCSBUS;
    @FXML
    private Label lblCLKCHBUS;
    @FXML
    private TextField txtCLKCHBUS;
    @FXML
    private Label lblCLKCUHSB;
    @FXML
    private TextField txtCLKCUHSB;
    @FXML
    private Label lblCLKCSHSB;
    @FXML
    private TextField txtCLKCSHSB;
    @FXML
    private Label lblCLKCHSB;
    @FXML
    private TextField txtCLKCHSB;
    @FXML
    private Label lblCLKCLSB;
    @FXML
    private TextField txtCLKCLSB;
    @FXML
    private Label lblDCKZ;
    @FXML
    private TextField txtDCKZ;
    /**
     * Toggle groups of the radio switchers. Each gets a ToggleGroupSelectListener in initialUi,
     * but only when the matching option exists.
     */
    @FXML
    private ToggleGroup toggleGrpCLKSSCG1OSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKSYSSSCG1Switcher;
    @FXML
    private ToggleGroup toggleGrpSSCGSettingSwitcher;
    @FXML
    private ToggleGroup toggleGrpPLLSettingSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKEMGSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKIOSCSwitcher;
    /**
     * Divider combos bound through getDividerResource. For each, the option is looked up with the
     * enclosing group's fx:id, not the combo's.
     */
    @FXML
    private ComboBox<String> cmbLSIntOSCDividerForCLKAWDTBA;
    @FXML
    private ToggleGroup toggleGrpCLKATAUJSwitcher;
    @FXML
    private RadioButton rdoCLKARTCASwitcherCLKMOSC;
    @FXML
    private ToggleGroup toggleGrpCLKARTCASwitcher;
    @FXML
    private RadioButton rdoCLKAADCSwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKAADCSwitcherHSIntOSC;
    @FXML
    private RadioButton rdoCLKAADCSwitcherMainOSC;
    @FXML
    private RadioButton rdoCLKAADCSwitcherCLKCLSB;
    @FXML
    private ToggleGroup toggleGrpCLKAADCSwitcher;
    @FXML
    private Group grpEXTCLK0OSwitcher;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKMOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKHSIOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKHSB;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKCHSB;
    @FXML
    private ToggleGroup toggleGrpEXTCLK0OSwitcher;
    @FXML
    private Group grpEXTCLK1OSwitcher;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKMOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKHSIOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKHSB;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKCHSB;
    @FXML
    private ToggleGroup toggleGrpEXTCLK1OSwitcher;
    @FXML
    private Group grpCLKMSPISwitcher;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKMOSC;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKCHSB;
    @FXML
    private ToggleGroup toggleGrpCLKMSPISwitcher;
    @FXML
    private Group grpMainOSCDividerForCLKRLIN3;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
    @FXML
    private Group grpCLKRLIN3Switcher;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKCHSB;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKMOSC;
    @FXML
    private ToggleGroup toggleGrpCLKRLIN3Switcher;
    @FXML
    private Group grpMainOSCDividerForCLKRLIN3CH23;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
    @FXML
    private Group grpCLKRLIN3CH23Switcher;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKCHBUS;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKMOSC;
    @FXML
    private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
    @FXML
    private Group grpCLKGTMSwitcher;
    @FXML
    private RadioButton rdoCLKGTMSwitcherCLKCUHSB;
    @FXML
    private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
    @FXML
    private ToggleGroup toggleGrpCLKGTMSwitcher;
    @FXML
    private Group grpCLKCHSBDividerForCLKCANFDC;
    @FXML
    private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
    /**
     * This group's fx:id, spelled as it stands, is the key used to fetch
     * optMainOSCDividerForCLKCANFDXIN. The combo's own id is not used for the lookup.
     */
    @FXML
    private Group grpMainOSCividerForCLKCANFDXIN;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;
    @FXML
    private Group grpCLKCANFDCSwitcher;
    @FXML
    private RadioButton rdoCLKCANFDCSwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKCANFDCSwitcherCLKCHSB;
    @FXML
    private ToggleGroup toggleGrpCLKCANFDCSwitcher;
    @FXML
    private Group grpCLKCANFDXINSwitcher;
    @FXML
    private RadioButton rdoCLKCANFDXINSwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKCANFDXINSwitcherCLKMOSC;
    @FXML
    private ToggleGroup toggleGrpCLKCANFDXINSwitcher;
    @FXML
    private Group grpHSIntOSCDividerForCLKWDTB;
    @FXML
    private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
    /**
     * Static captions filled by initGUIText from Messages constants. No binding touches them.
     */
    @FXML
    private Label lblHVIntOSC;
    @FXML
    private Label lblHVIntOSCFrequency;
    @FXML
    private Label lblLSIntOSC;
    @FXML
    private Label lblLSIntOSCFrequency;
    @FXML
    private Label lblHSIntOSC;
    @FXML
    private Label lblHSIntOSCFrequency;
    @FXML
    private Label lblHSIntOSCStopRequest;
    @FXML
    private Label lblMainOSC;
    @FXML
    private Label lblMainOSCInputClock;
    @FXML
    private Label lblMainOSCFrequency;
    @FXML
    private Label lblMainOSCStopRequest;
    @FXML
    private Label lblPLLSetting;
    @FXML
    private Label lblPLLSettingStopRequest;
    @FXML
    private Label lblCPUSetting;
    @FXML
    private Label lblCPUSettingFrequency;
    @FXML
    private Label lblSSCGSetting;
    @FXML
    private Label lblSSCGSettingFrequency;
    @FXML
    private Label lblSSCG1Setting;
    @FXML
    private Label lblSSCG1SettingFrequency;
    /**
     * Info and select-signal labels, given their text in initGUIText.
     */
    @FXML
    private Label lblMainOSCInfo;
    @FXML
    private Label lblCPUSettingInfo;
    @FXML
    private Label lblSSCG1SettingInfo;
    @FXML
    private Label lblCLKSSCG1OSwitcherInfo;
    @FXML
    private Label lblCLKGTMSwitcherInfo;
    @FXML
    private Label lblCLKIOSCSelectSignal;
    @FXML
    private Label lblCLKEMGSelectSignal;
    /**
     * Wires of the SSCG, SSCG1 and PLL setting outputs. They are registered at the start of
     * collectLineInfos.
     */
    @FXML
    private Line lineHVIntOSCToCLKHVIOSC;
    @FXML
    private Line lineSSCG1SettingToCLKSSCG1OSwitcher;
    @FXML
    private Polyline lineCLKSYSSSCG1SwitcherToCLKDFPDIV2;
    @FXML
    private Polyline lineCLKSYSSSCG1SwitcherToCLKDFP;
    @FXML
    private Line lineCLKSSCG1OSwitcherToCLKSYSSSCG1Switcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKCPU;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKSBUS;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHBUS;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKUHSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKLSB;
    @FXML
    private Line lineSSCGSettingToSSCGSettingSwitcher;
    @FXML
    private Polyline lineSSCGSettingToCLKSSCG1OSwitcher;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCCPU;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCSBUS;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHBUS;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;
    @FXML
    private Line linePLLSettingSwitcherToCLKCUHSB;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCSHSB;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHSB;
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCLSB;

    

    /**
     * Bridges a radio toggle group to its option item and to the hover highlighting of the
     * switcher group. On each change it replays the group's exit handler, stores the new selection
     * in the option, and then replays the enter handler, so the lines are reset while the option
     * still holds the old selection and highlighted once it holds the new one.
     */
    private class ToggleGroupSelectListener implements ChangeListener<Toggle> {

        /**
         * The switcher group whose mouse handlers are replayed. Those handlers are installed
         * later, by addUIListener, so until then they are null and are skipped.
         */
        private Group group;
        private OptionItem optionItem;

        public ToggleGroupSelectListener(Group group, OptionItem optionItem) {
            this.group = group;
            this.optionItem = optionItem;
        }

        @Override
        public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) {
            // A null new toggle means the group has no selection, for example after it is cleared.
            // Returning here avoids dereferencing null and leaves the option at its previous
            // selection.
            if (newValue == null) {
                return;
            }

            // Reads the selection back from the toggle's own group instead of using newValue. The
            // cast requires every toggle in the group to be a RadioButton, or it throws
            // ClassCastException.
            RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();
            // The exit handler is called with a null event. The handlers installed by
            // addUIListener ignore their argument, so this works; a handler that read the event
            // would fail here.
            EventHandler<? super MouseEvent> mouseExited = group.getOnMouseExited();
            if (mouseExited != null) {
                mouseExited.handle(null);
            }
            // Update model
            optionItem.setSelection(newButton.getId());
            // The enter handler runs only after setSelection, so the highlight is asked for once
            // the option already holds the new choice.
            EventHandler<? super MouseEvent> mouseEntered = group.getOnMouseEntered();
            if (mouseEntered != null) {
                mouseEntered.handle(null);
            }
        }
    }

    /**
     * Re-highlights one switcher group's lines whenever any of its radios changes selected state.
     * A switch from button A to button B fires twice, once for A turning false and once for B
     * turning true; both calls do the same reset and highlight, so the result is the same either
     * way.
     */
    private class RadioSelectionListener implements ChangeListener<Boolean> {

        private String  groupId;

        public RadioSelectionListener(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            // addUIListener attaches these listeners after collectLineInfos has created the
            // manager. The check makes the listener a no-op if it is ever attached or fired before
            // that.
            if (lineInfoManager == null) {
                return;
            }
            // Clearing all lines first removes highlights left by other groups, which
            // MouseEnteredEventHandler alone would not do.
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
     * Builds the item-id to display-text map for a standby combo. It takes the option as a
     * parameter because the HSIntOSC, MainOSC and PLL stop-request options share the same item
     * ids. A null option gives the immutable empty map. The LinkedHashMap keeps the getItems
     * order, so items continueOperation, stopOperation and some third id yield two entries in that
     * order.
     */
    private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
        if (optStandbyStatus == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optStandbyStatus.getItems()) {
            String id = item.getId();
            // The null check must come before the switch, because switching on a null String
            // throws NullPointerException.
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
                case "continueOperation":
                    resourceMap.put(id, Messages.RH850U2BController_continuesOperation);
                    break;
                case "stopOperation":
                    resourceMap.put(id, Messages.RH850U2BController_stopOperation);
                    break;
                // Ids without a case are left out of the map rather than mapped to a placeholder.
                default:
                    break;
            }
        }
        return resourceMap;
    }
    
    /**
     * Uses the optMainOSCInputClockSource field, so it depends on initialUi having assigned that
     * field. initialUi calls it right after the assignment and inside that field's null check, so
     * from there the empty-map branch is not reached.
     */
    private Map<String, String> getMainOSCClockSourceResource() {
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
     * Maps the MainOSC frequency item ids to bare numeric text with no unit. For example, item
     * mainOSCFrequency25 becomes entry mainOSCFrequency25 mapped to "25", and any id outside the
     * five cases is dropped. It reads the optMainOSCFrequency field, which initialUi assigns just
     * before calling it.
     */
    private Map<String, String> getMainOSCFrequencyResource() {
        if (optMainOSCFrequency == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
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
     * Maps the CPU frequency item ids to bare numeric text; for example, CPUFrequency320 maps to
     * "320". The result, together with an error image and a Messages text, goes to the CPU combo
     * binding.
     */
    private Map<String, String> getCPUFrequencyResource() {
        if (optCPUFrequency == null) {
            return Collections.emptyMap();
        }

        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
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

	
	/**
	 * Shared by the SSCG and SSCG1 modulation frequency combos; each passes its own option. Every
	 * matched id gets fixed display text, for example ModulationFrequency16_24_1 maps to "24.1"
	 * and ModulationFrequency12_5_39 maps to "39.0". A null option gives the immutable empty map.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem option) {
		
		if(option == null) {
			return Collections.emptyMap();
		}
		
		// value is declared once outside the loop and overwritten by each matched case. Only a
		// matched case reaches the put, because the default branch continues, so an unknown id
		// never stores a value left over from an earlier item.
		String value = "";
		Map<String, String> modulationFrequencyResource = new LinkedHashMap<>();
		Collection<Options.Option.Item> items = option.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			if (id == null) {
				continue;
			}
			
			// Several ids share one text: ModulationFrequency20_20, 12_20, 16_20 and 8_20 all give
			// "20.0". The map is keyed by id, so these entries stay distinct.
			switch (item.getId()) {
			case "ModulationFrequency20_20":
				value = "20.0";
				break;
			case "ModulationFrequency12_20":
                value = "20.0";
                break;
			case "ModulationFrequency16_20":
                value = "20.0";
                break;
			case "ModulationFrequency20_25":
                value = "25.0";
                break;
			case "ModulationFrequency12_25":
                value = "25.0";
                break;
			case "ModulationFrequency12_30":
                value = "30.0";
                break;
			case "ModulationFrequency16_24_1":
                value = "24.1";
                break;
			case "ModulationFrequency8_20":
                value = "20.0";
                break;
			case "ModulationFrequency8_25":
                value = "25.0";
                break;
			case "ModulationFrequency8_40":
                value = "40.0";
                break;
			case "ModulationFrequency8_50":
                value = "50.0";
                break;
			case "ModulationFrequency20_50":
                value = "50.0";
                break;
			case "ModulationFrequency20_30_1":
                value = "30.1";
                break;
			case "ModulationFrequency12_48_4":
                value = "48.4";
                break;
			case "ModulationFrequency12_60":
                value = "60.0";
                break;
			case "ModulationFrequency16_50":
                value = "50.0";
                break;
			case "ModulationFrequency16_40":
                value = "40.0";
                break;
			case "ModulationFrequency12_50":
                value = "50.0";
                break;
			case "ModulationFrequency12_5_24_8":
                value = "24.8";
                break;
			case "ModulationFrequency12_22_4":
                value = "22.4";
                break;
			case "ModulationFrequency12_23_8":
                value = "23.8";
                break;
			case "ModulationFrequency12_5_41_1":
                value = "41.1";
                break;
			case "ModulationFrequency12_51_7":
                value = "51.7";
                break;
			case "ModulationFrequency16_29_9":
                value = "29.9";
                break;
			case "ModulationFrequency20_33_3":
				value = "33.3";
                break;
			case "ModulationFrequency16_47_6":
				value = "47.6";
                break;
			case "ModulationFrequency16_52_6":
                value = "52.6";
                break;
			case "ModulationFrequency16_55_6":
                value = "55.6";
                break;
			case "ModulationFrequency16_60_6":
                value = "60.6";
                break;
			case "ModulationFrequency16_46_5":
                value = "46.5";
                break;
			case "ModulationFrequency16_33_3":
                value = "33.3";
                break;
			case "ModulationFrequency16_31_7":
                value = "31.7";
                break;
			case "ModulationFrequency16_26_7":
                value = "26.7";
                break;
			case "ModulationFrequency8_45_5":
                value = "45.5";
                break;
			case "ModulationFrequency8_52_6":
                value = "52.6";
                break;
			case "ModulationFrequency8_58_8":
                value = "58.8";
                break;
			case "ModulationFrequency8_30_3":
                value = "30.3";
                break;
			case "ModulationFrequency8_32_3":
                value = "32.3";
                break;
			case "ModulationFrequency8_23_3":
                value = "23.3";
                break;
			case "ModulationFrequency8_23_8":
                value = "23.8";
                break;
			case "ModulationFrequency12_5_62_5":
                value = "62.5";
                break;
			case "ModulationFrequency8_34_5":
                value = "34.5";
                break;
			case "ModulationFrequency8_35_7":
                value = "35.7";
                break;
			case "ModulationFrequency8_33_3":
                value = "33.3";
                break;
			case "ModulationFrequency8_26_3":
			    value = "26.3";
		        break;
			case "ModulationFrequency8_27_8":
			    value = "27.8";
		        break;
			case "ModulationFrequency12_39_5":
				value = "39.5";
                break;
			case "ModulationFrequency20_39_7":
			    value = "39.7";
		        break;
			case "ModulationFrequency12_37_5":
                value = "37.5";
		        break;
			case "ModulationFrequency20_37_3":
                value = "37.3";
		        break;
			case "ModulationFrequency12_5_37_2":
            	value = "37.2";
                break;
			case "ModulationFrequency12_45_5":
            	value = "45.5";
                break;
			case "ModulationFrequency12_53_6":
            	value = "53.6";
                break;
			case "ModulationFrequency12_5_43_4":
            	value = "43.4";
                break;
			case "ModulationFrequency12_41_7":
            	value = "41.7";
                break;
			case "ModulationFrequency20_41_7":
            	value = "41.7";
                break;
			case "ModulationFrequency12_5_36_3":
            	value = "36.3";
                break;
			case "ModulationFrequency12_35_7":
            	value = "35.7";
                break;
			case "ModulationFrequency12_34_9":
            	value = "34.9";
                break;
			case "ModulationFrequency12_5_23_3":
            	value = "23.3";
                break;
			case "ModulationFrequency12_5_20_8":
            	value = "20.8";
                break;
			case "ModulationFrequency20_58_1":
            	value = "58.1";
                break;
			case "ModulationFrequency12_5_53_8":
            	value = "53.8";
                break;
			case "ModulationFrequency12_5_31_2":
            	value = "31.2";
                break;
			case "ModulationFrequency20_59_5":
				value = "59.5";
                break;
			case "ModulationFrequency12_5_47_3":
            	value = "47.3";
                break;
			case "ModulationFrequency12_5_50_4":
            	value = "50.4";
                break;
			case "ModulationFrequency12_5_55_8":
            	value = "55.8";
                break;
			case "ModulationFrequency12_5_39":
            	value = "39.0";
                break;
			case "ModulationFrequency12_5_26":
            	value = "26.0";
                break;
			case "ModulationFrequency12_5_52":
            	value = "52.0";
                break;
            default:
                // Unknown ids are left out of the map.
                continue;
		}
		
		// Reached only through a case branch. Replacing the default's continue with break would
		// store the previous item's text, or the empty string on the first item, under an unknown
		// id.
		modulationFrequencyResource.put(id, value);
		}
		
		return modulationFrequencyResource;
	}
	
	
	/**
	 * Get dither range resource.
	 */
	private Map<String, String> getDitherRangeResource(OptionItem option) {
		
		// Reads the dither range option from the parameter. While that option is
		// null, the result is the immutable empty map.
		if(option == null) {
			return Collections.emptyMap();
		}
		
		// Same loop shape as getModulationFrequencyResource: value carries over between
		// iterations, and only a matched case reaches the put.
		String value = "";
		Map<String, String> ditherRangeResource = new LinkedHashMap<>();
		Collection<Options.Option.Item> items = option.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			if (id == null) {
				continue;
			}
			
			// Maps each dither id to a negative percentage text. For example, DitherRange3 gives
			// "-3%"; DitherRange6 would not match and would be skipped.
			switch (item.getId()) {
			case "DitherRange1":
				value = "-1%";
				break;
			case "DitherRange2":
				value = "-2%";
				break;
			case "DitherRange3":
				value = "-3%";
				break;
			case "DitherRange4":
				value = "-4%";
				break;
			case "DitherRange5":
				value = "-5%";
                break;
            default:
                // Unknown ids are left out of the map.
                continue;
		}
		
		ditherRangeResource.put(id, value);
		}
		
		return ditherRangeResource;
	}
	
	/**
	 * Divider.
	 */
	private Map<String, String> getDividerResource(OptionItem option) {
		
		
		// Shared by the six divider combos in initialUi: CLKAWDTBA, CLKRLIN3, CLKRLIN3CH23,
		// CLKCANFDC, CLKCANFDXIN and CLKWDTB. A null option gives the immutable empty map.
		if(option == null) {
			return Collections.emptyMap();
		}
		String value = "";
		Map<String, String> dividerResource = new LinkedHashMap<>();
		Collection<Options.Option.Item> items = option.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			if (id == null) {
				continue;
			}
			
			// Each division id maps to a ratio text. For example, division1_128 gives "x1/128" and
			// noDivision gives "x1". Ids with no case, such as one for a divider not listed, are
			// left out.
			switch (item.getId()) {
			case "division1_640":
				value = "x1/640";
				break;
			case "division1_800":
                value = "x1/800";
                break;
			case "division1_20":
                value = "x1/20";
                break;
			case "division1_128":
                value = "x1/128";
                break;
			case "division1_8":
                value = "x1/8";
                break;
			case "division1_4":
                value = "x1/4";
                break;
			case "division1_2":
                value = "x1/2";
                break;
            case "noDivision":
                value = "x1";
                break;
        default:
            // Unknown ids are left out of the map.
            continue;
		}
		
		// Only a matched case reaches this put. The default's continue keeps the previous
		// iteration's value from being stored under an unknown id.
		dividerResource.put(id, value);
	}
	
	
		
	return dividerResource;
	}

    /**
     * The fx:ids of these three text fields key the oscillator frequency options, which are shown
     * through read-only bindings.
     */
    @FXML
    private TextField txtHVIntOSC;

    @FXML
    private TextField txtLSIntOSC;

    @FXML
    private TextField txtHSIntOSC;

    /**
     * Standby, clock source and frequency combos of the oscillators. Each combo's items get
     * display text from one of the resource helpers.
     */
    @FXML
    private ComboBox<String> cmbHSIntOSCStopRequest;

    @FXML
    private ComboBox<String> cmbMainOSCInputClock;

    @FXML
    private ComboBox<String> cmbMainOSC;

    @FXML
    private ComboBox<String> cmbMainOSCStopRequest;

    /**
     * Handed to PLLSettingGrpEnableBinding along with the whole option service, and later given
     * hover handlers.
     */
    @FXML
    private Group grpPLLSetting;

    @FXML
    private ComboBox<String> cmbPLLSettingStopRequest;

    @FXML
    private ComboBox<String> cmbCPUSettingFrequency;

    /**
     * Passed, along with a Messages text, to the CPU combo binding. The SSCG and SSCG1 modulation
     * frequency combos get the same treatment with their own error images.
     */
    @FXML
    private ImageView imgCPUFrequencyError;

    @FXML
    private Group grpSSCGSetting;

    /**
     * Bound to the "enable" item of the SSCG modulation option. Its caption is set in initGUIText.
     */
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
    private ImageView imgSSCGModulationFreError;

    @FXML
    private ComboBox<String> cmbSSCGSettingModulationDitheredRange;

    @FXML
    private Group grpSSCG1Setting;

    @FXML
    private CheckBox chkSSCG1SettingEnableModulation;

    @FXML
    private TextField txtSSCG1Setting;

    @FXML
    private Label lblSSCG1SettingModulationFrequency;

    @FXML
    private Label lblSSCG1SettingModulationDitheredRange;

    @FXML
    private ComboBox<String> cmbSSCG1SettingModulationFrequency;

    @FXML
    private ImageView imgSSCG1ModulationFreError;

    @FXML
    private ComboBox<String> cmbSSCG1SettingModulationDitheredRange;

    @FXML
    private CheckBox chkEXTCLK0OUsed;

    @FXML
    private Label lblEXTCLK0ODivider;

    /**
     * Unlike most text fields here, this one is bound with the editable TextBindingToOption,
     * together with an error image and EXTCLK0ODividerErrorMessageProvider.
     */
    @FXML
    private TextField txtEXTCLK0ODivider;

    @FXML
    private ImageView imgEXTCLK0ODividerError;

    @FXML
    private CheckBox chkEXTCLK1OUsed;

    @FXML
    private Label lblEXTCLK1ODivider;

    @FXML
    private TextField txtEXTCLK1ODivider;

    @FXML
    private ImageView imgEXTCLK1ODividerError;

    /**
     * Output clock groups: the group's fx:id is the option key and the target of the hover
     * handlers, while the label and text inside it are the bound controls.
     */
    @FXML
    private Group grpCLKHVIOSC;

    @FXML
    private Label lblCLKHVIOSC;

    @FXML
    private TextField txtCLKHVIOSC;

    @FXML
    private Group grpCLKLSIOSC;

    @FXML
    private Label lblCLKLSIOSC;

    @FXML
    private TextField txtCLKLSIOSC;

    @FXML
    private Group grpCLKHSIOSC;

    @FXML
    private Label lblCLKHSIOSC;

    @FXML
    private TextField txtCLKHSIOSC;

    @FXML
    private Group grpCLKIOSC;

    @FXML
    private Label lblCLKIOSC;

    @FXML
    private TextField txtCLKIOSC;

    @FXML
    private Group grpCLKEMG;

    @FXML
    private Label lblCLKEMG;

    @FXML
    private TextField txtCLKEMG;

    @FXML
    private Group grpCLKMOSC;

    @FXML
    private Label lblCLKMOSC;

    @FXML
    private TextField txtCLKMOSC;

    @FXML
    private Group grpCLKCPU;

    @FXML
    private Label lblCLKCPU;

    @FXML
    private TextField txtCLKCPU;

    @FXML
    private Group grpCLKSBUS;

    @FXML
    private Label lblCLKSBUS;

    @FXML
    private TextField txtCLKSBUS;

    @FXML
    private Group grpCLKHBUS;

    @FXML
    private Label lblCLKHBUS;

    @FXML
    private TextField txtCLKHBUS;

    @FXML
    private Group grpCLKUHSB;

    @FXML
    private Label lblCLKUHSB;

    @FXML
    private TextField txtCLKUHSB;

    @FXML
    private Group grpCLKHSB;

    @FXML
    private Label lblCLKHSB;

    @FXML
    private TextField txtCLKHSB;

    @FXML
    private Group grpCLKLSB;

    @FXML
    private Label lblCLKLSB;

    @FXML
    private TextField txtCLKLSB;

    @FXML
    private Group grpCLKDFP;

    @FXML
    private Label lblCLKDFP;

    @FXML
    private TextField txtCLKDFP;

    @FXML
    private Group grpCLKDFPDIV2;

    @FXML
    private Label lblCLKDFPDIV2;

    @FXML
    private TextField txtCLKDFPDIV2;

    @FXML
    private Group grpCLKALPS;

    @FXML
    private Label lblCLKALPS;

    @FXML
    private TextField txtCLKALPS;

    @FXML
    private Group grpCLKAWDTBA;

    @FXML
    private Group grpCLKATAUJ;

    /**
     * Binds each clock option item to its UI control and registers the
     * switcher toggle-group listeners.
     */
    @Override
    protected void initialUi() {
        // A new set is created on each call, so dispose only sees the bindings made by the latest
        // call.
        controlBindings = new HashSet<>();
        // The text field's fx:id is the option key. The option's default-selection item is cast to
        // DynamicItem and handed to the read-only binding, so that item must really be a
        // DynamicItem or the cast throws ClassCastException.
        optHVIntOSCFrequency = optionService.getOptionItem(txtHVIntOSC.getId());
        if (optHVIntOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHVIntOSCFrequency.getItem(optHVIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHVIntOSC, optHVIntOSCFrequency, txtDynamicItem));
        }

        optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
        if (optLSIntOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC, optLSIntOSCFrequency, txtDynamicItem));
        }

        optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
        if (optHSIntOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC, optHSIntOSCFrequency, txtDynamicItem));
        }

        // The stop-request combo gets its item texts from getStopRequestResource, called on the
        // same option; the MainOSC and PLL stop-request combos below do the same with their own
        // options.
        optHSIntOSCStandbyStatus = optionService.getOptionItem(cmbHSIntOSCStopRequest.getId());
        if (optHSIntOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbHSIntOSCStopRequest, optHSIntOSCStandbyStatus,
                    getStopRequestResource(optHSIntOSCStandbyStatus)));
        }

        // The input clock combo's item texts come from getMainOSCClockSourceResource, which reads
        // the field assigned on this same line.
        optMainOSCInputClockSource = optionService.getOptionItem(cmbMainOSCInputClock.getId());
        if (optMainOSCInputClockSource != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCInputClock, optMainOSCInputClockSource,
                    getMainOSCClockSourceResource()));
        }

        // Frequency combo for MainOSC. Its texts come from the field-based helper
        // getMainOSCFrequencyResource.
        optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
        if (optMainOSCFrequency != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency,
                    getMainOSCFrequencyResource()));
        }

        optMainOSCStandbyStatus = optionService.getOptionItem(cmbMainOSCStopRequest.getId());
        if (optMainOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCStopRequest, optMainOSCStandbyStatus,
                    getStopRequestResource(optMainOSCStandbyStatus)));
        }

        // Created and added without any option lookup. It receives the whole option service, so it
        // does not depend on a single id being present.
        PLLSettingGrpEnableBinding grpPLLSettingGrpEnableBinding = new PLLSettingGrpEnableBinding(grpPLLSetting,
                optionService);
        controlBindings.add(grpPLLSettingGrpEnableBinding);
        optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
        if (optPLLOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest, optPLLOSCStandbyStatus,
                    getStopRequestResource(optPLLOSCStandbyStatus)));
        }
        // The CPU combo binding gets two extra arguments, an error image and a Messages text,
        // which the plain combos above do not.
        optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
        if (optCPUFrequency != null) {
            controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency, optCPUFrequency,
                    getCPUFrequencyResource(), imgCPUFrequencyError,
                    Messages.RH850U2BController_CPUFreSettingInvalid));
        }

        // Group binding for the SSCG settings block, created like the PLL one regardless of any
        // option lookup. The local variable is named after its type.
        SSCGSettingGrpEnableBinding SSCGSettingGrpEnableBinding = new SSCGSettingGrpEnableBinding(grpSSCGSetting,
                optionService);
        controlBindings.add(SSCGSettingGrpEnableBinding);
        optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
        if (optSSCGOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting, optSSCGOSCFrequency, txtDynamicItem));
        }
        // The checkbox is bound to the option's "enable" item, which must be a StaticItem for the
        // cast to succeed.
        optSSCGModulation = optionService.getOptionItem(chkSSCGSettingEnableModulation.getId());
        if (optSSCGModulation != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, optSSCGModulation,
                    (StaticItem) optSSCGModulation.getItem("enable")));
        }
        // The caption label and the combo are bound to the same option: one binding for the
        // label's enablement, and one for the combo with its own error image and message.
        optSSCGModulationFrequency = optionService.getOptionItem(cmbSSCGSettingModulationFrequency.getId());
        if (optSSCGModulationFrequency != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));

            controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency,
                    getModulationFrequencyResource(optSSCGModulationFrequency), imgSSCGModulationFreError,
                    Messages.RH850U2BController_SSCGModulationFreSettingInvalid));
        }
        // The dither combo gets item texts from getDitherRangeResource applied to its own option,
        // and its caption label gets an enable binding on that same option.
        optSSCGDitherRange = optionService.getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
        if (optSSCGDitherRange != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));

            // Each dither-range combo builds its list of choices from its own option.
            controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange,
                    getDitherRangeResource(optSSCGDitherRange)));
        }

        // Mirrors the SSCG block with the SSCG1 group, controls, options, error image and message.
        SSCG1SettingGrpEnableBinding SSCG1SettingGrpEnableBinding = new SSCG1SettingGrpEnableBinding(grpSSCG1Setting,
                optionService);
        controlBindings.add(SSCG1SettingGrpEnableBinding);
        optSSCG1OSCFrequency = optionService.getOptionItem(txtSSCG1Setting.getId());
        if (optSSCG1OSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optSSCG1OSCFrequency
                    .getItem(optSSCG1OSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCG1Setting, optSSCG1OSCFrequency, txtDynamicItem));
        }
        optSSCG1Modulation = optionService.getOptionItem(chkSSCG1SettingEnableModulation.getId());
        if (optSSCG1Modulation != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkSSCG1SettingEnableModulation, optSSCG1Modulation,
                    (StaticItem) optSSCG1Modulation.getItem("enable")));
        }
        optSSCG1ModulationFrequency = optionService.getOptionItem(cmbSSCG1SettingModulationFrequency.getId());
        if (optSSCG1ModulationFrequency != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCG1SettingModulationFrequency, optSSCG1ModulationFrequency));

            controlBindings.add(new ComboBindingToOption(cmbSSCG1SettingModulationFrequency, optSSCG1ModulationFrequency,
                    getModulationFrequencyResource(optSSCG1ModulationFrequency), imgSSCG1ModulationFreError,
                    Messages.RH850U2BController_SSCG1ModulationFreSettingInvalid));
        }
        optSSCG1DitherRange = optionService.getOptionItem(cmbSSCG1SettingModulationDitheredRange.getId());
        if (optSSCG1DitherRange != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCG1SettingModulationDitheredRange, optSSCG1DitherRange));

            controlBindings.add(new ComboBindingToOption(cmbSSCG1SettingModulationDitheredRange, optSSCG1DitherRange,
                    getDitherRangeResource(optSSCG1DitherRange)));
        }

        // Checkbox bound to the "enable" StaticItem of the EXTCLK0O "used" option. The EXTCLK1O
        // block below follows the same pattern.
        optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
        if (optEXTCLK0OUsed != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed,
                    (StaticItem) optEXTCLK0OUsed.getItem("enable")));
        }

        // The divider caption is enabled through the divider option, and the text field is
        // editable. Its error message provider is built with the option service, not with this
        // option alone.
        optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
        if (optEXTCLK0ODivider != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK0ODivider
                    .getItem(optEXTCLK0ODivider.defaultSelection());
            controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, txtDynamicItem,
                    imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
        }

        optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
        if (optEXTCLK1OUsed != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed,
                    (StaticItem) optEXTCLK1OUsed.getItem("enable")));
        }

        optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
        if (optEXTCLK1ODivider != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK1ODivider
                    .getItem(optEXTCLK1ODivider.defaultSelection());
            controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, txtDynamicItem,
                    imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
        }
        // Fixed divider blocks are looked up by the group's fx:id, while the read-only binding
        // targets the text field inside the group.
        optHSIntOSCDivide20ForCLKEMG = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKEMG.getId());
        if (optHSIntOSCDivide20ForCLKEMG != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKEMG
                    .getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, txtDynamicItem));
        }
        optHSIntOSCDivide20ForCLKATAUJ = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKATAUJ.getId());
        if (optHSIntOSCDivide20ForCLKATAUJ != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKATAUJ
                    .getItem(optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKATAUJ,
                    optHSIntOSCDivide20ForCLKATAUJ, txtDynamicItem));
        }
        optMainOSCDivide16ForCLKARTCA = optionService.getOptionItem(grpMainOSCDivide16ForCLKARTCA.getId());
        if (optMainOSCDivide16ForCLKARTCA != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optMainOSCDivide16ForCLKARTCA
                    .getItem(optMainOSCDivide16ForCLKARTCA.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtMainOSCDivide16ForCLKARTCA, optMainOSCDivide16ForCLKARTCA,
                    txtDynamicItem));
        }
        optHSIntOSCDivide20ForCLKAADC = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKAADC.getId());
        if (optHSIntOSCDivide20ForCLKAADC != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKAADC
                    .getItem(optHSIntOSCDivide20ForCLKAADC.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKAADC, optHSIntOSCDivide20ForCLKAADC, txtDynamicItem));
        }
        optHSIntOSCDivide20ForEXTCLK0O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK0O.getId());
        if (optHSIntOSCDivide20ForEXTCLK0O != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK0O
                    .getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O, optHSIntOSCDivide20ForEXTCLK0O,
                    txtDynamicItem));
        }
        optHSIntOSCDivide20ForEXTCLK1O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK1O.getId());
        if (optHSIntOSCDivide20ForEXTCLK1O != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK1O
                    .getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O, optHSIntOSCDivide20ForEXTCLK1O,
                    txtDynamicItem));
        }

        // Output clocks follow one pattern: the option is looked up by the group's fx:id, the
        // label enable binding is added first, then a read-only text binding on the default
        // DynamicItem. Missing options skip both bindings.
        optCLKHVIOSCOutput = optionService.getOptionItem(grpCLKHVIOSC.getId());
        if (optCLKHVIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHVIOSC, optCLKHVIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHVIOSCOutput
                    .getItem(optCLKHVIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHVIOSC, optCLKHVIOSCOutput, txtDynamicItem));
        }

        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKLSIOSCOutput
                    .getItem(optCLKLSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSIOSC, optCLKLSIOSCOutput, txtDynamicItem));
        }

        optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
        if (optCLKHSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHSIOSCOutput
                    .getItem(optCLKHSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, txtDynamicItem));
        }

        optCLKIOSCOutput = optionService.getOptionItem(grpCLKIOSC.getId());
        if (optCLKIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKIOSC, optCLKIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKIOSCOutput
                    .getItem(optCLKIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKIOSC, optCLKIOSCOutput, txtDynamicItem));
        }

        optCLKEMGOutput = optionService.getOptionItem(grpCLKEMG.getId());
        if (optCLKEMGOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKEMG, optCLKEMGOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKEMGOutput
                    .getItem(optCLKEMGOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKEMG, optCLKEMGOutput, txtDynamicItem));
        }

        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKMOSCOutput
                    .getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, txtDynamicItem));
        }

        optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
        if (optCLKCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCPU, optCLKCPUOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCPUOutput
                    .getItem(optCLKCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, txtDynamicItem));
        }
        optCLKSBUSOutput = optionService.getOptionItem(grpCLKSBUS.getId());
        if (optCLKSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSBUS, optCLKSBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKSBUSOutput
                    .getItem(optCLKSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSBUS, optCLKSBUSOutput, txtDynamicItem));
        }

        optCLKHBUSOutput = optionService.getOptionItem(grpCLKHBUS.getId());
        if (optCLKHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHBUS, optCLKHBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHBUSOutput
                    .getItem(optCLKHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHBUS, optCLKHBUSOutput, txtDynamicItem));
        }

        optCLKUHSBOutput = optionService.getOptionItem(grpCLKUHSB.getId());
        if (optCLKUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKUHSB, optCLKUHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKUHSBOutput
                    .getItem(optCLKUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKUHSB, optCLKUHSBOutput, txtDynamicItem));
        }

        optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
        if (optCLKHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSB, optCLKHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHSBOutput
                    .getItem(optCLKHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, txtDynamicItem));
        }

        optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
        if (optCLKLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSB, optCLKLSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKLSBOutput
                    .getItem(optCLKLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, txtDynamicItem));
        }

        optCLKDFPOutput = optionService.getOptionItem(grpCLKDFP.getId());
        if (optCLKDFPOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKDFP, optCLKDFPOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKDFPOutput
                    .getItem(optCLKDFPOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKDFP, optCLKDFPOutput, txtDynamicItem));
        }

        optCLKDFPDIV2Output = optionService.getOptionItem(grpCLKDFPDIV2.getId());
        if (optCLKDFPDIV2Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKDFPDIV2, optCLKDFPDIV2Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKDFPDIV2Output
                    .getItem(optCLKDFPDIV2Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKDFPDIV2, optCLKDFPDIV2Output, txtDynamicItem));
        }
        optCLKALPSOutput = optionService.getOptionItem(grpCLKALPS.getId());
        if (optCLKALPSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKALPS, optCLKALPSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKALPSOutput
                    .getItem(optCLKALPSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKALPS, optCLKALPSOutput, txtDynamicItem));
        }
        // The CLKA outputs (CLKAWDTBA, CLKATAUJ, CLKARTCA, CLKAADC) are bound the same way as the
        // other outputs, each through its group's fx:id.
        optCLKAWDTBAOutput = optionService.getOptionItem(grpCLKAWDTBA.getId());
        if (optCLKAWDTBAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAWDTBA, optCLKAWDTBAOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKAWDTBAOutput
                    .getItem(optCLKAWDTBAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAWDTBA, optCLKAWDTBAOutput, txtDynamicItem));
        }
        optCLKATAUJOutput = optionService.getOptionItem(grpCLKATAUJ.getId());
        if (optCLKATAUJOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKATAUJ, optCLKATAUJOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKATAUJOutput
                    .getItem(optCLKATAUJOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKATAUJ, optCLKATAUJOutput, txtDynamicItem));
        }
        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKARTCA, optCLKARTCAOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKARTCAOutput
                    .getItem(optCLKARTCAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKARTCA, optCLKARTCAOutput, txtDynamicItem));
        }
        optCLKAADCOutput = optionService.getOptionItem(grpCLKAADC.getId());
        if (optCLKAADCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAADC, optCLKAADCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKAADCOutput
                    .getItem(optCLKAADCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAADC, optCLKAADCOutput, txtDynamicItem));
        }

        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK0OOutput
                    .getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, txtDynamicItem));

            // The unit label gets two bindings: enablement follows the EXTCLK0O output option, and
            // its text follows the clock scale named by U2BClockOutputInfo.EXTCLK0O. The EXTCLK1O
            // block repeats this with its own label and scale.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            controlBindings.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit,
                    U2BClockOutputInfo.EXTCLK0O));
        }

        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK1OOutput
                    .getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, txtDynamicItem));

            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
            controlBindings.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit,
                    U2BClockOutputInfo.EXTCLK1O));
        }
        optCLKMSPIOutput = optionService.getOptionItem(grpCLKMSPI.getId());
        if (optCLKMSPIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMSPI, optCLKMSPIOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKMSPIOutput
                    .getItem(optCLKMSPIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMSPI, optCLKMSPIOutput, txtDynamicItem));
        }

        optCLKRLIN3Output = optionService.getOptionItem(grpCLKRLIN3.getId());
        if (optCLKRLIN3Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3, optCLKRLIN3Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKRLIN3Output
                    .getItem(optCLKRLIN3Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3, optCLKRLIN3Output, txtDynamicItem));
        }

        optCLKRLIN3CH23Output = optionService.getOptionItem(grpCLKRLIN3CH23.getId());
        if (optCLKRLIN3CH23Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3CH23, optCLKRLIN3CH23Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKRLIN3CH23Output
                    .getItem(optCLKRLIN3CH23Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3CH23, optCLKRLIN3CH23Output, txtDynamicItem));
        }

        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKWDTBOutput
                    .getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, txtDynamicItem));
        }

        optCLKCANFDCOutput = optionService.getOptionItem(grpCLKCANFDC.getId());
        if (optCLKCANFDCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDC, optCLKCANFDCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCANFDCOutput
                    .getItem(optCLKCANFDCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDC, optCLKCANFDCOutput, txtDynamicItem));
        }

        optCLKCANFDXINOutput = optionService.getOptionItem(grpCLKCANFDXIN.getId());
        if (optCLKCANFDXINOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDXIN, optCLKCANFDXINOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCANFDXINOutput
                    .getItem(optCLKCANFDXINOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDXIN, optCLKCANFDXINOutput, txtDynamicItem));
        }

        optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
        if (optCLKGTMOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKGTMOutput
                    .getItem(optCLKGTMOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, txtDynamicItem));
        }

        optCLKECMCNTOutput = optionService.getOptionItem(grpCLKECMCNT.getId());
        if (optCLKECMCNTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKECMCNT, optCLKECMCNTOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKECMCNTOutput
                    .getItem(optCLKECMCNTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKECMCNT, optCLKECMCNTOutput, txtDynamicItem));
        }
        optCLKCCPUOutput = optionService.getOptionItem(grpCLKCCPU.getId());
        if (optCLKCCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCCPU, optCLKCCPUOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCCPUOutput
                    .getItem(optCLKCCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCCPU, optCLKCCPUOutput, txtDynamicItem));
        }
        optCLKCSBUSOutput = optionService.getOptionItem(grpCLKCSBUS.getId());
        if (optCLKCSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSBUS, optCLKCSBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCSBUSOutput
                    .getItem(optCLKCSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSBUS, optCLKCSBUSOutput, txtDynamicItem));
        }

        optCLKCHBUSOutput = optionService.getOptionItem(grpCLKCHBUS.getId());
        if (optCLKCHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHBUS, optCLKCHBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCHBUSOutput
                    .getItem(optCLKCHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHBUS, optCLKCHBUSOutput, txtDynamicItem));
        }

        optCLKCUHSBOutput = optionService.getOptionItem(grpCLKCUHSB.getId());
        if (optCLKCUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCUHSB, optCLKCUHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCUHSBOutput
                    .getItem(optCLKCUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCUHSB, optCLKCUHSBOutput, txtDynamicItem));
        }

        optCLKCSHSBOutput = optionService.getOptionItem(grpCLKCSHSB.getId());
        if (optCLKCSHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSHSB, optCLKCSHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCSHSBOutput
                    .getItem(optCLKCSHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSHSB, optCLKCSHSBOutput, txtDynamicItem));
        }

        optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
        if (optCLKCHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHSB, optCLKCHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCHSBOutput
                    .getItem(optCLKCHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, txtDynamicItem));
        }

        optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
        if (optCLKCLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCLSB, optCLKCLSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCLSBOutput
                    .getItem(optCLKCLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, txtDynamicItem));
        }

        // Same binding pattern as the output clocks, keyed by grpDCKZ's fx:id.
        optDCKZ = optionService.getOptionItem(grpDCKZ.getId());
        if (optDCKZ != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblDCKZ, optDCKZ));

            DynamicItem txtDynamicItem = (DynamicItem) optDCKZ.getItem(optDCKZ.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtDCKZ, optDCKZ, txtDynamicItem));
        }

        // Each radio is bound to a named StaticItem of the switcher option, and the toggle group
        // then gets a listener that writes selections back. Both steps sit inside the null check,
        // so without the option the radios are neither bound nor written back.
        optCLKSSCG1OSwitcher = optionService.getOptionItem(grpCLKSSCG1OSwitcher.getId());
        if (optCLKSSCG1OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSSCG1OSwitcherSSCG, optCLKSSCG1OSwitcher,
                    (StaticItem) optCLKSSCG1OSwitcher.getItem("SSCGSetting_CLKSSCG1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSSCG1OSwitcherSSCG1, optCLKSSCG1OSwitcher,
                    (StaticItem) optCLKSSCG1OSwitcher.getItem("SSCG1Setting_CLKSSCG1OSwitcher")));

            toggleGrpCLKSSCG1OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKSSCG1OSwitcher, optCLKSSCG1OSwitcher));
        }
        // Switcher with two items, CLKIOSCSwitcher_CLKSYSSSCG1Switcher and
        // CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher, each on its own radio.
        optCLKSYSSSCG1Switcher = optionService.getOptionItem(grpCLKSYSSSCG1Switcher.getId());
        if (optCLKSYSSSCG1Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSSSCG1SwitcherCLKIOSC, optCLKSYSSSCG1Switcher,
                    (StaticItem) optCLKSYSSSCG1Switcher.getItem("CLKIOSCSwitcher_CLKSYSSSCG1Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSSSCG1SwitcherCLKSSCG1O, optCLKSYSSSCG1Switcher,
                    (StaticItem) optCLKSYSSSCG1Switcher.getItem("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher")));

            toggleGrpCLKSYSSSCG1Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKSYSSSCG1Switcher, optCLKSYSSSCG1Switcher));
        }
        optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
        if (optSSCGSettingSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKIOSC, optSSCGSettingSwitcher,
                    (StaticItem) optSSCGSettingSwitcher.getItem("CLKIOSCSwitcher_SSCGSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
                    (StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

            toggleGrpSSCGSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
        }

        optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
        if (optPLLSettingSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKIOSC, optPLLSettingSwitcher,
                    (StaticItem) optPLLSettingSwitcher.getItem("CLKIOSCSwitcher_PLLSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
                    (StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

            toggleGrpPLLSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
        }
        // The CLKEMG switcher chooses between the LSIntOSC item and the HSIntOSC divide-by-20
        // item; each item id names the source feeding this switcher.
        optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
        if (optCLKEMGSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
                    (StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
                    (StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

            toggleGrpCLKEMGSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
        }
        optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
        if (optCLKIOSCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
                    (StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
                    (StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));

            toggleGrpCLKIOSCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
        }
        // A divider combo rather than a switcher, so it gets a combo binding fed by
        // getDividerResource and no toggle listener.
        optLSIntOSCDividerForCLKAWDTBA = optionService.getOptionItem(grpLSIntOSCDividerForCLKAWDTBA.getId());
        if (optLSIntOSCDividerForCLKAWDTBA != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbLSIntOSCDividerForCLKAWDTBA, optLSIntOSCDividerForCLKAWDTBA,
                            getDividerResource(optLSIntOSCDividerForCLKAWDTBA)));

        }

        // The CLKATAUJ switcher binds five radios. Item ids follow the pattern source, optional
        // tap, then switcher name; for example PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher is the
        // CLKCHSB tap of the PLL setting switcher.
        optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
        if (optCLKATAUJSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));

            toggleGrpCLKATAUJSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
        }
        // Three-way switcher. Its MainOSC choice goes through the divide-by-16 item rather than
        // MainOSC directly.
        optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
        if (optCLKARTCASwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));

            toggleGrpCLKARTCASwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
        }
        // Four-way switcher. Its PLL choice is the CLKCLSB tap, matching the wire registered for
        // that path.
        optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
        if (optCLKAADCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));

            toggleGrpCLKAADCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
        }
        // Five-way switcher for EXTCLK0O. The CLKHSB choice comes from the SSCG setting switcher
        // and the CLKCHSB choice from the PLL setting switcher; EXTCLK1O below uses the same five
        // items with its own suffix.
        optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
        if (optEXTCLK0OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));

            toggleGrpEXTCLK0OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
        }
        optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
        if (optEXTCLK1OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));

            toggleGrpEXTCLK1OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
        }
        // Three-way switcher for CLKMSPI with CLKEMG, MainOSC and the CLKCHSB tap.
        optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
        if (optCLKMSPISwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));

            toggleGrpCLKMSPISwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
        }
        // The divider combo that feeds the MainOSC input of the CLKRLIN3 switcher, bound with the
        // shared divider map.
        optMainOSCDividerForCLKRLIN3 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3.getId());
        if (optMainOSCDividerForCLKRLIN3 != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3,
                            getDividerResource(optMainOSCDividerForCLKRLIN3)));

        }
        optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
        if (optCLKRLIN3Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

            toggleGrpCLKRLIN3Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
        }
        optMainOSCDividerForCLKRLIN3CH23 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3CH23.getId());
        if (optMainOSCDividerForCLKRLIN3CH23 != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23,
                    optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));

        }
        // Like CLKRLIN3, except that its PLL choice is the CLKCHBUS tap rather than CLKCHSB.
        optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
        if (optCLKRLIN3CH23Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher
                            .getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher")));

            toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
        }
        // Both CLKGTM choices are taps of the PLL setting switcher, CLKCUHSB and CLKCSBUS.
        optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
        if (optCLKGTMSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
                    (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
                    (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

            toggleGrpCLKGTMSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
        }
        optCLKCHSBDividerForCLKCANFDC = optionService.getOptionItem(grpCLKCHSBDividerForCLKCANFDC.getId());
        if (optCLKCHSBDividerForCLKCANFDC != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC,
                            getDividerResource(optCLKCHSBDividerForCLKCANFDC)));

        }

        // Looked up through grpMainOSCividerForCLKCANFDXIN's fx:id, the group name as it stands,
        // while the bound combo is cmbMainOSCDividerForCLKCANFDXIN.
        optMainOSCDividerForCLKCANFDXIN = optionService.getOptionItem(grpMainOSCividerForCLKCANFDXIN.getId());
        if (optMainOSCDividerForCLKCANFDXIN != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN,
                            getDividerResource(optMainOSCDividerForCLKCANFDXIN)));

        }

        // The CLKCHSB choice of CLKCANFDC goes through its CLKCHSB divider item, not the PLL tap
        // directly.
        optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
        if (optCLKCANFDCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
                    (StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
                    (StaticItem) optCLKCANFDCSwitcher
                            .getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

            toggleGrpCLKCANFDCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
        }
        optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
        if (optCLKCANFDXINSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
                    (StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
                    (StaticItem) optCLKCANFDXINSwitcher
                            .getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

            toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
        }
        // Last divider combo; like the other dividers it has no toggle listener.
        optHSIntOSCDividerForCLKWDTB = optionService.getOptionItem(grpHSIntOSCDividerForCLKWDTB.getId());
        if (optHSIntOSCDividerForCLKWDTB != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB,
                            getDividerResource(optHSIntOSCDividerForCLKWDTB)));
        }

        // These three calls must stay after the binding set-up and in this order: collectLineInfos
        // creates the manager that the hover handlers from addUIListener use, and the toggle
        // listeners attached above stay inert until then.
        initGUIText();
        collectLineInfos();
        addUIListener();
    }
	
	//ClockDiagram
	//Oscillators
	@FXML private Group grpHVIntOSC;
	@FXML private Group grpLSIntOSC;
	@FXML private Group grpHSIntOSC;
	@FXML private Group grpMainOSC;
	/**
	 * Output clock groups whose fx:ids key the output options in initialUi and which also receive
	 * hover handlers.
	 */
	@FXML private Group grpCLKARTCA;
	@FXML private Group grpCLKAADC;
	@FXML private Group grpEXTCLK0O;
	@FXML private Group grpEXTCLK1O;
	@FXML private Group grpCLKMSPI;
	@FXML private Group grpCLKRLIN3;
	@FXML private Group grpCLKRLIN3CH23;
	@FXML private Group grpCLKWDTB;
	@FXML private Group grpCLKCANFDC;
	@FXML private Group grpCLKCANFDXIN;
	@FXML private Group grpCLKGTM;
	@FXML private Group grpCLKECMCNT;
	@FXML private Group grpCLKCCPU;
	@FXML private Group grpCLKCSBUS;
	@FXML private Group grpCLKCHBUS;
	@FXML private Group grpCLKCUHSB;
	@FXML private Group grpCLKCSHSB;
	@FXML private Group grpCLKCHSB;
	@FXML private Group grpCLKCLSB;
	@FXML private Group grpDCKZ;
	
	/**
	 * Switcher groups and their radios. A group's fx:id keys its option and is the id that the
	 * radio listeners pass to the line manager.
	 */
	@FXML private Group grpCLKSSCG1OSwitcher;
	@FXML private RadioButton rdoCLKSSCG1OSwitcherSSCG;
	@FXML private RadioButton rdoCLKSSCG1OSwitcherSSCG1;
	@FXML private Group grpCLKSYSSSCG1Switcher;
	@FXML private RadioButton rdoCLKSYSSSCG1SwitcherCLKIOSC;
	@FXML private RadioButton rdoCLKSYSSSCG1SwitcherCLKSSCG1O;
	@FXML private Group grpSSCGSettingSwitcher;
	@FXML private RadioButton rdoSSCGSettingSwitcherCLKIOSC;
	@FXML private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
	@FXML private Group grpPLLSettingSwitcher;
	@FXML private RadioButton rdoPLLSettingSwitcherCLKIOSC;
	@FXML private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	@FXML private Group grpCLKEMGSwitcher;
	@FXML private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
	@FXML private RadioButton rdoCLKEMGSwitcherHSIntOSC;
	@FXML private Group grpHSIntOSCDivide20ForCLKEMG;
	@FXML private Group grpCLKIOSCSwitcher;
	@FXML private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
	@FXML private RadioButton rdoCLKIOSCSwitcherHSIntOSC;
	@FXML private Group grpLSIntOSCDividerForCLKAWDTBA;
	@FXML private Group grpCLKATAUJSwitcher;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKEMG;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKLSIOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherHSIntOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKMOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKCHSB;
	
	@FXML private Group grpHSIntOSCDivide20ForCLKATAUJ;
//HSIntOSC/20	
	
	@FXML private Group grpCLKARTCASwitcher;
	@FXML private RadioButton rdoCLKARTCASwitcherCLKEMG;
	@FXML private RadioButton rdoCLKARTCASwitcherCLKLSIOSC;
	@FXML private Group grpCLKAADCSwitcher;

	/**
	 * Fills static captions and checkbox texts from Messages constants. It runs after the bindings
	 * are made, and nothing here depends on option state.
	 */
	private void initGUIText() {
		lblHVIntOSC.setText(Messages.RH850U2BController_HVIntOSC);
		lblHVIntOSCFrequency.setText(Messages.RH850U2BController_HVIntOSCFrequency);

		lblLSIntOSC.setText(Messages.RH850U2BController_LSIntOSC);
		lblLSIntOSCFrequency.setText(Messages.RH850U2BController_LSIntOSCFrequency);

		lblHSIntOSC.setText(Messages.RH850U2BController_HSIntOSC);
		lblHSIntOSCFrequency.setText(Messages.RH850U2BController_HSIntOSCFrequency);
		lblHSIntOSCStopRequest.setText(Messages.RH850U2BController_HSIntOSCStopInStandby);

		lblMainOSC.setText(Messages.RH850U2BController_MainOSC);
		lblMainOSCInputClock.setText(Messages.RH850U2BController_MainOSCInputClock);
		lblMainOSCFrequency.setText(Messages.RH850U2BController_MainOSCFrequency);
		lblMainOSCStopRequest.setText(Messages.RH850U2BController_MainOSCStopInStandby);

		lblPLLSetting.setText(Messages.RH850U2BController_PLLSetting);
		lblPLLSettingStopRequest.setText(Messages.RH850U2BController_PLLStopInStandby);

		lblCPUSetting.setText(Messages.RH850U2BController_CPUSetting);
		lblCPUSettingFrequency.setText(Messages.RH850U2BController_CPUFrequency);

		lblSSCGSetting.setText(Messages.RH850U2BController_SSCGSetting);
		lblSSCGSettingFrequency.setText(Messages.RH850U2BController_SSCGFrequency);
		// Checkbox captions are set here rather than through bindings; the bindings only tie the
		// checked state to the options.
		chkSSCGSettingEnableModulation.setText(Messages.RH850U2BController_SSCGEnableModulation);
		lblSSCGSettingModulationFrequency.setText(Messages.RH850U2BController_SSCGModulationFrequency);
		lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2BController_SSCGModulationDitherRange);

		lblSSCG1Setting.setText(Messages.RH850U2BController_SSCG1Setting);
		lblSSCG1SettingFrequency.setText(Messages.RH850U2BController_SSCG1Frequency);
		chkSSCG1SettingEnableModulation.setText(Messages.RH850U2BController_SSCG1EnableModulation);
		lblSSCG1SettingModulationFrequency.setText(Messages.RH850U2BController_SSCG1ModulationFrequency);
		lblSSCG1SettingModulationDitheredRange.setText(Messages.RH850U2BController_SSCG1ModulationDitherRange);

		chkEXTCLK0OUsed.setText(Messages.RH850U2BController_EXTCLK0OUsed);
		lblEXTCLK0ODivider.setText(Messages.RH850U2BController_EXTCLK0ODivider);
		chkEXTCLK1OUsed.setText(Messages.RH850U2BController_EXTCLK1OUsed);
		lblEXTCLK1ODivider.setText(Messages.RH850U2BController_EXTCLK1ODivider);

		lblCLKHVIOSC.setText(Messages.RH850U2BController_CLK_HVIOSC);
		lblCLKLSIOSC.setText(Messages.RH850U2BController_CLK_LSIOSC);
		lblCLKHSIOSC.setText(Messages.RH850U2BController_CLK_HSIOSC);
		lblCLKIOSC.setText(Messages.RH850U2BController_CLK_IOSC);
		lblCLKEMG.setText(Messages.RH850U2BController_CLK_EMG);
		lblCLKMOSC.setText(Messages.RH850U2BController_CLK_MOSC);
		lblCLKCPU.setText(Messages.RH850U2BController_CLK_CPU);
		lblCLKSBUS.setText(Messages.RH850U2BController_CLK_SBUS);
		lblCLKHBUS.setText(Messages.RH850U2BController_CLK_HBUS);
		lblCLKUHSB.setText(Messages.RH850U2BController_CLK_UHSB);
		lblCLKHSB.setText(Messages.RH850U2BController_CLK_HSB);
		lblCLKLSB.setText(Messages.RH850U2BController_CLK_LSB);
		lblCLKDFP.setText(Messages.RH850U2BController_CLK_DFP);
		lblCLKDFPDIV2.setText(Messages.RH850U2BController_CLK_DFP_DIV2);
		lblCLKALPS.setText(Messages.RH850U2BController_CLKA_LPS);
		lblCLKAADC.setText(Messages.RH850U2BController_CLKA_ADC);
		lblCLKAWDTBA.setText(Messages.RH850U2BController_CLKA_WDTBA);
		lblCLKATAUJ.setText(Messages.RH850U2BController_CLKA_TAUJ);
		lblCLKARTCA.setText(Messages.RH850U2BController_CLKA_RTCA);
		lblEXTCLK0O.setText(Messages.RH850U2BController_EXTCLK0O);
		lblEXTCLK1O.setText(Messages.RH850U2BController_EXTCLK1O);
		lblCLKMSPI.setText(Messages.RH850U2BController_CLK_MSPI);
		lblCLKRLIN3.setText(Messages.RH850U2BController_CLK_RLIN3);
		lblCLKRLIN3CH23.setText(Messages.RH850U2BController_CLK_RLIN3_CH23);
		lblCLKWDTB.setText(Messages.RH850U2BController_CLK_WDTB);
		lblCLKGTM.setText(Messages.RH850U2BController_CLK_GTM);
		lblCLKECMCNT.setText(Messages.RH850U2BController_CLK_ECMCNT);
		lblCLKCCPU.setText(Messages.RH850U2BController_CLKC_CPU);
		lblCLKCSBUS.setText(Messages.RH850U2BController_CLKC_SBUS);
		lblCLKCHBUS.setText(Messages.RH850U2BController_CLKC_HBUS);
		lblCLKCUHSB.setText(Messages.RH850U2BController_CLKC_UHSB);
		lblCLKCSHSB.setText(Messages.RH850U2BController_CLKC_SHSB);
		lblCLKCHSB.setText(Messages.RH850U2BController_CLKC_HSB);
		lblCLKCLSB.setText(Messages.RH850U2BController_CLKC_LSB);

		// Info labels that carry fixed notes from Messages, independent of any option.
		lblMainOSCInfo.setText(Messages.RH850U2BController_OPBT10SetInfo);
		lblCPUSettingInfo.setText(Messages.RH850U2BController_OPBT11SetInfo);
		lblSSCG1SettingInfo.setText(Messages.RH850U2BController_OPBT36SetInfo);
		lblCLKSSCG1OSwitcherInfo.setText(Messages.RH850U2BController_OPBT8_CKSEL_SSCG1SetInfo);
		lblCLKGTMSwitcherInfo.setText(Messages.RH850U2BController_OPBT8_CKSEL_GTMSetInfo);

		lblCLKIOSCSelectSignal.setText(Messages.RH850U2BController_CLK_IOSC_Select_Signal);
		lblCLKEMGSelectSignal.setText(Messages.RH850U2BController_CLK_EMG_Select_Signal);

	}


	/**
	 * Creates a new line manager from the option service and registers each wire node with
	 * addLine. It must run before addUIListener, because the hover handlers return early while the
	 * manager is null.
	 */
	private void collectLineInfos() {
		lineInfoManager = new LineInfoManager(optionService);

		// Wires of the HVIntOSC output and the SSCG and SSCG1 setting blocks, including the CLKHSB
		// taps toward the EXTCLK switchers.
		lineInfoManager.addLine(lineHVIntOSCToCLKHVIOSC);
		lineInfoManager.addLine(lineSSCG1SettingToCLKSSCG1OSwitcher);
		lineInfoManager.addLine(lineCLKSYSSSCG1SwitcherToCLKDFPDIV2);
		lineInfoManager.addLine(lineCLKSYSSSCG1SwitcherToCLKDFP);
		lineInfoManager.addLine(lineCLKSSCG1OSwitcherToCLKSYSSSCG1Switcher);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKCPU);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKSBUS);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHBUS);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKUHSB);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSB);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKLSB);
		lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
		lineInfoManager.addLine(lineSSCGSettingToCLKSSCG1OSwitcher);

		// Wires of the PLL setting switcher outputs and its feed from the PLL setting block.
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCCPU);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUS);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUS);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSHSB);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSB);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSB);
		lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);

		// Wires of LSIntOSC, HSIntOSC and the CLKEMG and CLKIOSC switchers.
		lineInfoManager.addLine(lineLSIntOSCToCLKLSIOSC);
		lineInfoManager.addLine(lineLSIntOSCToCLKEMGSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKEMG);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKALPS);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKECMCNT);

		lineInfoManager.addLine(lineHSIntOSCToCLKHSIOSC);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKEMG);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher);

		lineInfoManager.addLine(lineCLKIOSCSwitcherToCLKIOSC);
		lineInfoManager.addLine(lineLSIntOSCToCLKSYSSSCG1Switcher);
		lineInfoManager.addLine(lineLSIntOSCToPLLSettingSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToSSCGSettingSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToCLKIOSCSwitcher);
		lineInfoManager.addLine(lineHSIntOSCToCLKIOSCSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToEXTCLK1OSwitcher);

		// Fan-out from the CLKEMG switcher to the peripheral switchers.
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKMSPISwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3Switcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3CH23Switcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDCSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDXINSwitcher);

		// Wires from MainOSC to CLKMOSC, to the setting blocks and to the dividers and switchers
		// it feeds, plus the CLKWDTB path and the HSIntOSC divide-by-20 wires for the EXTCLK
		// outputs.
		lineInfoManager.addLine(lineMainOSCToCLKMOSC);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDividerForCLKWDTB);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O);
		lineInfoManager.addLine(lineHSIntOSCDividerForCLKWDTBToCLKWDTB);
		lineInfoManager.addLine(lineMainOSCToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineMainOSCToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineMainOSCToCLKMSPISwitcher);
		lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKRLIN3);
		lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKRLIN3CH23);
		lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKCANFDXIN);

		lineInfoManager.addLine(lineMainOSCToPLLSetting);
		lineInfoManager.addLine(lineMainOSCToSSCGSetting);
		lineInfoManager.addLine(lineMainOSCToSSCG1Setting);

		// CLKCHSB taps of the PLL setting switcher toward the EXTCLK, MSPI and RLIN3 switchers and
		// the CANFDC divider.
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC);

		// The EXTCLK0O and EXTCLK1O chains from divider through switcher and control block to
		// output.
		lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineEXTCLK0OSwitcherToEXTCLK0OControl);
		lineInfoManager.addLine(lineEXTCLK0OControlToEXTCLK0O);

		lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineEXTCLK1OSwitcherToEXTCLK1OControl);
		lineInfoManager.addLine(lineEXTCLK1OControlToEXTCLK1O);

		// Final wires from the peripheral switchers and dividers to their outputs.
		lineInfoManager.addLine(lineCLKMSPISwitcherToCLKMSPI);

		lineInfoManager.addLine(lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher);
		lineInfoManager.addLine(lineCLKRLIN3SwitcherToCLKRLIN3);

		lineInfoManager.addLine(lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher);
		lineInfoManager.addLine(lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23);

		lineInfoManager.addLine(lineCLKGTMSwitcherToCLKGTM);

		lineInfoManager.addLine(lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher);
		lineInfoManager.addLine(lineCLKCANFDCSwitcherToCLKCANFDC);

		lineInfoManager.addLine(lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher);
		lineInfoManager.addLine(lineCLKCANFDXINSwitcherToCLKCANFDXIN);

		// Lines of the always-on clock domain (CLKA_*), which this device adds.
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA);
		lineInfoManager.addLine(lineLSIntOSCToCLKATAUJSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToCLKARTCASwitcher);
		lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDividerForCLKATAUJ);
		lineInfoManager.addLine(lineHSIntOSCDividerForCLKATAUJToCLKATAUJSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKATAUJSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKARTCASwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKAADCSwitcher);
		lineInfoManager.addLine(lineCLKATAUJSwitcherToCLKATAUJ);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKAADC);
		lineInfoManager.addLine(lineMainOSCToCLKATAUJSwitcher);
		lineInfoManager.addLine(lineMainOSCToMainOSCDivide16ForCLKARTCA);
		lineInfoManager.addLine(lineMainOSCToCLKAADCSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher);
		lineInfoManager.addLine(lineCLKARTCASwitcherToCLKARTCA);
		lineInfoManager.addLine(lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher);
		lineInfoManager.addLine(lineCLKAADCSwitcherToCLKAADC);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher);
	}

	/**
	 * Gives each diagram group an enter handler and an exit handler built with the group's own
	 * fx:id. ToggleGroupSelectListener later fetches these same handlers through getOnMouseExited
	 * and getOnMouseEntered to re-highlight after a selection change.
	 */
	private void addUIListener(){
		grpHVIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHVIntOSC.getId()));
		grpHVIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHVIntOSC.getId()));
		grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
		grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));
		grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSC.getId()));
		grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSC.getId()));
		grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
		grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));		
		grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSetting.getId()));
		grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(grpPLLSetting.getId()));
		grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSetting.getId()));
		grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSetting.getId()));
		grpSSCG1Setting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCG1Setting.getId()));
		grpSSCG1Setting.setOnMouseExited(new MouseExitedEventHandler(grpSSCG1Setting.getId()));
		grpCLKHVIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHVIOSC.getId()));
		grpCLKHVIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHVIOSC.getId()));
		grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
		grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));
		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));
		grpCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMG.getId()));
		grpCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMG.getId()));
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));
		grpCLKCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCPU.getId()));
		grpCLKCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCPU.getId()));
		grpCLKSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSBUS.getId()));
		grpCLKSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKSBUS.getId()));
		grpCLKHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHBUS.getId()));
		grpCLKHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKHBUS.getId()));
		grpCLKUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKUHSB.getId()));
		grpCLKUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKUHSB.getId()));
		grpCLKHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSB.getId()));
		grpCLKHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSB.getId()));
		grpCLKLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSB.getId()));
		grpCLKLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSB.getId()));
		grpCLKDFP.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKDFP.getId()));
		grpCLKDFP.setOnMouseExited(new MouseExitedEventHandler(grpCLKDFP.getId()));	
		grpCLKDFPDIV2.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKDFPDIV2.getId()));
		grpCLKDFPDIV2.setOnMouseExited(new MouseExitedEventHandler(grpCLKDFPDIV2.getId()));	
		grpCLKALPS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKALPS.getId()));
		grpCLKALPS.setOnMouseExited(new MouseExitedEventHandler(grpCLKALPS.getId()));
		grpCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAWDTBA.getId()));
		grpCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpCLKAWDTBA.getId()));
		grpCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJ.getId()));
		grpCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJ.getId()));
		grpCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCA.getId()));
		grpCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCA.getId()));
		grpCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADC.getId()));
		grpCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADC.getId()));
		grpEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0O.getId()));
		grpEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0O.getId()));
		grpEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1O.getId()));
		grpEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1O.getId()));
		grpCLKMSPI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPI.getId()));
		grpCLKMSPI.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPI.getId()));		
		grpCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3.getId()));
		grpCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3.getId()));		
		grpCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23.getId()));
		grpCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23.getId()));		
		grpCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKWDTB.getId()));
		grpCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpCLKWDTB.getId()));
		grpCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDC.getId()));
		grpCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDC.getId()));
		grpCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXIN.getId()));
		grpCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXIN.getId()));
		grpCLKGTM.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTM.getId()));
		grpCLKGTM.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTM.getId()));
		grpCLKECMCNT.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKECMCNT.getId()));
		grpCLKECMCNT.setOnMouseExited(new MouseExitedEventHandler(grpCLKECMCNT.getId()));
		grpCLKCCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCCPU.getId()));
		grpCLKCCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCCPU.getId()));
		grpCLKCSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSBUS.getId()));
		grpCLKCSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSBUS.getId()));
		grpCLKCHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHBUS.getId()));
		grpCLKCHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHBUS.getId()));
		grpCLKCUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCUHSB.getId()));
		grpCLKCUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCUHSB.getId()));
		grpCLKCSHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSHSB.getId()));
		grpCLKCSHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSHSB.getId()));
		grpCLKCHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSB.getId()));
		grpCLKCHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSB.getId()));
		grpCLKCLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCLSB.getId()));
		grpCLKCLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCLSB.getId()));
		grpDCKZ.setOnMouseEntered(new MouseEnteredEventHandler(grpDCKZ.getId()));
		grpDCKZ.setOnMouseExited(new MouseExitedEventHandler(grpDCKZ.getId()));
		
		////////////////////////////////////////////////////////////////
		//ClockTreeFigure
		
		grpCLKSSCG1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSSCG1OSwitcher.getId()));
		grpCLKSSCG1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSSCG1OSwitcher.getId()));
		grpCLKSYSSSCG1Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSSSCG1Switcher.getId()));
		grpCLKSYSSSCG1Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSSSCG1Switcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
		grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
		grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpCLKARTCASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKARTCASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKGTMSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKGTMSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpCLKCANFDCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		// Fixed divider groups and the remaining divider combos. Each handler is keyed by the
		// group's own fx:id.
		grpMainOSCDivide16ForCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		
		// Each radio gets a RadioSelectionListener keyed by its switcher group's fx:id. A
		// selection change therefore resets all lines and highlights the whole group, whichever
		// radio fired.
		rdoCLKSSCG1OSwitcherSSCG.selectedProperty().addListener(new RadioSelectionListener(grpCLKSSCG1OSwitcher.getId()));
		rdoCLKSSCG1OSwitcherSSCG1.selectedProperty().addListener(new RadioSelectionListener(grpCLKSSCG1OSwitcher.getId()));
		rdoCLKSYSSSCG1SwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSSSCG1Switcher.getId()));
		rdoCLKSYSSSCG1SwitcherCLKSSCG1O.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSSSCG1Switcher.getId()));
		rdoSSCGSettingSwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKARTCASwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKAADCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherMainOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKCLSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoCLKMSPISwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKRLIN3SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKGTMSwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCSBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		
	}


	/**
	 * Disconnects every binding and empties the set. The null check covers a dispose before
	 * initialUi has run, and the clear makes a second dispose loop over nothing.
	 */
	@Override
	public void dispose() {
		if (controlBindings == null) {
			return;
		}
		for (IControlBinding controlBinding: controlBindings) {
			// Each stored binding is disconnected exactly once per dispose, in HashSet iteration
			// order.
			controlBinding.disconnect();
		}
		controlBindings.clear();		
	}
	
	/**
	 * Highlights the lines related to one group when the mouse enters it. Unlike
	 * RadioSelectionListener, it does not reset other lines first.
	 */
	private class MouseEnteredEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseEnteredEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// Returns when the manager does not exist yet. The event argument is never read, which
			// is why ToggleGroupSelectListener can pass null.
			if(lineInfoManager == null) return; 
			lineInfoManager.setRelatedLinesHighLight(this.groupId);
		}
	}
	
	/**
	 * Counterpart of MouseEnteredEventHandler that resets only this group's related lines; lines
	 * highlighted for other groups stay as they are.
	 */
	private class MouseExitedEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseExitedEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// Same null guard as the enter handler. The event is unused, so a call with null, as
			// ToggleGroupSelectListener makes, behaves like a real mouse exit.
			if(lineInfoManager == null) return;
			lineInfoManager.setRelatedLinesDefault(this.groupId);
			
		}
	}
}
