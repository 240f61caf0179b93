/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if DTS_INTDTS31TO0IntEffective == "true">

/* Called by r_dts31to0_transfer_end_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts31to0_Transfer_End(void)
{
    ${}<#usercode "dts31to0 transfer end"/>
}
</#if>
<#if DTS_INTDTS63TO32IntEffective == "true">

/* Called by r_dts63to32_transfer_end_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts63to32_Transfer_End(void)
{
    ${}<#usercode "dts63to32 transfer end"/>
}
</#if>
<#if DTS_INTDTS95TO64IntEffective == "true">

/* Called by r_dts95to64_transfer_end_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts95to64_Transfer_End(void)
{
    ${}<#usercode "dts95to64 transfer end"/>
}
</#if>
<#if DTS_INTDTS127TO96IntEffective == "true">

/* Called by r_dts127to96_transfer_end_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts127to96_Transfer_End(void)
{
    ${}<#usercode "dts127to96 transfer end"/>
}
</#if>
<#if DTS_INTDTSCT31TO0IntEffective == "true">

/* Called by r_dts31to0_transfer_count_match_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts31to0_Transfer_Count_Match(void)
{
    ${}<#usercode "dts31to0 transfer count match"/>
}
</#if>
<#if DTS_INTDTSCT63TO32IntEffective == "true">

/* Called by r_dts63to32_transfer_count_match_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts63to32_Transfer_Count_Match(void)
{
    ${}<#usercode "dts63to32 transfer count match"/>
}
</#if>
<#if DTS_INTDTSCT95TO64IntEffective == "true">

/* Called by r_dts95to64_transfer_count_match_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts95to64_Transfer_Count_Match(void)
{
    ${}<#usercode "dts95to64 transfer count match"/>
}
</#if>
<#if DTS_INTDTSCT127TO96IntEffective == "true">

/* Called by r_dts127to96_transfer_count_match_interrupt (r_cg_dts_common_user.c) */
void R_${ConfigurationName}_Callback_Dts127to96_Transfer_Count_Match(void)
{
    ${}<#usercode "dts127to96 transfer count match"/>
}
</#if>
