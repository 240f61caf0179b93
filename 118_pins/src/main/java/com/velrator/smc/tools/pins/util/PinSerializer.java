/*
 * Saves, loads and migrates a project's pin settings through Memento trees, and builds a report
 * with one entry per migrated function. save and load move the whole setting model in and out of
 * the "tool"/"Pins" child. portingTo writes selected function settings together with their
 * allocated port. portingFrom and portingFunUsedBySoftware read those items back, place each
 * function on a pin through the project's existing allocator and add a PinSerializerTracker for
 * it. setPinNumItemMemento must be called before porting in, and portingFrom must run before
 * portingFunUsedBySoftware because it creates the tracker list that both fill.
 */
package com.velrator.smc.tools.pins.util;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.ModelFactory;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PinGroupInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.LockedFunSetting;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PinSerializer {

    /**
     * Board name of the project's platform entry, read once in the constructor; pinPortingFrom
     * applies symbolic names only when it equals Messages.BoardUser_Name.
     */
    private String currentBoard = "";
    private ISMCProject project;
    private ModelInfo modelInfo;
    private ModelSetting modelSetting;
    private Map<String, Memento> funUsedBySoftwareMemento;
    /**
     * Maps a function name to the memento whose "symbolicname" is reported for it and, on the user
     * board, deserialized into the pin setting; it is read without a null check, so it must be set
     * before porting in.
     */
    private Map<String, Memento> pinNumItemMemento;
    /**
     * Created fresh by each portingFrom call with a non-null root and appended to by
     * portingFunUsedBySoftware; null until then.
     */
    private List<PinSerializerTracker> pinSerializerTrackers;

    /**
     * True only while modelSetting.deserialize runs inside load.
     */
    private boolean isLoading;

    /**
     * Both models come from the factory and the board is read once here, so a later board change
     * on the project is not seen by this instance.
     */
    public PinSerializer(ISMCProject project, ModelFactory factory) throws IOException {
        super();
        this.project = project;
        this.modelInfo = factory.getInfoModel();
        this.modelSetting = factory.getSettingModel();
        this.currentBoard = this.getCurrentBoard(project);
    }

    public void save(Memento root) {
        // The existing "tool"/"Pins" child is handed to serialize, and the memento it returns is
        // put back on root.
        Memento pasetting = root.getChild("tool", "Pins");
        root.putChild(this.modelSetting.serialize(pasetting));
    }

    public void load(Memento root) {
        Memento pasetting = root.getChild("tool", "Pins");
        // Nothing changes when root has no "tool"/"Pins" child.
        if (pasetting != null) {
            this.isLoading = true;
            this.modelSetting.deserialize(pasetting);
            this.isLoading = false;
        }
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    public void portingTo(Memento root) {
        // The first "tool" child is reused whatever its id; a fresh "tool"/"Pins" memento is built
        // only when none exists, and either one is put on root at the end.
        Memento pasetting = root.getChild("tool");
        if (pasetting == null) {
            pasetting = new Memento("tool", "Pins");
        }
        for(FunSettingBase funSet: this.modelSetting.getFunSettingMap().values()){
            Memento child = pasetting.getChild("pinItem", funSet.getId());
            if(funSet instanceof LockedFunSetting){
                // A locked-type setting is skipped only when it is unlocked, not effective and has
                // no existing item; a locked but ineffective setting, for example, is still ported
                // and gets a new item.
                if(!(((LockedFunSetting) funSet).getisLocked())&&(!funSet.getEffective())&&(child==null)){
                    continue;
                }
                pinPortingTo(funSet,child);
            } else {
                
                // Only effective settings, or settings already present in the memento, are ported.
                if (!funSet.getEffective()) {
                    if (child == null){
                        continue;
                    }
                }
                pinPortingTo(funSet,child);
            }
        }
        
        root.putChild(pasetting);
    }

    /**
     * The setting writes or creates its item first; then the allocated pin name is mapped to its
     * port name and stored as "allocation", the key pinPortingFrom reads back.
     */
    private void pinPortingTo(FunSettingBase funSet, Memento child) {
        Memento pinItem = funSet.portingTo(child);
        // save allocation pin information.
        String port = this.modelInfo.getPortbyPinName(funSet.getAllocatedPin());
        pinItem.putString("allocation", port);
    }

    public void portingFrom(Memento root) {
        if (root == null) {
            return;
        }

        // Resetting here discards the report of any earlier porting run.
        this.pinSerializerTrackers = new ArrayList<PinSerializerTracker>();

        IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);

        // load the fun's pin allocation information.
        if (root.getId().equals("Pins")) {
            for (Memento pinItem : root.getChildren("pinItem")) {
                pinPortingFrom(pinItem, allocator, false);
            }
        }
    }

    public void portingFunUsedBySoftware(Memento root) {
        if (root == null) {
            return;
        }
        IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
        // Passing true lets items marked isUsedBySoftware through; the result is appended to the
        // tracker list, so portingFrom must have created it first.
        pinPortingFrom(root, allocator, true);
    }

    private void pinPortingFrom(Memento pinItem, IPinAllocator allocator, boolean isFunUsedBySoftwareMemento) {

        // pinItem is either a known function or an unknown one that is only reported.
        String funName = pinItem.getId();

        if (funName == null || funName.isEmpty()) {
            return;
        }

        // "-" is the reported symbolic name when no entry is found or when the board is not the
        // user board.
        String symbolicname = "-";

        Memento childMemento = this.pinNumItemMemento.get(funName);

        if (childMemento != null) {
            symbolicname = childMemento.getString("symbolicname");
        }

        // it is a function.
        if (this.modelInfo.getFunInfoNameMap().containsKey(funName)) {
            FunSettingBase funSet = this.modelSetting.getFunSetting(funName);
            // An item with an empty allocation is skipped and gets no tracker entry.
            if (pinItem.getString("allocation").isEmpty()) {
                return;
            }

            // functions used by software are only ported from the software memento.
            if(("true".equals(pinItem.getString("isUsedBySoftware"))) && (isFunUsedBySoftwareMemento == false)){
                return;
            }
            
            // Avoid Multiple Porting,so add the check.
            if (!funSet.getAllocatedPin().isEmpty()) {
                return;
            }

            // deserialize locking information.
            funSet.portingFrom(pinItem);
            // allocate pin information according to locking information.
            String pinNum = funSet.getAllocatedPin();

            String pinGroup = "";

            String oldDisplayPinNum = pinNum;

            // An allocation of the form pin$group is split; for "P10$A", pinNum becomes "P10",
            // pinGroup becomes "A" and the old display text becomes "P10 (A)".
            if (pinNum.contains("$")) {
                pinGroup = pinNum.substring(pinNum.indexOf('$') + 1, pinNum.length());
                pinNum = pinNum.substring(0, pinNum.indexOf('$'));

                oldDisplayPinNum = pinNum + " (" + pinGroup + ")";
            }

            FunInfoBase funInfo = this.modelInfo.getFunInfoNameMap().get(funName);

            PinSettingBase pinSet = null;

            String newDisplayPinNum;
            // If the recorded pin is not one of the function's pins, the function falls back to
            // its first listed pin with no group, which requires a non-empty pin list.
            if (funInfo.getPins().contains(pinNum)) {
                setFun(allocator, funName, pinNum, pinGroup);
                newDisplayPinNum = allocator.getModelInfo().getPinGroupInfo()
                        .getDisplayPinNumber(pinNum, funSet.getAllocatedGroup());
                pinSet = this.modelSetting.getPinSetting(pinNum);
            } else {
                setFun(allocator, funName, funInfo.getPins().get(0), "");
                newDisplayPinNum = allocator.getModelInfo().getPinGroupInfo()
                        .getDisplayPinNumber(funInfo.getPins().get(0), funSet.getAllocatedGroup());
                pinSet = this.modelSetting.getPinSetting(funInfo.getPins().get(0));
            }

            // The symbolic name is applied to the chosen pin only on the user board; on any other
            // board the report shows "-".
            if (childMemento != null && this.currentBoard.equals(Messages.BoardUser_Name)) {
                pinSet.deserializeSymbolicName(childMemento);
            } else {
                symbolicname = "-";
            }
            // Every known function that gets this far is reported as a success.
            this.pinSerializerTrackers
                    .add(new PinSerializerTracker(funName, oldDisplayPinNum, newDisplayPinNum, symbolicname, true));

        } else {
            // Functions unknown to the model are not allocated; the report keeps their old pin,
            // shows "-" as the new one and marks them failed.
            String pinNum = pinItem.getString("allocation");

            String oldDisplayPinNum = pinNum;

            if (pinNum.contains("$")) {
                String pinGroup = pinNum.substring(pinNum.indexOf('$') + 1, pinNum.length());
                pinNum = pinNum.substring(0, pinNum.indexOf('$'));

                oldDisplayPinNum = pinNum + " (" + pinGroup + ")";
            }
            this.pinSerializerTrackers
                    .add(new PinSerializerTracker(funName, oldDisplayPinNum, "-", symbolicname, false));
        }
    }

    /**
     * Keeps oldGroup only if it is non-empty and among the groups valid for this pin and function,
     * otherwise it uses the default from getGroup, and a null default becomes an empty group; with
     * valid groups [A, B], "A" is kept while "C" falls back.
     */
    private void setFun(IPinAllocator allocator, String pinFun, String pinNum, String oldGroup) {
        PinGroupInfo groupInfo = this.modelInfo.getPinGroupInfo();
        List<String> groups = groupInfo.getGroups(pinNum, pinFun);
        String group;
        if (groups == null || oldGroup.isEmpty() || !groups.contains(oldGroup)) {
            group = groupInfo.getGroup(pinNum, pinFun);
        } else {
            group = oldGroup;
        }

        if (group == null) {
            group = "";
        }
        allocator.setFunOnPinNoCheck(pinFun, pinNum, group);
    }

    public void sendUpdateEvent() {
        // Every pin and function name in the model is posted, not only the ported ones.
        PinUpdateEvent.postEvent(this.project, this.modelInfo.getPinInfoNameMap().keySet(), false);
        FunctionUpdateEvent.postEvent(this.project, this.modelInfo.getFunInfoNameMap().keySet());
        TreeUpdateEvent.postEvent(this.project);
    }

    public void setFunUsedBySoftwareMemento(Map<String, Memento> funUsedBySoftwareMemento) {
        this.funUsedBySoftwareMemento = funUsedBySoftwareMemento;
    }

    public Map<String, Memento> getFunUsedBySoftwareMemento() {
        return this.funUsedBySoftwareMemento;
    }

    public void setPinNumItemMemento(Map<String, Memento> pinNumMemento) {
        this.pinNumItemMemento = pinNumMemento;
    }

    public String getCurrentBoard(ISMCProject project) {

        IPlatformService service = PAPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
        return platformEntry.getBoard();

    }

    public PinReporter getPinMigrationReport() {

        // Passes the current tracker list, which is null if portingFrom has not run.
        return new PinReporter(this.pinSerializerTrackers, this.project);

    }

    public void sortPinMigrationReport() {

        // Uses PinSerializerTracker.compareTo, so the report is ordered by old display pin number.
        if (this.pinSerializerTrackers != null) {
            Collections.sort(this.pinSerializerTrackers);
        }
    }
}
