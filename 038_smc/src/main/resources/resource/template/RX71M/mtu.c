/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the MTU from the module stop state */
    MSTP(MTU) = 0U;

    /* Stop counters U, V and W of MTU5 */
    MTU5.TSTR.BYTE = 0x00U;
<#if MTU_TGIU>

    /* TGIU5: interrupt A source 26 on vector ${TGIU_VECT} */
    IEN(PERIA, INTA${TGIU_VECT}) = 0U;
    ICU.SLIAR${TGIU_VECT}.BYTE = 0x1AU;
    IPR(PERIA, INTA${TGIU_VECT}) = ${PRIOU};
</#if>
<#if MTU_TGIV>

    /* TGIV5: interrupt A source 27 on vector ${TGIV_VECT} */
    IEN(PERIA, INTA${TGIV_VECT}) = 0U;
    ICU.SLIAR${TGIV_VECT}.BYTE = 0x1BU;
    IPR(PERIA, INTA${TGIV_VECT}) = ${PRIOV};
</#if>
<#if MTU_TGIW>

    /* TGIW5: interrupt A source 28 on vector ${TGIW_VECT} */
    IEN(PERIA, INTA${TGIW_VECT}) = 0U;
    ICU.SLIAR${TGIW_VECT}.BYTE = 0x1CU;
    IPR(PERIA, INTA${TGIW_VECT}) = ${PRIOW};
</#if>

    /* Compare match clear (TCNTCMPCLR) */
    MTU5.TCNTCMPCLR.BYTE = 0x00U<#if MTU_CMPCLRU> | ${MTU_CMPCLRU}</#if><#if MTU_CMPCLRV> | ${MTU_CMPCLRV}</#if><#if MTU_CMPCLRW> | ${MTU_CMPCLRW}</#if>;

    /* Input capture noise filters (NFCR5) */
    MTU5.NFCR5.BYTE = 0x00U<#if MTU_NFCS> | ${MTU_NFCS}</#if><#if MTU_NFUEN> | ${MTU_NFUEN}</#if><#if MTU_NFVEN> | ${MTU_NFVEN}</#if><#if MTU_NFWEN> | ${MTU_NFWEN}</#if>;
<#if MTU_CSTU>

    /* Counter U: count clock (TCRU), TGRU function (TIORU), TGRU value */
    MTU5.TCRU.BYTE = ${MTU_TPSCU};
    MTU5.TIORU.BYTE = ${MTU_IOCU};
    MTU5.TGRU = _${ConfigurationName}_TGRU_VALUE;
</#if>
<#if MTU_CSTV>

    /* Counter V: count clock (TCRV), TGRV function (TIORV), TGRV value */
    MTU5.TCRV.BYTE = ${MTU_TPSCV};
    MTU5.TIORV.BYTE = ${MTU_IOCV};
    MTU5.TGRV = _${ConfigurationName}_TGRV_VALUE;
</#if>
<#if MTU_CSTW>

    /* Counter W: count clock (TCRW), TGRW function (TIORW), TGRW value */
    MTU5.TCRW.BYTE = ${MTU_TPSCW};
    MTU5.TIORW.BYTE = ${MTU_IOCW};
    MTU5.TGRW = _${ConfigurationName}_TGRW_VALUE;
</#if>

    /* Interrupt requests (TIER5) */
    MTU5.TIER5.BYTE = 0x00U<#if MTU_TGIU> | ${MTU_TGIU}</#if><#if MTU_TGIV> | ${MTU_TGIV}</#if><#if MTU_TGIW> | ${MTU_TGIW}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIU>
    IR(PERIA, INTA${TGIU_VECT}) = 0U;
    IEN(PERIA, INTA${TGIU_VECT}) = 1U;
</#if>
<#if MTU_TGIV>
    IR(PERIA, INTA${TGIV_VECT}) = 0U;
    IEN(PERIA, INTA${TGIV_VECT}) = 1U;
</#if>
<#if MTU_TGIW>
    IR(PERIA, INTA${TGIW_VECT}) = 0U;
    IEN(PERIA, INTA${TGIW_VECT}) = 1U;
</#if>
    MTU5.TSTR.BYTE = 0x00U<#if MTU_CSTU> | ${MTU_CSTU}</#if><#if MTU_CSTV> | ${MTU_CSTV}</#if><#if MTU_CSTW> | ${MTU_CSTW}</#if>;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIU>
    IEN(PERIA, INTA${TGIU_VECT}) = 0U;
</#if>
<#if MTU_TGIV>
    IEN(PERIA, INTA${TGIV_VECT}) = 0U;
</#if>
<#if MTU_TGIW>
    IEN(PERIA, INTA${TGIW_VECT}) = 0U;
</#if>
    MTU5.TSTR.BYTE = 0x00U;
}
