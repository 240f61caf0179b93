/*
 * Decides whether the group-scan settings are consistent: the condition holds only while no
 * attached channel that is active in "GroupA" or "GroupB" also has its "_Add" companion active in
 * "Use". attachTo reads the channel options and their companions from the allocatable's option
 * source and registers one shared selection listener on each. Any selection change on those
 * options notifies effective listeners and then check listeners. getTrueOperation and
 * getFalseOperation return an operation object or null depending on the current result of
 * getEffective. Before attachTo runs, both maps are empty and the condition reports effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ItemRightAlignmentCondition implements IComplexCondition {
    /**
     * Channel names looked up by attachTo; a name with no option in the source is skipped, so the
     * list can name channels that some devices lack.
     */
    protected String[] adChans = { "ANx00", "ANx01", "ANx02", "ANx03",
            "ANx04", "ANx05", "ANx06", "ANx07", "AN008", "AN009", "AN010",
            "AN011", "AN012", "AN013", "AN014", "AN015", "AN021" };

    /**
     * Channel options found by attachTo, keyed by channel name; the TreeMap makes getEffective
     * visit channels in name order.
     */
    protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();

    //Companion options of the channels in optchkANchan, keyed by the
    //channel name with "_Add" appended. The pairing is hard-wired here,
    //so it has to be kept in step with the item constitution.
    protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();



    /**
     * The expression and parent are ignored; all state comes from attachTo.
     */
    public void initialize(String expression) {
    }

    public void setParent(ICondition parent) {
    }

    /**
     * Stops at the first channel that breaks the rule. Example: "ANx03" active in "GroupB" with
     * "ANx03_Add" active in "Use" gives false. With empty maps the loop does nothing and the
     * result is true.
     */
    public boolean getEffective() {

        Set<Map.Entry<String, IOption>> entries = optchkANchan.entrySet();
        for (Map.Entry<String, IOption> optchkANEntry : entries) {

            if (optchkANEntry.getValue().isActive("GroupA")
                    || optchkANEntry.getValue().isActive("GroupB")) {

                // The companion key is built the same way as in attachTo, by appending "_Add" to
                // the channel name.
                if (optchkANchanAdd.get(optchkANEntry.getKey() + "_Add")
                        .isActive("Use")) {
                    return false;
                }

            }
        }

        return true;
    }

    public boolean getMasked() {
        return false;
    }

    public void attachTo(Allocatable allocatable) {

        IAllocatableOptionSource allocatableOptionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        // Only channels whose option exists are stored. Both maps are filled and get the same
        // listener instance, so a change on either option triggers a notification.
        for (String adChan : adChans) {
            if (allocatableOptionSource.getOption(adChan) != null) {
                optchkANchan.put(adChan,
                        allocatableOptionSource.getOption(adChan));
                optchkANchanAdd.put(adChan + "_Add",
                        allocatableOptionSource.getOption(adChan + "_Add"));
                optchkANchan.get(adChan).addSelectionListener(
                        optionSelectionListener);
                optchkANchanAdd.get(adChan + "_Add").addSelectionListener(
                        optionSelectionListener);
            }
        }
    }

    /**
     * Created lazily on the first add; null means no listener has been added, and remove returns
     * early in that case.
     */
    protected Set<IConditionEffectiveListener> effectiveListeners;

    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    /**
     * One shared instance, registered on every option that attachTo stores.
     */
    protected OptListener optionSelectionListener = new OptListener();

    private class OptListener implements IOptionSelectionListener {
        public void selectionChanged(OptionSelectionEvent e) {
            // Effective listeners are notified first, then check listeners, and both happen only
            // when an effective-listener set exists.
            if (effectiveListeners != null) {

                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                        ItemRightAlignmentCondition.this);
                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }

                notifyChecked();
            }
        }

    }

    protected Set<IConditionCheckListener> checkListeners;

    protected void notifyChecked() {
        if (checkListeners != null) {
            ConditionCheckEvent event = new ConditionCheckEvent(this);
            for (IConditionCheckListener listener : checkListeners) {
                listener.checked(event);
            }
        }
    }

    /**
     * Exactly one of getFalseOperation and getTrueOperation returns non-null for a given effective
     * state.
     */
    public IFalseOperation getFalseOperation() {

        if (!getEffective()) {
            return null;
        }
        return new FalseOperation();
    }

    /**
     * Carries only the AddCountGroup_2 message as option name; selection name is null and run does
     * nothing.
     */
    private class FalseOperation implements IFalseOperation {

        public String getOptionName() {
            return Messages.AddCountGroup_2;
        }

        public String getSelectionName() {
            return null;
        }

        public void run() {
        }
    }

    /**
     * Mirror of getFalseOperation: an operation is returned only while the condition is not
     * effective.
     */
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }

        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
            return Messages.AddCountGroup_2;
        }

        public String getSelectionName() {
            return null;
        }

        public void run() {
        }
    };

    /**
     * Same lazy creation as the effective-listener set.
     */
    public void addCheckListener(IConditionCheckListener listener) {
        if (checkListeners == null) {
            checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }

    public void removeCheckListener(IConditionCheckListener listener) {
        if (checkListeners == null) {
            return;
        }
        checkListeners.remove(listener);
    }

    /**
     * No adapters are offered; every class gets null.
     */
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
}
