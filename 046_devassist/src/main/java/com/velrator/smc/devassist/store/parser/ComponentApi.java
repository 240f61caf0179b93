/*
 * JAXB-bound model of one componentApi element: a root with id, allocatorIdSet and apiManualFile
 * attributes and an ordered list of function children. Each function has display and anchor
 * attributes and an ordered list of template children, whose category, display and content are all
 * attributes. With field access, JAXB fills the protected fields directly during unmarshalling, so
 * the setters serve only code that builds instances by hand.
 */
package com.velrator.smc.devassist.store.parser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the fields rather than the getter and setter pairs. An unannotated
 * field such as function therefore binds to child elements carrying the field's own name, so
 * renaming it changes which XML elements are read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "function" })
@XmlRootElement(name = "componentApi")
public class ComponentApi {

	protected List<ComponentApi.Function> function;
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "allocatorIdSet")
	protected String allocatorIdSet;
	@XmlAttribute(name = "apiManualFile")
	protected String apiManualFile;

	// Creates the list on first use, so an element with no function children yields an empty list
	// rather than null. The live list is returned, so adding to it changes this object.
	public List<ComponentApi.Function> getFunction() {
		if (function == null) {
			function = new ArrayList<ComponentApi.Function>();
		}
		return this.function;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getAllocatorIdSet() {
		return allocatorIdSet;
	}

	public void setAllocatorIdSet(String value) {
		this.allocatorIdSet = value;
	}

	public String getApiManualFile() {
		return apiManualFile;
	}

	public void setApiManualFile(String value) {
		this.apiManualFile = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "template" })
	public static class Function {

		// Holds the repeated template child elements in document order; each entry takes its
		// values only from that element's attributes.
		protected List<ComponentApi.Function.TemplateContent> template;
		@XmlAttribute(name = "display")
		protected String display;
		@XmlAttribute(name = "anchor")
		protected String anchor;

		public List<ComponentApi.Function.TemplateContent> getTemplate() {
			if (template == null) {
				template = new ArrayList<ComponentApi.Function.TemplateContent>();
			}
			return this.template;
		}

		public String getDisplay() {
			return display;
		}

		public void setDisplay(String value) {
			this.display = value;
		}

		public String getAnchor() {
			return anchor;
		}

		public void setAnchor(String value) {
			this.anchor = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		public static class TemplateContent {

			@XmlAttribute(name = "category")
			protected String category;
			@XmlAttribute(name = "display")
			protected String display;
			@XmlAttribute(name = "content")
			protected String content;

			public String getContent() {
				return content;
			}

			public void setContent(String value) {
				this.content = value;
			}

			public String getCategory() {
				return category;
			}

			public void setCategory(String value) {
				this.category = value;
			}

			public String getDisplay() {
				return display;
			}

			public void setDisplay(String value) {
				this.display = value;
			}

		}

	}

}
