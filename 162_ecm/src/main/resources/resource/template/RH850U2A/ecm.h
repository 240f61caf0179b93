/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_ecm.h"

/* ECM delay timer compare value (ECMDTMCMP) */
#define _${ConfigurationName}_DELAY_TIMER_COMPARE_VALUE    (0x${ECM_DELAY_TM}UL)
/* ECM error output timer and error trigger 0-3 timer compare values */
#define _${ConfigurationName}_ERROR_OUTPUT_TIMER_COMPARE_VALUE    (0x${ECM_ERROROUT_TM}UL)
#define _${ConfigurationName}_ERROR_TRIGGER0_TIMER_COMPARE_VALUE    (0x${ECM_ERRORT0_TM}UL)
#define _${ConfigurationName}_ERROR_TRIGGER1_TIMER_COMPARE_VALUE    (0x${ECM_ERRORT1_TM}UL)
#define _${ConfigurationName}_ERROR_TRIGGER2_TIMER_COMPARE_VALUE    (0x${ECM_ERRORT2_TM}UL)
#define _${ConfigurationName}_ERROR_TRIGGER3_TIMER_COMPARE_VALUE    (0x${ECM_ERRORT3_TM}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ECM_INTECMMI == "Enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
