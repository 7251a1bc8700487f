/*
 * Carries two user ids in one serializable request, with a toString that prints both.
 */
package com.elrevik.common.models.tournaments;

import java.io.Serializable;

public class ContestCountRequest implements Serializable{

    public static final long serialVersionUID = 1L;

    public String xAuthId1;

    public String xAuthId2;

    public String getxAuthId1() {
        return xAuthId1;
    }

    public String getxAuthId2() {
        return xAuthId2;
    }

    public void setxAuthId1(String xAuthId1) {
        this.xAuthId1 = xAuthId1;
    }

    public void setxAuthId2(String xAuthId2) {
        this.xAuthId2 = xAuthId2;
    }

    @Override
    public String toString() {
        // With ids "a" and "b" this prints "ContestCountRequest [xAuthId1=a, xAuthId2=b]".
        return "ContestCountRequest [xAuthId1=" + xAuthId1 + ", xAuthId2=" + xAuthId2 + "]";
    }

}
