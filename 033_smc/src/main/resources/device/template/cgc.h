/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the CGC (clock generation circuit).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CGC_H
#define CGC_H

/* Operation of the clock sources: 1 operating, 0 stopped */
#define _CGC_HOCO_OPERATION          (${BSP_CFG_HOCO_OPERATION}U)
#define _CGC_MOCO_OPERATION          (${BSP_CFG_MOCO_OPERATION}U)
#define _CGC_MAIN_CLOCK_OPERATION    (${BSP_CFG_MAIN_CLOCK_OPERATION}U)
#define _CGC_SUBCLOCK_OPERATION      (${BSP_CFG_SUBCLOCK_OPERATION}U)
/* System clock source: 0 HOCO, 1 MOCO, 2 LOCO, 3 main clock (external clock input), 4 sub-clock */
#define _CGC_CLOCK_SOURCE            (${BSP_CFG_CLOCK_SOURCE}U)
#define _CGC_ICLK_DIVIDER            (${BSP_CFG_ICLK_DIV}U)
#define _CGC_PCLKB_DIVIDER           (${BSP_CFG_PCLKB_DIV}U)
/* Low-speed clock of TML32, UARTA and REMC: 0 LOCO, 1 sub-clock */
#define _CGC_LCLK_SOURCE             (${BSP_CFG_LCLK_SOURCE}U)

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
