/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if PWE_ENABLE != "Notuse">
    /* Enable writing to the protected port registers (PODC, PODCE, PDSC, PUCC) of the ports set below */
    PORT0.PKCPROT = _PORT_PKCPROT_ENABLE_WRITE;
    PORT0.PWE = ${PWE_ENABLE};
</#if>
<#foreach var_port in getSubTag()>
<#if PortUsed == "PortUsed">
<#if portmode == "JPORT">
    /* JPORT${channelDoublelength} */
    JPORT0.JPMC${n1}.UINT8 &= (uint8_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7/>);
    JPORT0.JPBDC${n1}.UINT8 = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7/>;
    JPORT0.JPIBC${n1}.UINT8 = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7/>;
    JPORT0.JP${n1}.UINT8 = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7/>;
    JPORT0.JPM${n1}.UINT8 = (uint8_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7/>);
<#else/>
<#if portmode == "APORT">
    /* APORT${channelDoublelength} */
    PORT0.APBDC${n1}.UINT16 = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7, PBDC8, PBDC9, PBDC10, PBDC11, PBDC12, PBDC13, PBDC14, PBDC15/>;
    PORT0.APIBC${n1}.UINT16 = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7, PIBC8, PIBC9, PIBC10, PIBC11, PIBC12, PIBC13, PIBC14, PIBC15/>;
    PORT0.AP${n1}.UINT16 = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15/>;
    PORT0.APM${n1}.UINT16 = (uint16_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7, PM8, PM9, PM10, PM11, PM12, PM13, PM14, PM15/>);
<#else/>
    /* PORT${channelDoublelength} */
    PORT0.PMC${n1}.UINT16 &= (uint16_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7, PMC8, PMC9, PMC10, PMC11, PMC12, PMC13, PMC14, PMC15/>);
<#if PIPCexist == "hasPIPC">
    PORT0.PIPC${n1}.UINT16 &= (uint16_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7, PMC8, PMC9, PMC10, PMC11, PMC12, PMC13, PMC14, PMC15/>);
</#if>
<#if PUPIN>
    PORT0.PU${n1}.UINT16 = <#regor PORT_BASE, PU0, PU1, PU2, PU3, PU4, PU5, PU6, PU7, PU8, PU9, PU10, PU11, PU12, PU13, PU14, PU15/>;
</#if>
<#if PDPIN>
    PORT0.PD${n1}.UINT16 = <#regor PORT_BASE, PD0, PD1, PD2, PD3, PD4, PD5, PD6, PD7, PD8, PD9, PD10, PD11, PD12, PD13, PD14, PD15/>;
</#if>
<#if PISexist == "hasPIS">
    PORT0.PIS${n1}.UINT16 = <#regor PORT_BASE, PIS0, PIS1, PIS2, PIS3, PIS4, PIS5, PIS6, PIS7, PIS8, PIS9, PIS10, PIS11, PIS12, PIS13, PIS14, PIS15/>;
</#if>
<#if PISAexist == "hasPISA">
    PORT0.PISA${n1}.UINT16 = <#regor PORT_BASE, PISA0, PISA1, PISA2, PISA3, PISA4, PISA5, PISA6, PISA7, PISA8, PISA9, PISA10, PISA11, PISA12, PISA13, PISA14, PISA15/>;
</#if>
<#if PODCPIN>
    PORT0.PODC${n1}.UINT32 = <#regor PORT_BASE, PODC0, PODC1, PODC2, PODC3, PODC4, PODC5, PODC6, PODC7, PODC8, PODC9, PODC10, PODC11, PODC12, PODC13, PODC14, PODC15/>;
    PORT0.PODCE${n1}.UINT32 = <#regor PORT_BASE, PODCE0, PODCE1, PODCE2, PODCE3, PODCE4, PODCE5, PODCE6, PODCE7, PODCE8, PODCE9, PODCE10, PODCE11, PODCE12, PODCE13, PODCE14, PODCE15/>;
</#if>
<#if PDSCexist == "hasPDSC">
    PORT0.PDSC${n1}.UINT32 = <#regor PORT_BASE, PDSC0, PDSC1, PDSC2, PDSC3, PDSC4, PDSC5, PDSC6, PDSC7, PDSC8, PDSC9, PDSC10, PDSC11, PDSC12, PDSC13, PDSC14, PDSC15/>;
    PORT0.PUCC${n1}.UINT32 = <#regor PORT_BASE, PUCC0, PUCC1, PUCC2, PUCC3, PUCC4, PUCC5, PUCC6, PUCC7, PUCC8, PUCC9, PUCC10, PUCC11, PUCC12, PUCC13, PUCC14, PUCC15/>;
</#if>
<#if PINVPIN>
    PORT0.PINV${n1}.UINT16 = <#regor PORT_BASE, PINV0, PINV1, PINV2, PINV3, PINV4, PINV5, PINV6, PINV7, PINV8, PINV9, PINV10, PINV11, PINV12, PINV13, PINV14, PINV15/>;
</#if>
<#if PBDCPIN>
    PORT0.PBDC${n1}.UINT16 = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7, PBDC8, PBDC9, PBDC10, PBDC11, PBDC12, PBDC13, PBDC14, PBDC15/>;
</#if>
    PORT0.PSFTS${n1}.UINT32 = <#regor PORT_BASE, PSFTS0, PSFTS1, PSFTS2, PSFTS3, PSFTS4, PSFTS5, PSFTS6, PSFTS7, PSFTS8, PSFTS9, PSFTS10, PSFTS11, PSFTS12, PSFTS13, PSFTS14, PSFTS15/>;
    PORT0.PSFC${n1}.UINT16 = <#regor PORT_BASE, PSFC0, PSFC1, PSFC2, PSFC3, PSFC4, PSFC5, PSFC6, PSFC7, PSFC8, PSFC9, PSFC10, PSFC11, PSFC12, PSFC13, PSFC14, PSFC15/>;
    PORT0.PIBC${n1}.UINT16 = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7, PIBC8, PIBC9, PIBC10, PIBC11, PIBC12, PIBC13, PIBC14, PIBC15/>;
    PORT0.P${n1}.UINT16 = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15/>;
<#if PMexist == "hasPM">
    PORT0.PM${n1}.UINT16 = (uint16_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7, PM8, PM9, PM10, PM11, PM12, PM13, PM14, PM15/>);
</#if>
</#if>
</#if>
</#if>
</#foreach>
<#if PWE_DISABLE != "Notuse">
    /* Disable writing to the protected port registers again */
    PORT0.PWE = ${PWE_DISABLE};
    PORT0.PKCPROT = _PORT_PKCPROT_DISABLE_WRITE;
</#if>
<#if SYNC_REG != "compontnotinuse">
    /* Read back a written register so that the writes above are done before the function returns */
    (void)${SYNC_REG};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}
