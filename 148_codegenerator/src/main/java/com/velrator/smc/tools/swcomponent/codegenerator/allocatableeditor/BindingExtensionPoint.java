/*
 * Reads binding declarations from the Eclipse extension registry and turns them into binding model
 * objects. Each public parse method looks up one extension by id under the binding extension point
 * and walks that extension's top-level configuration elements. It keeps only the elements with its
 * own element name and copies their attributes into a new binding. Each binding's condition is
 * built from the element's first child by readCondition, which dispatches on the child's element
 * name. The or, and and not elements recurse, so nested XML becomes a tree of ICondition objects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.MultipleInterrupt;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinIO;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

class BindingExtensionPoint {
	/**
	 * Private and empty: every member is static, so instances are never needed.
	 */
	private BindingExtensionPoint(){
		
	}
	
	/**
	 * Simple name only. Each parse method pairs it with the namespace
	 * "com.velrator.smc.tools.swcomponent.codegenerator" to find the extension point.
	 */
	private static final String EXTENSION_POINT_NAME = "binding";
	
	/**
	 * Element and attribute names must match the extension point schema exactly; a mismatch is not
	 * reported, the element is just skipped or getAttribute returns null.
	 */
	private static final String ELE_PIN_BINDING = "pinBinding";
	private static final String ELE_INT_BINDING = "intBinding";
	
	private static final String ATT_ID = "id";
	private static final String ATT_NAME = "name";
	private static final String ATT_SHARE = "share";
	private static final String ATT_SOCKET_KEY = "socketKey";
	
	private static final String ATT_FUNCTION_ID = "functionId";
	private static final String ATT_IODIRECTION_ID = "ioDirectionId";
	private static final String ATT_PRIORITY_ID = "priorityId";
	private static final String ATT_MULTIPLE_INTERRUPT_ID = "multipleInterruptId";
	private static final String ATT_ISR = "isr";
	
	private static final String ELE_PERIPHERAL_BINDING = "peripheralBinding";
	private static final String ATT_PERIPHERAL_ID = "peripheralId";
	private static final String ATT_PERIPHERAL_CONFLICTION = "treeConfliction";
	
	private static final String ELE_INPUT_BINDING = "inputBinding";
	private static final String ATT_DEPENDENCE_KEY = "dependenceKey";

	private static final String ELE_OUTPUT_BINDING = "outputBinding";
	
	private static final String ELE_TAG_BINDING = "tagBinding";
	private static final String ATT_KEY = "key";
	private static final String ATT_VALUE = "value";
	private static final String ATT_VALUE_CALCULATOR = "valueCalculator";
	
	private static final String ELE_SYN_BINDING = "synBinding";
	private static final String ELE_ASYN_BINDING = "asynBinding";
	/**
	 * The element named simpleCondition is read by readEqualCondition into a SelectionCondition.
	 */
	private static final String ELE_EQUALCONDITOIN = "simpleCondition";
	private static final String ELE_AND_CONDITION = "andCondition";
	/**
	 * Optional on both andCondition and and elements; when absent, AndCondition keeps its own
	 * default.
	 */
	private static final String ATT_FAIL_ON_CHILD_MASKED = "failOnChildMasked";
	private static final String ELE_OR_CONDITION = "orCondition";
	private static final String ELE_COMPLEX_CONDITIOIN = "complexCondition";
	private static final String ATT_PARAMETER = "parameter";
	private static final String ELE_TRUE_CONDITION = "trueCondition";
	private static final String ELE_FALSE_CONDITION = "falseCondition";
	private static final String ELE_OR = "or";
	private static final String ELE_AND = "and";
	private static final String ELE_NOT = "not";
	private static final String ELE_OPTION_REF_CONDITION = "optionRefCondition";
	private static final String ATT_OPTION_ID = "optionId";
	private static final String ATT_VALUE_ID = "valueId";
	
	
	/**
	 * Numbered option/value pairs used only by readAndCondition and readOrCondition; pairs 1 and 2
	 * are always read, pair 3 only when optionId3 is present.
	 */
	private static final String ATT_OPTION_ID1 = "optionId1";
	private static final String ATT_VALUE_ID1 = "valueId1";
	private static final String ATT_OPTION_ID2 = "optionId2";
	private static final String ATT_VALUE_ID2 = "valueId2";
	private static final String ATT_OPTION_ID3 = "optionId3";
	private static final String ATT_VALUE_ID3 = "valueId3";
	
	/**
	 * Attribute holding a class name, passed to createExecutableExtension for complex conditions.
	 */
	private static final String ATT_CLASS = "class";
	
	/**
	 * Returns the pinBinding elements in declaration order, or an empty list when the extension
	 * has none. An unknown bindingId makes getExtension return null, and the loop then throws
	 * NullPointerException.
	 */
	public static Collection<PinBinding> parsePinBindings(String bindingId) {
		Collection<PinBinding> pins = new LinkedList<PinBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		// Only direct children of the extension are examined; other element kinds declared there
		// are handled by the sibling parse methods.
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_PIN_BINDING)){
				PinBinding pinBinding = new PinBinding();
				
				// An absent attribute makes getAttribute return null, and that null is stored as
				// is.
				pinBinding.setId(element.getAttribute(ATT_ID));
				pinBinding.setName(element.getAttribute(ATT_NAME));
				
				pinBinding.setFunctionId((element.getAttribute(ATT_FUNCTION_ID)));
				
				String ioDirectionId = element.getAttribute(ATT_IODIRECTION_ID);
				// PinIO is created only when the attribute exists, so otherwise the binding keeps
				// PinBinding's own default.
				if(ioDirectionId!=null)
					pinBinding.setIO(new PinIO(ioDirectionId));
				
				// Unlike the optional attributes above, share is always set: a missing value or
				// anything but "true" (any case) gives false.
				pinBinding.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));
				
				// Only the first child becomes the condition and later children are ignored. An
				// element with no children throws ArrayIndexOutOfBoundsException, and an
				// unrecognized child name stores a null condition.
				pinBinding.setCondition(readCondition(element.getChildren()[0]));
				
				pins.add(pinBinding);
			}
		}
		
		return pins;
	}
	
	/**
	 * Same lookup and loop as parsePinBindings, for intBinding elements.
	 */
	public static Collection<InterruptBinding> parseIntBindings(String bindingId) {
		Collection<InterruptBinding> ints = new LinkedList<InterruptBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_INT_BINDING)){
				InterruptBinding intBinding = new InterruptBinding();
				
				intBinding.setId(element.getAttribute(ATT_ID));
				intBinding.setName(element.getAttribute(ATT_NAME));
				
				intBinding.setFunctionId(element.getAttribute(ATT_FUNCTION_ID));
				
				String isr = element.getAttribute(ATT_ISR);
				// Handler, priority and multiple-interrupt objects are each wrapped only when
				// their attribute is present; missing ones leave InterruptBinding's defaults
				// untouched.
				if(isr!=null)
					intBinding.setInterruptHanlder(new InterruptHandler(isr));
				
				String priorityId = element.getAttribute(ATT_PRIORITY_ID);
				if(priorityId!=null)
					intBinding.setInterruptPriority(new InterruptPriority(priorityId));
				
				String multipleInterruptId = element.getAttribute(ATT_MULTIPLE_INTERRUPT_ID);
				if(multipleInterruptId!=null)
					intBinding.setMultipleInterrupt(new MultipleInterrupt(multipleInterruptId));

				
				
				intBinding.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));
				
				intBinding.setCondition(readCondition(element.getChildren()[0]));
				
				ints.add(intBinding);
			}
		}
		
		return ints;
	}
	
	/**
	 * Same lookup and loop as parsePinBindings, for peripheralBinding elements.
	 */
	public static Collection<PeripheralBinding> parsePeripheralBindings(String bindingId) {
		Collection<PeripheralBinding> peripherals = new LinkedList<PeripheralBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_PERIPHERAL_BINDING)){
				PeripheralBinding peripheral = new PeripheralBinding();
				peripheral.setId(element.getAttribute(ATT_ID));
				peripheral.setPeripheralId(element.getAttribute(ATT_PERIPHERAL_ID));
				peripheral.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));
				String treeConfliction = element.getAttribute(ATT_PERIPHERAL_CONFLICTION);
				// treeConfliction is set only when declared, so a missing attribute keeps
				// PeripheralBinding's default rather than forcing false as share does.
				if(treeConfliction != null) {
					peripheral.setTreeConfliction(parseBoolean(treeConfliction));
				}
				peripheral.setCondition(readCondition(element.getChildren()[0]));
				peripherals.add(peripheral);
			}
		}
		
		return peripherals;
	}
	
	/**
	 * inputBinding elements become RequirementBinding objects; outputBinding elements are read
	 * separately into CapabilityBinding.
	 */
	public static Collection<RequirementBinding> parseRequirementBindings(String bindingId) {
		Collection<RequirementBinding> requirementBindings = new LinkedList<RequirementBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_INPUT_BINDING)){
				RequirementBinding requirementBinding = new RequirementBinding();
				
				requirementBinding.setId(element.getAttribute(ATT_ID));
				requirementBinding.setName(element.getAttribute(ATT_NAME));
				requirementBinding.setSocketKey(element.getAttribute(ATT_SOCKET_KEY));
				requirementBinding.setDependenceKey(element.getAttribute(ATT_DEPENDENCE_KEY));
				requirementBinding.setCondition(readCondition(element.getChildren()[0]));
				// Every input binding read here is flagged single-input; capability bindings never
				// get this call.
				requirementBinding.setSingleInput(true);
				
				requirementBindings.add(requirementBinding);
			}
		}
		
		return requirementBindings;
	}
	
	public static Collection<CapabilityBinding> parseCapabilityBindings(String bindingId) {
		Collection<CapabilityBinding> capabilityBindings = new LinkedList<CapabilityBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_OUTPUT_BINDING)){
				CapabilityBinding capabilityBinding = new CapabilityBinding();
				
				capabilityBinding.setId(element.getAttribute(ATT_ID));
				capabilityBinding.setName(element.getAttribute(ATT_NAME));
				capabilityBinding.setSocketKey(element.getAttribute(ATT_SOCKET_KEY));
				capabilityBinding.setDependenceKey(element.getAttribute(ATT_DEPENDENCE_KEY));
				capabilityBinding.setCondition(readCondition(element.getChildren()[0]));
				
				capabilityBindings.add(capabilityBinding);
			}
		}
		
		return capabilityBindings;
	}
	
	/**
	 * Same lookup and loop as parsePinBindings, for tagBinding elements.
	 */
	public static Collection<TagBinding> parseTagBindings(String bindingId) {
		Collection<TagBinding> tags = new LinkedList<TagBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_TAG_BINDING)){
				TagBinding tag = new TagBinding();
				
				tag.setId(element.getAttribute(ATT_ID));
				tag.setKey(element.getAttribute(ATT_KEY));
				tag.setValue(element.getAttribute(ATT_VALUE));
				
				// The calculator is instantiated from the class named in valueCalculator. If
				// creation fails, createObject logs and returns null, so null is stored. An object
				// of the wrong type throws ClassCastException at this cast.
				if(element.getAttribute(ATT_VALUE_CALCULATOR) != null) {
					tag.setValueCalculator((ITagValueCalculator)createObject(element, ATT_VALUE_CALCULATOR));
				}
				
				tag.setCondition(readCondition(element.getChildren()[0]));
				
				tags.add(tag);
			}
		}
		
		return tags;
	}
	
	/**
	 * Same lookup and loop as parsePinBindings, for synBinding elements; the optionId attribute
	 * feeds setOption.
	 */
	public static Collection<SynBinding> parseSynBindings(String bindingId){
		Collection<SynBinding> synBindings = new LinkedList<SynBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_SYN_BINDING)){
				SynBinding synBinding = new SynBinding();
				
				synBinding.setId(element.getAttribute(ATT_ID));
				synBinding.setKey(element.getAttribute(ATT_KEY));
				synBinding.setOption(element.getAttribute(ATT_OPTION_ID));
				synBinding.setCondition(readCondition(element.getChildren()[0]));
				
				synBindings.add(synBinding);
			}
		}
		
		return synBindings;
	}
	
	/**
	 * Same lookup and loop as parsePinBindings, for asynBinding elements.
	 */
	public static Collection<AsynBinding> parseAsynBindings(String bindingId){
		Collection<AsynBinding> asynBindings = new LinkedList<AsynBinding>();
		
		IExtension extension = Platform.getExtensionRegistry()
			.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", EXTENSION_POINT_NAME)
			.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			if(element.getName().equals(ELE_ASYN_BINDING)){
				AsynBinding asynBinding = new AsynBinding();
				
				asynBinding.setId(element.getAttribute(ATT_ID));
				asynBinding.setKey(element.getAttribute(ATT_KEY));
				asynBinding.setOption(element.getAttribute(ATT_OPTION_ID));
				asynBinding.setCondition(readCondition(element.getChildren()[0]));
				
				asynBindings.add(asynBinding);
			}
		}
		
		return asynBindings;
	}
	
	/**
	 * Two condition styles exist. andCondition and orCondition carry up to three option/value
	 * pairs as attributes, while and, or and not nest child condition elements. An unmatched name
	 * falls through the switch and returns null, which readOr and readAnd drop but other callers
	 * keep.
	 */
	private static ICondition readCondition(IConfigurationElement element) {
		switch(element.getName()){
		case ELE_EQUALCONDITOIN:
			return readEqualCondition(element);
		case ELE_AND_CONDITION:
			return readAndCondition(element);
		case ELE_OR_CONDITION:
			return readOrCondition(element);
		case ELE_COMPLEX_CONDITIOIN:
			return readComplexCondition(element);
		case ELE_TRUE_CONDITION:
			return new TrueCondition();
		case ELE_FALSE_CONDITION:
			return new FalseCondition();
		case ELE_OR:
			return readOr(element);
		case ELE_AND:
			return readAnd(element);
		case ELE_NOT:
			return readNot(element);
		// Built from the same optionId/valueId attributes as simpleCondition, but into an
		// OptionRefCondition.
		case ELE_OPTION_REF_CONDITION:
			return readOptionRefCondition(element);
		}
		
		return null;
	}

	private static ICondition readOptionRefCondition(IConfigurationElement element) {
		return new OptionRefCondition(element.getAttribute(ATT_OPTION_ID),element.getAttribute(ATT_VALUE_ID));
	}

	/**
	 * Each child is read recursively and null results are skipped. An or element with no
	 * recognized children yields an OrCondition with no children.
	 */
	private static ICondition readOr(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		
		for(IConfigurationElement configurationElement : element.getChildren()){
			ICondition condition = readCondition(configurationElement);
			
			if(condition != null){
				orCondition.addChild(condition);
			}
		}
		
		return orCondition;
	}

	private static ICondition readAnd(IConfigurationElement element) {
		AndCondition andCondition = new AndCondition();
		
		// Applied only when present, so AndCondition keeps its default otherwise.
		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if(failOnChildMasked != null){
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}
		
		for(IConfigurationElement configurationElement : element.getChildren()){
			ICondition condition = readCondition(configurationElement);
			
			if(condition != null){
				andCondition.addChild(condition);
			}
		}
		
		return andCondition;
	}

	/**
	 * Only the first child is wrapped; if readCondition returns null for it, that null is passed
	 * to addChild unchanged. A not element with no children throws ArrayIndexOutOfBoundsException.
	 */
	private static ICondition readNot(IConfigurationElement element) {
		NotCondition notCondition = new NotCondition();
		
		notCondition.addChild(readCondition(element.getChildren()[0]));
		
		return notCondition;
	}
	
	private static ICondition readAndCondition(IConfigurationElement element) {
		AndCondition andCondition = new AndCondition();
		
		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if(failOnChildMasked != null){
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}
		
		// Pairs 1 and 2 are added even when their attributes are missing, as null strings.
		// Example: optionId1=a, valueId1=x, optionId2=b, valueId2=y and no optionId3 give exactly
		// two children.
		andCondition.addChild(element.getAttribute(ATT_OPTION_ID1),element.getAttribute(ATT_VALUE_ID1));
		andCondition.addChild(element.getAttribute(ATT_OPTION_ID2),element.getAttribute(ATT_VALUE_ID2));
		
		String optionId3 = element.getAttribute(ATT_OPTION_ID3);
		if(optionId3!=null){
			andCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		
		return andCondition;
	}
	
	/**
	 * Same pair handling as readAndCondition, but no failOnChildMasked attribute is read.
	 */
	private static ICondition readOrCondition(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		
		orCondition.addChild(element.getAttribute(ATT_OPTION_ID1),element.getAttribute(ATT_VALUE_ID1));
		orCondition.addChild(element.getAttribute(ATT_OPTION_ID2),element.getAttribute(ATT_VALUE_ID2));
		
		String optionId3 = element.getAttribute(ATT_OPTION_ID3);
		if(optionId3!=null){
			orCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		
		return orCondition;
	}
	
	private static ICondition readEqualCondition(IConfigurationElement element) {
		return new SelectionCondition(element.getAttribute(ATT_OPTION_ID),element.getAttribute(ATT_VALUE_ID));
	}
	
	private static IComplexCondition readComplexCondition(IConfigurationElement element) {
		// If the class cannot be created this is null: initialize is skipped and null goes back to
		// the binding as its condition.
		IComplexCondition complexCondition = (IComplexCondition)createObject(element, ATT_CLASS);
		
		if(complexCondition!=null){
			complexCondition.initialize(element.getAttribute(ATT_PARAMETER));
		}
		
		return complexCondition;
	}
	
	/**
	 * "0x" selects base 16 and "0b" base 2, otherwise decimal: "0x1F" gives 31, "0b101" gives 5.
	 * The prefixes are case-sensitive, so "0X1F" reaches the decimal parse and throws
	 * NumberFormatException, as does "-0x10". A null string throws NullPointerException.
	 */
	private static long parseLong(String strValue) {
		if(strValue.startsWith("0x")){
			return Long.parseLong(strValue.substring(2),16);
		}else if(strValue.startsWith("0b")){
			return Long.parseLong(strValue.substring(2),2);
		}
		
		return Long.parseLong(strValue);
	}
	
	@SuppressWarnings("unused")
	private static String parseString(String strValue) {
		return strValue;
	}
	
	/**
	 * Null or any text other than "true" (ignoring case) yields false, never an exception.
	 */
	private static boolean parseBoolean(String strValue) {
		return Boolean.parseBoolean(strValue);
	}
	
	/**
	 * Same prefix rules as parseLong but limited to int range: "0xFFFFFFFF" is 4294967295, above
	 * Integer.MAX_VALUE, so it throws NumberFormatException.
	 */
	private static int parseInteger(String strValue) {
		if(strValue.startsWith("0x")){
			return Integer.parseInt(strValue.substring(2),16);
		}else if(strValue.startsWith("0b")){
			return Integer.parseInt(strValue.substring(2),2);
		}
		
		return Integer.parseInt(strValue);
	}
	
	@SuppressWarnings("unused")
	private static double parseDouble(String strValue) {
		return Double.parseDouble(strValue);
	}
	
	/**
	 * Parses at float precision and widens the result, so "0.1" comes back as 0.10000000149011612.
	 */
	@SuppressWarnings("unused")
	private static double parseFloat(String strValue) {
		return Float.parseFloat(strValue);
	}
	
	/**
	 * createExecutableExtension reads the class name from the named attribute, loads it through
	 * the contributing plug-in and instantiates it. The cast to T is unchecked, so a wrong type
	 * only fails at the caller's own cast.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T createObject(IConfigurationElement element, String name){
		try {
			return (T)element.createExecutableExtension(name);
		} catch (Exception e) {
			// Any failure, checked or runtime, is logged and swallowed; the method then returns
			// null instead of throwing.
			CGPlugin.logException(e);
		}
		
		return null;
	}
}
