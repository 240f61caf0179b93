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

#ifndef DA_H
#define DA_H

/* D/A control register (DACR): reserved bits 4-0 written as 1, analog output enables (DAOE0, DAOE1) */
#define _1F_DA_DACR_DEFAULT      (0x1FU)
#define _00_DA_DAOE0_DISABLE     (0x00U)
#define _40_DA_DAOE0_ENABLE      (0x40U)
#define _00_DA_DAOE1_DISABLE     (0x00U)
#define _80_DA_DAOE1_ENABLE      (0x80U)

/* DADRm format select register (DADPR): data placement (DPSEL) */
#define _00_DA_DPSEL_RIGHT       (0x00U)
#define _80_DA_DPSEL_LEFT        (0x80U)

/* D/A A/D synchronous start control register (DAADSCR): synchronization with the 12-bit A/D converter (DAADST) */
#define _00_DA_DAADST_DISABLE    (0x00U)
#define _80_DA_DAADST_ENABLE     (0x80U)

#endif
