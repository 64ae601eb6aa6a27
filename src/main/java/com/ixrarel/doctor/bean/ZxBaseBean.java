/*
 * Response envelope that carries status, code, error and message text, a path, a return time, a
 * total count and a ZxDetailBean payload, filling in the accessors that FRespBaseEntity declares
 * with plain field reads and writes.
 */
package com.ixrarel.doctor.bean;

import com.txys120.commonlib.net.entity.FRespBaseEntity;

public class ZxBaseBean extends FRespBaseEntity{

    private int status;
    private int code;
    private String error;
    private String message;
    private ZxDetailBean object;
    private String returnTime;
    private String path;
    /**
     * Total count reported with the response; as an int it reads 0 when never set.
     */
    private int totalNum;

    public ZxBaseBean() {
        super();
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getReturnTime() {
        return returnTime;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Overrides a base-class getter but returns this field as ZxDetailBean, so callers holding a
     * ZxBaseBean get the detail type without a cast.
     */
    @Override
    public ZxDetailBean getObject() {
        return object;
    }

    public void setObject(ZxDetailBean object) {
        this.object = object;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


}
