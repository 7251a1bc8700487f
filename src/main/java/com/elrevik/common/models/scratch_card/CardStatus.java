/*
 * Two-valued visibility flag kept in ScratchcardDTO.cardStatus.
 */
package com.elrevik.common.models.scratch_card;

public enum CardStatus {
    VISIBLE,
    INVISIBLE;
}
