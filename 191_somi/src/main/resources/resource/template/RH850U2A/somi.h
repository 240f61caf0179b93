/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_atom.h"

/* ATOM${n0} channel ${n1} control register (ATOM${n0}_CH${n1}_CTRL): signal output mode immediate */
<#if ARU_EN == "enable">
#define _${ConfigurationName}_ARU    (_ATOM_ARU_ENABLE)
<#else/>
#define _${ConfigurationName}_ARU    (_ATOM_ARU_DISABLE)
</#if>
<#if OUT_LEVEL == "sl">
#define _${ConfigurationName}_ACB    (_ATOM_SOMI_ACB_SL)
<#else/>
#define _${ConfigurationName}_ACB    (_ATOM_SOMI_ACB_INVERSE_SL)
</#if>
<#if SL == "high">
#define _${ConfigurationName}_SL    (_ATOM_SL_HIGH)
<#else/>
#define _${ConfigurationName}_SL    (_ATOM_SL_LOW)
</#if>
<#if FREEZE == "enable">
#define _${ConfigurationName}_FREEZE    (_ATOM_FREEZE_ENABLE)
<#else/>
#define _${ConfigurationName}_FREEZE    (_ATOM_FREEZE_DISABLE)
</#if>
#define _${ConfigurationName}_CTRL    (_ATOM_MODE_SOMI | _${ConfigurationName}_ARU | _${ConfigurationName}_ACB | _${ConfigurationName}_SL | _${ConfigurationName}_FREEZE)
/* ATOM${n0} channel ${n1} ARU read address (ATOM${n0}_CH${n1}_RDADDR) */
#define _${ConfigurationName}_ARU_READ_ADDRESS    (0x${ARU_READ_ADDRESS}UL)
/* ATOM${n0} global control: trigger when the time base reaches the compare value (ATOM${n0}_AGC_ACT_TB) */
<#if TBU_SEL == "2">
#define _${ConfigurationName}_TBU_SEL    (_ATOM_AGC_TBU_SEL_TS2)
<#elseif TBU_SEL == "1"/>
#define _${ConfigurationName}_TBU_SEL    (_ATOM_AGC_TBU_SEL_TS1)
<#else/>
#define _${ConfigurationName}_TBU_SEL    (_ATOM_AGC_TBU_SEL_TS0)
</#if>
#define _${ConfigurationName}_TIME_COMPARE_VALUE    (0x${TIME_COMPARE_VALUE}UL)
/* Channel ${n1} enable and output enable on the update trigger (ATOM${n0}_AGC_ENDIS_CTRL, ATOM${n0}_AGC_OUTEN_CTRL) */
<#if ENDIS_CTRL == "enable">
#define _${ConfigurationName}_ENDIS_CTRL    (_ATOM_AGC_ENABLE)
<#elseif ENDIS_CTRL == "disable"/>
#define _${ConfigurationName}_ENDIS_CTRL    (_ATOM_AGC_DISABLE)
<#else/>
#define _${ConfigurationName}_ENDIS_CTRL    (_ATOM_AGC_NO_CHANGE)
</#if>
<#if OUTEN_CTRL == "enable">
#define _${ConfigurationName}_OUTEN_CTRL    (_ATOM_AGC_ENABLE)
<#elseif OUTEN_CTRL == "disable"/>
#define _${ConfigurationName}_OUTEN_CTRL    (_ATOM_AGC_DISABLE)
<#else/>
#define _${ConfigurationName}_OUTEN_CTRL    (_ATOM_AGC_NO_CHANGE)
</#if>
#define _${ConfigurationName}_AGC_SHIFT    (${n1}U * 2U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
