/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the CGC (clock generator).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CGC_H
#define CGC_H

/* Operation of the clock sources: 1 operating, 0 stopped */
#define _CGC_HOCO_OPERATION          (${BSP_CFG_HOCO_OPERATION}U)
#define _CGC_MOCO_OPERATION          (${BSP_CFG_MOCO_OPERATION}U)
#define _CGC_HISYSCLK_OPERATION      (${BSP_CFG_HISYSCLK_OPERATION}U)
#define _CGC_SUBCLK_OPERATION        (${BSP_CFG_SUBCLK_OPERATION}U)
/* High-speed system clock: 0 X1 oscillation, 1 external clock input; subsystem clock: 0 XT1 oscillation, 1 external clock input */
#define _CGC_HISYSCLK_SOURCE         (${BSP_CFG_HISYSCLK_SOURCE}U)
#define _CGC_SUBCLK_SOURCE           (${BSP_CFG_SUBCLK_SOURCE}U)
/* XT1 oscillator mode: 0 low power, 1 normal, 2 ultra-low power */
#define _CGC_XT1_OSCMODE             (${BSP_CFG_XT1_OSCMODE}U)
/* HOCO start-up after reset: 0 normal, 1 high-speed */
#define _CGC_HOCO_STARTUP            (${BSP_CFG_HOCO_STARTUP}U)
/* Clock selection: fOCO 0 fIH / 1 fIM, fMAIN 0 fOCO / 1 fMX, fSUB 0 fSX / 1 fIL, fCLK 0 fMAIN / 1 fSUB */
#define _CGC_OCO_SOURCE              (${BSP_CFG_OCO_SOURCE}U)
#define _CGC_MAINCLK_SOURCE          (${BSP_CFG_MAINCLK_SOURCE}U)
#define _CGC_SUBSYSCLK_SOURCE        (${BSP_CFG_SUBSYSCLK_SOURCE}U)
#define _CGC_FCLK_SOURCE             (${BSP_CFG_FCLK_SOURCE}U)
<#if BSP_CFG_PLL_OPERATION>
/* fHOCO = fIH x divider; PLL: 1 operating, 0 stopped; source 0 fIH, 1 fMX; timer clock 0 fHOCO, 1 fPLL, 2 fCLK */
#define _CGC_HOCO_DIVIDE             (${BSP_CFG_HOCO_DIVIDE}U)
#define _CGC_PLL_OPERATION           (${BSP_CFG_PLL_OPERATION}U)
#define _CGC_PLL_SOURCE              (${BSP_CFG_PLL_SOURCE}U)
#define _CGC_PLL_DIVIDE              (${BSP_CFG_PLL_DIVIDE}U)
#define _CGC_TIMER_CLOCK_SOURCE      (${BSP_CFG_TIMER_CLOCK_SOURCE}U)
</#if>

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
