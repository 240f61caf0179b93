package com.velrator.smc.device.rh850.internal.interrupt.parser;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds the root InterruptInformation element of an RH850 device: one Interrupt element per EIINT
 * channel (per PE for the channels that each PE has of its own), each holding the Function
 * elements that request it.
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
	 * One channel: its id (the channel number, or number_PE for a channel of one PE, as the code
	 * generators look it up), its number, the exception source code of its handler and the PEs it
	 * can be bound to with their mode (Multi: each PE may take it, Single: one PE of them).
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
		@XmlAttribute(name = "CPUSupport")
		protected String cpuSupport;
		@XmlAttribute(name = "SupportFunction")
		protected String supportFunction;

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

		public String getCPUSupport() {
			return cpuSupport;
		}

		public String getSupportFunction() {
			return supportFunction;
		}
	}

	/**
	 * One interrupt request source: its id (PERIPHERAL_NAME, as the components bind to it), its
	 * name, peripheral, trigger and DMA/DTC trigger flags.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class RawInterruptFunction {
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "InterruptName")
		protected String interruptName;
		@XmlAttribute(name = "PeripheralName")
		protected String peripheralName;
		@XmlAttribute(name = "No")
		protected String no;
		@XmlAttribute(name = "TriggerDescription")
		protected String triggerDescription;
		@XmlAttribute(name = "DTCTrigger")
		protected String dtcTrigger;
		@XmlAttribute(name = "DMACTrigger")
		protected String dmacTrigger;

		public String getId() {
			return id;
		}

		public String getInterruptName() {
			return interruptName;
		}

		public String getPeripheralName() {
			return peripheralName;
		}

		public String getNo() {
			return no;
		}

		public String getTriggerDescription() {
			return triggerDescription;
		}

		/**
		 * True only for the text "true".
		 */
		public boolean getDTCTrigger() {
			return "true".equals(dtcTrigger);
		}

		public boolean getDMACTrigger() {
			return "true".equals(dmacTrigger);
		}
	}
}
