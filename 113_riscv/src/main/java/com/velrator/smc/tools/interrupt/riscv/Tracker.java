package com.velrator.smc.tools.interrupt.riscv;

import com.velrator.smc.tools.interrupt.riscv.international.Messages;

/**
 * Holds one interrupt's original settings next to the settings read from the new memento. newName
 * starts as "-", the same marker the report table uses for a missing entry.
 */
public class Tracker {
	private String id;
	private String vectorNum;
	private boolean used;
	private String targetValue;
	/**
	 * Set only through setSuccess; match does not change it.
	 */
	private boolean isSuccess;
	private String status;
	private String name;
	private int bank;
	private int priority;
	// new memento element
	private boolean newUsed;
	private String newName = "-";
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

	/**
	 * Constructor
	 *
	 * @param id
	 * @param vectorNum
	 * @param name
	 */
	public Tracker(String id, String vectorNum, String name) {
		this.id = id;
		this.vectorNum = vectorNum;
		this.name = name;
	}

	/**
	 * Getter
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setter
	 *
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the vectorNum
	 */
	public String getVectorNum() {
		return vectorNum;
	}

	/**
	 * @return the used
	 */
	public boolean isUsed() {
		return used;
	}

	/**
	 * @param used
	 *            the used to set
	 */
	public void setUsed(boolean used) {
		this.used = used;
	}

	/**
	 * @return the bank
	 */
	public int getBank() {
		return bank;
	}

	/**
	 * @param bank
	 *            the bank to set
	 */
	public void setBank(int bank) {
		this.bank = bank;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param vectorNum
	 *            the vectorNum to set
	 */
	public void setVectorNum(String vectorNum) {
		this.vectorNum = vectorNum;
	}

	/**
	 * Getter
	 *
	 * @return the targetValue
	 */
	public String getTargetValue() {
		return targetValue;
	}

	/**
	 * Setter
	 *
	 * @param targetValue
	 *            the targetValue to set
	 */
	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	/**
	 * Getter of the success flag
	 *
	 * @return true for success; false for failure
	 */
	public boolean getSuccess() {
		return this.isSuccess;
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
	 * Compares only bank and priority. The used flag, name and vector number never affect the
	 * result. Example: bank 0 to 0 and priority 5 to 3 gives the failure message followed by the
	 * interrupt-changed text.
	 */
	public void match() {
		if (this.getBank() == this.getNewBank() && this.getPriority() == this.getNewPriority()) {
			status = Messages.InterruptMigration_Succeed;
		} else {
			status = Messages.InterruptMigration_Fails + Messages.Interrupt_InterruptChanged;
		}
	}
}
