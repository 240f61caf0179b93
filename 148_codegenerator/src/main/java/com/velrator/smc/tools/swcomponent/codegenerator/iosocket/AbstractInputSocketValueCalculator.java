/*
 * Base for a calculator that validates one input socket and keeps a text form of its value. It
 * recalculates whenever the socket's selection or inputs change, when the selected input's value
 * or effective state changes, or when a registered option or item changes. attachTo takes the
 * socket, its peer options and its issue checker adapter, registers triggers, then calculates
 * once. Each calculation records the issue from checkInputSocketIssue and then re-formats the
 * value. Listeners hear only of real changes to the formatted text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IInputSocketIssueChecker;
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

public abstract class AbstractInputSocketValueCalculator implements IInputSocketValueCalculator{

	
	private IInputSocket inputSocket;
	private IAllocatableOptionSource optionSource;
	/**
	 * Adapter fetched from the socket in attachTo; setIssue and getIssue use it without a null
	 * check.
	 */
	private IInputSocketIssueChecker issueChecker;
	
	
	/**
	 * Made on first add; because it is a set, adding the same listener twice has no effect.
	 */
	private Set<IInputSocketValueCalculatorLintener> calculateListeners;
	
	
	
	protected final void setIssue(IIssue issue){
		issueChecker.setIssue(issue);
	}
	
	protected final IIssue getIssue(){
		return issueChecker.getIssue();
	}
	
	protected final IInputSocket getInputSocket(){
		return inputSocket;
	}
	
	
	private String formatedVlaue;
	
	
	@Override
	public final String getFormatedValue() {
		return formatedVlaue;
	}

	/**
	 * Null and unchanged values are dropped, so listeners fire only on a real change: setting "5"
	 * twice notifies once.
	 */
	protected final void setFormatedValue(String value){
		if(value == null){
			return;
		}
		
		if(value.equals(formatedVlaue)){
			return;
		}
		formatedVlaue = value;
		notifyFormatedValueChanged();
	}
	
	
	
	
	@Override
	public void attachTo(IInputSocket inputSocket) {
		this.inputSocket = inputSocket;
		this.optionSource = inputSocket.getPeers();

		issueChecker =
				this.inputSocket.getAdapter(IInputSocketIssueChecker.class);
		
		// Runs after the fields are set, because both the triggers and calculate read the socket
		// and the issue checker.
		registerCalculateTriggers();
		calculate();
	}

	protected IAllocatableOptionSource getOptions(){
		return optionSource;
	}
	
	/**
	 * An override that adds option or item triggers drops this socket trigger unless it calls this
	 * method.
	 */
	protected void registerCalculateTriggers(){
		registerCalculateTrigger(inputSocket);
	}

	
	/**
	 * Validation runs before formatting, so the issue is already current when listeners hear of a
	 * new formatted value.
	 */
	private void calculate(){
		verifyValue();
		formateValue();
	}
	
	
	protected void verifyValue(){
		setIssue(checkInputSocketIssue(inputSocket));
	}
	
	protected void formateValue(){
		// Requires the socket to hold a non-null value, since toString is called on it directly.
		setFormatedValue(inputSocket.getValue().toString());
	}
	
	
	private void notifyFormatedValueChanged(){
		if(calculateListeners == null){
			return;
		}
		InputSockectValueCalculatorEvent event = new InputSockectValueCalculatorEvent(this);
		
		for(IInputSocketValueCalculatorLintener l: calculateListeners){
			l.formatedValueChanged(event);
		}
		
	}
	
	@Override
	public void addCalculateListener(IInputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null){
			calculateListeners = new HashSet<IInputSocketValueCalculatorLintener>();
		}
		calculateListeners.add(listener);
	}

	@Override
	public void removeCalculateListener(IInputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null){
			return;
		}
		calculateListeners.remove(listener);
	}

	
	
	
	
	/**
	 * Checks run in order. No selection gives an InputMissingIssue, and so does a selected id that
	 * the socket does not contain. A contained input that is not effective gives an
	 * InputDisabledIssue naming the input and its source. Null means no check applies. Example:
	 * selection "a" is present but getEffective is false, so the result is an InputDisabledIssue.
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
	
	protected final void registerCalculateTrigger(IInputSocket inputSocket){
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);
		// Only the input selected at registration is watched here; later selections are followed
		// by socketSelectionListener.
		if(inputSocket.hasSelection()){
			IInput input = inputSocket.getInput(inputSocket.getSelection());
			if(input != null){
				input.addValueListener(socketInputValueListener);
				input.addEffectiveListener(socketInputEffectiveListener);
			}
		}
	}
	
	
	
	
	protected final void registerCalculateTrigger(IOption option){
		option.addSelectionListener(optionSelectionListener);
	}
	
	
	protected final void registerCalculateTrigger(IItem item){
		item.addInputListener(itemInputListener);
	}
	

	
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		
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
	 * Only events for the selected input matter. A selected input that is added gains the value
	 * and effective listeners, and one that is removed loses them. Either way the result is
	 * recalculated.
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
	 * Moves the value and effective listeners from the old selection to the new one before
	 * recalculating, so changes on a deselected input stop triggering.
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
	 * Both per-input listeners just recalculate, and they are shared by whichever input is
	 * selected.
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
