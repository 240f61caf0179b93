/*
 * Builds the code generator's setting model from the Eclipse extension registry. For a setting id
 * it reads the matching extension of the setting point and turns its elements into ordered
 * collections of options (holding static and dynamic items), input sockets and output sockets.
 * Each of the three public entry points first loads the setting named by a superSetting element,
 * recursively, and then merges the current extension's elements over it, updating, replacing or
 * repositioning entries by id or key. Position comes from an optional order attribute, applied to
 * an ordered map or to an option's item list. Conditions, value calculators and listeners are
 * built from child elements and class attributes, and typed default values are parsed from
 * attribute strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OptionIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrConditionInOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.utility.IOrderedMap;
import com.velrator.smc.tools.swcomponent.codegenerator.utility.OrderedMap;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

class SettingExtensionPoint {
	
	/**
	 * Simple id of the extension point; together with the plug-in id passed in each parse*Map
	 * method it names the point whose extensions are the settings.
	 */
	private static final String EXTENSTION_POINT_NAME = "setting";
	
	/**
	 * Element names read directly under a setting extension (option, superSetting, inputSocket,
	 * outputSocket) and under an option (staticItem, dynamicItem).
	 */
	private static final String ELE_OPTION = "option";
	private static final String ELE_SUPER_SETTING = "superSetting";
	private static final String ELE_STATIC_ITEM = "staticItem";
	private static final String ELE_DYNAMIC_ITEM = "dynamicItem";
	private static final String ELE_INPUT_SOCKET ="inputSocket";
	private static final String ELE_OUTPUT_SOCKET ="outputSocket";
	
	/**
	 * Attribute names read from options, items and sockets. Options and items are keyed by id,
	 * sockets by key; functionId and functionKey fall back to that id or key when absent.
	 */
	private static final String ATT_ID = "id";
	private static final String ATT_FUNCTION_ID = "functionId";
	private static final String ATT_NAME = "name";
	private static final String ATT_DEFAULT_SELECTION = "defaultSelection";
	/**
	 * Static items read value and input, while dynamic items read defaultValue and defaultInput;
	 * sockets also use defaultValue.
	 */
	private static final String ATT_VALUE = "value";
	private static final String ATT_INPUT = "input";
	private static final String ATT_DEFAULT_VALUE = "defaultValue";
	private static final String ATT_DEFAULT_INPUT = "defaultInput";
	private static final String ATT_ENABLED = "enabled";
	private static final String ATT_MASKED = "masked";
	private static final String ATT_KEY = "key";
	private static final String ATT_FUNCTION_Key = "functionKey";
	private static final String ATT_INPUT_LISTENER = "inputListener";
	private static final String ATT_VALUE_CALCULATOR = "valueCalculator";
	private static final String ATT_VALUE_TYPE = "valueType";
	private static final String ATT_SUPER_SETTING = "superSetting";
	/**
	 * Read only for an option whose id already exists in the super setting: true builds a fresh
	 * Option instead of updating the inherited one.
	 */
	private static final String ATT_SUPER_REPLACE = "superReplace";
	
	/**
	 * Values of the order attribute: putHead and putTail are matched exactly, while putAfter and
	 * putBefore take the form name=targetId, for example putAfter=clock, split on the equals sign
	 * with both halves trimmed.
	 */
	private static final String ATT_ORDER = "order";
	private static final String ATTVALUE_ORDER_PUTHEAD = "putHead";
	private static final String ATTVALUE_ORDER_PUTTAIL = "putTail";
	private static final String ATTVALUE_ORDER_PUTAFTER = "putAfter";
	private static final String ATTVALUE_ORDER_PUTBEFORE = "putBefore";
	
	/**
	 * Element names that readCondition dispatches on. This group reads option and value ids from
	 * attributes; or, and and not below build conditions from nested child elements instead.
	 */
	private static final String ELE_EQUALCONDITOIN = "simpleCondition";
	private static final String ELE_AND_CONDITION = "andCondition";
	private static final String ELE_OR_CONDITION = "orCondition";
	private static final String ELE_OR_CONDITION_INOPTION = "orConditionInOption";
	private static final String ELE_COMPLEX_CONDITIOIN = "complexCondition";
	private static final String ELE_TRUE_CONDITION = "trueCondition";
	private static final String ELE_FALSE_CONDITION = "falseCondition";
	
	private static final String ELE_OR = "or";
	private static final String ELE_AND = "and";
	private static final String ELE_NOT = "not";
	
	/**
	 * Passed as a single string to IComplexCondition.initialize after the class named by the class
	 * attribute is created.
	 */
	private static final String ATT_PARAMETER = "parameter";
	
	/**
	 * Attributes of simpleCondition and orConditionInOption: the option to test and, for
	 * simpleCondition, its single value id.
	 */
	private static final String ATT_OPTIOIN_ID = "optionId";
	private static final String ATT_VALUE_ID = "valueId";
	
	/**
	 * Numbered option/value pairs used by andCondition and orCondition; the third pair is
	 * optional.
	 */
	private static final String ATT_OPTIOIN_ID1 = "optionId1";
	private static final String ATT_VALUE_ID1 = "valueId1";

	private static final String ATT_OPTIOIN_ID2 = "optionId2";
	private static final String ATT_VALUE_ID2 = "valueId2";
	
	private static final String ATT_OPTIOIN_ID3 = "optionId3";
	private static final String ATT_VALUE_ID3 = "valueId3";
	
	/**
	 * Extra value ids read only by orConditionInOption, which accepts up to five values for one
	 * option.
	 */
	private static final String ATT_VALUE_ID4 = "valueId4";
	private static final String ATT_VALUE_ID5 = "valueId5";
	
	/**
	 * Attribute naming the implementation class of a complexCondition, instantiated through
	 * createObject.
	 */
	private static final String ATT_CLASS = "class";
	
	/**
	 * Only static methods are offered, so no instance is ever created.
	 */
	private SettingExtensionPoint() {
	}

	/**
	 * Returns the options in the merged order of the setting and its super settings, as produced
	 * by parseOptionsMap.
	 */
	public static Collection<Option> parseOptions(String settingId) {
		return parseOptionsMap(settingId).values();
	}
	
	private static IOrderedMap<String, Option> parseOptionsMap(String settingId) {
		IOrderedMap<String, Option> optionsMap = new OrderedMap<String, Option>();
		
		// getExtension returns null for an unknown id, so settingId must name an extension
		// declared for this point; otherwise the loop below throws NullPointerException.
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSTION_POINT_NAME);
		IExtension extension = point.getExtension(settingId);
		
		//Read super setting
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_SUPER_SETTING)) {
				// The inherited map replaces the empty one built above, so every option of the
				// super setting is present before this extension's elements are merged. Only the
				// first superSetting element counts because of the break, and the chain is
				// followed recursively, so it must end at a setting without a superSetting
				// element.
				optionsMap = parseOptionsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}
		// Second pass over the same elements: options are merged in document order, so a later
		// option element can target one inherited or placed earlier in this pass with putAfter or
		// putBefore.
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_OPTION)) {
				String optionId = element.getAttribute(ATT_ID);
				if(optionsMap.containsKey(optionId)) {
					// superReplace defaults to false when absent, so an inherited option is
					// normally edited in place and keeps its items and an unset masked;
					// parseOption still rewrites name, enabled and both selections from this
					// element, so an override must restate enabled to keep it true.
					boolean superReplace = parseBoolean(element.getAttribute(ATT_SUPER_REPLACE), false);
					if(superReplace) {
						Option option = new Option();
						option.setId(optionId);
						parseOption(option, element);
						String order = element.getAttribute(ATT_ORDER);
						if(order == null) {
							// With no order the new option takes over the inherited one's slot,
							// keeping the super setting's position.
							optionsMap.replace(optionId, option);
						} else {
							putOptionToOrderedMap(optionsMap, option, order);
						}
					} else {
						// The inherited Option object itself is updated, so items declared here
						// merge into its existing item list through parseItems.
						Option option = optionsMap.get(optionId);
						parseOption(option, element);
						String order = element.getAttribute(ATT_ORDER);
						// Without an order attribute the inherited option keeps its position.
						if(order != null) {
							putOptionToOrderedMap(optionsMap, option, order);
						}
					}
				} else {
					Option option = new Option();
					option.setId(optionId);
					parseOption(option, element);
					String order = element.getAttribute(ATT_ORDER);
					// A new option without order goes through plain put; where put places it is
					// left to OrderedMap.
					if(order == null) {
						optionsMap.put(optionId, option);
					} else {
						putOptionToOrderedMap(optionsMap, option, order);
					}
				}
			}
		}
		return optionsMap;
	}

	/**
	 * Places an option by its id according to the order string. Example: "putBefore = reset"
	 * splits into "putBefore " and " reset", both are trimmed, and putBefore("reset", id, option)
	 * is called. A string that matches none of the forms, such as "putAfter" with no target or one
	 * with two equals signs, falls through every branch and leaves the map unchanged, so a new
	 * option given such an order is not added.
	 */
	private static void putOptionToOrderedMap(IOrderedMap<String, Option> map, Option option, String order) {
		
		// Callers check order first, so this branch only applies to a direct call with null.
		if(order == null) {
			map.put(option.getId(), option);
			return;
		}
		
		if(ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(option.getId(), option);
			return;
		} 
		
		if(ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(option.getId(), option);
			return;
		}
		
		String[] segments = order.split("=");
		if(segments.length == 2) {
			if(ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
				map.putAfter(segments[1].trim(), option.getId(), option);
				return;
			} else  if(ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
				map.putBefore(segments[1].trim(), option.getId(), option);
				return;
			}
		}
	}

	/**
	 * Copies an option element's attributes onto the given Option and then reads its children.
	 * Absent enabled parses to false, since Boolean.parseBoolean(null) is false; absent masked
	 * leaves the current value alone. The default selection also becomes the current selection, so
	 * an option starts out selected at its default.
	 */
	private static void parseOption(Option option, IConfigurationElement element) {
		
		if(element.getAttribute(ATT_FUNCTION_ID) != null) {
			option.setFunctionId(element.getAttribute(ATT_FUNCTION_ID));
		} else {
			// functionId falls back to the option id, which callers set before calling this
			// method.
			option.setFunctionId(option.getId());
		}
		option.setName(element.getAttribute(ATT_NAME));
		
		if(element.getAttribute(ATT_MASKED) != null) {
			option.setMasked(parseBoolean(element.getAttribute(ATT_MASKED)));
		} 
		
		option.setEnabled(parseBoolean(element.getAttribute(ATT_ENABLED)));
		
		option.setDefaultSelection(element.getAttribute(ATT_DEFAULT_SELECTION));
		
		option.setSelection(element.getAttribute(ATT_DEFAULT_SELECTION));
		
		option.setIssueChecke(new OptionIssueChecker());
		
		parseItems(option, element);
		
	}

	/**
	 * Walks the option element's children in document order. Static and dynamic items are matched
	 * by id against the option's current items, which already hold inherited ones when the option
	 * came from a super setting. An existing item is re-parsed in place and then repositioned by
	 * its order or handed to addValueAgain; a new item is appended with addValue or placed by its
	 * order. Every other child is treated as the option's condition.
	 */
	private static void parseItems(Option parentOption, IConfigurationElement optionElement) {
		
		for(IConfigurationElement subElement : optionElement.getChildren()) {
			if(subElement.getName().equals(ELE_STATIC_ITEM)) {
				
				StaticItem item = null;
				String id = subElement.getAttribute(ATT_ID);
				if(parentOption.containsItem(id)) {
					// The cast assumes an override uses the same element kind as the item it
					// overrides; a staticItem whose id belongs to a dynamic item throws
					// ClassCastException here.
					item = (StaticItem)parentOption.getItem(id);
					parseStaticItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if(order != null) {
						putItemToOption(parentOption, item, order);
					} else {
						// No order given: the existing item goes back through addValueAgain rather
						// than addValue.
						putItemToOptionAgain(parentOption, item);
					}
				} else {
					item = new StaticItem();
					item.setId(id);
					parseStaticItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if(order == null) {
						parentOption.addValue(item);
					} else {
						putItemToOption(parentOption, item, order);
					}
				}
				
			} else if(subElement.getName().equals(ELE_DYNAMIC_ITEM)) {
				DynamicItem item = null;
				
				String id = subElement.getAttribute(ATT_ID);
				if(parentOption.containsItem(id)) {
					item = (DynamicItem)parentOption.getItem(id);
					parseDynamicItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if(order != null) {
						putItemToOption(parentOption, item, order);
					} else {
						putItemToOptionAgain(parentOption, item);
					}
				} else {
					item = new DynamicItem();
					item.setId(id);
					parseDynamicItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if(order == null) {
						parentOption.addValue(item);
					} else {
						putItemToOption(parentOption, item, order);
					}
				}
				
			} else {
				// readCondition returns null for an unrecognised element name, and that null is
				// still passed to setCondition; with several condition children each is set in
				// turn.
				parentOption.setCondition(readCondition(subElement));
			}
		}
	}

	/**
	 * Same order grammar as putOptionToOrderedMap, applied to the option's item list with the
	 * target given by item id, so putAfter=fast calls addValueAfter("fast", item). Unmatched
	 * strings add nothing.
	 */
	private static void putItemToOption(Option option, Item item, String order) {
		if(order == null) {
			option.addValue(item);
			return;
		}
		
		if(ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			option.addValueTail(item);
			return;
		} 
		
		if(ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			option.addValueHead(item);
			return;
		}
		
		String[] segments = order.split("=");
		if(segments.length == 2) {
			if(ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
				option.addValueAfter(segments[1].trim(), item);
				return;
			} else  if(ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
				option.addValueBefore(segments[1].trim(), item);
				return;
			}
		}
	}

	/**
	 * Used only for an existing item parsed without an order attribute.
	 */
	private static void putItemToOptionAgain(Option option, Item item) {
		option.addValueAgain(item);
	}

	/**
	 * Fills a static item from its element. Unlike dynamic items it reads the plain input and
	 * value attributes; value goes through parseLong, so "0x1F" gives 31, "0b101" gives 5 and an
	 * absent value gives 0.
	 */
	private static void parseStaticItem(StaticItem item, IConfigurationElement itemElement) {
		//functionId
		if(itemElement.getAttribute(ATT_FUNCTION_ID) != null) {
			item.setFunctionId(itemElement.getAttribute(ATT_FUNCTION_ID));
		} else {
			item.setFunctionId(item.getId());
		}
		
		//name
		item.setName(itemElement.getAttribute(ATT_NAME));
		
		//masked
		if(itemElement.getAttribute(ATT_MASKED) != null) {
			item.setMasked(parseBoolean(itemElement.getAttribute(ATT_MASKED)));
		} 
		
		//enabled
		item.setEnabled(parseBoolean(itemElement.getAttribute(ATT_ENABLED)));
	
		//input
		item.setDefaultInput(itemElement.getAttribute(ATT_INPUT));
		item.setDefaultValue(parseLong(itemElement.getAttribute(ATT_VALUE)));
		
		//issue checker
		item.setIssueChecker(new StaticItemIssueChecker());
		
		//value calculator
		if(itemElement.getAttribute(ATT_VALUE_CALCULATOR) != null) {
			// createObject logs a failure and returns null, and that null is then set as the
			// calculator. A class of the wrong type fails at this cast, outside createObject's
			// try, because its generic cast is erased.
			IItemValueCalculator valueCalculator = (IItemValueCalculator)createObject(itemElement, ATT_VALUE_CALCULATOR);
			item.setValueCalculator(valueCalculator);
		} 
		
		
		// All children are conditions here, unlike in parseItems; each result, null for an unknown
		// name, is passed to setCondition in order.
		for(IConfigurationElement subElement : itemElement.getChildren()) {
			item.setCondition(readCondition(subElement));
		}
		
	}

	/**
	 * Fills a dynamic item like parseStaticItem but reads defaultInput and defaultValue instead of
	 * input and value, and may also register an input listener.
	 */
	private static void parseDynamicItem(DynamicItem item, IConfigurationElement itemElement) {
		//functionId
		if(itemElement.getAttribute(ATT_FUNCTION_ID) != null) {
			item.setFunctionId(itemElement.getAttribute(ATT_FUNCTION_ID));
		} else {
			item.setFunctionId(item.getId());
		}
		
		//name
		item.setName(itemElement.getAttribute(ATT_NAME));
		
		//masked
		if(itemElement.getAttribute(ATT_MASKED) != null) {
			item.setMasked(parseBoolean(itemElement.getAttribute(ATT_MASKED)));
		} 
		
		//enabled
		item.setEnabled(parseBoolean(itemElement.getAttribute(ATT_ENABLED)));
	
		//input
		item.setDefaultInput(itemElement.getAttribute(ATT_DEFAULT_INPUT));
		item.setDefaultValue(parseLong(itemElement.getAttribute(ATT_DEFAULT_VALUE)));
		
		//issue checker
		item.setIssueChecker(new DynamicItemIssueChecker());
		
		//value calculator
		if(itemElement.getAttribute(ATT_VALUE_CALCULATOR) != null) {
			IItemValueCalculator valueCalculator = (IItemValueCalculator)createObject(itemElement, ATT_VALUE_CALCULATOR);
			item.setValueCalculator(valueCalculator);
		} 
		
		//inputListener
		if(itemElement.getAttribute(ATT_INPUT_LISTENER) != null) {
			// Each parse of the same item, including an override of an inherited one, creates a
			// new listener and calls addInputListener again.
			IItemInputListener inputListener = (IItemInputListener)createObject(itemElement, ATT_INPUT_LISTENER);
			item.addInputListener(inputListener);
		} 
		
		
		for(IConfigurationElement subElement : itemElement.getChildren()) {
			item.setCondition(readCondition(subElement));
		}
		
	}

	/**
	 * Returns the input sockets of the setting and its super settings in merged order.
	 */
	public static Collection<InputSocket> parseInputSockets(String settingId) {
		return parseInputSocketsMap(settingId).values();
	}
	
	/**
	 * Follows the same super-setting and merge scheme as parseOptionsMap but keys sockets by the
	 * key attribute and has no superReplace: an inherited socket with the same key is always
	 * updated in place and only moved when order is given.
	 */
	private static IOrderedMap<String, InputSocket> parseInputSocketsMap(String settingId) {
		IOrderedMap<String, InputSocket> socketsMap = new OrderedMap<String, InputSocket>();
		
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSTION_POINT_NAME);
		IExtension extension = point.getExtension(settingId);
		
		//Read super setting
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_SUPER_SETTING)) {
				socketsMap = parseInputSocketsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}
		
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_INPUT_SOCKET)) {
				
				String key = element.getAttribute(ATT_KEY);
				if(socketsMap.containsKey(key)) {
					InputSocket inputSocket = socketsMap.get(key);
					parseInputSocket(inputSocket, element);
					String order = element.getAttribute(ATT_ORDER);
					if(order != null) {
						putInputSocketToOrderedMap(socketsMap, inputSocket, order);
					}
				} else {
					InputSocket inputSocket = new InputSocket();
					inputSocket.setKey(key);
					parseInputSocket(inputSocket, element);
					String order = element.getAttribute(ATT_ORDER);
					if(order == null) {
						socketsMap.put(key, inputSocket);
					} else {
						putInputSocketToOrderedMap(socketsMap, inputSocket, order);
					}
				}
			}
		}
		return socketsMap;
	}

	/**
	 * Same order grammar as putOptionToOrderedMap, keyed by the socket key; an unmatched order
	 * leaves the map unchanged.
	 */
	private static void putInputSocketToOrderedMap(IOrderedMap<String, InputSocket> map, InputSocket inputSocket, String order) {
		
		if(order == null) {
			map.put(inputSocket.getKey(), inputSocket);
			return;
		}
		
		if(ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(inputSocket.getKey(), inputSocket);
			return;
		} 
		
		if(ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(inputSocket.getKey(), inputSocket);
			return;
		}
		
		String[] segments = order.split("=");
		if(segments.length == 2) {
			if(ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
				map.putAfter(segments[1].trim(), inputSocket.getKey(), inputSocket);
				return;
			} else  if(ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
				map.putBefore(segments[1].trim(), inputSocket.getKey(), inputSocket);
				return;
			}
		}
	}

	/**
	 * functionKey falls back to key. valueType is required and decides how defaultValue is parsed:
	 * valueType "Integer" with defaultValue "0x10" yields Integer 16, while a missing or unknown
	 * valueType makes the switch in parseValueType or parseDefaultValue throw
	 * NullPointerException.
	 */
	private static void parseInputSocket(InputSocket inputSocket, IConfigurationElement socketElement) {
		if(socketElement.getAttribute(ATT_FUNCTION_Key) != null) {
			inputSocket.setFunctionKey(socketElement.getAttribute(ATT_FUNCTION_Key));
		} else {
			inputSocket.setFunctionKey(inputSocket.getKey());
		}
		
		inputSocket.setName(socketElement.getAttribute(ATT_NAME));
		
		if(socketElement.getAttribute(ATT_MASKED) != null) {
			inputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}
		
		ValueType valueType = parseValueType(socketElement.getAttribute(ATT_VALUE_TYPE));
		inputSocket.setValueType(valueType);
		Object defaultValue = parseDefaultValue(socketElement.getAttribute(ATT_DEFAULT_VALUE), valueType);
		inputSocket.setDefaultValue(defaultValue);
		
		//setting issue checker
		inputSocket.setIssueChecker(new InputSocketIssueChecker());
		
		//value calculator
		if(socketElement.getAttribute(ATT_VALUE_CALCULATOR) != null) {
			IInputSocketValueCalculator valueCalculator = (IInputSocketValueCalculator)createObject(socketElement, ATT_VALUE_CALCULATOR);
			inputSocket.setValueCalculator(valueCalculator);
		} 
		
		// Every child element is read as the socket's condition, passed to setCondition in
		// document order.
		for(IConfigurationElement subElement : socketElement.getChildren()) {
			inputSocket.setCondition(readCondition(subElement));
		}
	}

	
	/**
	 * Returns the output sockets of the setting and its super settings in merged order.
	 */
	public static Collection<OutputSocket> parseOutputSockets(String settingId) {
		return parseOutputSocketsMap(settingId).values();
	}
	
	/**
	 * Output-socket counterpart of parseInputSocketsMap with identical merge rules; being public
	 * it also lets callers receive the ordered map itself rather than only its values.
	 */
	public static IOrderedMap<String, OutputSocket> parseOutputSocketsMap(String settingId) {
		IOrderedMap<String, OutputSocket> socketsMap = new OrderedMap<String, OutputSocket>();
		
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSTION_POINT_NAME);
		IExtension extension = point.getExtension(settingId);
		
		//Read super setting
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_SUPER_SETTING)) {
				socketsMap = parseOutputSocketsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}
		
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			if(element.getName().equals(ELE_OUTPUT_SOCKET)) {
				
				String key = element.getAttribute(ATT_KEY);
				if(socketsMap.containsKey(key)) {
					OutputSocket outputSocket = socketsMap.get(key);
					parseOutputSocket(outputSocket, element);
					
					String order = element.getAttribute(ATT_ORDER);
					if(order != null) {
						putOutputSocketToOrderedMap(socketsMap, outputSocket, order);
					}
				} else {
					OutputSocket outputSocket = new OutputSocket();
					outputSocket.setKey(key);
					parseOutputSocket(outputSocket, element);
					
					String order = element.getAttribute(ATT_ORDER);
					if(order == null) {
						socketsMap.put(key, outputSocket);
					} else {
						putOutputSocketToOrderedMap(socketsMap, outputSocket, order);
					}
				}

			}
		}
		return socketsMap;
	}
	
	/**
	 * Same order grammar as putOptionToOrderedMap, keyed by the socket key; an unmatched order
	 * leaves the map unchanged.
	 */
	private static void putOutputSocketToOrderedMap(IOrderedMap<String, OutputSocket> map, OutputSocket outputSocket, String order) {
		
		if(order == null) {
			map.put(outputSocket.getKey(), outputSocket);
			return;
		}
		
		if(ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(outputSocket.getKey(), outputSocket);
			return;
		} 
		
		if(ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(outputSocket.getKey(), outputSocket);
			return;
		}
		
		String[] segments = order.split("=");
		if(segments.length == 2) {
			if(ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
				map.putAfter(segments[1].trim(), outputSocket.getKey(), outputSocket);
				return;
			} else  if(ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
				map.putBefore(segments[1].trim(), outputSocket.getKey(), outputSocket);
				return;
			}
		}
	}

	/**
	 * Mirrors parseInputSocket for output sockets: functionKey defaults to key, defaultValue is
	 * parsed by valueType, and the optional calculator must implement
	 * IOutputSocketValueCalculator.
	 */
	private static void parseOutputSocket(OutputSocket outputSocket, IConfigurationElement socketElement) {
		if(socketElement.getAttribute(ATT_FUNCTION_Key) != null) {
			outputSocket.setFunctionKey(socketElement.getAttribute(ATT_FUNCTION_Key));
		} else {
			outputSocket.setFunctionKey(outputSocket.getKey());
		}
		
		outputSocket.setName(socketElement.getAttribute(ATT_NAME));
		
		
		if(socketElement.getAttribute(ATT_MASKED) != null) {
			outputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}
		
		ValueType valueType = parseValueType(socketElement.getAttribute(ATT_VALUE_TYPE));
		outputSocket.setValueType(valueType);
		
		Object defaultValue = parseDefaultValue(socketElement.getAttribute(ATT_DEFAULT_VALUE), valueType);
		outputSocket.setDefaultValue(defaultValue);
		
		//setting issue checker
		outputSocket.setIssueChecker(new OutputSocketIssueChecker());
		
		//value calculator
		if(socketElement.getAttribute(ATT_VALUE_CALCULATOR) != null) {
			IOutputSocketValueCalculator valueCalculator = (IOutputSocketValueCalculator)createObject(socketElement, ATT_VALUE_CALCULATOR);
			outputSocket.setValueCalculator(valueCalculator);
		} 
		
		if(socketElement.getAttribute(ATT_MASKED) != null) {
			outputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}
		
		for(IConfigurationElement subElement : socketElement.getChildren()) {
			outputSocket.setCondition(readCondition(subElement));
		}
		
	}
	
	/**
	 * Maps an element name to a condition. Attribute-based forms read option and value ids
	 * directly; or, and and not recurse into child elements, so trees such as
	 * not(or(simpleCondition, andCondition)) can nest to any depth. Names are matched exactly and
	 * anything else yields null.
	 */
	private static ICondition readCondition(IConfigurationElement element) {
		String name = element.getName();
		if(name.equals(ELE_EQUALCONDITOIN)) {
			return readEqualCondition(element);
		} else if(name.equals(ELE_AND_CONDITION)) {
			return readAndCondition(element);
		} else if(name.equals(ELE_OR_CONDITION)) {
			return readOrCondition(element);
		} else if(name.equals(ELE_COMPLEX_CONDITIOIN)) {
			return readComplexCondition(element);
		} else if(name.equals(ELE_TRUE_CONDITION)) {
			return new TrueCondition();
		} else if(name.equals(ELE_FALSE_CONDITION)) {
			return new FalseCondition();
		} else if(name.equals(ELE_OR_CONDITION_INOPTION)) {
			return readOrConditionInOption(element);
		} else if(name.equals(ELE_NOT)) {
			return readNot(element);
		} else if(name.equals(ELE_OR)) {
			return readOr(element);
		} else if(name.equals(ELE_AND)) {
			return readAnd(element);
		}
		
		return null;
	}

	/**
	 * Builds an OrCondition from child elements, skipping any child that yields null, so an
	 * unknown child or a complexCondition whose class failed to load just drops out; with no
	 * children the result has no children.
	 */
	private static ICondition readOr(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		for(IConfigurationElement child : element.getChildren()) {
			ICondition condition = readCondition(child);
			if(condition != null) {
				orCondition.addChild(condition);
			}
		}
		return orCondition;
	}
	
	/**
	 * Same as readOr but combines the non-null child conditions into an AndCondition.
	 */
	private static ICondition readAnd(IConfigurationElement element) {
		AndCondition andCondition = new AndCondition();
		for(IConfigurationElement child : element.getChildren()) {
			ICondition condition = readCondition(child);
			if(condition != null) {
				andCondition.addChild(condition);
			}
		}
		return andCondition;
	}
	
	/**
	 * Reads only the first child element; further children are ignored and an element with no
	 * children throws ArrayIndexOutOfBoundsException. A null result from readCondition is passed
	 * to addChild unchanged.
	 */
	private static ICondition readNot(IConfigurationElement element) {
		NotCondition notCondition = new NotCondition();
		notCondition.addChild(readCondition(element.getChildren()[0]));
		return notCondition;
	}
	
	/**
	 * Builds an AndCondition from attribute pairs: the first two pairs are always added, with null
	 * passed for absent attributes, and the third only when optionId3 is present, giving two or
	 * three terms.
	 */
	private static ICondition readAndCondition(IConfigurationElement element) {
		AndCondition andCondtion = new AndCondition();
		
		andCondtion.addChild(element.getAttribute(ATT_OPTIOIN_ID1), 
					  element.getAttribute(ATT_VALUE_ID1));
		andCondtion.addChild(element.getAttribute(ATT_OPTIOIN_ID2), 
				      element.getAttribute(ATT_VALUE_ID2));
		
		String optionId3 = element.getAttribute(ATT_OPTIOIN_ID3);
		if(optionId3 != null) {
			andCondtion.addChild(optionId3, 
					  element.getAttribute(ATT_VALUE_ID3));
		}
		return andCondtion;
	}
	
	/**
	 * Same pair layout as readAndCondition, combined into an OrCondition.
	 */
	private static ICondition readOrCondition(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		
		orCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID1), 
					  element.getAttribute(ATT_VALUE_ID1));
		orCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID2), 
				      element.getAttribute(ATT_VALUE_ID2));
		
		String optionId3 = element.getAttribute(ATT_OPTIOIN_ID3);
		if(optionId3 != null) {
			orCondition.addChild(optionId3, 
					  element.getAttribute(ATT_VALUE_ID3));
		}
		
		return orCondition;
	}
	
	/**
	 * Collects up to five value ids for a single option, in order 1 to 5, skipping absent ones:
	 * valueId1 "a" and valueId3 "c" give [a, c]. If none is present the list is empty.
	 */
	private static ICondition readOrConditionInOption(IConfigurationElement element) {
		String optionId = element.getAttribute(ATT_OPTIOIN_ID);
		Collection<String> valueIds = new LinkedList<String>();
		
		String valueId = element.getAttribute(ATT_VALUE_ID1);
		if(valueId != null) {
			valueIds.add(valueId);
		}
		
		valueId = element.getAttribute(ATT_VALUE_ID2);
		if(valueId != null) {
			valueIds.add(valueId);
		}
		
		valueId = element.getAttribute(ATT_VALUE_ID3);
		if(valueId != null) {
			valueIds.add(valueId);
		}
		
		valueId = element.getAttribute(ATT_VALUE_ID4);
		if(valueId != null) {
			valueIds.add(valueId);
		}
		
		valueId = element.getAttribute(ATT_VALUE_ID5);
		if(valueId != null) {
			valueIds.add(valueId);
		}
		
		return new OrConditionInOption(optionId, valueIds);
	}
	
	/**
	 * A simpleCondition tests one option against one value id; both attributes are passed through,
	 * null if absent.
	 */
	private static ICondition readEqualCondition(IConfigurationElement element) {
		return new SelectionCondition(element.getAttribute(ATT_OPTIOIN_ID), 
										 element.getAttribute(ATT_VALUE_ID));
	}
	
	/**
	 * Instantiates the class attribute; if creation fails the logged null is returned as the
	 * condition and initialize is skipped. The parameter string is null when the attribute is
	 * absent.
	 */
	private static ICondition readComplexCondition(IConfigurationElement element) {
		IComplexCondition complexCondition = (IComplexCondition)createObject(element, ATT_CLASS);
		if(complexCondition != null) {
			complexCondition.initialize(element.getAttribute(ATT_PARAMETER));
		}
		return complexCondition;
	}
	
	/**
	 * Converts the attribute string to a boxed value of the given type. Absent input gives 0 for
	 * Integer and Long, 0.0 for Double and Float, false for Boolean and null for String. A null
	 * valueType throws NullPointerException at the switch.
	 */
	private static Object parseDefaultValue(String strValue, ValueType valueType) {
		
		switch (valueType) {
			case Integer: return parseInteger(strValue);
			case String: return parseString(strValue);
			case Boolean:return parseBoolean(strValue);
			case Long: return parseLong(strValue);
			case Double: return parseDouble(strValue);
			case Float: return parseFloat(strValue);
			default:
		}
		return null;
	}

	/**
	 * Matches exact, case-sensitive type names; "integer" or any other string returns null, and a
	 * null argument throws NullPointerException at the string switch.
	 */
	private static ValueType parseValueType(String valueType) {
		switch (valueType) {
		case "Integer": return ValueType.Integer;
		case "String": return ValueType.String;
		case "Boolean": return ValueType.Boolean;
		case "Long": return ValueType.Long;
		case "Double": return  ValueType.Double;
		case "Float": return  ValueType.Float;
		}
		return null;
	}

	/**
	 * Accepts a lowercase 0x hex or 0b binary prefix, otherwise decimal; a sign before the prefix
	 * as in "-0x10", or an uppercase "0X", goes to the decimal branch and throws
	 * NumberFormatException. Absent input gives 0.
	 */
	private static long parseLong(String attribute) {
		if(attribute == null) {
			return 0;
		}
		if(attribute.startsWith("0x")) {
			return Long.parseLong(attribute.substring(2), 16);
		} else if(attribute.startsWith("0b")) {
			return Long.parseLong(attribute.substring(2), 2);
		} else {
			return Long.parseLong(attribute);
		}
	}

	private static String parseString(String strValue) {
		return strValue;
	}
	
	/**
	 * True only for "true" in any letter case; any other text, including null, gives false.
	 */
	private static boolean parseBoolean(String strValue) {
		return Boolean.parseBoolean(strValue);
	}
	
	/**
	 * Lets callers choose the result for an absent attribute; superReplace uses it to default to
	 * false.
	 */
	private static boolean parseBoolean(String strValue, boolean defaultValueIfNull) {
		if(strValue == null) {
			return defaultValueIfNull;
		} else {
			return Boolean.parseBoolean(strValue);
		}
	}
	
	/**
	 * Same prefixes as parseLong but limited to int range: "0x7FFFFFFF" is accepted while
	 * "0xFFFFFFFF" exceeds it and throws NumberFormatException, since parseInt does not wrap to
	 * negative.
	 */
	private static int parseInteger(String strValue) {
		if(strValue == null) {
			return 0;
		}
		
		if(strValue.startsWith("0x")) {
			return Integer.parseInt(strValue.substring(2), 16);
		} else if(strValue.startsWith("0b")) {
			return Integer.parseInt(strValue.substring(2), 2);
		} else {
			return Integer.parseInt(strValue);
		}
	}
	
	/**
	 * Absent input gives 0.0; other text goes to Double.parseDouble, which also accepts forms such
	 * as "1e3".
	 */
	private static double parseDouble(String strValue) {
		if(strValue == null) {
			return 0.0;
		}
		return Double.parseDouble(strValue);
	}
	
	/**
	 * Absent input gives 0.0F; other text goes to Float.parseFloat and throws
	 * NumberFormatException if unparsable.
	 */
	private static float parseFloat(String strValue) {
		if(strValue == null) {
			return 0.0F;
		}
		return Float.parseFloat(strValue);
	}
	
	/**
	 * Asks the configuration element to instantiate the class named by the attribute through
	 * createExecutableExtension. Any exception is logged through CGPlugin and null is returned, so
	 * callers receive null on failure. The cast to T is erased, so a mismatched class is only
	 * detected at the caller's own cast.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T createObject(IConfigurationElement element, String attribute) {
		try {
			return (T)element.createExecutableExtension(attribute);
		} catch(Exception e) {
			CGPlugin.logException(e);
		}
		return null;
	}
}
