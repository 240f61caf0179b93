/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* Channels used (${ITL_MODE}): ${ITL_CHANNEL}; clock divider ${ITL_DIVIDE}, interrupt flag ${ITL_INT_FLAG}, mask ${ITL_INT_MASK} */
<#if ITL_MODE == "CAPTURE">
/* Compare value of the capture trigger ITLCMP01 (ITL012 + ITL013) */
<#elseif ITL_MODE == "32BIT"/>
/* Compare value of ${ITL_CHANNEL}: higher and lower 16 bits */
<#else/>
/* Compare value of ${ITL_CHANNEL} */
</#if>
#define _${ITL_CHANNEL}_COMPARE_VALUE    (0x${ITL_INTERVAL_VALUE}U)
<#if ITL_MODE == "32BIT">
#define _${ITL_CHANNEL}_COMPARE_VALUE_LOW    (0x${ITL_INTERVAL_VALUE_LOW}U)
</#if>
<#if TML32_OUTI_VECT>
/* Interrupt TML32_OUTI: vector ${TML32_OUTI_VECT}, CLIC interrupt number ${TML32_OUTI_VECT_19} */
#define _${ITL_CHANNEL}_INTERRUPT_NUMBER    (${TML32_OUTI_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
