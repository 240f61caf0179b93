/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Clock settings of the CGC (clock generation circuit).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_cgc.h"
#include "r_cg_userdefine.h"
${}<#usercode "include"/>

void R_CGC_Create(void)
{
    /* Clock sources (1: operating, 0: stopped): HOCO ${BSP_CFG_HOCO_OPERATION}, MOCO ${BSP_CFG_MOCO_OPERATION}, main clock ${BSP_CFG_MAIN_CLOCK_OPERATION}, sub-clock ${BSP_CFG_SUBCLOCK_OPERATION} */
    /* System clock: source ${BSP_CFG_CLOCK_SOURCE} (0: HOCO, 1: MOCO, 2: LOCO, 3: main clock, 4: sub-clock), ICLK ${ICLK} MHz (divided by ${BSP_CFG_ICLK_DIV}), PCLKB ${PCLKB} MHz (divided by ${BSP_CFG_PCLKB_DIV}) */
    /* Low-speed clock of TML32, UARTA and REMC: ${BSP_CFG_LCLK_SOURCE} (0: LOCO, 1: sub-clock) */
    R_CGC_Create_UserInit();
}
