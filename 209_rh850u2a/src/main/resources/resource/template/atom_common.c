/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common part of the GTM ATOM drivers: the host trigger of each ATOM unit in use.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_atom_common.h"
<#foreach var_trig in getSubTag()>
<#if Type == "TriggerValue0">

/* ATOM0: the host trigger (AGC_GLB_CTRL.HOST_TRIG) applies the update settings of the unit's channels together */
void R_ATOM0_Host_Trigger(void)
{
    GTM.ATOM0_AGC_GLB_CTRL = _ATOM_AGC_HOST_TRIG;
}
</#if>
<#if Type == "TriggerValue1">

/* ATOM1: the host trigger (AGC_GLB_CTRL.HOST_TRIG) applies the update settings of the unit's channels together */
void R_ATOM1_Host_Trigger(void)
{
    GTM.ATOM1_AGC_GLB_CTRL = _ATOM_AGC_HOST_TRIG;
}
</#if>
<#if Type == "TriggerValue2">

/* ATOM2: the host trigger (AGC_GLB_CTRL.HOST_TRIG) applies the update settings of the unit's channels together */
void R_ATOM2_Host_Trigger(void)
{
    GTM.ATOM2_AGC_GLB_CTRL = _ATOM_AGC_HOST_TRIG;
}
</#if>
<#if Type == "TriggerValue3">

/* ATOM3: the host trigger (AGC_GLB_CTRL.HOST_TRIG) applies the update settings of the unit's channels together */
void R_ATOM3_Host_Trigger(void)
{
    GTM.ATOM3_AGC_GLB_CTRL = _ATOM_AGC_HOST_TRIG;
}
</#if>
</#foreach>
