/*
 * Holds a response's message, a Data payload and an HTTP status, with one getter and setter per
 * field and no annotations or checks.
 */
package com.elrevik.common.models.videodetail;

public class VideoPostDetailResponseModel {

    public String message;

    public Data data;

    /**
     * Boxed Integer, so it may be null when unset. Null-check it or compare with equals before
     * unboxing.
     */
    public Integer httpStatus;

    public void setMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

    public void setData(Data data){
        this.data = data;
    }

    public Data getData(){
        return data;
    }

    public void setHttpStatus(Integer httpStatus){
        this.httpStatus = httpStatus;
    }

    public Integer getHttpStatus(){
        return httpStatus;
    }
}
