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

    /* Stop the counts of MTU${n0} and MTU4 and disable their interrupts */
    MTU.TSTRA.BYTE &= (uint8_t)~0xC0U;
<#if MTU_TGIA3>
    IEN(PERIA, INTA${TgiaVecNo}) = 0U;
</#if>
<#if MTU_TGIB3>
    IEN(PERIA, INTA${TgibVecNo}) = 0U;
</#if>
<#if MTU_TGIA4>
    IEN(PERIA, INTA${Tgia4VecNo}) = 0U;
</#if>
<#if MTU_TGIB4>
    IEN(PERIA, INTA${Tgib4VecNo}) = 0U;
</#if>
<#if MTU_TCIV4>
    IEN(PERIA, INTA${Tciv4VecNo}) = 0U;
</#if>

    /* Interrupt A sources on their vectors (SLIAR) and priorities */
<#if MTU_TGIA3>
    ICU.SLIAR${TgiaVecNo}.BYTE = 0x${TgiaSrcNo}U;
    IPR(PERIA, INTA${TgiaVecNo}) = ${PRIOA};
</#if>
<#if MTU_TGIB3>
    ICU.SLIAR${TgibVecNo}.BYTE = 0x${TgibSrcNo}U;
    IPR(PERIA, INTA${TgibVecNo}) = ${PRIOB};
</#if>
<#if MTU_TGIA4>
    ICU.SLIAR${Tgia4VecNo}.BYTE = 0x${Tgia4SrcNo}U;
    IPR(PERIA, INTA${Tgia4VecNo}) = ${PRIOA4};
</#if>
<#if MTU_TGIB4>
    ICU.SLIAR${Tgib4VecNo}.BYTE = 0x${Tgib4SrcNo}U;
    IPR(PERIA, INTA${Tgib4VecNo}) = ${PRIOB4};
</#if>
<#if MTU_TCIV4>
    ICU.SLIAR${Tciv4VecNo}.BYTE = 0x${Tciv4SrcNo}U;
    IPR(PERIA, INTA${Tciv4VecNo}) = ${PRIOV4};
</#if>

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYRA.BIT.SYNC${n0} = ${MTU_SYNC};
    MTU.TSYRA.BIT.SYNC4 = ${MTU_SYNC};

</#if>
    /* Count clock, clock edge and counter clear (TCR, TCR2) of both channels */
    MTU${n0}.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};
    MTU4.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};
<#if MTU_TPSC2>
    MTU${n0}.TCR2.BYTE = ${MTU_TPSC2};
    MTU4.TCR2.BYTE = ${MTU_TPSC2};
</#if>

    /* Counters: MTU${n0} starts at the dead time, MTU4 at 0 */
    MTU${n0}.TCNT = _${ConfigurationName}_TDDR_VALUE;
    MTU4.TCNT = 0x0000U;

    /* Compare registers and their buffers */
    MTU${n0}.TGRA = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRC = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRB = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU${n0}.TGRD = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU${n0}.TGRE = _${ConfigurationName}_TGRE${n0}_VALUE;
    MTU4.TGRA = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRC = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRB = _${ConfigurationName}_TGRB4_VALUE;
    MTU4.TGRD = _${ConfigurationName}_TGRB4_VALUE;
    MTU4.TGRE = _${ConfigurationName}_TGRE4_VALUE;
    MTU4.TGRF = _${ConfigurationName}_TGRF4_VALUE;

    /* Dead time, carrier cycle (TDDRA, TCDRA, TCBRA) and dead time generation (TDERA) */
    MTU.TDDRA = _${ConfigurationName}_TDDR_VALUE;
    MTU.TCDRA = _${ConfigurationName}_TCDR_VALUE;
    MTU.TCBRA = _${ConfigurationName}_TCDR_VALUE;
    MTU.TDERA.BYTE = ${MTU_TDER};

    /* Output levels (TOCR1A, TOCR2A) */
    MTU.TOCR1A.BYTE = _04_MTU_TOCS_TOCR2<#if MTU_PSYE> | ${MTU_PSYE}</#if>;
    MTU.TOCR2A.BYTE = 0x00U<#if MTU_OLSU3B> | ${MTU_OLSU3B}</#if><#if MTU_OLSU3D> | ${MTU_OLSU3D}</#if><#if MTU_OLS4AP> | ${MTU_OLS4AP}</#if><#if MTU_OLS4CN> | ${MTU_OLS4CN}</#if><#if MTU_OLSW4B> | ${MTU_OLSW4B}</#if><#if MTU_OLSW4D> | ${MTU_OLSW4D}</#if>;

    /* Complementary PWM mode with buffer operation of TGRA/TGRB (TMDR1) */
    MTU${n0}.TMDR1.BYTE = ${MTU_MD} | _10_MTU_BFA_BUFFER | _20_MTU_BFB_BUFFER;

    /* Interrupt skipping (TITCR1A) */
    MTU.TITCR1A.BYTE = 0x00U<#if MTU_T3AEN> | ${MTU_T3AEN}</#if><#if MTU_3ACOR> | ${MTU_3ACOR}</#if><#if MTU_T4VEN> | ${MTU_T4VEN}</#if><#if MTU_4VCOR> | ${MTU_4VCOR}</#if>;

    /* Interrupt requests and A/D conversion start requests (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA3> | ${MTU_TGIA3}</#if><#if MTU_TGIB3> | ${MTU_TGIB3}</#if><#if MTU_TTGE3> | ${MTU_TTGE3}</#if>;
    MTU4.TIER.BYTE = 0x00U<#if MTU_TGIA4> | ${MTU_TGIA4}</#if><#if MTU_TGIB4> | ${MTU_TGIB4}</#if><#if MTU_TCIV4> | ${MTU_TCIV4}</#if><#if MTU_TTGE4> | ${MTU_TTGE4}</#if>;

    /* Output enables (TOERA) */
    MTU.TOERA.BYTE = 0xC0U<#if MTU_OEU3B> | ${MTU_OEU3B}</#if><#if MTU_OEU3D> | ${MTU_OEU3D}</#if><#if MTU_OE4AP> | ${MTU_OE4AP}</#if><#if MTU_OE4CN> | ${MTU_OE4CN}</#if><#if MTU_OEW4B> | ${MTU_OEW4B}</#if><#if MTU_OEW4D> | ${MTU_OEW4D}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA3>
    IR(PERIA, INTA${TgiaVecNo}) = 0U;
    IEN(PERIA, INTA${TgiaVecNo}) = 1U;
</#if>
<#if MTU_TGIB3>
    IR(PERIA, INTA${TgibVecNo}) = 0U;
    IEN(PERIA, INTA${TgibVecNo}) = 1U;
</#if>
<#if MTU_TGIA4>
    IR(PERIA, INTA${Tgia4VecNo}) = 0U;
    IEN(PERIA, INTA${Tgia4VecNo}) = 1U;
</#if>
<#if MTU_TGIB4>
    IR(PERIA, INTA${Tgib4VecNo}) = 0U;
    IEN(PERIA, INTA${Tgib4VecNo}) = 1U;
</#if>
<#if MTU_TCIV4>
    IR(PERIA, INTA${Tciv4VecNo}) = 0U;
    IEN(PERIA, INTA${Tciv4VecNo}) = 1U;
</#if>
    MTU.TSTRA.BYTE |= 0xC0U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA3>
    IEN(PERIA, INTA${TgiaVecNo}) = 0U;
</#if>
<#if MTU_TGIB3>
    IEN(PERIA, INTA${TgibVecNo}) = 0U;
</#if>
<#if MTU_TGIA4>
    IEN(PERIA, INTA${Tgia4VecNo}) = 0U;
</#if>
<#if MTU_TGIB4>
    IEN(PERIA, INTA${Tgib4VecNo}) = 0U;
</#if>
<#if MTU_TCIV4>
    IEN(PERIA, INTA${Tciv4VecNo}) = 0U;
</#if>
    MTU.TSTRA.BYTE &= (uint8_t)~0xC0U;
}
