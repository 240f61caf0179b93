package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import org.w3c.dom.Element;

/**
 * 
 * The hanging anchor is a special diagram element which only can 
 *  be output to branch element. It will not do anything itself.
 */
public class HangingAnchor extends AbstractConnectableElement {

	/*
	 * Method from IBaseElement.
	 */

	@Override
	public void initialize(Element configElement) {		
		// Nothing to carry out.
	}
	
	@Override
	public void setName(String name) {
		// Nothing to carry out.
	}
	
	@Override
	public void setElementDisplay(String toolTipInfo) {
		// Nothing to carry out.
	}
	
	/*
	 * Method from AbstractConnectableElement.
	 */
	
	@Override
	public void setInputElement(ConnectionLine element) {
		// Only special structure connection point
		// could have the connection.
		if(element == null) {
			return;
		}
		
		ConnectionType targetType = element.getTargetType();
		// Only lines arriving on a yes or no branch are kept. INPUT_NORMAL and output types are
		// ignored without an event.
		if(targetType.equals(ConnectionType.INPUT_RESULT_NO) ||
		   targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
			this.inputConnections.add(element);
			firePropertyChange("INPUT_CONNECTION", null, element);
		}
	}

	@Override
	public void removeInputElement(ConnectionLine element) {
		// Only special structure connection point
		// could have the connection.
		if(element == null) {
			return;
		}
		
		// An event fires only when the line was actually present. Any target type other than
		// INPUT_RESULT_NO is reported under the yes key.
		if(this.inputConnections.remove(element)) {
			ConnectionType targetType = element.getTargetType();
			String changeKey = targetType.equals(ConnectionType.INPUT_RESULT_NO) ?
								"INPUT_NO_CONNECTION" : "INPUT_YES_CONNECTION";
			firePropertyChange(changeKey, null, element);
		}
	}

	@Override
	public void setOutputElement(ConnectionLine element) {
		// Do nothing.
	}
	
	@Override
	public void removeOutputElement(ConnectionLine element) {
		// Do nothing.
	}

	/**
	 * Returning null means this element has no block serializer.
	 */
	@Override
	protected IBlockSerializer initializeBlockSerializer() {
		// This element cannot be block recorder.
		return null;
	}

	@Override
	protected IBlockFullSerializer initializeBlockFullSerializer() {
		// No need for block services.
		return null;
	}
}
