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

/* System clock source (SCKCR3.CKSEL): 0 LOCO, 1 HOCO, 2 main clock oscillator, 3 sub-clock oscillator, 4 PLL */
#define _CGC_CLOCK_SOURCE            (${BSP_CFG_CLOCK_SOURCE}U)
/* Dividers of the internal clocks (1, 2, 4 ... 64) */
#define _CGC_ICLK_DIV                (${BSP_CFG_ICK_DIV}U)
#define _CGC_PCLKB_DIV               (${BSP_CFG_PCKB_DIV}U)
#define _CGC_PCLKD_DIV               (${BSP_CFG_PCKD_DIV}U)
#define _CGC_FCLK_DIV                (${BSP_CFG_FCK_DIV}U)
<#if BSP_CFG_PCKA_DIV>
#define _CGC_PCLKA_DIV               (${BSP_CFG_PCKA_DIV}U)
</#if>
<#if BSP_CFG_PCKC_DIV>
#define _CGC_PCLKC_DIV               (${BSP_CFG_PCKC_DIV}U)
</#if>
<#if BSP_CFG_BCK_DIV>
#define _CGC_BCLK_DIV                (${BSP_CFG_BCK_DIV}U)
</#if>
/* Operation of the clock sources: 1 operating, 0 stopped */
#define _CGC_MAIN_CLOCK_OPERATION    (${BSP_CFG_MAIN_CLOCK_OPERATION}U)
#define _CGC_SUBCLOCK_OPERATION      (${BSP_CFG_SUBCLOCK_OPERATION}U)
#define _CGC_HOCO_OPERATION          (${BSP_CFG_HOCO_OPERATION}U)
#define _CGC_LOCO_OPERATION          (${BSP_CFG_LOCO_OPERATION}U)
#define _CGC_IWDT_CLOCK_OPERATION    (${BSP_CFG_IWDT_CLOCK_OPERATION}U)
/* Main clock: 0 resonator, 1 external clock input; frequency in Hz; oscillation wait in cycles */
#define _CGC_MAIN_CLOCK_SOURCE       (${BSP_CFG_MAIN_CLOCK_SOURCE}U)
#define _CGC_XTAL_HZ                 (${BSP_CFG_XTAL_HZ}UL)
<#if BSP_CFG_MOSC_WAIT_CYCLES>
#define _CGC_MOSC_WAIT_CYCLES        (${BSP_CFG_MOSC_WAIT_CYCLES}UL)
</#if>
/* PLL: input divider and multiplier<#if BSP_CFG_PLL_SRC>; source 0 main clock, 1 HOCO</#if> */
<#if BSP_CFG_PLL_SRC>
#define _CGC_PLL_SRC                 (${BSP_CFG_PLL_SRC}U)
</#if>
#define _CGC_PLL_DIV                 (${BSP_CFG_PLL_DIV}U)
#define _CGC_PLL_MUL                 (${BSP_CFG_PLL_MUL})
<#if BSP_CFG_LPT_CLOCK_SOURCE>
/* LPT clock source: 0 sub-clock, 1 IWDT-dedicated clock */
#define _CGC_LPT_CLOCK_SOURCE        (${BSP_CFG_LPT_CLOCK_SOURCE}U)
</#if>
<#if BSP_CFG_CLKOUT_OUTPUT>
/* CLKOUT: output 1 on, 0 off; source 0 LOCO, 1 HOCO, 2 main, 3 sub, 4 PLL; divider */
#define _CGC_CLKOUT_OUTPUT           (${BSP_CFG_CLKOUT_OUTPUT}U)
#define _CGC_CLKOUT_SOURCE           (${BSP_CFG_CLKOUT_SOURCE}U)
#define _CGC_CLKOUT_DIV              (${BSP_CFG_CLKOUT_DIV}U)
</#if>
/* Clock frequencies in MHz */
#define _CGC_ICLK_MHZ                (${CGC_ICLK_MHZ})
#define _CGC_PCLKB_MHZ               (${CGC_PCLKB_MHZ})
#define _CGC_PCLKD_MHZ               (${CGC_PCLKD_MHZ})
#define _CGC_FCLK_MHZ                (${CGC_FCLK_MHZ})

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
