/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_kr.h"

/* Key return mode register (KRM0): the key return pins in use */
#define _${ConfigurationName}_KRM0_VALUE     (0x00U<#if KR0_> | ${KR0_}</#if><#if KR1_> | ${KR1_}</#if><#if KR2_> | ${KR2_}</#if><#if KR3_> | ${KR3_}</#if><#if KR4_> | ${KR4_}</#if><#if KR5_> | ${KR5_}</#if><#if KR6_> | ${KR6_}</#if><#if KR7_> | ${KR7_}</#if>)
/* Wait of 0.25 us after KRM0 is set, in loops of 12 fCLK cycles */
#define _${ConfigurationName}_WAIT_COUNT     (${KR_WAIT_COUNT}U)
/* INTKR priority: ${KR_PRIORITY_LEVEL} */
#define _${ConfigurationName}_PRIORITY       ((${KR_PR1}U << 1U) | ${KR_PR0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if KR_INT_USED>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
