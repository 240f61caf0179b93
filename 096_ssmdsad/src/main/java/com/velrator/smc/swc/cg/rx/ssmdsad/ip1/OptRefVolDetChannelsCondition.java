/*
 * Checks that every DSAD channel marked for use has a compatible reference-voltage setup. attachTo
 * looks up each "Ch"+i option and four options of the matching "DSADChan"+i child, adds a
 * selection listener to each, and stores them in sorted maps keyed "Ch0", "Ch1" and so on. Any
 * selection or in-use change re-fires the effective listeners and then the check listeners.
 * getEffective scans the stored options and records offending channel indices in strarrChanErrors.
 * getTrueOperation then builds a message from that list, so the message always reflects the scan
 * that getTrueOperation itself has just run.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptRefVolDetChannelsCondition implements IComplexCondition {

	protected Allocatable allocatable;
	/**
	 * Keys are "Ch"+index, so the TreeMap sorts them as strings. For indices 0 to 5 this equals
	 * numeric order. Entries can hold null when an option is absent.
	 */
	protected SortedMap<String, IOption> optChans = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optPosIns = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optRefIns = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optPosRefBufs = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optNegRefBufs = new TreeMap<String, IOption>();
	/**
	 * Created on the first add; while it is null, no effective event is built at all.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	// 异常通道号
	protected ArrayList<String> strarrChanErrors = new ArrayList<String>();
	protected String itemId;

	@Override
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {


		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource source = this.allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// add listens of channels option
		for (int i = 0; i < getChildNum(); i++) {
			// Indices without a "Ch" option get no entry in any map, and getEffective skips them
			// because optChans.get returns null.
			if(source.getOption("Ch" + i) == null){
				//No have this channel
				continue;
			}
			addOptionSelectionListeners(source, i, "Ch" + i,
					optChans);
			// add listener of sub item  DSADChan item.
			IAllocatableOptionSource optionsChildren = this.allocatable
					.getChild("DSADChan" + Integer.toString(i)).getAdapter(
							IAllocatableOptionSource.class);
			addOptionSelectionListeners(optionsChildren, i, "PosInSig",
					optPosIns);
			addOptionSelectionListeners(optionsChildren, i, "RefInSig",
					optRefIns);
			addOptionSelectionListeners(optionsChildren, i, "PosRefBuf",
					optPosRefBufs);
			addOptionSelectionListeners(optionsChildren, i, "NegRefBuf",
					optNegRefBufs);
		}
	}

	/**
	 *  maximum channel size.
	 *  @return
	 */
	protected int getChildNum() {
		// Bounds the index loops in attachTo and getEffective. It matches childrenNum in
		// SSMDSADIP1, which creates that many DSADChan children.
		return 6;
	}

	/**
	 *  add listen channels option
	 *  @param optSrc	Option Source
	 *  @param iCh		Index of channel
	 *  @param optID	Option ID
	 *  @param optMap	store option
	 */
	protected void addOptionSelectionListeners(IAllocatableOptionSource optSrc,
			final int iCh, final String optID, SortedMap<String, IOption> optMap) {
		// A missing option is still stored as null under "Ch"+iCh, so each map holds a key for
		// every channel that passed the Ch check.
		IOption optTmp = optSrc.getOption(optID);
		if (optTmp != null) {
			optTmp.addSelectionListener(new CondOptionSelection());
		}
		// store
		optMap.put("Ch" + iCh, optTmp);
	}

	private class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {

			notifyEffectiveChanged();
		}

	}

	private void notifyEffectiveChanged() {

		// Check listeners are notified only inside this branch, so with no effective listener
		// registered, check listeners get no event from selection or in-use changes.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
			notifyChecked();
			return;
		}
	}

	private void notifyChecked() {

		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
			return;
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

		// The HashSet ignores a listener added twice and fires listeners in no defined order.
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}

		checkListeners.add(listener);
	}

	private class CondOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			notifyEffectiveChanged();
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	@Override
	public void initialize(String parameter) {
		itemId = parameter;
	}

	@Override
	public boolean getEffective() {

		// Starts true and only ever turns false. The loop keeps going after the first failure so
		// that every offending channel gets recorded.
		boolean resrefVolChan = true;

		// A disabled allocatable makes the condition false without scanning any channel.
		if (!allocatable.getEnable())
			return false;
		// Rebuilt on every scan, so getOptionName lists only channels failing under the current
		// selections.
		strarrChanErrors.clear();
		for (int i = 0; i < getChildNum(); i++) {
			String strChanKey = "Ch" + i;
			// Only channels whose Ch option exists and has "Use" active are checked.
			if (optChans.get(strChanKey) != null
					&& optChans.get(strChanKey).isActive("Use")) {
				// Any one of the five selections marks the channel. For example, channel 2 in use
				// with RefInSig at "AVCC" sets the result to false and adds "2" to the error list.
				if (optPosIns.get(strChanKey).isActive("TempSensor")
						|| optRefIns.get(strChanKey).isActive("AVCC")
						|| optRefIns.get(strChanKey).isActive("REFOUT")
						|| optPosRefBufs.get(strChanKey).isActive("Unuse")
						|| optNegRefBufs.get(strChanKey).isActive("Unuse")) {
					resrefVolChan = false;
					strarrChanErrors.add(String.valueOf(i));

				}
			}
		}
		return resrefVolChan;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}

	@Override
	public IFalseOperation getFalseOperation() {


		return null;
	}

	@Override
	public boolean getMasked() {

		return false;
	}

	@Override
	public ITrueOperation getTrueOperation() {

		// A true operation exists only when the condition fails. Calling getEffective here also
		// refreshes strarrChanErrors for getOptionName.
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			String strError = "";
			StringBuffer strbufError = new StringBuffer();
			// Channels appear in ascending order because the scan runs from 0 upward. For errors
			// "1" and "4" the result is Messages.grpANin + "(" + Messages.chan + " 1,4)". An empty
			// list yields an empty string.
			if (!strarrChanErrors.isEmpty()) {
				strbufError.append(Messages.grpANin + "(");
				strbufError.append(Messages.chan+" ");
				strbufError.append(String.join(",", strarrChanErrors));
				strbufError.append(")");
				strError = strbufError.toString();
			}
			return strError;
		}

		@Override
		public String getSelectionName() {


			return null;
		}

		@Override
		public void run() {}

	};

	@Override
	public void setParent(ICondition parent) { }

}
