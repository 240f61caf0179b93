/*
 * Connects a JavaFX clock-tree screen to the option model. initialUi looks up an OptionItem in the
 * inherited optionService for each control or group id, wraps the control and option in a binding
 * object, and keeps that binding in controlBindings until dispose disconnects it. After the
 * bindings it sets label texts, registers the drawn connector shapes with a LineInfoManager, and
 * then installs hover handlers and radio listeners that ask that manager to highlight or reset
 * lines by group id. Combo bindings receive id-to-label maps built from the option's own items.
 * Each radio group writes its chosen button id back into its switcher option.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.line.LineInfoManager;
import com.velrator.smc.tools.clocks.rh850u2b.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.binding.U2B6SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK1ODividerErrorMessageProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;

public class RH850U2B6Controller extends AbstractDeviceBaseController {

	/**
	 * Input-side controls. initialUi passes the ids of these text fields, combo boxes and check
	 * boxes to optionService.getOptionItem, so a control's id in the layout is also its option
	 * key. If the two drift apart, the lookup returns null and that block in initialUi silently
	 * adds no binding, so the control stays inert rather than failing.
	 */
	@FXML
	private Group grpHVIntOSC;
	@FXML
	private Label lblHVIntOSC;
	@FXML
	private Label lblHVIntOSCFrequency;
	/**
	 * Shown through a ReadOnlyTextBindingToOption built on the option's default DynamicItem.
	 * txtLSIntOSC and txtHSIntOSC below use the same read-only pattern with their own options.
	 */
	@FXML
	private TextField txtHVIntOSC;

	@FXML
	private Group grpLSIntOSC;
	@FXML
	private Label lblLSIntOSC;
	@FXML
	private Label lblLSIntOSCFrequency;
	@FXML
	private TextField txtLSIntOSC;

	@FXML
	private Group grpHSIntOSC;
	@FXML
	private Label lblHSIntOSC;
	@FXML
	private Label lblHSIntOSCFrequency;
	@FXML
	private TextField txtHSIntOSC;
	@FXML
	private Label lblHSIntOSCStopRequest;
	/**
	 * Offered through getStopRequestResource, which keeps only the continueOperation and
	 * stopOperation items of its option. cmbMainOSCStopRequest and cmbPLLSettingStopRequest use
	 * the same helper, each with its own standby-status option.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCStopRequest;

	@FXML
	private Group grpMainOSC;
	@FXML
	private Label lblMainOSC;
	@FXML
	private Label lblMainOSCInputClock;
	/**
	 * Labelled by getMainOSCClockSourceResource, which gives message texts only to the EXCLKMode
	 * and OSCMode item ids.
	 */
	@FXML
	private ComboBox<String> cmbMainOSCInputClock;
	@FXML
	private Label lblMainOSCFrequency;
	/**
	 * Labelled by getMainOSCFrequencyResource. The labels are bare numbers, such as "20" for item
	 * mainOSCFrequency20.
	 */
	@FXML
	private ComboBox<String> cmbMainOSC;
	@FXML
	private ComboBox<String> cmbMainOSCStopRequest;
	@FXML
	private Label lblMainOSCStopRequest;

	/**
	 * Handed to PLLSettingGrpEnableBinding, which initialUi creates without first looking up an
	 * option. The same group also receives the hover handlers from addUIListener.
	 */
	@FXML
	private Group grpPLLSetting;
	@FXML
	private Label lblPLLSetting;
	@FXML
	private Label lblPLLSettingStopRequest;
	/**
	 * Bound to optPLLOSCStandbyStatus through the shared stop-request label helper.
	 */
	@FXML
	private ComboBox<String> cmbPLLSettingStopRequest;

	@FXML
	private Group grpCPUSetting;
	@FXML
	private Label lblCPUSetting;
	@FXML
	private Label lblCPUSettingFrequency;
	/**
	 * Unlike the plain combos, this combo's binding also receives imgCPUFrequencyError and the
	 * CPUFreSettingInvalid message. Its labels come from getCPUFrequencyResource.
	 */
	@FXML
	private ComboBox<String> cmbCPUSettingFrequency;
	@FXML
	private ImageView imgCPUFrequencyError;

	/**
	 * Passed to U2B6SSCGSettingGrpEnableBinding. That binding is added unconditionally, like the
	 * PLL group binding, and dispose disconnects it.
	 */
	@FXML
	private Group grpSSCGSetting;
	@FXML
	private Label lblSSCGSetting;
	/**
	 * Bound to the option's item whose id is "enable". A null result from getItem("enable") is not
	 * checked and is handed to the binding as is.
	 */
	@FXML
	private CheckBox chkSSCGSettingEnableModulation;
	@FXML
	private Label lblSSCGSettingFrequency;
	/**
	 * Read-only view of the default DynamicItem of the option found under this field's id.
	 */
	@FXML
	private TextField txtSSCGSetting;
	@FXML
	private Label lblSSCGSettingModulationFrequency;
	@FXML
	private Label lblSSCGSettingModulationDitheredRange;
	/**
	 * Uses getModulationFrequencyResource and, like the CPU combo, an error image with its own
	 * invalid-setting message. Its label lblSSCGSettingModulationFrequency has a separate enable
	 * binding to the same option.
	 */
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationFrequency;
	@FXML
	private ImageView imgSSCGModulationFreError;
	/**
	 * Labelled by getDitherRangeResource. Its label lblSSCGSettingModulationDitheredRange gets an
	 * enable binding to the same option, but unlike the modulation-frequency combo it has no error
	 * image.
	 */
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationDitheredRange;

	@FXML
	private Group grpEXTCLK0OControl;
	/**
	 * Tied to the "enable" item of the option found under its own id, like the SSCG modulation
	 * check box.
	 */
	@FXML
	private CheckBox chkEXTCLK0OUsed;
	@FXML
	private Label lblEXTCLK0ODivider;
	/**
	 * This field and txtEXTCLK1ODivider are the only fields bound with TextBindingToOption instead
	 * of ReadOnlyTextBindingToOption. Each binding also gets an error image and an error-message
	 * provider built from optionService.
	 */
	@FXML
	private TextField txtEXTCLK0ODivider;
	@FXML
	private ImageView imgEXTCLK0ODividerError;

	@FXML
	private Group grpEXTCLK1OControl;
	@FXML
	private CheckBox chkEXTCLK1OUsed;
	@FXML
	private Label lblEXTCLK1ODivider;
	@FXML
	private TextField txtEXTCLK1ODivider;
	/**
	 * Passed to the EXTCLK1O divider binding together with an EXTCLK1ODividerErrorMessageProvider.
	 * The EXTCLK0O side uses its own image and provider, so the two error states stay separate.
	 */
	@FXML
	private ImageView imgEXTCLK1ODividerError;

	// Output Clocks
	@FXML
	private Group grpCLKHVIOSC;
	/**
	 * For each output clock below, the Group's id is the option key and the hover id, not the text
	 * field's id. The Label gets an enable binding and the TextField a read-only text binding,
	 * both to that one option.
	 */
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
	private Group grpCLKALPS;
	@FXML
	private Label lblCLKALPS;
	@FXML
	private TextField txtCLKALPS;
	@FXML
	private Group grpEXTCLK0O;
	@FXML
	private Label lblEXTCLK0O;
	@FXML
	private TextField txtEXTCLK0O;
	/**
	 * Receives two bindings. One is an enable binding to the EXTCLK0O output option. The other is
	 * a LabelClockUnitTextBindingToClockScale keyed by U2BClockOutputInfo.EXTCLK0O.
	 * lblEXTCLK1OUnit is handled the same way for EXTCLK1O.
	 */
	@FXML
	private Label lblEXTCLK0OUnit;
	@FXML
	private Group grpEXTCLK1O;
	@FXML
	private Label lblEXTCLK1O;
	@FXML
	private TextField txtEXTCLK1O;
	@FXML
	private Label lblEXTCLK1OUnit;
	@FXML
	private Group grpCLKMSPI;
	@FXML
	private Label lblCLKMSPI;
	@FXML
	private TextField txtCLKMSPI;
	@FXML
	private Group grpCLKRLIN3;
	@FXML
	private Label lblCLKRLIN3;
	@FXML
	private TextField txtCLKRLIN3;
	@FXML
	private Group grpCLKRLIN3CH23;
	@FXML
	private Label lblCLKRLIN3CH23;
	@FXML
	private TextField txtCLKRLIN3CH23;
	@FXML
	private Group grpCLKWDTB;
	@FXML
	private Label lblCLKWDTB;
	@FXML
	private TextField txtCLKWDTB;
	@FXML
	private Group grpCLKCANFDC;
	@FXML
	private Label lblCLKCANFDC;
	@FXML
	private TextField txtCLKCANFDC;
	@FXML
	private Group grpCLKCANFDXIN;
	@FXML
	private Label lblCLKCANFDXIN;
	@FXML
	private TextField txtCLKCANFDXIN;
	@FXML
	private Group grpCLKGTM;
	@FXML
	private Label lblCLKGTM;
	@FXML
	private TextField txtCLKGTM;
	@FXML
	private Group grpCLKECMCNT;
	@FXML
	private Label lblCLKECMCNT;
	@FXML
	private TextField txtCLKECMCNT;
	@FXML
	private Group grpCLKCCPU;
	@FXML
	private Label lblCLKCCPU;
	@FXML
	private TextField txtCLKCCPU;
	@FXML
	private Group grpCLKCSBUS;
	@FXML
	private Label lblCLKCSBUS;
	@FXML
	private TextField txtCLKCSBUS;
	@FXML
	private Group grpCLKCHBUS;
	@FXML
	private Label lblCLKCHBUS;
	@FXML
	private TextField txtCLKCHBUS;
	@FXML
	private Group grpCLKCUHSB;
	@FXML
	private Label lblCLKCUHSB;
	@FXML
	private TextField txtCLKCUHSB;
	@FXML
	private Group grpCLKCSHSB;
	@FXML
	private Label lblCLKCSHSB;
	@FXML
	private TextField txtCLKCSHSB;
	@FXML
	private Group grpCLKCHSB;
	@FXML
	private Label lblCLKCHSB;
	@FXML
	private TextField txtCLKCHSB;
	@FXML
	private Group grpCLKCLSB;
	@FXML
	private Label lblCLKCLSB;
	@FXML
	private TextField txtCLKCLSB;
	@FXML
	private Group grpDCKZ;
	@FXML
	private Label lblDCKZ;
	/**
	 * DCKZ follows the output-clock pattern: it is keyed by grpDCKZ's id and given hover handlers.
	 * initGUIText sets no text for lblDCKZ.
	 */
	@FXML
	private TextField txtDCKZ;

	// Selector
	@FXML
	private Group grpSSCGSettingSwitcher;
	/**
	 * Each switcher ToggleGroup gets a ToggleGroupSelectListener in initialUi, which pushes the
	 * selected radio's id into the switcher option. Every radio in the group also gets a
	 * RadioSelectionListener in addUIListener for line highlighting.
	 */
	@FXML
	private ToggleGroup toggleGrpSSCGSettingSwitcher;
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKIOSC;
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
	@FXML
	private Group grpPLLSettingSwitcher;
	/**
	 * Holds the two PLL-setting radios. Its listener writes into optPLLSettingSwitcher only when
	 * that option was found.
	 */
	@FXML
	private ToggleGroup toggleGrpPLLSettingSwitcher;
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKIOSC;
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	@FXML
	private Group grpCLKEMGSwitcher;
	/**
	 * Choices are LSIntOSC or the HSIntOSC Divide20 path. The radio bindings name the items
	 * "LSIntOSC_CLKEMGSwitcher" and "HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher".
	 */
	@FXML
	private ToggleGroup toggleGrpCLKEMGSwitcher;
	@FXML
	private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
	@FXML
	private RadioButton rdoCLKEMGSwitcherHSIntOSC;
	@FXML
	private Group grpHSIntOSCDivide20ForCLKEMG;
	/**
	 * The option for this read-only field is looked up by grpHSIntOSCDivide20ForCLKEMG's id, not
	 * by the field's own id. The two EXTCLK Divide20 fields below work the same way.
	 */
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKEMG;
	@FXML
	private Group grpCLKIOSCSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKIOSCSwitcher;
	@FXML
	private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
	@FXML
	private RadioButton rdoCLKIOSCSwitcherHSIntOSC;
	@FXML
	private Group grpEXTCLK0OSwitcher;
	/**
	 * Five radios share this group, so one switch changes two selectedProperty values. That single
	 * switch also triggers one ToggleGroupSelectListener update.
	 */
	@FXML
	private ToggleGroup toggleGrpEXTCLK0OSwitcher;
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
	private Group grpEXTCLK1OSwitcher;
	@FXML
	private ToggleGroup toggleGrpEXTCLK1OSwitcher;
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
	private Group grpCLKMSPISwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKMSPISwitcher;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKMOSC;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKCHSB;
	@FXML
	private Group grpCLKRLIN3Switcher;
	/**
	 * The three CLKRLIN3 sources are CLKEMG, CLKCHSB and the MainOSC divider output. Each radio is
	 * tied to an item id naming that path.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3Switcher;
	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKCHSB;
	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKMOSC;
	@FXML
	private Group grpCLKRLIN3CH23Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKCHBUS;
	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKMOSC;
	@FXML
	private Group grpCLKGTMSwitcher;
	/**
	 * CLKGTM chooses only between two PLL-side clocks, CLKCUHSB and CLKCSBUS.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKGTMSwitcher;
	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCUHSB;
	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
	@FXML
	private Group grpCLKCHSBDividerForCLKCANFDC;
	/**
	 * Divider combos are keyed by their enclosing Group's id and labelled by getDividerResource.
	 * For example, item division1_8 is shown as "x1/8".
	 */
	@FXML
	private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
	/**
	 * This group's id is the key for the CANFDXIN divider option and also for this group's hover
	 * handlers, so both lookups use whatever id the layout gives this group.
	 */
	@FXML
	private Group grpMainOSCividerForCLKCANFDXIN;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;
	@FXML
	private Group grpCLKCANFDCSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKCANFDCSwitcher;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKCHSB;
	@FXML
	private Group grpCLKCANFDXINSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKCANFDXINSwitcher;
	@FXML
	private RadioButton rdoCLKCANFDXINSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANFDXINSwitcherCLKMOSC;
	@FXML
	private Group grpHSIntOSCDividerForCLKWDTB;
	/**
	 * The CLKWDTB divider combo takes its option from grpHSIntOSCDividerForCLKWDTB's id. No
	 * switcher follows it.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
	@FXML
	private Group grpHSIntOSCDivide20ForEXTCLK0O;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK0O;
	@FXML
	private Group grpHSIntOSCDivide20ForEXTCLK1O;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK1O;
	@FXML
	private Group grpMainOSCDividerForCLKRLIN3;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
	@FXML
	private Group grpMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;

	/**
	 * Info and signal labels only receive fixed message texts in initGUIText. No option binding in
	 * this file touches them.
	 */
	@FXML
	private Label lblMainOSCInfo;
	@FXML
	private Label lblCPUSettingInfo;
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKEMGSelectSignal;
	// UI elements Lines
	@FXML
	private Line lineHVIntOSCToCLKHVIOSC;
	/**
	 * Connector shapes. A Line or Polyline takes part in highlighting only when collectLineInfos
	 * passes it to lineInfoManager.addLine. Every shape field in this block is passed there once.
	 */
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
	private Polyline linePLLSettingSwitcherToCLKCUHSB;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSHSB;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSB;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSB;
	@FXML
	private Line linePLLSettingToPLLSettingSwitcher;
	@FXML
	private Line lineLSIntOSCToCLKLSIOSC;
	@FXML
	private Polyline lineLSIntOSCToCLKEMGSwitcher;
	@FXML
	private Line lineCLKEMGSwitcherToCLKEMG;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKALPS;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKECMCNT;
	@FXML
	private Line lineHSIntOSCToCLKHSIOSC;
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;
	@FXML
	private Line lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;
	@FXML
	private Line lineCLKIOSCSwitcherToCLKIOSC;
	@FXML
	private Polyline lineLSIntOSCToPLLSettingSwitcher;
	@FXML
	private Polyline lineLSIntOSCToSSCGSettingSwitcher;
	@FXML
	private Polyline lineLSIntOSCToCLKIOSCSwitcher;
	@FXML
	private Polyline lineHSIntOSCToCLKIOSCSwitcher;
	@FXML
	private Polyline lineLSIntOSCToEXTCLK0OSwitcher;
	@FXML
	private Polyline lineLSIntOSCToEXTCLK1OSwitcher;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKMSPISwitcher;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3Switcher;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3CH23Switcher;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDCSwitcher;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDXINSwitcher;

	@FXML
	private Line lineMainOSCToCLKMOSC;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O;
	@FXML
	private Line lineHSIntOSCDividerForCLKWDTBToCLKWDTB;
	@FXML
	private Polyline lineMainOSCToEXTCLK0OSwitcher;
	@FXML
	private Polyline lineMainOSCToEXTCLK1OSwitcher;
	@FXML
	private Polyline lineMainOSCToCLKMSPISwitcher;
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3;
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKCANFDXIN;
	@FXML
	private Polyline lineMainOSCToPLLSetting;
	@FXML
	private Polyline lineMainOSCToSSCGSetting;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;

	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher;
	@FXML
	private Line lineEXTCLK0OSwitcherToEXTCLK0OControl;
	@FXML
	private Line lineEXTCLK0OControlToEXTCLK0O;
	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher;
	@FXML
	private Line lineEXTCLK1OSwitcherToEXTCLK1OControl;
	@FXML
	private Line lineEXTCLK1OControlToEXTCLK1O;
	@FXML
	private Line lineCLKMSPISwitcherToCLKMSPI;
	@FXML
	private Line lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher;
	@FXML
	private Line lineCLKRLIN3SwitcherToCLKRLIN3;
	@FXML
	private Line lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher;
	@FXML
	private Line lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23;
	@FXML
	private Line lineCLKGTMSwitcherToCLKGTM;
	@FXML
	private Line lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher;
	@FXML
	private Line lineCLKCANFDCSwitcherToCLKCANFDC;
	@FXML
	private Line lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher;
	@FXML
	private Line lineCLKCANFDXINSwitcherToCLKCANFDXIN;

	// Option items
	private OptionItem optHVIntOSCFrequency;
	/**
	 * Option items found by id in initialUi. Each one stays null when optionService has no option
	 * for its id. The code that reads these fields afterwards, both the resource helpers and the
	 * listener setup, checks for null first.
	 */
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;

	private OptionItem optHSIntOSCStandbyStatus;
	private OptionItem optMainOSCInputClockSource;
	private OptionItem optMainOSCFrequency;
	private OptionItem optMainOSCStandbyStatus;
	private OptionItem optPLLOSCStandbyStatus;

	private OptionItem optCPUFrequency;

	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGModulationFrequency;
	private OptionItem optSSCGDitherRange;

	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;

	private OptionItem optHSIntOSCDivide20ForCLKEMG;
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;

	private OptionItem optCLKHVIOSCOutput;
	private OptionItem optCLKLSIOSCOutput;
	private OptionItem optCLKHSIOSCOutput;
	private OptionItem optCLKIOSCOutput;
	private OptionItem optCLKEMGOutput;
	private OptionItem optCLKMOSCOutput;
	private OptionItem optCLKCPUOutput;
	private OptionItem optCLKSBUSOutput;
	private OptionItem optCLKHBUSOutput;
	private OptionItem optCLKUHSBOutput;
	private OptionItem optCLKHSBOutput;
	private OptionItem optCLKLSBOutput;
	private OptionItem optCLKALPSOutput;
	private OptionItem optEXTCLK0OOutput;
	private OptionItem optEXTCLK1OOutput;
	private OptionItem optCLKMSPIOutput;
	private OptionItem optCLKRLIN3Output;
	private OptionItem optCLKRLIN3CH23Output;
	private OptionItem optCLKWDTBOutput;
	private OptionItem optCLKCANFDCOutput;
	private OptionItem optCLKCANFDXINOutput;
	private OptionItem optCLKGTMOutput;
	private OptionItem optCLKECMCNTOutput;
	private OptionItem optCLKCCPUOutput;
	private OptionItem optCLKCSBUSOutput;
	private OptionItem optCLKCHBUSOutput;
	private OptionItem optCLKCUHSBOutput;
	private OptionItem optCLKCSHSBOutput;
	private OptionItem optCLKCHSBOutput;
	private OptionItem optCLKCLSBOutput;
	private OptionItem optDCKZ;

	private OptionItem optSSCGSettingSwitcher;
	private OptionItem optPLLSettingSwitcher;
	private OptionItem optCLKEMGSwitcher;
	private OptionItem optCLKIOSCSwitcher;
	private OptionItem optEXTCLK0OSwitcher;
	private OptionItem optEXTCLK1OSwitcher;
	private OptionItem optCLKMSPISwitcher;
	private OptionItem optMainOSCDividerForCLKRLIN3;
	private OptionItem optCLKRLIN3Switcher;
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;
	private OptionItem optCLKRLIN3CH23Switcher;
	private OptionItem optCLKGTMSwitcher;
	private OptionItem optCLKCHSBDividerForCLKCANFDC;
	private OptionItem optMainOSCDividerForCLKCANFDXIN;
	private OptionItem optCLKCANFDCSwitcher;
	private OptionItem optCLKCANFDXINSwitcher;
	private OptionItem optHSIntOSCDividerForCLKWDTB;

	// UI Bind
	private Set<IControlBinding> controlBindings;

	/**
	 * Created by collectLineInfos and null until then. The hover handlers and
	 * RadioSelectionListener check it at event time and return early while it is null.
	 */
	private ILineInfoManager lineInfoManager;

	/**
	 * Keeps a switcher option in step with its ToggleGroup. group is the switcher's Group, whose
	 * hover handlers are replayed around the update. optionItem is the switcher option that
	 * receives the chosen radio's id.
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
			// A cleared selection arrives as null. Nothing is stored in that case, and the calls
			// below would otherwise throw a NullPointerException.
			if (newValue == null) {
				return;
			}

			// Reads the group's current selection and casts it to RadioButton, so every toggle in
			// these groups has to be a RadioButton, or a ClassCastException is thrown.
			RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();

			// The exit handler runs while the option still holds the old selection, and the enter
			// handler runs after the new one is stored. The group's line highlighting is therefore
			// removed and reapplied around the change. handle(null) is accepted because the
			// handlers installed by addUIListener ignore their event.
			EventHandler<? super MouseEvent> mouseExited = group.getOnMouseExited();
			if (mouseExited != null) {
				mouseExited.handle(null);
			}

			// The RadioButton's own id is passed as the new selection, so each radio's layout id
			// is exactly the value the switcher option receives.
			optionItem.setSelection(newButton.getId());

			// Before addUIListener has run, both handlers are null, so a selection change during
			// setup only updates the option.
			EventHandler<? super MouseEvent> mouseEntered = group.getOnMouseEntered();
			if (mouseEntered != null) {
				mouseEntered.handle(null);
			}
		}
	}

	/**
	 * Redraws a switcher's highlighting whenever one of its radios changes selected state.
	 * addUIListener gives every switcher radio one of these, keyed by the id of that radio's
	 * switcher Group.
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
			// Resets all lines first, unlike the hover exit handler, which resets only the group's
			// related lines, so highlights left by other groups are cleared. A switch between two
			// radios flips one selected property to false and another to true. This method
			// therefore runs twice per switch and ends in the same state both times.
			lineInfoManager.setAllLinesDefault();
			lineInfoManager.setRelatedLinesHighLight(groupId);
		}
	}

	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	@Override
	public void generateReport(SectionItem sectionItem) {
	}

	@Override
	protected void initializOptions() {
	}

	/**
	 * Builds combo labels for a stop-request option. Items are visited in the option's order, and
	 * the LinkedHashMap keeps that order. Only ids continueOperation and stopOperation get an
	 * entry, with message texts as labels. A null option yields an empty immutable map. Because it
	 * takes the option as a parameter, one method serves the HSIntOSC, MainOSC and PLL
	 * stop-request combos.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
		if (optStandbyStatus == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			String id = item.getId();
			// A switch on a null String throws NullPointerException, so items without an id are
			// skipped before the switch. Every resource helper below uses the same guard.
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
			// Any other item id gets no entry, so that item has no label in the map handed to the
			// binding.
			default:
				break;
			}

		}
		return resourceMap;
	}

	/**
	 * Reads the field optMainOSCInputClockSource instead of taking a parameter, so it has to be
	 * called after initialUi assigns that field. Called earlier, it returns the empty map. It maps
	 * EXCLKMode and OSCMode to message texts, in item order.
	 */
	private Map<String, String> getMainOSCClockSourceResource() {
		if (optMainOSCInputClockSource == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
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
	 * Maps the five mainOSCFrequency ids to numeric labels. For example, an option with items
	 * mainOSCFrequency40 then mainOSCFrequency16 produces {mainOSCFrequency40=40,
	 * mainOSCFrequency16=16}, which keeps item order rather than numeric order. Like the helper
	 * above, it reads its field and depends on optMainOSCFrequency being assigned first.
	 */
	private Map<String, String> getMainOSCFrequencyResource() {
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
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
	 * Same shape for the CPU combo: CPUFrequency240, CPUFrequency320 and CPUFrequency400 become
	 * "240", "320" and "400". Any other item, or a null optCPUFrequency, produces no entry.
	 */
	private Map<String, String> getCPUFrequencyResource() {
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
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
	 * Translates modulation-frequency item ids into labels. The table is written out case by case,
	 * not parsed from the id: "ModulationFrequency8_30_3" gives "30.3" and
	 * "ModulationFrequency12_5_20_8" gives "20.8". Several ids share one label. For example,
	 * ModulationFrequency8_20, ModulationFrequency12_20, ModulationFrequency16_20 and
	 * ModulationFrequency20_20 all give "20.0". The map is keyed by id, so those ids stay separate
	 * entries.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optionItem.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// Whole-number values are written with ".0", such as "20.0" or "40.0", so every label
			// in this table has exactly one decimal digit.
			case "ModulationFrequency8_20":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency8_25":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency8_30_3":
				resourceMap.put(id, "30.3");
				break;
			case "ModulationFrequency8_32_3":
				resourceMap.put(id, "32.3");
				break;
			case "ModulationFrequency8_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency8_34_5":
				resourceMap.put(id, "34.5");
				break;
			case "ModulationFrequency8_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency8_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency8_26_3":
				resourceMap.put(id, "26.3");
				break;
			case "ModulationFrequency8_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency8_27_8":
				resourceMap.put(id, "27.8");
				break;
			case "ModulationFrequency8_40":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency8_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency8_50":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency8_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency8_58_8":
				resourceMap.put(id, "58.8");
				break;
			// Ids with an extra "_5" part still map to a single value. Here
			// "ModulationFrequency12_5_20_8" maps to "20.8", next to "ModulationFrequency12_20"
			// mapping to "20.0".
			case "ModulationFrequency12_5_20_8":
				resourceMap.put(id, "20.8");
				break;
			case "ModulationFrequency12_5_26":
				resourceMap.put(id, "26.0");
				break;
			case "ModulationFrequency12_5_39":
				resourceMap.put(id, "39.0");
				break;
			case "ModulationFrequency12_5_52":
				resourceMap.put(id, "52.0");
				break;
			case "ModulationFrequency12_20":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency12_25":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency12_30":
				resourceMap.put(id, "30.0");
				break;
			case "ModulationFrequency12_60":
				resourceMap.put(id, "60.0");
				break;
			case "ModulationFrequency12_50":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency12_51_7":
				resourceMap.put(id, "51.7");
				break;
			case "ModulationFrequency12_5_50_4":
				resourceMap.put(id, "50.4");
				break;
			case "ModulationFrequency12_48_4":
				resourceMap.put(id, "48.4");
				break;
			case "ModulationFrequency12_5_47_3":
				resourceMap.put(id, "47.3");
				break;
			case "ModulationFrequency12_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency12_5_43_4":
				resourceMap.put(id, "43.4");
				break;
			case "ModulationFrequency12_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency12_5_41_1":
				resourceMap.put(id, "41.1");
				break;
			case "ModulationFrequency12_39_5":
				resourceMap.put(id, "39.5");
				break;
			case "ModulationFrequency12_37_5":
				resourceMap.put(id, "37.5");
				break;
			case "ModulationFrequency12_5_37_2":
				resourceMap.put(id, "37.2");
				break;
			case "ModulationFrequency12_5_36_3":
				resourceMap.put(id, "36.3");
				break;
			case "ModulationFrequency12_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency12_34_9":
				resourceMap.put(id, "34.9");
				break;
			case "ModulationFrequency12_5_31_2":
				resourceMap.put(id, "31.2");
				break;
			case "ModulationFrequency12_5_24_8":
				resourceMap.put(id, "24.8");
				break;
			case "ModulationFrequency12_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency12_5_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency12_22_4":
				resourceMap.put(id, "22.4");
				break;
			case "ModulationFrequency12_5_62_5":
				resourceMap.put(id, "62.5");
				break;
			case "ModulationFrequency12_5_55_8":
				resourceMap.put(id, "55.8");
				break;
			case "ModulationFrequency12_5_53_8":
				resourceMap.put(id, "53.8");
				break;
			case "ModulationFrequency12_53_6":
				resourceMap.put(id, "53.6");
				break;
			case "ModulationFrequency16_24_1":
				resourceMap.put(id, "24.1");
				break;
			case "ModulationFrequency16_26_7":
				resourceMap.put(id, "26.7");
				break;
			case "ModulationFrequency16_29_9":
				resourceMap.put(id, "29.9");
				break;
			case "ModulationFrequency16_31_7":
				resourceMap.put(id, "31.7");
				break;
			case "ModulationFrequency16_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency16_46_5":
				resourceMap.put(id, "46.5");
				break;
			case "ModulationFrequency16_47_6":
				resourceMap.put(id, "47.6");
				break;
			case "ModulationFrequency16_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency16_55_6":
				resourceMap.put(id, "55.6");
				break;
			case "ModulationFrequency16_60_6":
				resourceMap.put(id, "60.6");
				break;
			case "ModulationFrequency16_20":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency16_40":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency16_50":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_58_1":
				resourceMap.put(id, "58.1");
				break;
			case "ModulationFrequency20_59_5":
				resourceMap.put(id, "59.5");
				break;
			case "ModulationFrequency20_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency20_39_7":
				resourceMap.put(id, "39.7");
				break;
			case "ModulationFrequency20_37_3":
				resourceMap.put(id, "37.3");
				break;
			case "ModulationFrequency20_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency20_30_1":
				resourceMap.put(id, "30.1");
				break;
			case "ModulationFrequency20_20":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency20_50":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_25":
				resourceMap.put(id, "25.0");
				break;
			// Unknown modulation ids are dropped without notice. A frequency added to the option
			// data needs a matching case here before it gets a label.
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps DitherRange1 through DitherRange5 to "-1%" through "-5%", one case each. It reads the
	 * field optSSCGDitherRange, which initialUi assigns just before calling it.
	 */
	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "DitherRange1":
				resourceMap.put(id, "-1%");
				break;
			case "DitherRange2":
				resourceMap.put(id, "-2%");
				break;
			case "DitherRange3":
				resourceMap.put(id, "-3%");
				break;
			case "DitherRange4":
				resourceMap.put(id, "-4%");
				break;
			case "DitherRange5":
				resourceMap.put(id, "-5%");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Shared by all four divider combos. Labels are written as multiplication factors: noDivision
	 * gives "x1" and division1_128 gives "x1/128". Ids outside the eight listed cases are left
	 * out, so a divider option may end up with fewer labels than items.
	 */
	private Map<String, String> getDividerResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optionItem.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "noDivision":
				resourceMap.put(id, "x1");
				break;
			case "division1_2":
				resourceMap.put(id, "x1/2");
				break;
			case "division1_4":
				resourceMap.put(id, "x1/4");
				break;
			case "division1_8":
				resourceMap.put(id, "x1/8");
				break;
			case "division1_128":
				resourceMap.put(id, "x1/128");
				break;
			case "division1_20":
				resourceMap.put(id, "x1/20");
				break;
			case "division1_640":
				resourceMap.put(id, "x1/640");
				break;
			case "division1_800":
				resourceMap.put(id, "x1/800");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	@Override
	protected void refreshOutPutValue() {

	}

	/**
	 * Runs setup in a fixed order: bindings for inputs, outputs and switchers first, then
	 * initGUIText, collectLineInfos and addUIListener. Each block fetches an option by a control
	 * or group id and adds its bindings only when the option is found. controlBindings starts as a
	 * fresh HashSet here, and dispose later disconnects whatever ended up in it.
	 */
	@Override
	protected void initialUi() {
		// Init UI elements
		controlBindings = new HashSet<>();

		// Inputs
		optHVIntOSCFrequency = optionService.getOptionItem(txtHVIntOSC.getId());
		// The displayed value is the option's default selection cast to DynamicItem. If that item
		// has another type, the cast throws ClassCastException and the rest of initialUi is
		// skipped.
		if (optHVIntOSCFrequency != null) {
			DynamicItem dynamicItem = (DynamicItem) optHVIntOSCFrequency
					.getItem(optHVIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHVIntOSC, optHVIntOSCFrequency, dynamicItem));
		}

		optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
		if (optLSIntOSCFrequency != null) {
			DynamicItem dynamicItem = (DynamicItem) optLSIntOSCFrequency
					.getItem(optLSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC, optLSIntOSCFrequency, dynamicItem));
		}

		optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
		if (optHSIntOSCFrequency != null) {
			DynamicItem dynamicItem = (DynamicItem) optHSIntOSCFrequency
					.getItem(optHSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC, optHSIntOSCFrequency, dynamicItem));
		}

		optHSIntOSCStandbyStatus = optionService.getOptionItem(cmbHSIntOSCStopRequest.getId());
		if (optHSIntOSCStandbyStatus != null) {
			// The label map is built from the same option that the combo binds to, so its keys are
			// that option's own item ids.
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCStopRequest, optHSIntOSCStandbyStatus,
					getStopRequestResource(optHSIntOSCStandbyStatus)));
		}

		// The field is assigned before getMainOSCClockSourceResource is called. That helper reads
		// the field, so swapping the two steps would give the combo an empty label map.
		optMainOSCInputClockSource = optionService.getOptionItem(cmbMainOSCInputClock.getId());
		if (optMainOSCInputClockSource != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCInputClock, optMainOSCInputClockSource,
					getMainOSCClockSourceResource()));
		}

		optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
		if (optMainOSCFrequency != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency, getMainOSCFrequencyResource()));
		}

		optMainOSCStandbyStatus = optionService.getOptionItem(cmbMainOSCStopRequest.getId());
		if (optMainOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCStopRequest, optMainOSCStandbyStatus,
					getStopRequestResource(optMainOSCStandbyStatus)));
		}

		// Added without an option lookup. The binding gets grpPLLSetting and optionService and is
		// kept in controlBindings, so dispose disconnects it too.
		controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));

		optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
		if (optPLLOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest, optPLLOSCStandbyStatus,
					getStopRequestResource(optPLLOSCStandbyStatus)));
		}

		// Only this combo and the SSCG modulation-frequency combo pass an error image and a
		// message to ComboBindingToOption.
		optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
		if (optCPUFrequency != null) {
			controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency, optCPUFrequency,
					getCPUFrequencyResource(), imgCPUFrequencyError,
					Messages.RH850U2BController_CPUFreSettingInvalid));
		}

		// Like the PLL group binding, added unconditionally and disconnected by dispose.
		controlBindings.add(new U2B6SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));

		optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
		if (optSSCGOSCFrequency != null) {
			DynamicItem dynamicItem = (DynamicItem) optSSCGOSCFrequency
					.getItem(optSSCGOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting, optSSCGOSCFrequency, dynamicItem));
		}

		optSSCGModulation = optionService.getOptionItem(chkSSCGSettingEnableModulation.getId());
		if (optSSCGModulation != null) {
			// The check box is tied to the option's item "enable". The cast to StaticItem throws
			// ClassCastException if that item is not a StaticItem.
			controlBindings.add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, optSSCGModulation,
					(StaticItem) (optSSCGModulation.getItem("enable"))));
		}

		optSSCGModulationFrequency = optionService.getOptionItem(cmbSSCGSettingModulationFrequency.getId());
		if (optSSCGModulationFrequency != null) {
			// The label's enable binding and the combo binding both use
			// optSSCGModulationFrequency, so the label and the combo follow one option.
			controlBindings.add(
					new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency,
					getModulationFrequencyResource(optSSCGModulationFrequency), imgSSCGModulationFreError,
					Messages.RH850U2BController_SSCGModulationFreSettingInvalid));
		}

		// Dither range follows the modulation-frequency pattern without an error image. Its labels
		// come from getDitherRangeResource, which reads the field assigned on this line.
		optSSCGDitherRange = optionService.getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
		if (optSSCGDitherRange != null) {
			controlBindings.add(
					new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange,
					getDitherRangeResource()));
		}

		// The EXTCLK0O "used" check box is tied to the item "enable", the same item name the SSCG
		// modulation check box uses.
		optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
		if (optEXTCLK0OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed,
					(StaticItem) (optEXTCLK0OUsed.getItem("enable"))));
		}

		optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
		if (optEXTCLK0ODivider != null) {
			// Adds the label's enable binding, then a TextBindingToOption on the default
			// DynamicItem with imgEXTCLK0ODividerError and an EXTCLK0ODividerErrorMessageProvider
			// built from optionService.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, dynamicItem,
					imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
		}

		// EXTCLK1O repeats the EXTCLK0O check-box and divider blocks with its own controls, option
		// ids and error message provider.
		optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
		if (optEXTCLK1OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed,
					(StaticItem) (optEXTCLK1OUsed.getItem("enable"))));
		}

		optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
		if (optEXTCLK1ODivider != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, dynamicItem,
					imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
		}

		// Keyed by the Group's id. The text field inside shows the option's default DynamicItem
		// read-only and, unlike the outputs, has no label binding.
		optHSIntOSCDivide20ForCLKEMG = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKEMG.getId());
		if (optHSIntOSCDivide20ForCLKEMG != null) {
			DynamicItem dynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKEMG
					.getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG,
					optHSIntOSCDivide20ForCLKEMG, dynamicItem));
		}

		// Same Divide20 pattern for the EXTCLK0O path, keyed by grpHSIntOSCDivide20ForEXTCLK0O's
		// id.
		optHSIntOSCDivide20ForEXTCLK0O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK0O.getId());
		if (optHSIntOSCDivide20ForEXTCLK0O != null) {
			DynamicItem dynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK0O
					.getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O,
					optHSIntOSCDivide20ForEXTCLK0O, dynamicItem));
		}

		// Same Divide20 pattern for the EXTCLK1O path, keyed by grpHSIntOSCDivide20ForEXTCLK1O's
		// id.
		optHSIntOSCDivide20ForEXTCLK1O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK1O.getId());
		if (optHSIntOSCDivide20ForEXTCLK1O != null) {
			DynamicItem dynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK1O
					.getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O,
					optHSIntOSCDivide20ForEXTCLK1O, dynamicItem));
		}

		// Output Clock
		optCLKHVIOSCOutput = optionService.getOptionItem(grpCLKHVIOSC.getId());
		// Output pattern: the label's enable binding is added first, then the read-only text
		// binding on the default DynamicItem. The same pair repeats for each output down to DCKZ.
		// EXTCLK0O and EXTCLK1O are the exceptions and add two bindings for their unit labels.
		if (optCLKHVIOSCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHVIOSC, optCLKHVIOSCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKHVIOSCOutput
					.getItem(optCLKHVIOSCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHVIOSC, optCLKHVIOSCOutput, dynamicItem));

		}

		optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
		if (optCLKLSIOSCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKLSIOSCOutput
					.getItem(optCLKLSIOSCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSIOSC, optCLKLSIOSCOutput, dynamicItem));
		}

		optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
		if (optCLKHSIOSCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKHSIOSCOutput
					.getItem(optCLKHSIOSCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, dynamicItem));
		}

		optCLKIOSCOutput = optionService.getOptionItem(grpCLKIOSC.getId());
		if (optCLKIOSCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKIOSC, optCLKIOSCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKIOSCOutput.getItem(optCLKIOSCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKIOSC, optCLKIOSCOutput, dynamicItem));
		}

		optCLKEMGOutput = optionService.getOptionItem(grpCLKEMG.getId());
		if (optCLKEMGOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKEMG, optCLKEMGOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKEMGOutput.getItem(optCLKEMGOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKEMG, optCLKEMGOutput, dynamicItem));
		}

		optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
		if (optCLKMOSCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, dynamicItem));
		}

		optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
		if (optCLKCPUOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCPU, optCLKCPUOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCPUOutput.getItem(optCLKCPUOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, dynamicItem));
		}

		optCLKSBUSOutput = optionService.getOptionItem(grpCLKSBUS.getId());
		if (optCLKSBUSOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSBUS, optCLKSBUSOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKSBUSOutput.getItem(optCLKSBUSOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSBUS, optCLKSBUSOutput, dynamicItem));
		}

		optCLKHBUSOutput = optionService.getOptionItem(grpCLKHBUS.getId());
		if (optCLKHBUSOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHBUS, optCLKHBUSOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKHBUSOutput.getItem(optCLKHBUSOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHBUS, optCLKHBUSOutput, dynamicItem));
		}

		optCLKUHSBOutput = optionService.getOptionItem(grpCLKUHSB.getId());
		if (optCLKUHSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKUHSB, optCLKUHSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKUHSBOutput.getItem(optCLKUHSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKUHSB, optCLKUHSBOutput, dynamicItem));
		}

		optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
		if (optCLKHSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSB, optCLKHSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKHSBOutput.getItem(optCLKHSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, dynamicItem));
		}

		optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
		if (optCLKLSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSB, optCLKLSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKLSBOutput.getItem(optCLKLSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, dynamicItem));
		}

		optCLKALPSOutput = optionService.getOptionItem(grpCLKALPS.getId());
		if (optCLKALPSOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKALPS, optCLKALPSOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKALPSOutput.getItem(optCLKALPSOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKALPS, optCLKALPSOutput, dynamicItem));
		}

		optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
		if (optEXTCLK0OOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0OOutput.getItem(optEXTCLK0OOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, dynamicItem));
			// The unit label follows the output option's enable state. It also gets its text from
			// LabelClockUnitTextBindingToClockScale for U2BClockOutputInfo.EXTCLK0O.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
			controlBindings
					.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2BClockOutputInfo.EXTCLK0O));
		}

		optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
		if (optEXTCLK1OOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1OOutput.getItem(optEXTCLK1OOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, dynamicItem));
			// Same two unit-label bindings for EXTCLK1O, with U2BClockOutputInfo.EXTCLK1O.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
			controlBindings
					.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit, U2BClockOutputInfo.EXTCLK1O));
		}

		optCLKMSPIOutput = optionService.getOptionItem(grpCLKMSPI.getId());
		if (optCLKMSPIOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMSPI, optCLKMSPIOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKMSPIOutput.getItem(optCLKMSPIOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMSPI, optCLKMSPIOutput, dynamicItem));
		}

		optCLKRLIN3Output = optionService.getOptionItem(grpCLKRLIN3.getId());
		if (optCLKRLIN3Output != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3, optCLKRLIN3Output));
			DynamicItem dynamicItem = (DynamicItem) optCLKRLIN3Output.getItem(optCLKRLIN3Output.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3, optCLKRLIN3Output, dynamicItem));
		}

		optCLKRLIN3CH23Output = optionService.getOptionItem(grpCLKRLIN3CH23.getId());
		if (optCLKRLIN3CH23Output != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3CH23, optCLKRLIN3CH23Output));
			DynamicItem dynamicItem = (DynamicItem) optCLKRLIN3CH23Output
					.getItem(optCLKRLIN3CH23Output.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3CH23, optCLKRLIN3CH23Output, dynamicItem));
		}

		optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
		if (optCLKWDTBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKWDTBOutput.getItem(optCLKWDTBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, dynamicItem));
		}

		optCLKCANFDCOutput = optionService.getOptionItem(grpCLKCANFDC.getId());
		if (optCLKCANFDCOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDC, optCLKCANFDCOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCANFDCOutput.getItem(optCLKCANFDCOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDC, optCLKCANFDCOutput, dynamicItem));
		}

		optCLKCANFDXINOutput = optionService.getOptionItem(grpCLKCANFDXIN.getId());
		if (optCLKCANFDXINOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDXIN, optCLKCANFDXINOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCANFDXINOutput
					.getItem(optCLKCANFDXINOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDXIN, optCLKCANFDXINOutput, dynamicItem));
		}

		optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
		if (optCLKGTMOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKGTMOutput.getItem(optCLKGTMOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, dynamicItem));
		}

		optCLKECMCNTOutput = optionService.getOptionItem(grpCLKECMCNT.getId());
		if (optCLKECMCNTOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKECMCNT, optCLKECMCNTOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKECMCNTOutput
					.getItem(optCLKECMCNTOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKECMCNT, optCLKECMCNTOutput, dynamicItem));
		}

		optCLKCCPUOutput = optionService.getOptionItem(grpCLKCCPU.getId());
		if (optCLKCCPUOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCCPU, optCLKCCPUOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCCPUOutput.getItem(optCLKCCPUOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCCPU, optCLKCCPUOutput, dynamicItem));
		}

		optCLKCSBUSOutput = optionService.getOptionItem(grpCLKCSBUS.getId());
		if (optCLKCSBUSOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSBUS, optCLKCSBUSOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCSBUSOutput.getItem(optCLKCSBUSOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSBUS, optCLKCSBUSOutput, dynamicItem));
		}

		optCLKCHBUSOutput = optionService.getOptionItem(grpCLKCHBUS.getId());
		if (optCLKCHBUSOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHBUS, optCLKCHBUSOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCHBUSOutput.getItem(optCLKCHBUSOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHBUS, optCLKCHBUSOutput, dynamicItem));
		}

		optCLKCUHSBOutput = optionService.getOptionItem(grpCLKCUHSB.getId());
		if (optCLKCUHSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCUHSB, optCLKCUHSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCUHSBOutput.getItem(optCLKCUHSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCUHSB, optCLKCUHSBOutput, dynamicItem));
		}

		optCLKCSHSBOutput = optionService.getOptionItem(grpCLKCSHSB.getId());
		if (optCLKCSHSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSHSB, optCLKCSHSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCSHSBOutput.getItem(optCLKCSHSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSHSB, optCLKCSHSBOutput, dynamicItem));
		}

		optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
		if (optCLKCHSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHSB, optCLKCHSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCHSBOutput.getItem(optCLKCHSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, dynamicItem));
		}

		optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
		if (optCLKCLSBOutput != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCLSB, optCLKCLSBOutput));
			DynamicItem dynamicItem = (DynamicItem) optCLKCLSBOutput.getItem(optCLKCLSBOutput.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, dynamicItem));
		}

		// DCKZ uses the same pair of bindings as the outputs, keyed by grpDCKZ's id.
		optDCKZ = optionService.getOptionItem(grpDCKZ.getId());
		if (optDCKZ != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblDCKZ, optDCKZ));
			DynamicItem dynamicItem = (DynamicItem) optDCKZ.getItem(optDCKZ.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtDCKZ, optDCKZ, dynamicItem));
		}

		// Switcher
		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		// Switcher pattern: one RadioBindingToOptionItem per radio, each tied to the option item
		// named by a literal id, then a ToggleGroupSelectListener on the group's selectedToggle.
		// If getItem returns null for an id, that null is not checked and is passed on as a null
		// StaticItem.
		if (optSSCGSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKIOSC, optSSCGSettingSwitcher,
					(StaticItem) (optSSCGSettingSwitcher.getItem("CLKIOSCSwitcher_SSCGSettingSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
					(StaticItem) (optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher"))));
			// Registered before addUIListener sets the group's hover handlers. Any selection
			// change that happens during setup finds null handlers and only stores the option.
			toggleGrpSSCGSettingSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
		}

		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		if (optPLLSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKIOSC, optPLLSettingSwitcher,
					(StaticItem) (optPLLSettingSwitcher.getItem("CLKIOSCSwitcher_PLLSettingSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
					(StaticItem) (optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher"))));
			toggleGrpPLLSettingSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
		}

		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		if (optCLKEMGSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
					(StaticItem) (optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
					(StaticItem) (optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher"))));
			toggleGrpCLKEMGSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
		}

		optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
		if (optCLKIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) (optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) (optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher"))));
			toggleGrpCLKIOSCSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
		}

		// EXTCLK0O is the widest switcher, with five sources: MainOSC, LSIntOSC, the HSIntOSC
		// Divide20 path, CLKHSB from the SSCG side and CLKCHSB from the PLL side. Each source is
		// matched to an item id of optEXTCLK0OSwitcher.
		optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
		if (optEXTCLK0OSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
					(StaticItem) (optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
					(StaticItem) (optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
					(StaticItem) (optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
							(StaticItem) (optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
							(StaticItem) (optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher"))));
			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
		}

		// EXTCLK1O mirrors EXTCLK0O item for item, with EXTCLK1O in every item id.
		optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
		if (optEXTCLK1OSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
					(StaticItem) (optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
					(StaticItem) (optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
					(StaticItem) (optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
							(StaticItem) (optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
							(StaticItem) (optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher"))));
			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
		}

		// CLKMSPI chooses among CLKEMG, MainOSC and CLKCHSB, each through its own item id.
		optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
		if (optCLKMSPISwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
					(StaticItem) (optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
					(StaticItem) (optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
					(StaticItem) (optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher"))));
			toggleGrpCLKMSPISwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
		}

		// The MainOSC divider combo for CLKRLIN3 is bound before the switcher itself. It has no
		// listeners, only a ComboBindingToOption with getDividerResource labels.
		optMainOSCDividerForCLKRLIN3 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3.getId());
		if (optMainOSCDividerForCLKRLIN3 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3,
					getDividerResource(optMainOSCDividerForCLKRLIN3)));
		}

		optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
		if (optCLKRLIN3Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
					(StaticItem) (optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
					(StaticItem) (optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
					(StaticItem) (optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher"))));
			toggleGrpCLKRLIN3Switcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
		}

		optMainOSCDividerForCLKRLIN3CH23 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3CH23.getId());
		if (optMainOSCDividerForCLKRLIN3CH23 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23,
					optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));
		}

		// CLKRLIN3CH23's middle choice comes from CLKCHBUS, where CLKRLIN3 uses CLKCHSB. The item
		// id PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher carries that difference.
		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
					(StaticItem) (optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
							(StaticItem) (optCLKRLIN3CH23Switcher
									.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher"))));
			controlBindings
					.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
							(StaticItem) (optCLKRLIN3CH23Switcher
									.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher"))));
			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
		}

		// CLKGTM is one of the switchers without a CLKEMG choice. Both of its items name PLL-side
		// clocks.
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		if (optCLKGTMSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
					(StaticItem) (optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
					(StaticItem) (optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher"))));
			toggleGrpCLKGTMSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
		}

		// The CLKCHSB divider for CLKCANFDC is keyed by its Group's id and shares
		// getDividerResource with the other dividers.
		optCLKCHSBDividerForCLKCANFDC = optionService.getOptionItem(grpCLKCHSBDividerForCLKCANFDC.getId());
		if (optCLKCHSBDividerForCLKCANFDC != null) {
			controlBindings.add(new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC,
					getDividerResource(optCLKCHSBDividerForCLKCANFDC)));
		}

		// The option is looked up by grpMainOSCividerForCLKCANFDXIN's id, the same group that gets
		// hover handlers in addUIListener.
		optMainOSCDividerForCLKCANFDXIN = optionService.getOptionItem(grpMainOSCividerForCLKCANFDXIN.getId());
		if (optMainOSCDividerForCLKCANFDXIN != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN,
					optMainOSCDividerForCLKCANFDXIN, getDividerResource(optMainOSCDividerForCLKCANFDXIN)));
		}

		// CLKCANFDC has two choices: CLKEMG, or the output of the CLKCHSB divider bound just
		// above.
		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		if (optCLKCANFDCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
					(StaticItem) (optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
					(StaticItem) (optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher"))));
			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
		}

		// CLKCANFDXIN has two choices: CLKEMG, or the MainOSC divider output bound two blocks
		// above.
		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		if (optCLKCANFDXINSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
					(StaticItem) (optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher"))));
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
					(StaticItem) (optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher"))));
			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
		}

		// The CLKWDTB divider is a combo with no switcher after it. Its option comes from
		// grpHSIntOSCDividerForCLKWDTB's id.
		optHSIntOSCDividerForCLKWDTB = optionService.getOptionItem(grpHSIntOSCDividerForCLKWDTB.getId());
		if (optHSIntOSCDividerForCLKWDTB != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB,
					getDividerResource(optHSIntOSCDividerForCLKWDTB)));
		}

		// Sets fixed message texts on labels and check boxes. No options are read.
		initGUIText();

		// Creates lineInfoManager. Every handler installed by addUIListener reads that field at
		// event time and does nothing while it is null.
		collectLineInfos();

		// Installed last, so the hover handlers that ToggleGroupSelectListener replays exist only
		// from this point on.
		addUIListener();
	}

	/**
	 * Assigns Messages constants to the static labels and the two check boxes. lblDCKZ, the
	 * divider and Divide20 fields, and the radio buttons get no text here.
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
		chkSSCGSettingEnableModulation.setText(Messages.RH850U2BController_SSCGEnableModulation);
		lblSSCGSettingModulationFrequency.setText(Messages.RH850U2BController_SSCGModulationFrequency);
		lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2BController_SSCGModulationDitherRange);
		chkEXTCLK0OUsed.setText(Messages.RH850U2BController_EXTCLK0OUsed);
		lblEXTCLK0ODivider.setText(Messages.RH850U2BController_EXTCLK0ODivider);
		chkEXTCLK1OUsed.setText(Messages.RH850U2BController_EXTCLK1OUsed);
		lblEXTCLK1ODivider.setText(Messages.RH850U2BController_EXTCLK1ODivider);

		// Output Clock
		lblCLKHVIOSC.setText(Messages.RH850U2BController_CLK_HVIOSC);
		// Some message names split differently from their label fields, for example
		// RH850U2BController_CLKA_LPS for lblCLKALPS and RH850U2BController_CLKC_CPU for
		// lblCLKCCPU. When changing a caption, search by the field.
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
		lblCLKALPS.setText(Messages.RH850U2BController_CLKA_LPS);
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

		// These info and signal labels are set once here, and nothing else in this file changes
		// them.
		lblMainOSCInfo.setText(Messages.RH850U2BController_OPBT10SetInfo);
		lblCPUSettingInfo.setText(Messages.RH850U2BController_OPBT11SetInfo);
		lblCLKGTMSwitcherInfo.setText(Messages.RH850U2BController_OPBT8_CKSEL_GTMSetInfo);
		lblCLKIOSCSelectSignal.setText(Messages.RH850U2BController_CLK_IOSC_Select_Signal);
		lblCLKEMGSelectSignal.setText(Messages.RH850U2BController_CLK_EMG_Select_Signal);
	}

	/**
	 * Builds a new LineInfoManager over optionService and registers the connector shapes in the
	 * layout, each field once. A shape left out of this list is not passed to the manager, so it
	 * cannot be highlighted or reset by it.
	 */
	private void collectLineInfos() {
		// Replaces any earlier manager. The handlers read the field at event time, so they always
		// use whichever manager is current.
		lineInfoManager = new LineInfoManager(optionService);
		lineInfoManager.addLine(lineHVIntOSCToCLKHVIOSC);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKCPU);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKSBUS);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHBUS);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKUHSB);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSB);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKLSB);
		lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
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
		lineInfoManager.addLine(lineLSIntOSCToCLKLSIOSC);
		lineInfoManager.addLine(lineLSIntOSCToCLKEMGSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKEMG);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKALPS);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKECMCNT);
		lineInfoManager.addLine(lineHSIntOSCToCLKHSIOSC);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKEMG);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher);
		lineInfoManager.addLine(lineCLKIOSCSwitcherToCLKIOSC);
		lineInfoManager.addLine(lineLSIntOSCToPLLSettingSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToSSCGSettingSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToCLKIOSCSwitcher);
		lineInfoManager.addLine(lineHSIntOSCToCLKIOSCSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKMSPISwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3Switcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3CH23Switcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDCSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDXINSwitcher);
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
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineEXTCLK0OSwitcherToEXTCLK0OControl);
		lineInfoManager.addLine(lineEXTCLK0OControlToEXTCLK0O);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher);
		lineInfoManager.addLine(lineEXTCLK1OSwitcherToEXTCLK1OControl);
		lineInfoManager.addLine(lineEXTCLK1OControlToEXTCLK1O);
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
	}

	/**
	 * Gives each input, output and switcher Group a pair of hover handlers keyed by its own id. It
	 * then adds a RadioSelectionListener to every switcher radio's selectedProperty.
	 * grpCPUSetting, grpEXTCLK0OControl and grpEXTCLK1OControl get no hover handlers here.
	 */
	private void addUIListener() {
		// Entering highlights the group's related lines, and exiting resets only those lines.
		// Which lines count as related is decided by lineInfoManager from the group id.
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

		// Output groups use the same handler pair, keyed by the Group id that also served as the
		// option key in initialUi.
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
		grpCLKALPS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKALPS.getId()));
		grpCLKALPS.setOnMouseExited(new MouseExitedEventHandler(grpCLKALPS.getId()));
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

		// The switcher groups need these handlers for ToggleGroupSelectListener as well, which
		// calls them around each selection update.
		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// Divider and Divide20 groups get hover handlers too, so hovering a divider highlights the
		// lines lineInfoManager relates to it.
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));

		grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
		grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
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
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));

		// Switcher
		rdoSSCGSettingSwitcherCLKIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		// Both radios of a group register with the same group id. A switch from one to the other
		// therefore runs two listeners that clear and redraw the same highlight.
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty()
				.addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));

		rdoPLLSettingSwitcherCLKIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty()
				.addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));

		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));

		rdoCLKIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));

		// All five EXTCLK0O radios report grpEXTCLK0OSwitcher's id, so highlighting is per
		// switcher, not per source.
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));

		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty()
				.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));

		rdoCLKMSPISwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));

		rdoCLKRLIN3SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));

		rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));

		rdoCLKGTMSwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCSBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));

		rdoCLKCANFDCSwitcherCLKEMG.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKCHSB.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));

		rdoCLKCANFDXINSwitcherCLKEMG.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKMOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
	}

	/**
	 * Disconnects each binding created in initialUi and empties the set, so a second call loops
	 * over nothing. It returns at once if initialUi never ran. Listeners added directly to toggle
	 * groups, radio properties and group mouse events are not held in controlBindings and are left
	 * in place.
	 */
	@Override
	public void dispose() {
		if (controlBindings == null) {
			return;
		}
		for (IControlBinding controlBinding : controlBindings) {
			controlBinding.disconnect();
		}
		controlBindings.clear();
	}

	/**
	 * group mouse enter event handler
	 */
	private class MouseEnteredEventHandler implements EventHandler<Event> {

		/**
		 * Id of the Group whose related lines this handler highlights. It is fixed at construction
		 * from getId() in addUIListener.
		 */
		private String groupId;

		public MouseEnteredEventHandler(String groupId) {
			this.groupId = groupId;
		}

		/**
		 * Ignores its event argument, which is why ToggleGroupSelectListener can call it with
		 * null.
		 */
		@Override
		public void handle(Event event) {
			// Returns without effect before collectLineInfos has created the manager.
			if (lineInfoManager == null) {
				return;
			}
			// Adds highlighting for this group's related lines without clearing other lines,
			// unlike RadioSelectionListener.
			lineInfoManager.setRelatedLinesHighLight(groupId);
		}
	}

	/**
	 * group mouse exit event handler
	 */
	private class MouseExitedEventHandler implements EventHandler<Event> {

		/**
		 * Id of the Group whose related lines are reset on exit. It matches the id given to the
		 * paired enter handler.
		 */
		private String groupId;

		public MouseExitedEventHandler(String groupId) {
			this.groupId = groupId;
		}

		/**
		 * Also ignores its event, so handle(null) from ToggleGroupSelectListener works the same as
		 * a real mouse exit.
		 */
		@Override
		public void handle(Event event) {
			if (lineInfoManager == null) {
				return;
			}
			// Resets only this group's related lines and leaves highlighting from other groups
			// alone.
			lineInfoManager.setRelatedLinesDefault(groupId);
		}
	}

}
