/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} (TS${n0}, TT${n0}, TOE${n0}, TO${n0}) */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL}U)
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK        (0x${TAU_PRS_MASK}U)
<#if TAU_PRS_SRC == "CKM">
#define _${ConfigurationName}_PRS_VALUE       (${TAU_CKM})
<#else/>
#define _${ConfigurationName}_PRS_VALUE       (0x${TAU_PRS}U)
</#if>
/* Mode (TMR${n0}${n1}): clock select, bit 11, interval timer mode, INTTM${n0}${n1} at the start of counting */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x${TAU_BIT11}U | 0x0000U | 0x${TAU_MD}U)
/* Half period of the square wave (TDR${n0}${n1}): the TO${n0}${n1} output toggles at each count end */
#define _${ConfigurationName}_DATA_VALUE      (0x${TAU_TDR}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
