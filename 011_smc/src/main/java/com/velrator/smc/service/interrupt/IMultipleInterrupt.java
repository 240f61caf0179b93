package com.velrator.smc.service.interrupt;

/**
 * interrupt multiple interrupt definition
 */
public interface IMultipleInterrupt {
	/** attach to binding */
	void attachTo(IInterruptBinding binding);
	
	/** detach from binding */
	void detachFrom(IInterruptBinding binding);

	/** get multiple interrupt state */
	boolean getMultipleInterrupt();
	
	/** set multiple interrupt state */
	void setMultipleInterrupt(boolean value);
	
	/** change multiple interrupt state */
	void changeMultipleInterrupt(boolean value);
	
	/** add state change listener */
	void addMultipleInterruptListener(IMultipleInterruptListener listener);
	
	/** remove state change listener */
	void removeMultipleInterruptListener(IMultipleInterruptListener listener);
}
