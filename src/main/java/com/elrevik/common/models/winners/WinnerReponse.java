/*
 * Serializable wrapper holding a list of WinnerModel entries.
 */
package com.elrevik.common.models.winners;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WinnerReponse implements Serializable {
    public List<WinnerModel> winnerList;
}
