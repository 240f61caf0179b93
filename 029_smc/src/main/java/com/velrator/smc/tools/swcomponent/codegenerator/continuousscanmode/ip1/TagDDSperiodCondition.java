/*
 * Decides whether a DD setting is in effect from an allocatable's option selections. The condition
 * holds only when SDF mode is "Unused", DD charge is "Precharge" or "Discharge", and DD period
 * equals the parameter given to initialize. Extend mode, temperature and internal must also be
 * "Unuse" when the code checks them. attachTo looks the options up and registers one shared
 * listener on each, so any selection change is passed on to the effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * DD充放電とDD期間の設定による条件式
 *
 */
public class TagDDSperiodCondition implements IComplexCondition {


	/**
	 *
	 * 拡張モードのオプション
	 */
	private IOption optchkExtendmode;


	/**
	 *
	 * SDFモードのオプション
	 */
	private IOption optSDFmode;

	/**
	 *
	 * DD充放電のオプション
	 */
	private IOption optDDcharge;

	/**
	 *
	 * DD期間のオプション
	 */
	private IOption optDDperiod;

	/**
	 *
	 * 温度センサのオプション
	 */
	private IOption optTempcheck;

	/**
	 * Internal check option; getEffective reads it only when the temperature option exists.
	 */
	private IOption optInternalcheck;


	/**
	 * Null until the first addEffectiveListener call; being a set, registering the same listener
	 * twice keeps one entry.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 *
	 * 条件となるDD期間
	 */
	private String ddSPeriod;

	/**
	 * One instance is registered on every attached option; it does not compute the result, it only
	 * prompts effective listeners to query getEffective again.
	 */
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			//いずれかのオプションが変更された場合、
			//このイベントを呼び出す
			if( effectiveListeners != null ) {
				// A single event, with this condition as source, is passed to every listener.
				ConditionEffectiveEvent enanbleEvent =
						new ConditionEffectiveEvent(TagDDSperiodCondition.this);
				for( IConditionEffectiveListener listener : effectiveListeners ) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 *
	 * Listenerのインスタンス
	 */

	private OptListener optionSelectionListener = new OptListener();

	/**
	 * {@inheritDoc}
	 */
	public boolean getEffective() {

		// For example, SDF "Unused" with DD charge "Discharge" gives true here; any other SDF
		// selection makes the whole result false.
		boolean result = (optSDFmode.isActive("Unused") && (optDDcharge.isActive("Precharge") || optDDcharge.isActive("Discharge")));

		result  = result &&  optDDperiod.isActive(ddSPeriod);
		// When the allocatable has no extend mode option, this check adds no constraint.
		if(optchkExtendmode != null){
			result = result && optchkExtendmode.isActive("Unuse");
		}
		// If a temperature option exists, both it and the internal option must be "Unuse".
		if(optTempcheck != null){
			result = result && (optTempcheck.isActive("Unuse") && optInternalcheck.isActive("Unuse"));
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public void attachTo(Allocatable allocatable) {

		// Options are fetched by name from the allocatable's option source adapter.
		IAllocatableOptionSource options =
				allocatable.getAdapter(IAllocatableOptionSource.class);
		optchkExtendmode = options.getOption("Extendmode");
		optDDcharge =options.getOption("DDcharge");
		optDDperiod = options.getOption("DDperiod");
		optSDFmode = options.getOption("SDFmode");
		optTempcheck =  options.getOption("Temperature");
		optInternalcheck = options.getOption("Internal");
		if(optchkExtendmode != null){
			optchkExtendmode.addSelectionListener(optionSelectionListener);
		}
		optDDcharge.addSelectionListener(optionSelectionListener);
		optDDperiod.addSelectionListener(optionSelectionListener);
		if(optSDFmode != null){
			optSDFmode.addSelectionListener(optionSelectionListener);
		}
		if(optTempcheck != null){
			optTempcheck.addSelectionListener(optionSelectionListener);
		}
		if(optInternalcheck != null){
			optInternalcheck.addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if( effectiveListeners == null ) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added does nothing.
		if( effectiveListeners == null ) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void initialize(String parameter) {

		// getEffective compares the DD period selection to this value, so initialize should run
		// before getEffective.
		ddSPeriod =parameter;

	}

	/**
	 * {@inheritDoc}
	 */
	public void setParent(ICondition parent) {
		//no actions
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T getAdapter(Class<T> adapter) {
		//no actions
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean getMasked() {

		// This condition never reports itself as masked.
		return false;
	}
}
