package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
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
 * The BitShiftCondition class is condition class for bitshift macro function
 *
 */
public class BitShiftCondition implements IComplexCondition {
	/* AN selected option map */
	protected SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	/* AN add option map */
	protected SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

	protected String chan = ""; /* channel name, AN0, AN1... */
	protected List<GROUPADinfor> adInfor; /* Master AN or slave AN */
	protected List<String> adChan = new ArrayList<String>(); /* AN selected channel list */

	protected IOption optionAlighment; /* alignment of register ad data */
	protected IOption optionCountmode;
	protected IOption optionValueCount;
	protected IOption optionResolution;
	
	protected String shiftBit; /* The bit shift number to align bit */

	/* External condition-effective-change monitors */
	protected Set<IConditionEffectiveListener> effectiveListeners; 
	protected OptListener optionSelectionListener = new OptListener();
	
	/**
	 * @see IComplexCondition#getEffective()
	 */
	public boolean getEffective() {
		// Left data placement is required for every shift value.
		boolean condAlignment = optionAlighment.isActive("Left"); /* Get data alignment */
		boolean condANAdd = addchanuse(); /* Whether there is channel add use or not */
		// shiftBit must be set by initialize before this switch, since a null string throws. Only
		// "2", "4", "6" and "8" are handled. Any other value gives false.
		switch (shiftBit) {
		case "2":
			return condAlignment && bitshift2(condANAdd);
		case "4":
			return condAlignment && bitshift4(condANAdd);
		case "6":
			return condAlignment && bitshift6(condANAdd);
		case "8":
			return condAlignment && bitshift8(condANAdd);
		default:
			return false;
		}
	}

	/**
	 * @see IComplexCondition#attachTo(Allocatable)
	 */
	public void attachTo(Allocatable allocatable /* allocatable */) {
		assert null != allocatable;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optionAlighment = options.getOption("Dataplacement");
		optionCountmode = options.getOption("Countmode");
		optionValueCount = options.getOption("Valuecount");
		optionResolution = options.getOption("Resolution");
		
		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionValueCount.addSelectionListener(optionSelectionListener);
		optionResolution.addSelectionListener(optionSelectionListener);

		// chan must be set before getADInfor, which builds its lookup key from it: chan "0" gives
		// "S12AD0".
		chan = allocatable.getChannel(ChannelLevel.Level0);
		// adInfor is set only for an AbstractGRPS allocatable, and the loop below needs it.
		getADInfor(allocatable); /* get channel AN infor */

		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).getChanID(); /* Get channel id */
			// Entries with channel id "-" are skipped and get no options.
			if (!"-".equals(chanId)) {
				adChan.add(chanId);
			}
		}
		/* Add AN selected option */
		for (String ad : adChan) {
			// Each selected channel needs both options, "ADx" and "ADx_Add". A missing one leaves
			// a null in the map, and the listener loops below throw on it.
			optionADchan.put(ad, options.getOption(ad));
			// The add map key carries the "_Add" suffix. addchanuse appends the same suffix when
			// it reads this map.
			optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
		}
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			optionADchan.get(opt.getKey()).addSelectionListener(
					optionSelectionListener);
		}

		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			optionADchanAdd.get(opt.getKey()).addSelectionListener(
					optionSelectionListener);
		}
	}

	/**
	 * Get channel AN infor
	 * @param allocatable the allocatable to read the AN information from
	 */
	protected void getADInfor(Allocatable allocatable) {
		if (allocatable instanceof AbstractGRPS) {
			AbstractGRPS grpScan = (AbstractGRPS) allocatable;
			adInfor = grpScan.getS12ADinfor().get("S12AD" + chan);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						BitShiftCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * To judge whether there is channel AN add use
	 * @return true if any selected channel uses AN add
	 */
	private boolean addchanuse() {
		boolean addChan = false;
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			// The result is true if any channel is used (not "Unuse") and its add option is "Use".
			// No channels gives false.
			addChan = addChan
					|| (!optionADchan.get(opt.getKey()).isActive("Unuse") && optionADchanAdd
							.get(opt.getKey() + "_Add").isActive("Use"));
		}
		return addChan;
	}
	
	/**
	 * The condition of bitshiftt2 
	 * @param addChan whether any channel uses AN add
	 * @return true if the condition is met
	 */
	private boolean bitshift2(boolean addChan) {
		// A 2-bit shift needs 12-bit addition with an add channel, and value count anything but 16
		// times. 12 plus 2 makes 14 bits.
		boolean cond1 = optionCountmode.isActive("Addition")
				&& optionResolution.isActive("12bit")
				&& !optionValueCount.isActive("16times");
		if (cond1 && addChan) {
			return true;
		}
		return false;
	}

	/**
	 * The condition of bitshiftt4 
	 * @param addChan whether any channel uses AN add
	 * @return true if the condition is met
	 */
	private boolean bitshift4(boolean addChan) {
		// The 4-bit shift cases are: 10-bit addition with an add channel (10+4=14), 12-bit
		// addition without one (12+4=16), or 12-bit average in either case.
		boolean cond1 = addChan && optionCountmode.isActive("Addition")
				&& optionResolution.isActive("10bit");
		boolean cond2 = !addChan && optionCountmode.isActive("Addition")
				&& optionResolution.isActive("12bit");
		boolean cond3 = (optionCountmode.isActive("Average"))
				&& optionResolution.isActive("12bit");
		if (cond1 || cond2 || cond3) {
			return true;
		}
		return false;
	}
	
	/**
	 * The condition of bitshiftt6 
	 * @param addChan whether any channel uses AN add
	 * @return true if the condition is met
	 */
	private boolean bitshift6(boolean addChan) {
		// Each 6-bit case is one resolution step below the 4-bit cases: 8-bit addition with an add
		// channel (8+6=14), or 10-bit with addition and no add channel or with average (10+6=16).
		boolean cond1 = addChan && optionCountmode.isActive("Addition")
				&& optionResolution.isActive("8bit");
		boolean cond2 = !addChan && optionCountmode.isActive("Addition")
				&& optionResolution.isActive("10bit");
		boolean cond3 = (optionCountmode.isActive("Average"))
				&& optionResolution.isActive("10bit");
		if (cond1 || cond2 || cond3) {
			return true;
		}
		return false;
	}

	/**
	 * The condition of bitshiftt8 
	 * @param addChan whether any channel uses AN add
	 * @return true if the condition is met
	 */
	private boolean bitshift8(boolean addChan) {
		// An 8-bit shift needs 8-bit resolution. It is taken in any count mode without an add
		// channel, or in average mode with one (8+8=16).
		boolean cond1 = !addChan && optionResolution.isActive("8bit");
		boolean cond2 = optionResolution.isActive("8bit") 
				&& optionCountmode.isActive("Average"); 
		if (cond1 || cond2) {
			return true;
		}
		return false;
	}

	/**
	 * @see IComplexCondition#addEffectiveListener(IConditionEffectiveListener)
	 */
	public void addEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * @see IComplexCondition#removeEffectiveListener(IConditionEffectiveListener)
	 */
	public void removeEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * @see IComplexCondition#initialize(String)
	 */
	public void initialize(String parameter /* bit shift number */) {
		shiftBit = parameter;
	}

	/**
	 * @see IComplexCondition#setParent(ICondition)
	 */
	public void setParent(ICondition parent) {
		// do nothing
	}

	/**
	 * @see IComplexCondition#getMasked()
	 */
	public boolean getMasked() {
		return false;
	}

	/**
	 * @see IComplexCondition#getAdapter(Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
