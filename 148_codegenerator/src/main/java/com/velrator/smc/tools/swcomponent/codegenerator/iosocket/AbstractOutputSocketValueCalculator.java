/*
 * Base for a calculator that produces an output socket's value and a text form of it,
 * recalculating whenever a registered option, item or input socket changes. attachTo stores the
 * socket, its peer options and its issue checker adapter, asks the subclass to register triggers,
 * then calculates once. Each calculation runs the verify, calculate and format hooks in that
 * order; here they do nothing until a subclass overrides them. Listeners hear of the formatted
 * text only when it differs. Input socket triggers follow the socket's selection, so only the
 * selected input's value and effective state are watched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputMissingIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractOutputSocketValueCalculator implements IOutputSocketValueCalculator {


	private IOutputSocket outputSocket;
	private IAllocatableOptionSource optionSource;
	/**
	 * Adapter fetched in attachTo; setIssue and getIssue use it without a null check, so the
	 * output socket must supply it.
	 */
	private IOutputSocketIssueChecker issueChecker;
	
	
	private Set<IOutputSocketValueCalculatorLintener> calculateListeners;
	
	
	
	protected final void setIssue(IIssue issue){
		issueChecker.setIssue(issue);
	}
	
	protected final IIssue getIssue(){
		return issueChecker.getIssue();
	}
	
	/**
	 * Writes straight through to the attached output socket, so attachTo must have run first.
	 */
	protected final <T> void setValue(T value){
		outputSocket.setValue(value);
	}
	
	protected final <T> void getValue(T value){
		outputSocket.setValue(value);
	}
	
	protected final IOutputSocket getOutputSocket(){
		return outputSocket;
	}
	
	
	private String formatedValue;
	
	
	@Override
	public final String getFormatedValue() {
		return formatedValue;
	}

	/**
	 * Drops null and repeated text: formatting "ON" twice notifies listeners once.
	 */
	protected final void setFormatedValue(String value){
		if(value == null){
			return;
		}
		
		if(value.equals(formatedValue)){
			return;
		}
		formatedValue = value;
		notifyFormatedValueChanged();
	}
	
	
	
	
	@Override
	public void attachTo(IOutputSocket outputSocket) {
		this.outputSocket = outputSocket;
		this.optionSource = outputSocket.getPeers();
		issueChecker =
				this.outputSocket.getAdapter(IOutputSocketIssueChecker.class);
		// Both run after the fields are set because the triggers and calculate depend on them. The
		// subclass decides which options, items or input sockets to watch.
		registerCalculateTriggers();
		calculate();
	}

	
	protected IAllocatableOptionSource getOptions(){
		return optionSource;
	}
	
	/**
	 * Called once from attachTo; an implementation that registers nothing leaves calculate running
	 * only that one time.
	 */
	protected abstract void registerCalculateTriggers();

	
	/**
	 * The order matters to subclasses. verifyValue can record an issue, calculateValue can then
	 * set the socket value, and formateValue turns that value into text.
	 */
	private void calculate(){
		verifyValue();
		calculateValue();
		formateValue();
	}
	
	
	protected void verifyValue(){
		
	}
	
	protected void calculateValue(){
		
	}
	
	protected void formateValue(){
		
	}
	
	
	private void notifyFormatedValueChanged(){
		if(calculateListeners == null){
			return;
		}
		OutputSockectValueCalculatorEvent event = new OutputSockectValueCalculatorEvent(this);
		
		for(IOutputSocketValueCalculatorLintener l: calculateListeners){
			l.formatedValueChanged(event);
		}
		
	}
	
	@Override
	public void addCalculateListener(IOutputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null){
			calculateListeners = new HashSet<IOutputSocketValueCalculatorLintener>();
		}
		calculateListeners.add(listener);
	}

	@Override
	public void removeCalculateListener(
			IOutputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null){
			return;
		}
		calculateListeners.remove(listener);
	}

	
	
	
	
	/**
	 * Every trigger kind ends in the same private calculate, so the kind only decides which change
	 * is watched.
	 */
	protected final void registerCalculateTrigger(IOption controlOption){
		controlOption.addSelectionListener(selectionListener);
	}
	
	
	protected final void registerCalculateTrigger(IItem itemOption){
		itemOption.addInputListener(itemInputListener);
	}
	
	
	/**
	 * Watches the socket's selection and input list, and the value and effective state of the
	 * input selected at this moment.
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket){
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);
		if(inputSocket.hasSelection()){
			IInput input = inputSocket.getInput(inputSocket.getSelection());
			if(input != null){
				input.addValueListener(socketInputValueListener);
				input.addEffectiveListener(socketInputEffectiveListener);
			}
		}
	}
	
	
	
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			calculate();
		}
	};
	
	private IItemInputListener itemInputListener = new IItemInputListener() {
		
		@Override
		public void inputChanged(ItemInputEvent event) {
			calculate();
		}
	};
	

	
	
	
	/**
	 * Checks run in the same order as for input sockets: a missing selection, then a selected id
	 * not among the inputs, then an input that is not effective. Returns null when the selected
	 * input is present and effective. Subclasses can call it from verifyValue and pass the result
	 * to setIssue.
	 */
	protected final IIssue checkInputSocketIssue(IInputSocket inputSocket){
		boolean hasSelection = inputSocket.hasSelection();
		if(!hasSelection){
			InputMissingIssue inputMissing = new InputMissingIssue();
			inputMissing.setSource(inputSocket.getName());
			return inputMissing;
		}
		boolean hasInput = inputSocket.containsInput(inputSocket.getSelection());
		if(!hasInput){
			InputMissingIssue inputMissing = new InputMissingIssue();
			inputMissing.setSource(inputSocket.getName());
			return inputMissing;
		}
		
		IInput input = inputSocket.getInput(inputSocket.getSelection());
		boolean inputEnable = input.getEffective();
		if(!inputEnable){
			InputDisabledIssue inputDisabled = new InputDisabledIssue();
			inputDisabled.setInput(input.getName(), input.getSource().getName());
			return inputDisabled;
		}
		return null;
		
	}
	
	
	/**
	 * Reacts only when the changed input is the selected one. It attaches the per-input listeners
	 * on add and detaches them on remove, then recalculates.
	 */
	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket inputSocket = event.getInputSocket();
			if(input.getId().equals(inputSocket.getSelection())){
				if(event.getType()==InputSockectInputEvent.EventType.Added){
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				}else if(event.getType()==InputSockectInputEvent.EventType.Removed){
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}
				calculate();
			}
		}
	};

	/**
	 * Adds the per-input listeners to the new selection and removes them from the old one, so only
	 * the selected input keeps triggering.
	 */
	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {

		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket inputSocket = event.getInputScocket();
			IInput input = inputSocket.getInput(inputSocket.getSelection());
			if(input!=null){
				input.addValueListener(socketInputValueListener);
				input.addEffectiveListener(socketInputEffectiveListener);
			}
			input = inputSocket.getInput(event.getOldSelection());
			if(input!=null){
				input.removeValueListener(socketInputValueListener);
				input.removeEffectiveListener(socketInputEffectiveListener);
			}
			calculate();
		}
	};
	
	/**
	 * Shared by every watched input; a value or effective change on the selected input just reruns
	 * calculate.
	 */
	private IInputValueListener socketInputValueListener = new IInputValueListener() {
		
		@Override
		public void valueChanged(InputValueEvent event) {
			calculate();
		}
	};
	
	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			calculate();
		}
	};

	
	
}
