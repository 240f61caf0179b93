/*
 * Configures one allocatable component of the input pulse judgment editor: the framework's hooks
 * get back an InputPulseJudgmentCompositeSource for the UI and a PinSettingProblemChecker for
 * problems, both built on this instance. It identifies its settings with the IP2 setting ID, adds
 * whatever requirement binding its caller supplies to the dependence source, and hides options and
 * items in the option source. The TAUD selection items it hides come from a fixed list held in
 * this class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Allocatable component管理
 */
public	abstract class AbstractInputPulseJudgment extends EditorGeneratedAllcatable {

	/** The masked items */
	private	String	[] maskedItems	= new String [] {
		IP2Constants.ITEM_PORTTAUD,
		IP2Constants.ITEM_TAUD0CH1,
		IP2Constants.ITEM_TAUD0CH0,
		IP2Constants.ITEM_TAUD1CH0,
		IP2Constants.ITEM_TSG30CH1,
		IP2Constants.ITEM_PORTRSENT0RX,
	};

	/**
	 * Constructor.
	 */
	public	AbstractInputPulseJudgment() {
	}

	/**
	 * Initialize composite.
	 */
	@Override
	protected	AbstractCompositeSource	initializeComposite() {
		// The composite is built around this allocatable instance, and a new one is made on each
		// call.
		return	new InputPulseJudgmentCompositeSource(this);
	}

	/**
	 * Initializes the input binding.
	 * 
	 * @param dependenceSource
	 *            the dependence source
	 */
	protected	void	initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// The binding is added unchanged; the caller decides which requirement it represents.
		dependenceSource.addRequirement(binding);
	}

	/**
	 * Gets the setting SettingID
	 */
	protected	String	getSettingId() {
		return	IP2Constants.IP2INPUTIT;
	}

	/**
	 * Initializes the option source.
	 * 
	 * @param optionSource
	 *            the option source
	 */
	protected	void	initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// These three options are masked outright, before and regardless of the TAUD selection
		// lookup below.
		optionSource.getAnyOption(IP2Constants.OPTION_INPUTSIGNAL).setMasked(true);
		optionSource.getAnyOption(IP2Constants.OPTION_INPUTSOURCE).setMasked(true);
		optionSource.getAnyOption(IP2Constants.OPTION_INTERRUPT_NUMBER).setMasked(true);
		
		Option	optTarget = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUT);
		// Without a TAUD selection option there are no items to mask, so the method stops after
		// the three masks above.
		if (optTarget == null) {
			return;
		}
		
		for (String maskedItem : maskedItems) {

			// Listed items that this option does not contain come back null and are skipped, so
			// the list may name more items than a given option holds.
			Item	item = optTarget.getAnyItem(maskedItem);

			if (item != null) {

				item.setMasked(true);
			}
		}
	}

	/**
	 * Initializes the problem checker.
	 * 
	 * @return the abstract allocatable problem checker
	 */
	@Override
	protected	AbstractAllocatableProblemChecker	initializeProblemChecker() {

		// A new checker bound to this allocatable is made on each call.
		return	new PinSettingProblemChecker(this);
	}
}
