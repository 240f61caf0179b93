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
<#if CGC_SYSC_SRC == "1">
    /* PLL (CLK_SYSC) from the main oscillator */
    PLLSTPM.UINT32 = _CGC_PLL_STOP_IN_STANDBY;
    PLLE.UINT32 = 0x00000001UL;
    while (0UL == (PLLS.UINT32 & 0x00000002UL))
    {
        /* Wait for the PLL to lock */
    }
</#if>
<#if CGC_SYSS_SRC == "1">
    /* SSCG (CLK_SYSS) from the main oscillator: CPU clock ${CGC_CPU_MHZ} MHz */
    SSCGC.UINT32 = _CGC_SSCG_MODULATION;
    SSCGE.UINT32 = 0x00000001UL;
    while (0UL == (SSCGS.UINT32 & 0x00000002UL))
    {
        /* Wait for the SSCG to lock */
    }
</#if>
    /* System clock sources (1: PLL/SSCG, 0: CLK_IOSC) */
    CKSC_SYSCC.UINT32 = _CGC_SYSC_SOURCE;
    CKSC_SYSSC.UINT32 = _CGC_SYSS_SOURCE;
    while (CKSC_SYSSS.UINT32 != _CGC_SYSS_SOURCE)
    {
        /* Wait for the clock source to switch */
    }
    /* Peripheral clocks */
    CKSC_MSPIC.UINT32 = _CGC_MSPI_SOURCE;
    CKSC_RLINC.UINT32 = _CGC_RLIN3_SOURCE;
<#if CGC_RLIN3_SRC == "1">
    CKSC_RLIND.UINT32 = _CGC_RLIN3_MOSC_DIVIDER;
</#if>
    CKSC_RLIN23C.UINT32 = _CGC_RLIN3CH23_SOURCE;
<#if CGC_RLIN3CH23_SRC == "1">
    CKSC_RLIN23D.UINT32 = _CGC_RLIN3CH23_MOSC_DIVIDER;
</#if>
    CKSC_GTMC.UINT32 = _CGC_GTM_SOURCE;
    CKSC_WDTC.UINT32 = _CGC_WDTB_DIVIDER;
    CKSC_CANFDC.UINT32 = _CGC_CANFDC_SOURCE;
    CKSC_CANXINC.UINT32 = _CGC_CANFDXIN_SOURCE;
<#if CGC_EXTCLK0O_USED == "1">
    /* EXTCLK0O output */
    CKSC_EXTCLK0C.UINT32 = _CGC_EXTCLK0O_SOURCE;
    CKSC_EXTCLK0D.UINT32 = _CGC_EXTCLK0O_DIVIDER;
</#if>
<#if CGC_EXTCLK1O_USED == "1">
    /* EXTCLK1O output */
    CKSC_EXTCLK1C.UINT32 = _CGC_EXTCLK1O_SOURCE;
    CKSC_EXTCLK1D.UINT32 = _CGC_EXTCLK1O_DIVIDER;
</#if>

    R_CGC_Create_UserInit();
}
${}<#usercode "function"/>
