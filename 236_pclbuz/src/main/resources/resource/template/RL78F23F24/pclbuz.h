/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_pclbuz.h"

/* Clock output select register CKS${n0}: CSEL${n0} (bit 3) and CCS${n0} (bits 2-0) select the output clock, PCLOE${n0} stays 0 */
#define _${ConfigurationName}_CKS_VALUE    (0x${PCLBUZ_CKS}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
