/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the D/A converter (DA) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef R16DA_H
#define R16DA_H

/* D/A control register (DACR): reserved bits 4-0 written as 1, analog output enable (DAOE0) */
#define _1F_DA_DACR_DEFAULT      (0x1FU)
#define _00_DA_DAOE0_DISABLE     (0x00U)
#define _40_DA_DAOE0_ENABLE      (0x40U)

/* D/A output pull-down control register (DAPDCR): DA0 output impedance while the output is off (DAPD0) */
#define _00_DA_DAPD0_HIZ         (0x00U)
#define _01_DA_DAPD0_PULLDOWN    (0x01U)

/* D/A A/D synchronous start control register (DAADSCR): synchronization with the 12-bit A/D converter (DAADST) */
#define _00_DA_DAADST_DISABLE    (0x00U)
#define _80_DA_DAADST_ENABLE     (0x80U)

/* D/A output amplifier control register (DAAMPCR): DA0 output amplifier (DAAMP0) */
#define _00_DA_DAAMP0_DISABLE    (0x00U)
#define _40_DA_DAAMP0_ENABLE     (0x40U)

#endif
