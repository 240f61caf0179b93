/*
 * Maps a device's system data XML onto plain objects through JAXB with field access, so each field
 * is bound by its own name or its annotation, and the getters play no part in parsing. The root
 * holds the package attribute and the section list. Each section holds options and bindings,
 * options hold items, and options, items and bindings may each hold one condition. The three
 * Condition classes are empty subclasses of one shared base, so they parse the same way yet stay
 * separate nested types. Getters return the parsed fields themselves, lists included.
 */
package com.velrator.smc.tools.system.rx.model.parser;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Root of a device's system data file, resource/&lt;group&gt;/&lt;group&gt;_data.xml:
 * 
 * <pre>
 * &lt;sections package="..."&gt;
 *   &lt;section id="" name="" class=""&gt;
 *     &lt;option id="" name="" tooltip="" defaultEnabled="" defaultSelection=""&gt;
 *       &lt;condition action="" formula=""/&gt;
 *       &lt;item id="" name="" tooltip="" type="" defaultValue="" defaultInput="" actualValueFormula=""&gt;
 *         &lt;condition .../&gt;
 *       &lt;/item&gt;
 *     &lt;/option&gt;
 *     &lt;binding id="" type="" key="" value="" actualValueFormula=""&gt;&lt;condition .../&gt;&lt;/binding&gt;
 *   &lt;/section&gt;
 * &lt;/sections&gt;
 * </pre>
 * 
 * A list with no element in the file stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "sections")
public class SectionsPaser {

	/**
	 * The attribute is named package, which is a Java keyword, so the field needs its own name and
	 * this explicit mapping.
	 */
	@XmlAttribute(name = "package")
	protected String packagePath;

	/**
	 * This field has no annotation, so each repeated section element under the root is added to
	 * this list under the field's own name.
	 */
	protected List<Section> section;

	public String getPackage() {
		return packagePath;
	}

	public List<Section> getSection() {
		return section;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Section {

		@XmlAttribute
		protected String id;
		@XmlAttribute
		protected String name;
		/**
		 * class is also a keyword, so the field is named clazz and mapped explicitly.
		 */
		@XmlAttribute(name = "class")
		protected String clazz;
		/**
		 * The element names are singular while the fields are plural, so each list names its
		 * element explicitly.
		 */
		@XmlElement(name = "option")
		protected List<Option> options;
		@XmlElement(name = "binding")
		protected List<Binding> bindings;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getClazz() {
			return clazz;
		}

		public List<Option> getOptions() {
			return options;
		}

		public List<Binding> getBindings() {
			return bindings;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Option {

			@XmlAttribute
			protected String id;
			@XmlAttribute
			protected String name;
			@XmlAttribute
			protected String tooltip;
			/**
			 * defaultEnabled stays text; nothing in this class turns it into a boolean.
			 */
			@XmlAttribute
			protected String defaultEnabled;
			@XmlAttribute
			protected String defaultSelection;
			/**
			 * A single condition element per option is mapped, and item elements fill the list in
			 * file order.
			 */
			protected Condition condition;
			protected List<Item> item;

			public String getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public String getTooltip() {
				return tooltip;
			}

			public String getDefaultEnabled() {
				return defaultEnabled;
			}

			public String getDefaultSelection() {
				return defaultSelection;
			}

			public Condition getCondition() {
				return condition;
			}

			public List<Item> getItem() {
				return item;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class Condition extends AbstractCondition {
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class Item {

				@XmlAttribute
				protected String id;
				@XmlAttribute
				protected String name;
				@XmlAttribute
				protected String tooltip;
				@XmlAttribute
				protected String type;
				@XmlAttribute
				protected String defaultValue;
				@XmlAttribute
				protected String defaultInput;
				@XmlAttribute
				protected String actualValueFormula;
				protected Condition condition;

				public String getId() {
					return id;
				}

				public String getName() {
					return name;
				}

				public String getTooltip() {
					return tooltip;
				}

				public String getType() {
					return type;
				}

				public String getDefaultValue() {
					return defaultValue;
				}

				public String getDefaultInput() {
					return defaultInput;
				}

				public String getActualValueFormula() {
					return actualValueFormula;
				}

				public Condition getCondition() {
					return condition;
				}

				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class Condition extends AbstractCondition {
				}
			}
		}

		/**
		 * A binding has no child list, only attributes and an optional condition.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Binding {

			@XmlAttribute
			protected String id;
			@XmlAttribute
			protected String type;
			@XmlAttribute
			protected String key;
			@XmlAttribute
			protected String value;
			@XmlAttribute
			protected String actualValueFormula;
			protected Condition condition;

			public String getId() {
				return id;
			}

			public String getType() {
				return type;
			}

			public String getKey() {
				return key;
			}

			public String getValue() {
				return value;
			}

			public String getActualValueFormula() {
				return actualValueFormula;
			}

			public Condition getCondition() {
				return condition;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class Condition extends AbstractCondition {
			}
		}
	}

	/**
	 * The fields the three condition elements share: the action and formula attributes and the
	 * element's text as its value.
	 */
	@XmlTransient
	@XmlAccessorType(XmlAccessType.FIELD)
	public abstract static class AbstractCondition implements ICondition {

		/**
		 * XmlValue takes the element's text content. JAXB allows no child elements in a class that
		 * has one, so a condition carries only attributes and text.
		 */
		@XmlValue
		protected String value;
		/**
		 * Because the base is XmlTransient, these fields are bound as if each Condition subclass
		 * declared them.
		 */
		@XmlAttribute
		protected String action;
		/**
		 * The formula is kept as unparsed text and is null when the attribute is absent.
		 */
		@XmlAttribute
		protected String formula;

		@Override
		public String getValue() {
			return value;
		}

		@Override
		public String getAction() {
			return action;
		}

		@Override
		public String getFormula() {
			return formula;
		}
	}
}
