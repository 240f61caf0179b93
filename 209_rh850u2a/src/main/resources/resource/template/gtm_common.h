/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common part of the GTM TIM drivers: the GTM error interrupt that the channels share.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef GTM_COMMON_H
#define GTM_COMMON_H

#include "r_cg_tim.h"

void r_gtm_error_interrupt(void);

#endif
