/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_pair = "4"/><#local var_unit = "A"/><#if n0 == "6"><#local var_pair = "7"/><#local var_unit = "B"/></#if>

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the MTU from the module stop state */
    MSTP(MTU) = 0U;

    /* Stop the counts of MTU${n0} and MTU${var_pair} and disable their interrupts */
    MTU.TSTR${var_unit}.BYTE &= (uint8_t)~0xC0U;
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
    MTU.TSYR${var_unit}.BIT.SYNC${n0} = ${MTU_SYNC};
    MTU.TSYR${var_unit}.BIT.SYNC${var_pair} = ${MTU_SYNC};

</#if>
    /* Count clock, clock edge and counter clear (TCR, TCR2) of both channels */
    MTU${n0}.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};
    MTU${var_pair}.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};
<#if MTU_TPSC2>
    MTU${n0}.TCR2.BYTE = ${MTU_TPSC2};
    MTU${var_pair}.TCR2.BYTE = ${MTU_TPSC2};
</#if>

    /* Counters: MTU${n0} starts at the dead time, MTU${var_pair} at 0 */
    MTU${n0}.TCNT = _${ConfigurationName}_TDDR_VALUE;
    MTU${var_pair}.TCNT = 0x0000U;

    /* Compare registers and their buffers */
    MTU${n0}.TGRA = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRC = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRB = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU${n0}.TGRD = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU${n0}.TGRE = _${ConfigurationName}_TGRE${n0}_VALUE;
    MTU${var_pair}.TGRA = _${ConfigurationName}_TGRA${var_pair}_VALUE;
    MTU${var_pair}.TGRC = _${ConfigurationName}_TGRA${var_pair}_VALUE;
    MTU${var_pair}.TGRB = _${ConfigurationName}_TGRB${var_pair}_VALUE;
    MTU${var_pair}.TGRD = _${ConfigurationName}_TGRB${var_pair}_VALUE;
    MTU${var_pair}.TGRE = _${ConfigurationName}_TGRE${var_pair}_VALUE;
    MTU${var_pair}.TGRF = _${ConfigurationName}_TGRF${var_pair}_VALUE;
    MTU${var_pair}.TADCORA = _${ConfigurationName}_TADCORA_VALUE;
    MTU${var_pair}.TADCOBRA = _${ConfigurationName}_TADCOBRA_VALUE;
    MTU${var_pair}.TADCORB = _${ConfigurationName}_TADCORB_VALUE;
    MTU${var_pair}.TADCOBRB = _${ConfigurationName}_TADCOBRB_VALUE;

    /* Dead time, carrier cycle (TDDR${var_unit}, TCDR${var_unit}, TCBR${var_unit}) and dead time generation (TDER${var_unit}) */
    MTU.TDDR${var_unit} = _${ConfigurationName}_TDDR_VALUE;
    MTU.TCDR${var_unit} = _${ConfigurationName}_TCDR_VALUE;
    MTU.TCBR${var_unit} = _${ConfigurationName}_TCDR_VALUE;
    MTU.TDER${var_unit}.BYTE = ${MTU_TDER};

    /* Output levels (TOCR1${var_unit}, TOCR2${var_unit}) */
    MTU.TOCR1${var_unit}.BYTE = _04_MTU_TOCS_TOCR2<#if MTU_PSYE> | ${MTU_PSYE}</#if>;
    MTU.TOCR2${var_unit}.BYTE = 0x00U<#if MTU_OLSU3B> | ${MTU_OLSU3B}</#if><#if MTU_OLSU3D> | ${MTU_OLSU3D}</#if><#if MTU_OLS4AP> | ${MTU_OLS4AP}</#if><#if MTU_OLS4CN> | ${MTU_OLS4CN}</#if><#if MTU_OLSW4B> | ${MTU_OLSW4B}</#if><#if MTU_OLSW4D> | ${MTU_OLSW4D}</#if>;

    /* Complementary PWM mode with buffer operation of TGRA/TGRB (TMDR1) */
    MTU${n0}.TMDR1.BYTE = ${MTU_MD} | _10_MTU_BFA_BUFFER | _20_MTU_BFB_BUFFER;

    /* Interrupt skipping (TITCR1${var_unit}) */
    MTU.TITCR1${var_unit}.BYTE = 0x00U<#if MTU_T3AEN> | ${MTU_T3AEN}</#if><#if MTU_3ACOR> | ${MTU_3ACOR}</#if><#if MTU_T4VEN> | ${MTU_T4VEN}</#if><#if MTU_4VCOR> | ${MTU_4VCOR}</#if>;

    /* Buffer transfer linked with interrupt skipping (TBTER${var_unit}) */
    MTU.TBTER${var_unit}.BYTE = 0x00U<#if MTU_TBTER> | ${MTU_TBTER}</#if>;
<#if n0 == "6">

    /* Synchronous clearing of MTU6/MTU7 at the MTU0-MTU2 compare matches (TSYCR) */
    MTU6.TSYCR.BYTE = 0x00U<#if MTU_CE0A> | ${MTU_CE0A}</#if><#if MTU_CE0B> | ${MTU_CE0B}</#if><#if MTU_CE0C> | ${MTU_CE0C}</#if><#if MTU_CE0D> | ${MTU_CE0D}</#if><#if MTU_CE1A> | ${MTU_CE1A}</#if><#if MTU_CE1B> | ${MTU_CE1B}</#if><#if MTU_CE2A> | ${MTU_CE2A}</#if><#if MTU_CE2B> | ${MTU_CE2B}</#if>;
</#if>

    /* Interrupt requests and A/D conversion start requests (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA3> | ${MTU_TGIA3}</#if><#if MTU_TGIB3> | ${MTU_TGIB3}</#if><#if MTU_TTGE3> | ${MTU_TTGE3}</#if>;
    MTU${var_pair}.TIER.BYTE = 0x00U<#if MTU_TGIA4> | ${MTU_TGIA4}</#if><#if MTU_TGIB4> | ${MTU_TGIB4}</#if><#if MTU_TCIV4> | ${MTU_TCIV4}</#if><#if MTU_TTGE4> | ${MTU_TTGE4}</#if>;

    /* Output enables (TOER${var_unit}) */
    MTU.TOER${var_unit}.BYTE = 0xC0U<#if MTU_OEU3B> | ${MTU_OEU3B}</#if><#if MTU_OEU3D> | ${MTU_OEU3D}</#if><#if MTU_OE4AP> | ${MTU_OE4AP}</#if><#if MTU_OE4CN> | ${MTU_OE4CN}</#if><#if MTU_OEW4B> | ${MTU_OEW4B}</#if><#if MTU_OEW4D> | ${MTU_OEW4D}</#if>;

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
    MTU.TSTR${var_unit}.BYTE |= 0xC0U;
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
    MTU.TSTR${var_unit}.BYTE &= (uint8_t)~0xC0U;
}
