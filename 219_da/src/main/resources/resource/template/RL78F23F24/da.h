/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_da_common.h"

/* D/A converter channel ${DA_CHANNEL}: its bit in the mode registers */
#define _${ConfigurationName}_CHANNEL_BIT        ((uint8_t)(1U << ${DA_CHANNEL}U))
/* D/A converter mode register 0 (DAM0): operation mode of the channel (normal or real-time output) */
#define _${ConfigurationName}_MODE_VALUE         (${DA_OPERATION_MODE})
/* D/A converter mode register 1 (DAM1): analog output of the channel on its ANO${DA_CHANNEL} pin */
#define _${ConfigurationName}_OUTPUT_VALUE       (${DA_ANALOG_OUTPUT})
/* D/A conversion value setting register (DACS${DA_CHANNEL}), 8 bits */
#define _${ConfigurationName}_CONVERSION_VALUE   (0x${DA_CONVERSION_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_ConversionValue(uint8_t reg_value);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
