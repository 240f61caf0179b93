/*
 * Plugs a device-family clock configuration into the project tool framework. It binds the
 * project's option service, builds the device-specific clock logic with its FXML model, view and
 * controller, and saves or restores clock state through mementos. initialize must run first to
 * bind the project. deserializeModel rebuilds the option service, wires the logic and then applies
 * saved settings, and serialization reads values back out of the wired base service.
 * ClockDeserializeTracker reads the clock and board entries this class writes.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingServiceEntry;
import com.velrator.smc.tools.clocks.components.common.ClockShareVariable;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.velrator.smc.tools.clocks.page.ClockFxmlController;
import com.velrator.smc.tools.clocks.page.ClockFxmlModel;
import com.velrator.smc.tools.clocks.page.ClockFxmlView;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class ClockTool implements ISmcTool {

    // Clock mode Model
    private ISMCProject project;
    /**
     * Bound in initialize and cleared by disposeModel.
     */
    private OptionService model;

    // clock process
    private CapabilityBindingService capabilityBindingService;
    /**
     * Device-specific clock logic; it stays null until a device type is matched in
     * calculateCurrentClockStatus, which is why deserializeModel and checkupModel check for null.
     */
    private AbstractDeviceBaseService baseService;

    /**
     * The project is returned directly; every other adapter request is forwarded to the option
     * service.
     */
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == ISMCProject.class) {
            return (T) project;
        }
        return model.getAdapter(adapter);
    }

    public String getId() {
        return ClockConstants.CLOCK;
    }

    /**
     * Supported only for the one family id compared here; a null family id yields false.
     */
    public boolean isSupport(ISMCProject project) {

        return "RH850".equals(PlatformUtility.getFamilyId(project));
    }

    public void initialize(ISMCProject project) {
        this.project = project;
        this.model = OptionEntryService.getOptionService(project);
    }

    /**
     * Must run after the option service is rebuilt. The binding service field is stored before
     * parserCapability, which reads that field. If no device type matches, nothing else is wired
     * and the model gets no base service.
     */
    private void calculateCurrentClockStatus() {
        // Initial the clock logic
        this.capabilityBindingService = CapabilityBindingServiceEntry.getCapabilityBindingService(project);

        parserCapability(project); // use the option model to get the capability;

        ClockFxmlModel clockFxmlModel = new ClockFxmlModel();
        ClockFxmlView clockFxmlView = new ClockFxmlView();
        ClockShareVariable shareVariable = new ClockShareVariable();

        // The FXML load directory is the "device" path resolved in the device-specific clocks
        // bundle.
        String fxmlLoadDir =
            PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", "device");
        clockFxmlModel.setFxmlLoadDir(fxmlLoadDir);
        DeviceType currenType = getCurrentDeviceType(project);
        if (currenType != null) {
            clockFxmlModel.setCurrentDeviceType(currenType);
            shareVariable.setCurrentDeviceType(currenType);
            // The logic object is chosen per device type, then given the FXML objects, device
            // type, option service and binding service before its controller is created around it.
            baseService = ParserCurrentDeviceService.getLogic(currenType);
            model.setBaseService(baseService);
            baseService.setClockControllerLogic(clockFxmlModel, clockFxmlView, shareVariable);
            baseService.setCurrentDeviceType(currenType);
            baseService.setOptionService(OptionEntryService.getOptionService(project));
            baseService.setCapabilityBindingService(capabilityBindingService);
            ClockFxmlController clockFxmlController = new ClockFxmlController(baseService);
            baseService.setCLockFxmController(clockFxmlController);
        }
    }

    /**
     * Returns null when the project has no platform or the platform has no group; otherwise
     * DeviceType.findMatchType decides.
     */
    public DeviceType getCurrentDeviceType(ISMCProject project) {
        DeviceType currType = null;
        IPlatform platform = ClockPlugin.getPlatform(project);
        if (platform == null || platform.getGroup() == null) {
            return currType;
        }

        currType = DeviceType.findMatchType(platform);
        return currType;

    }

    /**
     * Only option items tagged "CAPABILITY" seed the binding service; all other items are skipped.
     */
    private void parserCapability(ISMCProject project) {
        for (OptionItem option : OptionEntryService.getOptionService(project).getOptionItems()) {
            if ("CAPABILITY".equals(option.getTagKey())) {
                capabilityBindingService.initializeCapabilites(option);
            }

        }
    }

    /**
     * Tears down in order: the device logic, then the project's binding service, then its option
     * service, and finally drops the model reference.
     */
    public void disposeModel() {
        baseService.dispose();
        CapabilityBindingServiceEntry.removeCapabilityBindingService(project);
        OptionEntryService.dispose(project);
        model = null;
    }

    public void serializeModel(Memento rootMemento) {
        OptionEntryService.serialOptionSetting(model, rootMemento);
    }

    /**
     * Writes the option settings first, then the computed clock values under the same root.
     */
    @Override
    public void fullSerializeModel(Memento rootMemento) {
        OptionEntryService.fullSerialOptionSetting(model, rootMemento);
        fullserialClockValue(project, rootMemento);
    }

    /**
     * fullserialClockValue .
     * 序列化设置值。
     * @param project project
     * @param rootMemento rootMemento 
     */
    public void fullserialClockValue(ISMCProject project, Memento rootMemento) {

        // The ("tool", "Clock") child must already exist under rootMemento, because the result is
        // used without a null check.
        Memento memento = rootMemento.getChild("tool", ClockConstants.CLOCK);

        // Writes one "clock" child per output model, keyed by its capability binding's id. Item
        // holds the output title, funId is written when non-empty, and value holds outputValue for
        // an effective binding or "-" otherwise; the tracker compares these values on load.
        for (CommonOutputService outputModel : baseService.getOutputModel().values()) {
            ICapability iCapability =
                CapabilityBindingServiceEntry.getCapabilityBindingService(project).getCapabilityBinding(
                    outputModel.getId(), outputModel.getFunId());
            Memento clockMemento = new Memento("clock", iCapability.getId());
            memento.putChild(clockMemento);
            clockMemento.putString("Item", outputModel.getOutputTitle());
            String funId = outputModel.getFunId();
            if (funId != null && !funId.isEmpty()) {
                clockMemento.putString("funId", funId);
            }

            if (iCapability.getEffective()) {
                clockMemento.putString("value", iCapability.getAttribute("outputValue").toString()); //$NON-NLS-1$
            } else {
                clockMemento.putString("value", "-"); //$NON-NLS-1$
            }
        }
        fullSeriaInputClockValue(memento);
    }

    /**
     * Board entries use the fixed ids that the tracker's switch expects. Each one is written only
     * when its value is non-null, except main_frequency, which is always written with "-" as the
     * fallback. So a project with no sub clock stores no sub_frequency entry and gets no tracker
     * for it.
     */
    private void fullSeriaInputClockValue(Memento memento) {
        // HV internal oscillator clock
        String hvIntOSCClockValue = baseService.getHVIntOSCClockValue();
        if (hvIntOSCClockValue != null) {
            Memento hvIntOSCMemento = new Memento("board", "hvIntOSC_frequency");
            hvIntOSCMemento.putString("Item", Messages.ClockHVIntOSCName);
            memento.putChild(hvIntOSCMemento);
            hvIntOSCMemento.putString("value", hvIntOSCClockValue);
        }
        // low speed internal oscillator clock
        String lsIntOSCClockValue = baseService.getLSIntOSCClockValue();
        if (lsIntOSCClockValue != null) {
            Memento lsIntOSCMemento = new Memento("board", "lsIntOSC_frequency");
            lsIntOSCMemento.putString("Item", Messages.ClockLSIntOSCName);
            memento.putChild(lsIntOSCMemento);
            lsIntOSCMemento.putString("value", lsIntOSCClockValue);
        }
        // high speed internal oscillator clock
        String hsIntOSCClockValue = baseService.getHSIntOSCClockValue();
        if (hsIntOSCClockValue != null) {
            Memento hsIntOSCMemento = new Memento("board", "hsIntOSC_frequency");
            hsIntOSCMemento.putString("Item", Messages.ClockHSIntOSCName);
            memento.putChild(hsIntOSCMemento);
            hsIntOSCMemento.putString("value", hsIntOSCClockValue);
        }

        // main clock
        String mainClock = baseService.getMainClockValue();
        Memento mainMemento = new Memento("board", "main_frequency");
        mainMemento.putString("Item", Messages.ClockMainName);
        memento.putChild(mainMemento);
        if (mainClock != null) {
            mainMemento.putString("value", mainClock);
        } else {
            mainMemento.putString("value", "-");
        }

        // sub clock
        String subClock = baseService.getSubClockValue();
        if (subClock != null) {
            Memento subMemento = new Memento("board", "sub_frequency");
            subMemento.putString("Item", Messages.ClockSubName);
            memento.putChild(subMemento);
            subMemento.putString("value", subClock);
        }
        // SSCG
        String sscgClockValue = baseService.getSSCGClockValue();
        if (sscgClockValue != null) {
            Memento sscgMemento = new Memento("board", "sscg_frequency");
            sscgMemento.putString("Item", Messages.ClockSSCGName);
            memento.putChild(sscgMemento);
            sscgMemento.putString("value", sscgClockValue);
        }
        // SSCG1
        String sscg1ClockValue = baseService.getSSCG1ClockValue();
        if (sscg1ClockValue != null) {
            Memento sscg1Memento = new Memento("board", "sscg1_frequency");
            sscg1Memento.putString("Item", Messages.ClockSSCG1Name);
            memento.putChild(sscg1Memento);
            sscg1Memento.putString("value", sscg1ClockValue);
        }
    }

    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento memento) {
        return new ClockDeserializeTracker(this, memento);
    }

    @Override
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
        // Order matters: rebuild the option service from the memento, wire the clock logic and
        // capabilities, apply the saved settings, then recompute the state and refresh the page.
        OptionEntryService.setOptionService(project, rootMemento); // rebuild
                                                                   // model
        calculateCurrentClockStatus();
        OptionEntryService.deserializeSetting(OptionEntryService.getOptionService(project), rootMemento);
        if (baseService != null) {
            baseService.calculateCurrentlyState();
            baseService.refreshpage();
        }
    }

    /**
     * Pin binding checks run only once device logic has been wired.
     */
    public void checkupModel() {
        if (baseService != null) {
            baseService.checkPinBindings();
        }

    }

    public void startMonitorModel() {

    }

    public void stopMonitorModel() {

    }

}
