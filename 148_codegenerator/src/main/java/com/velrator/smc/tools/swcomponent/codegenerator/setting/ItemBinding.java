/*
 * Plain data holder for binding settings onto an item. Each optional setting is paired with a
 * has-flag that records whether it was supplied, and it carries optional input and value
 * listeners; there is no logic beyond getters and setters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ItemBinding {
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isHasName() {
		return hasName;
	}
	public void setHasName(boolean hasName) {
		this.hasName = hasName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isHasEnabled() {
		return hasEnabled;
	}
	public void setHasEnabled(boolean hasEnabled) {
		this.hasEnabled = hasEnabled;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isHasMasked() {
		return hasMasked;
	}
	public void setHasMasked(boolean hasMasked) {
		this.hasMasked = hasMasked;
	}
	public boolean isMasked() {
		return masked;
	}
	public void setMasked(boolean masked) {
		this.masked = masked;
	}
	public boolean isHasDefaultInput() {
		return hasDefaultInput;
	}
	public void setHasDefaultInput(boolean hasDefaultInput) {
		this.hasDefaultInput = hasDefaultInput;
	}
	public String getDefaultInput() {
		return defaultInput;
	}
	public void setDefaultInput(String defaultInput) {
		this.defaultInput = defaultInput;
	}
	public boolean isHasDefaultVlue() {
		return hasDefaultVlue;
	}
	public void setHasDefaultVlue(boolean hasDefaultVlue) {
		this.hasDefaultVlue = hasDefaultVlue;
	}
	public long getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}
	public boolean isHasInputListener() {
		return hasInputListener;
	}
	public void setHasInputListener(boolean hasInputListener) {
		this.hasInputListener = hasInputListener;
	}
	public IItemInputListener getInputListener() {
		return inputListener;
	}
	public void setInputListener(IItemInputListener inputListener) {
		this.inputListener = inputListener;
	}
	public boolean isHasValueListener() {
		return hasValueListener;
	}
	public void setHasValueListener(boolean hasValueListener) {
		this.hasValueListener = hasValueListener;
	}
	public IItemValueListener getValueListener() {
		return valueListener;
	}
	public void setValueListener(IItemValueListener valueListener) {
		this.valueListener = valueListener;
	}
	private String id;
	/**
	 * A has-flag is needed because name, and the boolean and long fields, cannot show on their own
	 * whether they were given.
	 */
	private boolean hasName;
	private String name;
	private boolean hasEnabled;
	private boolean enabled;
	/**
	 * The masked value counts only when hasMasked is true; a false masked is otherwise
	 * indistinguishable from unset.
	 */
	private boolean hasMasked;
	private boolean masked;
	private boolean hasDefaultInput;
	private String defaultInput;
	/**
	 * Lets a default value of 0 be told apart from no default at all, since the long field starts
	 * at 0 either way.
	 */
	private boolean hasDefaultVlue;
	private long defaultValue;
	/**
	 * Each listener comes with its own flag, so a reader checks the flag rather than testing the
	 * listener for null.
	 */
	private boolean hasInputListener;
	private IItemInputListener inputListener;
	private boolean hasValueListener;
	private IItemValueListener valueListener;

}
