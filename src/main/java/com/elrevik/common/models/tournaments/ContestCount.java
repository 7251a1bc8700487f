/*
 * Pairs a user id with an integer count, and is built through the two-argument constructor or
 * changed through setters.
 */
package com.elrevik.common.models.tournaments;

import java.io.Serializable;

public class ContestCount implements Serializable	{

    public static final long serialVersionUID = 1L;


    public String xAuthId;
    public int count;


    /**
     * This is the only constructor declared, so the class has no no-argument constructor.
     */
    public ContestCount(String xAuthId,int count){
        this.xAuthId=xAuthId;
        this.count=count;
    }

    public int getCount() {
        return count;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }

    @Override
    public String toString() {
        // With id "a" and count 3 this prints "ContestCount [xAuthId=a, count=3]".
        return "ContestCount [xAuthId=" + xAuthId + ", count=" + count + "]";
    }

}
