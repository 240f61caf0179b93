/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dts.h"

/* The DTS chain headed by channel ${n0}: its channels are set in R_${ConfigurationName}_Create */
void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_SoftwareTrigger(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if DTS_INTDTS31TO0IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts31to0_Transfer_End(void);
</#if>
<#if DTS_INTDTS63TO32IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts63to32_Transfer_End(void);
</#if>
<#if DTS_INTDTS95TO64IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts95to64_Transfer_End(void);
</#if>
<#if DTS_INTDTS127TO96IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts127to96_Transfer_End(void);
</#if>
<#if DTS_INTDTSCT31TO0IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts31to0_Transfer_Count_Match(void);
</#if>
<#if DTS_INTDTSCT63TO32IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts63to32_Transfer_Count_Match(void);
</#if>
<#if DTS_INTDTSCT95TO64IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts95to64_Transfer_Count_Match(void);
</#if>
<#if DTS_INTDTSCT127TO96IntEffective == "true">
void R_${ConfigurationName}_Callback_Dts127to96_Transfer_Count_Match(void);
</#if>
${}<#usercode "function"/>
#endif
