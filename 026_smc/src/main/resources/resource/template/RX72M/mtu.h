/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_pair = "4"/><#if n0 == "6"><#local var_pair = "7"/></#if>

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef MTU_CMPPWM_REGISTER_BITS
#define MTU_CMPPWM_REGISTER_BITS
/* TMDR1: complementary PWM modes and buffer operation */
#define _0D_MTU_CMT_PWM1        (0x0DU)
#define _0E_MTU_CMT_PWM2        (0x0EU)
#define _0F_MTU_CMT_PWM3        (0x0FU)
#define _10_MTU_BFA_BUFFER      (0x10U)
#define _20_MTU_BFB_BUFFER      (0x20U)
/* TCR: counter clear, clock edge, count clock (TPSC) */
#define _00_MTU_CKCL_DIS        (0x00U)
#define _60_MTU_CKCL_SYN        (0x60U)
#define _00_MTU_CKEG_RISE       (0x00U)
#define _08_MTU_CKEG_FALL       (0x08U)
#define _10_MTU_CKEG_BOTH       (0x10U)
#define _00_MTU_PCLK_1          (0x00U)
#define _01_MTU_PCLK_4          (0x01U)
#define _02_MTU_PCLK_16         (0x02U)
#define _03_MTU_PCLK_64         (0x03U)
#define _04_MTU_PCLK_256        (0x04U)
#define _05_MTU_PCLK_1024       (0x05U)
#define _06_MTU_MTCLKA          (0x06U)
#define _07_MTU_MTCLKB          (0x07U)
/* TCR2: count clock (TPSC2) */
#define _01_MTU_PCLK_2          (0x01U)
#define _02_MTU_PCLK_8          (0x02U)
#define _03_MTU_PCLK_32         (0x03U)
/* TOCR1A, TOCR2A: PWM synchronous output, output level select */
#define _04_MTU_TOCS_TOCR2      (0x04U)
#define _40_MTU_PSYE_ENABLE     (0x40U)
#define _01_MTU_OLS1P_HIGH      (0x01U)
#define _02_MTU_OLS1N_HIGH      (0x02U)
#define _04_MTU_OLS2P_HIGH      (0x04U)
#define _08_MTU_OLS2N_HIGH      (0x08U)
#define _10_MTU_OLS3P_HIGH      (0x10U)
#define _20_MTU_OLS3N_HIGH      (0x20U)
/* TDERA: dead time generation */
#define _00_MTU_TDER_DISABLE    (0x00U)
#define _01_MTU_TDER_ENABLE     (0x01U)
/* TOERA: output enables */
#define _C1_MTU_OE3B_ENABLE     (0xC1U)
#define _C8_MTU_OE3D_ENABLE     (0xC8U)
#define _C2_MTU_OE4A_ENABLE     (0xC2U)
#define _D0_MTU_OE4C_ENABLE     (0xD0U)
#define _C4_MTU_OE4B_ENABLE     (0xC4U)
#define _E0_MTU_OE4D_ENABLE     (0xE0U)
/* TITCR1A: interrupt skipping */
#define _80_MTU_T3AEN_ENABLE    (0x80U)
#define _10_MTU_3ACOR_SKIP1     (0x10U)
#define _20_MTU_3ACOR_SKIP2     (0x20U)
#define _30_MTU_3ACOR_SKIP3     (0x30U)
#define _40_MTU_3ACOR_SKIP4     (0x40U)
#define _50_MTU_3ACOR_SKIP5     (0x50U)
#define _60_MTU_3ACOR_SKIP6     (0x60U)
#define _70_MTU_3ACOR_SKIP7     (0x70U)
#define _08_MTU_T4VEN_ENABLE    (0x08U)
#define _01_MTU_4VCOR_SKIP1     (0x01U)
#define _02_MTU_4VCOR_SKIP2     (0x02U)
#define _03_MTU_4VCOR_SKIP3     (0x03U)
#define _04_MTU_4VCOR_SKIP4     (0x04U)
#define _05_MTU_4VCOR_SKIP5     (0x05U)
#define _06_MTU_4VCOR_SKIP6     (0x06U)
#define _07_MTU_4VCOR_SKIP7     (0x07U)
/* TIER: interrupt and A/D conversion start requests */
#define _01_MTU_TGIA_ENABLE     (0x01U)
#define _02_MTU_TGIB_ENABLE     (0x02U)
#define _10_MTU_TCIV_ENABLE     (0x10U)
#define _80_MTU_TTGE_ENABLE     (0x80U)
/* TBTERA, TBTERB: buffer transfer not linked / linked with interrupt skipping */
#define _00_MTU_TF_NO_INT       (0x00U)
#define _02_MTU_TF_WITH_INT     (0x02U)
/* TSYCR: synchronous clearing of MTU6/MTU7 at the MTU0-MTU2 compare matches */
#define _80_MTU_CE0A_ENABLE     (0x80U)
#define _40_MTU_CE0B_ENABLE     (0x40U)
#define _20_MTU_CE0C_ENABLE     (0x20U)
#define _10_MTU_CE0D_ENABLE     (0x10U)
#define _08_MTU_CE1A_ENABLE     (0x08U)
#define _04_MTU_CE1B_ENABLE     (0x04U)
#define _02_MTU_CE2A_ENABLE     (0x02U)
#define _01_MTU_CE2B_ENABLE     (0x01U)
/* Interrupt priority levels */
#define _00_MTU_PRIORITY_LEVEL0   (0U)
#define _01_MTU_PRIORITY_LEVEL1   (1U)
#define _02_MTU_PRIORITY_LEVEL2   (2U)
#define _03_MTU_PRIORITY_LEVEL3   (3U)
#define _04_MTU_PRIORITY_LEVEL4   (4U)
#define _05_MTU_PRIORITY_LEVEL5   (5U)
#define _06_MTU_PRIORITY_LEVEL6   (6U)
#define _07_MTU_PRIORITY_LEVEL7   (7U)
#define _08_MTU_PRIORITY_LEVEL8   (8U)
#define _09_MTU_PRIORITY_LEVEL9   (9U)
#define _0A_MTU_PRIORITY_LEVEL10  (10U)
#define _0B_MTU_PRIORITY_LEVEL11  (11U)
#define _0C_MTU_PRIORITY_LEVEL12  (12U)
#define _0D_MTU_PRIORITY_LEVEL13  (13U)
#define _0E_MTU_PRIORITY_LEVEL14  (14U)
#define _0F_MTU_PRIORITY_LEVEL15  (15U)
#endif

/* Count clock: PCLK/${COUNTER_DIVISION} */
/* Carrier period: TCDR is half the period count, TDDR is the dead time count */
#define _${ConfigurationName}_TCDR_VALUE     (0x${MTU_TCDR_VALUE}U)
#define _${ConfigurationName}_TDDR_VALUE     (0x${MTU_TDDR_VALUE}U)
/* TGRA${n0} = TCDR + TDDR; compare values of the U, V and W phases */
#define _${ConfigurationName}_TGRA${n0}_VALUE    (0x${MTU_TGRA3_VALUE}U)
#define _${ConfigurationName}_TGRB${n0}_VALUE    (0x${MTU_TGRB3_VALUE}U)
#define _${ConfigurationName}_TGRA${var_pair}_VALUE    (0x${MTU_TGRA4_VALUE}U)
#define _${ConfigurationName}_TGRB${var_pair}_VALUE    (0x${MTU_TGRB4_VALUE}U)
/* Buffer registers of the compare values (TGRE${n0}, TGRE${var_pair}, TGRF${var_pair}) */
#define _${ConfigurationName}_TGRE${n0}_VALUE    (0x${MTU_TGRE3_VALUE}U)
#define _${ConfigurationName}_TGRE${var_pair}_VALUE    (0x${MTU_TGRE4_VALUE}U)
#define _${ConfigurationName}_TGRF${var_pair}_VALUE    (0x${MTU_TGRF4_VALUE}U)
/* A/D conversion start request cycles (TADCORA, TADCORB of MTU${var_pair}) and their buffers (TADCOBRA, TADCOBRB) */
#define _${ConfigurationName}_TADCORA_VALUE    (0x${MTU_TADCORA_VALUE}U)
#define _${ConfigurationName}_TADCOBRA_VALUE    (0x${MTU_TADCOBRA_VALUE}U)
#define _${ConfigurationName}_TADCORB_VALUE    (0x${MTU_TADCORB_VALUE}U)
#define _${ConfigurationName}_TADCOBRB_VALUE    (0x${MTU_TADCOBRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
