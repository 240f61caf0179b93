/*
 * Turns a DOM tree of settings XML into the settings model. A "Data" element becomes a data
 * element that holds table layout and its options. Each "Group" element becomes a setting group
 * that holds options and, by recursion, nested groups. Each "Option" gathers its static, dynamic
 * and status items, its condition expressions and any value calculators. Multi-valued attributes
 * are underscore-separated lists such as "Label_TextBox". An absent attribute reads as "" under
 * DOM getAttribute, and the helpers map that to defaults such as 0, false, empty collections or -1
 * ranges.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.calculator.CalculatorType;
import com.velrator.smc.tools.swcomponent.sms.calculator.ClockValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.calculator.DataNameCalculator;
import com.velrator.smc.tools.swcomponent.sms.calculator.DynamicItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.OptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition;
import com.velrator.smc.tools.swcomponent.sms.setting.support.SupportConditionParser;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Holds only static, stateless methods, so any thread may call them; the private constructor
 * blocks instances.
 */
public final class OptionParser {

	/**
	 * Public so other code can match the root node name that isDataConfigElement checks for.
	 */
	public static final String ELE_DATA_ELEMENT = "Data";
	private static final String ELE_GROUP = "Group";
	private static final String ELE_OPTION = "Option";	
	private static final String ELE_STATIC_ITEM = "StaticItem";
	private static final String ELE_DYNAMIC_ITEM = "DynamicItem";
	private static final String ELE_STATUS_ITEM = "StatusItem";
	
	private static final String ATT_ID = "id";
	private static final String ATT_NAME = "name";
	private static final String ATT_JP_NAME = "jpName";
	private static final String ATT_ENABLE= "enable";
	private static final String ATT_SUPPORT = "support";
	private static final String ATT_COLUMN_NAMES = "columnNames";
	private static final String ATT_COLUMN_JP_NAME = "columnJpNames";
	private static final String ATT_COLUMN_WIDTHS = "columnWidths";
	private static final String ATT_TABLE_HEIGHT = "tableHeight";
	
	private static final String ATT_DATA_TYPE = "dataType";
	/**
	 * Holds the attribute name "dataUsedSource"; parseDataUsedRequestCondition reads it into the
	 * option's data-used condition.
	 */
	private static final String ATT_DATA_USED_REQUEST = "dataUsedSource";
	private static final String ATT_ORDER_NAME = "orderName";
	private static final String ATT_ORDER_JP_NAME = "orderJpName";
	private static final String ATT_DEVICE_INFO = "deviceInfo";
	private static final String ATT_CONTROL_TYPE = "controlType";
	private static final String ATT_ITEM_NEEDED = "itemNeeded";
	private static final String ATT_COLUMN_COUNT = "columnCount";
	private static final String ATT_DATA_ID = "dataId";
	private static final String ATT_SHARE_ID = "shareId";
	private static final String ATT_TABLE_ITEM_SIZE = "tableItemSize";
	private static final String ATT_ALIGNMENT = "alignment";
	private static final String ATT_STYLE = "style";
	private static final String ATT_COLUMN_SPAN = "columnSpan";
	private static final String ATT_DEFAULT_VALUE = "defaultValue";
	private static final String ATT_CALCULATOR_TYPE = "calculatorType";
	private static final String ATT_RANGE = "range";
	private static final String ATT_REG_COUNT_RANGE = "regCountRange";
	private static final String ATT_REG_DIVISION_RANGE = "regDivisionRange";
	private static final String ATT_DEFAULT_INPUT = "defaultInput";
	private static final String ATT_DEFAULT_SELECTION = "defaultSelection";
	private static final String ATT_UNIT_ID = "unitId";
	private static final String ATT_SOCKET_KEY = "socketKey";
	
	private OptionParser() {
	}
	
	/**
	 * Returns null for a null element or any node not named exactly "Data". Otherwise it fills
	 * table height, column names, column widths and options from that one element.
	 */
	public static IDataElement parserDataElement(Element dataElement) {
		if((null == dataElement) || !isDataConfigElement(dataElement)){
			return null;
		}
		DataElement ret = new DataElement();
		ret.setId(dataElement.getAttribute(ATT_ID));
		// An absent tableHeight gives 0, but a non-numeric value throws NumberFormatException from
		// Integer.valueOf.
		ret.setHeight(parseIntValue(dataElement, ATT_TABLE_HEIGHT));
		// parseColumnNames returns null, not an empty list, when the attribute is absent, so the
		// add methods may receive null here.
		ret.addColumnNames(parseColumnNames(dataElement, ATT_COLUMN_NAMES));
		ret.addColumnJpNames(parseColumnNames(dataElement, ATT_COLUMN_JP_NAME));
		ret.addColumnWidths(parseColumnWidths(dataElement));
		ret.addOptions(parseOptions(dataElement));
		return ret;
	}

	private static boolean isDataConfigElement(Element element) {
		if(null == element) {
			return false;
		} else {
			return element.getNodeName().equals(ELE_DATA_ELEMENT);
		}
	}

	/**
	 * Keeps the document order of the Group sub-elements that XMLParser finds; any group that
	 * parseSettingGroup rejects as null is dropped.
	 */
	public static Collection<ISettingGroup> parseSettingGroups (Element dataElement) {
		Collection<ISettingGroup> settingGroups = new LinkedList<ISettingGroup>();
		Collection<Element> subElements = XMLParser.getSubElements(dataElement, ELE_GROUP);
		
		for (Element ele : subElements) {
			ISettingGroup settingGroup = parseSettingGroup(ele);
			if (null != settingGroup) {
				settingGroups.add(settingGroup);
			}
		}
		return settingGroups;
	}
	
	/**
	 * Rejects null or non-"Group" nodes with null. Children are then walked in document order:
	 * "Option" children become options, "Group" children recurse into nested groups, and every
	 * other child name is ignored.
	 */
	public static ISettingGroup parseSettingGroup(Element groupElement) {
		if((null == groupElement) || !groupElement.getNodeName().equals(ELE_GROUP)){
			return null;
		}
		SettingGroup settingGroup = new SettingGroup();
		settingGroup.setId(groupElement.getAttribute(ATT_ID));
		settingGroup.setEnName(groupElement.getAttribute(ATT_NAME));
		settingGroup.setJpName(groupElement.getAttribute(ATT_JP_NAME));
		settingGroup.setOrderEnName(groupElement.getAttribute(ATT_ORDER_NAME));
		settingGroup.setOrderJpName(groupElement.getAttribute(ATT_ORDER_JP_NAME));
		settingGroup.setControlType(groupElement.getAttribute(ATT_CONTROL_TYPE));
		settingGroup.setColumnCount(SMSElementsParser.parseInt(groupElement.getAttribute(ATT_COLUMN_COUNT)));
		settingGroup.setColumnSpan(SMSElementsParser.parseInt(groupElement.getAttribute(ATT_COLUMN_SPAN)));
		settingGroup.setAlignment(groupElement.getAttribute(ATT_ALIGNMENT));
		settingGroup.setStyles(parseStyles(groupElement));
		// The group's "enable" attribute becomes its condition, the same way options and items get
		// theirs.
		settingGroup.setCondition(OptionParser.parseCondition(groupElement));
		
		Collection<Element> childrenElement = XMLParser.getSubElements(groupElement);
		
		for (Element childElement : childrenElement) {
			String name = childElement.getNodeName();
			if(name.equals(ELE_OPTION)) {
				IOption configOption = OptionParser.parseOption(childElement);
				if(null != configOption) {
					settingGroup.addOption(configOption);
				}
			} else if(name.equals(ELE_GROUP)) {
				ISettingGroup subsettingGroup = OptionParser.parseSettingGroup(childElement);
				if(null != subsettingGroup) {
					settingGroup.addSettingGroup(subsettingGroup);
				}
			}
		}
		
		return settingGroup;
	}

	/**
	 * Splits on "_", so "Name_Size" gives ["Name", "Size"]. The result is a fixed-size list from
	 * Arrays.asList; adding to it throws.
	 */
	private static Collection<String> parseColumnNames(Element groupElement, String name) {
		String nameTemp = groupElement.getAttribute(name);
		if(nameTemp.isEmpty()){
			return null;
		}		
		return Arrays.asList(nameTemp.split("_"));
	}

	/**
	 * "40_120" gives [40, 120]. An absent attribute gives an empty list, unlike parseColumnNames,
	 * and a non-numeric part throws NumberFormatException.
	 */
	private static Collection<Integer> parseColumnWidths(Element groupElement) {
		Collection<Integer> widths = new ArrayList<Integer>();
		String widthTemp = groupElement.getAttribute(ATT_COLUMN_WIDTHS);
		if(widthTemp.isEmpty()){
			return widths;
		}
		String[] widthsArray = widthTemp.split("_");
		for(String value : widthsArray) {
			widths.add(Integer.valueOf(value));
		}
		return widths;
	}
	
	/**
	 * Absent attribute maps to 0; any other text must be a valid int or Integer.valueOf throws.
	 */
	private static int parseIntValue(Element groupElement, String name) {
		String valueStr = groupElement.getAttribute(name);
		if(valueStr.isEmpty()){
			return 0;
		}		
		return Integer.valueOf(valueStr);
	}
	
	/**
	 * Only the exact, case-sensitive text "true" after trimming yields true, so "TRUE", "yes" or
	 * "1" all give false.
	 */
	private static boolean parseBoolenValue(Element groupElement, String name) {
		String valueStr = groupElement.getAttribute(name).trim();
		if(valueStr.isEmpty()){
			return false;
		}		
		if(valueStr.equals("true")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same filtering as parseSettingGroups: parseOption results of null are skipped, and order
	 * follows the document.
	 */
	public static Collection<IOption> parseOptions(Element optionGroupElement) {
		Collection<IOption> options = new LinkedList<IOption>();
		Collection<Element> subElements = XMLParser.getSubElements(optionGroupElement, ELE_OPTION);
		
		for (Element ele : subElements) {
			IOption option = parseOption(ele);
			if (null != option) {
				options.add(option);
			}
		}
		return options;
	}
	
	/**
	 * Uses endsWith, so any node name ending in "Option" passes, not only "Option" itself. The
	 * call order matters: control types must be stored before parseItemNeeded reads them back
	 * through getControlTypes.
	 */
	public static IOption parseOption(Element optionElement) {
		if((null == optionElement) || !optionElement.getNodeName().endsWith(ELE_OPTION)){
			return null;
		}
		Option option = new Option();
		
		option.setId(optionElement.getAttribute(ATT_ID));
		option.setEnName(optionElement.getAttribute(ATT_NAME));
		option.setJpName(optionElement.getAttribute(ATT_JP_NAME));
		option.setDefaultSelection(optionElement.getAttribute(ATT_DEFAULT_SELECTION));
		// The current selection starts equal to the configured default selection.
		option.setSelection(optionElement.getAttribute(ATT_DEFAULT_SELECTION));
		option.setOrderEnName(optionElement.getAttribute(ATT_ORDER_NAME));
		option.setOrderJpName(optionElement.getAttribute(ATT_ORDER_JP_NAME));
		
		// One "deviceInfo" attribute feeds both the type lookup and the raw peripheral function id
		// on the next line.
		option.setDeviceInfoType(DeviceInfoType.getType(optionElement.getAttribute(ATT_DEVICE_INFO)));
		option.setPeripheralFunId(optionElement.getAttribute(ATT_DEVICE_INFO));
		option.setDataId(optionElement.getAttribute(ATT_DATA_ID));
		option.setShareId(optionElement.getAttribute(ATT_SHARE_ID));
		option.setTableItemSize(parseIntValue(optionElement, ATT_TABLE_ITEM_SIZE));
		option.addControlTypes(parseControlTypes(optionElement));
		// Relies on addControlTypes above having filled the option's control types.
		option.setItemNeeded(parseItemNeeded(optionElement,option.getControlTypes()));
		option.setIssueChecker(new OptionIssueChecker());
		// Items come in a fixed order: static items (plus defaults), then dynamic, then status.
		option.addItems(parseItems(optionElement));
		option.setCondition(parseCondition(optionElement));
		option.setSupportCondition(parseSupportCondition(optionElement));
		
		option.setDataType(optionElement.getAttribute(ATT_DATA_TYPE));			
		option.setDataUsedRequestCondition(parseDataUsedRequestCondition(optionElement));
		
		return option;
	}
	
	// Maps each control type to its column span; a missing or zero span defaults to 1
	private static Map<String, Integer> parseControlTypes(Element optionElement) {
		// Example: controlType "Label_TextBox_Button" with columnSpan "2_0" maps Label to 2,
		// TextBox to 1 because its span is 0, and Button to 1 because it has no span entry.
		// LinkedHashMap keeps attribute order. A repeated type name overwrites the earlier span
		// but keeps its first position.
		Map<String, Integer> controlTypesToColumnSpan = new LinkedHashMap<String, Integer> ();
		String controlTypeCombine = optionElement.getAttribute(ATT_CONTROL_TYPE);
		if(null == controlTypeCombine || controlTypeCombine.isEmpty()) {
			return controlTypesToColumnSpan;
		}
			
		String[] controlTypes = controlTypeCombine.split("_");
		String[] columnSpans = optionElement.getAttribute(ATT_COLUMN_SPAN).split("_");
		for(int index = 0; index < controlTypes.length; index++) {
			// More control types than spans: each extra type falls back to a span of 1.
			if(index > columnSpans.length - 1) {
				controlTypesToColumnSpan.put(controlTypes[index], 1);
			} else {
				int columnSpan = SMSElementsParser.parseInt(columnSpans[index]);
				controlTypesToColumnSpan.put(controlTypes[index], columnSpan == 0 ? 1 : columnSpan);
			}
		}
		
		return controlTypesToColumnSpan;
	}
	
	/**
	 * An explicit itemNeeded attribute always wins and goes through parseBoolenValue, so "false"
	 * or any non-"true" text gives false. Without it, the result is true if any control type
	 * exactly equals one of the listed widget names.
	 */
	private static boolean parseItemNeeded(Element optionElement, Collection<String> controlTypes) {
		String itemNeededStr = optionElement.getAttribute(ATT_ITEM_NEEDED);
		if(!itemNeededStr.isEmpty()) {
			return parseBoolenValue(optionElement, ATT_ITEM_NEEDED);
		}
		if((null != controlTypes) && !controlTypes.isEmpty()) {
			for(String controlType : controlTypes) {
				if(controlType.equals("Button") || controlType.equals("CheckBox") 
						|| controlType.equals("Combox") || controlType.equals("LabelActual")
						|| controlType.equals("ProgressBar") || controlType.equals("RadioButton")
						|| controlType.equals("TextBox")) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Absent attribute gives a modifiable empty list. Otherwise it returns a fixed-size
	 * Arrays.asList view, e.g. "bold_italic" gives ["bold", "italic"].
	 */
	private static Collection<String> parseStyles(Element optionElement) {
		Collection<String> styles = new LinkedList<String>();
		String styleCombine = optionElement.getAttribute(ATT_STYLE);
		if(null == styleCombine || styleCombine.isEmpty()) {
			return styles;
		}
			
		return  Arrays.asList(styleCombine.split("_"));
	}
	
	private static Collection<IItem> parseItems(Element optionElement) {
		Collection<IItem> items = new LinkedList<IItem>();
		items.addAll(parseStaticItems(optionElement));
		items.addAll(parseDynamicItems(optionElement));
		items.addAll(parseStatusItems(optionElement));
		return items;
	}
	/**
	 * Each StaticItem sub-element becomes an item with its own checker and conditions. When there
	 * are none, addDefaultItems may add checked/unchecked items.
	 */
	private static Collection<IItem> parseStaticItems(Element optionElement) {
		Collection<IItem> items = new LinkedList<IItem>();
		Collection<Element> subElements = XMLParser.getSubElements(optionElement, ELE_STATIC_ITEM);
		
		for (Element ele : subElements) {
			StaticItem item = new StaticItem();
			item.setId(ele.getAttribute(ATT_ID));
			item.setEnName(ele.getAttribute(ATT_NAME));
			item.setJpName(ele.getAttribute(ATT_JP_NAME));
			item.setOrderEnName(ele.getAttribute(ATT_ORDER_NAME));
			item.setOrderJpName(ele.getAttribute(ATT_ORDER_JP_NAME));
			item.setIssueChecker(new StaticItemIssueChecker());
			
			item.setCondition(parseCondition(ele));
			item.setSupportCondition(parseSupportCondition(ele));
			
			items.add(item);
		}
		
		addDefaultItems(optionElement, items);
		return items;
	}	
	
	/**
	 * Acts only when no StaticItem was found. It uses substring matching on the raw controlType
	 * attribute, unlike parseItemNeeded's exact matching. So "Label_CheckBox" qualifies, and
	 * "RadioButton" already matches via "Button". It then adds two items, with ids "checked" then
	 * "unchecked", whose names come from Messages rather than from attributes.
	 */
	private static void addDefaultItems(Element optionElement, Collection<IItem> items) {
		if((null != items) && items.isEmpty()) {
			String controlType = optionElement.getAttribute(ATT_CONTROL_TYPE);
			if(controlType.contains("Button") || controlType.contains("CheckBox") 
					|| controlType.contains("RadioButton")) {
				StaticItem item = new StaticItem();
				item.setId("checked");
				item.setName(Messages.OptionParser_Checked);
				item.setIssueChecker(new StaticItemIssueChecker());
				items.add(item);
				item = new StaticItem();
				item.setId("unchecked");
				item.setName(Messages.OptionParser_Unchecked);
				item.setIssueChecker(new StaticItemIssueChecker());
				items.add(item);
			}
		}
	}
	
	/**
	 * Like static items, but each also gets a default input, a long default value and a calculator
	 * that may be null when calculatorType is absent or unhandled.
	 */
	private static Collection<IItem> parseDynamicItems(Element optionElement) {
		Collection<IItem> items = new LinkedList<IItem>();
		Collection<Element> subElements = XMLParser.getSubElements(optionElement, ELE_DYNAMIC_ITEM);
		
		for (Element ele : subElements) {
			DynamicItem item = new DynamicItem();
			item.setId(ele.getAttribute(ATT_ID));
			item.setEnName(ele.getAttribute(ATT_NAME));
			item.setJpName(ele.getAttribute(ATT_JP_NAME));
			item.setOrderEnName(ele.getAttribute(ATT_ORDER_NAME));
			item.setOrderJpName(ele.getAttribute(ATT_ORDER_JP_NAME));
			item.setDefaultInput(ele.getAttribute(ATT_DEFAULT_INPUT));
			item.setDefaultValue(SMSElementsParser.parseLong(ele.getAttribute(ATT_DEFAULT_VALUE)));
			item.setIssueChecker(new DynamicItemIssueChecker());
			item.setValueCalculator(parseDynamicItemValueCalculator(ele));
			item.setCondition(parseCondition(ele));
			item.setSupportCondition(parseSupportCondition(ele));
			
			items.add(item);
		}
		
		return items;
	}
	
	/**
	 * Status items reuse DynamicItemIssueChecker and a long default value, but get no default
	 * input and no value calculator.
	 */
	private static Collection<IItem> parseStatusItems(Element optionElement) {
		Collection<IItem> items = new LinkedList<IItem>();
		Collection<Element> subElements = XMLParser.getSubElements(optionElement, ELE_STATUS_ITEM);
		
		for (Element ele : subElements) {
			StatusItem item = new StatusItem();
			item.setId(ele.getAttribute(ATT_ID));
			item.setEnName(ele.getAttribute(ATT_NAME));
			item.setJpName(ele.getAttribute(ATT_JP_NAME));
			item.setOrderEnName(ele.getAttribute(ATT_ORDER_NAME));
			item.setOrderJpName(ele.getAttribute(ATT_ORDER_JP_NAME));
			item.setDefaultValue(SMSElementsParser.parseLong(ele.getAttribute(ATT_DEFAULT_VALUE)));
			item.setIssueChecker(new DynamicItemIssueChecker());
			
			item.setCondition(parseCondition(ele));
			item.setSupportCondition(parseSupportCondition(ele));
			
			items.add(item);
		}
		
		return items;
	}
	
	/**
	 * Returns null when CalculatorType.getType yields null. Any enum constant other than NORMAL,
	 * CLOCK_VALUE and DATA_NAME also falls through to null.
	 */
	private static IItemValueCalculator parseDynamicItemValueCalculator(Element dynamicItemElement) {
		CalculatorType calculatorType = CalculatorType.getType(dynamicItemElement.getAttribute(ATT_CALCULATOR_TYPE));
		
		if(null == calculatorType) {
			return null;
		}
			
		IItemValueCalculator valueCalculator = null;
		
		switch(calculatorType) {
		case NORMAL:
			valueCalculator = parseNormalCalulator(dynamicItemElement);
			break;
		case CLOCK_VALUE:
			valueCalculator = parseClockValueCalculator(dynamicItemElement);
			break;
		case DATA_NAME:
			// DATA_NAME needs no attributes, so a bare calculator is created.
			valueCalculator = new DataNameCalculator();
			break;
		default:
			break;
		}
		
		return valueCalculator;
	}
	
	private static IItemValueCalculator parseNormalCalulator(Element dynamicItemElement) {
		AbstractItemValueCalculator valueCalculator = new DynamicItemValueCalculator();
		setRangeInfo(dynamicItemElement, valueCalculator);
		return valueCalculator;
	}
	
	/**
	 * Example: range "0_255" sets min 0 and max 255. An absent range, or one with any other number
	 * of parts such as "5" or "1_2_3", leaves both at 0.
	 */
	private static void setRangeInfo(Element ele,
			AbstractItemValueCalculator valueCalculator) {
		long minValue = 0;
		long maxValue = 0;
		String rangInfo = ele.getAttribute(ATT_RANGE).trim();
		if(!rangInfo.isEmpty()) {
			String[] rangeValues = rangInfo.split("_");
			if(rangeValues.length == 2) {
				minValue = SMSElementsParser.parseLong(rangeValues[0]);
				maxValue = SMSElementsParser.parseLong(rangeValues[1]);
			}
		}
		
		valueCalculator.setMinValue(minValue);
		valueCalculator.setMaxValue(maxValue);
	}
	
	/**
	 * socketKey is split on commas, unlike the underscore lists elsewhere. An absent attribute
	 * yields a one-element array holding "", not an empty array.
	 */
	private static IItemValueCalculator parseClockValueCalculator(Element dynamicItemElement) {
		ClockValueCalculator valueCalculator = new ClockValueCalculator();
		valueCalculator.setOptValueUnitId(dynamicItemElement.getAttribute(ATT_UNIT_ID));
		valueCalculator.setSocketKey(dynamicItemElement.getAttribute(ATT_SOCKET_KEY).split(","));
		setRegCountRangeInfo(dynamicItemElement, valueCalculator);
		setClockDivisionRangeInfo(dynamicItemElement, valueCalculator);
		return valueCalculator;
	}
	
	/**
	 * Same pattern as setRangeInfo, but the fallback is -1 for both bounds, e.g. "1_8" gives 1 and
	 * 8 while "1" gives -1 and -1.
	 */
	private static void setRegCountRangeInfo(Element dynamicItemElement,
			ClockValueCalculator clockValueCalculator) {
		long minValue = -1;
		long maxValue = -1;
		String rangInfo = dynamicItemElement.getAttribute(ATT_REG_COUNT_RANGE).trim();
		if(!rangInfo.isEmpty()) {
			String[] rangeValues = rangInfo.split("_");
			if(rangeValues.length == 2) {
				minValue = SMSElementsParser.parseLong(rangeValues[0]);
				maxValue = SMSElementsParser.parseLong(rangeValues[1]);
			}
		}
		
		clockValueCalculator.setRegCountRange(minValue, maxValue);
	}
	
	/**
	 * Mirrors setRegCountRangeInfo for the regDivisionRange attribute, also with -1 fallbacks.
	 */
	private static void setClockDivisionRangeInfo(Element dynamicItemElement,
			ClockValueCalculator clockValueCalculator) {
		long minValue = -1;
		long maxValue = -1;
		String rangInfo = dynamicItemElement.getAttribute(ATT_REG_DIVISION_RANGE).trim();
		if(!rangInfo.isEmpty()) {
			String[] rangeValues = rangInfo.split("_");
			if(rangeValues.length == 2) {
				minValue = SMSElementsParser.parseLong(rangeValues[0]);
				maxValue = SMSElementsParser.parseLong(rangeValues[1]);
			}
		}
		
		clockValueCalculator.setRegDivisionRange(minValue, maxValue);
	}
	
	/**
	 * Passes the raw "enable" text, "" when absent, to ConditionParser.
	 */
	private static ICondition parseCondition(Element itemElement) {
		String parameter = itemElement.getAttribute(ATT_ENABLE);
		return ConditionParser.parseCondition(parameter);
	}
	
	/**
	 * Passes the raw "support" text, "" when absent, to SupportConditionParser.
	 */
	private static IBaseSupportCondition parseSupportCondition(Element itemElement) {
		String parameter = itemElement.getAttribute(ATT_SUPPORT);
		return SupportConditionParser.parseSupportCondition(parameter);
	}
	
	/**
	 * Uses the same ConditionParser as the enable condition, but reads the "dataUsedSource"
	 * attribute.
	 */
	private static ICondition parseDataUsedRequestCondition(Element itemElement){
		String conditionStr=itemElement.getAttribute(ATT_DATA_USED_REQUEST);
		return ConditionParser.parseCondition(conditionStr);
	}
}
