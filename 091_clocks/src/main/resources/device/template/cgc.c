/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Clock settings of the CGC (clock generator).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_cgc.h"
#include "r_cg_userdefine.h"
${}<#usercode "include"/>

void R_CGC_Create(void)
{
    /* Clock sources (1: operating, 0: stopped): HOCO ${BSP_CFG_HOCO_OPERATION} (fIH ${BSP_CFG_HOCO_FREQUENCY} MHz), MOCO ${BSP_CFG_MOCO_OPERATION} (fIM ${BSP_CFG_MOCO_FREQUENCY} MHz), X1/EXCLK ${BSP_CFG_HISYSCLK_OPERATION}, XT1/EXCLKS ${BSP_CFG_SUBCLK_OPERATION} */
    /* fOCO source ${BSP_CFG_OCO_SOURCE} (0: fIH, 1: fIM), fMAIN source ${BSP_CFG_MAINCLK_SOURCE} (0: fOCO, 1: fMX), fSUB source ${BSP_CFG_SUBSYSCLK_SOURCE} (0: fSX, 1: fIL), fCLK source ${BSP_CFG_FCLK_SOURCE} (0: fMAIN, 1: fSUB) */
    /* System clock: fMAIN ${fMAIN} MHz, fCLK ${fCLK} MHz */
<#if BSP_CFG_PLL_OPERATION>
    /* PLL ${BSP_CFG_PLL_OPERATION} (source ${BSP_CFG_PLL_SOURCE}: 0 fIH, 1 fMX; input divided by ${BSP_CFG_PLL_DIVIDE}; ${BSP_CFG_PLL_FREQUENCY} MHz), fHOCO = fIH x ${BSP_CFG_HOCO_DIVIDE}, timer clock source ${BSP_CFG_TIMER_CLOCK_SOURCE} (0: fHOCO, 1: fPLL, 2: fCLK) */
</#if>
    R_CGC_Create_UserInit();
}
