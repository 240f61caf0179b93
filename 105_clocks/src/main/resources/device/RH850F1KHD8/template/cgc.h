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

#ifndef CGC_H
#define CGC_H

/* Write protection command of the clock controller registers */
#define _CGC_PROTCMD_KEY                (0x000000A5UL)
<#if CGC_MOSC_USED>
/* Main oscillator (MainOSC): ${CGC_MOSC_MHZ} MHz, 0: resonator, 1: external clock: ${CGC_MOSC_SOURCE} */
#define _CGC_MOSC_FREQUENCY_MHZ         (${CGC_MOSC_MHZ}U)
#define _CGC_MOSC_SOURCE                (${CGC_MOSC_SOURCE}U)
#define _CGC_MOSC_STABILIZATION         (0x${CGC_MOSC_STAB}UL)
#define _CGC_MOSC_STOP_IN_STANDBY       (${CGC_MOSC_STOP}U)
</#if>
/* HS IntOSC stop in stand-by mode (1: stop, 0: continue) */
#define _CGC_HSIOSC_STOP_IN_STANDBY     (${CGC_HSIOSC_STOP}U)
<#if CGC_SOSC_STAB>
/* Sub oscillator (SubOSC) ${CGC_SOSC_HZ} Hz */
#define _CGC_SOSC_STABILIZATION         (0x${CGC_SOSC_STAB}UL)
</#if>
<#if CGC_PLL0_DIV>
/* PLL0 (CPLLCLK): input ${CGC_PLL0_SRC} (1: MainOSC, 2: HS IntOSC), output divided by ${CGC_PLL0_DIV} */
#define _CGC_PLL0_SOURCE                (${CGC_PLL0_SRC}U)
#define _CGC_PLL0_CONTROL               (0x${CGC_PLL0_DIVISION_RATIO}UL)
#define _CGC_PLL0_OUTPUT_DIVIDER        (${CGC_PLL0_DIV}U)
#define _CGC_PLL0_MODULATION_CYCLE      (${CGC_PLL0_SSCG_CYCLE}U)
#define _CGC_PLL0_MODULATION_RANGE      (${CGC_PLL0_SSCG_RANGE}U)
</#if>
<#if CGC_PLL1_USED>
/* PLL1 (PPLLCLK): input ${CGC_PLL1_SRC} (1: MainOSC, 2: HS IntOSC) */
#define _CGC_PLL1_SOURCE                (${CGC_PLL1_SRC}U)
#define _CGC_PLL1_CONTROL               (0x${CGC_PLL1_DIVISION_RATIO}UL)
</#if>
<#if CGC_PLL1_DIV>
/* PLL1 output to the CPU clock divided by ${CGC_PLL1_DIV} */
#define _CGC_PLL1_OUTPUT_DIVIDER        (${CGC_PLL1_DIV}U)
</#if>
/* CPU clock source (1: EMCLK, 2: MainOSC, 3: CPLLCLK, 4: PPLLCLK), divider and CKDIVMD */
#define _CGC_CPU_SOURCE                 (${CGC_CPU_SRC}U)
#define _CGC_CPU_DIVIDER                (${CGC_CPU_DIV}U)
#define _CGC_CKDIVMD                    (${CGC_CKDIVMD}U)
#define _CGC_EMCLK_SOURCE               (${CGC_EMCLK_SRC}U)
/* PPLLCLK source (1: EMCLK, 2: MainOSC, 3: PLL1) */
#define _CGC_PPLLCLK_SOURCE             (${CGC_PPLL_SRC}U)
/* Clock domains: source (0: disabled) and divider */
#define _CGC_TAUJ_SOURCE                (${CGC_TAUJ_SRC}U)
<#if CGC_TAUJ_DIV>
#define _CGC_TAUJ_DIVIDER               (${CGC_TAUJ_DIV}U)
</#if>
#define _CGC_RTCA_SOURCE                (${CGC_RTCA_SRC}U)
#define _CGC_RTCA_DIVIDER               (${CGC_RTCA_DIV}U)
#define _CGC_WDTA_DIVIDER               (${CGC_WDTA_DIV}U)
#define _CGC_ADCA0_SOURCE               (${CGC_ADCA0_SRC}U)
<#if CGC_ADCA0_DIV>
#define _CGC_ADCA0_DIVIDER              (${CGC_ADCA0_DIV}U)
</#if>
#define _CGC_ADCA1_SOURCE               (${CGC_ADCA1_SRC}U)
<#if CGC_ADCA1_DIV>
#define _CGC_ADCA1_DIVIDER              (${CGC_ADCA1_DIV}U)
</#if>
#define _CGC_RLIN_SOURCE                (${CGC_RLIN_SRC}U)
<#if CGC_RLIN_DIV>
#define _CGC_RLIN_DIVIDER               (${CGC_RLIN_DIV}U)
</#if>
#define _CGC_CAN_SOURCE                 (${CGC_CAN_SRC}U)
#define _CGC_CANOSC_DIVIDER             (${CGC_CANOSC_DIV}U)
#define _CGC_CSI_SOURCE                 (${CGC_CSI_SRC}U)
#define _CGC_PERI1_SOURCE               (${CGC_PERI1_SRC}U)
#define _CGC_PERI2_SOURCE               (${CGC_PERI2_SRC}U)
#define _CGC_IIC_SOURCE                 (${CGC_IIC_SRC}U)
/* Clock output FOUT (CSCXFOUT pin) */
<#if CGC_FOUT_SRC>
#define _CGC_FOUT_SOURCE                (${CGC_FOUT_SRC}U)
</#if>
<#if CGC_FOUT_DIV>
#define _CGC_FOUT_DIVIDER               (0x${CGC_FOUT_DIV}UL)
</#if>

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
