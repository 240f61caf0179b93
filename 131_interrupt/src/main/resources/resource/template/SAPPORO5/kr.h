/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_kr.h"

/* Key return control register (KRCTL) */
#define _${ConfigurationName}_KRCTL_VALUE    (${KR_EDGE} | ${KR_FLAG})
/* Key return mode register (KRM): the key return pins in use */
#define _${ConfigurationName}_KRM_VALUE      (0x00U<#if KR0_> | ${KR0_}</#if><#if KR1_> | ${KR1_}</#if><#if KR2_> | ${KR2_}</#if><#if KR3_> | ${KR3_}</#if><#if KR4_> | ${KR4_}</#if><#if KR5_> | ${KR5_}</#if>)
/* Wait of 0.25 us after KRM is set, in loops of 3 ICLK cycles */
#define _${ConfigurationName}_WAIT_COUNT     (${KR_WAIT_COUNT}U)
#define _${ConfigurationName}_PRIORITY       (${KR_PRIORITY}U) /* ${KR_PRIORITY_LEVEL}, 0x${KR_PRIORITY_HEX} */
<#if KEY_INTKR_VECT>
/* Interrupt KEY_INTKR: vector ${KEY_INTKR_VECT}, interrupt number ${KEY_INTKR_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER    (${KEY_INTKR_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void r_${ConfigurationName}_interrupt(void);

#endif
