/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_abfg.h"
#include "r_cg_adc_air.h"

<#foreach var_flag in getSubTag()>
<#if ABFG_CH>
/* Boundary flag ${ABFG_CH}: input virtual channel select value, pulse generation and toggle method, counters */
#define _${ConfigurationName}_FLAG${ABFG_CH}_INPUT           (0x${ABFG_INPUT_VCH}UL)
#define _${ConfigurationName}_FLAG${ABFG_CH}_CONTROL         (${ABFG_PULSE} | ${ABFG_TOGGLE})
#define _${ConfigurationName}_FLAG${ABFG_CH}_COUNTERS        (0x${ABFG_RECOVERY_COUNT}UL | 0x${ABFG_ERROR_COUNT}UL)
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
${}<#usercode "function"/>
#endif
