package com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Binds the root InterruptInformation element. With field access, JAXB reads and writes the fields
 * directly, so the setters are not called during unmarshalling. propOrder fixes the child order on
 * output as Dependence, Interrupt, Function.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "interrupt", "function" })
@XmlRootElement(name = "InterruptInformation")
public class RawInterruptInformationParser {
	// Left null when the element is absent; required marks it mandatory only in the schema.
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	@XmlElement(name = "Interrupt")
	protected List<RawInterruptInformation> interrupt;
	// Function elements placed directly under the root. The ones nested inside each Interrupt are
	// held in RawInterruptInformation.function instead.
	@XmlElement(name = "Function")
	protected List<RawInterruptInformation.RawInterruptFunction> function;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link Dependence }
	 * 
	 */
	public Dependence getDependence() {
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 * 
	 * @param value
	 *            allowed object is {@link Dependence }
	 * 
	 */
	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	/**
	 * Gets the value of the interrupt property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. For example, to add a new
	 * item, do as follows:
	 * 
	 * <pre>
	 * getInterrupt().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RawInterruptInformation}
	 * 
	 * 
	 */
	public List<RawInterruptInformation> getInterrupt() {
		// Created lazily so callers never get null; the list is empty when there are no Interrupt
		// elements.
		if (interrupt == null) {
			interrupt = new LinkedList<>();
		}
		return this.interrupt;
	}

	/**
	 * Gets the value of the function property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. For example, to add a new
	 * item, do as follows:
	 * 
	 * <pre>
	 * getFunction().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RawInterruptInformation.RawInterruptFunction}
	 * 
	 * 
	 */
	public List<RawInterruptInformation.RawInterruptFunction> getFunction() {
		// Created lazily so callers never get null; the list is empty when there are no top-level
		// Function elements.
		if (function == null) {
			function = new LinkedList<>();
		}
		return this.function;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}string">
	 *       &lt;attribute ref="{}Dependence"/>
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Dependence {

		// Text content of the Dependence element. The attribute of the same name is kept
		// separately in dependencefilename.
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Dependence")
		protected String dependencefilename;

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

		/**
		 * Gets the value of the dependencefilename property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDependence() {
			// Returns the attribute value, not the element text held in value.
			return dependencefilename;
		}

		/**
		 * Sets the value of the dependencefilename property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDependencefilename(String value) {
			this.dependencefilename = value;
		}

	}

	/**
	 * 
	 * The Raw Interrupt Information
	 * 
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Function" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *       &lt;attribute ref="{}InterruptNumber"/>
	 *       &lt;attribute ref="{}Group"/>
	 *       &lt;attribute ref="{}Id"/>
	 *       &lt;attribute ref="{}VectorTableAddress"/>
	 *       &lt;attribute ref="{}ExceptionSourceCode"/>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "function" })
	public static class RawInterruptInformation {

		// Function elements nested inside this Interrupt. Their order here is the order in which
		// readFunctions links them.
		@XmlElement(name = "Function", required = true)
		protected List<RawInterruptInformation.RawInterruptFunction> function;
		@XmlAttribute(name = "Id")
		protected String id;
		// Boxed, so an absent InterruptNumber attribute stays null instead of becoming 0.
		@XmlAttribute(name = "InterruptNumber")
		protected Short interruptNumber;
		@XmlAttribute(name = "Group")
		protected String group;
		@XmlAttribute(name = "VectorTableAddress")
		protected String vectorTableAddress;
		@XmlAttribute(name = "ExceptionSourceCode")
		protected String exceptionSourceCode;

		/**
		 * Gets the value of the function property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. For example, to
		 * add a new item, do as follows:
		 * 
		 * <pre>
		 * getFunction().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link RawInterruptInformation.RawInterruptFunction }
		 * 
		 * 
		 */
		public List<RawInterruptInformation.RawInterruptFunction> getFunction() {
			// Created lazily so an Interrupt without Function children yields an empty list, not
			// null.
			if (function == null) {
				function = new LinkedList<>();
			}
			return this.function;
		}

		/**
		 * Sets the value of the function property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link RawInterruptInformation.RawInterruptFunction }
		 * 
		 */
		public void setFunction(List<RawInterruptInformation.RawInterruptFunction> value) {
			// Replaces the whole list. If set to null, the next getFunction call creates a new
			// empty list.
			this.function = value;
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
		 * Gets the value of the group property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getGroup() {
			return group;
		}

		/**
		 * Sets the value of the group property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setGroup(String value) {
			this.group = value;
		}

		/**
		 * Gets the value of the interruptNumber property.
		 * 
		 * @return possible object is {@link Short }
		 * 
		 */
		public Short getInterruptNumber() {
			return interruptNumber;
		}

		/**
		 * Sets the value of the interruptNumber property.
		 * 
		 * @param value
		 *            allowed object is {@link Short }
		 * 
		 */
		public void setInterruptNumber(Short value) {
			this.interruptNumber = value;
		}

		/**
		 * Gets the value of the vectorTableAddress property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getVectorTableAddress() {
			return vectorTableAddress;
		}

		/**
		 * Sets the value of the vectorTableAddress property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setVectorTableAddress(String value) {
			this.vectorTableAddress = value;
		}

		/**
		 * Gets the value of the exceptionSourceCode property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getExceptionSourceCode() {
			return exceptionSourceCode;
		}

		/**
		 * Sets the value of the exceptionSourceCode property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setExceptionSourceCode(String value) {
			this.exceptionSourceCode = value;
		}

		/**
		 * 
		 * The Raw Interrupt Function
		 * 
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;simpleContent>
		 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}string">
		 *       &lt;attribute ref="{}Id"/>
		 *       &lt;attribute ref="{}InterruptName"/>
		 *       &lt;attribute ref="{}InterruptType"/>
		 *       &lt;attribute ref="{}TriggerDescription"/>
		 *       &lt;attribute ref="{}Allocated"/>
		 *       &lt;attribute ref="{}Share"/>
		 *       &lt;attribute ref="{}PeripheralName"/>
		 *       &lt;attribute ref="{}DTCTrigger"/>
		 *       &lt;attribute ref="{}DMACTrigger"/>
		 *       &lt;attribute ref="{}No"/>
		 *     &lt;/extension>
		 *   &lt;/simpleContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "value" })
		public static class RawInterruptFunction {

			// Text content of the Function element. The interrupt classes read only the
			// attributes.
			@XmlValue
			protected String value;
			@XmlAttribute(name = "Id")
			protected String id;
			@XmlAttribute(name = "InterruptName")
			protected String interruptName;
			@XmlAttribute(name = "InterruptType")
			protected String interruptType;
			@XmlAttribute(name = "TriggerDescription")
			protected String triggerDescription;
			// Kept as the raw attribute string and interpreted by getAllocated.
			@XmlAttribute(name = "Allocated")
			protected String allocated;
			// Semicolon-separated list of function ids, parsed and compared by
			// InterruptFunction.isShare.
			@XmlAttribute(name = "Share")
			protected String share;
			@XmlAttribute(name = "PeripheralName")
			protected String peripheralName;
			// Kept as the raw string. Only the exact value "false" disables it.
			@XmlAttribute(name = "DTCTrigger")
			protected String dtcTrigger;
			// Kept as the raw string. Only the exact value "false" disables it.
			@XmlAttribute(name = "DMACTrigger")
			protected String dmacTrigger;
			@XmlAttribute(name = "No")
			protected String no;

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
			 * Gets the value of the interruptName property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getInterruptName() {
				return interruptName;
			}

			/**
			 * Sets the value of the interruptName property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setInterruptName(String value) {
				this.interruptName = value;
			}

			/**
			 * Gets the value of the interruptType property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getInterruptType() {
				return interruptType;
			}

			/**
			 * Sets the value of the interruptType property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setInterruptType(String value) {
				this.interruptType = value;
			}

			/**
			 * Gets the value of the triggerDescription property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getTriggerDescription() {
				return triggerDescription;
			}

			/**
			 * Sets the value of the triggerDescription property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setTriggerDescription(String value) {
				this.triggerDescription = value;
			}

			/**
			 * Returns true unless the allocated property is "false".
			 */
			public boolean getAllocated() {
				// Only the exact lowercase "false" gives false. An absent attribute, "False", "0"
				// or "no" all give true, so an unmarked entry counts as allocated.
				return (!"false".equals(allocated));
			}

			/**
			 * Sets the value of the allocated property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setAllocated(String value) {
				this.allocated = value;
			}

			/**
			 * Gets the value of the share property, or an empty string if it
			 * is not set.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getShare() {
				// Turns null into an empty string so splitting in getShares never sees null. After
				// the first call the field holds "" rather than null.
				if (this.share == null) {
					this.share = "";
				}
				return share;
			}

			/**
			 * Sets the value of the share property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setShare(String value) {
				this.share = value;
			}

			/**
			 * Gets the value of the peripheralName property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getPeripheralName() {
				return peripheralName;
			}

			/**
			 * Sets the value of the peripheralName property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setPeripheralName(String value) {
				this.peripheralName = value;
			}

			/**
			 * Returns true unless the dtcTrigger property is "false".
			 */
			public boolean getDTCTrigger() {
				// Only the exact lowercase "false" gives false. An absent attribute or any other
				// spelling gives true.
				return (!"false".equals(dtcTrigger));
			}

			/**
			 * Sets the value of the dtcTrigger property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDTCTrigger(String value) {
				this.dtcTrigger = value;
			}

			/**
			 * Returns true unless the dmacTrigger property is "false".
			 */
			public boolean getDMACTrigger() {
				// Only the exact lowercase "false" gives false. An absent attribute or any other
				// spelling gives true.
				return (!"false".equals(dmacTrigger));
			}

			/**
			 * Sets the value of the dmacTrigger property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDMACTrigger(String value) {
				this.dmacTrigger = value;
			}

			/**
			 * Gets the value of the no property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getNo() {
				return no;
			}

			/**
			 * Sets the value of the no property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setNo(String value) {
				this.no = value;
			}

		}

	}

}
