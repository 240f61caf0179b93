/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_lpt.h"

/* Count clock: ${}<#if LPT_CLOCK_SOURCE == "_08_LPT_CLOCK_IWDTCLK">IWDT-dedicated clock<#else/>sub-clock</#if>/${COUNTER_DIVISION} */
/* Low-power timer period (LPTPRD) and compare match 0 value (LPCMR0) */
#define _${LPTPRD}_LPT_LPTPRD_VALUE    (0x${LPTPRD}U)
#define _${LPCMR0}_LPT_LPCMR0_VALUE    (0x${LPCMR0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
