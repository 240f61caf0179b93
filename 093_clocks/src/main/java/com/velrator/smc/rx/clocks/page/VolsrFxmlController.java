/*
 * JavaFX controller for the VOLSR view. `FXMLLoader` injects the `@FXML` fields by matching
 * `fx:id` names, and the constructor takes the `ClockPage` for its setting service and platform.
 * After injection, `initializeUIs` binds the AVCC text field, error icon and value label to the
 * `avccinput` option, and each analog checkbox to the option of the same name. It then disables
 * those checkboxes on the `B` and `F` pin packages.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.ui.CheckBoxBindingOption;
import com.velrator.smc.rx.clocks.ui.EditableTextBindingOptionVOLSR;
import com.velrator.smc.rx.clocks.ui.LabelActualBindingItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class VolsrFxmlController {

    @FXML
    private Label lblavcc;

    @FXML
    private Label lblavccvalue;

    @FXML
    private Label lblan000;

    @FXML
    private Label lblan001;

    @FXML
    private Label lblan002;

    @FXML
    private Label lblpgavss0;

    @FXML
    private Label lblan100;

    @FXML
    private Label lblan101;

    @FXML
    private Label lblan102;

    @FXML
    private Label lblpgavss1;

    @FXML
    private CheckBox an000;

    @FXML
    private CheckBox an001;

    @FXML
    private CheckBox an002;

    @FXML
    private CheckBox pgavss0;

    @FXML
    private CheckBox an100;

    @FXML
    private CheckBox an101;

    @FXML
    private CheckBox an102;

    @FXML
    private CheckBox pgavss1;

    @FXML
    private TextField avccinput;

    @FXML
    private ImageView avccinputerror;

    private SettingServiceEntry settingService;

    private ClockPage clockAllocator;

    private static final String RX66T = "RX66T";// $NON-NLS-1$

    // RX72T use the same UI
    private static final String RX72T = "RX72T";// $NON-NLS-1$

    private static final String VOLSR_FXML_FILENAME = "View_VOLSR.fxml"; //$NON-NLS-1$

    /**
     * Lookup is an exact, case-sensitive match on the device group name.
     */
    private static final Set<String> SUPPORTED_DEVICE_GROUPS = new HashSet<>(Arrays.asList(RX66T, RX72T));

    /**
     * Volsr controller
     * @param Clock allocator
     */
    public VolsrFxmlController(ClockPage clockAllocator) {
        // The setting service is captured once here, so bindings created later use the page's
        // service as it was at construction.
        this.settingService = clockAllocator.getSettingService();
        this.clockAllocator = clockAllocator;
    }

    /**
     * Init UI for initialization
     */
    protected void initializeUIs() {
        // The bindings are created first; `initPinPackages` then replaces the text of the affected
        // checkboxes and disables them.
        initializeUI();
        initPinPackages();
    }

    /**
     * Disable the analog input checkboxes on the 'B' and 'F' pin packages.
     */
    protected void initPinPackages() {
        String pinId = this.clockAllocator.getPlatform().getId();
        // Tests the ninth character of the platform id. The id must be at least nine characters
        // long, or `charAt` throws `StringIndexOutOfBoundsException`.
        if (pinId.charAt(8) == 'B' || pinId.charAt(8) == 'F') {
            disableViewNodes(this.an000, this.an001, this.an002, this.pgavss0,
                this.an100, this.an101, this.an102, this.pgavss1);
        }
    }

    /**
     * Init VOLSR UI
     */
    protected void initializeUI() {
        // Assumes the model has an `avccinput` option, since its selection is read without a null
        // check.
        Option optAVCCInput = this.settingService.getOption("avccinput"); //$NON-NLS-1$
        new EditableTextBindingOptionVOLSR(this.avccinput, this.avccinputerror, optAVCCInput);
        new LabelActualBindingItem(this.lblavccvalue, optAVCCInput.getSelection());
        new CheckBoxBindingOption(this.an000, settingService.getOption("an000")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.an001, settingService.getOption("an001")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.an002, settingService.getOption("an002")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.pgavss0, settingService.getOption("pgavss0")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.an100, settingService.getOption("an100")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.an101, settingService.getOption("an101")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.an102, settingService.getOption("an102")); //$NON-NLS-1$
        new CheckBoxBindingOption(this.pgavss1, settingService.getOption("pgavss1")); //$NON-NLS-1$
    }

    /**
     * Check VOLSR device support or not
     * @param device
     * @return device is support or not
     */
    protected boolean deviceSupported(String deviceGroup) {
        return SUPPORTED_DEVICE_GROUPS.contains(deviceGroup);
    }

    /**
     * Get VOLSR fxml file name
     * @return fxml filename
     */
    protected String getFxmlVolsr() {
        return VOLSR_FXML_FILENAME;
    }

    /**
     * Disable checkbox
     */
    protected void disableViewNodes(CheckBox... checkboxes) {
        // Null entries are skipped, so a checkbox that the FXML did not inject is ignored. Every
        // other checkbox gets the not-available text and is disabled.
        for (CheckBox checkbox : checkboxes) {
            if (checkbox != null) {
                checkbox.setText(Messages.Volsr_NotAvailable);
                checkbox.setDisable(true);
            }
        }
    }
}
