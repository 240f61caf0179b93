/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Clock settings of the clock controller (Clocks page).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_cgc.h"
#include "r_cg_userdefine.h"
${}<#usercode "include"/>

void R_CGC_Create(void)
{
    /* Main oscillator ${CGC_MOSC_MHZ} MHz */
    MOSCC.UINT32 = _CGC_MOSC_SOURCE;
    MOSCSTPM.UINT32 = _CGC_MOSC_STOP_IN_STANDBY;
    MOSCE.UINT32 = 0x00000001UL;
    while (0UL == (MOSCS.UINT32 & 0x00000002UL))
    {
        /* Wait for the main oscillator to stabilize */
    }
<#if CGC_CLK_SRC == "1">
    /* PLL from the main oscillator */
    PLLSTPM.UINT32 = _CGC_PLL_STOP_IN_STANDBY;
    PLLE.UINT32 = 0x00000001UL;
    while (0UL == (PLLS.UINT32 & 0x00000002UL))
    {
        /* Wait for the PLL to lock */
    }
</#if>
<#if CGC_CKDIVMD == "3">
    /* CPU clock 400 MHz (PLL 800 MHz / 2) */
</#if>
<#if CGC_CKDIVMD == "2">
    /* CPU clock 320 MHz (PLL 640 MHz / 2) */
</#if>
<#if CGC_CKDIVMD == "0">
    /* CPU clock 240 MHz (PLL 480 MHz / 2) */
</#if>
    CKDIVMD.UINT32 = _CGC_CKDIVMD;
    /* System clock source */
    CKSC_CPUC.UINT32 = _CGC_SYSTEM_CLOCK_SOURCE;
    while (CKSC_CPUS.UINT32 != _CGC_SYSTEM_CLOCK_SOURCE)
    {
        /* Wait for the clock source to switch */
    }
    /* Peripheral clocks */
    CKSC_ATAUJC.UINT32 = _CGC_TAUJ_SOURCE;
    CKSC_ARTCAC.UINT32 = _CGC_RTCA_SOURCE;
    CKSC_ARTCAD.UINT32 = _CGC_RTCA_DIVIDER;
    CKSC_WDTC.UINT32 = _CGC_WDT_DIVIDER;
    CKSC_AWDTC.UINT32 = _CGC_WDTA_DIVIDER;
    CKSC_RCANC.UINT32 = _CGC_RCANOSC_DIVIDER;
    CKSC_ADCC.UINT32 = _CGC_ADC_DIVIDER;
    CKSC_AADCC.UINT32 = _CGC_ADCA_SOURCE;
    CKSC_AADCD.UINT32 = _CGC_ADCA_DIVIDER;
    CKSC_MSPIC.UINT32 = _CGC_MSPI_SOURCE;
    CKSC_RLINC.UINT32 = _CGC_RLIN_SOURCE;
<#if CGC_RLIN_DIV>
    CKSC_RLIND.UINT32 = _CGC_RLIN_DIVIDER;
</#if>
<#if CGC_FOUT0_SRC != "0">
    /* EXTCLK0O output */
    CKSC_EXTCLK0C.UINT32 = _CGC_EXTCLK0O_SOURCE;
    CKSC_EXTCLK0D.UINT32 = _CGC_EXTCLK0O_DIVIDER;
</#if>
<#if CGC_FOUT1_SRC != "0">
    /* EXTCLK1O output */
    CKSC_EXTCLK1C.UINT32 = _CGC_EXTCLK1O_SOURCE;
    CKSC_EXTCLK1D.UINT32 = _CGC_EXTCLK1O_DIVIDER;
</#if>

    R_CGC_Create_UserInit();
}
${}<#usercode "function"/>
