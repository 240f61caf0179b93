/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* Compare value of ${ITL_CHANNEL} */
#define _${ITL_CHANNEL}_COMPARE_VALUE    (0x${ITL_INTERVAL_VALUE}U)
<#if TML32_OUTI_VECT>
/* Interrupt TML32_OUTI: vector ${TML32_OUTI_VECT}, CLIC interrupt number ${TML32_OUTI_VECT_19} */
#define _${ITL_CHANNEL}_INTERRUPT_NUMBER    (${TML32_OUTI_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
