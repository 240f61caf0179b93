/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the I/O port (PORT) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PORT_H
#define PORT_H


/* Port direction register (PDR) */
#define _01_Pm0_MODE_OUTPUT              (0x01U)
#define _02_Pm1_MODE_OUTPUT              (0x02U)
#define _04_Pm2_MODE_OUTPUT              (0x04U)
#define _08_Pm3_MODE_OUTPUT              (0x08U)
#define _10_Pm4_MODE_OUTPUT              (0x10U)
#define _20_Pm5_MODE_OUTPUT              (0x20U)
#define _40_Pm6_MODE_OUTPUT              (0x40U)
#define _80_Pm7_MODE_OUTPUT              (0x80U)
#define _00_Pm0_MODE_INPUT               (0x00U)
#define _00_Pm1_MODE_INPUT               (0x00U)
#define _00_Pm2_MODE_INPUT               (0x00U)
#define _00_Pm3_MODE_INPUT               (0x00U)
#define _00_Pm4_MODE_INPUT               (0x00U)
#define _00_Pm5_MODE_INPUT               (0x00U)
#define _00_Pm6_MODE_INPUT               (0x00U)
#define _00_Pm7_MODE_INPUT               (0x00U)

/* Port output data register (PODR) */
#define _01_Pm0_OUTPUT_1                 (0x01U)
#define _02_Pm1_OUTPUT_1                 (0x02U)
#define _04_Pm2_OUTPUT_1                 (0x04U)
#define _08_Pm3_OUTPUT_1                 (0x08U)
#define _10_Pm4_OUTPUT_1                 (0x10U)
#define _20_Pm5_OUTPUT_1                 (0x20U)
#define _40_Pm6_OUTPUT_1                 (0x40U)
#define _80_Pm7_OUTPUT_1                 (0x80U)
#define _00_Pm0_OUTPUT_0                 (0x00U)
#define _00_Pm1_OUTPUT_0                 (0x00U)
#define _00_Pm2_OUTPUT_0                 (0x00U)
#define _00_Pm3_OUTPUT_0                 (0x00U)
#define _00_Pm4_OUTPUT_0                 (0x00U)
#define _00_Pm5_OUTPUT_0                 (0x00U)
#define _00_Pm6_OUTPUT_0                 (0x00U)
#define _00_Pm7_OUTPUT_0                 (0x00U)

/* Pull-up control register (PCR) */
#define _01_Pm0_PULLUP_ON                (0x01U)
#define _02_Pm1_PULLUP_ON                (0x02U)
#define _04_Pm2_PULLUP_ON                (0x04U)
#define _08_Pm3_PULLUP_ON                (0x08U)
#define _10_Pm4_PULLUP_ON                (0x10U)
#define _20_Pm5_PULLUP_ON                (0x20U)
#define _40_Pm6_PULLUP_ON                (0x40U)
#define _80_Pm7_PULLUP_ON                (0x80U)
#define _00_Pm0_PULLUP_OFF               (0x00U)
#define _00_Pm1_PULLUP_OFF               (0x00U)
#define _00_Pm2_PULLUP_OFF               (0x00U)
#define _00_Pm3_PULLUP_OFF               (0x00U)
#define _00_Pm4_PULLUP_OFF               (0x00U)
#define _00_Pm5_PULLUP_OFF               (0x00U)
#define _00_Pm6_PULLUP_OFF               (0x00U)
#define _00_Pm7_PULLUP_OFF               (0x00U)

/* Open drain control registers (ODR0 for pins 0 to 3, ODR1 for pins 4 to 7), two bits a pin */
#define _00_Pm0_CMOS_OUTPUT              (0x00U)
#define _00_Pm1_CMOS_OUTPUT              (0x00U)
#define _00_Pm2_CMOS_OUTPUT              (0x00U)
#define _00_Pm3_CMOS_OUTPUT              (0x00U)
#define _00_Pm4_CMOS_OUTPUT              (0x00U)
#define _00_Pm5_CMOS_OUTPUT              (0x00U)
#define _00_Pm6_CMOS_OUTPUT              (0x00U)
#define _00_Pm7_CMOS_OUTPUT              (0x00U)
#define _01_Pm0_NCH_OPEN_DRAIN           (0x01U)
#define _04_Pm1_NCH_OPEN_DRAIN           (0x04U)
#define _10_Pm2_NCH_OPEN_DRAIN           (0x10U)
#define _40_Pm3_NCH_OPEN_DRAIN           (0x40U)
#define _01_Pm4_NCH_OPEN_DRAIN           (0x01U)
#define _04_Pm5_NCH_OPEN_DRAIN           (0x04U)
#define _10_Pm6_NCH_OPEN_DRAIN           (0x10U)
#define _40_Pm7_NCH_OPEN_DRAIN           (0x40U)
#define _02_Pm0_PCH_OPEN_DRAIN           (0x02U)
#define _08_Pm1_PCH_OPEN_DRAIN           (0x08U)
#define _20_Pm2_PCH_OPEN_DRAIN           (0x20U)
#define _80_Pm3_PCH_OPEN_DRAIN           (0x80U)
#define _02_Pm4_PCH_OPEN_DRAIN           (0x02U)
#define _08_Pm5_PCH_OPEN_DRAIN           (0x08U)
#define _20_Pm6_PCH_OPEN_DRAIN           (0x20U)
#define _80_Pm7_PCH_OPEN_DRAIN           (0x80U)
#define _0C_Pm1_HIZ_OPEN_DRAIN           (0x0CU)

/* Drive capacity control register (DSCR) */
#define _01_Pm0_HIDRV_ON                 (0x01U)
#define _02_Pm1_HIDRV_ON                 (0x02U)
#define _04_Pm2_HIDRV_ON                 (0x04U)
#define _08_Pm3_HIDRV_ON                 (0x08U)
#define _10_Pm4_HIDRV_ON                 (0x10U)
#define _20_Pm5_HIDRV_ON                 (0x20U)
#define _40_Pm6_HIDRV_ON                 (0x40U)
#define _80_Pm7_HIDRV_ON                 (0x80U)
#define _00_Pm0_HIDRV_OFF                (0x00U)
#define _00_Pm1_HIDRV_OFF                (0x00U)
#define _00_Pm2_HIDRV_OFF                (0x00U)
#define _00_Pm3_HIDRV_OFF                (0x00U)
#define _00_Pm4_HIDRV_OFF                (0x00U)
#define _00_Pm5_HIDRV_OFF                (0x00U)
#define _00_Pm6_HIDRV_OFF                (0x00U)
#define _00_Pm7_HIDRV_OFF                (0x00U)

/* Port switching register (PSRB): port B or port C on a shared pin */
#define _00_PORT_PSEL1_PB1               (0x00U)
#define _02_PORT_PSEL1_PC2               (0x02U)

#endif
