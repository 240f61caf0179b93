/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_da.h"

/* Output amplifier stabilization wait (loop count from ICLK) */
#define _${DA1_WAIT}_DA_AMP_WAIT_COUNT    (0x${DA1_WAIT}U)

void R_${ConfigurationName}_Create(void);
<#if DA0_OUTPUT == "_40_DA_DAOE0_ENABLE">
void R_${ConfigurationName}0_Start(void);
void R_${ConfigurationName}0_Stop(void);
void R_${ConfigurationName}0_Set_ConversionValue(uint16_t reg_value);
</#if>
<#if DA1_OUTPUT == "_80_DA_DAOE1_ENABLE">
void R_${ConfigurationName}1_Start(void);
void R_${ConfigurationName}1_Stop(void);
void R_${ConfigurationName}1_Set_ConversionValue(uint16_t reg_value);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
