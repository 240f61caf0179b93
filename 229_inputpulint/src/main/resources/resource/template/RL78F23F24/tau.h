/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* TAU${n0} channel ${n1} measures the interval between valid edges of the ${TAU_INPUT} */
/* Channel bit of TAU${n0} channel ${n1} (TS${n0}, TT${n0}) */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL}U)
/* Noise filter bit of TI${n0}${n1} (NFEN1; 00: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN}U)
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK        (0x${TAU_PRS_MASK}U)
#define _${ConfigurationName}_PRS_VALUE       (0x${TAU_PRS}U)
/* Mode (TMR${n0}${n1}): clock select, valid input edge as start and capture trigger, valid edge, capture mode,
   INTTM${n0}${n1} at the start of counting */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x0100U | 0x${TAU_CIS}U | 0x0004U | 0x${TAU_MD0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
