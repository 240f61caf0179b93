/*
 * Decides whether a bit-shift setting applies to an S12AD group-scan unit, based on data
 * alignment, count mode, count value and whether any channel has both its own option and its
 * addition option set to "Use". initialize stores the shift-bit parameter. attachTo binds the
 * options and registers one shared listener on each of them, so any selection change re-fires
 * effective events to the registered listeners. Both initialize and attachTo must run before
 * getEffective, which reads the stored parameter and the bound options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.AbstractSSM2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class RX130BitShiftCondition implements IComplexCondition{

    /**
     * Keyed by channel ID. The paired map below uses the same ID plus "_Add", so addchanuse can
     * look up one entry from the other's key.
     */
    private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
    private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

    protected  String chan = "";
    protected List<ADinformation> adInfor;

    private List<String> adChan = new ArrayList<String>();

	private IOption optionAlighment;
	private IOption optionCountmode;
	private IOption optionValueCount;

    private String shiftBit;
    /**
     * Value-count items that count as a match for shift bit "2"; any one of them being active is
     * enough.
     */
    private String[] bitShift2Count = {"1time", "2times", "3times", "4times"};

	private Set<IConditionEffectiveListener> effectiveListeners;

    private OptListener optionSelectionListener = new OptListener();

	public void initialize(String parameter) {
	    // Copy count bit

	    shiftBit = parameter;
	}

	public void setParent(ICondition parent) {
	}

	/**
	 * Only shift bits "2" and "4" can be effective, and both also need alignment "Left"; any other
	 * parameter returns false. Example: parameter "4", alignment Left and count mode Average give
	 * true whatever the add channels are.
	 */
	public boolean getEffective() {
	    boolean condAlignment = optionAlighment.isActive("Left");
	    boolean condANAdd = addchanuse();
        switch (shiftBit) {
        case "2":
            return condAlignment && bitshift2(condANAdd);
        case "4":
            return condAlignment && bitshift4(condANAdd);
        default:
            break;
        }
        return false;
	}

	public boolean getMasked() {
	    return false;
	}

	public void attachTo(Allocatable allocatable) {
		// Channel level 0 names the unit, and getADInfo uses it to build the key "S12AD" plus this
		// value.
		chan = allocatable.getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optionAlighment = options.getOption("DataAligh");
		optionCountmode = options.getOption("Countmode");
		optionValueCount = options.getOption("Valuecount");

		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionValueCount.addSelectionListener(optionSelectionListener);

        // getADInfo fills adInfor only when the allocatable is an AbstractSSM2, and the loop below
        // reads it.
        getADInfo(allocatable);

        for(int i = 0; i < adInfor.size(); i++) {
            String chanId = adInfor.get(i).channelID;
            // Entries whose channel ID is "-" are skipped; this if guards the add on the following
            // line.
            if(!"-".equals(chanId))

            adChan.add(adInfor.get(i).channelID);
        }

        // Each channel gets its usage option under its ID and its addition option under the ID
        // plus "_Add". A repeated ID overwrites the same map entry.
        for(String ad : adChan) {
    	    optionADchan.put(ad, options.getOption(ad));
            optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
        }

        // Listening on every channel option and addition option lets any change in channel usage
        // re-fire the effective event.
        for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
            optionADchan.get(opt.getKey()).addSelectionListener(optionSelectionListener);
        }

        for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
            optionADchanAdd.get(opt.getKey()).addSelectionListener(optionSelectionListener);
        }
	}

    protected void getADInfo(Allocatable allocatable) {
        if(allocatable instanceof AbstractSSM2) {
            AbstractSSM2 grpScan = (AbstractSSM2)allocatable;
            adInfor = grpScan.getS12ADinfor().get("S12AD" + chan);
        }
    }

	/**
	 * Shared by all bound options. Each selection change sends one new event, sourced from the
	 * outer condition, to every effective listener, and does nothing until a listener has been
	 * added.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null == effectiveListeners) {
				return;
			}
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(RX130BitShiftCondition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

    /**
     * True if at least one channel has both its options active at "Use". Because && binds tighter
     * than ||, each step ORs in one channel's pair. With no channels the result is false.
     */
    private boolean addchanuse() {
        boolean addChan = false;
        for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
            addChan = addChan || optionADchan.get(opt.getKey()).isActive("Use") &&
                        optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use");
        }
        return addChan;
    }

    /**
     * Example: count mode Addition, value count "2times" and an add channel in use give true. A
     * value count outside the four listed items gives false.
     */
    private boolean bitshift2(boolean addChan) {

        //Count mode: Addition
        boolean condCount = optionCountmode.isActive("Addition");
        //Number of count: 1 to 4 times
        boolean condValue = false;
        for (String count : bitShift2Count) {
            if(optionValueCount.isActive(count)) {
                condValue = true;
                break;
            }
        }

        if(condCount && condValue && addChan) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for count mode Average, or for Addition when no add channel is in use. Addition with an
     * add channel gives false, which is the case bitshift2 accepts.
     */
    private boolean bitshift4(boolean addChan) {

        //Count mode
        boolean cond1 = optionCountmode.isActive("Average");
        boolean cond2 = !addChan && optionCountmode.isActive("Addition");

        if (cond1 || cond2) {
            return true;
        } else {
            return false;
        }
    }
	/**
	 * The set is created on the first add, and a listener already present is not added twice.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
