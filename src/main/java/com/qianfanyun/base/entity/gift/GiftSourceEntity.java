/*
 * Carries the four ints of a gift's source; being Serializable lets GiftDialog store it in a
 * Bundle with putSerializable and read it back.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * Who a gift goes to and where it was given from.
 */
public class GiftSourceEntity implements Serializable {

    /**
     * All four fields stay 0 until their setters are called.
     */
    private int type;
    private int toUid;
    private int targetId;
    private int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
