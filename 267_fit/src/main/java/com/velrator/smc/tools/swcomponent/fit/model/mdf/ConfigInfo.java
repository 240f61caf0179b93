package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds the properties
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ConfigInfo extends NodeModel {

	/**
	 * Elements having type as Property/PropertyCdt will be added to this list.
	 */
	@XmlElements({
			@XmlElement(name = "property", type = Property.class),
			@XmlElement(name = "propertyCdt", type = PropertyCdt.class) })
	private List<Property> propertyList;

	/**
	 * category list
	 */
	@XmlElement(name = "category")
	private List<Category> categoryList;

	/**
	 * Target Platform Group Applicable to.
	 */
	@XmlAttribute(name = "group")
	private String group;

	/**
	 * Target Platform Board (kit name) Applicable to.
	 */
	@XmlAttribute(name = "board")
	private String board;

	/**
	 * Driver generation type.
	 */
	@XmlAttribute(name = "type")
	private String type;

	/**
	 * Define the generation type which can be null by default.
	 */
	public static enum GenerationType {

		MACRO("macro"),

		STRUCTURE("structure");

		private String type;

		private static final Map<String, GenerationType> typeMap = new HashMap<String, GenerationType>();
		static {
			for (GenerationType genType : GenerationType.values()) {
				typeMap.put(genType.type, genType);
			}
		}

		private GenerationType(String type) {
			this.type = type;
		}

		/**
		 * To get Enum by its identify info
		 * 
		 * @param name
		 *            The generation type string
		 * @return The generation type defined in this class
		 */
		public static GenerationType getTypeByName(String name) {
			return typeMap.containsKey(name) ? typeMap.get(name) : null;
		}
	}

	/**
	 * The default constructor
	 */
	public ConfigInfo() {
		super();
	}

	/**
	 * Get the property list
	 * 
	 * @return the property list
	 */
	public List<Property> getPropertyList() {
		return propertyList;
	}

	@Override
	public void initialize(IConfiguration configuration, BaseNodeModel parent,
			Map<String, BaseNodeModel> nodeModelMap) {
		super.initialize(configuration, parent, nodeModelMap);

		Map<String, BaseNodeModel> categoryMap = new HashMap<String, BaseNodeModel>();

		if (categoryList != null) {
			for (Category category : categoryList) {
				category.initialize(configuration, this, nodeModelMap);
				categoryMap.put(category.getId(), category);
				getChild().add(category);
			}
		}

		if (propertyList != null) {
			for (Property one : propertyList) {
				if (categoryMap.containsKey(one.getCategory())) {
					categoryMap.get(one.getCategory()).getChild().add(one);
				} else {
					getChild().add(one);
				}
				one.initialize(configuration, this, nodeModelMap);
			}

			if (categoryList != null) {
				handleNested();
			}

		} else {
			propertyList = new ArrayList<Property>();
		}
	}

	/**
	 * To handle the nested category.
	 */
	private void handleNested() {
		List<Category> removeCategoryList = new ArrayList<Category>();
		for (Category category : categoryList) {
			if (category.parentID != null) {
				String propertyID = category.parentID;
				for (Property property : propertyList) {
					if (property.id.equals(propertyID)) {
						property.getChild().add(category);
						removeCategoryList.add(category);
					}
				}
			}
		}
		removeCategory(removeCategoryList);
	}

	/**
	 * Remove all the nested categories.
	 */
	private void removeCategory(List<Category> removeCategoryList) {
		for (Category category : removeCategoryList) {
			categoryList.remove(category);
			getChild().remove(category);
		}
	}

	@Override
	public void constraintInit() {
		super.constraintInit();
		for (Property one : propertyList) {
			one.constraintInit();
		}
	}

	@Override
	public void saveCurrentValue(Map<String, String> moduleInfo) {
		for (Property one : propertyList) {
			one.saveCurrentValue(moduleInfo);
		}
	}

	@Override
	public String toString() {
		return Messages.BaseNodeModel_1;
	}

	/**
	 * Reset defaults.
	 */
	public void resetDefaults() {
		for (Property one : propertyList) {
			one.setCurrentValue(one.getDefault());
		}
		constraintInit();
	}

	/**
	 * Get the target platform group.
	 * 
	 * @return The string of group
	 */
	public String getGroup() {
		if (group == null) {
			return ""; //$NON-NLS-1$
		} else {
			return group;
		}
	}

	/**
	 * Get the target platform board.
	 * 
	 * @return The string of board
	 */
	public String getBoard() {
		if (board == null) {
			return ""; //$NON-NLS-1$
		} else {
			return board;
		}
	}

	/**
	 * Get the <i>GenerationType</i> object. If the configInfo is only to define
	 * the properties, then return null.
	 * 
	 * @return The object of <i>GenerationType</i> .
	 */
	public GenerationType getGenerationType() {
		return GenerationType.getTypeByName(this.type);
	}

	@Override
	public Constraint.ActionType getAction() {
		return Constraint.ActionType.NONE;
	}

}
