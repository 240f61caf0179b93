package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.lnkregister;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "indexLNKRegister" })
@XmlRootElement(name = "OptionRegisterValue")
public class OptionRegisterValue {

	// With field access JAXB fills this field directly. required = true is not enforced on
	// unmarshal, so a document with no IndexLNKRegister leaves the field null until
	// getIndexLNKRegister() is called.
	@XmlElement(name = "IndexLNKRegister", required = true)
	protected List<OptionRegisterValue.IndexLNKRegister> indexLNKRegister;

	/**
	 * Gets the value of the indexLNKRegister property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the indexLNKRegister property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIndexLNKRegister().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OptionRegisterValue.IndexLNKRegister }
	 * 
	 * 
	 */
	public List<OptionRegisterValue.IndexLNKRegister> getIndexLNKRegister() {
		// Lazy creation keeps the result non-null. Adding through the returned list is the only
		// way to fill it, since there is no setter.
		if (indexLNKRegister == null) {
			indexLNKRegister = new ArrayList<OptionRegisterValue.IndexLNKRegister>();
		}
		return this.indexLNKRegister;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "indexCell" })
	public static class IndexLNKRegister {

		// IndexCell elements keep document order, and marshalling writes them back in list order.
		@XmlElement(name = "IndexCell", required = true)
		protected List<OptionRegisterValue.IndexLNKRegister.IndexCell> indexCell;

		@XmlAttribute(name = "id", required = true)
		protected String id;

		/**
		 * Gets the value of the indexCell property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the indexCell property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getIndexCell().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link OptionRegisterValue.IndexLNKRegister.IndexCell }
		 * 
		 * 
		 */
		public List<OptionRegisterValue.IndexLNKRegister.IndexCell> getIndexCell() {
			// Same lazy creation as getIndexLNKRegister(), so the result is never null.
			if (indexCell == null) {
				indexCell = new ArrayList<OptionRegisterValue.IndexLNKRegister.IndexCell>();
			}
			return this.indexCell;
		}

		/**
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "relate" })
		public static class IndexCell {

			// Relate elements keep document order; the field stays null until the first element or
			// the first getRelate() call.
			@XmlElement(name = "Relate", required = true)
			protected List<OptionRegisterValue.IndexLNKRegister.IndexCell.Relate> relate;

			@XmlAttribute(name = "id", required = true)
			protected String id;

			/**
			 * Gets the value of the relate property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the relate property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getRelate().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link OptionRegisterValue.IndexLNKRegister.IndexCell.Relate }
			 * 
			 * 
			 */
			public List<OptionRegisterValue.IndexLNKRegister.IndexCell.Relate> getRelate() {
				// The list is created on first access; an empty list writes no Relate elements.
				if (relate == null) {
					relate = new ArrayList<OptionRegisterValue.IndexLNKRegister.IndexCell.Relate>();
				}
				return this.relate;
			}

			/**
			 * Gets the value of the id property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getId() {
				return id;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setId(String value) {
				this.id = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class Relate {

				/**
				 * Both attributes are kept as plain strings with no conversion. A missing
				 * attribute is not rejected on unmarshal and gives null.
				 */
				@XmlAttribute(name = "optionId", required = true)
				protected String optionId;

				@XmlAttribute(name = "value", required = true)
				protected String value;

				/**
				 * Gets the value of the optionId property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getOptionId() {
					return optionId;
				}

				/**
				 * Sets the value of the optionId property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setOptionId(String value) {
					this.optionId = value;
				}

				/**
				 * Gets the value of the value property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getValue() {
					return value;
				}

				/**
				 * Sets the value of the value property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setValue(String value) {
					this.value = value;
				}

			}

		}

	}

}
