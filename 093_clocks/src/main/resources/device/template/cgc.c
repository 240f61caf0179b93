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
<#if BSP_CFG_MAIN_CLOCK_OPERATION == "1">
    /* Main clock oscillator ${CGC_MAIN_MHZ} MHz (0: resonator, 1: external clock input: ${BSP_CFG_MAIN_CLOCK_SOURCE}) */
    SYSTEM.MOFCR.BIT.MOSEL = ${BSP_CFG_MAIN_CLOCK_SOURCE}U;
<#if BSP_CFG_MOSC_WAIT_CYCLES>
    /* Oscillation stabilization wait: ${BSP_CFG_MOSC_WAIT_CYCLES} cycles */
</#if>
    SYSTEM.MOSCCR.BIT.MOSTP = 0U;
    while (0U == SYSTEM.OSCOVFSR.BIT.MOOVF)
    {
        /* Wait for the main clock oscillator to stabilize */
    }
</#if>
<#if BSP_CFG_SUBCLOCK_OPERATION == "1">
    /* Sub-clock oscillator 32.768 kHz */
    SYSTEM.SOSCCR.BIT.SOSTP = 0U;
</#if>
<#if BSP_CFG_HOCO_OPERATION == "1">
    /* HOCO ${BSP_CFG_HOCO_FREQUENCY} MHz */
    SYSTEM.HOCOCR.BIT.HCSTP = 0U;
    while (0U == SYSTEM.OSCOVFSR.BIT.HCOVF)
    {
        /* Wait for the HOCO to stabilize */
    }
</#if>
<#if BSP_CFG_IWDT_CLOCK_OPERATION == "1">
    /* IWDT-dedicated low-speed clock */
    SYSTEM.ILOCOCR.BIT.ILCSTP = 0U;
</#if>
<#if BSP_CFG_CLOCK_SOURCE == "4">
    /* PLL: input divided by ${BSP_CFG_PLL_DIV}, multiplied by ${BSP_CFG_PLL_MUL} */
    SYSTEM.PLLCR.WORD = (uint16_t) ((${CGC_STC}U << 8U) | ${CGC_PLIDIV}U);
<#if BSP_CFG_PLL_SRC>
    SYSTEM.PLLCR.BIT.PLLSRCSEL = ${BSP_CFG_PLL_SRC}U;
</#if>
    SYSTEM.PLLCR2.BIT.PLLEN = 0U;
    while (0U == SYSTEM.OSCOVFSR.BIT.PLOVF)
    {
        /* Wait for the PLL to stabilize */
    }
</#if>
    /* Dividers: ICLK ${CGC_ICLK_MHZ} MHz (x1/${BSP_CFG_ICK_DIV}), PCLKB ${CGC_PCLKB_MHZ} MHz (x1/${BSP_CFG_PCKB_DIV}), PCLKD ${CGC_PCLKD_MHZ} MHz (x1/${BSP_CFG_PCKD_DIV}), FCLK ${CGC_FCLK_MHZ} MHz (x1/${BSP_CFG_FCK_DIV}) */
    SYSTEM.SCKCR.BIT.FCK = ${CGC_FCK}U;
    SYSTEM.SCKCR.BIT.ICK = ${CGC_ICK}U;
    SYSTEM.SCKCR.BIT.PCKB = ${CGC_PCKB}U;
    SYSTEM.SCKCR.BIT.PCKD = ${CGC_PCKD}U;
<#if CGC_PCKA>
    /* PCLKA ${CGC_PCLKA_MHZ} MHz (x1/${BSP_CFG_PCKA_DIV}) */
    SYSTEM.SCKCR.BIT.PCKA = ${CGC_PCKA}U;
</#if>
<#if CGC_PCKC>
    /* PCLKC ${CGC_PCLKC_MHZ} MHz (x1/${BSP_CFG_PCKC_DIV}) */
    SYSTEM.SCKCR.BIT.PCKC = ${CGC_PCKC}U;
</#if>
<#if CGC_BCK>
    /* BCLK ${CGC_BCLK_MHZ} MHz (x1/${BSP_CFG_BCK_DIV}) */
    SYSTEM.SCKCR.BIT.BCK = ${CGC_BCK}U;
</#if>
    /* System clock source ${BSP_CFG_CLOCK_SOURCE} (0: LOCO, 1: HOCO, 2: main, 3: sub, 4: PLL), ${CGC_SYSCLK_MHZ} MHz */
    SYSTEM.SCKCR3.BIT.CKSEL = ${BSP_CFG_CLOCK_SOURCE}U;
<#if BSP_CFG_LOCO_OPERATION == "0">
    /* LOCO stopped */
    SYSTEM.LOCOCR.BIT.LCSTP = 1U;
</#if>
<#if BSP_CFG_CLKOUT_OUTPUT == "1">
    /* CLKOUT: source ${BSP_CFG_CLKOUT_SOURCE} (0: LOCO, 1: HOCO, 2: main, 3: sub, 4: PLL), divided by ${BSP_CFG_CLKOUT_DIV} */
    SYSTEM.CKOCR.BIT.CKOSEL = ${BSP_CFG_CLKOUT_SOURCE}U;
    SYSTEM.CKOCR.BIT.CKODIV = ${CGC_CKODIV}U;
    SYSTEM.CKOCR.BIT.CKOSTP = 0U;
</#if>
    R_CGC_Create_UserInit();
}
