/*
 * Plain holder for a sign-in result: a text message, a total point count and a day count, each
 * read and written through its own getter and setter.
 */
package com.evberio.worker.entity.net;

public class SignInfo {

    private String signContent ;

    /**
     * Both counts are int and read 0 until set.
     */
    private int totalPoint ;

    private int signDays ;

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }
}
