/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_da.h"

/* Data format<#if tagRiJusti>: right-justified</#if><#if tagLeJusti>: left-justified</#if> */
#define _${ConfigurationName}_FORMAT_VALUE        (<#if tagRiJusti>${tagRiJusti}</#if><#if tagLeJusti>${tagLeJusti}</#if>)
/* Analog output */
#define _${ConfigurationName}_OUTPUT_VALUE        (<#if tagAnalogDis>${tagAnalogDis}</#if><#if tagAnalogEn>${tagAnalogEn}</#if>)
/* Conversion value, in the data register's format */
#define _${ConfigurationName}_CONVERSION_VALUE    (0x${ConVal}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_ConversionValue(uint8_t reg_value);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
