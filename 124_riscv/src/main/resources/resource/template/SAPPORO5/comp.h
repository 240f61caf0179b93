/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_comp.h"

/* Comparator mode */
#define _${ConfigurationName}_SPEED_VALUE        (<#if HighSpeed>_01_COMP_SPEED_HIGH<#else/>_00_COMP_SPEED_LOW</#if>)
/* Reference voltage and input voltage range */
#define _${ConfigurationName}_REFERENCE_VALUE    (<#if InternalRefVolt>_02_COMP_REFERENCE_INTERNAL<#elseif DARefVolt/>_01_COMP_REFERENCE_DA<#else/>_00_COMP_REFERENCE_IVREF</#if><#if RANGE_14TOVCC> | _04_COMP_RANGE_QUARTER_VCC</#if>)
/* Detection edge and digital filter */
#define _${ConfigurationName}_FILTER_VALUE       (<#if EdgeRising>_00_COMP_EDGE_RISING</#if><#if EdgeFalling>_04_COMP_EDGE_FALLING</#if><#if BothEdge>_08_COMP_EDGE_BOTH</#if><#if FilterClock> | _01_COMP_FILTER_PCLKB</#if><#if FilterClock8> | _02_COMP_FILTER_PCLKB8</#if><#if FilterClock32> | _03_COMP_FILTER_PCLKB32</#if>)
/* VCOUT output */
#define _${ConfigurationName}_OUTPUT_VALUE       (<#if OutputEnable>_02_COMP_VCOUT_ENABLE<#if OutputInverted> | _01_COMP_VCOUT_INVERTED</#if><#else/>_00_COMP_VCOUT_DISABLE</#if>)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if CMPBInt>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
