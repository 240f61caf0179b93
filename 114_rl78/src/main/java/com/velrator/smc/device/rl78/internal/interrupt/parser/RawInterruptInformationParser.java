package com.velrator.smc.device.rl78.internal.interrupt.parser;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds the root InterruptInformation element of an RL78 device: one Interrupt element per vector,
 * each holding the Function elements that request it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "InterruptInformation")
public class RawInterruptInformationParser {
	@XmlElement(name = "Interrupt")
	protected List<RawInterruptInformation> interrupt;

	/**
	 * Empty, never null, when the file has no Interrupt element.
	 */
	public List<RawInterruptInformation> getInterrupt() {
		if (interrupt == null) {
			interrupt = new LinkedList<>();
		}
		return this.interrupt;
	}

	/**
	 * One vector: its number (the id the code generators look it up by), its vector table address
	 * and, for an exception, the source code of its handler.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class RawInterruptInformation {
		@XmlElement(name = "Function")
		protected List<RawInterruptFunction> function;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "InterruptNumber")
		protected Short interruptNumber;
		@XmlAttribute(name = "VectorTableAddress")
		protected String vectorTableAddress;
		@XmlAttribute(name = "ExceptionSourceCode")
		protected String exceptionSourceCode;

		public List<RawInterruptFunction> getFunction() {
			if (function == null) {
				function = new LinkedList<>();
			}
			return this.function;
		}

		public String getId() {
			return id;
		}

		public Short getInterruptNumber() {
			return interruptNumber;
		}

		public String getVectorTableAddress() {
			return vectorTableAddress;
		}

		public String getExceptionSourceCode() {
			return exceptionSourceCode;
		}
	}

	/**
	 * One interrupt request source: its id (PERIPHERAL_NAME, as the components bind to it), its
	 * name, peripheral, type and trigger.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class RawInterruptFunction {
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "InterruptName")
		protected String interruptName;
		@XmlAttribute(name = "PeripheralName")
		protected String peripheralName;
		@XmlAttribute(name = "InterruptType")
		protected String interruptType;
		@XmlAttribute(name = "TriggerDescription")
		protected String triggerDescription;

		public String getId() {
			return id;
		}

		public String getInterruptName() {
			return interruptName;
		}

		public String getPeripheralName() {
			return peripheralName;
		}

		/**
		 * NORMAL unless the attribute names another type.
		 */
		public String getInterruptType() {
			return interruptType == null ? "NORMAL" : interruptType;
		}

		public String getTriggerDescription() {
			return triggerDescription;
		}
	}
}
