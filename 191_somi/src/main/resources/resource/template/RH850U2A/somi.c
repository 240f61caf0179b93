/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable channel ${n1} and its output before it is set */
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (_ATOM_AGC_DISABLE << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (_ATOM_AGC_DISABLE << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL;
<#if ARU_EN == "enable">
    GTM.ATOM${n0}_CH${n1}_RDADDR = _${ConfigurationName}_ARU_READ_ADDRESS;
</#if>
    /* AGC trigger: time base and compare value */
    GTM.ATOM${n0}_AGC_ACT_TB = _${ConfigurationName}_TBU_SEL | _${ConfigurationName}_TIME_COMPARE_VALUE;
<#if USE_TRIG == "enable">
    GTM.ATOM${n0}_AGC_INT_TRIG |= (_ATOM_AGC_INT_TRIG_ENABLE << _${ConfigurationName}_AGC_SHIFT);
</#if>
    GTM.ATOM${n0}_AGC_ENDIS_CTRL |= (_${ConfigurationName}_ENDIS_CTRL << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_AGC_OUTEN_CTRL |= (_${ConfigurationName}_OUTEN_CTRL << _${ConfigurationName}_AGC_SHIFT);
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Enable channel ${n1} and its output, and arm the trigger at the time base compare value */
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (_ATOM_AGC_ENABLE << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (_ATOM_AGC_ENABLE << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_AGC_ACT_TB |= _ATOM_AGC_TB_TRIG;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (_ATOM_AGC_DISABLE << _${ConfigurationName}_AGC_SHIFT);
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (_ATOM_AGC_DISABLE << _${ConfigurationName}_AGC_SHIFT);
}
