package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.RX64MCRC;

/**
 * CRC generator for RX71M, which has the CRC unit of RX64M: the 32-bit polynomials are masked and
 * the RX64M MSB-first tag value and templates are used. RX66TCRC extends it.
 */
public class RX71MCRC extends RX64MCRC {
}
