/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_crc.h"

/* Generating polynomial and bit order (CRCCR) */
#define _${ConfigurationName}_CRCCR_VALUE    (_80_CRC_DOR_CLEAR | ${CRC_POLY} | ${CRC_BIT_ORDER})
/* Initial value of the CRC data output register (CRCDOR) */
#define _${ConfigurationName}_INITIAL_VALUE    (0x${CRC_INITIAL_VALUE}U)
/* Protect register (PRCR) bits kept while the module stop state is released */
#define _${ConfigurationName}_PRCR_MASK    (0x${PRCR_MASK}U)

void R_${ConfigurationName}_SetCRC(void);
void R_${ConfigurationName}_Input_Data(uint8_t data);
<#if CRC_POLY == "_01_CRC_8">
void R_${ConfigurationName}_Get_Result(uint8_t * const result);
<#else/>
void R_${ConfigurationName}_Get_Result(uint16_t * const result);
</#if>
void R_${ConfigurationName}_Stop(void);

#endif
