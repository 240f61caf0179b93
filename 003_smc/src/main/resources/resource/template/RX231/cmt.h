/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_cmt.h"

/* Count clock: PCLK/${COUNTER_DIVISION} */
/* Compare match constant register (CMCOR): the interval is (CMCOR + 1) count clock cycles */
#define _${CMCORValue}_CMT${n0}_CMCOR_VALUE    (0x${CMCORValue}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
