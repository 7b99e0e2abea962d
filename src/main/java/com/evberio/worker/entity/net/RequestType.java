package com.evberio.worker.entity.net;

/**
 * 此类为请求类型
 */
public class RequestType {

    //求职者报名
    public static final int SIGN_UP = 1 ;

    //积分中心
    public static final int POINT_CENTER = 2 ;

    //积分明细
    public static final int POINT_DETAIL = 3 ;
}
