/*
 * Decides whether one A/D interrupt type is effective by pairing each analog enable option with
 * its input option and checking which pin pattern the first enabled input uses. Changes to the
 * allocatable's in-use state and to the registered options both trigger a recompute. initialize
 * must set intType before attachTo, because attachTo evaluates at once and calculateEffective
 * compares against intType.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public class S12ADIntEnableCondition extends AbstractComplexCondition {

	protected String intType;
	protected Allocatable allocatable;

	/**
	 * Maps each enable option to its paired input option. attachTo fills it only for pairs where
	 * both options exist, so it stays empty until attachTo runs.
	 */
	protected Map<IOption, IOption> optArrAnMap = new HashMap<IOption, IOption>();

	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// The in-use state is part of the result, so a change to it re-evaluates the condition.
		this.allocatable.addInuseListener((AllocatableInuseEvent event) -> {
			setEffective(calculateEffective());
		});

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// Clearing first keeps pairs from an earlier attachTo out of the new evaluation.
		optArrAnMap.clear();
		// optAnEna and optAnInput are read at the same index, so they are used as parallel arrays.
		for (int i = 0; i < MOTORAdIP1.optAnEna.length; i++) {

			IOption optAnEnable = options.getOption(MOTORAdIP1.optAnEna[i]);
			IOption optAnInput = options.getOption(MOTORAdIP1.optAnInput[i]);
			if (optAnEnable != null && optAnInput != null) {
				registerConditionTrigger(optAnEnable);
				registerConditionTrigger(optAnInput);
				optArrAnMap.put(optAnEnable, optAnInput);
			}
		}

		// Set the initial state here, since no trigger has fired yet.
		setEffective(calculateEffective());
	}

	/**
	 * Indexed in step with TEXT_PINNAME_SEARCH_MAX: a match on pattern i makes only interrupt type
	 * i effective.
	 */
	protected static final String[] VALS_ADUINTERRUPT_MAX = { "S12ADI", "S12ADI1", "S12ADI2" };
	protected static final String[] TEXT_PINNAME_SEARCH_MAX = {
			"_AD_AN0",
			"_AD_AN1",
			"_AD_AN2"
	};

	/**
	 * Example: if one pair is set to "Use" and its input id contains "_AD_AN1", and no used input
	 * contains "_AD_AN0", the search stops with i = 1, so the result is true only when in use and
	 * intType is "S12ADI1".
	 */
	protected boolean calculateEffective() {
		int i = 0;

		boolean bIntActive = false;

		// Find the first pin index used by an enabled analog input
		for (i = 0; i < TEXT_PINNAME_SEARCH_MAX.length; i++) {
			for (Map.Entry<IOption, IOption> optAn : optArrAnMap.entrySet()) {
				if (optAn.getKey() != null && optAn.getKey().getSelection().getId().contentEquals("Use")
						&& optAn.getValue().getSelection().getId().contains(TEXT_PINNAME_SEARCH_MAX[i])) {
					bIntActive = true;
					break;
				}
			}

			if (bIntActive) {
				break;
			}
		}

		if (allocatable.getInuse()) {
			if (bIntActive) {
				// i is read only when bIntActive is true, so it is still inside the array bounds
				// here.
				if (intType.equals(VALS_ADUINTERRUPT_MAX[i])) {
					return true;
				}
			}
		}

		return false;
	}

	public void initialize(String type) {
		intType = type;
	}
}
