/*
 * Keeps a set of inputs keyed by id, plus a selected input whose value becomes this socket's
 * value. The selection must point at an effective input. Adding or removing an input, or an input
 * changing its effectiveness, reselects through getValidSelection. Each selection change goes
 * through setValue, so a parent MultipleInputSocket listening on this socket sees it.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SingleInputSocket extends InputSocket implements ISingleInputSocket {
	private String selection;

	private IMultipleInputSocket parent;

	private Map<String, IInput> inputs = new HashMap<String, IInput>();

	private IInputEffectiveListener inputEffectiveListener = event -> refreshSelection(event);	

	private void refreshSelection(InputEvent event) {
		String inputId = event.getInput().getId();
		// Reselects when nothing is selected or when the selected input has just stopped being
		// effective; events from other inputs change nothing otherwise.
		if (!hasSelection() || (inputId.equals(selection) && !getSelection().getEffective())) {
			setSelection(getValidSelection());
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
		for (IInput input : inputs.values()) {
			input.removeEffectiveListener(inputEffectiveListener);
			input.removeFrom(this);
		}
		super.dettachFrom(configuration);
	}

	@Override
	public boolean isSelected(String inputId) {
		if (hasSelection() && inputId.equals(selection)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean hasSelection() {

		if (selection != null) {
			return true;
		}
		return false;
	}

	@Override
	public IInput getSelection() {

		return getInput(selection);
	}

	@Override
	public void setSelection(String inputId) {
		if (selection == inputId) {
			return;
		}
		// Clearing the selection falls back to the default value, and a null default leaves the
		// value as it is.
		if (inputId == null) {
			selection = inputId;
			setValue(getDefaultValue());
			return;
		}
		IInput input = getInput(inputId);
		// A missing or non-effective input is refused and the old selection stays.
		if (input != null && input.getEffective()) {
			selection = inputId;
			setValue(input.getValue());
		}
	}

	@Override
	public boolean containsInput(String inputId) {

		return inputs.containsKey(inputId);
	}

	@Override
	public IInput getInput(String inputId) {
		if (inputId != null) {
			return inputs.get(inputId);
		}
		return null;

	}

	@Override
	public Collection<IInput> getInputs() {
		return Collections.unmodifiableCollection(inputs.values());
	}

	@Override
	public void addInput(IInput input) {
		String inputId = input.getId();
		inputs.put(inputId, input);
		input.addTo(this);
		input.addEffectiveListener(inputEffectiveListener);
		// The first input added becomes selected, but only if it is effective.
		if (!hasSelection()) {
			setSelection(inputId);
		}
	}

	@Override
	public void removeInput(String inputId) {
		if (!inputs.containsKey(inputId)) {
			return;
		}
		IInput removedInput = inputs.remove(inputId);
		removedInput.removeEffectiveListener(inputEffectiveListener);
		removedInput.removeFrom(this);
		if (hasSelection() && inputId.equals(selection)) {
			setSelection(getValidSelection());
		}
	}

	private String getValidSelection() {
		// Returns the first effective input in HashMap order, which is not insertion order, or
		// null when none is effective.
		for (IInput input : inputs.values()) {
			if (input.getEffective()) {
				return input.getId();
			}
		}
		return null;
	}

	/**
	 * Sets the parent before addTo, which binds to the parent's peer group and resets the value to
	 * the default.
	 */
	void addToMutipleSocket(IMultipleInputSocket multipleInputSocket) {
		parent = multipleInputSocket;
		addTo(multipleInputSocket.getPeers());
	}

	@Override
	public IMultipleInputSocket getParent() {
		return parent;
	}

}
