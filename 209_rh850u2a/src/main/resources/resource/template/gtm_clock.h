/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the GTM clock (CMU and CCM) driver.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef GTM_CLOCK_H
#define GTM_CLOCK_H

/* Cluster clock configuration (GTM_CLS_CLK_CFG): CLSn_CLK_DIV, 2 bits per cluster */
#define _GTM_CLS_CLK_DISABLE                 (0x0UL) /* cluster clock disabled */
#define _GTM_CLS_CLK_DIV1                    (0x1UL) /* CLK_UHSB/1 */
#define _GTM_CLS_CLK_DIV2                    (0x2UL) /* CLK_UHSB/2 */
#define _GTM_CLS0_CLK_DIV_SHIFT              (0U)
#define _GTM_CLS1_CLK_DIV_SHIFT              (2U)
#define _GTM_CLS2_CLK_DIV_SHIFT              (4U)
#define _GTM_CLS3_CLK_DIV_SHIFT              (6U)
/* CMU clock enable (CMU_CLK_EN): write 10b to a field to enable the clock */
#define _GTM_CMU_EN_CLK0                     (0x00000002UL)
#define _GTM_CMU_EN_CLK1                     (0x00000008UL)
#define _GTM_CMU_EN_CLK2                     (0x00000020UL)
#define _GTM_CMU_EN_CLK3                     (0x00000080UL)
#define _GTM_CMU_EN_CLK4                     (0x00000200UL)
#define _GTM_CMU_EN_CLK5                     (0x00000800UL)
#define _GTM_CMU_EN_CLK6                     (0x00002000UL)
#define _GTM_CMU_EN_CLK7                     (0x00008000UL)
#define _GTM_CMU_EN_ECLK0                    (0x00020000UL)
#define _GTM_CMU_EN_ECLK1                    (0x00080000UL)
#define _GTM_CMU_EN_ECLK2                    (0x00200000UL)
#define _GTM_CMU_EN_FXCLK                    (0x00800000UL)
#define _GTM_CMU_DIS_ALL                     (0x00555555UL) /* write 01b to every field */
/* CMU clock control (CMU_CLK_n_CTRL): CLK_CNT in bits 0-23, CLK_SEL in bit 24 */
#define _GTM_CMU_CLK_SEL_GCLK                (0x00000000UL) /* count the global clock */
#define _GTM_CMU_CLK_SEL_ECLK1               (0x01000000UL) /* count CMU_ECLK1 */
#define _GTM_CMU_CLK6_SEL_CLK6               (0x00000000UL) /* CMU_CLK6 from its own divider */
#define _GTM_CMU_CLK6_SEL_CCM0_CLK7          (0x02000000UL) /* CMU_CLK6 from the CMU_CLK7 output of CCM0 */
/* CCM clock source configuration (CCMm_CMU_CLK_CFG): CLKn_SRC, 2 bits per clock */
#define _GTM_CCM_CLK_SRC_CMU                 (0x0UL) /* CMU_CLKn */
#define _GTM_CCM_CLK_SRC_CLK8                (0x1UL) /* CLK8 */
#define _GTM_CCM_CLK_SRC_TIM                 (0x2UL) /* TIM external capture */
#define _GTM_CCM_CLK_SRC_OFF                 (0x3UL) /* clock off */
#define _GTM_CCM_CLK8_SRC_CLS0               (0x00000000UL) /* CLK8 from CLS0_CLK (CMU_CLK_CTRL) */
#define _GTM_CCM_CLK8_SRC_ECLK0              (0x00000001UL) /* CLK8 from CMU_ECLK0 */
/* CCM fixed clock source (CCMm_CMU_FXCLK_CFG) */
#define _GTM_CCM_FXCLK_SRC_FXCLK0            (0x0UL)
#define _GTM_CCM_FXCLK_SRC_CLK8              (0x1UL)
#define _GTM_CCM_FXCLK_SRC_OFF               (0x3UL)
/* CCM clock enables (CCMm_CFG) */
#define _GTM_CCM_EN_TIM_CLK                  (0x00000001UL)
#define _GTM_CCM_EN_MCS_CLK                  (0x00000002UL)
#define _GTM_CCM_EN_CMP_MON_CLK              (0x00000004UL)
#define _GTM_CCM_EN_ATOM_DTM_CLK             (0x00000008UL)

#endif
