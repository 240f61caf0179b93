/*
 * Reads the clock and board values a saved project recorded and, on request, compares each one
 * with the value the current clock model yields, marking every tracker as matched or failed with a
 * status message. The constructor loads the trackers from the ("tool", "Clock") memento that
 * ClockTool.fullserialClockValue writes. getTrackValueStatus has to run once the model has been
 * rebuilt and holds a base service. getAdapter then exposes the results through a
 * MigrationReporter.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingServiceEntry;
import com.velrator.smc.tools.clocks.page.Messages;

import java.util.ArrayList;
import java.util.Collection;

public class ClockDeserializeTracker implements IToolDeserializeTracker {

    private static String pageId = "Clock";
    private static String pageName = Messages.ClockPage_PageName;
    private static String pageDescription = Messages.ClockPage_PageDesc;

    /**
     * Supplies the project; when it is null, getAdapter returns no reporter.
     */
    private ClockTool clockAllocator = null;
    private Collection<Tracker> boardInputTracker = new ArrayList<Tracker>();

    private Collection<Tracker> configClockTracker = new ArrayList<Tracker>();

    public ClockDeserializeTracker(ClockTool clockAllocator, Memento rootMemento) {
        this.clockAllocator = clockAllocator;
        initialOldTracker(rootMemento);
    }

    @Override
    public void getTrackValueStatus() {
        // The option service is looked up from the tool's project on each call rather than stored.
        OptionService model = OptionEntryService.getOptionService(clockAllocator
            .getAdapter(ISMCProject.class));
        getConfigClockChangeStatus(model);
        getBoardInputChangeStatus(model);
    }

    public Collection<Tracker> getBoardInpuTrackers() {
        return boardInputTracker;
    }

    public Collection<Tracker> getClockTrackers() {
        return configClockTracker;
    }

    @SuppressWarnings("unchecked")
    private void initialOldTracker(Memento rootMemento) {
        // Without the ("tool", "Clock") child, both tracker lists stay empty. A child of type
        // "clock" becomes a clock tracker with id, Item, value and an optional non-empty funId, a
        // "board" child becomes a board tracker, and other types are ignored.
        Memento memento = rootMemento.getChild("tool", ClockConstants.CLOCK);

        if (memento != null) {
            for (Memento one : memento.getChildren()) {
                if ("clock".equals(one.getType())) {
                    Tracker tracker = new Tracker(one.getId(), one.getString("Item"),
                        one.getString("value"));
                    String funId = one.getString("funId");
                    if (funId != null && !funId.isEmpty()) {
                        tracker.setFunId(funId);
                    }
                    configClockTracker.add(tracker);
                }
                if ("board".equals(one.getType())) {
                    Tracker tracker = new Tracker(one.getId(), one.getString("Item"),
                        one.getString("value"));
                    boardInputTracker.add(tracker);
                }

            }
        }
    }

    /**
     * Looks up the current binding by the saved id first, then by funId when the id no longer
     * matches. The target value is outputValue when the binding is effective and "-" otherwise, so
     * a saved "-" paired with a still ineffective binding counts as a match. Example: a saved "80"
     * against a current "40" fails with Item_NotExist, while no binding at all fails with
     * Option_NotExist.
     */
    private void getConfigClockChangeStatus(OptionService optionService) {
        for (Tracker tracker : configClockTracker) {
            CapabilityBinding newBinding =
                CapabilityBindingServiceEntry.getCapabilityBindingService(
                    optionService.getProject()).getCurrentCapabilityBinding(tracker.getId());
            if (newBinding == null) {
                newBinding =
                    CapabilityBindingServiceEntry.getCapabilityBindingService(
                        optionService.getProject()).getCurrentCapabilityBindingByFunId(
                        tracker.getFunId());
            }
            if (newBinding == null) {
                tracker.setTargetValue("-");
                tracker.setSuccess(false);
                tracker.setStatus(Messages.ClockMigration_Option_NotExist);
                continue;
            }
            String value = "-";
            if (newBinding.getEffective()) {
                value = newBinding.getAttribute("outputValue").toString();
            }
            tracker.setTargetValue(value);

            // The comparison is exact string equality, so "80" and "80.0" count as different.
            if (value.equals(tracker.getSourceValue())) {
                tracker.setSuccess(true);
            } else {
                tracker.setSuccess(false);
                tracker.setStatus(Messages.ClockMigration_Item_NotExist);
            }
        }
    }

    /**
     * Maps each saved board id to the matching clock getter of the model's base service, using the
     * same ids ClockTool writes. An unknown id or a null current value yields target "-" and
     * Option_NotExist, and a differing value yields Item_NotExist.
     */
    private void getBoardInputChangeStatus(OptionService model) {

        for (Tracker tracker : boardInputTracker) {
            String clockValue = null;
            // board value.
            switch (tracker.getId()) {
            case "main_frequency":
                clockValue = model.getBaseService().getMainClockValue();
                break;
            case "sub_frequency":
                clockValue = model.getBaseService().getSubClockValue();
                break;
            case "sscg_frequency":
                clockValue = model.getBaseService().getSSCGClockValue();
                break;
            case "sscg1_frequency":
                clockValue = model.getBaseService().getSSCG1ClockValue();
                break;
            case "hvIntOSC_frequency":
                clockValue = model.getBaseService().getHVIntOSCClockValue();
                break;
            case "lsIntOSC_frequency":
                clockValue = model.getBaseService().getLSIntOSCClockValue();
                break;
            case "hsIntOSC_frequency":
                clockValue = model.getBaseService().getHSIntOSCClockValue();
                break;
            default:
                break;
            }
            if (clockValue != null) {
                tracker.setTargetValue(clockValue);
                if (clockValue.equals(tracker.getSourceValue())) {
                    tracker.setSuccess(true);
                } else {
                    tracker.setSuccess(false);
                    tracker.setStatus(Messages.ClockMigration_Item_NotExist);
                }
            } else {
                tracker.setTargetValue("-");
                tracker.setSuccess(false);
                tracker.setStatus(Messages.ClockMigration_Option_NotExist);
            }

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (clockAllocator == null) {
            return null;
        }
        // Each call builds a new MigrationReporter over this tracker; any other adapter type gets
        // null.
        if (adapter == IReporter.class) {
            return (T) new MigrationReporter(this);
        }
        return null;
    }

    @Override
    public String getId() {
        return pageId;
    }

    @Override
    public String getName() {
        return pageName;
    }

    @Override
    public String getDescription() {
        return pageDescription;
    }

    /**
     * Always reports a match and a transfer, and setTransfer ignores its argument.
     */
    @Override
    public boolean getMatch() {

        return true;
    }

    @Override
    public void setTransfer(boolean useNewControl) {

    }

    @Override
    public boolean getTransfer() {

        return true;
    }

}
