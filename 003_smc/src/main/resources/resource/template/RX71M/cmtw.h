/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_cmtw.h"

/* Count clock: PCLK/${COUNTER_DIVISION} */
/* Compare match constant register (CMWCOR): the compare match comes after (CMWCOR + 1) count clock cycles */
#define _${CMWCORValue}_CMTW${n0}_CMWCOR_VALUE    (0x${CMWCORValue}UL)
/* Output compare registers (CMWOCR0, CMWOCR1) */
#define _${OutputValue1st}_CMTW${n0}_CMWOCR0_VALUE    (0x${OutputValue1st}UL)
#define _${OutputValue2nd}_CMTW${n0}_CMWOCR1_VALUE    (0x${OutputValue2nd}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
