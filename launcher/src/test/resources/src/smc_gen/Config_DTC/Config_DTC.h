/***********************************************************************************************************************
* File Name        : Config_DTC.h
* Description      : This file implements device driver for Config_DTC.
***********************************************************************************************************************/

#ifndef CFG_Config_DTC_H
#define CFG_Config_DTC_H

#include "r_cg_macrodriver.h"
#include "r_cg_dtc.h"

/* DTC vector table base address (DTCVBR) */
#define _Config_DTC_VECTOR_BASE_ADDRESS    (0x20000400U)
/* Vector table entry of the activation source TAU0(TAU0_ENDI1) (vector 1) */
#define _Config_DTC_VECTOR_ADDRESS         (0x20000404U)
/* Transfer data read skip (DTCCR.RRS) */
#define _Config_DTC_DTCCR_VALUE            (0x10U)
/* Number of transfers in the chain */
#define _Config_DTC_CHAIN_LENGTH           (2U)

void R_Config_DTC_Create(void);
void R_Config_DTC_Start(void);
void R_Config_DTC_Stop(void);
void R_Config_DTC_Create_UserInit(void);
void r_dtc_interrupt(void);

#endif
