/*
 * Marker interface with no methods; BizManager holds one and returns it from getMarker.
 */
package com.evberio.communication.biz.dao;

public interface DaoMarker {
}
