/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_key.h"

/* Key return mode register (KR${n0}KRM): the key input pins KR${n0}Im in use */
#define _${ConfigurationName}_KRM_VALUE    ((uint8_t)(_KR_KRM_DISABLE<#if KRM0> | ${KRM0}</#if><#if KRM1> | ${KRM1}</#if><#if KRM2> | ${KRM2}</#if><#if KRM3> | ${KRM3}</#if><#if KRM4> | ${KRM4}</#if><#if KRM5> | ${KRM5}</#if><#if KRM6> | ${KRM6}</#if><#if KRM7> | ${KRM7}</#if>))

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if KR_INT_USED>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
