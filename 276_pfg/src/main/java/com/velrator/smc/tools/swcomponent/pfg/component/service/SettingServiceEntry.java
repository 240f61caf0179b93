/*
 * Reads a Settings XML file with JAXB when constructed, and an OptionUnmarsherListener collects
 * the options and bindings as they are read. On first query, initializNewOptionMap builds an
 * id-keyed map of those options. It adds a generated "_controller" option for each option whose
 * register number is a range or a comma list, and gives each generated item a condition based on
 * the other such controllers. Controller defaults are then spread out so that no two share one.
 * getOption and getOptions build the map lazily and hide masked options, and disposeModel tears
 * the map down.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.service;

import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.pfg.component.PfgComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Binding;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Settings;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class SettingServiceEntry {
	/**
	 * Holds what the unmarshal collected; the map build, the item conditions and
	 * getComponentDataBindings all read it, and disposeModel sets it to null.
	 */
	private OptionUnmarsherListener listener;

	/**
	 * Insertion order matters: each source option sits just before its controller, getOptions
	 * returns that order, and when two controllers share a default the one earlier in this order
	 * keeps it.
	 */
	private Map<String, Option> optionMap = new LinkedHashMap<String, Option>();
	/**
	 * Filled by Option.analyseOptionItem while the map is built, and empty before that.
	 */
	private Map<String, Binding> bindingMap = new HashMap<String, Binding>();

	/**
	 * Filled per clause: with otherOptionName replaced by "A_controller" and #itemValue by
	 * "UPEI3", it reads (ValueOfOption(#A_controller) == 'UPEI3').
	 */
	private static String valueofFormual = "(ValueOfOption(#otherOptionName) == '#itemValue')";
	private static String otehrOptionName = "otherOptionName";
	private static String itemValue = "#itemValue";
	private static String postfix = "_controller";

	public SettingServiceEntry(IComponentContext context) {
		String propertyPath = ((PFGComponent)context.getComponent()).getDataPath();
		try {
			JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Settings.class }, null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			listener = new OptionUnmarsherListener((PfgComponentContext) context);
			// The listener must be attached before unmarshal so it sees the elements as they are
			// read.
			unmarshaller.setListener(listener);

			FileInputStream stream = new FileInputStream(propertyPath);
			unmarshaller.unmarshal(stream);

		} catch (JAXBException | FileNotFoundException e) {
			// Failures are only logged, so the object is still built; if the JAXB context cannot
			// be made, listener stays null.
			PFGPlugin.logException(e);
		}
	}

	/**
	 * An empty map is the "not built" marker, so if no options were loaded the work runs again on
	 * each call and finds nothing.
	 */
	public void initializNewOptionMap() {
		if (optionMap.isEmpty()) {
			for (Option option : listener.getOptions()) {
				optionMap.put(option.getId(), option);
				// A regNum of "3-5" or "2,7" gets a controller; "4" does not.
				if (option.getRegNum() != null && (option.getRegNum().contains("-") || option.getRegNum().contains(","))) {
					// Generate for UPEI (Interrup controller).
					Option controllOption = createContollerOption(option);
					if (controllOption != null) {
						optionMap.put(controllOption.getId(), controllOption);
					}
				}
			}
			
			// This second pass covers only the loaded options, not the generated controllers, and
			// runs once all controllers are in the map.
			for (Option option : listener.getOptions()) {
				option.analyseOptionItem(bindingMap);
				optionMap.put(option.getId(), option);
			}
			// Runs last so that all controllers and their defaults already exist.
			initialControllerDefaultSelection();
		}

	}
	
	/**
	 * Only options with a selection are refreshed; each one's own condition is rechecked before
	 * its selection's binding conditions.
	 */
	public void refreshCondition(){
		for (Option option : optionMap.values()) {
			if (option.getSelection() != null) {
				if (option.getCondition() != null) {
					option.getCondition().setIsValid(option.getCondition().checkIsValided());
				}

				option.getSelection().refreshBindingCondtion();
			}
		}
	}
	
	/**
	 * Example: if A_controller and B_controller both default to UPEI3, A keeps it and B moves to
	 * its first item that is neither UPEI3 nor already claimed, e.g. UPEI4, and its selection
	 * moves with it.
	 */
	private void initialControllerDefaultSelection(){
		HashMap<String, Option> selectDefaultMap = new HashMap<>();

		for (Option option : optionMap.values()) {
			if (option.getDefaultSelection() != null && option.getId().contains(postfix)) {
				// Controllers sharing a default move to the first item not yet taken.
				if (selectDefaultMap.containsKey(option.getDefaultSelection().getId())) {
					// If every item is already claimed, the option keeps its clashing default and
					// is not recorded.
					for (Item item : option.getItems()) {
						if (!item.getId().equals(option.getDefaultSelection().getId()) && !selectDefaultMap.containsKey(item.getId())) {
							option.setDefaultSelection(item.getId());
							option.setSelection(option.getDefaultSelection().getId());
							selectDefaultMap.put(option.getDefaultSelection().getId(), option);
							break;
						}
					}
				} else {
					selectDefaultMap.put(option.getDefaultSelection().getId(), option);
				}
			}
		}
	}
	
	/**
	 * The formula is true when any other range or list option's controller has this item's value
	 * selected; the controller's own source option and the options it shares with are skipped.
	 */
	private String createItemConditionForControllerOption(Item item, Option controllerOption) {
		StringBuilder formulaBuilder = new StringBuilder();

		for (Option option : listener.getOptions()) {
			if (option.getRegNum() != null && (option.getRegNum().contains("-") || option.getRegNum().contains(",")) && !controllerOption.getId().equals(option.getId() + postfix)
					&& !controllerOption.getShareOtherOptions().contains(option.getId() + postfix)) {
				formulaBuilder.append(valueofFormual.replace(otehrOptionName, option.getId() + postfix).replace(itemValue, item.getId())).append("||");
			}
		}

		// An empty string tells the caller to attach no condition.
		if (formulaBuilder.toString().isEmpty()) {
			return formulaBuilder.toString();
		}
		
		// Drops the trailing "||".
		return formulaBuilder.delete(formulaBuilder.length() - 2, formulaBuilder.length()).toString();
	}

	/**
	 * Needs a non-null regNum and returns null if it has neither "-" nor ",".
	 */
	public Option createContollerOption(Option option) {
		String regNum = option.getRegNum();

		Option controllOption = new Option();
		controllOption.setId(option.getId() + postfix);
		controllOption.setParent(option.getParent());
		controllOption.setContext(option.getContext());

		StringBuilder shareIds = new StringBuilder();

		// Shared ids B and C become "B_controller,C_controller".
		for (String shareId : option.getShareOtherOptions()) {
			shareIds.append(shareId + postfix).append(",");
		}

		if (shareIds.length() > 0) {
			// Must be set before any items are made, because each item's condition skips the
			// shared controllers.
			controllOption.setShareOtherOptions(shareIds.deleteCharAt(shareIds.length() - 1).toString());
		}

		if (option.getCondition() != null) {
			// A separate Condition with the same formula, parented on the controller.
			Condition condition = new Condition();
			condition.setContext(option.getContext());
			condition.setFormula(option.getCondition().getFormula());
			condition.setParent(controllOption);
			controllOption.setCondition(condition);
		}

		if (regNum.contains("-")) {
			// "3-5" gives items UPEI3 to UPEI5 and default UPEI3; if start exceeds end, no items
			// are made but the default is still set. A non-numeric part throws
			// NumberFormatException, which is not caught here.
			String[] startEndNum = regNum.split("-");
			int startNum = Integer.parseInt(startEndNum[0]);
			int endNum = Integer.parseInt(startEndNum[1]);
			for (int i = startNum; i <= endNum; i++) {
				createItemForControllOption(controllOption, String.valueOf(i));
			}

			controllOption.setDefaultSelection("UPEI" + startNum);

		} else if (regNum.contains(",")) {
			// "2,7" gives UPEI2 and UPEI7 with default UPEI2; the parts are used as they are,
			// without trimming.
			String[] numbers = regNum.split(",");

			for (String number : numbers) {
				createItemForControllOption(controllOption, number);
			}

			controllOption.setDefaultSelection("UPEI" + numbers[0]);
		} else {
			return null;
		}

		return controllOption;
	}

	/**
	 * For i "3": the id is UPEI3, the group is 3 and the name is ELISEL_3.
	 */
	private void createItemForControllOption(Option controllOption, String i) {
		Item item = new Item();
		item.setParent(controllOption);
		item.setId("UPEI" + i);
		item.setGroup(String.valueOf(i));
		item.setContext(controllOption.getContext());
		item.setName("ELISEL_" + i);

		String formula = createItemConditionForControllerOption(item, controllOption);
		if (!formula.isEmpty()) {
			Condition condition = new Condition();
			condition.setContext(controllOption.getContext());
			condition.setFormula(formula);
			condition.setParent(item);
			item.setCondition(condition);
		}

		controllOption.addStructureItem(item);
	}

	/**
	 * Builds the map if needed; an unknown id and a masked id both return null.
	 */
	public Option getOption(String id) {
		initializNewOptionMap();
		Option option = optionMap.get(id);
		if (option == null) {
			return option;
		}

		return option.getMasked() ? null : optionMap.get(id);
	}

	public Collection<Option> getOptions() {
		initializNewOptionMap();
		Collection<Option> result = new LinkedList<Option>();
		for (Option option : optionMap.values()) {
			if (!option.getMasked()) {
				result.add(option);
			}
		}

		return result;
	}

	/**
	 * Does not build the map, so it returns an empty collection until getOption or getOptions has
	 * run.
	 */
	public Collection<Option> getComponentOptions() {
		Collection<Option> result = new LinkedList<Option>();
		for (Option option : optionMap.values()) {
			if (!option.getMasked()) {
				result.add(option);
			}
		}

		return result;
	}

	public Binding getBinding(String id) {
		return bindingMap.get(id);
	}

	/**
	 * Returns the raw bindings from the unmarshal, whereas getBindings returns those analysed into
	 * bindingMap.
	 */
	public Collection<Binding> getComponentDataBindings() {
		return listener.getBindings();
	}

	public Collection<Binding> getBindings() {
		return bindingMap.values();
	}

	/**
	 * bindingMap is left as it is here.
	 */
	public void disposeModel() {

		for (Option option : optionMap.values()) {
			option.deInitialize();
		}
		optionMap.clear();
		listener = null;

	}

}
