/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the low power consumption (LPC) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LPC_H
#define LPC_H

/* Operating power control register (OPCCR): operating power control mode (OPCM) */
#define _00_LPC_OPCM_HIGH                (0x00U)
#define _02_LPC_OPCM_MIDDLE              (0x02U)
#define _06_LPC_OPCM_LOW                 (0x06U)

/* Sleep mode return clock source switching register (RSTCKCR): RSTCKEN (bit 7) and RSTCKSEL */
#define _00_LPC_RSTCK_DISABLE            (0x00U)
#define _80_LPC_RSTCK_LOCO               (0x80U)
#define _81_LPC_RSTCK_HOCO               (0x81U)
#define _82_LPC_RSTCK_MAIN               (0x82U)

#endif
