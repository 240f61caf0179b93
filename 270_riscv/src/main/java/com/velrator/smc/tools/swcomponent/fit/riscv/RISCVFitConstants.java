/*
 * Holds the SIS module type string and a fixed notice about downloading RISC-V SIS modules.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv;

public class RISCVFitConstants {

	public static final String TYPE_SIS = "SIS";

	public static final String message = "RISC-V MCU Software Integration System(SIS) modules for toolchain cannot be directly downloaded by Smart Configurator. ";

}
