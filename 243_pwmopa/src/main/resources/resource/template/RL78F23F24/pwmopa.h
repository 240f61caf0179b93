/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd.h"

/* Cutoff source (0: comparator output, 1: INTP0 pin input, 2: ELC event) */
#define _${ConfigurationName}_SOURCE_VALUE         (${PWMOPA_SOURCE}U)
/* Cutoff source edge (0: rising, 1: falling) */
#define _${ConfigurationName}_EDGE_VALUE           (${PWMOPA_EDGE}U)
/* Cutoff release mode (0: hardware, 1: software) */
#define _${ConfigurationName}_RELEASE_VALUE        (${PWMOPA_RELEASE}U)
<#if PWMOPA_SW_TIMING>
/* Software release timing (0: immediately, 1: depends on the timer RD signal) */
#define _${ConfigurationName}_SW_TIMING_VALUE      (${PWMOPA_SW_TIMING}U)
</#if>
<#if PWMOPA_TRDIOC0_INPUT>
/* Cutoff release by the TRDIOC0 pin input (0: not used, 1: used) */
#define _${ConfigurationName}_TRDIOC0_VALUE        (${PWMOPA_TRDIOC0_INPUT}U)
</#if>
<#if PWMOPA_RELEASE_EDGE>
/* Cutoff release edge of the TRDIOC0 pin (1: rising, 2: falling, 3: both) */
#define _${ConfigurationName}_RELEASE_EDGE_VALUE   (${PWMOPA_RELEASE_EDGE}U)
</#if>
/* Output cutoff hazard (0: disable, 1: enable) */
#define _${ConfigurationName}_HAZARD_VALUE         (${PWMOPA_HAZARD}U)
/* Forced cutoff output of each pin (0: prohibited, 1: high impedance, 2: low level, 3: high level) */
#define _${ConfigurationName}_TRDIOA0_VALUE        (${PWMOPA_TRDIOA0}U)
#define _${ConfigurationName}_TRDIOB0_VALUE        (${PWMOPA_TRDIOB0}U)
#define _${ConfigurationName}_TRDIOC0_OUT_VALUE    (${PWMOPA_TRDIOC0}U)
#define _${ConfigurationName}_TRDIOD0_VALUE        (${PWMOPA_TRDIOD0}U)
#define _${ConfigurationName}_TRDIOA1_VALUE        (${PWMOPA_TRDIOA1}U)
#define _${ConfigurationName}_TRDIOB1_VALUE        (${PWMOPA_TRDIOB1}U)
#define _${ConfigurationName}_TRDIOC1_VALUE        (${PWMOPA_TRDIOC1}U)
#define _${ConfigurationName}_TRDIOD1_VALUE        (${PWMOPA_TRDIOD1}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Release(void);
void R_${ConfigurationName}_Create_UserInit(void);

${}<#usercode "function"/>

#endif
