/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dcra.h"

/* DCRA${n0} control register (DCRA${n0}CTL): input data size and polynomial */
#define _${ConfigurationName}_INPUT_SIZE    (_DCRA_INPUT_SIZE_${DCRA_WIDTH}BIT)
<#if DCRA_POLYNOMIAL == "16ccitt">
#define _${ConfigurationName}_POLYNOMIAL    (_DCRA_POLYNOMIAL_16_CCITT)
<#else/>
#define _${ConfigurationName}_POLYNOMIAL    (_DCRA_POLYNOMIAL_32_ETHERNET)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Set_CRC(uint32_t initial_value);
void R_${ConfigurationName}_Input_Data(uint${DCRA_WIDTH}_t data);
uint32_t R_${ConfigurationName}_Get_Result(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
