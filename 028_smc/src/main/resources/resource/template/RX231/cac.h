/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_cac.h"

/* Upper limit of the measured count (CAULVR) */
#define _${ConfigurationName}_UPPER_LIMIT    (0x${MaxPosValue}U)
/* Lower limit of the measured count (CALLVR) */
#define _${ConfigurationName}_LOWER_LIMIT    (0x${MaxNegValue}U)
/* Reference signal frequency setting value */
#define _${ConfigurationName}_REFERENCE_COUNT    (0x${RefFreqValue}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint16_t R_${ConfigurationName}_Get_Counter(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
