package com.velrator.smc.internal.service.device.pininformation.parser;

import com.velrator.smc.service.device.pininformation.PinFunctionIO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * XmlRootElement Pin Information JAXB start class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pin" })
@XmlRootElement(name = "PinInformation")
public class RawPinInformationParser {

	// required is schema metadata only, so dependence can still be null when the element is
	// absent; callers check for it.
	@XmlElement(name = "Dependence", required = true)
	protected RawPinInformationParser.Dependence dependence;
	// Repeated Pin elements, kept in document order after Dependence as given by propOrder.
	@XmlElement(name = "Pin")
	protected List<RawPinInformationParser.RawPinInformation> pin;

	/**
	 * Gets the value of the dependence property.
	 */
	public RawPinInformationParser.Dependence getDependence() {
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 */
	public void setDependence(RawPinInformationParser.Dependence value) {
		this.dependence = value;
	}

	/**
	 * Gets the value of the pin property.
	 */
	public List<RawPinInformationParser.RawPinInformation> getPin() {
		// Created lazily so callers get an empty list instead of null when no Pin element is
		// present.
		if (pin == null) {
			pin = new ArrayList<RawPinInformationParser.RawPinInformation>();
		}
		return this.pin;
	}

	/**
	 * XmlType Dependence.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Dependence {

		// Text content of the Dependence element. The key that chains resources is the Dependence
		// attribute, not this value.
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Dependence")
		protected String dependence;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getDependence() {
			return dependence;
		}

		public void setDependence(String value) {
			this.dependence = value;
		}
	}

	/**
	 * XmlType PinInformationPin.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "function" })
	public static class RawPinInformation {

		// One RawPinFunction for each Function child, in document order; see getFunction for the
		// empty case.
		@XmlElement(name = "Function")
		protected List<RawPinFunction> function;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "PinNumber")
		protected String pinNumber;

		/**
		 * Gets the value of the function property.
		 */
		public List<RawPinFunction> getFunction() {
			if (function == null) {
				function = new ArrayList<RawPinFunction>();
			}
			return this.function;
		}

		/**
		 * Gets the value of the id property.
		 */
		public String getId() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * Gets the value of the pinNumber property.
		 */
		public String getPinNumber() {
			return pinNumber;
		}

		/**
		 * Sets the value of the pinNumber property.
		 */
		public void setPinNumber(String value) {
			this.pinNumber = value;
		}

		/**
		 * XmlType PinInformationPinFunction.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "value" })
		public static class RawPinFunction {

			@XmlValue
			protected String value;
			@XmlAttribute(name = "Id")
			protected String id;
			@XmlAttribute(name = "FunctionName")
			protected String functionName;
			@XmlAttribute(name = "PinInputOutput")
			protected String pinInputOutput;
			@XmlAttribute(name = "Allocated")
			protected String allocated;
			@XmlAttribute(name = "Port")
			protected String port;
			@XmlAttribute(name = "Share")
			protected String share;

			/**
			 * Gets the value of the value property.
			 */
			public String getValue() {
				return value;
			}

			/**
			 * Sets the value of the value property.
			 */
			public void setValue(String value) {
				this.value = value;
			}

			/**
			 * Gets the value of the id property.
			 */
			public String getId() {
				return id;
			}

			/**
			 * Sets the value of the id property.
			 */
			public void setId(String value) {
				this.id = value;
			}

			/**
			 * Gets the value of the functionName property.
			 */
			public String getFunctionName() {
				return functionName;
			}

			/**
			 * Sets the value of the functionName property.
			 */
			public void setFunctionName(String value) {
				this.functionName = value;
			}

			/**
			 * Gets the value of the pinInputOutput property.
			 */
			private String getPinInputOutput() {
				return pinInputOutput;
			}

			public PinFunctionIO getPinIO() {
				// Maps the PinInputOutput attribute by exact, case-sensitive match: "-" to None,
				// "IO", "I", "O". Anything else, or a missing attribute, gives null.
				if ("-".equals(this.getPinInputOutput())) {
					return PinFunctionIO.None;
				} else if ("IO".equals(this.getPinInputOutput())) {
					return PinFunctionIO.IO;
				} else if ("I".equals(this.getPinInputOutput())) {
					return PinFunctionIO.I;
				} else if ("O".equals(this.getPinInputOutput())) {
					return PinFunctionIO.O;
				} else
					return null;
			}

			/**
			 * Sets the value of the pinInputOutput property.
			 */
			public void setPinInputOutput(String value) {
				this.pinInputOutput = value;
			}

			/**
			 * Gets the value of the allocated property.
			 */
			public boolean getAllocated() {
				// A missing attribute counts as allocated; only the exact text "false" gives
				// false.
				return !"false".equals(allocated);
			}

			/**
			 * Sets the value of the allocated property.
			 */
			public void setAllocated(String value) {
				this.allocated = value;
			}

			/**
			 * Gets the value of the port property.
			 */
			public boolean getPort() {
				// The opposite default to getAllocated: only the exact text "true" marks a port,
				// and a missing attribute gives false.
				return "true".equals(port);
			}

			/**
			 * Sets the value of the port property.
			 */
			public void setPort(String value) {
				this.port = value;
			}

			public String getShare() {
				// A missing Share attribute is stored as "", so splitting it in PinFunction never
				// meets null.
				if (share == null)
					share = "";
				return share;
			}

			public void setShare(String value) {
				this.share = value;
			}
		}
	}
}
