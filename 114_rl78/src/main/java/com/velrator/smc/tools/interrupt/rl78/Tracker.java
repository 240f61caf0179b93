/*
 * Holds one interrupt's saved settings (vector number, name, bank, priority and used flag) next to
 * the values found in the current model, kept in the new* fields, and the resulting status text.
 * InterruptDeserializeTracker fills the saved side at load time. InterruptReporter fills the new
 * side and then calls match() or sets a failure status.
 */
package com.velrator.smc.tools.interrupt.rl78;

import com.velrator.smc.tools.interrupt.rl78.international.Messages;

public class Tracker {
	/**
	 * The memento child id, which is compared with group function ids to find the new name.
	 */
	private String id;
	private String vectorNum;
	private boolean used;
	private int bank;
	private int priority;
	private String name;
	private String targetValue;
	/**
	 * Defaults to false and is otherwise only set to false, for a vector number missing from the
	 * model.
	 */
	private boolean isSuccess;
	/**
	 * Null until the reporter processes this tracker.
	 */
	private String status;
	/*Current config*/ 
	private boolean newUsed;
	/**
	 * Starts as "-". The reporter overwrites it with the model's name, or with null when nothing
	 * matches.
	 */
	private String newName = "-"; //$NON-NLS-1$
	private int newPriority;
	private int newBank;
	private String newVectorNum;
	
	public boolean isNewUsed() {
		return newUsed;
	}
	public void setNewUsed(boolean newUsed) {
		this.newUsed = newUsed;
	}
	public String getNewName() {
		return newName;
	}
	public void setNewName(String newName) {
		this.newName = newName;
	}

	public int getNewPriority() {
		return newPriority;
	}
	public void setNewPriority(int newPriority) {
		this.newPriority = newPriority;
	}
	public int getNewBank() {
		return newBank;
	}
	public void setNewBank(int newBank) {
		this.newBank = newBank;
	}
	public String getNewVectorNum() {
		return newVectorNum;
	}
	public void setNewVectorNum(String newVectorNum) {
		this.newVectorNum = newVectorNum;
	}
	public Tracker(String id, String vectorNum, String name) {
		this.id = id;
		this.vectorNum = vectorNum;
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVectorNum() {
		return vectorNum;
	}
	public boolean isUsed() {
		return used;
	}
	public void setUsed(boolean used) {
		this.used = used;
	}
	public int getBank() {
		return bank;
	}
	public void setBank(int bank) {
		this.bank = bank;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setVectorNum(String vectorNum) {
		this.vectorNum = vectorNum;
	}
	public String getTargetValue() {
		return targetValue;
	}
	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}
	public boolean getSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares bank and priority only, so a name or used change still counts as success. For
	 * example, saved bank 1 and priority 2 against new bank 1 and priority 3 gives failure plus
	 * changed. The new values must be set first, otherwise they compare as 0.
	 */
	public void match() {
		if (this.getBank() == this.getNewBank() && this.getPriority() == this.getNewPriority()) {
			this.status = Messages.InterruptMigration_Succeed;
		}else{
			this.status = Messages.InterruptMigration_Fails+ Messages.Interrupt_InterruptChanged;
		}
	}
}
