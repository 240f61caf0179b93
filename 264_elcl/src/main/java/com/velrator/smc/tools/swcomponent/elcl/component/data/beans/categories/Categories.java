package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.categories;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The event source categories of a device, read from its categories.xml: a "categories" element
 * holding one "category" element (attributes id and display) per category.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "category" })
@XmlRootElement(name = "categories")
public class Categories {

	@XmlElement(required = true)
	protected List<Categories.Category> category;

	/**
	 * The live list, created on first access.
	 */
	public List<Categories.Category> getCategory() {
		if (category == null) {
			category = new ArrayList<Categories.Category>();
		}
		return this.category;
	}

	/**
	 * One category: its id and its display name.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Category {

		@XmlAttribute(name = "id", required = true)
		protected String id;

		@XmlAttribute(name = "display", required = true)
		protected String display;

		public String getId() {
			return id;
		}

		public String getDisplay() {
			return display;
		}
	}
}
