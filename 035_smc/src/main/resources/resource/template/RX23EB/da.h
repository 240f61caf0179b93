/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_r16da.h"

/* Wait after the release from the module stop state (24 us at ICLK) */
#define _${DA_WAIT}_DA_WAIT_COUNT             (0x${DA_WAIT}U)
/* Output amplifier settling wait (${DA_AMP_WAIT_TIME} at ICLK) */
#define _${DA_AMP_WAIT}_DA_AMP_WAIT_COUNT         (0x${DA_AMP_WAIT}U)

void R_${ConfigurationName}_Create(void);
<#if DA0_OUTPUT == "_40_DA_DAOE0_ENABLE">
void R_${ConfigurationName}0_Start(void);
void R_${ConfigurationName}0_Stop(void);
void R_${ConfigurationName}0_Set_ConversionValue(uint16_t reg_value);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
