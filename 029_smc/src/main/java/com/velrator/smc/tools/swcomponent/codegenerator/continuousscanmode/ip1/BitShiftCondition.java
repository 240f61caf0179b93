/*
 * Decides whether left-aligned A/D data needs the bit shift passed to initialize, so that
 * dependent items can react as options change. attachTo must run before getEffective. It looks up
 * the alignment, count mode, value count and resolution options. For each channel id other than
 * "-" in the scan group's A/D information, it also looks up the channel option and its "_Add"
 * option, and hooks one shared listener onto all of them. getEffective checks that alignment is
 * "Left", works out whether any used channel has addition turned on, and passes that flag to the
 * rule for the configured shift. Any selection change tells every registered effective listener to
 * re-evaluate.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The condition that is effective when left-aligned data needs the given bit shift.
 *
 */
public class BitShiftCondition implements IComplexCondition {

    /**
     * Channel options and their "_Add" counterparts, keyed by channel id and by id plus "_Add";
     * the TreeMap keeps iteration in id order.
     */
    private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
    private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

    private List<ADinformation> adInfor;

    /**
     * Channel ids from adInfor with the "-" placeholder entries dropped, filled by attachTo.
     */
    private List<String> adChan = new ArrayList<String>();

    private IOption optionAlighment;
    private IOption optionCountmode;
    private IOption optionValueCount;
    private IOption optionResolution;
    /**
     * Shift amount set by initialize; getEffective recognises only "2", "4", "6" and "8" and
     * returns false for any other value.
     */
    private String shiftBit;

    /**
     * Created by the first addEffectiveListener; while it is null, option changes are not
     * forwarded.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() {
            boolean condAlignment = this.optionAlighment.isActive("Left");
            // Computed once and handed to whichever shift rule the switch picks.
            boolean condANAdd = addchanuse();
            switch (this.shiftBit) {
            case "2":
                return condAlignment && bitshift2(condANAdd);
            case "4":
                return condAlignment && bitshift4(condANAdd);
            case "6":
                return condAlignment && bitshift6(condANAdd);
            case "8":
                return condAlignment && bitshift8(condANAdd);
            default:
                break;
            }
            return false;

    }
    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        this.optionAlighment = options.getOption("DataAligh");
        this.optionCountmode = options.getOption("Countmode");
        this.optionValueCount = options.getOption("Valuecount");
        this.optionResolution = options.getOption("Resolution");

        this.optionAlighment.addSelectionListener(this.optionSelectionListener);
        this.optionCountmode.addSelectionListener(this.optionSelectionListener);
        this.optionValueCount.addSelectionListener(this.optionSelectionListener);
        this.optionResolution.addSelectionListener(this.optionSelectionListener);

        // Only a continuous-scan group supplies the A/D channel information read below.
        if (allocatable instanceof AbstractCSM) {

            AbstractCSM grpScan = ((AbstractCSM)allocatable);

            this.adInfor = grpScan.getS12ADinfor();
        }
        for (int i = 0;i < this.adInfor.size();i++) {
            String chanId = this.adInfor.get(i).getChanID();
            if (!"-".equals(chanId)) {
                this.adChan.add(chanId);
            }
        }
        // Each id needs both its channel option and its "_Add" option; the loops below subscribe
        // to every one, so toggling a channel or its addition re-fires the condition.
        for (String ad:this.adChan) {
            this.optionADchan.put(ad, options.getOption(ad));
            this.optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
        }
        for (Map.Entry<String, IOption> opt:this.optionADchan.entrySet()) {
            this.optionADchan.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
        }
        for (Map.Entry<String, IOption> opt:this.optionADchanAdd.entrySet()) {
            this.optionADchanAdd.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
        }
    }

    /**
     * check Option changing
     */
    private class OptListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // No listener has been added yet, so there is nobody to notify.
            if (BitShiftCondition.this.effectiveListeners == null) {
                return;
            }
            // The event carries no new state; listeners call getEffective again to learn it.
            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftCondition.this);
            for (IConditionEffectiveListener listener : BitShiftCondition.this.effectiveListeners) {
                listener.effectiveChanged(enanbleEvent);
            }
        }
    }

    private boolean addchanuse() {
        boolean addChan = false; //whether any used channel has the addition enabled
        // && binds tighter than ||, so a channel counts only when it is not "Unuse" and its "_Add"
        // option is "Use"; once the flag is true it stays true.
        for (Map.Entry<String, IOption> opt:this.optionADchan.entrySet()) {
            addChan = addChan || !this.optionADchan.get(opt.getKey()).isActive("Unuse")
                        && this.optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use");
        }
        return addChan;
    }
    private boolean bitshift2(boolean addChan) {

        // Two bits apply only to 12-bit addition with an added channel, for any value count except
        // "16times".
        boolean cond1 = (this.optionCountmode.isActive("Addition")
                      && this.optionResolution.isActive("12bit")
                      && !this.optionValueCount.isActive("16times"));
        if (cond1 && addChan) {
            return true;
        }

        return false;
    }
    private boolean bitshift4(boolean addChan) {

        // Example: Left alignment, no added channel and 12bit resolution make cond2 true, so a
        // shift of "4" is effective; with added channels the 4-bit case becomes 10-bit addition or
        // 12-bit averaging.
        boolean cond1 = (addChan && this.optionCountmode.isActive("Addition") && this.optionResolution.isActive("10bit"));
        boolean cond2 = (!addChan && this.optionResolution.isActive("12bit"));
        boolean cond3 = (addChan && this.optionCountmode.isActive("Average") && this.optionResolution.isActive("12bit"));

        if (cond1 || cond2 || cond3) {
            return true;
        }
        return false;
    }
    private boolean bitshift6(boolean addChan) {

        // Each case is the 4-bit rule with the resolution two bits lower.
        boolean cond1 = (addChan && this.optionCountmode.isActive("Addition") && this.optionResolution.isActive("8bit"));
        boolean cond2 = (!addChan && this.optionResolution.isActive("10bit"));
        boolean cond3 = (addChan && this.optionCountmode.isActive("Average") && this.optionResolution.isActive("10bit"));

        if (cond1 || cond2 || cond3) {
            return true;
        }
        return false;
    }
    private boolean bitshift8(boolean addChan) {

        // Eight bits covers 8-bit data without addition or with averaging; 8-bit addition is
        // handled by the 6-bit rule.
        boolean cond1 = (!addChan && this.optionResolution.isActive("8bit"));
        boolean cond2 = (addChan && this.optionResolution.isActive("8bit") && this.optionCountmode.isActive("Average"));
        if (cond1 || cond2) {
            return true;
        }

        return false;
    }

    @Override
    public void setParent(ICondition parent) {

    }
    @Override
    public boolean getMasked() {
        return false;
    }
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (this.effectiveListeners == null) {
            this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        this.effectiveListeners.add(listener);
    }
    @Override
    public void initialize(String parameter) {
        // The parameter becomes the shift amount; getEffective switches on it, so initialize must
        // run first.
        this.shiftBit = parameter;
    }
    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (this.effectiveListeners == null) {
            return;
        }
        this.effectiveListeners.remove(listener);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}
