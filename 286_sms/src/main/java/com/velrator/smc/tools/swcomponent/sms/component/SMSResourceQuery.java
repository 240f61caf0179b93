package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

/**
 * this class used to query the resource information to check if there is any
 * conflict
 */
class SMSResourceQuery implements IResourceQuery {

	/**
	 * used to query the resource of the this component context information
	 */
	@SuppressWarnings("unused")
	private SMSComponentContext componentContext;

	/**
	 * construct the instance of the IResourceQuery with the context information
	 * 
	 * @param componentContext
	 *            : the context information
	 */
	public SMSResourceQuery(SMSComponentContext componentContext) {
		this.componentContext = componentContext;
	}

	/**
	 * judge if the pin is used for the component to check if is there any
	 * conflict
	 * 
	 * @param functionId
	 *            :the resource identifier of the pin function
	 * @return :true express the resource has been used
	 */
	@Override
	public boolean queryPin(String functionId) {
		// No pin is ever reported as used, so pin conflict checks never flag this component.
		return false;
	}

	/**
	 * judge if the interrupt is used for the component to check if is there any
	 * conflict
	 * 
	 * @param functionId
	 *            : the resource identifier of the interrupt function
	 * @return :true express the resource has been used
	 */
	@Override
	public boolean queryInterrupt(String functionId) {
		// Only the SMS_INTSMSE interrupt is claimed. Comparing from the constant side makes a null
		// id return false.
		if ("SMS_INTSMSE".equals(functionId)) {
			return true;
		}
		return false;
	}

	/**
	 * judge if the peripheral is used for the component to check if is there any
	 * conflict
	 * 
	 * @param peripheralId
	 *            : the resource identifier of the peripheral function
	 * @return :true express the resource has been used
	 */
	@Override
	public boolean queryPeripheral(String peripheralId) {
		// Only the "SMS" peripheral is claimed, and a null id returns false.
		if ("SMS".equals(peripheralId)) {
			return true;
		}
		return false;
	}

	/**
	 * judge if the register is used for the component to check if is there any
	 * conflict
	 * 
	 * @param registerId
	 *            : the resource identifier of the register function
	 * @return :true express the resource has been used
	 */
	@Override
	public boolean queryRegister(String registerId) {
		// No register is ever reported as used.
		return false;
	}
}
