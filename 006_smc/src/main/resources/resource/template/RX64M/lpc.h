/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_lpc.h"

/* ICLK and BCLK in MHz and the wait count of 3 us (hexadecimal; computed for the RX72M, RX72N and RX66N groups) */
#define LPC_ICLK_MHZ        (0x${tagICLKValue}U)
#define LPC_BCLK_MHZ        (0x${tagBCLKValue}U)
#define LPC_WAIT_TIME_3US   (0x${WAIT_TIME_3US}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Sleep(void);
void R_${ConfigurationName}_SoftwareStandby(void);
void R_${ConfigurationName}_DeepSoftwareStandby(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
