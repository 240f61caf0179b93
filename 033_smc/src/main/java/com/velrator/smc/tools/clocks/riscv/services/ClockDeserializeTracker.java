/*
 * Compares the clock settings saved in a project memento with what the current clock model holds,
 * and builds per-setting results for a migration report. The constructor reads the Clock tool
 * child of the memento and files each child into one of three tracker lists by type: bsp macros,
 * clocks, or board input frequencies. getTrackValueStatus fills in each tracker's target value,
 * success flag and status message. It needs the project's ClockModel to be registered in
 * ClockPageService already. getAdapter exposes a MigrationReporter built on this instance.
 */
package com.velrator.smc.tools.clocks.riscv.services;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.riscv.clocks.model.Binding;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.page.Messages;
import com.velrator.smc.riscv.clocks.utils.MigrationReporter;
import com.velrator.smc.riscv.clocks.utils.Tracker;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ClockDeserializeTracker implements IToolDeserializeTracker
{

    /**
     * Returned by getId; shares the "Clock" value used as the tool id and the memento child name.
     */
    private static String pageId = "Clock";

    private static String pageName = Messages.ClockPage_PageName;

    private static String pageDescription = Messages.ClockPage_PageDesc;

    /**
     * The tool whose project is used to find the ClockModel and to gate getAdapter.
     */
    private ClockTool clockAllocator;

    private Collection<Tracker> boardInputTracker = new ArrayList<Tracker>();

    private Collection<Tracker> configClockTracker = new ArrayList<Tracker>();

    private Collection<Tracker> configMacroTracker = new ArrayList<Tracker>();

    public ClockDeserializeTracker(ClockTool clockAllocator, Memento rootMemento)
    {
        this.clockAllocator = clockAllocator;
        initialOldTracker(rootMemento);
    }

    @Override
    public void getTrackValueStatus()
    {
        // The model for the tool's project must be registered, because the result of getAllocator
        // is dereferenced directly. The three passes update separate tracker lists.
        SettingServiceEntry entry = ClockPageService.getAllocator(clockAllocator.getAdapter(ISMCProject.class)).getSettingService();
        getConfigClockChangeStatus(entry);
        getConfigMacroChangeStatus(entry);
        getBoardInputChangeStatus(entry);
    }

    /**
     * Returns the live list, not a copy.
     */
    public Collection<Tracker> getBoardInpuTrackers()
    {
        return boardInputTracker;
    }

    public Collection<Tracker> getClockTrackers()
    {
        return configClockTracker;
    }

    public Collection<Tracker> getMacroTrackers()
    {
        return configMacroTracker;
    }

    private void initialOldTracker(Memento rootMemento)
    {
        // With no Clock child, all three lists stay empty. Each child's type matches at most one
        // branch, so it lands in at most one list.
        Memento memento = rootMemento.getChild("tool", "Clock");
        if (memento != null)
        {
            for (Memento one : memento.getChildren())
            {
                if ("bsp".equals(one.getType()))
                {
                    Tracker bindTracker = new Tracker(one.getId(), one.getString("item"), one.getString("value"));
                    configMacroTracker.add(bindTracker);
                }

                if ("clock".equals(one.getType()))
                {
                    Tracker bindTracker = new Tracker(one.getId(), one.getString("item"), one.getString("value"));
                    configClockTracker.add(bindTracker);
                }

                if ("cmbhocofrequency".equals(one.getType()))
                {
                    // Board input trackers take their name from the "name" attribute; the other
                    // two kinds use "item".
                    Tracker bindTracker = new Tracker(one.getId(), one.getString("name"), one.getString("value"));
                    boardInputTracker.add(bindTracker);
                }
            }
        }
    }

    /**
     * A macro tracker succeeds whenever a binding with its id exists and is enabled; unlike clocks
     * and board inputs, the old value is not compared. For a missing binding, the status is
     * Item_NotExist when the tracker's name still matches some binding key, and Option_NotExist
     * otherwise. A disabled binding also gives Item_NotExist.
     */
    private void getConfigMacroChangeStatus(SettingServiceEntry newSettingServiceEntry)
    {
        // Keys of every current binding, used only to choose the status for a missing id.
        Set<String> lstBspKey = new HashSet<String>();
        for (Binding binding : newSettingServiceEntry.getBindings())
        {
            lstBspKey.add(binding.getKey());
        }

        for (Tracker tracker : configMacroTracker)
        {
            Binding newBinding = newSettingServiceEntry.getBinding(tracker.getId());

            if (newBinding == null)
            {
                tracker.setTargetValue("-");
                tracker.setSuccess(false);
                if (lstBspKey.contains(tracker.getName()))
                {
                    tracker.setStatus(Messages.ClockMigration_Item_NotExist);
                }
                else
                {
                    tracker.setStatus(Messages.ClockMigration_Option_NotExist);
                }
            }
            else
            {
                if (newBinding.getEnabled())
                {
                    tracker.setTargetValue(newBinding.getActualValue());
                    tracker.setSuccess(true);
                }
                else
                {
                    tracker.setTargetValue("-");
                    tracker.setSuccess(false);
                    tracker.setStatus(Messages.ClockMigration_Item_NotExist);
                }
            }
        }
    }

    /**
     * A clock tracker succeeds only when the new value equals the saved one as a string, so a
     * saved "48" against an actual "48.0" fails. A disabled binding yields "-", which fails unless
     * the saved value was also "-".
     */
    private void getConfigClockChangeStatus(SettingServiceEntry newSettingServiceEntry)
    {
        for (Tracker tracker : configClockTracker)
        {
            Binding newBinding = newSettingServiceEntry.getBinding(tracker.getId());
            if (newBinding == null)
            {
                tracker.setTargetValue("-");
                tracker.setSuccess(false);
                tracker.setStatus(Messages.ClockMigration_Option_NotExist);
            }
            else
            {
                String value = "-";
                if (newBinding.getEnabled())
                {
                    value = newBinding.getActualValue();
                }
                tracker.setTargetValue(value);
                if (value.equals(tracker.getSourceValue()))
                {
                    tracker.setSuccess(true);
                }
                else
                {
                    tracker.setSuccess(false);
                    tracker.setStatus(Messages.ClockMigration_Item_NotExist);
                }
            }
        }
    }

    private void getBoardInputChangeStatus(SettingServiceEntry newSettingServiceEntry)
    {
        for (Tracker tracker : boardInputTracker)
        {
            // getOption returns null for masked options, so a masked option is reported as not
            // existing.
            Option newOption = newSettingServiceEntry.getOption(tracker.getId());
            if (newOption == null)
            {
                tracker.setTargetValue("-");
                tracker.setSuccess(false);
                tracker.setStatus(Messages.ClockMigration_Option_NotExist);
            }
            else
            {
                String value = "-";
                if (newOption.getEnabled())
                {
                    // Trailing zeros are trimmed before comparing, so a selection "24.000" becomes
                    // "24" and matches a saved "24".
                    value = Utils.removeTrailingZero(newOption.getSelection().getValue());
                }
                tracker.setTargetValue(value);
                if (value.equals(tracker.getSourceValue()))
                {
                    tracker.setSuccess(true);
                }
                else
                {
                    tracker.setSuccess(false);
                    tracker.setStatus(Messages.ClockMigration_Item_NotExist);
                }
            }
        }
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        // A reporter is handed out only for IReporter and only while the tool can supply its
        // project; every other case returns null.
        if (clockAllocator != null && clockAllocator.getAdapter(ISMCProject.class) != null)
        {
            if (adapter == IReporter.class)
            {
                return (T) new MigrationReporter(this);
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    @Override
    public String getId()
    {
        return pageId;
    }

    @Override
    public String getName()
    {
        return pageName;
    }

    @Override
    public String getDescription()
    {
        return pageDescription;
    }

    @Override
    public boolean getMatch()
    {
        // Always reports a match and always transfers; setTransfer below ignores its argument.
        return true;
    }

    @Override
    public boolean getTransfer()
    {
        return true;
    }

    @Override
    public void setTransfer(boolean transfer)
    {
        // do nothing
    }
}
