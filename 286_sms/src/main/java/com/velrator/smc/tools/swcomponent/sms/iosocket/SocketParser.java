/*
 * Builds input sockets from DOM elements. parseInputSockets feeds each InputSocket child to
 * parseInputSocket, which picks the socket class from the type attribute and fills the key, value
 * type, default value, dependence key and enable condition from attributes. Multiple sockets also
 * get a channel id and have their tag keys parsed. The default value is converted according to the
 * valueType attribute, and the enable attribute is handed to ConditionParser.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

import org.w3c.dom.Element;

public final class SocketParser {
	private static final String ELE_INPUT_SOCKET = "InputSocket";
	private static final String ELE_OUTPUT_SOCKET = "OutputSocket";
	private static final String ATT_KEY = "key";
	private static final String ATT_TYPE = "type";
	private static final String ATT_ENABLE = "enable";
	private static final String ATT_DEFAULT_VALUE = "defaultValue";
	private static final String ATT_VALUE_TYPE = "valueType";
	private static final String ATT_DEPENDENCE_KEY = "dependenceKey";
	private static final String ATT_CHANNEL_ID = "channelId";

	public static Collection<IInputSocket> parseInputSockets(Element parentElement) {
		
		// A null parent gives null, not an empty collection.
		if ( parentElement == null ){
			return null;
		}
		
		Collection<IInputSocket> inputSockets = new LinkedList<IInputSocket>();
		Collection<Element> subElements = XMLParser.getSubElements(parentElement, ELE_INPUT_SOCKET);
		for ( Element subElement : subElements ){
			IInputSocket inputSocket = parseInputSocket(subElement);
			// Elements that parseInputSocket rejects are dropped rather than stored as null
			// entries.
			if( inputSocket != null ) {
				inputSockets.add(inputSocket);
			}
		}
		return inputSockets;
	}

	public static IInputSocket parseInputSocket(Element element) {
		// Any element with another node name is rejected with null.
		if ( element == null || !element.getNodeName().equals(ELE_INPUT_SOCKET)){
			return null;
		}
		
		String type = element.getAttribute(ATT_TYPE);
		InputSocket inputSocket;
		// Only the exact lowercase text "multiple" selects a multiple socket. A missing attribute
		// (DOM getAttribute gives an empty string), "Multiple" or an unknown type all produce a
		// single socket.
		if ( type.equals(SocketType.MULTIPLE.toString()) ){
			inputSocket = new MultipleInputSocket();
		}else{
			inputSocket = new SingleInputSocket();
		}
		
		inputSocket.setSocketKey(element.getAttribute(ATT_KEY));
		inputSocket.setValueType(ValueType.getType(element.getAttribute(ATT_VALUE_TYPE)));
		inputSocket.setDefaultValue(parseDefalutValue(element));
		inputSocket.setDependenceKey(element.getAttribute(ATT_DEPENDENCE_KEY));
		//parse enable condition
		inputSocket.setCondition(parseCondition(element));
		
		//parse MultipleInputSocket specific attribute
		if( inputSocket instanceof MultipleInputSocket){
			MultipleInputSocket multipleInputSocket = (MultipleInputSocket) inputSocket;
			multipleInputSocket.setChannelId(element.getAttribute(ATT_CHANNEL_ID));
			multipleInputSocket.parseTagKeys();
		}
		
		return inputSocket;
	}
	
	public static Collection<IOutputSocket> parseOutputSockets(Element parentElement) {
		
		if ( parentElement == null ){
			return null;
		}
		
		Collection<IOutputSocket> outputSockets = new LinkedList<IOutputSocket>();
		XMLParser.getSubElements(parentElement, ELE_OUTPUT_SOCKET);
		return outputSockets;
	}

	/**
	 * Returns null when valueType is missing or unknown. T is inferred from the setter's
	 * parameter, and every cast below is unchecked.
	 */
	private static <T> T parseDefalutValue(Element element) {
		
		ValueType valueType = ValueType.getType(element.getAttribute(ATT_VALUE_TYPE));
		if ( valueType == null ){
			return null;
		}
		
		String defaultValueStr = element.getAttribute(ATT_DEFAULT_VALUE);
		T defaultValue = null; 
		switch (valueType){
		case Integer:
			// Integer, long and double each pass their type's MIN_VALUE as the second argument of
			// the matching SMSUtility converter.
			defaultValue = (T) Integer.valueOf(SMSUtility.convertToInt(defaultValueStr, Integer.MIN_VALUE));
			break;
		case Boolean:
			// Case-insensitive: "TRUE" and "True" give true, while an empty or any other text
			// gives false.
			defaultValue = (T) Boolean.valueOf(defaultValueStr.toLowerCase(Locale.ENGLISH).equals("true"));
			break;
		case Long:
			defaultValue = (T) Long.valueOf(SMSUtility.convertToLong(defaultValueStr, Long.MIN_VALUE));
			break;
		case Double:
			defaultValue = (T) Double.valueOf(SMSUtility.convertToDouble(defaultValueStr, Double.MIN_VALUE));
			break;
		default:
			// Only ValueType.String reaches here, since the other four values have cases, and it
			// keeps the raw text, which is empty when the attribute is absent.
			defaultValue = (T) defaultValueStr;
			break;
		}
		return defaultValue;
	}
	
	private static ICondition parseCondition(Element element){
		// A missing enable attribute passes an empty string to ConditionParser.
		String parameters = element.getAttribute(ATT_ENABLE);
		return ConditionParser.parseCondition(parameters);
	}
}
