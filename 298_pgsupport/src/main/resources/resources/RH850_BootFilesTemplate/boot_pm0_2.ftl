; boot.asm, created ${date}
; reset entries of PE0 to PE2: PE0 starts the C start-up, the others wait
    .section "RESET", text
    .align 512
_RESET_PE0:
    jr32 __cstart_pe0
    .align 512
_RESET_PE1:
    jr32 __wait_pe1
    .align 512
_RESET_PE2:
    jr32 __wait_pe2
    .section ".text", text
__wait_pe1:
    snooze
    br __wait_pe1
__wait_pe2:
    snooze
    br __wait_pe2
