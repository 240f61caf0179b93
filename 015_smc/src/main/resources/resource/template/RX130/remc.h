/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef REMC_REGISTER_BITS
#define REMC_REGISTER_BITS
/* Function select register 0 (REMCON0): input inversion, digital filter, filter clock and match count, error capture */
#define _00_REMC_INPUT_NORMAL              (0x00U)
#define _02_REMC_INPUT_INVERTED            (0x02U)
#define _00_REMC_FILTER_CLOCK_COUNT        (0x00U)
#define _04_REMC_FILTER_CLOCK_REMILCLK     (0x04U)
#define _00_REMC_FILTER_DISABLE            (0x00U)
#define _08_REMC_FILTER_ENABLE             (0x08U)
#define _00_REMC_FILTER_MATCH_3            (0x00U)
#define _10_REMC_FILTER_MATCH_2            (0x10U)
#define _00_REMC_ERROR_NOT_CAPTURE         (0x00U)
#define _20_REMC_ERROR_CAPTURE             (0x20U)
/* Function select register 1 (REMCON1): receive mode and count source */
#define _00_REMC_MODE_PATTERN_A            (0x00U)
#define _01_REMC_MODE_PATTERN_B            (0x01U)
#define _02_REMC_MODE_PATTERN_C            (0x02U)
#define _00_REMC_CLOCK_REMILCLK            (0x00U)
#define _10_REMC_CLOCK_TMR                 (0x10U)
#define _20_REMC_CLOCK_REMSCLK             (0x20U)
#define _30_REMC_CLOCK_REMHCLK512          (0x30U)
#define _40_REMC_CLOCK_PCLKB64             (0x40U)
#define _50_REMC_CLOCK_PCLKB512            (0x50U)
/* Interrupt control register (REMINT) */
#define _00_REMC_CPINT_DISABLE             (0x00U)
#define _01_REMC_CPINT_ENABLE              (0x01U)
#define _00_REMC_REINT_DISABLE             (0x00U)
#define _02_REMC_REINT_ENABLE              (0x02U)
#define _00_REMC_DRINT_DISABLE             (0x00U)
#define _04_REMC_DRINT_ENABLE              (0x04U)
#define _00_REMC_BFINT_DISABLE             (0x00U)
#define _08_REMC_BFINT_ENABLE              (0x08U)
#define _00_REMC_HDINT_DISABLE             (0x00U)
#define _10_REMC_HDINT_ENABLE              (0x10U)
#define _00_REMC_DINT_DISABLE              (0x00U)
#define _20_REMC_DINT_ENABLE               (0x20U)
#define _00_REMC_SDINT_DISABLE             (0x00U)
#define _40_REMC_SDINT_ENABLE              (0x40U)
#endif

/* Pattern end width, header, data 0, data 1 and special data pattern widths (in counts) and compare value */
#define ${ConfigurationName}_REMPE_VALUE     (0x${REMPE_VALUE}U)
#define ${ConfigurationName}_HDPMIN_VALUE    (${}<#if HEADER_PATTERN == "Enable">0x${HDPMIN_VALUE}U<#else/>0x0000U</#if>)
#define ${ConfigurationName}_HDPMAX_VALUE    (${}<#if HEADER_PATTERN == "Enable">0x${HDPMAX_VALUE}U<#else/>0x0000U</#if>)
#define ${ConfigurationName}_D0PMIN_VALUE    (${}<#if DATA0_PATTERN == "Enable">0x${D0PMIN_VALUE}U<#else/>0x00U</#if>)
#define ${ConfigurationName}_D0PMAX_VALUE    (${}<#if DATA0_PATTERN == "Enable">0x${D0PMAX_VALUE}U<#else/>0x00U</#if>)
#define ${ConfigurationName}_D1PMIN_VALUE    (${}<#if DATA1_PATTERN == "Enable">0x${D1PMIN_VALUE}U<#else/>0x00U</#if>)
#define ${ConfigurationName}_D1PMAX_VALUE    (${}<#if DATA1_PATTERN == "Enable">0x${D1PMAX_VALUE}U<#else/>0x00U</#if>)
#define ${ConfigurationName}_SDPMIN_VALUE    (${}<#if SPECIAL_DATA_PATTERN == "Enable">0x${SDPMIN_VALUE}U<#else/>0x0000U</#if>)
#define ${ConfigurationName}_SDPMAX_VALUE    (${}<#if SPECIAL_DATA_PATTERN == "Enable">0x${SDPMAX_VALUE}U<#else/>0x0000U</#if>)
#define ${ConfigurationName}_REMCPD_VALUE    (0x${REMCPD_VALUE}U)
#define ${ConfigurationName}_BIT_COUNT       (${REMC_BIT_COUNT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
