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

/* Writes a write-protected clock controller register: the key, the value, its inverse, the value */
#define R_CGC_PROTECTED_WRITE(reg, value)   do { PROTCMD1 = _CGC_PROTCMD_KEY; (reg) = (value); \
                                                 (reg) = ~(value); (reg) = (value); } while (0)

void R_CGC_Create(void)
{
<#if CGC_MOSC_USED>
    /* Main oscillator ${CGC_MOSC_MHZ} MHz */
    MOSCC = _CGC_MOSC_SOURCE;
    MOSCST = _CGC_MOSC_STABILIZATION;
    MOSCSTPM = _CGC_MOSC_STOP_IN_STANDBY;
    R_CGC_PROTECTED_WRITE(MOSCE, 0x00000001UL);
    while (0UL == (MOSCS & 0x00000004UL))
    {
        /* Wait for the main oscillator to stabilize */
    }
</#if>
    ROSCSTPM = _CGC_HSIOSC_STOP_IN_STANDBY;
<#if CGC_SOSC_STAB>
    /* Sub oscillator */
    SOSCST = _CGC_SOSC_STABILIZATION;
    R_CGC_PROTECTED_WRITE(SOSCE, 0x00000001UL);
    while (0UL == (SOSCS & 0x00000004UL))
    {
        /* Wait for the sub oscillator to stabilize */
    }
</#if>
<#if CGC_PLL1_USED>
    /* PLL1 for the peripheral clocks (PPLLCLK) */
    R_CGC_PROTECTED_WRITE(CKSC_PLL1IS_CTL, _CGC_PLL1_SOURCE);
    PLL1C = _CGC_PLL1_CONTROL;
    R_CGC_PROTECTED_WRITE(PLL1E, 0x00000001UL);
    while (0UL == (PLL1S & 0x00000004UL))
    {
        /* Wait for PLL1 to lock */
    }
</#if>
<#if CGC_PLL0_DIV>
    /* PLL0 for the CPU clock (CPLLCLK), frequency modulation cycle ${CGC_PLL0_SSCG_CYCLE}, range ${CGC_PLL0_SSCG_RANGE} */
    R_CGC_PROTECTED_WRITE(CKSC_PLL0IS_CTL, _CGC_PLL0_SOURCE);
    PLL0C = _CGC_PLL0_CONTROL;
    R_CGC_PROTECTED_WRITE(PLL0E, 0x00000001UL);
    while (0UL == (PLL0S & 0x00000004UL))
    {
        /* Wait for PLL0 to lock */
    }
</#if>
    /* CPU clock: source and divider (CKDIVMD ${CGC_CKDIVMD}) */
    R_CGC_PROTECTED_WRITE(CKSC_CPUCLKD_CTL, _CGC_CPU_DIVIDER);
    R_CGC_PROTECTED_WRITE(CKSC_CPUCLKS_CTL, _CGC_CPU_SOURCE);
    while (CKSC_CPUCLKS_ACT != _CGC_CPU_SOURCE)
    {
        /* Wait for the CPU clock source to switch */
    }
    R_CGC_PROTECTED_WRITE(CKSC_PPLLCLKS_CTL, _CGC_PPLLCLK_SOURCE);
    /* Clock domains */
    R_CGC_PROTECTED_WRITE(CKSC_ATAUJS_CTL, _CGC_TAUJ_SOURCE);
<#if CGC_TAUJ_DIV>
    R_CGC_PROTECTED_WRITE(CKSC_ATAUJD_CTL, _CGC_TAUJ_DIVIDER);
</#if>
    R_CGC_PROTECTED_WRITE(CKSC_ARTCAS_CTL, _CGC_RTCA_SOURCE);
    R_CGC_PROTECTED_WRITE(CKSC_ARTCAD_CTL, _CGC_RTCA_DIVIDER);
    R_CGC_PROTECTED_WRITE(CKSC_AWDTAD_CTL, _CGC_WDTA_DIVIDER);
    R_CGC_PROTECTED_WRITE(CKSC_AADCAS_CTL, _CGC_ADCA0_SOURCE);
<#if CGC_ADCA0_DIV>
    R_CGC_PROTECTED_WRITE(CKSC_AADCAD_CTL, _CGC_ADCA0_DIVIDER);
</#if>
    R_CGC_PROTECTED_WRITE(CKSC_IADCAS_CTL, _CGC_ADCA1_SOURCE);
<#if CGC_ADCA1_DIV>
    R_CGC_PROTECTED_WRITE(CKSC_IADCAD_CTL, _CGC_ADCA1_DIVIDER);
</#if>
    R_CGC_PROTECTED_WRITE(CKSC_ILINS_CTL, _CGC_RLIN_SOURCE);
<#if CGC_RLIN_DIV>
    R_CGC_PROTECTED_WRITE(CKSC_ILIND_CTL, _CGC_RLIN_DIVIDER);
</#if>
    R_CGC_PROTECTED_WRITE(CKSC_ICANS_CTL, _CGC_CAN_SOURCE);
    R_CGC_PROTECTED_WRITE(CKSC_ICANOSCD_CTL, _CGC_CANOSC_DIVIDER);
    R_CGC_PROTECTED_WRITE(CKSC_ICSIS_CTL, _CGC_CSI_SOURCE);
    R_CGC_PROTECTED_WRITE(CKSC_IPERI1S_CTL, _CGC_PERI1_SOURCE);
    R_CGC_PROTECTED_WRITE(CKSC_IPERI2S_CTL, _CGC_PERI2_SOURCE);
    R_CGC_PROTECTED_WRITE(CKSC_IIICS_CTL, _CGC_IIC_SOURCE);
<#if CGC_FOUT_DIV>
    /* Clock output FOUT */
    R_CGC_PROTECTED_WRITE(CKSC_AFOUTS_CTL, _CGC_FOUT_SOURCE);
    FOUTDIV = _CGC_FOUT_DIVIDER;
</#if>

    R_CGC_Create_UserInit();
}
${}<#usercode "function"/>
