/*
 * Binds one InterruptInformation XML document into an object tree through JAXB field access. The
 * root holds a Dependence element, then Interrupt elements and top-level Function elements, in
 * that order. Each Interrupt carries its own Function children plus its Id, number, vector table
 * address and priority register attributes, and every Function keeps its attributes as raw
 * strings. Unmarshalling writes the fields directly, so parsing never calls the setters. The list
 * getters create an empty list when none was read, and four function getters turn raw attribute
 * text into booleans or a default.
 */
package com.velrator.smc.device.rx.internal.rx600.interrupt.parser;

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
 * Element order expected under the root; JAXB also follows it when marshalling the tree.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "interrupt",
    "function"
})
@XmlRootElement(name = "InterruptInformation")
public class RawInterruptInformationParser {

    // Marked required, but a document without it still leaves this field null, which
    // InterruptParser checks for.
    @XmlElement(name = "Dependence", required = true)
    protected RawInterruptInformationParser.Dependence dependence;
    @XmlElement(name = "Interrupt")
	protected List<RawInterruptInformationParser.RawInterruptInformation> interrupt;
    // Function elements placed directly under the root rather than inside an Interrupt; they share
    // the nested element type.
    @XmlElement(name = "Function")
	protected List<RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction> function;

    public RawInterruptInformationParser.Dependence getDependence() {
        return dependence;
    }

    public void setDependence(RawInterruptInformationParser.Dependence value) {
        this.dependence = value;
    }

    // Creates and keeps an empty list when the document had no Interrupt elements, so the result
    // is never null and additions made through it stay in this object.
    public List<RawInterruptInformationParser.RawInterruptInformation> getInterrupt() {
        if (interrupt == null) {
            interrupt = new LinkedList<RawInterruptInformationParser.RawInterruptInformation>();
        }
        return this.interrupt;
    }

    // Same lazy empty-list rule, for the top-level Function elements.
    public List<RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction> getFunction() {
		if (function == null) {
			function = new LinkedList<RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction>();
		}
		return function;
	}

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Dependence {

        // Text content of the Dependence element.
        @XmlValue
        protected String value;
        // Key of another resource, which InterruptParser looks up and parses after this one; it is
        // read through getDependence, whose name differs from the setter's.
        @XmlAttribute(name = "Dependence")
        protected String dependencefilename;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDependence() {
            return dependencefilename;
        }

        public void setDependencefilename(String value) {
            this.dependencefilename = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "function"
    })
	public static class RawInterruptInformation {

		@XmlElement(name = "Function", required = true)
		protected List<RawInterruptFunction> function;
		@XmlAttribute(name = "Id")
		protected String id;
		// JAXB parses this attribute into a Short, so it must be a number within the short range;
		// when the attribute is absent the field and getInterruptNumber stay null.
		@XmlAttribute(name = "InterruptNumber")
		protected Short interruptNumber;
		@XmlAttribute(name = "VectorTableAddress")
		protected String vectorTableAddress;
		@XmlAttribute(name = "PriorityRegister")
		protected String priorityRegister;

		// Same lazy empty-list rule as the root's lists.
		public List<RawInterruptFunction> getFunction() {
			if (function == null) {
				function = new LinkedList<RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction>();
			}
			return this.function;
		}
		
		public void setFunction(List<RawInterruptFunction> value) {
			this.function = value;
		}

		public String getId() {
			return id;
		}

		public void setId(String value) {
			this.id = value;
		}

		public Short getInterruptNumber() {
			return interruptNumber;
		}

		public void setInterruptNumber(Short value) {
			this.interruptNumber = value;
		}

		public String getVectorTableAddress() {
			return vectorTableAddress;
		}

		public void setVectorTableAddress(String value) {
			this.vectorTableAddress = value;
		}

		public String getPriorityRegister() {
			return priorityRegister;
		}
		
		public void setPriorityRegister(String value) {
			this.priorityRegister = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
				"value"
		})
		public static class RawInterruptFunction {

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
			@XmlAttribute(name = "Allocated")
			protected String allocated;
			@XmlAttribute(name = "Share")
			protected String share;
			@XmlAttribute(name = "PeripheralName")
			protected String peripheralName;
			@XmlAttribute(name = "DTCTrigger")
			protected String dtcTrigger;
			@XmlAttribute(name = "DMACTrigger")
			protected String dmacTrigger;
			@XmlAttribute(name = "Source")
			protected String source;
			@XmlAttribute(name = "No")
			protected String no;
			@XmlAttribute(name = "GroupInterruptNumber")
			protected String groupInterruptNumber;
			@XmlAttribute(name = "Group")
			protected String group;

			public String getGroup() {
				return group;
			}

			public void setGroup(String value) {
				this.group = value;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getId() {
				return id;
			}

			public void setId(String value) {
				this.id = value;
			}

			public String getInterruptName() {
				return interruptName;
			}

			public void setInterruptName(String value) {
				this.interruptName = value;
			}

			public String getInterruptType() {
				return interruptType;
			}

			public void setInterruptType(String value) {
				this.interruptType = value;
			}

			public String getTriggerDescription() {
				return triggerDescription;
			}

			public void setTriggerDescription(String value) {
				this.triggerDescription = value;
			}

			// Any value other than the exact lowercase text false counts as true, including a
			// missing attribute: Allocated="false" gives false, while no attribute or "FALSE"
			// gives true.
			public boolean getAllocated() {
				return !"false".equals(allocated);
			}

			public void setAllocated(String value) {
				this.allocated = value;
			}

			public String getShare() {
				// A missing Share attribute becomes an empty string, stored back so later calls
				// return that same value.
				if (share == null) {
					share = "";
				}
				return share;
			}
			
			public void setShare(String value) {
				this.share = value;
			}

			public String getPeripheralName() {
				return peripheralName;
			}

			public void setPeripheralName(String value) {
				this.peripheralName = value;
			}

			// Same rule as getAllocated: only the exact text false yields false, and absence
			// yields true.
			public boolean getDTCTrigger() {
				return !"false".equals(dtcTrigger);
			}

			public void setDTCTrigger(String value) {
				this.dtcTrigger = value;
			}

			// Same rule, for the DMACTrigger attribute.
			public boolean getDMACTrigger() {
				return !"false".equals(dmacTrigger);
			}

			public void setDMACTrigger(String value) {
				this.dmacTrigger = value;
			}

			public String getSource() {
				return source;
			}

			public void setSource(String value) {
				this.source = value;
			}

			public String getNo() {
				return no;
			}

			public void setNo(String value) {
				this.no = value;
			}

			// Returns the raw GroupInterruptNumber text, or null when absent; this class has no
			// setter for it.
			public String getGroupInterruptNumber() {
				return groupInterruptNumber;
			}
		}
	}
}
