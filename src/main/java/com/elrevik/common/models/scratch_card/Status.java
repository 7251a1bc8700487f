/*
 * Two-valued flag kept in RewardDTO.status, which has no default.
 */
package com.elrevik.common.models.scratch_card;

public enum Status {
  ACTIVE,
  INACTIVE;
}
