/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} (TS${n0}, TT${n0}, TOE${n0}, TO${n0}, TOM${n0}, TOL${n0}) */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL_BIT}U)
/* Noise filter bit of TI${n0}${n1} (NFEN1; 0000: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN_BIT}U)
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK        (0x${TAU_PRS_MASK}U)
#define _${ConfigurationName}_PRS_VALUE       (0x${TAU_PRS}U)
/* Input of channel ${n1}: ${TAU_INPUT} */
/* Mode (TMR${n0}${n1}): clock select, count clock = valid edge of TI${n0}${n1}, valid edge, interval mode (bit 0: INTTM${n0}${n1} at start) */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x1000U | 0x${TAU_CIS}U | 0x${TAU_MD0}U)
/* Divider data value (TDR${n0}${n1}) */
#define _${ConfigurationName}_DATA_VALUE      (0x${TAU_TDR_VALUE}U)
/* Initial level of TO${n0}${n1} */
#define _${ConfigurationName}_TO_LEVEL        (${TAU_TO_LEVEL}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
