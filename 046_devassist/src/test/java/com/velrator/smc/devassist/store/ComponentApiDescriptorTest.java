/*
 * Parses the RISC-V API descriptor resource and checks that the UART descriptor builds its
 * function lists from a configuration name and an allocator id.
 */
package com.velrator.smc.devassist.store;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.devassist.api.ISMCApiFunction;
import com.velrator.smc.devassist.api.ISMCComponentApi;
import com.velrator.smc.devassist.store.parser.DevAssistApiSAXParser;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The RISC-V descriptors that the developer assistance view reads: the UART component's API is chosen by the
 * configuration's allocator and names the configuration's functions.
 */
class ComponentApiDescriptorTest {

	/**
	 * Component id; allocator ids are this id plus a suffix such as ".uart2" or ".uarta0".
	 */
	private static final String UART = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart";

	@Test
	void uartApiFollowsAllocatorAndConfigurationName() {
		Map<String, IComponentApiDescriptor> descriptors = new DevAssistApiSAXParser().parseComponentApiDescriptors(
				getClass().getResourceAsStream("/resources/dev_assist_component_api_riscv.xml"));
		IComponentApiDescriptor uart = descriptors.get(UART);

		ISMCComponentApi sau = uart.createComponentApi("Config_UART2", UART + ".uart2");
		List<ISMCApiFunction> functions = sau.getFunctions();
		// Index 3 is the fourth function in descriptor order; "Config_UART2" is inserted into both
		// its display text and its code template.
		assertEquals("R_Config_UART2_Serial_Send()", functions.get(3).getDisplay());
		assertEquals("R_Config_UART2_Serial_Send(tx_buf, tx_num);", functions.get(3).getTemplates().get(0).getContent());

		assertEquals("R_Config_UARTA0_Send()", uart.createComponentApi("Config_UARTA0", UART + ".uarta0").getFunctions()
				.get(3).getDisplay());
		// The manual page also depends on the allocator id.
		assertEquals("uarta.htm", uart.getAPIManualFile(UART + ".uarta0"));
	}
}
